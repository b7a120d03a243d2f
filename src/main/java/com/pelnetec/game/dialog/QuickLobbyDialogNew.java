/*
 * Runs the quick-lobby dialog shown over a game table, where the player picks a game type, a
 * player count and a bet, then joins. initDialog binds views and listeners, creates a
 * MiniLobbyViewModel with this dialog as its callback, and starts loading through
 * refreshGamePassState. Results come back in onGamesLoaded, onGamesUpdated or onNoGames, each
 * posted to the main looper, and flow through loadGameTypes, updatePlayerFilter and refreshBetList
 * into selectedGameDef. The bet display, icons, pass header and onPlayNowClicked all read that
 * shared field. onPlayNowClicked checks the pass and join rules, then shows an error or alert for
 * the returned code, or joins and closes.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DBSchemaKt;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.game.adapter.QuickLobbySpinnerAdapter;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.domain.GameTypeWithGamePass;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uimodel.MiniLobbyViewModel;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.GameDefUtils;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.GameStartUtils;
import com.pelnetec.lobby.domain.GameType;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uidialogs.DisplayAlertDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.GameJoinValidations;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.rummylobby.fragment.SelectedPlayPass;
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click listener, item-click listener for both dropdown lists, and view model
 * callback, so one instance holds all selection state from opening to dismissal.
 */
public class QuickLobbyDialogNew extends GameImmersiveDialog implements View.OnClickListener,
        AdapterView.OnItemClickListener, MiniLobbyViewModel.MiniLobbyViewModelCallback {

    /**
     * Distinct player counts in the current game list, set in onGamesUpdated; updatePlayerFilter
     * shows only the player-count options contained here.
     */
    private List<Integer> playerCount;
    /**
     * Games of the selected type narrowed to the current players value by updatePlayerFilter;
     * refreshBetList builds the bet list from it and takes selectedGameDef out of it.
     */
    private List<GameDef> filteredList;
    private LinearLayout root;
    /**
     * Mirrors the pass-filter checkbox; refreshGamePassState reads it to decide whether
     * specificGameIDs is narrowed to pass-eligible games.
     */
    private boolean isGamePassCheckBoxSelected = false;
    /**
     * Pass handed in through the second constructor. refreshGamePassState and onPlayNowClicked
     * replace it with the current copy found by voucher ID, or with null once that voucher is no
     * longer in the repository.
     */
    private GamePassModel gamePassModel;
    private List<GamePassModel> gamePassModelList;
    /**
     * True when a pass in gamePassModelList covers selectedGameDef. It is set by updateBetDisplay
     * and read by updateBetDescription and onPlayNowClicked, which sends the join through the
     * play-pass dialog when it is true.
     */
    private boolean isPassAvailableForSelectedGameDef = false;
    /**
     * Set by refreshGamePassState. When true, the header offers the filter strip instead of the
     * applied-pass strip, and the savings line under the bet is hidden.
     */
    private boolean isFilterPassAvailable;
    private ConstraintLayout cl_game_pass_header_parent;
    private ConstraintLayout cl_show_only_gp_games;
    private ImageView iv_strip_game_pass_icon;
    private MiniLobbyViewModel viewModel;

    /**
     * Selected player count. It is 0 until updatePlayerFilter or selectPlayerCount sets it, and it
     * doubles as the index into that method's view arrays.
     */
    private int players = 0;
    /**
     * Only the second constructor sets this. When true, a passed join check opens the table
     * activity in place with category 414 instead of joining through GameStartUtils.
     */
    private boolean startGameInSameTable = false;
    /**
     * Index into gameNamesList of the selected game type. findGameTypeIndex falls back to 0, so
     * the first type is picked when nothing matches.
     */
    private int gameIndex = 0;

    /**
     * Built by join-check case 3 and exposed through getQlUpdatePAN.
     */
    private QLInSufficientBetDialog qlUpdatePAN;

    /**
     * Despite its name, this adapter backs spGameType, the game type list, while
     * gameDefListAdapter backs spBet, the list of games by bet.
     */
    private QuickLobbySpinnerAdapter betTypeAdapter;
    private QuickLobbySpinnerAdapter gameDefListAdapter;

    private ListView spGameType;
    private ListView spBet;
    private RelativeLayout tvJoin;
    private TextView tvRegisterText;
    private TextView tvGameType;
    private TextView tvBet;
    private TextView label_bet;
    private TextView label_gt;
    private TextView label_plyrs;

    private TextView error_text;
    private ImageView imgClose;
    private ImageView i20m40QlImg;
    private TextView title;
    private BaseGameFragment baseGameFragment;
    private ApplicationContainer applicationContainer;
    private ArrayList<GameType> gameNamesList;
    private GameDef selectedGameDef;


    private TextView tvTwoPlayers;
    private TextView tvSixPlayers;
    private TextView tvThreePlayers;
    private TextView tvFourPlayers;
    private GameDef favGameDef;
    private View vw_border;
    private View vw_border2;
    private View vw_border3;

    private ImageView iv_two_players;
    private ImageView iv_three_players;
    private ImageView iv_four_players;
    private ImageView iv_six_players;

    private LinearLayout ql_ll_game;
    private LinearLayout ql_ll_bet;
    private LinearLayout main_view;
    private LinearLayout ll_bet_description;

    private TextView tv_bet_description;

    private TextView playNow;

    /**
     * Levels passed to setSectionVisibility: 1 opens the game type list, 2 opens the bet list, and
     * 0 hides both.
     */
    private final short showGameLv = 1;
    private final short showBetLv = 2;
    private final short GoneLv = 0;
    private ImageView lbImage;
    private TextView tv_discount_text;

    private RelativeLayout headerParentQl;
    private RelativeLayout selectBet_Rl;

    private CheckBox cb_game_paas;
    private ImageView ic_Happyhours;
    private ImageView ic_turbo;
    private ImageView ic_sng;
    private ImageView game_pass_icon;
    private ImageView beside_bet_game_pass_icon;
    private ImageView ic_acelevel;
    private ImageView iv_beginner_tag;
    private ImageView iv_entry_drop_down;
    private ImageView iv_game_type_drop_down;
    private RelativeLayout ll_SixPlayers;
    private RelativeLayout ll_TwoPlayers;
    private RelativeLayout ll_ThreePlayers;
    private RelativeLayout ll_FourPlayers;
    /**
     * Game IDs computed by refreshGamePassState and passed to every loadGames and
     * loadFilteredGames call on the view model.
     */
    private List<String> specificGameIDs;
    /**
     * True only when the first constructor is used. It switches the pass logic to inGameDefs and
     * the analytics category to 18.
     */
    private boolean isStrictGameIDs;
    private Context context;
    private List<String> inGameDefs;
    private CommunicationCenterModel communicationCenterModel;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog. Only the
     * tooltip auto-dismiss timer posts to it.
     */
    private Handler handler = new Handler();
    private static final String TAG = "QuickLobby:";
    /**
     * All games from onGamesLoaded, used to list game types and pass flags; totalGameDefList holds
     * the per-type games from onGamesUpdated that the player and bet filters work on.
     */
    private List<GameDef> totalGames;
    private List<GameDef> totalGameDefList;
    /**
     * Set from the first constructor's isFromLB flag. It forces game type index 0 and picks the
     * player count that has the cheapest game.
     */
    private boolean isOpenedFromLbFooter = false;

    /**
     * Opens the dialog limited to inGameDefs, with strict mode on and no pass preselected. The
     * fields are set before initDialog because refreshGamePassState runs inside it and reads
     * isStrictGameIDs, inGameDefs and gamePassModel.
     */
    public QuickLobbyDialogNew(@NonNull Context context, int themeResId, Table table,
                               final List<String> inGameDefs, final CommunicationCenterModel communicationCenterModel,
                               final boolean isFromLB) {
        super(context, themeResId, table, PopUpElementType.PopUps);

        this.context = context;
        this.inGameDefs = inGameDefs;
        this.isStrictGameIDs = true;
        this.communicationCenterModel = communicationCenterModel;
        this.isOpenedFromLbFooter = isFromLB;

        initDialog();
    }

    /**
     * Opens the dialog with an optional preselected pass. isStrictGameIDs stays false, so
     * refreshGamePassState works from all active passes, and inGameDefs and
     * communicationCenterModel stay null.
     */
    public QuickLobbyDialogNew(@NonNull Context context, int themeResId, Table table,
                               @Nullable GamePassModel gamePassModel, boolean startGameInSameTable) {
        super(context, themeResId, table, PopUpElementType.PopUps);

        this.context = context;
        this.gamePassModel = gamePassModel;
        this.startGameInSameTable = startGameInSameTable;

        initDialog();
    }

    // Remove tooltip if visible
    public static void dismissTooltip(SimpleTooltip tooltip) {
        // Static so the delayed lambda in showGamePassExpiredTooltip can call it with only the
        // tooltip it captured; a null or hidden tooltip is left as it is.
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
    }

    /**
     * Must run after bindViews, because every view used here is null until found. Both the
     * player-count labels and their surrounding layouts take clicks, and onClick sends both to the
     * same selectPlayerCount call. The two lists share onItemClick, which tells them apart by
     * parent ID.
     */
    private void bindListeners() {
        imgClose.setOnClickListener(this);
        tvTwoPlayers.setOnClickListener(this);
        tvSixPlayers.setOnClickListener(this);
        tvFourPlayers.setOnClickListener(this);
        tvThreePlayers.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        tvRegisterText.setOnClickListener(this);
        tvGameType.setOnClickListener(this);
        tvBet.setOnClickListener(this);
        selectBet_Rl.setOnClickListener(this);
        spGameType.setOnItemClickListener(this);
        spBet.setOnItemClickListener(this);
        ll_TwoPlayers.setOnClickListener(this);
        ll_SixPlayers.setOnClickListener(this);
        ll_ThreePlayers.setOnClickListener(this);
        ll_FourPlayers.setOnClickListener(this);
        root.setOnClickListener(this);

        // The method reference sends checkbox changes to onGamePassCheckChanged, which recomputes
        // the pass state and reloads games.
        cb_game_paas.setOnCheckedChangeListener(this::onGamePassCheckChanged);
    }

    /**
     * Looks up each view in the dialog_quicklobby layout, so setContentView must run first. An ID
     * missing from the layout leaves its field null, and a later call on it throws inside
     * initDialog's try.
     */
    private void bindViews() {
        spGameType = findViewById(R.id.list_game_type);
        spBet = findViewById(R.id.list_bet);
        tvJoin = findViewById(R.id.ql_img_join);
        tvRegisterText = findViewById(R.id.ql_tv_registertext);
        tvGameType = findViewById(R.id.ql_tv_gametype);
        tvBet = findViewById(R.id.ql_tv_bet);
        label_bet = findViewById(R.id.label_bet);
        label_gt = findViewById(R.id.label_gt);
        label_plyrs = findViewById(R.id.label_plyrs);
        error_text = findViewById(R.id.ql_error_text);

        imgClose = findViewById(R.id.ql_close);
        tvTwoPlayers = findViewById(R.id.ql_img_two_player);
        tvSixPlayers = findViewById(R.id.ql_img_six_player);
        tvThreePlayers = findViewById(R.id.ql_img_three_player);
        tvFourPlayers = findViewById(R.id.ql_img_four_player);

        ql_ll_game = findViewById(R.id.ql_ll_game1);
        ql_ll_bet = findViewById(R.id.ql_ll_bet);
        main_view = findViewById(R.id.main_view);
        ll_bet_description = findViewById(R.id.ll_bet_description);
        tv_bet_description = findViewById(R.id.tv_bet_description);
        cb_game_paas = findViewById(R.id.cb_game_paas);
        ll_TwoPlayers = findViewById(R.id.ll_twoplayers);
        ll_SixPlayers = findViewById(R.id.ll_sixplayers);
        ll_ThreePlayers = findViewById(R.id.ll_threeplayers);
        ll_FourPlayers = findViewById(R.id.ll_fourplayers);
        iv_two_players = findViewById(R.id.iv_two_players);
        iv_six_players = findViewById(R.id.iv_six_players);
        iv_four_players = findViewById(R.id.iv_four_players);
        iv_three_players = findViewById(R.id.iv_three_players);
        ic_Happyhours = findViewById(R.id.hh_icon);
        i20m40QlImg = findViewById(R.id.i20m40QlImg);
        iv_entry_drop_down = findViewById(R.id.iv_entry_drop_down);
        iv_game_type_drop_down = findViewById(R.id.iv_game_type_drop_down);

        ic_sng = findViewById(R.id.sng_icon);
        ic_turbo = findViewById(R.id.turbo_icon);

        game_pass_icon = findViewById(R.id.game_pass_icon);
        beside_bet_game_pass_icon = findViewById(R.id.beside_bet_game_pass_icon);
        tv_discount_text = findViewById(R.id.tv_discount_text);

        cl_game_pass_header_parent = findViewById(R.id.cl_game_pass_header_parent);
        cl_show_only_gp_games = findViewById(R.id.cl_show_only_gp_games);
        iv_strip_game_pass_icon = findViewById(R.id.iv_strip_game_pass_icon);

        root = findViewById(R.id.root);
        headerParentQl = findViewById(R.id.headerParentQl);
        selectBet_Rl = findViewById(R.id.selectBet_Rl);
        title = findViewById(R.id.ql_heading);

        // borders between the player count options
        vw_border = findViewById(R.id.vw_border);
        vw_border2 = findViewById(R.id.vw_border2);
        vw_border3 = findViewById(R.id.vw_border3);
        // The borders start hidden; updatePlayerFilter shows only those between two visible
        // player-count options.
        vw_border.setVisibility(View.GONE);
        vw_border2.setVisibility(View.GONE);
        vw_border3.setVisibility(View.GONE);



        playNow = findViewById(R.id.ql_img_join_tv);
        ic_acelevel = findViewById(R.id.acelevelImg);
        lbImage = findViewById(R.id.lbImage);
        iv_beginner_tag = findViewById(R.id.iv_beginner_tag);
        CustomFontUtils.getInstance().applyFont(context, playNow, 3);


    }

    /**
     * Reads fields bound in bindViews, so initDialog calls it after that. Colours are resolved
     * through Resources.getColor and ContextCompat tint lists.
     */
    private void applyTheme() {

        int lobby_alert_dialog_bg = R.drawable.lobby_alert_dialog_bg;
        main_view.setBackgroundResource(lobby_alert_dialog_bg);
        ql_ll_game.setBackgroundResource(lobby_alert_dialog_bg);
        ql_ll_bet.setBackgroundResource(lobby_alert_dialog_bg);
        headerParentQl.setBackgroundResource(R.drawable.mini_lobby_header_bg);


        title.setTextColor(context.getResources().getColor(R.color.generic_header_txt_color));

        tvJoin.setBackgroundResource(R.drawable.generic_yes_button_selector);
        playNow.setTextColor(context.getResources().getColor(R.color.result_window_yes_button_text_color));

        tvBet.setTextColor(context.getResources().getColor(R.color.mini_lobby_game_type_value_text_color));
        tvGameType.setTextColor(context.getResources().getColor(R.color.mini_lobby_game_type_value_text_color));


        label_gt.setTextColor(context.getResources().getColor(R.color.mini_lobby_game_type_label_text_color));
        label_bet.setTextColor(context.getResources().getColor(R.color.mini_lobby_game_type_label_text_color));
        label_plyrs.setTextColor(context.getResources().getColor(R.color.mini_lobby_game_type_label_text_color));

        iv_game_type_drop_down.setImageTintList(ContextCompat.getColorStateList(context, R.color.mini_lobby_drop_down_color));
        iv_entry_drop_down.setImageTintList(ContextCompat.getColorStateList(context, R.color.mini_lobby_drop_down_color));

        error_text.setTextColor(context.getResources().getColor(R.color.mini_lobby_error_text_color));

    }


    /**
     * Does nothing until onGamesLoaded has set totalGames. The filter strip takes priority: when
     * isFilterPassAvailable is true, the applied-pass branch is skipped even if gamePassModel is
     * set, and with the lobby flag off no strip shows at all.
     */
    public final void updateGamePassHeader() {
        if(totalGames !=null){
            boolean isPlayPassFilterEnabledOnLobby = LobbyUtils.getInstance().isStringFlagEnabled(
                    LobbyStrings.SHOW_PLAY_PASS_FILTER_ON_MINI_LOBBY);
            boolean show = false;


            // Show filter if pass is available
            if (this.isFilterPassAvailable) {

                if (isPlayPassFilterEnabledOnLobby) {
                    String infoText =
                            StringManager.getInstance().getLobbyString(LobbyStrings.PLAY_PASS_AVAILABLE_IN_LOBBY);

                    // Colours only the word PlayPass in the lobby text. If the word starts at
                    // index 10, the span covers characters 10 to 18.
                    int startIndex = infoText.indexOf("PlayPass");
                    int endIndex = startIndex + "PlayPass".length();

                    SpannableString spannableTitle = new SpannableString(infoText);
                    spannableTitle.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.lobby_grid_amount_tv_color)), startIndex, endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_discount_text.setText(spannableTitle);
                    cl_show_only_gp_games.setVisibility(View.VISIBLE);
                    iv_strip_game_pass_icon.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.game_pass));

                    show = true;
                }
            }

            // Show if applied
            else if (this.gamePassModel != null) {
                String infoText = StringManager.getInstance().getLobbyString(LobbyStrings.PLAY_PASS_APPLIED);
                // With no title, endIndex stays 0 and the span is empty, so nothing is coloured.
                // With the title Gold, the text becomes Gold, a space and the applied string, and
                // characters 0 to 4 are coloured.
                int endIndex = 0;

                String title = this.gamePassModel.getTitle();
                if (title != null && !title.isEmpty()) {
                    infoText = title + " " + infoText;
                    endIndex = title.length();
                }

                SpannableString spannableTitle = new SpannableString(infoText);
                spannableTitle.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.lobby_grid_amount_tv_color)), 0, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_discount_text.setText(spannableTitle);
                cl_show_only_gp_games.setVisibility(View.GONE);
                iv_strip_game_pass_icon.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.play_pass_applied_icon));

                show = true;
            }

            // Toggle visibility
            this.cl_game_pass_header_parent.setVisibility(show ? View.VISIBLE : View.GONE);
        }


    }


    //calculation's for redeem road block
    public final boolean hasPendingRedeemBalance() {
        // Adds up every redeem request amount with Float.parseFloat and returns true once the sum
        // is above zero. For requests of 100 and 50 the sum is 150 and the result is true. A
        // non-numeric amount throws NumberFormatException, which reaches the catch in
        // onPlayNowClicked when called from there.
        float requiredBalance = getRequiredBalance();
        float totalBalance = PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue();
        float pendingBalance = 0.0f;

        for (int i = 0; i < PlayerRepository.INSTANCE.getRedeemRequests().size(); i++) {
            pendingBalance = pendingBalance +
                    Float.parseFloat(PlayerRepository.INSTANCE.getRedeemRequests().get(i).getAmount());
        }

        return pendingBalance > 0 ? true : false;

    }

    public final float getRequiredBalance() {

        // Uses substring tests on the lower-cased game type. A pool, best or gunshot game needs
        // one bet, a real game needs 80 times the bet, and any other type gives 0. A real game
        // with a bet of 0.5 gives 40.0. The pool test runs first, so a type containing both words
        // falls into the first group.
        String gameName = selectedGameDef.getGameType().toLowerCase();
        float minimumBetRequired = 0.0f;

        if (gameName.contains("pool") || gameName.contains("best") || gameName.contains("gunshot")) {
            minimumBetRequired = selectedGameDef.getBet();
        } else if (gameName.contains("real")) {
            minimumBetRequired = selectedGameDef.getBet() * 80.0f;

        }

        return minimumBetRequired;
    }

    public final String getGameTypeName(int position) {
        // Any failure, such as an out-of-range position or a list not loaded yet, gives an empty
        // string instead of throwing.
        try {
            return gameNamesList.get(position).getGameDefKey();
        } catch (Exception e) {
            return "";
        }
    }

    public final GameType getGameTypeAt(int position) {
        // Returns null instead of throwing for a bad position or an unloaded list. onGamesLoaded
        // dismisses the dialog on that null, and the other callers skip their work.
        try {
            return gameNamesList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public final ArrayList<GameTypeWithGamePass> buildGameTypeList() {
        // Builds one row for each entry of gameNamesList in the same order, so row positions match
        // gameIndex. Each row holds the type's display name and the hasPassForGames result for
        // that type's games within totalGames.
        ArrayList<GameTypeWithGamePass> result = new ArrayList<>();

        for (GameType gameType : gameNamesList) {

            List<GameDef> gameDefs = GameDefUtils.INSTANCE.filterGamesByType(gameType, totalGames);
            boolean anyPass = GamePassUtils.INSTANCE.hasPassForGames(gameDefs, gamePassModelList);
            result.add(new GameTypeWithGamePass(gameType.getDisplayName(), anyPass));
        }

        return result;
    }

    public final Float getMinBet(List<GameDef> totalGameDef) {
        // A linear scan seeded with the first element, so the list must be non-empty; get(0)
        // throws on an empty list. For bets 10, 5 and 25 it returns 5.
        float minBet = totalGameDef.get(0).getBet();
        for (GameDef gameDef : totalGameDef) {
            if (gameDef.getBet() < minBet) {
                minBet = gameDef.getBet();
            }
        }
        return minBet;
    }

    public final Integer getPlayerCountForMinBet() {
        // Finds the cheapest bet for each offered player count and returns the count with the
        // lowest one. Ties go to the earlier count, because indexOf returns the first match. With
        // counts 2 and 6 whose cheapest bets are 5 and 2, it returns 6. Needs playerCount and
        // totalGameDefList from onGamesUpdated.
        List<Float> minBetGameDefForPlayerCount = new ArrayList<Float>();
        for (int count : playerCount) {
            List<GameDef> totalGameDef = viewModel.filterByType(totalGameDefList, count);
            float minBetForGivenPlayerCount = getMinBet(totalGameDef);
            minBetGameDefForPlayerCount.add(minBetForGivenPlayerCount);
        }

        float minOfAllMinBet = Collections.min(minBetGameDefForPlayerCount);
        int indexOfMinimum = minBetGameDefForPlayerCount.indexOf(minOfAllMinBet);

        return playerCount.get(indexOfMinimum);
    }


    public final int findGameTypeIndex(String gameType, boolean isPool, boolean isRealCash) {
        // Name (case-insensitive), pool flag and real-stake flag must all match, and the first
        // matching index wins. Both the leaderboard-footer case and no match give 0.
        if (isOpenedFromLbFooter)
            return 0;
        for (int i = 0; i < gameNamesList.size(); i++) {
            GameType value = gameNamesList.get(i);
            String valueName = value.getGameDefKey();
            boolean valuePool = value.isPool();
            boolean valueRealCash = value.isRealStake();
            if (valueName.equalsIgnoreCase(gameType) && valuePool == isPool) {
                if (valueRealCash == isRealCash)
                    return i;
            }
        }
        return 0;
    }

    public QLInSufficientBetDialog getQlUpdatePAN() {
        return this.qlUpdatePAN;
    }

    public final void onGamePassCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Once the container flag is set, later changes skip this block, so it runs only the first
        // time. The pass state is then recomputed, which reloads games for the new filter.
        this.isGamePassCheckBoxSelected = isChecked;

        if (!applicationContainer.getIsGamePassFilterAppliedEventSent()) {
            GameType type = getGameTypeAt(gameIndex);
            if (type != null) {
                type.getDisplayName();
            }
            applicationContainer.setIsGamePassFilterAppliedEventSent(true);
        }

        this.refreshGamePassState();
    }


    public final void onPlayNowClicked() {
        // Checks run in order: a missing selection or a handleJoinCheck that returns true aborts
        // quietly, then pass validity, then the join validation code. Only the CHECKS_PASSED block
        // below actually joins. Every exception goes to DisplayUtils.handleException and leaves
        // the dialog open.
        try {

            if (selectedGameDef == null) {
                return;
            }
            if (LobbyUtils.getInstance().handleJoinCheck(context, table, "GameJoin",
                    TableUtilKt.INSTANCE.buildDialogModel(table, false, false))) {
                return;
            }

            GamePassAppliedModel gamePassToAppy = null;

            //if pass available
            if (isPassAvailableForSelectedGameDef) {

                //validate that the selected pass still applies to this game
                if (gamePassModel != null) {
                    // Reads the chosen pass again from PlayerRepository by voucher ID, then
                    // applies it at the bet amount and server time. A pass that is gone, or a null
                    // from applyAt, ends the join below.
                    GamePassModel passModel =
                            GamePassUtils.INSTANCE.findByVoucherId(gamePassModel.getVoucherId(), PlayerRepository.getGamePasses());
                    //validation
                    if(passModel != null) {
                        gamePassToAppy =
                                passModel.applyAt(
                                        GameDefUtils.INSTANCE.getBetAmount(
                                                selectedGameDef),
                                        applicationContainer.getServerTimeMillis());
                    }

                    if (gamePassToAppy == null) {
                        // gamePassModel is cleared before refreshGamePassState, so that refresh
                        // recomputes the IDs without the stale pass.
                        this.gamePassModel = null;
                        String errorMessage = StringManager.getInstance().getGameData().get(GameStrings.SELECTED_PLAY_PASS_EXPIRED_OR_UTILISED);
                        showGamePassExpiredTooltip(errorMessage);
                        refreshGamePassState();
                        return;
                    }


                } else {

                    //check that some pass still covers this game
                    if (!GamePassUtils.INSTANCE.hasPassForGame(selectedGameDef.getGid(), PlayerRepository.getGamePasses())) {
                        String message = StringManager.getInstance().getGameData().get(GameStrings.PLAY_PASS_EXPIRED_OR_UTILISED);
                        showGamePassExpiredTooltip(message);
                        refreshGamePassState();
                        return;
                    }

                }
            }

            List<GamePassModel> applicableGamePasses =
                    GamePassUtils.INSTANCE.getGamePassesForGame(selectedGameDef.getGid(), PlayerRepository.getGamePasses());
            // Category 414 is used when starting in the same table and 2 otherwise; after
            // validation passes it is recomputed with 18 in strict mode.
            int gameCategoryType = (startGameInSameTable) ? 414 : 2;
            // getLockValue gives the join-check code that the switch below branches on; the passes
            // covering this game are handed to the validation.
            GameDefValidations.GameJoinValidationValue joinValidationValue = new GameDefValidations()
                    .getGameJoinValidation(selectedGameDef, gameCategoryType,
                            null, applicableGamePasses);
            int joinCheck = joinValidationValue.getLockValue();
            DisplayUtils.getInstance().logDebug(TAG, "JoinGame:" + joinCheck);
            String text = error_text.getText().toString().trim();
            // An error_text already showing the ql_i20m40_content string stays visible; any other
            // earlier error is hidden before the new result is shown.
            if (!text.equalsIgnoreCase(context.getResources().getString(R.string.ql_i20m40_content))) {
                error_text.setVisibility(View.GONE);
            }

            // Each case only reports a problem or closes the dialog; the actual join happens in
            // the CHECKS_PASSED block after the switch, and codes with no case do nothing here.
            switch (joinCheck) {
                case 0: {
                    closeDialog(selectedGameDef, true);
                }
                break;

                case 1: {

                    error_text.setVisibility(View.VISIBLE);

                        // When redeem requests exist and their amounts add up to more than zero,
                        // the redeem low-balance text is shown; in every other path the plain
                        // low-balance text is shown.
                        if (PlayerRepository.INSTANCE.getRedeemRequests().size() > 0) {
                            boolean isHasPendingReddemBalance = hasPendingRedeemBalance();
                            if (isHasPendingReddemBalance) {
                                error_text.setText(
                                        (String) StringManager.getInstance().getLobbyData()
                                                .get(
                                                        LobbyStrings.LOW_BAL_TO_REDEEM_MSG));

                            } else {
                                error_text.setText(
                                        (String) StringManager.getInstance().getLobbyData()
                                                .get(
                                                        LobbyStrings.lowBalanceInJoinGame));

                            }
                        }
                        else{
                        error_text.setText(
                                (String) StringManager.getInstance().getLobbyData()
                                        .get(
                                                LobbyStrings.lowBalanceInJoinGame));

                        }


                }
                break;

                case 4: {

                    // For RealStake games the pool text is reused with entry tables replaced by
                    // point value tables. Either way the message is then shown and uncentered.
                    if(selectedGameDef.getGameType().equalsIgnoreCase("RealStake")){

                        String text_content_new=((String) StringManager.getInstance().getGameData()
                                .get(
                                        GameStrings.PSEUDOBETLOCKEDQLMESSAGE_POOL)).replace("entry tables","point value tables");

                        error_text.setText(text_content_new);

                    }
                    else {

                        error_text.setText(
                                (String) StringManager.getInstance().getGameData()
                                        .get(
                                                GameStrings.PSEUDOBETLOCKEDQLMESSAGE_POOL));

                    }

                    error_text.setVisibility(View.VISIBLE);
                    setErrorTextCentered(false);

                }
                break;

                case 1015: {
                    String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.USERBETLOCKEDMESSAGE_STAKE);

                    // Codes 1015, 1016, 1018 and 1019 each open a full-screen alert with a lobby
                    // string, and 1018 and 1019 share the blocked-account text.
                    new DisplayAlertDialog(
                            context,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            "playAddCashWarning",
                            2
                    ).showAlert(message);
                }
                break;

                case 1016: {
                    String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.USERBETLOCKEDMESSAGE_POOL);

                    new DisplayAlertDialog(
                            context,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            "playAddCashWarning",
                            2
                    ).showAlert(message);
                }
                break;

                case 1018: {
                    String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.userAccountBlockedMessage);

                    new DisplayAlertDialog(
                            context,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            "playAddCashWarning",
                            2
                    ).showAlert(message);
                }
                break;

                case 1019: {
                    String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.userAccountBlockedMessage);

                    new DisplayAlertDialog(
                            context,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            "playAddCashWarning",
                            2
                    ).showAlert(message);
                }
                break;


                case 1023: {
                    String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.multipleGamesCheck);
                    baseGameFragment.showMessage(table, message);
                }
                break;

                case 1025: {
                    String tableFullMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TABLE_FULL_MESSAGE);

                    // Fills the GAMETYPE and BET placeholders; a RealStake game with a bet of 0.5
                    // fills them with RealStake and 0.5. Unlike the other alerts, this one passes
                    // 1 instead of 2 as its last constructor argument.
                    tableFullMessage = tableFullMessage.replace("<GAMETYPE>", selectedGameDef.getGameType())
                            .replace("<BET>", "" + selectedGameDef.getBet());

                    new DisplayAlertDialog(
                            context,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            "playAddCashWarning",
                            1
                    ).showAlert(tableFullMessage);
                }
                break;

                case 1024: {
                    // Code 1024 shows the closed-game text as an alert, while 1032 shows the same
                    // text inline in error_text.
                    String message = DBSchemaKt.buildGameClosedMessage(selectedGameDef);
                    new DisplayAlertDialog(
                            context,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            "playAddCashWarning",
                            2
                    ).showAlert(message);
                }
                break;


                case 1032: {
                    String message = DBSchemaKt.buildGameClosedMessage(selectedGameDef);
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText(message);
                }

                break;

                case 7: {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText(GameJoinValidations.getInstance().
                            getJoinFailVipMessage(selectedGameDef)[0]);
                }
                break;

                case 8: {
                    GameDefStatus gameStatus = LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef);

                    String gameStatusMessage = PlayerRepository.INSTANCE.getGameExitMessage(
                            selectedGameDef.getGid(), gameStatus);
                    error_text.setVisibility(View.VISIBLE);
                    // isLevelAllowed is true when the game lists no ace levels or when the
                    // player's level is absent from the list. The exit message is shown only when
                    // it is non-empty and isLevelAllowed is true; otherwise the level-failure text
                    // is shown.
                    boolean isLevelAllowed = selectedGameDef.getAllowedAceLevelList().isEmpty() ||
                            !selectedGameDef.getAllowedAceLevelList().contains(PlayerRepository.INSTANCE.getAceLevel().getAceLevel().getLevel());
                    if (!TextUtils.isEmpty(gameStatusMessage) && isLevelAllowed) {
                        error_text.setText(gameStatusMessage);
                    } else {
                        error_text.setText(GameJoinValidations.getInstance().getJoinFailLevelMessage(selectedGameDef));
                    }
                }
                break;

                case 3: {
                    // The dialog is only built here and kept in qlUpdatePAN, which getQlUpdatePAN
                    // returns.
                    qlUpdatePAN =
                            new QLInSufficientBetDialog(this.context, this.table, "verify_pan",
                                    "", this.selectedGameDef);
                }
                break;

                case 2: {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText(GameDefUtils.INSTANCE.getLockMessage(joinValidationValue, selectedGameDef));
                }
                break;

                case 6: {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.PSEUDO_LOCKED_WINNINGS_MSG));
                }
                break;

                default:
                    break;
            }
            if (joinCheck == LobbyConstants.CHECKS_PASSED) {

                if (!startGameInSameTable) {
                    // The category is recomputed for the real join: 18 in strict mode, 2
                    // otherwise, and 414 when starting in the same table.
                    gameCategoryType = isStrictGameIDs ? 18 : 2;
                } else {
                    gameCategoryType = 414;
                }

                // When a pass applies, the join goes through the play-pass dialog, and this dialog
                // closes only when a pass is picked there. Dismissing the pass dialog leaves the
                // quick lobby open.
                if (isPassAvailableForSelectedGameDef) {
                    //all good now we can proceed
                    CTEventSender.getInstance().sendEvent("Rummy_PlayNowClick",
                            CTEncoder.getInstance()
                                    .buildPlayClickEvent(joinValidationValue, "Mini_lobby", selectedGameDef, "Same", null, null));

                    DeepLinkModel.GameJoinParams gameJoinParams = null;
                    //build initial params using join intent
                    if (this.gamePassModel != null) {
                        // The pass is looked up and applied again. If it is gone or applyAt
                        // returns null, gameJoinParams stays null and the pass dialog opens
                        // without a preset voucher.
                        GamePassModel gamePassModel =
                                GamePassUtils.INSTANCE.findByVoucherId(this.gamePassModel.getVoucherId(), PlayerRepository.getGamePasses());
                        gamePassToAppy =
                                gamePassModel == null ? null : gamePassModel.applyAt(
                                        GameDefUtils.INSTANCE.getBetAmount(
                                                selectedGameDef),
                                        applicationContainer.getServerTimeMillis());
                        if (gamePassToAppy != null) {
                            // GameJoinParams is an inner class, so it needs an enclosing
                            // DeepLinkModel instance, hence the qualified new. The discounted
                            // entry is passed as a string.
                            DeepLinkModel.GameJoinParams gamePassParam = new DeepLinkModel().new GameJoinParams();
                            gamePassParam.setVoucherCode(gamePassModel.getVoucherId());
                            gamePassParam.setDiscountedEntry(String.valueOf(gamePassToAppy.getDiscountedEntry()));
                            gameJoinParams = gamePassParam;
                        }
                    }

                    baseGameFragment.showPlayPassDialog(selectedGameDef, gameCategoryType, "NA", gameJoinParams,
                            new SelectedPlayPass() {
                                @Override
                                public void onPassSelected(@Nullable JoinGameParam parentJoinDetail) {


                                    closeDialog(selectedGameDef, true);
                                }

                                @Override
                                public void onPassDismissed() {
                                }
                            }, null);
                } else {
                    // A same-table start marks this table active and launches the table activity
                    // directly, without closing this dialog. Other joins go through GameStartUtils
                    // and then close the dialog, which also saves the game as favourite.
                    if (startGameInSameTable) {
                        TableUtil.getInstance().setActiveTable(table);
                        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef);
                        context.startActivity(TableUtil.getInstance().getTableIntent(context, table, gameDefStatus,null, null));
                    } else {
                        new GameStartUtils().joinGameWithDef(context, selectedGameDef, gameCategoryType, false, null, null);
                        closeDialog(selectedGameDef, true);
                    }
                }
            }

            // Play now confirmation events when no pass applies
            if (!isPassAvailableForSelectedGameDef) {
                // These events are sent after the switch whatever code it returned. Strict mode
                // logs category 18 and, for a challenge voucher, first stores
                // communicationCenterModel in the container; otherwise category 2 is logged to
                // both analytics senders.
                if (isStrictGameIDs) {
                    if (communicationCenterModel != null &&
                            "challenge".equalsIgnoreCase(communicationCenterModel.getVoucherCategory())) {
                        //challenge case
                        applicationContainer.setCommunicationCenterModel(communicationCenterModel);

                        CTEventSender.getInstance().
                                sendEvent("Rummy_PlayNowConfirmation",
                                        CTEncoder.getInstance()
                                                .buildGameTapEvent("play", 18,
                                                        LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef), "",
                                                        null, "NA",
                                                        null, null, null));
                    } else {
                        CTEventSender.getInstance().
                                sendEvent("Rummy_PlayNowConfirmation",
                                        CTEncoder.getInstance()
                                                .buildGameTapEvent("play", 18,
                                                        LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef), "",
                                                        null, "NA",
                                                        null, null, null));
                    }

                } else {
                    CTEventSender.getInstance().
                            sendEvent("Rummy_PlayNowConfirmation",
                                    CTEncoder.getInstance()
                                            .buildGameTapEvent("play", 2, LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef), "", null, "NA",
                                                    null, null, null));

                    ConfigRummy.getInstance().getApxorCallbacks()
                            .logEvent("Rummy_PlayNowConfirmation",
                                    new ApxorEventMapEncoder().buildGameStatusEvent("play", 2,
                                            LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef)));
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(context, e);
        }
    }


    public void closeDialog(GameDef gameDef, boolean refreshGameDefList) {

        try {
            // Dismisses first. Then, for a real selection with refresh on, it notifies the
            // fragment with action 4, saves the favourite game ID and sends it to the server.
            // Those steps read selectedGameDef; the gameDef argument only decides whether they
            // run.
            this.dismiss();
            if (gameDef != null && refreshGameDefList) {

                // Notify baseGame fragment
                baseGameFragment.notifyTableAction(table, 4);
                PlayerRepository.INSTANCE.setFavouriteGameId("" + selectedGameDef.getGid());
                sendGameIdToServer("" + selectedGameDef.getGid(), selectedGameDef.getGameType());
            }

            // Send cancel click event
            if (gameDef == null || !GamePassUtils.INSTANCE.hasPassForGame(selectedGameDef.getGid(), PlayerRepository.getGamePasses())) {
                if (isStrictGameIDs) {

                    CTEventSender.getInstance().
                            sendEvent("Rummy_PlayNowConfirmation",
                                    CTEncoder.getInstance()
                                            .buildGameTapEvent("cancel", 18,
                                                    LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef), "",
                                                    null, "NA",
                                                    null,
                                                    null, null));
                } else {
                    CTEventSender.getInstance().
                            sendEvent("Rummy_PlayNowConfirmation",
                                    CTEncoder.getInstance()
                                            .buildGameTapEvent("cancel", 2, LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef), "",
                                                    null, "NA",
                                                    null, null, null));

                    ConfigRummy.getInstance().getApxorCallbacks()
                            .logEvent("Rummy_PlayNowConfirmation",
                                    new ApxorEventMapEncoder().buildGameStatusEvent("cancel", 2,
                                            LobbyDecoder.getInstance().toGameDefStatus(selectedGameDef)));
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(context, e);
        }

    }

    public final void selectPlayerCount(int count) {
        // Order matters. updatePlayerFilter rebuilds filteredList for the new count,
        // refreshBetList then picks selectedGameDef from it, and the icons follow that new
        // selection. The Player trigger keeps the clicked count instead of picking a default.
        error_text.setVisibility(View.GONE);
        this.players = count;
        updatePlayerFilter("Player");
        refreshBetList();
        updateGameIcons(selectedGameDef);
        setSectionVisibility(GoneLv);
    }

    public final void sendGameIdToServer(String gameId, String gameName) {
        try {
            // Builds the favourite message with the lobby encoder for the current build flavour
            // and sends it on the Lobby channel; the boolean send result is only logged.
            CommonMethods.log(TAG + "sendGameIdToServer");
            String gameNameNew = gameName;
            if (gameId != null) {

                // Beginner games are sent under the name BestOf2. A null gameName throws here, and
                // the catch handles it.
                if(gameName.equalsIgnoreCase("Beginner")) {

                    gameNameNew = "BestOf2";


                }

                LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder(
                        "Lobby", FlavorUtils.getInstance().isProductionBuild());
                String protocol = lobbyEncoder.buildFavoriteMessage(gameNameNew, gameId);
                boolean b = MessageSendHandler.getInstance().sendLobbyMessage("Lobby", protocol);
                CommonMethods.log(TAG + "ql sendProtocol:" + protocol + "---bool:" + b);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(context, e);
        }
    }

    public void updateBetDisplay() {
        // The bet label reads Pt. Value for RealStake and Entry otherwise.
        // isPassAvailableForSelectedGameDef is recomputed before updateBetDescription, because
        // that method reads it.
        if (selectedGameDef != null && selectedGameDef.getGameType().equalsIgnoreCase("RealStake")) {
            label_bet.setText("Pt. Value");
        } else {
            label_bet.setText("Entry");

        }
        tvBet.setText("" + selectedGameDef.getBet());

        //check for active pass
        isPassAvailableForSelectedGameDef =
                GamePassUtils.INSTANCE.hasPassForGame(selectedGameDef.getGid(), gamePassModelList);
        updateBetDescription(selectedGameDef);
    }

    public final void loadGameTypes() {

        // Keeps only the view model's game types that have games in totalGames, so it must run
        // after totalGames is set. The leaderboard-footer flag chooses which type list the view
        // model returns.
        title.setText(StringManager.getInstance().getGameData().get(GameStrings.SELECT_YOUR_CASH_TABLE));
        gameNamesList = GameDefUtils.INSTANCE
                .filterAvailableGameTypes((ArrayList<GameType>) viewModel.getGameTypes(isOpenedFromLbFooter), totalGames);
    }

    public void loadSelectedGame() {
        // The preferred type comes from the favourite game first, then from the table's current
        // game when the table is set and valid. Otherwise it is empty with pool true and real
        // false, which matches nothing and gives index 0. selectedGameDef is then cleared so
        // refreshBetList chooses again.
        String gameType = "";
        boolean isPoolCash = true;
        boolean isRealStake = false;

        if (favGameDef != null) {
            gameType = favGameDef.getGameType();
            isPoolCash = favGameDef.isPool();
            isRealStake = favGameDef.isRealStake();
        } else if (!table.isTableUnset() && table.getGameDefStatus().isValid()) {
            gameType = table.getGameDefStatus().getGameType();
            isPoolCash = table.getGameDefStatus().isPool();
            isRealStake = table.getGameDefStatus().isRealStake();
        }
        gameIndex = findGameTypeIndex(gameType, isPoolCash, isRealStake);
        //reset selection
        selectedGameDef = null;
    }

    public void onCloseRequested() {
        // Callback from the view model; it only dismisses the dialog.
        dismiss();
    }

    /**
     * The loading hooks and onGameTypeChanged have empty bodies; refreshBetList and onItemClick
     * still call onGameTypeChanged.
     */
    public void onLoadingStarted() {
    }

    public void onGameTypeChanged() {
    }

    public final void refreshSelection() {
        // updateGameIcons returns at once here because loadSelectedGame has just cleared
        // selectedGameDef; refreshBetList sets the icons later.
        if (error_text != null)
            error_text.setVisibility(View.GONE);

        //load game
        loadSelectedGame();
        updateGameIcons(selectedGameDef);
    }

    @Override
    public void onGamesUpdated(List<GameDef> gameDef) {
        // Posted to the main looper because it touches views. A null or empty list only replaces
        // totalGameDefList. Otherwise the player counts, the type list, the player filter (Init
        // picks a default count) and the bet list are rebuilt in that order, each step relying on
        // the one before.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                totalGameDefList = gameDef;
                if (totalGameDefList != null && totalGameDefList.size() > 0) {

                    playerCount = viewModel.getDistinctTypes(totalGameDefList);
                    refreshGameTypeList();
                    updatePlayerFilter("Init");
                    refreshBetList();
                }

            }
        });
    }

    public final void setErrorTextCentered(Boolean center) {
        // The cast requires error_text to sit in a RelativeLayout. addRule with 0 removes
        // CENTER_IN_PARENT again.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) error_text.getLayoutParams();

        if (center){
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            error_text.setLayoutParams(layoutParams);
        }
        else{
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,0);
            error_text.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onNoGames() {
        try {
            // Tells the fragment that no game is available, then dismisses. The inner catch lets
            // dismiss run even if showing the message fails.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        baseGameFragment.showMessage(QuickLobbyDialogNew.this.table,
                                StringManager.getInstance().getLobbyString(LobbyStrings.GAME_NOT_AVAILABLE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateGameIcons(GameDef gameDef) {
        // Sets each badge from the game's own flags. A null game leaves every icon as it was.
        if (gameDef == null)
            return;

        // Check for game pass
        boolean gamePass =
                GamePassUtils.INSTANCE.hasPassForGame(gameDef.getGid(), gamePassModelList);
        boolean isPlayPassIconEnabled = LobbyUtils.getInstance().isStringFlagEnabled(
                LobbyStrings.SHOW_PLAY_PASS_ICON_ON_LOBBY);
        // The pass icon beside the bet needs three things at once: a pass covering this game, the
        // filter being available, and the lobby flag being on.
        beside_bet_game_pass_icon.setVisibility(gamePass && isFilterPassAvailable && isPlayPassIconEnabled
                ? View.VISIBLE : View.GONE);


        if (gameDef.getHappyHoursStatus()) {
            ic_Happyhours.setVisibility(View.VISIBLE);
        } else {
            ic_Happyhours.setVisibility(View.GONE);
        }


        // SpinDeal1 games never show the SNG badge, even when isSNG is true.
        if (!gameDef.getGameType().equalsIgnoreCase("SpinDeal1") && gameDef.isSNG()) {
            ic_sng.setVisibility(View.VISIBLE);
        } else {
            ic_sng.setVisibility(View.GONE);
        }


        if (gameDef.isTurbo()) {
            ic_turbo.setVisibility(View.VISIBLE);
        } else {
            ic_turbo.setVisibility(View.GONE);
        }

        if (gameDef.isI20M40()) {
            i20m40QlImg.setVisibility(View.VISIBLE);
        } else {
            i20m40QlImg.setVisibility(View.GONE);
        }

        if (ConfigRummy.getInstance().getLeaderboardConfig().isEnabled() && gameDef.isEligibleForAnyLB()) {
            lbImage.setImageResource(R.drawable.grid_lb);
            lbImage.setVisibility(View.VISIBLE);
        } else {
            lbImage.setVisibility(View.GONE);
        }

        if (gameDef.isBeginner()) {
            iv_beginner_tag.setVisibility(View.VISIBLE);
        } else {
            iv_beginner_tag.setVisibility(View.GONE);
        }
        try {
            // A drawable ID of 0 means the game has no ace-level icon; any failure while resolving
            // the icon also hides it.
            int icon =
                    LobbyUtils.getInstance().getAceLevelInfo(gameDef.getAllowedAceLevelList()).getAcelevelDrawable();
            if (icon == 0) {
                ic_acelevel.setVisibility(View.GONE);
            } else {
                ic_acelevel.setVisibility(View.VISIBLE);
                ic_acelevel.setImageResource(icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ic_acelevel.setVisibility(View.GONE);
        }

    }

    public void initDialog() {
        // Order matters. It gets the fragment, sets up the window and content view, then runs
        // bindViews, applyTheme and bindListeners, which need those views. The view model is
        // created before refreshGamePassState because that method ends in viewModel.loadGames. A
        // failure goes to handleException and leaves the dialog partly set up.
        try {
            applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            baseGameFragment =
                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            setContentView(R.layout.dialog_quicklobby);
            getWindow().setBackgroundDrawableResource(R.color.shade_transparent);
            // Not cancelable, so the back key does not close it; it closes through the close
            // button or through dismiss calls in this class.
            setCancelable(false);

            bindViews();
            applyTheme();
            bindListeners();

            //set up the view model
            viewModel = new MiniLobbyViewModel(this);
            refreshGamePassState();

        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(context, e);
        }

    }

    @Override
    public void onGamesLoaded(List<GameDef> totalGameDef) {
        // Runs on the main looper. It stores totalGames and, if no favourite is set, takes as
        // favourite the first game whose gid string equals the repository session ID, ignoring
        // case. It then loads the types and the selection and requests the games of the chosen
        // type. An empty list, or no type at gameIndex, dismisses the dialog.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if (totalGameDef != null && totalGameDef.size() > 0) {

                    totalGames = totalGameDef;
                    if (favGameDef == null) {

                        for (GameDef gameDef : totalGameDef) {

                            if (PlayerRepository.INSTANCE.getSessionId().equalsIgnoreCase(String.valueOf(gameDef.getGid()))) {
                                favGameDef = gameDef;
                                break;
                            }

                        }
                    }

                    loadGameTypes(); // Load game types
                    refreshSelection(); // Select the game type

                    GameType gameType = getGameTypeAt(gameIndex);
                    if (gameType != null) {
                        boolean isRealStake = gameType.isRealStake();
                        Boolean isPool = null;
                        if (!isRealStake) {
                            isPool = gameType.isPool();
                        }

                        // Load games
                        viewModel.loadFilteredGames(specificGameIDs, gameType.getGameDefKey(),
                            PlayerRepository.INSTANCE.isBeginner(), gameType.isJoker(), gameType.isOwnJoker());
                    } else {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });

    }

    public final void setSectionVisibility(short level) {
        // Level 2 uses INVISIBLE for the game parts, so they keep their layout space while the bet
        // list shows. Values other than 0, 1 and 2 change nothing.
        switch (level) {
            case 1:
                ql_ll_game.setVisibility(View.VISIBLE);
                ql_ll_bet.setVisibility(View.GONE);
                spGameType.setVisibility(View.VISIBLE);
                spBet.setVisibility(View.GONE);
                break;
            case 2:
                spGameType.setVisibility(View.INVISIBLE);
                spBet.setVisibility(View.VISIBLE);
                ql_ll_game.setVisibility(View.INVISIBLE);
                ql_ll_bet.setVisibility(View.VISIBLE);
                break;
            case 0:
                ql_ll_game.setVisibility(View.GONE);
                ql_ll_bet.setVisibility(View.GONE);
                spGameType.setVisibility(View.GONE);
                spBet.setVisibility(View.GONE);
                break;
        }
    }

    public void onLoadingFinished() {
    }

    public final void showGamePassExpiredTooltip(String expiredMessage) {
        // Replaces any visible expired-pass tooltip for this table with a new one anchored to the
        // join button, then closes it after 5000 ms. Clearing the handler first cancels the
        // earlier timer, so an old timer cannot close the new tooltip early.
        try {

            SimpleTooltip tooltip = TourToolTips.getInstance().getTooltip("TOOLTIP_GAMEPASS_EXPIRED",
                    table.getTableId());
            //Remove earlier tooltip if already visible
            if (tooltip != null && tooltip.isShowing()) {
                tooltip.dismiss();
            }
            // Create tooltip
            tooltip =
                    TourToolTips.getInstance().createTooltip(context, "TOOLTIP_GAMEPASS_EXPIRED",
                            tvJoin, expiredMessage, false, true, table.getTableId());

            //Assign the tag
            tooltip.setTag("TOOLTIP_GAMEPASS_EXPIRED");

            //Show the tooltip
            tooltip.show();

            // Dismiss after 5 seconds
            handler.removeCallbacksAndMessages(null);
            // The lambda needs an effectively final variable, hence this copy of the reassigned
            // tooltip.
            SimpleTooltip finalTooltip = tooltip;
            handler.postDelayed(() -> dismissTooltip(finalTooltip), 5000L);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshBetList() {
        try {
            // Picks the row to select in this order. First comes the favourite, if its type is
            // selected and it is in filteredList. Next comes row 0, if the type or player count
            // differs from the table's. Otherwise it is the first game with a bet strictly above
            // the table's, or the last row if none is higher. With a table bet of 10 and bets 5,
            // 10 and 25, it picks 25 at row 2.
            int itemPos = 0;
            gameDefListAdapter = new QuickLobbySpinnerAdapter(context, filteredList, gamePassModelList);

            if (favGameDef != null &&
                    gameIndex == findGameTypeIndex(favGameDef.getGameType(),
                            favGameDef.isPool(), favGameDef.isRealStake())
                    && filteredList.contains(favGameDef)) {
                //select the favourite game as it is in the list
                itemPos = filteredList.indexOf(favGameDef);

            } else {
                // #1. Check game type
                boolean isGameTypeSame = getGameTypeName(gameIndex).equalsIgnoreCase(table.getGameDefStatus().getGameType());
                if (!isGameTypeSame) {
                    itemPos = 0;
                } else {
                    // #2. Check player count
                    boolean isPlayerSame = (players == table.getGameDefStatus().getMaxPlayers());
                    if (!isPlayerSame) {
                        itemPos = 0;
                    } else {
                        // #3. Check bet
                        GameDef betDef = null;
                        for (GameDef def : filteredList) {
                            // The table bet is stored as a string and parsed again for each row; a
                            // non-numeric value throws and is caught below.
                            if (def.getBet() > Double.parseDouble(table.getGameDefStatus().getBet())) {
                                betDef = def;
                                break;
                            }
                        }
                        if (betDef == null) {
                            itemPos = filteredList.size() - 1;
                        } else {
                            itemPos = filteredList.indexOf(betDef);
                        }
                    }
                }
            }

            // #4. Select now
            gameDefListAdapter.setSelectedPosition(itemPos);
            spBet.setAdapter(gameDefListAdapter);
            spBet.setSelection(itemPos);
            gameDefListAdapter.notifyDataSetChanged();
            selectedGameDef = (GameDef) gameDefListAdapter.getItem(itemPos);
            onGameTypeChanged();
            updateBetDisplay();
            updateGameIcons(selectedGameDef);
            updateGamePassHeader();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void refreshGameTypeList() {

        // The local list shadows the gameNamesList field and holds the display rows with pass
        // flags. A negative gameIndex is clamped to 0 before the label reads that row.
        ArrayList<GameTypeWithGamePass> gameNamesList = buildGameTypeList();
        betTypeAdapter = new QuickLobbySpinnerAdapter(gameNamesList, context);
        if (gameIndex < 0) {
            gameIndex = 0;
        }

        tvGameType.setText(gameNamesList.get(gameIndex).getGameType());
        betTypeAdapter.setSelectedPosition(gameIndex);
        spGameType.setAdapter(betTypeAdapter);



        betTypeAdapter.notifyDataSetChanged();
    }


    public final void updateBetDescription(GameDef gameDef) {

        // SpinDeal1 games show the win-up-to line. The placeholder index is taken before the
        // replace, so the colour span starts where the rupee amount goes and runs to the end. In
        // the text Win upto followed by the AMOUNT placeholder, the span starts at 9.
        if (gameDef != null && gameDef.getGameType().equalsIgnoreCase("SpinDeal1")) {
            String infoText = StringManager.getInstance().getLobbyString(LobbyStrings.SPIN_WIN_UPTO_TEXT);

            int startIndex = infoText.indexOf("<AMOUNT>");

            infoText = infoText.replace("<AMOUNT>",
                    "\u20b9" + LobbyUtils.getInstance().formatAmount(gameDef.getWinUpto()+"", false));

            SpannableString spannableTitle = new SpannableString(infoText);
            spannableTitle.setSpan(new ForegroundColorSpan(context.getResources()
                    .getColor(R.color.lobby_grid_amount_tv_color)), startIndex, infoText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bet_description.setText(spannableTitle);

            ll_bet_description.setVisibility(View.VISIBLE);
            game_pass_icon.setVisibility(View.GONE);



            // Show if there is applied game pass
        } else if (gameDef != null && this.isPassAvailableForSelectedGameDef && !this.isFilterPassAvailable) {

            if(gamePassModel != null) {
                GamePassAppliedModel gamePassAppliedModel =
                        gamePassModel.applyAt(GameDefUtils.INSTANCE.getBetAmount(gameDef), applicationContainer.getServerTimeMillis());
                String amount = "\u20b9"
                        + GamePassUtils.INSTANCE.format(gamePassAppliedModel.getDiscountAsValue());
                String infoText =
                        StringManager.getInstance().getLobbyString(LobbyStrings.PLAY_PASS_SAVE_ON_THIS_AMOUNT);
                infoText = infoText.replace("<AMOUNT>", amount);
                tv_bet_description.setText(infoText);
                game_pass_icon.setVisibility(View.VISIBLE);
                ll_bet_description.setVisibility(View.VISIBLE);
            }
            else{
                ll_bet_description.setVisibility(View.GONE);
            }

        } else {
            ll_bet_description.setVisibility(View.GONE);
        }
    }

    public final void refreshGamePassState() {
        // Reloads passes from PlayerRepository each time, so passes used or expired since the last
        // call drop out before specificGameIDs is rebuilt and the view model reloads.
        this.gamePassModelList = PlayerRepository.getGamePasses();

        // In strict mode the filter is available when any pass applies to a game in inGameDefs.
        // Otherwise it is available when some pass is active and no pass has been chosen yet.
        if(isStrictGameIDs) {
            this.isFilterPassAvailable =  GamePassUtils.INSTANCE.getApplicableGameIds(
                    this.gamePassModelList,
                    this.inGameDefs).size() > 0;
        }else {
            this.isFilterPassAvailable =  GamePassUtils.INSTANCE.countActive(this.gamePassModelList) > 0
                    && gamePassModel == null;
        }

        //#. Update specific game strip
        if (this.isFilterPassAvailable) {

            // With the checkbox on, the IDs narrow to pass-eligible games, limited to inGameDefs
            // in strict mode. With it off, they fall back to inGameDefs in strict mode, or to an
            // empty list otherwise.
            if(this.isGamePassCheckBoxSelected) {
                //return back all qualifying game Ids
                if(this.isStrictGameIDs){
                    this.specificGameIDs = GamePassUtils.INSTANCE.getApplicableGameIds(this.gamePassModelList,
                            this.inGameDefs);
                }
                else{
                    this.specificGameIDs = GamePassUtils.INSTANCE.getApplicableGameIds(this.gamePassModelList, null);
                }

            } else {
                //when Game pass is not applied remain same way as before
                this.specificGameIDs = this.isStrictGameIDs ? this.inGameDefs : Collections.emptyList();
            }

        } else if(this.gamePassModel == null){
            this.specificGameIDs = this.isStrictGameIDs ? this.inGameDefs : Collections.emptyList();
        }
        else{
            //validate and update the game pass model from the available game passes
            GamePassModel gamePassModel =
                    GamePassUtils.INSTANCE.findByVoucherId(this.gamePassModel.getVoucherId(), this.gamePassModelList);
            this.gamePassModel = gamePassModel;
            // If the pass has disappeared, gamePassModel is cleared and an empty ID list is
            // loaded; a pass that still exists limits loading to its game IDs.
            this.specificGameIDs = gamePassModel == null ? Collections.emptyList() : gamePassModel.getGameIDs();
        }

        // #. Now refresh the list
        viewModel.loadGames(this.specificGameIDs);
    }


    public final void updatePlayerFilter(String trigger) {
        // The Game and Init triggers choose a default count. From the leaderboard footer it is the
        // count with the cheapest game. Otherwise it is the largest count offered, replaced by the
        // favourite's count when the favourite's type is selected and that count is offered. Any
        // other trigger keeps players as it is.
        if (trigger.equalsIgnoreCase("Game") || trigger.equalsIgnoreCase("Init")) {
            if (isOpenedFromLbFooter) {
                Integer requiredPlayerCount = getPlayerCountForMinBet();
                players = requiredPlayerCount;
            } else {
                players = viewModel.maxValue(playerCount);
                if (favGameDef != null &&
                        gameIndex == findGameTypeIndex(favGameDef.getGameType(),
                                favGameDef.isPool(), favGameDef.isRealStake())) {
                    //use the favourite game's player count if it is offered
                    if (playerCount.contains(favGameDef.getPlayerCount()))
                        players = favGameDef.getPlayerCount();
                }
            }
        }

        filteredList = viewModel.filterByType(totalGameDefList, players);

        //prepare array of player layout
        RelativeLayout[] layouts = {
                null,
                null,
                ll_TwoPlayers,
                ll_ThreePlayers,
                ll_FourPlayers,
                null,
                ll_SixPlayers};

        ImageView[] imgViews = {
                null,
                null,
                iv_two_players,
                iv_three_players,
                iv_four_players,
                null,
                iv_six_players};

        // counterViews[i - 1] is the border shown to the left of option i: index 2 before 3, index
        // 3 before 4, and index 5 before 6.
        View[] counterViews = {
                null,
                null,
                vw_border,
                vw_border2,
                null,
                vw_border3,
                null};

        TextView[] labels = {
                null,
                null,
                tvTwoPlayers,
                tvThreePlayers,
                tvFourPlayers,
                null,
                tvSixPlayers};

        int count = 0;


        // The borders are reset on each call, so options hidden since the last call lose their
        // border.
        vw_border.setVisibility(View.GONE);
        vw_border2.setVisibility(View.GONE);
        vw_border3.setVisibility(View.GONE);

        for (int i=0; i<=6; i++) {
            TextView label = labels[i];

            if (layouts[i] != null && imgViews[i] != null) {
                // Counts in playerCount outside 2, 3, 4 and 6 have no view and are skipped by the
                // null check above.
                boolean matchPlayerCount = playerCount.contains(i);
                if (matchPlayerCount) {
                    layouts[i].setVisibility(View.VISIBLE);
                    count ++;


                } else {
                    layouts[i].setVisibility(View.GONE);

                }

                if (players == i) {
                    imgViews[i].setVisibility(View.VISIBLE);

                } else {
                    imgViews[i].setVisibility(View.INVISIBLE);

                }
                // A border is shown before each visible option after the first. With counts 2, 4
                // and 6, this shows vw_border2 at 4 and vw_border3 at 6. At i == 2 count is at
                // most 1, so the null at index 1 is never read.
                if((count >= 2) && matchPlayerCount == true) {
                        counterViews[i - 1].setVisibility(View.VISIBLE);
                    }

                imgViews[i].setImageTintList(ContextCompat.getColorStateList(context, R.color.mini_lobby_player_count_selected_bg_color));

                // The selected label gets no background and the value colour; the others get a
                // transparent background and the unselected colour.
                if (i == players) {
                    label.setBackgroundResource(0);
                    label.setTextColor(getContext().getResources().getColor(R.color.mini_lobby_game_type_value_text_color));

                } else {
                    label.setBackgroundResource(R.color.transparent_color);
                    label.setTextColor(getContext().getResources().
                            getColor(R.color.mini_lobby_unselected_player_count_text_color));

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Label IDs and layout IDs for the same count call the same handler. Close passes a null
        // game, so closeDialog only dismisses and logs a cancel. A tap on root hides both dropdown
        // panels, and the register text does nothing.
        int id = v.getId();

        if (id == R.id.ql_close) {
            closeDialog(null, false);
        } else if (id == R.id.ql_img_two_player) {
            selectPlayerCount(2);

        } else if (id == R.id.ql_img_three_player) {
            selectPlayerCount(3);

        } else if (id == R.id.ql_img_four_player) {
            selectPlayerCount(4);

        } else if (id == R.id.ql_img_six_player) {
            selectPlayerCount(6);

        } else if (id == R.id.ql_img_join) {
            onPlayNowClicked();

        } else if (id == R.id.ql_tv_registertext) {
        } else if (id == R.id.ql_tv_gametype) {

            setSectionVisibility(showGameLv);


        } else if (id == R.id.ql_tv_bet) {
            setSectionVisibility(showBetLv);

        } else if (id == R.id.selectBet_Rl) {
            setSectionVisibility(showBetLv);

        } else if (id == R.id.ll_twoplayers) {
            selectPlayerCount(2);

        } else if (id == R.id.ll_threeplayers) {
            selectPlayerCount(3);

        } else if (id == R.id.ll_fourplayers) {
            selectPlayerCount(4);

        } else if (id == R.id.ll_sixplayers) {
            selectPlayerCount(6);

        } else if (id == R.id.root) {
            ql_ll_bet.setVisibility(View.GONE);
            ql_ll_game.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists report here, and the parent ID picks the branch. The error text is hidden
        // first, and the pass header is refreshed after either branch.
        int id_parent = parent.getId();
        error_text.setVisibility(View.GONE);


        if (id_parent == R.id.list_game_type) {
            try {

                String gameName = ((TextView) view.findViewById(R.id.text1)).getText().toString();

                betTypeAdapter.setSelectedPosition(position);
                CommonMethods.log("item:" + gameName);
                onGameTypeChanged();
                // The rows are rebuilt only to read the display name at the tapped position,
                // keeping the label and gameIndex in step with that row. The chosen type's games
                // are then requested with the current specificGameIDs.
                ArrayList<GameTypeWithGamePass> gameNamesList = buildGameTypeList();
                tvGameType.setText(gameNamesList.get(position).getGameType());
                gameIndex = position;

                // Update bets
                GameType selection = getGameTypeAt(position);
                if (selection != null) {

                    boolean isRealStake = selection.isRealStake();
                    Boolean isPool = null;
                    if (!isRealStake) {
                        isPool = selection.isPool();
                    }

                    // Load games
                    viewModel.loadFilteredGames(specificGameIDs, selection.getGameDefKey(),
                            PlayerRepository.INSTANCE.isBeginner(), selection.isJoker(), selection.isOwnJoker());
                }
                setSectionVisibility(GoneLv);
            } catch (Exception e) {
                DisplayUtils.getInstance().handleException(context, e);
            }
        } else if (id_parent == R.id.list_bet) {
            try {
                QuickLobbySpinnerAdapter settingsAdapter = (QuickLobbySpinnerAdapter) parent.getAdapter();
                GameDef gameDef = (GameDef) settingsAdapter.getItem(position);

                // closed games with a close reason cannot be selected
                if (!gameDef.getGameCloseStatus().equalsIgnoreCase("close") || gameDef.getCloseGameMsg().isEmpty()) {
                    selectedGameDef = gameDef;
                    if (gameDefListAdapter != null) {
                        gameDefListAdapter.setSelectedPosition(position);
                    } else {
                        // If no bet adapter exists yet, one is built over totalGameDefList rather
                        // than filteredList.
                        gameDefListAdapter = new QuickLobbySpinnerAdapter(context, totalGameDefList, gamePassModelList);
                        spBet.setAdapter(gameDefListAdapter);
                        gameDefListAdapter.setSelectedPosition(position);

                    }
                    updateBetDisplay();
                    updateGameIcons(selectedGameDef);
                    setSectionVisibility(GoneLv);
                }
            } catch (Exception e) {
            }
        }
        updateGamePassHeader();
    }
}
