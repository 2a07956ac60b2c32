/*
 * Shows a PickMaterial's name, customer material id and transfer ratio in three text views.
 * setMaterial stores the object, marks bit 0x1 and schedules a pass. executeBindings then reads
 * all three values together and writes them. The object is not observed (no updateRegistration,
 * zero local fields), so changes inside it appear only after setMaterial is called again or
 * invalidateAll runs.
 */
package com.sylavik.k3.wms.binding;

import android.view.View;

import com.sylavik.k3.wms.model.PickMaterial;

public class PxDetailBindingImpl extends PxDetailBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView materialNameText;
    private final android.widget.TextView custMaterialIdText;
    private final android.widget.TextView transRatioText;

    public PxDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots: [0] root LinearLayout, [1] material name, [2] customer
        // material id, [3] transfer ratio.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PxDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no object is observed for field changes.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.materialNameText = (android.widget.TextView) bindings[1];
        this.materialNameText.setTag(null);
        this.custMaterialIdText = (android.widget.TextView) bindings[2];
        this.custMaterialIdText.setTag(null);
        this.transRatioText = (android.widget.TextView) bindings[3];
        this.transRatioText.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so the row is filled even if setMaterial is never called, with
        // null texts in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit; together with 0x1 it makes mask 0x3, so either bit
                // rewrites all three views.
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
    public void setMaterial(PickMaterial Material) {
        this.material = Material;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 3 is the id setVariable routes to setMaterial.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String materialMaterialName = null;
        java.lang.String materialCustMaterialId = null;
        com.sylavik.k3.wms.model.PickMaterial material = this.material;
        java.math.BigDecimal materialTransRatio = null;
        java.lang.String transRatioToString = null;

        // One mask covers everything: all three fields are read and written together whenever any
        // bit is set.
        if ((dirtyFlags & 0x3L) != 0) {


                if (material != null) {
                    // read material.materialName
                    materialMaterialName = material.getMaterialName();
                    // read material.custMaterialId
                    materialCustMaterialId = material.getCustMaterialId();
                    // read material.transRatio
                    materialTransRatio = material.getTransRatio();
                }


                // The ratio is written with BigDecimal.toString, so scale is kept, for example
                // 12.50 gives "12.50" and 1E+3 gives "1E+3". A null ratio leaves the text null.
                if (materialTransRatio != null) {
                    // read material.transRatio.toString()
                    transRatioToString = materialTransRatio.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.materialNameText, materialMaterialName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.custMaterialIdText, materialCustMaterialId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transRatioText, transRatioToString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            case 3:
                setMaterial((PickMaterial) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for field changes.
        return false;
    }
    // dirty flags: 0x1 material, 0x2 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
