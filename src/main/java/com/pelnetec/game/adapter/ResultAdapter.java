/*
 * Builds the end-of-round result table for a RecyclerView. Position 0 is a header row, String
 * items become plain text rows, and GameResult items become player rows with name, status, scores,
 * dealer and rejoin markers, card images, rank medals and a wrong-show info icon. onBindViewHolder
 * picks a bind method by view type, and bindResultRow calls the smaller bind helpers in a fixed
 * order because they share the adapter fields isDealShowPlayer and wrongShowPlayerCount. For the
 * local player's losing row, showCardTooltip either reuses a card-validation model cached on the
 * Table or asks validateCardsAndShowTip to fetch one. It then shows a tip or sends a CTEventSender
 * event. The header layout is also drawn as a sticky header through StickyHeaderInterface, and
 * setResults resets the shared state for each new list.
 */
package com.pelnetec.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.pojo.CardsValidateReqModel;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.pojo.WrongShowTipModel;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uiutils.CardvalidatorToolTip;
import com.pelnetec.game.uiutils.StickHeaderItemDecoration;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.CardsValidationWebView;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AnimUtils;
import com.pelnetec.preferences.AppDataPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Besides acting as the RecyclerView adapter, it supplies the sticky-header callbacks: the
 * decoration asks for the header position, layout and binding, and this adapter always answers
 * with item 0 and result_header_item.
 */
public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * The three view-type constants are what getItemViewType returns and what onCreateViewHolder
     * and onBindViewHolder branch on, so they must stay distinct.
     */
    private static final int DEFAULT_TEXT_VIEW_TYPE = 0;
    private static final int BO1_TEXT_VIEW_TYPE = 1;
    private static final int HEADER_VIEW=2;
    /**
     * Holds GameResult rows and String text rows together; index 0 is always treated as the header
     * and is cast to GameResult, so the list must not be empty when header binding runs.
     */
    List<Object> gameResultList;

    Context context;
    Table table;
    /**
     * Scratch value shared by all rows, not stored per row: bindResultRow resets it, decides it
     * from the current player and reads it later in the same call, so it is only meaningful during
     * one bind.
     */
    private boolean isDealShowPlayer;
    private ThemeType themeType = ThemeType.DEFAULT;
    /**
     * Read once when the adapter is built; it supplies the local player's user name that every "is
     * this my row" check compares against, and the game activity used to find the table's
     * fragment.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private String TAG = "ResultAdapter";

    /**
     * Only the first list position counts as a header, so the sticky decoration keeps the same
     * header pinned for the whole list.
     */
    @Override
    public boolean isHeaderPosition(int position) {
        if(position==0)return true;
        return false;
    }

    @Override
    public int getHeaderLayoutId(int position) {
        return R.layout.result_header_item;
    }

    /**
     * Called by the sticky decoration with a separately inflated header view, so the views are
     * looked up on every call and each one is null-checked. The column layout rules match
     * bindHeaderRow, which keeps the pinned header and the in-list header aligned.
     */
    @Override
    public void bindHeaderView(View headerView, int position) {
        try {
            // The header item's GameResult fields hold the column titles; they are shown as text
            // rather than parsed as scores.
            GameResult object =     (GameResult) gameResultList.get(position);

            if (object != null && headerView!=null) {

                TextView playerName = headerView.findViewById(R.id.player_name_header);
                TextView status = headerView.findViewById(R.id.status_header);
                TextView cards = headerView.findViewById(R.id.cards_header);
                TextView currentScore = headerView.findViewById(R.id.current_score_header);
                TextView totalScore = headerView.findViewById(R.id.total_score_header);
                Guideline bo1GuideLine = headerView.findViewById(R.id.guideline3);
                Guideline cardsStartingGL = headerView.findViewById(R.id.guideline2);

                if(playerName!=null){
                    setStyledText(playerName, object.getPlayerName());
                }
                if(status!=null){
                    setStyledText(status, object.getStatus());
                }
                if(cards!=null){
                    setStyledText(cards, object.getPlayerCards());
                }
                if(currentScore!=null){
                    // GunShot and SpinDeal1 have no current-score column. The guideline moves to
                    // 84 percent of the width and the column is removed, and bindCurrentScore
                    // applies the same value so rows line up under the header.
                    if (table.getGameDefStatus().getGameType().equalsIgnoreCase("GunShot") || table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1")){
                        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) bo1GuideLine.getLayoutParams();
                        layoutParam.guidePercent = 0.84f;
                        bo1GuideLine.setLayoutParams(layoutParam);
                        currentScore.setVisibility(View.GONE);
                    }else{
                        currentScore.setVisibility(View.VISIBLE);
                        setStyledText(currentScore, object.getCurrentScore());
                    }
                }
                // When the table hides total scores, the cards column starts at the middle (0.5)
                // and the score guideline moves to 0.9. bindTotalScore uses the same numbers for
                // rows.
                if(totalScore!=null) {
                    if (table.getGameDefStatus().isTotalScoreHidden()) {
                        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) cardsStartingGL.getLayoutParams();
                        param.guidePercent = 0.5f;
                        cardsStartingGL.setLayoutParams(param);
                        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) bo1GuideLine.getLayoutParams();
                        layoutParam.guidePercent = 0.9f;
                        bo1GuideLine.setLayoutParams(layoutParam);
                        totalScore.setVisibility(View.GONE);
                    } else {
                        totalScore.setVisibility(View.VISIBLE);
                        setStyledText(totalScore, object.getTotalScore());
                    }
                }
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        };

    }

    /**
     * Walks backwards from itemPosition until isHeaderPosition is true. Because only position 0
     * qualifies, the result is 0 for every position; a negative input skips the match and also
     * returns the initial 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (this.isHeaderPosition(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    /**
     * The list is kept by reference, not copied, and the Table is read during every bind. context
     * must be an Activity, because bindResultRow and bindWinnerStatus cast it to read the display
     * width.
     */
    public ResultAdapter(List<Object> gameResultList, Context context, Table table, ThemeType mthemeType) {
        super();
        this.gameResultList = gameResultList;
        this.context = context;
        this.table = table;
        this.themeType = mthemeType;
    }
    /**
     * Rebuilds the card strip from a string such as "AS:KS:QS*2H:3H". Groups are separated by '*'
     * and cards by ':'. Each card becomes a ThreeLayerImageView in holder.cardsLayout, positioned
     * relative to the card before it by view id. Any exception, including a missing game activity
     * for the table, is passed to DisplayUtils.handleException and leaves the strip in whatever
     * state it had reached.
     */
    public void addCardViews(String cardsData, ResultViewHolder holder, Table table, int cardWidth, int cardHeight, int cardVerticalMargin, int cardHorizontalMargin){
        try {
            holder.cardsLayout.removeAllViews();
            BaseGameFragment gameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            // A LinkedHashMap keyed by group index keeps the groups in their original order while
            // they are laid out.
            LinkedHashMap<Integer, List<String>> linkedHashMap = new LinkedHashMap<>();
            // Grouped and flat strings take different paths. In the grouped path, the gap after
            // each group's first card differs from the gap inside a group.
            if(cardsData.contains("*")){
                String[] groups = cardsData.split(Pattern.quote("*"));
                for(int i=0; i<groups.length; i++) {
                    String[] arrOfStr = groups[i].split(":");
                    List<String> cardsList = new ArrayList<>();
                    List<String> individualCardsList = Arrays.asList(arrOfStr);
                    linkedHashMap.put(i, individualCardsList);
                }
                // Running count of cards placed in earlier groups. Adding it to the in-group index
                // gives each card a unique id across all groups; for example, with groups of 3 and
                // 4 cards, the second group's ids run 3 to 6.
                int cardViewIndex = 0;
                for (Map.Entry<Integer, List<String>> entry : linkedHashMap.entrySet()) {
                    Integer key = entry.getKey();
                    List<String> value = entry.getValue();
                    for (int i = 0; i < value.size(); ++i) {
                        ThreeLayerImageView cardView = new ThreeLayerImageView(context);
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(cardWidth, cardHeight);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                        // mIndex - 1 is the id of the previously added card, whether that card is
                        // in this group or is the last card of the previous group.
                        int mIndex=cardViewIndex + i;
                        // Cards are stacked on the previous card's left edge and shifted by the margin
                        if (i != 0) {
                            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mIndex -1);
                            layoutParams.leftMargin = cardHorizontalMargin;
                        }else {
                            // The first card of every group after the first anchors on the
                            // previous group's last card, but uses cardVerticalMargin as its
                            // offset instead of cardHorizontalMargin. The first card of group 0
                            // gets no rule and sits at the start of the strip.
                            if(!(key.intValue()==0) && i==0){
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mIndex -1);
                                layoutParams.leftMargin = cardVerticalMargin;
                            }
                        }
                        // The drawable depends on the joker card, the theme and whether the
                        // fragment has highlighting enabled, so the same card string can render
                        // differently across tables.
                        LayerDrawable drawable = TableUtil.getInstance().getCardDrawable(context, value.get(i), TableUtil.getInstance().isHighlightEnabled(gameFragment), table.getJokerCard(), false, themeType);
                        cardView.setMIsShowHighlight(TableUtil.getInstance().isHighlightEnabled(gameFragment));
                        cardView.setSourceCard(drawable,-1,  value.get(i), table.getJokerCard());
                        cardView.setDrawingCacheEnabled(true);
                        // The id set here is what the next card's ALIGN_LEFT rule points at, so
                        // ids must follow the order in which cards are added. The tag keeps the
                        // raw card string on the view.
                        cardView.setId(mIndex);
                        cardView.setTag(value.get(i));
                        cardView.buildDrawingCache();
                        cardView.setLayoutParams(layoutParams);

                        holder.cardsLayout.addView(cardView, layoutParams);
                    }
                    // Advanced by the group size after each group, so the next group's first card
                    // gets the id that follows the last one used.
                    cardViewIndex += value.size();

                }
            }
            else {

                // Without '*', the whole string is one ':'-separated run. A string with no ':'
                // splits into a single element and fails the length check, so no cards are drawn;
                // this covers a lone card or an empty string.
                String[] splitArr = cardsData.split(":");
                if (splitArr.length > 1) {
                    List<String> cardsList = new ArrayList<>();
                    for (int i = 0; i < splitArr.length; i++) {
                        cardsList.add(splitArr[i]);
                    }
                    for (int pos = 0; pos < cardsList.size(); pos++) {
                        ThreeLayerImageView cardView = new ThreeLayerImageView(context);
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(cardWidth, cardHeight);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                        // Each card after the first is aligned to the left edge of the card with
                        // id pos - 1 and pushed right by cardHorizontalMargin. Card ids in this
                        // path are simply 0..n-1.
                        if (pos != 0) {
                            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, pos -1);
                            layoutParams.leftMargin = cardHorizontalMargin;
                        }
                        LayerDrawable drawable = TableUtil.getInstance().getCardDrawable(context, cardsList.get(pos), TableUtil.getInstance().isHighlightEnabled(gameFragment), table.getJokerCard(), false, themeType);
                        cardView.setMIsShowHighlight(TableUtil.getInstance().isHighlightEnabled(gameFragment));
                        cardView.setSourceCard(drawable,-1,  cardsList.get(pos), table.getJokerCard());
                        cardView.setDrawingCacheEnabled(true);
                        cardView.setId(pos);
                        cardView.buildDrawingCache();
                        cardView.setLayoutParams(layoutParams);

                        holder.cardsLayout.addView(cardView, layoutParams);
                    }
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(context, e);
        }
    }
    /**
     * Static accessor used by the anonymous listeners and callbacks below to reach the container
     * through ResultAdapter.this.
     */
    public static ApplicationContainer getApplicationContainer(ResultAdapter resultAdapter) {
        return resultAdapter.applicationContainer;
    }



    /**
     * Decides whether the local player's row shows the card-validation tip. If the Table already
     * holds a model for this result, it is reused. Otherwise a validation request is made for the
     * local player's losing row that has cards, or an event is sent when no joker is known. Every
     * other case, and any exception, hides the container.
     */
    public void showCardTooltip(GameResult gameResultModule, ConstraintLayout cl_wrong_show_container) {
        try {
            String gameName = table.getGameType();
            String roundNumber;
            // The round number becomes part of the id except for GunShot, SpinDeal1, RealStake and
            // PlayStake, or when it is empty. Example: game id "G7" with round "3" in another game
            // type gives "G7-3_result"; a GunShot table gives "G7_result".
            if (table.getRoundNumber() != null && table.getRoundNumber().length() > 0 && !gameName.equalsIgnoreCase("GunShot") && !gameName.equalsIgnoreCase("SpinDeal1") && !gameName.equalsIgnoreCase("RealStake") && !gameName.equalsIgnoreCase("PlayStake")) {
                roundNumber = "-" + table.getRoundNumber();
            } else {
                roundNumber = "";
            }
            String newGameId = (table.getGameId() + roundNumber) + "_result";

            // A cached model only counts if its game id matches exactly (case ignored), so a model
            // left from an earlier round is not reused and the else-branch fetches a new one.
            if(table.getWrongShowTipModel()!=null && table.getWrongShowTipModel().getGameId().equalsIgnoreCase(newGameId)) {

                // Only the local player's own row with a non-empty card string and a status other
                // than winner or deal_winner can show the tip. Any other row keeps its current
                // container visibility in this branch.
                if (gameResultModule.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName()) && gameResultModule.getPlayerCards().length() > 0 && !gameResultModule.getStatus().equalsIgnoreCase("winner") && !gameResultModule.getStatus().equalsIgnoreCase("deal_winner") ) {
                    cl_wrong_show_container.setVisibility(View.VISIBLE);
                    // Both scores are parsed as doubles and truncated, so "12.7" becomes 12. An
                    // empty or non-numeric value throws, and the surrounding catch hides the container.
                    int projectedScore = ((int) Double.parseDouble(gameResultModule.getCurrentScore()));
                    int projectScoreFromPancil = (int) Double.parseDouble(table.getWrongShowTipModel().getProjectedScore());
                    // For a "lost" status the tip is shown only when the model's projected score
                    // is not above the player's score. For example, projected 40 against a current
                    // score of 45 shows the tip; 50 against 45 sends the Score_Mismatch event and
                    // leaves the tip unrefreshed.
                    if("lost".equalsIgnoreCase(gameResultModule.getStatus())) {
                        if (projectScoreFromPancil<=projectedScore) {
                            CardvalidatorToolTip.getInstance().refresh(context, cl_wrong_show_container, table, table.getJokerCard(), false, false, gameResultModule.getPlayerCards(), CardvalidatorToolTip.TipData.gameEnd, gameResultModule.getCurrentScore(),gameResultModule.isDealShowPlayer(),gameResultModule.getStatus());
                        }else{
                            CTEventSender.getInstance().sendEvent("Rummy_c_Score_Mismatch", CTEncoder.getInstance().buildAlgoResultEvent(table,gameResultModule.getPlayerCards(),table.getJokerCard(),gameResultModule.isDealShowPlayer(),gameResultModule.getTotalScore(),gameResultModule.getStatus(),"scoreFail",CardvalidatorToolTip.getInstance().joinCards(table.getWrongShowTipModel())));
                        }
                    }else{
                        CardvalidatorToolTip.getInstance().refresh(context, cl_wrong_show_container, table, table.getJokerCard(), false, false, gameResultModule.getPlayerCards(), CardvalidatorToolTip.TipData.gameEnd, gameResultModule.getCurrentScore(),gameResultModule.isDealShowPlayer(),gameResultModule.getStatus());
                    }
                }

            } else if (gameResultModule.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName()) && gameResultModule.getPlayerCards().length() > 0 && !gameResultModule.getStatus().equalsIgnoreCase("winner") && !gameResultModule.getStatus().equalsIgnoreCase("deal_winner") ) {

                // Validation needs a joker card. Without one, no request is made and an event
                // records the failure; the container stays as it was.
                if(table.getJokerCard()!=null && table.getJokerCard().length()>0){
                    validateCardsAndShowTip(cl_wrong_show_container,gameResultModule.getPlayerCards(),table.getJokerCard(),CardvalidatorToolTip.TipData.gameEnd,gameResultModule.getStatus(),gameResultModule.getPlayerName(),gameResultModule.getCurrentScore(),gameResultModule.isDealShowPlayer(),false);
                }else{
                    CTEventSender.getInstance().sendEvent("Rummy_c_Joker_Fail", CTEncoder.getInstance().buildAlgoResultEvent(table,gameResultModule.getPlayerCards(),table.getJokerCard(),gameResultModule.isDealShowPlayer(),gameResultModule.getTotalScore(),gameResultModule.getStatus(),null,null));
                }

            } else {
                cl_wrong_show_container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure here, such as a null player, status or score or a non-numeric score,
            // ends with the container hidden, so a broken tip never stays on screen.
            cl_wrong_show_container.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return gameResultList.size();
    }

    /**
     * Returns the position as the id, so ids describe places in the list, not particular players.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Type checks go by list position and the object's class. Position 0 is always the header,
     * even if it holds a String. An object that is neither GameResult nor String falls back to the
     * row type, and the GameResult cast in onBindViewHolder then throws and is logged.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return HEADER_VIEW;
        }else if(gameResultList.get(position) instanceof GameResult){
            return DEFAULT_TEXT_VIEW_TYPE;
        }else if( gameResultList.get(position) instanceof String){
            return BO1_TEXT_VIEW_TYPE;
        }else{
            return DEFAULT_TEXT_VIEW_TYPE;
        }

    }

    /**
     * Counts rows with status "WrongShow" as bindWinnerStatus sees them during binding.
     * bindTotalScore and addWrongShowInfoIcon act only when it equals 2, and addWrongShowInfoIcon
     * then sets it to 3. As a result, the row that brings the count to 2 gets the info icon once
     * per result set. setResults resets it to 0; rebinding rows without setResults keeps counting.
     */
    int wrongShowPlayerCount =0;

    /**
     * Each view type gets its own layout. The header type reuses result_header_item, the same
     * layout the sticky decoration pins.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==BO1_TEXT_VIEW_TYPE){
            View view = LayoutInflater.from(context).inflate(R.layout.bo1_text_result_dialog, parent, false);
            return new BO1TextViewHolder(view);
        }else if(viewType== HEADER_VIEW)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.result_header_item, parent, false);
            return new HeaderViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.result_recyclerview_item, parent, false);
            return new ResultViewHolder(view);
        }
    }

    /**
     * Looks up the view type again for the position and casts the holder and item to match. Any
     * exception from the row binders is logged here, so a bad row stays partly bound instead of
     * crashing the list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            int viewType = getItemViewType(position);
            if (viewType == BO1_TEXT_VIEW_TYPE) {
                bindBo1Text((BO1TextViewHolder) holder, (String) gameResultList.get(position));
            } else if (viewType == DEFAULT_TEXT_VIEW_TYPE) {
                bindResultRow((ResultViewHolder) holder, (GameResult) gameResultList.get(position), position);
            } else if (viewType == HEADER_VIEW) {
                bindHeaderRow((HeaderViewHolder) holder, (GameResult) gameResultList.get(position));
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Text rows only set the styled text; they have no score or card logic.
     */
    public final void bindBo1Text(BO1TextViewHolder holder, String text) {
        setStyledText(holder.bo1Text,text);
    }

    /**
     * Binds the in-list copy of the header. The guideline and visibility rules match
     * bindHeaderView and bindCurrentScore/bindTotalScore, so the header columns line up with the
     * rows. Unlike bindHeaderView, the text is set before the visibility decision.
     */
    public final void bindHeaderRow(HeaderViewHolder holder, GameResult object) {
        try {
            setStyledText(holder.playerName, object.getPlayerName());
            setStyledText(holder.status, object.getStatus());
            setStyledText(holder.cards, object.getPlayerCards());

            setStyledText(holder.currentScore, object.getCurrentScore());
            if (table.getGameDefStatus().getGameType().equalsIgnoreCase("GunShot") || table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1")) {
                ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) holder.bo1GuideLine.getLayoutParams();
                layoutParam.guidePercent = 0.84f;
                holder.bo1GuideLine.setLayoutParams(layoutParam);
                holder.currentScore.setVisibility(View.GONE);
            } else {
                holder.currentScore.setVisibility(View.VISIBLE);
            }
            setStyledText(holder.totalScore, object.getTotalScore());
            if (table.getGameDefStatus().isTotalScoreHidden()) {
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) holder.cardsStartingGL.getLayoutParams();
                param.guidePercent = 0.5f;
                holder.cardsStartingGL.setLayoutParams(param);
                ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) holder.bo1GuideLine.getLayoutParams();
                layoutParam.guidePercent = 0.9f;
                holder.bo1GuideLine.setLayoutParams(layoutParam);
                holder.totalScore.setVisibility(View.GONE);
            } else {
                holder.totalScore.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        };
    }

    /**
     * True for GunShot, SpinDeal1, RealStake, StakeTourney and PlayStake tables, and for any
     * wrong-show table. setWinnerDash uses it to hide a winner's score until the table reveals
     * scores.
     */
    public final boolean isSpecialGameType() {
        return (table.getGameType().equalsIgnoreCase("GunShot") || table.getGameType().equalsIgnoreCase("SpinDeal1")
                || table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("StakeTourney")
                || table.getGameType().equalsIgnoreCase("PlayStake") || table.isWrongShowTable());
    }

    /**
     * Binds one player row in a fixed order. The name colour and deal-show state come first, then
     * text, scores, dealer marker, the wrong-show tip and winner status. Next come card layout,
     * current score, total score and rejoin status, and finally a check that hides a tip shown on
     * someone else's row. The winner-status step must run before bindTotalScore, because it
     * updates wrongShowPlayerCount, which bindTotalScore reads.
     */
    public final void bindResultRow(ResultViewHolder holder, GameResult object, int position) {
        // Reset first, because the field still holds the previous row's value; if the player is
        // not found at the table the row is treated as a normal player.
        isDealShowPlayer = false;
        GamePlayer player = TableUtil.getInstance().getGamePlayer(object.getPlayerName(), table);
        if (player != null) {
            // A row is marked as deal-show when the result says so or when the player's choice is
            // "split". That row gets the highlighted name background.
            if (!(object.isDealShowPlayer() || player.getPlayerChoice().equalsIgnoreCase("split"))) {
                holder.playerNameContainer.setBackgroundResource(R.color.transparent_color);
                holder.playerName.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
                isDealShowPlayer = false;
            } else {
                holder.playerNameContainer.setBackgroundResource(R.color.result_window_deal_show_player_name_background);
                holder.playerName.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
                isDealShowPlayer = true;
            }
        }

        // setTextOrWaiting shows "Waiting..." for empty values and, through setStyledText, resets
        // the text colour. Because of this, the name colours chosen above are overwritten here and
        // set again in the dealer block below.
        setTextOrWaiting(holder.playerName, object.getPlayerName());

        setTextOrWaiting(holder.playerStatus, object.getStatus());

        // The player name stored as the tag lets the asynchronous validation callback detect that
        // this container has since been rebound to another player's row.
        holder.cl_wrong_show_container.setTag(object.getPlayerName());

        // Scores are shown as truncated whole numbers except on GunShot and RealStake tables,
        // which show the raw value. For example, "12.7" becomes "12"; an empty value stays empty
        // and later shows "Waiting...".
        String currentScoreValue = object.getCurrentScore();
        if (table.getGameType().equalsIgnoreCase("GunShot") || table.getGameType().equalsIgnoreCase("RealStake")) {
            currentScoreValue = object.getCurrentScore();
        } else {
            if (!currentScoreValue.equalsIgnoreCase("")) {
                currentScoreValue = (int) (Double.parseDouble(currentScoreValue)) + "";
            }
        }

        // On stake-type tables the total is shown signed: a winner's "50" becomes "+50", a loser's
        // becomes "-50", and a GunShot loser shows "0". On SpinDeal1, a winner shows "+" and the
        // truncated number and everyone else shows "0"; other tables show the truncated number. An
        // empty total on a stake table still gets a sign or "0".
        String totalScoreValue = object.getTotalScore();

        if (table.getGameType().equalsIgnoreCase("GunShot") || table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("StakeTourney")
                || table.getGameType().equalsIgnoreCase("PlayStake")) {
            if (object.getStatus().equalsIgnoreCase("winner")) {
                totalScoreValue = "+" + totalScoreValue;
            } else {
                if (!table.getGameType().equalsIgnoreCase("GunShot")) {
                    totalScoreValue = "-" + totalScoreValue;
                } else {
                    totalScoreValue = "0";
                }
            }
        } else if (!totalScoreValue.equalsIgnoreCase("")) {
            if (!table.getGameType().equalsIgnoreCase("SpinDeal1")) {
                totalScoreValue = (int) (Double.parseDouble(totalScoreValue)) + "";
            } else {
                if (object.getStatus().equalsIgnoreCase("winner")) {
                    totalScoreValue = "+" + (int) (Double.parseDouble(totalScoreValue));
                } else {
                    totalScoreValue = "0";
                }
            }
        }

        setTextOrWaiting(holder.currentScore, currentScoreValue);
        setTextOrWaiting(holder.totalScore, totalScoreValue);


        // The dealer icon depends only on whether this row is the table's dealer. The background
        // and name colour are applied the same way in both branches, because setTextOrWaiting
        // above reset the name colour.
        if (table.getDealerName().equalsIgnoreCase(object.getPlayerName())) {
            holder.dealerIcon.setVisibility(View.VISIBLE);
            if (isDealShowPlayer) {
                holder.playerNameContainer.setBackgroundColor(context.getResources().getColor(R.color.result_window_deal_show_player_name_background));
            } else {
                holder.playerNameContainer.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
            }
            if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                holder.playerName.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
            } else {
                holder.playerName.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
            }
        } else {
            holder.dealerIcon.setVisibility(View.GONE);
            if (isDealShowPlayer) {
                holder.playerNameContainer.setBackgroundColor(context.getResources().getColor(R.color.result_window_deal_show_player_name_background));
            } else {
                holder.playerNameContainer.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
            }
            if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                holder.playerName.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
            } else {
                holder.playerName.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
            }
        }

        // Tip visibility is decided only when TableUtil allows a wrong-show tip for this status
        // and player. Errors are logged and binding continues.
        try {
            if (TableUtil.getInstance().shouldShowWrongShowTip(object.getStatus(), table, object.getPlayerName())) {
                if (isDealShowPlayer) {
                    // For a deal-show row the tip is requested only on deal-show tables and only
                    // for a status other than "winner". The extra deal_winner check does not
                    // change the result, since deal_winner is already not "winner".
                    if (table.isDealShowEnabled() && (!object.getStatus().equalsIgnoreCase("winner") || object.getStatus().equalsIgnoreCase("deal_winner"))) {
                        if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                            showCardTooltip(object, holder.cl_wrong_show_container);
                        }
                    } else {
                        holder.cl_wrong_show_container.setVisibility(View.GONE);
                    }
                } else if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName()) && object.getPlayerCards().length() > 0 && !object.getStatus().equalsIgnoreCase("winner") && !object.getStatus().equalsIgnoreCase("deal_winner") ) {
                    holder.cl_wrong_show_container.setVisibility(View.VISIBLE);
                    showCardTooltip(object, holder.cl_wrong_show_container);
                } else {
                    holder.cl_wrong_show_container.setVisibility(View.GONE);
                }
            } else {
                holder.cl_wrong_show_container.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Handles the winner animation or status pill and counts wrong-show rows; it must run
        // before bindTotalScore reads that count.
        bindWinnerStatus(object, holder.winnerAnimationLayout, holder.playerStatus);
        holder.cardsLayout.setVisibility(View.VISIBLE);

        //Setting Cards layout dynamically
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Card size follows the screen width. For a 1080 px width: divider 60, in-group margin 60
        // - 3 = 57, between-group margin 1080 / 50 = 21, and TableUtil scales a 60 x 65 card.
        // Integer division truncates each step.
        int screenWidth = displayMetrics.widthPixels;
        int dividerWidth = screenWidth / 18;
        int cardHorizontalMarginWidth = dividerWidth - (dividerWidth / 20);
        int cardVerticalMarginWidth = screenWidth / 50;
        int[] cardWidthAndHeight = TableUtil.getInstance().getScaledCardSize(dividerWidth, dividerWidth + 5, false);
        int cardWidth = cardWidthAndHeight[0];
        int cardHeight = cardWidthAndHeight[1];
        // The strip's height is set to the scaled card height so rows with and without cards have
        // the same height.
        ViewGroup.LayoutParams resultCardsLayoutParam = holder.cardsLayout.getLayoutParams();
        resultCardsLayoutParam.height = cardHeight;
        holder.cardsLayout.setLayoutParams(resultCardsLayoutParam);

        // A card string equal to "Cards" is shown as the text label instead of card images. Any
        // other string, including an empty one, goes to addCardViews.
        if (!object.getPlayerCards().equalsIgnoreCase("Cards")) {
            holder.cardsScrollView.setVisibility(View.VISIBLE);
            addCardViews(object.getPlayerCards(), holder, table, cardWidth, cardHeight, cardHorizontalMarginWidth, cardVerticalMarginWidth);
            holder.cardsHeaderText.setVisibility(View.GONE);
        } else {
            holder.cardsScrollView.setVisibility(View.GONE);
            holder.cardsHeaderText.setVisibility(View.VISIBLE);
            if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                holder.cardsHeaderText.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
            } else {
                holder.cardsHeaderText.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
            }
        }


        // These three run after the text and colours are set. setWinnerDash inside them can
        // therefore replace the already formatted score with "-", and the medal or info-icon views
        // can take the place of the score text.
        bindCurrentScore(position, object, holder.currentScore, holder.badgeLayout, holder.guideline);
        bindTotalScore(position, object, holder.totalScore, holder.wrongShowInfoIconLayout, holder.guideline2, holder.guideline);
        bindRejoinStatus(position, object, holder.playerRejoinStatus);
        try {
            String myPlayerName = applicationContainer.getPlayer().getUserName();
            // A container that ended up visible on another player's row, for example a recycled
            // view, is hidden. A debug key built by buildViewBindEventKey is then sent to the
            // lobby.
            if (!object.getPlayerName().equalsIgnoreCase(myPlayerName)) {
                if (holder.cl_wrong_show_container.getVisibility() == View.VISIBLE) {
                    holder.cl_wrong_show_container.setVisibility(View.GONE);
                    String buildEventMessage = buildViewBindEventKey(object);
                    MessageSendHandler.getInstance().sendLobbyMessage("Lobby",buildEventMessage);
                }
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * A winner or game_winner gets a looping trophy animation in place of the status text and
     * records on the shared Table whether the local player won. A deal_winner gets a styled "Deal
     * Winner" pill. Any other status shows plain text with no background and, for "WrongShow",
     * raises wrongShowPlayerCount.
     */
    public final void bindWinnerStatus(GameResult object, LinearLayout winnerAnimationLayout, TextView statusView) {
        if (object.getStatus().equalsIgnoreCase("winner") || object.getStatus().equalsIgnoreCase("game_winner")) {
            winnerAnimationLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            winnerAnimationLayout.removeAllViews();
            // This writes to the Table, not to the row, so it takes the value from the last winner
            // row that was bound.
            if (applicationContainer.getPlayer().getUserName().equalsIgnoreCase(object.getPlayerName())) {
                table.setWinner(true);
            } else {
                table.setWinner(false);
            }
            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            AnimUtils.getInstance().loadResultAnimation(lottieAnimationView, context);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int displayWidth = displayMetrics.widthPixels;
            TypedValue typedValue = new TypedValue();
            context.getResources().getValue(R.dimen.winner_trophy_width_percentage, typedValue, true);
            // The dimension is a divisor, not a percentage, and it is truncated to an int before
            // dividing. For example, a value of 8.5 with a 1080 px display gives 1080 / 8 = 135 px
            // for both the width and the height.
            int winnerTrophyWidth = displayWidth / (int) typedValue.getFloat();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(winnerTrophyWidth, winnerTrophyWidth);
            lottieAnimationView.setLayoutParams(layoutParams);
            winnerAnimationLayout.addView(lottieAnimationView);
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
        } else if (object.getStatus().equalsIgnoreCase("deal_winner")){
            statusView.setBackgroundResource(R.drawable.deal_winner_bg);
            statusView.setText("Deal Winner");
            // setStyledText resets the text colour, so the amount colour must be set after it, as
            // the next line does.
            setStyledText(statusView, "Deal Winner");
            statusView.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
            statusView.setTextSize(14);
            statusView.setPadding((int)context.getResources().getDimension(R.dimen._6sdp),(int)context.getResources().getDimension(R.dimen._4sdp),(int)context.getResources().getDimension(R.dimen._6sdp),(int)context.getResources().getDimension(R.dimen._4sdp));
            winnerAnimationLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);

        }else {
            winnerAnimationLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            String userStatus = object.getStatus();
            statusView.setBackgroundResource(0);
            // Rows are counted as they are bound, so the count depends on binding order and on how
            // many times rows are rebound.
            if (userStatus.equalsIgnoreCase("WrongShow")) {
                wrongShowPlayerCount++;
            }
            if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                statusView.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
            } else {
                statusView.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
            }
        }
    }

    /**
     * Null or empty text becomes "Waiting...", so rows whose values have not arrived yet still
     * show something.
     */
    public void setTextOrWaiting(TextView textView, String text) {
        if (text != null && !text.equalsIgnoreCase("")) {
            setStyledText(textView,text);
        } else {
            setStyledText(textView,"Waiting...");
        }
    }

    /**
     * Hidden totals remove the column and move both guidelines (0.5 and 0.9), matching the header.
     * Otherwise the score text is coloured by whose row it is, a hidden winner score is replaced
     * by "-", and on a wrong-show table the row where the count is 2 swaps the score text for the
     * info-icon layout.
     */
    public final void bindTotalScore(int position, GameResult object, TextView totalScoreView, RelativeLayout wrongShowInfoLayout, Guideline guideLine2, Guideline guideLine3) {
        if (table.getGameDefStatus().isTotalScoreHidden()) {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) guideLine2.getLayoutParams();
            param.guidePercent = 0.5f;
            guideLine2.setLayoutParams(param);
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) guideLine3.getLayoutParams();
            layoutParam.guidePercent = 0.9f;
            guideLine3.setLayoutParams(layoutParam);
            wrongShowInfoLayout.setVisibility(View.GONE);
            totalScoreView.setVisibility(View.GONE);
        } else if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
            setWinnerDash(object, totalScoreView);
            totalScoreView.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
            // This is the same count check that addWrongShowInfoIcon repeats, which then raises
            // the count to 3. Only this one row gets the icon; rows bound later fall to the else
            // branch.
            if (table.isWrongShowTable() && wrongShowPlayerCount == 2) {
                wrongShowInfoLayout.setVisibility(View.VISIBLE);
                totalScoreView.setVisibility(View.GONE);
                addWrongShowInfoIcon(position, wrongShowInfoLayout, object);
            } else {
                wrongShowInfoLayout.setVisibility(View.GONE);
                totalScoreView.setVisibility(View.VISIBLE);
            }
        } else {
            totalScoreView.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
            setWinnerDash(object, totalScoreView);
            if (table.isWrongShowTable() && wrongShowPlayerCount == 2) {
                wrongShowInfoLayout.setVisibility(View.VISIBLE);
                totalScoreView.setVisibility(View.GONE);
                addWrongShowInfoIcon(position, wrongShowInfoLayout, object);
            } else {
                wrongShowInfoLayout.setVisibility(View.GONE);
                totalScoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies only to a "winner" row on a special game type while the table has not revealed
     * scores. In that case it overwrites whatever text the view already shows, so it must run
     * after the score text is set.
     */
    public final void setWinnerDash(GameResult object, TextView totalScoreView) {
        if (object.getStatus().equalsIgnoreCase("winner") && !table.isScoreRevealed() && isSpecialGameType()) {
             totalScoreView.setText("-");
        }
    }

    /**
     * GunShot and SpinDeal1 drop the current-score column. Other tables show the score text, or a
     * medal badge in its place when the result carries a rank.
     */
    public final void bindCurrentScore(int position, GameResult object, TextView currentScoreView, RelativeLayout res_medal_badge_layout, Guideline guideLine3) {

        if (table.getGameDefStatus().getGameType().equalsIgnoreCase("GunShot") || table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1")) {
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) guideLine3.getLayoutParams();
            layoutParam.guidePercent = 0.84f;
            guideLine3.setLayoutParams(layoutParam);
            currentScoreView.setVisibility(View.GONE);
            res_medal_badge_layout.setVisibility(View.GONE);
        } else {
            currentScoreView.setVisibility(View.VISIBLE);
            res_medal_badge_layout.setVisibility(View.GONE);
            if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                setWinnerDash(object, currentScoreView);
                currentScoreView.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
            } else {
                currentScoreView.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
                setWinnerDash(object, currentScoreView);
            }

            // The rank must be an integer string; a non-numeric rank throws and is caught by
            // onBindViewHolder. The medal is visible only when the rank is within the number of
            // prize entries: with 3 prizes, rank 2 shows a medal and rank 4 keeps an invisible
            // one. Without prize info the count is 0, so no medal is visible.
            if (object.getPlayerRank() != null) {
                int rank = Integer.parseInt(object.getPlayerRank());
                int prizeListSize = 0;
                if (table.getSpinPrizeInfo() == null) {
                    prizeListSize = 0;
                } else {
                    prizeListSize = table.getSpinPrizeInfo().playerPrizes.size();
                }
                currentScoreView.setVisibility(View.GONE);
                res_medal_badge_layout.setVisibility(View.VISIBLE);
                addMedalBadge(position, res_medal_badge_layout, rank <= prizeListSize, object);
                currentScoreView.setVisibility(View.GONE);
                res_medal_badge_layout.setVisibility(View.VISIBLE);
            } else {
                currentScoreView.setVisibility(View.VISIBLE);
                res_medal_badge_layout.setVisibility(View.GONE);
            }
        }
    }

    public final void bindRejoinStatus(int position, GameResult object, TextView playerRejoinStatus) {
        if (object.getRejoinStatus() != null) {
            if (object.getRejoinStatus().equalsIgnoreCase("pending")) {
                playerRejoinStatus.setVisibility(View.VISIBLE);
                playerRejoinStatus.setTextColor(context.getResources().getColor(R.color.fun_tag_color));
                playerRejoinStatus.setText("Checking rejoin...");
            } else if (object.getRejoinStatus().equalsIgnoreCase("success")) {
                playerRejoinStatus.setVisibility(View.VISIBLE);
                playerRejoinStatus.setTextColor(context.getResources().getColor(R.color.lb_hourly_text));
                playerRejoinStatus.setText("Rejoined");
            } else if (object.getRejoinStatus().equalsIgnoreCase("reject")) {
                playerRejoinStatus.setVisibility(View.VISIBLE);
                playerRejoinStatus.setTextColor(context.getResources().getColor(R.color.rejoin_rejected_colour));
                playerRejoinStatus.setText("Rejoin Rejected");
            } else {
                playerRejoinStatus.setVisibility(View.GONE);
            }
        } else {
            playerRejoinStatus.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the badge content with a score text view and a medal image placed to its right,
     * using the same score formatting as bindResultRow. Ranks "1" to "4" get their own medal
     * drawable; any other rank leaves the image empty. showMedal decides between VISIBLE and
     * INVISIBLE, so the space is kept either way.
     */
    public final void addMedalBadge(int position, RelativeLayout badgeLayout, boolean showMedal, GameResult object) {
        badgeLayout.removeAllViews();
        String badgeText = object.getPlayerRank();
        TextView tvContentBadgei = new TextView(context);
        String enteredValue = object.getCurrentScore();
        String finalValue = "";
        if (table.getGameType().equalsIgnoreCase("GunShot") || table.getGameType().equalsIgnoreCase("RealStake")) {
            finalValue = object.getCurrentScore();
        } else {
            if (!enteredValue.equalsIgnoreCase("")) {
                finalValue = (int) Double.parseDouble(enteredValue) + "";
            } else {
                finalValue = enteredValue;
            }
        }
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.leftMargin = 1;
        param.bottomMargin = 1;
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        tvContentBadgei.setLayoutParams(param);
        setTextOrWaiting(tvContentBadgei, finalValue);
        if (object.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
            tvContentBadgei.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
        } else {
            tvContentBadgei.setTextColor(context.getResources().getColor(R.color.result_window_recycler_view_text_color));
        }
        badgeLayout.addView(tvContentBadgei);
        // The id is set so the medal can be placed RIGHT_OF it. Using position + 1 keeps it off 0,
        // and it only has to be unique inside this badge layout.
        tvContentBadgei.setId(position + 1);

        RelativeLayout.LayoutParams medalParams = new RelativeLayout.LayoutParams(new ViewGroup.MarginLayoutParams(context.getResources().getDimensionPixelSize(R.dimen.rank_badge_width), context.getResources().getDimensionPixelSize(R.dimen.rank_badge_width)));
        ImageView imageView = new ImageView(context);

        if (badgeText != null && badgeText.equalsIgnoreCase("1")) {
            imageView.setImageResource(R.drawable.medal_1);
        } else if (badgeText != null && badgeText.equalsIgnoreCase("2")) {
            imageView.setImageResource(R.drawable.medal_2);
        } else if (badgeText != null && badgeText.equalsIgnoreCase("3")) {
            imageView.setImageResource(R.drawable.medal_3);
        } else if (badgeText != null && badgeText.equalsIgnoreCase("4")) {
            imageView.setImageResource(R.drawable.medal_4);
        }

        medalParams.addRule(RelativeLayout.RIGHT_OF, tvContentBadgei.getId());
        medalParams.leftMargin = (int) context.getResources().getDimension(R.dimen.lelft_margin_rank_badge);
        medalParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.bottom_margin_game_score);
        medalParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(medalParams);
        badgeLayout.addView(imageView);
        badgeLayout.setGravity(Gravity.CENTER);
        if (showMedal) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs only while the count is still 2 and sets it to 3 straight away, so at most one info
     * icon is built per result set until setResults resets the count. The icon sits beside a
     * signed or truncated total, formatted as in bindResultRow except that a GunShot loser gets
     * "-" plus the value rather than "0".
     */
    public final void addWrongShowInfoIcon(int position, RelativeLayout wrongShowInfoLayout, GameResult object) {
        if (table.isWrongShowTable() && wrongShowPlayerCount == 2) {
            wrongShowInfoLayout.removeAllViews();
            wrongShowPlayerCount = 3;
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.leftMargin = 1;
            param.bottomMargin = 1;
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            TextView tvContentBadgei = new TextView(context);
            tvContentBadgei.setLayoutParams(param);
            wrongShowInfoLayout.addView(tvContentBadgei);
            tvContentBadgei.setId(position + 1);

            String enteredValue = object.getTotalScore();
            String finalValue = "";
            if (table.getGameType().equalsIgnoreCase("GunShot") || table.getGameType().equalsIgnoreCase("RealStake")
                    || table.getGameType().equalsIgnoreCase("StakeTourney") || table.getGameType().equalsIgnoreCase("PlayStake")) {
                if (object.getStatus().equalsIgnoreCase("winner")) {
                    finalValue = "+" + enteredValue;
                } else {
                    finalValue = "-" + enteredValue;
                }
            } else {
                if (!enteredValue.equalsIgnoreCase("")) {
                    finalValue = (int) Double.parseDouble(enteredValue) + "";
                } else {
                    finalValue = enteredValue;
                }
            }
            setTextOrWaiting(tvContentBadgei, finalValue);
            // A hidden winner score also becomes "-" in this badge, matching the plain total
            // column.
            setWinnerDash(object, tvContentBadgei);

            RelativeLayout.LayoutParams medalParams = new RelativeLayout.LayoutParams(new ViewGroup.MarginLayoutParams(context.getResources().getDimensionPixelSize(R.dimen.tourney_chips_Width), context.getResources().getDimensionPixelSize(R.dimen.tourney_chips_Height)));
            final ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.guidelines_info_icon);
            medalParams.addRule(RelativeLayout.RIGHT_OF, tvContentBadgei.getId());
            medalParams.leftMargin = (int) context.getResources().getDimension(R.dimen.tourney_info_icon_margin);
            medalParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageView.setLayoutParams(medalParams);

            // Tapping shows the wrong-show tooltip with the game string text, records it as shown
            // for the local user, and dismisses it after 2000 ms if it is still showing. Failures
            // are logged.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final SimpleTooltip wrongShowToolTip = TourToolTips.getInstance().createTooltip(context, "WrongShow", view, StringManager.getInstance().getGameData().get(GameStrings.RESULT_WINDOW_WRONG_SHOW), true, true, table.getTableId());
                        wrongShowToolTip.setTooltipName("WrongShow");
                        wrongShowToolTip.markShown(getApplicationContainer(ResultAdapter.this).getPlayer().getUserName());
                        wrongShowToolTip.show();
                        // A Handler built without a Looper posts to the current thread's looper;
                        // binding runs on the UI thread, so the dismissal also runs there.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (wrongShowToolTip.isShowing() == true) {
                                    wrongShowToolTip.dismiss();
                                    wrongShowToolTip.markDismissed(getApplicationContainer(ResultAdapter.this).getPlayer().getUserName());
                                }
                            }
                        }, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DisplayUtils.getInstance().logError("LobbyTourneysFragment", e.getMessage());
                    }
                }
            });
            // A one-element array lets the delayed Runnable update the count, because captured
            // local variables must be effectively final.
            final int[] automaticPopupCount = {AppDataPref.getInstance().getRetryCount()};
            // The automatic popup runs only while the stored retry count is below 3 and the table
            // enables it. Each automatic click, 2000 ms after binding, stores count + 1, which
            // limits how often this happens across later result screens.
            if (automaticPopupCount[0] < 3) {
                if (table.isAutoInfoPopupEnabled()) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageView.performClick();
                            automaticPopupCount[0] = automaticPopupCount[0] + 1;
                            AppDataPref.getInstance().setRetryCount(automaticPopupCount[0]);
                        }
                    }, 2000);
                }
            }
            wrongShowInfoLayout.addView(imageView);
            wrongShowInfoLayout.setGravity(Gravity.CENTER);
        }
    }
    /**
     * Every text set through here also becomes the view's content description and gets the status
     * text colour. Callers that want another colour must set it afterwards.
     */
    public final void setStyledText(TextView textView,String text){
        textView.setText(text);
        textView.setContentDescription(text);
        textView.setTextColor(context.getResources().getColor(R.color.result_window_status_text_color));
    }

    /**
     * The new list is kept by reference. Both shared per-bind fields are reset before
     * notifyDataSetChanged, so the wrong-show count starts from zero when the rows are bound
     * again.
     */
    public void setResults(List<Object> gameResultList) {
        this.gameResultList = gameResultList;
        isDealShowPlayer = false;
        wrongShowPlayerCount = 0;
        notifyDataSetChanged();
    }

    /**
     * Builds a validation request with the "_result" suffix and sends it through DataRepository.
     * When a model comes back it is cached on the Table, so later showCardTooltip calls for the
     * same game id reuse it. The tip then follows the same lost-score rule as showCardTooltip. The
     * callback can run after the row was rebound, so it checks the local player's current status
     * and the container's tag.
     */
    public void validateCardsAndShowTip(ConstraintLayout cl_wrong_show_container, String cardsList, String jokerString,
                                        CardvalidatorToolTip.TipData pointsThrowTip, String status, String playerName, String scoreAmount, boolean isPancilAndAPIScoreMisMatch,boolean isMissMatchServerIssue) {

        try {

            String dealNo = table.getRoundNumber();
            String roundNo = table.getRoundNumber();
            String tableId = table.getTableId();
            CardsValidateReqModel cardsValidateReqModel = TableUtil.getInstance().buildCardsValidateRequest(table, jokerString, pointsThrowTip, cardsList, scoreAmount, status, isPancilAndAPIScoreMisMatch, "_result");
            DataRepository.INSTANCE.requestCardScoreValidation(cardsValidateReqModel, new CardsValidationWebView.APIResponseComplete() {
                @Override
                public void onComplete(boolean isSuccess, WrongShowTipModel dataModel) {
                    // A null model leaves the container unchanged; the success flag is not
                    // consulted.
                    if (dataModel != null) {
                        GameResult playerInfo = table.getGameResults().get(getApplicationContainer(ResultAdapter.this).getPlayer().getUserName());
                        if(playerInfo!=null){
                            String gamePlayerStatus = playerInfo.getStatus();
                            // The local player's status is read again from the Table at callback
                            // time. If it is now any winner status, the tip is hidden even though
                            // the request was made for a losing row.
                            if("winner".equalsIgnoreCase(gamePlayerStatus) || "deal_winner".equalsIgnoreCase(gamePlayerStatus) || "game_winner".equalsIgnoreCase(gamePlayerStatus)){
                                cl_wrong_show_container.setVisibility(View.GONE);
                                return;
                            }
                        }

                        cl_wrong_show_container.setVisibility(View.VISIBLE);
                        if(table.getWrongShowTipModel()!=null) {
                            table.setWrongShowTipModel(null);
                        }

                        // The model is stored on the Table and marked as result data. Its game id
                        // is what showCardTooltip compares with newGameId to skip a repeat
                        // request.
                        table.setWrongShowTipModel(dataModel);

                        table.getWrongShowTipModel().setForResultData(true);

                        // scoreAmount and the model's projected score are parsed and truncated as
                        // in showCardTooltip. A non-numeric value throws inside the callback,
                        // where this method's try block no longer applies.
                        int projectedScore = ((int) Double.parseDouble(scoreAmount));
                        int projectScoreFromPancil = (int) Double.parseDouble(table.getWrongShowTipModel().getProjectedScore());

                        // Same rule as showCardTooltip: a "lost" status shows the tip only if the
                        // projected score is not above the submitted score; otherwise the
                        // Score_Mismatch event is sent.
                        if("lost".equalsIgnoreCase(status)) {
                            if (projectScoreFromPancil<=projectedScore) {
                                CardvalidatorToolTip.getInstance().refresh(context, cl_wrong_show_container, table, jokerString, false, isMissMatchServerIssue, cardsList, pointsThrowTip, scoreAmount, isPancilAndAPIScoreMisMatch, status);
                            }else{
                                CTEventSender.getInstance().sendEvent("Rummy_c_Score_Mismatch", CTEncoder.getInstance().buildAlgoResultEvent(table,cardsList,table.getJokerCard(),isPancilAndAPIScoreMisMatch,scoreAmount,status,"scoreFail",CardvalidatorToolTip.getInstance().joinCards(dataModel)));
                            }
                        }else{
                            CardvalidatorToolTip.getInstance().refresh(context, cl_wrong_show_container, table, jokerString, false, isMissMatchServerIssue, cardsList, pointsThrowTip, scoreAmount, isPancilAndAPIScoreMisMatch, status);
                        }



                        // The tag was set to the row's player name in bindResultRow. If the
                        // container now belongs to another player's row, the tip is hidden and a
                        // debug key naming both players and the model's game id is sent to the
                        // lobby.
                        if(cl_wrong_show_container.getTag()!=null) {
                            String playerName = getApplicationContainer(ResultAdapter.this).getPlayer().getUserName();
                            if (!cl_wrong_show_container.getTag().toString().equalsIgnoreCase(playerName)) {
                                cl_wrong_show_container.setVisibility(View.GONE);
                                String eventKey = "DB#Debug_ResultWShow_Complete_" + playerName + "_" + cl_wrong_show_container.getTag() + "_" + dataModel.getGameId();
                                MessageSendHandler.getInstance().sendLobbyMessage("Lobby",eventKey);
                            }
                        }
                    }
                }

            }, true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Builds the debug key sent when another player's row had the tip visible. The game id
     * includes the round under the same rule as showCardTooltip but without "_result"; for
     * example, "DB#Debug_ResultWShow_ViewBind_me_rival_G7-3". Returns "" if anything fails.
     */
    public final String buildViewBindEventKey(GameResult object) {
        try{
            String myPlayerName = applicationContainer.getPlayer().getUserName();
            String gameId;
            if (table.getRoundNumber() != null && table.getRoundNumber().length() > 0 && !table.getGameType().equalsIgnoreCase("GunShot") && !table.getGameType().equalsIgnoreCase("SpinDeal1") && !table.getGameType().equalsIgnoreCase("RealStake") && !table.getGameType().equalsIgnoreCase("PlayStake")) {
                gameId = table.getGameId() + "-" + table.getRoundNumber();
            } else {
                gameId = table.getGameId();
            }
            return "DB#Debug_ResultWShow_ViewBind_" + (myPlayerName) + "_" + (object.getPlayerName()) + "_" + (gameId);
        } catch (Exception e) {
            RummyLogger.logException(e);
            return "";
        }
    }

   /**
    * Holds the row's views, looked up once per inflated view; as an inner class it uses the
    * adapter's context for the dealer icon drawable. Bold typefaces are applied here, so binding
    * only changes text, colour and visibility.
    */
   public class ResultViewHolder  extends RecyclerView.ViewHolder {
        TextView playerName, playerStatus, currentScore, totalScore, cardsHeaderText;
       View view;
        RelativeLayout cardsLayout;
        RelativeLayout badgeLayout;
        RelativeLayout wrongShowInfoIconLayout;
        ImageView dealerIcon;
        LinearLayout winnerAnimationLayout;
        ConstraintLayout playerNameContainer;
        HorizontalScrollView cardsScrollView;
        ConstraintLayout cl_wrong_show_container;
        Guideline guideline,guideline2;
        TextView playerRejoinStatus;
        public ResultViewHolder(View view) {
            super(view);
            playerName = view.findViewById(R.id.playerName);
            playerStatus = view.findViewById(R.id.status_text);
            currentScore = view.findViewById(R.id.current_score);
            totalScore = view.findViewById(R.id.total_score);
            cardsLayout = view.findViewById(R.id.cards_layout);
            cardsHeaderText = view.findViewById(R.id.cards_header_text);
            dealerIcon = view.findViewById(R.id.dealer_icon);
            // The dealer icon drawable is set once when the holder is built; binding only toggles
            // its visibility.
            dealerIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.widget_d, context.getTheme()));
            winnerAnimationLayout = view.findViewById(R.id.winner_animation_layout);
            playerNameContainer = view.findViewById(R.id.playername_container);
            badgeLayout = view.findViewById(R.id.badge_layout);
            wrongShowInfoIconLayout = view.findViewById(R.id.wrongshow_info_layout);
            cardsScrollView = view.findViewById(R.id.cards);
            guideline = view.findViewById(R.id.guideline3);
            cl_wrong_show_container = view.findViewById(R.id.cl_wrong_show_container);
            guideline2 = view.findViewById(R.id.guideline2);
            playerRejoinStatus = view.findViewById(R.id.playerRejoinStatus);
            this.view = view;
            TypefaceManager.INSTANCE.applyTypefaceToViews(playerName,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(playerStatus,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(currentScore,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(totalScore,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(cardsHeaderText,Typeface.BOLD);
        }
    }

    /**
     * Holder for plain text rows; only the single text view is bound.
     */
    public class BO1TextViewHolder extends RecyclerView.ViewHolder{
        TextView bo1Text;
        public BO1TextViewHolder(@NonNull View itemView) {
            super(itemView);
            bo1Text = itemView.findViewById(R.id.bo1_text);
        }
    }

    /**
     * Holder for the in-list header. It finds the same views and guidelines that bindHeaderView
     * looks up on the pinned sticky header.
     */
    public class HeaderViewHolder  extends RecyclerView.ViewHolder {
        TextView playerName, cards, status, currentScore, totalScore;
        Guideline bo1GuideLine,cardsStartingGL;
        public HeaderViewHolder(View v) {
            super(v);
            playerName = (TextView) v.findViewById(R.id.player_name_header);
            status = (TextView) v.findViewById(R.id.status_header);
            cards = (TextView) v.findViewById(R.id.cards_header);
            currentScore = (TextView) v.findViewById(R.id.current_score_header);
            totalScore = (TextView) v.findViewById(R.id.total_score_header);
            bo1GuideLine = v.findViewById(R.id.guideline3);
            cardsStartingGL = v.findViewById(R.id.guideline2);
            TypefaceManager.INSTANCE.applyTypefaceToViews(playerName,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(status,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(currentScore,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(totalScore,Typeface.BOLD);
            TypefaceManager.INSTANCE.applyTypefaceToViews(cards,Typeface.BOLD);
        }
    }
}
