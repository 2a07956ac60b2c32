/*
 * Holds one shared list of three fixed key strings, which the nested holder class creates on the
 * first getInstance call.
 */
package com.zalvorix.framework.util;

import java.util.ArrayList;
import java.util.List;

public class MaterialKeyList {
    private List<String> keys = new ArrayList<>();

    private MaterialKeyList() {
        keys.add("AppScanMaterial");
        keys.add("AppReferencePlace");
        keys.add("GetPackagesByCustMaterialId");
    }

    /**
     * Returns the live list, so a change made by one caller reaches every other user.
     */
    public List<String> getKeys() {
        return keys;
    }

    public static MaterialKeyList getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final MaterialKeyList INSTANCE = new MaterialKeyList();
    }
}
