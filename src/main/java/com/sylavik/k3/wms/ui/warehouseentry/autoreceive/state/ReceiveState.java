/*
 * Holds the auto-receive flow's shared values in one process-wide instance: the contract number,
 * BOM, model and SN, the selected and pending materials, the material list, three enum lists,
 * chosen indexes, a property adapter, and the receive mode, quantity and order type. Callers read
 * and write them through plain getters and setters. A value set by one caller is seen by the next
 * until it is overwritten, and no method here clears or resets the fields. The fields are plain,
 * with no locking.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.state;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;

import java.util.List;

public class ReceiveState {

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private ReceiveState() {
    }

    private String contractNo;

    private String bom;

    private String model;

    private String sn;

    /**
     * Stored and returned by reference, so changes one caller makes to the array are seen by every
     * other caller.
     */
    private int[] selectedIndexes;

    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    public void setSelectedIndexes(int[] selectedIndexes) {
        this.selectedIndexes = selectedIndexes;
    }

    /**
     * The JVM loads InstanceHolder on the first getInstance call, so the instance is created
     * lazily and exactly once without explicit locking.
     */
    private static class InstanceHolder {
        private static final ReceiveState instance = new ReceiveState();
    }

    public static ReceiveState getInstance() {
        return InstanceHolder.instance;
    }

    private MaterialDto selectedMaterial;

    private List<EnumDto> firstEnums;

    private List<EnumDto> secondEnums;

    private List<EnumDto> thirdEnums;

    private List<MaterialDto> materials;

    private MaterialDto pendingMaterial;

    /**
     * Once set, it stays referenced for the life of this process-wide instance.
     */
    private MatePropertyAdapter matePropertyAdapter;

    public MatePropertyAdapter getMatePropertyAdapter() {
        return matePropertyAdapter;
    }

    public void setMatePropertyAdapter(MatePropertyAdapter matePropertyAdapter) {
        this.matePropertyAdapter = matePropertyAdapter;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getBom() {
        return bom;
    }

    public void setBom(String bom) {
        this.bom = bom;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public MaterialDto getSelectedMaterial() {
        return selectedMaterial;
    }

    public void setSelectedMaterial(MaterialDto selectedMaterial) {
        this.selectedMaterial = selectedMaterial;
    }

    public List<EnumDto> getFirstEnums() {
        return firstEnums;
    }

    public void setFirstEnums(List<EnumDto> firstEnums) {
        this.firstEnums = firstEnums;
    }

    public List<EnumDto> getSecondEnums() {
        return secondEnums;
    }

    public void setSecondEnums(List<EnumDto> secondEnums) {
        this.secondEnums = secondEnums;
    }

    public List<EnumDto> getThirdEnums() {
        return thirdEnums;
    }

    public void setThirdEnums(List<EnumDto> thirdEnums) {
        this.thirdEnums = thirdEnums;
    }

    public List<MaterialDto> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialDto> materials) {
        this.materials = materials;
    }

    public MaterialDto getPendingMaterial() {
        return pendingMaterial;
    }

    public void setPendingMaterial(MaterialDto pendingMaterial) {
        this.pendingMaterial = pendingMaterial;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    //收货方式 "0"覆盖 "1"累加
    private String receiveMode;
    //数量(最小单位)
    private String num;
    //单据类型
    private String orderType;

    public String getReceiveMode() {
        return receiveMode;
    }

    public void setReceiveMode(String receiveMode) {
        this.receiveMode = receiveMode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
