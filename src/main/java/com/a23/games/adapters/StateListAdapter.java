/*
 * Lists StateList entries as radio-style rows, showing each state's name with an active radio icon
 * on the row whose name matches selectedState, ignoring case. Views are inflated once and reused
 * through a holder stored in each view's tag.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.common.AppHelper;
import com.a23.games.kyc.model.StateList;

import java.util.List;

public class StateListAdapter extends ArrayAdapter<StateList> {

    public List<StateList> states;
    public Context context;
    public String selectedState;


    public StateListAdapter(Context context, int resource, List<StateList> states, String selectedState) {
        // The list is also handed to ArrayAdapter, so the row count comes from the superclass.
        super(context, resource,states);
        this.context = context;
        this.states = states;
        this.selectedState = selectedState;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {

            notifyDataSetChanged();
            final StateViewHolder holder;
            if (convertView == null) {

                final LayoutInflater layoutInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so layout parameters on the item's root are not
                // applied.
                convertView = layoutInflater.inflate(LayoutResources.pf_state_item, null);

                holder = new StateViewHolder();

                holder.container = convertView.findViewById(ViewIds.ll_state_value);
                holder.radioIcon = convertView.findViewById(ViewIds.iv_radio);
                holder.stateText = convertView.findViewById(ViewIds.tv_state_value);

                convertView.setTag(holder);

            } else {
                holder = (StateViewHolder) convertView.getTag();
            }

            if(states != null){
                holder.stateText.setText(states.get(position).getState());
            }

            // A null or empty selectedState leaves every row inactive; otherwise only
            // case-insensitive matches, such as "goa" against "Goa", get the active icon.
            if (selectedState != null && !"".equalsIgnoreCase(selectedState)) {
                if (selectedState.equalsIgnoreCase(states.get(position).getState())) {
                    holder.radioIcon.setImageResource(DrawableIds.pf_radio_active);
                } else {
                    holder.radioIcon.setImageResource(DrawableIds.pf_radio_inactive);
                }
            } else {
                holder.radioIcon.setImageResource(DrawableIds.pf_radio_inactive);
            }
            return convertView;
        }catch (Exception ex){
            AppHelper.getInstance().logException(context,ex);
            return null;
        }
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled directly when a row
     * is inflated.
     */
    public static class StateViewHolder {
        public LinearLayout container;
        public TextView stateText;
        public ImageView radioIcon;
    }
}
