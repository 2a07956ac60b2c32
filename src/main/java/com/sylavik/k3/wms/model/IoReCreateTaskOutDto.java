/*
 * Holds one String returned by the service, reached through a plain getter and setter.
 */
package com.sylavik.k3.wms.model;

//调拨单创建上架单/下架单返回数据
public class IoReCreateTaskOutDto {
    private String iotaskid;//单据号（上架单或下架单）

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }
}
