/*
 * Binds orders waiting for collection into item_collect_wait rows, and passes btn_collect taps to
 * the adapter's child-click listener. filterById narrows the shown list to one order by ID. It
 * keeps a copy of the full data in mAllData and remembers its own output in mFilterData, so
 * repeated searches run over the full list rather than over the previous result.
 */
package com.sylavik.k3.wms.ui.stockout.collect.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.CollectWaitModel;

import java.util.ArrayList;
import java.util.List;

public class CollectWaitAdapter extends BaseQuickAdapter {
    /**
     * The list filterById searches. It stays empty until the first filter.
     */
    private List<Object> mAllData = new ArrayList<>();
    /**
     * The list filterById last passed to setNewData. A reference comparison of mData against it
     * tells whether the data was replaced from outside since then.
     */
    private List<CollectWaitModel> mFilterData;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CollectWaitModel model = (CollectWaitModel) item;
        convertWait(helper, model);
    }

    public CollectWaitAdapter() {
        super(R.layout.item_collect_wait, null);
    }

    protected void convertWait(BaseViewHolder helper, CollectWaitModel waitModel) {
        if (waitModel == null) {
            return;
        }
        helper.setText(R.id.tv_customer_name, waitModel.getClientname());
        helper.setText(R.id.tv_number, waitModel.getPackageCount());
        helper.setText(R.id.tv_order_number, waitModel.getID());
        helper.setText(R.id.tv_consignee_number, waitModel.getClientOrderNO());
        helper.setText(R.id.tv_volume, waitModel.getVolume() + "m³");
        helper.setText(R.id.tv_weight, waitModel.getWeight() + "KG");
        helper.setText(R.id.tv_consignee, waitModel.getReceivePerson());
        helper.setText(R.id.tv_phone, waitModel.getReceiveMobile());
        helper.setText(R.id.tv_receiver_address, waitModel.getReceiveAddress());
        // The adapter's item-child-click listener receives taps on this button.
        helper.addOnClickListener(R.id.btn_collect);
    }


    /**
     * 条件搜索
     */
    public void filterById(String whatString) {
        // Searches the full list held before the first filter, taken again whenever the adapter's
        // data has been replaced since the last filter.
        if (mData != mFilterData) {
            // Copies mData, so the later setNewData(filterList) does not change this snapshot.
            mAllData = mData == null ? new ArrayList<>() : new ArrayList<Object>(mData);
        }
        // With nothing to search, the shown data is left as it is.
        if (mAllData.size() == 0) {
            return;
        }
        List<CollectWaitModel> filterList = new ArrayList<>();
        for (int i = 0; i < mAllData.size(); i++) {
            // Exact match on getID(), first hit only. For example, with IDs A, B and C, searching
            // "B" shows [B]. A later search for "C" still finds C, because mData is still
            // mFilterData and the snapshot is kept.
            if (whatString.equals(((CollectWaitModel) mAllData.get(i)).getID())) {
                filterList.add((CollectWaitModel) mAllData.get(i));
                break;
            }
        }
        mFilterData = filterList;
        setNewData(filterList);
    }
}
