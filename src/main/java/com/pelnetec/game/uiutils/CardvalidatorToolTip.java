/*
 * Builds and drives an expandable tip panel that explains a player's declared hand after a rummy
 * round, showing the actual score, the score a better grouping would have reached, and the better
 * card groups. refresh clears the host layout and calls updateVisibility, which either hides the
 * host for winners or calls setUpView to inflate and populate the panel. setUpView wires header,
 * Try Now and Play Now clicks back to toggleTips, onTryNowClick and onPlayNowClick. The
 * open/closed state lives in a one-element array shared by those click handlers and is also
 * written to the table's WrongShowTipModel so it survives a redraw. Each user action and each
 * panel display sends the same analytics payload to two sinks: CTEventSender and the host
 * callbacks from ConfigRummy.
 */
package com.pelnetec.game.uiutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.pojo.Cards;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.pojo.WrongShowTipModel;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-table state of its own; everything it renders comes from the Table and its
 * WrongShowTipModel, so one shared instance serves every table.
 */
public class CardvalidatorToolTip {
    private String TAG = getClass().getSimpleName();
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static CardvalidatorToolTip wrongShowToolTip;
    /**
     * String.valueOf of the constant (for example "gameEnd" or "lastHand") is sent as the tip
     * source in every analytics event built here, and the constant also selects the layout branch
     * in setUpView.
     */
    public  enum TipData{gameEnd ,gameTable,lastHand, bestGrouping,pickUp, breakSeq}

    /**
     * Get the singleton instance of {@link CardvalidatorToolTip}.
     * It is synchronized to avoid having multiple instances in concurrent environment.
     */
    public static CardvalidatorToolTip getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // class lock, stops two threads that both saw null from each creating an instance.
        if ( wrongShowToolTip == null ) {
            synchronized (CardvalidatorToolTip.class) {
                if( wrongShowToolTip == null ) {
                    wrongShowToolTip = new CardvalidatorToolTip();
                }
            }
        }
        return wrongShowToolTip;
    }

    /**
     * Hides the whole tooltip host; GONE, unlike INVISIBLE, also frees its space in the layout.
     */
    public static void hideLayout(ConstraintLayout wrongShow, View view){
        wrongShow.setVisibility(View.GONE);
    }

    /**
     * Flattens the model's card groups for analytics: cards inside a group are joined with ':' and
     * groups with '*', so groups [a, b] and [c] give "a:b*c". On any exception the method returns
     * "", because result is only assigned after the whole join succeeds.
     */
    public String joinCards(WrongShowTipModel wrongShowTipModel) {
        String result = "";
        try {
            List<Cards> cardsArrayList = wrongShowTipModel.getCards();
            List<String> joinListSet = new ArrayList<>();
            for (Cards cards : cardsArrayList) {
                String set = String.join(":", cards.getGroup());
                joinListSet.add(set);
            }
            result = String.join("*", joinListSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the "Missed!" heading. Tourney tables and any type other than RealStake or PlayStake
     * show the raw points. Stake tables convert points to money by multiplying by the bet type.
     * Any parse or lookup failure is caught, which leaves the heading unchanged.
     */
    public void setMissedText(Context activity, Table table, WrongShowTipModel wrongShowTipModel, TextView headingText) {
        try {
            String tableType = table.getTableType();

            if (table.isTourney()) {
                if (table.getTableType().equalsIgnoreCase("PoolTourney")) {
                    headingText.setText("".concat("Missed! You could have saved " + wrongShowTipModel.getCouldHaveSaved() + " points"));
                } else {
                    headingText.setText("".concat("Missed! You could have saved " + wrongShowTipModel.getCouldHaveSaved() + " points"));
                }
            } else if (tableType.equalsIgnoreCase("RealStake") || tableType.equalsIgnoreCase("PlayStake")) {
                // Both values are parsed as doubles; for example couldHaveSaved "12" and bet type
                // "0.5" give 6.0. A non-numeric value throws here and drops to the catch below.
                double entryfee = Double.parseDouble(wrongShowTipModel.getCouldHaveSaved()) * Double.parseDouble(table.getGameDefStatus().getBetType());

                if (tableType.equalsIgnoreCase("PlayStake")) {
                    // With 6.0 this reads "Missed! You could have saved  6.0  chips", because the
                    // leading space from concat adds to the one already in the literal.
                    headingText.setText("".concat("Missed! You could have saved " + " ".concat(String.valueOf(entryfee)) + "  chips"));
                } else {
                    // For RealStake the amount is shown with two decimals after a rupee sign, so
                    // 6.0 becomes "6.00".
                    String replace = "Missed! You could have saved  \u20b9" + " ".concat(String.format("%.2f", entryfee));
                    SpannableString spannableString = new SpannableString(replace);
                    // Index 29 is just past "saved " in the fixed prefix. Text before it is drawn
                    // at 1.1x size, and everything after it (second space, rupee sign and amount)
                    // at 1.5x in the winnings colour. The offsets only match while that prefix
                    // text stays exactly as written.
                    spannableString.setSpan(new RelativeSizeSpan(1.1f), 0, 29, 0);
                    spannableString.setSpan(new RelativeSizeSpan(1.5f), 29, replace.length(), 0);
                    // Typeface 2 covers the prefix. Typeface 3 begins one character later, at 30,
                    // so it starts at the rupee sign.
                    spannableString.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(2), 0, 29, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.winnings_color)), 29, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(3), 30, replace.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    headingText.setText(spannableString);
                }
            } else {
                headingText.setText("".concat("Missed! You could have saved " + wrongShowTipModel.getCouldHaveSaved() + " points"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Play Now is offered only on non-tourney RealStake or SpinDeal1 tables whose table reports
     * play-now as enabled. The type match ignores case.
     */
    public final boolean isPlayNowEligible(Table table) {
        return (table.getTableType().equalsIgnoreCase("RealStake") || table.getTableType().equalsIgnoreCase("SpinDeal1"))
                && !table.isTourney() && table.isPlayNowEnabled();
    }

    /**
     * Header click handler for non-game-table sources. isOpen is the same array setUpView created,
     * so every click flips the state the next click will read.
     */
    public final void toggleTips(boolean[] isOpen, Table table, WrongShowTipModel wrongShowTipModel, TipData tipsFrom, boolean isShowDealPlayer, ImageView imgArrow, ConstraintLayout clCardParent, View view) {
        isOpen[0] = !isOpen[0];
        // Persists the new state on the table's own model so that a later setUpView for this table
        // restores it instead of falling back to isNewGame.
        table.getWrongShowTipModel().setIsOpen(isOpen[0]);

        if ("Lost".equalsIgnoreCase(wrongShowTipModel.getStatus())) {
            wrongShowTipModel.getMessage();
            // Scores are parsed as doubles and truncated toward zero, so "45.9" counts as 45 when
            // the two are compared.
            int projectedScore = (int) Double.parseDouble(wrongShowTipModel.getProjectedScore());
            int originalScore = (int) Double.parseDouble(wrongShowTipModel.getActualScore());

            // Equal truncated scores mean the declared grouping was already optimal, which is
            // reported as "Best Score".
            String bestOrImproementNeeded = originalScore == projectedScore ? "Best Score" : "Improvement needed";
            // For a Lost hand the event carries the best/improvement label; for any other status
            // the message is sent in that slot as well as the next one.
            CTEventSender.getInstance().sendEvent("Rummy_c_tips_to_declare_windowclick", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_tips_to_declare_windowclick", table, bestOrImproementNeeded, wrongShowTipModel.getMessage(), joinCards(wrongShowTipModel), isOpen[0] ? "open" : "close", null, isShowDealPlayer, null, null));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_tips_to_declare_windowclick", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_tips_to_declare_windowclick", table, bestOrImproementNeeded, wrongShowTipModel.getMessage(), joinCards(wrongShowTipModel), isOpen[0] ? "open" : "close", null, isShowDealPlayer, null, null));
        } else {
            CTEventSender.getInstance().sendEvent("Rummy_c_tips_window_toggle", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_tips_window_toggle", table, wrongShowTipModel.getMessage(), wrongShowTipModel.getMessage(), joinCards(wrongShowTipModel), isOpen[0] ? "open" : "close", null, isShowDealPlayer, null, null));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_tips_window_toggle", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_tips_window_toggle", table, wrongShowTipModel.getMessage(), wrongShowTipModel.getMessage(), joinCards(wrongShowTipModel), isOpen[0] ? "open" : "close", null, isShowDealPlayer, null, null));
        }

        // Rotation 0 when open and 180 when closed. This matches setUpView, which sets rotation 0
        // only when the panel starts open.
        imgArrow.animate().rotation(isOpen[0] ? 0f : 180f).start();
        clCardParent.setVisibility(isOpen[0] ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs the click to both analytics sinks and then opens the table screen with the
     * SHOW_VALIDATOR source. Any failure, including a null model, is caught and printed.
     */
    public final void onTryNowClick(TipData tipsFrom, Table table, WrongShowTipModel wrongShowTipModel,
                               boolean isShowDealPlayer, Context activity, View view) {
        try {
            CTEventSender.getInstance().sendEvent("Rummy_c_trynow_click", CTEncoder.getInstance().buildTipsEvent(
                    String.valueOf(tipsFrom), "Rummy_c_trynow_click", table, wrongShowTipModel.getMessage(),
                    wrongShowTipModel.getMessage(), joinCards(wrongShowTipModel), null, null, isShowDealPlayer, null, null));

            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_trynow_click", CTEncoder.getInstance().buildTipsEvent(
                    String.valueOf(tipsFrom), "Rummy_c_trynow_click", table, wrongShowTipModel.getMessage(),
                    wrongShowTipModel.getMessage(), joinCards(wrongShowTipModel), null, null, isShowDealPlayer, null, null));

            TableUtil.getInstance().openTableScreen(activity, "Game_table", table, "SHOW_VALIDATOR", "Game_table");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new game from the tip. It does nothing unless isPlayNowEligible holds. All failures
     * are caught, so a non-numeric game definition id or a non-FragmentActivity context only
     * prints a stack trace.
     */
    public final void onPlayNowClick(Table table, BaseGameFragment baseGameFragment, Context activity, View view) {
        try {
            if (isPlayNowEligible(table)) {
                // A non-empty exit message from the player repository blocks the new game. The
                // table state is reset and the message is shown as a toast before returning, so no
                // analytics event is sent in that case.
                String status = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
                if (!TextUtils.isEmpty(status)) {
                    table.resetTableState();
                    baseGameFragment.showToast(status);
                    return;
                }
                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent(
                        "Play Again", 15, table.getGameDefStatus(), table.getTableId(), null, "NA", null, null, null));

                // The balance check comes after the confirmation event, so the event is logged
                // even when the player cannot afford the seat.
                boolean sufficient = LobbyUtils.getInstance().hasSufficientBalance(table);
                if (sufficient) {
                    // The encoder is chosen by table type and cash flag. The close message is sent
                    // on the current table before the connection is switched with the WrongShow
                    // connection type.
                    GameEncoderInt encoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getTableType(), table.getGameDefStatus().isCashGame());
                    MessageSendHandler.getInstance().sendGameMessage(table, encoder.buildCloseProtocol(table));
                    IOChannelUtilsKt.switchTableConnection(table, 0, GameConstants.ConnectionType.WrongShow, true,
                            true, false, false);
                } else {
                    // Without enough balance the player gets the insufficient-chips text in an
                    // eliminated-status dialog, followed by table alert 23 for the game table.
                    // Both are shown in that order.
                    String alertMessage = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT);
                    new GameAlertDialogFragment(activity, table, GameDialogConstants.STATUS_ELIMINATED_DIALOG, alertMessage).show(((FragmentActivity) activity).getSupportFragmentManager(), "GameAlertDialogFragment");
                    TableUtil.getInstance().showAlertDialog(23, table, "gameTable");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one tooltip into parent and fills it from the table's WrongShowTipModel. Each call
     * adds a new child, so callers that redraw must clear parent first, as refresh does. The whole
     * body is wrapped in one catch, so a failure part way leaves a partly set-up panel.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "CheckResult"})
    public final void setUpView(Context activity, ConstraintLayout parent, Table table, String img_playernodeNo, boolean isRightNode, boolean isNewGame, TipData tipsFrom, String rummyCWindowOpenStatusWithFlagForCTEvents, String isOpen, boolean isShowDealPlayer) {
        try {
            // A one-element array rather than a local boolean, because the header lambda and
            // toggleTips must both read and change the value after this method returns.
            boolean[] isOpeningAllow = new boolean[1];

            // With no stored state (no model, or isOpen never set) the panel starts open only for
            // a new game. Otherwise it restores the last toggled state.
            if (table.getWrongShowTipModel() == null || table.getWrongShowTipModel().isOpen == null) {
                isOpeningAllow[0] = isNewGame;
            } else {
                isOpeningAllow[0] = table.getWrongShowTipModel().getIsOpen();
            }
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            container.getGameActivityForTable(table).getFragmentForTable(table);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a root, so the XML's own layout params are dropped. MATCH_PARENT
            // params are set by hand before adding it to parent.
            ConstraintLayout tooltip = (ConstraintLayout) inflater.inflate(R.layout.wrong_show_tool_tip_layout, null);
            tooltip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(tooltip);

            TextView newGameTextView;
            TextView try_now_new_game;
            TextView improve_card_new_game;
            Button gamepass_view;
            WrongShowTipModel wrongShowTipModel = table.getWrongShowTipModel();
            BaseGameFragment baseGameFragment = container.getGameActivityForTable(table).getFragmentForTable(table);

            LinearLayout rl_resultCards = tooltip.findViewById(R.id.rl_cards);

            // Deferred with post because parent has no measured width yet while this runs. Once
            // laid out, a 1000 px wide parent gives the cards row a minimum of 720 px.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    rl_resultCards.setMinimumWidth((int) (parent.getWidth() * .72));
                }
            });

            ConstraintLayout skillTexteParentLayout = tooltip.findViewById(R.id.cl_try_now);
            ConstraintLayout newGameParentLayout = tooltip.findViewById(R.id.cl_new_game_container);

            ViewGroup toolTipParentCard = tooltip.findViewById(R.id.scorecard);
            ImageView toolTipImage = tooltip.findViewById(R.id.id_up_arrow);
            ConstraintLayout layerParent = tooltip.findViewById(R.id.layer_parent);
            ConstraintLayout headerParent = tooltip.findViewById(R.id.header_parent_cl);
            ConstraintLayout cardParent = tooltip.findViewById(R.id.cl_card_parent);
            TextView tv_projected_score = tooltip.findViewById(R.id.tv_projected_score);
            TextView tv_score = tooltip.findViewById(R.id.tv_score);
            TextView equal_icon = tooltip.findViewById(R.id.tv_equal_icon);
            TextView try_now = tooltip.findViewById(R.id.tv_try_now);
            TextView improve_card = tooltip.findViewById(R.id.tv_improve_your_card);
            TextView headingTextView = tooltip.findViewById(R.id.tv_heading_text);
            TextView tipTextView = tooltip.findViewById(R.id.tv_tip);
            TextView tv_orignal_score = tooltip.findViewById(R.id.tv_original_score);
            ConstraintLayout cl_tip = tooltip.findViewById(R.id.cl_tip);
            newGameParentLayout.setVisibility(View.GONE);

            // Adds the strike-through flag to the existing paint flags so the actual score reads
            // as crossed out beside the projected one.
            tv_orignal_score.setPaintFlags(tv_orignal_score.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            newGameTextView = tooltip.findViewById(R.id.new_game_tv);

            gamepass_view = tooltip.findViewById(R.id.playpass_view);
            gamepass_view.setVisibility(View.GONE);

            try_now_new_game = tooltip.findViewById(R.id.tv_try_now_new_game);
            improve_card_new_game = tooltip.findViewById(R.id.tv_improve_your_card_new_game);
            improve_card_new_game.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.SHOW_VALIDATOR_TEXT_FOR_WRONG_SHOW));

            tipTextView.setTextColor(activity.getResources().getColor(R.color.result_window_status_text_color));
            improve_card.setTextColor(activity.getResources().getColor(R.color.result_window_status_text_color));
            headingTextView.setTextColor(activity.getResources().getColor(R.color.result_window_status_text_color));
            tv_score.setTextColor(activity.getResources().getColor(R.color.result_window_status_text_color));
            equal_icon.setTextColor(activity.getResources().getColor(R.color.result_window_status_text_color));
            tv_projected_score.setTextColor(activity.getResources().getColor(R.color.result_window_status_amount_text_color));
            toolTipImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.up_arrow_icon, activity.getTheme()));
            cl_tip.setBackgroundResource(R.drawable.corner_bg_for_bulb_tip_text);
            try_now.setBackgroundResource(R.drawable.generic_yes_background);
            try_now.setTextColor(activity.getResources().getColor(R.color.wrong_show_tool_tip_btn_txt_color));
            newGameTextView.setTextColor(activity.getResources().getColor(R.color.wrong_show_tool_tip_btn_txt_color));
            improve_card_new_game.setTextColor(activity.getResources().getColor(R.color.wrong_show_improve_your_skill_text_color));
            try_now_new_game.setTextColor(activity.getResources().getColor(R.color.tv_try_now_new_game_txt_color));

            CustomFontUtils.getInstance().applyFont(activity, tv_projected_score, 3);
            CustomFontUtils.getInstance().applyFont(activity, tv_score, 2);
            CustomFontUtils.getInstance().applyFont(activity, equal_icon, 2);
            CustomFontUtils.getInstance().applyFont(activity, try_now, 2);
            CustomFontUtils.getInstance().applyFont(activity, improve_card, 2);
            CustomFontUtils.getInstance().applyFont(activity, headingTextView, 2);
            CustomFontUtils.getInstance().applyFont(activity, tipTextView, 2);
            CustomFontUtils.getInstance().applyFont(activity, tv_orignal_score, 2);

            // The last-hand view uses a smaller set of text sizes. Sizes are given in raw pixels
            // because getDimension already converts the dimension resource to px.
            if (tipsFrom == TipData.lastHand) {
                headingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.d_8_ssp));
                tv_score.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.d_12_ssp));
                tv_orignal_score.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.d_12_ssp));
                tv_projected_score.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.d_26_ssp));
                equal_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.d_30_ssp));
                try_now.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.d_8_ssp));
                improve_card.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.d_8_ssp));
            }

            // A wrongShow status only shows the server message as the heading. The score
            // comparison below is skipped, so the score texts keep their layout defaults.
            if (wrongShowTipModel != null && "wrongShow".equalsIgnoreCase(wrongShowTipModel.getStatus())) {
                headingTextView.setText("".concat(wrongShowTipModel.getMessage()));
            } else if (wrongShowTipModel != null) {
                // The projected score is truncated to an int. The game-table source never takes
                // the best-score branch, so it always shows the missed amount and scores.
                int projectedScore = (int) Double.parseDouble(wrongShowTipModel.getProjectedScore());
                // if projecteScore is equal to the original score
                if (tipsFrom != TipData.gameTable && (int) Double.parseDouble(wrongShowTipModel.getActualScore()) == projectedScore) {
                    // When the hand was already optimal the panel is forced closed and the header
                    // stops responding, so there is nothing to expand.
                    isOpeningAllow[0] = false;
                    headingTextView.setText("".concat(wrongShowTipModel.getMessage()));

                    toolTipImage.setVisibility(View.GONE);
                    cl_tip.setVisibility(View.GONE);
                    headerParent.setClickable(false);
                    headerParent.setEnabled(false);
                } else {
                    // Otherwise the arrow and tip are shown, the header becomes clickable, and the
                    // truncated projected and actual scores are filled in.
                    setMissedText(activity, table, wrongShowTipModel, headingTextView);
                    toolTipImage.setVisibility(View.VISIBLE);
                    cl_tip.setVisibility(View.VISIBLE);
                    headerParent.setClickable(true);
                    headerParent.setEnabled(true);

                    tv_projected_score.setText("".concat(String.valueOf(projectedScore)));
                    tv_orignal_score.setText("".concat(String.valueOf((int) Double.parseDouble(wrongShowTipModel.getActualScore()))));
                }
            }

            // Only the open state is applied here. The closed state relies on the visibility and
            // arrow rotation that the inflated layout starts with.
            if (isOpeningAllow[0]) {
                cardParent.setVisibility(View.VISIBLE);
                toolTipImage.setRotation(0);
            }

            // The colour is cleared first and then replaced by the drawable, so the final
            // background is the drawable.
            layerParent.setBackgroundColor(0);
            layerParent.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.wrngshowtip_bg, activity.getTheme()));

            if (wrongShowTipModel != null) {
                String status = wrongShowTipModel.getStatus(); // check for game won or lost

                // Lost hands show the score card and equals sign, and hide the skill section.
                if ("Lost".equalsIgnoreCase(status)) {
                    toolTipParentCard.setVisibility(View.VISIBLE);
                    equal_icon.setVisibility(View.VISIBLE);
                    skillTexteParentLayout.setVisibility(View.GONE);
                    // The result event fires for last-hand and game-table sources on every call.
                    // For game-end it fires only while the model's result-data flag is set.
                    // Clearing that flag here makes it fire once per flag set, even if the panel
                    // is redrawn.
                    if (tipsFrom == TipData.lastHand || tipsFrom == TipData.gameTable || (tipsFrom == TipData.gameEnd && wrongShowTipModel.isForResultData())) {
                        if (tipsFrom == TipData.gameEnd)
                            wrongShowTipModel.setForResultData(false);

                        wrongShowTipModel.getMessage();
                        int projectedScore = (int) Double.parseDouble(wrongShowTipModel.getProjectedScore());
                        int originalScore = (int) Double.parseDouble(wrongShowTipModel.getActualScore());
                        String bestOrImproementNeeded = originalScore == projectedScore ? "Best Score" : "Improvement needed";
                        // The event is also limited to players with fewer than 20 games played,
                        // according to the container's player stats.
                        int gameCount = container.getPlayerStats().getGamesPlayed();
                        if (gameCount < 20) {
                            CTEventSender.getInstance().sendEvent("Rummy_c_tips_to_declare_results", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_tips_to_declare_results", table, bestOrImproementNeeded, rummyCWindowOpenStatusWithFlagForCTEvents, joinCards(wrongShowTipModel), null, img_playernodeNo, isShowDealPlayer, wrongShowTipModel.getActualScore(), wrongShowTipModel.getProjectedScore()));

                            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_tips_to_declare_results", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_tips_to_declare_results", table, bestOrImproementNeeded, rummyCWindowOpenStatusWithFlagForCTEvents, joinCards(wrongShowTipModel), null, img_playernodeNo, isShowDealPlayer, wrongShowTipModel.getActualScore(), wrongShowTipModel.getProjectedScore()));
                        }
                    }
                } else {
                    // For any other status the score card is hidden. The last-hand view shows
                    // neither the skill section nor the new-game section.
                    if (tipsFrom == TipData.lastHand) {
                        toolTipParentCard.setVisibility(View.GONE);
                        equal_icon.setVisibility(View.GONE);
                        skillTexteParentLayout.setVisibility(View.GONE);
                    } else {
                        // Other sources show the skill (Try Now) section by default.
                        toolTipParentCard.setVisibility(View.GONE);
                        equal_icon.setVisibility(View.GONE);
                        skillTexteParentLayout.setVisibility(View.VISIBLE);
                        // on the game table an eligible player is offered a new game instead
                        if (tipsFrom == TipData.gameTable && isPlayNowEligible(table)) {
                            skillTexteParentLayout.setVisibility(View.GONE);
                            newGameParentLayout.setVisibility(View.VISIBLE);
                            // The game-pass badge appears only for a positive discount and is
                            // formatted to one decimal, so 12.5 shows as "12.5" and 10 as "10.0".
                            double discount = TableUtil.getInstance().getGamePassDiscount(table);
                            if (discount > 0.0) {
                                String discountText = String.format("%.1f", discount);
                                gamepass_view.setVisibility(View.VISIBLE);
                                gamepass_view.setText(activity.getString(R.string.gamepass_discount, discountText));
                                CustomFontUtils.getInstance().applyFont(activity, gamepass_view, 3);
                            }
                        }
                    }
                    // Same gating and one-shot flag handling as the Lost branch, but with no
                    // games-played limit.
                    if (tipsFrom == TipData.lastHand || tipsFrom == TipData.gameTable || (tipsFrom == TipData.gameEnd && wrongShowTipModel.isForResultData())) {
                        if (tipsFrom == TipData.gameEnd)
                            wrongShowTipModel.setForResultData(false);
                        CTEventSender.getInstance().sendEvent("Rummy_s_wrongshow_tip", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_s_wrongshow_tip", table, wrongShowTipModel.getMessage(), rummyCWindowOpenStatusWithFlagForCTEvents, joinCards(wrongShowTipModel), null, img_playernodeNo, isShowDealPlayer, wrongShowTipModel.getActualScore(), wrongShowTipModel.getProjectedScore()));
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_s_wrongshow_tip", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_s_wrongshow_tip", table, wrongShowTipModel.getMessage(), rummyCWindowOpenStatusWithFlagForCTEvents, joinCards(wrongShowTipModel), null, img_playernodeNo, isShowDealPlayer, wrongShowTipModel.getActualScore(), wrongShowTipModel.getProjectedScore()));
                    }
                }
            }
            // On the game table the panel is shown directly, and the arrow is replaced by a close
            // icon that hides the whole host. The header gets no toggle listener there.
            if (tipsFrom == TipData.gameTable) {
                parent.setVisibility(View.VISIBLE);
                toolTipImage.setImageResource(R.drawable.close_svg_icon);
                toolTipImage.setOnClickListener(v -> {
                    hideLayout(parent, v);
                });
            } else {

                final WrongShowTipModel finalWrongShowTipModel = wrongShowTipModel;
                // The lambda captures the same isOpeningAllow array, so toggleTips flips the state
                // that setUpView computed.
                headerParent.setOnClickListener(view -> {
                    toggleTips(isOpeningAllow, table, finalWrongShowTipModel, tipsFrom, isShowDealPlayer, toolTipImage, cardParent, view);
                });
            }
            final WrongShowTipModel finalWrongShowTipModel = wrongShowTipModel;
            // Repeats what onTryNowClick does, for the button in the skill section.
            try_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        CTEventSender.getInstance().sendEvent("Rummy_c_trynow_click", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_trynow_click", table, finalWrongShowTipModel.getMessage(), finalWrongShowTipModel.getMessage(), joinCards(finalWrongShowTipModel), null, null, isShowDealPlayer, null, null));
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_trynow_click", CTEncoder.getInstance().buildTipsEvent(String.valueOf(tipsFrom), "Rummy_c_trynow_click", table, finalWrongShowTipModel.getMessage(), finalWrongShowTipModel.getMessage(), joinCards(finalWrongShowTipModel), null, null, isShowDealPlayer, null, null));
                        TableUtil.getInstance().openTableScreen(activity, "Game_table", table, "SHOW_VALIDATOR", "Game_table");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The new-game section's Try Now and Play Now buttons go through the shared click
            // methods.
            try_now_new_game.setOnClickListener((view) -> {
                onTryNowClick(tipsFrom, table, finalWrongShowTipModel, isShowDealPlayer, activity, view);
            });

            newGameTextView.setOnClickListener((view) -> {
                onPlayNowClick(table, baseGameFragment, activity, view);

            });

            // Group cards are added only when a model exists, into the cards row whose minimum
            // width is set by the posted runnable above.
            if (wrongShowTipModel != null) {
                TableUtil.getInstance().addGroupCards(activity, rl_resultCards, wrongShowTipModel, baseGameFragment, img_playernodeNo, isRightNode, tipsFrom, isShowDealPlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the tip should appear at all before building it. It returns early, with the
     * host set to GONE, for a winning player or for a hand that needs no tip. Without a model it
     * goes straight to setUpView.
     */
    public void updateVisibility(Context activity, ConstraintLayout parent, Table table, String img_playernodeNo, boolean isRightNode, boolean isNewGame, String rummyCWindowOpenStatusWithFlagForCTEvents, TipData tipsFrom, String isOpen, boolean isShowDealPlayer, String status) {
        try {
            //check if player is winner then no need to display concept tip
            WrongShowTipModel wrongShowTipModel = table.getWrongShowTipModel();
            if (wrongShowTipModel != null) {
                // Parsed before the winner check, so a non-numeric projected score throws and
                // drops to the catch before any visibility change.
                int projectedScore = (int) Double.parseDouble(wrongShowTipModel.getProjectedScore());

                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                // Looks up this device's player by user name in the table's results. With no
                // entry, the winner check is skipped.
                GameResult result = (GameResult) table.getGameResults().get(container.getPlayer().getUserName());
                if (result != null) {
                    String resStatus = result.getStatus();
                    // Any of the three winner statuses, matched ignoring case, hides the tip.
                    if ("winner".equalsIgnoreCase(resStatus) || "deal_winner".equalsIgnoreCase(resStatus) ||
                            "game_winner".equalsIgnoreCase(resStatus)) {
                        parent.setVisibility(View.GONE);
                        return;
                    }
                }
                // For a status other than WrongShow (ignoring case), a projected score of exactly
                // 80 hides the tip. The caller-supplied status "winner" hides it as well.
                if (!"WrongShow".equalsIgnoreCase(wrongShowTipModel.getStatus()) && projectedScore == 80) {
                    parent.setVisibility(View.GONE);
                    return;
                } else if ("winner".equalsIgnoreCase(status)) {
                    parent.setVisibility(View.GONE);
                    return;
                }
            }
            // Both branches pass the same arguments to setUpView.
            if (isShowDealPlayer) {
                setUpView(activity, parent, table, img_playernodeNo, isRightNode, isNewGame, tipsFrom, rummyCWindowOpenStatusWithFlagForCTEvents, isOpen, isShowDealPlayer);
            } else
                setUpView(activity, parent, table, img_playernodeNo, isRightNode, isNewGame, tipsFrom, rummyCWindowOpenStatusWithFlagForCTEvents, isOpen, isShowDealPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the tip for a table. It must be used instead of calling updateVisibility again,
     * because setUpView appends a new tooltip each time.
     */
    public void refresh(Context activity, ConstraintLayout layout, Table table, String img_playernodeNo, boolean isRightNode, boolean isNewGame, String rummyCWindowOpenStatusWithFlagForCTEvents, TipData tipsFrom, String isOpen, boolean isShowDealPlayer, String status)
    {
        // Removes every child of layout, including any earlier tooltip, so only the newly built
        // one remains.
        layout.removeAllViews();
        updateVisibility(activity, layout, table, img_playernodeNo, isRightNode, isNewGame, rummyCWindowOpenStatusWithFlagForCTEvents,
                tipsFrom, isOpen, isShowDealPlayer, status);
    }

}
