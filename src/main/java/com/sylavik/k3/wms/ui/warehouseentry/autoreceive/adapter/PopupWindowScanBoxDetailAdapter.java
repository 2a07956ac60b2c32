/*
 * Shows the box info entries from a box scan response in a popup, one row per entry, as four
 * labeled lines: BOM, model, quantity and SN. The adapter only reads boxInfos and has no click
 * handling. The row count follows the list passed to the constructor, which is kept as the same
 * reference and not copied.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielBoxResponse;

import java.util.List;

public class PopupWindowScanBoxDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list appear once the caller notifies
     * the adapter.
     */
    private List<ScanMaterielBoxResponse.BoxInfoBean> boxInfos;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BoxDetailHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class BoxDetailHolder extends RecyclerView.ViewHolder {
        private TextView bomView;
        private TextView modelView;
        private TextView qtyView;
        private TextView snView;

        public BoxDetailHolder(View itemView) {
            super(itemView);

            bomView = itemView.findViewById(R.id.pww_item_scan_mate_box_detail_BOM);
            modelView = itemView.findViewById(R.id.pww_item_scan_mate_box_detail_model);
            qtyView = itemView.findViewById(R.id.pww_item_scan_mate_box_detail_Qty);
            snView = itemView.findViewById(R.id.pww_item_scan_mate_box_detail_SN);
        }
    }

    public PopupWindowScanBoxDetailAdapter(Context context, List<ScanMaterielBoxResponse.BoxInfoBean> boxInfos) {
        this.context = context;
        this.boxInfos = boxInfos;
    }

    public BoxDetailHolder createHolder(ViewGroup parent, int viewType) {
        return new BoxDetailHolder(LayoutInflater.from(context).inflate(R.layout.popupwindow_item_scan_mate_box_detail_item, parent, false));
    }

    /**
     * Each value is appended to a fixed label by string concatenation, so a null field shows as
     * the word null.
     */
    public void bindHolder(BoxDetailHolder holder, final int position) {
        ScanMaterielBoxResponse.BoxInfoBean boxInfoBean = boxInfos.get(position);
        holder.bomView.setText("Bom：" + boxInfoBean.getBom());
        holder.modelView.setText("型号：" + boxInfoBean.getModel());
        holder.qtyView.setText("数量：" + boxInfoBean.getQty());
        holder.snView.setText("SN：" + boxInfoBean.getSn());
    }

    @Override
    public int getItemCount() {
        return boxInfos.size();
    }
}
