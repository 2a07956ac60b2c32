/*
 * Shows collected waybills in item_collect_already rows as "ID （件数：count）" and can narrow the list
 * to one waybill. convert casts each untyped item to SubOrderBillInfo and passes it to
 * convertWaybill. filterByWaybillId searches a list the caller supplies and replaces the adapter
 * data with the result.
 */
package com.sylavik.k3.wms.ui.stockout.collect.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.SubOrderBillInfo;

import java.util.ArrayList;
import java.util.List;

public class CollectAlreadyAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SubOrderBillInfo waybill = (SubOrderBillInfo) item;
        convertWaybill(helper, waybill);
    }

    public CollectAlreadyAdapter() {
        super(R.layout.item_collect_already, null);
    }

    protected void convertWaybill(BaseViewHolder helper, SubOrderBillInfo waybill) {
        if (waybill == null) {
            return;
        }
        helper.setText(R.id.tv_biil, waybill.getWaybillID() + " （件数：" + waybill.getPackageCount() + "）");
    }

    /**
     * 条件搜索
     */
    public void filterByWaybillId(String whatString, List<SubOrderBillInfo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<SubOrderBillInfo> filterList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Compares against getWaybillID()+"", so the ID is matched in its string form. The
            // break keeps only the first match, and no match leaves an empty list. whatString must
            // not be null, since equals is called on it.
            if (whatString.equals(list.get(i).getWaybillID()+"")) {
                filterList.add(list.get(i));
                break;
            }
        }
            setNewData(filterList);
    }
}
