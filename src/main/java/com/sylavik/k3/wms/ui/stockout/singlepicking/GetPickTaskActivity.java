/*
 * Lets a picker find and claim a picking task. On open it fetches the warehouse's areas, narrows
 * them to the ids in App.stringCache when that cache is not empty, selects them all and queries
 * tasks for those area ids. The user can re-pick areas in a multi-choice dialog or type a task
 * number and press Enter, and both rerun queryPickTasks. The results replace the shared tasks list
 * shown by PickTaskAdapter. The launching intent's action sets the stored zancunSingle mode, which
 * decides the pick type sent to the server and which pick screen jumpToPick opens for the
 * highlighted task.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.mixpicking.MixPickSActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.PickTaskAdapter;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumRequest;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumResponse;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.QueryPickTasksDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取拣货任务
 */
public class GetPickTaskActivity extends BaseToolbarActivity implements View.OnKeyListener {
    @BindView(R.id.pick_task_num_et)
    AppCompatEditText pickTaskNumEt;
    @BindView(R.id.choose_area_tv)
    TextView chooseAreaTv;
    @BindView(R.id.pick_task_lv)
    NoScrollListview pickTaskLv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    /**
     * Created on the first non-empty result and reused afterwards; null means no result has been
     * shown yet.
     */
    private PickTaskAdapter taskAdapter;
    /**
     * Filled and cleared in place rather than reassigned, because this is the list object handed
     * to PickTaskAdapter.
     */
    List<QueryPickTasksDto> tasks = new ArrayList<QueryPickTasksDto>();

    /**
     * Built lazily on the first click of the area label and then reused, so its items are fixed to
     * areaNames as they were at that moment.
     */
    private MaterialDialog areaDialog;
    /**
     * Parallel to areaIds: the same index gives an area's display name here and its id there.
     */
    private List<String> areaNames = new ArrayList<>();
    private List<String> areaIds = new ArrayList<>();
    /**
     * Comma-joined names shown in chooseAreaTv; the dialog also splits them back into names to
     * preselect its entries.
     */
    private String selectedAreaNames = "";
    /**
     * Index into tasks of the highlighted row; every showTasks call resets it to 0, and the
     * confirm button reads it.
     */
    private int selectedIndex;

    private EnumResponse enumResponse;
    /**
     * Comma-joined ids sent as areaIds in every task query, for example "7,9".
     */
    private String selectedAreaIds = "";//已选区域id

    /**
     * Bundle keys under which jumpToPick passes the task id, the task's pick area and the selected
     * area names.
     */
    private String pickTaskNumKey = "pickTaskNumStr";
    private String areaKey = "areaStr";
    private String pickAreaKey = "pickAreaStr";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_pick_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String action = getIntent().getAction();
        if (null!=action) {
            // Only the end of the action is compared. A missing action, or one matching none of
            // the three suffixes, leaves the stored zancunSingle value unchanged.
            if (action.endsWith("RF_03_01")) {
                SpHelper.getDefault().putInt("zancunSingle", 0);
            } else if (action.endsWith("RF_03_02")) {
                SpHelper.getDefault().putInt("zancunSingle", 1);
            }else if(action.endsWith("RF_03_07")){
                SpHelper.getDefault().putInt("zancunSingle",2);
            }
        }
        AppSession.getInstance().setItemName("1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // loadAreas starts the chain that ends in the first task query; the Enter listener is
        // attached without waiting for that call to finish.
        showLoadIndicator();
        loadAreas();
        pickTaskNumEt.setOnKeyListener(this);
    }


    private void loadAreas() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("BaAreaByHouse");
        // ext carries the house id of the user row stored locally, so the server returns only that
        // house's areas.
        enumRequest.setExt(DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique().getHouseId());
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);

        ServiceHolder.getService().getEnumValues(request)
                .enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        Log.i("qwer", "获取区域枚举数据: " + new Gson().toJson(response));
                        enumResponse = response;
                        if (response != null && response.getEnumDtoList().size() > 0) {
                            List<EnumDto> enumDtoList = null;
                            // Example: a cache of ["A2","A5"] and response ids A1, A2, A3 give a
                            // list holding only A2; the result follows the cache's order.
                            if (App.stringCache.size() <= 0) {
                                //没有之前选择的区域，使用全部区域
                                enumDtoList = response.getEnumDtoList();
                            } else {
                                //寻找相同的id
                                enumDtoList = new ArrayList<>();
                                for (String areaId : App.stringCache) {
                                    for (EnumDto dto : response.getEnumDtoList()) {
                                        if (areaId.equals(dto.getId())) {
                                            enumDtoList.add(dto);
                                        }
                                    }
                                }
                            }
                            // When none of the cached ids is among the returned ones, the label
                            // stays empty and no task query runs.
                            if (enumDtoList.size() <= 0) {
                                return;
                            }
                            // Appended, not replaced; loadAreas runs once per activity, from
                            // initData.
                            for (int i = 0; i < enumDtoList.size(); i++) {
                                areaNames.add(enumDtoList.get(i).getName());
                                areaIds.add(enumDtoList.get(i).getId());
                            }
                            // Joins without a trailing comma: names North and South with ids 7 and
                            // 9 give "North,South" and "7,9".
                            for (int i = 0; i < enumDtoList.size(); i++) {
                                EnumDto dto = enumDtoList.get(i);
                                if (i == enumDtoList.size() - 1) {
                                    selectedAreaNames += dto.getName();
                                    selectedAreaIds += dto.getId();
                                } else {
                                    selectedAreaNames += dto.getName() + ",";
                                    selectedAreaIds += dto.getId() + ",";
                                }
                            }
                            chooseAreaTv.setText(selectedAreaNames);

                            // Passing true leaves the task id out, so the first query lists the
                            // tasks of all selected areas.
                            queryPickTasks(true);//查询所选区域的任务
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                    }
                }));
    }


    @OnClick({R.id.choose_area_tv, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_area_tv:
                // areaNames stays empty until loadAreas succeeds with at least one area, so the
                // dialog never opens without items.
                if (areaNames.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.data_is_empty));
                    return;
                }
                if (areaDialog == null) {
                    areaDialog = new MaterialDialog.Builder(this)
                            .title(getResources().getString(R.string.choose_area))
                            .positiveText(R.string.sure)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    // Rebuilds both names and ids from the checked positions.
                                    // Checking nothing gives empty strings, and that empty string
                                    // is then sent as the area ids.
                                    Integer[] indexs = materialDialog.getSelectedIndices();
                                    String names = "";
                                    String ids = "";
                                    for (int i = 0; i < indexs.length; i++) {
                                        if (i == indexs.length - 1) {
                                            names += areaNames.get(indexs[i]);
                                            ids += areaIds.get(indexs[i]);
                                        } else {
                                            names += areaNames.get(indexs[i]) + ",";
                                            ids += areaIds.get(indexs[i]) + ",";
                                        }
                                    }
                                    selectedAreaNames = names;
                                    selectedAreaIds = ids;
                                    // Passes false, so any task number in the input box is sent
                                    // together with the new area ids.
                                    queryPickTasks(false);
                                    chooseAreaTv.setText(selectedAreaNames);
                                }
                            })
                            .items(areaNames)
                            .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    String names = "";
                                    for (int i = 0; i < which.length; i++) {
                                        if (i == which.length - 1) {
                                            names += areaNames.get(which[i]);
                                        } else {
                                            names += areaNames.get(which[i]) + ",";
                                        }
                                    }
                                    selectedAreaNames = names;
                                    chooseAreaTv.setText(selectedAreaNames);
                                    return true;
                                }
                            })
                            .build();
                    // Records, for each selected name found in areaNames, its position i in the
                    // selected list. When the dialog is first built after loadAreas, the selected
                    // names are areaNames in the same order, so i equals the matching index.
                    String selectarea[] = selectedAreaNames.split(",");
                    List<Integer> indices = new ArrayList<>();
                    for (int i = 0; i < selectarea.length; i++) {
                        for (int j = 0; j < areaNames.size(); j++) {
                            if (selectarea[i].equals(areaNames.get(j))) {
                                indices.add(i);
                            }
                        }
                    }
                    Integer[] selectedIndices = new Integer[indices.size()];
                    for (int i = 0; i < indices.size(); i++) {
                        selectedIndices[i] = indices.get(i);
                    }
                    areaDialog.setSelectedIndices(selectedIndices);
                    chooseAreaTv.setText(selectedAreaNames);
                }
                areaDialog.show();
                break;
            case R.id.sure_btn:
                // selectedIndex is reset to 0 whenever tasks is refilled, so with a non-empty list
                // it points at the highlighted row.
                if (null == tasks || tasks.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.no_data));
                    return;
                }
                jumpToPick(tasks.get(selectedIndex).getTaskId(), tasks.get(selectedIndex).getPickAreaStr());
                break;
        }
    }

    /**
     * Mode 0 opens SinglePickSActivity, while modes 1 and 2 both open MixPickSActivity; any other
     * stored value opens nothing.
     */
    private void jumpToPick(String pickTaskNum, String pickAreaStr) {
        Bundle bundle = new Bundle();
        bundle.putString(pickTaskNumKey, pickTaskNum);
        bundle.putString(pickAreaKey, pickAreaStr);
        bundle.putString(areaKey, selectedAreaNames);
        int zancunMode = SpHelper.getDefault().getInt("zancunSingle");
        if (0 == zancunMode) {
            jumpActivity(mContext, SinglePickSActivity.class, bundle);
        } else if (1 == zancunMode) {
            jumpActivity(mContext, MixPickSActivity.class, bundle);
        }else if(2 == zancunMode){
            jumpActivity(mContext, MixPickSActivity.class, bundle);
        }

    }

    /**
     * 回车请求接口
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is handled. Every other key, including Enter's key-down,
        // returns false so the edit text processes it normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.pick_task_num_et:
                    if (TextUtils.isEmpty(pickTaskNumEt.getText().toString())) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pick_task_num_hint));
                        // Returning true consumes the Enter, so nothing else acts on an empty task
                        // number.
                        return true;
                    }
                    queryPickTasks(false);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 查询拣货任务
     */
    public void queryPickTasks(boolean hasAreaIds) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        GetPickTaskNumRequest request = new GetPickTaskNumRequest();
        // With hasAreaIds false the typed task number is sent even when it is empty, for example
        // after onRestart has cleared the box.
        if (!hasAreaIds) {
            request.setTaskId(pickTaskNumEt.getText().toString());
        }
        request.setAreaIds(selectedAreaIds);
        // Mode 0 maps to pick type "1" and modes 1 and 2 map to "2"; any other value leaves the
        // pick type unset.
        switch (SpHelper.getDefault().getInt("zancunSingle")) {
            case 0:
                request.setPickType("1");
                break;
            case 1:
                request.setPickType("2");
                break;
            case 2:
                request.setPickType("2");
                break;
        }
        BaseRequest<GetPickTaskNumRequest> baseRequest = new BaseRequest<>("AppCkPickQueryTasks");
        baseRequest.setData(request);
        ServiceHolder.getService().queryPickTasks(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskNumResponse>() {
                    @Override
                    protected void onSuccess(GetPickTaskNumResponse response) {
                        // The progress dialog shown at the start of queryPickTasks is dismissed on
                        // both the success path and the error path.
                        dismissProgressDialog();
                        if (hasAreaIds) {
                            enumResponse.getEnumDtoList();
                        }
                        // An empty result still clears any tasks already shown; before the adapter
                        // exists there is nothing to clear.
                        if (null == response || null == response.getTasksDtos() || response.getTasksDtos().isEmpty()) {
                            ToastUtils2.showInfo(getResources().getString(R.string.ask_no_data));
                            if (taskAdapter == null) {
                                return;
                            }
                            tasks.clear();
                            taskAdapter.notifyDataSetChanged();
                            return;
                        }
                        showTasks(response.getTasksDtos(), hasAreaIds);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    public void showTasks(List<QueryPickTasksDto> list, boolean hasAreaIds) {
        // The contents are replaced in the existing list, so the adapter, which was given this
        // same object, sees the new rows on notifyDataSetChanged.
        tasks.clear();
        tasks.addAll(list);

        // The first result sets up the adapter and the row click listener; later results only
        // reset the highlight to the first row.
        if (taskAdapter == null) {
            taskAdapter = new PickTaskAdapter(this, tasks);
            taskAdapter.setSelectedPosition(0);
            selectedIndex = 0;
            pickTaskLv.setAdapter(taskAdapter);
            pickTaskLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps selectedIndex and the adapter's highlight in step, because the confirm
                    // button reads selectedIndex.
                    selectedIndex = position;
                    taskAdapter.setSelectedPosition(position);
                    taskAdapter.notifyDataSetChanged();
                }
            });
        } else {
            taskAdapter.setSelectedPosition(0);
            selectedIndex = 0;
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        // Runs when returning from the pick screen: the input and the list are cleared, and tasks
        // are queried again with the current area ids and an empty task number.
        pickTaskNumEt.setText(null);
        tasks.clear();
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
        queryPickTasks(false);
        super.onRestart();
    }
}
