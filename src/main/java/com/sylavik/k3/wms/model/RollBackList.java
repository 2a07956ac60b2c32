/*
 * Wraps a list of rollback task numbers held as plain strings; the list is null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 未完成的回退任务号（分页）
 */
public class RollBackList {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
