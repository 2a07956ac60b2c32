package com.sylavik.k3.wms.ui.warehouseentry;

import java.util.HashMap;
import java.util.Map;

/** What the tests of material receive, put-away and material data share: request fields. */
public final class MaterialRecords {
    private MaterialRecords() {
    }

    /** A record's when fields: key, value, key, value ... */
    public static Map<String, String> when(String... pairs) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }
}
