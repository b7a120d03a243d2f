package com.pelnetec.game.fragments;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.animations.BaseTranslateAnimation;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.viewmodels.RummySchoolViewModel;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uiutils.MuteClickListener;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RummySchoolFragment2 extends MultiGameViewFragment {
    String RB_TAG = "bassics--->";
    ConstraintLayout videoFlow;
    ConstraintLayout rummyBasicsLayout;
    SimpleTooltip toolTip = null;
    private RummySchoolViewModel viewModel;
    private static int currentUserInteractionStatus;
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private boolean isUserInteractionStarted;
    private final Handler commonHandler;
    private Button lr_next_button, lr_back_button;
    LottieAnimationView glowHighlightLottie;
    Context fragmentContext;
    private boolean muteButtonActive;
    private boolean isScreenActive;
    ImageView lr_mute_button;
    HashMap<String, HashMap<String, String>> onTableMessageMap;
    String currentSelectedLanguage;
    private MuteClickListener listener;
    VideoView rbVideoView;


    public final void playOpenCardAnimation(String str) {
        DisplayUtils.getInstance().log(this.TAG, this.RB_TAG + "doActionOnOpenCardClick()openCard:" + str);
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_pickopendeckcard_click", CTEncoder.getInstance().buildBasicEvent());
        this.openCard.setClickable(false);
        this.openCard.setHighlightDrawables(null, null);
        hidePickCardTip();
        String source = this.openCard.getSource();
        PlayCard playCard = this.openAnimationCard;
        // Reuse the animation card if one is left over, otherwise build a new one sized to wrap
        // its content. The delayed step below clears this field so the next pick builds a fresh
        // card.
        if (playCard == null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            PlayCard playCard2 = new PlayCard(getContext(), this.gameTable, this.table, getThemeType());
            this.openAnimationCard = playCard2;
            playCard2.setShowHighlight(TableUtil.getInstance().shouldShowHighlight(this));
            this.openAnimationCard.setSource(source);
            this.openAnimationCard.setLayoutParams(layoutParams);
            this.openAnimationCard.setStartGameAnimationCard(true);
            this.gameTable.addView(this.openAnimationCard);
            CommonMethods.debugLog("Animating open card");
        } else {
            this.gameTable.addView(playCard);
            this.openAnimationCard.setVisibility(View.VISIBLE);
            this.openAnimationCard.setSource(source);
        }
        // The top open card is taken off before the layout refresh, so the hand and the open deck
        // agree while the card is in flight.
        this.openCard.removeLastOpenCard();
        updateCardLayout();
        // Window coordinates of the hand. The animation target is its right edge minus one card
        // step, and 30 px below its top.
        int[] iArr = new int[2];
        this.cardLayout.getLocationInWindow(iArr);
        // The horizontal step between overlapping cards, for example child width 120 and divisor 4
        // give 120 - 30 = 90.
        int groupWidth = this.cardLayout.getChildWidth() - ((int) (this.cardLayout.getChildWidth() / this.cardLayout.getDistanceDivisor()));
        // The result of this call is discarded, so it has no effect on the animation target.
        this.cardLayout.getGroups().size();
        // Move the picked card from the open deck to the right end of the hand
        BaseTranslateAnimation baseTranslateAnimation = new BaseTranslateAnimation(
                (int) this.openCard.getX(),
                (iArr[0] + this.cardLayout.getMeasuredWidth()) - groupWidth,
                (int) this.openCard.getY(),
                iArr[1] + 30,
                this.table);
        baseTranslateAnimation.setDuration(400);
        baseTranslateAnimation.setFillAfter(true);
        this.openAnimationCard.setAnimation(baseTranslateAnimation);
        baseTranslateAnimation.start();
        CommonMethods.debugLog("Animating open card 1");
        updateTableView(this.table);
        updateOpenCardSource(str);
        // Three nested delays run this part of the lesson in order. At 400 ms the card animation
        // is done, so the temporary card comes off the table. 3000 ms later the status advances
        // and the second group is shown. 3500 ms after that the group button is enabled. Changing
        // any one delay shifts every later step by the same amount.
        this.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RummySchoolFragment2.handleLessonStep(RummySchoolFragment2.this, "firstOpenCard");
                RummySchoolFragment2.this.refreshOpenDeck();
                RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                rummySchoolFragment2.gameTable.removeView(rummySchoolFragment2.openAnimationCard);
                RummySchoolFragment2 rummySchoolFragment22 = RummySchoolFragment2.this;
                // The field is nulled right after the view is removed. A later pick then takes the
                // build branch above instead of re-adding a view whose fill-after animation left
                // it at the old spot.
                rummySchoolFragment22.openAnimationCard = null;
                rummySchoolFragment22.refreshCardGroups();
                RummySchoolFragment2.this.hidePickCardTip();
                RummySchoolFragment2.this.refreshTable();
                // These card positions are highlighted once the picked card has joined the hand.
                ArrayList arrayList = new ArrayList();
                arrayList.add(1);
                arrayList.add(2);
                arrayList.add(3);
                arrayList.add(13);
                RummySchoolFragment2.highlightCards(RummySchoolFragment2.this, arrayList);
                RummySchoolFragment2.playTableStep(RummySchoolFragment2.this, 2);
                RummySchoolFragment2.getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This advances the shared static lesstep counter. It is static, so its
                        // value is kept across instances of this fragment.
                        RummySchoolFragment2.setCurrentUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus() + 1);
                        // 8 is View.GONE.
                        RummySchoolFragment2.updateNavigationButtons(RummySchoolFragment2.this, 8);
                        RummySchoolFragment2.playTableStep(RummySchoolFragment2.this, 3);
                        if (RummySchoolFragment2.this.toolTip != null) {
                            RummySchoolFragment2.this.toolTip.dismiss();
                        }
                        RummySchoolFragment2.this.hidePickCardTip();
                        RummySchoolFragment2.highlightGroup(RummySchoolFragment2.this, "group2");
                        RummySchoolFragment2.this.refreshTable();
                        RummySchoolFragment2.showGroupHint(RummySchoolFragment2.this, "2ndGroup");
                        RummySchoolFragment2.getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Enable grouping only now, after the hint sequence. The hint is
                                // shown only while the button is visible.
                                RummySchoolFragment2.this.groupButton.setClickable(true);
                                RummySchoolFragment2.this.groupButton.setEnabled(true);
                                if (RummySchoolFragment2.this.groupButton.getVisibility() == View.VISIBLE) {
                                    RummySchoolFragment2.this.showHintForScreen("groupButton");
                                }
                            }
                        }, 3500);
                    }
                }, 3000);
            }
        }, 400);
    }


    /**
     * This takes a View visibility constant. When showing, the next button is highlighted after a
     * configured delay, and only if the highlight index is 0 or more. When hiding, the glow is
     * removed and the plain background restored.
     */
    public final void setNavigationButtonsVisibility(final int i) {
        this.lr_next_button.setVisibility(i);
        if (i == View.VISIBLE) {
            if (this.viewModel.getConfig().getHighlightIndex() >= 0) {
                // The config value is in seconds, so 3 becomes 3000 ms. The L suffix keeps the
                // product in long.
                long b = ConfigRummy.getInstance().getRummySchoolConfig().getHighlightDelaySeconds() * 1000L;
                // The layered drawable is built now from the current background, so the delayed
                // update uses the background as it was when the button was shown.
                final Drawable getBackground = createLayeredBackground(this.lr_next_button.getBackground());
                this.commonHandler.postDelayed(() -> {
                    RummySchoolFragment2.this.updateNextButtonHighlight(i, getBackground);
                }, b);
            }
        } else {
            this.glowHighlightLottie.setVisibility(i);
            this.lr_next_button.setBackgroundResource(R.drawable.next_button);
        }
        // The back button follows the next button only after user interaction has begun and when
        // the config allows it.
        if (this.isUserInteractionStarted && this.viewModel.getConfig().isBackButtonEnabled()) {
            this.lr_back_button.setVisibility(i);
        }
    }

    /**
     * Sends the completion status to the lobby and analytics. Any exception is printed and
     * ignored, so the screen never fails here.
     */
    public final void submitLessonCompletion() {
        try {
            disableSubmitButtonBriefly();
            if (this.toolTip != null) {
                this.toolTip.dismiss();
            }
            String D = this.applicationContainer.getPlayer().getSessionId();
            RummySchoolUserDataModel rummySchoolUserDataModel = (RummySchoolUserDataModel) this.applicationContainer.getPlayer().getPlayerStatusLive().get("0");
            LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", false);
            // With no status entry under key "0", the lobby message is skipped but the analytics
            // events are still sent.
            if (rummySchoolUserDataModel != null) {
                String buildRsActivityStatusMessage = lobbyEncoder.buildRsActivityStatusMessage(this.applicationContainer.getPlayer().getUserName(), "0", "NULL", D, rummySchoolUserDataModel.getBonusCode(), rummySchoolUserDataModel.getUserId(), "NULL");
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", buildRsActivityStatusMessage);
            }
            // This lookup result is not used.
            LobbyIOClient lobbyIOClient = (LobbyIOClient) this.applicationContainer.getIoMap().get("Lobby");
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_submit", CTEncoder.getInstance().buildActivityCountEvent("Learn_Rummy", 0, true));
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_LR_stepcompleted", CTEncoder.getInstance().buildStepEvent("Submit"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When already muted, volume is zeroed at once. The click listener is rebound so toggling acts
     * on this player.
     */
    public final void setupMuteButtonForPlayer(MediaPlayer mediaPlayer) {
        if (this.muteButtonActive && mediaPlayer != null) {
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
        this.lr_mute_button.setOnClickListener(view -> RummySchoolFragment2.this.toggleMuteAudio(mediaPlayer, view));
    }

    @Override
    public void onCardsDealt() {
        DisplayUtils.getInstance().log(this.TAG, "");
        super.onCardsDealt();
        this.sortButton.setVisibility(View.GONE);
        setupCardLayout("sort");
        this.openCard.setClickable(false);
        SimpleTooltip simpleTooltip = this.toolTip;
        if (simpleTooltip != null) {
            simpleTooltip.dismiss();
        }
        refreshTable();
        showDeckHints();
        // Wait 500 ms after dealing before the 13-card tooltip appears. The 2000 ms inner delay
        // dismisses it and shows the navigation buttons.
        this.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // This throws if the language map or key is absent. The catch then skips the
                    // tooltip and the button reveal.
                    String str = RummySchoolFragment2.this.onTableMessageMap.get(RummySchoolFragment2.this.currentSelectedLanguage).get("These_are_your_13_cards");
                    RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                    rummySchoolFragment2.toolTip = TourToolTips.getInstance().createTooltip(
                            rummySchoolFragment2.getContext(),
                            AppConstants.VIEW_TYPE_LOBBY_TOOLTIP,
                            rummySchoolFragment2.cardLayout.getChildAt(12),
                            str,
                            true,
                            false,
                            rummySchoolFragment2.table.getTableType());
                    RummySchoolFragment2.this.toolTip.setAutoDismiss(true);
                    RummySchoolFragment2.this.toolTip.setTooltipType("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
                    RummySchoolFragment2.this.toolTip.show();
                    RummySchoolFragment2.getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (RummySchoolFragment2.this.toolTip != null) {
                                RummySchoolFragment2.this.toolTip.dismiss();
                            }
                            // 0 is View.VISIBLE.
                            RummySchoolFragment2.updateNavigationButtons(RummySchoolFragment2.this, 0);
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    public final void scheduleNextLessonStep() {
        showTableActionWithAudio2(9);
        highlightGroupOfCardsWithDelay(new ArrayList());
        // This counter moves before the delayed opponent turn, so the navigation handlers see the
        // new step at once.
        currentUserInteractionStatus++;
        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                rummySchoolFragment2.showPlayerTurn(rummySchoolFragment2.table, RummySchoolFragment2.getOpponentPlayer(rummySchoolFragment2).getPlayerName());
                RummySchoolFragment2.proceedToNextStep(RummySchoolFragment2.this);
            }
        }, 3000);
    }


    public final void playLessonSound(int resourceId) {
        // Sound plays muted when the user muted it or the screen is not active.
        this.listener = SoundUtils.getInstance().playSoundWithMute(this.fragmentContext, resourceId, 0, this.muteButtonActive || !this.isScreenActive);
        this.lr_mute_button.setOnClickListener(view -> RummySchoolFragment2.this.onMuteClicked(view));
    }


    /**
     * Every child is cast to ThreeLayerImageView. A child of any other type stops the loop through
     * the caught exception, leaving later cards unchanged.
     */
    public void clearCardLayoutFaces() {
        try {
            for (int i = 0; i < cardLayout.getChildCount(); i++) {
                ((ThreeLayerImageView) cardLayout.getChildAt(i)).setForegroundCompat(null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupNavigationButtons() {
        try {
            lr_next_button.setText(viewModel.getTextSource().getNextButtonText());
            lr_back_button.setText(viewModel.getTextSource().getBackButtonText());

            this.lr_next_button.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View view) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_navigateclick", CTEncoder.getInstance().buildNavigateEvent("next", RummySchoolFragment2.getRummyBasicsCurrentScreen(RummySchoolFragment2.this)));
                    RummySchoolFragment2.updateNavigationButtons(RummySchoolFragment2.this, 8);
                    // Next has three paths. In the interactive phase it moves one step. Otherwise
                    // it plays the next video while any remain. After the last video it starts
                    // interaction or finishes the lesson.
                    if (RummySchoolFragment2.isUserInteractionStarted(RummySchoolFragment2.this)) {
                        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_nextclickstatus", CTEncoder.getInstance().buildClickResultEvent("success", RummySchoolFragment2.getRummyBasicsCurrentScreen(RummySchoolFragment2.this)));
                        RummySchoolFragment2.setCurrentUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus() + 1);
                        RummySchoolFragment2.handleUserInteractionStatus(RummySchoolFragment2.this, RummySchoolFragment2.getCurrentUserInteractionStatus());
                    } else if (RummySchoolFragment2.getLastPlayedVideoIndex(RummySchoolFragment2.this) < RummySchoolFragment2.getViewModel(RummySchoolFragment2.this).getVideoData().getVideos().size() - 1) {
                        RummySchoolFragment2.setVideoPosition(RummySchoolFragment2.this, 0);
                        RummySchoolFragment2.this.playNextVideo();

                    } else {
                        DisplayUtils.getInstance().log(RummySchoolFragment2.this.TAG, RummySchoolFragment2.this.RB_TAG + "isUserInteraction:" + RummySchoolFragment2.getViewModel(RummySchoolFragment2.this).getConfig().isUserInteraction());
                        RummySchoolFragment2.setVideoMode(RummySchoolFragment2.this, false);
                        if (RummySchoolFragment2.getViewModel(RummySchoolFragment2.this).getConfig().isUserInteraction()) {
                            RummySchoolFragment2.startUserInteraction(RummySchoolFragment2.this);
                        } else {
                            RummySchoolFragment2.this.showCongratsScreen(null, null);
                            RummySchoolFragment2.completeRummyBasics(RummySchoolFragment2.this);
                        }

                    }
                }

            });
            this.lr_back_button.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View view) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_navigateclick", CTEncoder.getInstance().buildNavigateEvent("back", RummySchoolFragment2.getRummyBasicsCurrentScreen(RummySchoolFragment2.this)));
                    // Back is handled only at steps 13, 7 and 0. 13 goes back to 1 and 7 goes back
                    // to 0. Other steps do nothing.
                    if (RummySchoolFragment2.isUserInteractionStarted(RummySchoolFragment2.this)) {
                        if (RummySchoolFragment2.getCurrentUserInteractionStatus() == 13) {
                            RummySchoolFragment2.setCurrentUserInteractionStatus(1);
                            RummySchoolFragment2.handleUserInteractionStatus(RummySchoolFragment2.this, RummySchoolFragment2.getCurrentUserInteractionStatus());                        } else if (RummySchoolFragment2.getCurrentUserInteractionStatus() == 7) {
                            RummySchoolFragment2.setCurrentUserInteractionStatus(0);
                            RummySchoolFragment2.handleUserInteractionStatus(RummySchoolFragment2.this, RummySchoolFragment2.getCurrentUserInteractionStatus());                        } else if (RummySchoolFragment2.getCurrentUserInteractionStatus() == 0) {
                            RummySchoolFragment2.this.resetTable();
                            RummySchoolFragment2 fragment = RummySchoolFragment2.this;
                            fragment.resetPlayerViews(fragment.table, 0);
                            RummySchoolFragment2.playTableStep(RummySchoolFragment2.this, -1);
                            if (RummySchoolFragment2.getViewModel(RummySchoolFragment2.this).getConfig().isVideoFlowEnabled()) {
                                RummySchoolFragment2.this.videoFlow.setVisibility(View.VISIBLE);
                                RummySchoolFragment2.setUserInteractionStarted(RummySchoolFragment2.this, false);
                                // The index is decremented so that playNextVideo replays the last
                                // video seen before interaction began.
                                RummySchoolFragment2.setLastPlayedVideoIndex(RummySchoolFragment2.this, RummySchoolFragment2.getLastPlayedVideoIndex(RummySchoolFragment2.this) - 1);
                                RummySchoolFragment2.setVideoMode(RummySchoolFragment2.this, true);
                                RummySchoolFragment2.setVideoPosition(RummySchoolFragment2.this, 0);
                                RummySchoolFragment2.this.rummyBasicsLayout.setVisibility(View.GONE);

                                RummySchoolFragment2.this.playNextVideo();

                            } else {
                                // -1 means no video has played yet.
                                RummySchoolFragment2.setLastPlayedVideoIndex(RummySchoolFragment2.this, -1);
                                RummySchoolFragment2.setUserInteractionStarted(RummySchoolFragment2.this, false);
                                RummySchoolFragment2.getLrBackButton(RummySchoolFragment2.this).setVisibility(View.GONE);
                                RummySchoolFragment2.updateNavigationButtons(RummySchoolFragment2.this, 8);
                                RummySchoolFragment2.resetRummyBasics(RummySchoolFragment2.this);
                            }
                        }
                    } else if (RummySchoolFragment2.getLastPlayedVideoIndex(RummySchoolFragment2.this) > 0) {
                        RummySchoolFragment2.setVideoPosition(RummySchoolFragment2.this, 0);
                        RummySchoolFragment2.playPreviousVideo(RummySchoolFragment2.this, false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ThemeType getThemeType() {
        return PlayerRepository.INSTANCE.getThemeSettings().isCarnivalEnabled() ? ThemeType.CARNIVAL : ThemeType.DEFAULT;
    }

    @Override
    public void onTableUpdated(Table table, int i, boolean z) {
    }

    public final void scheduleUserInteractionCheck() {
        this.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RummySchoolFragment2 fragment = RummySchoolFragment2.this;
                // The opponent discards first. Then, after 500 ms, the step advances and the
                // closed deck is highlighted at +2 s and hinted at +5 s, counted from that point.
                fragment.animateOpponentDiscard(fragment.table, RummySchoolFragment2.getOpponentPlayer(fragment).getPlayerName(), RummySchoolFragment2.this.getDiscardLocation(), "d1", 0, true);
                RummySchoolFragment2.getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DisplayUtils.getInstance().log(RummySchoolFragment2.this.TAG, RummySchoolFragment2.this.RB_TAG + "2316 checkforUserInteractionStatus()--->" + RummySchoolFragment2.getCurrentUserInteractionStatus());
                        RummySchoolFragment2.setCurrentUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus() + 1);
                        RummySchoolFragment2.updateNavigationButtons(RummySchoolFragment2.this, 8);
                        RummySchoolFragment2.playTableStep(RummySchoolFragment2.this, 10);
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(10);
                        arrayList.add(11);
                        arrayList.add(12);
                        RummySchoolFragment2.markCards(RummySchoolFragment2.this, arrayList);
                        RummySchoolFragment2.getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                                rummySchoolFragment2.deckCard.setHighlightDrawables(ResourcesCompat.getDrawable(rummySchoolFragment2.getResources(), R.drawable.green_transparent_border_highlight, null), (Drawable) null);
                            }
                        }, 2000);
                        RummySchoolFragment2.getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RummySchoolFragment2.this.showPickOpenCardTipText2("closedDeck");
                            }
                        }, 5000);
                    }
                }, 500);
            }
        }, 1000);
    }

    public final void updateOpenCardSource(String str) {
        // Only the "s10" card replaces the open card source. Every other value leaves it as is.
        if (str.equalsIgnoreCase("s10")) {
            openCard.setSource(str);
        }
    }

    /**
     * Returns the first file whose exact name matches, or null. The comparison is case-sensitive.
     */
    public final File findFileByName(ArrayList<File> arrayList, String fileName) {
        for (File file : arrayList) {
            if (file.getName().equals(fileName)) {
                return file;
            }
        }
        return null;
    }



    public final void labelPlayerNames() {
        try {
            ApplicationContainer applicationContainer2 = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            GamePlayer currentPlayer = TableUtil.getInstance().findPlayer(applicationContainer2.getPlayer().getUserName(), this.table);
            for (GamePlayer gamePlayer : this.table.getPlayers()) {

                // Other players are labelled "Opponent" unless both sides take part in the game.
                // The own label is set again on every loop pass for a non-own player.
                if (currentPlayer == null || !gamePlayer.getPlayerName().equalsIgnoreCase(currentPlayer.getPlayerName())) {
                    View playerView = this.playerViewGroup.getPlayerView(gamePlayer.getPlayerName());
                    if (playerView != null) {
                        TextView textView = (TextView) playerView.findViewById(R.id.name);
                        if (currentPlayer == null || !currentPlayer.isAmIPartOfGame() || !gamePlayer.isAmIPartOfGame()) {
                            textView.setText("Opponent");
                        }
                    }
                    View ownView = this.playerViewGroup.getPlayerView(applicationContainer2.getPlayer().getUserName());
                    if (ownView != null) {
                        ((TextView) ownView.findViewById(R.id.name)).setText("You");
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the centre in parent coordinates. It gives {0, 0} when the button is missing or
     * reading it fails.
     */
    public final int[] getDiscardButtonCenter() {
        if (this.discardButton != null) {
            try {
                return new int[]{((int) this.discardButton.getX()) + (this.discardButton.getMeasuredWidth() / 2), ((int) this.discardButton.getY()) + (this.discardButton.getMeasuredHeight() / 2)};
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new int[2];
    }


    public final void setupVideoListeners() {
        try {
            this.rbVideoView.setOnPreparedListener(mediaPlayer -> showVideoPlayer(mediaPlayer));
            this.rbVideoView.setOnCompletionListener(mediaPlayer -> onVideoCompleted(mediaPlayer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The glow border is drawn over the button. If loading fails, the array may hold nulls.
     */
    public Drawable createLayeredBackground(Drawable mainButtonDrawable) {
        Drawable[] drawableArr = new Drawable[2];
        try {
            Drawable glowBorder = ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_bg, null);
            drawableArr[0] = mainButtonDrawable;
            drawableArr[1] = glowBorder;
            return new LayerDrawable(drawableArr);
        } catch (Exception e) {
            e.printStackTrace();
            return new LayerDrawable(drawableArr);
        }
    }


}
