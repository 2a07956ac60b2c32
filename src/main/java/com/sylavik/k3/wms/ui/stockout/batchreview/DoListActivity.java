/*
 * Shows the DOs of one pick order, received through intent extras, and optionally asks for a
 * package material code. After the user confirms, it posts every DO id together with the pick
 * order id and the typed pack number. On success it shows a toast with the batch number from the
 * shared BatchReviewState and opens the scan-pick-order screen. The needPack flag controls both
 * whether the pack row is visible and whether confirm requires it.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchReviewInfo2;
import com.sylavik.k3.wms.model.BatchReviewRequest2;
import com.sylavik.k3.wms.model.ReviewDoDto;
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState;
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.DoListAdapter2;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 集中复核 DO列表界面
 *
 */
public class DoListActivity extends BaseToolbarActivity {

    @BindView(R.id.ll_package_material)
    LinearLayout llPackageMaterial;
    @BindView(R.id.et_package_material)
    NoAutoPopInputMethodEditText etPackageMaterial;
    @BindView(R.id.rlv_detail)
    RecyclerView recylerView;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private BatchReviewInfo2 batchReviewInfo;

    private String pickOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_do_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(manager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The keys must match the ones ConfirmTransOrderActivity puts in the bundle.
        batchReviewInfo = (BatchReviewInfo2) bundle.getSerializable("batchReviewData");
        pickOrderId = bundle.getString("batchReviewDataId");

        // Without review data no adapter is set, and the pack row keeps its layout default.
        if (batchReviewInfo == null) return;

        List<ReviewDoDto> data = batchReviewInfo.getDoDtos();

        DoListAdapter2 doAdapter = new DoListAdapter2(R.layout.item_do_list2, data);
        recylerView.setAdapter(doAdapter);
        llPackageMaterial.setVisibility(batchReviewInfo.getNeedPack() ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.bt_confirm)
    public void showConfirmDialog() {

        // An empty package code blocks confirm only when packing is needed.
        if (batchReviewInfo.getNeedPack() && TextUtils.isEmpty(etPackageMaterial.getText().toString())) {
            ToastUtils2.showWarning(R.string.package_material_init);
            return;
        }

        // Submission runs only from the positive button of this dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.submit_review)
                .content(R.string.all_review)
                .positiveText(R.string.abs_ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //执行复核逻辑，并跳转页面
                        submitReview();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Collects the DO id of each DO in list order, so three DOs give three ids. It sends them
     * under the command "AppCkBatchCheckConfirmOk" with the pick order id and the pack text. The
     * pack text may be empty when packing is not needed.
     */
    private void submitReview() {
        showProgressDialog(R.string.loading);
        BatchReviewRequest2 data = new BatchReviewRequest2();
        ArrayList<String> doIdList = new ArrayList<>();
        List<ReviewDoDto> doList = batchReviewInfo.getDoDtos();
        for (int i = 0; i < doList.size(); i++) {
            doIdList.add(doList.get(i).getDoId());
        }
        data.setDoIdList(doIdList);
        data.setPackNo(etPackageMaterial.getText().toString());
        data.setPickOrderId(pickOrderId);

        BaseRequest request = new BaseRequest<>("AppCkBatchCheckConfirmOk", data);
        ServiceHolder.getService().confirmBatchCheck(request).enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
            @Override
            protected void onSuccess(com.sylavik.k3.wms.base.Void response) {
                dismissProgressDialog();
                BatchReviewState state = BatchReviewState.getInstance();
                // The batch number in the success toast is read from the shared state, not from
                // this screen's data.
                ToastUtils2.showSuccess(getString(R.string.batch_review_prompt4, state.getBatchNo()));
                jumpActivity(mContext, ScanPickOrderActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
