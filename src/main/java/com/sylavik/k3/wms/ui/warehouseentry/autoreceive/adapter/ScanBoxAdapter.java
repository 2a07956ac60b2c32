/*
 * Displays scanned boxes, one row per ScanMaterielBoxResponse showing its box bar code, and lets
 * the user delete a row. A deletion edits the list given to the constructor in place, then tells
 * an OnBoxRemoveListener and refreshes every row. The adapter and its owner therefore share one
 * list, and both see it shrink.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielBoxResponse;

import java.util.List;

public class ScanBoxAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The same list object the constructor received; delete taps remove rows from it directly.
     */
    private List<ScanMaterielBoxResponse> boxes;
    private OnBoxRemoveListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ScanBoxHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class ScanBoxHolder extends RecyclerView.ViewHolder {
        private TextView boxBarCodeView;
        private TextView contractNoView;
        private TextView sizeView;
        private ImageView deleteView;

        public ScanBoxHolder(View itemView) {
            super(itemView);

            boxBarCodeView = itemView.findViewById(R.id.item_scan_mate_box_boxBarCode);
            contractNoView = itemView.findViewById(R.id.item_scan_mate_box_contractNo);
            sizeView = itemView.findViewById(R.id.item_scan_mate_box_size);
            deleteView = itemView.findViewById(R.id.item_scan_mate_box_delete);
        }
    }

    public interface OnBoxRemoveListener {
        /**
         * oper describes the kind of change; the only call in this adapter passes 1, on a removal.
         */
        void onBoxRemoved(int position, int oper);
    }

    public void setListener(OnBoxRemoveListener listener) {
        this.listener = listener;
    }

    public ScanBoxAdapter(Context context, List<ScanMaterielBoxResponse> boxes) {
        this.context = context;
        this.boxes = boxes;
    }

    public ScanBoxHolder createHolder(ViewGroup parent, int viewType) {
        return new ScanBoxHolder(LayoutInflater.from(context).inflate(R.layout.item_scan_mate_box, parent, false));
    }

    public void bindHolder(ScanBoxHolder holder, final int position) {
        // Any exception thrown while binding is caught and ignored, and the row's views keep what
        // they held before.
        try {
            holder.boxBarCodeView.setText("箱号：" + boxes.get(position).getBoxBarCode());
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed before the listener runs, so the listener already sees
                    // the shorter list. notifyDataSetChanged then rebinds every row, so each
                    // delete icon gets a handler with its new position. For example, removing
                    // position 1 of three boxes leaves two, and the box that was at position 2 is
                    // rebound as 1.
                    boxes.remove(position);
                    listener.onBoxRemoved(position, 1);
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }
}
