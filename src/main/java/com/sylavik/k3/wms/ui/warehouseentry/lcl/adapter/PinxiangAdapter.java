/*
 * Supplies a ListView with one row per PinxiangItem, showing the material id, name, formatted
 * quantity and production date, plus a delete icon. The adapter never removes items itself. A tap
 * on the icon only reports the row index to the ItemDeleteListener, and the owner must remove the
 * item from the shared list and call notifyDataSetChanged.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PinxiangItem;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class PinxiangAdapter extends BaseAdapter {

    /**
     * The caller's list is used directly, so changes the owner makes to it show up after
     * notifyDataSetChanged.
     */
    private List<PinxiangItem> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be set before any delete icon is tapped, since the icon's click handler calls it
     * unconditionally.
     */
    private ItemDeleteListener itemDeleteListener;

    public PinxiangAdapter(Context context, List<PinxiangItem> items) {
        inflater = LayoutInflater.from(context);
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
        // The id is just the position, so ids shift whenever an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Rows are recycled: a row is inflated and given a ViewHolder only when there is no
        // convertView to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.px_detail_lv_item, null);
            holder.deleteIv = view.findViewById(R.id.delete_iv);
            holder.materielNumTv = view.findViewById(R.id.materiel_num_tv);
            holder.materielNameTv = view.findViewById(R.id.materiel_name_tv);
            holder.numTv = view.findViewById(R.id.num_tv);
            holder.productDateTv = view.findViewById(R.id.product_date_tv);
            // Attached once per inflated row; it reads the position from the icon's tag rather
            // than capturing it, because a recycled row later shows other positions.
            holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemDeleteListener.onItemDelete((Integer) v.getTag());
                }
            });
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        PinxiangItem item = items.get(position);
        // Refreshed on every bind. For example, a row first inflated for position 0 and reused for
        // position 7 must report 7 when deleted.
        holder.deleteIv.setTag(position);
        holder.materielNumTv.setText(item.getMaterialId());
        holder.materielNameTv.setText(item.getMaterialName());
        holder.numTv.setText(NumberUtils.formatDecimal(item.getQty()));
        holder.productDateTv.setText(item.getProDate());

        return view;
    }

    public class ViewHolder {
        private TextView materielNumTv, materielNameTv, numTv, productDateTv;
        private ImageView deleteIv;
    }

    /**
     * listview里条目删除的监听接口
     */
    public interface ItemDeleteListener {
        void onItemDelete(int position);
    }

    /**
     * 当删除条目时，让外面（这里是给PinxiangAdapter添加的的那个点击事件）知道，position是删除条目的索引
     */
    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

}
