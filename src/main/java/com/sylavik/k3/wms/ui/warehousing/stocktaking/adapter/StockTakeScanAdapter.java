/*
 * Shows stock-taking scan results in a RecyclerView, one row per StockTakeScanResponse.DataBean,
 * with the box number, stock and counted quantities and a yes/no surplus flag. The list is held by
 * reference, so the caller changes it and then notifies the adapter to refresh.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StockTakeScanResponse;

import java.util.List;

public class StockTakeScanAdapter extends RecyclerView.Adapter<StockTakeScanAdapter.ScanItemViewHolder> {
    private Context context;
    private List<StockTakeScanResponse.DataBean> dataList;

    class ScanItemViewHolder extends RecyclerView.ViewHolder {
        private TextView boxText;
        private TextView storageNumText;
        private TextView inventoryNumText;
        private TextView isSurplusText;
        /**
         * The four text views are looked up once per inflated row, so each bind only sets text.
         */
        public ScanItemViewHolder(View v) {
            super(v);
            boxText = v.findViewById(R.id.item_st_box);
            storageNumText = v.findViewById(R.id.item_st_storageNum);
            inventoryNumText = v.findViewById(R.id.item_st_inventoryNum);
            isSurplusText = v.findViewById(R.id.item_st_isSubrack);
        }

    }

    public StockTakeScanAdapter(Context context, List<StockTakeScanResponse.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ScanItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the constructor's context rather than the parent's; attachToRoot false
        // leaves attaching to the RecyclerView.
        return new ScanItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_stock_take_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ScanItemViewHolder holder, final int position) {
        holder.boxText.setText(dataList.get(position).getBoxNo());
        // Quantities are converted with String.valueOf so setText receives text rather than a
        // number.
        holder.storageNumText.setText(String.valueOf(dataList.get(position).getStorageNum()));
        holder.inventoryNumText.setText(String.valueOf(dataList.get(position).getInventoryNum()));
        // Only an isSurplus of 0 shows 否 (no); any other value shows 是 (yes).
        if (dataList.get(position).getIsSurplus() == 0) {
            holder.isSurplusText.setText("否");
        } else {
            holder.isSurplusText.setText("是");
        }

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return dataList.size();
    }
}
