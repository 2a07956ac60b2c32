/*
 * Lets an operator choose a pick-check task. On start it loads the pick areas for the logged-in
 * user's warehouse and shows their names joined by commas. It then queries the task list for those
 * areas. Saving the area dialog, pressing Enter in the task-number field and coming back to the
 * screen each run queryPickTasks again. That query reads the shared areaIds and the mode that
 * initView stored under "zancunSingle". Results are copied into the existing pickTasks list so the
 * adapter, created once in showPickTasks, shows them, and selectedIndex follows the highlighted
 * row. The sure button passes the selected task to PickCheckTaskShowActivity.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.ui.stockout.pickcheck.adapter.QueryPickTaskAdapter;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumRequest;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumResponse;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.QueryPickTasksDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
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

public class PickCheckTaskActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.pick_task_num_et)
    AppCompatEditText pickTaskNumEt;
    @BindView(R.id.choose_area_tv)
    TextView chooseAreaTv;
    @BindView(R.id.pick_task_lv)
    NoScrollListview pickTaskLv;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * The one list the adapter holds. It is cleared and refilled but never reassigned, so the
     * adapter always shows the latest contents.
     */
    List<QueryPickTasksDto> pickTasks = new ArrayList<>();
    private MaterialDialog areaDialog;
    /**
     * Kept so the area dialog can turn checked positions back into ids. Its list order matches
     * areaNames, because areaNames is filled from it in the same order.
     */
    private EnumResponse enumResponse;
    private List<String> areaNames = new ArrayList<>();
    /**
     * Comma-joined area names and ids, kept in the same order: names A and B with ids 3 and 7 give
     * "A,B" and "3,7". Both stay empty until the area load succeeds, so a query before then sends
     * empty areaIds.
     */
    private String areaNamesText = "";
    private String areaIds = "";

    /**
     * These keys must match the ones PickCheckTaskShowActivity reads from its extras.
     */
    private String pickTaskNumKey = "pickTaskNumStr";
    private String areaKey = "areaStr";
    private String pickAreaKey = "pickAreaStr";

    /**
     * Index into pickTasks of the highlighted row. It is reset to 0 whenever a new result list is
     * shown.
     */
    private int selectedIndex;
    private QueryPickTaskAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The action suffix picks a mode of 0, 1 or 2 and stores it in preferences. A null action
        // or any other suffix keeps whatever value was stored before. queryPickTasks later maps
        // mode 0 to pick type "1" and modes 1 and 2 to "2".
        String action = getIntent().getAction();
        if (action != null) {
            if (action.endsWith("RF_03_01")) {
                SpHelper.getDefault().putInt("zancunSingle", 0);
            } else if (action.endsWith("RF_03_02")) {
                SpHelper.getDefault().putInt("zancunSingle", 1);
            } else if (action.endsWith("RF_03_07")) {
                SpHelper.getDefault().putInt("zancunSingle", 2);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_check_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取用户默认选中的拣货区域
        showLoadIndicator();
        // The first task query is started only from the success callback of this area load, so it
        // always runs with areas known.
        loadAreaEnums();
        //拣货任务号
        pickTaskNumEt.setOnKeyListener(this);
    }


    private void loadAreaEnums() {
        EnumRequest enumResuest = new EnumRequest();
        enumResuest.setEnumType("BaAreaByHouse");
        // Expects exactly one stored user row. Its house id limits the area list to that
        // warehouse.
        User loginUser = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        enumResuest.setExt(loginUser.getHouseId());
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumResuest);
        ServiceHolder.getService().getEnumValues(request)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        enumResponse = response;
                        // Fills areaNames, which the area dialog needs. The list is appended to
                        // without being cleared, and here it is filled only once from initData.
                        if (response != null && response.getEnumDtoList().size() > 0) {
                            List<EnumDto> enumDtoList = response.getEnumDtoList();
                            for (int i = 0; i < enumDtoList.size(); i++) {
                                areaNames.add(enumDtoList.get(i).getName());
                            }

                        }

                        if (response == null) {
                            return;
                        }
                        List<EnumDto> enumDtoList = response.getEnumDtoList();
                        // Joins names and ids, adding a comma after every entry except the last.
                        // For entries (A,1), (B,2) the result is "A,B" and "1,2".
                        for (int i = 0; i < enumDtoList.size(); i++) {
                            EnumDto dto = enumDtoList.get(i);

                            if (i == (enumDtoList.size() - 1)) {
                                areaNamesText += dto.getName();
                                areaIds += dto.getId();
                            } else {
                                areaNamesText += dto.getName() + ",";
                                areaIds += dto.getId() + ",";
                            }
                        }
                        chooseAreaTv.setText(areaNamesText);

                        // Passing true makes the query filter by areaIds only and ignore the
                        // task-number field.
                        queryPickTasks(true);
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
            case R.id.choose_area_tv: {
                // areaNames is empty until the area load returns at least one entry.
                if (areaNames.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.data_is_empty));
                    return;
                }
                // The dialog is built once and reused, so its items are fixed to areaNames as they
                // were on the first click.
                if (areaDialog == null) {
                    areaDialog = new MaterialDialog.Builder(this)
                            .title(getResources().getString(R.string.choose_area))
                            .positiveText(R.string.sure)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Rebuilds both names and ids from the checked positions in
                                    // order. With names A,B,C, ids 1,2,3 and checks at [0,2], the
                                    // result is "A,C" and "1,3". If nothing is checked, both
                                    // become empty.
                                    Integer[] indexs = dialog.getSelectedIndices();
                                    String area = "";
                                    String areaId = "";
                                    for (int i = 0; i < indexs.length; i++) {
                                        if (i == (indexs.length - 1)) {
                                            area += areaNames.get(indexs[i]);
                                            areaId += enumResponse.getEnumDtoList().get(indexs[i]).getId();
                                        } else {
                                            area += areaNames.get(indexs[i]) + ",";
                                            areaId += enumResponse.getEnumDtoList().get(indexs[i]).getId() + ",";
                                        }
                                    }
                                    areaNamesText = area;
                                    areaIds = areaId;
                                    //区域改变后需要查询列表
                                    queryPickTasks(false);
                                    chooseAreaTv.setText(areaNamesText);
                                }
                            })
                            .items(areaNames)
                            .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    String area = "";
                                    for (int i = 0; i < which.length; i++) {
                                        if (i == (which.length - 1)) {
                                            area += areaNames.get(which[i]);
                                        } else {
                                            area += areaNames.get(which[i]) + ",";
                                        }
                                    }
                                    areaNamesText = area;
                                    chooseAreaTv.setText(areaNamesText);
                                    return true;
                                }
                            }).build();
                    // Preselects entries from the current label. For each name in the label that
                    // matches an area, the position of that name within the label is added. On
                    // first use the label lists every area in order, so the positions match the
                    // item positions.
                    String[] areaList = areaNamesText.split(",");

                    List<Integer> selectItem = new ArrayList<>();
                    for (int i = 0; i < areaList.length; i++) {
                        for (int j = 0; j < areaNames.size(); j++) {
                            if (areaList[i].equals(areaNames.get(j))) {
                                selectItem.add(i);
                            }
                        }
                    }

                    //默认选中上一次选中的
                    Integer[] integerArr = new Integer[selectItem.size()];
                    for (int i = 0; i < selectItem.size(); i++) {
                        integerArr[i] = selectItem.get(i);
                    }
                    areaDialog.setSelectedIndices(integerArr);
                    chooseAreaTv.setText(areaNamesText);
                }
                areaDialog.show();
                break;
            }
            case R.id.sure_btn: {
                // pickTasks is never null here, but it is empty until a query returns tasks.
                if (pickTasks == null || pickTasks.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.no_data));
                    return;
                }
                // selectedIndex is a valid row because it is reset to 0 on each new list and
                // otherwise comes from a clicked row.
                jumpToShow(pickTasks.get(selectedIndex).getTaskId(), pickTasks.get(selectedIndex).getPickAreaStr());
                break;
            }
        }
    }

    private void jumpToShow(String taskId, String area) {
        Bundle bundle = new Bundle();
        bundle.putString(pickTaskNumKey, taskId);
        bundle.putString(pickAreaKey, area);
        // Sends the label text of the chosen areas, alongside the task's own pick-area string.
        bundle.putString(areaKey, areaNamesText);
        jumpActivity(mContext, PickCheckTaskShowActivity.class, bundle);
    }

    //获取输入框enter键值
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-up is handled and consumed. Enter key-down and all other keys return
        // false and get default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (v.getId() == R.id.pick_task_num_et) {
                // An empty field shows the hint and consumes the key without querying.
                if (TextUtils.isEmpty(pickTaskNumEt.getText().toString())) {
                    ToastUtils2.showInfo(getResources().getString(R.string.pick_task_num_hint));
                    return true;
                }
                queryPickTasks(false);
            }
            return true;
        }

        return false;
    }


    /**
     * 查询拣货任务
     */
    public void queryPickTasks(final boolean selected) {
        // The progress dialog is dismissed in both the success and error callbacks.
        showProgressDialog(getResources().getString(R.string.in_progress));
        GetPickTaskNumRequest pickTaskNumRequest = new GetPickTaskNumRequest();
        pickTaskNumRequest.setNeedDoCheck(true);
        // When selected is false, the typed text is sent as the task id. After onRestart clears
        // the field, that is an empty string.
        if (!selected) {
            pickTaskNumRequest.setTaskId(pickTaskNumEt.getText().toString());
        }
        pickTaskNumRequest.setAreaIds(areaIds);
        // Any stored value other than 0, 1 or 2 leaves the pick type unset.
        switch (SpHelper.getDefault().getInt("zancunSingle")) {
            case 0: {
                pickTaskNumRequest.setPickType("1");
                break;
            }
            case 1: {
                pickTaskNumRequest.setPickType("2");
                break;
            }
            case 2: {
                pickTaskNumRequest.setPickType("2");
                break;
            }
        }
        BaseRequest<GetPickTaskNumRequest> request = new BaseRequest<>("AppCkPickQueryTasks");
        request.setData(pickTaskNumRequest);
        ServiceHolder.getService().queryPickTasks(request)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskNumResponse>() {
                    @Override
                    protected void onSuccess(GetPickTaskNumResponse response) {
                        dismissProgressDialog();
                        if (selected) {
                            List<EnumDto> areas = enumResponse.getEnumDtoList();
                        }
                        // This local pickTasks hides the field, so the field is reached through
                        // PickCheckTaskActivity.this.
                        List<QueryPickTasksDto> pickTasks = response == null ? null : response.getTasksDtos();
                        // On an empty result, a toast is shown and any list already displayed is
                        // cleared. Before the adapter exists, nothing is shown to clear.
                        if (response == null || pickTasks == null || pickTasks.isEmpty()) {
                            ToastUtils2.showInfo(getResources().getString(R.string.ask_no_data));
                            if (adapter != null) {
                                PickCheckTaskActivity.this.pickTasks.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            showPickTasks(pickTasks, selected);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }

                }));

    }


    public void showPickTasks(List<QueryPickTasksDto> pickTask, boolean selected) {
        // Copies into the field list instead of replacing it, because the adapter keeps a
        // reference to this list.
        pickTasks.clear();
        pickTasks.addAll(pickTask);
        // The first non-empty result creates the adapter and row click handler with row 0
        // selected. Later results, whatever selected is, also reset the selection to row 0 and
        // refresh.
        if (adapter == null) {
            adapter = new QueryPickTaskAdapter(PickCheckTaskActivity.this, pickTasks);
            adapter.setSelectedPosition(0);
            selectedIndex = 0;
            pickTaskLv.setAdapter(adapter);
            pickTaskLv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                    // A row click stores its position for the sure button and redraws the
                    // highlight.
                    selectedIndex = position;
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            if (selected) {
                adapter.setSelectedPosition(0);
                selectedIndex = 0;
                adapter.notifyDataSetChanged();
            } else {
                adapter.setSelectedPosition(0);
                selectedIndex = 0;
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onRestart() {
        // On return from the detail screen, the field and list are cleared and the list is fetched
        // again. This query sends an empty task id with the current areaIds.
        pickTaskNumEt.setText(null);
        pickTasks.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        queryPickTasks(false);
        super.onRestart();
    }
}
