/*
 * Carries the values printed on one box label: the box barcode, contract, project, storage
 * location and print time. Every field is a String, and none is parsed or formatted here.
 */
package com.sylavik.k3.wms.model;

/**
 * 打印箱标的数据
 */
public class PrintResponse {

    /** 箱号条码 */
    private String boxBarCode;
    /** 合同号 */
    private String contractNo;
    /** 打印时间 */
    private String printTime;
    /** 项目名称 */
    private String projectName;
    /** 库存地 */
    private String stockName;

    public String getBoxBarCode() {
        return boxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        this.boxBarCode = boxBarCode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * The print time is kept as text rather than as a date type, so any formatting is already in
     * the string.
     */
    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
