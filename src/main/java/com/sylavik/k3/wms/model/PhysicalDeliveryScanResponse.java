/*
 * Result of scanning a delivery order: the scans already recorded, the stock rows still unscanned,
 * an untyped material inventory list, and an optional reminder flag with its message.
 * TextStorageBean is one stock row, carrying its warehouse, place, container, material, customer,
 * quantities, batch values and audit fields under snake_case names with matching snake_case
 * accessors. All state is plain fields with getters and setters and no checks, so every list may
 * be null and callers must test before iterating.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 扫描
 */
public class PhysicalDeliveryScanResponse {

    /**
     * getHistorys returns the stored list itself, so a caller adding to it changes this response.
     */
    private List<String> historys;//已扫件数  若此参数为空 代表有扫描 商品件数id为空，则代表 该商品兑应的箱已被扫描 直接提示 已扫描您的包裹信息，请勿再次重复扫描！
    /**
     * Element type is the nested TextStorageBean; a null list and an empty list are both possible
     * and are distinct.
     */
    private List<TextStorageBean> textStorage;//未扫描数据
    /**
     * Declared as List<?>, so elements come back as Object and must be cast by the caller; nothing
     * here fixes their type.
     */
    private List<?> materialInventory;
    /**
     * Boxed Boolean, so it can be null as well as true or false; if (getRemind()) on a null value
     * throws NullPointerException through auto-unboxing, while Boolean.TRUE.equals(getRemind())
     * does not.
     */
    private Boolean remind;
    /**
     * Kept separate from remind; nothing here requires a message when remind is true.
     */
    private String remindMsg;

    public Boolean getRemind() {
        return remind;
    }

    public void setRemind(Boolean remind) {
        this.remind = remind;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    public List<String> getHistorys() {
        return historys;
    }

    public void setHistorys(List<String> historys) {
        this.historys = historys;
    }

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
     * Static nested row type, creatable without an enclosing response; field and accessor names
     * keep their snake_case form, e.g. place_id with getPlace_id and setPlace_id.
     */
    public static class TextStorageBean {

        private String place_type_id;
        private String place_func_type;

        /**
         * id, comp_id, house_id, stock_id and place_id are all Strings, so ids are compared as
         * text and "01" differs from "1".
         */
        private String id;
        private String comp_id;
        private String house_id;//库房id
        private String stock_id;
        private String place_id;//储位id
        private String item;
        private String material_id;//物料id
        /**
         * aqty and allot are double while oqty and iqty are int; comparing aqty with iqty widens
         * the int, e.g. iqty 3 against aqty 2.5 compares 3.0 > 2.5.
         */
        private double aqty;//可用数量 aqty>0 可以直接把iqty的给领用
        private String material_quality;
        /**
         * Held apart from aqty; no setter adjusts one when the other changes, so the two agree
         * only if the caller keeps them so.
         */
        private double allot;//已领取的数量
        /**
         * Stock state as free text; nothing here limits it to known values.
         */
        private String state;//库存状态

        /**
         * Primitive int like iqty, so an unset count reads 0; fractional quantities cannot be
         * stored here, unlike in aqty and allot.
         */
        private int oqty;
        private int iqty;
        private String unique_key; // 物料唯一码 如果是套材 这里的是套材编码
        private String cust_id; // 客户 ID
        private String wm_batch_property_id;
        private String partner_id;
        /**
         * Only batch1 to batch11, batch14 and batch15 are declared, each a plain String with its
         * own accessors.
         */
        private String batch1;//箱码,序列号
        private String batch2;
        private String batch3;
        private String batch4;
        private String batch5;
        private String batch6;
        private String batch7;
        private String batch8;
        private String batch9;
        private String batch10;
        private String batch11;
        private String batch14;
        private String batch15;
        /**
         * The type is a free String; nothing here checks it against any fixed value.
         */
        private String material_type;//如果类型是 STATUS_CODE 是虚拟
        /**
         * create_time, intime and modify_time are stored as Strings and never parsed here.
         */
        private String create_time;
        private String intime;

        private String mater_brand_id;
        private String creator;//领用人
        private String modify_time;
        /**
         * Held as a plain String with no format check.
         */
        private String ip_address;
        private String container_id;

        /**
         * Accessors follow the underscore field names rather than camel case, so a bean lookup
         * sees properties such as place_type_id.
         */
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

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public int getOqty() {
            return oqty;
        }

        public void setOqty(int oqty) {
            this.oqty = oqty;
        }

        public double getAqty() {
            return aqty;
        }

        public void setAqty(double aqty) {
            this.aqty = aqty;
        }

        public double getAllot() {
            return allot;
        }

        public void setAllot(double allot) {
            this.allot = allot;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPlace_id() {
            return place_id;
        }

        public void setPlace_id(String place_id) {
            this.place_id = place_id;
        }

        public String getBatch10() {
            return batch10;
        }

        public void setBatch10(String batch10) {
            this.batch10 = batch10;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getBatch11() {
            return batch11;
        }

        public void setBatch11(String batch11) {
            this.batch11 = batch11;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBatch14() {
            return batch14;
        }

        public void setBatch14(String batch14) {
            this.batch14 = batch14;
        }

        public String getMater_brand_id() {
            return mater_brand_id;
        }

        public void setMater_brand_id(String mater_brand_id) {
            this.mater_brand_id = mater_brand_id;
        }

        public String getUnique_key() {
            return unique_key;
        }

        public void setUnique_key(String unique_key) {
            this.unique_key = unique_key;
        }

        public String getBatch15() {
            return batch15;
        }

        public void setBatch15(String batch15) {
            this.batch15 = batch15;
        }

        public String getIp_address() {
            return ip_address;
        }

        public void setIp_address(String ip_address) {
            this.ip_address = ip_address;
        }

        public String getComp_id() {
            return comp_id;
        }

        public void setComp_id(String comp_id) {
            this.comp_id = comp_id;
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

        public String getContainer_id() {
            return container_id;
        }

        public void setContainer_id(String container_id) {
            this.container_id = container_id;
        }

        public String getBatch1() {
            return batch1;
        }

        public void setBatch1(String batch1) {
            this.batch1 = batch1;
        }
    }
}
