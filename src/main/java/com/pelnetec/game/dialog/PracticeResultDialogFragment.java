/*
 * Adapts the shared result dialog to practice games by overriding its hooks. bindViews sets a
 * "Best of 1" label, hides the split-related lines and the banner, and wires the practice-again
 * and banner clicks. The practice-again view then starts disabled through disableSplitButton and
 * is enabled by showLeaveButton, which runPostResultActions calls only when the table allows
 * practicing again. The other overrides load the game-end banner, show the practice joker card,
 * and follow a banner's deep link after closing the table.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameeventmanagers.GameEventManager;
import com.pelnetec.game.listners.GameCustomListner;
import com.pelnetec.game.utils.PracticeGameBannerLoader;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

public class PracticeResultDialogFragment extends ResultDialogFragment {

    public PracticeResultDialogFragment(Context context, Table table, String resultData) {
        super(context, table, resultData);
    }


    /**
     * Greys the practice-again view to 50% alpha and disables it together with the parent's split
     * button; showLeaveButton undoes both.
     */
    @Override
    public void disableSplitButton() {
        super.disableSplitButton();
        practiceAgainView.setAlpha(0.5f);
        practiceAgainView.setEnabled(false);
    }

    @Override
    public void runPostResultActions() {
        super.runPostResultActions();
        // Practice again is enabled only when the table allows it; otherwise the view stays
        // disabled from bindViews.
        if (table.isPracticeAgainEnabled()) {
            showLeaveButton();
        }
    }

    @Override
    public void showLeaveButton() {
        super.showLeaveButton();
        practiceAgainView.setAlpha(1f);
        practiceAgainView.setEnabled(true);
    }

    @Override
    public void setContentLayoutParams() {
        try {
            // -1 is MATCH_PARENT, and rules 2 and 3 are RelativeLayout.ABOVE and BELOW. The
            // content therefore fills the space between relativeLayout1 and the banner, with the
            // same horizontal margin on both sides.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.addRule(2, com.pelnetec.R.id.banner);
            layoutParams.addRule(3, com.pelnetec.R.id.relativeLayout1);
            layoutParams.setMargins(this.getContext().getResources().getDimensionPixelSize(com.pelnetec.R.dimen.rl_recyclerView_horizontal), 0, this.getContext().getResources().getDimensionPixelSize(com.pelnetec.R.dimen.rl_recyclerView_horizontal), 0);

            contentLayout.setLayoutParams(layoutParams);
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
    }

    @Override
    public void bindViews() {
        try {

            // The parent's bindViews must run first, because it binds the views used below.
            super.bindViews();
            gameTypeText.setText("Best of 1");
            gameEndBanner.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);

            practiceAgainView.setOnClickListener(new GameCustomListner(GameEventManager.getInstance()) {

                @Override
                public void handleClick(View arg0) throws Exception {

                    CTEventSender.getInstance().pushEvent("Rummy_c_result_practiceagainclick",  CTEncoder.getInstance().buildBasicInfoEvent());
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_result_practiceagainclick",  CTEncoder.getInstance().buildBasicInfoEvent());

                    // Reconnects the table as a Result connection. The flag values differ from the
                    // Normal switch used by the player-unavailable dialog.
                    IOChannelUtilsKt.switchTableConnection(table, 1, GameConstants.ConnectionType.Result, false, false, true, true);
                }
            });


            gameEndBanner.setOnClickListener(new GameCustomListner(GameEventManager.getInstance()) {

                @Override
                public void handleClick(View arg0) throws Exception {
                    onGameEndBannerClicked();
                }
            });

            // Called last, so the practice-again view starts disabled until the post-result
            // actions enable it.
            disableSplitButton();
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending banner image requests when the dialog is destroyed.
        PracticeGameBannerLoader.disposeImageRequests();
    }


    /**
     * set game end banner content
     */
    @Override
    public void hideGameEndBanner() {
        // Despite its name, this override loads the banner content whenever the table has banner
        // info, and does nothing when it has none.
        try {
            if (table.getBannerInfo() != null) {
                // Earlier image requests are cancelled before a new load, so an older request
                // cannot fill the banner afterwards.
                PracticeGameBannerLoader.disposeImageRequests();
                PracticeGameBannerLoader.loadBannerImage(gameEndBanner, table.getBannerInfo().getBannerUrl(),true);
                PracticeGameBannerLoader.loadBanner(gameEndBanner, table.getBannerInfo().getName());
                String result = table.isWinner() ? "Won" : "Lost";
                // The event text joins the banner name with the deep-link map's string form; a
                // null map is written as "null".
                String text = table.getBannerInfo().getName() + " , " + String.valueOf(table.getBannerInfo().getDeepLinkMap());
                CTEventSender.getInstance().pushEvent("Rummy_c_result_pageview",  CTEncoder.getInstance().buildBannerResultEvent(result, table.getGameDefStatus().getGameType(), text));
                ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_result_pageview",  CTEncoder.getInstance().buildBannerResultEvent(result, table.getGameDefStatus().getGameType(), text));
            }

        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
    }

    @Override
    public void updateJokerView() {
        try {
            practiceAgainView.setVisibility(View.VISIBLE);
            needMorePracticeView.setVisibility(View.VISIBLE);
            practiceGameJoker.setVisibility(View.VISIBLE);
            practiceGameJokerText.setVisibility(View.VISIBLE);
            iv_joker.setVisibility(View.GONE);
            tv_resultJoker.setVisibility(View.GONE);

            // A null or empty joker card hides the joker image and label with INVISIBLE, so they
            // keep their space in the layout.
            if (table.getJokerCard() != null && table.getJokerCard().length() > 0) {
                // The fragment lookup runs before the branch; if it throws, the exception is
                // logged and the views stay as set above.
                BaseGameFragment inst = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                practiceGameJoker.setImageResource(R.color.transparent_color);
                // Games without a joker show the deck back instead of a card, with "deckcard" as
                // its accessibility description.
                if (!table.getGameDefStatus().isJokerGame()) {

                    practiceGameJoker.setBackground(getDeckDrawable());
                    practiceGameJoker.setContentDescription("deckcard");
                } else {
                    LayerDrawable jokerIcon = TableUtil.getInstance().getCardDrawable(getContext(), table.getJokerCard(), TableUtil.getInstance().isHighlightEnabled(inst),
                            table.getJokerCard(), false, inst.getCardTheme());
                    practiceGameJoker.setMIsShowHighlight(TableUtil.getInstance().isHighlightEnabled(inst));
                    practiceGameJoker.setSourceCard(jokerIcon, -1, table.getJokerCard(), table.getJokerCard());
                    practiceGameJoker.setContentDescription(table.getJokerCard());
                }
                practiceGameJokerText.setTextColor(getContext().getResources().getColor(R.color.resulttvcolor));
                practiceGameJokerText.setText(TableUtil.getInstance().getJokerLabel(table.getGameDefStatus().isJokerGame(), false));
            } else {
                practiceGameJoker.setVisibility(View.INVISIBLE);
                practiceGameJokerText.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
    }

    /**
     * on game end banner clicked
     */
    public void onGameEndBannerClicked() {
        try {
            if (table.getBannerInfo() != null && table.getBannerInfo().getDeepLinkMap() != null) {
                HashMap<String, String> map = table.getBannerInfo().getDeepLinkMap();
                String value = map.get("Location");
                // The link is followed only when the "Location" entry is present, non-empty and
                // not "NA" in any letter case; otherwise the click does nothing.
                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("NA")) {
                    CTEventSender.getInstance().pushEvent( "Rummy_c_result_bannerclick",  CTEncoder.getInstance().buildClickEvent(value));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_result_bannerclick",  CTEncoder.getInstance().buildClickEvent(value));
                    // The table is closed to the lobby before the deep link is handled, and the
                    // whole map, not only Location, is passed on.
                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Lobby);
                    ConfigRummy.getInstance().handleDeepLink(ConfigRummy.getInstance().getCurrentActivity(), map);
                }
            }
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
    }
}
