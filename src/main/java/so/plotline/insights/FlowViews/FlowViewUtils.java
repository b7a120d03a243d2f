/*
 * Static helpers for flow views. They hash domain names, fill "{{ user.key | default: ... }}"
 * placeholders from a user map, build and size views, convert between dp and pixels, measure the
 * window and screen, test a rectangle against window bounds reduced by cutout insets, and pick
 * image, Lottie and video cache paths. Media paths converge on Glide: addMediaView and
 * createImageView both end in loadImageInto, while loadImageWithCallback preloads and reports back
 * on the main thread. isRectVisible relies on getWindowWidth and getWindowHeight, which fall back
 * to screen metrics. The class declares no fields, so calls share no state here.
 */
package so.plotline.insights.FlowViews;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.LottieCache;
import so.plotline.insights.Models.TextStyle2;
import so.plotline.insights.Plotline;
import so.plotline.insights.Track;

public final class FlowViewUtils {
    @Nullable
    public static Pair<String, String> getHashedDomainPair(String domain) {
        String[] _dName = domain.split("\\.");
        if (_dName.length < 2) return null;
        String hashedHost = FlowViewUtils.sha256Hex(_dName[_dName.length - 2]);
        // sha256Hex gives exactly 64 characters, so cutIndex is 0 and the whole hash is kept. The
        // cut and the character strip change only longer or differently formed input.
        int cutIndex = (hashedHost.length() > 64) ? (hashedHost.length() - 64) : 0;
        String hostName = hashedHost.substring(cutIndex).trim();
        hostName = hostName.replaceAll("[/\\-:]", "");
        String topLevelDomain = _dName[_dName.length - 1];
        return Pair.create(hostName, topLevelDomain);
    }

    /**
     * Returns the lowercase hex of the SHA-256 digest of the string's bytes in the platform
     * default charset: 32 bytes become 64 characters. It returns null only when the algorithm is
     * unavailable.
     */
    public static String sha256Hex(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes());
            StringBuilder hexString = new StringBuilder();

            for (byte aHash : hash) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 prints "ff". A
                // single digit gets a leading zero, so byte 10 becomes "0a".
                String hex = Integer.toHexString(0xff & aHash);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setSquareWithMargins(View view, int dimen, int top, int right, int bottom, int left) {
        // The cast needs the view to already hold FrameLayout.LayoutParams, or a
        // ClassCastException is thrown. The arguments arrive as top, right, bottom, left and are
        // reordered for setMargins.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = params.height = dimen;
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * Example: with user {name: "Ana"}, "Hi {{ user.name }}" becomes "Hi Ana". A missing key with
     * a default, as in {{ user.city | default: "Pune" }}, becomes "Pune". Text without
     * placeholders is returned unchanged. Any exception, such as a null map, yields null.
     */
    public static String fillUserTemplate(String userTemplate, Map<String, String> user) {
        try {
            Pattern pattern = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}");
            Matcher matcher = pattern.matcher(userTemplate);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                // The lazy key group stops before the trailing spaces or the pipe. Group 3 holds
                // the raw default: a quoted string or a possibly negative decimal such as -3.5.
                String key = matcher.group(1).trim();
                String defaultVal = matcher.group(3);
                // Only the surrounding quotes of a string default are removed. A numeric default
                // stays as written.
                if (defaultVal != null && defaultVal.startsWith("\"") && defaultVal.endsWith("\"")) {
                    defaultVal = defaultVal.substring(1, defaultVal.length() - 1);
                }
                // no value and no default: the template cannot be filled
                if (defaultVal == null && !(user.containsKey(key) && user.get(key) != null)) return null;

                // A key present in the map wins even if its value is null. That case only gets
                // here when a default exists, and it falls through to the default branch below.
                String replacement = user.containsKey(key) ? user.get(key) : defaultVal;
                if (replacement != null)
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
                else if (user.containsKey(key) && user.get(key) != null)
                    matcher.appendReplacement(sb, "");
                else if (defaultVal != null)
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(defaultVal));
            }
            matcher.appendTail(sb);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the keys in order of appearance, duplicates included. The pattern matches
     * fillUserTemplate's, so the same placeholders are found. A failure returns the keys collected
     * so far, for example an empty list for a null template.
     */
    public static List<String> extractUserKeys(String userTemplate) {
        List<String> user = new ArrayList<>();
        try {
            Pattern pattern = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}");
            Matcher matcher = pattern.matcher(userTemplate);
            while (matcher.find()) user.add(matcher.group(1).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Null layout, context, url or scaleType adds nothing. A null type makes the string switch
     * throw, and the catch swallows it. A type other than "LOTTIE" or "IMAGE" adds nothing.
     */
    public static void addMediaView(Context context, FrameLayout layout, String url, ImageView.ScaleType scaleType, String type, Float borderRadTL, Float borderRadBL) {
        if (layout == null || context == null || url == null || scaleType == null) return;
        try {
            switch (type) {
                case "LOTTIE": {
                    MirrorLottieView lottie = new MirrorLottieView(context);
                    lottie.setReferenceView(layout);

                    // A cached composition is applied at once; otherwise LottieCache.loadAnimation
                    // is handed the view to fill. The view is attached and played either way.
                    LottieComposition composition = LottieCache.getInstance().get(url);
                    lottie.setAdjustViewBounds(true);
                    if (composition != null) lottie.setComposition(composition);
                    else LottieCache.loadAnimation(context, lottie, url);
                    lottie.setRepeatCount(ValueAnimator.INFINITE);
                    lottie.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    lottie.setScaleType(scaleType);
                    layout.addView(lottie);
                    lottie.playAnimation();
                    break;
                }
                case "IMAGE": {
                    final MirrorImageView imageView = new MirrorImageView(context);
                    imageView.setReferenceView(layout);
                    imageView.setScaleType(scaleType);
                    imageView.setAdjustViewBounds(false);
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    // Passing true selects the plain Glide request in loadImageInto, without the
                    // original-size override.
                    loadImageInto(url, context, imageView, true);
                    layout.addView(imageView);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void setViewY(View view, int y) {
        view.setY(y);
    }

    public static void setViewX(View view, int x) {
        view.setX(x);
    }

    /**
     * On the first call (i is 0), a zero root width triggers one retry with the current Plotline
     * activity and i set to 1. That retry returns its width even if it is zero. Any exception,
     * such as no resolvable activity, returns the screen width in pixels.
     */
    public static int getWindowWidth(Context context, int i) {
        try {
            Activity activity = (context instanceof Activity) ? (Activity) context : Track.resolveResumedActivity(context);
            View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            int width = contentView.getRootView().getWidth();
            return (width > 0 || i > 0) ? width : getWindowWidth(Plotline.getInstance().getCurrentActivity(), i + 1);
        } catch (Exception e) {
            return getScreenWidthPixels();
        }
    }

    /**
     * Same one-retry rule as getWindowWidth, applied to the root view's height, with the screen
     * height as fallback.
     */
    public static int getWindowHeight(Context context, int i) {
        try {
            Activity activity = (context instanceof Activity) ? (Activity) context : Track.resolveResumedActivity(context);
            View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            int rootHeight = contentView.getRootView().getHeight();
            return (rootHeight > 0 || i > 0) ? rootHeight : getWindowHeight(Plotline.getInstance().getCurrentActivity(), i + 1);
        } catch (Exception e) {
            return getScreenHeightPixels();
        }
    }

    public static void setViewWidth(View view, float width) {
        // The float width is truncated to int. New params take view.getHeight(), which is 0 before
        // the view has been laid out.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        else layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    public static int getScreenWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getScreenWidthDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static float getScreenHeightDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    /**
     * Matches exact gravity values, so combined flags such as START|CENTER_VERTICAL, or LEFT
     * (distinct from the relative START), hit the default. BOTTOM, CENTER and any unknown value
     * all map to 1.
     */
    public static int toAlignmentCode(int gravity) {
        switch (gravity) {
            case Gravity.START:
                return 2;
            case Gravity.TOP:
                return 3;
            case Gravity.END:
                return 0;
            case Gravity.BOTTOM:
                return 1;
            case Gravity.CENTER:
                return 1;
            default:
                DebugHelper.log("Gravity must have be CENTER, START, END, TOP or BOTTOM. Setting Default CENTER");
                return 1;
        }
    }

    public static int getColorCompat(Context context, @ColorRes int id) {
        // Context.getColor exists from API 23 (M). Older versions go through Resources.getColor.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(id) : context.getResources().getColor(id);
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Combines the on-screen position with the measured size. Before measurement the width and
     * height are 0, giving an empty rectangle at the view's position.
     */
    public static RectF getRectOnScreen(View view) {
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        return new RectF(pos[0], pos[1], (pos[0] + view.getMeasuredWidth()), (pos[1] + view.getMeasuredHeight()));
    }

    /**
     * Same as getRectOnScreen, but the position is relative to the view's window rather than the
     * screen.
     */
    public static RectF getRectInWindow(View view) {
        int[] pos = new int[2];
        view.getLocationInWindow(pos);
        return new RectF(pos[0], pos[1], pos[0] + view.getMeasuredWidth(), pos[1] + view.getMeasuredHeight());
    }

    /**
     * Starts from 1280x720 as a floor and raises each bound to the largest upper limit among AVC
     * decoders. Width and height are taken independently, so they may come from different codecs.
     * On an exception the values gathered so far are returned.
     */
    public static Pair<Integer, Integer> getMaxAvcResolution() {
        int maxW = 1280, maxH = 720;
        try {
            MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
            for (MediaCodecInfo info : list.getCodecInfos()) {
                if (info.isEncoder()) continue;
                for (String type : info.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) continue;
                    MediaCodecInfo.VideoCapabilities videoCapabilities = info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (videoCapabilities.getSupportedWidths().getUpper() > maxW)
                        maxW = videoCapabilities.getSupportedWidths().getUpper();
                    if (videoCapabilities.getSupportedHeights().getUpper() > maxH)
                        maxH = videoCapabilities.getSupportedHeights().getUpper();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(maxW, maxH);
    }

    public static ImageView.ScaleType toScaleType(TextStyle2 textStyle) {
        // A null bgImageFit makes the string switch throw NullPointerException. Any unlisted value
        // maps to CENTER_CROP.
        switch (textStyle.bgImageFit) {
            case "FIT_XY":
                return ImageView.ScaleType.FIT_XY;
            case "FIT_CENTER":
                return ImageView.ScaleType.FIT_CENTER;
            case "FIT_END":
                return ImageView.ScaleType.FIT_END;
            case "FIT_START":
                return ImageView.ScaleType.FIT_START;
            case "CENTER":
                return ImageView.ScaleType.CENTER;
            case "CENTER_INSIDE":
                return ImageView.ScaleType.CENTER_INSIDE;
            case "CENTER_CROP":
                return ImageView.ScaleType.CENTER_CROP;
            default:
                return ImageView.ScaleType.CENTER_CROP;
        }
    }

    public static ImageView createImageView(Context context, String url, int side, int gravity, int topMargin, int rightMargin, int bottomMargin, int leftMargin) {
        // Returns null for a null or empty url. Otherwise the view is a side-by-side square placed
        // by gravity, with margins reordered from top, right, bottom, left.
        if (url == null || url.isEmpty()) return null;
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(side, side);
        layoutParams.gravity = gravity;
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        imageView.setLayoutParams(layoutParams);
        loadImage(url, context, imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    /**
     * The rect counts as visible unless it lies wholly outside the window shrunk by the insets, so
     * partial overlap is visible. Example: window 1080 px wide, right inset 16 dp at density 2
     * gives 32 px; rect.left 1050 exceeds 1048, so it returns false.
     */
    public static boolean isRectVisible(Activity activity, RectF rect, JSONArray absCutoutValuesArray) {
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        // cutout values in dp, ordered top, right, bottom, left
        if (absCutoutValuesArray != null && absCutoutValuesArray.length() == 4) {
            // getInt throws on a non-numeric entry. Insets read before the failure keep their
            // values and the rest stay 0.
            try {
                top = (int) dpToPx(absCutoutValuesArray.getInt(0));
                right = (int) dpToPx(absCutoutValuesArray.getInt(1));
                bottom = (int) dpToPx(absCutoutValuesArray.getInt(2));
                left = (int) dpToPx(absCutoutValuesArray.getInt(3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (rect.right < left)
            return false;

        if (rect.bottom < top)
            return false;

        if (rect.left > (getWindowWidth(activity, 0) - right))
            return false;

        return !(rect.top > (getWindowHeight(activity, 0) - bottom));
    }

    /**
     * The flag only chooses between two request forms and sets no cache option. False loads at
     * original size without animation; true uses Glide's default request. A null Boolean fails on
     * unboxing, and the catch absorbs it.
     */
    public static void loadImageInto(String url, Context context, ImageView imageView, Boolean skipMemoryCache) {
        try {
            RequestOptions options;
            if (!skipMemoryCache) {
                options = new RequestOptions()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .dontAnimate();
                Glide.with(context)
                        .load(url).apply(options).into(imageView);
            } else {
                Glide.with(context)
                        .load(url).into(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithCallback(String url, Context context, final ImageLoadCallback callback) {
        try {
            // Preloads at original size with high priority into Glide's cache, without binding to
            // any view.
            RequestOptions options = new RequestOptions()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).dontAnimate();
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                    .load(url).apply(options)
                    .priority(Priority.HIGH);

            drawableRequestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e,
                                 Object model,
                                 Target<Drawable> target,
                                 boolean isFirstResource) {
                    if (callback != null) {
                        // The callback is posted to the main looper, so UI code in it is on the
                        // main thread whatever thread Glide reports from.
                        new Handler(Looper.getMainLooper()).post(callback::onFailed);
                    }
                    // Returning false lets Glide continue its own handling of the failure and the
                    // result.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(callback::onLoaded);
                    }
                    return false;
                }
            }).preload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes false, so createImageView's images load at original size without animation.
     */
    public static void loadImage(String url, Context context, ImageView imageView) {
        loadImageInto(url, context, imageView, false);
    }

    public static String getFileExtension(String url) {
        String[] fileExt = url.split("\\.");
        if (fileExt.length < 2) return null;
        return fileExt[fileExt.length - 1].contains("/") ? null : fileExt[fileExt.length - 1];
    }

    public static String getCachePathForUrl(Context context, String url) {
        if (url == null) return null;
        String fileExt = getFileExtension(url);
        if (fileExt == null) return null;
        // The file name is fixed and only the extension varies, so any two URLs with the same
        // extension map to the same path.
        return context.getFilesDir() + "/FCD9AHG11." + fileExt;
    }

    public static String getVideoFilePath(Context context, String url) {
        // The video name is the URL's SHA-256 hex plus its extension, so the same URL always maps
        // to the same file under storyVideos. Null is returned for an empty url or when the folder
        // cannot be created.
        if(url == null || url.isEmpty())
            return null;
        File dir = context.getFilesDir();
        File subDir = new File(dir, "storyVideos");
        if(!subDir.exists()) {
            if(!subDir.mkdirs()) {
                return null;
            }
        }
        String filename = FlowViewUtils.sha256Hex(url) + "." + getFileExtension(url);
        return dir.toString() + "/storyVideos/" + filename;
    }

    /**
     * loadImageWithCallback posts both methods to the main looper via a Handler.
     */
    public interface ImageLoadCallback {
        void onLoaded();

        void onFailed();
    }
}
