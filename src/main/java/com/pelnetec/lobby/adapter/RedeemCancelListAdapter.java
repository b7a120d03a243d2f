/*
 * RecyclerView adapter that lists redeem requests, each with a checkbox, and keeps a
 * caller-supplied selection list and cancel button in step with the checks. Rows come from the
 * fourth constructor argument, the Temp list. The constructor marks every row checked and appends
 * each one to the selection list, so everything starts selected. Tapping a checkbox flips that
 * row's flag and adds it to or removes it from the selection list. It then enables the cancel
 * button only while the selection list is non-empty. The lists and button are the caller's own
 * objects, assigned without copying.
 */
package com.pelnetec.lobby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.R;
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests;
import com.pelnetec.logging.RummyLogger;

import java.util.ArrayList;

/**
 * This class to show and cancel redeem request
 */

public class RedeemCancelListAdapter extends RecyclerView.Adapter<RedeemCancelListAdapter.MyViewHolder> {
    /**
     * Both initial empty lists are replaced by the constructor arguments.
     */
    private ArrayList<UserRedeemRequests> userRedeemCancelReqDataArrayList = new ArrayList<UserRedeemRequests>();
    private ArrayList<UserRedeemRequests> userRedeemCancelReqDataArrayListTemp = new ArrayList<UserRedeemRequests>();
    private Context context;
    private Button redeem_cancle_req_btn;
    /**
     * The current selection; rows are added and removed here as their checkboxes change.
     */
    private ArrayList<UserRedeemRequests> userRedeemCancelReqData;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView reqId, reqDate, reqAmount;
        public CheckBox cb;
        public View divider;

        public MyViewHolder(View view) {
            super(view);
            reqId = view.findViewById(R.id.reqId);
            reqDate = view.findViewById(R.id.reqDate);
            reqAmount = view.findViewById(R.id.reqAmount);
            cb = view.findViewById(R.id.cb);
            divider = view.findViewById(R.id.divider);
        }
    }

    public RedeemCancelListAdapter(Context context, ArrayList<UserRedeemRequests> userRedeemCancelReqData, ArrayList<UserRedeemRequests> userRedeemCancelReqDataArrayList, ArrayList<UserRedeemRequests> userRedeemCancelReqDataArrayListTemp, Button redeem_cancle_req_btn) {
        this.userRedeemCancelReqDataArrayList = userRedeemCancelReqDataArrayList;
        this.context = context;
        this.userRedeemCancelReqDataArrayListTemp = userRedeemCancelReqDataArrayListTemp;
        this.userRedeemCancelReqData = userRedeemCancelReqData;
        this.redeem_cancle_req_btn = redeem_cancle_req_btn;
        // Appends without checking for existing entries, so a row already in the selection list is
        // added a second time.
        for (UserRedeemRequests list : userRedeemCancelReqDataArrayListTemp) {
            list.setChecked(true);
            this.userRedeemCancelReqData.add(list);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.cancel_redeem_itemview2, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * To deselect or select cancel request
     */
    public final void toggleSelection(int position, View v) {
        try {
            // remove(Object) drops one entry equal to the row. The selection therefore holds one
            // entry per checked row, provided it held no duplicates to begin with.
            if (!userRedeemCancelReqDataArrayListTemp.get(position).isChecked()) {
                userRedeemCancelReqDataArrayListTemp.get(position).setChecked(true);
                userRedeemCancelReqData.add(userRedeemCancelReqDataArrayListTemp.get(position));
            } else {
                userRedeemCancelReqDataArrayListTemp.get(position).setChecked(false);
                userRedeemCancelReqData.remove(userRedeemCancelReqDataArrayListTemp.get(position));
            }

            // Zero selected rows disable the button with the disabled style; one or more enable it
            // with the yes-button style. onBindViewHolder applies the same rule on every bind.
            if (userRedeemCancelReqData.size() == 0) {
                redeem_cancle_req_btn.setTextColor(context.getResources().getColor(R.color.disable_button_text_color));
                redeem_cancle_req_btn.setBackgroundResource(R.drawable.disable_button_gradient);
                redeem_cancle_req_btn.setClickable(false);
                redeem_cancle_req_btn.setEnabled(false);
            } else {
                redeem_cancle_req_btn.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_white_black_color));
                redeem_cancle_req_btn.setBackgroundResource(R.drawable.generic_yes_button_selector);
                redeem_cancle_req_btn.setClickable(true);
                redeem_cancle_req_btn.setEnabled(true);
            }

        } catch (Exception e) {
            // Any exception, such as a position outside the row list, is logged and not rethrown.
            RummyLogger.logException(e);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Every row except the last shows its divider. With 3 rows, positions 0 and 1 show it and
        // position 2 hides it.
        if (!(position == (userRedeemCancelReqDataArrayListTemp.size() - 1))) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }


        holder.reqId.setText(userRedeemCancelReqDataArrayListTemp.get(position).getRedeemId());
        // The amount is prefixed with the rupeeSymbol string resource.
        holder.reqAmount.setText(context.getResources().getString(R.string.rupeeSymbol) + userRedeemCancelReqDataArrayListTemp.get(position).getAmount());
        holder.reqDate.setText(userRedeemCancelReqDataArrayListTemp.get(position).getDate());

        /* Checked or deselect value */
        holder.cb.setChecked(userRedeemCancelReqDataArrayListTemp.get(position).isChecked());

        /* Button disable or enable behaviour */
        if (userRedeemCancelReqData.size() == 0) {
            redeem_cancle_req_btn.setTextColor(context.getResources().getColor(R.color.disable_button_text_color));
            redeem_cancle_req_btn.setBackgroundResource(R.drawable.disable_button_gradient);
            redeem_cancle_req_btn.setClickable(false);
            redeem_cancle_req_btn.setEnabled(false);
        } else {
            redeem_cancle_req_btn.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_white_black_color));
            redeem_cancle_req_btn.setBackgroundResource(R.drawable.generic_yes_button_selector);
            redeem_cancle_req_btn.setClickable(true);
            redeem_cancle_req_btn.setEnabled(true);
        }

        // The lambda captures this bind's position, which toggleSelection uses to index the Temp
        // list; the view argument is not read there.
        holder.cb.setOnClickListener((view) -> {
            this.toggleSelection(position, view);
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the Temp list, the same list that every other method indexes.
        return userRedeemCancelReqDataArrayListTemp.size();
    }
}
