/*
 * Serializable holder for a list of PnInfoDto and a list of StorageMatchDto, each read and
 * replaced as a whole through its accessors and null until set.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.List;

public class ContainerMaterialInfo implements Serializable {
    private List<PnInfoDto> pnList;
    private List<StorageMatchDto> matchList;

    public List<PnInfoDto> getPnList() {
        return pnList;
    }

    public void setPnList(List<PnInfoDto> pnList) {
        this.pnList = pnList;
    }

    public List<StorageMatchDto> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<StorageMatchDto> matchList) {
        this.matchList = matchList;
    }

}
