/*
 * Builds a tournament end popup from a TourneyBannerModel. setupBanner, called from the
 * constructor, picks one of three status messages from the tourney type and the final-level flag.
 * When the model has a usable banner image URL, it shows that image as a link to the add-cash
 * flow. Keys and outside touches are ignored, so the popup is closed from its yes button, close
 * icon or banner image. The yes button and banner also bring the lobby activity forward when the
 * popup sits over a GameActivity.
 */
package com.pelnetec.lobby.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CoilUtils;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.dialog.GameImmersiveDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.lobby.model.TourneyBannerModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.ActivityListener;

public class TourneyBannerDialog extends GameImmersiveDialog {


    private Context context;
    private TourneyBannerModel tourneyBannerModel;
    ApplicationContainer applicationContainer;

    /**
     * The context and model are stored before setupBanner reads them; theme and table go to the
     * superclass, which provides the table field used for styling.
     */
    public TourneyBannerDialog(Context context, TourneyBannerModel model, int theme, Table table) {
        super(context, theme, table, PopUpElementType.PopUps);
        this.applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer();
        this.context = context;
        tourneyBannerModel = model;

        setupBanner();
    }

    public static Context getDialogContext(TourneyBannerDialog dialog) {
        return dialog.context;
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

    public void setupBanner() {
        // The title feature is removed before setContentView, the order Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.tourney_end_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        getWindow().setGravity(Gravity.CENTER); // for center dialog
        getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Consume every key event so the dialog cannot be closed with keys
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.tourney_end_banner_layout);
        // The banner area starts hidden and the no button stays hidden; only a usable image URL
        // makes the banner visible further down.
        bannerLayout.setVisibility(View.GONE);

        Button yesButton = (Button) findViewById(R.id.yes);
        Button noButton = (Button) findViewById(R.id.no);
        noButton.setVisibility(View.GONE);

        yesButton.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs first. The lobby activity is then started with
                // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings a running instance forward instead
                // of creating another; a failure to start it is ignored.
                cancel();
                if(context instanceof GameActivity) {
                    try {
                        context.startActivity(new Intent(context, ActivityListener.getLobbyActivityClass(context)).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    } catch (Exception e) {
                    }
                }

            }
        });

        // Styling applies only when the dialog's context is the same object the container reports
        // as the visible game activity. The fragment's popup background array needs at least three
        // entries: header, yes and no. This block is outside the try below, so a failure here
        // propagates out of the constructor.
        if (applicationContainer.getCurrentVisibleGameActivity() != null && context == applicationContainer.getCurrentVisibleGameActivity()) {

            BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            RelativeLayout titleHeader = (RelativeLayout) findViewById(R.id.title_header);

            titleHeader.setBackgroundResource(baseGameFragment.getPopupBackgrounds()[0]);

            yesButton.setBackgroundResource(baseGameFragment.getPopupBackgrounds()[1]);

            noButton.setBackgroundResource(baseGameFragment.getPopupBackgrounds()[2]);

        }

        final ImageView closeIv = (ImageView) findViewById(R.id.closeIv);
        // Close Button
        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel();

            }
        });
        try {
            CommonMethods.printLog("TourneyBannerDialog.show1");

            String tBannerImageUrl = tourneyBannerModel.getTourneyBannerImageUrl();
            String tourneyType = tourneyBannerModel.getTourneyType();
            String isFinalLevel = tourneyBannerModel.getIsTourneyFinalLevel();
            tourneyBannerModel.getTourneyBonus();

            CommonMethods.printLog("TourneyBannerDialog.show2");

            CommonMethods.printLog("TourneyBannerDialog.show3");

            if (tBannerImageUrl.length() > 0 && !tBannerImageUrl.equalsIgnoreCase("NA") && !tBannerImageUrl.equalsIgnoreCase(StringConstants.NOT_AVAILABLE) && (!tBannerImageUrl.startsWith(StringConstants.URL_HTTP_PREFIX) && !tBannerImageUrl.startsWith(StringConstants.URL_HTTPS_PREFIX))) {
                tBannerImageUrl = "https://" + tBannerImageUrl;
                CommonMethods.printLog("TourneyBannerDialog.show4");
            }

            CommonMethods.printLog("TourneyBannerDialog.show5");

            TextView statusAlert = (TextView) findViewById(R.id.statusalert);
            ImageView tBannerIV = (ImageView) findViewById(R.id.tourney_end_banner_image);

            CommonMethods.printLog("TourneyBannerDialog.show6");
            // A tourney type containing "pool" in any case wins over the final-level flag, so a
            // pool type gets the max-score message even at the final level. Otherwise isFinalLevel
            // equal to OPTION_YES gives the insufficient-chips message, and anything else gives
            // the eliminated message.
            if ((tourneyType.toLowerCase()).contains("POOL".toLowerCase())) {
                statusAlert.setText(StringManager.getInstance().getGameData().get(GameStrings.TBANNER_REACHED_MAX_SCORE_MSG));
                CommonMethods.printLog("TourneyBannerDialog.show7");
            } else if (isFinalLevel.equalsIgnoreCase(StringConstants.OPTION_YES)) {
                statusAlert.setText(StringManager.getInstance().getGameData().get(GameStrings.TBANNER_INSUFFICIENT_TCHIPS_MSG));
                CommonMethods.printLog("TourneyBannerDialog.show8");

            } else {
                statusAlert.setText(StringManager.getInstance().getGameData().get(GameStrings.TBANNER_ELIMINATED_MSG));
                CommonMethods.printLog("TourneyBannerDialog.show9");
            }
            // The same empty and not-available checks decide visibility, applied to the URL after
            // any prefix was added.
            if (tBannerImageUrl.length() > 0 && !tBannerImageUrl.equalsIgnoreCase("NA") && !tBannerImageUrl.equalsIgnoreCase(StringConstants.NOT_AVAILABLE)) {
                CommonMethods.printLog("TourneyBannerDialog.show10");
                bannerLayout.setVisibility(View.VISIBLE);
                tBannerIV.setVisibility(View.VISIBLE);

                CoilUtils.loadImage(tBannerIV, tBannerImageUrl);

                tBannerIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the banner closes the popup and opens add cash through
                                // the app callbacks with 0 and null. Over a GameActivity it then
                                // reorders the lobby to the front, as the yes button does.
                                cancel();
                                ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
                                if (context instanceof GameActivity) {
                                    try {
                                        context.startActivity(new Intent(context, ActivityListener.getLobbyActivityClass(context)).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                                    } catch (Exception e) {
                                    }
                                }

                            }
                        });
            }

        } catch (Exception e) {
            // Errors are logged with the application context from ConfigRummy, not this dialog's
            // context.
            DisplayUtils.getInstance().logException(ConfigRummy.getInstance().getContext(), e);
        }
    }

}
