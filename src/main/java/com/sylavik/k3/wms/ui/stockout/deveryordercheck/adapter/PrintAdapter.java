/*
 * RecyclerView adapter for barcode printing of single items on stock orders. Each PrintItemDto row
 * shows its outer material id and a count. Rows are read by position from the list given to the
 * constructor, and VH keeps the two TextViews.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.PrintItemDto;

import java.util.List;

/**
 * 出入库单(单品)条码打印适配器
 */
public class PrintAdapter extends RecyclerView.Adapter<PrintAdapter.VH> {

    /**
     * Held by reference. getItemCount and binding read it live, so changes need a notify call to
     * appear.
     */
    private List<PrintItemDto> printItems;

    public PrintAdapter(List<PrintItemDto> printItems){
        this.printItems = printItems;
    }

    /**
     * 获取item长度
     */
    @Override
    public int getItemCount() {
        return printItems.size();
    }

    /**
     * 创建视图
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the Context from parent because the adapter stores none of its own.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.print_rv_item_view, parent, false);
        return new VH(view);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemView(holder, position);
    }

    /**
     * 具体绑定数据
     */
    public void bindItemView(VH holder, int position){
        PrintItemDto dto = printItems.get(position);
        holder.materialIdView.setText(dto.getOutMaterialId());
        // Converting to text first keeps TextView from reading a numeric value as a string
        // resource id.
        holder.numView.setText(String.valueOf(dto.getNum()));
    }

    /**
     * recycler数据暂存器
     */
    public static class VH extends RecyclerView.ViewHolder{

        /**
         * Final fields set once in the constructor, so binding only updates text.
         */
        public final TextView materialIdView;
        public final TextView numView;

        public VH(View itemView) {
            super(itemView);
            materialIdView = itemView.findViewById(R.id.tv_out_material_id);
            numView = itemView.findViewById(R.id.tv_num);
        }
    }
}
