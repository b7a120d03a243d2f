/*
 * RecyclerView adapter for a footer pop-up menu. Each row shows a label string from the list and
 * picks an icon by matching that label's text. Tapping a row reports its label to the
 * OnItemClickListener passed to the constructor.
 */
package com.pelnetec.lobby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.R;

import java.util.List;

public class FloatingFooterRecyclerViewAdapter extends RecyclerView.Adapter<FloatingFooterRecyclerViewAdapter.FloatingFooterHolder> {
    private List<String> floatingFooterMenu;
    private OnItemClickListener listener;
    private Context context;

    public class FloatingFooterHolder extends RecyclerView.ViewHolder{

        TextView textView;
        ImageView ImageView;

        public FloatingFooterHolder(View view){
            super(view);
            textView = view.findViewById(R.id.footerMenuTv);
            ImageView = view.findViewById(R.id.ImageViewIV);
        }      
    }

    public FloatingFooterRecyclerViewAdapter(Context context, List<String> floatingFooterMenu, OnItemClickListener listener){
        this.floatingFooterMenu = floatingFooterMenu;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Receives the tapped row's label string, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(String item);
    }


    @NonNull
    @Override
    public FloatingFooterHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_pop_up_elements,parent,false);
        return new FloatingFooterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FloatingFooterHolder holder, final int position) {

        String footerPopUpItems = floatingFooterMenu.get(position);

        holder.textView.setText(footerPopUpItems);

        // Only the exact labels "Game Settings" and "Rummy School" set an icon. With no default
        // case, any other label keeps whatever image the inflated or recycled row already shows.
        switch (footerPopUpItems) {
            case "Game Settings":
                 holder.ImageView.setImageResource(R.drawable.more_game_settings);
                break;
            case "Rummy School":
                 holder.ImageView.setImageResource(R.drawable.more_rummy_school);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is read from the list at tap time using the position captured at bind,
                // so that index must still exist in the list when the row is tapped.
                listener.onItemClick(floatingFooterMenu.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the row count follows any later changes the caller
        // makes to it.
        return floatingFooterMenu.size();
    }

}
