/*
 * Shows a table's best-grouping suggestion in a dialog and, on early uses, guides the player
 * through it with a highlight overlay and tooltips. The constructor runs init, which deep-copies
 * the table's tip model, sizes the window from the suggested groups, wires the buttons, calls
 * refreshContent to pick a body by comparing the current group score with the projected one, and
 * then shows the dialog. refreshContent calls advanceFtue when it shows suggested cards, and each
 * tutorial tooltip calls advanceFtue again when dismissed, so the tutorial moves forward through
 * shared flags. Dialog types 100 and 101 turn the dialog into a declare prompt with a Submit
 * Anyway button.
 */
package com.pelnetec.game.popupwindows;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.lordetia.client.context.ApplicationContext;
import com.google.gson.Gson;
import com.pelnetec.R;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.dialog.GameImmersiveDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.listners.MultiViewGlobalLayoutListener;
import com.pelnetec.game.pojo.Cards;
import com.pelnetec.game.pojo.WrongShowTipModel;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uiutils.CardvalidatorToolTip;
import com.pelnetec.game.uiutils.FTUEOverlay;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.ScoreCalculator;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.pojo.lobby.AppPreferences;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Only btnRed is routed through onClick; the close icon and the Auto Group button get method
 * references in init, so their handlers bypass onClick.
 */
public class BestGroupingPopUpWindow extends GameImmersiveDialog implements View.OnClickListener {

    /**
     * Label passed to trackBestGroupingAction when the Auto Group button applies the suggestion.
     */
    private static final String AUTO_GROUP_EVENT_LABEL = "Auto-Group";
    private Context context;
    TextView score,better_grouping_header,messageTV,savePoint;
    ConstraintLayout cards_layout, header_parent,scoreAndAutoGroup,showPossibleContent;
    Guideline guideline;
    /**
     * Holds [width, height] in pixels, from calculateWindowSize when a tip model exists or from
     * fallback dimensions otherwise; init applies index 0 as the width of the header, cards and
     * score rows.
     */
    int[] widthHeight;
    LinearLayout rel_cards;
    ImageView close;
    Button auto_group, btnRed;

    private Table table;
    RelativeLayout gameTable;
    float guideLinePosition;
    private BaseGameFragment baseGameFragment;
    private WrongShowTipModel bestGroupingModel;
    /**
     * The values 100 and 101 select declare-prompt variants in refreshContent, onAutoGroupClick,
     * onScoreChanged, onAutoDismiss and onClick; any other value keeps the plain suggestion
     * dialog.
     */
    private int dialogType;
    private AppPreferences appPreferences;
    private ApplicationContainer applicationContainer;
    FTUEOverlay ftueOverlay;
    ViewGroup parent;
    /**
     * While true, onAutoGroupClick and onCancelClick return at once, so those buttons cannot act
     * during the tutorial; the step methods set it and only removeFtueOverlay clears it.
     */
    private boolean isFTUEActive = false;
    String TAG = getClass().getSimpleName();
    /**
     * Per-dialog records of which tutorial steps this dialog already showed; advanceFtue and
     * shouldSkipFtue combine them with the stored counters and limits.
     */
    private boolean ftueStep2Done = false;
    private boolean ftueStep3Done = false;
    private Handler hhHandler = new Handler();
    /**
     * Dismisses only if the dialog is still showing, so running it after another dismissal does
     * nothing.
     */
    private Runnable hhRunnable = new Runnable() {
        @Override
        public void run() {
            if(isShowing())
                dismiss();
        }
    };

    TextView tvLine1, tvLine2;
    TextView tvNumber1, tvNumber2, tvNumber3;
    TextView tvStep1, tvStep2, tvStep3;

    /**
     * Ends by calling init, so constructing the dialog also fills and shows it. init looks up the
     * table's fragment through the application container; if any step there throws, the exception
     * is printed and the dialog is never shown.
     */
    public BestGroupingPopUpWindow(Context context, Table table, RelativeLayout gameTable, float guideLinePosition, int dialogType) {
        super(context, table, PopUpElementType.PopUps);
        this.context = context;
        this.table =table;
        this.gameTable = gameTable;
        this.guideLinePosition = guideLinePosition;
        this.dialogType = dialogType;
        init();
    }

    /**
     * Estimates the dialog size from the screen width and the suggested groups. It reads
     * bestGroupingModel without a null check, so init calls it only after a model was copied, and
     * it casts context to Activity to read display metrics.
     */
    public final int[] calculateWindowSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthHeight[];

        int screenWidth = metrics.widthPixels;
        // Base card size comes from the screen width: a 1080-pixel-wide screen gives defaultCard
        // 100 (1080/10.8) and cardOverlap 30 (1080/35, truncated). TableUtil then scales that
        // base, asked for a height 5 pixels taller, into the final card width and height.
        int defaultCard = (int) (screenWidth/10.8);
        int cardOverlap = screenWidth/35;
        int[] dimensions =  TableUtil.getInstance().getScaledCardSize(defaultCard, defaultCard+5, false);
        int cardwidth = dimensions[0];
        int cardheight = dimensions[1];
        int groupPadding = (int) (context.getResources().getDimension(R.dimen._2sdp));
        int groupGap = (int) (context.getResources().getDimension(R.dimen.chat_listview_paddingbottom));

        List <Cards> finalGroups = bestGroupingModel.getCards();

        int contentWidth = 0;
        if(finalGroups.size()>=5)
        {
            for(int i =0; i< finalGroups.size(); i++)
            {
                int size = finalGroups.get(i).getGroup().size();
                // With five or more groups, the width is the sum over all groups: each group takes
                // one full card plus an overlap step for every further card, plus 2*groupPadding.
                // For example, a 4-card group with cardwidth 100, overlap 30 and groupPadding 4 takes 100 +
                // 3*30 + 8 = 198.
                contentWidth += (cardwidth + (size-1)*cardOverlap + 2*groupPadding);
            }
            // Gaps of groupGap go only between groups, so n groups add n-1 gaps.
            contentWidth += (finalGroups.size()-1)* groupGap;
        }
        else
        {
            // With fewer than five groups the width does not depend on the groups: it equals the
            // summed formula for three 3-card groups and two 2-card groups with four gaps. With
            // cardwidth 100, overlap 30, groupPadding 4 and groupGap 10: 3*168 + 40 + 2*138 = 820.
            contentWidth = (cardwidth + 2*cardOverlap + 2*groupPadding);
            contentWidth *= 3;
            contentWidth += 4*groupGap;
            contentWidth +=  2*(cardwidth + cardOverlap + 2*groupPadding);
        }

        int outerMargin = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        // The final width adds outerMargin. The height is the card height plus 25 pixels.
        widthHeight = new int[]{contentWidth + outerMargin, cardheight+25};

        return widthHeight;
    }

    /**
     * Moves the tutorial forward by one step per call. The first call shows step 2 (cards
     * highlighted) if its stored count is under its limit; a later call shows step 3 (Auto Group
     * highlighted), reusing step 2's overlay or building both highlights at once when step 2 was
     * skipped; a call after that removes the overlay. Exceptions are printed and swallowed,
     * leaving the overlay as it was.
     */
    public final void advanceFtue(){
        try{
            if(shouldSkipFtue()) return;

            // Step 2 is counted through incrementRetryCount, while step 3 below uses its own
            // counter method.
            if (appPreferences.getBgFtueStep2count() < appPreferences.getBgFtueStep2limit() && !ftueStep2Done) {
                AppDataPref.getInstance().incrementRetryCount();
                ftueStep2Done = true;
                showFtueStep2();
            } else if (!ftueStep3Done && appPreferences.getBgFtueStep3count() < appPreferences.getBgFtueStep3limit()) {
                AppDataPref.getInstance().incrementBgFtueStep3count();
                ftueStep3Done = true;
                // showFtueStep3 only moves the holes of the overlay that step 2 created, so it
                // runs only when step 2 already ran in this dialog; otherwise showFtueBothSteps
                // builds a new overlay.
                if (ftueStep2Done) {
                    showFtueStep3();
                } else {
                    showFtueBothSteps();
                }
            } else if (ftueStep2Done || ftueStep3Done) {
                removeFtueOverlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once a step has run in this dialog it returns false even with both limits reached, which
     * lets advanceFtue reach its overlay-removal branch. Any exception returns true, so a
     * preference failure turns the tutorial off instead of showing it.
     */
    public final boolean shouldSkipFtue() {
        // If both counters have reached their limits AND neither step has been completed, stop calling.
        try {
            return (appPreferences.getBgFtueStep2count() >= appPreferences.getBgFtueStep2limit()
                    && appPreferences.getBgFtueStep3count() >= appPreferences.getBgFtueStep3limit())
                    && !ftueStep3Done && !ftueStep2Done;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Gives the view's bounds in window coordinates, used as hole rectangles for the overlay; a
     * view with zero width and height yields an empty rect at its position. On an exception it
     * returns an all-zero Rect.
     */
    public final Rect getViewRect(View view) {
        try{
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            return new Rect(left, top, right, bottom);
        } catch (Exception e) {
            e.printStackTrace();
            return new Rect(0, 0, 0, 0);
        }
    }

    /**
     * Picks the dialog body from the copied model and the current score of the player's groups.
     * The tests run in order: a matched show flag with a placed show comes first; then, with a
     * nonzero score and no match, the show flag, the pure-sequence message, a lower projected
     * score, an equal projected score, else the unavailable body; every other case shows the
     * show-possible body. Declare types then override header and button texts.
     */
    public final void refreshContent() {
        // Looks up the table's fragment again here to pass to addGroupCards.
        BaseGameFragment baseGameFragment= ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(this.table).getFragmentForTable(table);
        if(bestGroupingModel!=null){
            table.setBestGroupingShown(true);
            int sumScore = ScoreCalculator.getInstance().calculateGroupsScore(table,table.getCardGroups());
            String message = bestGroupingModel.getMessage();
            if(bestGroupingModel.isShowFlagAndScoreMatched() && this.table.isShowPlaced()){
                showHeaderAndMessage(StringManager.getInstance().getGameData().get(GameStrings.BEST_GROUPING), StringManager.getInstance().getGameData().get(GameStrings.ALREADY_BEST_GROUPING_AFTER_SHOW));
            }
            else
            if(sumScore!=0 && !bestGroupingModel.isShowFlagAndScoreMatched()){
                if(bestGroupingModel.isShowFlag()){
                    better_grouping_header.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.BG_SHOW_POSSIBLE_HEADER));
                    cards_layout.setVisibility(View.VISIBLE);
                    cards_layout.setBackgroundResource(R.drawable.bg_body_bottom_2);
                    scoreAndAutoGroup.setVisibility(View.VISIBLE);
                    scoreAndAutoGroup.setBackgroundResource(R.drawable.bg_body_bottom);
                    messageTV.setVisibility(View.GONE);
                    TableUtil.getInstance().addGroupCards(context,rel_cards, bestGroupingModel, baseGameFragment, table.getJokerCard(), false, CardvalidatorToolTip.TipData.bestGrouping, false);
                    score.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.BG_SHOW_POSSIBLE));
                    hideSavePoint();
                    advanceFtue();
                } else if (message != null && !message.equalsIgnoreCase("")
                        && message.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.PURE_SEQUENCE_NEED))) {
                    showHeaderAndMessage(StringManager.getInstance().getGameData().get(GameStrings.BEST_GROUPING), StringManager.getInstance().getGameData().get(GameStrings.PURE_SEQUENCE_BG));
                } else if (!bestGroupingModel.getProjectedScore().equalsIgnoreCase("") &&
                        Integer.parseInt(bestGroupingModel.getProjectedScore())<sumScore){
                    better_grouping_header.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.BETTER_GROUPING_POSSIBLE));
                    cards_layout.setVisibility(View.VISIBLE);
                    cards_layout.setBackgroundResource(R.drawable.bg_body_bottom_2);
                    scoreAndAutoGroup.setVisibility(View.VISIBLE);
                    scoreAndAutoGroup.setBackgroundResource(R.drawable.bg_body_bottom);
                    messageTV.setVisibility(View.GONE);
                    TableUtil.getInstance().addGroupCards(context,rel_cards, bestGroupingModel, baseGameFragment, table.getJokerCard(), false, CardvalidatorToolTip.TipData.bestGrouping, false);
                    // The saving is current minus projected: sumScore 45 with a projected score of
                    // 20 shows "Save 25 Points".
                    int saving = sumScore-Integer.parseInt(bestGroupingModel.getProjectedScore());
                    savePoint.setText("Save "+ String.valueOf(saving) + " Points");
                    // For GunShot and SpinDeal1 games the score line shows a replacement string
                    // instead of the struck-through comparison, and the saving label is hidden.
                    if (!table.getGameType().equalsIgnoreCase("GunShot") &&
                            !table.getGameType().equalsIgnoreCase("SpinDeal1")) {
                        showScoreComparison();
                    } else {
                        score.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.BO1_SCORE_REPLACEMENT));
                        hideSavePoint();
                    }
                    advanceFtue();
                } else if (!bestGroupingModel.getProjectedScore().equalsIgnoreCase("") &&
                        Integer.parseInt(bestGroupingModel.getProjectedScore())==sumScore){
                    showHeaderAndMessage(StringManager.getInstance().getGameData().get(GameStrings.BEST_GROUPING),StringManager.getInstance().getGameData().get(GameStrings.ALREADY_BEST_GROUPING));
                } else{
                    showBestGroupingUnavailable();
                }
            }
            else{
                // Reached when the current score is zero, or the flag and score match while no
                // show is placed; the show-possible body appears with the congratulation line and
                // the score row hidden.
                better_grouping_header.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.BG_SHOW_POSSIBLE_HEADER));
                cards_layout.setVisibility(View.VISIBLE);
                cards_layout.setBackgroundResource(R.drawable.bg_body_bottom);
                hideScoreAndAutoGroup();
                messageTV.setVisibility(View.GONE);
                showPossibleContent.setVisibility(View.VISIBLE);
                setupTextViews();
            }
            // Runs after the body is chosen, so for declare types these texts replace what the
            // branch set. Type 100 relabels the Auto Group button as Try Again, which
            // onAutoGroupClick treats as a plain dismissal.
            if(this.dialogType == 100){
                close.setVisibility(View.GONE);
                btnRed.setVisibility(View.VISIBLE);
                better_grouping_header.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.DECLARE_WITH_LEAST_COUNT));
                auto_group.setText("Try Again");
                btnRed.setText("Submit Anyway");
            }else if (this.dialogType == 101) {
                close.setVisibility(View.GONE);
                btnRed.setVisibility(View.VISIBLE);
                // Type 101 also replaces the score line and hides the saving label, but keeps the
                // Auto Group action.
                score.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.WRONG_DECLARATION_WHEN_OPPONENT_SUBMITTING_TEXT));
                hideSavePoint();
                better_grouping_header.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.DECLARE_WITH_LEAST_COUNT));
                auto_group.setText("Auto Group");
                btnRed.setText("Submit Anyway");
            }
        }
        else{
            showBestGroupingUnavailable();
        }
    }

    /**
     * Fallback body when no model exists or no comparison matches: the cards area stays visible,
     * the score row is hidden and the unavailable message is shown.
     */
    public final void showBestGroupingUnavailable() {
        better_grouping_header.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.BETTER_GROUPING_POSSIBLE));
        cards_layout.setVisibility(View.VISIBLE);
        hideScoreAndAutoGroup();
        messageTV.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.BG_UNAVAILABLE_MESSAGE));
        messageTV.setVisibility(View.VISIBLE);
    }

    /**
     * Message-only body: sets the header, uses the plain cards background, hides the score row and
     * shows the given message.
     */
    public final void showHeaderAndMessage(String header, String message) {
        better_grouping_header.setText(header);
        cards_layout.setVisibility(View.VISIBLE);
        cards_layout.setBackgroundResource(R.drawable.bg_body_bottom);
        hideScoreAndAutoGroup();
        messageTV.setText(message);
        messageTV.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the show-possible body; only tvLine1 gets text here, the other views only get fonts.
     */
    public final void setupTextViews(){

        // Get TextView references
        tvLine1 = findViewById(R.id.tvLine1);
        tvLine2 = findViewById(R.id.tvLine2);
        tvNumber1 = findViewById(R.id.tvNumber1);
        tvNumber2 = findViewById(R.id.tvNumber2);
        tvNumber3 = findViewById(R.id.tvNumber3);
        tvStep1 = findViewById(R.id.tvStep1);
        tvStep2 = findViewById(R.id.tvStep2);
        tvStep3 = findViewById(R.id.tvStep3);

        // Apply fonts using CustomFontUtils
        CustomFontUtils.getInstance().applyFont(context, tvLine1, 2);
        CustomFontUtils.getInstance().applyFont(context, tvLine2, 3);
        CustomFontUtils.getInstance().applyFont(context, tvNumber1, 3);
        CustomFontUtils.getInstance().applyFont(context, tvNumber2, 3);
        CustomFontUtils.getInstance().applyFont(context, tvNumber3, 3);

        // Set text with font weight styling
        // Line 1: "Great going! You are ready to place a show and win the game."
        String line1Text = "Great going! " +
                "You are ready to place a show " +
                "and win the game.";
        SpannableString line1Spannable = new SpannableString(line1Text);

        // "Great going! " has 13 characters and the highlighted phrase 30, including its trailing
        // space, so the color and bold spans run from 13 to 43. The phrase here and in line1Text
        // must be changed together, since indexOf returns -1 when it is missing.
        int startBold = line1Text.indexOf("You are ready to place a show ");
        int endBold = startBold + "You are ready to place a show ".length();

        // Set color for "You are ready to place a show"
        line1Spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.result_window_status_amount_text_color)),
                startBold,
                endBold,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Make "You are ready to place a show" bold using StyleSpan
        line1Spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                startBold,
                endBold,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvLine1.setText(line1Spannable);
    }

    /**
     * Ignored while the tutorial is active. Type 100 (Try Again) logs and dismisses without
     * applying anything; type 101 logs Auto Group and then goes on like the plain dialog, which
     * tracks the event, dismisses, and has the fragment apply bestGroupingModel. Exceptions are
     * printed and swallowed.
     */
    public final void onAutoGroupClick(View view) {
        try{
            if(isFTUEActive) return;
            if (this.dialogType == 100) {
                baseGameFragment.logDeclarePopupAction("Try Again");
                dismiss();
                return;
            } else if (this.dialogType == 101) {
                baseGameFragment.logDeclarePopupAction("Auto Group");
            }
            baseGameFragment.trackBestGroupingAction(AUTO_GROUP_EVENT_LABEL,"NA");
            dismiss();
            baseGameFragment.applyBestGrouping(bestGroupingModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored while the tutorial is active; otherwise tracks Cancel and dismisses only if the
     * dialog is still showing.
     */
    public final void onCancelClick(View view) {
        try{
            if(isFTUEActive) return;
            baseGameFragment.trackBestGroupingAction("Cancel", "NA");
            if(isShowing())
                dismiss();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the declare variants once the score reaches the configured least count or less: with
     * a least count of 10, a score of 10 or 8 clears the table's declare-popup flag and dismisses,
     * while 11 leaves it open. The plain dialog ignores score changes.
     */
    public void onScoreChanged(int score) {
        if(score <= applicationContainer.getGameConfig().getLeastCountScore()){
            if (this.dialogType == 100 || this.dialogType == 101) {
                TableUtil.getInstance().setDeclarePopupActive(table, false);
                dismiss();
            }
        }
    }
    /**
     * Hides the saving label and re-anchors score to the parent's start: 0 is ConstraintLayout's
     * PARENT_ID and -1 is UNSET, which removes the start-to-end constraint and its left margin.
     */
    public final void hideSavePoint(){
        savePoint.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) score.getLayoutParams();
        layoutParams.startToStart = 0;
        layoutParams.startToEnd = -1;
        layoutParams.leftMargin = 0;
    }

    public final void hideScoreAndAutoGroup(){
        // INVISIBLE rather than GONE keeps the row's space in the layout, so the dialog height
        // does not shrink.
        scoreAndAutoGroup.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends the tutorial: removes the overlay from the content view if one was made, clears
     * isFTUEActive so the buttons work again, and restores the card background that the step
     * methods dimmed.
     */
    public final void removeFtueOverlay() {
        try {
            if (ftueOverlay != null) {
                parent.removeView(ftueOverlay);
            }
            isFTUEActive = false;
            rel_cards.setBackgroundResource(R.color.bg_popup_body_color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "Your Score = <current> <projected>", with current struck through and bold and
     * projected colored and bold. The prefix has 13 characters, so current "45" and projected "20"
     * give spans 13 to 15 and 16 to 18, skipping the space at 15. A span failure is printed and
     * the unstyled text is still set.
     */
    public final void showScoreComparison(){
        table.setBestGroupingShown(true);
        String currentScore=String.valueOf(ScoreCalculator.getInstance().calculateGroupsScore(table, table.getCardGroups()));
        String projectedScore=bestGroupingModel.getProjectedScore();
        SpannableString spannable = new SpannableString("Your Score = "+currentScore+" "+projectedScore);
        try {
            spannable.setSpan(new StrikethroughSpan(), 13, 13 + currentScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.result_window_status_amount_text_color)), 14 + currentScore.length(), 14+currentScore.length()+projectedScore.length(), 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 13, 13 + currentScore.length(), 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 14 + currentScore.length(), 14+currentScore.length()+projectedScore.length(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        score.setText(spannable);
    }
    /**
     * Fetches the container, fragment and preferences first; setContentView must come before every
     * findViewById. The window size is applied before refreshContent fills the body, and show()
     * comes last, so the dialog appears fully built. Any exception is printed and the dialog is
     * not shown.
     */
    public final void init() {
        try {
            applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            appPreferences = applicationContainer.getAppPreferences();
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.best_grouping_pop_up_window);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            // Consumes the Back key so it never closes the dialog, while a touch outside still
            // cancels it.
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        return true;
                    }
                    return false;
                }
            });

            parent = (ViewGroup) findViewById(android.R.id.content);
            guideline = (Guideline)findViewById(R.id.guideline_bottom);
            header_parent = (ConstraintLayout) findViewById(R.id.header_parent);
            better_grouping_header = (TextView) findViewById(R.id.better_grouping_header);
            showPossibleContent = (ConstraintLayout) findViewById(R.id.show_possible_content);
            messageTV = (TextView) findViewById(R.id.messagetv);
            cards_layout = (ConstraintLayout) findViewById(R.id.cards_layout);
            rel_cards = (LinearLayout) findViewById(R.id.rl_cards);
            close = (ImageView) findViewById(R.id.close);
            scoreAndAutoGroup = (ConstraintLayout) findViewById(R.id.scoreAndAutoGroup);
            auto_group = (Button) findViewById(R.id.auto_group);
            btnRed = (Button) findViewById(R.id.btn_red);
            score = findViewById(R.id.score);

            // The Gson serialize-then-parse round trip yields a separate WrongShowTipModel; with
            // no tip model on the table, bestGroupingModel stays null, which selects the fallback
            // size below and the unavailable body in refreshContent.
            if(table.getWrongShowTipModel()!=null){
                Gson gson=new Gson();
                bestGroupingModel = gson.fromJson(gson.toJson(table.getWrongShowTipModel()),WrongShowTipModel.class);
            }
            if(bestGroupingModel != null)
                widthHeight = calculateWindowSize();
            else {
                widthHeight = new int[2];
                widthHeight[0] = context.getResources().getDimensionPixelSize(R.dimen.default_bg_popup_size);
                widthHeight[1] = context.getResources().getDimensionPixelSize(R.dimen._120sdp);
            }
            // Starts hidden; refreshContent makes it visible only in the show-possible case.
            showPossibleContent.setVisibility(View.INVISIBLE);
            //setting the calculated width and height for various layouts
            ConstraintLayout.LayoutParams headerLayoutParams = (ConstraintLayout.LayoutParams) header_parent.getLayoutParams();
            headerLayoutParams.width = widthHeight[0];
            headerLayoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.best_grouping_header_height);
            header_parent.setLayoutParams(headerLayoutParams);

            ConstraintLayout.LayoutParams cardsParam = (ConstraintLayout.LayoutParams)cards_layout.getLayoutParams();
            cardsParam.width = widthHeight[0];
            cardsParam.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            cards_layout.setLayoutParams(cardsParam);

            ConstraintLayout.LayoutParams autoGroupLayout = (ConstraintLayout.LayoutParams)scoreAndAutoGroup.getLayoutParams();
            autoGroupLayout.width = widthHeight[0];
            autoGroupLayout.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            scoreAndAutoGroup.setLayoutParams(autoGroupLayout);
            savePoint = (TextView) findViewById(R.id.savePointsTv);
            CustomFontUtils.getInstance().applyFont(context,savePoint,2);
            CustomFontUtils.getInstance().applyFont(context, auto_group, 3);
            CustomFontUtils.getInstance().applyFont(context, btnRed, 3);

            close.setOnClickListener(this::onCancelClick);
            auto_group.setOnClickListener(this::onAutoGroupClick);
            btnRed.setOnClickListener(this);


            refreshContent();
            show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Logs the automatic dismissal only for declare variants; exceptions go to RummyLogger instead
     * of being printed.
     */
    @Override
    public void onAutoDismiss() {
        try {
            if (dialogType == 100 || dialogType == 101) {
                baseGameFragment.logDeclarePopupAction("Auto Dismiss Disc");
            }

            this.dismiss();
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }
    @Override
    public void onPopupShown() {

    }

    @Override
    public void onDialogDismissed() {

    }

    /**
     * Acts only for btnRed and only in declare types: clears the table's declare-popup flag, logs
     * Submit Anyway and dismisses. In the plain dialog a click here does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == btnRed.getId()) {
            if (dialogType == 100 || dialogType == 101) {
                TableUtil.getInstance().setDeclarePopupActive(table, false);
                baseGameFragment.logDeclarePopupAction("Submit Anyway");
                dismiss();
            }
        }
    }

    /**
     * Sets isFTUEActive and prepares the fragment at once, but builds the overlay in a runnable
     * handed to a MultiViewGlobalLayoutListener watching rel_cards, so the hole is measured from
     * that callback instead of now. The overlay is added to the content view and brought to front,
     * the cards are dimmed, and the tooltip is anchored to them.
     */
    public final void showFtueStep2() {
        try {
            Runnable showStep2OverlayRunnable = new Runnable() {
                @Override
                public void run() {
                    List<Rect> holeRects = new ArrayList<>();
                    holeRects.add(getViewRect(rel_cards));
                    ftueOverlay = new FTUEOverlay(context, holeRects);
                    parent.addView(ftueOverlay);
                    rel_cards.setBackgroundResource(R.drawable.bg_background_dimmed);
                    ftueOverlay.bringToFront();
                    showTooltip(rel_cards, StringManager.getInstance().getGameData().get(GameStrings.BG_FTUE_STEP2_TOOLTIP));
                }
            };
            baseGameFragment.prepareForFtue();
            isFTUEActive = true;
            MultiViewGlobalLayoutListener listener = new MultiViewGlobalLayoutListener(showStep2OverlayRunnable);
            List<View> viewsToWatch = new ArrayList<>();
            viewsToWatch.add(rel_cards);
            listener.watchViews(viewsToWatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses step 2's overlay, moving its single hole from the cards to the Auto Group button and
     * anchoring the step-3 tooltip there; it runs directly, with no layout listener.
     */
    public final void showFtueStep3() {
        try {
            isFTUEActive = true;
            List<Rect> hole = new ArrayList<>();
            hole.add(getViewRect(auto_group));
            ftueOverlay.setHoleRects(hole);
            showTooltip(auto_group, StringManager.getInstance().getGameData().get(GameStrings.BG_FTUE_STEP3_TOOLTIP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when step 3 is due but step 2 was not shown: one overlay with two holes, cards and Auto
     * Group, built after both watched views report, with the tooltip only on the Auto Group
     * button.
     */
    public final void showFtueBothSteps() {
        try {
            Runnable showOverlayRunnable = new Runnable() {
                @Override
                public void run() {
                    List<Rect> holeRects = new ArrayList<>();
                    holeRects.add(getViewRect(rel_cards));
                    holeRects.add(getViewRect(auto_group));
                    ftueOverlay = new FTUEOverlay(context, holeRects);
                    parent.addView(ftueOverlay);
                    rel_cards.setBackgroundResource(R.drawable.bg_background_dimmed);
                    ftueOverlay.bringToFront();
                    showTooltip(auto_group, StringManager.getInstance().getGameData().get(GameStrings.BG_FTUE_STEP3_TOOLTIP));
                }
            };
            baseGameFragment.prepareForFtue();
            isFTUEActive = true;
            MultiViewGlobalLayoutListener listener = new MultiViewGlobalLayoutListener(showOverlayRunnable);
            List<View> viewsToWatch = new ArrayList<>();
            viewsToWatch.add(auto_group);
            viewsToWatch.add(rel_cards);
            listener.watchViews(viewsToWatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both tutorial steps use the same AppConstants.BG_FTUE_STEP2_TOOLTIP key. The tooltip joins
     * the player's shared tooltip list, and its dismiss listener calls advanceFtue, which is how
     * each step leads to the next.
     */
    public final void showTooltip(View anchor, String message) {
        final SimpleTooltip tooltip = TourToolTips.getInstance().createTooltip(
                context,
                AppConstants.BG_FTUE_STEP2_TOOLTIP,
                anchor,
                message,
                true,
                true,
                table.getTableId()
        );

        tooltip.setDismissOnOutsideTouch(true);
        tooltip.setText(message);
        tooltip.setTooltipList(applicationContainer.getPlayer().getSimpleTooltipArrayList());
        tooltip.show();
        tooltip.setOnDismissListener(new SimpleTooltip.OnDismissListener() {
            @Override
            public void onDismiss(SimpleTooltip tooltip) {
                advanceFtue();
            }
        });

        // Close the tooltip automatically if it is still visible after 4 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tooltip.isShowing()) {
                    tooltip.dismiss();
                    applicationContainer.getPlayer().getSimpleTooltipArrayList().remove(tooltip);
                }
            }
        }, 4000L);
    }
}
