/*
 * Feeds a ListView with one row per pick task, showing the task id, pick area, distribute level
 * and creation time. It uses the same holder pattern as the materiel adapter, so a row's text
 * views are found once and cached in its tag. Highlighting of the selected row is left to
 * SelectableAdapter through applySelectionBackground, which receives the context, the position and
 * the row.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.QueryPickTasksDto;

import java.util.List;

public class PickTaskAdapter extends SelectableAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<QueryPickTasksDto> tasks;

    public PickTaskAdapter(Context context, List<QueryPickTasksDto> tasks) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.tasks = tasks;
    }

    public class TaskViewHolder {
        private TextView pickTaskNumTv;
        private TextView areaTv;
        private TextView priorityTv;
        private TextView buildTimeTv;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TaskViewHolder holder;

        // Inflate and cache only when there is no view to recycle; a recycled view already carries
        // its TaskViewHolder in the tag.
        if (convertView == null) {
            holder = new TaskViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.get_pick_allot_task_lv_item, null);// 取得ListViewItem里的控件
            holder.pickTaskNumTv = view.findViewById(R.id.pick_task_num_tv);
            holder.areaTv = view.findViewById(R.id.area_tv);
            holder.priorityTv = view.findViewById(R.id.priority_tv);
            holder.buildTimeTv = view.findViewById(R.id.build_time_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TaskViewHolder) view.getTag();
        }


        QueryPickTasksDto bean = tasks.get(position);

        // Called on every bind, because a recycled row arrives with whatever background its
        // previous position was given.
        applySelectionBackground(context, position, view);
        holder.pickTaskNumTv.setText(bean.getTaskId());
        holder.areaTv.setText(bean.getPickAreaStr());
        holder.priorityTv.setText(bean.getDistributeLevel());
        holder.buildTimeTv.setText(bean.getCreateTime());
        return view;

    }
}
