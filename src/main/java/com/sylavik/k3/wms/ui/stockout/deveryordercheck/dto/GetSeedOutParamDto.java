/*
 * Wraps one Serializable seed String whose package-private field same-package code can also reach
 * directly.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class GetSeedOutParamDto implements Serializable {
    String seed;

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
