/*
 * Fills three string maps with the client's fixed display texts, message templates and a few
 * settings held as text, then publishes them through the shared application container. The
 * constructor does everything: field initializers create the empty maps and fetch the container,
 * populateAllStrings fills the lobby, game and array maps, and the four field maps are wrapped in
 * one outer map keyed "Lobby", "Game", "Array" and "Social". That outer map is passed to
 * setStringsDataHashMap before StringManager.refreshData is called. Array values pack several
 * items into one string, and most other values keep angle-bracket tokens such as <AMOUNT> exactly
 * as written.
 */
package com.pelnetec.startup;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.ArrayStrings;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;

import java.util.HashMap;

/**
 * The class has no lookup methods. Its only output is the outer map handed to the container in the
 * constructor, so it is used by creating an instance. Every new instance builds its own field
 * maps, fills them again and calls setStringsDataHashMap with a fresh outer map built from them.
 */
public class StringsHashMap {
    /**
     * Marker placed between the items of one logical list inside a single arrayStrings value. A
     * value with n items holds n-1 markers and none at either end. For example, show_validator
     * below has four items and three markers. Item text must not contain this exact marker, or a
     * split on it would cut that item in two.
     */
    private static final String STRINGARRAYSEPARATOR = "<STRING_ARRAY_SEPARATOR>";

    /**
     * Field initializers run before the constructor body, so the container is already resolved
     * when the constructor publishes the maps. If the abstract container is some other type, the
     * cast throws ClassCastException during construction, and no maps reach the container.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    /**
     * Filled only by populateLobbyStrings and published under the "Lobby" key. The outer map
     * stores this same instance, not a copy, so any later put on this field is also visible
     * through the outer map built here.
     */
    private HashMap<String,String> lobbyStrings = new HashMap<>();
    /**
     * Filled by populateGameStrings and published under "Game". Besides display texts and
     * templates, it holds a few numeric and true/false settings stored as text, because the map is
     * String to String. Any reader has to parse those values itself.
     */
    private HashMap<String,String>  gameStrings = new HashMap<>();
    /**
     * Filled by populateArrayStrings and published under "Array". Each value is one string that
     * joins several items with STRINGARRAYSEPARATOR, so changing a single item means editing the
     * joined literal, not adding a new key.
     */
    private HashMap<String,String>  arrayStrings = new HashMap<>();
    private HashMap<String,String>  socialStrings = new HashMap<>();
    private String  defaultValue =".....";

    /**
     * Order inside the constructor matters: the maps are filled first, then wrapped and handed to
     * the container, and only then is StringManager asked to refresh. Running refreshData before
     * setStringsDataHashMap would leave it to run while the container still holds no outer map
     * from this instance.
     */
    public StringsHashMap(){
        // Runs before the outer map is built, so by the time the container receives the maps, all
        // three populate methods have written their entries.
        populateAllStrings();
        // The outer map is local, so only the container holds on to it after construction. Its
        // values are the field maps themselves, which makes them the same objects this instance
        // can still modify.
        HashMap<String,HashMap<String,String>>  stringsDataHashMap = new HashMap<>();
        // The section keys "Lobby", "Game", "Array" and "Social" are literal strings. Code that
        // reads a section back from the outer map must use the same spelling and case, because
        // HashMap lookups match text exactly.
        stringsDataHashMap.put("Lobby",lobbyStrings);
        stringsDataHashMap.put("Game",gameStrings);
        stringsDataHashMap.put("Array",arrayStrings);
        stringsDataHashMap.put("Social",socialStrings);
        // Publishes the four sections in one call. If a second StringsHashMap is created, this
        // line runs again with a new outer map holding that instance's own field maps.
        applicationContainer.setStringsDataHashMap(stringsDataHashMap);
        // Called last, after the container already holds the filled sections.
        StringManager.getInstance().refreshData();
    }

    /**
     * Each put stores a whole list as one joined string. Putting the same key again replaces the
     * entire list. To add an item, insert STRINGARRAYSEPARATOR plus the new text; text added
     * without the marker merges into the neighbouring item.
     */
    public final void populateArrayStrings() {
        // Four items joined by three markers. Each of the first three items ends with "\n" just
        // before the marker, so after a split on the marker those items keep a trailing newline
        // and the last item has none. The <logo> token stays in the text as written.
        arrayStrings.put(ArrayStrings.show_validator, "In this fun activity, 13 cards will be given to you.\n" + STRINGARRAYSEPARATOR + "These 13 cards can be placed into a valid show.\n" + STRINGARRAYSEPARATOR + "Rearrange 13 cards into valid sequences or sets & submit.\n" + STRINGARRAYSEPARATOR + "Tap on <logo> for more help on activity table.");
        // Same four-item shape as show_validator: three markers, a trailing "\n" on the first
        // three items, and the last item carrying the <logo> token.
        arrayStrings.put(ArrayStrings.get_minimumScore, "In this fun activity, 13 cards will be given to you.\n" + STRINGARRAYSEPARATOR + "You need to group the cards and submit the show with the best possible declaration of the given set.\n" + STRINGARRAYSEPARATOR + "Your declaration should have the minimum possible score.\n" + STRINGARRAYSEPARATOR + "Tap on <logo> for more help on activity table." );
        // Four items with the same layout as the two activity texts above. Only the middle two
        // items differ, so the first and last entries read the same across all three activities.
        arrayStrings.put(ArrayStrings.fastest_finger, "In this fun activity, 13 cards will be given to you.\n" + STRINGARRAYSEPARATOR + "You need to place a valid show with the given set of cards.\n" + STRINGARRAYSEPARATOR + "Declare by picking & discarding minimum number of cards.\n" + STRINGARRAYSEPARATOR + "Tap on <logo> for more help on activity table." );
        // Eight items joined by seven markers. Unlike the activity texts above, none of the items
        // ends with a newline. The third item, at index 2 counting from zero, is the tip line.
        arrayStrings.put(ArrayStrings.game_avatar_text_rotation, "You are playing on the safest rummy app" + STRINGARRAYSEPARATOR + "To ensure fair gameplay player details will be shown after game start" + STRINGARRAYSEPARATOR +
                "Tip : Play daily tournaments and leaderboards to win big" + STRINGARRAYSEPARATOR + "Security of our players is our priority" + STRINGARRAYSEPARATOR +
                "Finding you worthy opponents" + STRINGARRAYSEPARATOR + "Hold on while we finalize player details" + STRINGARRAYSEPARATOR + "We're on it, confirming your opponents in a few seconds" +
                STRINGARRAYSEPARATOR + "Almost there! This is taking longer than expected");
        // Matches game_avatar_text_rotation with the tip line removed, giving seven items. From
        // index 2 on, every item sits one place earlier than in the other list. At index 2 this
        // list yields the security line, while the other list yields the tip. So code that picks
        // an item by position gets different texts from the two lists.
        arrayStrings.put(ArrayStrings.game_avatar_text_rotation_oem, "You are playing on the safest rummy app" + STRINGARRAYSEPARATOR + "To ensure fair gameplay player details will be shown after game start" + STRINGARRAYSEPARATOR +
                "Security of our players is our priority" + STRINGARRAYSEPARATOR +
                "Finding you worthy opponents" + STRINGARRAYSEPARATOR + "Hold on while we finalize player details" + STRINGARRAYSEPARATOR + "We're on it, confirming your opponents in a few seconds" +
                STRINGARRAYSEPARATOR + "Almost there! This is taking longer than expected");
        // A list of event names joined with the marker, starting with "CT Events" and ending with
        // "tournament_insufficient_balance_action_taken". Items are kept character for character.
        // Several contain a space, and prefixes mix upper and lower case, such as "PF_c_" and
        // "pf_c_". A comparison with String.equals against these names is therefore exact and
        // case-sensitive.
        arrayStrings.put(ArrayStrings.plotline_event_key_array, "CT Events" +STRINGARRAYSEPARATOR+ "AddCashClick"+STRINGARRAYSEPARATOR+ "LB_c_bet_playnow_click"  +STRINGARRAYSEPARATOR+ "LB_c_CardClick"  + STRINGARRAYSEPARATOR+ "LB_c_ClickEnroll"+STRINGARRAYSEPARATOR+ "LB_c_lbicon_click"+STRINGARRAYSEPARATOR+ "LB_s_userregistered"  + STRINGARRAYSEPARATOR+ "LoginStatus"+STRINGARRAYSEPARATOR+ "PF_c_addcash_bonus_code_applied"+STRINGARRAYSEPARATOR+ "PF_c_addcash_failurepage_view"+STRINGARRAYSEPARATOR+ "PF_c_addcash_inputpageview"
                + STRINGARRAYSEPARATOR+ "PF_c_addcash_pendingpage_view" + STRINGARRAYSEPARATOR+ "PF_c_addcash_proceedtopayoptions_click" + STRINGARRAYSEPARATOR+ "PF_c_addcash_successpage_view" + STRINGARRAYSEPARATOR+ "PF_c_backclick" + STRINGARRAYSEPARATOR+ "PF_c_click_footer_icon"
                + STRINGARRAYSEPARATOR+ "PF_c_click_logout_confirmation" + STRINGARRAYSEPARATOR+ "PF_c_Click_mywallet_winningswithdraw" + STRINGARRAYSEPARATOR+ "pf_c_kyc_Aadhaarupload_confirmclick" + STRINGARRAYSEPARATOR
                + "pf_c_kyc_digilocker_enteraadharproceed" + STRINGARRAYSEPARATOR+ "pf_c_kyc_digilocker_provideconsentsuccess" + STRINGARRAYSEPARATOR+ "pf_c_kyc_enterAadhaar_pageview" + STRINGARRAYSEPARATOR+ "pf_c_kyc_enterAadhaar_submitclick"
                + STRINGARRAYSEPARATOR+ "pf_c_kyc_pan_submitclick" + STRINGARRAYSEPARATOR+ "pf_c_kyc_selectAadhaaroptions_backclick" + STRINGARRAYSEPARATOR+ "pf_c_kyc_selectAadhaaroptions_pageview" + STRINGARRAYSEPARATOR +"pf_c_kyc_uploadAadhaar_confirmdetails_pageview"+ STRINGARRAYSEPARATOR
                +"pf_c_kyc_uploadAadhaar_pageview"+ STRINGARRAYSEPARATOR+ "PF_c_Logout_click" + STRINGARRAYSEPARATOR+ "PF_c_logout_confirmation_popupview" + STRINGARRAYSEPARATOR+ "PF_c_missions_click" + STRINGARRAYSEPARATOR
                +"PF_c_mywallet_pageview" + STRINGARRAYSEPARATOR+ "PF_c_Offers_click"+ STRINGARRAYSEPARATOR+ "pf_c_redeemcancelclick" + STRINGARRAYSEPARATOR+ "pf_c_redeemrequest" + STRINGARRAYSEPARATOR+ "PF_c_ReferAndEarn_click"
                +STRINGARRAYSEPARATOR+ "PF_c_RG_click"+ STRINGARRAYSEPARATOR+ "PF_c_RTN_GSV_ClaimClick" + STRINGARRAYSEPARATOR+ "PF_c_RTN_GSV_NextClick" + STRINGARRAYSEPARATOR+ "PF_C_RTN_offerspageview"
                + STRINGARRAYSEPARATOR+ "PF_c_RTN_Rewards_ClaimClick"+STRINGARRAYSEPARATOR+ "PF_c_RTN_Rewards_pageview"+STRINGARRAYSEPARATOR+ "PF_c_RTN_Rewards_VoucherCode_ApplyClick"+STRINGARRAYSEPARATOR
                +"PF_c_RTN_RewardsClick"+ STRINGARRAYSEPARATOR+ "PF_RedeemPageLoad" + STRINGARRAYSEPARATOR+ "RedeemCancelled" + STRINGARRAYSEPARATOR+ "RedeemRequest" + STRINGARRAYSEPARATOR+ "Rummy_c_add_favorites"
                + STRINGARRAYSEPARATOR+ "Rummy_c_click_bonusbar_myA23" + STRINGARRAYSEPARATOR+ "Rummy_c_click_exit_confirmation" + STRINGARRAYSEPARATOR+ "Rummy_c_click_gamerule" + STRINGARRAYSEPARATOR+ "Rummy_c_click_iconsfeedback"
                + STRINGARRAYSEPARATOR+ "Rummy_c_click_toggle_quickadvanced" + STRINGARRAYSEPARATOR+ "Rummy_c_exit_confirmation_popupview" + STRINGARRAYSEPARATOR+ "Rummy_c_gamedescription_pageview" + STRINGARRAYSEPARATOR
                +"Rummy_c_RS_backclick"+ STRINGARRAYSEPARATOR+ "Rummy_c_RS_LR_GVclaimnowclick"+ STRINGARRAYSEPARATOR+ "Rummy_c_RS_LR_stepcompleted" + STRINGARRAYSEPARATOR+ "Rummy_c_RS_mocktable_leave_popup confirmation" + STRINGARRAYSEPARATOR +
                "Rummy_c_RS_mocktablelaunch"+ STRINGARRAYSEPARATOR+ "Rummy_c_RS_module_play_click"+ STRINGARRAYSEPARATOR+ "Rummy_c_RS_submit" + STRINGARRAYSEPARATOR+ "Rummy_c_Rummy School_click"
                + STRINGARRAYSEPARATOR+ "Rummy_c_select_gametype_funcash" +STRINGARRAYSEPARATOR+ "rummy_c_tourney_end" + STRINGARRAYSEPARATOR+ "Rummy_c_TourneyEliminated" + STRINGARRAYSEPARATOR+ "Rummy_c_TourneyWinner"
                + STRINGARRAYSEPARATOR+ "Rummy_c_view_myfavorites" + STRINGARRAYSEPARATOR+ "rummy_client_footer_config" + STRINGARRAYSEPARATOR+ "Rummy_InfoIconClick" + STRINGARRAYSEPARATOR+ "Rummy_PlayNowClick"
                + STRINGARRAYSEPARATOR+ "Rummy_PlayNowConfirmation" + STRINGARRAYSEPARATOR+ "Rummy_Rush_RegisterNow" + STRINGARRAYSEPARATOR+ "Rummy_rushLand" + STRINGARRAYSEPARATOR+ "SignupStatus"
                + STRINGARRAYSEPARATOR+ "TourneyCancelRegistration" + STRINGARRAYSEPARATOR+ "TourneyRegn" + STRINGARRAYSEPARATOR+ "WrongShow" + STRINGARRAYSEPARATOR+ "Rummy_c_Question_pageview"
                +STRINGARRAYSEPARATOR+ "Rummy_c_Question_optionselected"+STRINGARRAYSEPARATOR+ "Rummy_c_Question_changelangclick" + STRINGARRAYSEPARATOR+ "Rummy_c_RS_mocktable_leaveoption_click" + STRINGARRAYSEPARATOR +
                "Rummy_c_RS_mocktable_gotolobby_click"+ STRINGARRAYSEPARATOR+ "Rummy_c_practice_RSclick"+ STRINGARRAYSEPARATOR+ "Rummy_c_result_pageview"+ STRINGARRAYSEPARATOR+ "Rummy_c_result_leavetableclick" + STRINGARRAYSEPARATOR
                + "Rummy_c_result_leavetablepopup" + STRINGARRAYSEPARATOR+ "Rummy_c_result_practiceagainclick" + STRINGARRAYSEPARATOR+ "Rummy_c_result_bannerclick"+ STRINGARRAYSEPARATOR+ "Rummy_c_Question_changelangcontinue_click"
                + STRINGARRAYSEPARATOR+ "Rummy_c_WarningPopUp_View"+ STRINGARRAYSEPARATOR+ "Rummy_c_WarningPopUp_Click"+ STRINGARRAYSEPARATOR+ "Rummy_c_ChecklistClick" + STRINGARRAYSEPARATOR+ "Rummy_c_TipsToggleClick"
                + STRINGARRAYSEPARATOR+ "Rummy_c_ExitTablePopUp_Click"+ STRINGARRAYSEPARATOR+ "Rummy_c_FunChipsReload"  +STRINGARRAYSEPARATOR+ "Rummy_c_TableLand" + STRINGARRAYSEPARATOR + "Rummy_c_BonusTimeAlert"
                +STRINGARRAYSEPARATOR+ "Rummy_c_ShowPopUp_Click"+ STRINGARRAYSEPARATOR+ "Rummy_c_PickupAlert_View"+ STRINGARRAYSEPARATOR+ "Rummy_c_DiscardAlert_View"
                + STRINGARRAYSEPARATOR + "Rummy_CFS_c_practicegames" + STRINGARRAYSEPARATOR + "Rummy_c_ShowPopUp_View" + STRINGARRAYSEPARATOR + "Rummy_c_SubmitPopUp_Click" + STRINGARRAYSEPARATOR + "Rummy_c_BestGroupingIcon_View" + STRINGARRAYSEPARATOR + "Rummy_c_BestGroupingIcon_Click" + STRINGARRAYSEPARATOR + "Rummy_c_BestGroupingPopUp_View" + STRINGARRAYSEPARATOR + "Communication_Center_Click" + STRINGARRAYSEPARATOR + "Communication_Click" + STRINGARRAYSEPARATOR + "Rummy_c_Communication_Displayed" + STRINGARRAYSEPARATOR + "Rummy_c_Users_elimination" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_getstartedclick" +STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_navigateclick" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_nextclickstatus" +STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_backclickstatus" +STRINGARRAYSEPARATOR +"Rummy_c_RS_rummybasics_audioOnOffclick" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_discjoinback_click"  + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_pickopendeckcard_click" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_group_click"  + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_discard_click" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_pickcloseddeckcard_click" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_showcard_click" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_showbutton_click" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_submitbutton_click"  + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_continue_pageview"  + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_continuebutton_click" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_congrats_pageview" + STRINGARRAYSEPARATOR + "Rummy_c_RS_rummybasics_playfreepracticegames_click" + STRINGARRAYSEPARATOR +"Rummy_c_RS_rummybasics_learnagain_click" + STRINGARRAYSEPARATOR + "Rummy_c_upsellbannerload" + STRINGARRAYSEPARATOR + "Rummy_c_upsellbannerminimise" + STRINGARRAYSEPARATOR+ "Rummy_c_Tourney_WinningsPopupView" + STRINGARRAYSEPARATOR+ "Rummy_c_Tourney_registerctaclicked" + STRINGARRAYSEPARATOR + "LB_WonBanner_Viewed" + STRINGARRAYSEPARATOR + "tournament_Error_popupshown" + STRINGARRAYSEPARATOR + "tournament_insufficient_balance_action_taken"
        );
    }

    /**
     * Fills lobby, game and array in that order. The three maps are separate, so this order does
     * not change their contents. The method is public and final, so it can be called again after
     * construction. A repeat call puts the same pairs again; because HashMap.put replaces values,
     * any value changed through the shared references goes back to the text written here, while
     * keys added elsewhere stay.
     */
    public final void populateAllStrings(){
        populateLobbyStrings();
        populateGameStrings();
        populateArrayStrings();
    }

    /**
     * A plain sequence of puts with no conditions. When a key appears twice, the later put wins
     * because HashMap.put replaces the earlier value. This happens for PICK_A_CARD_TIP_TEXT and
     * BEST_GROUPING further down, so reordering lines can change what those keys hold.
     */
    public final void populateGameStrings(){
        // A literal key rather than a constant, so lookups must spell "TDS_PERCENT" exactly. The
        // value includes the percent sign. The TDS_30PERCENT messages below write "30%" into their
        // own text, so editing this entry does not change them.
        gameStrings.put("TDS_PERCENT","30%");
        gameStrings.put(GameStrings.SELECT_YOUR_CASH_TABLE,"Select Your Cash Table");
        // A number kept as text. Anything that uses it as a number has to parse the string, and a
        // non-numeric edit would only fail at that parse.
        gameStrings.put(GameStrings.ROTATE_TEXT_START_INDEX,"3");
        gameStrings.put(GameStrings.REPORT_A_PROB_THANKS_MSG,"Thank you! Our customer support team will get back to you at the earliest");
        // Carries the tokens <SUPPORTEMAIL> and <SUPPORT_NUMBER>. The account-disabled message in
        // populateLobbyStrings spells the email token <SUPPORT_EMAIL>, with an underscore. A
        // substitution for one spelling leaves the other untouched.
        gameStrings.put(GameStrings.REPORT_A_PROB_MSG,"For any help, drop an email to <SUPPORTEMAIL> or call <SUPPORT_NUMBER> (call charges apply)");
        gameStrings.put(GameStrings.SHOWPANELMESSAGE,"Please arrange your cards into groups & submit");
        gameStrings.put(GameStrings.SHOWPANELMESSAGEOPPONENT,"Please group your cards & submit");
        gameStrings.put(GameStrings.OWN_JOKER_SHOW_PANEL_MESSAGE_OPPONENT,"Please group your cards & submit.");
        gameStrings.put(GameStrings.OWN_JOKER_SHOW_PANEL_BOLD_TEXT_FOR_OPPONENT,"declared Joker");
        gameStrings.put(GameStrings.CHOOSE_JOKER_PANEL_MESSAGE,"Please declare your Joker before you place a Show");
        // Uses <STATUSPOINTS> and <STATUSAMOUNT>. The "\n " before "Note" starts the second line
        // with a space. The practice-chip rejoin texts below use <POINTS> and <CHIPS> instead, so
        // the two families need different substitutions.
        gameStrings.put(GameStrings.POOL_GAME_REJOIN_DIALOG,"You are eliminated. Do you want to rejoin game with <STATUSPOINTS> points? \n Note: <STATUSAMOUNT> will be deducted from your account");
        gameStrings.put(GameStrings.RESULT_POOL_GAME_REJOIN,"Get back in the game with <STATUSPOINTS> points for <STATUSAMOUNT>");
        gameStrings.put(GameStrings.RESULT_PLAY_POOL_GAME_REJOIN,"Get back in the game with <POINTS> points for <CHIPS> practice chips");
        gameStrings.put(GameStrings.POOL_GAME_REJOIN_REQUEST,"Your rejoin request is in process. Please wait...");
        // Written to be read together with POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_2. This part ends
        // with a full stop, and the second part begins with a space. Joining part 1 and part 2
        // gives "...auto split mode. You have won <STATUSAMOUNT>" with correct spacing.
        gameStrings.put(GameStrings.POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_1,"Prize pool has been set into auto split mode.");
        // The leading space is part of the value; removing it would glue this sentence to the full
        // stop of MESSAGE_1 when the two are joined.
        gameStrings.put(GameStrings.POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_2," You have won <STATUSAMOUNT>");
        gameStrings.put(GameStrings.POOL_GAME_SAVE_ENTRY_UPDATE_DIALOG_TITLE,"Save Entry/Split Update");
        gameStrings.put(GameStrings.SAVE_ENTRY,"Save entry");
        // Literal key. The value holds the markers <1>, <2> and <3>, with tab characters between
        // the first two entries and a newline before the third, so the text lays out as two lines.
        gameStrings.put("TOOL_TIP_TABLE_INFO","<1> Player Position\t\t<2> Current Turn\n<3> Dropped Player");
        gameStrings.put("TOOL_TIP_TABLE_ADD_ANOTHER","Why wait? Join another table now.");
        // The rupee sign is part of the template, just before <VALUE>, so a substituted value that
        // already carried the sign would show it twice. This and other non-ASCII literals in the
        // file, such as the curly apostrophes, only compile to the intended characters if the
        // source is read as UTF-8.
        gameStrings.put("TOOL_TIP_WALLET_REBUY","₹<VALUE> moved from your wallet to the table");
        gameStrings.put("TOOL_TIP_HEADER_SPIN_SPLIT","Check Winning Prize split distribution here");
        gameStrings.put(GameStrings.POOL_GAME_SPLIT_REQUEST_PRIZE_MESSAGE,"Game will continue for remaining prize amount <REMAININGAMOUNT>");
        gameStrings.put(GameStrings.POOL_GAME_REJOIN_UPDATE_DIALOG_MESSAGE,"<USERNAME> wants to rejoin with a score of <SCORE>. Please wait..");
        gameStrings.put(GameStrings.ELIMINATED_DIALOG_MESSAGE,"Sorry! You have been eliminated from the game.");
        // Holds the same text as PSEUDOBETLOCKEDQLMESSAGE_POOL on the next line. The two keys are
        // independent, so changing one message leaves the other as it is.
        gameStrings.put(GameStrings.PSEUDOBETLOCKEDMESSAGE,"These tables are available only for premium players. Add cash now to become a premium player");
        gameStrings.put(GameStrings.PSEUDOBETLOCKEDQLMESSAGE_POOL,"These tables are available only for premium players. Add cash now to become a premium player");
        // Uses <EXPIRYDATE>, while many tourney-end texts below use <EXPIRYDAYS>. The "\n" puts
        // the note on its own line.
        gameStrings.put(GameStrings.PANUPDATE_WITHHELD_WINNINGS,"Verify PAN before <EXPIRYDATE> to claim your winnings.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");
        // The ₹10,000 threshold is written into the text of this and the other TDS messages, not
        // read from a setting. Some messages spell it "10,000" and others "10000", so a search for
        // the threshold must cover both forms.
        gameStrings.put(GameStrings.TDS_WINNING_MSG_STAKE,"Congratulations! You have won the game. A TDS of <AMOUNT> has been deducted as the net winning amount is greater than ₹10,000.");
        gameStrings.put(GameStrings.TDS_WINNING_MSG,"Congratulations! You have won ₹<CASHWON>. A TDS of <AMOUNT> has been deducted as the net winning amount is greater than ₹10,000.");
        // The bonus code is written into this text, and again into
        // LOSE_NEW_MSG_FOR_PSEUDO_NOBALANCE. Changing the code means editing both literals.
        gameStrings.put(GameStrings.PSEUDO_GAME_WON_MSG,"Play more, win more! Add cash now to get upto 100% extra cash (Bonus Code: WELCOME100)");
        gameStrings.put(GameStrings.GAME_WON_MSG,"Congratulations! You have won the game.");
        // The rupee sign comes before <CASHWON>. The chips variant on the next line uses
        // <CHIPSWON> and no currency sign.
        gameStrings.put(GameStrings.GAME_WON_AMOUNT_MSG,"Congratulations! You have won ₹<CASHWON>.");
        gameStrings.put(GameStrings.GAME_WON_CHIPS_MSG,"Congratulations! You have won <CHIPSWON> chips.");
        gameStrings.put(GameStrings.ELIMINATED_SAVEBET_MSG,"Sorry, You have been eliminated. Saved amount will be added to your account after the game end.");
        // Uses <CASHWON> with <TDSAMOUNT>, while the plain TDS message above uses <AMOUNT>. Split
        // messages are filled with the token names shown in each entry.
        gameStrings.put(GameStrings.SPLIT_TDS_WINNINGS_MSG,"Congratulations! You have won ₹<CASHWON>. A TDS of <TDSAMOUNT> has been deducted as the net winning amount is greater than ₹10,000.");
        gameStrings.put(GameStrings.SPLIT_WINNINGS_MSG, "Congratulations! You have won ₹<SPLITWINNINGS>");
        gameStrings.put(GameStrings.AUTO_SPLIT_TDS_WINNINGS_MSG, "Congratulations! The game has been Auto Split. You have won ₹<AMOUNT>. A TDS of <RANK> has been deducted as the net winning amount is greater than ₹10,000.");
        gameStrings.put(GameStrings.TDS_WINNING_MSG_PLAY, "Congratulations! You have won <CHIPSWON> chips. A TDS of <AMOUNT> has been deducted as the net winning amount is greater than 10,000 play chips.");
        // The fun-chip rejoin prompt uses <POINTS> and <CHIPS>, not the <STATUS...> tokens of
        // POOL_GAME_REJOIN_DIALOG. The "\n " starts the note line with a space.
        gameStrings.put(GameStrings.ELIMINATED_REJOIN_MSG, "You are eliminated. Do you want to rejoin game with <POINTS> points? \n Note: <CHIPS> fun chips will be deducted from your account.");
        gameStrings.put(GameStrings.SPLIT_TDS_WINNINGS_PLAY_MSG, "Congratulations! You have won <SPLITWINNINGS> chips. A TDS of <TDSAMOUNT> has been deducted as the net winning amount is greater than 10,000 play chips.");
        gameStrings.put(GameStrings.SPLIT_WINNINGS_PLAY_MSG, "Congratulations! You have won <SPLITWINNINGS> fun chips");
        gameStrings.put(GameStrings.AUTO_SPLIT_TDS_WINNINGS_PLAY_MSG, "Congratulations! The game has been Auto Split. You have won <AMOUNT> chips. A TDS of <RANK> has been deducted as the net winning amount is greater than 10,000 play chips.");
        gameStrings.put(GameStrings.AUTO_SPLIT_WON_PLAY_MSG, "Congratulations! The game has been Auto Split. You have won <AMOUNT> chips.");
        // The two gift-voucher texts share the opening sentence. The expiry variant adds a clause
        // with <EXPIRYDAYS> placed before the word "days".
        gameStrings.put(GameStrings.TOURNEYEND_GV_NOTEXPIRED, "You just won a gift voucher worth ₹<AMOUNT>. Please claim it from Reward section.");
        gameStrings.put(GameStrings.TOURNEYEND_GV_EXPIRY, "You just won a gift voucher worth ₹<AMOUNT>. Please claim it from Reward section. Gift voucher is valid for <EXPIRYDAYS> days only.");
        // Here <EXPIRYDAYS> follows "before", so the text shown depends on what is substituted for
        // that token.
        gameStrings.put(GameStrings.TOURNEYEND_CASH_WINNINGS_NEW, "Make your first cash addition before <EXPIRYDAYS> to claim ₹<AMOUNT>.");
        // Carries <RANK>, <TOURNEYID> and <AMOUNT>. A "\n" before the note puts it on its own
        // line.
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_CASH_WINNINGS, "Congrats! You finished <RANK> in <TOURNEYID>. Make your first cash addition to claim ₹<AMOUNT>.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_PSEUDO, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition to claim winnings.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_PSEUDO_EXPIRY, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition within <EXPIRYDAYS> days to claim winnings.");
        // Uses <PARENT_TOURNEY_NAME> with <TOURNEYID>. The strike texts further down use
        // <TOURNEY_NAME> with <TOURNEY_ID>, and the split-gift texts use <PARENTTOURNEYNAME>. Each
        // template has to be filled with its own spelling.
        gameStrings.put(GameStrings.TOURNEYEND_AUTOREGISTRATION_NEW, "Congrats! You have won the tourney. You have been auto-registered for <PARENT_TOURNEY_NAME> (<TOURNEYID>) on <DATE> at <TIME>.");
        gameStrings.put(GameStrings.TOURNEYEND_AUTOREGISTRATION_CASH, "Congrats! You just won ₹<AMOUNT>. You have been auto-registered for <PARENT_TOURNEY_NAME> (<TOURNEYID>) on <DATE> at <TIME>.");
        gameStrings.put(GameStrings.TOURNEYEND_USEOFFER, "Use the below bonus offer to get extra chips on your next purchase");
        gameStrings.put(GameStrings.TOURNEYEND_RANK, "You ranked <RANK> in <TOURNEYNAME>");
        gameStrings.put(GameStrings.TOURNEYEND_REALCHIPS_WON, "Congrats! You just won <AMOUNT> real chips.");
        gameStrings.put(GameStrings.TOURNEYEND_REALCHIPS_EXPIRY, "Congrats! You just won <AMOUNT> real chips (valid for <EXPIRYDAYS> days).");
        // The value starts with a space, so it reads as a sentence appended to another message
        // rather than a standalone text.
        gameStrings.put(GameStrings.TOURNEYEND_ADDCASH_FROM_A23, " Add cash from cardroom.example to claim them.");
        gameStrings.put(GameStrings.REFAILED, "Sorry! This game is temporarily unavailable");
        gameStrings.put(GameStrings.LEAVE_TABLE_ALERT, "Are you sure you want to leave the table?");
        gameStrings.put(GameStrings.ALERT_CLEAN_TABLE, "You have been moved to another table. Please wait for the next game to start.");
        gameStrings.put(GameStrings.LOADING_GAME_ALERT, "Loading game window. Please wait");
        // ALERT_SAVEBET_ENABLE and ALERT_SAVEBET_DISABLE are separate keys for the two outcomes.
        // Neither carries a token.
        gameStrings.put(GameStrings.ALERT_SAVEBET_ENABLE,"You have saved your entry amount. Game will continue for remaining prize amount");
        gameStrings.put(GameStrings.ALERT_SAVEBET_DISABLE,"Game will continue without save entry or split due to disagreement between players");
        gameStrings.put(GameStrings.ALERT_TOPEN,"Sorry! you can't pick joker. Please draw a card from deck");
        // The tourney drop prompt uses <CHIPS>. The pool and stake prompts below use <DROP_VALUE>,
        // and the stake ones add <DESTINATION>.
        gameStrings.put(GameStrings.HAND_DROP_TEXT_TOURNEY, "<CHIPS> chips would be deducted from your tourney chip balance.\nAre you sure you want to drop?");
        gameStrings.put(GameStrings.HAND_DROP_INITIAL_POOL,"Your score will increase by <DROP_VALUE>.\nAre you sure you want to Drop?");
        gameStrings.put(GameStrings.HAND_DROP_MIDDLE_POOL,"Your score will increase by <DROP_VALUE>.\nAre you sure you want to Middle Drop?");
        gameStrings.put(GameStrings.HAND_DROP_INITIAL_STAKE,"You will lose <DROP_VALUE>.\nAre you sure you want to Drop and move to <DESTINATION>?");
        gameStrings.put(GameStrings.HAND_DROP_MIDDLE_STAKE,"You will lose <DROP_VALUE>.\nAre you sure you want to Middle Drop and move to <DESTINATION>?");
        // The _FOR_2P stake variants are the stake prompts without the "and move to <DESTINATION>"
        // clause, so they carry only <DROP_VALUE>.
        gameStrings.put(GameStrings.HAND_DROP_INITIAL_STAKE_FOR_2P,"You will lose <DROP_VALUE>.\nAre you sure you want to Drop?");
        gameStrings.put(GameStrings.HAND_DROP_MIDDLE_STAKE_FOR_2P,"You will lose <DROP_VALUE>.\nAre you sure you want to Middle Drop?");
        gameStrings.put(GameStrings.ALERT_SCORES_TIE,"Scores are tied, this will be the deciding game.");
        // Plain status text with no token.
        gameStrings.put(GameStrings.GAME_AUTOPLAY_MODE,"Note: Your game is set to Auto Play mode");
        gameStrings.put(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO_NOBALANCE,"Had fun? To continue playing, add cash now to get upto 100% extra cash (Bonus Code: WELCOME100)");
        gameStrings.put(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO,"Had fun? To play more, add cash now to avail our welcome bonus (upto 100% extra chips)");
        gameStrings.put(GameStrings.NGC_ALERT_TEXT,"Your opponent has left the table, Please try another table.");
        gameStrings.put(GameStrings.cashAddedBackMsg,"Cashback chips will be added to your account");
        gameStrings.put(GameStrings.HH_END_MSG_NEW,"You just won ₹<AMOUNT>.");
        gameStrings.put(GameStrings.TOURNEY_END_REAL_CHIPS_AMT,"₹<AMOUNT> added to your account.");
        gameStrings.put(GameStrings.ALERT_SAVEBET_HELP_TEXT,"You are open for both Save Entry and Split");
        gameStrings.put(GameStrings.RESULT_NOTE_GUNSHOT,"Note: The winners prize shown does not include his/her entry.");
        // The "\n\n" leaves a blank line between the question and the note.
        gameStrings.put(GameStrings.ALERT_VIEW_LOBBY,"You will be taken to lobby without leaving this game. Do you want to proceed?\n\nNote: You can come back to your game using active tables");
        gameStrings.put(GameStrings.DONT_SHOW_MSG,"Don't show this message again");
        gameStrings.put(GameStrings.OPPONENTS_FOUND,"Opponents Found. Setting up the table.");
        gameStrings.put(GameStrings.TO_WAIT_MESSAGE,"Please wait while other players join the table");
        gameStrings.put(GameStrings.ABOUT_TO_START,"Please wait, the game is about to start");
        // The player count appears as a bare lowercase x, not a bracketed token. A replacement
        // aimed at <...> tokens will not change it.
        gameStrings.put(GameStrings.TO_WAIT_MESSAGE_SNG,"Please wait for x more player(s) to join");
        gameStrings.put(GameStrings.WAITING_SNG,"Game starts only when the table is full");
        // <SECONDS> appears only in the first of these two waits. The second key holds the same
        // sentence without a countdown.
        gameStrings.put(GameStrings.PLEASE_WAIT_WHILE_GAME_STARTS_IN,"Please wait while game starts in <SECONDS>");
        gameStrings.put(GameStrings.PLEASE_WAIT_WHILE_GAME_STARTS,"Please wait while game starts");
        gameStrings.put(GameStrings.START_GAME_POST_ANIMATION_TIMER,"Start game post animation timer is <TIMER>");
        // Both cut-for-seat texts carry <PLAYERNAME>. The BO1 key holds the shorter sentence.
        gameStrings.put(GameStrings.WINS_THE_CUT_FOR_SEAT,"<PLAYERNAME> has won Cut for Seat, and will start the hand");
        gameStrings.put(GameStrings.BO1_WINS_THE_CUT_FOR_SEAT,"<PLAYERNAME> will start the game");
        gameStrings.put(GameStrings.NETWORK_STATUS_DISCONNECTED,"Network Status : Disconnected");
        gameStrings.put(GameStrings.NETWORK_STATUS_WEAK,"Network Status : Weak");
        gameStrings.put(GameStrings.NETWORK_STATUS_NORMAL,"Network Status : Normal");
        gameStrings.put(GameStrings.NETWORK_STATUS_GOOD,"Network Status : Good");
        gameStrings.put(GameStrings.DISCONNECTED,"Disconnected");
        gameStrings.put(GameStrings.GOOD,"Good");
        // Begins with a space so it can follow a level or tourney name. The Happy Hour variant
        // below has the same shape.
        gameStrings.put(GameStrings.TOURNEY_LEVEL_END_MSG," has ended. Please check tourney lobby for Leaderboard.");
        gameStrings.put(GameStrings.SHOW_VALIDATION_ALERT,"<PLAYERNAME> has placed the show. Please wait for validation");
        gameStrings.put(GameStrings.PLACED_WRONG_SHOW,"You have placed a wrong show");
        gameStrings.put(GameStrings.OPPONENT_PLACED_WRONG_SHOW,"<PLAYERNAME> has placed a wrong show");
        // Uses <EXTRATIME>. The next entry adds <EXTRATIME_USER>. Because each token ends with its
        // own closing bracket, replacing the exact text "<EXTRATIME>" leaves "<EXTRATIME_USER>"
        // untouched. For example, "<EXTRATIME> for <EXTRATIME_USER>" with 10 substituted becomes
        // "10 for <EXTRATIME_USER>".
        gameStrings.put(GameStrings.TIMER_INCREASED_ANOTHER_PLAYER,"Timer increased by <EXTRATIME> seconds due to disconnection for another player. Please wait..");
        gameStrings.put(GameStrings.TIMER_INCREASED_FOR_EXTRATIME_USER,"Timer increased by <EXTRATIME> seconds due to disconnection for <EXTRATIME_USER>. Please wait ..." );
        gameStrings.put(GameStrings.RESHUFFLING_DECK,"Re-shuffling the deck.");
        gameStrings.put(GameStrings.SELECT_A_CARD_TO_DISCARD,"You have already picked a card. Discard a card to complete your turn");
        // The token <remainingCount> is lowercase camel case, and "turn<s>" holds another
        // bracketed piece right after a word. Both must be matched exactly as spelled.
        gameStrings.put(GameStrings.EXTRA_TIMER_EXHAUSTED,"You've finished extra time for this round. You'll be dropped on missing <remainingCount> more turn<s>.");
        gameStrings.put(GameStrings.EXTRA_TIMER_EXHAUSTED_GAME,"You've finished extra time for this game. You'll be dropped on missing <remainingCount> more turn<s>.");
        gameStrings.put(GameStrings.CONGRATS_GAME_WON_MSG, "Congratulations. You have won the game.");
        gameStrings.put(GameStrings.SEATED_OUT_MSG, "You have been seated out");
        gameStrings.put(GameStrings.INSUFFICIENT_CHIPS_MSG, "You don't have sufficient tourney chips to continue");
        gameStrings.put(GameStrings.PLACE_SHOW_MSG,"Are you sure you want to place the Show?");
        gameStrings.put(GameStrings.PLACE_DROP_MSG, "Are you sure you want to Drop?");
        gameStrings.put(GameStrings.CONFIRM_OWN_JOKER_AND_SHOW_MESSAGE, "Are you sure you want to place the show with the declared joker?");
        gameStrings.put(GameStrings.CONFIRM_WITHOUT_JOKER_AND_SHOW_MESSAGE, "Are you sure you want to place the Show without Joker?");
        gameStrings.put(GameStrings.PLACE_DROP_MSG_FOR_LASTGAME, "Are you sure you want to Drop and move to the <DESTINATION>?");
        gameStrings.put(GameStrings.MOVE_TO_NEW_TABLE, "Drop & Go will take you to a new game table.");
        // The apostrophe in "Don’t" is a curly one, not ASCII, so a search for "Don't" with a
        // straight quote will not find these three Happy Hour messages.
        gameStrings.put(GameStrings.STATUS_ELIMINATED_HHY_MSG, "Insufficient tourney chips to continue. Don’t worry, Happy Hour is live for you. Play and earn cashback");
        gameStrings.put(GameStrings.TOURNEY_LEVEL_END_MSG_HHY, " has ended. Please check the Tournament Lobby for Leader Board. Fun continues, Happy Hour is live for you. Play and earn cashback");
        gameStrings.put(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG, "Sorry You have been eliminated. Don’t worry, Happy Hour is live for you. Play and earn cashback");
        // The value ends with a trailing space.
        gameStrings.put(GameStrings.WITHHELD_WINNINGS_MSG,"Your winnings have been kept on HOLD and will be released when you verify your KYC ");
        // The 30% rate and the ₹10000 threshold are written into this text; the "TDS_PERCENT"
        // entry has no effect on it.
        gameStrings.put(GameStrings.TDS_30PERCENT_MSG,"Congratulations! You won the game. A TDS of 30% has been deducted as the net winning amount is greater than ₹10000.");
        gameStrings.put(GameStrings.TDS_30PERCENT_HHY_MSG,"Congratulations! You won the game. A TDS of 30% has been deducted as the net winning amount is greater than ₹10000. Fun continues, Happy Hour is live for you. Play and earn cashback");
        gameStrings.put(GameStrings.PLAY_MORE_WIN_MORE_MSG,"Play more, win more! Add Cash now to avail our welcome bonus (upto 100% extra chips). Fun continues, Happy Hour is live for you. Play and earn cashback" );
        gameStrings.put(GameStrings.YOU_WON_GAME_MSG, "Congratulations! You won the game.");
        gameStrings.put(GameStrings.YOU_WON_GAME_HHY_MSG, "Congratulations! You won the game. Fun continues, Happy Hour is live for you. Play and earn cashback");
        gameStrings.put(GameStrings.TDS_30PERCENT_PLAY_MSG, "Congratulations! You won the game. A TDS of 30% has been deducted as the net winning amount is greater than 10000 play chips." );
        // Uses <NEXT_LEVEL>. INSUFFICIENT_TCHIPS_MSG on the next line uses the generic <DATA>
        // token.
        gameStrings.put(GameStrings.TWAIT_MSG, "<NEXT_LEVEL> starts shortly. Please wait..");
        gameStrings.put(GameStrings.INSUFFICIENT_TCHIPS_MSG, "Sorry! You have been eliminated from <DATA> since you do not have sufficient T.Chips to continue.");
        // The three "\n" characters leave two blank lines before the offer sentence. The two
        // TBANNER texts that follow use the same spacing.
        gameStrings.put(GameStrings.TBANNER_REACHED_MAX_SCORE_MSG, "Sorry! You have reached the maximum allowed score in order to continue!\n\n\n Use the below bonus offer to get extra chips on your next cash addition");
        gameStrings.put(GameStrings.TBANNER_INSUFFICIENT_TCHIPS_MSG,"Sorry! You do not have sufficient Tourney chips in order to continue!\n\n\nUse the below bonus offer to get extra chips on your next cash addition");
        gameStrings.put(GameStrings.TBANNER_ELIMINATED_MSG, "Sorry! you have been eliminated from the tourney.\n\n\nUse the below bonus offer to get extra chips on your next cash addition");
        gameStrings.put(GameStrings.SHOW_PRACTICE_LEAVE_TABLE_ALERT, "Are you sure you want to quit?");
        gameStrings.put(GameStrings.DIALOG_CORRECT_SUBMIT_BUTTON, "Hurray, You have placed the valid show.");
        // The next three keys are literal strings. "DIALOG_GET_MIN_WRONG__SUBMIT_BUTTON" has a
        // double underscore that a lookup must repeat exactly.
        gameStrings.put("DIALOG_GET_MIN_CORRECT_SUBMIT_BUTTON", "Hurray, You have declared the best possible combination.");
        gameStrings.put("DIALOG_GET_MIN_WRONG__SUBMIT_BUTTON", "Cards dealt to you can be declared in a better combination. Please try again");
        gameStrings.put("GET_MIN_LEAVE_TABLE_ALERT", "Are you sure you want to leave the table?");
        gameStrings.put(GameStrings.DIALOG_WRONG_SUBMIT_BUTTON, "Cards dealt to you can be arranged into a valid show. Please try again");
        gameStrings.put(GameStrings.RUMMY_RULES_DIALOG_HEADER, "Rummy Rules");
        gameStrings.put(GameStrings.SUBMIT_MESSAGE_HINT, "Hurray, you can submit now!");
        // The "\n" splits the instruction and the submit line onto two lines.
        gameStrings.put(GameStrings.SHOW_PRACTICE_SHOWPANELMESSAGE, "Please rearrange 13 cards into valid sequences or set.\nSubmit cards to place a valid show");
        gameStrings.put(GameStrings.JOKER_HINT_TOOLTIP, "Hey, Ace card is also your joker now");
        gameStrings.put(GameStrings.WRONG_SHOW_VALIDATOR, "Sorry you placed a wrong show. Improve your skill with show validator.");
        gameStrings.put(GameStrings.WELCOME_TO_SHOW_VALIDATOR, "Welcome to Show Validator");
        gameStrings.put(GameStrings.PURE_LIFE_SHOW_VALIDATOR, "Hey, you need a Pure life");
        gameStrings.put(GameStrings.PURE_LIFE_SHOW_VALIDATOR1,"(Sequence without joker)");
        gameStrings.put(GameStrings.SECOND_LIFE_SHOW_VALIDATOR,"Hey, you need a Second life");
        gameStrings.put(GameStrings.SECOND_LIFE_SHOW_VALIDATOR1,"(Sequence with/without joker)");
        gameStrings.put(GameStrings.SET_SHOW_VALIDATOR, "Hey, you need a Life/Set");
        // Holds the same text and tokens as POOL_GAME_REJOIN_DIALOG, under its own key.
        gameStrings.put(GameStrings.POOL_TOURNEY_REJOIN_ACEPOINT, "You are eliminated. Do you want to rejoin game with <STATUSPOINTS> points? \n Note: <STATUSAMOUNT> will be deducted from your account");
        gameStrings.put(GameStrings.RESULT_WINDOW_WRONG_SHOW, "To avoid fraud, chips worth drop points\nwill be awarded to the winner");
        // Theme display names are stored under literal keys. A lookup has to use these exact key
        // texts.
        gameStrings.put("THEME_NAME_ROYAL_RED", "Royal Red");
        gameStrings.put("THEME_NAME_GREEN_CLASSIC", "Classic Green");
        gameStrings.put("THEME_NAME_NOBLE_BLUE", "Noble Blue");
        gameStrings.put(GameStrings.POOL_TOURNEY_WIN_MSG, "₹<AMOUNT> will be added to your account shortly");
        gameStrings.put(GameStrings.RANK_UPDATE_MESSAGE, "Rank updates in every few secs");
        gameStrings.put(GameStrings.SIT_OUT_TOOL_TIP_TEXT, "When you sit out, you will be auto-dropped on your turn till you come back or get eliminated.");
        gameStrings.put(GameStrings.SIT_OUT_MAX_COUNT_ALERT, "You already availed maximum sit-outs permitted in the tourney");
        // Ends with "Sit-Outs remaining: " and has no token, so any count has to be appended after
        // the value. The "\n \n" pairs leave blank lines that begin with a space.
        gameStrings.put(GameStrings.SIT_OUT_ALERT_MESSAGE, "Sitting out of the tourney? You will remain active in the tourney and you will be auto-dropped on your turn till you come back.\n \n Note: You will be eliminated from tourney once you run out of tourney chips. \n \n Sit-Outs remaining: ");
        // Same sentences as SIT_OUT_ALERT_MESSAGE with single newlines, also ending with a label
        // and a space for an appended count.
        gameStrings.put(GameStrings.SIT_OUT_FOOTER_MESSAGE, "You will remain active in the tourney and you will be auto-dropped on your turn till you come back.\n Note: You will be eliminated from tourney once you run out of tourney chips. \nSit-Outs remaining: ");
        gameStrings.put(GameStrings.OPPONENTS_DETAILS_VISIBILITY, "Details will be visible after the game starts");
        gameStrings.put(GameStrings.PROFILE_DETAILS_MASK_INFO, "To ensure fair gameplay, player details will be visible when the game starts.");
        // Literal key. It uses the single-letter token <X> for the chip amount.
        gameStrings.put("GAME_WON_MSG_FUN", "Congratulations! You have won <X> chips");
        // A number stored as text, like the other numeric settings in this map. Its meaning is
        // left to whatever reads the key.
        gameStrings.put(GameStrings.WALLET_DEDUCTION_MSG_DISPLAY_TIMER,"3");
        gameStrings.put(GameStrings.GAME_PASS_DISCOUNT_AT_DROP,"₹<AMOUNT> Discount available for next game");
        gameStrings.put(GameStrings.GAME_PASS_DISCOUNT_AT_RESULT,"₹<AMOUNT> Discount will be applied on next game");
        // Literal key. The tokens <RebuyCount> and <RebuyInText> are in mixed case and must be
        // matched with that case.
        gameStrings.put("TOURNEY_REBUY_LIMITED", "You are left with <RebuyCount> more <RebuyInText> further in the tourney");
        // From here on, tutorial texts are keyed by their own English sentence. A lookup must pass
        // that exact text, including newlines and punctuation, so editing the key breaks the link
        // while editing only the value changes what is shown.
        gameStrings.put("This is Open Deck, Discarded cards go here", "This is Open Deck, Discarded cards go here");
        // One of the tutorial entries where key and value differ: the short key "Cut joker" maps
        // to a full sentence.
        gameStrings.put("Cut joker", "This is Cut Joker");
        gameStrings.put("These are your cards", "These are your cards");
        gameStrings.put("These are your 13 cards", "These are your 13 cards");
        gameStrings.put("Tap this button now to sort your cards", "Tap this button now to sort your cards");
        gameStrings.put("This is your Pure Seq", "This is your Pure Seq");
        gameStrings.put("This is your second Seq", "This is your second Seq");
        // The key says "Tap To draw a card", but the stored text is "Draw card from here". Callers
        // look up by the key text.
        gameStrings.put("Tap To draw a card", "Draw card from here");
        gameStrings.put("Select the highlighted cards to group them", "Select the highlighted cards to group them");
        gameStrings.put("Great! You have got Pure Sequence", "Great! You have got Pure Sequence");
        gameStrings.put("Let's Pick a card from \n 'Open Deck'", "Let's Pick a card from \n 'Open Deck'");
        gameStrings.put("You can make a Sequence.\nSelect the highlighted cards.", "You can make a Sequence.\nSelect the highlighted cards.");
        gameStrings.put("Great! You have formed a \nSequence", "Great! You have formed a \nSequence");
        gameStrings.put("Select 'Group' to make Sequence.", "Select 'Group' to make Sequence.");
        gameStrings.put("You can make a set.\nSelect the highlighted cards.", "You can make a set.\nSelect the highlighted cards.");
        gameStrings.put("Select 'Group' to make \nSet.", "Select 'Group' to make \nSet.");
        gameStrings.put("Great! You have formed a Set.", "Great! You have formed a Set.");
        gameStrings.put("Now discard an unwanted card.\nSelect the highlighted card.", "Now discard an unwanted card.\nSelect the highlighted card.");
        gameStrings.put("Opponent's Turn.", "Opponent's Turn.");
        gameStrings.put("Let's pick a card from\n'Closed deck'", "Let's pick a card from\n'Closed deck'");
        gameStrings.put("You can make one more sequence.\nSelect the highlighted cards.", "You can make one more sequence.\nSelect the highlighted cards.");
        gameStrings.put("Great! You have formed a Sequence.", "Great! You have formed a Sequence.");
        // The <CARD> token is in the key as well as the value, so the lookup has to use the
        // unreplaced key text.
        gameStrings.put("Show available!. Select <CARD> and \nplace a show to win", "Show available!. Select <CARD> and \nplace a show to win");
        gameStrings.put("This is you", "This is you");
        gameStrings.put("This is your opponent", "This is your opponent");
        gameStrings.put("Draw card from here", "Draw card from here");
        gameStrings.put("You got the higher card, you will start first", "You got the higher card, you will start first");
        gameStrings.put("Well Done, You created a Pure Sequence using cards of same suit", "Well Done, You created a Pure Sequence using cards of same suit");
        gameStrings.put("Well Done, You created a Sequence with Joker, it is also called Impure Sequence", "Well Done, You created a Sequence with Joker, it is also called Impure Sequence");
        gameStrings.put("Well Done, You created a Set", "Well Done, You created a Set");
        gameStrings.put("This is Close Deck, Tap here to draw a card", "This is Close Deck, Tap here to draw a card");
        gameStrings.put("Tap here to draw a card", "Tap here to draw a card");
        gameStrings.put("Select the highlighted card to Discard", "Select the highlighted card to Discard");
        gameStrings.put("Well Done, You created a Set with Cut Joker", "Well Done, You created a Set with Cut Joker");
        gameStrings.put("You have drawn a Cut Joker", "You have drawn a Cut Joker");
        // Key and value differ: the key mentions "submit", while the stored text tells the player
        // to use the Show button.
        gameStrings.put("Drag the highlighted card or select the card & click on submit to place a show", "Drag the highlighted card or select the card & click on Show button to place a show");
        gameStrings.put("Tap here to submit your cards", "Tap here to submit your cards");
        // Activity panel texts under literal keys. The "\n" in each separates the arrange step
        // from the submit step.
        gameStrings.put("GET_MINIMUM_TEXT", "Please rearrange 13 cards into valid sequences or sets. \nSubmit cards to place the best possible show.");
        gameStrings.put("FASTEST_FINGERS_FIRST_TEXT", "Please rearrange 13 cards into valid sequences or set.\nPlace a show by picking & discarding least no of cards.");
        gameStrings.put("ACE_CARD_JOKER_HINT", "Hey, Ace card is also your joker now");
        gameStrings.put("WELCOME_MESSAGE_FFF", "Welcome to Fastest Fingers First");
        gameStrings.put("YOU_CAN_SUBMIT_TEXT", "Hurray, you can submit now!");
        // Uses lowercase <xx>. DIALOG_CORRECT_SUBMIT_BUTTON_FFF below uses uppercase <XX>, and a
        // case-sensitive replacement has to handle the two separately.
        gameStrings.put("CORRECT_SHOW_FFF", "Hurray, You have placed the show in <xx> counts.");
        gameStrings.put("WRONG_SHOW_MESSAGE_FFF", "Sorry, You have placed a wrong show. \nPlease try again.");
        // Holds both sentences in one value. SHOW_VALIDATOR_LITTLE_TRICKIER and
        // SHOW_VALIDATOR_NEXT_GAME hold the same two sentences as separate entries, so editing one
        // copy does not touch the other.
        gameStrings.put("DEAL_ANOTHER_SET_OF_CARDS_FFF", "Sorry, this set maybe a little trickier. Do you want to play another hand?");
        gameStrings.put(GameStrings.SHOW_VALIDATOR_LITTLE_TRICKIER, "Sorry, this set maybe a little trickier");
        gameStrings.put(GameStrings.SHOW_VALIDATOR_NEXT_GAME, "Do you want to play another hand?");
        gameStrings.put(GameStrings.RUMMY_SCHOOL_LEAVE_TABLE_ALERT, "Are you sure you want to leave the table?");
        gameStrings.put(GameStrings.RUMMY_BASICS_LEAVE_TABLE_ALERT, "Are you sure you want to exit?");
        gameStrings.put(GameStrings.SUGGESTIONS_PURE_SEQUENCE, "Make Pure Life (Sequence without Joker)");
        gameStrings.put(GameStrings.SUGGESTIONS_IMPURE_SEQUENCE, "Make Second Life (Sequence with/without Joker)");
        gameStrings.put(GameStrings.SUGGESTIONS_LIFE_OR_SET, "Make Life/Set");
        gameStrings.put(GameStrings.SUGGESTION_PURE_SEQUENCE_TEXT, "Pure life is a combination of 3 or more cards of the same suit that forms a sequence without using joker.");
        gameStrings.put(GameStrings.SUGGESTION_IMPURE_SEQUENCE_TEXT_1, "Joker can be used in place of any other card. There are two types of Joker Cards.");
        gameStrings.put(GameStrings.SUGGESTION_IMPURE_SEQUENCE_TEXT_2, "Second life is a combination of 3 or more cards that forms a sequence with/without cut joker or paper joker");
        gameStrings.put(GameStrings.SUGGESTION_LIFE_OR_SET_TEXT, "Sets are a group of 3 or 4 cards with the same rank but different suits. It can contain Joker too.");
        gameStrings.put(GameStrings.SHOW_PANEL_MESSAGE_FOR_SHOW_PRACTISE,"Please rearrange 13 cards into valid sequences or set & submit");
        // Same wording as the literal "CORRECT_SHOW_FFF" entry except for the uppercase <XX> token
        // and the missing full stop.
        gameStrings.put(GameStrings.DIALOG_CORRECT_SUBMIT_BUTTON_FFF, "Hurray, You have placed the show in <XX> counts");
        gameStrings.put(GameStrings.OPEN_CARD_LIMIT_TEXT, "Sorry, You cannot pick up a card discarded by you. Please draw a card from closed deck.");
        gameStrings.put(GameStrings.FFF_NETWORK_DISCONNECTION_MSG, "Something went wrong. Please try again after sometime.");
        gameStrings.put(GameStrings.SHARE_YOUR_WIN_WITH_FRIENDS, "Share your win with friends");
        gameStrings.put(GameStrings.SHARE_WITH_FRIENDS, "Share with friends");
        // Starts with a space, so it reads as text appended after another phrase.
        gameStrings.put(GameStrings.TOURNEY_STRIKE_REMOVE_TEXT, " You have been seated out due to abnormal behavior in your Game play. Please note that CardRoom has a zero tolerance policy for fraudulent behavior.");
        // The strike texts use <TOURNEY_NAME> and <TOURNEY_ID>, with underscores. The pseudo and
        // expiry variants add a "\n" before the anti-fraud note.
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_TEXT_NEW, "Congrats! You have won the tourney. You are not auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) tourney as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD, "Congrats! You just won ₹<AMOUNT>. Your winnings will be credited post fraud checks as per anti-fraud guidelines. You are not auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) tourney.");
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD_PSEUDO, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition to claim winnings. You are not auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) tourney.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD_PSEUDO_EXPIRY, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition within <EXPIRYDAYS> days to claim winnings. You are not auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) tourney.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET, "Congrats! You just won ₹<AMOUNT>. You are not auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) tourney as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_PSEUDO, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition to claim winnings. You are not auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) tourney as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_PSEUDO_EXPIRY, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition within <EXPIRYDAYS> days to claim winnings. You are not auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) tourney as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_AUTO_REG_PARENT_CASH_PSEUDO, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition to claim winnings. You have been auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) on <DATE> at <TIME>.");
        gameStrings.put(GameStrings.TOURNEY_END_AUTO_REG_PARENT_CASH_PSEUDO_EXPIRY, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition within <EXPIRYDAYS> days to claim winnings. You have been auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) on <DATE> at <TIME>.");

        // The value is an identifier-like word, not a sentence.
        gameStrings.put(GameStrings.TOURNEY_END_STRIKE_AUTO_REG_TEXT_CONSTANT, "STRIKE_REG_AUTO");

        // Like the entry above, the value is a short identifier-like word rather than display
        // text.
        gameStrings.put(GameStrings.TOURNEY_END_ON_HOLD, "ON_HOLD");
        // Carries <EXPIRYDAYS> and <AMOUNT>, with a "\n" before the note.
        gameStrings.put(GameStrings.TOURNEY_END_FREEROLL_ON_HOLD, "Make your first cash addition before <EXPIRYDAYS> to claim ₹<AMOUNT>.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");

        gameStrings.put(GameStrings.TOURNEY_END_REGULAR_CASH, "Make your first Add Cash before <EXPIRYDAYS> to claim your winnings.");
        gameStrings.put(GameStrings.TOURNEY_END_REGULAR_CASH_OFFLINE_GIFT, "Make your first Add Cash before <EXPIRYDAYS> to claim your winnings. Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        //Split Offline Gift
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT, "The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon.");
        // The split offline-gift texts combine cash, ticket, on-hold and auto-registration
        // outcomes. The cash ones carry ₹<AMOUNT>, and the ticket ones carry <PARENTTOURNEYNAME>.
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH, "₹<AMOUNT> credited to your CardRoom wallet. The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon.");
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_ONHOLD, "Your winnings are currently under review for fraud prevention & will be updated within 3 working days.\nNote- The cash equivalent of physical gift will be divided equally amongst the players sharing the same rank.");
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET, "₹<AMOUNT> credited to your CardRoom wallet. Auto-registration to <PARENTTOURNEYNAME> is done. The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon." );
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD, "Auto-registration to <PARENTTOURNEYNAME> is done. Your other winnings are currently under review for fraud prevention & will be updated within 3 working days.\nNote- The cash equivalent of physical gift will be divided equally amongst the players sharing the same rank.");
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_AUTO_REG, "₹<AMOUNT> credited to your CardRoom wallet. Auto-registration to <PARENTTOURNEYNAME> is blocked due to fair play policy. The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon.");
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD_AUTO_REG, "Your winnings are currently under review for fraud prevention & will be updated within 3 working days.\nNote- The cash equivalent of physical gift will be divided equally amongst the players sharing the same rank.");
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET, "Auto-registration to <PARENTTOURNEYNAME> is done. The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon." );
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET_AUTO_REG, "Auto-registration to <PARENTTOURNEYNAME> is blocked due to fair play policy. The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon.");
        // This regular split text uses <EXPIRYDATE>, while the cash variant on the next line uses
        // <EXPIRYDAYS>.
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT, "Make your first Add Cash before <EXPIRYDATE> to claim your winnings. The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon." );
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT_CASH, "Make your first Add Cash before <EXPIRYDAYS> to claim your winnings. The cash equivalent of the physical gift will be divided equally amongst the players sharing the same rank, our team will contact you soon." );
        gameStrings.put(GameStrings.TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT_CASH_ONHOLD, "Your winnings are currently under review for fraud prevention & will be updated within 3 working days.\nNote- The cash equivalent of physical gift will be divided equally amongst the players sharing the same rank.");

        // The on-hold texts end with the anti-fraud note after a "\n". The pseudo variants add a
        // first-cash-addition sentence, and the expiry variants add <EXPIRYDAYS>.
        gameStrings.put(GameStrings.TOURNEY_END_CASH_ON_HOLD, "You just won ₹<AMOUNT>.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_ON_HOLD_PSEUDO, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition to claim winnings.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_ON_HOLD_PSEUDO_EXPIRY, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition within <EXPIRYDAYS> days to claim winnings.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines");
        gameStrings.put(GameStrings.TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD, "Congrats! You just won ₹<AMOUNT>. You have been auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) on <DATE> at <TIME>.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD_PSEUDO, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition to claim winnings. You have been auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) on <DATE> at <TIME>.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");
        gameStrings.put(GameStrings.TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD_PSEUDO_EXPIRY, "Congrats! You just won ₹<AMOUNT>. Make your first cash addition within <EXPIRYDAYS> days to claim winnings. You have been auto-registered for <TOURNEY_NAME> (<TOURNEY_ID>) on <DATE> at <TIME>.\nNote : Winnings will be credited post fraud checks as per anti-fraud guidelines.");

        // The tourney-end outcome texts below are keyed by combining CASH, TICKET, OFFLINE_GIFT,
        // ONHOLD and AUTO_REG in the constant name. Each combination holds its own full sentence
        // instead of joining smaller pieces.
        gameStrings.put(GameStrings.TOURNEY_END_CASH, "₹<AMOUNT> credited to your CardRoom wallet.");
        // TOURNEY_END_OFFLINE_GIFT_CASH_ONHOLD holds the same sentence under another key. The two
        // are independent copies.
        gameStrings.put(GameStrings.TOURNEY_END_CASH_ONHOLD, "Your winnings are currently under review for fraud prevention & will be updated within 3 working days.");
        gameStrings.put(GameStrings.TOURNEY_END_TICKET, "Auto-registration to <PARENTTOURNEYNAME> is done.");
        gameStrings.put(GameStrings.TOURNEY_END_TICKET_AUTO_REG, "Auto-registration to <PARENTTOURNEYNAME> is blocked due to fair play policy.");
        gameStrings.put(GameStrings.TOURNEY_END_OFFLINE_GIFT, "Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        gameStrings.put(GameStrings.TOURNEY_END_REGULAR_OFFLINE_GIFT, "Make your first Add Cash before <EXPIRYDATE> to claim your winnings. Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        gameStrings.put(GameStrings.TOURNEY_END_OFFLINE_GIFT_CASH, "₹<AMOUNT> credited to your CardRoom wallet. Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        gameStrings.put(GameStrings.TOURNEY_END_OFFLINE_GIFT_CASH_ONHOLD, "Your winnings are currently under review for fraud prevention & will be updated within 3 working days.");
        gameStrings.put(GameStrings.TOURNEY_END_OFFLINE_GIFT_TICKET, "Auto-registration to <PARENTTOURNEYNAME> is done. Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        gameStrings.put(GameStrings.TOURNEY_END_OFFLINE_GIFT_TICKET_AUTO_REG, "Auto-registration to <PARENTTOURNEYNAME> is blocked due to fair play policy. Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET, "₹<AMOUNT> credited to your CardRoom wallet. Auto-registration to <PARENTTOURNEYNAME> is done.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET_ONHOLD, "Auto-registration to <PARENTTOURNEYNAME> is done. Your other winnings are currently under review for fraud prevention & will be updated within 3 working days.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET_AUTO_REG, "₹<AMOUNT> has been credited to your CardRoom wallet but you are not autoregistered to <PARENTTOURNEYNAME> due to fair gameplay policy. ");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET_ONHOLD_AUTO_REG, "Your winnings are currently under review for fraud prevention & will be updated within 3 working days. You are not autoregistered to <PARENTTOURNEYNAME> due to fair gameplay policy. ");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT, "₹<AMOUNT> credited to your CardRoom wallet. Auto-registration to <PARENTTOURNEYNAME> is done. Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD, "Auto-registration to <PARENTTOURNEYNAME> is done. Your other winnings are currently under review for fraud prevention & will be updated within 3 working days.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_AUTO_REG, "₹<AMOUNT> credited to your CardRoom wallet. Auto-registration to <PARENTTOURNEYNAME> is blocked due to fair play policy. Our team will contact you soon to process your <OFFLINEGIFTTEXT>.");
        gameStrings.put(GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD_AUTO_REG, "Your winnings are currently under review for fraud prevention & will be updated within 3 working days. ");

        // The two open-deck errors are separate keys and carry no tokens.
        gameStrings.put(GameStrings.DISCARD_THE_OPEN_CARD_ERROR_MESSAGE, "Sorry! you can't discard the card drawn from the open deck. Please discard some other card.");
        gameStrings.put(GameStrings.PICK_OPEN_CARD_ERROR_MESSAGE, "Sorry! Auto discarded open deck card cannot be picked. Please pick a card from the closed deck.");

        //Leader Board
        gameStrings.put(GameStrings.ENROLL_CONFIRMATION_MSG, "You are registering for \'<LBNAME> | Entry fee - Free\'. Do you want to proceed?");
        // The leaderboard texts start here. Only the confirmation entry above carries a token,
        // <LBNAME>.
        gameStrings.put(GameStrings.ENROLL_FAILURE_MSG, "Oops! Your registration to leaderboard has failed please try again");
        gameStrings.put(GameStrings.LB_GAME_DEF_CHECK_YES, "Hurray! You have joined a opted leaderboard’s game." );
        gameStrings.put(GameStrings.LB_GAME_DEF_CHECK_NO, "Opt-In Now! as you have joined a leaderboard’s game.");
        gameStrings.put(GameStrings.NO_LEADER_BOARDS, "No leaderboards targeted");
        gameStrings.put(GameStrings.LB_MORE, "For more details, please visit Leaderboard page");
        // These three drop notices carry no tokens and differ only in what follows the drop.
        gameStrings.put(GameStrings.HAND_DROP_TEXT_2_PLAYER, "Your hand will be dropped on your turn.");
        gameStrings.put(GameStrings.HAND_DROP_TEXT_W_NEXT_TABLE_SPIN, "Your hand will be dropped on your turn and taken to a new table.");
        gameStrings.put(GameStrings.AUTO_DROP_LAST_GAME,"Your hand will be dropped on your turn and you will be moved to lobby");
        // TEXT_LB_ELIGIBLE_ENROLL and TEXT_LB_NOT_ELIGIBLE_LB_ENROLL hold identical text with
        // <ENROLL_END_TIME>. The two live texts that follow are identical as well.
        gameStrings.put(GameStrings.TEXT_LB_ELIGIBLE_ENROLL,"Join before <ENROLL_END_TIME>.");
        gameStrings.put(GameStrings.TEXT_LB_NOT_ELIGIBLE_LB_ENROLL,"Join before <ENROLL_END_TIME>.");
        // Uses <LB_START> and <LB_END>. The upcoming and buffer texts below use <LB_START> and
        // <WINNER_DECLARATION>.
        gameStrings.put(GameStrings.TEXT_LB_ENROLLED_LIVE_LB_ELIGIBLE,"You’re part of Leaderboard. Game started between <LB_START> to <LB_END> will be considered.");
        gameStrings.put(GameStrings.TEXT_LB_ENROLLED_LIVE_LB_INELIGIBLE,"You’re part of Leaderboard. Game started between <LB_START> to <LB_END> will be considered.");
        gameStrings.put(GameStrings.TEXT_LB_NOT_ENROLLED_UPCOMING_LB,"Hurry! Join now to win exciting prizes.");
        gameStrings.put(GameStrings.TEXT_LB_ENROLLED_UPCOMING_LB,"You’re part of Leaderboard. Leaderboard will start at <LB_START>");
        gameStrings.put(GameStrings.TEXT_LB_BUFFER,"Leaderboard has ended. Winners will be declared at <WINNER_DECLARATION>");
        // The leaderboard instructions contain HTML font tags for the bullet, mixed with the
        // <WINNER_DECLARATION> token in the same angle-bracket form.
        gameStrings.put(GameStrings.LB_INSTRUCTIONS_ONE,"<font color='#eabf69'>● </font>Winners will be declared on <WINNER_DECLARATION>");
        // Ends with a tab character.
        gameStrings.put(GameStrings.LB_INSTRUCTIONS_TWO, "<font color='#eabf69'>● </font>Visit Leaderboard page for more details from lobby.\t");
        gameStrings.put(GameStrings.LB_INSTRUCTIONS_THREE, "<font color='#eabf69'>● </font>Score will be allocated as per win or lost status in the game as shown in the below table:");
        // Both prize texts use <PRIZE_DESCRIPTION>. The tooltip also uses <LB_NAME>.
        gameStrings.put(GameStrings.LB_WINNINGS_GENERIC,"Congratulations you won <PRIZE_DESCRIPTION>.");
        gameStrings.put(GameStrings.LB_WINNINGS_BETTER_LUCK, "Better luck next time. Play more games and win more to top the leaderboard.");
        gameStrings.put(GameStrings.LB_WINNINGS_TOOLTIP,"You won <PRIZE_DESCRIPTION> for <LB_NAME> Leaderboard.");
        gameStrings.put(GameStrings.ELITE_LB_EXCLUDE_MSG,"Joining this leaderboard will exclude you from other leaderboards.");
        gameStrings.put(GameStrings.LB_ACTIVE_CHALLENGE_SCORE_MSG,"Leaderboard scores will not be awarded for games in active Challenges.");
        gameStrings.put(GameStrings.LB_CANCELLED_TEXT,"This leaderboard is cancelled.");

        // HTML tags (<b>, <br>, <small>, <font>, <i>) and the lowercase tokens <wager>, <chunk>
        // and <time> share the same bracket syntax. Only the name tells a token from a tag, so a
        // new token must not reuse a tag name.
        gameStrings.put(GameStrings.ACTIVE_BONUS_MESSAGE,"Play for <b>₹<wager></b> more to unlock <b>₹<chunk></b> bonus cash. <br><small><font color='#AA3513'><i>Expires: <time></i></font></small>");
        gameStrings.put(GameStrings.NO_BONUS_MESSAGE, "Keep watching notifications space for exclusive offers");
        // <BONUS_CODE> and <AMOUNT> sit inside <b> tags. The expiry word here is plain text, not a
        // bracketed token.
        gameStrings.put(GameStrings.BONUS_CODE_DETAILS_MSG,"Use <b><BONUS_CODE></b> code to get free cash upto <b><AMOUNT></b> <br><small><font color='#AA3513'><i>Expires: time</i></font></small>");
        gameStrings.put(GameStrings.REFERRAL_CODE_DETAILS_MSG,"Use referral code <b><REF_CODE></b> to invite friends & get free cash upto <b><AMOUNT></b>");
        gameStrings.put(GameStrings.YOU_WILL_BE_SEATED_OUT,"You will be seated out");


        //FTUE BEST GROUPING
        gameStrings.put(GameStrings.BG_FTUE_STEP3_TOOLTIP,"<b>Click on auto-group to apply grouping</b>");
        // The best-grouping tooltips are wrapped in <b> tags.
        gameStrings.put(GameStrings.BG_FTUE_STEP2_TOOLTIP,"<b>This is the best grouping possible for your cards.</b>");
        gameStrings.put(GameStrings.TIPS_ICON_SHOW_AVAILABLE_NUDGE_TOOLTIP_TEXT, "<b>Show available</b>");
        gameStrings.put(GameStrings.TIPS_ICON_TIP_AVAILABLE_NUDGE_TOOLTIP_TEXT, "<b>Tip available</b>");
        // Ends with "a " after a newline, so a word must be appended to finish the sentence.
        gameStrings.put(GameStrings.PICKUP_INTELLIGENCE_TOOLTIP_TEXT, "Pick the open card to form\na ");
        gameStrings.put(GameStrings.TIPS_FTUE_STEP1_TOOLTIP,"<b>You have a Tip available. Click here to find out!</b>");


        // The two deck tooltips share their wording apart from the deck name.
        gameStrings.put(GameStrings.OPEN_DECK_TOOLTIP, "This is the Open deck. Please wait for your turn to pick a card");
        gameStrings.put(GameStrings.OWN_JOKER_CARD_TOOLTIP, "The joker declared by the winner\nwill be cut joker for the table");
        gameStrings.put(GameStrings.DECLARED_JOKER_TOOLTIP_MESSAGE, "Declared Joker");
        gameStrings.put(GameStrings.CLOSED_DECK_TOOLTIP, "This is the Closed deck. Please wait for your turn to pick a card");
        gameStrings.put(GameStrings.SHOW_HERE_TOOLTIP, "Please wait for your turn to place a show");
        // Uses a bare X and square-bracketed text, neither of which matches the angle-bracket
        // token form used elsewhere.
        gameStrings.put(GameStrings.CUT_JOKER_TOOLTIP, "X of [symbols] are Cut Jokers");

        // The leading space is part of the stored value.
        gameStrings.put(GameStrings.LOBBY_REDIRECT_MESSAGE, " This game is unavailable, redirecting you to the lobby…");

        gameStrings.put(GameStrings.JOKER_DISCARD_ALERT_MESSAGE, "We recommend you not to discard 'JOKER'.\n Do you still want to discard?");


        // The three seated-out texts name different causes and carry no tokens.
        gameStrings.put(GameStrings.SEATED_OUT_DROP_DISCONNECTION,"You have been seated out as you were dropped in the game");
        gameStrings.put(GameStrings.SEATED_OUT_DROP_WITHOUT_DISCONNECTION,"You have been seated out as you dropped/were inactive in the game");
        gameStrings.put(GameStrings.SEATED_OUT_WRONGSHOW,"You have been seated out as you placed a wrong show");

        gameStrings.put(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT, "Add Cash and continue playing.");

        // N0_CUT_JOKER_TEXT and NO_CUT_JOKER are different constants with different casing in
        // their texts, so each lookup gets its own wording.
        gameStrings.put(GameStrings.N0_CUT_JOKER_TEXT, "No Cut Jokers");
        gameStrings.put(GameStrings.SELECT_OWN_JOKER_TEXT, "Select your own Joker");
        gameStrings.put(GameStrings.NO_CUT_JOKER, "NO CUT JOKER");


        gameStrings.put(GameStrings.JOKER, "JOKER");


        // Uses <W_AMOUNT>. The TDS variant below also uses <RANK>.
        gameStrings.put(GameStrings.STATUS_TEXT_FOR_BOX_GAMES_SPLIT,"Congratulations! You have won ₹<W_AMOUNT>. Due to tie, the prize has been split equally among the tied players");
        gameStrings.put(GameStrings.TDS_MSG_FOR_BOX_SPLIT_GAMES,"Congratulations! You have won ₹<W_AMOUNT>. Due to tie, the prize has been split equally among the tied players. A TDS of <RANK> has been deducted as the net winning amount is greater than ₹10,000.");


        gameStrings.put(GameStrings.JOKERS_GROUP_HINT, "This is the group of jokers");
        // Carries <OPPONENT_NAME> and <TIMER>.
        gameStrings.put(GameStrings.AUTO_EVALUATE_OPPONENT_MESSAGE, "<OPPONENT_NAME> has placed a show. Moving you to the result window in <TIMER> seconds");

        // Uses mixed-case <IDrop> and <MDrop>. Some lobby drop lines use the same spellings, while
        // others use uppercase <IDROP> and <MDROP>, and a case-sensitive replacement treats the
        // two forms as different tokens.
        gameStrings.put(GameStrings.MESSAGE_FOR_GS_IN_HUD, "One round with no time bank and Initial Drop = ₹<IDrop>, Middle Drop = ₹<MDrop>");

        gameStrings.put(GameStrings.NO_MIDDLE_DROP_MSG_IN_HUD, "One round with no time bank and Initial Drop = ₹<IDrop>, No middle drop available");

        gameStrings.put(GameStrings.ALGO_WRONG_SHOW_VALIDATOR,"So close! You placed a wrong show. To know if you had a valid show, click on Tips.");

        // A true/false setting stored as the text "true". If it is read with Boolean.parseBoolean,
        // any value other than "true" in any letter case reads as false.
        gameStrings.put(GameStrings.SEND_TIME_STAMP_IN_PROTOCOL,"true");

        gameStrings.put(GameStrings.BONUS_TIME_TOOLTIP_MESSAGE, "You are using bonus timer");
        gameStrings.put(GameStrings.WRONG_SHOW_CONFIRM_MESSAGE,"You are placing a WRONG SHOW.\nDo you still want to place a show?");
        gameStrings.put(GameStrings.ACTIVE_TURN_TOOLTIP,"This is your timer. Its your turn");

        gameStrings.put(GameStrings.BO1_CFS_TOOLTIP, "Higher card");
        gameStrings.put(GameStrings.PICK_CARD_TOOLTIP,"Time running out, Pick a card now");
        gameStrings.put(GameStrings.DISCARD_TURN_TOOLTIP,"Time running out! Discard now");

        // These texts carry no tokens and differ only in wording.
        gameStrings.put(GameStrings.PURE_SEQUENCE_NEED,"No show possible. Pure sequence missing.");
        // This value is replaced two lines down, where PICK_A_CARD_TIP_TEXT is put again. After
        // this method runs, the key holds the later "Open Deck or Closed Deck" text.
        gameStrings.put(GameStrings.PICK_A_CARD_TIP_TEXT,"Pick a card & start making\nsequences and sets");
        gameStrings.put(GameStrings.BEST_GROUPING,"Better Grouping");
        // Second put for PICK_A_CARD_TIP_TEXT; it replaces the value set just above.
        gameStrings.put(GameStrings.PICK_A_CARD_TIP_TEXT, "Pick a card from \n 'Open Deck' or 'Closed Deck'");
        gameStrings.put(GameStrings.PICK_A_OPEN_CARD_TIP_TEXT, "Let's Pick a card from \n 'Open Deck'");
        // Second put for BEST_GROUPING; HashMap.put replaces the earlier "Better Grouping", so the
        // key ends up as "Best Grouping". BETTER_GROUPING_POSSIBLE keeps "Better Grouping" under
        // its own key.
        gameStrings.put(GameStrings.BEST_GROUPING, "Best Grouping");
        gameStrings.put(GameStrings.PURE_SEQUENCE_BG, "You need a pure sequence to use best grouping");
        gameStrings.put(GameStrings.BETTER_GROUPING_POSSIBLE,"Better Grouping");
        gameStrings.put(GameStrings.BG_SHOW_POSSIBLE_HEADER,"Show Possible");
        // BG_SHOW_POSSIBLE and WRONG_DECLARATION_WHEN_OPPONENT_SUBMITTING_TEXT hold identical text
        // under separate keys.
        gameStrings.put(GameStrings.BG_SHOW_POSSIBLE,"Apply Grouping & submit your cards");
        gameStrings.put(GameStrings.WRONG_DECLARATION_WHEN_OPPONENT_SUBMITTING_TEXT,"Apply Grouping & submit your cards");
        gameStrings.put(GameStrings.ALREADY_HAVE_SHOW,"Great going! You are ready to place a show and win the game.\n\nSteps to place a show:\n1. Pick a card in your turn 2. Select the unwanted card 3. Click on Show");
        gameStrings.put(GameStrings.BO1_SCORE_REPLACEMENT,"Great Job! Moving closer to a show.");
        gameStrings.put(GameStrings.ALREADY_BEST_GROUPING,"Great job! You already have the best grouping possible.\nKeep playing and win the game.");
        gameStrings.put(GameStrings.ALREADY_BEST_GROUPING_AFTER_SHOW,"Great job! You already have the best grouping possible.\nSubmit your cards and win the game.");
        gameStrings.put(GameStrings.BEST_GROUPING_POSSIBLE, "Best Grouping Possible");
        gameStrings.put(GameStrings.SHOW_POSSIBLE,"Show possible!");
        gameStrings.put(GameStrings.DISCARD_TIP_MESSAGE,"Tap on any unwanted card\nto discard it");
        gameStrings.put(GameStrings.BG_UNAVAILABLE_HEADER,"Best Grouping Unavailable");
        // The FIRST_LINE and SEC_LINE pairs split one sentence in two. The first part ends with
        // "Use" and no space, and the second begins with "to", so whatever sits between them has
        // to supply the spacing.
        gameStrings.put(GameStrings.DISCARD_INSTEAD_SHOW_CONTENT_FOR_SEC_LINE,"to place a show & win the game!");
        gameStrings.put(GameStrings.DISCARD_INSTEAD_SHOW_CONTENT_FOR_FIRST_LINE,"You have a show available. Use");
        // Same split as the pair above: the first line ends in "Use" and the second starts with
        // "to".
        gameStrings.put(GameStrings.WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_SEC_LINE,"to place a valid show and win the game!");
        gameStrings.put(GameStrings.WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_FIRST_LINE,"You are placing a wrong show. Use");
        gameStrings.put(GameStrings.WRONG_DECLARATION_WHEN_USER_SUBMITTING_TEXT,"You can group your cards better before submitting them");
        // The "\n " starts the second line with a space.
        gameStrings.put(GameStrings.WRONG_SHOW_WHEN_SHOW_NOT_POSSIBLE_NON_1_ROUND_GAMES_TEXT,"You don't have a show possible. You need score = 0\n to place a show. Please continue playing.");

        gameStrings.put(GameStrings.BG_UNAVAILABLE_MESSAGE,"Best Grouping is unavailable at the moment");
        gameStrings.put(GameStrings.COMM_CENTER_DEFAULT_TEXT, "More exciting updates on the way");
        gameStrings.put(GameStrings.TOURNEY_END_GV_VOUCHER, "You won Gift Voucher worth ₹<AMOUNT>.\nPlease check Offers section for more details." );
        gameStrings.put(GameStrings.TOURNEY_END_GV_VOUCHER_ONHOLD, "Gift Voucher worth ₹<AMOUNT> will be issued post fraud checks as per anti-fraud guidelines." );

        // Texts shown while players are being found.
        gameStrings.put(GameStrings.GS_LEAVE_MSG, "We're currently searching for opponents and should find them within seconds");
        gameStrings.put(GameStrings.GS_NO_OPP_MSG, "We couldn't find players for this entry. You can wait for more players or go back to the lobby and choose another entry.");
        // <TIME> is followed directly by "s", so the substituted value must be the number alone.
        gameStrings.put(GameStrings.GS_NO_OPP_TIMER_MSG, "You will be automatically taken to the lobby in <TIME>s");
        gameStrings.put(GameStrings.GS_PLAYERS_AUTO_PLAY, "Players are locked in. Your game will be set to autoplay if you leave the game at this time");
        gameStrings.put(GameStrings.GS_PLAYERS_INIT_DROP, "Players are locked in. Your game will be dropped at your turn if you leave the game at this time");
        // The token <PLAYER COUNT> contains a space, which a replacement must include.
        gameStrings.put(GameStrings.GS_RANDOM_PLAYER_COUNT, "Finding Players: <PLAYER COUNT>");
        gameStrings.put(GameStrings.PURE_SEQ, "Pure Sequence");
        gameStrings.put(GameStrings.SEQUENCE, "Sequence");
        gameStrings.put(GameStrings.SET, "Set");
        gameStrings.put(GameStrings.SET_JOKER, "Joker");
        gameStrings.put(GameStrings.DISCARDED_CARDS, "Discarded Cards");
        gameStrings.put(GameStrings.PLAYER_ORDER_DESCRIPTION, "Order of users is anti-clockwise with you first");
        gameStrings.put(GameStrings.NO_CARD_DISCARDED, "");
        gameStrings.put("SEGMENT_EXIT_MESSAGE", "Game not available");
        gameStrings.put(GameStrings.WINNINGS_ADDED_TO_THE_WALLET, "Moved to Wallet");
        gameStrings.put(GameStrings.MOVED_FROM_WALLET_TO_TABLE, "Moved to Table");
        // A number stored as text. NEXT_GAME_START_TIMER_MSG below has <SECONDS> but does not
        // refer to this key itself.
        gameStrings.put(GameStrings.NEXT_GAME_START_TIMER_SEC, "6");
        // The game version has "s" right after <SECONDS>, and the tourney version spells out
        // "seconds".
        gameStrings.put(GameStrings.NEXT_GAME_START_TIMER_MSG, "Next game starts in <SECONDS>s");
        gameStrings.put(GameStrings.TOURNEY_NEXT_GAME_START_TIMER_MSG, "Next game starts in <SECONDS> seconds");
        gameStrings.put(GameStrings.NEXT_ROUND_START_TIMER_MSG, "Next round starts in <SECONDS>s");
        gameStrings.put(GameStrings.RESULT_GAME_PASS_INVALID, "PlayPass expired or utilised");
        gameStrings.put(GameStrings.RESULT_GAME_PASS_CONTINUE, "Proceed without PlayPass");
        // Begins with a space, so it reads after an amount placed in front of it.
        gameStrings.put(GameStrings.GAME_PASS_RESULT_DISCOUNT_TEXT, " Discount on next Game");
        // The cash and fun win texts share the <AMOUNT> token. The fun one adds "chips", and
        // neither adds a currency sign.
        gameStrings.put(GameStrings.RESULT_YOU_HAVE_WON_CASH, "Congratulations! You’ve won <AMOUNT>");
        gameStrings.put(GameStrings.RESULT_YOU_HAVE_WON_FUN, "Congratulations! You’ve won <AMOUNT> chips");
        gameStrings.put(GameStrings.RESULT_YOU_ELIMINATED, "You've been eliminated");
        gameStrings.put(GameStrings.RESULT_WELL_PLAYED_LOSE_CASE, "Well Played!");
        gameStrings.put(GameStrings.RESULT_WRONG_SHOW_CASE, "You’ve placed a wrong show");
        gameStrings.put(GameStrings.RESULT_PRACTICE_WINNER, "Congratulations! You’ve Won");
        // Several result texts here begin with a space, so they read as continuations of a phrase
        // set before them.
        gameStrings.put(GameStrings.RESULT_YOU_HAVE_FINISHED, " You’ve finished <RANK>");
        gameStrings.put(GameStrings.RESULT_TIE_BREAKER, "The scores are tied.");
        gameStrings.put(GameStrings.RESULT_TIE_BREAKER_START_IN, " Tie-breaker starts in <TIME>s");
        gameStrings.put(GameStrings.RESULT_DROPPED_FROM_GAME, "You’ve dropped from the game");
        gameStrings.put(GameStrings.RESULT_WAITING_FOR_OPPONENT, "Waiting for opponents to declare");
        gameStrings.put(GameStrings.RESULT_WAITING_FOR_OPPONENT_TO_REJOIN, "Waiting for opponents to rejoin in <TIME>s");
        gameStrings.put(GameStrings.RESULT_WAITING_IN_SECS, " in <TIME>s");
        // Pool rounds use <ROUND_VALUE>. Deals rounds use <CURRENT_ROUND>/<TOTAL_ROUND>.
        gameStrings.put(GameStrings.RESULT_ROUND_COMPLETED_FOR_POOL_GAMES, "Round <ROUND_VALUE> completed!");
        // Renders as a fraction; for example, 2 and 3 give "Round 2/3 completed."
        gameStrings.put(GameStrings.RESULT_ROUND_COMPLETED_FOR_DEALS_GAMES, "Round <CURRENT_ROUND>/<TOTAL_ROUND> completed.");
        gameStrings.put(GameStrings.RESULT_NEXT_ROUND_START, " Next round starts in <TIME>s");
        gameStrings.put(GameStrings.RESULT_AUTO_SPIT_TEXT_POOL, "Prize pool has been auto-split.");
        gameStrings.put(GameStrings.RESULT_AUTO_SPIT_TEXT_DEALS, "The prize has been split equally among the tied players.");
        gameStrings.put(GameStrings.INSUFFICIENT_BALANCE_TEXT_FOR_FUN_GAMES, "You've insufficient chips for the next game.");
        gameStrings.put(GameStrings.INSUFFICIENT_BALANCE_TEXT_FOR_CASH_GAMES, "Add Cash and continue playing.");
        gameStrings.put(GameStrings.PLAY_PASS_EXPIRED_OR_UTILISED, "PlayPass expired or utilised");
        // The token is spelled <OPPNONENTNAME>, which differs from <OPPONENTPLAYERNAME> in the
        // challenge texts below, so each needs its own replacement.
        gameStrings.put(GameStrings.POOL_GAME_REMATCH_REQUEST, "Challenge <OPPNONENTNAME> for a rematch?");
        gameStrings.put(GameStrings.POOL_GAME_REMATCH_REQUEST_SENDING_MESSAGE, "Rematch Request Sent. Please wait for <COUNTDOWNTIME> seconds.");
        gameStrings.put(GameStrings.REMATCH_DEFAULT_TEXT, "Waiting for game to start.");
        // Starts with a space, while CHALLENGE_REQUEST_GAME_WON_MSG_PLAY does not; otherwise the
        // tokens match.
        gameStrings.put(GameStrings.CHALLENGE_REQUEST_GAME_WON_MSG, " <OPPONENTPLAYERNAME>  challenged you for a rematch.");
        gameStrings.put(GameStrings.CHALLENGE_REQUEST_GAME_WON_MSG_PLAY, "<OPPONENTPLAYERNAME> challenged you for a rematch.");
        gameStrings.put(GameStrings.CHALLENGE_REQUEST_GAME_LOST_MSG, "<OPPONENTPLAYERNAME> challenged you for a rematch.");

        // Uses the mixed-case token <Opponent>. The "\n " starts the second line with a space.
        gameStrings.put(GameStrings.CHALLENGE_REJECT_MSG, "<Opponent> declined the rematch request.\n Searching for new player.");
        gameStrings.put(GameStrings.CHALLENGE_REJECT_DISCONNECTION_MSG, "<Opponent> left the table.\n Searching for new player.");
        gameStrings.put(GameStrings.LB_TOOLTIP_ON_GAME_START, "Join Leaderboards to Win up to <MAX_PRIZE>");
        gameStrings.put(GameStrings.SELECTED_PLAY_PASS_EXPIRED_OR_UTILISED, "Selected PlayPass expired or utilised");
        gameStrings.put(GameStrings.GAME_PASS_HEADER_GAME_ALERT, "You have PlayPass for this game. Use it?");
        gameStrings.put(GameStrings.REQUEST_REMATCH_GAMEPASS, "You are challenging for rematch");
        gameStrings.put(GameStrings.WRONG_SHOW_TEXT_FOR_STAKE_SPIN_GAMES, "You have placed a wrong show and lost by <SCORE> points");
        gameStrings.put(GameStrings.INSUFFICIENT_BALANCE_WRONG_SHOW_STAKE, "You have been seated out due to insufficient balance.");
        gameStrings.put(GameStrings.SHOW_VALIDATOR_TEXT_FOR_WRONG_SHOW, "(Improve your skill with show validator)");

        // Ends with a trailing space so the card can follow it. FORMING_SEQUENCE_OR_SET_TEXT_MSG
        // is the same. Both use <SET_SEQ>, while YOU_ARE_MISSING_TEXT uses <SET_OR_SEQ>.
        gameStrings.put(GameStrings.BREAKING_SEQUENCE_OR_SET_TEXT_MSG, "You are breaking a <SET_SEQ> by discarding ");
        gameStrings.put(GameStrings.FORMING_SEQUENCE_OR_SET_TEXT_MSG, "You can make the above <SET_SEQ> by using ");
        gameStrings.put(GameStrings.BREAKING_SEQUENCE_OR_SET_STILL_WANT_TO_DISCARD_TEXT_MSG, "Do you still want to discard?");
        // Uses <SET_OR_SEQ>, not the <SET_SEQ> of the two texts above.
        gameStrings.put(GameStrings.YOU_ARE_MISSING_TEXT, "You are missing <SET_OR_SEQ>");
        gameStrings.put(GameStrings.DECLARE_WITH_LEAST_COUNT, "Declare with Least Count");
        gameStrings.put(GameStrings.FREEROLL_CLAIM_AND_JOIN_MORE_TOURNEY_TEXT, "Claim <PRIZE> and join more tourneys! Add Cash before <EXPIRY>.");
        gameStrings.put(GameStrings.FREEROLL_ADD_CASH_JOIN_MORE_TOURNEY_TEXT, "Add Cash to join more Freeroll tourneys.");
        gameStrings.put(GameStrings.PHYSICAL_GIFTS, "physical gifts");

        // Three low-balance texts. Only the redeem one carries <AMOUNT>.
        gameStrings.put(GameStrings.INSUFFICIENT_BALANCE, "You have insufficient balance to continue playing. Proceed to Add Cash.");
        // Writes "Rs" before <AMOUNT> as text, not the rupee sign used in most other texts.
        gameStrings.put(GameStrings.ADD_BALANCE_REDEEM_CANCEL_STRING, "Add Rs <AMOUNT> by cancelling your pending redeem(s)");
        gameStrings.put(GameStrings.INSUFFICIENT_BALANCE_REDEEM_CANCEL, "You have insufficient balance to continue playing.");

        // The A/B test texts use spaced or underscored tokens: <WINNING AMOUNT>, <GAME_TYPE>,
        // <PLAY_PASS_TAG> and <PLAYERS>.
        gameStrings.put(GameStrings.AB_TESTING_WINNING_AMOUNT, "You Won \n <WINNING AMOUNT>" );
        gameStrings.put(GameStrings.AB_TESTING_CONFIRMATION_TEXT, "Do you want to play another <GAME_TYPE> ? " );
        // Contains two spaces before <PLAY_PASS_TAG> and a space before the question mark; they
        // are part of the value.
        gameStrings.put(GameStrings.AB_TESTING_CONFIRMATION_TEXT_WITH_PLAYPASS, "Do you want to play another <GAME_TYPE> using  <PLAY_PASS_TAG> PlayPass ? " );
        gameStrings.put(GameStrings.AB_TESTING_NEXT_GAME_MESSAGE, "Play another cash game | <GAME_TYPE> | <PLAYERS> Player " );
        gameStrings.put(GameStrings.AB_LOW_BET_HEADER_MESSAGE, "Not enough balance to play on this table" );
        gameStrings.put(GameStrings.AB_LOW_BET_DIALOG_MESSAGE, "Continue Playing | <GAME_TYPE> | <PLAYERS> Player" );
        // Ends with "Continue to " so a target must be appended after the value.
        gameStrings.put(GameStrings.AB_LOW_BET_RESULT_FOOTER_MESSAGE, "You've insufficient balance to play on this table. Continue to " );
        gameStrings.put(GameStrings.GAME_ASSISTANT_JOKER_TEXT,"Cut joker is highlighted for easy understanding");
        gameStrings.put(GameStrings.GAME_ASSIST_VALID_TEXT,"Valid sets are highlighted in Green & invalid in Red");
        gameStrings.put(GameStrings.GAME_ASSIST_SCORE_TEXT,"View your handscore as you group the cards");
        // "%" comes right after <RAKE VALUE>, so the value must be the bare number; for example,
        // 10 gives "Fees: 10% of game winnings".
        gameStrings.put(GameStrings.LB_RAKE_FEE_MESSAGE,"Fees: <RAKE VALUE>% of game winnings");
        gameStrings.put(GameStrings.LB_RAKE_FEE_MESSAGE_CONFIRMATION,"Fees: <RAKE VALUE>% of cash game winnings");
        // Uses <LB NAME> with a space, while LB_AUTO_OPTIN_MESSAGE below uses <LB_NAME> with an
        // underscore.
        gameStrings.put(GameStrings.LB_OPT_IN_MESSAGE,"You are about to Join <LB NAME>");
        gameStrings.put(GameStrings.LB_OPT_IN_SUCCESS_MESSAGE,"Joined successfully!");
        gameStrings.put(GameStrings.LB_OPT_IN_ERROR_MESSAGE,"Something went wrong. Please try again.");
        gameStrings.put(GameStrings.LB_SUCCESSFULLY_OPTED,"Successfully Opted");
        gameStrings.put(GameStrings.LB_NO_RAKE_FEE_MESSAGE,"No extra fees");
        gameStrings.put(GameStrings.LB_NO_RAKE_FEE_MESSAGE_CONFIRMATION,"No extra fees on cash game winnings");
        gameStrings.put(GameStrings.LB_AUTO_OPTIN_MESSAGE,"Automatically Join for future <LB_NAME>");
        // Literal key holding a number as text.
        gameStrings.put("ACTIVATE_CHALLENGE_ANIM_COUNT", "5");
        gameStrings.put(GameStrings.NOTE_CHECK_LEADER_BOARD_SECTION, "Note: Check the leaderboard section for more ranks.");
        gameStrings.put(GameStrings.LB_OPTED_FOOTER_MESSAGE, "You’re playing a leaderboard game. Play more to score more.");
        gameStrings.put(GameStrings.LB_OPTED_FOOTER_ADD_TABLE_MESSAGE, "Start playing leaderboard games.");
        gameStrings.put(GameStrings.ADD_TABLE, "Add Table");
        gameStrings.put(GameStrings.REFER_LB_SECTION, "Refer to Leaderboard section for more details.");

        // The split texts are pieces. SPLIT_NEW_MESSAGE and AUTO_SPLIT_NEW_MESSAGE end with
        // "between", and SPLIT_PLAYERS_DATA holds only the <USERS> token, so the player list is a
        // separate entry.
        gameStrings.put(GameStrings.PHYSICAL_GIFTS_SPLIT_TEXT, "Note: The cash equivalent of the physical gift will be divided equally among the players sharing the same rank.");
        gameStrings.put(GameStrings.SPLIT_NEW_MESSAGE,"The prize pool has been split between");
        gameStrings.put(GameStrings.AUTO_SPLIT_NEW_MESSAGE,"The prize pool has been auto split between");
        gameStrings.put(GameStrings.SPLIT_PLAYERS_DATA,"<USERS>");
        gameStrings.put(GameStrings.SPLIT_CONGRATULATIONS_TEXT,"Congratulations! You Won");
        gameStrings.put(GameStrings.EXTRA_TIMER_INFO_TEXT,"This is used when you exhaust your turn timer. A set extra time is provided for each game/ round.");
        gameStrings.put(GameStrings.LEAVE_TABLE_DESCRIPTION_DEFAULT,"This game will end for you and you will be taken to the lobby");
        gameStrings.put(GameStrings.LEAVE_TABLE_DESCRIPTION_POINTS,"You will be dropped and taken to the lobby.");
        gameStrings.put(GameStrings.LEAVE_TABLE_DESCRIPTION_TOURNEY,"You will be eliminated from the tournament and taken to lobby");
        // The auto-drop texts differ by game type: chips use <CHIPS>; stake uses ₹<RUPEES> with
        // <POINTS>; pool uses <POINTS>; and the tourney ones put "\n" before the deduction line.
        gameStrings.put(GameStrings.HAND_AUTO_DROP_TEXT_PLAY_STAKE, "You will be dropped on your turn and will lose <CHIPS> chips.");
        gameStrings.put(GameStrings.HAND_AUTO_DROP_TEXT_STAKE_W_NEXT_TABLE, "You will be dropped on your turn and will lose ₹<RUPEES> (<POINTS> points) and move to a new table.");
        gameStrings.put(GameStrings.HAND_AUTO_DROP_TEXT_STAKE, "You will be dropped on your turn and will lose ₹<RUPEES> (<POINTS> points).");
        gameStrings.put(GameStrings.HAND_AUTO_DROP_TEXT_POOL, "You will be dropped on your turn and <POINTS> points will be added to your score.");
        gameStrings.put(GameStrings.HAND_DROP_TEXT, "Your hand will be dropped on your turn and you will be taken to a new game table.");
        gameStrings.put(GameStrings.HAND_AUTO_DROP_TEXT_STAKE_TOURNEY, "Your hand will be dropped on your turn.\n<CHIPS> chips would be deducted from your chip balance.");
        gameStrings.put(GameStrings.HAND_AUTO_DROP_TEXT_POOL_TOURNEY, "Your hand will be dropped on your turn.\nYour score will increase by <CHIPS>.");

        //Drop dialog
        gameStrings.put(GameStrings.DROP_CONFIRMATION_DIALOG_HEADER,"Drop Confirmation");
        // Dialog headers and button labels for the drop, rebuy and rejoin dialogs are kept as
        // separate keys. The messages below carry the tokens.
        gameStrings.put(GameStrings.DROP_CONFIRMATION_DIALOG_LEFT_BUTTON,"Cancel");
        gameStrings.put(GameStrings.DROP_CONFIRMATION_DIALOG_RIGHT_BUTTON,"Drop");
        gameStrings.put(GameStrings.TOURNEY_REBUY_DIALOG_HEADER,"Low Chip Balance");
        gameStrings.put(GameStrings.POOL_TOURNEY_REJOIN_DIALOG_HEADER,"Rejoin");
        gameStrings.put(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_HEADER,"Chips Top Up");
        gameStrings.put(GameStrings.TOURNEY_REBUY_DIALOG_LEFT_BUTTON,"Leave Table");
        gameStrings.put(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_LEFT_BUTTON,"No");
        gameStrings.put(GameStrings.TOURNEY_REBUY_DIALOG_RIGHT_BUTTON,"Rebuy");
        gameStrings.put(GameStrings.POOL_TOURNEY_REJOIN_DIALOG_RIGHT_BUTTON,"Rejoin");
        gameStrings.put(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_RIGHT_BUTTON,"Yes");
        // The "\n\n" and "\n" break the rebuy message into three lines. The variant without a
        // prize pool drops the <PRIZE_POOL> token and all newlines.
        gameStrings.put(GameStrings.TOURNEY_REBUY_DIALOG_MESSAGE,"Add extra <CHIPS> for <RUPEES> to continue\n\nRebuy now and get a chance to win\nfrom a prize pool of <PRIZE_POOL>");
        gameStrings.put(GameStrings.TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL,"Add extra <CHIPS> for <RUPEES> and stand a chance to win the tournament.");
        gameStrings.put(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE,"Add extra <CHIPS> for <RUPEES> & grab a chance to move up your tourney rank. Do you want to proceed?\n\nYou are left with <REBUY_COUNT> more rebuy-in further in the tourney.");
        gameStrings.put(GameStrings.TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY,"Add extra <CHIPS> for <RUPEES> & grab a chance to move up your tourney rank. Do you want to proceed?");
        // The ACE rebuy texts repeat the ones above with <ACEPOINTS> in place of <RUPEES>.
        gameStrings.put(GameStrings.ACE_TOURNEY_REBUY_DIALOG_MESSAGE,"Add extra <CHIPS> for <ACEPOINTS> to continue\n\nRebuy now and get a chance to win\nfrom a prize pool of <PRIZE_POOL>");
        gameStrings.put(GameStrings.ACE_TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL,"Add extra <CHIPS> for <ACEPOINTS> and stand a chance to win the tournament.");
        gameStrings.put(GameStrings.ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE,"Add extra <CHIPS> for <ACEPOINTS> & grab a chance to move up your tourney rank. Do you want to proceed?\n\nYou are left with <REBUY_COUNT> more rebuy-in further in the tourney.");
        gameStrings.put(GameStrings.ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY,"Add extra <CHIPS> for <ACEPOINTS> & grab a chance to move up your tourney rank. Do you want to proceed?");
        // Uses <CHIPS> for the points value and <RUPEES> for the deduction, with a "\n" between
        // the two sentences.
        gameStrings.put(GameStrings.POOL_TOURNEY_REJOIN_DIALOG_MESSAGE,"Get back in the tourney now with <CHIPS> points?\n<RUPEES> will be deducted from your CardRoom wallet.");
    }

    /**
     * Like populateGameStrings, this is one unconditional run of puts into lobbyStrings. Keys are
     * LobbyStrings constants, apart from "MDROP_MSG_BO1", which is a literal.
     */
    public final void populateLobbyStrings(){
        // PlayPass texts use <AMOUNT>. PLAY_PASS_AMOUNT_PAY also uses <STRIKE_AMOUNT>.
        lobbyStrings.put(LobbyStrings.PLAY_PASSES_AVAILABLE_FOR_YOU, "You have PlayPass for this game. Use it?" );
        lobbyStrings.put(LobbyStrings.PLAY_PASSES_AVAILABLE_TEXT_FROM_PLAY_PASS_SECTION, "PlayPass available for you" );
        lobbyStrings.put(LobbyStrings.PLAY_PASS_GET_AMOUNT_OFF, "Get <AMOUNT> off");
        lobbyStrings.put(LobbyStrings.PLAY_PASS_SAVE_ON_THIS_AMOUNT, "Save <AMOUNT> on this game");
        lobbyStrings.put(LobbyStrings.PLAY_PASS_APPLIED_ON_THIS_GAME, "applied" );
        lobbyStrings.put(LobbyStrings.PLAY_PASS_APPLIED_AMOUNT, "<AMOUNT> discount ");
        lobbyStrings.put(LobbyStrings.PLAY_PASS_AMOUNT_PAY, "You pay <STRIKE_AMOUNT> <AMOUNT>" );
        lobbyStrings.put(LobbyStrings.YOU_DON_T_HAVE_ANY_PLAY_PASS, "You don't have any PlayPass for this game" );
        lobbyStrings.put(LobbyStrings.PLAY_PASS_TAB_IN_MYA23, "PlayPass tab in Homepage" );
        // Uses <LOCATION> as a token inside a sentence about a lobby section.
        lobbyStrings.put(LobbyStrings.PLAY_PASS_DEFAULT_TEXT,"Please check <LOCATION> section on Lobby for discount offers available to you.");
        lobbyStrings.put(LobbyStrings.ACCESS_RESTRICTED_MESSAGE,"This feature is not available from the location you are currently accessing CardRoom. Continue to play practice (fun) games");
        lobbyStrings.put(LobbyStrings.BUY_REAL_CHIPS,"Add Cash" );
        lobbyStrings.put(LobbyStrings.ADD_CASH,"+ Cash" );
        lobbyStrings.put(LobbyStrings.BACK_TO_LOBBY,"Back to Lobby" );
        // The two bet-locked texts end with "for " and a trailing space, so a value has to be
        // appended to finish them.
        lobbyStrings.put(LobbyStrings.USERBETLOCKEDMESSAGE_STAKE,"In line with our Responsible Gaming Policy, we have locked high point value tables for ");
        lobbyStrings.put(LobbyStrings.USERBETLOCKEDMESSAGE_POOL,"In line with our Responsible Gaming Policy, we have locked high entry tables for ");
        // The "\n" splits the greeting from the account line.
        lobbyStrings.put(LobbyStrings.PSUDO_PLAYER_GREETINGS,"Welcome to CardRoom\nYour account has been successfully created" );

        // In a Java string literal, \' is just an apostrophe, and each "\n" starts a new numbered
        // rule. The three RC terms texts that follow use the same numbered layout.
        lobbyStrings.put(LobbyStrings.GV_TNC,"1. Gift Voucher can be claimed from \'Gift Vouchers\' section\n2. Gift Voucher expires after 7 days\n3. Winnings are not applicable for players from Andhra Pradesh, Assam, Telangana, Nagaland and Sikkim" );
        lobbyStrings.put(LobbyStrings.RC_TNC,"1. Winnings will be added to your balance after first cash addition\n2. Winnings are valid for limited period only\n3. Winnings are not applicable for players from Andhra Pradesh, Assam, Telangana, Nagaland and Sikkim" );
        lobbyStrings.put(LobbyStrings.RC_TNC_PSEUDO,"1. Winnings will be added to your balance after first cash addition\n2. Winnings are not applicable for players from Andhra Pradesh, Assam, Telangana, Nagaland and Sikkim" );
        lobbyStrings.put(LobbyStrings.RC_TNC2,"1. Winnings are not applicable for players from Andhra Pradesh, Assam, Telangana, Nagaland and Sikkim" );
        lobbyStrings.put(LobbyStrings.GRID_GAMES_TOGGLE_CONTENT,"Please note, you can join only cash games here" );


        // The turbo timings are written into these two texts, not read from a setting.
        lobbyStrings.put(LobbyStrings.TOURNEY_TURBO_RULES,"1. Player gets 15 seconds to act before his turn ends\n2. First player gets 30 seconds to act\n3. All players get 30 seconds to meld their cards after show is placed");
        lobbyStrings.put(LobbyStrings.TOURNEY_TURBO_TOOLTIP,"1. First player gets 30 seconds & others get 15 seconds on their turn\n2. All players get 30 seconds to meld their cards after show is placed" );
        lobbyStrings.put(LobbyStrings.PSEUDO_LOCKED_WINNINGS_MSG,"Your winnings are locked. Add cash now to unlock and play on this table." );
        lobbyStrings.put(LobbyStrings.STARTS_WHEN_TOURNEY_FULL,"Starts when tourney is full");
        lobbyStrings.put(LobbyStrings.LATEREGTIPSTRING,"In tourneys allowing late registration, you can enter late into the tourney until round 1");
        lobbyStrings.put(LobbyStrings.SNGGAMETOOLTIP,"Sit&Go game starts only when the table is full");

        lobbyStrings.put(LobbyStrings.TOOLTIP_LB,"This is a leaderboard game, JOIN from game table if not joined yet.");

        lobbyStrings.put(LobbyStrings.LOW_BAL_TO_REDEEM_MSG,"You have insufficient balance to continue playing.");

        //Tourney Section
        lobbyStrings.put(LobbyStrings.TOURNEY_SLIDER_MSG,"Tourney <TOURNEYID> has started\nPlease complete one of the games you are playing and re-login to the app to play the tourney");
        // Each slider message has a pair: one with "\n" after the first sentence, one with ". "
        // instead. Both carry <TOURNEYID>.
        lobbyStrings.put(LobbyStrings.TOURNEY_SLIDER_SNG_MSG,"Sit&Go tourney <TOURNEYID> has started\nPlease complete one of the games you are playing and re-login to the app to play the tourney");
        lobbyStrings.put(LobbyStrings.TOURNEY_SLIDER_MSG_WITHOUT_NEW_LINE,"Tourney <TOURNEYID> has started. Please complete one of the games you are playing and re-login to the app to play the tourney");
        lobbyStrings.put(LobbyStrings.TOURNEY_SLIDER_SNG_MSG_WITHOUT_NEW_LINE,"Sit&Go tourney <TOURNEYID> has started. Please complete one of the games you are playing and re-login to the app to play the tourney");
        // Registration errors carry tokens only where a value is needed, for example
        // <ELIGIBLETIME>, <VALUE> and <TOURNEYENTRY>.
        lobbyStrings.put(LobbyStrings.MOBILE_VERIFY_MANDATORY,"Mobile verification is mandatory to join tourney");
        lobbyStrings.put(LobbyStrings.SITNGO_TOURNEY_PREMIUM_MSG,"Sit&Go tourneys are available only for premium players. Add cash now to become a premium player");
        lobbyStrings.put(LobbyStrings.TOURNEY_NOT_AVAILABLE_FOR_ACELEVEL,"This tourney is not available for your ace level. Please register for another tourney");
        lobbyStrings.put(LobbyStrings.VERIFY_MOBILE_EMAIL_TOURNEY,"Verify your email address or mobile number to register for this tourney");
        lobbyStrings.put(LobbyStrings.BEGINNER_TOURNEY_NON_PREMIUMPLAYER_MSG,"You can register for beginner tourney only for <ELIGIBLETIME> days after becoming premium player.Please register for another tourney");
        // Uses <ACE_OR_BLACK_POINTS> and <AP&BP>. The second token includes an ampersand that a
        // replacement must match.
        lobbyStrings.put(LobbyStrings.NOT_ENOUGH_ACEPOINTS_TOURNEY,"You don’t have sufficient <ACE_OR_BLACK_POINTS> to register for this tourney.\nPlay More to earn <AP&BP>.");
        lobbyStrings.put(LobbyStrings.NOT_ENOUGHCASH_CANCEL_REDEEM_TOURNEY_REGISTER,"You need ₹<TOURNEYENTRY> more to register for this tourney.");
        lobbyStrings.put(LobbyStrings.NOT_ENOUGH_CASH_TOURNEY,"You need ₹<VALUE> more to register for this tourney. Add cash now to complete registration");
        // The three-game limit is written into this text. The limit texts under
        // multipleGamesCheck, multipleGamesPlayCloseReal and
        // SHOW_VALIDATOR_REACHED_MAX_LIMIT_MESSAGE carry it as well.
        lobbyStrings.put(LobbyStrings.CANNOT_PLAY_MULTIPLE_GAMES_TEXT,"You cannot play more than three games at a time. Please close one of the active games, then register for the tourney.");
        lobbyStrings.put(LobbyStrings.WINNINGS_LOCKED_TOURNEY,"Your winnings are locked. Add cash now to unlock and register for this tourney.");
        lobbyStrings.put(LobbyStrings.UPDATE_PROFILE_AND_EMAIL_OR_MOBILENUM_TOURNEY,"Update your profile and verify your email address or mobile number to register for the tourney");
        lobbyStrings.put(LobbyStrings.UPDATE_PROFILE_FOR_THE_TOURNEY1,"Update your profile to register for the tourney");
        lobbyStrings.put(LobbyStrings.UPDATE_PROFILE_FOR_THE_TOURNEY2,"Update your profile to register for the tourney.");
        lobbyStrings.put(LobbyStrings.ADD_CASH_TOACCESS,"Please add cash to access the feature.");
        lobbyStrings.put(LobbyStrings.ADD_CASH_TO_REGISTER_TOURNEY, "Add cash to your account to register for this tourney\nNote: Entry for this tourney is free after adding cash");
        lobbyStrings.put(LobbyStrings.ALREADY_REGISTERED, "You are already registered to this tourney ");
        lobbyStrings.put(LobbyStrings.QUALIFIED_TO_MEGA_TOURNEY, "You can't register for this tourney as you are already qualified for mega tourney");
        lobbyStrings.put(LobbyStrings.REGISTRATION_FAILED, "Registration Failed");
        lobbyStrings.put(LobbyStrings.NEED_18_TO_REGISTER, "Sorry! You need to be above 18 years of age to register for this tourney");
        lobbyStrings.put(LobbyStrings.ONLY_REGULAR_TOURNEY, "This tourney is only for regular players. Please register for another tourney");
        lobbyStrings.put(LobbyStrings.ALREADY_TRYNY_STARTED, "This tourney has started already. Please register for another tourney");
        // Uses <TABTYPE>. GENERIC_LIMIT_TNRY_MAX below holds the same idea without a token.
        lobbyStrings.put(LobbyStrings.LIMIT_TNRY_MAX, "Sorry, you already registered to max allowed <TABTYPE> tourneys. Please register to other tourney types.");
        lobbyStrings.put(LobbyStrings.GENERIC_LIMIT_TNRY_MAX, "Sorry, you have already registered to max tourneys in this tab. Please register for tourneys in other tabs.");
        lobbyStrings.put(LobbyStrings.TNRY_FOR_ACELEVEL, "Sorry, this tourney is only available for 'AceLevel' players. Please try another tourney");
        lobbyStrings.put(LobbyStrings.TNRY_ACCESS, "Tourney Access");
        lobbyStrings.put(LobbyStrings.CANT_ACCES_CASHTRNY_LOCATION, "Sorry! You can't play cash tourneys from the location you are currently accessing CardRoom");
        lobbyStrings.put(LobbyStrings.ACCESS_RESTRICTED, "Access Restricted");
        lobbyStrings.put(LobbyStrings.TOURNEY_FULL_RGSTR_ANOTHER, "Sorry! This tourney is full. Please register for another tourney");
        lobbyStrings.put(LobbyStrings.REGISTRATIONS_CLOSED, "Registrations Closed");
        lobbyStrings.put(LobbyStrings.VOUCHER_NOT_APPLICABLE_TRNY, "This voucher is not applicable for this tourney");
        lobbyStrings.put(LobbyStrings.REGISTER_THROUGH_GVONLY, "Please register using Gift Voucher only");
        lobbyStrings.put(LobbyStrings.VOUCHER_ALREADY_USED, "This voucher has been used already");
        lobbyStrings.put(LobbyStrings.VOUCHER_CANNOT_ACCESSED_CURRENT_LOCATION, "Sorry, Entered Tourney Voucher code cannot be used from logged in account. If you think this is incorrect please contact us at <SUPPORTEMAIL> with the voucher code");
        lobbyStrings.put(LobbyStrings.VOUCHER_SAME_CATEGORY, "Sorry, You have already availed a voucher of the same category. If the problem persists contact us at <SUPPORTEMAIL> with the voucher code");
        lobbyStrings.put(LobbyStrings.TRNY_NOT_AVAILABLE_FOR_YOU, "Sorry, this tourney is not available for you. Please try another tourney");
        lobbyStrings.put(LobbyStrings.CANT_REGISTER_TWO_SNG, "You cannot register for more than two Sit&Go tourneys at a time. Please finish current Sit&Go tourney to register to this tourney");
        lobbyStrings.put(LobbyStrings.ALREADY_PLAYED_TOURNEY, "You have already played the tourney. You cannot register for the same tourney twice");
        lobbyStrings.put(LobbyStrings.TOURNAMENT_NOT_AVBL, "Sorry, this tournament is not available. Please try another tournament");

        // Both logout prompts use <EXIT_TYPE>. The Sit&Go version adds a note in front.
        lobbyStrings.put(LobbyStrings.ALERT_TEXT_LOGOUT,"Are you sure you want to <EXIT_TYPE>?");
        lobbyStrings.put(LobbyStrings.ALERT_TEXT_LOGOUT_SNG,"Note: You have registered for Sit&Go tourney(s). Are you sure you want to <EXIT_TYPE>?");
        lobbyStrings.put(LobbyStrings.ALERT_TEXT_DISCONNECTION,"You have been disconnected. Trying to reconnect...");
        lobbyStrings.put(LobbyStrings.ALERT_TEXT_NOCONNECTION,"Please check your data/WiFi connection and try again later");
        lobbyStrings.put(LobbyStrings.ALERT_CANT_LOGOUT_WHILE_PLAYING,"Please close active game window(s) before you exit from the current screen");
        lobbyStrings.put(LobbyStrings.ALERT_LOGOUT_WHILE_PLAYING,"You have an active game window(s). Are you sure you want to exit from Rummy?");

        lobbyStrings.put(LobbyStrings.GIFT_ENTER_VOUCHER_CODE, "Enter Voucher Code");

        // Several constants in this block use camel case, such as userAccountBlockedMessage. They
        // are used as they are named.
        lobbyStrings.put(LobbyStrings.userAccountBlockedMessage, "Currently you cannot play a new game.");
        lobbyStrings.put(LobbyStrings.multipleGames512Ram, "Multiple game tables are supported only for devices that have more than 512 MB of RAM.");
        lobbyStrings.put(LobbyStrings.multipleGamesCheck, "You cannot play more than three games at a time");
        lobbyStrings.put(LobbyStrings.multipleGamesPlay,"Sorry! You can play only one table on practice games. Enjoy playing on multi tables on cash games.");
        lobbyStrings.put(LobbyStrings.multipleGamesPlayCloseReal,"You are currently playing on three tables. We need to close your active fun chips table to proceed");
        lobbyStrings.put(LobbyStrings.gameClosedMessage,"Sorry! These games are closed temporarily. Please try after some time");
        // Uses the token <TIMESTEMP> as spelled.
        lobbyStrings.put(LobbyStrings.gameClosedMessageForScheduledBet,"Table opens at <TIMESTEMP>. Please select another entry");
        // Both deduction texts begin with ". Do you want to proceed?", so they are appended to
        // another sentence. The ace variant carries <TOURNEYENTRY> and <ACE_OR_BLACK_POINTS>,
        // while the plain one has a fixed amount written in.
        lobbyStrings.put(LobbyStrings.STAKE_TOURNEY_ACEPOINT_DEDUCTION_MSG,". Do you want to proceed?\n\nNote: <TOURNEYENTRY> <ACE_OR_BLACK_POINTS> will be deducted from your balance.");
        lobbyStrings.put(LobbyStrings.STAKE_TOURNEY_DEDUCTION_MSG,". Do you want to proceed?\n\nNote: ₹0 will be deducted from your balance.");
        // Uses <GAMETYPE> and <BET>, and ends with a trailing space.
        lobbyStrings.put(LobbyStrings.TABLE_FULL_MESSAGE, "Sorry, all <GAMETYPE> - <BET> tables are full. Please try after some time. ");
        // <GAME_REJOIN> follows <GAMETYPE> with no separator, so whatever is put in for
        // <GAME_REJOIN> supplies its own spacing. The practice text below drops the <GAME_ISSTAKE>
        // - <BET> part.
        lobbyStrings.put(LobbyStrings.GAME_JOIN_MESSAGE, "You are joining a <GAME_CASH>\n<GAMETYPE><GAME_REJOIN> | <PLAYERCOUNT> Players | <GAME_ISSTAKE> - <BET> table.");
        lobbyStrings.put(LobbyStrings.PRACTICE_GAME_JOIN_MESSAGE, "You are joining a <GAME_CASH>\n<GAMETYPE><GAME_REJOIN> | <PLAYERCOUNT> Players table.");
        lobbyStrings.put(LobbyStrings.PANMSG_WITHHELD, "Please provide KYC details for verification to play on high <GAME_ISSTAKE> tables");
        lobbyStrings.put(LobbyStrings.lowBalanceInJoinGame, "You don't have enough balance to play this game. Add Cash to play now.");
        lobbyStrings.put(LobbyStrings.GAME_JOIN_FAIL_ACELEVEL, "The game is exclusively available for <ACELEVEL> players.");
        lobbyStrings.put(LobbyStrings.GAME_JOIN_ACEPOINTS_UPDATE, "Earn <ACEPOINTS> <ACE_OR_BLACK_POINTS> or deposit ₹<DEPOSIT> to upgrade to <ACELEVEL> Level");
        lobbyStrings.put(LobbyStrings.GAME_JOIN_FAIL_VIP, "This game is available only for VIP players. Continue playing other games to become an VIP player. For more info, Visit <VIP_CLUB>");
        lobbyStrings.put(LobbyStrings.NEXTGAME_CONFIRMATION_PLAY, "Do you want to play another Fun Chips | <GAMETYPE> | <PLAYERCOUNT> Player | <BET> Entry table. Do you want to proceed?");
        lobbyStrings.put(LobbyStrings.RESULT_FOOTER_NEXTGAME_CONFIRMATION_PLAY,"Play another practice game | <GAMETYPE> | <PLAYERCOUNT> Player | Entry - <BET>?");
        lobbyStrings.put(LobbyStrings.pseudomaxBetmsg,"Please add cash now to play high bet games");
        lobbyStrings.put(LobbyStrings.HAPPY_HOURS_TABLE_MESSAGE, "Hurray! You are on Happy Hours Table. Earn exclusive cashback at game end." );

        lobbyStrings.put(LobbyStrings.TGV_EMPTY_VOUCHER,"Please enter voucher code");
        // The six-character rule is stated only in this message. The check itself is not part of
        // this class.
        lobbyStrings.put(LobbyStrings.TGV_INVALID_VOUCHER,"Voucher code should contain atleast 6 characters");
        lobbyStrings.put(LobbyStrings.TGV_START_ALPHABET,"Voucher Code should start with an alphabet");
        lobbyStrings.put(LobbyStrings.FB_ERROR,"We are unable to process your request due to technical issues. Please try after sometime");
        lobbyStrings.put(LobbyStrings.lobBalance,"Your balance is not enough to play on this table.");
        lobbyStrings.put(LobbyStrings.gunshotNote,"Your balance is insufficient to play this game.");
        // Both notes begin with "\n\n", so they are appended to another message and open with a
        // blank line.
        lobbyStrings.put(LobbyStrings.GAME_JOIN_TDS,"\n\nNote: Net winnings of more than 10,000 will only be credited after KYC verification");
        lobbyStrings.put(LobbyStrings.GAME_JOIN_SPIN,"\n\nNote : The prize might be split among multiple players depending on the prize value.");

        // chipsTakingMsg equals chipsTakingMsg1 followed by four "\n" and the KYC note.
        lobbyStrings.put(LobbyStrings.chipsTakingMsg, "₹<AMOUNT> will be taken to the table \n\n\n\nNote: Net winnings of more than 10,000 will only be credited after KYC verification");
        lobbyStrings.put(LobbyStrings.chipsTakingMsg1, "₹<AMOUNT> will be taken to the table");
        // Each drop line begins with a bullet and two spaces. youCanDropMsg uses <IDrop> and
        // <MDrop> in mixed case.
        lobbyStrings.put(LobbyStrings.youCanDropMsg, "•  Initial Drop = ₹<IDrop>, Middle Drop = ₹<MDrop>");
        lobbyStrings.put(LobbyStrings.DROP_MSG_BO1, "•  Initial Drop = ₹<IDrop>, No middle drop available");
        // Literal key, unlike its neighbours, which use LobbyStrings constants.
        lobbyStrings.put("MDROP_MSG_BO1", "•  No Initial Drop available , Middle Drop = ₹<MDrop>");
        lobbyStrings.put(LobbyStrings.notimeBankmsg, "•  No time bank");
        lobbyStrings.put(LobbyStrings.GAME_DROPNGO_DROPPED,"Your hand has been dropped. Searching for another table for you ...");
        lobbyStrings.put(LobbyStrings.GAME_DROPNGO_TABLE_SEARCH,"We are searching for a new table.Please wait...");

        // The spaces on both sides are part of the value.
        lobbyStrings.put(LobbyStrings.BUY_IN,"   Buy In   ");
        lobbyStrings.put(LobbyStrings.outSideAppMsg,"You will be redirected to a web page outside app. Do you want to proceed?");
        // Uses <APPNAME> and ends with two spaces.
        lobbyStrings.put(LobbyStrings.REA_IS_APP_NOT_INSTALLED_MESSAGE,"<APPNAME> is not installed on your mobile  ");
        lobbyStrings.put(LobbyStrings.APP_CANNOT_BE_UPGRADED, "App cannot be upgraded while a game is running. Please try again after leaving the table(s)");
        lobbyStrings.put(LobbyStrings.BUYCHIPS_ALERT_MSG, "Sorry, this app is only for cash games.Add cash and start playing now!");
        lobbyStrings.put(LobbyStrings.NOT_ALLOWED_GAMES_IN_MOBILE_MSG1, "Sorry! you are playing games that are not available on mobile app. Please login back in to desktop to resume playing.");
        lobbyStrings.put(LobbyStrings.NOT_ALLOWED_GAMES_IN_MOBILE_MSG2,"Please login back to the desktop client to complete your games.");

        lobbyStrings.put(LobbyStrings.SUCCESSFULLY_REGISTERED_FOR_MSG,"You have registered for <TOURNEYID> successfully");
        lobbyStrings.put(LobbyStrings.GAME_PASS_DEFAULT_STRIP_MSG,"Discount available on selected entries");
        lobbyStrings.put(LobbyStrings.GAME_PASS_SUFFIX_STRIP_MSG," on selected Entries");
        lobbyStrings.put(LobbyStrings.SPIN_WIN_UPTO_TEXT,"Win Upto <AMOUNT>");
        lobbyStrings.put(LobbyStrings.PLAY_PASS_AVAILABLE_IN_LOBBY,"You have PlayPass for select games");
        lobbyStrings.put(LobbyStrings.PLAY_PASS_APPLIED, "PlayPass applied");
        // Three true/false settings stored as text. "false" and "true" are plain strings here, so
        // any reader has to interpret them.
        lobbyStrings.put(LobbyStrings.SHOW_PLAY_PASS_FILTER_ON_LOBBY,"false");
        lobbyStrings.put(LobbyStrings.SHOW_PLAY_PASS_FILTER_ON_MINI_LOBBY,"true");
        lobbyStrings.put(LobbyStrings.SHOW_PLAY_PASS_ICON_ON_LOBBY,"true");

        //Redeem Section
        lobbyStrings.put(LobbyStrings.REDEEM_COULD_NOT_CANCELLED, "<DATA1>Redeem<DATA2>(<DATA3>) couldn't be cancelled due to technical issue.");
        lobbyStrings.put(LobbyStrings.INVALID_VOUCHER_CODE, "Invalid voucher code");
        lobbyStrings.put(LobbyStrings.VOUCHER_EXPIRED, "This voucher has expired");
        // The cancellation texts use <TOURNEYID>. The ace variant uses <T_ENTRY>, and the amount
        // variant uses <ENTRY>.
        lobbyStrings.put(LobbyStrings.TOURNEY_CANCELLATION, "Your registration from <TOURNEYID> is cancelled successfully");
        lobbyStrings.put(LobbyStrings.TOURNEY_CANCELLATION_ACEPOINTS_CREDIT, "Your registration from <TOURNEYID> is cancelled successfully. <T_ENTRY> <ACE_OR_BLACK_POINTS> will be credited to your account shortly");
        lobbyStrings.put(LobbyStrings.TOURNEY_CANCELLATION_AMOUNT_CREDIT, "Your registration from <TOURNEYID> is cancelled successfully. ₹<ENTRY> will be credited to your account shortly");
        lobbyStrings.put(LobbyStrings.AUTO_REGISTERED_TRNY, "You can't cancel your registration for this tourney as you are auto-registered");
        lobbyStrings.put(LobbyStrings.NOT_REGISTERING_MODE, "Sorry, this tourney is not in registering mode");
        lobbyStrings.put(LobbyStrings.NOT_REGISTERED_TRNY, "Sorry, you are not registered for this tourney");
        lobbyStrings.put(LobbyStrings.TNRY_ABOUT_TO_START, "Sorry, we are unable to cancel your registration at this moment, as the tourney is already full and it's about to start");
        lobbyStrings.put(LobbyStrings.SOMETHING_WENT_WRONG_MSG, "Oops! Something went wrong! Please try again later");
        // These two use <TOURNEY_ID>, with an underscore, unlike the <TOURNEYID> of the
        // cancellation texts above. The second also uses <TIME>.
        lobbyStrings.put(LobbyStrings.NOT_ENOUGH_REGISTRATIONS_TRNY, "Tourney <TOURNEY_ID> has been cancelled as there are not enough registrations to start the tourney");
        lobbyStrings.put(LobbyStrings.TRNY_WILL_START_CLOSE_GAMES, "Tourney <TOURNEY_ID> will start in <TIME> minutes. If you are playing three games, close one of the them to be able to join the tourney");

        lobbyStrings.put(LobbyStrings.REGISTERRESULT_CODE_1203, "Sorry, this tourney is temporarily unavailable for you. Please try another tourney or come back later.");
        lobbyStrings.put(LobbyStrings.view_type_tooltip, "Tap here to change the view");
        lobbyStrings.put(LobbyStrings.REGULAR_PLAYER_PREMIUM_ERROR_TEXT, "This tourney is only for premium players. Add cash now to become a premium player");
        lobbyStrings.put(LobbyStrings.ELIMINATED_MAX_ALLOWED_MSG, "Sorry! you can't continue, as you have reached maximum allowed score");
        lobbyStrings.put(LobbyStrings.SHOW_VALIDATOR_BLOCK_MESSAGE,"This feature is currently not available");
        lobbyStrings.put(LobbyStrings.SHOW_VALIDATOR_REACHED_MAX_LIMIT_MESSAGE,"You cannot play more than three games at a time");
        lobbyStrings.put(LobbyStrings.RUMMY_SCHOOL_REACHED_MAX_LIMIT_MESSAGE,"You are in the middle of a game. Please come back later after completion.");

        // Registration result texts are keyed by constants whose names end in numbers. The text
        // shown is simply whatever sits under each constant.
        lobbyStrings.put(LobbyStrings.REGISTERRESULT_CODE_90001, "Sorry! Re-registration is not available now");
        lobbyStrings.put(LobbyStrings.REGISTERRESULT_CODE_90002, "Only registered players can re-register for tourney");
        // REGISTERRESULT_CODE_90003 and REGISTERRESULT_CODE_90004 hold identical text under
        // separate keys.
        lobbyStrings.put(LobbyStrings.REGISTERRESULT_CODE_90003, "Sorry! Re-registration is not available");
        lobbyStrings.put(LobbyStrings.REGISTERRESULT_CODE_90004, "Sorry! Re-registration is not available");

        // Late and re-registration texts use <LEVEL>, <LEVELTIME> and <TIME>. The
        // late-registration level text ends with a trailing space.
        lobbyStrings.put(LobbyStrings.RE_REGISTRATION_FUTURE_LEVEL_TEXT, "Re-entry to Level <LEVEL> at <LEVELTIME>.");
        lobbyStrings.put(LobbyStrings.LATE_REGISTRATION_FUTURE_LEVEL_TEXT, "Late Registration allows you late entry at Level <LEVEL> ,starting from <LEVELTIME> ");
        lobbyStrings.put(LobbyStrings.NOT_ENOUGH_CASH_TOURNEY_RE_REG, "You need ₹<VALUE> more to re-register for this tourney. Add cash now to complete re-registration");
        lobbyStrings.put(LobbyStrings.LATE_REGISTRATION_CURRENT_GRID, "Late entry till <TIME>");
        lobbyStrings.put(LobbyStrings.LATE_REGISTRATION_NEXT_LEVEL_GRID, "Late entry to Level <LEVEL> at <TIME>");
        lobbyStrings.put(LobbyStrings.NOT_ENOUGH_CASH_TOURNEY_LATE_REG, "You need ₹<VALUE> more to late register for this tourney. Add cash now to complete late registration");
        lobbyStrings.put(LobbyStrings.RE_REGISTRATION_CURRENT_LEVEL_TEXT, "Re-entry till <LEVELTIME>");
        lobbyStrings.put(LobbyStrings.TRNY_WON_ENOUGH_QUALIFIERS ,"Sorry, you cannot register to this tourney, as you are already a part of another qualifier/parent tourney");

        // No tokens here. The two texts below use <X> and <CASH>.
        lobbyStrings.put(LobbyStrings.SEATS_RESERVED_FOR_QUALIFIERS_NOT_FOR_FRESHERS, "Sorry you cannot register to this tourney as the remaining seats are reserved for disqualified players. Please try registering to another tourney.");
        // The freeroll text puts <CASH> with no currency sign before it, while the non-freeroll
        // text writes ₹<CASH>. The substituted value has to match each template.
        lobbyStrings.put(LobbyStrings.ADD_CASH_AFTER_X_DAYS_FREEROLL, "The tourney is available for players who have made a purchase in the last <X>. Add <CASH> in your account to register for this tourney.\nNote: Entry for this tourney is free after adding cash");
        lobbyStrings.put(LobbyStrings.ADD_CASH_AFTER_X_DAYS_NON_FREEROLL, "The tourney is available for players who have made a purchase in the last <X>. Add ₹<CASH> in your account to register for this tourney.");

        lobbyStrings.put(LobbyStrings.LATE_REG_TEXT_BELOW_CANCEL_BUTTON, "You will enter Level <LEVEL> at <LEVELTIME>");
        lobbyStrings.put(LobbyStrings.RE_REG_TEXT_BELOW_CANCEL_BUTTON, "You will re-enter Level <LEVEL> at <LEVELTIME>");

        lobbyStrings.put(LobbyStrings.RE_REG_INFO, "Re-Reg helps you re-enter a tourney post elimination.");
        lobbyStrings.put(LobbyStrings.LATE_REG_INFO, "Late Reg helps you enter a tourney after the tourney start.");

        // Uses the mixed-case token <Parent_Tourney_Name>.
        lobbyStrings.put(LobbyStrings.TOURNEY_PRIZE_STRUCTURE_NOTE,"*The above specified rank(s) will get the entry to <Parent_Tourney_Name>");

        lobbyStrings.put(LobbyStrings.A23_SECURITY, "CardRoom Security");
        lobbyStrings.put(LobbyStrings.RUMMY_SCHOOL_HEADER, "Rummy School");
        lobbyStrings.put(LobbyStrings.RUMMY_SCHOOL_BLOCK_MESSAGE,"This feature is currently not available");

        lobbyStrings.put(LobbyStrings.BRING_YOUR_FRIENDS_HERE_TEXT, "Bring your friends here");

        // The share texts wrap names and amounts in escaped double quotes. They carry
        // <TOURNEY_NAME>, <TOURNEY_PRIZE_MAX> and <DEEP_LINK>. The _TBA variants drop the prize
        // amount.
        lobbyStrings.put(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT, "Register to play \"<TOURNEY_NAME>\" tournament at CardRoom to win upto \"₹ <TOURNEY_PRIZE_MAX>\". Join using link <DEEP_LINK>.");
        lobbyStrings.put(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT_WITH_TBA, "Register to play \"<TOURNEY_NAME>\" tournament at CardRoom to win exciting prizes. Join using link <DEEP_LINK>.");
        // TOURNEY_REGISTERED_SHARE_TEXT and JOIN_SUCCESS_CONFIRMATION_TOURNEY_TEXT hold identical
        // text, and so do their _TBA variants.
        lobbyStrings.put(LobbyStrings.TOURNEY_REGISTERED_SHARE_TEXT, "Come join me on \"<TOURNEY_NAME>\" tournament at CardRoom and win upto \"₹ <TOURNEY_PRIZE_MAX>\" using link <DEEP_LINK>." );
        lobbyStrings.put(LobbyStrings.TOURNEY_REGISTERED_SHARE_TEXT_TBA, "Come join me on \"<TOURNEY_NAME>\" tournament at CardRoom and win exciting prizes using link <DEEP_LINK>." );

        lobbyStrings.put(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT, " Register to play tournaments at CardRoom to win exciting prizes. Join using link <DEEP_LINK>.");
        lobbyStrings.put(LobbyStrings.JOIN_SUCCESS_CONFIRMATION_TOURNEY_TEXT, "Come join me on \"<TOURNEY_NAME>\" tournament at CardRoom and win upto \"₹ <TOURNEY_PRIZE_MAX>\" using link <DEEP_LINK>." );
        lobbyStrings.put(LobbyStrings.JOIN_SUCCESS_CONFIRMATION_TOURNEY_TEXT_WITH_TBA, "Come join me on \"<TOURNEY_NAME>\" tournament at CardRoom and win exciting prizes using link <DEEP_LINK>." );

        lobbyStrings.put(LobbyStrings.TOURNEY_END_SHARE_TEXT, "I have won this exciting tournament \"<TOURNEY_NAME>\" worth \"₹ <TOURNEY_PRIZE_MAX>\" on CardRoom. Come join me using <DEEP_LINK>." );


        // The calendar texts carry no tokens. The description texts below begin with a space and
        // end with ": ", so something can be appended after them.
        lobbyStrings.put(LobbyStrings.INVITE_CALENDAR_INFO_TEXT, "Now stay informed with tourney registration and start time by allowing us to set calendar invite. This will not collect your personal data.");
        lobbyStrings.put(LobbyStrings.CALENDAR_EVENT_SUCCESSFUL_TOAST_TEXT, "Calendar event created! You will get a reminder before tourney starts");
        lobbyStrings.put(LobbyStrings.CALENDAR_DESCRIPTION_TEXT_FOR_REGISTERING, " Tourney is about to begin. Click here to join the tourney: ");

        // Begins with a space and ends with ": " like the registering description above.
        lobbyStrings.put(LobbyStrings.CALENDAR_DESCRIPTION_TEXT_FOR_ANNOUNCED, " Tourney has started. Click here to Register: ");
        lobbyStrings.put(LobbyStrings.CALENDAR_EVENT_SUCCESSFUL_TOAST_TEXT_ANNOUNCED, " Calendar event created! You will be informed when registration for tourney starts");

        lobbyStrings.put(LobbyStrings.TOURNEY_REG_NOT_ALLOWED,"You are not allowed to register for this tourney.");
        lobbyStrings.put(LobbyStrings.TOURNEY_REG_HEADER,"Registration");
        lobbyStrings.put(LobbyStrings.REGISTERRESULT_CODE_90005,"You are not allowed to re-register for this tourney.");
        lobbyStrings.put(LobbyStrings.TOURNEY_RE_REG_HEADER,"Re-Registration");


        // The permission path is written into the text, with ">" separating the steps.
        lobbyStrings.put(LobbyStrings.RUNTIME_PERMISSION_CALENDAR_ACCESS,"You might miss out on special tourneys and events. You can always allow the calendar access permission from settings > Apps > Manage App Permissions.");


        lobbyStrings.put(LobbyStrings.GV_AMOUNT_ADDED_MSG,"₹<AMOUNT> successfully added to your account");


        // Gift Voucher CODES

        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_111, "Voucher code already used. If you think this is incorrect please contact us at info@cardroom.example with voucher details.");
        // The gift-voucher status texts are keyed by constants whose names end in numbers. Two of
        // them embed a contact address directly in the text instead of a token.
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_121,"Voucher code incorrect. Please try entering it again. If the problem persists contact us at info@cardroom.example with voucher details.");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_131, "Sorry, the gift voucher has expired.");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_141, "Sorry, this Gift Voucher is linked to a specific player and can be claimed only through that account.");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_151, "Sorry, you have already used a gift voucher before. Make your first cash addition before using any more vouchers.");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_161, "Sorry, you have already used a voucher code of the same category.");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_171, "Sorry, this gift voucher is to be claimed by a different player type.");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_999, "Bad request");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_1211, "We are facing some technical issues at this moment. Please try after sometime");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_1001, "This voucher is an app only voucher. Please claim the voucher through the CardRoom app.");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_181, "Please add cash to claim");
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_1111, "This feature is not available from the location you are currently accessing CardRoom");

        // A status text with no number in its constant name.
        lobbyStrings.put(LobbyStrings.GIFT_VOUCHER_STATUS_CODE, "Voucher code cannot be processed at this time");

        //Login

        lobbyStrings.put(LobbyStrings.LOGIN_ERROR_ACCOUNT_DISABLE, "Your account has been disabled. For any help, drop an email to <SUPPORT_EMAIL> or call <SUPPORT_NUMBER> (call charges apply)");

        // Begins with a space.
        lobbyStrings.put(LobbyStrings.DISCLAIMER_TEXT, " Payout of rewards to the winners of the tournament are subject to adherence to CardRoom's fairplay/anti-fraud guidelines (Refer T&C to know more)");
        lobbyStrings.put(LobbyStrings.ERROR_FOR_TOURNEY_ABUSE_USER, "Your tourney registration has been blocked due to suspected fraud under CardRoom's fairplay/anti-fraud guidelines (Refer T&C to know more)");
        // Bold tags wrap ₹<BONUS> and a trailing space.
        lobbyStrings.put(LobbyStrings.RELEASED_BONUS_BAR_MESSAGE, "Hurray! <b>₹<BONUS> </b> have been successfully unlocked and added to your wallet.");

        lobbyStrings.put(LobbyStrings.NO_CUT_JOKER_TEXT, "Only PAPER JOKERS in this format");
        lobbyStrings.put(LobbyStrings.OWN_JOKER_TEXT, "You should select your OWN JOKER before placing the show");
        // Ends with a trailing space so a time can follow.
        lobbyStrings.put(LobbyStrings.NOTIFY_SMS_TEXT, "Opens at ");

        lobbyStrings.put(LobbyStrings.DROP_TEXT_FOR_SPIN, "•  Initial Drop = ₹<IDrop> , Middle Drop = ₹<MDrop>");
        lobbyStrings.put(LobbyStrings.INFORMATION, "Information");
        lobbyStrings.put(LobbyStrings.SCHEDULED_BETS_NOTIFY_OFF, "You will not be notified for this table");

        lobbyStrings.put(LobbyStrings.ERROR_FOR_FAIR_PLAY_POLICY, "Unable to register for the tournament due to our fair play policy.Apologies for any inconvenience caused.");

        lobbyStrings.put(LobbyStrings.GAME_NOT_AVAILABLE, "This game entry is not available. Please select other entries to play a game");
        lobbyStrings.put(LobbyStrings.PLAY_PASS_EXPIRED, "Selected PlayPass is expired or utilized");

        // These drop lines use uppercase <IDROP> and <MDROP>, unlike the mixed-case <IDrop> and
        // <MDrop> in youCanDropMsg and DROP_TEXT_FOR_SPIN.
        lobbyStrings.put(LobbyStrings.NO_I_DROP_NO_M_DROP, "•  No initial or middle drops available");
        // Uses hyphens after each drop name, while youCanDropMsg uses "=" and a rupee sign.
        lobbyStrings.put(LobbyStrings.I_DROP_M_DROP, "•  Initial Drop - <IDROP> , Middle Drop - <MDROP>");
        lobbyStrings.put(LobbyStrings.Y_I_DROP_NO_M_DROP, "•  Initial Drop - <IDROP> ,  No Middle Drop available");
        lobbyStrings.put(LobbyStrings.NO_I_DROP_Y_M_DROP, "•  No Initial Drop, Middle Drop - <MDROP>");

        lobbyStrings.put(LobbyStrings.RC_LEVEL_UPGRADE, "<ACE_LEVEL> level unlocked. Play more to upgrade level and win exciting prizes.");
        lobbyStrings.put(LobbyStrings.RC_LEVEL_AMBASSADOR, "<ACE_LEVEL> level unlocked.");

        // A true/false setting stored as text, like the PlayPass flags above.
        lobbyStrings.put(LobbyStrings.COMPOSE_LAZY_COLUMN_KEY_FEATURE_ENABLE, "true");

        lobbyStrings.put(LobbyStrings.SPIN_PAST_WINNER_TEXT, "Top Spin Winners");
        lobbyStrings.put(LobbyStrings.TOURNEY_BOTTOM_SHEET_CANCELLATION_FRAG_NOTE,"* Any amount / <AP&BP> deducted will be credited back to your CardRoom Wallet / <AP&BP> balance");
        lobbyStrings.put(LobbyStrings.TOURNEY_BOTTOM_SHEET_CANCELLATION_TEXT,"Are you sure you want to cancel registration");
        lobbyStrings.put(LobbyStrings.TOURNEY_REGISTER_REMINDER_TEXT,"You will get a reminder before tourney starts");
        lobbyStrings.put(LobbyStrings.TOURNEY_GV_NOT_AVAILABLE_TEXT,"You cannot register for '<TourneyName>' because you lack a valid Tourney Voucher. Please try registering for other tourneys");
        lobbyStrings.put(LobbyStrings.DISCONNECTION_EXTRA_TIME_MSG, "Using extra time\ndue to disconnection");
        lobbyStrings.put(LobbyStrings.START_LOCATION_FETCH_FROM_LOBBY, "Please allow location permissions from lobby to access real money games.");
        lobbyStrings.put(LobbyStrings.WAIT_MESSAGE_WHILE_LOCATION_FETCHING, "Location check in progress, please hold on");
        lobbyStrings.put(LobbyStrings.ADD_CASH_POPUP_MESSAGE, "This option is exclusively available for CardRoom Royale club players. Please add cash to continue");
        // Identifier-like values, not display text. The _ADDTABLE variant is the base value plus
        // "_AddTable".
        lobbyStrings.put(LobbyStrings.DEFAULT_SOURCE_FOR_PUSH_TO_KYC, "gameJoinsEvent");
        lobbyStrings.put(LobbyStrings.DEFAULT_SOURCE_FOR_PUSH_TO_KYC_ADDTABLE, "gameJoinsEvent_AddTable");
        lobbyStrings.put(LobbyStrings.SEGMENT_BET_LOCKED, "Game Unavailable");
        lobbyStrings.put(LobbyStrings.REQUIRED_ACE_POINTS_TOURNEY_REGISTER, "Insufficient <ACE_OR_BLACK_POINTS>");
        lobbyStrings.put(LobbyStrings.CHIPS_ERROR_TOURNEY_REGISTER, "Insufficient cash. Add cash to register.");

        lobbyStrings.put(LobbyStrings.TOURNEY_ACE_POINTS_REGISTER_MESSAGE, "Your remaining<AP&BP> balance is: <ACEPOINTS> <SEPARATE>Join more tourneys & win more! \uD83C\uDFC6");

        // Uses <X> for a player count, and a curly apostrophe in "CardRoom’s".
        lobbyStrings.put(LobbyStrings.TOURNEY_BOTTOM_SHEET_REGISTRATION_FRAG_NOTE,"* The tournament can start only if <X> players participate. Rewards are subject to CardRoom’s fair play, anti-fraud rules & blocked states policy. Refer T&C for details.");

    }
}
