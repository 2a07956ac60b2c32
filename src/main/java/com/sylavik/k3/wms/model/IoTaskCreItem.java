/*
 * Item used to build an IO task, keyed only by pn and containerId. equals hands objects of the
 * same type to isEquals, and hashCode mixes the same two fields, so equal items always hash alike
 * and placeId, qty, names and tags never affect identity. Gson reads and writes pn under the JSON
 * key materialId.
 */
package com.sylavik.k3.wms.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.IoItemTagDto;

import java.math.BigDecimal;
import java.util.List;

public class IoTaskCreItem   {
    /**
     * Maps the JSON key materialId onto pn, so renaming either side breaks Gson mapping.
     */
    @SerializedName("materialId")
    private String pn;//物料id
    private String placeId;//货位id
    private String containerId;//容器id
    private String extMaterialId;//扩展物料
    private String materialName;
    private BigDecimal qty;
    private List<IoItemTagDto> tagIODtos;

    @Override
    public boolean equals(Object obj) {
        // Objects of other types fall back to Object.equals, which is identity and therefore false
        // for anything but this instance.
        if(obj!=null&&obj instanceof IoTaskCreItem){
            return isEquals((IoTaskCreItem)obj);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; for pn "A" and containerId null the result is 31 * 65 + 0 =
        // 2015.
        int result = pn == null ? 0 : pn.hashCode();
        result = 31 * result + (containerId == null ? 0 : containerId.hashCode());
        return result;
    }


    private boolean isEquals(IoTaskCreItem item) {
        return TextUtils.equals(pn,item.pn)&&
                TextUtils.equals(containerId,item.containerId);
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Parameter order is placeId, containerId, pn, the reverse of how the fields are declared.
     */
    public IoTaskCreItem(String placeId, String containerId, String pn) {

        this.pn = pn;
        this.placeId = placeId;
        this.containerId = containerId;
    }

    public List<IoItemTagDto> getTagIODtos() {
        return tagIODtos;
    }

    public void setTagIODtos(List<IoItemTagDto> tagIODtos) {
        this.tagIODtos = tagIODtos;
    }
}
