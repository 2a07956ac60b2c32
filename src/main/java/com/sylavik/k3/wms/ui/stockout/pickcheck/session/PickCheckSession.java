/*
 * Keeps pick-check state in one process-wide object: selected task, order, material, area, task
 * and order numbers, a remark, a list of task ids, and three GetPickTaskResponse references. Code
 * reaches it through getInstance, passes values between steps by calling setters, and reads them
 * back with getters. Nothing here clears a field, so values stay until they are overwritten or the
 * process ends. Setters store references as given, so later changes to a stored list or DTO are
 * seen by every reader.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck.session;

import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.PickItemDto;

import java.util.List;

public class PickCheckSession {
    /**
     * 捡货任务详情
     */
    GetPickTaskResponse pickTaskResponse;
    /**
     * 选中的任务编号
     */
    private String taskId;
    /**
     * 选中的订单编号
     */
    private String pickOrderId;
    /**
     * 选中的捡货物料
     */
    private PickItemDto pickItem;
    /**
     * 当前选中的捡货区域
     */
    private String pickArea;
    /**
     * 当前选中的任务编号
     */
    private String taskNo;
    /**
     * 单据编号
     */
    private String orderNo;
    /**
     * 备注
     */
    private String remark;
    private List<String> taskIds;

    public List<String> getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(List<String> taskIds) {
        this.taskIds = taskIds;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private PickCheckSession() {
    }

    public static PickCheckSession getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder class on the first getInstance call, so the instance is
     * created lazily and exactly once without explicit locking.
     */
    private static class SingletonHolder {
        private static final PickCheckSession instance = new PickCheckSession();
    }

    private GetPickTaskResponse pickTaskDetail; // 任务单
    /**
     * 任务总量
     */
    private GetPickTaskResponse pickTaskSummary;

    public GetPickTaskResponse getPickTaskDetail() {
        return pickTaskDetail;
    }

    public void setPickTaskDetail(GetPickTaskResponse pickTaskDetail) {
        this.pickTaskDetail = pickTaskDetail;
    }

    public GetPickTaskResponse getPickTaskResponse() {
        return pickTaskResponse;
    }

    public void setPickTaskResponse(GetPickTaskResponse pickTaskResponse) {
        this.pickTaskResponse = pickTaskResponse;
    }

    public GetPickTaskResponse getPickTaskSummary() {
        return pickTaskSummary;
    }

    public void setPickTaskSummary(GetPickTaskResponse pickTaskSummary) {
        this.pickTaskSummary = pickTaskSummary;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public PickItemDto getPickItem() {
        return pickItem;
    }

    public void setPickItem(PickItemDto pickItem) {
        this.pickItem = pickItem;
    }

    public String getPickArea() {
        return pickArea;
    }

    public void setPickArea(String pickArea) {
        this.pickArea = pickArea;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
