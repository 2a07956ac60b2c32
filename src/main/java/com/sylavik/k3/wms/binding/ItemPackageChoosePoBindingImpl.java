/*
 * Renders a return-package card: five labelled text lines and a check image whose visibility
 * follows the package's select flag. Unlike the other rows, this binding observes its package:
 * setReturnPackage registers it in observable slot 0, so a change notification from the package
 * arrives at onFieldChange and then onPoChanged. onPoChanged sets bit 0x1 for a whole-object
 * change or bit 0x2 for field id 2. executeBindings rewrites the texts only for 0x1 or a full
 * refresh (0x4), and it rewrites the check image for any of the three bits, so a field-2 change
 * touches only the image.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WmReturnPakagePo;

public class ItemPackageChoosePoBindingImpl extends ItemPackageChoosePoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView inwareOrderNumView;
    private final TextView oriOrderIdView;
    private final TextView oriCustTradeIdView;
    private final ImageView selectImageView;
    private final TextView senderView;
    private final TextView senderTelView;

    // dirty bits of the bindings still to be executed
    private long mDirtyFlags = -1;

    public ItemPackageChoosePoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the card root and the six child views, none looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPackageChoosePoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the one observable slot used for the package; the card is slot 0
        // and also the root, so it is passed to the base class instead of being kept here.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            );
        this.cardView.setTag(null);
        this.inwareOrderNumView = (TextView) bindings[1];
        this.inwareOrderNumView.setTag(null);
        this.oriOrderIdView = (TextView) bindings[2];
        this.oriOrderIdView.setTag(null);
        this.oriCustTradeIdView = (TextView) bindings[3];
        this.oriCustTradeIdView.setTag(null);
        this.selectImageView = (ImageView) bindings[4];
        this.selectImageView.setTag(null);
        this.senderView = (TextView) bindings[5];
        this.senderView.setTag(null);
        this.senderTelView = (TextView) bindings[6];
        this.senderTelView.setTag(null);
        setRootTag(root);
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
    public void setReturnPackage(WmReturnPakagePo ReturnPackage) {
        // Registration comes first, so the binding listens to the new package and stops listening
        // to the previous one before the field is replaced.
        updateRegistration(0, ReturnPackage);
        this.mReturnPackage = ReturnPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 20 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 20:
                setReturnPackage((WmReturnPakagePo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot and holds the package.
                return onPoChanged((WmReturnPakagePo) object, fieldId);
        }
        return false;
    }
    private boolean onPoChanged(WmReturnPakagePo PO, int fieldId) {
        // Field id 0 is the data binding id for a change of all properties, so everything is
        // redrawn; id 2 refreshes only the image; other ids are reported as not handled and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set while this runs lead to another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String returnPackageSendMobile = null;
        java.lang.String returnPackageOriOrderId = null;
        java.lang.String returnPackageSendPerson = null;
        java.lang.String returnPackageOriCustTradeId= null;
        java.lang.String returnPackagePoId = null;
        java.lang.String inwareOrderNumText = null;
        java.lang.String oriOrderIdText = null;
        java.lang.String oriCustTradeIdText = null;
        java.lang.String senderText = null;
        java.lang.String senderTelText = null;
        boolean returnPackageSelect = false;
        int returnPackageSelectViewVISIBLEViewINVISIBLE = 0;
        WmReturnPakagePo returnPackage = mReturnPackage;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is the package bit plus the full-refresh bit; bit 0x2 alone skips the texts.
            if ((dirtyFlags & 0x5L) != 0) {

                if (returnPackage != null) {
                    // read returnPackage.sendMobile
                    returnPackageSendMobile = returnPackage.getSendMobile();
                    // read returnPackage.orOrderId
                    returnPackageOriOrderId = returnPackage.getOrOrderId();
                    // read returnPackage.sendPerson
                    returnPackageSendPerson = returnPackage.getSendPerson();
                    // read returnPackage.oriCustTradeId
                    returnPackageOriCustTradeId = returnPackage.getOriCustTradeId();
                    // read returnPackage.poId
                    returnPackagePoId = returnPackage.getPoId();
                }

                // each text is its label resource, ":" and the value
                senderTelText = this.senderTelView.getResources().getString(R.string.sender_tel) + ":" + returnPackageSendMobile;
                // The labels come from string resources through each view's own Resources, so they
                // follow the device locale.
                oriOrderIdText = this.oriOrderIdView.getResources().getString(R.string.ori_order_id) + ":" + returnPackageOriOrderId;
                // Example: a poId of A100 gives the inware order label followed by :A100; when the
                // package or a field is null, Java string concatenation writes null in place of
                // the value.
                inwareOrderNumText = this.inwareOrderNumView.getResources().getString(R.string.inware_order_num) + ":" + returnPackagePoId;
                senderText = this.senderView.getResources().getString(R.string.sender) + ":" + returnPackageSendPerson;
                oriCustTradeIdText = this.oriCustTradeIdView.getResources().getString(R.string.ori_cust_trade_id) + ":" + returnPackageOriCustTradeId;
            }

                // The select flag is read on every pass that reaches here, including a
                // field-2-only change that skips the text reads above.
                if (returnPackage != null) {
                    // read returnPackage.select
                    returnPackageSelect = returnPackage.isSelect();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Records the chosen branch in the local copy: 0x10 for selected, 0x8 for not.
                if(returnPackageSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read returnPackage.select ? View.VISIBLE : View.INVISIBLE
            returnPackageSelectViewVISIBLEViewINVISIBLE = ((returnPackageSelect) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inwareOrderNumView, inwareOrderNumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oriOrderIdView, oriOrderIdText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oriCustTradeIdView, oriCustTradeIdText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.senderView, senderText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.senderTelView, senderTelText);
        }
        // INVISIBLE keeps the image's space, so the card layout does not shift when the selection
        // toggles; a null package counts as not selected.
        if ((dirtyFlags & 0x7L) != 0) {

            this.selectImageView.setVisibility(returnPackageSelectViewVISIBLEViewINVISIBLE);
        }
    }
}
