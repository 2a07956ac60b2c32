/*
 * One putaway detail line, with ids, order links, material, place, container and stock fields,
 * plus list, date and sort fields and a selection flag. It is Serializable and is the element type
 * of the detail lists in both container types. The *Str getters build display text from the raw
 * fields on every call rather than returning their own fields. The confirmQtyStr pair converts
 * both ways: the setter parses text into confirmQty, and the getter formats confirmQty back to
 * text.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import android.text.TextUtils;

import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 类描述：实体对象
 *
 */
public class PutawayDetailQueryDto implements Serializable {

    private Long id;
    private String putawayId;
    private List<String> putawayIdList;
    private Integer item;
    private Long toId;
    private Integer toItem;
    private Long toItemId;
    private String orderId;
    private Integer orderItem;
    private Long orderItemId;
    private String extMaterialId;
    private String status;
    /**
     * qty feeds getQtyStr, and confirmQty is the value that getConfirmQtyStr and setConfirmQtyStr
     * read and write.
     */
    private BigDecimal qty;
    private BigDecimal confirmQty;
    private String custId;
    private String materialId;
    private String materialName;
    private String placeId;
    private String realPlaceId;
    private String containerId;
    private String stockId;
    private Long batchPropertyId;
    private String packageId;
    private BigDecimal unitQty;
    private Date intime;
    private Date intimeBegin;
    private Date intimeEnd;
    private String state;
    /**
     * getMaterialQualityStr compares this against "0" to pick its label.
     */
    private String materialQuality;
    private String partnerId;
    private String houseId;
    private String realContainerId;
    private List<Long> ids;
    private List<String> containerIds;
    private String containerSort;
    private List<Long> idList;
    private String stockName;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null here throws
     * NullPointerException.
     */
    private Boolean hasTag;
    /**
     * getConfirmQtyStr and setConfirmQtyStr work on confirmQty, not on this field.
     */
    private String confirmQtyStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public List<String> getPutawayIdList() {
        return putawayIdList;
    }

    public void setPutawayIdList(List<String> putawayIdList) {
        this.putawayIdList = putawayIdList;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getConfirmQty() {
        return confirmQty;
    }

    public void setConfirmQty(BigDecimal confirmQty) {
        this.confirmQty = confirmQty;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getRealPlaceId() {
        return realPlaceId;
    }

    public void setRealPlaceId(String realPlaceId) {
        this.realPlaceId = realPlaceId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public Long getBatchPropertyId() {
        return batchPropertyId;
    }

    public void setBatchPropertyId(Long batchPropertyId) {
        this.batchPropertyId = batchPropertyId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public BigDecimal getUnitQty() {
        return unitQty;
    }

    public void setUnitQty(BigDecimal unitQty) {
        this.unitQty = unitQty;
    }

    public Date getIntime() {
        return intime;
    }

    public void setIntime(Date intime) {
        this.intime = intime;
    }

    public Date getIntimeBegin() {
        return intimeBegin;
    }

    public void setIntimeBegin(Date intimeBegin) {
        this.intimeBegin = intimeBegin;
    }

    public Date getIntimeEnd() {
        return intimeEnd;
    }

    public void setIntimeEnd(Date intimeEnd) {
        this.intimeEnd = intimeEnd;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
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

    public String getRealContainerId() {
        return realContainerId;
    }

    public void setRealContainerId(String realContainerId) {
        this.realContainerId = realContainerId;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<String> getContainerIds() {
        return containerIds;
    }

    public void setContainerIds(List<String> containerIds) {
        this.containerIds = containerIds;
    }

    public String getContainerSort() {
        return containerSort;
    }

    public void setContainerSort(String containerSort) {
        this.containerSort = containerSort;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public Boolean getHasTag() {
        return hasTag;
    }

    public void setHasTag(Boolean hasTag) {
        this.hasTag = hasTag;
    }

    public List<TagConfigDto> getTagConfigDtos() {
        return tagConfigDtos;
    }

    public void setTagConfigDtos(List<TagConfigDto> tagConfigDtos) {
        this.tagConfigDtos = tagConfigDtos;
    }

    /**
     * Null until set, so check it before iterating.
     */
    private List<TagConfigDto> tagConfigDtos;//表头标签绑定

    public Long getPutawayItemId() {
        return putawayItemId;
    }

    public void setPutawayItemId(Long putawayItemId) {
        this.putawayItemId = putawayItemId;
    }

    private Long putawayItemId;

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    /**
     * Defaults to false and is serialized with the rest of the line.
     */
    private boolean choosed;

    public String getQtyStr() {
        // Returns NumberUtils.formatDecimal(qty) prefixed by " / ", e.g. qty 12 gives " / "
        // followed by the formatted text for 12.
        return " / " + NumberUtils.formatDecimal(qty);
    }

    public void setQtyStr(String qtyStr) {
        this.qtyStr = qtyStr;
    }

    private String qtyStr;

    public String getStockNameStr() {
        // Built on every call; Java string concatenation turns a null stockName into the text
        // "null" after the label.
        return "库存地：" + stockName;
    }

    public void setStockNameStr(String stockNameStr) {
        this.stockNameStr = stockNameStr;
    }

    private String stockNameStr;

    public String getMaterialQualityStr() {
        // TextUtils.equals handles null, so a null materialQuality falls to the else branch. Only
        // exactly "0" gives the 正 label; any other value, e.g. "1", "" or null, gives 残.
        if (TextUtils.equals(materialQuality, "0")) {
            return "正残属性：正";
        } else {
            return "正残属性：残";
        }
    }

    public void setMaterialQualityStr(String materialQualityStr) {
        this.materialQualityStr = materialQualityStr;
    }

    private String materialQualityStr;

    public String getMaterialNameStr() {
        // A null materialName is concatenated as the text "null".
        return "物料名称: " + materialName;
    }

    public void setMaterialNameStr(String materialNameStr) {
        this.materialNameStr = materialNameStr;
    }

    private String materialNameStr;

    public String getExtMaterialIdStr() {
        // A null extMaterialId is concatenated as the text "null".
        return "外部物料号: " + extMaterialId;
    }

    public void setExtMaterialIdStr(String extMaterialIdStr) {
        this.extMaterialIdStr = extMaterialIdStr;
    }

    private String extMaterialIdStr;

    public String getConfirmQtyStr() {
        // Reads confirmQty on each call, e.g. after setConfirmQtyStr("5") it returns the formatted
        // text for 5.
        return NumberUtils.formatDecimal(confirmQty);
    }

    public void setConfirmQtyStr(String confirmQtyStr) {
        // TextUtils.isEmpty is true for both null and "", so clearing an input sets confirmQty to
        // BigDecimal.ZERO rather than null.
        if (TextUtils.isEmpty(confirmQtyStr)) {
            confirmQty = BigDecimal.ZERO;
        } else {
            // Text that is not a plain decimal number, such as "abc" or "1,5", makes the
            // BigDecimal constructor throw NumberFormatException, and confirmQty keeps its
            // previous value.
            confirmQty = new BigDecimal(confirmQtyStr);
        }
    }
}
