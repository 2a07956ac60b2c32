/*
 * Stand-in for the sca100 Bluetooth scale SDK (vendor jar, not served): one reading of a scale.
 */
package sca100;

public class ScaleData {
    public String deviceAddr;   // 物理地址
    public String deviceName;   // 设备名称
    public long updateTime;     // 最后通信时间
    public float sumValue;      // 累计总重量
    public float scaleValue;    // 重量数值
}
