package com.sylavik.k3.wms.ui.warehouseentry;

import static com.sylavik.k3.wms.TestSupport.ok;

import java.util.Collections;

import standin.StandInServer;

/** What the inbound (D1) job tests share: the records of the enumerations their screens ask for. */
public final class InboundRecords {
    private InboundRecords() {
    }

    /** The customers of the house (BaCustByHouse) that the arrival and no-order screens offer. */
    public static void customers(StandInServer server) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaCustByHouse"),
                ok("{\"enumDtoList\":[{\"id\":\"C-J07\",\"name\":\"七厂\"},{\"id\":\"C-J01\",\"name\":\"到货一厂\"}]}"));
    }

    /** The stock (BaWmsStock), quality and state lists of the receiving screens, the same answers as the receipt records give. */
    public static void receiveEnums(StandInServer server) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaWmsStock"),
                ok("{\"enumDtoList\":[{\"id\":\"S1\",\"name\":\"良品库\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "materialQuality"),
                ok("{\"enumDtoList\":[{\"id\":\"Q1\",\"name\":\"合格\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "material_state"),
                ok("{\"enumDtoList\":[{\"id\":\"N\",\"name\":\"正常\"}]}"));
    }

    /** The scan types (scan_pn_type1) the PN screens offer; the first, PN, is chosen by default. */
    public static void scanTypes(StandInServer server) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "scan_pn_type1"),
                ok("{\"enumDtoList\":[{\"id\":\"0\",\"name\":\"PN\"},{\"id\":\"1\",\"name\":\"物料编码\"}]}"));
    }
}
