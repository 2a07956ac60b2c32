package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * Holds one user's login record: UserID, EmployeeID and StationID, the UserNo, UserPassword,
 * UserName and StationName, a UserIdentity code, and a Message and Status. It has no logic: each
 * getter returns its field and each setter assigns it.
 */
public class LoginModel implements Serializable {
    /**
     * Fields are public with capitalized names, so code may bypass the accessors; a direct write
     * and a setter call change the same field.
     */
    public int UserID;
    public String UserNo;
    public String UserPassword;
    public String UserName;
    public int EmployeeID;
    public int StationID;
    public String StationName;
    public int UserIdentity;
    public String Message;
    /**
     * int fields such as Status and UserIdentity read 0 until set, so 0 cannot be told from an
     * unset value; this class assigns no meaning to any Status code.
     */
    public int Status;


    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getUserNo() {
        return UserNo;
    }

    public void setUserNo(String UserNo) {
        this.UserNo = UserNo;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String UserPassword) {
        this.UserPassword = UserPassword;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public int getStationID() {
        return StationID;
    }

    public void setStationID(int StationID) {
        this.StationID = StationID;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }

    public int getUserIdentity() {
        return UserIdentity;
    }

    public void setUserIdentity(int UserIdentity) {
        this.UserIdentity = UserIdentity;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
