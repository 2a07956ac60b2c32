/*
 * Extends WmPoItem with a type id, a choosed flag, a waybill number, a customer order id and a
 * list of TagActionDto entries. The accessors only store and return these values.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;

import java.util.List;

public class RecePoItemDto extends WmPoItem{
    private  String  typeId;

    private boolean  choosed;
    private  String   waybillNum;//： 运单号
	private  String  custOrderId;  // ：客户订单号

	    private List<TagActionDto> tags;

    /**
     * The flag is primitive and defaults to false, so a new item reports false until
     * setChoosed(true) is called.
     */
    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(String custOrderId) {
        this.custOrderId = custOrderId;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }


    /**
     * Returns null until setTags is called; after that it returns the stored list as is.
     */
    public List<TagActionDto> getTags() {
        return tags;
    }

    public void setTags(List<TagActionDto> tags) {
        this.tags = tags;
    }
}
