/*
 * Connects the cricket score widget to a table. It reports widget clicks as analytics events and
 * dismisses a pop-over when the widget asks to show its tooltip. It also decides whether the
 * widget is enabled, using client config and an A/B experiment.
 */
package com.pelnetec.game.utils

import com.a23.feature.cric_score.presentation.viewmodel.ScoreWidgetCallbacks
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.domain.Table
import com.pelnetec.game.uiutils.DismissalManager
import com.pelnetec.game.uiutils.PopUpElementType

object ScoreWidgetUtils {

    // Track widget click
    @JvmStatic
    fun trackWidgetClick(table: Table, location: String) {
        CTEventSender.getInstance().sendEvent(
            "Rummy_CricketWidget_Click",
            CTEncoder.getInstance().buildWidgetEvent(table, location)
        )
    }

    @JvmStatic
    fun createWidgetListener(table: Table): ScoreWidgetCallbacks {
        return object : ScoreWidgetCallbacks {
            override fun setToolTipVisible(showToolTip: Boolean) {
                // A pop-over on the table is dismissed by priority only when the tooltip is to be
                // shown.
                if (showToolTip) {
                    DismissalManager.dismissByPriority(PopUpElementType.PopOver, table)
                }
                // Every callback, whether the tooltip is shown or hidden, is logged as a click
                // from the game table.
                trackWidgetClick(table,"Game Table")
            }
        }
    }
    @JvmStatic
    fun isWidgetEnabled(): Boolean {
        val applicationContainer =
            ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        // The widget is disabled when the config flag is off. When the flag is on, a missing
        // experiment or a null flag defaults to enabled.
        return if (applicationContainer.clientConfigsModel.isShowScoreWidget) {
            PlayerRepository.getAbExp().cricketWidgetExp?.flag ?: true
        } else {
            false
        }
    }
}
