/*
 * Shows the current receive order as two tabs, received containers and items still to receive, and
 * submits the whole put-away from the shared ReceiveState. The container list in ReceiveState's
 * submit param decides both the default tab and whether submission is allowed. On submit, every
 * tag of each container item is stamped with that item's place, container and PO ids, and the
 * param is then sent as request AppRkPutSubmit. On success the screen moves on to
 * ChooseFactoryActivity. When the received tab reports a change, the to-receive tab is reloaded.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.fragment.AlreadyReceiveFragment;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.fragment.ReadyReceiveFragment;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.PageDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseToolbarActivity implements AlreadyReceiveFragment.DataChangeListener {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Tab order is fixed: index 0 is the received fragment and index 1 is the to-receive fragment.
     * onDataChanged relies on index 1.
     */
    private ArrayList<BaseFragment> fragments;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail2;
    }


    @Override
    public void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initView(Bundle ex) {

        fragments = new ArrayList<>();

        AlreadyReceiveFragment alreadyReceiveFragment = new AlreadyReceiveFragment();
        alreadyReceiveFragment.setDataChangeListener(this);
        ReadyReceiveFragment readyReceiveFragment = new ReadyReceiveFragment();

        fragments.add(alreadyReceiveFragment);
        fragments.add(readyReceiveFragment);

        PageDetailAdapter adapter = new PageDetailAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The two listeners keep tabs and pages in step both ways: selecting a tab moves the
        // pager, and swiping the pager selects the tab.
        tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        //默认选择
        int number = ReceiveState.getInstance().getSubmitParam().getContainerDtos().size();
        // With no containers yet, the to-receive tab opens first, so 0 containers selects index 1.
        // Any container count, say 3, selects index 0.
        tablayout.getTabAt(number == 0 ? 1 : 0).select();

    }

    @OnClick(R.id.save_btn)
    public void submit() {
        // Submission needs at least one container. A null submit param or a null or empty
        // container list stops here with an error toast.
        if (!hasContainerData()) {
            ToastUtils2.showError(R.string.sumbit_error);
            return;
        }

        showProgressDialog(R.string.in_progress);

        BaseRequest<SubmitInParamDto> request = new BaseRequest<>("AppRkPutSubmit");
        SubmitInParamDto submitInParamDto = ReceiveState.getInstance().getSubmitParam();

        // The order id is copied into the submit param as the receive task id just before the
        // request is sent.
        submitInParamDto.setReceTaskId(ReceiveState.getInstance().getOrderId());

        // Tags are stamped for items of every container.
        for (ContainerDto containerDto : submitInParamDto.getContainerDtos()) {
            for (CreatePutAwayItem item : containerDto.getContainerInfo()) {

                if (item.getTags()!=null &&item.getTags().size()>0) {
                    for (TagActionDto tagActionDto : item.getTags()) {
                        // Each tag takes the location of the item it belongs to, and the item's PO
                        // id becomes the tag's order id.
                        tagActionDto.setPlaceId(item.getPlaceId());
                        tagActionDto.setContainerId(item.getContainerId());
                        tagActionDto.setOrderId(item.getPoId());
                    }
                }
            }
        }

        request.setData(ReceiveState.getInstance().getSubmitParam());


        ServiceHolder.getService().submitPutAway(request).enqueue(new ResultCallback(new ApiCallback<SubmitOutParamDto>() {
            @Override
            protected void onSuccess(SubmitOutParamDto data) {
                dismissProgressDialog();
                // The success toast appends the put-away id returned by the server to the
                // order-number label.
                ToastUtils2.showSuccess(getResources().getString(R.string.up_shelf_order_num) + data.getPutawayId());
                jumpActivity(mContext, ChooseFactoryActivity.class);
            }


            @Override
            protected void showError(ApiError reason) {
                dismissProgressDialog();
                ToastUtils2.showError(reason.getMessage());
                // The dialog is dismissed and the server's message is shown before the error is
                // passed on to the base callback.
                super.showError(reason);
            }
        }));
    }

    private boolean hasContainerData() {
        SubmitInParamDto submitInParamDto = ReceiveState.getInstance().getSubmitParam();
        if (submitInParamDto == null) {
            return false;
        } else {
            List<ContainerDto> containerDtos = submitInParamDto.getContainerDtos();
            if (containerDtos == null || containerDtos.size() == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void onDataChanged() {
        // fragments is set only in initView, so a change reported before then is ignored.
        if (fragments != null) {
            fragments.get(1).onLazyLoad();
        }
    }
}
