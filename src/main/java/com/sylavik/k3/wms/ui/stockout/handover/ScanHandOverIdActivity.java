/*
 * Shows the hand-over orders that are not yet confirmed and lets the user open one, either by
 * tapping its row or by typing or scanning its number and pressing Enter. initData builds the list
 * and starts the first load, and a swipe refresh repeats the same request through
 * loadNotConfirmList. Both ways of opening an order end in openContainer, which passes the order's
 * id and consignee id to ScanContainerActivity. A typed number is only looked up in the rows the
 * adapter already holds, and no server query is made for it. The create button opens
 * CreateHandOverActivity.
 */
package com.sylavik.k3.wms.ui.stockout.handover;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.HandOverContainer;
import com.sylavik.k3.wms.model.HandOverModel;
import com.sylavik.k3.wms.model.HandOverRequest;
import com.sylavik.k3.wms.model.HandOverResponse;
import com.sylavik.k3.wms.ui.stockout.handover.adapter.HandOverIdAdapter;
import com.sylavik.k3.wms.ui.stockout.handoverv2.CreateHandOverActivity;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

@Deprecated
public class ScanHandOverIdActivity extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnKeyListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rlv_hand_over)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_handover_no)
    NoAutoPopInputMethodEditText etHandoverNo;
    /**
     * Created in initData; the Enter lookup and the row clicks both read its current data, so
     * neither works before initData has run.
     */
    private HandOverIdAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hand_over;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Key events from the number field come to onKey, where a released Enter starts the
        // lookup.
        etHandoverNo.setOnKeyListener(this);
        refreshLayout.setColorSchemeResources(
                R.color.colorSwipeRefresh1, R.color.colorSwipeRefresh2, R.color.colorSwipeRefresh3,
                R.color.colorSwipeRefresh4, R.color.colorSwipeRefresh5, R.color.colorSwipeRefresh6
        );
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HandOverIdAdapter(R.layout.item_hand_over_new);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // A refresh set from code does not call onRefresh, so the spinner is turned on here and
        // the first load is started directly on the next line.
        refreshLayout.setRefreshing(true);
        loadNotConfirmList();
    }

    /**
     * Loads the hand-over orders that are not confirmed yet.
     */
    private void loadNotConfirmList() {
        BaseRequest<HandOverRequest> baseRequest = new BaseRequest<>("AppHandoveGetNotConfirmList");
        HandOverRequest handOverRequest = new HandOverRequest();
        // The request body always carries this fixed string as its hand-over id; the call does not
        // use the typed number.
        handOverRequest.setHandOverId("msg");
        baseRequest.setData(handOverRequest);
        ServiceHolder.getInstance().getNotConfirmHandOverList(baseRequest).enqueue(new ResultCallback(new ApiCallback<HandOverResponse>(this) {
            @Override
            protected void onSuccess(HandOverResponse response) {
                ScanHandOverIdActivity.this.dismissProgressDialog();
                List<HandOverModel> list = response.getList();
                // setNewData replaces the whole list, so each refresh drops the earlier rows
                // rather than adding to them, and later lookups see only this latest response.
                adapter.setNewData(list);
                refreshLayout.setRefreshing(false);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                // The spinner is stopped on failure too, otherwise it would keep spinning and the
                // user could not pull again.
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    @OnClick(R.id.bt_create)
    public void onClick() {
        jumpActivity(mContext, CreateHandOverActivity.class);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is handled and consumed, so one press runs one lookup; the
        // key-down of Enter and any other key return false and keep their default handling.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_handover_no:
                    // An empty field shows an error and consumes the key without searching.
                    if (TextUtils.isEmpty(etHandoverNo.getText())) {
                        ToastUtils2.showError(R.string.hand_over_id_not_empty);
                        return true;
                    }
                    findHandOverByNo(etHandoverNo.getText().toString());
                    break;
            }
            return true;
        }
        return false;
    }

    private void findHandOverByNo(String handOverNo) {
        for (HandOverModel m : adapter.getData()) {
            // This is an exact string match against the id's text form, so a typed "1001" finds id
            // 1001, but " 1001" or "01001" does not, because the input is not trimmed.
            if (handOverNo.equals(String.valueOf(m.getHandOverId()))) {
                openContainer(m);
                return;
            }
        }
        // This is reached when no loaded row matches, which includes the case of an empty or not
        // yet loaded list.
        ToastUtils2.showError(R.string.cant_hand_over);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener gets the adapter as a raw BaseQuickAdapter, so the row is cast back to
        // HandOverModel by position.
        openContainer((HandOverModel) adapter.getData().get(position));
    }

    private void openContainer(HandOverModel model) {

        HandOverContainer container = new HandOverContainer();
        container.setHandoverNo(model.getHandOverId());
        container.setServiceportId(model.getConsingeeId());
        Bundle bundle = new Bundle();
        // The container goes in as a Serializable under this key, so the next screen has to read
        // it back with the same key and type.
        bundle.putSerializable("HAND_OVER_ID", container);
        jumpActivity(mContext, ScanContainerActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // The pull gesture has already shown the spinner, and the same load both refills the list
        // and stops it.
        loadNotConfirmList();
    }
}
