/*
 * Maps a waybill query result: a message, an int status and a DataEntity. The DataEntity's public
 * fields hold addresses, contacts, amounts and two lists of trace and defect entries, each entry
 * having a description and a time string. There are no accessors; every value is read and written
 * directly as a public field.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class SearchBillInfoModels {
    public String Message;
    public int Status;
    public DataEntity Data;

    /**
     * DataEntity and its nested classes are non-static inner classes, so creating one in code
     * needs an enclosing instance, as in outer.new DataEntity().
     */
    public class DataEntity {
        public int ReceiveAreaID;
        public String ReceiveAreaName;
        public String ReceiveAddress;
        public String SendArea;
        public long WaybillID;
        public String BuildDateTime;
        public String IntrustAddress;
        public String SendAddress;
        public String Remark;
        public int PayTypeID;
        public int PackageCount;
        public String SignTypeName;
        public int DeliveryStationID;
        public String ReceivePerson;
        public int ProductTypeID;
        public String ReceiveMobilephone;
        public String ReceiveMarketName;
        public int ClientLevelID;

        public class WaybillTraceEntity {
            public String Description;
            public String OccurDateTime;
        }

        public List<WaybillTraceEntity> WaybillTraceViewList;

        public class DefectEntity {
            public String Description;
            public String OccurDateTime;

        }

        public List<DefectEntity> DefectViewList;
        public String IntrustCompany;
        public String IntrustTel;
        public String IntrustMobilephone;
        public String ServiceContact;
        public String IntrustPerson;
        public boolean IsNotification;
        public String ReceiveTelephone;
        public int PackTypeID;
        public String ServiceEmployeeName;
        /**
         * Weight, Volume and CalculateWeight are Double and can be null when absent, whereas the
         * int fields and TotalAmount fall back to 0.
         */
        public Double Weight;
        public Double Volume;
        public double TotalAmount;
        public int Status;
        public int ReceiveDeliveryType;
        public String GoodName;
        public int CreateStationID;
        public String PickDateTime;
        public int ShiftID;
        public String ShiftNO;
        public Double CalculateWeight;
        public int ElectronicBusinessType;
    }
}
