/*
 * Adapts a list of QueryPickTasksDto to ListView rows showing task id, pick area, distribution
 * level and creation time. getView reuses recycled rows through a ViewHolder kept in the view tag.
 * For each position it calls the base class's applySelectionBackground before filling the texts.
 * Item ids are the row positions. The constructor keeps the caller's list reference, so changes to
 * that list appear once the list view redraws its rows.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.QueryPickTasksDto;

import java.util.List;

public class QueryPickTaskAdapter extends SelectableAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<QueryPickTasksDto> items;


    public QueryPickTaskAdapter(Context context, List<QueryPickTasksDto> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row, so one is inflated and its four text views are
        // cached in the tag; otherwise the cached holder is reused, which assumes every recycled
        // view came from this method.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.get_pick_check_task_lv_item,null);
            holder.taskNumTv = convertView.findViewById(R.id.pick_task_num_tv);
            holder.areaTv = convertView.findViewById(R.id.area_tv);
            holder.priorityTv = convertView.findViewById(R.id.priority_tv);
            holder.buildTimeTv = convertView.findViewById(R.id.build_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position must lie within items, since List.get throws IndexOutOfBoundsException
        // otherwise.
        QueryPickTasksDto item = items.get(position);


        applySelectionBackground(context, position, convertView);
        holder.taskNumTv.setText(item.getTaskId());
        holder.areaTv.setText(item.getPickAreaStr());
        holder.priorityTv.setText(item.getDistributeLevel());
        holder.buildTimeTv.setText(item.getCreateTime());

        return convertView;
    }


    /**
     * Caches the looked-up text views so rebinding a recycled row skips findViewById.
     */
    public class ViewHolder {
        private TextView taskNumTv;
        private TextView areaTv;
        private TextView priorityTv;
        private TextView buildTimeTv;
    }
}
