/*
 * Plain data holder for one row of the TAG_ACTION_DTO1 table. TagActionDto1Dao builds instances
 * through the all-argument constructor when it reads a query result, and reads them back through
 * the getters when it binds insert or update statements. Every field is a boxed type, so null
 * stands for an SQL NULL column and survives a round trip. The constructor's parameter order has
 * to match the column order the DAO reads, ordinals 0 to 19.
 */
package com.sylavik.k3.wms.dbentity;

/**
 * 标签动作（本地表），标签主键 uuid
 */
public class TagActionDto1 {
    /**
     * Row key. TagActionDto1Dao returns it from getKey, and hasKey is false while it is null. The
     * DAO never fills it from the SQLite row id, and its column is declared NOT NULL, so it must
     * be set before an insert.
     */
    private String uuid;
    private String custId;
    private String partnerId;
    private String houseId;
    private String orderId;
    private String custOrdertypeId;
    /**
     * Stored in an INTEGER column and read back with getInt, so a value outside the int range
     * cannot round-trip.
     */
    private Integer columnNum;
    /**
     * Written as INTEGER 1 for true and 0 for false. On read, any nonzero value becomes true and
     * NULL becomes null, so unset stays distinct from false.
     */
    private Boolean ioFlag;
    private Integer item;
    private String stockId;
    private String materialId;
    private String batchCode;
    private String placeId;
    private String containerId;
    /**
     * TAG_CODE through TAG_CODE05 are five independent columns. Each may be null on its own, and
     * none is required to be set before the next.
     */
    private String tagCode;
    private String tagCode02;
    private String tagCode03;
    private String tagCode04;
    private String tagCode05;
    /**
     * Read back with getLong, so the full 64-bit range is kept.
     */
    private Long toItemId;

    /**
     * TagActionDto1Dao.readEntity calls this with values in column order. Most parameters are
     * String, so swapping two of them would still compile but would silently store values in the
     * wrong fields.
     */
    public TagActionDto1(String uuid, String custId, String partnerId, String houseId, String orderId, String custOrdertypeId, Integer columnNum, Boolean ioFlag, Integer item, String stockId, String materialId, String batchCode, String placeId, String containerId, String tagCode, String tagCode02, String tagCode03, String tagCode04, String tagCode05, Long toItemId) {
        this.uuid = uuid;
        this.custId = custId;
        this.partnerId = partnerId;
        this.houseId = houseId;
        this.orderId = orderId;
        this.custOrdertypeId = custOrdertypeId;
        this.columnNum = columnNum;
        this.ioFlag = ioFlag;
        this.item = item;
        this.stockId = stockId;
        this.materialId = materialId;
        this.batchCode = batchCode;
        this.placeId = placeId;
        this.containerId = containerId;
        this.tagCode = tagCode;
        this.tagCode02 = tagCode02;
        this.tagCode03 = tagCode03;
        this.tagCode04 = tagCode04;
        this.tagCode05 = tagCode05;
        this.toItemId = toItemId;
    }

    /**
     * Leaves every field null. Such an instance can be filled later through the setters, which is
     * how the three-argument readEntity in the DAO works.
     */
    public TagActionDto1() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustOrdertypeId() {
        return custOrdertypeId;
    }

    public void setCustOrdertypeId(String custOrdertypeId) {
        this.custOrdertypeId = custOrdertypeId;
    }

    public Integer getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(Integer columnNum) {
        this.columnNum = columnNum;
    }

    /**
     * May return null. Unboxing the result directly in a condition throws NullPointerException
     * when the column was NULL.
     */
    public Boolean getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(Boolean ioFlag) {
        this.ioFlag = ioFlag;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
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

    public Long getToItemId() {
        return toItemId;
    }

    public void setToItemId(Long toItemId) {
        this.toItemId = toItemId;
    }
}
