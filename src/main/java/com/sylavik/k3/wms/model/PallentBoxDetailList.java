/*
 * Holds the box items of a pallet as a concrete ArrayList, which is null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.ArrayList;

public class PallentBoxDetailList {

    private ArrayList<WmBoxItem> wmBoxItems;

    public ArrayList<WmBoxItem> getWmBoxItems() {
        return wmBoxItems;
    }

    public void setWmBoxItems(ArrayList<WmBoxItem> wmBoxItems) {
        this.wmBoxItems = wmBoxItems;
    }
}
