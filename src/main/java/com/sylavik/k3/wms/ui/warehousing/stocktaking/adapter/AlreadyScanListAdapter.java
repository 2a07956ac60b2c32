/*
 * Fills a scrolling list of already-scanned stock-taking records, one row per
 * WmIoSubtaskItemForInputDto in the list passed to the constructor. Count and item come straight
 * from that list, and the row position doubles as the id. getView builds or reuses a row view and
 * copies seven fields of the item into its text views. The list is held by reference, so changes
 * the caller makes to it appear once the list is redrawn.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class AlreadyScanListAdapter extends SelectableAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<WmIoSubtaskItemForInputDto> items;

    /**
     * Keeps the caller's list by reference; getCount and getView read it on every call, so it must
     * not be null.
     */
    public AlreadyScanListAdapter(Context context, List<WmIoSubtaskItemForInputDto> items){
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

    /**
     * A row is inflated only when no recycled view is offered; otherwise the holder stored in the
     * view's tag is reused, so findViewById runs once per row view instead of on every bind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlreadyScanListAdapter.AlreadyScanViewHolder holder;
        if(convertView == null){
            holder = new AlreadyScanListAdapter.AlreadyScanViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pd_already_scan_lv_item,null);
            holder.wareText = convertView.findViewById(R.id.ware_tv);
            holder.containerText = convertView.findViewById(R.id.container_tv);
            holder.numText = convertView.findViewById(R.id.num_tv);
            holder.orderGoodCodeText = convertView.findViewById(R.id.order_good_code_tv);
            holder.materielNameText = convertView.findViewById(R.id.materiel_name_tv);
            holder.stockText = convertView.findViewById(R.id.stock_tv);
            holder.productDateText = convertView.findViewById(R.id.product_date_tv);
            // The tag ties the holder to this view so the else branch can recover it when the view
            // is recycled.
            convertView.setTag(holder);
        }else{
            holder = (AlreadyScanViewHolder) convertView.getTag();
        }
        WmIoSubtaskItemForInputDto item = items.get(position);
        holder.wareText.setText(item.getPlaceId());
        holder.containerText.setText(item.getContainerId());
        // The quantity is passed through NumberUtils.formatDecimal rather than shown raw.
        holder.numText.setText(NumberUtils.formatDecimal(item.getIoqty()));
        holder.orderGoodCodeText.setText(item.getCustMaterialId());
        holder.materielNameText.setText(item.getMaterialName());
        holder.stockText.setText(item.getStockId());
        // Keeps only the first ten characters of the production date string; a null date shows an
        // empty field.
        holder.productDateText.setText(item.getProDate() == null ? "" :item.getProDate().substring(0,10));
        return convertView;
    }

    /**
     * Holds the seven text views of one row, found once when the row is inflated.
     */
    public class AlreadyScanViewHolder{
        /**
         * 库位
         */
        private TextView wareText;
        /**
         * 托盘
         */
        private TextView containerText;
        /**
         * 数量
         */
        private TextView numText;
        /**
         * 客户物料号
         */
        private TextView orderGoodCodeText;
        /**
         * 物料名称
         */
        private TextView materielNameText;
        /**
         * 仓别
         */
        private TextView stockText;
        /**
         * 生产日期
         */
        private TextView productDateText;

    }
}
