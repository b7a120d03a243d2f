/*
 * Builds and immediately shows a full-screen, non-cancelable dialog describing one bonus: its code
 * in the header, a breakdown list built from the bonus level details, and a bulleted list of
 * instruction rows. All setup runs from the constructor, which stores the arguments and calls
 * setupDialog. That method first dismisses any showing dialog held by the shared AppDataContainer,
 * then wires the click handlers and fills the views. It then checks whether any level carries a
 * locked bonus to pick the instruction template. addInstructions splits that template into rows,
 * fills placeholders from the bonus, links the terms text and inserts a release-ratio grid for
 * locked bonuses.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.Utils.DateTime;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.adapters.BonusBreakdownAdapter;
import com.a23.games.adapters.BonusRatioAdapter;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.AddCashBonusDetailsBinding;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.walletinteractors.WalletInteractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class to show details of the bonus applied by user
 */
public class BonusDetailsDialog extends BaseDialog {
    /**
     * Used for resources and for starting activities; the banner handler also checks whether it is
     * a GSTWalletActivity before sending its event.
     */
    public Context context;
    public ListOfBonus bonus;
    public int count;
    /**
     * Sets the confirm label, which the click handler later compares against the applied label to
     * decide whether to do anything.
     */
    public boolean bonusApplied;
    /**
     * When true, the confirm handler skips opening the add-cash screen and only dismisses the
     * dialog.
     */
    public boolean gstFlow;
    /**
     * Shared singleton that holds the current activity, the app config and the registered bonus
     * dialog that the close handlers dismiss.
     */
    public AppDataContainer app;
    
    public AddCashBonusDetailsBinding binding;

    /**
     * The style passed to super is always the translucent full-screen theme; the dialog is built
     * and shown before the constructor returns, so the fields are assigned before setupDialog
     * runs.
     */
    public BonusDetailsDialog(@NonNull Context context, ListOfBonus bonus, WalletInteractor walletInteractor, int count, boolean bonusApplied, boolean gstFlow) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.bonus = bonus;
        this.count = count;
        this.bonusApplied = bonusApplied;
        this.gstFlow = gstFlow;
        app = AppDataContainer.getInstance();
        setupDialog();
    }

    /**
     * Static accessors let the anonymous listeners read the outer fields through an explicit
     * instance.
     */
    public static boolean isGstFlow(BonusDetailsDialog bonusDetailsDialog) {
        return bonusDetailsDialog.gstFlow;
    }
    public static ListOfBonus getBonus(BonusDetailsDialog bonusDetailsDialog) {
        return bonusDetailsDialog.bonus;
    }


    private void setupDialog() {
        try {
            // Closes the bonus dialog registered in the shared container, if one is showing, so it
            // is not left on screen under the new one.
            if (app.getBonusDetailsDialog() != null && app.getBonusDetailsDialog().isShowing()) {
                app.getBonusDetailsDialog().dismiss();
            }

            // requestWindowFeature must come before setContentView; Android throws if a feature is
            // requested after content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = AddCashBonusDetailsBinding.inflate(LayoutInflater.from(getContext()));
            setContentView(binding.getRoot());
            getWindow().getDecorView().setBackgroundResource(ColorResources.a23_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            // Neither the back key nor an outside touch closes the dialog; only the header
            // buttons, the banner or divider, and the confirm button do.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            // The button is hidden, but its label is still set because the click handler reads it.
            binding.btnConfirm.setVisibility(View.GONE);
            if (bonusApplied){
                binding.btnConfirm.setText(context.getResources().getString(StringResources2.pf_a23_bonus_applied));
            } else {
                binding.btnConfirm.setText(context.getResources().getString(StringResources2.pf_apply_bns));
            }
            // The details section is shown only when the current activity is the GST wallet
            // screen.
            if(AppDataContainer.getInstance().getCurrentActivity() != null && AppDataContainer.getInstance().getCurrentActivity() instanceof GSTWalletActivity){
                binding.rlDetails.setVisibility(View.VISIBLE);
            }

            binding.btnConfirm.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        // Acts only when the label differs, case-insensitively, from the applied
                        // label, so a click on an already applied bonus does nothing and leaves
                        // the dialog open.
                        if(!context.getResources().getString( StringResources2.pf_a23_bonus_applied).equalsIgnoreCase(binding.btnConfirm.getText().toString())) {
                            // In the GST flow no screen is opened; the handler falls through to
                            // dismiss.
                            if (isGstFlow(BonusDetailsDialog.this)) {
                                FragmentActivity activity = AppDataContainer.getInstance().getCurrentActivity();
                                if (activity != null) {
                                    boolean isGstWallet = activity instanceof GSTWalletActivity;
                                }
                            } else {
                                try {
                                    // Defaults to Platform; isApsFamily is checked first, so it
                                    // wins when both platform checks are true.
                                    String eventSource = "Platform";
                                    if (AppHelper.getInstance().isApsFamily()) {
                                        eventSource = "Rummy";
                                    } else if (AppHelper.getInstance().isFantasyPlatform()) {
                                        eventSource = "Fantasy";
                                    }
                                    HashMap<String, String> addCashData = new HashMap<>();
                                    addCashData.put("Location", "openAddCash");
                                    addCashData.put("addCashSrc", eventSource);
                                    // Sends the Location and source pair to open the add-cash
                                    // screen; a failure here is logged and the dialog is still
                                    // dismissed below.
                                    CommunicationHandler.getInstance().openSelectedScreenOnAction(context, addCashData, "");
                                } catch (Exception ex) {
                                    AppHelper.getInstance().logException(context, ex);
                                }
                            }
                            dismiss();
                        }

                    } catch (Exception e){
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });
            // Back and close dismiss the dialog held by the shared container rather than this
            // instance; if the container holds none, or it is not showing, the click does nothing.
            binding.headerInclude.a23ArrowBackBtn.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        if (app.getBonusDetailsDialog() != null && app.getBonusDetailsDialog().isShowing())
                            app.getBonusDetailsDialog().dismiss();
                    } catch (Exception ex) {
                        AppHelper.getInstance().logException(context, ex);
                    }
                }
            });

            binding.headerInclude.a23CloseTv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        if (app.getBonusDetailsDialog() != null && app.getBonusDetailsDialog().isShowing())
                            app.getBonusDetailsDialog().dismiss();
                    } catch (Exception ex) {
                        AppHelper.getInstance().logException(context, ex);
                    }
                }
            });

            binding.ivBanner.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        // The event is sent only when the context is a GSTWalletActivity; the
                        // dialog is closed in either case.
                        if (context instanceof GSTWalletActivity && ((GSTWalletActivity) context).isTrackingEnabled()) {
                            // Sends the close event tagged with this bonus's code, and only when
                            // the activity reports that tracking is enabled.
                            CleverTapEvents.getInstance().sendBonusCodeEvent("PF_c_addcash_bonus_more_details_close", getBonus(BonusDetailsDialog.this).getBonusCode());
                        }
                        if (app.getBonusDetailsDialog() != null && app.getBonusDetailsDialog().isShowing())
                            app.getBonusDetailsDialog().dismiss();
                    } catch (Exception ex) {
                        AppHelper.getInstance().logException(context, ex);
                    }
                }
            });
            // Forwards to the banner, so a divider tap sends the same event and runs the same
            // dismissal; the click guard applies only inside the banner's listener.
            binding.viewDivider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.ivBanner.performClick();
                }
            });

            // Tablet mode is detected from the value of a string resource rather than from the
            // screen size.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point size = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);
                int windowwidth = size.x;
                int windowheight = size.y;
                AppHelper.getInstance().logDebug("AddCash", "windowwidth : " + windowwidth + " | windowheight : " + windowheight);
                // The header is as wide as 80% of the oriented screen height and centered; for
                // example, a height of 1200 px gives a width of 960 px.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (windowheight * 0.8f), RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.rlHeader.setLayoutParams(params);
            }
            // The header bar is hidden, so the background set next has no visible effect until the
            // bar is shown.
            binding.headerInclude.upLayout.setVisibility(View.GONE);
            binding.headerInclude.upLayout.setBackground(context.getResources().getDrawable(DrawableIds.a23_addcash_acepoints_header_bg));
            binding.tvBonusLabel.setText(bonus.getBonusCode());
            binding.headerInclude.a23HeaderTitleTv.setText(bonus.getBonusCode());
            binding.tvBonusLabel.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_dialog_header_title_tv));
            binding.headerInclude.a23HeaderTitleTv.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_dialog_header_title_tv));
            binding.headerInclude.dummyBackBtn.setVisibility(View.GONE);
            binding.headerInclude.a23ArrowBackBtn.setVisibility(View.VISIBLE);
            binding.headerInclude.a23CloseTv.setVisibility(View.VISIBLE);

            FontManager.getInstance().applyFont(context, binding.tvTitle, 2);
            FontManager.getInstance().applyFont(context, binding.tvAmount, 2);
            FontManager.getInstance().applyFont(context, binding.tvExpiry, 2);
            FontManager.getInstance().applyFont(context, binding.tvBonusValue, 2);

            // The breakdown adapter receives the level details along with the minimum purchase,
            // maximum bonus, bonus percent and welcome bonus figures.
            BonusBreakdownAdapter bonusBreakdownAdapter = new BonusBreakdownAdapter(context, bonus.getLevelDetails(), bonus.getMinPurchase(), bonus.getMaxBonus(), bonus.getBonusPercent(), bonus.getWelcomeBonus());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.rvBonuses.setLayoutManager(linearLayoutManager);
            binding.rvBonuses.setAdapter(bonusBreakdownAdapter);
            binding.rvBonuses.setBackground(context.getDrawable(DrawableIds.stroke_border_bg));

            boolean hasLockedBonus = false;

            try {
                // Scans the levels for a locked percentage above zero; for example, levels with
                // "0" then "12.5" set the flag at the second and stop.
                if (bonus.getLevelDetails() != null &&  bonus.getLevelDetails().size() > 0 ) {
                    for (int i = 0; i < bonus.getLevelDetails().size(); i++) {
                        if (Float.parseFloat(bonus.getLevelDetails().get(i).getLockedBonusPercentage()) > 0) {
                            hasLockedBonus = true;
                            break;
                        }
                    }
                }
            } catch (Exception ex){
                // The scan stops before any positive value is found, so a parse failure, such as a
                // null or non-numeric percentage, leaves the flag false and the general template
                // is used.
                ex.printStackTrace();
            }

            // Without a locked bonus the template has two rows, the expiry time and the terms;
            // with one it has five.
            if (!hasLockedBonus){
                addInstructions("Bonus code is valid till <STRING_BONUS_EXPIRY_TIME>\n<STRING_ARRAY_SEPARATOR>Zephyr Arcade T&C's apply");
            } else {
                // The IPAPS platform gets "rake" wording with no redeem marker; every other
                // platform gets "wager" wording with a redeem marker in the third row.
                addInstructions("IPAPS".equalsIgnoreCase(app.getAppConfig().platformType) ? "Bonus code is valid till <STRING_BONUS_EXPIRY_TIME>\n<STRING_ARRAY_SEPARATOR>The rake to release ratio varies with Game-wise\n<STRING_ARRAY_SEPARATOR>Locked bonus can be unlocked within <STRING_BONUS_EXPIRY_DAYS> of the issued date\n<STRING_ARRAY_SEPARATOR>Released bonus is added to the wallet in chunks as per your Ace level\n<STRING_ARRAY_SEPARATOR>Zephyr Arcade T&C's apply" : "Bonus code is valid till <STRING_BONUS_EXPIRY_TIME>\n<STRING_ARRAY_SEPARATOR>The wager to release ratio varies with Game-wise\n<STRING_ARRAY_SEPARATOR>Locked bonus can be unlocked within <STRING_BONUS_EXPIRY_DAYS> of the issued date <REDEEM>\n<STRING_ARRAY_SEPARATOR>Released bonus is added to the wallet in chunks as per your Ace level\n<STRING_ARRAY_SEPARATOR>Zephyr Arcade T&C's apply");
            }

        } catch (Exception ex){
            // Any setup failure is only logged, and show() below still runs, so a partly filled
            // dialog can appear.
            AppHelper.getInstance().logException(context, ex);
        }
        show();
    }
    /**
     * Each row is built from one piece of the content and appended to llItems in order, so calling
     * this twice adds rows twice.
     */
    public void addInstructions(String content) {
        try {
            // A null or empty string adds no rows.
            if (content != null && !"".equalsIgnoreCase(content)) {
                String[] instructions = {};
                if (content.contains("<STRING_ARRAY_SEPARATOR>")) {
                    // Each piece keeps the trailing newline from the template; for example, the
                    // short template splits into "Bonus code is valid till
                    // <STRING_BONUS_EXPIRY_TIME>\n" and the terms row.
                    instructions = content.split("<STRING_ARRAY_SEPARATOR>");
                } else {
                    instructions = new String[]{content};
                }
                for (int i = 0; i < instructions.length; i++) {
                    View tipsTextView = getLayoutInflater().inflate(LayoutResources.pf_instruction_items, null);
                    TextView gidelines_txt = (TextView) tipsTextView.findViewById(ViewIds.gidelines_txt);
                    ImageView tv_pointer = (ImageView) tipsTextView.findViewById(ViewIds.tv_pointer);
                    tv_pointer.setImageResource(DrawableIds.a23_acepoint_dot_blue);
                    gidelines_txt.setVisibility(View.VISIBLE);
                    gidelines_txt.setPadding(0, 0, 0, 0);
                    gidelines_txt.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_bonus_details_guidelines_color_tv));
                    // Rows use 9sdp text on tablets and 12sdp otherwise, set in pixels.
                    if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                        gidelines_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(DimenIds._9sdp));
                    } else {
                        gidelines_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(DimenIds._12sdp));
                    }
                    try {
                        // The third instruction is followed by the release ratio grid
                        if (i == 2) {
                            RelativeLayout relativeLayout = new RelativeLayout(context);
                            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // The negative top margin pulls the grid up toward the row above it.
                            relParams.setMargins((int) context.getResources().getDimension(DimenIds._10sdp), (int) context.getResources().getDimension(DimenIds._minus6sdp), (int) context.getResources().getDimension(DimenIds._2sdp), (int) context.getResources().getDimension(DimenIds._12sdp));
                            relativeLayout.setLayoutParams(relParams);
                            binding.llItems.addView(relativeLayout);
                            RecyclerView ratioRecyclerView = new RecyclerView(context);
                            RecyclerView.LayoutParams recyclerParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                            ratioRecyclerView.setLayoutParams(recyclerParams);
                            List<String> ratioList = new ArrayList<>();
                            // An empty level list leaves the container empty; a null list throws,
                            // the exception is printed, and row building continues.
                            if (bonus.getLevelDetails().size() > 0) {
                                for (int j = 0; j < bonus.getLevelDetails().size(); j++) {
                                    // Every pass reads the first level's ratio list, so the grid
                                    // data comes from level 0.
                                    ratioList = bonus.getLevelDetails().get(0).getLockedBonusReleaseRatio();
                                }
                                // Ratios are laid out in a two-column grid.
                                ratioRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                                BonusRatioAdapter bonusRatioAdapter = new BonusRatioAdapter(bonus.getLevelDetails(), ratioList, context);
                                ratioRecyclerView.setAdapter(bonusRatioAdapter);
                                relativeLayout.addView(ratioRecyclerView);
                            }
                        }
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                    // Rebranding runs before the markers are searched, so the checks below see the
                    // rebranded text.
                    String rebrandedInstruction = AppHelper.getInstance().rebrandText(instructions[i]);
                    // Rows containing the terms text get a link, and placeholders are not
                    // substituted in those rows.
                    if (rebrandedInstruction.contains("T&C's")) {
                        int start = rebrandedInstruction.indexOf("T&C's");
                        // 5 is the length of "T&C's"; for example, in "X T&C's apply" the span
                        // covers indices 2 to 7.
                        int end = start + 5;
                        final SpannableString spanString = new SpannableString(rebrandedInstruction);
                        final ClickableSpan clickableSpan = new ClickableSpan() {

                            @Override
                            public void onClick(View widget) {
                                // Stores "T&C" as the page to show in the shared container, then
                                // opens the web view activity.
                                Intent intent = new Intent(context, WebViewActivity.class);
                                try{
                                    AppDataContainer.getInstance().setWebViewPage("T&C");
                                    context.startActivity(intent);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        };
                        if (start != -1) {
                            spanString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        gidelines_txt.setText(spanString);
                        // LinkMovementMethod is what lets taps reach the clickable span.
                        gidelines_txt.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        if (rebrandedInstruction.contains("<STRING_BONUS_EXPIRY_DAYS>")) {
                            // Fills the days marker with the text from getBonusExpiryAt.
                            rebrandedInstruction = rebrandedInstruction.replace("<STRING_BONUS_EXPIRY_DAYS>", bonus.getBonusExpiryAt());
                            if (rebrandedInstruction.contains("<REDEEM>")) {
                                // A non-null value other than "0" or "null" appends a clause; for
                                // example, "3" gives "... of the issued date or until 3 redeem.",
                                // and otherwise the marker is removed, leaving a trailing space.
                                if (bonus != null && !"0".equalsIgnoreCase(bonus.getExpiryOnRedeem()) && !"null".equalsIgnoreCase(bonus.getExpiryOnRedeem()) && bonus.getExpiryOnRedeem() != null) {
                                    rebrandedInstruction = rebrandedInstruction.replace("<REDEEM>", "or until " + bonus.getExpiryOnRedeem() + " redeem.");
                                } else {
                                    rebrandedInstruction = rebrandedInstruction.replace("<REDEEM>", "");
                                }
                            } else {
                                rebrandedInstruction = rebrandedInstruction.replace("<REDEEM>", "");
                            }
                        } else if (rebrandedInstruction.contains("<STRING_BONUS_EXPIRY_TIME>")) {
                            // The expiry date is parsed as a long and formatted with a comma
                            // separator; a non-numeric value throws, and the outer catch ends the
                            // loop, so the rows after it are not added.
                            rebrandedInstruction = rebrandedInstruction.replace("<STRING_BONUS_EXPIRY_TIME>", DateTime.formatSlashDateTime(Long.parseLong(bonus.getExpiryDate()), ","));
                        }
                        gidelines_txt.setText(rebrandedInstruction + "");
                        gidelines_txt.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_bonus_details_guidelines_color_tv));
                    }
                    FontManager.getInstance().applyFont(context, gidelines_txt, 2);
                    binding.llItems.addView(tipsTextView);
                }
            }
        } catch (Exception ex) {
            // Rows added before a failure stay in the list.
            AppHelper.getInstance().logException(context, ex);
        }
    }
}
