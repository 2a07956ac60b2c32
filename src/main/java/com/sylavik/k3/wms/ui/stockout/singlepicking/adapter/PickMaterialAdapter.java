/*
 * ListView adapter that lists pick materials with customer, material id and name, package type and
 * conversion ratio, and highlights one selected row. getView recycles rows through a view holder
 * stored as the view's tag and colours each row by comparing its position with selectedPosition.
 * setSelectedPosition only stores the index, so callers must refresh the list for the highlight to
 * move.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PickMaterial;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class PickMaterialAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private List<PickMaterial> materials;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made. A value outside
     * the list's range highlights no row.
     */
    private int selectedPosition = 0;

    /**
     * Child views of one row, looked up once when the row is inflated and reused each time that
     * row is recycled.
     */
    public class MaterialViewHolder {
        private TextView factoryNameView; //客户名称
        private TextView materielIdView; //物料编号
        private TextView materielNameView; //物料名称
        private TextView pnTypeView; //包装类型
        private TextView modulusView; //模数
    }

    public PickMaterialAdapter(Context context, List<PickMaterial> materials) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.materials = materials;
    }

    /**
     * Takes effect only when the ListView calls getView again, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 获取物料数量
     */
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
        // The position doubles as the id, so ids shift whenever materials are inserted or removed.
        return position;
    }

    /**
     * 绑定数据显示
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterialViewHolder holder = null;
        // A null convertView means a fresh row: inflate it, find the five text views once and
        // attach the holder as the tag. Otherwise the holder is read back from the recycled view's
        // tag.
        if (convertView == null) {
            holder = new MaterialViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.materiel_pn_dialog_lv_item, null);
            holder.factoryNameView = convertView.findViewById(R.id.factory_name_tv);
            holder.materielIdView = convertView.findViewById(R.id.materiel_id_tv);
            holder.materielNameView = convertView.findViewById(R.id.materiel_name_tv);
            holder.pnTypeView = convertView.findViewById(R.id.pn_type_tv);
            holder.modulusView = convertView.findViewById(R.id.modulus_tv);
            convertView.setTag(holder);
        } else {
            holder = (MaterialViewHolder) convertView.getTag();
        }

        PickMaterial material = materials.get(position);
        holder.factoryNameView.setText(material.getCustName());
        holder.materielIdView.setText(material.getMaterialId());
        holder.materielNameView.setText(material.getMaterialName());
        holder.pnTypeView.setText(material.getPackageName());
        holder.modulusView.setText(NumberUtils.formatDecimal(material.getTransRatio()));
        // Both branches set a colour because a recycled row may still carry the highlight from the
        // position it showed before.
        if (selectedPosition == position) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.colorSwipeRefresh2));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.list_title_bg));
        }
        return convertView;
    }

}
