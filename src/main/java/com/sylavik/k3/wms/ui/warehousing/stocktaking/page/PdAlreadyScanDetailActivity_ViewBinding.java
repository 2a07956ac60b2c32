/*
 * Connects the scan detail layout's list view to PdAlreadyScanDetailActivity and clears that field
 * again on unbind. There are no click handlers, so only the target reference is kept.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class PdAlreadyScanDetailActivity_ViewBinding implements Unbinder {
    private PdAlreadyScanDetailActivity target;

    public PdAlreadyScanDetailActivity_ViewBinding(PdAlreadyScanDetailActivity target, View source) {
        this.target = target;

        // Throws if pd_already_scan_lv is absent or is not a NoScrollListview.
        target.pdAlreadyScanLv = Utils.findRequiredViewAsType(source, R.id.pd_already_scan_lv, "field 'pdAlreadyScanLv'", NoScrollListview.class);
    }

    @Override
    public void unbind() {
        PdAlreadyScanDetailActivity target = this.target;
        // A repeated unbind() call throws here, because target is already null after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdAlreadyScanLv = null;
    }
}
