/*
 * Lists the detail lines of a delivery order, one row per ListBean, showing item, stock name, two
 * batch values, quantity, count and a material type. Tapping a row reports its index to a
 * ScanItemClickListener.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PhysicalDeliveryDetailResponse;

import java.util.List;

public class PhysicalDeliveryScanAdapter extends RecyclerView.Adapter<PhysicalDeliveryScanAdapter.ScanViewHolder> {

    private Context context;
    private List<PhysicalDeliveryDetailResponse.ListBean> items;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private ScanItemClickListener clickListener;

    public void setOnItemClickListener(ScanItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PhysicalDeliveryScanAdapter(Context context, List<PhysicalDeliveryDetailResponse.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ScanViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ScanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_physical_delivery_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(ScanViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ScanViewHolder holder, final int position) {
        // Appending "" turns each value into text, so a null field shows the word "null" instead
        // of leaving the view blank.
        holder.itemText.setText(items.get(position).getItem() + "");
        holder.stockNameText.setText(items.get(position).getStockName() + "");
        holder.boxText.setText(items.get(position).getBatch3() + "");
        holder.modelText.setText(items.get(position).getBatch4() + "");
        holder.qtyText.setText(items.get(position).getQty() + "");
        holder.countText.setText(items.get(position).getCount() + "");
        // batch5 must not be null here, because equals is called on it. Exactly "Y" shows "主料",
        // and every other value, including lowercase "y", shows "辅料".
        if (items.get(position).getBatch5().equals("Y")) {
            holder.typeText.setText("主料");
        } else {
            holder.typeText.setText("辅料");
        }

        // The listener gets the position captured at this bind; rebinding after the list changes
        // keeps it current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly.
        return items.size();
    }

    /**
     * Callers receive only the index and look the item up in the list they passed in.
     */
    public interface ScanItemClickListener {
        void onItemClick(int position);
    }

    class ScanViewHolder extends RecyclerView.ViewHolder {
        private TextView itemText;
        private TextView stockNameText;
        private TextView boxText;
        private TextView modelText;
        private TextView qtyText;
        private TextView countText;
        private TextView typeText;

        public ScanViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.item_pds_item);
            stockNameText = itemView.findViewById(R.id.item_pds_stockName);
            boxText = itemView.findViewById(R.id.item_pds_box);
            modelText = itemView.findViewById(R.id.item_pds_model);
            qtyText = itemView.findViewById(R.id.item_pds_qty);
            countText = itemView.findViewById(R.id.item_pds_count);
            typeText = itemView.findViewById(R.id.item_pds_type);
        }
    }
}
