/*
 * Drives the split-box detail screen for one order. It asks the server to split the order into the
 * requested number of boxes, lists the returned box ids, opens a scan screen for each box, and
 * finally posts every box's scanned items back. initData sends the split request and, on success,
 * fills boxIds and builds the list through initAdapter; row clicks go through openBoxScan. submit
 * reads each box's scanned rows as JSON from SpHelper under the box id and hands the assembled
 * boxes to submitRequest. boxIds is shared by the adapter, openBoxScan and submit, and it stays
 * null until the split request succeeds.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceFactory;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.CombinedPackingBoxScanResponse;
import com.sylavik.k3.wms.model.CombinedPackingBoxSubmitRequest;
import com.sylavik.k3.wms.model.CombinedPackingBoxSubmitResponse;
import com.sylavik.k3.wms.model.UnpackingDetailRequest;
import com.sylavik.k3.wms.model.UnpackingDetailResponse;
import com.sylavik.k3.wms.ui.stockout.combinedpackingbox.adapter.UnpackingDetailAdapter;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class UnpackingDetailsActivity extends BaseToolbarActivity{

    /**
     * Order id from the launching intent; it is sent with both requests and passed on to each
     * box's scan screen.
     */
    private String orderId;
    /**
     * Box ids returned by the split request; the same list object is given to the adapter, so rows
     * deleted there are also gone when submit walks this list.
     */
    private List<String> boxIds;
    private UnpackingDetailAdapter adapter;

    @BindView(R.id.unpacling_details_rv)
    RecyclerView unpaclingDetailsRv;
    @BindView(R.id.unpacling_details_submit)
    Button unpaclingDetailsSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unpacking_details;
    }

    /**
     * Rebinds the rows each time the screen comes back to the front, for example after a box's
     * scan screen closes, so the material totals the adapter reads from SpHelper are shown fresh.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        unpaclingDetailsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras arrive as strings; the box quantity is parsed to an int below.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("acpbOrder");
        String num = bundle.getString("acpbUnpackingQuantity");
        UnpackingDetailRequest unpackingDetailRequest = new UnpackingDetailRequest();
        unpackingDetailRequest.setType(1);
        unpackingDetailRequest.setOrderId(orderId);
        // A non-numeric quantity stops here with a toast, before any progress dialog is shown or
        // any request is sent.
        try {
            unpackingDetailRequest.setBoxNum(Integer.parseInt(num));
        } catch (Exception e) {
            ToastUtils2.showError("拆箱数量输入有误，"+e.getMessage());
            return;
        }

        // Type 1 under the "AppSplitBox" command fetches the box ids; submitRequest reuses the
        // same command with type 6.
        BaseRequest<UnpackingDetailRequest> request = new BaseRequest<>("AppSplitBox");
        request.setData(unpackingDetailRequest);
        showProgressDialog(R.string.in_progress);
        ServiceFactory
                .getService()
                .getUnpackingDetail(request)
                .enqueue(new ResultCallback(new ApiCallback<UnpackingDetailResponse>() {
                    @Override
                    protected void onSuccess(UnpackingDetailResponse data) {
                        dismissProgressDialog();
                        // A failure while reading the box ids or building the list is shown as a
                        // toast instead of being thrown from the callback.
                        try {
                            boxIds = data.getBoxIds();
                            initAdapter();
                        } catch (Exception e) {
                            ToastUtils2.showError(e.getMessage());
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
     * Connects the row click to openBoxScan; the position it receives indexes straight into
     * boxIds.
     */
    private void initAdapter() {
        adapter = new UnpackingDetailAdapter(this, boxIds);
        unpaclingDetailsRv.setAdapter(adapter);
        unpaclingDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new UnpackingDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openBoxScan(position);
            }
        });
    }

    /**
     * Passes the tapped box id and the order id to the scan screen under the keys "boxID" and
     * "orderID".
     */
    private void openBoxScan(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("boxID",boxIds.get(position));
        bundle.putString("orderID",orderId);
        jumpActivity(mContext, CombinedPackingBoxScanActivity.class,bundle);
    }

    /**
     * Builds one box entry for each box id that has stored scan data and posts all of them in a
     * single request.
     */
    private void submit() {
        // There is nothing to submit until the split request has filled boxIds.
        if (boxIds == null) {
            return;
        }
        List<CombinedPackingBoxSubmitRequest.BoxDtosBean> boxDtos = new ArrayList<>();
        for (String boxId :
                boxIds) {
            CombinedPackingBoxSubmitRequest.BoxDtosBean boxDtosBean = new CombinedPackingBoxSubmitRequest.BoxDtosBean();
            boxDtosBean.setBoxId(boxId);
            List<CombinedPackingBoxSubmitRequest.BoxDtosBean.BoxItemsBean> boxItems = new ArrayList<>();
            String json = SpHelper.getDefault().getString(boxId);
            // A box with no stored scan JSON is left out of the request entirely, not sent with an
            // empty item list. For ids [A, B] where only A has two stored rows, one box with two
            // items is sent.
            if (TextUtils.isEmpty(json)){
                continue;
            }
            Gson gson = new Gson();
            // The stored JSON is read as a list of scan rows; only id, material id, qty, batch id
            // and serial numbers are copied into each submitted item.
            List<CombinedPackingBoxScanResponse.SplitBoxScanDtosBean> scanDtos = gson.fromJson(json, new TypeToken<List<CombinedPackingBoxScanResponse.SplitBoxScanDtosBean>>(){}.getType());
            for (CombinedPackingBoxScanResponse.SplitBoxScanDtosBean s :
                    scanDtos) {
                CombinedPackingBoxSubmitRequest.BoxDtosBean.BoxItemsBean boxItemsBean = new CombinedPackingBoxSubmitRequest.BoxDtosBean.BoxItemsBean();
                boxItemsBean.setId(s.getId());
                boxItemsBean.setMaterialId(s.getMaterialId());
                boxItemsBean.setQty(s.getQty());
                boxItemsBean.setBatchId(s.getBatchId());
                boxItemsBean.setSns(s.getSns());
                boxItems.add(boxItemsBean);
            }
            boxDtosBean.setBoxItems(boxItems);
            boxDtos.add(boxDtosBean);
        }
        // Runs even when every box was skipped, in which case an empty box list is sent.
        submitRequest(boxDtos);
    }

    /**
     * Posts the collected boxes under type 6; on success the dialog is dismissed and the screen
     * closes, and on error the message is shown as a toast.
     */
    private void submitRequest(List<CombinedPackingBoxSubmitRequest.BoxDtosBean> boxDtos) {
        CombinedPackingBoxSubmitRequest combinedPackingBoxSubmitRequest = new CombinedPackingBoxSubmitRequest();
        combinedPackingBoxSubmitRequest.setType(6);
        combinedPackingBoxSubmitRequest.setOrderId(orderId);
        combinedPackingBoxSubmitRequest.setBoxDtos(boxDtos);
        BaseRequest<CombinedPackingBoxSubmitRequest> request = new BaseRequest<>("AppSplitBox");
        request.setData(combinedPackingBoxSubmitRequest);
        showProgressDialog(R.string.in_progress);
        ServiceFactory
                .getService()
                .submitCombinedPackingBox(request)
                .enqueue(new ResultCallback(new ApiCallback<CombinedPackingBoxSubmitResponse>() {
                    @Override
                    protected void onSuccess(CombinedPackingBoxSubmitResponse data) {
                        dismissProgressDialog();
                        finish();
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        super.showError(apiError);
                        dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                    }
                }));
    }
}
