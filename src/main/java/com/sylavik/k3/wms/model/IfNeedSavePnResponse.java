/*
 * Pairs an existence flag with a list of BaCustMaterPnNameDto entries.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class IfNeedSavePnResponse {
    /**
     * isExists:true
     * pnList:
     * companyPNID:int
     * custID: string
     * materialID: string
     * PN:string
     * PNDesc:string
     * PNID:string
     */
    private Boolean isExists;

    private List<BaCustMaterPnNameDto> pnList;

    /**
     * The accessors are named getExists/setExists for the isExists field. The flag is a Boolean
     * wrapper, so it can be null, and unboxing it into a boolean would throw.
     */
    public Boolean getExists() {
        return isExists;
    }

    public void setExists(Boolean exists) {
        isExists = exists;
    }

    public List<BaCustMaterPnNameDto> getPnList() {
        return pnList;
    }

    public void setPnList(List<BaCustMaterPnNameDto> pnList) {
        this.pnList = pnList;
    }
}
