/*
 * Binds each TitledClickAction into a data-bound menu row. When a row is tapped, it asks
 * CommunicationHandler to open the screen named by that item's click action. Clicks go through a
 * SafeClickListener backed by the shared ClickGuard instance.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.addcashlimit.model.TitledClickAction;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.AddCashLimitBindingBase;

import java.util.HashMap;
import java.util.List;

public class ResponsibleGamingAdapter extends RecyclerView.Adapter<ResponsibleGamingAdapter.ResponsibleGamingViewHolder> {
    public Context context;
    public List<TitledClickAction> items;

    public ResponsibleGamingAdapter(Context context, List<TitledClickAction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ResponsibleGamingViewHolder holder, final int position) {
        holder.binding.setModel(items.get(position));
        // A new listener is set on every bind and replaces the one left from the row's previous
        // item.
        holder.binding.itemLayout.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                // The map carries the item's click action under "Location" and marks the origin as
                // the side menu; the call also passes a source label.
                HashMap<String, String> params = new HashMap<>();
                // Reads the item at the position captured at bind time, not the holder's current
                // position.
                params.put("Location", items.get(position).getClickAction());
                params.put("clickLocation","sideMenu");
                CommunicationHandler.getInstance().openSelectedScreenOnAction(context,params,"Responsible Gaming Adapter");
            }
        });
        FontManager.getInstance().applyFont(context, holder.binding.itemText, 2);
    }

    @Override
    @NonNull
    public ResponsibleGamingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddCashLimitBindingBase binding = AddCashLimitBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ResponsibleGamingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the generated binding, so each bind can set the model and reach itemLayout and
     * itemText directly.
     */
    public class ResponsibleGamingViewHolder extends RecyclerView.ViewHolder {
        public AddCashLimitBindingBase binding;

        public ResponsibleGamingViewHolder(AddCashLimitBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
