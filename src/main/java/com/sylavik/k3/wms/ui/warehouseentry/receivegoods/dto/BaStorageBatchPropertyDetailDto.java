/*
 * Describes one batch property asked for during goods receiving, as an observable list item for
 * data binding. The dataType text picks the item type through getItemType, and that type decides
 * how the default-value setters behave. For date items both defaultValue and defaultValueDate are
 * rewritten to yyyy-MM-dd and both bindings are notified, while getDefaultValueDate reads back the
 * yyyyMMdd form. checkDays compares defaultValue with today against poControlDays, in a direction
 * set by poControlMode.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zalvorix.framework.util.DateHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaStorageBatchPropertyDetailDto extends BaseObservable implements MultiItemEntity, Serializable,
        Cloneable {
    public static final String FAKE_ENUM = "com.sfwl.pro.fake";
    /**
     * These are the three values getItemType can return; ENUM is also the fallback for any
     * dataType it does not recognise.
     */
    public static final int DATE = 0;//日期类型
    public static final int STRING = 1;//String类型
    public static final int ENUM = 2;//枚举类型

    private Long id;
    private String partnerId;
    private String batchPropertyId;
    private String property;
    //批属性类型 date日期类型 string String类型
    private String dataType;
    private Boolean required;
    /**
     * Gson fills this int from the JSON key isPrimary, and getPrimary reads it.
     */
    @SerializedName("isPrimary")
    private int enabled;
    private String checkInspection;
    private String rkInputControl;
    private String workingRule;

    private String creator;
    private String modifier;
    private Boolean delflag;
    private String ipAddress;
    private String format;

    /**
     * Gson maps the JSON key enabled onto this Boolean; setPrimary writes here, while getPrimary
     * reads the int field instead.
     */
    @SerializedName("enabled")
    private Boolean isPrimary;//是否主批次

    private int shelflifeDays;
    private int poControlDays;

    private String fieldName;
    private String enumsData;
    /**
     * Only setEnmus writes this; getEnmus builds its list from enumsData.
     */
    private List<BatchPropertyEnum> enmus;
    private String defaultValue;
    private String defaultValueDate;

    private String poControlMode;

    private String today;

    /**
     * Shallow copy through Object.clone, so the copy shares the enmus list with this instance; if
     * cloning throws, the trace is printed and null is returned.
     */
    @Override
    public Object clone() {
        BaStorageBatchPropertyDetailDto cloneTrapperInfo = null;
        try {
            cloneTrapperInfo = (BaStorageBatchPropertyDetailDto) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneTrapperInfo;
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

    /**
     * 0 gives false, and any other value, negatives included, gives true.
     */
    public Boolean getPrimary() {
        return enabled == 0 ? false : true;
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

    /**
     * For date items this returns defaultValue in yyyyMMdd form, so stored yyyy-MM-dd text reads
     * back without dashes; other items get defaultValue, not the defaultValueDate field.
     */
    public String getDefaultValueDate() {
        if (getItemType() == DATE) {
            return getTransDateStr(defaultValue);
        }
        return defaultValue;
    }

    // 24 and 4 are the data binding ids of defaultValueDate and defaultValue
    public void setDefaultValueDate(String defaultValueDate) {
        // Other item types change only defaultValueDate and leave defaultValue alone.
        if (getItemType() == DATE) {
            this.defaultValueDate = setTransDateStr(defaultValueDate);
            notifyPropertyChanged(24);
            this.defaultValue = setTransDateStr(defaultValueDate);
            notifyPropertyChanged(4);
        } else {
            this.defaultValueDate = defaultValueDate;
            notifyPropertyChanged(24);
        }
    }

    public void setDefaultValue(String defaultValue) {
        // Date items normalise the text and update both fields, so either binding shows the same
        // date. getItemType depends on dataType, so dataType must be set before a default value
        // for the date handling to apply.
        if (getItemType() == DATE) {

            this.defaultValue = setTransDateStr(defaultValue);
            notifyPropertyChanged(4);
            this.defaultValueDate = setTransDateStr(defaultValue);
            notifyPropertyChanged(24);
        } else {
            this.defaultValue = defaultValue;
            notifyPropertyChanged(4);
        }


    }

    //yyyy-MM-dd
    private String setTransDateStr(String date) {
        // Null or empty input becomes an empty string rather than an error.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Text that already has a dash is taken as yyyy-MM-dd and returned without parsing.
        if (date.contains("-")) {
            return date;
        }
        SimpleDateFormat inputDataFommat = new SimpleDateFormat("yyyyMMdd");
        try {
            Date old = inputDataFommat.parse(date);
            inputDataFommat = new SimpleDateFormat("yyyy-MM-dd");
            return inputDataFommat.format(old);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    //yyyyMMdd
    private String getTransDateStr(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Text without a dash is returned unchanged as if already yyyyMMdd; dashed text that fails
        // to parse yields an empty string.
        if (!date.contains("-")) {
            return date;
        }
        SimpleDateFormat inputDataFommat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date old = inputDataFommat.parse(date);
            inputDataFommat = new SimpleDateFormat("yyyyMMdd");
            return inputDataFommat.format(old);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    public String getPoControlMode() {
        return poControlMode;
    }

    public void setPoControlMode(String poControlMode) {
        this.poControlMode = poControlMode;
    }


    @Override
    public int getItemType() {
        // The match is exact and case-sensitive, so "Date" or a null dataType falls through to
        // ENUM.
        if ("date".equals(dataType)) {
            return DATE;
        }
        if ("string".equals(dataType)) {
            return STRING;
        }
        return ENUM;
    }

    public boolean checkDays() {
        // 模式 "1" 比较 today 到 defaultValue 的天数，否则比较 defaultValue 到 today 的天数
        if (TextUtils.equals("1", poControlMode)) {
            return DateHelper.daysBetween(today, defaultValue) > poControlDays;
        } else {
            return DateHelper.daysBetween(defaultValue, today) < poControlDays;
        }
    }

    public List<BatchPropertyEnum> getEnmus() {
        // Null or empty enumsData gives a new empty list. Otherwise a fresh list is parsed on
        // every call, so edits to a returned list are not kept, and malformed JSON makes Gson
        // throw.
        if (TextUtils.isEmpty(enumsData)) {
            return new ArrayList<BatchPropertyEnum>();
        }
        return new Gson().fromJson(enumsData, new TypeToken<List<BatchPropertyEnum>>() {
        }.getType());
    }

    public void setEnmus(List<BatchPropertyEnum> enmus) {
        this.enmus = enmus;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }
}
