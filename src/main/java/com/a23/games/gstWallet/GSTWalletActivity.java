package com.a23.games.gstWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.a23.games.Utils.RazorpayHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.GSTData;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.OrderStatus;
import com.a23.games.wallet.model.VoucherCodeData;
import com.a23.games.wallet.model.WalletPayloads;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.walletinteractors.WalletInteractor;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;
import com.airbnb.lottie.LottieAnimationView;
import com.app.games.databinding.AddCashLayoutBinding;
import com.example.games.LayoutResources;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Add-cash (wallet) screen: the amount, the suggested amounts and the bonus offers, and the pay
 * button that asks WalletPresenterImpl for a payment order and hands it to the payment step.
 * The presenter, interactor, API client and dialogs report back through the public members.
 */
public class GSTWalletActivity extends AppCompatActivity implements WalletInteractor, PaymentResultWithDataListener {

    public AddCashLayoutBinding binding;

    /** Bonus code applied to the next deposit; "NA" or null when none. */
    public String bonusCode;
    public ListOfBonus appliedBonus;
    public double instantBonus;
    public double lockedBonus;
    public String instantBonusValue;
    public String lockedBonusValue;
    public String gstInstantValue;
    public String gstLockedValue;
    public boolean isBonusEligible;
    public boolean isProcessing;
    public String channel;
    public GSTData gstData;

    // Journey timestamps (ms) sent with the add-cash analytics events.
    public long inputPageViewTime;
    public long payClickTime;
    public long lastUpdateTime;
    public long addCashEndTime;

    public final List<AddCashSuggetions> suggestions = new ArrayList<>();
    public final List<ListOfBonus> bonusList = new ArrayList<>();
    public BonusResponse bonusResponse;
    public double minAmount;
    public double maxAmount;
    /** The pending withdrawals were asked for on this page (once), and their last answer. */
    public boolean pendingRedeemAsked;
    public UserPendingRedeemInfo pendingRedeemInfo;
    /** The bonus code that the opener's addCashHashmapData names ("Bonus code"), applied once the offers load. */
    public String pendingBonusCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.pf_addcash_layout_v2);
        AppDataContainer.getInstance().setWalletActivity(this);
        AppDataContainer.getInstance().setGstWalletActivity(this);
        AppDataContainer.getInstance().setTopActivity(this);
        channel = AppDataContainer.getInstance().getChannelInfo() != null ? AppDataContainer.getInstance().getChannelInfo().channel : null;
        inputPageViewTime = System.currentTimeMillis();
        lastUpdateTime = inputPageViewTime;
        binding.header.a23ArrowBackBtn.setOnClickListener(v -> leaveWallet());
        binding.header.a23CloseTv.setOnClickListener(v -> leaveWallet());
        binding.submitButton.setOnClickListener(v -> onPayClicked());
        binding.offersList.setLayoutManager(new LinearLayoutManager(this));
        // the code box and "View All Offers" open the offers sheet, where a code is typed and applied
        binding.secondInput.setHint(com.example.games.StringResources2.enter_bonus_code);
        binding.secondInput.setFocusable(false);
        binding.secondInput.setOnClickListener(v -> openOffersDialog());
        binding.thirteenthText.setText(com.example.games.StringResources2.pf_view_all_offers);
        binding.thirteenthText.setOnClickListener(v -> openOffersDialog());
        // a banner, deep link or router hands on an amount and a bonus code
        java.io.Serializable opened = getIntent().getSerializableExtra("addCashHashmapData");
        if (opened instanceof java.util.Map) {
            java.util.Map<?, ?> data = (java.util.Map<?, ?>) opened;
            if (data.get("amount") != null && parseAmount(String.valueOf(data.get("amount"))) > 0) {
                binding.amountInput.setText(String.valueOf(data.get("amount")));
            }
            if (data.get("Bonus code") != null && !String.valueOf(data.get("Bonus code")).isEmpty()) {
                pendingBonusCode = String.valueOf(data.get("Bonus code"));
            }
        }
        showLoader();
        requestAddCashModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppDataContainer.getInstance().setTopActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (AppDataContainer.getInstance().getWalletActivity() == this) {
            AppDataContainer.getInstance().setWalletActivity(null);
            AppDataContainer.getInstance().setGstWalletActivity(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lastUpdateTime = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ loading

    /** Asks for the add-cash page data (suggestions, bonus offers, the last transaction). */
    public void requestAddCashModel() {
        presenter().requestConsolidatedAddCash(this);
    }

    /** The page data has come (the presenter holds its bonus response): shows its bonus offers. */
    public void loadAddCashModel() {
        BonusResponse response = AppDataContainer.getInstance().getBonusResponse();
        if (response != null) {
            setBonusList2(response.getListOfBonus(), response);
        }
    }

    /** Redraws the screen from the data held; called when the progress is hidden. */
    public void initializeScreen() {
        hideLoader();
        loadMinMaxAmounts();
        binding.offersList.setAdapter(new GstBonusOffersAdapter(this, bonusList, "addCash", this));
        enablePayButton();
    }

    /** Reloads the add-cash page; an "amount" in data is put back into the amount field. */
    public void initializeViews2(String source, java.util.HashMap<String, String> data) {
        requestAddCashModel();
        if (data != null && data.get("amount") != null) {
            binding.amountInput.setText(data.get("amount"));
        }
    }

    /** The smallest and largest suggested amounts bound what the player may enter. */
    public void loadMinMaxAmounts() {
        minAmount = 0;
        maxAmount = 0;
        for (AddCashSuggetions s : suggestions) {
            double v = parseAmount(s.getValue());
            if (v > 0 && (minAmount == 0 || v < minAmount)) {
                minAmount = v;
            }
            maxAmount = Math.max(maxAmount, v);
        }
        if (minAmount > 0) {
            binding.amountInput.setHint(googleBuildText(minAmount));
        }
    }

    public boolean checkSuggestionsAvailable(List<AddCashSuggetions> list) {
        return list != null && !list.isEmpty();
    }

    public void setSuggestions(List<AddCashSuggetions> list) {
        suggestions.clear();
        suggestions.addAll(list);
        if (binding.amountInput.getText().length() == 0 && !suggestions.isEmpty()) {
            selectSuggestion(0);
        }
        loadMinMaxAmounts();
    }

    public void selectSuggestion(int position) {
        if (position >= 0 && position < suggestions.size()) {
            binding.amountInput.setText(suggestions.get(position).getValue());
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /** Fills in an amount chosen outside the amount field and shows the bonus note for it. */
    public void enterAmountChecks2(Object value, String source, String message, String purchaseText) {
        binding.amountInput.setText(String.valueOf(value));
        AppHelper.getInstance().logDebug("GSTWalletActivity", "amount from " + source + ": " + value + " " + message + " " + purchaseText);
        lastUpdateTime = System.currentTimeMillis();
    }

    public void setBonusList2(List<ListOfBonus> list, BonusResponse response) {
        bonusResponse = response;
        bonusList.clear();
        if (list != null) {
            bonusList.addAll(list);
        }
        isBonusEligible = !bonusList.isEmpty();
        binding.offersList.setAdapter(new GstBonusOffersAdapter(this, bonusList, "addCash", this));
        if (pendingBonusCode != null) {
            String code = pendingBonusCode;
            pendingBonusCode = null;
            for (ListOfBonus bonus : bonusList) {
                if (code.equalsIgnoreCase(bonus.getBonusCode()) || code.equalsIgnoreCase(bonus.getVoucherCode())) {
                    checkToApplyBonusCard2(bonus, bonusList.indexOf(bonus), true, false, "addCashHashmapData");
                    return;
                }
            }
            presenter().requestVoucherCodes(code, -1, "addCashHashmapData");
        }
    }

    /** The offers sheet (AddCashOffersDialog): the page's offers and a typed code's Apply. */
    public void openOffersDialog() {
        AppDataContainer.getInstance().setOffersDialog(new com.games.dialogs.AddCashOffersDialog(this, bonusList, "view_all_offers", this));
    }

    // ------------------------------------------------------------------ bonus

    public int indexOfBonus(ListOfBonus bonus) {
        return bonusList.indexOf(bonus);
    }

    public ListOfBonus getAppliedBonus() {
        return appliedBonus;
    }

    public String getBonusCode2() {
        return appliedBonus != null ? appliedBonus.getBonusCode() : bonusCode;
    }

    public String getGstCode() {
        return bonusCode != null && !"NA".equalsIgnoreCase(bonusCode) ? bonusCode : "";
    }

    public String getBonusComponents() {
        return "instant:" + instantBonus + ",locked:" + lockedBonus;
    }

    public String getBonusMinPurchase() {
        return appliedBonus != null ? appliedBonus.getMinPurchase() : null;
    }

    public String getBonusMinAmountText() {
        String min = getBonusMinPurchase();
        return min == null ? "" : "Add at least " + min + " to get this bonus";
    }

    /** Applies the bonus offer; the amount must reach the offer's minimum purchase. */
    public void checkToApplyBonusCard2(ListOfBonus bonus, int index, boolean fromCode, boolean silent, String source) {
        double min = parseAmount(bonus.getMinPurchase());
        double amount = parseAmount(binding.amountInput.getText().toString());
        if (min > 0 && amount < min) {
            if (!silent) {
                showToast(getBonusMinAmountTextFor(bonus));
            }
            return;
        }
        appliedBonus = bonus;
        bonusCode = bonus.getBonusCode();
        computeBonus();
        lastUpdateTime = System.currentTimeMillis();
        AppHelper.getInstance().logDebug("GSTWalletActivity", "bonus " + bonusCode + " applied from " + source + " at " + index);
    }

    /**
     * The applied bonus on the amount typed: the offer's slab for the amount (levelDetails) gives
     * bonusPercent of the amount, at most maxBonus, split by instantBonusPercentage and
     * lockedBonusPercentage, with the slab's flat instant bonus on top (as the breakdown rows count it).
     */
    public void computeBonus() {
        instantBonus = 0;
        lockedBonus = 0;
        double amount = parseAmount(binding.amountInput.getText().toString());
        if (appliedBonus == null || appliedBonus.getLevelDetails() == null) {
            return;
        }
        for (com.a23.games.wallet.model.LevelDetails level : appliedBonus.getLevelDetails()) {
            if (amount < level.getMinPurchase() || (level.getMaxPurchase() > 0 && amount > level.getMaxPurchase())) {
                continue;
            }
            double flat = parseAmount(level.getFlatInstantBonus());
            double bonus = amount * level.getBonusPercent() / 100.0;
            double max = parseAmount(appliedBonus.getMaxBonus());
            if (max > 0) {
                bonus = Math.min(bonus, max - flat);
            }
            lockedBonus = googleBuild(bonus * parseAmount(level.getLockedBonusPercentage()) / 100.0);
            instantBonus = googleBuild(bonus * parseAmount(level.getInstantBonusPercentage()) / 100.0 + flat);
            break;
        }
        instantBonusValue = googleBuildText(instantBonus);
        lockedBonusValue = googleBuildText(lockedBonus);
    }

    private String getBonusMinAmountTextFor(ListOfBonus bonus) {
        return "Add at least " + bonus.getMinPurchase() + " to get this bonus";
    }

    public void showBonusDialog(ListOfBonus bonus, Object anchor, int position, boolean gstFlow, boolean fromOffers, String source) {
        // an offer's Details only shows it (BonusDetailsDialog, in the GST flow); applying is the row's own Apply
        AppDataContainer.getInstance().setBonusDetailsDialog(new com.games.dialogs.BonusDetailsDialog(this, bonus, this, position, bonus == appliedBonus, gstFlow));
    }

    /** A bonus code typed by the player was checked: a valid one is applied, a refused one shown in the offers sheet when open. */
    public void applyBonusCodeResponse(VoucherCodeData data, int position, String code) {
        com.games.dialogs.AddCashOffersDialog offers = AppDataContainer.getInstance().getOffersDialog();
        if (data == null || data.getError() != null || data.getBonusCodeResponse() == null) {
            String message = data != null && data.getError() != null ? data.getError().getMessage() : "This bonus code is not valid";
            if (offers != null) {
                offers.showBonusCodeError(message, code);
            } else {
                showToast(message);
            }
            return;
        }
        if (offers != null) {
            offers.dismissDialog();
        }
        bonusList.add(data.getBonusCodeResponse());
        checkToApplyBonusCard2(data.getBonusCodeResponse(), bonusList.size() - 1, true, false, "bonusCode");
    }

    public void updateUIOnRemoveButtonClick2(String source) {
        appliedBonus = null;
        bonusCode = "NA";
        instantBonus = 0;
        lockedBonus = 0;
        lastUpdateTime = System.currentTimeMillis();
    }

    public void refreshGstStatus() {
        requestAddCashModel();
    }

    // ------------------------------------------------------------------ paying

    public void onPayClicked() {
        payClickTime = System.currentTimeMillis();
        double amount = parseAmount(binding.amountInput.getText().toString());
        if (amount <= 0 || (minAmount > 0 && amount < minAmount)) {
            showToast("Please enter a valid amount");
            return;
        }
        AppDataContainer.getInstance().setPurchaseAmount((float) amount);
        // A withdrawal still pending can be cancelled into the deposit wallet instead: the first
        // pay click on the page asks for the pending withdrawals against this amount.
        if (!pendingRedeemAsked && hasCancellablePendingRedeem()) {
            pendingRedeemAsked = true;
            presenter().requestPendingRedeem(amount);
            return;
        }
        pay(amount);
    }

    /** The page data says the player has a pending withdrawal that a deposit may cancel. */
    public boolean hasCancellablePendingRedeem() {
        com.a23.games.wallet.model.AddCashResponseModel page = AppDataContainer.getInstance().getAddCashResponse();
        return page != null && page.getPendingRedeemFlag() && page.getPartialRedeemCancellationFlag();
    }

    public void pay(double amount) {
        disablePayButton();
        showLoader();
        presenter().getRazorPayPaymentsPayload(amount, 0, false, getGstCode(), "addCash",
                false, null, amount, 0, getGstCode(), "", "", false, appliedBonus != null ? "bonus" : "", false);
    }

    public void disablePayButton() {
        binding.submitButton.setEnabled(false);
    }

    public void enablePayButton() {
        binding.submitButton.setEnabled(true);
    }

    public void enableAddCashButton() {
        enablePayButton();
    }

    /** The payment order is made: its signed payload goes to the payment SDK step. */
    public void sendPaymentPayload(WalletPayloads payLoad, String paymentMethod, String pageType) {
        hideLoader();
        presenter().buildDortarixPayload(this, payLoad, AppDataContainer.getInstance().getAuthToken(), payLoad.getOrderId());
    }

    public void startRazorpayPayment(com.a23.games.wallet.model.RazorPayModel payLoad) {
        hideLoader();
        RazorpayHelper.getInstance(this).startRazorpayCheckout(payLoad, "addCash");
    }

    /** The checkout opened on this screen (startRazorpayPayment) answers here. */
    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        presenter().requestRazorPayOrderStatus(paymentData.getOrderId());
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        showPaymentResult(false, paymentData != null ? paymentData.getOrderId() : null, binding.amountInput.getText().toString());
    }

    public void onPaymentInitiated(JSONObject response, String orderId) {
        AppHelper.getInstance().logDebug("GSTWalletActivity", "payment started for order " + orderId);
        presenter().requestPaymentStatus(orderId, response != null ? response.toString() : "");
    }

    public void showPaymentResult(boolean completed, String transactionId, String amount) {
        addCashEndTime = System.currentTimeMillis();
        showToast(completed ? "Payment of " + amount + " received" : "Payment not completed");
        enablePayButton();
    }

    public void onPaymentResult(OrderStatus orderStatus, String source) {
        addCashEndTime = System.currentTimeMillis();
        sendOrderStatusEvent(orderStatus);
        resetWalletLayout(orderStatus != null ? orderStatus.getTransactionStatus() : "");
    }

    public void showOrderStatus(OrderStatus orderStatus, LottieAnimationView animationView) {
        hideLoader();
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        }
        onPaymentResult(orderStatus, "status");
    }

    public void sendOrderStatusEvent(OrderStatus orderStatus) {
        if (orderStatus == null) {
            return;
        }
        HashMap<String, Object> event = new HashMap<>();
        event.put("status", orderStatus.getTransactionStatus());
        event.put("amount", orderStatus.getTransactionAmount());
        event.put("orderId", orderStatus.getOrderId());
        AppHelper.getInstance().logDebug("GSTWalletActivity", "order status " + event);
    }

    public void trackAddCashEvent(String eventName, String status, Object amount, Object balance) {
        AppHelper.getInstance().logDebug("GSTWalletActivity", eventName + " " + status + " amount:" + amount + " balance:" + balance);
    }

    public void trackAddCashPageLoad() {
        lastUpdateTime = System.currentTimeMillis();
        AppHelper.getInstance().logDebug("GSTWalletActivity", "add cash page loaded in " + (lastUpdateTime - inputPageViewTime) + " ms");
    }

    public boolean isTrackingEnabled() {
        return CleverTapEvents.getInstance() != null;
    }

    /** The page is back to entering an amount, keeping what the player typed unless paid. */
    public void resetWalletLayout(String status) {
        hideLoader();
        enablePayButton();
        if ("SUCCESS".equalsIgnoreCase(status)) {
            binding.amountInput.setText("");
            updateUIOnRemoveButtonClick2("paid");
        }
    }

    public void restoreSavedAmount() {
        enablePayButton();
    }

    /**
     * Pending withdrawals can be cancelled into the deposit wallet; their info was loaded. With
     * some to cancel the info dialog opens (its OK cancels them), with none the payment goes on.
     */
    public void startWalletAction(UserPendingRedeemInfo info) {
        hideLoader();
        if (info != null && info.getCancellableRedeems() != null && !info.getCancellableRedeems().isEmpty()) {
            pendingRedeemInfo = info;
            AppDataContainer.getInstance().setRedeemInfoDialog(new PendingRedeemInfoDialog(this, info));
        } else {
            pay(parseAmount(binding.amountInput.getText().toString()));
        }
    }

    /** The pending-withdrawal dialog's OK: the amounts it shows are cancelled into the deposit wallet. */
    public void cancelPendingRedeem() {
        double amount = 0;
        if (pendingRedeemInfo != null) {
            for (CancellableRedeem redeem : pendingRedeemInfo.getCancellableRedeems()) {
                amount += parseAmount(redeem.getAmountToCancel());
            }
        }
        if (amount > 0) {
            presenter().requestPartialRedeemCancellation(amount);
        }
    }

    public void checkForCancelPendingRedeem(String message) {
        showToast(message);
    }

    public void showBalance(String totalBalance) {
        binding.header.tvTotalAmt.setText(totalBalance);
    }

    public void showMessageOnUiThread(Object message) {
        runOnUiThread(() -> showToast(String.valueOf(message)));
    }

    public void clearJourneyData() {
        payClickTime = 0;
        addCashEndTime = 0;
    }

    /** The header's back and close: the page answer's leave prompt (addCashBackClickDialogInfo) opens when it has one. */
    public void leaveWallet() {
        com.a23.games.wallet.model.AddCashResponseModel page = AppDataContainer.getInstance().getAddCashResponse();
        computeBonus();
        if (page != null && page.getAddCashBackClickDialogInfo() != null) {
            new com.games.dialogs.AddCashExitDialog(this, page.getAddCashBackClickDialogInfo());
        } else {
            closeWallet();
        }
    }

    public void closeWallet() {
        clearJourneyData();
        finish();
    }

    public void backToLobby() {
        closeWallet();
    }

    // ------------------------------------------------------------------ helpers

    public static WalletPresenterImpl presenter() {
        return WalletPresenterImpl.getInstance();
    }

    public void showLoader() {
        VersionUpdateHelper.getInstance().showProgress(this, "Loading..");
    }

    public void hideLoader() {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
    }

    public void showProgress() {
        showLoader();
    }

    public void showToast(String message) {
        AppHelper.getInstance().showToast(message);
    }

    public void logDebug(String tag, String message) {
        AppHelper.getInstance().logDebug(tag, message);
    }

    /** Amounts are shown and sent with two decimals at most. */
    public double googleBuild(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }

    public String googleBuildText(double amount) {
        double v = googleBuild(amount);
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    public static double parseAmount(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
