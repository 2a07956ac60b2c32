/*
 * Carries one place exception report made of a task id, task item, task place id, sort flag and
 * exception type, all stored by the constructor as given with no checks. The operator id is not a
 * constructor argument, so it stays null until setOperatorId is called.
 */
package com.sylavik.k3.wms.model;

public class PlaceException {

    private String taskId;
    private Integer taskItem;
    private Long taskplaceId;
    private String sortFlag;
    private String exceptionType;
    /**
     * The only field the constructor leaves unset.
     */
    private Long operatorId;

    public PlaceException(String taskId,Integer taskItem,Long taskplaceId,String sortFlag,String exceptionType) {
        this.taskId = taskId;
        this.taskItem = taskItem;
        this.taskplaceId = taskplaceId;
        this.sortFlag = sortFlag;
        this.exceptionType = exceptionType;
    }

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

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
}
