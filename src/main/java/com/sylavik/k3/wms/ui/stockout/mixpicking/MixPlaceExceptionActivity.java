/*
 * Lets the picker report an exception at the current pick place during mixed picking. initData
 * shows the task number from shared preferences and the place from the one cached
 * GetPickTaskResponse row, then loads the exception types from the server into a spinner. The
 * spinner's tag carries the chosen exception id: it is seeded with the first entry and then
 * overwritten on each selection. On submit the tag is sent with the cached task's item, place and
 * sort flag; a reply with items overwrites the cached rows and the session and finishes with
 * RESULT_OK, while a reply with no items opens GetPickTaskActivity instead.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.os.Bundle;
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
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.GetPickTaskResponseDao;
import com.sylavik.k3.wms.model.PickItemDtoDao;
import com.sylavik.k3.wms.model.PlaceException;
import com.sylavik.k3.wms.ui.stockout.mixpicking.state.MixPickSession;
import com.sylavik.k3.wms.ui.stockout.singlepicking.GetPickTaskActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class MixPlaceExceptionActivity extends BaseToolbarActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.tv_mission_num)
    TextView tvMissionNum;
    @BindView(R.id.tv_sys_place)
    TextView tvSysPlace;
    @BindView(R.id.sp_exception)
    Spinner spException;
    /**
     * The cached task row loaded in initData; the submit request reads its item, place and sort
     * flag, and saveResponse changes and re-inserts this same object.
     */
    private GetPickTaskResponse pickTaskResponse;
    private String pickTaskNum;
    /**
     * Filled only when the enum request succeeds; onItemSelected indexes into it by spinner
     * position.
     */
    private List<EnumDto> exceptionDtoList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        spException.setOnItemSelectedListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The task number comes from preferences, not from the cached row, and is sent back as the
        // first field of PlaceException.
        pickTaskNum = SpHelper.getDefault().getString("PICK_TASK_NUM");
        tvMissionNum.setText(pickTaskNum);
        // greenDAO's unique() returns the single matching row, so the table is kept to one row;
        // saveResponse clears it before inserting to keep that true.
        pickTaskResponse = DaoManager.getInstance().getSessionLazy().getGetPickTaskResponseDao().queryBuilder().unique();
        tvSysPlace.setText(pickTaskResponse.getPlaceId());
        loadExceptionTypes();
    }

    public void loadExceptionTypes() {
        showLoadIndicator();
        EnumRequest request = new EnumRequest();
        // Asks the enum service for the values of the pick exception type list.
        request.setEnumType("pick_exception_type");
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse enumResponse) {
                List<EnumDto> enumDtoList = enumResponse.getEnumDtoList();
                List<String> arr = new ArrayList<>();
                for (EnumDto enumDto : enumDtoList) {
                    arr.add(enumDto.getName());
                }
                // ArrayAdapter shows each EnumDto through its toString() in R.layout.spinner_view.
                ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(MixPlaceExceptionActivity.this, R.layout.spinner_view,
                        enumDtoList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spException.setAdapter(adapter);
                // Seeds the tag with the first entry, so submitting without touching the spinner
                // still sends an id.
                if (!enumDtoList.isEmpty()) {
                    spException.setTag(enumDtoList.get(0).getId());
                }
                exceptionDtoList = enumDtoList;
            }
        }));

    }
    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        showLoadIndicator();
        // The tag is null if the enum list never loaded or came back empty, so the request is then
        // built with a null exception id.
        String excepId = (String) spException.getTag();
        long sysUserCode = SpHelper.getDefault().getLong("OPERATORID");
        // Combines the task number with the cached task's item, task place id and sort flag, so it
        // describes the place currently shown.
        PlaceException params = new PlaceException(pickTaskNum,pickTaskResponse.getTaskItem(),
                pickTaskResponse.getTaskplaceId(),pickTaskResponse.getSortFlag(),excepId);
        params.setOperatorId(sysUserCode);
        BaseRequest<PlaceException> baseRequest = new BaseRequest<>("AppCkPickSetPlaceException");
        baseRequest.setData(params);
        ServiceHolder.getService().setPlaceException(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<GetPickTaskResponse>(this) {
            @Override
            protected void onSuccess(GetPickTaskResponse getPickTaskResponse) {
                // A null or empty item list means no place is left for this task; the user is sent
                // to GetPickTaskActivity and this screen is not finished.
                if (getPickTaskResponse.getTaskItemInfo() == null || getPickTaskResponse.getTaskItemInfo().size() == 0) {
                    ToastUtils2.showError(R.string.no_place_hint);
                    /**这里跳到原本的拣货界面*/
                    jumpActivity(mContext,GetPickTaskActivity.class);
                } else {
                    // The session and database are updated before RESULT_OK so the caller sees the
                    // new place as soon as it resumes.
                    MixPickSession.getInstance().setCustomerIds(getPickTaskResponse.getCustIds());
                    saveResponse(getPickTaskResponse);
                    ToastUtils2.showSuccess(R.string.submit_success);
                    MixPickSession.getInstance().setTaskResponse(getPickTaskResponse);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }));

    }

    /**
     * Copies the five place fields from the reply onto the cached object, keeping its other fields
     * such as the sort flag. Then it replaces the response table's only row and all pick item
     * rows, inserting the reply's items in one transaction.
     */
    private void saveResponse(GetPickTaskResponse getPickTaskResponse) {
        //更新pick_task_response表里的数据
        pickTaskResponse.setTaskplaceId(getPickTaskResponse.getTaskplaceId());
        pickTaskResponse.setTaskItem(getPickTaskResponse.getTaskItem());
        pickTaskResponse.setPlaceId(getPickTaskResponse.getPlaceId());
        pickTaskResponse.setContainerId(getPickTaskResponse.getContainerId());
        pickTaskResponse.setLastQty(getPickTaskResponse.getLastQty());
        //删除原本的拣货明细数据
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao taskResponseDao = session.getGetPickTaskResponseDao();
        taskResponseDao.deleteAll();
        taskResponseDao.insert(pickTaskResponse);
        PickItemDtoDao pickItemDtoDao = session.getPickItemDtoDao();
        pickItemDtoDao.deleteAll();
        //插入新的拣货明细
        pickItemDtoDao.insertInTx(getPickTaskResponse.getTaskItemInfo());
    }

    /**
     * Stores the chosen exception id in the spinner's tag, where onViewClicked reads it when
     * submitting.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The position maps to exceptionDtoList because the adapter wraps that same list.
        String id = exceptionDtoList.get(position).getId();
        spException.setTag(id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_place_exception;
    }
}
