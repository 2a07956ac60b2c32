/*
 * Holds one user's login-screen data as an observable bean that data binding can watch and Gson
 * can map to and from JSON. Only the setters for userName, password, employeeCode and warehouse
 * notify bound views; the other setters change their field silently. clone gives a shallow
 * field-by-field copy that can then be edited separately from the original.
 */
package com.sylavik.k3.wms.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.sylavik.k3.wms.util.PackageUtils;

public class UserModel extends BaseObservable implements Cloneable{

    @SerializedName(value = "userCode")
    private String userName;

    private String password;

    private String employeeCode;

    @SerializedName(value = "houseId")
    private String warehouse;

    @SerializedName(value = "imei")
    private String IMEI;

    private int appVersion;

    private String language;

    private boolean cbRememberAccountIsChecked;

    public boolean isCbRememberAccountIsChecked() {
        return cbRememberAccountIsChecked;
    }

    public void setCbRememberAccountIsChecked(boolean cbRememberAccountIsChecked) {
        this.cbRememberAccountIsChecked = cbRememberAccountIsChecked;
    }
    private boolean cbRememberPasswordIsChecked;

    public boolean isCbRememberPasswordIsChecked() {
        return cbRememberPasswordIsChecked;
    }

    public void setCbRememberPasswordIsChecked(boolean cbRememberPasswordIsChecked) {
        this.cbRememberPasswordIsChecked = cbRememberPasswordIsChecked;
    }

    /**
     * Gson also runs this no-arg constructor when it builds an instance, so language starts from
     * PackageUtils and is replaced only if the JSON carries a language value.
     */
    public UserModel() {
        language = PackageUtils.getLanguageCode();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // Each of these four setters passes its own fixed numeric id to notifyPropertyChanged so
        // that bound views re-read the value.
        notifyPropertyChanged(16);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(9);
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
        notifyPropertyChanged(7);
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
        notifyPropertyChanged(17);
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Object.clone copies every field value, so the copy shares the same immutable Strings; if
     * cloning throws, the stack trace is printed and null is returned.
     */
    @Override
    public Object clone() {
        UserModel copy = null;
        try{
            copy = (UserModel)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

}
