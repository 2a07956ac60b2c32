/*
 * Fills a box item row from a WmBoxItem and writes edits to its quantity field back into the item.
 * executeBindings takes and clears the dirty bits under the lock; when bit 0x1 or 0x2 is set it
 * reads orderId, materialId, inQtyStr, materialName and qty from the item and writes them into the
 * five views. Text typed into the quantity field goes back through the inverse listener to
 * setInQtyStr. The watcher that calls that listener is attached only when bit 0x2 is set, which
 * comes from the constructor or invalidateAll.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class WmBoxItemBindingImpl extends WmBoxItemBinding {

    /**
     * Both tables are null: there are no includes and no id-only views, so mapBindings finds every
     * bound view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inQtyEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called on each text change in the quantity field; stores the field's current text in the
        // item's inQtyStr.
        @Override
        public void onChange() {
            // Inverse of WmBoxItem.inQtyStr
            //         is WmBoxItem.setInQtyStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inQtyEdit);
            // WmBoxItem != null
            boolean wmBoxItemJavaLangObjectNull = false;
            // WmBoxItem
            com.sylavik.k3.wms.model.WmBoxItem wmBoxItem = mWmBoxItem;



            // With no item set, the typed quantity is not stored and lives only in the view.
            wmBoxItemJavaLangObjectNull = (wmBoxItem) != (null);
            if (wmBoxItemJavaLangObjectNull) {




                wmBoxItem.setInQtyStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public WmBoxItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, filled by tag: 0 is the root LinearLayout, 1 the material name, 2 the
        // quantity edit, 3 the quantity, 4 the material id and 5 the order id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WmBoxItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so changes made inside the item reach the views only after a
        // rebind is requested.
        super(bindingComponent, root, 0
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.inQtyEdit.setTag(null);
        this.materialIdView.setTag(null);
        this.materialNameView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qtyView.setTag(null);
        this.orderIdView.setTag(null);
        setRootTag(root);
        // Queues the first bind, which writes the item's values (empty if none is set) and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers both the value block, whose mask is 0x3, and the watcher step,
                // whose mask is 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step keeps bits set during the bind for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String wmBoxItemOrderId = null;
        java.lang.String wmBoxItemMaterialId = null;
        java.lang.String wmBoxItemInQtyStr = null;
        java.lang.String wmBoxItemMaterialName = null;
        com.sylavik.k3.wms.model.WmBoxItem wmBoxItem = mWmBoxItem;
        java.lang.String wmBoxItemQtyJavaLangString = null;
        java.math.BigDecimal wmBoxItemQty = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (wmBoxItem != null) {
                    // read WmBoxItem.orderId
                    wmBoxItemOrderId = wmBoxItem.getOrderId();
                    // read WmBoxItem.materialId
                    wmBoxItemMaterialId = wmBoxItem.getMaterialId();
                    // read WmBoxItem.inQtyStr
                    wmBoxItemInQtyStr = wmBoxItem.getInQtyStr();
                    // read WmBoxItem.materialName
                    wmBoxItemMaterialName = wmBoxItem.getMaterialName();
                    // read WmBoxItem.qty
                    wmBoxItemQty = wmBoxItem.getQty();
                }


                // Example: a qty of BigDecimal 5 is shown as "5"; with no item or a null qty the
                // text stays null and the view shows nothing.
                if (wmBoxItemQty != null) {
                    // read WmBoxItem.qty.toString()
                    wmBoxItemQtyJavaLangString = wmBoxItemQty.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The edit field is filled from inQtyStr rather than from qty, so what the user typed
            // is shown back as typed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inQtyEdit, wmBoxItemInQtyStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.materialIdView, wmBoxItemMaterialId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.materialNameView, wmBoxItemMaterialName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qtyView, wmBoxItemQtyJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdView, wmBoxItemOrderId);
        }
        // Only a full invalidation reaches this step, so the watcher is attached on the first bind
        // and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inQtyEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inQtyEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): WmBoxItem
        flag 1 (0x2L): null
    flag mapping end*/
}
