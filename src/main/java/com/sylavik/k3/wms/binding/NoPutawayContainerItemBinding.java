/*
 * Binds one not-yet-shelved container to a row of three texts: index, container id and quantity.
 * mapBindings pulls four views out of the layout: slot 2 goes to the superclass as titleView, and
 * the rest are kept here. invalidateAll marks the row dirty and requests a rebind. executeBindings
 * then reads mContainer and writes the texts. The dirty flag field is shared under a lock between
 * these methods.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer;

import java.math.BigDecimal;

public class NoPutawayContainerItemBinding extends NoPutawayContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private long mDirtyFlags = -1L;

    public NoPutawayContainerItemBinding(
            DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of view slots mapBindings fills: 0 is the root, and 1 to 3 are the
        // texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NoPutawayContainerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared after it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2. It falls inside the 0x3 mask that executeBindings tests, so the next
            // pass rewrites all three texts. Bit 0x1 is not set anywhere in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is owed. A new instance starts with -1L, and that
            // value also counts.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidation arriving during
            // the rebind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal qty = null;
        java.lang.Integer index = null;
        java.lang.String indexString = null;
        java.lang.String containerId = null;
        java.lang.String string = null;
        NoPutawayContainer containerItem = mContainer;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null container leaves all three strings null, which clears the texts.
            if (containerItem != null) {
                qty = containerItem.getQty();
                containerId = containerItem.getContainerId();
                index = containerItem.getIndex();
            }


            if (qty != null) {
                // read qty.toString()
                string = qty.toString();
            }
            if (index != null) {
                // read index.toString()
                indexString = index.toString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 shows the index, slot 3 the quantity, and titleView (slot 2) the container
            // id.
            TextViewBindingAdapter.setText(this.mboundView1, indexString);
            TextViewBindingAdapter.setText(this.mboundView3, string);
            TextViewBindingAdapter.setText(this.titleView, containerId);
        }
    }
}
