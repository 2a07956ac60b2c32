/*
 * Holds one row of putaway tag data: line keys orderItemId and putawayItemId, a poId with an
 * Integer item number, warehouse and owner codes, the five tagCode values that WmPutawayItemTag
 * also carries, a poIds array and a countnum. ShelvesCheckTagRequest carries lists of these rows
 * as importExcelDtos and excludeTags, and every field starts as null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

public class WmsPutAwayTagImportExcelDto {

    /**
     * 入库单行ID
     */
    private Long orderItemId;

    /**
     * 上架单行ID
     */
    private Long putawayItemId;

    /**
     * 日文 入库指示书编码
     */
    private String poId;

    /**
     * 行编号
     */
    private Integer item;

    /**
     * 日文 倉庫
     */
    private String houseId;

    /**
     * 日文 货主
     */
    private String partnerId;

    /**
     * 日文 标签 字段属性(された)
    */
    private String tagCode;

    /**
     * 日文 标签 字段属性(ロット)
     */
    private String tagCode02;

    /**
     * 日文 标签 字段属性(赏味期限)
     */
    private String tagCode03;

    /**
     * 日文 标签 字段属性(入荷日)
     */
    private String tagCode04;

    /**
     * 日文 标签 字段属性(客户自编码)
     */
    private String tagCode05;

    /**
     * 供应商批号
     */
    private String[] poIds;

    /**
     * 录入数量
     */
    private Integer countnum;

    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    /**
     * A Long like WmPutawayItemTag.putawayItemId, so rows match tag records through Long.equals;
     * == on boxed Longs compares identity and fails for equal values outside -128 to 127.
     */
    public Long getPutawayItemId() {
        return putawayItemId;
    }

    public void setPutawayItemId(Long putawayItemId) {
        this.putawayItemId = putawayItemId;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagCode02() {
        return tagCode02;
    }

    public void setTagCode02(String tagCode02) {
        this.tagCode02 = tagCode02;
    }

    public String getTagCode03() {
        return tagCode03;
    }

    public void setTagCode03(String tagCode03) {
        this.tagCode03 = tagCode03;
    }

    public String getTagCode04() {
        return tagCode04;
    }

    public void setTagCode04(String tagCode04) {
        this.tagCode04 = tagCode04;
    }

    public String getTagCode05() {
        return tagCode05;
    }

    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object; it may be null, in
     * which case poIds.length throws NullPointerException.
     */
    public String[] getPoIds() {
        return poIds;
    }

    public void setPoIds(String[] poIds) {
        this.poIds = poIds;
    }

    /**
     * Integer quantity, null until set; there is no range check, so zero or negative entries pass
     * through unchanged.
     */
    public Integer getCountnum() {
        return countnum;
    }

    public void setCountnum(Integer countnum) {
        this.countnum = countnum;
    }
}
