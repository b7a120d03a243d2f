/*
 * Turns a layout resource id and an inflated view into the matching ViewDataBinding subclass, and
 * maps layout tag strings back to resource ids. getDataBinder first converts the resource id into
 * a local number from 1 to 42 through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the view's tag,
 * which names the resource folder and the layout, to pick one of that layout's binding variants.
 * getLayoutId does the reverse lookup through InnerLayoutIdLookup, and convertBrIdToString uses
 * InnerBrLookup. All tables are static and filled once in static initializers, so instances hold
 * no state. collectDependencies gives the data-binding library three more mappers for layouts this
 * class does not cover.
 */
package com.pelnetec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.databinding.ActivityRummyLobbyBindingImpl;
import com.pelnetec.databinding.ActivityRummyLobbyBindingLandImpl;
import com.pelnetec.databinding.BundleLoaderBindingImpl;
import com.pelnetec.databinding.BundleMissionsItemBindingImpl;
import com.pelnetec.databinding.BundleStartMissionPrizeImageBindingImpl;
import com.pelnetec.databinding.BundleStartMissionPrizeImageBindingSw600dpLandImpl;
import com.pelnetec.databinding.BundleStartMissionPrizeImageBindingSw720dpLandImpl;
import com.pelnetec.databinding.BundlemissionCommunicationItemBindingImpl;
import com.pelnetec.databinding.CarnivalChallengeBannerBindingImpl;
import com.pelnetec.databinding.CarnivalChallengesChildItemBindingImpl;
import com.pelnetec.databinding.CarnivalChallengesParentItemBindingImpl;
import com.pelnetec.databinding.CommunicationCenterContainerBindingImpl;
import com.pelnetec.databinding.CommunicationCenterContainerBindingSw600dpImpl;
import com.pelnetec.databinding.CommunicationItemBindingImpl;
import com.pelnetec.databinding.CommunicationItemBindingSw600dpImpl;
import com.pelnetec.databinding.CommunicationParentLayoutBindingImpl;
import com.pelnetec.databinding.CommunicationParentLayoutBindingSw600dpImpl;
import com.pelnetec.databinding.DiscartLayoutDialogBindingImpl;
import com.pelnetec.databinding.FragmentIconDescriptionDialogBindingImpl;
import com.pelnetec.databinding.FragmentIconDescriptionDialogBindingLandImpl;
import com.pelnetec.databinding.FragmentVideoPlayerBindingImpl;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBindingImpl;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBindingLandImpl;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBindingSw600dpImpl;
import com.pelnetec.databinding.GamePaasItemLayoutBindingImpl;
import com.pelnetec.databinding.GamePaasItemLayoutBindingLandImpl;
import com.pelnetec.databinding.GamePaasItemLayoutBindingSw600dpImpl;
import com.pelnetec.databinding.GamePassAvailableHeaderBindingImpl;
import com.pelnetec.databinding.GameWarningsPopupBindingImpl;
import com.pelnetec.databinding.GamepassPopup1BindingImpl;
import com.pelnetec.databinding.GamerulesContainerBindingImpl;
import com.pelnetec.databinding.GamerulesParentLayoutBindingImpl;
import com.pelnetec.databinding.GamerulesParentLayoutBindingSw600dpLandImpl;
import com.pelnetec.databinding.HistoryHeaderBindingImpl;
import com.pelnetec.databinding.HistoryNewBindingImpl;
import com.pelnetec.databinding.HistoryRecyclerViewChildItemBindingImpl;
import com.pelnetec.databinding.LanguageSelectionItemBindingImpl;
import com.pelnetec.databinding.LastHandHeaderBindingImpl;
import com.pelnetec.databinding.LastHandRecyclerViewChildItemBindingImpl;
import com.pelnetec.databinding.LastHandRecyclerviewBindingImpl;
import com.pelnetec.databinding.LearnRummyCongratulationsScreenBindingImpl;
import com.pelnetec.databinding.LearnRummyStartLayoutBindingImpl;
import com.pelnetec.databinding.LevelupgradedialogBindingImpl;
import com.pelnetec.databinding.LevelupgradedialogBindingLandImpl;
import com.pelnetec.databinding.LocationLoadingClBindingImpl;
import com.pelnetec.databinding.LrLanguageOptionBlockBindingImpl;
import com.pelnetec.databinding.MiniLobbyPlayPassHeaderStripBindingImpl;
import com.pelnetec.databinding.MissionCommunicationItemBindingImpl;
import com.pelnetec.databinding.Mya23ItemBindingImpl;
import com.pelnetec.databinding.NewRummyGameRulesLayoutBindingImpl;
import com.pelnetec.databinding.NewRummyGameRulesLayoutBindingLandImpl;
import com.pelnetec.databinding.NewRummyGamesRulesItemLayoutBindingImpl;
import com.pelnetec.databinding.NewRummyGamesRulesItemLayoutBindingLandImpl;
import com.pelnetec.databinding.NewSwitchWindowBgBindingImpl;
import com.pelnetec.databinding.PlayPassDefaultItemBindingImpl;
import com.pelnetec.databinding.PlayPassDefaultItemBindingSw600dpImpl;
import com.pelnetec.databinding.ScoreboardTableBindingImpl;
import com.pelnetec.databinding.ScorecardRoundnumItemsBindingImpl;
import com.pelnetec.databinding.ScorecardRoundnumItemsBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data-binding library's DataBinderMapper. Its four lookup overrides read the
 * static tables below and never change them, so one instance serves any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key;
   * getDataBinder treats 0 as meaning the layout is not handled here. The 42 constants run from 1
   * to 42 with no gaps, and each must stay unique because each is a switch label.
   */
  private static final int LAYOUT_ACTIVITYRUMMYLOBBY = 1;

  private static final int LAYOUT_BUNDLELOADER = 2;

  private static final int LAYOUT_BUNDLEMISSIONSITEM = 3;

  private static final int LAYOUT_BUNDLESTARTMISSIONPRIZEIMAGE = 4;

  private static final int LAYOUT_BUNDLEMISSIONCOMMUNICATIONITEM = 5;

  private static final int LAYOUT_CARNIVALCHALLENGEBANNER = 6;

  private static final int LAYOUT_CARNIVALCHALLENGESCHILDITEM = 7;

  private static final int LAYOUT_CARNIVALCHALLENGESPARENTITEM = 8;

  private static final int LAYOUT_COMMUNICATIONCENTERCONTAINER = 9;

  private static final int LAYOUT_COMMUNICATIONITEM = 10;

  private static final int LAYOUT_COMMUNICATIONPARENTLAYOUT = 11;

  private static final int LAYOUT_DISCARTLAYOUTDIALOG = 12;

  private static final int LAYOUT_FRAGMENTICONDESCRIPTIONDIALOG = 13;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 14;

  private static final int LAYOUT_GAMECONFIRMATIONBOTTOMSHEETLAYOUT = 15;

  /**
   * The constant, the R.layout name, the binding class name and the tag strings all use the
   * spelling paas. A rename has to change all four places together, or the lookup and the tag
   * comparison stop matching.
   */
  private static final int LAYOUT_GAMEPAASITEMLAYOUT = 16;

  private static final int LAYOUT_GAMEPASSAVAILABLEHEADER = 17;

  private static final int LAYOUT_GAMEWARNINGSPOPUP = 18;

  private static final int LAYOUT_GAMEPASSPOPUP1 = 19;

  private static final int LAYOUT_GAMERULESCONTAINER = 20;

  private static final int LAYOUT_GAMERULESPARENTLAYOUT = 21;

  private static final int LAYOUT_HISTORYHEADER = 22;

  private static final int LAYOUT_HISTORYNEW = 23;

  private static final int LAYOUT_HISTORYRECYCLERVIEWCHILDITEM = 24;

  private static final int LAYOUT_LANGUAGESELECTIONITEM = 25;

  private static final int LAYOUT_LASTHANDHEADER = 26;

  private static final int LAYOUT_LASTHANDRECYCLERVIEWCHILDITEM = 27;

  private static final int LAYOUT_LASTHANDRECYCLERVIEW = 28;

  private static final int LAYOUT_LEARNRUMMYCONGRATULATIONSSCREEN = 29;

  private static final int LAYOUT_LEARNRUMMYSTARTLAYOUT = 30;

  private static final int LAYOUT_LEVELUPGRADEDIALOG = 31;

  private static final int LAYOUT_LOCATIONLOADINGCL = 32;

  private static final int LAYOUT_LRLANGUAGEOPTIONBLOCK = 33;

  private static final int LAYOUT_MINILOBBYPLAYPASSHEADERSTRIP = 34;

  private static final int LAYOUT_MISSIONCOMMUNICATIONITEM = 35;

  private static final int LAYOUT_MYA23ITEM = 36;

  private static final int LAYOUT_NEWRUMMYGAMERULESLAYOUT = 37;

  private static final int LAYOUT_NEWRUMMYGAMESRULESITEMLAYOUT = 38;

  private static final int LAYOUT_NEWSWITCHWINDOWBG = 39;

  private static final int LAYOUT_PLAYPASSDEFAULTITEM = 40;

  private static final int LAYOUT_SCOREBOARDTABLE = 41;

  /**
   * This is the highest local number. Adding a layout takes a new constant 43, a put in the static
   * block below, a new case in getDataBinder and one key per variant in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SCORECARDROUNDNUMITEMS = 42;

  /**
   * Keyed by R.layout resource id, with one of the LAYOUT_ constants as the value. The capacity of
   * 42 equals the number of puts below. Looking up any id that was never put gives 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class loads, before any method can read the table. Each put pairs one
    // layout resource with one constant. If an id were put twice, only the last value would
    // remain, so each resource is listed exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.activity_rummy_lobby, LAYOUT_ACTIVITYRUMMYLOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.bundle_loader, LAYOUT_BUNDLELOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.bundle_missions_item, LAYOUT_BUNDLEMISSIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.bundle_start_mission_prize_image, LAYOUT_BUNDLESTARTMISSIONPRIZEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.bundlemission_communication_item, LAYOUT_BUNDLEMISSIONCOMMUNICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.carnival_challenge_banner, LAYOUT_CARNIVALCHALLENGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.carnival_challenges_child_item, LAYOUT_CARNIVALCHALLENGESCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.carnival_challenges_parent_item, LAYOUT_CARNIVALCHALLENGESPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.communication_center_container, LAYOUT_COMMUNICATIONCENTERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.communication_item, LAYOUT_COMMUNICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.communication_parent_layout, LAYOUT_COMMUNICATIONPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.discart_layout_dialog, LAYOUT_DISCARTLAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.fragment_icon_description_dialog, LAYOUT_FRAGMENTICONDESCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.game_confirmation_bottom_sheet_layout, LAYOUT_GAMECONFIRMATIONBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.game_paas_item_layout, LAYOUT_GAMEPAASITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.game_pass_available_header, LAYOUT_GAMEPASSAVAILABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.game_warnings_popup, LAYOUT_GAMEWARNINGSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.gamepass_popup1, LAYOUT_GAMEPASSPOPUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.gamerules_container, LAYOUT_GAMERULESCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.gamerules_parent_layout, LAYOUT_GAMERULESPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.history_header, LAYOUT_HISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.history_new, LAYOUT_HISTORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.history_recycler_view_child_item, LAYOUT_HISTORYRECYCLERVIEWCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.language_selection_item, LAYOUT_LANGUAGESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.last_hand_header, LAYOUT_LASTHANDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.last_hand_recycler_view_child_item, LAYOUT_LASTHANDRECYCLERVIEWCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.last_hand_recyclerview, LAYOUT_LASTHANDRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.learn_rummy_congratulations_screen, LAYOUT_LEARNRUMMYCONGRATULATIONSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.learn_rummy_start_layout, LAYOUT_LEARNRUMMYSTARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.levelupgradedialog, LAYOUT_LEVELUPGRADEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.location_loading_cl, LAYOUT_LOCATIONLOADINGCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.lr_language_option_block, LAYOUT_LRLANGUAGEOPTIONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.mini_lobby_play_pass_header_strip, LAYOUT_MINILOBBYPLAYPASSHEADERSTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.mission_communication_item, LAYOUT_MISSIONCOMMUNICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.mya23_item, LAYOUT_MYA23ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.new_rummy_game_rules_layout, LAYOUT_NEWRUMMYGAMERULESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.new_rummy_games_rules_item_layout, LAYOUT_NEWRUMMYGAMESRULESITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.new_switch_window_bg, LAYOUT_NEWSWITCHWINDOWBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.play_pass_default_item, LAYOUT_PLAYPASSDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.scoreboard_table, LAYOUT_SCOREBOARDTABLE);
    // After this line the table holds 42 entries and is only read, never written again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnetec.R.layout.scorecard_roundnum_items, LAYOUT_SCORECARDROUNDNUMITEMS);
  }

  /**
   * Builds new mapper instances on every call. The list holds the library's base adapters mapper
   * and the mappers under the footer and header packages, so layouts that belong to those modules
   * resolve through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rensalia.footer.DataBinderMapperImpl());
    result.add(new com.rensalia.header.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding whose root is one view, with three possible outcomes. It returns null when
   * layoutId is not one of the 42 layouts here. It returns a new binding instance when the tag
   * equals one of that layout's known strings. It throws when the view has no tag, or has an
   * unrecognised tag for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.communication_item gives 10 (LAYOUT_COMMUNICATIONITEM), while a layout id
    // from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values belong to this mapper; 0 skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check, so views of layouts handled elsewhere never need
      // a tag here.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to any variant. Throwing here keeps such a
      // layout from falling through to the null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case uses exact string equality. A tag is the resource folder, a slash, the layout
      // name and _0, as in layout-land/activity_rummy_lobby_0. Since all strings within a case
      // differ, the order of the if checks does not change which class is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRUMMYLOBBY: {
          // The default-folder tag picks the base binding, and the layout-land tag below picks the
          // Land variant. Any other tag reaches the throw.
          if ("layout/activity_rummy_lobby_0".equals(tag)) {
            return new ActivityRummyLobbyBindingImpl(component, view);
          }
          if ("layout-land/activity_rummy_lobby_0".equals(tag)) {
            return new ActivityRummyLobbyBindingLandImpl(component, view);
          }
          // The message includes the tag that was received. This exposes a mismatch between the
          // folder a layout was inflated from and the strings listed in this case.
          throw new IllegalArgumentException("The tag for activity_rummy_lobby is invalid. Received: " + tag);
        }
        // Single-variant layouts such as bundle_loader accept exactly one tag, so one equals check
        // decides between returning a binding and throwing.
        case  LAYOUT_BUNDLELOADER: {
          if ("layout/bundle_loader_0".equals(tag)) {
            return new BundleLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bundle_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_BUNDLEMISSIONSITEM: {
          if ("layout/bundle_missions_item_0".equals(tag)) {
            return new BundleMissionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bundle_missions_item is invalid. Received: " + tag);
        }
        // Three variants: default, sw600dp-land and sw720dp-land. Trace: a view tagged
        // layout-sw720dp-land/bundle_start_mission_prize_image_0 fails the first two equals calls
        // and gets BundleStartMissionPrizeImageBindingSw720dpLandImpl.
        case  LAYOUT_BUNDLESTARTMISSIONPRIZEIMAGE: {
          if ("layout/bundle_start_mission_prize_image_0".equals(tag)) {
            return new BundleStartMissionPrizeImageBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/bundle_start_mission_prize_image_0".equals(tag)) {
            return new BundleStartMissionPrizeImageBindingSw600dpLandImpl(component, view);
          }
          if ("layout-sw720dp-land/bundle_start_mission_prize_image_0".equals(tag)) {
            return new BundleStartMissionPrizeImageBindingSw720dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bundle_start_mission_prize_image is invalid. Received: " + tag);
        }
        case  LAYOUT_BUNDLEMISSIONCOMMUNICATIONITEM: {
          if ("layout/bundlemission_communication_item_0".equals(tag)) {
            return new BundlemissionCommunicationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bundlemission_communication_item is invalid. Received: " + tag);
        }
        // Only the layout-land tag is accepted for this layout, so a view tagged from the default
        // layout folder reaches the IllegalArgumentException. The game_pass_available_header and
        // gamepass_popup1 cases follow the same single land-tag rule.
        case  LAYOUT_CARNIVALCHALLENGEBANNER: {
          if ("layout-land/carnival_challenge_banner_0".equals(tag)) {
            return new CarnivalChallengeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carnival_challenge_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CARNIVALCHALLENGESCHILDITEM: {
          if ("layout/carnival_challenges_child_item_0".equals(tag)) {
            return new CarnivalChallengesChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carnival_challenges_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARNIVALCHALLENGESPARENTITEM: {
          if ("layout/carnival_challenges_parent_item_0".equals(tag)) {
            return new CarnivalChallengesParentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carnival_challenges_parent_item is invalid. Received: " + tag);
        }
        // Two variants: the default folder and the sw600dp folder, each with its own binding
        // class.
        case  LAYOUT_COMMUNICATIONCENTERCONTAINER: {
          if ("layout/communication_center_container_0".equals(tag)) {
            return new CommunicationCenterContainerBindingImpl(component, view);
          }
          if ("layout-sw600dp/communication_center_container_0".equals(tag)) {
            return new CommunicationCenterContainerBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for communication_center_container is invalid. Received: " + tag);
        }
        // Here the sw600dp check comes before the default one. Because the match is on the exact
        // string, swapping the two checks would return the same class for every tag.
        case  LAYOUT_COMMUNICATIONITEM: {
          if ("layout-sw600dp/communication_item_0".equals(tag)) {
            return new CommunicationItemBindingSw600dpImpl(component, view);
          }
          if ("layout/communication_item_0".equals(tag)) {
            return new CommunicationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for communication_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNICATIONPARENTLAYOUT: {
          if ("layout/communication_parent_layout_0".equals(tag)) {
            return new CommunicationParentLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/communication_parent_layout_0".equals(tag)) {
            return new CommunicationParentLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for communication_parent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCARTLAYOUTDIALOG: {
          if ("layout/discart_layout_dialog_0".equals(tag)) {
            return new DiscartLayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discart_layout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICONDESCRIPTIONDIALOG: {
          if ("layout-land/fragment_icon_description_dialog_0".equals(tag)) {
            return new FragmentIconDescriptionDialogBindingLandImpl(component, view);
          }
          if ("layout/fragment_icon_description_dialog_0".equals(tag)) {
            return new FragmentIconDescriptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_icon_description_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        // Three variants (land, default and sw600dp) for one layout id; each returns a different
        // class.
        case  LAYOUT_GAMECONFIRMATIONBOTTOMSHEETLAYOUT: {
          if ("layout-land/game_confirmation_bottom_sheet_layout_0".equals(tag)) {
            return new GameConfirmationBottomSheetLayoutBindingLandImpl(component, view);
          }
          if ("layout/game_confirmation_bottom_sheet_layout_0".equals(tag)) {
            return new GameConfirmationBottomSheetLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/game_confirmation_bottom_sheet_layout_0".equals(tag)) {
            return new GameConfirmationBottomSheetLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_confirmation_bottom_sheet_layout is invalid. Received: " + tag);
        }
        // Three tags again, here checked in the order land, sw600dp, default; the returned class
        // depends only on which string matches.
        case  LAYOUT_GAMEPAASITEMLAYOUT: {
          if ("layout-land/game_paas_item_layout_0".equals(tag)) {
            return new GamePaasItemLayoutBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/game_paas_item_layout_0".equals(tag)) {
            return new GamePaasItemLayoutBindingSw600dpImpl(component, view);
          }
          if ("layout/game_paas_item_layout_0".equals(tag)) {
            return new GamePaasItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_paas_item_layout is invalid. Received: " + tag);
        }
        // Trace: a tag of layout-land/game_pass_available_header_0 returns
        // GamePassAvailableHeaderBindingImpl. A tag of layout/game_pass_available_header_0 matches
        // nothing and throws.
        case  LAYOUT_GAMEPASSAVAILABLEHEADER: {
          if ("layout-land/game_pass_available_header_0".equals(tag)) {
            return new GamePassAvailableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_pass_available_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEWARNINGSPOPUP: {
          if ("layout/game_warnings_popup_0".equals(tag)) {
            return new GameWarningsPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_warnings_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEPASSPOPUP1: {
          if ("layout-land/gamepass_popup1_0".equals(tag)) {
            return new GamepassPopup1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gamepass_popup1 is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMERULESCONTAINER: {
          if ("layout/gamerules_container_0".equals(tag)) {
            return new GamerulesContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gamerules_container is invalid. Received: " + tag);
        }
        // The second variant here is sw600dp-land, not plain land, so a tag of
        // layout-land/gamerules_parent_layout_0 would throw.
        case  LAYOUT_GAMERULESPARENTLAYOUT: {
          if ("layout/gamerules_parent_layout_0".equals(tag)) {
            return new GamerulesParentLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/gamerules_parent_layout_0".equals(tag)) {
            return new GamerulesParentLayoutBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gamerules_parent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYHEADER: {
          if ("layout/history_header_0".equals(tag)) {
            return new HistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYNEW: {
          if ("layout/history_new_0".equals(tag)) {
            return new HistoryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_new is invalid. Received: " + tag);
        }
        // Layouts 22 to 30 each accept one default-folder tag and map it to one binding class.
        case  LAYOUT_HISTORYRECYCLERVIEWCHILDITEM: {
          if ("layout/history_recycler_view_child_item_0".equals(tag)) {
            return new HistoryRecyclerViewChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_recycler_view_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESELECTIONITEM: {
          if ("layout/language_selection_item_0".equals(tag)) {
            return new LanguageSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LASTHANDHEADER: {
          if ("layout/last_hand_header_0".equals(tag)) {
            return new LastHandHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_hand_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LASTHANDRECYCLERVIEWCHILDITEM: {
          if ("layout/last_hand_recycler_view_child_item_0".equals(tag)) {
            return new LastHandRecyclerViewChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_hand_recycler_view_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LASTHANDRECYCLERVIEW: {
          if ("layout/last_hand_recyclerview_0".equals(tag)) {
            return new LastHandRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_hand_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNRUMMYCONGRATULATIONSSCREEN: {
          if ("layout/learn_rummy_congratulations_screen_0".equals(tag)) {
            return new LearnRummyCongratulationsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_rummy_congratulations_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNRUMMYSTARTLAYOUT: {
          if ("layout/learn_rummy_start_layout_0".equals(tag)) {
            return new LearnRummyStartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_rummy_start_layout is invalid. Received: " + tag);
        }
        // Land is checked before default; as with the other two-variant cases, either order
        // returns the same result.
        case  LAYOUT_LEVELUPGRADEDIALOG: {
          if ("layout-land/levelupgradedialog_0".equals(tag)) {
            return new LevelupgradedialogBindingLandImpl(component, view);
          }
          if ("layout/levelupgradedialog_0".equals(tag)) {
            return new LevelupgradedialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for levelupgradedialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONLOADINGCL: {
          if ("layout/location_loading_cl_0".equals(tag)) {
            return new LocationLoadingClBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_loading_cl is invalid. Received: " + tag);
        }
        case  LAYOUT_LRLANGUAGEOPTIONBLOCK: {
          if ("layout/lr_language_option_block_0".equals(tag)) {
            return new LrLanguageOptionBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lr_language_option_block is invalid. Received: " + tag);
        }
        // Like the cases around it, this accepts only the default-folder tag.
        case  LAYOUT_MINILOBBYPLAYPASSHEADERSTRIP: {
          if ("layout/mini_lobby_play_pass_header_strip_0".equals(tag)) {
            return new MiniLobbyPlayPassHeaderStripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_lobby_play_pass_header_strip is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONCOMMUNICATIONITEM: {
          if ("layout/mission_communication_item_0".equals(tag)) {
            return new MissionCommunicationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_communication_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYA23ITEM: {
          if ("layout/mya23_item_0".equals(tag)) {
            return new Mya23ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mya23_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWRUMMYGAMERULESLAYOUT: {
          if ("layout-land/new_rummy_game_rules_layout_0".equals(tag)) {
            return new NewRummyGameRulesLayoutBindingLandImpl(component, view);
          }
          if ("layout/new_rummy_game_rules_layout_0".equals(tag)) {
            return new NewRummyGameRulesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_rummy_game_rules_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWRUMMYGAMESRULESITEMLAYOUT: {
          if ("layout/new_rummy_games_rules_item_layout_0".equals(tag)) {
            return new NewRummyGamesRulesItemLayoutBindingImpl(component, view);
          }
          if ("layout-land/new_rummy_games_rules_item_layout_0".equals(tag)) {
            return new NewRummyGamesRulesItemLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_rummy_games_rules_item_layout is invalid. Received: " + tag);
        }
        // Single default-folder tag; any other string for new_switch_window_bg throws.
        case  LAYOUT_NEWSWITCHWINDOWBG: {
          if ("layout/new_switch_window_bg_0".equals(tag)) {
            return new NewSwitchWindowBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_switch_window_bg is invalid. Received: " + tag);
        }
        // Two variants, default and sw600dp; the sw600dp tag gets
        // PlayPassDefaultItemBindingSw600dpImpl.
        case  LAYOUT_PLAYPASSDEFAULTITEM: {
          if ("layout/play_pass_default_item_0".equals(tag)) {
            return new PlayPassDefaultItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/play_pass_default_item_0".equals(tag)) {
            return new PlayPassDefaultItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_pass_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREBOARDTABLE: {
          if ("layout/scoreboard_table_0".equals(tag)) {
            return new ScoreboardTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scoreboard_table is invalid. Received: " + tag);
        }
        // Last case: default and land tags for the scorecard round-number layout.
        case  LAYOUT_SCORECARDROUNDNUMITEMS: {
          if ("layout/scorecard_roundnum_items_0".equals(tag)) {
            return new ScorecardRoundnumItemsBindingImpl(component, view);
          }
          if ("layout-land/scorecard_roundnum_items_0".equals(tag)) {
            return new ScorecardRoundnumItemsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scorecard_roundnum_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case either returns or throws. Null here
    // tells the caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it returns the R.layout id for a tag, or 0 for
   * a null or unknown tag. Several tags share one id; layout/activity_rummy_lobby_0 and
   * layout-land/activity_rummy_lobby_0 both give R.layout.activity_rummy_lobby.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. Without this check, HashMap.get(null) would find no entry and
    // the result would still be 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and unboxing it would throw NullPointerException, so
    // null is turned into 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a binding whose root is several views. For one of the 42 layouts, a null tag on the
   * first view throws. Every call that does not throw returns null, because no switch on the tag
   * follows the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the view at index 0 is checked; any later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a binding-variable id to its name through InnerBrLookup. SparseArray.get returns null
   * for any id other than 0, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder whose table is built when the class is first used, which is the first
   * convertBrIdToString call. Capacity 1 fits its single entry.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to _all and is the only key, so convertBrIdToString gives a name for 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built when first used, on the first getLayoutId call. Its keys are the same tag strings that
   * getDataBinder compares against, one per layout variant, so the two must be kept in step. A tag
   * listed in a switch case but not here makes getLayoutId return 0. A tag listed here but not in
   * the switch makes getDataBinder throw.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 59 equals the number of puts below, one for each tag string across the 42
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Both activity_rummy_lobby tags point to the same id. getLayoutId therefore cannot tell the
      // variants apart; only getDataBinder's tag check does.
      sKeys.put("layout/activity_rummy_lobby_0", com.pelnetec.R.layout.activity_rummy_lobby);
      sKeys.put("layout-land/activity_rummy_lobby_0", com.pelnetec.R.layout.activity_rummy_lobby);
      sKeys.put("layout/bundle_loader_0", com.pelnetec.R.layout.bundle_loader);
      sKeys.put("layout/bundle_missions_item_0", com.pelnetec.R.layout.bundle_missions_item);
      sKeys.put("layout/bundle_start_mission_prize_image_0", com.pelnetec.R.layout.bundle_start_mission_prize_image);
      // Three tags for one id (default, sw600dp-land and sw720dp-land), matching the three checks
      // in case 4 of the switch.
      sKeys.put("layout-sw600dp-land/bundle_start_mission_prize_image_0", com.pelnetec.R.layout.bundle_start_mission_prize_image);
      sKeys.put("layout-sw720dp-land/bundle_start_mission_prize_image_0", com.pelnetec.R.layout.bundle_start_mission_prize_image);
      sKeys.put("layout/bundlemission_communication_item_0", com.pelnetec.R.layout.bundlemission_communication_item);
      // Only the land tag is listed for carnival_challenge_banner. getLayoutId returns 0 for
      // layout/carnival_challenge_banner_0, matching the switch, which rejects that tag.
      sKeys.put("layout-land/carnival_challenge_banner_0", com.pelnetec.R.layout.carnival_challenge_banner);
      sKeys.put("layout/carnival_challenges_child_item_0", com.pelnetec.R.layout.carnival_challenges_child_item);
      sKeys.put("layout/carnival_challenges_parent_item_0", com.pelnetec.R.layout.carnival_challenges_parent_item);
      sKeys.put("layout/communication_center_container_0", com.pelnetec.R.layout.communication_center_container);
      sKeys.put("layout-sw600dp/communication_center_container_0", com.pelnetec.R.layout.communication_center_container);
      sKeys.put("layout-sw600dp/communication_item_0", com.pelnetec.R.layout.communication_item);
      sKeys.put("layout/communication_item_0", com.pelnetec.R.layout.communication_item);
      sKeys.put("layout/communication_parent_layout_0", com.pelnetec.R.layout.communication_parent_layout);
      sKeys.put("layout-sw600dp/communication_parent_layout_0", com.pelnetec.R.layout.communication_parent_layout);
      sKeys.put("layout/discart_layout_dialog_0", com.pelnetec.R.layout.discart_layout_dialog);
      sKeys.put("layout-land/fragment_icon_description_dialog_0", com.pelnetec.R.layout.fragment_icon_description_dialog);
      sKeys.put("layout/fragment_icon_description_dialog_0", com.pelnetec.R.layout.fragment_icon_description_dialog);
      sKeys.put("layout/fragment_video_player_0", com.pelnetec.R.layout.fragment_video_player);
      sKeys.put("layout-land/game_confirmation_bottom_sheet_layout_0", com.pelnetec.R.layout.game_confirmation_bottom_sheet_layout);
      sKeys.put("layout/game_confirmation_bottom_sheet_layout_0", com.pelnetec.R.layout.game_confirmation_bottom_sheet_layout);
      sKeys.put("layout-sw600dp/game_confirmation_bottom_sheet_layout_0", com.pelnetec.R.layout.game_confirmation_bottom_sheet_layout);
      sKeys.put("layout-land/game_paas_item_layout_0", com.pelnetec.R.layout.game_paas_item_layout);
      sKeys.put("layout-sw600dp/game_paas_item_layout_0", com.pelnetec.R.layout.game_paas_item_layout);
      sKeys.put("layout/game_paas_item_layout_0", com.pelnetec.R.layout.game_paas_item_layout);
      sKeys.put("layout-land/game_pass_available_header_0", com.pelnetec.R.layout.game_pass_available_header);
      sKeys.put("layout/game_warnings_popup_0", com.pelnetec.R.layout.game_warnings_popup);
      // As with the banner above, gamepass_popup1 has only its land tag, so both lookup directions
      // recognise the same single string.
      sKeys.put("layout-land/gamepass_popup1_0", com.pelnetec.R.layout.gamepass_popup1);
      sKeys.put("layout/gamerules_container_0", com.pelnetec.R.layout.gamerules_container);
      sKeys.put("layout/gamerules_parent_layout_0", com.pelnetec.R.layout.gamerules_parent_layout);
      sKeys.put("layout-sw600dp-land/gamerules_parent_layout_0", com.pelnetec.R.layout.gamerules_parent_layout);
      sKeys.put("layout/history_header_0", com.pelnetec.R.layout.history_header);
      sKeys.put("layout/history_new_0", com.pelnetec.R.layout.history_new);
      sKeys.put("layout/history_recycler_view_child_item_0", com.pelnetec.R.layout.history_recycler_view_child_item);
      sKeys.put("layout/language_selection_item_0", com.pelnetec.R.layout.language_selection_item);
      sKeys.put("layout/last_hand_header_0", com.pelnetec.R.layout.last_hand_header);
      sKeys.put("layout/last_hand_recycler_view_child_item_0", com.pelnetec.R.layout.last_hand_recycler_view_child_item);
      sKeys.put("layout/last_hand_recyclerview_0", com.pelnetec.R.layout.last_hand_recyclerview);
      sKeys.put("layout/learn_rummy_congratulations_screen_0", com.pelnetec.R.layout.learn_rummy_congratulations_screen);
      sKeys.put("layout/learn_rummy_start_layout_0", com.pelnetec.R.layout.learn_rummy_start_layout);
      sKeys.put("layout-land/levelupgradedialog_0", com.pelnetec.R.layout.levelupgradedialog);
      sKeys.put("layout/levelupgradedialog_0", com.pelnetec.R.layout.levelupgradedialog);
      sKeys.put("layout/location_loading_cl_0", com.pelnetec.R.layout.location_loading_cl);
      sKeys.put("layout/lr_language_option_block_0", com.pelnetec.R.layout.lr_language_option_block);
      sKeys.put("layout/mini_lobby_play_pass_header_strip_0", com.pelnetec.R.layout.mini_lobby_play_pass_header_strip);
      sKeys.put("layout/mission_communication_item_0", com.pelnetec.R.layout.mission_communication_item);
      sKeys.put("layout/mya23_item_0", com.pelnetec.R.layout.mya23_item);
      sKeys.put("layout-land/new_rummy_game_rules_layout_0", com.pelnetec.R.layout.new_rummy_game_rules_layout);
      sKeys.put("layout/new_rummy_game_rules_layout_0", com.pelnetec.R.layout.new_rummy_game_rules_layout);
      sKeys.put("layout/new_rummy_games_rules_item_layout_0", com.pelnetec.R.layout.new_rummy_games_rules_item_layout);
      sKeys.put("layout-land/new_rummy_games_rules_item_layout_0", com.pelnetec.R.layout.new_rummy_games_rules_item_layout);
      sKeys.put("layout/new_switch_window_bg_0", com.pelnetec.R.layout.new_switch_window_bg);
      sKeys.put("layout/play_pass_default_item_0", com.pelnetec.R.layout.play_pass_default_item);
      sKeys.put("layout-sw600dp/play_pass_default_item_0", com.pelnetec.R.layout.play_pass_default_item);
      sKeys.put("layout/scoreboard_table_0", com.pelnetec.R.layout.scoreboard_table);
      sKeys.put("layout/scorecard_roundnum_items_0", com.pelnetec.R.layout.scorecard_roundnum_items);
      // Last entry; the line above it is the default-folder tag for the same layout. Both map to
      // R.layout.scorecard_roundnum_items.
      sKeys.put("layout-land/scorecard_roundnum_items_0", com.pelnetec.R.layout.scorecard_roundnum_items);
    }
  }
}
