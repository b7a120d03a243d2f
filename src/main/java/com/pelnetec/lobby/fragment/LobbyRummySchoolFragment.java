/*
 * Builds the rummy school lobby screen: onCreateView stacks an info header, a Plotline widget, two
 * learning cards, two game cards that start behind a lock overlay, and a grid of four web-page
 * buttons into one vertical list. Each card is handed to a binder that sizes it from screen
 * proportions and caches the views that change later in fields. onResume reads the player's rummy
 * school progress map from the shared application container and, through updateCompletionStatus,
 * swaps badges, unlocks the game cards and moves a gauge animation to the stored level. Binding
 * must therefore run before any refresh. Clicks log analytics to several trackers and then route
 * through RedirectionUtils or a deep-link handler, and the back control reports a tab index to the
 * parent fragment as a fragment result.
 */
package com.pelnetec.lobby.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.ArrayStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.components.PlayerViewGroup;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.plotlineutils.PlotlineEncoder;
import com.pelnetec.preferences.AnimUtils;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

import so.plotline.insights.PlotlineWidget;

/**
 * The private view fields act as state shared between the binders that build cards during
 * onCreateView and updateCompletionStatus, which restyles those same views on every resume. Fields
 * with SV in their names are filled while binding position 2, and fields with GM while binding
 * position 3.
 */
public class LobbyRummySchoolFragment extends Fragment {
    /**
     * Root of the inflated layout; applyParentStyling and the up-layout lookup read it after
     * onCreateView has assigned it.
     */
    public View rummySchoolView;
    public Context context;
    /**
     * Request key under which sendCommunicationResult publishes its Bundle; a listener on the
     * parent fragment manager must register with this same string to receive the back result.
     */
    public static final String CommunicationKey = "Communication_Rschool";
    /**
     * Bundle key for the int tab index sent back on the back click; the value is 0 unless the
     * clicked-footer state points at the Account tab.
     */
    public static final String SCREEN_REDIRECTION_KEY = "SCREEN_REDIRECTION_KEY";
    /**
     * Fetched once when the fragment is constructed; it supplies the Player and its progress map,
     * the clicked-footer state, the real-games switch and the callbacks used by redirection.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private LinearLayout ll_rs_items;
    /**
     * Card titles indexed by card position; its length of four drives both the build loop in
     * onCreateView and the refresh loop in updateCompletionStatus, and bindObjectiveItem shows
     * RS_Items[position] as the card title.
     */
    private String[] RS_Items = {"Learn Rummy Basics", "Play Rummy", "Show Validator", "Get Minimum"};
    private RelativeLayout rl_rummyschool_parent;
    /**
     * Card root, lock overlay, diff text, lock background, reader image and Lottie view for
     * positions 2 and 3; they are null until bindChildView has run for that position, which is why
     * updateCompletionStatus wraps its reads in try blocks.
     */
    private View Rl_GM_parent;
    private View Rl_SV_parent;
    private View RL_GM_lockView;
    private View RL_SV_lockView;
    private View RL_FF_lockView;
    private View tv_SV_diffValue;
    private View tv_GM_diffValue;
    private View tv_FF_diffValue;
    private View Iv_GM_LockView;
    private View Iv_GM_reader;
    private View Iv_SV_LockView;
    private View Iv_SV_reader;
    private View Iv_FF_LockView;
    private View Iv_FF_reader;
    private View lottie_GM_view;
    private View lottie_SV_view;
    private View lottie_FF_view;
    /**
     * At most one rules dialog is held here; showInfoDialog dismisses the previous one before
     * replacing it, the dialog buttons read it through getInfoDialog, and onDestroyView dismisses
     * it if still showing.
     */
    private Dialog infoDialog;
    private ImageView iv_reader;
    /**
     * Badge image, badge container and caption for the first learning card (position 0); the
     * objective_ fields below hold the same three views for position 1, both filled by
     * bindBasicsView.
     */
    private ImageView basics_iv_bns_complete;
    private RelativeLayout basics_rl_bns_complete;
    private TextView basics_earn_surprise_bonus;
    private ImageView objective_iv_bns_complete;
    private RelativeLayout objective_rl_bns_complete;
    private TextView objective_earn_surprise_bonus;
    /**
     * These three fields are reassigned on each bindChildView call, so once onCreateView finishes
     * they point at the views of the last card bound; per-card access goes through the SV and GM
     * fields instead.
     */
    private ImageView iv_lock_bg;
    private TextView tv_diff_value;
    private RelativeLayout rl_childview_lock_parent;
    private TextView headerView;
    /**
     * Labels of the four web-page buttons; the array order matches images, and each label must
     * equal a key of btnDeepLinks and the strings compared in the two row click handlers, or a tap
     * does nothing.
     */
    private final String[] btnNames = {"About Rummy","Rummy Rules","Rummy Variants","Tourney Info"};
    private static final String ABOUT_RUMMY_KEY = "About Rummy";
    private static final String RUMMY_RULES_KEY = "Rummy Rules";
    private static final String RUMMY_VARIANTS_KEY = "Rummy Variants";
    private static final String TOURNAMENT_INFO_KEY = "Tourney Info";
    private static final int GAMES_TAB_INDEX = 0;
    /**
     * Maps each button label to the Location value that openRummyWebPage puts in the deep-link
     * map; a label missing from this map would send a null Location.
     */
    private final HashMap<String, String> btnDeepLinks = new HashMap<String,String>()
    {{
        put(ABOUT_RUMMY_KEY, "openAboutRummy");
        put(RUMMY_RULES_KEY, "openRummyRules");
        put(RUMMY_VARIANTS_KEY, "openRummyVariants");
        put(TOURNAMENT_INFO_KEY, "openTourneyInfo");
    }};
    /**
     * Icon for each button, read by the same index as btnNames in addSubItems, so both arrays must
     * stay the same length and order.
     */
    private int[] images = {R.drawable.about_rummy,R.drawable.rummy_rules, R.drawable.rummy_variants, R.drawable.tourney_info};
    /**
     * Module requested by the opening arguments; handleDeepLinkRedirect clears it after its first
     * check so a later resume does not route again.
     */
    private String moduleTypeFomDeepLink = "";
    /**
     * Source tag passed on to every RedirectionUtils call; onCreateView substitutes RS_Dashboard
     * when the argument is missing or empty.
     */
    private String from = "";
    private FrameLayout upLayout;
    /**
     * Set from the from_floating_footer argument; when it equals floating_footer the back result
     * always points to tab 0 and web-page deep links carry the marker along.
     */
    private String fromFloatingFooter = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyParentStyling();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself, so
        // the root's own layout attributes come from the host rather than from container.
        rummySchoolView = inflater.inflate(R.layout.lobby_rummyschoolview, null);
        context = getContext();
        // The fragment expects arguments to be supplied; absent keys come back as null or the
        // given default, and a null Module is treated like an empty one by TextUtils.isEmpty
        // later.
        Bundle context_data = getArguments();
        moduleTypeFomDeepLink = context_data.getString("Module");
        from = context_data.getString("From_Rummy");
        // Example: arguments without From_Rummy, or with an empty value, make every later redirect
        // report RS_Dashboard as its source.
        if(from == null || from.isEmpty()){
            from = "RS_Dashboard";
        }

        String strtitle = context_data.getString("header", "");
        fromFloatingFooter = context_data.getString("from_floating_footer", "");


        rl_rummyschool_parent = (RelativeLayout) rummySchoolView.findViewById(R.id.rl_rummyschool_parent);
        ll_rs_items = (LinearLayout) rummySchoolView.findViewById(R.id.ll_rs_items);
        headerView = (TextView) rummySchoolView.findViewById(R.id.screen_name);
        // The layout's default title stays unless a non-empty header argument was passed.
        if(!TextUtils.isEmpty(strtitle)) {
            headerView.setText(strtitle);
        }

        // Screen size read once here; on tablets its x drives the half-width column below and the
        // width passed to each game card.
        Point point = DisplayUtils.getInstance().getScreenSize(getContext(), true);


        // Inflated against container only for layout params (attach is false), then placed as the
        // first row of the list so it sits above the widget and cards.
        View info_view  = inflater.inflate(R.layout.rummy_school_info_view,container,false);
        ll_rs_items.addView(info_view);


        TextView learn_rummy_enter_rummy_text = info_view.findViewById(R.id.learn_rummy_enter_rummy_text);
        TextView learn_rummy_champion_rummy_text = info_view.findViewById(R.id.learn_rummy_champion_rummy_text);

        // The device type comes from a resource string; on tablets the whole list is narrowed to
        // half the screen and centred. Example: a 1600 px wide screen gives a list 800 px wide.
        if( "phone".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))){
            //nothing to do here
        }else{
           ViewGroup.LayoutParams params =  ll_rs_items.getLayoutParams();
           params.width = (int)(point.x * 0.5f);
            ll_rs_items.setGravity(Gravity.CENTER);
           ll_rs_items.setGravity(Gravity.CENTER);
           ll_rs_items.setLayoutParams(params);
        }

        TypefaceManager.INSTANCE.applyTypefaceToViews(learn_rummy_enter_rummy_text, 3);
        TypefaceManager.INSTANCE.applyTypefaceToViews(learn_rummy_champion_rummy_text, 1);

        // Added after the info view and before the cards, so it always renders second in the
        // vertical list; it is identified by its element id.
        PlotlineWidget plotlineWidget = new PlotlineWidget(context);
        plotlineWidget.setElementId("RS_PlotlineWidget");
        ll_rs_items.addView(plotlineWidget);

        // Index decides the card kind: 0 and 1 use the learning-card layout, 2 and 3 the lockable
        // game-card layout, and the index is also passed on as the card position.
        for(int i = 0; i < RS_Items.length;i++){
            if(i == 0){
                LayoutInflater inflater_basics = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vi_fb = inflater_basics.inflate(R.layout.rummyschool_basics_view,null);
                ll_rs_items.addView(vi_fb);
                // Added to the list before binding because bindBasicsView defers sizing with a
                // post on ll_rs_items, and the tablet sizing reads that list's width.
                bindBasicsView(vi_fb, i);

                // Hidden unless the rummy school config enables the basics card
                if(ConfigRummy.getInstance().getRummySchoolConfig() == null
                        || !ConfigRummy.getInstance().getRummySchoolConfig().isLearnRummyEnabled()) {
                    vi_fb.setVisibility(View.GONE);
                }


                // The learning-card listener is attached even when the card is hidden; a GONE view
                // receives no taps, so only a visible card can open the basics flow.
                vi_fb.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                    @Override
                    public void fireEvent(View v) {
                        handleRummyBasicsClick(LobbyRummySchoolFragment.this);
                    }
                });
            }else if(i == 1){
                LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vi = inflater2.inflate(R.layout.rummyschool_basics_view, null);
                ll_rs_items.addView(vi);
                bindBasicsView(vi, i);
                // The second learning card opens the learn-rummy flow instead of the basics flow.
                vi.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                    @Override
                    public void fireEvent(View v) {
                        handleLearnRummyClick(LobbyRummySchoolFragment.this);
                    }
                });
            }else{
                // Each game card is built inside its own try, so an error or OutOfMemoryError
                // while inflating one card leaves the rest of the list intact.
                try{
                    LayoutInflater    layoutInflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View    view    = layoutInflater.inflate(R.layout.rummyschool_childview, null);
                    ll_rs_items.addView(view);
                    // Phones pass 0 because the phone branch of bindChildView sizes from the
                    // screen; tablets pass the half-width column. Example: 1600 px screen gives
                    // 800 px per card.
                    if("phone".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                        bindChildViewSafely(view, 0, i);
                    }else{
                        bindChildViewSafely(view, (int) (point.x * 0.5f), i);
                    }
                }catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Appended after the four cards, so the button grid is always the last block in the list.
        addSubItems();

        // Routing needs progress data; when the map is still empty here, updateCompletionStatus
        // performs the same routing once data exists and a resume refreshes the screen.
        if (!applicationContainer
                .getPlayer()
                .getRummySchoolDataModelHashMap()
                .isEmpty()) {
            handleDeepLinkRedirect();
        }

        upLayout = rummySchoolView.findViewById(R.id.up_layout);
        // The up control publishes the back result rather than popping the fragment itself; the
        // parent decides where to go from the Bundle.
        upLayout.setOnClickListener(v -> sendCommunicationResult(v));

        return rummySchoolView;
    }

    /**
     * Static entry points used by the click listeners to reach the fragment's instance methods.
     */
    public static void handleRummyBasicsClick(LobbyRummySchoolFragment lobbyRummySchoolFragment) {
        lobbyRummySchoolFragment.openRummyBasics();
    }

    public static void handleLearnRummyClick(LobbyRummySchoolFragment lobbyRummySchoolFragment) {
        lobbyRummySchoolFragment.openLearnRummy();
    }

    /**
     * Logs the back click to two trackers, then builds the result. Example: opened from the
     * floating footer gives 0; otherwise, if the clicked footer's first value is Account, its
     * second value (cast to int) is sent; anything else gives 0.
     */
    private void sendCommunicationResult(View view) {
        CTEventSender sender = CTEventSender.getInstance();

        sender.sendEvent("Rummy_c_RS_backclick", CTEncoder.getInstance().buildWalletEvent());
        ConfigRummy.getInstance().getRummyCallbacks()
                .logAppEvent("Rummy_c_RS_backclick", CTEncoder.getInstance().buildWalletEvent());

        Bundle result = new Bundle();
        if (!TextUtils.isEmpty(fromFloatingFooter) && "floating_footer".equalsIgnoreCase(fromFloatingFooter)) {
            result.putInt(SCREEN_REDIRECTION_KEY, 0);
        } else {
            // Clicked-footer state is a pair whose first item is compared to Account; a null first
            // item would throw here, since no try surrounds this method.
            if(applicationContainer.getClickedFooterIndex().first.equalsIgnoreCase("Account"))
                result.putInt(SCREEN_REDIRECTION_KEY, (int)applicationContainer.getClickedFooterIndex().second);
            else result.putInt(SCREEN_REDIRECTION_KEY, 0);
        }
        // Delivered to whichever listener is registered for CommunicationKey on the parent
        // fragment manager.
        getParentFragmentManager().setFragmentResult(CommunicationKey, result);
    }

    public void setTvSvDiffValue(View tv_diff_value) {
        this.tv_SV_diffValue = tv_diff_value;
    }

    /**
     * Lays out one lockable game card, wires its click and, for positions 2 and 3, stores its
     * changeable views in the matching fields. The phone branch sizes from the full screen; the
     * tablet branch replaces the screen width with the width argument, so a 0 width there would
     * collapse most dimensions. Errors are printed and swallowed, leaving the card partly styled.
     */
    public void bindChildView(View view, int width, int position) {
        try {
            RelativeLayout rl_rs_chidview_parent = (RelativeLayout) view.findViewById(R.id.rs_chidview_parent);
            ImageView iv_rs_spade_logo = (ImageView) view.findViewById(R.id.iv_rs_spade_logo);
            TextView tv_counter = (TextView) view.findViewById(R.id.tv_counter);
            RelativeLayout rl_rs_info_content = (RelativeLayout) view.findViewById(R.id.rl_rs_info_content);
            TextView tv_rs_header = (TextView) view.findViewById(R.id.tv_rs_header);
            TextView tv_locktxt, tv_diff_heading, tv_player_level, tv_plevel_heading;
            // Written to fields rather than locals, so each call overwrites the previous card's
            // references; only the setter calls near the end keep per-position copies.
            rl_childview_lock_parent = (RelativeLayout) view.findViewById(R.id.rl_childview_lock_parent);
            ImageView iv_lock = (ImageView) view.findViewById(R.id.iv_lock);
            iv_lock_bg = (ImageView) view.findViewById(R.id.iv_lock_bg);
            tv_locktxt = (TextView) view.findViewById(R.id.tv_locktxt);
            LinearLayout ll_content_params = (LinearLayout) view.findViewById(R.id.ll_content_params);
            RelativeLayout rl_lockcontainer = (RelativeLayout) view.findViewById(R.id.rl_lockcontainer);
            ImageView iv_lock_black_bg = (ImageView) view.findViewById(R.id.iv_lock_black_bg);
            tv_diff_heading = (TextView) view.findViewById(R.id.tv_diff_heading);
            tv_diff_value = (TextView) view.findViewById(R.id.tv_diff_value);
            tv_diff_value.setSelected(true);
            tv_plevel_heading = (TextView) view.findViewById(R.id.tv_plevel_heading);
            tv_player_level = (TextView) view.findViewById(R.id.tv_player_level);
            RelativeLayout rl_difficulty = (RelativeLayout) view.findViewById(R.id.rl_difficulty);
            RelativeLayout rl_playerlevel = (RelativeLayout) view.findViewById(R.id.rl_playerlevel);


            ImageView iv_reader = (ImageView) view.findViewById(R.id.iv_reader);
            LottieAnimationView lottie_view;
            lottie_view = (LottieAnimationView) view.findViewById(R.id.lottie_view);

            // The divider is made INVISIBLE rather than GONE so it keeps its place as the anchor
            // for the header's ABOVE rule and the content's BELOW rule.
            View h_line = view.findViewById(R.id.h_line);
            h_line.setVisibility(View.INVISIBLE);
            tv_plevel_heading.setVisibility(View.GONE);
            tv_player_level.setVisibility(View.GONE);
            tv_counter.setVisibility(View.GONE);

            // Phone proportions, example for a 1080 x 2000 screen: card 1080 x 280, side margins
            // 20, top margin 40; logo 97 square with a 54 left margin.
            if ("phone".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                //This is for Mobile devices
                Point point = DisplayUtils.getInstance().getScreenSize(getContext(),false);
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_rs_chidview_parent.getLayoutParams();
                p.width = point.x;
                p.height = (int) (point.y * 0.14f);
                p.leftMargin = (int) (point.x * 0.019f);
                p.rightMargin = (int) (point.x * 0.019f);
                p.topMargin = (int) (point.y * 0.02f);
                rl_rs_chidview_parent.setLayoutParams(p);
                rl_rs_chidview_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);
//logo Start
                RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) iv_rs_spade_logo.getLayoutParams();
                p2.width = (int) (point.x * 0.09f);
                p2.height = (int) (point.x * 0.09f);
                p2.leftMargin = (int) (point.x * 0.05f);
                p2.addRule(RelativeLayout.CENTER_VERTICAL);
                iv_rs_spade_logo.setLayoutParams(p2);
                iv_rs_spade_logo.setImageResource(R.drawable.rummy_activity_icon);


                RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) tv_counter.getLayoutParams();
                p3.width = (int) (point.x * 0.05f);
                p3.height = (int) (point.x * 0.05f);
                p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_counter.setGravity(Gravity.CENTER);
                tv_counter.setLayoutParams(p3);
                // The counter badge is sized and given a background but stays hidden in this
                // branch.
                tv_counter.setVisibility(View.GONE);
                tv_counter.setBackgroundResource(R.drawable.rummyschoolcounterbg);


                // Text block starts at 20% of the width, past the logo (5% margin plus 9% size),
                // and is 52% wide. Example: 1080 px gives a 561 px block starting at 216.
                RelativeLayout.LayoutParams p4 = (RelativeLayout.LayoutParams) rl_rs_info_content.getLayoutParams();
                p4.width = (int) (point.x * 0.52f);
                p4.height = p.height;
                p4.leftMargin = (int) (point.x * 0.2f);
                p4.rightMargin = (int) (point.x * 0.10f);
                rl_rs_info_content.setLayoutParams(p4);

                RelativeLayout.LayoutParams p5 = (RelativeLayout.LayoutParams) tv_rs_header.getLayoutParams();
                p5.width = p4.width;
                p5.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                p5.addRule(RelativeLayout.CENTER_VERTICAL);
                // Header sits above the divider and the difficulty and level rows sit below it, so
                // moving the divider moves both.
                p5.addRule(RelativeLayout.ABOVE, h_line.getId());
                tv_rs_header.setLayoutParams(p5);
                tv_rs_header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                RelativeLayout.LayoutParams p6 = (RelativeLayout.LayoutParams) ll_content_params.getLayoutParams();
                p6.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                p6.addRule(RelativeLayout.BELOW, h_line.getId());
                ll_content_params.setLayoutParams(p6);

                // The lock overlay gets the card's width and phone height so it covers the whole
                // card.
                RelativeLayout.LayoutParams p8 = (RelativeLayout.LayoutParams) rl_childview_lock_parent.getLayoutParams();
                p8.width = point.x;
                p8.height = (int) (point.y * 0.14f);
                rl_childview_lock_parent.setLayoutParams(p8);

                LinearLayout.LayoutParams p9 = (LinearLayout.LayoutParams) rl_difficulty.getLayoutParams();
                p9.topMargin = (int) (point.y * 0.005f);
                rl_difficulty.setLayoutParams(p9);

                LinearLayout.LayoutParams p10 = (LinearLayout.LayoutParams) rl_playerlevel.getLayoutParams();
                p10.topMargin = (int) (point.y * 0.005f);
                rl_playerlevel.setLayoutParams(p10);

                RelativeLayout.LayoutParams p11 = (RelativeLayout.LayoutParams) iv_lock_black_bg.getLayoutParams();
                p11.width = (int) (point.x * 0.09f);
                p11.height = (int) (point.x * 0.09f);
                iv_lock_black_bg.setLayoutParams(p11);
                iv_lock_black_bg.setBackgroundResource(R.drawable.black_circle);

                RelativeLayout.LayoutParams p12 = (RelativeLayout.LayoutParams) iv_lock.getLayoutParams();
                p12.width = (int) (point.x * 0.09f);
                p12.height = (int) (point.x * 0.09f);
                // The lock icon is 9% of the width with 2% padding on each side; example 1080 px
                // gives a 97 px icon with 21 px padding.
                iv_lock.setPadding((int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f));
                iv_lock.setImageResource(R.drawable.lr_goldlock);
                iv_lock.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.rs_lobby_game_locked_icon_color)));
                iv_lock.setLayoutParams(p12);
                iv_lock_bg.setBackgroundResource(R.drawable.rummyschoollockbg);
                // Half alpha on the lock background keeps the card dimly visible under the overlay
                // until updateCompletionStatus hides it.
                iv_lock_bg.setAlpha(0.5f);

                iv_lock_bg.setVisibility(View.VISIBLE);
                // Raises the overlay above its siblings in the RelativeLayout drawing order so it
                // covers the card contents and sits on top for touches.
                rl_childview_lock_parent.bringToFront();

                // Reader image takes the right 34% of the card and the Lottie gauge the right 20%,
                // both full height; updateCompletionStatus shows one or the other.
                RelativeLayout.LayoutParams p14 = (RelativeLayout.LayoutParams) iv_reader.getLayoutParams();
                p14.width = (int)(point.x*0.34f);
                p14.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                p14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                p14.topMargin = (int) (point.x * 0.005f);
                p14.rightMargin = (int) (point.x * 0.005f);
                p14.bottomMargin = (int) (point.x * 0.005f);
                iv_reader.setLayoutParams(p14);


                RelativeLayout.LayoutParams p15 = (RelativeLayout.LayoutParams) lottie_view.getLayoutParams();
                p15.width = (int)(point.x*0.20f);
                p15.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                p15.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lottie_view.setPadding((int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f));
                lottie_view.setLayoutParams(p15);

                RelativeLayout.LayoutParams p16 = (RelativeLayout.LayoutParams) h_line.getLayoutParams();
                // Divider width is 80% of the text block; example 561 px block gives 448.
                p16.width = (int)(p4.width*0.8f);
                h_line.setLayoutParams(p16);

                RelativeLayout.LayoutParams p17 = (RelativeLayout.LayoutParams) tv_locktxt.getLayoutParams();
                p17.addRule(RelativeLayout.BELOW, rl_lockcontainer.getId());
                p17.topMargin = (int)(point.x*0.02f);
                tv_locktxt.setLayoutParams(p17);
                tv_locktxt.setPadding((int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f));
                tv_locktxt.setBackgroundResource(R.drawable.blackbgparams);

                RelativeLayout.LayoutParams p18 = (RelativeLayout.LayoutParams) tv_diff_value.getLayoutParams();
                p18.addRule(RelativeLayout.RIGHT_OF, tv_diff_heading.getId());
                tv_diff_value.setLayoutParams(p18);

                RelativeLayout.LayoutParams p19 = (RelativeLayout.LayoutParams) tv_player_level.getLayoutParams();
                p19.addRule(RelativeLayout.BELOW, tv_plevel_heading.getId());
                p19.topMargin = (int)(point.x*0.01f);
                tv_player_level.setLayoutParams(p19);
            } else {
                //This is for Tablet devices
                Point point = DisplayUtils.getInstance().getScreenSize(getContext(),true);
                // From here every x proportion refers to the column width passed in, while heights
                // still use the screen height; example: 800 px column gives a 15 px side margin
                // and 72 px logo.
                point.x = width;
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_rs_chidview_parent.getLayoutParams();
                p.width = point.x;
                // Tablet cards are 18% of screen height, taller than the 14% used on phones.
                p.height = (int) (point.y * 0.18f);
                p.leftMargin = (int) (point.x * 0.019f);
                p.rightMargin = (int) (point.x * 0.019f);
                // The tablet top margin is taken from the column width rather than the screen
                // height.
                p.topMargin = (int) (point.x * 0.02f);
                rl_rs_chidview_parent.setLayoutParams(p);
                rl_rs_chidview_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);

//logo Start
                RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) iv_rs_spade_logo.getLayoutParams();
                p2.width = (int) (point.x * 0.09f);
                p2.height = (int) (point.x * 0.09f);
                p2.leftMargin = (int) (point.x * 0.05f);
                p2.addRule(RelativeLayout.CENTER_VERTICAL);
                iv_rs_spade_logo.setLayoutParams(p2);
                iv_rs_spade_logo.setImageResource(R.drawable.rummy_activity_icon);


                RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) tv_counter.getLayoutParams();
                p3.width = (int) (point.x * 0.05f);
                p3.height = (int) (point.x * 0.05f);
                p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_counter.setGravity(Gravity.CENTER);
                tv_counter.setLayoutParams(p3);
                tv_counter.setVisibility(View.GONE);
                tv_counter.setBackgroundResource(R.drawable.rummyschoolcounterbg);


                RelativeLayout.LayoutParams p4 = (RelativeLayout.LayoutParams) rl_rs_info_content.getLayoutParams();
                p4.width = (int) (point.x * 0.52f);
                p4.height = p.height;
                p4.leftMargin = (int) (point.x * 0.2f);
                p4.rightMargin = (int) (point.x * 0.10f);
                rl_rs_info_content.setLayoutParams(p4);

                RelativeLayout.LayoutParams p5 = (RelativeLayout.LayoutParams) tv_rs_header.getLayoutParams();
                p5.width = p4.width;
                p5.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                p5.addRule(RelativeLayout.CENTER_VERTICAL);
                p5.addRule(RelativeLayout.ABOVE, h_line.getId());
                tv_rs_header.setLayoutParams(p5);
                tv_rs_header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                RelativeLayout.LayoutParams p6 = (RelativeLayout.LayoutParams) ll_content_params.getLayoutParams();
                p6.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                p6.addRule(RelativeLayout.BELOW, h_line.getId());
                ll_content_params.setLayoutParams(p6);

                RelativeLayout.LayoutParams p8 = (RelativeLayout.LayoutParams) rl_childview_lock_parent.getLayoutParams();
                p8.width = point.x;
                p8.height = (int) (point.y * 0.14f);
                rl_childview_lock_parent.setLayoutParams(p8);

                LinearLayout.LayoutParams p9 = (LinearLayout.LayoutParams) rl_difficulty.getLayoutParams();
                p9.topMargin = (int) (point.y * 0.005f);
                rl_difficulty.setLayoutParams(p9);

                LinearLayout.LayoutParams p10 = (LinearLayout.LayoutParams) rl_playerlevel.getLayoutParams();
                p10.topMargin = (int) (point.y * 0.005f);
                rl_playerlevel.setLayoutParams(p10);

                RelativeLayout.LayoutParams p11 = (RelativeLayout.LayoutParams) iv_lock_black_bg.getLayoutParams();
                p11.width = (int) (point.x * 0.09f);
                p11.height = (int) (point.x * 0.09f);
                iv_lock_black_bg.setLayoutParams(p11);
                iv_lock_black_bg.setBackgroundResource(R.drawable.black_circle);

                RelativeLayout.LayoutParams p12 = (RelativeLayout.LayoutParams) iv_lock.getLayoutParams();
                p12.width = (int) (point.x * 0.09f);
                p12.height = (int) (point.x * 0.09f);
                iv_lock.setPadding((int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f));
                iv_lock.setImageResource(R.drawable.lr_goldlock);
                iv_lock.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.rs_lobby_game_locked_icon_color)));
                iv_lock.setLayoutParams(p12);
                iv_lock_bg.setBackgroundResource(R.drawable.rummyschoollockbg);
                iv_lock_bg.setAlpha(0.5f);

                iv_lock_bg.setVisibility(View.VISIBLE);
                rl_childview_lock_parent.bringToFront();

                RelativeLayout.LayoutParams p17 = (RelativeLayout.LayoutParams) tv_locktxt.getLayoutParams();
                p17.addRule(RelativeLayout.BELOW, rl_lockcontainer.getId());
                p17.topMargin = (int)(point.x*0.01f);
                tv_locktxt.setLayoutParams(p17);
                // Tablet lock text uses smaller padding: 1% horizontally and 0.6% vertically of
                // the column width, example 8 and 4 px for an 800 px column.
                tv_locktxt.setPadding((int) (point.x * 0.01f), (int) (point.x * 0.006f), (int) (point.x * 0.01f), (int) (point.x * 0.006f));
                tv_locktxt.setBackgroundResource(R.drawable.blackbgparams);

                RelativeLayout.LayoutParams p18 = (RelativeLayout.LayoutParams) tv_diff_value.getLayoutParams();
                p18.addRule(RelativeLayout.RIGHT_OF, tv_diff_heading.getId());
                p18.topMargin = (int)(point.x*0.01f);
                tv_diff_value.setLayoutParams(p18);

                RelativeLayout.LayoutParams p19 = (RelativeLayout.LayoutParams) tv_player_level.getLayoutParams();
                p19.addRule(RelativeLayout.BELOW, tv_plevel_heading.getId());
                p19.topMargin = (int)(point.x*0.01f);
                tv_player_level.setLayoutParams(p19);

                RelativeLayout.LayoutParams p14 = (RelativeLayout.LayoutParams) iv_reader.getLayoutParams();
                p14.width = (int)(point.x*0.34f);
                p14.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                p14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                p14.topMargin = (int) (point.x * 0.005f);
                p14.rightMargin = (int) (point.x * 0.008f);
                p14.bottomMargin = (int) (point.x * 0.005f);
                iv_reader.setLayoutParams(p14);


                RelativeLayout.LayoutParams p15 = (RelativeLayout.LayoutParams) lottie_view.getLayoutParams();
                p15.width = (int)(point.x*0.20f);
                p15.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                p15.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lottie_view.setPadding((int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f));
                lottie_view.setLayoutParams(p15);

                RelativeLayout.LayoutParams p16 = (RelativeLayout.LayoutParams) h_line.getLayoutParams();
                // On tablets the divider is 40% of the column, not a share of the text block.
                p16.width = (int)(point.x*0.40f);
                h_line.setLayoutParams(p16);

            }
            // One listener per card; position decides which rules dialog may open, and the click
            // is logged even while the card is locked.
            rl_rs_chidview_parent.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View buttonView) {

                    if(position == 2){
                        // The rules dialog opens only after updateCompletionStatus has set this
                        // card's lock overlay to GONE; while locked, the tap only logs events.
                        if(getRlSvLockView().getVisibility() == View.GONE ) {
                            showInfoDialog("Rules - Show Validator", "SHOW_VALIDATOR", StringManager.getInstance().getArrayData().get(ArrayStrings.show_validator));
                        }
                        // The same button event goes to the CleverTap sender, the app callbacks
                        // and the Apxor callbacks; the label string is what the trackers receive.
                        CTEventSender sender = CTEventSender.getInstance();
                        sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Show Validator"));
                        ConfigRummy.getInstance().getRummyCallbacks()
                                .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Show Validator"));

                        ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();


                        ConfigRummy.getInstance().getApxorCallbacks()
                                .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("Show Validator"));

                    }else if(position == 3){
                        // This card unlocks based on position 2's completion flag, so it can stay
                        // locked after its own data arrives.
                        if(getRlGmLockView().getVisibility() == View.GONE ) {
                            showInfoDialog("Rules - Get Minimum", "GET_MINIMUM", StringManager.getInstance().getArrayData().get(ArrayStrings.get_minimumScore));
                        }
                        CTEventSender sender = CTEventSender.getInstance();
                        sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Get Minimum"));
                        ConfigRummy.getInstance().getRummyCallbacks()
                                .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Get Minimum"));


                        ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();


                        ConfigRummy.getInstance().getApxorCallbacks()
                                .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("Get Minimum"));
                    }
                }
            });

            // Sets static texts, then registers this card's views with the SV setters so
            // updateCompletionStatus can restyle them on each resume.
            if (position == 2){
                tv_counter.setText("2");
                tv_rs_header.setText("Show Validator");
                tv_diff_heading.setText("Difficulty:     ");
                tv_diff_heading.setTextColor(context.getResources().getColor(R.color.difficulty_text_color));
                tv_plevel_heading.setText("Player Level");
                tv_player_level.setText("XXXX");
                setTvSvDiffValue(tv_diff_value);
                setIvSvLockViewIconBg(iv_lock_bg);
                setRlSvLockViewParent(rl_childview_lock_parent);
                setIvSvReader(iv_reader);
                setLottieSvView(lottie_view);
                setRlSvParent(rl_rs_chidview_parent);

                // The reader image starts hidden; updateCompletionStatus shows it once the card
                // unlocks.
                iv_reader.setVisibility(View.GONE);

                tv_diff_value.setTextColor(context.getResources().getColor(R.color.rs_lobby_game_item_easy_text_color));
                tv_diff_value.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.easy_tick),null,null,null);
                // Difficulty text gets an icon on its left with 5 dp spacing, converted to pixels
                // for the current activity.
                tv_diff_value.setCompoundDrawablePadding((int)PlayerViewGroup.dpToPx(5, getActivity()));
            } else if(position == 3){
                tv_counter.setText("3");
                tv_rs_header.setText("Get Minimum");
                // Only this card sets the lock message; position 2 keeps whatever text its layout
                // provides.
                tv_locktxt.setText(context.getResources().getString(R.string.rummyschool_complete_msg));
                tv_diff_heading.setText("Difficulty:     ");
                tv_diff_heading.setTextColor(context.getResources().getColor(R.color.difficulty_text_color));
                tv_plevel_heading.setText("Player Level");
                tv_player_level.setText("XXXX");
                iv_reader.setVisibility(View.GONE);

                tv_diff_value.setTextColor(context.getResources().getColor(R.color.rs_lobby_game_item_medium_text_color));
                tv_diff_value.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.medium_tick),null,null,null);
                tv_diff_value.setCompoundDrawablePadding((int)PlayerViewGroup.dpToPx(5, getActivity()));

                // Caching happens after styling here, but both orders leave the same references in
                // the GM fields.
                setTvGmDiffValue(tv_diff_value);
                setIvGmLockViewIconBg(iv_lock_bg);
                setRlGmLockViewParent(rl_childview_lock_parent);
                setIvGmReader(iv_reader);
                setLottieGmView(lottie_view);
                setRlGmParent(rl_rs_chidview_parent);
            }

        }catch (OutOfMemoryError error) {
            error.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the learning-card views, stores the badge views in the basics or objective fields
     * depending on position, and defers sizing to bindObjectiveItem. Positions other than 0 and 1
     * are bound but not cached.
     */
    public void bindBasicsView(View view, int position) {
        try {
            RelativeLayout rl_rs_rummybasics_parent = (RelativeLayout) view.findViewById(R.id.rl_rs_rummybasics_parent);
            ImageView iv_spade_logo = view.findViewById(R.id.iv_spade_logo);
            TextView tv_rummybasics = view.findViewById(R.id.tv_rummybasics);
            RelativeLayout rl_rbasics_rewards = view.findViewById(R.id.rl_rbasics_rewards);
            TextView tv_earn = view.findViewById(R.id.tv_earn);
            TextView tv_rb_rewards = view.findViewById(R.id.tv_rb_rewards);
            TextView tv_comp_msg = view.findViewById(R.id.tv_comp_msg);
            ImageView iv_bns_complete = view.findViewById(R.id.iv_bns_complete);
            RelativeLayout rl_bns_complete = view.findViewById(R.id.rl_bns_complete);
            TextView earn_surprise_bonus = (TextView)view.findViewById(R.id.earn_surprise_bonus);
            ImageView beginner_anim = (ImageView) view.findViewById(R.id.beginner_anim);

            // Passed to bindObjectiveItem, which reads its intrinsic width and height for the
            // badge width.
            Drawable drawable1 = getContext().getResources().getDrawable(R.drawable.learn_rummy_cmp_txt);
            beginner_anim.setBackground(getResources().getDrawable(R.drawable.beginner_tag));


            // Only position 0 shows the beginner tag; position 1 hides it.
            if(position == 0){
                setBasicsIvBnsComplete(iv_bns_complete);
                setBasicsRlBnsComplete(rl_bns_complete);
                setBasicsEarnSurpriseBonus(earn_surprise_bonus);
                beginner_anim.setVisibility(View.VISIBLE);
            }else if(position == 1){
                setObjectiveIvBnsComplete(iv_bns_complete);
                setObjectiveRlBnsComplete(rl_bns_complete);
                setObjectiveEarnSurpriseBonus(earn_surprise_bonus);
                beginner_anim.setVisibility(View.GONE);

            }

            // Posted to the list's message queue so it runs after the current layout work; the
            // tablet branch of bindObjectiveItem reads ll_rs_items.getWidth(), which is 0 before
            // the list has been laid out.
            ll_rs_items.post(() -> {
                bindObjectiveItem(rl_rs_rummybasics_parent, rl_rbasics_rewards, iv_spade_logo,
                        tv_rummybasics, position, tv_rb_rewards, tv_earn, tv_comp_msg,
                        rl_bns_complete, iv_bns_complete, drawable1);
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a second catch around bindChildView for any exception thrown outside its own try.
     */
    public void bindChildViewSafely(View view, int width, int position) {
        try {
            bindChildView(view, width, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen rules dialog: the guidelines string is split into bullet rows, a play
     * button opens the practice game of type rs_type, and a close button only dismisses. Any error
     * or OutOfMemoryError during construction is printed and swallowed, which can leave a dialog
     * shown without all its rows.
     */
    public void showInfoDialog(String rs_title, String rs_type, String guidelines) {
        try {
            if (infoDialog != null) {
                infoDialog.dismiss();
            }
            // Full-screen translucent theme, so the dialog window covers the lobby and only the
            // content layout defines its visible area.
            infoDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.profile_chooser_instructions_v2, null);
            // Neither back nor an outside tap closes it; only the close image or the play button
            // dismisses it.
            infoDialog.setCanceledOnTouchOutside(false);
            infoDialog.setCancelable(false);
            infoDialog.setContentView(dialogView);
            infoDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
            infoDialog.show();

            String deviceType = getResources().getString(R.string.deviceType);

            // Layout is set after show, so the window already exists and takes the match-parent
            // size.
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            String[] guidelinesArray;
            String mShowValidator = StringManager.getInstance().getArrayData().get(ArrayStrings.show_validator);
            LinearLayout guidelinesLinearLayout;
            TextView tvGuidelinesTitle, tvOk;
            int i = 0;

            // Example: A<STRING_ARRAY_SEPARATOR>B becomes two bullet rows, A and B; a string
            // without the separator becomes a single row.
            if (guidelines.contains("<STRING_ARRAY_SEPARATOR>")) {
                guidelinesArray = guidelines.split("<STRING_ARRAY_SEPARATOR>");
            } else {
                guidelinesArray = new String[1];
                guidelinesArray[0] = guidelines;
            }

            guidelinesLinearLayout = (LinearLayout) dialogView.findViewById(R.id.rl_giudelines);

            tvGuidelinesTitle = (TextView) dialogView.findViewById(R.id.tvGuidelinesTitle);

            tvOk = (TextView) dialogView.findViewById(R.id.tvOk);
            // Concatenation with an empty string forces a String; the button label comes from the
            // play resource.
            tvOk.setText(""+context.getResources().getString(R.string.play));
            tvGuidelinesTitle.setText(""+rs_title);

            RelativeLayout rl_parent =(RelativeLayout) dialogView.findViewById(R.id.rl_parent);
            // Tablets are detected here through DisplayUtils rather than the deviceType resource
            // used elsewhere; the panel is then half the screen width and centred.
            if (DisplayUtils.getInstance().isTablet()) {
                Point point = DisplayUtils.getInstance().getScreenSize(getContext(),true);
                int width = point.x;
                rl_parent.getLayoutParams().width = (int)(width*0.5f);
                rl_parent.setGravity(Gravity.CENTER);
            }

            CustomFontUtils.getInstance().applyFont(context, tvOk, 2);
            CustomFontUtils.getInstance().applyFont(context, tvGuidelinesTitle, 2);

            ImageView closeImg = (ImageView) dialogView.findViewById(R.id.close);

            LinearLayout okRL = (LinearLayout) dialogView.findViewById(R.id.ok_RL);
            okRL.setVisibility(View.VISIBLE);
            closeImg.setVisibility(View.VISIBLE);

            // Each guideline gets its own inflated row with a dot pointer, normal typeface, font
            // style 1 and the dialog item colour, appended in order.
            for (i = 0; i < guidelinesArray.length; i++) {
                View listItemView = getActivity().getLayoutInflater().inflate(R.layout.guidelineslistitem, null);
                TextView tvGuidelines = listItemView.findViewById(R.id.tvGuidelines);
                TextView tvPointer = listItemView.findViewById(R.id.tv_pointer);
                tvPointer.setText(""+context.getResources().getString(R.string.dot));
                tvPointer.setTypeface(null,Typeface.NORMAL);

                tvGuidelines.setTypeface(null,Typeface.NORMAL);
                tvGuidelines.setVisibility(View.VISIBLE);
                // The logo marker is removed from the text before the image is placed, so the
                // remaining string indexes shift left by the marker's length.
                if (guidelinesArray[i].contains("<logo>")) {
                    String text1 = guidelinesArray[i].replace("<logo>", "");
                    SpannableString ss = new SpannableString(text1);
                    Drawable logo = context.getResources().getDrawable(R.drawable.avatar_patteraj_popup);

                    if (!"phone".equalsIgnoreCase(deviceType)) {
                        Point point = DisplayUtils.getInstance().getScreenSize(getContext(), true);
                        // Bounds start at 10,10 and end at 3% of the screen width on tablets;
                        // example: 1600 px gives 48, so the logo spans 10 to 48 px. Phones use 7%,
                        // example 1080 px gives 75.
                        logo.setBounds(10, 10, (int) (point.x * 0.03f), (int) (point.x * 0.03f));
                        // The span covers the single character at index 6, so the logo draws in
                        // place of that character; text shorter than seven characters throws,
                        // which the outer catch absorbs after earlier rows are added.
                        ss.setSpan(new ImageSpan(logo, ImageSpan.ALIGN_CENTER), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvGuidelines.setText(ss);
                    } else {
                        Point point = DisplayUtils.getInstance().getScreenSize(getContext(), false);
                        logo.setBounds(10, 10, (int) (point.x * 0.07f), (int) (point.x * 0.07f));
                        ss.setSpan(new ImageSpan(logo, ImageSpan.ALIGN_CENTER), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvGuidelines.setText(ss);
                    }

                } else {
                    // Rows without the logo marker are shown as plain text.
                    tvGuidelines.setText(""+guidelinesArray[i]);
                }

                CustomFontUtils.getInstance().applyFont(context, tvGuidelines, 1);
                tvGuidelines.setTextColor(context.getResources().getColor(R.color.rs_lobby_game_dialog_item_text_color));
                tvPointer.setTextColor(context.getResources().getColor(R.color.rs_lobby_game_dialog_item_text_color));
                guidelinesLinearLayout.addView(listItemView);
            }

            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read when the tap happens, so the check applies to whichever
                    // dialog is current at that moment.
                    if(getInfoDialog(LobbyRummySchoolFragment.this)!= null && getInfoDialog(LobbyRummySchoolFragment.this).isShowing()){
                        getInfoDialog(LobbyRummySchoolFragment.this).dismiss();
                    }
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getInfoDialog(LobbyRummySchoolFragment.this)!= null && getInfoDialog(LobbyRummySchoolFragment.this).isShowing()){
                        getInfoDialog(LobbyRummySchoolFragment.this).dismiss();
                    }
                    // Opens the practice game for the type passed in, with Menu and RS_Dashboard
                    // as fixed source values, then logs the module play click with the same type.
                    RedirectionUtils.openShowPractice(getApplicationContainer(LobbyRummySchoolFragment.this),context,"Menu", null, rs_type,"RS_Dashboard");
                    CTEventSender sender = CTEventSender.getInstance();
                    sender.sendEvent("Rummy_c_RS_module_play_click", CTEncoder.getInstance().buildActivityNameEvent(rs_type));
                    ConfigRummy.getInstance().getRummyCallbacks()
                            .logAppEvent("Rummy_c_RS_module_play_click", CTEncoder.getInstance().buildActivityNameEvent(rs_type));
                }
            });

        }catch (OutOfMemoryError error) {
            error.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that the anonymous listeners use to read the fragment's private fields.
     */
    public static ApplicationContainer getApplicationContainer(LobbyRummySchoolFragment lobbyRummySchoolFragment) {
        return lobbyRummySchoolFragment.applicationContainer;
    }

    public static Dialog getInfoDialog(LobbyRummySchoolFragment lobbyRummySchoolFragment) {
        return lobbyRummySchoolFragment.infoDialog;
    }


    /**
     * Refreshes the four cards from the player's progress map, keyed by the strings 0 to 3, then
     * retries any pending deep link. It relies on the fields filled during view binding and on
     * entries 0 and 1 being present; a missing entry there throws and the outer catch stops the
     * whole refresh, including the deep link.
     */
    public void updateCompletionStatus(){
        try{
            Player player = applicationContainer.getPlayer();
            RummySchoolUserDataModel modelItem0;
            RummySchoolUserDataModel modelItem1;
            RummySchoolUserDataModel modelItem2;
            RummySchoolUserDataModel modelItem3;
            modelItem3 = player.getRummySchoolDataModelHashMap().get("3");
            modelItem2 = player.getRummySchoolDataModelHashMap().get("2");
            modelItem1 = player.getRummySchoolDataModelHashMap().get("1");
            modelItem0 = player.getRummySchoolDataModelHashMap().get("0");

            // The index matches the card position used when the cards were built.
            for (int i=0;i<RS_Items.length;i++){
                if(i == 0){
                    String rsBonusFlag = player.getRummySchoolBonusFlag();
                    // Badge choice for the first card: completion flag Y shows the completed
                    // image; otherwise a bonus flag of Y shows the reward image; otherwise the
                    // badge is cleared. The caption is the same in every case.
                    if("Y".equalsIgnoreCase(modelItem0.getCompletionFlag())){
                        getBasicsIvBnsComplete().setImageResource(R.drawable.completed);
                        getBasicsRlBnsComplete().setBackgroundResource(R.drawable.learn_rummy_earn_bg);
                        getBasicsEarnSurpriseBonus().setText("Sequence | Set |\nHow to win");

                    } else if("Y".equalsIgnoreCase(rsBonusFlag)){
                        getBasicsIvBnsComplete().setImageResource(R.drawable.learn_rummy_cmp_txt);
                        getBasicsRlBnsComplete().setBackgroundResource(R.drawable.learn_rummy_earn_bg);
                        getBasicsEarnSurpriseBonus().setText("Sequence | Set |\nHow to win");
                    }else{
                        // A resource id of 0 clears the image; the start-now background marks the
                        // card as not yet begun.
                        getBasicsIvBnsComplete().setImageResource(0);
                        getBasicsRlBnsComplete().setBackgroundResource(R.drawable.rs_startnow_bg);
                        getBasicsEarnSurpriseBonus().setText("Sequence | Set |\nHow to win");
                    }
                }else if(i == 1){

                    String rsBonusFlag = player.getRummySchoolBonusFlag();

                    if("Y".equalsIgnoreCase(modelItem1.getCompletionFlag())){
                        getObjectiveIvBnsComplete().setImageResource(R.drawable.completed);
                        getObjectiveRlBnsComplete().setBackgroundResource(R.drawable.learn_rummy_earn_bg);
                        getObjectiveEarnSurpriseBonus().setText("Pick | Discard | Group |\nShow");

                    } else if("Y".equalsIgnoreCase(rsBonusFlag)){
                        getObjectiveIvBnsComplete().setImageResource(R.drawable.learn_rummy_cmp_txt);
                        getObjectiveRlBnsComplete().setBackgroundResource(R.drawable.learn_rummy_earn_bg);
                        getObjectiveEarnSurpriseBonus().setText("Pick | Discard | Group |\nShow");
                    }else{
                        getObjectiveIvBnsComplete().setImageResource(0);
                        // The second card uses the play-now background when neither flag is Y.
                        getObjectiveRlBnsComplete().setBackgroundResource(R.drawable.rs_playnow);
                        getObjectiveEarnSurpriseBonus().setText("Pick | Discard | Group |\nShow");
                    }


                }
                else if(i == 2){

                    // Without an entry for position 2 the card stays locked and the rest of this
                    // pass continues.
                    if(modelItem2 == null){
                        continue;
                    }

                    try{
                        // Views cached by bindChildView; if binding failed for this card a
                        // reference is null, the exception is caught here and the card keeps its
                        // previous look.
                        TextView tv_SV_diffValue = (TextView) getTvSvDiffValue();
                        RelativeLayout rl_childview_lock_parent = (RelativeLayout) getRlSvLockView();
                        ImageView iv_lock_bg = (ImageView) getIvSvLockView();
                        RelativeLayout rl_rs_chidview_parent = (RelativeLayout) getRlSvParent();
                        ImageView iv_reader = (ImageView) getIvSvReader();
                        LottieAnimationView lottie_view = (LottieAnimationView) getLottieSvView();
                        String diff = modelItem2.getDifficulty();
                        tv_SV_diffValue.setText(""+diff);
                        CommonMethods.printLog("showvalidator"+modelItem2.getDifficulty()+"..1");

                        // Any entry for position 2 unlocks its card: overlay and lock background
                        // go away and the reader image shows the play-now background.
                        rl_childview_lock_parent.setVisibility(View.GONE);
                        iv_lock_bg.setVisibility(View.GONE);
                        iv_reader.setVisibility(View.VISIBLE);
                        iv_reader.setBackgroundResource(R.drawable.rs_playnow);
                        rl_rs_chidview_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);

                        // Completion swaps the reader image for the gauge, animated to the stored
                        // player level; the difficulty text is set either way.
                        if("Y".equalsIgnoreCase(modelItem2.getCompletionFlag())){
                            animateScoreFromString(diff,lottie_view,modelItem2.getPlayerLevel());
                            rl_rs_chidview_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);
                            iv_reader.setVisibility(View.GONE);
                        }

                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if(i == 3){
                    try{
                        TextView tv_GM_diffValue =  (TextView) getTvGmDiffValue();
                        RelativeLayout rl_childview_lock_parent = (RelativeLayout) getRlGmLockView();
                        ImageView iv_lock_bg = (ImageView) getIvGmLockView();
                        ImageView iv_reader = (ImageView) getIvGmReader();
                        RelativeLayout rl_rs_chidview_parent = (RelativeLayout) getRlGmParent();
                        LottieAnimationView lottie_view = (LottieAnimationView) getLottieGmView();

                        // Position 3 unlocks from position 2's completion flag. Example: flag N
                        // keeps it locked; Y, or no entry for position 2 at all (empty flag),
                        // unlocks it.
                        String enableFlag = "";
                        if(modelItem2!=null){
                            enableFlag = modelItem2.getCompletionFlag();

                        }
                        // Difficulty comes from position 3's own entry, shown as empty text when
                        // that entry is absent.
                        String diff = "";
                        if(modelItem3!=null){
                            diff = modelItem3.getDifficulty();
                        }

                        tv_GM_diffValue.setText(""+diff);
                        if("N".equalsIgnoreCase(enableFlag)){
                            rl_childview_lock_parent.setVisibility(View.VISIBLE);
                            iv_lock_bg.setVisibility(View.VISIBLE);
                        }else{

                            rl_childview_lock_parent.setVisibility(View.GONE);
                            iv_lock_bg.setVisibility(View.GONE);
                            iv_reader.setVisibility(View.VISIBLE);
                            iv_reader.setBackgroundResource(R.drawable.rs_playnow);
                            rl_rs_chidview_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);

                            // The gauge runs only when position 3 has its own entry with a Y
                            // completion flag; example: level 2 stops the gauge at frame 38.
                            if(modelItem3 != null){
                                if("Y".equalsIgnoreCase(modelItem3.getCompletionFlag())){
                                    animateScoreFromString(diff,lottie_view,modelItem3.getPlayerLevel());
                                    rl_rs_chidview_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);
                                    iv_reader.setVisibility(View.GONE);
                                }
                            }
                        }
                    }catch (OutOfMemoryError error) {
                        error.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Retried here because onCreateView skips routing while the progress map is empty.
            handleDeepLinkRedirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //This method will open module or practice game on automatic based on params
    public final void handleDeepLinkRedirect() {
        // Routing happens only for a practice link that RedirectionUtils allows from the current
        // source; the module is cleared in every case, so a rejected link is not retried on later
        // refreshes.
        if (!TextUtils.isEmpty(moduleTypeFomDeepLink)) {
            if (RedirectionUtils.isRummySchoolPracticeLink(moduleTypeFomDeepLink) && RedirectionUtils.canOpenRummySchool(moduleTypeFomDeepLink, from))
                RedirectionUtils.routeRummySchool(applicationContainer, context, moduleTypeFomDeepLink, from);
            moduleTypeFomDeepLink = "";
        }
    }

    /**
     * Sets the root background and adds a 10 dp bottom margin to the card scroll view; errors,
     * such as a missing view, are printed and swallowed.
     */
    public final void applyParentStyling() {
        try {
            View rummyschool_parent = rummySchoolView.findViewById(R.id.rummyschool_parent);
            rummyschool_parent.setBackgroundColor(getResources().getColor(R.color.last_hand_dialog_bg_color));

            //To add margin to the rummy school varient cards container to give it appropriate gap
            ScrollView layoutRsVariants = rummySchoolView.findViewById(R.id.rs_varient_scoll);
            RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) layoutRsVariants.getLayoutParams();
            // Only the bottom margin changes; the other three margins are copied from the existing
            // params.
            scrollParams.setMargins(scrollParams.leftMargin, scrollParams.topMargin, scrollParams.rightMargin, (int) PlayerViewGroup.dpToPx(10, getActivity()));
            layoutRsVariants.setLayoutParams(scrollParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the two-row grid of web-page buttons: the first two labels go to the first row, the
     * last two to the second. Each button shows its icon tinted, its label and a click handler for
     * its row.
     */
    public final void addSubItems(){
        try{
            LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);

            // A learning-card layout is inflated only for its two button rows; this whole view is
            // appended to the list at the end.
            View v1 = inflater.inflate(R.layout.rummyschool_basics_view,null);
            LinearLayout ll_rs_items_parent = v1.findViewById(R.id.layout_items);
            LinearLayout ll_rs_items_parent_second = v1.findViewById(R.id.layout_items_second);

            // The second row is hidden when real games are not allowed, which also hides the Rummy
            // Variants and Tourney Info buttons in it.
            if (applicationContainer.isRealGamesAllowed()) {
                ll_rs_items_parent_second.setVisibility(View.VISIBLE);
            } else {
                ll_rs_items_parent_second.setVisibility(View.GONE);
            }

            // One params object with weight 1 is applied to every button's inner layout, so
            // buttons in a row get equal shares of the width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;

            for (int i = 0 ;i < btnNames.length;i++) {
                View v2 = inflater.inflate(R.layout.rummy_sub_items_layout,null);

                LinearLayout ll_sub_items_layout = v2.findViewById(R.id.parent_layout);

                ImageView ll_view = v2.findViewById(R.id.iv_logo);
                TextView textView = v2.findViewById(R.id.textView);
                ll_view.setImageResource(images[i]);
                ll_view.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.rs_lobby_game_sub_items_color)));
                textView.setText(btnNames[i]);
                TypefaceManager.INSTANCE.applyTypefaceToViews(textView, 2);
                ll_sub_items_layout.setLayoutParams(layoutParams);
                // Tourney Info becomes INVISIBLE rather than GONE when its feature is off, so the
                // row keeps its slot and the other button does not stretch.
                if (btnNames[i].equalsIgnoreCase("Tourney Info") && !RedirectionUtils.isFeatureEnabled("TourneyInfo")) {
                    v2.setVisibility(View.INVISIBLE);
                }
                // Example: indexes 0 and 1 (About Rummy, Rummy Rules) go to the first row, 2 and 3
                // to the second.
                if (i < 2){
                    ll_rs_items_parent.addView(v2);
                    v2.setOnClickListener(v -> onFirstRowItemClick(textView, v));
                }else {
                    ll_rs_items_parent_second.addView(v2);
                    v2.setOnClickListener(v -> onSecondRowItemClick(textView, v));
                }
            }

            // Added last, so the grid appears after the four cards in the list.
            ll_rs_items.addView(v1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the trimmed label text, not on the index; only About Rummy and Rummy Rules act
     * here, any other label is ignored. Each match opens the web page and logs the click to three
     * trackers.
     */
    public final void onFirstRowItemClick( TextView textView, View view1) {
        if (textView.getText().toString().trim().equals("About Rummy")) {
            openRummyWebPage("About Rummy");
            CTEventSender sender = CTEventSender.getInstance();
            sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("About Rummy"));
            ConfigRummy.getInstance().getRummyCallbacks()
                    .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("About Rummy"));

            ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();
            ConfigRummy.getInstance().getApxorCallbacks()
                    .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("About Rummy"));
        } else if (textView.getText().toString().trim().equals("Rummy Rules")) {
            openRummyWebPage("Rummy Rules");
            CTEventSender sender = CTEventSender.getInstance();
            sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Rummy Rules"));
            ConfigRummy.getInstance().getRummyCallbacks()
                    .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Rummy Rules"));

            ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();
            ConfigRummy.getInstance().getApxorCallbacks()
                    .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("Rummy Rules"));
        }
    }

    /**
     * Same pattern as the first row for Rummy Variants and Tourney Info.
     */
    public final void onSecondRowItemClick(TextView textView, View view1) {
        if (textView.getText().toString().trim().equals("Rummy Variants")) {
            openRummyWebPage("Rummy Variants");
            CTEventSender sender = CTEventSender.getInstance();
            sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Rummy Variants"));
            ConfigRummy.getInstance().getRummyCallbacks()
                    .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Rummy Variants"));

            ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();
            ConfigRummy.getInstance().getApxorCallbacks()
                    .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("Rummy Variants"));
        } else if (textView.getText().toString().trim().equals("Tourney Info")) {
            openRummyWebPage("Tourney Info");
            CTEventSender sender = CTEventSender.getInstance();
            sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Tourney Info"));
            ConfigRummy.getInstance().getRummyCallbacks()
                    .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Tourney Info"));

            ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();
            ConfigRummy.getInstance().getApxorCallbacks()
                    .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("Tourney Info"));
        }
    }

    /**
     * Sizes one learning card from screen proportions and fills its reward texts. Runs from a
     * posted task, so the list has a width by then; the phone branch sizes from the screen and the
     * tablet branch from the list's measured width.
     */
    public final void bindObjectiveItem(RelativeLayout rl_rs_rummybasics_parent, RelativeLayout rl_rbasics_rewards, ImageView iv_spade_logo, TextView tv_rummybasics, int position, TextView tv_rb_rewards, TextView tv_earn, TextView tv_comp_msg, RelativeLayout rl_bns_complete, ImageView iv_bns_complete, Drawable drawable1) {

        if ("phone".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
            //This is for Mobile devices
            Point point = DisplayUtils.getInstance().getScreenSize(getContext(),false);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_rs_rummybasics_parent.getLayoutParams();
            p.width = point.x;
            p.height = (int) (point.y * 0.14f);
            p.leftMargin = (int) (point.x * 0.019f);
            p.rightMargin = (int) (point.x * 0.019f);
            // Phone example for 1080 x 2000: card 1080 x 280, side margins 20, top margin 30.
            p.topMargin = (int) (point.y * 0.015f);
            rl_rs_rummybasics_parent.setLayoutParams(p);
            rl_rs_rummybasics_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);


            // Rewards and badge panels each take the right 40% of the card, example 432 px on a
            // 1080 px screen.
            RelativeLayout.LayoutParams p7 = (RelativeLayout.LayoutParams) rl_rbasics_rewards.getLayoutParams();
            p7.width = (int) (point.x * 0.40f);
            p7.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            p7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_rbasics_rewards.setLayoutParams(p7);

//logo Start
            RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) iv_spade_logo.getLayoutParams();
            p2.width = (int) (point.x * 0.09f);
            p2.height = (int) (point.x * 0.09f);
            p2.leftMargin = (int) (point.x * 0.05f);
            p2.addRule(RelativeLayout.CENTER_VERTICAL);
            iv_spade_logo.setLayoutParams(p2);
            iv_spade_logo.setImageResource(R.drawable.rummy_activity_icon);

            RelativeLayout.LayoutParams p5 = (RelativeLayout.LayoutParams) tv_rummybasics.getLayoutParams();
            p5.leftMargin = (int) (point.x * 0.2f);
            tv_rummybasics.setLayoutParams(p5);
            // Title comes from RS_Items by position, so position must be 0 to 3.
            tv_rummybasics.setText(RS_Items[position]);

            RelativeLayout.LayoutParams p8 = (RelativeLayout.LayoutParams) tv_rb_rewards.getLayoutParams();
            // Earn label, then amount, then completion message stack vertically by BELOW rules.
            p8.addRule(RelativeLayout.BELOW, tv_earn.getId());
            tv_rb_rewards.setLayoutParams(p8);


            RelativeLayout.LayoutParams p9 = (RelativeLayout.LayoutParams) tv_comp_msg.getLayoutParams();
            p9.addRule(RelativeLayout.BELOW, tv_rb_rewards.getId());
            tv_comp_msg.setLayoutParams(p9);


            RelativeLayout.LayoutParams p11 = (RelativeLayout.LayoutParams) rl_bns_complete.getLayoutParams();
            p11.width = (int) (point.x * 0.40f);
            p11.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            p11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_bns_complete.setLayoutParams(p11);

            RelativeLayout.LayoutParams p12 = (RelativeLayout.LayoutParams) iv_bns_complete.getLayoutParams();
            p12.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            int helperWidth = (int) Math.ceil(-1 * (float) drawable1.getIntrinsicWidth() / (float) drawable1.getIntrinsicHeight());
            p12.width = helperWidth;
            p12.addRule(RelativeLayout.CENTER_VERTICAL);
            p12.leftMargin = (int) (point.x * 0.09f);
            iv_bns_complete.setLayoutParams(p12);
            iv_bns_complete.setPadding((int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f));
        }else {
            //This is for Tablet devices
            Point point = DisplayUtils.getInstance().getScreenSize(context,true);
            // Tablet widths follow the list rather than the screen; example: an 800 px list gives
            // a 320 px rewards panel with a 40 px right margin.
            point.x = ll_rs_items.getWidth();
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_rs_rummybasics_parent.getLayoutParams();
            p.width = ll_rs_items.getWidth();
            p.height = (int) (point.y * 0.18f);
            p.leftMargin = (int) (point.x * 0.019f);
            p.rightMargin = (int) (point.x * 0.019f);
            p.topMargin = (int) (point.y * 0.015f);
            rl_rs_rummybasics_parent.setLayoutParams(p);
            rl_rs_rummybasics_parent.setBackgroundResource(R.drawable.rummyschoolchildviewbg);


            RelativeLayout.LayoutParams p7 = (RelativeLayout.LayoutParams) rl_rbasics_rewards.getLayoutParams();
            p7.width = (int) (point.x * 0.40f);
            p7.rightMargin = (int) (point.x * 0.05f);
            p7.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            p7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_rbasics_rewards.setLayoutParams(p7);

//logo Start
            RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) iv_spade_logo.getLayoutParams();
            p2.width = (int) (point.x * 0.09f);
            p2.height = (int) (point.x * 0.09f);
            p2.leftMargin = (int) (point.x * 0.05f);
            p2.addRule(RelativeLayout.CENTER_VERTICAL);
            iv_spade_logo.setLayoutParams(p2);
            iv_spade_logo.setImageResource(R.drawable.rummy_activity_icon);

            RelativeLayout.LayoutParams p5 = (RelativeLayout.LayoutParams) tv_rummybasics.getLayoutParams();
            p5.leftMargin = (int) (point.x * 0.2f);
            tv_rummybasics.setLayoutParams(p5);
            tv_rummybasics.setText(RS_Items[position]);

            RelativeLayout.LayoutParams p8 = (RelativeLayout.LayoutParams) tv_rb_rewards.getLayoutParams();
            p8.addRule(RelativeLayout.BELOW, tv_earn.getId());
            tv_rb_rewards.setLayoutParams(p8);


            RelativeLayout.LayoutParams p9 = (RelativeLayout.LayoutParams) tv_comp_msg.getLayoutParams();
            p9.addRule(RelativeLayout.BELOW, tv_rb_rewards.getId());
            tv_comp_msg.setLayoutParams(p9);


            RelativeLayout.LayoutParams p11 = (RelativeLayout.LayoutParams) rl_bns_complete.getLayoutParams();
            p11.width = (int) (point.x * 0.40f);
            p11.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            p11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_bns_complete.setLayoutParams(p11);

            RelativeLayout.LayoutParams p12 = (RelativeLayout.LayoutParams) iv_bns_complete.getLayoutParams();
            p12.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            int helperWidth = (int) Math.ceil(-1 * (float) drawable1.getIntrinsicWidth() / (float) drawable1.getIntrinsicHeight());
            p12.width = helperWidth;
            p12.addRule(RelativeLayout.CENTER_VERTICAL);
            p12.leftMargin = (int) (point.x * 0.09f);
            iv_bns_complete.setLayoutParams(p12);
            iv_bns_complete.setPadding((int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f), (int) (point.x * 0.02f));

        }
        // The reward texts are filled and then the rewards panel is set GONE, so it takes no space
        // and only the badge panel shows.
        tv_rb_rewards.setText(context.getResources().getString(R.string.rupeeSymbol)+"10");
        tv_earn.setText("EARN");
        tv_comp_msg.setText("Completion Reward");
        rl_rbasics_rewards.setVisibility(View.GONE);
    }

    /**
     * Logs the Learn Rummy click to three trackers, then hands off to RedirectionUtils with the
     * current source; errors are printed and the click does nothing further.
     */
    public final void openLearnRummy() {
        try {
            CTEventSender sender = CTEventSender.getInstance();

            sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Learn Rummy"));
            ConfigRummy.getInstance().getRummyCallbacks()
                    .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("Learn Rummy"));


            ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();
            ConfigRummy.getInstance().getApxorCallbacks()
                    .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("Learn Rummy"));

            RedirectionUtils.handleLearnRummy(applicationContainer, context, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs both a button click and a module play event for rummybasics before redirecting with the
     * current source.
     */
    public final void openRummyBasics() {
        try{
            CTEventSender sender = CTEventSender.getInstance();
            sender.sendEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("rummybasics"));

            ConfigRummy.getInstance().getRummyCallbacks()
                    .logAppEvent("Rummy_c_click_action_rummy_school", CTEncoder.getInstance().buildButtonEvent("rummybasics"));

            ApxorEventMapEncoder encoder = new ApxorEventMapEncoder();

            ConfigRummy.getInstance().getApxorCallbacks()
                    .logEvent("Rummy_c_click_action_rummy_school", encoder.buildButtonClickedEvent("rummybasics"));

            sender.sendEvent("Rummy_c_RS_module_play_click", CTEncoder.getInstance().buildActivityNameEvent("rummybasics"));
            ConfigRummy.getInstance().getRummyCallbacks()
                    .logAppEvent("Rummy_c_RS_module_play_click", CTEncoder.getInstance().buildActivityNameEvent("rummybasics"));

            RedirectionUtils.handleRummyBasics(applicationContainer,context,from);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        super.onDestroyView();
        // Clears the container's reference to this fragment after the view is gone.
        applicationContainer.setLobbyRummySchoolFragment(null);
    }

    /**
     * Moves the gauge to a score: it plays at a speed equal to the score, pauses 600 ms later and
     * jumps to frame score times 19. The score is stored in the view's tag so a later call with
     * the same or a lower score returns without replaying.
     */
    public final void animateLottieScore(LottieAnimationView lottie, final int score) {
        try {
            // Example: tag 3 and a new score of 2 or 3 returns at once; a new score of 4 replays
            // the gauge.
            Integer lastScore = (Integer) lottie.getTag();
            if (lastScore != null && (lastScore >= score)) {
                return;
            }
            AnimUtils.getInstance().setGaugeMeterAnimation(lottie);
            LottieAnimationView finalLottie = lottie;
            lottie.setScaleType(ImageView.ScaleType.CENTER_CROP);
            lottie.setSpeed(score);
            lottie.playAnimation();
            // A Handler created without a Looper argument uses the current thread's looper, which
            // is the main thread for these UI calls.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finalLottie.pauseAnimation();
                    // Example: score 3 stops on frame 57 and records 3 in the tag.
                    finalLottie.setFrame(score*19);
                    finalLottie.setTag(score);
                }

            },600);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses level, not score, as an integer; a null level or the text null returns without
     * animating, and a non-numeric level throws NumberFormatException, which is caught and
     * printed.
     */
    public void animateScoreFromString(String score, LottieAnimationView lottie, String level) {
        try {
            if (level == null || level.equalsIgnoreCase("null")) {
                return;
            }
            animateLottieScore(lottie, Integer.parseInt(level));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Marks the rummy school as the last screen and refreshes the cards only when entry 1
        // exists in the progress map; then logs the page load to the Apxor and app callbacks.
        super.onResume();
        DisplayUtils.getInstance().logDebug("LobbyRSFragment", "LobbyRSFragment.onResume()");

        Player player = applicationContainer.getPlayer();
        player.setLastScreenRummySchool(true);
        // Only entry 1 is checked before the refresh, which also reads entry 0 without a check.
        RummySchoolUserDataModel nullcheck = player.getRummySchoolDataModelHashMap().get("1");

        if(nullcheck!=null) {
            updateCompletionStatus();
        }

        ConfigRummy.getInstance().getApxorCallbacks()
                .logEvent("Rummy_SchoolLoad", null);
        ConfigRummy.getInstance().getApxorCallbacks()
                .logEvent("R_RummySchool", new HashMap<>());

        // Both calls send the same Plotline attribute map, one as an app event and one as an error
        // event.
        ConfigRummy.getInstance().getRummyCallbacks()
                .logAppEvent("Rummy_c_RS_pageload", PlotlineEncoder.getPlotlineAttributes());
        ConfigRummy.getInstance().getRummyCallbacks()
                .logErrorEvent("Rummy_c_RSchool_lobbyview", PlotlineEncoder.getPlotlineAttributes());
    }

    /**
     * Accessor pairs for the cached views; each is null until bindBasicsView or bindChildView has
     * run for its position, so updateCompletionStatus is only meaningful after onCreateView.
     */
    public TextView getBasicsEarnSurpriseBonus() {
        return basics_earn_surprise_bonus;
    }

    public void setBasicsEarnSurpriseBonus(TextView basics_earn_surprise_bonus) {
        this.basics_earn_surprise_bonus = basics_earn_surprise_bonus;
    }

    public ImageView getBasicsIvBnsComplete() {
        return basics_iv_bns_complete;
    }

    public void setBasicsIvBnsComplete(ImageView basics_iv_bns_complete) {
        this.basics_iv_bns_complete = basics_iv_bns_complete;
    }

    public RelativeLayout getBasicsRlBnsComplete() {
        return basics_rl_bns_complete;
    }

    public void setBasicsRlBnsComplete(RelativeLayout basics_rl_bns_complete) {
        this.basics_rl_bns_complete = basics_rl_bns_complete;
    }

    public View getLottieGmView() {
        return lottie_GM_view;
    }

    public void setLottieGmView(View lottie_GM_view) {
        this.lottie_GM_view = lottie_GM_view;
    }

    public View getIvGmLockView() {
        return Iv_GM_LockView;
    }

    public void setIvGmLockViewIconBg(View iv_GM_LockView) {
        this.Iv_GM_LockView = iv_GM_LockView;
    }

    public View getIvGmReader() {
        return Iv_GM_reader;
    }

    public void setIvGmReader(View iv_GM_reader) {
        this.Iv_GM_reader = iv_GM_reader;
    }

    public View getIvSvLockView() {
        return Iv_SV_LockView;
    }

    public void setIvSvLockViewIconBg(View iv_SV_LockView) {
        this.Iv_SV_LockView = iv_SV_LockView;
    }

    public View getIvSvReader() {
        return Iv_SV_reader;
    }

    public void setIvSvReader(View iv_SV_reader) {
        this.Iv_SV_reader = iv_SV_reader;
    }

    public TextView getObjectiveEarnSurpriseBonus() {
        return objective_earn_surprise_bonus;
    }

    public void setObjectiveEarnSurpriseBonus(TextView objective_earn_surprise_bonus) {
        this.objective_earn_surprise_bonus = objective_earn_surprise_bonus;
    }

    public ImageView getObjectiveIvBnsComplete() {
        return objective_iv_bns_complete;
    }

    public void setObjectiveIvBnsComplete(ImageView objective_iv_bns_complete) {
        this.objective_iv_bns_complete = objective_iv_bns_complete;
    }

    public RelativeLayout getObjectiveRlBnsComplete() {
        return objective_rl_bns_complete;
    }

    public void setObjectiveRlBnsComplete(RelativeLayout objective_rl_bns_complete) {
        this.objective_rl_bns_complete = objective_rl_bns_complete;
    }

    public View getRlGmLockView() {
        return RL_GM_lockView;
    }

    public void setRlGmLockViewParent(View RL_GM_lockView) {
        this.RL_GM_lockView = RL_GM_lockView;
    }

    public View getRlSvLockView() {
        return RL_SV_lockView;
    }

    public void setRlSvLockViewParent(View RL_SV_lockView) {
        this.RL_SV_lockView = RL_SV_lockView;
    }

    public View getRlGmParent() {
        return Rl_GM_parent;
    }

    public void setRlGmParent(View rl_GM_parent) {
        this.Rl_GM_parent = rl_GM_parent;
    }

    public View getRlSvParent() {
        return Rl_SV_parent;
    }

    public void setRlSvParent(View rl_SV_parent) {
        this.Rl_SV_parent = rl_SV_parent;
    }

    public View getLottieSvView() {
        return lottie_SV_view;
    }

    public void setLottieSvView(View lottie_SV_view) {
        this.lottie_SV_view = lottie_SV_view;
    }

    public View getTvGmDiffValue() {
        return tv_GM_diffValue;
    }

    public void setTvGmDiffValue(View tv_GM_diffValue) {
        this.tv_GM_diffValue = tv_GM_diffValue;
    }

    public View getTvSvDiffValue() {
        return tv_SV_diffValue;
    }
    /**
     * Opens a web page for a button label through the deep-link handler. Flags the item click on
     * the container, sets Location from btnDeepLinks and tags the source; the floating-footer
     * marker is added only when the screen was opened from the floating footer.
     */
    public final void openRummyWebPage(String key)
    {
        applicationContainer.setIsRummySchoolItemClicked(true);
        DisplayUtils.getInstance().logDebug("Selected Item", "onItemClick: " + key);
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("Location", btnDeepLinks.get(key));
        hashMap1.put("rummy_webpages_from", "rummy_webpages_from_rs");
        if (!TextUtils.isEmpty(fromFloatingFooter) && "floating_footer".equalsIgnoreCase(fromFloatingFooter)) {
            hashMap1.put("from_floating_footer", fromFloatingFooter);
        }
        ConfigRummy.getInstance().handleDeepLink(context, hashMap1);
    }
}
