/*
 * Concrete header binding that finds the three column views by their ids, hands them to the base
 * class, and keeps only the dirty-flag bookkeeping that ViewDataBinding requires. executeBindings
 * takes and clears the flags but writes nothing, since the layout has no bound expressions. The
 * column texts therefore stay whatever the layout or the caller sets.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

public class ItemDistributionHeaderBindingImpl extends ItemDistributionHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each column view id to its slot in the array that mapBindings fills; slot 0 is the
        // root layout, which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleColum1, 1);
        sViewsWithIds.put(R.id.tvTitleColum2, 2);
        sViewsWithIds.put(R.id.tvTitleColum3, 3);
    }
    // views
    private final LinearLayout headerLayout;

    // dirty bits of the bindings still to be executed
    private long mDirtyFlags = -1;

    public ItemDistributionHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three columns listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDistributionHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit; after executeBindings clears it, hasPendingBindings
                // reports false.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
}
