/*
 * Shows one row per scanned storage record and lets the user type an allotted quantity for each
 * row. Rows with the same item code all draw on one remaining amount in the shared itemStockMap,
 * so an edit in one row changes what the other rows of that item may still take. onBindViewHolder
 * fills the read-only fields, then attaches a new TextWatcher. The watcher checks each edit
 * against that remainder and against the row's available quantity, then writes the allot into the
 * row object and the map. The caller reads the edited rows back through getItems.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PhysicalDeliveryScanResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.HashMap;
import java.util.List;

public class PopupWindowPdsScanAdapter extends RecyclerView.Adapter<PopupWindowPdsScanAdapter.PdsScanViewHolder> {
    private Context context;
    /**
     * The row objects are edited in place: each accepted edit stores its value with setAllot.
     */
    private List<PhysicalDeliveryScanResponse.TextStorageBean> items;
    /**
     * Remaining amount per item code that rows of that item may still allot. Each bind reads it
     * and each accepted edit updates it, so every item code in items needs an entry here before
     * binding.
     */
    private HashMap<String, Double> itemStockMap;

    public PopupWindowPdsScanAdapter(Context context, List<PhysicalDeliveryScanResponse.TextStorageBean> items, HashMap<String, Double> itemStockMap) {
        this.context = context;
        this.items = items;
        this.itemStockMap = itemStockMap;
    }

    @NonNull
    @Override
    public PdsScanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PdsScanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pw_pds_scan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PdsScanViewHolder viewHolder, final int position) {
        viewHolder.itemText.setText(items.get(position).getItem());
        viewHolder.boxText.setText(items.get(position).getBatch2());
        viewHolder.bomText.setText(items.get(position).getBatch3());
        viewHolder.snText.setText(items.get(position).getBatch6());
        viewHolder.aqtyText.setText(items.get(position).getAqty() + "");
        // Shows the remainder as a whole number: intValue drops the fraction, so 2.7 shows as 2.
        viewHolder.noEntryText.setText(itemStockMap.get(items.get(position).getItem()).intValue() + "");
        // The old watcher must come off before setText. Otherwise, filling the field with this
        // row's value would fire the previous row's watcher and write into that row and the map.
        if (viewHolder.allotWatcher != null) {
            viewHolder.allotInput.removeTextChangedListener(viewHolder.allotWatcher);
        }
        // Set while no watcher is attached, so showing the stored value changes neither the row
        // nor the map.
        viewHolder.allotInput.setText(items.get(position).getAllot() + "");
        viewHolder.allotWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    PhysicalDeliveryScanResponse.TextStorageBean textStorageBean = items.get(position);
                    // Clearing the field hands the row's old allot back to the remainder: a
                    // remainder of 3 with an allot of 2 becomes 5, and the allot becomes 0.
                    if (s.length() < 1) {
                        //如果分配数量为空则分配数量为0，未进货也为原本的
                        itemStockMap.put(textStorageBean.getItem(), itemStockMap.get(textStorageBean.getItem()) + textStorageBean.getAllot());
                        textStorageBean.setAllot(0.00);
                    } else {
                        // Text that is not a number throws NumberFormatException here, and the
                        // catch below reports it; the allot and the map stay as they were.
                        double allotInput = Double.parseDouble(s.toString().trim());
                        //检验
                        // The row's own old allot is free for it again: remainder 3 with allot 2
                        // takes up to 5. A refused value leaves the allot and the map unchanged.
                        if (allotInput > itemStockMap.get(textStorageBean.getItem()) + textStorageBean.getAllot()) {
                            //万一数量的合计大于最大拣货数量
                            ToastUtils2.showError("分配值不可大于最大拣货数量！");
                            return;
                        } else if (allotInput > textStorageBean.getAqty()) {
                            //数量大于单个库存数量
                            ToastUtils2.showError("分配值不可大于可用库存！");
                            return;
                        }
                        // The remainder gains the old allot and loses the new one: 5 + 2 - 4 = 3.
                        itemStockMap.put(textStorageBean.getItem(), itemStockMap.get(textStorageBean.getItem()) + textStorageBean.getAllot() - allotInput);
                        textStorageBean.setAllot(allotInput);
                    }
                } catch (Exception e) {
                    // Any failure in the edit, including a parse error, is shown as an error toast
                    // and logged, leaving the earlier allot and remainder in place.
                    ToastUtils2.showError(e.getMessage());
                    Log.i("qwer", "afterTextChanged: " + e.getMessage());
                }
            }
        };
        // Attached only after setText, so only the user's later edits reach it.
        viewHolder.allotInput.addTextChangedListener(viewHolder.allotWatcher);
    }

    /**
     * Returns the same list the constructor received, now carrying the allots the user entered.
     */
    public List<PhysicalDeliveryScanResponse.TextStorageBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PdsScanViewHolder extends RecyclerView.ViewHolder {
        private TextView itemText;
        private TextView boxText;
        private TextView bomText;
        private TextView snText;
        private TextView aqtyText;
        private TextView noEntryText;
        private NoAutoPopInputMethodEditText allotInput;
        /**
         * The watcher now attached to allotInput, kept so the next bind of this holder can remove
         * it.
         */
        private TextWatcher allotWatcher;

        public PdsScanViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.item_pw_pds_scan_item);
            boxText = itemView.findViewById(R.id.item_pw_pds_scan_box);
            bomText = itemView.findViewById(R.id.item_pw_pds_scan_BOM);
            snText = itemView.findViewById(R.id.item_pw_pds_scan_SN);
            aqtyText = itemView.findViewById(R.id.item_pw_pds_scan_aqty);
            noEntryText = itemView.findViewById(R.id.item_pw_pds_scan_noEntry);
            allotInput = itemView.findViewById(R.id.item_pw_pds_scan_allot);
        }
    }
}
