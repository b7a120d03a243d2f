/*
 * Shows a happy-hours tooltip near the table's anchor view and closes it after five seconds, on
 * the close icon, or through dismiss. Construction inflates the layout, sets the message and
 * width, and starts the five-second timer; showAtAnchor then positions and shows it and clears the
 * table's show flag. Each close path removes the popup from the table's game switch list that the
 * base class added it to.
 */
package com.pelnetec.game.popupwindows;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class HappyHourPopup extends BaseGamePopupWindow {
    private View anchorView;

    String TAG = this.getClass().getSimpleName();
    private Context context;
    private Table table;

    /**
     * Created with the constructing thread's Looper, so the popup must be built on a thread that
     * has one, normally the UI thread.
     */
    private Handler hhHandler = new Handler();
    private Runnable hhRunnable = new Runnable() {

        // dismiss already removes the popup from the list, so the second remove here logs false
        // unless the popup was not showing.
        public void run() {
            if (isShowing()){
                dismiss();
            }
            if (table !=null) {
                CommonMethods.debugLog("HappyHourPopup - removed from runnable : " + table.getGameSwitchList().remove(HappyHourPopup.this));
            }
        }

    };
    public HappyHourPopup(Context context, Table table) {
        // Passing false turns off dismissal on outside touch; the base constructor also adds this
        // popup to the table's game switch list.
        super(context, table, false);
        this.context = context;
        this.table = table;
        setupWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (table != null) {
            // remove returns true the first time and false on later calls, which is what the log
            // shows.
            CommonMethods.debugLog("HappyHourPopup - removed from dismiss : " + table.getGameSwitchList().remove(this));
        }
    }

    public void setupWindow() {
        int size[] = DisplayUtils.getInstance().getScreenDimensions(context);
        int width = size[0];
        // Half of the second value from getScreenDimensions; a value of 1080 gives a 540 pixel
        // wide popup.
        int popupwidth = size[1]/2;

        // Needs a non-null table; a null table passed to the constructor fails here with a
        // NullPointerException.
        anchorView = table.getHappyHourAnchorView();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.happy_hours_tooltip, null);
        TextView message = (TextView)layout.findViewById(R.id.happy_hours_info_message);
        message.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.HAPPY_HOURS_TABLE_MESSAGE));
        setContentView(layout);
        ImageView hhtt_closer = (ImageView)layout.findViewById(R.id.hhttcloser);
        hhtt_closer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()){
                    dismiss();
                    // removeCallbacks removes the pending posts of this runnable.
                    hhHandler.removeCallbacks(hhRunnable);
                }
            }
        });
        // Set content width and height
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(popupwidth);
        // The five seconds count from construction, not from showAtAnchor, so a late show leaves
        // less time on screen.
        hhHandler.postDelayed(hhRunnable, 5000);
        CommonMethods.debugLog("HappyHours Flow - in HappyHourPopup - setupWindow");
    }
    public void showAtAnchor(){
        try{
            CommonMethods.debugLog("HappyHours Flow - in HappyHourPopup - show 1 ");
            int []location = new int[2];

            // Pre-measure the anchor view to make sure the height and width are correct
            anchorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            CommonMethods.debugLog("HappyHours Flow - in HappyHourPopup - show 2 ");

            // Get the position of the anchor view
            anchorView.getLocationInWindow(location);
            CommonMethods.debugLog("HappyHours Flow - in HappyHourPopup - show 3 ");

            // Construct the Anchor Rect
            Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getMeasuredHeight());

            // Content to show
            View contentView = getContentView();

            // Compute the position of the anchor relative to the popup location
            int anchorOffsetX = (anchorRect.centerX()/2) - contentView.getMeasuredWidth()/10;
            // For an anchor at (200, 100) sized 400 by 60 and content measured 300 wide, centerX
            // is 400, so x = 200 - 30 = 170 and y = 100 + 54 = 154.
            int anchorOffsetY = (anchorRect.top) + (anchorView.getMeasuredHeight() * 9)/10;

            // Show the popup
            showAtLocation(anchorView, 0, anchorOffsetX, anchorOffsetY);
            table.setShowHappyHourPopup(false);
            CommonMethods.debugLog("HappyHours Flow - in HappyHourPopup - show 2 ");
        }catch (Exception e){
            // Any failure while measuring or showing is logged by message only, and the table's
            // show flag keeps its old value.
            DisplayUtils.getInstance().logError(TAG,"Exception in HH alert"+ e.getMessage());
        }

    }

}
