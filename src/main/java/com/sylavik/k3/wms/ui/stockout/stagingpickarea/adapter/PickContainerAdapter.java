/*
 * List adapter that shows one row for each pick line, with the service name, the formatted
 * quantity and the merge tag. Each new row finds its three text views once and stores them in a
 * ViewHolder set as the view's tag, and recycled rows reuse that holder. The adapter keeps the
 * caller's list reference, so it draws whatever that list holds when the view is refreshed.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeContainerInfoDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class PickContainerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private List<PickDistributeContainerInfoDto> items;

    public PickContainerAdapter(Context context, List<PickDistributeContainerInfoDto> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must not be null; the row count follows its current size.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The holder is created only when the list has no row to recycle; a recycled row gets
            // its holder back from its tag.
            view = LayoutInflater.from(context).inflate(R.layout.zancun_scan_materiel_lv_item, null);
            holder.serviceNameTv = view.findViewById(R.id.songda_tv);
            holder.numTv = view.findViewById(R.id.num_tv);
            holder.mergeOrderNumTv = view.findViewById(R.id.merge_order_num_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PickDistributeContainerInfoDto infoDto = items.get(position);

        holder.serviceNameTv.setText(infoDto.getServiceName());
        holder.numTv.setText(NumberUtils.formatDecimal(infoDto.getQty()));
        // A null merge tag is shown as empty text; the service name is passed through unchanged.
        holder.mergeOrderNumTv.setText(infoDto.getMergetag() == null ? "" : infoDto.getMergetag());
        return view;
    }

    /**
     * Caches the row's three text views so a recycled row does not look them up again.
     */
    public class ViewHolder {
        private TextView serviceNameTv;//送达方
        private TextView numTv; //拣货数
        private TextView mergeOrderNumTv;//合单号
    }
}
