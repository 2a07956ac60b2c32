/*
 * Binds a list of MaterialDto entries to an AdapterView, one row per entry, showing each entry's
 * material name, place id and production date. The caller's list is kept by reference, so getCount
 * and getView read its current contents on every call. After the list changes,
 * notifyDataSetChanged must be called for the rows to refresh.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;

import java.util.List;

public class MaterialListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private List<MaterialDto> materials;

    public MaterialListAdapter(Context context, List<MaterialDto> materials) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.materials = materials;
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
        // The row id is just the index, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and searched for its three TextViews. The holder stored as
        // the row's tag lets recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pd_scan_px_pn_lv_item, null);
            holder.nameView = convertView.findViewById(R.id.materiel_name_tv);
            holder.stockView = convertView.findViewById(R.id.stock_tv);
            holder.dateView = convertView.findViewById(R.id.product_date_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each call rebinds all three views from the entry at this position, so a recycled row
        // never keeps text from the entry it showed before.
        MaterialDto materialDto = materials.get(position);
        holder.nameView.setText(materialDto.getMaterialName());
        holder.stockView.setText(materialDto.getPlaceId());
        holder.dateView.setText(materialDto.getProDate());
        return convertView;
    }

    public class ViewHolder {
        private TextView nameView;
        private TextView stockView;
        private TextView dateView;
    }
}
