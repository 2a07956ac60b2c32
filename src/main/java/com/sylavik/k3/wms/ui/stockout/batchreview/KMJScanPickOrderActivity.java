/*
 * Lets the operator look up pick orders and then step into one order's materials, using a single
 * list and adapter for both stages. Adapter mode 1 shows orderList and mode 2 shows materialList,
 * and the one click listener uses the mode to decide what a tap does. searchOrder runs once from
 * initData and again whenever Enter is released in the scan field. Tapping an order stores
 * orderId, hides the search layout and calls loadMaterialInfo. Tapping a material opens
 * KMJScanSNActivity. Back leaves the material stage first, and only on the order stage asks before
 * finishing.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.KMJGetMaterialInfoRequest;
import com.sylavik.k3.wms.model.KMJGetMaterialInfoResponse;
import com.sylavik.k3.wms.model.KMJScanRequest;
import com.sylavik.k3.wms.model.KMJScanResponse;
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.KMJScanPickOrderAdapter;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class KMJScanPickOrderActivity extends BaseToolbarActivity implements View.OnKeyListener {
    /**
     * Hidden (GONE) only while the material stage is shown, and onBackPressed reads its visibility
     * to tell which stage is on screen.
     */
    @BindView(R.id.kmj_pick_order_layout)
    LinearLayout kmjPickOrderLayout;
    @BindView(R.id.kmj_pick_et)
    NoAutoPopInputMethodEditText kmjPickEt;
    @BindView(R.id.kmj_pick_rv)
    RecyclerView kmjPickRv;

    /**
     * The adapter is given this same list instance, so it is always cleared and refilled in place
     * and never reassigned.
     */
    List<KMJScanResponse.DataBean> orderList = new ArrayList<>();//单据列表
    /**
     * Shares this instance with the adapter as well, and is refilled in place by loadMaterialInfo
     * on each 200 response.
     */
    List<KMJGetMaterialInfoResponse.DataBean> materialList = new ArrayList<>();//物料列表

    KMJScanPickOrderAdapter adapter;

    /**
     * Set from the tapped order's getCustOrderIdList value; loadMaterialInfo sends it, and it is
     * passed on to KMJScanSNActivity as "orderID".
     */
    private String orderId;//单据ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kmj_scan_pick_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        kmjPickEt.setOnKeyListener(this);
        adapter = new KMJScanPickOrderAdapter(this, orderList, materialList);
        kmjPickRv.setAdapter(adapter);
        kmjPickRv.setLayoutManager(new LinearLayoutManager(this));
        // The position indexes whichever list the current mode displays; in any mode other than 1
        // or 2 a tap does nothing.
        adapter.setListener(position -> {
            if (adapter.getMode() == 1) {
                kmjPickOrderLayout.setVisibility(View.GONE);
                orderId = orderList.get(position).getCustOrderIdList();
                loadMaterialInfo();//请求物料信息
            } else if (adapter.getMode() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("orderID", orderId);
                // The material bean travels as a JSON string under "materialInfo", and
                // KMJScanSNActivity parses it back into the same DataBean type.
                bundle.putString("materialInfo", new Gson().toJson(materialList.get(position)));
                jumpActivity(this, KMJScanSNActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // At start the field is normally empty, so this first query goes out with a null orderId.
        searchOrder();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of Enter runs a search and is consumed; the key-down returns false, so
        // default handling still sees it.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.kmj_pick_et://查询单据
                    // This check uses the untrimmed text, so input made only of spaces passes
                    // here; searchOrder then trims it to nothing and sends null.
                    if (TextUtils.isEmpty(kmjPickEt.getText().toString())) {
                        ToastUtils2.showInfo(R.string.please_scan);
                        return true;
                    } else {
                        searchOrder();
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 加载物料信息
     */
    private void loadMaterialInfo() {
        // Both the success path and showError dismiss this dialog, so it closes whatever the
        // outcome.
        showProgressDialog(R.string.in_progress);
        KMJGetMaterialInfoRequest request = new KMJGetMaterialInfoRequest();
        request.setOrderId(orderId);
        BaseRequest<KMJGetMaterialInfoRequest> baseRequest = new BaseRequest<>("CheckKmjMaterials");
        baseRequest.setData(request);
        ServiceHolder.getService().kmjGetMaterialInfo(baseRequest).enqueue(new ResultCallback(new ApiCallback<KMJGetMaterialInfoResponse>() {
            @Override
            protected void onSuccess(KMJGetMaterialInfoResponse kmjGetMaterialInfoResponse) {
                dismissProgressDialog();
                // On any other code only the server message is shown, and materialList and the
                // adapter mode are left unchanged.
                if (kmjGetMaterialInfoResponse.getCode() == 200) {
                    if (materialList.size() > 0) {
                        materialList.clear();
                    }
                    materialList.addAll(kmjGetMaterialInfoResponse.getData());
                    // Mode 2 makes the shared click listener treat a tap as choosing a material
                    // rather than an order.
                    adapter.setMode(2);
                } else {
                    ToastUtils2.showError(kmjGetMaterialInfoResponse.getMsg());
                }
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    /**
     * 查询单据
     */
    private void searchOrder() {
        showProgressDialog(R.string.in_progress);

        KMJScanRequest request = new KMJScanRequest();
        // A blank or whitespace-only field becomes null, and anything else is sent trimmed: "  A12
        // " is sent as "A12".
        request.setOrderId((kmjPickEt.getText().toString().trim().length() < 1) ? null : kmjPickEt.getText().toString().trim());
        BaseRequest<KMJScanRequest> baseRequest = new BaseRequest<>("AppCheckKmjBilSearchImpll");
        baseRequest.setData(request);
        ServiceHolder.getService().kmjScanOrder(baseRequest).enqueue(new ResultCallback(new ApiCallback<KMJScanResponse>() {
            @Override
            protected void onSuccess(KMJScanResponse kmjScanResponse) {
                dismissProgressDialog();
                if (kmjScanResponse.getCode() == 200) {
                    if (orderList.size() > 0) {
                        orderList.clear();
                    }
                    orderList.addAll(kmjScanResponse.getData());
                    // A successful search always returns the adapter to the order stage, even if a
                    // material list was on screen before.
                    adapter.setMode(1);
                } else {
                    ToastUtils2.showError(kmjScanResponse.getMsg());
                }
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // The material stage returns to the order stage without a new query, showing the orders
        // still held in orderList.
        if (kmjPickOrderLayout.getVisibility() == View.GONE) {
            kmjPickOrderLayout.setVisibility(View.VISIBLE);
            adapter.setMode(1);
        } else {
            // The negative button has an empty handler, so choosing it only closes the dialog and
            // the screen stays open.
            new AlertDialog.Builder(this).setTitle("注意")
                    .setMessage("当前操作未完成，是否退出？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            KMJScanPickOrderActivity.this.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }
}
