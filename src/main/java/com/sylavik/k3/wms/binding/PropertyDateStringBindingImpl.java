/*
 * Keeps a date row in step with a BaStorageBatchPropertyDetailDto. defaultValueDate fills both
 * input fields, the property name fills dateText, and primary decides whether valueTextView shows.
 * setProperty and the object's change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the matching views. Text typed
 * into firstEdit flows back through dateListener into defaultValueDate; secondEdit has no watcher,
 * so its edits stay in the view.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class PropertyDateStringBindingImpl extends PropertyDateStringBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView valueTextView;

    public PropertyDateStringBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array: [0] root LinearLayout, [1] valueTextView, [2]
        // dateText, [3] firstEdit, [4] secondEdit. The casts below depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PropertyDateStringBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field matches the single observed object kept in updateRegistration slot 0.
        super(bindingComponent, root, 1
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[3]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the view, here and for each view below.
        this.firstEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondEdit.setTag(null);
        this.valueTextView = (android.widget.TextView) bindings[1];
        this.valueTextView.setTag(null);
        this.dateText.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Starts with a full bind; it is the only kind of pass that attaches dateListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches masks 0xd, 0x8 and 0x9, so the next pass rewrites both inputs, the
                // label and visibility, and sets the watcher again.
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
    public void setProperty(com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto Property) {
        // Retargets the slot-0 observer, so change callbacks come from the new object and not the
        // old one.
        updateRegistration(0, Property);
        this.property = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 11, the same id setVariable routes to setProperty.
        notifyPropertyChanged(11);
        // Views are only updated when executeBindings runs, not inside this call.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 11:
                setProperty((com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProperty((com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProperty(com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto Property, int fieldId) {
        // fieldId 0 sets the same bit as a new object, so every bound value is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // Here the date field arrives as fieldId 24 and sets 0x4. Example: flags 0x4 match 0xd
            // (0x4 & 0xd = 0x4) but not 0x9, so only the two inputs get new text.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during the pass queue
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyDefaultValueDate = null;
        com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property = this.property;
        java.lang.String propertyProperty = null;
        java.lang.Boolean propertyPrimary = null;
        boolean androidBooleanPropertyPrimaryViewVISIBLEViewGONE = false;
        int propertyPrimaryViewVISIBLEViewGONEJavaLangObjectNull = 0;

        // 0xd combines a new object (0x1), a defaultValueDate change (0x4) and a full bind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                // With no property set, both inputs are given null text.
                if (property != null) {
                    // read property.defaultValueDate
                    propertyDefaultValueDate = property.getDefaultValueDate();
                }
        }
        // 0x9 is 0x1 | 0x8; only a new object or a full bind touches the label and visibility.
        if ((dirtyFlags & 0x9L) != 0) {

                // The primary flag goes through safeUnbox below, which maps null to false, so a
                // missing flag or property hides valueTextView.
                if (property != null) {
                    // read property.property
                    propertyProperty = property.getProperty();
                    // read property.primary
                    propertyPrimary = property.getPrimary();
                }


                // read ViewDataBinding.safeUnbox(property.primary)
                androidBooleanPropertyPrimaryViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(propertyPrimary);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidBooleanPropertyPrimaryViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read property.primary ? View.VISIBLE : View.GONE
                propertyPrimaryViewVISIBLEViewGONEJavaLangObjectNull = androidBooleanPropertyPrimaryViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // On the first pass the watcher is not yet attached, so this text does not go back
            // through dateListener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, propertyDefaultValueDate);
            // secondEdit mirrors the same value but nothing reads it back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, propertyDefaultValueDate);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is set only on full-bind passes and only on firstEdit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // primary drives valueTextView's visibility, while dateText takes the property label.
            this.valueTextView.setVisibility(propertyPrimaryViewVISIBLEViewGONEJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, propertyProperty);
        }
    }
    /**
     * Reads firstEdit's text and stores it in defaultValueDate. When property is null the text is
     * not stored anywhere.
     */
    private android.databinding.InverseBindingListener dateListener  = new android.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of property.defaultValueDate
            // property
            com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property = PropertyDateStringBindingImpl.this.property;
            // firstEdit
            com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText firstEdit = PropertyDateStringBindingImpl.this.firstEdit;

            // property.defaultValueDate
            java.lang.String firstEditPropertyDefaultValueDate = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            // property != null
            boolean propertyJavaLangObjectNull = (property) != (null);
            if (propertyJavaLangObjectNull) {
                property.setDefaultValueDate(((java.lang.String) firstEditPropertyDefaultValueDate));
            }
        }
    };
    // dirty flags: 0x1 property, 0x4 property.defaultValueDate, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
