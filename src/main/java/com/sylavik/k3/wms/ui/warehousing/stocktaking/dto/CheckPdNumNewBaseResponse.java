/*
 * Envelope pairing an integer result code with a CheckPdNumNewResponse payload. The code stays 0
 * and data stays null until their setters are called.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

public class CheckPdNumNewBaseResponse implements Serializable {

    private int code;

    private CheckPdNumNewResponse data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CheckPdNumNewResponse getData() {
        return data;
    }

    public void setData(CheckPdNumNewResponse data) {
        this.data = data;
    }
}
