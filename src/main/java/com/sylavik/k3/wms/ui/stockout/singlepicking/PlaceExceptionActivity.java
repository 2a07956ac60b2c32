/*
 * Shows the current pick task number and its system location, loads exception reasons from the
 * server into a spinner, and submits the chosen reason as a location exception. initData reads the
 * task number and operator id from SpHelper, under the keys SinglePickSActivity writes, and reads
 * the single stored GetPickTaskResponse row from the database. The spinner's tag holds the id of
 * the selected reason: it is seeded with the first reason on load, updated on each selection and
 * read back on submit. On a successful submit, the server's next task either replaces the shared
 * task state or, if it has no items, sends the user to a task-choosing screen.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.PlaceException;
import com.sylavik.k3.wms.ui.stockout.pickallot.data.PickAllotStore;
import com.sylavik.k3.wms.ui.stockout.pickallot.page.PickAllotChoosenTaskActivity;
import com.sylavik.k3.wms.ui.stockout.pickcheck.session.PickCheckSession;
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class PlaceExceptionActivity extends BaseToolbarActivity
    implements AdapterView.OnItemSelectedListener {

  //任务编号
  @BindView(R.id.tv_mission_num)
  TextView tvMissionNum;
  //系统库位(任务中返回)
  @BindView(R.id.tv_sys_place)
  TextView tvSysPlace;
  @BindView(R.id.sp_exception)
  Spinner spException;


  /**
   * Task number read from the "PICK_TASK_NUM" preference and sent back in the exception request.
   */
  private String pickTaskNum;
  /**
   * Task row loaded once in initData; its item, location id and sort flag fill the exception
   * request.
   */
  private GetPickTaskResponse pickTaskResponse;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_place_exception;
  }

  /**
   * Reasons from the last successful load, in the same order as the spinner rows, so
   * onItemSelected can map a position to an id.
   */
  private List<EnumDto> enumDtoList;
  @Override
  protected void initView(Bundle savedInstanceState) {
    spException.setOnItemSelectedListener(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    pickTaskNum = SpHelper.getDefault().getString("PICK_TASK_NUM");

    tvMissionNum.setText(pickTaskNum);

    // unique() expects at most one stored task; SinglePickSActivity clears the table before
    // inserting, which keeps that true.
    pickTaskResponse = DaoManager.getInstance().getSessionLazy().getGetPickTaskResponseDao().queryBuilder().unique();
    tvSysPlace.setText(pickTaskResponse.getPlaceId());

    loadExceptionTypes();
  }

  public void loadExceptionTypes() {
    showLoadIndicator();

    //获取异常原因
    EnumRequest enumRequest = new EnumRequest();
    enumRequest.setEnumType("pick_exception_type");

    BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
    baseRequest.setData(enumRequest);

    ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
      @Override
      protected void onSuccess(EnumResponse enumResponse) {
        List<EnumDto> data = enumResponse.getEnumDtoList();

        List<String> excepList = new ArrayList<>();
        for (EnumDto enumDto : data) {
          excepList.add(enumDto.getName());
        }
        ArrayAdapter adapter = new ArrayAdapter(PlaceExceptionActivity.this, R.layout.spinner_view, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spException.setAdapter(adapter);
        if (!data.isEmpty()) {
          // Seeds the tag so that a submit before the first selection callback still carries the
          // first reason's id.
          spException.setTag(data.get(0).getId()); //初始化默认值
        }
        enumDtoList = data;
      }
    }));

  }


  @OnClick(R.id.bt_submit)
  public void onViewClicked() {
    showLoadIndicator();

    // Reason id from the spinner tag, set at load or by onItemSelected.
    String supSortNo = (String) spException.getTag();
    long operatorId = SpHelper.getDefault().getLong("OPERATORID");
    PlaceException placeException = new PlaceException(pickTaskNum,
        pickTaskResponse.getTaskItem(), pickTaskResponse.getTaskplaceId(), pickTaskResponse.getSortFlag(),supSortNo);
    placeException.setOperatorId(operatorId);

    BaseRequest<PlaceException> baseRequest =
        new BaseRequest<>("AppCkPickSetPlaceException");
    baseRequest.setData(placeException);

    ServiceHolder.getService().setPlaceException(baseRequest).enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
      @Override
      protected void onSuccess(GetPickTaskResponse response) {
        // An empty item list means no locations are left for this task.
        if (response.getTaskItemInfo() == null || response.getTaskItemInfo().size() == 0) {
          ToastUtils2.showWarning(R.string.no_place_hint);

          // Item name "1" returns to the single-pick task screen; any other value goes to the
          // allot task chooser.
          if (TextUtils.equals(AppSession.getInstance().getItemName(), "1")) {
            jumpActivity(mContext, GetPickTaskActivity.class);
          } else {
            jumpActivity(mContext, PickAllotChoosenTaskActivity.class);
          }
        } else {
          ToastUtils2.showSuccess(R.string.submit_success);

          // The response becomes the current task in the single-pick, allot and pick-check stores.
          // RESULT_OK tells the caller to refresh.
          PickTaskState pickTaskState = PickTaskState.getInstance();
          pickTaskState.setSelectedIds(response.getCustIds());
          pickTaskState.setPickTask(response);

          PickAllotStore pickAllotStore = PickAllotStore.getInstance();
          pickAllotStore.setCustIds(response.getCustIds());
          pickAllotStore.setCurrentTask(response);

          PickCheckSession.getInstance().setPickTaskResponse(response);

          setResult(RESULT_OK);
          finish();
        }
      }
    }));
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes enumDtoList because the adapter was built from the same list.
    String tag = enumDtoList.get(position).getId();
    spException.setTag(tag);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
