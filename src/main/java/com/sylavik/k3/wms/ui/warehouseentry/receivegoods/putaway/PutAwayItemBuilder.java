/*
 * Builds and merges put-away items during goods receiving. buildPutAwayItem fills a new item from
 * a purchase order line, a material, a quality, an inspection state and a stock entry. It takes
 * the area of the last container in the AppSession submit parameters and the container id from the
 * session's last message, then applies the view's property defaults by reflection. applyScan
 * merges a scanned item into an existing list by equality. buildPutAwayItem and
 * getLastContainerItems both index the session container list at size()-1, so that list must hold
 * at least one entry before either is called.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.putaway;

import com.sylavik.k3.wms.model.ReceivedData;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.util.AppSession;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

public class PutAwayItemBuilder {

    /**
     * The view supplies the property adapter whose default values buildPutAwayItem copies onto
     * each new item.
     */
    private PutAwayView view;

    public PutAwayItemBuilder(PutAwayView view) {
        this.view = view;
    }

    /**
     * 判断是否已经存在了
     */
    public ReceivedData applyScan(List<CreatePutAwayItem> putAwayItems, CreatePutAwayItem receivedItem, boolean clear) {
        // Only the first item that equals the scan is touched, using CreatePutAwayItem's own
        // equals.
        ReceivedData receivedData = new ReceivedData();
        for (CreatePutAwayItem item : putAwayItems) {
            if (item.equals(receivedItem)) {
                // With clear set, the scanned quantity replaces the stored one; otherwise the two
                // are added. For example, stored 5 plus scanned 2 gives 7. The matched item in the
                // list is updated in place and returned, flagged as received.
                BigDecimal qty = clear ? receivedItem.getScanQty() : item.getScanQty().add(receivedItem.getScanQty());
                item.setScanQty(qty);
                receivedData.setReceived(true);
                receivedData.setQty(qty);
                receivedData.setPutAwayItem(item);
                return receivedData;
            }
        }
        // With no match the list is left unchanged, the result is not flagged as received and it
        // carries no item, only the scanned quantity.
        receivedData.setQty(receivedItem.getScanQty());
        return receivedData;
    }

    /**
     * 获取最后一盘的目标容器
     */
    public List<CreatePutAwayItem> getLastContainerItems() {
        List<ContainerDto> dtos = getContainerDtos();
        // An empty container list makes the index -1, and get throws IndexOutOfBoundsException.
        return dtos.get(dtos.size() - 1).getContainerInfo();
    }

    private List<ContainerDto> getContainerDtos() {
        return AppSession.getInstance().getSubmitParam().getContainerDtos();
    }

    /**
     * 构建上架单对象
     *
     * @param poItem
     * @param material
     * @param quality
     * @param inspectionState
     * @param enumDto
     */
    public CreatePutAwayItem buildPutAwayItem(PoItemDto poItem, MaterialDto material, EnumDto quality, EnumDto inspectionState, EnumDto enumDto) {
        List<ContainerDto> dtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
        // The area of the last container must be a decimal integer string. Integer.valueOf throws
        // NumberFormatException on anything else, including null, so no item is built in that
        // case.
        String id = dtos.get(dtos.size() - 1).getArea();

        CreatePutAwayItem item = new CreatePutAwayItem();
        item.setArea(Integer.valueOf(id));
        item.setContainerId(AppSession.getInstance().getLastMessage());
        item.setPn(material.getPn());
        item.setPoId(poItem.getPoId());
        item.setPoItem(poItem.getItem());
        item.setPoItemId(poItem.getItemId());
        item.setExtMaterialId(poItem.getExtMaterialId());
        item.setMaterialId(poItem.getMaterialId());
        item.setMaterialName(poItem.getMaterialName());
        item.setScanQty(material.getTransRatio());

        //设置质量
        try {
            // If quality is null this throws. The stack trace is printed and the quality falls
            // back to "0" with no description.
            item.setMaterialQuality(quality.getId());
            item.setMaterialQualityDesc(quality.getName());
        } catch (Exception e) {
            e.printStackTrace();
            item.setMaterialQuality("0");
        }

        //设置状态
        try {
            // If the inspection state is null, the item falls back to the purchase order line's
            // own state, with no description.
            item.setState(inspectionState.getId());
            item.setStateDesc(inspectionState.getName());
        } catch (Exception e) {
            e.printStackTrace();
            item.setState(poItem.getState());
        }
        // This runs after quality and state are set, so a property default whose field name
        // matches one of those fields overwrites it, while the stock values set next win over
        // defaults with their names when the stock entry is present.
        applyPropertyDefaults(item, view.getPropertyAdapter());

        //设置库存信息
        try {
            // A null stock entry leaves stockId and stockName unset, with no fallback.
            item.setStockId(enumDto.getId());
            item.setStockName(enumDto.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 获取物料属性的默认值 设置给Item
     */
    private void applyPropertyDefaults(CreatePutAwayItem item, MatePropertyAdapter propertyAdapter) {
        // A null adapter skips the defaults entirely and the item keeps its values.
        if (propertyAdapter != null) {
            List<BaStorageBatchPropertyDetailDto> propertys = propertyAdapter.getData();
            for (BaStorageBatchPropertyDetailDto dto : propertys) {
                try {
                    // getDeclaredField sees only fields declared on the item's own runtime class,
                    // not inherited ones. A name with no match prints a stack trace and moves on
                    // to the next property. A default whose type does not fit the field makes
                    // field.set throw IllegalArgumentException, which is not caught here.
                    Field field = item.getClass().getDeclaredField(dto.getFieldName());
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
}
