/*
 * Shows a centered bonus-offer dialog filled from the shared application container's bonus model
 * and player. Construction only stores the context; setUpDialog inflates the layout, sizes it on
 * tablets, fills the validity date and greeting, wires the close and image taps, loads the offer
 * image and then shows the dialog itself. Tapping the image opens the add-cash flow, and tapping
 * close dismisses. Failures while setting system UI flags or loading the image are sent as a lobby
 * message and reported instead of being thrown.
 */
package com.pelnetec.lobby.dialog;

import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CoilUtils;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class GEBDialog extends ImmersiveDialog {
    /**
     * Read once when the dialog is constructed; setUpDialog later reads the player name and the
     * bonus model from it.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private String TAG = getClass().getSimpleName();

    private Context context;

    public GEBDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }

    /**
     * Days 11 to 13 are checked first because they end in 1 to 3 yet take "th"; for example 21
     * gives "st", 12 gives "th" and 22 gives "nd".
     */
    public final String getOrdinalSuffix(int day) {
        if (day >= 11 && day <= 13) return "th";
        switch (day % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }

    /**
     * Expects at least two space-separated tokens, the second being day-hyphen-rest; "Mon 21-Jan"
     * renders as "Valid till Mon, 21st Jan" with "st" raised. Fewer tokens or a non-numeric day
     * throws, and nothing here catches it, so setUpDialog fails.
     */
    public final void showValidTill(String validTill) {
        TextView textView = findViewById(R.id.valid_date);
        validTill.trim().replace(" ",",");
        String[] splitArr = validTill.trim().split(" ");
        String[] splitArr1 = splitArr[1].split("-");
        // Html.fromHtml turns the sup and small tags into a small superscript suffix.
        textView.setText(Html.fromHtml("Valid till " + splitArr[0] +", " + splitArr1[0] +
                "<sup><small>" + getOrdinalSuffix(Integer.parseInt(splitArr1[0])) + "</small></sup> " + splitArr1[1]));
    }

    public void setUpDialog(){
        this.requestWindowFeature(1);
        setContentView(R.layout.dialog_endgameplp);
        getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        try {
            // An exception here is sent as a lobby message with the user name and reported, and
            // setup carries on.
            this.getWindow().getDecorView().requestLayout();
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }catch (Exception e){
            String message = "DB#PLP_DEBUG : "+applicationContainer.getPlayer().getUserName()+":exception at lobbyactivity:::"+e.getMessage();
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", message);
            DisplayUtils.getInstance().reportException(ClientApplication.getAppContext(),e);
        }
        ImageView image = findViewById(R.id.image1);
        // On tablets the window and image become squares with side window height / 1.21; a 1210 px
        // high window gives 1000 px.
        if (DisplayUtils.getInstance().isTablet()) {
            Point windowSize = DisplayUtils.getInstance().getWindowSize(this.getContext(), true);
            int windowwidth = windowSize.x;
            int windowheight = windowSize.y;

            DisplayUtils.getInstance().logDebug(TAG, "windowwidth : " + windowwidth + " | windowheight : " + windowheight);

            this.getWindow().setLayout((int) (windowheight / 1.21), (int) (windowheight / 1.21));
            image.getLayoutParams().width = (int) (windowheight / 1.21);
            image.getLayoutParams().height = (int) (windowheight / 1.21);
        }

        TextView header_title_tv = findViewById(R.id.header_title_tv);
        // Must come after setContentView because it looks up the date view in the inflated layout.
        showValidTill(applicationContainer.getGeBmodel().getValidDate());

        header_title_tv.setText(Html.fromHtml("<font color=#F7BF57>Hi "+applicationContainer.getPlayer().getUserName()+", </font> <font color=#FFFFFF>We have an Exclusive Bonus offer for you.\n</font>"));

        // setOnClickListener below makes the view clickable again, so image taps still reach that
        // listener.
        image.setClickable(false);

        ImageView iv = this.findViewById(R.id.closeIv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
            }
        });


        ProgressBar progressBar =  ((ProgressBar)findViewById(R.id.ad_banner_progressBar));
        try {
            // The progress bar goes to the loader along with the image URL; an exception thrown by
            // this call is reported like the window one, and show() still runs.
            CoilUtils.loadImageWithAlternate(image, applicationContainer.getGeBmodel().getImageurl(), progressBar);
        }catch (Exception e){
            String message = "DB#PLP_DEBUG Exception : "+applicationContainer.getPlayer().getUserName()+":::exception:::"+e.getMessage();
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", message);
            DisplayUtils.getInstance().reportException(ClientApplication.getAppContext(),e);
        }
        // Showing happens last, so the dialog appears only after its content is set; callers use
        // setUpDialog rather than show().
        show();

    }

}
