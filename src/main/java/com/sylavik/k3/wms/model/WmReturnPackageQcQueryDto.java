/*
 * Holds the filter values for a return-package QC query: partner, warehouse, po id list and mail
 * number, each a plain String with no validation.
 */
package com.sylavik.k3.wms.model;

public class WmReturnPackageQcQueryDto {

    // 厂商
    private String partnerId;
    // 仓库号
    private String houseId;

    /**
     * A single String rather than a collection, so several ids have to be packed into one string
     * by the caller.
     */
    private String poIdList;
    // 快递单号
    private String mailNo;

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

    public String getPoIdList() {
        return poIdList;
    }

    public void setPoIdList(String poIdList) {
        this.poIdList = poIdList;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }
}
