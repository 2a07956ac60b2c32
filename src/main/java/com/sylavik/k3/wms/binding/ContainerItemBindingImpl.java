/*
 * Binds a scanning screen: a containerItem whose material name and scanned quantity fill two text
 * views, a scan number string, a hidden flag that collapses three sections, one click listener
 * shared by four views, and an included toolbar whose title comes from a string resource. Each
 * input owns a bit in mDirtyFlags (0x1 item, 0x4 scan number, 0x8 hidden, 0x10 listener, 0x40 full
 * refresh). The containerItem is also observed, so a change it reports sets 0x1 through
 * onFieldChange. executeBindings takes the bits once, recomputes only the values whose bits are
 * set, writes the matching views and then flushes the toolbar's own bindings.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sylavik.k3.wms.beteng.product.R;

public class ContainerItemBindingImpl extends ContainerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots: indexes 0 to 10 are tagged views, 11 is the included toolbar binding, and 12
        // to 28 are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The include sits under the root view at index 0, and its binding is stored at index 11.
        sIncludes.setIncludes(0, 
            new String[] {"db_toolbar"},
            new int[] {11},
            new int[] {R.layout.db_toolbar});
        // These views have ids but no binding expressions; listing them lets mapBindings place
        // them in the array so the parent constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 12);
        sViewsWithIds.put(R.id.sp_scan_type, 13);
        sViewsWithIds.put(R.id.et_scan_number, 14);
        sViewsWithIds.put(R.id.no_px_ll, 15);
        sViewsWithIds.put(R.id.tv_minimun, 16);
        sViewsWithIds.put(R.id.barcode_ll, 17);
        sViewsWithIds.put(R.id.barcode_et, 18);
        sViewsWithIds.put(R.id.product_date_ll, 19);
        sViewsWithIds.put(R.id.product_date_dpv, 20);
        sViewsWithIds.put(R.id.invalid_date_ll, 21);
        sViewsWithIds.put(R.id.invalid_date_dpv, 22);
        sViewsWithIds.put(R.id.supplier_ll, 23);
        sViewsWithIds.put(R.id.sp_supplier, 24);
        sViewsWithIds.put(R.id.follow_num_ll, 25);
        sViewsWithIds.put(R.id.follow_num_et, 26);
        sViewsWithIds.put(R.id.order_ll, 27);
        sViewsWithIds.put(R.id.order_num_et, 28);
    }
    // views
    private final com.sylavik.k3.wms.binding.DbToolbarBinding toolbarBinding;
    /**
     * mboundView1, 3 and 5 are the sections shown or hidden together by the hidden flag;
     * mboundView0 is the root.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView5;

    public ContainerItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ContainerItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, used for containerItem as local field 0. Each
        // cast must match the view type the layout puts at that index, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.support.v4.widget.DrawerLayout) bindings[12]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[6]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[14]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.zalvorix.framework.widget.spinner.DatePickerView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[28]
            , (com.zalvorix.framework.widget.spinner.DatePickerView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[10]
            , (com.zalvorix.framework.widget.spinner.MaterialSpinner) bindings[13]
            , (com.zalvorix.framework.widget.spinner.MaterialSpinner) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        this.clickableView1.setTag(null);
        this.clickableView2.setTag(null);
        this.clickableView3.setTag(null);
        this.scanQtyView.setTag(null);
        this.toolbarBinding = (com.sylavik.k3.wms.binding.DbToolbarBinding) bindings[11];
        // Registers the toolbar as a contained binding of this one, so the two are bound together.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.remarkAddView.setTag(null);
        this.scanNumberView.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block's mask includes 0x40, so this single bit rewrites the item, scan
                // number, visibility, listeners and toolbar title; the toolbar is invalidated as
                // well so its own views refresh.
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings also runs
        // it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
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
            case 0 :
                // Local field 0 is containerItem, so the object passed is cast to
                // ContainerItemDto.
                return onContainerItemChanged((com.sylavik.k3.wms.model.ContainerItemDto) object, fieldId);
        }
        return false;
    }
    private boolean onContainerItemChanged(com.sylavik.k3.wms.model.ContainerItemDto ContainerItem, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole item dirty and returns true so a rebind follows; any other
            // field id returns false and leaves the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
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
        java.lang.String scanNumber = mScanNumber;
        java.lang.Boolean hidden = mHidden;
        int hiddenMboundView3VisibilityMboundView5VisibilityMboundView1Visibility = 0;
        com.sylavik.k3.wms.model.ContainerItemDto containerItem = mContainerItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String containerItemScanQtyJavaLangString = null;
        // Defaults to false so that, with hidden unset, the sections stay visible.
        boolean androidDatabindingViewDataBindingSafeUnboxHidden = false;
        java.math.BigDecimal containerItemScanQty = null;
        java.lang.String containerItemMaterialName = null;

        if ((dirtyFlags & 0x48L) != 0) {

                // read android.databinding.ViewDataBinding.safeUnbox(hidden)
                androidDatabindingViewDataBindingSafeUnboxHidden = android.databinding.ViewDataBinding.safeUnbox(hidden);
            // Bits 0x80 and 0x100 only record which branch was taken; the visibility value is
            // computed just below.
            if((dirtyFlags & 0x48L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read hidden ? View.GONE : View.VISIBLE
                hiddenMboundView3VisibilityMboundView5VisibilityMboundView1Visibility = ((androidDatabindingViewDataBindingSafeUnboxHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a scanQty of BigDecimal 12.50 becomes "12.50", because toString keeps the
        // scale; with no item or a null quantity the text stays null and the view shows nothing.
        if ((dirtyFlags & 0x41L) != 0) {


                if (containerItem != null) {
                    // read containerItem.materialName
                    containerItemMaterialName = containerItem.getMaterialName();
                    // read containerItem.scanQty
                    containerItemScanQty = containerItem.getScanQty();
                }


                if (containerItemScanQty != null) {
                    // read containerItem.scanQty.toString()
                    containerItemScanQtyJavaLangString = containerItemScanQty.toString();
                }
        }
        // One listener serves all four clickable views; a null listener clears their click
        // handlers.
        if ((dirtyFlags & 0x50L) != 0) {

            this.clickableView1.setOnClickListener(clickListener);
            this.clickableView2.setOnClickListener(clickListener);
            this.clickableView3.setOnClickListener(clickListener);
            this.remarkAddView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.scanQtyView, containerItemScanQtyJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, containerItemMaterialName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on a full refresh, since the title comes from a fixed resource and does not
            // depend on any input.
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.scan_material));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView1.setVisibility(hiddenMboundView3VisibilityMboundView5VisibilityMboundView1Visibility);
            this.mboundView3.setVisibility(hiddenMboundView3VisibilityMboundView5VisibilityMboundView1Visibility);
            this.mboundView5.setVisibility(hiddenMboundView3VisibilityMboundView5VisibilityMboundView1Visibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.scanNumberView, scanNumber);
        }
        // Runs last so the toolbar picks up the title set above in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerItem
        flag 2 (0x4L): scanNumber
        flag 3 (0x8L): hidden
        flag 4 (0x10L): clickListener
        flag 6 (0x40L): null
        flag 7 (0x80L): hidden ? View.GONE : View.VISIBLE
        flag 8 (0x100L): hidden ? View.GONE : View.VISIBLE
    flag mapping end*/
}
