/*
 * Request for a tag check, carrying a customer id, a material id, a column number and a tag code.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

public class StockTakeCheckTagRequest {
   private String custId;

   private String materialId;

   /**
    * Boxed Integer that is null until set, so unboxing it into an int before it is set throws
    * NullPointerException.
    */
   private Integer columnNum;

   private String tagCode;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public Integer getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(Integer columnNum) {
        this.columnNum = columnNum;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
