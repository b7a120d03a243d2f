/*
 * Shows the table's discarded cards in a drawer dialog on the right side that dims the game behind
 * it. It closes on the close icon, a tap outside the panel, or cancel. All setup runs from the
 * constructor: it inflates the layout and sizes the cards from the screen width and a percentage
 * dimension. It then hands the adapter a player order and the table's discard pile. getPlayerOrder
 * puts the current player first, followed by the other players in the table map, and refreshCards
 * asks the adapter to redraw.
 */
package com.pelnetec.game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.dialog.DiscardedCardsRecyclerAdapter;
import com.pelnetec.game.dialog.GameImmersiveDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.uiutils.RecyclerViewItemDivider;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;
import java.util.Set;

public class DiscardedCardsWindow extends GameImmersiveDialog {

    private static final String TAG = "DiscardedCardsWindow";
    private ConstraintLayout parent, dialogContainer;
    private Context mContext;
    private ImageView closeIcon, discarded_cards_image;
    private TextView headerText, orderDescriptionText;
    private RecyclerView discardedCardsRecyclerView;
    DiscardedCardsRecyclerAdapter adapter;
    private BaseGameFragment baseGameFragment;
    /**
     * Fetched from the application singleton at construction; setUpDialog uses it to find the game
     * fragment for this table.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private Table table;

    /**
     * Builds the whole window at once. The context must be an Activity for the width lookup;
     * otherwise the cast throws and setUpDialog's catch skips the rest of the setup.
     */
    public DiscardedCardsWindow(Context context, Table table) {
        super(context, table, PopUpElementType.Drawers);
        mContext = context;
        this.table = table;
        setUpDialog();
    }

    private void setUpDialog() {
        // Any exception during setup is caught and printed, which can leave later fields such as
        // adapter null while the window still exists.
        try {
            baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            // Android requires window features to be requested before setContentView, so this call
            // has to come before the layout is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.discarded_cards_window);
            getWindow().setGravity(Gravity.RIGHT);
            getWindow().getAttributes().windowAnimations = R.style.Animations_PopUpMenu_RightToLeft;
            getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            getWindow().setDimAmount(0.5f);

            // Dimming only takes effect with this flag set; the 0.5 amount set above then darkens
            // the game by half while the drawer is open.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setCanceledOnTouchOutside(true);
            setCancelable(true);

            parent = findViewById(R.id.parent);
            dialogContainer = findViewById(R.id.discarded_cards_container);
            closeIcon = findViewById(R.id.discarded_window_close);
            closeIcon.setOnClickListener(this::onCloseClick);
            parent.setOnClickListener(this::onOutsideClick);
            // The empty handler makes the panel clickable, so taps inside it are consumed and do
            // not reach parent's listener, which dismisses the window.
            dialogContainer.setOnClickListener(DiscardedCardsWindow::onContainerClick);

            // The width used is the display width plus the status bar height, as DisplayUtils
            // reports it.
            int width = ((Activity) mContext).getWindowManager()
                    .getDefaultDisplay().getWidth();
            width += DisplayUtils.getInstance().getStatusBarHeight(mContext);
            Log.d(TAG, "setUpDialog: width "+width);
            TypedValue typedValue = new TypedValue();
            mContext.getResources().getValue(R.dimen.discard_window_percentage, typedValue, true);
            float percentageValue = typedValue.getFloat();
            Log.d(TAG, "setUpDialog: percentageValue "+percentageValue);
            // Splitting into tenths and then multiplying by ten times the percentage reduces to
            // width times percentage. For example, width 2000 with 0.4 gives 200 per part and 200
            // * 4 = 800, which is truncated to an int when passed to the adapter.
            float dividingIntoParts = (float) (width / 10.0);
            Log.d(TAG, "setUpDialog: dividing into parts "+dividingIntoParts);
            float cardWidth = dividingIntoParts * (10 * percentageValue);
            Log.d(TAG, "setUpDialog: after calculation "+cardWidth);
            headerText = findViewById(R.id.discarded_text);
            discarded_cards_image = findViewById(R.id.discarded_cards_image);
            orderDescriptionText = findViewById(R.id.players_order_description);

            headerText.setText(StringManager.getInstance().getGameData().get(GameStrings.DISCARDED_CARDS));
            CustomFontUtils.getInstance().setFont(mContext, headerText, 2);
            orderDescriptionText.setText(StringManager.getInstance().getGameData().get(GameStrings.PLAYER_ORDER_DESCRIPTION));
            // The description is given its text and font but stays hidden.
            orderDescriptionText.setVisibility(View.GONE);
            CustomFontUtils.getInstance().setFont(mContext, orderDescriptionText, 1);
            discardedCardsRecyclerView = findViewById(R.id.discarded_cards_recyclerview);
            // The player order is computed once here and never rebuilt by this class.
            adapter = new DiscardedCardsRecyclerAdapter(getPlayerOrder(), table.getDiscardPile(), mContext, table, (int) cardWidth);
            discardedCardsRecyclerView.setAdapter(adapter);
            discardedCardsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            discardedCardsRecyclerView.addItemDecoration(new RecyclerViewItemDivider(mContext, R.drawable.recycler_view_divider_for_result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onContainerClick(View view){

    }

    /**
     * Returns the current player's name in lower case first, if that player is found at the table.
     * Each players-map key not already listed follows, in the key set's iteration order. The
     * duplicate check is an exact string match. With no logged-in player, the list holds only the
     * map keys. On an exception, it returns whatever was gathered so far.
     */
    public ArrayList<String> getPlayerOrder() {
        ArrayList<String> list = new ArrayList<>();
        try {
            Player player = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
            if (player != null && player.getPlayerName() != null) {
                // Present player
                GamePlayer roundFirstPlayer = TableUtil.getInstance().getGamePlayer(player.getPlayerName(), table);
                if (roundFirstPlayer != null) {
                    list.add(roundFirstPlayer.getPlayerName().toLowerCase());
                }
            }
            Set<String> keys = table.getPlayersMap().keySet();
            for (String key : keys) {
                if (!list.contains(key))
                    list.add(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Disconnection, reconnection and dismissal trigger no action in this window.
     */
    @Override
    public void onDisconnected() {

    }

    @Override
    public void onReconnected() {

    }

    /**
     * Both close paths pass an event name to logClickEvent, whose body here is empty, and then
     * dismiss the window.
     */
    private void onCloseClick(View view) {
        logClickEvent("CrossClick");
        dismiss();
    }

    private void onOutsideClick(View view) {
        logClickEvent("OutsideClick");
        dismiss();
    }

    public void logClickEvent(String event) {
    }

    @Override
    public void onDialogDismissed() {

    }

    /**
     * Redraws every row from the adapter's current data. If setup failed before the adapter was
     * created, the exception is caught and printed.
     */
    public void refreshCards() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
