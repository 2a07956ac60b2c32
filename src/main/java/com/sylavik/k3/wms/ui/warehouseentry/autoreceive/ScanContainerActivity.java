/*
 * Lets the user type, scan or generate a container code and then check it with the server before
 * moving on to ScanMateActivity. An existing container has its container sort stored as the
 * session order number and is appended to the session's no-order submission. An unknown container
 * opens a create dialog; its two spinners are filled by two chained enum requests, and confirming
 * sends an add request whose success follows the same path as an existing container. The dialog is
 * built once and reused, and every network call shows a progress dialog that its success and error
 * callbacks dismiss.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.model.CreateContainerRequest;
import com.sylavik.k3.wms.model.GenContainerCodeRequest;
import com.sylavik.k3.wms.model.GenContainerCodeResponse;
import com.sylavik.k3.wms.model.NoOrderContainerItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 无订单收货扫描容器
 * 
 */
public class ScanContainerActivity extends BaseToolbarActivity implements MaterialDialog.SingleButtonCallback {
    @BindView(R.id.container_et)
    NoAutoPopInputMethodEditText containerEt;
    /**
     * Enum type sent to AppEnumGetValues to fill the container sort spinner.
     */
    private String containerSortEnumType = "container_assort";
    /**
     * Enum type for the container type spinner, queried with the user's house id.
     */
    private String containerTypeEnumType = "BaContainerType";
    /**
     * Stays null until both enum loads succeed; after that the same dialog is shown again without
     * refetching.
     */
    private MaterialDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_scan_container;
    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Extras are optional; when present, the key 1232 prefills the code and selectAll lets the
        // next input replace it.
        if (bundle != null) {
            String container = bundle.getString("1232");
            containerEt.setText(container);
            containerEt.selectAll();
        }

    }

    /**
     * The binder routes all three buttons to this method, which switches on the view id.
     */
    @OnClick({R.id.btnGenerateContainerCode, R.id.already_receive_btn, R.id.sure_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 生成容器
            case R.id.btnGenerateContainerCode:
                generateContainerCode();
                break;

            case R.id.already_receive_btn:
                // With no container entered yet in the session there is nothing to show, so only
                // an error toast appears.
                if (AppSession.getInstance().getNoOrderSubmit().getContainerList().size() == 0) {
                    ToastUtils2.showError(R.string.no_detail);
                    return;
                } else {
                    jumpActivity(mContext, DetailActivity.class);

                }
                break;
            case R.id.sure_btn:
                if (TextUtils.isEmpty(containerEt.getText().toString())) {
                    ToastUtils2.showInfo(R.string.container_id_hint);
                } else {
                    checkContainer(containerEt.getText().toString());
                }
            // sure_btn has no break, but the default case only breaks, so nothing further runs.
            default:
                break;
        }
    }

    /**
     * 生成容器
     * 
     */
    private void generateContainerCode() {
        // Shown before the user lookup, so each of the three outcomes below dismisses it.
        showProgressDialog(getResources().getString(R.string.in_progress));

        // unique() takes the single stored user row; its house id scopes the generated code.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest requestDto = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
            baseRequest.setData(requestDto);
            ServiceHolder.getService().genContainerCode(baseRequest).enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {

                @Override
                protected void onSuccess(GenContainerCodeResponse data) {
                    dismissProgressDialog();
                    // The generated code is written into the field and then checked like a typed
                    // one, since enterScanMate later reads the id from the field.
                    containerEt.setText(data.getContainerId());
                    checkContainer(data.getContainerId());
                }

                @Override
                protected void showError(ApiError apiError) {
                    super.showError(apiError);
                    dismissProgressDialog();
                }

            }));
        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }

    }

    /**
     * 检查容器
     * 
     * @param text
     */
    private void checkContainer(String text) {
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest requestDto = new ScanContainerRequest();
        requestDto.setContainerId(text);
        BaseRequest<ScanContainerRequest> baseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        baseRequest.setData(requestDto);
        ServiceHolder.getService().putCheckContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {

            @Override
            protected void onSuccess(ScanContainerResponse data) {
                dismissProgressDialog();
                // getExist false means the server does not know the code, so the user is offered
                // to create it.
                if (!data.getExist()) {
                    // 容器不存在弹框创建新容器
                    showCreateContainerDialog();
                } else {
                    // 容器存在
                    AppSession.getInstance().setOrderNo(data.getContainerSort());
                    enterScanMate();
                }
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
            }

        }));
    }

    private void enterScanMate() {
        // The id is read from the field, not the response, so the field must still hold the code
        // that was checked.
        String containerId = containerEt.getText().toString();
        AppSession.getInstance().setLastMessage(containerId);

        // Appends a new container with an empty item list each time; entering the same code twice
        // gives two entries.
        AppSession.getInstance().getNoOrderSubmit().getContainerList()
            .add(new NoOrderContainerItem(containerId, new ArrayList<>()));
        AppSession.getInstance().setHouseId(containerId);

        jumpActivity(mContext, ScanMateActivity.class);
    }

    private void showCreateContainerDialog() {
        // A failed enum load leaves dialog null, so the next attempt fetches both lists again.
        if (dialog == null) {
            loadContainerSortEnums();
        } else {
            dialog.show();
        }
    }

    private void loadContainerSortEnums() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(containerSortEnumType);
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        // The sort list is fetched first and the type request is made only from its success.
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback(new ApiCallback<EnumResponse>() {
            @Override
            protected void onSuccess(EnumResponse data) {
                // An empty sort list stops here and no dialog appears.
                if (data.getEnumDtoList().size() > 0) {
                    loadContainerTypeEnums(data.getEnumDtoList());
                }
            }
        }));
    }

    private void loadContainerTypeEnums(final List<EnumDto> containerSorts) {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(containerTypeEnumType);
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        // The house id goes in ext so the type list is requested for the user's house.
        enumRequest.setExt(user.getHouseId());
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback(new ApiCallback<EnumResponse>() {
            @Override
            protected void onSuccess(EnumResponse data) {
                // The type list is passed without a size check; an empty one leaves its spinner
                // with no selection, which onClick reports.
                showCreateContainerDialog(containerSorts, data.getEnumDtoList());
            }
        }));
    }

    private void showCreateContainerDialog(List<EnumDto> containerSortEnums, List<EnumDto> containerTypeEnums) {
        // customView with false does not wrap the layout in a scroll view; onPositive(this) sends
        // the build button to onClick(MaterialDialog, DialogAction).
        dialog = new MaterialDialog.Builder(mContext).customView(R.layout.view_create_container, false)
            .title(R.string.crete_new_container).positiveText(R.string.build).negativeText(R.string.cancel).onPositive(this).build();

        View view = dialog.getCustomView();
        Spinner containerTypeSpinner = view.findViewById(R.id.container_type_sp);
        Spinner containerSortSpinner = view.findViewById(R.id.container_sort_sp);
        // The first list fills the sort spinner and the second the type spinner, matching the
        // order the lists were loaded.
        bindSpinner(containerSortEnums, containerSortSpinner);
        bindSpinner(containerTypeEnums, containerTypeSpinner);
        dialog.show();
    }

    private void bindSpinner(List<EnumDto> containerTypeEnums, Spinner containerTypeSpinner) {
        // ArrayAdapter shows each EnumDto by its toString text.
        ArrayAdapter containerTypeAdapter =
                new ArrayAdapter<EnumDto>(this, R.layout.spinner_view, containerTypeEnums);
        containerTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        containerTypeSpinner.setAdapter(containerTypeAdapter);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // Spinners are found in the dialog's own view, which was kept from the last build.
        View containerVeiw = dialog.getCustomView();
        Spinner containerTypeSpinner = containerVeiw.findViewById(R.id.container_type_sp);
        Spinner containerSortSpinner = containerVeiw.findViewById(R.id.container_sort_sp);

        // A spinner without a selection (an empty enum list) shows no-data and creates nothing.
        EnumDto containerType = (EnumDto)containerTypeSpinner.getSelectedItem();
        EnumDto containerSort = (EnumDto)containerSortSpinner.getSelectedItem();
        if (containerType == null || containerSort == null) {
            ToastUtils2.showError(R.string.no_data);
            return;
        }

        // Only the ids of the chosen entries are sent, type first and sort second.
        createContainer(containerType.getId(), containerSort.getId());
    }

    private void createContainer(String containerType, String containerSort) {
        showProgressDialog(R.string.building);
        CreateContainerRequest createContainerRequest =
                new CreateContainerRequest(containerEt.getText().toString(), containerType, containerSort);
        BaseRequest<CreateContainerRequest> baseRequest = new BaseRequest<>("AppBaAddContainer");
        baseRequest.setData(createContainerRequest);
        ServiceHolder.getService().addContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {

            @Override
            protected void onSuccess(ScanContainerResponse data) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(R.string.create_container_success);

                // Same follow-up as a container that already existed: store its sort and enter the
                // item scan.
                AppSession.getInstance().setOrderNo(data.getContainerSort());
                enterScanMate();
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
            }
        }));

    }
}
