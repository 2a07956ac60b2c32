/*
 * Carries a submit request made of a request id, a roadway code, a platform, its own container id
 * and a list of other container ids. Getters return the stored objects themselves, including the
 * list, and setters store references as given without checking them.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable request body. Its default serialized form depends on the field names as written.
 */
public class TphkSubmitRequest implements Serializable
{
    /**
     * This field and roadwayCode are package-private, unlike the fields below, so code in the same
     * package can set them directly.
     */
    String requestId;

    String roadwayCode;

    public String getRoadwayCode()
    {
        return roadwayCode;
    }

    public void setRoadwayCode(String roadwayCode)
    {
        this.roadwayCode = roadwayCode;
    }

    public String getRequestId()
    {
        return requestId;
    }

    public void setRequestId(String requestId)
    {
        this.requestId = requestId;
    }

    public String getPlatform()
    {
        return platform;
    }

    public void setPlatform(String platform)
    {
        this.platform = platform;
    }

    public String gettContainerId()
    {
        return tContainerId;
    }

    public void settContainerId(String tContainerId)
    {
        this.tContainerId = tContainerId;
    }

    public List<String> getsContainerList()
    {
        return sContainerList;
    }

    public void setsContainerList(List<String> sContainerList)
    {
        this.sContainerList = sContainerList;
    }

    private String platform;
    /**
     * tContainerId 自身托盘号
     */
    private String tContainerId;
    /**
     * 拖盘ID集合
     */
    private List<String> sContainerList;



}
