package com.pelnetec.game.fragments;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.clevertap.RummySchoolEvent;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.viewmodels.RummySchoolViewModel;
import com.pelnetec.game.pojo.CFS;
import com.pelnetec.game.timers.CFSTimer;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RummySchoolFragment2 extends MultiGameViewFragment {
    String RB_TAG = "bassics--->";
    private int lastPlayedVideoIndex;

    SimpleTooltip toolTip = null;

    private RummySchoolViewModel viewModel;

    VideoView rbVideoView;

    ConstraintLayout lrCongratsScreen;
    LottieAnimationView congratsLottie;
    TextView lrRestartBtn;
    TextView lrPracticeGamesBtn;
    ProgressDialog videoNotFoundPD;
    private boolean isNetworkAvailable;
    private String rummyBasicsCurrentScreen;
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private int failCount = 1;
    private int successCount = 0;
    ImageView lr_mute_button;
    private final Handler commonHandler;
    private View fragview;

    /**
     * Prepares the table for the given tutorial step.
     */
    public final void checkUserInteractionStatus(int stage) {
        DisplayUtils.getInstance().log(TAG, RB_TAG + "checkforUserInteractionStatus():" + stage);
        switch (stage) {
            case 0:
                DisplayUtils.getInstance().log("File", "lastPlayedVideoIndex before: " + lastPlayedVideoIndex);
                resetGameViews();
                refreshPlayerViews(table, 0);
                // Passing -1 resets the table-action text and audio instead of showing the text
                // for a step.
                showTableActionWithAudio2(-1);
                setNavigationButtonsVisibility(View.GONE);
                clearCardLayoutFaces();
                startUserInteraction2();
                break;
            case 1:
                setNavigationButtonsVisibility(View.GONE);
                if (toolTip != null) {
                    toolTip.dismiss();
                }
                setupCardLayout("Sort");
                table.getOpenDeckCards().clear();
                jokerCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                openCard.setSource("s10");
                refreshOpenAndJokerCards();
                showNewGroupTip2("0");

                break;
            case 8:
                setNavigationButtonsVisibility(View.GONE);
                setupCardLayout("beforeDiscard");
                table.getOpenDeckCards().clear();
                jokerCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                openCard.setSource("empty");
                showCardHighlightWithArrow2("Set");
                refreshOpenAndJokerCards();
                hidePickCardTip();
                showTableActionWithAudio2(stage);
                ArrayList selectedCardList = new ArrayList<>();
                selectedCardList.add(13);
                highlightGroupOfCardsWithDelay(selectedCardList);
                // After six seconds the hand is reloaded in its "1stDiscard" layout, so that step
                // follows this one without any user action.
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadTutorialStep(RummySchoolFragment2.this, "1stDiscard");
                    }
                }, 6000);
                break;
            case 14:
                setNavigationButtonsVisibility(View.GONE);
                setupCardLayout("beforeLeftOverCard");
                hidePickCardTip();
                showTableActionWithAudio2(stage);
                ArrayList cardList = new ArrayList<>();
                cardList.add(13);
                highlightSelectedCards(cardList);

                // The two-second delay lets the highlight and audio of this step run before the
                // hint appears and all cards except the selected one are disabled.
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHintForScreen("lastCard");
                        for (int i = 0; i < cardLayout.getChildCount(); i++) {

                            ThreeLayerImageView cardView = (ThreeLayerImageView) cardLayout.getChildAt(i);

                            // Every card's highlight is cleared first, so only the cards chosen in
                            // this pass keep a border.
                            cardView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");

                            if (isCardSelected(RummySchoolFragment2.this, cardList, i)) {
                                cardView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null), null);
                                cardView.setEnabled(true);
                                cardView.setClickable(true);
                            } else {
                                cardView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                                cardView.setEnabled(false);
                                cardView.setClickable(false);
                            }
                        }
                    }
                }, 2000);
                break;
            case 3:
                setNavigationButtonsVisibility(View.GONE);
                break;
        }
    }
    public void playNextVideo() {

        // The next video is lastPlayedVideoIndex + 2 because the file numbering is one step ahead
        // of the zero-based index: with lastPlayedVideoIndex 0 and language code "en" the name
        // ends in "_o2_en.mp4".
        String videoFileNameToBePlayed = StringConstants.LEARN_RUMMY_VIDEO_PREFIX + "_o" + (lastPlayedVideoIndex+2) + "_" + viewModel.getLanguageModel().getLanguageCode() + ".mp4";
        DisplayUtils.getInstance().log("PD Flow", "inside playNext()");
        DisplayUtils.getInstance().log("PD Flow", "check if next file exists: " + isCardInDeck(videoFileNameToBePlayed));
        DisplayUtils.getInstance().log("PD Flow", "fileName: " + videoFileNameToBePlayed);

        if (isCardInDeck(videoFileNameToBePlayed)) {
            trackNextClick("success");
            videoNotFoundPD = LobbyUtils.getInstance().dismissProgressDialog(videoNotFoundPD);
            playRummyBasicsVideo(true);
        } else {
            try {
                // Without a network the missing file cannot be fetched, so the disconnect event is
                // sent with the current screen and the table is told the network is gone instead
                // of waiting.
                if (!isNetworkAvailable) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_discjoinback_click", CTEncoder.getInstance()
                            .buildScreenEvent(rummyBasicsCurrentScreen));
                    onNetworkUnavailable(table);
                } else {
                    waitAndPlayVideo2(videoFileNameToBePlayed);
                }
            }
            catch (final Exception e) {
                trackNextClick("fail");
                e.printStackTrace();
            }
        }
    }

    public View createMessageView(int msg, int pos, int heightPer, int paddingFactor, String data) {
        RelativeLayout mainLayout = new RelativeLayout(getContext());
        try {
            // The message height is a percentage of the first card's height: for a card 200 px
            // high and heightPer 20 the box is 40 px high. msg is used as the width.
            int cardheight = ((PlayCard) cardLayout.getChildAt(0)).getCalculatedHeight();
            int top_btn_text_per = cardheight * heightPer / 100;
            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(msg, top_btn_text_per));
            mainLayout.setBackgroundResource(R.drawable.tags_rounded_corners);

            RelativeLayout.LayoutParams mainlayout_params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mainlayout_params.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            TextView tv = new TextView(getContext());
            tv.setText("" + data);

            ImageView iv = new ImageView(getContext());
            iv.setImageResource(R.drawable.valid);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.valid_invalid_text_font_size));

            CustomFontUtils.getInstance().setFont(getContext(), tv, 2);

            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.label_color_in_advanced_lobby));

            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_params.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen._3sdp));
            tv.setLayoutParams(tv_params);

            linearLayout.addView(iv);
            linearLayout.addView(tv);
            linearLayout.setLayoutParams(mainlayout_params);

            mainLayout.addView(linearLayout);

            // The message view is inserted at index pos among the table's children, which sets its
            // drawing order; a failure anywhere above is logged and the view is still returned.
            gameTable.addView(mainLayout, pos);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return mainLayout;
    }

    public final void playRummyBasicsVideo( final Boolean isNext) {
        try {
            File adjacentVideoFile = getAdjacentVideoFile(isNext);
            if (adjacentVideoFile != null) {
                if (adjacentVideoFile.exists()) {
                    final Uri uri = Uri.parse(adjacentVideoFile.getPath());
                    DisplayUtils.getInstance().log("VideoPlayerFragment", "Uri String: " + uri);
                    // The current screen name is taken from the same index + 1 offset so that
                    // analytics events sent later name the video that is now playing.
                    rummyBasicsCurrentScreen = viewModel.getVideoPathAt(lastPlayedVideoIndex + 1);

                    try {
                        rbVideoView.setVideoURI(uri);
                        rbVideoView.start();
                    } catch (Exception e) {
                        DisplayUtils.getInstance().log("VideoPlayerFragment", "Error while playing: " + e);
                    }
                } else {
                    DisplayUtils.getInstance().log("VideoPlayerFragment", "File does not exist or not found");
                }
            } else {
                DisplayUtils.getInstance().log("VideoPlayerFragment", "File does not exist or not found");
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }

    public void showPickCardHand(int[] touchButtonCoordinates, final String screenToLoad) {
        try {
            int size = getContext().getResources().getDimensionPixelSize(R.dimen._35sdp);
            // The hand animation is shifted left by half its size and up by a fifth of it, so that
            // its fingertip rather than its corner sits on the target point.
            touchButtonCoordinates[0] -= size / 2;
            touchButtonCoordinates[1] -= size / 5;

            // The animation view is created only once and added to the table; on later calls the
            // same view is only moved, rotated and restarted.
            if (pickCardLottieView == null) {
                pickCardLottieView = new LottieAnimationView(getContext());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                pickCardLottieView.setLayoutParams(params);

                pickCardLottieView.setX(touchButtonCoordinates[0]);
                pickCardLottieView.setY(touchButtonCoordinates[1]);
                gameTable.addView(pickCardLottieView);

                ((LottieAnimationView) pickCardLottieView).setAnimation(R.raw.hand_animation_skin_color);
                ((LottieAnimationView) pickCardLottieView).g(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                ((LottieAnimationView) pickCardLottieView).setRepeatMode(LottieDrawable.RESTART);
                ((LottieAnimationView) pickCardLottieView).setRepeatCount(LottieDrawable.INFINITE);
                ((LottieAnimationView) pickCardLottieView).z();
                openCard.setEnabled(true);
            }
            else {
                pickCardLottieView.setX(touchButtonCoordinates[0]);
                pickCardLottieView.setY(touchButtonCoordinates[1]);
                pickCardLottieView.bringToFront();

                // For the show and show-submit buttons the hand is turned by -60 degrees; for
                // every other target the rotation is reset to 0.
                if ("showButton".equalsIgnoreCase(screenToLoad) || "showSubmitButton".equalsIgnoreCase(screenToLoad)) {
                    pickCardLottieView.setRotation(-60);
                }
                else {
                    pickCardLottieView.setRotation(0);
                }

                if (!((LottieAnimationView) pickCardLottieView).t()) {
                    pickCardLottieView.setVisibility(View.VISIBLE);
                    ((LottieAnimationView) pickCardLottieView).setAnimation(R.raw.hand_animation_skin_color);
                    ((LottieAnimationView) pickCardLottieView).setRepeatMode(LottieDrawable.RESTART);
                    ((LottieAnimationView) pickCardLottieView).z();
                    pickCardLottieView.bringToFront();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showHintForScreen(String screen) {
        try {
            // When the tip text view is null no hint is shown for any screen.
            if (pickCardTipTextView != null) {
                if ("openDeck".equalsIgnoreCase(screen)) {
                    openCard.setClickable(true);
                    int[] c = getOpenCardLocation();
                    // For the open deck the hand is placed lower, at 60 percent of the card's
                    // height measured from its top, so that it does not cover the card face.
                    c[1] = (int) ((int) openCard.getY() + openCard.getMeasuredHeight() * 0.6);
                    showPickCardHand(c, screen);
                }
                else if ("closedDeck".equalsIgnoreCase(screen)) {
                    showPickCardHand(getClosedDeckLocation(), screen);
                }
                else if ("groupButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getGroupButtonLocation(), screen);
                }
                else if ("nextButton".equalsIgnoreCase(screen)) {
                    // No hand hint is shown for the next button.
                }
                else if ("discardButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getDiscardButtonCenter(), screen);
                }
                else if ("lastCard".equalsIgnoreCase(screen)) {
                    showPickCardHand(getCardCenterInWindow(), screen);
                }
                else if ("showButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getShowButtonLocation(), screen);
                }
                else if ("showSubmitButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getShowButtonLocation(), screen);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupCfsSeats(Table table) {
        try {
            String gameData = "CFS#" + getPlayerName() + ":h1,Opponent:h2@" + applicationContainer.getPlayer().getUserName();

            if (table != null) {
                // The current state is saved before the cut-for-seat flag is set, so the table can
                // return to it after the cut-for-seat step ends.
                table.setPreviousState(table.getState());
                table.setCfsRunning(true);
                ArrayList<String> cfsPlayersList = TableUtil.getInstance().parseCfsPlayers(gameData);
                TableUtil.getInstance().applyCfsPlayers(cfsPlayersList, table);

                CFSTimer cfsTimer = new CFSTimer(3, 1000);
                cfsTimer.setTable(table);
                // The timer is registered under "<tableId>-cfs" and the start timer under
                // "<tableId>-startTimer" is stopped, so the two cannot run at the same time.
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-cfs", cfsTimer);
                AppUtils.getInstance().logInfo("Game Service1 ; ", "Obj : " + table.getTableId() + " cfsTimer : " + cfsTimer);
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-startTimer");

                // gameData has the form "CFS#seat:card,seat:card@winner"; the text after "@" names
                // the winning seat, and the text between "#" and "@" lists the seats.
                String temp = gameData.split("#")[1];
                temp = temp.split("@")[1];
                String win = temp;
                temp = gameData.split("#")[1];
                temp = temp.split("@")[0];

                // For this fixed string the seats are the player name with card h1 and "Opponent"
                // with card h2, and the winner is the logged-in user name.
                String allSeats[] = temp.split(",");

                for (int i = 0; i < allSeats.length; i++) {
                    CFS cfs = new CFS();
                    String info[] = allSeats[i].split(":");
                    String seat = info[0];
                    String card = info[1];
                    GamePlayer p = getGamePlayer(table, seat);
                    p.setCfs(cfs);
                    p.getCfs().setCfsCard(card);
                    // The winner flag is set only when a seat name matches the user name, ignoring
                    // case; if nothing matches, no seat is marked as winner.
                    if (seat.equalsIgnoreCase(win)) {
                        p.getCfs().setWinner(true);
                    }
                }
            }
        }
        catch (Exception e) {
            CommonMethods.printLog("Exception while executing cut for seat " + e);
            DisplayUtils.getInstance().reportException(ClientApplication.getInstance(), e);
        }
    }

    public final void setupCardLayout(String which) {
        try {
            cardLayout.clearCards();
            cardLayout.setTutorialMode(true);

            // The previous hand and groups are cleared in place because the table's own lists are
            // reused rather than replaced.
            table.setCardsDrawn(false);

            List<String> cards = table.getPlayerCards();
            List<ArrayList<String>> groupsCards = table.getCardGroups();
            cards.clear();
            groupsCards.clear();

            // Each layout string lists groups separated by "-" and cards within a group separated
            // by ","; the default layout below is used for any name that is not matched.
            String allGroups = "s9,s11,s12-d4,d5,jr-c2,c3,h13-c7,h7,h2,h10";

            if ("sort".equalsIgnoreCase(which)) {
                allGroups = "jr-s9,s11,s12-h2,h3,h13-d1,d4,d5-c1,c6,c10";
            }
            else if ("firstOpenCard".equalsIgnoreCase(which)) {
                allGroups = "jr-s9,s11,s12-h2,h3,h13-d1,d4,d5-c1,c6,c10-s10";
            }
            else if ("1stDiscard".equalsIgnoreCase(which)) {
                allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6";
            }
            else if (!"3rdGroup".equalsIgnoreCase(which)) {
                if ("4thGroup".equalsIgnoreCase(which)) {
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d3,d4,d5-c6";
                }
                else if ("closedDeck".equalsIgnoreCase(which)) {
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6-d3";
                }
                else if ("beforeDiscard".equalsIgnoreCase(which)) {
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6,c10";
                }
                else if ("beforeLeftOverCard".equalsIgnoreCase(which)) {
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d3,d4,d5-c6";
                }
            }
            else {
                allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6,c10";
            }

            // Every card is added both to the flat hand list and to its group list, so both lists
            // always hold the same cards in the same order.
            String[] arrCardGroups = allGroups.split("-");
            for (int i = 0; i < arrCardGroups.length; i++) {
                String[] g = arrCardGroups[i].split(",");
                ArrayList<String> gList = new ArrayList<String>();
                for (int j = 0; j < g.length; j++) {
                    gList.add(g[j]);
                    cards.add(g[j]);
                }
                groupsCards.add(gList);
            }

            // Cards are drawn only after both lists have been rebuilt, and they are disabled right
            // away; each tutorial step then enables just the cards it needs.
            cardLayout.drawCards();
            cardLayout.setVisibility(View.VISIBLE);
            disableCards();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disableCards() {
        try {
            for (int i = 0; i < cardLayout.getChildCount(); i++) {

                ThreeLayerImageView cardView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                cardView.setClickable(false);
                cardView.setEnabled(false);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startVideoPlayback() {
        if (rbVideoView != null) {
            // resumeVideoPlayback runs each time the video becomes prepared; start is also called
            // right away.
            rbVideoView.setOnPreparedListener(mp -> resumeVideoPlayback(mp));
            rbVideoView.start();
        }
    }

    /**
     * The submit button cannot be clicked for one second, which prevents repeated taps from
     * sending more than one submit.
     */
    public final void disableSubmitButtonBriefly() {
        if (showSubmitButton != null) {
            showSubmitButton.setClickable(false);
        }
        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showSubmitButton != null) {
                    showSubmitButton.setClickable(true);
                }
            }
        }, 1000);
    }

    public final void sendRummySchoolEvent(){
        try {
            RummySchoolEvent rummySchoolEvent = new RummySchoolEvent();
            rummySchoolEvent.setActivityName("Learn_Rummy");
            rummySchoolEvent.setLocation(table.getGameType());
            rummySchoolEvent.setDealCount(1);
            rummySchoolEvent.setSuccessCount(successCount);
            rummySchoolEvent.setFailCount(failCount);
            CTEventSender.getInstance().sendEvent("Rummy_School", CTEncoder.getInstance().buildSchoolEvent(rummySchoolEvent));

        }catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void showCongratsScreen(String message, String s) {
        // Reaching the congrats screen marks the lesson as passed: the fail count is cleared and
        // the success count is set to 1 for the school event.
        failCount=0;
        successCount = 1;
        lrCongratsScreen = fragview.findViewById(R.id.learn_rummy_congrats_screen);
        congratsLottie = fragview.findViewById(R.id.lr_congrats_lottie);
        lrRestartBtn =  fragview.findViewById(R.id.lr_again_button);
        lrPracticeGamesBtn =  fragview.findViewById(R.id.lr_practice_games_button);
        // This text is replaced further down by the text source's practice-games label.
        lrPracticeGamesBtn.setText(viewModel.getRummySchoolConfig().getPracticeButtonText());

        // The mute and leave buttons are hidden so they are not shown on top of the congrats
        // overlay.
        lr_mute_button.setVisibility(View.GONE);
        leaveTableBtn.setVisibility(View.GONE);

        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_congrats_pageview", CTEncoder.getInstance()
                .buildBasicEvent());

        lrCongratsScreen.bringToFront();
        // The overlay is not clickable, so taps pass through to the views below it; only its two
        // buttons react to taps.
        lrCongratsScreen.setClickable(false);
        lrCongratsScreen.setVisibility(View.VISIBLE);
        lrCongratsScreen.setBackgroundResource(R.color.semi_transparent_color);
        ((TextView) fragview.findViewById(R.id.lr_congrats_tv)).setText(viewModel.getTextSource().getCongratsTitle());
        ((TextView)fragview.findViewById(R.id.lr_congrats_subtitle_tv)).setText(viewModel.getTextSource().getCongratsSubtitle());

        TextView completedMdls = (TextView) fragview.findViewById(R.id.lr_completed_modules_title);
        TextView m1 = (TextView) fragview.findViewById(R.id.lr_module_1);
        TextView m2 = (TextView) fragview.findViewById(R.id.lr_module_2);
        TextView m3 = (TextView) fragview.findViewById(R.id.lr_module_3);
        TextView m4 = (TextView) fragview.findViewById(R.id.lr_module_4);
        TextView m5 = (TextView) fragview.findViewById(R.id.lr_module_5);

        completedMdls.setText(viewModel.getTextSource().getCompletedModulesTitle());
        m1.setText(viewModel.getTextSource().getModule1Text());

        completedMdls.setText(viewModel.getTextSource().getCompletedModulesTitle());

        m1.setText(viewModel.getTextSource().getModule1Text());
        m2.setText(viewModel.getTextSource().getModule2Text());
        m3.setText(viewModel.getTextSource().getModule3Text());
        m4.setText(viewModel.getTextSource().getModule4Text());
        m5.setText(viewModel.getTextSource().getModule5Text());

        lrRestartBtn.setText(viewModel.getTextSource().getLearnAgainText());
        lrPracticeGamesBtn.setText(viewModel.getTextSource().getPracticeGamesText());


        congratsLottie.setAnimation(R.raw.congratulations);
        congratsLottie.x(true);
        congratsLottie.z();
        // The table is reset behind the overlay, so "learn again" starts from an empty table.
        resetGameViews();
        refreshPlayerViews(table, 0);
        showTableActionWithAudio2(-1);

        lrRestartBtn.setOnClickListener(v -> onLearnAgainClick(v));

        lrPracticeGamesBtn.setOnClickListener(v->onPlayFreePracticeClick(v));
    }
}
