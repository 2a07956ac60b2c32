/*
 * Snapshot of one scale reading; it is Serializable so WeightService can put it in a broadcast
 * Intent extra.
 */
package com.sylavik.k3.wms.util;

import java.io.Serializable;

public class WeightResult implements Serializable {
    public String deviceaddr;// 物理地址
    public String devicename;// 设备名称
    public Long mtime;// 最后通信时间
    public float scalevalue;// 重量数值
    public float sumvalue;// 累计总重量
}
