/*
 * Renders a list of Categories as rows of two styled text blocks built from spannable strings.
 * Each bind builds the upper block from the category name in bold, a blank line, then its title at
 * 1.2 times size. It builds the lower block from the description, two spaces, then the value in
 * bold at 1.2 times size. Null or empty parts are skipped, and only the last row hides its
 * divider.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.addcashlimit.model.Categories;
import com.a23.games.common.FontManager;

import java.util.List;

public class CategoryTextAdapter extends RecyclerView.Adapter{
    public List<Categories> categories;
    public Context context;

    public CategoryTextAdapter(Context context, List<Categories> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because RecyclerView calls this before any bind.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception is printed and swallowed, so a failed row keeps the text its recycled
        // views last held.
        try {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            if (categories != null && !categories.isEmpty()) {
                // Example: name "Rummy" and title "Daily" give a title view reading Rummy, a blank
                // line, then Daily; if both are null or empty the view is set to empty text.
                SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
                String title = categories.get(holder.getAdapterPosition()).getName();
                if (title != null && !title.isEmpty()) {
                    SpannableString span1 = new SpannableString(title);
                    span1.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The bold name is followed by a blank line.
                    titleBuilder.append(span1).append("\n\n");
                }
                String score = categories.get(holder.getAdapterPosition()).getTitle();
                if (score != null && !score.isEmpty()) {
                    SpannableString span2 = new SpannableString(score);
                    span2.setSpan(new RelativeSizeSpan(1.2f), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleBuilder.append(span2);
                }
                viewHolder.titleView.setText(titleBuilder);


                // Example: description "Limit" and value "5000" give "Limit  5000", with only 5000
                // bold and enlarged.
                SpannableStringBuilder typeBuilder = new SpannableStringBuilder();
                String type = categories.get(holder.getAdapterPosition()).getDescription();
                if (type != null && !type.isEmpty()) {
                    SpannableString span1 = new SpannableString(type);
                    span1.setSpan(new StyleSpan(Typeface.NORMAL), 0, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Two spaces separate the description from its value; this
                    // concatenation drops the span.
                    typeBuilder.append(span1 + "  ");
                }
                String value = categories.get(holder.getAdapterPosition()).getValue();
                if (value != null && !value.isEmpty()) {
                    SpannableString span2 = new SpannableString(value);
                    span2.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Both spans cover the same range and combine, so the value is bold and also
                    // 1.2 times larger.
                    span2.setSpan(new RelativeSizeSpan(1.2f), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    typeBuilder.append(span2);
                }
                viewHolder.subtitleView.setText(typeBuilder);
                // Compares the bound position with the last index, so only the final row drops its
                // divider.
                if (position == categories.size()-1) {
                    viewHolder.divider.setVisibility(View.GONE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.rg_gamelist_adapter_item, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Caches the two text views, the divider and the root for each inflated row; the title gets
     * FontManager style 2 and the subtitle style 1.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, subtitleView;
        public View divider;
        public LinearLayout root;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(ViewIds.rg_gametype_listitem_tv);
            subtitleView = itemView.findViewById(ViewIds.rg_dialy_listitem_tv);
            divider = itemView.findViewById(ViewIds.vertical_div);
            root = itemView.findViewById(ViewIds.parent);

            FontManager.getInstance().applyFont(root.getContext(), titleView, 2);
            FontManager.getInstance().applyFont(root.getContext(), subtitleView, 1);
        }
    }
}
