/*
 * Adapts a list of MoveBoxItem entries to RecyclerView rows, each showing the box code, a colored
 * result label and a delete icon. The adapter keeps the caller's list by reference, so the caller
 * must notify the adapter after changing it. A tap on a row's delete icon passes that row's
 * position to the SelectionListener given through setCallback.
 */
package com.sylavik.k3.wms.ui.warehousing.move.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveBoxItem;
import com.sylavik.k3.wms.util.SelectionListener;

import java.util.List;

public class MoveBoxAdapter extends RecyclerView.Adapter<MoveBoxAdapter.ViewHolder> {

    private List<MoveBoxItem> items;
    /**
     * This is null until setCallback runs, and the click handler calls it without a check, so it
     * must be set before any delete icon can be tapped.
     */
    private SelectionListener callback;
    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    public MoveBoxAdapter(List<MoveBoxItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_move_box_layout, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.titleView.setText(items.get(position).getBoxCode());
        // The listener captures the position given at bind time, so onSelected receives the index
        // the row had when it was last bound.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelected(position);
            }
        });
        // A true flag gives the success label in green and false gives the failure label in red.
        // Both branches set the text and the color, so a recycled row never keeps the previous
        // item's look.
        if (items.get(position).isSuccess()){
            viewHolder.stateView.setText("成功");
            viewHolder.stateView.setTextColor(Color.GREEN);
        }else{
            viewHolder.stateView.setText("失败");
            viewHolder.stateView.setTextColor(Color.RED);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView stateView;
        private ImageView deleteView;

        public ViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.item_move_box_tv);
            stateView = v.findViewById(R.id.item_move_box_state);
            deleteView = v.findViewById(R.id.item_move_box_delete);
        }
    }
}
