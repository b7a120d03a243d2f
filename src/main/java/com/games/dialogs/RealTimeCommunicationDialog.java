/*
 * Builds and shows a full-screen campaign popup from a JSON payload, and reports what the user
 * does with it to an RSTSEventListener. The constructor hands the JSON to bindRtcData. That method
 * parses the JSON with Gson into RSTSData and styles a banner, up to two buttons, an optional
 * title, an optional message, an optional image loaded through Coil and an optional close icon,
 * then shows the dialog. Click handlers open deep links, send events tagged with the campaign id,
 * and close the popup through the dialog stored in AppDataContainer rather than through this
 * instance. onDismiss sends a last event and clears that stored dialog.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.request.Disposable;
import coil.target.Target;

import com.example.games.ColorResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.CoilImageLoader;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.app.games.databinding.RealTimeCommunicationDialogBinding;
import com.a23.games.rsts.Buttons;
import com.a23.games.rsts.RSTSData;
import com.a23.games.rsts.RSTSEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RealTimeCommunicationDialog extends BaseDialog {

    public String logTag = "RealTimeCommunicationDialog";
    public AppDataContainer appController;
    public RSTSData rsts;
    public Context context;
    /**
     * Receives every click and dismiss event, each with a map holding the campaign id from the
     * parsed metadata.
     */
    public final RSTSEventListener tracker;
    /**
     * Pending Coil image requests, kept so that a later bindRtcData call can cancel them before it
     * rebinds the views.
     */
    public ArrayList<Disposable> disposables = new ArrayList<>();

    /**
     * All setup happens during construction, so the popup is either shown or silently left unshown
     * before the constructor returns.
     */
    public RealTimeCommunicationDialog(@NonNull Context context, int theme, String rtcData, RSTSEventListener listener) {
        super(context,theme);
        this.context = context;
        this.tracker = listener;
        appController = AppDataContainer.getInstance();
        AppHelper.getInstance().logDebug(logTag,"rtc ::rtc json data:::" + rtcData);
        bindRtcData(rtcData);
    }

    /**
     * Failures at any step are caught and printed, never thrown. Any failure before the title
     * section returns without showing the dialog. A payload that parses but has a bad colour or a
     * missing font in the title, message, image or close section is caught by the inner handler,
     * which also skips showDialog.
     */
    public final void bindRtcData(String rtcData){
        try{
            // Closes any campaign popup already registered, so that at most one is on screen after
            // this dialog shows.
            if(appController.getRtcDialog() != null && appController.getRtcDialog().isShowing()){
                appController.getRtcDialog().dismiss();
            }
            AppHelper.getInstance().logDebug("RSTS>>","RealTimeCommunicationDialog");

            if(context == null)
                return;
            // Must run before setContentView, because Android rejects requestFeature once content
            // has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            RealTimeCommunicationDialogBinding binding = RealTimeCommunicationDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            getWindow().setBackgroundDrawableResource(ColorResources.shade_transparent);
            getWindow().setGravity(Gravity.CENTER);
            // A full-screen window with a transparent background lets the layout position the card
            // itself.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(true);
            setCancelable(true);

            // On the first bind the list is empty. On a rebind, disposing the old requests stops a
            // late image from being drawn into the new views.
            for (Disposable imageRequest : disposables) {
                imageRequest.dispose();
            }
            disposables.clear();
            // The oriented screen size is read here and captured by the image callback, where the
            // portrait branch uses its width.
            Point size = context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")
                    ? AppHelper.getInstance().getOrientedScreenSize(context, true) :  AppHelper.getInstance().getOrientedScreenSize(context, false);
            int orientation = context.getResources().getConfiguration().orientation;
            try{
                // The empty reads of type and priority throw a NullPointerException when metadata
                // is missing. The catch below then returns before showDialog, so a payload without
                // metadata or template is never shown.
                rsts = new Gson().fromJson(rtcData, RSTSData.class);
                rsts.getMetadata().getType();
                rsts.getMetadata().getPriority();
                // A missing template or button list throws here, and the catch below returns
                // before anything is shown.
                final List<Buttons> buttons = rsts.getTemplate().getButtons();
                AppHelper.getInstance().logDebug(logTag,"buttons.size():" + buttons.size());

                // Zero buttons hides the whole content area. One button shows only
                // secondaryButton. Two or more leave both buttons as the layout defines them and
                // style them below.
                if(buttons.size() > 0){
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    if(buttons.size() == 1){
                        binding.secondaryButton.setVisibility(View.VISIBLE);
                        binding.actionButton.setVisibility(View.GONE);
                    }
                }else{
                    binding.contentLayout.setVisibility(View.GONE);
                }

                // Tapping the banner runs onBannerClick, which acts on the template's own deep
                // link rather than on a button's.
                binding.topRelative.setOnClickListener(view -> {
                    onBannerClick(buttons,view);
                });

                binding.bottomRelative.setOnClickListener(view -> {
                    onSecondaryClick(view);
                });
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(rsts.getTemplate().getRoundedBorders());
                // Payload colours come without the leading "#", so one is prepended. For example
                // "1A2B3C" becomes "#1A2B3C". A malformed value makes parseColor throw, which
                // returns before the dialog is shown.
                drawable.setColor(Color.parseColor("#" + rsts.getTemplate().getBg()));
                binding.topRelative.setBackground(drawable);

                if(buttons.size() > 0){
                    // Only indices 0 and 1 are styled. Any further buttons in the payload are
                    // ignored.
                    for (int i = 0; i< buttons.size(); i++){
                        if(i==0){
                            binding.secondaryButton.setTextColor(Color.parseColor("#" + buttons.get(i).getTitle().getColor()));
                            binding.secondaryButton.setText(buttons.get(i).getTitle().getText());
                            binding.secondaryButton.setTextSize(buttons.get(i).getTitle().getFont().getSize());
                            GradientDrawable button = new GradientDrawable();
                            button.setCornerRadius(buttons.get(i).getCornerRadius());
                            button.setColor(Color.parseColor("#" + buttons.get(i).getBackgroundColor()));
                            binding.secondaryButton.setBackground(button);
                            // The anonymous listener needs an effectively final copy of the loop
                            // index. The first button reports "button1Click" and the second
                            // reports "button2Click".
                            int finalI1 = i;
                            binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppHelper.getInstance().logDebug("RSTS >>>","yesButton");
                                    // The deep link is read from rsts when the button is clicked,
                                    // not from the list captured during binding.
                                    HashMap<String, String> result = rsts.getTemplate().getButtons().get(finalI1).getDeeplinkData();
                                    AppDataContainer.getInstance().getDeepLinkHandler().handleDeepLink(context, result);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("campaignId", rsts.getMetadata().getId());
                                    tracker.onEvent("button1Click",map);
                                    // The deep link is handled and the event sent before the popup
                                    // is closed.
                                    if (appController.getRtcDialog() != null && appController.getRtcDialog().isShowing()) {
                                        appController.getRtcDialog().dismiss();
                                    }
                                }
                            });
                        }else if(i==1){
                            binding.actionButton.setBackgroundColor(Color.parseColor("#" + buttons.get(i).getBackgroundColor()));
                            binding.actionButton.setTextColor(Color.parseColor("#" + buttons.get(i).getTitle().getColor()));
                            binding.actionButton.setText(buttons.get(i).getTitle().getText());
                            binding.actionButton.setTextSize(buttons.get(i).getTitle().getFont().getSize());
                            GradientDrawable button = new GradientDrawable();
                            button.setCornerRadius(buttons.get(i).getCornerRadius());
                            button.setColor(Color.parseColor("#" + buttons.get(i).getBackgroundColor()));
                            binding.actionButton.setBackground(button);
                            int finalI = i;
                            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppHelper.getInstance().logDebug("RSTS >>>","noButton");
                                    HashMap<String, String> result = rsts.getTemplate().getButtons().get(finalI).getDeeplinkData();
                                    AppDataContainer.getInstance().getDeepLinkHandler().handleDeepLink(context, result);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("campaignId", rsts.getMetadata().getId());
                                    tracker.onEvent("button2Click",map);
                                    if (appController.getRtcDialog() != null && appController.getRtcDialog().isShowing()) {
                                        appController.getRtcDialog().dismiss();
                                    }
                                }
                            });
                        }
                    }
                }
            }catch (Exception e){
                // Returning here skips the title, message, image and close-icon setup and never
                // calls showDialog.
                e.printStackTrace();
                return;
            }

            try {
                // The title is shown only when its text is non-null and non-empty. Otherwise the
                // view is collapsed, so it takes no space.
                if (rsts != null && rsts.getTemplate().getTitle() != null && rsts.getTemplate().getTitle().getText() != null && !("").equalsIgnoreCase(rsts.getTemplate().getTitle().getText())) {
                    AppHelper.getInstance().logDebug("RSTS >>>","Title Visible");
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setTextColor(Color.parseColor("#" + rsts.getTemplate().getTitle().getColor()));
                    binding.titleText.setText(rsts.getTemplate().getTitle().getText());
                    binding.titleText.setTextSize(rsts.getTemplate().getTitle().getFont().getSize());
                } else {
                    AppHelper.getInstance().logDebug("RSTS >>>","Title Gone");
                    binding.titleText.setVisibility(View.GONE);
                }
                // The message follows the same rule as the title: it shows only with non-empty
                // text.
                if (rsts != null && rsts.getTemplate().getMessage() != null && rsts.getTemplate().getMessage().getText() != null && !("").equalsIgnoreCase(rsts.getTemplate().getMessage().getText())) {
                    AppHelper.getInstance().logDebug("RSTS >>>","Message Visible");
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.messageText.setTextColor(Color.parseColor("#" + rsts.getTemplate().getMessage().getColor()));
                    binding.messageText.setText(rsts.getTemplate().getMessage().getText());
                    binding.messageText.setTextSize(rsts.getTemplate().getMessage().getFont().getSize());
                } else {
                    binding.messageText.setVisibility(View.GONE);
                    AppHelper.getInstance().logDebug("RSTS >>>","Message InVisible");
                }

                // Concatenating with "" turns a null URL into the text "null". The comparison that
                // follows compares contents, so that text skips the image.
                String imageUrl = "" + rsts.getTemplate().getMedia().getUrl();
                // An empty URL also skips the image request, leaving statusImage as the layout
                // defines it.
                if (!"null".equals(imageUrl) && !"".equalsIgnoreCase(imageUrl)) {

                    Target target = new Target() {
                        // Image loaded: scale it to the screen and show it
                        @Override
                        public void onSuccess(@NonNull Drawable drawable) {
                            // The scaling math below needs the bitmap's pixel size, so the bitmap
                            // is taken from the BitmapDrawable.
                            if(drawable!=null){
                                try {
                                    final int originalWidth;
                                    final int originalHeight;
                                    Bitmap bitmap = null;
                                    if (drawable instanceof BitmapDrawable) {
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                        bitmap = bitmapDrawable.getBitmap();
                                        AppHelper.getInstance().logDebug("RSTS Success>>>",""+bitmap);

                                    }
                                    originalWidth = bitmap.getWidth();
                                    originalHeight = bitmap.getHeight();
                                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                                    int screenWidth = displayMetrics.widthPixels;
                                    int screenHeight = displayMetrics.heightPixels;
                                    // Half the screen height caps the image height in landscape.
                                    int halfHeight = screenHeight/2;

                                    if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        // Fit the screen width, but never taller than half the screen
                                        float aspectRatio = (float) originalWidth / originalHeight;
                                        int newHeight = (int) (screenWidth / aspectRatio);
                                        if (newHeight > halfHeight) {
                                            newHeight = halfHeight;
                                            screenWidth = (int) (newHeight * aspectRatio);
                                        }
                                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, newHeight, true);
                                        binding.statusImage.setImageBitmap(resizedBitmap);
                                        AppHelper.getInstance().logDebug("RSTS>>>>","ifCase");
                                    }else{
                                        // In portrait the image width is 90% of the oriented
                                        // screen width and the height keeps the ratio. Example:
                                        // with size.x = 1000, a 1200×600 image becomes 900 wide
                                        // and 900 × 0.5 = 450 high.
                                        int newWidth = (int) (size.x * 0.9f);
                                        float aspectRatio = (float) originalHeight / originalWidth;
                                        int newHeight = (int) (newWidth * aspectRatio);
                                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                                        binding.statusImage.setImageBitmap(resizedBitmap);

                                    }

                                }catch (Exception e){
                                    // A failure while scaling is only printed, and the dialog
                                    // stays up.
                                    e.printStackTrace();
                                }

                            } else {
                                AppHelper.getInstance().logDebug("RSTS >>","Invalid URL" + drawable);
                                binding.statusImage.setVisibility(View.GONE);
                            }
                        }

                        // Image request started
                        @Override
                        public void onStart(@Nullable Drawable placeholder) {
                            AppHelper.getInstance().logDebug("RSTS Start>>>",""+placeholder);
                        }

                        // Image request failed
                        @Override
                        public void onError(@Nullable Drawable errorDrawable) {
                            AppHelper.getInstance().logDebug("RSTS Fail>>>",""+errorDrawable);
                            // A failed load collapses the image view, so the card shrinks to its
                            // text and buttons.
                            binding.statusImage.setVisibility(View.GONE);
                        }

                    };
                    // The returned Disposable is stored so that the next bindRtcData can cancel
                    // the request if it is still running.
                    Disposable imageRequest = CoilImageLoader.loadBackground(context, binding.statusImage, imageUrl, target);
                    disposables.add(imageRequest);
                }


                if (rsts.getTemplate().isClose()) {
                    // bringToFront puts the close icon at the end of its parent's drawing order,
                    // so it is drawn over sibling views that overlap it.
                    binding.logoImage.bringToFront();
                    binding.logoImage.setVisibility(View.VISIBLE);
                    binding.logoImage.setOnClickListener(view -> {
                        onCloseClick(view);
                    });
                } else {
                    binding.logoImage.setVisibility(View.GONE);
                }

                // Reached only when parsing and every styling step above have succeeded.
                showDialog(this, context);
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles three cases. If the template deep link has a non-empty "Location", it closes the
     * popup, opens the link and sends "bannerClick". If there is no link but buttons exist, it
     * only logs and leaves the popup open for the buttons. With neither, it just closes the popup.
     */
    public final void onBannerClick(List<Buttons> buttons,View view){
        try {
            HashMap<String, String> deepLinkData = rsts.getTemplate().getDeeplinkData();
            if (deepLinkData != null && deepLinkData.containsKey("Location") && deepLinkData.get("Location") != null && !"".equalsIgnoreCase(deepLinkData.get("Location"))) {
                if (appController.getRtcDialog() != null && appController.getRtcDialog().isShowing()) {
                    appController.getRtcDialog().dismiss();
                }
                AppHelper.getInstance().logDebug("RSTS DialogChild>>>",""+deepLinkData.toString());
                AppDataContainer.getInstance().getDeepLinkHandler().handleDeepLink(context, deepLinkData);
                HashMap<String, String> map = new HashMap<>();
                map.put("campaignId", rsts.getMetadata().getId());
                tracker.onEvent("bannerClick",map);
            }else if(buttons != null && buttons.size()>0){
                AppHelper.getInstance().logDebug("RSTS DialogChild>>>","No deepLink Data");
            }else{
                if (appController.getRtcDialog() != null && appController.getRtcDialog().isShowing()) {
                    appController.getRtcDialog().dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Closes the popup without sending an event of its own.
     */
    public final void onSecondaryClick(View view){
        if (appController.getRtcDialog() != null && appController.getRtcDialog().isShowing()) {
            appController.getRtcDialog().dismiss();
        }
        AppHelper.getInstance().logDebug("RSTS DialogChild1>>>","DialogChild1");
    }
    /**
     * Closes the popup first, then sends "closeClick" with the campaign id.
     */
    public final void onCloseClick(View view){
        if (appController.getRtcDialog() != null && appController.getRtcDialog().isShowing()) {
            appController.getRtcDialog().dismiss();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("campaignId", rsts.getMetadata().getId());
        tracker.onEvent("closeClick",map);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Sends "onDismiss" with the campaign id, then clears the stored dialog so that later
        // getRtcDialog checks see null.
        super.onDismiss(dialog);
        HashMap<String, String> map = new HashMap<>();
        map.put("campaignId", rsts.getMetadata().getId());
        tracker.onEvent("onDismiss",map);
        AppDataContainer.getInstance().setRtcDialog(null);
    }
}
