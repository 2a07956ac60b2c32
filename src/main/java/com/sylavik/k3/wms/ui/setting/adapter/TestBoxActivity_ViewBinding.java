/*
 * Binds TestBoxActivity's three view fields to views found by id in the given source, and releases
 * them again in unbind. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * unbind clears the target first, so a second call throws.
 */
package com.sylavik.k3.wms.ui.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class TestBoxActivity_ViewBinding implements Unbinder {
  private TestBoxActivity target;

  public TestBoxActivity_ViewBinding(TestBoxActivity target, View source) {
    this.target = target;

    target.testBoxEt = Utils.findRequiredViewAsType(source, R.id.test_box_et, "field 'testBoxEt'", NoAutoPopInputMethodEditText.class);
    target.testBoxRecyclerViewBox = Utils.findRequiredViewAsType(source, R.id.test_box_recyclerView_box, "field 'testBoxRecyclerViewBox'", RecyclerView.class);
    target.testBoxSureCopy = Utils.findRequiredViewAsType(source, R.id.test_box_sure_copy, "field 'testBoxSureCopy'", Button.class);
  }

  @Override
  public void unbind() {
    TestBoxActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so this binding keeps no reference to
    // the activity afterwards.
    this.target = null;

    target.testBoxEt = null;
    target.testBoxRecyclerViewBox = null;
    target.testBoxSureCopy = null;
  }
}
