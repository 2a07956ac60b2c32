/*
 * Shows a ChangeContainResponse as a two-text row: its material name in one view and its aqty as
 * text in the other. setChangeContainResponse stores the response, sets bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock
 * and, if either is set, reads both values and writes both texts.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemChangeDetailBindingImpl extends ItemChangeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemChangeDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, filled by tag: 0 is the root LinearLayout, 1 the material name text and 2
        // the quantity text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChangeDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so changes inside the response reach the views only through
        // another set call or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first bind, which shows empty texts until a response is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full refresh; the mask 0x3 used in executeBindings includes it.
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
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            // 14 is the id passed to notifyPropertyChanged by the setter; other ids are refused
            // with false.
            case 14:
                setChangeContainResponse((com.sylavik.k3.wms.model.ChangeContainResponse) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setChangeContainResponse(com.sylavik.k3.wms.model.ChangeContainResponse ChangeContainResponse) {
        // Null is accepted and clears both texts on the next bind.
        this.mChangeContainResponse = ChangeContainResponse;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so a set call made during the bind
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String changeContainResponseMaterialName = null;
        com.sylavik.k3.wms.model.ChangeContainResponse changeContainResponse = mChangeContainResponse;
        java.lang.String changeContainResponseAqtyJavaLangString = null;
        java.math.BigDecimal changeContainResponseAqty = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (changeContainResponse != null) {
                    // read changeContainResponse.materialName
                    changeContainResponseMaterialName = changeContainResponse.getMaterialName();
                    // read changeContainResponse.aqty
                    changeContainResponseAqty = changeContainResponse.getAqty();
                }


                // Example: an aqty of BigDecimal 3.000 is shown as "3.000", since toString keeps
                // the scale; a null response or null aqty leaves the quantity text empty.
                if (changeContainResponseAqty != null) {
                    // read changeContainResponse.aqty.toString()
                    changeContainResponseAqtyJavaLangString = changeContainResponseAqty.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, changeContainResponseMaterialName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, changeContainResponseAqtyJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeContainResponse
        flag 1 (0x2L): null
    flag mapping end*/
}
