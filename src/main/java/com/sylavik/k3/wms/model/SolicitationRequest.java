/*
 * Wraps a single oId string, given either to the constructor or later through setOld; getOld and
 * setOld are its only accessors.
 */
package com.sylavik.k3.wms.model;

/**
 *取码
 */
public class SolicitationRequest {


    private  String  oId ;


    public SolicitationRequest() {

    }

    public SolicitationRequest(String oId) {
        this.oId = oId;
    }

    /**
     * 获取
     * @return oId
     */
    public String getOld() {
        return oId;
    }

    /**
     * 设置
     * @param oId
     */
    public void setOld(String oId) {
        this.oId = oId;
    }

}
