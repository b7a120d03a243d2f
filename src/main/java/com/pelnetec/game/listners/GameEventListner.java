/*
 * Dispatches taps on the game table to BaseGameFragment actions by matching the clicked view's id.
 * Every click first calls onTableViewClicked. Most branches then clear popups and tooltips through
 * dismissOverlays before acting, and four of them also bump an AppDataPref counter when a matching
 * tooltip is showing. GameCustomListner supplies the click gate and catches anything the fragment
 * throws here. An id that matches no branch still gets the onTableViewClicked call and nothing
 * else.
 */
package com.pelnetec.game.listners;

import android.view.View;

import com.pelnetec.R;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameeventmanagers.GameEventManagerInt;
import com.pelnetec.game.uiutils.DismissalManager;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.preferences.AppDataPref;

public class GameEventListner extends GameCustomListner {

    /**
     * Receives every action; handleClick dereferences it on its first line, so it must not be
     * null.
     */
    private BaseGameFragment baseGameFragment;

    public GameEventListner(GameEventManagerInt gemi, BaseGameFragment baseGameFragment) {
        super(gemi);
        this.baseGameFragment = baseGameFragment;
    }

    @Override
    public void handleClick(View v) throws Exception {
        // Runs for every id, including ids that no branch below handles.
        baseGameFragment.onTableViewClicked();
        int id = v.getId();
        if (id == R.id.sort_button) {
            dismissOverlays();
            baseGameFragment.sortCards();
        } else if (id == R.id.groupButtonId) {
            dismissOverlays();
            baseGameFragment.groupCards();
            // The tooltip check runs after groupCards and dismissOverlays, so it sees whatever
            // state those calls leave. The highlight view is hidden afterwards in either case.
            if (baseGameFragment.isToolTipShown(ToolTips.GROUP_BUTTON_HIGHLIGHT)) {
                AppDataPref.getInstance().incrementGroupButtonHighlightCount();
            }
            baseGameFragment.getGroupHighlightView().setVisibility(View.INVISIBLE);
        } else if (id == R.id.openCardId) {
            dismissOverlays();
            baseGameFragment.pickOpenCard();
        } else if (id == R.id.openCardOverlay) {
            dismissOverlays();
            baseGameFragment.pickOpenCard();
        } else if (id == R.id.discardButtonId) {
            dismissOverlays();
            baseGameFragment.discardCard();
            // As in the group branch, the counter is checked only after the action has run.
            if (baseGameFragment.isToolTipShown(ToolTips.DISCARD_CTA)) {
                AppDataPref.getInstance().incrementDisCardCTACount();
            }
        } else if (id == R.id.deckCardId) {
            dismissOverlays();
            baseGameFragment.pickDeckCard();
        } else if (id == R.id.showButtonId) {
            dismissOverlays();
            // This check goes through TableUtil with the table and runs before the show action,
            // unlike the group and discard branches, which check afterwards.
            if (TableUtil.getInstance().isToolTipShown(ToolTips.SHOW_BUTTON_HIGHLIGHT, baseGameFragment.getTable())) {
                AppDataPref.getInstance().incrementShowButtonHighlightCount();
            }
            // Three-way choice. A confirmation dialog wins. Otherwise the code calls onShow(false)
            // directly if the table's game definition enables direct show, and otherwise it calls
            // requestShow with the label "Click". For example, shouldConfirmShow false with direct
            // show enabled goes straight to onShow(false).
            if (baseGameFragment.shouldConfirmShow()) {
                baseGameFragment.showConfirmationDialog();
            } else if (baseGameFragment.getTable().getGameDefStatus().isDirectShowEnabled()) {
                baseGameFragment.onShow(false);
            } else {
                baseGameFragment.requestShow("Click");
            }
        } else if (id == R.id.drop_button) {
            dismissOverlays();
            baseGameFragment.dropGame();
        } else if (id == R.id.autoDropView || id == R.id.autodrop_btn) {
            dismissOverlays();
            baseGameFragment.onAutoDropClicked(true);
        } else if (id == R.id.totalamtRL) {
            dismissOverlays();
            baseGameFragment.showTotalAmountPopup(baseGameFragment.getTotalAmount());
        } else if (id == R.id.game_menu) {
            // The same two steps as dismissOverlays, written inline, before the menu opens.
            baseGameFragment.dismissPopups();
            DismissalManager.INSTANCE.dismissTooltips(baseGameFragment.getTable());
            baseGameFragment.showGameMenu();
        } else if (id == R.id.communications_iv) {
            dismissOverlays();
            TableUtil.getInstance().openCommunicationCentre(baseGameFragment.getTable(), baseGameFragment.getContext(), "Gametable", "Icon", null);
        } else if (id == R.id.game_rules_iv) {
            dismissOverlays();
            TableUtil.getInstance().openGameRules(baseGameFragment.getTable(), baseGameFragment.getContext(), "Gametable");
        } else if (id == R.id.singal) {
            dismissOverlays();
            baseGameFragment.showNetworkSignalInfo();
        } else if (id == R.id.leave_table_button) {
            // Leaving runs before tooltips and popups are dismissed, the reverse of the usual
            // order.
            baseGameFragment.leaveTable();
            DismissalManager.INSTANCE.dismissTooltips(baseGameFragment.getTable());
            baseGameFragment.dismissPopups();
        } else if (id == R.id.DiscardsIv) {
            // Only popups are closed here; tooltips stay up.
            baseGameFragment.dismissPopups();
            baseGameFragment.showDiscards();
        } else if (id == R.id.showSubmitButtonId) {
            // The submit, drop-to-show, sit-out and header-info taps dismiss no overlays at all.
            if (TableUtil.getInstance().isToolTipShown(ToolTips.SUBMIT_BUTTON_HIGHLIGHT, baseGameFragment.getTable())) {
                AppDataPref.getInstance().incrementSubmitButtonHighlightCount();
            }
            baseGameFragment.submitShow();
        } else if (id == R.id.dropToShow_TV) {
            baseGameFragment.onDropToShowClicked();
        } else if (id == R.id.sitoutRL) {
            baseGameFragment.onSitOutClicked();
        } else if (id == R.id.header_info) {
            baseGameFragment.showHeaderInfo();
        } else if (id == R.id.header_dropdown_iv || id==R.id.headerRL) {
            // When the table disables the dropdown, the tap only shows header info and leaves
            // overlays untouched.
            if(baseGameFragment.getTable().isHeaderDropDownDisabled()) {
                baseGameFragment.showHeaderInfo();

            } else{
                dismissOverlays();
                // Toggles on the fragment's isShowingDropDownHeader flag. The contents are
                // refreshed right after showing, never when hiding.
                if (baseGameFragment.isShowingDropDownHeader) {
                    baseGameFragment.hideDropDownHeader();
                } else {
                    baseGameFragment.showDropDownHeader();
                    baseGameFragment.updateDropDownHeader();
                }
            }
        } else if (id == R.id.leaderboardIv) {
            // Both leaderboard views open it first and close popups afterwards, without touching
            // tooltips.
            baseGameFragment.showLeaderboard();
            baseGameFragment.dismissPopups();
        } else if (id == R.id.lottie_leaderboard) {
            baseGameFragment.showLeaderboard();
            baseGameFragment.dismissPopups();
        } else if (id == R.id.cutJokerId) {
            dismissOverlays();
            baseGameFragment.showCutJoker();
        } else if (id == R.id.rummy_school_button) {
            dismissOverlays();
            baseGameFragment.openRummySchool();
        } else if (id == R.id.discard_drawer_icon || id == R.id.discards_arrow) {
            baseGameFragment.dismissPopups();
            baseGameFragment.toggleDiscardDrawer();
            // Popups are closed before the drawer toggles, and tooltips after it.
            DismissalManager.INSTANCE.dismissTooltips(baseGameFragment.getTable());
        } else if (id == R.id.own_joker_table_card) {
            // This id only clears overlays; no other action follows.
            dismissOverlays();
        } else if (id == R.id.close_joker_selection_view) {
            dismissOverlays();
            baseGameFragment.closeJokerSelection();
        } else if (id == R.id.show_without_joker) {
            dismissOverlays();
            baseGameFragment.showWithoutJoker();
        } else if (id == R.id.ftue_dimming_background) {
            dismissOverlays();
            baseGameFragment.hideFtue();
        } else if (id == R.id.pop_over_mask) {
                // Dismisses the table's fragment views instead of the usual popups and tooltips.
                baseGameFragment.hidePopOverMask();
            DismissalManager.INSTANCE.dismissFragmentViews(baseGameFragment.getTable());
        }
    }

    /**
     * Shared first step for most branches: popups are closed first, then the table's tooltips.
     * Being final, subclasses cannot change it.
     */
    public final void dismissOverlays() {
        baseGameFragment.dismissPopups();
        DismissalManager.INSTANCE.dismissTooltips(baseGameFragment.getTable());
    }
}
