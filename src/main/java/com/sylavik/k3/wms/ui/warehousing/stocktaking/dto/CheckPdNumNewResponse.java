/*
 * Holds a task id, a subtask id, an inventory node string and five boolean switches as plain
 * Serializable state with no logic. Three of the switches (batch property, material quality and
 * material state) each have two getter and setter pairs, isIsX/setIsX and isX/setX. Both pairs
 * read and write the same field, so either spelling gives the same value.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

public class CheckPdNumNewResponse implements Serializable {

    private String inventoryNode;

    private String ioSubTaskId;

    private String ioTaskId;

    /**
     * Each boolean is false until set, so a switch that is never set reads as off.
     */
    private boolean isBlindDisc;

    private boolean isStockId;

    private boolean isBatchProperty;

    private boolean isMaterialQuality;

    private boolean isMaterialState;

    public String getInventoryNode() {
        return inventoryNode;
    }

    public void setInventoryNode(String inventoryNode) {
        this.inventoryNode = inventoryNode;
    }

    /**
     * Stock id and blind disc have only a single is/set pair each, unlike the three doubled
     * switches.
     */
    public boolean isStockId() {
        return isStockId;
    }

    public void setStockId(boolean stockId) {
        isStockId = stockId;
    }

    public boolean isBlindDisc() {
        return isBlindDisc;
    }

    public void setBlindDisc(boolean blindDisc) {
        isBlindDisc = blindDisc;
    }

    /**
     * Same field as isBatchProperty and setBatchProperty below, so a change made through one pair
     * is seen through the other.
     */
    public boolean isIsBatchProperty() {
        return isBatchProperty;
    }

    public void setIsBatchProperty(boolean isBatchProperty) {
        this.isBatchProperty = isBatchProperty;
    }

    public boolean isIsMaterialQuality() {
        return isMaterialQuality;
    }

    public void setIsMaterialQuality(boolean isMaterialQuality) {
        this.isMaterialQuality = isMaterialQuality;
    }

    public String getIoTaskId() {
        return ioTaskId;
    }

    public void setIoTaskId(String ioTaskId) {
        this.ioTaskId = ioTaskId;
    }

    public boolean isIsMaterialState() {
        return isMaterialState;
    }

    public void setIsMaterialState(boolean materialState) {
        isMaterialState = materialState;
    }

    public String getIoSubTaskId() {
        return ioSubTaskId;
    }

    public void setIoSubTaskId(String ioSubTaskId) {
        this.ioSubTaskId = ioSubTaskId;
    }

    public boolean isBatchProperty() {
        return isBatchProperty;
    }

    public void setBatchProperty(boolean batchProperty) {
        isBatchProperty = batchProperty;
    }

    public boolean isMaterialQuality() {
        return isMaterialQuality;
    }

    public void setMaterialQuality(boolean materialQuality) {
        isMaterialQuality = materialQuality;
    }

    public boolean isMaterialState() {
        return isMaterialState;
    }

    public void setMaterialState(boolean materialState) {
        isMaterialState = materialState;
    }
}
