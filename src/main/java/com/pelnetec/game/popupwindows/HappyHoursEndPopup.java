/*
 * Builds and times a popup that announces the end of a happy-hours period, showing a cashback
 * message with the amount filled in when the amount is positive, or a fallback message otherwise.
 * The constructor inflates the layout and sizes its views in one pass: with no table it lays out a
 * full-screen lobby version, and with a table it anchors to the result dialog when the game has
 * ended and that dialog exists, or else to the table's own view. Those layout methods store the
 * gravity, anchor and lobby flag that showPopup later reads, so showPopup must be called after
 * construction. A handler dismisses the popup five seconds later, and both that timer and dismiss
 * remove the popup from the table's game switch list.
 */
package com.pelnetec.game.popupwindows;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.pojo.lobby.HappyHoursGameEnd;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class HappyHoursEndPopup extends BaseGamePopupWindow {

    private Context context;
    /**
     * Set only by the two table layouts, to the table view or the result dialog's decor view; the
     * lobby path never sets it and anchors to rel_success instead.
     */
    private View anchorView;
    private View contentView;
    private int offSetX;
    private int offSetY;
    /**
     * CENTER after applyLobbyLayout and NO_GRAVITY after either table layout; showPopup passes it
     * straight to showAtLocation.
     */
    private int gravity;
    /**
     * True exactly when the popup was built without a table; picks the anchor in showPopup.
     */
    private boolean isLobby;
    RelativeLayout settingsDialogRL, rel_success;
    TextView happyhourstv,discardMsgView;
    ImageView hhCloser,iv_header,img_trophy;
    LinearLayout rl_container;
    RelativeLayout rl_heading;
    private HappyHoursGameEnd happyHoursGameEnd;
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    /**
     * A Handler built with the no-argument constructor binds to the looper of the constructing
     * thread, so the popup must be created on a thread with a looper, and the timeout runs on that
     * thread.
     */
    private Handler hhEndHandler = new Handler();
    private Table table;
    /**
     * Runs when the five-second timeout fires. Calling dismiss already removes the popup from the
     * list, so the second remove here usually finds nothing and logs false.
     */
    private Runnable hhEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
            if (table != null){
                CommonMethods.log("HappyHoursEndPopup - removed from runnable : "+ table.getGameSwitchList().remove(HappyHoursEndPopup.this));
            }

        }
    };

    /**
     * setUpContent runs inside the constructor, so every field the layout methods fill is ready
     * before any caller can reach showPopup.
     */
    public HappyHoursEndPopup(Context context, Table table, HappyHoursGameEnd happyHoursGameEnd) {
        super(context,table,false);
        this.context = context;
        this.table = table;
        this.happyHoursGameEnd = happyHoursGameEnd;
        setUpContent();
    }


    /**
     * Gates the list removal in dismiss. The field initialiser runs before the constructor body,
     * so it is already true while setUpContent runs.
     */
    private boolean removeFromStack = true;
    @Override
    public void dismiss() {
        // The window closes first, then the popup leaves the table's switch list. A lobby popup
        // has no table and so has no list to update.
        super.dismiss();
        if (removeFromStack){
            if(table != null){
                CommonMethods.log("HappyHoursEndPopup - removed from dismiss : " + table.getGameSwitchList().remove(this));

            }
        }
    }

    public void setUpContent() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String cashBackAmount = happyHoursGameEnd.getCashBackAmount();
        // A null amount means no cashback. Float.parseFloat throws NumberFormatException on empty
        // or non-numeric text, and that exception leaves the constructor. For example, "12.50"
        // parses to 12.5 and gives true, while "0" and "NaN" both give false.
        boolean  hasCashBack = (cashBackAmount != null && !Float.isNaN(Float.parseFloat(cashBackAmount)) && Float.parseFloat(cashBackAmount) > 0);
        contentView = inflater.inflate(R.layout.happy_hours_dialog, null);
        rel_success = (RelativeLayout) contentView.findViewById(R.id.rel_success);
        discardMsgView =(TextView)contentView.findViewById(R.id.hh_cb_tv);
        happyhourstv = (TextView) contentView.findViewById(R.id.happyhourstv);
        CustomFontUtils.getInstance().setFont(context,happyhourstv,Typeface.BOLD);
        hhCloser =(ImageView)contentView.findViewById(R.id.happyheadercloseIV);
        iv_header = (ImageView) contentView.findViewById(R.id.iv_header);
        rl_heading = (RelativeLayout) contentView.findViewById(R.id.rl_heading);
        rl_container = (LinearLayout) contentView.findViewById(R.id.rl_container);
        img_trophy = (ImageView) contentView.findViewById(R.id.hh_congrats_tv);
        settingsDialogRL = (RelativeLayout) contentView.findViewById(R.id.settingsDialogRL);

        if(hasCashBack)
        {
            // The raw amount string replaces the <AMOUNT> placeholder exactly as received, so
            // "12.50" appears as 12.50 with no reformatting.
            String updatedHHEndMsg=StringManager.getInstance().getGameData().get(GameStrings.HH_END_MSG_NEW).replace("<AMOUNT>", cashBackAmount);
            SpannableString hHString = new SpannableString(updatedHHEndMsg);
            discardMsgView.setText(hHString);

        }
        else
        {
            // Used for a missing, zero, negative or NaN amount.
            String message = StringManager.getInstance().getGameData().get(GameStrings.cashAddedBackMsg);
            discardMsgView.setText(message);

        }

        // Closing by hand also cancels the pending timeout, so the runnable does not fire later
        // against an already dismissed popup.
        hhCloser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isShowing()) {
                        dismiss();
                        if (hhEndHandler != null && hhEndRunnable != null){
                            hhEndHandler.removeCallbacks(hhEndRunnable);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        setContentView(contentView);

        // Clearing any queued timeout before posting a new one keeps at most one pending dismissal
        // if setUpContent is called again.
        if (hhEndHandler != null && hhEndRunnable != null ){
            hhEndHandler.removeCallbacks(hhEndRunnable);
        }

        // The choice between lobby and table layout rests only on whether a table was passed in.
        if (table == null){
            isLobby = true;
            applyLobbyLayout();
        } else {
            isLobby = false;
            showForTable();
        }
        // Auto-dismiss after five seconds
        hhEndHandler.postDelayed(hhEndRunnable,5000);
    }


    public void showPopup(){
        try {

            // Passing x and y as 0 means placement comes from gravity alone: centred for the
            // lobby, and the window's top-left corner for NO_GRAVITY. Any exception is caught and
            // logged, so a failed show leaves the popup hidden, but the timeout stays posted.
            getContentView().bringToFront();
            if (isLobby){
                showAtLocation(rel_success, gravity, 0, 0);
            } else {
                showAtLocation(anchorView, gravity, 0, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().logException(context, e);
        }
    }

    /**
     * The result-window layout is used only when the game has ended and TableUtil finds a result
     * dialog for the table; in every other case the in-game layout is used.
     */
    public final void showForTable(){
        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
        if(table.isGameEnded() && resultDialogFragment != null){
            showInResultWindow(resultDialogFragment);
        } else {
            showInGameWindow();
        }
    }

    /**
     * Sizes every view as a fraction of the screen and derives image heights from each drawable's
     * intrinsic aspect ratio, then makes the popup as large as the chosen screen size.
     */
    public final void applyLobbyLayout(){
        Drawable dw = context.getResources().getDrawable(R.drawable.congrats_ribbon);
        Point scrnPoint = DisplayUtils.getInstance().getScreenPoint(context, false);
        int strWidth = scrnPoint.x;
        int strHeight = scrnPoint.y;
        String tabletCheck = context.getResources().getString(R.string.deviceType);

        // The device type comes from a string resource and is compared case-insensitively with
        // "tablet".
        if ("tablet".equalsIgnoreCase(tabletCheck)) {
            Point newSize = DisplayUtils.getInstance().getScreenPoint(context, true);
            DisplayUtils.getInstance().logDebug("HHEP", "happyhour popup width" + newSize.x + "..." + newSize.y);
            RelativeLayout.LayoutParams relLayoutParams = (RelativeLayout.LayoutParams) rel_success.getLayoutParams();
            // On tablets the content block is limited to 60% of the width. For example, with a
            // width of 1200 the block is 720 and the ribbon is 384 wide.
            relLayoutParams.width = (int) (newSize.x * 0.6F);
            rel_success.setGravity(Gravity.CENTER_HORIZONTAL);
            rel_success.setLayoutParams(relLayoutParams);
            RelativeLayout.LayoutParams ivlp = (RelativeLayout.LayoutParams) iv_header.getLayoutParams();
            ivlp.width = (int) (newSize.x * 0.32F);
            // The cast to float makes the division floating-point before the ceiling. For example,
            // a ribbon 384 wide with a 400x100 drawable gets ceil(384*100/400) = 96 px.
            ivlp.height = (int) Math.ceil((float) ivlp.width * dw.getIntrinsicHeight() / dw.getIntrinsicWidth());
            iv_header.setLayoutParams(ivlp);
            iv_header.setBackgroundDrawable(dw);
            iv_header.bringToFront();

            RelativeLayout.LayoutParams contentlp = (RelativeLayout.LayoutParams) rl_container.getLayoutParams();
            // Vertical spacing scales with the ribbon height. For a 96 px ribbon this gives a
            // container top margin of 33 px, a title margin of 3 px and trophy margins of 12 px,
            // each truncated by the int cast.
            contentlp.topMargin = (int) (ivlp.height * 0.35F);
            contentlp.leftMargin = contentlp.rightMargin = (int) (newSize.x * 0.05F);
            rl_container.setLayoutParams(contentlp);

            LinearLayout.LayoutParams header_tv_lp = (LinearLayout.LayoutParams) happyhourstv.getLayoutParams();
            header_tv_lp.topMargin = (int) (ivlp.height * 0.035F);
            happyhourstv.setLayoutParams(header_tv_lp);


            Drawable tdw = context.getResources().getDrawable(R.drawable.happy_hours_icon);
            LinearLayout.LayoutParams tvlp = (LinearLayout.LayoutParams) img_trophy.getLayoutParams();
            tvlp.width = (int) (newSize.x * 0.13F);
            tvlp.height = (int) Math.ceil((float) tvlp.width * tdw.getIntrinsicHeight() / tdw.getIntrinsicWidth());
            tvlp.topMargin = tvlp.bottomMargin = (int) (ivlp.height * 0.13F);
            img_trophy.setLayoutParams(tvlp);
            img_trophy.setImageResource(R.drawable.happy_hours_icon);

            LinearLayout.LayoutParams chng_tv_lp = (LinearLayout.LayoutParams) discardMsgView.getLayoutParams();
            chng_tv_lp.bottomMargin = (int) (ivlp.height * 0.13F);
            discardMsgView.setLayoutParams(chng_tv_lp);


            RelativeLayout.LayoutParams headerlp = (RelativeLayout.LayoutParams) rl_heading.getLayoutParams();
            headerlp.leftMargin = headerlp.rightMargin = (int) (newSize.x * 0.0416F);
            rl_heading.setLayoutParams(headerlp);
            rl_heading.bringToFront();
            // The popup fills the second screen size here, not the first one used by the phone
            // branch.
            setWidth(newSize.x);
            setHeight(newSize.y);
        } else {
            // Phones have no 60% width cap; the ribbon spans 65% of the screen width. For example,
            // at a width of 1080 it is 702 wide, and a 400x100 drawable gives ceil(175.5) = 176 px
            // tall.
            RelativeLayout.LayoutParams relLayoutParams = (RelativeLayout.LayoutParams) iv_header.getLayoutParams();
            relLayoutParams.width = (int) (strWidth * 0.65F);
            relLayoutParams.height = (int) Math.ceil((float) relLayoutParams.width * dw.getIntrinsicHeight() / dw.getIntrinsicWidth());
            iv_header.setLayoutParams(relLayoutParams);
            iv_header.setBackgroundDrawable(dw);
            iv_header.bringToFront();

            RelativeLayout.LayoutParams loayoutlp = (RelativeLayout.LayoutParams) rl_container.getLayoutParams();
            loayoutlp.topMargin = (int) (relLayoutParams.height * 0.35F);
            // At a width of 1080 this gives side margins of 64 px, a trophy width of 270 px and
            // header margins of 16 px.
            loayoutlp.leftMargin = loayoutlp.rightMargin = (int) (strWidth * 0.06F);
            rl_container.setLayoutParams(loayoutlp);

            LinearLayout.LayoutParams header_tv_lp = (LinearLayout.LayoutParams) happyhourstv.getLayoutParams();
            header_tv_lp.topMargin = (int) (relLayoutParams.height * 0.035F);
            happyhourstv.setLayoutParams(header_tv_lp);

            Drawable tdw = context.getResources().getDrawable(R.drawable.happy_hours_icon);

            LinearLayout.LayoutParams tvlp = (LinearLayout.LayoutParams) img_trophy.getLayoutParams();
            tvlp.width = (int) (strWidth * 0.25F);
            tvlp.height = (int) Math.ceil((float) tvlp.width * tdw.getIntrinsicHeight() / tdw.getIntrinsicWidth());
            tvlp.topMargin = tvlp.bottomMargin = (int) (relLayoutParams.height * 0.13F);
            img_trophy.setLayoutParams(tvlp);
            img_trophy.setImageResource(R.drawable.happy_hours_icon);

            RelativeLayout.LayoutParams headerlp = (RelativeLayout.LayoutParams) rl_heading.getLayoutParams();
            headerlp.leftMargin = headerlp.rightMargin = (int) (strWidth * 0.015F);
            rl_heading.setLayoutParams(headerlp);
            rl_heading.bringToFront();

            LinearLayout.LayoutParams chng_tv_lp = (LinearLayout.LayoutParams) discardMsgView.getLayoutParams();
            chng_tv_lp.bottomMargin = (int) (relLayoutParams.height * 0.13F);
            discardMsgView.setLayoutParams(chng_tv_lp);
            setWidth(strWidth);
            setHeight(strHeight);
        }
        // Both lobby branches centre the popup; showPopup pairs this with zero offsets.
        gravity = Gravity.CENTER;

    }

    /**
     * Anchors to the table view of the game activity now visible and sizes views from
     * getScreenSize, using index 0 for widths and index 1 for heights. The ribbon is set to fixed
     * screen fractions instead of keeping its aspect ratio.
     */
    public final void showInGameWindow(){
        anchorView = applicationContainer.getCurrentVisibleGameActivity().getFragmentForTable(table).getTableView(table);
        int[] scalePoint = DisplayUtils.getInstance().getScreenSize(context);
        Drawable dw = context.getResources().getDrawable(R.drawable.congrats_ribbon);
        RelativeLayout.LayoutParams relLayoutParams = (RelativeLayout.LayoutParams) rel_success.getLayoutParams();
        rel_success.setGravity(Gravity.CENTER_HORIZONTAL);
        rel_success.setLayoutParams(relLayoutParams);

        // The outer layout and the root become transparent, so only the ribbon and content block
        // show over the table.
        rel_success.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
        contentView.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        relLayoutParams = (RelativeLayout.LayoutParams) iv_header.getLayoutParams();
        // For a 1920x1080 screen the ribbon is 384x108, so the container top margin is 37 px and
        // its side margins are 38 px.
        relLayoutParams.width = (int) (scalePoint[0] * 0.2f);
        relLayoutParams.height =(int) (scalePoint[1]* 0.1f);
        iv_header.setLayoutParams(relLayoutParams);
        iv_header.setBackgroundDrawable(dw);
        iv_header.bringToFront();

        RelativeLayout.LayoutParams loayoutlp = (RelativeLayout.LayoutParams) rl_container.getLayoutParams();
        loayoutlp.topMargin = (int) (relLayoutParams.height * 0.35f);
        loayoutlp.leftMargin = loayoutlp.rightMargin = (int) (scalePoint[0] * 0.02f);
        rl_container.setLayoutParams(loayoutlp);



        // For a 108 px ribbon, imgHeight is 59, which puts the trophy's top margin at 17 px; the
        // trophy itself is 192x108.
        int imgHeight = (int)(relLayoutParams.height * 0.55f);
        LinearLayout.LayoutParams header_tv_lp = (LinearLayout.LayoutParams) happyhourstv.getLayoutParams();
        header_tv_lp.topMargin = (int) (relLayoutParams.height * 0.035f);
        happyhourstv.setLayoutParams(header_tv_lp);

        rl_heading.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView msgTV = (TextView) contentView.findViewById(R.id.header_success_title_tv);
        msgTV.setGravity(Gravity.CENTER_HORIZONTAL);
        msgTV.setGravity(Gravity.CENTER_VERTICAL);
        // The resource dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to
        // avoid being scaled a second time.
        msgTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.congrats_msg_txt_size));
        LinearLayout.LayoutParams tvlp = (LinearLayout.LayoutParams) img_trophy.getLayoutParams();
        tvlp.width = (int) (scalePoint[0]*0.1);
        tvlp.height = (int) (scalePoint[1]*0.1);
        tvlp.topMargin = (int) (imgHeight* 0.3);
        tvlp.bottomMargin=0;
        img_trophy.setLayoutParams(tvlp);
        img_trophy.setImageResource(R.drawable.happy_hours_icon);

        RelativeLayout.LayoutParams headerlp = (RelativeLayout.LayoutParams) rl_heading.getLayoutParams();
        // The left margin is a fraction of index 0 and the right margin a fraction of index 1; on
        // 1920x1080 they come to 79 and 44 px.
        headerlp.leftMargin = (int) (scalePoint[0] * 0.0416f);
        headerlp.rightMargin = (int)((scalePoint[1]*0.0416f));
        rl_heading.setLayoutParams(headerlp);
        rl_heading.bringToFront();


        TextView msgTxtTV = (TextView)getContentView().findViewById(R.id.hh_cb_tv);
        msgTxtTV.setPadding(0, 0, 0, 0);
        // getDimension returns pixels as a float, and intValue truncates them.
        int maringSides=Float.valueOf(context.getResources().getDimension(R.dimen.hh_tt_sidemargins)).intValue();
        int margingindescription= Float.valueOf(context.getResources().getDimension(R.dimen.happyhout_tt_descrip_marginbottom)).intValue();
        LinearLayout.LayoutParams descriptionlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The description's bottom margin is set 5 px below its top margin in this layout only;
        // the result-window layout keeps the two equal.
        descriptionlp.setMargins(maringSides, margingindescription, maringSides, margingindescription-5);

        msgTxtTV.setLayoutParams(descriptionlp);
        int[] location = new int[2];
        // The anchor's position is read in window coordinates, so it depends on the table view
        // already being laid out.
        anchorView.getLocationInWindow(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(),
                location[1] + anchorView.getHeight());


        // The popup is half the index-1 size tall and 1.8 times that wide. For example, index 1 =
        // 1080 gives 540 by 972, with offSetX at 54.
        int specifiedHeight = (int) (scalePoint[1] * 0.5);
        int holeWidth = (int) (specifiedHeight * 1.8);
        offSetX = (int) (scalePoint[1] * 0.05);
        offSetY = anchorRect.top ;
        gravity = Gravity.NO_GRAVITY;

        setWidth(holeWidth);
        setHeight(specifiedHeight);
        CommonMethods.log("HappyHoursEndPopup - show in game window");
    }

    /**
     * Lays out the popup with the same sizes and fractions as showInGameWindow, but anchors it to
     * the result dialog's decor view so the popup attaches to that dialog's window.
     */
    public final void showInResultWindow(ResultDialogFragment resultDialogFragment){
        anchorView = resultDialogFragment.getDialogDecorView();
        int[] scalePoint = DisplayUtils.getInstance().getScreenSize(context);
        Drawable dw = context.getResources().getDrawable(R.drawable.congrats_ribbon);
        RelativeLayout.LayoutParams relLayoutParams = (RelativeLayout.LayoutParams) rel_success.getLayoutParams();
        rel_success.setGravity(Gravity.CENTER_HORIZONTAL);
        rel_success.setLayoutParams(relLayoutParams);

        rel_success.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
        contentView.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        relLayoutParams = (RelativeLayout.LayoutParams) iv_header.getLayoutParams();
        relLayoutParams.width = (int) (scalePoint[0] * 0.2f);
        relLayoutParams.height =(int) (scalePoint[1]* 0.1f);
        iv_header.setLayoutParams(relLayoutParams);
        iv_header.setBackgroundDrawable(dw);
        iv_header.bringToFront();

        RelativeLayout.LayoutParams loayoutlp = (RelativeLayout.LayoutParams) rl_container.getLayoutParams();
        loayoutlp.topMargin = (int) (relLayoutParams.height * 0.35f);
        loayoutlp.leftMargin = loayoutlp.rightMargin = (int) (scalePoint[0] * 0.02f);
        rl_container.setLayoutParams(loayoutlp);



        int imgHeight = (int)(relLayoutParams.height * 0.55f);
        LinearLayout.LayoutParams header_tv_lp = (LinearLayout.LayoutParams) happyhourstv.getLayoutParams();
        header_tv_lp.topMargin = (int) (relLayoutParams.height * 0.035f);
        happyhourstv.setLayoutParams(header_tv_lp);

        rl_heading.setGravity(Gravity.CENTER_HORIZONTAL);
        // Of the two calls above, the last setGravity value replaces the earlier one.
        rl_heading.setGravity(Gravity.CENTER_VERTICAL);
        TextView msgTV = (TextView) contentView.findViewById(R.id.header_success_title_tv);
        msgTV.setGravity(Gravity.CENTER_HORIZONTAL);
        msgTV.setGravity(Gravity.CENTER_VERTICAL);
        msgTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.congrats_msg_txt_size));
        LinearLayout.LayoutParams tvlp = (LinearLayout.LayoutParams) img_trophy.getLayoutParams();
        tvlp.width = (int) (scalePoint[0]*0.1);
        tvlp.height = (int) (scalePoint[1]*0.1);
        tvlp.topMargin = (int) (imgHeight* 0.3);
        tvlp.bottomMargin=0;
        img_trophy.setLayoutParams(tvlp);
        img_trophy.setImageResource(R.drawable.happy_hours_icon);

        RelativeLayout.LayoutParams headerlp = (RelativeLayout.LayoutParams) rl_heading.getLayoutParams();
        headerlp.leftMargin = (int) (scalePoint[0] * 0.0416f);
        headerlp.rightMargin = (int)((scalePoint[1]*0.0416f));
        rl_heading.setLayoutParams(headerlp);
        rl_heading.bringToFront();


        TextView msgTxtTV = (TextView)getContentView().findViewById(R.id.hh_cb_tv);
        msgTxtTV.setPadding(0, 0, 0, 0);
        int maringSides=Float.valueOf(context.getResources().getDimension(R.dimen.hh_tt_sidemargins)).intValue();
        int margingindescription= Float.valueOf(context.getResources().getDimension(R.dimen.happyhout_tt_descrip_marginbottom)).intValue();
        LinearLayout.LayoutParams descriptionlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top and bottom margins of the description are equal here.
        descriptionlp.setMargins(maringSides, margingindescription, maringSides, margingindescription);

        msgTxtTV.setLayoutParams(descriptionlp);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(),
                location[1] + anchorView.getHeight());


        // The size follows the same rule as the in-game layout, so both table cases give the same
        // popup dimensions on a given screen.
        int specifiedHeight = (int) (scalePoint[1] * 0.5);
        int holeWidth = (int) (specifiedHeight * 1.8);
        offSetX = (int) (scalePoint[1] * 0.05);
        offSetY = anchorRect.top ;
        gravity = Gravity.NO_GRAVITY;

        setWidth(holeWidth);
        setHeight(specifiedHeight);
        CommonMethods.log("HappyHoursEndPopup - show in result window");
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y){
        super.showAtLocation(parent, gravity, x, y);
    }
}
