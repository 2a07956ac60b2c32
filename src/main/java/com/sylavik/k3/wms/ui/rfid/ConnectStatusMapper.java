/*
 * Holds a lookup array indexed by ConnectStatus ordinal: CONNECTING gives 1, DIS_CONNECTED gives 2
 * and CONNECTED gives 3, and any other constant stays at the default 0.
 */
package com.sylavik.k3.wms.ui.rfid;

/**
 * 连接状态到分支序号的映射
 */
public final class ConnectStatusMapper {

    public static final int[] SWITCH_MAP = new int[ConnectStatus.values().length];

    static {
        SWITCH_MAP[ConnectStatus.CONNECTING.ordinal()] = 1;
        SWITCH_MAP[ConnectStatus.DIS_CONNECTED.ordinal()] = 2;
        SWITCH_MAP[ConnectStatus.CONNECTED.ordinal()] = 3;
    }
}
