/*
 * Handles the last step of returning a pallet. It takes the move-in plate, its check response and
 * the checked move-out plates from ScanPlateActivity through the intent extras. It shows the
 * plate, the material and the combined quantity, then submits the return to the server. Pressing
 * Enter in the station field asks the server for a roadway and fills the roadway field, which can
 * also be typed by hand. Submitting needs both fields filled and a station from 1 to 4, and a
 * success dialog shows the assigned place and closes the screen once confirmed.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.AskRoadwayRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.AskRoadwayResponse;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveInContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveOutContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.TphkSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.TphkSubmitResponse;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * //TODO 此界面作废
 */
@Deprecated
public class EnteringStationActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.move_in_plate_tv)
    TextView moveInPlateTv;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.system_num_ll)
    LinearLayout systemNumLl;
    @BindView(R.id.station_et)
    AppCompatEditText stationEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.roadway_et)
    NoAutoPopInputMethodEditText roadwayEt;
    /**
     * Each key must equal the string ScanPlateActivity uses when it puts the matching value in the
     * bundle; with any other key the value read here comes back null.
     */
    private String moveInPlateNumKey = "moveInPlateNum";
    private String moveInPlateNum;
    private String moveOutPlateNumKey = "moveOutPlateNum";
    private String moveOutPlateNumListKey = "moveOutPlateNumList";
    /**
     * Move-out plate numbers and their check responses, index-aligned as ScanPlateActivity built
     * them; both defaults are overwritten whenever the intent carries extras.
     */
    List<String> moveOutPlateNums = new ArrayList<>();
    private String checkMoveInResponseKey = "checkMoveInContainerResponse";
    private CheckMoveInContainerResponse checkMoveInResponse;
    private String checkMoveOutResponseKey = "checkMoveOutContainerResponse";
    private String moveOutContainerListKey = "moveOutContainerList";
    List<CheckMoveOutContainerResponse> moveOutContainers = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras must be read before refreshInfo runs, because it renders straight from these
        // fields.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            moveInPlateNum = extras.getString(moveInPlateNumKey);
            checkMoveInResponse =
                    (CheckMoveInContainerResponse) extras.getSerializable(checkMoveInResponseKey);
            // The casts are unchecked; they hold as long as the sender stores a list of strings
            // and a list of move-out check responses under these keys.
            moveOutPlateNums =
                    (List<String>) extras.getSerializable(moveOutPlateNumListKey);
            moveOutContainers = (List<CheckMoveOutContainerResponse>) extras.getSerializable(
                    moveOutContainerListKey);
        }
        refreshInfo();
        stationEt.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Shows the move-in plate and its material, and the total as every move-out plate's quantity
     * plus the move-in plate's own. For move-out plates of 10 and 5 and a move-in quantity of 3,
     * it shows 18. BigDecimal keeps the sum exact for decimal quantities.
     */
    private void refreshInfo() {
        moveInPlateTv.setText(moveInPlateNum);
        materielNameTv.setText(checkMoveInResponse.getMaterialName());
        BigDecimal sumNum = new BigDecimal(0);
        for (int i = 0; i < moveOutContainers.size(); i++) {
            sumNum = sumNum.add(moveOutContainers.get(i).getQty());
        }
        BigDecimal quantity = sumNum.add(checkMoveInResponse.getQty());
        numTv.setText(NumberUtils.formatDecimal(quantity));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entering_station;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter acts, so one press sends one roadway request. The key-down and
        // every other key return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.station_et:
                    loadRoadway();
                    break;
            }
            // The Enter release is consumed for any view with this listener, even one the switch
            // does not name.
            return true;
        }
        return false;
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                String station = stationEt.getText().toString();
                // The checks run in this order: empty station, then empty roadway, then the
                // station value. So an empty station reports the station hint before the roadway
                // is looked at.
                if (TextUtils.isEmpty(station)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.station_hint));
                    return;
                }
                String roadway = roadwayEt.getText().toString();
                if (TextUtils.isEmpty(roadway)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.road_hint));
                    return;
                }
                // Only the exact strings "1" to "4" pass. A value such as "5" or " 1" shows the
                // station-not-exist error and nothing is sent.
                if (!TextUtils.equals("1", station) && !TextUtils.equals("2", station) &&
                        !TextUtils.equals("3", station) && !TextUtils.equals("4", station)) {
                    ToastUtils2.showError(getResources().getString(R.string.station_not_exist));
                    return;
                }
                submit(station, roadway);
                break;
        }
    }

    // 获取巷道
    public void loadRoadway() {
        // Sends a roadway request with no fields set, under the action name "AppBaGetRoadway". The
        // progress dialog is dismissed on both the success and the error path.
        showProgressDialog(getResources().getString(R.string.in_progress));
        AskRoadwayRequest roadwayRequest = new AskRoadwayRequest();
        BaseRequest<AskRoadwayRequest> request = new BaseRequest("AppBaGetRoadway");
        request.setData(roadwayRequest);
        ServiceHolder.getService().askRoadway(request)
                .enqueue(new ResultCallback(new ApiCallback<AskRoadwayResponse>() {
                    @Override
                    protected void onSuccess(AskRoadwayResponse response) {
                        dismissProgressDialog();
                        // A null response or an empty roadway code leaves the roadway field as it
                        // was and shows no message.
                        if (response == null || TextUtils.isEmpty(response.getRoadwayCode())) {
                            return;
                        }
                        roadwayEt.setText(response.getRoadwayCode());
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    private void submit(String station, String roadway) {
        // Uses action "AppZkMoveLitiBackSubmit". checkMoveInResponse must be non-null here,
        // because its request id links this submit to the earlier move-in check.
        showProgressDialog(getResources().getString(R.string.in_progress));
        TphkSubmitRequest submitRequest = new TphkSubmitRequest();
        submitRequest.setPlatform(station); // 站台号
        submitRequest.setRoadwayCode(roadway); // 巷道
        submitRequest.settContainerId(moveInPlateNum); // 移入板号
        submitRequest.setsContainerList(moveOutPlateNums);  // 移出板号集合
        submitRequest.setRequestId(checkMoveInResponse.getRequestId());  // requestId
        BaseRequest<TphkSubmitRequest> request = new BaseRequest("AppZkMoveLitiBackSubmit");
        request.setData(submitRequest);
        ServiceHolder.getService().tphkSubmit(request)
                .enqueue(new ResultCallback(new ApiCallback<TphkSubmitResponse>() {
                    @Override
                    protected void onSuccess(TphkSubmitResponse data) {
                        dismissProgressDialog();
                        // The message is built as the success text, a comma, the place label, a
                        // colon and the place id from the response.
                        StringBuilder builder = new StringBuilder();
                        builder.append(getResources().getString(R.string.submit_success))
                                .append(",").append(getResources().getString(R.string.sj_ware))
                                .append(":").append(data.getPlaceId());
                        // The dialog cannot be cancelled, so back or an outside touch leaves it
                        // open. Only the OK button closes it, and that also finishes this
                        // activity.
                        AlertDialog dialog =
                                new AlertDialog.Builder(EnteringStationActivity.this)
                                        .setTitle(getResources().getString(R.string.prompt))
                                        .setCancelable(false)
                                        .setMessage(builder.toString())
                                        .setPositiveButton(getResources().getString(R
                                                        .string.sure),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        finish();
                                                    }
                                                }).create();
                        dialog.show();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On failure the station and roadway stay filled, so the operator can
                        // retry without re-entering them.
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }
}
