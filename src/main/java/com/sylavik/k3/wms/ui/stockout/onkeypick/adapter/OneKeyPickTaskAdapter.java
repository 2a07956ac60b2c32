/*
 * Shows pick tasks from a query in a ListView row layout, with each task's id, pick area,
 * distribute level and creation time. The selected row is shaded through the base class. The task
 * list is held by reference, so the owner changes its contents and then calls
 * notifyDataSetChanged.
 */
package com.sylavik.k3.wms.ui.stockout.onkeypick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.QueryPickTasksDto;

import java.util.List;

/**
 * <p>
 * 描述：一键拣货选择任务适配器
 * </p>
 */
public class OneKeyPickTaskAdapter extends SelectableAdapter {
    private List<QueryPickTasksDto> tasks;
    private Context context;
    private LayoutInflater inflater;

    public OneKeyPickTaskAdapter(Context context, List<QueryPickTasksDto> tasks) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The list is not copied; clearing or refilling it in the owning activity changes what
        // this adapter shows.
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay attached to a task when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated once, and its four text views are cached in a ViewHolder stored as
        // the view's tag. A recycled row reads that holder back, so findViewById is not repeated
        // on each bind.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.get_pick_task_lv_item, null);
            viewHolder.taskNumTv = convertView.findViewById(R.id.pick_task_num_tv);
            viewHolder.areaTv = convertView.findViewById(R.id.area_tv);
            viewHolder.priorityTv = convertView.findViewById(R.id.priority_tv);
            viewHolder.buildTimeTv = convertView.findViewById(R.id.build_time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QueryPickTasksDto task = tasks.get(position);
        // Runs on every bind, for new and recycled views alike, with this row's position. A reused
        // view therefore gets shading for the row it now shows.
        applySelectionBackground(context, position, convertView);
        viewHolder.taskNumTv.setText(task.getTaskId());
        viewHolder.areaTv.setText(task.getPickAreaStr());
        viewHolder.priorityTv.setText(task.getDistributeLevel());
        viewHolder.buildTimeTv.setText(task.getCreateTime());
        return convertView;
    }

    /**
     * The private holder fields are still reachable from getView, because an outer class may
     * access the private members of its inner class.
     */
    public class ViewHolder {
        private TextView taskNumTv;
        private TextView areaTv;
        private TextView priorityTv;
        private TextView buildTimeTv;
    }
}
