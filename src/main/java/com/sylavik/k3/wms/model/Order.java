/*
 * Response wrapper with an int Status, a Message text and a DataBean payload for one waybill. The
 * payload holds sender and receiver contacts and areas, package and repack counts, payment,
 * product and delivery types, goods value, volume and weight. It also holds lists of PDA stations,
 * product-type entries and pay type ids. All fields are public and mutable. DataBean adds only a
 * toString, and its two nested bean classes add getter and setter pairs over their own public
 * fields.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class Order {

    /**
     * A primitive int defaults to 0, so an absent Status cannot be told apart from one set to 0.
     */
    public int Status;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        /**
         * The int, long, double and boolean fields in DataBean default to 0, 0.0 or false when
         * never assigned. Only the String, Object and List fields can be null.
         */
        public int WaybillID;
        public String IntrustPerson;
        public String PayTypeName;
        public String ReceivePerson;
        public String ReceiveAreaName;
        public int ReceiveAreaID;
        public int ReceiveCityID;
        public int PackageCount;
        /**
         * IsNotification and IsCollection are Strings, unlike IsinNextDay and IsAtDoor, which are
         * primitive booleans.
         */
        public String IsNotification;
        public String IsCollection;
        public String GoodName;
        public String SignTypeName;

        /**
         * Typed as Object, so it takes any value the filler supplies, and toString prints it
         * through that value's own toString.
         */
        public Object CalculateTypeID;
        public int DataSourceTypeID;
        public int ProductTypeID;
        public int DeliveryType;
        public int ElectronicBusinessType;
        public int PackageTypeID;


        public String ReceiveMarketName;
        public int ClientLevelID;
        public String IntrustPhone;
        public String IntrustTel;
        public String ReceivePhone;
        public String ReceiveTel;
        public String SendAreaName;
        public String ReceiveAddress;
        public int Goodsvalue;
        public String Remark;
        public boolean IsinNextDay;
        /**
         * Volume and Weight are doubles, so fractional values carry binary floating-point
         * rounding.
         */
        public double Volume;
        public double Weight;
        public int DeliveryStationID;
        public int RePackType;
        public int RePackCount;
        public int ECommerceTypeID;
        public int ECommerceAddressID;

        public String BillFinishDateTime;
        /**
         * The three lists have no initializer and stay null until assigned.
         */
        public List<PDAStationListBean> PDAStationList;
        public List<OrderProductTypeListBean> OrderProductTypeList;
        public List<Integer> PayTypeList;
        public int CustomerLevelID;
        public String ExpectedTimeFormat;
        public String SendCustomerName;
        public String SendCustomerCode;
        public String SendWarehouse;
        public boolean IsAtDoor;
        /**
         * A long here, unlike the String SendCustomerCode. toString still wraps it in single
         * quotes.
         */
        public long ShowSendCustomerCode;
        public String SendAreaID;
        public String PayTypeID;

        /**
         * Builds the text by concatenation. String values appear in single quotes and null prints
         * as null. Lists print through List.toString, and since neither nested bean overrides
         * toString, their elements show in Object's default form. IsAtDoor and SendWarehouse do
         * not appear in the output.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "WaybillID=" + WaybillID+
                    ", IntrustPerson='" + IntrustPerson + '\'' +
                    ", PayTypeName='" + PayTypeName + '\'' +
                    ", ReceivePerson='" + ReceivePerson + '\'' +
                    ", ReceiveAreaName='" + ReceiveAreaName + '\'' +
                    ", ReceiveAreaID=" + ReceiveAreaID +
                    ", ReceiveCityID=" + ReceiveCityID +
                    ", PackageCount=" + PackageCount +
                    ", IsNotification='" + IsNotification + '\'' +
                    ", IsCollection='" + IsCollection + '\'' +
                    ", GoodName='" + GoodName + '\'' +
                    ", SignTypeName='" + SignTypeName + '\'' +
                    ", CalculateTypeID=" + CalculateTypeID +
                    ", DataSourceTypeID=" + DataSourceTypeID +
                    ", ProductTypeID=" + ProductTypeID +
                    ", DeliveryType=" + DeliveryType +
                    ", ElectronicBusinessType=" + ElectronicBusinessType +
                    ", PackageTypeID=" + PackageTypeID +
                    ", ReceiveMarketName='" + ReceiveMarketName + '\'' +
                    ", ClientLevelID=" + ClientLevelID +
                    ", IntrustPhone='" + IntrustPhone + '\'' +
                    ", IntrustTel='" + IntrustTel + '\'' +
                    ", ReceivePhone='" + ReceivePhone + '\'' +
                    ", ReceiveTel='" + ReceiveTel + '\'' +
                    ", SendAreaName='" + SendAreaName + '\'' +
                    ", ReceiveAddress='" + ReceiveAddress + '\'' +
                    ", Goodsvalue=" + Goodsvalue +
                    ", Remark='" + Remark + '\'' +
                    ", IsinNextDay=" + IsinNextDay +
                    ", Volume=" + Volume +
                    ", Weight=" + Weight +
                    ", DeliveryStationID=" + DeliveryStationID +
                    ", RePackType=" + RePackType +
                    ", RePackCount=" + RePackCount +
                    ", ECommerceTypeID=" + ECommerceTypeID +
                    ", ECommerceAddressID=" + ECommerceAddressID +
                    ", BillFinishDateTime='" + BillFinishDateTime + '\'' +
                    ", PDAStationList=" + PDAStationList +
                    ", OrderProductTypeList=" + OrderProductTypeList +
                    ", PayTypeList=" + PayTypeList +
                    ", CustomerLevelID=" + CustomerLevelID +
                    ", ExpectedTimeFormat='" + ExpectedTimeFormat + '\'' +
                    ", SendCustomerName='" + SendCustomerName + '\'' +
                    ", SendCustomerCode='" + SendCustomerCode + '\'' +
                    ", ShowSendCustomerCode='" + ShowSendCustomerCode + '\'' +
                    ", SendAreaID='" + SendAreaID + '\'' +
                    ", PayTypeID='" + PayTypeID + '\'' +
                    '}';
        }

        /**
         * One station entry with an id, a name and a Default flag. The accessors only wrap the
         * public fields.
         */
        public static class PDAStationListBean {

            public int StationID;
            public String StationName;
            public boolean Default;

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

            /**
             * The boolean getter uses the is prefix, giving the property name default.
             */
            public boolean isDefault() {
                return Default;
            }

            /**
             * The parameter is named aDefault, so the bare name Default refers to the field
             * without this.
             */
            public void setDefault(boolean aDefault) {
                Default = aDefault;
            }
        }

        /**
         * One product-type entry: type codes, an index, market address and type ids, a market
         * name, and lists of calculate and delivery type ids. Both lists stay null until set.
         */
        public static class OrderProductTypeListBean {

            public int ProductType;
            public int Type;
            public int Index;
            public int MarketAddressID;
            public int MarketTypeID;
            /**
             * Lowercase, unlike the other fields, but its accessors follow the same getMarketName
             * and setMarketName pattern.
             */
            public String marketName;
            public List<Integer> CalculateTypeList;
            public List<Integer> DeliveryTypeList;

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public int getMarketAddressID() {
                return MarketAddressID;
            }

            public void setMarketAddressID(int MarketAddressID) {
                this.MarketAddressID = MarketAddressID;
            }

            public int getMarketTypeID() {
                return MarketTypeID;
            }

            public void setMarketTypeID(int MarketTypeID) {
                this.MarketTypeID = MarketTypeID;
            }

            public String getMarketName() {
                return marketName;
            }

            public void setMarketName(String marketName) {
                this.marketName = marketName;
            }

            public List<Integer> getCalculateTypeList() {
                return CalculateTypeList;
            }

            public void setCalculateTypeList(List<Integer> CalculateTypeList) {
                this.CalculateTypeList = CalculateTypeList;
            }

            public List<Integer> getDeliveryTypeList() {
                return DeliveryTypeList;
            }

            public void setDeliveryTypeList(List<Integer> DeliveryTypeList) {
                this.DeliveryTypeList = DeliveryTypeList;
            }
        }
    }
}
