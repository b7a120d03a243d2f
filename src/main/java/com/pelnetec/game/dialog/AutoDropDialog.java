/*
 * Shows a non-cancelable mask over the table that re-creates either the auto-drop button (type 67)
 * or the sit-out button (type 66) at the window position of the fragment's real button, with an
 * explanatory message below the deck card. Setup runs from the constructor. It resolves the
 * application container and the table's game fragment, builds the matching overlay and message,
 * and wires a game-switch panel whose timer stays registered with the container while the dialog
 * lives. Clicks on the overlay call back into the fragment to turn auto drop off or to request
 * sit-out, but only when the table's active player is not the local player. Dismissing stops the
 * table's "-AutoDropTimer" monitor, and onDismiss unregisters the game-switch timer.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.components.PlayerViewGroup;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.gameswitch.GameSwitchViews;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;

public class AutoDropDialog extends GameImmersiveDialog
{
    private float textYPos;
    private Context context;
    /**
     * Read only in setUpDialog; a value other than the two handled there builds no overlay or
     * message, though the game-switch panel is still set up.
     */
    private int type;
    private BaseGameFragment baseGameFragment;
    /**
     * Shared by both overlay types: receives the window x,y of whichever real button the overlay
     * mirrors.
     */
    private int[] dropButtonLocation;
    private RelativeLayout autoDropMask;
    private TextView autodrop_tv;
    private ImageView autodrop_img;
    private RelativeLayout autodropButton,sitoutButton;
    /**
     * Inflated lazily on the first show call and kept; later calls only reattach it, so it keeps
     * the position and size set the first time.
     */
    View autoDropView;
    View sitoutView;

    private ImageView sitoutImg;
    private TextView sitoutTv;
    private ImageView sitoutInfo;

    private ApplicationContainer applicationContainer;

    private GameSwitchViews gameSwitchViews;

    private Button gameSwitch;
    private Button gameSwitchButton;
    private TextView gameSwitchBtnGameTypeTV;
    private TextView gameSwitchBtnGameBetTV;
    private int srcType;

    /**
     * setUpDialog runs inside the constructor, so the fields it reads (context, type) are assigned
     * just before the call.
     */
    public AutoDropDialog(Context context, int themeResId, Table table, float textYPosition, int type) {
        super(context, themeResId, table, PopUpElementType.PopUps);

        this.context = context;
        this.textYPos = textYPosition;
        this.type = type;

        setUpDialog();
    }

    private void reportAutoDropEvent(String it) {
        baseGameFragment.hd(it, "AutoDrop");
    }

    /**
     * Static accessors taking the dialog instance; the anonymous listeners below reach these
     * fields through them with AutoDropDialog.this.
     */
    public static ApplicationContainer getApplicationContainer(AutoDropDialog dialog) {
        return dialog.applicationContainer;
    }

    public static BaseGameFragment getBaseGameFragment(AutoDropDialog dialog) {
        return dialog.baseGameFragment;
    }

    public static ImageView getSitoutInfo(AutoDropDialog dialog) {
        return dialog.sitoutInfo;
    }

    public int getType() {
        return type;
    }

    /**
     * Updates the text for the dropButton based on the gameType
     *
     * @param dropTV dropButton's TextView
     */
    public void updateDropText(TextView dropTV) {
        // Checks run in this order and the first match wins, so a tourney table never reaches the
        // game-type checks. For example, game type "PoolDeal" is not tourney and not one of the
        // three stake names, but lowercased it contains "pool", so it gets the pool text.
        if (table.isTourney()) {
            dropTV.setText(getTourneyDropText());
        } else if (table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("PlayStake") || table.getGameType().equalsIgnoreCase("GunShot")) {
            dropTV.setText(getStakeDropText());
        } else if (table.getGameType().toLowerCase().contains("POOL".toLowerCase())) {
            dropTV.setText(getPoolDropText());
        } else if (table.getGameType().equalsIgnoreCase("SpinDeal1") && applicationContainer.getClientConfigsModel().isSpinDropTextEnabled()) {
            dropTV.setText(getSpinDropText());
        } else if (table.hasNextGame() && TableUtil.getInstance().getRemainingGames(table) > 2) {
            dropTV.setText(StringManager.getInstance().getGameData().get(GameStrings.AUTO_DROP_LAST_GAME));
        } else {
            dropTV.setText(StringManager.getInstance().getGameData().get(GameStrings.HAND_DROP_TEXT_2_PLAYER));
        }
    }

    public void setUpDialog() {
        try {
            DisplayUtils.getInstance().initDisplay(context);
            // All later steps depend on this container and on the fragment resolved from it; any
            // exception here or below is caught and shown through showError, and the dialog is
            // left partly built.
            applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();
            baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);

            // Android requires window features to be requested before setContentView, so this call
            // must stay ahead of it.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            setContentView(R.layout.dialog_autodrop_mask);
            getWindow().setBackgroundDrawableResource(R.color.shade_transparent);
            setCancelable(false);
            autoDropMask = findViewById(R.id.autodrop_mask);
            // 67: auto drop mask, 66: sit-out mask
            if (type == 67) {
                dropButtonLocation = new int[2];
                // Fills x,y window coordinates of the real drop button so the overlay can be
                // placed exactly over it.
                baseGameFragment.dropButton.getLocationInWindow(dropButtonLocation);

                showAutoDropView(dropButtonLocation, autoDropMask);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                TextView textView = new TextView(getContext());
                textView.setId(R.id.auto_Drop_tv);
                updateDropText(textView);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.whitecolor));
                textView.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
                // Places the full-width message beneath the deck card view in the mask layout,
                // with its text centered.
                layoutParams.addRule(RelativeLayout.BELOW,R.id.deckcardIV);
                textView.setLayoutParams(layoutParams);

                textView.setTextColor(Color.WHITE);
                textView.setVisibility(View.VISIBLE);
                autoDropMask.addView(textView);

            } else if (type == 66) {
                dropButtonLocation = new int[2];
                // Same array reused for the sit-out button's window coordinates.
                baseGameFragment.getSitoutButton().getLocationInWindow(dropButtonLocation);
                "setUpDialog: sitoutlocation ".concat(String.valueOf(dropButtonLocation[0]) + "," + dropButtonLocation[1]);

                showSitoutView(dropButtonLocation, autoDropMask);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                TextView textView = new TextView(getContext());
                // Appends one less than the remaining sit-out count; for example, a remaining
                // count of 3 appends "2".
                textView.setText(StringManager.getInstance().getGameData().get(GameStrings.SIT_OUT_FOOTER_MESSAGE) + (table.getSitoutDetails().getRemainingCount() - 1));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.whitecolor));
                textView.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
                // Converts 8 dp to pixels for side margins so the message does not touch the
                // screen edges.
                int margin=(int)PlayerViewGroup.dpToPx((float)8,getContext());
                layoutParams.setMargins(margin,0,margin,0);
                layoutParams.addRule(RelativeLayout.BELOW,R.id.deckcardIV);
                textView.setLayoutParams(layoutParams);

                textView.setTextColor(Color.WHITE);
                textView.setVisibility(View.VISIBLE);
                autoDropMask.addView(textView);
            }
            // Runs for every type. The timer added here is paired with removeGameTimer in
            // onDismiss.
            setUpGameSwitch(autoDropMask.findViewById(R.id.autodrop_game_switch));
            applicationContainer.addGameTimer(gameSwitchViews);
            gameSwitchViews.showTable(table);
            // Registering a listener makes the mask clickable, so taps on empty areas of the mask
            // are consumed and do nothing.
            autoDropMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Nothing
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(context, e);
        }
    }

    /**
     * Re-reads the real sit-out button and help icon positions and moves the overlay copies onto
     * them. The work is posted to each view's queue so it runs after pending layout. It depends on
     * showSitoutView having run, since only that method assigns sitoutView and sitoutInfo.
     */
    public void updateViewPositions() {
        try {
            sitoutView.post(new Runnable() {
                @Override
                public void run() {
                    int sitoutLoc[] = new int[2];
                    getBaseGameFragment(AutoDropDialog.this).getSitoutButton().getLocationInWindow(sitoutLoc);
                    sitoutView.setX(sitoutLoc[0]);
                    sitoutView.setY(sitoutLoc[1]);
                }
            });
            sitoutInfo.post(new Runnable() {
                @Override
                public void run() {
                    int sitoutHelpLoc[] = new int[2];
                    getBaseGameFragment(AutoDropDialog.this).getSitoutHelpView().getLocationInWindow(sitoutHelpLoc);
                    getSitoutInfo(AutoDropDialog.this).setX(sitoutHelpLoc[0]);
                    getSitoutInfo(AutoDropDialog.this).setY(sitoutHelpLoc[1]);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showError(getContext(), e);

        }
    }

    @Override
    public void onDisconnected() {
        // Closes the mask first, then has the fragment clear and redraw the table view for the
        // current table state.
        dismiss();
        baseGameFragment.clearTableView();
        baseGameFragment.refreshTable(table);
    }

    @Override
    public void onReconnected() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the monitor keyed by this table's id plus "-AutoDropTimer", so every dismiss path
        // ends that timer.
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-AutoDropTimer");
    }

    @Override
    public void onDialogDismissed() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters the game-switch timer added in setUpDialog so the container stops updating
        // views of a closed dialog.
        applicationContainer.removeGameTimer(gameSwitchViews);
    }

    /**
     * On the first call it inflates the overlay, sizes the inner button from getAutoDropDimensions
     * (index 0 width, 1 height) and positions the view at buttonLoc. Later calls only reattach the
     * existing view. The inner button's click listener is reassigned on every call. Exceptions are
     * only printed.
     */
    public void showAutoDropView(int[] buttonLoc, RelativeLayout relView)
    {
        try
        {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            if (autoDropView == null)
            {
                autoDropView = inflater.inflate(R.layout.layout_autodrop, null);
                autoDropView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores the click while the table's active player name equals the local
                        // player's name (case-insensitive); otherwise asks the fragment to turn
                        // auto drop off.
                        if(table.getActivePlayer()!=null && getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName()!=null && table.getActivePlayer().equalsIgnoreCase(getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName())) {
                            return;
                        }
                        getBaseGameFragment(AutoDropDialog.this).setAutoDropEnabled(false);
                    }
                });

                autoDropView.setId(R.id.autoDropView);

                autodropButton = autoDropView.findViewById(R.id.autodrop_btn);
                autodrop_tv = autoDropView.findViewById(R.id.autodrop_tv);

                autodrop_img = autoDropView.findViewById(R.id.autodrop_img);
                // Uses the first entry of the fragment's auto-drop image array.
                autodrop_img.setImageResource(baseGameFragment.getAutoDropImages()[0]);

                autoDropView.setClickable(true);
                autodropButton.setClickable(true);
                autoDropView.setVisibility(View.VISIBLE);
                int width = baseGameFragment.getAutoDropDimensions()[0];
                int height = baseGameFragment.getAutoDropDimensions()[1];
                int offset = baseGameFragment.getAutoDropDimensions()[2];

                autodrop_tv.setText(baseGameFragment.getAutoDropLabel());
                autodrop_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sortButtonTextSize));
                CustomFontUtils.getInstance().applyFont(getContext(), autodrop_tv,2);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

                CommonMethods.log ( "auto drop view location[1]:" + buttonLoc[1] );

                autoDropView.setX(buttonLoc[0]);
                autoDropView.setY(buttonLoc[1]);
                relView.removeView(autoDropView);
                autoDropView.setVisibility(View.VISIBLE);
                autodropButton.setVisibility(View.VISIBLE);
                autodropButton.setLayoutParams(params);
                relView.addView(autoDropView);
            }
            else
            {
                // A view can have only one parent, and addView fails on a view that is still
                // attached, so it is detached from its current parent first.
                if (autoDropView.getParent() != null)
                {
                    ((ViewGroup) autoDropView.getParent()).removeView(autoDropView);
                }

                autoDropView.setVisibility(View.VISIBLE);
                relView.addView(autoDropView);

                CommonMethods.log ( "auto drop view visible else relView.addView(this.autoDropView);"+autoDropView.getX()+autoDropView.getY() );

            }

            autodropButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(table.getActivePlayer()!=null && getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName()!=null && table.getActivePlayer().equalsIgnoreCase(getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName())) {
                        return;
                    }
                    getBaseGameFragment(AutoDropDialog.this).setAutoDropEnabled(false);
                }
            });
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        super.show();
        // Marks auto drop as the game-switch source only after the dialog is actually shown.
        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSActiveAutoDropSelected());
    }

    /**
     * Mirrors showAutoDropView for sit-out. The first call inflates the view, copies the real
     * sit-out button's width and height and places it at sitoutLoc. Later calls reattach it. The
     * whole view and its sitoutTV label both request sit-out, and the help icon opens the
     * fragment's sit-out info anchored on that icon. Errors are shown through showError.
     */
    public final void showSitoutView(int[] sitoutLoc, RelativeLayout autoDropMask) {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            if (sitoutView == null) {
                sitoutView = inflater.inflate(R.layout.layout_sitout, null);
                sitoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same guard as the auto-drop overlay: no sit-out request while the local
                        // player is the table's active player.
                        if(table.getActivePlayer()!=null && getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName()!=null && table.getActivePlayer().equalsIgnoreCase(getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName())) {
                            return;
                        }
                        getBaseGameFragment(AutoDropDialog.this).requestSitOut(table);
                    }
                });
                sitoutView.setId(R.id.sitoutView);

                sitoutImg = sitoutView.findViewById(R.id.sitoutimg);
                sitoutImg.setImageResource(baseGameFragment.getAutoDropImages()[0]);

                sitoutView.setClickable(true);

                CommonMethods.log ( "sitout view location[1]:" + sitoutLoc[1] );
                sitoutView.setX(sitoutLoc[0]);
                sitoutView.setY(sitoutLoc[1]);

                sitoutInfo = sitoutView.findViewById(R.id.sitout_help_iv);
                sitoutInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBaseGameFragment(AutoDropDialog.this).showSitoutInfo(getSitoutInfo(AutoDropDialog.this));
                    }
                });

                // Only width and height are copied into fresh RelativeLayout params; the cast
                // assumes the real button's params are RelativeLayout params.
                RelativeLayout.LayoutParams params1 =(RelativeLayout.LayoutParams) baseGameFragment.getSitoutButton().getLayoutParams();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(params1.width, params1.height);

                sitoutView.setLayoutParams(params);

                autoDropMask.removeView(sitoutView);
                sitoutView.setVisibility(View.VISIBLE);
                autoDropMask.addView(sitoutView);
            } else {
                if (sitoutView.getParent() != null) {
                    ((ViewGroup) sitoutView.getParent()).removeView(sitoutView);
                }

                sitoutView.setVisibility(View.VISIBLE);
                autoDropMask.addView(sitoutView);

                CommonMethods.log("auto drop view visible else relView.addView(this.autoDropView);" + sitoutView.getX() + sitoutView.getY());
            }

            sitoutView.findViewById(R.id.sitoutTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(table.getActivePlayer()!=null && getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName()!=null && table.getActivePlayer().equalsIgnoreCase(getApplicationContainer(AutoDropDialog.this).getPlayer().getPlayerName())) {
                        return;
                    }
                    getBaseGameFragment(AutoDropDialog.this).requestSitOut(table);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(context, e);
        }
    }

    public void setUpGameSwitch(RelativeLayout parentView) {
        // Game switch events are forwarded to the fragment tagged "AutoDrop".
        gameSwitchViews = new GameSwitchViews(getContext(), parentView, "AutoDropDialog", it -> {
            reportAutoDropEvent(it);
        });
    }

    /**
     * Formats the table's drop value and inserts it for "<POINTS>"; any failure is logged and an
     * empty string is returned, leaving the message blank.
     */
    public final String getPoolDropText() {
        try {
            String pointsText = LobbyUtils.getInstance().formatAmount(TableUtilKt.INSTANCE.getDropText(table), false);

            return StringManager.getInstance().getGameData().get(GameStrings.HAND_AUTO_DROP_TEXT_POOL).replace("<POINTS>", pointsText);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return "";
    }

    public final String getSpinDropText() {
        try {
            String autoDropText;
            // With no next game the spin next-table text is used; with a next game the two-player
            // text is returned directly.
            if (!table.hasNextGame()){
                autoDropText = StringManager.getInstance().getGameData().get(GameStrings.HAND_DROP_TEXT_W_NEXT_TABLE_SPIN);
            } else return StringManager.getInstance().getGameData().get(GameStrings.HAND_DROP_TEXT_2_PLAYER);

            return autoDropText;
        } catch (Exception e) {
            RummyLogger.logException(e);
        }

        return "";
    }

    /**
     * PlayStake fills only "<CHIPS>". The other stake types fill both "<POINTS>" and "<RUPEES>".
     * Exceptions are logged and give "".
     */
    public final String getStakeDropText() {
        try {
            String pointsText = LobbyUtils.getInstance().formatAmount(TableUtilKt.INSTANCE.getDropText(table), false);

            if (table.getGameType().equalsIgnoreCase("PlayStake")) {
                return StringManager.getInstance().getGameData().get(GameStrings.HAND_AUTO_DROP_TEXT_PLAY_STAKE).replace("<CHIPS>", pointsText);
            }

            String rupeesText = LobbyUtils.getInstance().formatAmount(String.valueOf(TableUtil.getInstance().getDropRupeeValue(table)), false);
            // The next-table variant is chosen only when more than two games remain and there is
            // no next game. For example, 5 remaining and no next game gives STAKE_W_NEXT_TABLE,
            // while 2 remaining gives STAKE whatever hasNextGame returns.
            String autoDropText = StringManager.getInstance().getGameData().get(
                    (TableUtil.getInstance().getRemainingGames(table) > 2
                            ? table.hasNextGame() ?
                            GameStrings.HAND_AUTO_DROP_TEXT_STAKE : GameStrings.HAND_AUTO_DROP_TEXT_STAKE_W_NEXT_TABLE
                            : GameStrings.HAND_AUTO_DROP_TEXT_STAKE));

            autoDropText = autoDropText.replace("<POINTS>",pointsText).replace("<RUPEES>",rupeesText);
            return autoDropText;
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return "";
    }

    /**
     * Puts the table's drop amount into "<CHIPS>" of the pool or stake tourney template, chosen by
     * whether the table is a pool table; failures are logged and give "".
     */
    public final String getTourneyDropText() {
        try {

            String dropText = TableUtilKt.INSTANCE.getDropAmount(table);

            String autoDropText = StringManager.getInstance().getGameData().get(
                    TableUtilKt.INSTANCE.isPoolTable(table) ? GameStrings.HAND_AUTO_DROP_TEXT_POOL_TOURNEY : GameStrings.HAND_AUTO_DROP_TEXT_STAKE_TOURNEY
            ).replace("<CHIPS>", dropText);
            return autoDropText;
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return "";
    }
}
