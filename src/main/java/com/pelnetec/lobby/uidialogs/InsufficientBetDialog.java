/*
 * Shows a blocking warning whose title, buttons and Ok action depend on a message type string.
 * showWarning builds and shows the window, then branches on messageType. "tds" gives a KYC layout;
 * "CFP", "pager" and "DeepLink" give a single buy-chips button; any other type keeps both buttons
 * with the buy-chips label on Ok. The close icon forwards to No, which only dismisses. Ok
 * dismisses and then opens either the info dialog or the add-cash screen through the ConfigRummy
 * callbacks.
 */
package com.pelnetec.lobby.uidialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class InsufficientBetDialog extends ImmersiveDialog {


    /**
     * Holds the messageType from the last showWarning call; it is empty until then.
     */
    public String msgType = "";

    public InsufficientBetDialog(Context context, int theme) {
        super(context, theme);

    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }

    @SuppressLint("NewApi")
    public void showWarning(final Context context, String messageType, String alertMsg) {
        msgType = messageType;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_warning_layout);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);

        // Swallow every key, including back
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.parentContainer);
        LinearLayout disconnectionLayout = (LinearLayout) findViewById(R.id.disconnection_LL);
        LinearLayout btnResponseLayout = (LinearLayout) findViewById(R.id.ll_responsebuttons);
        TextView title = (TextView) findViewById(R.id.header_title_tv);
        Button middleButton = (Button) findViewById(R.id.nuetralBtn);
        TextView messageText = (TextView) findViewById(R.id.statusalert);
        final ImageView closeButton = (ImageView) findViewById(R.id.closeDialog);

        try {
            CustomFontUtils.getInstance().setFont(context, title, 2);
            CustomFontUtils.getInstance().setFont(context, middleButton, 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        final RelativeLayout negativeButtonLayout = (RelativeLayout) findViewById(R.id.negativeBtnRl);
        final RelativeLayout positiveButtonLayout = (RelativeLayout) findViewById(R.id.positiveBtnRl);

        btnResponseLayout.setVisibility(View.VISIBLE);
        disconnectionLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        middleButton.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
        // When the deviceType resource is "tablet", the card is half the screen width; for
        // example, a 1600 px wide screen gives an 800 px card.
        if ("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
            Point point = DisplayUtils.getInstance().getScreenSize(context, true);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mainLayout
                    .getLayoutParams();
            params1.width = (int) (point.x * 0.5f);
            mainLayout.setLayoutParams(params1);
        }
        setCancelable(false);
        // The dialog is shown before the buttons are configured, so the branches below change
        // views that are already on screen.
        show();

        // Replaces the listener set by the ImmersiveDialog constructor, so from here on a
        // dismissal calls dismiss() again instead of the base onDismiss.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });


        final Button okBt = (Button) findViewById(R.id.positiveBtn);
        final Button noBt = (Button) findViewById(R.id.negativeBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close icon acts exactly like No, even in the branches where No is hidden,
                // because performClick still runs its listener.
                noBt.performClick();

            }
        });


        if ("tds".equalsIgnoreCase(messageType)) {

            // This is an exact, case-sensitive substring match; only this phrase gives the
            // single-button layout with no close icon.
            if (alertMsg.contains("Your KYC verification is pending")) {
                noBt.setText("Ok");
                positiveButtonLayout.setVisibility(View.GONE);
                negativeButtonLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                noBt.setBackgroundResource(R.drawable.confirm_green_button_selector);
                title.setText("KYC Verification");
                // A zero width with weight 2 makes the remaining button layout size by weight
                // instead of by its content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);

                negativeButtonLayout.setLayoutParams(params);
                negativeButtonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                // The Ok handler checks for this "Update" label before it opens the info dialog.
                okBt.setText("Update");
                negativeButtonLayout.setVisibility(View.GONE);
                positiveButtonLayout.setVisibility(View.VISIBLE);
                title.setText("KYC Verification");
                closeButton.setVisibility(View.VISIBLE);

                okBt.setBackgroundResource(R.drawable.verifyotp_yellow_selector);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);

                positiveButtonLayout.setLayoutParams(params);
                positiveButtonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        } else if (messageType.equalsIgnoreCase("CFP")) {

            // CFP and, below, pager and DeepLink build the same single buy-chips layout with No
            // hidden.
            noBt.setVisibility(View.GONE);
            negativeButtonLayout.setVisibility(View.GONE);

            okBt.setBackgroundResource(R.drawable.orange_btn_selector);
            okBt.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            title.setText("Premium Access");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);

            positiveButtonLayout.setLayoutParams(params);
            positiveButtonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (messageType.equalsIgnoreCase("pager") || messageType.equalsIgnoreCase("DeepLink")) {

            noBt.setVisibility(View.GONE);
            negativeButtonLayout.setVisibility(View.GONE);

            okBt.setBackgroundResource(R.drawable.orange_btn_selector);
            okBt.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            title.setText("Premium Access");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);

            positiveButtonLayout.setLayoutParams(params);
            positiveButtonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            // Only "fun" relabels No as "OK"; other types keep the layout's default No text.
            if (messageType.equalsIgnoreCase("fun")) {
                noBt.setText("OK");
                okBt.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            }
            else {
                okBt.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));

            }
        }

        messageText.setText(alertMsg);


        noBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // For "tds", Ok acts only when its label is "Update", which opens the info dialog;
                // the KYC-pending layout hides Ok altogether. Every other type opens add cash.
                if(messageType.equalsIgnoreCase("tds")){
                    if(okBt.getText().toString().equalsIgnoreCase("Update"))
                        ConfigRummy.getInstance().getRummyCallbacks().showInfoDialog(context);
                }
                else {
                    // Add cash opens with 0 and no extra data, after the dialog has already been
                    // dismissed.
                    ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0,null);
                }
            }
        });


    }
}
