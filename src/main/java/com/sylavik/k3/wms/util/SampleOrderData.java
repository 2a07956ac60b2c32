/*
 * Builds a fixed sample order as a JSON string with sender, receiver, goods, settlement and
 * transport fields. It appends a key string right after the closing brace and returns
 * CryptoUtils.md5 of the whole text.
 */
package com.sylavik.k3.wms.util;

public class SampleOrderData {

    public static String getSampleOrderJson(String random) {
        // The digest depends on the exact characters, so reordering fields, adding spaces or
        // changing any value gives a different result.
        String sampleRequestBody = "{" +
                "\"WaybillID\":0," +
                "\"CustomerOrderNo\":\"KDN2111162050005115\"," +
                "\"SName\":\"张三\"," +
                "\"SPhone\":\"13000000001\"," +
                "\"STel\":\"\"," +
                "\"SAddress\":\"广东省深圳市示例区示例路1号示例大厦A栋101\"," +
                "\"TName\":\"李四\"," +
                "\"TPhone\":\"13000000002\"," +
                "\"TTel\":\"\"," +
                "\"TAddress\":\"浙江省杭州市示例区示例街道示例村2号\"," +
                "\"GoodName\":\"产品名称\"," +
                "\"Num\":2," +
                "\"Volume\":12.23," +
                "\"Weight\":11.23," +
                "\"SettlementMode\":3," +
                "\"PackageTypeID\":5," +
                "\"GoodsValue\":10.3," +
                "\"SignTypeID\":0," +
                "\"IsNotification\":true," +
                "\"ElectronicBusinessType\":0," +
                "\"ReceiveDeliveryTypeID\":3," +
                "\"Remark\":\"订单备注\"," +
                "\"TransportType\":3" +
                "}" +
                "YOUR_API_KEY";
        return CryptoUtils.md5(sampleRequestBody);
    }
}
