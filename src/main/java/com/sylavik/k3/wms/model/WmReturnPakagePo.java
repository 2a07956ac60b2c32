/*
 * Bindable list row for a return package's po, storing the po, customer, waybill, sender and
 * original order and trade ids plus a select flag. Extending BaseObservable lets data-binding
 * layouts observe it; only setSelect notifies observers, so changes made through the other setters
 * do not refresh bound views by themselves.
 */
package com.sylavik.k3.wms.model;

import android.databinding.BaseObservable;

public class WmReturnPakagePo extends BaseObservable {

    private String poId;
    private String custId;
    private String waybillNum;
    private String sendPerson;
    private String sendMobile;
    private String orOrderId;
    private String oriCustTradeId;

    /**
     * Starts false, so newly created rows are unselected.
     */
    private boolean select;

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public String getSendPerson() {
        return sendPerson;
    }

    public void setSendPerson(String sendPerson) {
        this.sendPerson = sendPerson;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getOrOrderId() {
        return orOrderId;
    }

    public void setOrOrderId(String orOrderId) {
        this.orOrderId = orOrderId;
    }

    public String getOriCustTradeId() {
        return oriCustTradeId;
    }

    public void setOriCustTradeId(String oriCustTradeId) {
        this.oriCustTradeId = oriCustTradeId;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The flag is stored before notifying, so a bound view that reads isSelect in response sees
     * the new value; notifying first would show the old state.
     */
    public void setSelect(boolean select) {
        this.select = select;
        // generated binding id of the "select" property
        notifyPropertyChanged(2);
    }

}
