/*
 * Bundles what belongs to one purchase order: the inbound rule id, header records, item records,
 * put-away task items, customer materials, materials, pn values and item configuration. Every list
 * field starts as an empty ArrayList, so its getter returns a non-null list unless a setter has
 * stored null. Setters store the given list reference rather than a copy.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemConfigData;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;

import java.util.ArrayList;
import java.util.List;

public class PoDetailDto {
    //上架规则
    private String rkRuleId;
    //单头
    private List<PoDto> poDtos =new ArrayList<>();
    //单身
    private List<PoItemDto> poItemDtos =new ArrayList<>();
    //上架任务表单身
    private List<CreatePutAwayItem> taskItemDtos =new ArrayList<>();
    /**
     * Customer material records; they start empty like the other lists.
     */
    private List<CustMaterialDto> custMaterialDtos =new ArrayList<>();
    //产品档
    private List<MaterialDto >materialDtos = new ArrayList<>();
    //pnList
    private List<PnDto > pnDtos = new ArrayList<>();
    //PO单身配置
    private List<PoItemConfigData> poItemConfigDatas = new ArrayList<>();

    public List<PoDto> getPoDtos() {
        return poDtos;
    }

    /**
     * Stores the caller's list itself, so the caller's later changes to that list show through
     * getPoDtos.
     */
    public void setPoDtos(List<PoDto> poDtos) {
        this.poDtos = poDtos;
    }

    public List<PoItemDto> getPoItemDtos() {
        return poItemDtos;
    }

    public void setPoItemDtos(List<PoItemDto> poItemDtos) {
        this.poItemDtos = poItemDtos;
    }

    public List<CustMaterialDto> getCustMaterialDtos() {
        return custMaterialDtos;
    }

    public void setCustMaterialDtos(List<CustMaterialDto> custMaterialDtos) {
        this.custMaterialDtos = custMaterialDtos;
    }

    public List<CreatePutAwayItem> getTaskItemDtos() {
        return taskItemDtos;
    }

    public void setTaskItemDtos(List<CreatePutAwayItem> taskItemDtos) {
        this.taskItemDtos = taskItemDtos;
    }

    public List<MaterialDto> getMaterialDtos() {
        return materialDtos;
    }

    public void setMaterialDtos(List<MaterialDto> materialDtos) {
        this.materialDtos = materialDtos;
    }

    public List<PnDto> getPnDtos() {
        return pnDtos;
    }

    public void setPnDtos(List<PnDto> pnDtos) {
        this.pnDtos = pnDtos;
    }

    public List<PoItemConfigData> getPoItemConfigDatas() {
        return poItemConfigDatas;
    }

    public void setPoItemConfigDatas(List<PoItemConfigData> poItemConfigDatas) {
        this.poItemConfigDatas = poItemConfigDatas;
    }

    public String getRkRuleId() {
        return rkRuleId;
    }

    public void setRkRuleId(String rkRuleId) {
        this.rkRuleId = rkRuleId;
    }
}
