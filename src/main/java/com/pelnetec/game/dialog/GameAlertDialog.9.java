package com.pelnetec.game.dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;

public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {

    private ConstraintLayout disconnectionParent;
    private TextView disconnectionTv1;
    private TextView disconnectionTv2;
    private LottieAnimationView disconnectionSymbolsAnimation;
    private LottieAnimationView reconnectionAnimation;
    private ImageView disconnectionIv;

    private String TAG = "gameAlertDialog";

    protected Context context;
    private int dialogType;

    private boolean lastGameCheckStatus = false;

    private Pair<GameDef, GameDef> ab_testing_nextGame_pair;

    protected TextView timerTextView, message;

    private final String DECLARATION_TIP = "Declaration tip";

    private RelativeLayout rl_game_alert_dialog_layout, rl_game_alert_toast;

    private TextView tv_game_alert_toast_message;

    private Timer countDownTimer;
    private OnButtonClickListener onButtonClickListener;

    private String gamePassVoucherCode=null;
    private Observer<AddCashBonus> observer = this::showAddCashBonus;
    protected BaseGameFragment baseGameFragment;
    protected Table table;
    private boolean isLastGameOptionClicked = false;
    private boolean isAutoSplitDialog = false;
    private String autoSplitWinningAmount = "NA";

    private String messageToBeDisplayed;
    private Observer<List<GamePassModel>> gamePassesObserver = this::updateGamePassList;
    /**
     * Interface to handle the click events on the different buttons on the dialog
     */
    public interface OnButtonClickListener {
        void onConfirm();
        void onCancel();
    }

    public final void showDisconnectionDialog() {
        // Other dialog fragments on this table are dismissed first, so the disconnection view is
        // not hidden behind them.
        TableUtilKt.INSTANCE.dismissDialogFragment(table);

        CustomFontUtils.getInstance().applyFont(context, disconnectionTv1, 3);
        CustomFontUtils.getInstance().applyFont(context, disconnectionTv2, 2);

        disconnectionParent.setClickable(false);

        getWindow().setDimAmount(0.7f);

        // Any join-back timer left from an earlier reconnection is cancelled before the
        // disconnected state is shown, so it cannot fire over this state.
        cancelJoinBackTimer();
        reconnectionAnimation.setVisibility(View.GONE);
        disconnectionSymbolsAnimation.setVisibility(View.VISIBLE);
        disconnectionSymbolsAnimation.playAnimation();
        disconnectionIv.setVisibility(View.VISIBLE);
        disconnectionTv1.setText("You are disconnected");
        disconnectionTv2.setText("Trying to reconnect now");

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Dialog type 59 always stays in the disconnected state; any other type switches to the
        // reconnected state, but only when the table's channel is non-null and connected at the
        // moment this runs.
        if (getDialogType() != 59) {
            if(table.getChannel() != null && table.getChannel().isConnected()) {
                disconnectionParent.setClickable(true);
                disconnectionParent.setOnClickListener((v) -> { dismissAndClear(v); });
                startJoinBackTimer();
                // The dim is removed so the table stays visible while the player keeps playing
                // behind the banner.
                getWindow().setDimAmount(0.0f);
                disconnectionSymbolsAnimation.setVisibility(View.GONE);
                disconnectionIv.setVisibility(View.INVISIBLE);
                reconnectionAnimation.setVisibility(View.VISIBLE);
                reconnectionAnimation.playAnimation();
                disconnectionTv1.setText("You are now connected");
                disconnectionTv2.setText("Continue Playing");
                // The reconnected banner sets FLAG_NOT_TOUCH_MODAL and shrinks to wrap content, so
                // touches outside it reach the game table underneath; the disconnected state
                // clears that flag and fills the height, blocking the table.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // top, horizontally centred
                getWindow().setGravity(49);

                // Once the channel reports connected, the join-back message is sent through the
                // encoder for this table's game type and cash/practice mode, so the server gets
                // the protocol that matches the table.
                GameEncoderInt encoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDetails().isCashGame());
                String message = encoder.buildJbProtocol(table);
                MessageSendHandler.getInstance().sendGameMessage(table, message);
            }
        }

        DisplayUtils.getInstance().e(TAG, "showJoinBackDialog 1");
    }

    public void dismissResultFragment2(){
        // Any result fragment is dismissed and its footer refreshed before a Result-type channel
        // is opened for this table.
        ResultDialogFragment rf = TableUtil.getInstance().getResultDialogFragment(table);
        if(rf!=null){
            rf.dismiss();
            rf.refreshFooter();
        }
        IOChannelUtilsKt.openChannel(table, 0, GameConstants.ConnectionType.Result, false, false,false,false);
    }

    public int getDialogType() {
        return dialogType;
    }

    @Override
    public void show() {
        // Types 36, 40 and 77 first dismiss this table's type 4 alert, so the two are not stacked.
        if(getDialogType()==36 || getDialogType()==40 || getDialogType() == 77) {
            GameAlertDialog gameAlertDialog = TableUtil.getInstance().getAlertDialog(table, 4);
            if (gameAlertDialog != null) {
                gameAlertDialog.dismiss();
            }
        }

        if(getDialogType()==8) {
            // observeForever is not tied to a lifecycle, so this observer stays registered until
            // it is removed explicitly.
            PlayerRepository.INSTANCE.getGamePassLiveData().observeForever(gamePassesObserver);
        }
        // The add-cash bonus observer is registered only for the insufficient-chips seated-out
        // message on type 23, or for type 89 on a cash game. For type 23, messageToBeDisplayed
        // must be non-null here.
        if( (getDialogType() == 23 && messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT)))
                || (getDialogType() == 89 && table.getGameDetails().isCashGame()) )  {
            PlayerRepository.INSTANCE.getAddCashBonusLive().observeForever(observer);
        }
        super.show();
    }

    public void setAbTestingConfirmationText(String gameType){
        try {
            Pair<GameDef, GameDef> pair = ab_testing_nextGame_pair;
            // ab_testing_nextGame_pair holds the current game as first and the next game as
            // second. If it is null, the exception is caught below and the text is left unchanged.
            GameDef currentGameDef = pair.first;
            GameDef nextGameDef = pair.second;
            boolean playPassCurrentGame = GamePassUtils.INSTANCE.hasGamePass(currentGameDef.getGid(), PlayerRepository.getGamePasses());
            boolean playPassNextGame = GamePassUtils.INSTANCE.hasGamePass(nextGameDef.getGid(), PlayerRepository.getGamePasses());

            // The play-pass wording is used only when the player holds a pass for both the current
            // and the next game.
            String abTestingConfirmationString = playPassCurrentGame && playPassNextGame ? (String) StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_CONFIRMATION_TEXT_WITH_PLAYPASS) : (String) StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_CONFIRMATION_TEXT);
            // "SpinDeal1" is shown to the player as "Spin Rummy".
            if (gameType.equalsIgnoreCase("SpinDeal1")) gameType = "Spin Rummy";

            abTestingConfirmationString = abTestingConfirmationString.replace("<GAME_TYPE>", gameType);

            String PLAY_PASS_TAG = "<PLAY_PASS_TAG>";
            int PLAY_PASS_TAG_LENGTH = PLAY_PASS_TAG.length();
            int idx = abTestingConfirmationString.indexOf(PLAY_PASS_TAG);

            SpannableString gameAlertABTestingConfirmationText = new SpannableString(abTestingConfirmationString);

            // If the template has a <PLAY_PASS_TAG>, the tag's characters are covered with the
            // pass icon. The literal tag text stays in the string; the image span just draws over
            // it.
            if (idx > -1) {
                Drawable playPassImageDrawable = ContextCompat.getDrawable(context, R.drawable.game_pass);
                // The drawable needs explicit bounds, or the ImageSpan would draw it at zero size.
                playPassImageDrawable.setBounds(0,0, (int) context.getResources().getDimension(R.dimen.game_pass_icon_width), (int) context.getResources().getDimension(R.dimen.game_pass_icon_height));

                ImageSpan imageSpan = new ImageSpan(playPassImageDrawable, DynamicDrawableSpan.ALIGN_BASELINE);

                gameAlertABTestingConfirmationText.setSpan(imageSpan, idx, idx + PLAY_PASS_TAG_LENGTH, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            timerTextView.setText(gameAlertABTestingConfirmationText);

            LinearLayout linearLayout = (LinearLayout) timerTextView.getParent();
            if (linearLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();

                int margin = context.getResources().getDimensionPixelSize(R.dimen.el_bet_amt_text_margin);
                params.setMargins(params.leftMargin, margin, params.rightMargin, margin);

                linearLayout.setLayoutParams(params);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateDestinationMessage(){
        // With lastGameCheckStatus set, the destination is "the lobby"; otherwise it is "new
        // table".
        String message = TableUtil.getInstance().getDestinationMessage(table).replace("<DESTINATION>", lastGameCheckStatus?"the lobby":"new table");
        this.message.setText(message);
    }

    public void showAbTestingWinningAmount(){
        try {
            String abTestingConfirmationString = (String) StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_WINNING_AMOUNT);
            String  abTestingWonAmount = TableUtil.getInstance().getAbTestingWinningAmount(table);

            // "NA" means there is no winning amount, so the message is left as it is.
            if (abTestingWonAmount.equalsIgnoreCase("NA")) return;

            abTestingConfirmationString = abTestingConfirmationString.replace("<WINNING AMOUNT>", abTestingWonAmount);

            SpannableString spannableString = new SpannableString(abTestingConfirmationString);

            // get the indexes for "customizing".
            int indexOfRupeeSymbol = abTestingConfirmationString.indexOf("₹");
            int customizeEndIndex = abTestingConfirmationString.length();
            // customizeEndIndex2 is computed but never read.
            int customizeEndIndex2 = abTestingConfirmationString.indexOf("Won");

            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_text_color)), 0, indexOfRupeeSymbol, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), indexOfRupeeSymbol, customizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(2f), indexOfRupeeSymbol, indexOfRupeeSymbol+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(2f), indexOfRupeeSymbol+1, customizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfRupeeSymbol, customizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CustomFontUtils.getInstance().applyFont(context, message, 1);
            message.setText(spannableString);

            int abTestingStatusMessageMargin = context.getResources().getDimensionPixelSize(R.dimen.game_alert_status_tv_margin_bottom);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) message.getLayoutParams();
            params.setMargins(0, abTestingStatusMessageMargin, 0, abTestingStatusMessageMargin);

            message.setLayoutParams(params);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setMessageToBeDisplayed(String messageToBeDisplayed) {
        this.messageToBeDisplayed = messageToBeDisplayed;
        // message can still be null before the views are set up, so the text is stored and applied
        // only when the view exists.
        if(message!=null)
            message.setText(messageToBeDisplayed);
    }

    public void showToastMessage(String messageToBeDisplayed) {
        // The fragment prepares for the toast before the dialog body is hidden and the toast
        // layout is shown; configureWindow then runs after the view swap.
        baseGameFragment.prepareAlertToast();

        this.messageToBeDisplayed = messageToBeDisplayed;
        rl_game_alert_dialog_layout.setVisibility(View.GONE);
        rl_game_alert_toast.setVisibility(View.VISIBLE);

        tv_game_alert_toast_message.setText(messageToBeDisplayed);


        configureWindow();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public GameAlertDialog(Context context, Table myTable, int type, String messageToBeDisplayed) {
        // Types 4 and 59 are tagged as disconnection alerts, and every other type as a regular
        // pop-up.
        super(context, myTable,
               ( type==4||type==59 ? PopUpElementType.DisconnectionAlert : PopUpElementType.PopUps));

        this.context = context;
        this.dialogType = type;
        this.table = myTable;
        this.messageToBeDisplayed = messageToBeDisplayed;
        // Type 110 skips setUpDialog, so the views that setUpDialog prepares are not set up by
        // this constructor for that type.
        if(dialogType != 110) {
            setUpDialog(myTable);
        }
    }

    public GameAlertDialog(Context context, String appName, String url, File fileLocation, String rummyZoneIconPackage1, String rummyZoneIconClass) {
        // This constructor passes no table, so methods that read table or the game views are not
        // meant for dialogs built this way.
        super(context, null, PopUpElementType.LobbyElement);
        this.context = context;
        showDownloadDialog(appName, url, rummyZoneIconClass, fileLocation);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        CommonMethods.log("GameAlertDialog dismissing the dialog " + dialogType);
        super.onDismiss(dialog);
        // The countdown timer is cancelled on dismiss, so it does not keep running after the
        // dialog is gone.
        if(countDownTimer != null)
            countDownTimer.cancel();

        // Only types 8, 60 and 104 tell the fragment on dismiss, so baseGameFragment must be set
        // for those types.
        if(dialogType == 8 || dialogType == 60 || dialogType == 104)
            baseGameFragment.onAlertDialogDismissed();
    }
}
