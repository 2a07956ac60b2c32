/*
 * Holds a request number and a print parameter string, both stored and returned unchanged, with no
 * parsing of printParams here.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class AskPrintDataRequest {
    private Integer no ;
    private String printParams;

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public String getPrintParams() {
        return printParams;
    }

    public void setPrintParams(String printParams) {
        this.printParams = printParams;
    }
}
