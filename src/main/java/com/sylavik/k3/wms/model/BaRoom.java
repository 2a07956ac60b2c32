/*
 * Serializable pair of room code and name whose toString yields the name alone, the same as the
 * area holder.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 库房（子仓）
 */
public class BaRoom implements Serializable {

    /** 库房编码 */
    private String roomId;
    /** 库房名称 */
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /** 下拉框显示库房名称 */
    @Override
    public String toString() {
        // Returns null when no name has been set, so the entry would then render as null.
        return roomName;
    }
}
