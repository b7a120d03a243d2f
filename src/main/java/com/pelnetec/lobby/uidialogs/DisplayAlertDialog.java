/*
 * Builds and shows a themed, non-cancelable alert with one confirm button. It picks the header
 * text, button label and styling from an identity string and from which known lobby message is
 * shown. showAlert sets the layout, themes the views from the stored rummy theme and applies
 * identity-specific layout. Only after certain message texts have had the chance to override the
 * header does it call show. For bet-lock messages it appends a day count and an optional tappable
 * link that closes the dialog and opens the account screen, while the two IOCallBack methods do
 * nothing.
 */
package com.pelnetec.lobby.uidialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.fonts.TypefaceManager;
import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

/**
 * This class is used to show warning and other indication for user
 * It holds logic for showing different alert messages of the lobby
 */

public class DisplayAlertDialog extends ImmersiveDialog implements IOCallBack{
    /**
     * Kept separately from the dialog's own context and used for resources, screen size and the
     * account screen callback.
     */
    private Context mContext;
    /**
     * Selects the header, button text and layout variant in showAlert; it is compared ignoring
     * case.
     */
    private String identity;
    private TextView discardMsgView;
    /**
     * A value of 2 leaves the know-more link text out of the bet-lock message.
     */
    private int from;
    private RummyTheme rummyTheme;

    public DisplayAlertDialog(Context context, int theme, String identity, int from) {
        super(context, theme);
        this.identity = identity;
        mContext = context;
        this.from = from;
    }

    /**
     * To be used for showing a message dialog
     *
     * @param message
     */
    public void showAlert(String message) {
        // Window features must be requested before setContentView, so showAlert is meant for a
        // single call per dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warning_layout);
        // Full width and content height, dimmed behind at 0.7 and not cancelable by touch or back,
        // so only the buttons close it.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        rummyTheme = DataRepository.INSTANCE.getRummyTheme();

        RelativeLayout parentContainer = (RelativeLayout) findViewById(R.id.parentContainer);
        LinearLayout linearLayoutButtons = (LinearLayout) findViewById(R.id.ll_responsebuttons);
        TextView headertxt = (TextView) findViewById(R.id.header_title_tv);
        TextView subtxt = (TextView) findViewById(R.id.status_alert_disc);
        ImageView iconImage = (ImageView) findViewById(R.id.patteraj_icon);
        RelativeLayout header = (RelativeLayout) findViewById(R.id.title_header);
        final Button neutralButton = (Button) findViewById(R.id.nuetralBtn);
        discardMsgView = (TextView) findViewById(R.id.statusalert);
        ImageView closeDialog = (ImageView) findViewById(R.id.closeDialog);

        // Only the neutral button is shown; the button row and the positive and negative buttons
        // stay hidden but are still themed below.
        linearLayoutButtons.setVisibility(View.GONE);
        neutralButton.setVisibility(View.VISIBLE);

        Button negetiveBtn = (Button) findViewById(R.id.negativeBtn);
        negetiveBtn.setVisibility(View.GONE);
        Button positiveBtn = (Button) findViewById(R.id.positiveBtn);
        positiveBtn.setVisibility(View.GONE);
        ImageView iconImg = (ImageView) findViewById(R.id.patteraj_icon);

        parentContainer.setBackgroundResource(R.drawable.lobby_alert_dialog_bg);
        // The icon, colors and backgrounds come from the rummy theme read from DataRepository
        // above; the negative button keeps a fixed selector.
        iconImage.setImageResource(rummyTheme.getAlertIcon());
        headertxt.setTextColor(context.getResources().getColor(rummyTheme.getHeaderTextColor()));
        discardMsgView.setTextColor(context.getResources().getColor(rummyTheme.getMessageTextColor()));
        closeDialog.setBackgroundResource(rummyTheme.getCloseButtonBackground());

        neutralButton.setBackgroundResource(rummyTheme.getButtonBackground());
        positiveBtn.setBackgroundResource(rummyTheme.getButtonBackground());
        negetiveBtn.setBackgroundResource(R.drawable.generic_no_button_selector);
        neutralButton.setTextColor(context.getResources().getColor(rummyTheme.getButtonTextColor()));
        positiveBtn.setTextColor(context.getResources().getColor(rummyTheme.getButtonTextColor()));
        negetiveBtn.setTextColor(context.getResources().getColor(rummyTheme.getButtonTextColor()));

        // Font failures are caught and printed so theming continues.
        try {
            CustomFontUtils.getInstance().setCustomFont(getContext(), headertxt, 2);
            CustomFontUtils.getInstance().setCustomFont(getContext(), neutralButton, 2);
            CustomFontUtils.getInstance().setCustomFont(getContext(), positiveBtn, 2);
            CustomFontUtils.getInstance().setCustomFont(getContext(), negetiveBtn, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The default header is Error when the message matches the FB_ERROR lobby string,
        // otherwise the A23_SECURITY string; the identity and message checks below may replace it.
        if (message
                .equalsIgnoreCase(StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.FB_ERROR))) {
            headertxt.setText("Error");
        } else headertxt.setText(
                (CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.A23_SECURITY));
        // Every identity branch below sets its own label, so this text is replaced before showing.
        neutralButton.setText("Allow");
        setCanceledOnTouchOutside(false);
        // consume every key so the dialog cannot be closed with the back key
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        // On large screens the dialog is limited to half the device width, e.g. a 1920 px wide
        // device gives 960 px.
        if (DisplayUtils.getInstance().isLargeScreen(getContext())) {
            Point deviceDimension = DisplayUtils.getInstance().getDeviceDimensions(mContext, true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentContainer
                    .getLayoutParams();
            layoutParams.width = (int) (deviceDimension.x * .50F);
            parentContainer.setLayoutParams(layoutParams);
        }


        // Identity chooses the header and button text; for playAddCashWarning the
        // multipleGamesPlay message gives Error, and any other message gives Request Failed.
        if (identity.equalsIgnoreCase("playAddCashWarning")) {
            neutralButton.setText("Ok");
            if (message
                    .equalsIgnoreCase(StringManager.getInstance().getLobbyData()
                            .get(LobbyStrings.multipleGamesPlay)))
                headertxt.setText("Error");
            else
                headertxt.setText("Request Failed");

        } else if (identity.equalsIgnoreCase("JoinGame")) {
            headertxt.setText("Game Access");
            neutralButton.setText("Ok");
        } else if (identity.equalsIgnoreCase("segmentBetLock")) {
            headertxt.setText("Game Unavailable");
            neutralButton.setText("Okay");
            iconImg.setVisibility(View.GONE);
            header.setBackgroundResource(R.drawable.warning_dialog_header_bg);
            closeDialog.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeDialog.getLayoutParams();
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
            layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
            closeDialog.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
            headerLayoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen._35sdp);
            header.setLayoutParams(headerLayoutParams);
            headertxt.setGravity(Gravity.CENTER);
            headertxt.setTextColor(context.getResources().getColor(R.color.whitecolor));
            TypefaceManager.INSTANCE.applyTypefaceToViews(headertxt, 3);

            discardMsgView.setTextColor(context.getResources().getColor(R.color.whitecolor));
            TypefaceManager.INSTANCE.applyTypefaceToViews(discardMsgView, 1);
            TypefaceManager.INSTANCE.applyTypefaceToViews(neutralButton, 3);
            closeDialog.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    DisplayAlertDialog.this.dismiss();
                }
            });

        } else {
            neutralButton.setText("Ok");
        }

        // The message checks below run after the identity branch, so their headers win.
        discardMsgView.setText(message);
        if (message
                .equalsIgnoreCase(StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.multipleGamesCheck)))
            headertxt.setText("Max Limit");
        else if (message.contains(StringManager.getInstance().getLobbyData()
                .get(LobbyStrings.NOT_ALLOWED_GAMES_IN_MOBILE_MSG1)))
            headertxt.setText("Error");


        else if (message
                .equalsIgnoreCase(StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.USERBETLOCKEDMESSAGE_STAKE))
                || message
                .equalsIgnoreCase(StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.USERBETLOCKEDMESSAGE_POOL))) {
            headertxt.setText("Games Locked");

            String pladays = "";
            // The day word follows the level count: 1 gives day, above 1 gives days, and 0 or less
            // leaves it empty.
            if (PlayerRepository.INSTANCE.getLevelCount() == 1)
                pladays = "day";
            if (PlayerRepository.INSTANCE.getLevelCount() > 0 && PlayerRepository.INSTANCE.getLevelCount() > 1)
                pladays = "days";

            String knowmore = "";
            if (from != 2) {
                knowmore = mContext.getResources().getString(R.string.knowmore);
            }
            // Appends the container's LHB days value, the day word and, unless from is 2, the
            // know-more text to the shown message.
            String discardString = discardMsgView.getText().toString() + " " +
                    container.getPlayer().getLHBdays() + " " + pladays + ". " + knowmore;

            // The link is added only when the know-more text ended up in the string.
            if (discardString.contains(mContext.getResources().getString(R.string.knowmore))) {


                SpannableString spanString = new SpannableString(discardString);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        DisplayAlertDialog.this.dismiss();
                        ConfigRummy.getInstance().getRummyCallbacks().openAccountScreen(mContext);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(Color.parseColor("#32b8cb"));
                    }
                };
                // The tappable range runs from the last C in the text to one character before the
                // last "to", so it depends on the wording of the message and know-more strings; a
                // missing marker gives -1 and an invalid range.
                spanString.setSpan(clickableSpan, discardString.lastIndexOf("C"), discardString.lastIndexOf("to") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                discardMsgView.setText(spanString);
                discardMsgView.setTextColor(Color.parseColor("#bad1d7"));
                // LinkMovementMethod is needed for the span to receive taps, and a transparent
                // highlight avoids a colored flash when it is pressed.
                discardMsgView.setMovementMethod(LinkMovementMethod.getInstance());
                discardMsgView.setHighlightColor(Color.TRANSPARENT);
            } else {
                discardMsgView.setText(discardString);
            }
            discardMsgView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // The close icon is hidden for this message, so its listener only applies if the icon
            // is made visible again.
            closeDialog.setVisibility(View.GONE);

            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DisplayAlertDialog.this.dismiss();
                }
            });
        }

        // The button closes the dialog through dismissAlert, and show is called only after all
        // text and styling are set.
        neutralButton.setOnClickListener(view -> dismissAlert(view));
        show();
    }

    /**
     * IOCallBack callback; nothing happens here.
     */
    @Override
    public void onDialogClosed() {
    }


    /**
     * cancel runs before dismiss so any cancel listener is notified; the neutral button routes
     * here.
     */
    public final void dismissAlert(View view) {
        cancel();
        dismiss();
    }

    /**
     * Looks up the message view again, so it works only after showAlert has set the layout; the
     * link movement method lets clickable spans in the text respond.
     */
    public void setMessage(SpannableString message) {
        discardMsgView = (TextView) findViewById(R.id.statusalert);
        discardMsgView.setText(message);
        discardMsgView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Second IOCallBack callback, likewise a no-op.
     */
    @Override
    public void onFailure2() {
    }


}
