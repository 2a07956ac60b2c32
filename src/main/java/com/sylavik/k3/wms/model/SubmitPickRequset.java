/*
 * Request for submitting a pick, built from a task id, pack item number, task place id and sort
 * flag. The picked lines, operator and the two flags are added through setters afterwards.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 拣货提交的实体类
 */
public class SubmitPickRequset {

    /**
     * 任务号
     */
    String taskId;

    /**
     * 打包号
     */
    Integer taskItem;

    Long taskplaceId;

    String sortFlag;

    List<PickItemDto> taskItemInfo;

    Long operatorId;

    /**
     * Boxed Booleans, so null (never set) is a third state beside true and false; unboxing either
     * one before it is set throws NullPointerException.
     */
    Boolean needDoCheck;

    Boolean needPickAllot;



    /**
     * The only constructor, so every instance starts with these four values; taskItemInfo,
     * operatorId and both flags stay null until their setters run.
     */
    public SubmitPickRequset(String taskId, Integer taskItem, Long taskplaceId,String sortFlag) {
        this.taskId = taskId;
        this.taskItem = taskItem;
        this.taskplaceId = taskplaceId;
        this.sortFlag=sortFlag;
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

    public List<PickItemDto> getTaskItemInfo() {
        return taskItemInfo;
    }

    public void setTaskItemInfo(List<PickItemDto> taskItemInfo) {
        this.taskItemInfo = taskItemInfo;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Boolean getNeedDoCheck() {
        return needDoCheck;
    }

    public void setNeedDoCheck(Boolean needDoCheck) {
        this.needDoCheck = needDoCheck;
    }

    public Boolean getNeedPickAllot() {
        return needPickAllot;
    }

    public void setNeedPickAllot(Boolean needPickAllot) {
        this.needPickAllot = needPickAllot;
    }
}
