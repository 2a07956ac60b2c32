/*
 * Handles the first step of returning a pallet: scan a move-in plate, then scan one or more
 * move-out plates, each checked by the server. Enter in either field starts that field's check. A
 * successful move-in check locks its field and moves focus to the move-out field. Each new
 * move-out plate is added to two index-aligned lists, and the summary shows the last checked plate
 * plus a running total over all plates. The confirm button passes the move-in data and both lists
 * to EnteringStationActivity, and onRestart clears everything for the next pallet.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.page;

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
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveInContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveInContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveOutContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveOutContainerResponse;
import com.sylavik.k3.wms.util.NumberUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * //TODO 此界面作废
 */
@Deprecated
public class ScanPlateActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.move_in_plate_et)
    AppCompatEditText moveInPlateEt;
    @BindView(R.id.move_out_plate_et)
    AppCompatEditText moveOutPlateEt;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.materiel_num_tv)
    TextView materielNumTv;
    @BindView(R.id.system_num_ll)
    LinearLayout systemNumLl;
    @BindView(R.id.sum_num_tv)
    TextView sumNumTv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    /**
     * These keys must match the ones EnteringStationActivity reads from its extras.
     */
    private String moveInPlateNumKey = "moveInPlateNum";
    private String moveInPlateNum;
    private String checkMoveInResponseKey = "checkMoveInContainerResponse";
    private CheckMoveInContainerResponse checkMoveInResponse;
    private String checkMoveOutResponseKey = "checkMoveOutContainerResponse";
    /**
     * The most recent move-out check response. Each successful check writes it and onRestart
     * clears it.
     */
    private CheckMoveOutContainerResponse checkMoveOutResponse;
    private String moveOutPlateNumKey = "moveOutPlateNum";
    private String moveOutPlateNumListKey = "moveOutPlateNumList";
    /**
     * These two lists run in parallel. A plate number and its response are appended together, and
     * only when the number is new. Both lists are cleared together, so index i refers to the same
     * plate in each.
     */
    List<String> moveOutPlateNums = new ArrayList<>();
    private String moveOutContainerListKey = "moveOutContainerList";
    List<CheckMoveOutContainerResponse> moveOutContainers = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both fields share this activity's onKey, which tells them apart by view id.
        moveInPlateEt.setOnKeyListener(this);
        moveOutPlateEt.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_plate;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter acts, so each scan's closing Enter starts one check.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.move_in_plate_et:
                    final String moveInPlateNum = moveInPlateEt.getText().toString();
                    if (TextUtils.isEmpty(moveInPlateNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.move_in_plate_hint));
                        moveInPlateEt.setError(getResources().getString(R.string.move_in_plate_hint));
                        return true;
                    }
                    checkMoveIn(moveInPlateNum);
                    break;
                case R.id.move_out_plate_et:
                    // A move-out scan needs text in the move-in field and a successful move-in
                    // check. The text alone is not enough, because it stays in place when a
                    // move-in check fails or has not finished.
                    if (TextUtils.isEmpty(moveInPlateEt.getText().toString())) {
                        ToastUtils2.showInfo(getResources().getString(R.string.move_in_plate_hint));
                        moveInPlateEt.setError(
                                getResources().getString(R.string.move_in_plate_hint));
                        return true;
                    }
                    if (checkMoveInResponse == null) {
                        ToastUtils2.showInfo(
                                getResources().getString(R.string.move_in_plate_right));
                        return true;
                    }
                    final String moveOutPlateNum = moveOutPlateEt.getText().toString();
                    if (TextUtils.isEmpty(moveOutPlateNum)) {
                        ToastUtils2
                                .showInfo(getResources().getString(R.string.move_out_plate_hint));
                        moveOutPlateEt
                                .setError(getResources().getString(R.string.move_out_plate_hint));
                        return true;
                    }
                    checkMoveOut(moveOutPlateNum);
                    break;
            }
            // Every handled Enter release is consumed, including ones that showed a hint and
            // started no check.
            return true;
        }
        return false;
    }

    private void checkMoveIn(final String moveInPlateNum) {
        // Sends the scanned plate as the container id under action "AppLitiBackCheckInContainer".
        // On success, both the plate quantity and the total start at the move-in quantity, since
        // no move-out plate is counted yet.
        showProgressDialog(getResources().getString(R.string.in_progress));
        CheckMoveInContainerRequest request1 = new CheckMoveInContainerRequest();
        request1.setContainerId(moveInPlateNum);
        BaseRequest<CheckMoveInContainerRequest> request =
                new BaseRequest("AppLitiBackCheckInContainer");
        request.setData(request1);
        ServiceHolder.getService().checkMoveInContainer(request).enqueue(
                new ResultCallback(new ApiCallback<CheckMoveInContainerResponse>() {
                    @Override
                    protected void onSuccess(CheckMoveInContainerResponse data) {
                        dismissProgressDialog();
                        // The qualifier is needed because the parameter has the same name as the
                        // field; without it, the assignment would write the parameter.
                        ScanPlateActivity.this.moveInPlateNum = moveInPlateNum;
                        checkMoveInResponse = data;
                        // Disabling the field keeps the move-in plate fixed while move-out plates
                        // are checked against its material.
                        moveInPlateEt.setEnabled(false);
                        moveOutPlateEt.requestFocus();
                        materielNameTv.setText(data.getMaterialName());
                        materielNumTv.setText(NumberUtils.formatDecimal(data.getQty()));
                        sumNumTv.setText(NumberUtils.formatDecimal(data.getQty()));
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On failure checkMoveInResponse is left unset, so move-out scans stay
                        // blocked until a move-in check succeeds.
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    /**
     * Sends the move-in plate's material id, so the server checks the move-out plate against that
     * material. A plate number already in the list is not appended again.
     */
    private void checkMoveOut(final String moveOutPlateNum) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        CheckMoveOutContainerRequest request1 = new CheckMoveOutContainerRequest();
        request1.setMaterialId(checkMoveInResponse.getMaterialId());
        request1.setContainerId(moveOutPlateNum);
        BaseRequest<CheckMoveOutContainerRequest> request =
                new BaseRequest("AppLitiBackCheckOutContainer");
        request.setData(request1);
        ServiceHolder.getService().checkMoveOutContainer(request).enqueue(
                new ResultCallback(new ApiCallback<CheckMoveOutContainerResponse>() {
                    @Override
                    protected void onSuccess(CheckMoveOutContainerResponse data) {
                        dismissProgressDialog();
                        checkMoveOutResponse = data;
                        // A rescanned plate is checked and shown again but not counted twice. With
                        // plates A (10) and B (5) listed, scanning A again leaves the total
                        // unchanged.
                        if (!moveOutPlateNums.contains(moveOutPlateNum)) {
                            moveOutPlateNums.add(moveOutPlateNum);
                            moveOutContainers.add(data);
                        }
                        refreshSummary(data);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // A failed check clears the scanned text and the per-plate quantity but
                        // keeps the lists and the total, so plates checked earlier stay counted.
                        moveOutPlateEt.setText(null);
                        materielNumTv.setText(null);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    /**
     * Shows the given response's material and quantity, then rebuilds the total from zero over the
     * whole list plus the move-in quantity. Because it does not add to the old total, a repeated
     * scan cannot inflate it. With a move-in of 3 and listed plates of 10 and 5, it shows 18.
     * checkMoveInResponse must be non-null, which the onKey checks guarantee before any move-out
     * check.
     */
    public void refreshSummary(CheckMoveOutContainerResponse response) {
        // A null response only shows the no-data message; the labels and total keep their previous
        // values.
        if (response == null) {
            ToastUtils2.showInfo(getResources().getString(R.string.no_data));
            return;
        }
        // 先取最后一个
        String materielName = response.getMaterialName();
        materielNameTv.setText(materielName);
        // 数量
        materielNumTv.setText(NumberUtils.formatDecimal(response.getQty()));
        BigDecimal sumNum = new BigDecimal(0);
        for (int i = 0; i < moveOutContainers.size(); i++) {
            sumNum = sumNum.add(moveOutContainers.get(i).getQty());
        }
        BigDecimal gross = sumNum.add(checkMoveInResponse.getQty());
        sumNumTv.setText(NumberUtils.formatDecimal(gross));
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // Confirming needs only a successful move-in check; an empty move-out list is
                // passed on as it is.
                if (checkMoveInResponse == null) {
                    ToastUtils2.showInfo(getResources().getString(R.string.move_in_plate_right));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(moveInPlateNumKey, moveInPlateNum);
                bundle.putSerializable(checkMoveInResponseKey, checkMoveInResponse);
                // Both lists are created here as ArrayList, so the casts to Serializable hold.
                bundle.putSerializable(moveOutContainerListKey, (Serializable) moveOutContainers);
                bundle.putSerializable(moveOutPlateNumListKey, (Serializable) moveOutPlateNums);
                jumpActivity(mContext, EnteringStationActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onRestart() {
        moveInPlateEt.setText(null);
        moveInPlateEt.setEnabled(true);
        moveInPlateEt.requestFocus();

        checkMoveInResponse = null;

        moveOutPlateEt.setText(null);
        checkMoveOutResponse = null;
        moveOutPlateNums.clear();
        moveOutContainers.clear();

        materielNameTv.setText(null);
        materielNumTv.setText(null);
        sumNumTv.setText(null);
        super.onRestart();
    }
}
