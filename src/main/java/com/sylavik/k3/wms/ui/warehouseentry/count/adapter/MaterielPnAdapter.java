/*
 * Lists the materials to choose from in a ListView. Each row shows the customer name, material id
 * and name, PN flag description and formatted transfer ratio. Views are inflated once per new row
 * and cached in a holder on the tag. Each bind also calls the inherited applySelectionBackground
 * with the context, the position and the row view.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

/**
 * 物料PN选择列表的适配器
 *
 */
public class MaterielPnAdapter extends SelectableAdapter {

    private Context context;
    /**
     * Held by reference; getCount, getItem and getView read it on every call.
     */
    private List<MaterialDto> materiels;
    private LayoutInflater inflater;

    public MaterielPnAdapter(Context context,List<MaterialDto> materiels) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.materiels = materiels;
    }

    @Override
    public int getCount() {
        return materiels.size();
    }

    @Override
    public Object getItem(int position) {
        return materiels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order rather than the material.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, inflate the row and look up its five text views once, then store
        // them in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.materiel_pn_dialog_lv_item, null);
            holder.factoryNameTv = convertView
                    .findViewById(R.id.factory_name_tv);
            holder.materielIdTv = convertView
                    .findViewById(R.id.materiel_id_tv);
            holder.materielNameTv = convertView
                    .findViewById(R.id.materiel_name_tv);
            holder.pnTypeTv = convertView
                    .findViewById((R.id.pn_type_tv));
            holder.modulusTv = convertView
                    .findViewById(R.id.modulus_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MaterialDto materialDto = materiels.get(position);
        // The factory column is filled from the material's customer name.
        holder.factoryNameTv.setText(materialDto.getCustName());
        holder.materielIdTv.setText(materialDto.getMaterialId());
        holder.materielNameTv.setText(materialDto.getMaterialName());
        holder.pnTypeTv.setText(materialDto.getPnFlagDesc());
        // The transfer ratio is formatted with NumberUtils.formatDecimal, the same way the count
        // detail list formats its quantities.
        holder.modulusTv.setText((NumberUtils.formatDecimal(materialDto.getTransRatio())));

        // Runs on every bind, recycled views included, so whatever it sets follows the current
        // position and not the row the view showed last.
        applySelectionBackground(context,position, convertView);

        return convertView;
    }

    public class ViewHolder {
        private TextView factoryNameTv;
        private TextView materielIdTv;
        private TextView materielNameTv;
        private TextView pnTypeTv;
        private TextView modulusTv;
    }
}
