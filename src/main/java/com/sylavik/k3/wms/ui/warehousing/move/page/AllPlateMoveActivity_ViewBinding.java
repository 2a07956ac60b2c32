/*
 * Wires AllPlateMoveActivity's @BindView fields to the views with matching ids in its layout and
 * routes taps on the confirm button to onSureClick. The constructor does the binding and unbind
 * undoes it; each required view must exist in the layout, or the lookup fails when the binding is
 * built.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class AllPlateMoveActivity_ViewBinding implements Unbinder {
  private AllPlateMoveActivity target;

  private View sureBtnView;

  public AllPlateMoveActivity_ViewBinding(final AllPlateMoveActivity target, View source) {
    this.target = target;

    View view;
    target.containerEt = Utils.findRequiredViewAsType(source, R.id.container_et, "field 'containerEt'", AppCompatEditText.class);
    target.wareTv = Utils.findRequiredViewAsType(source, R.id.ware_tv, "field 'wareTv'", TextView.class);
    target.skuTv = Utils.findRequiredViewAsType(source, R.id.sku_tv, "field 'skuTv'", TextView.class);
    target.materielNumTv = Utils.findRequiredViewAsType(source, R.id.materiel_num_tv, "field 'materielNumTv'", TextView.class);
    target.goalContainerEt = Utils.findRequiredViewAsType(source, R.id.goal_container_et, "field 'goalContainerEt'", AppCompatEditText.class);
    target.goalWareEt = Utils.findRequiredViewAsType(source, R.id.goal_ware_et, "field 'goalWareEt'", AppCompatEditText.class);
    // One lookup serves both the button field and its click handler, and the view is kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onSureClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the previous one is
    // handled, so a double tap doesn't submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSureClick(clicked);
      }
    });
  }

  /**
   * May be called only once; a second call finds target null and throws. Clearing the fields and
   * the listener keeps the views from holding on to the activity.
   */
  @Override
  public void unbind() {
    AllPlateMoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerEt = null;
    target.wareTv = null;
    target.skuTv = null;
    target.materielNumTv = null;
    target.goalContainerEt = null;
    target.goalWareEt = null;
    target.sureBtn = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
