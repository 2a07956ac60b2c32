/*
 * Lets the user find a one-key pick task and open it for submission. Start-up loads the pick areas
 * of the user's warehouse, preselects all of them as comma-joined name and id strings, and queries
 * tasks without a task id. Later queries send the typed task id as well; they come from the Enter
 * key in the task number field, the area dialog's confirm button, or a return to this activity.
 * Each result replaces the contents of pickTasks, the list the adapter reads, and resets
 * selectedIndex to 0; a row tap changes it. The confirm button passes the task at selectedIndex
 * and the chosen area names to OneKeyPickSubmitActivity.
 */
package com.sylavik.k3.wms.ui.stockout.onkeypick.page;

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
import com.sylavik.k3.wms.ui.stockout.onkeypick.adapter.OneKeyPickTaskAdapter;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumRequest;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumResponse;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.QueryPickTasksDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.AppSession;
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
 * <p>
 * 描述：一键拣货选择任务界面
 * </p>
 */
public class OneKeyPickOrderActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.pick_task_num_et)
    AppCompatEditText pickTaskNumEt;
    @BindView(R.id.choose_area_tv)
    TextView chooseAreaTv;
    @BindView(R.id.pick_task_lv)
    NoScrollListview pickTaskLv;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    private OneKeyPickTaskAdapter pickTaskAdapter;
    /**
     * Shared by reference with pickTaskAdapter. This class only clears and refills it, never
     * reassigns it, so the adapter always shows its current contents.
     */
    List<QueryPickTasksDto> pickTasks = new ArrayList<QueryPickTasksDto>();
    /**
     * Index in pickTasks of the highlighted row, kept equal to the adapter's selected position. It
     * is 0 after each new result.
     */
    private int selectedIndex ;

    /**
     * 区域相关
     */
    private EnumResponse enumResponse;
    private MaterialDialog areaDialog;
    /**
     * Comma-joined names of the chosen areas, shown on chooseAreaTv. It is also sent to the submit
     * screen, and it sets which items are checked when the dialog is first built.
     */
    private String areaNameStr = "";
    /**
     * Comma-joined ids of the chosen areas, sent as areaIds in every task query. It stays empty
     * until the area list arrives.
     */
    private String areaIdStr = "";
    /**
     * Area names in the same order as enumResponse.getEnumDtoList(), so dialog item i maps to enum
     * entry i.
     */
    private List<String> areaNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_pick_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppSession.getInstance().setItemName("1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoadIndicator();
        loadAreas();
        // The key listener is set after the area request is queued, so Enter can trigger a query
        // before areas have loaded.
        pickTaskNumEt.setOnKeyListener(this);
    }

    private void loadAreas() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("BaAreaByHouse");
        // The area enum is filtered by the house id of the single stored user row, passed in the
        // ext field.
        enumRequest.setExt(DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique().getHouseId());
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getInstance()
                .getEnumValues(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        enumResponse = response;

                        // Names are appended in list order, which keeps dialog indices aligned
                        // with enum entries.
                        if (response != null && response.getEnumDtoList().size() > 0) {
                            List<EnumDto> areas = response.getEnumDtoList();
                            for (int i = 0; i < areas.size(); i++) {
                                areaNames.add(areas.get(i).getName());
                            }
                        }

                        /***
                         * 拣区初次查询带入条件
                         */
                        List<EnumDto> areas = response.getEnumDtoList();
                        // Appends every area to the initially empty fields, with a comma after all
                        // but the last. For example, areas A (id 1) and B (id 2) give areaNameStr
                        // "A,B" and areaIdStr "1,2".
                        for (int i = 0; i < areas.size(); i++) {
                            EnumDto enumDto = areas.get(i);
                            if (i == (areas.size() - 1)) {
                                areaNameStr = areaNameStr + enumDto.getName();
                                areaIdStr = areaIdStr + enumDto.getId();
                            } else {
                                areaNameStr = areaNameStr + enumDto.getName() + ",";
                                areaIdStr = areaIdStr + enumDto.getId() + ",";
                            }
                        }
                        chooseAreaTv.setText(areaNameStr);
                        // isInit true leaves out the task id, so the first query covers all areas
                        // without a task filter.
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
            case R.id.sure_btn:
                // With no tasks listed, the button only shows a toast and does not navigate.
                if(pickTasks == null || pickTasks.size() == 0){
                    ToastUtils2.showInfo(getResources().getString(R.string.no_data));
                    break;
                }
                // selectedIndex comes from the last row tap, or is 0 when a new result was shown.
                openSubmit(pickTasks.get(selectedIndex).getTaskId(),pickTasks.get(selectedIndex).getPickAreaStr());
                break;
            case R.id.choose_area_tv:
                // If areas have not loaded, or none came back, no dialog is built.
                if (areaNames.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.data_is_empty));
                    return;
                }
                // The dialog is built once and then reused. Its items are areaNames at build time,
                // and the initial checked items are computed only on this first open.
                if (areaDialog == null) {
                    areaDialog = new MaterialDialog.Builder(this)
                            .title(getResources().getString(R.string.choose_area))
                            .positiveText(R.string.sure)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Rebuilds both strings from the checked indices. For example,
                                    // checked [0,2] over names A,B,C with ids 1,2,3 gives "A,C"
                                    // and "1,3". These locals shadow the fields until they are
                                    // copied back below.
                                    Integer[] index = dialog.getSelectedIndices();
                                    String areaNameStr = "";
                                    String areaIdStr = "";
                                    for (int i = 0; i < index.length; i++) {
                                        if (i == index.length - 1) {
                                            areaNameStr = areaNameStr + areaNames.get(index[i]);
                                            areaIdStr = areaIdStr + enumResponse.getEnumDtoList().get(index[i]).getId();
                                        } else {
                                            areaNameStr = areaNameStr + areaNames.get(index[i]) + ",";
                                            areaIdStr = areaIdStr + enumResponse.getEnumDtoList().get(index[i]).getId() + ",";
                                        }
                                    }
                                    OneKeyPickOrderActivity.this.areaNameStr = areaNameStr;
                                    OneKeyPickOrderActivity.this.areaIdStr = areaIdStr;
                                    // The query runs after the fields are updated, so it uses the
                                    // new area ids along with the typed task id.
                                    queryPickTasks(false);
                                    chooseAreaTv.setText(OneKeyPickOrderActivity.this.areaNameStr);
                                }
                            })
                            .items(areaNames)
                            .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    String areaNameStr = "";
                                    for (int i = 0; i < which.length; i++) {
                                        if (i == which.length - 1) {
                                            areaNameStr = areaNameStr + areaNames.get(which[i]);
                                        } else {
                                            areaNameStr = areaNameStr + areaNames.get(which[i]) + ",";
                                        }
                                    }
                                    OneKeyPickOrderActivity.this.areaNameStr = areaNameStr;
                                    chooseAreaTv.setText(OneKeyPickOrderActivity.this.areaNameStr);
                                    return true;
                                }
                            })
                            .build();

                    // Splits the current name string and, for each part that equals an area name,
                    // adds that part's position i in the string. On first open the string holds
                    // every name in order, so "A,B,C" checks [0,1,2].
                    String[] split = areaNameStr.split(",");
                    List<Integer> indices = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        for (int j = 0; j < areaNames.size(); j++) {
                            if (split[i].equals(areaNames.get(j))) {
                                indices.add(i);
                            }
                        }
                    }

                    Integer[] selectedIndices = new Integer[indices.size()];
                    for (int i = 0; i < indices.size(); i++) {
                        selectedIndices[i] = indices.get(i);
                    }
                    areaDialog.setSelectedIndices(selectedIndices);
                    chooseAreaTv.setText(areaNameStr);
                }
                areaDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * The bundle keys must match what OneKeyPickSubmitActivity.initData reads. pickAreaStr is the
     * task's own area; areaStr is the user's chosen area list.
     */
    private void openSubmit(String pickTaskNum,String areaStr) {
        Bundle bundle = new Bundle();
        bundle.putString("pickTaskNumStr",pickTaskNum);
        bundle.putString("pickAreaStr",areaStr);
        bundle.putString("areaStr", areaNameStr);
        jumpActivity(mContext, OneKeyPickSubmitActivity.class, bundle);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only Enter is handled. The query fires on ACTION_UP, so one press runs it once;
        // ACTION_DOWN returns false and passes through to the field.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (view.getId()) {
                        case R.id.pick_task_num_et:
                            // An empty task number shows the hint as a toast and sends no query.
                            if (TextUtils.isEmpty(pickTaskNumEt.getText().toString())) {
                                ToastUtils2.showInfo(getResources().getString(R.string.pick_task_num_hint));
                            } else {
                                //查询拣货任务
                                queryPickTasks(false);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void queryPickTasks(boolean isInit) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        GetPickTaskNumRequest requestData = new GetPickTaskNumRequest();
        // The first query leaves the task id unset. Later queries send the field text, which can
        // be empty, for example after onRestart clears it.
        if (!isInit) {
            requestData.setTaskId(pickTaskNumEt.getText().toString());
        }
        requestData.setAreaIds(areaIdStr);
        // Uses the same type value "1" that the submit screen sends when it loads task info.
        requestData.setPickType("1");
        BaseRequest<GetPickTaskNumRequest> request = new BaseRequest<>("AppCkPickQueryTasks");
        request.setData(requestData);
        ServiceHolder.getInstance()
                .queryPickTasks(request)
                .enqueue(new ResultCallback<>(new ApiCallback<GetPickTaskNumResponse>() {
                    @Override
                    protected void onSuccess(GetPickTaskNumResponse data) {
                        OneKeyPickOrderActivity.this.dismissProgressDialog();
                        if(isInit){
                            List<EnumDto> enumDtos = OneKeyPickOrderActivity.this.enumResponse.getEnumDtoList();
                        }
                        List<QueryPickTasksDto> pickTasks = data.getTasksDtos();
                        // An empty result clears the shared list so the list view empties. If the
                        // adapter is still null, showPickTasks has never run, so pickTasks is
                        // already empty.
                        if (data != null && pickTasks != null && !pickTasks.isEmpty()) {
                            OneKeyPickOrderActivity.this.showPickTasks(pickTasks,isInit);
                        } else {
                            ToastUtils2.showInfo(OneKeyPickOrderActivity.this.getResources().getString(R.string.ask_no_data));

                            if (OneKeyPickOrderActivity.this.pickTaskAdapter != null) {
                                OneKeyPickOrderActivity.this.pickTasks.clear();
                                OneKeyPickOrderActivity.this.pickTaskAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // The progress dialog is dismissed on failure as well as success, so it
                        // never stays on screen.
                        OneKeyPickOrderActivity.this.dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    /**
     * 展示拣货列表
     */
    public void showPickTasks(List<QueryPickTasksDto> pickTasks,boolean isInit) {
        // Replaces the contents in place. The first call creates the adapter with row 0 selected
        // and sets the tap listener; later calls only reset the selection to 0 and refresh.
        this.pickTasks.clear();
        this.pickTasks.addAll(pickTasks);
        if (null == pickTaskAdapter) {
            pickTaskAdapter = new OneKeyPickTaskAdapter(this, this.pickTasks);
            pickTaskAdapter.setSelectedPosition(0);
            selectedIndex = 0;
            pickTaskLv.setAdapter(pickTaskAdapter);
            pickTaskLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // Updates both the index the confirm button reads and the adapter's highlight,
                    // so the two stay in step.
                    selectedIndex = position;
                    pickTaskAdapter.setSelectedPosition(position);
                    pickTaskAdapter.notifyDataSetChanged();
                }
            });
        } else {
            pickTaskAdapter.setSelectedPosition(0);
            selectedIndex = 0;
            pickTaskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        // On returning to this screen, for example after the submit screen finishes, it clears the
        // number field and list, then requeries with the current areas and an empty task id.
        pickTaskNumEt.setText(null);
        pickTasks.clear();
        if (pickTaskAdapter != null) {
            pickTaskAdapter.notifyDataSetChanged();
        }
        queryPickTasks(false);
        super.onRestart();
    }
}
