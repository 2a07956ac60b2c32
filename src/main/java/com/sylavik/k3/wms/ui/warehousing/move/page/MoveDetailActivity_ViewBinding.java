/*
 * Binds the layout's recyclerView to MoveDetailActivity's field and clears it on unbind. A missing
 * id throws while binding, and calling unbind twice throws IllegalStateException because target is
 * nulled the first time.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class MoveDetailActivity_ViewBinding implements Unbinder {
  private MoveDetailActivity target;

  public MoveDetailActivity_ViewBinding(MoveDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
