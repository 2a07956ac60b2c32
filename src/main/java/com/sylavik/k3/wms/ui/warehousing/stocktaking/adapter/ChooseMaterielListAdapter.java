/*
 * Fills the list in a material-choosing dialog, showing material name, stock name and production
 * date for each WmIoSubtaskItemForInputDto. One row, the one at the selected position, is painted
 * yellow and every other row white. The selection is only a stored index: callers set it with
 * setSelectedPosition and read it back with getSelectedPosition. The colours change only when
 * getView next runs for the affected rows.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto;

import java.util.List;

public class ChooseMaterielListAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first row is highlighted before any choice is made; it is an index into
     * items, not an item id.
     */
    private int selectedPosition = 0;
    private LayoutInflater inflater;
    private Context context;
    private List<WmIoSubtaskItemForInputDto> items;

    public ChooseMaterielListAdapter(Context context, List<WmIoSubtaskItemForInputDto> items){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    /**
     * Only records the index; the highlight moves once the rows are drawn again, e.g. after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    public int getSelectedPosition(){
        return this.selectedPosition;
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
        ChooseMaterielListAdapter.ChooseMaterielViewHolder holder;
        if(convertView == null){
            holder = new ChooseMaterielListAdapter.ChooseMaterielViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pd_choose_materiel_dialog_lv_item,null);
            holder.materialNameText = convertView.findViewById(R.id.materiel_name_tv);
            holder.stockText = convertView.findViewById(R.id.stock_tv);
            holder.productDateText = convertView.findViewById(R.id.product_date_tv);
            convertView.setTag(holder);
        }else{
            holder = (ChooseMaterielListAdapter.ChooseMaterielViewHolder) convertView.getTag();
        }
        WmIoSubtaskItemForInputDto item = items.get(position);
        // Both branches set a colour because row views are recycled: without the white reset, a
        // view that once showed the selected row would stay yellow at another position.
        if(selectedPosition == position){
            convertView.setBackgroundColor(Color.YELLOW);
        }else{
            convertView.setBackgroundColor(Color.WHITE);
        }
        holder.materialNameText.setText(item.getMaterialName());
        holder.stockText.setText(item.getStockName());
        // Unlike the already-scanned list, the production date string is shown here in full.
        holder.productDateText.setText(item.getProDate());
        return convertView;
    }

    public class ChooseMaterielViewHolder{

        /**
         * 物料名称
         */
        private TextView materialNameText;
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
