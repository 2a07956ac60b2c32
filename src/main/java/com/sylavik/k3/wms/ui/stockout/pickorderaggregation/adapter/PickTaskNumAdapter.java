/*
 * Adapts QueryPickGagherTaskDto items to ListView rows showing a task id and a pick end time. It
 * overrides SelectableAdapter's selection accessors to keep the selected position in its own
 * field. getView calls the base class's applySelectionBackground for each position and then fills
 * the two texts. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.sylavik.k3.wms.ui.stockout.pickorderaggregation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto.QueryPickGagherTaskDto;

import java.util.List;

public class PickTaskNumAdapter extends SelectableAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<QueryPickGagherTaskDto> items;
    /**
     * Starts at 0, so getSelectedPosition returns 0 before any setSelectedPosition call.
     */
    private int selectedPosition2 =0;
    //指定上次选中的位置

    public PickTaskNumAdapter(Context context, List<QueryPickGagherTaskDto> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }


    /**
     * Stores the position as given, with no range check against the item count and no redraw
     * request.
     */
    @Override
    public void setSelectedPosition(int position) {
        selectedPosition2 = position;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition2;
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
        // Without a recycled view, the row is inflated and its two text views are cached in the
        // tag; a reused view must carry a ViewHolder of this class, or the cast fails.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.j_pick_task_num_lv_item,null);
            holder.taskNumTv = convertView.findViewById(R.id.pick_task_num_tv);
            holder.finishTimeTv = convertView.findViewById(R.id.pick_finish_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position must lie within items, since List.get throws IndexOutOfBoundsException
        // otherwise.
        QueryPickGagherTaskDto item = items.get(position);
        applySelectionBackground(context, position, convertView);
        holder.taskNumTv.setText(item.getTaskId());
        holder.finishTimeTv.setText(item.getPickEndTime());
        return convertView;
    }


    public class ViewHolder {
        private TextView taskNumTv;
        private TextView finishTimeTv;
    }
}
