/*
 * Binds a UserModel to a login form: the user's employee code, password and user name fill three
 * text inputs, and edits in those inputs are written back into the user through inverse listeners.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, clears them and updates only the views whose masks match. The user is
 * registered as an observable at slot 0, so its own property notifications arrive through
 * onFieldChange and set finer bits. The included toolbar binding is invalidated, checked and
 * executed along with this one.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

public class LoginBindingImpl extends com.sylavik.k3.wms.binding.UserFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the eleven entries that mapBindings fills. The root in slot 0
        // includes the db_toolbar layout, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"db_toolbar"}, new int[] {7}, new int[] {com.sylavik.k3.wms.beteng.product.R.layout.db_toolbar});
        // Views that have an id but no binding expression are still collected, into slots 8 to 10,
        // so the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sylavik.k3.wms.beteng.product.R.id.cb_remember_account, 8);
        sViewsWithIds.put(com.sylavik.k3.wms.beteng.product.R.id.cb_remember_password, 9);
        sViewsWithIds.put(com.sylavik.k3.wms.beteng.product.R.id.ck_face_login, 10);
    }
    /**
     * Pending-work bits: 0x1 means the user was replaced, 0x4 the click listener was replaced,
     * 0x10/0x20/0x40 the user's userName/password/employeeCode changed, and 0x80 asks for a full
     * refresh. Starting at -1 keeps every bit set until the constructor's invalidateAll narrows it
     * to 0x80.
     */
    private long mDirtyFlags = -1L;
    private final DbToolbarBinding toolbar;
    private final LinearLayout rootLayout;


    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot that setUser registers the
        // user in. Bindings are cast to the view types the superclass expects, in its argument
        // order.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (AppCompatCheckBox) bindings[8]
            , (CheckBox) bindings[9]
            , (AppCompatCheckBox) bindings[10]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[4]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[3]
            , (com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            );
        // The tags on bound views were only used by mapBindings to find them, so they are cleared
        // here.
        this.button.setTag(null);
        this.nameInput.setTag(null);
        this.codeInput.setTag(null);
        this.quantityInput.setTag(null);
        this.statusImage.setTag(null);
        // setContainedBinding routes the toolbar's rebind requests through this binding.
        this.toolbar = (DbToolbarBinding) bindings[7];
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the texts, attaches the text watchers and sets the
        // toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the flags instead of OR-ing them, because 0x80 alone matches every mask in
        // executeBindings, so a full pass rebinds all views.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own dirty bits, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setUser(com.sylavik.k3.wms.model.UserModel User) {
        // The new user is registered in slot 0 before it is stored, replacing any previous
        // registration, so its property notifications reach onFieldChange.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 19:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 27:
                setUser((com.sylavik.k3.wms.model.UserModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((com.sylavik.k3.wms.model.UserModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the user's property ids to dirty bits, where id 0 marks the whole user dirty. Example:
     * id 9 sets 0x20, which only the password mask 0xa1 matches, so only codeInput is refreshed.
     * Unknown ids return false and cause no rebind.
     */
    private boolean onUserChanged(com.sylavik.k3.wms.model.UserModel User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.sylavik.k3.wms.model.UserModel user = this.user;
        java.lang.String userEmployeeCode = null;
        java.lang.String userUserName = null;
        java.lang.String userPassword = null;

        // 0xf1 covers every user-related bit. With a null user the strings stay null, which clears
        // the inputs.
        if ((dirtyFlags & 0xf1L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (user != null) {
                        // read user.employeeCode
                        userEmployeeCode = user.getEmployeeCode();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (user != null) {
                        // read user.userName
                        userUserName = user.getUserName();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (user != null) {
                        // read user.password
                        userPassword = user.getPassword();
                    }
            }
        }
        // The listener is rebound on its own bit or on a full pass. One listener is shared by
        // button, statusImage and titleText.
        if ((dirtyFlags & 0x84L) != 0) {

            this.button.setOnClickListener(clickListener);
            this.statusImage.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, userEmployeeCode);
        }
        // The watchers and the toolbar title depend on no variable, so they are set only on a full
        // pass.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quantityInputandroidTextAttrChanged);
                this.toolbar.setTitle(getRoot().getResources().getString(R.string.login));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, userPassword);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.quantityInput, userUserName);
        }
        // The included toolbar runs its own pending bindings as part of this pass.
        executeBindingsOn(this.toolbar);
    }
    /**
     * Reads the edited nameInput text and writes it into the user's employee code, and drops the
     * edit when no user is set. The write may send a property notification that rebinds nameInput.
     * TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which ends
     * the loop.
     */
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameInputandroidText = TextViewBindingAdapter.getTextString(nameInput);
            com.sylavik.k3.wms.model.UserModel user = LoginBindingImpl.this.user;
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setEmployeeCode((java.lang.String)nameInputandroidText);
            }
        }
    };
    /**
     * Same pattern for codeInput, whose text is written back as the user's password.
     */
    private InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputandroidText = TextViewBindingAdapter.getTextString(codeInput);
            com.sylavik.k3.wms.model.UserModel user = LoginBindingImpl.this.user;
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPassword((java.lang.String)codeInputandroidText);
            }
        }
    };
    /**
     * Same pattern for quantityInput, whose text is written back as the user's user name.
     */
    private InverseBindingListener quantityInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String quantityInputandroidText = TextViewBindingAdapter.getTextString(quantityInput);
            com.sylavik.k3.wms.model.UserModel user = LoginBindingImpl.this.user;
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setUserName((java.lang.String)quantityInputandroidText);
            }
        }
    };
}
