/*
 * Holds query results in one process-wide instance, so one screen can store a list or a material
 * and the next screen can read it without passing it in a bundle. Each field keeps its last value
 * until it is overwritten; nothing here clears it.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.cache;

import com.sylavik.k3.wms.model.BaCustMaterDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.util.List;

/**
 * describe:缓存
 */
public class StorageCache {

    private List<TagConfigDto> tagConfigs;
    private List<BaCustMaterDto> batchMaterials;
    private BaCustMaterDto material;

    private StorageCache(){}
    /**
     * The JVM initializes Holder on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static class Holder{
        private static final StorageCache INSTANCE = new StorageCache();
    }

    public static StorageCache getInstance() {
        return Holder.INSTANCE;
    }

    public List<TagConfigDto> getTagConfigs() {
        return tagConfigs;
    }

    public void setTagConfigs(List<TagConfigDto> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }

    public List<BaCustMaterDto> getBatchMaterials() {
        return batchMaterials;
    }

    public void setBatchMaterials(List<BaCustMaterDto> batchMaterials) {
        this.batchMaterials = batchMaterials;
    }

    public BaCustMaterDto getMaterial() {
        return material;
    }

    public void setMaterial(BaCustMaterDto material) {
        this.material = material;
    }
}
