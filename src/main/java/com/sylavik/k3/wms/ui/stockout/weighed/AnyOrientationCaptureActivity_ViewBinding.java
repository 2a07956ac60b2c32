/*
 * Connects AnyOrientationCaptureActivity's annotated fields and click handlers to the views under
 * a source view, and undoes that in unbind. The constructor looks each view up, failing with the
 * quoted description when one is missing or of the wrong type, keeps the views that got listeners,
 * and wraps each handler in a DebouncingOnClickListener. unbind may run once: it clears the
 * target's fields and listeners, and a second call throws.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class AnyOrientationCaptureActivity_ViewBinding implements Unbinder {
  private AnyOrientationCaptureActivity target;

  /**
   * Views that received a listener are kept so unbind can remove it.
   */
  private View rootView;

  private View captureFlashView;

  private View returnView;

  public AnyOrientationCaptureActivity_ViewBinding(final AnyOrientationCaptureActivity target,
      View source) {
    this.target = target;

    View view;
    target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.capture_flash, "field 'mCaptureFlash' and method 'onViewClicked'");
    target.mCaptureFlash = Utils.castView(view, R.id.capture_flash, "field 'mCaptureFlash'", ImageView.class);
    captureFlashView = view;
    // Debounced wrapper; the flash button passes itself so onViewClicked(View) can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_return has no field on the target, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, android.R.id.content, "method 'onViewClicked'");
    rootView = view;
    // The @OnClick on android.R.id.content lands on the content root view, routing to the
    // no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnyOrientationCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as spent, so a second unbind fails the check above.
    this.target = null;

    target.mZxingview = null;
    target.mCaptureFlash = null;

    captureFlashView.setOnClickListener(null);
    captureFlashView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
