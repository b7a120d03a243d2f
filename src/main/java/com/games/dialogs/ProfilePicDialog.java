/*
 * Builds a full-screen dialog that the user cannot cancel, offering a profile picture from
 * Facebook, the camera or the gallery. The constructor runs initViews, which dismisses an older
 * tracked dialog that is still showing, inflates the layout and wires the click handlers. It then
 * runs registerDialog, so AppDataContainer points at the new instance. Camera and gallery clicks
 * record selectedSource in AppDataContainer before any permission request, so code that resumes
 * after a grant can tell which picker was asked for. uploadProfilePic names the captured image
 * file, shows a progress dialog, dismisses the tracked dialog and hands the file to KycPresenter.
 */
package com.games.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.ColorResources;
import com.a23.games.Constants.Constants;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.net.URL;

/**
 * This class is Profile Dialog, user will be able to upload
 * profile pic from Facebook, Camera and Gallery.
 */
public class ProfilePicDialog extends BaseDialog {

    /**
     * Used for resources, fonts, permission checks and logging; if it is null at construction,
     * initViews does nothing and every view field stays null.
     */
    public Context context = null;
    public AppDataContainer app = null;
    /**
     * 0 until a click, then 1 for the camera and 2 for the gallery; each click copies the value
     * into AppDataContainer.
     */
    public int selectedSource = 0;
    /**
     * Assigned in initViews; getCameraIcon returns null if initViews skipped setup.
     */
    public ImageView cameraIcon = null, galleryIcon = null, fbIcon = null;
    /**
     * In this class it is set only through setBitmap, when a Facebook picture finishes loading.
     */
    public Bitmap profileBitmap = null;
    /**
     * Passed to the image picker and to the Facebook picture save, while the camera intent starts
     * from the current activity in AppDataContainer instead.
     */
    public Activity activity;
    public RelativeLayout fbRow = null;
    public RelativeLayout cameraRow = null;
    public RelativeLayout docRow = null;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the anonymous target
     * until its callbacks run.
     */
    private Target profileTarget;

    /**
     * This is a constructor method to handle ProfileDialog Context
     */
    public ProfilePicDialog(Context context, Activity activity) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        app = AppDataContainer.getInstance();
        this.activity = activity;
        initViews();
        registerDialog();
    }

    /**
     * Static accessor that reads the activity of the given dialog.
     */
    public static Activity getActivity(ProfilePicDialog dialog) {
        return dialog.activity;
    }

    /**
     * Used by the camera row to forward its click to the camera icon.
     */
    public static ImageView getCameraIcon(ProfilePicDialog dialog) {
        return dialog.cameraIcon;
    }

    /**
     * This method is for getting facebook Profile Picture
     */
    public void loadFacebookPicture(String profileId) {
        try {
            URL url = null;
            // Requests a 200 by 200 square picture for the given id; a null id becomes the text
            // null in the path.
            url = new URL("https://graph.facebook.com/" + profileId + "/picture?type=square&width=200&height=200");

            // The target is assigned in the same expression, so the field references it for as
            // long as the load is pending.
            Picasso.get().load(url.toString()).into(profileTarget = new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Stores the bitmap, then has AppHelper save it using both the activity and
                    // the context.
                    setBitmap(bitmap);
                    AppHelper.getInstance().saveFacebookProfilePic(activity, bitmap, context);
                }

                // A failed load is ignored, so profileBitmap keeps its previous value.
                @Override
                public void onBitmapFailed(Exception ex, Drawable drawable) {

                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            });
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }

    /**
     * This method is for using facebook Profile Picture
     */
    public void useFacebookProfilePicture() {
        try {
            // Prefers the profile id from the Facebook data, and falls back to the Facebook id in
            // the user data; with neither, nothing is loaded.
            if (app.getFbData() != null) {
                loadFacebookPicture(app.getFbData().getProfileId());
            } else if (app.getUserData() != null) {
                loadFacebookPicture(app.getUserData().getFacebookId());
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }

    /**
     *This method is to register Dialog
     */
    public void registerDialog() {
        // Overwrites whatever dialog is tracked; it runs after initViews, so the check there still
        // sees the previous instance.
        app.setProfileDialog(this);
    }

    /**
     * This method is for open camera.
     */
    public void openCamera(File destination, final int requestCode) {
        try {
            // The event is sent before the permission check, so it is recorded even when the
            // camera does not open.
            CommunicationHandler.getInstance().sendPlayerEvent("profile pic camera");
            // Without camera permission this only asks for it (request code 200) and does not open
            // the camera here: the grant opens it (AppHelper.onPermissionResult).
            if (!RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.CAMERA, context)) {
                RunTimePermissionUtils.getInstance().requestPermission(Manifest.permission.CAMERA, 200, context);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture starts from the activity AppDataContainer reports as current, so
                // that activity receives the result with request code 100.
                AppDataContainer.getInstance().getCurrentActivity().startActivityForResult(intent, 100);
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        profileBitmap = bitmap;
    }

    /**
     * This method is to initiate all views and visibility.
     */
    public void initViews() {

        // With a null context nothing is inflated or wired, and the dialog has no content.
        if (context != null) {
            // Runs before registerDialog, so the dialog tracked here is an older instance. An
            // older dialog is dismissed and cleared only if it is still
            // showing.
            if (app.getProfileDialog() != null && app.getProfileDialog().isShowing()) {
                app.getProfileDialog().dismiss();
                app.setProfileDialog(null);
            }
            //removing title bar
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);

            //inflating layout of profile dialog
            setContentView(LayoutResources.pf_kyc_upload_profile_dialog);
            getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            getWindow().setGravity(Gravity.CENTER);
            // The window fills the screen over a translucent background, and outside touches and
            // the back key are ignored, so the close icon is the way out here.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            RelativeLayout rlProfilePicParent = findViewById(ViewIds.rl_profile_pic_parent);
            TextView headerTitleTv = findViewById(ViewIds.header_title_tv);
            ImageView closeIV = findViewById(ViewIds.closeIV);
            TextView tvUploadFilesMsg = findViewById(ViewIds.tv_upload_files_msg);
            TextView tvSelectDoc = findViewById(ViewIds.tv_select_document_tv);
            TextView profilePicMsgTV = findViewById(ViewIds.pf_kyc_profile_msg_tv);
            TextView tvMoreInfo = findViewById(ViewIds.tv_more_info);
            RelativeLayout rlInfoIcon = findViewById(ViewIds.info_ic_click);
            fbRow = findViewById(ViewIds.pf_kyc_profile_fb_rl);
            cameraRow = findViewById(ViewIds.pf_kyc_profile_camera_rl);
            cameraIcon = findViewById(ViewIds.ivCamera);
            docRow = findViewById(ViewIds.pf_kyc_profile_doc_rl);
            galleryIcon = findViewById(ViewIds.ivGallery);
            fbIcon = findViewById(ViewIds.pf_kyc_fb_iv);

            // The kyc start event is sent each time a dialog is built; the close icon sends the
            // matching stop event.
            CommunicationHandler.getInstance().sendTrackingEvent("kyc", "start");

            // In the HPS family the picture loads at once. Elsewhere, on API 23 to 32 without the
            // read storage permission, this click only requests it with code 20002 and loads
            // nothing. Below API 23 or from API 33 the picture loads directly.
            fbRow.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        if (AppHelper.getInstance().isHpsFamily()) {
                            useFacebookProfilePicture();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
                                //  Permission for Android 6.0
                                if (!RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
                                    AppHelper.getInstance().logDebug("Profile", "Camera Storage Permission :: Need state information, asking for app level permissions ..");
                                    RunTimePermissionUtils.getInstance().requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 20002, context);
                                } else {
                                    AppHelper.getInstance().logDebug("Profile", "Need state information, not asking for permission ..");
                                    useFacebookProfilePicture();
                                }
                            } else {
                                useFacebookProfilePicture();
                            }
                        }
                    } catch (Exception ex){
                        AppHelper.getInstance().logException(context,ex);
                    }
                }
            });
            // Same handler as the Facebook row, so tapping either the row or its icon behaves
            // identically.
            fbIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        if (AppHelper.getInstance().isHpsFamily()) {
                            useFacebookProfilePicture();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
                                //  Permission for Android 6.0
                                if (!RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
                                    AppHelper.getInstance().logDebug("Profile", "Camera Storage Permission :: Need state information, asking for app level permissions ..");
                                    RunTimePermissionUtils.getInstance().requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 20002, context);
                                } else {
                                    AppHelper.getInstance().logDebug("Profile", "Need state information, not asking for permission ..");
                                    useFacebookProfilePicture();
                                }
                            } else {
                                useFacebookProfilePicture();
                            }
                        }
                    } catch (Exception ex){
                        AppHelper.getInstance().logException(context,ex);
                    }
                }
            });

            //facebook visibility
            if (AppDataContainer.getInstance().getUserData() != null &&
                    "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserData().getFacebookEnabled())) {
                // Visible only when the user data exists and its facebookEnabled value equals true
                // in any case; null user data hides the row.
                setLayoutVisibility(fbRow, View.VISIBLE);
            } else {
                setLayoutVisibility(fbRow, View.GONE);
            }

            //fontmanger
            FontManager.getInstance().setFont(context, headerTitleTv, 3);
            FontManager.getInstance().setFont(context, tvUploadFilesMsg, 1);
            FontManager.getInstance().setFont(context, tvSelectDoc, 1);
            FontManager.getInstance().setFont(context, profilePicMsgTV, 1);
            FontManager.getInstance().setFont(context, tvMoreInfo, 1);

            //on close dialog
            closeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracks the stop event, then dismisses this dialog and clears the tracked
                    // reference when it points to this dialog.
                    CommunicationHandler.getInstance().reportScreenEvent("profile dialog");
                    CommunicationHandler.getInstance().sendTrackingEvent("kyc", "stop");
                    ProfilePicDialog.this.dismiss();
                    if(app.getProfileDialog() == ProfilePicDialog.this) {
                        app.setProfileDialog(null);
                    }
                }
            });

            // Opens the guidelines for MY_PROFILE and registers them in AppDataContainer; a
            // construction failure is logged and nothing is shown.
            rlInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuidelinesDialog guide;
                    try {
                        guide = new GuidelinesDialog(context, "MY_PROFILE");
                        app.setGuidelinesDialog(guide);
                    } catch (Exception ex) {
                        AppHelper.getInstance().logException(context, ex);
                    }
                }
            });


            // In the HPS family a restriction message is shown, and the return leaves
            // selectedSource unchanged. Otherwise source 1 is stored first. On API 23 to 32
            // without the camera permission, this click only requests it with code 200. In every
            // other case openCamera runs, and it checks the permission again itself.
            cameraIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        if (AppHelper.getInstance().isHpsFamily()) {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    "This feature is not available in this app.",
                                    context.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }
                        selectedSource = 1;
                        CommunicationHandler.getInstance().sendPlayerEvent("profile camera click");
                        AppDataContainer.getInstance().setProfilePicSource(selectedSource);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
                            //Permission for Android 6.0
                            if (!RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.CAMERA, context)) {
                                RunTimePermissionUtils.getInstance().requestPermission(Manifest.permission.CAMERA, 200, context);
                            } else {
                                //Camera Permission is already granted
                                openCamera(AppDataContainer.getInstance().getCapturedImageFile(), 2005);
                            }
                        } else {
                            openCamera(AppDataContainer.getInstance().getCapturedImageFile(), 2005);
                        }
                    }catch (Exception ex) {
                        // Failures in this handler are printed rather than logged through
                        // AppHelper.
                        ex.printStackTrace();
                    }
                }
            });

            // Has no try block, so any exception goes on to SafeClickListener. On API 23 to 32 it
            // hands source 2 to AppHelper's storage check; otherwise the picker opens at once for
            // MY_PROFILE.
            galleryIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    if (AppHelper.getInstance().isHpsFamily()) {
                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context,
                                context.getResources().getString(StringResources2.pf_access_restricted),
                                "This feature is not available in this app.",
                                context.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    selectedSource = 2;
                    AppDataContainer.getInstance().setProfilePicSource(selectedSource);
                    AppHelper.getInstance().logDebug("Profilepic", Build.VERSION.SDK_INT + ">=23 <33");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
                        AppHelper.getInstance().checkStoragePermissionAndRetry(context, selectedSource);
                    } else {
                        CommunicationHandler.getInstance().sendPlayerEvent("profile camera click");
                        AppHelper.getInstance().openImagePicker(activity, "MY_PROFILE", Constants.appVersionCode);
                    }
                }
            });

            // Forwards through performClick, so the row and the icon share one handler, including
            // its click guard.
            cameraRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCameraIcon(ProfilePicDialog.this).performClick();
                }
            });

            try {
                //Tablet
                if ((context.getResources().getString(StringResources2.isTablet)).equalsIgnoreCase("tablet")) {
                    Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams rlImageParams = (RelativeLayout.LayoutParams) rlProfilePicParent.getLayoutParams();
                    rlImageParams.width = (int) (screenSize.x * 0.55f);
                    rlProfilePicParent.setLayoutParams(rlImageParams);
                }
            } catch (Exception ex) {
                // If the parent does not have RelativeLayout parameters, the failure is printed
                // and the layout width stays.
                ex.printStackTrace();
            }

            // Runs last, once every view and listener is set.
            dismissDialog(ProfilePicDialog.this, context);
        }
    }

    /**
     * Wraps setVisibility so that a null layout is logged instead of ending initViews early.
     */
    public void setLayoutVisibility(RelativeLayout layout, int visibility) {
        try {
            layout.setVisibility(visibility);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }

    /**
     * This method is for open gallery.
     */
    /** The picker waiting for the storage permission: 1 camera, 2 gallery, 0 none (KycActivity resumes it). */
    public int pendingAction;

    /**
     * Runs openGallery again, so the permission check runs again before the picker opens.
     */
    public void resumeGallery() {
        openGallery();
    }

    public void openGallery() {

        CommunicationHandler.getInstance().sendPlayerEvent("profile pic gallery");

        // Checks the write storage permission; without it, this call only requests it with code
        // 2001, and with it the picker opens with the activity, MY_PROFILE and the app version
        // code.
        if (!RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
            RunTimePermissionUtils.getInstance().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2001, context);
        } else {
            AppHelper.getInstance().openImagePicker(activity, "MY_PROFILE", Constants.appVersionCode);
        }
    }

    /**
     * This method is to upload a profile pic for user.
     */
    public void uploadProfilePic(String imageType) {

        try {
            CommunicationHandler.getInstance().reportScreenEvent("profile camera false");

            // Named from the user id when there is one, for example user 42 with type jpg gives
            // 42_profile_pic.jpg; otherwise the name comes from a string resource plus the
            // extension.
            String docName = "";
            if (AppDataContainer.getInstance().getUserData() != null && AppDataContainer.getInstance().getUserData().getUserId() != null) {
                docName = AppDataContainer.getInstance().getUserData().getUserId() + "_profile_pic." + imageType;
            } else {
                docName = (context.getResources().getString(StringResources2.pf_profile_doc_name) + "." +
                        imageType);
            }
            // The progress dialog is started before the upload; the catch below stops it if any
            // step throws.
            VersionUpdateHelper.getInstance().showProgressDialog(context, "Please wait...");
            // The tracked dialog is dismissed so that only the progress dialog stays on screen
            // during the upload.
            if (app.getProfileDialog() != null && app.getProfileDialog().isShowing())
                app.getProfileDialog().dismiss();

            // The file is rebuilt from the path of the captured image file in AppDataContainer and
            // uploaded under MY_PROFILE with the name built above.
            KycPresenter.getInstance().uploadAadhaarImage(context, new File(AppDataContainer.getInstance().getCapturedImageFile().getPath()), "MY_PROFILE", docName);

        } catch (Exception ex) {
            // On failure it logs, stops the progress dialog, makes the profile edit control on the
            // KYC activity visible again and dismisses the tracked dialog.
            AppHelper.getInstance().logException(context, ex);
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            KycActivity act = AppDataContainer.getInstance().getKycActivity();
            act.profileEdit.setVisibility(View.VISIBLE);

            if (app.getProfileDialog() != null && app.getProfileDialog().isShowing())
                app.getProfileDialog().dismiss();
        }
    }
}
