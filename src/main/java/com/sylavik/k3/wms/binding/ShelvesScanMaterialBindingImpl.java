/*
 * Binds a PutawayDetailQueryDto to a material row card. Six string values from the detail fill the
 * confirm-quantity input and five TextViews, a click listener goes on actionText, and edits to the
 * confirm-quantity input are written back into the detail. Setters set bits in mDirtyFlags and
 * request a rebind, and executeBindings takes and clears the bits and updates only the views whose
 * masks match. The detail is not observed, so changes made inside it appear only after setDetail
 * is called again or the binding is invalidated.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ShelvesScanMaterialBindingImpl extends ShelvesScanMaterialBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x2 means the click listener was replaced, 0x4 the detail was replaced, and 0x8 asks
     * for a full refresh. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final CardView rootCard;

    static {
        sIncludes = null;
        // ll_choosed and iv_green have ids but no expressions. They are collected into slots 8 and
        // 9 so the superclass receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sylavik.k3.wms.beteng.product.R.id.ll_choosed, 8);
        sViewsWithIds.put(com.sylavik.k3.wms.beteng.product.R.id.iv_green, 9);
    }

    public ShelvesScanMaterialBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShelvesScanMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for property-change notifications.
        super(bindingComponent, root, 0
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Only views that take part in binding carry tags to clear, so chooseLayout and greenIcon
        // are not touched.
        this.confirmQtyInput.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.materialNameText.setTag(null);
        this.extMaterialIdText.setTag(null);
        this.actionText.setTag(null);
        this.materialQualityText.setTag(null);
        this.qtyText.setTag(null);
        this.stockNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so a full pass rebinds all views
                // and attaches the watcher.
                mDirtyFlags = 0x8L;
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setDetail(com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto detail = this.detail;
        java.lang.String detailConfirmQtyStr = null;
        java.lang.String detailGetMaterialQualityStr = null;
        java.lang.String detailGetMaterialNameStr = null;
        java.lang.String detailGetExtMaterialIdStr = null;
        java.lang.String detailGetQtyStr = null;
        java.lang.String detailStockNameStr = null;

        // 0xc means the detail was replaced or a full pass is running. With a null detail all six
        // strings stay null and the views are cleared.
        if ((dirtyFlags & 0xcL) != 0) {



                if (detail != null) {
                    // read detail.confirmQtyStr
                    detailConfirmQtyStr = detail.getConfirmQtyStr();
                    // read detail.getMaterialQualityStr()
                    detailGetMaterialQualityStr = detail.getMaterialQualityStr();
                    // read detail.getMaterialNameStr()
                    detailGetMaterialNameStr = detail.getMaterialNameStr();
                    // read detail.getExtMaterialIdStr()
                    detailGetExtMaterialIdStr = detail.getExtMaterialIdStr();
                    // read detail.getQtyStr()
                    detailGetQtyStr = detail.getQtyStr();
                    // read detail.stockNameStr
                    detailStockNameStr = detail.getStockNameStr();
                }
        }
        // Example: after only setClickListener the bits are 0x2. That fails this 0xc test and the
        // 0x8 test, so only actionText is rebound below.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.confirmQtyInput, detailConfirmQtyStr);
            TextViewBindingAdapter.setText(this.materialNameText, detailGetMaterialNameStr);
            TextViewBindingAdapter.setText(this.extMaterialIdText, detailGetExtMaterialIdStr);
            TextViewBindingAdapter.setText(this.materialQualityText, detailGetMaterialQualityStr);
            TextViewBindingAdapter.setText(this.qtyText, detailGetQtyStr);
            TextViewBindingAdapter.setText(this.stockNameText, detailStockNameStr);
        }
        // The watcher depends on no variable, so it is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.confirmQtyInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmQtyInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionText.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 19:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 12:
                setDetail((com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto) variable);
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

    /**
     * Copies the input's text into the detail's confirmQtyStr, and drops it when no detail is set.
     * The detail is not observed, so this write schedules no rebind of the row.
     */
    private InverseBindingListener confirmQtyInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detail.confirmQtyStr
            String confirmQtyInputandroidText = TextViewBindingAdapter.getTextString(confirmQtyInput);
            // detail
            com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto detail = ShelvesScanMaterialBindingImpl.this.detail;
            // detail != null
            boolean detailJavaLangObjectNull = false;



            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {




                detail.setConfirmQtyStr((java.lang.String)confirmQtyInputandroidText);
            }
        }
    };
}
