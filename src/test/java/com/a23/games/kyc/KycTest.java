package com.a23.games.kyc;

// Job "KYC" (PAN card, PAN details and mobile verification) on the KYC screen
// (KycActivity) against the stand-in platform API: a PAN card image picked from the upload dialog's
// gallery (opened by the screen's Upload) and cropped (the uCrop stand-in) goes to a presigned upload address and the server reads it (app-kyc/extract_pan_details_v2), whose PAN
// number and name the review dialog shows; the PAN form sends the name and birth date on the PAN to the
// server's PAN check (app-kyc/create_check_v2) as the signed-in player, and the screen reloads the
// profile, now in KYC processing; a new mobile number gets an OTP (appkyc/verify_mobile) that the
// screen's OTP step sends back, and the server takes the number as verified; a profile photo (the
// photo dialog's gallery or camera) is uploaded the same way and set as the player's picture
// (appuser/updateProfilePicture); the upload dialog's camera and the photo dialog's camera open once
// their permission is granted; a
// player at the top ace level sees the Ambassador badge.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import android.widget.TextView;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.games.dialogs.KycUploadDialog;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.OtpDialog2;
import com.games.dialogs.PanReviewDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KycTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345678");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    private KycActivity openKyc() throws Exception {
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class).setup().get();
        await(() -> AppDataContainer.getInstance().getUserModel() != null
                && api.mobile.equals(AppDataContainer.getInstance().getUserModel().getMobile()));
        return kyc;
    }

    /** The KYC screen of a premium player (a withdrawal cancelled back into the deposit wallet made a deposit) with the e-mail verified: its Upload opens the upload dialog. */
    private KycActivity openKycAsPremiumWithEmail() throws Exception {
        String redeem = api.call("GET", "__stub/redeem?mobile=" + api.mobile + "&amount=100", null).get("transactionId").getAsString();
        api.call("POST", "redeem/cancel_multiple_withdrawal_request/", "{\"tnxIds\":[\"" + redeem + "\"]}");
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"card@example.com\",\"otp\":\"\"}");
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"card@example.com\",\"otp\":\"" + api.server.lastOtp("card@example.com") + "\"}");
        KycActivity kyc = openKyc();
        await(() -> "true".equals(AppDataContainer.getInstance().getUserModel().getEmailVerified())
                && "Premium".equals(AppDataContainer.getInstance().getUserModel().getSubscriptionType()));
        return kyc;
    }

    @Test
    public void aPanCardImageIsUploadedAndItsDetailsShownForReview() throws Exception {
        KycActivity kyc = openKycAsPremiumWithEmail();
        File card = new File(kyc.getFilesDir(), "pan_card.jpg");
        Files.write(card.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        // the screen's Upload opens the upload dialog; its gallery's picked image goes through the crop screen and is attached
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kyc.uploadText.performClick();
        KycUploadDialog upload = AppDataContainer.getInstance().getKycUploadDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        upload.galleryIcon.performClick();
        android.content.Intent picker = shadowOf(kyc).getNextStartedActivityForResult().intent;
        shadowOf(kyc).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(card)));
        android.content.Intent crop = shadowOf(kyc).getNextStartedActivityForResult().intent;
        com.yalantis.ucrop.UCropActivity cropScreen = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        shadowOf(kyc).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        assertTrue(upload.upload_button.isEnabled());

        upload.upload_button.performClick();

        await(() -> AppDataContainer.getInstance().getPanReviewDialog() != null
                && AppDataContainer.getInstance().getPanReviewDialog().isShowing());
        PanReviewDialog review = AppDataContainer.getInstance().getPanReviewDialog();
        assertTrue(review.panValue.getText().toString().matches("[A-Z]{5}[0-9]{4}[A-Z]"));
        assertEquals("RAVI KUMAR", review.tvPanNameValue.getText().toString()); // the stand-in's sample card holder
    }

    @Test
    public void aBirthDateUnder18IsRefused() throws Exception {
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"young@example.com\",\"otp\":\"\"}");
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"young@example.com\",\"otp\":\"" + api.server.lastOtp("young@example.com") + "\"}");
        KycActivity kyc = openKyc();
        await(() -> "true".equals(AppDataContainer.getInstance().getUserModel().getEmailVerified()));

        kyc.panNameEdit.setText("Ravi Kumar");
        kyc.panDobValue.setText(java.time.LocalDate.now().minusYears(17).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        kyc.uploadSubmitButton.performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && "You must be 18 or older to play cash games".equals(((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString()));
        assertEquals("", api.call("GET", "a23user/get_profilev2/", null).get("panName").getAsString());
    }

    @Test
    public void panDetailsGoToTheServersCheck() throws Exception {
        // the PAN form (its name field takes capitals) asks for a verified e-mail first (verified here on the stand-in directly)
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"pan@example.com\",\"otp\":\"\"}");
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"pan@example.com\",\"otp\":\"" + api.server.lastOtp("pan@example.com") + "\"}");
        KycActivity kyc = openKyc();
        await(() -> "true".equals(AppDataContainer.getInstance().getUserModel().getEmailVerified()));

        kyc.panNameEdit.setText("Ravi Kumar");
        kyc.panDobValue.setText("15-08-1990");
        kyc.uploadSubmitButton.performClick();

        await(() -> "processing".equals(AppDataContainer.getInstance().getUserModel().getKycStatus()));
        JsonObject profile = api.call("GET", "a23user/get_profilev2/", null);
        assertEquals("RAVI KUMAR", profile.get("panName").getAsString());
        assertEquals("15-08-1990", profile.get("dob").getAsString());
    }

    @Test
    public void anAmbassadorsProfileShowsTheAmbassadorBadge() throws Exception {
        api.server.setAcePoints(api.mobile, 50000);
        KycActivity kyc = openKyc();
        await(() -> AppDataContainer.getInstance().getUserModel().getCurrentAceLevel() == 5
                && kyc.statsLayout.getChildCount() > 0);
        TextView badge = kyc.statsLayout.findViewById(com.example.games.ViewIds.acelevel_badge_tv);
        assertEquals("Black", badge.getText().toString());
    }

    @Test
    public void aProfilePhotoIsUploadedAndSet() throws Exception {
        KycActivity kyc = openKyc();
        File photo = new File(kyc.getFilesDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        // the profile picture's edit opens the photo dialog; its gallery opens the image picker, whose picked image is uploaded
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        kyc.profileEdit.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        AppDataContainer.getInstance().getProfilePicDialog().galleryIcon.performClick();
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(kyc).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(kyc).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));

        await(() -> "UPLOADED".equals(AppDataContainer.getInstance().getUserModel().getProfilePicStatus()));
        assertEquals("UPLOADED", api.call("GET", "a23user/get_profilev2/", null).get("profilePicStatus").getAsString());
    }

    @Test
    public void aProfilePhotoFromTheCameraIsUploadedWithItsBytes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        KycActivity kyc = openKyc();

        // the photo dialog's camera takes the picture; the camera answers it (no output asked: the picture itself, "data")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kyc.profileEdit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDataContainer.getInstance().getProfilePicDialog().cameraIcon.performClick();
        Intent camera = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(kyc).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        await(() -> "UPLOADED".equals(AppDataContainer.getInstance().getUserModel().getProfilePicStatus()));
        String avatar = api.call("GET", "a23user/get_profilev2/", null).get("avatar").getAsString();
        byte[] photo = Files.readAllBytes(AppDataContainer.getInstance().getCapturedImageFile().toPath());
        assertTrue(photo.length > 0);
        assertEquals(new String(photo, StandardCharsets.UTF_8), api.server.uploaded(avatar));
    }

    @Test
    public void theProfilePhotosCameraStartsOnceItsPermissionIsGranted() throws Exception {
        KycActivity kyc = openKyc();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kyc.profileEdit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the photo dialog's camera asks for the permission; the player allows it and the camera starts, no second tap
        AppDataContainer.getInstance().getProfilePicDialog().cameraIcon.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(kyc).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(kyc).getNextStartedActivityForResult(); // the system's permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        kyc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult camera = shadowOf(kyc).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(100, camera.requestCode); // the photo dialog's camera, whose picture is uploaded (handleCameraResult)
    }

    @Test
    public void theCameraOpensOnceItsPermissionIsGranted() throws Exception {
        KycActivity kyc = openKycAsPremiumWithEmail();
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture"); // the phone's camera
        shadowOf(kyc.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(kyc.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kyc.uploadText.performClick();
        KycUploadDialog upload = AppDataContainer.getInstance().getKycUploadDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the dialog's camera asks for the permission; the player allows it and the camera starts
        upload.cameraIcon.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(kyc).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(kyc).getNextStartedActivityForResult(); // the system's permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        kyc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult camera = shadowOf(kyc).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(2001, camera.requestCode); // the PAN card's camera
    }

    @Test
    public void theMobileRowsOtpDialogVerifiesTheNumberOnTheScreen() throws Exception {
        KycActivity kyc = openKyc();
        kyc.mobileVerifyButton.performClick(); // the mobile row's Edit: the number shown is checked first

        await(() -> AppDataContainer.getInstance().getOtpDialog() instanceof OtpDialog2
                && AppDataContainer.getInstance().getOtpDialog().isShowing());
        OtpDialog2 otp = (OtpDialog2) AppDataContainer.getInstance().getOtpDialog();
        assertEquals(api.mobile, otp.mobileNumber);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the player reads the SMS
        otp.otpInput.setText(api.server.lastOtp(api.mobile));
        otp.submitButton.performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && "Mobile number verified".equals(((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString()));
    }

    @Test
    public void aNewMobileNumberIsVerifiedWithItsOtp() throws Exception {
        KycActivity kyc = openKyc();
        String mobile = "9898989898";

        KycPresenter.getInstance().showPhoneError(mobile);
        await(() -> api.server.lastOtp(mobile) != null);

        kyc.verifyMobileOtp(mobile, api.server.lastOtp(mobile));
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && "Mobile number verified".equals(((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString()));
        JsonObject profile = api.call("GET", "a23user/get_profilev2/", null);
        assertEquals(mobile, profile.get("mobile").getAsString());
        assertEquals("true", profile.get("mobileVerified").getAsString());
    }
}
