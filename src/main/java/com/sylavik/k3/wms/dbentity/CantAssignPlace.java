/*
 * Holds one place id as a row with a Long key. The id stays null until the DAO assigns one on
 * insert, and placeId may be null.
 */
package com.sylavik.k3.wms.dbentity;

/**
 * 不可分配的库位
 */
public class CantAssignPlace {
    private Long id;
    private String placeId;

    public CantAssignPlace(Long id, String placeId) {
        this.id = id;
        this.placeId = placeId;
    }

    public CantAssignPlace() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
