/*
 * Pairs a scanned box code with a success flag for one row of the box list. The code is fixed at
 * construction, while setSuccess can change the flag later.
 */
package com.sylavik.k3.wms.ui.warehousing.move.state;

public class MoveBoxItem {

    String boxCode;
    boolean success;

    public MoveBoxItem(String boxCode, boolean success) {
        this.boxCode = boxCode;
        this.success = success;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
