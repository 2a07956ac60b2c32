/*
 * Lists delivery orders, showing each order's number list and a status text, and lets the user
 * either open an order or pick a carrier for it. Tapping a row whose schedule flag and status
 * match one of two combinations hands that row to ScheduleListener. Any other tap marks the row as
 * selected and redraws the list. The selected row shows a carrier spinner only while its status is
 * "0030", and choosing any carrier after the first entry reports the row and carrier index to the
 * same listener.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PhysicalDeliveryResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;

import java.util.List;

public class PhysicalDeliveryAdapter extends RecyclerView.Adapter<PhysicalDeliveryAdapter.PhysicalDeliveryViewHolder> {

    private Context context;
    private List<PhysicalDeliveryResponse.DataBean> items;

    /**
     * Must be set before rows are tapped or carriers are chosen, because both handlers call it
     * without a null check.
     */
    private ScheduleListener scheduleListener;

    public void setScheduleListener(ScheduleListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    private List<EnumDto> carrierOptions;

    public PhysicalDeliveryAdapter(Context context, List<PhysicalDeliveryResponse.DataBean> items, List<EnumDto> carrierOptions) {
        this.context = context;
        this.items = items;
        this.carrierOptions = carrierOptions;
    }

    @Override
    public PhysicalDeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public PhysicalDeliveryViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new PhysicalDeliveryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_physical_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(PhysicalDeliveryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final PhysicalDeliveryViewHolder holder, final int position) {
        holder.orderNoText.setText(items.get(position).getCustOrderIdList());
        holder.statusText.setText(getStatusText(items.get(position).getOrderStatus()));
        // Only one row can be selected at a time, because selectedPosition holds a single index.
        if (selectedPosition == position && items.get(position).getOrderStatus().equals("0030")) {
            holder.carrierLayout.setVisibility(View.VISIBLE);
        } else {
            holder.carrierLayout.setVisibility(View.GONE);
        }
        // Each bind sets a fresh ArrayAdapter and listener, so a recycled spinner lists
        // carrierOptions again and reports for the row it is now bound to.
        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<EnumDto>(context, R.layout.spinner_view, carrierOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.carrierSpinner.setAdapter(adapter);
        holder.carrierSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Index 0 never reaches the listener. This also stops the first selection that a
                // spinner reports after its adapter is set from counting as a choice.
                if (pos == 0) {
                    return;
                }
                scheduleListener.onCarrierSelected(position, pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && binds tighter than ||, so this reads as (flag "1" and status "0035") or (flag
                // "2" and status "0030"). For example, flag "1" with status "0030" selects the row
                // instead of opening it.
                if (items.get(position).isScheduled().equals("1") && items.get(position).getOrderStatus().equals("0035") ||
                        items.get(position).isScheduled().equals("2") && items.get(position).getOrderStatus().equals("0030")) {
                    scheduleListener.onItemClick(position);
                } else {
                    selectedPosition = position;
                    // Redraws all rows, so the previously selected row collapses its carrier
                    // layout and the new one can expand.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Maps a status code to its display text. A code that is not listed returns an empty string,
     * and a null code makes the String switch throw.
     */
    private String getStatusText(String status) {
        String text = "";
        switch (status) {
            case "0030": //未调度
                text = "未调度";
                break;
            case "0035": //已调度
                text = "已调度";
                break;
            case "0050": //已创建波次
                text = "已创建波次";
                break;
            case "0060": //已创建拣货单
                text = "创建拣货单";
                break;
            case "0075": //复核中
                text = "复核中";
                break;
            case "0080": //复核结束
                text = "复核结束";
                break;
        }
        return text;
    }


    /**
     * -1 means no row is selected, so no carrier layout shows until the user taps a row.
     */
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ScheduleListener {
        void onItemClick(int position);

        void onCarrierSelected(int position, int index);
    }

    class PhysicalDeliveryViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNoText;
        private TextView statusText;
        private LinearLayout carrierLayout;
        private Spinner carrierSpinner;

        public PhysicalDeliveryViewHolder(View itemView) {
            super(itemView);
            orderNoText = itemView.findViewById(R.id.item_physical_delivery_);
            statusText = itemView.findViewById(R.id.item_physical_delivery_status);
            carrierLayout = itemView.findViewById(R.id.item_physical_delivery_carrier_layout);
            carrierSpinner = itemView.findViewById(R.id.item_physical_delivery_carrier);
        }
    }
}
