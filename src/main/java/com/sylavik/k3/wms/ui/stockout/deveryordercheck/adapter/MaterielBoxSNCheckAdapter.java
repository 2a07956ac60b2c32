/*
 * Plain RecyclerView adapter that lists box serial entries tied to loose materials. For each
 * CheckMaterialBoxSNDto it shows the box barcode, the remaining quantity, the checked quantity,
 * bom and model. onCreateViewHolder inflates a fixed item layout, ItemViewHolder caches its five
 * TextViews once, and onBindViewHolder fills them through bindItem from the list passed at
 * construction.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckMaterialBoxSNDto;

import java.util.List;

/**
 * 物料散件绑定箱码列表适配器
 */
public class MaterielBoxSNCheckAdapter extends RecyclerView.Adapter<MaterielBoxSNCheckAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. getItemCount reads this list's live size, so the caller must
     * call notify methods after changing it.
     */
    private List<CheckMaterialBoxSNDto> boxSnList;

    public MaterielBoxSNCheckAdapter(Context context, List<CheckMaterialBoxSNDto> boxSnList) {
        this.context = context;
        this.boxSnList = boxSnList;
    }

    /**
     * 创建视图
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies the layout params from the XML.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.check_materiel_box_sn_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * 具体绑定数据
     */
    public void bindItem(ItemViewHolder holder, int position) {
        // The first TextView is named for a material but shows the box barcode under the
        // box-number label.
        holder.materialNameView.setText(context.getString(R.string.box_num) + "  " + boxSnList.get(position).getBoxBarCode());
        // Remaining quantity is computed here as sumQty minus checkQty, without NumberUtils
        // formatting. For example, sum 10 and checked 4 shows 6.
        holder.shouldCheckView.setText(context.getString(R.string.fhdfh_should_check) + "  " + (boxSnList.get(position).getSumQty() - boxSnList.get(position).getCheckQty()));
        holder.alreadyCheckView.setText(context.getString(R.string.fhdfh_already_check) + "  " + boxSnList.get(position).getCheckQty());
        // The "bom" and "model" labels are fixed literals, not localized string resources.
        holder.bomView.setText("bom  " + boxSnList.get(position).getBom());
        holder.modelView.setText("model  " + boxSnList.get(position).getModel());

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list given to the constructor was null.
        return boxSnList.size();
    }

    /**
     * recycler数据暂存器
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView materialNameView;
        private TextView shouldCheckView;
        private TextView alreadyCheckView;
        private TextView bomView;
        private TextView modelView;

        /**
         * Looks up each view once per holder, so binding on scroll does not repeat findViewById.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            materialNameView = itemView.findViewById(R.id.tv_material_name);
            shouldCheckView = itemView.findViewById(R.id.tv_should_check);
            alreadyCheckView = itemView.findViewById(R.id.tv_already_check);
            bomView = itemView.findViewById(R.id.tv_material_bom);
            modelView = itemView.findViewById(R.id.tv_material_model);
        }
    }
}
