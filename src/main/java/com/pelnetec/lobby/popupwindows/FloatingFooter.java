/*
 * Shows a pop-up "more" menu next to an anchor view and turns a tapped entry into a deep link. The
 * constructor inflates the layout and fills a RecyclerView with labels from one of two maps,
 * chosen by whether the app type is real. showNearView then sizes the popup to a share of the
 * screen width, places it above the anchor, logs an event and schedules an automatic dismiss
 * through the handler. A tap closes the popup and passes the label's mapped location to
 * ConfigRummy.handleDeepLink.
 */
package com.pelnetec.lobby.popupwindows;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.lobby.adapter.FloatingFooterRecyclerViewAdapter;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.uiutils.SimpleRecyclerViewDividerItem;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class FloatingFooter extends LobbyBasePopupWindow implements FloatingFooterRecyclerViewAdapter.OnItemClickListener
{
    /**
     * What code tags the delayed dismiss message, so handleMessage reacts only to that message.
     */
    private static final int FLOATING_FOOTER_DISMISS_TOOLTIP = 500;
    private static final String TAG = "FloatingFooter";
    private LayoutInflater inflater;
    private Context context;
    private View contentView;
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

    /**
     * The context must be an Activity, because showNearView casts it to read display metrics; any
     * other context throws there, and the catch falls back to wrap-content sizing.
     */
    public FloatingFooter(Context context) {
        this.context = context;
        setupRecyclerView();
    }

    /**
     * Static accessor the handler uses to reach the context when logging a failed dismiss.
     */
    public static Context getContext(FloatingFooter floatingFooter) {
        return floatingFooter.context;
    }

    /**
     * Menu order follows the chosen map's key iteration order; returning a new ArrayList means
     * callers can't change the map's key set through it.
     */
    public static List<String> getMenuItems() {
        Set<String> items;
        if (ConfigRummy.getInstance().getRummyModel().getAppType().isReal) {
            items = StringConstants.RUMMY_MORE_ITEMS_MAP.keySet();
        } else {
            items = StringConstants.RUMMY_MORE_ITEMS_MAP_PLAY.keySet();
        }
        return new ArrayList<>(items);
    }

    @Override
    public void onItemClick(String item) {
        new StringBuilder().append("onItemClick: ").append(item);
        dismiss();
        // The label is looked up again in whichever map matches the current app type, and that
        // value becomes the Location entry; the from_floating_footer entry marks the source of the
        // link.
        HashMap<String, String> deepLinkData = new HashMap();
        if (ConfigRummy.getInstance().getRummyModel().getAppType().isReal) {
            deepLinkData.put("Location", StringConstants.RUMMY_MORE_ITEMS_MAP.get(item));
        } else {
            deepLinkData.put("Location", StringConstants.RUMMY_MORE_ITEMS_MAP_PLAY.get(item));
        }
        deepLinkData.put("from_floating_footer", "floating_footer");
        ConfigRummy.getInstance().handleDeepLink(context, deepLinkData);
    }

    /**
     * Final, so the call from the constructor can't reach a subclass override before the subclass
     * is initialised.
     */
    public final void setupRecyclerView() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, and the result is kept in contentView, which showNearView later
        // measures and sets as the popup content.
        contentView = inflater.inflate(R.layout.footer_pop_up, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.floatingFooterRv);
        FloatingFooterRecyclerViewAdapter adapter = new FloatingFooterRecyclerViewAdapter(context, getMenuItems(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SimpleRecyclerViewDividerItem dividerItem = new SimpleRecyclerViewDividerItem(context,R.drawable.simple_divider_item);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerItem);
    }

    @SuppressLint("WrongConstant")
    public void showNearView(View view) {
        // Outside touches reach the popup but it doesn't take focus; a background drawable is set
        // because PopupWindow needs one to dismiss on outside touch on older Android versions.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new BitmapDrawable());
        try {
            // Measuring with 0, 0 (unspecified on both axes) gives the content's natural size; its
            // measured height later lifts the popup above the anchor.
            contentView.measure(0, 0);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            // Tablets get 30% of the screen width and other devices 50%; for example, a 1080 px
            // wide phone gives 540 px and a 2000 px tablet gives 600 px.
            if (context.getResources().getString(R.string.deviceType).equalsIgnoreCase("tablet")) {
                setWidth((int) (((double) screenWidth) * 0.3d));
            } else {
                setWidth((int) (0.5d * ((double) screenWidth)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(contentView);
        int popupHeight = contentView.getMeasuredHeight();
        contentView.getMeasuredWidth();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // With the anchor at (900, 1700) and size 120×80, right is 1020 and top is 1700; a 400 px
        // popup then gets y = 1700 − (80/4 + 400) = 1280, so it clears the anchor by a quarter of
        // the anchor's height.
        Rect anchorRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // Place the popup above the anchor view, aligned to its right edge
        showAtLocation(view, 0, anchorRect.right, anchorRect.top - (((anchorRect.height() / 4) + popupHeight)));
        // After 7000 ms the handler gets the dismiss message; by then the popup may already be
        // closed by a tap.
        handler.sendEmptyMessageDelayed(FLOATING_FOOTER_DISMISS_TOOLTIP, 7000);
        // Logs the menu-load event with no extra properties every time the popup is shown.
        ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_MoreMenuLoad", null);

    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this popup, which therefore must have one, such as the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The isShowing check skips popups already closed by an item tap or an outside touch,
            // and any exception from dismiss is logged rather than thrown.
            if (message.what == FLOATING_FOOTER_DISMISS_TOOLTIP
                    && FloatingFooter.this.isShowing()
                    ){
                try {
                    dismiss();
                } catch (Exception e) {
                    DisplayUtils.getInstance().logException(getContext(FloatingFooter.this), e);
                }
            }
        }
    };
}
