/*
 * Builds and merges the put-away item records that make up received containers, reading the
 * container list from the ReceiveState singleton. buildPutAwayItem fills a new record from the PO
 * item, the scanned material and the chosen quality, state and stock, then copies batch property
 * defaults from the provider's adapter by reflection. mergeScanItem instead folds a scan into an
 * existing matching record. The container list must hold at least one container before
 * getLastContainerItems or buildPutAwayItem is called.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.helper;

import com.sylavik.k3.wms.model.ReceivedData;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceiveBatchPropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

/**
 * @类描述: 新增基础用法类  在此类中改变数据
 */
public class PutAwayItemBuilder {

    /**
     * Asked for its batch property adapter on every buildPutAwayItem call, so the adapter's
     * current rows are the ones used.
     */
    private BatchPropertyAdapterProvider adapterProvider;

    public PutAwayItemBuilder(BatchPropertyAdapterProvider adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    /**
     * 扫描现有数据列表合并同类数据  合并数量
     *
     * @param items         submitContainerDtos中的containInfo中的集合
     * @param scanItem      本次扫描的物料信息
     * @param editByUser    是否为手动修改数量
     */
    public ReceivedData mergeScanItem(List<CreatePutAwayItem> items, CreatePutAwayItem scanItem, boolean editByUser) {
        ReceivedData receivedData = new ReceivedData();
        // Matching uses CreatePutAwayItem.equals, and only the first match is changed. A scan adds
        // to the stored amount, so existing 5 plus scanned 2 gives 7; a manual edit replaces it,
        // so scanned 2 gives 2. The result reports received along with the new total and the
        // matched item.
        for (CreatePutAwayItem item : items) {
            //如果存在和此次新增的相同已经收货的CreatePutAwayItem 则此次的数值加在已经收货的CteatePutAwayItem的实收数量上
            if (item.equals(scanItem)) {
                // 手动修改数量直接覆盖不需要加数量 扫码的直接加numbers
                BigDecimal scanQty = editByUser ? scanItem.getScanQty() : item.getScanQty().add(scanItem.getScanQty());
                item.setScanQty(scanQty);
                receivedData.setReceived(true);
                receivedData.setQty(scanQty);
                receivedData.setPutAwayItem(item);
                return receivedData;
            }
        }
        //没找到证明真的没有扫过
        receivedData.setQty(scanItem.getScanQty());
        return receivedData;
    }

    /**
     * 获得最后一个容器内的物品信息
     */
    public List<CreatePutAwayItem> getLastContainerItems() {
        List<ContainerDto> scanContainer = loadContainerDtos();
        // Assumes at least one container exists; an empty list throws IndexOutOfBoundsException.
        return scanContainer.get(scanContainer.size() - 1).getContainerInfo();
    }

    /**
     * 获得已收货的容器集合
     */
    private List<ContainerDto> loadContainerDtos() {
        return ReceiveState.getInstance().getSubmitParam().getContainerDtos();
    }


    /**
     * 保存物料的时候，根据物料中内容生成CreatePutAwayItem
     */
    public CreatePutAwayItem buildPutAwayItem(PoItemDto poItemDto, MaterialDto materialDto,
                                              EnumDto selectedMaterialQuality, EnumDto selectedState, EnumDto stockBean) {
        List<ContainerDto> scanContainer = loadContainerDtos();
        // The new item takes the last container's area, parsed as an int, and ReceiveState's last
        // scanned value as its container id.
        String area = scanContainer.get(scanContainer.size() - 1).getArea();
        CreatePutAwayItem item = new CreatePutAwayItem();
        item.setArea(Integer.valueOf(area));
        item.setContainerId(ReceiveState.getInstance().getLastScan());
        item.setPn(materialDto.getPn());
        item.setPoId(poItemDto.getPoId());
        item.setPoItem(poItemDto.getItem());
        item.setPoItemId(poItemDto.getItemId());
        item.setExtMaterialId(poItemDto.getExtMaterialId());
        item.setMaterialId(poItemDto.getMaterialId());
        item.setMaterialName(poItemDto.getMaterialName());
        // Each new item starts with the material's transRatio as its scanned quantity.
        item.setScanQty(materialDto.getTransRatio());
        // A null selection, or any other exception, is caught here: quality falls back to "0",
        // state falls back to the PO item's own state, and stock is left unset.
        try {
            item.setMaterialQuality(selectedMaterialQuality.getId());
            item.setMaterialQualityDesc(selectedMaterialQuality.getName());
        } catch (Exception e) {
            e.printStackTrace();
            item.setMaterialQuality("0");
        }
        try {
            item.setState(selectedState.getId());
            item.setStateDesc(selectedState.getName());
        } catch (Exception e) {
            e.printStackTrace();
            item.setState(poItemDto.getState());
        }
        applyBatchProperties(item, adapterProvider.getBatchPropertyAdapter());
        try {
            item.setStockId(stockBean.getId());
            item.setStockName(stockBean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 应用批属性
     */
    private void applyBatchProperties(CreatePutAwayItem item, MaterialReceiveBatchPropertyAdapter adapter) {
        // A null adapter leaves the item without batch properties.
        if (adapter == null)
            return;
        List<BaStorageBatchPropertyDetailDto> data = adapter.getData();
        Field field;
        for (BaStorageBatchPropertyDetailDto dto : data) {
            try {
                //根据反射设置上批属性的默认值
                field = item.getClass().getDeclaredField(dto.getFieldName());
                field.setAccessible(true);
                field.set(item, dto.getDefaultValue());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
