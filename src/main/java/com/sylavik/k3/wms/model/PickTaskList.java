/*
 * Wraps a list of PickTaskDto objects; the list stays null until setTaskList is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class PickTaskList {

    List<PickTaskDto> taskList;

    public List<PickTaskDto> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<PickTaskDto> taskList) {
        this.taskList = taskList;
    }
}
