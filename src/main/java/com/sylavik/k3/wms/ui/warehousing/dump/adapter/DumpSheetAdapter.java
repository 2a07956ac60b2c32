/*
 * Shows each entry of a BaseQuickAdapter list as the text of the tv_dump_sheet view in its row;
 * entries are expected to be Strings.
 */
package com.sylavik.k3.wms.ui.warehousing.dump.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

public class DumpSheetAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An entry that is not a String fails here with ClassCastException.
        bindSheet(helper, (String) item);
    }

    public DumpSheetAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindSheet(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_dump_sheet, item);
    }
}
