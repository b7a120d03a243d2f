/*
 * Shows a full-screen insufficient-balance alert that offers two ways forward: add cash or cancel
 * a pending redeem request. Callers set the game definition and deep-link model first, then call
 * showCancelRedeemAlert, which inflates the layout, fills in the texts, sends a "shown" analytics
 * event, wires the three controls and shows the dialog. Each control sends its own click-action
 * event, built from the same game or tournament values, before it acts. When no game definition is
 * set, every event uses fixed tournament-lobby values, and the click handlers also send a
 * tournament action-taken event.
 */
package com.pelnetec.lobby.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.composelobyy.utils.ComposeLobbyUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.startup.ConfigRummy;

import java.util.Objects;

public class LowBalRedeemCancelDialog extends ImmersiveDialog implements IOCallBack {

    private Context context;
    private GameDef gameDef = null;
    private DeepLinkModel deepLinkModel = null;
    /**
     * Read once when the dialog is constructed; the cancel-redeem click stores the follow-up
     * dialog here so that other code can reach it.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    /**
     * Only stores the context and applies the translucent fullscreen theme; nothing is inflated or
     * shown until showCancelRedeemAlert runs.
     */
    public LowBalRedeemCancelDialog(Context context) {
        super(context,  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
    }


    @Override
    public void onDialogClosed() {

    }

    @Override
    public void onFailure2() {

    }


    public GameDef getGameDef() {
        return gameDef;
    }

    /**
     * Set this before showCancelRedeemAlert, because the "shown" event reads it at once; the click
     * handlers read the field again at click time.
     */
    public void setDeepLinkModel(DeepLinkModel deepLinkModel) {
        this.deepLinkModel = deepLinkModel;
    }

    /**
     * A null value switches every event to the tournament-lobby branch, which sends no player
     * count or game type.
     */
    public void setGameDef(GameDef gameDef) {
        this.gameDef = gameDef;
    }

    /**
     * The redeem amount is cast to int for display, which truncates it, so 149.75 is shown as 149.
     */
    public void showCancelRedeemAlert(String headerMessage, final double redeemAmount) {
        // Android accepts window features only before content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cancel_redeem_confirmationalert);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
        setCancelable(false);
        RelativeLayout parentContainer=(RelativeLayout)findViewById(R.id.parentContainer);
        TextView headerName = (TextView) findViewById(R.id.header_title_tv);
        CustomFontUtils.getInstance().applyFont(context, headerName, 3);
        setCanceledOnTouchOutside(false);
        TextView statusalert = (TextView) findViewById(R.id.statusalert);
        ImageView closeDialogImg = (ImageView) findViewById(R.id.closeDialog);
        closeDialogImg.setImageResource(R.drawable.close);
        ImageView recommendedCap = (ImageView) findViewById(R.id.iv_recommended_cap);
        recommendedCap.bringToFront();
        TextView tvAddCashHeader=(TextView)findViewById(R.id.tv_addcash_header);
        TextView tvAddCashDeeplink=(TextView)findViewById(R.id.tv_addcash_deeplink);
        Button btCancelRedeem=(Button) findViewById(R.id.bt_cancelRedeem);
        TextView tvCancelRedeemHeader=(TextView)findViewById(R.id.tv_cancelredeem_header);

        tvAddCashHeader.setText("Continue to Add Cash");
        tvAddCashDeeplink.setText(context.getResources().getString(R.string.add_cash));

        TypefaceManager utils = TypefaceManager.INSTANCE;
        utils.applyTypefaceToViews(tvAddCashHeader, 3);
        utils.applyTypefaceToViews(tvAddCashDeeplink, 3);
        utils.applyTypefaceToViews(tvCancelRedeemHeader, 3);
        utils.applyTypefaceToViews(btCancelRedeem, 3);

        CustomFontUtils.getInstance().applyFont(context, headerName, 3);

        // On tablets the card is narrowed to 60% of the display width; for example, a display 1280
        // pixels wide gives a card 768 pixels wide.
        if (("tablet").equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
            CommonMethods.printLog("Device Type::::upgradeApp:::::LandScape");
            Point point = DisplayUtils.getInstance().getDisplaySize(context, true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentContainer.getLayoutParams();
            params.width=(int)(point.x*0.6F);
            parentContainer.setLayoutParams(params);
        }
        closeDialogImg.setVisibility(View.VISIBLE);

        headerName.setText("Insufficient Balance");
        statusalert.setText(headerMessage);
        CustomFontUtils.getInstance().applyFont(context, statusalert, 1);
        // If the string table has no entry for this key, requireNonNull throws
        // NullPointerException, and the method exits before show() is reached.
        String text = StringManager.getInstance().getGameData().get(GameStrings.ADD_BALANCE_REDEEM_CANCEL_STRING);
        // Every "<AMOUNT>" placeholder is replaced with the truncated amount, so "Cancel <AMOUNT>
        // redeem" with 500.9 becomes "Cancel 500 redeem".
        tvCancelRedeemHeader.setText(Objects.requireNonNull(text).replace("<AMOUNT>", ""+(int)redeemAmount));
        // event for the dialog being shown
        if(getGameDef() != null){
            // Without a deep-link model, the location is "last_played_lobby" or "lobby", depending
            // on whether this game id is the last one played. With a model whose data map is null,
            // it is "NA". Otherwise it is whatever the map holds under "clickLocation", which can
            // be null.
            String clickLocation=deepLinkModel==null ? (ComposeLobbyUtils.INSTANCE.isLastPlayedGame(getGameDef().getGid(), "") ? "last_played_lobby" : "lobby") :
                    deepLinkModel.getDataMap()==null?"NA":deepLinkModel.getDataMap().get("clickLocation");
            final GameDefStatus gamedefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
            // The second argument of buildPromotionEvent is the action; it is empty here and holds
            // the control name in the click events.
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_trigger", CTEncoder.getInstance().buildPromotionEvent(clickLocation, "", "NA", null, "Cancel Redeem", getGameDef().getPlayerCount() + "", CTEncoder.getInstance().getGameTypeName(gamedefStatus)));
        } else {
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_trigger", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "", "NA", null, "Cancel Redeem", "", ""));
        }
        //iv to close lowbalcancel redeem dialog
        closeDialogImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dismiss runs before the event is sent, so if building or sending the
                    // event throws, the dialog is already closed and the exception is only logged.
                    dismiss();
                    if(getGameDef() != null){
                        String clickLocation=deepLinkModel==null ? (ComposeLobbyUtils.INSTANCE.isLastPlayedGame(getGameDef().getGid(), "") ? "last_played_lobby" : "lobby") :
                                deepLinkModel.getDataMap()==null?"NA":deepLinkModel.getDataMap().get("clickLocation");
                        final GameDefStatus gamedefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
                        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent(clickLocation, "close", "NA", null, "Cancel Redeem", getGameDef().getPlayerCount() + "", CTEncoder.getInstance().getGameTypeName(gamedefStatus)));
                    } else {
                        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "close", "NA", null, "Cancel Redeem", "", ""));
                        // The tournament path sends an extra action-taken event; each control
                        // passes its own label: "Dismissed", "Accept" or "Redeem Cancelled".
                        CTEventSender.getInstance().sendEvent("tournament_insufficient_balance_action_taken", CTEncoder.getInstance().buildActionTakenEvent("Dismissed"));
                    }
                } catch (Exception exc) {
                    RummyLogger.logException(exc);
                }
            }
        });
        // add cash from lowbalcancel redeem dialog
        tvAddCashDeeplink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(getGameDef() != null){
                        String clickLocation=deepLinkModel==null ? (ComposeLobbyUtils.INSTANCE.isLastPlayedGame(getGameDef().getGid(), "") ? "last_played_lobby" : "lobby") :
                                deepLinkModel.getDataMap()==null?"NA":deepLinkModel.getDataMap().get("clickLocation");
                        final GameDefStatus gamedefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
                        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent(clickLocation, "Add cash", "NA", null, "Cancel Redeem", getGameDef().getPlayerCount() + "", CTEncoder.getInstance().getGameTypeName(gamedefStatus)));
                    } else {
                        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "Add cash", "NA", null, "Cancel Redeem", "", ""));
                        CTEventSender.getInstance().sendEvent("tournament_insufficient_balance_action_taken", CTEncoder.getInstance().buildActionTakenEvent("Accept"));
                    }
                    // Add cash is opened before the dismiss, so if openAddCash throws, the catch
                    // logs the exception and this dialog stays on screen.
                    ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
                    dismiss();

                } catch (Exception exc) {
                    RummyLogger.logException(exc);
                }
            }
        });
        // button for cancel redeem request.
        btCancelRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(getGameDef() != null){
                        final GameDefStatus gamedefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
                        String clickLocation=deepLinkModel==null ? (ComposeLobbyUtils.INSTANCE.isLastPlayedGame(getGameDef().getGid(), "") ? "last_played_lobby" : "lobby") :
                                deepLinkModel.getDataMap()==null?"NA":deepLinkModel.getDataMap().get("clickLocation");
                        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent(clickLocation, "Cancel Redeem", "NA", null, "Cancel Redeem", getGameDef().getPlayerCount() + "", CTEncoder.getInstance().getGameTypeName(gamedefStatus)));
                    } else {
                        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "Cancel Redeem", "NA", null, "Cancel Redeem", "", ""));
                        CTEventSender.getInstance().sendEvent("tournament_insufficient_balance_action_taken", CTEncoder.getInstance().buildActionTakenEvent("Redeem Cancelled"));
                    }
                    // This dialog is not dismissed here. The new requests dialog is registered in
                    // the container before setupView runs on it.
                    RedeemCancelRequestsDialog redeemCancelRequestDialog = new RedeemCancelRequestsDialog(context, "Lobby", null);
                    applicationContainer.setRedeemCancelRequestsDialog(redeemCancelRequestDialog);
                    redeemCancelRequestDialog.setupView();

                } catch (Exception exc) {
                    RummyLogger.logException(exc);
                }
            }
        });
        // Returning true consumes every key, Back included, so with setCancelable(false) the only
        // ways out are the close icon and add cash.
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        this.show();
    }
}
