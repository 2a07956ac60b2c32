/*
 * Keeps a PnDto's pnValue and the pnInput text in step in both directions. executeBindings writes
 * the value into the input, and an inverse listener copies edits back into the same PnDto. setPn
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears them. The PnDto is not observed, so changes made to it elsewhere appear only after setPn
 * or invalidateAll.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UploadMaterialPnItemBindingImpl extends UploadMaterialPnItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 means the pn was replaced, and 0x2 asks for a full refresh. Starting at -1 keeps
     * both set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // tv_barcode_title and iv_sub have ids but no expressions, and they land in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sylavik.k3.wms.beteng.product.R.id.tv_barcode_title, 2);
        sViewsWithIds.put(com.sylavik.k3.wms.beteng.product.R.id.iv_sub, 3);
    }

    public UploadMaterialPnItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UploadMaterialPnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.pnInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setPn(com.sylavik.k3.wms.model.PnDto Pn) {
        this.pn = Pn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sylavik.k3.wms.model.PnDto pn = this.pn;
        java.lang.String pnGetPnValue = null;

        // Either bit refreshes the text. A null pn leaves the value null, which clears the input.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pn != null) {
                    // read pn.pnValue
                    pnGetPnValue = pn.getPnValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.pnInput, pnGetPnValue);
        }
        // The watcher is attached once, on the full pass. After that, edits arrive through the
        // inverse listener.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.pnInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pnInputandroidTextAttrChanged);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 12:
                setPn((com.sylavik.k3.wms.model.PnDto) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so change notifications are never handled.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Writes the edited text into the PnDto's pnValue, and drops it when no pn is set. pn is not
     * observed, so the write schedules no rebind.
     */
    private InverseBindingListener pnInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pn.pnValue
            String pnInputandroidText = TextViewBindingAdapter.getTextString(pnInput);
            // pn
            com.sylavik.k3.wms.model.PnDto pn = UploadMaterialPnItemBindingImpl.this.pn;
            // pn != null
            boolean pnJavaLangObjectNull = false;



            pnJavaLangObjectNull = (pn) != (null);
            if (pnJavaLangObjectNull) {




                pn.setPnValue((java.lang.String)pnInputandroidText);
            }
        }
    };
}
