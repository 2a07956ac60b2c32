/*
 * Links FScanBoxNumActivity's fields to views found under a given source view and sets up click
 * handling for its three buttons. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it to the activity. For each button it also installs a debouncing
 * listener that forwards clicks to onViewClicked. unbind undoes all of this once, clearing the
 * activity's fields and then the button listeners.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class FScanBoxNumActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so a second unbind call fails the null check and
   * throws.
   */
  private FScanBoxNumActivity target;

  /**
   * These button views are kept so that unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View checkDetailView;
  private View packedDetailView;
  private View sureView;

  public FScanBoxNumActivity_ViewBinding(final FScanBoxNumActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing from source. The description string
    // names the field or method in that failure message.
    target.currentBoxNumEt = Utils.findRequiredViewAsType(source, R.id.current_box_num_et, "field 'currentBoxNumEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.check_detail_btn, "field 'checkDetailBtn' and method 'onViewClicked'");
    target.checkDetailBtn = Utils.castView(view, R.id.check_detail_btn, "field 'checkDetailBtn'", Button.class);
    checkDetailView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not start two requests
    // from onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.packed_detail_btn, "field 'packedDetailBtn' and method 'onViewClicked'");
    target.packedDetailBtn = Utils.castView(view, R.id.packed_detail_btn, "field 'packedDetailBtn'", Button.class);
    packedDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FScanBoxNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentBoxNumEt = null;
    target.checkDetailBtn = null;
    target.packedDetailBtn = null;
    target.sureBtn = null;

    // Removing each listener drops the reference to target that the anonymous classes hold through
    // the captured constructor parameter.
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
    packedDetailView.setOnClickListener(null);
    packedDetailView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
