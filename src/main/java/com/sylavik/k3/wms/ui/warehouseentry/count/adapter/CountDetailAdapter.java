/*
 * Binds each count result row to a list item for a ListView, inflating a row layout once and
 * caching its views in a holder stored in the view's tag. The adapter reads the caller's list
 * directly, so the owner removes entries and then calls notifyDataSetChanged to refresh. A tap on
 * a row's delete icon is passed to the registered listener with that row's material id.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.WmRkCheckResult;
import com.sylavik.k3.wms.util.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 盘点明细页面的适配器
 *
 */
public class CountDetailAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference from the constructor; getCount and getView index into it on each call, so
     * the owner's changes show after notifyDataSetChanged.
     */
    private List<WmRkCheckResult> items;
    /**
     * Set through setOnMaterielDeleteListener; it has to be set before any delete icon is tapped,
     * because the click handler calls it directly.
     */
    private OnMaterielDeleteListener deleteListener;

    public CountDetailAdapter(Context context,List<WmRkCheckResult> items) {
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
        // The position doubles as the id, so an id points to a different item after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountDetailAdapter.ViewHolder holder;
        // A null convertView means there is no recycled row: inflate the layout and look up each
        // view once, then keep the holder in the tag so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new CountDetailAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.count_detail_lv_item, null);
            holder.deleteIv = convertView
                    .findViewById(R.id.delete_iv);
            holder.boxNumTv = convertView
                    .findViewById(R.id.box_num_tv);
            holder.materielIdTv = convertView
                    .findViewById(R.id.materiel_id_tv);
            holder.materielNameTv = convertView
                    .findViewById(R.id.materiel_name_tv);
            holder.sumNumTv = convertView
                    .findViewById((R.id.sum_num_tv));
            holder.normalNumTv = convertView
                    .findViewById(R.id.normal_num_tv);
            holder.damagedNumTv = convertView
                    .findViewById(R.id.damaged_num_tv);
            holder.refuseNumTv = convertView
                    .findViewById(R.id.refuse_num_tv);

            convertView.setTag(holder);
        } else {
            holder = (CountDetailAdapter.ViewHolder) convertView.getTag();
        }

        // Final so the click listener below captures this row's result, even if the view is later
        // reused for another row.
        final WmRkCheckResult result = items.get(position);
        holder.boxNumTv.setText(result.getBoxId());
        holder.materielIdTv.setText(result.getMaterialId());
        holder.materielNameTv.setText(result.getMaterialName());
        // The sum quantity goes through String.valueOf, while the three BigDecimal quantities are
        // formatted by NumberUtils.formatDecimal.
        holder.sumNumTv.setText(String.valueOf(result.getSumQty()));
        BigDecimal checkQty = result.getCheckQty();
        holder.normalNumTv.setText(NumberUtils.formatDecimal(checkQty));
        BigDecimal tornQty = result.getTornQty();
        holder.damagedNumTv.setText(NumberUtils.formatDecimal(tornQty));
        BigDecimal refuseQty = result.getRefuseQty();
        holder.refuseNumTv.setText(NumberUtils.formatDecimal(refuseQty));

        // A new listener is set on every bind because a recycled view may still hold the listener
        // of the row it showed before. It reports the material id, not the position, so the owner
        // deletes by id.
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onMaterielDelete(result.getMaterialId());
            }
        });

        return convertView;
    }

    public void setOnMaterielDeleteListener(OnMaterielDeleteListener onMaterielDeleteListener) {
        this.deleteListener = onMaterielDeleteListener;
    }

    public class ViewHolder {
        private ImageView deleteIv;
        private TextView boxNumTv;
        private TextView materielIdTv;
        private TextView materielNameTv;
        private TextView sumNumTv;
        private TextView normalNumTv;
        private TextView damagedNumTv;
        private TextView refuseNumTv;
    }

    /**
     * Receives the material id of the tapped row; several rows can share that id.
     */
    public interface OnMaterielDeleteListener {
        void onMaterielDelete(String materielId);
    }
}
