/*
 * Data holder for the locally stored login user. UserDao builds it through the all-argument
 * constructor when reading and reads it through the getters when writing. id, houseLevel and the
 * string fields may be null. isSameUser is a primitive boolean, so it is always true or false,
 * which is why its column is NOT NULL.
 */
package com.sylavik.k3.wms.dbentity;

/**
 * 登录用户，本地只存一条（主键 1）
 */
public class User {
    /**
     * Maps to the _id key column. If it is null when inserted, UserDao stores the row id SQLite
     * assigns back into it.
     */
    private Long id;
    private String userName;
    private String passWord;
    private String employeeCode;
    private String houseId;
    private String houseName;
    private String materIdentityMode;
    private Integer houseLevel;
    /**
     * Primitive, so a User made with the no-argument constructor starts with false here.
     */
    private boolean isSameUser;

    /**
     * UserDao.readEntity passes values in column order, ordinals 0 to 8. Adjacent String
     * parameters must not be reordered without changing the DAO.
     */
    public User(Long id, String userName, String passWord, String employeeCode, String houseId, String houseName, String materIdentityMode, Integer houseLevel, boolean isSameUser) {
        this.id = id;
        this.userName = userName;
        this.passWord = passWord;
        this.employeeCode = employeeCode;
        this.houseId = houseId;
        this.houseName = houseName;
        this.materIdentityMode = materIdentityMode;
        this.houseLevel = houseLevel;
        this.isSameUser = isSameUser;
    }

    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getMaterIdentityMode() {
        return materIdentityMode;
    }

    public void setMaterIdentityMode(String materIdentityMode) {
        this.materIdentityMode = materIdentityMode;
    }

    public Integer getHouseLevel() {
        return houseLevel;
    }

    /**
     * A null here is stored as NULL in HOUSE_LEVEL and read back as null, not as 0.
     */
    public void setHouseLevel(Integer houseLevel) {
        this.houseLevel = houseLevel;
    }

    public boolean getIsSameUser() {
        return isSameUser;
    }

    public void setIsSameUser(boolean isSameUser) {
        this.isSameUser = isSameUser;
    }
}
