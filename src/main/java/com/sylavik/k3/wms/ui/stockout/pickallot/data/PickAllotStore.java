/*
 * Keeps one process-wide store that the pick-allot screens read and write instead of passing data
 * through intents. It holds the task saved when picking starts, the task reported back by later
 * screens, the place and container ids, the pick task number and a list of picked items. A value
 * set by one screen stays until another screen overwrites it, and nothing here resets it.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.data;

import com.sylavik.k3.wms.model.GetPickTaskResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pick-allot state shared between the pick-allot screens.
 */
public class PickAllotStore {

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class,
     * without explicit locking.
     */
    private static class InstanceHolder {
        private static final PickAllotStore INSTANCE = new PickAllotStore();
    }

    private PickAllotStore() {}

    public static PickAllotStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setPendingTask(GetPickTaskResponse pendingTask) {
        this.pendingTask = pendingTask;
    }

    private GetPickTaskResponse pendingTask;

    /**
     * Package-private, so other classes in this package can read and write it directly as well as
     * through the accessors.
     */
    GetPickTaskResponse currentTask;

    private GetPickTaskResponse savedTask;

    private List<String> custIds;

    public GetPickTaskResponse getSavedTask() {
        return savedTask;
    }

    public void setSavedTask(GetPickTaskResponse savedTask) {
        this.savedTask = savedTask;
    }

    public GetPickTaskResponse getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(GetPickTaskResponse currentTask) {
        this.currentTask = currentTask;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }

    private String containerId;

    private String placeId;

    private String pickTaskNum;

    /**
     * Created eagerly and returned as the same list on every call, so callers add to it or clear
     * it in place.
     */
    private List<String> pickedItems = new ArrayList<>();

    public String getContainerId() {
        return this.containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceId() {
        return this.placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public List<String> getPickedItems() {
        return pickedItems;
    }

    public String getPickTaskNum() {
        return this.pickTaskNum;
    }

    public void setPickTaskNum(String pickTaskNum) {
        this.pickTaskNum = pickTaskNum;
    }

}
