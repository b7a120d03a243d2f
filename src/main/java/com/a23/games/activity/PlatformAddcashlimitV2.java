/*
 * Shows the deposit limits that AddCashPresenterImpl fetches and sends the slab the player picks
 * as a new limit. On create the screen registers itself in AppDataContainer, wires its buttons and
 * calls reloadLimits, which starts a progress dialog before the fetch; showLimitResponse,
 * onRequestResult and showError each stop it. After a limit request, onRequestResult shows the
 * answer once through limitDialogShown and then loads the limits again, so the view ends on the
 * stored values.
 */
package com.a23.games.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.addcashlimit.addcashpresenter.AddCashPresenterImpl;
import com.a23.games.addcashlimit.model.AddCashLimitResponse;
import com.a23.games.addcashlimit.model.PurchaseLimitsConfig;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.databinding.AclLayoutBinding;
import com.example.games.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Deposit limits (responsible gaming): the player's current daily, weekly and monthly deposit
 * limits and the slabs they may move to; a change is sent with AddCashPresenterImpl and the
 * limits are loaded again.
 */
public class PlatformAddcashlimitV2 extends AppCompatActivity {

    public AclLayoutBinding binding;
    public AddCashLimitResponse limits;
    /**
     * Daily limit of each offered slab, in the answer's order; the spinner's adapter is built over
     * this list, so spinner positions match slab positions.
     */
    public final List<String> slabLimits = new ArrayList<>();
    /**
     * Cleared before each request, so only the first message shown after that request reaches
     * showError.
     */
    public boolean limitDialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.pf_acl_layout_v2);
        // Registered as the add-cash-limit screen, as the app context and as top activity, so code
        // holding AppDataContainer can reach this instance.
        AppDataContainer.getInstance().setAddCashLimitActivity(this);
        AppDataContainer.getInstance().setAppContext(this);
        AppDataContainer.getInstance().setTopActivity(this);
        binding.addCashLayout.a23ArrowBackBtn.setOnClickListener(v -> finish());
        binding.addCashLayout.a23CloseTv.setOnClickListener(v -> finish());
        binding.firstButton.setOnClickListener(v -> requestNewLimit());
        reloadLimits();
    }

    @Override
    protected void onDestroy() {
        // Clears the slot only while it still holds this instance, so a newer limits screen that
        // registered meanwhile keeps its entry.
        if (AppDataContainer.getInstance().getAddCashLimitActivity() == this) {
            AppDataContainer.getInstance().setAddCashLimitActivity(null);
        }
        super.onDestroy();
    }

    public void reloadLimits() {
        // The progress dialog shown here is stopped by showLimitResponse, onRequestResult or
        // showError, whichever comes first.
        VersionUpdateHelper.getInstance().showProgress(this, "Loading..");
        AddCashPresenterImpl.getInstance().fetchPurchaseLimits();
    }

    /** Shows the limits in force and the daily limits of the slabs offered. */
    public void showLimitResponse(AddCashLimitResponse response) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        limits = response;
        binding.firstTextView.setText(response.getActualDailyLimits());
        binding.secondTextView.setText(response.getCustomWeeklyLimits());
        binding.thirdTextView.setText(response.getPageMessage());
        // Emptied before refilling so that a reload does not append the slabs a second time.
        slabLimits.clear();
        // With no slab list the spinner gets an empty adapter, and requestNewLimit then finds
        // nothing selected and sends nothing.
        if (response.getPurchaseLimitsConfig() != null) {
            for (PurchaseLimitsConfig slab : response.getPurchaseLimitsConfig()) {
                slabLimits.add(slab.getDailyLimits());
            }
        }
        binding.spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, slabLimits));
        // indexOf gives -1 when the current daily limit is not one of the slabs, for example limit
        // "5000" with slabs "1000" and "2000"; the spinner then keeps its default position.
        int current = slabLimits.indexOf(response.getActualDailyLimits());
        if (current >= 0) {
            binding.spinner.setSelection(current);
        }
    }

    public void requestNewLimit() {
        // No selection, as with an empty slab list, sends no request.
        if (binding.spinner.getSelectedItem() == null) {
            return;
        }
        limitDialogShown = false;
        // The monthly income slab id is null until a limits answer has been stored in limits.
        AddCashPresenterImpl.getInstance().updateLimitRequest(binding.spinner.getSelectedItem().toString(), binding.firstCheckBox.isChecked(),
                limits != null ? limits.getMonthlyIncomeSlabId() : null);
    }

    /** A limit request was answered for the verified mobile number. */
    public void onRequestResult(String mobile, String message) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        showLimitDialogIfNotShown(message);
        // Reloads so the screen shows the limit as stored after the request.
        reloadLimits();
    }

    public void showLimitDialogIfNotShown(String message) {
        if (!limitDialogShown) {
            limitDialogShown = true;
            showError(message);
        }
    }

    public void showError(String message) {
        // Stops the progress here too, as an error can arrive without a limits answer.
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        binding.fourthTextView.setText(message);
        binding.fourthTextView.setVisibility(View.VISIBLE);
        AppHelper.getInstance().showToast(message);
    }

    /** Raising a limit above a slab needs the mobile number verified with an OTP. */
    public void verifyOtp(String mobile, String otp) {
        AddCashPresenterImpl.getInstance().requestMobileVerification(mobile, otp);
    }

    public void checkPanStatus() {
        AddCashPresenterImpl.getInstance().requestProfile(AppDataContainer.getInstance().getAuthToken());
    }

    public void retryBankUpdate(String method) {
        AppHelper.getInstance().logDebug("PlatformAddcashlimitV2", "bank details again by " + method);
        reloadLimits();
    }

    public void showExperianStatus(String status) {
        binding.fifthTextView.setText(status);
    }

    /**
     * One coloured stretch of the limits slider (CustomSeekBar): it ends at percent (cumulative,
     * 0 to 100) of the bar, and its label and icon sit at that boundary.
     */
    public static class SliderSegment {
        public int colorRes;
        public float percent;
        public android.view.View label;
        public android.widget.ImageView icon;

        public SliderSegment(int colorRes, float percent, android.view.View label, android.widget.ImageView icon) {
            this.colorRes = colorRes;
            this.percent = percent;
            this.label = label;
            this.icon = icon;
        }
    }
}
