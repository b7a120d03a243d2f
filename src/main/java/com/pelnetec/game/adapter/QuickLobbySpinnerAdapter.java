/*
 * Backs a spinner that lists either bet rows built from game definitions or game-type variants,
 * and adapterType decides which list getCount, getItem and getView read. Bet rows show the bet
 * value and a set of badges, each shown only while the game is open and its own condition holds. A
 * closed game that has an open timestamp is drawn as locked, with a notice. After the content is
 * bound, getView picks a rounded background by the row's place in the list and tints it by
 * comparing the row with mSelectedPosition. setSelectedPosition changes that value and triggers a
 * redraw.
 */
package com.pelnetec.game.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.rensalia.models.RummyTheme;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.game.domain.GameTypeWithGamePass;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.List;

public class QuickLobbySpinnerAdapter extends BaseAdapter {
    Context context;
    List<String> betTypes;
    LayoutInflater inflter;
    String TAG="QLSpinnerAdapter";
    /**
     * Selects the data source: 2 reads gameDefList, 3 reads variantList and 1 reads betTypes; the
     * two constructors set it to 2 and 3.
     */
    private int adapterType;
    private RummyTheme rummyTheme;
    List<GameDef> gameDefList;
    ArrayList<GameTypeWithGamePass> variantList;

    /**
     * -1 matches no row index, so until setSelectedPosition is called every row gets the
     * unselected tint.
     */
    private int mSelectedPosition = -1;

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Forces the spinner to run getView again, so the tint moves to the new selected row.
        notifyDataSetChanged();
    }

    List<GamePassModel> gamePassModelList;

    public QuickLobbySpinnerAdapter(Context applicationContext,
                                    List<GameDef> gameDefList,
                                    List<GamePassModel> gamePassModelList) {
        this.context = applicationContext;
        this.gameDefList = gameDefList;
        this.gamePassModelList = gamePassModelList;
        this.adapterType = 2;
        inflter = (LayoutInflater.from(applicationContext));
        // The theme is read once here from the static DataRepository field, and getView uses it
        // for every row it draws.
        rummyTheme = DataRepository.rummyTheme;
    }

    public QuickLobbySpinnerAdapter(ArrayList<GameTypeWithGamePass> variantList, Context context) {
        this.context = context;
        this.variantList = variantList;
        this.adapterType=3;
        inflter = (LayoutInflater.from(context));
        rummyTheme = DataRepository.rummyTheme;
    }

    @Override
    public int getCount() {
        if(adapterType==1){
            return betTypes.size();
        }else  if(adapterType==2){
            return gameDefList.size();
        }
        else{
            return variantList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // If the index is out of range, the exception is printed and null is returned instead of
        // being thrown to the caller.
        try {
            if (adapterType == 1) {
                return betTypes.get(i);
            } else if (adapterType == 2) {
                return gameDefList.get(i);
            } else {
                return variantList.get(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The recycled view passed in is ignored and a fresh layout is inflated on each call, so
        // each row starts from the layout's default visibility.
        view = inflater.inflate(R.layout.custom_spinner_items, viewGroup, false);
        try {
            TextView names = view.findViewById(R.id.text1);
            TextView tvNotifyMessage = view.findViewById(R.id.tv_notify_text);
            View labelParent = (RelativeLayout) view.findViewById(R.id.labelParent);

            ImageView imageTurbo = (ImageView)view.findViewById(R.id.imageTurbo);
            // The turbo, SnG and i20m40 images get their theme drawables before any branch decides
            // whether they are visible.
            imageTurbo.setImageResource(rummyTheme.getTurboIcon());
            ImageView image = (ImageView) view.findViewById(R.id.game_pass_icon);
            ImageView imageSnG = (ImageView) view.findViewById(R.id.imageSnG);
            imageSnG.setImageResource(rummyTheme.getSnGIcon());
            ImageView imageHappyHours = view.findViewById(R.id.imageHappyHours);
            ImageView qlIcon = view.findViewById(R.id.ql_img_icon);
            ImageView i20m40 = view.findViewById(R.id.i20m40SpinnerImg);
            i20m40.setImageResource(rummyTheme.getI20M40Icon());

            ImageView acelevlImg = view.findViewById(R.id.acelevelImg);
            ImageView lbImage = view.findViewById(R.id.lbImage);
            ImageView ivBeginnerTag = view.findViewById(R.id.iv_beginner_tag);
            qlIcon.setVisibility(View.GONE);

            if(adapterType==1){
                CommonMethods.log(TAG+"QLSpinnerAdapter (betType.get(position): "+betTypes.get(i));
                names.setText(betTypes.get(i));
                names.setVisibility(View.VISIBLE);
                acelevlImg.setVisibility(View.GONE);
            }else if (adapterType == 2) {
                names.setText(gameDefList.get(i).getBet() + "");
                // A locked row needs both a "close" status (case-insensitive) and a non-empty open
                // timestamp. It then shows the lobby notify string followed by that timestamp,
                // with both texts in the locked colour. A closed game with an empty timestamp
                // takes the else branch: no notice and normal colour.
                if (gameDefList.get(i).getGameCloseStatus().equalsIgnoreCase("close") && !gameDefList.get(i).getGameOpenAtTimeStamp().isEmpty()) {
                    tvNotifyMessage.setVisibility(View.VISIBLE);
                    names.setTextColor(context.getResources().getColor(R.color.mini_lobby_spinner_locked_bet_text_color));
                    tvNotifyMessage.setTextColor(context.getResources().getColor(R.color.mini_lobby_spinner_locked_bet_text_color));
                    tvNotifyMessage.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.NOTIFY_SMS_TEXT) + gameDefList.get(i).getGameOpenAtTimeStamp());
                } else {
                    tvNotifyMessage.setVisibility(View.GONE);
                    names.setTextColor(context.getResources().getColor(R.color.mini_lobby_spinner_bet_text_color));
                }

                boolean isEligible = GamePassUtils.INSTANCE.hasPassForGame(gameDefList.get(i).getGid(), gamePassModelList);
                // Any status other than "close" counts as open. Every badge below requires
                // isOpenStatus, so a closed game shows none of them.
                boolean isOpenStatus = gameDefList.get(i).getGameCloseStatus().equalsIgnoreCase("close") ? false : true;
                boolean isTurbo = gameDefList.get(i).isTurbo();
                boolean shouldDislayPassInFilters = LobbyUtils.getInstance().isStringFlagEnabled(LobbyStrings.SHOW_PLAY_PASS_ICON_ON_LOBBY);
                // The pass icon needs all three conditions: a pass held for this gid, an open
                // game, and the lobby flag switched on.
                image.setVisibility(isEligible && isOpenStatus && shouldDislayPassInFilters ? View.VISIBLE : View.GONE);
                if (isTurbo && isOpenStatus)
                    imageTurbo.setVisibility(View.VISIBLE);
                else
                    imageTurbo.setVisibility(View.GONE);

                if (gameDefList.get(i).isBeginner() && isOpenStatus)
                    ivBeginnerTag.setVisibility(View.VISIBLE);
                else
                    ivBeginnerTag.setVisibility(View.GONE);

                // The SnG badge is kept off for the "SpinDeal1" game type even when isSNG is true.
                if (!gameDefList.get(i).getGameType().equalsIgnoreCase("SpinDeal1") && gameDefList.get(i).isSNG() && isOpenStatus)
                    imageSnG.setVisibility(View.VISIBLE);
                else
                    imageSnG.setVisibility(View.GONE);

                if (gameDefList.get(i).getHappyHoursStatus() && isOpenStatus)
                    imageHappyHours.setVisibility(View.VISIBLE);
                else
                    imageHappyHours.setVisibility(View.GONE);

                if (gameDefList.get(i).isI20M40() && isOpenStatus)
                    i20m40.setVisibility(View.VISIBLE);
                else
                    i20m40.setVisibility(View.GONE);

                // The leaderboard badge also needs the global leaderboard config to be enabled, on
                // top of the game's own eligibility.
                if (gameDefList.get(i) != null && ConfigRummy.getInstance().getLeaderboardConfig().isEnabled() && gameDefList.get(i).isEligibleForAnyLB() && isOpenStatus)
                    lbImage.setVisibility(View.VISIBLE);
                else
                    lbImage.setVisibility(View.GONE);

                // For a closed game this block is skipped, and the ace-level image keeps whatever
                // visibility the freshly inflated layout gives it.
                if (isOpenStatus) {
                    try {
                        int aceLevelImg = LobbyUtils.getInstance().getAceLevelInfo(gameDefList.get(i).getAllowedAceLevelList()).getAcelevelDrawable();
                        // A drawable id of 0 means no ace-level image applies, so the view is
                        // hidden instead of being given an empty resource.
                        if (aceLevelImg == 0) {
                            acelevlImg.setVisibility(View.GONE);
                        } else {
                            acelevlImg.setVisibility(View.VISIBLE);
                            acelevlImg.setImageResource(aceLevelImg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the ace-level lookup fails, the image is hidden and the rest of the
                        // row still binds.
                        acelevlImg.setVisibility(View.GONE);
                    }

                }
            }
            else{
                // Variant rows show only the game-type name, plus a pass icon when the variant has
                // a pass and the same lobby flag is on.
                names.setText(variantList.get(i).getGameType());
                names.setVisibility(View.VISIBLE);
                acelevlImg.setVisibility(View.GONE);
                boolean shouldDislayPassInFilters = LobbyUtils.getInstance().isStringFlagEnabled(LobbyStrings.SHOW_PLAY_PASS_ICON_ON_LOBBY);
                image.setVisibility(variantList.get(i).isGameTypeContainsGP() && shouldDislayPassInFilters ? View.VISIBLE : View.GONE);
            }

            Drawable itemBG = null;
            // A lone row is rounded on all sides, the first row only on top, the last only on the
            // bottom, and middle rows get a plain border. For example, with three rows: 0 is
            // top-rounded, 1 is bordered and 2 is bottom-rounded.
            if (getCount() == 1) {
                itemBG = ContextCompat.getDrawable(context, R.drawable.mini_lobby_list_item_all_side_rounded_bg);
            } else if (i == 0) {
                itemBG = ContextCompat.getDrawable(context, R.drawable.mini_lobby_list_item_top_rounded_bg);
            } else if (i == (getCount() - 1)) {
                itemBG = ContextCompat.getDrawable(context, R.drawable.mini_lobby_list_item_bottom_rounded_bg);
            } else {
                itemBG = ContextCompat.getDrawable(context, R.drawable.mini_lobby_list_item_rectangle_border_bg);
            }
            if (itemBG != null) {
                // Mutating gives this row its own drawable state, so tinting it does not recolour
                // other rows that load the same resource.
                itemBG = DrawableCompat.wrap(itemBG).mutate(); // Required for tinting

                // The selected row takes the filter background colour and every other row takes
                // the dialog background colour.
                DrawableCompat.setTint(itemBG, ContextCompat.getColor(context, i == mSelectedPosition
                        ? R.color.mini_lobby_filter_bg_color
                        : R.color.lobbyAlertDialog_bg_color));
                labelParent.setBackground(itemBG);
            }
        }catch (Exception e){DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);}
        return view;
    }
}
