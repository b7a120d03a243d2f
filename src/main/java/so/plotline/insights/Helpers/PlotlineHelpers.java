/*
 * Static helpers for targeting campaigns at on-screen views and supporting their display. View
 * lookup starts at findViewByElement and goes either to a text or regex selector search or to an
 * id search by tag, React Native native id, content description or resource name. For native apps,
 * findVisibleViewById requires the matched view to be visible to the user. captureFragmentRects
 * and hasOverlappingFragment together decide whether another fragment covers a view. The start,
 * pause and end timer methods share the timer map held by Plotline.getInstance(), keyed by
 * campaign id. The class also holds JSON conversions, styling and animation helpers, and event and
 * failure dispatch.
 */
package so.plotline.insights.Helpers;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.FlowViews.PlotlineInternal;
import so.plotline.insights.FlowViews.WebView.PlotlineWebView;
import so.plotline.insights.Listeners.InitListener;
import so.plotline.insights.Modal.ModalPopup;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.ClientElementSelector;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.LoaderConfig;
import so.plotline.insights.Models.Story;
import so.plotline.insights.Models.TextStyle2;
import so.plotline.insights.Plotline;

public class PlotlineHelpers {
    /**
     * Cached resource id of "view_tag_native_id", resolved by the first getNativeId call; null
     * means not yet resolved, and 0 is stored if resolving threw.
     */
    public static Integer nativeIdTag;
    /**
     * Returns true only when the first intersecting rect found belongs to a different fragment
     * name.
     */
    public static boolean hasOverlappingFragment(View view, String fragmentId, List<Pair<String, RectF>> fragmentsRect) {
        DebugHelper.log("[Overlapping Fragment] Checking for Overlapping Fragment for " + fragmentId);
        if (view == null || fragmentId == null || fragmentsRect == null) {
            DebugHelper.log("[Overlapping Fragment] View or fragmentId or fragmentRects is null");
            return false;
        }
        RectF viewRect = FlowViewUtils.getRectInWindow(view);
        // Walks from the last entry backwards, and the first rect that intersects decides the
        // result. With [(Home, full screen), (Sheet, bottom half)] and a view in the bottom half,
        // Sheet is checked first and differs from "Home", so the result is true. RectF.intersects
        // treats rects that only touch at an edge as not intersecting.
        for (int i = fragmentsRect.size() - 1; i >= 0; i--) {
            Pair<String, RectF> fragPos = fragmentsRect.get(i);
            if (RectF.intersects(viewRect, fragPos.second)) {
                if (fragmentId.equals(fragPos.first)) {
                    DebugHelper.log("[Overlapping Fragment] Same Fragment Found: " + fragPos.first + " with position " + fragPos.second);
                    return false;
                } else {
                    DebugHelper.log("[Overlapping Fragment] Overlapping Fragment Found: " + fragPos.first + " with position " + fragPos.second);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null-safe equality in which two nulls count as equal.
     */
    public static boolean stringsEqual(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    /**
     * Returns null for a null parent or activity, an invalid selector, an unknown type or any
     * exception.
     */
    public static View findElementBySelector(Activity activity, View parentView, ClientElementSelector selector) {
        if (parentView == null || activity == null || !ClientElementSelector.isValid(selector)) return null;
        DebugHelper.log("Finding Element with Text Value: " + selector.text + " in function findPlotlineView");
        try {
            View view = null;
            switch (selector.type) {
                case "EQUALS":
                    ArrayList<View> outViews = new ArrayList<>();
                    // findViewsWithText matches case-insensitively on containment, so these are
                    // only candidates for the exact comparison below.
                    parentView.findViewsWithText(outViews, selector.text, View.FIND_VIEWS_WITH_TEXT);
                    for (View v : outViews) {
                        if (v instanceof TextView) {
                            String txt = ((TextView) v).getText().toString();
                            // The loop does not break, so when several TextViews equal the text
                            // ignoring case, the last one found wins.
                            if (Objects.equals(txt.toLowerCase(), selector.text.toLowerCase())) {
                                view = v;
                            }
                        }
                    }
                    break;
                case "CONTAINS":
                    ArrayList<View> outViewsContain = new ArrayList<>();
                    parentView.findViewsWithText(outViewsContain, selector.text, View.FIND_VIEWS_WITH_TEXT);
                    // The first candidate is taken as is, and it need not be a TextView.
                    if (outViewsContain.size() > 0) view = outViewsContain.get(0);
                    break;
                case "REGEX":
                    view = PlotlineHelpers.findViewByRegex(parentView, selector);
                    break;
            }
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Climbs n parents recursively: n = 0 returns the view itself and n = 2 its grandparent. Null
     * comes back for a negative n, or when the chain reaches a parent that is not a View before n
     * steps.
     */
    public static View getAncestor(View view, int n) {
        if (view == null || n < 0) return null;
        if (n == 0) return view;
        try {
            ViewParent parentView = view.getParent();
            if (parentView instanceof View) {
                return PlotlineHelpers.getAncestor((View) parentView, n - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only String tags stored under the cached key are returned. The key is looked up from the
     * first view passed in and reused for all later calls.
     */
    public static String getNativeId(View view) {
        if (nativeIdTag == null) {
            try {
                nativeIdTag = view.getResources().getIdentifier("view_tag_native_id", "id", view.getContext().getPackageName());
                DebugHelper.log("Found RN Native ID: " + nativeIdTag);
            } catch (Exception e) {
                e.printStackTrace();
                nativeIdTag = 0;
            }
        }
        if (nativeIdTag != null) {
            Object tag = view.getTag(nativeIdTag);
            if (tag instanceof String) return tag.toString();
        }
        return null;
    }

    /**
     * Each key whose value is a JSON array becomes a set of its strings. Keys whose value is not
     * an array throw in getJSONArray and are left out of the map.
     */
    public static HashMap<String, Set<String>> parseStringSetMap(JSONObject jsonObject) {
        HashMap<String, Set<String>> stringSetMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                JSONArray array = jsonObject.getJSONArray(key);
                stringSetMap.put(key, jsonArrayToSet(array));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringSetMap;
    }

    /**
     * Records the window rect of each fragment that is visible, has a view and is attached to a
     * window, keyed by simple class name, so two instances of one class share a name. The list
     * order follows getAllFragments, which hasOverlappingFragment reads from the end.
     */
    public static List<Pair<String, RectF>> captureFragmentRects() {
        List<Fragment> fragments = getAllFragments();
        List<Pair<String, RectF>> fragmentRects = new ArrayList<>();
        for (Fragment fragment : fragments) {
            try {
                if (fragment.isVisible() && fragment.getView() != null && fragment.getView().getWindowToken() != null) {
                    String fragmentName = fragment.getClass().getSimpleName();
                    RectF rect = FlowViewUtils.getRectInWindow(fragment.getView());
                    fragmentRects.add(new Pair<>(fragmentName, rect));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Plotline.getInstance().isRestricted()) {
            DebugHelper.log("[Overlapping Fragment] Fragments Captured: " + fragmentRects);
        }
        return fragmentRects;
    }

    /**
     * A null array gives an empty list; entries that throw in getString are skipped, and the rest
     * keep their order.
     */
    public static List<String> jsonArrayToStrings(JSONArray jsonArray) {
        List<String> stringList = new ArrayList<>();
        if (jsonArray == null) return stringList;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                stringList.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringList;
    }

    /**
     * Stores (now, null) for each campaign, replacing any running timer for the same id; the
     * second slot is filled later by pauseEventTimer. A null list throws inside the try and is
     * only logged.
     */
    public static void startEventTimers(List<Campaign> campaigns) {
        try {
            for (Campaign campaign : campaigns) {
                Plotline.getInstance().getTimers().put(campaign.campaignId, new Pair<>(System.currentTimeMillis(), null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the system resources, so the value does not depend on any activity's configuration.
     */
    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Returns (clientTime, totalTime) in milliseconds. totalTime is now minus start, and
     * clientTime is pause minus start, or null if never paused. For start 1000, pause 4000 and end
     * 9000 the result is (3000, 8000). An unknown id, or a failure, gives null.
     */
    public static Pair<Long, Long> endEventTimer(String campaignId) {
        try {
            if (Plotline.getInstance().getTimers().containsKey(campaignId)) {
                Pair<Long, Long> tNow = Plotline.getInstance().getTimers().get(campaignId);
                if (tNow == null) return null;
                Long tStart = tNow.first;
                Long tEnd = tNow.second;
                Long endTime = System.currentTimeMillis();
                Long totalTime = endTime - tStart;
                Long clientTime = null;
                if (tEnd != null) {
                    clientTime = tEnd - tStart;
                }
                // Removing the entry makes a second call for the same campaign return null.
                Plotline.getInstance().getTimers().remove(campaignId);

                return new Pair<>(clientTime, totalTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Set<String> jsonArrayToSet(JSONArray jsonArray) {
        Set<String> stringSet = new HashSet<>();
        if (jsonArray == null) return stringSet;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                stringSet.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringSet;
    }

    /**
     * Moves translationY between -20 and 0 pixels every 800 ms and reverses forever. The animator
     * is neither returned nor stored here.
     */
    public static void startBounceAnimation(final View view) {
        final ValueAnimator bounceAnimator = ValueAnimator.ofFloat(-20f, 0f);
        bounceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bounceAnimator.setDuration(800);
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bounceAnimator.addUpdateListener(animation -> view.setTranslationY((Float) animation.getAnimatedValue()));
        bounceAnimator.start();
    }

    /**
     * Uses the loader settings of the first campaign in list order whose loader is enabled; if
     * there is none, nothing is shown. Showing is posted to the main looper because it creates UI,
     * and the modal is registered with ElementViewFinder after it is shown.
     */
    public static void showFirstModal(List<Campaign> sampleMatchedCampaigns) {
        LoaderConfig firstLoader = null;
        for (Campaign camp : sampleMatchedCampaigns) {
            if (camp.loaderSettings != null && camp.loaderSettings.shouldShowLoader) {
                firstLoader = camp.loaderSettings;
                break;
            }
        }
        if (firstLoader == null) return;

        final LoaderConfig finalFirstLoader = firstLoader;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            ModalPopup mp = new ModalPopup(finalFirstLoader);
            mp.show();
            ElementViewFinder.getInstance().setActiveModal(mp);
        });
    }

    /**
     * Anything other than landscape, including an undefined orientation, reports "PORTRAIT".
     */
    public static String getOrientation() {
        return (Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
                ? "PORTRAIT" : "LANDSCAPE";
    }

    /**
     * Keeps the start time and sets the pause slot to now; pausing again overwrites it, so
     * endEventTimer measures up to the last pause. Unknown ids are ignored.
     */
    public static void pauseEventTimer(String campaignId) {
        try {
            if (Plotline.getInstance().getTimers().containsKey(campaignId)) {
                Pair<Long, Long> tNow = Plotline.getInstance().getTimers().get(campaignId);
                Long tStart = tNow.first;
                Long tPause = System.currentTimeMillis();
                Plotline.getInstance().getTimers().put(campaignId, new Pair<>(tStart, tPause));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for the large and xlarge screen size classes of the system configuration.
     */
    public static boolean isTablet() {
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
                || (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * -1 maps to MATCH_PARENT. 0 and any other negative value map to WRAP_CONTENT. Positive values
     * are treated as dp, converted by dpToPx and truncated to int.
     */
    public static int convertDimension(double size) {
        if (size == -1) return RelativeLayout.LayoutParams.MATCH_PARENT;
        if (size == 0) return RelativeLayout.LayoutParams.WRAP_CONTENT;
        if (size > 0) return (int) FlowViewUtils.dpToPx((float) size);
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    public static GradientDrawable createRoundedBackground(int radius, int backgroundColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(backgroundColor);
        // The radius is in dp and is truncated to whole pixels before being applied.
        int px = (int) FlowViewUtils.dpToPx(radius);
        float cornersRadius = px;
        // Only the top corners are rounded
        shape.setCornerRadii(new float[]{cornersRadius, cornersRadius, cornersRadius, cornersRadius, 0f, 0f, 0f, 0f});
        return shape;
    }

    /**
     * React Native apps try the view tag, then the native id tag. Other apps try the tag, then a
     * "CD_" content description on navigation items or tabs, then the resource id named elementId,
     * which must also be visible. The lookup order mirrors the identifiers produced by
     * getViewIdentifier.
     */
    public static View findViewByElementId(Activity activity, View parentView, String elementId) {
        if (parentView == null || activity == null || elementId == null) return null;
        DebugHelper.log("Finding Element Id: " + elementId + " in function findPlotlineView");
        try {
            if (Plotline.getInstance().getSdkType() != null && Plotline.getInstance().getSdkType().equals("REACT_NATIVE")) {
                View value = parentView.findViewWithTag(elementId);
                DebugHelper.log("Found view with tag:" + value);
                if (value != null) return value;
                // The native id walk goes through every descendant, with no visibility check.
                return PlotlineHelpers.findViewByNativeId(parentView, elementId);
            } else {
                View value = parentView.findViewWithTag(elementId);
                if (value != null) return value;

                // "CD_" ids refer to bottom navigation items or tabs by content description
                if (elementId.startsWith("CD_") && elementId.length() > 3) {
                    String contentDescription = elementId.substring(3);

                    ArrayList<View> outViews = new ArrayList<>();
                    // Content-description search is also a case-insensitive containment match, so
                    // "CD_Home" can match "Home feed"; only bottom-navigation items and tabs are
                    // accepted.
                    parentView.findViewsWithText(outViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

                    if (outViews.size() > 0) {
                        for (View v : outViews) {
                            if (v instanceof BottomNavigationItemView || v instanceof TabLayout.TabView) {
                                return v;
                            }
                        }
                    }
                }

                return findVisibleViewById(parentView, activity.getResources().getIdentifier(elementId, "id", activity.getPackageName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A valid selector takes precedence over elementId.
     */
    public static View findViewByElement(Activity activity, View parentView, String elementId, ClientElementSelector selector) {
        if (ClientElementSelector.isValid(selector)) {
            return findViewBySelector(activity, parentView, selector);
        }
        else {
            return findViewByElementId(activity, parentView, elementId);
        }
    }

    /**
     * Searches parentView first, then the view of a native dialog fragment if there is one. It
     * then climbs selector.nthParent levels from the match and returns that ancestor if it is
     * visible, or else its first visible descendant that has the same id.
     */
    public static View findViewBySelector(Activity activity, View parentView, ClientElementSelector selector) {
        try {
            View view = findElementBySelector(activity, parentView, selector);
            if (view == null) {
                Fragment dialog = PlotlineInternal.findNativeDialogFragment();
                if (dialog != null) {
                    view = findElementBySelector(activity, dialog.getView(), selector);
                }
            }
            if (view != null) {
                view = getAncestor(view, selector.nthParent);
            } else {
                return null;
            }
            if (view != null) {
                return findVisibleViewById(view, view.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Depth-first, pre-order search. A view with the id counts only if its accessibility node
     * reports it visible to the user; a hidden match is passed over, but its children are still
     * searched. parent must not be null.
     */
    public static View findVisibleViewById(View parent, int id) {
        if (parent.getId() == id) {
            boolean isVisible = false;
            try {
                AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain();
                // Visibility comes from a pooled AccessibilityNodeInfo, which is recycled straight
                // after the check.
                parent.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
                isVisible = accessibilityNodeInfo.isVisibleToUser();
                accessibilityNodeInfo.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isVisible) {
                return parent;
            }
        }

        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            for (int i = 0; i < parentGroup.getChildCount(); ++i) {
                View ret = findVisibleViewById(parentGroup.getChildAt(i), id);
                if (ret != null) {
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search comparing each view's native id tag with id; the first match
     * wins.
     */
    public static View findViewByNativeId(View parentView, String id) {
        String view_id = getNativeId(parentView);
        if (view_id != null && view_id.equals(id)) return parentView;

        if (parentView instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parentView;
            for (int i = 0; i < parentGroup.getChildCount(); ++i) {
                View ret = findViewByNativeId(parentGroup.getChildAt(i), id);
                if (ret != null) {
                    return ret;
                }
            }
        }

        return null;
    }

    /**
     * Depth-first, pre-order search returning the first TextView whose text contains a match:
     * find() accepts partial matches, so "Buy" matches "Buy now". The pattern is recompiled for
     * each TextView, and an invalid pattern throws, which findElementBySelector turns into null.
     */
    public static View findViewByRegex(View view, ClientElementSelector selector) {
        if (view == null) return null;
        if (view instanceof TextView) {
            String value = ((TextView) view).getText().toString();
            Pattern pattern = Pattern.compile(selector.text);
            if (pattern.matcher(value).find()) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) view;
            for (int i = 0; i < parentGroup.getChildCount(); i++) {
                View ret = findViewByRegex(parentGroup.getChildAt(i), selector);
                if (ret != null) {
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * Produces "PL-" followed by len characters from A-Z and 0-9, with a hyphen before every
     * fourth character after the first. len 10 gives the shape "PL-ABCD-EFGH-IJ", and len 0 gives
     * "PL-".
     */
    public static String generateRandomId(int len) {
        String AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder("PL-");
        Random rnd = new Random();
        for (int i = 0; i < len; i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append('-');
            }
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        }
        return sb.toString();
    }

    /**
     * Returns the identifier that findViewByElementId can resolve again: a String tag, else the
     * native id for React Native, or else the resource entry name. Bottom-navigation items and
     * tabs without those fall back to "CD_" plus their content description. Null means the view
     * cannot be identified.
     */
    public static String getViewIdentifier(View view) {
        if (view == null) return null;
        if (Plotline.getInstance().getSdkType() != null && Plotline.getInstance().getSdkType().equals("REACT_NATIVE")) {
            if (view.getTag() != null && view.getTag() instanceof String) {
                return view.getTag().toString();
            }
            return getNativeId(view);
        } else {
            if (view.getTag() != null && view.getTag() instanceof String) {
                return view.getTag().toString();
            } else if (view.getId() != View.NO_ID) {
                try {
                    // Ids with no resource entry, such as generated ones, throw here; the
                    // exception is logged and the lookup falls through to the content-description
                    // check.
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (view instanceof BottomNavigationItemView || view instanceof TabLayout.TabView) {
                if (view.getContentDescription() != null) {
                    return "CD_" + view.getContentDescription().toString();
                }
            }

            return null;
        }
    }

    /**
     * Entries that are not JSON objects throw in getJSONObject and are skipped.
     */
    public static ArrayList<JSONObject> jsonArrayToObjects(JSONArray jsonArray) {
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
        if (jsonArray == null) return jsonObjects;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonObjects.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObjects;
    }

    /**
     * Outside debug mode this returns Plotline's fragment list itself. In debug mode it returns a
     * new list in which each fragment is followed by all its descendants, depth-first.
     */
    public static List<Fragment> getAllFragments() {
        if (!Plotline.getInstance().isDebugMode()) return Plotline.getInstance().getFragments();
        List<Fragment> allFragments = new ArrayList<>();
        try{
            List<Fragment> mFragments = Plotline.getInstance().getFragments();
            for (Fragment fragment : mFragments) {
                allFragments.add(fragment);
                List<Fragment> childFragments = getChildFragments(fragment);
                allFragments.addAll(childFragments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return allFragments;
    }

    /**
     * Descends only into fragments that are visible and have a view. A hidden child is still
     * added, but its own children are not.
     */
    public static List<Fragment> getChildFragments(Fragment parent) {
        List<Fragment> allFragments = new ArrayList<>();
        if (parent == null || !parent.isVisible() || parent.getView() == null) return allFragments;
        if (parent.getChildFragmentManager() == null) return new ArrayList<>();
        List<Fragment> childFragments = parent.getChildFragmentManager().getFragments();
        for (Fragment fragment : childFragments) {
            allFragments.add(fragment);
            allFragments.addAll(getChildFragments(fragment));
        }

        return allFragments;
    }

    /**
     * A null list gives an empty set, and duplicate story ids collapse into one.
     */
    public static Set<String> extractElementKeys(List<Story> elements) {
        Set<String> elementKeys = new HashSet<>();
        if (elements == null) return elementKeys;
        for (Story element : elements) {
            elementKeys.add(element.storyId);
        }
        return elementKeys;
    }

    /**
     * Copies keys whose getString form is at most 200 characters, keeping the original typed
     * value. Keys longer than that, or keys whose getString throws, are dropped. A null input
     * gives null.
     */
    public static JSONObject copyWithoutLongValues(JSONObject json) {
        if (json == null) return null;
        try {
            JSONObject newJson = new JSONObject();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    String value = json.getString(key);
                    if (value.length() > 200) continue;
                    newJson.put(key, json.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return newJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Mutates and returns json1, with json2 winning on duplicate keys. If a put fails partway, the
     * keys copied before the failure stay in json1.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try{
            Iterator<String> keys = json2.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json1.put(key, json2.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json1;
    }

    /**
     * Builds a throwaway PlotlineWebView with an empty page on the main looper, where views must
     * be created; the instance is not kept.
     */
    public static void preloadWebView(Context context) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            try {
                DebugHelper.log("Initializing Plotline WebView for optimal load time");

                LayoutElement element = new LayoutElement();
                element.value = "<html><body></body></html>";

                new PlotlineWebView(context, element);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Starts from the outlined look set by applyFlowStyle, then over 600 ms fades the fill from
     * transparent to bgColor while the text goes from bgColor to fontColor. The button ends
     * filled. Color.parseColor throws on a malformed colour, and nothing here catches that.
     */
    public static void animateButtonColors(Context context, LayoutElement element, TextStyle2 style, TextView textView, String value) {
        applyFlowStyle(context, element, style, textView, value, false);
        int bgColor = Color.parseColor(style.bgColor);
        int fontColor = Color.parseColor(style.fontColor);
        GradientDrawable shape;
        if (textView.getBackground() instanceof GradientDrawable) {
            shape = (GradientDrawable) textView.getBackground();
        } else {
            shape = new GradientDrawable();
            // A new drawable uses style.borderRadius as given, with no dp conversion.
            shape.setCornerRadius(style.borderRadius);
            textView.setBackground(shape);
        }
        ValueAnimator bgColorAnim = ValueAnimator.ofArgb(Color.parseColor("#00000000"), bgColor);
        if (bgColorAnim != null) {
            bgColorAnim.setDuration(600);
            GradientDrawable finalShape = shape;
            bgColorAnim.addUpdateListener(animator -> finalShape.setColor((int) animator.getAnimatedValue()));
        }

        ValueAnimator fontColorAnim = ValueAnimator.ofArgb(bgColor, fontColor);
        if (fontColorAnim != null) {
            fontColorAnim.setDuration(600);
            fontColorAnim.addUpdateListener(animator -> textView.setTextColor((int) animator.getAnimatedValue()));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bgColorAnim, fontColorAnim);
        animatorSet.start();
    }

    /**
     * Builds the outlined variant of style on a clone: text and a border of size 1 in bgColor,
     * over a transparent background. The result is then passed to styleTextView with animate.
     */
    public static void applyFlowStyle(Context context, LayoutElement element, TextStyle2 style, TextView textView, String value, Boolean animate) {
        TextStyle2 thisStyle = style.clone();
        thisStyle.fontColor = style.bgColor;
        thisStyle.bgColor = "#00000000";
        thisStyle.borderColor = style.bgColor;
        thisStyle.borderSize = 1;
        FlowViewBuilder.styleTextView(context, element, thisStyle, textView, value, animate);
    }

    /**
     * Each queued listener gets onFailure and the queue is then cleared. If one listener throws,
     * later listeners are skipped and the queue is left as it was.
     */
    public static void notifyFailure(String err) {
        try {
            for (InitListener listener : Plotline.getInstance().getMessageQueue()) {
                listener.onFailure(err);
            }
            Plotline.getInstance().clearMessageQueue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If properties is given, it is mutated: timestamp (seconds), userId, deviceId and any specialKeys
     * are added after trackEventWithData has been called. The data listener is then called on the
     * main thread.
     */
    public static void trackEvent(String eventName, JSONObject properties, JSONObject specialKeys) {
        Plotline.trackEventWithData(eventName, properties);
        if (Plotline.getInstance().getDataListener() != null) {
            try {
                long timestamp = System.currentTimeMillis() / 1000;
                // With null properties a fresh object is used, so the data listener still receives
                // the timestamp and ids.
                JSONObject data = (properties == null) ? new JSONObject() : properties;
                data.put("timestamp", timestamp);
                data.put("userId", Plotline.getInstance().getSdkConfig().getUserId());
                data.put("deviceId", Plotline.getInstance().getSdkConfig().getDeviceId());
                if (specialKeys != null) {
                    Iterator<String> iter = specialKeys.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // specialKeys are written last, so they overwrite same-named keys,
                        // including timestamp, userId and deviceId.
                        data.put(key, specialKeys.get(key));
                    }
                }
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Plotline.getInstance().getDataListener().onEvent(eventName, data);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unions setToMerge into mainSet key by key. Existing sets in mainSet are changed in place,
     * and new keys get their own HashSet, so later changes to setToMerge do not reach them.
     */
    public static void mergeElementSets(Map<String, Set<String>> mainSet, Map<String, Set<String>> setToMerge) {
        for (Map.Entry<String, Set<String>> entry : setToMerge.entrySet()) {
            String key = entry.getKey();
            Set<String> mergeValue = entry.getValue();

            if (mainSet.containsKey(key)) {
                mainSet.get(key).addAll(mergeValue);
            } else {
                mainSet.put(key, new HashSet<>(mergeValue));
            }
        }
    }
}
