/*
 * Holds state for the no-order dump screen in one process-wide instance reached through
 * getInstance. The presenter reads the customer id and the detail response from it and stores its
 * list of matching stock records in it. The screen's activity, presenter and property adapter can
 * also be kept here. The fields are plain and unsynchronized, and the values stay in place until
 * they are overwritten, because the single instance is never replaced.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump.store;

import com.sylavik.k3.wms.model.InnertransItemDto;
import com.sylavik.k3.wms.model.NoOrderDumpGetDetailResponse;
import com.sylavik.k3.wms.model.NoOrderDumpOrderHeader;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.NoOrderDumpActivity;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.NoOrderDumpPropertyAdapter;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.presenter.NoOrderDumpPresenter;

import java.util.List;

public class NoOrderDumpStore {

    /**
     * Package-private; the presenter fills it through setStorageProperties when a scan matches
     * more than one stock record.
     */
    List<WmStorageBatchPropertyDto> storageProperties;
    private WmStorageBatchPropertyDto selectedProperty;
    private WmStorageBatchPropertyDto currentProperty;
    private NoOrderDumpPropertyAdapter propertyAdapter;
    public NoOrderDumpPresenter getPresenter() {
        return presenter;
    }
    public void setPresenter(NoOrderDumpPresenter presenter) {
        this.presenter = presenter;
    }

    private NoOrderDumpPresenter presenter;
    private NoOrderDumpActivity activity;

    private MaterialDto material;
    private String custId;
    private String ownerCode;
    private String warehouseCode;
    private String orderNo;


    //获取详情成功后信息
    private NoOrderDumpGetDetailResponse detailResponse;
    private List<InnertransItemDto> itemDtos;
    private NoOrderDumpOrderHeader orderHeader;
    public NoOrderDumpActivity getActivity() {
        return activity;
    }

    public void setActivity(NoOrderDumpActivity activity) {
        this.activity = activity;
    }


    public List<WmStorageBatchPropertyDto> getStorageProperties() {
        return storageProperties;
    }

    public void setStorageProperties(List<WmStorageBatchPropertyDto> storageProperties) {
        this.storageProperties = storageProperties;
    }

    public WmStorageBatchPropertyDto getCurrentProperty() {
        return currentProperty;
    }

    public void setCurrentProperty(WmStorageBatchPropertyDto currentProperty) {
        this.currentProperty = currentProperty;
    }

    public NoOrderDumpPropertyAdapter getPropertyAdapter() {
        return propertyAdapter;
    }

    public void setPropertyAdapter(NoOrderDumpPropertyAdapter propertyAdapter) {
        this.propertyAdapter = propertyAdapter;
    }

    public WmStorageBatchPropertyDto getSelectedProperty() {
        return selectedProperty;
    }

    public void setSelectedProperty(WmStorageBatchPropertyDto selectedProperty) {
        this.selectedProperty = selectedProperty;
    }

    /**
     * The private constructor and the holder class let the instance be created only once, the
     * first time getInstance loads InstanceHolder.
     */
    private NoOrderDumpStore() {
    }

    public static NoOrderDumpStore getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private final static NoOrderDumpStore instance = new NoOrderDumpStore();
    }

    public MaterialDto getMaterial() {
        return material;
    }

    public void setMaterial(MaterialDto material) {
        this.material = material;
    }

    /**
     * Sent as the customer id in both the scan request and the batch property request, so it must
     * be set before a material is scanned.
     */
    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Its stock list is what filterStorageByMaterial searches, so it has to be set before a scan
     * with no pending record.
     */
    public NoOrderDumpGetDetailResponse getDetailResponse() {
        return detailResponse;
    }

    public void setDetailResponse(NoOrderDumpGetDetailResponse detailResponse) {
        this.detailResponse = detailResponse;
    }

    public List<InnertransItemDto> getItemDtos() {
        return itemDtos;
    }

    public void setItemDtos(List<InnertransItemDto> itemDtos) {
        this.itemDtos = itemDtos;
    }

    public NoOrderDumpOrderHeader getOrderHeader() {
        return orderHeader;
    }

    public void setOrderHeader(NoOrderDumpOrderHeader orderHeader) {
        this.orderHeader = orderHeader;
    }
}
