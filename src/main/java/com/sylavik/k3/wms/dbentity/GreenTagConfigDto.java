/*
 * Plain mutable record of one tag configuration, with fifteen fields, a constructor taking them
 * all in declaration order, a no-arg constructor, and a getter and setter for each field. It holds
 * no logic; DaoSession registers it with GreenTagConfigDtoDao, which reads and writes these
 * objects.
 */
package com.sylavik.k3.wms.dbentity;

/**
 * 绿标明细
 */
public class GreenTagConfigDto{
    /**
     * Every field uses a boxed type, so each can be null, which is distinct from 0 or false;
     * unboxing a null into a primitive throws NullPointerException.
     */
    private Long autoId;
    private String tId;
    private Long tagId;
    private String tagName;
    private String tagDesc;
    private String tagCode;
    private String tagProperty;
    private Integer columnNum;
    private String storeManage;
    /**
     * Boolean rather than boolean, so this flag has three states: null, true and false. Callers
     * testing it in a condition must handle null first.
     */
    private Boolean labelDesignatedflag;
    private String regexId;
    private String regexCheck;
    private Boolean rkTagUniqueCheck;
    private String rkCheckDimension;
    /**
     * Stored only as text; nothing in this class compiles or checks the expression.
     */
    private String regexExpression;

    /**
     * All arguments are positional and several neighbours share a type. Swapping two String or two
     * Long arguments still compiles and silently stores values in the wrong fields.
     */
    public GreenTagConfigDto(Long autoId, String tId, Long tagId, String tagName, String tagDesc, String tagCode, String tagProperty, Integer columnNum, String storeManage, Boolean labelDesignatedflag, String regexId, String regexCheck, Boolean rkTagUniqueCheck, String rkCheckDimension, String regexExpression) {
        this.autoId = autoId;
        this.tId = tId;
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagDesc = tagDesc;
        this.tagCode = tagCode;
        this.tagProperty = tagProperty;
        this.columnNum = columnNum;
        this.storeManage = storeManage;
        this.labelDesignatedflag = labelDesignatedflag;
        this.regexId = regexId;
        this.regexCheck = regexCheck;
        this.rkTagUniqueCheck = rkTagUniqueCheck;
        this.rkCheckDimension = rkCheckDimension;
        this.regexExpression = regexExpression;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public GreenTagConfigDto() {
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    /**
     * The accessors for tId capitalize its first letter, giving getTId and setTId.
     */
    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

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

    /**
     * Prefixed get rather than is because the type is the boxed Boolean.
     */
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
