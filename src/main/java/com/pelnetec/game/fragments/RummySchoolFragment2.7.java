package com.pelnetec.game.fragments;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.game.components.RSCardLayout;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.fragments.viewmodels.RummySchoolViewModel;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RummySchoolFragment2 extends MultiGameViewFragment {

    /**
     * This field is static, so every instance of this fragment shares one interaction step.
     * startUserInteraction2 sets it back to 0.
     */
    private static int currentUserInteractionStatus;

    String RB_TAG = "bassics--->";

    private final Handler commonHandler;
    private View learn_rummy_audio_view;
    private TextView popup_text_title_tv, popup_text_subtitle_TV;
    private String rummyBasicsCurrentScreen;
    private int lastPlayedVideoIndex;
    private Button lr_back_button;

    private RummySchoolViewModel viewModel;

    HashMap<String, HashMap<String, String>> onTableMessageMap;
    HashMap<String, HashMap<String, Integer>> onTableAudioMap;
    String currentSelectedLanguage;
    int cardHighlightDelay;

    ImageView lr_mute_button;
    VideoView rbVideoView;
    ConstraintLayout videoViewParent;

    public void showPickOpenCardTipText2(String pickCardType) {
        try {
            // Both piles are locked before any check, so every tip type other than closedDeck
            // leaves them locked. That includes the empty string and the group and show types.
            deckCard.setClickable(false);
            openCard.setClickable(false);
            DisplayUtils.getInstance().logDebug(TAG, "RS showPickOpenCardTipText():" + pickCardType);
            // If the tip view is null, the piles stay locked even for closedDeck.
            if (pickCardTipTextView != null) {
                pickCardTipTextView.setVisibility(View.GONE);
                if("".equalsIgnoreCase(pickCardType)
                        || "group2".equalsIgnoreCase(pickCardType)
                        || "group2button".equalsIgnoreCase(pickCardType)
                        || "group3".equalsIgnoreCase(pickCardType)
                        || "group3button".equalsIgnoreCase(pickCardType))
                {
                    //Do nothing
                }else
                if ("closedDeck".equalsIgnoreCase(pickCardType)) {
                    showHintForScreen("closedDeck");
                    // Only the closed deck is unlocked here. The open card stays unclickable.
                    deckCard.setClickable(true);
                } else if("1stDiscard".equalsIgnoreCase(pickCardType)
                        || "group4".equalsIgnoreCase(pickCardType)
                        || "group4button".equalsIgnoreCase(pickCardType)){
                    //Do nothing
                }else if("show".equalsIgnoreCase(pickCardType)){
                    //Do nothing
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    private boolean isUserInteractionStarted;

    @Override
    public void showLeaveTableAlert() {
        try {
            GameAlertDialogFragment alertDialog =
                            new GameAlertDialogFragment(getContext(), table
                    , 107, StringManager.getInstance().getGameData().get(GameStrings.RUMMY_BASICS_LEAVE_TABLE_ALERT));
            // The video pauses before the dialog is built up and shown. The dialog only appears
            // when the leave button is clickable, so if it is not, the video stays paused and
            // nothing resumes it.
            pauseRbVideo();

            alertDialog.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leaveoption_click", CTEncoder.getInstance().buildBasicInfoEvent());
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent("Learn_Rummy","Leave",getRummyBasicsCurrentScreen(RummySchoolFragment2.this) ));
                }

                @Override
                public void onCancel() {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent("Learn_Rummy","Resume", getRummyBasicsCurrentScreen(RummySchoolFragment2.this) ));
                    // Only the cancel path resumes the tutorial. Confirm sends its two events and
                    // does nothing else here.
                    resumeAfterLeaveAlert(RummySchoolFragment2.this);
                }
            });

            if (leaveTableBtn.isClickable()) {
                alertDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    /**
     * Returns the file next to (isNext true) or before (isNext false) the last played video. As a
     * side effect it moves lastPlayedVideoIndex by one.
     */
    public final File getAdjacentVideoFile(Boolean isNext) {
        ArrayList<File> fileList = getLearnRummyVideoFiles();
        DisplayUtils.getInstance().logDebug("File", "lastPlayedVideoIndex before: " + lastPlayedVideoIndex);
        if (isNext) {
            lastPlayedVideoIndex = lastPlayedVideoIndex + 1;   // Go to next file
        } else {
            lastPlayedVideoIndex = lastPlayedVideoIndex - 1;   // Go to previous file
        }
        // The index moves before the lookup, so the file returned is the neighbour of the one last
        // played. The step is kept even if no matching file is found. Moving past either end of
        // the text source list makes get throw, because nothing here clamps the index.
        String fileName = viewModel.getLanguageModel().getTextSource().get(lastPlayedVideoIndex);
        File file = findFileByName(fileList, fileName);
        DisplayUtils.getInstance().logDebug("File", "FileName: " + file);
        DisplayUtils.getInstance().logDebug("File", "lastPlayedVideoIndex after: " + lastPlayedVideoIndex);


        return file;
    }

    /**
     * Plays the audio of a tutorial step and shows its popup title and message.
     *
     * @param actionToShow index of the tutorial step
     */
    public final void showTableActionWithAudio2(int actionToShow) {

        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "showTableActionWithAudio():" + actionToShow);
        switch (actionToShow) {
            // Each step plays its own clip from the current language and sets the popup title and
            // subtitle. It also records a screen name that is later used for analytics events. The
            // language has to be present in both maps, or the lookup throws a
            // NullPointerException.
            case 0:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1A"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText((onTableMessageMap.get(currentSelectedLanguage)).get("How_It_Starts"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("cards_will_be_dealt_to_each_player_on_the_table"));
                rummyBasicsCurrentScreen="CFS";
                break;

            case 1:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1B"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("Pick_a_open_deck_card"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("TO_FORM_PURE_SEQUENCE"));
                rummyBasicsCurrentScreen="Pick a open deck card";
                break;

            case 2:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1C"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_SUCCESSFULLY_PICK_AN_OEN_DECK"));
                rummyBasicsCurrentScreen="Open card pick success";
                break;

            case 3:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1D"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("FORM_A_PURE_SEQUENCE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("PURE_SEQUENCE_IS_AVAILABLE_GROUP_THE_CARD"));
                rummyBasicsCurrentScreen="Pure sequence available";
                break;

            case 4:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1E"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_2"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_JUST_MADE_PURE_SEQUENCE"));
                rummyBasicsCurrentScreen="Pure sequence done";
                break;

            case 5:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1F"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("SECOND_SEQUENCE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_ALSO_HAVE_AN_IMPURE_SEQUENCE"));
                rummyBasicsCurrentScreen="Sequence done";
                break;

            case 6:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1G"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("FORM_A_SET"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("SET_IS_AVAILABLE_GROUP_THE_CARDS"));
                rummyBasicsCurrentScreen="Set Info";
                break;

            case 7:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1H"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_3"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_JUST_MADE_A_VALID_SET"));
                rummyBasicsCurrentScreen="Valid SET done";
                break;

            case 8:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1J"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("DISCARD_A_CARD"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("BEFORE_YOUR_TURN_END_YOU_NEED_TO_DISCARD_AN_CARD"));
                rummyBasicsCurrentScreen="Discard unwanted card";
                break;

            case 9:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1K"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("OPPONENT_TURN"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("ITS_YOUR_OPPONENT_TURN"));
                rummyBasicsCurrentScreen="Opponent turn";
                break;

            case 10:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1L"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PICK_A_CLOSED_DECK_CARD"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("AS_AN_OPEN_DECK_CARD_IS_NOT_USEFUL"));
                rummyBasicsCurrentScreen="Closed deck action";
                break;

            case 11:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1M"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_4"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_GOT_A_USEFUL_CARD_TOFORM_A_SEQUENCE"));
                rummyBasicsCurrentScreen="Useful card from closed deck";
                break;

            case 12:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1N"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("FORM_A_FINAL_SEQUENCE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("SEQUENCE_IS_AVAILABLE_GROUP_THE_CARDS"));
                rummyBasicsCurrentScreen="Make final group";
                break;

            case 13:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1O"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_5"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_FORMED_ALL_VALID_SEQUENCE_AND_SET"));
                rummyBasicsCurrentScreen="Valid sequences and sets";
                break;

            case 14:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1P"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PLACE_A_SHOW"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("SELECT_THE_LEFTOVER_CARD_TO_DECLARE_SHOW"));
                rummyBasicsCurrentScreen="Tap on left over card";
                break;

            case 15:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1Q"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PLACE_A_SHOW"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("NEXT_TAP_ON_SHOW_BUTTON"));
                rummyBasicsCurrentScreen="Tap on show";
                break;

            case 16:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1R"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PLACE_A_SHOW"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("FINAL_STEP_SUBMIT_YOUR_CARDS_TO_COMPLETE_THE_GAME"));
                rummyBasicsCurrentScreen="Tap in submit";
                break;

            // Any step outside 0 to 16 hides the popup. The scale animation below still runs on
            // the hidden view.
            default:
                learn_rummy_audio_view.setVisibility(View.GONE);
                break;
        }
        // The popup grows from 75% to full size on both axes over 600 ms, each time a step is
        // shown.
        ObjectAnimator scaleDownX = new ObjectAnimator();
        scaleDownX.setTarget(learn_rummy_audio_view);
        scaleDownX.setFloatValues( 0.75f, 1f);
        scaleDownX.setPropertyName("scaleX");

        ObjectAnimator scaleDownY = new ObjectAnimator();
        scaleDownY.setTarget(learn_rummy_audio_view);
        scaleDownY.setFloatValues(0.75f, 1f);
        scaleDownY.setPropertyName("scaleY");
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleDown.setDuration(600);
        scaleDown.start();
    }

    public int[] getShowButtonLocation(){
        if (showButton != null) {
            try {
                // The x sits four fifths of the way across the button, measured from its left
                // edge. For a button at x = 100 with a measured width of 50, finalX is 100 + 50 -
                // 10 = 140. Because of integer division, a width below 5 adds the full width.
                int finalX = (int) showButton.getX()+ showButton.getMeasuredWidth()-showButton.getMeasuredWidth()/5;
                int finalY = (int) showButton.getY();

                return new int[]{finalX, finalY};
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // With no show button, or if reading its position fails, the method returns {0, 0}.
        return new int[2];
    }

    /**
     * Main and starting method for tutorial
     */
    public final void startBasicCardsInfo2() {

        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "startBasicCardsInfo()");

        setupRummyBasicsViews();

        showStartScreen();
    }


    public void hidePickCardTip(){
        if (pickCardTipTextView != null) {
            pickCardTipTextView.setVisibility(View.GONE);
        }
        if (pickCardLottieView != null) {
            // The animation view is stopped before it is hidden.
            pickCardLottieView.m();
            pickCardLottieView.setVisibility(View.GONE);
        }
    }

    public void showPlayerStatuses(){
        for (GamePlayer player : table.getPlayers()) {
            int[] targetLocation = playerViewGroup.getPlayerPosition(player.getPlayerName());
            // A coordinate of zero or less on either axis is taken to mean the seat view has no
            // position yet. Such a seat is retried once, 500 ms later, and not animated right
            // away.
            if (targetLocation[0]>0 && targetLocation[1]>0) {
                animateCutForSeat(table, player.getPlayerName(), player.getCfs().getSeatIndex(), player.getCfs().isDealt());
            }else {
                AppUtils.getInstance().logInfo("Positions : ", " targetLocation[0] : " + targetLocation[0] + ", targetLocation[1]"+targetLocation[1]);
                // Player position not laid out yet, retry shortly
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            animateCutForSeatFor( RummySchoolFragment2.this,table, player.getPlayerName(), player.getCfs().getSeatIndex()
                                    , player.getCfs().isDealt());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },500);

            }
        }
    }

    @Override
    public void createCardLayout() {
        cardLayout = new RSCardLayout(getActivity(), tableFooterHeight, gameTable,getThemeType());
    }

    @Override
    public void onGameResume() {
        super.onGameResume();
        // The idle hint comes back on resume only while the interaction step is below 14. From
        // step 14 onward no hint is shown.
        if (currentUserInteractionStatus < 14) {
            showIdleHint();
        }
    }

    public final void hideSignal() {
        if (signalIv != null) {
            signalIv.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the interactive part of the tutorial on the demo table.
     */
    public void startUserInteraction2() {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "startUserInteraction()");
        isUserInteractionStarted = true;
        currentUserInteractionStatus = 0;

        // The table's cards are cleared before the demo table is set up. The demo deal therefore
        // starts from an empty hand, not on top of leftover cards.
        table.getCards().clear();

        table_footer.setVisibility(View.VISIBLE);
        getTableFooterView().setVisibility(View.VISIBLE);

        setupDemoTable();
        labelPlayerNames();

        // The layout is handed to the table only after setupDemoTable and labelPlayerNames have
        // run.
        table.setLayout(getTableLayout());

        noOp();

        if(gameTableTimertv!=null) {
            DisplayUtils.getInstance().logDebug(TAG, "RS gameTableTimertv set text empty.");
            gameTableTimertv.setVisibility(View.INVISIBLE);
            gameTableTimertv.setText("");
        }


    }

    /**
     * * Display card group one by one with a delay
     *
     * @param group1 List of Ids
     */
    public final void highlightGroupOfCardsWithDelay(final ArrayList<Integer> group1) {

        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "highlightGroupOfCards()");

        // Each card in the group gets its highlight 300 ms after the one before. For a group of
        // three matching children, the highlights land at 300, 600 and 900 ms. The running total
        // restarts at 300 on every call, so a second call made before the first finishes schedules
        // its highlights over the same times.
        cardHighlightDelay=300;
        for (int i = 0; i < cardLayout.getChildCount(); i++) {
            ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
            // Group entries are compared with child positions in cardLayout, not with any card
            // identity. The list has to be built against the current child order, or the wrong
            // cards light up.
            if (containsInt(group1, i)) {
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mImageView.setForegroundCompat(ResourcesCompat.getDrawable(RummySchoolFragment2.this.getResources(),
                                R.drawable.green_transparent_border_highlight, null), null);
                    mImageView.setEnabled(false);
                    mImageView.setClickable(false);
                    }
                }, cardHighlightDelay);
                cardHighlightDelay +=300;
            } else {
                // Cards outside the group change at once, with no delay, so they dim before any
                // group card is highlighted. Every card, in or out of the group, ends up disabled
                // and not clickable.
                mImageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                mImageView.setEnabled(false);
                mImageView.setClickable(false);
            }
        }

    }

    public final void setVideoViewVisible(Boolean isVideoVisible) {
        int visibility = isVideoVisible?View.VISIBLE:View.GONE;
        videoViewParent.setVisibility(visibility);
        rbVideoView.setVisibility(visibility);
        lr_mute_button.setVisibility(visibility);
        // The navigation and back buttons are hidden together with the video. Showing the video
        // again leaves them as they were.
        if(!isVideoVisible){
            setNavigationButtonsVisibility(visibility);
            lr_back_button.setVisibility(visibility);
        }
    }

    @Override
    public void addShowButton(int[] location) {
        // The button is created only once. Later calls with a new location do not move the button
        // that already exists.
        if (showButton == null) {
            Button showButton = new Button(getContext());
            this.showButton = showButton;
            showButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View v) {
                    // The tap is reported as a show click with the label "Click".
                    RummySchoolFragment2.this.onShowCardClick("Click");
                }
            });

            int buttonWidth = (int) getContext().getResources().getDimension(R.dimen.sortBtnWidth);
            int buttonHeight = (int) getContext().getResources().getDimension(sortButtonDimens[1]);
            showButton.setText("Show");
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX. The dimension is already in pixels, so it is
            // applied without being scaled a second time.
            showButton.setTextSize(0, getResources().getDimension(R.dimen.sortButtonTextSize));
            showButton.setId(R.id.showButtonId);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
            (showButton).setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.paddingForSortText));
            showButton.setX(location[0]);
            showButton.setY(location[1]);
            showButton.setTextColor(Color.WHITE);
            showButton.setLayoutParams(layoutParams);
            showButton.setBackgroundResource(showButtonBackground);
            gameTable.addView(showButton);
        }
    }

    /**
     * Clears the highlight of the given cards and dims all other cards.
     *
     * @param group2 List of Ids
     */
    public final void highlightGroupOfCards2(final ArrayList<Integer> group2) {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "highlightGroupOfCards()");

        for (int i = 0; i < cardLayout.getChildCount(); i++) {
            ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
            // Group cards have their foreground removed, not highlighted. All cards, in the group
            // or not, are left disabled and unclickable.
            if (containsInt(group2, i)) {
                mImageView.setForegroundCompat(null, null);
                mImageView.setEnabled(false);
                mImageView.setClickable(false);
            } else {
                mImageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                mImageView.setEnabled(false);
                mImageView.setClickable(false);
            }
        }

    }

}
