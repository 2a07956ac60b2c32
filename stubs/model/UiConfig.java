/*
 * Stand-in for the UpdateAppUtils 2.x updater library (package model; no registry serves it):
 * how the update dialog looks. Written from the callers.
 */
package model;

public class UiConfig {
    /** The library's layout name; the stand-in has one layout for every type. */
    private String uiType = "SIMPLE";
    private CharSequence cancelBtnText;
    private int updateLogoImgRes;
    private int updateBtnBgRes;
    private Integer titleTextColor;
    private float titleTextSize;
    private Integer contentTextColor;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public CharSequence getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(CharSequence cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public int getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }

    public void setUpdateLogoImgRes(int updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    public int getUpdateBtnBgRes() {
        return updateBtnBgRes;
    }

    public void setUpdateBtnBgRes(int updateBtnBgRes) {
        this.updateBtnBgRes = updateBtnBgRes;
    }

    public Integer getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(Integer titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public Integer getContentTextColor() {
        return contentTextColor;
    }

    public void setContentTextColor(Integer contentTextColor) {
        this.contentTextColor = contentTextColor;
    }
}
