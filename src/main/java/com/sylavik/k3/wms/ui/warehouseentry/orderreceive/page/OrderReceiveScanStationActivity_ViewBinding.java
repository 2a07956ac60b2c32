/*
 * Connects OrderReceiveScanStationActivity to its layout. The constructor looks up each required
 * view by id and assigns it to the matching activity field, and it forwards submit-button clicks
 * to onViewClicked through a debouncing listener. unbind() clears every field that was bound and
 * detaches that listener. It fails if called again.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class OrderReceiveScanStationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private OrderReceiveScanStationActivity target;

  /**
   * Kept so unbind() can remove the click listener from the submit button.
   */
  private View submitView;

  public OrderReceiveScanStationActivity_ViewBinding(final OrderReceiveScanStationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.plateTv = Utils.findRequiredViewAsType(source, R.id.plate_tv, "field 'plateTv'", TextView.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.materielPnTv = Utils.findRequiredViewAsType(source, R.id.materiel_pn_tv, "field 'materielPnTv'", TextView.class);
    target.productDateTv = Utils.findRequiredViewAsType(source, R.id.product_date_tv, "field 'productDateTv'", TextView.class);
    target.materielNumTv = Utils.findRequiredViewAsType(source, R.id.materiel_num_tv, "field 'materielNumTv'", TextView.class);
    target.stationEt = Utils.findRequiredViewAsType(source, R.id.station_et, "field 'stationEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, which guards against sending the same order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.productDateLl = Utils.findRequiredViewAsType(source, R.id.product_date_ll, "field 'productDateLl'", LinearLayout.class);
    target.orderNumLl = Utils.findRequiredViewAsType(source, R.id.order_num_ll, "field 'orderNumLl'", LinearLayout.class);
    // The roadway field is bound as the custom NoAutoPopInputMethodEditText, so the layout must
    // declare that view class for this id.
    target.roadwayEt = Utils.findRequiredViewAsType(source, R.id.roadway_et, "field 'roadwayEt'", NoAutoPopInputMethodEditText.class);
    target.scanTypeTv = Utils.findRequiredViewAsType(source, R.id.scan_type_tv, "field 'scanTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReceiveScanStationActivity target = this.target;
    // Reading target into a local and nulling the field first means a second call to unbind()
    // fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateTv = null;
    target.materielNameTv = null;
    target.materielPnTv = null;
    target.productDateTv = null;
    target.materielNumTv = null;
    target.stationEt = null;
    target.submitBtn = null;
    target.orderNumTv = null;
    target.productDateLl = null;
    target.orderNumLl = null;
    target.roadwayEt = null;
    target.scanTypeTv = null;

    // Detaching the listener drops its reference to the activity before the view itself is
    // released.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
