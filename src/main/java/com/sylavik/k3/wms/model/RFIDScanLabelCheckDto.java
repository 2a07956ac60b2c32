/*
 * Shows RFID review progress for one material: how many should be reviewed and how many already
 * have been, plus a further count named num. All counts are BigDecimal and null until set.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

/**
 * RFID 复核进度
 */
public class RFIDScanLabelCheckDto {

    /** 物料名称 */
    private String materialName;
    /**
     * num has no comment of its own, and no code here relates it to the other two counts.
     */
    private BigDecimal num;
    /** 应复核 */
    private BigDecimal shouldCheckNum;
    /** 已复核 */
    private BigDecimal alreadyCheckNum;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getShouldCheckNum() {
        return shouldCheckNum;
    }

    public void setShouldCheckNum(BigDecimal shouldCheckNum) {
        this.shouldCheckNum = shouldCheckNum;
    }

    public BigDecimal getAlreadyCheckNum() {
        return alreadyCheckNum;
    }

    public void setAlreadyCheckNum(BigDecimal alreadyCheckNum) {
        this.alreadyCheckNum = alreadyCheckNum;
    }
}
