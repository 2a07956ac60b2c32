/*
 * List adapter that shows pick-distribution records, one row per record, with the customer name,
 * the quantity formatted through NumberUtils.formatDecimal, and the merge-order tag. The adapter
 * keeps, and does not copy, the list passed to its constructor, and reads it on every call.
 * getView inflates a row only when no recycled one is offered and stores a holder with the three
 * text views in the row's tag for reuse.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeInfoDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class PickDistributeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PickDistributeInfoDto> items;
    private Context context;

    public PickDistributeAdapter(Context context, List<PickDistributeInfoDto> items) {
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
        // Only a new row is inflated and has its views looked up; a recycled row supplies its
        // holder through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout parameters on the row's root are not applied
            // by the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.bz_lv_item, null);
            holder.serviceNameText = convertView.findViewById(R.id.songda_tv);
            holder.numText = convertView.findViewById(R.id.num_tv);
            holder.mergeOrderNumText = convertView.findViewById(R.id.merge_order_num_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are rewritten on each bind, so a recycled row shows no text left from
        // an earlier item.
        PickDistributeInfoDto item = items.get(position);
        holder.serviceNameText.setText(item.getServiceName());
        holder.numText.setText(NumberUtils.formatDecimal(item.getQty()));
        // The merge tag string is shown unchanged; a null tag leaves the view with empty text.
        holder.mergeOrderNumText.setText(item.getMergetag());
        return convertView;
    }

    /**
     * Holds the three text views of one row so rebinding skips the view lookups.
     */
    public class ViewHolder {
        private TextView serviceNameText;
        private TextView numText;
        private TextView mergeOrderNumText;
    }
}
