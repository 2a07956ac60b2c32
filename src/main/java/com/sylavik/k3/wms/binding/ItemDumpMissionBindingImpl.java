/*
 * Shows a source and a target InnertransItem side by side in one transfer row and reports taps on
 * the row to a handler. Each setter stores its value, sets its own dirty bit (0x1 source, 0x2
 * handler, 0x4 target) and asks for a rebind; 0x8 stands for a full refresh. executeBindings
 * snapshots and clears the bits, then refreshes only the group whose bit or the full-refresh bit
 * is set: 0x9 for the source views, 0xc for the target views, and 0x8 alone for attaching the
 * click listener. A tap reaches onPositionClick, which passes the current target item to the
 * handler.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.listener.PositionClickListener;
import com.sylavik.k3.wms.model.InnertransItem;
import com.zalvorix.framework.bind.OnBindListener;

import java.math.BigDecimal;

public class ItemDumpMissionBindingImpl extends ItemDumpMissionBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title view is looked up by id; it goes to the base class rather than to a field
        // here.
        sViewsWithIds.put(R.id.textView2, 21);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView targetPlaceIdView;
    private final LinearLayout targetOrderNumLayout;
    private final TextView targetOrderIdView;
    private final TextView targetQtyView;
    private final TextView sourceMaterialNameView;
    private final TextView sourceStockNameView;
    private final TextView sourceStateView;
    /**
     * The date and order-number rows are LinearLayouts whose visibility follows the item flags,
     * while the text views inside them get the values.
     */
    private final LinearLayout sourceProdDateLayout;
    private final TextView sourceProdDateView;
    private final LinearLayout sourceOrderNumLayout;
    private final TextView sourceOrderIdView;
    private final TextView containerIdView;
    private final TextView sourceQtyView;
    private final TextView targetMaterialNameView;
    private final TextView targetMaterialIdView;
    private final TextView targetExtMaterialIdView;
    private final TextView targetStockNameView;
    private final TextView targetStateView;
    private final LinearLayout targetProdDateLayout;
    private final TextView targetProdDateView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    // dirty bits of the bindings still to be executed
    private long mDirtyFlags = -1;

    public ItemDumpMissionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots: 0 to 20 for the root and the views the layout tags for binding, and 21 for the
        // title view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemDumpMissionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[21]
            );
        // Slot numbers follow the layout's tag order, not the field order here: target views fill
        // 1 to 12 with the container id at 2, and source views fill 13 to 20; each setTag(null)
        // clears the marker mapBindings used to find the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.targetPlaceIdView = (TextView) bindings[1];
        this.targetPlaceIdView.setTag(null);
        this.targetOrderNumLayout = (LinearLayout) bindings[10];
        this.targetOrderNumLayout.setTag(null);
        this.targetOrderIdView = (TextView) bindings[11];
        this.targetOrderIdView.setTag(null);
        this.targetQtyView = (TextView) bindings[12];
        this.targetQtyView.setTag(null);
        this.sourceMaterialNameView = (TextView) bindings[13];
        this.sourceMaterialNameView.setTag(null);
        this.sourceStockNameView = (TextView) bindings[14];
        this.sourceStockNameView.setTag(null);
        this.sourceStateView = (TextView) bindings[15];
        this.sourceStateView.setTag(null);
        this.sourceProdDateLayout = (LinearLayout) bindings[16];
        this.sourceProdDateLayout.setTag(null);
        this.sourceProdDateView = (TextView) bindings[17];
        this.sourceProdDateView.setTag(null);
        this.sourceOrderNumLayout = (LinearLayout) bindings[18];
        this.sourceOrderNumLayout.setTag(null);
        this.sourceOrderIdView = (TextView) bindings[19];
        this.sourceOrderIdView.setTag(null);
        this.containerIdView = (TextView) bindings[2];
        this.containerIdView.setTag(null);
        this.sourceQtyView = (TextView) bindings[20];
        this.sourceQtyView.setTag(null);
        this.targetMaterialNameView = (TextView) bindings[3];
        this.targetMaterialNameView.setTag(null);
        this.targetMaterialIdView = (TextView) bindings[4];
        this.targetMaterialIdView.setTag(null);
        this.targetExtMaterialIdView = (TextView) bindings[5];
        this.targetExtMaterialIdView.setTag(null);
        this.targetStockNameView = (TextView) bindings[6];
        this.targetStockNameView.setTag(null);
        this.targetStateView = (TextView) bindings[7];
        this.targetStateView.setTag(null);
        this.targetProdDateLayout = (LinearLayout) bindings[8];
        this.targetProdDateLayout.setTag(null);
        this.targetProdDateView = (TextView) bindings[9];
        this.targetProdDateView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // The click listener built just above wraps this binding as its ClickHandler together with
        // the number 1 and is reused on every pass. invalidateAll then replaces the initial -1
        // with bit 0x8 alone, so the first pass refreshes both item groups and attaches that
        // listener even while both items are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one set by a setter since the last pass.
     */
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
    public void setSourceItem(InnertransItem SourceItem) {
        this.mSourceItem = SourceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 22, 1 and 15 are the variable ids that setVariable maps back to these three setters.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(OnBindListener Handler) {
        // Bit 0x2 is in none of the masks executeBindings tests, so setting a handler runs a
        // rebind pass that changes no view; the handler is only read in onPositionClick.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTargetItem(InnertransItem TargetItem) {
        // Example: after setTargetItem alone, mDirtyFlags is 0x4. 0x4 & 0xc is nonzero, so every
        // target view is rewritten, while 0x4 & 0x9 and 0x4 & 0x8 are zero, so the source views
        // and the click listener are left as they were.
        this.mTargetItem = TargetItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter that runs during this pass sets
        // its bit again and schedules a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The items and handler are read once into locals, so the whole pass uses one consistent
        // pair of items even if a setter replaces them meanwhile.
        InnertransItem sourceItem = mSourceItem;
        java.lang.String sourceItemState = null;
        java.lang.String sourceItemProDate = null;
        OnBindListener handler = mHandler;
        BigDecimal sourceItemQty = null;
        java.lang.String sourceItemMaterialName = null;
        java.lang.String sourceItemStockName = null;
        java.lang.String sourceItemQtyToString = null;
        java.lang.String sourceItemOrderId = null;
        boolean sourceItemIfShowProdate = false;
        int sourceItemIfShowOrderNumViewVISIBLEViewGONE = 0;
        java.lang.String targetItemMaterialId = null;
        java.lang.String targetItemContainerId = null;
        boolean targetItemIfShowProdate = false;
        java.lang.String targetItemStockName = null;
        java.lang.String targetItemPlaceId = null;
        int targetItemIfShowOrderNumViewVISIBLEViewGONE = 0;
        java.lang.String targetItemMaterialName = null;
        java.lang.String targetItemOrderId = null;
        int sourceItemIfShowProdateViewVISIBLEViewGONE = 0;
        java.lang.String targetItemQtyToString = null;
        java.lang.String targetItemExtMaterialId = null;
        java.lang.String targetItemState = null;
        BigDecimal targetItemQty = null;
        int targetItemIfShowProdateViewVISIBLEViewGONE = 0;
        java.lang.String targetItemProDate = null;
        InnertransItem targetItem = mTargetItem;
        boolean sourceItemIfShowOrderNum = false;

        // With a null source item every string stays null and both flags stay false, so the source
        // date and order-number rows are hidden.
        if ((dirtyFlags & 0x9L) != 0) {



                // Eight fields are read from the source item; the source side has no container,
                // place or material id views.
                if (sourceItem != null) {
                    // read sourceItem.state
                    sourceItemState = sourceItem.getState();
                    // read sourceItem.proDate
                    sourceItemProDate = sourceItem.getProDate();
                    // read sourceItem.qty
                    sourceItemQty = sourceItem.getQty();
                    // read sourceItem.materialName
                    sourceItemMaterialName = sourceItem.getMaterialName();
                    // read sourceItem.stockName
                    sourceItemStockName = sourceItem.getStockName();
                    // read sourceItem.orderId
                    sourceItemOrderId = sourceItem.getOrderId();
                    // read sourceItem.ifShowProdate
                    sourceItemIfShowProdate = sourceItem.getIfShowProdate();
                    // read sourceItem.ifShowOrderNum
                    sourceItemIfShowOrderNum = sourceItem.getIfShowOrderNum();
                }
            // Records in the local copy which visibility branch was taken: 0x80 or 0x40 for the
            // production date, 0x200 or 0x100 for the order number.
            if((dirtyFlags & 0x9L) != 0) {
                if(sourceItemIfShowProdate) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sourceItemIfShowOrderNum) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read sourceItem.ifShowProdate ? View.VISIBLE : View.GONE
            sourceItemIfShowProdateViewVISIBLEViewGONE = ((sourceItemIfShowProdate) ? (View.VISIBLE) : (View.GONE));
                // read sourceItem.qty.toString()
                sourceItemQtyToString = (sourceItemQty) != null ? sourceItemQty.toString() : null;
            // read sourceItem.ifShowOrderNum ? View.VISIBLE : View.GONE
            sourceItemIfShowOrderNumViewVISIBLEViewGONE = ((sourceItemIfShowOrderNum) ? (View.VISIBLE) : (View.GONE));
        }
        // Starts false, so a null target hides its order-number row.
        boolean targetItemIfShowOrderNum = false;
        if ((dirtyFlags & 0xcL) != 0) {



                // Twelve fields are read from the target item, including the container id shown at
                // the top of the row; a null target leaves every target string null and both flags
                // false.
                if (targetItem != null) {
                    // read targetItem.ifShowOrderNum
                    targetItemIfShowOrderNum = targetItem.getIfShowOrderNum();
                    // read targetItem.qty
                    targetItemQty = targetItem.getQty();
                    // read targetItem.proDate
                    targetItemProDate = targetItem.getProDate();
                    // read targetItem.materialName
                    targetItemMaterialName = targetItem.getMaterialName();
                    // read targetItem.placeId
                    targetItemPlaceId = targetItem.getPlaceId();
                    // read targetItem.extMaterialId
                    targetItemExtMaterialId = targetItem.getExtMaterialId();
                    // read targetItem.stockName
                    targetItemStockName = targetItem.getStockName();
                    // read targetItem.orderId
                    targetItemOrderId = targetItem.getOrderId();
                    // read targetItem.ifShowProdate
                    targetItemIfShowProdate = targetItem.getIfShowProdate();
                    // read targetItem.state
                    targetItemState = targetItem.getState();
                    // read targetItem.containerId
                    targetItemContainerId = targetItem.getContainerId();
                    // read targetItem.materialId
                    targetItemMaterialId = targetItem.getMaterialId();
                }
            // Same branch record as for the source, with 0x20 or 0x10 for the order number and
            // 0x800 or 0x400 for the production date.
            if((dirtyFlags & 0xcL) != 0) {
                if(targetItemIfShowOrderNum) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(targetItemIfShowProdate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read targetItem.qty.toString()
                targetItemQtyToString = (targetItemQty) != null ? targetItemQty.toString() : null;
            // read targetItem.ifShowOrderNum ? View.VISIBLE : View.GONE
            targetItemIfShowOrderNumViewVISIBLEViewGONE = ((targetItemIfShowOrderNum) ? (View.VISIBLE) : (View.GONE));
            // read targetItem.ifShowProdate ? View.VISIBLE : View.GONE
            targetItemIfShowProdateViewVISIBLEViewGONE = ((targetItemIfShowProdate) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only on a full refresh: the listener object never changes, so attaching it once is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // Rows are hidden with GONE, so a false ifShowOrderNum or ifShowProdate removes the row
        // and its space from the layout. Example: a target with ifShowProdate false and qty 5 gets
        // targetProdDateLayout set to GONE and targetQtyView set to 5.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetPlaceIdView, targetItemPlaceId);
            this.targetOrderNumLayout.setVisibility(targetItemIfShowOrderNumViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetOrderIdView, targetItemOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetQtyView, targetItemQtyToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.containerIdView, targetItemContainerId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetMaterialNameView, targetItemMaterialName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetMaterialIdView, targetItemMaterialId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetExtMaterialIdView, targetItemExtMaterialId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetStockNameView, targetItemStockName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetStateView, targetItemState);
            this.targetProdDateLayout.setVisibility(targetItemIfShowProdateViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.targetProdDateView, targetItemProDate);
        }
        // The source group is written after the target group; the two touch disjoint views, so the
        // order has no effect on the result.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceMaterialNameView, sourceItemMaterialName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceStockNameView, sourceItemStockName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceStateView, sourceItemState);
            this.sourceProdDateLayout.setVisibility(sourceItemIfShowProdateViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceProdDateView, sourceItemProDate);
            this.sourceOrderNumLayout.setVisibility(sourceItemIfShowOrderNumViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceOrderIdView, sourceItemOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceQtyView, sourceItemQtyToString);
        }
    }

    /**
     * The position and view arguments are ignored: event number 1 and the target item current at
     * tap time go to the handler, and a tap with no handler set does nothing.
     */
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // handler
        OnBindListener handler = mHandler;
        // targetItem
        InnertransItem targetItem = mTargetItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // targetItem may be null here if no target was set; it is passed on unchanged.
            handler.onBind(1, targetItem);
        }
    }

    /**
     * Returns false for any other id, so a caller can tell the variable was not taken by this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 22:
                setSourceItem((InnertransItem) variable);
                return true;
            case 1:
                setHandler((OnBindListener) variable);
                return true;
            case 15:
                setTargetItem((InnertransItem) variable);
                return true;
        }
        return false;
    }

    /**
     * The items are not observed, so changes inside an item show up only after its setter is
     * called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
