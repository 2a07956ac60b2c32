/*
 * Shows an order as two pages, received goods and goods still to receive, and submits the put-away
 * request that is built up in the app session. initView creates the two fragments and links the
 * tab layout and view pager in both directions. It then picks the starting tab from the session's
 * container count. submit checks that at least one container exists, copies each item's place,
 * container and order id onto that item's tags, and posts the whole session parameter. On success
 * it shows the returned put-away id and moves to the scan screen. When the received page reports a
 * change, the to-receive page is reloaded.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.PageDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.fragment.AlreadyReceiveFragment;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.fragment.ReadyReceiveFragment;
import com.sylavik.k3.wms.util.AppSession;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseToolbarActivity implements AlreadyReceiveFragment.OnDataChangedListener {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index 0 is the received page and index 1 is the to-receive page; the tab choice in initView
     * and the reload in onDataChanged both rely on this order.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        AlreadyReceiveFragment alreadyReceiveFragment = new AlreadyReceiveFragment();
        // Only the received page gets this activity as its listener, so only changes there trigger
        // onDataChanged.
        alreadyReceiveFragment.setListener(this);
        ReadyReceiveFragment readyReceiveFragment = new ReadyReceiveFragment();
        fragments.add(alreadyReceiveFragment);
        fragments.add(readyReceiveFragment);
        PageDetailAdapter adapter = new PageDetailAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Tab clicks move the pager, and pager swipes move the tab indicator; with only one of
        // these listeners the two would drift apart.
        tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));

        // 没有容器时默认显示待收货页
        int containerSize=AppSession.getInstance().getSubmitParam().getContainerDtos().size();
        TabLayout.Tab tab;
        // For example, 0 containers selects tab 1 and 3 containers selects tab 0.
        if(containerSize==0){
            tab=tablayout.getTabAt(1);
        }else {
            tab=tablayout.getTabAt(0);
        }
        tab.select();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.submit_btn)
    public void submit() {
        // The only check is that the session holds at least one container; the items inside the
        // containers are not checked.
        if (!isInputValid()) {
            ToastUtils2.showError(R.string.sumbit_error);
            return;
        }
        showProgressDialog(R.string.in_progress);
        BaseRequest<SubmitInParamDto> request = new BaseRequest<>("AppRkPutSubmit");

        // 为标签补充库位、容器和单号
        // Every container's items get their tags filled in.
        for (ContainerDto containerDto : AppSession.getInstance().getSubmitParam().getContainerDtos()) {
            List<CreatePutAwayItem> temContainerInfo = containerDto.getContainerInfo();
            for (CreatePutAwayItem item : temContainerInfo) {
                // Items with a null or empty tag list are skipped, and tags are changed in place
                // on the session objects, so the request built below carries the filled-in values.
                if (item.getTags() != null && item.getTags().size() > 0) {
                    for (TagActionDto tagActionDto : item.getTags()) {
                        tagActionDto.setPlaceId(item.getPlaceId());
                        tagActionDto.setContainerId(item.getContainerId());
                        tagActionDto.setOrderId(item.getPoId());
                    }
                }
            }
        }
        // The request body is the session's submit parameter itself, now with the tags filled in.
        request.setData(AppSession.getInstance().getSubmitParam());
        ServiceHolder.getService().submitPutAway(request)
                .enqueue(new ResultCallback(new ApiCallback<SubmitOutParamDto>() {
                    @Override
                    protected void onSuccess(SubmitOutParamDto data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getResources().getString(R.string.up_shelf_order_num) + data.getPutawayId());
                        jumpActivity(mContext, ScanInwareOrderActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        // The dialog is dismissed and a toast shown before the base error handling
                        // runs.
                        super.showError(error);
                    }
                }));

    }

    /**
     * Returns false when the session parameter is missing or when its container list is null or
     * empty; for example, zero containers blocks submit with an error toast.
     */
    private boolean isInputValid() {
        SubmitInParamDto submitInParamDto = AppSession.getInstance().getSubmitParam();
        if (submitInParamDto == null) {
            return false;
        }
        List<ContainerDto> containerDtos = submitInParamDto.getContainerDtos();
        return containerDtos != null && containerDtos.size() != 0;
    }


    @Override
    public void onDataChanged() {
        if (fragments != null) {
            // Calls onLazyLoad on index 1, the to-receive page, so it reloads its data; the null
            // check covers a call that arrives before initView has built the list.
            fragments.get(1).onLazyLoad();
        }
    }
}
