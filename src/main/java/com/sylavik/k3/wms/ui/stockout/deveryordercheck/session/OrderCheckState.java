/*
 * Process-wide holder for the state of one merge-order check session, shared between screens
 * through getInstance. Screens record the merge tag, review task, box, container, customer,
 * material, scanned codes and the scan-PN request and response here, and later steps read them
 * back. Nothing in this class clears the fields, so values stay until a caller overwrites them.
 * Access is not synchronized, so reads and writes are expected on one thread.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.session;

import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.BaCustMaterPNDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ConfirmMergeOrderResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存合单校验过程中的状态信息
 */
public class OrderCheckState {
    /**
     * Private, so getInstance is the only way to get the shared object.
     */
    private OrderCheckState() {
    }

    /**
     * Holder-class idiom: the instance is created when getInstance first touches this class, and
     * JVM class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private final static OrderCheckState instance = new OrderCheckState();
    }

    public static OrderCheckState getInstance() {
        return SingletonHolder.instance;
    }

    //扫"合单号"接口返回
    private ConfirmMergeOrderResponse confirmMergeOrder;
    //保存当前合单任务扫描的所有条码
    private List<String> scannedTags = new ArrayList<>();
    //校验箱号
    private String boxId;
    //合单号
    private String mergetag;
    //复核任务ID
    private Long reviewTaskId;
    //保存当前箱子包含的所有物料对应的客户代码PN
    List<BaCustMaterPNDto> custMaterPnList = new ArrayList<>();
    //客户ID
    private String custId;
    //容器
    private String containerNo;
    //客户代码
    private String custCode;
    //物料编码
    private String materialCode;
    private String materialId;

    //扫描的箱码或者物料条码
    private String scanCode;

    //扫描的箱码或者物料条码
    private String tagCode;

    private ScanPnRequest scanPnRequest;

    private ScanPnResponse scanPnResponse;

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public ConfirmMergeOrderResponse getConfirmMergeOrder() {
        return confirmMergeOrder;
    }

    public void setConfirmMergeOrder(ConfirmMergeOrderResponse confirmMergeOrder) {
        this.confirmMergeOrder = confirmMergeOrder;
    }

    /**
     * Returns the live list with no setter, so callers add or clear scanned tags in place, and
     * every holder of the reference sees the changes.
     */
    public List<String> getScannedTags() {
        return scannedTags;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }

    /**
     * The field is package-private, so classes in this package can also reach it directly without
     * this getter.
     */
    public List<BaCustMaterPNDto> getCustMaterPnList() {
        return custMaterPnList;
    }

    /**
     * Replaces the reference outright. Lists handed out earlier keep pointing at the old contents.
     */
    public void setCustMaterPnList(List<BaCustMaterPNDto> custMaterPnList) {
        this.custMaterPnList = custMaterPnList;
    }


    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public ScanPnRequest getScanPnRequest() {
        return scanPnRequest;
    }

    /**
     * Stored so a later step can reuse the same request, for example to repeat it, without
     * rebuilding it.
     */
    public void setScanPnRequest(ScanPnRequest scanPnRequest) {
        this.scanPnRequest = scanPnRequest;
    }

    public ScanPnResponse getScanPnResponse() {
        return scanPnResponse;
    }

    public void setScanPnResponse(ScanPnResponse scanPnResponse) {
        this.scanPnResponse = scanPnResponse;
    }
}
