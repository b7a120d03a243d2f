/*
 * Shows a full-screen banner popup that leads the user to a KYC screen or to a bonus deep link.
 * The constructor stores context, tag and `from`, then setupViews builds everything and shows the
 * dialog. setupViews first dismisses the popup held in AppDataContainer, sizes the banner, and
 * picks the image and close-button visibility from `from`. It then wires the banner and close
 * taps, sends a CleverTap page view, registers itself as the popup and shows. With `from` set to
 * "pushTOKYC" or "lobbyInit", the close button is shown and the banner comes from PlayAppConfig.
 * Other values hide the close button and use the KYC banner URL, or for "lobbyPsuedo" the
 * login-ack pseudo-bonus image or a bundled drawable. A banner tap dismisses the popup and, when
 * online, opens the screen named "openaadharverifaction" or a deep link decoded by
 * parseDashDeeplink or parseCommaDeeplink.
 */
package com.games.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.Utils.CoilImageLoader;
import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.PlayAppConfig;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.model.LoginAckModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;

public class PseudoBonusDialog extends BaseDialog {

    public Context context;
    /**
     * `from` selects the banner source, the close-button visibility and what a banner tap opens;
     * all comparisons ignore case.
     */
    public String tag,from;
    public AppDataContainer appState;
    /**
     * Strong reference to the Picasso target for the push-to-KYC banner; it is set only in that
     * branch.
     */
    private Target bannerTarget;

    /**
     * The caller supplies the theme, and construction itself builds and shows the dialog through
     * setupViews.
     */
    public PseudoBonusDialog(@NonNull Context context, int themeResId, String tag, String from) {
        super(context, themeResId);
        this.context = context;
        this.tag = tag;
        this.from = from;
        appState = AppDataContainer.getInstance();
        setupViews();
    }

    public void setupViews() {
        try {
            // Replaces any earlier popup, which is dismissed before this dialog later registers
            // itself in the same slot.
            if(appState.getPopupDialog()!=null && appState.getPopupDialog().isShowing()){
                appState.getPopupDialog().dismiss();
            }
            // With a null context nothing is built or shown, and the dialog is not registered.
            if(this.context != null) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(LayoutResources.signup_pseudo_welcomebonus_dialog);
                getWindow().setBackgroundDrawableResource(ColorResources.transparent_color);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                Point size;
                // Screen size shared by every width calculation below; tablets are detected by the
                // isTablet string resource reading "tablet".
                if("tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet))){
                    size = AppHelper.getInstance().getOrientedScreenSize(context, true);
                }else{
                    size = AppHelper.getInstance().getOrientedScreenSize(context, false);
                }
                ImageView bannerTv = (ImageView) findViewById(ViewIds.pf_psuedo_banner_iv);
                ImageView mCloseIn = (ImageView) findViewById(ViewIds.closeIV);
                try {
                    RelativeLayout parent = (RelativeLayout) findViewById(ViewIds.pseudo_bonus_parent);
                    // The poker platform gets its own backdrop colour. A missing or differently
                    // typed parent view only prints a stack trace.
                    if(parent != null && AppHelper.getInstance().isPokerPlatform()) {
                        parent.setBackgroundColor(context.getResources().getColor(ColorResources.pseudo_bonus_transpaent_color));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                // The bundled banner drawable is read here only for its aspect ratio, which sizes
                // the view before any remote image arrives.
                Drawable d = context.getResources().getDrawable(DrawableIds.pf_psuedobanner_iv);

                RelativeLayout.LayoutParams bannerlp = (RelativeLayout.LayoutParams) bannerTv.getLayoutParams();
                // Worked case: a phone 1080 px wide gives (int)(1080 * 0.90) = 972 px. A drawable
                // of 900x600 then gives a height of ceil(972 * 600 / 900) = 648 px. On tablets the
                // width is 38% of the screen.
                if("tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet))){
                    bannerlp.width = (int) (size.x * .38f);
                }else {
                    bannerlp.width = (int) (size.x * .90f);
                }
                // keep the default banner's aspect ratio
                bannerlp.height = (int) Math.ceil((float) bannerlp.width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
                bannerTv.setLayoutParams(bannerlp);

                // Every `from` other than the two KYC entry points hides the close button, so a
                // banner tap is the only way out of the dialog.
                if(!"pushTOKYC".equalsIgnoreCase(from) && !"lobbyInit".equalsIgnoreCase(from)){
                    mCloseIn.setVisibility(View.GONE);

                    // A non-empty KYC banner URL in AppDataContainer takes precedence over the
                    // pseudo-bonus image.
                    if(AppDataContainer.getInstance().getKycBannerUrl()!= null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getKycBannerUrl())){
                        AppHelper.getInstance().logDebug("kyc update pseudo Dialog banner pushed", AppDataContainer.getInstance().getKycBannerUrl());
                        try {
                            CoilImageLoader.loadImage(bannerTv, AppDataContainer.getInstance().getKycBannerUrl());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if("lobbyPsuedo".equalsIgnoreCase(from)){
                        AppHelper.getInstance().logDebug("pseudoDialog", "value of from in psuedoDialog" + from);
                        LoginAckModel loginAck = AppDataContainer.getInstance().getLoginAck();
                        if (loginAck != null && loginAck.getPseudoBonus() != null) {
                            // The remote image is used only when isImage is true and the URL is
                            // non-empty; in every other case the bundled fantasy drawable is set.
                            if(loginAck.getPseudoBonus().isImage && loginAck.getPseudoBonus().getUrl() != null && !"".equalsIgnoreCase(loginAck.getPseudoBonus().getUrl())){
                                try {
                                    CoilImageLoader.loadImage(bannerTv, loginAck.getPseudoBonus().getUrl());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else{

                                setFantasyBanner(bannerTv);
                            }

                        }
                    }

                }else{
                    PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
                    // With no config or an empty push-to-KYC URL, the layout's own image stays in
                    // place.
                    if (playAppConfig != null && playAppConfig.getPushToKycBanner() != null && !"".equalsIgnoreCase(playAppConfig.getPushToKycBanner())) {
                        Picasso.get().load(playAppConfig.getPushToKycBanner()).into(bannerTv);
                        Target target = new Target() {
                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                // Keeps the width set earlier and recomputes the height from the
                                // downloaded bitmap. E.g. width 972 and a 1200x400 bitmap give
                                // ceil(972 * (400 / 1200)) = 324 px.
                                float imageWidth = bitmap.getWidth();
                                float imageheight = bitmap.getHeight();
                                bannerlp.height = (int) Math.ceil(bannerlp.width * (imageheight / imageWidth));
                                bannerTv.setLayoutParams(bannerlp);
                                bannerTv.setImageBitmap(bitmap);

                            }

                            // A failed load changes nothing, so the view keeps whatever image it
                            // already shows.
                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }

                        };

                        // Picasso holds only a weak reference to a Target, so the dialog keeps
                        // this anonymous target in a field until onBitmapLoaded runs.
                        bannerTarget = target;
                        Picasso.get()
                                .load(playAppConfig.getPushToKycBanner())
                                .into(target);
                    }
                    // The close button is shown in this branch and raised above the banner so the
                    // banner cannot cover it.
                    mCloseIn.setVisibility(View.VISIBLE);
                    mCloseIn.bringToFront();
                }



                // On tablets the content container is limited to half the screen width, e.g. 2000
                // px gives 1000 px.
                RelativeLayout mchildlayout = (RelativeLayout) findViewById(ViewIds.pseudo_bonus_child);;
                try {
                    if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                        RelativeLayout.LayoutParams mChildParams = (RelativeLayout.LayoutParams) mchildlayout.getLayoutParams();
                        mChildParams.width = (int) (size.x * 0.50f);
                        mchildlayout.setLayoutParams(mChildParams);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                bannerTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try{
                                // Dismisses the registered popup first, so the dialog closes even
                                // if no screen opens afterwards.
                                if(appState.getPopupDialog()!=null && appState.getPopupDialog().isShowing()){
                                    appState.getPopupDialog().dismiss();
                                }

                            // Every banner tap sends the "KYC" action, whichever branch follows.
                            CleverTapEvents.getInstance().sendKycBannerAction("KYC");
                            if("pushTOKYC".equalsIgnoreCase(from) || "lobbyInit".equalsIgnoreCase(from)){


                                // The context is cast to Activity. A context of any other kind
                                // throws, and the catch below only prints it. When offline,
                                // nothing opens, but the dialog has already been dismissed.
                                if(ConnectionMonitor.isActivityNetworkConnected((Activity)context)) {

                                    HashMap<String, String> as = new HashMap<String, String>();
                                    // A one-entry map naming the location "openaadharverifaction"
                                    // is handed to CommunicationHandler with the source
                                    // "fromDialog".
                                    as.put("Location", "openaadharverifaction");

                                    CommunicationHandler.getInstance().openSelectedScreenOnAction(context, as, "fromDialog");
                                }

                            }else{

                                // For the games "GFPS" and "GAPS", the deep link comes from
                                // AppDataContainer.deeplinkParams and is split on '-'. Every other
                                // game reads it from the login ack's pseudo bonus and splits it on
                                // ','.
                                if(("GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentGame())) ||("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentGame()))) {
                                    AppHelper.getInstance().logDebug("kyc update", "GFPS GAPS EXECUTED");
                                    if (ConnectionMonitor.isActivityNetworkConnected((Activity) context)) {

                                        AppHelper.getInstance().logDebug("kyc update1", "GFPS GAPS EXECUTED");

                                        HashMap<String, String> as = new HashMap<>();

                                        AppHelper.getInstance().logDebug("kyc update2", "GFPS GAPS EXECUTED");
                                        String deeplinkQuery = AppDataContainer.getInstance().deeplinkParams;
                                        AppHelper.getInstance().logDebug("kyc update3", deeplinkQuery);
                                        if (deeplinkQuery != null && deeplinkQuery != "") {
                                            // For example, "screen:offers-id:5" becomes the map
                                            // {screen=offers, id=5}.
                                            AppHelper.getInstance().logDebug("kyc update4", deeplinkQuery);
                                            as = parseDashDeeplink(deeplinkQuery);
                                            AppHelper.getInstance().logDebug("kyc update5", deeplinkQuery);
                                            // Nothing opens when no deep-link router is set.
                                            if (as!= null && AppDataContainer.getInstance().getDeeplinkRouter() != null) {

                                                AppHelper.getInstance().logDebug("kyc update6 GFPS GAPS else case", "" + as);
                                                AppDataContainer.getInstance().getDeeplinkRouter().openDeeplink(as);

                                            }

                                        }

                                    }
                                }else {
                                    if (ConnectionMonitor.isActivityNetworkConnected((Activity) context)) {


                                        HashMap<String, String> as = new HashMap<>();

                                        LoginAckModel loginAck = AppDataContainer.getInstance().getLoginAck();
                                        if (loginAck != null && loginAck.getPseudoBonus() != null) {
                                            String deeplinkQuery = loginAck.getPseudoBonus().getDeeplink();
                                            // For example, "screen:offers,id:5" becomes the map
                                            // {screen=offers, id=5}.
                                            if (deeplinkQuery != null && deeplinkQuery != "") {
                                                as = parseCommaDeeplink(deeplinkQuery);
                                                if (as != null && AppDataContainer.getInstance().getDeeplinkRouter() != null) {
                                                    AppHelper.getInstance().logDebug("else case", "" + as);
                                                    AppDataContainer.getInstance().getDeeplinkRouter().openDeeplink(as);
                                                }
                                            }

                                        }

                                    }
                                    // For games other than GFPS and GAPS, the lobby is opened
                                    // after any deep link, whether or not the device was online or
                                    // a link was found.
                                    AppDataContainer.getInstance().getDeeplinkRouter().openLobby();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                mCloseIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the "Close" action, then dismisses the registered popup, which is
                        // this dialog once registration below has run.
                        CleverTapEvents.getInstance().sendKycBannerAction("Close");
                        if(appState.getPopupDialog()!=null && appState.getPopupDialog().isShowing()){
                            appState.getPopupDialog().dismiss();
                        }
                    }
                });

                // The page view is sent before registration and display, so it is recorded even if
                // showing fails.
                CleverTapEvents.getInstance().sendKycBannerPageView();
                // registered as the app state's popup, which its close and banner taps dismiss
                appState.setPopupDialog(PseudoBonusDialog.this);
                // Shown last, after the popup registration and both listeners are in place.
                showDialogFullScreen(PseudoBonusDialog.this, context);
            }
        }catch(Exception e){
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Sets the bundled fantasy drawable on the view. Every game code, listed or not, ends with
     * that same drawable; a null view does nothing, and errors are only printed.
     */
    public void setFantasyBanner(ImageView bannerTv) {
        try{
            Drawable d = context.getResources().getDrawable(DrawableIds.pf_psuedobanner_iv_for_fantasy);

            if (bannerTv != null) {
                if ("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentGame())) {
                    bannerTv.setImageDrawable(d);
                } else if ("GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentGame())) {
                    bannerTv.setImageDrawable(d);
                } else if ("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentGame())) {
                    bannerTv.setImageDrawable(d);
                } else if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentGame())) {
                    bannerTv.setImageDrawable(d);
                } else if ("LAPS".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentGame())) {
                    bannerTv.setImageDrawable(d);
                } else {
                    bannerTv.setImageDrawable(d);
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Turns "key:value" pairs separated by commas into a map. Each segment is split on ':' and
     * only the first two parts count, so "a:b:c" gives a -> b. A segment "k:" gives k -> "", and
     * ":x" gives "" -> x. A later duplicate key replaces an earlier one. Null or empty input
     * returns an empty map, never null.
     */
    public final HashMap<String, String> parseCommaDeeplink(String deeplinkQuery) {

        HashMap<String, String> deeplinkMap = new HashMap<>();

        try {

            if (deeplinkQuery != null && !"".equalsIgnoreCase(deeplinkQuery) && deeplinkQuery.length() > 0) {

                String[] strs = deeplinkQuery.split(",");

                if (strs != null && strs.length > 0) {

                    for (int i = 0; i < strs.length; i++) {

                        // Segments without a colon are skipped and add no entry.
                        if (strs[i].contains(":")) {

                            String[] paramStr = strs[i].split(":");
                            String key = "";
                            if (paramStr != null && paramStr.length > 0 && paramStr[0] != null && !"".equalsIgnoreCase(paramStr[0])) {
                                key = paramStr[0];
                            }

                            String value = "";
                            if (paramStr != null && paramStr.length > 1 && paramStr[1] != null && !"".equalsIgnoreCase(paramStr[1])) {
                                value = paramStr[1];
                            }

                            deeplinkMap.put(key, value);
                        }

                        // Logs the map after every segment, skipped ones included.
                        AppHelper.getInstance().logDebug("pseudoBonus deeplink Map::", "" + deeplinkMap);

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception is thrown part way, the entries collected so far are still returned.
        return deeplinkMap;
    }

    /**
     * Works the same way as parseCommaDeeplink but splits pairs on '-', so keys and values cannot
     * contain a dash and may contain commas. For example, "screen:offers-id:5" gives
     * {screen=offers, id=5}, and an input of null or empty gives an empty map.
     */
    public final HashMap<String, String> parseDashDeeplink(String deeplinkQuery) {

        HashMap<String, String> deeplinkMap = new HashMap<>();

        try {

            if (deeplinkQuery != null && !"".equalsIgnoreCase(deeplinkQuery) && deeplinkQuery.length() > 0) {

                String[] strs = deeplinkQuery.split("-");

                if (strs != null && strs.length > 0) {

                    for (int i = 0; i < strs.length; i++) {

                        // Segments without a colon are skipped; a trailing empty part after ':'
                        // becomes an empty value.
                        if (strs[i].contains(":")) {

                            String[] paramStr = strs[i].split(":");
                            String key = "";
                            if (paramStr != null && paramStr.length > 0 && paramStr[0] != null && !"".equalsIgnoreCase(paramStr[0])) {
                                key = paramStr[0];
                            }

                            String value = "";
                            if (paramStr != null && paramStr.length > 1 && paramStr[1] != null && !"".equalsIgnoreCase(paramStr[1])) {
                                value = paramStr[1];
                            }

                            deeplinkMap.put(key, value);
                        }

                        AppHelper.getInstance().logDebug("pseudoBonus deeplink Map::", "" + deeplinkMap);

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns a map, possibly empty or partly filled after a caught exception.
        return deeplinkMap;
    }
}
