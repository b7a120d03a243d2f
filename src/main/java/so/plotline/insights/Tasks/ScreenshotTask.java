/*
 * Crops a screenshot bitmap to the window size, writes it as PNG to a fixed file in the app's
 * files directory and passes it to BackendApi.uploadScreenshot. On success, the returned key goes
 * with the screen name, size, orientation and element array to BackendApi.registerPage.
 * collectViewsAndSend builds such an array from the view tree, keeping identified, visible,
 * non-empty views with their id, fragment name, widget flag and window rectangle. It may append
 * web view elements, then hands the array to a JsonArrayCallback. The constructor reads state on
 * the calling thread, doInBackground does the file work, and onPostExecute notifies the
 * ScreenshotCallback and toasts the result.
 */
package so.plotline.insights.Tasks;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.FlowElementInfo;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.FlowViews.JsonArrayCallback;
import so.plotline.insights.FlowViews.PlotlineInternal;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.WebViewBridge;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Network.SuccessCallback;
import so.plotline.insights.Plotline;
import so.plotline.insights.PlotlineWidget;

public class ScreenshotTask extends AsyncTask<Void, Void, String> {
    public Activity activity;
    public String screenshotPath;
    /**
     * May be null, which doInBackground reports as a capture failure; otherwise it is replaced by
     * the cropped copy when cropping applies.
     */
    public Bitmap screenshot;
    public ScreenshotCallback callback;

    /**
     * Window height and width are read once at construction; they set the crop size and are also
     * sent to registerPage.
     */
    public int cropHeight;
    public int cropWidth;
    /**
     * Holds the current screen name taken at construction, so a later screen change does not alter
     * the upload or the registration.
     */
    public String appKey;
    public JSONArray elements;
    /**
     * Stays PORTRAIT for every configuration except ORIENTATION_LANDSCAPE, including an undefined
     * orientation.
     */
    public String orientation = "PORTRAIT";

    public ScreenshotTask(Activity activity, ScreenshotCallback callback, Bitmap screenshot, JSONArray elements) {
        this.activity = activity;
        this.callback = callback;
        this.elements = elements;
        // A fixed file name, so each task overwrites the file written by the previous one.
        screenshotPath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        cropHeight = FlowViewUtils.getWindowHeight(activity, 0);
        cropWidth = FlowViewUtils.getWindowWidth(activity, 0);
        appKey = Plotline.getInstance().getCurrentScreenName();
        if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            orientation = "LANDSCAPE";
        }
        this.screenshot = screenshot;

    }

    /**
     * Returns a leaf as a one-element list; for a group, the group itself is added once, followed
     * by each child's subtree.
     */
    public static ArrayList<View> collectViews(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            return viewArrayList;
        }
        ArrayList<View> result = new ArrayList<>();
        result.add(v);
        ViewGroup vg = (ViewGroup) v;
        // The walk is pre-order depth-first in child index order: a FrameLayout holding a TextView
        // and a LinearLayout with a Button yields FrameLayout, TextView, LinearLayout, Button.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            {
                ArrayList<View> viewArrayList = new ArrayList<>();
                viewArrayList.addAll(collectViews(child));
                result.addAll(viewArrayList);
            }
        }
        return result;
    }

    public static void collectViewsAndSend(@NonNull Activity activity, JsonArrayCallback callback) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        int offset = 0;
        Fragment nativeDialogFragment = PlotlineInternal.findNativeDialogFragment();
        // When a native dialog fragment is showing, its root view is scanned instead of the
        // activity content, and y values are shifted down by the navigation bar height.
        if (nativeDialogFragment != null) {
            contentParent = (ViewGroup) nativeDialogFragment.getView();
            offset = PlotlineInternal.getNavigationBarHeight(activity);
        }
        JSONArray elements = new JSONArray();
        List<Pair<String, RectF>> fragmentRects = new ArrayList<>();
        // Fragment rectangles are gathered only in debug mode, where they feed the overlap filter
        // further down.
        if(Plotline.getInstance().isDebugMode()) {
            fragmentRects.addAll(PlotlineHelpers.captureFragmentRects());
        }
        // Only the children of the content parent and their descendants are scanned; the content
        // parent itself is never recorded.
        for (int a = 0; a < contentParent.getChildCount(); a++) {
            View view = contentParent.getChildAt(a);
            ArrayList<View> views = collectViews(view);
            for (int b = 0; b < views.size(); b++) {
                {
                    view = views.get(b);
                    String elementId = PlotlineHelpers.getViewIdentifier(view);
                    if (elementId != null) {
                        int location[] = new int[2];
                        String fid = "";
                        view.getLocationInWindow(location);
                        JSONObject element = new JSONObject();
                        try {
                            // Views whose identifier contains this substring are never recorded.
                            if (elementId.contains("plotlinefloatingbutton")) {
                                continue;
                            }
                            // For the native SDK without a dialog, every visible fragment is
                            // searched for a view with this id, with a NavHostFragment replaced by
                            // its primary navigation fragment. A fragment counts as owner only if
                            // the match is this same view instance; a later match overwrites an
                            // earlier one, and an exception leaves fid empty.
                            if (Plotline.getInstance().getSdkType().equals("NATIVE")&& nativeDialogFragment == null) {
                                try {
                                    List<Fragment> fragmentList = PlotlineHelpers.getAllFragments();
                                    for (Fragment fragment : fragmentList) {
                                        Fragment f = fragment;
                                        if (fragment instanceof NavHostFragment) {
                                            Fragment primaryNavigationFragment = ((NavHostFragment) fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                                            f = primaryNavigationFragment;
                                        }
                                        if (f != null && f.isVisible() && f.getView() != null) {
                                            View v = PlotlineHelpers.findViewByElementId(activity, f.getView(), elementId);
                                            if (v != null && PlotlineHelpers.findViewByElementId(activity, f.getView(), elementId) == view) {
                                                fid = f.getClass().getSimpleName();
                                            }

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (Plotline.getInstance().getSdkType().equals("NATIVE")&&nativeDialogFragment != null) {
                                    fid = nativeDialogFragment.getClass().getSimpleName();
                                }
                            }
                            element.put("clientElementId", elementId);
                            element.put("clientFragmentId", fid);
                            if (view instanceof PlotlineWidget) {
                                element.put("isWidget", true);

                            } else {
                                element.put("isWidget", false);
                            }
                            // Coordinates are window-relative, and only y gets the dialog offset,
                            // which is zero when there is no native dialog.
                            JSONObject rect = new JSONObject();
                            rect.put("x", location[0]);
                            rect.put("y", location[1] + offset);
                            rect.put("width", view.getWidth());
                            rect.put("height", view.getHeight());
                            element.put("position", rect);
                            // Zero-sized views are dropped after their JSON is built, so that
                            // object is discarded.
                            if (view.getHeight() == 0 || view.getWidth() == 0) {
                                continue;
                            }
                            // Visibility is judged through accessibility node info, so views the
                            // framework reports as not visible to the user are left out.
                            AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                            view.onInitializeAccessibilityNodeInfo(nodeInfo);
                            if (nodeInfo.isVisibleToUser()) {
                                nodeInfo.recycle();
                            } else {
                                continue;
                            }
                            if(Plotline.getInstance().isDebugMode()) {
                                DebugHelper.log("[Overlapping Fragment] Is Overlapping Fragment " + elementId + ", "+ fid);
                                // In debug mode, a view is also dropped when
                                // hasOverlappingFragment reports an overlap with the captured
                                // fragment rectangles.
                                if (PlotlineHelpers.hasOverlappingFragment(view, fid, fragmentRects)) continue;
                            }
                            elements.put(element);
                        } catch (Exception e) {
                            // A failure while building one element drops only that view, and the
                            // scan goes on.
                            continue;
                        }
                    }
                }
            }
        }
        //get web elements for current screen
        if(WebViewBridge.isCurrentScreen()) {
            // On this path the callback fires from the bridge listener, once web elements have
            // been appended after the native ones; otherwise it fires directly below.
            WebViewBridge.requestAllElements(new WebViewBridge.ElementPositionListener() {
                @Override
                public void onAllElements(JSONArray elements2) {

                    if (elements2 != null) {
                        for (int i = 0; i < elements2.length(); i++) {
                            try {
                                // Web positions arrive in dp relative to the web view, so each is
                                // converted to px and shifted by the web view's window rectangle.
                                // For example, if dpToPx(10) returns 20 and the web view's left
                                // edge is 40, x becomes 60; the sum is truncated to int.
                                RectF rectF = FlowViewUtils.getRectInWindow(WebViewBridge.getInstance().webView);
                                JSONObject rect = elements2.getJSONObject(i).getJSONObject("position");
                                rect.put("x", (int) (FlowViewUtils.dpToPx(rect.getInt("x")) + rectF.left));
                                rect.put("y", (int) (FlowViewUtils.dpToPx(rect.getInt("y")) + rectF.top));
                                rect.put("width", (int) FlowViewUtils.dpToPx(rect.getInt("width")));
                                rect.put("height", (int) FlowViewUtils.dpToPx(rect.getInt("height")));
                                elements2.getJSONObject(i).put("position", rect);
                                elements.put(elements2.getJSONObject(i));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs even when the bridge supplies null, and then delivers only the native
                    // elements.
                    callback.onResult(elements);
                }

                @Override
                public void onViewsPresent(List<FlowElementInfo> elements) {

                }

                @Override
                public void onViewPosition(RectF rect) {

                }
            });
        }
        else{
            callback.onResult(elements);
        }
    }

    @Override
    public String doInBackground(Void... ignored) {

        // A null bitmap returns early without writing a file or uploading, and onPostExecute still
        // toasts this text.
        if (screenshot == null)
            return "Screenshot Capture Failed";
        // The bitmap is cropped only when it is at least window-sized in both directions; a
        // smaller bitmap is saved whole. For example, a 1080x2400 bitmap with a 1080x2200 window
        // keeps the top 2200 rows and drops the bottom 200.
        if (screenshot.getHeight() < cropHeight || screenshot.getWidth() < cropWidth) {
            // do nothing
        } else {
            screenshot = Bitmap.createBitmap(screenshot, 0, 0, cropWidth, cropHeight);
        }

        File file = new File(screenshotPath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value 85.
            screenshot.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            // A write failure stops before the upload, so nothing is registered.
            return "Screenshot Save Failed";
        }
        // registerPage needs the key from the upload response; if the key is missing, the
        // JSONException is logged and no page is registered.
        BackendApi.uploadScreenshot(appKey, screenshotPath, new SuccessCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    String key = jsonObject.getString("key");
                    BackendApi.registerPage(key, appKey, cropHeight, cropWidth, elements, orientation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // This string is returned once the upload call returns, whether or not onSuccess runs.
        return "Screenshot Capture Successful";
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the main thread. The callback is notified before the toast whatever the result
        // string is, and a toast failure is caught so it cannot propagate.
        callback.onComplete();
        try {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives one onComplete call from onPostExecute, for success and failure alike.
     */
    public interface ScreenshotCallback {
        public void onComplete();
    }
}
