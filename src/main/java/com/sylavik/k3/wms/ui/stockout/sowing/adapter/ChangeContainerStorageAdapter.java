/*
 * List adapter that shows storage batch records, one row per record, with the material name and
 * the remaining quantity formatted through NumberUtils.formatDecimal. Each call reads the list
 * passed to the constructor, and the reference is kept rather than copied. Changes the caller
 * makes to that list therefore appear once the view is told the data changed. getView reuses
 * recycled rows through a holder kept in each row's tag.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class ChangeContainerStorageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<WmStorageBatchPropertyDto> items;
    /**
     * Used by getView to inflate rows; the inflater field set alongside it is not read by the
     * shown methods.
     */
    private Context context;

    public ChangeContainerStorageAdapter(Context context, List<WmStorageBatchPropertyDto> items) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the constructor received a null list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a brand-new row is inflated and has its views looked up. A recycled row already
        // carries its holder in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout parameters declared on the row's root are not
            // applied by the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.bz_change_storage_container_lv_item, null);
            holder.materialNameText = convertView.findViewById(R.id.materiel_name_tv);
            holder.surplusNumText = convertView.findViewById(R.id.surplus_num_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bound field is set on each call, so a recycled row never keeps text from its
        // previous item.
        WmStorageBatchPropertyDto item = items.get(position);
        holder.materialNameText.setText(item.getMaterialName());
        holder.surplusNumText.setText(NumberUtils.formatDecimal(item.getAqty()));
        return convertView;
    }

    /**
     * Caches the two text views found in a row so rebinding skips the view lookups.
     */
    public class ViewHolder {
        private TextView materialNameText;
        private TextView surplusNumText;
    }
}
