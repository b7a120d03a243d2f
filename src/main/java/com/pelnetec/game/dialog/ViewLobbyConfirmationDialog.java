/*
 * Builds and shows a Yes/No confirmation asking whether to leave the table for the lobby, reusing
 * the generic game alert layout. The constructor calls setupLayout, which looks up the table's
 * game fragment, configures the window and views, wires the listeners, and finally calls show().
 * Creating the dialog therefore displays it. A "don't show" checkbox toggles viewLobbyChecked. Yes
 * writes that choice to the lobby-confirmation preference and opens the lobby. No only closes the
 * dialog. Any exception during setup is passed to DisplayUtils.handleException, and the dialog may
 * then never appear.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.preferences.AppDataPref;

public class ViewLobbyConfirmationDialog extends GameImmersiveDialog {

    /**
     * This is resolved in setupLayout before any view work. The checkbox images, header
     * backgrounds, overlay and openLobby all come from it.
     */
    private BaseGameFragment baseGameFragment;
    /**
     * This is true while the "don't show again" box is ticked. It stays false until the user taps
     * the checkbox.
     */
    private boolean viewLobbyChecked = false;
    private ApplicationContainer applicationContainer;

    public ViewLobbyConfirmationDialog(Context context, Table table) {
        super(context, table, PopUpElementType.PopUps);
        setupLayout();
    }

    @Override
    public void onReconnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onDialogDismissed() {

    }

    /**
     * Converts density-independent pixels to whole pixels using the screen density. For example,
     * 20 dp at density 2.0 gives 40 px, and 20 dp at 1.5 gives 30 px.
     */
    public final int dpToPx(int dp, DisplayMetrics displayMetrics) {
        return Math.round( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics ) );
    }

    public final void setupLayout() {
        try {
            applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // If the table has no game activity, this lookup throws. Setup then stops here and the
            // exception goes to handleException.
            baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            // The no-title feature must be requested before setContentView. Requesting it
            // afterwards makes the framework throw.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(R.layout.game_alert_dialog_layout);
            this.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            this.getWindow().setGravity(Gravity.CENTER);

            // Tablets get a full-screen window. Phones get a window sized to its content.
            if (DisplayUtils.getInstance().isTablet(applicationContainer.getCurrentContext())) {
                this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            } else {
                this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            this.setCanceledOnTouchOutside(false);
            this.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            this.getWindow().setDimAmount(0.7f);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            View title_header = (RelativeLayout) findViewById(R.id.title_header);
            TextView titleTV = findViewById(R.id.header_title_tv);
            titleTV.setText("Confirmation");
            TextView messageTV = findViewById(R.id.statusalert);
            messageTV.setGravity(Gravity.LEFT);
            messageTV.setText(StringManager.getInstance().getGameData().get(GameStrings.ALERT_VIEW_LOBBY));
            // Adds 20 dp of side padding only, so left-aligned message text does not touch the
            // dialog edges.
            messageTV.setPadding(dpToPx(20, getContext().getResources().getDisplayMetrics()), 0, dpToPx(20, getContext().getResources().getDisplayMetrics()), 0);

            View progressBar = findViewById(R.id.progressContainer);
            if (null != progressBar) {
                progressBar.setVisibility(View.GONE);
            }
            TextView timertv = findViewById(R.id.timertv);

            timertv.setVisibility(View.GONE);

            TextView check_tv = (TextView) findViewById(R.id.checktv);
            check_tv.setText(StringManager.getInstance().getGameData().get(GameStrings.DONT_SHOW_MSG));
            // Tablets get larger text (17 sp message, 14 sp checkbox label). Phones shrink only
            // the checkbox label to 11 sp and leave the message at its layout size.
            if(DisplayUtils.getInstance().isTablet(getContext())){
                messageTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                check_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else{
                check_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            RelativeLayout checkbox_layout = (RelativeLayout) findViewById(R.id.Checkbox_layout);
            checkbox_layout.setVisibility(View.VISIBLE);

            final ImageView checkIV = (ImageView) findViewById(R.id.drg_check_iv);
            // The image at index 1 is shown while unchecked and index 0 while checked. It starts
            // at index 1 to match viewLobbyChecked being false.
            checkIV.setImageResource(baseGameFragment.getCheckboxImages()[1]);
            checkIV.setVisibility(View.VISIBLE);

            checkIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewLobbyChecked) {
                        checkIV.setImageResource(baseGameFragment.getCheckboxImages()[1]);
                        viewLobbyChecked = false;
                    } else {
                        viewLobbyChecked = true;
                        checkIV.setImageResource(baseGameFragment.getCheckboxImages()[0]);
                    }
                }
            });
            Button yesButton = (Button) findViewById(R.id.yes);
            Button noButton = (Button) findViewById(R.id.no);

            title_header.setBackgroundResource(baseGameFragment.getHeaderBackgrounds()[0]);
            yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
            noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
            try {
                CustomFontUtils.getInstance().setFont(getContext(), titleTV, 2);
                CustomFontUtils.getInstance().setFont(getContext(), yesButton, 2);
                CustomFontUtils.getInstance().setFont(getContext(), noButton, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            yesButton.setText("Yes");
            yesButton.setAllCaps(false);
            // The button container is rotated by 180 degrees, which swaps the buttons' visual
            // positions. Rotating each button back by 180 degrees keeps its label upright.
            RelativeLayout rf = (RelativeLayout) yesButton.getParent();
            rf.setRotation(-180.0f);
            yesButton.setRotation(-180.0f);
            noButton.setRotation(-180.0f);
            yesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog is dismissed first. The overlay step is caught on its own, so a
                    // failure there still lets the preference be saved and the lobby open.
                    dismiss();
                    try {
                        baseGameFragment.getOverlayView().setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        DisplayUtils.getInstance().handleException(getContext(),e);
                    }

                    // A ticked box stores false, meaning skip this confirmation from now on. An
                    // unticked box stores true and turns the prompt back on.
                    if (viewLobbyChecked) {
                        AppDataPref.getInstance().setShowLobbyConfirmation(false);
                    } else {
                        AppDataPref.getInstance().setShowLobbyConfirmation(true);
                    }
                    baseGameFragment.openLobby();
                }
            });
            noButton.setText("No");
            noButton.setAllCaps(false);
            noButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // The flag is reset and no preference is written, so ticking the box and then
                    // pressing No has no lasting effect.
                    viewLobbyChecked = false;

                    try {
                        baseGameFragment.getOverlayView().setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        DisplayUtils.getInstance().handleException(getContext(),e);
                    }
                }
            });
            // The dialog is shown as the last setup step, after every listener is attached.
            show();
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(getContext(),e);
        }

    }
}
