/*
 * Describes one configurable tag: its id, name, description and code, a property string, a column
 * number and a store management setting. It also holds flags and strings for regex validation and
 * for uniqueness checking. It has no behavior of its own, and each accessor reads or writes
 * exactly one field.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;

public class TagConfigDto implements Serializable {
    /**
     * tagId, columnNum and the three Boolean flags are boxed types, so each is null until set, and
     * unboxing a null throws NullPointerException. Comparing the flags with Boolean.TRUE.equals
     * treats null as false.
     */
    private Long tagId;
    private String tagName;
    private String tagDesc;
    private String tagCode;
    private String tagProperty;
    private Integer columnNum;
    private String storeManage;
    private Boolean labelDesignatedflag;
    /**
     * The three regex fields belong together: an id, a check setting and the expression text. This
     * class only stores the expression and never compiles or applies it.
     */
    private String regexId;
    private String regexCheck;
    private String regexExpression;
    /**
     * rkTagUniqueCheck and rkCheckDimension are stored as given and are not linked here, so a
     * dimension can be set while the flag is false or null.
     */
    private Boolean rkTagUniqueCheck;
    private String rkCheckDimension;

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagProperty() {
        return tagProperty;
    }

    public void setTagProperty(String tagProperty) {
        this.tagProperty = tagProperty;
    }

    public Integer getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(Integer columnNum) {
        this.columnNum = columnNum;
    }

    public String getStoreManage() {
        return storeManage;
    }

    public void setStoreManage(String storeManage) {
        this.storeManage = storeManage;
    }

    public Boolean getLabelDesignatedflag() {
        return labelDesignatedflag;
    }

    public void setLabelDesignatedflag(Boolean labelDesignatedflag) {
        this.labelDesignatedflag = labelDesignatedflag;
    }

    public String getRegexId() {
        return regexId;
    }

    public void setRegexId(String regexId) {
        this.regexId = regexId;
    }

    public String getRegexCheck() {
        return regexCheck;
    }

    public void setRegexCheck(String regexCheck) {
        this.regexCheck = regexCheck;
    }

    public Boolean getRkTagUniqueCheck() {
        return rkTagUniqueCheck;
    }

    public void setRkTagUniqueCheck(Boolean rkTagUniqueCheck) {
        this.rkTagUniqueCheck = rkTagUniqueCheck;
    }

    public String getRkCheckDimension() {
        return rkCheckDimension;
    }

    public void setRkCheckDimension(String rkCheckDimension) {
        this.rkCheckDimension = rkCheckDimension;
    }

    public String getRegexExpression() {
        return regexExpression;
    }

    public void setRegexExpression(String regexExpression) {
        this.regexExpression = regexExpression;
    }
}
