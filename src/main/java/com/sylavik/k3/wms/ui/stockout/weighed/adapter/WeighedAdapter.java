/*
 * Lists weighing orders, one row per record, showing order number, piece count, weight in
 * kilograms and volume in cubic metres under fixed labels. A tap on a row reports its position to
 * the listener set with setOnItemClickListener. The caller maps that position back to its own
 * list.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WeighedQueryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 称重订单列表
 */
public class WeighedAdapter extends RecyclerView.Adapter<WeighedAdapter.WeighedViewHolder> {
    private Context context;

    /**
     * One record per row; getItemCount returns the size of this list.
     */
    private List<WeighedQueryResponse.DatamapsBean> datamaps;

    /**
     * Must be set before any row is tapped, because onClick calls it directly.
     */
    private WeighedItemClickListener listener;

    private List<Integer> selectedPositions = new ArrayList<>();

    public WeighedAdapter(Context context, List<WeighedQueryResponse.DatamapsBean> datamaps) {
        this.context = context;
        this.datamaps = datamaps;
    }


    public void setOnItemClickListener(WeighedItemClickListener listener) {
        this.listener = listener;
    }

    public interface WeighedItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public WeighedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WeighedViewHolder(LayoutInflater.from(context).inflate(R.layout.weighed_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final WeighedViewHolder weighedViewHolder, @SuppressLint("RecyclerView") final int position) {
        WeighedQueryResponse.DatamapsBean datamapsBean = datamaps.get(position);
        weighedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        // Each line joins a fixed label with the value's string form; for example, a weight of 1.5
        // shows as 重量(KG)：1.5.
        weighedViewHolder.orderView.setText("单号：" + datamapsBean.getDoId());
        weighedViewHolder.numberView.setText("件数：" + datamapsBean.getQty());
        weighedViewHolder.weightView.setText("重量(KG)：" + datamapsBean.getWeight());
        weighedViewHolder.volumeView.setText("体积(m³)：" + datamapsBean.getVolume());
    }

    @Override
    public int getItemCount() {
        return datamaps.size();
    }

    class WeighedViewHolder extends RecyclerView.ViewHolder {

        private AppCompatCheckBox checkBox;
        private TextView orderView;
        private TextView numberView;
        private TextView weightView;
        private TextView volumeView;

        public WeighedViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.weighed_item_checked);
            orderView = itemView.findViewById(R.id.weighed_item_order);
            numberView = itemView.findViewById(R.id.weighed_item_number);
            weightView = itemView.findViewById(R.id.weighed_item_weight);
            volumeView = itemView.findViewById(R.id.weighed_item_volume);
        }
    }
}
