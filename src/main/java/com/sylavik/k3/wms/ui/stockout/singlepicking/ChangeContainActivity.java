/*
 * Lets the operator move a container's stock by scanning a target container. On start it loads the
 * source container's place and stock rows from the server into the list, and keeps the place in
 * placeId. Pressing Enter in the target field only checks the scanned container and shows its
 * place in tvWare. The confirm button runs the same check and then submits the move. After a
 * successful move the screen either closes back toward ConfirmGoodsActivity or, when the FINISH
 * extra was false, asks the operator to return to a picking task list.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ChangeContain;
import com.sylavik.k3.wms.model.ChangeContainResponse;
import com.sylavik.k3.wms.model.ChangeContainerInfo;
import com.sylavik.k3.wms.model.MoveSubmit;
import com.sylavik.k3.wms.model.PickTaskListRequst;
import com.sylavik.k3.wms.ui.stockout.mixpicking.MixPickSActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.ChangeDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.AppManager;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.ColorViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ChangeContainActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.tv_contain)
    TextView tvContain;
    @BindView(R.id.et_contain)
    AppCompatEditText etContain;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.rlv_detail)
    RecyclerView recyclerView;

    /**
     * Starts as an empty list given to ChangeDetailAdapter; loaded rows go through
     * adapter.setItems rather than being added here.
     */
    private List<ChangeContainResponse> responses = new ArrayList<>();

    /**
     * Source container id, read from the CONTAIN_ID extra in initData and sent in both the info
     * request and the move.
     */
    private String containId;
    /**
     * Place of the source container, taken from the info response. It stays null until a response
     * carries a non-null place, and it is the fallback shown in tvWare when the check returns no
     * place.
     */
    private String placeId;
    private ChangeDetailAdapter adapter;
    /**
     * Decides what happens after a successful move; read from the FINISH extra, which defaults to
     * true when the caller did not set it.
     */
    private boolean finishOnSuccess;

    @Override
    protected void initView(Bundle savedInstanceState) {
        finishOnSuccess = getIntent().getBooleanExtra("FINISH", true);
        // Enter in the target field goes to onKey, which checks the container without submitting
        // the move.
        etContain.setOnKeyListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ColorViewDivider colorViewDivider = new ColorViewDivider();
        colorViewDivider.setSize(2);
        colorViewDivider.setColor(0xFFDDDDDD);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(colorViewDivider);
        adapter = new ChangeDetailAdapter(responses);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        containId = getIntent().getStringExtra("CONTAIN_ID");
        tvContain.setText(containId);
        // Starts the async load; the list stays empty until onSuccess replaces its rows.
        loadContainer(containId);
    }

    private void loadContainer(String containId) {
        showLoadIndicator();
        BaseRequest<ChangeContain> changeBaseRequest = new BaseRequest<>
                ("AppZkTransGetContainerInfo");
        changeBaseRequest.setData(new ChangeContain(containId));
        ServiceHolder.getService().getTransContainerInfo
                (changeBaseRequest).enqueue(new ResultCallback(new ApiCallback<ChangeContainerInfo>(this) {
            @Override
            protected void onSuccess(ChangeContainerInfo result) {
                // A null place in the response leaves any earlier placeId in place instead of
                // clearing it.
                if (result.getPlaceId() != null) {
                    placeId = result.getPlaceId();
                }
                List<ChangeContainResponse> items = result.getStorageDtos();
                adapter.setItems(items);
            }
        }));
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {

        // An empty target field stops here with an error toast, and no request is sent.
        if (TextUtils.isEmpty(etContain.getText())) {
            ToastUtils2.showError(R.string.storage_container_error_hint);
        } else {
            // Passing true makes checkWare submit the move once the check succeeds, so submitMove
            // only runs after tvWare has been filled from the check.
            checkWare(true, etContain.getText().toString());
        }
    }

    private void submitMove() {
        showLoadIndicator();
        // The move carries the source place, the source container, the place shown in tvWare and
        // the scanned target container, in that order.
        MoveSubmit
                moveSubmit = new MoveSubmit(placeId, containId, tvWare.getText()
                .toString(), etContain.getText().toString());
        BaseRequest<MoveSubmit> submitRequest = new BaseRequest<>
                ("AppZkMoveAllSubmit");
        submitRequest.setData(moveSubmit);
        ServiceHolder.getService().submitMove(submitRequest).enqueue(new ResultCallback(new ApiCallback<PickTaskListRequst>(this) {

            @Override
            protected void onSuccess(PickTaskListRequst result) {
                ToastUtils2.showSuccess(R.string.change_success);
                // On the default path AppManager is asked to pop back to ConfirmGoodsActivity and
                // this screen finishes. With FINISH false the screen stays open and the dialog
                // offers the jump instead.
                if (finishOnSuccess) {
                    AppManager.getInstance().popTo(ConfirmGoodsActivity.class);
                    finish();
                } else {
                    showJumpDialog();
                }
            }
        }));
    }

    private void showJumpDialog() {
        // The dialog is not cancelable, so the positive button is the only way to close it.
        new MaterialDialog.Builder(this)
                .title(R.string.jump2hone)
                .content(R.string.jump2home_hint)
                .cancelable(false)
                .positiveText(R.string.submit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A stored TASK_ID selects the mixed-picking list; otherwise the
                        // single-picking list opens.
                        if (SpHelper.getDefault().contains("TASK_ID")) {
                            jumpActivity(mContext, MixPickSActivity.class);
                        } else {
                            jumpActivity(mContext, SinglePickSActivity.class);
                        }
                    }
                })
                .build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_contian;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter key-up is handled, so one key press triggers one check rather than one for
        // key-down and another for key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_contain:
                    if (TextUtils.isEmpty(etContain.getText())) {
                        ToastUtils2.showError(R.string.storage_container_error_hint);
                    } else {
                        // Passing false checks the container and fills tvWare but sends no move.
                        checkWare(false, etContain.getText().toString());
                    }
                    // Consumes the Enter event for the target field even when the field was empty.
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Sends a check of type container with an empty place id. A null input is sent as an empty
     * string. When submit is true, the move follows a successful check.
     */
    private void checkWare(final boolean submit, String input) {
        showLoadIndicator();
        CheckWareRequest checkWareRequest = new CheckWareRequest();
        checkWareRequest.setType("container");
        checkWareRequest.setPlaceId("");
        checkWareRequest.setContainerId(input == null ? "" : input);
        BaseRequest<CheckWareRequest> checkWareBaseRequest = new BaseRequest<>
                ("AppCheckPlaceContainer");
        checkWareBaseRequest.setData(checkWareRequest);
        ServiceHolder.getService().checkPlaceContainer(checkWareBaseRequest).enqueue(
                new ResultCallback(new ApiCallback<CheckWareResponse>(this) {

                    @Override
                    protected void onSuccess(CheckWareResponse result) {
                        if (result != null) {
                            // The place returned by the check wins. If the response or its place
                            // is null, the source placeId is shown instead. For example, a check
                            // returning P2 for a source on P1 shows P2, and P2 is what the move
                            // later sends.
                            tvWare.setText( result.getPlaceId() == null ? placeId : result.getPlaceId());
                        } else {
                            tvWare.setText(placeId);
                        }
                        if (submit) {
                            submitMove();
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                    }

                }));
    }

}
