/*
 * Shows the pick-allot lines of the current pick task in a grid and lets the operator move on to
 * place confirmation. initData builds the adapter over the activity's own list, adds a header row
 * and attaches it. Only then does it send the AppCkPickQueryPickAllot request, whose success
 * callback fills that same list and refreshes the adapter. The sure button starts
 * PickAllotConfirmPlaceActivity for a result with request code 1.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PickAllotDto;
import com.sylavik.k3.wms.model.PickAllotTransOrderRequest;
import com.sylavik.k3.wms.model.PickAllotTransOrderResponse;
import com.sylavik.k3.wms.ui.stockout.pickallot.adapter.PickAllotTransOrderAdapter;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class PickAllotConfirmTransOrderActivity extends BaseToolbarActivity {
  @BindView(R.id.rv_grid)
  RecyclerView rvGrid;
  @BindView(R.id.sure_btn)
  Button sureBtn;
  private PickAllotTransOrderAdapter adapter;
  /**
   * Shared by reference with the adapter, so it must be changed in place and followed by a notify
   * call.
   */
  private List<PickAllotDto> pickAllotDtos = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pick_allot_confirm_trans_order;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {}

  @Override
  public void initData(Bundle savedInstanceState) {
    adapter = new PickAllotTransOrderAdapter(pickAllotDtos);
    View header = getLayoutInflater().inflate(R.layout.item_pick_allot_trans_order_rv_header, null);
    adapter.addHeaderView(header);
    rvGrid.setAdapter(adapter);

    queryPickAllot();
  }

  private void queryPickAllot() {
    showProgressDialog(R.string.in_progress);
    PickAllotTransOrderRequest request = new PickAllotTransOrderRequest();
    // The task id is read from the default preferences under PICK_TASK_NUM rather than from the
    // launching intent.
    String taskId = SpHelper.getDefault().getString("PICK_TASK_NUM");
    request.setTaskId(taskId);
    BaseRequest<PickAllotTransOrderRequest> baseRequest = new BaseRequest<>("AppCkPickQueryPickAllot");
    baseRequest.setData(request);
    ServiceHolder.getService().queryPickAllot(baseRequest).enqueue(new ResultCallback(new ApiCallback<PickAllotTransOrderResponse>() {
      @Override
      protected void onSuccess(PickAllotTransOrderResponse response) {
        dismissProgressDialog();
        // Appends rather than replaces; the list starts empty because this query runs once, from
        // initData.
        pickAllotDtos.addAll(response.getPickAllotDtos());
        adapter.notifyDataSetChanged();
      }

      @Override
      protected void showError(ApiError error) {
        super.showError(error);
        dismissProgressDialog();
        ToastUtils2.showError(error.getMessage());
      }
    }));
  }

  @OnClick(R.id.sure_btn)
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.sure_btn) {
      jumpActivityForResult(mContext, PickAllotConfirmPlaceActivity.class,1);
    }
  }
}
