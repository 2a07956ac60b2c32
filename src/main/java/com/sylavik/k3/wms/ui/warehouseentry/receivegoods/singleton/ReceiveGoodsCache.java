/*
 * Holds one process-wide list of names and one map of groups for the receive-goods screens. The
 * getters return the live collections, not copies, so whatever one screen adds or clears is what
 * the next reader sees.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveGoodsCache {

    public static ReceiveGoodsCache getInstance() {
        return SingletonHolder.instance;
    }
    private ReceiveGoodsCache(){}

    private List<String> names = new ArrayList<>();
    private Map<String, ArrayList<String>> groups = new HashMap<>();

    public List<String> getNames() {
        return names;
    }

    public Map<String, ArrayList<String>> getGroups() {
        return groups;
    }

    // Holder class so the single instance is created lazily on first access
    private static class SingletonHolder {
        private static final ReceiveGoodsCache instance = new ReceiveGoodsCache();
    }
}
