/*
 * Runs the gift-voucher rewards tab, where the user can type a voucher code to claim it and see
 * their vouchers in a grid with lifetime claimed count and amount. onViewCreated registers this
 * fragment as the rewards tab and voucher-apply listener in the AppDataContainer singleton, sets
 * up the input field, grid and click handlers, and asks the presenter to fetch vouchers. Results
 * come back through the public callbacks (updateVouchers, showRedeemSuccess, showRedeemError,
 * onScratchCardRedeemed, showScratchCardDialog), which all write to the binding and context fields
 * set during view creation. Page-view analytics are built from the same voucher data.
 */
package com.a23.games.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.example.games.R;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.adapters.GiftVoucherAdapter;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.ConnectionListener;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.BaseGiftVoucherBinding;
import com.games.dialogs.GiftVoucherDialog;
import com.games.dialogs.MessageDialog;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenter;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.GiftVouchersModelData;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * As ConnectionListener it refetches vouchers when the connection returns; as VoucherApplyListener
 * it shows the same success message for vouchers claimed in the voucher dialog as for codes typed
 * here.
 */
public class RewardsFragment extends Fragment implements ConnectionListener, AppDataContainer.MissionsFragment, AppDataContainer.VoucherApplyListener {
    /**
     * Host activity, assigned in onViewCreated; every resource lookup, dialog and font call in the
     * callbacks reads it, so it is null until the view has been created.
     */
    private Context context;
    /**
     * Sorted vouchers from the last update with a non-empty list; an update with an empty list
     * leaves the previous value here.
     */
    private ArrayList<VoucherDataModel> vouchers;
    private BaseGiftVoucherBinding binding;
    /**
     * Passed to the page-view analytics event in onCreateView; stays null when the no-argument
     * constructor is used.
     */
    private String sourceTag=null;
    /**
     * Holds "No" until the first non-empty voucher update has been handled, then "yes"; the check
     * uses equalsIgnoreCase, so the initial "No" matches "no".
     */
    private String autoOpenState = "No";
    /**
     * Presenter singleton, assigned in onViewCreated; all claim and fetch requests go through it.
     */
    private GiftVoucherPresenter presenter;

    public RewardsFragment() {
    }

    public RewardsFragment(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Returns this instance; used when registering the fragment with the container.
     */
    private RewardsFragment asFragment() { return this; }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseGiftVoucherBinding.inflate(inflater);
        // Sends the page-view event each time the view is created, not once per fragment instance.
        CleverTapEvents.getInstance().sendGamesVaultPageView(sourceTag);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding and unregistering both roles stops the shared container from
        // routing further voucher callbacks to this destroyed instance; any callback that still
        // reaches it hits a null binding inside its try block.
        try {
            binding=null;
            AppDataContainer.getInstance().setRewardsFragment(null);
            AppDataContainer.getInstance().setVoucherApplyListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // Only one of the four offer tabs is registered at a time, so the sibling fragments
            // are cleared before this one is stored.
            AppDataContainer.getInstance().setBonusFragment(null);
            AppDataContainer.getInstance().setOffersFragment(null);
            AppDataContainer.getInstance().setCouponsFragment(null);
            AppDataContainer.getInstance().setRewardsFragment(this.asFragment());
            // a voucher claimed in its dialog over this tab is applied here (its success message)
            AppDataContainer.getInstance().setVoucherApplyListener(this);
            presenter = GiftVoucherPresenterImpl.getInstance();
            // Any failure from here on, such as a null activity, is caught by the outer catch,
            // which leaves the remaining setup undone.
            context = getActivity();
            FontManager.getInstance().applyFont(context, binding.pfGvApplyBtn, 3);
            FontManager.getInstance().applyFont(context, binding.gvMoredetailsTv, 2);

            // The tablet flag comes from a string resource chosen by the resource qualifiers, so
            // this branch runs only on layouts marked as tablet.
            if(context.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet")){
                Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
                // Narrows the content to 72% of the oriented screen width, truncated to whole
                // pixels; for example, a 1280 px width gives 921.6, stored as 921, and the content
                // is then centred.
                int width = (int) (point.x * 0.72f);
                params.width = width;
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.rootLayout.setLayoutParams(params);
            }


            FontManager.getInstance().applyFont(context, binding.giftsBannerHeading, 3);
            FontManager.getInstance().applyFont(context, binding.gvErrorTv, 2);
            FontManager.getInstance().applyFont(context, binding.cancelTv, 2);


            // Resets the error line, counters and info panel before data arrives; the counters
            // keep a leading space to match the format updateVouchers writes later.
            binding.gvErrorTv.setText("");
            binding.gvErrorTv.setVisibility(View.GONE);
            binding.totalGiftsEarnedTv.setText(" 0");
            binding.tvGvAmountEarned.setText(" 0");
            binding.llVocherInfo.setVisibility(View.GONE);


            // Forces capital letters on the code field; the helper calls below add the shared
            // field setup and a capitalising text watcher.
            binding.pfEnterAmount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            InputFieldHelper.getInstance().setupEditText(binding.pfEnterAmount, 13);
            InputFieldHelper.getInstance().addCapitalizeWatcher(binding.pfEnterAmount, "capitalize", "");

            // The grid has 3 columns on tablets and 2 on phones, and spacing is a third or a half
            // of a dimension; it is used both as the grid padding and as the offset on every side
            // of each item, so edges and gaps both come to twice the spacing. For example, 9 px on
            // a tablet gives 3 px, so 6 px at the edges and 6 px between items.
            int spacing;
            if(context.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet")) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                binding.gvRecyclerView.setLayoutManager(gridLayoutManager);
                spacing = getResources().getDimensionPixelSize(R.dimen.pf_gv_item_radius) / 3;
                binding.gvRecyclerView.setPadding(spacing, spacing, spacing, spacing);
            }else{
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                binding.gvRecyclerView.setLayoutManager(gridLayoutManager);
                spacing = getResources().getDimensionPixelSize(R.dimen._3sdp) / 2;
                binding.gvRecyclerView.setPadding(spacing, spacing, spacing, spacing);
            }



            binding.pfEnterAmount.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Apply starts disabled because the field is empty; only the text watcher below
            // enables it again.
            disableApplyButton();
            // Turning off clipping lets items draw into the padding area instead of being cut at
            // the padded edge.
            binding.gvRecyclerView.setClipToPadding(false);
            binding.gvRecyclerView.setClipChildren(false);
            // Effectively-final copy of spacing so the anonymous decoration can capture it.
            final int offset = spacing;
            binding.gvRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.set(offset, offset, offset, offset);
                }
            });
            // "More details" swaps the details area for the info panel, and cancel swaps it back.
            binding.gvMoredetailsTv.setOnClickListener(v -> showInfoPanel(v));
            binding.cancelTv.setOnClickListener(v -> hideInfoPanel(v));
            binding.pfEnterAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text disables Apply and any other text enables it. This also runs when
                    // showRedeemError or showRedeemSuccess clear the field, which disables the
                    // button again.
                    if(binding.pfEnterAmount.getText().length() <= 0 && binding.pfEnterAmount.getText().toString().isEmpty()) {
                        disableApplyButton();
                    } else {
                        enableApplyButton();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // The click handler goes through SafeClickListener with the shared ClickGuard instead
            // of a plain OnClickListener.
            binding.pfGvApplyBtn.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) {
                    try {
                        // Apply is disabled first on every click and comes back only when the user
                        // edits the field again.
                        disableApplyButton();

                        // A missing feature-access object counts as allowed; only an explicit
                        // not-allowed result shows the restricted dialog and stops the claim.
                        if (AppDataContainer.getInstance().getFeatureAccess() != null && !AppDataContainer.getInstance().getFeatureAccess().isAllowed()) {
                            String message = Constants.getFeatureUnavailableMessage();
                            AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_access_restricted), message, context.getResources().getString(R.string.pf_pl_okay)));
                            return;
                        }
                        // When the timeout restriction check returns true the claim stops here,
                        // before any verification or input checks.
                        if (CommunicationHandler.getInstance().checkTimeOutRestriction(context, "GiftVouchers"))
                            return;

                        // A claim needs a profile whose mobile-verified value is the string
                        // "true", in any case; a null profile falls through to the verify dialog.
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            AppHelper.getInstance().hideKeyboard(context, binding.pfEnterAmount);

                            // A non-empty code shows the progress dialog and sends the claim with
                            // the user's document id. The result arrives later through
                            // showRedeemSuccess or showRedeemError.
                            if (binding.pfEnterAmount.getText().toString().length() > 0){
                                VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                                presenter.claimVoucher(binding.pfEnterAmount.getText().toString(),AppDataContainer.getInstance().getUserProfile().getDocumentId(),null);

                                binding.gvErrorTv.setText("");
                                binding.gvErrorTv.setVisibility(View.GONE);
                                // Records "Apply" as the current gift-voucher action in the shared
                                // container.
                                AppDataContainer.getInstance().setGiftVoucherAction("Apply");
                            }else{
                                // An empty code shows the inline error instead of a request.
                                String emptyVoucher = RewardsFragment.this.getString(R.string.pf_empty_voucher);

                                binding.gvErrorTv.setText(emptyVoucher);
                                binding.gvErrorTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_verify), context.getResources().getString(R.string.pf_gv_mobile_verify), context.getResources().getString(R.string.pf_verify)));
                        }
                    }catch (Exception e){
                        AppHelper.getInstance().logException(context,e);
                    }

                }
            });
            // The first fetch runs only when a profile with a document id exists. Otherwise no
            // progress dialog appears and the placeholder counters remain.
            if (AppDataContainer.getInstance().getUserProfile() != null && AppDataContainer.getInstance().getUserProfile().getDocumentId() != null) {
                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading...");
                presenter.fetchGiftVoucher(AppDataContainer.getInstance().getUserProfile().getDocumentId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocked by the same timeout restriction check as Apply; otherwise it hides the details area
     * and shows the info panel.
     */
    private void showInfoPanel(View view) {
        try {
            if (CommunicationHandler.getInstance().checkTimeOutRestriction(context, "GiftVouchers"))
                return;
            binding.gvDetailsRel.setVisibility(View.GONE);
            binding.llVocherInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Besides swapping the panels back, it clears any inline error and hides the keyboard so the
     * restored details area is not covered.
     */
    private void hideInfoPanel(View view) {
        try {
            binding.gvErrorTv.setText("");
            binding.gvErrorTv.setVisibility(View.GONE);
            binding.gvDetailsRel.setVisibility(View.VISIBLE);
            binding.llVocherInfo.setVisibility(View.GONE);
            AppHelper.getInstance().hideKeyboard(context, binding.pfEnterAmount);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    // Shows the message and turns the support e-mail address in it into a link that opens Gmail.
    public void updateInfoText(String message, TextView textView) {
        try {
            // The link target defaults to the built-in support address. On builds where isOemAps1
            // is true and platform details JSON is stored, that JSON is parsed to find the
            // configured write-us address.
            String info = "support@rewards.example";
            if(AppHelper.getInstance().isOemAps1() && AppDataContainer.getInstance().getPlatformVersionDetails() != null) {
                String platformVersionDetails = AppDataContainer.getInstance().getPlatformVersionDetails();
                Gson gson = new Gson();
                PlatformVersionDetailsModel platformVersionDetailsModel = gson.fromJson(platformVersionDetails, PlatformVersionDetailsModel.class);
                AppHelper.getInstance().logMessage("hyperlink check in message updateInfotxt::"+message+ "...platformVersionDetailsModel.." + platformVersionDetailsModel);
                // The configured address replaces the default only when the message contains the
                // default address; otherwise both the message and the link target keep their
                // default values.
                if ( platformVersionDetailsModel != null && message != null &&  message.contains("support@rewards.example")){
                    message = message.replace("support@rewards.example",platformVersionDetailsModel.getWriteUsEmailId());
                    info = platformVersionDetailsModel.getWriteUsEmailId();
                }
            }
            // indexOf gives -1 when the address is not in the message, and the spans below are
            // then skipped. For example, an address of length 20 found at index 60 spans
            // characters 60 to 80.
            int startIndex = message.indexOf(info);
            int endIndex = startIndex + info.length();

            Spannable spannable = new SpannableString(message);
            // Final copy of the address for the click handler to capture.
            final String email = info;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.setType("application/mailto");
                        // The send intent is tied to one mail app package. If that app is missing,
                        // startActivity throws, and the catch only prints the error, so the tap
                        // does nothing.
                        emailIntent.setPackage("com.google.android.gm");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});


                        context.startActivity(emailIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            // The click, underline and colour spans all cover the same exclusive range, so text
            // typed at either edge is not styled as link.
            if(startIndex != -1) {
                spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan( new ForegroundColorSpan(context.getResources().getColor(R.color.pf_footer_login_txt_bg)), startIndex, endIndex , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            textView.setText(spannable);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Acts only when a tourney handler is registered: it closes the tourney and offers activities
     * if they are open, sends a success apply event, then passes the tourney id and voucher code
     * properties to the handler. With no handler the redemption is only logged.
     */
    public void onScratchCardRedeemed(GVScratchcardModel gvScratchcardModel) {
        try {
            HashMap<String, String> eventProperties = new HashMap<>();
            eventProperties.put("Game", "Rummy");
            eventProperties.put("Location", "Tourney");
            eventProperties.put("TourneyId", gvScratchcardModel.getTourneyId());
            eventProperties.put("tourneyGV", gvScratchcardModel.getVoucherCode());

            AppHelper.getInstance().logDebug("GV","" + eventProperties.toString());
            if (AppDataContainer.getInstance().getTourneyHandler() != null) {
                if(AppDataContainer.getInstance().getTourneyActivity() != null){
                    AppDataContainer.getInstance().getTourneyActivity().finish();
                }
                if(AppDataContainer.getInstance().getOffersActivity() != null){
                    AppDataContainer.getInstance().getOffersActivity().finish();
                }
                CleverTapEvents.getInstance().sendVoucherApplyEvent(gvScratchcardModel.getVoucherCode(), "success", gvScratchcardModel.getVoucherType());

                AppDataContainer.getInstance().getTourneyHandler().onTourneyGiftVoucherApplied(eventProperties);
            }
        }catch (Exception e){
            AppHelper.getInstance().logException(context,e);
        }
    }



    /**
     * Which error path runs depends on the code field: with text still in it, the error shows
     * inline; with an empty field, the loading dialog is dismissed and the message shows in a
     * modal dialog.
     */
    public void showRedeemError(String message) {
        try {
            if (binding.pfEnterAmount.getText().toString().length() > 0) {
                // A message equal to the placeholder template is rebuilt with the brand's support
                // address filled in, then linked by updateInfoText; the invalid-code message also
                // goes through updateInfoText but gets a link only if it contains the address.
                if (message.equalsIgnoreCase("Voucher code already used. If you think this is incorrect please contact us at <STRING_EMAIL> with voucher details.")) {
                    updateInfoText("Voucher code already used. If you think this is incorrect please contact us at <STRING_EMAIL> with voucher details.".replace("<STRING_EMAIL>", AppHelper.getInstance().getSupportEmailByBrand()), binding.gvErrorTv);
                } else if (message.equalsIgnoreCase("Invalid Bonus Code")) {
                    updateInfoText("Invalid Bonus Code", binding.gvErrorTv);
                } else {
                    binding.gvErrorTv.setText(message);
                }
                binding.gvErrorTv.setVisibility(View.VISIBLE);
                // Clearing the field fires the text watcher, which disables Apply again.
                binding.pfEnterAmount.setText("");
                // The failure event uses the scratch card model held in the container and is sent
                // only when one is stored there.
                if(AppDataContainer.getInstance().getScratchcardModel()!=null) {
                    CleverTapEvents.getInstance().sendVoucherApplyEvent(AppDataContainer.getInstance().getScratchcardModel().getVoucherCode(), "fail", AppDataContainer.getInstance().getScratchcardModel().getVoucherType());

                }

            } else {
                if (AppDataContainer.getInstance().getLoadingDialog() != null && AppDataContainer.getInstance().getLoadingDialog().isShowing())
                    AppDataContainer.getInstance().getLoadingDialog().dismiss();

                AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.app_name), message, context.getResources().getString(R.string.ok_txt)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null result is ignored completely, so the progress dialog started for the fetch is not
     * stopped on that path.
     */
    public void updateVouchers(GiftVouchersModelData vouchersDataForCT) {
        if (vouchersDataForCT != null) {
            try {
                A23OffersActivity a23OffersActivity = AppDataContainer.getInstance().getOffersActivity();
                if (a23OffersActivity != null) {
                    // Hands the data to the offers activity, when one is registered, so it holds
                    // the latest voucher data as well.
                    a23OffersActivity.giftVouchersData = vouchersDataForCT;
                    AppHelper.getInstance().logMessage("sam checkfor vouchersDataForCT in updateGiftVoucherData" + a23OffersActivity.giftVouchersData);
                }
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                // A null or "0" count shows " 0"; any other value is shown as-is after a space.
                if (vouchersDataForCT.getLifeTimeGVClaimedCount() != null && !vouchersDataForCT.getLifeTimeGVClaimedCount().equals("0")) {
                    binding.totalGiftsEarnedTv.setText(" " + vouchersDataForCT.getLifeTimeGVClaimedCount());
                } else {
                    binding.totalGiftsEarnedTv.setText(" " + "0");
                }

                if (vouchersDataForCT.getLifeTimeGVClaimedAmount() != null && !vouchersDataForCT.getLifeTimeGVClaimedAmount().equals("0")) {
                    // The amount is parsed as a double and truncated, so "1250.75" shows as a
                    // space, the rupee symbol, then 1250. A non-numeric amount throws here, and
                    // the catch then skips the list update below.
                    binding.tvGvAmountEarned.setText(" " + context.getResources().getString(R.string.rupeeSymbol) + "" + (int) Double.parseDouble(vouchersDataForCT.getLifeTimeGVClaimedAmount()));
                } else {
                    binding.tvGvAmountEarned.setText(" " + "0");
                }
                ApxorEventTracker.getInstance().trackRewardPageLoad(vouchersDataForCT.getLifeTimeGVClaimedCount(), vouchersDataForCT.getLifeTimeGVClaimedAmount());


                // The voucher list is dereferenced without a null check; a null list throws, and
                // the catch leaves the grid as it was.
                AppHelper.getInstance().logDebug("updateGiftVoucherData","" + vouchersDataForCT.getVoucherDataList().size());
                if (vouchersDataForCT.getVoucherDataList().size() > 0) {
                    vouchers = vouchersDataForCT.sortVoucherDataList();
                    // The page-view analytics event is sent only on the first update
                    if("no".equalsIgnoreCase(autoOpenState)) {
                        // The event is sent only when the offers activity shows tab index 1, or
                        // when there is no offers activity and the build is not in the APS family.
                        if (a23OffersActivity != null && a23OffersActivity.currentTab == 1) {
                            sendVoucherAnalytics(vouchersDataForCT);
                        }else if(!AppHelper.getInstance().isApsFamily() && (a23OffersActivity==null)){
                            sendVoucherAnalytics(vouchersDataForCT);
                        }
                        autoOpenState = "yes";
                    }

                    // The list is sorted twice, first by the model and then by status, and each
                    // update installs a new adapter.
                    if (vouchers != null && vouchers.size() > 0) {
                        AppHelper.getInstance().logMessage("" +vouchers.size());
                        AppHelper.getInstance().sortVouchersByStatus(vouchers);
                        GiftVoucherAdapter adapter = new GiftVoucherAdapter(context, vouchers);
                        binding.gvRecyclerView.setAdapter(adapter);
                    }
                    binding.pfEmptyGvRel.setVisibility(View.GONE);
                    binding.gvRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // An empty list shows the placeholder and hides the info panel and grid. The
                    // zero-voucher page view here is not gated by autoOpenState, so it is sent on
                    // every empty update that meets the tab condition.
                    binding.pfEmptyGvRel.setVisibility(View.VISIBLE);
                    binding.llVocherInfo.setVisibility(View.GONE);
                    binding.gvRecyclerView.setVisibility(View.GONE);
                    if (a23OffersActivity != null && a23OffersActivity.currentTab == 1) {
                        CleverTapEvents.getInstance().sendRewardsPageView(null, 0, vouchersDataForCT.getLifeTimeGVClaimedCount(), vouchersDataForCT.getLifeTimeGVClaimedAmount(), 0, 0);
                    }else if(!AppHelper.getInstance().isApsFamily() && (a23OffersActivity==null)){
                        CleverTapEvents.getInstance().sendRewardsPageView(null, 0, vouchersDataForCT.getLifeTimeGVClaimedCount(), vouchersDataForCT.getLifeTimeGVClaimedAmount(), 0, 0);
                    }

                }

                // Logs each voucher's fields for debugging only; nothing here changes the UI.
                for (int i=0; i< vouchersDataForCT.getVoucherDataList().size();i++){
                    AppHelper.getInstance().logDebug("VoucherDetails::",vouchersDataForCT.getVoucherDataList().get(i).getVoucherCode() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherAmount() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherType() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherVisibility() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherExpiryDate() + "," + vouchersDataForCT.getVoucherDataList().get(i).getVoucherAvailableDate() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherExpiryDate() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherClaimedDate() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherApplicability() + ","+ vouchersDataForCT.getVoucherDataList().get(i).getVoucherStatus());


                }
            } catch (Exception e) {
                AppHelper.getInstance().logException(context, e);
            }
        }
    }

    /** A voucher claimed in its dialog and closed: the same success message as a code applied here. */
    @Override
    public void onVoucherApplied(String voucherAmount) {
        // Delegates so that a voucher claimed in the dialog and a code applied here produce the
        // same message and panel state.
        showRedeemSuccess(voucherAmount);
    }

    public void showRedeemSuccess(String voucherAmount) {
        try {
            // Clearing the field fires the text watcher, which disables Apply.
            binding.pfEnterAmount.setText("");

            // Builds the message from the rupee symbol, the truncated amount and the success text,
            // so "500.0" shows as the symbol, 500, then the text; a non-numeric amount throws and
            // is logged, and no dialog appears.
            String amount = context.getResources().getString(R.string.rupeeSymbol) + (int) Double.parseDouble(voucherAmount) + " " + context.getResources().getString(R.string.pf_gv_success_msg);
            AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.sucess_txt), amount, context.getResources().getString(R.string.ok_txt)));
            // Returns to the details area in case the info panel was open when the claim finished.
            binding.gvDetailsRel.setVisibility(View.VISIBLE);
            binding.llVocherInfo.setVisibility(View.GONE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    public void showScratchCardDialog(GVScratchcardModel gvScratchcardModel) {
        try {
            // The container is responsible for showing the dialog, which is created with the "GV"
            // tag.
            AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, "GV"));
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /**
     * Counts vouchers whose status is "Claim Now", "Expired" or "Locked", compared
     * case-insensitively; other statuses are not counted. Active codes are joined with commas.
     */
    public void sendVoucherAnalytics(GiftVouchersModelData vouchersDataForCT){
        try {
            int activeVouchers=0;
            int expiredVouchers=0;
            int lockedVouchers =0;
            StringBuilder stringBuilder = new StringBuilder();
            if(vouchersDataForCT != null){
                for (int i = 0; i < vouchersDataForCT.getVoucherDataList().size(); i++) {
                    VoucherDataModel model = vouchersDataForCT.getVoucherDataList().get(i);
                    if("Claim Now".equalsIgnoreCase(model.getVoucherStatus())){
                        activeVouchers = activeVouchers + 1;

                        stringBuilder.append(model.getVoucherCode() + "");
                        stringBuilder.append(",");
                    }else if("Expired".equalsIgnoreCase(model.getVoucherStatus())){
                        expiredVouchers = expiredVouchers + 1;

                    }else if("Locked".equalsIgnoreCase(model.getVoucherStatus())){
                        lockedVouchers = lockedVouchers + 1;
                    }
                }
                // Drops the trailing comma, so two active codes A1 and B2 give "A1,B2,", which is
                // sent as "A1,B2"; with no active codes, null is sent.
                String voucherCodes = stringBuilder.toString().length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : null;
                CleverTapEvents.getInstance().sendRewardsPageView(voucherCodes,activeVouchers,vouchersDataForCT.getLifeTimeGVClaimedCount(), vouchersDataForCT.getLifeTimeGVClaimedAmount(),expiredVouchers,lockedVouchers);
            }
        }catch (Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * Sends the same page-view analytics as updateVouchers without touching the UI or the one-time
     * gate; a null or empty list sends a page view with zero counts.
     */
    public void reportVouchers(GiftVouchersModelData vouchersDataForCT) {
        if (vouchersDataForCT != null ) {
            try {
                if (vouchersDataForCT.getVoucherDataList() != null && vouchersDataForCT.getVoucherDataList().size() > 0) {
                    sendVoucherAnalytics(vouchersDataForCT);
                } else {
                    CleverTapEvents.getInstance().sendRewardsPageView(null, 0, vouchersDataForCT.getLifeTimeGVClaimedCount(), vouchersDataForCT.getLifeTimeGVClaimedAmount(), 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Changes the look and also sets clickable and enabled to false, so the button ignores taps
     * until enableApplyButton runs.
     */
    private void disableApplyButton() {
        binding.pfGvApplyBtn.setBackground(context.getDrawable(R.drawable.a23_apply_btn_disable));
        binding.pfGvApplyBtn.setTextColor(context.getResources().getColor(R.color.gv_apply_disable_color_tv));
        binding.pfGvApplyBtn.setClickable(false);
        binding.pfGvApplyBtn.setEnabled(false);
    }

    /**
     * Restores the active look and makes the button tappable again; only the text watcher calls
     * it.
     */
    private void enableApplyButton() {
        binding.pfGvApplyBtn.setBackgroundResource(R.drawable.pf_confirm_green_button_selector);
        binding.pfGvApplyBtn.setTextColor(context.getResources().getColor(R.color.pf_addcash_bonus_apply_tv_bg));
        binding.pfGvApplyBtn.setClickable(true);
        binding.pfGvApplyBtn.setEnabled(true);
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onConnectionFailed() {
        // Stops the progress dialog so that a failed fetch or claim does not leave it showing.
        VersionUpdateHelper.getInstance().stopProgressDialog2();
    }

    @Override
    public void onConnectionRestored() {
        try {
            // Repeats the initial fetch, with the same profile check, once the connection returns,
            // so the grid and counters refresh.
            if (AppDataContainer.getInstance().getUserProfile() != null && AppDataContainer.getInstance().getUserProfile().getDocumentId() != null) {
                VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                presenter.fetchGiftVoucher(AppDataContainer.getInstance().getUserProfile().getDocumentId());
            }
        }catch (Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }




}
