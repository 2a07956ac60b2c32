/*
 * Holds, for the whole process, the customer id list from the latest pick detail load; it is null
 * until first set.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort.custcache;

import java.util.List;

public class CustIdCache {
    private List<String> custIds;

    private CustIdCache() {

    }

    public static CustIdCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public List<String> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }

    /**
     * The nested class is initialized only on the first getInstance call, and the JVM creates the
     * instance once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final CustIdCache INSTANCE = new CustIdCache();
    }
}
