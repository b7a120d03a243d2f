package com.pelnetec.game.fragments;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.VideoView;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.game.animations.BaseTranslateAnimation;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.Position;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import java.util.ArrayList;
import java.util.HashMap;

public class RummySchoolFragment2 extends MultiGameViewFragment {
    private final Handler commonHandler;
    VideoView rbVideoView;
    String RB_TAG= "bassics--->";
    int delay;


    protected final String GROUP_STATUS_PURE_SEQUENCE = (String) StringManager.getInstance().getGameData().get(GameStrings.PURE_SEQ);
    protected final String GROUP_STATUS_SECOND_SEQUENCE = (String) StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    protected final String GROUP_STATUS_SET = (String) StringManager.getInstance().getGameData().get(GameStrings.SET);
    protected final String GROUP_STATUS_SEQUENCE = (String) StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    String currentSelectedLanguage;

    private int videoPosition;
    private boolean isShowConfirmed = false;
    HashMap<String, HashMap<String, String>> onTableMessageMap;


    /**
     * Schedules simulated taps on the cards whose layout indexes appear in clickableCardindexes,
     * one tap per matching card, so the tutorial lifts them for the player one after another. The
     * delay field is reset to 1000 ms on every call, so a new call restarts the timing rather than
     * adding to an earlier run.
     */
    public final void autoLiftCards(final ArrayList<Integer> clickableCardindexes,boolean dicardLift) {

        DisplayUtils.getInstance().logDebug(TAG, RB_TAG+"autoLiftCardsForGroup()" );
        delay = 1000;
        // In the discard mode the hand is walked from the highest index down and the taps are
        // spaced 600 ms apart. With three matching cards they fire at 1000, 1600 and 2200 ms.
        if(dicardLift) {
            for (int i = cardLayout.getChildCount(); i >= 0; i--) {

                final ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                if(containsInt(clickableCardindexes,i)) {
                            // Each tap is posted with its own delay rather than run at once, so
                            // the player sees each card lift in turn instead of all at the same
                            // moment.
                            commonHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mImageView.performClick();
                                }
                            }, delay);
                            delay += 600;

                }

            }
        }else {
                // In the grouping mode the hand is walked from left to right and the taps are
                // spaced 300 ms apart. With three matching cards they fire at 1000, 1300 and 1600
                // ms.
                for (int i = 0; i < cardLayout.getChildCount(); i++) {

                    final ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                    if(containsInt(clickableCardindexes,i)) {
                        commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mImageView.performClick();
                            }
                        }, delay);

                        delay += 300;
                    }
                }
            }

    }

    SimpleTooltip toolTip = null;

    public void doNothing() {

    }
    /**
     * Returns true when any selected card code equals "c6", ignoring case. An empty list returns
     * false. It gives the same result as containsClub6.
     */
    public final boolean containsSixOfClubs(final ArrayList<String> selectedcards){
        for(int k=0;k<selectedcards.size();k++){
            if("c6".equalsIgnoreCase(selectedcards.get(k))){
                return true;
            }
        }
        return false;
    }
    /**
     * Places a label above each card group describing what that group is, for the tutorial step
     * named by remaningGroup. Only the four names "firstgroup" to "fourthgroup" produce labels.
     * The first name labels only group 0, and each later name labels one more group. Any other
     * value adds nothing once the old labels are cleared.
     */
    public void showWrongShowGroupStatus(final String remaningGroup) {
        try {
            if (cardLayout == null) {
                return;
            }
            // The work is posted to cardLayout so that it runs after layout. Window locations and
            // group positions read before layout would not match what is on screen.
            cardLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // When the fragment is not resumed, resetWshowOnResume is set so that the
                        // labels can be rebuilt once it resumes. This code still goes on and
                        // builds them now.
                        if(!isResumed){
                            resetWshowOnResume = true;
                        }
                        // Old labels are removed first so that repeated calls do not stack labels
                        // on top of each other.
                        clearWrongShowGroupStatusViews();
                        int[] coordinates = new int[2];  // [0]: X coordinate, [1]: Y coordinate
                        cardLayout.getLocationInWindow(coordinates);
                        int rootViewX = coordinates[0];

                        // The first card in the hand is used to size every label, so all cards are
                        // taken to share its width and height.
                        PlayCard childView = ((PlayCard) cardLayout.getChildAt(0));
                        int cardWidth = childView.getCalculatedWidth();

                        // The inset is 3% of the card width. For a 100 px card it is 3 px.
                        cardWidth = (int) ((cardWidth * 3.0f) / 100);

                        ArrayList<Position> mLastSelectedGroupPositions = cardLayout.getGroupPositions();
                        ArrayList<Position> mLastSelectedGroupPositionsWithOCard = new ArrayList<Position>();
                        // Group positions are relative to cardLayout, so rootViewX is added to
                        // move them into window coordinates. Each side is then pulled in by the
                        // inset. For example, begin 50, end 250, rootViewX 10 and inset 3 give 63
                        // to 257, so the label is 194 px wide.
                        for (Position p : mLastSelectedGroupPositions) {
                            Position mNewPositionsForA = new Position();
                            mNewPositionsForA.setBegin((p.getBegin()) + rootViewX + cardWidth);
                            mNewPositionsForA.setEnd(p.getEnd() + rootViewX - cardWidth);
                            mLastSelectedGroupPositionsWithOCard.add(mNewPositionsForA);
                        }

                        // The loop runs over table.getCardGroups(), but it indexes the layout's
                        // group positions. It relies on both lists being in the same order and on
                        // the layout having at least as many entries.
                        for (int i = 0; i < table.getCardGroups().size(); i++) {
                            if (remaningGroup.equalsIgnoreCase("firstgroup")) {
                                if (i == 0) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    // This cast requires createMessageView to give the view a
                                    // GradientDrawable background. Any other background type
                                    // throws, and the outer catch logs it.
                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    // The label's vertical position is the window top of the hand,
                                    // plus 30, plus 5% of the card height, minus 20% of the card
                                    // height. For a 200 px card this is top + 30 + 10 − 40, which
                                    // equals top minus nothing extra, so the label sits level with
                                    // the top of the hand.
                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                }

                            } else if (remaningGroup.equalsIgnoreCase("secondgroup")) {
                                if (i == 0) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SECOND_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 1) {
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));
                                    View view = null;
                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);


                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                }
                            } else if (remaningGroup.equalsIgnoreCase("thirdgroup")) {
                                if (i == 0) {
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));
                                    View view = null;

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SET);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 1) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SECOND_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 2) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);


                                }
                            } else if (remaningGroup.equalsIgnoreCase("fourthgroup")) {
                                if (i == 0) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 1) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SECOND_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 2) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SET);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);


                                } else if (i == 3) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getGroupStatusColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);


                                }
                            }
                        }

                    }catch (Exception e){
                        DisplayUtils.getInstance().logException(getContext(),e);
                    }
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the hint bob up by one fifth of its height and back again, over and over, every 400
     * ms. Once the show is confirmed the hint is hidden instead.
     */
    public void animateHintView(final View view) {
        try {
            if (!isShowConfirmed) {
                // The height is read when the animation is built. A view that has not been laid
                // out yet reports 0 and so does not move.
                TranslateAnimation animate = new TranslateAnimation(
                        0,                 // fromXDelta
                        0,                 // toXDelta
                        0,  // fromYDelta
                        -(view.getHeight() / 5));                // toYDelta
                animate.setDuration(400);
                animate.setRepeatCount(Animation.INFINITE);
                animate.setRepeatMode(Animation.REVERSE);
                view.startAnimation(animate);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming the show takes the show path. Any other Done press just resumes the game.
     */
    @Override
    public void onDoneClicked() {
        try{
            if (isShowConfirmed) {
                handleShowConfirmed();
            } else {
                onGameResume();
            }
        }catch (Exception e){
            DisplayUtils.getInstance().logException(getContext(),e);
        }
    }

    /**
     * Returns true only when a learn-video file with this exact name is found among the known
     * learn-rummy video files.
     */
    public final boolean hasLearnVideoFile(String fileName) {
        return findFileByName(getLearnRummyVideoFiles(), fileName) != null;
    }

    /**
     * Animates the last card in the hand flying to the open deck. It then updates the open deck
     * card and finishes the discard.
     */
    public final void animateDiscard(final String discardCardSource) {

        // The animation card is created once and reused on later calls.
        if (discardAnimationCard == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            discardAnimationCard = new PlayCard(getContext(), gameTable, table, getThemeType());
            discardAnimationCard.setShowHighlight(TableUtil.getInstance().isCardHighlightEnabled(this));
            discardAnimationCard.setTobeDragAndDrop(true);
            discardAnimationCard.setSource(discardCardSource);
            discardAnimationCard.setLayoutParams(params);
            discardAnimationCard.setStartGameAnimationCard(true);
            gameTable.addView(discardAnimationCard);
        } else {
            // A view that already has a parent cannot be added again, because addView throws. The
            // card is detached first so that the addView below succeeds and puts it on top.
            if (discardAnimationCard.getParent() != null || (gameTable.indexOfChild(discardAnimationCard) >= 0)) {
                gameTable.removeView(discardAnimationCard);
            }
            gameTable.addView(discardAnimationCard);
            discardAnimationCard.setVisibility(View.VISIBLE);
            discardAnimationCard.setSource(discardCardSource);
        }


        int[] locations = new int[2];

        // Takes its start point from the last child of cardLayout, so the hand must not be empty
        // when this runs.
        cardLayout.getChildAt(cardLayout.getChildCount() - 1).getLocationInWindow(locations);
        int leftMargin = locations[0];
        int topMargin = locations[1];
        CommonMethods.log("Status after removing card " + leftMargin + " -  " + topMargin);

        Animation animate = new BaseTranslateAnimation(leftMargin, (int) openCard.getX(), topMargin, (int) openCard.getY(), table);
        animate.setDuration(400);
        animate.setFillAfter(true);
        discardAnimationCard.setAnimation(animate);
        animate.start();

        CommonMethods.log("Animating open card 1");
        // The open deck is updated at 500 ms, which is after the 400 ms flight has ended. The
        // finish step then runs 100 ms after that, so the open card is in place before the discard
        // is finalised.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                updateOpenDeckCard(table, discardCardSource, "Opponent", 20, true);
                RummySchoolFragment2.getCommonHandler(RummySchoolFragment2.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RummySchoolFragment2.finishDiscardAnimation(RummySchoolFragment2.this);
                    }
                }, 100);
            }
        }, 500);
    }

    /**
     * Flies a cut-for-seat card from the closed deck toward the receiving player while shrinking
     * it to 75%. When pureCall is set and this user won the toss, a glow card and a "higher card"
     * tooltip are also shown.
     */
    public final void animateCutForSeat(final Table table, String receivingPLayerId, String cardSource, boolean pureCall) {
        try {
            AppUtils.getInstance().logInfo("From : ", "playCutForSeatAnimation() ");
            if (gameTableTimertv != null) {
                DisplayUtils.getInstance().logDebug(TAG, "RS gameTableTimertv set text empty.");
                gameTableTimertv.setVisibility(View.INVISIBLE);
                gameTableTimertv.setText("");
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final PlayCard playCard = new PlayCard(getContext(), gameTable, table, getThemeType());
            playCard.setStartGameAnimationCard(true);

            playCard.setTag("card");
            playCard.setLayoutParams(params);
            playCard.setSource(cardSource);
            playCard.setX(deckCard.getX());
            playCard.setY(deckCard.getY());

            // The card is inserted just below playerViewGroup when that group is on the table, and
            // added at the end otherwise. bringToFront then lifts it above its siblings either
            // way.
            if (playerViewGroup != null && gameTable.indexOfChild(playerViewGroup) != -1) {
                gameTable.addView(playCard, gameTable.indexOfChild(playerViewGroup));
            } else {
                gameTable.addView(playCard);
            }

            playCard.bringToFront();

            final int[] destinationPosition = playerViewGroup.getPlayerPositionByName(receivingPLayerId);

            // The target x is shifted left by half the layout-params width. For the local player,
            // y is also raised by the layout-params height, so the card stops above that player's
            // seat instead of over it.
            destinationPosition[0] = (destinationPosition[0] - (playCard.getLayoutParams().width / 2));
            if (receivingPLayerId.equalsIgnoreCase(getPlayerName())) {
                destinationPosition[1] = (destinationPosition[1] - (playCard.getLayoutParams().height));
            } else {
                destinationPosition[1] = (destinationPosition[1]);
            }


            // The four animators run together in one AnimatorSet so that movement and scaling stay
            // in step over 600 ms.
            ObjectAnimator objectAnimator = new ObjectAnimator();
            objectAnimator.setTarget(playCard);
            objectAnimator.setFloatValues(playCard.getX(), destinationPosition[0]);
            objectAnimator.setPropertyName("x");

            ObjectAnimator objectAnimatorY = new ObjectAnimator();
            objectAnimatorY.setTarget(playCard);
            objectAnimatorY.setFloatValues(playCard.getY(), destinationPosition[1]);
            objectAnimatorY.setPropertyName("y");

            ObjectAnimator objectAnimatorScaleX = new ObjectAnimator();
            objectAnimatorScaleX.setTarget(playCard);
            objectAnimatorScaleX.setFloatValues(playCard.getScaleX(), .75f);
            objectAnimatorScaleX.setPropertyName("scaleX");

            ObjectAnimator objectAnimatorScaleY = new ObjectAnimator();
            objectAnimatorScaleY.setTarget(playCard);
            objectAnimatorScaleY.setFloatValues(playCard.getScaleY(), .75f);
            objectAnimatorScaleY.setPropertyName("scaleY");

            AnimatorSet set = new AnimatorSet();

            set.playTogether(objectAnimator, objectAnimatorY, objectAnimatorScaleX, objectAnimatorScaleY);
            set.setDuration(600);

            // A one-element array is used so that the delayed Runnable can assign the glow card,
            // since captured locals must be final.
            final PlayCard[] glowCard = {null};

            if (pureCall) {
                // The glow is posted with the set's own duration, so it appears where the card has
                // just landed.
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the toss winner sees the glow and tooltip. The comparison uses
                            // ==, so the two ids must be of a type for which that compares values.
                            if (table.getTossWinnerId() == getUserId()) {
                                glowCard[0] = new PlayCard(getContext(), gameTable, table, getThemeType());
                                glowCard[0].setTag("glow");
                                glowCard[0].setStartGameAnimationCard(true);
                                glowCard[0].setLayoutParams(params);
                                glowCard[0].setScaleX(.9f);
                                glowCard[0].setScaleY(.9f);
                                glowCard[0].setSource("cfs_glow");
                                glowCard[0].setX(playCard.getX());
                                glowCard[0].setY(playCard.getY());
                                // The glow is inserted at playCard's index, which places it
                                // directly beneath the card.
                                gameTable.addView(glowCard[0], gameTable.indexOfChild(playCard));

                                ObjectAnimator randomAnimator = new ObjectAnimator();
                                // Requires that onTableMessageMap holds an entry for
                                // currentSelectedLanguage with this key. A missing entry throws,
                                // and the catch around it logs the error.
                                String message = onTableMessageMap.get(currentSelectedLanguage).get("You_got_the_higher_card");

                                toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.HIGHESTCARD, glowCard[0], message, true, false, table.getTableId());
                                toolTip.setAutoDismiss(true);
                                toolTip.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, set.getDuration());
            }

            set.start();


        } catch (Exception e) {
            CommonMethods.log("Exception while playing cut for seat animation " + e);
            e.printStackTrace();
        }

    }

    /**
     * Returns true when any selected card code equals "c10", ignoring case. An empty list returns
     * false.
     */
    public final boolean containsClub10(final ArrayList<String> selectedcards){
        for(int k=0;k<selectedcards.size();k++){
            if("c10".equalsIgnoreCase(selectedcards.get(k))){
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true when any selected card code equals "c6", ignoring case. An empty list returns
     * false.
     */
    public final boolean containsClub6(final ArrayList<String> selectedcards){
        for(int k=0;k<selectedcards.size();k++){
            if("c6".equalsIgnoreCase(selectedcards.get(k))){
                return true;
            }
        }
        return false;
    }
    /**
     * Shows the Group button only when at least three cards are selected and at least one of them
     * is "s9", "c1" or "d3", ignoring case. The first such card found decides the answer.
     */
    public final boolean shouldShowGroupButton(final ArrayList<String> selectedcards) {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG+"checkForGroupButtonVisibility() selectedCards:" + selectedcards.size() +" , "+selectedcards);
        if (selectedcards.size() < 3) {
            return false;
        }else{
           for(int k=0;k<selectedcards.size();k++){
               if("s9".equalsIgnoreCase(selectedcards.get(k))){
                   return true;
               }else if("c1".equalsIgnoreCase(selectedcards.get(k)) || "d3".equalsIgnoreCase(selectedcards.get(k))){
                   return true;
               }
           }
        }
        return false;
    }

    /**
     * Makes both the closed-deck hint and the open-deck hint visible. Any exception is printed and
     * otherwise ignored.
     */
    @Override
    public void showDeckHints() {
        try {
            closedDeckHintTextView.setVisibility(View.VISIBLE);
            openDeckHintTextView.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Pauses the tutorial video only if it is playing. The saved position never moves backward,
     * because Math.max keeps the furthest point reached. A call when the video is not playing
     * changes nothing.
     */
    public final void pauseRbVideo() {
       if(rbVideoView!=null && rbVideoView.isPlaying()){
           videoPosition = Math.max(rbVideoView.getCurrentPosition(),videoPosition);
           rbVideoView.pause();
       }
    }

}
