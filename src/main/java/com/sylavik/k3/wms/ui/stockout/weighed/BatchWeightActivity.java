/*
 * Shows one pick order's weighing data and submits a single actual weight for all of its boxes.
 * initData reads the order number, customer name, theoretical weight per box and box list from the
 * WeighedDataHolder singleton and dereferences them without null checks, so the holder must be
 * filled before this screen opens. The sure button checks the weight text, then calls
 * submit(true). A successful reply finishes the screen. A false result shows a yes/no dialog, and
 * yes sends the same request again through submit(false).
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BoxDto1;
import com.sylavik.k3.wms.model.WeighedGetPickOrderDataResponse;
import com.sylavik.k3.wms.model.WeighedSubmitRequest;
import com.sylavik.k3.wms.model.WeighedSubmitResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.BatchWeighedAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.data.WeighedDataHolder;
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
 * 批量过称页面
 */

public class BatchWeightActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_every_box_theory_weight)
    TextView tvEveryBoxTheoryWeight;
    @BindView(R.id.et_every_box_fact_weight)
    NoAutoPopInputMethodEditText etEveryBoxFactWeight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_reweighed)
    Button btnReweighed;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_pick_order_id)
    TextView tvPickOrderId;

    private BatchWeighedAdapter adapter;
    /**
     * Rows shown by the adapter; copied once in initData from the holder's box list and not
     * refreshed afterwards.
     */
    private List<BoxDto1> boxList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_weight;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WeighedDataHolder holder = WeighedDataHolder.getInstance();
        WeighedGetPickOrderDataResponse response = holder.getPickOrderData();
        tvPickOrderId.setText(holder.getOrderNo());
        tvFactoryName.setText(response.getCustName());
        // A missing theoretical weight is shown as "0" rather than "null".
        tvEveryBoxTheoryWeight.setText(response.getWeight() == null ? "0" : String.valueOf(response.getWeight()));
        List<BoxDto1> list = response.getList();
        // ArrayList.addAll throws on a null list; an empty list just gives an empty table.
        boxList.addAll(list);
        adapter = new BatchWeighedAdapter(R.layout.batch_weighed_adapter_item, boxList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.btn_reweighed, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reweighed:
                // Reweigh only clears the typed weight; the box list, the adapter and the holder
                // data are left as they were.
                etEveryBoxFactWeight.setText(null);
                break;
            case R.id.btn_sure:
                // Empty or non-numeric text is refused here. submit turns the text into a BigDecimal.
                if (TextUtils.isEmpty(etEveryBoxFactWeight.getText().toString())) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                try {
                    // The parsed value is discarded, so that submit's own BigDecimal call cannot
                    // throw; e.g. "12.5" passes while "12,5" raises NumberFormatException.
                    new BigDecimal(etEveryBoxFactWeight.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                submit(true);
                break;
            default:
                break;
        }
    }

    /**
     * checkWeight is true on the first attempt and false only when the user confirms the server's
     * warning. The box list is taken from the holder rather than from boxList, together with the
     * one typed weight, and wrapped in a BaseRequest named "AppCKWeightSubmit".
     */
    private void submit(boolean checkWeight) {
        // Shown before the call and dismissed in both the success and the error callbacks, so
        // every reply closes it.
        showProgressDialog(R.string.in_progress);
        WeighedGetPickOrderDataResponse response = WeighedDataHolder.getInstance().getPickOrderData();
        WeighedSubmitRequest request = new WeighedSubmitRequest();
        request.setList(response.getList());
        //批量实际重量
        request.setWeight(new BigDecimal(etEveryBoxFactWeight.getText().toString()));
        request.setCheckWeight(checkWeight);
        BaseRequest<WeighedSubmitRequest> baseRequest = new BaseRequest<>("AppCKWeightSubmit");
        baseRequest.setData(request);
        ServiceHolder.getInstance().weighedSubmit(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<WeighedSubmitResponse>() {
                    @Override
                    protected void onSuccess(WeighedSubmitResponse response) {
                        dismissProgressDialog();
                        onSubmitResult(response);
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
     * A true result shows the server message and closes the screen. On false, "no" puts focus back
     * on the weight field and selects its text for retyping, while "yes" resubmits the current
     * text with the weight check turned off.
     */
    private void onSubmitResult(WeighedSubmitResponse response) {
        if (response.getResult()) {
            ToastUtils2.showSuccess(response.getMessage());
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(response.getMessage())
                    .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {
                        dialog.dismiss();
                        etEveryBoxFactWeight.requestFocus();
                        etEveryBoxFactWeight.selectAll();
                    })
                    .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> submit(false))
                    .show();
        }
    }

}
