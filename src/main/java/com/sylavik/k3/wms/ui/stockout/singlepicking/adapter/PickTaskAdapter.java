/*
 * ListView adapter for pick task rows, showing task number, pick area, priority and creation time.
 * Selection colouring is delegated to the SelectableAdapter base through applySelectionBackground
 * on every bind. Rows are recycled with a view holder kept in the view's tag. The task list is
 * held by reference from the constructor, so count and content follow that list.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.adapter;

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

    /**
     * Child text views of one row, found once at inflation and reused whenever that row view is
     * recycled.
     */
    public class TaskViewHolder {
        private TextView pickTaskNumView; //拣货单号
        private TextView areaView; //区域
        private TextView priorityView; //优先级
        private TextView buildTimeView; //创建日期
    }

    public PickTaskAdapter(Context context, List<QueryPickTasksDto> tasks) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.tasks = tasks;
    }

    /**
     * 获取拣货单数量
     */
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
        // The position serves as the id, so a task's id changes when it moves in the list.
        return position;
    }

    /**
     * 绑定数据显示
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskViewHolder holder = null;
        // A null convertView means a fresh row: inflate it and cache its four text views in a new
        // holder. Otherwise the holder is taken back from the recycled view's tag.
        if (convertView == null) {
            holder = new TaskViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.get_pick_task_lv_item, null);
            holder.pickTaskNumView = convertView.findViewById(R.id.pick_task_num_tv);
            holder.areaView = convertView.findViewById(R.id.area_tv);
            holder.priorityView = convertView.findViewById(R.id.priority_tv);
            holder.buildTimeView = convertView.findViewById(R.id.build_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (TaskViewHolder) convertView.getTag();
        }
        QueryPickTasksDto task = tasks.get(position);

        // Runs on every bind, for new and recycled rows alike, so the selection background is
        // decided afresh for this position.
        applySelectionBackground(context, position, convertView);
        holder.pickTaskNumView.setText(task.getTaskId());
        holder.areaView.setText(task.getPickAreaStr());
        holder.priorityView.setText(task.getDistributeLevel());
        holder.buildTimeView.setText(task.getCreateTime());

        return convertView;
    }

}
