/*
 * Builds a horizontal row of maxCount switch slots inside parentView and keeps each slot in step
 * with the game tables that are not hidden. showTable fills the slots in order from
 * getVisibleTables. The slot after the last table becomes an "add table" slot when the local table
 * allows more tables, and the remaining slots are hidden. For each slot holding a table, hideTable
 * redraws the outline, status text, player dots and info label. Slots are found by the tag on
 * their button, which holds a table id or a marker string, so lookups, clicks and the add-table
 * tooltip depend on updateTable having set those tags. Calls made off the main thread are reposted
 * to the main looper before any view is touched.
 */
package com.pelnetec.game.gameswitch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.LabelConstants;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The class serves as the click listener for every slot button, so all taps reach onClick.
 */
public class GameSwitchViews implements GameSwitchViewsInt,View.OnClickListener {

    /**
     * Key handed to TourToolTips.createTooltip when the add-table tip is built.
     */
    public static final String TOOLTIP_ADD_ANOTHER_TABLE = "GSV_addAnotherTable";
    public static final String TOOLTIP_VIEW_TABLE_INFO = "GSV_viewTableInfo";
    /**
     * Set from the last non-null table passed to showTable and null until then. Its slot gets the
     * active styling, and taps on its slot are ignored.
     */
    protected Table localTable;
    protected Context context;
    /**
     * Fetched once here and fetched again on each getVisibleTables call.
     */
    protected ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    protected GameSwitchViewsClick gameSwitchViewsClick;

    protected RelativeLayout parentView;

    /**
     * Sets how many slots are created and scanned. imageBlinkHandlers has a fixed length of 3 and
     * is indexed by slot number, so slot numbers above 2 have no handler.
     */
    protected int maxCount =3;
    protected String from;
    private SimpleTooltip addAnotherTableToolTip;
    private SimpleTooltip tableViewInfoToolTip;


    /**
     * One handler per slot, so cancelling pending dims on one slot leaves the other slots' blinks
     * running.
     */
    private Handler[] imageBlinkHandlers = new Handler[3];

    protected RummyTheme rummyTheme;

    /**
     * Holds the inflated slot roots in slot order; createViews clears and refills it.
     */
    protected List<View> gameSwitchViewItems = new ArrayList<>();

    /**
     * createViews runs before the handlers are assigned. The no-argument Handler binds to the
     * constructing thread's looper, so the object must be built on a thread that has one.
     */
    public GameSwitchViews(Context context,RelativeLayout parentView,String from, GameSwitchViewsClick gameSwitchViewsClick){

        this.context = context;
        this.parentView = parentView;
        this.from = from;
        this.gameSwitchViewsClick = gameSwitchViewsClick;
        rummyTheme = DataRepository.rummyTheme;
        createViews();
        imageBlinkHandlers[0] = new Handler();
        imageBlinkHandlers[1] = new Handler();
        imageBlinkHandlers[2] = new Handler();
    }

    /**
     * Table ids are compared ignoring case. The result is false when either table is null.
     */
    public final boolean isActiveTable(Table table) {
        return localTable != null && table != null && localTable.getTableId().equalsIgnoreCase(table.getTableId());
    }

    // true when the table's switch source has no status text to show
    public final boolean isTableEmpty(Table table) {
        // The label depends on whether the table is active, so the same table can be empty in one
        // slot state and not in another. The table must be non-null; callers check for null first.
        return table.getGameSwitchSource().getLabel(isActiveTable(table)).equalsIgnoreCase("");
    }

    /**
     * With a null table, the type "Gone" hides the slot and any other type turns it into an
     * add-table slot. With a non-null table, the type only appears in the log.
     */
    public void updateTable(int index, Table table, String type) {
        log("Updating Table " + index + ", Type - " + type);

        // get view
        View rootView = parentView.findViewWithTag("GSV_TAG" + index);
        // Returns with no change if no slot carries this index tag.
        if (rootView == null) return;


        // Init all resources
        RelativeLayout backgroundView = (RelativeLayout) rootView.findViewById(R.id.switchView);
        Button tableButtonView = (Button) rootView.findViewById(R.id.game_switch_background);
        ImageView tableBackground = (ImageView) rootView.findViewById(R.id.switch_display_iv);
        TextView tableText = (TextView) rootView.findViewById(R.id.switch_display_tv);
        RelativeLayout tableOutline = (RelativeLayout) rootView.findViewById(R.id.switch_table_outline);
        RelativeLayout tableInfoLayout = (RelativeLayout) rootView.findViewById(R.id.switch_info_rl);

        // Check if null (add table or gone)
        if (table == null) {
            // check if hidden, then gone, else add table
            if (type.equalsIgnoreCase("Gone")) {
                log("Table Hidden");
                // Only the slot root's visibility changes, and hiding it removes the whole slot
                // from the row.
                setViewVisible(rootView, backgroundView, false);
                // This marker matches neither a table id nor the add-table marker, so
                // findTableView never returns a hidden slot.
                tableButtonView.setTag("GSV_BUTTON_GONE");
            } else {
                log("Table - Add Table");
                setViewVisible(rootView, backgroundView, true);

                // setup default seat layout
                tableButtonView.setTag("GSV_BUTTON_ADD_TABLE"); // this is the button tag, should set to 'add table' for add tables
                // Resource id 0 clears the status icon that the slot may have held for an earlier
                // table.
                tableBackground.setImageResource(0);
                tableBackground.clearColorFilter();
                tableText.setText("");

                tableInfoLayout.setVisibility(View.GONE); // shown again once the slot holds an active table

                tableOutline.setBackgroundResource(R.drawable.gsv_table_add);
            }

            // With a null table this ends in hidePlayerViews on this root, so no player dots stay
            // visible from an earlier table.
            updatePlayerViews(table,rootView);
            return;
        }

        // Active table
        log("Table - Active Table");
        setViewVisible(rootView, backgroundView, true);

        // add tag
        log("Table - Setting Tag - " + table.getTableId());
        // The tag must be set before the refresh below, because hideTable finds the slot by
        // matching this tag. Without it the refresh would return early or redraw a different slot.
        tableButtonView.setTag(table.getTableId());

        // we know table is active so, make table info readable
        tableInfoLayout.setVisibility(View.VISIBLE);

        // Refresh outline, text, players and info
        hideTable(table);


    }

    /**
     * Only the child's visibility is changed.
     */
    public void setViewVisible(View child, View parent, boolean visible) {
        child.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHorizontal(LinearLayout childView) {
        childView.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Draws one dot per seated player only when the table has no status text. In a running
     * non-tourney game where the user is not taking part, the dots are hidden instead.
     */
    public final void updatePlayerViews(Table table, View tv) {
        if (table != null
                && isTableEmpty(table)) {
            // no status text, show players; check if game in progress
            if (table.isGameRunning() && !table.isTourney()) {
                // game in progress, check if we're out of the game
                GamePlayer self = TableUtil.getInstance()
                        .getGamePlayer(applicationContainer.getPlayer()
                                .getUserName(), table);
                // A null result means the user has no seat on this table, which is treated the
                // same as being out of the game.
                if (self == null || !self.isAmIPartOfGame()) {
                    // we're out! hide players and continue
                    hidePlayerViews(table, tv);
                    return;
                }
            }

            // A null view falls back to searching the slots by the table's tag.
            if (tv == null)
                tv = findTableView(table);

            if (tv == null)
                return;

            ArrayList<GamePlayer> players = table.getPlayers();
            // Maps the player count to 1-based slot positions. Zero players, or more than six,
            // gives null and ends in the "Empty Players" log.
            int[] playerSlots = getPlayerSlots(players.size());

            // The dot images are looked up through the table's tagged slot, not through tv, so
            // this is null when no slot carries the table id.
            ArrayList<ImageView> playerSlotViews = getPlayerImages(table);

            if (playerSlots != null && playerSlotViews != null) {

                // clean before redraw
                hidePlayerViews(table, tv);

                // get current turn user name
                String currentTurn = table.getActivePlayer();
                String user = applicationContainer.getPlayer().getUserName();

                for (int i = 0; i < playerSlots.length; i++) {
                    int slot = playerSlots[i]; // get slot #

                    // Slot numbers are 1-based, so subtract one to get the list index. For
                    // example, three players give slots {1,3,5}, and players 0, 1 and 2 land on
                    // images 0, 2 and 4.
                    ImageView iv = playerSlotViews.get(slot - 1);
                    iv.setVisibility(View.VISIBLE);

                    String playerName = players.get(i).getPlayerName();
                    int state = players.get(i).getStatus();

                    boolean yourTurn = table.isMyTurn();
                    // The dropped icon takes priority over turn highlighting. Status 102 applies
                    // to any player, while 104 counts only on the user's own seat; other seats
                    // with 104 fall through to the turn logic.
                    if (state == 102 || (state == 104 && playerName.equalsIgnoreCase(user))) {
                        iv.setImageResource(R.drawable.gsv_player_dropped);
                    } else {
                        // When it is the user's turn, only the seat whose name matches the user is
                        // lit. Otherwise the seat matching getActivePlayer is lit, ignoring case.
                        // If no name matches, every dot is drawn inactive.
                        if (yourTurn) {
                            // on your turn, highlight yourself
                            if (playerName.equalsIgnoreCase(user)) {
                                iv.setImageResource(R.drawable.gsv_player_active);
                            } else {
                                iv.setImageResource(R.drawable.gsv_player_inactive);
                            }
                        } else {
                            // otherwise highlight the player whose turn it is
                            if (playerName.equalsIgnoreCase(currentTurn)) {
                                iv.setImageResource(R.drawable.gsv_player_active);
                            } else {
                                iv.setImageResource(R.drawable.gsv_player_inactive);
                            }
                        }
                    }
                }
            } else {
                log("Empty Players");
            }
        } else {
            // status text shown or no table, hide
            hidePlayerViews(table, tv);
        }
    }

    /**
     * The active table always gets the active outline. Other tables are colored by their switch
     * source: timed sources use the second-based color bands, extra time is always the red glow,
     * and any other source uses the inactive outline.
     */
    public void updateTableOutline(Table table, View tv) {
        if (tv == null)
            tv = findTableView(table);

        if (tv == null)
            return;

        RelativeLayout tableOutline = (RelativeLayout) tv.findViewById(R.id.switch_table_outline);

        // active table gets the active outline, others follow the game state
        if (isActiveTable(table)) {
            tableOutline.setBackgroundResource(R.drawable.gsv_table_active);
        } else {
            GameSwitchSource source = table.getGameSwitchSource();
            if (source instanceof GameSwitchSource.GSSActiveTurnPlayer) {
                setTableBackground(tableOutline, ((GameSwitchSource.GSSActiveTurnPlayer) source).getCurrentSecond(), false);
            } else if (source instanceof GameSwitchSource.GSSActiveTurnPlayerExtraTime) {
                tableOutline.setBackgroundResource(R.drawable.gsv_table_red_glow);
            } else if (source instanceof GameSwitchSource.GSSShowValidOpponent) {
                setTableBackground(tableOutline, ((GameSwitchSource.GSSShowValidOpponent) source).getCurrentSecond(), true);
            } else if (source instanceof GameSwitchSource.GSSShowPlacedPlayer) {
                setTableBackground(tableOutline, ((GameSwitchSource.GSSShowPlacedPlayer) source).getCurrentSecond(), true);
            } else {
                tableOutline.setBackgroundResource(R.drawable.gsv_table_inactive);
            }
        }
    }

    /**
     * Colors by seconds left: 21 or more is green, 11 to 20 is orange, and anything lower,
     * including negative values, is red. For example, 15 seconds gives orange, or the orange glow
     * when accent is true.
     */
    public final void setTableBackground(View backgroundView, int second, boolean accent) {
        if (second >= 21) {
            backgroundView.setBackgroundResource(accent ? R.drawable.gsv_table_green_glow : R.drawable.gsv_table_green);
        } else if (second < 21 && second >= 11) {
            backgroundView.setBackgroundResource(accent ? R.drawable.gsv_table_orange_glow : R.drawable.gsv_table_orange);
        } else {
            backgroundView.setBackgroundResource(accent ? R.drawable.gsv_table_red_glow : R.drawable.gsv_table_red);
        }
    }

    /**
     * Sets the info label to "<game type> - <bet>", colors the background, text and chip by active
     * state, and shows the chip only for non-cash games.
     */
    public final void updateInfo(Table table, View tv) {

        if (tv == null)
            tv = findTableView(table);

        if (tv == null) {
            log("Info Update: No Table Found: " + table.getTableId());
            return;
        }

        RelativeLayout tableInfoLayout = (RelativeLayout) tv.findViewById(R.id.switch_info_rl);
        TextView tableInfoText = (TextView) tv.findViewById(R.id.switch_game_info);
        ImageView chip = (ImageView) tv.findViewById(R.id.switch_play_iv);

        CustomFontUtils.getInstance().applyFont(context,tableInfoText, 3);


        // check active or not
        if (isActiveTable(table)) {
            tableInfoLayout.setBackgroundResource(R.drawable.gsv_info_bg_active);
            tableInfoText.setTextColor(context.getResources().getColor(R.color.gsv_info_active));
            chip.setColorFilter(context.getResources().getColor(R.color.gsv_info_chip_active));
        } else {
            tableInfoLayout.setBackgroundResource(R.drawable.gsv_info_bg_inactive);
            tableInfoText.setTextColor(context.getResources().getColor(R.color.gsv_info_inactive));
            chip.setColorFilter(context.getResources().getColor(R.color.gsv_info_chip_inactive));
        }

        // Tourneys always show the tourney label. Other tables use the short type, which is empty
        // for any game type not listed in getShortGameType.
        String gameType = table.isTourney() ? LabelConstants.TRNY : getShortGameType(table.getGameDefStatus());
        String betAmount = TableUtil.getInstance().getBetAmountText(table);
        // This points suffix is chosen by the OEM flag, and bet text that already carries it is
        // left as it is.
        String apsText = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM ? " BP" : " AP";

        // Reformat K-Amounts
        if (!betAmount.equalsIgnoreCase("FREE") && !betAmount.contains(apsText) && !betAmount.equalsIgnoreCase("Practice")) {
            if (table.isTourney() || table.getGameDefStatus().isCashGame()) {
                betAmount = "₹" + betAmount;
            } else if (Double.parseDouble(betAmount) >= 1000) {
                // Amounts of 1000 or more are shown in thousands with up to three decimals and
                // trailing zeros dropped. For example, 2500 gives "2.5K", 1000 gives "1K", and 999
                // stays "999".
                double temp = Double.parseDouble(betAmount) / 1000.0;
                betAmount = new DecimalFormat("0.###").format(temp) + "K";
            }
        }

        tableInfoText.setText(gameType + " - " + betAmount);
        // The chip follows only the cash flag, so a tourney that is not a cash game still shows
        // it.
        chip.setVisibility(table.getGameDefStatus().isCashGame() ? View.GONE : View.VISIBLE);


    }

    /**
     * Draws the slot's status label with its color spans and font weight. It also sets the leading
     * icon: a crown for a won game, or a pulsing player dot on other slots whose source is an
     * active-turn state.
     */
    public final void updateText(Table table, View tv) {
        if (tv == null)
            tv = findTableView(table);

        if (tv == null) {
            log("Text Update: No Table Found: " + table.getTableId());
            return;
        }

        TextView tableText = (TextView) tv.findViewById(R.id.switch_display_tv);
        ImageView tableTextImage = (ImageView) tv.findViewById(R.id.switch_display_iv);
        GameSwitchSource source = table.getGameSwitchSource();

        // Each slot has its own blink handler, taken from the number in the slot root's tag.
        Handler imageTimer = getBlinkHandler(tv);

        // With no label, the text and icon are cleared, full alpha is restored, the tracked second
        // is reset to 0 and any pending dim is cancelled. Without that cancel, an old dim could
        // still fire on a slot that is now empty.
        if (isTableEmpty(table)) {
            tableText.setText("");
            tableTextImage.setImageResource(0);
            tableTextImage.setImageAlpha(255);
            tableTextImage.setTag(0);
            imageTimer.removeCallbacksAndMessages(null);

            tableTextImage.clearColorFilter();
            return;
        }

        // Status text and player dots are never shown together, so any label hides the dots.
        hidePlayerViews(table,tv);

        // resize text, if game type active_turn _player
        float defTextSize = context.getResources().getDimension(R.dimen.gsv_text_size);
        // Active-turn sources use their own text size dimension; every other source uses the
        // default size.
        tableText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (source instanceof GameSwitchSource.GSSActiveTurnPlayer) ? context.getResources().getDimension(R.dimen.gsv_text_size_active_turn) : defTextSize);

        String text = source.getLabel(isActiveTable(table));

        SpannableString wordtoSpan = new SpannableString(text);


        boolean tableWonSource = source instanceof GameSwitchSource.GSSEndWon;


        if (tableWonSource) {//Game win text setting

            // The label is known to be non-empty here because of the early return above. That
            // matters because a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span would throw.
            wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gsv_text_won)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        else if(source instanceof GameSwitchSource.GSSMatchmaking){

            // Matchmaking labels take the normal color across the whole text.
            wordtoSpan = new SpannableString(text);
            wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gsv_text_normal)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }else if(text.contains("•")){
            // The text is split around the first dot: the part before it is normal, the dot takes
            // the dot color, and the rest is normal. For "A•B", the dot is at index 1, giving
            // spans [0,1), [1,2) and [2,3).
            int index = text.indexOf("•");
            if (index != -1) {
                // The leading span is skipped when the dot is at index 0.
                if (index > 0) {
                    wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gsv_text_normal)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gsv_dot)), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This check skips the trailing span when the dot is the last character, since an
                // empty exclusive span would throw.
                if (index + 1 < text.length()) {
                    wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gsv_text_normal)), index + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }else{
            wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gsv_text_normal)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        tableText.setText(wordtoSpan);
        tableTextImage.clearColorFilter();
        // Font style 3 is used for ticking sources and style 2 for the rest. updateInfo applies
        // style 3 to the info text as well.
        if (source.isTicking()) {
            // apply bold
            CustomFontUtils.getInstance().applyFont(context,tableText, 3);
        } else {
            CustomFontUtils.getInstance().applyFont(context,tableText, 2);
        }


        // For a win, the crown is resized to 15sdp with a 4sdp right margin. Any pending dim is
        // cancelled first so the crown stays at full alpha.
        if (tableWonSource) {
            // setup mini crown

            // manually resize icon
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tableTextImage.getLayoutParams();
            params.width = (int) context.getResources().getDimension(R.dimen._15sdp);
            params.height = (int) context.getResources().getDimension(R.dimen._15sdp);
            params.rightMargin = (int) context.getResources().getDimension(R.dimen._4sdp);

            imageTimer.removeCallbacksAndMessages(null);
            tableTextImage.setLayoutParams(params);
            tableTextImage.setImageAlpha(255);
            tableTextImage.setVisibility(View.VISIBLE);
            tableTextImage.setImageResource(R.drawable.gsv_crown);
        } else if ((isActiveTable(table)) || (!(source instanceof GameSwitchSource.GSSActiveTurnPlayer) && !(source instanceof GameSwitchSource.GSSActiveTurnPlayerExtraTime))) {
            tableTextImage.setVisibility(View.GONE);
            return;
        } else {
            // setup player icon
            // manually resize icon
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tableTextImage.getLayoutParams();
            params.width = (int) context.getResources().getDimension(R.dimen._6sdp);
            params.height = (int) context.getResources().getDimension(R.dimen._6sdp);
            params.rightMargin = (int) context.getResources().getDimension(R.dimen._3sdp);

            tableTextImage.setLayoutParams(params);
            tableTextImage.setVisibility(View.VISIBLE);
            tableTextImage.setImageResource(R.drawable.gsv_player);

            boolean same = false;
            if (source instanceof GameSwitchSource.GSSActiveTurnPlayer) {
                GameSwitchSource.GSSActiveTurnPlayer info = (GameSwitchSource.GSSActiveTurnPlayer) source;
                // The image tag stores the last second that was tinted. A repeated refresh within
                // the same second keeps the current tint and its pending dim instead of restarting
                // the blink.
                if (tableTextImage.getTag() != null && (int) tableTextImage.getTag() == info.getCurrentSecond()) {
                    same = true;
                }
                if (!same) {
                    imageTimer.removeCallbacksAndMessages(null);
                    tableTextImage.setImageAlpha(255);
                    tableTextImage.setTag(info.getCurrentSecond());
                    // Uses the same bands as setTableBackground: 21 or more is green, 11 to 20 is
                    // yellow, and lower is red.
                    if (info.getCurrentSecond() >= 21) {
                        tableTextImage.setColorFilter(context.getResources().getColor(R.color.gsv_time_green));
                    } else if (info.getCurrentSecond() < 21 && info.getCurrentSecond() >= 11) {
                        tableTextImage.setColorFilter(context.getResources().getColor(R.color.gsv_time_yellow));
                    } else {
                        tableTextImage.setColorFilter(context.getResources().getColor(R.color.gsv_time_red));
                    }
                }
            } else {
                GameSwitchSource.GSSActiveTurnPlayerExtraTime info = (GameSwitchSource.GSSActiveTurnPlayerExtraTime) source;
                if (tableTextImage.getTag() != null && (int) tableTextImage.getTag() == info.getCurrentSecond()) {
                    same = true;
                }
                if (!same) {
                    imageTimer.removeCallbacksAndMessages(null);
                    tableTextImage.setImageAlpha(255);
                    // Extra time uses a single tint, whatever the second.
                    tableTextImage.setColorFilter(context.getResources().getColor(R.color.gsv_time_extra_time));
                    tableTextImage.setTag(info.getCurrentSecond());
                }
            }

            if (!same) {
                // Each new second restores full alpha and then dims the icon 600 ms later, which
                // gives one blink per second change.
                imageTimer.postDelayed(() -> dimImage(tableTextImage), 600);
            }
        }
    }

    /**
     * An alpha of 102 out of 255 leaves the icon at about 40% opacity.
     */
    public static void dimImage(ImageView image) {
        image.setImageAlpha(102);
    }

    /**
     * A null table keeps the previous localTable. Off the main thread, the work is reposted
     * through refreshAllOnMainThread, which calls this method again with the same argument.
     */
    @Override
    public void showTable(@Nullable Table table) {

        if(table!=null)localTable = table;

        if (Looper.myLooper() != Looper.getMainLooper()) {
            // running in background thread, switch to main one
            new Handler(Looper.getMainLooper()).post(() -> refreshAllOnMainThread(table));
            return;
        }

        // Get list of visible tables
        ArrayList<Table> tables = getVisibleTables();

        log("Updating " + tables.size() + " tables");

        // Slot order follows getVisibleTables. For example, with one visible table and a local
        // table that is not full and not single-table-only, slot 0 shows the table, slot 1 becomes
        // the add slot and slot 2 is hidden.
        for (int i = 0; i < maxCount; i++) {
            // With more visible tables than slots, only the first maxCount tables are shown,
            // because every index passes the i < size check.
            if (tables.size() == maxCount) {
                // 3 tables, just show all
                updateTable(i, tables.get(i), "Active");
            } else {
                // there is less than 3 tables, for unused: set index < tableSize
                if (i < tables.size()) {
                    // update table with assigned table
                    updateTable(i, tables.get(i), "Active");
                } else {
                    // last index is +1  tables.size(), for add table, else, hide
                    if (i == tables.size()
                            && localTable!=null
                            && !localTable.isFull()
                            && !localTable.getGameDefStatus().isSingleTableOnly())
                    {
                        updateTable(i, null, "Add");
                    } else {
                        updateTable(i, null, "Gone");
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this redraws the slot bound to the table rather than hiding it. It returns
     * with no change when no button carries the table id, so updateTable must already have tagged
     * the slot.
     */
    @Override
    public void hideTable(Table table) {

        View tempView = findTableView(table);

        if (tempView == null)
            return;

        // if in background thread, post to main
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // running in background thread, switch to main one
            new Handler(Looper.getMainLooper()).post(() -> refreshTableOnMainThread(table));
            return;
        }



        // update each section of the table view
        updateTableOutline(table, tempView);
        updateText(table, tempView);

        updatePlayerViews(table,tempView);
        updateInfo(table, tempView);
    }

    public void log(String msg) {
        RummyLogger.logMessageAtDepth(msg, 1);
    }

    /**
     * Builds a wrap_content horizontal row, inflates maxCount slots, tags each root "GSV_TAG" plus
     * its index, wires each button to onClick and adds the row to parentView. Each call adds a new
     * row without removing earlier ones, while gameSwitchViewItems keeps only the newest slots.
     */
    public void createViews() {
        gameSwitchViewItems.clear();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout gameSwitchViewLay = new LinearLayout(context);

        gameSwitchViewLay.setVerticalGravity(Gravity.CENTER_VERTICAL);
        gameSwitchViewLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setHorizontal(gameSwitchViewLay);

        for (int i = 0; i < maxCount; i++) {
            log("Table Create " + i);
            // Inflating with a null root drops the layout's own root layout parameters, so the
            // row's default parameters apply.
            View view = inflater.inflate(R.layout.layout_switchgamebutton, null);
            // Every slot shares this id, so slots are told apart only by their tag.
            view.setId(R.id.switchGameView);
            view.setTag("GSV_TAG" + i);

            Button button = (Button) view.findViewById(R.id.game_switch_background);
            setClickListener(button);

            gameSwitchViewLay.addView(view);
            gameSwitchViewItems.add(view);
            log("Table Add " + i);
        }

            parentView.addView(gameSwitchViewLay);

    }

    /**
     * Each tooltip is dismissed only if it has been created.
     */
    public void dismissTooltips() {
        if (addAnotherTableToolTip != null) addAnotherTableToolTip.dismiss();
        if (tableViewInfoToolTip != null) tableViewInfoToolTip.dismiss();
    }

    /**
     * Gathers the non-null, non-hidden tables in the order the map yields its values. That order
     * decides which slot each table gets in showTable.
     */
    public final ArrayList<Table> getVisibleTables() {
        ArrayList<Table> t = new ArrayList<>();
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (applicationContainer.getGameTablesMap().size() > 0) {
            for (Table tables : applicationContainer.getGameTablesMap().values()) {
                if (tables != null && !tables.isHidden()) {
                    log("Sorting Tables: " + tables.getTableName());
                    t.add(tables);
                }
            }
        }

        return t;
    }



    public List<View> getGameSwitchViewItems() {

        return gameSwitchViewItems;

    }


    /**
     * The slot index is parsed from the root tag, so "GSV_TAG2" gives handler 2. A tag that is not
     * numeric is logged and gets a fresh Handler, so cancelling through that handler cannot reach
     * earlier posts.
     */
    public final Handler getBlinkHandler(View tv) {
        String tag = tv.getTag() == null ? "" : tv.getTag().toString();
        tag = tag.replace("GSV_TAG", "");
        try {
            int index = Integer.parseInt(tag);
            return imageBlinkHandlers[index];
        } catch (NumberFormatException nfe) {
            RummyLogger.logException(nfe);
            return new Handler();
        }
    }

    /**
     * Returns the six dot images in fixed order gsv_player0 to gsv_player5, or null when no slot
     * carries the table's tag.
     */
    public final ArrayList<ImageView> getPlayerImages(Table table) {
        // Gets the player image
        View tv = findTableView(table);

        if (tv == null)
            return null;

        ImageView p0 = (ImageView) tv.findViewById(R.id.gsv_player0);
        ImageView p1 = (ImageView) tv.findViewById(R.id.gsv_player1);
        ImageView p2 = (ImageView) tv.findViewById(R.id.gsv_player2);
        ImageView p3 = (ImageView) tv.findViewById(R.id.gsv_player3);
        ImageView p4 = (ImageView) tv.findViewById(R.id.gsv_player4);
        ImageView p5 = (ImageView) tv.findViewById(R.id.gsv_player5);

        ArrayList<ImageView> images = new ArrayList<>();
        images.add(p0);
        images.add(p1);
        images.add(p2);
        images.add(p3);
        images.add(p4);
        images.add(p5);

        return images;
    }

    /**
     * Spreads players across six 1-based positions: for example, 2 players give {1,4} and 4
     * players give {1,3,4,5}. The array length always equals the player count, so
     * updatePlayerViews can index players by position.
     */
    public final int[] getPlayerSlots(int players) {
        // 6 players, use 1 thru 6
        if (players == 6)
            return new int[] {1,2,3,4,5,6};

        if (players == 5)
            return new int[] {1,2,3,5,6};

        if (players == 4)
            return new int[] {1,3,4,5};

        if (players == 3)
            return new int[] {1,3,5};

        if (players == 2)
            return new int[] {1,4};

        if (players == 1)
            return new int[]{1};

        return null;
    }

    /**
     * Matches the game type ignoring case, and the beginner flag "1" adds a "B-" prefix. BestOf2
     * uses its own beginner constant instead. Points games return "RUN" for own-joker games and
     * the no-joker constant for non-joker games, both without the prefix. Unknown types give an
     * empty string.
     */
    public final String getShortGameType(GameDefStatus gameDefStatus) {
       String gameType = gameDefStatus.getGameType();
        boolean beginner = gameDefStatus.getBeginner().equalsIgnoreCase("1");
        if (gameType.equalsIgnoreCase("101 Pool")) {
            return  beginner ? "B-" + StringConstants.SHORT_GAME_TYPE_101: StringConstants.SHORT_GAME_TYPE_101;
        } else if (gameType.equalsIgnoreCase("201 Pool")) {
            return  beginner ? "B-" + StringConstants.SHORT_GAME_TYPE_201: StringConstants.SHORT_GAME_TYPE_201;
        } else if (gameType.equalsIgnoreCase("BestOf2")) {
            return  beginner ? StringConstants.SHORT_GAME_TYPE_BEGINNERBO2: StringConstants.SHORT_GAME_TYPE_BO2;
        } else if(gameType.equalsIgnoreCase("BestOf3")) {
            return  beginner ? "B-" + StringConstants.SHORT_GAME_TYPE_BO3 :StringConstants.SHORT_GAME_TYPE_BO3;
        } else if (gameType.equalsIgnoreCase("PointsRummy")||gameType.equalsIgnoreCase("RealStake")||gameType.equalsIgnoreCase("PlayStake")) {
            if(gameDefStatus.isOwnJokerGame()) return "RUN";
            return !gameDefStatus.isJokerGame() ? StringConstants.SHORT_GAME_TYPE_PR_NJ : beginner ? "B-" + StringConstants.SHORT_GAME_TYPE_PR : StringConstants.SHORT_GAME_TYPE_PR;
        } else  if(gameType.equalsIgnoreCase("GunShot")){
            return  beginner ? "B-" + StringConstants.SHORT_GAME_TYPE_BO1 :StringConstants.SHORT_GAME_TYPE_BO1;
        } else  if(gameType.equalsIgnoreCase("51 Pool")){
            return  beginner ? "B-" + StringConstants.SHORT_GAME_TYPE_51 :StringConstants.SHORT_GAME_TYPE_51;
        } else  if(gameType.equalsIgnoreCase("SpinDeal1")){
            return   (beginner ? "B-" : "")+StringConstants.SHORT_GAME_TYPE_SPIN;
        }

        return "";
    }


    /**
     * Ignored when the player is not logged in. Otherwise a tap on a slot that does not hold
     * localTable reports the table switch and hands the button tag to the callback.
     */
    @Override
    public void onClick(View v) {

        if(!applicationContainer.getPlayer().isLoggedIn()){

            return;
        }

        if (v.getId() == R.id.game_switch_background) {
            // button tag holds the table id, pass it on to the click callback
            // if button tag == current tag
            if (localTable != null && localTable.getTableId().equalsIgnoreCase(v.getTag().toString())) {
                // same tag, do nothing
                return;
            }

            // The switch is reported even when no callback is set.
            TableUtil.getInstance().notifyTableSwitch("game");

            if (gameSwitchViewsClick != null) {
                String backgroundTag = v.getTag().toString();

                gameSwitchViewsClick.onTableClick(backgroundTag);
            }
        }
    }


    /**
     * A null table searches for the add-table slot. Slots are scanned in order, and the root of
     * the first button whose tag matches ignoring case is returned.
     */
    public View findTableView(Table table) {
        String tableId = (table == null) ? "GSV_BUTTON_ADD_TABLE" : table.getTableId();

        // returns table root view or null, but finds button tag
        for (int i =0; i < maxCount; i++) {
            View rootView = parentView.findViewWithTag("GSV_TAG" + i);

            // view found, get button, compare tag
            Button switchButton = rootView != null ? (Button) rootView.findViewById(R.id.game_switch_background) : null;
            if (switchButton != null && switchButton.getTag() != null && switchButton.getTag().toString().equalsIgnoreCase(tableId))
                return rootView;
        }

        // return null if nothing found
        return null;
    }

    /**
     * Receives the tapped button's tag, which is either a table id or the add-table marker.
     */
    public interface GameSwitchViewsClick {
        void onTableClick(String tableId);
    }

    /**
     * All six dots are hidden whatever the player count. INVISIBLE keeps their layout space,
     * unlike GONE.
     */
    public final void hidePlayerViews(Table table, View view) {
        if (view == null)
            view = findTableView(table);

        if (view == null)
            return;

        // max players is 6, we dont care about player count, just use max to clean
        log("Removing Player Views");
        ImageView p0 = (ImageView) view.findViewById(R.id.gsv_player0);
        ImageView p1 = (ImageView) view.findViewById(R.id.gsv_player1);
        ImageView p2 = (ImageView) view.findViewById(R.id.gsv_player2);
        ImageView p3 = (ImageView) view.findViewById(R.id.gsv_player3);
        ImageView p4 = (ImageView) view.findViewById(R.id.gsv_player4);
        ImageView p5 = (ImageView) view.findViewById(R.id.gsv_player5);

        p0.setVisibility(View.INVISIBLE);
        p1.setVisibility(View.INVISIBLE);
        p2.setVisibility(View.INVISIBLE);
        p3.setVisibility(View.INVISIBLE);
        p4.setVisibility(View.INVISIBLE);
        p5.setVisibility(View.INVISIBLE);
    }

    /**
     * Posted for 5 seconds after the tip is shown. It needs the tooltip and localTable to be
     * non-null, and marks the local table so the dismissal is remembered.
     */
    public final void dismissAddTooltip() {
        // dismiss if showing
        if (addAnotherTableToolTip.isShowing()) {
            // hide and remember that the tip was dismissed
            addAnotherTableToolTip.dismiss();
            localTable.setAddTableTipDismissed(true);
        }
    }

    /**
     * Runs as the main-thread repost of showTable, so the looper check passes on this second call.
     */
    public final void refreshAllOnMainThread(Table table) {
        showTable(table);
    }

    /**
     * Runs as the main-thread repost of hideTable for the same table.
     */
    public final void refreshTableOnMainThread(Table table) {
        hideTable(table);
    }


    public void setClickListener(Button button){
        button.setOnClickListener(this);
    }

    /**
     * Returns when there is no local table, the table is full or there is no add-table slot. The
     * tooltip is rebuilt on every call and anchored to the add slot's button, but it is shown and
     * scheduled for dismissal only if the local table has not seen it yet.
     */
    public void showAddTableTooltip(Table table) {
        if (localTable == null || localTable.isFull())
            return;

        View tv = findTableView(null);

        if (tv == null)
            return;

        Button button = (Button) tv.findViewById(R.id.game_switch_background);
        String add = StringManager.getInstance().getLocalString("Game", "TOOL_TIP_TABLE_ADD_ANOTHER");
        addAnotherTableToolTip = TourToolTips.getInstance().createTooltip(context, TOOLTIP_ADD_ANOTHER_TABLE, button, add, true, false,localTable.getTableId());
        if (!localTable.hasSeenAddTooltip()) {
            addAnotherTableToolTip.show();
            // The no-argument Handler posts to the calling thread's looper, so this call needs a
            // looper thread.
            new Handler().postDelayed(this::dismissAddTooltip, 5000);
        }
    }

}
