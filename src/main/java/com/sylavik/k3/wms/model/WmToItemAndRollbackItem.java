/*
 * Plain data holder for one line of a move task. It carries the task and line numbers, the
 * customer, container, material and location, planned and actual quantities, status values, and
 * batch and area names. Gson maps it to and from JSON, as its SerializedName annotations show.
 * Each getter and setter reads or writes one field unchanged; the s-prefixed fields get accessors
 * such as getsCustId, which capitalize only the letter after get or set.
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

public class WmToItemAndRollbackItem {
    private String id;	  //唯一标识
    private String taskId;	  //移仓单号
    /**
     * taskItem, tagType, qty and totalAqty are primitive ints, so a key missing from the JSON
     * leaves them at 0 rather than null, and that 0 cannot be told apart from an explicit zero.
     */
    private int taskItem;	  //移仓单行号
    private int tagType;	  //标签类别
    private String sCustId;	      //客户编码
    private String sCustSname;	  //客户名称
    private String sContainerId;	  //容器号
    private String sMaterialId;	  //产品编号
    private String sMaterialName;	  //产品名称
    private String sExtMaterialId;	  //外部物料编码
    private String sPlaceId;	  //内部储位
    private String sStockName;    //货主名称
    /**
     * qty is labelled the planned amount and totalAqty the amount actually present; nothing here
     * relates the two, so any comparison between them is left to callers.
     */
    private int qty;	     //计划数量
    private int totalAqty;	     //实有数量
    private String sState; //产品状态
    private String materialQuality; //物料质量
    private String taskStatus;	  //任务状态
    private String toItemId;	  //移仓单ID
    /**
     * Batch property id kept as a String, while WmTagStoreManage stores a field of the same name
     * as Long.
     */
    private String wmBatchPropertyId;  //批次属性
    /**
     * Gson reads and writes this field under the JSON key sBaAreaName; for example
     * {"sBaAreaName":"A"} sets baAreaName to "A". The fields without the annotation use their own
     * names as keys under Gson's default naming.
     */
    @SerializedName("sBaAreaName")
    private String baAreaName;	  //物料区域
    /**
     * Same mapping, from the JSON key sBaRoomName to baRoomName.
     */
    @SerializedName("sBaRoomName")
    private String baRoomName;	  //库区名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getToItemId() {
        return toItemId;
    }

    public void setToItemId(String toItemId) {
        this.toItemId = toItemId;
    }

    public String getBaAreaName() {
        return baAreaName;
    }

    public void setBaAreaName(String baAreaName) {
        this.baAreaName = baAreaName;
    }

    public String getBaRoomName() {
        return baRoomName;
    }

    public void setBaRoomName(String baRoomName) {
        this.baRoomName = baRoomName;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(int taskItem) {
        this.taskItem = taskItem;
    }

    public String getsCustId() {
        return sCustId;
    }

    public void setsCustId(String sCustId) {
        this.sCustId = sCustId;
    }

    public String getsCustSname() {
        return sCustSname;
    }

    public void setsCustSname(String sCustSname) {
        this.sCustSname = sCustSname;
    }

    public String getsContainerId() {
        return sContainerId;
    }

    public void setsContainerId(String sContainerId) {
        this.sContainerId = sContainerId;
    }

    public String getsMaterialId() {
        return sMaterialId;
    }

    public void setsMaterialId(String sMaterialId) {
        this.sMaterialId = sMaterialId;
    }

    public String getsMaterialName() {
        return sMaterialName;
    }

    public void setsMaterialName(String sMaterialName) {
        this.sMaterialName = sMaterialName;
    }

    public String getsExtMaterialId() {
        return sExtMaterialId;
    }

    public void setsExtMaterialId(String sExtMaterialId) {
        this.sExtMaterialId = sExtMaterialId;
    }

    public String getsPlaceId() {
        return sPlaceId;
    }

    public void setsPlaceId(String sPlaceId) {
        this.sPlaceId = sPlaceId;
    }

    public String getsStockName() {
        return sStockName;
    }

    public void setsStockName(String sStockName) {
        this.sStockName = sStockName;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getsState() {
        return sState;
    }

    public void setsState(String sState) {
        this.sState = sState;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public int getTotalAqty() {
        return totalAqty;
    }

    public void setTotalAqty(int totalAqty) {
        this.totalAqty = totalAqty;
    }
}
