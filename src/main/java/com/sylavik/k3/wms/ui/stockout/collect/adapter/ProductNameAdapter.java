/*
 * Lists product entries in swipe-menu rows showing name, model, volume, weight and dimensions, and
 * reports taps to a SelectionListener. setData replaces the list and refreshes it.
 * onCreateViewHolder and onBindViewHolder hand off to createItemHolder and bindItem. A tap on the
 * content reports onSelected(position), and the delete button closes the menu and reports
 * onSelectedRange(position, 1). The click handlers call the listener with no null check, so
 * setItemActionListener must be called before rows can be tapped.
 */
package com.sylavik.k3.wms.ui.stockout.collect.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ProductNameModel;
import com.sylavik.k3.wms.util.SelectionListener;
import com.sylavik.k3.wms.view.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductNameAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setData is called. getItemCount treats null as zero rows, but bindItem and
     * getItem call models.size() directly.
     */
    private List<ProductNameModel> models;
    private SelectionListener listener;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((ProductViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public ProductNameAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProductNameModel> list) {
        // A null argument becomes an empty list, so the later size() calls always have a list to
        // work on.
        this.models = list != null ? list : new ArrayList<ProductNameModel>();
        this.notifyDataSetChanged();
    }
    public ProductViewHolder createItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the row root's layout_* attributes are not applied
        // against the RecyclerView.
        View layout = inflater.inflate(R.layout.item_product_view, null);
        return new ProductViewHolder(layout);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(final ProductViewHolder itemHolder, @SuppressLint("RecyclerView") final int position) {
        // An out-of-range position returns early, and the holder keeps whatever it showed before.
        if (position < 0 || position >= models.size()) return;
        ProductNameModel model = models.get(position);
        if (model == null) return;
        // The title joins name and model, e.g. "Box - A1".
        itemHolder.nameView.setText(String.valueOf(model.getGoodName()+" - "+model.getModel()));
        itemHolder.volumeView.setText(model.getVolume()+" m³");
        itemHolder.weightView.setText(model.getWeight()+" KG");
        itemHolder.lengthView.setText(model.getLong()+" cm");
        itemHolder.widthView.setText(model.getWidth()+" cm");
        itemHolder.heightView.setText(model.getHeight()+" cm");

        itemHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                listener.onSelected(position);
            }
        });

        itemHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHolder.swipeLayout.closeMenu();
                // Reports a range of one item starting at this row's bound position.
                listener.onSelectedRange(position, 1);
            }
        });

        itemHolder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top button only closes the swipe menu and reports nothing.
                itemHolder.swipeLayout.closeMenu();
            }
        });
    }


    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public ProductNameModel getItem(int position) {
        // Returns null outside the list, e.g. position 3 of a 3-item list.
        if (position >= 0 && position < models.size()) {
            return models.get(position);
        } else {
            return null;
        }
    }

    public void setItemActionListener(SelectionListener actionListener) {
        this.listener = actionListener;
    }

    /**
     * Finds the row's views once when the holder is created, so binding does no lookups.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView volumeView;
        TextView weightView;
        TextView lengthView;
        TextView widthView;
        TextView heightView;

        TextView topView;
        View contentView;
        TextView deleteView;
        TextView editView;
        SwipeMenuLayout swipeLayout;

        private ProductViewHolder(View itemView) {
            super(itemView);
            nameView =  itemView.findViewById(R.id.item_tv_title);
            volumeView =  itemView.findViewById(R.id.tv_volume);
            weightView = itemView.findViewById(R.id.tv_weight);
            lengthView = itemView.findViewById(R.id.tv_length);
            widthView = itemView.findViewById(R.id.tv_width);
            heightView = itemView.findViewById(R.id.tv_height);
            topView = itemView.findViewById(R.id.item_tv_top);
            contentView = itemView.findViewById(R.id.item_content);
            deleteView = itemView.findViewById(R.id.item_tv_del);
            editView = itemView.findViewById(R.id.item_tv_edit);
            swipeLayout = itemView.findViewById(R.id.item_layout_swip);
        }
    }
}
