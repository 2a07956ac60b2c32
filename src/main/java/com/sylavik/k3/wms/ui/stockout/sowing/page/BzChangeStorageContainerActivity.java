/*
 * Moves everything on a storage container to another container. It receives the scanned container
 * and task from BzActivity, loads the list of goods on that container, lets the operator scan a
 * target container that the server must accept, and then submits the move. checkedContainerId
 * links the steps: only a successful check sets it. Submit is refused unless it equals the text
 * now in the target field, so editing the field after a check forces a new check. On a successful
 * move the screen closes.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.sowing.adapter.ChangeContainerStorageAdapter;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzChangeContainerSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzChangeContainerSubmitResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzCheckContainerRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzCheckContainerResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzContainerInfoRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzContainerInfoResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzScanPlateResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.NoScrollListview;

import java.util.List;

public class BzChangeStorageContainerActivity extends BaseToolbarActivity  implements View.OnKeyListener {
    @BindView(R.id.storage_container_num_tv)
    TextView storageContainerNumTv;
    @BindView(R.id.ware_tv)
    TextView wareTv;
    @BindView(R.id.change_storage_container_et)
    AppCompatEditText changeStorageContainerEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.materiel_message_lv)
    NoScrollListview materielMessageLv;
    /**
     * The source container number and task come from BzActivity under the same keys it writes.
     */
    private String containerId;
    private String plateNumKey="plateNum";
    private String responseKey="bzScanPlateResponse";
    /**
     * Sent as the type of the check request.
     */
    private String containerTypeKey="container";
    private BzScanPlateResponse scanResponse;
    /**
     * Target container accepted by the last successful check; null until then, and later edits of
     * the field do not clear it.
     */
    private String checkedContainerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bz_change_storage_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras, scanResponse stays null and reading placeId below throws, so this screen
        // needs BzActivity's bundle.
        if(extras!=null){
            containerId = extras.getString(plateNumKey);
            scanResponse= (BzScanPlateResponse) extras.get(responseKey);
        }
        storageContainerNumTv.setText(containerId);
        String  placeId=scanResponse.getPlaceId();
        wareTv.setText(placeId);
        // The goods list is loaded once, for the source container.
        loadContainerInfo();

        changeStorageContainerEt.setOnKeyListener(this);

    }

    /**
     * 查询容器上的信息
     */
    private void loadContainerInfo() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BzContainerInfoRequest bzContainerInfoRequest = new BzContainerInfoRequest();
        bzContainerInfoRequest.setContainerId(containerId);
        BaseRequest<BzContainerInfoRequest> baseRequest = new BaseRequest<>("AppZkMoveGetContainerInfo");
        baseRequest.setData(bzContainerInfoRequest);
        ServiceHolder.getService().getBzContainerInfo(baseRequest).enqueue(new ResultCallback(
                new ApiCallback<BzContainerInfoResponse>() {
                    @Override
                    protected void onSuccess(BzContainerInfoResponse bzContainerInfoResponse) {
                        dismissProgressDialog();
                        showStorageList(bzContainerInfoResponse);

                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }
        ));

    }

    /**
     * 填充存储物列表
     */
    public void showStorageList(BzContainerInfoResponse bzContainerInfoResponse) {
        // The adapter receives the response's list as it is.
        List<WmStorageBatchPropertyDto> storageDtos = bzContainerInfoResponse.getStorageDtos();
        ChangeContainerStorageAdapter changeContainerStorageAdapter = new ChangeContainerStorageAdapter(this, storageDtos);
        materielMessageLv.setAdapter(changeContainerStorageAdapter);
    }

    /**
     * 监听存储容器Et的回车键
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on key-up of Enter; other keys return false so typing reaches the field.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            switch (v.getId()){
                case R.id.change_storage_container_et:
                    // This local shadows the source containerId field; it holds the target being
                    // checked.
                    String containerId = changeStorageContainerEt.getText().toString();
                    if (TextUtils.isEmpty(containerId)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.storage_container_hint));
                        changeStorageContainerEt.setError(getResources().getString(R.string.storage_container_hint));
                        return true;
                    }
                    checkContainer(containerId);
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证容器位置
     */
    private void checkContainer(final  String containerId) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BzCheckContainerRequest bzCheckContainerRequest = new BzCheckContainerRequest();
        bzCheckContainerRequest.setContainerId(containerId);
        bzCheckContainerRequest.setType(containerTypeKey);

        BaseRequest<BzCheckContainerRequest> baseRequest = new BaseRequest<>("AppCheckPlaceContainer");
        baseRequest.setData(bzCheckContainerRequest);
        ServiceHolder.getService().checkBzContainer(baseRequest).enqueue(new ResultCallback(
                new ApiCallback<BzCheckContainerResponse>() {
                    @Override
                    protected void onSuccess(BzCheckContainerResponse bzCheckContainerResponse) {
                        dismissProgressDialog();
                        // The checked number comes from the request's argument, so text typed
                        // after the request was sent does not become the checked value.
                        checkedContainerId = containerId;
                        // A null place from the server shows as blank.
                        wareTv.setText(bzCheckContainerResponse.getPlaceId()==null?"":bzCheckContainerResponse.getPlaceId());
                        ToastUtils2.showInfo(getResources().getString(R.string.storage_container_can_use));
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // A failed check leaves checkedContainerId as it was, so an earlier
                        // checked number that still matches the field can still be submitted.
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }
        ));

    }
    @OnClick({ R.id.submit_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                if (TextUtils.isEmpty(changeStorageContainerEt.getText().toString())) {
                    ToastUtils2.showInfo(getResources().getString(R.string.storage_container_hint));
                    changeStorageContainerEt.setError(getResources().getString(R.string.storage_container_hint));
                    return ;
                }
                // The container in the field must have passed the check before submit. The target
                // sent is checkedContainerId, which must match the current field text.
                if (TextUtils.isEmpty(checkedContainerId)
                        || !checkedContainerId.equals(changeStorageContainerEt.getText().toString())) {
                    ToastUtils2.showInfo(getResources().getString(R.string.storage_container_right));
                    changeStorageContainerEt.setError(getResources().getString(R.string.storage_container_right));
                    return ;
                }
                submitChange();
                break;
        }

    }

    /**
     * 提交修改的容器
     */
    private void submitChange() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BzChangeContainerSubmitRequest bzChangeContainerSubmitRequest = new BzChangeContainerSubmitRequest();
        // Source and target place both come from the scanned task, so the move stays in one place;
        // the place shown after a check is not sent.
        String  placeId=scanResponse.getPlaceId();
        bzChangeContainerSubmitRequest.setsPlaceId(placeId);
        bzChangeContainerSubmitRequest.settPlaceId(placeId);
        // The source container is the one passed in; the target is the checked one.
        bzChangeContainerSubmitRequest.setsContainerId(containerId);
        bzChangeContainerSubmitRequest.settContainerId(checkedContainerId);

        BaseRequest<BzChangeContainerSubmitRequest> baseRequest = new BaseRequest<>("AppZkMoveAllSubmit");
        baseRequest.setData(bzChangeContainerSubmitRequest);
        ServiceHolder.getService().submitBzChangeContainer(baseRequest).enqueue(new ResultCallback(
                new ApiCallback<BzChangeContainerSubmitResponse>() {
                    @Override
                    protected void onSuccess(BzChangeContainerSubmitResponse response) {
                        dismissProgressDialog();
                        ToastUtils2.showInfo(getResources().getString(R.string.submit_success));
                        // Closes this screen on success; BzActivity already reset itself when it
                        // opened this screen.
                        finish();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On failure the screen stays open with the checked target, so submit can
                        // be retried.
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }
        ));

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
