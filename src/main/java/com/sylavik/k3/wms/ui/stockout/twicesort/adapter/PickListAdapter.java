/*
 * Lists pick orders in a ListView, showing each order's id and end time, and highlights the
 * selected row through SelectableAdapter. It reads directly from the list it was given, so the
 * owner changes that list and calls notifyDataSetChanged to refresh the rows.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.twicesort.dto.QueryPickDistributeDto;

import java.util.List;

public class PickListAdapter extends SelectableAdapter {

    private Context context;
    private List<QueryPickDistributeDto> dtos;
    private LayoutInflater inflater;

    public PickListAdapter(Context context, List<QueryPickDistributeDto> dtos) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.dtos = dtos;

    }

    @Override
    public int getCount() {
        return dtos.size();
    }

    @Override
    public Object getItem(int position) {
        return dtos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids change when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The layout is inflated and its text views are looked up only for a new view; a reused
        // view returns its holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.twice_sort_lv_item, null);
            holder.orderNumTv = convertView.findViewById(R.id.pick_order_num_tv);
            holder.finishTimeTv = convertView.findViewById(R.id.pick_finish_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QueryPickDistributeDto dto = dtos.get(position);
        // Applied on every call, not only on inflation, because a reused view was last set up for
        // another row.
        applySelectionBackground(context, position, convertView);
        holder.orderNumTv.setText(dto.getPickOrderId());
        holder.finishTimeTv.setText(dto.getPickEndTime());
        return convertView;
    }

    public class ViewHolder {
        private TextView orderNumTv;
        private TextView finishTimeTv;
    }
}
