/*
 * Turns a tree of LayoutElement nodes into Android views and gathers, from the same tree, the
 * media, web views, fonts and template keys that can be fetched before a step is shown. buildView
 * is the recursive core: it switches on each node's layoutType, builds the matching widget, and
 * recurses into children for containers, carousels, grids, horizontal scrolls and video overlays.
 * createModalView, createInlineView and createView are entry points that fix the theme, the step
 * and click tracking before calling it. A null from any child makes its container return null too,
 * so one unbuildable node drops the whole tree. The collect methods walk the tree in the same
 * preorder and do not build views.
 */
package so.plotline.insights.FlowViews;

import static android.view.Gravity.BOTTOM;
import static android.view.Gravity.CENTER;
import static android.view.Gravity.END;
import static android.view.Gravity.START;
import static android.view.Gravity.TOP;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static so.plotline.insights.FlowViews.FlowViewUtils.addMediaView;
import static so.plotline.insights.FlowViews.FlowViewUtils.dpToPx;
import static so.plotline.insights.FlowViews.FlowViewUtils.getWindowHeight;
import static so.plotline.insights.FlowViews.FlowViewUtils.getWindowWidth;
import static so.plotline.insights.FlowViews.FlowViewUtils.loadImage;
import static so.plotline.insights.FlowViews.FlowViewUtils.toScaleType;
import static so.plotline.insights.Helpers.StudyStyleHelper.createBoxDrawable;
import static so.plotline.insights.Helpers.StudyStyleHelper.isValidHexColor;
import static so.plotline.insights.Helpers.StudyStyleHelper.tintedDrawable;
import static so.plotline.insights.Helpers.PlotlineHelpers.animateButtonColors;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import so.plotline.insights.ElementViewFinder.ActionCallback;
import so.plotline.insights.FlowViews.Carousel.CarouselView;
import so.plotline.insights.FlowViews.Stories.VideoWatchedListener;
import so.plotline.insights.FlowViews.WebView.PlotlineWebView;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.LottieCache;
import so.plotline.insights.Helpers.TypefaceLoader;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.FontSpec;
import so.plotline.insights.Models.GridConfig;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.SurveyQuestion;
import so.plotline.insights.Models.TextStyle2;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;
import so.plotline.insights.DrawableIds;
import so.plotline.insights.PlotlineStyles;

/**
 * Holds no state; every member is static, and the same FlowStep and ActionCallback are passed down
 * through each recursive call so that every listener in one tree reports the same stepId.
 */
public class FlowViewBuilder {

    /**
     * Walks the tree depth first, parent before children, and returns every image URL it needs:
     * IMAGE and SHAPEABLEIMAGE values, a CONTAINER background whose bgImageType is IMAGE, and the
     * non-empty control icons of VIDEO nodes. Duplicates are kept, so a URL used by two nodes
     * appears twice.
     */
    public static List<String> collectImageUrls(LayoutElement node) {
        List<String> urls = new ArrayList<>();
        if (node.layoutType.equals("IMAGE") || node.layoutType.equals("SHAPEABLEIMAGE")) {
            urls.add(node.value);
        }

        // Add bg image if exists
        if (node.layoutType.equals("CONTAINER") && !node.styles.getBgImage().isEmpty() && Objects.equals(node.styles.bgImageType, "IMAGE")) {
            urls.add(node.styles.bgImage);
        }

        // Add video related images
        if (node.layoutType.equals("VIDEO") && node.videoSettings != null) {
            if (node.videoSettings.pauseButtonUrl != null && !node.videoSettings.pauseButtonUrl.isEmpty()) {
                urls.add(node.videoSettings.pauseButtonUrl);
            }
            if (node.videoSettings.playButtonUrl != null && !node.videoSettings.playButtonUrl.isEmpty()) {
                urls.add(node.videoSettings.playButtonUrl);
            }
            if (node.videoSettings.muteUrl != null && !node.videoSettings.muteUrl.isEmpty()) {
                urls.add(node.videoSettings.muteUrl);
            }
            if (node.videoSettings.unmuteUrl != null && !node.videoSettings.unmuteUrl.isEmpty()) {
                urls.add(node.videoSettings.unmuteUrl);
            }
            if (!node.videoSettings.expandUrl.isEmpty()) {
                urls.add(node.videoSettings.expandUrl);
            }
            if (!node.videoSettings.minimizeUrl.isEmpty()) {
                urls.add(node.videoSettings.minimizeUrl);
            }
        }

        // Recursion ends at nodes whose layouts list is empty, so node.layouts must be non-null on
        // every node for the walk to finish.
        for (LayoutElement childNode : node.layouts) {
            urls.addAll(collectImageUrls(childNode));
        }
        return urls;
    }

    /**
     * Same preorder walk as collectImageUrls, but for animation sources: LOTTIE node values plus
     * CONTAINER backgrounds whose bgImageType is LOTTIE.
     */
    public static List<String> collectLottieUrls(LayoutElement node) {
        List<String> urls = new ArrayList<>();
        if (node.layoutType.equals("LOTTIE")) {
            urls.add(node.value);
        }

        // Add bg lottie if exists
        if (node.layoutType.equals("CONTAINER") && !node.styles.getBgImage().isEmpty() && Objects.equals(node.styles.bgImageType, "LOTTIE")) {
            urls.add(node.styles.bgImage);
        }

        for (LayoutElement childNode : node.layouts) {
            urls.addAll(collectLottieUrls(childNode));
        }
        return urls;
    }

    /**
     * Returns the VIDEO nodes that have both videoSettings and a value, in tree order; nodes
     * missing either are skipped rather than reported.
     */
    public static List<LayoutElement> collectVideoNodes(LayoutElement node) {
        List<LayoutElement> videoNodes = new ArrayList<>();
        if (node.layoutType.equals("VIDEO") && node.videoSettings != null && node.value != null) {
            videoNodes.add(node);
        }
        for (LayoutElement childNode : node.layouts) {
            videoNodes.addAll(collectVideoNodes(childNode));
        }
        return videoNodes;
    }

    /**
     * Returns only WEBVIEW nodes flagged preloadWebview; the WEBVIEW case in buildView reuses
     * node.webView when one has been attached to such a node, and creates a fresh PlotlineWebView
     * otherwise.
     */
    public static List<LayoutElement> collectWebViewNodes(LayoutElement node) {
        List<LayoutElement> wvNodes = new ArrayList<>();
        if (node.layoutType.equals("WEBVIEW") && node.preloadWebview) {
            wvNodes.add(node);
        }
        for (LayoutElement childNode : node.layouts) {
            wvNodes.addAll(collectWebViewNodes(childNode));
        }
        return wvNodes;
    }

    // Builds the view for a modal step
    public static View createModalView(Context context, FlowStep step, ActionCallback actionCallback) {
        LayoutElement rootNode = step.layout;
        Context ctx = new ContextThemeWrapper(context, PlotlineStyles.plotline_modal);
        return createView(ctx, rootNode, step, actionCallback, false);
    }

    /**
     * Returns null when the question has no content tree or carries an imageUrl. Otherwise it
     * builds with an empty FlowStep and a null callback, so every click listener in the result
     * finds no callback and does nothing.
     */
    public static View createInlineView(Context context, SurveyQuestion question) {
        LayoutElement rootNode = question.content;
        if (rootNode != null && question.imageUrl == null) {
            return createView(context, rootNode, new FlowStep(), null, false);
        } else {
            return null;
        }
    }

    /**
     * Entry point with click tracking turned on; buildGridLayout also builds its cells through
     * here, so grid and scroll cells always track clicks whatever the outer call asked for.
     */
    public static View createView(Context context, LayoutElement node, FlowStep step, ActionCallback actionCallback, boolean fillMatchParent) {
        return buildView(context, node, step, actionCallback, fillMatchParent, true);
    }

    /**
     * Builds one node and, recursively, its children. fillMatchParent only changes the CONTAINER
     * case, giving the card FrameLayout params so it can be placed inside a FrameLayout;
     * tracksClicks is forwarded to the button, image and child calls. Returns null for unknown
     * types, unsupported videos, failed templates or any failed child.
     */
    public static View buildView(Context context, LayoutElement node, FlowStep step, final ActionCallback actionCallback, boolean fillMatchParent, boolean tracksClicks) {
        TextStyle2 style = node.styles;
        switch (node.layoutType) {
            case "CONTAINER":

                // The card is the view returned for a container: it carries the outer layout
                // params, margins, border and click listener, while the LinearLayout inside holds
                // padding, orientation and children.
                MaterialCardView cardView = new MaterialCardView(context);

                // Create base container
                LinearLayout containerLayout = new LinearLayout(context);

                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

                // FrameLayout params are chosen when fillMatchParent is set; the VIDEO case relies
                // on this when it casts its overlay's params to FrameLayout.LayoutParams. Such
                // params are skipped by applyMargins, so a container built this way gets no outer
                // margins.
                ViewGroup.LayoutParams params = fillMatchParent ? new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        : new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);

                // The padding and margin arrays are ordered top, right, bottom, left, while
                // setPadding takes left, top, right, bottom, hence indices 3, 0, 1, 2. For padding
                // {8, 4, 8, 4} the left and right become dpToPx(4) and the top and bottom
                // dpToPx(8).
                containerLayout.setPadding((int) dpToPx(node.padding[3]), (int) dpToPx(node.padding[0]),
                        (int) dpToPx(node.padding[1]), (int) dpToPx(node.padding[2]));
                // Params must be attached before applySize, which writes into getLayoutParams()
                // and would otherwise have nothing to change.
                containerLayout.setLayoutParams(containerParams);

                // Set orientation & alignment
                containerLayout.setOrientation(toOrientation(node.layoutDirection));
                containerLayout.setGravity(toGravity(node.alignX));

                // Add children to base container
                for (LayoutElement child : node.layouts) {
                    View childView = buildView(context, child, step, actionCallback, false, tracksClicks);

                    // If any failure, no need to proceed
                    if (childView == null) return null;

                    // With equal distribution, each child gets an equal share of the width plus its own margins
                    if (node.distribution.equals(LayoutElement.EQUAL_OPERATOR)) {
                        // Replaces whatever params the child built for itself with width 0 and
                        // weight 1, so in a horizontal container of three children each takes a
                        // third of the width left after margins; any fixed width the child set is
                        // discarded.
                        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1);
                        childParams.setMargins((int) dpToPx(child.margin[3]), (int) dpToPx(child.margin[0]), (int) dpToPx(child.margin[1]), (int) dpToPx(child.margin[2]));
                        childView.setLayoutParams(childParams);
                    }

                    containerLayout.addView(childView);
                }

                View finalView = containerLayout;

                // Set height and width from config
                applySize(finalView, clampWidth(context, node.width), clampHeight(context, node.height));

                // A size of -1 means fill the parent; clampWidth and clampHeight pass -1 through
                // unchanged, and here it is also copied onto the card's params so that the card,
                // and not only the inner layout, expands.
                if (node.width == -1) {
                    params.width = MATCH_PARENT;
                }
                if (node.height == -1) {
                    params.height = MATCH_PARENT;
                }

                // Background image
                if (!style.getBgImage().isEmpty()) {
                    // Wrap the content so the background media sits behind it
                    LinearLayout wrappingLayout = new LinearLayout(context);
                    // Nesting is wrapper LinearLayout, then a FrameLayout, then the media view
                    // added first and the content added second; FrameLayout draws later children
                    // on top, so this order keeps the content above its background media.
                    wrappingLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

                    FrameLayout imageLayout = new FrameLayout(context);
                    FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                    imageLayout.setLayoutParams(imageParams);

                    if (!node.styles.getBgImage().isEmpty()) {
                        // Media view for the background
                        ScaleType scaleType = toScaleType(node.styles);
                        addMediaView(context, imageLayout, node.styles.bgImage, scaleType, node.styles.bgImageType, node.width, node.height);
                    }

                    imageLayout.addView(finalView);
                    wrappingLayout.addView(imageLayout);
                    finalView = wrappingLayout;
                }

                // When a background image exists, finalView is the wrapper by this point, so the
                // colour fills behind the media as well as the content.
                if (isValidHexColor(style.bgColor)) {
                    finalView.setBackgroundColor(Color.parseColor(style.bgColor));
                }

                cardView.setLayoutParams(params);
                // The card's own fill is made transparent so only the colour set on the inner view
                // shows, and elevation is zeroed further down so the card draws no shadow.
                cardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                applyMargins(cardView, params, node);

                cardView.addView(finalView);

                // Border radius
                if (style.borderRadius != null) {
                    cardView.setRadius(dpToPx(style.borderRadius));
                }

                // Border size
                if (style.borderSize != null) {
                    cardView.setStrokeWidth((int) dpToPx(style.borderSize));
                }

                // Border color
                if (isValidHexColor(style.borderColor)) {
                    cardView.setStrokeColor(Color.parseColor(style.borderColor));
                }

                cardView.setCardElevation(0);

                // The close button is added only to the step's root node, compared by reference,
                // so nested containers never get one even when showCloseButton is set.
                boolean showCloseButton = (step != null && step.showCloseButton && step.layout == node);
                if (showCloseButton) {
                    ImageView closeButton = new ImageView(context);
                    closeButton.setImageResource(DrawableIds.plotline_ic_close);
                    if (isValidHexColor(step.closeButtonColor)) {
                        closeButton.setImageDrawable(tintedDrawable(context, DrawableIds.plotline_ic_close, Color.parseColor(step.closeButtonColor)));
                    }
                    closeButton.setAdjustViewBounds(true);
                    closeButton.setScaleType(ScaleType.FIT_XY);

                    MaterialCardView closeButtonCard = new MaterialCardView(context);
                    closeButtonCard.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    closeButtonCard.setRadius(360);

                    // The card's side equals the icon size plus padding on both sides; with
                    // closeButtonSize 24 and closeButtonPadding 4 it is dpToPx(32) square, and the
                    // content padding of dpToPx(4) per side leaves 24 for the icon.
                    FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams((int) dpToPx(step.closeButtonSize + step.closeButtonPadding * 2), (int) dpToPx(step.closeButtonSize + step.closeButtonPadding * 2));

                    closeButtonCard.setContentPadding((int) dpToPx(step.closeButtonPadding), (int) dpToPx(step.closeButtonPadding), (int) dpToPx(step.closeButtonPadding), (int) dpToPx(step.closeButtonPadding));
                    // MaterialCardView lays out children like a FrameLayout, so END gravity with
                    // no vertical gravity places the button in the top-end corner over the
                    // content, which was added before it.
                    closeButtonParams.gravity = Gravity.END;
                    closeButtonCard.setElevation(0);
                    closeButtonCard.setLayoutParams(closeButtonParams);
                    closeButtonCard.addView(closeButton);

                    closeButtonCard.setOnClickListener(v -> {
                        if (actionCallback != null) {
                            actionCallback.onAction(step.stepId, null, null, null, null, true, true);
                        }
                    });
                    cardView.addView(closeButtonCard);

                }
                // Attach actions to container
                if (!node.onAction.action.isEmpty() && !node.onAction.effect.isEmpty()) {
                    cardView.setOnClickListener(v -> {
                        if (actionCallback != null) {
                            actionCallback.onAction(step.stepId, node.onAction.action, node.onAction.effect, node.onAction.target, node.onAction.platform, false, false);
                        }
                    });
                }
                return cardView;
            case "TEXT":
                MaterialTextView textView = new MaterialTextView(context);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                        WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);

                textView.setLayoutParams(lParams);
                applySize(textView, clampWidth(context, node.width), clampHeight(context, node.height));
                // Template placeholders are filled from the step's extraParams before styling; a
                // null result ends the build for the text and for every container above it.
                String text = resolveText(node.value, step);

                // text null means something was off in the templating, so don't proceed
                if (text == null) return null;
                styleTextView(context, node, style, textView, text, false);
                applyMarginsAndPadding(textView, lParams, node);
                return textView;

            case "BUTTON":
                MaterialTextView buttonView = new MaterialTextView(context);
                LinearLayout.LayoutParams blParams = new LinearLayout.LayoutParams(
                        WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);

                buttonView.setLayoutParams(blParams);
                applySize(buttonView, clampWidth(context, node.width), clampHeight(context, node.height));
                String buttonText = resolveText(node.value, step);

                // text null means something was off in the templating, so don't proceed
                if (buttonText == null) return null;

                // Parsed styles go to animateButtonColors; the fallback passes false for isButton,
                // so styleTextView never hides this button's text while a custom font loads.
                if (style.isParsed) {
                    animateButtonColors(context, node, style, buttonView, buttonText);
                } else {
                    styleTextView(context, node, style, buttonView, buttonText, false);
                }
                applyMarginsAndPadding(buttonView, blParams, node);
                // Gravity is set on params already attached to the view; because the object is
                // shared and nothing has been laid out yet, the change still takes effect.
                blParams.gravity = toGravity(node.alignX);

                // A button always gets a listener: with onAction it forwards the configured
                // action, and without it the callback still receives a call with null action
                // fields, so the click can be recorded.
                if (node.onAction != null) {
                    buttonView.setOnClickListener(v -> {
                        if (actionCallback != null) {
                            actionCallback.onAction(step.stepId, node.onAction.action, node.onAction.effect, node.onAction.target, node.onAction.platform, tracksClicks, false);
                        }
                    });
                } else {
                    // No action configured, just record a click.
                    buttonView.setOnClickListener(v -> {
                        if (actionCallback != null) {
                            actionCallback.onAction(step.stepId, null, null, null, null, tracksClicks, false);
                        }
                    });
                }
                return buttonView;
            case "IMAGE":
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);
                iParams.gravity = toGravity(node.alignX);
                imageView.setLayoutParams(iParams);
                applyMarginsAndPadding(imageView, iParams, node);

                applySize(imageView, clampWidth(context, node.width), clampHeight(context, node.height));
                // FIT_XY stretches the bitmap to the view bounds; setting adjustViewBounds when
                // one side is 0 lets that side follow the image's aspect ratio, so width 200 with
                // height 0 gives a height scaled from the picture rather than a fixed one.
                imageView.setScaleType(ScaleType.FIT_XY);

                // 0 for h or w means we want to set only the other side
                if (node.width == 0 || node.height == 0) {
                    imageView.setAdjustViewBounds(true);
                }

                if (isValidHexColor(style.bgColor)) {
                    imageView.setBackgroundColor(Color.parseColor(style.bgColor));
                }
                loadImage(node.value, context, imageView);

                // The listener is always attached, but it forwards nothing when the effect is
                // exactly "NONE"; this also reads node.onAction unconditionally, unlike the button
                // case.
                imageView.setOnClickListener((v) -> {
                    if (actionCallback != null && !Objects.equals(node.onAction.effect, "NONE")) {
                        actionCallback.onAction(step.stepId, node.onAction.action, node.onAction.effect, node.onAction.target, node.onAction.platform, tracksClicks, false);
                    }
                });

                return imageView;
            case "SHAPEABLEIMAGE":
                ShapeableImageView shapeableImageView
                        = new ShapeableImageView(context);
                LinearLayout.LayoutParams iiParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);
                iiParams.gravity = toGravity(node.alignX);
                shapeableImageView.setLayoutParams(iiParams);
                applyMarginsAndPadding(shapeableImageView, iiParams, node);

                applySize(shapeableImageView, clampWidth(context, node.width), clampHeight(context, node.height));
                if (style.borderRadius != null) {
                    // Corner rounding goes through the shape appearance model rather than a card,
                    // so the image itself is clipped; this variant gets no click listener.
                    shapeableImageView.setShapeAppearanceModel(shapeableImageView.getShapeAppearanceModel().withCornerSize(dpToPx(style.borderRadius)));
                }

                if (isValidHexColor(style.bgColor)) {
                    shapeableImageView.setBackgroundColor(Color.parseColor(style.bgColor));
                }

                shapeableImageView.setScaleType(ScaleType.FIT_XY);
                // 0 for h or w means we want to set only the other side
                if (node.width == 0 || node.height == 0) {
                    shapeableImageView.setAdjustViewBounds(true);
                }
                loadImage(node.value, context, shapeableImageView);
                return shapeableImageView;

            case "REWARD":
                LinearLayout.LayoutParams rewardParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);

                rewardParams.gravity = toGravity(node.alignX);

                // When ToggleFrameLayout.create returns null there is no return or break, so
                // control deliberately falls into the LOTTIE case below and the node is rendered
                // as an animation from its value.
                View rewardView = ToggleFrameLayout.create(context, node, step, actionCallback);
                if (rewardView != null) {
                    rewardView.setLayoutParams(rewardParams);

                    applyMarginsAndPadding(rewardView, rewardParams, node);
                    applySize(rewardView, clampWidth(context, node.width), clampHeight(context, node.height));
                    return rewardView;
                }
                // Without a reward view, fall through to the Lottie case
            case "LOTTIE":
                // Check if the path is valid
                if (node.value == null || node.value.isEmpty()) {
                    return null;
                }
                LottieAnimationView lottieView = new LottieAnimationView(context);
                // A composition already in LottieCache is set at once; otherwise
                // LottieCache.loadAnimation fetches it into this view, which is why
                // collectLottieUrls can be used to fill the cache ahead of time.
                LottieComposition cachedComposition = LottieCache.getInstance().get(node.value);

                lottieView.setAdjustViewBounds(true);

                // Use the cached composition if there is one, otherwise load it
                if (cachedComposition != null) {
                    lottieView.setComposition(cachedComposition);
                } else {
                    LottieCache.loadAnimation(context, lottieView, node.value);
                }

                // Set repeat count
                Boolean isRepeating = node.lottieSettings.repeat;
                // Only an explicit true loops forever; null or false leave Lottie's default repeat
                // count in place.
                if (isRepeating != null && isRepeating) {
                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                }

                // Set speed
                lottieView.setSpeed(node.lottieSettings.speed);


                LinearLayout.LayoutParams lottieParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);
                lottieView.setLayoutParams(lottieParams);
                applySize(lottieView, clampWidth(context, node.width), clampHeight(context, node.height));
                applyMarginsAndPadding(lottieView, lottieParams, node);

                lottieParams.gravity = toGravity(node.alignX);

                // Playback starts as soon as the view is built, before it is attached; the click
                // listener skips the "NONE" effect and always passes true for click tracking,
                // ignoring tracksClicks.
                lottieView.playAnimation();
                lottieView.setOnClickListener((v) -> {
                    if (actionCallback != null && !Objects.equals(node.onAction.effect, "NONE")) {
                        actionCallback.onAction(step.stepId, node.onAction.action, node.onAction.effect, node.onAction.target, node.onAction.platform, true, false);
                    }
                });
                return lottieView;
            case "WEBVIEW":
                // A web view attached to the node is reused as is, keeping whatever it already
                // loaded; the action listener is set each time so its clicks report to this
                // build's callback.
                PlotlineWebView webView = node.webView;
                if (webView == null) {
                    DebugHelper.log("Webview not preloaded, creating new one");
                    webView = new PlotlineWebView(context, node);
                }
                webView.setActionListener(actionCallback);

                webView.setBackgroundColor(0x00000000);
                LinearLayout.LayoutParams wvlParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);
                webView.setLayoutParams(wvlParams);
                applySize(webView, clampWidth(context, node.width), clampHeight(context, node.height));
                applyMarginsAndPadding(webView, wvlParams, node);
                wvlParams.gravity = toGravity(node.alignX);
                return webView;
            case "VIDEO":
                // Returning null here also makes every enclosing container return null, so on API
                // 23 and below the whole tree fails when it holds a video.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    return null; // Video not supported on 23 and below
                }
                LinearLayout.LayoutParams vlParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);
                vlParams.gravity = toGravity(node.alignX);
                // Only videos without controls are built in this method; a node with showControls
                // yields null, which likewise aborts its parents.
                if (node.videoSettings.showControls) {
                    return null; // Videos with controls are not built here
                } else {
                    View overlayView = null;

                    // If there are layouts, use the first one as overlay
                    if (node.layouts.size() > 0) {
                        // Only the first child is used as the overlay and later children are
                        // ignored. It is built with fillMatchParent true so a CONTAINER overlay
                        // gets FrameLayout params, which the cast below needs before the gravity
                        // from the child's alignX is set.
                        overlayView = buildView(context, node.layouts.get(0), step, actionCallback, true, tracksClicks);

                        // Return null if failed.
                        if (overlayView == null) return null;

                        // The overlay is laid out inside a FrameLayout.
                        ((FrameLayout.LayoutParams) overlayView.getLayoutParams()).gravity = toGravity(node.layouts.get(0).alignX);
                    }
                    // The listener sends a "videoWatched" event with the tries value through
                    // BackendApi.trackFlow, and quietly does nothing when the SDK has no API key
                    // or the step has no stepId, as with the empty FlowStep from createInlineView.
                    FlowVideoView2 flowVideoView = new FlowVideoView2(context, node, overlayView, step, new VideoWatchedListener() {
                        @Override
                        public void onVideoWatched(String tries) {
                            String apiKey = Plotline.getInstance().apiKey;
                            String userId = Plotline.getInstance().getSdkConfig().getUserId();
                            if ((apiKey == null) || (apiKey.isEmpty())) {
                                return;
                            }

                            if ((step.stepId == null) || (step.stepId.isEmpty())) {
                                return;
                            }
                            BackendApi.trackFlow(apiKey, step.stepId, userId, "videoWatched", tries, false, null, null, null);
                        }
                    }, actionCallback);
                    flowVideoView.setLayoutParams(vlParams);
                    applyMarginsAndPadding(flowVideoView, vlParams, node);
                    applySize(flowVideoView, clampWidth(context, node.width), clampHeight(context, node.height));
                    return flowVideoView;
                }

            case "CAROUSEL":
                ArrayList<View> childViews = new ArrayList<>();
                View child;

                // Every page is built before the carousel exists, so one failed page returns null
                // without constructing the CarouselView.
                for (int i = 0, len = node.layouts.size(); i < len; i++) {
                    child = buildView(context, node.layouts.get(i), step, actionCallback, false, tracksClicks);

                    // If any failure, no need to proceed
                    if (child == null) return null;

                    childViews.add(child);
                }

                // Create carousel, add it
                CarouselView carouselView = new CarouselView(context, node, childViews);
                LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, node.layoutWeight);
                carouselView.setLayoutParams(cParams);
                applyMarginsAndPadding(carouselView, cParams, node);

                applySize(carouselView, clampWidth(context, node.width), clampHeight(context, node.height));

                return carouselView;
            case "HORIZONTALSCROLL":
                // Built as a grid in horizontal mode, where the first and last cells take this
                // node's left and right margins; that is why the scroll view below applies only
                // the top and bottom margins itself.
                LinearLayout hLayout = buildGridLayout(context, step, node, actionCallback, style, true);

                if (hLayout == null) return null;

                // Wrap hlayout in a horizontal scrollview, add that
                HorizontalScrollView hScrollView = new HorizontalScrollView(context);
                hScrollView.setHorizontalScrollBarEnabled(false);

                // The scroll view always fills the parent's width, so the content scrolls inside
                // the available space; the -1 checks only matter for height here, since width is
                // already MATCH_PARENT.
                LinearLayout.LayoutParams hScrollParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                hScrollParams.setMargins(0, (int) dpToPx(node.margin[0]), 0, (int) dpToPx(node.margin[2]));

                if (node.width == -1)
                    hScrollParams.width = MATCH_PARENT;
                if (node.height == -1)
                    hScrollParams.height = MATCH_PARENT;

                hScrollView.setLayoutParams(hScrollParams);

                hScrollView.addView(hLayout);

                return hScrollView;

            case "GRID":
                // Build the grid from a vertical LL containing hLayouts
                LinearLayout vLayout = buildGridLayout(context, step, node, actionCallback, style, false);

                if (vLayout == null) return null;

                // Add card wrapper for the grid
                MaterialCardView gridCardView = new MaterialCardView(context);

                // Width is MATCH_PARENT from the start, so only the height check below can change
                // anything; margins are applied to the card, while padding, colour and size sit on
                // the inner grid layout.
                LinearLayout.LayoutParams gParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                gridCardView.setLayoutParams(gParams);
                gridCardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                if (node.width == -1)
                    gParams.width = MATCH_PARENT;
                if (node.height == -1)
                    gParams.height = MATCH_PARENT;

                applyMargins(gridCardView, gParams, node);

                gridCardView.addView(vLayout);
                gridCardView.setCardElevation(0);

                return gridCardView;
            default:
                return null;

        }
    }

    // Builds a vertical layout of rows, each row holding up to the configured number of columns
    public static LinearLayout buildGridLayout(Context context, FlowStep step, LayoutElement node, ActionCallback actionCallback, TextStyle2 style, Boolean isHorizontal) {
        // Fills rows left to right from node.layouts in order; the row count is ceil(childCount /
        // numCols). With five children and two columns that is three rows, and the last row gets
        // one cell because the second column is skipped by the continue. Returns null when numCols
        // is not positive, when there are no children, or when any cell fails.
        LinearLayout gridLayout = new LinearLayout(context);
        gridLayout.setOrientation(LinearLayout.VERTICAL);
        gridLayout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        GridConfig gridConfig = node.gridSettings;
        if (gridConfig.numCols > 0 && !node.layouts.isEmpty()) {
            int childCount = node.layouts.size();
            int columns = gridConfig.numCols;
            int rows = (int) Math.ceil((double) childCount / columns);
            int childIndex = 0;
            for (int row = 0; row < rows; row++) {
                LinearLayout rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                for (int column = 0; column < columns; column++) {
                    if (childIndex >= childCount) continue;

                    LayoutElement child = node.layouts.get(childIndex++);
                    View childView = createView(context, child, step, actionCallback, false);

                    // If any failure, no need to proceed
                    if (childView == null) return null;

                    // Grid cells share each row equally by weight and fill its height; in
                    // horizontal mode each cell is instead sized from its own first child's width
                    // and height, so every such cell must have at least one child.
                    LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(0, MATCH_PARENT, 1);
                    if (isHorizontal) {
                        // Horizontal scroll items take the size of their first child
                        childParams = new LinearLayout.LayoutParams((int) dpToPx(child.layouts.get(0).width), (int) dpToPx(child.layouts.get(0).height));
                    }

                    // For a CONTAINER cell this is the card, and its first child is the inner
                    // content; giving it MATCH_PARENT FrameLayout params stretches the content to
                    // fill the cell.
                    if (childView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) childView;
                        if (group.getChildCount() > 0) {
                            group.getChildAt(0).setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                        }
                    }

                    // Outer margins only apply to the first and last items of a horizontal scroll
                    int rightMargin = (int) dpToPx(node.margin[1]);
                    int leftMargin = (int) dpToPx(node.margin[3]);
                    // The first column gets no spacing. In a grid, later columns get hSpacing on
                    // the left and every cell has a right margin of 0. In a horizontal scroll the
                    // first cell keeps the node's left margin and the last column keeps the node's
                    // right margin. Rows after the first get vSpacing above.
                    int spacing = column != 0 ? (int) dpToPx(gridConfig.hSpacing) : 0;
                    if (!isHorizontal || column != 0) {
                        leftMargin = spacing;
                    }
                    if (!isHorizontal || column != columns - 1) {
                        rightMargin = 0;
                    }
                    childParams.setMargins(leftMargin, row != 0 ? (int) dpToPx(gridConfig.vSpacing) : 0, rightMargin, 0);
                    childView.setLayoutParams(childParams);
                    rowLayout.addView(childView);
                }
                gridLayout.addView(rowLayout);
            }
            // Padding is only applied when the grid is actually built, and it goes on the grid
            // layout, not on the wrapping card or scroll view.
            gridLayout.setPadding((int) dpToPx(node.padding[3]), (int) dpToPx(node.padding[0]),
                    (int) dpToPx(node.padding[1]), (int) dpToPx(node.padding[2]));
            if (isValidHexColor(style.bgColor)) {
                gridLayout.setBackgroundColor(Color.parseColor(style.bgColor));
            }
            applySize(gridLayout, clampWidth(context, node.width), clampHeight(context, node.height));
            return gridLayout;
        }
        return null;
    }

    /**
     * Converts the decoration list to spans through applyTextStyles and sets the result, so the
     * TextView receives formatted text rather than the raw string.
     */
    public static void setStyledText(List<String> textStyles, TextView textView, String text) {
        CharSequence styleText = applyTextStyles(textStyles, text);
        textView.setText(styleText);
    }

    /**
     * Applies the node's text styles in a fixed order and sets the text before starting the font
     * load. The boxed background is drawn only when bgColor, borderSize, borderRadius and
     * borderColor are all present and valid; if any one is missing, no background is set here.
     */
    public static void styleTextView(Context context, LayoutElement node, TextStyle2 style, TextView textView, String text, Boolean isButton) {

        // Background
        if (isValidHexColor(style.bgColor) && style.borderSize != null && style.borderRadius != null && isValidHexColor(style.borderColor)) {
            textView.setBackground(createBoxDrawable(context, DrawableIds.plotline_corner_radius, style.borderRadius, Color.parseColor(style.bgColor), style.borderSize, Color.parseColor(style.borderColor)));
        }

        // Number of lines
        if (style.numberOfLines > 0) {
            textView.setMaxLines(style.numberOfLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Font Size
        if (style.fontSize != null) {
            // Font size is read in SP, so it follows the user's system text scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
        }

        // Font Color
        if (isValidHexColor(style.fontColor)) {
            textView.setTextColor(Color.parseColor(style.fontColor));
        }

        // Font Spacing
        if (style.fontSpacing != null) {
            textView.setLetterSpacing(style.fontSpacing);
        }

        textView.setAllCaps(false);

        textView.setGravity(toGravity(node.alignX));

        // Text
        setStyledText(style.textDecoration, textView, text);

        // Font, loaded last
        FontSpec fontSpec = new FontSpec(style);
        if (fontSpec.isUsable()) {

            if (isButton) {
                // Hide the text until the font is loaded
                textView.setVisibility(View.INVISIBLE);
            }

            TypefaceLoader.load(context, fontSpec, typeface -> {
                if (typeface != null) {
                    textView.setTypeface(typeface);
                    textView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Positive sizes are converted with dpToPx and -1 becomes MATCH_PARENT. Zero and other
     * negatives leave the existing value, usually WRAP_CONTENT from the caller's params. The view
     * must already have layout params.
     */
    public static void applySize(View view, float width, float height) {
        if (width > 0) {
            view.getLayoutParams().width = (int) dpToPx(width);
        }

        if (height > 0) {
            view.getLayoutParams().height = (int) dpToPx(height);
        }

        if (width == -1) {
            view.getLayoutParams().width = MATCH_PARENT;
        }

        if (height == -1) {
            view.getLayoutParams().height = MATCH_PARENT;
        }
    }

    /**
     * Only LinearLayout params receive margins; any other params, such as the FrameLayout params a
     * container gets with fillMatchParent, are left unchanged.
     */
    public static void applyMargins(View view, ViewGroup.LayoutParams params, LayoutElement node) {
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).setMargins((int) dpToPx(node.margin[3]), (int) dpToPx(node.margin[0]),
                    (int) dpToPx(node.margin[1]), (int) dpToPx(node.margin[2]));
        }
    }

    /**
     * Margins go on the params and padding on the view, both from the node's arrays in top, right,
     * bottom, left order.
     */
    public static void applyMarginsAndPadding(View view, LinearLayout.LayoutParams params, LayoutElement node) {
        params.setMargins((int) dpToPx(node.margin[3]), (int) dpToPx(node.margin[0]),
                (int) dpToPx(node.margin[1]), (int) dpToPx(node.margin[2]));

        view.setPadding((int) dpToPx(node.padding[3]), (int) dpToPx(node.padding[0]),
                (int) dpToPx(node.padding[1]), (int) dpToPx(node.padding[2]));

    }

    /**
     * Wraps the text in HTML tags chosen by which decoration names the list contains, then parses
     * the string with Html.fromHtml so the result carries spans; an empty list returns the text
     * parsed as HTML with no added tags.
     */
    public static CharSequence applyTextStyles(List<String> stylesToAdd, String text) {
        StringBuilder beginningTags = new StringBuilder();
        StringBuilder endingTags = new StringBuilder();

        for (int i = 0; i < stylesToAdd.size(); i++) {
            if (stylesToAdd.contains("BOLD")) {
                beginningTags.append("<b>");
                endingTags.append("</b>");
            }
            if (stylesToAdd.contains("ITALIC")) {
                beginningTags.append("<i>");
                endingTags.append("</i>");
            }
            if (stylesToAdd.contains("UNDERLINE")) {
                beginningTags.append("<u>");
                endingTags.append("</u>");
            }
            if (stylesToAdd.contains("STRIKETHROUGH")) {
                beginningTags.append("<s>");
                endingTags.append("</s>");
            }
        }
        return Html.fromHtml(beginningTags + text + endingTags);
    }

    /**
     * Maps alignment names to Gravity constants; anything else, including a misspelt name, yields
     * 0, which is no gravity, and a null string throws from the switch.
     */
    public static int toGravity(String alignment) {
        switch (alignment) {
            case "CENTER": return CENTER;
            case "START": return START;
            case "END": return END;
            case "TOP": return TOP;
            case "BOTTOM": return BOTTOM;
            default: return 0;
        }
    }

    /**
     * Any value other than "HORIZONTAL" gives a vertical layout, so vertical is the default.
     */
    public static int toOrientation(String direction) {
        switch (direction) {
            case "HORIZONTAL":
                return LinearLayout.HORIZONTAL;
            default:
                return LinearLayout.VERTICAL;
        }
    }

    /**
     * Caps a configured width at the value getWindowWidth returns; smaller values, including the
     * special -1 and 0, pass through unchanged for applySize to interpret.
     */
    public static Float clampWidth(Context context, Float width) {
        Float maxWidth = (float) getWindowWidth(context, 0);
        if (width > maxWidth) {
            return maxWidth;
        }
        return width;
    }

    /**
     * Same clamp for height using getWindowHeight; for example, a height larger than that result
     * is replaced by it, while -1 still passes through and later means MATCH_PARENT.
     */
    public static Float clampHeight(Context context, Float height) {
        Float maxHeight = (float) getWindowHeight(context, 0);
        if (height > maxHeight) {
            return maxHeight;
        }
        return height;
    }

    /**
     * Text without template keys is returned untouched. Otherwise it is filled from
     * step.extraParams, and the TEXT and BUTTON cases treat a null result as a failed build.
     */
    public static String resolveText(String text, FlowStep step) {
        // If it has any templating
        if (FlowViewUtils.extractUserKeys(text).size() > 0) {
            return FlowViewUtils.fillUserTemplate(text, step.extraParams);
        } else {
            // Return original text otherwise
            return text;
        }
    }

    /**
     * Despite the name, this gathers template keys, not decorations: the keys found in TEXT and
     * BUTTON values across the whole tree, in preorder, with duplicates kept.
     */
    public static List<String> collectTextStyles(LayoutElement node) {
        List<String> textStyles = new ArrayList<>();
        if (node.layoutType.equals("TEXT") || node.layoutType.equals("BUTTON")) {
            textStyles.addAll(FlowViewUtils.extractUserKeys(node.value));
        }
        for (LayoutElement childNode : node.layouts) {
            textStyles.addAll(collectTextStyles(childNode));
        }
        return textStyles;
    }

    /**
     * Depth-first search that returns the first FlowVideoView2 found, checking each child subtree
     * fully before moving to the next; returns null for a null view or when none exists.
     */
    public static FlowVideoView2 findVideoView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof FlowVideoView2) {
            return (FlowVideoView2) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                FlowVideoView2 result = findVideoView(vg.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Gathers one FontSpec per node whose styles yield a usable spec, in preorder, with duplicates
     * kept; this lets the fonts be listed for a tree without building any views.
     */
    public static List<FontSpec> collectTextStyleModels(LayoutElement node) {
        // Collect the fonts used in a layout tree
        List<FontSpec> models = new ArrayList<>();

        // should not be null, but just in case
        if (node.styles == null) return models;

        FontSpec fontSpec = new FontSpec(node.styles);
        if (fontSpec.isUsable()) {
            models.add(fontSpec);
        }

        for (LayoutElement child : node.layouts) {
            models.addAll(collectTextStyleModels(child));
        }

        return models;
    }
}
