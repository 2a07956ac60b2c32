/*
 * Puts the detail page's list view from the inflated layout into the activity's field, and clears
 * that field on unbind. unbind works only once: the first call sets the target to null, so a
 * second call throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

/**
 * 盘点明细页面的视图绑定
 *
 */
public class CountDetailActivity_ViewBinding implements Unbinder {
    private CountDetailActivity target;

    public CountDetailActivity_ViewBinding(CountDetailActivity target, View source) {
        this.target = target;

        target.countDetailLv = Utils.findRequiredViewAsType(source, R.id.count_detail_lv, "field 'countDetailLv'", ListView.class);
    }

    @Override
    public void unbind() {
        CountDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countDetailLv = null;
    }
}
