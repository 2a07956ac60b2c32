/*
 * Shows a list of container id strings in RecyclerView rows and passes the position of a tapped
 * row to the SelectionListener given through setCallback. It reuses the box row layout but hides
 * that layout's state label and delete icon, so only the text remains.
 */
package com.sylavik.k3.wms.ui.warehousing.move.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.util.SelectionListener;

import java.util.List;

public class MoveSourceContainerListAdapter extends RecyclerView.Adapter<MoveSourceContainerListAdapter.ViewHolder> {

    private List<String> containers;
    private SelectionListener callback;

    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    public MoveSourceContainerListAdapter(List<String> containers) {
        this.containers = containers;
    }

    @Override
    public int getItemCount() {
        return containers.size();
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
        viewHolder.titleView.setText(containers.get(position));
        // Here the whole row is clickable, while in the box list only the delete icon is. The
        // captured position comes from this bind, and callback must already be set when the row is
        // tapped, because it is called without a null check.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelected(position);
            }
        });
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
            // GONE hides the two views and also takes them out of the layout, so the row gives all
            // its room to the title.
            stateView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        }
    }
}
