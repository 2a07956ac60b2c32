/*
 * Describes one move from a source place and container to a target place and container, as four
 * Strings with accessors.
 */
package com.sylavik.k3.wms.model;

public class MoveSubmit {
    private String sPlaceId;  //源货位Id
    private String sContainerId;  //源容器Id
    private String tPlaceId;   //目标货位Id
    private String tContainerId;  //目标容器Id

    /**
     * The only constructor takes all four ids, so every instance starts with each field given,
     * though any may be null; the setters can change them later.
     */
    public MoveSubmit(String sPlaceId, String sContainerId, String tPlaceId, String tContainerId) {
        this.sPlaceId = sPlaceId;
        this.sContainerId = sContainerId;
        this.tPlaceId = tPlaceId;
        this.tContainerId = tContainerId;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get or set, as in getsPlaceId
     * and settContainerId.
     */
    public String getsPlaceId() {
        return sPlaceId;
    }

    public void setsPlaceId(String sPlaceId) {
        this.sPlaceId = sPlaceId;
    }

    public String getsContainerId() {
        return sContainerId;
    }

    public void setsContainerId(String sContainerId) {
        this.sContainerId = sContainerId;
    }

    public String gettPlaceId() {
        return tPlaceId;
    }

    public void settPlaceId(String tPlaceId) {
        this.tPlaceId = tPlaceId;
    }

    public String gettContainerId() {
        return tContainerId;
    }

    public void settContainerId(String tContainerId) {
        this.tContainerId = tContainerId;
    }
}
