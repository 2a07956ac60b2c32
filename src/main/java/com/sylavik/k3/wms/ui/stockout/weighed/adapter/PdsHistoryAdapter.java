/*
 * Shows a log of operation results, one row per OperationResult, with its message and a success or
 * failure label. It reuses the item_move_box_layout row and hides that layout's delete icon, so
 * the rows only display data.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.weighed.data.OperationResult;

import java.util.List;

public class PdsHistoryAdapter extends RecyclerView.Adapter<PdsHistoryAdapter.MyViewHolder> {

    private Context context;
    private List<OperationResult> records;

    public PdsHistoryAdapter(Context context, List<OperationResult> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public MyViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_move_box_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Both branches set the text and the colour, so a recycled row never keeps the colour of the
     * result it showed before. A success shows "成功" in green and a failure shows "失败" in red.
     */
    public void bindItem(final MyViewHolder holder, final int position) {
        holder.nameText.setText(records.get(position).getMessage());
        if (records.get(position).isSuccess()){
            holder.stateText.setText("成功");
            holder.stateText.setTextColor(Color.GREEN);
        } else {
            holder.stateText.setText("失败");
            holder.stateText.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so new results appear once the caller notifies the
        // adapter.
        return records.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView stateText;
        /**
         * Looked up only so that the constructor can hide it; no click is bound to it.
         */
        private ImageView deleteButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_move_box_tv);
            stateText = itemView.findViewById(R.id.item_move_box_state);
            deleteButton = itemView.findViewById(R.id.item_move_box_delete);
            deleteButton.setVisibility(View.GONE);
        }
    }
}
