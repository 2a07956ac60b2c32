/*
 * Makes a whole PallentBox row clickable and forwards taps to a handler together with the current
 * box. It binds no text: the two text views are found by id and handed to the base class.
 * executeBindings only attaches the shared click listener when the full-refresh bit 0x4 is set,
 * which invalidateAll does from the constructor. The box and handler are read from the base fields
 * at tap time.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.listener.PositionClickListener;
import com.sylavik.k3.wms.dbentity.PallentBox;
import com.zalvorix.framework.bind.OnBindListener;

public class PallentBoxBindingImpl extends PallentBoxBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout; the two text views get slots 1 and 2 through their ids.
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.textView3, 2);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    // dirty bits of the bindings still to be executed
    private long mDirtyFlags = -1;

    public PallentBoxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PallentBoxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // The listener built just above wraps this binding as its ClickHandler with the number 1
        // and is reused for every pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        PallentBox pallentBox = mPallentBox;
        OnBindListener handler = mHandler;
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Ignores the position and view; when a handler is set, it receives event number 1 and
     * whatever mPallentBox holds at tap time, which can be null. With no handler the tap is
     * dropped.
     */
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // handler
        OnBindListener handler = mHandler;
        // pallentBox
        PallentBox pallentBox = mPallentBox;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onBind(1, pallentBox);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables set by id.
        return false;
    }

    /**
     * No field is observed, since localFieldCount is zero.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
