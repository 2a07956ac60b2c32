/*
 * Shows one PickTaskDto in a list row: its task item, status text, place id and container id fill
 * four TextViews, and a row click is passed on to an OnBindListener. Setters set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears the bits and refreshes
 * only the matching views. The row's click listener is built once in the constructor around this
 * binding and attached on the first full pass. Nothing is observed, so changes inside a task
 * appear only after setTask or invalidateAll.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PickTaskItemBinding extends com.sylavik.k3.wms.binding.SelectMissionBinding implements com.sylavik.k3.wms.listener.PositionClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 means the handler was replaced, 0x2 the task was replaced, and 0x4 asks for a full
     * refresh. Starting at -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout itemLayout;
    private final TextView taskItemText;
    private final TextView statusText;
    private final TextView placeText;
    private final TextView containerText;
    private final View.OnClickListener clickListener;

    static {
        // There are no included layouts and no id-only views, so mapBindings fills exactly the
        // five bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PickTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PickTaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields the task is not registered as an observable.
        super(bindingComponent, root, 0
                );
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.taskItemText = (TextView) bindings[1];
        this.taskItemText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.placeText = (TextView) bindings[3];
        this.placeText.setTag(null);
        this.containerText = (TextView) bindings[4];
        this.containerText.setTag(null);
        setRootTag(root);
        // Created once, after the views are mapped, with this binding and the id 1.
        // executeBindings attaches it to itemLayout.
        this.clickListener = new com.sylavik.k3.wms.listener.PositionClickListener(this, 1);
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
    public void setHandler(com.zalvorix.framework.bind.OnBindListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 0x1 bit matches no mask in executeBindings, because the handler is read only when a
        // click arrives.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTask(com.sylavik.k3.wms.model.PickTaskDto Task) {
        this.task = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvorix.framework.bind.OnBindListener handler = this.handler;
        com.sylavik.k3.wms.model.PickTaskDto task = this.task;
        java.lang.String statusTextGetStatusText = null;
        java.lang.String taskGetTaskItemToString = null;
        java.lang.String taskGetContainerId = null;
        java.lang.String taskGetPlaceId = null;
        java.lang.Integer taskGetTaskItem = null;

        // 0x6 means the task was replaced or a full pass is running. With a null task every text
        // becomes null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (task != null) {
                    // read task.containerId
                    taskGetContainerId = task.getContainerId();
                    // read task.taskItem
                    taskGetTaskItem = task.getTaskItem();
                    // read task.placeId
                    taskGetPlaceId = task.getPlaceId();
                    // read task.statusText
                    statusTextGetStatusText = task.getStatusText();
                }


                // read task.taskItem.toString()
                if (taskGetTaskItem != null) {
                    // taskItem is an Integer, so it is converted only when present: 42 shows as
                    // "42", and a null taskItem leaves the text null.
                    taskGetTaskItemToString = taskGetTaskItem.toString();
                }
        }
        // The listener object never changes, so only a full pass attaches it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.taskItemText, taskGetTaskItemToString);
            TextViewBindingAdapter.setText(this.statusText, statusTextGetStatusText);
            TextViewBindingAdapter.setText(this.placeText, taskGetPlaceId);
            TextViewBindingAdapter.setText(this.containerText, taskGetContainerId);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // handler
        com.zalvorix.framework.bind.OnBindListener handler = this.handler;
        // task
        com.sylavik.k3.wms.model.PickTaskDto task = this.task;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Handler and task are read when the click happens, so the latest values are used. With no
        // handler the click is ignored. The position argument is unused: onBind gets the literal 1
        // and the task, which may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onBind(1, task);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 1:
                setHandler((com.zalvorix.framework.bind.OnBindListener) variable);
                return true;
            case 3:
                setTask((com.sylavik.k3.wms.model.PickTaskDto) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
