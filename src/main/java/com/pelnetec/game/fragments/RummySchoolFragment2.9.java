package com.pelnetec.game.fragments;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rensalia.models.rummySchool.RummySchoolLanguageModel;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.adapter.LearnRummyLanguageAdapter;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.viewmodels.RummySchoolViewModel;
import com.pelnetec.game.uiutils.MuteClickListener;
import com.pelnetec.game.utils.DownloadCompleteListener;
import com.pelnetec.game.utils.DownloadTrackerClass;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.game.utils.VideoDownloadUtils;
import com.pelnetec.learn.handler.LearnRummyDataHandler;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.NetworkConnectionState;
import com.pelnetec.tracking.NetworkState;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

public class RummySchoolFragment2 extends MultiGameViewFragment {

    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();


    ProgressDialog videoNotFoundPD;

    Context fragmentContext;
    private View fragview;

    private View learn_rummy_audio_view;

    LearnRummyDataHandler dataHandler;


    private RecyclerView languageSelectionRV;
    private LearnRummyLanguageAdapter languageAdapter;

    private RummySchoolViewModel viewModel;


    private boolean showButtonShownAtEndOfRS;

    DownloadCompleteListener downloadListener;

    private Button lr_back_button;
    private Button lr_next_button;

    Button rummyBasicsBtn;
    TextView rummyBasicsTitle;
    TextView rummyBasicsSubTitle;
    LottieAnimationView rummyBasicsLottie;

    SimpleTooltip toolTip = null;

    private boolean isUserInteractionStarted;

    private final Handler commonHandler;


    private int lastPlayedVideoIndex;

    private int videoPosition;

    private boolean isNetworkAvailable;
    private static int currentUserInteractionStatus;

    GameAlertDialogFragment networkJoinBackDialog;


    HashMap<String, HashMap<String, String>> onTableMessageMap;
    HashMap<String, HashMap<String, Integer>> onTableAudioMap;


    ConstraintLayout lrCongratsScreen;
    private TextView popup_text_title_tv,popup_text_subtitle_TV;
    ImageView lr_mute_button;
    LottieAnimationView glowHighlightLottie;
    private boolean muteButtonActive, isScreenActive;
    private MuteClickListener listener;
    private boolean isShowConfirmed=false;
    String currentSelectedLanguage;



    public final void setupLanguageSelection () {
        ArrayList<RummySchoolLanguageModel> modelList = viewModel.getRummySchoolLanguageModelsList();
        ArrayList<Pair<String, String>> languageList = new ArrayList<>();
        // Stays -1 when no model matches the current language, so the adapter starts with nothing
        // preselected.
        int position = -1;
        if (!modelList.isEmpty()) {
            for (int i = 0; i < modelList.size(); i++) {
                RummySchoolLanguageModel model = modelList.get(i);
                // The scan does not stop at a match, so if two models share a code the last one
                // wins the preselection.
                if (RummySchoolLanguageModel.Companion.getCurrentLanguage().equalsIgnoreCase(model.getLanguageCode())) {
                    position = i;
                }
                languageList.add(new Pair<>(model.getLanguageLabel(), model.getLanguageCode()));
            }
        }
        if(RummySchoolLanguageModel.Companion.getCurrentLanguage().isEmpty()) {
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rb_getstartedview", CTEncoder.getInstance().buildLanguagePreselectEvent(false, "No"));
        }else {
            // Reached only when a current language is set; position is then the index of the model
            // whose code matched it, ignoring case. If that language is in no model (or the list
            // is empty), position stays -1 and get(-1) throws before the adapter is built.
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rb_getstartedview", CTEncoder.getInstance().buildLanguagePreselectEvent(true, modelList.get(position).getLanguageLabel()));
        }
        languageAdapter = new LearnRummyLanguageAdapter(requireContext(), languageList, position);
        languageSelectionRV.setAdapter(languageAdapter);
        languageSelectionRV.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        languageSelectionRV.setVisibility(View.VISIBLE);
        // Bound to the view lifecycle owner, so selections stop arriving once the view is
        // destroyed; each one rebuilds the maps and texts through onLanguageSelected.
        languageAdapter.getUpdateLiveData().observe(getViewLifecycleOwner(), (it)-> {
            onLanguageSelected(modelList, it);
        });
    }

    /**
     * The language argument is not used; the same English texts come back every call. The values
     * map to keys, some of which repeat "Well done" under numbered keys so each step keeps its own
     * entry.
     */
    public final HashMap<String, String> getEnglishMessageMap(String language) {
        HashMap<String, String> englishMessageMap = new HashMap<>();
        englishMessageMap.put("How_It_Starts", "How It Starts");
        englishMessageMap.put("cards_will_be_dealt_to_each_player_on_the_table", "13 cards will be dealt to each player on the table.");
        englishMessageMap.put("Pick_a_open_deck_card", "Pick a open deck card");
        englishMessageMap.put("TO_FORM_PURE_SEQUENCE", "To form pure sequence, Pick the 10 of spades from open deck.");
        englishMessageMap.put("WELL_DONE", "Well done");
        englishMessageMap.put("YOU_HAVE_SUCCESSFULLY_PICK_AN_OEN_DECK", "You have successfully picked an open deck card");
        englishMessageMap.put("FORM_A_PURE_SEQUENCE", "Form a Pure Sequence");
        englishMessageMap.put("PURE_SEQUENCE_IS_AVAILABLE_GROUP_THE_CARD", "Pure Sequence is available. Group the cards.");
        englishMessageMap.put("WELL_DONE_2", "Well done");
        englishMessageMap.put("YOU_HAVE_JUST_MADE_PURE_SEQUENCE", "You have just made a Pure Sequence.");
        englishMessageMap.put("SECOND_SEQUENCE", "Second Sequence");
        englishMessageMap.put("YOU_ALSO_HAVE_AN_IMPURE_SEQUENCE", "You also have an impure sequence in your cards.");
        englishMessageMap.put("FORM_A_SET", "Form a set");
        englishMessageMap.put("SET_IS_AVAILABLE_GROUP_THE_CARDS", "Set is available. Group the cards.");
        englishMessageMap.put("WELL_DONE_3", "Well done");
        englishMessageMap.put("YOU_HAVE_JUST_MADE_A_VALID_SET", "You have just made a valid Set.");
        englishMessageMap.put("DISCARD_A_CARD", "Discard a card");
        englishMessageMap.put("BEFORE_YOUR_TURN_END_YOU_NEED_TO_DISCARD_AN_CARD", "Before your turn ends, you need to discard an unwanted card.");
        englishMessageMap.put("OPPONENT_TURN", "Opponent’s turn");
        englishMessageMap.put("ITS_YOUR_OPPONENT_TURN", "It is your opponent’s turn now.");
        englishMessageMap.put("PICK_A_CLOSED_DECK_CARD", "Pick a closed deck card");
        englishMessageMap.put("AS_AN_OPEN_DECK_CARD_IS_NOT_USEFUL", "As open deck card is not useful, Pick a card from the closed deck.");
        englishMessageMap.put("WELL_DONE_4", "Well done");
        englishMessageMap.put("YOU_HAVE_GOT_A_USEFUL_CARD_TOFORM_A_SEQUENCE", "You have got a useful card to form a sequence.");
        englishMessageMap.put("FORM_A_FINAL_SEQUENCE", "Form Final Sequence");
        englishMessageMap.put("SEQUENCE_IS_AVAILABLE_GROUP_THE_CARDS", "Sequence is available. Group the cards.");
        englishMessageMap.put("WELL_DONE_5", "Well done");
        englishMessageMap.put("YOU_HAVE_FORMED_ALL_VALID_SEQUENCE_AND_SET", "You have formed all valid sequences and sets.");
        englishMessageMap.put("PLACE_A_SHOW", "Place a show");
        englishMessageMap.put("SELECT_THE_LEFTOVER_CARD_TO_DECLARE_SHOW","Select the leftover card to declare show." );
        englishMessageMap.put("NEXT_TAP_ON_SHOW_BUTTON", "Next, Tap on the show button." );
        englishMessageMap.put("FINAL_STEP_SUBMIT_YOUR_CARDS_TO_COMPLETE_THE_GAME", "Final step, Submit your cards to complete the game.");
        englishMessageMap.put("this_is_you", "This is You");
        englishMessageMap.put("This_is_your_Opponent", "This is your Opponent");
        englishMessageMap.put("These_are_your_13_cards", "These are your 13 cards");
        englishMessageMap.put("You_got_the_higher_card", "You got the higher card, you will start first");

        DisplayUtils.getInstance().printLog(TAG, "LR phase 2 map size:" + englishMessageMap.size());
        return englishMessageMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragview = super.onCreateView(inflater,container,savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RummySchoolViewModel.class);

        if(getContext()!=null){
            fragmentContext=getContext();
        }
        // Background cleared so this screen's own layout shows through the shared header.
        headerRootParent.setBackgroundResource(0);
        videoNotFoundPD=new ProgressDialog(fragmentContext);
        isScreenActive = true;
        this.setViewMode(1);
        this.applyTheme(this.getThemeType(),1);
        dataHandler = new LearnRummyDataHandler(fragmentContext);
        // Scale 0.19 fits all cards of the practice hand inside the narrower table area of this
        // screen.
        this.table.setCardScale(0.19f);
        playerViewGroup.reset();
        learn_rummy_audio_view = fragview.findViewById(R.id.learn_rummy_audio_view);
        popup_text_title_tv = learn_rummy_audio_view.findViewById(R.id.popup_text_title);
        popup_text_subtitle_TV = learn_rummy_audio_view.findViewById(R.id.popup_text_subtitle);
        fragview.findViewById(R.id.dummyBottomMarginLayoutForButtons).setVisibility(View.VISIBLE);
        lr_back_button = fragview.findViewById(R.id.lr_back_button);
        lr_next_button = fragview.findViewById(R.id.lr_next_button);
        lr_mute_button = fragview.findViewById(R.id.mute_button);
        lr_mute_button.setVisibility(View.VISIBLE);
        leaveTableBtn.setBackgroundResource(R.drawable.icon_new_leave_table_rummy_school);

        lr_back_button.bringToFront();
        lr_next_button.bringToFront();
        communicationsIV.setVisibility(View.GONE);

        // Worked example: on a 2000 x 1000 screen the audio panel gets 810 x 180 with 20 px left
        // and top margins. Both margins use the width.
        Point screenSize = DisplayUtils.getInstance().getScreenSize(getContext(),true);

        RelativeLayout.LayoutParams mTableLayoutParams =  (RelativeLayout.LayoutParams)  learn_rummy_audio_view.getLayoutParams();

        mTableLayoutParams.width = (int) (((screenSize.x)*0.405));
        mTableLayoutParams.height = (int) ((screenSize.y)*0.18f);
        mTableLayoutParams.leftMargin = (int) (screenSize.x*0.01f);
        mTableLayoutParams.topMargin = (int) (screenSize.x*0.01f);

        learn_rummy_audio_view.setLayoutParams(mTableLayoutParams);

        hideSignal();

        RelativeLayout.LayoutParams scoreViewParams = (RelativeLayout.LayoutParams) parentScoreLayout.getLayoutParams();

        scoreViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        parentScoreLayout.setLayoutParams(scoreViewParams);

        deckCard.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) {
                pickClosedDeckCard(RummySchoolFragment2.this,"d3");
            }
        });

        openCard.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) {
                CommonMethods.printLog("opencardClick");
                pickOpenDeckCard(RummySchoolFragment2.this, "");
            }
        });

        if(gameTableTimertv!=null){
            gameTableTimertv.setVisibility(View.INVISIBLE);
        }
        TableUtilKt.INSTANCE.dismissSettingsDialog(table);
        gameMenu.setVisibility(View.INVISIBLE);
        discardsIv.setVisibility(View.INVISIBLE);
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktablelaunch", CTEncoder.getInstance().buildActivityEvent("rummybasics", table==null?"":table.getTableId()));

        observeConnectivity();
        startBasicCardsInfo2();

        return fragview;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        sendRummySchoolEvent();
        // Clears every pending post, such as the tooltip and submit-button runnables, so none runs
        // after the fragment is gone.
        commonHandler.removeCallbacksAndMessages(null);

        // Only a running download has a thread worth interrupting; a failure to interrupt is
        // logged and does not stop teardown.
        if(viewModel.getRummySchoolConfig().isDownloadInProgress()){
            try{
                VideoDownloadUtils.INSTANCE.getDownloadThread().interrupt();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Releases the container's reference so nothing reaches this fragment after destroy.
        applicationContainer.setRummySchoolFragment(null);
    }


    @Override
    public void onPause() {
        super.onPause();
        pauseRbVideo();
        // Audio callbacks are sent only once a listener is attached; isScreenActive changes only
        // along with them.
        if(listener != null){
            isScreenActive = false;
            listener.onAudioStateChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startVideoPlayback();
        if(listener != null){
            isScreenActive = true;
            listener.onAudioStateChanged(!muteButtonActive);
        }
        // The tooltip is shown after a 10 ms post, once layout has settled after resume. It is
        // shown only if it was neither already showing nor dismissed by the user. Errors are
        // ignored because the tooltip is optional.
        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if(toolTip!=null && !toolTip.isShowing() && !toolTip.isDismissed()){
                        toolTip.show();
                    }

                }catch (Exception e){

                }
            }
        }, 10);

    }


    @Override
    public void updateDiscardedOverlapView() {
        try {
            // The overlap label shows, greyed and inert, only while the open deck is visible and
            // empty. Both branches clear the click listener, so the label is never tappable here.
            if (openCard.getSource().equalsIgnoreCase("empty") && openCard.getVisibility() == View.VISIBLE) {
                discardedOverlapView.setVisibility(View.VISIBLE);
                discardedOverlapView.setTextColor(Color.parseColor("#9C9D9F"));
                discardedOverlapView.setBackgroundResource(R.drawable.table_show_rect_inactive);
                discardedOverlapView.setOnClickListener(null);
            } else {
                discardedOverlapView.setVisibility(View.GONE);
                discardedOverlapView.setTextColor(Color.parseColor("#FFFFFF"));
                discardedOverlapView.setBackgroundResource(0);
                discardedOverlapView.setOnClickListener(null);

            }
            // Runs in both branches so the open-deck hint always matches the new deck state.
            showHintForView(table, openCard, "");
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(
                    getContext(), e);
        }
    }

    public final void noOp() {

    }

    public final void waitAndPlayVideo2(String newPath) {
        DisplayUtils.getInstance().printLog("PD Flow", "inside waitAndPlayVideo()");
        DisplayUtils.getInstance().printLog("PD Flow", videoNotFoundPD.toString());
        ConfigRummy.getInstance().setDfListener(new DownloadTrackerClass(newPath, downloadListener));
    }

    /**
     * Compares the unboxed value with ==, which matches on equal numbers and not on the same
     * Integer object.
     */
    public final boolean containsInt(ArrayList<Integer> list, int value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Learning mode is switched off before redirecting, so the game opened by the deep link runs
     * as a normal game.
     */
    public final void onPlayFreePracticeClick(View view) {
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_playfreepracticegames_click", CTEncoder.getInstance().buildBasicEvent());
        applicationContainer.getPlayer().setLearningMode(false);
        redirectToGame();
        JsonObject f = viewModel.getRummySchoolConfig().getDeepLink();
        // Gson maps the JSON config into a raw HashMap; nested values become Gson's default types,
        // not typed models.
        HashMap retrieveDeepLinkData = new Gson().fromJson(f, HashMap.class);
        ConfigRummy.getInstance().handleDeepLink(getContext(), retrieveDeepLinkData);
    }

    /**
     * Reuses a dialog TableUtil already holds for this table and type 59 before creating one, so a
     * repeat outage does not stack dialogs. getContext() must be a FragmentActivity for the cast
     * to succeed.
     */
    @Override
    public void showNetworkJoinBackDialog(Table table) {
        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialogFragment(table, 59);
        if (gameAlertDialogFragment == null) {
            gameAlertDialogFragment = new GameAlertDialogFragment(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table,
                    59);
        }
        gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
        networkJoinBackDialog = gameAlertDialogFragment;
    }


    /**
     * Resets every progress flag before restarting the walkthrough. currentUserInteractionStatus
     * is static, so it is shared by all instances of this fragment and must be cleared here.
     */
    public final void onLearnAgainClick(View view) {
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_learnagain_click", CTEncoder.getInstance().buildBasicEvent());
        lrCongratsScreen.setVisibility(View.GONE);
        leaveTableBtn.setVisibility(View.VISIBLE);
        currentUserInteractionStatus = 0;
        // -1 means no video played yet, so the next video index lastPlayedVideoIndex + 1 begins at
        // 0.
        lastPlayedVideoIndex = -1;
        isUserInteractionStarted = false;
        showButtonShownAtEndOfRS = false;
        startBasicCardsInfo2();
    }
    public final void onLanguageSelected(java.util.ArrayList languageLabels, String language) {
        DisplayUtils.getInstance().printLog(TAG, "language:"+language+",currentSelectedLanguage:"+currentSelectedLanguage);
        currentSelectedLanguage = language;

        // Only "en" and "hi" get message and audio maps here; any other code reuses whatever the
        // two maps already hold for that key.
        if(language.equalsIgnoreCase("en")) {
            HashMap<String,String> tempMessageMap = getEnglishMessageMap(language);
            onTableMessageMap.put(language, tempMessageMap);
            HashMap<String, Integer> tempAudioMap = getLrAudioResourceMap(language);
            onTableAudioMap.put(language, tempAudioMap);
        } else if(language.equalsIgnoreCase("hi")){
            HashMap<String,String> tempMessageMap = buildTranslations(language);
            onTableMessageMap.put(language, tempMessageMap);
            HashMap<String, Integer> tempAudioMap = getHiAudioResourceMap(language);
            onTableAudioMap.put(language, tempAudioMap);
        }

        // The unchecked cast holds because setupLanguageSelection passes its list of
        // RummySchoolLanguageModel. Unlike the match in setupLanguageSelection, this one is
        // case-sensitive, so a code differing only in case leaves the earlier selected model in
        // place.
        for(RummySchoolLanguageModel languageModel : (ArrayList<RummySchoolLanguageModel>)languageLabels) {
            if(languageModel.getLanguageCode().equals(language)){
                viewModel.setSelectedLanguageModel(languageModel);
                break;
            }
        }
        // Set after the view model's selection so that getTextSource below reads the newly chosen
        // language.
        RummySchoolLanguageModel.Companion.setCurrentLanguage(language);
        rummyBasicsTitle.setText(viewModel.getTextSource().getTitle());
        rummyBasicsSubTitle.setText(viewModel.getTextSource().getSubtitle());
        rummyBasicsBtn.setText(viewModel.getTextSource().getButtonText());


        // Reads the language model back from the view model, so the label sent is the model
        // matched above, or the earlier one when nothing matched.
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rb_changelangselect", CTEncoder.getInstance().buildLanguageEvent(viewModel.getLanguageModel().getLanguageLabel()));
        rummyBasicsBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeckHints() {
        try {
            closedDeckHintTextView.setVisibility(View.GONE);
            openDeckHintTextView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void onNetworkStateChanged(NetworkState newState) {
        if (newState.getNetworkConnectionState() == NetworkConnectionState.DISCONNECTED) {
            isNetworkAvailable = false;
        } else {
            // Any state other than DISCONNECTED counts as online. Playback resumes only if a
            // join-back dialog was opened for the earlier outage.
            isNetworkAvailable = true;
            if (networkJoinBackDialog != null) {
                networkJoinBackDialog.dismissDialog();
                // The returned dialog replaces the held one so later dismissals act on the dialog
                // actually shown.
                videoNotFoundPD = LobbyUtils.getInstance().showProgressDialog(applicationContainer.getCurrentContext(), "Loading", videoNotFoundPD);
                playNextVideo();
            }
        }
    }

    /**
     * Starts playback from the seek-complete callback rather than right after seekTo, so the video
     * never plays briefly from the old position.
     */
    public final void resumeVideoPlayback(MediaPlayer mPlayer) {
        DisplayUtils.getInstance().printLog("Video onResume", "videoPosition: " + videoPosition);
        mPlayer.seekTo(videoPosition);
        mPlayer.setOnSeekCompleteListener((MediaPlayer::start));
        setVideoViewVisible(true);
        setupMuteButtonForPlayer(mPlayer);
        setNavigationButtonsVisibility(View.GONE);

        // The back button shows only once at least one earlier video exists to go back to; index 0
        // or the reset value -1 hide it.
        lr_back_button.setVisibility(lastPlayedVideoIndex > 0 ? View.VISIBLE : View.GONE);
    }



    /**
     * A null view with host "All" shows all four hints. Otherwise only the four known views map to
     * types 1 to 4, and any other view shows no hint.
     */
    @Override
    public void showHintForView(Table table, View image, String hostId) {
        int type = 0;
        if (image == null && hostId.equalsIgnoreCase("All")) {
            showHint(table,1);
            showHint(table,2);
            showHint(table,3);
            showHint(table,4);
        } else {
            if (image == jokerCard) {
                type=1;
            } else if (image == deckCard) {
                type=2;
            } else if (image == openCard) {
                type=3;
            } else if (image == showCardAnimation) {
                type=4;
            }
            if(type!=0){
                showHint(table, type);
            }
        }

    }


    public final void onLottieCompositionLoaded(LottieComposition composition) {
        DisplayUtils.getInstance().printLog("Lottie Duration: ", String.valueOf(rummyBasicsLottie.getDuration()));
    }

    /**
     * Changes glow and background only when the next button already has the given visibility, so
     * the glow never shows on its own over a hidden button.
     */
    public final void updateNextButtonHighlight(int ofViewVisibility, Drawable background) {
        if (lr_next_button.getVisibility() == ofViewVisibility) {
            glowHighlightLottie.setVisibility(ofViewVisibility);
            lr_next_button.setBackground(background);
        }
    }

    @Override
    public void onShowSelected(String s) {
        // Clears the selected cards first so none stay raised when the pointer moves to the submit
        // button.
        clearCardSelection();
        isShowConfirmed = true;
        int[] location = new int[2];
        if (dropButton != null) {
            dropButton.getLocationInWindow(location);
            showPointerAt(location);
            onShowPlaced();
            // Reveal the highlighted submit button shortly after the show is placed
            commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (showSubmitButton != null) {
                            showSubmitButton.setVisibility(View.VISIBLE);
                            showSubmitButton.setClickable(true);
                            Drawable highlighted = getHighlightedBackground(showSubmitButton.getBackground());
                            showSubmitButton.setBackground(highlighted);
                            showPointerOnView("showSubmitButton");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
            showSubmitButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View view) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_submitbutton_click", CTEncoder.getInstance().buildBasicEvent());
                    // The congrats screen is shown before the show is submitted, so it appears
                    // even if submitShow fails.
                    showCongratsScreen(null, null);
                    submitShow(RummySchoolFragment2.this);
                }
            });
        }
    }

    public final void toggleMuteAudio(MediaPlayer player, View view) {
        // Sent before the toggle, so the label reflects the state being left: "Audio On" is
        // reported while muted, just as the button switches audio back on. Index
        // lastPlayedVideoIndex + 1 names the video after the last one fully played, which is the
        // one playing now.
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_audioOnOffclick", CTEncoder.getInstance().buildScreenActionEvent(viewModel.getVideoPathAt(lastPlayedVideoIndex + 1), muteButtonActive ? "Audio On" : "Audio Off"));
        // The flag is the single source for mute; onResume hands its inverse to the listener, so
        // the audio state survives a pause.
        muteButtonActive = !muteButtonActive;
        lr_mute_button.setActivated(muteButtonActive);
        // With no player only the flag and button change; the next player picks up the flag
        // through setupMuteButtonForPlayer.
        if(player != null)
            player.setVolume(muteButtonActive ? 0.0f : 1.0f, muteButtonActive ? 0.0f : 1.0f);
    }

}
