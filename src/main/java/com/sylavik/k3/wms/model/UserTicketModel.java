/*
 * Carries one user's ticket details as a plain bean with no logic: twelve fields, each with a
 * getter and a setter. It is filled either through the all-arguments constructor or field by field
 * after the empty constructor. The capitalized field names are kept as written.
 */
package com.sylavik.k3.wms.model;

public class UserTicketModel {

    /**
     * The five int fields default to 0 and the seven String fields to null until they are set, so
     * a 0 id cannot be told apart from one that was never set.
     */
    private int UserID;
    private String UserNo;
    private String UserPassword;
    private String UserName;
    private int EmployeeID;
    private int StationID;
    private String StationName;
    private int UserIdentity;
    private String Message;
    private int UserTypeID;
    /**
     * DateTime and Favorite are kept as raw text; nothing here parses them or checks their format.
     */
    private String DateTime;
    private String Favorite;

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

    public int getUserTypeID() {
        return UserTypeID;
    }

    public void setUserTypeID(int UserTypeID) {
        this.UserTypeID = UserTypeID;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getFavorite() {
        return Favorite;
    }

    public void setFavorite(String Favorite) {
        this.Favorite = Favorite;
    }

    /**
     * Arguments are assigned in field-declaration order; userNo, userPassword and userName are all
     * Strings, and employeeID and stationID are both ints, so swapped arguments compile without
     * error.
     */
    public UserTicketModel(int userID, String userNo, String userPassword, String userName, int employeeID, int stationID, String stationName, int userIdentity, String message, int userTypeID, String dateTime, String favorite) {
        UserID = userID;
        UserNo = userNo;
        UserPassword = userPassword;
        UserName = userName;
        EmployeeID = employeeID;
        StationID = stationID;
        StationName = stationName;
        UserIdentity = userIdentity;
        Message = message;
        UserTypeID = userTypeID;
        DateTime = dateTime;
        Favorite = favorite;
    }

    /**
     * Leaves every field at its default, for callers that fill the object through setters.
     */
    public UserTicketModel(){
        super();
    }
}
