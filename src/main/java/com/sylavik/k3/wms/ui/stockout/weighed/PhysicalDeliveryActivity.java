/*
 * Lists outbound orders page by page, filtered by a status spinner and a typed order id, and lets
 * the user assign a carrier to an order or open its scan screen. A spinner change, the button, or
 * a key release in the text field each resets pageIndex to 1, empties orders and calls loadOrders.
 * Scrolling to rest calls loadOrders again for the next page. Each non-empty page is appended to
 * orders and then triggers loadCarriers, which refills carriers. Both lists are shared with
 * PhysicalDeliveryAdapter, and the loading flag together with querySeq keeps only the newest
 * query's result.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.AppAssignCarrierRequest;
import com.sylavik.k3.wms.model.AppAssignCarrierResponse;
import com.sylavik.k3.wms.model.PhysicalDeliveryRequest;
import com.sylavik.k3.wms.model.PhysicalDeliveryResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.PhysicalDeliveryAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 实物交付入口
 */
public class PhysicalDeliveryActivity extends BaseToolbarActivity {

    @BindView(R.id.physical_deliveryet)
    NoAutoPopInputMethodEditText physicalDeliveryet;
    @BindView(R.id.physical_deliveryRv)
    RecyclerView physicalDeliveryRv;
    @BindView(R.id.physical_delivery_sp)
    Spinner physicalDeliverySp;
    @BindView(R.id.physical_delivery_bt)
    Button physicalDeliveryBt;

    private PhysicalDeliveryAdapter adapter;
    /**
     * Next page to request; it is raised by one only after a non-empty page arrives, so after an
     * empty or failed page the same page is asked for again on the next load.
     */
    private int pageIndex = 1;                            //加载页数
    /**
     * Sent as the status filter of every order query; "0" is the value used for the 全部 entry.
     */
    private String orderStatus = "0030";                            //获取订单的orderstatus,默认为未调度
    /**
     * Shared with the adapter, so it is only cleared and refilled in place and never replaced;
     * onItemClick and onCarrierSelected index into it with the adapter's row positions.
     */
    private List<PhysicalDeliveryResponse.DataBean> orders;
    /**
     * Carrier choices for each row; once carriers have loaded, index 0 holds a placeholder, and
     * onCarrierSelected uses the adapter's position directly as an index here.
     */
    private List<EnumDto> carriers;
    /**
     * True while an order query is running. It is set in loadOrders and cleared on success or
     * error, so overlapping scroll events start no second query. A filter change clears it and
     * the running query's results are dropped.
     */
    private boolean loading = false;
    /**
     * Raised by one for each query loadOrders starts; each callback keeps its own copy and ignores
     * its response if a newer query has started since.
     */
    private int querySeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_delivery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order of these entries must match the case numbers in onItemSelected, where position
        // 0 maps to "0030" and position 6, 全部, maps to "0".
        List<String> status = new ArrayList();
        status.add("未调度");
        status.add("已调度");
        status.add("已创建波次");
        status.add("创建拣货单");
        status.add("复核中");
        status.add("复核结束");
        status.add("全部");
        //设定 spinner 的样式
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.spinner_view, status);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        physicalDeliverySp.setAdapter(statusAdapter);

        orders = new ArrayList<>();
        carriers = new ArrayList<>();
        // The adapter gets the same list objects the activity fills, so notifyDataSetChanged after
        // each change is enough to refresh the rows.
        adapter = new PhysicalDeliveryAdapter(this, orders, carriers);
        physicalDeliveryRv.setAdapter(adapter);
        physicalDeliveryRv.setLayoutManager(new LinearLayoutManager(this));

        physicalDeliverySp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case stores the status code for the chosen position, for example position 2
                // gives "0050"; reselecting the entry that matches the current status returns
                // early and starts no query.
                switch (position) {
                    case 0:
                        // When the adapter is first set, the spinner reports position 0 while
                        // orderStatus is still "0030", so this returns early and initData's load
                        // is not doubled.
                        if (PhysicalDeliveryActivity.this.orderStatus == "0030") {
                            return;
                        }
                        PhysicalDeliveryActivity.this.orderStatus = "0030";
                        break;
                    case 1:
                        if (PhysicalDeliveryActivity.this.orderStatus == "0035") {
                            return;
                        }
                        PhysicalDeliveryActivity.this.orderStatus = "0035";
                        break;
                    case 2:
                        if (PhysicalDeliveryActivity.this.orderStatus == "0050") {
                            return;
                        }
                        PhysicalDeliveryActivity.this.orderStatus = "0050";
                        break;
                    case 3:
                        if (PhysicalDeliveryActivity.this.orderStatus == "0060") {
                            return;
                        }
                        PhysicalDeliveryActivity.this.orderStatus = "0060";
                        break;
                    case 4:
                        if (PhysicalDeliveryActivity.this.orderStatus == "0075") {
                            return;
                        }
                        PhysicalDeliveryActivity.this.orderStatus = "0075";
                        break;
                    case 5:
                        if (PhysicalDeliveryActivity.this.orderStatus == "0080") {
                            return;
                        }
                        PhysicalDeliveryActivity.this.orderStatus = "0080";
                        break;
                    case 6:
                        if (PhysicalDeliveryActivity.this.orderStatus == "0") {
                            return;
                        }
                        PhysicalDeliveryActivity.this.orderStatus = "0";
                        break;
                }

                // The reset starts the new filter from page 1 with an empty list; clearing loading
                // lets loadOrders start even while an older query runs, and that query's result is
                // then dropped by the querySeq check.
                PhysicalDeliveryActivity.this.pageIndex = 1;
                PhysicalDeliveryActivity.this.orders.clear();
                PhysicalDeliveryActivity.this.adapter.notifyDataSetChanged();
                PhysicalDeliveryActivity.this.loading = false;
                PhysicalDeliveryActivity.this.loadOrders();
            }

            //什么都没选择时触发这个函数
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        physicalDeliveryBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is set to "0" before the spinner moves to position 6, so the spinner
                // listener finds it unchanged and returns early instead of starting a second
                // query.
                PhysicalDeliveryActivity.this.orderStatus = "0";
                physicalDeliverySp.setSelection(6);
                PhysicalDeliveryActivity.this.orders.clear();
                PhysicalDeliveryActivity.this.adapter.notifyDataSetChanged();
                pageIndex = 1;
                loading = false;
                PhysicalDeliveryActivity.this.loadOrders();

            }
        });
        physicalDeliveryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every time scrolling comes to rest, the next page is requested, whatever the
                // scroll position; the loading flag keeps these calls from overlapping.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadOrders();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setScheduleListener(new PhysicalDeliveryAdapter.ScheduleListener() {

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The scan screen receives the order's doId under the key "doID".
                bundle.putString("doID", orders.get(position).getDoId());
                jumpActivity(PhysicalDeliveryActivity.this, PhysicalDeliveryScanActivity.class, bundle);
            }


            @Override
            public void onCarrierSelected(int orderPos, int pos) {
                // pos indexes carriers directly, placeholder included, so the adapter's position
                // must count the placeholder at index 0.
                assignCarrier(orders.get(orderPos), carriers.get(pos));
            }
        });
        physicalDeliveryet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key release on the field restarts the search from page 1 with status "全部",
                // filtered by the typed order id. Returning false lets the edit text still handle
                // the key.
                if (event.getAction() != KeyEvent.ACTION_UP) return false;
                // As with the button, the status is set before the spinner moves to 全部, so the
                // spinner listener adds no second query.
                PhysicalDeliveryActivity.this.orderStatus = "0";
                pageIndex = 1;
                PhysicalDeliveryActivity.this.orders.clear();
                physicalDeliverySp.setSelection(6);
                PhysicalDeliveryActivity.this.adapter.notifyDataSetChanged();
                loading = false;
                PhysicalDeliveryActivity.this.loadOrders();
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First page for the default status "0030" and the current text in the field.
        loadOrders();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this screen, the page at pageIndex is fetched and appended to the rows
        // already shown; the list is not reset here.
        loadOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadOrders() {
        // A second call while a query runs is ignored; only the callbacks, or a filter change,
        // clear the flag.
        if (loading) return;
        loading = true;
        final int seq = ++querySeq;
        showProgressDialog(R.string.in_progress);
        PhysicalDeliveryRequest request = new PhysicalDeliveryRequest();
        request.setPageIndex(pageIndex);
        // Pages hold 20 orders; the order id filter is the trimmed text of the field at the moment
        // of the call.
        request.setPageSize(20);
        request.setStatus(orderStatus);
        request.setOrderId(physicalDeliveryet.getText().toString().trim());
        BaseRequest<PhysicalDeliveryRequest> req = new BaseRequest<>("AppOutboundOrder");
        req.setData(request);
        ServiceHolder.getService().queryOutboundOrders(req)
                .enqueue(new ResultCallback(new ApiCallback<PhysicalDeliveryResponse>() {
                    @Override
                    protected void onSuccess(PhysicalDeliveryResponse data) {
                        // A response to an older query is dropped without touching the dialog, the
                        // flag or the list.
                        if (seq != querySeq) return;
                        PhysicalDeliveryActivity.this.dismissProgressDialog();
                        loading = false;
                        // An empty or missing page leaves pageIndex and the list as they are and
                        // shows a message, so the next scroll asks for the same page again.
                        if (data == null || data.getData() == null || data.getData().size() < 1) {
                            ToastUtils2.showError(R.string.no_data);
                            return;
                        }
                        // The page is added to the shared list and the display is refreshed.
                        orders.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        // For example, after page 1 arrives with 20 orders, pageIndex becomes 2,
                        // and the next scroll-to-rest requests page 2.
                        pageIndex++;
                        // Carriers are reloaded after each non-empty page, not once, so every page
                        // load refreshes the row selectors.
                        loadCarriers();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // The same sequence check as in onSuccess applies, so a failure from a
                        // superseded query shows no error.
                        if (seq != querySeq) return;
                        super.showError(error);
                        PhysicalDeliveryActivity.this.dismissProgressDialog();
                        loading = false;
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    private void loadCarriers() {
        // The list is cleared when the new carriers arrive, so repeated loads don't stack
        // duplicates. It keeps the previous entries if the request fails or returns nothing.
        EnumRequest enumRequest = new EnumRequest();
        // The house id of the stored user with key 1 is sent as ext, scoping the BaCarrier values.
        enumRequest.setExt(DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getHouseId());
        enumRequest.setEnumType("BaCarrier");
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        PhysicalDeliveryActivity.this.dismissProgressDialog();
                        if (response == null || response.getEnumDtoList() == null || response.getEnumDtoList().size() == 0) {
                            ToastUtils2.showError(R.string.no_carrier_data);
                            return;
                        }
                        carriers.clear();
                        carriers.addAll(response.getEnumDtoList());
                        // The placeholder has only its name set and goes to index 0, so the real
                        // carriers start at index 1.
                        EnumDto enumDto = new EnumDto();
                        enumDto.setName("请选择");
                        carriers.add(0, enumDto);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        PhysicalDeliveryActivity.this.dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    private void assignCarrier(PhysicalDeliveryResponse.DataBean data, EnumDto enumDto) {
        showProgressDialog(R.string.in_progress);
        AppAssignCarrierRequest request = new AppAssignCarrierRequest();
        // The order's doId serves as the order id, and the chosen carrier's id is sent with it.
        request.setOrderId(data.getDoId());
        request.setCarrierId(enumDto.getId());
        BaseRequest<AppAssignCarrierRequest> req = new BaseRequest<>("AppAssignCarrier");
        req.setData(request);
        ServiceHolder.getService().assignCarrier(req)
                .enqueue(new ResultCallback(new ApiCallback<AppAssignCarrierResponse>() {
                    @Override
                    protected void onSuccess(AppAssignCarrierResponse response) {
                        PhysicalDeliveryActivity.this.dismissProgressDialog();
                        // A null response stops here with a no-data message and no navigation.
                        if(response == null) {
                            ToastUtils2.showError(R.string.no_data);
                            return;
                        }

                        // The status checked is the one held in the loaded row; by this point the
                        // assignment request has already been answered, and only orders in "0030"
                        // or "0035" go on to scanning.
                        if(!data.getOrderStatus().equals("0030") && !data.getOrderStatus().equals("0035")) {
                            ToastUtils2.showWarning("该订单无法进行扫描操作！");
                            return;
                        }
                        // The row is marked scheduled in place before the scan screen opens with
                        // the same "doID" key that onItemClick uses.
                        data.setScheduled("1");
                        Bundle bundle = new Bundle();
                        bundle.putString("doID", data.getDoId());
                        jumpActivity(PhysicalDeliveryActivity.this, PhysicalDeliveryScanActivity.class, bundle);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        PhysicalDeliveryActivity.this.dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }
}
