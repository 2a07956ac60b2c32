/*
 * Shows a list of strings as RecyclerView rows, each with a text and a delete icon. Tapping the
 * icon removes that string from the list given to the constructor, then redraws every row. The
 * adapter edits that same list object, so the caller sees each removal. A change the caller makes
 * to the list shows only after a notify call.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

public class ContainerBoxAdapter extends RecyclerView.Adapter<ContainerBoxAdapter.ViewHolder> {

    /**
     * Assigned straight from the constructor argument, so the caller's list and this field are one
     * object. getItemCount and every bind read it live, and a null list throws on the first
     * getItemCount.
     */
    private List<String> items;

    public ContainerBoxAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ContainerBoxAdapter.ViewHolder viewHolder, int position) {
        viewHolder.itemText.setText(items.get(position));
        // Each bind sets a fresh listener, which replaces the one a recycled view kept from its
        // previous row.
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one at bind time; notifyDataSetChanged rebinds every row so each
                // listener gets its shifted position, which a narrower notify would not do.
                items.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ContainerBoxAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root layout params of base_item_layout are kept.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_item_layout, viewGroup, false);
        return new ContainerBoxAdapter.ViewHolder(view);
    }

    /**
     * Finds the two child views once in the constructor, so binding does not search the row's view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemText;
        private ImageView deleteIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.base_item_tv);
            deleteIcon = itemView.findViewById(R.id.base_item_box_delete);
        }
    }

}
