/*
 * Holds one pallet material's customer id, material id and five tag code strings. equalTagAction
 * compares only the five tag codes against a TagActionDto, so entries for different customers or
 * materials can still count as equal.
 */
package com.sylavik.k3.wms.model;

import android.text.TextUtils;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;

public class PalletMaterTagList {

    private String custId;          //客户ID
    private String materialId;      //物料ID
    private String tagCode;         //所有者
    private String tagCode02;       //数量条码
    private String tagCode03;       //供应商
    private String tagCode04;
    private String tagCode05;       //批次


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

    /**
     * Returns true only when all five tag codes match pairwise, and stops at the first mismatch.
     * TextUtils.equals treats two nulls as equal, so tagCode04 null here and null in the dto still
     * matches, while null against any non-null value fails. A null actionDto throws
     * NullPointerException at the first getter call.
     */
    public boolean equalTagAction(TagActionDto actionDto) {
        if (!TextUtils.equals(tagCode, actionDto.getTagCode()))
            return false;
        if (!TextUtils.equals(tagCode02, actionDto.getTagCode02()))
            return false;
        if (!TextUtils.equals(tagCode03, actionDto.getTagCode03()))
            return false;
        if (!TextUtils.equals(tagCode04, actionDto.getTagCode04()))
            return false;
        if (!TextUtils.equals(tagCode05, actionDto.getTagCode05()))
            return false;
        return true;
    }
}
