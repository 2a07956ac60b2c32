/*
 * Holds the state of one mixed-picking run in a single process-wide instance. It stores the task
 * id, customer ids, two separately held pick task responses, and the current pick order's
 * sequence, number, status, area, customer, location, note and current item. Callers reach it
 * through getInstance and read or overwrite each value with plain getters and setters. Nothing
 * here clears or checks a value, so each one stays until it is set again, and every caller in the
 * process shares it without synchronization.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking.state;

import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.PickItemDto;

import java.util.List;

/**
 * <p>
 * 描述：新增拣货的状态维护
 * </p>
 */
public class MixPickSession {
    private String taskId;
    private List<String> customerIds;
    /**
     * Package-private and reached through getTaskResponse and setTaskResponse. It is a field
     * separate from pickTaskResponse, so setting one leaves the other unchanged.
     */
    GetPickTaskResponse taskResponse;

    /**
     * The private constructor makes getInstance the only way to obtain the object.
     */
    private MixPickSession() {
    }

    public static MixPickSession getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call. So the instance is created lazily,
     * and JVM class initialisation creates it exactly once even when the first calls are
     * concurrent.
     */
    private static class InstanceHolder {
        private static final MixPickSession instance = new MixPickSession();
    }


    /**
     * Returns pickTaskResponse, not taskResponse; the two are independent.
     */
    public GetPickTaskResponse getPickTaskResponse() {
        return pickTaskResponse;
    }

    public void setPickTaskResponse(GetPickTaskResponse pickTaskResponse) {
        this.pickTaskResponse = pickTaskResponse;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    private Long pickSequence;
    private String pickOrderNo;
    private List<PickItemDto> pickItems;
    private String pickStatus;
    private String pickAreaName;
    private String customerName;
    private String locationCode;
    private String pickNote;
    private PickItemDto currentPickItem;
    /**
     * Backs getPickTaskResponse and setPickTaskResponse. Java allows it to be declared after those
     * accessors.
     */
    private GetPickTaskResponse pickTaskResponse;

    public Long getPickSequence() {
        return pickSequence;
    }

    public void setPickSequence(Long pickSequence) {
        this.pickSequence = pickSequence;
    }

    public String getPickOrderNo() {
        return pickOrderNo;
    }

    public void setPickOrderNo(String pickOrderNo) {
        this.pickOrderNo = pickOrderNo;
    }

    public String getPickStatus() {
        return pickStatus;
    }

    public void setPickStatus(String pickStatus) {
        this.pickStatus = pickStatus;
    }

    public String getPickAreaName() {
        return pickAreaName;
    }

    public void setPickAreaName(String pickAreaName) {
        this.pickAreaName = pickAreaName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public PickItemDto getCurrentPickItem() {
        return currentPickItem;
    }

    public void setCurrentPickItem(PickItemDto currentPickItem) {
        this.currentPickItem = currentPickItem;
    }

    /**
     * The only accessor for pickItems; it stores the given list reference as is.
     */
    public void setPickItems(List<PickItemDto> mixPickItems) {
        this.pickItems = mixPickItems;
    }

    public String getPickNote() {
        return pickNote;
    }

    /**
     * 设置拣货单备注
     *
     * @param pickNote 拣货单备注
     */
    public void setPickNote(String pickNote) {
        this.pickNote = pickNote;
    }

    public GetPickTaskResponse getTaskResponse() {
        return taskResponse;
    }

    public void setTaskResponse(GetPickTaskResponse taskResponse) {
        this.taskResponse = taskResponse;
    }

    public List<String> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<String> customerIds) {
        this.customerIds = customerIds;
    }
}
