/*
 * Describes one batch property field of a received line: its name, description, type, primary
 * flag, enum data, shelf-life days and default value. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type list adapter can pick a row layout from
 * getItemType, which maps fieldType onto the DATE, STRING and ENUM constants. Because it is
 * Serializable, a list of these can be passed on as one Java-serialized value.
 */
package com.sylavik.k3.wms.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 波次收货   获取行的批属性
 */
public class BatchPropertyDto implements MultiItemEntity,Serializable {

    /**
     * 批属性类型
     */
    public static final int DATE = 0;
    public static final int STRING = 1;
    /**
     * These three ints are the view-type codes returned by getItemType; changing them changes
     * which layout the adapter picks.
     */
    public static final int ENUM = 2;

    /**
     * 是否是伪枚举类型，为了显示和提交灌入的值
     */
    public static final String FAKE_ENUM = "com.sfwl.pro.fake";

    /**
     * 字段名
     */
    private String fieldName;

    /**
     * 字段描述
     */
    private String fieldDescription;

    /**
     * 字段类型 date, string, enum
     */
    private String fieldType;

    /**
     * 是否为产品属性   1 为产品属性
     */
    private String isPrimary;

    /**
     * 枚举值
     */
    private String enumsData;

    /**
     * 保质期天数
     */
    private int shelflifeDays;

    /**
     * 默认值
     */
    private String defaultValue;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldDescription() {
        return fieldDescription;
    }

    public void setFieldDescription(String fieldDescription) {
        this.fieldDescription = fieldDescription;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getEnumsData() {
        return enumsData;
    }

    public void setEnumsData(String enumsData) {
        this.enumsData = enumsData;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Primitive int, so an unset shelf life reads as 0 days.
     */
    public int getShelflifeDays() {
        return shelflifeDays;
    }

    public void setShelflifeDays(int shelflifeDays) {
        this.shelflifeDays = shelflifeDays;
    }

    @Override
    public String toString() {
        return "BatchPropertyDto{" +
                "fieldName='" + fieldName + '\'' +
                ", fieldDescription='" + fieldDescription + '\'' +
                ", fieldType='" + fieldType + '\'' +
                ", isPrimary='" + isPrimary + '\'' +
                ", enumsData='" + enumsData + '\'' +
                ", shelflifeDays='" + shelflifeDays + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                '}';
    }

    /**
     * Matching is exact and case-sensitive: "date" gives 0 and "string" gives 1. Anything else,
     * including "enum", "Date" or a null fieldType, falls through to 2 (ENUM), so unknown types
     * are shown as enums.
     */
    @Override
    public int getItemType() {
        if ("date".equals(fieldType)) {
            return DATE;
        } else if ("string".equals(fieldType)) {
            return STRING;
        }
        return ENUM;
    }
}
