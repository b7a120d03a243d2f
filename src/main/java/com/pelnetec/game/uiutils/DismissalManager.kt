/*
 * Closes a table's transient UI in groups: tooltips and small popups, strips, fragment views, game
 * panels and dialogs. Each group is reached through the table, TableUtil, the table's fragment or
 * the shared ApplicationContainer. dismissAll runs every group, while dismissByPriority closes
 * only the groups tied to the given PopUpElementType. Each group helper has its own try/catch that
 * prints the stack trace, so a failing group does not stop later groups, though a failure inside a
 * group skips that group's remaining steps. The activity and fragment are looked up anew on every
 * call, and a null fragment skips the fragment-owned parts.
 */
package com.pelnetec.game.uiutils

import com.lordetia.client.context.ApplicationContext
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.components.SimpleTooltip
import com.pelnetec.game.dialog.GameAlertDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.game.utils.TableUtilKt.dismissImmersiveDialogFragment
import com.pelnetec.game.utils.TableUtilKt.dismissImmersiveDialog
import com.pelnetec.game.utils.TableUtilKt.dismissSettingsDialog

// Dismisses the tooltips, strips, popovers, drawers and dialogs shown on a table
object DismissalManager {

    /**
     * Order is tooltips, strips, fragment views, game panels, then dialogs; each step still runs
     * if an earlier one threw an Exception, since every helper catches its own.
     */
    fun dismissAll(table: Table) {
        dismissTooltips(table)
        dismissStripFragments(table)
        dismissFragmentViews(table)
        dismissGameFragments(table)
        dismissAllDialogs(table)
    }

    /**
     * Branches compare priority() values, not enum entries, so the first branch whose priority
     * equals the given type's wins, and a type matching none dismisses nothing. PopOver, Drawers
     * and PopUps close the same two groups in different orders; none of them touch tooltips,
     * strips or dialogs.
     */
    fun dismissByPriority(elementType: PopUpElementType, table: Table) {
        // TOOLTIPS dismiss nothing else
        if (elementType.priority() == PopUpElementType.ToolTips.priority()) {
            return
        }

        // STRIPS dismiss the other strips
        if (elementType.priority() == PopUpElementType.Strips.priority()) {
            dismissStripFragments(table)
            return
        }

        // POPOVER dismisses fragment views and game fragment panels
        if (elementType.priority() == PopUpElementType.PopOver.priority()) {
            dismissFragmentViews(table)
            dismissGameFragments(table)
            return
        }

        // DRAWERS dismiss game fragment panels and fragment views
        if (elementType.priority() == PopUpElementType.Drawers.priority()) {
            dismissGameFragments(table)
            dismissFragmentViews(table)
            return
        }

        // POPUPS dismiss game fragment panels and fragment views
        if (elementType.priority() == PopUpElementType.PopUps.priority()) {
            dismissGameFragments(table)
            dismissFragmentViews(table)
            return
        }

        // DISCONNECTION ALERT dismisses nothing here
        if (elementType.priority() == PopUpElementType.DisconnectionAlert.priority()) {
            return
        }
    }

    /**
     * Only SimpleTooltip and QuickAction values that are currently showing are dismissed; other
     * map values are ignored. An exception in this loop skips the happy hour and bonus bar steps
     * that follow.
     */
    fun dismissTooltips(table: Table) {
        try {
            // Dismiss tooltips
            table.getToolTipsMap().values.forEach { popUp ->
                when (popUp) {
                    is SimpleTooltip -> {
                        if (popUp.isShowing()) {
                            popUp.dismiss()
                        }
                    }

                    is QuickAction -> {
                        if (popUp.isShowing()) {
                            popUp.dismiss()
                        }
                    }
                }
            }

            // Dismiss happy hour popups
            dismissHappyHourPopups(table)

            // Dismiss generic popup window
            dismissPopupWindow()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun dismissStripFragments(table: Table) {
        try {
            // Any exception from these lookups is printed by the catch below, and no strips are
            // closed.
            val gameActivity = applicationContainer.getGameActivityForTable(table)
            val fragment = gameActivity.getFragmentForTable(table)

            fragment?.let {
                it.dismissMiscStrips()
                it.dismissNotificationStrips()
                it.dismissWohooStrips()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hides eight views in a fixed order; if one call throws, the views after it stay visible.
     */
    fun dismissFragmentViews(table: Table) {
        try {
            val gameActivity = applicationContainer.getGameActivityForTable(table)
            val fragment = gameActivity.getFragmentForTable(table)

            fragment?.let {
                it.hideTableInfoView()
                it.hideScoreboardView()
                it.hideLastHandView()
                it.hideDiscardsView()
                it.hideChatView()
                it.hideReportView()
                it.hideLeaderboardView()
                it.hideReferralView()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * dismissPopUpDialogs catches its own errors, so the rest still runs after it fails. Any later
     * call here that throws skips every dismissal after it, including the fragment's dialogs.
     */
    private fun dismissAllDialogs(table: Table) {
        try {
            dismissPopUpDialogs(table)

            val gameActivity = applicationContainer.getGameActivityForTable(table)
            val fragment = gameActivity.getFragmentForTable(table)

            TableUtil.getInstance().getQuickLobbyDialog(table)?.dismiss()
            TableUtil.getInstance().getResultDialogFragment(table)?.dismiss()
            TableUtil.getInstance().getTableInfoDialogFragment(table)?.dismiss()
            TableUtil.getInstance().dismissPendingDialogs(table)
            dismissImmersiveDialogFragment(table)
            TableUtil.getInstance().getInfoDialog(table)?.dismiss()
            // This dialog is held on the shared container rather than per table, so it closes
            // whichever table is passed.
            applicationContainer.rummySchoolonCompleteRewardDialog?.dismiss()
            TableUtil.getInstance().getConfirmationDialog(table)?.dismiss()
            TableUtil.getInstance().getSplitSaveBetDialog(table)?.dismiss()
            TableUtil.getInstance().getMessageDialog(table)?.dismiss()
            TableUtil.getInstance().getStatusDialog(table)?.dismiss()

            fragment?.let {
                it.dismissOpenDialogs()
                it.dismissTableDialogs()
                it.dismissTournamentDialogs()
                it.dismissRewardDialog()
                it.dismissPromoDialog()
                it.dismissRankDialog()
                it.dismissScheduleDialog()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * The bonus bar popup lives on the shared container, so this closes it regardless of table.
     */
    private fun dismissPopupWindow() {
        try {
            applicationContainer.bonusBarPopUp?.dismiss()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun dismissHappyHourPopups(table: Table) {
        try {
            TableUtil.getInstance().getHappyHoursEndPopup(table)?.dismiss()
            TableUtil.getInstance().getHappyHourPopup(table)?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only GameAlertDialogFragment entries whose element type is PopUps are dismissed; other
     * entries of the game switch list are left in place.
     */
    private fun dismissPopUpDialogs(table: Table) {
        try {
            table.getGameSwitchList().iterator().forEach { gsi ->
                if (gsi is GameAlertDialogFragment) {
                    if (gsi.getPopUpElementType() == PopUpElementType.PopUps) {
                        gsi.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissGameFragments(table: Table) {
        try {
            val gameActivity = applicationContainer.getGameActivityForTable(table)
            val fragment = gameActivity.getFragmentForTable(table)

            // These two run even when the fragment is null, but only after the activity lookup
            // above has succeeded.
            dismissSettingsDialog(table)
            dismissImmersiveDialog(table)
            fragment?.let {
                it.dismissSettingsView()
                it.dismissBonusView()
                it.dismissNavigationView()
                it.dismissDrawers()
                it.dismissPopOverViews()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolved on every access. The cast throws ClassCastException if the container is another
     * type, and each caller's catch prints it.
     */
    private val applicationContainer: ApplicationContainer
        get() {
            return ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        }
}
