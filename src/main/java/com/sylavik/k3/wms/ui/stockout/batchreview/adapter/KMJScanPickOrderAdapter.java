/*
 * Shows one of two lists in a single RecyclerView and switches between them by mode. Mode 1 lists
 * scanned pick orders with their DO id and external order ids; any other mode lists materials with
 * ids, name, PN code and review total. The mode drives the item count and the view type, and so
 * decides which holder and layout are created, so the whole list changes kind at once. Both lists
 * are held by reference, so the caller edits them and then calls setMode or a notify method. Row
 * taps go to one listener as a position.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.KMJGetMaterialInfoResponse;
import com.sylavik.k3.wms.model.KMJScanResponse;

import java.util.List;

public class KMJScanPickOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holder for order rows. The DO id text is found under the tv_check_num id from
     * item_check_task.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView doIdText;
        private TextView outerOrderText;

        public ViewHolder(View view) {
            super(view);
            doIdText = view.findViewById(R.id.tv_check_num);
            outerOrderText = view.findViewById(R.id.tv_out_order_id);
        }
    }

    /**
     * Holder for material rows inflated from kmj_reveiw_item.
     */
    public static class ViewHolderMaterial extends RecyclerView.ViewHolder {
        private TextView materialIdText;
        private TextView materialNameText;
        private TextView extMaterialNameText;
        private TextView pnText;
        private TextView scanSumText;

        public ViewHolderMaterial(View view) {
            super(view);
            materialIdText = view.findViewById(R.id.kmj_material_id);
            materialNameText = view.findViewById(R.id.kmj_material_name);
            extMaterialNameText = view.findViewById(R.id.kmj_ext_material_name);
            pnText = view.findViewById(R.id.kmj_pn);
            scanSumText = view.findViewById(R.id.kmj_scan_sum);
        }
    }

    private Context context;
    /**
     * The field is public, but assigning it directly skips notifyDataSetChanged. setMode switches
     * the mode and refreshes in one step.
     */
    public int mode = 1;

    private List<KMJScanResponse.DataBean> orders;
    private List<KMJGetMaterialInfoResponse.DataBean> materials;

    public KMJScanPickOrderAdapter(Context context, List<KMJScanResponse.DataBean> orders, List<KMJGetMaterialInfoResponse.DataBean> materials) {
        this.context = context;
        this.orders = orders;
        this.materials = materials;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the mode. A value of 1 inflates the order layout and any other value
        // inflates the material layout; for example, mode 2 gives ViewHolderMaterial.
        if (viewType == 1)
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_task, parent, false));
        else
            return new ViewHolderMaterial(LayoutInflater.from(context).inflate(R.layout.kmj_reveiw_item, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder class, fixed by the view type when the holder was created, decides which list
        // is read at this position.
        if (viewHolder instanceof ViewHolder) {
            final KMJScanPickOrderAdapter.ViewHolder holder = (KMJScanPickOrderAdapter.ViewHolder) viewHolder;
            holder.doIdText.setText("出库单号：" + orders.get(position).getDoId());
            holder.outerOrderText.setText("外部单据号：" + orders.get(position).getCustOrderIdList());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time. A listener must be set before
                    // rows are tapped.
                    listener.onItemClick(position);
                }
            });
        } else if (viewHolder instanceof ViewHolderMaterial) {

            final ViewHolderMaterial holder = (ViewHolderMaterial) viewHolder;
            holder.materialIdText.setText("物料编号：" + materials.get(position).getMaterialId());
            holder.materialNameText.setText("物料名称：" + materials.get(position).getMaterialName());
            holder.extMaterialNameText.setText("外部物料编号：" + materials.get(position).getExtMaterialId());
            holder.pnText.setText("PN码：" + materials.get(position).getRemark1());
            holder.scanSumText.setText("复核总数：" + materials.get(position).getQty());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the current mode, so all rows share one view type.
        return mode;
    }

    @Override
    public int getItemCount() {
        // The count follows the list that matches the mode. For example, 3 orders and 7 materials
        // give 3 rows in mode 1 and 7 rows in mode 2.
        return (mode == 1 ? orders : materials).size();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // A full refresh is needed because the count and every row's view type change together.
        notifyDataSetChanged();
    }
}
