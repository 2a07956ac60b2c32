/*
 * Shows a list of InnertransItem entries in a RecyclerView, one inflated row per entry with three
 * text fields. onCreateViewHolder and onBindViewHolder hand off to inflateItemHolder and bindItem.
 * Each holder keeps its three TextViews, so rebinding a recycled row only sets text. The list
 * given to the constructor is kept by reference, so the row count and content follow that list
 * whenever the view next binds.
 */
package com.sylavik.k3.wms.ui.warehousing.dump.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItem;

import java.util.List;

public class DumpJHWScanAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<InnertransItem> items;
    private DumpJHWScanAdapter.ScanCallback dumpState;

    public DumpJHWScanAdapter(Context context, List<InnertransItem> items) {
        this.context = context;
        this.items = items;
    }


    public interface ScanCallback {
        void onResult(String result);
    }

    public void setDumpState(ScanCallback callback) {
        dumpState = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself; the parent is
     * passed only so the row's layout params are resolved.
     */
    public ItemViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dump_jhw_scan, parent, false));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        bindItem((DumpJHWScanAdapter.ItemViewHolder) holder, position);
    }

    /**
     * Each value is joined with "" so setText gets a String; for a numeric value this stops
     * Android reading it as a string resource id, and a null value shows as the text "null".
     */
    public void bindItem(DumpJHWScanAdapter.ItemViewHolder holder, int position) {
        holder.itemNameView.setText(items.get(position).getItem() + "");
        holder.itemQtyView.setText(items.get(position).getQty() + "");
        holder.itemCountView.setText(items.get(position).getToQty() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Finds the three TextViews once per inflated row so later binds don't search the view tree
     * again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemNameView;
        private TextView itemQtyView;
        private TextView itemCountView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.item_pds_item);
            itemQtyView = itemView.findViewById(R.id.item_pds_qty);
            itemCountView = itemView.findViewById(R.id.item_pds_count);
        }
    }

}
