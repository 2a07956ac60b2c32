/*
 * Serializable wrapper around one ArrayList of StorageResponseMode rows, stored and returned as
 * the same reference and null until set.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StorageResponse implements Serializable {

    private ArrayList<StorageResponseMode> list;

    public ArrayList<StorageResponseMode> getList() {
        return list;
    }

    public void setList(ArrayList<StorageResponseMode> list) {
        this.list = list;
    }
}
