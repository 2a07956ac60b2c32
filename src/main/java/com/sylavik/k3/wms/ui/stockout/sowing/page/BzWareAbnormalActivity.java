/*
 * Screen for reporting a picking exception for a scanned plate. initView reads the plate number,
 * the scan response and the unpicked count from the launching intent, fills the labels, and asks
 * the server for the list of exception types. The reply fills the spinner with type names and is
 * kept for later. On submit, the chosen name is mapped back to its id. Each pick line whose qty is
 * above its shouldPickNum is sent as an exception with the difference, and a successful reply
 * closes the screen. The toolbar home button and the back key both ask for confirmation before
 * leaving.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzScanPlateResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzSubmitAbnormalRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.MaterialExceptionDto;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeContainerInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @ Description: 分拣异常
 */
/**
 * @Description 拣货异常上报
 */
public class BzWareAbnormalActivity extends BaseToolbarActivity {
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;//物料名称
    @BindView(R.id.should_pick_num_tv)
    TextView shouldPickNumTv; //应拣数
    @BindView(R.id.no_pick_num_tv)
    TextView noPickNumTv;//未拣数

    @BindView(R.id.abnormal_type_sp)
    Spinner abnormalTypeSp; //异常类型

    @BindView(R.id.submit_btn)
    Button submitBtn;//提交

    /**
     * Holds the last enum reply and stays null until one arrives, so submitAbnormal treats null as
     * "types not loaded yet".
     */
    private EnumResponse enumResponse;
    private BzScanPlateResponse scanResponse;
    /**
     * Enum type name sent to the server to fetch the list of picking-exception types.
     */
    private String abnormalTypeKey = "pick_exception_type1";
    private String plateNum;
    /**
     * Keys under which the launching intent passes the plate number, the scan response and the
     * unpicked count as extras.
     */
    private String plateNumKey = "plateNum";
    private String scanResponseKey = "bzScanPlateResponse";
    private String noPickNum;
    private String noPickNumKey = "noPickNum";

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadIndicator();
        // Without extras, plateNum, scanResponse and noPickNum stay null.
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            plateNum = bundle.getString(plateNumKey);
            // Read with Bundle.get and cast, so the extra must be a BzScanPlateResponse or the
            // cast throws.
            scanResponse = (BzScanPlateResponse) bundle.get(scanResponseKey);
            noPickNum = bundle.getString(noPickNumKey);
        }

        if (null != scanResponse) {
            // A null name or qty is shown as empty text rather than the word "null".
            materielNameTv.setText(scanResponse.getMaterialName() == null ? "" : scanResponse.getMaterialName());
            shouldPickNumTv.setText(scanResponse.getQty() == null ? "" : String.valueOf(scanResponse.getQty()));
        }
        noPickNumTv.setText(noPickNum);
        loadAbnormalTypes();
    }

    /**
     * The spinner gets its items only from this call, which runs at startup and again whenever a
     * submit finds no types loaded.
     */
    private void loadAbnormalTypes() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(abnormalTypeKey);
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(BzWareAbnormalActivity.this) {
            @Override
            protected void onSuccess(EnumResponse data) {
                // Stored even when null, so a null reply keeps submit in reload mode instead of
                // sending.
                enumResponse = data;
                List<String> list = new ArrayList<>();
                // For a null reply or an empty list the spinner gets an empty adapter.
                if (!(null == data || data.getEnumDtoList().size() <= 0)) {
                    List<EnumDto> enumDtos = data.getEnumDtoList();
                    for (int i = 0; i < enumDtos.size(); i++) {
                        // Only names go into the spinner; submitAbnormal finds each id again by
                        // matching the name.
                        list.add(enumDtos.get(i).getName());
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(BzWareAbnormalActivity.this, R.layout.spinner_view, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                abnormalTypeSp.setAdapter(adapter);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
            }
        }));
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitAbnormal();
                break;
        }
    }

    private void submitAbnormal() {
        // With no types loaded, a tap only retries the load and sends nothing; the user must tap
        // again once the types arrive.
        if (null == enumResponse) {
            loadAbnormalTypes();
            return;
        }
        showProgressDialog(BzWareAbnormalActivity.this.getResources().getString(R.string.in_progress));
        String selecteItemValue = (String) abnormalTypeSp.getSelectedItem();
        List<EnumDto> enumDtos = enumResponse.getEnumDtoList();
        // Stays empty when no enum entry has the selected name.
        String abnormalType = "";
        // The loop does not stop at the first match, so if two entries share a name the id of the
        // last one is sent.
        for (int i = 0; i < enumDtos.size(); i++) {
            EnumDto enumDto = enumDtos.get(i);
            if (selecteItemValue.equals(enumDto.getName())) {
                abnormalType = enumDto.getId();
            }
        }
        List<MaterialExceptionDto> materialExceptionDtos = new ArrayList<>();
        List<PickDistributeContainerInfoDto> pickInfo = scanResponse.getPickInfo();
        // Only lines whose picked qty is above their should-pick number are reported. For example,
        // qty 10 with shouldPickNum 7 gives an entry with noPickQty 3, while 7 with 7, or 5 with
        // 7, adds nothing.
        for (int i = 0; i < pickInfo.size(); i++) {
            PickDistributeContainerInfoDto infoDto = pickInfo.get(i);
            BigDecimal pickNum = infoDto.getQty();
            BigDecimal pickableNum = infoDto.getShouldPickNum();
            BigDecimal noPickNum = null;
            // BigDecimal.compareTo ignores scale, so 7.0 against 7 counts as equal and the line is
            // skipped.
            if (pickNum.compareTo(pickableNum) == 1) {
                MaterialExceptionDto dto = new MaterialExceptionDto();
                noPickNum = pickNum.subtract(pickableNum);
                dto.setNoPickQty(noPickNum);
                dto.setPickitemId(infoDto.getPickitemId());
                materialExceptionDtos.add(dto);
            }
        }
        // The request carries the type id, the task id from the scan and the exception list, which
        // is empty when no line exceeds its should-pick number.
        BzSubmitAbnormalRequest submitAbnormalRequest = new BzSubmitAbnormalRequest();

        submitAbnormalRequest.setExceptionType(abnormalType);
        submitAbnormalRequest.setTaskId(scanResponse.getTaskId());
        submitAbnormalRequest.setMaterialExceptionDtos(materialExceptionDtos);
        BaseRequest<BzSubmitAbnormalRequest> submitAbnormalRequestBaseRequest = new BaseRequest<>("AppCkPickSetMaterialListException");
        submitAbnormalRequestBaseRequest.setData(submitAbnormalRequest);
        ServiceHolder.getService().setMaterialListException(submitAbnormalRequestBaseRequest).enqueue(new ResultCallback<>(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
            @Override
            protected void onSuccess(com.sylavik.k3.wms.base.Void data) {
                // On success the progress dialog closes, a toast confirms the submit, and the
                // screen finishes and returns to the caller.
                dismissProgressDialog();
                ToastUtils2.showInfo(BzWareAbnormalActivity.this.getResources().getString(R.string.submit_success));
                BzWareAbnormalActivity.this.finish();
            }

            @Override
            protected void showError(ApiError error) {
                // On failure the dialog closes and the server message is shown, and the screen
                // stays open so the user can submit again.
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // The back key only asks for confirmation; "yes" finishes the screen, and "no" just closes
        // the dialog.
        new AlertDialog.Builder(this)
            .setTitle(this.getResources().getString(R.string.px))
            .setNegativeButton(this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BzWareAbnormalActivity.this.finish();
                }
            }).show();
    }

    /***
     * 监听界面顶部栏返回按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int getItemID = item.getItemId();
        // The toolbar home button shows the same confirmation dialog as the back key.
        if (getItemID == android.R.id.home) {
            // 在这里写返回按钮的逻辑
            new AlertDialog.Builder(this).setTitle(this.getResources().getString(R.string.px))
                .setNegativeButton(this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BzWareAbnormalActivity.this.finish();
                    }
                }).show();
        }
        // Returns true for every item, so no menu selection ever reaches the superclass handler.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bz_ware_abnormal;
    }
}
