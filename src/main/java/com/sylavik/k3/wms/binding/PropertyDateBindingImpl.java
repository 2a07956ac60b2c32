/*
 * Pushes a BaStorageBatchPropertyDetailDto into the date row and pulls edited date text back into
 * it. setProperty stores the object, registers it as observed slot 0 and marks bit 0x1 dirty.
 * Change callbacks from the object reach onChangeProperty, which sets 0x1 or 0x4. A later
 * executeBindings takes and clears mDirtyFlags under the lock and refreshes only the views whose
 * masks match. The text watcher attached on the first pass calls datePickerListener, which writes
 * the picker's text into defaultValue.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class PropertyDateBindingImpl extends PropertyDateBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView valueTextView;

    public PropertyDateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 4-slot array: [0] root LinearLayout, [1]
        // valueTextView, [2] dateText, [3] datePicker. The private constructor relies on that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PropertyDateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved because the property object is observed through
        // updateRegistration slot 0.
        super(bindingComponent, root, 1
            , (com.zalvorix.framework.widget.spinner.DatePickerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to find this view; the same is done for each bound view
        // below.
        this.datePicker.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueTextView = (android.widget.TextView) bindings[1];
        this.valueTextView.setTag(null);
        this.dateText.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Forces a first full bind, and the text watcher is attached only on such a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 matches all three masks in executeBindings (0xd,
                // 0x8 and 0x9), so every view is refreshed and the watcher is set again.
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
        // Moves the slot-0 observer to the new object, so later changes on it reach onFieldChange.
        updateRegistration(0, Property);
        this.property = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 11, the same id setVariable accepts for this object.
        notifyPropertyChanged(11);
        // Only schedules the refresh; views change when executeBindings runs, so a caller that
        // needs them updated at once must call executePendingBindings.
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
        // Slot 0 is the only registered object, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProperty((com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProperty(com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto Property, int fieldId) {
        // fieldId 0 sets the same bit as replacing the object, so the label, the visibility and
        // the picker text are all read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // fieldId 4 sets only 0x4, which matches mask 0xd but not 0x9, so just the picker text
            // is refreshed while the label and visibility stay as they are.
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
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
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

        // 0xd is 0x1 | 0x4 | 0x8, meaning a new object, a defaultValue change or a full bind. For
        // example, after setProperty alone dirtyFlags is 0x1, so this block and the 0x9 block run
        // but the 0x8 watcher block does not.
        if ((dirtyFlags & 0xdL) != 0) {


                // A null property leaves propertyDefaultValue null, so the picker text is set to
                // null.
                if (property != null) {
                    // read property.defaultValue
                    propertyDefaultValue = property.getDefaultValue();
                }
        }
        // 0x9 is 0x1 | 0x8, so a defaultValue-only change (0x4) skips the label and visibility
        // work.
        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox below turns a null primary, or a null property, into false. The value
                // text view is therefore GONE unless primary is TRUE.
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

            // On the first pass this runs before the watcher is attached, so setting the starting
            // text does not call datePickerListener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.datePicker, propertyDefaultValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on passes with the 0x8 bit, so the watcher is set once per full
            // invalidation rather than on every property change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.datePicker, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, datePickerListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Visibility goes to valueTextView, while the label text goes to dateText.
            this.valueTextView.setVisibility(propertyPrimaryViewVISIBLEViewGONEJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, propertyProperty);
        }
    }
    /**
     * Called after the picker's text changes. It copies the text into property.defaultValue and
     * does nothing while no property is set, so anything typed before setProperty is not stored.
     */
    private android.databinding.InverseBindingListener datePickerListener  = new android.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of property.defaultValue
            // property
            com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property = PropertyDateBindingImpl.this.property;
            // datePicker
            com.zalvorix.framework.widget.spinner.DatePickerView datePicker = PropertyDateBindingImpl.this.datePicker;

            // property.defaultValue
            java.lang.String datePickerPropertyDefaultValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(datePicker);
            // property != null
            boolean propertyJavaLangObjectNull = (property) != (null);
            if (propertyJavaLangObjectNull) {
                property.setDefaultValue(((java.lang.String) datePickerPropertyDefaultValue));
            }
        }
    };
    // dirty flags: 0x1 property, 0x4 property.defaultValue, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
