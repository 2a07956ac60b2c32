/*
 * Describes one scanned label for a high-value item: the container, the receipt line and material
 * it belongs to, a security label and two physical tag values. It has only fields and accessors.
 * It does not override equals, so two labels are equal only if they are the same object. It
 * implements Serializable.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * @desription 高值商品标签实体类
 */

public class CreatePutAwayLabel  implements   Serializable {

    /**
     * Nullable Long, null until an id is assigned.
     */
    private Long id;
    /**
     * Links this label to a scanned detail row by its id.
     */
    private Long scanItemId;//扫描明细id
    private Integer area;//库存区域
    private String containerId;//容器代码
    private String pn;//容器号
    private String poId;//入库单号
    /**
     * Unlike CreatePutAwayItem, this getter has no fallback to another field. It returns null
     * whenever the field is unset.
     */
    private Integer poItem;//收货明细行号
    private Long poItemId;//收货明细id
    private String materialId;//商品代码
    private String materialName;//商品名称
    private String securityLabel;//防伪码
    /**
     * Carried alongside securityLabel with no processing in this class.
     */
    private String desCode;
    /**
     * sn1 and sn2 are stored independently. Neither one is checked or combined here.
     */
    private String sn1;//物理标签1
    private String sn2;//物理标签2

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getScanItemId() {
        return scanItemId;
    }

    public void setScanItemId(Long scanItemId) {
        this.scanItemId = scanItemId;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public Integer getPoItem() {
        return poItem;
    }

    public void setPoItem(Integer poItem) {
        this.poItem = poItem;
    }

    public Long getPoItemId() {
        return poItemId;
    }

    public void setPoItemId(Long poItemId) {
        this.poItemId = poItemId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getSn1() {
        return sn1;
    }

    public void setSn1(String sn1) {
        this.sn1 = sn1;
    }

    public String getSn2() {
        return sn2;
    }

    public void setSn2(String sn2) {
        this.sn2 = sn2;
    }

    public String getSecurityLabel() {
        return securityLabel;
    }

    public void setSecurityLabel(String securityLabel) {
        this.securityLabel = securityLabel;
    }

    public String getDesCode() {
        return desCode;
    }

    public void setDesCode(String desCode) {
        this.desCode = desCode;
    }
}
