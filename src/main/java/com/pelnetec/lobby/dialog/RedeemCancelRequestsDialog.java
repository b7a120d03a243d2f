/*
 * Shows the player's pending redeem requests in a full-screen dialog, lets them tick entries and
 * sends the ticked request ids to be cancelled. The caller builds the dialog and then calls
 * setupView, which lays it out, shows it and registers it with PlayerRepository as the cancel
 * listener. The listener is cleared again by the close button, the No button and
 * onCancelRedeemResponse. The yes button collects the ticked ids and passes them to
 * submitCancelRequests. That method parses the JSON reply and either shows an inline error or
 * closes the related dialogs and opens a summary dialog. The "from" tag picks between lobby and
 * game-table layouts and decides which other dialogs are closed.
 */
package com.pelnetec.lobby.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.google.gson.Gson;
import com.rensalia.models.ResultCallback;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.adapter.RedeemCancelListAdapter;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.listeners.CancelRedeemRequestResponseListener;
import com.pelnetec.lobby.model.CancelRedeemListDo;
import com.pelnetec.lobby.model.CancelRedeemResponseModel;
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;

public class RedeemCancelRequestsDialog extends ImmersiveDialog implements IOCallBack, CancelRedeemRequestResponseListener {

    /**
     * Used for resources, fonts, the progress dialog and the submit call; the in-game alert path
     * also casts it to FragmentActivity.
     */
    private Context context;
    /**
     * Tag of the calling screen; "lobby", "GameTable", "GameTableResult" and "result window" are
     * compared without regard to case, and any value other than "lobby" takes the game-table
     * branch in dismissDialogs.
     */
    private final String from;
    /**
     * Created in the constructor; in this class it is only dismissed, in onDialogClosed.
     */
    private ProgressDialog progressDialog;
    /**
     * Replaced in setupView by the repository's current redeem requests, which are the rows the
     * adapter renders.
     */
    private ArrayList<UserRedeemRequests> arrayList = new ArrayList<>();
    /**
     * Filled in setupView with the repository's requests and handed to the adapter as a further
     * list.
     */
    public ArrayList<UserRedeemRequests> arrayListSelected = new ArrayList<>();

    /**
     * Looked up once, when the dialog is constructed, from the application-wide container, which
     * holds the shared references to the open cancel and low-balance dialogs that dismissDialogs
     * closes.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
    /**
     * The list the adapter receives first; the yes button reads it and submits only the entries
     * whose checked flag is set.
     */
    ArrayList<UserRedeemRequests> selectedArrayList = new ArrayList<>();
    /**
     * Redeem ids built from the checked entries on each yes click, then passed to
     * submitCancelRequests.
     */
    ArrayList<String> selectedRedeemCancelList = new ArrayList<>();
    /**
     * Assigned only in setupView, so showError can only display text after the view has been
     * built.
     */
    private TextView errorMsg;
    private Table table;
    /**
     * Uses a translucent, title-less full-screen theme; no views exist until setupView runs.
     */
    public RedeemCancelRequestsDialog(Context context,String from,Table table) {
        super(context,  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.from = from;
        this.table = table;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Ignores the list it is given; it only closes the dialogs tied to "from" and unregisters this
     * instance so no further cancel responses reach it.
     */
    @Override
    public void onCancelRedeemResponse(ArrayList<CancelRedeemListDo> cancelRedeemListDoArrayList) {
        try {
            dismissDialogs(from);
            PlayerRepository.INSTANCE.setCancelListener(null);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    @Override
    public void onFailure2() {

    }

    /**
     * Clears the checked flag on every request held by the repository, so the same objects start
     * unticked the next time the list is shown. It also swaps the two selection lists for fresh
     * empty ones.
     */
    @Override
    public void onDialogClosed() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ArrayList<UserRedeemRequests> ur =  PlayerRepository.INSTANCE.getRedeemRequests();
        for (int i = 0; i < ur.size(); i++) {
            ur.get(i).setChecked(false);
        }
        selectedArrayList = new ArrayList<>();
        selectedRedeemCancelList = new ArrayList<>();
    }

  /**
   * Closes whichever dialog the container currently holds as the cancel dialog and clears that
   * reference, which may be this instance or an earlier one. From the lobby it also closes the
   * low-balance dialog. From any other screen it closes the table's alert with id 94, and on the
   * table's result dialog it shows the leave button and sets footer status 94 with the
   * insufficient-balance text.
   */
  public void dismissDialogs(String from) {
        try {
            if(applicationContainer.getRedeemCancelRequestsDialog() != null && applicationContainer.getRedeemCancelRequestsDialog().isShowing()) {
                applicationContainer.getRedeemCancelRequestsDialog().dismiss();
                applicationContainer.setRedeemCancelRequestsDialog(null);
            }

          if ("lobby".equalsIgnoreCase(from)) {
              if (applicationContainer.getLowBalRedeemCancelDialog() != null && applicationContainer.getLowBalRedeemCancelDialog().isShowing()) {
                  applicationContainer.getLowBalRedeemCancelDialog().dismiss();
                  applicationContainer.setLowBalRedeemCancelDialog(null);
              }
          } else {
              GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table,94);
              if(gameAlertDialogFragment != null)  {
                  gameAlertDialogFragment.dismiss();
              }
              ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
              if(resultDialogFragment != null)  {
                  resultDialogFragment.showLeaveButton();
                  resultDialogFragment.showFooterStatus(94, StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_REDEEM_CANCEL));
              }
          }

        } catch (Exception e) {
            try {
                RummyLogger.logException(e);
            } catch (Exception ex1) {
                RummyLogger.logException(ex1);
            }
        }
    }

    /**
     * Unregisters before dismissing so that a reply arriving after the dialog closes is not
     * delivered here.
     */
    public final void onNoClick(View view) {
        try{
            PlayerRepository.INSTANCE.setCancelListener(null);
            dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Closes the related dialogs first, then builds the summary from the same response model.
     */
    public void handleCancelResponse(CancelRedeemResponseModel cancelRedeemResponseModel) {
        try {
                dismissDialogs(from);
                showResultDialog(cancelRedeemResponseModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the message under the list; with a null message, concat throws, the exception is
     * printed and the text stays unchanged.
     */
    public void showError(String error){
        try{
            errorMsg.setVisibility(View.VISIBLE);
            errorMsg.setText("".concat(error));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null or empty id list sends nothing. Otherwise the ids and the app type are passed to the
     * host app's shareContent callback, and the reply comes back asynchronously through
     * ResultCallback.
     */
    public final void submitCancelRequests(ArrayList<String> selected){
        try{
            if(selected!=null && selected.size()>0){
                ConfigRummy.getInstance().getRummyCallbacks().shareContent(selected, ConfigRummy.getInstance().getRummyModel().getAppType().toString() ,  context ,new ResultCallback() {
                    @Override
                    public void onSuccess(@NonNull String success) {
                        try{
                            // A reply with a non-null error field shows the model's message inline
                            // and keeps the dialog state. A reply that parses to null is ignored,
                            // and any other reply goes on to handleCancelResponse.
                            CancelRedeemResponseModel cancelRedeemResponseModel  = new Gson().fromJson(success , CancelRedeemResponseModel.class);
                            if(cancelRedeemResponseModel!=null){
                                if(cancelRedeemResponseModel.getError()!=null){
                                    showError(cancelRedeemResponseModel.getMessage());
                                }else{
                                    handleCancelResponse(cancelRedeemResponseModel);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull String error) {
                        showError(error);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Turns the cancelled and failed id lists into one message plus a status word for
     * RedeemRequestLimitBreachDialog. For example, cancelled ["R1","R2"] with no failures gives
     * "Redeem requests (R1, R2) have been cancelled successfully…" with status "Success". Adding
     * failed ["R3"] puts that text, followed by a blank line, into the REDEEM_COULD_NOT_CANCELLED
     * template, and because both lists are non-empty the status becomes "Cancelled". With both
     * lists empty the message is "" and the status is " ".
     */
    public void showResultDialog(CancelRedeemResponseModel cancelRedeemResponseModel) {
        try {
            RedeemRequestLimitBreachDialog dialog = new RedeemRequestLimitBreachDialog(context,table);
            if (cancelRedeemResponseModel != null) {
                StringBuilder cancelled = new StringBuilder();
                StringBuilder failed = new StringBuilder();
                String failure = " ";
                String messgae = "";
                ArrayList<String> cancelledList = cancelRedeemResponseModel.getCancelledRedeems();
                ArrayList<String> failedList = cancelRedeemResponseModel.getFailedRedeems();
                if(cancelledList!=null && cancelledList.size()>0){
                    // Each id gets a trailing ", ", so the last separator has to be stripped
                    // below.
                    for(String s: cancelledList){
                        cancelled.append(s).append(", ");
                    }
                }
                if(failedList!=null && failedList.size()>0){
                    for(String s: failedList){
                        failed.append(s).append(", ");
                    }
                }
                String c = cancelled.toString();
                String f = failed.toString();
                // Cuts at the last ", ", for example "R1, R2, " has it at index 6, so c becomes
                // "R1, R2".
                if (c.lastIndexOf(",") != -1) {
                    c = cancelled.substring(0, cancelled.lastIndexOf(", "));
                }
                if (f.lastIndexOf(",") != -1) {
                    f = f.substring(0, f.lastIndexOf(","));
                }

                // A comma left after trimming means at least two ids, which switches the wording
                // to the plural "requests"/"have".
                if (c.length() > 0) {
                    String requestStr = " request ";
                    String isHaveStr = " has ";
                    if (c.indexOf(",") != -1) {
                        requestStr = " requests ";
                        isHaveStr = " have ";
                    }
                    messgae = "Redeem" + requestStr + "(" + c + ")" + isHaveStr + " been cancelled successfully and balance is updated accordingly.";
                    failure = "Success";
                }
                if (f.length() > 0) {
                    // When some requests were cancelled, the success sentence plus a blank line is
                    // carried into the failure template as <DATA1>.
                    if (messgae.length() > 0)
                        messgae = messgae + "\n \n";

                    String requestStr= " request ";
                    if (f.indexOf(",")!=-1){
                        requestStr = " requests ";
                    }
                    failure = "failure";
                    // Fills the lobby template with the earlier message as <DATA1>, "request" or
                    // "requests" as <DATA2> and the failed ids as <DATA3>, replacing the message
                    // built so far.
                    messgae = StringManager.getInstance().getLobbyData().get(LobbyStrings.REDEEM_COULD_NOT_CANCELLED).replace("<DATA1>",messgae).replace("<DATA2>",requestStr).replace("<DATA3>",f);
                }
                // A mix of cancelled and failed ids overrides both "Success" and "failure" with
                // "Cancelled".
                if (cancelledList != null && cancelledList.size() > 0 && failedList != null && failedList.size() > 0) {
                    failure = "Cancelled";
                }
                dialog.showAlert(messgae, failure, from);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must be called once after construction to build and show the dialog. It first dismisses any
     * cancel dialog already held by the container, so only one is visible.
     */
    public void setupView() {

        if (applicationContainer.getRedeemCancelRequestsDialog() != null &&
                applicationContainer.getRedeemCancelRequestsDialog().isShowing()) {
            applicationContainer.getRedeemCancelRequestsDialog().dismiss();
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.redeem_p2_cancellation_dialog2);

        // The window fills the screen over a translucent background and is not cancelled by
        // touches outside it.
        getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // Reads the repository's requests at this moment; later changes in the repository are not
        // reflected unless the adapter itself refreshes.
        arrayList = PlayerRepository.INSTANCE.getRedeemRequests();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.redeem_request_main_rel);
        RecyclerView rvRedeems = (RecyclerView) findViewById(R.id.RvRedeems);
        ImageView ivClose = (ImageView) findViewById(R.id.close);

        errorMsg = (TextView) findViewById(R.id.errorMsg);


        Button yesBtn = (Button) findViewById(R.id.yes);

        Button noBtn = (Button) findViewById(R.id.no);
        noBtn.setTextColor(context.getResources().getColor(R.color.generic_button_2_bg));
        noBtn.setBackgroundResource(R.drawable.generic_button_2_bg);
        noBtn.setVisibility(View.VISIBLE);
        noBtn.setOnClickListener(view -> onNoClick(view));

        TextView header_title = (TextView) findViewById(R.id.header_title_tv);
        CustomFontUtils.getInstance().setFont(context, header_title, 2);

        CustomFontUtils.getInstance().setFont(context, yesBtn, 3);
        CustomFontUtils.getInstance().setFont(context, noBtn, 3);

        TextView statusalert = (TextView) findViewById(R.id.statusalert);
        statusalert.setText("On cancellation, requested amount will be added back to your Playfield Wallet.");
        CustomFontUtils.getInstance().setFont(context, statusalert, 1);
        // On game-table screens the card is set to 60% of the display width. For example, on a
        // 2000 px wide display it gets (int)(2000 * 0.60) = 1200 px.
        if("GameTable".equalsIgnoreCase(from) || "GameTableResult".equalsIgnoreCase(from)
                || "result window".equalsIgnoreCase(from)){
            int scrnWidth = context.getResources().getDisplayMetrics().widthPixels;
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.width = (int)(scrnWidth * 0.60);
            relativeLayout.setLayoutParams(layoutParams);
        }
        else {
            // Outside the game table only tablets get resized, to half the x value returned by
            // DisplayUtils; phones keep the layout's own width.
            if (context.getResources().getString(R.string.deviceType).equalsIgnoreCase("tablet")) {
                CommonMethods.logDebug("Device Type::::upgradeApp:::::LandScape");
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                layoutParams.width = (int) (point.x * 0.50f);
                relativeLayout.setLayoutParams(layoutParams);
            }
        }

        rvRedeems.setLayoutManager(new LinearLayoutManager(context));
        arrayListSelected.addAll(PlayerRepository.INSTANCE.getRedeemRequests());
        // The adapter receives the yes button together with the three lists.
        rvRedeems.setAdapter(new RedeemCancelListAdapter(context, selectedArrayList, arrayList,arrayListSelected,yesBtn));
        show();
        // Registered only after show(), so cancel responses are routed to this dialog while it is
        // on screen.
        PlayerRepository.INSTANCE.setCancelListener(this);
        yesBtn.setText(context.getResources().getString(R.string.cancle_redeem));


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing also unregisters the listener and drops the current selection, but
                // leaves the requests' checked flags untouched.
                dismissDialogs(from);
                PlayerRepository.INSTANCE.setCancelListener(null);
                selectedArrayList = new ArrayList<>();
                selectedRedeemCancelList = new ArrayList<>();
            }
        });

        // Yes starts greyed out, disabled and not clickable until something else re-enables it.
        yesBtn.setTextColor(context.getResources().getColor(R.color.disableTextColor));
        yesBtn.setBackgroundResource(R.drawable.disable_button_gradient);
        yesBtn.setClickable(false);
        yesBtn.setEnabled(false);
        try  {
            // Game-table screens get tighter header padding and the table colour and typeface
            // scheme; failures in this cosmetic block are only logged.
            if ("GameTable".equalsIgnoreCase(from) || "GameTableResult".equalsIgnoreCase(from)
                    || "result window".equalsIgnoreCase(from)) {
                LinearLayout stripLL = (LinearLayout) findViewById(R.id.cancelHeadings);
                int vertical = context.getResources().getDimensionPixelOffset(R.dimen._4sdp);
                int horizontal = context.getResources().getDimensionPixelOffset(R.dimen._7sdp);
                stripLL.setPadding(horizontal, vertical, horizontal, vertical);

                TextView tv_requestid_heading = (TextView) findViewById(R.id.tv_requestID);
                TextView tv_date_heading = (TextView) findViewById(R.id.tv_date);
                TextView tv_amount_heading = (TextView) findViewById(R.id.tv_amount);
                TextView tv_cancel_heading = (TextView) findViewById(R.id.tv_cancel);

                header_title.setTextColor(context.getResources().getColor(R.color.RedeemCancelRequestDialog_header_txt_color));
                TypefaceManager.INSTANCE.applyTypefaceToViews(header_title, 3);

                statusalert.setTextColor(context.getResources().getColor(R.color.RedeemCancelRequestDialog_body_txt_color));
                TypefaceManager.INSTANCE.applyTypefaceToViews(statusalert, 2);
                tv_requestid_heading.setTextColor(context.getResources().getColor(R.color.RedeemCancelRequestDialog_body_txt_color));
                tv_date_heading.setTextColor(context.getResources().getColor(R.color.RedeemCancelRequestDialog_body_txt_color));
                tv_amount_heading.setTextColor(context.getResources().getColor(R.color.RedeemCancelRequestDialog_body_txt_color));
                tv_cancel_heading.setTextColor(context.getResources().getColor(R.color.RedeemCancelRequestDialog_body_txt_color));

                // Both result screens swap the close icon for a minimise icon with fixed size and
                // margins; only "GameTableResult" also relabels yes as "Proceed" and hides No.
                if("GameTableResult".equalsIgnoreCase(from) || "result window".equalsIgnoreCase(from)) {
                    if ("GameTableResult".equalsIgnoreCase(from)) {
                        yesBtn.setText("Proceed");
                        noBtn.setVisibility(View.GONE);
                    }
                    ivClose.setImageResource(R.drawable.minimise);
                    RelativeLayout.LayoutParams closeBtnLP = (RelativeLayout.LayoutParams) ivClose.getLayoutParams();
                    closeBtnLP.width = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                    closeBtnLP.height = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                    closeBtnLP.topMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                    closeBtnLP.rightMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                    ivClose.setLayoutParams(closeBtnLP);
                }
            }
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Lobby-side screens always proceed, while game-table screens proceed only if the
                // "Lobby" IO client is connected. A missing map entry throws a
                // NullPointerException, which nothing in this listener catches.
                if(!("GameTable".equalsIgnoreCase(from) || "GameTableResult".equalsIgnoreCase(from)
                        || "result window".equalsIgnoreCase(from)) || ((LobbyIOClient) applicationContainer.getIoMap().get("Lobby")).isConnected()){
                    // The related dialogs are closed before the request is sent, so the reply is
                    // handled after they are gone.
                    dismissDialogs(from);
                    if(selectedArrayList.size()>0){
                        errorMsg.setVisibility(View.GONE);
                        if(selectedRedeemCancelList.size()>0){
                            // Rebuilt on every click so that ids from an earlier attempt are not
                            // sent again.
                            selectedRedeemCancelList = new ArrayList<>(); // resetting data every time
                        }
                        for(UserRedeemRequests ch : selectedArrayList){
                            if(ch.isChecked()){
                                selectedRedeemCancelList.add(ch.getRedeemId());
                            }
                        }
                        submitCancelRequests(selectedRedeemCancelList);
                    }
                } else {
                    // When the lobby connection is down, a generic alert with id 106 is shown
                    // through the activity's fragment manager, which requires context to be a
                    // FragmentActivity.
                    GameAlertDialogFragment gameAlertDialogFragment = new GameAlertDialogFragment(context, table, 106,
                            "Something went wrong. Please try again later.");
                    gameAlertDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "GameAlertDialogFragment");
                    dismissDialogs(from);
                }
            }
        });
    }
}
