package com.a23.games.kyc;

// Covers issue 9, job "KYC SDK run": the platform's KYC screen (HyperKYCActivity) starts the PAN
// workflow on the stand-in platform API and hands its transaction to the KYC SDK's launch entry
// (HKConfigLoadingActivity), which loads the workflow's config from the stand-in
// (WorkflowLoadingActivity) and runs its first module, a form, in HKMainActivity.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.belrabex.hyperkyc.data.network.NetworkRepo;
import co.belrabex.hyperkyc.ui.HKMainActivity;
import co.belrabex.hyperkyc.ui.WorkflowLoadingActivity;
import co.belrabex.hyperkyc.webCore.ui.HKConfigLoadingActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.HyperKYCActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theKycScreenRunsTheWorkflowUpToItsForm() throws Exception {
        HyperKYCActivity kyc = Robolectric.buildActivity(HyperKYCActivity.class, new Intent().putExtra("kyc_type", "PAN")).setup().get();
        Activity loading = next(kyc, HKConfigLoadingActivity.class);
        Activity workflow = next(loading, WorkflowLoadingActivity.class);
        HKMainActivity main = next(workflow, HKMainActivity.class);

        await(main::isFinishing);
        assertEquals("module type dynamicForm is not available", shadowOf(main).getResultIntent().getStringExtra("errorMessage"));
    }

    /** The activity that from starts next (waited for), created with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }
}
