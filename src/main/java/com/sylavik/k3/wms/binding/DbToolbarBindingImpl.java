/*
 * Shows a String title in the text view inside a toolbar. setTitle stores the title, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the lock, and if either was set it writes the stored title into the text view.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class DbToolbarBindingImpl extends DbToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView1;

    public DbToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the Toolbar root and 1 the text view that shows the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DbToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; the title mask 0x3 includes it, so the stored
                // title, even a null one, is written again.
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
            // 6 is the id that setTitle passes to notifyPropertyChanged; a value that is not a
            // String fails with ClassCastException.
            case 6:
                setTitle((String) variable);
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
    public void setTitle(String Title) {
        // The title is stored before the flag is set, so the bind that follows reads the new
        // value.
        this.mTitle = Title;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Example: setTitle("Scan") leaves flags at 0x1, 0x1 & 0x3 is nonzero, so the text view
        // shows "Scan"; a null title shows empty text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
