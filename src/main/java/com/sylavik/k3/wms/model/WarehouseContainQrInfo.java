/*
 * Collects one result string per QR id for a single place id, in a map that getSize and getMap
 * create the first time either is called.
 */
package com.sylavik.k3.wms.model;

import java.util.HashMap;

public class WarehouseContainQrInfo {
    private String placeId;
    private HashMap<String, String> map;
    private int size;

    public String getPlaceId() {
        return placeId;
    }

    public int getSize() {
        if (null == map){
            map = new HashMap<>();
        }
        return map.size();
    }

    private void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public HashMap<String, String> getMap() {
        if (null == map){
            map = new HashMap<>();
        }
        return map;
    }

    private void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public  WarehouseContainQrInfo(String placeId) {
        this.placeId = placeId;
    }

    /**
     * A repeated qrId overwrites its earlier result instead of adding a second entry.
     */
    public void addContainerQrInfo(String qrId, String result){
        getMap().put(qrId, result);
    }

    /**
     * A key that was added with a null result still counts as present.
     */
    public boolean hasContainerInfo(String qrId){
        return getMap().containsKey(qrId);
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Reads the map field directly, so before any call creates the map this prints map=null.
     */
    @Override
    public String toString() {
        return "WarehouseContainQrInfo{" +
                "placeId='" + placeId + '\'' +
                ", map=" + map +
                '}';
    }
}
