/*
 * Pairs one outbound order detail line with one storage record and the quantity matched between
 * them. DoMatchItems groups a list of these under an order number.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

public class DoMatchDetailDto {
    // 出库单明细Id
    private Long doItemDetailId;

    // 存储id
    private Long storageId;

    // 匹配数量
    private BigDecimal matchQty;

    /**
     * Leaves all three fields null, for callers that fill the object through setters.
     */
    public DoMatchDetailDto() {
    }

    /**
     * Stores the three values as given, without checks, so a null or negative quantity passes
     * through unchanged.
     */
    public DoMatchDetailDto(Long doItemDetailId, Long storageId, BigDecimal matchQty) {
        this.doItemDetailId = doItemDetailId;
        this.storageId = storageId;
        this.matchQty = matchQty;
    }

    public Long getDoItemDetailId() {
        return doItemDetailId;
    }

    public void setDoItemDetailId(Long doItemDetailId) {
        this.doItemDetailId = doItemDetailId;
    }

    public Long getStorageId() {
        return storageId;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public BigDecimal getMatchQty() {
        return matchQty;
    }

    public void setMatchQty(BigDecimal matchQty) {
        this.matchQty = matchQty;
    }
}
