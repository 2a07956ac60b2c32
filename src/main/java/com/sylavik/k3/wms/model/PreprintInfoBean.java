/*
 * Pairs a waybill detail id with its package count, both stored as ints and both set by the
 * constructor.
 */
package com.sylavik.k3.wms.model;

public class PreprintInfoBean {
    /**
     * 运单明细ID
     */
    private int WaybillID;
    /**
     * 运单包裹数量
     */
    private int PackageCount;

    /**
     * Parameters use lowercase names and are copied into the capitalized fields WaybillID and
     * PackageCount.
     */
    public PreprintInfoBean(int waybillId, int packageCount) {
        WaybillID = waybillId;
        PackageCount = packageCount;
    }

    public int getWaybillID() {
        return WaybillID;
    }

    public void setWaybillID(int waybillId) {
        WaybillID = waybillId;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }
}
