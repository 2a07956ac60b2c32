/*
 * Tracks a contract number picked after a receive scan, a count for it and the stock location
 * chosen for it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

/**
 * 收货扫描后选母号
 */
public class ScanCodeJHWStockSelectDto {
    //合同号
    private String contractNo;
    //数量
    private int count;
    //选中的库存地
    private String stockId;

    /**
     * The only constructor: count starts at 1 rather than 0, and stockId stays null until
     * setStockId is called; there is no no-argument constructor.
     */
    public ScanCodeJHWStockSelectDto(String contractNo) {
        this.contractNo = contractNo;
        this.count = 1;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }
}
