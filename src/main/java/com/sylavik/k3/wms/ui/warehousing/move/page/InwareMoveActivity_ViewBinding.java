/*
 * Binds InwareMoveActivity's two radio buttons and confirm button to the views with matching ids
 * in its layout and routes confirm taps to onViewClicked. The constructor sets everything up, and
 * unbind releases it.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class InwareMoveActivity_ViewBinding implements Unbinder {
  private InwareMoveActivity target;

  private View sureBtnView;

  public InwareMoveActivity_ViewBinding(final InwareMoveActivity target, View source) {
    this.target = target;

    View view;
    target.materielMoveRb = Utils.findRequiredViewAsType(source, R.id.materiel_move_rb, "field 'materielMoveRb'", RadioButton.class);
    target.allPlateMoveRb = Utils.findRequiredViewAsType(source, R.id.all_plate_move_rb, "field 'allPlateMoveRb'", RadioButton.class);
    // The view found here serves both as the sureBtn field and as the click target, and it is kept
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  /**
   * Throws on a second call. Nulling the fields and the click listener lets the activity be
   * released once its views are gone.
   */
  @Override
  public void unbind() {
    InwareMoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materielMoveRb = null;
    target.allPlateMoveRb = null;
    target.sureBtn = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
