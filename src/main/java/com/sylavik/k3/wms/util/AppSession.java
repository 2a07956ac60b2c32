/*
 * Holds one process-wide, in-memory set of values that screens pass to one another: the current
 * inbound order, batch properties, submit parameters, warehouse id, scan code, flags and a
 * free-form string map. Callers reach the single instance through getInstance. Every other member
 * is a plain getter/setter pair over one field, so a value stays until something overwrites it,
 * and nothing here clears it. No access is synchronized.
 */
package com.sylavik.k3.wms.util;

import com.sylavik.k3.wms.model.IoReTaskCreDto;
import com.sylavik.k3.wms.model.NoOrderSubmit;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.util.HashMap;
import java.util.List;

public class AppSession {
    private ScanInWareOrderResponse inWareOrder;
    private NoOrderSubmit noOrderSubmit;
    /**
     * Maps keys to lists of batch property rows; it stays null until setBatchPropertyMap is
     * called.
     */
    private HashMap<String, List<BaStorageBatchPropertyDetailDto>> batchPropertyMap;
    /**
     * Created eagerly, so getExtras never returns null; callers change the returned map directly,
     * and the change is visible to every other user of the session.
     */
    private HashMap<String, String> extras = new HashMap<>();
    private SubmitInParamDto submitParam;
    private IoReTaskCreDto reTaskCreDto;
    private String orderNo;
    private String houseId;
    private List<TagConfigDto> tagConfigs;
    private String scanCode;
    private boolean confirmed;
    /**
     * Starts as an empty string rather than null, so it can be read before any message is set.
     */
    private String lastMessage = "";
    private String itemName;
    private boolean printEnabled;

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public ScanInWareOrderResponse getInWareOrder() {
        return inWareOrder;
    }

    /**
     * A second accessor for the inWareOrder field; both getters return the same object.
     */
    public ScanInWareOrderResponse getScanInWareOrderResponse() {
        return inWareOrder;
    }

    public void setInWareOrder(ScanInWareOrderResponse inWareOrder) {
        this.inWareOrder = inWareOrder;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public NoOrderSubmit getNoOrderSubmit() {
        return noOrderSubmit;
    }

    public void setNoOrderSubmit(NoOrderSubmit noOrderSubmit) {
        this.noOrderSubmit = noOrderSubmit;
    }

    public HashMap<String, List<BaStorageBatchPropertyDetailDto>> getBatchPropertyMap() {
        return batchPropertyMap;
    }

    public void setBatchPropertyMap(HashMap<String, List<BaStorageBatchPropertyDetailDto>> batchPropertyMap) {
        this.batchPropertyMap = batchPropertyMap;
    }

    public SubmitInParamDto getSubmitParam() {
        return submitParam;
    }

    public void setSubmitParam(SubmitInParamDto submitParam) {
        this.submitParam = submitParam;
    }

    public IoReTaskCreDto getReTaskCreDto() {
        return reTaskCreDto;
    }

    public void setReTaskCreDto(IoReTaskCreDto reTaskCreDto) {
        this.reTaskCreDto = reTaskCreDto;
    }

    /**
     * Private so that InstanceHolder is the only place an instance is created.
     */
    private AppSession() {
    }

    /**
     * The holder class is initialized on the first call, and JVM class initialization guarantees
     * that exactly one instance is built, even when several threads make that first call at once.
     */
    public static AppSession getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public List<TagConfigDto> getTagConfigs() {
        return tagConfigs;
    }

    public void setTagConfigs(List<TagConfigDto> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isPrintEnabled() {
        return printEnabled;
    }

    public void setPrintEnabled(boolean printEnabled) {
        this.printEnabled = printEnabled;
    }

    /**
     * Lazy-holder idiom: INSTANCE is created only when this nested class is first used, which
     * happens in getInstance.
     */
    private static class InstanceHolder {
        private static final AppSession INSTANCE = new AppSession();
    }
}
