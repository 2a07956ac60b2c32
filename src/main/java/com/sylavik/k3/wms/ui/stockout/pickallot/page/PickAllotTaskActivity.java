/*
 * Lists the pick tasks of type 1 for the user's warehouse areas and opens the one chosen. initData
 * first requests the area list for the user's house. Its callback builds comma-joined name and id
 * strings from every area, then asks for tasks across all of them. Later the operator can narrow
 * the areas in a multi-choice dialog, or type a task number and press Enter; both paths reload the
 * list with the current areaIds and the typed number. The task list is shared with the adapter,
 * selectedPosition marks the row the sure button opens, and onRestart clears the filter and
 * reloads.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.pickallot.adapter.PickTaskAdapter;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumRequest;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumResponse;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.QueryPickTasksDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 集中拣选任务界面
 */
public class PickAllotTaskActivity extends BaseToolbarActivity implements View.OnKeyListener  {

    @BindView(R.id.pick_task_num_et)
    AppCompatEditText pickTaskNumEt;
    @BindView(R.id.pick_task_lv)
    com.zalvorix.framework.widget.NoScrollListview pickTaskLv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.choose_area_tv)
    TextView chooseAreaTv;

    /**
     * Kept so the dialog's confirm callback can map checked positions back to area ids; its list
     * order matches areaNames.
     */
    private EnumResponse enumResponse;
    private MaterialDialog areaDialog;
    /**
     * 需要请求服务器获取到集中拣选任务号列表
     */
    List<QueryPickTasksDto> pickTasks = new ArrayList<>();
    private PickTaskAdapter adapter;

    //默认选中位置
    private int selectedPosition;
    /**
     * Area names in server order, used as the dialog's items; index i here is index i in
     * enumResponse's list.
     */
    private List<String> areaNames = new ArrayList<>();
    private String areaText = "";
    /**
     * Comma-joined ids sent with every task query; empty until the area list arrives.
     */
    private String areaIds = "";
    //集中拣选任务编号的key值
    private String pickTaskNumKey="pickTaskNumStr";
    /**
     * Bundle keys under which jumpToChosenTask passes the task id, pick area and area text.
     */
    private String areaKey="areaStr";
    private String pickAreaKey="pickAreaStr";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_allot_task;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        showLoadIndicator();
        loadAreaEnum();
        // Enter on the task number field is handled in onKey below.
        pickTaskNumEt.setOnKeyListener(this);
    }

    private void loadAreaEnum() {
        EnumRequest request = new EnumRequest();
        request.setEnumType("BaAreaByHouse");
        // Areas are limited to the house of the stored user row.
        request.setExt(DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique().getHouseId());
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse response) {
                // Stored even when null, so the dialog code must not run before areas exist; the
                // areaNames check in onViewClicked ensures that.
                enumResponse = response;
                if (response != null && response.getEnumDtoList().size() > 0) {
                    List<EnumDto> enumDtoList = response.getEnumDtoList();
                    for (int i = 0; i < enumDtoList.size(); i++) {
                        areaNames.add(enumDtoList.get(i).getName());
                    }
                }
                List<EnumDto> enumDtoList = response != null ? response.getEnumDtoList() : new ArrayList<EnumDto>();
                // Joins all areas, the last one without a trailing comma: areas A, B, C with ids
                // 1, 2, 3 give areaText A,B,C and areaIds 1,2,3.
                for (int i = 0; i < enumDtoList.size(); i++) {
                    EnumDto enumDto = enumDtoList.get(i);
                    if (i == enumDtoList.size() - 1) {
                        areaText = areaText + enumDto.getName();
                        areaIds = areaIds + enumDto.getId();
                    } else {
                        areaText = areaText + enumDto.getName() + ",";
                        areaIds = areaIds + enumDto.getId() + ",";
                    }
                }
                chooseAreaTv.setText(areaText);

                // Passing true makes the first query skip the task number field and use every area
                // just joined.
                loadPickTasks(true);
            }

            @Override
            protected void showError(ApiError error) {
                // On failure no task query is made, so the list stays empty.
                super.showError(error);
            }
        }));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.sure_btn, R.id.choose_area_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // Guards the get below, since selectedPosition indexes this list.
                if(pickTasks==null||pickTasks.size()==0){
                    ToastUtils2.showInfo(getResources().getString(R.string.no_data));
                    return;
                }
                jumpToChosenTask(pickTasks.get(selectedPosition).getTaskId(),pickTasks.get(selectedPosition).getPickAreaStr());
                break;
            case R.id.choose_area_tv:
                // The area dialog cannot open until the area list has loaded with at least one
                // entry.
                if (areaNames.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.data_is_empty));
                    return;
                }
                // Built once and reused, so its checked boxes persist between openings.
                if (areaDialog == null) {
                    areaDialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.choose_area))
                            .positiveText(R.string.sure).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Checked positions index both areaNames and the enum list. For
                            // example, checking 0 and 2 of A, B, C with ids 1, 2, 3 yields A,C and
                            // 1,3, while checking none leaves both strings empty.
                            Integer[] selectedIndex = dialog.getSelectedIndices();
                            String selectedAreaNames = "";
                            String selectedAreaIds = "";
                            for (int i = 0; i < selectedIndex.length; i++) {
                                if (i == selectedIndex.length - 1) {
                                    selectedAreaNames = selectedAreaNames + areaNames.get(selectedIndex[i]);
                                    selectedAreaIds = selectedAreaIds + enumResponse.getEnumDtoList().get(selectedIndex[i]).getId();
                                } else {
                                    selectedAreaNames = selectedAreaNames + areaNames.get(selectedIndex[i]) + ",";
                                    selectedAreaIds = selectedAreaIds + enumResponse.getEnumDtoList().get(selectedIndex[i]).getId() + ",";
                                }
                            }
                            // Confirm replaces both strings. The reload below passes false, so any
                            // task number still in the text field also filters the result.
                            areaText = selectedAreaNames;
                            areaIds = selectedAreaIds;
                            //重新拉取拣选列表内容
                            loadPickTasks(false);
                            chooseAreaTv.setText(areaText);
                        }
                    }).items(areaNames).itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            // Runs on each box toggle and updates only the shown names; ids change
                            // only on confirm, and returning true lets the toggle stand.
                            String selectedAreaNames = "";
                            for (int i = 0; i < which.length; i++) {
                                if (i == which.length - 1) {
                                    selectedAreaNames = selectedAreaNames + areaNames.get(which[i]);
                                } else {
                                    selectedAreaNames = selectedAreaNames + areaNames.get(which[i]) + ",";
                                }
                            }
                            areaText = selectedAreaNames;
                            chooseAreaTv.setText(areaText);
                            return true;
                        }
                    }).build();
                    // Pre-checks the areas named in areaText. At this first build, areaText lists
                    // every area in enum order, so position j in split equals position i in
                    // areaNames and all boxes start checked.
                    String[] split = areaText.split(",");
                    List<Integer> indices = new ArrayList<>();
                    for (int j = 0; j < split.length; j++) {
                        for (int i = 0; i < areaNames.size(); i++) {
                            if (split[j].equals(areaNames.get(i))) {
                                indices.add(j);
                            }
                        }
                    }
                    Integer[] selectedIndex = new Integer[indices.size()];
                    for (int i = 0; i < indices.size(); i++) {
                        selectedIndex[i] = indices.get(i);
                    }
                    areaDialog.setSelectedIndices(selectedIndex);
                    chooseAreaTv.setText(areaText);
                }
                areaDialog.show();
                break;
        }
    }

    private void jumpToChosenTask(String taskId, String pickAreaStr) {
        Bundle bundle=new Bundle();
        bundle.putString(pickTaskNumKey,taskId);
        bundle.putString(pickAreaKey,pickAreaStr);
        bundle.putString(areaKey,areaText);
        jumpActivity(mContext,PickAllotChoosenTaskActivity.class,bundle);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of Enter acts. The key is then consumed even when the field is empty,
        // so it does not reach other handlers.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.pick_task_num_et:
                    String pickTaskNum = pickTaskNumEt.getText().toString();
                    if (TextUtils.isEmpty(pickTaskNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pick_task_num_hint));
                        return true;
                    }
                    // Searches by the typed number within the currently chosen areas.
                    loadPickTasks(false);
                    break;
            }
            return true;
        }
        return false;
    }

    public void loadPickTasks(boolean initData) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        GetPickTaskNumRequest request = new GetPickTaskNumRequest();
        // Later calls send the field text even when it is empty, as after onRestart clears it.
        if (!initData) {
            request.setTaskId(pickTaskNumEt.getText().toString());
        }
        request.setAreaIds(areaIds);
        request.setPickType("1");
        BaseRequest<GetPickTaskNumRequest> baseRequest = new BaseRequest<>("AppCkPickQueryTasks");
        baseRequest.setData(request);
        ServiceHolder.getService().queryPickTasks(baseRequest).enqueue(new ResultCallback(new ApiCallback<GetPickTaskNumResponse>() {
            @Override
            protected void onSuccess(GetPickTaskNumResponse response) {
                dismissProgressDialog();
                if (initData && enumResponse != null) {
                    enumResponse.getEnumDtoList();
                }
                List<QueryPickTasksDto> tasksDtos = response != null ? response.getTasksDtos() : null;

                // A null response, a null list and an empty list are treated the same: a notice,
                // then cleared rows.
                if (response == null || tasksDtos == null || tasksDtos.isEmpty()) {
                    ToastUtils2.showInfo(getResources().getString(R.string.ask_no_data));
                    // A null adapter means no rows were ever shown, so there is nothing to clear.
                    if (adapter != null) {
                        pickTasks.clear();
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                showPickTasks(tasksDtos, initData);
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    public void showPickTasks(List<QueryPickTasksDto> tasks, boolean initData) {

        // Refilled in place because the adapter holds this same list.
        pickTasks.clear();
        pickTasks.addAll(tasks);
        // The adapter and its row click listener are created on the first non-empty result only.
        if (adapter == null) {
            adapter = new PickTaskAdapter(this, pickTasks);
            adapter.setSelectedPosition(0);
            selectedPosition = 0;
            pickTaskLv.setAdapter(adapter);
            pickTaskLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a row moves both the stored index and the adapter's highlight.
                    selectedPosition = position;
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // Each refresh resets the choice to the first row, which keeps selectedPosition inside
            // the new list.
            adapter.setSelectedPosition(0);
            selectedPosition = 0;
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void onRestart() {
        // Coming back to this screen drops the typed number and the shown rows, then reloads tasks
        // for the current areas with an empty task id.
        pickTaskNumEt.setText(null);
        pickTasks.clear();
        // the adapter only exists once a non-empty task list has been shown
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadPickTasks(false);
        super.onRestart();
    }
}
