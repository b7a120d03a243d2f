/*
 * Fits the shared game settings dialog to the lobby, where no table is open. Tips, the drop timer
 * and table settings are switched off, and table-only callbacks do nothing. Sound, vibration and
 * theme choices are written straight to AppDataPref. The window fills the screen, and a caller can
 * register a dismiss listener that runs after the base dismiss handling.
 */
package com.pelnetec.lobby.fragment

import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import com.pelnetec.GameSettingsDialogFragment
import com.pelnetec.enums.ThemeType
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.preferences.AppDataPref

class LobbySettingsDialogFragment(context: Context) : GameSettingsDialogFragment(context, null) {
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismiss, and only if a listener was set.
        onDismissListener?.onDismiss(dialog)
    }

    override fun getSectionTitle(): String {
        return "Lobby"
    }
    fun getSectionSubtitle(): String {
        return ""
    }

    override fun isTipsAvailable(): Boolean = false

    /** No table is open in the lobby, so there is no report text to show. */
    override fun getReportProblemText(): String = ""

    override fun isDropTimerAllowed(): Boolean = false

    override fun isTableSettingsEnabled(): Boolean = false

    override fun getThemeType(): ThemeType {
        return LobbyUtils.getInstance().getThemeType()
    }

    override fun configureWindow() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }


    override fun setSoundEnabled(isEnabled: Boolean) {
        AppDataPref.getInstance().setGameSound(isEnabled)
    }

    override fun updateTableText(updatedText: String) {
    }

    override fun onThemeSelected(theme: TableUtil.TableTheme) {
        // The theme id goes to the container, preferences and TableUtil, so the choice applies now
        // and persists. applicationContainer must be non-null here or `!!` throws.
        applicationContainer!!.setThemeNumber(theme.id)
        AppDataPref.getInstance().setThemenumber(theme.id)
        TableUtil.getInstance().updateTableTheme(theme.id)
    }

    override fun setVibrationEnabled(isEnabled: Boolean) {
        AppDataPref.getInstance().setGameVibration(isEnabled)
    }

    override fun trackDropSetting(filterBadgeCount: Int) {
        //no implementation required
    }

    /**
     * The lobby always reports that it is not within a drop limit.
     */
    override fun isWithinDropLimit(): Boolean {
        return false
    }
}
