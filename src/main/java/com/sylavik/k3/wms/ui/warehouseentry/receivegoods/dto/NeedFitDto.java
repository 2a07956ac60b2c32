/*
 * Holds one row of six text values (index, bom, model, contract number, box bar code and
 * quantity), all filled through the single constructor and changeable later through setters.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class NeedFitDto {

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles; declaring
     * this constructor also removes the implicit no-argument one, so code that needs a no-argument
     * constructor cannot create this class.
     */
    public NeedFitDto(String index, String bom, String model, String contractNo, String boxBarCode,String qty) {
        this.index = index;
        this.bom = bom;
        this.model = model;
        this.contractNo = contractNo;
        this.boxBarCode = boxBarCode;
        this.qty = qty;
    }


    private String index;
    private String bom;
    private String model;
    private String contractNo;
    private String boxBarCode;
    private String qty;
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
    public String getContractNo() {
        return contractNo;
    }
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getBoxBarCode() {
        return boxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        this.boxBarCode = boxBarCode;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
