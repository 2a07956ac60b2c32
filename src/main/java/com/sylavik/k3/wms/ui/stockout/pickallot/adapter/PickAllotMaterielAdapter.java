/*
 * Feeds a ListView with one row per MaterialDto, showing the customer name, material id, material
 * name and formatted transfer ratio, and highlights one row as selected. Callers set the selected
 * index and then refresh the list, and getView compares each row's position with it to choose the
 * background colour. Rows are recycled through a holder stored in the view tag, so each row layout
 * is inflated and searched only once.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class PickAllotMaterielAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<MaterialDto> materials;

    public PickAllotMaterielAdapter(Context context, List<MaterialDto> beans) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.materials = beans;
    }

    public class MaterielViewHolder {
        private TextView factoryNameTv;
        private TextView materielIdTv;
        private TextView materielNameTv;
        private TextView pnTypeTv;
        private TextView modulusTv;
    }

    /**
     * Starts at 0, so the first row shows as selected until a caller changes it; an index outside
     * the list matches no row.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return materials.size();
    }

    @Override
    public Object getItem(int position) {
        return materials.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id belongs to a position, not to a material,
        // and changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterielViewHolder holder = null;
        View view = convertView;

        // A null convertView means there is no row to reuse, so one is inflated and its text views
        // are cached in a new holder; otherwise the holder was put in the tag when that row was
        // first inflated.
        if (view == null) {
            holder = new MaterielViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.pick_allot_materiel_pn_dialog_lv_item, null);// 取得ListViewItem里的控件
            holder.factoryNameTv = view.findViewById(R.id.factory_name_tv);
            holder.materielIdTv = view.findViewById(R.id.materiel_id_tv);
            holder.materielNameTv = view.findViewById(R.id.materiel_name_tv);
            holder.pnTypeTv = view.findViewById(R.id.pn_type_tv);
            holder.modulusTv = view.findViewById(R.id.modulus_tv);
            view.setTag(holder);
        } else {
            holder = (MaterielViewHolder) view.getTag();
        }


        MaterialDto bean = materials.get(position);
        holder.factoryNameTv.setText(bean.getCustName());
        holder.materielIdTv.setText(bean.getMaterialId());
        holder.materielNameTv.setText(bean.getMaterialName());
        holder.modulusTv.setText(NumberUtils.formatDecimal(bean.getTransRatio()));
        // Both branches set the colour because a recycled row may still carry the selected colour
        // from the position it showed before.
        if (selectedPosition == position) {
            view.setBackgroundColor(context.getResources().getColor(R.color.colorSwipeRefresh2));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.list_title_bg));
        }
        return view;

    }
}
