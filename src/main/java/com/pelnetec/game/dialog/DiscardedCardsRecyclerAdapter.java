/*
 * Fills a RecyclerView with one row per player name. Each row shows that player's discarded cards
 * as overlapping card images, wrapped into as many horizontal rows as the width allows, followed
 * by a Drop or Wrong Show badge when the player's game status calls for one. The constructor works
 * out once how wide the card area may be and how many cards fit per row. onBindViewHolder then
 * picks one of three layouts per player. For the card layout it calls renderCardRows, which hands
 * each slice of cards to addCardsToRow, and then posts addDiscardRowToHolder to place the badge
 * after the last row. Card size is recomputed from the display size in each method that needs it
 * rather than stored.
 */
package com.pelnetec.game.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.client.context.ApplicationContext;
import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.pojo.Discards;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscardedCardsRecyclerAdapter extends RecyclerView.Adapter<DiscardedCardsRecyclerAdapter.DiscardedCardsViewHolder> {

    private static final String DROP = "Drop";
    private static final String WRONG_SHOW = "Wrong Show";
    private static final String TAG = "DiscardedCardsRecycler";
    /**
     * Player names in display order; adapter position n shows playersList.get(n), and getItemCount
     * is the list's size.
     */
    private List<String> playersList = new ArrayList<>();
    /**
     * Per-player discard lists, looked up by player name in onBindViewHolder.
     */
    private Discards mData;
    private ApplicationContainer applicationContainer;
    private Context context;
    private Table table;
    /**
     * Cards allowed per row, set once in the constructor; a value of zero or below makes
     * renderCardRows place no rows at all.
     */
    private int noOfCardsFittedInGivenWidth = 0;
    /**
     * Width budget for the card area; addDiscardRow also uses it to decide whether the badge fits
     * beside the last row.
     */
    private int widthForCards = 0;
    /**
     * Display width plus navigation bar height, divided by this, and display height divided by
     * HEIGHT_DIVIDER, give the suggested size passed to TableUtil.getScaledCardSize.
     */
    private static final int WIDTH_DIVIDER = 14;
    /**
     * Each card after the first starts cardWidth / 2.5 to the right of the one before, so a 100 px
     * card leaves a 40 px strip visible under the next card.
     */
    private final float distanceDivisor = 2.5f;
    private static final int HEIGHT_DIVIDER = 7;
    /**
     * Raw pixel gap between card rows and between a row and its badge; it is not converted from
     * dp.
     */
    private static final int MARGIN = 10;
    private RummyTheme rummyTheme;

    // data is passed into the constructor
    public DiscardedCardsRecyclerAdapter(ArrayList<String> playersOnTable, Discards cards, Context context,
                                         Table table, int cardWidth) {
        this.applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        this.mData = cards;
        this.context = context;
        this.table = table;
        this.playersList = playersOnTable;
        this.widthForCards = getAvailableWidth(cardWidth);
        // The counted fit is reduced by one, and by one more on tablets, leaving spare room at the
        // end of each row; e.g. a fit of 5 becomes 4, or 3 on a tablet.
        noOfCardsFittedInGivenWidth = getCardsFittedCount(this.widthForCards) - 1;

        if (DisplayUtils.getInstance().isTablet(context)) {
            noOfCardsFittedInGivenWidth = noOfCardsFittedInGivenWidth - 1;
        }
        rummyTheme = DataRepository.rummyTheme;
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    public final int getAvailableWidth(int maxWidth) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(R.dimen.discard_window_username_percentage, value, true);
        // Removes the username column's share of the width: with maxWidth 1000 and a resource
        // value of 0.25 this is 1000 - 100 * 2.5 = 750, which is maxWidth * (1 - value).
        return (int) (maxWidth - ((float) (maxWidth / 10.0)) * (value.getFloat() * 10));
    }

    /**
     * Counts how many overlapping cards fit in maxWidthAvailable by growing the count until
     * getCardsSpanWidth reaches the limit, then stepping back by one; it returns 0 when the width
     * is zero or negative. The context must be an Activity because the display size is read from
     * its window manager.
     */
    public final int getCardsFittedCount(int maxWidthAvailable) {
        int parentLayoutWidth = 0;
        int noOfCardsFit = 0;
        if (maxWidthAvailable > 0) {
            parentLayoutWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() + DisplayUtils.getInstance().getNavigationBarHeight(context);
            int parentLayoutheight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

            int suggestedWidth = parentLayoutWidth / WIDTH_DIVIDER;
            int suggestedHeight = parentLayoutheight / HEIGHT_DIVIDER;
            int[] cardSize = TableUtil.getInstance().getScaledCardSize(suggestedWidth, suggestedHeight, false);
            int cardWidth = cardSize[0];
            int totalWidth = 0;
            // With cardWidth 100 the span is 40n + 60, so for 300 px the loop stops at n = 6 (span
            // 300) and the step back below returns 5.
            while (totalWidth < maxWidthAvailable) {
                noOfCardsFit++;
                totalWidth = getCardsSpanWidth(noOfCardsFit, cardWidth);
            }
            // Keeps at least one card even when a single card is already wider than the limit.
            if (noOfCardsFit > 1) {
                noOfCardsFit = noOfCardsFit - 1;
            }
        }
        return noOfCardsFit;
    }

    /**
     * Builds a standalone badge: it takes the Drop colour when status equals Drop ignoring case,
     * and the wrong-show colour for any other text. addDiscardRow uses it when the player has no
     * card rows.
     */
    public final TextView createStatusTextView(String status) {
        TextView playerStatus = new TextView(context);
        playerStatus.setText(status);
        playerStatus.setMaxLines(1);
        playerStatus.setSingleLine(true);
        Drawable cardBackground = ContextCompat.getDrawable(context, R.drawable.initial_drop_bg_discarded_cards_window);
        if (cardBackground != null) {
            // mutate gives this drawable its own state, so the tint does not carry over to other
            // users of the same resource.
            final Drawable wrappe = DrawableCompat.wrap(cardBackground).mutate();
            DrawableCompat.setTint(wrappe, ContextCompat.getColor(context, ( status.equalsIgnoreCase(DROP) ?
                    R.color.discarded_dialog_drop_player_bg_color : R.color.discarded_dialog_wrong_show_player_bg_color)));
            playerStatus.setBackground(wrappe);
        }
        playerStatus.setTextSize(12);
        playerStatus.setTextColor(context.getResources().getColor(R.color.white));
        CustomFontUtils.getInstance().applyFont(context, playerStatus, 2);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        playerStatus.setLayoutParams(statusParams);
        int paddingVal = (int) context.getResources().getDimension(R.dimen.margin3);
        int paddingValHor = (int) context.getResources().getDimension(R.dimen.margin5);
        playerStatus.setPadding(paddingValHor, paddingVal, paddingValHor, paddingVal);
        return playerStatus;
    }

    /**
     * Builds the same badge as createStatusTextView, but wraps it in a container of the given
     * height with the text centred vertically, so a badge placed beside a card row lines up with
     * the cards.
     */
    public final RelativeLayout createStatusContainer(int height, String status) {
        RelativeLayout statusContainer = new RelativeLayout(context);
        statusContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        TextView playerStatus = new TextView(context);
        playerStatus.setText(status);
        playerStatus.setSingleLine(true);
        Drawable cardBackground = ContextCompat.getDrawable(context, R.drawable.initial_drop_bg_discarded_cards_window);
        if (cardBackground != null) {
            final Drawable wrappe = DrawableCompat.wrap(cardBackground).mutate();
            DrawableCompat.setTint(wrappe, ContextCompat.getColor(context, ( status.equalsIgnoreCase(DROP) ?
                    R.color.discarded_dialog_drop_player_bg_color : R.color.discarded_dialog_wrong_show_player_bg_color)));
            playerStatus.setBackground(wrappe);
        }
        playerStatus.setTextSize(12);
        playerStatus.setTextColor(context.getResources().getColor(R.color.white));
        CustomFontUtils.getInstance().applyFont(context, playerStatus, 2);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
        playerStatus.setLayoutParams(statusParams);
        int paddingVal = (int) context.getResources().getDimension(R.dimen.margin3);
        int paddingValHor = (int) context.getResources().getDimension(R.dimen.margin5);
        playerStatus.setPadding(paddingValHor, paddingVal, paddingValHor, paddingVal);

        statusContainer.addView(playerStatus);
        return statusContainer;
    }

    /**
     * populates the given cards into each relative layout as per the noOfCardsPerRow
     */
    public void renderCardRows(RelativeLayout parentContainer, ArrayList<String> cards, int noOfCardsPerRow) {
        try {
            // Clears views left from an earlier bind, since RecyclerView reuses the holder's
            // container.
            parentContainer.removeAllViews();
            if (cards != null) {
                int cardsToPopulate;
                int startIndex = 0;
                RelativeLayout prevRow = null;
                cardsToPopulate = cards.size();
                // Slices the list into consecutive chunks; 12 cards with 5 per row give rows of 5,
                // 5 and 2. A per-row count of zero or below stops the loop before any row is
                // built, leaving the container empty.
                while (cardsToPopulate > 0 && noOfCardsPerRow > 0) {
                    int endIndex = Math.min(cardsToPopulate, noOfCardsPerRow);
                    // subList is a view over cards, so the list must not be structurally changed
                    // while the rows are being built.
                    List<String> cardsPerLayout = cards.subList(startIndex, endIndex + startIndex);
                    RelativeLayout eachRow = new RelativeLayout(context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    eachRow.setLayoutParams(params);
                    // A generated id lets the next row and the status badge anchor to this row
                    // with BELOW and RIGHT_OF rules.
                    eachRow.setId(View.generateViewId());
                    if (prevRow != null) {
                        params.topMargin = MARGIN;
                        params.addRule(RelativeLayout.BELOW, prevRow.getId());
                    }
                    addCardsToRow(parentContainer, cardsPerLayout, eachRow);
                    cardsToPopulate = cardsToPopulate - cardsPerLayout.size();
                    startIndex = startIndex + cardsPerLayout.size();
                    prevRow = eachRow;
                }
            }
        } catch (Exception e) {
            // On failure the error is logged, and the container keeps whatever rows were already
            // added.
            DisplayUtils.getInstance().logError(context, e);
        }
    }


    /**
     * adds the given cards, overlapping, into a single row and appends that row to the parent layout
     *
     * @param parentLayout   the container that receives the row
     * @param cardsPerLayout the cards to place in the row
     * @param eachRow        the row layout
     */
    public final void addCardsToRow(RelativeLayout parentLayout, List<String> cardsPerLayout, RelativeLayout eachRow) {
        try {
            // Fetches the table's fragment for its highlight and theme settings; a missing
            // activity or fragment throws inside the try, so the row is never added.
            BaseGameFragment mGameFragment = applicationContainer.
                    getGameActivityForTable(table).getFragmentForTable(table);

            int parentLayoutWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() + DisplayUtils.getInstance().getNavigationBarHeight(context);
            int parentLayoutheight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

            int suggestedWidth = parentLayoutWidth / WIDTH_DIVIDER;
            int suggestedHeight = parentLayoutheight / HEIGHT_DIVIDER;
            int[] cardSize = TableUtil.getInstance().getScaledCardSize(suggestedWidth, suggestedHeight, false);
            int cardWidth = cardSize[0];
            int cardHeight = cardSize[1];

            // Cards get ids 0, 1, 2 and so on within the row. Each card after the first is aligned
            // to the left edge of the previous id and then shifted right by cardWidth / 2.5, so
            // later cards sit on top of earlier ones.
            for (int index = 0; index < cardsPerLayout.size(); index++) {
                RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                ThreeLayerImageView singleCard = new ThreeLayerImageView(context);
                LayerDrawable cardDrawable = TableUtil.getInstance().getCardDrawable(context,
                        cardsPerLayout.get(index),
                        TableUtil.getInstance().isHighlightEnabled(mGameFragment), table.getJokerCard(),
                        false, mGameFragment.getThemeType());
                singleCard.setMIsShowHighlight(TableUtil.getInstance().isHighlightEnabled(mGameFragment));
                singleCard.setSourceCard(cardDrawable, -1, cardsPerLayout.get(index),table.getJokerCard());
                singleCard.setDrawingCacheEnabled(true);
                singleCard.setId(index);
                singleCard.buildDrawingCache();
                rowParams.addRule(RelativeLayout.CENTER_VERTICAL);
                if (index != 0) {
                    rowParams.addRule(RelativeLayout.ALIGN_LEFT, index - 1);
                    rowParams.leftMargin = (int) (cardWidth / distanceDivisor);
                }
                singleCard.setLayoutParams(rowParams);
                eachRow.addView(singleCard, rowParams);
            }
            // The row is attached only after all its cards are in place, and it becomes the
            // parent's last child, which addDiscardRow relies on.
            parentLayout.addView(eachRow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the task posted in onBindViewHolder; places the badge in the holder's card
     * container.
     */
    public final void addDiscardRowToHolder(DiscardedCardsViewHolder personalisedCardsViewHolder, String status) {
        addDiscardRow(personalisedCardsViewHolder.cardsContainer, status);
    }

    /**
     * Places the status badge relative to the last child of parentContainer, which must be the
     * last card row added by renderCardRows. An empty status adds nothing.
     */
    public final void addDiscardRow(RelativeLayout parentContainer, String status) {
        try {
            if (!TextUtils.isEmpty(status)) {
                // getChildAt returns null when the container has no children, which selects the
                // standalone badge branch below.
                RelativeLayout discardRow = (RelativeLayout) parentContainer.getChildAt(parentContainer.getChildCount() - 1);
                //if a card row exists, add the status beside it or below it, else add the status on its own.
                if (discardRow != null) {
                    int noOfCards = discardRow.getChildCount();
                    int parentLayoutWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() + DisplayUtils.getInstance().getNavigationBarHeight(context);
                    int parentLayoutheight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
                    int suggestedWidth = parentLayoutWidth / WIDTH_DIVIDER;
                    int suggestedHeight = parentLayoutheight / HEIGHT_DIVIDER;
                    int[] cardSize = TableUtil.getInstance().getScaledCardSize(suggestedWidth, suggestedHeight, false);
                    int cardWidth = cardSize[0];
                    int cardHeight = cardSize[1];

                    RelativeLayout statusContainer = createStatusContainer(cardSize[1], status);
                    statusContainer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, cardHeight);
                    int statusWidth = statusContainer.getMeasuredWidth();

                    // Uses the actual number of cards in the last row to get its width; e.g. 2
                    // cards of width 100 span 140.
                    int cardsSpan = getCardsSpanWidth(noOfCards, cardWidth);

                    // The badge goes beside the last row only if the row width, badge width,
                    // MARGIN and the margin5 dimension together fit in widthForCards; e.g. 140 +
                    // 80 + 10 + 5 = 235 fits in 750.
                    if ((cardsSpan + (statusWidth + MARGIN + (int) context.getResources().getDimension(R.dimen.margin5))) <= widthForCards) {
                        RelativeLayout.LayoutParams statusPlacement = (RelativeLayout.LayoutParams) statusContainer.getLayoutParams();
                        statusPlacement.leftMargin = MARGIN;
                        statusPlacement.addRule(RelativeLayout.RIGHT_OF, discardRow.getId());
                        // RIGHT_OF alone would put the badge at the top of the container;
                        // anchoring it BELOW the second-to-last row puts it on the same line as
                        // the last row. With a single row this child is null, and no BELOW rule is
                        // needed.
                        RelativeLayout prevRow = (RelativeLayout) parentContainer.getChildAt(parentContainer.getChildCount() - 2);
                        if (prevRow != null) {
                            statusPlacement.addRule(RelativeLayout.BELOW, prevRow.getId());
                        }
                        statusContainer.setLayoutParams(statusPlacement);
                        parentContainer.addView(statusContainer);
                    } else {
                        RelativeLayout.LayoutParams statusPlacement = (RelativeLayout.LayoutParams) statusContainer.getLayoutParams();
                        statusPlacement.topMargin = MARGIN;
                        // Otherwise the badge starts a new line under the last row, separated by
                        // MARGIN.
                        statusPlacement.addRule(RelativeLayout.BELOW, discardRow.getId());
                        statusContainer.setLayoutParams(statusPlacement);
                        parentContainer.addView(statusContainer);
                    }
                } else {
                    // With no card rows, the badge is added on its own with left and top margins.
                    TextView playerStatus = createStatusTextView(status);
                    playerStatus.setGravity(Gravity.CENTER_VERTICAL);
                    RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) playerStatus.getLayoutParams();
                    statusParams.leftMargin = MARGIN;
                    statusParams.topMargin = MARGIN;
                    playerStatus.setLayoutParams(statusParams);
                    parentContainer.addView(playerStatus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public DiscardedCardsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discarded_window_user_layout, parent, false);
        return new DiscardedCardsViewHolder(view);
    }

    /**
     * Measures the width of a row of overlapping cards, from the row start to the right edge of the last card
     *
     * @param totalCards number of overlap offsets in the row
     * @param cardWidth  width of a single card
     * @return the spanned width
     */
    public final int getCardsSpanWidth(int totalCards, int cardWidth) {
        // Adds one step of cardWidth / 2.5 per card, then the rest of one card width. The result
        // equals the first card's full width plus one step for each further card: 3 cards of 100
        // give 3 * 40 + 60 = 180 = 100 + 2 * 40. Each step is truncated to an int separately.
        int tottalTempWidth = 0;
        for (int i = 0; i < totalCards; i++) {
            tottalTempWidth += (int) (cardWidth / distanceDivisor);
        }

        tottalTempWidth += (int) (cardWidth - (cardWidth / distanceDivisor));
        return tottalTempWidth;
    }

    @Override
    public void onBindViewHolder(@NonNull DiscardedCardsViewHolder holder, final int position) {
        try {
            final String playerName = playersList.get(position);
            ArrayList<String> listToBePopulated = mData.getPlayerDiscards(playerName);
            //highlighting current player
            if (applicationContainer.getPlayer() != null && applicationContainer.getPlayer().getPlayerName().equalsIgnoreCase(playerName)) {
                // The logged-in player's own row shows "You" in the selected colour instead of the
                // name.
                holder.playerName.setText("You");
                holder.playerName.setTextColor(context.getResources().getColor(R.color.discarded_dialog_selected_player_text_color));
            } else {
                holder.playerName.setText(playerName);
                holder.playerName.setTextColor(context.getResources().getColor(R.color.discarded_dialog_unselected_player_text_color));
            }
            CustomFontUtils.getInstance().applyFont(context, holder.playerName, 2);
            // A fresh token per bind marks which bind owns the container. The posted task below
            // runs only if the token is unchanged, so a recycled holder rebound to another player
            // before the task runs does not get the earlier player's badge.
            final Object bindToken = new Object();
            holder.cardsContainer.setTag(R.id.discarded_cards_container, bindToken);
            String playerStatus = "";
            GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(playerName, table);
            //checking for player status.
            if (gamePlayer != null && gamePlayer.getStatus() == 102) {
                playerStatus = DROP;
            }

            if (gamePlayer != null && gamePlayer.getStatus() == 104) {
                playerStatus = WRONG_SHOW;
            }

            //setting views
            if (!playerStatus.equalsIgnoreCase(DROP) && !playerStatus.equalsIgnoreCase(WRONG_SHOW) && listToBePopulated != null && listToBePopulated.size() == 0) {
                holder.noCardsDiscarded.setVisibility(View.VISIBLE);
                holder.noCardsDiscarded.setText(StringManager.getInstance().getGameData().get(GameStrings.NO_CARD_DISCARDED));
                CustomFontUtils.getInstance().applyFont(context, holder.noCardsDiscarded, 2);
                holder.cardsContainer.setVisibility(View.GONE);
                holder.droppedStatus.setVisibility(View.GONE);
            } else if (playerStatus.equalsIgnoreCase(DROP) && listToBePopulated != null && listToBePopulated.size() == 0) {
                holder.droppedStatus.setVisibility(View.VISIBLE);
                holder.droppedStatus.setText(playerStatus);
                CustomFontUtils.getInstance().applyFont(context, holder.droppedStatus, 2);
                holder.noCardsDiscarded.setVisibility(View.GONE);
                holder.cardsContainer.setVisibility(View.GONE);
            } else {
                holder.noCardsDiscarded.setVisibility(View.GONE);
                holder.cardsContainer.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the dropped label's space in the item layout.
                holder.droppedStatus.setVisibility(View.INVISIBLE);
                renderCardRows(holder.cardsContainer, listToBePopulated, noOfCardsFittedInGivenWidth);
                String finalPlayerStatus = playerStatus;
                // The badge is added by a task posted to the container's message queue, so it runs
                // after this bind returns and after the rows added above.
                holder.cardsContainer.post(() -> {
                    if (holder.cardsContainer.getTag(R.id.discarded_cards_container) == bindToken) {
                        addDiscardRowToHolder(holder, finalPlayerStatus);
                    }
                });
            }

            // Rows with a Drop status or an empty list get margin12 vertical padding; all others
            // get margin6.
            if ((!TextUtils.isEmpty(playerStatus) && playerStatus.equalsIgnoreCase(DROP)) || (listToBePopulated != null && listToBePopulated.size() == 0)) {
                int paddingVal = (int) context.getResources().getDimension(R.dimen.margin12);
                holder.itemView.setPadding(0, paddingVal, 0, paddingVal);
            } else {
                int paddingVal = (int) context.getResources().getDimension(R.dimen.margin6);
                holder.itemView.setPadding(0, paddingVal, 0, paddingVal);
            }

            holder.playerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The name is read again from playersList at click time, using the
                        // captured position.
                        TableUtil.getInstance().showPlayerInfo(context, holder.playerName, playersList.get(position), table);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the item layout's views by id; cardsContainer is the RelativeLayout that
     * renderCardRows fills and addDiscardRow appends to.
     */
    public static class DiscardedCardsViewHolder extends RecyclerView.ViewHolder {
        TextView playerName;
        RelativeLayout cardsContainer;
        TextView droppedStatus;
        TextView noCardsDiscarded;
        ConstraintLayout parent;

        public DiscardedCardsViewHolder(@NonNull View itemView) {
            super(itemView);
            playerName = itemView.findViewById(R.id.player_name);
            cardsContainer = itemView.findViewById(R.id.discarded_cards_container);
            droppedStatus = itemView.findViewById(R.id.dropped_status);
            noCardsDiscarded = itemView.findViewById(R.id.no_discarded_cards);
            parent = itemView.findViewById(R.id.parent_container);
        }
    }


}
