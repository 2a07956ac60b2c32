/*
 * Mutable record of one tag entry on a putaway line. It holds owner and warehouse codes; Long
 * links to a storage row, a tag store row and a batch property row; three reference groups named
 * putaway, to and order; material and stock descriptors; five tagCode/tagProperty pairs; a count;
 * a place and container; a delete flag; and audit fields. Every field is a String or boxed type
 * that starts as null. Each accessor only reads or assigns one field, so no value is checked,
 * defaulted or derived from another. ShelvesFillTagResponse wraps one of these.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

public class WmPutawayItemTag {
    /**
     * Constant 1L; the only reader in the class is the static getSerialVersionUID at the end.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The record's own key, null until set; putawayItemId, toItemId and orderItemId further down
     * are separate Long keys of the lines this entry refers to.
     */
    private Long id;
    /**
     * 货主
     */
    private String partnerId;


    /**
     * 仓库
     */
    private String houseId;

    /**
     * 库存ID
     */
    private Long wmStorageId;

    /**
     * 标签ID
     */
    private Long tagStoreId;

    /**
     * 上架单号
     */
    private String putawayId;

    /**
     * 上架单行
     */
    private Integer putawayItem;

    /**
     * 上架单行ID
     */
    private Long putawayItemId;

    /**
     * 手持入库单ID
     */
    private Long toId;

    /**
     * 手持入库单行
     */
    private Integer toItem;

    /**
     * 手持入库单行ID
     */
    private Long toItemId;

    /**
     * 订单单号
     */
    private String orderId;

    /**
     * 订单类型
     */
    private String custOrdertypeId;

    /**
     * 订单行号
     */
    private Integer orderItem;

    /**
     * 订单行
     */
    private Long orderItemId;

    /**
     * 货主
     */
    private String custId;

    /**
     * 货主代码
     */
    private String materialId;

    /**
     * 货主名称
     */
    private String materialName;

    /**
     * 外部货主
     */
    private String extMaterialId;

    /**
     * 货品代码
     */
    private String stockId;

    /**
     * 货品名称
     */
    private String stockName;


    /**
     * 状态
     */
    private String state;

    /**
     * 库存状态
     */
    private String materialQuality;

    /**
     * 批属性ID
     */
    private Long wmBatchPropertyId;

    /**
     * 标签 字段属性(され)
     */
    private String tagCode;
    /**
     * Paired with tagCode above, and pairs 02 to 05 below repeat the same shape. The two halves of
     * a pair are assigned independently, so a code can be present without its property, or the
     * reverse.
     */
    private String tagProperty;

    /**
     * 标签 字段属性(ロット)
     */
    private String tagCode02;
    private String tagProperty02;
    /**
     * 标签 字段属性(赏味期限)
     */
    private String tagCode03;
    private String tagProperty03;
    /**
     * 标签 字段属性(入荷日)
     */
    private String tagCode04;
    private String tagProperty04;
    /**
     * 标签 字段属性(客户自编码)
     */
    private String tagCode05;
    /**
     * Last of the five pairs. ShelvesFillTagRequest and WmsPutAwayTagImportExcelDto carry tagCode
     * to tagCode05 but have no tagProperty fields.
     */
    private String tagProperty05;

    /**
     * 录入数量
     */
    private Integer countnum;

    /**
     * 库位
     */
    private String placeId;

    /**
     * 托盘
     */
    private String containerId;


    /**
     * 删除标识
     */
    private Boolean delFlag;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 修改人
     */
    private String modifier;

    /**
     * 修改时间
     */
    private String modifyTime;

    /**
     * IP地址
     */
    private String ipAddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Storage link and tagStoreId below are separate Long keys; setting one leaves the other null.
     */
    public Long getWmStorageId() {
        return wmStorageId;
    }

    public void setWmStorageId(Long wmStorageId) {
        this.wmStorageId = wmStorageId;
    }

    public Long getTagStoreId() {
        return tagStoreId;
    }

    public void setTagStoreId(Long tagStoreId) {
        this.tagStoreId = tagStoreId;
    }

    /**
     * The putaway order number is text, while its line number putawayItem is an Integer and the
     * line key putawayItemId is a Long. All three are set separately, and nothing here keeps them
     * consistent.
     */
    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public Integer getPutawayItem() {
        return putawayItem;
    }

    public void setPutawayItem(Integer putawayItem) {
        this.putawayItem = putawayItem;
    }

    /**
     * Same Long type as ShelvesCheckTagRequest.putawayItemId, so values can be matched with
     * Long.equals. Comparing two boxed Longs with == tests identity and can be false for equal
     * values such as 1000.
     */
    public Long getPutawayItemId() {
        return putawayItemId;
    }

    public void setPutawayItemId(Long putawayItemId) {
        this.putawayItemId = putawayItemId;
    }

    /**
     * Unlike putawayId and orderId, the to group's header id is a Long; toItem and toItemId follow
     * the same Integer line number plus Long line key pattern.
     */
    public Long getToId() {
        return toId;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }

    public Integer getToItem() {
        return toItem;
    }

    public void setToItem(Integer toItem) {
        this.toItem = toItem;
    }

    public Long getToItemId() {
        return toItemId;
    }

    public void setToItemId(Long toItemId) {
        this.toItemId = toItemId;
    }

    /**
     * The order number is text; custOrdertypeId, the Integer orderItem and the Long orderItemId
     * complete the group, and WmsPutAwayTagImportExcelDto carries a Long orderItemId of the same
     * type.
     */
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

    public Integer getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(Integer orderItem) {
        this.orderItem = orderItem;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    /**
     * custId and partnerId are two unrelated String fields in code; setting one leaves the other
     * untouched.
     */
    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * materialId, materialName and extMaterialId are independent Strings, as are stockId and
     * stockName, so nothing ties a name to its id.
     */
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

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * state and materialQuality are separate free-text Strings, and no set of allowed values is
     * enforced here.
     */
    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagProperty() {
        return tagProperty;
    }

    public void setTagProperty(String tagProperty) {
        this.tagProperty = tagProperty;
    }

    public String getTagCode02() {
        return tagCode02;
    }

    public void setTagCode02(String tagCode02) {
        this.tagCode02 = tagCode02;
    }

    public String getTagProperty02() {
        return tagProperty02;
    }

    public void setTagProperty02(String tagProperty02) {
        this.tagProperty02 = tagProperty02;
    }

    public String getTagCode03() {
        return tagCode03;
    }

    public void setTagCode03(String tagCode03) {
        this.tagCode03 = tagCode03;
    }

    public String getTagProperty03() {
        return tagProperty03;
    }

    public void setTagProperty03(String tagProperty03) {
        this.tagProperty03 = tagProperty03;
    }

    public String getTagCode04() {
        return tagCode04;
    }

    public void setTagCode04(String tagCode04) {
        this.tagCode04 = tagCode04;
    }

    public String getTagProperty04() {
        return tagProperty04;
    }

    public void setTagProperty04(String tagProperty04) {
        this.tagProperty04 = tagProperty04;
    }

    public String getTagCode05() {
        return tagCode05;
    }

    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }

    public String getTagProperty05() {
        return tagProperty05;
    }

    public void setTagProperty05(String tagProperty05) {
        this.tagProperty05 = tagProperty05;
    }

    /**
     * Boxed quantity, null until set; unboxing null throws NullPointerException, and no range is
     * checked, so zero or negative counts are stored as given.
     */
    public Integer getCountnum() {
        return countnum;
    }

    public void setCountnum(Integer countnum) {
        this.countnum = countnum;
    }

    /**
     * placeId and containerId are assigned separately, so a record may name a place with no
     * container, or the reverse.
     */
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

    /**
     * Can be null as well as true or false: if (getDelFlag()) throws NullPointerException when it
     * was never set, while Boolean.TRUE.equals(getDelFlag()) treats null as false.
     */
    public Boolean getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Times are Strings with no format check, and creator/createTime and modifier/modifyTime
     * change only through their own setters, never automatically.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Static, so it is called on the class rather than an instance, and it returns the constant
     * 1L.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
