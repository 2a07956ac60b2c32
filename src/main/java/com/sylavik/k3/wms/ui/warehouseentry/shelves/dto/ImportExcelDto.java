/*
 * Plain holder for one imported row: an order id, an item and five tag code slots. Each field is a
 * String that stays null until set. No checks or conversions happen here, so parsing and
 * validating values falls to the code that fills it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

public class ImportExcelDto {
    private String poId;
    private String item;
    private String tagCode;
    /**
     * The tag fields differ only by suffix; there are exactly five slots, from tagCode to
     * tagCode05.
     */
    private String tagCode02;
    private String tagCode03;
    private String tagCode04;
    private String tagCode05;

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagCode02() {
        return tagCode02;
    }

    public void setTagCode02(String tagCode02) {
        this.tagCode02 = tagCode02;
    }

    public String getTagCode03() {
        return tagCode03;
    }

    public void setTagCode03(String tagCode03) {
        this.tagCode03 = tagCode03;
    }

    public String getTagCode04() {
        return tagCode04;
    }

    public void setTagCode04(String tagCode04) {
        this.tagCode04 = tagCode04;
    }

    public String getTagCode05() {
        return tagCode05;
    }

    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }
}
