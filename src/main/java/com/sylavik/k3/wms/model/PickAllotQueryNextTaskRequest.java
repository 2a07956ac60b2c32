/*
 * Request for the next pick task: the current task position as taskId, taskItem and taskplaceId, a
 * sortFlag string, an operatorId and two Boolean switches. The three position fields and
 * needDoCheck have the same names and types as in PickAllotMaterialFinishSubmitRequest, so their
 * values carry over between the two without conversion.
 */
package com.sylavik.k3.wms.model;

/**
 * Fields are package-private, so classes in com.sylavik.k3.wms.model can set them without the setters.
 * All are boxed, so unset values stay null.
 */
public class PickAllotQueryNextTaskRequest {
    String taskId;
    Integer taskItem;
    Long taskplaceId;
    String sortFlag;
    Long operatorId;
    Boolean needPickAllot;
    Boolean needDoCheck;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(Integer taskItem) {
        this.taskItem = taskItem;
    }

    public Long getTaskplaceId() {
        return taskplaceId;
    }

    public void setTaskplaceId(Long taskplaceId) {
        this.taskplaceId = taskplaceId;
    }

    public String getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(String sortFlag) {
        this.sortFlag = sortFlag;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Boolean getters use the get prefix, not is, since the fields are boxed Boolean rather than
     * primitive boolean.
     */
    public Boolean getNeedPickAllot() {
        return needPickAllot;
    }

    public void setNeedPickAllot(Boolean needPickAllot) {
        this.needPickAllot = needPickAllot;
    }

    public Boolean getNeedDoCheck() {
        return needDoCheck;
    }

    public void setNeedDoCheck(Boolean needDoCheck) {
        this.needDoCheck = needDoCheck;
    }
}
