/*
 * Registration draft passed between screens in a Bundle under the key "arriveGoodRegisterRequest":
 * the factory screen sets custId and platformCode, and the order screen adds poIdList before
 * moving on.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;
import java.util.List;

public class ArriveGoodRegisterRequest implements Serializable {
    private String custId;
    private String platformCode;//收货站
    /**
     * Boxed Integer, so a count that was never set stays null rather than reading as 0.
     */
    private Integer boxCount;//收货箱数
    /**
     * The setter stores the given list reference; AddInWareOrderActivity passes its own orderIds
     * list here.
     */
    private List<String> poIdList;
    private String arriveTime;//到货时间

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public Integer getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(Integer boxCount) {
        this.boxCount = boxCount;
    }

    public List<String> getPoIdList() {
        return poIdList;
    }

    public void setPoIdList(List<String> poIdList) {
        this.poIdList = poIdList;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }
}
