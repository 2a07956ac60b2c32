/*
 * Holds seven values: an int ID, Name, PID, TypeID, Status, a creation time as text and a creating
 * employee's ID. Each has one plain getter and setter with no checks. Unset int fields read as 0
 * and the Strings as null, so 0 cannot be told from a real zero value.
 */
package com.sylavik.k3.wms.model;

public class ProduceBean {

    private int ID;
    private String Name;
    private int PID;
    private int TypeID;
    private int Status;
    /**
     * Kept as text; no format is enforced and nothing parses it here.
     */
    private String CreateDatetime;
    private int CreateEmployeeID;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int pID) {
        PID = pID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCreateDatetime() {
        return CreateDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        CreateDatetime = createDatetime;
    }

    public int getCreateEmployeeID() {
        return CreateEmployeeID;
    }

    public void setCreateEmployeeID(int createEmployeeID) {
        CreateEmployeeID = createEmployeeID;
    }
}
