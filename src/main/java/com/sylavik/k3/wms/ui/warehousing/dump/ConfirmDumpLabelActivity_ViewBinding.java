/*
 * Binds the confirm-dump-label screen's views into fields of a ConfirmDumpLabelActivity and sends
 * taps on its confirm button to the activity's no-argument onClick. The constructor fills five
 * text views, five label inputs, the button and two count views. unbind clears them and may run
 * only once.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

/**
 * Same lookup-and-cast pattern as the other bindings; every id must exist in the layout or
 * construction throws.
 */
public class ConfirmDumpLabelActivity_ViewBinding implements Unbinder {
  private ConfirmDumpLabelActivity target;

  /**
   * Held only so unbind can remove the button's listener.
   */
  private View sureBtnView;

  public ConfirmDumpLabelActivity_ViewBinding(final ConfirmDumpLabelActivity target, View source) {
    this.target = target;

    View view;
    // The five tvRk views and five etLabel inputs are bound in matching numbered pairs, 1 to 5.
    target.tvRk1 = Utils.findRequiredViewAsType(source, R.id.tv_rk1, "field 'tvRk1'", TextView.class);
    target.tvRk2 = Utils.findRequiredViewAsType(source, R.id.tv_rk2, "field 'tvRk2'", TextView.class);
    target.tvRk3 = Utils.findRequiredViewAsType(source, R.id.tv_rk3, "field 'tvRk3'", TextView.class);
    target.tvRk4 = Utils.findRequiredViewAsType(source, R.id.tv_rk4, "field 'tvRk4'", TextView.class);
    target.tvRk5 = Utils.findRequiredViewAsType(source, R.id.tv_rk5, "field 'tvRk5'", TextView.class);
    // Each label input must be the project's NoAutoPopInputMethodEditText class, or the cast in
    // findRequiredViewAsType throws.
    target.etLabel1 = Utils.findRequiredViewAsType(source, R.id.et_label1, "field 'etLabel1'", NoAutoPopInputMethodEditText.class);
    target.etLabel2 = Utils.findRequiredViewAsType(source, R.id.et_label2, "field 'etLabel2'", NoAutoPopInputMethodEditText.class);
    target.etLabel3 = Utils.findRequiredViewAsType(source, R.id.et_label3, "field 'etLabel3'", NoAutoPopInputMethodEditText.class);
    target.etLabel4 = Utils.findRequiredViewAsType(source, R.id.et_label4, "field 'etLabel4'", NoAutoPopInputMethodEditText.class);
    target.etLabel5 = Utils.findRequiredViewAsType(source, R.id.et_label5, "field 'etLabel5'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is dropped, because the handler takes no arguments and is bound to
        // this one button only.
        target.onClick();
      }
    });
    target.tvNeedDumpNum = Utils.findRequiredViewAsType(source, R.id.tv_need_dump_num, "field 'tvNeedDumpNum'", TextView.class);
    target.tvDumpInNum = Utils.findRequiredViewAsType(source, R.id.tv_dump_in_num, "field 'tvDumpInNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDumpLabelActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRk1 = null;
    target.tvRk2 = null;
    target.tvRk3 = null;
    target.tvRk4 = null;
    target.tvRk5 = null;
    target.etLabel1 = null;
    target.etLabel2 = null;
    target.etLabel3 = null;
    target.etLabel4 = null;
    target.etLabel5 = null;
    target.sureBtn = null;
    target.tvNeedDumpNum = null;
    target.tvDumpInNum = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
