/*
 * Holds one page of transfer order numbers; the list is null until setTasklist is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 转储单
 */
public class LoadDumpSheetResponse {

    private List<String> tasklist;

    public List<String> getTasklist() {
        return tasklist;
    }

    public void setTasklist(List<String> tasklist) {
        this.tasklist = tasklist;
    }
}
