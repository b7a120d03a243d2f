/*
 * Runs a single-player practice table in one of three modes, chosen from the "rummySchoolGameType"
 * argument: show validator, get minimum, or fastest fingers first. Each hand comes from
 * RandomCards. In fastest-fingers mode that happens only once a FastestFingersFirstModel arrives.
 * Every hand change re-scores the card groups through ScoreCalculator, redraws the group labels
 * and picks a hint step. Submitting compares the score with the mode's target, sends a lobby
 * status message on success, shows a result dialog and closes the table after ten seconds.
 * Fastest-fingers mode counts moves in transactionsCount and draws from a local deckCards list,
 * while the other two modes run a stopwatch whose seconds become the rank. Static accessor methods
 * let the anonymous listeners read and write this fragment's private state.
 */
package com.pelnetec.game.fragments;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertap.RummySchoolEvent;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.animations.BaseTranslateAnimation;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.Position;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.RummyRulesDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.GroupStatusInfo;
import com.pelnetec.game.domain.PlayCardInfo;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.FastestFingersFirstModel;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.game.utils.RandomCards;
import com.pelnetec.game.utils.ScoreCalculator;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.VollyUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fields such as table, cardLayout, openCard, deckCard, jokerCard, dropButton and showSubmitButton
 * are declared in MultiGameViewFragment. This class reads them only after super.onCreateView has
 * returned.
 */
public class ShowPracticeGameFragment extends MultiGameViewFragment {

    protected Button btn_rummy_rules;
    /**
     * Closed-deck cards for fastest-fingers mode. addHandCards replaces the whole list from the
     * dealt set, and each deck tap draws one card from it and removes it.
     */
    ArrayList<String> deckCards = new ArrayList<>();
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private TextView countTextView;
    private Button dealAnotherHandButton;
    private LobbyIOClient lobbyIOClient;
    /**
     * Stays SHOW_VALIDATOR when the argument is missing or matches none of the three mode strings.
     */
    private PractiseMode chosenMode = PractiseMode.SHOW_VALIDATOR;
    /**
     * Stopwatch for the two timed modes. It is cancelled on a correct submit and in onDestroy, and
     * replaced by resetTimer on each deal.
     */
    private CountDownTimer countDownTimer;
    private PlayCard overlayOpenCard;
    private TextView tv_openCard;
    /**
     * Set only by onFastestFingersModel and null until then. The fastest-fingers success path in
     * handleSubmit and getFastestFingersRank both read it.
     */
    private FastestFingersFirstModel fastestFingersFirstModel;
    private TextView tv_suggestion_textView1;
    private TextView tv_suggestion_textView2;
    private RelativeLayout bestCountLayout;
    private FrameLayout timerLayout;
    private TextView bestCountTextView;
    private RelativeLayout bestCountParentLayout;
    private TextView stopWatchTimerText;
    /**
     * Footer height divided by the theme ratio, computed once in onCreateView. It sizes the sort,
     * drop, show and submit buttons, so all of them share one height.
     */
    private float height;
    private FrameLayout rl_showValidatorSuggestionLayout;
    private ImageView patheRajImage;
    private LottieAnimationView patheraj_lottie_anim_view;
    /**
     * Key into AppConstants.SUGGESTIONS_STEPS that the suggestion tooltip is built from.
     * initSuggestionSteps, updateSuggestion and addHandCards set it.
     */
    private String suggestionStep = "";
    /**
     * Fastest-fingers flag, set true once a deck card has been drawn into a 13-card hand.
     * incrementTransactionCount and resetForDeal clear it, so a second draw is refused until the
     * discard has been counted.
     */
    private boolean isTransactionCompleted;
    /**
     * True between executeShow and the next deal or resetShowState. While it is set, deck and
     * open-card taps are ignored in fastest-fingers mode, and positionSubmitButton shows the
     * submit button.
     */
    private boolean isShowExecuted;
    /**
     * Read by the delayed auto-close runnables. closeTable runs only while this is true, and
     * onDestroy clears it.
     */
    private boolean isActivityRunning;
    private TextView showPanelMessageTV;
    private SimpleTooltip jokerToolTip;
    /**
     * Elapsed stopwatch seconds, written on each tick and zeroed by resetTimer. getMinimumUserRank
     * turns it into a rank.
     */
    private int seconds;
    /**
     * Target taken from the dealt ValidSetInfo. In get-minimum mode a submit passes when score is
     * at or below it.
     */
    private int bestPossibleScore;
    public static final int DEFAULT_BENCHMARK_COUNT_FOR_FFF = 4;
    /**
     * Latest result of calculateGroupsScore. Zero counts as a correct submit in every mode.
     */
    private int score;
    private int count;
    /**
     * Totals for the fragment's lifetime, sent once by sendRummySchoolEvent from onDestroy.
     */
    private int dealCount, successCount, failCount;
    /**
     * Raw mode string from the arguments. Every comparison with it ignores case, and it is also
     * sent with each analytics event.
     */
    private String showPracticeComingFrom;
    private Button btn_show_validator;
    /**
     * Fastest-fingers move counter, shown as "Count" with two digits. It feeds the rank and the
     * lobby message.
     */
    private int transactionsCount = 0;
    /**
     * Cards left in deckCards. When it reaches zero, the next deck tap ends the round with an
     * auto-closing dialog.
     */
    private int closedDeckCardsCount = 0;

    @Override
    public ThemeType getThemeType() {
        // Carnival theme when the login properties enable it for games; otherwise the default
        // theme.
        if (PlayerRepository.INSTANCE.getLoginProperties().isCarnivalThemeEnabledForGame()) return ThemeType.CARNIVAL;
        return ThemeType.DEFAULT;
    }

    private void hideSignal() {
        if (signalIv != null) {
            signalIv.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the suggestion box back to the mode's welcome text after a deal. The shared game string
     * is set first, and fastest-fingers and get-minimum modes then overwrite it with their own
     * resource string. Every view is null-checked, so this does nothing before
     * setupSuggestionLayout has inflated the box.
     */
    public void setupSuggestionText() {
        try {
            if (tv_suggestion_textView1 != null) {
                tv_suggestion_textView1.setPadding(0, (int) getResources().getDimension(R.dimen.margin4), 0, (int) getResources().getDimension(R.dimen.margin4));
                tv_suggestion_textView1.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.WELCOME_TO_SHOW_VALIDATOR));
                if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                    tv_suggestion_textView1.setText(getActivity().getString(R.string.welcome_to_fff));
                } else if (chosenMode == PractiseMode.GET_MINIMUM) {
                    tv_suggestion_textView1.setText(getActivity().getString(R.string.welcome_to_get_minimum));
                }
            }
            if (tv_suggestion_textView2 != null) {
                tv_suggestion_textView2.setVisibility(View.GONE);
            }
            if (rl_showValidatorSuggestionLayout != null) {
                rl_showValidatorSuggestionLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the suggestion box only once, when rl_showValidatorSuggestionLayout is still null.
     * Later calls only make it visible and restart the animation.
     */
    public final void setupSuggestionLayout() {
        try {
            if (rl_showValidatorSuggestionLayout == null) {
                // Inflated with no parent, so its layout params are built by hand on the next
                // lines before it is added to school_suggestion.
                rl_showValidatorSuggestionLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.show_validator_suggestion_textview, null);
                ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.tablefoorterHeight));
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.margin15), 0, 0, 0);
                rl_showValidatorSuggestionLayout.setLayoutParams(layoutParams);
                patheraj_lottie_anim_view = rl_showValidatorSuggestionLayout.findViewById(R.id.patheraj_lottie_anim_view);
                tv_suggestion_textView1 = rl_showValidatorSuggestionLayout.findViewById(R.id.tv_show_validator_suggestion_text1);
                tv_suggestion_textView2 = rl_showValidatorSuggestionLayout.findViewById(R.id.tv_show_validator_suggestion_text2);
                patheRajImage = rl_showValidatorSuggestionLayout.findViewById(R.id.patheraj);
                CustomFontUtils.getInstance().applyFont(getContext(), tv_suggestion_textView1, 2);
                CustomFontUtils.getInstance().applyFont(getContext(), tv_suggestion_textView2, 2);
                tv_suggestion_textView1.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.WELCOME_TO_SHOW_VALIDATOR));
                if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                    tv_suggestion_textView1.setText(getActivity().getString(R.string.welcome_to_fff));
                } else if (chosenMode == PractiseMode.GET_MINIMUM) {
                    tv_suggestion_textView1.setText(getActivity().getString(R.string.welcome_to_get_minimum));
                }
                tv_suggestion_textView2.setVisibility(View.GONE);
                tv_suggestion_textView1.setPadding(0, (int) (getResources().getDimension(R.dimen.margin4)), 0, (int) (getResources().getDimension(R.dimen.margin4)));
                // Tablets get the pt_t16 text size and phones whose density name is "hdpi" get
                // pt_t9. Other screens keep the size from the layout.
                if (DisplayUtils.getInstance().isTablet(requireContext())) {
                    tv_suggestion_textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.pt_t16));
                    tv_suggestion_textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.pt_t16));
                } else if (DisplayUtils.getInstance().getScreenDensityName(getActivity()).equalsIgnoreCase("hdpi")) {
                    tv_suggestion_textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.pt_t9));
                    tv_suggestion_textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.pt_t9));
                }
                school_suggestion.addView(rl_showValidatorSuggestionLayout);
                rl_showValidatorSuggestionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tooltip is rebuilt on every tap from the current suggestionStep, so
                        // it follows the latest hint step chosen by updateSuggestion.
                        SimpleTooltip suggestionsToolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.SUGGESTIONS_TOOLTIP,
                                getPatheRajImage(ShowPracticeGameFragment.this),
                                getSuggestionStep(ShowPracticeGameFragment.this), true, true, table.getTableType());
                        suggestionsToolTip.setTooltipKey("TOOLTIP_SUGGESTION");
                        suggestionsToolTip.setTooltipList(getApplicationContainer(ShowPracticeGameFragment.this).getPlayer().getSimpleTooltipArrayList());
                        // Shown 100 ms later on the main thread rather than straight from the
                        // click.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                suggestionsToolTip.show();
                            }
                        }, 100);

                    }
                });
            }
            rl_showValidatorSuggestionLayout.setVisibility(View.VISIBLE);
            startPatherajAnimation(patheRajImage, patheraj_lottie_anim_view);
        } catch (Exception exception) {
            DisplayUtils.getInstance().showError(getContext(), exception);
        }

    }

    /**
     * Called 500 ms after each deal, so the listener is reassigned every hand. A tap first locks
     * the controls and closes the joker tooltip. resetForDeal(false) then clears fastest-fingers
     * counters without dealing. The timed modes deal at once, while fastest-fingers mode only
     * resets the show state; its hands are dealt by onFastestFingersModel.
     */
    public final void setupDealAnotherButton() {

        try {
            dealAnotherHandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disableButtonsTemporarily();
                    if (getJokerToolTip(ShowPracticeGameFragment.this) != null) {
                        getJokerToolTip(ShowPracticeGameFragment.this).dismiss();
                    }
                    resetForDeal(false);
                    if (getChosenMode(ShowPracticeGameFragment.this) != PractiseMode.FASTEST_FINGERS_FIRST) {
                        addHandCards();
                    } else {
                        resetShowState();
                    }
                }
            });
            dealAnotherHandButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays the Lottie view in an endless restart loop at twice its size, centre-cropped. It then
     * clears the static image and turns off clipping in every ancestor, so the enlarged animation
     * can draw beyond its parents' bounds.
     */
    public final void startPatherajAnimation(ImageView image, LottieAnimationView lottieAnimationView) {
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lottieAnimationView.playAnimation();
        lottieAnimationView.setScaleX(2);
        lottieAnimationView.setScaleY(2);
        lottieAnimationView.setRepeatMode(ObjectAnimator.RESTART);
        lottieAnimationView.setRepeatCount(ObjectAnimator.INFINITE);
        image.setImageResource(0);
        setParentsClipping(lottieAnimationView, false);
    }

    /**
     * Requests achievements for the table, hides the submit button and clears isShowExecuted, so
     * deck and open-card taps work again in fastest-fingers mode.
     */
    public void resetShowState() {
        VollyUtils.getInstance().getAchievements(table);
        showSubmitButton.setVisibility(View.GONE);
        isShowExecuted = false;
    }

    /**
     * Walks up the view tree, applying clipChildren and clipToPadding to each ancestor. It stops
     * at the first parent that is not a ViewGroup, such as the view root.
     */
    public static void setParentsClipping(View view, boolean enabled) {
        View parent = view;
        while (parent.getParent() != null && parent.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent.getParent();
            viewGroup.setClipChildren(enabled);
            viewGroup.setClipToPadding(enabled);
            parent = viewGroup;
        }
    }

    /**
     * Builds the base view, then reads the mode. A missing argument throws inside the try, so the
     * mode stays at its default and the button sizing below is skipped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView != null) {
            try {
                Bundle bundle = getArguments();
                showPracticeComingFrom = bundle.getString("rummySchoolGameType");

                btn_rummy_rules = rootView.findViewById(R.id.btn_rummy_rules);

                if (showPracticeComingFrom.equalsIgnoreCase("SHOW_VALIDATOR")) {
                    show_practice_headerTV.setText("Show Validator");
                    chosenMode = PractiseMode.SHOW_VALIDATOR;
                } else if (showPracticeComingFrom.equalsIgnoreCase("GET_MINIMUM")) {
                    show_practice_headerTV.setText("Get Minimum");
                    chosenMode = PractiseMode.GET_MINIMUM;
                } else if (showPracticeComingFrom.equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                    show_practice_headerTV.setText("Fastest Fingers First");
                    chosenMode = PractiseMode.FASTEST_FINGERS_FIRST;
                    // Fastest-fingers mode requests achievements at launch. No hand is dealt for
                    // this mode until onFastestFingersModel supplies a model.
                    VollyUtils.getInstance().getAchievements(table);
                }

                dealAnotherHandButton = rootView.findViewById(R.id.deal_another);

                // Button height equals the footer height divided by the newthemeratio dimension.
                // For example, a 120 px footer with a ratio of 1.5 gives 80 px sort and drop
                // buttons.
                TypedValue typedValue = new TypedValue();
                getResources().getValue(R.dimen.newthemeratio, typedValue, true);
                float ratio = typedValue.getFloat();
                height = table_footer.getLayoutParams().height / ratio;
                sortButton.getLayoutParams().height = (int) height;
                dropButton.getLayoutParams().height = (int) height;

            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }

        // Suggestion steps are written into a shared map. The first entry it yields becomes the
        // starting step; the map keeps the order the steps are written in.
        initSuggestionSteps();
        // The order matters here. setupHeader creates bestCountLayout and timerLayout, and for
        // timed modes it deals the first hand. startTimer must follow, because resetTimer inside
        // that first deal finds no timer yet. setupFastestFingersUi uses bestCountLayout, so it
        // must come after setupHeader.
        table.setSortEnabled(true);
        table.setCardScale(0.19f);
        setupHeader();
        if (chosenMode != PractiseMode.FASTEST_FINGERS_FIRST) {
            startTimer();
        }
        setupFastestFingersUi();
        isActivityRunning = true;

        // Launch event with the mode and the table location, or an empty location when table is
        // null. The same payload is also passed to the host callbacks.
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktablelaunch", CTEncoder.getInstance().buildActivityEvent(showPracticeComingFrom, table == null ? "" : table.getTableLocation()));
        ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_RS_mocktablelaunch", CTEncoder.getInstance().buildActivityEvent(showPracticeComingFrom, table == null ? "" : table.getTableLocation()));

        return rootView;
    }

    //initiating suggestion step for show validator
    public void initSuggestionSteps() {
        AppConstants.SUGGESTIONS_STEPS.put("STEP_1", 1);
        AppConstants.SUGGESTIONS_STEPS.put("STEP_2", 2);
        AppConstants.SUGGESTIONS_STEPS.put("STEP_3", 3);
        AppConstants.SUGGESTIONS_STEPS.put("STEP_4", 4);
        // AppConstants.SUGGESTIONS_STEPS keeps insertion order, so the first entry is STEP_1.
        Map.Entry<String, Integer> entry = AppConstants.SUGGESTIONS_STEPS.entrySet().iterator().next();
        String testkey = entry.getKey();
        suggestionStep = testkey;
    }

    /**
     * Sends the lifetime deal, success and fail totals together with mode and location. Any
     * failure is only printed, so onDestroy always continues.
     */
    private void sendRummySchoolEvent() {
        try {
            RummySchoolEvent event = new RummySchoolEvent();
            event.setActivityName(showPracticeComingFrom);
            event.setLocation(table.getTableLocation());
            event.setDealCount(dealCount);
            event.setSuccessCount(successCount);
            event.setFailCount(failCount);
            CTEventSender.getInstance().sendEvent("Rummy_School", CTEncoder.getInstance().buildSchoolEvent(event));
            ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_School", CTEncoder.getInstance().buildSchoolEvent(event));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * Cancelling the stopwatch stops onTick from writing to the timer view after destroy. Clearing
     * isActivityRunning makes pending auto-close runnables skip closeTable. The fragment then
     * unregisters itself from the application container.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendRummySchoolEvent();
        isActivityRunning = false;

        applicationContainer.setShowPracticeGameFragment(null);
    }

    /**
     * Creates the white "OPEN CARD" label once and adds it to gameTable. positionOpenCardText then
     * lays it over the open card; fastest-fingers deals hide it.
     */
    public final void initOpenCardText() {
        try {
            if (tv_openCard == null) {
                tv_openCard = new TextView(getContext());
                tv_openCard.setGravity(Gravity.CENTER);
                tv_openCard.setText("OPEN\nCARD");
                tv_openCard.setTextColor(Color.WHITE);
                tv_openCard.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.gv_nextvoucher_textsize));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int tvPaddingPx = (int) getResources().getDimension(R.dimen.paddingForSortText);
                tv_openCard.setPadding(tvPaddingPx, tvPaddingPx, tvPaddingPx, tvPaddingPx);
                tv_openCard.setLayoutParams(layoutParams);
                gameTable.addView(tv_openCard);
            }
            positionOpenCardText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only for fastest-fingers mode: swaps the stopwatch for the best-count box and takes the
     * "Lobby" client from the container's IO map. bestCountLayout must already exist.
     */
    public final void setupFastestFingersUi() {
        if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
            if (timerLayout != null) {
                timerLayout.setVisibility(View.GONE);
            }
            bestCountLayout.setVisibility(View.VISIBLE);
            lobbyIOClient = (LobbyIOClient) applicationContainer.getIoMap().get("Lobby");
        }

    }

    /**
     * Turns the multiplayer header into the practice header. It sets up the panel, open, joker and
     * deck cards and the rules button, adds the local player, and deals for the timed modes.
     * Submit-button placement is deferred until the drop button has been laid out.
     */
    public final void setupHeader() {
        try {
            show_practice_headerRL.setVisibility(View.VISIBLE);
            headerHUDRl.setVisibility(View.GONE);
            headerRootParent.setBackgroundResource(0);
            signalIv.setVisibility(View.GONE);
            gameID.setVisibility(View.GONE);
            RelativeLayout.LayoutParams scoreLayoutPp = (RelativeLayout.LayoutParams) parentScoreLayout.getLayoutParams();
            scoreLayoutPp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            parentScoreLayout.setLayoutParams(scoreLayoutPp);

            // Replaces the panel's default content with the header that holds the stopwatch and
            // best-count views. setupFastestFingersUi, startTimer and the deal code all read these
            // views afterwards.
            if (showPanelMessageTV_RL != null) {
                //For removing the default style dependencies of panel message
                showPanelMessageTV_RL.setVisibility(View.VISIBLE);
                setShowPanelMessageStyle(true);
                bestCountParentLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.new_show_validator_and_fff_header, null, false);
                showPanelMessageTV_RL.setBackgroundResource(0);
                showPanelMessageTV_RL.setPadding(0, 0, 0, 0);

                showPanelMessageTV = bestCountParentLayout.findViewById(R.id.show_validator_text);
                // The panel is a65 tall and centred horizontally, with wrap-content width.
                int offset = getContext().getResources().getDimensionPixelOffset(R.dimen.a65);
                RelativeLayout.LayoutParams parimit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, offset);
                parimit.addRule(RelativeLayout.CENTER_HORIZONTAL);

                showPanelMessageTV_RL.setLayoutParams(parimit);
                showPanelMessageTV_RL.addView(bestCountParentLayout);
                stopWatchTimerText = bestCountParentLayout.findViewById(R.id.timer);
                timerLayout = bestCountParentLayout.findViewById(R.id.timer_layout);
                bestCountLayout = bestCountParentLayout.findViewById(R.id.best_count_layout);
                bestCountTextView = bestCountParentLayout.findViewById(R.id.best_count_value);
            }
            if (openCard != null) {
                openCard.setVisibility(View.VISIBLE);
                initOpenCardText();
                // In the timed modes both the deck and the open card take the empty_card_bg
                // drawable as their foreground. The deck keeps its background and the open card
                // does not.
                if (chosenMode != PractiseMode.FASTEST_FINGERS_FIRST) {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.empty_card_bg, null);
                    deckCard.setAddBackground(true);
                    deckCard.setForegroundCompat(drawable, null);
                    openCard.setAddBackground(false);
                    openCard.setForegroundCompat(drawable, null);
                }
            }

            if (jokerCard != null) {
                jokerCard.setVisibility(View.VISIBLE);
                showJokerToolTip();
            }
            if (deckCard != null) {
                deckCard.setVisibility(View.VISIBLE);
                // Deck taps do something only in fastest-fingers mode before a show. With 13 cards
                // and no draw pending, one card comes from deckCards. With 14 cards, the tap goes
                // to the base class's invalid-discard handling.
                deckCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getChosenMode(ShowPracticeGameFragment.this) == PractiseMode.FASTEST_FINGERS_FIRST && !isShowExecuted(ShowPracticeGameFragment.this)) {
                            disableButtonsTemporarily();
                            if (table.getUserCards() != null && table.getUserCards().size() == 13 && !isTransactionCompleted(ShowPracticeGameFragment.this)) {
                                RandomCards.getInstance(getShowPracticeComingFrom(ShowPracticeGameFragment.this)).getRandomValidSetInfo(getContext());
                                // Marked before the card is drawn, so a second tap cannot draw
                                // again until incrementTransactionCount clears the flag.
                                setTransactionCompleted(ShowPracticeGameFragment.this, true);
                                // An empty deck ends the round: dialog 74 appears with the
                                // trickier message, and after 10 s it closes the table.
                                if (getClosedDeckCardsCount(ShowPracticeGameFragment.this) == 0) {
                                    String message = StringManager.getInstance().getGameData().get(GameStrings.SHOW_VALIDATOR_LITTLE_TRICKIER);
                                    showAlertDialog(74, message, true, 10000L);
                                    return;
                                }
                                // The card is read and later removed at the same index, so
                                // deckCards and closedDeckCardsCount both shrink by one per draw.
                                int cardIndex = pickDeckIndex(deckCards.size());
                                String cardSource = deckCards.get(cardIndex);

                                String playerId = getPlayerId();
                                // The local player is made active before drawDeckCard, so the base
                                // class handles the draw as this player's turn.
                                table.setActivePlayer(playerId);
                                drawDeckCard(table, cardSource);

                                deckCards.remove(cardIndex);
                                setClosedDeckCardsCount(ShowPracticeGameFragment.this, getClosedDeckCardsCount(ShowPracticeGameFragment.this) - 1);
                            } else if (table.getUserCards() != null && table.getUserCards().size() == 14) {
                                handleInvalidDiscard();
                            }
                        }
                    }
                });
            }

            // When the discards icon exists, it is hidden and the rummy-rules button takes its
            // place. The button opens a full-screen translucent rules dialog for this table.
            if (discardsIv != null) {
                discardsIv.setVisibility(View.GONE);
                btn_rummy_rules.setVisibility(View.VISIBLE);
                btn_rummy_rules.setBackgroundResource(R.drawable.rummy_rules_btn_selector);
                btn_rummy_rules.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            RummyRulesDialog rummyRulesDialog = new RummyRulesDialog(getContext(),
                                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                                    table
                            );
                            rummyRulesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            rummyRulesDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // addPracticePlayer runs before refreshTableState because the re-scoring it triggers
            // reads table.getPlayers().get(0).
            gameMenu.setVisibility(View.VISIBLE);
            bindTable(table);
            bindTableLayout(table);
            addPracticePlayer();
            refreshTableState();
            sortButton.setVisibility(View.GONE);
            dropButton.setVisibility(View.INVISIBLE);
            parentScoreLayout.setVisibility(View.INVISIBLE);
            // Posted to the drop button so its window position is measured before the submit
            // button is placed on it.
            dropButton.post(new Runnable() {
                @Override
                public void run() {
                    initCountView();
                    refreshScoreView();

                    // The submit button is created once, at the drop button's position, and hidden
                    // in fastest-fingers mode until a show. Later passes only reposition it.
                    if (showSubmitButton == null) {
                        int[] location = new int[2];
                        dropButton.getLocationInWindow(location);
                        createSubmitButton(location);
                        if (getChosenMode(ShowPracticeGameFragment.this) == PractiseMode.FASTEST_FINGERS_FIRST) {
                            showSubmitButton.setVisibility(View.GONE);
                        }
                    } else {
                        positionSubmitButton();
                    }
                    // The listener decides isCorrect with the same rule handleSubmit uses. A score
                    // of zero passes. In get-minimum mode a score at or below the best also
                    // passes: with a best of 5, a score of 4 is correct and 7 is not. The count
                    // sent is read after handleSubmit, so it includes any increment made there.
                    showSubmitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                handleSubmit();
                                Boolean isCorrect = false;
                                if (getScore(ShowPracticeGameFragment.this) == 0) {
                                    isCorrect = true;
                                } else if (getShowPracticeComingFrom(ShowPracticeGameFragment.this).equalsIgnoreCase("GET_MINIMUM")) {
                                    if (getScore(ShowPracticeGameFragment.this) <= getBestPossibleScore(ShowPracticeGameFragment.this)) {
                                        isCorrect = true;
                                    }
                                }
                                CTEventSender.getInstance().sendEvent("Rummy_c_RS_submit", CTEncoder.getInstance().buildActivityCountEvent(getShowPracticeComingFrom(ShowPracticeGameFragment.this), getTransactionsCount(ShowPracticeGameFragment.this), isCorrect));
                                ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_RS_submit", CTEncoder.getInstance().buildActivityCountEvent(getShowPracticeComingFrom(ShowPracticeGameFragment.this), getTransactionsCount(ShowPracticeGameFragment.this), isCorrect));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            // The multiplayer turn timer text and the signal icon are hidden. The suggestion box
            // is then built last, after the table views exist.
            gameTableTimertv.setVisibility(View.GONE);
            hideSignal();
            setupSuggestionLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declares a show with the first open card. The move is counted, the panel switches to the
     * show message and the submit button is placed. With a 14-card hand the card is animated from
     * the hand to the show slot, and submitShow runs 500 ms after the animation ends. With 13
     * cards the card is simply placed as the open card. An empty open pile throws at once, and
     * that lands in the catch.
     */
    public void executeShow() {
        try {
            String showCard;
            disableButtonsTemporarily();
            showCard = table.getOpenCards().get(0);
            clearSelection();
            setShowPanelMessageStyle(false);
            SpannableString ss = new SpannableString((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.SHOW_PANEL_MESSAGE_FOR_SHOW_PRACTISE));
            showPanelMessage(ss, false);
            //play sound while showing
            SoundUtils.getInstance().queueSound(getActivity().getApplicationContext(), StringConstants.SOUND_ACTIVE_TIME, 0);

            incrementTransactionCount();

            // Unlocks the hand and marks the show, so positionSubmitButton keeps the submit button
            // visible and fastest-fingers deck taps are ignored.
            table.setHandLocked(false);
            isShowExecuted = true;
            // If the submit button already exists it is moved onto the drop button, relabelled and
            // resized to the shared height instead of being recreated.
            if (showSubmitButton == null) {
                int[] location = new int[2];
                dropButton.getLocationInWindow(location);
                createSubmitButton(location);
            } else {
                int[] location = new int[2];
                dropButton.getLocationInWindow(location);
                showSubmitButton.setX(location[0]);
                showSubmitButton.setY(location[1]);
                showSubmitButton.setVisibility(View.VISIBLE);
                showSubmitButton.setText("Submit");
                showSubmitButton.getLayoutParams().height = (int) height;
            }
            table.setShowEnabled(true);
            if (table.getUserCards().size() == 14) {

                ArrayList<String> discardCards = table.getOpenCards();
                if (table.getOpenCards().size() > 0) {
                    showCard = discardCards.get(0);
                }
                if (showCard != null && showCard.length() > 0) {
                    // Looks the card up in the hand first with true and then with false. The first
                    // two values of the result are the x and y the animation starts from.
                    ArrayList<Integer> status = cardLayout.findCardPositions(showCard, true);
                    if (status.size() == 0) {
                        status = cardLayout.findCardPositions(showCard, false);
                    }
                    if (status.size() > 0) {
                        clearSelection();
                        // The animated card is created once with the open card's size. Later shows
                        // add the same view back and only change its source.
                        if (showCardAnimation == null) {
                            DisplayUtils.getInstance().logDebug(TAG, "executeShow: Creating Show Card");
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(openCard.getWidth(), openCard.getHeight());
                            showCardAnimation = new PlayCard(getContext(), gameTable, table, getThemeType());
                            showCardAnimation.setId(R.id.showCardId);
                            showCardAnimation.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
                            showCardAnimation.setSource(showCard);
                            showCardAnimation.setLayoutParams(layoutParams);
                            showCardAnimation.setStartGameAnimationCard(true);
                            gameTable.addView(showCardAnimation);
                            CommonMethods.logMessage("Animating open card");
                        } else {
                            DisplayUtils.getInstance().logDebug(TAG, "executeShow: ReUsing Show Card");
                            gameTable.addView(showCardAnimation);
                            showCardAnimation.setVisibility(View.VISIBLE);
                            showCardAnimation.setSource(showCard);
                        }
                        CommonMethods.logMessage("table.isShowUsingDraggedCard() : " + table.isShowUsingDraggedCard());
                        int[] cardPositions = getShowCardPosition(true);
                        int currentX = cardPositions[0];
                        int currentY = cardPositions[1];
                        int tempX = status.get(0);
                        int tempY = status.get(1);
                        CommonMethods.logMessage("Status after removing card " + tempX + " -  " + tempY);
                        // Slides the card from its hand position to getShowCardPosition(true) over
                        // 400 ms. It stays at the end position, and dragging is turned off until
                        // the show is settled.
                        BaseTranslateAnimation animation = new BaseTranslateAnimation(tempX, currentX, tempY, currentY, table);
                        animation.setDuration(400);
                        animation.setFillAfter(true);
                        showCardAnimation.setAnimation(animation);
                        animation.start();
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitShow();
                                    }
                                }, 500);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        DisplayUtils.getInstance().logDebug(TAG, "Animation - Location: Show Card: " + currentX + ", " + currentY);
                        table.setDragEnabled(false);
                    }
                    // The table records this card as both the show card and the open deck card,
                    // even when it was not found in the hand.
                    table.setShowCard(showCard);
                    table.setOpenDeckCard(showCard);
                }
                if (showPanelMessageTV_RL != null) {
                    showPanelMessageTV_RL.bringToFront();
                }
            } else {
                placeOpenCard(showCard);
                cardLayout.refreshCards();
            }

            // The drop, group, discard and show buttons are hidden, leaving Submit as the only
            // action. The deck is then made unclickable, and the score and hint are refreshed for
            // the post-show hand.
            if (dropButton != null) {
                dropButton.setVisibility(View.INVISIBLE);
            }
            if (groupButton != null) {
                groupButton.setVisibility(View.INVISIBLE);
            }
            if (discardButton != null) {
                discardButton.setVisibility(View.INVISIBLE);
            }
            if (showButton != null) {
                showButton.setVisibility(View.INVISIBLE);
            }
            setHandEnabled(true);
            setControlsEnabled(true);
            deckCard.setClickable(false);
            updateScore(table.getPlayers().get(0));
            updateSuggestion();

        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);

            CommonMethods.logMessage("Exception while executing show in BaseGameFragment " + e);
        }
    }

    /**
     * Pads to two digits through an int parse. "7" gives "07" and "12" stays "12". Null or a
     * non-numeric string gives "-".
     */
    public final String formatTwoDigits(String number) {
        try {
            if (number != null) {
                int value = Integer.parseInt(number);
                return (value < 10 ? "0" + value : "" + value);
            }
            return "-";
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Adds a local GamePlayer named after the container's player, with fixed chips, seat, gender
     * and status, and makes its cards interactive. Timed modes deal here at once; fastest-fingers
     * mode waits for its model.
     */
    private void addPracticePlayer() {
        try {
            GamePlayer myPlayer = new GamePlayer();
            myPlayer.setPlayerName(applicationContainer.getPlayer().getPlayerName());
            myPlayer.setChips("10.0");
            myPlayer.setSeatPosition("1");
            myPlayer.setGender("M");
            myPlayer.setStatus(101);
            table.getPlayers().add(myPlayer);
            setCardsInteractive(table, myPlayer);
            if (chosenMode != PractiseMode.FASTEST_FINGERS_FIRST) {
                addHandCards();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only when the joker source is "jr" or "jb", ignoring case. A new tooltip replaces the field
     * on each call. It appears after 2 s and is dismissed at 5 s if still showing, so it stays up
     * for about 3 s.
     */
    private void showJokerToolTip() {
        try {
            if (jokerCard.getSource().equalsIgnoreCase("jr") || jokerCard.getSource().equalsIgnoreCase("jb")) {
                try {
                    jokerToolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.JOKER_HINT_TOOLTIP, jokerCard, StringManager.getInstance().getGameData().get(GameStrings.JOKER_HINT_TOOLTIP), true, true, table.getTableType());
                    jokerToolTip.setTooltipKey(AppConstants.JOKER_HINT_TOOLTIP);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getJokerToolTip(ShowPracticeGameFragment.this).show();
                        }
                    }, 2000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getJokerToolTip(ShowPracticeGameFragment.this).isShowing()) {
                                getJokerToolTip(ShowPracticeGameFragment.this).dismiss();
                            }
                        }
                    }, 5000);
                } catch (Exception e) {
                    DisplayUtils.getInstance().showError(getContext(), e);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Blocks double taps. The deck, open card, deal, discard, group, submit and show views become
     * unclickable. After 600 ms, every one of them that is non-null is made clickable again,
     * whatever its state was before.
     */
    private void disableButtonsTemporarily() {
        if (deckCard != null) {
            deckCard.setClickable(false);
        }
        if (openCard != null) {
            openCard.setClickable(false);
        }
        if (dealAnotherHandButton != null) {
            dealAnotherHandButton.setClickable(false);
        }
        if (discardButton != null) {
            discardButton.setClickable(false);
        }
        if (groupButton != null) {
            groupButton.setClickable(false);
        }
        if (showSubmitButton != null) {
            showSubmitButton.setClickable(false);
        }
        if (showButton != null) {
            showButton.setClickable(false);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deckCard != null) {
                    deckCard.setClickable(true);
                }
                if (openCard != null) {
                    openCard.setClickable(true);
                }
                if (getDealAnotherHandButton(ShowPracticeGameFragment.this) != null) {
                    getDealAnotherHandButton(ShowPracticeGameFragment.this).setClickable(true);
                }
                if (discardButton != null) {
                    discardButton.setClickable(true);
                }
                if (groupButton != null) {
                    groupButton.setClickable(true);
                }
                if (showSubmitButton != null) {
                    showSubmitButton.setClickable(true);
                }
                if (showButton != null) {
                    showButton.setClickable(true);
                }
            }
        }, 600);
    }

    /**
     * Judges a submit. The rank starts from the stopwatch, and the fail count or success count
     * grows. A success also sends an activity status message to the lobby. Either way a result
     * dialog opens, and after 10 s it is dismissed and the table closed if the fragment is still
     * running.
     */
    private void handleSubmit() {
        disableButtonsTemporarily();
        if (isTransactionCompleted && showPracticeComingFrom.equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
            incrementTransactionCount();
        }
        applicationContainer.setUserActivtyRank(getMinimumUserRank());
        try {
            String alertMessage;
            int gameDialogConstant;
            GameAlertDialogFragment gameAlertDialogFragment;
            // A submit fails when the score is non-zero and either the mode is not get-minimum or
            // the score exceeds bestPossibleScore. For example, show validator with a score of 2
            // fails, while get minimum with a best of 5 and a score of 5 succeeds.
            if (score != 0 && (!showPracticeComingFrom.equalsIgnoreCase("GET_MINIMUM") || score > bestPossibleScore)) {
                alertMessage = StringManager.getInstance().getGameData().get(GameStrings.DIALOG_WRONG_SUBMIT_BUTTON);
                if (showPracticeComingFrom.equalsIgnoreCase("GET_MINIMUM")) {
                    alertMessage = StringManager.getInstance().getGameData().get("DIALOG_GET_MIN_WRONG__SUBMIT_BUTTON");
                } else if (showPracticeComingFrom.equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                    alertMessage = StringManager.getInstance().getGameData().get("WRONG_SHOW_MESSAGE_FFF");
                    if (showSubmitButton != null) {
                        showSubmitButton.setVisibility(View.GONE);
                    }
                }

                failCount++;
                // Dialog 63 carries the wrong-submit text, and dialog 62 below carries the correct
                // one.
                gameDialogConstant = 63;
            } else {
                // A correct submit in a timed mode stops the stopwatch, so the seconds behind the
                // rank stay fixed.
                if (chosenMode != PractiseMode.FASTEST_FINGERS_FIRST) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                // ad_id picks the activity entry in the player's rummy-school map and is sent in
                // the message: 2 for show validator, 3 for get minimum, 4 for fastest fingers.
                int ad_id = 2;
                alertMessage = StringManager.getInstance().getGameData().get(GameStrings.DIALOG_CORRECT_SUBMIT_BUTTON);
                if (showPracticeComingFrom.equalsIgnoreCase("GET_MINIMUM")) {
                    alertMessage = StringManager.getInstance().getGameData().get("DIALOG_GET_MIN_CORRECT_SUBMIT_BUTTON");
                    ad_id = 3;
                } else if (showPracticeComingFrom.equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                    // The fastest-fingers success text gets the move count in place of "<XX>", and
                    // the rank is recomputed from moves against the best count.
                    alertMessage = StringManager.getInstance().getGameData().get(GameStrings.DIALOG_CORRECT_SUBMIT_BUTTON_FFF).replace("<XX>", String.valueOf(transactionsCount));
                    ad_id = 4;
                    applicationContainer.setUserActivtyRank(getFastestFingersRank());
                }
                RummySchoolUserDataModel rummySchoolUserDataModel = (RummySchoolUserDataModel) applicationContainer.getPlayer().getRummySchoolDataModelHashMap().get(ad_id + "");
                LobbyEncoder encoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", false);
                String myUser = applicationContainer.getPlayer().getpUserCode();
                String evene;
                // Fastest-fingers messages carry the model's set id and the move count. Other
                // modes send the activity entry's user id and the literal "NULL".
                if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                    String setId = fastestFingersFirstModel.getSetId();
                    evene = encoder.buildRsActivityStatusMessage(applicationContainer.getPlayer().getPlayerName(), ad_id + "", applicationContainer.getUserActivtyRank() + "", myUser, rummySchoolUserDataModel.getBonusCode(), setId, String.valueOf(transactionsCount));
                } else {
                    evene = encoder.buildRsActivityStatusMessage(applicationContainer.getPlayer().getPlayerName(), ad_id + "", applicationContainer.getUserActivtyRank() + "", myUser, rummySchoolUserDataModel.getBonusCode(), rummySchoolUserDataModel.getUserId(), "NULL");
                }
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", evene);
                successCount++;
                gameDialogConstant = 62;
            }

            gameAlertDialogFragment = new GameAlertDialogFragment(getContext(), table, gameDialogConstant, alertMessage);
            gameAlertDialogFragment.setPracticeType(showPracticeComingFrom);
            gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
            // After 10 s the dialog is dismissed if it is still attached, and the table closes
            // only while isActivityRunning is true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gameAlertDialogFragment.getDialog() != null) {
                        gameAlertDialogFragment.dismiss();
                        if (isActivityRunning(ShowPracticeGameFragment.this)) {
                            closeTable(table, 0, GameConstants.Redirection.Game);
                        }
                    }
                }
            }, 10000L);

        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    /**
     * Maps elapsed seconds to a rank from 5 down to 1. Up to 10 s gives 5, 11 to 20 gives 4, 21 to
     * 35 gives 3, 36 to 60 gives 2, and longer gives 1. For example, 25 s ranks 3.
     */
    public int getMinimumUserRank() {
        DisplayUtils.getInstance().logDebug(TAG, "Tester_q getMinimimGameTypeUserRank:" + seconds);
        if (seconds <= 10) {
            return 5;
        } else if (seconds > 10 && seconds <= 20) {
            return 4;
        } else if (seconds > 20 && seconds <= 35) {
            return 3;
        } else if (seconds > 35 && seconds <= 60) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Ranks the move count against the model's best count. Zero moves ranks 5. With a benchmark of
     * 4, three moves rank 5, four rank 4, up to nine rank 3, up to sixteen rank 2, and seventeen
     * or more rank 1. A best count that cannot be read or parsed, including a null model, ranks 4.
     */
    public final int getFastestFingersRank() {
        try {
            if (transactionsCount == 0) {
                return 5;
            }
            int benchmark;
            try {
                benchmark = Integer.parseInt(fastestFingersFirstModel.getBestCount());
            } catch (Exception e) {
                e.printStackTrace();
                return 4;
            }
            if (transactionsCount < benchmark) {
                return 5;
            } else if (transactionsCount == benchmark) {
                return 4;
            } else if (transactionsCount <= benchmark + 5) {
                return 3;
            } else if (transactionsCount <= benchmark + 12) {
                return 2;
            } else {
                return 1;
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }
        return 3;
    }

    /**
     * Puts the submit button on the drop button's window position with the shared height. In
     * fastest-fingers mode it is shown only after a show; in the other modes it is always visible.
     */
    public final void positionSubmitButton() {
        try {
            if (showSubmitButton == null || dropButton == null) {
                return;
            }
            int[] location = new int[2];
            dropButton.getLocationInWindow(location);
            showSubmitButton.setX(location[0]);
            showSubmitButton.setY(location[1]);
            if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                //This is validation for fff
                if (isShowExecuted) {
                    showSubmitButton.setVisibility(View.VISIBLE);
                } else {
                    showSubmitButton.setVisibility(View.GONE);
                }
            } else {
                showSubmitButton.setVisibility(View.VISIBLE);
            }

            showSubmitButton.setText("Submit");
            showSubmitButton.getLayoutParams().height = (int) height;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the white "Count" view once beside the open card, showing the current score as its
     * first text. It is visible only in fastest-fingers mode, where incrementTransactionCount
     * keeps its text up to date.
     */
    public final void initCountView() {
        try {
            if (countTextView == null) {
                countTextView = new TextView(getContext());
                countTextView.setGravity(Gravity.CENTER);
                countTextView.setText("Count\n" + score);
                countTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.total_achievement_textsize));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int tvPaddingPx = (int) getResources().getDimension(R.dimen.paddingForSortText);
                countTextView.setPadding(tvPaddingPx, tvPaddingPx, tvPaddingPx, tvPaddingPx);
                countTextView.setTextColor(Color.WHITE);
                countTextView.setLayoutParams(layoutParams);
                gameTable.addView(countTextView);
            }
            positionCountView();
            if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                countTextView.setVisibility(View.VISIBLE);
            } else {
                countTextView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the open card so its size and position are measured. The count view takes the
     * card's width and calculated height and sits 20 px to the right of it.
     */
    public final void positionCountView() {
        if (countTextView != null && openCard != null) {
            openCard.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        getCountTextView(ShowPracticeGameFragment.this).getLayoutParams().height = openCard.getCalculatedHeight();
                        getCountTextView(ShowPracticeGameFragment.this).getLayoutParams().width = openCard.getWidth();
                        getCountTextView(ShowPracticeGameFragment.this).setX(openCard.getX() + openCard.getWidth() + 20);
                        getCountTextView(ShowPracticeGameFragment.this).setY(openCard.getY());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Lays overlayOpenCard over the deck card with the deck card's width and calculated height,
     * once the overlay has been laid out. It does nothing while the overlay is null.
     */
    public final void positionOverlayCard() {
        try {
            if (overlayOpenCard != null) {
                overlayOpenCard.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getOverlayOpenCard(ShowPracticeGameFragment.this).getLayoutParams().height = deckCard.getCalculatedHeight();
                            getOverlayOpenCard(ShowPracticeGameFragment.this).getLayoutParams().width = deckCard.getWidth();
                            getOverlayOpenCard(ShowPracticeGameFragment.this).setX(deckCard.getX());
                            getOverlayOpenCard(ShowPracticeGameFragment.this).setY(deckCard.getY());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays the "OPEN CARD" label exactly over the open card with its width and calculated height,
     * once the card has been measured.
     */
    public final void positionOpenCardText() {
        try {
            if (tv_openCard != null && openCard != null) {
                openCard.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            getTvOpenCard(ShowPracticeGameFragment.this).getLayoutParams().height = openCard.getCalculatedHeight();
                            getTvOpenCard(ShowPracticeGameFragment.this).getLayoutParams().width = openCard.getWidth();
                            getTvOpenCard(ShowPracticeGameFragment.this).setX(openCard.getX());
                            getTvOpenCard(ShowPracticeGameFragment.this).setY(openCard.getY());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Half a second later, moves the panel, count view, label, overlay and submit button back into
     * place. It re-scores, redraws the players and sets isActivityRunning true again, which
     * re-enables the auto-close calls to closeTable.
     */
    public void refreshLayoutPositions() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    positionPanelMessage();
                    positionCountView();
                    positionOpenCardText();
                    positionOverlayCard();
                    positionSubmitButton();
                    updateScore(table.getPlayers().get(0));
                    playerViewGroup.invalidate();
                    setActivityRunning(ShowPracticeGameFragment.this, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Does work only in fastest-fingers mode. It zeroes the move count, clears the draw flag,
     * resets and re-enables the deck, switches the panel to the timer and best-count style and
     * shows "00". With needCardsToBeAdded true it deals again from the stored model.
     */
    public void resetForDeal(boolean needCardsToBeAdded) {

        try {
            if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                transactionsCount = 0;
                isTransactionCompleted = false;
                if (deckCard != null) {
                    deckCard.setClickable(true);
                    resetDeckState();
                }
                setShowPanelMessageStyle(true);
                clearSelection();
                clearSelection();
                countTextView.setText("Count\n" + "00");
                if (needCardsToBeAdded) {
                    addHandCards();
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    /**
     * Zeroes the seconds. In the timed modes an existing stopwatch is cancelled and a new one
     * started. When no timer exists yet, as in the first deal during setupHeader, nothing is
     * started here.
     */
    public final void resetTimer() {
        ShowPracticeGameFragment.this.seconds = 0;
        if (chosenMode != PractiseMode.FASTEST_FINGERS_FIRST) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                startTimer();
            }
        }
    }

    /**
     * Posted to the main looper. An empty second text shows a single padded, centred line.
     * Otherwise the first line moves to the top and the second line appears below it.
     */
    public final void showSuggestion(final String textOne, final String textTwo) {
        try {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getSuggestionLayout(ShowPracticeGameFragment.this).setVisibility(View.VISIBLE);
                    getTvSuggestionTextView1(ShowPracticeGameFragment.this).setText(textOne);
                    if (textTwo.isEmpty()) {
                        getTvSuggestionTextView1(ShowPracticeGameFragment.this).setGravity(Gravity.CENTER);
                        getTvSuggestionTextView2(ShowPracticeGameFragment.this).setVisibility(View.GONE);
                        getTvSuggestionTextView1(ShowPracticeGameFragment.this).setPadding(0, (int) getResources().getDimension(R.dimen.margin4), 0, (int) getResources().getDimension(R.dimen.margin4));
                    } else {
                        getTvSuggestionTextView1(ShowPracticeGameFragment.this).setGravity(Gravity.TOP);
                        getTvSuggestionTextView2(ShowPracticeGameFragment.this).setText(textTwo);
                        getTvSuggestionTextView2(ShowPracticeGameFragment.this).setVisibility(View.VISIBLE);
                        getTvSuggestionTextView1(ShowPracticeGameFragment.this).setPadding(0, 0, 0, 0);
                    }

                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    /**
     * Shows the panel text at most 55% of the screen wide. A result message is instead sized to
     * the width of a fixed "Moving you to the result window in 000 seconds" sample, falling back
     * to the cap when measurement returns -1. The icon is a square one tenth of the screen height:
     * on a 1920 by 1080 display, text caps at 1056 px and the icon is 108 px.
     */
    public final void showPanelMessage(SpannableString message, boolean isResultMessage) {
        try {
            if (showPanelMessageTV_RL != null) {
                showPanelMessageTV.setText(message);
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                int screenHeight = size.y;
                int maxWidth = (int) (screenWidth * 0.55);
                if (isResultMessage) {
                    int textWidth = measureTextWidth("Moving you to the result window in 000 seconds", showPanelMessageTV.getPaint());
                    if (textWidth == -1) {
                        showPanelMessageTV.setMaxWidth(maxWidth);
                    } else {
                        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) showPanelMessageTV.getLayoutParams();
                        textParams.width = textWidth + showPanelMessageTV.getPaddingLeft() + showPanelMessageTV.getPaddingRight();
                        showPanelMessageTV.setLayoutParams(textParams);
                    }
                } else {
                    showPanelMessageTV.setMaxWidth(maxWidth);
                }
                ImageView panelImage = gameFragView.findViewById(R.id.showPanelImage);
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) panelImage.getLayoutParams();
                imageParams.width = imageParams.height = (int) (screenHeight * 0.1);
                panelImage.setLayoutParams(imageParams);
                if (isResultMessage) {
                    panelImage.setBackgroundResource(R.drawable.table_game_end);
                } else {
                    panelImage.setBackgroundResource(R.drawable.showtime_new);
                }
                showPanelMessageTV_RL.setVisibility(View.VISIBLE);
                showPanelMessageTV_RL.bringToFront();
                // Once the panel is measured it sits 10 px above the deck card.
                showPanelMessageTV_RL.post(new Runnable() {
                    @Override
                    public void run() {
                        showPanelMessageTV_RL.setY(deckCard.getY() - showPanelMessageTV_RL.getHeight() - 10);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once measured, the panel sits two panel heights above the deck card in landscape, or one
     * height plus 10 px in portrait. Its text is then set to the current mode's instruction.
     */
    public final void positionPanelMessage() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (DisplayUtils.getInstance().isLandscape()) {
                            showPanelMessageTV_RL.setY(deckCard.getY() - (showPanelMessageTV_RL.getHeight() * 2));
                        } else {
                            showPanelMessageTV_RL.setY(deckCard.getY() - showPanelMessageTV_RL.getHeight() - 10);
                        }
                        CustomFontUtils.getInstance().applyFont(getContext(), getShowPanelMessageTV(ShowPracticeGameFragment.this), 2);

                        if (getShowPracticeComingFrom(ShowPracticeGameFragment.this).equalsIgnoreCase("SHOW_VALIDATOR")) {
                            getShowPanelMessageTV(ShowPracticeGameFragment.this).setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.SHOW_PRACTICE_SHOWPANELMESSAGE));
                        } else if (getShowPracticeComingFrom(ShowPracticeGameFragment.this).equalsIgnoreCase("GET_MINIMUM")) {
                            getShowPanelMessageTV(ShowPracticeGameFragment.this).setText((CharSequence) StringManager.getInstance().getGameData().get("GET_MINIMUM_TEXT"));
                        } else if (getShowPracticeComingFrom(ShowPracticeGameFragment.this).equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                            getShowPanelMessageTV(ShowPracticeGameFragment.this).setText((CharSequence) StringManager.getInstance().getGameData().get("FASTEST_FINGERS_FIRST_TEXT"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Taps on the open card matter only in fastest-fingers mode. With 13 cards and no show, the
     * card can be taken only as the first move. A joker-matching card is allowed only while the
     * drop count is zero; otherwise the TOPEN dialog opens. Later moves get the open-card-limit
     * dialog. With 14 cards, the tap discards the selected card instead.
     */
    @Override
    public void takeOpenCard() {
        if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
            disableButtonsTemporarily();
            try {
                Player player = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
                if (table.getUserCards().size() == 13 && !isShowExecuted) {
                    if (transactionsCount == 0) {
                        String temp = openCard.getSource();
                        boolean matching = openCard.matchesJoker(jokerCard.getSource(), jokerCard.getCardNumber());
                        // a joker open card may only be taken while the drop count is zero
                        if (!matching || table.getDropCount() == 0) {
                            table.setOpenDeckCard(temp);
                            pickOpenCard(table, player.getPlayerName());
                        } else {
                            GameAlertDialogFragment cutJokerFragment = new GameAlertDialogFragment(getContext(), table, GameDialogConstants.TOPEN);
                            cutJokerFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
                        }
                    } else {
                        GameAlertDialogFragment cutJokerFragment = new GameAlertDialogFragment(getContext(), table, GameDialogConstants.OPEN_CARD_LIMIT_SHOW_VALIDATOR);
                        cutJokerFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
                    }
                } else if (table.getUserCards().size() == 14) {
                    discardSelectedCard();
                }
            } catch (Exception e) {
                DisplayUtils.getInstance().showError(getContext(), e);
                CommonMethods.logMessage("Exception while taking opencard " + e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTableChanged(Table table) {
        super.onTableChanged(table);
    }

    /**
     * Overridden with an empty body, so the base class's handling of card changes does not run for
     * this table.
     */
    @Override
    public void onCardsChanged(Table table, int groupingType, boolean autoDrop) {
    }

    @Override
    public void onGameStateUpdated(Table table, String data, boolean flag) {
        super.onGameStateUpdated(table, data, flag);
        updateScore(table.getPlayers().get(0));
        updateSuggestion();
    }

    /**
     * The base turn-start handling runs only in fastest-fingers mode; the timed modes skip it.
     */
    @Override
    public void onTurnStarted() {
        if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
            super.onTurnStarted();
        }
    }

    @Override
    public void refreshAfterAction() {
        try {
            super.refreshAfterAction();
            disableButtonsTemporarily();
            updateScore(table.getPlayers().get(0));
            updateSuggestion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the hint from the score and the group labels. A zero score shows the submit hint.
     * Otherwise, a missing pure-life label gives STEP_1, a missing second-life label gives STEP_2,
     * and anything else gives STEP_4 with a one-line set hint.
     */
    public final void updateSuggestion() {
        try {
            if (score == 0) {
                suggestionStep = "STEP_1";
                showSuggestion(StringManager.getInstance().getGameData().get(GameStrings.SUBMIT_MESSAGE_HINT), "");
            } else {
                List<String> groupLabels = new ArrayList<>();
                for (GroupStatusInfo gsInfo : table.getGroupStatusList()) {
                    groupLabels.add(gsInfo.getDisplayStatus());
                }
                if (!groupLabels.contains(ScoreCalculator.getInstance().getPureLifeLabel())) {
                    suggestionStep = "STEP_1";
                    showSuggestion(StringManager.getInstance().getGameData().get(GameStrings.PURE_LIFE_SHOW_VALIDATOR), StringManager.getInstance().getGameData().get(GameStrings.PURE_LIFE_SHOW_VALIDATOR1));
                } else if (!groupLabels.contains(ScoreCalculator.getInstance().getSecondLifeLabel())) {
                    suggestionStep = "STEP_2";
                    showSuggestion(StringManager.getInstance().getGameData().get(GameStrings.SECOND_LIFE_SHOW_VALIDATOR), StringManager.getInstance().getGameData().get(GameStrings.SECOND_LIFE_SHOW_VALIDATOR1));
                } else {
                    suggestionStep = "STEP_4";
                    showSuggestion(StringManager.getInstance().getGameData().get(GameStrings.SET_SHOW_VALIDATOR), "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refreshTableState() {
        try {
            super.refreshTableState();
            updateScore(table.getPlayers().get(0));
            updateSuggestion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-scores all groups into score and refreshes the score view. After the card layout pass, it
     * draws a label above each group.
     */
    @Override
    public void updateScore(final GamePlayer currentPlayer) {
        try {
            table.setScoreUpdated(true);
            List<ArrayList<String>> groups = table.getCardGroups();
            score = ScoreCalculator.getInstance().calculateGroupsScore(table, groups);
            refreshScoreView();
            if (cardLayout != null) {
                cardLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // When not resumed, resetWshowOnResume records that this update ran
                            // while the fragment was paused.
                            if (!isResumed) {
                                resetWshowOnResume = true;
                            }
                            refreshGroups();
                            int[] location = new int[2];
                            cardLayout.getLocationInWindow(location);
                            int x = location[0];
                            PlayCard card = (PlayCard) cardLayout.getChildAt(0);
                            // Each group's span is moved to window coordinates and trimmed by 3%
                            // of a card's width on both sides. With the layout at x 50, cards 100
                            // px wide and a group from 100 to 400, the label spans 153 to 447,
                            // which is 294 px. The first child is read as a card, so an empty
                            // layout throws and shows the error.
                            int cardGroupHorizontalPadding = (int) (3f * card.getCalculatedWidth() / 100);
                            ArrayList<Position> positions = cardLayout.getGroupPositions();
                            ArrayList<Position> positionsCopy = new ArrayList<>();
                            for (Position postemp : positions) {
                                Position p = new Position();
                                p.setBegin(postemp.getBegin() + x + cardGroupHorizontalPadding);
                                p.setEnd(postemp.getEnd() + x - cardGroupHorizontalPadding);
                                positionsCopy.add(p);
                            }
                            for (int i = 0; i < table.getCardGroups().size(); i++) {
                                int width = Math.abs(positionsCopy.get(i).getBegin() - positionsCopy.get(i).getEnd());
                                //create group status view
                                View groupStatusView = createGroupStatusView(width, gameTable.indexOfChild(cardLayout), 20, i, i < table.getGroupStatusList().size() ? table.getGroupStatusList().get(i).getDisplayStatus() : "");
                                wrongShowGroupStatusViews.add(groupStatusView);
                                GradientDrawable bgShape = (GradientDrawable) groupStatusView.getBackground();
                                int xi = positionsCopy.get(i).getBegin();
                                int yi = location[1];
                                bgShape.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));
                                int groupViewHeight = 20;
                                int heightTemp = (groupViewHeight * card.getCalculatedHeight()) / 100;
                                groupStatusView.setX(xi);
                                // The label's top is the layout's y, plus 30, plus 6% of card
                                // height, minus 20% of card height. For 200 px cards that is the
                                // layout's y plus 2.
                                groupStatusView.setY(yi + 30 + (6 * card.getCalculatedHeight() / 100.0f) - heightTemp);
                            }
                        } catch (Exception e) {
                            DisplayUtils.getInstance().showError(getContext(), e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter named score shadows the score field. True shows the timer and best-count
     * header on its timer background, with the default icon and text hidden. False hides that
     * header and restores the icon, the text and the tooltip background.
     */
    public final void setShowPanelMessageStyle(boolean score) {
        try {
            showPanelMessageTV_RL.setVisibility(View.VISIBLE);
            ImageView imageView = showPanelMessageTV_RL.findViewById(R.id.showPanelImage);
            TextView tv = showPanelMessageTV_RL.findViewById(R.id.showPanelMessageTV);
            //For score panel message
            if (score) {
                imageView.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);
                if (bestCountParentLayout != null) {
                    bestCountParentLayout.setVisibility(View.VISIBLE);
                    bestCountParentLayout.setBackgroundResource(R.drawable.rsobj_timer_bg);
                }
                showPanelMessageTV_RL.setBackgroundResource(0);
            }
            //for setting default style
            else {
                if (bestCountParentLayout != null) {
                    bestCountParentLayout.setVisibility(View.GONE);
                }
                imageView.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                showPanelMessageTV_RL.setBackgroundResource(R.drawable.showvalidator_tooltip_bg);
                // Converts 5 dp to pixels with rounding. At density 3 that is 15.5, stored as 15
                // px on each side.
                int equalPadding = (int) ((5 * getResources().getDisplayMetrics().density) + 0.5f);
                showPanelMessageTV_RL.setPadding(equalPadding, 0, equalPadding, 0);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    /**
     * After the base footer is built, the auto-drop button is resized to the sort button's current
     * height, with wrap-content width, and restyled to match.
     */
    @Override
    public void setupFooterButtons(RelativeLayout footerLayout) {
        try {
            super.setupFooterButtons(footerLayout);
            if (autodropButton != null) {
                int buttonHeight = sortButton.getLayoutParams().height;
                DisplayUtils.getInstance().logDebug(TAG, "theme1 autodrop dimens-2-" + buttonHeight + "-0");
                autodropDimens = new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight, 0, 1};
                autodrop_tv.setText(autoDropText);
                autodrop_img.setImageResource(autoDropBackgroundRes[1]);
                autodrop_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sortButtonTextSize));
                CustomFontUtils.getInstance().applyFont(getContext(), autodrop_tv, 2);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight);
                autodropButton.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the stopwatch reaches its one-hour end. In the timed modes it shows dialog 74,
     * which closes the table after 10 s; fastest-fingers mode does nothing.
     */
    public void onShowTimeUp() {
        try {
            switch (chosenMode) {
                case SHOW_VALIDATOR:
                case GET_MINIMUM:
                    showAlertDialog(74, StringManager.getInstance().getGameData().get(GameStrings.SHOW_VALIDATOR_LITTLE_TRICKIER), true, 10000L);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    @Override
    public int onCardPlayed(Table table, String prevPlayer, String nextPlayer, String card, int type, boolean discard) {
        return super.onCardPlayed(table, prevPlayer, nextPlayer, card, type, discard);
    }

    /**
     * Keeps the group button above the dropped card views.
     */
    @Override
    public void onCardDropped(PlayCardInfo source, int[] dest, boolean isReplace) {
        super.onCardDropped(source, dest, isReplace);
        if (groupButton != null) {
            groupButton.bringToFront();
        }
    }

    /**
     * Clears the discard animation card and puts the discarded card on the open pile, both in the
     * view and in the table. It re-enables the hand, and counting the move here also clears the
     * fastest-fingers draw flag, so the deck can be drawn again.
     */
    @Override
    public void onDiscardPosted(Table table, String card, String nextPlayer, int type, boolean closedDeck) {
        try {
            gameTable.removeView(discardAnimationCard);
            discardAnimationCard = null;
            openCard.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
            openCard.setSource(card);
            table.setOpenDeckCard(openCard.getSource());
            playerViewGroup.setActivePlayer(table);
            cardLayout.updateTouchEnabled();
            setHandEnabled(true);
            incrementTransactionCount();

        } catch (Exception e) {
            CommonMethods.logMessage("BaseGameFragment exception while executing discard post handler " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshTurn() {
        try {
            updateScore(table.getPlayers().get(0));
            updateSuggestion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every mode uses the same message. Get-minimum and fastest-fingers modes use dialog type 72
     * instead of the practice leave dialog. Confirm and cancel each send an event tagged "Leave"
     * or "Resume". The dialog opens only while the leave button is clickable.
     */
    @Override
    public void onLeaveTableRequested() {
        try {
            int fragmentType = GameDialogConstants.DIALOG_SHOW_PRACTICE_LEAVE_TABLE;
            String message = StringManager.getInstance().getGameData().get("GET_MIN_LEAVE_TABLE_ALERT");
            if (showPracticeComingFrom.equalsIgnoreCase("GET_MINIMUM") || showPracticeComingFrom.equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                fragmentType = 72;
            }
            GameAlertDialogFragment dialog = new GameAlertDialogFragment(getContext(), table, fragmentType, message);
            dialog.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent(getShowPracticeComingFrom(ShowPracticeGameFragment.this), "Leave", null));
                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent(getShowPracticeComingFrom(ShowPracticeGameFragment.this), "Leave", null));

                }

                @Override
                public void onCancel() {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent(getShowPracticeComingFrom(ShowPracticeGameFragment.this), "Resume", null));
                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent(getShowPracticeComingFrom(ShowPracticeGameFragment.this), "Resume", null));
                }
            });
            if (leaveTableBtn.isClickable()) {
                dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    /**
     * Keeps the show button at the shared footer height after the base class moves the drop
     * positions.
     */
    @Override
    public void onDropPositionsChanged(int[] locArray) {
        try {
            super.onDropPositionsChanged(locArray);
            showButton.getLayoutParams().height = (int) height;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null table or model shows the network-disconnection dialog and deals nothing. Otherwise
     * the model is stored before addHandCards, which reads it to build the fastest-fingers hand.
     */
    @Override
    public void onFastestFingersModel(Table table, FastestFingersFirstModel fastestFingersFirstModel) {
        if (table == null || fastestFingersFirstModel == null) {
            String message = StringManager.getInstance().getGameData().get(GameStrings.FFF_NETWORK_DISCONNECTION_MSG);
            GameAlertDialogFragment dialog = new GameAlertDialogFragment(getContext(), table, GameDialogConstants.FFF_NETWORK_DISCONNECTION, message);
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
        } else {
            this.fastestFingersFirstModel = fastestFingersFirstModel;
            addHandCards();
            refreshTableState();
        }
    }

    /**
     * Deals a practice hand. Fastest-fingers mode builds the set from the stored model and clears
     * the show flag; the timed modes draw a random set. The dealt set supplies the joker, the open
     * card, the best possible score and, for fastest fingers, the best count and closed deck.
     */
    public void addHandCards() {
        try {
            cardLayout.resetForNextGame();
            RandomCards.ValidSetInfo validSetInfo;

            if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                validSetInfo = RandomCards.getInstance(showPracticeComingFrom).buildValidSetInfo(fastestFingersFirstModel);
                isShowExecuted = false;
            } else {
                validSetInfo = RandomCards.getInstance(showPracticeComingFrom).getRandomValidSetInfo(getContext());
            }
            DisplayUtils.getInstance().logDebug(TAG, "addHandCards:" + validSetInfo);
            bestPossibleScore = validSetInfo.getBestPossibleScore();
            List<String> myCards = table.getUserCards();
            List<ArrayList<String>> groups = table.getCardGroups();
            //Setting the joker card
            table.setJokerCard(validSetInfo.getJokerCard());
            jokerCard.setCutJokerTable(table);
            jokerCard.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
            jokerCard.setSource(table.getJokerCard());
            jokerCard.setContentDescription(table.getJokerCard());
            //Setting the opencard
            table.getDiscardPile().clear();
            table.setOpenDeckCard(validSetInfo.getOpenCard());
            table.setActivePlayer(applicationContainer.getPlayer().getPlayerName());
            //setting the opencard
            if (chosenMode == PractiseMode.FASTEST_FINGERS_FIRST) {
                openCard.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
                openCard.setSource(table.getOpenDeckCard());
                //Setting the best count
                String bestCount = validSetInfo.getBestCount();
                bestCountLayout.setVisibility(View.VISIBLE);
                bestCount = formatTwoDigits(bestCount);
                bestCountTextView.setText(bestCount);
                if (tv_openCard != null) {
                    tv_openCard.setVisibility(View.GONE);
                }
                //Setting the deck cards count
                closedDeckCardsCount = validSetInfo.getDeckCards().size();
                deckCards = validSetInfo.getDeckCards();
                initCountView();
                countTextView.setText("Count\n" + "00");
            }

            // The whole dealt set becomes a single group, so the first score covers every card as
            // one unsorted group until the player regroups.
            myCards.clear();
            groups.clear();
            List<String> validSets = validSetInfo.getValidSetArray();
            myCards.addAll(validSets);
            ArrayList<String> group = new ArrayList<>();
            group.addAll(myCards);
            groups.add(group);
            cardLayout.relayoutCards();//cards layout is used for managing groups and cards
            cardLayout.setVisibility(View.VISIBLE);
            showJokerToolTip();
            refreshTableState();
            updateScore(table.getPlayers().get(0));
            // The deal button is set up 500 ms later, after this deal's layout work.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupDealAnotherButton();
                }
            }, 500);
            // The suggestion box is hidden, and setupSuggestionText then shows it again with the
            // mode's welcome text.
            if (rl_showValidatorSuggestionLayout != null) {
                rl_showValidatorSuggestionLayout.setVisibility(View.GONE);
            }
            setupSuggestionText();
            // Restarts the stopwatch for the new hand, counts the deal and resets the hint step to
            // STEP_1.
            resetTimer();
            dealCount++;
            suggestionStep = "STEP_1";
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    public int pickDeckIndex(int maxSize) {
        return 0;
    }

    /**
     * Counts one move and shows it with two digits, so nine moves display as "Count" over "09".
     * Clearing the draw flag lets the next deck tap draw a card.
     */
    public final void incrementTransactionCount() {
        transactionsCount++;
        if (countTextView != null) {
            String count = transactionsCount + "";
            count = formatTwoDigits(count);
            countTextView.setText("Count\n" + count);
        }
        isTransactionCompleted = false;
    }

    /**
     * Acts only on a 14-card hand. Exactly one selected card is discarded unless the client config
     * blocks re-discarding the last discard, compared ignoring case. The discard is played as this
     * player both before and after the move, then the hand is re-scored. Any other selection goes
     * to invalid-discard handling.
     */
    @Override
    public void discardSelectedCard() {
        try {
            if (table.getUserCards().size() == 14) {
                disableButtonsTemporarily();
                ArrayList<String> discardedCardList = cardLayout.getSelectedCardInfo(false, false, false).getSelectedCards();
                if (discardedCardList.size() == 1) {
                    String card = discardedCardList.get(0);
                    if (applicationContainer.getClientConfigsModel().isSameCardDiscardBlocked() && table.getLastDiscard() != null && table.getLastDiscard().equalsIgnoreCase(card)) {
                        GameAlertDialogFragment gameAlertDialogFragment = new GameAlertDialogFragment(getContext(), table, GameDialogConstants.PREVENTION_DISCARD);
                        gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
                    } else {
                        // Called with all flags true to take the selected card out of the layout
                        // before the play is reported.
                        cardLayout.getSelectedCardInfo(true, true, true);
                        setHandEnabled(false);
                        int groupingType = 0;
                        onCardPlayed(table, getPlayerId(), getPlayerId(), card, groupingType, true);
                        updateScore(table.getPlayers().get(0));
                        updateSuggestion();
                    }

                } else {
                    handleInvalidDiscard();
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    // counts elapsed seconds for up to one hour
    public void startTimer() {
        // One-hour countdown with a tick each second, used as a stopwatch. Elapsed seconds are
        // 3600 minus the whole seconds remaining. For example, 3,475,000 ms left gives 125 s,
        // shown as "02:05".
        countDownTimer = new CountDownTimer(3600000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                ShowPracticeGameFragment.this.seconds = 3600 - (int) (millisUntilFinished / 1000L);
                int minutes = seconds / 60;
                int remainingSeconds = seconds % 60;
                getStopWatchTimerText(ShowPracticeGameFragment.this).setText(String.format("%02d", minutes) + ":" + String.format("%02d", remainingSeconds));
            }

            @Override
            public void onFinish() {
                onShowTimeUp();
            }
        }.start();
    }

    public enum PractiseMode {SHOW_VALIDATOR, GET_MINIMUM, FASTEST_FINGERS_FIRST}

    /**
     * Opens the dialog on the UI thread with the practice type set, and does nothing when the
     * activity is gone. When auto-close is requested, it is dismissed after autoCloseTimer ms, and
     * the table closes only while isActivityRunning is true.
     */
    public void showAlertDialog(final int gameDialogMessageID, final String alertMessage, final boolean needSutoCloseDialog, final long autoCloseTimer) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameAlertDialogFragment gameAlertDialogFragment = new GameAlertDialogFragment(getContext(), table, gameDialogMessageID, alertMessage);
                        gameAlertDialogFragment.setPracticeType(getShowPracticeComingFrom(ShowPracticeGameFragment.this));
                        gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
                        if (needSutoCloseDialog) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (gameAlertDialogFragment != null) {
                                        gameAlertDialogFragment.dismiss();
                                        if (isActivityRunning(ShowPracticeGameFragment.this)) {
                                            closeTable(table, 0, GameConstants.Redirection.Game);
                                        }
                                    }
                                }
                            }, autoCloseTimer);
                        }
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    /**
     * Static accessors read a given instance's private fields. The anonymous listeners and
     * runnables call them with ShowPracticeGameFragment.this.
     */
    public static ApplicationContainer getApplicationContainer(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.applicationContainer;
    }

    public static int getBestPossibleScore(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.bestPossibleScore;
    }

    public static PractiseMode getChosenMode(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.chosenMode;
    }

    public static int getClosedDeckCardsCount(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.closedDeckCardsCount;
    }

    public static TextView getCountTextView(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.countTextView;
    }

    public static Button getDealAnotherHandButton(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.dealAnotherHandButton;
    }

    /**
     * Read by the delayed dialog runnables just before closeTable.
     */
    public static boolean isActivityRunning(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.isActivityRunning;
    }

    public static boolean isShowExecuted(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.isShowExecuted;
    }

    public static boolean isTransactionCompleted(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.isTransactionCompleted;
    }

    public static SimpleTooltip getJokerToolTip(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.jokerToolTip;
    }

    public static PlayCard getOverlayOpenCard(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.overlayOpenCard;
    }

    public static ImageView getPatheRajImage(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.patheRajImage;
    }

    public static FrameLayout getSuggestionLayout(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.rl_showValidatorSuggestionLayout;
    }

    /**
     * The submit listener reads this after handleSubmit, so it sees the score that handleSubmit
     * judged.
     */
    public static int getScore(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.score;
    }

    public static TextView getShowPanelMessageTV(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.showPanelMessageTV;
    }

    public static String getShowPracticeComingFrom(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.showPracticeComingFrom;
    }

    public static TextView getStopWatchTimerText(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.stopWatchTimerText;
    }

    public static String getSuggestionStep(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.suggestionStep;
    }

    public static int getTransactionsCount(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.transactionsCount;
    }

    public static TextView getTvOpenCard(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.tv_openCard;
    }

    public static TextView getTvSuggestionTextView1(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.tv_suggestion_textView1;
    }

    public static TextView getTvSuggestionTextView2(ShowPracticeGameFragment showPracticeGameFragment) {
        return showPracticeGameFragment.tv_suggestion_textView2;
    }

    /**
     * Static setters write the given instance's fields. The deck listener uses these two to mark a
     * draw and reduce the closed-deck count.
     */
    public static void setClosedDeckCardsCount(ShowPracticeGameFragment showPracticeGameFragment, int i) {
        showPracticeGameFragment.closedDeckCardsCount = i;
    }

    public static void setActivityRunning(ShowPracticeGameFragment showPracticeGameFragment, boolean flag) {
        showPracticeGameFragment.isActivityRunning = flag;
    }

    public static void setTransactionCompleted(ShowPracticeGameFragment showPracticeGameFragment, boolean flag) {
        showPracticeGameFragment.isTransactionCompleted = flag;
    }

    /**
     * Sets the stopwatch seconds directly, which changes the rank getMinimumUserRank returns on
     * the next submit.
     */
    public static void setSeconds(ShowPracticeGameFragment showPracticeGameFragment, int i) {
        showPracticeGameFragment.seconds = i;
    }

    /**
     * Static wrappers that call the instance methods of the given fragment, for code that holds
     * the fragment only as an argument.
     */
    public static void invokeInitCountView(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.initCountView();
    }

    public static void invokeSetupDealAnotherButton(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.setupDealAnotherButton();
    }

    public static void invokeDisableButtonsTemporarily(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.disableButtonsTemporarily();
    }

    public static void invokeHandleSubmit(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.handleSubmit();
    }

    public static void invokePositionCountView(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.positionCountView();
    }

    public static void invokePositionOpenCardText(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.positionOpenCardText();
    }

    public static void invokePositionOverlayCard(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.positionOverlayCard();
    }

    public static void invokePositionSubmitButton(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.positionSubmitButton();
    }

    public static void invokePositionPanelMessage(ShowPracticeGameFragment showPracticeGameFragment) {
        showPracticeGameFragment.positionPanelMessage();
    }
}
