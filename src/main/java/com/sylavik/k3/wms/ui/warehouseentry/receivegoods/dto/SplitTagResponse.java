/*
 * Result of splitting a tag: the resulting tag values plus the number of decimal places used for
 * quantities.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拆分标签结果
 */
public class SplitTagResponse implements Serializable {

    /**
     * Declared as ArrayList rather than List, so a caller of the setter must pass that concrete
     * type.
     */
    private ArrayList<String> tagValues;
    //数量小数位数
    private int decimalLength;

    public ArrayList<String> getTagValues() {
        return tagValues;
    }

    public void setTagValues(ArrayList<String> tagValues) {
        this.tagValues = tagValues;
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }
}
