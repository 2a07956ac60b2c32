/*
 * Shows orders waiting for collection, fetched by the "GetWMSK3Order" SOAP call with a query type
 * picked by the switch. Lazy loading, the switch and pull-to-refresh all call loadData, which
 * replaces the list and rewrites the total count. A tap on an item's child view posts
 * SHOW_COLLECT_PAGE with that item's ID, and a WAIT_COLLECT_ORDER event narrows the list by id and
 * recounts.
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.CollectWaitModel;
import com.sylavik.k3.wms.ui.stockout.collect.adapter.CollectWaitAdapter;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.zalvorix.framework.eventbus.EventBusHelper;
import com.zalvorix.framework.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class CollectWaitFragment extends BaseLazyFragment {

    private TextView countView;
    private Switch filterSwitch;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private CollectWaitAdapter adapter;

    /**
     * Sent as the SOAP parameter on every load: 1 while the switch is off, 7 while it is on.
     */
    private int queryType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_wait;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        super.onEventReceived(msg);
        if (msg.getKey().equals(UuidKeys.WAIT_COLLECT_ORDER)) {
            String billId = (String) msg.getData();
            if (TextUtils.isEmpty(billId)) {
                return;
            }
            if (adapter == null) {
                return;
            }
            adapter.filterById(billId);
            // After filtering, the count label is rewritten from the adapter's current data, so it
            // matches the rows left.
            countView.setText(getString(R.string.total_unit_quantity) + adapter.getData().size());
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        countView = view.findViewById(R.id.goodsWaitSum);
        filterSwitch = view.findViewById(R.id.s_v);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.swipeLayout);

        //设置下拉进度的样式
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initSwitch();
        initAdapter();
        initRefresh();
    }

    private void initSwitch() {
        // Starts unchecked with the off style, matching the default queryType of 1.
        filterSwitch.setChecked(false);
        filterSwitch.setSwitchTextAppearance(getActivity(), R.style.s_false);
        filterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle swaps the text style, sets the query type and reloads with the full
                // loading indicator.
                if (isChecked) {
                    filterSwitch.setSwitchTextAppearance(getActivity(), R.style.s_true);
                    queryType = 7;
                    loadData(false);
                } else {
                    filterSwitch.setSwitchTextAppearance(getActivity(), R.style.s_false);
                    queryType = 1;
                    loadData(false);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new CollectWaitAdapter();
        recyclerView.setAdapter(adapter);
        // Only child-view clicks are handled; the position is checked against the current data and
        // a null item is ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= CollectWaitFragment.this.adapter.getItemCount()) {
                    return;
                }
                CollectWaitModel waitModel = (CollectWaitModel) CollectWaitFragment.this.adapter.getItem(position);
                if (waitModel == null) {
                    return;
                }
                String guid = waitModel.getID();
                // The item's ID is posted as the event payload for any SHOW_COLLECT_PAGE listener.
                EventBusHelper.post(new UuidKeys(UuidKeys.SHOW_COLLECT_PAGE,guid));
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true tells loadData to stop the swipe's own indicator instead of showing
                // the loading dialog.
                loadData(true);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    /**
     * isRefresh decides which indicator is shown and later stopped; both callbacks stop the same
     * one.
     */
    private void loadData(boolean isRefresh) {
        //刷新用 自带loading不用自主加载
        if (!isRefresh) showLoading(R.string.in_progress);
        new SoapClient().postMapData("GetWMSK3Order", queryType, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String jsonData) {
                if (isRefresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    hideLoading();
                }
                // Parsed as a list of CollectWaitModel; setNewData then replaces all rows rather
                // than appending.
                List<CollectWaitModel> list = GsonUtils.fromJson(jsonData,GsonUtils.getListType(CollectWaitModel.class));
                // A null response is treated as an empty list, so the rows and count always
                // match the current filter.
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.setNewData(list);
                countView.setText(getString(R.string.total_unit_quantity) + adapter.getData().size());
            }

            @Override
            public void onError(String error) {
                if (isRefresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    hideLoading();
                }
                // On error the previous rows stay and the count is rewritten from them.
                countView.setText(getString(R.string.total_unit_quantity) + adapter.getData().size());
            }
        });
    }
}
