package com.pelnetec.game.fragments;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.animations.BaseTranslateAnimation;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.viewmodels.RummySchoolViewModel;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import java.util.ArrayList;

/**
 * Tutorial ("Rummy Basics") variant of the multi-game table: drives the start, continue and
 * scripted practice screens over the shared game view, using the parent's card layout, deck views
 * and helpers.
 */
public class RummySchoolFragment2 extends MultiGameViewFragment {
    Context fragmentContext;
    private RummySchoolViewModel viewModel;
    ConstraintLayout videoFlow;
    String RB_TAG = "bassics--->";
    Button rummyBasicsBtn;
    TextView rummyBasicsTitle, rummyBasicsSubTitle;
    ConstraintLayout rummyBasicsLayout;
    ConstraintLayout rummyBasicsStartContent;
    ImageView rummyBasicsBanner;
    ImageView lr_mute_button;
    private RecyclerView languageSelectionRV;
    private String rummyBasicsCurrentScreen;
    SimpleTooltip toolTip = null;
    LottieAnimationView rummyBasicsLottie;
    private final Handler commonHandler;

    public final void showContinueScreen() {
            rummyBasicsCurrentScreen = "Continue Screen";
            rummyBasicsLayout.setVisibility(View.VISIBLE);
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_continue_pageview", CTEncoder.getInstance().buildBasicEvent());
            rummyBasicsTitle.setText(viewModel.getTextSource().getContinueTitle());
            // The title size comes from a dimension resource in pixels, passed to setTextSize
            // without a unit.
            rummyBasicsTitle.setTextSize(this.fragmentContext.getResources().getDimension(R.dimen._7sdp));
            rummyBasicsSubTitle.setText(viewModel.getTextSource().getContinueSubtitle());
            rummyBasicsBtn.setText(viewModel.getTextSource().getContinueButtonText());
            languageSelectionRV.setVisibility(View.GONE);
            rummyBasicsBanner.setVisibility(View.INVISIBLE);
            rummyBasicsTitle.setTextColor(getResources().getColor(R.color.rummy_school_learn_rummy_screen_title));
            rummyBasicsLottie.setAnimation(R.raw.learn_rummy_continue);
            rummyBasicsLottie.x(true);
            rummyBasicsLottie.z();

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rummyBasicsLottie.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen._240sdp);
            params.height = (int) getResources().getDimension(R.dimen._160sdp);
            params.setMargins(0, (int) getResources().getDimension(R.dimen._50sdp), 0, 0);
            rummyBasicsLottie.setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) rummyBasicsTitle.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen._minus5sdp), 0, 0);
            rummyBasicsTitle.setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) rummyBasicsSubTitle.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen._12sdp), 0, 0);
            rummyBasicsSubTitle.setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) rummyBasicsStartContent.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen._minus50sdp), 0, 0);
            rummyBasicsStartContent.setLayoutParams(params);


            // The Lottie animation was set above; the composition callback handles it once it has
            // loaded.
            rummyBasicsLottie.j(composition -> onLottieCompositionLoaded(composition));
            rummyBasicsBtn.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View v) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_continuebutton_click", CTEncoder.getInstance().buildUsernameEvent());
                    videoFlow.setVisibility(View.GONE);
                    lr_mute_button.setVisibility(View.VISIBLE);
                    rummyBasicsLayout.setVisibility(View.GONE);
                    // Continuing goes straight to the interactive tutorial with no media player:
                    // the video flow is hidden and the mute button shown.
                    setMediaPlayer(RummySchoolFragment2.this, null);
                    startUserInteraction2();
                }
            });

    }

    public final void animateShowCard(){
        DisplayUtils.getInstance().logDebug(TAG, "alex_n displaySubmitConfirmationAlert()");
        try {
            if(toolTip != null){
                toolTip.dismiss();
            }
            clearSelection();
            showWrongShowGroupStatus("fourthgroup");
            for(int i = 0; i < cardLayout.getChildCount(); i++){
                ThreeLayerImageView childimg = (ThreeLayerImageView)cardLayout.getChildAt(i);
                childimg.setForegroundCompat(null,null);
            }
            showTableActionWithAudio2(16);

            Drawable drawable = showSubmitButton.getBackground();
            drawable = createLayeredBackground(drawable);
            showSubmitButton.setBackground(drawable);

            disableGameActions();
            // The show animation runs only with 14 hand cards; any other count just resets the
            // card layout and nothing is animated.
            if (table.getHandCards().size() == 14) {
                ArrayList<String> s = table.getShowCardSources();
                // "d2" is used when the table lists no show-card source; the first listed source
                // wins otherwise.
                String showCardSource = "d2";
                if(table.getShowCardSources().size() > 0)
                    showCardSource = s.get(0);
                DisplayUtils.getInstance().log("GSD_FIX BaseGameFragment showCardSource : " + showCardSource);
                if (showCardSource != null && showCardSource.length() > 0) {
                    DisplayUtils.getInstance().log("GSD_FIX BaseGameFragment source : " + showCardSource);
                    ArrayList<Integer> xy = cardLayout.getCardPosition(showCardSource, true);
                    // The card position is looked up first with the flag set to true, then with
                    // false if that finds nothing; with no position the animation is skipped, but
                    // the source is still recorded on the table below.
                    if (xy.size() == 0) {
                        xy = cardLayout.getCardPosition(showCardSource, false);
                    }

                    if (xy.size() > 0) {
                        // The show card view is built once and reused later; on reuse it is added
                        // to gameTable again and made visible.
                        if (showCardAnimation == null) {
                            DisplayUtils.getInstance().logDebug(TAG, "executeShow: Creating Show Card");
                            RelativeLayout.LayoutParams params = new
                                    RelativeLayout.LayoutParams(openCard.getWidth(), openCard.getHeight());
                            showCardAnimation = new PlayCard(getContext(), gameTable, table, getThemeType());
                            showCardAnimation.setId(R.id.showCardId);
                            showCardAnimation.setSource(showCardSource);
                            showCardAnimation.setLayoutParams(params);
                            showCardAnimation.setStartGameAnimationCard(true);
                            gameTable.addView(showCardAnimation);
                            CommonMethods.printLog("Animating open card");
                        } else {
                            DisplayUtils.getInstance().logDebug(TAG, "executeShow: ReUsing Show Card");
                            gameTable.addView(showCardAnimation);
                            showCardAnimation.setVisibility(View.VISIBLE);
                            showCardAnimation.setSource(showCardSource);
                        }
                        CommonMethods.printLog("table.isShowUsingDraggedCard() : " + table.isShowUsingDraggedCard());
                        int[] locations = getShowCardLocation(true);
                        int locationX = locations[0];
                        int locationY = locations[1];
                        int currentX = xy.get(0);
                        int currentY = xy.get(1);
                        CommonMethods.printLog("Status after removing card " + currentX + " -  " + currentY);
                        // Moves from the card's current position to the show slot over 400 ms;
                        // fillAfter keeps it at the slot when the animation ends.
                        Animation translateAnimation = new BaseTranslateAnimation(currentX, locationX, currentY, locationY, table);
                        translateAnimation.setDuration(400);
                        translateAnimation.setFillAfter(true);
                        showCardAnimation.setAnimation(translateAnimation);
                        translateAnimation.start();
                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // completeShowCardAnimation runs 500 ms after the move ends, not
                                // right away.
                                getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        completeShowCardAnimation(table, showCardAnimation, "");
                                    }
                                }, 500);
                            }
                        });
                        DisplayUtils.getInstance().logDebug(TAG, "Animation - Location: Show Card: " + locationX + ", " + locationY);
                        // The dragged-card flag is cleared once the animation is set up, so it
                        // does not carry over to a later show.
                        table.setShowUsingDraggedCard(false);
                        refreshCardLayout();
                    }
                    // The show card is recorded both as the show source and as the discarded card.
                    table.setShowCardSource(showCardSource);
                    table.setDiscardedCard(showCardSource);
                }

                if (showPanelMessageTV_RL != null) {
                    showPanelMessageTV_RL.bringToFront();
                }

            }else {
                cardLayout.resetCards();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showStartScreen() {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "setAndShowStartScreen()");
        setVideoViewVisible(Boolean.FALSE);
        rummyBasicsCurrentScreen = "Get Started Screen";
        rummyBasicsLayout.setVisibility(View.VISIBLE);
        // The isTablet string holds "phone" on phone builds, which get the smaller 5sdp title; any
        // other value gets 8sdp.
        if("phone".equalsIgnoreCase(this.fragmentContext.getResources().getString(R.string.isTablet))) {
            rummyBasicsTitle.setTextSize(this.fragmentContext.getResources().getDimension(R.dimen._5sdp));
        }else {
            rummyBasicsTitle.setTextSize(this.fragmentContext.getResources().getDimension(R.dimen._8sdp));
        }
        rummyBasicsTitle.setText(getResources().getString(R.string.learn_rummy_start_title));
        rummyBasicsSubTitle.setText(getResources().getString(R.string.learn_rummy_start_subtitle_language));
        rummyBasicsBtn.setText(getResources().getString(R.string.learn_rummy_start_button));
        rummyBasicsBanner.setVisibility(View.VISIBLE);
        rummyBasicsTitle.setTextColor(getResources().getColor(R.color.rummy_school_learn_rummy_screen_subtitle));

        rummyBasicsLottie.setAnimation(R.raw.lr_get_started);
        rummyBasicsLottie.x(true);
        rummyBasicsLottie.z();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rummyBasicsLottie.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen._200sdp);
        params.height = (int) getResources().getDimension(R.dimen._150sdp);
        params.setMargins(0, (int) getResources().getDimension(R.dimen._22sdp), 0, 0);
        rummyBasicsLottie.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) rummyBasicsTitle.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        rummyBasicsTitle.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) rummyBasicsSubTitle.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(R.dimen._20sdp), 0, 0);
        rummyBasicsSubTitle.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) rummyBasicsStartContent.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(R.dimen._minus35sdp), 0, 0);
        rummyBasicsStartContent.setLayoutParams(params);

        lr_mute_button.setVisibility(View.GONE);
        rummyBasicsBtn.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) {
                // Order of preference: video if enabled, else the interactive tutorial, else go
                // straight to the congrats screen and finish. The chosen language is saved on
                // every path.
                if (viewModel.getRummySchoolConfig().isVideoEnabled()) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_getstartedclick", CTEncoder.getInstance().buildLanguageUserEvent(viewModel.getLanguageModel().getSelectedLanguageName()));
                    viewModel.continueVideoDownload();
                    updateVideoState(RummySchoolFragment2.this, Boolean.TRUE);
                    playNextVideo();
                    prepareVideoPlayer(RummySchoolFragment2.this);
                    onStartScreenDismissed(RummySchoolFragment2.this);
                }
                else if (viewModel.getRummySchoolConfig().isTutorialEnabled()) {
                    setMediaPlayer(RummySchoolFragment2.this, null);
                    videoFlow.setVisibility(View.GONE);
                    lr_mute_button.setVisibility(View.VISIBLE);
                    onStartScreenDismissed(RummySchoolFragment2.this);
                    startUserInteraction2();
                }
                else {
                    rummyBasicsLayout.setVisibility(View.GONE);
                    showCongratsScreen(null, null);
                    finishRummyBasics(RummySchoolFragment2.this);
                }
                viewModel.savePreferredLanguage(viewModel.getLanguageModel().getSelectedLanguage());
            }
        });
        // The button starts hidden; setupLanguageSelection is expected to reveal it.
        rummyBasicsBtn.setVisibility(View.GONE);
        setupLanguageSelection();
    }


    /**
     * Handles the closed-deck pick in the tutorial. The deck is made unclickable first, so a
     * second tap cannot pick twice.
     */
    public final void handleClosedDeckClick(String deckCardSource) {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "doActionOnDeckClick()"+"deckCardSource:"+deckCardSource);
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_pickcloseddeckcard_click", CTEncoder.getInstance().buildBasicEvent());
        deckCard.setClickable(false);
        deckCard.setForegroundCompat(null,null);
        hidePickCardTip();
        pickDeckCard(table, deckCardSource);

        // The follow-up runs 510 ms after the pick, so pickDeckCard has time to move the card
        // before the hand is redrawn and highlighted.
        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCardPicked(RummySchoolFragment2.this, "closedDeck");
                disableCards();
                updateHandCards();
                // Hand positions 10, 11 and 13 stay highlighted after the pick; every other card
                // is disabled, so the player can only group these.
                ArrayList<Integer> keepList = new ArrayList<>();
                keepList.add(10);
                keepList.add(11);
                keepList.add(13);
                highlightCards(RummySchoolFragment2.this, keepList);
                // Posted rather than run inline, so the layout and group buttons refresh only
                // after the highlight pass queued ahead of them.
                getCommonHandler(RummySchoolFragment2.this).post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCardLayout();
                        refreshGroupButtons();
                    }
                });
                showTutorialStep(RummySchoolFragment2.this, 11);
                // Tutorial step 11 stays on screen for 7 s before step 12 replaces it; the later
                // hint waits a further 100 ms, and the group button is enabled about 2.7 s after
                // that.
                getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTutorialStep(RummySchoolFragment2.this, 12);
                        hidePickCardTip();
                        getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGroupHint(RummySchoolFragment2.this, "4thGroup");
                                getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        groupButton.setEnabled(true);
                                        groupButton.setClickable(true);
                                        // The group-button hint is shown only if the button is
                                        // visible when the timer fires; the button is enabled
                                        // either way.
                                        if(groupButton.getVisibility()  == View.VISIBLE) {
                                            showHintForScreen("groupButton");
                                        }
                                    }
                                }, 2600);
                            }
                        }, 100);

                    }
                }, 7000);
            }
        }, 510);
    }

    /**
     * Chooses the hint label, card and text by hintType: 1 joker, 2 closed deck, 3 open deck, 4
     * show card. Any other value passes nulls and an empty text to updatePlayCardHint.
     */
    public void showHint(Table table, int hintType){
        TextView hintsTextView = null;
        String textOnHint = "";
        PlayCard playCardHintObject = null;
        if(hintType == 1){
            hintsTextView = this.jokerHintTextView;
            playCardHintObject = this.jokerCard;
            textOnHint = "Joker";
        }else if (hintType == 2){
            hintsTextView = this.closedDeckHintTextView;
            playCardHintObject = this.deckCard;
            textOnHint = "Closed";
        }else if (hintType == 3){
            hintsTextView = this.openDeckHintTextView;
            playCardHintObject = this.openCard;
            textOnHint = "Open";
        }else if (hintType == 4){
            hintsTextView = this.showCardHintTextView;
            playCardHintObject = showCardAnimation;
            textOnHint = "Show";
        }
        updatePlayCardHint(hintsTextView, playCardHintObject, textOnHint, table);
    }

    @Override
    public void updateOpenCardHitRect(){
        // Skipped entirely if any of the three views is missing.
        if (!(discardedCardsView == null || cardLayout == null || openCard == null)) {
            // Posted to the discarded cards view so that window locations and sizes are read after
            // layout.
            discardedCardsView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Rect visibleOpenCard = new Rect();
                        int xy[] = new int[2];
                        openCard.getLocationInWindow(xy);
                        visibleOpenCard.left = xy[0];
                        visibleOpenCard.top = xy[1];
                        // The visible bounds use the card's calculated width and height in window
                        // coordinates; the hit rect below comes from getHitRect, in parent
                        // coordinates.
                        visibleOpenCard.right = visibleOpenCard.left + openCard.getCalculatedWidth();
                        visibleOpenCard.bottom = visibleOpenCard.top + openCard.getCalculatedHeight();
                        Rect openCardHitRect = new Rect();
                        openCard.getHitRect(openCardHitRect);
                        int originalheight = openCardHitRect.height();
                        // The bottom 15% of the card height is cut from the touch area; for
                        // example, with a calculated height of 200 the bottom moves up by 30.
                        openCardHitRect.bottom -= openCard.getCalculatedHeight() * 0.15;
                        openCardHitRect.right = visibleOpenCard.right;
                        int marginWidth = 0;
                        // With phantom cards hidden, the left edge is clamped to the visible card
                        // and a 2sdp margin is taken from the right edge. With them shown, the hit
                        // rect keeps its own left edge and no margin is taken.
                        if(!isPhantomCardsShown()) {
                            phantomCards.setVisibility(View.INVISIBLE);
                            openCardHitRect.left = visibleOpenCard.left;
                            marginWidth = (int) getResources().getDimension(R.dimen._2sdp);
                        }else {
                            phantomCards.setVisibility(View.VISIBLE);
                        }
                        discardedOverlapView.setX(openCardHitRect.left);
                        discardedOverlapView.setY(openCardHitRect.top);
                        openCardHitRect.right = openCardHitRect.right - marginWidth;
                        int adjustedwidth = openCardHitRect.width();

                        // The overlap view uses the adjusted width but the height from before the
                        // 15% trim.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adjustedwidth, originalheight);
                        discardedOverlapView.setLayoutParams(layoutParams);
                        clearHints();
                        cardLayout.setOpenCardHitRect(openCardHitRect);
                    } catch (Exception ex) {
                        RummyLogger.logException(ex);
                    }
                }
            });
        }

    }

}
