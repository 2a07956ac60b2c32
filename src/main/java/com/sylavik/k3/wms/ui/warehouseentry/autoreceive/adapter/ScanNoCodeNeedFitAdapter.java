/*
 * Shows boxes that still need fitting and lets the user tick several of them, but only boxes that
 * match the current contract number and BOM plus model. Every item takes a row, and rows that do
 * not match are hidden. Changing the filter through setContractNo or setBomModel rebinds all rows.
 * Ticked items collect in checkedItems; the owner reads them through getCheckedItems and resets
 * them with clearChecked.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.NeedFitDto;

import java.util.ArrayList;
import java.util.List;

public class ScanNoCodeNeedFitAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NeedFitDto> items;
    /**
     * The live selection, returned as-is by getCheckedItems, so the caller sees later ticks, and
     * clearChecked empties this same list.
     */
    private List<NeedFitDto> checkedItems = new ArrayList<>();
    private String contractNo;
    private String bomModel;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NeedFitHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ScanNoCodeNeedFitAdapter(Context context, List<NeedFitDto> items, String contractNo, String bomModel) {
        this.context = context;
        this.items = items;
        this.contractNo = contractNo;
        this.bomModel = bomModel;
    }

    public NeedFitHolder createHolder(ViewGroup parent, int viewType) {
        return new NeedFitHolder(LayoutInflater.from(context).inflate(R.layout.scan_no_code_need_fit_item, parent, false));
    }

    public void bindHolder(NeedFitHolder holder, final int position) {
        NeedFitDto dto = items.get(position);
        // Items that do not match still count in getItemCount, and their rows are collapsed with
        // GONE.
        if (!matches(dto)) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // a recycled holder may have been hidden for a non-matching item
        holder.itemView.setVisibility(View.VISIBLE);
        holder.boxBarCodeView.setText("箱号：" + dto.getBoxBarCode());
        holder.qtyView.setText(dto.getQty());
        // The old listener is removed first because setChecked on a recycled holder would
        // otherwise call a handler bound to another position and add or remove the wrong item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedItems.contains(dto));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    // Unticking removes the first entry whose getIndex value equals this item's,
                    // comparing by value and not by object. Ticking appends the item at this
                    // position.
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if (checkedItems.get(i).getIndex().equals(items.get(position).getIndex())) {
                            checkedItems.remove(i);
                            break;
                        }
                    }
                } else {
                    checkedItems.add(items.get(position));
                }
            }
        });
    }

    private boolean matches(NeedFitDto dto) {
        // Both filters must match. With bom B1 and model M2, an item matches only when bomModel is
        // B1+M2. contractNo and bomModel must be non-null here, because equals is called on them.
        return contractNo.equals(dto.getContractNo()) &&
                bomModel.equals(dto.getBom() + "+" + dto.getModel());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NeedFitHolder extends RecyclerView.ViewHolder {
        private AppCompatCheckBox checkBox;
        private TextView boxBarCodeView;
        private TextView qtyView;

        public NeedFitHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.scan_no_code_item_checked);
            boxBarCodeView = itemView.findViewById(R.id.scan_no_code_item_boxBarCode);
            qtyView = itemView.findViewById(R.id.scan_no_code_item_Qty);
        }

    }

    public void clearChecked() {
        checkedItems.clear();
        notifyDataSetChanged();
    }

    public List<NeedFitDto> getCheckedItems() {
        return checkedItems;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
        notifyDataSetChanged();
    }

    public void setBomModel(String bomModel) {
        this.bomModel = bomModel;
        notifyDataSetChanged();
    }
}
