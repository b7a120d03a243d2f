/*
 * Shows a full-screen popup with the details of a running tourney at a table: entry fee, rebuys,
 * level, rank, balance, bet, prize and minimum chips. Construction inflates the layout, binds
 * every view and sets the inner panel's width from the screen size. Around it is a transparent
 * outer layer that fills the screen and dismisses the popup on a tap. showAtView waits, records
 * where the anchor view sits in its window, shows the popup, pads the panel down to the anchor's
 * row and then starts the tourney request. bindDetails fills the views from the table's tourney
 * data and then calls repositionToSource again. repositionToSource is also called on every layout
 * pass and does nothing until an anchor has been recorded.
 */
package com.pelnetec.game.components;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.GVHelper;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CoilUtils;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.TourneyInformation;
import com.pelnetec.game.pojo.TourneyLevelInfo;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.Objects;

/**
 * Holds the bound views and the sizes computed once during construction; table, canShow and
 * dismissHandler are inherited from the base popup.
 */
public class StakeTourneyDetailsPopUp extends BaseTourneyDetailsPopupWindow {
    private final Context context;
    private LinearLayout parent;
    private LinearLayout actualParent;
    private ViewGroup trnypopupRL;
    private TextView trnyId_tv, entryvalue_tv,tv_more_rebuy, rebuyvalue_tv, min_chipsvaluetv, levelvalue_tv, rankvalue_tv, betvalue_tv, balancevalue_tv, prizevalue_tv, trny_prizevalue_tv;
    private ConstraintLayout winnersCL, offlineWinnersCL;
    private ImageView offline_prize_iv;
    private TextView offline_trny_prizevalue_tv, offline_prizevalue_tv;
    /**
     * Only the first showAtView call waits 2000 ms, and that call clears the flag, so every later
     * show waits 1000 ms.
     */
    private boolean isFristLaunch = true;
    /**
     * windowWidth is the inner panel's width in pixels, while width and height hold the full
     * screen size they are derived from.
     */
    private int windowWidth,windowHeight;
    private int width, height;

    /**
     * initLayout runs inside the constructor, so all views are bound before showAtView or
     * bindDetails can be called.
     */
    public StakeTourneyDetailsPopUp(Context ctx, Table table) {
        super(ctx, table);
        this.context = ctx;
        initLayout();
    }

    private void initLayout() {
        // The inflated root is cast to both ViewGroup and LinearLayout, so the layout's root
        // element must be a LinearLayout.
        trnypopupRL = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.trny_details, null);
        setContentView(trnypopupRL);
        parent = (LinearLayout) trnypopupRL;
        actualParent = parent.findViewById(R.id.parent);
        // Re-applying the anchor padding on each layout pass keeps the panel aligned after its
        // content changes size.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                repositionToSource();
            }
        });
        bindViews();
        // Example: on a phone whose screen is 1080 px wide the panel width is 1080 / 3 + 250 = 610
        // px; a tablet or large screen adds 100 px more, giving 710.
        Point display = DisplayUtils.getInstance().getScreenSize(ConfigRummy.getInstance().getContext(), true);
        width = display.x;
        height = display.y;
        if (DisplayUtils.getInstance().isTablet(context) || DisplayUtils.getInstance().isLargeScreen()) {
            windowWidth = width / 3 + 350;
        } else {
            windowWidth = width / 3 + 250;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actualParent.getLayoutParams();
        layoutParams.width=windowWidth;
        actualParent.setLayoutParams(layoutParams);
        // The popup window fills the screen, and only actualParent gets the computed width, so the
        // area around the panel can receive the dismissing tap.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        parent.setOnClickListener(this::dismissOnClick);
    }

    /**
     * The anchor's location in its window; it stays {0, 0} until the first delayed show runs, and
     * repositionToSource treats that value as "not shown yet".
     */
    int[] sourceCoords = new int[2];
    int[] sourceSize = new int[2];

    private void repositionToSource() {
        // Nothing to align to until the popup has been shown at a source view
        if ((sourceCoords[0] == 0) && (sourceCoords[1] == 0)) {
            return;
        }
        // Only the vertical result is used, as top padding; the horizontal placement is left to
        // the layout.
        int[] position = computeAnchorPosition(sourceCoords, sourceSize, windowWidth);
        parent.setPadding(0, position[1], 0, 0);
    }

    @Override
    public void showAtView(View source, boolean isAutoOpen) {
        canShow=true;
        long delay;
        if (isFristLaunch) {
            delay = 2000;
            isFristLaunch = false;
        } else {
            delay = 1000;
        }
        // A Handler built without a Looper uses the calling thread's looper, so this method must
        // be called on a thread that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayUtils.getInstance().log(TAG,"Game changing popup 2 "+canShow);
                    if(canShow){
                        // A fresh array is allocated for each show, while sourceSize is reused and
                        // overwritten.
                        sourceCoords = new int[2];
                        source.getLocationInWindow(sourceCoords);
                        sourceSize[0] = source.getWidth();
                        sourceSize[1] = source.getHeight();
                        int[] position = computeAnchorPosition(sourceCoords, sourceSize, windowWidth);
                        // NO_GRAVITY at 0,0 suits a popup that fills the screen; the padding on
                        // the next line then moves the panel down to the anchor's row.
                        showAtLocation(source, Gravity.NO_GRAVITY, 0, 0);
                        parent.setPadding(0, position[1], 0, 0);
                        // The request starts only after the popup is on screen, and only when
                        // canShow is still set.
                        startTourneyRequest(table);
                    }


                    // This runs even when canShow was cleared: any pending dismiss is dropped, and
                    // an auto-dismiss is scheduled 5000 ms after this point.
                    if (isAutoOpen) {
                        dismissHandler.removeCallbacksAndMessages(null);
                        dismissHandler.postDelayed(dismissRunnable, 5000);
                    }
                } catch (Exception e) {
                    // A failure to show, for example from a detached anchor, is logged and the
                    // popup simply stays hidden.
                    DisplayUtils.getInstance().logException(null, e);
                }
            }
        }, delay);

    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    @Override
    public void bindDetails() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        TourneyStartModel tourneyStartModel = (TourneyStartModel) table.getGameDefStatus();
        TourneyInformation tournyInformation = table.getTourneyInformation();
        TourneyLevelInfo tournyLevelInfo = tournyInformation.getTourneyLevelInfo();

        trnyId_tv.setText(tourneyStartModel.getTourneyID() + " - Running");
        // An entry of "0", "0.0" or "free", in any letter case, is shown as "Free".
        if (tournyInformation.getTourneyEntry().equalsIgnoreCase("0") ||
                tournyInformation.getTourneyEntry().equalsIgnoreCase("0.0") || tournyInformation.getTourneyEntry().equalsIgnoreCase("free")) {
            entryvalue_tv.setText("Free");
        } else {
            String tournamentFee = tournyInformation.getTourneyEntry();
            // When GVHelper has an entry for this tourney ID, the fee is struck through and
            // followed by " Free", e.g. "100 Free" with "100" struck.
            if(GVHelper.INSTANCE.findGV(tourneyStartModel.getTourneyID())!=null){
                try {
                    SpannableString stringFree = new SpannableString(tournamentFee +" Free");
                    stringFree.setSpan(new StrikethroughSpan(), 0, tournamentFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    entryvalue_tv.setText(stringFree);
                }catch (Exception exception){
                    exception.printStackTrace();
                    entryvalue_tv.setText(tournamentFee);
                }

            }else{
                entryvalue_tv.setText(tournamentFee);
            }
        }

        // Hidden by default; Objects.equals counts two null levels as equal, so in that case, as
        // at the last level, no rebuy text is shown.
        tv_more_rebuy.setVisibility(View.GONE);

        if (!Objects.equals(tournyLevelInfo.getCurrentLevel(), tournyLevelInfo.getMaxLevel())) {
            showRebuyInfo(tournyInformation);
        }


        // The player is looked up by the logged-in user's name; a null result leaves the rank as
        // "-" and keeps whatever balance text was there before.
        GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(container.getPlayer().getUserName(), table);

        if ((tournyLevelInfo.getCurrentLevel() != null) && tournyLevelInfo.getMaxLevel() != null) {
            levelvalue_tv.setText(tournyLevelInfo.getCurrentLevel() + "/" + tournyLevelInfo.getMaxLevel());
        } else {
            levelvalue_tv.setText("-");
        }
        if ((gamePlayer == null) || (gamePlayer.getTourneyRank() == null)) {
            rankvalue_tv.setText("-");
        } else {
            // Example: rank 3 with 12 players still playing shows "3/12".
            rankvalue_tv.setText(gamePlayer.getTourneyRank() + "/" + tournyLevelInfo.getCurrentPlayingCount());
        }
        if (gamePlayer != null) {
            balancevalue_tv.setText(gamePlayer.getChips());
        }

        // On the Acepoint tab with an amount other than NA, the amount gets the suffix " AP", or "
        // BP" for an OEM app; every other case, including an NA amount, gets a rupee-sign prefix.
        if (tourneyStartModel.getTourneyTabType().equalsIgnoreCase("Acepoint") && (!tournyLevelInfo.getCurrentLevelRebuyAmount().equalsIgnoreCase("NA"))) {
            boolean isOem =ConfigRummy.getInstance().getRummyModel().getAppType().isOEM;
            String strGold=" AP";
            if(isOem)
                 strGold = " BP";
            rebuyvalue_tv.setText(tournyLevelInfo.getCurrentLevelRebuyAmount() + strGold);

        } else {
            rebuyvalue_tv.setText("\u20B9" + tournyLevelInfo.getCurrentLevelRebuyAmount());
        }
        betvalue_tv.setText(tournyLevelInfo.getCurrentLevelBet());
        prizevalue_tv.setText(tournyInformation.getPrize());

        // A winner gift counts as available only when the offline gift URL is non-null, non-empty
        // and not "NA"; the same test is applied to the prize.
        boolean isAvailWinner = false;
        String gameData="";
        if (tournyInformation.getOfflineGiftURL() != null && !tournyInformation.getOfflineGiftURL().isEmpty() && !tournyInformation.getOfflineGiftURL().equalsIgnoreCase("NA")) {
            isAvailWinner = true;
        }

        boolean isAvailPrize = false;
        if (tournyInformation.getPrize() != null && !tournyInformation.getPrize().isEmpty() && !tournyInformation.getPrize().equalsIgnoreCase("NA")) {
            isAvailPrize = true;
        }

        // With both a gift and a prize of 500, gameData is " + 500"; with only the prize it is
        // "500"; with no prize it stays "".
        if(isAvailWinner){
            if (isAvailPrize){
                gameData = " + "+tournyInformation.getPrize();
            }
        }else{
            if (isAvailPrize){
                gameData = tournyInformation.getPrize();
            }
        }
        trny_prizevalue_tv.setText(gameData);

        // An empty bet skips this block and leaves the previous text; a non-numeric bet throws
        // NumberFormatException out of bindDetails.
        if (!tournyLevelInfo.getCurrentLevelBet().equalsIgnoreCase("")) {
            // Minimum chips are 80 times the current bet
            int iMinChipsCount = Integer.parseInt(tournyLevelInfo.getCurrentLevelBet()) * 80;

            // With a bet of 10 the minimum is 800, so the text reads "800/NA" at the last level or
            // when next-level chips are empty or "0", and otherwise, e.g., "800/2000".
            if (tournyLevelInfo.getCurrentLevel() != null && tournyLevelInfo.getCurrentLevel().equalsIgnoreCase(tournyLevelInfo.getMaxLevel())) {
                min_chipsvaluetv.setText(iMinChipsCount + "/" + "NA");
            } else {
                if (!tournyLevelInfo.getChipsForNextLevel().equalsIgnoreCase("")
                        && !tournyLevelInfo.getChipsForNextLevel().equalsIgnoreCase("0")) {
                    min_chipsvaluetv.setText(iMinChipsCount + "/" + tournyLevelInfo.getChipsForNextLevel());
                } else {
                    min_chipsvaluetv.setText(iMinChipsCount + "/" + "NA");
                }
            }
        }

        // This hides winnersCL, and no code in this class makes it visible again.
        if(isAvailWinner){
            showOfflineWinners(tournyInformation.getOfflineGiftURL(),tournyInformation.getPrize(),gameData);
        }
        // Padding is re-applied because the new text can change the panel's layout.
        repositionToSource();
    }

    /**
     * Looks the views up in the inflated root; this must run before showOfflineWinners, which uses
     * all four of them.
     */
    public final void bindOfflineViews() {
        offline_trny_prizevalue_tv = trnypopupRL.findViewById(R.id.offline_trny_prizevalue_tv);
        offline_prizevalue_tv = trnypopupRL.findViewById(R.id.offline_prizevalue_tv);
        offline_prize_iv = trnypopupRL.findViewById(R.id.offline_prize_iv);
        offlineWinnersCL = trnypopupRL.findViewById(R.id.offlineWinnersCL);
    }

    public final void bindWinnerViews() {
        winnersCL = trnypopupRL.findViewById(R.id.winnersCL);
        trny_prizevalue_tv = trnypopupRL.findViewById(R.id.trny_prizevalue_tv);
        prizevalue_tv = trnypopupRL.findViewById(R.id.prizevalue_tv);
    }

    /**
     * Called once from initLayout, after the layout has been inflated.
     */
    public final void bindViews() {
        entryvalue_tv = trnypopupRL.findViewById(R.id.entryvalue_tv);
        tv_more_rebuy = trnypopupRL.findViewById(R.id.tv_more_rebuy);
        levelvalue_tv = trnypopupRL.findViewById(R.id.levelvalue_tv);
        rankvalue_tv = trnypopupRL.findViewById(R.id.rankvalue_tv);
        balancevalue_tv = trnypopupRL.findViewById(R.id.balancevalue_tv);
        rebuyvalue_tv = trnypopupRL.findViewById(R.id.rebuyvalue_tv);
        betvalue_tv = trnypopupRL.findViewById(R.id.betvalue_tv);
        min_chipsvaluetv = trnypopupRL.findViewById(R.id.min_chipsvaluetv);
        trnyId_tv = trnypopupRL.findViewById(R.id.trnyId);
        bindOfflineViews();
        bindWinnerViews();
    }

    /**
     * A count above 0 fills the template's placeholders, e.g. 2 gives "2 … rebuy-in’s" and 1 gives
     * "rebuy-in"; -1 hides the text; 0 or any other negative value shows the exhausted message.
     */
    public final void showRebuyInfo(TourneyInformation tournyInformation) {
        try{
            int rebuyCount = Integer.parseInt(tournyInformation.getRebuyCount());
            if (rebuyCount > 0) {
                String message = StringManager.getInstance().getGameData().get("TOURNEY_REBUY_LIMITED");
                message = message.replace("<RebuyCount>", tournyInformation.getRebuyCount());
                if(rebuyCount>1){
                    message = message.replace("<RebuyInText>", "rebuy-in’s");
                }else
                    message = message.replace("<RebuyInText>", "rebuy-in");
                tv_more_rebuy.setText(message);
                tv_more_rebuy.setVisibility(View.VISIBLE);
            } else if (rebuyCount == -1) {
                tv_more_rebuy.setVisibility(View.GONE);
            } else {
                tv_more_rebuy.setVisibility(View.VISIBLE);
                tv_more_rebuy.setText("You are not left with any rebuy-in further in the tourney");
            }
        }catch (Exception e){
            // A non-numeric count or a missing template ends up here, and the text keeps the
            // visibility it already had.
            e.printStackTrace();
        }
    }

    /**
     * Swaps the regular winners panel for the offline one, loads the gift image from imgUrl, and
     * shows the prize pool and the combined prize text.
     */
    public final void showOfflineWinners(String imgUrl, String winnerPool, String info) {
        winnersCL.setVisibility(View.GONE);
        offlineWinnersCL.setVisibility(View.VISIBLE);
        CoilUtils.loadImage(offline_prize_iv, imgUrl);
        offline_prizevalue_tv.setText(winnerPool);
        offline_trny_prizevalue_tv.setText(info);
    }

}
