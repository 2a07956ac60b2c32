/*
 * Binds a text input to a BaStorageBatchPropertyDetailDto in both directions. setProperty and the
 * object's change callbacks mark bits in mDirtyFlags (0x1 for a new object, 0x4 for defaultValue)
 * and request a rebind. executeBindings then clears the flags and rewrites the input text, the
 * label and the visibility of valueTextView as the bits require. The watcher attached on a full
 * bind sends typed text through textListener into defaultValue.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class PropertyStringBindingImpl extends PropertyStringBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView valueTextView;

    public PropertyStringBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots: [0] root LinearLayout, [1] valueTextView, [2] text, [3] edit;
        // the casts depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PropertyStringBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used by updateRegistration slot 0 for the property object.
        super(bindingComponent, root, 1
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings relied on to find the view, here and for each view below.
        this.edit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueTextView = (android.widget.TextView) bindings[1];
        this.valueTextView.setTag(null);
        this.text.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // The first full bind is the pass that attaches textListener to edit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies masks 0xd, 0x8 and 0x9, so all views are rewritten and the watcher
                // is attached again.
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
        // Slot-0 observation moves to the new object, so its field changes reach onFieldChange.
        updateRegistration(0, Property);
        this.property = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 11 is the one setVariable accepts for this object.
        notifyPropertyChanged(11);
        // Only schedules a pass; executePendingBindings forces it immediately.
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
        // Only slot 0 exists, so other slots cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProperty((com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProperty(com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto Property, int fieldId) {
        // fieldId 0 sets the new-object bit, so every value is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // fieldId 4 sets 0x4. Example: flags 0x4 pass mask 0xd but fail 0x9, so only edit's
            // text is refreshed.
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
        // Snapshotting and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyDefaultValue = null;
        com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property = this.property;
        java.lang.String propertyProperty = null;
        java.lang.Boolean propertyPrimary = null;
        boolean androidBooleanPropertyPrimaryViewVISIBLEViewGONE = false;
        int propertyPrimaryViewVISIBLEViewGONEJavaLangObjectNull = 0;

        // 0xd is 0x1 | 0x4 | 0x8.
        if ((dirtyFlags & 0xdL) != 0) {


                // A null property gives edit null text.
                if (property != null) {
                    // read property.defaultValue
                    propertyDefaultValue = property.getDefaultValue();
                }
        }
        // 0x9 (0x1 | 0x8) limits label and visibility work to a new object or a full bind.
        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox below turns a null primary into false, so valueTextView is GONE unless
                // primary is TRUE.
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

            // On the first pass this runs before the watcher exists, so the starting text is not
            // written back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edit, propertyDefaultValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set, so a property swap does not add another watcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Visibility is set on valueTextView and the label text on text.
            this.valueTextView.setVisibility(propertyPrimaryViewVISIBLEViewGONEJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, propertyProperty);
        }
    }
    /**
     * Copies edit's text into property.defaultValue; with no property set, the typed text is kept
     * only in the view.
     */
    private android.databinding.InverseBindingListener textListener  = new android.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of property.defaultValue
            // property
            com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property = PropertyStringBindingImpl.this.property;
            // edit
            com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText edit = PropertyStringBindingImpl.this.edit;

            // property.defaultValue
            java.lang.String editPropertyDefaultValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // property != null
            boolean propertyJavaLangObjectNull = (property) != (null);
            if (propertyJavaLangObjectNull) {
                property.setDefaultValue(((java.lang.String) editPropertyDefaultValue));
            }
        }
    };
    // dirty flags: 0x1 property, 0x4 property.defaultValue, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
