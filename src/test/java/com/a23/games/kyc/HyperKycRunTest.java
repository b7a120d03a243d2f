package com.a23.games.kyc;

// Job "KYC SDK run": the KYC screen's Upload (KycActivity, for a player whose
// profile turns the KYC SDK on for PAN) opens the hand-off screen (HyperKYCActivity), which
// starts the PAN workflow on the stand-in platform API and hands its transaction to the KYC SDK's launch entry
// (HKConfigLoadingActivity), which loads the workflow's config from the stand-in
// (WorkflowLoadingActivity) and runs its first module, a form, in HKMainActivity: a required field
// left empty is refused, filled in it ends the run approved, and the status reaches the KYC screen.
// An app whose remote config (from the KYC service, the stand-in) turns the web core on
// runs in the web core instead (HKWebCoreActivity), which loads the web core page of its version.
// A KYC the platform won't start (its error answer to initiate_kyc) ends the hand-off with its message.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Collections;

import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.SupportedFile;
import co.belrabex.hyperkyc.data.network.NetworkRepo;
import co.belrabex.hyperkyc.ui.HKMainActivity;
import co.belrabex.hyperkyc.ui.WorkflowLoadingActivity;
import co.belrabex.hyperkyc.ui.form.FormFileBSDFragment;
import co.belrabex.hyperkyc.ui.form.FormFilesReviewFragment;
import co.belrabex.hyperkyc.ui.form.models.PickedFile;
import co.belrabex.hyperkyc.webCore.ui.HKConfigLoadingActivity;
import co.belrabex.hyperkyc.webCore.ui.HKWebCoreActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppDataContainer;
import com.app.games.communication.CommunicationHandler;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HyperKycRunTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345674");
        // the KYC SDK's service (its workflow configs) is the stand-in too
        NetworkRepo.INSTANCE.setWorkflowConfigUrl(api.server.baseUrl() + "kyc/workflow_config/");
    }

    @After
    public void tearDown() {
        NetworkRepo.INSTANCE.setWorkflowConfigUrl(null);
        NetworkRepo.INSTANCE.setRemoteConfigUrl(null);
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theKycScreenRunsTheWorkflowsFormToItsStatus() throws Exception {
        api.server.kycSdkPan(api.mobile);
        // a premium player (a withdrawal cancelled back into the deposit wallet made a deposit) with the e-mail verified
        String redeem = api.call("GET", "__stub/redeem?mobile=" + api.mobile + "&amount=100", null).get("transactionId").getAsString();
        api.call("POST", "redeem/cancel_multiple_withdrawal_request/", "{\"tnxIds\":[\"" + redeem + "\"]}");
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"sdk@example.com\",\"otp\":\"\"}");
        api.call("POST", "appkyc/verify_email/", "{\"email\":\"sdk@example.com\",\"otp\":\"" + api.server.lastOtp("sdk@example.com") + "\"}");
        KycActivity account = Robolectric.buildActivity(KycActivity.class).setup().get();
        await(() -> AppDataContainer.getInstance().getUserModel() != null && AppDataContainer.getInstance().getUserModel().isBelrabexPanEnable()
                && "true".equals(AppDataContainer.getInstance().getUserModel().getEmailVerified())
                && "Premium".equals(AppDataContainer.getInstance().getUserModel().getSubscriptionType()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        account.uploadText.performClick();
        HyperKYCActivity kyc = Robolectric.buildActivity(HyperKYCActivity.class, next(account, HyperKYCActivity.class)).setup().get();
        Intent run = next(kyc, HKConfigLoadingActivity.class);
        Activity loading = Robolectric.buildActivity(HKConfigLoadingActivity.class, run).setup().get();
        Intent workflow = next(loading, WorkflowLoadingActivity.class);
        Activity workflowLoading = Robolectric.buildActivity(WorkflowLoadingActivity.class, workflow).setup().get();
        HKMainActivity main = Robolectric.buildActivity(HKMainActivity.class, next(workflowLoading, HKMainActivity.class)).setup().get();

        View form = main.getWindow().getDecorView();
        await(() -> form.findViewWithTag("doc_number") != null);
        TextInputLayout docNumber = form.findViewWithTag("doc_number");
        View submit = form.findViewWithTag("submit");
        type(docNumber, ""); // the form takes the field's start text
        // a required field left empty is refused: its error shows and the form can't go on
        type(docNumber, "A");
        type(docNumber, "");
        await(() -> "This field cannot be blank".equals(String.valueOf(docNumber.getError())));
        assertFalse(submit.isEnabled());

        type(docNumber, "ABCDE1234F");
        await(submit::isEnabled);
        submit.performClick();
        await(main::isFinishing);
        // the run's result goes back through the SDK's launch entry to the KYC screen
        shadowOf(loading).receiveResult(workflow, shadowOf(main).getResultCode(), shadowOf(main).getResultIntent());
        shadowOf(kyc).receiveResult(run, shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
        assertEquals("auto_approved", kyc.kycStatus);
        assertTrue(kyc.isFinishing());
    }

    @Test
    public void anAppWhoseRemoteConfigSaysWebCoreRunsInTheWebCore() throws Exception {
        // the KYC service's remote config sends the stand-in's app (sample-app) to the web core, version 2.4.1
        api.server.runKycInWebCore("sample-app", "2.4.1");
        NetworkRepo.INSTANCE.setRemoteConfigUrl(api.server.baseUrl() + "kyc/remote_config/");
        // a device with a WebView
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);

        HyperKYCActivity kyc = Robolectric.buildActivity(HyperKYCActivity.class, new Intent().putExtra("kyc_type", "PAN")).setup().get();
        Activity loading = Robolectric.buildActivity(HKConfigLoadingActivity.class, next(kyc, HKConfigLoadingActivity.class)).setup().get();
        HKWebCoreActivity webCore = Robolectric.buildActivity(HKWebCoreActivity.class, next(loading, HKWebCoreActivity.class)).setup().get();

        WebView page = webCore.getWindow().getDecorView().findViewById(co.belrabex.hyperkyc.R.id.webCoreWebView);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("2.4.1/hyperkyc-web-core.js"));
        assertFalse(webCore.isFinishing());
    }

    // the Aadhaar KYC, which the player's profile names no workflow for: the platform refuses to start it, and the
    // hand-off ends in error with the platform's message (before, the refusal went to a KYC manager nothing sets and
    // the hand-off screen stayed open with nothing on it)
    @Test
    public void aKycThePlatformWontStartEndsTheHandOffWithItsMessage() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CommunicationHandler.getInstance().openHyperKYCActivity(screen, "AADHAR", "KYC");
        Intent open = next(screen, HyperKYCActivity.class);
        HyperKYCActivity kyc = Robolectric.buildActivity(HyperKYCActivity.class, open).setup().get();

        await(kyc::isFinishing);
        assertEquals("error", kyc.kycStatus);
        assertEquals("This KYC can't be started right now", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(kyc).getNextStartedActivity());
    }

    // a run started with an access token but no workflow id ends in error at the launch entry, before any workflow loads
    @Test
    public void aRunWithoutAWorkflowIdEndsInError() throws Exception {
        String token = "x." + android.util.Base64.encodeToString("{\"appId\":\"sample-app\"}".getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP) + ".x";
        Intent run = new Intent(RuntimeEnvironment.getApplication(), HKConfigLoadingActivity.class)
                .putExtra("hyperKycConfig", new co.belrabex.hyperkyc.core.models.HyperKycConfig(token, "", "txn-1"));
        Activity loading = Robolectric.buildActivity(HKConfigLoadingActivity.class, run).setup().get();

        assertTrue(loading.isFinishing());
        assertEquals("workflowId cannot be empty", shadowOf(loading).getResultIntent().getStringExtra("errorMessage"));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    // the file-upload component's file-kind sheet, open when the screen turns, comes back with its title and kinds
    @Test
    public void theFileKindSheetComesBackWhenTheScreenTurns() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new FormFileBSDFragment("upload", "Upload as", Collections.singletonList(new SupportedFile("PDF", Collections.singletonList("pdf"), null, true)))
                .show(screen.get().getSupportFragmentManager(), "FormFileBSDFragment");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        ViewGroup sheet = (ViewGroup) screen.get().getSupportFragmentManager().findFragmentByTag("FormFileBSDFragment").requireView();
        assertEquals("Upload as", ((TextView) sheet.getChildAt(0)).getText().toString());
        assertEquals("PDF", ((TextView) sheet.getChildAt(1)).getText().toString());
    }

    // the review sheet of the picked files, open when the screen turns, comes back with the files
    @Test
    public void theFilesReviewSheetComesBackWhenTheScreenTurns() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PickedFile pan = new PickedFile(Uri.parse("content://files/pan.pdf"), "pan.pdf", "application/pdf", 12L, null, PickedFile.State.Success.INSTANCE, false);
        new FormFilesReviewFragment(0, Collections.singletonList(pan)).show(screen.get().getSupportFragmentManager(), "FormFilesReviewFragment");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        RecyclerView files = screen.get().getSupportFragmentManager().findFragmentByTag("FormFilesReviewFragment").requireView().findViewById(co.belrabex.hyperkyc.R.id.rvFiles);
        await(() -> files.getAdapter().getItemCount() == 1);
    }

    /** Types text into the field as a user does (and lets the form take it). */
    private static void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The intent that from starts next (waited for). */
    private static Intent next(Activity from, Class<? extends Activity> cls) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }
}
