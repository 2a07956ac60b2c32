/*
 * Carries the working state of a receive-goods flow between screens in a single process-wide
 * instance: order, item, container, material, po item, enum option lists, remark, tags and the
 * property adapter in use. Each setter stores the given reference as it is, and each getter
 * returns that reference, so an array or list passed in stays shared with its caller. Fields
 * without an initializer read as null until some screen sets them, so a reader that runs before
 * the step that fills them must handle null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGoodsState {

    public static ReceiveGoodsState getInstance() {
        return SingletonHolder.instance;
    }
    private ReceiveGoodsState(){}

    /**
     * Keeping the adapter in this static instance keeps it, and everything it references,
     * reachable for the life of the process until it is replaced or set to null.
     */
    private MatePropertyAdapter propertyAdapter;

    public MatePropertyAdapter getPropertyAdapter() {
        return propertyAdapter;
    }

    public void setPropertyAdapter(MatePropertyAdapter propertyAdapter) {
        this.propertyAdapter = propertyAdapter;
    }

    private MaterialDto material;

    public MaterialDto getMaterial() {
        return material;
    }

    public void setMaterial(MaterialDto material) {
        this.material = material;
    }

    /**
     * The array is not copied, so changing its elements after setIndexes also changes what
     * getIndexes returns.
     */
    private int[] indexes;

    public int[] getIndexes() {
        return indexes;
    }

    public void setIndexes(int[] indexes) {
        this.indexes = indexes;
    }

    /**
     * Package-private, so classes in this package can read it directly; only its setter is public.
     */
    List<TagConfigDto> tagConfigs;

    public void setTagConfigs(List<TagConfigDto> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }

    private PoItemDto poItem;

    public PoItemDto getPoItem() {
        return poItem;
    }

    public void setPoItem(PoItemDto poItem) {
        this.poItem = poItem;
    }

    /**
     * The three option lists start empty, so their getters return a non-null list until a setter
     * stores null.
     */
    private List<EnumDto> enumsOne = new ArrayList<>();
    private List<EnumDto> enumsTwo = new ArrayList<>();
    private List<EnumDto> enumsThree = new ArrayList<>();

    public List<EnumDto> getEnumsOne() {
        return enumsOne;
    }

    public void setEnumsOne(List<EnumDto> enumsOne) {
        this.enumsOne = enumsOne;
    }

    public List<EnumDto> getEnumsTwo() {
        return enumsTwo;
    }

    public void setEnumsTwo(List<EnumDto> enumsTwo) {
        this.enumsTwo = enumsTwo;
    }

    public List<EnumDto> getEnumsThree() {
        return enumsThree;
    }

    public void setEnumsThree(List<EnumDto> enumsThree) {
        this.enumsThree = enumsThree;
    }


    private String orderNo;
    private String itemNo;
    private String containerNo;
    private String areaNo;
    private String batchText;
    private String stockName;
    private String qualityNo;
    /**
     * Unlike the enum lists, materials starts as null.
     */
    private List<MaterialDto> materials;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public void setBatchText(String batchText) {
        this.batchText = batchText;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getQualityNo() {
        return qualityNo;
    }

    public void setQualityNo(String qualityNo) {
        this.qualityNo = qualityNo;
    }

    public List<MaterialDto> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialDto> materials) {
        this.materials = materials;
    }

    /**
     * Held apart from material; each has its own setter, and neither one updates the other.
     */
    private MaterialDto selectedMaterial;

    public MaterialDto getSelectedMaterial() {
        return selectedMaterial;
    }

    public void setSelectedMaterial(MaterialDto selectedMaterial) {
        this.selectedMaterial = selectedMaterial;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Tags start as null, not as an empty list.
     */
    private List<String> tags;
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    // Holder class so the single instance is created lazily on first access
    private static class SingletonHolder {
        private static final ReceiveGoodsState instance = new ReceiveGoodsState();
    }
}
