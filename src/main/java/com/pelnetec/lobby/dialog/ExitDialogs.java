/*
 * Shows a full-screen, non-cancelable confirmation dialog with Yes and No buttons, whose behaviour
 * is picked by an integer dialog type given at construction. The constructor stores the context,
 * type and message and then builds the views at once, so the message must be known before the
 * dialog exists. A Yes click dismisses first and then, for types 1 and 4, may stop at a
 * cannot-logout check or go on to an exit or logout path. A No click only dismisses, except that
 * type 4 logs a "No" exit-confirmation event first.
 */
package com.pelnetec.lobby.dialog;

import com.app.games.communication.CommunicationHandler;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class ExitDialogs extends ImmersiveDialog {
    private String message;
    private Button yesButton, noButton;
    private ImageView close;
    private Context context;
    /**
     * Only the values 1 and 4 get their own handling; any other value makes both buttons do
     * nothing but dismiss.
     */
    private int dialogType;
    private Table table;
    private ApplicationContainer applicationContainer;
    private TextView header_title_tv, alertTextTV;

    /**
     * Because initViews runs here, all view fields are filled and both listeners are attached once
     * the constructor returns.
     */
    public ExitDialogs(final Context context, int dialogType, String message) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.dialogType = dialogType;
        this.message = message;
        initViews();
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {
        // do nothing
    }

    /**
     * Every branch ends in dismiss(), so the dialog always closes; which events are logged depends
     * only on dialogType.
     */
    public final void handleNoClick(View v, Table table) {
        switch (this.dialogType) {
            case 1:
                dismiss();
                break;
            // For type 4, the exit confirmation event is logged before closing. The CleverTap
            // event, the rummy callback event and the Apxor event all carry "No".
            case 4:
                CTEventSender.getInstance().sendEvent("Rummy_c_click_exit_confirmation",
                        CTEncoder.getInstance().buildButtonClickEvent("No"));
                ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_click_exit_confirmation", CTEncoder.getInstance().buildButtonClickEvent("No"));
                ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_c_click_exit_confirmation",
                        new ApxorEventMapEncoder().buildActionEvent("No"));
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Dismissing before the switch closes the dialog even on the early returns below.
     */
    public final void handleYesClick(View v) {
        dismiss();
        switch (this.dialogType) {
            case 1:
                // When the cannot-logout dialog is shown (true), nothing else runs: no exit, no
                // logout and no event.
                if (ConfigRummy.getInstance().showCannotLogoutDialog(context))
                    return;
                // Platform app types go through handleExit, while other app types log out through
                // CommunicationHandler with the "Rummy_Logout" tag.
                if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                    ConfigRummy.getInstance().handleExit(2);
                } else {
                    CommunicationHandler.getInstance().processLogout(context, "Rummy_Logout");
                }
                break;
            case 4:
                if (ConfigRummy.getInstance().showCannotLogoutDialog(context))
                    return;
                // Both branches log the same three "Yes" events before exiting, so they are
                // recorded before the exit starts; they differ only in the handleExit argument, 2
                // or 5.
                if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_click_exit_confirmation",
                            CTEncoder.getInstance().buildButtonClickEvent("Yes"));
                    ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_click_exit_confirmation", CTEncoder.getInstance().buildButtonClickEvent("Yes"));
                    ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_c_click_exit_confirmation",
                            new ApxorEventMapEncoder().buildActionEvent("Yes"));
                    ConfigRummy.getInstance().handleExit(2);
                } else {
                    CTEventSender.getInstance().sendEvent("Rummy_c_click_exit_confirmation",
                            CTEncoder.getInstance().buildButtonClickEvent("Yes"));
                    ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_click_exit_confirmation", CTEncoder.getInstance().buildButtonClickEvent("Yes"));
                    ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_c_click_exit_confirmation",
                            new ApxorEventMapEncoder().buildActionEvent("Yes"));
                    ConfigRummy.getInstance().handleExit(5);
                }
                break;
            // The dialog is already dismissed above, so other types end here with no further
            // action.
            default:
                break;
        }
    }

    /**
     * Title and button labels are fixed and only the body text comes from the message; the view
     * fields are null until initViews has looked them up.
     */
    public final void setDialogTexts() {
        header_title_tv.setText("Confirmation");
        alertTextTV.setText(this.message);
        noButton.setText("No");
        yesButton.setText("Yes");
    }

    public final void initViews() {
        // Any exception in setup is only printed, so the dialog can be left partly built, for
        // example with buttons that have no listeners.
        try {
            requestWindowFeature(1);
            setContentView(R.layout.two_button_dialog_layout);
            applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            RelativeLayout titleheader = (RelativeLayout) findViewById(R.id.title_header);
            // The translucent background covers the whole screen.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
            // Together with setCancelable(false), neither an outside tap nor the back key closes
            // the dialog, so only the buttons can end it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentContainer);
            RelativeLayout checkBoxContainer = (RelativeLayout) findViewById(R.id.ll_responsebuttons);
            header_title_tv = (TextView) findViewById(R.id.header_title_tv);
            alertTextTV = (TextView) findViewById(R.id.statusalert);
            yesButton = (Button) findViewById(R.id.positiveBtn);
            noButton = (Button) findViewById(R.id.negativeBtn);
            close = (ImageView) findViewById(R.id.closeDialog);
            // Font errors are caught on their own so that a font failure does not skip the sizing,
            // texts and listeners that follow.
            try {
                CustomFontUtils.getInstance().setFont(context, header_title_tv, 2);
                CustomFontUtils.getInstance().setFont(context, yesButton, 2);
                CustomFontUtils.getInstance().setFont(context, noButton, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // On tablets the panel takes half the window width; a 1600 px wide window gives an 800
            // px panel.
            if ("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                Point windowSize = DisplayUtils.getInstance().getWindowSize(context, true);
                int width = windowSize.x;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
                params.width = (int) (width * 0.5f);
                parentLayout.setLayoutParams(params);
            }

            setDialogTexts();
            // Both listeners hand off to the public handlers, so the click logic can also be
            // called directly.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleYesClick(v);
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleNoClick(v, table);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
