/*
 * Binds a list of menu entries to rows of a RecyclerView, with one inflated
 * PlayerMenuHeaderBinding per row. onBindViewHolder hands each row to bindItem, which sets the
 * title, the icons, whether the description and profile image show, and a click listener. On click
 * the listener opens the responsible-gaming screen, passes the item's map to the app's navigation
 * handler, or shows an access-restricted dialog. The row whose index equals quickAccessData's
 * position can also show a four-column grid of quick-access entries above its main container.
 * Because holders are recycled, bindItem resets the views it may change before applying the row's
 * state.
 */
package com.a23.games.playermenu.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.Constants.Constants;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ClickGuard;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.PlayerMenuHeaderBinding;
import com.games.dialogs.MessageDialog;
import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.example.games.StringResources2;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class PlayerMenuAdapter extends RecyclerView.Adapter<PlayerMenuAdapter.PlayerMenuViewHolder> {
    public Context context;
    public List<MenuHeaderData> menuItems;
    /**
     * Optional entry whose position field selects the row that also hosts the quick-access grid;
     * when it is null, no row shows the grid.
     */
    public MenuHeaderData quickAccessData;

    public PlayerMenuAdapter(Context context, List<MenuHeaderData> menuItems, MenuHeaderData quickAccessData) {
        this.context = context;
        this.menuItems = menuItems;
        this.quickAccessData = quickAccessData;
    }

    /**
     * Fills one recycled row from menuItems at position. Any exception thrown while binding is
     * caught and printed, so a faulty item leaves the row partly bound instead of crashing the
     * list.
     */
    public void bindItem(@NonNull PlayerMenuViewHolder holder, final int position) {
        try {
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of throwing.
            holder.binding.nameText.setText(menuItems.get(position).getTitle() + "");
            holder.binding.containerOne.setVisibility(View.VISIBLE);
            holder.binding.dividerOne.setVisibility(View.VISIBLE);
            // The description and profile image show only on the openMyAccount row, and only when
            // the profile or its KYC status is missing or not approved and the app variant is
            // neither GAPS nor GFPS; every other row hides them.
            if ("openMyAccount".equalsIgnoreCase(menuItems.get(position).getClickAction())) {
                if (AppDataContainer.getInstance().getUserProfile() != null &&
                        AppDataContainer.getInstance().getUserProfile().getKycStatus() != null &&
                        "approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getKycStatus())) {
                    holder.binding.descriptionText.setVisibility(View.GONE);
                    holder.binding.profileImage.setVisibility(View.GONE);
                } else {
                    if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().appVariant) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().appVariant)) {
                        holder.binding.descriptionText.setVisibility(View.GONE);
                        holder.binding.profileImage.setVisibility(View.GONE);
                    } else {
                        holder.binding.descriptionText.setVisibility(View.VISIBLE);
                        holder.binding.profileImage.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.binding.descriptionText.setVisibility(View.GONE);
                holder.binding.profileImage.setVisibility(View.GONE);
            }
            // Clearing the icon first keeps a recycled row from showing the previous item's image
            // when this item's icon is the empty string and no load is started.
            holder.binding.rightIcon.setImageResource(0);
            if (!"".equalsIgnoreCase(menuItems.get(position).getIcon())) {
                Picasso.get().load(menuItems.get(position).getIcon()).into(holder.binding.rightIcon);
            }
            // The handler reads menuItems at the position captured when the row was bound, so it
            // acts on whatever item sits at that index when the click arrives.
            holder.binding.containerOne.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    // Two actions report an analytics event before any navigation: openAboutus as
                    // aboutus and openResponsibleGaming as RG.
                    if ("openAboutus".equalsIgnoreCase(menuItems.get(position).getClickAction())) {
                        ApxorEventTracker.getInstance().trackMenuClick("aboutus");
                    }
                    if ("openResponsibleGaming".equalsIgnoreCase(menuItems.get(position).getClickAction())) {
                        ApxorEventTracker.getInstance().trackMenuClick("RG");
                    }
                    // The item's own map is tagged with sideMenu under both clickLocation and src
                    // before it is handed to navigation.
                    HashMap<String, String> map = menuItems.get(position).toMap();
                    map.put("clickLocation", "sideMenu");
                    map.put("src", "sideMenu");
                    // Inactive items never navigate; they fall through to the access-restricted
                    // dialog below.
                    if (menuItems != null && menuItems.get(position).isActive()) {
                        if ("openResponsibleGaming".equalsIgnoreCase(menuItems.get(position).getClickAction())) {
                            CommunicationHandler.getInstance().openResponsibleGaming(context, menuItems.get(position));
                        } else if (menuItems.get(position).getSubTypes() != null && menuItems.get(position).getSubTypes().size() > 0) {
                            CommunicationHandler.getInstance().openResponsibleGaming(context, menuItems.get(position));
                        } else {
                            // When redirectionDetails has a Location entry, its value is copied
                            // under type in the item's own details map, and all details are then
                            // merged into the click map, overriding keys of the same name. For
                            // example Location=wallet yields type=wallet in both maps, and the
                            // item keeps that change.
                            if (menuItems != null && menuItems.get(position).getRedirectionDetails() != null &&
                                    menuItems.get(position).getRedirectionDetails().size() > 0 && menuItems.get(position).getRedirectionDetails().containsKey("Location")) {
                                String selectedRedirectionDetail = menuItems.get(position).getRedirectionDetails().get("Location");
                                menuItems.get(position).getRedirectionDetails().put("type", selectedRedirectionDetail);
                                map.putAll(menuItems.get(position).getRedirectionDetails());
                            }
                            // Without a registered navigation handler the click does nothing.
                            if (AppDataContainer.getInstance().getNavigationHandler() != null) {
                                AppDataContainer.getInstance().getNavigationHandler().navigate(context, map);
                            }
                        }
                    } else {
                        // The dialog's message comes from Constants, and its title and button text
                        // come from string resources.
                        String fMsg = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted),
                                fMsg, context.getResources().getString(StringResources2.pf_pl_okay)));
                    }
                }
            });

            // The left icon shows only for items with the new-tag flag; an exception from starting
            // the image load is logged, and the icon is still made visible.
            if (menuItems.get(position).isNewTagFlag()) {
                try {
                    if (menuItems.get(position).getNewTagUrl() != null) {
                        Picasso.get().load(menuItems.get(position).getNewTagUrl()).into(holder.binding.leftIcon);
                    }
                }catch (Exception e){
                    AppHelper.getInstance().logException(null,e);
                }
                holder.binding.leftIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.leftIcon.setVisibility(View.GONE);
            }

            try {
                // The divider style depends on the OEM check: either a transparent color replaced
                // by a line drawable, or a solid resource color.
                if (AppHelper.getInstance().isOemAps1()) {
                    holder.binding.dividerOne.setBackgroundColor(Color.TRANSPARENT);
                    holder.binding.dividerOne.setBackgroundResource(DrawableIds.pf_line_bg_1);
                } else {
                    holder.binding.dividerOne.setBackgroundColor(context.getResources().getColor(ColorResources.pf_inner_view_bg_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The quick-access parts are reset on every bind, because a recycled holder may have
            // shown the grid for another row: the grid container and second divider are hidden and
            // the BELOW rule is dropped.
            holder.binding.containerThree.setVisibility(View.GONE);
            holder.binding.dividerTwo.setVisibility(View.GONE);
            RelativeLayout.LayoutParams resetParams = (RelativeLayout.LayoutParams) holder.binding.containerOne.getLayoutParams();
            resetParams.removeRule(RelativeLayout.BELOW);
            holder.binding.containerOne.setLayoutParams(resetParams);
            // Only the row whose index equals quickAccessData's position, and only when it has sub
            // types, places its main container below the grid container and shows the grid.
            if (quickAccessData != null && quickAccessData.getPosition() == position) {
                if (quickAccessData.getSubTypes() != null && quickAccessData.getSubTypes().size() > 0) {
                    alignBelowQuickAccess(holder);
                    // The main container was made visible at the start of bindItem and nothing
                    // hides it, so the second divider shows whenever the grid does.
                    if (holder.binding.containerOne.getVisibility() == View.VISIBLE) {
                        holder.binding.dividerTwo.setVisibility(View.VISIBLE);
                    }
                    holder.binding.containerThree.setVisibility(View.VISIBLE);
                    // Each bind of this row creates a new QuickAccessAdapter and a new layout
                    // manager.
                    holder.binding.recyclerList.setAdapter(new QuickAccessAdapter(context, quickAccessData.getSubTypes()));
                    // Each grid cell takes an equal share of the list width
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
                        @Override
                        public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                            // The width is set as a side effect of the check. With four spans, a
                            // 402-pixel list gives 100-pixel cells because integer division drops
                            // the remainder, and returning true accepts the params.
                            int itemWidth = getWidth() / getSpanCount();
                            lp.width = itemWidth;
                            return true;
                        }
                    };
                    holder.binding.recyclerList.setLayoutManager(gridLayoutManager);
                    AppHelper.getInstance().logDebug("Menu List Check", "Quick Access Data position: " + quickAccessData.getPosition());
                }
            }
            AppHelper.getInstance().logDebug("Menu List Check", "position: " + position + " title: " + menuItems.get(position).getTitle()+" action: "+menuItems.get(position).getClickAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerMenuViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public PlayerMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlayerMenuHeaderBinding playerMenuHeaderBinding = PlayerMenuHeaderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new PlayerMenuViewHolder(playerMenuHeaderBinding);
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor, which is held by reference rather than copied.
        return menuItems.size();
    }

    /**
     * Holds the generated binding so that bindItem can reach each row's views as fields.
     */
    public class PlayerMenuViewHolder extends RecyclerView.ViewHolder {
        public PlayerMenuHeaderBinding binding;

        public PlayerMenuViewHolder(PlayerMenuHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Adds a BELOW rule anchored on the grid container's id to the main container; bindItem
     * removes this rule on every bind before deciding whether to add it again.
     */
    public final void alignBelowQuickAccess(PlayerMenuViewHolder holder) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.binding.containerOne.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, holder.binding.containerThree.getId());
        holder.binding.containerOne.setLayoutParams(layoutParams);
    }
}
