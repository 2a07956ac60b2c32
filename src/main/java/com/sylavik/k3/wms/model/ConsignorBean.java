/*
 * Holds a Name, a numeric Code and a StationShortName, and builds a readable string of all three
 * in toString.
 */
package com.sylavik.k3.wms.model;

/**
 * 提货等待界面:物流商bean
 */
public class ConsignorBean {
    /**
     * Name（客户名称）
     */
    private String Name;
    /**
     * CustomerCode（客户ID）
     */
    private long Code;
    /**
     * StationShortName(仓储编码)
     */
    private String StationShortName;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getCode() {
        return Code;
    }

    public void setCode(long code) {
        Code = code;
    }

    public String getStationShortName() {
        return StationShortName;
    }

    public void setStationShortName(String stationShortName) {
        StationShortName = stationShortName;
    }

    @Override
    public String toString() {
        // Builds a string such as ConsignorBean{Name='A', Code=5, StationShortName='B'}. A null
        // Name or StationShortName prints as 'null' inside the quotes rather than throwing.
        return "ConsignorBean{" +
                "Name='" + Name + '\'' +
                ", Code=" + Code +
                ", StationShortName='" + StationShortName + '\'' +
                '}';
    }
}
