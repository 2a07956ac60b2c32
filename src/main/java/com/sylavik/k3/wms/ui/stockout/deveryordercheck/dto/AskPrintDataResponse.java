/*
 * Print data kept as raw maps: data holds one header map, and details holds one map per detail
 * line. Each LinkedHashMap keeps its keys in insertion order.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 打印数据：表头与明细按字段名取值
 */
public class AskPrintDataResponse implements Serializable {

    /**
     * Raw LinkedHashMap types, so values come out as Object and the reader must cast them.
     */
    private LinkedHashMap data;
    private ArrayList<LinkedHashMap> details;

    public LinkedHashMap getData() {
        return data;
    }

    public void setData(LinkedHashMap data) {
        this.data = data;
    }

    public ArrayList<LinkedHashMap> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<LinkedHashMap> details) {
        this.details = details;
    }
}
