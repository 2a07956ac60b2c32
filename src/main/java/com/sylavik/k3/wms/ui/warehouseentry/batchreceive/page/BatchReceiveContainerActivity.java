/*
 * Runs the batch-receive step where the operator names a container before recording materials into
 * it. On start it reads the order scan kept in the shared ReceiveSession singleton and shows the
 * customer name, the SKU total and the total quantity still to receive. A container id can be
 * typed, scanned with Enter or generated by the server, and is then checked with
 * AppRkPutCheckContainer. A known container goes straight on; an unknown one opens a dialog that
 * loads the container sort and type enums and creates the container with AppBaAddContainer. Before
 * BatchReceiveMaterialActivity opens, the container is recorded in the session's submit
 * parameters, which also decide whether leaving asks for confirmation.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.state.ReceiveSession;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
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
 * 批量收货
 */
public class BatchReceiveContainerActivity extends BaseToolbarActivity implements View.OnKeyListener, MaterialDialog.SingleButtonCallback {

    @BindView(R.id.factory_tv)
    TextView factoryTv;

    @BindView(R.id.sku_tv)
    TextView skuTv;

    @BindView(R.id.materiel_number_tv)
    TextView materielNumberTv;

    @BindView(R.id.container_et)
    NoAutoPopInputMethodEditText containerEt;

    @BindView(R.id.btnGenerateContainerCode)
    Button btnGenerateContainerCode;

    @BindView(R.id.receive_container_ll)
    LinearLayout receiveContainerLl;

    @BindView(R.id.already_receive_btn)
    Button alreadyReceiveBtn;

    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Built once, after both enum lists have loaded. Later unknown containers reuse it with the
     * spinner data from that first load.
     */
    private MaterialDialog containerDialog;
    /**
     * Enum type keys sent in AppEnumGetValues requests: the first lists container sorts, the
     * second lists container types and is sent together with the user's house id.
     */
    private String containerSortEnumType = "container_assort";
    private String containerTypeEnumType = "BaContainerType";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_receive_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        containerEt.requestFocus();
        ScanInWareOrderResponse scanResponse = ReceiveSession.getInstance().getScanResponse();
        // Without an earlier order scan in the session there is nothing to show, so the screen
        // closes at once.
        if (scanResponse == null) {
            ToastUtils2.showError(R.string.sys_error);
            finish();
            return;
        }
        factoryTv.setText(scanResponse.getCustName());
        List<PoInfoDto> poInfoDtos = scanResponse.getPoInfoDtos();
        int skuCount = 0;
        BigDecimal receviedQty = BigDecimal.valueOf(0);
        // Totals over every PO line. For example, lines needing 5 and 2.5 with 3 and 1 SKUs give 4
        // SKUs and a sum of 7.5 before formatting. BigDecimal keeps fractional quantities exact.
        for (PoInfoDto poInfoDto : poInfoDtos
        ) {
            BigDecimal firstTotalQty = poInfoDto.getNeedReceQty();//总需收
            receviedQty = receviedQty.add(firstTotalQty);
            skuCount += poInfoDto.getSkuCount();
        }
        skuTv.setText("" + skuCount);
        materielNumberTv.setText(NumberUtils.formatDecimal(receviedQty));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        containerEt.requestFocus();
        // Pre-fills the container field with the session's PO number and selects it, so a fresh
        // scan overwrites it.
        containerEt.setText(ReceiveSession.getInstance().getPoNo());
        containerEt.selectAll();
        containerEt.setOnKeyListener(this);
    }

    @Override
    @OnClick({R.id.sure_btn,R.id.btnGenerateContainerCode, R.id.already_receive_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGenerateContainerCode:
                generateContainerCode();
                break;
            case R.id.sure_btn:
                if (TextUtils.isEmpty(containerEt.getText().toString())) {
                    ToastUtils2.showInfo(R.string.container_id_hint);
                } else {
                    scanContainer(containerEt.getText().toString());
                }
                break;
        }
    }

    /**
     * Asks the server whether the container exists. The progress dialog shown here is dismissed in
     * both the success and the error callback.
     */
    private void scanContainer(String containerId) {
        if (TextUtils.isEmpty(containerId)) {
            ToastUtils2.showInfo(R.string.container_id_hint);
        } else {
            showProgressDialog(R.string.in_progress);
            ScanContainerRequest scanContainerRequest = new ScanContainerRequest();
            scanContainerRequest.setContainerId(containerId);

            BaseRequest<ScanContainerRequest> request = new BaseRequest<>("AppRkPutCheckContainer");
            request.setData(scanContainerRequest);
            ServiceHolder.getService().putCheckContainer(request)
                    .enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
                        @Override
                        protected void onSuccess(ScanContainerResponse scanContainerResponse) {
                            dismissProgressDialog();
                            // If the container exists, its sort is stored as the session's
                            // customer order number and the flow moves on; otherwise the operator
                            // is asked to create it.
                            if (scanContainerResponse.getExist()) {
                                ReceiveSession.getInstance().setCustOrderNo(scanContainerResponse.getContainerSort());
                                goToMaterialPage();
                            } else {
                                showContainerDialog();
                            }
                        }

                        // The base error handling runs first, then the progress dialog shown
                        // before the request is closed, leaving the field as it was typed.
                        @Override
                        protected void showError(ApiError error) {
                            super.showError(error);
                            dismissProgressDialog();
                        }
                    }));
        }
    }

    /**
     * 弹出容器弹窗
     */
    private void showContainerDialog() {

        // A null dialog means the enum lists were never loaded, so loading them also builds and
        // shows the dialog. If either request fails the dialog stays null, and the next unknown
        // container tries again.
        if (containerDialog == null) {
            loadContainerSortEnums();
        } else {
            containerDialog.show();
        }
    }

    /**
     * 加载容器分类
     */
    private void loadContainerSortEnums() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(containerSortEnumType);

        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback(new ApiCallback<EnumResponse>() {

            @Override
            protected void onSuccess(EnumResponse enumResponse) {
                // An empty sort list stops the chain here, so no dialog is built or shown.
                if (enumResponse.getEnumDtoList().size() > 0) {
                    loadContainerTypeEnums(enumResponse.getEnumDtoList());
                }
            }
        }));
    }

    /**
     * 加载容器类型
     *
     * @param sortEnums 容器分类
     */
    private void loadContainerTypeEnums(List<EnumDto> sortEnums) {

        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(containerTypeEnumType);
        // unique() reads the single stored user row, and its house id is sent as the request's ext
        // value.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        enumRequest.setExt(user.getHouseId());

        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback(new ApiCallback<EnumResponse>() {

            @Override
            protected void onSuccess(EnumResponse enumResponse) {
                showCreateContainerDialog(sortEnums, enumResponse.getEnumDtoList());
            }
        }));

    }

    /**
     * 创建容器弹窗
     *
     * @param sortEnums 容器分类
     * @param typeEnums 容器类型
     */
    private void showCreateContainerDialog(List<EnumDto> sortEnums, List<EnumDto> typeEnums) {

        // onPositive(this) sends the build button to this activity's onClick(MaterialDialog,
        // DialogAction).
        containerDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.view_create_container, false)
                .title(R.string.crete_new_container)
                .positiveText(R.string.build)
                .negativeText(R.string.cancel)
                .onPositive(this).build();

        View view = containerDialog.getCustomView();
        Spinner containerTypeSp = view.findViewById(R.id.container_type_sp);
        Spinner containerSortSp = view.findViewById(R.id.container_sort_sp);
        bindSpinner(sortEnums, containerSortSp);
        bindSpinner(typeEnums, containerTypeSp);
        containerDialog.show();
    }

    /**
     * 绑定spinner数据
     *
     * @param enums  枚举值
     * @param spView spinner
     */
    private void bindSpinner(List<EnumDto> enums, Spinner spView) {
        // ArrayAdapter shows each EnumDto through its toString. getSelectedItem later returns the
        // EnumDto itself, and onClick reads its id.
        ArrayAdapter<EnumDto> sortAdapter = new ArrayAdapter<>(this, R.layout.spinner_view, enums);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spView.setAdapter(sortAdapter);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        View view = dialog.getCustomView();
        Spinner containerTypeSp = view.findViewById(R.id.container_type_sp);
        Spinner containerSortSp = view.findViewById(R.id.container_sort_sp);
        EnumDto containerTypeDto = (EnumDto) containerTypeSp.getSelectedItem();
        EnumDto containerSortDto = (EnumDto) containerSortSp.getSelectedItem();
        // A spinner with an empty list has no selected item, so a null here means the type or sort
        // list came back empty.
        if (containerTypeDto == null || containerSortDto == null) {
            ToastUtils2.showError(R.string.no_data);
            return;
        }

        createContainer(containerTypeDto.getId(), containerSortDto.getId());
    }

    /**
     * 创建容器
     *
     * @param containerTypeId 容器类型
     * @param containerSortId 容器分类
     */
    private void createContainer(String containerTypeId, String containerSortId) {

        showProgressDialog(R.string.building);
        // The new container takes the id now in the input field, normally the one that just failed
        // the existence check, together with the chosen type and sort ids.
        CreateContainerRequest createRequest = new CreateContainerRequest(containerEt.getText().toString(), containerTypeId, containerSortId);
        BaseRequest<CreateContainerRequest> request = new BaseRequest<>("AppBaAddContainer");
        request.setData(createRequest);
        ServiceHolder.getService().addContainer(request).enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
            @Override
            protected void onSuccess(ScanContainerResponse createContainerResponse) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(R.string.create_container_success);
                ReceiveSession.getInstance().setCustOrderNo(createContainerResponse.getContainerSort());
                goToMaterialPage();
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    /**
     * 跳转收货页
     */
    private void goToMaterialPage() {
        String containerId = containerEt.getText().toString();
        ReceiveSession session = ReceiveSession.getInstance();
        // The batch number is read from the field before the field is cleared below.
        session.setBatchNo(containerId);
        List<ContainerDto> containerDtos = ReceiveSession.getInstance().getSubmitParam().getContainerDtos();
        //保存已扫码容器号
        int size = containerDtos.size();
        // Each recorded container gets a numbered area: the first becomes area 1, and later ones
        // take the last entry's area plus one, so a last area of 3 gives 4. If the first container
        // still has no container info, no new entry is added. A non-numeric area makes
        // Integer.valueOf throw NumberFormatException.
        if (size == 0) {
            ContainerDto containerDto = new ContainerDto(String.valueOf(++size), containerId);
            containerDtos.add(containerDto);
        } else {
            if (containerDtos.get(0).getContainerInfo().size() > 0) {
                int area = Integer.valueOf(containerDtos.get(size - 1).getArea()) + 1;
                ContainerDto containerDto = new ContainerDto(String.valueOf(area), containerId);
                containerDtos.add(containerDto);
            }
        }
        // Leaves the field empty for when this screen shows again; onRestart then refills it with
        // a generated code.
        containerEt.setText(null);

        ScanInWareOrderResponse response = ReceiveSession.getInstance().getScanResponse();
        // The customer id from the order scan becomes the session's vendor code for the material
        // page.
        session.setVendorCode(response.getCustId());
        jumpActivity(mContext, BatchReceiveMaterialActivity.class);

    }

    /**
     * 生成容器码
     */
    private void generateContainerCode() {
        // The progress dialog is shown before the house check, so the else branch must dismiss it
        // too.
        showProgressDialog(getResources().getString(R.string.in_progress));
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest genContainerCodeRequest = new GenContainerCodeRequest(user.getHouseId());

            BaseRequest<GenContainerCodeRequest> request = new BaseRequest<>("AppRkGenContainerCode");
            request.setData(genContainerCodeRequest);
            ServiceHolder.getService().genContainerCode(request).enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                @Override
                protected void onSuccess(GenContainerCodeResponse genContainerCodeResponse) {
                    dismissProgressDialog();
                    // The generated code is written into the field and checked at once, which
                    // sends it down the same exists-or-create path as a typed id. Progress is
                    // dismissed first because scanContainer shows its own.
                    containerEt.setText(genContainerCodeResponse.getContainerId());
                    scanContainer(genContainerCodeResponse.getContainerId());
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
        // Any recorded container means receiving is under way, so leaving asks first. The dialog's
        // exit button only finishes the activity and does not clear the session.
        if (ReceiveSession.getInstance().getSubmitParam().getContainerDtos().size() > 0) {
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                }).show();
    }

    /**
     * 物理键监听器
     *
     * @param v      view
     * @param keyCode 键值
     * @param event  回车事件
     * @return 不消费事件
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Acts only on the Enter key's release, so one key press triggers one scan.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.container_et:
                    if (TextUtils.isEmpty(containerEt.getText().toString())) {
                        ToastUtils2.showInfo(R.string.container_id_hint);
                        // Returning true consumes Enter when the field is empty. After a scan the
                        // method falls through to false, so the key event is not marked as
                        // handled.
                        return true;
                    }
                    scanContainer(containerEt.getText().toString());
                    break;
            }
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen, such as coming back from the material page, fetches a new
        // container code into the field. Unlike generateContainerCode, this does not scan the
        // code.
        refreshContainerCode();
    }

    private void refreshContainerCode() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        // Same house check as generateContainerCode: without a house id no request is sent and an
        // info toast is shown.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest genContainerCodeRequest = new GenContainerCodeRequest(user.getHouseId());

            BaseRequest<GenContainerCodeRequest> request = new BaseRequest<>("AppRkGenContainerCode");
            request.setData(genContainerCodeRequest);
            ServiceHolder.getService().genContainerCode(request).enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                @Override
                protected void onSuccess(GenContainerCodeResponse genContainerCodeResponse) {
                    dismissProgressDialog();
                    containerEt.setText(genContainerCodeResponse.getContainerId());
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
