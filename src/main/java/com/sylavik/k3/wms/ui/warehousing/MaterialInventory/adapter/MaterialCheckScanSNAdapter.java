/*
 * Shows scanned material rows in a RecyclerView, each with a name, a quantity and an optional
 * serial number, and forwards each row's batch and delete buttons to an OnSnActionListener by
 * position. The adapter keeps the list passed to its constructor rather than a copy, so callers
 * change that same list and then notify the adapter. Each click calls the listener directly, so
 * setListener is expected before any row can be tapped.
 */
package com.sylavik.k3.wms.ui.warehousing.MaterialInventory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.MaterialInventory.model.MaterialScanItem;

import java.util.List;

public class MaterialCheckScanSNAdapter extends RecyclerView.Adapter {

    public OnSnActionListener listener;

    private Context context;

    /**
     * Held by reference; getItemCount and bindItem read it live.
     */
    private List<MaterialScanItem> items;

    public void setListener(OnSnActionListener listener) {
        this.listener = listener;
    }


    public MaterialCheckScanSNAdapter(Context context, List<MaterialScanItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; viewType is
     * ignored, so every row uses the same layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_check_scan_sn, parent, false);
        return new ViewHolder(v);
    }

    public void bindItem(ViewHolder holder, final int position) {
        final MaterialScanItem item = items.get(position);

        holder.nameText.setText(item.getName());
        holder.sumText.setText("数量：" + item.getQuantity());
        // A null or empty SN leaves the label blank instead of showing the prefix on its own.
        holder.snText.setText(TextUtils.isEmpty(item.getSn()) ? "" : "SN：" + item.getSn());

        //查看批次
        holder.batchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, which the listener uses to index into
                // the same list.
                listener.onBatchClick(position);
            }
        });

        //删除SN
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });

    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface OnSnActionListener {
        void onBatchClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * Looks up its five views once per inflated row, so rebinding reuses them without further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, sumText, snText;
        private Button batchButton;
        private ImageView deleteButton;

        public ViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.item_material_check_scan_text);
            sumText = v.findViewById(R.id.item_material_check_scan_sum_text);
            snText = v.findViewById(R.id.item_material_check_scan_sn_text);
            batchButton = v.findViewById(R.id.material_check_scan_batch_bt);
            // The delete control is an ImageView, not a Button.
            deleteButton = v.findViewById(R.id.base_item_box_delete);
        }
    }
}
