/*
 * Second step of arrival registration: collects purchase-order ids for the factory chosen earlier
 * and forwards them. A number confirmed with Enter is looked up on the server with the draft's
 * custId; a single match is appended at once, while several matches open
 * ArriveGoodsChooseOrderActivity, whose picks come back through OrderIdCache. The confirm button
 * stores orderIds in the ArriveGoodRegisterRequest and opens ArriveGoodRegisterActivity. orderIds
 * is the list OrderNumberAdapter displays, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.adapter.OrderNumberAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.cache.OrderIdCache;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.AddInWareOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.AddInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodRegisterRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.WmPo;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class AddInWareOrderActivity extends BaseToolbarActivity implements OrderNumberAdapter.OnDeleteListener {

    @BindView(R.id.order_et)
    AppCompatEditText orderEt;
    @BindView(R.id.order_lv)
    ListView orderLv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    /**
     * Same list instance the adapter displays and the confirm button sends; entry and merge both
     * skip ids already present.
     */
    List<String> orderIds = new ArrayList<>();

    private OrderNumberAdapter orderAdapter;

    /**
     * Draft built by the factory screen and read from the launching Intent; it stays null if the
     * Intent carried no extras, and both queryOrder and the confirm button read it.
     */
    private ArriveGoodRegisterRequest registerRequest;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_in_ware_order;
    }

    @Override
    public void initData(Bundle intentBundle) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            registerRequest = (ArriveGoodRegisterRequest) bundle.getSerializable("arriveGoodRegisterRequest");

        }

        orderAdapter = new OrderNumberAdapter(this, orderIds);
        orderAdapter.setOnDeleteListener(this);
        orderLv.setAdapter(orderAdapter);

        orderEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the scan's Enter (once, on key up) looks the order up; other keys reach the field.
                if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                AddInWareOrderActivity.this.onKeyDownselectAll(orderEt);
                String orderNumber = orderEt.getText().toString();
                if (TextUtils.isEmpty(orderNumber)) {
                    ToastUtils2.showWarning(getResources().getString(R.string.order_num_hint));
                    return true;
                }

                // Exact string match against ids already listed: entering "PO1" twice warns on the
                // second entry and sends no request.
                if (orderIds.contains(orderNumber)) {
                    ToastUtils2.showWarning(getResources().getString(R.string.already_add));
                    return true;
                }

                queryOrder(orderNumber);

                return false;
            }
        });
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // An empty list blocks navigation with the same hint that an empty entry shows.
                if (orderIds.isEmpty()) {
                    ToastUtils2.showWarning(R.string.order_num_hint);
                    return;
                }
                // Attaches the live list to the draft before it is put into the Bundle for the
                // register screen.
                registerRequest.setPoIdList(orderIds);
                Bundle bundle = new Bundle();
                bundle.putSerializable("arriveGoodRegisterRequest", registerRequest);
                jumpActivity(mContext, ArriveGoodRegisterActivity.class, bundle);

                break;
        }
    }

    /**
     * Removes by index from the shared list; notifyDataSetChanged rebinds every row so the numbers
     * and captured positions line up again. Deleting row 0 of three leaves two rows numbered "1"
     * and "2".
     */
    @Override
    public void onItemDelete(int position) {
        orderIds.remove(position);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Runs each time the stopped screen comes back into view, including on return from the
     * chooser, and empties the field and the shared list; a chooser result is merged after this,
     * because onActivityResult is delivered just before onResume.
     */
    @Override
    protected void onRestart() {
        orderEt.setText(null);
        if (!orderIds.isEmpty()) {
            orderIds.clear();
        }
        if (null != orderAdapter) {
            orderAdapter.notifyDataSetChanged();
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a progress dialog and posts the number with the draft's custId under
     * "AppRkRegGetPoId". On success, a null or empty wmPos shows an error toast; exactly one match
     * appends that match's poId, which is the server's value rather than the typed text; two or
     * more pass the whole response to the chooser with request code 1.
     */
    private void queryOrder(String orderNumber) {
        showProgressDialog(getResources().getString(R.string.in_progress));

        AddInWareOrderRequest request = new AddInWareOrderRequest();
        request.setPoId(orderNumber);
        request.setCustId(registerRequest.getCustId());
        BaseRequest<AddInWareOrderRequest> baseRequest = new BaseRequest<>("AppRkRegGetPoId");
        baseRequest.setData(request);
        ServiceHolder.getService().queryInWareOrder(baseRequest).enqueue(new ResultCallback(new ApiCallback<AddInWareOrderResponse>() {
            @Override
            protected void onSuccess(AddInWareOrderResponse t) {
                dismissProgressDialog();
                if (null != t && null != t.getWmPos() && !t.getWmPos().isEmpty()) {
                    List<WmPo> wmPos = t.getWmPos();
                    if (wmPos.size() == 1) {
                        orderIds.add(wmPos.get(0).getPoId());
                        orderAdapter.notifyDataSetChanged();
                        // Clearing and refocusing the field readies it for the next entry; on the
                        // multi-match path the text is left in place.
                        orderEt.setText(null);
                        orderEt.requestFocus();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addInWareOrderResponse", t);
                        jumpActivityForResult(mContext, ArriveGoodsChooseOrderActivity.class, 1, bundle);
                    }
                } else {
                    ToastUtils2.showError(R.string.check_order_not_right);
                }
            }

            @Override
            protected void showError(ApiError apiError) {
                // On failure the dialog closes, the field is refocused and emptied for a fresh
                // entry, and then the base error handling runs.
                dismissProgressDialog();
                orderEt.requestFocus();
                ToastUtils2.showError(apiError.getMessage());
                orderEt.setText(null);
                super.showError(apiError);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser that returns without RESULT_OK leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The chooser returns ids through the shared cache, not the result Intent. Cached
                // ids not already in the list are appended.
                List<String> orderIds = OrderIdCache.getInstance().getOrderIds();
                for (String orderId : orderIds) {
                    if (!this.orderIds.contains(orderId)) {
                        this.orderIds.add(orderId);
                    }
                }

                orderAdapter.notifyDataSetChanged();
                orderEt.requestFocus();
                break;
            default:
                break;

        }
    }

}
