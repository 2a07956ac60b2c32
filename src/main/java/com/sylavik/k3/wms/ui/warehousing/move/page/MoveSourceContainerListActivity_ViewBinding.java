/*
 * Binds MoveSourceContainerListActivity's filter field and list view from the inflated layout by
 * id, checking each view's type. unbind sets both fields to null, and a second call throws because
 * the first clears the target.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class MoveSourceContainerListActivity_ViewBinding implements Unbinder {
    private MoveSourceContainerListActivity target;

    public MoveSourceContainerListActivity_ViewBinding(MoveSourceContainerListActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view fails here with the field name in the message.
        target.sourceContainerListEt = Utils.findRequiredViewAsType(source, R.id.source_container_list_et, "field 'sourceContainerListEt'", NoAutoPopInputMethodEditText.class);
        target.sourceContainerListRv = Utils.findRequiredViewAsType(source, R.id.source_container_list_rv, "field 'sourceContainerListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoveSourceContainerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sourceContainerListEt = null;
        target.sourceContainerListRv = null;
    }
}
