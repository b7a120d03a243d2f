/*
 * Shows a modal dialog that teaches one rummy objective or rule by drawing example card sets, in
 * one of two modes chosen by the from string handed to initDialog. In objective mode a single page
 * is shown with an OK button. Pressing OK dismisses the dialog and opens a small non-focusable
 * hint popup at the window's top-left. When the dialog was auto-popped, OK also tells the rummy
 * school fragment to start the matching tutorial step. In rummyScholar mode a footer with back and
 * next links and a final confirm button pages through values up to pageCount; each page clears the
 * card container and rebuilds it through updateCardsInfo, which picks buildCardsLayout for values
 * 1 and 3 and buildJokerLayout for 2 and 4. The dialog and its hint popup are registered in the
 * shared application container so a newer instance can dismiss an older one, and every size is a
 * fraction of the screen size reported by DisplayUtils.
 */
package com.pelnetec.game.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.RummySchoolFragment;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

/**
 * Two constructors choose the mode. The seven-argument one always passes an empty from and so
 * builds objective mode, while the five-argument one passes its own from and a page count for
 * paging. Both call initDialog from the constructor, so the views exist and are filled before the
 * caller shows the dialog.
 */
public class RummySchoolObjDialog extends GameImmersiveDialog {
    /**
     * Objective-mode constructor. The field assignments must come before initDialog: initViews
     * creates views from context, and the OK handler installed there reads objectiveType and
     * isAutoPopup when tapped. pageCount stays 0 here, and the paging footer is hidden in this
     * mode.
     */
    public RummySchoolObjDialog(
            Context context, int resid,
            Table table, String objectiveType, String heading,
            boolean isObjDialogShown, boolean isAutoPopup)
    {
        super(context, resid, table, PopUpElementType.PopUps);
        this.context = context;
        this.objectiveType = objectiveType;
        this.isObjDialogShown = isObjDialogShown;
        this.isAutoPopup = isAutoPopup;
        initDialog(objectiveType,heading,"");
    }
    /**
     * Context given to the constructor. initViews creates the programmatic views from it, and
     * getHintAnchorView unwraps it to find the hosting Activity.
     */
    private Context context;
    /**
     * Shared application container, fetched in initDialog. It holds the currently registered
     * dialog and hint popup. dismiss and showHintPopup read this field, so initDialog must have
     * run before either is used.
     */
    ApplicationContainer applicationContainer;
    private TextView tv_Objective, tv_cardsset_heading, tv_cards_info, prevTxt, nxtText, confirmCTA;
    private RelativeLayout rl_rummy_school_obj_child, rl_cardview_container, rl_content_view,
            footerRl, prvBtnLayout, nxtBtnLayout, txtContainer, righttxtContainer;
    private View vert_line;
    private ImageView iv_card_info, iv_close, leftIndicatorView, rightIndicatorView;
    private TextView tv_btn_ok;
    /**
     * isHintPopupShown is read by the OK handler and passed to showHintPopup, where it chooses
     * between reopening the objective dialog and starting the grouping step. isObjDialogShown is
     * written by the constructor and by setObjDialogShown.
     */
    private boolean isObjDialogShown = false, isHintPopupShown = false;
    /**
     * Most recent hint popup built by showHintPopup. Each call replaces it with a new PopupWindow
     * and also stores it in the container, which is where later dismissals look it up.
     */
    private PopupWindow demoGameObjPopUp;
    private String objectiveType;
    /**
     * Number of pages in rummyScholar mode. The next handler hides the next link and shows the
     * confirm button when the page reached equals it. Only the five-argument constructor sets it.
     */
    private int pageCount;
    /**
     * Mode selector. initViews reads it for the heading margin, and the paging handlers pass it on
     * to updateCardsInfo. The literal rummyScholar, compared ignoring case, turns on paging mode;
     * anything else keeps objective mode.
     */
    private String from = "";
    /**
     * When true, the OK handler also triggers the fragment's tutorial step after showing the hint.
     */
    private boolean isAutoPopup=false;
    /**
     * Page currently shown in rummyScholar mode. initDialog seeds it from the objective value, and
     * the next and back handlers move it by one.
     */
    private int crntPage;

    public int getCrntPage() {
        return crntPage;
    }

    public void setCrntPage(int crntPage) {
        this.crntPage = crntPage;
    }

    /**
     * Sets up the dialog in a fixed order: replace the registered dialog, configure the window,
     * build views with initViews, then fill text and cards. The from parameter picks the mode
     * here, but initViews reads the from field. The two agree only when the constructor stored the
     * same value first, as the five-argument constructor does. Any failure is printed and leaves
     * the dialog partly built.
     */
    public void initDialog(String objectiveValue, String headingValue,String from){
        try {
            // The cast assumes the abstract container held by ApplicationContext is the game's
            // ApplicationContainer; the later calls on it depend on that type.
            applicationContainer=(ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // The old dialog is dismissed before this one registers. The old dialog's dismiss sets
            // the registration to null, so doing it after setRummySchoolObjDialog(this) would
            // erase this dialog's entry.
            if(applicationContainer.getRummySchoolObjDialog()!=null && applicationContainer.getRummySchoolObjDialog().isShowing()){
                applicationContainer.getRummySchoolObjDialog().dismiss();
            }
            applicationContainer.setRummySchoolObjDialog(RummySchoolObjDialog.this);
            // requestWindowFeature must be called before setContentView, because Android refuses
            // window features once content has been added. That failure would land in the catch
            // below and leave the dialog without content.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            setContentView(R.layout.dialog_rummyschool_objectives);
            // With a transparent window background, only the rsobj_bg drawable applied to the
            // panel in initViews is visible as the dialog's shape.
            getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            getWindow().setDimAmount(0.7f);
            getWindow().addFlags(2);
            initViews();
            // rummyScholar branch: the objective title, divider and OK button are hidden, and the
            // close icon and paging footer are shown. The empty-string test is implied by the
            // second test, so only the equality with rummyScholar decides the branch.
            if(!"".equalsIgnoreCase(from) && "rummyScholar".equalsIgnoreCase(from)){
                tv_Objective.setVisibility(View.GONE);
                vert_line.setVisibility(View.GONE);
                tv_btn_ok.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
                footerRl.setVisibility(View.VISIBLE);
                // This heading is provisional. updateCardsInfo overwrites it with a rule heading
                // for values 1 to 4, so headingValue only survives for other values.
                tv_cardsset_heading.setText("" + headingValue);
                tv_cardsset_heading.setTextColor(getContext().getResources().getColor(R.color.rsobj_title_0));
                // The objective value doubles as the starting page; for example "1" sets crntPage
                // to 1, so the first next tap goes to page 2. A non-numeric value throws
                // NumberFormatException here, which the outer catch prints. That skips
                // updateCardsInfo and leaves the card area empty.
                setCrntPage(Integer.parseInt(objectiveValue));
                updateCardsInfo(objectiveValue,from);
            } else{
                // Objective branch: the title reads the objective label, a dash and the value, for
                // example the label followed by " - 3" for objective 3. The close icon and footer
                // are hidden, so the OK button is the visible way out.
                tv_Objective.setText(getContext().getResources().getString(R.string.rummy_school_obj) + " - " + objectiveValue);
                // As in the other branch, updateCardsInfo replaces this heading with the objective
                // heading for values 1 to 4.
                tv_cardsset_heading.setText("" + headingValue);
                tv_cardsset_heading.setTextColor(getContext().getResources().getColor(R.color.rsobj_title_1));
                iv_close.setVisibility(View.GONE);
                footerRl.setVisibility(View.GONE);
                tv_cards_info.setTextColor(getContext().getResources().getColor(R.color.rummy_school_obj_txt_color));
                updateCardsInfo(objectiveValue,from);
            }

        }catch (OutOfMemoryError |Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Binds the XML views, creates the close icon and footer widgets in code, sizes everything
     * from the screen size, and then installs every click listener. It must run after
     * setContentView, since findViewById searches that layout. The listeners are attached after
     * both try blocks, so they are set even when a sizing step fails, as long as the views
     * themselves were created.
     */
    public void initViews(){

        try {
            // The returned x and y are the basis for every fraction below. Worked example with a
            // 1920x1080 result: the dialog panel becomes 1344x918, and each side margin of the
            // content view is 115 pixels.
            Point size = DisplayUtils.getInstance().getScreenSize(getContext(), true);
            rl_rummy_school_obj_child = (RelativeLayout) findViewById(R.id.rl_rummy_school_obj_child);
            rl_content_view = (RelativeLayout) findViewById(R.id.rl_content_view);
            tv_Objective = (TextView) findViewById(R.id.tv_Objective);
            tv_cardsset_heading = (TextView) findViewById(R.id.tv_cardsset_heading);
            tv_cards_info = (TextView) findViewById(R.id.tv_cards_info);
            rl_cardview_container = (RelativeLayout) findViewById(R.id.rl_cardview_container);
            iv_card_info = (ImageView) findViewById(R.id.iv_card_info);
            tv_btn_ok = (TextView) findViewById(R.id.tv_btn_ok);
            vert_line = (View) findViewById(R.id.vert_line);

            // These views are not in the XML layout. They are built here and attached to the panel
            // and the content view below, so they exist regardless of the layout resource.
            iv_close= new ImageView(context);
            footerRl = new RelativeLayout(context);
            prevTxt = new TextView(context);
            nxtText = new TextView(context);
            confirmCTA = new TextView(context);
            /** Previous and Next btn initializations **/
            prvBtnLayout = new RelativeLayout(context);
            nxtBtnLayout = new RelativeLayout(context);
            txtContainer = new RelativeLayout(context);
            righttxtContainer = new RelativeLayout(context);
            leftIndicatorView = new ImageView(context);
            rightIndicatorView = new ImageView(context);
            // The back link starts hidden whatever the starting page is; only the next handler
            // makes it visible again.
            prvBtnLayout.setVisibility(View.GONE);

            try {
                // Layout params are read from the inflated views and changed in place, so these
                // views must carry RelativeLayout params from their XML parent. A different parent
                // type would fail the cast and skip the rest of this block through the inner
                // catch.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_rummy_school_obj_child.getLayoutParams();
                layoutParams.width = (int) (size.x * 0.7f);
                layoutParams.height = (int) (size.y * 0.85f);
                rl_rummy_school_obj_child.setLayoutParams(layoutParams);
                rl_rummy_school_obj_child.setBackgroundResource(R.drawable.rsobj_bg);
                layoutParams = (RelativeLayout.LayoutParams) rl_content_view.getLayoutParams();
                layoutParams.leftMargin = (int) (size.x * 0.06f);
                layoutParams.rightMargin = (int) (size.x * 0.06f);
                rl_content_view.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) tv_Objective.getLayoutParams();
                // Vertical spacing here is a fraction of the panel width, not its height. On a
                // 1344-pixel panel, 2 percent gives 26 pixels.
                layoutParams.topMargin = (int) (rl_rummy_school_obj_child.getLayoutParams().width * 0.02f);
                tv_Objective.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) vert_line.getLayoutParams();
                layoutParams.height = (int) (size.y * 0.005f);
                layoutParams.topMargin = (int) (rl_rummy_school_obj_child.getLayoutParams().width * 0.02f);
                // Each BELOW rule chains one view under the previous: title, divider, heading,
                // info text, card container, OK button. Removing a view from the chain needs its
                // follower re-anchored.
                layoutParams.addRule(RelativeLayout.BELOW, tv_Objective.getId());
                vert_line.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) tv_cardsset_heading.getLayoutParams();
                layoutParams.topMargin = (int) (rl_rummy_school_obj_child.getLayoutParams().width * 0.02f);
                // This reads the from field, not initDialog's parameter. In rummyScholar mode,
                // where the title and divider above are hidden, the heading gap becomes 5 percent
                // of panel width: 67 instead of 26 pixels on a 1344-pixel panel.
                if(!"".equalsIgnoreCase(from) && "rummyScholar".equalsIgnoreCase(from)){
                    layoutParams.topMargin = (int) (rl_rummy_school_obj_child.getLayoutParams().width * 0.05f);
                }
                layoutParams.addRule(RelativeLayout.BELOW, vert_line.getId());
                tv_cardsset_heading.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) tv_cards_info.getLayoutParams();
                layoutParams.topMargin = (int) (rl_rummy_school_obj_child.getLayoutParams().width * 0.02f);
                layoutParams.addRule(RelativeLayout.BELOW, tv_cardsset_heading.getId());
                tv_cards_info.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) rl_cardview_container.getLayoutParams();
                // The card container spans the full panel width and half its height, 459 pixels on
                // a 918-pixel panel. Both builders add their set holders into it.
                layoutParams.width = rl_rummy_school_obj_child.getLayoutParams().width;
                layoutParams.height = (int) (rl_rummy_school_obj_child.getLayoutParams().height * 0.50f);
                layoutParams.topMargin = (int) (rl_rummy_school_obj_child.getLayoutParams().width * 0.01f);
                layoutParams.addRule(RelativeLayout.BELOW, tv_cards_info.getId());
                rl_cardview_container.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) tv_btn_ok.getLayoutParams();
                // The OK button is 15 percent of screen width by 8 percent of height, 288x86 on
                // 1920x1080. The confirm button below uses the same fractions, so the two match
                // across modes.
                layoutParams.width = (int) (size.x * 0.15f);
                layoutParams.height = (int) (size.y * 0.08f);

                layoutParams.addRule(RelativeLayout.BELOW, rl_cardview_container.getId());
                tv_btn_ok.setGravity(Gravity.CENTER);
                tv_btn_ok.setLayoutParams(layoutParams);
                tv_btn_ok.setBackgroundResource(R.drawable.generic_yes_button_selector);
                tv_btn_ok.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
                tv_btn_ok.setText(getContext().getResources().getString(R.string.btnOkLabel));


                // Font style 3 goes to both action buttons, OK and confirm, while the back and
                // next labels use style 2.
                CustomFontUtils.getInstance().setFont(context, tv_btn_ok, 3);

                RelativeLayout.LayoutParams viewParms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The close icon is a square whose side is 1.8 percent of screen width on both
                // axes, 34 pixels at width 1920. Using the width for both sides keeps it square on
                // any aspect ratio, and it is pinned to the panel's top-right.
                viewParms.width=(int) (size.x*0.018f);
                viewParms.height=(int) (size.x*0.018f);
                viewParms.topMargin= (int) (size.y*0.025f);
                viewParms.rightMargin= (int) (size.x*0.02f);
                viewParms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iv_close.setLayoutParams(viewParms);
                iv_close.setImageResource(R.drawable.close_new);
                // Added to the panel rather than the content view, so its right margin is measured
                // from the panel edge. initDialog later sets its visibility by mode.
                rl_rummy_school_obj_child.addView(iv_close);


                // The footer sits under the card container at full width, with a top gap of 5
                // percent of panel width. It holds the back link on the left, the confirm button
                // in the middle and the next link on the right.
                RelativeLayout.LayoutParams rlParms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rlParms.addRule(RelativeLayout.BELOW, rl_cardview_container.getId());
                rlParms.topMargin = (int) (rl_rummy_school_obj_child.getLayoutParams().width * 0.05f);
                rlParms.addRule(RelativeLayout.CENTER_HORIZONTAL);
                footerRl.setLayoutParams(rlParms);
                rl_content_view.addView(footerRl);
                /** Previous Btn Layout **/
                RelativeLayout.LayoutParams viewParamsPrvBtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                viewParamsPrvBtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                viewParamsPrvBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
                viewParamsPrvBtn.addRule(RelativeLayout.CENTER_VERTICAL);
                prvBtnLayout.setLayoutParams(viewParamsPrvBtn);
                footerRl.addView(prvBtnLayout);

                RelativeLayout.LayoutParams viewParamsLeftArrow = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The arrow gets its id before any sibling rule refers to it. addRule stores the
                // id value at call time, so setting the id afterwards would leave the rule
                // pointing at no view.
                leftIndicatorView.setId(R.id.left_indicator_icon);
                prvBtnLayout.addView(leftIndicatorView);
                /** Previous Btn Layout **/
                RelativeLayout.LayoutParams viewParamsPrevTxt = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Padding of 1.5 percent of screen height on top, right and bottom enlarges the
                // tap area of the back link, whose container is the clickable view. On a 1080
                // height that is 16 pixels per side.
                txtContainer.setPadding(0,(int)(size.y*0.015f),(int)(size.y*0.015f),(int)(size.y*0.015f));
                txtContainer.setId(R.id.prev_txt_container);
                viewParamsPrevTxt.addRule(RelativeLayout.RIGHT_OF, leftIndicatorView.getId());
                txtContainer.setLayoutParams(viewParamsPrevTxt);
                prvBtnLayout.addView(txtContainer);
                // The arrow is 1.2 by 1.3 percent of screen width, 23x24 pixels at width 1920. It
                // is aligned to the baseline of the text container it sits beside.
                viewParamsLeftArrow.width=(int) (size.x*0.012f);
                viewParamsLeftArrow.height=(int) (size.x*0.013f);
                viewParamsLeftArrow.rightMargin=(int) (size.x*0.008f);
                viewParamsLeftArrow.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                viewParamsLeftArrow.addRule(RelativeLayout.ALIGN_BASELINE,txtContainer.getId());
                leftIndicatorView.setLayoutParams(viewParamsLeftArrow);
                leftIndicatorView.setImageResource(R.drawable.left_indicator);
                RelativeLayout.LayoutParams viewParamsPrevBtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                prevTxt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                viewParamsPrevBtn.addRule(RelativeLayout.CENTER_VERTICAL);
                prevTxt.setLayoutParams(viewParamsPrevBtn);
                // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so the value
                // is not scaled a second time by the TextView.
                prevTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
                prevTxt.setId(R.id.prev_btn_txt);
                prevTxt.setTextColor(context.getResources().getColor(R.color.practice_btn_color));
                String prevTxtValue = getContext().getResources().getString(R.string.btn_back);
                prevTxt.setText(prevTxtValue);
                CustomFontUtils.getInstance().setFont(context, prevTxt, 2);
                txtContainer.addView(prevTxt);
                // The underline is a thin view below the label whose left and right edges match
                // the label's, so it always spans the text width. Its thickness is 0.2 percent of
                // screen width, 3 pixels at 1920.
                View lineView = new View(context);
                RelativeLayout.LayoutParams lineParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lineParam.height = (int) (size.x * 0.002f);
                lineParam.topMargin=(int)(size.y*0.008f);
                lineParam.addRule(RelativeLayout.BELOW, prevTxt.getId());
                lineParam.addRule(RelativeLayout.ALIGN_LEFT, prevTxt.getId());
                lineParam.addRule(RelativeLayout.ALIGN_RIGHT, prevTxt.getId());
                lineView.setLayoutParams(lineParam);
                lineView.setBackgroundColor(context.getResources().getColor(R.color.practice_btn_color));
                txtContainer.addView(lineView);

                //Confirm Btn Cta
                RelativeLayout.LayoutParams viewParamsConfirmBtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The confirm button stays hidden until the next handler reaches the last page. It
                // shares the OK button's size fractions and background.
                viewParamsConfirmBtn.width=(int) (size.x*0.15f);
                viewParamsConfirmBtn.height=(int) (size.y*0.08f);
                viewParamsConfirmBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
                confirmCTA.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.card_info_txt_size));
                confirmCTA.setGravity(Gravity.CENTER);
                confirmCTA.setLayoutParams(viewParamsConfirmBtn);
                confirmCTA.setBackgroundResource(R.drawable.generic_yes_button_selector);
                confirmCTA.setText(getContext().getResources().getString(R.string.game_rules_ct));
                confirmCTA.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
                confirmCTA.setVisibility(View.GONE);
                CustomFontUtils.getInstance().setFont(context, confirmCTA, 3);
                footerRl.addView(confirmCTA);


                /** Next Button Layout **/
                RelativeLayout.LayoutParams rlParamNxtBtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The next link group mirrors the back group and is pinned to the footer's right
                // edge. Inside it, the arrow is pinned right and the text container is laid out to
                // its left.
                rlParamNxtBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rlParamNxtBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rlParamNxtBtn.addRule(RelativeLayout.CENTER_VERTICAL);
                nxtBtnLayout.setLayoutParams(rlParamNxtBtn);
                footerRl.addView(nxtBtnLayout);

                RelativeLayout.LayoutParams viewParamsRightArrow = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightIndicatorView.setId(R.id.right_indicator_icon);
                nxtBtnLayout.addView(rightIndicatorView);
                /** Next Btn Layout **/
                RelativeLayout.LayoutParams viewParamsNxtBtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                righttxtContainer.setPadding(0,(int)(size.y*0.015f),(int)(size.y*0.015f),(int)(size.y*0.015f));
                // The next text container takes the same id as the back container. The two live
                // under different parents, and the arrow's baseline rule below resolves among its
                // own siblings.
                righttxtContainer.setId(R.id.prev_txt_container);
                viewParamsNxtBtn.addRule(RelativeLayout.LEFT_OF, rightIndicatorView.getId());
                righttxtContainer.setLayoutParams(viewParamsNxtBtn);
                nxtBtnLayout.addView(righttxtContainer);
                viewParamsRightArrow.width=(int) (size.x*0.012f);
                viewParamsRightArrow.height=(int) (size.x*0.013f);
                viewParamsRightArrow.rightMargin=(int) (size.x*0.01f);
                viewParamsRightArrow.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                viewParamsRightArrow.addRule(RelativeLayout.ALIGN_BASELINE,righttxtContainer.getId());
                rightIndicatorView.setLayoutParams(viewParamsRightArrow);
                rightIndicatorView.setImageResource(R.drawable.right_indicator_icon);
                RelativeLayout.LayoutParams viewParamsNextBtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nxtText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                viewParamsNextBtn.addRule(RelativeLayout.CENTER_VERTICAL);
                nxtText.setLayoutParams(viewParamsNextBtn);
                // Text size is set twice. The later call, from the _11sdp dimension, is the one in
                // effect, and it matches the back link.
                nxtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.card_info_txt_size));
                nxtText.setId(R.id.nxt_btn_txt);
                nxtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
                nxtText.setTextColor(context.getResources().getColor(R.color.practice_btn_color));
                String nxtTxtValue = getContext().getResources().getString(R.string.btn_nxt);
                nxtText.setText(nxtTxtValue);
                CustomFontUtils.getInstance().setFont(context, nxtText, 2);
                righttxtContainer.addView(nxtText);
                View nxtlineView = new View(context);
                RelativeLayout.LayoutParams nxtlineParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nxtlineParam.height = (int) (size.x * 0.002f);
                nxtlineParam.topMargin=(int)(size.y*0.008f);
                nxtlineParam.addRule(RelativeLayout.BELOW, nxtText.getId());
                nxtlineParam.addRule(RelativeLayout.ALIGN_LEFT, nxtText.getId());
                nxtlineParam.addRule(RelativeLayout.ALIGN_RIGHT, nxtText.getId());
                nxtlineView.setLayoutParams(nxtlineParam);
                nxtlineView.setBackgroundColor(context.getResources().getColor(R.color.practice_btn_color));
                righttxtContainer.addView(nxtlineView);



            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }

        }catch (OutOfMemoryError |Exception e){
            e.printStackTrace();
        }


        // The close icon, shown only in rummyScholar mode, reports the tap to both analytics
        // channels under one event name with CloseCTA as the button label. It then dismisses the
        // dialog.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CTEventSender.getInstance().sendEvent("Rummy_c_practice_rsclose", CTEncoder.getInstance().buildButtonClickEvent("CloseCTA"));
                ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_practice_rsclose", CTEncoder.getInstance().buildButtonClickEvent("CloseCTA"));
                dismiss();
            }
        });

        // OK handler for objective mode. The previous hint popup and this dialog are dismissed
        // first, then showHintPopup builds a new hint for the objective.
        tv_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                    RummySchoolFragment rummySchoolFragment= applicationContainer.getRummySchoolFragment();
                    if (applicationContainer.getDemoGameHintPopup()!=null && (applicationContainer.getDemoGameHintPopup().isShowing())){
                        applicationContainer.getDemoGameHintPopup().dismiss();
                    }
                    dismiss();
                    // Each objective value maps to a fragment step when the dialog was
                    // auto-popped: 1 starts grouping step 1, 2 shows the open-deck tooltip, 3
                    // starts grouping step 2, 4 shows the draw tooltip. Any other value only
                    // dismisses, with no hint shown.
                    if("1".equalsIgnoreCase(getObjectiveType(RummySchoolObjDialog.this))){
                        RummySchoolObjDialog.showObjectiveHint(RummySchoolObjDialog.this,"1",isHintPopupShown(RummySchoolObjDialog.this));
                        if (isAutoPopup(RummySchoolObjDialog.this)) {
                            rummySchoolFragment.startGroupingStep("1");
                        }
                    }else if("2".equalsIgnoreCase(getObjectiveType(RummySchoolObjDialog.this))){
                        RummySchoolObjDialog.showObjectiveHint(RummySchoolObjDialog.this,"2",isHintPopupShown(RummySchoolObjDialog.this));
                        if (isAutoPopup(RummySchoolObjDialog.this)) {
                            rummySchoolFragment.showOpenDeckTooltip();
                        }
                    }else if("3".equalsIgnoreCase(getObjectiveType(RummySchoolObjDialog.this))){
                        RummySchoolObjDialog.showObjectiveHint(RummySchoolObjDialog.this,"3",isHintPopupShown(RummySchoolObjDialog.this));
                        if (isAutoPopup(RummySchoolObjDialog.this)){
                            rummySchoolFragment.startGroupingStep("2");
                        }
                    }else if("4".equalsIgnoreCase(getObjectiveType(RummySchoolObjDialog.this))){
                        RummySchoolObjDialog.showObjectiveHint(RummySchoolObjDialog.this,"4",isHintPopupShown(RummySchoolObjDialog.this));
                        if (isAutoPopup(RummySchoolObjDialog.this)) {
                            rummySchoolFragment.showDrawTooltip();
                        }
                    }
                }catch (OutOfMemoryError | Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The confirm button ends the paged tour. It sends the same event name as the close icon
        // but with the GotitCTA label, then dismisses.
        confirmCTA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    CTEventSender.getInstance().sendEvent("Rummy_c_practice_rsclose", CTEncoder.getInstance().buildButtonClickEvent("GotitCTA"));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_practice_rsclose", CTEncoder.getInstance().buildButtonClickEvent("GotitCTA"));
                    dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        /** Next Button Click listener**/
        righttxtContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int nxtCount =getCrntPage()+1;
                    // crntPage starts at the parsed objective value or 0, so nxtCount is at least
                    // 1 for any non-negative page and this check passes.
                    if (nxtCount >= 1) {
                        getPrvBtnLayout(RummySchoolObjDialog.this).setVisibility(View.VISIBLE);
                        // The container must be emptied first because updateCardsInfo only adds
                        // views. Without this, the new page would stack on top of the old one.
                        getRlCardviewContainer(RummySchoolObjDialog.this).removeAllViews();

                        // The tour ends on equality, not on greater-or-equal. With pageCount 0, as
                        // in objective mode, the next link never hides.
                        if (nxtCount == getPageCount(RummySchoolObjDialog.this)) {
                            getNxtBtnLayout(RummySchoolObjDialog.this).setVisibility(View.GONE);
                            getConfirmCTA(RummySchoolObjDialog.this).setVisibility(View.VISIBLE);
                        }
                        setCrntPage(nxtCount);
                        updateCardsInfo(String.valueOf(nxtCount), getFrom(RummySchoolObjDialog.this));
                    }
                }catch (Exception e){
                    e.printStackTrace();                }
            }
        });
        // Tapping the arrow replays a click on the text container, so the arrow and the label
        // share one handler and one page step.
        rightIndicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRighttxtContainer(RummySchoolObjDialog.this).performClick();
            }
        });

        /** Previous Button Click listener**/
        txtContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int prevCount =getCrntPage()-1;
                    // prevCount equals pageCount only if crntPage was one past it, which the
                    // handlers here never produce. So each back step restores the next link and
                    // hides the confirm button.
                    if (prevCount != getPageCount(RummySchoolObjDialog.this)) {
                        getNxtBtnLayout(RummySchoolObjDialog.this).setVisibility(View.VISIBLE);
                        getConfirmCTA(RummySchoolObjDialog.this).setVisibility(View.GONE);
                    }
                    if (prevCount == 1) {
                        getPrvBtnLayout(RummySchoolObjDialog.this).setVisibility(View.GONE);
                    }
                    // A back tap on page 1 gives prevCount 0 and redraws nothing; the back link is
                    // normally already hidden there.
                    if (prevCount >= 1) {
                        getRlCardviewContainer(RummySchoolObjDialog.this).removeAllViews();
                        // Unlike the next handler, this draws first and updates crntPage
                        // afterwards. Both orders work because updateCardsInfo takes the page as
                        // an argument and does not read crntPage.
                        updateCardsInfo(String.valueOf(prevCount), getFrom(RummySchoolObjDialog.this));
                        setCrntPage(prevCount);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        leftIndicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTxtContainer(RummySchoolObjDialog.this).performClick();
            }
        });
    }

    /**
     * Static accessors like this one take the dialog explicitly, and the anonymous listeners read
     * the instance fields through them.
     */
    public static String getObjectiveType(RummySchoolObjDialog dialog) {
        return dialog.objectiveType;
    }

    /**
     * Static bridge that forwards to the instance method on the given dialog. objValue selects the
     * hint text and the tap action.
     */
    public static void showObjectiveHint(RummySchoolObjDialog context,String objValue,boolean isHintPopupShown){
        context.showHintPopup(objValue,isHintPopupShown);

    }
    /**
     * Builds and shows a fresh hint popup for objective values 1 to 4, first dismissing whichever
     * hint is registered, and then registers the new one. isHintPopup1Shown decides what tapping
     * the hint does. False reopens the objective dialog through the fragment; true has an effect
     * only for objective 1, where it starts grouping step 1.
     */
    public final void showHintPopup(String objvalue, boolean isHintPopup1Shown){
        try {
            if (applicationContainer.getDemoGameHintPopup() != null && (applicationContainer.getDemoGameHintPopup().isShowing())) {
                applicationContainer.getDemoGameHintPopup().dismiss();
            }
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root means the XML root's layout_ attributes are not turned
            // into layout params. The popup's size comes from setWidth and setHeight instead.
            final View popupView = inflater.inflate(R.layout.dialog_demogame_hint_dialog, null);
            demoGameObjPopUp = new PopupWindow(getContext());
            demoGameObjPopUp.setContentView(popupView);
            demoGameObjPopUp.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            demoGameObjPopUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // The popup does not take focus, so the window beneath it keeps receiving key input
            // while the hint is shown.
            demoGameObjPopUp.setFocusable(false);
            demoGameObjPopUp.setBackgroundDrawable(new BitmapDrawable());
            Point size = DisplayUtils.getInstance().getScreenSize(getContext(), true);
            RelativeLayout rl_rummy_hint_child = (RelativeLayout) popupView.findViewById(R.id.rl_rummy_hint_child);
            TextView tv_Objective_hint = (TextView) popupView.findViewById(R.id.tv_Objective_hint);
            RelativeLayout rl_hint_holder = (RelativeLayout) popupView.findViewById(R.id.rl_hint_holder);
            TextView tv_view_more= (TextView) popupView.findViewById(R.id.tv_view_more);
            TextView tv_hint_data= (TextView) popupView.findViewById(R.id.tv_hint_data);
            RelativeLayout rl_obj_contnet= (RelativeLayout) popupView.findViewById(R.id.rl_obj_contnet);
            RelativeLayout rl_objHolder= (RelativeLayout) popupView.findViewById(R.id.rl_objHolder);
            TextView tv_obj_value= (TextView) popupView.findViewById(R.id.tv_obj_value);
            tv_Objective_hint.setTextColor(getContext().getResources().getColor(R.color.rsobj_table_hint_text_2));
            // Tapping anywhere on the hint body dismisses the registered hint, then acts on
            // objvalue and the flag captured when the hint was built. The objective dialog is
            // reopened with arguments true and false, and setObjDialogShown marks the dialog that
            // built this hint, not the newly opened one.
            rl_rummy_hint_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (applicationContainer.getDemoGameHintPopup() != null && (applicationContainer.getDemoGameHintPopup().isShowing())) {
                        applicationContainer.getDemoGameHintPopup().dismiss();
                    }
                    // Only objective 1 has an action when the flag is true. For 2 to 4, a tap with
                    // the flag true just closes the hint.
                    if ("1".equalsIgnoreCase(objvalue)) {
                        RummySchoolFragment rummySchoolFragment = applicationContainer
                                .getRummySchoolFragment();
                        if (!isHintPopup1Shown) {
                            rummySchoolFragment.showObjectiveDialog("1", true, false);
                            setObjDialogShown(RummySchoolObjDialog.this, true);
                        } else {
                            rummySchoolFragment.startGroupingStep("1");
                        }
                    } else if ("2".equalsIgnoreCase(objvalue)) {
                        RummySchoolFragment rummySchoolFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer())
                                .getRummySchoolFragment();
                        if (!isHintPopup1Shown) {
                            rummySchoolFragment.showObjectiveDialog("2", true, false);
                            setObjDialogShown(RummySchoolObjDialog.this, true);
                        }
                    } else if ("3".equalsIgnoreCase(objvalue)) {
                        RummySchoolFragment rummySchoolFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer())
                                .getRummySchoolFragment();
                        if (!isHintPopup1Shown) {
                            rummySchoolFragment.showObjectiveDialog("3", true, false);
                            setObjDialogShown(RummySchoolObjDialog.this, true);
                        }
                    } else if ("4".equalsIgnoreCase(objvalue)) {
                        RummySchoolFragment rummySchoolFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer())
                                .getRummySchoolFragment();
                        if (!isHintPopup1Shown) {
                            rummySchoolFragment.showObjectiveDialog("4", true, false);
                            setObjDialogShown(RummySchoolObjDialog.this, true);
                        }
                    }
                }
            });

            tv_Objective_hint.setText("" + getContext().getResources().getString(R.string.rummy_school_obj));
            tv_Objective_hint.setContentDescription("" + getContext().getResources().getString(R.string.rummy_school_obj));

            tv_view_more.setText(""+getContext().getResources().getString(R.string.view_more_link));
            tv_view_more.setContentDescription(""+getContext().getResources().getString(R.string.view_more_link));
            // The hint text does not follow numeric order: 1 uses hint_1, 2 uses hint_3, 3 uses
            // hint_2 and 4 uses hint_4, the same 2-3 swap as the message strings in
            // updateCardsInfo. The counter shows the value over 4, for example 3/4.
            if ("1".equalsIgnoreCase(objvalue)) {
                tv_hint_data.setText(getContext().getResources().getString(R.string.rummy_school_hint_1));
                tv_hint_data.setContentDescription(getContext().getResources().getString(R.string.rummy_school_hint_1));
                tv_obj_value.setText(objvalue+"/4");
                tv_obj_value.setContentDescription(objvalue+"/4");
            } else if ("2".equalsIgnoreCase(objvalue)) {
                tv_hint_data.setText(getContext().getResources().getString(R.string.rummy_school_hint_3));
                tv_hint_data.setContentDescription(getContext().getResources().getString(R.string.rummy_school_hint_3));
                tv_obj_value.setText(objvalue+"/4");
                tv_obj_value.setContentDescription(objvalue+"/4");
            } else if ("3".equalsIgnoreCase(objvalue)) {
                tv_hint_data.setText(getContext().getResources().getString(R.string.rummy_school_hint_2));
                tv_hint_data.setContentDescription(getContext().getResources().getString(R.string.rummy_school_hint_2));
                tv_obj_value.setText(objvalue+"/4");
                tv_obj_value.setContentDescription(objvalue+"/4");
            }else if ("4".equalsIgnoreCase(objvalue)) {
                tv_hint_data.setText(getContext().getResources().getString(R.string.rummy_school_hint_4));
                tv_hint_data.setContentDescription(getContext().getResources().getString(R.string.rummy_school_hint_4));
                tv_obj_value.setText(objvalue+"/4");
                tv_obj_value.setContentDescription(objvalue+"/4");
            }
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_rummy_hint_child.getLayoutParams();
                // The hint box is 40.5 percent of screen width by 18 percent of height, 777x194 on
                // 1920x1080. Both margins use the width, 19 pixels each.
                layoutParams.width = (int) (size.x * 0.405);
                layoutParams.height = (int) (size.y * 0.18f);
                layoutParams.leftMargin=(int) (size.x*0.01f);
                layoutParams.topMargin=(int) (size.x*0.01f);
                rl_rummy_hint_child.setLayoutParams(layoutParams);
                rl_rummy_hint_child.setBackgroundResource(R.drawable.demo_rummy_hint_new);



                layoutParams= (RelativeLayout.LayoutParams) tv_hint_data.getLayoutParams();
                layoutParams.topMargin=(int) (rl_rummy_hint_child.getLayoutParams().width * 0.025f);
                layoutParams.addRule(RelativeLayout.BELOW,tv_Objective_hint.getId());
                tv_hint_data.setLayoutParams(layoutParams);



                layoutParams = (RelativeLayout.LayoutParams) rl_objHolder.getLayoutParams();
                // The value badge on the left is 12 percent of screen width and takes the hint
                // box's full height. The content block is anchored to its right and matches that
                // height.
                layoutParams.width = (int) (size.x * 0.12f);
                layoutParams.height=( rl_rummy_hint_child.getLayoutParams().height);
                rl_objHolder.setLayoutParams(layoutParams);
                rl_objHolder.setBackgroundResource(R.drawable.game_obj_bg);
                // The tint list recolours the game_obj_bg drawable with the hint colour rather
                // than using a separate coloured asset.
                rl_objHolder.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor
                        (R.color.rsobj_table_hint_colour_1)));

                layoutParams = (RelativeLayout.LayoutParams) rl_obj_contnet.getLayoutParams();
                layoutParams.height=( rl_rummy_hint_child.getLayoutParams().height);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, rl_objHolder.getId());
                rl_obj_contnet.setLayoutParams(layoutParams);

                layoutParams = (RelativeLayout.LayoutParams) tv_obj_value.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW,tv_Objective_hint.getId());
                tv_obj_value.setLayoutParams(layoutParams);
                tv_obj_value.setTextColor(getContext().getResources().getColor(R.color.rsobj_table_hint_text_1));


                layoutParams= (RelativeLayout.LayoutParams) tv_view_more.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin=(int) (size.y*0.01f);
                layoutParams.rightMargin=(int) (size.y*0.02f);
                tv_view_more.setLayoutParams(layoutParams);

            }catch (Exception e){
                e.printStackTrace();
            }
            // `Gravity.NO_GRAVITY` with offset 0,0 places the popup at the window's top-left
            // corner. The activity's decor view is passed as the anchor only to provide a window token.
            demoGameObjPopUp.showAtLocation(getHintAnchorView(), Gravity.NO_GRAVITY, 0, 0);
            // Registration happens only after a successful show. The next showHintPopup call or
            // the OK handler can then dismiss this popup through the container.
            applicationContainer.setDemoGameHintPopup(demoGameObjPopUp);

        }catch (OutOfMemoryError |Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Draws two three-card example sets side by side into the given container. The left set is
     * captioned Example-1 with a like icon, and the right one Example-2 with a dislike icon. It
     * only adds views, so callers clear the container when redrawing. Values 1 and 3 choose the
     * cards; any other value leaves the six card views without a source.
     */
    public void buildCardsLayout(Context context, String value, RelativeLayout rl_cardview_container){
        ThreeLayerImageView leftCard1Img,leftCard2Img,leftCard3Img,rightCard1Img,rightCard2Img,rightCard3Img;
        TextView tv_desc1,tv_desc2;
        ImageView likeImg,dislikeImg;
        RelativeLayout.LayoutParams layoutParams;
        RelativeLayout rl_set1Holder,rl_set2Holder;
        int imgWidth,imgHeight;
        TableUtil tableUtil = TableUtil.getInstance();
        RelativeLayout rl_left_set;
        RelativeLayout rl_right_set;
        try {
            DisplayUtils.getInstance().logError("cards::", "method called");
            leftCard1Img= new ThreeLayerImageView(context);
            leftCard2Img= new ThreeLayerImageView(context);
            leftCard3Img= new ThreeLayerImageView(context);
            rightCard1Img= new ThreeLayerImageView(context);
            rightCard2Img= new ThreeLayerImageView(context);
            rightCard3Img= new ThreeLayerImageView(context);
            likeImg=new ImageView(context);
            dislikeImg=new ImageView(context);
            rl_set1Holder=new RelativeLayout(context);
            rl_set2Holder=new RelativeLayout(context);
            rl_left_set=new RelativeLayout(context);
            tv_desc1=new TextView(context);
            tv_desc2=new TextView(context);
            rl_right_set=new RelativeLayout(context);
            Point size = DisplayUtils.getInstance().getScreenSize(getContext(), true);

            // The card slot starts at 8 percent of screen width by 19 percent of height, 153x205
            // on 1920x1080. It is then replaced by the pair getScaledCardSize returns, index 0 as
            // width and index 1 as height.
            imgWidth = (int)(size.x * 0.08f);
            imgHeight = (int)(size.y * 0.19f);

            int[] scaleSize = tableUtil.getScaledCardSize((int) imgWidth, (int) imgHeight, false);
            imgWidth = scaleSize[0];
            imgHeight = scaleSize[1];

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            leftCard1Img.setLayoutParams(layoutParams);
            leftCard1Img.setId(R.id.card1);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            // Cards in a set share one parent with left margins of 0, 3 and 6 percent of screen
            // width, that is 0, 57 and 115 pixels at 1920. They overlap whenever the card width
            // exceeds the 57-pixel step, and later-added cards draw on top.
            layoutParams.leftMargin=(int) (size.x * 0.03f);
            leftCard2Img.setLayoutParams(layoutParams);
            leftCard2Img.setId(R.id.card2);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.leftMargin=(int) (size.x * 0.06f);
            leftCard3Img.setLayoutParams(layoutParams);
            leftCard3Img.setId(R.id.card3);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Captions have only a top margin and horizontal centering, with no BELOW rule, so
            // they sit at the top of their holder.
            layoutParams.topMargin=(int) (size.y * 0.02f);
            tv_desc1.setText("Example-1");
            tv_desc1.setGravity(Gravity.CENTER);
            tv_desc1.setTypeface(tv_desc2.getTypeface(), Typeface.BOLD);
            tv_desc1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.newsettingslistparentTeextSize));

            tv_desc1.setTextColor(context.getResources().getColor(R.color.rummy_school_obj_txt_color));
            tv_desc1.setLayoutParams(layoutParams);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin=(int) (size.y * 0.02f);
            tv_desc2.setTypeface(tv_desc2.getTypeface(), Typeface.BOLD);
            tv_desc2.setText("Example-2");
            tv_desc2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.newsettingslistparentTeextSize));
            tv_desc2.setTextColor(context.getResources().getColor(R.color.rummy_school_obj_txt_color));
            tv_desc2.setLayoutParams(layoutParams);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Each set holder is 29 percent of screen width, 556 pixels at 1920, and fills the
            // container height. The second holder is placed to the right of the first through its
            // id.
            layoutParams.width=(int) (size.x * 0.29f);
            layoutParams.height=(int) RelativeLayout.LayoutParams.MATCH_PARENT;
            rl_set1Holder.setLayoutParams(layoutParams);
            rl_set1Holder.setId(R.id.rl_set1_holder);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The id is set before the like icon's BELOW rule reads it.
            rl_left_set.setId(R.id.rl_left_set);
            rl_left_set.setLayoutParams(layoutParams);


            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=(int) (size.x * 0.026f);
            layoutParams.height=(int) (size.x * 0.026f);
            layoutParams.addRule(RelativeLayout.BELOW,rl_left_set.getId());
            layoutParams.topMargin=(int) (size.y * 0.02f);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            likeImg.setLayoutParams(layoutParams);
            likeImg.setImageResource(R.drawable.like);
            likeImg.setId(R.id.like_btn);
            likeImg.setContentDescription("Like");

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=(int) (size.x * 0.29f);
            layoutParams.height=(int) RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.addRule(RelativeLayout.RIGHT_OF, rl_set1Holder.getId());
            rl_set2Holder.setLayoutParams(layoutParams);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            rl_right_set.setId(R.id.rl_right_set);
            rl_right_set.setLayoutParams(layoutParams);


            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            rightCard1Img.setLayoutParams(layoutParams);
            rightCard1Img.setId(R.id.card4);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.leftMargin=(int) (size.x * 0.03f);
            rightCard2Img.setLayoutParams(layoutParams);
            rightCard2Img.setId(R.id.card5);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.leftMargin=(int) (size.x * 0.06f);
            rightCard3Img.setLayoutParams(layoutParams);
            rightCard3Img.setId(R.id.card6);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=(int) (size.x * 0.026f);
            layoutParams.height=(int) (size.x * 0.026f);
            layoutParams.topMargin=(int) (size.y * 0.02f);
            layoutParams.addRule(RelativeLayout.BELOW,rl_right_set.getId());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dislikeImg.setLayoutParams(layoutParams);
            dislikeImg.setImageResource(R.drawable.dislike);
            dislikeImg.setId(R.id.dislike_btn);
            dislikeImg.setContentDescription("Dislike");

            // Views are attached parent first. RelativeLayout applies the sibling rules when it
            // measures, so the attach order among siblings mainly decides drawing order.
            rl_cardview_container.addView(rl_set1Holder);
            rl_cardview_container.addView(rl_set2Holder);
            rl_set1Holder.addView(rl_left_set);
            rl_set2Holder.addView(rl_right_set);
            rl_left_set.addView(leftCard1Img);
            rl_left_set.addView(leftCard2Img);
            rl_left_set.addView(leftCard3Img);
            rl_right_set.addView(rightCard1Img);
            rl_right_set.addView(rightCard2Img);
            rl_right_set.addView(rightCard3Img);
            rl_set1Holder.addView(tv_desc1);
            rl_set2Holder.addView(tv_desc2);
            rl_set1Holder.addView(likeImg);
            rl_set2Holder.addView(dislikeImg);

            // Objective 1 example: the left set is d5, d6, d7 and the right set is d8, s12, s13.
            // Each code is passed with its drawable and a matching content description.
            if("1".equalsIgnoreCase(value)){
                leftCard1Img.setSourceCard(null, R.drawable.d5, "d5", null);
                leftCard1Img.setContentDescription("D5");

                leftCard2Img.setSourceCard(null, R.drawable.d6, "d6", null);
                leftCard2Img.setContentDescription("D6");

                leftCard3Img.setSourceCard(null, R.drawable.d7, "d7", null);
                leftCard3Img.setContentDescription("D7");

                rightCard1Img.setSourceCard(null, R.drawable.d8, "d8", null);
                rightCard1Img.setContentDescription("D8");

                rightCard2Img.setSourceCard(null, R.drawable.s12, "s12", null);
                rightCard2Img.setContentDescription("S12");

                rightCard3Img.setSourceCard(null, R.drawable.s13, "s13", null);
                rightCard3Img.setContentDescription("S13");
            }
            // Objective 3 example: left d5, s5, h5 and right d8, c8, c8, the last two drawn from
            // the same resource.
            if("3".equalsIgnoreCase(value)){
                leftCard1Img.setSourceCard(null, R.drawable.d5, "d5", null);
                leftCard1Img.setContentDescription("D5");

                leftCard2Img.setSourceCard(null, R.drawable.s5, "s5", null);
                leftCard2Img.setContentDescription("S5");

                leftCard3Img.setSourceCard(null, R.drawable.h5, "h5", null);
                leftCard3Img.setContentDescription("H5");

                rightCard1Img.setSourceCard(null, R.drawable.d8, "d8", null);
                rightCard1Img.setContentDescription("D8");

                rightCard2Img.setSourceCard(null, R.drawable.c8, "c8", null);
                rightCard2Img.setContentDescription("C8");

                rightCard3Img.setSourceCard(null, R.drawable.c8, "c8", null);
                rightCard3Img.setContentDescription("C8");
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a joker column on the left, 20 percent of screen width, then a block to its right with
     * two three-card example sets, each 20 percent wide. Value 2 labels the column Paper Joker and
     * fills the jokers from the jr drawable. Every other value gets the Cut Joker label and
     * description, but only value 4 assigns card images. Like the other builder, it only adds
     * views to the container.
     */
    public void buildJokerLayout(Context context, String value, RelativeLayout rl_cardview_container){
        ThreeLayerImageView leftCard1Img,leftCard2Img,leftCard3Img,rightCard1Img,rightCard2Img,rightCard3Img,jokerImg;
        TextView tv_desc1, tv_desc2,tv_jokerLabel,tv_jokerDesc;
        ImageView like_btn,dislikeImg;
        RelativeLayout.LayoutParams layoutParams;
        RelativeLayout rl_set1Holder,rl_set2Holder, rl_jokerLayout, rl_jokerHolder, rl_left_set, rl_right_set;
        int imgWidth,imgHeight;
        TableUtil tblUtil = TableUtil.getInstance();
        try {
            leftCard1Img= new ThreeLayerImageView(context);
            // Ids are set right after creation, so each is in place before any RelativeLayout rule
            // refers to it.
            leftCard1Img.setId(R.id.card1);
            leftCard2Img= new ThreeLayerImageView(context);
            leftCard2Img.setId(R.id.card2);
            leftCard3Img= new ThreeLayerImageView(context);
            leftCard3Img.setId(R.id.card3);
            rightCard1Img= new ThreeLayerImageView(context);
            rightCard1Img.setId(R.id.card4);
            rightCard2Img= new ThreeLayerImageView(context);
            rightCard2Img.setId(R.id.card5);
            rightCard3Img= new ThreeLayerImageView(context);
            rightCard3Img.setId(R.id.card6);
            jokerImg=new ThreeLayerImageView(context);
            like_btn=new ImageView(context);
            dislikeImg=new ImageView(context);
            rl_set1Holder=new RelativeLayout(context);
            rl_set2Holder=new RelativeLayout(context);
            rl_left_set=new RelativeLayout(context);
            tv_desc1=new TextView(context);
            tv_desc2=new TextView(context);
            tv_jokerLabel=new TextView(context);
            tv_jokerDesc=new TextView(context);
            rl_right_set=new RelativeLayout(context);
            rl_jokerLayout=new RelativeLayout(context);
            rl_jokerHolder=new RelativeLayout(context);

            Point size = DisplayUtils.getInstance().getScreenSize(getContext(), true);

            imgWidth = (int) (size.x * 0.08f);
            imgHeight = (int) (size.y * 0.19f);

            int[] scaleSize = tblUtil.getScaledCardSize((int) imgWidth, (int) imgHeight, false);
            imgWidth = scaleSize[0];
            imgHeight = scaleSize[1];

            // The joker holder is 20 percent of screen width, 384 pixels at 1920, and fills the
            // container height.
            layoutParams=new RelativeLayout.LayoutParams((int) (size.x * 0.20f),(int)RelativeLayout.LayoutParams.MATCH_PARENT);
            rl_jokerHolder.setLayoutParams(layoutParams);
            rl_jokerHolder.setId(R.id.rl_jokerHolder);
            rl_cardview_container.addView(rl_jokerHolder);

            layoutParams=new RelativeLayout.LayoutParams((int)RelativeLayout.LayoutParams.MATCH_PARENT,(int)RelativeLayout.LayoutParams.MATCH_PARENT);
            // This block fills the parent and starts right of the joker holder, so it takes the
            // remaining width.
            layoutParams.addRule(RelativeLayout.RIGHT_OF,rl_jokerHolder.getId());
            rl_jokerLayout.setLayoutParams(layoutParams);
            rl_cardview_container.addView(rl_jokerLayout);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin=(int) (size.y * 0.02f);
            tv_jokerLabel.setLayoutParams(layoutParams);
            tv_jokerLabel.setTypeface(tv_jokerLabel.getTypeface(), Typeface.BOLD);
            // The joker view takes iv_joker for value 2 and cutJokerId otherwise. The
            // description's BELOW rule below reads whichever id was set here.
            if ("2".equalsIgnoreCase(value)) {
                jokerImg.setId(R.id.iv_joker);
                tv_jokerLabel.setText("Paper Joker");
            }
            else{
                jokerImg.setId(R.id.cutJokerId);
                tv_jokerLabel.setText("Cut Joker");
            }
            tv_jokerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.card_info_txt_size));
            tv_jokerLabel.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));

            layoutParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            jokerImg.setLayoutParams(layoutParams);

            layoutParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW,jokerImg.getId());
            tv_jokerDesc.setLayoutParams(layoutParams);
            if ("2".equalsIgnoreCase(value)) { tv_jokerDesc.setText("Card with Picture \n of Joker"); }
            else{ tv_jokerDesc.setText("One card picked \n from the deck as joker"); }
            tv_jokerDesc.setTypeface(tv_jokerDesc.getTypeface(), Typeface.BOLD);
            tv_jokerDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.card_info_txt_size));
            tv_jokerDesc.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));

            tv_jokerDesc.setGravity(Gravity.CENTER);

            rl_jokerHolder.addView(jokerImg);
            rl_jokerHolder.addView(tv_jokerLabel);
            rl_jokerHolder.addView(tv_jokerDesc);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=(int) (size.x * 0.20f);
            layoutParams.height=(int) RelativeLayout.LayoutParams.MATCH_PARENT;
            rl_set1Holder.setLayoutParams(layoutParams);
            rl_set1Holder.setId(R.id.rl_set1_holder);
            rl_jokerLayout.addView(rl_set1Holder);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=(int) (size.x * 0.20f);
            layoutParams.height=(int) RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.addRule(RelativeLayout.RIGHT_OF, rl_set1Holder.getId());
            rl_set2Holder.setLayoutParams(layoutParams);
            rl_jokerLayout.addView(rl_set2Holder);

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            rl_left_set.setLayoutParams(layoutParams);
            rl_left_set.setId(R.id.rl_left_set);
            rl_set1Holder.addView(rl_left_set);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            rl_right_set.setLayoutParams(layoutParams);
            rl_right_set.setId(R.id.rl_right_set);
            rl_set2Holder.addView(rl_right_set);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            leftCard1Img.setLayoutParams(layoutParams);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.leftMargin=(int) (size.x * 0.03f);
            leftCard2Img.setLayoutParams(layoutParams);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.leftMargin=(int) (size.x * 0.06f);
            leftCard3Img.setLayoutParams(layoutParams);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            rightCard1Img.setLayoutParams(layoutParams);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.leftMargin=(int) (size.x * 0.03f);
            rightCard2Img.setLayoutParams(layoutParams);
            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            layoutParams.leftMargin=(int) (size.x * 0.06f);
            rightCard3Img.setLayoutParams(layoutParams);

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin=(int) (size.y * 0.02f);
            tv_desc1.setLayoutParams(layoutParams);
            tv_desc1.setText("Example-1");
            tv_desc1.setTypeface(tv_desc1.getTypeface(), Typeface.BOLD);
            tv_desc1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.card_info_txt_size));
            tv_desc1.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin=(int) (size.y * 0.02f);
            tv_desc2.setLayoutParams(layoutParams);
            tv_desc2.setText("Example-2");
            tv_desc2.setTypeface(tv_desc2.getTypeface(), Typeface.BOLD);
            tv_desc2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.card_info_txt_size));
            tv_desc2.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=(int) (size.x * 0.026f);
            layoutParams.height=(int) (size.x * 0.026f);
            layoutParams.topMargin=(int) (size.y * 0.02f);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.BELOW, rl_left_set.getId());
            like_btn.setLayoutParams(layoutParams);
            like_btn.setImageResource(R.drawable.like);
            like_btn.setId(R.id.like_btn);
            like_btn.setContentDescription("Like");

            layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width=(int) (size.x * 0.026f);
            layoutParams.height=(int) (size.x * 0.026f);
            layoutParams.topMargin=(int) (size.y * 0.02f);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.BELOW,rl_right_set.getId());
            dislikeImg.setLayoutParams(layoutParams);
            dislikeImg.setImageResource(R.drawable.like);
            dislikeImg.setId(R.id.like_btn);
            dislikeImg.setContentDescription("Like");

            rl_left_set.addView(leftCard1Img);
            rl_left_set.addView(leftCard2Img);
            rl_left_set.addView(leftCard3Img);
            rl_right_set.addView(rightCard1Img);
            rl_right_set.addView(rightCard2Img);
            rl_right_set.addView(rightCard3Img);
            rl_set1Holder.addView(tv_desc1);
            rl_set1Holder.addView(like_btn);
            rl_set2Holder.addView(tv_desc2);
            rl_set2Holder.addView(dislikeImg);
            // Value 2 example: left s10, s11 and a jr joker, right c6, c7 and a jr joker. The same
            // jr drawable also appears in the joker column.
            if("2".equalsIgnoreCase(value)){
                leftCard1Img.setSourceCard(null, R.drawable.s10, "s10", null);
                leftCard1Img.setContentDescription("S10");

                leftCard2Img.setSourceCard(null, R.drawable.s11, "s11", null);
                leftCard2Img.setContentDescription("S11");

                // The joker card is built as a LayerDrawable by TableUtil from the jr code under
                // the default theme. It is passed with -1 in the resource slot, unlike the plain
                // cards, which pass null and a resource id.
                leftCard3Img.setSourceCard(tblUtil.getCardDrawable(getContext(),
                        "jr", false, "jr", false, ThemeType.DEFAULT),
                        -1,"jr", "jr");
                leftCard3Img.setContentDescription("JR");
                rightCard1Img.setSourceCard(null, R.drawable.c6, "c6", null);
                rightCard1Img.setContentDescription("C6");

                rightCard2Img.setSourceCard(null, R.drawable.c7, "c7", null);
                rightCard2Img.setContentDescription("C7");

                rightCard3Img.setSourceCard(tblUtil.getCardDrawable(getContext(),
                        "jr", false, "jr", false, ThemeType.DEFAULT),
                        -1,"jr", "jr");
                rightCard3Img.setContentDescription("JR");
                jokerImg.setSourceCard(tblUtil.getCardDrawable(getContext(),
                        "jr", false, "jr", false, ThemeType.DEFAULT),
                        -1,"jr", "jr");

                jokerImg.setContentDescription("JR");

                // For values 2 and 4 the like and dislike icons are set visible explicitly; for
                // other values they keep their default visibility.
                like_btn.setVisibility(View.VISIBLE);
                dislikeImg.setVisibility(View.VISIBLE);
            }
            // Value 4 example: left s10, h10 and a c4 card, right s6, h6 and a c4 card. The joker
            // column shows c4 rotated.
            if("4".equalsIgnoreCase(value)){
                // Both drawables come from the c4 code and differ only in the fifth argument to
                // getCardDrawable. The one named joker goes on the joker view, and cutCard fills
                // the last slot of each set.
                LayerDrawable joker = tblUtil.getCardDrawable(context, "c4", true, "c4", true, ThemeType.DEFAULT);
                LayerDrawable cutCard = tblUtil.getCardDrawable(context, "c4", true, "c4", false, ThemeType.DEFAULT);
                leftCard1Img.setSourceCard(null, R.drawable.s10, "s10", null);
                leftCard1Img.setContentDescription("S10");
                leftCard2Img.setSourceCard(null, R.drawable.h10, "h10", null);
                leftCard2Img.setContentDescription("H10");

                leftCard3Img.setSourceCard(cutCard, -1,"c4", "c4");

                rightCard1Img.setSourceCard(null, R.drawable.s6, "s6", null);
                rightCard1Img.setContentDescription("S6");

                rightCard2Img.setSourceCard(null, R.drawable.h6, "h6", null);
                rightCard2Img.setContentDescription("H6");

                rightCard3Img.setSourceCard(cutCard, -1,"c4", "c4");
                jokerImg.setSourceCard(joker, -1,"c4", "c4");
                // Rotating by 270 degrees turns the standalone joker view sideways; only value 4
                // rotates it.
                jokerImg.setRotation(270f);

                like_btn.setVisibility(View.VISIBLE);
                dislikeImg.setVisibility(View.VISIBLE);
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the ContextWrapper chain from the stored context until it reaches an Activity, then
     * returns that Activity's decor view for showAtLocation to anchor on. Returns null when the
     * chain ends without an Activity, for example when the context is the application context.
     */
    private View getHintAnchorView() {
        Context ctx = context;
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return ctx instanceof Activity ? ((Activity) ctx).getWindow().getDecorView() : null;
    }

    /**
     * Static setter used from the hint popup's click listener. It writes the flag on whichever
     * dialog is passed in.
     */
    public static void setObjDialogShown(RummySchoolObjDialog rummySchoolObjDialog, boolean isObjDialogShowing) {
        rummySchoolObjDialog.isObjDialogShown = isObjDialogShowing;
    }

    /**
     * The lifecycle hooks from GameImmersiveDialog are left empty; all setup happens in the
     * constructor through initDialog.
     */
    @Override
    public void onDialogDismissed() {

    }
    /**
     * Clearing the container's reference on dismiss keeps it from pointing at a closed dialog, and
     * initDialog relies on this when it dismisses an older dialog before registering the new one.
     * It sets null without checking which dialog is registered.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        applicationContainer.setRummySchoolObjDialog(null);
    }

    @Override
    public void onDialogShown() {

    }

    @Override
    public void onDialogCreated() {

    }

    /**
     * Sets the info text and heading for a page value and appends the matching example layout to
     * rl_cardview_container. Values 1 and 3 use buildCardsLayout, 2 and 4 use buildJokerLayout.
     * The message and objective heading for 2 are the obj3 strings, and for 3 the obj2 strings. In
     * rummyScholar mode the heading is the rule string of the same number. Any other value changes
     * nothing, and the container is not cleared here.
     */
    public void updateCardsInfo(String value, String from){
        try {
            if("1".equalsIgnoreCase(value)){
                tv_cards_info.setText(getContext().getResources().getString( R.string.rummy_school_obj1_msg));
                // The mode comes from the from parameter; the paging handlers fill it from the
                // field.
                if(!"".equalsIgnoreCase(from) && "rummyScholar".equalsIgnoreCase(from)){
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_rule_1_heading));
                }else{
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_obj1_heading));
                }
                buildCardsLayout(getContext(), value, rl_cardview_container);
            }else if("2".equalsIgnoreCase(value)){
                tv_cards_info.setText(getContext().getResources().getString( R.string.rummy_school_obj3_msg));
                if(!"".equalsIgnoreCase(from) && "rummyScholar".equalsIgnoreCase(from)){
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_rule_2_heading));
                }else{
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_obj3_heading));
                }
                buildJokerLayout(getContext(), value, rl_cardview_container);
            }else if("3".equalsIgnoreCase(value)){
                tv_cards_info.setText(getContext().getResources().getString( R.string.rummy_school_obj2_msg));
                if(!"".equalsIgnoreCase(from) && "rummyScholar".equalsIgnoreCase(from)){
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_rule_3_heading));
                }else{
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_obj2_heading));
                }
                buildCardsLayout(getContext(), value, rl_cardview_container);
            }else if("4".equalsIgnoreCase(value)){
                tv_cards_info.setText(getContext().getResources().getString( R.string.rummy_school_obj4_msg));
                if(!"".equalsIgnoreCase(from) && "rummyScholar".equalsIgnoreCase(from)){
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_rule_4_heading));
                }else{
                    tv_cardsset_heading.setText("" + getContext().getResources().getString(R.string.rummy_obj4_heading));
                }
                buildJokerLayout(getContext(), value, rl_cardview_container);
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    // Static accessors used by the click listeners
    public static String getFrom(RummySchoolObjDialog dialog) {
        return dialog.from;
    }

    public static TextView getConfirmCTA(RummySchoolObjDialog dialog) {
        return dialog.confirmCTA;
    }

    public static boolean isAutoPopup(RummySchoolObjDialog dialog) {
        return dialog.isAutoPopup;
    }

    public static boolean isHintPopupShown(RummySchoolObjDialog dialog) {
        return dialog.isHintPopupShown;
    }

    public static RelativeLayout getRlCardviewContainer(RummySchoolObjDialog dialog) {
        return dialog.rl_cardview_container;
    }

    public static RelativeLayout getPrvBtnLayout(RummySchoolObjDialog dialog) {
        return dialog.prvBtnLayout;
    }

    public static RelativeLayout getNxtBtnLayout(RummySchoolObjDialog dialog) {
        return dialog.nxtBtnLayout;
    }

    public static RelativeLayout getTxtContainer(RummySchoolObjDialog dialog) {
        return dialog.txtContainer;
    }

    /**
     * Returns 0 for dialogs built with the objective constructor.
     */
    public static int getPageCount(RummySchoolObjDialog dialog) {
        return dialog.pageCount;
    }

    public static RelativeLayout getRighttxtContainer(RummySchoolObjDialog dialog) {
        return dialog.righttxtContainer;
    }

    /**
     * Paging constructor, which uses the platform's translucent, title-less full-screen theme
     * instead of a caller-supplied one. from and pageCount are stored before initDialog because
     * initViews and the paging handlers read the fields. The heading is empty because
     * updateCardsInfo supplies it for values 1 to 4.
     */
    public RummySchoolObjDialog(Context context, Table table, String from, String objectiveType, int pageCount) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, PopUpElementType.PopUps);
        this.from = from;
        this.context = context;
        this.pageCount = pageCount;
        this.objectiveType = objectiveType;
        initDialog(objectiveType, "", from);
    }
}
