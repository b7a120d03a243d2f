/*
 * Shows a full-screen two-button alert that can hand a URL off to whatever app handles it. The
 * constructor stores the context and URL, then initViews inflates the layout, applies fonts,
 * narrows the card on tablets, wires the controls and shows the dialog. The positive button, the
 * negative button and the close icon all route to onButtonClick, which picks the action by view
 * id. The positive button opens the stored URL with an ACTION_VIEW intent and then dismisses; the
 * other two only dismiss.
 */
package com.pelnetec.lobby.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class PlatformDialog extends ImmersiveDialog {
    private String mUrl;
    private final Context mContext;

    /**
     * Constructing the dialog also shows it, because initViews ends with show(); no separate show
     * call is needed.
     */
    public PlatformDialog(Context context, String url) {
        super(context);
        mContext = context;
        mUrl = url;
        initViews();
    }


    @Override
    public void onDialogClosed() {

    }

    @Override
    public void onFailure2() {

    }

    private void initViews() {
        ApplicationContainer mApplicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_for_pl);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Button positiveButton = (Button) findViewById(R.id.positive_button);
        Button negativeButton = (Button) findViewById(R.id.negative_button);
        RelativeLayout contentLyt = (RelativeLayout) findViewById(R.id.content_layout);
        ImageView closeIv = (ImageView) findViewById(R.id.alert_close_iv);
        TextView headerTxtTv = (TextView) findViewById(R.id.alert_title_tv);
        TextView messageTv = (TextView) findViewById(R.id.msg_txt_tv);
        // A font failure is only printed, so the dialog still lays out and shows with default
        // typefaces.
        try {
            CustomFontUtils.getInstance().applyFont(mContext, positiveButton, 2);
            CustomFontUtils.getInstance().applyFont(mContext, negativeButton, 2);
            CustomFontUtils.getInstance().applyFont(mContext, headerTxtTv, 3);
            CustomFontUtils.getInstance().applyFont(mContext, messageTv, 1);

        } catch (Exception e) {

            e.printStackTrace();

        }
        Point point = DisplayUtils.getInstance().getDisplaySize(mContext, true);
// On tablets the content card takes half the display width; for example, 1280 pixels gives 640.
if ("tablet".equalsIgnoreCase(mContext.getResources().getString(R.string.deviceType))){
    RelativeLayout.LayoutParams contentLytParams = (RelativeLayout.LayoutParams)contentLyt.getLayoutParams();
    contentLytParams.width= (int) (point.x*0.5f);
    contentLyt.setLayoutParams(contentLytParams);
}

        positiveButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) throws Exception {
                onButtonClick(v);
            }
        });

        negativeButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) throws Exception {
                onButtonClick(v);

            }
        });

        closeIv.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) throws Exception {
                onButtonClick(v);

            }
        });

        show();
    }

    /**
     * Lets outside code drive the same id-based branching that the dialog's own listeners use.
     */
    public static void onButtonClickOf(PlatformDialog platformDialog, View v) {
        platformDialog.onButtonClick(v);
    }

    private void onButtonClick(View v) {
        // The URL is parsed only on click, so a null mUrl fails here, inside Uri.parse. If no app
        // can handle the intent, startActivity throws before dismiss runs.
        if (v.getId() == R.id.positive_button) {
            Uri uri=Uri.parse(mUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);

            dismiss();
        } else if (v.getId() == R.id.negative_button) {
            dismiss();
        } else if (v.getId() == R.id.alert_close_iv) {
            dismiss();
        }
    }

}
