/*
 * Keeps a player's hand of card views in one horizontal row split into groups, and turns taps and
 * drags into selection, regrouping, discard and show actions. The hand's state is three lists
 * taken from the Table in setTable: dataProvider holds the card sources, groups holds the sources
 * of each group in display order, and recentCardSelections holds child indices in the order they
 * were selected. Edits here therefore change the table's own lists. refreshCards reorders the
 * child views to match groups. onMeasure sizes the row from the group widths, and onLayout
 * overlaps cards by cardWidth / distanceDivisor, puts horizontalGap between groups, raises
 * selected cards and rebuilds the group x ranges used to place drops. A touch goes ACTION_DOWN,
 * then a move of more than 15 px spawns a floating copy in the parent, then ACTION_UP reaches
 * handleDroppedCard, which tries the discard target, the show target, the new-group target and
 * then a slot in the groups.
 */
package com.pelnetec.game.components;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.customevents.OnCardSelectedListener;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.PlayCardInfo;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.fragments.RummySchoolFragment;
import com.pelnetec.game.fragments.RummySchoolFragment2;
import com.pelnetec.game.fragments.ShowPracticeGameFragment;
import com.pelnetec.game.timers.DeckTimer;
import com.pelnetec.game.timers.OpenTimer;
import com.pelnetec.game.uiutils.CardvalidatorToolTip;
import com.pelnetec.game.utils.CardsValidator;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.preferences.AppDataPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class CardLayout extends ViewGroup implements View.OnClickListener, View.OnTouchListener {
  private static final String TAG = "CardLayout";
  /**
   * Fraction of the hand card width used as the gap between groups; for a 100 px card the gap is
   * (int)(100 * 0.04) = 4 px.
   */
  public static final float horizontalGapMultiplier = 0.04f;
  private final RelativeLayout gameTable;
  /**
   * Upper bound on the number of groups: 6 by default, 5 when the client config forbids six
   * groups, and replaceable through setMAX_GROUPS.
   */
  protected int MAX_GROUPS;
  private int bottomStripHeight;
  /**
   * Same list object as table.getCardGroups(); each inner list holds card sources such as "s5" or
   * "jr" in display order, so every edit here also changes the table's grouping.
   */
  private List<ArrayList<String>> groups;
  private Table table;
  private OnCardSelectedListener onCardSelectedListener;
  private PlayCard toBeDraggedCard;
  private ThemeType themeType = ThemeType.DEFAULT;
  private boolean createdInitialCards;
  /**
   * Child indices of selected cards in selection order, shared with the table; the last entry
   * decides which card's window location is reported to the listener.
   */
  private ArrayList<Integer> recentCardSelections;
  /**
   * The table's user card list; removing a source here removes it from the table's hand too.
   */
  private List<String> dataProvider;
  /**
   * Fourteen view ids assigned by child position through setCardId, so position 13 receives
   * card14.
   */
  private ArrayList<Integer> ids;
  /**
   * x and y of ACTION_DOWN in the touched card's own coordinates, used both to measure drag
   * distance and to keep the floating copy under the finger.
   */
  private int touchDownPoint[];
  private int timeSinceMouseDown;
  /**
   * Set when a drop starts a show or a discard, so that removeCard reports the floating copy's
   * location instead of the hand card's location.
   */
  private boolean dragToShow;
  private boolean dragToDiscard;
  /**
   * Set on ACTION_DOWN and cleared by removeDraggedCard; a move only starts or continues a drag
   * while this is true.
   */
  private boolean doDrag;
  private Timer dragTimer;
  private TimerTask dragTimerTask;
  private int horizontalGap;
  /**
   * Begin and end x of each group inside this layout, rebuilt by updateGroupPositions and compared
   * with the drop x in handleDroppedCard.
   */
  private ArrayList<Position> groupPositions;
  /**
   * x range of the horizontalGap that follows each group, including one after the last group.
   */
  private ArrayList<Position> gapBetweenGroupPositions;
  /**
   * Every card except the last in a group advances by cardWidth / 2.5, so with a 100 px card only
   * 40 px of each covered card shows.
   */
  private float distanceDivisor = 2.5f;
  /**
   * Group count seen in onMeasure; onLayout reports a diagnostic message when the count has
   * changed between the two passes.
   */
  private int groupsSizeAtOnMeasure;
  /**
   * Target areas supplied by the owner; each is intersected with the floating copy's visible rect
   * to detect a show drop, an open card (discard) drop or a new-group drop.
   */
  private Rect dropToPlaceShowRect;
  private Rect openCardHitRect;
  private Rect newGroupRect;
  /**
   * Card height from TableUtil, filled by getGroupWidth when there is no child to measure, and
   * used by onMeasure for an empty hand.
   */
  private int defaultHeight;
  /**
   * While true, clicks and touches on cards are swallowed; disableTouch sets it and
   * updateTouchEnabled clears it unless the player's status blocks play.
   */
  private boolean touchEventsDisabled;

  /**
   * Builds an empty hand; cards appear only after setTable hands over the table's lists.
   */
  public CardLayout(Context context, int bottomStripHeight, RelativeLayout gameTable, ThemeType themeType) {
    super(context);
    this.touchEventsDisabled = false;
    this.horizontalGap = 0;
    this.groupsSizeAtOnMeasure = 0;
    this.timeSinceMouseDown = 0;
    this.MAX_GROUPS = 6;
    groupPositions = new ArrayList<Position>();
    gapBetweenGroupPositions = new ArrayList<Position>();
    this.bottomStripHeight = bottomStripHeight;
    this.gameTable = gameTable;
    this.themeType = themeType;
    ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    // A missing client config keeps six groups; only a config that says six groups are not allowed
    // lowers the limit to five.
    if (container.getClientConfigsModel() != null && !container.getClientConfigsModel().isSixGroupsAllowed()) {
      MAX_GROUPS = 5;
    }
    initCardIds();
  }

  /**
   * Returns the group index of the first selected card, or -1 if no card is selected.
   */
  private int getAdditionIndex() {
    int additionIndex = -1;
    for (int i = 0; i < this.getChildCount(); i++) {
      PlayCard c = (PlayCard) this.getChildAt(i);
      CommonMethods.log("Getting addition index " + c.isSelected());
      if (c.isSelected()) {
        // The scan runs in child order, which matches group order after refreshCards, so the
        // leftmost selected card decides the index.
        additionIndex = c.getSourceGroupIndex();
        break;
      }
    }
    return additionIndex;
  }

  /**
   * Sources of every unselected card in child order; createGroup uses them as the first group when
   * a hand without groups is split for the first time.
   */
  private ArrayList<String> getNormalCards() {
    ArrayList<String> cards = new ArrayList<>();
    int count = this.getChildCount();
    for (int i = 0; i < count; i++) {
      PlayCard c = (PlayCard) this.getChildAt(i);
      if (!c.isSelected()) {
        cards.add(c.getSource());
      }
    }
    return cards;
  }

  /**
   * Returns {0, 0} when nothing is selected or when the last recorded index is past the child
   * count.
   */
  private int[] getRecentSelectedCardLocation() {
    int loc[] = new int[2];
    try {
      if (recentCardSelections.size() > 0) {
        int cardIndex = recentCardSelections.get(recentCardSelections.size() - 1);
        CommonMethods.log("CardLayout updating recent card selection index is " + cardIndex);
        CommonMethods.log("CardLayout updating recent card selection index is " + recentCardSelections);
        if (this.getChildCount() > cardIndex) {
          PlayCard c = (PlayCard) this.getChildAt(cardIndex);
          if (c != null) {
            CommonMethods.log("CardLayout updating recent card selection index is " + c.getSource());
          }
          c.getLocationInWindow(loc);
          // onLayout places unselected cards at top 30 and selected ones at 0; a card still at 30
          // was just selected and not yet laid out, so the location is shifted up by 30 to where
          // the card will rise.
          if (c.getY() == 30) {
            loc[1] = loc[1] - 30;
          }
        }

      }
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception while getting recent selected card location " + e);
      e.printStackTrace();
    }
    return loc;
  }

  private int[] getScreenWidthAndHeight() {
    int displayWidth = getResources().getDisplayMetrics().widthPixels;
    int displayHeight = getResources().getDisplayMetrics().heightPixels;
    // Always report the landscape dimensions
    if (displayWidth < displayHeight) {
      // Width and height are swapped in portrait so the result always describes landscape, e.g.
      // 1080 x 2340 becomes 2340 plus the navigation bar width by 1080.
      int tmp = displayHeight;
      displayHeight = displayWidth;
      displayWidth = tmp;
    }
    return new int[]{displayWidth + DisplayUtils.getInstance().getNavigationBarWidth(getContext()), displayHeight};
  }

  /**
   * Returns every distinct group index that holds a selected card not marked for discard or show,
   * sorted ascending; e.g. selections in groups 3, 1 and 3 give [1, 3].
   */
  private ArrayList<Integer> getRightMost2UserSelectedGroupIndexes() {
    Set<Integer> groupIndexes = new HashSet<>();
    int count = this.getChildCount();
    for (int i = 0; i < count; ++i) {
      PlayCard c = (PlayCard) this.getChildAt(i);
      if (c.isSelected() && !c.getIsToBeDiscarded() && !c.getIsToPlaceShow()) {
        groupIndexes.add(c.getSourceGroupIndex());
      }
    }

    ArrayList<Integer> sortedGroupIndexes = new ArrayList<>(groupIndexes);
    Collections.sort(sortedGroupIndexes);

    return sortedGroupIndexes;
  }

  /**
   * Gives each card a slice of cardWidth / divisor starting at groupBegin, and the last card also
   * gets the uncovered rest of its width; with width 100, begin 0 and 3 cards the slices are
   * [0,40], [40,80] and [80,180], which matches getGroupWidth(3) = 180.
   */
  public final ArrayList<Position> computeCardPositions(final int cardWidth, int groupBegin, int groupSize) {
    int pos = 0, end = 0;
    final ArrayList<Position> cardPositions = new ArrayList<>();
    for (int i = 0; i < groupSize; ++i, pos = end) {
      Position pos1 = new Position();
      pos = i == 0 ? groupBegin : pos;
      end = (int) (pos + cardWidth / distanceDivisor);
      if ((i + 1) == groupSize) {
        end += (int) (cardWidth - cardWidth / distanceDivisor);
      }
      pos1.setBegin(pos);
      pos1.setEnd(end);
      cardPositions.add(pos1);
    }
    return cardPositions;
  }

  public final int countGroupsOfSize(final int size) {
    int count = 0;
    for (ArrayList<String> group : groups) {
      if (group.size() == size)
        ++count;
    }

    return count;
  }

  /**
   * Compares child indices with c.getSourceCardIndex(), so passing the floating copy excludes the
   * hand card it was copied from.
   */
  public final ArrayList<PlayCard> getSelectedCardsExcept(final PlayCard c) {
    ArrayList<PlayCard> selCards = new ArrayList<>();
    try {
      for (int i = 0, count = this.getChildCount(); i < count; ++i) {
        final PlayCard selCard = (PlayCard) this.getChildAt(i);
        if (selCard.isSelected() && (this.indexOfChild(selCard) != c.getSourceCardIndex())) {
          selCards.add(selCard);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return selCards;
  }

  public final void addSmallGroupIndexes(final int count, ArrayList<Integer> groupIndexes) {
    // If fewer than count group indexes are listed, add small groups from the right until we reach count
    if (groupIndexes.size() < count) {
      // Store the index to the current group that we are examining
      int index = groups.size() - 1;
      // Walks from the rightmost group to the left and adds groups of fewer than 3 cards that are
      // not yet listed; e.g. sizes [4, 2, 1, 3], an empty list and count 2 give [2, 1], sorted
      // afterwards to [1, 2].
      while (index >= 0 && groupIndexes.size() < count) {
        final ArrayList<String> oldGroup = groups.get(index);
        // Add a group with fewer than 3 cards if it is not listed yet
        if ((oldGroup.size() < 3) && !groupIndexes.contains(index)) {
          groupIndexes.add(index);
        }
        --index;
      }

      // Sort the group indexes because they are in descending order
      Collections.sort(groupIndexes);
    }
  }

  /**
   * Keeps only groups of one or two cards as merge candidates.
   */
  public final void removeLargeGroupIndexes(ArrayList<Integer> groupIndexes) {
    for (Iterator<Integer> it = groupIndexes.iterator(); it.hasNext(); ) {
      final int gi = it.next();
      if (groups.get(gi).size() > 2) {
        it.remove();
      }
    }
  }

  public final void removeSingleGroupIndexes(ArrayList<Integer> groupIndexes) {
    for (Iterator<Integer> it = groupIndexes.iterator(); it.hasNext(); ) {
      final int gi = it.next();
      if (groups.get(gi).size() == 1)
        it.remove();
    }
  }

  /**
   * Searches from the right, so the rightmost group of that size wins; returns -1 when none
   * matches.
   */
  public final int findGroupIndexOfSize(final int size) {
    for (int i = groups.size() - 1; i >= 0; --i) {
      final ArrayList<String> group = groups.get(i);
      if (group.size() == size)
        return i;
    }

    return -1;
  }

  /**
   * Computes the card's position inside its group from its child index, i.e. cardIndex minus the
   * sizes of earlier groups, which picks the right copy when a source appears twice; e.g. groups
   * [[s5,h7],[d2,d2,d4]], group 1, card 3, source d2 gives 1 while indexOf gives 0. Returns -1
   * when groupIndex is past the last group.
   */
  public final int findCardIndexInGroup(int groupIndex, int cardIndex, String source) {
    synchronized (groups) {
      int gIndex = 0, index = 0, cIndex = 0;
      for (final ArrayList<String> group : groups) {
        if (gIndex == groupIndex) {
          cIndex = index + group.indexOf(source);
          if (cIndex == cardIndex) {
            index = group.indexOf(source);
          } else {
            index = group.indexOf(source);
            while (cIndex != cardIndex) {
              ++cIndex;
              ++index;
            }
          }
          return index;
        }
        index += group.size();
        ++gIndex;
      }
    }
    return -1;
  }

  /**
   * Inits card ids.
   */
  public final void initCardIds() {
    try {
      // A 14th card takes the last id, which is why addCard passes index 13 for the drawn card.
      final List<Integer> cardIds = Arrays.asList(R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7,
          R.id.card8, R.id.card9, R.id.card10, R.id.card11, R.id.card12, R.id.card13, R.id.card14);
      this.ids = new ArrayList<>(cardIds);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Asks every card to lay out again and redraws this row.
   */
  public void relayoutCards() {
    try {
      for (int i = 0; i < this.getChildCount(); i++) {
        this.getChildAt(i).requestLayout();
      }
      invalidate();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void invalidateDraggedCard() {
    if (toBeDraggedCard != null)
      toBeDraggedCard.invalidate();
  }

  /**
   * Checks whether the joker-rank card of a suit forms a run with its neighbours.
   *
   * @param cards        the cards.
   * @param singlePrefix the suit prefix.
   * @param jokerRank    the joker rank.
   * @return <code>true</code>, if is part of run.
   */
  public final boolean isPartOfRun(ArrayList<String> cards, String singlePrefix, int jokerRank) {
    ArrayList<String> copyCards = new ArrayList<>(cards);

    // Fails at once for fewer than 3 cards, for a hand without the joker-rank card of this suit,
    // or for jokerRank 0, which checkGroupValidity passes when no joker rank applies.
    if ((copyCards.size() < 3) || !copyCards.contains(singlePrefix + jokerRank) || (jokerRank == 0))
      return false;

    // First window: the two ranks above, where rank 12 continues to 13 and the ace "1"; rank 13
    // has nothing above and is skipped. For jokerRank 5 in hearts this needs h6 and h7.
    if (jokerRank != 13) {

      ArrayList<String> qa = new ArrayList<>();
      if (jokerRank == 12) {
        qa.add(singlePrefix + (jokerRank + 1));
        qa.add(singlePrefix + "1");
      } else {
        qa.add(singlePrefix + (jokerRank + 1));
        qa.add(singlePrefix + (jokerRank + 2));
      }

      if (cards.containsAll(qa))
        return true;
    }

    // Second window: the two ranks below, where the ace continues to 13 and 12; rank 2 is skipped.
    // For jokerRank 5 this needs h4 and h3.
    if (jokerRank != 2) {

      ArrayList<String> ja = new ArrayList<>();
      if (jokerRank == 1) {
        ja.add(singlePrefix + "13");
        ja.add(singlePrefix + "12");
      } else {
        ja.add(singlePrefix + (jokerRank - 1));
        ja.add(singlePrefix + (jokerRank - 2));
      }

      if (cards.containsAll(ja))
        return true;
    }

    // Third window: one rank on each side, with 13 paired with 12 and the ace; the ace has no
    // middle window. For jokerRank 5 this needs h4 and h6.
    ArrayList<String> jq = new ArrayList<>();
    if (jokerRank == 1)
      return false;
    else if (jokerRank == 13) {
      jq.add(singlePrefix + (jokerRank - 1));
      jq.add(singlePrefix + "1");
    } else {
      jq.add(singlePrefix + (jokerRank - 1));
      jq.add(singlePrefix + (jokerRank + 1));
    }
    if (cards.containsAll(jq))
      return true;

    return false;

  }

  /**
   * Gets the group width.
   *
   * @param groupSize the group size.
   * @return the group width.
   */
  public final int getGroupWidth(final int groupSize) {
    int groupWidth = 0, cardWidth = 0;
    // With no child to measure, the card size comes from TableUtil for the landscape screen, and
    // the height is kept in defaultHeight for onMeasure.
    if (getChildAt(0) == null) {
      int value[] = getScreenWidthAndHeight();
      int width = value[0];
      int height = value[1];

      int dim[] = TableUtil.getInstance().getCardSize("hand", width, height);

      cardWidth = dim[0];
      defaultHeight = dim[1];
    } else {
      cardWidth = getChildAt(0).getMeasuredWidth();
    }

    // Width = groupSize steps of (int)(w / 2.5) plus the uncovered rest of the last card; with w =
    // 100 and 3 cards that is 3 * 40 + 60 = 180, and 0 cards still give 60.
    int index = 0;
    while (index < groupSize) {
      groupWidth += (int) (cardWidth / distanceDivisor);
      ++index;
    }

    groupWidth += (int) (cardWidth - cardWidth / distanceDivisor);
    return groupWidth;
  }

  /**
   * Gathers all single-card groups into one sorted group at the end; e.g. sizes [1, 3, 1, 1]
   * become [3, 3], freeing two group slots.
   */
  public final void mergeSingleCardGroups() {
    final ArrayList<String> newGroup = new ArrayList<>();
    for (final Iterator<ArrayList<String>> it = groups.iterator(); it.hasNext(); ) {
      final ArrayList<String> group = it.next();
      if (group.size() == 1) {
        newGroup.addAll(group);
        // Remove the group completely
        it.remove();
      }
    }

    // When there were no singles nothing is added, so the group count is unchanged.
    if (newGroup.size() > 0) {
      sortGroup(newGroup);
      // Move the new group to the end
      groups.add(groups.size(), newGroup);
    }
  }

  public final void mergeTwoGroups(final ArrayList<Integer> groupIndexes) {
    if (groupIndexes.size() > 1) {
      // Merges the last two listed indices; e.g. [1, 4] joins group 4 and group 1 into one sorted
      // group placed at the end.
      final int gi1 = groupIndexes.get(groupIndexes.size() - 1), gi2 = groupIndexes
          .get(groupIndexes.size() - 2);

      final ArrayList<String> newGroup = new ArrayList<>();
      newGroup.addAll(groups.get(gi1));
      newGroup.addAll(groups.get(gi2));

      // Remove the two old groups
      groups.remove(Math.max(gi1, gi2));
      // The larger index is removed first so the smaller index still names the same group.
      groups.remove(Math.min(gi1, gi2));

      sortGroup(newGroup);

      // Move the new group to the end
      groups.add(groups.size(), newGroup);
    }
  }

  public final void mergeSingleIntoPair(final ArrayList<Integer> groupIndexes) {
    int singleGIndex = -1, pairGIndex = -1;
    // The pair comes from the last listed index, or the rightmost pair when the list is empty; the
    // single is always the rightmost single-card group.
    if (groupIndexes.size() > 0) {
      pairGIndex = groupIndexes.get(groupIndexes.size() - 1);
    } else {
      pairGIndex = findGroupIndexOfSize(2);
    }
    singleGIndex = findGroupIndexOfSize(1);
    // Nothing changes when either group is missing.
    if (pairGIndex != -1 && singleGIndex != -1) {
      final ArrayList<String> newGroup = new ArrayList<>();
      newGroup.addAll(groups.get(singleGIndex));
      newGroup.addAll(groups.get(pairGIndex));

      // Remove the two old groups
      groups.remove(Math.max(singleGIndex, pairGIndex));
      groups.remove(Math.min(singleGIndex, pairGIndex));

      sortGroup(newGroup);

      // Move the new group to the end
      groups.add(groups.size(), newGroup);
    }
  }

  /**
   * Toggles one card's selection on a tap and reports the new selection; ignored while the table
   * is locked or touch is disabled.
   */
  public final void handleCardClick(final View v) {
    if (table.isTableLocked())
      return;
    if (touchEventsDisabled)
      return;
    try {
      final PlayCard c = (PlayCard) v;

      c.invalidate();

      int[] oloc = new int[2];
      CommonMethods.log("CardLayout On Click inside card layout " + c.getSource() + "  index of clicked card " + this.indexOfChild(c) + " --- " + c.getSourceGroupIndex());
      if (c.isSelected()) {
        c.setSelected(false);
        // Boxing the index makes List.remove(Object) remove the entry with that value instead of
        // the entry at that position.
        recentCardSelections.remove(new Integer(indexOfChild(c)));
      } else {
        c.setSelected(true);
        c.getLocationInWindow(oloc);
        recentCardSelections.add(new Integer(indexOfChild(c)));
      }

      // The anchor is the last selected card; when a deselect leaves nothing selected, oloc was
      // never filled and the listener receives {0, 0}.
      int[] loc = recentCardSelections.size() > 0 ? getRecentSelectedCardLocation() : oloc;
      PlayCardInfo playedCardInfo = getSelectedCardInfo(false, false, false);

      onCardSelectedListener.onCardSelected(playedCardInfo, loc, true);
      CommonMethods.log("CardLayout updating recent card selection index is inside onClickHandler " + recentCardSelections + " and card source " + c.getSource());
      // onLayout then raises or lowers the toggled card.
      requestLayout();
    } catch (Exception e) {
      CommonMethods.log("CardLayout Exception inside onClick " + e);
      e.printStackTrace();
    }
  }

  public final void positionOnScreen() {
    Point point = DisplayUtils.getInstance().getDisplayPoint(gameTable);
    // Centres the row on the game table and sits it on top of the bottom strip; with a 2000 x 1000
    // table, a 900 x 250 row and a 60 px strip it lands at x 550, y 690.
    int x = ((point.x / 2) - (getMeasuredWidth()) / 2);
    int y = point.y - getMeasuredHeight() - bottomStripHeight;
    setX(x);
    setY(y);

  }

  /**
   * Removes the card.
   *
   * @param source    the source.
   * @param removeAll whether only a selected card with that source may be removed.
   * @return the window location of the removed card followed by its group index.
   */
  public ArrayList<Integer> removeCard(String source, boolean removeAll) {
    CommonMethods.log("CardLayout remove card " + source + " - " + removeAll + " --- " + dragToDiscard + " --- " + toBeDraggedCard + " cards size " + dataProvider.size());
    // Without a floating copy there can be no drag to discard or show, so the location must come
    // from the hand card itself.
    if (toBeDraggedCard == null) {
      dragToDiscard = false;
      dragToShow = false;
    }
    ArrayList<Integer> xyloc = new ArrayList<>();
    try {
      final int count = this.getChildCount();
      // Searches from the last child backwards, so the rightmost card with that source is removed;
      // with removeAll set, only a selected card with that source qualifies.
      if (!removeAll) {
        for (int i = (count - 1); i >= 0; --i) {
          final PlayCard c = (PlayCard) this.getChildAt(i);
          if (c.getSource().equalsIgnoreCase(source)) {
            final int groupIndex = c.getSourceGroupIndex();
            int loc[] = new int[2];
            // Check if removing dragged card
            if (dragToDiscard || dragToShow) {
              // A drop that started a discard or show reports where the floating copy was
              // released, then removes the copy.
              toBeDraggedCard.getLocationInWindow(loc);
              xyloc.add(loc[0]);
              xyloc.add(loc[1]);
              dragToDiscard = false;
              dragToShow = false;
              removeDraggedCard(false);
            } else {

              c.getLocationInWindow(loc);
              xyloc.add(loc[0]);
              xyloc.add(loc[1]);
            }
            // The result is [x, y, groupIndex] of the removed card, or empty when no card matched.
            xyloc.add(groupIndex);
            if (groups.size() > 0) {
              final ArrayList<String> group = groups.get(groupIndex);
              // The position inside the group is derived from the child index so the right
              // duplicate goes; if that fails, the first equal source is removed instead.
              int sinceGindex = findCardIndexInGroup(c.getSourceGroupIndex(), i, c.getSource());
              if (sinceGindex != -1) {
                group.remove(sinceGindex);
              } else {
                // Remove card from the group
                group.remove(source);
              }

              // An emptied group is dropped so groups never keeps an empty entry.
              if (group.size() == 0) {
                // Finally remove the empty group from groups
                groups.remove(group);
              }
            }
            // Try to remove card from the datProvider if it is present

            dataProvider.remove(source);
            // Remove the card from the view hierarchy
            this.removeView(c);
            // Set card ids to cards in the data provider
            refreshCardIds();
            // Card ids are reassigned by position because every later child has shifted one place
            // left; only one card is removed per call.
            break;
          }
        }
      } else {
        for (int i = (count - 1); i >= 0; --i) {
          final PlayCard c = (PlayCard) this.getChildAt(i);
          if (c.getSource().equalsIgnoreCase(source) && c.isSelected()) {
            int loc[] = new int[2];
            if (dragToDiscard || dragToShow) {
              toBeDraggedCard.getLocationInWindow(loc);
              xyloc.add(loc[0]);
              xyloc.add(loc[1]);

              dragToDiscard = false;
              dragToShow = false;
              removeDraggedCard(false);
            } else {
              c.getLocationInWindow(loc);
              xyloc.add(loc[0]);
              xyloc.add(loc[1]);
            }
            xyloc.add(c.getSourceGroupIndex());


            if (groups.size() > 0) {
              // Remove source from groups
              final ArrayList<String> group = groups.get(c.getSourceGroupIndex());
              int sinceGindex = findCardIndexInGroup(c.getSourceGroupIndex(), i, c.getSource());
              if (sinceGindex != -1) {
                group.remove(sinceGindex);
              } else {
                // Remove card from the group
                group.remove(source);
              }

              if (group.size() == 0) {
                // Finally remove the empty group from groups
                groups.remove(group);
              }
            }
            // Try to remove card from the datProvider if it is present

            dataProvider.remove(source);
            // Remove the card from the view hierarchy
            this.removeView(c);
            // Set card ids to cards in the data provider
            refreshCardIds();
            break;
          }
        }
      }
      Table table = this.getTable();
      ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table).getFragmentForTable(table);
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception while removing card from cardlayout " + e);
      DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);
    }
    CommonMethods.log("CardLayout after removing cards dataprovider is  " + dataProvider + "  groups are " + groups);
    // Clears any floating copy, drops all selections and rebuilds child order from the updated
    // groups.
    removeDraggedCard(false);
    deselectAll(true);
    refreshCards();
    return xyloc;
  }

  /**
   * Removes the dragged card.
   */
  public void removeDraggedCard(boolean animate) {
    try {
      // With animate true the floating copy stays attached and toBeDraggedCard is kept; only the
      // drag timer and flags below are reset.
      if (!animate && (toBeDraggedCard != null) && (toBeDraggedCard.getParent() != null)) {
        RelativeLayout gamePlane = (RelativeLayout) toBeDraggedCard.getParent();
        gamePlane.removeView(toBeDraggedCard);
        toBeDraggedCard = null;
        if (onCardSelectedListener != null) {
          // The listener and the fragment are told so the hand actions and the drop highlights
          // disappear.
          onCardSelectedListener.onHandCleared();

        }
        try {
          ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
          BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
          fragment.clearDropHighlight();
          fragment.clearOpenHighlight();
        } catch (Exception e) {
          DisplayUtils.getInstance().showError(getContext(), e);
        }
      }

      // The drag timer is cancelled whether or not a copy was removed.
      if (dragTimerTask != null) {
        dragTimerTask.cancel();
        dragTimerTask = null;
      }

      if (dragTimer != null) {
        dragTimer.cancel();
        dragTimer = null;
      }

      doDrag = false;
      timeSinceMouseDown = 0;
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception while removing dragged card " + e);
      DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);
    }
  }

  /**
   * Moves the joker-rank cards of a group to the given list, keeping one in the group when limitRun is set.
   */
  public final void moveMatchingCards(ArrayList<String> group, ArrayList<String> dataProvider, boolean limitRun) {
    int matchedCount = 0;
    for (Iterator<String> it = group.iterator(); it.hasNext(); ) {
      final String c = it.next();

      // A card matches when its rank, the text after the first letter, equals the joker card's
      // rank, or when the joker card contains "j" and the card is an ace; e.g. joker "d7" matches
      // "s7" and "h7".
      if (c.substring(1).equalsIgnoreCase(table.getJokerCard().substring(1)) || (table.getJokerCard().contains("j") && c.substring(1).equalsIgnoreCase("1"))) {
        // With limitRun the first match stays in the group to keep the run; every other match
        // moves to the given list.
        if (matchedCount < 1 && limitRun) {
          matchedCount += 1;
        } else {
          dataProvider.add(c);
          it.remove();
        }
      }
    }
  }

  public final void removeEmptyGroups() {
    synchronized (groups) {
      for (final Iterator<ArrayList<String>> it = groups.iterator(); it.hasNext(); ) {
        final ArrayList<String> group = it.next();
        if (group.size() == 0)
          it.remove();
      }
    }
  }

  /**
   * Collects selected cards that are not marked for discard or show, giving their sources, source
   * card indices and group indices. removeInTObj removes each source from its group (first equal
   * entry), removeInDataProvider removes it from the hand, and deselect hides the card.
   */
  public PlayCardInfo getSelectedCardInfo(boolean removeInTObj, boolean removeInDataProvider, boolean deselect) {
    ArrayList<String> removedSources = new ArrayList<>();
    ArrayList<Integer> indexList = new ArrayList<>();
    Set<Integer> groupIndexes = new HashSet<>();
    for (int i = 0, count = this.getChildCount(); i < count; ++i) {
      final PlayCard c = (PlayCard) this.getChildAt(i);
      if (c.isSelected()) {
        if (!c.getIsToBeDiscarded()) {
          if (!c.getIsToPlaceShow()) {
            if (removeInTObj) {
              final int gindex = c.getSourceGroupIndex();
              if ((gindex >= 0) && (groups.size() > 0)) {
                final ArrayList<String> group = groups.get(gindex);
                group.remove(c.getSource());
              }
            }
            if (removeInDataProvider)
              dataProvider.remove(c.getSource());
            indexList.add(c.getSourceCardIndex());
            groupIndexes.add(c.getSourceGroupIndex());
            removedSources.add(c.getSource());
            if (deselect) {
              c.setSelected(false);
              c.setVisibility(View.INVISIBLE);
              CommonMethods.log("CardLayout hiding selected card source is " + c.getSource());
            }
          }
        }
      }
    }
    // Empty groups are pruned even when no flag is set, so calling this only to read the selection
    // can still shrink groups.
    removeEmptyGroups();
    // Remove stored ids
    if (removeInTObj && removeInDataProvider && deselect) {
      // Recent selections are cleared only when all three flags are set, i.e. when the selected
      // cards have left the hand.
      recentCardSelections.clear();
    }
    return new PlayCardInfo(removedSources, indexList, groupIndexes);

  }

  public void deselectAll(boolean clearRecent) {
    int count = this.getChildCount();
    for (int i = 0; i < count; i++) {
      PlayCard c = (PlayCard) this.getChildAt(i);
      c.setSelected(false);
    }
    if (clearRecent)
      recentCardSelections.clear();
    requestLayout();
  }

  /**
   * Refresh card ids.
   */
  public final void refreshCardIds() {
    try {
      List<String> dataProvider = null;
      // Locks on the shared hand list and gives the first dataProvider.size() children ids by
      // position; extra children such as show cards keep their ids.
      synchronized (dataProvider = this.dataProvider) {
        CommonMethods.log("dataProvider size :  " + dataProvider.size());
        for (int index = 0; index < dataProvider.size(); index++) {
          PlayCard c = (PlayCard) this.getChildAt(index);
          setCardId(c, index);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears the flag so the next onLayout can match each card once more through findPositionedCard.
   */
  public final void resetPositioned() {
    int count = this.getChildCount();
    for (int i = 0; i < count; i++) {
      ((PlayCard) this.getChildAt(i)).setPositioned(false);
    }
  }

  public void selectCardAtTableIndex() {
    ((PlayCard) getChildAt(table.getTableSelectedIndex())).setSelected(true);
  }

  /**
   * Stores the first selected child index and its source on the table.
   */
  public void updateTableSelectedCard() {
    int selectedCardIndex = getSelectedPlayCardIndex();
    table.setSelectedPlayCardIndex(selectedCardIndex);
    PlayCard tmp = (PlayCard) getChildAt(selectedCardIndex);
    table.setSelectedCardSource(tmp.getSource());
  }

  /**
   * Handle drag end.
   *
   * @param v the touched card.
   */
  public void handleDragEnd(View v) {
    if (toBeDraggedCard != null) {
      // A true result means the hand was rearranged, so the table refreshes and the copy goes; a
      // false result means a discard or show took over, so the copy is kept for removeCard to
      // read.
      if (handleDroppedCard()) {
        TableUtil.getInstance().refreshTable(table);
        removeDraggedCard(false);
      } else {
        removeDraggedCard(true);
      }
      BaseGameFragment fragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(getTable()).getFragmentForTable(getTable());
      DisplayUtils.getInstance().logMessage("CL", "cardDragEnd 1");
      fragment.onCardDragEnd();
    } else {
      // No floating copy means the finger never moved far enough, so the release counts as a tap.
      removeDraggedCard(false);
      handleCardClick(v);
    }

  }

  /**
   * Sends the measured and current group counts with the group contents as a lobby message for
   * diagnosis.
   */
  public final void logGroupSizeMismatch(int offsetGroupSize, List<ArrayList<String>> group) {
    try {
      String data = "DB#CardLayout supspect log groupsSizeAtOnMeasure : " + offsetGroupSize + " | this.group.size : " + group.size() + " | groups data : " + group;
      MessageSendHandler.getInstance().sendLobbyMessage("Lobby", data);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds the card.
   *
   * @param newCard the new card.
   */
  public void addCard(String newCard) {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      BaseGameFragment fragment = container.getGameActivityForTable(getTable()).getFragmentForTable(getTable());
      // Cards are only taken into a 13-card hand; at any other size the card is logged and
      // ignored.
      if (dataProvider.size() == 13) {
        dataProvider.add(newCard);
        int groupIndex = 0;
        deselectAll(true);
        // With six groups allowed the card starts its own group unless MAX_GROUPS is already
        // reached, in which case it joins the last group; otherwise it always joins the last
        // group. With no groups it only joins dataProvider and keeps group index 0.
        if (groups.size() > 0) {
          if (container.getClientConfigsModel().isSixGroupsAllowed()) {
            if (groups.size() == MAX_GROUPS) {
              final ArrayList<String> group = groups.get(groups.size() - 1);
              groupIndex = groups.size() - 1;
              group.add(newCard);
            } else {
              ArrayList<String> group = new ArrayList<>();
              group.add(newCard);
              groups.add(group);
              groupIndex = groups.size() - 1;
            }
          } else {
            final ArrayList<String> group = groups.get(groups.size() - 1);
            groupIndex = groups.size() - 1;
            group.add(newCard);
          }
        }

        // Add the card to view hierarchy so that it can be rendered
        if (getChildCount() < 14) {
          // A view is created only while fewer than 14 children exist, so a view already present
          // for the 14th card is not duplicated.
          final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.WRAP_CONTENT,
              RelativeLayout.LayoutParams.WRAP_CONTENT);

          PlayCard c = new PlayCard(getContext(), gameTable, getTable(), themeType);
          c.setOnClickListener(this);
          c.setOnTouchListener(this);
          // The drawn card sits at child index 13 and gets the 14th id.
          c.setSourceGroupIndex(groupIndex);
          // Set card index to 13 as the newly added card is always at 13 for a user
          c.setSourceCardIndex(13);
          c.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(fragment));
          c.setSource(newCard);
          c.setContentDescription(newCard);

          // Set the card id for the newly added card
          setCardId(c, 13);

          // Set the newly created card's layout params
          c.setLayoutParams(lp);

          this.addView(c);
        }
        TableUtil.getInstance().refreshTable(getTable());
      } else {
        CommonMethods.log("CardLayout not adding card as the data provider size is not 13 and it is ---- " + dataProvider.size());
      }

    } catch (Exception e) {
      CommonMethods.log("CardLayout exception while adding card " + e);
      e.printStackTrace();
    }
  }

  /**
   * Moves a view to the given child index so the child order can follow group order.
   */
  public final void reattachCard(PlayCard card, int index) {
    removeView(card);
    addView(card, index);
  }

  /**
   * Sets the card ids for the qualified childs.
   *
   * @param c     the c
   * @param index the index
   */
  public final void setCardId(final PlayCard c, int index) {
    // Takes the id at this child position; an index of 14 or more throws and is caught here.
    try {
      c.setId(ids.get(index));

      c.invalidate();
      // forceLayout marks the card so the next layout pass measures it again.
      c.forceLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reorders children to match groups: each source takes the first unmarked visible card with that
   * source, which findCardForSource marks so duplicates map to distinct views. clearMarks must run
   * first, and refreshCards does that.
   */
  public final void arrangeChildCards() {
    if (groups.size() > 0) {
      synchronized (groups) {
        int gIndex = 0, tIndex = 0;
        for (final ArrayList<String> cards : groups) {
          for (final String source : cards) {
            PlayCard c = findCardForSource(source, false);
            if (c != null) {
              c.setSourceGroupIndex(gIndex);
              c.setSourceCardIndex(tIndex);
              setCardId(c, tIndex);
              // tIndex counts placed cards, so invisible cards are never moved and drift after the
              // visible ones.
              reattachCard(c, tIndex);
              ++tIndex;
            }
          }
          ++gIndex;
        }
      }
    } else {
      // Without groups the order follows dataProvider and every card is in group 0; ids are not
      // rewritten in this branch.
      synchronized (dataProvider) {
        int tIndex = 0;
        for (final String source : dataProvider) {
          PlayCard c = findCardForSource(source, false);
          if (c != null) {
            c.setSourceGroupIndex(0);
            reattachCard(c, tIndex);
            CommonMethods.log("CardLayout onLayout setting source group index 0 in setChildPositions ");
            tIndex++;
          }
        }
      }
    }

  }

  /**
   * Lays the empty drawable over every card, or removes any overlay.
   */
  public void setEmptyState(boolean isEmpty) {
    try {
      int count = getChildCount();
      for (int i = 0; i < count; i++) {
        PlayCard c = (PlayCard) this.getChildAt(i);
        if (isEmpty) {
          c.setForegroundCompat(getContext().getResources().getDrawable(R.drawable.empty), "empty");
        } else {
          c.setForegroundCompat(null, null);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Records the dragged source as the table's dragged card, marks the hand card as the show card,
   * and freezes touch and drop mode while the show is made.
   */
  public void markCardToPlaceShow() {
    try {
      String source = toBeDraggedCard.getSource();
      table.setDraggedCards(new ArrayList<>(Arrays.asList
          (new String[]{source})));
      final PlayCard c = (PlayCard) getChildAt(toBeDraggedCard.getSourceCardIndex());
      c.setToPlaceShow(true);
      c.setSelected(true);
      disableTouch();
      onCardSelectedListener.onDropModeChanged(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * An exception raised by child touch handling is logged and the event reported as consumed
   * instead of propagating.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    try {
      return super.dispatchTouchEvent(ev);
    } catch (Exception e) {
      CommonMethods.log("Exception inside cardLayout onTouch " + e);
      e.printStackTrace();
    }
    // Reached only after an exception.
    return true;
  }

  /**
   * Forbids a new group only when all selected cards come from one group and they are that whole
   * group; e.g. all 3 cards of a 3-card group selected gives false, while a selection spanning two
   * groups or an empty selection gives true.
   */
  public final boolean canCreateGroup() {
    try {
      final Iterator<Integer> it = recentCardSelections.iterator();
      int gindex = 0;
      final ArrayList<Integer> sindexes = new ArrayList<>();
      while (it.hasNext()) {
        final int index = it.next();
        final PlayCard c = (PlayCard) this.getChildAt(index);
        gindex = c.getSourceGroupIndex();
        if (!sindexes.contains(new Integer(gindex)))
          sindexes.add(new Integer(gindex));
      }
      // getSelectedCardInfo skips cards marked for discard or show, so such cards are not counted
      // in the comparison.
      if (sindexes.size() == 1) {
        ArrayList<String> group = groups.get(sindexes.get(0));
        PlayCardInfo playCardInfo = getSelectedCardInfo(false, false, false);
        ArrayList<String> selectedCards = playCardInfo.getSelectedCards();
        if (selectedCards.size() == group.size())
          return false;
      }
    } catch (Exception e) {
      CommonMethods.log("Exception inside canCreateGroup inside cardlayout " + e);
      e.printStackTrace();
    }

    return true;
  }

  /**
   * Select dragged card source.
   */
  public void selectDraggedCardSource() {
    // Records the dragged source on the table and selects the hand card it came from.
    try {
      String source = toBeDraggedCard.getSource();
      table.setDraggedCards(new ArrayList<>(Arrays.asList
          (new String[]{source})));
      PlayCard c = (PlayCard) getChildAt(toBeDraggedCard.getSourceCardIndex());
      c.setSelected(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final boolean tryCreateGroupFromDrag() {
    // Create a new group
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      // Requires a floating copy, the six-groups config and room below MAX_GROUPS.
      if ((toBeDraggedCard != null) && container.getClientConfigsModel().isSixGroupsAllowed() && (groups.size() < MAX_GROUPS)) {
        final Rect hitRect = toBeDraggedCard.getVisibleRect();

        int groupIndex = toBeDraggedCard.getSourceGroupIndex();
        ArrayList<String> group = groups.get(groupIndex);
        // If the dragged card is over the region where a new group is to be made
        if (Rect.intersects(getNewGroupRect(), hitRect)) {
          String draggedSource = toBeDraggedCard.getSource();
          PlayCard draggedCard = (PlayCard) getChildAt(toBeDraggedCard.getSourceCardIndex());
          draggedCard.setSelected(true);
          // If the card is alone in its group, removing it also removes that group, so inserting
          // at groups.size() - 1 lands at the new end; e.g. 4 groups become 3 and the new group is
          // inserted at index 3.
          if (group.size() == 1) {
            createGroup(groups.size() - 1);
          } else
            createGroup(groups.size());

          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Re-sorts the hand and refreshes; selections are dropped first because child indices change.
   */
  public void sortCards() {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      CommonMethods.log("CardLayout sort before sorting groups " + groups + " and data provider " + dataProvider);
      deselectAll(true);
      // With no groups or a single group the hand is rebuilt into suit groups; otherwise each
      // existing group is sorted in place and the grouping kept.
      if (groups.size() == 0 || groups.size() == 1) {
        sortIntoGroups(fragment);
      } else {
        synchronized (groups) {
          for (final ArrayList<String> group : groups) {
            sortGroup(group);
          }
        }
      }
      CommonMethods.log("CardLayout sort after sorting groups " + groups + " and data provider " + dataProvider);
      AppUtils.getInstance().logDebug("RummyLog", "CardLayout inside sorting function " + "groups are " + groups);
      refreshCards();
      TableUtil.getInstance().refreshTable(getTable());
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception while sorting cards " + e);
      DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);
    }
  }

  /**
   * Highlights the open card area while the floating copy overlaps it, and clears it otherwise.
   */
  public final void updateOpenCardHighlight() {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      final Rect hitRect = toBeDraggedCard.getVisibleRect();
      Rect openCardHitRect = getOpenCardHitRect();
      if (Rect.intersects(openCardHitRect, hitRect)) {
        fragment.showOpenCardHighlight();
      } else {
        fragment.clearOpenHighlight();
      }
    } catch (Exception e) {
      DisplayUtils.getInstance().showError(getContext(), e);
    }
  }

  public void sortCardsByTable() {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      CommonMethods.log("CardLayout sort before sorting groups " + groups + " and data provider " + dataProvider);
      deselectAll(true);
      // Only practice games regroup by suit here; other games just refresh the current grouping.
      if (table.getGameDefStatus().isPractice()) {
        sortIntoGroups(fragment);
      }
      refreshCards();
      TableUtil.getInstance().refreshTable(getTable());
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception while sorting cards " + e);
      DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);
    }
  }

  /**
   * Measured height of the first card, or 0 for an empty row.
   */
  public int getChildHeight() {
    if (getChildCount() > 0) {
      View view = getChildAt(0);
      return view.getMeasuredHeight();
    }
    return 0;

  }

  public int getChildWidth() {
    if (getChildCount() > 0) {
      View view = getChildAt(0);
      return view.getMeasuredWidth();
    }
    return 0;
  }

  public float getDistanceDivisor() {
    return distanceDivisor;
  }

  public Rect getDropToPlaceShowRect() {
    return dropToPlaceShowRect;
  }

  /**
   * First selected card in child order, or null when none is selected.
   */
  public PlayCard getFirstSelectedPlayCard() {
    PlayCard card = null;
    for (int i = 0; i < this.getChildCount(); i++) {
      PlayCard c = (PlayCard) this.getChildAt(i);
      if (c.isSelected()) {
        card = c;
        break;
      }
    }
    return card;
  }

  public ArrayList<Position> getGroupPositions() {
    return groupPositions;
  }

  public List<ArrayList<String>> getGroups() {
    return groups;
  }

  public int getHorizontalGap() {
    return horizontalGap;
  }

  public int getMaxGroups() {
    return MAX_GROUPS;
  }

  public Rect getNewGroupRect() {
    return newGroupRect;
  }

  public OnCardSelectedListener getOnCardSelectedListener() {
    return onCardSelectedListener;
  }

  public Rect getOpenCardHitRect() {
    return openCardHitRect;
  }

  /**
   * Child index of the first selected card, or -1.
   */
  public int getSelectedPlayCardIndex() {
    int index = -1;
    for (int i = 0; i < this.getChildCount(); i++) {
      PlayCard c = (PlayCard) this.getChildAt(i);
      if (c.isSelected()) {
        index = i;
        break;
      }
    }
    return index;
  }

  public Table getTable() {
    return table;
  }

  public PlayCard getToBeDraggedCard() {
    return toBeDraggedCard;
  }

  public final void checkGroupValidity(ArrayList<String> group, ArrayList<String> dataProvider, String suit) {
    ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    // Does nothing unless the config allows adding cut jokers to the joker group, and nothing for
    // the two school fragments.
    if (!container.getClientConfigsModel().isAddCutJokerToJokerGroup()) {
      return;
    }
    Table table = getTable();
    BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
    if (fragment instanceof RummySchoolFragment || fragment instanceof RummySchoolFragment2) {
      return;
    }
    // The joker rank is 1 when the joker card starts with "j", the card's own rank in cash
    // non-practice games or when a joker is selected, and 0 otherwise, which makes isPartOfRun
    // return false.
    int jokerValue = 0;
    if (table.getJokerCard().startsWith("j")) {
      jokerValue = 1;
    } else if ((table.getGameDefStatus().isCashGame() && !table.getGameDefStatus().isPractice())
        || table.isJokerSelected()) {
      jokerValue = Integer.parseInt(table.getJokerCard().substring(1));
    } else {
      jokerValue = 0;
    }

    CardsValidator validator = new CardsValidator(jokerValue);

    // Joins the group into one comma list such as "s3,s4,s9" for the validator.
    StringBuilder runCards = new StringBuilder();

    for (int i = 0, count = group.size(); i < count; ++i) {
      final String s = group.get(i);
      runCards.append(s);
      if (i < group.size() - 1) {
        runCards.append(",");
      }
    }
    // When the suit group is not a run, its joker-rank cards move into the given list, keeping one
    // only when it completes a run inside the group.
    if (!validator.isRun(runCards.toString())) {
      boolean limitRun = isPartOfRun(group, suit, jokerValue);
      moveMatchingCards(group, dataProvider, limitRun);
    }
  }

  /**
   * Orders a group as spades, hearts, diamonds, clubs and then printed jokers; ranks sort
   * numerically so [c3, s10, jr, s9, h1] becomes [s9, s10, h1, c3, jr].
   */
  public final void sortGroup(final ArrayList<String> group) {
    try {
      ArrayList<Integer> cs = new ArrayList<>(), hs = new ArrayList<>(), ds = new ArrayList<>(), ss = new ArrayList<>();
      ArrayList<String> js = new ArrayList<>();
      for (final String card : group) {
        // "jr" and "jb" keep their text and original order; every other card is read as suit
        // letter plus number.
        if ((card.indexOf("jr") != -1) || (card.indexOf("jb") != -1))
          js.add(card);
        else {
          final Integer rank = new Integer(card.substring(1));
          if (card.indexOf("c") >= 0)
            cs.add(rank);
          else if (card.indexOf("h") >= 0)
            hs.add(rank);
          else if (card.indexOf("d") >= 0)
            ds.add(rank);
          else if (card.indexOf("s") >= 0)
            ss.add(rank);
        }
      }
      // Parsing happens before the group is cleared, so a source without a numeric rank leaves the
      // group unchanged and is reported instead.
      Collections.sort(cs);
      Collections.sort(hs);
      Collections.sort(ds);
      Collections.sort(ss);

      group.clear();

      if (ss.size() > 0) {
        for (final Integer card : ss)
          group.add("s" + card);
      }
      if (hs.size() > 0) {
        for (final Integer card : hs)
          group.add("h" + card);
      }
      if (ds.size() > 0) {
        for (final Integer card : ds)
          group.add("d" + card);
      }
      if (cs.size() > 0) {
        for (final Integer card : cs)
          group.add("c" + card);
      }
      if (js.size() > 0) {
        for (final String card : js)
          group.add(card);
      }
    } catch (Exception e) {
      CommonMethods.log("CardLayout Exception while sorting group " + e);
      DisplayUtils.getInstance().showError(getContext(), e);
    }

  }

  /**
   * The show drop area is highlighted only while the copy overlaps it and the hand has 14 cards,
   * i.e. after a draw.
   */
  public final void updateDropShowHighlight() {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      final Rect hitRect = toBeDraggedCard.getVisibleRect();
      Rect dropToPlaceShowRect = getDropToPlaceShowRect();
      // A user hand of any other size clears the highlight.
      if (Rect.intersects(dropToPlaceShowRect, hitRect) && table.getUserCards().size() == 14) {
        fragment.showDropShowHighlight();
      } else {
        fragment.clearDropHighlight();
      }
    } catch (Exception e) {
      DisplayUtils.getInstance().showError(getContext(), e);

    }
  }

  /**
   * Rebuilds groups from the hand: one sorted group per suit, with printed jokers and moved
   * joker-rank cards in a separate joker group.
   */
  public final void sortIntoGroups(BaseGameFragment fragment) {
    groups.clear();

    ArrayList<Integer> cs = new ArrayList<>(), hs = new ArrayList<>(), ds = new ArrayList<>(), ss = new ArrayList<>();
    ArrayList<String> js = new ArrayList<>();
    // Locks the shared hand list while reading it.
    synchronized (dataProvider) {
      for (final String card : dataProvider) {
        if ((card.indexOf("jr") != -1) || (card.indexOf("jb") != -1))
          js.add(card);
        else {
          final Integer rank = new Integer(card.substring(1));
          if (card.indexOf("c") >= 0)
            cs.add(rank);
          else if (card.indexOf("h") >= 0)
            hs.add(rank);
          else if (card.indexOf("d") >= 0)
            ds.add(rank);
          else if (card.indexOf("s") >= 0)
            ss.add(rank);
        }
      }
    }
    Collections.sort(cs);
    Collections.sort(hs);
    Collections.sort(ds);
    Collections.sort(ss);

    ArrayList<String> cg = new ArrayList<>();
    ArrayList<String> hg = new ArrayList<>();
    ArrayList<String> dg = new ArrayList<>();
    ArrayList<String> sg = new ArrayList<>();
    ArrayList<String> jg = new ArrayList<>();

    if (ss.size() > 0) {
      for (final Integer card : ss) {
        sg.add("s" + card);
      }
      // Each suit check may move joker-rank cards into js, so the joker group is built only after
      // all four suits.
      checkGroupValidity(sg, js, "s");
    }
    if (hs.size() > 0) {
      for (final Integer card : hs) {
        hg.add("h" + card);
      }
      checkGroupValidity(hg, js, "h");
    }
    if (ds.size() > 0) {
      for (final Integer card : ds) {
        dg.add("d" + card);
      }
      checkGroupValidity(dg, js, "d");
    }
    if (cs.size() > 0) {
      for (final Integer card : cs) {
        cg.add("c" + card);
      }
      checkGroupValidity(cg, js, "c");
    }
    if (js.size() > 0) {
      for (final String card : js) {
        jg.add(card);
      }
    }

    // The joker group comes first, except in the school fragments where it comes last; suits with
    // no cards get no group.
    if (!jg.isEmpty() && !(fragment instanceof RummySchoolFragment || fragment instanceof RummySchoolFragment2)) {
      groups.add(jg);
    }
    if (!sg.isEmpty()) {
      groups.add(sg);
    }
    if (!hg.isEmpty()) {
      groups.add(hg);
    }
    if (!dg.isEmpty()) {
      groups.add(dg);
    }
    if (!cg.isEmpty()) {
      groups.add(cg);
    }
    if (!jg.isEmpty() && (fragment instanceof RummySchoolFragment || fragment instanceof RummySchoolFragment2)) {
      groups.add(jg);
    }
    CommonMethods.log("CardLayout while doing initial sort cardlayout groups are " + groups + " ---- " + dataProvider);
  }

  /**
   * Returns the row to a fresh state: touch is re-evaluated, drop mode turned on, any floating
   * copy removed and every card moved back to group 0, unselected and unpositioned.
   */
  public void resetForNextGame() {
    updateTouchEnabled();
    onCardSelectedListener.onDropModeChanged(true);
    removeDraggedCard(false);
    int count = this.getChildCount();
    for (int i = 0; i < count; i++) {
      final PlayCard c = (PlayCard) this.getChildAt(i);
      c.setSourceGroupIndex(0);
      c.setSelected(false);
      c.setPositioned(false);
      // Setting x to the layout left removes any offset left by animateCards.
      c.setX(c.getLeft());
      c.setPlayerStatus(PlayCard.PlayerStatus.NONE);
      CommonMethods.log("CardLayout onLayout setting source group index to 0 cleaning up before next game " + c.getAnimation() + " and left position is " + c.getLeft());
    }
    requestLayout();
  }

  /**
   * Decides what a release of the floating copy means. A true result tells handleDragEnd to
   * refresh and remove the copy; a false result means a discard or show flow has taken over and
   * the copy stays.
   */
  public final boolean handleDroppedCard() {
    try {
      // The selection is cleared and reported before the targets are tested.
      deselectAll(true);
      PlayCardInfo playedCardInfo = getSelectedCardInfo(false, false, false);
      onCardSelectedListener.onCardSelected(playedCardInfo, null, true);
      // The discard and show targets apply only to a 14-card hand with no open card still pending.
      if ((dataProvider.size() == 14) && !table.isOpenCardPending()) {
        // Get the dragged card's visible rect
        final Rect hitRect = toBeDraggedCard.getVisibleRect();
        // If the card view's hit rect intersects with the open card hit rect
        Rect openCardHitRect = getOpenCardHitRect();
        // Dropping on the open card area marks the card for discard and selects it before the
        // branches below pick the discard flow.
        if (Rect.intersects(openCardHitRect, hitRect)) {
          ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
          BaseGameFragment fragment = container.getGameActivityForTable(getTable()).getFragmentForTable(getTable());

          final String draggedCard = toBeDraggedCard.getSource();
          final PlayCard c = (PlayCard) getChildAt(toBeDraggedCard.getSourceCardIndex());
          c.setToBeDiscarded(true);
          c.setSelected(true);
          boolean jokerDiscardModeEnabled = TableUtil.getInstance().isTooltipEnabled(ToolTips.JOKER_DISCARD_WARNING, getTable());
          if (!(fragment instanceof ShowPracticeGameFragment)) {
            // When the config blocks discarding the card that matches the table's discard card, a
            // dialog appears and the marks are undone; true returns the card to the hand.
            if (container.getClientConfigsModel().isSameCardDiscardBlocked() && (table.getDiscardCard() != null) && table.getDiscardCard().equalsIgnoreCase(draggedCard)) {
              GameAlertDialogFragment gameAlertDialogFragment = new GameAlertDialogFragment(getContext(), getTable(), GameDialogConstants.PREVENTION_DISCARD);
              gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
              dragToDiscard = true;
              c.setToBeDiscarded(false);
              c.setSelected(false);
              return true;
            } else if (fragment.shouldDiscardDirectly()) {
              // The fragment discards the card directly through table action 96.
              fragment.prepareDiscard();
              fragment.setDiscardSource(draggedCard);
              table.setDiscardCard(draggedCard);
              fragment.sendTableAction(table, fragment.getContext(), 96);
              dragToDiscard = true;
              return false;
            } else if (jokerDiscardModeEnabled && (TableUtil.getInstance().isJokerDiscardAllowed(table) && (draggedCard.equalsIgnoreCase("jr") || draggedCard.equalsIgnoreCase("jb") ||
                (table.getJokerCard() != null && !table.getJokerCard().isEmpty() && (table.getJokerCard().substring(1).equalsIgnoreCase(draggedCard.substring(1)) || (table.getJokerCard().contains("j") && draggedCard.substring(1).equalsIgnoreCase("1"))))))) {
              // With the joker warning enabled and joker discard allowed, a printed joker, a
              // joker-rank card, or an ace under a printed joker goes through table action 84
              // instead.
              CommonMethods.log("Joker: dragged card ");
              fragment.prepareDiscard();
              table.setDiscardCard(draggedCard);
              fragment.sendTableAction(table, getContext(), 84);
              dragToDiscard = true;
              return false;
            } else if (fragment.isWrongShowPossible()) {
              // When a wrong show is possible, the card and its indices are stored on the table
              // and the tip decides what happens next.
              table.setDiscardCard(draggedCard);
              table.setCardIndex(c.getSourceCardIndex());
              table.setGroupIndex(c.getSourceGroupIndex());
              fragment.showWrongShowTip(false, CardvalidatorToolTip.TipData.breakSeq);
              dragToDiscard = true;
              return false;
            } else {
              // Otherwise the encoded discard is sent, the table is marked dropped and touch is
              // frozen until the next reset.
              String discardEvent = ((GameEncoderInt) EncoderLocator.getInstance().getEncoder(getTable().getGameType(), getTable().getGameDefStatus().isCashGame())).buildDisconnectProtocol(getTable(), draggedCard);
              MessageSendHandler.getInstance().sendGameMessage(getTable(), discardEvent);
              getTable().setDropped(true);
              dragToDiscard = true;
              disableTouch();
              onCardSelectedListener.onDropModeChanged(false);
              // The analytics event and count update happen only while the stored discard count is
              // below 1.
              if (container.getAppPreferences().getDiscardExecutedCount() < 1) {
                CTEventSender.getInstance().sendEvent("Rummy_c_Discard", CTEncoder.getInstance().buildActionTypeEvent(getTable(), "Drag"));
                AppDataPref.getInstance().incrementDiscardExecutedCount();
              }
              CommonMethods.log("CardLayout sending discard from drag and drop ");
              return false;
            }
          } else {
            // The show practice fragment gets the same same-card check, otherwise the card is
            // played locally as the player's own move.
            if (container.getClientConfigsModel().isSameCardDiscardBlocked() && (table.getDiscardCard() != null) && table.getDiscardCard().equalsIgnoreCase(draggedCard)) {
              GameAlertDialogFragment gameAlertDialogFragment = new GameAlertDialogFragment(getContext(), getTable(), GameDialogConstants.PREVENTION_DISCARD);
              gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
              dragToDiscard = true;
              c.setToBeDiscarded(false);
              c.setSelected(false);
              return true;
            } else {
              ((ShowPracticeGameFragment) fragment).onCardPlayed(getTable(), container.getPlayer().getPlayerName(), container.getPlayer().getPlayerName(), draggedCard, 0, true);
            }
          }
        } else if ((getTable().getUserCards().size() == 14) && Rect.intersects(getDropToPlaceShowRect(), hitRect)) {
          // Dropping on the show area of a 14-card hand starts a show; when the fragment still
          // allows play it returns at once with the show placed.
          ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
          BaseGameFragment fragment = container.getGameActivityForTable(getTable()).getFragmentForTable(getTable());
          dragToShow = true;
          getTable().setShowPlaced(true);
          if (fragment.isPlayAllowed())
            return false;
          // the dragged card is the show card (the drop deselected the hand above)
          ((PlayCard) getChildAt(toBeDraggedCard.getSourceCardIndex())).setSelected(true);
          // Non-practice games ask for confirmation of the show, practice games offer the show
          // options.
          if (!getTable().getGameDefStatus().isPractice()) {
            fragment.showConfirmed("Drag");
          } else {
            fragment.showInitialShowOptions();
          }
          CommonMethods.log("CardLayout sending show from drag and drop ");
          return false;
        }
      }
      // Next the new-group area; failing that, the card moves to a slot chosen from its x
      // position.
      if (tryCreateGroupFromDrag()) {
        return true;
      } else {
        CommonMethods.log("CardLayout dragged card location " + toBeDraggedCard.getX());
        AppUtils.getInstance().logDebug("RummyLog", "CardLayout dragged card location " + (getX() - toBeDraggedCard.getX()) + " : " + (getY() - toBeDraggedCard.getY()));
        int[] screenPos = new int[2];
        getLocationInWindow(screenPos);
        AppUtils.getInstance().logDebug("RummyLog", "CardLayout dragged card location " + toBeDraggedCard.getX() + " : " + toBeDraggedCard.getY());
        // The copy's x minus this row's window x is compared with groupPositions, which are in
        // this row's coordinates.
        int draggedCardX = (int) (toBeDraggedCard.getX() - screenPos[0]);
        toBeDraggedCard.getY();
        int draggedGroupIndex = toBeDraggedCard.getSourceGroupIndex(), draggedCardIndex = toBeDraggedCard.getSourceCardIndex();
        int childWidth = getChildAt(0).getMeasuredWidth();
        if (groups.size() > 0) {
          int groupIndex = 0, cardIndex = 0, size = 0;
          // Finds the group whose x range holds the drop, then the card slice within it.
          for (final Position groupPosition : groupPositions) {
            if (draggedCardX >= groupPosition.getBegin() && draggedCardX <= groupPosition.getEnd()) {
              final ArrayList<String> group = groups.get(groupIndex);
              final ArrayList<Position> cardPostions = computeCardPositions(childWidth, groupPosition.getBegin(), group.size());
              for (final Position cardPosition : cardPostions) {
                if (draggedCardX >= cardPosition.getBegin() && draggedCardX <= cardPosition.getEnd()) {
                  // Within the same group the card lands just after the card it was dropped on: in
                  // [a,b,c,d], dropping d on b gives index 2 and [a,b,d,c], and dropping a on c
                  // gives [b,c,a,d].
                  if (groupIndex == draggedGroupIndex) {
                    int offset = draggedCardIndex;
                    for (int i = (groupIndex - 1); i >= 0; --i) {
                      offset -= groups.get(i).size();
                    }
                    if (offset > cardIndex) {
                      ++cardIndex;
                    }
                    size = groupIndex + 1;
                    // On the last card of a group, with its centre past the group's end and a
                    // group to the right, the card goes to the start of the next group.
                    if ((size < groups.size()) && ((cardIndex == (group.size() - 1))) && (draggedCardX + childWidth / 2) >= groupPosition.getEnd()) {
                      ++groupIndex;
                      cardIndex = 0;
                    }
                  } else {
                    // From another group the card is inserted after the card it was dropped on,
                    // with the same rule for passing the group's end.
                    ++cardIndex;
                    size = groupIndex + 1;
                    if ((size < groups.size()) && ((cardIndex == group.size())) && (draggedCardX + childWidth / 2) >= groupPosition.getEnd()) {
                      ++groupIndex;
                      cardIndex = 0;
                    }
                  }
                  deselectAll(true);
                  moveCardBetweenGroups(draggedGroupIndex, groupIndex, cardIndex, toBeDraggedCard.getSource(), draggedCardIndex);
                  return true;
                }
                ++cardIndex;
              }
            }
            ++groupIndex;
          }
          groupIndex = 0;
          // A drop in the gap after a group puts the card at the start of the next group; the gap
          // after the last group puts it at the start of the last group.
          for (final Position gapBetweenGroupPosition : gapBetweenGroupPositions) {
            if (draggedCardX >= gapBetweenGroupPosition.getBegin() && draggedCardX <= gapBetweenGroupPosition.getEnd()) {
              size = groupIndex + 1;
              if (size == groups.size())
                size = groupIndex;
              deselectAll(true);
              moveCardBetweenGroups(draggedGroupIndex, size, 0, toBeDraggedCard.getSource(), draggedCardIndex);
              return true;
            }
            ++groupIndex;
          }
          // Past the last gap the card goes to the end of the last group; the value passed is the
          // last group's index.
          if (draggedCardX >= gapBetweenGroupPositions.get(this.gapBetweenGroupPositions.size() - 1).getEnd()) {
            final ArrayList<String> group = groups.get(groups.size() - 1);
            cardIndex = groups.size() - 1;
            deselectAll(true);
            moveCardBetweenGroups(draggedGroupIndex, cardIndex, group.size(), toBeDraggedCard.getSource(), draggedCardIndex);
            return true;
          } else if ((draggedCardX + childWidth) <= childWidth) {
            deselectAll(true);
            moveCardBetweenGroups(draggedGroupIndex, 0, 0, toBeDraggedCard.getSource(), draggedCardIndex);
            return true;
          }
        } else {
          // Without groups a 13-card slot layout is used; dropping child 5 on slot 2 reinserts it
          // at 3, dropping it on slot 8 reinserts it at 8 after the shift caused by its removal.
          final ArrayList<Position> cardPositions = computeCardPositions(childWidth, 0, 13);
          int index = 0;
          for (final Position cardPosition : cardPositions) {
            if (draggedCardX >= cardPosition.getBegin() && draggedCardX <= cardPosition.getEnd()) {
              final int offset = (index < draggedCardIndex ? (index + 1) : index);
              deselectAll(true);
              final PlayCard c = (PlayCard) getChildAt(draggedCardIndex);
              this.removeView(c);
              this.addView(c, offset);
              return true;
            }
            ++index;
          }
          // Past the right edge the card goes last.
          if (draggedCardX >= this.getMeasuredWidth()) {
            deselectAll(true);
            final PlayCard c = (PlayCard) getChildAt(draggedCardIndex);
            this.removeView(c);
            this.addView(c);
            return true;
          } else if (draggedCardX >= -(childWidth * 3)) {
            // Up to three card widths left of the row the card goes first; further left the drop
            // changes nothing.
            deselectAll(true);
            final PlayCard c = (PlayCard) getChildAt(draggedCardIndex);
            this.removeView(c);
            this.addView(c, 0);
            return true;
          }
        }
      }
    } catch (Exception e) {
      AppUtils.getInstance().logDebug("RummyLog", "CardLayout Exception touch end handler " + e);
      DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);
    }
    // Also returned after a caught exception, so the copy is removed and the row refreshed.
    return true;
  }

  /**
   * Computes the group positions.
   */
  public final void updateGroupPositions() {
    // Clear the current group and update it
    groupPositions.clear();
    // Rebuilt after every grouped layout.
    gapBetweenGroupPositions.clear();

    // If groups is not empty
    if (groups.size() > 0) {
      // Each group begins where the previous gap ended; with 100 px cards, a 4 px gap and sizes
      // [3, 2] the ranges are [0,180], gap [180,184], [184,324], gap [324,328].
      int groupPos = 0;
      // Loop through every group
      synchronized (groups) {
        for (final ArrayList<String> group : groups) {
          // Create a new group position
          final Position pos = new Position();
          // Compute the group position
          final int groupWidth = this.getGroupWidth(group.size());
          pos.setBegin(groupPos);
          pos.setEnd(groupPos + groupWidth);
          // Add the current group position to the groupPositions
          groupPositions.add(pos);
          // Create a new group position for horizontal gap
          final Position pos2 = new Position();
          pos2.setBegin(pos.getEnd());
          pos2.setEnd(pos2.getBegin() + horizontalGap);
          // Add the gap group position to the gapBetweenGroupPositions
          gapBetweenGroupPositions.add(pos2);
          // Update the group position and add a gap
          groupPos = pos.getEnd() + horizontalGap;
        }
      }
    }
    // Listeners receive the new ranges and the current selection once the ranges are rebuilt.
    notifyGroupPositionsChanged();
    notifySelectionChanged(false);
    CommonMethods.log("CardLayout computing group positions " + groupPositions);
  }

  /**
   * Reuses the existing views for a new hand: the state is reset, the view count adjusted and each
   * card's source rewritten.
   */
  public void updateCardSources() {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      final BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      resetForNextGame();
      // Show cards are counted too, since they are kept as hidden views after the hand.
      int playCardCount = this.dataProvider.size() + table.getShowCardCount();
      if (playCardCount > getChildCount()) {
        addAdditionalCards(playCardCount);
      } else if (playCardCount < getChildCount()) {
        removeViewAt(getChildCount() - 1);
      }
      // The table's groups list is bound again, since it may be a different object from before.
      this.groups = table.getCardGroups();

      synchronized (dataProvider) {
        // Sources are written only when the view count matches the hand plus show cards.
        if ((dataProvider.size() + table.getShowCardCount()) == getChildCount()) {
          int index = 0;
          for (final String newCard : dataProvider) {
            PlayCard c = (PlayCard) getChildAt(index);
            c.setToBeDiscarded(false);
            c.setToPlaceShow(false);
            c.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(fragment));
            c.setPlayerStatus(PlayCard.PlayerStatus.NONE);
            c.setVisibility(View.VISIBLE);
            // The id is rewritten only for a changed source; an unchanged card keeps its id.
            if (!c.getSource().equals(newCard)) {
              c.setSource(newCard);
              c.setContentDescription(newCard);
              this.setCardId(c, index);
            }
            index++;
          }
          CommonMethods.log("CardLayout setting table id after updating sources " + index);
        }
      }
      refreshCards();
      requestLayout();
      // Recent selections are reapplied by child index, so they now select whatever card sits at
      // each index.
      if (recentCardSelections != null && recentCardSelections.size() > 0) {
        Iterator<Integer> itr = recentCardSelections.iterator();
        while (itr.hasNext()) {
          int cardIn = itr.next();
          PlayCard c = (PlayCard) getChildAt(cardIn);
          if (c != null) {
            CommonMethods.log("CardLayout updating recent card selection source " + c.getSource() + " ---- " + cardIn + " ----- " + (c.getVisibility() == View.VISIBLE));
            c.setSelected(true);
          }
        }
      }
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception inside updateCardSources " + e);
      e.printStackTrace();
      DisplayUtils.getInstance().showError(getContext(), e);
    }
  }

  /**
   * Adds views until the child count equals size.
   */
  public final void addAdditionalCards(int size) {
    ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    Table table = getTable();
    final BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
    while (this.getChildCount() != size) {
      final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);

      PlayCard c = new PlayCard(getContext(), gameTable, table, themeType);
      if (TableUtil.getInstance().isHighlightEnabled(fragment))
        c.setShowHighlight(true);
      // Each new view starts with source c10 in group 0; updateCardSources then writes the hand's
      // sources into the first dataProvider.size() children.
      c.setSource("c10");
      c.setSourceGroupIndex(0);
      c.setOnClickListener(this);
      c.setOnTouchListener(this);
      c.setLayoutParams(lp);
      CommonMethods.log("CardLayout onLayout setting source group index to 0 in createAdditionalCard");

      this.addView(c);
    }
  }

  /**
   * Writes the cards of every wrong-show set into consecutive children starting at index.
   */
  public final void updateShowDialogCards(int index) {
    try {
      for (final List<String> cards : table.getWrongShowSets().values()) {
        CommonMethods.log("CardLayout updateCardSourcesFromShowDialogCards " +
            "index is " + index + " and user cards length " + (table.getUserCards().size() + table.getShowCardCount()));
        for (final Iterator<String> it = cards.iterator(); it.hasNext(); ) {
          CommonMethods.log("CardLayout updateCardSourcesFromShowDialogCards " +
              "index is " + index + " and user cards length " + (table.getUserCards().size() + table.getShowCardCount()) + " and child count in cardlayout " + getChildCount());

          final String newCard = it.next();
          PlayCard c = (PlayCard) getChildAt(index);
          c.setToBeDiscarded(false);
          c.setToPlaceShow(false);
          c.setSource(newCard);
          // The views are hidden, so findCardForSource, which only takes visible cards during
          // arrange, skips them.
          c.setVisibility(View.INVISIBLE);
          index++;
        }
      }
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception inside updateCardSourcesFromShowDialogCards " + e);
      e.printStackTrace();
    }
  }

  /**
   * Turns the current selection into a group.
   */
  public void createGroup(int groupIndex) {
    try {
      // When there is nothing to split, the selection is just cleared.
      boolean canCreate = canCreateGroup();
      if (!canCreate) {
        deselectAll(true);
        return;
      }
      // Without the six-groups config the position always comes from the first selected card's
      // group; with it, -1 falls back to that same position.
      if (!((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getClientConfigsModel().isSixGroupsAllowed()) {
        groupIndex = getAdditionIndex();
      } else {
        if (groupIndex == -1) {
          groupIndex = getAdditionIndex();
        }
      }
      // Candidate groups for merging are taken before the selected cards are removed from their
      // groups.
      ArrayList<Integer> rightMost2UserSelectedGroupIndexesArray = getRightMost2UserSelectedGroupIndexes();
      DisplayUtils.getInstance().logMessage("CL", "rightMost2UserSelectedGroupIndexsArray : " + "" + rightMost2UserSelectedGroupIndexesArray);
      // Removes the selected sources from their groups, which also prunes groups that became
      // empty.
      PlayCardInfo cardInfo = getSelectedCardInfo(true, false, false);
      ArrayList<String> newGroup = cardInfo.getSelectedCards();
      CommonMethods.log("CardLayout Groups before creating " + groups + " and recent card selections " + recentCardSelections + " can create group is " + canCreate);
      // Below the limit the sorted selection is inserted at groupIndex; at the limit,
      // createGroupFromSelection merges small groups to make room.
      if (groups.size() < MAX_GROUPS) {
        if (groupIndex != -1) {
          @SuppressWarnings("unchecked")
          ArrayList<String> clonedGroup = (ArrayList<String>) newGroup.clone();
          // Create normal cards group if no group exists
          if (groups.size() == 0) {
            // A hand without groups first gets its unselected cards as one group, so the selection
            // becomes a second group.
            final ArrayList<String> normalCardsGroup = getNormalCards();
            groups.add(normalCardsGroup);
          }
          sortGroup(clonedGroup);
          groups.add(groupIndex, clonedGroup);
          removeEmptyGroups();
          deselectAll(true);
        }
      } else {
        if (newGroup != null && (newGroup.size() > 0)) {
          createGroupFromSelection(newGroup, rightMost2UserSelectedGroupIndexesArray);
        }
      }
      deselectAll(true);
      recentCardSelections.clear();
      refreshCards();
      TableUtil.getInstance().refreshTable(getTable());
      CommonMethods.log("CardLayout Groups after creating " + groups);
    } catch (Exception e) {
      CommonMethods.log("CardLayout Exception while creating groups " + e);
      DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);
    }
  }

  /**
   * clearMarks must come first because findCardForSource skips marked cards, and arrange marks
   * each card it places.
   */
  public void refreshCards() {
    clearMarks();
    this.arrangeChildCards();
  }

  /**
   * Create cards.
   */
  public void createInitialCards() {
    // Creates one view per source in hand order; called only when the row has no children.
    synchronized (dataProvider) {
      for (final String source : dataProvider) {
        PlayCard c = new PlayCard(getContext(), gameTable, getTable(), themeType);
        c.setSource(source);
        c.setOnClickListener(this);
        c.setPlayerStatus(PlayCard.PlayerStatus.NONE);
        c.setOnTouchListener(this);
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        c.setLayoutParams(lp);
        this.addView(c);
      }
      createdInitialCards = true;
    }
  }

  /**
   * Asks the fragment to refresh its actions after each layout pass.
   */
  public final void notifyFragmentLayout() {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      final BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      fragment.onActionRequested();
    } catch (Exception e) {
      DisplayUtils.getInstance().showError(getContext(), e);
    }
  }

  /**
   * Clears the marks on the cards.
   */
  public final void clearMarks() {
    // Unmarks every card so the next arrange pass can match them again.
    for (int i = 0, count = this.getChildCount(); i < count; ++i) {
      final PlayCard c = (PlayCard) this.getChildAt(i);
      c.setMarked(false);
    }
  }

  /**
   * Moves one source from its group to a position in another group or the same one.
   */
  public final void moveCardBetweenGroups(int draggedGroupIndex, int newGroupIndex, int cardIndex, String draggedSource, int draggedCardIndex) {
    CommonMethods.log("CardLayout dragged groups before updating " + groups);
    ArrayList<String> draggedGroup = groups.get(draggedGroupIndex);
    int offset = draggedGroup.indexOf(draggedSource);
    // Subtracting earlier group sizes turns the child index into a position within the dragged
    // group, so the dragged copy of a duplicate is the one removed.
    for (int i = (draggedGroupIndex - 1); i >= 0; --i) {
      draggedCardIndex -= groups.get(i).size();
    }

    draggedGroup.remove(draggedCardIndex != offset ? draggedCardIndex : offset);
    ArrayList<String> group = groups.get(newGroupIndex);
    // An index more than one past the end is pulled back by one.
    if (cardIndex > group.size()) {
      cardIndex--;
    }
    group.add(cardIndex, draggedSource);
    // Remove the dragged group if there are no cards with that group's source group index
    if (draggedGroup.size() == 0) {
      // The insert happens before the emptied group is removed, so newGroupIndex still names the
      // group it did when the move was chosen.
      groups.remove(draggedGroupIndex);
    }
    refreshCards();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  /**
   * Handler for card's click events
   */
  @Override
  public void onClick(final View v) {
    // Taps are handled like a release without a drag.
    handleCardClick(v);
  }

  /**
   * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
   */
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int[] dim;
    try {
      // A change in group count between measure and layout is reported as a diagnostic message.
      if ((groups != null) && (groupsSizeAtOnMeasure != groups.size())) {
        int groupsSizeAtOnMeasure = this.groupsSizeAtOnMeasure;
        List<ArrayList<String>> group = groups;
        logGroupSizeMismatch(groupsSizeAtOnMeasure, group);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The gap is computed once from the hand card width the first time it is needed.
    if (horizontalGap == 0) {
      Point point = DisplayUtils.getInstance().getDisplayPoint(gameTable);
      dim = TableUtil.getInstance().getCardSize("hand", point.x, point.y);
      int width = (int) (dim[0] * horizontalGapMultiplier);
      horizontalGap = width;
    }
    int childCount = this.getChildCount();
    if (childCount == 0) {
      return;
    }

    CommonMethods.log("CardLayout onLayout groups are " + groups + " Child count is " + childCount + " : " + changed);
    CommonMethods.log("CardLayout onLayout groups size " + groups.size() + " dataprovider size " + dataProvider.size());
    final int cardWidth = this.getChildAt(0).getMeasuredWidth();
    int leftPos = 0;
    // Cards are placed by walking groups, each source taking the first unpositioned card with that
    // source in that group, so duplicates land in distinct places.
    if (this.groups != null && this.groups.size() > 0) {
      synchronized (groups) {
        int gIndex = 0;
        for (final ArrayList<String> cards : groups) {
          for (final String source : cards) {
            PlayCard card = findPositionedCard(source, gIndex);
            if (card != null) {
              CommonMethods.log("CardLayout onLayout function index of the play card is " + indexOfChild(card) + " and card source is " + card.getSource() + " group index is " + gIndex);
              final int cw = card.getMeasuredWidth(), ch = card.getMeasuredHeight();
              final int cr = leftPos + cw;
              final int cardRight = getMeasuredWidth() - (getMeasuredWidth() - cr);
              // Selected cards are raised to the top
              final int cardTop = ((card.isSelected()) && !card.getIsToBeDiscarded() && !card.getIsToPlaceShow() ? 0 : 30);
              // Selected cards sit at top 0 and the rest at 30, so a selection rises by 30 px; the
              // row's measured height includes those 30 px.
              final int cb = cardTop + ch;
              final int cardBottom = getMeasuredHeight() - (getMeasuredHeight() - cb);

              card.layout(leftPos, cardTop, cardRight, cardBottom);
              leftPos += (int) (cardWidth / distanceDivisor);
            }
          }
          // After a group, the rest of the last card's width and the gap are added; with 100 px
          // cards and a 4 px gap, a 3-card group's cards sit at 0, 40 and 80 and the next group
          // starts at 184.
          leftPos += cardWidth - cardWidth / distanceDivisor + horizontalGap;
          ++gIndex;
        }
        // Group ranges are recomputed from the same widths, so they line up with where the cards
        // were just placed.
        updateGroupPositions();
      }
    } else {
      for (int i = 0; i < childCount; i++) {
        PlayCard card = (PlayCard) this.getChildAt(i);
        final int cw = card.getMeasuredWidth();
        final int ch = card.getMeasuredHeight();
        final int cardRight = getMeasuredWidth() - (getMeasuredWidth() - (leftPos + cw));
        // Selected cards are raised to the top
        final int cardTop = (card.isSelected() && !card.getIsToBeDiscarded() && !card.getIsToPlaceShow() ? 0 : 30);
        final int cb = cardTop + ch;
        final int cardBottom = getMeasuredHeight() - (getMeasuredHeight() - cb);

        card.layout(leftPos, cardTop, cardRight, cardBottom);
        leftPos += (int) (cardWidth / distanceDivisor);
      }
      notifySelectionChanged(false);
    }
    // Positioned flags are cleared so the next layout can find every card again.
    resetPositioned();
    notifyFragmentLayout();
  }

  /**
   * The width is the sum of the group widths plus the gaps between them; the height is the first
   * card's height plus 30 for the raise.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int count = this.getChildCount();
    try {
      // The group count is recorded for the mismatch check in onLayout.
      if (groups != null)
        this.groupsSizeAtOnMeasure = groups.size();
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      fragment.logLayoutSource("CardLayout");
      fragment.refreshLayoutState();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (horizontalGap == 0) {
      Point point = DisplayUtils.getInstance().getDisplayPoint(gameTable);
      int[] dim = TableUtil.getInstance().getCardSize("hand", point.x, point.y);
      int width = (int) (dim[0] * horizontalGapMultiplier);
      horizontalGap = width;
    }
    // Compute total group width
    int totalGroupWidth = 0;
    // If groups is not empty
    if ((groups != null) && groups.size() > 0) {

      for (int i = 0; i < count; ++i) {
        final View child = this.getChildAt(i);

        if (child.getVisibility() != View.GONE) {

          this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
      }
      synchronized (groups) {
        for (final ArrayList<String> group : groups)
          totalGroupWidth += this.getGroupWidth(group.size());
      }
      // With sizes [3, 2], 100 px cards and a 4 px gap the width is 180 + 140 + 4 = 324.
      totalGroupWidth += ((groups.size() - 1) * horizontalGap);
      final int childWidth = totalGroupWidth;
      final View child = this.getChildAt(0);
      // 120 is the fallback height when the first card is missing.
      int childHeight = 120;

      if (child != null) {
        childHeight = child.getMeasuredHeight();
      }
      CommonMethods.log("CardLayout onMeasure width and height " + childWidth + " - " + (childHeight + 30) + " Child count " + this.getChildCount());
      // Reduce vertical gap
      setMeasuredDimension(childWidth, childHeight + 30);
    }
    // If there are no groups
    else {
      for (int i = 0; i < count; ++i) {
        final View child = this.getChildAt(i);

        if (child.getVisibility() != View.GONE) {

          this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
      }

      int height = 0;
      if (count > 0) {
        height = this.getChildAt(0).getMeasuredHeight();
      }
      // Use at least the width of 13 cards
      if (dataProvider != null) {
        // An ungrouped hand is at least as wide as 13 cards.
        if (dataProvider.size() >= 13) {
          totalGroupWidth = this.getGroupWidth(dataProvider.size());
        } else {
          totalGroupWidth = this.getGroupWidth(13);
        }
      }

      // An empty row still takes 13 card widths; getGroupWidth fills defaultHeight on this path
      // before the height is read.
      if (count == 0 || dataProvider == null) {
        totalGroupWidth = this.getGroupWidth(13);
        height = defaultHeight;
      }
      // Reduce vertical gap
      height = height + 30;
      CommonMethods.log("CardLayout onMeasure width and height " + totalGroupWidth + " - " + height + " Child count " + this.getChildCount());
      setMeasuredDimension(totalGroupWidth, height);
    }
    // The row is repositioned on every measure because its size may have changed.
    positionOnScreen();
  }

  /**
   * Events on cards are consumed while the table is locked or touch is disabled; other events on
   * cards fall through with false.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    try {
      if (table.isTableLocked())
        return true;
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      Table table = getTable();
      final BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
      if (touchEventsDisabled) {
        return true;
      }
      if (v instanceof PlayCard) {
        final PlayCard c = (PlayCard) v;
        final RelativeLayout gamePlane = (RelativeLayout) getParent();
        // Only the down point is recorded; a drag does not start until the finger moves.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          doDrag = true;
          touchDownPoint = new int[2];
          touchDownPoint[0] = (int) event.getX();
          touchDownPoint[1] = (int) event.getY();
          return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
          CommonMethods.log("CardLayout touch event time since mouse down " + timeSinceMouseDown + " --- " + doDrag + " --- " + dragTimer);
          // Dragging starts only after more than 15 px of horizontal movement; vertical movement
          // alone never starts it.
          if (doDrag && (touchDownPoint[0] != event.getX())) {

            final float diff = (event.getX() - touchDownPoint[0]);
            if ((diff > 15.0f) || (diff < -15.0f)) {
              int[] ploc = new int[2];
              c.getLocationInWindow(ploc);
              // The first qualifying move creates a translucent copy in the parent; its source
              // card index is the hand card's child index, which later code uses to find that
              // card.
              if (toBeDraggedCard == null) {
                CommonMethods.log("CardLayout touch event inside check ");
                toBeDraggedCard = new PlayCard(getContext(), gameTable, getTable(), themeType);
                toBeDraggedCard.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(fragment));
                toBeDraggedCard.setAlpha(0.6f);
                gamePlane.addView(toBeDraggedCard);
                // The copy follows the finger while keeping the offset at which the card was
                // grabbed.
                int x = (int) event.getX() + ploc[0] - touchDownPoint[0];
                int y = (int) event.getY() + ploc[1] - touchDownPoint[1];
                toBeDraggedCard.setX(x);
                toBeDraggedCard.setY(y);
                toBeDraggedCard.setTobeDragAndDrop(true);
                toBeDraggedCard.setSource(c.getSource());
                toBeDraggedCard.setSourceGroupIndex(c.getSourceGroupIndex());
                toBeDraggedCard.setSourceCardIndex(indexOfChild(c));
                toBeDraggedCard.setLayoutParams(c.getLayoutParams());
              } else {
                int x = (int) event.getX() + ploc[0] - touchDownPoint[0];
                int y = (int) event.getY() + ploc[1] - touchDownPoint[1];
                toBeDraggedCard.setX(x);
                toBeDraggedCard.setY(y);
                // Later moves update the show and open card highlights.
                updateDropShowHighlight();
                updateOpenCardHighlight();
              }
              try {
                // Deselect the selected cards other than the dragged one
                final List<PlayCard> selectedCards = getSelectedCardsExcept(toBeDraggedCard);
                // Only the dragged card stays selected while it moves.
                for (int i = 0; i < selectedCards.size(); i++) {
                  ((PlayCard) selectedCards.get(i)).setSelected(false);
                }
                ((PlayCard) getChildAt(toBeDraggedCard.getSourceCardIndex())).setSelected(true);
              } catch (Exception e) {
                e.printStackTrace();
              }
              // The timers are found by table id plus a suffix; while either runs, or the group
              // limit is reached, the listener clears the selection actions, otherwise it reports
              // the cards as deselected.
              DeckTimer deckTimer = (DeckTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-deckTimer");
              OpenTimer openTimer = (OpenTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-openTimer");
              if ((groups.size() == MAX_GROUPS) || (groups.size() < MAX_GROUPS && (deckTimer != null || openTimer != null))) {
                onCardSelectedListener.onSelectionCleared();
              } else if (groups.size() <= MAX_GROUPS - 1) {
                onCardSelectedListener.onCardsDeselected();
              }
            }
          }
          return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          // The release is handled first, then the hand actions and the new-group target are
          // cleared.
          handleDragEnd(v);
          onCardSelectedListener.onHandCleared();
          setNewGroupRect(null);
          if (toBeDraggedCard != null) {
            toBeDraggedCard.setTobeDragAndDrop(false);
          }
          return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
          // A cancelled gesture removes the copy without applying any drop.
          CommonMethods.log("CardLayout removing dragged card 5");
          onCardSelectedListener.onHandCleared();
          setNewGroupRect(null);
          removeDraggedCard(false);
        }
      }
    } catch (Exception e) {
      CommonMethods.log("Exception inside cardLayout onTouch " + e);
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if ((createdInitialCards) && (getChildCount() != 13)) {
      getChildCount();
    }
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    if ((createdInitialCards) && (getChildCount() != 13)) {
      getChildCount();
    }
  }

  /**
   * Touch stays off until updateTouchEnabled runs.
   */
  public void disableTouch() {
    touchEventsDisabled = true;
  }

  /**
   * Only card views created after this call get the new theme.
   */
  public void setThemeType(ThemeType themeType) {
    try {
      this.themeType = themeType;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports the current selection with the last selected card's location.
   */
  public void notifySelectionChanged(boolean hideAll) {
    final int[] loc = getRecentSelectedCardLocation();
    PlayCardInfo playedCardInfo = getSelectedCardInfo(false, false, false);
    onCardSelectedListener.onCardSelected(playedCardInfo, loc, hideAll);
  }

  /**
   * Positions are sent only while grouping is enabled and the row is visible.
   */
  public void notifyGroupPositionsChanged() {
    if (getTable().isGroupingEnabled() && getVisibility() == View.VISIBLE) {
      onCardSelectedListener.onPositionsChanged(groupPositions);
    }

  }

  /**
   * Makes room for one more group when the limit is reached, then puts the new group first.
   */
  public final void createGroupFromSelection(final ArrayList<String> newGroup, ArrayList<Integer> rightMost2GroupIndexesArray) {
    synchronized (groups) {
      // Counts are taken before any merge.
      final int singleCardGroupsCount = countGroupsOfSize(1);
      final int pairGroupsCount = countGroupsOfSize(2);

      // Only selected singles and pairs remain as merge candidates.
      removeLargeGroupIndexes(rightMost2GroupIndexesArray);

      // Two or more singles merge into one group at the end.
      if (singleCardGroupsCount > 1) {
        mergeSingleCardGroups();
      } else if (singleCardGroupsCount == 1) {
        // With one single and at least one pair, the single joins a listed pair or else the
        // rightmost pair; e.g. sizes [3,3,3,2,2,1] become [3,3,3,2,3].
        if (pairGroupsCount > 0) {
          addSmallGroupIndexes(1, rightMost2GroupIndexesArray);
          removeSingleGroupIndexes(rightMost2GroupIndexesArray);
          mergeSingleIntoPair(rightMost2GroupIndexesArray);
        } else {
          addSmallGroupIndexes(2, rightMost2GroupIndexesArray);
          mergeTwoGroups(rightMost2GroupIndexesArray);
        }
      } else {
        addSmallGroupIndexes(2, rightMost2GroupIndexesArray);
        mergeTwoGroups(rightMost2GroupIndexesArray);
      }

      // Sort the group according to spades, hearts, diamonds and clubs
      final ArrayList<String> sortedGroup = (ArrayList<String>) newGroup
          .clone();
      // The selection is sorted by suit and added before every other group.
      sortGroup(sortedGroup);

      // Add the new group at the beginning of the groups
      groups.add(0, sortedGroup);
    }
  }


  public void setDragToDiscard(boolean dragToDiscard) {
    this.dragToDiscard = dragToDiscard;
  }

  public void setDropToPlaceShowRect(Rect dropToPlaceShowRect) {
    this.dropToPlaceShowRect = dropToPlaceShowRect;
  }

  /**
   * Replaces the group limit set in the constructor.
   */
  public void setMAX_GROUPS(int max) {
    this.MAX_GROUPS = max;
  }

  public void setNewGroupRect(Rect newGroupRect) {
    this.newGroupRect = newGroupRect;
  }

  public void setOnCardSelectedListener(OnCardSelectedListener onCardSelectedListener) {
    this.onCardSelectedListener = onCardSelectedListener;
  }

  public void setOpenCardHitRect(Rect openCardHitRect) {
    this.openCardHitRect = openCardHitRect;
  }

  /**
   * Binds this row to a table and builds or refreshes its views.
   */
  public void setTable(Table table) {
    try {
      Player player = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
      this.table = table;
      GamePlayer user = TableUtil.getInstance().getGamePlayer(player.getPlayerName(), table);
      CommonMethods.log("CardLayout setting table id inside card layout " + table.getRecentSelections() + " User cards size " + table.getUserCards().size() + " show cards size " + table.getShowCardCount() + " Child count " + getChildCount() + " Game ID " + table.getGameId());
      CommonMethods.log("CardLayout setting table id inside card layout  user cards " + table.getUserCards() + " and table get user group cards " + table.getCardGroups());
      // Selections are cleared before the shared lists change, so the previous selection list is
      // left as it was.
      deselectAll(false);
      // From here on recentCardSelections, dataProvider and groups are the table's own lists.
      this.recentCardSelections = this.table.getRecentCardSelections();
      this.dataProvider = this.table.getUserCards();
      this.groups = this.table.getCardGroups();
      final int showCardCount = this.table.getShowCardCount();
      if (this.table.getUserCards().size() > 0) {
        CommonMethods.log("CardLayout found table usercards updating on cardlayout " + table.getUserCards());
        // A row without views creates them and orders them; otherwise the existing views are
        // reused.
        if (this.getChildCount() == 0) {
          createInitialCards();
          refreshCards();
        } else
          updateCardSources();

        // Show cards are placed as hidden views right after the hand cards.
        if (showCardCount > 0) {
          int index = table.getUserCards().size();
          CommonMethods.log("CardLayout setting table id after updating sources and calling showcard size " + (index));
          updateShowDialogCards(index);
        }
        if (user != null && user.getStatus() != 104 && user.getStatus() != 102) {
          this.setVisibility(View.VISIBLE);
        } else {
          this.setVisibility(View.VISIBLE);
        }
        CommonMethods.log("CardLayout visibility is " + isShown());
      } else if (showCardCount == 0 || showCardCount == 13) {
        // With no user cards and 0 or 13 show cards the row is hidden; with 13, one extra view is
        // removed and the show cards fill the row from index 0.
        this.setVisibility(View.INVISIBLE);
        if (showCardCount == 13) {
          if (getChildCount() > showCardCount) {
            removeViewAt(getChildCount() - 1);
          }
          updateShowDialogCards(0);
        }
      } else if (user != null && user.getStatus() != 104 && user.getStatus() != 102) {
        this.setVisibility(View.VISIBLE);
      } else {
        this.setVisibility(View.VISIBLE);
      }
      // Any drag left from the previous table is cleared.
      dragToDiscard = false;
      dragToShow = false;
      removeDraggedCard(false);
    } catch (Exception e) {
      CommonMethods.log("CardLayout exception inside setTable " + e);
      e.printStackTrace();
    }
  }

  /**
   * Disables touch for player status 100, 102 or 104 and enables it otherwise; an exception while
   * reading the status also leaves touch enabled.
   */
  public void updateTouchEnabled() {
    try {
      ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      GamePlayer user = TableUtil.getInstance().getGamePlayer(container.getPlayer().getPlayerName(), getTable());
      if (user != null && (user.getStatus() == 102 || user.getStatus() == 100 || user.getStatus() == 104)) {
        disableTouch();
        return;
      }
    } catch (Exception e) {
      DisplayUtils.getInstance().showError(getContext(), e);
    }
    touchEventsDisabled = false;
  }

  /**
   * Slides every card over 400 ms either to the row's centre or back to its layout left, then asks
   * the fragment to refresh.
   */
  public void animateCards(boolean alignCenter, Animator.AnimatorListener listener) {
    ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    Table table = getTable();
    BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
    if (fragment != null)
      fragment.handleCloseAction();
    // Needs at least one child for the card width.
    int childWidth = getChildAt(0).getMeasuredWidth();
    final int centerXPosition = (getMeasuredWidth() / 2) - (((childWidth) / 2));
    // Animations run only while the fragment is resumed.
    if (fragment.isResumed()) {
      for (int i = 0; i < getChildCount(); i++) {
        PlayCard playCard = (PlayCard) getChildAt(i);
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator.setTarget(playCard);
        objectAnimator.setPropertyName("x");
        objectAnimator.setDuration(400);
        if (alignCenter) {
          objectAnimator.setFloatValues(playCard.getX(), centerXPosition);
        } else {
          objectAnimator.setFloatValues(playCard.getX(), playCard.getLeft());
        }
        objectAnimator.addListener(listener);
        objectAnimator.start();
        CommonMethods.log("CardLayout ******************** animating play card " + playCard.getLeft());
      }
    }
    // The 500 ms delay is longer than the 400 ms animations, so the refresh follows them; the
    // handler uses the calling thread's looper.
    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        if (fragment != null)
          fragment.onRefreshRequested();
      }
    }, 500);
  }

  /**
   * Encodes the table's grouping, sends it as a game message and then publishes the group
   * positions.
   */
  public void sendGroupsToServer() {
    String groupEvent = ((GameEncoderInt) EncoderLocator.getInstance().getEncoder(getTable().getGameType(), getTable().getGameDefStatus().isCashGame())).buildGroupDataProtocol(getTable());
    MessageSendHandler.getInstance().sendGameMessage(getTable(), groupEvent);
    notifyGroupPositionsChanged();
  }

  /**
   * Finds the first unmarked card for the source and marks it.
   *
   * @param source    the source.
   * @param notMarked whether to look for an invisible card instead of a visible one.
   * @return the play card.
   */
  public final PlayCard findCardForSource(String source, boolean notMarked) {
    final int count = this.getChildCount();
    for (int i = 0; i < count; ++i) {
      PlayCard c = (PlayCard) this.getChildAt(i);

      // Marking the match makes repeated calls with the same source return distinct views until
      // clearMarks runs.
      if (c.getSource().equalsIgnoreCase(source) && !c.getIsMarked()) {
        if (notMarked) {
          if (c.getVisibility() == View.INVISIBLE) {
            c.setMarked(true);
            return c;
          }
        } else {
          if (c.getVisibility() == View.VISIBLE) {
            c.setMarked(true);
            return c;
          }
        }

      }
    }
    return null;
  }

  /**
   * Finds the first not yet positioned card for the source and marks it as positioned.
   *
   * @param source     the source.
   * @param groupIndex the group index, or -1 for any group.
   * @return the play card.
   */
  public final PlayCard findPositionedCard(String source, int groupIndex) {
    final int count = this.getChildCount();
    for (int i = 0; i < count; ++i) {
      PlayCard c = (PlayCard) this.getChildAt(i);
      // With a group index, only cards already assigned to that group can match.
      if (groupIndex != -1) {
        if ((c.getSourceGroupIndex() == groupIndex) && c.getSource().equalsIgnoreCase(source) && !c.getIsPositioned()) {
          c.setPositioned(true);
          return c;
        }
      } else {
        if (c.getSource().equalsIgnoreCase(source) && !c.getIsPositioned()) {
          c.setPositioned(true);
          return c;
        }
      }
    }
    return null;
  }

  /** Child indices of the hand's cards that show this source; with selectedOnly, only the selected ones. */
  public ArrayList<Integer> findCardPositions(String source, boolean selectedOnly) {
    // Indices are child positions, so they follow child order after refreshCards.
    ArrayList<Integer> positions = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof PlayCard) {
        PlayCard card = (PlayCard) child;
        if (source.equalsIgnoreCase(card.getSource()) && (!selectedOnly || card.isSelected())) {
          positions.add(i);
        }
      }
    }
    return positions;
  }
}
