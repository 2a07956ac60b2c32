/*
 * Process-wide holder for the picking workflow's shared state: task number, batch, source
 * location, status, priority, remark, current item, the pick, current and next tasks, and checked
 * ids. The single instance is created lazily through a nested holder class on the first
 * getInstance call. Every caller of getInstance then reads and writes the same fields. Values stay
 * null until set and persist until overwritten.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.state;

import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.PickItemDto;

import java.util.List;

/**
 * 捡货状态控制器,单例模式
 */
public class PickTaskState {

    /**
     * 拣料单
     */
    GetPickTaskResponse pickTask;
    /**
     * 拣料单号
     */
    private String taskNo;
    /**
     * 批次号
     */
    private String batchNo;
    /**
     * 源库位
     */
    private String location;
    /**
     * 状态
     */
    private String status;
    /**
     * 优先级
     */
    private String priority;
    /**
     * 备注
     */
    private String remark;
    /**
     * 品项
     */
    private PickItemDto pickItem;
    /**
     * 当前拣货任务
     * */
    private GetPickTaskResponse currentTask;
    /**
     * 下一个任务
     * */
    private GetPickTaskResponse nextTask;
    /**
     * 复选框选中的id
     * */
    private List<String> selectedIds;

    /**
     * Private, so the only instance is the one getInstance returns.
     */
    private PickTaskState() {
    }

    public static PickTaskState getInstance() {
        return PickTaskState.InstanceHolder.INSTANCE;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public PickItemDto getPickItem() {
        return pickItem;
    }

    public void setPickItem(PickItemDto pickItem) {
        this.pickItem = pickItem;
    }

    public GetPickTaskResponse getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(GetPickTaskResponse currentTask) {
        this.currentTask = currentTask;
    }

    public GetPickTaskResponse getNextTask() {
        return nextTask;
    }

    public void setNextTask(GetPickTaskResponse nextTask) {
        this.nextTask = nextTask;
    }

    public GetPickTaskResponse getPickTask() {
        return pickTask;
    }

    public void setPickTask(GetPickTaskResponse pickTask) {
        this.pickTask = pickTask;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * getSelectedIds.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * The JVM initializes this nested class, and so creates INSTANCE, only on its first access
     * from getInstance. Class initialization also guarantees a single instance across threads.
     */
    private static class InstanceHolder {
        private static final PickTaskState INSTANCE = new PickTaskState();
    }
}
