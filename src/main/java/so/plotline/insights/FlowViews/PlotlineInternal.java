/*
 * Supplies the default screen-capture and element-lookup implementations for flows, plus static
 * helpers for dialog fragments and navigation-bar size. A lazily created singleton exposes two
 * listener objects: screenshotTaker turns the activity, or a visible native dialog's window, into
 * a bitmap, and elementCallbacks resolves flow elements to positions and visibility. Element
 * lookup tries a native view through ElementViewFinder first, then rects cached in Plotline's
 * widget store for the current screen, then the WebView bridge when the WebView is the current
 * screen. Results arrive through callbacks, some synchronously and some later on the main thread.
 */
package so.plotline.insights.FlowViews;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.WebViewBridge;
import so.plotline.insights.Models.ClientElementSelector;
import so.plotline.insights.Models.ElementRect;
import so.plotline.insights.Models.TouchArea;
import so.plotline.insights.Plotline;
import so.plotline.insights.Tasks.ScreenshotTask;

public class PlotlineInternal {

    /**
     * Returns the navigation bar height in dp, not pixels: the pixel size is divided by display
     * density and truncated, so 126 px at density 3.0 gives 42. Returns 0 when the platform
     * dimension is not found, because getIdentifier then gives 0.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return (int)(resources.getDimensionPixelSize(resourceId) / resources.getDisplayMetrics().density);
        }

        return 0;
    }

    /**
     * Searches only when the SDK type is exactly "NATIVE"; otherwise, or if any step throws, it
     * returns null. Returns the first visible dialog fragment whose root view is a ViewGroup, in
     * the order Plotline lists its fragments.
     */
    public static DialogFragment findNativeDialogFragment() {
        try {
            if (Plotline.getInstance().getSdkType() != null && Plotline.getInstance().getSdkType().equals("NATIVE")) {
                for (Fragment fragment: Plotline.getInstance().getFragments()) {
                    DialogFragment dialog = findDialogFragment(fragment);
                    if (dialog != null && dialog.getView() instanceof ViewGroup) {
                        return dialog;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Depth-first search. A fragment that is not visible or has no view prunes its whole subtree.
     * A visible DialogFragment is returned at once without looking at its children. Otherwise each
     * child fragment is searched in order and the first match wins.
     */
    public static DialogFragment findDialogFragment(Fragment fragment) {
        if (fragment != null && fragment.isVisible() && fragment.getView() != null) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment)fragment;
            } else {
                if (fragment.getChildFragmentManager() == null) { return null; }
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    DialogFragment dialog = findDialogFragment(child);
                    if (dialog != null) {
                        return dialog;
                    }
                }
            }
        }

        return null;
    }

    public static PlotlineInternal instance;
    /**
     * Created on the first call and reused after that.
     */
    public static PlotlineInternal getInstance() {
        if (instance == null) {
            instance = new PlotlineInternal();
        }
        return instance;
    }

    public ActivityFlowListener getScreenshotTaker() {
        return screenshotTaker;
    }

    public FlowViewProvider getElementCallbacks() {
        return elementCallbacks;
    }

    /**
     * Captures the activity's root view as an ARGB_8888 bitmap and passes it to the callback. On
     * API 26 and above the copy is asynchronous and the callback runs on the main looper. On older
     * versions the callback runs synchronously, before handleActivity returns.
     */
    public ActivityFlowListener screenshotTaker = new ActivityFlowListener() {
        @Override
        public void handleActivity(Activity activity, BitmapCallback callback) {
            DialogFragment nativeFragment = findNativeDialogFragment();
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            View currentView = content.getRootView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final Bitmap screenshot = Bitmap.createBitmap(currentView.getWidth(), currentView.getHeight(), Bitmap.Config.ARGB_8888);
                int[] location = new int[2];
                // The root view's window coordinates give the source rectangle; a root at (0,0)
                // sized 1080x2400 copies Rect(0, 0, 1080, 2400).
                currentView.getLocationInWindow(location);

                Window window = activity.getWindow();
                // The dialog window is used only when the fragment, its dialog and the dialog's
                // window all exist. Otherwise the activity window is copied even though a dialog
                // fragment was found.
                if (nativeFragment != null && nativeFragment.getDialog() != null && nativeFragment.getDialog().getWindow() != null) {
                    window = nativeFragment.getDialog().getWindow();
                }
                // DialogFragments are displayed on top of activity in another window. So we cannot take screenshot of the activity window.
                PixelCopy.request(window, new Rect(location[0],
                        location[1],
                        location[0] + currentView.getWidth(),
                        location[1] + currentView.getHeight()), screenshot, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {
                        // Any result other than success, such as a timeout or an unreadable
                        // source, is reported as a null bitmap rather than a partly filled one.
                        if (copyResult == PixelCopy.SUCCESS) {
                            callback.onBitmapReady(screenshot);
                        } else {
                            callback.onBitmapReady(null);
                        }
                    }
                }, new Handler(Looper.getMainLooper()));

            } else {
                // The drawing cache must be enabled for getDrawingCache to return the rendered
                // view, so the bitmap is built from it before the cache is turned off again.
                currentView.setDrawingCacheEnabled(true);
                Bitmap screenshot = Bitmap.createBitmap(currentView.getDrawingCache());
                currentView.setDrawingCacheEnabled(false);
                callback.onBitmapReady(screenshot);
            }
        }
    };

    /**
     * Element lookup and visibility checks for flows. They are keyed on page or fragment ids,
     * element ids and an optional selector, and they read Plotline's widget store and current
     * screen name.
     */
    public FlowViewProvider elementCallbacks = new FlowViewProvider() {

        @Override
        public View findElementView(Activity activity, String clientPageId, String clientElementId, ClientElementSelector elementSelector) {
            // A synchronous native-view lookup only; unlike captureElement it does not consult the
            // widget store or the WebView.
            return ElementViewFinder.findView(activity, clientPageId, clientElementId, elementSelector);
        }

        @Override
        public void captureElement(Activity activity, String clientPageId, String clientElementId, ClientElementSelector elementSelector, ElementResultCallback callback) {
            // When no native view matches, the fallback order is: a stored widget rect, then an
            // asynchronous WebView lookup. If neither applies, the callback receives null.
            View targetView = ElementViewFinder.findView(activity, clientPageId, clientElementId, elementSelector);
            if (targetView == null) {
                // If found id in widget store, send the touch area of the element.
                if (Plotline.getInstance().getWidgetStore().containsKey(new Pair<>(Plotline.getInstance().getCurrentScreenName(), clientElementId))) {
                    // Both the key and the stored name must match: the key ties the rect to the
                    // current screen name, and rect.name must equal the requested page id. The
                    // rect also has to be recorded more than 500 ms ago: time 1000 passes at now
                    // 1600 (1000 < 1100) but fails at now 1400. A rejected rect falls through to
                    // the WebView search, and an accepted one serves as both the screen and window
                    // area.
                    ElementRect rect = Plotline.getInstance().getWidgetStore().get(new Pair<>(Plotline.getInstance().getCurrentScreenName(), clientElementId));
                    // Validate the page id before returning.
                    if (rect != null && rect.time < (System.currentTimeMillis() - 500) && PlotlineHelpers.stringsEqual(clientPageId, rect.name)) {
                        callback.onElementResult(new TouchArea(rect.rect, rect.rect));
                        return;
                    }
                }

                // Only search WebView elements if this is the active page
                if (WebViewBridge.isCurrentScreen()) {
                    DebugHelper.log("Search all elements in WebView");
                    // Asynchronous: the result comes back only through onViewPosition. The other
                    // two listener methods are empty because this request needs a single position.
                    WebViewBridge.requestElementPosition(clientPageId, clientElementId, new WebViewBridge.ElementPositionListener() {
                        @Override
                        public void onViewPosition(RectF rectF) {
                            if (rectF == null) {
                                callback.onElementResult(null);
                            } else {
                                RectF webviewLoc = FlowViewUtils.getRectInWindow(WebViewBridge.getInstance().webView);
                                // The bridge reports positions relative to the WebView, so they
                                // are shifted by the WebView's window position: an element at (10,
                                // 20) inside a WebView placed at (0, 100) becomes (10, 120).
                                RectF screenRect = new RectF(rectF.left+webviewLoc.left, rectF.top+ webviewLoc.top, rectF.right+webviewLoc.left, rectF.bottom+webviewLoc.top);
                                TouchArea padded = new TouchArea(screenRect, screenRect);
                                callback.onElementResult(padded);
                            }
                        }

                        @Override
                        public void onViewsPresent(List<FlowElementInfo> elementInfos) {
                        }

                        @Override
                        public void onAllElements(JSONArray foundElements) {
                            // We are not interested in this right now.
                        }
                    });
                } else {
                    callback.onElementResult(null);
                }
            } else {
                // The visibility check is posted to the view's message queue, so it runs on the UI
                // thread after work already queued, and on this path the callback is always
                // asynchronous.
                targetView.post(() -> {
                    // Starts as hidden, so an exception while reading accessibility info reports
                    // null rather than a position.
                    boolean isVisible = false;
                    try {
                        // The accessibility node's visible-to-user flag considers attachment,
                        // ancestor visibility and whether part of the view lies in the window.
                        // This is stricter than the view's own visibility flag. The node is
                        // recycled after reading.
                        AccessibilityNodeInfo axiNodeItem = AccessibilityNodeInfo.obtain();
                        targetView.onInitializeAccessibilityNodeInfo(axiNodeItem);
                        isVisible = axiNodeItem.isVisibleToUser();
                        axiNodeItem.recycle();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The target view is present but hidden. So return null position.
                    if (!isVisible) {
                        callback.onElementResult(null);
                    } else {
                        // Both the on-screen rect and the in-window rect are reported; they differ
                        // when the window itself is offset, as with a dialog.
                        callback.onElementResult(new TouchArea(FlowViewUtils.getRectOnScreen(targetView), FlowViewUtils.getRectInWindow(targetView)));
                    }
                });
            }
        }

        @Override
        public void fetchData(Activity activity, JsonArrayCallback callback) {
            // Starts from the array that ScreenshotTask collects for the activity and appends
            // widget-store entries to it. callback.onResult is still reached if building an entry
            // throws, carrying the entries appended so far.
            ScreenshotTask.collectViewsAndSend(activity, results -> {
                try {
                    Map<Pair<String, String>, ElementRect> widgetStore = Plotline.getInstance().getWidgetStore();
                    for (Pair<String, String> widgetEntry : widgetStore.keySet()) {
                        ElementRect elementRect = widgetStore.get(widgetEntry);
                        // Only entries for the current screen name whose rect is visible with no
                        // margin filter are added; entries for other screens are skipped, not
                        // removed.
                        if (elementRect != null && widgetEntry.first.equals(Plotline.getInstance().getCurrentScreenName()) && FlowViewUtils.isRectVisible(activity, elementRect.rect, null)) {
                            JSONObject jsonItem = new JSONObject();
                            // The key's second part is the element id, and rect.name fills
                            // clientFragmentId. isWidget is true only when the element id appears
                            // among Plotline's pending events.
                            jsonItem.put("clientElementId", widgetEntry.second);
                            jsonItem.put("clientFragmentId", elementRect.name);
                            jsonItem.put("isWidget", Plotline.getInstance().getPendingEvents().contains(widgetEntry.second));

                            JSONObject positionItem = new JSONObject();
                            // Casting truncates toward zero, so a rect from left 10.7 to right
                            // 110.2 gives x 10 and width 99.
                            positionItem.put("x", (int) elementRect.rect.left);
                            positionItem.put("y", (int) elementRect.rect.top);
                            positionItem.put("width", (int) elementRect.rect.width());
                            positionItem.put("height", (int) elementRect.rect.height());
                            jsonItem.put("position", positionItem);
                            results.put(jsonItem);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                callback.onResult(results);
            });
        }

        @Override
        public void showElements(Activity activity, final List<FlowElementInfo> elementInfos, ElementListCallback callback) {
            final List<FlowElementInfo> foundElements = new ArrayList<>();
            // An empty request answers with an empty list at once and never reaches the WebView.
            if (elementInfos.size() == 0) {
                callback.onElementsFound(foundElements);
                return;
            }

            for (FlowElementInfo elementInfo : elementInfos) {
                // Native and widget-store checks run synchronously, in request order, before any
                // WebView query.
                if (isElementVisible(activity, elementInfo.clientFragmentId, elementInfo.clientElementId, elementInfo.marginFilter, elementInfo.elementSelector)) {
                    foundElements.add(elementInfo);
                }
            }

            // Only search WebView if this is the active page
            if (WebViewBridge.isCurrentScreen()) {
                DebugHelper.log("Checking for elements in WebView");
                // The full request list is sent, not only the elements still missing, and the
                // bridge's list is appended to the native results as it is.
                WebViewBridge.checkViewsPresent(elementInfos, new WebViewBridge.ElementPositionListener() {
                    @Override
                    public void onViewsPresent(List<FlowElementInfo> elementInfos) {
                        DebugHelper.log("Found elements in Webview:" + elementInfos.size());
                        foundElements.addAll(elementInfos);
                        callback.onElementsFound(foundElements);
                    }

                    @Override
                    public void onAllElements(JSONArray foundElements) {
                        // We are not interested in this right now
                    }

                    @Override
                    public void onViewPosition(RectF rectF) {
                    }
                });
            } else {
                callback.onElementsFound(foundElements);
            }
        }

        // With a native view, the element counts as visible only if its accessibility node is
        // visible to the user, it passes the margin filter when one is given, and its width and
        // height are nonzero. Without a native view, a widget-store rect for the current screen
        // must be older than 500 ms, visible under the margin filter, and have a name equal to
        // clientFragmentId. Any exception gives false.
        public boolean isElementVisible(Activity activity, String clientFragmentId, String clientElementId, JSONArray marginFilter, ClientElementSelector elementSelector) {
            View targetView = ElementViewFinder.findView(activity, clientFragmentId, clientElementId, elementSelector);
            if (targetView == null) {
                // If found id in widget store, check the touch area of the element.
                if (Plotline.getInstance().getWidgetStore().containsKey(new Pair<>(Plotline.getInstance().getCurrentScreenName(), clientElementId))) {
                    ElementRect rect = Plotline.getInstance().getWidgetStore().get(new Pair<>(Plotline.getInstance().getCurrentScreenName(), clientElementId));
                    if (rect.time < (System.currentTimeMillis() - 500) && FlowViewUtils.isRectVisible(activity, rect.rect, marginFilter) && PlotlineHelpers.stringsEqual(clientFragmentId, rect.name)) {
                        return true;
                    }
                }
                return false;
            } else {
                try {
                    AccessibilityNodeInfo axiNodeItem = AccessibilityNodeInfo.obtain();
                    targetView.onInitializeAccessibilityNodeInfo(axiNodeItem);
                    boolean isVisible = axiNodeItem.isVisibleToUser();
                    axiNodeItem.recycle();
                    DebugHelper.log("Element Visibility for elementID "+clientElementId+" is "+isVisible);

                    if (isVisible) {
                        if (marginFilter != null) {
                            if (!FlowViewUtils.isRectVisible(activity, new TouchArea(FlowViewUtils.getRectOnScreen(targetView), FlowViewUtils.getRectInWindow(targetView)).withPadding(0, 0), marginFilter)) {
                                DebugHelper.log("Element going out of screen with elementID " + clientElementId);
                                return false;
                            }
                        }

                        // A view can be visible to accessibility yet measure 300x0; such a view is
                        // treated as not visible.
                        if (targetView.getWidth() == 0 || targetView.getHeight() == 0) {
                            return false;
                        }
                    }
                    return isVisible;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            }
        }
    };
}
