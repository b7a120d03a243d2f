/*
 * Full-screen tourney error dialog that can also show an add-cash bonus offer. The constructor
 * builds the layout with the bonus block hidden. show() starts observing PlayerRepository's
 * add-cash bonus LiveData only when the header reads "Insufficient Balance", and dismiss() stops
 * observing and resets the stored bonus to a blank one. Each bonus update either fills and reveals
 * the bonus block or hides it, and sends an analytics event marked "Yes" or "No".
 */
package com.pelnetec.lobby.uidialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;

public class InvalidTourneyRegisterDialog extends ImmersiveDialog{
    private AddCashBonus addCashBonus;
    /**
     * Shadows ImmersiveDialog's public context field; both hold the same constructor argument.
     */
    private Context context;
    private Button yesButton;
    private RelativeLayout addCashBonusContainer;
    private TextView bonusPercentageTextView;
    private TextView bonusAmountTextView;

    public InvalidTourneyRegisterDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The views are built here, so the header text has to be in place before show() for the
        // bonus observer to be attached.
        initViews();
    }

    /**
     * Every LiveData emission, including the current value delivered when observation starts, goes
     * to updateBonusView.
     */
    private Observer<AddCashBonus> observer = addCashBonus -> {
        updateBonusView(addCashBonus);
    };

    public AddCashBonus getBonusOffer() {
        return addCashBonus;
    }

    private void updateBonusView(AddCashBonus addCashBonus) {
        try {
            // An offer counts only if it has a non-empty bonus code, and it is then kept for
            // getBonusOffer. A null or codeless value hides the block and leaves the stored offer
            // unchanged.
            if (addCashBonus != null && !TextUtils.isEmpty(addCashBonus.getBonusCode())) {
                this.addCashBonus = addCashBonus;
                addCashBonusContainer.setVisibility(View.VISIBLE);
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("Yes", "insufficient balance"));
                bonusPercentageTextView.setText(addCashBonus.getBonusPercentageMessage());
                bonusAmountTextView.setText(addCashBonus.getBonusMessage());
            } else {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "insufficient balance"));
                addCashBonusContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure while filling the views hides the bonus block instead of propagating.
            e.printStackTrace();
            addCashBonusContainer.setVisibility(View.GONE);
        }
    }

    private TextView titleHeader;

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.new_tourney_dialog);
        getWindow().setBackgroundDrawableResource(R.color.lobby_alert_dialog_bg_window);
        getWindow().setGravity(Gravity.CENTER);
        // Unlike the wrap-content dialogs, this one fills the whole screen, with the window colour
        // resource as its backdrop.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        yesButton = (Button) findViewById(R.id.yes);
        titleHeader = findViewById(R.id.title_header);
        addCashBonusContainer = this.findViewById(R.id.bonus_layout);
        bonusPercentageTextView = this.findViewById(R.id.bonus_header);
        bonusAmountTextView = this.findViewById(R.id.bonus_amount);
        addCashBonusContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {
        dismiss();
    }

    public AddCashBonus getAddCashBonus() {
        return addCashBonus;
    }


    public Dialog getDialog(){
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show() {
        super.show();
        // The header text decides whether observation starts here and whether it stops in dismiss,
        // so the text must stay the same between the two calls.
        if ("Insufficient Balance".equalsIgnoreCase(titleHeader.getText().toString())) {
            PlayerRepository playerRepository = PlayerRepository.INSTANCE;
            // observeForever has no lifecycle owner, so only the removal in dismiss() stops the
            // updates.
            playerRepository.getAddCashBonusLiveData().observeForever(observer);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if ("Insufficient Balance".equalsIgnoreCase(titleHeader.getText().toString())) {
            PlayerRepository playerRepository = PlayerRepository.INSTANCE;
            playerRepository.getAddCashBonusLiveData().removeObserver(observer);
            // Resetting to a bonus with no code means the next observer hides the bonus block.
            playerRepository.setAddCashBonus( new AddCashBonus("", "","","","") );
        }
    }
}
