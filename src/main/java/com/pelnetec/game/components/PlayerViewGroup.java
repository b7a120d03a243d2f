/*
 * Seats one inflated avatar box per player around a card table: the logged-in player's box at the
 * bottom centre, and opponents fanned across the top below the heads-up display. Each box's root
 * view carries the player's name as its tag, and nearly every method finds a box by scanning the
 * children for a tag that matches, ignoring case. Callers set the table with setTable before
 * adding boxes through addPlayerView or addPlayerViews, which fill in name, chips and avatar. Turn
 * updates then drive the countdown ring, a ripple animation coloured by time band, and tooltips
 * that depend on the time left, while avatar clicks toggle an info panel, open a profile or show
 * an opponents dialog. The table, the theme, the avatar drawables and two tooltip flags are state
 * shared by these methods; player and config data come from the application-wide container.
 */
package com.pelnetec.game.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import coil.Coil;
import coil.request.ImageRequest;
import coil.target.Target;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.db.AceLevel;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameeventmanagers.GameEventManager;
import com.pelnetec.game.listners.GameCustomListner;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uiutils.ActionItem;
import com.pelnetec.game.uiutils.AutoResizeTextView;
import com.pelnetec.game.uiutils.CircularImageView;
import com.pelnetec.game.uiutils.DismissalManager;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.uiutils.QuickAction;
import com.pelnetec.game.uiutils.playertimer.CircularProgressBar;
import com.pelnetec.game.utils.PlayerProfileUtils;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;

/**
 * Lays out its own children in onLayout and sizes itself to the display in onMeasure. Most methods
 * cast every child to RelativeLayout, so only inflated avatar boxes of that type should be added.
 */
public class PlayerViewGroup extends ViewGroup {

    /**
     * Read only by onMeasure, which takes this group's size from the display size reported for
     * this layout.
     */
    private final RelativeLayout gameTable;
    private Table table;
    String TAG = getClass().getSimpleName();
    /**
     * Top offset handed straight to the layout coordinates in onLayout, so the first row of
     * opponent boxes starts this far down.
     */
    private int hudHeight = 0;

    /**
     * Avatar drawables: index 0 for male players, index 1 for female players.
     */
    private int[] loggedInPlayerDrawables = {R.drawable.player_avatar_male, R.drawable.player_avatar_female};

    /**
     * Only CARNIVAL changes anything: dimPlayerView then uses a stronger text alpha (210 instead
     * of 100) and a 0.8 avatar alpha.
     */
    private ThemeType themeType = ThemeType.DEFAULT;

    /**
     * Set by showActiveTurnTooltip so the active-turn tooltip appears once, until
     * setToolTipShown(false) clears it; isPickCardToolTipShown plays the same role for the
     * pick-card tooltip.
     */
    boolean isToolTipShown = false;
    boolean isPickCardToolTipShown = false;

    /**
     * Rebuilt by setTable for each table; openPlayerProfile depends on it, so setTable has to run
     * first.
     */
    private PlayerProfileUtils playerProfileUtils;

    /**
     * Only stores its arguments. The table stays unset, so setTable must be called before any
     * method that reads table.
     */
    public PlayerViewGroup(Context context, int hudHeight, RelativeLayout gameTable, ThemeType themeType) {
        super(context);
        this.hudHeight = hudHeight;
        this.gameTable = gameTable;
        this.themeType = themeType;
    }

    /**
     * Returns null when the container lookup throws, so callers such as isLoggedInPlayerActive can
     * receive a null player.
     */
    private Player getLoggedInGamePlayer() {
        try {
            ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            return abstractContainer.getPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Seat limit for this group: 6 on a six-player table, else the game definition's maximum. If
     * either read throws, for instance before setTable, 6 is used.
     */
    private int getTableMaxCount() {
        try {
            if (table.isSixPlayerTable()) {
                return 6;
            } else {
                return table.getGameDefStatus().getMaxPlayers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 6;
    }

    /**
     * Scales by densityDpi / 160, the Android baseline density: at 480 dpi, 10 dp gives 10 × 3 =
     * 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    }

    /**
     * Acts only on a tooltip that is still showing: it is dismissed, and showAgain is handed the
     * logged-in player's tooltip list so the tooltip sequence can carry on from that list.
     */
    public static void resetTooltip(SimpleTooltip mSimpleTooltip, ApplicationContainer tableContainer) {
        if (mSimpleTooltip.isShowing()) {
            mSimpleTooltip.dismiss();
            mSimpleTooltip.showAgain(tableContainer.getPlayer().getSimpleTooltipArrayList());
        }
    }

    /**
     * Chooses among three outcomes. The profile or info path runs when the clicked player is the
     * logged-in one, when the table is not running, or when both the logged-in and the clicked
     * player are part of the game. Every other case opens the opponents dialog. Within the first
     * path a profile opens when profiles are enabled; otherwise the inline info panel is toggled.
     */
    public void onPlayerAvatarClicked(View v, GamePlayer gamePlayer) {
        try {
            ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // Null when the logged-in user has no seat at this table, which the third condition
            // below checks before using it.
            GamePlayer playerByName = TableUtil.getInstance().getGamePlayer(abstractContainer.getPlayer().getPlayerName(), this.table);
            BaseGameFragment gameFragment = abstractContainer.getGameActivityForTable(table).getFragmentForTable(table);
            if (gamePlayer.getPlayerName().equalsIgnoreCase(abstractContainer.getPlayer().getPlayerName()) || !TableUtil.getInstance().isTableRunning(this.table) || (playerByName != null && playerByName.isAmIPartOfGame() && gamePlayer.isAmIPartOfGame())) {
                if (isProfileEnabled()) {
                    openProfileIfAllowed(gameFragment, abstractContainer, gamePlayer);
                    return;
                }
                // Pop-overs are dismissed first, so the toggled info panel is the only one left on
                // screen.
                DismissalManager.INSTANCE.dismissByPriority(PopUpElementType.PopOver, table);
                // Guest tables never open the info panel: a click on the inner avatar box hides
                // the panel and makes the outer box unclickable.
                if (table.isGuestTable()) {
                    RelativeLayout clickedView = (RelativeLayout) v;
                    if (clickedView.getId() == R.id.playerAvatarParent) {
                        RelativeLayout playerAvatarParent = (RelativeLayout) clickedView.getParent();
                        playerAvatarParent.setClickable(false);
                        ConstraintLayout playerInfoContainer = playerAvatarParent.findViewById(R.id.playerInfoParent);
                        playerInfoContainer.setVisibility(View.INVISIBLE);
                    }
                } else {
                    RelativeLayout clickedView = (RelativeLayout) v;
                    // The listener sits on the inner avatar box, whose tag assignPlayerTags may
                    // replace, so the code climbs to the root box, whose tag still holds the
                    // player name used below.
                    if (clickedView.getId() == R.id.playerAvatarParent) {
                        clickedView = (RelativeLayout) clickedView.getParent();
                        clickedView.setClickable(true);
                    }
                    CommonMethods.logMessage("PlayerView width and height of the clicked view before " + clickedView.getMeasuredWidth() + " - " + clickedView.getMeasuredHeight());
                    ConstraintLayout infoParentContainer = clickedView.findViewById(R.id.playerInfoParent);
                    String clickedPlayername = clickedView.getTag().toString();
                    Animation anim = null;
                    // A second click on an open panel closes it; for the logged-in player's own
                    // box the root also loses its click listener, as hideAllPlayerInfo does.
                    if (infoParentContainer.getVisibility() == VISIBLE) {
                        CommonMethods.logMessage("PlayerView width and height of the clicked view before inside if ");
                        infoParentContainer.setVisibility(INVISIBLE);
                        if (clickedPlayername.equalsIgnoreCase(abstractContainer.getPlayer().getPlayerName())) {
                            clickedView.setOnClickListener(null);
                            clickedView.setClickable(false);
                        }
                    } else {
                        CommonMethods.logMessage("PlayerView width and height of the clicked view before inside else ");
                        // Giving animation here
                        if (clickedPlayername.equalsIgnoreCase(abstractContainer.getPlayer().getPlayerName())) {
                            anim = AnimationUtils.loadAnimation(getContext(), R.anim.grow_from_bottom);
                        } else {
                            anim = AnimationUtils.loadAnimation(getContext(), R.anim.grow_from_top);
                        }

                        // The fragment's prepareForInfo runs before the panel becomes visible and
                        // starts animating.
                        gameFragment.prepareForInfo();
                        infoParentContainer.setVisibility(VISIBLE);
                        infoParentContainer.startAnimation(anim);
                        CommonMethods.logMessage("PlayerView width and height of the clicked view after " + clickedView.getMeasuredWidth() + " - " + clickedView.getMeasuredHeight());
                    }

                    // Runs after either toggle branch. The clicked player's panel texts are
                    // refilled through showQuickViewForPlayer, which leaves the panel's visibility
                    // alone, so a panel just closed stays closed. Every other box's panel is
                    // hidden, so at most one panel stays open.
                    for (int index = 0; index < getChildCount(); index++) {
                        RelativeLayout child = (RelativeLayout) getChildAt(index);

                        String playerName = child.getTag().toString();

                        if (playerName.equalsIgnoreCase(clickedPlayername)) {
                            showQuickViewForPlayer(table, clickedPlayername);
                        } else {
                            ConstraintLayout infoParent = child.findViewById(R.id.playerInfoParent);
                            if (infoParent != null) {
                                infoParent.setVisibility(INVISIBLE);
                            }
                        }
                    }
                }
            } else {
                // Reached on a running table when the clicked opponent or the logged-in user is
                // not part of the game.
                showOpponentsDetails(gameFragment);
            }
        } catch (Exception e) {
            CommonMethods.logMessage("PlayerView Exception inside onclick player view group " + e);
            e.printStackTrace();
        }
    }

    public final boolean isProfileEnabled() {
        return PlayerProfileUtils.Companion.isProfileEnabled();
    }

    /**
     * The profile opens only when TableUtil allows it for this table and container; otherwise the
     * click ends here, because onPlayerAvatarClicked returns right after this call.
     */
    public final void openProfileIfAllowed(BaseGameFragment gameFragment, ApplicationContainer abstractContainer, GamePlayer gamePlayer) {
        if (TableUtil.getInstance().canOpenProfile(table, abstractContainer))
            openPlayerProfile(gameFragment, gamePlayer.getPlayerName());
    }

    /**
     * Drawers are dismissed before the profile is shown; any exception, including one raised when
     * setTable never built the profile helper, is logged and not rethrown.
     */
    public final void openPlayerProfile(BaseGameFragment gameFragment, String playerName) {
        try {
            DismissalManager.INSTANCE.dismissByPriority(PopUpElementType.Drawers, table);
            playerProfileUtils.showPlayerProfile(gameFragment, playerName);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Position of the first child whose root tag matches, ignoring case. A name with no match also
     * gives 0, the same value as the first child.
     */
    public int indexOfPlayer(String playerName) {
        for (int i = 0; i < getChildCount(); i++) {
            RelativeLayout child = (RelativeLayout) getChildAt(i);
            if (child.getTag().toString().equalsIgnoreCase(playerName))
                return i;
        }
        return 0;
    }


    /**
     * A null name removes the last child. The scan that follows then matches nothing, because
     * equalsIgnoreCase(null) is false. For any other name the scan runs from the last child down
     * and removes only the first matching box it meets. An exception shows an error and stops the
     * scan.
     */
    public void removePlayerView(String playerName) {
        ApplicationContainer appDataContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (playerName == null) {
            removeViewAt(getChildCount() - 1);
        }

        for (int index = getChildCount() - 1; index >= 0; index--) {
            try {
                RelativeLayout child = (RelativeLayout) getChildAt(index);
                if (child.getTag().toString().equalsIgnoreCase(playerName)) {
                    removeViewAt(index);
                    break;
                }
            } catch (Exception e) {
                AppUtils.getInstance().logDebug("LordeTia", "Exception while removing player " + e);
                DisplayUtils.getInstance().showError(getContext(), e);
                break;
            }
        }
    }

    /**
     * Clears the ring, ripple and countdown text of every seated player of the given table.
     * Setting the ripple tag to -1 means the next updateTimerRipple call finds its previous time
     * outside every section. A seated player without a box makes this throw, since nothing here
     * catches.
     */
    public void resetPlayerTimers(Table table) {
        for (int index = 0; index < table.getPlayers().size(); index++) {

            RelativeLayout playerBox = findPlayerView(table.getPlayers().get(index).getPlayerName());

            CircularProgressBar playTimer = playerBox.findViewById(R.id.pp_pb);
            LottieAnimationView ivTimerRipple = playerBox.findViewById(R.id.iv_waves_timer);
            ivTimerRipple.setVisibility(View.INVISIBLE);
            ivTimerRipple.setTag(-1);
            playTimer.setProgress(-1);

            TextView timertext = playerBox.findViewById(R.id.handTimerTxt1);
            timertext.setVisibility(View.INVISIBLE);
            timertext.setText("");
            timertext.setContentDescription("");
            timertext.setBackgroundResource(0);

        }
    }

    /**
     * The level arrives as a numeric string. It is parsed as a double and truncated, so "3.0"
     * becomes 3, then mapped to its named rank and reported as a profile click with source
     * "Control". Any failure, such as a missing ace level, is only logged.
     */
    public final void logPlayerAceLevel(GamePlayer gamePlayer) {
        try {
            String level = gamePlayer.getAceLevel().getAceLevelNumber();
            int ratingAsInt = (int) Double.parseDouble(level);
            AceLevel rank = AceLevel.getAceLevel(ratingAsInt);
            String playerLevel = rank.getAceLevelName();
            PlayerProfileUtils.Companion.trackProfileClicked(null, "Control", playerLevel, gamePlayer.getPlayerName());
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Replaces both slots with the male avatar, so every later gender-based pick in this group
     * shows the male drawable.
     */
    public void resetAvatarDrawables() {
        try {
            int loggedInPlayerDrawables_male = R.drawable.player_avatar_male;
            this.loggedInPlayerDrawables = new int[]{
                    loggedInPlayerDrawables_male, loggedInPlayerDrawables_male
            };
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    /**
     * Per-tick update of the active player's box: colours, ring progress out of the table's timer
     * limit, ripple and countdown text. Example: with a limit of 30 and a timer of 15, the ring
     * gets max 30 and progress 15, the colours of the 11–20 band, and the timer_ripple_orange
     * animation. Nothing happens when the active player has no box.
     */
    public void updateActivePlayerTimer(Table table, int timer, boolean isActive) {
        ApplicationContainer tableContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        RelativeLayout playerBox = findPlayerView(table.getActivePlayer());
        if (playerBox != null) {
            CircularProgressBar playTimer = playerBox.findViewById(R.id.pp_pb);

            int maxTurnTime = table.getTimerLimit();
            // Setting timer color and ripple color based on timer
            int color = getTimerRingColor(timer, maxTurnTime);
            playTimer.setRingProgressColor(color);
            playTimer.setMax(maxTurnTime);
            playTimer.setProgress(timer);
            playTimer.setBackgroundColor(getPlayerTimerColor(timer));
            TextView timertext = playerBox.findViewById(R.id.handTimerTxt1);
            LottieAnimationView ivTimerRipple = playerBox.findViewById(R.id.iv_waves_timer);
            ivTimerRipple.setBackgroundTintList(ColorStateList.valueOf(color));
            updateTimerRipple(ivTimerRipple, timer, isActive);
            TypefaceManager.INSTANCE.applyTypefaceToViews(timertext, 2);
            timertext.setText(timer + "");
            timertext.setContentDescription(timer + "");

            // Tooltips are considered only on the logged-in player's own turn, and
            // showActiveTurnTooltip's own checks decide whether it actually appears.
            if (table.getActivePlayer().equalsIgnoreCase(tableContainer.getPlayer().getPlayerName())) {
                showActiveTurnTooltip();

                // With 14 cards in hand the discard alert is considered once the table's time left
                // drops below 10. With 13 cards and the game still running, the pick-card tooltip
                // is considered when the tick is under 10 within the first two turns, or otherwise
                // when the table's time left is under 10.
                if (table.getUserCards().size() == 14) {
                    long timeLeft = TableUtil.getInstance().getTimeLeft(table);
                    if (timeLeft < 10) {
                        showDiscardAlertTooltip();
                    }
                } else if (!table.isGameEnded() && table.getUserCards().size() == 13) {
                    if (timer < 10 && table.getTurnCount() < 2) {
                        showPickCardTooltip();
                    } else {
                        long timeLeft = TableUtil.getInstance().getTimeLeft(table);
                        if (timeLeft < 10) {
                            showPickCardTooltip();
                        }
                    }
                }
            }

            DisplayUtils.getInstance().logDebug(TAG, "table.getActivePlayer() 5 : " + timer + " --- " + timertext.getText() + " --- " + timertext.isShown());
        }
    }

    /**
     * Three bands, each mapped to a fixed colour: 10 or less, 11 to 20, and 21 or more. The result
     * is 0 only if parsing throws. getTimerRingColor and the ripple sections use the same band
     * edges.
     */
    public final int getPlayerTimerColor(int timer) {
        try {
            new StringBuilder().append("getPlayerTimerColor: progress::").append(timer);
            if (timer <= 10) {
                return Color.parseColor("#D84545");
            } else if (timer < 21) {
                return Color.parseColor("#FFB834");
            } else {
                return Color.parseColor("#08D421");
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return 0;
    }

    /**
     * Same band edges as getPlayerTimerColor but a different colour set. The result tints both the
     * progress ring and the ripple's background.
     */
    public final int getTimerRingColor(int remaining, int maxTime) {
        try {
            if (remaining <= 10) {
                return Color.parseColor("#C62828");
            } else if (remaining < 21) {
                return Color.parseColor("#CD7F32");
            } else {
                return Color.parseColor("#42BE40");
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return 0;
    }

    /**
     * Chooses the ripple animation for the band that remaining falls in and decides whether to
     * play it. The previous value is kept in the view's tag, or -1 when there is none. A band
     * change while the animation runs keeps the current frame and resumes; otherwise it plays from
     * the start only when isActive. Example: previous 11, remaining 10, animation running, so the
     * timer_ripple_red animation is resumed.
     */
    public final void updateTimerRipple(LottieAnimationView ivTimerRipple, int remaining, boolean isActive) {
        int prevTime = -1;
        if (ivTimerRipple.getTag() != null) {
            prevTime = (int) ivTimerRipple.getTag();
        }
        // Stored now so the next call compares against this tick; prevTime already holds the old
        // value.
        ivTimerRipple.setTag(remaining);
        boolean isRunning = ivTimerRipple.isAnimating();
        // Range bounds are inclusive, so 10 falls in the last section and 11 in the middle one.
        // Values below 0 or above 100 match no section and leave the loaded animation as it was.
        Range<Integer> lastSection = Range.create(0, 10);
        Range<Integer> medSection = Range.create(11, 20);
        Range<Integer> highSection = Range.create(21, 100);
        boolean hasChanged = false;
        // The ripple counts as changed only when the section changed while the animation was running
        if (lastSection.contains(remaining)) {
            hasChanged = !lastSection.contains(prevTime);
            if (hasChanged) {
                float currentProgress = ivTimerRipple.getProgress();
                if (isRunning) {
                    ivTimerRipple.setProgress(currentProgress);
                } else {
                    hasChanged = false;
                }
            }
            ivTimerRipple.setAnimation(R.raw.timer_ripple_red);
        } else if (medSection.contains(remaining)) {

            hasChanged = !medSection.contains(prevTime);
            if (hasChanged) {
                float currentProgress = ivTimerRipple.getProgress();
                if (isRunning) {
                    ivTimerRipple.setProgress(currentProgress);
                } else {
                    hasChanged = false;
                }
            }
            ivTimerRipple.setAnimation(R.raw.timer_ripple_orange);
        } else if (highSection.contains(remaining)) {
            hasChanged = !highSection.contains(prevTime);
            if (hasChanged) {
                float currentProgress = ivTimerRipple.getProgress();
                if (isRunning) {
                    ivTimerRipple.setProgress(currentProgress);
                } else {
                    hasChanged = false;
                }
            }
            ivTimerRipple.setAnimation(R.raw.timer_ripple_green);
        }
        // isActive alone restarts the animation from its start through playAnimation, while a
        // running animation that crossed into a new section continues from its current frame
        // through resumeAnimation. With neither, visibility is left as it was.
        if (hasChanged || isActive) {
            ivTimerRipple.setVisibility(View.VISIBLE);
            if (hasChanged) {
                ivTimerRipple.resumeAnimation();
            } else {
                ivTimerRipple.playAnimation();
            }
        }
    }

    /**
     * Refreshes the chip text of every seated player using the game-type rule below. Players
     * without a box are skipped, and any exception is only printed.
     */
    public void updatePlayerChips() {
        try {
            if (table != null && table.getPlayers() != null && this.table.getPlayers().size() > 0) {
                for (GamePlayer gamePlayer : this.table.getPlayers()) {
                    RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());
                    if (playerBox != null) {
                        TextView playerChips = playerBox.findViewById(R.id.atTableChips);
                        TypefaceManager.INSTANCE.applyTypefaceToViews(playerChips, 2);
                        ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                        // RealStake and PlayStake show the chips string unchanged, GunShot and
                        // SpinDeal1 show "-", and every other type drops everything from the first
                        // dot, so "1500.75" becomes "1500".
                        if (this.table.getGameType().equalsIgnoreCase("RealStake") || this.table.getGameType().equalsIgnoreCase("GunShot") || this.table.getGameType().equalsIgnoreCase("PlayStake")) {
                            if (this.table.getGameType().equalsIgnoreCase("GunShot")) {
                                setChipsText(playerChips, "-");
                            } else {
                                setChipsText(playerChips, gamePlayer.getChips());
                            }
                        } else if (this.table.getGameType().equalsIgnoreCase("SpinDeal1")) {
                            setChipsText(playerChips, "-");
                        } else {
                            if (gamePlayer.getChips().indexOf(".") >= 0)
                                setChipsText(playerChips, gamePlayer.getChips().substring(0, gamePlayer.getChips().indexOf(".")));
                            else setChipsText(playerChips, gamePlayer.getChips());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the currency symbol unless chips is empty and copies the same text into the content
     * description for accessibility. Example: on a cash RealStake table that is not six-player,
     * "250.5" becomes "₹250.5".
     */
    public final void setChipsText(TextView playerChips, String chips) {
        playerChips.setText(currencySymbol(chips.length() == 0) + chips);
        playerChips.setContentDescription(currencySymbol(chips.length() == 0) + chips);
    }

    /**
     * Anchored on the active player's profile image. It gives way to a visible pick-card tooltip
     * and has no shown-once flag of its own: it needs only a table that is not dropped, the
     * logged-in player as active player, and the discard-timer tooltip enabled for the table. Each
     * show is reported through the fragment, the event sender and the analytics callback, and the
     * table is marked as having shown the alert.
     */
    public void showDiscardAlertTooltip() {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (isTooltipShowing("PICKUP_CARD_TOOLTIP")) {
                return;
            }
            boolean isDiscardTimerEnabled = TableUtil.getInstance().isTooltipEnabled(ToolTips.DISCARD_TIMER, table);
            if (!table.isDropped() && table.getActivePlayer().equalsIgnoreCase(container.getPlayer().getPlayerName()) && isDiscardTimerEnabled) {
                container.getGameActivityForTable(table).getFragmentForTable(table).sendTooltipEvent("NA", "Discard Alert");
                CTEventSender.getInstance().sendEvent("Rummy_c_DiscardAlert_View", CTEncoder.getInstance().buildTableUserEvent(table));
                ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_DiscardAlert_View", CTEncoder.getInstance().buildTableUserEvent(table));
                RelativeLayout playerBox = findPlayerView(table.getActivePlayer());
                CircularImageView ppImage = playerBox.findViewById(R.id.iv_ppimage);
                String toolTipMessage = StringManager.getInstance().getGameData().get(GameStrings.DISCARD_TURN_TOOLTIP);
                SimpleTooltip mSimpleTooltip = TourToolTips.getInstance().createTooltip(getContext(), "DISCARD_CARD_TOOLTIP", ppImage, toolTipMessage, true, false, table.getTableId());
                mSimpleTooltip.setTooltipTag("DISCARD_CARD_TOOLTIP");
                mSimpleTooltip.setCancelable(true);
                mSimpleTooltip.setTooltipList(container.getPlayer().getSimpleTooltipArrayList());
                mSimpleTooltip.show();
                table.markDiscardAlertShown(true);
                final SimpleTooltip finalSimpleToolTip = mSimpleTooltip;
                // After 3 seconds a tooltip that is still visible is dismissed and the tooltip
                // list carries on through showAgain. new Handler() binds to the calling thread's
                // looper, so this must run on a thread that has one, such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (finalSimpleToolTip != null && finalSimpleToolTip.isShowing()) {
                                finalSimpleToolTip.dismiss();
                                finalSimpleToolTip.showAgain(container.getPlayer().getSimpleTooltipArrayList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless player status is enabled in the client config. With add the status strip
     * shows statusMessage; otherwise the strip is GONE and its text is cleared.
     */
    public void setPlayerStatus(boolean add, GamePlayer gamePlayer, String statusMessage) {
        ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        if (abstractContainer.getClientConfigsModel().isPlayerStatusEnabled()) {
            RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());

            LinearLayout rl_player_status = playerBox.findViewById(R.id.RL_player_status);
            AutoResizeTextView playerStatus = playerBox.findViewById(R.id.player_status);
            TypefaceManager.INSTANCE.applyTypefaceToViews(playerStatus, 2);
            if (add) {
                rl_player_status.setVisibility(View.VISIBLE);
                playerStatus.setVisibility(View.VISIBLE);
                playerStatus.setText(statusMessage);
            } else {
                rl_player_status.setVisibility(View.GONE);
                playerStatus.setVisibility(View.GONE);
                playerStatus.setText("");
            }
        }
    }

    /**
     * A profile URL of "NA" means no picture, and the image stays hidden. Otherwise the image
     * stays hidden while Coil loads it asynchronously. On success the picture is shown and
     * updatePlayerViews re-applies its masking, which can hide it again for players not part of
     * the game; a load error keeps it hidden.
     */
    public void loadProfilePicture(GamePlayer gamePlayer) {
        ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());

        final CircularImageView ppImage = playerBox.findViewById(R.id.iv_ppimage);
        ppImage.setVisibility(View.VISIBLE);
        if (!gamePlayer.getPlayerProfileUrl().equalsIgnoreCase("NA")) {
            ppImage.setVisibility(View.INVISIBLE);

            // The load below reports to these callbacks, which show the picture once it arrives.
            Target target = new Target() {

                @Override
                public void onStart(@Nullable Drawable drawable) {
                }

                @Override
                public void onSuccess(@NonNull Drawable drawable) {
                    ppImage.setImageDrawable(drawable);
                    ppImage.setVisibility(View.VISIBLE);
                    updatePlayerViews();
                    DisplayUtils.getInstance().logDebug(TAG, "#ProfilePic success :" + ppImage.getDrawable());
                }

                @Override
                public void onError(@Nullable Drawable drawable) {
                    ppImage.setVisibility(View.INVISIBLE);
                    DisplayUtils.getInstance().logDebug(TAG, "#ProfilePic error :" + ppImage.getDrawable());
                }
            };

            Coil.imageLoader(getContext()).enqueue(new ImageRequest.Builder(getContext()).data(gamePlayer.getPlayerProfileUrl()).target(target).build());

        } else {
            ppImage.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Ranks are shown only on StakeTourney tables, formatted as "(5) " for rank "5", and a null
     * rank hides the label. The logged-in player's rank goes to the fragment's rank text and
     * trophy icon, and each opponent's to the rank label inside its own box. Exceptions are
     * swallowed without logging, so a failure stops the update for the remaining players.
     */
    public void updatePlayerRanks(ArrayList<GamePlayer> list) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    GamePlayer gamePlayer = list.get(i);
                    String rank = gamePlayer.getTourneyRank();
                    if (gamePlayer.getPlayerName().equalsIgnoreCase(container.getPlayer().getPlayerName())) {
                        BaseGameFragment gameFragment = container.getGameActivityForTable(table).getFragmentForTable(table);
                        TextView userName = gameFragment.getRankTextView();
                        ImageView ivTrophy = gameFragment.getRankIcon();
                        if (table.getGameType().equalsIgnoreCase("StakeTourney")) {
                            if (rank == null) {
                                userName.setText("");
                                userName.setVisibility(View.GONE);
                                ivTrophy.setVisibility(View.GONE);
                            } else {
                                userName.setVisibility(View.VISIBLE);
                                userName.setText("(" + rank + ") ");
                                ivTrophy.setVisibility(View.VISIBLE);
                                gameFragment.refreshRankUi();
                            }
                        } else {
                            userName.setVisibility(View.GONE);
                            ivTrophy.setVisibility(View.GONE);
                        }
                    } else {
                        RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());
                        final TextView rankTxt = playerBox.findViewById(R.id.tvOppPlayerRank);
                        TypefaceManager.INSTANCE.applyTypefaceToViews(rankTxt, 2);
                        if (table.getGameType().equalsIgnoreCase("StakeTourney")) {
                            if (rank == null) {
                                rankTxt.setText("");
                                rankTxt.setVisibility(View.GONE);
                            } else {
                                rankTxt.setVisibility(View.VISIBLE);
                                rankTxt.setText("(" + rank + ") ");
                                BaseGameFragment gameFragment = container.getGameActivityForTable(table).getFragmentForTable(table);
                                gameFragment.refreshRankUi();
                            }
                        } else {
                            rankTxt.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Puts a box into its dimmed state: a half-transparent profile picture, faded name and chips,
     * a cleared timer ring, ripple and countdown, a gender avatar, and the "Dropped" status for
     * status 102 or 104. Chips follow the usual game-type rule, except that PlayStake falls into
     * the branch that cuts at the dot.
     */
    public void dimPlayerView(GamePlayer gamePlayer) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());
        TextView playerName = playerBox.findViewById(R.id.name);
        TypefaceManager.INSTANCE.applyTypefaceToViews(playerName, 2);
        TextView playerChips = playerBox.findViewById(R.id.atTableChips);
        TypefaceManager.INSTANCE.applyTypefaceToViews(playerChips, 2);
        ImageView playerImage = playerBox.findViewById(R.id.playerAvatar);
        CircularProgressBar playTimer = playerBox.findViewById(R.id.pp_pb);
        TextView timertext = playerBox.findViewById(R.id.handTimerTxt1);
        LottieAnimationView ivTimerRipple = playerBox.findViewById(R.id.iv_waves_timer);
        TypefaceManager.INSTANCE.applyTypefaceToViews(timertext, 2);
        CircularImageView ppimage = playerBox.findViewById(R.id.iv_ppimage);
        ppimage.setAlpha(0.5f);

        // Text alpha is 210 of 255 on the carnival theme and 100 elsewhere, with white kept as the
        // base colour.
        if (themeType == ThemeType.CARNIVAL) {
            playerName.setTextColor(Color.argb(210, 255, 255, 255));
            playerChips.setTextColor(Color.argb(210, 255, 255, 255));
        } else {
            playerName.setTextColor(Color.argb(100, 255, 255, 255));
            playerChips.setTextColor(Color.argb(100, 255, 255, 255));
        }
        if (table.getGameType().equalsIgnoreCase("GunShot") || table.getGameType().equalsIgnoreCase("SpinDeal1"))
            setChipsText(playerChips, "-");
        else if (this.table.getGameType().equalsIgnoreCase("RealStake"))
            setChipsText(playerChips, gamePlayer.getChips());
        else {
            if (gamePlayer.getChips().indexOf(".") >= 0)
                setChipsText(playerChips, gamePlayer.getChips().substring(0, gamePlayer.getChips().indexOf(".")));
            else setChipsText(playerChips, gamePlayer.getChips());
        }
        playTimer.setProgress(-1);
        ivTimerRipple.setVisibility(View.INVISIBLE);
        ivTimerRipple.setTag(-1);
        timertext.setBackgroundResource(0);
        timertext.setText("");
        timertext.setContentDescription("");
        if (themeType == ThemeType.CARNIVAL) {
            playerImage.setAlpha(0.8f);
        } else {
            playerImage.setAlpha(1f);
        }
        // Any gender other than "M", including null, gets the second drawable; calling
        // equalsIgnoreCase on the literal avoids dereferencing a null gender.
        if ("M".equalsIgnoreCase(gamePlayer.getGender())) {
            playerImage.setImageResource(loggedInPlayerDrawables[0]);
        } else {
            playerImage.setImageResource(loggedInPlayerDrawables[1]);
        }

        if (gamePlayer.getStatus() == 102
                || gamePlayer.getStatus() == 104) {
            setPlayerStatus(true, gamePlayer, "Dropped");
        } else {
            setPlayerStatus(false, gamePlayer, "");
        }
    }

    /**
     * Affects only later dimPlayerView calls; boxes that are already dimmed keep their look.
     */
    public void setThemeType(ThemeType themeType) {
        try {
            this.themeType = themeType;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing once the child count equals the seat limit. Otherwise a player without a box
     * gets one: the logged-in player's layout goes in at index 0, which onLayout and
     * assignPlayerTags treat as the own seat, and opponents are appended. updatePlayerViews runs
     * afterwards even when the box already existed.
     */
    public void addPlayerView(final GamePlayer gamePlayer) {
        try {
            if (getChildCount() == getTableMaxCount()) {
                return;
            }
            if (!hasPlayerView(gamePlayer.getPlayerName())) {
                RelativeLayout p;
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ApplicationContainer appDataContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                final Player player = appDataContainer.getPlayer();

                RelativeLayout playerboxView = null;

                if (gamePlayer.getPlayerName().equalsIgnoreCase(player.getPlayerName())) {
                    p = (RelativeLayout) inflater.inflate(R.layout.loginplayer_avatar, null);
                    // The root's tag is the player name that findPlayerView and the other lookups
                    // match on.
                    p.setTag(gamePlayer.getPlayerName());
                    p.setContentDescription(gamePlayer.getPlayerName());
                    addView(p, 0);
                    playerboxView = p.findViewById(R.id.playerAvatarParent);
                    // The click listener goes on the inner avatar box, not on the root, which is
                    // why onPlayerAvatarClicked climbs to the parent.
                    playerboxView.setOnClickListener(new GameCustomListner(GameEventManager.getInstance()) {
                        @Override
                        public void handleClick(View view) throws Exception {
                            onPlayerAvatarClicked(view, gamePlayer);
                        }
                    });
                } else {
                    p = (RelativeLayout) inflater.inflate(R.layout.opponent_player_avatar, null);
                    p.setTag(gamePlayer.getPlayerName());
                    p.setContentDescription(gamePlayer.getPlayerName());
                    playerboxView = p.findViewById(R.id.playerAvatarParent);
                    playerboxView.setOnClickListener(new GameCustomListner(GameEventManager.getInstance()) {
                        @Override
                        public void handleClick(View view) throws Exception {
                            onPlayerAvatarClicked(view, gamePlayer);
                        }
                    });

                    addView(p);

                }

                playerboxView.setVisibility(View.VISIBLE);

                bindPlayerAvatar(playerboxView, gamePlayer);

                CommonMethods.logMessage("from server adding player to playerview group " + gamePlayer.getPlayerName());
            }

            updatePlayerViews();

        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    /**
     * Retags the inner avatar box of each child: index 0 becomes "Self" and indexes 1 and up
     * become "Opponent_1", "Opponent_2" and so on, so three children give Self, Opponent_1 and
     * Opponent_2. Root tags keep the player names, so lookups by name are unaffected.
     */
    public void assignPlayerTags() {
        try {
            int childCount = getChildCount();
            int index = 1;
            for (int opponentNumber = 1; index < childCount; opponentNumber++) {
                String opponent = "Opponent_" + opponentNumber;
                setChildTag(index, opponent);
                index++;
            }
            setChildTag(0, "Self");
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Fills the info panel of every seated player whose name matches, ignoring case; null entries
     * are skipped. Lower-casing the name does no harm, because findPlayerView compares without
     * regard to case.
     */
    public void showQuickViewForPlayer(Table table, String playerName) {
        for (GamePlayer gamePlayer : table.getPlayers()) {
            if (gamePlayer != null) {
                if (gamePlayer.getPlayerName().equalsIgnoreCase(playerName)) {
                    new StringBuilder().append("showAchievementsQuickView:if ").append(gamePlayer.getPlayerName());

                    showPlayerInfo(playerName.toLowerCase(), gamePlayer, "");
                }
            }
        }

    }

    /**
     * Fills the info panel but does not change its visibility: player name, ace-level icon and
     * name with their divider, and a text size that depends on whether the panel belongs to the
     * logged-in player. Any exception, such as a player without a box, is only printed.
     */
    public void showPlayerInfo(String playerName, GamePlayer gamePlayer, String infoType) {
        try {
            RelativeLayout playerBox = this.findPlayerView(playerName);
            ConstraintLayout infoParentContainer = playerBox.findViewById(R.id.playerInfoParent);
            TextView playerInfo = (TextView) infoParentContainer.findViewById(R.id.player_info_tv);
            ImageView loyaltyIcon = (ImageView) infoParentContainer.findViewById(R.id.iv_loyaltyIcon);
            TextView loyaltyLevel = (TextView) infoParentContainer.findViewById(R.id.tv_playerAceLevel);
            View divider = infoParentContainer.findViewById(R.id.divider);
            playerInfo.setText(gamePlayer.getPlayerName());

            this.logPlayerAceLevel(gamePlayer);

            ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

            // The ace level is shown only for players of type "p"
            if ((gamePlayer.getPlayerType() != null) && !"".equalsIgnoreCase(gamePlayer.getPlayerType()) && gamePlayer.getPlayerType().equalsIgnoreCase("p")) {
                // The level string is parsed as a double and truncated, as in logPlayerAceLevel;
                // OEM builds show the level name "Black" instead of the rank's own name, and a
                // null rank leaves the name empty.
                int ratingAsInt = (int) Double.parseDouble(gamePlayer.getAceLevel().getAceLevelNumber());
                int resourceId = TableUtil.getInstance().getAceIconRes(ratingAsInt, "", "Game");
                AceLevel rank = AceLevel.getAceLevel(ratingAsInt);
                String playerLevel = "";
                if (rank != null) {
                    playerLevel = isOemBuild() ? "Black" : rank.getAceLevelName();
                }
                loyaltyIcon.setImageResource(resourceId);
                loyaltyLevel.setText(playerLevel);
                loyaltyIcon.setVisibility(View.VISIBLE);
                loyaltyLevel.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                loyaltyIcon.setVisibility(View.GONE);
                loyaltyLevel.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            // getDimension returns pixels, hence unit 0, which is TypedValue.COMPLEX_UNIT_PX, in
            // the setTextSize call below.
            float textSize = abstractContainer.getPlayer().getPlayerName().equalsIgnoreCase(playerName) ? getResources().getDimension(R.dimen.kyc_text_size_new) : getResources().getDimension(R.dimen.pt_t12);
            playerInfo.setTextSize(0, textSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final boolean isOemBuild() {
        return ConfigRummy.getInstance().getRummyModel().getAppType().isOEM;
    }

    /**
     * Reveals name, chips and profile picture in every opponent box, undoing the masking of
     * updatePlayerViews. It runs only while the logged-in player is part of the game, and
     * isLoggedInPlayerActive also answers true when its own check throws.
     */
    public void showOpponentInfo() {
        try {
            if (!isLoggedInPlayerActive()) {
                return;
            }
            for (GamePlayer gamePlayer : this.table.getPlayers()) {
                if (!gamePlayer.getPlayerName().equalsIgnoreCase(getLoggedInGamePlayer().getPlayerName())) {
                    RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());
                    if (playerBox != null) {
                        playerBox.setVisibility(View.VISIBLE);
                        TextView playerName = playerBox.findViewById(R.id.name);
                        TextView playerChips = playerBox.findViewById(R.id.atTableChips);

                        TypefaceManager.INSTANCE.applyTypefaceToViews(playerChips, 2);
                        TypefaceManager.INSTANCE.applyTypefaceToViews(playerName, 2);

                        CircularImageView ppImage = playerBox.findViewById(R.id.iv_ppimage);
                        playerName.setText(gamePlayer.getPlayerName());
                        playerName.setContentDescription(gamePlayer.getPlayerName());
                        playerChips.setVisibility(View.VISIBLE);
                        ppImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a short message bubble next to a player and dismisses it after duration milliseconds.
     * When view is null the anchor is the profile picture for the "Disconnection" tag and the
     * avatar box for any other tag. The bubble is stored on the GamePlayer, nothing is shown for
     * an empty message, and null is returned if any step throws.
     */
    public QuickAction showPlayerQuickAction(String playerName, View view, String message, int duration, final String tag, final boolean isGameOver, final boolean clearOnDismiss) {
        QuickAction droppedQuickAction;

        try {
            final GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(playerName, table);
            RelativeLayout playerBox;
            if (view == null) {
                if (tag.equalsIgnoreCase("Disconnection")) {
                    playerBox = findPlayerView(playerName);
                    view = playerBox.findViewById(R.id.iv_ppimage);
                } else {
                    RelativeLayout playerAvatarParent = findPlayerView(playerName);
                    view = playerAvatarParent.findViewById(R.id.playerAvatarParent);
                }
            }

            droppedQuickAction = new QuickAction(getContext(), 0, isGameOver, clearOnDismiss, tag, this.table);
            gamePlayer.setDroppedQuickAction(droppedQuickAction);
            droppedQuickAction.dismiss();
            droppedQuickAction.addActionItem(new ActionItem(view.getId(), message), getContext());
            if (!"".equals(message))
                droppedQuickAction.show(view, tag);

            droppedQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });

            final QuickAction finalDroppedQuickAction = droppedQuickAction;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        finalDroppedQuickAction.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, duration);
        } catch (Exception e) {
            e.printStackTrace();
            droppedQuickAction = null;
        }

        return droppedQuickAction;

    }


    public final void showOpponentsDetails(BaseGameFragment gameFragment) {
        gameFragment.openOpponentsDialog(table, StringManager.getInstance().getGameData().get(GameStrings.OPPONENTS_DETAILS_VISIBILITY));
    }

    /**
     * Same per-tick drawing as updateActivePlayerTimer, but always for the logged-in player's box,
     * with no tooltips, and with sendRipple deciding whether the ripple restarts; it also
     * refreshes the gender avatar. A null table does nothing, and a failing player lookup is
     * caught and only printed.
     */
    public void updateLoggedInPlayerTimer(Table table, int remainingTime, boolean sendRipple) {
        if (table != null) {

            try {
                ApplicationContainer appDataContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                final GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(appDataContainer.getPlayer().getPlayerName(), table);
                RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());

                if (playerBox != null) {
                    CircularProgressBar playTimer = playerBox.findViewById(R.id.pp_pb);

                    int maxTurnTime = table.getTimerLimit();
                    // Setting timer color and ripple color based on timer
                    int color = getTimerRingColor(remainingTime, maxTurnTime);
                    playTimer.setRingProgressColor(color);
                    playTimer.setBackgroundColor(getPlayerTimerColor(remainingTime));
                    // Setting Max time on progress bar
                    playTimer.setMax(maxTurnTime);
                    // Setting timer value on progress bar
                    playTimer.setProgress(remainingTime);

                    LottieAnimationView ivTimerRipple = playerBox.findViewById(R.id.iv_waves_timer);
                    ivTimerRipple.setBackgroundTintList(ColorStateList.valueOf(color));
                    updateTimerRipple(ivTimerRipple, remainingTime, sendRipple);

                    TextView timertext = playerBox.findViewById(R.id.handTimerTxt1);
                    TypefaceManager.INSTANCE.applyTypefaceToViews(timertext, 2);
                    timertext.setText(remainingTime + "");
                    timertext.setContentDescription(remainingTime + "");

                    // changing avatar drawable based on gender
                    ImageView playerImage = playerBox.findViewById(R.id.playerAvatar);
                    if ("M".equalsIgnoreCase(gamePlayer.getGender())) {
                        playerImage.setImageResource(loggedInPlayerDrawables[0]);
                    } else {
                        playerImage.setImageResource(loggedInPlayerDrawables[1]);
                    }

                    DisplayUtils.getInstance().logDebug(TAG, "table.getActivePlayer() 15 : " + remainingTime + " --- " + timertext.getText() + " --- " + timertext.isShown());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same scan as hasPlayerView but without catching exceptions; onLayout uses it to decide
     * whether the own seat exists.
     */
    public final boolean containsPlayerView(String playerName) {
        boolean result = false;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            RelativeLayout child = (RelativeLayout) getChildAt(i);
            if (child.getTag().toString().equalsIgnoreCase(playerName)) {
                return true;
            }
        }
        return result;
    }

    /**
     * Bulk form of addPlayerView that skips players who already have a box. Here the seat limit is
     * enforced by trimming the incoming list rather than by checking the current child count.
     */
    public void addPlayerViews(ArrayList<GamePlayer> gamePlayerList) {
        try {

            RelativeLayout p;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ApplicationContainer appDataContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            final Player player = appDataContainer.getPlayer();

            RelativeLayout playerboxView = null;

            // Example: with a limit of 6 and 8 players where the logged-in player is eighth, that
            // player is moved to the front and the first 6 are kept, so the own seat survives the
            // trim. A logged-in player who is already first, or absent, leaves the order
            // unchanged. remove and add act on the caller's list before the copy below.
            if (gamePlayerList.size() > getTableMaxCount()) {
                // Move the logged in player to the front before trimming the list
                GamePlayer loggedInPlayer = null;
                for (int index = 0; index < gamePlayerList.size(); index++) {
                    GamePlayer gamePlayer = gamePlayerList.get(index);
                    if (gamePlayer.getPlayerName().equalsIgnoreCase(player.getPlayerName())) {
                        if (index != 0) {
                            loggedInPlayer = gamePlayerList.get(index);
                        }
                        break;
                    }
                }

                if (loggedInPlayer != null) {
                    gamePlayerList.remove(loggedInPlayer);
                    gamePlayerList.add(0, loggedInPlayer);
                }

                gamePlayerList = new ArrayList<>(gamePlayerList.subList(0, getTableMaxCount()));

            }

            for (final GamePlayer gamePlayer : gamePlayerList) {
                if (hasPlayerView(gamePlayer.getPlayerName())) continue;
                // Same inflation, tagging and index rule as addPlayerView: the own box at index 0,
                // opponents appended.
                if (gamePlayer.getPlayerName().equalsIgnoreCase(player.getPlayerName())) {
                    p = (RelativeLayout) inflater.inflate(R.layout.loginplayer_avatar, null);
                    p.setTag(gamePlayer.getPlayerName());
                    p.setContentDescription(gamePlayer.getPlayerName());
                    addView(p, 0);
                    playerboxView = p.findViewById(R.id.playerAvatarParent);
                    playerboxView.setOnClickListener(new GameCustomListner(GameEventManager.getInstance()) {
                        @Override
                        public void handleClick(View view) throws Exception {
                            onPlayerAvatarClicked(view, gamePlayer);
                        }
                    });
                    AppUtils.getInstance().logDebug("LordeTia", "PlayerView Adding player at 0 index");
                } else {
                    p = (RelativeLayout) inflater.inflate(R.layout.opponent_player_avatar, null);
                    p.setTag(gamePlayer.getPlayerName());
                    p.setContentDescription(gamePlayer.getPlayerName());
                    playerboxView = p.findViewById(R.id.playerAvatarParent);
                    playerboxView.setOnClickListener(new GameCustomListner(GameEventManager.getInstance()) {
                        @Override
                        public void handleClick(View view) throws Exception {
                            onPlayerAvatarClicked(view, gamePlayer);
                        }
                    });
                    addView(p);

                }
                CommonMethods.logMessage("Adding PlayerView here ************* " + gamePlayer.getPlayerName());

                // On a two-seat game definition, each opponent added is recorded as the table's
                // single opponent.
                if (table.getGameDefStatus().getMaxPlayers() == 2 && !gamePlayer.getPlayerName().equalsIgnoreCase(player.getPlayerName())) {
                    table.setSingleOpponent(gamePlayer.getPlayerName());
                }
                playerboxView.setVisibility(View.VISIBLE);

                bindPlayerAvatar(playerboxView, gamePlayer);
            }

        } catch (Exception e) {
            CommonMethods.logMessage("Exception while creating player view " + e);
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    /**
     * Fills a freshly inflated box with name, chips and avatar, and applies the player's status.
     * Guest tables hide the chips and start from the male avatar. Statuses 100, 101, 102 and 104
     * choose the avatar by gender, and 102 and 104 also dim the box and show "Dropped". For any
     * other status the avatar keeps its starting value, and a value of 0 leaves the inflated image
     * untouched.
     */
    public final void bindPlayerAvatar(RelativeLayout playerbox, GamePlayer gamePlayer) {
        try {
            ApplicationContainer appDataContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            final TextView playerName = playerbox.findViewById(R.id.name);
            CommonMethods.logMessage("PlayerViewGroup creating player avataer " + gamePlayer.getPlayerName());
            playerName.setText(gamePlayer.getPlayerName());
            playerName.setContentDescription(gamePlayer.getPlayerName());
            TypefaceManager.INSTANCE.applyTypefaceToViews(playerName, 2);

            final TextView playerChips = playerbox.findViewById(R.id.atTableChips);

            TypefaceManager.INSTANCE.applyTypefaceToViews(playerChips, 2);
            int avatar = 0;
            if (this.table.isGuestTable()) {
                playerChips.setVisibility(View.GONE);
                avatar = loggedInPlayerDrawables[0];
            }

            // Same game-type chip rule as updatePlayerChips: unchanged for RealStake and
            // PlayStake, "-" for GunShot and SpinDeal1, cut at the first dot otherwise.
            if (this.table.getGameType().equalsIgnoreCase("RealStake") || this.table.getGameType().equalsIgnoreCase("GunShot") || this.table.getGameType().equalsIgnoreCase("PlayStake"))
                if (this.table.getGameType().equalsIgnoreCase("GunShot"))
                    setChipsText(playerChips, "-");
                else
                    setChipsText(playerChips, gamePlayer.getChips());

            else if (this.table.getGameType().equalsIgnoreCase("SpinDeal1"))
                setChipsText(playerChips, "-");
            else {
                if (gamePlayer.getChips().indexOf(".") >= 0)
                    setChipsText(playerChips, gamePlayer.getChips().substring(0, gamePlayer.getChips().indexOf(".")));
                else setChipsText(playerChips, gamePlayer.getChips());
            }

            final ImageView playerImage = playerbox.findViewById(R.id.playerAvatar);

            String gender = gamePlayer.getGender();

            DisplayUtils.getInstance().logDebug(TAG, "gamePlayer.getStatus() : " + gamePlayer.getStatus() + " --- " + gamePlayer.getPlayerName());

            if (gamePlayer.getStatus() == 100 || gamePlayer.getStatus() == 102 || gamePlayer.getStatus() == 104) {
                if (gamePlayer.getPlayerName().equalsIgnoreCase(appDataContainer.getPlayer().getPlayerName())) {
                    avatar = gamePlayer.getGender().equalsIgnoreCase("M") ? loggedInPlayerDrawables[0] : loggedInPlayerDrawables[1];
                } else {
                    if (gender.equalsIgnoreCase("M")) {
                        avatar = loggedInPlayerDrawables[0];
                    } else {
                        avatar = loggedInPlayerDrawables[1];
                    }
                }
                // For statuses 102 and 104 the player is dimmed and shown as dropped
                if (gamePlayer.getStatus() == 102
                        || gamePlayer.getStatus() == 104) {
                    dimPlayerView(gamePlayer);
                    setPlayerStatus(true, gamePlayer, "Dropped");
                } else {
                    setPlayerStatus(false, gamePlayer, "");
                }
            } else if (gamePlayer.getStatus() == 101) {
                if (gamePlayer.getPlayerName().equalsIgnoreCase(appDataContainer.getPlayer().getPlayerName())) {
                    if (gamePlayer.getGender().equalsIgnoreCase("M")) {
                        avatar = loggedInPlayerDrawables[0];
                    } else {
                        avatar = loggedInPlayerDrawables[1];
                    }
                } else {
                    if (gender.equalsIgnoreCase("M")) {
                        avatar = loggedInPlayerDrawables[0];
                    } else {
                        avatar = loggedInPlayerDrawables[1];
                    }
                }
            }

            // The on-screen location is read only for the debug log.
            if (avatar != 0) {
                int[] location = new int[2];
                playerImage.getLocationOnScreen(location);
                DisplayUtils.getInstance().logDebug(TAG, "######## playerBox location: x= " + location[0] + "y= " + location[1]);
                playerImage.setImageResource(avatar);
            }
            updatePlayerViews();
        } catch (Exception e) {
            DisplayUtils.getInstance().logDebug(TAG, "setPlayerAvatarStatus : " + e);
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    /**
     * Returns one window point per child, in child order: the top centre of the logged-in box and
     * the bottom-right corner of every other box. Example: a box at (100, 50) measuring 200 by 120
     * gives (200, 50) for the own seat and (300, 170) for an opponent.
     */
    public ArrayList<int[]> getPlayerPositions() {
        ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Player player = abstractContainer.getPlayer();
        ArrayList<int[]> positions = new ArrayList<>();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            RelativeLayout endPlaceView = (RelativeLayout) getChildAt(index);
            RelativeLayout playerBox = endPlaceView.findViewById(R.id.playerAvatarParent);
            int[] location = new int[2];
            if (player.getPlayerName() != null && player.getPlayerName().equalsIgnoreCase(endPlaceView.getTag().toString())) {
                playerBox.getLocationInWindow(location);
                final int playerBoxX = playerBox.getMeasuredWidth();
                location[0] = location[0] + playerBoxX / 2;
            } else {
                playerBox.getLocationInWindow(location);
                final int playerBoxX = playerBox.getMeasuredWidth();
                final int playerBoxY = playerBox.getMeasuredHeight();
                location[0] = location[0] + playerBoxX;
                location[1] = location[1] + playerBoxY;
            }
            positions.add(location);
        }
        return positions;
    }

    public Table getTable() {
        return table;
    }

    /**
     * Clearing the flag also hides a visible pick-card tooltip and lets showPickCardTooltip show
     * it again.
     */
    public void setPickCardToolTipShown(boolean pickCardToolTipShown) {
        this.isPickCardToolTipShown = pickCardToolTipShown;
        if (!pickCardToolTipShown) {
            hidePickCardTooltip();
        }
    }

    /**
     * An empty player list removes every box. Each call builds a new PlayerProfileUtils for the
     * given table.
     */
    public void setTable(Table table) {
        this.table = table;
        if (table.getPlayers().size() == 0) {
            removeAllViews();
        }
        playerProfileUtils = new PlayerProfileUtils(table);
    }

    /**
     * Clearing the flag also hides a visible active-turn tooltip and lets showActiveTurnTooltip
     * show it again.
     */
    public void setToolTipShown(boolean toolTipShown) {
        this.isToolTipShown = toolTipShown;
        if (!toolTipShown) {
            hideActiveTurnTooltip();
        }
    }

    /**
     * Tags the inner avatar box, not the root, so findPlayerView, which reads root tags, still
     * finds the child by player name.
     */
    public final void setChildTag(int index, String playerName) {
        RelativeLayout child = (RelativeLayout) getChildAt(index);
        RelativeLayout view = (RelativeLayout) child.findViewById(R.id.playerAvatarParent);
        if (view != null)
            view.setTag(playerName);
    }

    /**
     * True when the logged-in player is seated at this table and part of the game. If the check
     * throws, for example when no logged-in player is available, the answer is true as well.
     */
    public final boolean isLoggedInPlayerActive() {
        try {
            GamePlayer player = TableUtil.getInstance().getGamePlayer(getLoggedInGamePlayer().getPlayerName(), table);
            return player != null && player.isAmIPartOfGame();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Clears the timer ring, ripple and countdown of the active player and resets that player's
     * gender avatar, but only when the active player is an opponent; on the logged-in player's
     * turn nothing happens.
     */
    public void resetOpponentTimer(Table table) {
        try {
            Player loggedInPlayer = getLoggedInGamePlayer();
            if (table != null && loggedInPlayer != null && !table.getActivePlayer().equalsIgnoreCase(loggedInPlayer.getPlayerName())) {
                GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(table.getActivePlayer(), table);
                if (gamePlayer != null) {
                    RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());
                    TextView playerName = playerBox.findViewById(R.id.name);
                    TextView playerChips = playerBox.findViewById(R.id.atTableChips);
                    ImageView playerImage = playerBox.findViewById(R.id.playerAvatar);

                    CircularProgressBar playTimer = playerBox.findViewById(R.id.pp_pb);
                    TextView timertext = playerBox.findViewById(R.id.handTimerTxt1);
                    LottieAnimationView ivTimerRipple = playerBox.findViewById(R.id.iv_waves_timer);
                    ivTimerRipple.setVisibility(View.INVISIBLE);
                    ivTimerRipple.setTag(-1);
                    playTimer.setProgress(-1);

                    timertext.setBackgroundResource(0);
                    timertext.setText("");
                    timertext.setContentDescription("");
                    // changing avatar drawable based on gender
                    if ("M".equalsIgnoreCase(gamePlayer.getGender())) {
                        playerImage.setImageResource(loggedInPlayerDrawables[0]);
                    } else {
                        playerImage.setImageResource(loggedInPlayerDrawables[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int[] getPlayerPosition(GamePlayer gamePlayer) {
        return getPlayerPositionByName(gamePlayer.getPlayerName());
    }

    /**
     * Unlike getPlayerPositions, an opponent's point here is the bottom centre (x plus half the
     * width); the own seat is still the top centre. The scan does not stop at a match, and a name
     * without a box returns (0, 0).
     */
    public int[] getPlayerPositionByName(String playerName) {
        ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Player player = abstractContainer.getPlayer();
        int[] location = new int[2];

        for (int i = 0; i < getChildCount(); i++) {
            RelativeLayout child = (RelativeLayout) getChildAt(i);

            RelativeLayout playerBox = child.findViewById(R.id.playerAvatarParent);

            if (child.getTag().toString().equalsIgnoreCase(playerName)) {
                if (player.getPlayerName().equalsIgnoreCase(playerName)) {
                    playerBox.getLocationInWindow(location);
                    final int playerBoxX = playerBox.getMeasuredWidth();
                    location[0] = location[0] + playerBoxX / 2;
                } else {
                    playerBox.getLocationInWindow(location);
                    final int playerBoxX = playerBox.getMeasuredWidth();
                    final int playerBoxY = playerBox.getMeasuredHeight();
                    location[0] = location[0] + playerBoxX / 2;
                    location[1] = location[1] + playerBoxY;
                }
            }
        }

        return location;
    }

    /**
     * Called on a turn change. Every box with a seated player loses its ring progress and ripple
     * and has its avatar reset by gender. The new active player's countdown text is kept, while
     * every other box's text is cleared, and other players with status 100, 102 or 104 are dimmed.
     * Nothing changes when the active name matches no seated player.
     */
    public void setActivePlayer(Table table) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Player player = container.getPlayer();
            int children = getChildCount();
            GamePlayer activeGamePlayer = TableUtil.getInstance().getGamePlayer(table.getActivePlayer(), table);
            CommonMethods.logMessage("Active player is *****  " + table.getActivePlayer());
            if (activeGamePlayer != null) {
                for (int index = 0; index < children; index++) {
                    RelativeLayout endPlaceView = (RelativeLayout) getChildAt(index);
                    ImageView playerImage = endPlaceView.findViewById(R.id.playerAvatar);
                    CircularProgressBar playTimer = endPlaceView.findViewById(R.id.pp_pb);
                    TextView timertext = endPlaceView.findViewById(R.id.handTimerTxt1);
                    LottieAnimationView ivTimerRipple = endPlaceView.findViewById(R.id.iv_waves_timer);
                    TypefaceManager.INSTANCE.applyTypefaceToViews(timertext, 2);
                    CommonMethods.logMessage("PlayerViewGroup getting active player " + endPlaceView.getTag().toString());
                    if (endPlaceView.getTag().toString().equalsIgnoreCase(activeGamePlayer.getPlayerName())) {
                        playTimer.setProgress(-1);
                        ivTimerRipple.setVisibility(View.INVISIBLE);
                        // Tag -1 makes the next ripple update start with no previous section.
                        ivTimerRipple.setTag(-1);
                        timertext.setBackgroundResource(0);
                        if (table.getActivePlayer().equalsIgnoreCase(player.getPlayerName())) {
                            CommonMethods.logMessage("Active player is inside logged in player " + player.getPlayerName());
                            // changing avatar drawable based on gender
                            if (activeGamePlayer.getGender().equalsIgnoreCase("m")) {
                                playerImage.setImageResource(loggedInPlayerDrawables[0]);
                                CommonMethods.logMessage("Active player is inside logged in player " + player.getPlayerName());
                            } else {
                                playerImage.setImageResource(loggedInPlayerDrawables[1]);
                                CommonMethods.logMessage("Active player is inside logged in player " + player.getPlayerName());
                            }
                        } else {
                            // changing avatar drawable based on gender
                            if (activeGamePlayer.getGender().equalsIgnoreCase("m")) {
                                playerImage.setImageResource(loggedInPlayerDrawables[0]);
                            } else {
                                playerImage.setImageResource(loggedInPlayerDrawables[1]);
                            }
                        }
                    } else {
                        GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(endPlaceView.getTag().toString(), table);
                        if (gamePlayer != null) {
                            playTimer.setProgress(-1);
                            ivTimerRipple.setVisibility(View.INVISIBLE);
                            ivTimerRipple.setTag(-1);
                            timertext.setText("");
                            timertext.setContentDescription("");
                            timertext.setBackgroundResource(0);
                            // changing avatar drawable based on gender
                            if (endPlaceView.getTag().toString().equalsIgnoreCase(player.getPlayerName())) {
                                if (gamePlayer.getGender().equalsIgnoreCase("m")) {
                                    playerImage.setImageResource(loggedInPlayerDrawables[0]);
                                } else {
                                    playerImage.setImageResource(loggedInPlayerDrawables[1]);
                                }
                            } else {
                                // changing avatar drawable based on gender
                                if (gamePlayer.getGender().equalsIgnoreCase("m")) {
                                    playerImage.setImageResource(loggedInPlayerDrawables[0]);
                                } else {
                                    playerImage.setImageResource(loggedInPlayerDrawables[1]);
                                }
                            }

                            // The location is read only for the debug log.
                            int[] location = new int[2];
                            playerImage.getLocationOnScreen(location);
                            DisplayUtils.getInstance().logDebug(TAG, "######## playerBox inside setActivePalyer location: x= " + location[0] + "y= " + location[1]);

                            if (gamePlayer.getStatus() == 102 || gamePlayer.getStatus() == 104 || gamePlayer.getStatus() == 100) {
                                dimPlayerView(gamePlayer);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing setActive inside PlayerViewGroup " + e);
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    /**
     * Shows the dealer badge on this player's box only when the name matches the table's dealer,
     * ignoring case, and hides it otherwise; a null player or a missing box does nothing.
     */
    public void setDealerImageOnPlayer(GamePlayer gamePlayer) {
        if (gamePlayer != null) {
            RelativeLayout loginPlayerView = findPlayerView(gamePlayer.getPlayerName());
            if (loginPlayerView != null) {
                RelativeLayout playerBox = loginPlayerView.findViewById(R.id.playerAvatarParent);
                if (playerBox != null) {
                    playerBox.setVisibility(View.VISIBLE);
                    ImageView dealerImage = loginPlayerView.findViewById(R.id.dealer6IV);
                    if (gamePlayer.getPlayerName().equalsIgnoreCase(table.getDealerName())) {
                        dealerImage.setVisibility(View.VISIBLE);
                    } else {
                        dealerImage.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Shown at most once until setToolTipShown(false), only on the logged-in player's turn and
     * only when the active-timer tooltip is enabled for the table; it is anchored on the profile
     * image. After 4 seconds a tooltip still visible hands over through showAgain. Each show also
     * increments the stored launch count.
     */
    public void showActiveTurnTooltip() {
        try {
            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (isTooltipShowing("ACTIVE_TURN_TIMER")) {
                return;
            }
            boolean isActiveTimerEnabled = TableUtil.getInstance().isTooltipEnabled(ToolTips.ACTIVE_TIMER, table);
            if (!isToolTipShown && table.getActivePlayer().equalsIgnoreCase(container.getPlayer().getPlayerName()) && isActiveTimerEnabled) {
                RelativeLayout playerBox = findPlayerView(table.getActivePlayer());
                CircularImageView playerImage = playerBox.findViewById(R.id.iv_ppimage);
                String toolTipMessage = StringManager.getInstance().getGameData().get(GameStrings.ACTIVE_TURN_TOOLTIP);
                final SimpleTooltip mSimpleToolTip = TourToolTips.getInstance().createTooltip(getContext(), "ACTIVE_TURN_TIMER", playerImage, toolTipMessage, true, false, table.getTableId());
                mSimpleToolTip.setTooltipTag("ACTIVE_TURN_TIMER");
                mSimpleToolTip.setCancelable(true);
                mSimpleToolTip.setTooltipList(container.getPlayer().getSimpleTooltipArrayList());
                mSimpleToolTip.show();
                isToolTipShown = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSimpleToolTip.isShowing()) {
                            mSimpleToolTip.dismiss();
                            mSimpleToolTip.showAgain(container.getPlayer().getSimpleTooltipArrayList());
                        }
                    }
                }, 4000);
                AppDataPref.getInstance().incrementLaunchCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gated like the active-turn tooltip, by its own flag. Before showing, it reports the view
     * through the fragment, the event sender and the analytics callback, and dismisses the table's
     * immersive dialog when one exists.
     */
    public final void showPickCardTooltip() {
        try {
            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (isTooltipShowing("PICKUP_CARD_TOOLTIP")) {
                return;
            }
            boolean isPickCardTimerEnabled = TableUtil.getInstance().isTooltipEnabled(ToolTips.PICK_CARD_TIMER, table);
            if (!isPickCardToolTipShown && table.getActivePlayer().equalsIgnoreCase(container.getPlayer().getPlayerName()) && isPickCardTimerEnabled) {
                container.getGameActivityForTable(table).getFragmentForTable(this.table).sendTooltipEvent("NA", "Pickup Alert");
                CTEventSender.getInstance().sendEvent("Rummy_c_PickupAlert_View", CTEncoder.getInstance().buildTableUserEvent(table));
                ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_PickupAlert_View", CTEncoder.getInstance().buildTableUserEvent(table));
                if (TableUtil.getInstance().getImmersiveDialogFragment(table) != null) {
                    TableUtil.getInstance().getImmersiveDialogFragment(table).dismiss();
                }
                RelativeLayout playerBox = findPlayerView(table.getActivePlayer());
                CircularImageView playerImage = playerBox.findViewById(R.id.iv_ppimage);
                String toolTipMessage = StringManager.getInstance().getGameData().get(GameStrings.PICK_CARD_TOOLTIP);
                SimpleTooltip mSimpleToolTip = TourToolTips.getInstance().createTooltip(getContext(), "PICKUP_CARD_TOOLTIP", playerImage, toolTipMessage, true, false, table.getTableId());
                mSimpleToolTip.setTooltipTag("PICKUP_CARD_TOOLTIP");
                mSimpleToolTip.setCancelable(true);
                mSimpleToolTip.setTooltipList(container.getPlayer().getSimpleTooltipArrayList());
                mSimpleToolTip.show();
                isPickCardToolTipShown = true;
                final SimpleTooltip finalMSimpleToolTip = mSimpleToolTip;
                // The reset after 3 seconds is posted to the main looper explicitly and goes
                // through resetTooltip, which acts only if the tooltip is still showing.
                new Handler(Looper.getMainLooper()).postDelayed(() -> resetTooltip(finalMSimpleToolTip, container), 3000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds the tooltip by the tag it was created with; nothing happens when none is showing, and
     * errors are only logged.
     */
    public final void hideActiveTurnTooltip() {
        try {
            if (isTooltipShowing("ACTIVE_TURN_TIMER")) {
                SimpleTooltip mSimpleToolTip = SimpleTooltip.findByTag("ACTIVE_TURN_TIMER");
                mSimpleToolTip.dismiss();
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    public final void hidePickCardTooltip() {
        try {
            if (isTooltipShowing("PICKUP_CARD_TOOLTIP")) {
                SimpleTooltip mSimpleToolTip = SimpleTooltip.findByTag("PICKUP_CARD_TOOLTIP");
                mSimpleToolTip.dismiss();
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    public final boolean isTooltipShowing(String tag) {
        return SimpleTooltip.isShowingByTag(tag);
    }

    /**
     * Masks opponents while the table runs: when the logged-in user or the opponent is not part of
     * the game, the box shows "Player" with no chips and no picture. With hide-non-players enabled
     * on a non-guest, non-cash table those boxes are hidden entirely, as are opponents on a
     * tourney table with hidden opponents. Every info panel is closed at the end; on a table that
     * is not running nothing changes, not even the panels.
     */
    public void updatePlayerViews() {
        try {
            ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            final GamePlayer loginPlayerObject = TableUtil.getInstance().getGamePlayer(abstractContainer.getPlayer().getPlayerName(), this.table);
            if (!TableUtil.getInstance().isTableRunning(this.table)) {
                return;
            }
            for (GamePlayer gamePlayer : this.table.getPlayers()) {
                // A null login player means the user has no seat, so every player counts as an
                // opponent here and is masked.
                if (loginPlayerObject == null || !gamePlayer.getPlayerName().equalsIgnoreCase(loginPlayerObject.getPlayerName())) {
                    RelativeLayout playerBox = findPlayerView(gamePlayer.getPlayerName());
                    if (playerBox != null) {
                        TextView playerName = playerBox.findViewById(R.id.name);
                        TypefaceManager.INSTANCE.applyTypefaceToViews(playerName, 2);
                        TextView playerChips = playerBox.findViewById(R.id.atTableChips);
                        TypefaceManager.INSTANCE.applyTypefaceToViews(playerChips, 2);
                        CircularImageView ppImage = playerBox.findViewById(R.id.iv_ppimage);
                        DisplayUtils.getInstance().logDebug(TAG, "gamePlayer : " + gamePlayer.getPlayerName() + " | " + gamePlayer.isAmIPartOfGame());
                        if (loginPlayerObject == null || !loginPlayerObject.isAmIPartOfGame() || !gamePlayer.isAmIPartOfGame()) {
                            playerName.setText("Player");
                            playerName.setContentDescription("Player");
                            playerChips.setVisibility(View.GONE);
                            ppImage.setVisibility(View.INVISIBLE);
                        }

                        //hides non players if hide non players is enabled
                        if (abstractContainer.getClientConfigsModel().isHideNonPlayersEnabled()
                                && !table.isGuestTable()
                                && !table.getGameDefStatus().isCashGame()) {
                            if (loginPlayerObject == null || !loginPlayerObject.isAmIPartOfGame() ||
                                    !gamePlayer.isAmIPartOfGame()) {
                                playerBox.setVisibility(View.INVISIBLE);
                            } else {
                                if (table.isTourney() && table.isHiddenOpponents()) {
                                    playerBox.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                    }
                }
            }
            hideAllPlayerInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes every info panel and removes the click listener from the logged-in player's root box,
     * matching the close path of onPlayerAvatarClicked.
     */
    public void hideAllPlayerInfo() {
        try {
            ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                RelativeLayout child = (RelativeLayout) getChildAt(i);
                ConstraintLayout playerInfoView = child.findViewById(R.id.playerInfoParent);
                if (child.getTag().toString().equalsIgnoreCase(abstractContainer.getPlayer().getPlayerName())) {
                    child.setOnClickListener(null);
                    child.setClickable(false);
                }
                if (playerInfoView != null) {
                    playerInfoView.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            CommonMethods.logMessage("PlayerViewGroup exception while hiding player view " + e);
            e.printStackTrace();
        }
    }


    /**
     * Returns the rupee sign only for a cash game that is not a six-player table, only for
     * PointsRummy, PlayStake or RealStake, and only when ignore is false; every other case gets
     * the empty string.
     */
    public final String currencySymbol(boolean ignore) {
        boolean shouldApply = table.getGameType().equalsIgnoreCase("PointsRummy") || table.getGameType().equalsIgnoreCase("PlayStake") ||
                this.table.getGameType().equalsIgnoreCase("RealStake");

        boolean showRupeeSymbol = table.getGameDefStatus().isCashGame() && !table.isSixPlayerTable() && shouldApply && !ignore;
        return showRupeeSymbol ? "₹" : "";
    }

    /**
     * Returns the first child whose root tag equals the name, ignoring case, or null when no box
     * carries that name.
     */
    public RelativeLayout findPlayerView(String playerName) {
        RelativeLayout targeView = null;
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            RelativeLayout child = (RelativeLayout) getChildAt(i);
            if (child.getTag().toString().equalsIgnoreCase(playerName)) {
                targeView = child;
                break;
            }
        }
        return targeView;
    }

    /**
     * Any exception during the scan shows an error and the answer is false.
     */
    public final boolean hasPlayerView(String playername) {
        try {
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                RelativeLayout child = (RelativeLayout) getChildAt(i);
                if (child.getTag().toString().equalsIgnoreCase(playername)) {
                    return true;
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }

        return false;
    }

    /**
     * Ignores the bounds passed in and reuses the four parameters as working variables. The
     * logged-in box goes to the bottom centre. Opponents are then placed from hudHeight down: a
     * single one alone at the top centre, otherwise in left/right pairs that step outward by a
     * fifth of the width and, after the first pair, down by twice the margin.
     */
    @Override
    public void onLayout(boolean b, int l, int t, int r, int b1) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        int margin = (int) getResources().getDimension(R.dimen._10sdp);

        AppUtils.getInstance().logDebug("LordeTia", "PlayerView count inside onLayout " + childCount + " changed " + b);
        //case 1
        //me, opponent1, opponent2,opponent3
        //case 2
        //opponent1 me  opponent2
        ApplicationContainer abstractContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Player player = abstractContainer.getPlayer();
        boolean loggedInFirst = containsPlayerView(player.getPlayerName());
        if (loggedInFirst) {
            // the logged in player is placed at the bottom centre
            RelativeLayout myView = findPlayerView(player.getPlayerName());
            AppUtils.getInstance().logDebug("LordeTia", "PlayerView found  current player and the index of the player is " + indexOfChild(myView));

            int myViewWidth = myView.getMeasuredWidth();
            int myViewHeight = myView.getMeasuredHeight();

            // Example: a group 1080 wide and 1920 high with a box 300 by 200 gives l = 390, r =
            // 690, t = 1720 and bottom 1920. Expressions of the form W - (W - (l + w)) reduce to l
            // + w.
            l = (getMeasuredWidth() / 2) - (myViewWidth / 2);
            t = getMeasuredHeight() - myViewHeight;
            r = getMeasuredWidth() - (getMeasuredWidth() - (l + myViewWidth));
            b1 = getMeasuredHeight() - (getMeasuredHeight() - (t + myViewHeight));
            myView.layout(l, t, r, b1);

            // With only the own box there is nobody else to place.
            if (childCount == 1) {
                return;
            }
        }

        // A table watched without a seat has no view of the logged in player, so its opponents
        // start at child 0: the indices below count that missing seat and are shifted back by one.
        int shift = loggedInFirst ? 0 : 1;
        // count is the number of seats including the own one, whether or not that box exists;
        // subtracting shift turns a seat index back into a child index.
        int count = childCount + shift;

        // For example, with 4 children, middle is 2 and count - 1 is 3. That takes the odd
        // branch: child 2 sits top centre, and the loop then pairs index 3 (moved left) with index
        // 1 (moved right).
        int middle = count / 2;

        // Opponents start just below the heads-up display.
        t = hudHeight;

        // A single opponent is placed alone at the top centre. Index 1 is used because index 0 is
        // the logged in player's seat.
        if (count - 1 == 1) {
            RelativeLayout child = (RelativeLayout) getChildAt(1 - shift);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            l = ((getMeasuredWidth()) / 2) - (width / 2);
            r = getMeasuredWidth() - (getMeasuredWidth() - (l + width));
            b1 = getMeasuredHeight() - (getMeasuredHeight() - (t + height));
            child.layout(l, t, r, b1);
            DisplayUtils.getInstance().logDebug(TAG, "#Before2 : left:" + l + "right: " + r + "top:" + t + "bottom:" + b1);
        } else {

            // An even number of opponents leaves the centre free. Example: 2 opponents with the
            // own box present give count 3 and middle 1, so child 2 goes one unit left of the
            // centred start and child 1 one unit right, both at hudHeight. With 4 opponents,
            // children 3 and 2 form the first pair and children 4 and 1 the second, one unit
            // further out and 2 × margin lower.
            if ((count - 1) % 2 == 0) {
                int positiveIndex = middle + 1;
                int reverseIndex = middle;
                boolean firstTime = true;

                // get the first player position
                RelativeLayout child = (RelativeLayout) getChildAt(0);
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                //horizontal position to jump
                int unit = getMeasuredWidth() / 5;

                l = ((getMeasuredWidth()) / 2) - (width / 2);
                int offset = l;


                while (positiveIndex < count && reverseIndex > 0) {
                    AppUtils.getInstance().logDebug("LordeTia", "PlayerView running loop " + positiveIndex + " : " + reverseIndex);
                    child = (RelativeLayout) getChildAt(positiveIndex - shift);

                    width = child.getMeasuredWidth();
                    height = child.getMeasuredHeight();
                    //calculate the x position and the y position
                    l -= unit;
                    r = getMeasuredWidth() - (getMeasuredWidth() - (l + width));
                    if (!firstTime) {
                        t = t + margin * 2;
                    }
                    child.layout(l, t, r, getMeasuredHeight() - (getMeasuredHeight() - (height + t)));

                    child = (RelativeLayout) getChildAt(reverseIndex - shift);
                    offset += unit;
                    int height1 = child.getMeasuredHeight();
                    // The right-hand child's right edge is computed from the width of the
                    // left-hand child of the same pair.
                    child.layout(offset, t, getMeasuredWidth() - (getMeasuredWidth() - (width + offset)), getMeasuredHeight() - (getMeasuredHeight() - (height1 + t)));


                    firstTime = false;

                    positiveIndex++;
                    reverseIndex--;
                }
            } else if ((count - 1) % 3 == 0 || (count - 1) % 3 == 2) {
                AppUtils.getInstance().logDebug("LordeTia", "PlayerView for three players here");
                int unit = getMeasuredWidth() / 5;

                RelativeLayout child = (RelativeLayout) getChildAt(middle - shift);
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                t = hudHeight;
                l = ((getMeasuredWidth()) / 2) - (width / 2);
                r = getMeasuredWidth() - (getMeasuredWidth() - (l + width));
                b1 = getMeasuredHeight() - (getMeasuredHeight() - (t + height));
                child.layout(l, t, r, b1);

                int offset = l;

                int positiveIndex = middle + 1;
                int reverseIndex = middle - 1;
                boolean firstTime = true;

                while (positiveIndex < count && reverseIndex > 0) {

                    child = (RelativeLayout) getChildAt(positiveIndex - shift);

                    width = child.getMeasuredWidth();
                    height = child.getMeasuredHeight();
                    //calculate the x position and the y position
                    l -= unit;
                    r = getMeasuredWidth() - (getMeasuredWidth() - (l + width));
                    if (!firstTime) {
                        t = t + margin * 2;
                    }
                    child.layout(l, t, r, getMeasuredHeight() - (getMeasuredHeight() - (height + t)));


                    child = (RelativeLayout) getChildAt(reverseIndex - shift);
                    width = child.getMeasuredWidth();
                    height = child.getMeasuredHeight();
                    //calculate the x position and the y position
                    offset += unit;
                    child.layout(offset, t, getMeasuredWidth() - (getMeasuredWidth() - (width + offset)), getMeasuredHeight() - (getMeasuredHeight() - (height + t)));
                    firstTime = false;
                    positiveIndex++;
                    reverseIndex--;
                }
            }
        }
    }

    /**
     * Measures every child that is not GONE with the parent's specs, then sets this group's size
     * to the display size found for the game table, whatever the specs say.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }

        //find out the screen measure here
        Point p = DisplayUtils.getInstance().getDisplaySize(gameTable);
        setMeasuredDimension(p.x, p.y);
    }
}
