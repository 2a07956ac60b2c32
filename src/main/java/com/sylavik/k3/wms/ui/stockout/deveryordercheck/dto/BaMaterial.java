/*
 * Holds one material record as a mutable bean of text, exact-decimal, Boolean, Integer and Long
 * fields, each read and written through a getter and setter that store and return the value
 * unchanged. Every field is a reference type, so each starts as null, and nothing here fills
 * defaults, validates input or keeps related fields consistent. The class is Serializable without
 * a declared serialVersionUID, so the default one derived from the class structure applies, and
 * adding, removing or retyping a field changes it.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class BaMaterial implements Serializable {
    /**
     * Paired with materialId only by whoever fills the object; nothing here ties the two together
     * or requires either one.
     */
    private String partnerId;

    private String materialId;

    private String materialName;

    private String materialSname;

    private String materialEngname;

    private String materialSpucode;

    private String materialAssort;

    private String materialType;

    /**
     * Wrapper Boolean, so it has three states: null means never set and is distinct from false,
     * and unboxing it in a condition such as if (getMaterialMergeflag()) throws
     * NullPointerException when null.
     */
    private Boolean materialMergeflag;

    private String materialBrand;

    private String materialSpec;

    private String materialModel;

    private String materialColor;

    private String materialFeature;

    private String materialChecksign;

    private String materialUnit;

    /**
     * Exact decimal: compare values with compareTo, not equals, because BigDecimal.equals also
     * compares scale, so 1.0 and 1.00 differ under equals.
     */
    private BigDecimal materialTransnum;

    /**
     * Set independently of materialTransnum and materialTransunit; no check stops it from being
     * null or zero.
     */
    private BigDecimal materialTransden;

    private String materialTransunit;

    /**
     * gweight and nweight are stored separately; nothing checks how they relate, and either may be
     * null while the other is set.
     */
    private BigDecimal gweight;

    private BigDecimal nweight;

    /**
     * Unit fields are free text kept apart from the numbers they go with; the class never converts
     * values between units.
     */
    private String munit;

    private String wunit;

    /**
     * length, width and height are stored as given, with no check for zero or negative values.
     */
    private BigDecimal length;

    private BigDecimal width;

    private BigDecimal height;

    /**
     * Not computed from length, width and height; it is whatever the caller set, so the four
     * values can disagree.
     */
    private BigDecimal volume;

    private String vunit;

    /**
     * Wrapper Boolean, so null, false and true are three distinct states; setting it changes only
     * this field.
     */
    private Boolean delflag;

    private String creator;

    /**
     * Times and dates are kept as plain strings, so no format or range is checked, and ordering
     * them compares text rather than moments.
     */
    private String createTime;

    private String modifier;

    private String modifyTime;

    /**
     * Kept as plain text with no format check.
     */
    private String ipAddress;

    private String custMaterialId;

    private String effectDate;

    /**
     * Accepts any decimal, including zero, negative or null; no range is enforced here.
     */
    private BigDecimal stanPallQty;

    /**
     * The accessors are getCalDelivertime and setCalDelivertime, so JavaBeans introspection
     * reports the property as calDelivertime, not isCalDelivertime; renaming either accessor
     * changes the property name that bean-based tools see.
     */
    private Boolean isCalDelivertime;

    /**
     * Integer wrapper, so null is possible; using the getter result in arithmetic unboxes it and
     * throws NullPointerException when unset.
     */
    private Integer productionCycle;

    /**
     * 供应商物料编号
     */
    private String supnumber;

    /**
     * 供应商结销存编号
     */
    private String supsettlementnumber;

    /**
     * 软件著作权
     */
    private String softwarecopyright;

    /**
     * 生产厂家
     */
    private String sccj;

    /**
     * 生产厂商编码
     */
    private String sccjbm;

    /**
     * 商品代码
     */
    private String commoditycode;

    /**
     * 是否是单独操作
     */
    private Boolean isSpecial;
    /**
     * 包装方式
     */
    private Long packagerule;

    /**
     * Same naming pattern as isCalDelivertime: the accessors getKunlun and setKunlun give the bean
     * property name kunlun.
     */
    private Boolean isKunlun;

    /**
     * 物料大类名称
     */
    private String materialtypeName;

    /**
     * 物料图片地址
     */
    private String materialImg;

    /**
     * 获取
     *
     * @return material_id
     */
    public String getMaterialId() {
        // Returns null when the identifier was never set; callers must check before using it as a
        // key.
        return materialId;
    }

    /**
     * 设置
     *
     * @param materialId
     */
    public void setMaterialId(String materialId) {
        // Accepts any value, null included; presence and uniqueness of the identifier are left to
        // whoever fills the object.
        this.materialId = materialId;
    }

    /**
     * 获取
     *
     * @return partner_id
     */
    public String getPartnerId() {
        return partnerId;
    }

    /**
     * 设置
     *
     * @param partnerId
     */
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * 获取
     *
     * @return material_name
     */
    public String getMaterialName() {
        return materialName;
    }

    /**
     * 设置
     *
     * @param materialName
     */
    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * 获取
     *
     * @return material_sname
     */
    public String getMaterialSname() {
        return materialSname;
    }

    /**
     * 设置
     *
     * @param materialSname
     */
    public void setMaterialSname(String materialSname) {
        this.materialSname = materialSname;
    }

    /**
     * 获取
     *
     * @return material_engname
     */
    public String getMaterialEngname() {
        return materialEngname;
    }

    /**
     * 设置
     *
     * @param materialEngname
     */
    public void setMaterialEngname(String materialEngname) {
        this.materialEngname = materialEngname;
    }

    /**
     * 获取
     *
     * @return material_spucode
     */
    public String getMaterialSpucode() {
        return materialSpucode;
    }

    /**
     * 设置
     *
     * @param materialSpucode
     */
    public void setMaterialSpucode(String materialSpucode) {
        this.materialSpucode = materialSpucode;
    }

    /**
     * 获取
     *
     * @return material_assort
     */
    public String getMaterialAssort() {
        return materialAssort;
    }

    /**
     * 设置
     *
     * @param materialAssort
     */
    public void setMaterialAssort(String materialAssort) {
        this.materialAssort = materialAssort;
    }

    /**
     * 获取
     *
     * @return material_type
     */
    public String getMaterialType() {
        return materialType;
    }

    /**
     * 设置
     *
     * @param materialType
     */
    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    /**
     * 获取
     *
     * @return material_mergeflag
     */
    public Boolean getMaterialMergeflag() {
        return materialMergeflag;
    }

    /**
     * 设置
     *
     * @param materialMergeflag
     */
    public void setMaterialMergeflag(Boolean materialMergeflag) {
        // Passing null returns the flag to its unset state rather than to false.
        this.materialMergeflag = materialMergeflag;
    }

    /**
     * 获取
     *
     * @return material_brand
     */
    public String getMaterialBrand() {
        return materialBrand;
    }

    /**
     * 设置
     *
     * @param materialBrand
     */
    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }

    /**
     * 获取
     *
     * @return material_spec
     */
    public String getMaterialSpec() {
        return materialSpec;
    }

    /**
     * 设置
     *
     * @param materialSpec
     */
    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    /**
     * 获取
     *
     * @return material_model
     */
    public String getMaterialModel() {
        return materialModel;
    }

    /**
     * 设置
     *
     * @param materialModel
     */
    public void setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
    }

    /**
     * 获取
     *
     * @return material_color
     */
    public String getMaterialColor() {
        return materialColor;
    }

    /**
     * 设置
     *
     * @param materialColor
     */
    public void setMaterialColor(String materialColor) {
        this.materialColor = materialColor;
    }

    /**
     * 获取
     *
     * @return material_feature
     */
    public String getMaterialFeature() {
        return materialFeature;
    }

    /**
     * 设置
     *
     * @param materialFeature
     */
    public void setMaterialFeature(String materialFeature) {
        this.materialFeature = materialFeature;
    }

    /**
     * 获取
     *
     * @return material_checksign
     */
    public String getMaterialChecksign() {
        return materialChecksign;
    }

    /**
     * 设置
     *
     * @param materialChecksign
     */
    public void setMaterialChecksign(String materialChecksign) {
        this.materialChecksign = materialChecksign;
    }

    /**
     * 获取
     *
     * @return material_unit
     */
    public String getMaterialUnit() {
        return materialUnit;
    }

    /**
     * 设置
     *
     * @param materialUnit
     */
    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    /**
     * 获取
     *
     * @return material_transnum
     */
    public BigDecimal getMaterialTransnum() {
        // Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change
        // this record's value through the returned object.
        return materialTransnum;
    }

    /**
     * 设置
     *
     * @param materialTransnum
     */
    public void setMaterialTransnum(BigDecimal materialTransnum) {
        this.materialTransnum = materialTransnum;
    }

    /**
     * 获取
     *
     * @return material_transden
     */
    public BigDecimal getMaterialTransden() {
        return materialTransden;
    }

    /**
     * 设置
     *
     * @param materialTransden
     */
    public void setMaterialTransden(BigDecimal materialTransden) {
        // Stores the reference as passed; because BigDecimal is immutable, later arithmetic by the
        // caller produces new objects and leaves this field unchanged.
        this.materialTransden = materialTransden;
    }

    /**
     * 获取
     *
     * @return material_transunit
     */
    public String getMaterialTransunit() {
        return materialTransunit;
    }

    /**
     * 设置
     *
     * @param materialTransunit
     */
    public void setMaterialTransunit(String materialTransunit) {
        this.materialTransunit = materialTransunit;
    }

    /**
     * 获取
     *
     * @return gweight
     */
    public BigDecimal getGweight() {
        return gweight;
    }

    /**
     * 设置
     *
     * @param gweight
     */
    public void setGweight(BigDecimal gweight) {
        this.gweight = gweight;
    }

    /**
     * 获取
     *
     * @return nweight
     */
    public BigDecimal getNweight() {
        return nweight;
    }

    /**
     * 设置
     *
     * @param nweight
     */
    public void setNweight(BigDecimal nweight) {
        this.nweight = nweight;
    }

    /**
     * 获取
     *
     * @return munit
     */
    public String getMunit() {
        return munit;
    }

    /**
     * 设置
     *
     * @param munit
     */
    public void setMunit(String munit) {
        this.munit = munit;
    }

    /**
     * 获取
     *
     * @return wunit
     */
    public String getWunit() {
        return wunit;
    }

    /**
     * 设置
     *
     * @param wunit
     */
    public void setWunit(String wunit) {
        this.wunit = wunit;
    }

    /**
     * 获取
     *
     * @return length
     */
    public BigDecimal getLength() {
        return length;
    }

    /**
     * 设置
     *
     * @param length
     */
    public void setLength(BigDecimal length) {
        // Stores the value without touching volume; updating a dimension does not refresh the
        // stored volume.
        this.length = length;
    }

    /**
     * 获取
     *
     * @return width
     */
    public BigDecimal getWidth() {
        return width;
    }

    /**
     * 设置
     *
     * @param width
     */
    public void setWidth(BigDecimal width) {
        this.width = width;
    }

    /**
     * 获取
     *
     * @return height
     */
    public BigDecimal getHeight() {
        return height;
    }

    /**
     * 设置
     *
     * @param height
     */
    public void setHeight(BigDecimal height) {
        this.height = height;
    }

    /**
     * 获取
     *
     * @return volume
     */
    public BigDecimal getVolume() {
        return volume;
    }

    /**
     * 设置
     *
     * @param volume
     */
    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    /**
     * 获取
     *
     * @return vunit
     */
    public String getVunit() {
        return vunit;
    }

    /**
     * 设置
     *
     * @param vunit
     */
    public void setVunit(String vunit) {
        this.vunit = vunit;
    }

    /**
     * 获取
     *
     * @return delflag
     */
    public Boolean getDelflag() {
        return delflag;
    }

    /**
     * 设置
     *
     * @param delflag
     */
    public void setDelflag(Boolean delflag) {
        // Only assigns the field; it has no other effect on this object or on any other field.
        this.delflag = delflag;
    }

    /**
     * 获取
     *
     * @return creator
     */
    public String getCreator() {
        return creator;
    }

    /**
     * 设置
     *
     * @param creator
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * 获取
     *
     * @return create_time
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 设置
     *
     * @param createTime
     */
    public void setCreateTime(String createTime) {
        // Any text is accepted and nothing is parsed, so an unparseable value only surfaces in
        // code that later reads it as a date.
        this.createTime = createTime;
    }

    /**
     * 获取
     *
     * @return modifier
     */
    public String getModifier() {
        return modifier;
    }

    /**
     * 设置
     *
     * @param modifier
     */
    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    /**
     * 获取
     *
     * @return modify_time
     */
    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * 设置
     *
     * @param modifyTime
     */
    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * 获取
     *
     * @return ip_address
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * 设置
     *
     * @param ipAddress
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * 获取
     *
     * @return cust_material_id
     */
    public String getCustMaterialId() {
        return custMaterialId;
    }

    /**
     * 设置
     *
     * @param custMaterialId
     */
    public void setCustMaterialId(String custMaterialId) {
        this.custMaterialId = custMaterialId;
    }

    /**
     * 获取
     *
     * @return effect_date
     */
    public String getEffectDate() {
        return effectDate;
    }

    /**
     * 设置
     *
     * @param effectDate
     */
    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * 获取
     *
     * @return stan_pall_qty
     */
    public BigDecimal getStanPallQty() {
        return stanPallQty;
    }

    /**
     * 设置
     *
     * @param stanPallQty
     */
    public void setStanPallQty(BigDecimal stanPallQty) {
        this.stanPallQty = stanPallQty;
    }

    /**
     * 获取
     *
     * @return is_cal_delivertime
     */
    public Boolean getCalDelivertime() {
        // May return null; use Boolean.TRUE.equals on the result to treat null as false without
        // unboxing.
        return isCalDelivertime;
    }

    /**
     * 设置
     *
     * @param calDelivertime
     */
    public void setCalDelivertime(Boolean calDelivertime) {
        // Assigns without this. because the parameter name calDelivertime differs from the field
        // name; renaming the parameter to isCalDelivertime would make this a self-assignment that
        // leaves the field untouched.
        isCalDelivertime = calDelivertime;
    }

    /**
     * 获取
     *
     * @return production_cycle
     */
    public Integer getProductionCycle() {
        return productionCycle;
    }

    /**
     * 设置
     *
     * @param productionCycle
     */
    public void setProductionCycle(Integer productionCycle) {
        // No range check: zero, negative and null values are stored unchanged.
        this.productionCycle = productionCycle;
    }

    /**
     * @return supnumber
     */
    public String getSupnumber() {
        return supnumber;
    }

    /**
     * @param supnumber
     */
    public void setSupnumber(String supnumber) {
        this.supnumber = supnumber;
    }

    /**
     * @return supsettlementnumber
     */
    public String getSupsettlementnumber() {
        return supsettlementnumber;
    }

    /**
     * @param supsettlementnumber
     */
    public void setSupsettlementnumber(String supsettlementnumber) {
        this.supsettlementnumber = supsettlementnumber;
    }

    /**
     * @return softwarecopyright
     */
    public String getSoftwarecopyright() {
        return softwarecopyright;
    }

    /**
     * @param softwarecopyright
     */
    public void setSoftwarecopyright(String softwarecopyright) {
        this.softwarecopyright = softwarecopyright;
    }

    /**
     * @return sccj
     */
    public String getSccj() {
        return sccj;
    }

    /**
     * @param sccj
     */
    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    /**
     * @return sccjbm
     */
    public String getSccjbm() {
        return sccjbm;
    }

    /**
     * @param sccjbm
     */
    public void setSccjbm(String sccjbm) {
        this.sccjbm = sccjbm;
    }

    /**
     * @return commoditycode
     */
    public String getCommoditycode() {
        return commoditycode;
    }

    /**
     * @param commoditycode
     */
    public void setCommoditycode(String commoditycode) {
        this.commoditycode = commoditycode;
    }

    /**
     * JavaBeans introspection names this property special, from getSpecial and setSpecial, not
     * isSpecial; the getter may return null.
     */
    public Boolean getSpecial() {
        return isSpecial;
    }

    public void setSpecial(Boolean special) {
        // Same shadowing rule as setCalDelivertime: the parameter must keep a name different from
        // isSpecial for this assignment to reach the field.
        isSpecial = special;
    }

    /**
     * Long wrapper: compare with equals rather than ==, since == checks identity and only small
     * cached values share one boxed instance; unboxing null throws NullPointerException.
     */
    public Long getPackagerule() {
        return packagerule;
    }

    public void setPackagerule(Long packagerule) {
        // Any Long, null included, is stored; no lookup or range check is made here.
        this.packagerule = packagerule;
    }

    public Boolean getKunlun() {
        return isKunlun;
    }

    public void setKunlun(Boolean kunlun) {
        // Relies on the parameter name kunlun differing from the field isKunlun, as in the other
        // two is-prefixed setters.
        isKunlun = kunlun;
    }

    /**
     * Kept separately from materialType; nothing here derives one from the other, so they can
     * disagree.
     */
    public String getMaterialtypeName() {
        return materialtypeName;
    }

    public void setMaterialtypeName(String materialtypeName) {
        this.materialtypeName = materialtypeName;
    }

    /**
     * Returned as stored text; nothing here checks, loads or resolves it.
     */
    public String getMaterialImg() {
        return materialImg;
    }

    public void setMaterialImg(String materialImg) {
        this.materialImg = materialImg;
    }
}
