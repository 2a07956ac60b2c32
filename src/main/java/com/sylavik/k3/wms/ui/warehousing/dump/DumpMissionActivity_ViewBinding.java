/*
 * Connects DumpMissionActivity's recylerView field to its layout view by id, and the lookup throws
 * if that view is missing or of another type. unbind nulls the field again and throws on a second
 * call.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class DumpMissionActivity_ViewBinding implements Unbinder {
  private DumpMissionActivity target;

  public DumpMissionActivity_ViewBinding(DumpMissionActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DumpMissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
