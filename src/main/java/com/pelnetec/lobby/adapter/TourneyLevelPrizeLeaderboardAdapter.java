/*
 * Adapter that fills the rows of one tourney detail list, where the mode string `type` given at
 * construction decides which backing list `getCount` sizes and which branch of `getView` binds the
 * shared row layout. The levels, prize and late/re-registration lists arrive through setters, and
 * `getCount` reads them directly, so the matching setter must run before the list view first asks
 * for a count. Each `getView` call reuses or inflates one layout, shows only the section for the
 * current mode and fills it from the item at that position. For every mode except prize, it then
 * posts a callback that reports the row's height and the item count to the optional listener.
 */
package com.pelnetec.lobby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CoilUtils;
import com.pelnetec.lobby.handlers.PrizeStructureInfo;
import com.pelnetec.lobby.pojo.tourney.Break;
import com.pelnetec.lobby.pojo.tourney.LateAndReRegistrationLevel;
import com.pelnetec.lobby.pojo.tourney.LeaderBoard;
import com.pelnetec.lobby.pojo.tourney.Level;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.List;

public class TourneyLevelPrizeLeaderboardAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflator;

    /**
     * Log tag passed to every `DisplayUtils` log call in this adapter.
     */
    String TAG = getClass().getSimpleName();

    private ArrayList<Level> levelsList;
    private ArrayList<LeaderBoard> leaderBoardlist;
    private List<PrizeStructureInfo> prizelist;
    private List<LateAndReRegistrationLevel> lateAndReRegistrationLevelList;
    private ApplicationContainer container = (ApplicationContainer) (ApplicationContext.getInstance().getAbstractContainer());
    /**
     * Implemented by the host so it can resize the list from one row's measured height and the
     * item count; the third argument it receives is the adapter's `type`, not its `tabType` field.
     */
    public interface ListHeightChangedHListener {
        // Define the method that the host Activity needs to implement
        public void onHeightChanged(int heightOfList, int totalItemCount, String tabType);
    }
    /**
     * Compared case-insensitively against "levels", "prize", "leaderBoard", "late Registration"
     * and "Re Registration"; any other value makes `getCount` return 0, and `getView` then binds
     * nothing beyond the background.
     */
    private String type;
    /**
     * Only ever compared with "Acepoint"; on a match, rebuy and entry amounts get the currency
     * suffix, for example 100 becomes "100 AP".
     */
    private String tabType;
    /**
     * May be null, in which case height reports are silently dropped.
     */
    private ListHeightChangedHListener listener;

    /**
     * Only stores its arguments; no list is set here, so in levels, prize and registration modes
     * `getCount` throws a NullPointerException until the matching setter has been called.
     */
    public TourneyLevelPrizeLeaderboardAdapter(Context context, String type, String tabType, ListHeightChangedHListener listener) {
        super();
        this.context = context;
        this.type = type;
        this.tabType = tabType;
        this.listener = listener;
        DisplayUtils.getInstance().log(TAG,"adapterconstructer");
    }

    public ArrayList<LeaderBoard> getLeaderBoardList() {
        return leaderBoardlist;
    }

    public ArrayList<Level> getLevelsList() {
        return levelsList;
    }

    public List<PrizeStructureInfo> getPrizeList() {
        return prizelist;
    }

    /**
     * Reads `getHeight` at the time it is called; `getView` calls it through `post`, so the value
     * is the row's height after that binding pass rather than during it.
     */
    public final void notifyHeightChanged(View view) {
        if(listener != null) {
            listener.onHeightChanged(view.getHeight(), this.getCount(), type);
        }
    }

    /**
     * Stores the caller's list reference without calling `notifyDataSetChanged`, so the caller
     * must refresh the list after changing it; both registration modes read this same list.
     */
    public void setLateAndReRegistrationLevelList(List<LateAndReRegistrationLevel> list) {
        this.lateAndReRegistrationLevelList = list;
    }

    /**
     * Stores the reference as given; the list may mix `Level` and `Break` items, and `getView`
     * tells them apart with `instanceof`.
     */
    public void setLevelsList(ArrayList<Level> levelsList) {
        this.levelsList = levelsList;
    }

    /**
     * Picks the list by mode. Only the leaderboard list is null-checked (null gives 0 rows), while
     * the other modes call `size()` directly on their list.
     */
    @Override
    public int getCount() {
        if (type.equalsIgnoreCase("levels")) {
            return getLevelsList().size();
        } else if (type.equalsIgnoreCase("prize")) {
            return getPrizeList().size();
        } else if (type.equalsIgnoreCase("leaderBoard")) {
            return getLeaderBoardList() == null ? 0 : getLeaderBoardList().size();
        } else if (type.equalsIgnoreCase("late Registration")) {
            return lateAndReRegistrationLevelList.size();
        } else if (type.equalsIgnoreCase("Re Registration")) {
            return lateAndReRegistrationLevelList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for every position, and `getItemId` returns 0 for every position, so callers
     * must look rows up through the list getters instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the views found in one row; a fresh holder is built on every `getView` call and never
     * stored on the view, so every lookup runs again each bind.
     */
    public class TextLevel {

        private LinearLayout level_rel;

        private TextView rl_new_levelName;
        private TextView rl_new_time;
        private ImageView rl_new_image;

        TextView tv_levelName;
        TextView tv_time;
        TextView tv_bet;
        TextView tv_qualify;
        TextView tv_reBuy;
        TextView tv_reLoad;

        private TextView break_info;

        private TextView late_levelName;
        private TextView late_entry;
        private TextView late_entryChips;

        RelativeLayout rl_levelName;
        RelativeLayout rl_time;
        RelativeLayout rl_bet;
        RelativeLayout rl_qualify;
        RelativeLayout rl_reBuy;
        RelativeLayout rl_reLoad;
        private LinearLayout late_re_registration_layout;
        private LinearLayout break_layout;
        private LinearLayout level_prize_new_layout;
        private LinearLayout level_prize_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The suffix becomes " BP" for OEM app types and is only appended when `tabType` is
        // "Acepoint".
        String playerCurrency = " AP";
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextLevel viewHolder = new TextLevel();
        // A recycled row keeps whatever visibility and background an earlier bind gave it, which
        // is why the branches below set section visibility and the code resets the background on
        // every call.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.new_cash_tourney_dialog_list_level, null);
        }

        if (ConfigRummy.getInstance().getRummyModel().getAppType().isOEM) {
            playerCurrency = " BP";
        }

        viewHolder.level_rel = (LinearLayout) convertView.findViewById(R.id.level_rel);
        viewHolder.rl_levelName = (RelativeLayout) convertView
                .findViewById(R.id.tourney_list_item1);
        viewHolder.rl_time = (RelativeLayout) convertView
                .findViewById(R.id.tourney_list_item2);
        viewHolder.rl_bet = (RelativeLayout) convertView
                .findViewById(R.id.tourney_list_item3);
        viewHolder.rl_qualify = (RelativeLayout) convertView
                .findViewById(R.id.tourney_list_item4);
        viewHolder.rl_reBuy = (RelativeLayout) convertView
                .findViewById(R.id.tourney_list_item5);
        viewHolder.rl_reLoad = (RelativeLayout) convertView
                .findViewById(R.id.tourney_list_item6);

        viewHolder.rl_new_levelName = (TextView) convertView
                .findViewById(R.id.tourney_list_prize_item1_text);
        viewHolder.rl_new_time = (TextView) convertView
                .findViewById(R.id.tourney_list_prize_item2_text);
        viewHolder.rl_new_image = (ImageView) convertView
                .findViewById(R.id.tourney_list_prize_item2_image);

        viewHolder.tv_levelName = (TextView) convertView
                .findViewById(R.id.tourney_list_item1_text);
        viewHolder.tv_time = (TextView) convertView
                .findViewById(R.id.tourney_list_item2_text);
        viewHolder.tv_bet = (TextView) convertView
                .findViewById(R.id.tourney_list_item3_text);
        viewHolder.tv_qualify = (TextView) convertView
                .findViewById(R.id.tourney_list_item4_text);
        viewHolder.tv_reBuy = (TextView) convertView
                .findViewById(R.id.tourney_list_item5_text);
        viewHolder.tv_reLoad = (TextView) convertView
                .findViewById(R.id.tourney_list_item6_text);

        viewHolder.level_prize_layout = (LinearLayout ) convertView
                .findViewById(R.id.level_prize_layout);

        viewHolder.level_prize_new_layout = (LinearLayout ) convertView
                .findViewById(R.id.level_prize_new_layout);

        viewHolder.break_layout = (LinearLayout ) convertView
                .findViewById(R.id.break_layout);

        viewHolder.late_re_registration_layout = (LinearLayout ) convertView
                .findViewById(R.id.late_re_registration_layout);

        viewHolder.break_info = (TextView )convertView
                .findViewById(R.id.break_info_text);

        viewHolder.late_levelName = (TextView) convertView
                .findViewById(R.id.late_re_registration_item1_text);
        viewHolder.late_entry = (TextView) convertView
                .findViewById(R.id.late_re_registration_item2_text);
        viewHolder.late_entryChips = (TextView) convertView
                .findViewById(R.id.late_re_registration_item3_text);

        // Resets the background so the last-row drawable set below does not stay on a recycled
        // view that now shows another position.
        convertView.setBackgroundResource(R.drawable.tourney_tlobby_list_item_bg);

        if (type.equalsIgnoreCase("levels")) {

            viewHolder.level_prize_layout.setVisibility(View.VISIBLE);
            viewHolder.level_prize_new_layout.setVisibility(View.GONE);
            viewHolder.break_layout.setVisibility(View.GONE);
            viewHolder.late_re_registration_layout.setVisibility(View.GONE);

            // Break items reuse the levels list, but show only the break section with a duration
            // text. A duration above 1 is plural ("Break - 5 Minutes"); 1 or less is singular
            // ("Break - 1 Minute", and also "Break - 0 Minute").
            if (levelsList!= null && levelsList.get(position) instanceof Break) {
                Break breakObj = (Break) levelsList.get(position);

                viewHolder.level_prize_layout.setVisibility(View.GONE);
                viewHolder.break_layout.setVisibility(View.VISIBLE);
                viewHolder.late_re_registration_layout.setVisibility(View.GONE);
                if(breakObj.getBreakDuration() > 1) {
                    viewHolder.break_info.setText("Break - " +  breakObj.getBreakDuration() + " Minutes");
                } else {
                    viewHolder.break_info.setText("Break - " + breakObj.getBreakDuration() + " Minute");
                }

            } else {

                // All six level columns are made visible explicitly because the leaderboard branch
                // hides three of them on the same row layout.
                viewHolder.rl_levelName.setVisibility(View.VISIBLE);
                viewHolder.rl_time.setVisibility(View.VISIBLE);
                viewHolder.rl_bet.setVisibility(View.VISIBLE);
                viewHolder.rl_qualify.setVisibility(View.VISIBLE);
                viewHolder.rl_reBuy.setVisibility(View.VISIBLE);
                viewHolder.rl_reLoad.setVisibility(View.VISIBLE);

                // Keeps only the text after the first "Level". For example, "Level 3" gives i = 0
                // and substring(5) = " 3", leading space included; names without "Level" are shown
                // whole.
                if (levelsList.get(position).getLevelName().contains("Level")) {
                    int i = levelsList.get(position).getLevelName().indexOf("Level", 0);
                    String name = levelsList.get(position).getLevelName()
                            .substring(i + 5);
                    viewHolder.tv_levelName.setText("" + name);
                } else {
                    viewHolder.tv_levelName.setText(""
                            + levelsList.get(position).getLevelName());
                }

                viewHolder.tv_time.setText(levelsList.get(position).getTime()
                        + " Min");
                viewHolder.tv_bet.setText(""
                        + levelsList.get(position).getBet());

                // The qualify column shows the bet times 80, for example a bet of 50 shows 4000.
                int min_chips = levelsList.get(position).getBet() * 80;
                viewHolder.tv_qualify.setText("" + min_chips);

                if (tabType.equalsIgnoreCase("Acepoint")) {
                    if (levelsList.get(position).isRebuyAllowed()) {
                        viewHolder.tv_reBuy.setText(levelsList.get(position).getReBuy()
                                + playerCurrency);
                    } else {
                        viewHolder.tv_reBuy.setText("NA");
                    }

                } else {
                    if (levelsList.get(position).isRebuyAllowed()) {
                        viewHolder.tv_reBuy.setText("" + levelsList.get(position).getReBuy());
                    } else {
                        viewHolder.tv_reBuy.setText("NA");
                    }

                }

                // The reload column is also gated by `isRebuyAllowed`, so it shows "NA" whenever
                // rebuy is not allowed, whatever the reload value.
                if (levelsList.get(position).isRebuyAllowed()) {
                    viewHolder.tv_reLoad.setText("" + levelsList.get(position).getReLoad());
                } else {
                    viewHolder.tv_reLoad.setText("NA");
                }

                // The final level row gets a separate background drawable; the prize and
                // registration branches do the same for their last rows.
                if (position == levelsList.size() - 1) {
                    convertView.setBackgroundResource(R.drawable.new_list_item_bg_1);
                }
            }

        }
        else if (type.equalsIgnoreCase("prize")) {
            // The prize mode uses the two-column section: position text, an optional gift image
            // and the prize text.
            PrizeStructureInfo prizeStructureInfo = prizelist.get(position);


            viewHolder.level_prize_new_layout.setVisibility(View.VISIBLE);
            viewHolder.break_layout.setVisibility(View.GONE);
            viewHolder.level_prize_layout.setVisibility(View.GONE);
            viewHolder.late_re_registration_layout.setVisibility(View.GONE);

            viewHolder.rl_new_levelName.setVisibility(View.VISIBLE);
            viewHolder.rl_new_time.setVisibility(View.VISIBLE);


            viewHolder.rl_new_levelName.setText(prizeStructureInfo.getPosition());

            // The gift image is made visible only when a URL exists, and is hidden otherwise so a
            // recycled row does not keep an earlier gift.
            if (prizeStructureInfo.getOfflineGiftUrl() != null) {
                viewHolder.rl_new_image.setVisibility(View.VISIBLE);
                CoilUtils.loadImage(viewHolder.rl_new_image, prizeStructureInfo.getOfflineGiftUrl());
            } else {
                viewHolder.rl_new_image.setVisibility(View.GONE);
            }

            // Replaces every literal "(RS)" with the Indian rupee sign, for example "(RS)500"
            // becomes "₹500".
            viewHolder.rl_new_time.setText(prizeStructureInfo.getPrizeText().replace("(RS)", "\u20b9"));

            if (position == prizelist.size() - 1) {
                convertView.setBackgroundResource(R.drawable.new_list_item_bg_1);
            }

        }
        else if (type.equalsIgnoreCase("leaderBoard")) {

            // Leaderboard rows reuse the first three level columns for rank, player name and chips
            // and hide the other three; only the two-column section is hidden here, so other
            // sections keep their current visibility.
            viewHolder.level_prize_new_layout.setVisibility(View.GONE);

            DisplayUtils.getInstance().log(TAG, "leaderboarddetails");

            viewHolder.rl_levelName.setVisibility(View.VISIBLE);
            viewHolder.rl_time.setVisibility(View.VISIBLE);
            viewHolder.rl_bet.setVisibility(View.VISIBLE);
            viewHolder.rl_qualify.setVisibility(View.GONE);
            viewHolder.rl_reBuy.setVisibility(View.GONE);
            viewHolder.rl_reLoad.setVisibility(View.GONE);

            // Logs the rank, name and chips of every leaderboard row as it is bound.
            DisplayUtils.getInstance().log(TAG, "leaderboarddetails" + leaderBoardlist.get(position).getRank() + ".." + leaderBoardlist.get(position).getPlayerName() + ".." + leaderBoardlist.get(position).getChips());


            viewHolder.tv_levelName.setText(""
                    + leaderBoardlist.get(position).getRank());

            viewHolder.tv_time.setText(""
                    + leaderBoardlist.get(position).getPlayerName());

            viewHolder.tv_bet.setText(""
                    + leaderBoardlist.get(position).getChips());
        } else if (type.equalsIgnoreCase("late Registration")) {

            // Shows only the registration section, whose three values are ints converted to text.
            viewHolder.level_prize_new_layout.setVisibility(View.GONE);
            viewHolder.level_prize_layout.setVisibility(View.GONE);
            viewHolder.break_layout.setVisibility(View.GONE);
            viewHolder.late_re_registration_layout.setVisibility(View.VISIBLE);

            int tempLevelName = lateAndReRegistrationLevelList.get(position).getLevelName();
            int tempEntry = lateAndReRegistrationLevelList.get(position).getEntry();
            int tempEntryChips = lateAndReRegistrationLevelList.get(position).getEntryChips();

            viewHolder.late_levelName.setText(tempLevelName + "");

            // Only the entry amount gets the currency suffix; level name and entry chips are
            // always plain numbers.
            if (tabType.equalsIgnoreCase("Acepoint")) {
                viewHolder.late_entry.setText(tempEntry + playerCurrency);
            } else {
                viewHolder.late_entry.setText(""
                        + tempEntry);
            }


            viewHolder.late_entryChips.setText(tempEntryChips + "");

            if (position == lateAndReRegistrationLevelList.size() - 1) {
                convertView.setBackgroundResource(R.drawable.new_list_item_bg_1);
            }
        } else if (type.equalsIgnoreCase("Re Registration")) {
            // Binds exactly like the late registration branch from the same list; only the mode
            // string differs.
            viewHolder.level_prize_new_layout.setVisibility(View.GONE);
            viewHolder.level_prize_layout.setVisibility(View.GONE);
            viewHolder.break_layout.setVisibility(View.GONE);
            viewHolder.late_re_registration_layout.setVisibility(View.VISIBLE);

            int tempLevelName = lateAndReRegistrationLevelList.get(position).getLevelName();
            int tempEntry = lateAndReRegistrationLevelList.get(position).getEntry();
            int tempEntryChips = lateAndReRegistrationLevelList.get(position).getEntryChips();

            viewHolder.late_levelName.setText(tempLevelName + "");

            if (tabType.equalsIgnoreCase("Acepoint")) {
                viewHolder.late_entry.setText(tempEntry + playerCurrency);
            } else {
                viewHolder.late_entry.setText(""
                        + tempEntry);
            }


            viewHolder.late_entryChips.setText(tempEntryChips + "");

            if (position == lateAndReRegistrationLevelList.size() - 1) {
                convertView.setBackgroundResource(R.drawable.new_list_item_bg_1);
            }
        }

        // Prize rows never report height. Every other bound row posts its own report, so the
        // listener is called once per bound row and may receive many calls as the list scrolls.
        if(!type.equalsIgnoreCase("prize")) {
            final View rowView = convertView;
            rowView.post(() -> notifyHeightChanged(rowView));
        }

        return convertView;
    }

    /**
     * Must be set before a prize-mode list asks for its count, since `getCount` and `getView` read
     * `prizelist` directly.
     */
    public void setPrizeList(List<PrizeStructureInfo> prizelist) {
        this.prizelist = prizelist;
    }

}
