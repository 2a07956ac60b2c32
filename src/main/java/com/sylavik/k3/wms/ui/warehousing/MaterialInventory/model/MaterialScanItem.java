/*
 * Plain holder for one scanned material row, with a name, a batch number, an integer quantity and
 * a serial number, read by the scan list adapter. Quantity defaults to 0 and the strings to null
 * until set, and the adapter shows a null or empty serial number as blank.
 */
package com.sylavik.k3.wms.ui.warehousing.MaterialInventory.model;

public class MaterialScanItem {

    private String name;
    private String batchNo;
    private int quantity;
    private String sn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
