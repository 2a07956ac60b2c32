/*
 * Keeps one text-valued batch property row in step with a ConvertDto in both directions.
 * setConvertDto stores the DTO, sets bit 0x2 and requests a rebind. executeBindings takes and
 * clears the bits under the lock, reads defaultValue, property and show from the DTO, and writes
 * them into the edit field, the label and the visibility of the row and hint. Edits flow back
 * through the inverse listener into the DTO's defaultValue; the watcher that calls that listener
 * is attached only on a full invalidation.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class BatchPropertyStringBindingImpl extends BatchPropertyStringBinding {

    /**
     * Both are null because the layout has no includes and no id-only views; every bound view is
     * found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView hintView;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener valueEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires on each text change in the edit field and copies the current text, as a String,
        // into the DTO's defaultValue.
        @Override
        public void onChange() {
            // Inverse of convertDto.defaultValue
            //         is convertDto.setDefaultValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueEdit);
            // convertDto
            com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ConvertDto convertDto = mConvertDto;
            // convertDto != null
            boolean convertDtoJavaLangObjectNull = false;



            // When no DTO is set the edit is dropped and exists only in the view.
            convertDtoJavaLangObjectNull = (convertDto) != (null);
            if (convertDtoJavaLangObjectNull) {




                convertDto.setDefaultValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    public BatchPropertyStringBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, filled by tag: 0 is the root LinearLayout, 1 the property label, 2 the hint
        // view and 3 the edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatchPropertyStringBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: changes made inside the DTO reach the views only after another
        // setConvertDto or invalidateAll.
        super(bindingComponent, root, 0
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's binding tag is cleared once this binding holds its reference.
        this.valueEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView = (android.widget.TextView) bindings[2];
        this.hintView.setTag(null);
        this.propertyLabel.setTag(null);
        setRootTag(root);
        // Queues the first bind, which shows an empty, hidden row until a DTO is set and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone suffices because the DTO block tests mask 0x6, so a full
                // invalidation rewrites the DTO values as well as attaching the watcher.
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
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            // 11 matches the id passed to notifyPropertyChanged in setConvertDto; unknown ids
            // return false.
            case 11:
                setConvertDto((com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ConvertDto) variable);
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
    public void setConvertDto(com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ConvertDto ConvertDto) {
        // The DTO is stored before the flag is raised so the next bind reads it; null yields empty
        // texts and a hidden row.
        this.mConvertDto = ConvertDto;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so bits set by a concurrent setter
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ConvertDto convertDto = mConvertDto;
        java.lang.String convertDtoDefaultValue = null;
        boolean convertDtoShow = false;
        java.lang.String convertDtoProperty = null;
        // Starts at 0, but the block below always recomputes it whenever the views that use it are
        // written.
        int convertDtoShowViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                if (convertDto != null) {
                    // read convertDto.defaultValue
                    convertDtoDefaultValue = convertDto.getDefaultValue();
                    // read convertDto.property
                    convertDtoProperty = convertDto.getProperty();
                    // read convertDto.show
                    convertDtoShow = convertDto.isShow();
                }
            // Bits 0x8 and 0x10 only mark which branch of show was taken; the visibility value is
            // computed just below.
            if((dirtyFlags & 0x6L) != 0) {
                if(convertDtoShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read convertDto.show ? 0 : View.GONE
                convertDtoShowViewGONE = ((convertDtoShow) ? (0) : (android.view.View.GONE));
        }
        // Example: with show false the edit field is disabled and the row is GONE, but
        // defaultValue and property are still written into it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.valueEdit.setEnabled(convertDtoShow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueEdit, convertDtoDefaultValue);
            this.rootLayout.setVisibility(convertDtoShowViewGONE);
            this.hintView.setVisibility(convertDtoShowViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.propertyLabel, convertDtoProperty);
        }
        // Only bit 0x4, from the constructor or invalidateAll, reaches this step; a setConvertDto
        // call by itself does not attach the watcher again.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): convertDto
        flag 2 (0x4L): null
        flag 3 (0x8L): convertDto.show ? 0 : android.view.View.GONE
        flag 4 (0x10L): convertDto.show ? 0 : android.view.View.GONE
    flag mapping end*/
}
