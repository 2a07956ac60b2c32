/*
 * Runs the container step of goods receiving. It shows totals for the inbound order held in the
 * session and takes a container id that is scanned, typed or generated by the server. It asks the
 * server whether that container exists and, if not, lets the user create it through a dialog
 * filled from two enum lookups. Either way, addContainerAndNext appends the container to the
 * session's submit parameters with the next area number and moves on to material scanning. Most
 * state lives in the AppSession singleton, so an inbound order must be in the session before this
 * screen opens, and a check or create must succeed before a container is added.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.List;

/**
 * Also serves as the positive-button callback of the create-container dialog, through
 * onClick(MaterialDialog, DialogAction).
 */
public class ScanContainerActivity extends BaseToolbarActivity implements MaterialDialog.SingleButtonCallback {
    @BindView(R.id.factory_tv)
    TextView factoryTv;//客户
    @BindView(R.id.sku_tv)
    TextView skuTv;//SKU
    @BindView(R.id.materiel_number_tv)
    TextView materielNumberTv;//物资数量
    @BindView(R.id.container_et)
    NoAutoPopInputMethodEditText containerEt;//容器
    @BindView(R.id.receive_container_ll)
    LinearLayout receiveContainerLl;

    /**
     * The create-container dialog is built once, after both enum lookups succeed, and is reused on
     * later misses, so its spinners keep the lists loaded the first time.
     */
    private MaterialDialog dialog;
    /**
     * These are the enum type keys sent to AppEnumGetValues: the first fills the sort spinner, and
     * the second fills the type spinner, filtered by the user's house id.
     */
    private String sortEnumType = "container_assort";
    private String typeEnumType = "BaContainerType";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        containerEt.requestFocus();
        // Clears the session extras before this flow starts.
        AppSession.getInstance().getExtras().clear();
        ScanInWareOrderResponse inWareOrder = AppSession.getInstance().getInWareOrder();
        // Without an inbound order in the session there is nothing to receive, so the screen
        // closes at once.
        if (inWareOrder == null) {
            ToastUtils2.showError(R.string.sys_error);
            finish();
            return;
        }
        factoryTv.setText(inWareOrder.getCustName());
        List<PoInfoDto> poInfoDtos = inWareOrder.getPoInfoDtos();
        // Sums the needed quantity and SKU counts over all PO lines; for example, lines needing 5
        // and 2.5 with 3 and 1 SKUs give 7.5 and 4.
        BigDecimal qtySum = BigDecimal.valueOf(0);
        int skuSum = 0;
        for (PoInfoDto poInfoDto : poInfoDtos) {
            qtySum = qtySum.add(poInfoDto.getNeedReceQty());
            skuSum += poInfoDto.getSkuCount();
        }
        skuTv.setText(skuSum + "");
        materielNumberTv.setText(NumberUtils.formatDecimal(qtySum));

        containerEt.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the scan's Enter (once, on key up) checks the container. Returning false lets the
                // field still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    checkContainer(containerEt.getText().toString());
                }
                return false;
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        containerEt.requestFocus();
        // Prefills the field with the session's house id and selects all of it, so the next scan
        // or typed text replaces it instead of appending.
        containerEt.setText(AppSession.getInstance().getHouseId());
        containerEt.selectAll();

    }


    @Override
    @OnClick({R.id.sure_btn, R.id.already_receive_btn, R.id.btnGenerateContainerCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                if (TextUtils.isEmpty(containerEt.getText().toString())) {
                    ToastUtils2.showInfo(R.string.container_id_hint);
                    return;
                }
                checkContainer(containerEt.getText().toString());
                break;
            case R.id.already_receive_btn:
                // Moving on to the order detail needs at least one container whose first entry
                // holds container info; otherwise nothing has been received yet.
                SubmitInParamDto param = AppSession.getInstance().getSubmitParam();
                if (param == null || param.getContainerDtos() == null || param.getContainerDtos().isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                if (param.getContainerDtos().get(0) == null || param.getContainerDtos().get(0).getContainerInfo() == null || param.getContainerDtos().get(0).getContainerInfo().isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                // Resets the confirmed flag; onRestart regenerates a container code only if the
                // flag is set again by the time this screen comes back.
                AppSession.getInstance().setConfirmed(false);
                jumpActivity(ScanContainerActivity.this, OrderDetailActivity.class);
                break;
            case R.id.btnGenerateContainerCode:
                generateContainerCode();
                break;
        }
    }


    //查询容器
    private void checkContainer(String containerId) {
        // Empty ids are rejected before any request; both the button path and the Enter key path
        // pass through here.
        if (TextUtils.isEmpty(containerId)) {
            ToastUtils2.showInfo(R.string.container_id_hint);
            return;
        }
        showProgressDialog(R.string.in_progress);

        ScanContainerRequest scanContainerRequest = new ScanContainerRequest();
        scanContainerRequest.setContainerId(containerId);

        BaseRequest<ScanContainerRequest> request = new BaseRequest<>("AppRkPutCheckContainer");
        request.setData(scanContainerRequest);
        ServiceHolder.getService().putCheckContainer(request).enqueue(new ResultCallback<>(new ApiCallback<ScanContainerResponse>(this) {
            @Override
            protected void onSuccess(ScanContainerResponse data) {
                dismissProgressDialog();
                // A miss opens the create dialog; a hit stores the returned container sort through
                // setOrderNo and continues with the same id still in the field.
                boolean exist = data.getExist();
                if (!exist) {
                    showCreateDialog();
                } else {
                    AppSession.getInstance().setOrderNo(data.getContainerSort());
                    addContainerAndNext();
                }
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));

    }

    private void showCreateDialog() {
        // The first miss starts the two enum loads that build the dialog; later misses just show
        // it again.
        if (dialog == null) {
            loadSortEnums();
        } else {
            dialog.show();
        }

    }

    private void loadSortEnums() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(sortEnumType);
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>() {
            @Override
            protected void onSuccess(EnumResponse data) {
                // An empty sort list ends the chain here, so no dialog appears.
                if (data.getEnumDtoList().size() > 0) {
                    loadContainerTypes(data.getEnumDtoList());
                }
            }
        }));
    }

    private void loadContainerTypes(List<EnumDto> sortEnums) {

        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(typeEnumType);
        // Takes the house id from the single stored user, so the type list is limited to that
        // house.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        enumRequest.setExt(user.getHouseId());
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>() {
            @Override
            protected void onSuccess(EnumResponse data) {
                buildCreateDialog(sortEnums, data.getEnumDtoList());
            }
        }));
    }


    private void buildCreateDialog(List<EnumDto> sortEnums, List<EnumDto> typeEnums) {
        // The custom view is not wrapped in a scroll view, and the positive button calls back into
        // this activity.
        dialog = new MaterialDialog.Builder(mContext).customView(R.layout.view_create_container, false).title(R.string.crete_new_container)
                .positiveText(R.string.build)
                .negativeText(R.string.cancel)
                .onPositive(this).build();
        View view = dialog.getCustomView();
        Spinner typeSp = view.findViewById(R.id.container_type_sp);
        Spinner sortSp = view.findViewById(R.id.container_sort_sp);

        fillSpinner(sortEnums, sortSp);
        fillSpinner(typeEnums, typeSp);

        dialog.show();

    }

    private void fillSpinner(List<EnumDto> enums, Spinner spinner) {

        // The ArrayAdapter shows each EnumDto through its toString() in the spinner_view layout.
        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(this, R.layout.spinner_view, enums);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //绑定 Adapter到控件
        spinner.setAdapter(adapter);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Looks the spinners up again from the dialog's own view, because buildCreateDialog keeps
        // no reference to them.
        View view = dialog.getCustomView();
        Spinner typeSp = view.findViewById(R.id.container_type_sp);
        Spinner sortSp = view.findViewById(R.id.container_sort_sp);

        EnumDto containerType = (EnumDto) typeSp.getSelectedItem();
        // An empty type list leaves no selection, so creation is refused.
        if (containerType == null) {
            ToastUtils2.showError(R.string.no_data);
            return;
        }
        EnumDto containerSort = (EnumDto) sortSp.getSelectedItem();

        createContainer(containerType.getId(), containerSort.getId());

    }

    private void createContainer(String containerType, String containerSort) {
        showProgressDialog(R.string.building);

        // Creates the container under the id still in the input field, which is the id the check
        // just reported as missing.
        CreateContainerRequest createContainerRequest = new CreateContainerRequest(containerEt.getText().toString(), containerType, containerSort);
        BaseRequest<CreateContainerRequest> request = new BaseRequest<>("AppBaAddContainer");
        request.setData(createContainerRequest);
        ServiceHolder.getService().addContainer(request).enqueue(new ResultCallback<>(new ApiCallback<ScanContainerResponse>(this) {
            @Override
            protected void onSuccess(ScanContainerResponse data) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(R.string.create_container_success);
                // After creation, the flow joins the same path as for an existing container.
                AppSession.getInstance().setOrderNo(data.getContainerSort());
                addContainerAndNext();
            }


            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }


    private void addContainerAndNext() {
        // Records the id as the session's last message before the field is cleared.
        String containerId = containerEt.getText().toString();
        AppSession.getInstance().setLastMessage(containerId);

        List<ContainerDto> containerDtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
        // The first container gets area 1; after that, a new entry gets the last entry's area plus
        // one, so areas 1, 2, 3 give 4. If the first entry still has no container info, nothing is
        // added and the existing list is kept.
        int count = containerDtos.size();
        if (count == 0) {
            containerDtos.add(new ContainerDto(String.valueOf(++count), containerId));
        } else {
            if (containerDtos.get(0).getContainerInfo().size() > 0) {
                // The area is stored as a string, so it is parsed before adding one.
                count = Integer.valueOf(containerDtos.get(count - 1).getArea()) + 1;
                containerDtos.add(new ContainerDto(String.valueOf(count), containerId));
            }
        }
        containerEt.setText(null);
        ScanInWareOrderResponse inWareOrder = AppSession.getInstance().getInWareOrder();
        // Passes the inbound order's customer id as the scan code for the material screen.
        AppSession.getInstance().setScanCode(inWareOrder.getCustId());
        jumpActivity(mContext, ScanMaterielActivity.class);
    }

    /**
     * 生成容器号码
     */
    private void generateContainerCode() {
        // The progress dialog is shown before the house check, so the else branch must dismiss it
        // as well.
        showProgressDialog(getResources().getString(R.string.in_progress));

        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest containerRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
            baseRequest.setData(containerRequest);
            ServiceHolder.getService().genContainerCode(baseRequest).enqueue(new ResultCallback<>(
                    new ApiCallback<GenContainerCodeResponse>(this) {
                        @Override
                        protected void onSuccess(GenContainerCodeResponse resp) {
                            dismissProgressDialog();
                            containerEt.setText(resp.getContainerId());
                            // Checks the new code right away, which leads to the create dialog on
                            // a miss or on to material scanning on a hit.
                            checkContainer(resp.getContainerId());
                        }

                        @Override
                        protected void showError(ApiError error) {
                            super.showError(error);
                            dismissProgressDialog();
                        }
                    }));

        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Reads the same container list that addContainerAndNext appends to.
        List<ContainerDto> containerDtos = AppSession.getInstance().getSubmitParam()
                .getContainerDtos();
        if (containerDtos.size() > 0) {//存在未提交的容器，提示
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    private void confirmExit() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.exit_hit)
                .content(R.string.eixt_hint_msg)
                .positiveText(R.string.exit)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        // Only the positive button finishes the screen; cancel just closes the
                        // dialog.
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the session's confirmed flag is set on return, a fresh container code is fetched so
        // the field does not keep the old id.
        if(AppSession.getInstance().isConfirmed()){
            regenerateContainerCode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 自动生成新容器号码
     */
    private void regenerateContainerCode() {
        // Sends the same request as generateContainerCode but only fills the field; the user still
        // has to confirm the code with the button or Enter.
        showProgressDialog(getResources().getString(R.string.in_progress));

        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest containerRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
            baseRequest.setData(containerRequest);
            ServiceHolder.getService().genContainerCode(baseRequest).enqueue(new ResultCallback<>(
                    new ApiCallback<GenContainerCodeResponse>(this) {
                        @Override
                        protected void onSuccess(GenContainerCodeResponse resp) {
                            dismissProgressDialog();
                            containerEt.setText(resp.getContainerId());
                        }

                        @Override
                        protected void showError(ApiError error) {
                            super.showError(error);
                            dismissProgressDialog();
                        }
                    }));

        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }

}
