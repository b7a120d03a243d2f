/*
 * Supplies the header, message, button texts and button spacing for the tourney rebuy dialog. Each
 * is chosen from StringManager's game data by dialogType, with separate cases for 34, 117 and all
 * other types. The message is a template whose placeholders (<CHIPS>, <RUPEES>, <ACEPOINTS>,
 * <PRIZE_POOL>, <REBUY_COUNT>) are filled in and styled by AnnotatedStringBuilder, using values
 * from getTextPlaceHoldersList. Which template is used also depends on isAcePointsTourney and on
 * the table's rebuy model: hasPrizePool decides for type 34, and hasValidRebuyCount decides for
 * the remaining non-117 types. Methods marked @Composable read Compose resources, so they must be
 * called during composition.
 */
package com.pelnetec.game.alertdialog.uiutils

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.pelnetec.R
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.game.domain.Table
import com.pelnetec.game.uiutils.AnnotatedStringBuilder
import com.pelnetec.game.uiutils.StyleConfig
import com.pelnetec.game.uiutils.TextPlaceHolderObject
import com.pelnetec.game.utils.TableUtilKt
import com.pelnetec.logging.RummyLogger

class TourneyReBuyDialogUIUtils(
    private val dialogType: Int,
    private val table: Table,
    private val mContext: Context?,
    private val isAcePointsTourney: Boolean,
) {

    /**
     * Type 41 gets the wider _80sdp margin; all other types use _45sdp.
     */
    @Composable
    fun getButtonMargins(): Dp {
        return if (dialogType == 41) {
            dimensionResource(R.dimen._80sdp)
        } else {
            dimensionResource(R.dimen._45sdp)
        }
    }

    /**
     * Every branch casts the looked-up value to String. A missing key or a value of another type
     * therefore throws at the cast.
     */
    fun getHeaderText(): String {
        return if (dialogType == 34) {
            StringManager.getInstance().getGameData()
                .get(GameStrings.TOURNEY_REBUY_DIALOG_HEADER) as String
        } else if (dialogType == 117) {
            StringManager.getInstance().getGameData()
                .get(GameStrings.POOL_TOURNEY_REJOIN_DIALOG_HEADER) as String
        } else {
            StringManager.getInstance().getGameData()
                .get(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_HEADER) as String
        }
    }

    /**
     * Types 34 and 117 share the same left-button string; only the remaining types use the
     * optional-rebuy label.
     */
    fun getLeftButtonText() =
        if (dialogType == 34) {
            StringManager.getInstance().getGameData()
                .get(GameStrings.TOURNEY_REBUY_DIALOG_LEFT_BUTTON) as String
        } else if (dialogType == 117) {
            StringManager.getInstance().getGameData()
                .get(GameStrings.TOURNEY_REBUY_DIALOG_LEFT_BUTTON) as String
        } else {
            StringManager.getInstance().getGameData()
                .get(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_LEFT_BUTTON) as String
        }


    /**
     * This must be composable because building the placeholder list reads colorResource.
     */
    @Composable
    fun getMessageAnnotatedString() : AnnotatedString {
        val message = getMessage()
        val textPlaceHoldersList = getTextPlaceHoldersList()
        return AnnotatedStringBuilder.buildCustomAnnotatedString(message, textPlaceHoldersList)
    }

    fun getMessage(): String {
        return if (dialogType == 34) {
            getRebuyMessage()
        } else if (dialogType == 117) {
            // Type 117 uses a fixed rejoin message, with no prize-pool or rebuy-count variant.
            StringManager.getInstance().getGameData()
                .get(GameStrings.POOL_TOURNEY_REJOIN_DIALOG_MESSAGE) as String
        } else {
            getOptionalRebuyMessage()
        }
    }

    fun getRightButtonText(): String {
        return if (dialogType == 34) {
            StringManager.getInstance().getGameData()
                .get(GameStrings.TOURNEY_REBUY_DIALOG_RIGHT_BUTTON) as String
        } else if (dialogType == 117) {
            StringManager.getInstance().getGameData()
                .get(GameStrings.POOL_TOURNEY_REJOIN_DIALOG_RIGHT_BUTTON) as String
        } else {
            StringManager.getInstance().getGameData()
                .get(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_RIGHT_BUTTON) as String
        }
    }

    @Composable
    fun getTextPlaceHoldersList(): List<TextPlaceHolderObject> {
        // For every type except 117, " chips" is appended, so a description of "500" becomes "500
        // chips"; for type 117 the text is left as is.
        var getRebuyDescription = TableUtilKt.getRebuyDescription(table)
        getRebuyDescription += if (dialogType != 117)
            " chips" else {
            ""
        }
        val chipsPlaceHolderObject = TextPlaceHolderObject(
            placeHolder = "<CHIPS>",
            replacement = getRebuyDescription,
            styleConfig = StyleConfig(
                textColor = colorResource(id = R.color.timer_info_text_color),
                fontWeight = FontWeight.W700
            )
        )

        // The rupee symbol comes from a Context string resource and is placed directly before the
        // rebuy name, for example "₹100".
        val rupeesPlaceHolderObject = TextPlaceHolderObject(
            placeHolder = "<RUPEES>",
            replacement = "${mContext?.getString(R.string.rupeeSymbol)}${TableUtilKt.getRebuyName(table)}",
            styleConfig = StyleConfig(
                textColor = colorResource(id = R.color.result_window_status_amount_text_color),
                fontWeight = FontWeight.W700
            )
        )

        // This uses the same rebuy name as <RUPEES>, followed by " AP", so a name of "100" gives
        // "100 AP".
        val acePointsPlaceHolderObject = TextPlaceHolderObject(
            placeHolder = "<ACEPOINTS>",
            replacement = "${TableUtilKt.getRebuyName(table)} AP",
            styleConfig = StyleConfig(
                textColor = colorResource(id = R.color.result_window_status_amount_text_color),
                fontWeight = FontWeight.W700
            )
        )

        val prizePoolPlaceHolderObject = TextPlaceHolderObject(
            placeHolder = "<PRIZE_POOL>",
            replacement = TableUtilKt.getRebuyCurrencyUnit(table),
            styleConfig = StyleConfig(
                textColor = colorResource(id = R.color.result_window_status_amount_text_color),
                fontWeight = FontWeight.W700
            )
        )

        // The rebuy count has no color override, only W500 weight, unlike the other placeholders.
        val rebuyCountPlaceHolderObject = TextPlaceHolderObject(
            placeHolder = "<REBUY_COUNT>",
            replacement = TableUtilKt.getRebuyCode(table),
            styleConfig = StyleConfig(
                fontWeight = FontWeight.W500
            )
        )

        // All five placeholders are built every time, whichever template is chosen.
        return listOf(chipsPlaceHolderObject,
            rupeesPlaceHolderObject,
            acePointsPlaceHolderObject,
            prizePoolPlaceHolderObject,
            rebuyCountPlaceHolderObject)
    }

    /**
     * There are four outcomes: a template with or without the rebuy count, each in a normal or an
     * ace-points version.
     */
    fun getOptionalRebuyMessage(): String =
        if (hasValidRebuyCount()) {
            if (!isAcePointsTourney) {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE) as String
            } else {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE) as String
            }

        } else {
            if (!isAcePointsTourney) {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY) as String
            } else {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY) as String
            }
        }


    /**
     * Used only for type 34. A usable prize pool picks the full template, otherwise the
     * WITHOUT_PRIZE_POOL variant, each split by ace-points.
     */
    fun getRebuyMessage() =
        if (hasPrizePool()) {
            if (!isAcePointsTourney) {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.TOURNEY_REBUY_DIALOG_MESSAGE) as String
            } else {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.ACE_TOURNEY_REBUY_DIALOG_MESSAGE) as String
            }
        } else {
            if (!isAcePointsTourney) {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL) as String
            } else {
                StringManager.getInstance().getGameData()
                    .get(GameStrings.ACE_TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL) as String
            }
        }

    // The prize pool counts only when it is a number, not empty or "TBA".
    fun hasPrizePool(): Boolean {
        return if (table.getTourneyRebuyModel().prizePool == null) false else {
            // The value must parse as an Int. "5000" passes, while "TBA", "", "5,000" and
            // "3000000000" (beyond Int range) all return false.
            if(table.getTourneyRebuyModel().prizePool.isNullOrEmpty() ||
                table.getTourneyRebuyModel().prizePool.orEmpty().contains("TBA", ignoreCase = true) ||
                    table.getTourneyRebuyModel().prizePool.orEmpty().toIntOrNull() == null)
                return false
            true
        }
    }

    fun hasValidRebuyCount(): Boolean {
        try {
            // "2" and "0" are valid, while "" and null are not. "-1" fails because isDigitsOnly
            // rejects the minus sign.
            return if (table.getTourneyRebuyModel().rebuyLeft == null) false else {
                if(table.getTourneyRebuyModel().rebuyLeft.isNullOrEmpty()) return false
                if(TextUtils.isDigitsOnly(table.getTourneyRebuyModel().rebuyLeft.orEmpty()))
                    // Digits too large for an Int throw in toInt; the catch logs the error and the
                    // method returns false.
                    return table.getTourneyRebuyModel().rebuyLeft.orEmpty().toInt() >= 0
                false
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        return false
    }
}
