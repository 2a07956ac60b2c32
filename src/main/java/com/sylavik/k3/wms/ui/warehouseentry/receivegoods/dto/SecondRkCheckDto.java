/*
 * Holds a record keyed by a batch-property id as plain mutable fields with paired getters and
 * setters. The fields are production and expiry dates kept as text, a batch code, twenty numbered
 * batch slots, an item id, customer and material ids and five tag codes. No method checks, parses
 * or combines values. Each setter stores its argument as given and each getter returns the stored
 * reference, so every field stays null until something sets it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * null.
 */
public class SecondRkCheckDto {

    private String wmBatchPropertyId;
    /**
     * Kept as a String, not a date type, so no format is enforced here and any string, empty
     * included, is accepted.
     */
    private String proDate;
    /**
     * Stored independently of proDate: nothing in this class checks that the expiry comes after
     * production.
     */
    private String expDate;
    private String batchCode;
    /**
     * batch1 to batch20 are twenty separate fields, not an array, so code that walks them must
     * name each getter, and adding a slot means a new field plus its own getter and setter.
     */
    private String batch1;
    private String batch2;
    private String batch3;
    private String batch4;
    private String batch5;
    private String batch6;
    private String batch7;
    private String batch8;
    private String batch9;
    private String batch10;

    /**
     * Second ten of the twenty slots; the blank line above only groups them, and the class treats
     * all twenty alike.
     */
    private String batch11;
    private String batch12;
    private String batch13;
    private String batch14;
    private String batch15;
    private String batch16;
    private String batch17;
    private String batch18;
    private String batch19;
    private String batch20;

    /**
     * A Long wrapper, so an unset item id stays null rather than 0, and unboxing it into a long
     * while null throws NullPointerException.
     */
    private Long itemId;
    /**
     * The id types are mixed: custId and materialId are Strings while itemId is a Long.
     */
    private String custId;
    private String materialId;
    //标签码
    private String tagCode;
    //标签码2
    private String tagCode02;
    //标签码3
    private String tagCode03;
    //标签码4
    private String tagCode04;
    //标签码5
    private String tagCode05;

    /**
     * Returns the stored reference unchanged, or null if it was never set; every getter below
     * behaves the same way.
     */
    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    /**
     * Stores the argument as given, null included, with no trimming or validation; every setter in
     * the class works this way.
     */
    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getBatch1() {
        return batch1;
    }

    public void setBatch1(String batch1) {
        this.batch1 = batch1;
    }

    public String getBatch2() {
        return batch2;
    }

    public void setBatch2(String batch2) {
        this.batch2 = batch2;
    }

    public String getBatch3() {
        return batch3;
    }

    public void setBatch3(String batch3) {
        this.batch3 = batch3;
    }

    public String getBatch4() {
        return batch4;
    }

    public void setBatch4(String batch4) {
        this.batch4 = batch4;
    }

    public String getBatch5() {
        return batch5;
    }

    public void setBatch5(String batch5) {
        this.batch5 = batch5;
    }

    public String getBatch6() {
        return batch6;
    }

    public void setBatch6(String batch6) {
        this.batch6 = batch6;
    }

    public String getBatch7() {
        return batch7;
    }

    public void setBatch7(String batch7) {
        this.batch7 = batch7;
    }

    public String getBatch8() {
        return batch8;
    }

    public void setBatch8(String batch8) {
        this.batch8 = batch8;
    }

    public String getBatch9() {
        return batch9;
    }

    public void setBatch9(String batch9) {
        this.batch9 = batch9;
    }

    public String getBatch10() {
        return batch10;
    }

    public void setBatch10(String batch10) {
        this.batch10 = batch10;
    }

    public String getBatch11() {
        return batch11;
    }

    public void setBatch11(String batch11) {
        this.batch11 = batch11;
    }

    public String getBatch12() {
        return batch12;
    }

    public void setBatch12(String batch12) {
        this.batch12 = batch12;
    }

    public String getBatch13() {
        return batch13;
    }

    public void setBatch13(String batch13) {
        this.batch13 = batch13;
    }

    public String getBatch14() {
        return batch14;
    }

    public void setBatch14(String batch14) {
        this.batch14 = batch14;
    }

    public String getBatch15() {
        return batch15;
    }

    public void setBatch15(String batch15) {
        this.batch15 = batch15;
    }

    public String getBatch16() {
        return batch16;
    }

    public void setBatch16(String batch16) {
        this.batch16 = batch16;
    }

    public String getBatch17() {
        return batch17;
    }

    public void setBatch17(String batch17) {
        this.batch17 = batch17;
    }

    public String getBatch18() {
        return batch18;
    }

    public void setBatch18(String batch18) {
        this.batch18 = batch18;
    }

    public String getBatch19() {
        return batch19;
    }

    public void setBatch19(String batch19) {
        this.batch19 = batch19;
    }

    /**
     * Last of the numbered slots; there is no batch0 or batch21.
     */
    public String getBatch20() {
        return batch20;
    }

    public void setBatch20(String batch20) {
        this.batch20 = batch20;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    /**
     * The five tag codes are tagCode, then tagCode02 to tagCode05; the first has no 01 suffix, so
     * names built by appending a number must treat it separately.
     */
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

    /**
     * Nothing ties the five tag codes together, so each may be set, left null or repeat another on
     * its own.
     */
    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }
}
