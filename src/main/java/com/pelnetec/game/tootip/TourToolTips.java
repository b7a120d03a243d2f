/*
 * Builds, styles and caches tooltip popups for the game table and lobby screens, keyed by a
 * tooltip id string. createTooltip turns an id into a layout, text view, gravity, margin, arrow
 * color and optional keyword highlighting, and builds the popup with SimpleTooltip.Builder. It
 * then stores the popup in the matching table's tooltip map or the application-wide tour map, and
 * restyles its content for certain ids. getTooltip reads back from those same two maps. The
 * game-pass and carnival builders fill lobby banner popups through createTooltip and wire their
 * clicks to the static handlers, which dismiss, push an analytics event and route to the lobby
 * home screen.
 */
package com.pelnetec.game.tootip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CoilUtils;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.uiutils.SimpleTooltipUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.rummylobby.gamepass.CarnivalPopupModel;
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;

/**
 * Lazily created singleton; all state lives in the ApplicationContainer it reads, whose game
 * tables map and tour tooltip map hold the created tooltips.
 */
public class TourToolTips {
    /**
     * Source of both tooltip registries: the per-table maps reached through getGameTablesMap and
     * the global tour map.
     */
    private ApplicationContainer applicationContainer;
    /**
     * Instance handed out by getInstance; it stays null until the first call.
     */
    private static TourToolTips tourToolTips;

    /**
     * Reads the container from ApplicationContext, so ApplicationContext must be set up before the
     * first instance is made. The constructor is public, so extra instances can exist, and all of
     * them read the same container.
     */
    public TourToolTips() {
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    }

    public static TourToolTips getInstance() {
        if (tourToolTips == null) {
            synchronized (TourToolTips.class) {
                // Re-checks under the class lock so that two threads passing the outer null check
                // at once still keep a single instance.
                tourToolTips = (tourToolTips == null) ? new TourToolTips() : tourToolTips;
            }
        }
        return tourToolTips;
    }

    /**
     * Applies CustomFontUtils font style 2 to the given view; the heading restyling in
     * createTooltip uses it.
     */
    public final void applyFont(Context context, TextView textView) {
        CustomFontUtils customFontUtils = CustomFontUtils.getInstance();
        customFontUtils.setCustomFont(context,textView,2);
    }

    /**
     * Looks a previously created tooltip up by id. A table found under tableID is used only when
     * its tooltip map is non-null and non-empty; otherwise the global tour map is searched.
     * Returns null when neither holds the id.
     */
    public SimpleTooltip getTooltip(String tooltipId, String tableID) {
        SimpleTooltip tooltip = null;
        Table table = applicationContainer.getGameTablesMap().get(tableID);
        // The lookup is stricter than the store in createTooltip, which also writes into an empty
        // table map. A table whose map is still empty therefore makes this lookup fall through to
        // the tour map.
        if (table != null && table.getToolTipsMap() != null && !table.getToolTipsMap().isEmpty()) {
            tooltip = (SimpleTooltip) table.getToolTipsMap().get(tooltipId);
        } else {
            if (applicationContainer.getTourToolTipsMap() != null && applicationContainer.getTourToolTipsMap().size() > 0) {
                tooltip = (SimpleTooltip) applicationContainer.getTourToolTipsMap().get(tooltipId);
            }
        }

        return tooltip;
    }

    /**
     * Builds a tooltip for tooltipId anchored to anchor, registers it, and returns it. Id checks
     * run in sequence and later assignments override earlier ones. For example, "lbwinnings" first
     * gets bottom gravity and later END gravity when the anchor's id is dummyAnchor. Most checks
     * ignore case, but the post-build restyling uses case-sensitive equals. An id that differs
     * only in case gets the layout but not that extra styling. The same id reused for the same
     * table or the tour map replaces the stored tooltip.
     */
    public SimpleTooltip createTooltip(Context context, String tooltipId, View anchor, String message, boolean useArrow, boolean removeOnClick, String tableID) {

        // The builder takes a list of anchors; here it always holds exactly the one anchor passed
        // in.
        ArrayList<View> anchor2Arr = new ArrayList<>();
        anchor2Arr.add(anchor);
        if(tooltipId.equalsIgnoreCase("GSV_viewTableInfo")||tooltipId.equalsIgnoreCase("GSV_addAnotherTable")||tooltipId.equalsIgnoreCase("DISCARD_PLAYERNAME_TOOLTIP")||
                tooltipId.equalsIgnoreCase("RTC_BANNER_TOOLTIP") ||tooltipId.equalsIgnoreCase(AppConstants.TIPS_FTUE_STEP1_TOOLTIP)||
                tooltipId.equalsIgnoreCase("TIPS_ICON_NUDGE_TOOLTIP")|| tooltipId.equalsIgnoreCase("MISSION_AVAILABLE_TOOLTIP") ||tooltipId.equalsIgnoreCase("CARNIVAL_CHALLENGE_TOOLTIP")){
        }
        // 48 is the value of Gravity.TOP, the default placement for ids not matched below.
        int gravityFromBottom = 48;
        // Ids in this list are placed below the anchor. Ids with the wallet_rebuy prefix match by
        // case-sensitive startsWith rather than full comparison.
        if(tooltipId.equalsIgnoreCase("lbgame_green") || tooltipId.equalsIgnoreCase("lbgame_orange")
                || tooltipId.equalsIgnoreCase("lbwinnings")|| tooltipId.equalsIgnoreCase("ToolTipLateRegister")
                || tooltipId.equalsIgnoreCase("SitandGo")|| tooltipId.equalsIgnoreCase("snggridview")
                || tooltipId.equalsIgnoreCase("lbgridview") || tooltipId.equalsIgnoreCase(AppConstants.SUGGESTIONS_TOOLTIP)
                || tooltipId.equalsIgnoreCase("header_game_tooltip") || tooltipId.equalsIgnoreCase("header_spin_tooltip")
                || tooltipId.equalsIgnoreCase(AppConstants.OPPONENT_TOOLTIP) || tooltipId.equalsIgnoreCase(AppConstants.CLOSED_TOOLTIP)
                || tooltipId.equalsIgnoreCase(AppConstants.OPEN_TOOLTIP)
                || tooltipId.equalsIgnoreCase(AppConstants.JOKER_HINT_TOOLTIP)|| tooltipId.equalsIgnoreCase(AppConstants.RELEASED_BONUS_BAR_TOOLTIP)|| tooltipId.equalsIgnoreCase(AppConstants.NORMAL_BONUS_BAR_TOOLTIP)|| tooltipId.startsWith("wallet_rebuy")
                || tooltipId.equalsIgnoreCase(AppConstants.GAME_TABLE_CLOSED_TOOLTIP)|| tooltipId.equalsIgnoreCase(AppConstants.GAME_TABLE_OPEN_TOOLTIP)
                || tooltipId.equalsIgnoreCase("TOOLTIP_SIGNUP_WALLET")|| tooltipId.equalsIgnoreCase("TOOLTIP_SIGNUP_PLAY")
                || tooltipId.equalsIgnoreCase(AppConstants.BG_FTUE_STEP2_TOOLTIP)|| tooltipId.equalsIgnoreCase("TRNY_PRICE_INFO_TOOLTIP")
                || tooltipId.equalsIgnoreCase("lb_maxprize") || tooltipId.equalsIgnoreCase(AppConstants.GAME_TABLE_SHOW_HERE_TOOLTIP)) {
            gravityFromBottom = Gravity.BOTTOM ;
        }

        // Only the drawOpenCardDummyToolTip id sets overlayMatchParent on the builder.
        boolean useRedariusFromDrawCard = false;
        if (tooltipId.equalsIgnoreCase("drawOpenCardDummyToolTip")) {
            useRedariusFromDrawCard = true;
        }

        // Default content layout and text view id, replaced per id below. Every layout chosen must
        // contain the text view id paired with it.
        int layoutResId = R.layout.product_tooltip;
        int textViewId = R.id.tv_text;

        // Holds a dimension resource id, not a pixel value; the builder receives it as is.
        int margin = R.dimen.margin_minus1;

        // arrowColorResId stays the default resource id and is reused for the OEM tint at the end.
        // arrowcoloreId holds a resolved color value that per-id branches may replace.
        int arrowColorResId = R.color.tooltip_arrow_color;
        int arrowcoloreId = context.getResources().getColor(arrowColorResId);
        // The joker and cut-for-seat card ids are placed to the start side of the anchor,
        // overriding the top or bottom choice above.
        if (tooltipId.equalsIgnoreCase(AppConstants.JOKER_TOOLTIP) || tooltipId.equalsIgnoreCase(AppConstants.CUT_JOKER_TOOLTIP)||
                tooltipId.equalsIgnoreCase(AppConstants.OWN_JOKER_CARD_TOOLTIP) || tooltipId.equalsIgnoreCase("BO1_CFS_CARD_TOOLTIP")) {
            gravityFromBottom = Gravity.START;
        }

        // The suggestions tooltip still gets bottom gravity from the earlier list; here it only
        // changes layout and zeroes the margin.
        if(tooltipId.equalsIgnoreCase(AppConstants.SUGGESTIONS_TOOLTIP)) {
            layoutResId = R.layout.suggestions_tooltip_layout;
            margin = R.dimen.margin0;
        }

        // These ids use the margin7 dimension. The list includes CUT_JOKER_TOOLTIP and
        // OWN_JOKER_CARD_TOOLTIP, which also got START gravity above.
        if(tooltipId.equalsIgnoreCase(AppConstants.GAME_TABLE_CLOSED_TOOLTIP) || tooltipId.equalsIgnoreCase(AppConstants.GAME_TABLE_OPEN_TOOLTIP)
                || tooltipId.equalsIgnoreCase(AppConstants.OWN_JOKER_CARD_TOOLTIP)||
                tooltipId.equalsIgnoreCase(AppConstants.TIPS_FTUE_STEP1_TOOLTIP)|| tooltipId.equalsIgnoreCase(AppConstants.BG_FTUE_STEP2_TOOLTIP) ||
                tooltipId.equalsIgnoreCase(AppConstants.CUT_JOKER_TOOLTIP) || tooltipId.equalsIgnoreCase("BO1_CFS_CARD_TOOLTIP") ||
                tooltipId.equalsIgnoreCase(AppConstants.GAME_TABLE_SHOW_HERE_TOOLTIP)){
            margin = R.dimen.margin7;
        }

        // Tourney info ids share one layout whose text view differs from the default. Their arrow
        // matches the tourney tooltip background color.
        if(tooltipId.equalsIgnoreCase("TurboTourneyInfoTooltip")||tooltipId.equalsIgnoreCase("SitandGo")
                ||tooltipId.equalsIgnoreCase("ToolTipLateRegister")||tooltipId.equalsIgnoreCase("snggridview")||
                tooltipId.equalsIgnoreCase("sngeasyview")) {
            layoutResId = R.layout.turbo_tourney_info_dialog_tooltip;
            textViewId = R.id.tv_tourney_info_dialog_info_text;
            margin = R.dimen.margin0;
            arrowcoloreId = context.getResources().getColor(R.color.tooltip_sng_bg_color);
        }

        // Applied after the margin7 branch, so the cut joker tooltip keeps margin7 and START
        // gravity but swaps to its own layout.
        if (tooltipId.equalsIgnoreCase(AppConstants.CUT_JOKER_TOOLTIP)){
            layoutResId = R.layout.cut_joker_tool_tip;
            textViewId = R.id.tv_joker;
        }

        // The leaderboard list ids use the header layout. "lbgridview" also got bottom gravity
        // earlier, while "lbeasyview" keeps the top default.
        if (tooltipId.equalsIgnoreCase("lbeasyview") || tooltipId.equalsIgnoreCase("lbgridview")) {
            layoutResId = R.layout.tooltip_header_text;
            textViewId = R.id.tt2_text;
            arrowcoloreId = context.getResources().getColor(R.color.tooltip_sng_bg_color);
        }
        if (tooltipId.equalsIgnoreCase(AppConstants.RELEASED_BONUS_BAR_TOOLTIP)){
            layoutResId = R.layout.released_bonus_bar_tooltip;
            textViewId = R.id.bonusbar_content;
            arrowcoloreId = context.getResources().getColor(R.color.tooltip_sng_bg_color);
        }
        if (tooltipId.equalsIgnoreCase(AppConstants.NORMAL_BONUS_BAR_TOOLTIP)){
            layoutResId = R.layout.normal_bonus_tooltip;
            textViewId = R.id.bonusbar_content;
            arrowcoloreId = context.getResources().getColor(R.color.tooltip_sng_bg_color);
        }
        // The checklist uses its own layout with the default text view id and left gravity. It is
        // also excluded from the OEM restyling at the end.
        if (tooltipId.equalsIgnoreCase(AppConstants.CHECK_LIST_TOOLTIP)){
            layoutResId = R.layout.check_list_items;
            gravityFromBottom = Gravity.LEFT;
        }

        // Stays null unless the id matches one of the keyword highlighting branches below. Each of
        // those highlights only the first occurrence of each listed keyword in message.
        SpannableString spannableString = null;

        if(tooltipId.equalsIgnoreCase(AppConstants.PURESEQ_TOOLTIP)){
            spannableString = highlightKeywords(context,message,new String[]{"Pure Sequence"});
        }

        if(tooltipId.equalsIgnoreCase(AppConstants.OPEN_TOOLTIP)){
            spannableString = highlightKeywords(context,message,new String[]{"Open Deck"});
        }
        if(tooltipId.equalsIgnoreCase(AppConstants.CLOSED_TOOLTIP)){
            spannableString = highlightKeywords(context,message,new String[]{"Close Deck"});
        }
        if(tooltipId.equalsIgnoreCase(AppConstants.SET_TOOLTIP)){
            // Keywords are applied in the order given, each at its first occurrence. In "Impure
            // Sequence ... Sequence", "Sequence" therefore highlights the part inside "Impure
            // Sequence" again rather than the later word.
            spannableString = highlightKeywords(context,message,new String[]{"Impure Sequence", "Sequence", "Joker", "Set", "Show"});
        }
        if(tooltipId.equalsIgnoreCase(AppConstants.SET_CUT_JOKER_TOOLTIP)){
            spannableString = highlightKeywords(context,message,new String[]{"Set with Cut Joker"});
        }
        if(tooltipId.equalsIgnoreCase(AppConstants.JOKER_TOOLTIP)){
            spannableString = highlightKeywords(context,message,new String[]{"Cut Joker"});
        }
        if(tooltipId.equalsIgnoreCase(AppConstants.GROUP_TOOLTIP)){
            spannableString = highlightKeywords(context,message,new String[]{"Cut Joker"});
        }
        if(tooltipId.equalsIgnoreCase(AppConstants.DISCARD_TOOLTIP)){
            spannableString = highlightKeywords(context,message,new String[]{"Set", "Discard"});
        }

        // Single else-if chain, so at most one of these branches applies per id. Each branch sets
        // the layout, text view or arrow color for ids not settled above.
        if(tooltipId.equalsIgnoreCase("lbgame_green")) {
            layoutResId = R.layout.tooltip_lb;
            arrowcoloreId = context.getResources().getColor(R.color.lb_green);
        } else if(tooltipId.equalsIgnoreCase("lbgame_orange")) {
            layoutResId = R.layout.tooltip_lb;
            arrowcoloreId = context.getResources().getColor(R.color.lb_orange);
        } else if(tooltipId.equalsIgnoreCase("lbwinnings")) {
            layoutResId = R.layout.lb_winnings_tooltip;
            // Only when the anchor carries the dummyAnchor id is the winnings tooltip moved to
            // END, overriding the bottom gravity set earlier.
            if(anchor2Arr.get(0).getId() == R.id.dummyAnchor) {
                gravityFromBottom = Gravity.END;
            }
        } else if (tooltipId.equalsIgnoreCase("ACTIVE_TURN_TIMER")) {
            arrowcoloreId = context.getResources().getColor(R.color.custom_tooltip_bg);
        } else if(tooltipId.equalsIgnoreCase("DISCARD_CARD_TOOLTIP")){
            layoutResId = R.layout.discard_card_tooltip;
            arrowcoloreId = context.getResources().getColor(R.color.custom_tooltip_bg);
        }
        else if (tooltipId.equalsIgnoreCase("BONUS_TIME_TOOLTIP")) {
            arrowcoloreId = context.getResources().getColor(R.color.custom_tooltip_bg);
        }
        else if(tooltipId.equalsIgnoreCase("PICKUP_CARD_TOOLTIP")){
            layoutResId = R.layout.discard_card_tooltip;
            arrowcoloreId = context.getResources().getColor(R.color.custom_tooltip_bg);
        }
        else if(tooltipId.equalsIgnoreCase("DISCARD_PLAYERNAME_TOOLTIP")){
            layoutResId = R.layout.normal_bonus_tooltip;
            textViewId = R.id.bonusbar_content;
            arrowcoloreId = context.getResources().getColor(R.color.custom_tooltip_bg);

        }
        else if(tooltipId.equalsIgnoreCase("RTC_BANNER_TOOLTIP")){
            // The banner and mission popups share the game-pass layout. Message text goes into
            // heading1, which createGamePassTooltip later overwrites with the model's title.
            layoutResId = R.layout.gamepass_popup;
            textViewId = R.id.tv_gp_heading1;
            arrowcoloreId = context.getResources().getColor(R.color.communication_banner_tooltip_arrow_color);
        }

        else if(tooltipId.equalsIgnoreCase("MISSION_AVAILABLE_TOOLTIP")){
            layoutResId = R.layout.gamepass_popup;
            textViewId = R.id.tv_gp_heading1;
            arrowcoloreId = context.getResources().getColor(R.color.communication_banner_tooltip_arrow_color);
        }
        else if(tooltipId.equalsIgnoreCase("TRNY_PRICE_INFO_TOOLTIP")){
            layoutResId = R.layout.trny_price_info_tooltip;
            textViewId = R.id.tv_price_info;
            arrowcoloreId = context.getResources().getColor(R.color.rummy_school_background_color);
        }
        else if(tooltipId.equalsIgnoreCase("TIPS_ICON_NUDGE_TOOLTIP")){
            layoutResId = R.layout.tips_icon_nudge_tooltip;
        }
        else if(tooltipId.equalsIgnoreCase("CARNIVAL_CHALLENGE_TOOLTIP")){
            layoutResId = R.layout.cc_carnival_challenge_item;
            arrowcoloreId = Color.parseColor("#F2E0B4");
            margin = R.dimen.zeroDp;
        }
        else if (tooltipId.equalsIgnoreCase("GSV_viewTableInfo")) {
            arrowcoloreId = context.getResources().getColor(R.color.tooltip_table_bg_color);
        }
        // Stays null except on OEM app types for the suggestions tooltip, which then gets a
        // dedicated arrow drawable.
        Drawable arrowDrawable = null;
        if (ConfigRummy.getInstance().getRummyModel().getAppType().isOEM) {
            if (tooltipId.equalsIgnoreCase(AppConstants.SUGGESTIONS_TOOLTIP)) {
                arrowDrawable = context.getResources().getDrawable(R.drawable.suggestion_toop_tip_arrow_show_practice_game);
            }
        }
        // The builder calls are applied in this order; the animation lasts 2000 ms with no
        // animation padding.
        SimpleTooltip.Builder builderMain = new SimpleTooltip.Builder(context, anchor2Arr)
                .anchorView(anchor)
                .text(message)
                .text(spannableString)
                .showArrow(useArrow)
                .overlayMatchParent(useRedariusFromDrawCard)
                .gravity(gravityFromBottom)
                .dismissOnInsideTouch(removeOnClick)
                .dismissOnOutsideTouch(false)
                .modal(false)
                .animated(false)
                .padding(R.dimen.zeroDp)
                .margin(margin)
                .animationDuration(2000L)
                .transparentOverlay(true)
                .animationPadding(SimpleTooltipUtils.dpToPx(0));

        // contentView is set after the common options and before the arrow options; the id is
        // passed along with the layout and text view.
        builderMain = builderMain.contentView(layoutResId, textViewId, tooltipId);
        SimpleTooltip tooltip = builderMain
                .arrowColor(arrowcoloreId)
                .arrowDrawable(arrowDrawable)
                .tableId(tableID)
                .build();

        // Registration mirrors getTooltip: a table found under tableID with a non-null map
        // receives the tooltip. Otherwise the global tour map does, if it exists. When neither
        // applies, the tooltip is returned without being stored.
        Table table = applicationContainer.getGameTablesMap().get(tableID);
        if (table != null && table.getToolTipsMap() != null) {
            table.getToolTipsMap().put(tooltipId, tooltip);
        } else {
            if (applicationContainer.getTourToolTipsMap() != null) {
                applicationContainer.getTourToolTipsMap().put(tooltipId, tooltip);
            }
        }
        // Post-build restyling works on the inflated content view, so it must come after build().
        // The ids compared here are case-sensitive.
        if(tooltipId.equals("lbgame_green")){
            tooltip.getContentView().setBackgroundResource(R.drawable.lb_green);
        } else if(tooltipId.equals("lbgame_orange")){
            tooltip.getContentView().setBackgroundResource(R.drawable.lb_orange);
        } else if(tooltipId.equals("lb_maxprize")){
            TextView textView = tooltip.getContentView().findViewById(R.id.tv_text);
            CustomFontUtils.getInstance().setCustomFont(context, textView, 2);
            SpannableString spanStr = new SpannableString(message);
            // Uses font style 3 for the first 17 characters of message, so this tooltip needs a
            // message of at least 17 characters. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at
            // the span's end take the same style.
            spanStr.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(3), 0, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spanStr);
        } else if(tooltipId.equals("SitandGo")) {
            // The turbo tourney layout chosen earlier supplies this heading view; each tourney id
            // sets its own heading text.
            TextView heading = tooltip.getContentView().findViewById(R.id.tv_tourney_info_dialog_info_heading);
            heading.setText("Sit&Go Tourneys");
            applyFont(context, heading);

        } else if(tooltipId.equals("lbeasyview")||tooltipId.equals("lbgridview")) {
            // tt2_header comes from the tooltip_header_text layout, which both leaderboard ids
            // selected earlier.
            TextView heading = tooltip.getContentView().findViewById(R.id.tt2_header);
            heading.setText("Leaderboard");
            applyFont(context, heading);

        }
        else if(tooltipId.equals("ACTIVE_TURN_TIMER")){
            // The turn-timer and bonus-time tooltips repaint the whole content view and use 14sp
            // text in the settings theme color.
            tooltip.getContentView().setBackgroundColor(context.getResources().getColor(R.color.custom_tooltip_bg));
            TextView textView = (TextView) tooltip.getContentView().findViewById(R.id.tv_text);
            textView.setTextColor(context.getResources().getColor(R.color.table_game_settings_themes_layout_color));
            textView.setTextSize(14);
            CustomFontUtils.getInstance().setCustomFont(context, textView, 2);
        }
        else if(tooltipId.equals("BONUS_TIME_TOOLTIP")){
                tooltip.getContentView().setBackgroundColor(context.getResources().getColor(R.color.custom_tooltip_bg));
                TextView textView = (TextView) tooltip.getContentView().findViewById(R.id.tv_text);
                textView.setTextColor(context.getResources().getColor(R.color.table_game_settings_themes_layout_color));
                textView.setTextSize(14);
                CustomFontUtils.getInstance().setCustomFont(context, textView, 2);
        } else if(tooltipId.equals("ToolTipLateRegister")) {
            TextView heading = tooltip.getContentView().findViewById(R.id.tv_tourney_info_dialog_info_heading);
            heading.setText("Late Registration");
            applyFont(context, heading);
        }
        else if(tooltipId.equals("DISCARD_PLAYERNAME_TOOLTIP")){
            // The player-name discard tooltip reuses the bonus bar layout but swaps its background
            // and recolors bonusbar_content.
            tooltip.getContentView().setBackgroundResource(R.drawable.discard_tooltip_bg);
            TextView textView = (TextView) tooltip.getContentView().findViewById(R.id.bonusbar_content);
            textView.setTextColor(context.getResources().getColor(R.color.table_game_settings_themes_layout_color));
            CustomFontUtils.getInstance().setCustomFont(context, textView, 2);

        }

        else if(tooltipId.equals("DISCARD_CARD_TOOLTIP") ||  tooltipId.equals("PICKUP_CARD_TOOLTIP")){
            TextView textView = (TextView) tooltip.getContentView().findViewById(R.id.tv_text);
            CustomFontUtils.getInstance().setCustomFont(context, textView, 2);
        } else if(tooltipId.equals("TurboTourneyInfoTooltip")) {
            TextView heading = tooltip.getContentView().findViewById(R.id.tv_tourney_info_dialog_info_heading);
            applyFont(context, heading);
        }
        else if(tooltipId.equals("snggridview") || tooltipId.equals("sngeasyview") ) {
            TextView heading = tooltip.getContentView().findViewById(R.id.tv_tourney_info_dialog_info_heading);
            heading.setText("Sit&Go Game");
            applyFont(context, heading);
        }
        else if(tooltipId.equals("GSV_viewTableInfo")) {
            // The table info tooltip uses the default product_tooltip layout, whose root must be a
            // LinearLayout with id parent. New WRAP_CONTENT params replace the existing ones,
            // adding an 8sdp left margin.
            LinearLayout layout = tooltip.getContentView().findViewById(R.id.parent);
            layout.setBackgroundResource(R.drawable.tooltip_table);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.leftMargin = (int) context.getResources().getDimension(R.dimen._8sdp);
            layout.setLayoutParams(params);
            TextView descriptionTextView = tooltip.getContentView().findViewById(R.id.tv_text);
            descriptionTextView.setMaxLines(2);
            descriptionTextView.setGravity(Gravity.LEFT);
            descriptionTextView.setTextColor(context.getResources().getColor(R.color.white));
            SpannableString ss = new SpannableString(message);
            // Icon edge length in pixels, from the _8sdp dimension; each icon is square.
            int convLambdaSize = (int) context.getResources().getDimension(R.dimen._8sdp);
            // Only the first occurrence of each placeholder is found. For a message "<1>
            // Inactive", the index is 0 and the span covers characters 0 to 3, so the icon draws
            // in place of the three placeholder characters.
            int inActiveTextIndex = message.indexOf("<1>");
            int activeTextIndex = message.indexOf("<2>");
            int dropTextIndex = message.indexOf("<3>");

            // Each <n> placeholder is replaced by the matching player status icon
            if (inActiveTextIndex != -1) {
                Drawable inactiveIcon = AppCompatResources.getDrawable(context, R.drawable.gsv_player_inactive);
                inactiveIcon.setBounds(0, 0, convLambdaSize, convLambdaSize);
                ImageSpan inactiveImageSpan = new ImageSpan(inactiveIcon, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(inactiveImageSpan, inActiveTextIndex,
                        inActiveTextIndex + "<1>".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (activeTextIndex != -1) {
                Drawable activeIcon = AppCompatResources.getDrawable(context, R.drawable.gsv_player_active);
                activeIcon.setBounds(0, 0, convLambdaSize, convLambdaSize);
                ImageSpan activeImageSpan = new ImageSpan(activeIcon, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(activeImageSpan, activeTextIndex,
                        activeTextIndex + "<2>".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (dropTextIndex != -1) {
                Drawable dropIcon = AppCompatResources.getDrawable(context, R.drawable.gsv_player_dropped);
                dropIcon.setBounds(0, 0, convLambdaSize, convLambdaSize);
                ImageSpan dropImageSpan = new ImageSpan(dropIcon, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(dropImageSpan, dropTextIndex,
                        dropTextIndex + "<3>".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The spanned text replaces whatever the builder put in tv_text, and at most two lines
            // are shown.
            descriptionTextView.setText(ss);

        }

        // On OEM app types, every tooltip except the checklist and suggestions tooltips gets the
        // gradient background. Its arrow is tinted back to the default tooltip_arrow_color,
        // overriding any per-id arrow color chosen above.
        if(ConfigRummy.getInstance().getRummyModel().getAppType().isOEM && !tooltipId.equalsIgnoreCase(AppConstants.CHECK_LIST_TOOLTIP) && !tooltipId.equalsIgnoreCase(AppConstants.SUGGESTIONS_TOOLTIP)) {
            tooltip.getContentView().setBackgroundResource(R.drawable.common_tooltip_gradient_bg);
            if(tooltip.getArrowView() != null) {
                tooltip.getArrowView().setColorFilter(context.getResources().getColor(arrowColorResId));
            }
        }

        // The returned instance is the one just stored in the map, so getTooltip with the same id
        // and tableID returns it.
        return tooltip;
    }

    /**
     * Close-button handler for the game-pass popup. It stops the confetti only while it runs, then
     * dismisses.
     */
    public static void stopAnimationAndDismiss(LottieAnimationView confettiLottieAnim, SimpleTooltip simpleTooltip, View multipleGiftTootipClickView) {
        if (confettiLottieAnim.isAnimating())
            confettiLottieAnim.cancelAnimation();
        simpleTooltip.dismiss();
    }

    /**
     * Redirect handler for the game-pass popup. It dismisses, stops the confetti, pushes a
     * Communication_Center_Click event, stores the model and opens the lobby home screen. Any
     * exception is logged and the remaining steps are skipped.
     */
    public static void onCommunicationCenterClick(SimpleTooltip tooltip, LottieAnimationView confettiLottieAnim, CommunicationCenterPopUpModel communicationCenterPopUpModel, Context context, View onGiftClickView){
        try {
            tooltip.dismiss();
            if (confettiLottieAnim.isAnimating()) {
                confettiLottieAnim.cancelAnimation();
            }
            // The banner name sent with the event is the progress stage derived from the model by
            // LobbyUtils.
            String bannerName = LobbyUtils.getInstance().getProgressStage(communicationCenterPopUpModel);
            java.util.HashMap<String, Object> s = (CTEncoder.getInstance().buildBannerTableEvent(null,"lobby",communicationCenterPopUpModel.getVoucherCategory(),"Banner",bannerName,communicationCenterPopUpModel.getVoucherID()));
            CTEventSender.getInstance().pushEvent("Communication_Center_Click",s);
            Gson gson = new Gson();
            // The model is serialized with Gson and stored in PlayerRepository before navigation,
            // so the home screen can read it back.
            String json = gson.toJson(communicationCenterPopUpModel);
            PlayerRepository.INSTANCE.setCommunicationBannerData(json);
            // Navigation happens only when context is a RummyLobbyActivity; other contexts just
            // get the dismissal and event.
            if (context instanceof RummyLobbyActivity) {
                ((RummyLobbyActivity) context).showHomeFragment(null);
            }

        }
        catch (Exception e){
            RummyLogger.logException(e);
        }
    }

    /**
     * Forwards a tap on the details area to the redirect container. That runs the redirect
     * container's listener, set in createGamePassTooltip to onCommunicationCenterClick.
     */
    public static void performLayoutClick(ConstraintLayout redirectContainer, View gamePassDetails) {
        try {
            redirectContainer.performClick();
        }
        catch (Exception e){
            RummyLogger.logException(e);
        }
    }
    /**
     * Click handler for the carnival challenge popup. It dismisses first, then pushes the same
     * Communication_Center_Click event name with challenge details, and opens home on a lobby
     * activity. Exceptions are printed, not logged.
     */
    public static void onCarnivalChallengeClick(SimpleTooltip tooltip, CarnivalPopupModel  carnivalPopupModel, Context context, View onCarnivalClickView){
        try {
            tooltip.dismiss();
            String status = null;
             // A status of "completed", in any case, is passed through unchanged, so "Completed"
             // stays "Completed". Any other status, including null, is reported as "Progress".
             if("completed".equalsIgnoreCase(carnivalPopupModel.getStatus())) {
                 status = carnivalPopupModel.getStatus();
             }
             else {
                 status = "Progress";
             }
            java.util.HashMap<String, Object> s = CTEncoder.getInstance().buildBannerEvent("lobby","challenge",status,carnivalPopupModel.getChallengeId(),carnivalPopupModel.getGameVariant(),carnivalPopupModel.getMaxPlayer(),carnivalPopupModel.getBetAmount());
            CTEventSender.getInstance().pushEvent("Communication_Center_Click",s);
            if (context instanceof RummyLobbyActivity) {
                ((RummyLobbyActivity) context).showHomeFragment(null);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Builds the lobby game-pass or mission banner popup. The arrow shows only when an anchor view
     * is given. The null tableID means the table lookup in createTooltip uses a null key. Any
     * exception is logged and null is returned, so callers must check the result.
     */
    public SimpleTooltip createGamePassTooltip(Context context, View view,CommunicationCenterPopUpModel communicationCenterPopUpModel) {
        boolean useArrow = (view != null);
        try {
            // The "gpass" message lands in tv_gp_heading1 and is replaced by the model's title in
            // both branches below.
            SimpleTooltip tooltip = createTooltip(context, "RTC_BANNER_TOOLTIP", view, "gpass", useArrow, false,null);
            tooltip.getContentView().setBackgroundResource(R.drawable.gamepass_mobile_bg);
            ConstraintLayout gamePassDetails = (ConstraintLayout) tooltip.findViewById(R.id.rl_gamepass_details);
            TextView gamePassHeading1 = (TextView) tooltip.findViewById(R.id.tv_gp_heading1);
            TextView gamePassHeading2 = (TextView) tooltip.findViewById(R.id.tv_gp_heading2);
            TextView gamePassExpiryDate = (TextView) tooltip.findViewById(R.id.tv_gp_expiry_date);
            ConstraintLayout bodyBelowBar = (ConstraintLayout) tooltip.findViewById(R.id.cl_body_progressbar_holder);
            ConstraintLayout bodyAboveBar = (ConstraintLayout) tooltip.findViewById(R.id.cl_description_container);
            ImageView gamePassCloseBtn = (ImageView) tooltip.findViewById(R.id.iv_gamepass_close);
            ConstraintLayout redirectContainer = (ConstraintLayout) tooltip.findViewById(R.id.rl_redirect_container);
            ProgressBar progressBar = (ProgressBar) tooltip.findViewById(R.id.progress_bar);
            TextView progressBarText = (TextView) tooltip.findViewById(R.id.tv_gamepass_progress_txt);
            ImageView gamepassIcon = (ImageView) tooltip.findViewById(R.id.iv_gamepass);
            TextView viewDetails = (TextView) tooltip.findViewById(R.id.tv_viewDetails);
            redirectContainer.setBackgroundResource(R.drawable.cc_banner_btn_bg);
            // Confetti starts hidden; animateProgress reveals and plays it only when all games are
            // completed.
            LottieAnimationView confettiLottieAnim = (LottieAnimationView) tooltip.findViewById(R.id.confitee_lottie_anim);
            confettiLottieAnim.setVisibility(View.GONE);
            // The playpass category gets a fixed 20sdp icon with title and description. Every
            // other category is treated as a mission with a possibly remote icon and optional
            // progress bar.
            if("playpass".equalsIgnoreCase(communicationCenterPopUpModel.getVoucherCategory())){
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) gamepassIcon.getLayoutParams();
                params.width = ((int) context.getResources().getDimension(R.dimen._20sdp));
                params.height = ((int) context.getResources().getDimension(R.dimen._20sdp));
                gamepassIcon.setLayoutParams(params);
                gamepassIcon.setImageResource(R.drawable.game_pass);
                gamePassHeading1.setText(communicationCenterPopUpModel.getTitle());
                gamePassHeading2.setText(communicationCenterPopUpModel.getDescription());
            }
            else {
                // A non-empty mission icon value is loaded through CoilUtils, with
                // bundle_mission_icon passed for both fallback drawables. An empty value uses that
                // drawable directly.
                if(!communicationCenterPopUpModel.getMissionIcon().equalsIgnoreCase("")) {
                    CoilUtils.loadImageWithSize(gamepassIcon, communicationCenterPopUpModel.getMissionIcon(),R.drawable.bundle_mission_icon,R.drawable.bundle_mission_icon);
                }
                else {
                    gamepassIcon.setImageResource(R.drawable.bundle_mission_icon);
                }
                gamePassHeading1.setText(communicationCenterPopUpModel.getTitle());
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) gamepassIcon.getLayoutParams();
                params.width = ((int) context.getResources().getDimension(R.dimen._33sdp));
                params.height = ((int) context.getResources().getDimension(R.dimen._27sdp));
                gamepassIcon.setLayoutParams(params);
                // The progress bar appears only when getProgressBar is Boolean true and at least
                // one game is completed. A null flag, false, or zero completed games all show the
                // description above the bar instead.
                if(communicationCenterPopUpModel.getProgressBar() != null) {
                    if (communicationCenterPopUpModel.getProgressBar()) {
                        if (communicationCenterPopUpModel.getCompletedGames() > 0) {
                            bodyAboveBar.setVisibility(View.GONE);
                            bodyBelowBar.setVisibility(View.VISIBLE);
                            progressBarText.setText(communicationCenterPopUpModel.getDescription());
                            // The maximum is scaled by 100 for a smoother animation. With maxGames
                            // 5 and completedGames 3, max is 500 and the stored progress is 3,
                            // which animateProgress then animates from 0 to 300, that is 60
                            // percent.
                            progressBar.setMax(communicationCenterPopUpModel.getMaxGames() * 100);
                            progressBar.setProgress(communicationCenterPopUpModel.getCompletedGames());
                            try {
                                // The no-argument Handler binds to the calling thread's Looper, so
                                // this must run on a thread with one, such as the main thread. The
                                // 500 ms delay starts the animation after the popup is on screen.
                                Handler handler = new Handler();
                                Runnable runnable = () -> {
                                    animateProgress(progressBar,communicationCenterPopUpModel,confettiLottieAnim);
                                };
                                handler.postDelayed(runnable, 500);
                            }
                            catch (Exception e) {
                                RummyLogger.logException(e);
                            }

                        } else {
                            bodyAboveBar.setVisibility(View.VISIBLE);
                            bodyBelowBar.setVisibility(View.GONE);
                            gamePassHeading2.setText(communicationCenterPopUpModel.getDescription());
                        }

                    } else {
                        bodyAboveBar.setVisibility(View.VISIBLE);
                        bodyBelowBar.setVisibility(View.GONE);
                        gamePassHeading2.setText(communicationCenterPopUpModel.getDescription());
                    }
                }
                else {
                    bodyAboveBar.setVisibility(View.VISIBLE);
                    bodyBelowBar.setVisibility(View.GONE);
                    gamePassHeading2.setText(communicationCenterPopUpModel.getDescription());
                }
            }
            // Fonts are applied after both branches, so headings get style 3 and body texts style
            // 2 whichever category was shown.
            CustomFontUtils customFontUtils = CustomFontUtils.getInstance();
            customFontUtils.setCustomFont(context,gamePassHeading1,3);
            customFontUtils.setCustomFont(context,gamePassHeading2,2);
            customFontUtils.setCustomFont(context,gamePassExpiryDate,2);
            customFontUtils.setCustomFont(context,viewDetails,3);
            // The three listeners close over the same tooltip and confetti view: close dismisses,
            // the redirect button runs the full redirect, and the details area forwards to the
            // redirect button.
            gamePassCloseBtn.setOnClickListener( view1 -> stopAnimationAndDismiss(confettiLottieAnim, tooltip,view1) );
            redirectContainer.setOnClickListener(view1 -> onCommunicationCenterClick(tooltip,confettiLottieAnim,communicationCenterPopUpModel,context,view1));
            gamePassDetails.setOnClickListener(view1 -> performLayoutClick(redirectContainer,view1));
            return tooltip;
        }
        catch (Exception e) {
            RummyLogger.logException(e);
        }
        return null;
    }

    /**
     * Animates the bar's progress from 0 to the stored progress times 100 over one second with
     * deceleration. When completed games equal max games at the end, the confetti is shown and
     * played. It relies on the scaled max set by createGamePassTooltip.
     */
    public final void animateProgress(ProgressBar progressBar,CommunicationCenterPopUpModel communicationCenterPopUpModel,LottieAnimationView confettiLottieAnim) {
        ObjectAnimator animation = new ObjectAnimator();
        // The stored progress is the raw completed count. Multiplying by 100 matches the max of
        // maxGames times 100, so 5 of 5 ends at 500, a full bar.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.getProgress() * 100);
        animation.setDuration(1000);
        // Auto-cancel stops any other running animator on the same bar and property before this
        // one runs.
        animation.setAutoCancel(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // The listener is attached right after start(). The end callback still arrives because the
        // animation ends asynchronously one second later.
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(communicationCenterPopUpModel.getMaxGames() == communicationCenterPopUpModel.getCompletedGames()) {
                    confettiLottieAnim.setVisibility(View.VISIBLE);
                    confettiLottieAnim.playAnimation();
                }
            }
        });
    }

    /**
     * Builds the carnival challenge popup. currentStageId is passed as the table id, so the
     * tooltip is stored in that table's map when a table exists under that key, otherwise in the
     * tour map. Exceptions are logged and null is returned.
     */
    public SimpleTooltip createCarnivalChallengeTooltip(Context context, View view, CarnivalPopupModel carnivalPopupModel, String currentStageId) {
        boolean useArrow = (view != null);
        try {
            SimpleTooltip tooltip = createTooltip(context, "CARNIVAL_CHALLENGE_TOOLTIP", view, "gpass", useArrow, false,currentStageId);
            tooltip.getContentView().setBackgroundResource(R.drawable.cc_carnival_challenge_tooltip_bg);
            ImageView launcher_icon = (ImageView) tooltip.findViewById(R.id.iv_header_icon);
            TextView missionsHeading = (TextView) tooltip.findViewById(R.id.tv_missions_heading);
            TextView missionTitle = (TextView) tooltip.findViewById(R.id.tv_missionTitle);
            ConstraintLayout challengesHolder = (ConstraintLayout) tooltip.findViewById(R.id.cc_Challenges_holder);
            launcher_icon.setImageResource(R.drawable.carnival_challenge_icon);
            CustomFontUtils customFontUtils = CustomFontUtils.getInstance();
            customFontUtils.setCustomFont(context, missionsHeading, 3);
            customFontUtils.setCustomFont(context, missionTitle, 1);

            // The heading and the title both show the model's title; the title may then be
            // replaced by a bolded copy below.
            missionsHeading.setText(carnivalPopupModel.getTitle());
            missionTitle.setText(carnivalPopupModel.getTitle());
            String highlightText = carnivalPopupModel.getHighlightText();
            SpannableString spannableString = new SpannableString(carnivalPopupModel.getTitle());
            // Only the first occurrence of highlightText is bolded. With the title "Win 3 games
            // today" and highlight "3 games", start is 4 and end is 11.
            if(highlightText != null && !"".equalsIgnoreCase(highlightText) && carnivalPopupModel.getTitle().contains(highlightText)) {
                String title = spannableString.toString();
                int start = title.indexOf(highlightText);
                int end = start + highlightText.length();
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                missionTitle.setText(spannableString);
            }

            // Tapping the challenge area dismisses the popup and runs the carnival click flow.
            challengesHolder.setOnClickListener(view1 -> onCarnivalChallengeClick(tooltip,carnivalPopupModel,context,view1));
            return tooltip;
        }
        catch (Exception e) {
            RummyLogger.logException(e);
        }
        return null;
    }

    /**
     * Returns fullText with the first occurrence of each keyword colored with rsobj_text_highlight
     * and made bold. Keywords not found are skipped. Any exception during span setup is printed,
     * and the spans applied so far are kept in the returned text.
     */
    public final SpannableString highlightKeywords(Context context, String fullText, String word[]){
        SpannableString spannableString = new SpannableString(fullText);
        try {
            for (int i = 0; i < word.length; i++){
                String keyword = word[i];
                if (fullText.contains("" + keyword)) {

                    // For "Make a Pure Sequence" and the keyword "Pure Sequence", the start is 7
                    // and the end is 20.
                    int keyWordStart = fullText.indexOf(keyword);
                    int keyWordEnd = fullText.indexOf(keyword) + keyword.length();

                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rsobj_text_highlight)),
                            keyWordStart,
                            keyWordEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Flag 0 gives the bold span default flags, while the color span is explicitly
                    // exclusive at both ends.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), keyWordStart, keyWordEnd, 0);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return spannableString;
    }
}
