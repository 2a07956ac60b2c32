/*
 * Drives the container step of material receiving: the user scans or types a container id, the
 * server is asked whether it exists, and an existing container is appended to the shared
 * ReceiveState submit parameters before moving on to MaterialReceiveActivity. An unknown id opens
 * a dialog, built once from two enum lookups, where the user picks a type and a sort to create the
 * container. A successful create re-runs the same query, so the flow then continues as for an
 * existing container. State shared with other receiving screens lives in the ReceiveState
 * singleton, which initData reads and goToMaterialReceive updates.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.CreateContainerRequest;
import com.sylavik.k3.wms.model.MaterialReceiveCheckTaskResponse;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ScanContainerActivity extends BaseToolbarActivity implements MaterialDialog.SingleButtonCallback {

    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.et_container)
    NoAutoPopInputMethodEditText etContainer;
    @BindView(R.id.btn_already_receive)
    Button btnAlreadyReceive;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Built only after both enum lookups succeed and reused afterwards, so spinner choices persist
     * between showings; null means not yet built.
     */
    private MaterialDialog containerDialog;
    /**
     * True until the first move to the receive screen; gates the one-time copy of the check task's
     * items into a container.
     */
    private boolean taskItemsPending = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_container3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btnAlreadyReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the order detail needs at least one item in the first container; any
                // null or empty link in that chain shows no-data instead.
                SubmitInParamDto dto = ReceiveState.getInstance().getSubmitParam();
                if (dto == null || dto.getContainerDtos() == null || dto.getContainerDtos().isEmpty()
                        || dto.getContainerDtos().get(0) == null
                        || dto.getContainerDtos().get(0).getContainerInfo() == null
                        || dto.getContainerDtos().get(0).getContainerInfo().isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                } else {
                    ReceiveState.getInstance().setLoading(false);
                    jumpActivity(mContext, OrderDetailActivity.class);
                }
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String containerId = etContainer.getText().toString();
                // An empty id gets a hint and no request is sent.
                if (TextUtils.isEmpty(containerId)) {
                    ToastUtils2.showInfo(R.string.container_id_hint);
                    return;
                }
                queryContainer();
            }
        });
        etContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the release of Enter, so one key press triggers a single query
                // rather than one for down and one for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // An empty field consumes the event after the hint; a non-empty one queries
                    // but still returns false, letting the event pass on.
                    if (TextUtils.isEmpty(etContainer.getText().toString())) {
                        ToastUtils2.showInfo(getResources().getString(R.string.truck_id_hint));
                        return true;
                    } else {
                        queryContainer();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects ReceiveState to already hold an enum model; its name labels the factory.
        EnumModel enumModel = ReceiveState.getInstance().getEnumModel();
        tvFactory.setText(enumModel.getName());
        etContainer.requestFocus();
        // Prefills the last source code and selects all of it, so the next scan or typed id
        // replaces it instead of appending.
        etContainer.setText(ReceiveState.getInstance().getSourceCode());
        etContainer.selectAll();
    }

    private void queryContainer() {
        showProgressDialog(R.string.in_progress);
        String containerId = etContainer.getText().toString();
        ScanContainerRequest request = new ScanContainerRequest();
        request.setContainerId(containerId);
        // The string names the server operation that the generic request wrapper carries.
        BaseRequest<ScanContainerRequest> baseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        baseRequest.setData(request);
        ServiceHolder.getService().putCheckContainer(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<ScanContainerResponse>(this) {
                    @Override
                    protected void onSuccess(ScanContainerResponse response) {
                        dismissProgressDialog();
                        // A missing container leads to the create dialog; an existing one records
                        // its sort as the scan code and advances.
                        if (!response.getExist()) {
                            showContainerDialog();
                        } else {
                            ReceiveState.getInstance().setScanCode(response.getContainerSort());
                            goToMaterialReceive();
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // Closes the progress dialog on failure too.
                        super.showError(error);
                        dismissProgressDialog();
                    }
                }));
    }

    private void showContainerDialog() {
        // The first miss starts the enum lookups that build the dialog; later misses just reopen
        // the saved dialog.
        if (containerDialog == null) {
            loadContainerSorts();
        } else {
            containerDialog.show();
        }
    }

    private void loadContainerSorts() {
        EnumRequest request = new EnumRequest();
        request.setEnumType("container_assort");
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);

        ServiceHolder.getService().getEnumValues(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>() {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        // If no sort values come back, the chain stops here and no dialog is
                        // shown.
                        if (response.getEnumDtoList().size() > 0)
                            loadContainerTypes(response.getEnumDtoList());
                    }
                }));
    }

    private void loadContainerTypes(final List<EnumDto> containerSort) {
        EnumRequest request = new EnumRequest();
        request.setEnumType("BaContainerType");
        // Container types are filtered by the logged-in user's house id, passed in the extension
        // field.
        request.setExt(DbDataUtils.getUser().getHouseId());
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);

        ServiceHolder.getService().getEnumValues(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>() {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        buildCreateContainerDialog(containerSort, response.getEnumDtoList());
                    }
                }));
    }

    /**
     * Both spinners are filled before the dialog is shown, and the positive button calls back into
     * this activity's onClick.
     */
    private void buildCreateContainerDialog(List<EnumDto> containerSort, List<EnumDto> containerTypes) {
        containerDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.view_create_container, false)
                .title(R.string.crete_new_container)
                .positiveText(R.string.build)
                .negativeText(R.string.cancel)
                .onPositive(this)
                .build();

        View dialogRootView = containerDialog.getCustomView();
        Spinner typeSpinner = dialogRootView.findViewById(R.id.container_type_sp);
        Spinner sortSpinner = dialogRootView.findViewById(R.id.container_sort_sp);
        fillSpinner(containerSort, sortSpinner);
        fillSpinner(containerTypes, typeSpinner);

        containerDialog.show();

    }

    private void fillSpinner(List<EnumDto> containerTypes, Spinner spinner) {
        // ArrayAdapter labels each row with the EnumDto's toString(), and onClick reads the
        // selected object back whole.
        ArrayAdapter<EnumDto> spAdapter = new ArrayAdapter<>(this, R.layout.spinner_view, containerTypes);
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spAdapter);
    }

    private void goToMaterialReceive() {
        String containerId = etContainer.getText().toString();
        ReceiveState.getInstance().setLastScan(containerId);

        ReceiveState rs = ReceiveState.getInstance();
        // Creates the submit parameters on first use so the steps below can append containers to
        // them.
        if (rs.getSubmitParam() == null) {
            rs.setSubmitParam(new SubmitInParamDto(false));
        }
        List<ContainerDto> containerDtos = rs.getSubmitParam().getContainerDtos();
        rs.setSourceCode(etContainer.getText().toString());
        // Area numbers come from the last container: an empty list gives area "1"; otherwise, if
        // the first container already holds items, the new area is the last area plus one, so a
        // last area of "3" yields "4" and a null last area counts as "1", yielding "2". If the
        // first container is still empty, no container is added and the task items below go to the
        // existing last one.
        int size = containerDtos.size();
        if (size == 0) {
            containerDtos.add(new ContainerDto(String.valueOf(++size), containerId));
        } else {
            List<CreatePutAwayItem> containerInfo = containerDtos.get(0).getContainerInfo();
            if (containerInfo != null && containerInfo.size() > 0) {
                String areaStr = containerDtos.get(size - 1).getArea();
                if (areaStr == null) {
                    areaStr = "1";
                }
                // Expects the stored area to be a decimal integer string.
                size = Integer.valueOf(areaStr);
                size += 1;
                containerDtos.add(new ContainerDto(String.valueOf(size), containerId));
            }
        }

        //首次进入时把PoDetailDto中的任务明细加入最后一个ContainerDto中
        if (taskItemsPending) {
            // On the first pass only, tags each check-task item with the scanned id and adds them
            // to the last container, creating its item list if needed.
            MaterialReceiveCheckTaskResponse checkTask = rs.getCheckTask();
            if (checkTask != null && checkTask.getPoDetailDto() != null
                    && checkTask.getPoDetailDto().getTaskItemDtos() != null) {
                List<CreatePutAwayItem> taskItemDtos = checkTask.getPoDetailDto().getTaskItemDtos();
                //为每个taskItem设置containerId
                for (CreatePutAwayItem creatPutAwayItem : taskItemDtos) {
                    creatPutAwayItem.setContainerId(containerId);
                }

                List<CreatePutAwayItem> containerItemsInContainer =
                        containerDtos.get(containerDtos.size() - 1).getContainerInfo();
                if (containerItemsInContainer == null) {
                    containerItemsInContainer = new ArrayList<>();
                    containerDtos.get(containerDtos.size() - 1).setContainerInfo(containerItemsInContainer);
                }
                //把新的putAwayItem添加到当前container里
                containerItemsInContainer.addAll(taskItemDtos);
            }
        }
        // Cleared even when the check task had no items, so later scans never re-add them.
        taskItemsPending = false;
        jumpActivity(mContext, MaterialReceiveActivity.class);
    }

    /**
     * Takes the ids of the chosen type and sort entries and creates the container under the id
     * currently in the input field.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The action is not checked. A spinner without a selection shows no-data and creates
        // nothing.
        View dialogRootView = dialog.getCustomView();
        Spinner typeSpinner = dialogRootView.findViewById(R.id.container_type_sp);
        Spinner sortSpinner = dialogRootView.findViewById(R.id.container_sort_sp);
        EnumDto typeDto = (EnumDto) typeSpinner.getSelectedItem();
        EnumDto sortDto = (EnumDto) sortSpinner.getSelectedItem();
        if (typeDto == null || sortDto == null) {
            ToastUtils2.showError(R.string.no_data);
            return;
        }
        createContainer(typeDto.getId(), sortDto.getId());
    }

    private void createContainer(String type, String sort) {
        // The id sent is read from the input field at this moment, not taken from the earlier
        // query.
        showProgressDialog(R.string.building);
        CreateContainerRequest request =
                new CreateContainerRequest(etContainer.getText().toString(), type, sort);
        BaseRequest<CreateContainerRequest> baseRequest =
                new BaseRequest<>("AppBaAddContainer");
        baseRequest.setData(request);

        ServiceHolder.getService().addContainer(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<ScanContainerResponse>(this) {
                    @Override
                    protected void onSuccess(ScanContainerResponse response) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(R.string.create_container_success);
                        // Re-querying after creation lets the now-existing container take the
                        // normal path into goToMaterialReceive.
                        queryContainer();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                    }
                }));
    }
}
