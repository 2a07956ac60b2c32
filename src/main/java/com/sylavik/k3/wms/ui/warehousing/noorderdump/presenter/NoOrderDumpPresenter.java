/*
 * Takes the screen from a scanned material code to a chosen stock record and then to validated
 * batch property values. loadMaterial calls the scan service, keeps the stock records of the
 * store's detail response that belong to the scanned material, and passes a single match to
 * onStockChosen or puts several in the store for the view to list. onStockChosen either resets the
 * form when the same material and record are scanned again, or shows the record and fetches its
 * batch property defaults through loadBatchProperties. saveProperties checks the adapter rows and
 * relies on hasProperties, which only onStockChosen sets, so it must run after a stock record has
 * been chosen.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.NoOrderDumpPropertyAdapter;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.view.NoOrderDumpView;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class NoOrderDumpPresenter {

    private MaterialDto currentMaterial;
    private NoOrderDumpView view;
    private WmStorageBatchPropertyDto currentProperty;
    /**
     * Set through setSelectedProperty and not cleared here, so once set every later scan uses this
     * record instead of filtering the stock list.
     */
    private WmStorageBatchPropertyDto pendingProperty;
    private Context context;
    private boolean hasProperties;

    public WmStorageBatchPropertyDto getSelectedProperty() {
        return currentProperty;
    }

    public MaterialDto getCurrentMaterial() {
        return currentMaterial;
    }

    /**
     * Compares each newly scanned material with the previous one; the first scan leaves it false
     * because there is no previous material.
     */
    private boolean sameMaterial = false;

    public NoOrderDumpPresenter(NoOrderDumpView view, Context context) {
        this.view = view;
        this.context = context;
        this.hasProperties = false;
    }

    public void setSelectedProperty(WmStorageBatchPropertyDto property) {
        pendingProperty = property;
    }

    public void loadMaterial(String materialNo) {

        view.showSubmitDialog();
        ScanMaterialRequest request = new ScanMaterialRequest();
        request.setScanValue(materialNo);
        request.setCustId(NoOrderDumpStore.getInstance().getCustId());

        BaseRequest<ScanMaterialRequest> entity = new BaseRequest<>("AppScanMaterial");
        entity.setData(request);
        ServiceHolder.getService()
                .appScanMaterial(entity)
                .enqueue(new ResultCallback(new ApiCallback<ScanMaterielResponse>() {
                    @Override
                    protected void onSuccess(ScanMaterielResponse data) {

                        view.dismissProgressDialog();
                        List<WmStorageBatchPropertyDto> storageList = null;
                        // With no pending record the candidates are filtered from the store;
                        // otherwise the pending record is the only candidate, whatever material
                        // was scanned.
                        if (pendingProperty == null) {
                            storageList = filterStorageByMaterial(data);
                        } else {
                            storageList = new ArrayList<>();
                            storageList.add(pendingProperty);
                        }
                        if (storageList.isEmpty()) {
                            ToastUtils2.showError(R.string.no_material_in_stock);
                            return;
                        }
                        // The first material in the response is taken, matching
                        // filterStorageByMaterial, and it replaces currentMaterial before a record
                        // is chosen.
                        final MaterialDto newMaterial = data.getMaterialDtos().get(0);
                        MaterialDto oldMaterial = null;
                        if (currentMaterial != null) {
                            oldMaterial = currentMaterial;
                            sameMaterial = TextUtils.equals(oldMaterial.getMaterialId(), newMaterial.getMaterialId());
                        }
                        currentMaterial = newMaterial;
                        // With one candidate the flow goes straight on to onStockChosen; with
                        // several, the view lists the store's records for the user to pick.
                        if (storageList.size() == 1) {
                            onStockChosen(storageList.get(0), newMaterial);
                        } else {
                            NoOrderDumpStore.getInstance().setStorageProperties(storageList);
                            view.refreshList();
                        }
                    }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                view.onFail(apiError);
            }
        }));

    }

    public boolean useBatchProperty() {
        return hasProperties;
    }

    public void onStockChosen(final WmStorageBatchPropertyDto property, final MaterialDto material) {
        // Computed from the material passed in, then read later by saveProperties.
        hasProperties = material.getPropertyDtos() != null && !material.getPropertyDtos().isEmpty();
        // A repeat scan counts only when both the material ids and the record ids match as
        // strings; until a record has been chosen, isSameProperty stays false.
        boolean isSameProperty = false;
        if (currentProperty != null) {
            isSameProperty = TextUtils.equals(currentProperty.getId().toString(), property.getId().toString());
        }
        if (sameMaterial && isSameProperty) {// 同物料且同一库存记录
            final List<TagConfigDto> tagConfigDtos = material.getTagConfigDtos();// 信息码列表
            // When the material has info codes the whole form is reset; otherwise only the input
            // is cleared.
            if (tagConfigDtos != null && !tagConfigDtos.isEmpty()) {// 有信息码，需要重置界面
                view.resetForm();
            } else {
                view.clearInput();
            }
        } else {// 不同物料，或不同库存记录
            currentProperty = property;
            view.showBatchProperty(currentProperty);
            view.showBatchPropertyDetail(currentProperty);
            // The property request uses currentMaterial, the material from the latest scan; a
            // record with no batch property id skips the request and reports success at once.
            final Long batchPropertyId = currentProperty.getWmBatchPropertyId();
            if (batchPropertyId != null) {
                loadBatchProperties(currentMaterial, batchPropertyId);
            } else {
                view.onSaveSuccess();
            }
        }
    }

    public List<WmStorageBatchPropertyDto> filterStorageByMaterial(ScanMaterielResponse response) {
        // Keeps the store's stock records whose material id equals the scanned material's, in
        // their original order, and returns an empty list when none match.
        final MaterialDto materialDto = response.getMaterialDtos().get(0);
        List<WmStorageBatchPropertyDto> list = NoOrderDumpStore.getInstance().getDetailResponse().getStorageDtos();
        List<WmStorageBatchPropertyDto> returnList = new ArrayList<>();
        for (WmStorageBatchPropertyDto dto : list) {
            if (TextUtils.equals(dto.getMaterialId(), materialDto.getMaterialId())) {
                returnList.add(dto);
            }
        }
        return returnList;
    }

    private void loadBatchProperties(final MaterialDto material, final Long batchPropertyId) {
        view.showSubmitDialog();
        BatchPropertyInfoInParamDto param = new BatchPropertyInfoInParamDto();
        param.setCustId(NoOrderDumpStore.getInstance().getCustId());
        param.setMaterialId(material.getMaterialId());
        param.setWmBatchPropertyId(String.valueOf(batchPropertyId));
        BaseRequest<BatchPropertyInfoInParamDto> entity = new BaseRequest<>("AppBatchPropertyInfo");
        entity.setData(param);
        ServiceHolder.getService()
                .queryBatchPropertyInfo(entity)
                .enqueue(new ResultCallback(new ApiCallback<BatchPropertyInfoOutParamDto>() {

                    @Override
                    protected void onSuccess(BatchPropertyInfoOutParamDto data) {
                        view.dismissProgressDialog();
                        try {
                            // When the material has no property list, the values are copied into a
                            // fresh list that nothing else keeps, so they are discarded.
                            final List<BaStorageBatchPropertyDetailDto> propertyDetailsInfo = material.getPropertyDtos() != null
                                    ? material.getPropertyDtos() : new ArrayList<BaStorageBatchPropertyDetailDto>();
                            final List<BatchPropertyDto> propertyDtos = data.getBatchPropertyDtos();
                            // Rows are matched by field name, and the last matching server entry
                            // wins; for example, rows proDate and lotNo with a reply of only lotNo
                            // set to A1 give lotNo the default A1 and leave proDate as it was.
                            for (BaStorageBatchPropertyDetailDto prop : propertyDetailsInfo) {
                                for (BatchPropertyDto batchProp : propertyDtos) {
                                    if (TextUtils.equals(prop.getFieldName(), batchProp.getFieldName())) {
                                        prop.setDefaultValue(batchProp.getDefaultValue());
                                    }
                                }
                            }
                            view.showMaterial(material);
                            view.onSaveSuccess();
                        } catch (Exception ex) {
                            // Any exception while merging leaves the view without the material and
                            // without a success callback.
                            ToastUtils2.showError(R.string.sys_error);
                        }
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        super.showError(apiError);
                        view.dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                    }
                })
        );
    }

    public void saveProperties(NoOrderDumpPropertyAdapter mPropertyAdapter) {
        List<BaStorageBatchPropertyDetailDto> list = mPropertyAdapter.getData();
        // Stops at the first primary row whose value is empty and shows that property's name
        // followed by the input-empty message.
        for (BaStorageBatchPropertyDetailDto dto : list) {
            if (dto.getPrimary() && TextUtils.isEmpty(dto.getDefaultValue())) {
                ToastUtils2.showError(dto.getProperty() + context.getResources().getString(R.string.input_empty));
                return;
            }
        }
        // Passing validation leads to onSubmitSuccess only when the chosen material has batch
        // properties; otherwise onLoadFailed is called.
        if (hasProperties) {
            view.onSubmitSuccess();
        } else {
            view.onLoadFailed();
        }
    }
}
