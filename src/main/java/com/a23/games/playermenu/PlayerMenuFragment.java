/*
 * Builds the player side menu: a profile card with avatar, name, email, phone, state and KYC
 * status, a loyalty badge, a sorted menu list, an app-version line with an optional upgrade link,
 * and a row of underlined footer links. onViewCreated observes the shared ProfileRepository
 * LiveData, and each Success state flows into bindMenuData. bindMenuData wires the profile card,
 * fills the list through setupMenuList and the footer through showMenuItems, then applies one of
 * two visual themes chosen by isOemAps1. onResume re-reads the user model held in AppDataContainer
 * to refresh the profile details, and it and onPause toggle the paused flag of the shared Lottie
 * controller. The fragment registers itself as the active fragment in AppDataContainer when its
 * view is created and clears that slot on detach.
 */
package com.a23.games.playermenu;

import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.CoilImageLoader;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.mixpanel.MixPanelConstants;
import com.a23.games.analytics.mixpanel.MixPanelHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.MenuDetailsBinding;
import com.app.games.databinding.TermsAndConditionsBaseBinding;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.a23.games.login.model.UserModel;
import com.a23.games.playermenu.adapters.PlayerMenuAdapter;
import com.a23.games.playermenu.listeners.PlayerMenuLottieController;
import com.a23.games.playermenu.model.PlayerHorizontalMenu;
import com.a23.games.playermenu.model.PlayerMenuDataModel;
import com.a23.games.playermenu.repository.ProfileApiState;
import com.a23.games.playermenu.repository.ProfileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PlayerMenuFragment extends Fragment {

    /**
     * Null until onCreateView runs, so the show and bind methods must be called only after the
     * view exists; onResume and the LiveData callback both run after that point.
     */
    public MenuDetailsBinding binding;
    /**
     * Shared singleton controller: this fragment only flips its paused flag with the lifecycle and
     * passes null to its setLottieView on detach, so any other user of the same instance sees
     * these changes.
     */
    public PlayerMenuLottieController listener = PlayerMenuLottieController.INSTANCE;

    /**
     * Asks CommunicationHandler to open the loyalty screen with a two-entry parameter map. The
     * view argument is not read; the ace-level badge click calls this.
     */
    private void openLoyaltyPage(View view) {
        HashMap<String, String> loyaltyMenuParams = new HashMap<>();
        loyaltyMenuParams.put("Location", "openLoyalty");
        loyaltyMenuParams.put("clickLocation", "sideMenu");
        CommunicationHandler.getInstance().openSelectedScreenOnAction(getContext(), loyaltyMenuParams, "");
    }

    /**
     * Picks one of three looks for the footer image and balance text from the KYC status, compared
     * case-insensitively. "approved" and "processing" each get their own look, and anything else,
     * including a null status, gets the not-verified look. Nothing happens without a user model,
     * and a failure while styling (for example requireActivity throwing when detached) is only
     * printed.
     */
    public void updateKycStatus() {
        UserModel userModel = AppDataContainer.getInstance().getUserModel();
        if (userModel != null) {
            try {
                // Putting the literal first keeps a null status from throwing; it simply fails
                // both checks and reaches the else branch.
                if ("approved".equalsIgnoreCase(userModel.getKycStatus())) {
                    binding.footerImage.setImageResource(DrawableIds.pf_menu_kyc_iv_approved);
                    binding.balanceText.setText("KYC Verified");
                    binding.balanceText.setTextColor(requireActivity().getResources().getColor(ColorResources.pf_menu_kyc_approved_tv_color));
                } else if ("processing".equalsIgnoreCase(userModel.getKycStatus())) {
                    binding.footerImage.setImageResource(DrawableIds.pf_menu_kyc_iv_processing);
                    binding.balanceText.setText("KYC in progress");
                    binding.balanceText.setTextColor(requireActivity().getResources().getColor(ColorResources.pf_menu_kyc_processing_tv_color));
                } else {
                    binding.footerImage.setImageResource(DrawableIds.pf_menu_kyc_iv_pending);
                    binding.balanceText.setText("KYC not verified");
                    binding.balanceText.setTextColor(requireActivity().getResources().getColor(ColorResources.pf_menu_kyc_pending_tv_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Closes the upgrade dialog opened from this menu, when it is still showing. */
    public void dismissDialog() {
        // The dialog is held in AppDataContainer rather than by this fragment, so a null reference
        // is left alone.
        com.a23.games.upgrade.dialogs.UpgradeDialog upgradeDialog = AppDataContainer.getInstance().getUpgradeDialog();
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
    }

    /**
     * Rebuilds the footer link row (progressRow) from the horizontal menu, one inflated row per
     * item, each with an underlined title followed by a thin separator. A null model or a null or
     * empty list leaves the existing row untouched, because removeAllViews runs only once the list
     * is known to have items.
     */
    public void showMenuItems(PlayerMenuDataModel playerMenuDataModel) {
        if (playerMenuDataModel != null) {
            try {
                List<PlayerHorizontalMenu> playerHorizontalMenuList = playerMenuDataModel.getHorizontalMenu();
                if (playerHorizontalMenuList != null && !playerHorizontalMenuList.isEmpty()) {
                    // Clearing first keeps repeated Success states from stacking duplicate links.
                    binding.progressRow.removeAllViews();

                    for (int i = 0; i < playerHorizontalMenuList.size(); i++) {
                        // Inflated against footerLayout with attachToParent false, which supplies
                        // layout params; the row itself is added to progressRow further down.
                        TermsAndConditionsBaseBinding pf_tandc_row = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutResources.pf_tandc_inflate, binding.footerLayout, false);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        pf_tandc_row.rootLayout.setLayoutParams(layoutParams);

                        // Inside a row, the text and separator split the width 0.99 to 0.01 by
                        // weight, with width 0 letting the weights decide. For a 500 px row that
                        // gives about 495 px of text and 5 px of separator.
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.99f));
                        pf_tandc_row.pfTandcTv.setLayoutParams(layoutParams1);

                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.01f));
                        // Margins are raw pixels, not density-scaled: 10 px above and below the
                        // separator.
                        layoutParams2.setMargins(0, 10, 0, 10);
                        pf_tandc_row.pfTandcView.setLayoutParams(layoutParams2);

                        pf_tandc_row.pfTandcTv.setText(playerHorizontalMenuList.get(i).getTitle());
                        // The last link has no neighbour after it, so its separator is made
                        // INVISIBLE rather than GONE. It keeps its 0.01 weight, so the text width
                        // matches the other links.
                        if (i == playerHorizontalMenuList.size() - 1) {
                            pf_tandc_row.pfTandcView.setVisibility(View.INVISIBLE);
                        }
                        // isOemAps1 swaps the solid separator colour for a drawable. Clearing the
                        // colour to 0 first and then setting the resource replaces any earlier
                        // background.
                        if (AppHelper.getInstance().isOemAps1()) {
                            pf_tandc_row.pfTandcView.setBackgroundColor(0);
                            pf_tandc_row.pfTandcView.setBackgroundResource(DrawableIds.pf_line_bg_3);
                        } else {
                            pf_tandc_row.pfTandcView.setBackgroundColor(getResources().getColor(ColorResources.pf_inner_view_bg_color));
                        }
                        // OR-ing in UNDERLINE_TEXT_FLAG keeps the flags the text view already had.
                        pf_tandc_row.pfTandcTv.setPaintFlags(pf_tandc_row.pfTandcTv.getPaintFlags() |
                                Paint.UNDERLINE_TEXT_FLAG);

                        binding.progressRow.addView(pf_tandc_row.getRoot());

                        // Copied into an effectively final local so the anonymous listener can
                        // capture this row's position.
                        int index = i;
                        pf_tandc_row.pfTandcTv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                            @Override
                            public void onSafeClick(View v) throws Exception {
                                // At click time the list is re-read from the model, not the loop's
                                // local, and the emptiness check guards the get(index) calls that
                                // follow.
                                if (playerMenuDataModel != null && playerMenuDataModel.getHorizontalMenu() != null && !playerMenuDataModel.getHorizontalMenu().isEmpty()) {
                                    // Starts from the item's own parameter map. When its
                                    // redirection details hold a Location key, that value is also
                                    // written under "type" through getRedirectionDetails, and all
                                    // details are merged in, overwriting same-named keys. For
                                    // example, details {Location=openX} become {Location=openX,
                                    // type=openX} before the merge.
                                    HashMap<String, String> param = playerMenuDataModel.getHorizontalMenu().get(index).toParamMap();
                                    if (playerMenuDataModel.getHorizontalMenu().get(index).getRedirectionDetails() != null
                                            && playerMenuDataModel.getHorizontalMenu().get(index).getRedirectionDetails().size() > 0
                                            && playerMenuDataModel.getHorizontalMenu().get(index).getRedirectionDetails().containsKey("Location")) {
                                        String menuLoc = playerMenuDataModel.getHorizontalMenu().get(index).getRedirectionDetails().get("Location");
                                        playerMenuDataModel.getHorizontalMenu().get(index).getRedirectionDetails().put("type", menuLoc);
                                        param.putAll(playerMenuDataModel.getHorizontalMenu().get(index).getRedirectionDetails());
                                    }
                                    // Navigation is skipped silently when AppDataContainer holds
                                    // no navigator.
                                    if (AppDataContainer.getInstance().getNavigator() != null) {
                                        AppDataContainer.getInstance().getNavigator().navigate(PlayerMenuFragment.this.getContext(), param);
                                    }
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Rows added before a failure stay in progressRow; the exception is only printed.
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces buttonRow's content with one inflated badge view whose icon, wreath and caption
     * come from one of three cases. isOemAps1 shows the fixed ambassador badge captioned Black.
     * Otherwise a positive imageId without a regular subscription picks a level from
     * AppDataContainer's ace-level map. Any other case hides the icon and shows the club logo
     * captioned Ace Club. Errors are logged through AppHelper instead of printed.
     */
    public void showAceLevelBadge(int imageId) {
        try {
            binding.buttonRow.removeAllViews();
            // Inflated with a null root, so the XML's own root layout params are dropped and
            // buttonRow supplies defaults when addView runs.
            View badgeView = getLayoutInflater().inflate(LayoutResources.pf_acelevel_badge, null);
            badgeView.findViewById(ViewIds.acelevel_badge_parent_layout).setBackground(getResources().getDrawable(DrawableIds.acelevel_bg_rect_blue));
            ImageView img = badgeView.findViewById(ViewIds.acelevel_badge_iv);
            ImageView wreath = badgeView.findViewById(ViewIds.acelevel_badge_iv_wreath);
            TextView acelevel_text = badgeView.findViewById(ViewIds.acelevel_badge_tv);
            ImageView arrow_img = badgeView.findViewById(ViewIds.arrow_img);
            HashMap<String, Pair<Integer, Integer>> map = AppDataContainer.getInstance().getAceLevelMap();
            // Level names are looked up by position in this list, built from the map's key set,
            // using imageId minus one.
            List<String> mapList = new ArrayList<>(map.keySet());
            wreath.setVisibility(View.VISIBLE);
            acelevel_text.setVisibility(View.VISIBLE);
            acelevel_text.setTextColor(requireContext().getResources().getColor(ColorResources.white));
            arrow_img.setImageResource(DrawableIds.forward_arrow_icon_white);

            // The cast requires the icon's parent to be a RelativeLayout. A ClassCastException
            // lands in the catch with buttonRow already emptied and no badge added.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
            // Left and bottom margins of 7sdp, converted to pixels by getDimension and truncated
            // to int.
            layoutParams.setMargins((int) getResources().getDimension(DimenIds._7sdp), 0
                    , 0, (int) getResources().getDimension(DimenIds._7sdp));
            img.setLayoutParams(layoutParams);

            if (AppHelper.getInstance().isOemAps1()) {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(DrawableIds.rc_ambasador_badge);
                wreath.setImageResource(DrawableIds.rc_ambassador_fence);
                acelevel_text.setText("Black");
            } else if (imageId > 0 && !VersionUpdateHelper.getInstance().isRegularSubscription()) {
                img.setVisibility(View.VISIBLE);
                String aceLevelName = mapList.get(imageId - 1);
                if (aceLevelName != null) {
                    // The pair's first value is the icon drawable and its second is the wreath
                    // drawable.
                    int drawable = map.get(aceLevelName).first;
                    int wreathDrawable = map.get(aceLevelName).second;
                    img.setImageResource(drawable);
                    wreath.setImageResource(wreathDrawable);
                    acelevel_text.setText(aceLevelName);
                }
            } else {
                img.setVisibility(View.INVISIBLE);
                wreath.setImageResource(DrawableIds.ace_club_logo);
                acelevel_text.setText("Ace Club");
            }

            // The badge is attached only after every branch succeeds, so any exception above
            // leaves buttonRow empty.
            binding.buttonRow.addView(badgeView);
            badgeView.setOnClickListener(view -> {
                openLoyaltyPage(view);
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(getContext(), e);
        }

    }

    /**
     * Inflates with no parent. onCreateView returns the root, and the fragment's container
     * attaches it.
     */
    public MenuDetailsBinding inflateBinding() {
        return MenuDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registers this instance globally before the view exists; onDetach clears the same slot.
        AppDataContainer.getInstance().setActiveFragment(this);
        binding = inflateBinding();
        return binding.getRoot();
    }

    /**
     * Sorts the home menu headers in place by position, then hands them, with the quick-access
     * data, to a new PlayerMenuAdapter on a vertical list. Nothing happens when detached (no
     * context) or when the home menu is null. A null model throws inside the try and is only
     * printed. Collections.sort reorders the very list object that getHomeMenu returned.
     */
    public void setupMenuList(PlayerMenuDataModel jsonObj) {
        try {
            if (getContext() != null && jsonObj.getHomeMenu() != null) {
                List<MenuHeaderData> menuHeaderDataList = jsonObj.getHomeMenu();
                Collections.sort(menuHeaderDataList, new MenuHeaderComparator());
                binding.menuList.setAdapter(new PlayerMenuAdapter(getContext(), menuHeaderDataList, jsonObj.getQuickAccess()));
                binding.menuList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Orders headers by ascending position: positions 3, 1, 2 sort to 1, 2, 3.
     */
    public class MenuHeaderComparator implements Comparator<MenuHeaderData> {
        @Override
        public int compare(MenuHeaderData MenuHeaderData1, MenuHeaderData MenuHeaderData2) {
            // Equal positions compare as 0; a failing comparison yields -1.
            try {
                if (MenuHeaderData1.getPosition() > MenuHeaderData2.getPosition()) {
                    return 1;
                }
                if (MenuHeaderData1.getPosition() < MenuHeaderData2.getPosition()) {
                    return -1;
                }
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }
    }


    /**
     * Undoes the registration made in onCreateView and passes null to the shared controller's
     * setLottieView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        AppDataContainer.getInstance().setActiveFragment(null);
        listener.setLottieView(null);
    }

    /**
     * Marks the shared controller as paused; onResume clears the flag again.
     */
    @Override
    public void onPause() {
        super.onPause();
        listener.setPaused(true);
    }

    /**
     * Runs on every resume. It clears the controller's paused flag, sends a "PL_lobby" "stop"
     * tracking event, and then refreshes the profile from the current user model. Avatar, name and
     * badge need a non-null user model here, while email, phone, state and KYC each check for it
     * themselves. A failure in any step skips the steps after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        listener.setPaused(false);
        try {
            CommunicationHandler.getInstance().sendTrackingEvent("PL_lobby", "stop");
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                // pf_male_pic is shown as the placeholder while the avatar URL loads or when it
                // fails.
                CoilImageLoader.loadImageWithPlaceholder(binding.avatarImage, userModel.getAvatar(), DrawableIds.pf_male_pic);
                showName(userModel);
                showAceLevelBadge(userModel.getCurrentAceLevel());
            }
            showEmail();
            showPhone();
            showState();
            updateKycStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the two profile text views for view events, then observes with the view lifecycle
     * owner. Callbacks therefore stop when the view is destroyed, and each new view adds a fresh
     * observer. A value the LiveData already holds is delivered once the view is started, so a
     * repeat visit binds the cached menu without a new load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommunicationHandler.getInstance().sendViewEvent(binding.actionText);
        CommunicationHandler.getInstance().sendViewEvent(binding.bannerText);

        // Observe the profile state
        ProfileRepository.INSTANCE.getProfileLiveData().observe(getViewLifecycleOwner(), this::handleProfileState);
        // With no state yet (no menu fetched this session), the presenter loads it as on an Error state
        if (ProfileRepository.INSTANCE.getProfileLiveData().getValue() == null) {
            HamburgerMenuPresenterImpl.getInstance().loadPlayerMenu();
        }
    }

    /**
     * Maps each repository state onto the view. Loading shows the bar, Success hides it and binds
     * the menu, and Error hands loading to the presenter. Any other state, including null, changes
     * nothing.
     */
    public final void handleProfileState(ProfileApiState state) {
        if (state instanceof ProfileApiState.Loading) {
            // Show loading progress
            binding.loadingBar.setVisibility(View.VISIBLE);
        } else if (state instanceof ProfileApiState.Success) {
            // Dismiss loading progress and show data
            binding.loadingBar.setVisibility(View.GONE);
            bindMenuData(((ProfileApiState.Success) state).getPlayerMenuDataModel());
            AppHelper.getInstance().logDebug("getPlayerMenuDataModel", "profileMenuViewModel");
        } else if (state instanceof ProfileApiState.Error) {
            // Let the presenter load the player menu instead
            HamburgerMenuPresenter hamburgerMenuPresenter = HamburgerMenuPresenterImpl.getInstance();
            // Without a presenter instance, the Error state is ignored.
            if (hamburgerMenuPresenter != null) {
                hamburgerMenuPresenter.loadPlayerMenu();
                AppHelper.getInstance().logDebug("getPlayerMenuDataModel", "failure...");
            }
        }
    }

    /**
     * Shows the email in white, or a no-email placeholder string in the muted colour when the
     * email is null or empty. Nothing changes without a user model.
     */
    public void showEmail() {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                // Selected plus single-line is what lets a TextView set to marquee ellipsize
                // scroll a long address.
                binding.actionText.setSelected(true);
                binding.actionText.setSingleLine(true);
                if (userModel.getEmail() != null && !"".equalsIgnoreCase(userModel.getEmail())) {
                    binding.actionText.setTextColor(requireActivity().getResources().getColor(ColorResources.white));
                    binding.actionText.setText("" + userModel.getEmail());
                } else {
                    binding.actionText.setTextColor(requireActivity().getResources().getColor(ColorResources.pf_sidemenu_no_details_tv_color));
                    binding.actionText.setText(requireActivity().getResources().getString(StringResources2.pf_email_no_updated_tv));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes the mobile number with +91 and a space. If the string contains "+91", its first
     * three characters are taken as the prefix, so "+919000000000" becomes "+91 9000000000".
     * Otherwise "+91 " is prepended, so "9000000000" becomes "+91 9000000000". A null or empty
     * number shows "-".
     */
    public void showPhone() {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                if (userModel.getMobile() != null && !"".equalsIgnoreCase(userModel.getMobile())) {
                    if (userModel.getMobile().contains("+91")) {
                        binding.bannerText.setText(userModel.getMobile().substring(0, 3) + " " + userModel.getMobile().substring(3, userModel.getMobile().length()));
                    } else {
                        binding.bannerText.setText("+91 " + userModel.getMobile());
                    }
                } else {
                    binding.bannerText.setText("-");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the state label in priority order. First comes the detected state from
     * AppDataContainer, then the user model's state unless it is empty or "NA" in any case, then a
     * default string in the muted colour. The detected state wins even when the profile holds a
     * state, yet the method does nothing at all without a user model.
     */
    public void showState() {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                if (AppDataContainer.getInstance().getDetectedState() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getDetectedState())) {
                    binding.labelText.setTextColor(requireActivity().getResources().getColor(ColorResources.white));
                    binding.labelText.setText("" + AppDataContainer.getInstance().getDetectedState());
                } else if (userModel.getState() != null && !"".equalsIgnoreCase(userModel.getState()) && !"NA".equalsIgnoreCase(userModel.getState())) {
                    binding.labelText.setTextColor(requireActivity().getResources().getColor(ColorResources.white));
                    binding.labelText.setText("" + userModel.getState());
                } else {
                    binding.labelText.setTextColor(requireActivity().getResources().getColor(ColorResources.pf_sidemenu_no_details_tv_color));
                    binding.labelText.setText(requireActivity().getResources().getString(StringResources2.pf_default_state));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the IPAPS platform, a non-empty display name comes first. On every platform the screen
     * name is next and the username last. Only null is checked for the screen name, so an empty
     * one is still shown. A null user model or app config throws, and the exception is only
     * printed.
     */
    public void showName(UserModel userModel) {
        try {
            if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platform)) {
                if (userModel.getDisplayName() != null && !userModel.getDisplayName().isEmpty()) {
                    binding.promoText.setText(userModel.getDisplayName());
                } else if (userModel.getScreenName() != null) {
                    binding.promoText.setText(userModel.getScreenName());
                } else binding.promoText.setText(userModel.getUsername());
            } else if (userModel.getScreenName() != null) {
                binding.promoText.setText(userModel.getScreenName());
            } else binding.promoText.setText(userModel.getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one Success payload in order: tablet footer width, profile card click, balance
     * visibility, sorted menu list, app version and optional upgrade link, footer links, then
     * theme colours and divider thickness. These steps share one try, so a failure skips every
     * later step. The theme block has its own inner try.
     */
    public void bindMenuData(PlayerMenuDataModel playerMenuDataModel) {
        try {
            // Tablet mode is read from a string resource compared with "tablet". On tablets
            // outside IPAPS, the footer is narrowed to 60% of the oriented screen width and
            // centred, so a 1280 px wide screen gives 768 px.
            if (requireActivity().getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet") && !"IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platform)) {
                Point screenSize = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);
                int width = screenSize.x;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams();
                param.width = (int) (width * 0.60f);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.footerLayout.setLayoutParams(param);
            }

            // The profile card click sends a menu-click event and opens the account screen through
            // CommunicationHandler. On poker platforms it also sends an analytics event carrying
            // the screen name and the current time in milliseconds.
            binding.contentLayout.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_profilecard_click", "sideMenu", "");
                    HashMap<String, String> menuParams = new HashMap<>();
                    menuParams.put("Location", "openMyAccount");
                    CommunicationHandler.getInstance().openSelectedScreenOnAction(PlayerMenuFragment.this.getContext(), menuParams, "menuDetails");
                    if (AppHelper.getInstance().isPokerPlatform()) {
                        HashMap<String, Object> attributes = new HashMap<>();
                        attributes.put(MixPanelConstants.Properties.username, AppDataContainer.getInstance().getUserModel().getScreenName());
                        attributes.put(MixPanelConstants.Properties.timestampProperty, System.currentTimeMillis());
                        MixPanelHelper.getInstance().sendEvent(MixPanelConstants.Events.profileEditButtonClicked, attributes);
                    }
                }
            });

            // This is the only place balanceLayout is touched: it is made visible on any platform
            // other than GAPS and never hidden.
            if (!"GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platform)) {
                binding.balanceLayout.setVisibility(View.VISIBLE);
            }

            setupMenuList(playerMenuDataModel);
            // The version line is the pf_appVersion_tv string, a space, then appVersion. A null
            // appVersion makes concat throw, which stops the rest of the binding.
            String version = AppDataContainer.getInstance().getAppConfig().appVersion;
            binding.titleText.setText(requireActivity().getResources().getString(StringResources2.pf_appVersion_tv).concat(" ").concat(version));

            // The upgrade link appears only when the update's click action is "openUpgradeApp" in
            // any case, and its click navigates with the update's redirection details. Otherwise
            // the subtitle keeps whatever text and listener it already had.
            if (playerMenuDataModel != null && playerMenuDataModel.getUpdate() != null && "openUpgradeApp".equalsIgnoreCase(playerMenuDataModel.getUpdate().getClickAction())) {
                binding.subtitleText.setText(requireActivity().getResources().getString(StringResources2.pf_menu_upgrade_app_tv));
                binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                binding.subtitleText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        HashMap<String, String> map = playerMenuDataModel.getUpdate().getRedirectionDetails();
                        CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_CheckForUpdate_click", null, "");
                        if (AppDataContainer.getInstance().getNavigator() != null) {
                            AppDataContainer.getInstance().getNavigator().navigate(PlayerMenuFragment.this.getContext(), map);
                        }
                    }
                });
            }

            // showMenuItems catches its own errors, so the theme block below still runs after a
            // footer failure.
            showMenuItems(playerMenuDataModel);

            try {
                binding.footerLayout.setBackgroundColor(getContext().getResources().getColor(ColorResources.a23_wrench_menu_bg_color));
                binding.contentLayout.setBackgroundResource(DrawableIds.pf_user_details_bg);
                // Divider thickness is 1sdp in pixels for isOemAps1 and 2sdp otherwise, and it is
                // applied to both dividers below.
                int thickness;
                // isOemAps1 uses drawable lines and hides the header text and separator; the other
                // theme uses the solid inner colour and shows both. Both branches show buttonRow.
                if (AppHelper.getInstance().isOemAps1()) {
                    binding.buttonRow.setVisibility(View.VISIBLE);
                    binding.menuHeaderText.setVisibility(View.GONE);
                    binding.separator.setVisibility(View.INVISIBLE);
                    binding.bottomDivider.setBackgroundColor(0);
                    binding.bottomDivider.setBackgroundResource(DrawableIds.pf_line_bg_1);
                    binding.divider.setBackgroundColor(0);
                    binding.divider.setBackgroundResource(DrawableIds.pf_line_bg_2);
                    thickness = getResources().getDimensionPixelSize(DimenIds._1sdp);
                } else {
                    binding.buttonRow.setVisibility(View.VISIBLE);
                    binding.menuHeaderText.setVisibility(View.VISIBLE);
                    binding.separator.setVisibility(View.VISIBLE);
                    binding.bottomDivider.setBackgroundColor(getResources().getColor(ColorResources.pf_inner_view_bg_color));
                    binding.divider.setBackgroundColor(getResources().getColor(ColorResources.pf_inner_view_bg_color));
                    thickness = getResources().getDimensionPixelSize(DimenIds._2sdp);
                }
                // The casts require bottomDivider to sit in a RelativeLayout and divider in a
                // LinearLayout. Calling setLayoutParams again applies the new height.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.bottomDivider.getLayoutParams();
                params1.height = thickness;
                binding.bottomDivider.setLayoutParams(params1);

                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
                params2.height = thickness;
                binding.divider.setLayoutParams(params2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
