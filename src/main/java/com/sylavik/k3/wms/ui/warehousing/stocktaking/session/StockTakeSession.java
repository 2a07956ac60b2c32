/*
 * Keeps the state of one stock-taking flow in a single shared instance, so successive screens can
 * pass along the material list and chosen material, the package level, the task, warehouse,
 * location and batch codes, the tag configs, the scan-tag request and the item tags. Fields start
 * null, and there is no reset, so values from one flow stay visible to the next unless a setter
 * overwrites them.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.session;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.IoItemTagDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeNeedScanTagRequest;

import java.util.List;

public class StockTakeSession {

    private List<MaterialDto> materials;

    private MaterialDto material;
    private PackageLevelResponse packageLevel;

    private String taskNo;
    private String warehouseCode;
    private String locationCode;
    private String batchNo;

    private List<TagConfigDto> tagConfigs;
    private StockTakeNeedScanTagRequest scanTagRequest;
    private List<IoItemTagDto> ioItemTags;
    private boolean finished;

    /**
     * Private, so getInstance is the only way to get the object and every caller shares the same
     * one.
     */
    private StockTakeSession() {}

    /**
     * Initialization of the holder class runs on the first getInstance call, and the JVM makes it
     * thread-safe.
     */
    private static class SingletonHolder {
        private static final StockTakeSession INSTANCE = new StockTakeSession();
    }

    public static StockTakeSession getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public List<MaterialDto> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialDto> materials) {
        this.materials = materials;
    }

    public MaterialDto getMaterial() {
        return material;
    }

    public void setMaterial(MaterialDto material) {
        this.material = material;
    }

    public PackageLevelResponse getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(PackageLevelResponse packageLevel) {
        this.packageLevel = packageLevel;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public List<TagConfigDto> getTagConfigs() {
        return tagConfigs;
    }

    public void setTagConfigs(List<TagConfigDto> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }

    public StockTakeNeedScanTagRequest getScanTagRequest() {
        return scanTagRequest;
    }

    public void setScanTagRequest(StockTakeNeedScanTagRequest scanTagRequest) {
        this.scanTagRequest = scanTagRequest;
    }

    public List<IoItemTagDto> getIoItemTags() {
        return ioItemTags;
    }

    public void setIoItemTags(List<IoItemTagDto> ioItemTags) {
        this.ioItemTags = ioItemTags;
    }

    public boolean isFinished() {
        return finished;
    }
}
