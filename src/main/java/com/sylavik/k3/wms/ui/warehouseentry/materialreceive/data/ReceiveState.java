/*
 * Keeps the state of a material-receiving flow in one process-wide object, so screens and steps
 * read and write the same values through getters and setters instead of passing them along. The
 * state covers the scanned order and its lines, the current line and material, location and bin,
 * batch dates, enum lists for dropdowns and the batch-property adapter. No method here resets a
 * field, so values carry over from one flow to the next until a caller overwrites them. No access
 * is synchronized.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data;

import com.sylavik.k3.wms.model.MaterialReceiveCheckTaskResponse;
import com.sylavik.k3.wms.model.RecePoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceiveBatchPropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存储接收流程中的状态信息
 */
public class ReceiveState {

    /**
     * Private, so the only instance is the one created in SingletonHolder.
     */
    private ReceiveState() {
    }

    //物料接收检查任务响应对象
    private MaterialReceiveCheckTaskResponse checkTask;

    public MaterialReceiveCheckTaskResponse getCheckTask() {
        return checkTask;
    }

    public void setCheckTask(MaterialReceiveCheckTaskResponse checkTask) {
        this.checkTask = checkTask;
    }

    //单据ID
    private Long orderId;
    /**
     * The scan-step response is stored on its own; orderId and orderNo are set separately and are
     * not derived from it here.
     */
    private ScanInWareOrderResponse scanOrder;
    //单据编号
    private String orderNo;
    private String locationCode;
    private String binCode;
    /**
     * Stays null until setReceiveItems is called. The getter returns the same list object, so
     * changes made by one caller are seen by all.
     */
    private List<RecePoItemDto> receiveItems;
    /**
     * Set independently of receiveItems; nothing here checks that the current item belongs to that
     * list.
     */
    private RecePoItemDto currentItem;
    //明细行
    private PoItemDto poItem;
    //行号
    private String lineNo;
    //生产日期
    private String productionDate;
    //有效日期
    private String expiryDate;

    /**
     * A boxed Long that is null until set, so unboxing it to a primitive before then throws
     * NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getBinCode() {
        return binCode;
    }

    public void setBinCode(String binCode) {
        this.binCode = binCode;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    /**
     * Dates are kept as plain strings; no format is checked or parsed in this class.
     */
    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    private String inputText;
    //供应商
    private String supplierName;
    //批号
    private String batchNumber;

    //扫描编号
    private String scanCode;
    //最近一次的扫描条码数据
    private String lastScan = "";

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    private String warehouseCode;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private boolean loading;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    public boolean isSubmitted() {
        return submitted;
    }

    private boolean submitted;

    /**
     * Returns the live list, so callers add and clear messages on it directly; it starts empty
     * rather than null.
     */
    public List<String> getErrorMessages() {
        return errorMessages;
    }

    private List<String> errorMessages = new ArrayList<>();

    /**
     * Returns the live map; entries are added by callers, not by this class.
     */
    public Map<String, ArrayList<String>> getBatchValues() {
        return batchValues;
    }

    private Map<String, ArrayList<String>> batchValues = new HashMap<>();

    /**
     * The setter stores the caller's array itself rather than a copy, so later writes to that
     * array show up through getSelectedIndexes. The field is null until set.
     */
    private int[] selectedIndexes;

    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    public void setSelectedIndexes(int[] selectedIndexes) {
        this.selectedIndexes = selectedIndexes;
    }

    public void setPropertyAdapter(MaterialReceiveBatchPropertyAdapter propertyAdapter) {
        this.propertyAdapter = propertyAdapter;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches SingletonHolder, and
     * JVM class initialization runs that creation once even when several threads call it.
     */
    private static class SingletonHolder {
        private static final ReceiveState instance = new ReceiveState();
    }

    /**
     * Every call returns the same object, so a value set on one screen is what the next screen
     * reads.
     */
    public static ReceiveState getInstance() {
        return SingletonHolder.instance;
    }

    public List<RecePoItemDto> getReceiveItems() {
        return receiveItems;
    }

    public void setReceiveItems(List<RecePoItemDto> receiveItems) {
        this.receiveItems = receiveItems;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    private String sourceCode;

    public EnumModel getEnumModel() {
        return enumModel;
    }

    public void setEnumModel(EnumModel enumModel) {
        this.enumModel = enumModel;
    }

    private EnumModel enumModel;

    public RecePoItemDto getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(RecePoItemDto currentItem) {
        this.currentItem = currentItem;
    }

    public ScanInWareOrderResponse getScanOrder() {
        return scanOrder;
    }

    public void setScanOrder(ScanInWareOrderResponse scanOrder) {
        this.scanOrder = scanOrder;
    }

    /**
     * Held by reference, so edits to the parameter object made after setSubmitParam are seen by
     * every later reader.
     */
    private SubmitInParamDto submitParam;

    public SubmitInParamDto getSubmitParam() {
        return submitParam;
    }

    public void setSubmitParam(SubmitInParamDto submitParam) {
        this.submitParam = submitParam;
    }

    public void setTagConfigs(List<TagConfigDto> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }

    /**
     * Package-private with no getter, so classes in this package read it directly.
     */
    List<TagConfigDto> tagConfigs;

    public PoItemDto getPoItem() {

        return poItem;
    }

    public void setPoItem(PoItemDto poItem) {
        this.poItem = poItem;
    }

    public List<EnumDto> getPropertyEnums() {
        return propertyEnums;
    }

    public void setPropertyEnums(List<EnumDto> propertyEnums) {
        this.propertyEnums = propertyEnums;
    }

    public List<EnumDto> getTagEnums() {
        return tagEnums;
    }

    public void setTagEnums(List<EnumDto> tagEnums) {
        this.tagEnums = tagEnums;
    }

    public List<EnumDto> getQualityEnums() {
        return qualityEnums;
    }

    public void setQualityEnums(List<EnumDto> qualityEnums) {
        this.qualityEnums = qualityEnums;
    }

    /**
     * The three enum lists start empty, so their getters return a non-null list until a setter
     * passes null.
     */
    private List<EnumDto> propertyEnums = new ArrayList<>();
    private List<EnumDto> tagEnums = new ArrayList<>();
    private List<EnumDto> qualityEnums = new ArrayList<>();
    //选中物料
    private MaterialDto material;
    /**
     * material, materials and selectedMaterial are separate fields; setting one does not change
     * the others.
     */
    private List<MaterialDto> materials;
    private MaterialDto selectedMaterial;

    public MaterialDto getMaterial() {
        return material;
    }

    public void setMaterial(MaterialDto material) {
        this.material = material;
    }

    public List<MaterialDto> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialDto> materials) {
        this.materials = materials;
    }

    public MaterialDto getSelectedMaterial() {
        return selectedMaterial;
    }

    public void setSelectedMaterial(MaterialDto selectedMaterial) {
        this.selectedMaterial = selectedMaterial;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    /**
     * Stored by reference: when it is the adapter attached to the list, its rows carry the user's
     * spinner choices and synced dates.
     */
    private MaterialReceiveBatchPropertyAdapter propertyAdapter;

    public MaterialReceiveBatchPropertyAdapter getPropertyAdapter() {
        return propertyAdapter;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    /**
     * Starts as an empty string rather than null, unlike scanCode, which is null until set.
     */
    public String getLastScan() {
        return lastScan;
    }

    public void setLastScan(String lastScan) {
        this.lastScan = lastScan;
    }

    private HashMap<String, String> extraFields = new HashMap<>();
}
