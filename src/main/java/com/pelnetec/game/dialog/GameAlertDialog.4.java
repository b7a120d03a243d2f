package com.pelnetec.game.dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.fonts.TypefaceManager;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.rummylobby.adapter.GamePassItemAdapter;
import com.pelnetec.rummylobby.fragment.PagerMarginItemDecoration;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import java.util.List;

/**
 * Game-table alert dialog. Depending on the case it shows a lower-bet suggestion, an add-cash
 * bonus, a cancel-redeem prompt or a list of game passes. Most setup methods catch every exception
 * so a layout or data problem never crashes the table.
 */
public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {

    private RelativeLayout rl_game_alert_dialog_layout;
    private AddCashBonus addCashBonus;
    protected Table table;


    protected ImageView crossImageView;
    private TextView bonusHeader;
    private TextView bonusMessage;
    protected Button yesButton;
    private RelativeLayout addCashBonusContainer;
    private RelativeLayout cancel_redeem_container;
    private String practiceType;




    protected ApplicationContainer applicationContainer;
    protected Context context;

    protected BaseGameFragment baseGameFragment;

    private ImageView last_game_checkbox;

    private Pair<GameDef,GameDef> ab_testing_nextGame_pair;


    private int sitoutFrom;

    private RecyclerView gamePassRecyclerView;
    private RelativeLayout gamePassListContainer;
    private GamePassItemAdapter gamePassItemAdapter;
    private TextView playPassHeader;
    private String gamePassVoucherCode;
    private boolean lastGameCheckStatus = false;


    /**
     * Sets a fixed width on a button whose layout params must be RelativeLayout params. Any
     * failure, such as a different parent type, is only printed, and the width stays as it was.
     */
    private void applyButtonWidth(Button button_setWidth) {
        try {
            RelativeLayout.LayoutParams coinsContainerParams = (RelativeLayout.LayoutParams) button_setWidth.getLayoutParams();
            coinsContainerParams.width = (int) context.getResources().getDimension(R.dimen._85sdp);
            button_setWidth.setLayoutParams(coinsContainerParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }






    // Lower bet container
    private void showLowerBetContainer(RelativeLayout ab_lower_bet_ui_container) {
        try{
            TypefaceManager typefaceManager = TypefaceManager.INSTANCE;

            if(!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                int realWidth = context.getResources().getDisplayMetrics().widthPixels;

                int dialogWidth = (int)(realWidth*0.6);
                getWindow().setLayout(dialogWidth,ViewGroup.LayoutParams.MATCH_PARENT);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);
            }else {
                CommonMethods.logMessage("Device Type::::upgradeApp:::::LandScape");
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = (int) (point.x*0.6f);
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);

                RelativeLayout.LayoutParams ivClose = (RelativeLayout.LayoutParams) crossImageView.getLayoutParams();
                ivClose.width = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.height = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.topMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                ivClose.rightMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);

                crossImageView.setLayoutParams(ivClose);
            }

            View customEntryFeeBetView = getLayoutInflater().inflate(R.layout.ab_lower_bet_container, null);


            Button play_now = customEntryFeeBetView.findViewById(R.id.play_now);
            //setting typeface
            typefaceManager.applyFont(play_now, 3);

            TextView game_info = customEntryFeeBetView.findViewById(R.id.game_info);
            TextView tv_recommended_cap = customEntryFeeBetView.findViewById(R.id.tv_recommended_cap);
            typefaceManager.applyFont(game_info, 3);

            TextView tv_header = customEntryFeeBetView.findViewById(R.id.tv_addcash_header);
            TextView tv_addCdeeplink = customEntryFeeBetView.findViewById(R.id.tv_addcash_deeplink);

            tv_header.setText(context.getResources().getString(R.string.Continue_to_AddCash));
            tv_addCdeeplink.setText(context.getResources().getString(R.string.add_cash));

            typefaceManager.applyFont(tv_header, 3);
            typefaceManager.applyFont(tv_addCdeeplink, 3);
            typefaceManager.applyFont(tv_recommended_cap, 3);


            ab_lower_bet_ui_container.addView(customEntryFeeBetView);

            ab_lower_bet_ui_container.setVisibility(View.VISIBLE);

            // "NA" is what gets tracked when there is no suggested lower-bet game.
            String bottom_mdrop_addCash = "NA";

            // Without a suggested game the dialog is dismissed, but the rest of the method still
            // runs. The click handlers and the tracking event are still set up, using "NA".
            if(ab_testing_nextGame_pair!=null && ab_testing_nextGame_pair.second!=null){
                GameDef gameDef = ab_testing_nextGame_pair.second;

                // The bet is cast to int, so 49.5 shows as "Entry ₹49".
                play_now.setText("Entry" +" ₹"+(int)gameDef.getBet());
                game_info.setText(
                        ((String)StringManager.getInstance().getGameData().get(GameStrings.AB_LOW_BET_DIALOG_MESSAGE))
                                .replace("<GAME_TYPE>", gameDef.getGameType())
                                .replace("<PLAYERS>", "" + gameDef.getPlayerCount()));

                tv_recommended_cap.setVisibility(View.VISIBLE);
                GameDefStatus lowerBetGameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
                // The tag reads "PlayPass Available" only when a pass exists for the suggested
                // game. Otherwise it reads "Recommended".
                if(GamePassUtils.INSTANCE.isPlayPassAvailable(Integer.parseInt(lowerBetGameDefStatus.getGameDefID()), PlayerRepository.getGamePasses())){
                    tv_recommended_cap.setText("PlayPass Available");
                } else{
                    tv_recommended_cap.setText("Recommended");
                }

            } else {
                dismiss();
            }

            if(ab_testing_nextGame_pair!=null && ab_testing_nextGame_pair.second!=null){
                GameDef gameDef = ab_testing_nextGame_pair.second;
                bottom_mdrop_addCash = gameDef.getGameType()+" - "+(int)gameDef.getBet();
            }
            // An effectively final copy is needed for use inside the lambdas.
            String finalBottom_mdrop_to_track = bottom_mdrop_addCash;
            tv_addCdeeplink.setOnClickListener((View displayView) -> {
                onLowerBetClicked(finalBottom_mdrop_to_track, displayView);
            });

            play_now.setOnClickListener(view -> {
                onPlayNextGameClicked(view);
            });

            // Trigger CT event for Lower Bet
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_trigger", CTEncoder.getInstance().buildPromotionEvent(
                    "result window",
                    "",
                    finalBottom_mdrop_to_track,
                    table,
                    "Lower bet",
                    "" + table.getGameDefStatus().getPlayerCount(),
                    CTEncoder.getInstance().getGameTypeName(table.getGameDefStatus())));


        }catch (Exception e){
            RummyLogger.logException(e);
        }
    }


    // Adding Add cash bonus container and applying it to ResultDialog
    private void showAddCashBonus(AddCashBonus addCashBonus){
        try{

            if(addCashBonus!=null && !(TextUtils.isEmpty(addCashBonus.getBonusCode())) &&
                    addCashBonus.getIdentifier().equalsIgnoreCase(table.getTableId())){
                this.addCashBonus=addCashBonus;
                addCashBonusContainer.setVisibility(View.VISIBLE);
                bonusHeader.setText(addCashBonus.getBonusPercentageMessage());
                CustomFontUtils.getInstance().applyFont(getContext(),bonusHeader,3);
                CustomFontUtils.getInstance().applyFont(context,yesButton,3);
                bonusMessage.setText(addCashBonus.getBonusMessage());

                crossImageView.setVisibility(View.VISIBLE);
                // While the bonus is shown, the close icon switches to the minimise image and
                // routes to the bonus close handler.
                crossImageView.setImageResource(R.drawable.minimise);

                crossImageView.setOnClickListener(view -> onBonusCloseClicked(addCashBonus, view));

                ResultDialogFragment resultDialogFragment = TableUtil.getInstance().findResultFragment(table);
                if(resultDialogFragment!=null){
                    resultDialogFragment.showLeaveButton();
                    // Status 93 marks the insufficient-balance footer on the result window.
                    resultDialogFragment.showFooterStatus(93,
                            ((String)StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE)));
                }

            } else{
                addCashBonusContainer.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
            addCashBonusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Icon index 0 is used when the last-game option is checked and index 1 when it is not.
     */
    private void updateLastGameCheckbox() {
        if (lastGameCheckStatus) {
            last_game_checkbox.setImageResource(baseGameFragment.getLastGameCheckIcons()[0]);
        } else {
            last_game_checkbox.setImageResource(baseGameFragment.getLastGameCheckIcons()[1]);
        }
    }


    // Redeem to add cash
    private void setupCancelRedeemLayout() {
        try{
            TypefaceManager typefaceManager = TypefaceManager.INSTANCE;

            if(!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                int realWidth = context.getResources().getDisplayMetrics().widthPixels;

                int dialogWidth = (int)(realWidth*0.6);
                getWindow().setLayout(dialogWidth,ViewGroup.LayoutParams.MATCH_PARENT);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);
            }else {
                CommonMethods.logMessage("Device Type::::upgradeApp:::::LandScape");
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = (int) (point.x*0.6f);
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);

                RelativeLayout.LayoutParams ivClose = (RelativeLayout.LayoutParams) crossImageView.getLayoutParams();
                ivClose.width = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.height = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.topMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                ivClose.rightMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);

                crossImageView.setLayoutParams(ivClose);
            }

            ImageView iv_recommend = findViewById(R.id.iv_recommended_cap);
            // Brought to front so the recommended cap is drawn above sibling views.
            iv_recommend.bringToFront();

            TextView tv_add_cash_header = findViewById(R.id.tv_addcash_header);
            TextView tv_addCash_deeplink = findViewById(R.id.tv_addcash_deeplink);

            cancel_redeem_container.setVisibility(View.VISIBLE);
            tv_add_cash_header.setText(context.getResources().getString(R.string.Continue_to_AddCash));
            tv_addCash_deeplink.setText(context.getResources().getString(R.string.add_cash));

            //setting typeface
            typefaceManager.applyFont(tv_add_cash_header, 3);
            typefaceManager.applyFont(tv_addCash_deeplink, 3);


            // The analytics source is "result window" when a result fragment exists for this
            // table, and "gameTable" otherwise. The close icon follows the same split: minimise or
            // close.
            String analyticsFrom = "gameTable";

            ResultDialogFragment resultDialogFragment = TableUtil.getInstance().findResultFragment(table);
            if(resultDialogFragment!=null){
                analyticsFrom = "result window";
                crossImageView.setImageResource(R.drawable.minimise);
                resultDialogFragment.showLeaveButton();
                // Status 94 marks the redeem-cancel footer. It differs from 93, which the add-cash
                // bonus uses.
                resultDialogFragment.showFooterStatus(94,
                        ((String)StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_REDEEM_CANCEL)));
            } else {
                crossImageView.setImageResource(R.drawable.close);
            }


            crossImageView.setOnClickListener(view -> onCancelRedeemCloseClicked(view));

            String finalAnalyticsFrom = analyticsFrom;
            tv_addCash_deeplink.setOnClickListener((View displayView) -> {
                onAddCashClicked(finalAnalyticsFrom, displayView);
            });


            TextView tv_desc = findViewById(R.id.tv_cancelredeem_header);
            double redeemCurBalance = PlayerRepository.INSTANCE.getRedeemTotal();
            tv_desc.setText((((String)StringManager.getInstance().
                    getGameData().get(GameStrings.ADD_BALANCE_REDEEM_CANCEL_STRING)))
                    .replace("<AMOUNT>", "" + (int) redeemCurBalance));
            typefaceManager.applyFont(tv_desc, 3);

            Button bt_cancelRedeem = findViewById(R.id.bt_cancelRedeem);
            typefaceManager.applyFont(bt_cancelRedeem, 2);
            // Both click handlers get the same source value captured in a final copy.
            final String finalAnalyticsFrom1 = analyticsFrom;
            bt_cancelRedeem.setOnClickListener(view -> onCancelRedeemClicked(finalAnalyticsFrom1, view));

        }catch (Exception e){
            RummyLogger.logException(e);
        }
    }

    /**
     * Shows or hides the game pass carousel for this table's game definition. When the list is
     * null or holds no pass for this game, any chosen voucher is cleared and the list is hidden,
     * so no stale voucher stays selected.
     */
    private void updateGamePassList(List<GamePassModel> gamePasses) {
        try{
            if(gamePasses == null || !GamePassUtils.INSTANCE.isPlayPassAvailable(Integer.parseInt(table.getGameDefStatus().getGameDefID()),gamePasses)) {
                gamePassVoucherCode = null;
                gamePassListContainer.setVisibility(View.GONE);
                return;
            }

            gamePassListContainer.setVisibility(View.VISIBLE);
            playPassHeader.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.GAME_PASS_HEADER_GAME_ALERT));
            CustomFontUtils.getInstance().applyFont(context, playPassHeader, 2);

            // Only passes matching this table's game definition are kept before they reach the
            // adapter.
            gamePasses = GamePassUtils.INSTANCE.filterPassesForGame(Integer.parseInt(table.getGameDefStatus().getGameDefID()), gamePasses);

            // The adapter and RecyclerView wiring are built only once. Later calls just swap the
            // items, so the decoration, snap helper and scroll listener are never added twice.
            if(gamePassItemAdapter==null) {
                // On first build every pass starts unapplied, so no earlier applied state carries
                // into the list.
                for (GamePassModel gamePassModel : gamePasses) {
                    gamePassModel.setApplied(false);
                }
                gamePassItemAdapter = new GamePassItemAdapter(gamePasses, TableUtil.getInstance().getSelectedVouchers(table.getGameDefStatus()), context, new GamePassItemAdapter.OnItemClickListener() {
                    @Override
                    public void onJoinParamsClicked(@Nullable DeepLinkModel.GameJoinParams gameJoinParams) {
                        // The "Empty_VoucherCode" marker clears the selected voucher instead of
                        // storing it.
                        if(gameJoinParams!=null && gameJoinParams.getVoucherCode().equalsIgnoreCase("Empty_VoucherCode"))
                            GameAlertDialog.setGamePassVoucherCode(GameAlertDialog.this, null);

                    }

                    @Override
                    public void onGamePassClicked(@Nullable GamePassModel gamePassModel) {
                        if (gamePassModel != null) {
                            GameAlertDialog.setGamePassVoucherCode(GameAlertDialog.this, gamePassModel.getVoucherId());
                        }
                    }
                }, null, "GameAlert");


                PagerMarginItemDecoration itemDecoration = new PagerMarginItemDecoration(context, R.dimen.viewpager_horizontal_margin);
                gamePassRecyclerView.addItemDecoration(itemDecoration);
                gamePassRecyclerView.setAdapter(gamePassItemAdapter);
                gamePassRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                gamePassRecyclerView.setLayoutManager(layoutManager);
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(gamePassRecyclerView);
                gamePassRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Reports the first fully visible card as the current step. A missing
                        // layout manager is treated as position 0.
                        int position = manager != null ? manager.findFirstCompletelyVisibleItemPosition() : 0;
                        GameAlertDialog.invokeSetDialogStep(GameAlertDialog.this, position);
                    }
                });
                // Posted so it runs after the RecyclerView has been laid out with its adapter.
                gamePassRecyclerView.post(() -> onRetryClicked());
            }
            else{
                gamePassItemAdapter.updateItemList(gamePasses);
            }

        } catch(Exception e) {
            // Any failure hides the carousel rather than leaving a half-built list.
            e.printStackTrace();
            gamePassListContainer.setVisibility(View.GONE);
        }
    }


    private int getSitoutFrom() {
        return sitoutFrom;
    }

    /**
     * Works out the game pass discount for this table. It returns 0 when the table is not pass
     * eligible, is a practice table, is not a cash game, has no applied passes, or when any step
     * throws.
     */
    private double getGamePassAmount(Table table) {
        try {
            // The bet is scaled by 80 only for "RealStake" tables and by 1 otherwise. For example,
            // bet type "10" on a RealStake table gives 800.0, and on any other stake gives 10.0. A
            // bet type that is not a number throws and the method returns 0.
            double betAmount = Double.parseDouble(table.getGameDefStatus().getBetType()) * (table.getStakeType().equalsIgnoreCase("RealStake") ? 80 : 1);
            if (table.isGamePassEligible() && !table.isPracticeTable() && table.getGameDefStatus().isCashGame() && table.getAppliedGamePasses() != null) {
                GamePassModel gamePassModel = GamePassUtils.INSTANCE.findApplicablePass(table.getAppliedGamePasses(), PlayerRepository.getGamePasses());
                // Usability is checked against server time, not the device clock.
                long currentTime = applicationContainer.getServerTimeMillis();
                if(gamePassModel != null && gamePassModel.isUsable(currentTime)) {
                    GamePassAppliedModel model = gamePassModel.apply(betAmount);
                    // A pass that is not usable, or an apply() that yields null, also gives 0.
                    return model != null ? model.getDiscountAsValue() : 0;
                }
            } else {
                return 0.0;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return 0.0;
    }

    public String getPracticeType() {
        return practiceType;
    }
}
