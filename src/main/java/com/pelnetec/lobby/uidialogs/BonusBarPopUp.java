/*
 * Tooltip popup that tells the player a bonus amount was released, drawn over the current table's
 * result dialog. showTooltip inflates the layout, puts the bonus into the lobby message template
 * and renders it as HTML. showAtTable then closes any copy still showing and anchors the window at
 * 20, 20 from the top left of that dialog. It shows only when the popup's context is the visible
 * game activity and a result dialog exists. A handler hides the tooltip 6 seconds after each show
 * from the visible game activity and clears the container's reference to it.
 */
package com.pelnetec.lobby.uidialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class BonusBarPopUp extends PopupWindow {
    private Context currentContext;
    private String bonus;
    private boolean isTablet=DisplayUtils.getInstance().isTablet();
    /**
     * Points at this instance, so the hide runnable and the show code reach the popup through one
     * field.
     */
    private BonusBarPopUp bonusBarPopUp;
    private ApplicationContainer applicationContainer=(ApplicationContainer) ApplicationContext.getInstance()
            .getAbstractContainer();

    public BonusBarPopUp(Context context, String bonus) {
        super();
        this.currentContext=context;
        this.bonus=bonus;
        this.bonusBarPopUp=this;
    }

    public void showTooltip(){
        try {
            LayoutInflater inflater = (LayoutInflater) currentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView=inflater.inflate(R.layout.released_bonus_bar_tooltip_gametable, null);
            bonusBarPopUp.setContentView(contentView);
            TextView content=contentView.findViewById(R.id.bonusbar_content);
            // The <BONUS> placeholder in the lobby string is replaced with the bonus text before
            // HTML parsing, so markup in the bonus is rendered too.
            content.setText(Html.fromHtml(StringManager.getInstance().getLobbyData().get(LobbyStrings.RELEASED_BONUS_BAR_MESSAGE).replace("<BONUS>",bonus)));
            showAtTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public final void showAtTable() {
        int posX=0,posY=0,gravity=0,width=0;
        try {
            // showAtLocation ignores a window that is already showing, so it is dismissed first to
            // let a repeat call show it again.
            if (bonusBarPopUp != null && bonusBarPopUp.isShowing()) {
                bonusBarPopUp.dismiss();
            }

            View decorView=null;
            if(applicationContainer.getCurrentVisibleGameActivity()!=null && currentContext == applicationContainer.getCurrentVisibleGameActivity().getContext()) {

                width = RelativeLayout.LayoutParams.WRAP_CONTENT;

                Table currentTable = applicationContainer.getCurrentVisibleGameActivity()
                        .getCurrentActiveTable();
                ResultDialogFragment resultDialogFragment=TableUtil.getInstance().getResultDialogFragment(currentTable);
                // Restarts the 6000 ms hide timer, so repeated calls extend the display instead of
                // stacking several hides; both fields are instance initializers and are set before
                // the constructor body runs.
                if (BonusBarHandler != null && BonusBarRunnable != null) {
                    BonusBarHandler.removeCallbacks(BonusBarRunnable);
                    BonusBarHandler.postDelayed(BonusBarRunnable, 6000);
                }
                if(resultDialogFragment!=null){
                    decorView = resultDialogFragment.getDialogDecorView();
                    posX = 20;
                    posY = 20;
                }


                gravity=Gravity.TOP | Gravity.LEFT;
            }
            setOutsideTouchable(true);
            // a background must be set for touches outside to dismiss the popup
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Without a result dialog there is no anchor view and the popup stays hidden; a call
            // from a context other than the visible game activity also leaves decorView null.
            if (bonusBarPopUp != null && decorView != null) {
                bonusBarPopUp.setWidth(width);
                bonusBarPopUp.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                bonusBarPopUp.getContentView().bringToFront();
                bonusBarPopUp.showAtLocation(decorView, gravity, posX, posY);

            }
        }catch(Exception e){
            DisplayUtils.getInstance().logException(currentContext,e);
        }
    }
    public boolean isShowing(){
        return super.isShowing();
    }
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * popup.
     */
    private Handler BonusBarHandler = new Handler();
    // hides the tooltip once the display time has passed
    private Runnable BonusBarRunnable = new Runnable() {
        public void run() {
            try{
                if(bonusBarPopUp != null && bonusBarPopUp.isShowing()){
                    bonusBarPopUp.dismiss();
                   // Clears the container's reference so it no longer holds a hidden tooltip.
                   applicationContainer.setBonusBarPopUp(null);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    };
}
