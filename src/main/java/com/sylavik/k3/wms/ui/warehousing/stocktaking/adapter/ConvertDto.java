/*
 * Carries one batch property definition read by Gson, together with the value being entered for
 * it, and serves as a multi-type list item whose view type comes from dataType. defaultValue also
 * holds the current value: the adapter binds it and writes spinner choices into it, and checkDays
 * measures it against today. Enum choices arrive as a JSON string in enumsData, and getEnmus
 * parses them when asked.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BatchPropertyEnum;
import com.zalvorix.framework.util.DateHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConvertDto implements MultiItemEntity , Serializable {

    private Long id;
    private String partnerId;
    private String batchPropertyId;
    private String property;
    /**
     * The two JSON keys are crossed over: "isPrimary" fills the int enabled, and "enabled" fills
     * the Boolean isPrimary, which getPrimary returns.
     */
    @SerializedName(value = "isPrimary")
    private int enabled;
    @SerializedName(value = "enabled")
    private Boolean isPrimary;
    private String rkInputControl;
    private String workingRule;
    private String checkInspection;
    private String creator;
    private String modifier;
    private String ipAddress;
    private Boolean delflag;
    private String format;
    private String dataType;
    /**
     * Read by the adapter for each date row and passed on to the date change listener.
     */
    private int shelflifeDays;
    private int poControlDays;
    private String fieldName;
    private String today;
    /**
     * A JSON array of BatchPropertyEnum objects. Null or empty means no choices.
     */
    private String enumsData;
    private String defaultValue;
    /**
     * "1" selects the first comparison in checkDays; any other value, null included, selects the
     * second.
     */
    private String poControlMode;
    private boolean isShow;

    /**
     * The id of the blank placeholder spinner entry. A default equal to it counts as unset.
     */
    public static final String FAKE_ENUM = "com.sfwl.pro.fake";

    /**
     * View type codes returned by getItemType. They must match the layouts registered in
     * BatchPropertyAdapter.
     */
    public static final int DATE = 0;
    public static final int STRING = 1;
    public static final int ENUM = 2;


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getBatchPropertyId() {
        return batchPropertyId;
    }

    public void setBatchPropertyId(String batchPropertyId) {
        this.batchPropertyId = batchPropertyId;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public Boolean getPrimary() {
        return isPrimary;
    }

    public void setPrimary(Boolean primary) {
        isPrimary = primary;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getRkInputControl() {
        return rkInputControl;
    }

    public void setRkInputControl(String rkInputControl) {
        this.rkInputControl = rkInputControl;
    }

    public String getWorkingRule() {
        return workingRule;
    }

    public void setWorkingRule(String workingRule) {
        this.workingRule = workingRule;
    }

    public String getCheckInspection() {
        return checkInspection;
    }

    public void setCheckInspection(String checkInspection) {
        this.checkInspection = checkInspection;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Boolean getDelflag() {
        return delflag;
    }

    public void setDelflag(Boolean delflag) {
        this.delflag = delflag;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getShelflifeDays() {
        return shelflifeDays;
    }

    public void setShelflifeDays(int shelflifeDays) {
        this.shelflifeDays = shelflifeDays;
    }

    public int getPoControlDays() {
        return poControlDays;
    }

    public void setPoControlDays(int poControlDays) {
        this.poControlDays = poControlDays;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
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

    public String getPoControlMode() {
        return poControlMode;
    }

    public void setPoControlMode(String poControlMode) {
        this.poControlMode = poControlMode;
    }

    @Override
    public int getItemType() {
        // A null or unknown dataType falls through to ENUM, so every property that is neither date
        // nor string gets a spinner.
        if ("date".equals(dataType)) {
            return DATE;
        } else if ("string".equals(dataType)) {
            return STRING;
        } else {
            return ENUM;
        }
    }

    /**
     * Compares the day span between today and the default value with poControlDays;
     * the direction of the comparison depends on poControlMode.
     */
    public boolean checkDays() {
        boolean isProValidity = TextUtils.equals("1", poControlMode);
        if (isProValidity) {
            // Example: with mode "1" and poControlDays 30, this is true only when
            // daysBetween(today, defaultValue) is 31 or more.
            return DateHelper.daysBetween(today, defaultValue) > poControlDays;
        }
        {
            // Example: with poControlDays 30, this is true when daysBetween(defaultValue, today)
            // is 29 or less. The bare braces only form a block; this runs whenever mode is not
            // "1".
            return DateHelper.daysBetween(defaultValue, today) < poControlDays;
        }
    }


private List<BatchPropertyEnum> enmus;

    public List<BatchPropertyEnum> getEnmus() {
        // Returns a new list on each call. Null or empty data gives an empty ArrayList, so callers
        // such as the adapter may insert into the result.
        if (TextUtils.isEmpty(enumsData)){
            return new ArrayList<>();
        }
        return  new Gson().fromJson(enumsData, new TypeToken<List<BatchPropertyEnum>>(){}.getType());
    }

    public void setEnmus(List<BatchPropertyEnum> enmus) {
        this.enmus = enmus;
    }
}
