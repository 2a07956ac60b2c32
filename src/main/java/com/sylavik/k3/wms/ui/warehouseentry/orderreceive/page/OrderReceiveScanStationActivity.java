/*
 * Shows the final station step of an order-receive scan. The previous screen passes in a prepared
 * LTKOrderSubmitRequest and its lookup results as intent extras, and this screen shows the pallet,
 * material, optional date and order details. Pressing Enter in the station field asks the server
 * for a roadway code and fills it in. Submitting checks the station against a per-warehouse list
 * of allowed numbers. It then adds the station and roadway to the request and posts it. The caller
 * gets the extra "ifClear" as "1" after a confirmed success, or "0" when the user leaves by back
 * or home. The last station that was submitted successfully is stored in preferences and prefilled
 * next time.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.AskRoadwayRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.AskRoadwayResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.CheckInwareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.CheckPlateResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.LTKOrderSubmitRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.LTKOrderSubmitResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.OrderCheckPnResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

public class OrderReceiveScanStationActivity extends BaseToolbarActivity implements View.OnKeyListener {


  @BindView(R.id.plate_tv)
  TextView plateTv;//托盘
  @BindView(R.id.materiel_name_tv)
  TextView materielNameTv;//物料描述
  @BindView(R.id.materiel_pn_tv)
  TextView materielPnTv;//料号
  @BindView(R.id.station_et)
  AppCompatEditText stationEt;
  @BindView(R.id.submit_btn)
  Button submitBtn;
  @BindView(R.id.order_num_tv)
  TextView orderNumTv;
  @BindView(R.id.product_date_tv)
  TextView productDateTv;
  @BindView(R.id.materiel_num_tv)
  TextView materielNumTv;
  @BindView(R.id.product_date_ll)
  LinearLayout productDateLl;
  @BindView(R.id.order_num_ll)
  LinearLayout orderNumLl;
  @BindView(R.id.roadway_et)
  NoAutoPopInputMethodEditText roadwayEt;
  @BindView(R.id.scan_type_tv)
  TextView scanTypeTv;

  /**
   * Request built by the previous screen; submitOrder only fills in the station and roadway before
   * sending it, so it must have arrived in the extras.
   */
  private LTKOrderSubmitRequest submitRequest;
  private String plateNo;
  private String pnNo;
  private CheckInwareOrderResponse checkInwareOrderResponse;
  private OrderCheckPnResponse orderCheckPnResponse;
  private CheckPlateResponse checkPlateResponse;
  /**
   * These key strings must match the extra names the launching screen uses, or the matching fields
   * stay null.
   */
  private String plateKey = "plate";
  private String pnKey = "pn";
  private String checkInwareOrderKey = "checkInwareOrderResponse";
  private String orderCheckPnKey = "orderCheckPnResponse";
  private String checkPlateKey = "checkPlateResponse";
  private String dateStr;
  private String dateKey = "dateStr";
  private String orderId = "";
  private String orderIdKey = "orderId";
  /**
   * Preference key for the last successfully submitted station; it is written only in the success
   * dialog and read in initView.
   */
  private String stationKey = "order_station";

  private String scanTypeKey="scanTypeStr";
  private String scanType="";
  @Override
  protected void initView(Bundle savedInstanceState) {
    // Without extras, every value passed in stays at its default or null, and the material lookup
    // below then has nothing to read.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      submitRequest = (LTKOrderSubmitRequest) bundle.getSerializable("ltkOrderSubmitRequest");
      plateNo = bundle.getString(plateKey);
      pnNo = bundle.getString(pnKey);
      checkInwareOrderResponse =
          (CheckInwareOrderResponse) bundle.getSerializable(checkInwareOrderKey);
      orderCheckPnResponse =
          (OrderCheckPnResponse) bundle.getSerializable(orderCheckPnKey);
      checkPlateResponse = (CheckPlateResponse) bundle.getSerializable(checkPlateKey);
      dateStr = bundle.getString(dateKey);
      orderId = bundle.getString(orderIdKey);
      scanType=bundle.getString(scanTypeKey);
    }
    scanTypeTv.setText(scanType);
    stationEt.setInputType(InputType.TYPE_CLASS_NUMBER);
    plateTv.setText(plateNo);
    // Requires orderCheckPnResponse with at least one material; only the first entry's name and
    // pallet quantity are shown.
    MaterialDto materialDto = orderCheckPnResponse.getMaterialDtos().get(0);
    materielNameTv.setText(materialDto.getMaterialName());
    materielPnTv.setText(pnNo);
    // The date and order rows are hidden when their values are null or empty, so a screen reached
    // without them shows no blank rows.
    if (TextUtils.isEmpty(dateStr)) {
      productDateLl.setVisibility(View.GONE);
    } else {
      productDateLl.setVisibility(View.VISIBLE);
      productDateTv.setText(dateStr);
    }
    if (TextUtils.isEmpty(orderId)) {
      orderNumLl.setVisibility(View.GONE);
    } else {
      orderNumLl.setVisibility(View.VISIBLE);
      orderNumTv.setText(orderId);
    }
    // A null standard pallet quantity is shown as an empty string rather than the text "null".
    materielNumTv.setText(materialDto.getStanPallQty() == null ? "" : String.valueOf(materialDto.getStanPallQty()));
    // Prefills the station saved by the last successful submit, so operators at a fixed station
    // need not retype it.
    String station = SpHelper.getDefault().getString(stationKey);
    stationEt.setText(station);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Only the station field gets this key listener, and onKey runs the roadway query when Enter
    // is pressed there.
    stationEt.setOnKeyListener(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_receive_scan_station;
  }

  @OnClick(R.id.submit_btn)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.submit_btn) {
      // The station number is read as text and compared as exact strings below, so input such as
      // "04" does not match "4".
      String platform = stationEt.getText().toString();
      if (TextUtils.isEmpty(platform)) {
        ToastUtils2.showInfo(getResources().getString(R.string.have_order_station_hint));
      } else {
        String roadway = roadwayEt.getText().toString();
        if (TextUtils.isEmpty(roadway)) {
          ToastUtils2.showInfo(getResources().getString(R.string.road_hint));
          return;
        }
        // The warehouse id comes from the locally stored user record with key 1, which must exist
        // at this point.
        String houseId = DaoManager.getInstance().getSessionLazy().getUserDao()
            .load(1L).getHouseId();
        // the set of valid stations depends on the warehouse
        if ("33030001".equals(houseId)||"11010038".equals(houseId)) {
          // In these two warehouses, stations "1" to "10" are accepted; for example "10" goes on
          // to submit, while "11" shows the station-not-exist error.
          if (TextUtils.equals("1", platform) || TextUtils.equals("2", platform) || TextUtils
              .equals("3", platform) || TextUtils.equals("4", platform)||TextUtils
              .equals("5", platform)||TextUtils.equals("6", platform)||TextUtils.equals("7", platform)||TextUtils.equals("8", platform)
          || TextUtils.equals("9", platform)||TextUtils.equals("10", platform)) {
            submitOrder(platform, roadway);
          } else {
            ToastUtils2.showError(getResources().getString(R.string.station_not_exist));
          }
        } else if ("33030003".equals(houseId)) {
          // This warehouse accepts stations "1" to "8" only.
          if (TextUtils.equals("1", platform) || TextUtils.equals("2", platform) || TextUtils
              .equals("3", platform) || TextUtils.equals("4", platform)||TextUtils
              .equals("5", platform)||TextUtils.equals("6", platform)||TextUtils.equals("7", platform)||TextUtils.equals("8", platform)) {
            submitOrder(platform, roadway);
          } else {
            ToastUtils2.showError(getResources().getString(R.string.station_not_exist));
          }
        }else if ("33030005".equals(houseId)) {
          // This warehouse accepts stations "1" to "4", the same as the default branch below.
          if (TextUtils.equals("1", platform) || TextUtils.equals("2", platform) || TextUtils
              .equals("3", platform) || TextUtils.equals("4", platform)) {
            submitOrder(platform, roadway);
          } else {
            ToastUtils2.showError(getResources().getString(R.string.station_not_exist));
          }
        }else {
          // Any warehouse id not listed above, including a null one, falls back to stations "1" to
          // "4".
          if (TextUtils.equals("1", platform) || TextUtils.equals("2", platform) || TextUtils
              .equals("3", platform) || TextUtils.equals("4", platform)) {
            submitOrder(platform, roadway);
          } else {
            ToastUtils2.showError(getResources().getString(R.string.station_not_exist));
          }
        }
      }
    }
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the release of Enter triggers the query, so one key press sends one request; the Enter
    // press itself returns false and gets the default handling.
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
      switch (v.getId()) {
        case R.id.station_et:
          queryRoadway();
          break;
      }
      return true;
    }
    return false;
  }

  /**
   * Sends an empty AskRoadwayRequest under a fixed action name. A non-empty roadway code in the
   * reply replaces the roadway field; otherwise any roadway the user typed stays as it is.
   */
  public void queryRoadway() {
    showProgressDialog(getResources().getString(R.string.in_progress));
    AskRoadwayRequest request = new AskRoadwayRequest();
    BaseRequest<AskRoadwayRequest> baseRequest = new BaseRequest<>("AppBaGetRoadway");
    baseRequest.setData(request);
    ServiceHolder.getService().askRoadway(baseRequest)
        .enqueue(new ResultCallback(new ApiCallback<AskRoadwayResponse>() {
          @Override
          protected void onSuccess(AskRoadwayResponse result) {
            // The progress dialog is closed in both the success and error callbacks, so every path
            // clears it.
            dismissProgressDialog();
            if (result != null) {
              if (!TextUtils.isEmpty(result.getRoadwayCode())) {
                roadwayEt.setText(result.getRoadwayCode());
              }
            }

          }

          @Override
          protected void showError(ApiError error) {
            super.showError(error);
            dismissProgressDialog();
            ToastUtils2.showError(error.getMessage());
          }
        }));
  }

  /**
   * Fills the station and roadway into the shared submitRequest, so a retry after an error resends
   * the same request with the latest values.
   */
  private void submitOrder(final String platform, String roadwayCode) {
    showProgressDialog(getResources().getString(R.string.in_progress));
    submitRequest.setPlatform(platform);
    submitRequest.setRoadwayCode(roadwayCode);
    BaseRequest<LTKOrderSubmitRequest> baseRequest =
        new BaseRequest<>("AppLtrkMoreOrderSubmit");
    baseRequest.setData(submitRequest);
    ServiceHolder.getService().submitLtkOrder(baseRequest)
        .enqueue(new ResultCallback(
            new ApiCallback<LTKOrderSubmitResponse>() {

              @Override
              protected void onSuccess(LTKOrderSubmitResponse result) {
                dismissProgressDialog();
                // The dialog cannot be cancelled, so the only way out is the confirm button. The
                // message joins the success text and the put-away location name with the returned
                // placeId.
                new AlertDialog.Builder(OrderReceiveScanStationActivity.this).setTitle(
                    getResources().getString(R.string.prompt)).setCancelable(false).setMessage(
                    getResources().getString(R.string.submit_success) + "," + getResources()
                        .getString(R.string.sj_ware) + ":" + result.getPlaceId())
                    .setPositiveButton(getResources().getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            // The station is saved only after the user confirms success. Then "1"
                            // is returned to the caller and this screen closes.
                            SpHelper.getDefault().putString(stationKey,platform);
                            Intent intent = new Intent();
                            intent.putExtra("ifClear", "1");
                            setResult(RESULT_OK, intent);
                            finish();
                          }
                        }).show();

              }

              @Override
              protected void showError(ApiError error) {
                // On failure the server message is shown and the screen stays open with its
                // inputs, ready for another submit.
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
              }
            }));
  }

  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    // Returns "0" so the caller can tell this exit from a successful submit, which returns "1".
    intent.putExtra("ifClear", "0");
    setResult(RESULT_OK, intent);
    finish();
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home button returns the same "0" result as the back key. Returning true marks
    // every menu selection as handled.
    switch (item.getItemId()) {
      case android.R.id.home:
        Intent intent = new Intent();
        intent.putExtra("ifClear", "0");
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
    return true;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated view fields and the submit click handler through the generated binding
    // class.
    ButterKnife.bind(this);
  }
}
