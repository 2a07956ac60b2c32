/*
 * Holds the response to a dump scan: a list of TextStorageBean rows plus a materialInventory list
 * whose element type is left open. Neither class has logic; every getter returns its field and
 * every setter assigns it, so lists are kept by reference and a caller that changes a list after
 * setting it changes what this object holds. Nothing is validated, so nulls, empty strings and any
 * int value pass through unchanged.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class JHWDumpScanResponse {

    /**
     * Declared as List<?>, so code reading it gets each element only as Object and must cast, and
     * nothing but null can be added through this reference; it is null until setMaterialInventory
     * is called.
     */
    private List<?> materialInventory;
    /**
     * Null until set, not an empty list, so callers must check for null before iterating; a setter
     * call replaces the whole list rather than merging rows into it.
     */
    private List<TextStorageBean> textStorage;

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * response.
     */
    public List<TextStorageBean> getTextStorage() {
        return textStorage;
    }

    public void setTextStorage(List<TextStorageBean> textStorage) {
        this.textStorage = textStorage;
    }

    public List<?> getMaterialInventory() {
        return materialInventory;
    }

    public void setMaterialInventory(List<?> materialInventory) {
        this.materialInventory = materialInventory;
    }

    /**
     * Static nested class, so rows are built without an enclosing JHWDumpScanResponse; each
     * instance is one entry of textStorage, holding a flat set of fields with one getter and one
     * setter each.
     */
    public static class TextStorageBean {

        /**
         * allot, aqty, iqty and oqty are the only int fields; they start at 0, so an unset
         * quantity reads the same as a real zero, while every other field is a String that starts
         * as null.
         */
        private int allot;
        private int aqty;
        /**
         * The batch fields declared here are batch1 through batch11, then batch14 and batch15,
         * each an independent String with its own accessor pair.
         */
        private String batch10;
        private String batch11;
        private String batch14;
        private String batch15;
        private String container_id;
        private String house_id;
        private String id;
        /**
         * intime, modify_time and create_time are kept as Strings, so no date parsing or format
         * check happens here, and any ordering or comparison by time has to parse them first.
         */
        private String intime;
        private String ip_address;
        private int iqty;
        private String item;
        private String material_id;
        private String modify_time;
        private int oqty;
        private String partner_id;
        private String place_func_type;
        private String place_id;
        private String place_type_id;
        private String state;
        private String mater_brand_id;
        private String comp_id;
        private String stock_id;
        private String wm_batch_property_id;
        private String creator;
        private String create_time;
        private String unique_key;
        private String batch1;
        private String batch2;
        private String batch3;
        private String batch4;
        private String batch5;
        private String batch6;
        private String batch7;
        private String batch8;
        private String batch9;
        private String material_quality;
        private String material_type;
        private String cust_id;

        /**
         * Accessors keep the underscore spelling of their fields, as in getMater_brand_id and
         * setMater_brand_id, and appear in a different order from the field list; renaming a field
         * means renaming its pair by hand.
         */
        public String getMater_brand_id() {
            return mater_brand_id;
        }

        public void setMater_brand_id(String mater_brand_id) {
            this.mater_brand_id = mater_brand_id;
        }

        public String getMaterial_quality() {
            return material_quality;
        }

        public void setMaterial_quality(String material_quality) {
            this.material_quality = material_quality;
        }

        public String getMaterial_type() {
            return material_type;
        }

        public void setMaterial_type(String material_type) {
            this.material_type = material_type;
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

        public String getBatch6() {
            return batch6;
        }

        public void setBatch6(String batch6) {
            this.batch6 = batch6;
        }

        public String getBatch5() {
            return batch5;
        }

        public void setBatch5(String batch5) {
            this.batch5 = batch5;
        }

        public String getBatch4() {
            return batch4;
        }

        public void setBatch4(String batch4) {
            this.batch4 = batch4;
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

        /**
         * unique_key is stored like any other field; this class does not check it for uniqueness
         * across rows.
         */
        public String getUnique_key() {
            return unique_key;
        }

        public void setUnique_key(String unique_key) {
            this.unique_key = unique_key;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getStock_id() {
            return stock_id;
        }

        public void setStock_id(String stock_id) {
            this.stock_id = stock_id;
        }

        public String getWm_batch_property_id() {
            return wm_batch_property_id;
        }

        public void setWm_batch_property_id(String wm_batch_property_id) {
            this.wm_batch_property_id = wm_batch_property_id;
        }

        public String getComp_id() {
            return comp_id;
        }

        public void setComp_id(String comp_id) {
            this.comp_id = comp_id;
        }

        public String getPlace_type_id() {
            return place_type_id;
        }

        public void setPlace_type_id(String place_type_id) {
            this.place_type_id = place_type_id;
        }

        public String getPlace_func_type() {
            return place_func_type;
        }

        public void setPlace_func_type(String place_func_type) {
            this.place_func_type = place_func_type;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        /**
         * The int setters accept any value, negatives included; no relation among oqty, aqty,
         * allot and iqty is enforced by this class.
         */
        public int getOqty() {
            return oqty;
        }

        public void setOqty(int oqty) {
            this.oqty = oqty;
        }

        public int getAqty() {
            return aqty;
        }

        public void setAqty(int aqty) {
            this.aqty = aqty;
        }

        public int getAllot() {
            return allot;
        }

        public void setAllot(int allot) {
            this.allot = allot;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * state is a String, not an enum, so any text is accepted and comparisons must use equals
         * rather than ==.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getIqty() {
            return iqty;
        }

        public void setIqty(int iqty) {
            this.iqty = iqty;
        }

        /**
         * place_id, container_id and house_id are separate Strings; nothing here ties a container
         * to a place or a house.
         */
        public String getPlace_id() {
            return place_id;
        }

        public void setPlace_id(String place_id) {
            this.place_id = place_id;
        }

        public String getContainer_id() {
            return container_id;
        }

        public void setContainer_id(String container_id) {
            this.container_id = container_id;
        }

        /**
         * ip_address is free-form text; nothing here checks its format.
         */
        public String getIp_address() {
            return ip_address;
        }

        public void setIp_address(String ip_address) {
            this.ip_address = ip_address;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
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

        public String getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }
    }
}
