/*
 * Shows a popup list, backed by the supplied adapter, just below an anchor view and horizontally
 * centred on it. The constructor inflates the layout, binds the adapter and registers this window
 * on the table. The popup's dismiss listener removes that registration, so the table does not keep
 * a closed window. Call show to make the popup visible; dismissTooltip, a MSG_DISMISS_TOOLTIP
 * message to the handler, or a touch outside the popup closes it, and isShowing2 reports its
 * state.
 */
package com.pelnetec.game.tootip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelnetec.R;
import com.pelnetec.game.adapter.SaveBetSuccessAdapter;
import com.pelnetec.game.domain.Table;

public class SaveBetTooltipWindow {
    private PopupWindow tipWindow;
    private LayoutInflater inflater;
    private View contentView;
    private ListView listView;
    private int width;
    private int height;
    private SaveBetSuccessAdapter sbsa;
    /**
     * The only message code the handler acts on; messages with any other what value are ignored.
     */
    private static final int MSG_DISMISS_TOOLTIP = 100;
    private Table table;

    public SaveBetTooltipWindow(Context context, String betAmount, int mWidth, int mHeight, SaveBetSuccessAdapter sbsa, Table table)

    {
        // ctx is declared below the constructor but is still a field, and it has to be set before
        // the PopupWindow and the inflater use it.
        this.ctx=context;
        this.height = mHeight;
        this.width = mWidth;
        this.sbsa=sbsa;
        this.table=table;
        tipWindow = new PopupWindow(ctx);
        tipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               // Runs whenever the popup closes, by any route, and undoes the registration made at
               // the end of the constructor.
               table.setSaveBetTooltipWindow(null);
            }
        });
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.save_bet_tooltip, null);
        listView = (ListView) contentView.findViewById(R.id.savebetlist);
        table.setSaveBetTooltipWindow(this);
        this.listView.setAdapter(sbsa);
    }
    private Context ctx;

    /**
     * Only a showing window is dismissed, and any exception from dismiss is swallowed, so callers
     * need not check state or catch anything.
     */
    public void dismissTooltip() {
        try {
            if (tipWindow != null){
                if (tipWindow.isShowing())
                    tipWindow.dismiss();
            }
        }catch (Exception e){}

    }

    public boolean isShowing2(){
        if (tipWindow != null){
            if (tipWindow.isShowing())
                return true;
        }
        return false;
    }


    /**
     * new Handler() binds to the Looper of the thread that creates this object, so a queued
     * MSG_DISMISS_TOOLTIP closes the popup on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_DISMISS_TOOLTIP) {
                if (tipWindow != null && tipWindow.isShowing()){
                    tipWindow.dismiss();
                }
            }
        }
    };

    public void show(View anchor) {
        // The width comes from the constructor and the height follows the content; touches outside
        // the popup are delivered to it, while focus stays with the screen.
        tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(width);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(false);
        // A background drawable is set so that the outside-touch setting above can close the
        // popup.
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        tipWindow.setContentView(contentView);
        // The content is measured unconstrained before showing, so its natural width is known for
        // centring.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int screenPos[] = new int[2];
        anchor.getLocationInWindow(screenPos);
        Rect anchorRect = new Rect(screenPos[0], screenPos[1], screenPos[0]+anchor.getWidth(),
                screenPos[1]+anchor.getHeight());

        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        // The measured content width is used, not the popup width. For example, an anchor at left
        // 100 and 80 wide has centre 140; a 200-wide content gives x 40, and y is the anchor's
        // bottom edge.
        int xPos = anchorRect.centerX() - contentViewWidth / 2;
        int yPos = anchorRect.top + anchorRect.height();
        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }

}
