/*
 * Fills the three text views of a distribution row from a PickDistributeDetail. setDetail stores
 * the object, marks dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears
 * the dirty bits under the lock and writes the merge tag, grid id and quantity text. Bit 0x2
 * stands for a full refresh, and the constructor sets it through invalidateAll, so the first pass
 * writes every view even before any detail is set.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.k3.wms.model.PickDistributeDetail;

import java.math.BigDecimal;

public class ItemDistributionBindingImpl extends ItemDistributionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final TextView mergeTagView;
    private final TextView gridIdView;
    private final TextView nowQtyView;

    // dirty bits of the bindings still to be executed
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and fills a four-slot array: the root LinearLayout at 0
     * and the three text views at 1 to 3, with no ids or included layouts needed.
     */
    public ItemDistributionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDistributionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the marker that mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.mergeTagView = (TextView) bindings[1];
        this.mergeTagView.setTag(null);
        this.gridIdView = (TextView) bindings[2];
        this.gridIdView.setTag(null);
        this.nowQtyView = (TextView) bindings[3];
        this.nowQtyView.setTag(null);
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
    public void setDetail(PickDistributeDetail Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the same one setVariable maps back to setDetail.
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
        PickDistributeDetail detail = this.detail;
        String detailGridId = null;
        BigDecimal detailNowQty = null;
        String nowQtyDetail = null;
        String detailMergetag = null;

        // 0x3 covers both the detail bit and the full-refresh bit; with a null detail all three
        // values stay null and the views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                // The quantity is read as a BigDecimal and turned into text with toString, so new
                // BigDecimal("12.50") shows as 12.50 with its scale kept.
                if (detail != null) {
                    // read detail.nowQty
                    detailNowQty = detail.getNowQty();
                    // read detail.gridId
                    detailGridId = detail.getGridId();
                    // read detail.mergetag
                    detailMergetag = detail.getMergetag();
                }


                // read detail.nowQty.toString()
                nowQtyDetail = (detailNowQty != null) ? detailNowQty.toString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mergeTagView, detailMergetag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gridIdView, detailGridId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nowQtyView, nowQtyDetail);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 3:
                setDetail((PickDistributeDetail) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
