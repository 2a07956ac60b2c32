/*
 * Shows the material info that ScanMaterialActivity left in UploadMaterialCache, lets the user
 * edit its dimensions, weights and code rows, and sends the edited values back to the server.
 * initView fills the fields from the cached scan response and makes the volume follow length,
 * width and height. initData stores the response's code list in the cache and builds one row per
 * code. That cached code list is shared state: onItemDelete and onRestart keep the rows and the
 * list in step, and submitMaterial sends the list. A successful save clears the cached scan
 * response and closes the screen.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.MaterialInfoDto;
import com.sylavik.k3.wms.model.PnDto;
import com.sylavik.k3.wms.model.UploadMaterialScanMaterialResponse;
import com.sylavik.k3.wms.model.UploadMaterialSubmitRequest;
import com.sylavik.k3.wms.model.UploadMaterialSubmitResponse;
import com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial.adapter.UploadMaterialAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial.cache.UploadMaterialCache;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 维护物料信息
 */
public class UploadMaterialActivity extends BaseToolbarActivity implements UploadMaterialAdapter.OnItemDeleteListener {

    @BindView(R.id.tv_material_id)
    TextView tvMaterialId;
    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_material_type)
    TextView tvMaterialType;
    @BindView(R.id.tv_calculate_unit)
    TextView tvCalculateUnit;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.et_width)
    NoAutoPopInputMethodEditText etWidth;
    @BindView(R.id.et_height)
    NoAutoPopInputMethodEditText etHeight;
    @BindView(R.id.et_length)
    NoAutoPopInputMethodEditText etLength;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.et_nweight)
    NoAutoPopInputMethodEditText etNweight;
    @BindView(R.id.et_gweight)
    NoAutoPopInputMethodEditText etGweight;
    @BindView(R.id.et_stan_pall_qty)
    NoAutoPopInputMethodEditText etStanPallQty;
    @BindView(R.id.et_packRatio)
    NoAutoPopInputMethodEditText etPackRatio;
    @BindView(R.id.et_allowWeightError_)
    NoAutoPopInputMethodEditText etAllowWeightError;
    @BindView(R.id.ll_barcode_manage)
    LinearLayout llBarcodeManage;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Rows shown by the adapter. The first rows match the cached code list by index, and rows
     * added with the add icon come after them.
     */
    private List<PnDto> pnDtoList = new ArrayList<>();
    private UploadMaterialAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_material;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // Any missing piece, such as a null scan response, throws here and is caught below, so
            // the fields after the failing call stay unset.
            MaterialInfoDto materialInfoDto = UploadMaterialCache.getInstance().getScanResponse().getMaterialInfoDto();
            tvMaterialId.setText(materialInfoDto.getMaterialId());
            tvMaterialName.setText(materialInfoDto.getMaterialName());
            tvBrand.setText(materialInfoDto.getMaterialBrand());
            tvMaterialType.setText(materialInfoDto.getMaterialType());
            tvCalculateUnit.setText(materialInfoDto.getMaterialUnit());
            tvSpecs.setText(materialInfoDto.getMaterialSpecification());
            // Volume starts as the value the server sent. These setText calls run before the
            // watcher below is added, so they do not trigger recalculateVolume.
            etWidth.setText(NumberUtils.formatDecimal(materialInfoDto.getWidth()));
            etHeight.setText(NumberUtils.formatDecimal(materialInfoDto.getHeight()));
            etLength.setText(NumberUtils.formatDecimal(materialInfoDto.getLength()));
            tvVolume.setText(NumberUtils.formatDecimal(materialInfoDto.getVolume()));
            etNweight.setText(NumberUtils.formatDecimal(materialInfoDto.getNweight()));
            etGweight.setText(NumberUtils.formatDecimal(materialInfoDto.getGweight()));
            etStanPallQty.setText(NumberUtils.formatDecimal(materialInfoDto.getStanPallQty()));
            etPackRatio.setText(NumberUtils.formatDecimal(materialInfoDto.getPackRedundance()));
            etAllowWeightError.setText(NumberUtils.formatDecimal(materialInfoDto.getWeightSpecific()));
        } catch (Exception e) {
            ToastUtils2.showError(R.string.sys_error);
        }

        // One watcher is shared by the three dimension fields, and any edit to them rewrites the
        // volume text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculateVolume();
            }
        };
        etWidth.addTextChangedListener(textWatcher);
        etLength.addTextChangedListener(textWatcher);
        etHeight.addTextChangedListener(textWatcher);

        // The activity itself is the click listener, and onClick dispatches on the view id.
        btnSure.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        llBarcodeManage.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UploadMaterialCache cache = UploadMaterialCache.getInstance();
        //初始化已有的条码
        UploadMaterialScanMaterialResponse scanResponse = cache.getScanResponse();
        // A missing response or missing material info gives a null code list. The null list is
        // still stored, and the row list stays empty.
        List<String> materialCodes = scanResponse != null && scanResponse.getMaterialInfoDto() != null
                ? scanResponse.getMaterialInfoDto().getPnList() : null;
        // This list becomes the cache's code list, which onItemDelete trims and submitMaterial
        // sends.
        cache.setMaterialCodes(materialCodes);
        if(materialCodes != null && !materialCodes.isEmpty()){
            for (int i = 0; i <materialCodes.size(); i++) {
                PnDto pnDto = new PnDto();
                pnDto.setPnValue(materialCodes.get(i));
                pnDtoList.add(pnDto);
            }
        }
        // The adapter is handed pnDtoList itself, so later changes to the list show after
        // notifyDataSetChanged.
        adapter = new UploadMaterialAdapter(pnDtoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemDeleteListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields to its views after the base onCreate has run.
        ButterKnife.bind(this);
    }


    /**
     * 体积=长*宽*高/1000
     */
    private void recalculateVolume() {
        try {
            // Example: length 20, width 10 and height 5 give 20*10*5/1000 = 1. Dividing by 1000
            // always ends in a finite decimal, so divide without a scale does not throw. An empty
            // or non-numeric field throws NumberFormatException and clears the volume instead.
            BigDecimal length = new BigDecimal(etLength.getText().toString());
            BigDecimal width = new BigDecimal(etWidth.getText().toString());
            BigDecimal height = new BigDecimal(etHeight.getText().toString());
            BigDecimal volume = length.multiply(width).multiply(height)
                    .divide(new BigDecimal(1000));
            // submitMaterial parses this text back, so a cleared volume makes the save stop in its
            // catch block.
            tvVolume.setText(String.valueOf(volume));
        } catch (Exception e) {
            tvVolume.setText(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_barcode_manage:
                jumpActivity(mContext, UploadPnActivity.class);
                break;
            case R.id.btn_sure:
                validateAndSubmit();
                break;
            case R.id.iv_add:
                // Together these three lines add one new empty row at the end of the list. The new
                // row has no entry in the cached code list.
                pnDtoList.add(new PnDto());
                pnDtoList.add(new PnDto());
                pnDtoList.remove(pnDtoList.size() - 1);
                adapter.notifyDataSetChanged();
                //滚动到最后一行
                recyclerView.scrollToPosition(pnDtoList.size() - 1);
                //滚动到底部
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            default:
                break;
        }
    }

    /**
     * 提交前先验证数据
     */
    private void validateAndSubmit() {
        //长约束
        if (TextUtils.isEmpty(etLength.getText().toString())) {
            ToastUtils2.showError(R.string.length_empty);
            return;
        }
        //宽约束
        if (TextUtils.isEmpty(etWidth.getText().toString())) {
            ToastUtils2.showError(R.string.width_hint);
            return;
        }
        //高约束
        if (TextUtils.isEmpty(etHeight.getText().toString())) {
            ToastUtils2.showError(R.string.height_hint);
            return;
        }
        // 净重约束
        if (TextUtils.isEmpty(etNweight.getText().toString())) {
            ToastUtils2.showError(R.string.nweight_hint);
            return;
        }
        // 毛重约束
        if (TextUtils.isEmpty(etGweight.getText().toString())) {
            ToastUtils2.showError(R.string.gweight_hint);
            return;
        }
        //允许重量误差约束
        if (TextUtils.isEmpty(etAllowWeightError.getText().toString())) {
            ToastUtils2.showError(R.string.weightErrorHint);
            return;
        }
        //最大占比为100,最小占比为0
        String weightError = etAllowWeightError.getText().toString();
        BigDecimal error;
        try {
            error = new BigDecimal(weightError);
        } catch (NumberFormatException e) {
            ToastUtils2.showWarning(R.string.weightError_input_error);
            return;
        }
        // Both bounds are inclusive: 0 and 100 pass, while -1 and 100.5 get the same warning as a
        // non-numeric value.
        if (error.compareTo(BigDecimal.ZERO) < 0 || error.compareTo(new BigDecimal("100")) > 0) {
            ToastUtils2.showWarning(R.string.weightError_input_error);
            return;
        }
        submitMaterial();

    }

    /**
     * 保存物料
     */
    private void submitMaterial() {
        try{
            showProgressDialog(R.string.in_progress);
            // Every numeric field is parsed with new BigDecimal. The first value that is not a
            // number throws, and the catch below shows sys_error without sending anything.
            MaterialInfoDto materialInfoDto = UploadMaterialCache.getInstance().getScanResponse().getMaterialInfoDto();
            UploadMaterialSubmitRequest request = new UploadMaterialSubmitRequest();
            // Customer and material ids come from the cached scan response, not from the screen.
            request.setCustId(materialInfoDto.getCustId());
            request.setMaterialId(materialInfoDto.getMaterialId());
            request.setGweight(new BigDecimal(etGweight.getText().toString()));
            request.setNweight(new BigDecimal(etNweight.getText().toString()));
            request.setVolume(new BigDecimal(tvVolume.getText().toString()));
            request.setHeight(new BigDecimal(etHeight.getText().toString()));
            request.setWidth(new BigDecimal(etWidth.getText().toString()));
            request.setLength(new BigDecimal(etLength.getText().toString()));
            request.setStanPallQty(new BigDecimal(etStanPallQty.getText().toString()));
            request.setPackRedundance(new BigDecimal(etPackRatio.getText().toString()));
            request.setWeightSpecific(new BigDecimal(etAllowWeightError.getText().toString()));
            // Sends the code list kept in the cache, less the codes of deleted rows.
            request.setPnList(UploadMaterialCache.getInstance().getMaterialCodes());
            BaseRequest<UploadMaterialSubmitRequest> baseRequest = new BaseRequest<>("AppUpdateMaterialInfoImpl");
            baseRequest.setData(request);
            ServiceHolder.getService().updateMaterialInfo(baseRequest).enqueue(new ResultCallback(new ApiCallback<UploadMaterialSubmitResponse>() {
                @Override
                protected void onSuccess(UploadMaterialSubmitResponse data) {
                    dismissProgressDialog();
                    ToastUtils2.showSuccess(R.string.success);
                    // Clears the cached response so this material's data is not left behind for
                    // the next scan.
                    UploadMaterialCache.getInstance().setScanResponse(null);
                    finish();
                }

                @Override
                protected void showError(ApiError error) {
                    // After the base handling the error message is toasted, and the screen stays
                    // open with its input.
                    super.showError(error);
                    dismissProgressDialog();
                    ToastUtils2.showError(error.getMessage());
                }
            }));
        }catch (Exception e){
            // 输入无法解析时关闭进度框
            dismissProgressDialog();
            ToastUtils2.showError(R.string.sys_error);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from UploadPnActivity: the rows show the codes it left in the cache, which submit sends.
        pnDtoList.clear();
        // A null cached list leaves no rows.
        List<String> codes = UploadMaterialCache.getInstance().getMaterialCodes();
        if (codes != null) {
            for (String code : codes) {
                PnDto pnDto = new PnDto();
                pnDto.setPnValue(code);
                pnDtoList.add(pnDto);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDelete(int position) {
        // position must be a valid index in pnDtoList. The row's code also leaves the cached code
        // list that submit sends; a row added here after the cached codes has none there.
        pnDtoList.remove(position);
        List<String> codes = UploadMaterialCache.getInstance().getMaterialCodes();
        // Example: with three cached codes and one added row, deleting position 3 removes only the
        // row. Deleting position 1 removes both the row and the code at index 1, so the remaining
        // indexes still match.
        if (codes != null && position < codes.size()) {
            codes.remove(position);
        }
        adapter.notifyDataSetChanged();
    }
}
