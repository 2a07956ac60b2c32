/*
 * Lists scanned storage entries with box, serial, available quantity and allotted quantity, and
 * lets the user delete one. A delete first tells AllotDeleteListener which entry it was, then
 * removes the entry from the caller's list and redraws, so the list and the view stay in step.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PhysicalDeliveryScanResponse;

import java.util.List;

public class PopupWindowPdsAllotScanAdapter extends RecyclerView.Adapter<PopupWindowPdsAllotScanAdapter.AllotScanViewHolder> {

    private Context context;
    private List<PhysicalDeliveryScanResponse.TextStorageBean> items;

    /**
     * Must be set before any delete tap, because it is called without a null check.
     */
    private AllotDeleteListener clickListener;

    public void setOnAllotDeleteListener(AllotDeleteListener clickListener) {
        this.clickListener = clickListener;
    }

    public PopupWindowPdsAllotScanAdapter(Context context, List<PhysicalDeliveryScanResponse.TextStorageBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AllotScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public AllotScanViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new AllotScanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pw_pds_allot_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(AllotScanViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final AllotScanViewHolder holder, final int position) {
        // batch2 is set as it is, while the other fields are appended to "" so that numbers become
        // text.
        holder.boxText.setText(items.get(position).getBatch2());
        holder.serialText.setText(items.get(position).getBatch6() + "");
        holder.aqtyText.setText(items.get(position).getAqty() + "");
        holder.allotText.setText(items.get(position).getAllot() + "");

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first, so it receives the entry while it is still in the
                // list; the removal follows.
                clickListener.onDelete(items.get(position));
                items.remove(position);
                // Redraws every row, not just the removed one, so each remaining row is rebound
                // and its delete handler captures its new position. For example, after index 1 of
                // three rows is removed, the row that was at index 2 is rebound as 1.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface AllotDeleteListener {
        void onDelete(PhysicalDeliveryScanResponse.TextStorageBean textStorageBean);
    }

    class AllotScanViewHolder extends RecyclerView.ViewHolder {
        private TextView boxText;
        private TextView serialText;
        private TextView aqtyText;
        private TextView allotText;
        private ImageView deleteButton;

        public AllotScanViewHolder(View itemView) {
            super(itemView);
            boxText = itemView.findViewById(R.id.item_pw_pds_scan_box);
            serialText = itemView.findViewById(R.id.item_pw_pds_scan_SN);
            aqtyText = itemView.findViewById(R.id.item_pw_pds_scan_aqty);
            allotText = itemView.findViewById(R.id.item_pw_pds_scan_allot);
            deleteButton = itemView.findViewById(R.id.item_pw_pds_scan_allot_delete);
        }
    }
}
