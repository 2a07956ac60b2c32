/*
 * Holds the state of a random-check flow in one shared object reached through getInstance. One
 * screen stores the order number, batch number, material, storage response, tag configs and item
 * tags through the setters, and a later screen reads them back. The fields start null. The class
 * has no reset, so each value stays until a setter replaces it.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck.session;

import com.sylavik.k3.wms.model.StorageResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.IoItemTagDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RandomCheckSession {

    private List<String> scannedCodes = new ArrayList<>();

    private Map<String, ArrayList<String>> codeGroups = new HashMap<>();


    /**
     * Package-private, unlike the other fields, so classes in this package can read or assign it
     * directly as well as through the accessors.
     */
    List<TagConfigDto> tagConfigs;
    private String orderNo;
    private String batchNo;
    private List<IoItemTagDto> ioItemTags;
    private MaterialDto material;
    private StorageResponse storageInfo;


    /**
     * The holder idiom builds INSTANCE when SingletonHolder is first loaded, which happens on the
     * first getInstance call, and class initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final RandomCheckSession INSTANCE = new RandomCheckSession();
    }

    /**
     * Public, so code may also build separate instances that share nothing with the one
     * getInstance returns.
     */
    public RandomCheckSession() {}

    public static RandomCheckSession getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public List<TagConfigDto> getTagConfigs() {
        return tagConfigs;
    }

    public void setTagConfigs(List<TagConfigDto> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }

    public MaterialDto getMaterial() {
        return material;
    }

    public void setMaterial(MaterialDto material) {
        this.material = material;
    }

    public List<IoItemTagDto> getIoItemTags() {
        return ioItemTags;
    }

    public void setIoItemTags(List<IoItemTagDto> ioItemTags) {
        this.ioItemTags = ioItemTags;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public StorageResponse getStorageInfo() {
        return storageInfo;
    }

    public void setStorageInfo(StorageResponse storageInfo) {
        this.storageInfo = storageInfo;
    }

}
