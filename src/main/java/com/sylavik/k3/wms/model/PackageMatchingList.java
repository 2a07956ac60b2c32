/*
 * Holds the list of WmReturnPakagePo entries returned by a package matching lookup; the list is
 * null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class PackageMatchingList {
    private List<WmReturnPakagePo> matchingPoList;

    public List<WmReturnPakagePo> getMatchingPoList() {
        return matchingPoList;
    }

    public void setMatchingPoList(List<WmReturnPakagePo> matchingPoList) {
        this.matchingPoList = matchingPoList;
    }
}
