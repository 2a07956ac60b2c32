/*
 * Second step of the staging-area pick. It receives the task number and task response from
 * ZanCunScanPickNumActivity; the operator enters a numeric task item, which is looked up with
 * AppCkPickGetContainerInfo, then scans a pallet that must equal the returned container id. A
 * successful item lookup stores its response and number, shows location and container, and moves
 * focus to the pallet field. Either Enter in the pallet field or the confirm button then checks
 * the pallet and forwards all five values to ZanCunScanMaterielActivity, so the item must be
 * looked up before either can proceed.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanPickNumResponse;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanTaskRowRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanTaskRowResponse;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 暂存区-扫描托盘
 */
@Deprecated
public class ZanCunScanPlateActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.task_row_et)
    AppCompatEditText taskRowEt;//任务项
    @BindView(R.id.system_ware_tv)
    TextView systemWareTv;//系统库位
    @BindView(R.id.plate_tv)
    TextView plateTv;//托盘
    @BindView(R.id.plate_et)
    AppCompatEditText plateEt;//托盘ET
    @BindView(R.id.next_ware_btn)
    Button nextWareBtn;//下一任务项
    @BindView(R.id.sure_btn)
    Button sureBtn;//确定

    /**
     * The key strings for the task number and the task response match those
     * ZanCunScanPickNumActivity writes.
     */
    private String pickTaskNumKey = "pickTaskNum";
    private String pickTaskNum;

    private String pickResponseKey = "scanPickNumResponse";
    /**
     * Supplies the operator id sent with each item lookup.
     */
    private ScanPickNumResponse pickResponse;

    private String taskRowKey = "taskRow";
    /**
     * Item number as text, set only when its lookup succeeds so it stays paired with rowResponse.
     */
    private String taskRow;

    private String rowResponseKey = "scanTaskRowResponse";
    /**
     * Null until an item lookup succeeds; both pallet paths refuse to continue without it.
     */
    private ScanTaskRowResponse rowResponse;

    private String plateNumKey = "plateNum";
    /**
     * Set just before forwarding, and only after the scanned pallet has matched the container id.
     */
    private String plateNum;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // When the intent has no extras, pickResponse and pickTaskNum stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pickResponse = (ScanPickNumResponse) bundle.getSerializable(pickResponseKey);
            pickTaskNum = bundle.getString(pickTaskNumKey);
        }
        //任务项只能输入数字
        taskRowEt.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both fields share onKey, which tells them apart by view id.
        taskRowEt.setOnKeyListener(this);
        plateEt.setOnKeyListener(this);
    }

    @OnClick({R.id.next_ware_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_ware_btn://下一任务项，暂不处理
                break;
            case R.id.sure_btn://确定（跳转至商品信息页面）
                // Checks run in input order: item entered, item verified, pallet entered, pallet
                // matching, so the operator is told about the earliest missing step.
                if (TextUtils.isEmpty(taskRowEt.getText().toString())) {
                    ToastUtils2.showInfo(getResources().getString(R.string.task_row_hint));
                    taskRowEt.setError(getResources().getString(R.string.task_row_hint));
                    return;
                }
                if (rowResponse == null) {
                    ToastUtils2.showInfo(getResources().getString(R.string.task_row_right));
                    return;
                }
                final String plate = plateEt.getText().toString();
                if (TextUtils.isEmpty(plate)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.plate_hint));
                    plateEt.setError(getResources().getString(R.string.plate_hint));
                    return;
                }
                // An exact, case-sensitive string match: scanning "p01" against container "P01" is
                // rejected.
                if (!rowResponse.getContainerId().equals(plate)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.zc_plate_prompt));
                    // Clearing the field lets the next scan replace the wrong code instead of
                    // being appended to it.
                    plateEt.setText("");
                    return;
                }
                plateNum = plate;
                // Carries forward the first page's data together with this page's item and pallet,
                // so the next page gets the whole chain.
                Bundle bundle = new Bundle();
                bundle.putSerializable(pickResponseKey, pickResponse);
                bundle.putString(pickTaskNumKey, pickTaskNum);
                bundle.putSerializable(rowResponseKey, rowResponse);
                bundle.putString(taskRowKey, taskRow);
                bundle.putString(plateNumKey, plateNum);
                jumpActivity(mContext, ZanCunScanMaterielActivity.class, bundle);
                break;
            default:
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {


        // Only Enter key-up is handled; inside this branch the method returns true, so the edit
        // text does not also process the Enter.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.task_row_et://任务项
                    final String taskRowNum = taskRowEt.getText().toString();
                    if (TextUtils.isEmpty(taskRowNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.task_row_hint));
                        taskRowEt.setError(getResources().getString(R.string.task_row_hint));
                        return false;
                    }
                    ScanTaskRowRequest request = new ScanTaskRowRequest();
                    // The numeric input type limits the keyboard, but a value like "99999999999"
                    // exceeds the int maximum 2147483647, so a parse failure gets the same hint as
                    // an empty field.
                    try {
                        request.setTaskItem(Integer.parseInt(taskRowNum));
                    } catch (NumberFormatException e) {
                        ToastUtils2.showInfo(getResources().getString(R.string.task_row_hint));
                        taskRowEt.setError(getResources().getString(R.string.task_row_hint));
                        return false;
                    }
                    // Task id and operator id come from the first page's data, not from anything
                    // typed here.
                    request.setTaskId(pickTaskNum);
                    request.setOperatorId(pickResponse.getOperatorId());
                    BaseRequest<ScanTaskRowRequest> baseRequest = new BaseRequest<ScanTaskRowRequest>("AppCkPickGetContainerInfo");
                    baseRequest.setData(request);
                    ServiceHolder.getService().scanTaskRow(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanTaskRowResponse>() {
                        @Override
                        protected void onSuccess(ScanTaskRowResponse response) {
                            // Response and item number are stored together only on success; a
                            // failed lookup keeps any earlier item.
                            rowResponse = response;
                            taskRow = taskRowNum;
                            //成功后填充数据
                            showRowInfo(response);
                            // Moving focus means the next scan lands in the pallet field.
                            plateEt.requestFocus();
                        }

                        @Override
                        protected void showError(ApiError apiError) {
                            ToastUtils2.showError(apiError.getMessage());
                            super.showError(apiError);
                        }
                    }));
                    break;
                case R.id.plate_et://托盘
                    // Enter in the pallet field before an item is verified is refused with the
                    // same message the confirm button uses.
                    if (rowResponse == null) {
                        ToastUtils2.showInfo(getResources().getString(R.string.task_row_right));
                        return false;
                    }
                    final String plate = plateEt.getText().toString();
                    if (TextUtils.isEmpty(plate)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.plate_hint));
                        plateEt.setError(getResources().getString(R.string.plate_hint));
                        return false;
                    }
                    // Same container check as the confirm button, except that the wrong text is
                    // left in the field.
                    if (!rowResponse.getContainerId().equals(plate)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.zc_plate_prompt));
                        return false;
                    }
                    plateNum = plate;
                    // Same five values as the confirm path, so both routes give the next page
                    // identical input.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(pickResponseKey, pickResponse);
                    bundle.putString(pickTaskNumKey, pickTaskNum);
                    bundle.putSerializable(rowResponseKey, rowResponse);
                    bundle.putString(taskRowKey, taskRow);
                    bundle.putString(plateNumKey, plateNum);
                    jumpActivity(mContext, ZanCunScanMaterielActivity.class, bundle);
                    break;
                default:
            }
            return true;
        }
        return false;

    }

    /**
     * 行项目信息
     */
    public void showRowInfo(ScanTaskRowResponse response) {
        // Shows the location and container from the item reply; the container shown is the one the
        // pallet scan must match.
        systemWareTv.setText(response.getPlaceId());
        plateTv.setText(response.getContainerId());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zan_cun_scan_plate;
    }
}
