/*
 * Carries a scanned value as text and a label type as a nullable Integer, through plain getters
 * and setters with no checks.
 */
package com.sylavik.k3.wms.model;

public class PrintRequest {

    /**
     * 扫描值
     */
    private String scanVal;
    /**
     * 标签类型
     */
    private Integer type;

    public String getScanVal() {
        return scanVal;
    }

    public void setScanVal(String scanVal) {
        this.scanVal = scanVal;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
