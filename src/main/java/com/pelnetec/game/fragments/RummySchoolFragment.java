/*
 * Runs a scripted rummy tutorial on a mock table inside the shared game screen. It seats the user
 * and a fake "Opponent", stages a fixed cut for seat and deals a fixed 13-card hand with s4 as
 * joker. It then leads the user through grouping, a discard, two closed-deck draws and a show.
 * Each step is a chain of Handler.postDelayed callbacks that show a tooltip, mask the cards not in
 * use with an "empty" foreground and enable only the next card to tap. The shared toolTip field
 * and the flags secondGroup, thirdGroup, fourthGroup, deckcard1Drawn, deckcard2Drawn, isLastAction
 * and isShowConfirmed tell the group button, the deck and the selection handler which step is
 * current, while selectedCardsList queues the cards the arrow visits next. Submitting the show
 * sends an activity status message to the lobby and analytics events, and onDestroy reports the
 * success and fail counts.
 */
package com.pelnetec.game.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.clevertap.RummySchoolEvent;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.animations.BaseTranslateAnimation;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.Position;
import com.pelnetec.game.components.RSCardLayout;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.RummySchoolObjDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.PlayCardInfo;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.CFS;
import com.pelnetec.game.timers.CFSTimer;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.dialog.RummySchoolonCompleteRewardDialog;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.List;

public class RummySchoolFragment extends MultiGameViewFragment {

    private static final String TAG = "RummySchoolFragment";

    /**
     * Current tutorial tooltip, shared by every step. Most steps dismiss it before assigning a new
     * one, and onResume shows it again if it was hidden without being dismissed.
     */
    SimpleTooltip toolTip = null;
    /**
     * Scripted opponent, created in setupTutorialPlayers. Its name "Opponent" is the key used to
     * find its seat view, to address discards and inside the cut-for-seat string.
     */
    private GamePlayer opponentPlayer;
    /**
     * Step flags read by the group button listener in onCardSelectionChanged, checked in the order
     * thirdGroup, secondGroup, fourthGroup; with none set it takes the pure-sequence branch.
     * startGroupingStep("2") sets both secondGroup and thirdGroup, so the thirdGroup branch wins.
     * The first deck draw sets secondGroup alone, and step "4" leaves only fourthGroup set.
     * showObjectiveDialog clears secondGroup for every step other than "2".
     */
    boolean secondGroup = false;
    boolean thirdGroup=false;
    boolean fourthGroup=false;
    /**
     * Set once the first closed-deck draw (d10) has run, after which the deck click handler takes
     * its second branch, drawing c4 and setting deckcard2Drawn. Neither flag is reset in this
     * class.
     */
    boolean deckcard1Drawn=false;
    boolean deckcard2Drawn=false;
    /**
     * Container fetched once when the fragment is built. It gives the player, the game activity
     * for the table, the lobby connection map and the demo hint popup.
     */
    private ApplicationContainer applicationContainer= (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    /**
     * Queue of card indexes still to be pointed at in the current grouping step, consumed from the
     * front by onCardSelectionChanged. Example: after the first deck draw it holds [12, 8, 7]
     * while card 13 is highlighted, so each selection moves the arrow one queued card on.
     */
    ArrayList<Integer> selectedCardsList= new ArrayList<>();

    /**
     * Bouncing arrow over the card to tap. showArrowAt makes it on its first call and only moves
     * it afterwards.
     */
    ImageView arrowIV = null;

    /**
     * Text view placed beside the joker card for the "Cut joker" hint, made once by
     * showJokerHintAt.
     */
    private TextView iv_joker_hint;

    /**
     * True once onShowConfirmed runs. From then on, onActionRequested keeps table options disabled
     * and animateArrowPointer hides the arrow instead of bouncing it. A drag end no longer reloads
     * the preset hand, and the last-step highlight of card 13 stops.
     */
    private boolean isShowConfirmed = false;


    /**
     * Group Status types strings
     * */
    protected final String GROUP_STATUS_PURE_SEQUENCE = StringManager.getInstance().getGameData().get(GameStrings.PURE_SEQ);
    /**
     * Labels drawn over groups by highlightGroupStatus, read from the game string table when the
     * fragment is constructed.
     */
    protected final String GROUP_STATUS_SECOND_SEQUENCE = StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    protected final String GROUP_STATUS_SET = StringManager.getInstance().getGameData().get(GameStrings.SET);


    /**
     * Outcome counts sent by reportSchoolEvent from onDestroy. They start as one failure and no
     * success, and only showCompletionReward turns them into one success, so leaving before the
     * reward reports a failure.
     */
    private int failCount = 1;
    private int successCount = 0;

    /**
     * Step timings for the tutorial sections. The SECTION_1 values equal the 1000, 4000, 7000,
     * 11000 and 15000 delays that setupTutorialPlayers posts as literals.
     */
    private final int SECTION_1_STEP_1 = 1000;
    private final int SECTION_1_STEP_2 = 4000;
    private final int SECTION_1_STEP_3 = 7000;
    private final int SECTION_1_STEP_4 = 11000;
    private final int SECTION_1_STEP_5 = 15000;
    private final int SECTION_2_STEP_1 = 4000;
    private final int SECTION_3_STEP_1 = 6000;
    private final int SECTION_4_STEP_1 = 4000;
    private final int SECTION_5_STEP_1 = 4000;
    private final int SECTION_6_STEP_1 = 6000;
    private final int SECTION_7_STEP_1 = 4000;
    private final int SECTION_8_STEP_1 = 4000;
    private final int SECTION_8_STEP_2 = 4000;
    private final int SECTION_8_STEP_3 = 4000;
    private final int SECTION_9_STEP_1 = 4000;
    private final int SECTION_10_STEP_1 = 6000;

    /**
     * Set by the last grouping step. While it is true, every selection change sends the arrow back
     * to card 13 until the show is confirmed.
     */
    private boolean isLastAction = false;

    /**
     * Seats both players and posts the opening timeline. All five runnables are posted at the same
     * moment, so each delay counts from this call, not from the step before: at 1 s "This is you",
     * at 4 s the opponent tooltip, at 7 s the cut for seat, at 11 s the deal and at 15 s the first
     * objective dialog. Each step catches its own exceptions, so a failing step does not stop the
     * later ones.
     */
    private void setupTutorialPlayers(){
        try {

            // The user takes seat "1" with the same chips, gender and status values the opponent
            // gets on seat "4".
            GamePlayer player = new GamePlayer();
            player.setPlayerName(applicationContainer.getPlayer().getUserName());
            player.setChips("10.0");
            player.setSeatPosition("1");
            player.setGender("M");
            player.setStatus(101);


            // The player joins table.getPlayers() before initPlayerPosition. applyCutForSeat and
            // placeCutCardsForPlayers later walk that same list.
            table.getPlayers().add(player);


            // Placing the seat here, synchronously, lets the opponent code below and
            // relabelOpponentSeats find seat views by name straight away.
            initPlayerPosition(table, player);
            // First step: the tooltip anchors to the avatar container inside the user's seat view,
            // looked up by the player's name.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        String text =  StringManager.getInstance().getLocalString("Game", "This is you");
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.VIEW_TYPE_LOBBY_TOOLTIP, playerViewGroup.findPlayerView(player.getPlayerName()).findViewById(R.id.playerAvatarParent), text, true, false,
                                table.getTableType());
                        toolTip.setDismissOnTouch(true);
                        toolTip.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },1000);

            // The opponent's name must stay "Opponent", because seat lookups, the discard target
            // and the cut-for-seat string all use that literal.
            opponentPlayer = new GamePlayer();
            opponentPlayer.setPlayerName("Opponent");
            opponentPlayer.setChips("10.0");
            opponentPlayer.setSeatPosition("4");
            opponentPlayer.setGender("M");
            opponentPlayer.setStatus(101);

            // Added after the user, so the cut-for-seat loops handle the user first and the
            // opponent second.
            table.getPlayers().add(opponentPlayer);
            initPlayerPosition(table, opponentPlayer);

            // The opponent seat is made unclickable and disabled, so taps on it do nothing during
            // the lesson.
            View view = playerViewGroup.findPlayerView("Opponent");
            view.setClickable(false);
            view.setEnabled(false);

            // At 4 s the first tooltip is dismissed and a new one points at the opponent's avatar.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null)
                            toolTip.dismiss();
                        View view = playerViewGroup.findPlayerView("Opponent");
                        String text = StringManager.getInstance().getLocalString("Game", "This is your opponent");
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.OPPONENT_TOOLTIP, view.findViewById(R.id.playerAvatarParent), text, true, false,
                                table.getTableType());
                        toolTip.setDismissOnTouch(true);
                        toolTip.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 4000);


            // Cut for seat: applyCutForSeat must run first, because it stores the CFS card and
            // winner flag on each player that placeCutCardsForPlayers then reads.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null)
                            toolTip.dismiss();
                        List<GamePlayer> playersList = table.getPlayers();
                        applyCutForSeat(table);
                        placeCutCardsForPlayers();
                        for (int i = 0; i < gameTable.getChildCount(); i++) {
                            boolean isPlayCard = gameTable.getChildAt(gameTable.getChildCount()) instanceof PlayCard;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 7000);

            // Deal step: restores the joker view, clears the cut cards and shows the open, closed
            // and joker piles.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        reShowJokerCard(table);
                        removeAllCutCards();
                        if (toolTip != null)
                            toolTip.dismiss();

                        openCard.setVisibility(View.VISIBLE);
                        deckCard.setVisibility(View.VISIBLE);
                        jokerCard.setVisibility(View.VISIBLE);
                        // The closed deck stays unclickable until showDrawTooltip or
                        // showOpenDeckTooltip enables it for the first draw.
                        deckCard.setClickable(false);
                        // dealTutorialHand sets the s4 joker and the 13 hand cards before the open
                        // card is set.
                        dealTutorialHand();
                        // The open pile starts with h8, and its content description holds the same
                        // card code.
                        openCard.setSourceCard(null, R.drawable.h8, "h8", "");
                        openCard.setContentDescription("h8");
                        if (toolTip != null)
                            toolTip.dismiss();


                        ImageView foreground = (ImageView) cardLayout.getChildAt(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 11000);

            // Last opening step: the first objective dialog opens, and the sort button stays
            // hidden so the scripted hand cannot be reordered.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null)
                            toolTip.dismiss();
                        // onShowObjectiveDialogRequested opens objective step "1" without a back
                        // button.
                        onShowObjectiveDialogRequested();
                        sortButton.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 15000);


        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whether the selection holds s10, ignoring case. s10 is the card discarded in the set
     * step, so onCardSelectionChanged hides the discard button for any other selection. An empty
     * list returns false.
     */
    private boolean containsS10(ArrayList<String> cardList) {
        for (int i = 0; i < cardList.size(); i++) {
            if("s10".equalsIgnoreCase(cardList.get(i))){
                return true;
            }
        }
        return false;
    }


    /**
     * True when any of h11, d8, s6 or s1 is selected, ignoring case; otherwise
     * onCardSelectionChanged hides the group button. An empty list returns false.
     */
    private boolean containsSequenceCards(ArrayList<String> cardList) {
        for (int i = 0; i < cardList.size(); i++) {
            if("h11".equalsIgnoreCase(cardList.get(i)) ||
                    "d8".equalsIgnoreCase(cardList.get(i)) ||
                    "s6".equalsIgnoreCase(cardList.get(i)) ||
                    "s1".equalsIgnoreCase(cardList.get(i))){
                return true;
            }
        }
        return false;
    }


    /**
     * True when d2 is selected, ignoring case. d2 is the show card, so the show button is hidden
     * for other selections, and showSubmitConfirmationAlert falls back to d2 when the table has no
     * show card source.
     */
    private boolean containsD2(ArrayList<String> cardList) {
        for (int i = 0; i < cardList.size(); i++) {
            if("d2".equalsIgnoreCase(cardList.get(i))){
                return true;
            }
        }
        return false;
    }



    /**
     * Makes the submit button unclickable for one second after a tap and then clickable again. A
     * null button is skipped at both points.
     */
    private void disableSubmitBriefly(){
        if(null != showSubmitButton) {
            showSubmitButton.setClickable(false);
        }
        new Handler().postDelayed(()->{
            if (null != showSubmitButton) {
                showSubmitButton.setClickable(true);
            }
        }, 1000);
    }

    /**
     * Builds the show: labels all four groups, points a tooltip at the submit button, removes card
     * overlays and calls prepareShow. With a 14-card hand it then animates the show card from the
     * hand to the show slot and submits once the move ends. With any other hand size it only
     * refreshes the group positions.
     */
    private void showSubmitConfirmationAlert() {
        DisplayUtils.getInstance().logDebug(TAG,"rs_dev displaySubmitConfirmationAlert()");
        try {
            if (toolTip != null)
                toolTip.dismiss();
            // Action buttons are hidden first, so the submit button is the one action offered
            // while the show runs.
            hideActionButtons();
            // The fourthgroup labels mark the final arrangement as set, sequence, pure sequence
            // and set.
            highlightGroupStatus("fourthgroup");
            String text =  StringManager.getInstance().getLocalString("Game", "Tap here to submit your cards");
            toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.SET_CUT_JOKER_TOOLTIP, showSubmitButton, text, true, false,
                    table.getTableType());
            toolTip.setDismissOnTouch(true);
            toolTip.show();

            //grouping empty removal
            for (int i = 0; i < cardLayout.getChildCount(); i++) {
                // Every card child is cast to ThreeLayerImageView; a child of another type ends
                // the whole method through the outer catch.
                ThreeLayerImageView imageView =(ThreeLayerImageView)cardLayout.getChildAt(i);
                imageView.setForegroundCompat(null, null);
            }
            // The masks are removed before prepareShow, so the hand is shown without the "empty"
            // foregrounds.
            prepareShow();

            // With a drawn card in hand, move the show card onto the show pile
            if (table.getUserCards().size() == 14) {
                // Takes the first show card source when there is one. With an empty list the
                // scripted show card d2 is used, so sources [d2] and the empty case give the same
                // card.
                ArrayList<String> cutJokerCards = table.getShowCardSources();
                String showCardSource;
                if (table.getShowCardSources().size() > 0) {
                    showCardSource = cutJokerCards.get(0);
                } else {
                    showCardSource = "d2";
                }
                DisplayUtils.getInstance().logMessage("GSD_FIX BaseGameFragment showCardSource : " + showCardSource);


             // A null or empty source skips both the animation and recording the show card.
             if (null != showCardSource && showCardSource.length() > 0) {
                    DisplayUtils.getInstance().logMessage("GSD_FIX BaseGameFragment source : " + showCardSource);

                    // removeCard returns the removed card's start x at index 0 and y at index 1.
                    // An empty list means the card was not found with the first flag, so the call
                    // is repeated with false.
                    ArrayList<Integer> endPos = cardLayout.removeCard(showCardSource, true);
                    if (endPos.size() == 0) {
                        endPos = cardLayout.removeCard(showCardSource, false);
                    }
                    // If neither call finds the card, no animation runs, but the show card is
                    // still recorded on the table below.
                    if (endPos.size() > 0) {
                        RelativeLayout.LayoutParams showCardLayoutParams;
                        // The animated show card view is made once, with the open card's size and
                        // the showCardId id, and reused on later shows.
                        if (null == showCardAnimation) {
                            DisplayUtils.getInstance().logDebug(TAG,"executeShow: Creating Show Card");
                            showCardLayoutParams = new RelativeLayout.LayoutParams(openCard.getWidth(), openCard.getHeight());
                            showCardAnimation = new PlayCard(getContext(), gameTable, table, getThemeType());
                            showCardAnimation.setId(R.id.showCardId);
                            showCardAnimation.setSource(showCardSource);
                            showCardAnimation.setLayoutParams(showCardLayoutParams);
                            showCardAnimation.setStartGameAnimationCard(true);
                            gameTable.addView(showCardAnimation);
                            CommonMethods.printLog("Animating open card");

                        } else {
                            DisplayUtils.getInstance().logDebug(TAG,"executeShow: ReUsing Show Card");
                            gameTable.addView(showCardAnimation);
                            showCardAnimation.setVisibility(View.VISIBLE);
                            showCardAnimation.setSource(showCardSource);
                        }

                        CommonMethods.printLog("table.isShowUsingDraggedCard() : " + table.isShowUsingDraggedCard());
                        // The end point is the show slot from getShowCardPosition, returned as x
                        // then y.
                        int[] displacement = getShowCardPosition(true);
                        int endX = displacement[0];
                        int endY = displacement[1];

                        int startX = endPos.get(0);
                        int startY = endPos.get(1);
                        CommonMethods.printLog("Status after removing card " + startX + " -  " + startY);
                        // The card slides for 400 ms from its slot in the hand to the show slot,
                        // and fillAfter keeps it at the end position.
                        Animation moveShowCardAnimation =
                                new BaseTranslateAnimation(startX, endX, startY, endY, table);
                        moveShowCardAnimation.setDuration(400);
                        moveShowCardAnimation.setFillAfter(true);
                        showCardAnimation.setAnimation(moveShowCardAnimation);
                        moveShowCardAnimation.start();

                        // When the slide ends, submitShow runs half a second later, so the card is
                        // seen resting on the show slot before the submit.
                        moveShowCardAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitShow();
                                    }
                                }, 500);
                            }
                        });
                        DisplayUtils.getInstance().logDebug(TAG,"Animation - Location: Show Card: " + endX + ", " + endY);
                        // The dragged-card flag is cleared because this show uses the scripted
                        // card; onShowCardPlaced then tells the base fragment the card is down.
                        table.setShowUsingDraggedCard(false);
                        onShowCardPlaced();

                    }
                    table.setShowCard(showCardSource);
                    table.setShowCard(showCardSource);
                }
                // The show panel message is raised above the card that was just added to the table
                // view.
                if (null != showPanelMessageTV_RL) {
                    showPanelMessageTV_RL.bringToFront();
                }
            } else {
                // Without the drawn card the hand only has its group positions refreshed.
                cardLayout.notifyGroupPositionsChanged();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Scripted opponent turn after the user's discard. One second later it takes the open card and
     * starts opponentDiscardCard, which waits another second to discard d5 and two more before
     * objective step "4", about four seconds in all.
     */
    private void opponentPickUpOpenCard(){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pickOpenCard(table, opponentPlayer.getPlayerName());
                opponentDiscardCard();
            }
        }, 1000);

    }

    private void opponentDiscardCard(){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The opponent discards d5 towards the logged-in player, so d5 becomes the open
                // card for the next step.
                discardCard(table, opponentPlayer.getPlayerName(), getLoggedInPlayerName(), "d5", 0, true);

                showObjectiveDialogDelayed();
            }
        }, 1000);

    }

    /**
     * Hides the signal icon when its view exists.
     */
    private void hideSignalView(){
         if(signalIv != null){
             signalIv.setVisibility(View.GONE);
         }
    }
    /**
     * Animates one cut-for-seat card from the closed deck to a player's seat. For the winner it
     * also adds a glow card and the "higher card" tooltip once the move ends.
     */
    private void playCutForSeatAnimation2(Table table, String playerName, String card, boolean isWinner) {
        try {
            AppUtils.getInstance().logInfo("From : ","playCutForSeatAnimation() ");
            // Wrap-content params let the card be measured before it has a size on the table.
            RelativeLayout.LayoutParams cutCardStartLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            PlayCard cutCard = new PlayCard(getContext(), gameTable, table, getThemeType());
            cutCard.setStartGameAnimationCard(true);
            cutCard.setTag("card");
            cutCard.setLayoutParams(cutCardStartLayoutParams);
            cutCard.setSource(card);
            // The card starts exactly on the closed deck pile.
            cutCard.setX(deckCard.getX());
            cutCard.setY(deckCard.getY());

            // The card is inserted at the player view group's index when that group is on the
            // table and appended otherwise; bringToFront then raises it above its siblings for the
            // move.
            if (playerViewGroup != null && gameTable.indexOfChild(playerViewGroup) != -1) {
                gameTable.addView(cutCard, gameTable.indexOfChild(playerViewGroup));
            } else {
                gameTable.addView(cutCard);
            }
            cutCard.bringToFront();

            // The target is the seat position, and measuring with UNSPECIFIED gives the card's
            // natural size before layout. x moves left by half the card width to centre it. For
            // the user, y also moves up by the full card height so the card rests above the seat;
            // the opponent keeps the seat y. Example: seat (500, 800) and a 100 x 140 card give
            // (450, 660) for the user and (450, 800) for the opponent.
            int[] animationPosition = playerViewGroup.getPlayerPositionByName(playerName);
            int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            cutCard.measure(unspecifiedSpec, unspecifiedSpec);
            animationPosition[0] -= ((cutCard.getMeasuredWidth()) / 2);
            if (playerName.equalsIgnoreCase(getLoggedInPlayerName())) {
                animationPosition[1] -= cutCard.getMeasuredHeight();
            } else {
                animationPosition[1] = animationPosition[1];
            }

            // Four animators run together for 600 ms: x, y, and both scales from their current
            // value down to 0.75.
            ObjectAnimator cutCardLToRAnimation = new ObjectAnimator();
            cutCardLToRAnimation.setTarget(cutCard);
            cutCardLToRAnimation.setFloatValues(cutCard.getX(), animationPosition[0]);
            cutCardLToRAnimation.setPropertyName("x");

            ObjectAnimator cutCardLToMAnimation = new ObjectAnimator();
            cutCardLToMAnimation.setTarget(cutCard);
            cutCardLToMAnimation.setFloatValues(cutCard.getY(), animationPosition[1]);
            cutCardLToMAnimation.setPropertyName("y");

            ObjectAnimator cutCardXToMAnimation = new ObjectAnimator();
            cutCardXToMAnimation.setTarget(cutCard);
            cutCardXToMAnimation.setFloatValues(cutCard.getScaleX(), 0.75f);
            cutCardXToMAnimation.setPropertyName("scaleX");


            ObjectAnimator cutCardYToMAnimation = new ObjectAnimator();
            cutCardYToMAnimation.setTarget(cutCard);
            cutCardYToMAnimation.setFloatValues(cutCard.getScaleY(), 0.75f);
            cutCardYToMAnimation.setPropertyName("scaleY");


            AnimatorSet cutCardAnimations = new AnimatorSet();
            cutCardAnimations.playTogether(cutCardLToRAnimation, cutCardLToMAnimation, cutCardXToMAnimation, cutCardYToMAnimation);
            cutCardAnimations.setDuration(600);

            // A one-slot array lets the runnable below assign the glow view.
            final PlayCard[] glowCardView = {null};

                // For the winner, the glow is added once the move has finished, using the set's
                // own 600 ms duration as the delay.
                if (isWinner) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                    // Nothing is added if another table became active in the
                                    // meantime.
                                    if (table.getTableId() == getActiveTableId()) {
                                        glowCardView[0] = new PlayCard(getContext(), gameTable, table, getThemeType());
                                        glowCardView[0].setTag("glow");
                                        glowCardView[0].setStartGameAnimationCard(true);
                                        glowCardView[0].setLayoutParams(cutCardStartLayoutParams);
                                        glowCardView[0].setScaleX(0.9f);
                                        glowCardView[0].setScaleY(0.9f);
                                        glowCardView[0].setSource("cfs_glow");
                                        glowCardView[0].setX(cutCard.getX());
                                        glowCardView[0].setY(cutCard.getY());

                                        // Adding the glow at the cut card's index places it just
                                        // beneath the cut card, at the same x and y and scaled to
                                        // 0.9.
                                        gameTable.addView(glowCardView[0], gameTable.indexOfChild(cutCard));

                                        ObjectAnimator animator = new ObjectAnimator();

                                        String text = StringManager.getInstance().getLocalString("Game",
                                                "You got the higher card, you will start first");
                                        // The "higher card" tooltip anchors to the glow view, so
                                        // the glow must be added before it.
                                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.HIGHESTCARD, glowCardView[0], text, true, false,
                                                table.getTableType());
                                        toolTip.setDismissOnTouch(true);
                                        toolTip.show();

                                    }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, cutCardAnimations.getDuration());
                }

            // Started after the winner runnable is posted, so both count from nearly the same
            // moment.
            cutCardAnimations.start();
        }catch(Exception e){
            CommonMethods.printLog("Exception while playing cut for seat animation "+e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the tutorial result with deal count 1 and the current success and fail counts. The
     * same payload goes to the event sender and to the host's logErrorEvent callback. Failures are
     * printed and swallowed so onDestroy can finish.
     */
    private void reportSchoolEvent() {
        try {
            RummySchoolEvent event = new RummySchoolEvent();
            event.setActivityName("Learn_Rummy");
            event.setLocation(table.getTableName());
            event.setDealCount(1);
            event.setSuccessCount(successCount);
            event.setFailCount(failCount);
            String tag = "Rummy_School";
            CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildSchoolEvent(event));
            ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildSchoolEvent(event));
    }catch (Exception e){
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Relabels every seat except the user's as "Opponent", unless both the user and that player
     * are part of the game. If the user is not found on the table, no seat is skipped and every
     * seat is relabelled. Players without a seat view are left alone.
     */
    private void relabelOpponentSeats(){
       try{
           ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

           GamePlayer loggedInPlayer = TableUtil.getInstance().getGamePlayer(applicationContainer.getPlayer().getUserName(), table);

           for(GamePlayer player: table.getPlayers()){
               if(loggedInPlayer != null && player.getPlayerName().equalsIgnoreCase(loggedInPlayer.getPlayerName())){
                   continue;
               }else{
                   View playerView = playerViewGroup.findPlayerView(player.getPlayerName());
                   if(playerView != null){
                       TextView seatName = (TextView)playerView.findViewById(R.id.name);
                       if(loggedInPlayer != null && loggedInPlayer.isAmIPartOfGame() && player.isAmIPartOfGame()){

                       }else{
                           seatName.setText("Opponent");
                       }
                   }
               }
           }

       }catch (Exception e){
            e.printStackTrace();
       }
    }

    /**
     * Sizes the hint to the donotDealNewCbHeigth dimension in both directions and places it from
     * the joker's window location. This runs in a runnable posted to the hint view, so the joker
     * has been laid out. Example: a joker at (300, 400) that is 80 x 120 px gives x = 300 - 4 =
     * 296 and y = 400 - 60 = 340.
     */
    public final void positionJokerHint() {
        try {
            if (iv_joker_hint != null) {
                iv_joker_hint.post(() -> {
                    try {
                        iv_joker_hint.getLayoutParams().height = (int) getResources().getDimension(R.dimen.donotDealNewCbHeigth);
                        iv_joker_hint.getLayoutParams().width = (int) getResources().getDimension(R.dimen.donotDealNewCbHeigth);

                        int[] loc = new int[2];
                        jokerCard.getLocationInWindow(loc);
                        iv_joker_hint.setX(loc[0] - jokerCard.getWidth() / 20);
                        iv_joker_hint.setY(loc[1] - jokerCard.getHeight() / 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called when the table wants an action. After a confirmed show, table options stay off;
     * before that, they are enabled for this table.
     */
    @Override
    public void onActionRequested() {
        try {
            if(isShowConfirmed)
                disableTableOptions();
            else
                enableTableOptions(table);

        }catch (Exception e){
            DisplayUtils.getInstance().reportException(getContext(),e);
        }
    }

    /**
     * Left empty, so table updates do not redraw the scripted tutorial state.
     */
    @Override
    public void onTableUpdated(Table table, int handState, boolean refreshAll) {

    }

    /**
     * Makes every card in the hand unclickable and disabled. Each child is cast to
     * ThreeLayerImageView, and a failing cast ends the loop through the catch.
     */
    public void disableCardViews(){
        try {

            for (int i =0; i < cardLayout.getChildCount(); i++) {
                ThreeLayerImageView imageView =(ThreeLayerImageView)cardLayout.getChildAt(i);
                imageView.setClickable(false);
                imageView.setEnabled(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Points the arrow at the card at index and leaves that card as the one enabled and clickable
     * child. The bounce starts 100 ms later and sits outside the try, so it is posted even when
     * the index was bad.
     */
    public void highlightCardAt(int index){
        try {
            int[] nextcutCardPosition = new int[2];
            cardLayout.getChildAt(index).getLocationInWindow(nextcutCardPosition);
            showArrowAt(nextcutCardPosition);
            // Every other card is disabled, so a tap can land only on the highlighted one.
            for (int i =0; i < cardLayout.getChildCount(); i++) {
                if (i == index) {
                    cardLayout.getChildAt(i).setClickable(true);
                    cardLayout.getChildAt(i).setEnabled(true);
                } else {
                    cardLayout.getChildAt(i).setClickable(false);
                    cardLayout.getChildAt(i).setEnabled(false);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    animateArrowPointer(arrowIV);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 100);
    }
    /**
     * Flips the result to one success and no failure, so the event sent from onDestroy reports
     * completion. It then shows the reward dialog at full window size and sends the completed-view
     * event.
     */
    public void showCompletionReward(String amount,String trophy) {
            successCount = 1;
            failCount = 0;
            RummySchoolonCompleteRewardDialog rewardDialog = new RummySchoolonCompleteRewardDialog(getContext(), table, amount, trophy);
            // -1 is MATCH_PARENT for both width and height.
            rewardDialog.getWindow().setLayout(-1, -1);
            rewardDialog.show();
        String tag = "Rummy_c_RS_mocktable_completedview";
        CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildWalletInfoEvent());
        ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildWalletInfoEvent());
    }


    /**
     * Adds an empty 50 x 1 image one pixel above the card at layoutPosition, to serve as a tooltip
     * anchor there. It returns null if building the view failed. A bad index throws before the
     * try.
     */
    public View createCardMarkerView(int layoutPosition){
        int[] nextcutCardPosition = new int[2];
        cardLayout.getChildAt(layoutPosition).getLocationInWindow(nextcutCardPosition);

        View addView = null;

        try {
            addView = new ImageView(getContext());
            RelativeLayout.LayoutParams addViewParams = new RelativeLayout.LayoutParams(50, 1);
            addView.setLayoutParams(addViewParams);
            addView.setX(nextcutCardPosition[0]);
            addView.setY(nextcutCardPosition[1] - 1);
            int paddingForFurther = (int) getResources().getDimension(R.dimen.paddingForSortText);
            addView.setPadding(paddingForFurther, paddingForFurther, paddingForFurther, paddingForFurther);
            gameTable.addView(addView);
        }catch (Exception e){
            e.printStackTrace();
        }

        return addView;
    }



    /**
     * Draws status labels over the groups in the hand, chosen by type. firstgroup labels group 0
     * as pure sequence, and secondgroup labels groups 0 and 1 as sequence and pure sequence.
     * thirdgroup labels groups 0 to 2 as set, sequence, pure sequence, and fourthgroup labels
     * groups 0 to 3 as set, sequence, pure sequence, set. Any other type clears the old labels and
     * draws none.
     */
    public void highlightGroupStatus(String type) {

        try {
            if ( cardLayout != null) {
                // Posted to the card layout so group positions and card sizes are measured before
                // use.
                cardLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // When the fragment is not resumed, resetWshowOnResume is set for the
                            // base fragment to act on.
                            if (!(isResumed)) {
                                resetWshowOnResume = true;
                            }


                            // Old labels are removed first, so repeated calls do not stack labels.
                            removeGroupStatusViews();


                            // Group positions are local to the card layout; adding its window x
                            // turns them into window coordinates, and each end is pulled in by 3%
                            // of a card width. Example: a card width of 100 gives a 3 px margin,
                            // so a group from 0 to 300 in a layout at x 40 becomes 43 to 337.
                            int[] baseSectionLocation = new int[2];
                            cardLayout.getLocationInWindow(baseSectionLocation);
                            int initialXPos = baseSectionLocation[0];
                            PlayCard firstCard = (PlayCard) cardLayout.getChildAt(0);
                            int initialMargin = (int) ((firstCard.getCalculatedWidth() * 3) / 100.0f);
                            ArrayList<Position> groupPositions = cardLayout.getGroupPositions();
                            ArrayList<Position> groupPositionList = new ArrayList<>();
                            for (Position position : groupPositions) {
                                Position groupPosition = new Position();
                                groupPosition.setBegin(position.getBegin() + initialXPos + initialMargin);
                                groupPosition.setEnd(position.getEnd() + initialXPos - initialMargin);
                                groupPositionList.add(groupPosition);
                            }
                            View messageView = null;
                            // The loop runs over table.getCardGroups(), so with fewer groups than
                            // the type names, only the existing groups get labels.
                            for (int groupIndex = 0; groupIndex < table.getCardGroups().size(); groupIndex++) {
                                if(type.equalsIgnoreCase("firstgroup")){
                                    if(groupIndex==0){
                                        // The label width is the gap between the inset ends, 294
                                        // px in the example above. Each label joins
                                        // wrongShowGroupStatusViews so removeGroupStatusViews can
                                        // take it away later, and its background takes the theme's
                                        // primary colour.
                                        int fromx = Math.abs(groupPositionList.get(groupIndex).getBegin() - groupPositionList.get(groupIndex).getEnd());
                                        messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_PURE_SEQUENCE);
                                        wrongShowGroupStatusViews.add(messageView);
                                        GradientDrawable bgShape = (GradientDrawable) messageView.getBackground();
                                        int startPos = groupPositionList.get(groupIndex).getBegin();
                                        int topPadding = baseSectionLocation[1];
                                        bgShape.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));
                                        // The label height is 20% of the card height and the top
                                        // padding 5%, with y = layout top + 30 + padding - label
                                        // height. Example: a 150 px card gives 30 and 7.5, so the
                                        // label sits 7.5 px below the layout's top.
                                        int messageHeight = (firstCard.getCalculatedHeight() * 20) / 100;
                                        float paddingForTop = (firstCard.getCalculatedHeight() * 5) / 100f;
                                        messageView.setX(startPos);
                                        messageView.setY(topPadding + 30 + paddingForTop - messageHeight);
                                    }
                                }else if(type.equalsIgnoreCase("secondgroup")){
                                    // Placement is the same as for the first group; only the label
                                    // text differs by index.
                                    if(groupIndex==0 || groupIndex==1){
                                        int fromx = Math.abs(groupPositionList.get(groupIndex).getBegin() - groupPositionList.get(groupIndex).getEnd());
                                        if(groupIndex==0)
                                             messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_SECOND_SEQUENCE);
                                        if(groupIndex==1)
                                            messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_PURE_SEQUENCE);
                                        wrongShowGroupStatusViews.add(messageView);
                                        GradientDrawable bgShape = (GradientDrawable) messageView.getBackground();
                                        int startPos = groupPositionList.get(groupIndex).getBegin();
                                        int topPadding = baseSectionLocation[1];
                                        bgShape.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));
                                        int messageHeight = (firstCard.getCalculatedHeight() * 20) / 100;
                                        float paddingForTop = (firstCard.getCalculatedHeight() * 5) / 100f;
                                        messageView.setX(startPos);
                                        messageView.setY(topPadding + 30 + paddingForTop - messageHeight);
                                    }
                                }else if(type.equalsIgnoreCase("thirdgroup")){
                                    // The set label goes on index 0, meaning the latest group
                                    // formed sits first in the list.
                                    if(groupIndex==0 || groupIndex==1 || groupIndex == 2){
                                        int fromx = Math.abs(groupPositionList.get(groupIndex).getBegin() - groupPositionList.get(groupIndex).getEnd());
                                        if(groupIndex==0)
                                            messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_SET);
                                        if(groupIndex==1)
                                            messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_SECOND_SEQUENCE);
                                        if(groupIndex == 2)
                                            messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_PURE_SEQUENCE);
                                        wrongShowGroupStatusViews.add(messageView);
                                        GradientDrawable bgShape = (GradientDrawable) messageView.getBackground();
                                        int startPos = groupPositionList.get(groupIndex).getBegin();
                                        int topPadding = baseSectionLocation[1];
                                        bgShape.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));
                                        int messageHeight = (firstCard.getCalculatedHeight() * 20) / 100;
                                        float paddingForTop = (firstCard.getCalculatedHeight() * 5) / 100f;
                                        messageView.setX(startPos);
                                        messageView.setY(topPadding + 30 + paddingForTop - messageHeight);
                                    }
                                }else if(type.equalsIgnoreCase("fourthgroup")){
                                    // Index 3 also gets the set label, giving the four labels of
                                    // the finished hand.
                                    if(groupIndex==0 || groupIndex==1 || groupIndex==2 || groupIndex ==3){
                                        int fromx = Math.abs(groupPositionList.get(groupIndex).getBegin() - groupPositionList.get(groupIndex).getEnd());
                                        if(groupIndex==0 || groupIndex == 3)
                                            messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_SET);
                                        if(groupIndex==1)
                                            messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_SECOND_SEQUENCE);
                                        if(groupIndex == 2)
                                            messageView = createGroupStatusView(fromx, gameTable.indexOfChild(cardLayout), 20, groupIndex, GROUP_STATUS_PURE_SEQUENCE);
                                        wrongShowGroupStatusViews.add(messageView);
                                        GradientDrawable bgShape = (GradientDrawable) messageView.getBackground();
                                        int startPos = groupPositionList.get(groupIndex).getBegin();
                                        int topPadding = baseSectionLocation[1];
                                        bgShape.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));
                                        int messageHeight = (firstCard.getCalculatedHeight() * 20) / 100;
                                        float paddingForTop = (firstCard.getCalculatedHeight() * 5) / 100f;
                                        messageView.setX(startPos);
                                        messageView.setY(topPadding + 30 + paddingForTop - messageHeight);
                                    }
                                }
                            }
                        }catch (Exception e){
                            DisplayUtils.getInstance().reportException(getContext(), e);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //resetting the cards
    public void clearCardOverlays(){
        // Removes the foreground from every card, which takes away the "empty" masks the steps
        // set.
        try {
            for (int i = 0; i < cardLayout.getChildCount(); i++) {
                ThreeLayerImageView imageView =(ThreeLayerImageView)cardLayout.getChildAt(i);
                imageView.setForegroundCompat(null, null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Leave dialog for the tutorial. From here, confirm and cancel only send the "Leave" or
     * "Resume" click events.
     */
    @Override
    public void showLeaveTableDialog(){
        try {
            GameAlertDialogFragment dialogFragment = new GameAlertDialogFragment(getContext(), table, GameDialogConstants.DIALOG_RUMMY_SCHOOL_LEAVE_TABLE, StringManager.getInstance().getGameData().get(GameStrings.RUMMY_SCHOOL_LEAVE_TABLE_ALERT));
            dialogFragment.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    String tag = "Rummy_c_RS_mocktable_leaveoption_click";
                    CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildBasicInfoEvent());
                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildBasicInfoEvent());
                    String tag1 = "Rummy_c_RS_mocktable_leave_popup confirmation";
                    CTEventSender.getInstance().sendEvent(tag1, CTEncoder.getInstance()
                            .buildActivityClickEvent("Learn_Rummy", "Leave", null));
                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag1, CTEncoder.getInstance()
                            .buildActivityClickEvent("Learn_Rummy", "Leave", null));
                }

                @Override
                public void onCancel() {
                    String tag1 = "Rummy_c_RS_mocktable_leave_popup confirmation";
                    CTEventSender.getInstance().sendEvent(tag1, CTEncoder.getInstance()
                            .buildActivityClickEvent("Learn_Rummy", "Resume", null));
                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag1, CTEncoder.getInstance()
                            .buildActivityClickEvent("Learn_Rummy", "Resume", null));

                }
            });
            // The dialog opens only while the leave button is clickable.
            if(leaveTableBtn.isClickable()) {
                dialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
            }
        }catch (Exception e){
            e.printStackTrace();
            DisplayUtils.getInstance().reportException(getContext(), e);
        }
    }



    /**
     * Closes the tutorial table through the game activity's fragment for this table, asking to
     * continue to the game.
     */
    public void redirectToGame(){
        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 1, GameConstants.Redirection.Game);
    }

    /** The completion reward dialog ("Go to Lobby") closed: the tutorial table closes towards the lobby. */
    public void onCompleteRewardDialogClosed() {
        // Same close as redirectToGame, but with the lobby as the target.
        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 1, GameConstants.Redirection.Lobby);
    }

    public void reservedHook() {

    }

    /**
     * Replaces the hand with a fixed 13 cards in a single group and makes s4 the joker. Touch is
     * turned off on the RSCardLayout and every card is disabled, so nothing moves until a grouping
     * step enables cards. Half a second later a tooltip points at the last card.
     */
    public void dealTutorialHand(){
        try {
            cardLayout.deselectAll(true);
            ((RSCardLayout)cardLayout).disableTouchEvents();
            List<String> tableCardList = table.getUserCards();

            List<ArrayList<String>> groupList = table.getCardGroups();

            // The joker is set on the table before the joker view reads it for its source and
            // description.
            table.setJokerCard("s4");
            jokerCard.setTable(table);
            jokerCard.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
            jokerCard.setSource(table.getJokerCard());
            jokerCard.setContentDescription(table.getJokerCard());

            // Both lists are cleared and refilled in place, and updateCardSources then rebuilds
            // the card views from them.
            tableCardList.clear();
            groupList.clear();
            tableCardList.add("h6");
            tableCardList.add("h11");
            tableCardList.add("h12");
            tableCardList.add("h13");

            tableCardList.add("c1");
            tableCardList.add("c6");
            tableCardList.add("s1");
            tableCardList.add("s6");
            tableCardList.add("s10");
            tableCardList.add("d2");
            tableCardList.add("d8");
            tableCardList.add("d11");
            tableCardList.add("jr");

            // The one group holds the same 13 cards, in dealt order, so grouping steps split it
            // later.
            ArrayList<String> group1List = new ArrayList();
            group1List.addAll(tableCardList);
            groupList.add(group1List);
            cardLayout.updateCardSources();
            cardLayout.setVisibility(View.VISIBLE);
            if (toolTip != null)
                toolTip.dismiss();

            // Cards start disabled, so taps are ignored until a step enables a card.
            disableCardViews();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The anchor is index 12, the last of the 13 cards.
                        String text = StringManager.getInstance().getLocalString("Game", "These are your cards");
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.VIEW_TYPE_LOBBY_TOOLTIP, cardLayout.getChildAt(tableCardList.size() - 1), text, true, false,
                                table.getTableType());
                        toolTip.setDismissOnTouch(true);
                        toolTip.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Places the joker hint, makes it visible and attaches the "Cut joker" tooltip to it.
     */
    public final void showJokerHint() {
        try {
            int[] jokerCardPosition = new int[2];
            jokerCard.getLocationInWindow(jokerCardPosition);
            showJokerHintAt(jokerCardPosition);
            iv_joker_hint.setVisibility(View.VISIBLE);
            String text = StringManager.getInstance().getLocalString("Game", "Cut joker");
            toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.JOKER_TOOLTIP, iv_joker_hint, text, true, false,
                    table.getTableType());
            toolTip.setDismissOnTouch(true);
            toolTip.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates the hint once, as bold white centred text sized from textSize14sp, and adds it to
     * the table. On later calls only positionJokerHint runs, and it replaces the first placement
     * once the view is posted.
     */
    public final void showJokerHintAt(int[] nextcutCardPosition) {
        try {
            if (iv_joker_hint == null) {
                iv_joker_hint = new TextView(getContext());
                iv_joker_hint.setTypeface(null, Typeface.BOLD);
                  float jokerSize = getResources().getDimension(R.dimen.textSize14sp);
                  iv_joker_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, jokerSize);

                  iv_joker_hint.setTextColor(getResources().getColor(R.color.whitecolor));
                  iv_joker_hint.setGravity(Gravity.CENTER);

                RelativeLayout.LayoutParams addViewParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int paddingForFurther = (int) getResources().getDimension(R.dimen.paddingForSortText);
                int paddingtop = 0;
                iv_joker_hint.setPadding(0, paddingtop, 0, paddingForFurther);
                // The first placement is half a card left of and above the given point;
                // positionJokerHint moves it right after.
                iv_joker_hint.setX(nextcutCardPosition[0] - jokerCard.getWidth() / 2);
                iv_joker_hint.setY(nextcutCardPosition[1] - jokerCard.getHeight() / 2);
                iv_joker_hint.setLayoutParams(addViewParams);
                gameTable.addView(iv_joker_hint);
            }
            positionJokerHint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the arrow 50 px above the given window point. The first call makes a 50 x 50 view with
     * the rs_arrow background and the arrow_pointer id and adds it to the table; later calls move
     * it and show it again.
     */
    public final void showArrowAt(int[] nextcutCardPosition) {
        try {
            if (arrowIV == null) {
                arrowIV = new ImageView(getContext());
                RelativeLayout.LayoutParams addViewParams = new RelativeLayout.LayoutParams(50,50);
                arrowIV.setLayoutParams(addViewParams);
                arrowIV.setX(nextcutCardPosition[0]);
                arrowIV.setY(nextcutCardPosition[1] - 50);

                int paddingForFurther = (int) getResources().getDimension(R.dimen.paddingForSortText);
                arrowIV.setBackgroundResource(R.drawable.rs_arrow);
                arrowIV.setPadding(paddingForFurther, paddingForFurther, paddingForFurther, paddingForFurther);
                arrowIV.setId(R.id.arrow_pointer);
                arrowIV.setContentDescription("Pointer Arrow");
                gameTable.addView(arrowIV);
            } else {
                // requestLayout applies the new position to the reused arrow.
                arrowIV.setVisibility(View.VISIBLE);
                arrowIV.setX(nextcutCardPosition[0]);
                arrowIV.setY(nextcutCardPosition[1] - 50);
                arrowIV.requestLayout();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Objective step "1" opens without a back button, and the sort button stays hidden.
     */
    @Override
    public void onShowObjectiveDialogRequested() {
        super.onShowObjectiveDialogRequested();
        sortButton.setVisibility(View.GONE);
        if (toolTip != null)
            toolTip.dismiss();
        showObjectiveDialog("1", false, true);
    }

    /**
     * Runs after the base has handled the selection. It keeps only the action allowed in the
     * current step, moves the arrow along selectedCardsList, then replaces the group button's
     * listener with the step logic.
     */
    @Override
    public void onCardSelectionChanged(PlayCardInfo playCardInfo,  int[] groupLength, boolean leaveEmptySpace) {
        super.onCardSelectionChanged(playCardInfo, groupLength, leaveEmptySpace);
        try{
            ArrayList<String> selectedCardList = playCardInfo.getSelectedCards();

            // Without s10 selected, the discard button is hidden before updateActionButtons runs.
            if (!containsS10(selectedCardList)) {
                if (null != discardButton) {
                    discardButton.setVisibility(View.INVISIBLE);
                }
                updateActionButtons();
            }

            if (!containsSequenceCards(selectedCardList)) {
                if (null != groupButton) {
                    groupButton.setVisibility(View.INVISIBLE);
                }
            }

            if (!containsD2(selectedCardList)) {
                if (null != showButton) {
                    showButton.setVisibility(View.INVISIBLE);
                }
            }

            // With leaveEmptySpace set, the next queued card is highlighted if it is still
            // disabled, then popped. Example: step "2" highlights 12 with queue [11, 8]. Selecting
            // 12 highlights 11 and leaves [8], selecting 11 highlights 8 and leaves [], and
            // selecting 8 finds the queue empty.
            if(leaveEmptySpace){

                if(selectedCardsList.size() >0) {
                    // If the head card is already enabled, it stays in the queue and the arrow
                    // does not move.
                    if(!cardLayout.getChildAt(selectedCardsList.get(0)).isEnabled()) {
                        highlightCardAt(selectedCardsList.get(0));
                        selectedCardsList.remove(0);
                    }
                }else{
                    // With the queue empty, the arrow stops and the most recently selected card is
                    // disabled, so that selection cannot be undone by a tap.
                    arrowIV.setVisibility(View.INVISIBLE);
                    arrowIV.clearAnimation();
                    if(table.getSelectedCardIndexes().size() > 0) {
                        Integer selectedIndex = (Integer) table.getSelectedCardIndexes().get(table.getSelectedCardIndexes().size() - 1);
                        cardLayout.getChildAt(selectedIndex).setEnabled(false);
                        cardLayout.getChildAt(selectedIndex).setClickable(false);
                    }
                }
            }
            // For each d2 in the selection, the most recently selected card is enabled and made
            // clickable again.
            for(int i=0;i<selectedCardList.size();i++){
                if("d2".equalsIgnoreCase(selectedCardList.get(i))){
                    Integer selectedIndex = (Integer) table.getSelectedCardIndexes().get(table.getSelectedCardIndexes().size() - 1);
                    cardLayout.getChildAt(selectedIndex).setEnabled(true);
                    cardLayout.getChildAt(selectedIndex).setClickable(true);

                }
            }
            // In the last step the arrow returns to card 13 on every change until the show is
            // confirmed.
            if(isLastAction){
                arrowIV.setVisibility(View.INVISIBLE);
                arrowIV.clearAnimation();
                if(!isShowConfirmed) {
                    highlightCardAt(13);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The listener is set again on every selection change, and each call replaces the previous
        // one.
        if(null != groupButton) {
            groupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != arrowIV) {
                        arrowIV.setVisibility(View.INVISIBLE);
                        arrowIV.clearAnimation();
                    }
                    // Grouping is marked done and the cards are grouped before the labels are
                    // drawn, so highlightGroupStatus sees the new groups.
                    table.setGroupingDone(true);
                    groupCards();
                    clearCardOverlays();
                    if (toolTip != null)
                        toolTip.dismiss();
                    // Set step: after 2 s the "created a Set" tooltip, after 4 s more every card
                    // except 11 is masked, and after 4 s more card 11 is highlighted and the
                    // discard button armed, about 10 s after the tap.
                    if (thirdGroup) {
                        highlightGroupStatus("thirdgroup");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // If the fragment was detached meanwhile, nothing is shown.
                                    if (getContext() == null) {
                                        return;
                                    }
                                    if (toolTip != null)
                                        toolTip.dismiss();
                                    String text = StringManager.getInstance().getLocalString("Game", "Well Done, You created a Set");
                                    toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.DISCARD_TOOLTIP, cardLayout.getChildAt(2), text, true, false,
                                            table.getTableType());
                                    toolTip.setDismissOnTouch(true);
                                    toolTip.setTooltipTag("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
                                    toolTip.show();
                                    String tag = "Rummy_c_RS_LR_stepcompleted";
                                    CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildStepEvent("Make a set"));
                                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildStepEvent("Make a set"));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (toolTip != null)
                                                    toolTip.dismiss();
                                                for (int i = 0; i < cardLayout.getChildCount(); i++) {

                                                    ThreeLayerImageView imageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                                                    // Every card except index 11 gets the "empty" mask
                                                    // before the discard tooltip points at card 11.
                                                    if (i != 11) {
                                                        imageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                                                    }
                                                }
                                                String text = StringManager.getInstance().getLocalString("Game", "Select the highlighted card to Discard");
                                                if (getContext() == null) {
                                                    return;
                                                }
                                                toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.DISCARD_TOOLTIP, cardLayout.getChildAt(11), text, true, false, table.getTableType());
                                                toolTip.setDismissOnTouch(true);
                                                toolTip.show();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            if (toolTip != null)
                                                                toolTip.dismiss();
                                                            highlightCardAt(11);
                                                            // The discard listener is armed only after card 11
                                                            // is highlighted. hideArrowAfterDelay hides the
                                                            // arrow if the discard button is visible by then.
                                                            if (discardButton != null) {
                                                                hideArrowAfterDelay();
                                                                discardButton.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        if (null != arrowIV) {
                                                                            arrowIV.setVisibility(View.INVISIBLE);
                                                                            arrowIV.clearAnimation();
                                                                        }
                                                                        // Discards s10 from the user to "Opponent" and
                                                                        // redraws the three group labels.
                                                                        discardCard(table, applicationContainer.getPlayer().getUserName(), "Opponent", "s10", 20, true);
                                                                        clearCardOverlays();
                                                                        highlightGroupStatus("thirdgroup");
                                                                        // Starts the scripted opponent turn, which ends in
                                                                        // objective step "4".
                                                                        opponentPickUpOpenCard();
                                                                    }
                                                                });
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, 4000);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 4000);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    } else if (secondGroup) {
                        // Impure sequence step: tooltip after 2 s, then objective step "3" 6 s
                        // later.
                        highlightGroupStatus("secondgroup");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String text = StringManager.getInstance().getLocalString("Game", "Well Done, You created a Sequence with Joker, it is also called Impure Sequence");
                                    toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.SET_TOOLTIP, cardLayout.getChildAt(2), text, true, false,
                                            table.getTableType());
                                    toolTip.setDismissOnTouch(true);
                                    toolTip.setTooltipTag("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
                                    toolTip.show();
                                    String tag = "Rummy_c_RS_LR_stepcompleted";
                                    CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildStepEvent("Use paper joker to create a sequence"));
                                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildStepEvent("Use paper joker to create a sequence"));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (toolTip != null)
                                                    toolTip.dismiss();
                                                showObjectiveDialog("3", true, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 6000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    } else if (fourthGroup) {
                        // Cut-joker set step: a tooltip on card 12 after 2 s. Six seconds later
                        // the show tooltip appears on card 7, the last step begins, touch is
                        // re-enabled and card 13 becomes the one enabled card.
                        highlightGroupStatus("fourthgroup");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String text = StringManager.getInstance().getLocalString("Game", "Well Done, You created a Set with Cut Joker");
                                    toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.SET_CUT_JOKER_TOOLTIP, cardLayout.getChildAt(12), text, true, false,
                                            table.getTableType());
                                    toolTip.setDismissOnTouch(true);
                                    toolTip.setTooltipTag("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
                                    toolTip.show();
                                    String tag = "Rummy_c_RS_LR_stepcompleted";
                                    CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildStepEvent("Use cut joker to create a set"));
                                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildStepEvent("Use cut joker to create a set"));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (toolTip != null)
                                                    toolTip.dismiss();
                                                String text = StringManager.getInstance().getLocalString("Game", "Drag the highlighted card or select the card & click on submit to place a show");
                                                toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.SET_TOOLTIP, cardLayout.getChildAt(7), text, false, false,
                                                        table.getTableType());
                                                toolTip.setDismissOnTouch(true);
                                                toolTip.setTooltipTag("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
                                                toolTip.show();
                                                // From here, onCardSelectionChanged keeps the arrow
                                                // on card 13.
                                                isLastAction = true;
                                                ((RSCardLayout)cardLayout).enableTouchEvents();
                                                for (int i = 0; i < cardLayout.getChildCount(); i++) {
                                                    ThreeLayerImageView imageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                                                    if (i != 13) {
                                                        imageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                                                        imageView.setClickable(false);
                                                        imageView.setEnabled(false);
                                                    } else {
                                                        imageView.setClickable(true);
                                                        imageView.setEnabled(true);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 6000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    } else {
                        // With no flag set, this is the pure sequence step: tooltip after 2 s,
                        // then objective step "2" 6 s later.
                        highlightGroupStatus("firstgroup");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String text = StringManager.getInstance().getLocalString("Game", "Well Done, You created a Pure Sequence using cards of same suit");
                                    toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.PURESEQ_TOOLTIP, cardLayout.getChildAt(2), text, true, false,
                                            table.getTableType());
                                    toolTip.setDismissOnTouch(true);
                                    toolTip.setTooltipTag("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
                                    toolTip.show();
                                    String tag = "Rummy_c_RS_LR_stepcompleted";
                                    CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildStepEvent("Make pure sequence"));
                                    ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildStepEvent("Make pure sequence"));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (toolTip != null)
                                                    toolTip.dismiss();
                                                showObjectiveDialog("2", true, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 6000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    }
                }
            });
        }

    }


    /**
     * Starts a grouping step by name. "1" masks every card except 4, 5 and 6, "2" every card
     * except 8, 11 and 12, and "4" every card except 10, 12 and 13. All cards are disabled and a
     * tooltip explains the step; after a delay the highest of the three is highlighted and the
     * other two are queued highest first. Any other name, such as "3", only dismisses the tooltip.
     */
    public void startGroupingStep(String grpname){
        if(toolTip !=null){
            toolTip.dismiss();
            CommonMethods.printLog("grpname.."+grpname);
        }
        if("1".equalsIgnoreCase(grpname)) {
            for (int i = 0; i < cardLayout.getChildCount(); i++) {
                ThreeLayerImageView imageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                if (i != 4 && i != 5 && i != 6) {
                    imageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                } else {
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                }
            }
            // The tooltip anchors to card 6, the one the arrow reaches first.
            String text =  StringManager.getInstance().getLocalString("Game", "Select the highlighted cards to group them");
            toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.VIEW_TYPE_LOBBY_TOOLTIP, cardLayout.getChildAt(6), text, true, false,
                    table.getTableType());
            toolTip.setDismissOnTouch(true);
            toolTip.setTooltipTag("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
            toolTip.show();
            // After 4 s the arrow goes to card 6, then to 5 and 4 as each is selected.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null)
                            toolTip.dismiss();

                        highlightCardAt(6);
                        selectedCardsList = new ArrayList<>();
                        selectedCardsList.add(5);
                        selectedCardsList.add(4);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 4000);
        }else if("2".equalsIgnoreCase(grpname)){
            // Both flags are set, so the group button takes the thirdGroup (set) branch.
            secondGroup = true;
            thirdGroup = true;
            for (int i = 0; i < cardLayout.getChildCount(); i++) {
                ThreeLayerImageView imageView =(ThreeLayerImageView) cardLayout.getChildAt(i);
                if(i != 11 && i != 12 && i != 8) {
                    imageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                }else {
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                }
            }
            String text =  StringManager.getInstance().getLocalString("Game", "Select the highlighted cards to group them");
            // The tooltip anchors to a one-pixel marker over card 12 instead of to the card
            // itself.
            View view = createCardMarkerView(12);
            toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.GROUP_TOOLTIP, view, text, true, false,
                    table.getTableType());
            toolTip.setDismissOnTouch(true);
            toolTip.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if (toolTip != null)
                            toolTip.dismiss();
                        highlightCardAt(12);
                        selectedCardsList= new ArrayList<>();
                        selectedCardsList.add(11);
                        selectedCardsList.add(8);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },4000);
        }else if("4".equalsIgnoreCase(grpname)){
            // Only fourthGroup stays set, so the next grouping takes the cut-joker set branch.
            secondGroup = false;
            thirdGroup = false;
            fourthGroup = true;
            if(toolTip !=null)
                toolTip.dismiss();

            for (int i =0; i < cardLayout.getChildCount(); i++) {
                ThreeLayerImageView imageView =(ThreeLayerImageView) cardLayout.getChildAt(i);
                if(i != 13 && i != 12 && i != 10) {
                    imageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                }else{
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                }
            }
            String text =  StringManager.getInstance().getLocalString("Game", "Select the highlighted cards to group them");
            toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.GROUP_TOOLTIP, cardLayout.getChildAt(13), text, true, false,
                    table.getTableType());
            toolTip.setDismissOnTouch(true);
            toolTip.show();

            // This step waits only 2 s, then points the arrow at card 13 with 12 and 10 queued.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(toolTip != null)
                            toolTip.dismiss();
                        highlightCardAt(13);
                        selectedCardsList= new ArrayList<>();
                        selectedCardsList.add(12);
                        selectedCardsList.add(10);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },2000);
        }
    }

    /**
     * RSCardLayout is required, because dealTutorialHand and the last step cast cardLayout to it
     * for touch control.
     */
    @Override
    public void createCardLayout() {
        cardLayout = new RSCardLayout(getActivity(), tableFooterHeight, gameTable, getThemeType());
    }

    /**
     * Shows the joker hint, then after 4 s moves the tooltip to the closed deck and makes the deck
     * clickable for the draw.
     */
    public void showDrawTooltip(){
        try {
            if (toolTip != null)
                toolTip.dismiss();
            showJokerHint();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null)
                            toolTip.dismiss();
                        String text = StringManager.getInstance().getLocalString("Game", "Tap here to draw a card");
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.CLOSED_TOOLTIP, deckCard, text, true, false,
                                table.getTableType());
                        toolTip.setDismissOnTouch(true);
                        toolTip.show();
                        deckCard.setClickable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 4000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Bounces the view up by a fifth of its height and back, 400 ms each way, without end. After a
     * confirmed show the view is hidden instead. Example: a 50 px arrow moves 10 px.
     */
    public void animateArrowPointer(View view) {
        try {
            if (!isShowConfirmed) {
                float dist = 0;
                Animation slide = new TranslateAnimation(0, 0, dist, dist - (view.getHeight() / 5));
                slide.setDuration(400);
                slide.setRepeatCount(TranslateAnimation.INFINITE);
                slide.setRepeatMode(Animation.REVERSE);
                view.startAnimation(slide);
            }else{
                view.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs 110 ms later, just after the 100 ms bounce start in highlightCardAt. If the discard
     * button is showing by then, the arrow is hidden and stopped.
     */
    public final void hideArrowAfterDelay(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(discardButton.getVisibility()== View.VISIBLE) {
                    if (null != arrowIV) {
                        arrowIV.setVisibility(View.INVISIBLE);
                        arrowIV.clearAnimation();
                    }
                }
            }
        }, 110);
    }

    /**
     * A placed show goes straight to confirmation, then the "Place show" step event is sent.
     */
    @Override
    public void onShowPlaced(String playerName) {
        onShowConfirmed(playerName);
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_LR_stepcompleted", CTEncoder.getInstance().buildStepEvent("Place show"));
        ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_RS_LR_stepcompleted", CTEncoder.getInstance().buildStepEvent("Place show"));
    }

    /*Load same presetCards on drag cards*/
    public final void loadPresetCards() {
        // Resets the hand to a fixed 14-card arrangement. Groups are split on "-" and cards on
        // ",", so the string gives five groups of 3, 4, 3, 3 and 1 cards. Every card except the
        // last, d2 at index 13, is masked and disabled, so d2 is the one card that can be used for
        // the show.
        try {
            cardLayout.resetForNextGame();
            cardLayout.deselectAll(true);
            table.setCardDragged(false);
            String preDeal = "s6,h6,c6-d8,d10,d11,jr-h11,h12,h13-s1,c1,c4-d2";
            String[] groups = preDeal.split("-");
            List<String> tableCardList = table.getUserCards();
            List<ArrayList<String>> groupList = table.getCardGroups();
            tableCardList.clear();
            groupList.clear();
            for (int i = 0; i < groups.length; i++) {
                String[] cardsInGroupAry = groups[i].split(",");
                ArrayList<String> group1List = new ArrayList();
                for (int j = 0; j < cardsInGroupAry.length; j++) {
                    group1List.add(cardsInGroupAry[j]);
                    tableCardList.add(cardsInGroupAry[j]);
                }
                groupList.add(group1List);
            }
            cardLayout.updateCardSources();
            cardLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < cardLayout.getChildCount(); i++) {
                ThreeLayerImageView imageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                if (i == cardLayout.getChildCount() - 1) {
                    imageView.setForegroundCompat(null, null);
                    imageView.setEnabled(true);
                    imageView.setClickable(true);
                } else {
                    imageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                    imageView.setEnabled(false);
                    imageView.setClickable(false);
                }
            }
            cardLayout.getChildAt(13).setEnabled(true);
            cardLayout.getChildAt(13).setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the base has handled the drag, the preset hand is restored 5 ms later unless the show
     * is already confirmed, so a drag cannot leave the hand out of its scripted order.
     */
    @Override
    public void onCardDragEnd() {
        super.onCardDragEnd();
        DisplayUtils.getInstance().logDebug(TAG,"cardDragEnd:::isShowConfirmed:"+isShowConfirmed);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if( !isShowConfirmed)
                        loadPresetCards();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 5);
    }
    /**
     * Builds the tutorial screen on top of the base view. It sets up the seats and timeline, seat
     * labels and right-aligned score panel, then the show and deck listeners. The timer, menu and
     * discard icon are hidden and the launch event is sent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Sets the overlap ratio for cards in the hand to 0.19.
        table.setCardOverlapRatio(0.19f);
        playerViewGroup.resetAvatarDrawables();
        // The seats exist as soon as this call returns, so relabelOpponentSeats can find the
        // opponent view.
        setupTutorialPlayers();
        relabelOpponentSeats();
        hideSignalView();
        // The score panel is aligned to the right edge of its parent.
        RelativeLayout.LayoutParams showPanelLayoutParam = (RelativeLayout.LayoutParams) parentScoreLayout.getLayoutParams();
        showPanelLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parentScoreLayout.setLayoutParams(showPanelLayoutParam);
        // the lesson deals on the device: the table's Show places the player's show here (its Submit follows)
        showButton.setOnClickListener(v -> onShowPlaced(applicationContainer.getPlayer().getUserName()));

        // Two-stage closed deck. The first tap draws d10, labels the first group after 501 ms and,
        // 2 s after the tap, starts the impure-sequence grouping with cards 7, 8, 12 and 13
        // unmasked. Later taps draw c4 and lead to startGroupingStep("4").
        deckCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               if(toolTip !=null)
                    toolTip.dismiss();

               if(!deckcard1Drawn && !deckcard2Drawn) {
                   // The user becomes the active player before the draw, and the deck is locked
                   // again at once.
                   table.setActivePlayer(applicationContainer.getPlayer().getUserName());
                   deckCard.setClickable(false);

                   drawDeckCard(table, "d10");
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           try {
                               disableCardViews();
                               highlightGroupStatus("firstgroup");
                           } catch (Exception e) {
                               e.printStackTrace();
                           }

                       }
                   }, 501);
                   deckcard1Drawn = true;
                   // The arrow reaches card 13 at 6 s after the tap, then moves to 12, 8 and 7 in
                   // turn.
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           try {
                               if (toolTip != null)
                                   toolTip.dismiss();
                               // With secondGroup set and thirdGroup clear, the next group tap
                               // takes the impure sequence branch.
                               secondGroup = true;
                               thirdGroup = false;
                               for (int i = 0; i < cardLayout.getChildCount(); i++) {
                                   ThreeLayerImageView imageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                                   if (i != 13 && i != 12 && i != 7 && i != 8) {
                                       imageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                                       imageView.setClickable(false);
                                       imageView.setEnabled(false);
                                   } else {
                                       imageView.setClickable(false);
                                       imageView.setEnabled(false);
                                   }
                               }
                               String text = StringManager.getInstance().getLocalString("Game", "Select the highlighted cards to group them");
                               toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.GROUP_TOOLTIP, cardLayout.getChildAt(13), text, true, false,
                                       table.getTableType());
                               toolTip.setDismissOnTouch(true);
                               toolTip.show();
                               new Handler().postDelayed(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           if (toolTip != null)
                                               toolTip.dismiss();
                                           highlightCardAt(13);
                                           selectedCardsList = new ArrayList<>();
                                           selectedCardsList.add(12);
                                           selectedCardsList.add(8);
                                           selectedCardsList.add(7);
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }, 4000);
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                       }
                   }, 2000);

               }else if(deckcard1Drawn) {
                   // deckcard1Drawn stays true, so every later tap lands in this branch. Grouping
                   // is marked not done before c4 is drawn.
                   deckcard2Drawn = true;
                   table.setActivePlayer(applicationContainer.getPlayer().getUserName());
                   deckCard.setClickable(false);
                   table.setGroupingDone(false);
                   drawDeckCard(table, "c4");
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           try {
                               highlightGroupStatus("thirdgroup");
                               disableCardViews();
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                       }
                   }, 501);
                   // After 2 s comes the cut-joker tooltip on card 12; 4 s later, the fourth
                   // grouping step.
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           if (toolTip != null)
                               toolTip.dismiss();
                           String text = StringManager.getInstance().getLocalString("Game", "You have drawn a Cut Joker");
                           toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.GROUP_TOOLTIP, cardLayout.getChildAt(12), text, true, false,
                                   table.getTableType());
                           toolTip.setDismissOnTouch(true);
                           toolTip.show();
                           new Handler().postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   try {
                                       if (toolTip != null)
                                           toolTip.dismiss();

                                       startGroupingStep("4");
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                           }, 4000);
                       }
                   }, 2000);
               }
            }
        });


        // Taps on the open pile are only logged.
        openCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.printLog("opencardClick");
            }
        });




        if(gameTableTimertv != null)
            gameTableTimertv.setVisibility(View.INVISIBLE);

        // Base new-game preparation runs after the listeners are set, and the game menu and
        // discard icon are then hidden.
        prepareForNewGame(table);
        gameMenu.setVisibility(View.INVISIBLE);
        discardsIv.setVisibility(View.INVISIBLE);
        updateTableHeader();
        // The launch event carries the table name, or an empty string when the table is null.
        String tag = "Rummy_c_RS_mocktablelaunch";
        CTEventSender.getInstance().sendEvent(tag, CTEncoder.getInstance().buildActivityEvent("Learn_Rummy", table
                == null ? "" : table.getTableName()));
        ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent(tag, CTEncoder.getInstance().buildActivityEvent("Learn_Rummy", table
                == null ? "" : table.getTableName()));
        return view;
    }



    /**
     * Base teardown runs first, then the result event is sent and the container's reference to
     * this fragment is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        reportSchoolEvent();
        applicationContainer.setRummySchoolFragment(null);
    }

    /**
     * Tooltip on the open pile after 2 s, then 4 s later on the closed deck, which becomes
     * clickable.
     */
    public void showOpenDeckTooltip(){

        if(toolTip !=null)
            toolTip.dismiss();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    String text =  StringManager.getInstance().getLocalString("Game", "This is Open Deck, Discarded cards go here");
                    toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.OPEN_TOOLTIP, openCard, text, true, false,
                            table.getTableType());
                    toolTip.setDismissOnTouch(true);
                    toolTip.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                if(toolTip !=null)
                                    toolTip.dismiss();
                                String text =  StringManager.getInstance().getLocalString("Game", "This is Close Deck, Tap here to draw a card");
                                toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.CLOSED_TOOLTIP, deckCard, text, true, false,
                                        table.getTableType());
                                toolTip.setDismissOnTouch(true);
                                toolTip.show();
                                deckCard.setClickable(true);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, 4000);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

    /**
     * Ten milliseconds after resuming, a tooltip that was hidden while paused but not dismissed is
     * shown again. Any failure here is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if (toolTip != null && !toolTip.isShowing() && !toolTip.isDismissed()) {
                        toolTip.show();
                    }
                }catch (Exception e){

                }
            }
        }, 10);
    }

    /**
     * Opens objective step "4", with back button and header, 2 s after being called;
     * opponentDiscardCard calls it once the opponent has discarded.
     */
    public final void showObjectiveDialogDelayed(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(toolTip !=null)
                    toolTip.dismiss();

                showObjectiveDialog("4", true, true);
            }
        }, 2000);

    }

    /**
     * Opens the full-screen objective dialog for a step. Any step other than "2" clears
     * secondGroup, and a showing demo hint popup is dismissed first.
     */
    public void showObjectiveDialog(String objectiveStep, boolean showBackButton, boolean showHeaderText) {
        try {
            if (!"2".equalsIgnoreCase(objectiveStep))
                secondGroup = false;

            if(null != applicationContainer.getDemoGameHintPopup() && applicationContainer.getDemoGameHintPopup().isShowing()){
                applicationContainer.getDemoGameHintPopup().dismiss();
            }

            RummySchoolObjDialog dialog = new RummySchoolObjDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, objectiveStep, getContext().getResources().getString(R.string.rummy_obj1_heading), showBackButton, showHeaderText);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Plays a cut-card animation for each seated player. A seat whose position has a zero or
     * negative coordinate is retried once, 500 ms later, without checking the position again.
     */
    public void placeCutCardsForPlayers(){
        for(GamePlayer player: table.getPlayers()){
            int[] animationPosition = playerViewGroup.getPlayerPositionByName(player.getPlayerName());
            if(animationPosition[0] > 0 && animationPosition[1] > 0) {
                playCutForSeatAnimation2(table, player.getPlayerName(), player.getCfs().getCfsCard(), player.getCfs().isWinner());
            }else{
                GamePlayer gamePlayer = player;
                AppUtils.getInstance().logInfo("Positions : "," targetLocation[0] : " + animationPosition[0] + ", targetLocation[1]"+ animationPosition[1]);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            playCutForSeatAnimation2(table, gamePlayer.getPlayerName(), gamePlayer.getCfs().getCfsCard(), gamePlayer.getCfs().isWinner());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        }
    }

   /**
    * Scripted cut for seat: the user gets h1, the opponent h2, and the logged-in username is named
    * winner. The string "CFS#name:h1,Opponent:h2@winner" is split on "#", then "@", then ",", then
    * ":". Example: for user P it gives P with h1 and Opponent with h2, with P as winner.
    */
   public void applyCutForSeat(Table table) {
        try {
            String str = "CFS#" + getLoggedInPlayerName() + ":h1,Opponent:h2@" + applicationContainer.getPlayer().getUserName(); // cutForSeat
            if (table != null) {
                // The cut-for-seat game id is taken from the current game, and the table is marked
                // as having started cut for seat.
                table.setCfsGameId(table.getGameId());
                table.setCutForSeatStarted(true);
                ArrayList<String> cutForSeatList = TableUtil.getInstance().parsePlayerNames(str);
                TableUtil.getInstance().setPlayerOrder(cutForSeatList, table);
                // A cut-for-seat timer is registered under "<tableId>-cfs", and the timer under
                // "<tableId>-startTimer" is stopped.
                CFSTimer cfsTimer = new CFSTimer(3, 1000);
                cfsTimer.setTable(table);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-cfs", cfsTimer);
                AppUtils.getInstance().logInfo("Game Service1 ; ", "Obj : " + table.getTableId() + " cfsTimer : " + cfsTimer);
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-startTimer");
                String[] trimCfsStr = str.split("#");
                String[] usercfs = trimCfsStr[1].split("@");
                String winerPlayer = usercfs[1];
                String[] userCfsCard = usercfs[0].split(",");
                for (int i = 0; i < userCfsCard.length; i++) {
                    CFS cfs = new CFS();
                    String[] userCard = userCfsCard[i].split(":");
                    String playerName = userCard[0];
                    String cardValue = userCard[1];
                    GamePlayer gamePlayer = getGamePlayer(table, playerName);
                    gamePlayer.setCfs(cfs);
                    gamePlayer.getCfs().setCfsCard(cardValue);
                    // The winner flag is set only on the player whose name matches the winner
                    // part, ignoring case.
                    if(playerName.equalsIgnoreCase(winerPlayer)) {
                        gamePlayer.getCfs().setWinner(true);
                    }
                }
            }
        } catch (Exception e) {
            CommonMethods.printLog("Exception while executing cut for seat "+e);
            DisplayUtils.getInstance().reportException(ClientApplication.getAppContext(), e);
        }
   }



    /**
     * Uses the carnival theme when the login properties enable it for games, and the default theme
     * otherwise.
     */
    @Override
    public ThemeType getThemeType() {
        if (PlayerRepository.INSTANCE.getLoginProperties().isCarnivalThemeEnabledForGame()) {
            return ThemeType.CARNIVAL;
        }
        return ThemeType.DEFAULT;
    }

    /**
     * Locks the table and marks the show confirmed. When the drop button exists, it puts the
     * submit button at the drop button's window location, runs the show sequence and reveals the
     * button 500 ms later. Without a drop button, only the lock and the flag apply.
     */
    @Override
    public void onShowConfirmed(String playerName) {
        disableTableOptions();
        isShowConfirmed = true;
        int[] dropButtonLocation = new int[2];
        if (dropButton != null) {
            dropButton.getLocationInWindow(dropButtonLocation);
            showSubmitButtonAt(dropButtonLocation);
            showSubmitConfirmationAlert();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (showSubmitButton != null) {
                            showSubmitButton.setVisibility(View.VISIBLE);
                            showSubmitButton.setClickable(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
            showSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A submit tap sends an activity status message for school activity "1"
                        // when data for that key exists. If the lobby client is missing or
                        // disconnected, the table closes towards the game. The submit and step
                        // events follow in both cases unless an earlier call throws.
                        disableSubmitBriefly();
                        if (toolTip != null)
                            toolTip.dismiss();
                        String apiToken = applicationContainer.getPlayer().getLoginSessionID();
                        // The school data is looked up under key "1", the same activity id written
                        // into the message.
                        RummySchoolUserDataModel schoolData = (RummySchoolUserDataModel) applicationContainer.getPlayer().getRummySchoolDataModelHashMap().get("1");
                        LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", false);
                        if (schoolData != null) {
                            String message = lobbyEncoder.buildRsActivityStatusMessage(applicationContainer.getPlayer().getUserName(), "1", "NULL",
                                    apiToken, schoolData.getBonusCode(), schoolData.getUserId(), "NULL");
                            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", message);
                        }
                        NettyClientHandler lobbyClient = (LobbyIOClient) applicationContainer.getIoMap().get("Lobby");
                        if (lobbyClient == null || !lobbyClient.isConnected()) {
                            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                    .closeTable(table, 0, GameConstants.Redirection.Game);
                        }
                        CTEventSender.getInstance().sendEvent("Rummy_c_RS_submit", CTEncoder.getInstance().buildActivityClickEvent("Learn_Rummy", "Submit", "NA"));
                        ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_RS_submit", CTEncoder.getInstance().buildActivityClickEvent("Learn_Rummy", "Submit", "NA"));
                        CTEventSender.getInstance().sendEvent("Rummy_c_RS_LR_stepcompleted", CTEncoder.getInstance().buildStepEvent("Submit"));
                        ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_RS_LR_stepcompleted", CTEncoder.getInstance().buildStepEvent("Submit"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
