/*
 * Maps SubOrderBillInfo objects to rows of a 47-column SQLite table through greenDAO's
 * AbstractDao, which runs the inserts, loads, updates and deletes and calls the overrides here.
 * One column order is shared by the Properties ordinals, the createTable column list, the 1-based
 * parameter indexes in both bindValues methods, and the cursor offsets in readKey and both
 * readEntity methods. Any column change must therefore be made in all of them together. On insert,
 * bindValues fills the statement and updateKeyAfterInsert copies the new row id into the entity.
 * On load, readEntity builds or refills an entity and attachEntity hands it this DAO's DaoSession.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUB_ORDER_BILL_INFO".
*/
public class SubOrderBillInfoDao extends AbstractDao<SubOrderBillInfo, Long> {

    /**
     * The same name appears again as a quoted literal inside the SQL of createTable and dropTable,
     * not through this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "SUB_ORDER_BILL_INFO";

    /**
     * Properties of entity SubOrderBillInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. readEntity reads it at cursor
         * offset plus that number, and bindValues binds it at that number plus one. So Id, at 0,
         * is parameter 1 and cursor column offset+0. The true flag marks Id as the primary key,
         * and the last argument names its column, _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BuildDateTime is a plain String in a TEXT column, so no date conversion happens when it
         * is stored or loaded; whatever text the entity holds is written as is.
         */
        public final static Property BuildDateTime = new Property(1, String.class, "BuildDateTime", false, "BUILD_DATE_TIME");
        /**
         * CalculateWeight uses the nullable Double wrapper, so its REAL column may hold NULL. The
         * int and long properties, by contrast, map to NOT NULL columns.
         */
        public final static Property CalculateWeight = new Property(2, Double.class, "CalculateWeight", false, "CALCULATE_WEIGHT");
        public final static Property SendAreaName = new Property(3, String.class, "SendAreaName", false, "SEND_AREA_NAME");
        public final static Property SendArea = new Property(4, String.class, "SendArea", false, "SEND_AREA");
        public final static Property TotalAmount = new Property(5, Double.class, "TotalAmount", false, "TOTAL_AMOUNT");
        public final static Property GoodName = new Property(6, String.class, "GoodName", false, "GOOD_NAME");
        /**
         * Boolean properties such as this one live in INTEGER NOT NULL columns. bindValues writes
         * 1 or 0, and readEntity turns any nonzero stored value back into true.
         */
        public final static Property IsPrintCunGen = new Property(7, boolean.class, "IsPrintCunGen", false, "IS_PRINT_CUN_GEN");
        public final static Property AreaName = new Property(8, String.class, "AreaName", false, "AREA_NAME");
        /**
         * UserGrade is a primitive int, so its column is NOT NULL and every row in the table
         * carries a number for it.
         */
        public final static Property UserGrade = new Property(9, int.class, "UserGrade", false, "USER_GRADE");
        /**
         * OrderID and SendCustomerCode are the only non-key properties typed as long, and they are
         * the only ones read with getLong. The other whole-number properties are int and are read
         * with getInt.
         */
        public final static Property OrderID = new Property(10, long.class, "OrderID", false, "ORDER_ID");
        public final static Property IntrustPerson = new Property(11, String.class, "IntrustPerson", false, "INTRUST_PERSON");
        public final static Property IntrustMobilephone = new Property(12, String.class, "IntrustMobilephone", false, "INTRUST_MOBILEPHONE");
        /**
         * WaybillID carries the only UNIQUE constraint in createTable apart from the primary key.
         * SQLite rejects a plain insert of a second row with an equal WaybillID.
         */
        public final static Property WaybillID = new Property(13, int.class, "WaybillID", false, "WAYBILL_ID");
        public final static Property ProductType = new Property(14, int.class, "ProductType", false, "PRODUCT_TYPE");
        public final static Property ElectronicBusinessType = new Property(15, int.class, "ElectronicBusinessType", false, "ELECTRONIC_BUSINESS_TYPE");
        public final static Property PackageCount = new Property(16, int.class, "PackageCount", false, "PACKAGE_COUNT");
        public final static Property ReceivePerson = new Property(17, String.class, "ReceivePerson", false, "RECEIVE_PERSON");
        public final static Property DeliveryStationID = new Property(18, int.class, "DeliveryStationID", false, "DELIVERY_STATION_ID");
        public final static Property ReceiveAreaID = new Property(19, int.class, "ReceiveAreaID", false, "RECEIVE_AREA_ID");
        public final static Property PayTypeID = new Property(20, int.class, "PayTypeID", false, "PAY_TYPE_ID");
        public final static Property SubOrderID = new Property(21, int.class, "SubOrderID", false, "SUB_ORDER_ID");
        public final static Property WaybillIndex = new Property(22, int.class, "WaybillIndex", false, "WAYBILL_INDEX");
        public final static Property ReceiveMobile = new Property(23, String.class, "ReceiveMobile", false, "RECEIVE_MOBILE");
        public final static Property Status = new Property(24, int.class, "Status", false, "STATUS");
        public final static Property MakeBillTime = new Property(25, String.class, "MakeBillTime", false, "MAKE_BILL_TIME");
        public final static Property IntrustCompany = new Property(26, String.class, "IntrustCompany", false, "INTRUST_COMPANY");
        /**
         * IsCommited, Weight, Volume, SendAreaID and InsuranceValue are String-typed in TEXT
         * columns, so they are bound with bindString and read back as strings. CalculateWeight and
         * TotalAmount, by contrast, are Double values in REAL columns.
         */
        public final static Property IsCommited = new Property(27, String.class, "IsCommited", false, "IS_COMMITED");
        public final static Property Weight = new Property(28, String.class, "Weight", false, "WEIGHT");
        public final static Property Volume = new Property(29, String.class, "Volume", false, "VOLUME");
        public final static Property BillPrintTime = new Property(30, String.class, "BillPrintTime", false, "BILL_PRINT_TIME");
        public final static Property IsControlGoods = new Property(31, boolean.class, "isControlGoods", false, "IS_CONTROL_GOODS");
        public final static Property IsInNextDay = new Property(32, boolean.class, "isInNextDay", false, "IS_IN_NEXT_DAY");
        public final static Property IsHasSignBitmap = new Property(33, boolean.class, "isHasSignBitmap", false, "IS_HAS_SIGN_BITMAP");
        public final static Property ReceiveStreet = new Property(34, String.class, "ReceiveStreet", false, "RECEIVE_STREET");
        public final static Property CalculateType = new Property(35, int.class, "CalculateType", false, "CALCULATE_TYPE");
        public final static Property PackageTypeID = new Property(36, int.class, "PackageTypeID", false, "PACKAGE_TYPE_ID");
        public final static Property ECommerceAddressID = new Property(37, int.class, "ECommerceAddressID", false, "ECOMMERCE_ADDRESS_ID");
        public final static Property SendType = new Property(38, int.class, "sendType", false, "SEND_TYPE");
        public final static Property SendCustomerName = new Property(39, String.class, "SendCustomerName", false, "SEND_CUSTOMER_NAME");
        public final static Property SendCustomerCode = new Property(40, long.class, "SendCustomerCode", false, "SEND_CUSTOMER_CODE");
        public final static Property SendAreaID = new Property(41, String.class, "SendAreaID", false, "SEND_AREA_ID");
        public final static Property InsuranceValue = new Property(42, String.class, "InsuranceValue", false, "INSURANCE_VALUE");
        public final static Property ReceiveTel = new Property(43, String.class, "ReceiveTel", false, "RECEIVE_TEL");
        /**
         * ElsePrice and SumPrice are nullable Double values in REAL columns without NOT NULL. A
         * null field is stored as SQL NULL and comes back as null rather than 0.0.
         */
        public final static Property ElsePrice = new Property(44, Double.class, "elsePrice", false, "ELSE_PRICE");
        public final static Property SumPrice = new Property(45, Double.class, "sumPrice", false, "SUM_PRICE");
        /**
         * This is the highest ordinal, 46. It is bound as parameter 47 and is the last column in
         * createTable, so a new property would take ordinal 47 and parameter 48.
         */
        public final static Property DiscountPerson = new Property(46, String.class, "discountPerson", false, "DISCOUNT_PERSON");
    }

    /**
     * Session given to each entity in attachEntity. Only the two-argument constructor sets it;
     * with the one-argument constructor it stays null, and attachEntity then passes null.
     */
    private DaoSession daoSession;


    public SubOrderBillInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session besides passing it to the superclass, because
     * attachEntity reads this field to link entities to the session.
     */
    public SubOrderBillInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing. With false, SQLite reports an error
        // if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the SQLite rowid. A NULL id on
        // insert receives a fresh value, and ids of deleted rows are not handed out again. Columns
        // backed by Java primitives are NOT NULL; those backed by String, Double or Long accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_ORDER_BILL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BUILD_DATE_TIME\" TEXT," + // 1: BuildDateTime
                "\"CALCULATE_WEIGHT\" REAL," + // 2: CalculateWeight
                "\"SEND_AREA_NAME\" TEXT," + // 3: SendAreaName
                "\"SEND_AREA\" TEXT," + // 4: SendArea
                "\"TOTAL_AMOUNT\" REAL," + // 5: TotalAmount
                "\"GOOD_NAME\" TEXT," + // 6: GoodName
                "\"IS_PRINT_CUN_GEN\" INTEGER NOT NULL ," + // 7: IsPrintCunGen
                "\"AREA_NAME\" TEXT," + // 8: AreaName
                "\"USER_GRADE\" INTEGER NOT NULL ," + // 9: UserGrade
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 10: OrderID
                "\"INTRUST_PERSON\" TEXT," + // 11: IntrustPerson
                "\"INTRUST_MOBILEPHONE\" TEXT," + // 12: IntrustMobilephone
                "\"WAYBILL_ID\" INTEGER NOT NULL UNIQUE ," + // 13: WaybillID
                "\"PRODUCT_TYPE\" INTEGER NOT NULL ," + // 14: ProductType
                "\"ELECTRONIC_BUSINESS_TYPE\" INTEGER NOT NULL ," + // 15: ElectronicBusinessType
                "\"PACKAGE_COUNT\" INTEGER NOT NULL ," + // 16: PackageCount
                "\"RECEIVE_PERSON\" TEXT," + // 17: ReceivePerson
                "\"DELIVERY_STATION_ID\" INTEGER NOT NULL ," + // 18: DeliveryStationID
                "\"RECEIVE_AREA_ID\" INTEGER NOT NULL ," + // 19: ReceiveAreaID
                "\"PAY_TYPE_ID\" INTEGER NOT NULL ," + // 20: PayTypeID
                "\"SUB_ORDER_ID\" INTEGER NOT NULL ," + // 21: SubOrderID
                "\"WAYBILL_INDEX\" INTEGER NOT NULL ," + // 22: WaybillIndex
                "\"RECEIVE_MOBILE\" TEXT," + // 23: ReceiveMobile
                "\"STATUS\" INTEGER NOT NULL ," + // 24: Status
                "\"MAKE_BILL_TIME\" TEXT," + // 25: MakeBillTime
                "\"INTRUST_COMPANY\" TEXT," + // 26: IntrustCompany
                "\"IS_COMMITED\" TEXT," + // 27: IsCommited
                "\"WEIGHT\" TEXT," + // 28: Weight
                "\"VOLUME\" TEXT," + // 29: Volume
                "\"BILL_PRINT_TIME\" TEXT," + // 30: BillPrintTime
                "\"IS_CONTROL_GOODS\" INTEGER NOT NULL ," + // 31: isControlGoods
                "\"IS_IN_NEXT_DAY\" INTEGER NOT NULL ," + // 32: isInNextDay
                "\"IS_HAS_SIGN_BITMAP\" INTEGER NOT NULL ," + // 33: isHasSignBitmap
                "\"RECEIVE_STREET\" TEXT," + // 34: ReceiveStreet
                "\"CALCULATE_TYPE\" INTEGER NOT NULL ," + // 35: CalculateType
                "\"PACKAGE_TYPE_ID\" INTEGER NOT NULL ," + // 36: PackageTypeID
                "\"ECOMMERCE_ADDRESS_ID\" INTEGER NOT NULL ," + // 37: ECommerceAddressID
                "\"SEND_TYPE\" INTEGER NOT NULL ," + // 38: sendType
                "\"SEND_CUSTOMER_NAME\" TEXT," + // 39: SendCustomerName
                "\"SEND_CUSTOMER_CODE\" INTEGER NOT NULL ," + // 40: SendCustomerCode
                "\"SEND_AREA_ID\" TEXT," + // 41: SendAreaID
                "\"INSURANCE_VALUE\" TEXT," + // 42: InsuranceValue
                "\"RECEIVE_TEL\" TEXT," + // 43: ReceiveTel
                "\"ELSE_PRICE\" REAL," + // 44: elsePrice
                "\"SUM_PRICE\" REAL," + // 45: sumPrice
                "\"DISCOUNT_PERSON\" TEXT);"); // 46: discountPerson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table is a no-op rather than an error. Either
        // way, all stored rows go with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_ORDER_BILL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into an insert or update statement through greenDAO's DatabaseStatement
     * wrapper, with parameter n holding the property whose ordinal is n-1. For example, an entity
     * with id null and WaybillID 5 leaves parameter 1 NULL and binds 5 to parameter 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SubOrderBillInfo entity) {
        // Clearing first matters because a statement keeps its bindings between uses. A null field
        // is skipped below, and without this call it would carry the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so _id receives NULL and SQLite assigns a new row id, which
        // updateKeyAfterInsert then stores back on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Object-typed fields are bound only when non-null. That skip, together with
        // clearBindings, is how SQL NULL reaches the nullable TEXT and REAL columns.
        String BuildDateTime = entity.getBuildDateTime();
        if (BuildDateTime != null) {
            stmt.bindString(2, BuildDateTime);
        }
 
        // Double values go through bindDouble into REAL columns, and unboxing happens only after
        // the null check, so a null wrapper is never unboxed.
        Double CalculateWeight = entity.getCalculateWeight();
        if (CalculateWeight != null) {
            stmt.bindDouble(3, CalculateWeight);
        }
 
        String SendAreaName = entity.getSendAreaName();
        if (SendAreaName != null) {
            stmt.bindString(4, SendAreaName);
        }
 
        String SendArea = entity.getSendArea();
        if (SendArea != null) {
            stmt.bindString(5, SendArea);
        }
 
        Double TotalAmount = entity.getTotalAmount();
        if (TotalAmount != null) {
            stmt.bindDouble(6, TotalAmount);
        }
 
        String GoodName = entity.getGoodName();
        if (GoodName != null) {
            stmt.bindString(7, GoodName);
        }
        // Booleans are encoded as 1L for true and 0L for false. This matches the NOT NULL INTEGER
        // column and the getShort != 0 test in readEntity.
        stmt.bindLong(8, entity.getIsPrintCunGen() ? 1L: 0L);
 
        String AreaName = entity.getAreaName();
        if (AreaName != null) {
            stmt.bindString(9, AreaName);
        }
        // Primitive int and long fields are bound on every call with no null check, since they
        // cannot be null. Ints widen to long for bindLong, keeping their sign and value.
        stmt.bindLong(10, entity.getUserGrade());
        stmt.bindLong(11, entity.getOrderID());
 
        String IntrustPerson = entity.getIntrustPerson();
        if (IntrustPerson != null) {
            stmt.bindString(12, IntrustPerson);
        }
 
        String IntrustMobilephone = entity.getIntrustMobilephone();
        if (IntrustMobilephone != null) {
            stmt.bindString(13, IntrustMobilephone);
        }
        stmt.bindLong(14, entity.getWaybillID());
        stmt.bindLong(15, entity.getProductType());
        stmt.bindLong(16, entity.getElectronicBusinessType());
        stmt.bindLong(17, entity.getPackageCount());
 
        String ReceivePerson = entity.getReceivePerson();
        if (ReceivePerson != null) {
            stmt.bindString(18, ReceivePerson);
        }
        stmt.bindLong(19, entity.getDeliveryStationID());
        stmt.bindLong(20, entity.getReceiveAreaID());
        stmt.bindLong(21, entity.getPayTypeID());
        stmt.bindLong(22, entity.getSubOrderID());
        stmt.bindLong(23, entity.getWaybillIndex());
 
        String ReceiveMobile = entity.getReceiveMobile();
        if (ReceiveMobile != null) {
            stmt.bindString(24, ReceiveMobile);
        }
        stmt.bindLong(25, entity.getStatus());
 
        String MakeBillTime = entity.getMakeBillTime();
        if (MakeBillTime != null) {
            stmt.bindString(26, MakeBillTime);
        }
 
        String IntrustCompany = entity.getIntrustCompany();
        if (IntrustCompany != null) {
            stmt.bindString(27, IntrustCompany);
        }
 
        String IsCommited = entity.getIsCommited();
        if (IsCommited != null) {
            stmt.bindString(28, IsCommited);
        }
 
        String Weight = entity.getWeight();
        if (Weight != null) {
            stmt.bindString(29, Weight);
        }
 
        String Volume = entity.getVolume();
        if (Volume != null) {
            stmt.bindString(30, Volume);
        }
 
        String BillPrintTime = entity.getBillPrintTime();
        if (BillPrintTime != null) {
            stmt.bindString(31, BillPrintTime);
        }
        // Three boolean flags in a row fill parameters 32 to 34, for ordinals 31 to 33, each as 1
        // or 0.
        stmt.bindLong(32, entity.getIsControlGoods() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsInNextDay() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsHasSignBitmap() ? 1L: 0L);
 
        String ReceiveStreet = entity.getReceiveStreet();
        if (ReceiveStreet != null) {
            stmt.bindString(35, ReceiveStreet);
        }
        stmt.bindLong(36, entity.getCalculateType());
        stmt.bindLong(37, entity.getPackageTypeID());
        stmt.bindLong(38, entity.getECommerceAddressID());
        stmt.bindLong(39, entity.getSendType());
 
        String SendCustomerName = entity.getSendCustomerName();
        if (SendCustomerName != null) {
            stmt.bindString(40, SendCustomerName);
        }
        // SendCustomerCode is a long and is bound without narrowing, so its full range reaches the
        // INTEGER column.
        stmt.bindLong(41, entity.getSendCustomerCode());
 
        String SendAreaID = entity.getSendAreaID();
        if (SendAreaID != null) {
            stmt.bindString(42, SendAreaID);
        }
 
        String InsuranceValue = entity.getInsuranceValue();
        if (InsuranceValue != null) {
            stmt.bindString(43, InsuranceValue);
        }
 
        String ReceiveTel = entity.getReceiveTel();
        if (ReceiveTel != null) {
            stmt.bindString(44, ReceiveTel);
        }
 
        Double elsePrice = entity.getElsePrice();
        if (elsePrice != null) {
            stmt.bindDouble(45, elsePrice);
        }
 
        Double sumPrice = entity.getSumPrice();
        if (sumPrice != null) {
            stmt.bindDouble(46, sumPrice);
        }
 
        String discountPerson = entity.getDiscountPerson();
        if (discountPerson != null) {
            // Parameter 47 pairs with the last property, discountPerson at ordinal 46, and with
            // the final column of the table.
            stmt.bindString(47, discountPerson);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two bodies must stay identical, or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SubOrderBillInfo entity) {
        // Same purpose as in the other overload: skipped null fields must end up NULL, not keep
        // the previous entity's values.
        stmt.clearBindings();
 
        // The id is left unbound when null, so SQLite assigns the rowid on insert, as in the other
        // overload.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String BuildDateTime = entity.getBuildDateTime();
        if (BuildDateTime != null) {
            stmt.bindString(2, BuildDateTime);
        }
 
        Double CalculateWeight = entity.getCalculateWeight();
        if (CalculateWeight != null) {
            stmt.bindDouble(3, CalculateWeight);
        }
 
        String SendAreaName = entity.getSendAreaName();
        if (SendAreaName != null) {
            stmt.bindString(4, SendAreaName);
        }
 
        String SendArea = entity.getSendArea();
        if (SendArea != null) {
            stmt.bindString(5, SendArea);
        }
 
        Double TotalAmount = entity.getTotalAmount();
        if (TotalAmount != null) {
            stmt.bindDouble(6, TotalAmount);
        }
 
        String GoodName = entity.getGoodName();
        if (GoodName != null) {
            stmt.bindString(7, GoodName);
        }
        stmt.bindLong(8, entity.getIsPrintCunGen() ? 1L: 0L);
 
        String AreaName = entity.getAreaName();
        if (AreaName != null) {
            stmt.bindString(9, AreaName);
        }
        stmt.bindLong(10, entity.getUserGrade());
        stmt.bindLong(11, entity.getOrderID());
 
        String IntrustPerson = entity.getIntrustPerson();
        if (IntrustPerson != null) {
            stmt.bindString(12, IntrustPerson);
        }
 
        String IntrustMobilephone = entity.getIntrustMobilephone();
        if (IntrustMobilephone != null) {
            stmt.bindString(13, IntrustMobilephone);
        }
        stmt.bindLong(14, entity.getWaybillID());
        stmt.bindLong(15, entity.getProductType());
        stmt.bindLong(16, entity.getElectronicBusinessType());
        stmt.bindLong(17, entity.getPackageCount());
 
        String ReceivePerson = entity.getReceivePerson();
        if (ReceivePerson != null) {
            stmt.bindString(18, ReceivePerson);
        }
        stmt.bindLong(19, entity.getDeliveryStationID());
        stmt.bindLong(20, entity.getReceiveAreaID());
        stmt.bindLong(21, entity.getPayTypeID());
        stmt.bindLong(22, entity.getSubOrderID());
        stmt.bindLong(23, entity.getWaybillIndex());
 
        String ReceiveMobile = entity.getReceiveMobile();
        if (ReceiveMobile != null) {
            stmt.bindString(24, ReceiveMobile);
        }
        stmt.bindLong(25, entity.getStatus());
 
        String MakeBillTime = entity.getMakeBillTime();
        if (MakeBillTime != null) {
            stmt.bindString(26, MakeBillTime);
        }
 
        String IntrustCompany = entity.getIntrustCompany();
        if (IntrustCompany != null) {
            stmt.bindString(27, IntrustCompany);
        }
 
        String IsCommited = entity.getIsCommited();
        if (IsCommited != null) {
            stmt.bindString(28, IsCommited);
        }
 
        String Weight = entity.getWeight();
        if (Weight != null) {
            stmt.bindString(29, Weight);
        }
 
        String Volume = entity.getVolume();
        if (Volume != null) {
            stmt.bindString(30, Volume);
        }
 
        String BillPrintTime = entity.getBillPrintTime();
        if (BillPrintTime != null) {
            stmt.bindString(31, BillPrintTime);
        }
        stmt.bindLong(32, entity.getIsControlGoods() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsInNextDay() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsHasSignBitmap() ? 1L: 0L);
 
        String ReceiveStreet = entity.getReceiveStreet();
        if (ReceiveStreet != null) {
            stmt.bindString(35, ReceiveStreet);
        }
        stmt.bindLong(36, entity.getCalculateType());
        stmt.bindLong(37, entity.getPackageTypeID());
        stmt.bindLong(38, entity.getECommerceAddressID());
        stmt.bindLong(39, entity.getSendType());
 
        String SendCustomerName = entity.getSendCustomerName();
        if (SendCustomerName != null) {
            stmt.bindString(40, SendCustomerName);
        }
        stmt.bindLong(41, entity.getSendCustomerCode());
 
        String SendAreaID = entity.getSendAreaID();
        if (SendAreaID != null) {
            stmt.bindString(42, SendAreaID);
        }
 
        String InsuranceValue = entity.getInsuranceValue();
        if (InsuranceValue != null) {
            stmt.bindString(43, InsuranceValue);
        }
 
        String ReceiveTel = entity.getReceiveTel();
        if (ReceiveTel != null) {
            stmt.bindString(44, ReceiveTel);
        }
 
        Double elsePrice = entity.getElsePrice();
        if (elsePrice != null) {
            stmt.bindDouble(45, elsePrice);
        }
 
        Double sumPrice = entity.getSumPrice();
        if (sumPrice != null) {
            stmt.bindDouble(46, sumPrice);
        }
 
        String discountPerson = entity.getDiscountPerson();
        if (discountPerson != null) {
            // Parameter 47 closes the same sequence as the DatabaseStatement overload; both must
            // end at the same index.
            stmt.bindString(47, discountPerson);
        }
    }

    @Override
    protected final void attachEntity(SubOrderBillInfo entity) {
        // Runs the superclass attach step first, then passes this DAO's session to the entity.
        // Without the second call the entity would hold no session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's start offset. A NULL _id yields a null key rather
        // than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubOrderBillInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row, reading column offset+k for the property with ordinal
        // k. The offset lets this table's columns start part-way along the cursor, for example
        // after another table's columns. Nullable columns are guarded with isNull, primitive ones
        // are read directly, and booleans become true for any nonzero value. The arguments must
        // stay in the entity constructor's parameter order.
        SubOrderBillInfo entity = new SubOrderBillInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BuildDateTime
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // CalculateWeight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SendAreaName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SendArea
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // TotalAmount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GoodName
            cursor.getShort(offset + 7) != 0, // IsPrintCunGen
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // AreaName
            cursor.getInt(offset + 9), // UserGrade
            cursor.getLong(offset + 10), // OrderID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // IntrustPerson
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // IntrustMobilephone
            cursor.getInt(offset + 13), // WaybillID
            cursor.getInt(offset + 14), // ProductType
            cursor.getInt(offset + 15), // ElectronicBusinessType
            cursor.getInt(offset + 16), // PackageCount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ReceivePerson
            cursor.getInt(offset + 18), // DeliveryStationID
            cursor.getInt(offset + 19), // ReceiveAreaID
            cursor.getInt(offset + 20), // PayTypeID
            cursor.getInt(offset + 21), // SubOrderID
            cursor.getInt(offset + 22), // WaybillIndex
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ReceiveMobile
            cursor.getInt(offset + 24), // Status
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // MakeBillTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // IntrustCompany
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // IsCommited
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // Weight
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // Volume
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // BillPrintTime
            cursor.getShort(offset + 31) != 0, // isControlGoods
            cursor.getShort(offset + 32) != 0, // isInNextDay
            cursor.getShort(offset + 33) != 0, // isHasSignBitmap
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ReceiveStreet
            cursor.getInt(offset + 35), // CalculateType
            cursor.getInt(offset + 36), // PackageTypeID
            cursor.getInt(offset + 37), // ECommerceAddressID
            cursor.getInt(offset + 38), // sendType
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // SendCustomerName
            cursor.getLong(offset + 40), // SendCustomerCode
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // SendAreaID
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // InsuranceValue
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // ReceiveTel
            cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44), // elsePrice
            cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45), // sumPrice
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46) // discountPerson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubOrderBillInfo entity, int offset) {
        // Refills an existing entity in place from the same column layout instead of allocating
        // one. Every field, including id, is overwritten with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBuildDateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalculateWeight(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setSendAreaName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotalAmount(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setGoodName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getShort(...) != 0 turns the stored 1 or 0 back into a boolean. Rows stored in this
        // table cannot hold NULL here, because the column is NOT NULL.
        entity.setIsPrintCunGen(cursor.getShort(offset + 7) != 0);
        entity.setAreaName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserGrade(cursor.getInt(offset + 9));
        entity.setOrderID(cursor.getLong(offset + 10));
        entity.setIntrustPerson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIntrustMobilephone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWaybillID(cursor.getInt(offset + 13));
        entity.setProductType(cursor.getInt(offset + 14));
        entity.setElectronicBusinessType(cursor.getInt(offset + 15));
        entity.setPackageCount(cursor.getInt(offset + 16));
        entity.setReceivePerson(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeliveryStationID(cursor.getInt(offset + 18));
        entity.setReceiveAreaID(cursor.getInt(offset + 19));
        entity.setPayTypeID(cursor.getInt(offset + 20));
        entity.setSubOrderID(cursor.getInt(offset + 21));
        entity.setWaybillIndex(cursor.getInt(offset + 22));
        entity.setReceiveMobile(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStatus(cursor.getInt(offset + 24));
        entity.setMakeBillTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIntrustCompany(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsCommited(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWeight(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVolume(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBillPrintTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIsControlGoods(cursor.getShort(offset + 31) != 0);
        entity.setIsInNextDay(cursor.getShort(offset + 32) != 0);
        entity.setIsHasSignBitmap(cursor.getShort(offset + 33) != 0);
        entity.setReceiveStreet(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCalculateType(cursor.getInt(offset + 35));
        entity.setPackageTypeID(cursor.getInt(offset + 36));
        entity.setECommerceAddressID(cursor.getInt(offset + 37));
        entity.setSendType(cursor.getInt(offset + 38));
        entity.setSendCustomerName(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // SendCustomerCode is read with getLong, so the full long range written by bindValues
        // survives the round trip.
        entity.setSendCustomerCode(cursor.getLong(offset + 40));
        entity.setSendAreaID(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setInsuranceValue(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setReceiveTel(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setElsePrice(cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44));
        entity.setSumPrice(cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45));
        entity.setDiscountPerson(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubOrderBillInfo entity, long rowId) {
        // After an insert, copies SQLite's row id into the entity's id. This works because _id is
        // INTEGER PRIMARY KEY and therefore equals the rowid. For example, an insert that yields
        // row 12 leaves getId() at 12 and returns 12 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubOrderBillInfo entity) {
        // Returns null for a null entity as well as for one whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubOrderBillInfo entity) {
        // True once the entity has an id, whether from a load or from updateKeyAfterInsert. An
        // entity whose id is null counts as keyless.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on these entities, which are matched to their row by
        // the _id key.
        return true;
    }
    
}
