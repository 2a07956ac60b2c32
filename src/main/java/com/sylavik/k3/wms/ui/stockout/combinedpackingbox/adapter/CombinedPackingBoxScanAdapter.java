/*
 * Backs a list of scanned stock rows for one box, showing each row's batch and material fields
 * under one of two label sets chosen by batchMode, and letting the user edit quantities or delete
 * rows. The adapter changes the caller's list in place: delete removes the bean and quantity edits
 * are written into it, so the caller sees both. Each view holder owns one quantity TextWatcher
 * that reads the holder's current position, so a recycled holder edits whichever row it was last
 * bound to. maxQtys records each bean's first-bound quantity and serves as the edit cap outside
 * batch mode.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.CombinedPackingBoxScanResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombinedPackingBoxScanAdapter extends RecyclerView.Adapter<CombinedPackingBoxScanAdapter.CombinedPackingBoxScanViewHolder>{

    private Context context;
    /**
     * Chooses the labels and the quantity rule; setting it does not refresh the list, so only rows
     * bound afterwards use the new value.
     */
    private boolean batchMode = false;
    private List<CombinedPackingBoxScanResponse.SplitBoxScanDtosBean> beans;
    /**
     * Each row's qty when it was first bound: the most its quantity may be edited to.
     */
    private Map<CombinedPackingBoxScanResponse.SplitBoxScanDtosBean, Integer> maxQtys = new HashMap<>();

    public CombinedPackingBoxScanAdapter(Activity context, List<CombinedPackingBoxScanResponse.SplitBoxScanDtosBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
    }

    @Override
    public CombinedPackingBoxScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CombinedPackingBoxScanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_combined_packing_box_scan,parent,false));
    }

    @Override
    public void onBindViewHolder(final CombinedPackingBoxScanViewHolder holder, final int position) {
        // Updated on every bind so that the holder's single watcher writes to the row that is
        // shown now.
        holder.position = position;
        // The watcher is detached before the quantity text is set, so filling the field during
        // binding never writes back into a bean; it is attached again only for non-box rows.
        holder.qtyView.removeTextChangedListener(holder.qtyWatcher);
        CombinedPackingBoxScanResponse.SplitBoxScanDtosBean bean = beans.get(position);
        // The cap is stored only the first time a bean is seen, so later edits that lower qty do
        // not lower the cap.
        if (!maxQtys.containsKey(bean)) maxQtys.put(bean, bean.getQty());
        if (batchMode){
            holder.batchIdView.setText("BatchId："+bean.getBatchId());
            holder.bomView.setText("Bom："+bean.getBatch3());
            holder.boxView.setText("箱名："+bean.getBatch2());
            holder.contractView.setText("合同号："+bean.getBatch1());
            holder.qtyView.setText("数量："+bean.getQty());
        }else{
            holder.batchIdView.setText("批属性："+bean.getBatchId());
            holder.bomView.setText("库存地："+bean.getBatch3());
            holder.boxView.setText("物料名称："+bean.getBatch2());
            holder.contractView.setText("外部物料号："+bean.getBatch1());
            holder.qtyView.setText("数量："+bean.getQty());
            // Outside batch mode, only rows with scan type 4 accept a new quantity.
            if (bean.getScanType() != 4){
                holder.qtyView.setEnabled(false);
            }else {
                holder.qtyView.setEnabled(true);
            }
        }
        // Removes the row from the shared list and redraws the whole list, which binds every
        // holder again with its new position.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beans.remove(position);
                notifyDataSetChanged();
            }
        });
        //非箱可以修改数量
        if (!beans.get(position).isBox()){
            holder.qtyView.setFocusableInTouchMode(true);
            // qtyInputType restores the layout's own input type, which a box row bound earlier in
            // the same recycled holder may have replaced with TYPE_NULL.
            holder.qtyView.setInputType(holder.qtyInputType);
            holder.qtyView.addTextChangedListener(holder.qtyWatcher);
        }else {
            holder.qtyView.setFocusable(false);
            holder.qtyView.setInputType(InputType.TYPE_NULL);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Holds one row's views together with the row index and the quantity watcher that uses that
     * index.
     */
    class CombinedPackingBoxScanViewHolder extends RecyclerView.ViewHolder{
        private TextView batchIdView;
        private TextView bomView;
        private TextView boxView;
        private TextView contractView;
        private NoAutoPopInputMethodEditText qtyView;
        private TextView deleteView;
        private int position;
        private TextWatcher qtyWatcher ;
        private int qtyInputType;
        public CombinedPackingBoxScanViewHolder(View itemView) {
            super(itemView);
            batchIdView = itemView.findViewById(R.id.item_cpbs_batchId);
            bomView = itemView.findViewById(R.id.item_cpbs_bom);
            boxView = itemView.findViewById(R.id.item_cpbs_box);
            contractView = itemView.findViewById(R.id.item_cpbs_cn);
            qtyView = itemView.findViewById(R.id.item_cpbs_sum);
            qtyInputType = qtyView.getInputType();
            deleteView = itemView.findViewById(R.id.item_cpbs_delete);
            qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // The field's text carries the "数量：" label set during binding, so the
                        // label is stripped before parsing; for example "数量：7" becomes "7".
                        String text = s.toString().replace("数量：", "").trim();
                        if (TextUtils.isEmpty(text))return;
                        // Guards against an index left over after a delete has shrunk the list.
                        if (position < 0 || position >= beans.size()) return;
                        CombinedPackingBoxScanResponse.SplitBoxScanDtosBean b = beans.get(position);
                        if (b==null)return;
                        // Non-numeric text throws here and is reported by the catch below, leaving
                        // the bean unchanged.
                        int num = Integer.parseInt(text);
                        // Batch mode stores any parsed number, with no cap and no lower bound.
                        if (batchMode){
                            beans.get(position).setQty(num);
                        }else{
                            // The cap is the row's qty when first bound. With qty 5, typing 8 keeps 5.
                            // After typing 3, a later 5 is kept. Values of 0 or less become
                            // 1. Other scan types are not stored.
                            if (b.getScanType() == 4){
                                //输入数量不能超过最大值
                                if (num>maxQtys.get(b)){
                                    beans.get(position).setQty(maxQtys.get(b));
                                    ToastUtils2.showError("数量最大"+maxQtys.get(b));
                                }else if (num <= 0){
                                    beans.get(position).setQty(1);
                                    ToastUtils2.showError("数量需要大于0");
                                }else {
                                    beans.get(position).setQty(num);
                                }
                            }
                        }
                    }catch (Exception e){
                        ToastUtils2.showError("数量输入不规范，"+e.getMessage());
                    }
                }
            };
        }
    }
}
