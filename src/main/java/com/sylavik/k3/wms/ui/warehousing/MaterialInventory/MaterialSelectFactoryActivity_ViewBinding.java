/*
 * Wires the six view fields of MaterialSelectFactoryActivity to views found by id under the given
 * root, and sets them back to null on unbind. Each lookup is required and typed, so a missing id
 * or a wrong view class fails during binding rather than later, when the view is used. The binder
 * can be unbound once: target is cleared first, and a second call throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehousing.MaterialInventory;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class MaterialSelectFactoryActivity_ViewBinding implements Unbinder {
    private MaterialSelectFactoryActivity target;

    public MaterialSelectFactoryActivity_ViewBinding(MaterialSelectFactoryActivity target, View source) {
        this.target = target;

        target.collectionPlanEt = Utils.findRequiredViewAsType(source, R.id.collection_plan_et, "field 'collectionPlanEt'", NoAutoPopInputMethodEditText.class);
        target.factoryIdEt = Utils.findRequiredViewAsType(source, R.id.factory_id_et, "field 'factoryIdEt'", AutoCompleteTextView.class);
        target.factoryNameTv = Utils.findRequiredViewAsType(source, R.id.factory_name_tv, "field 'factoryNameTv'", TextView.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
        target.warehouseEt = Utils.findRequiredViewAsType(source, R.id.warehouse_et, "field 'warehouseEt'", NoAutoPopInputMethodEditText.class);
        target.warehouseEtLl = Utils.findRequiredViewAsType(source, R.id.warehouse_et_ll, "field 'warehouseEtLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MaterialSelectFactoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds its views after unbind.
        target.collectionPlanEt = null;
        target.factoryIdEt = null;
        target.factoryNameTv = null;
        target.sureBtn = null;
        target.warehouseEt = null;
        target.warehouseEtLl = null;
    }
}
