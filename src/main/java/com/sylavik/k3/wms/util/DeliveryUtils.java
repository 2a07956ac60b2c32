/*
 * Static helpers for the delivery screens. Lookup tables turn numeric product, sale-channel,
 * transport and payment codes into display names. Other helpers rewrite station names and receive
 * addresses for printed labels, launch a barcode scan, read the Wi-Fi MAC, derive the
 * asset-stocktaking service URL from App.baseUrl, and check decimal input for at most two or three
 * fractional digits. The methods share no state; only getServerUrl reads App.baseUrl.
 */
package com.sylavik.k3.wms.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.sylavik.k3.wms.model.ProdudctType;
import com.sylavik.k3.wms.ui.stockout.weighed.AnyOrientationCaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryUtils {

    /**
     * Builds a new 20-entry list on each call in which position equals code, 0 through 19; entry 0
     * is the select prompt, so index 0 means nothing has been chosen.
     */
    public static List<ProdudctType> getProductTypes(){
        List<ProdudctType> types = new ArrayList<>();
        types.add(new ProdudctType("请选择",0));
        types.add(new ProdudctType("京东商城",1));
        types.add(new ProdudctType("菜鸟",2));
        types.add(new ProdudctType("唯品会",3));
        types.add(new ProdudctType("一号店",4));
        types.add(new ProdudctType("苏宁",5));
        types.add(new ProdudctType("国美",6));
        types.add(new ProdudctType("亚马逊",7));
        types.add(new ProdudctType("名创优品",8));
        types.add(new ProdudctType("大润发",9));
        types.add(new ProdudctType("淘宝",10));
        types.add(new ProdudctType("聚美优品",11));
        types.add(new ProdudctType("小米",12));
        types.add(new ProdudctType("零售通",13));
        types.add(new ProdudctType("阿里巴巴",14));
        types.add(new ProdudctType("小驴科技",15));
        types.add(new ProdudctType("顺电",16));
        types.add(new ProdudctType("米家电商",17));
        types.add(new ProdudctType("泡泡玛特",18));
        types.add(new ProdudctType("bilibili电商",19));
        return types;
    }

    public static String normalizeStationName(String name) {
        // Removes every 百腾 unless the whole name matches one of the two excluded transfer-yard
        // names per StringUtils.isAllEqualIgnoreCase; a null name throws here.
        if (name.contains("百腾") && (!StringUtils.isAllEqualIgnoreCase(name, "广州百腾转运场（出港）") && !StringUtils.isAllEqualIgnoreCase(name, "广州百腾转运场（进港）"))) {
            name = name.replace("百腾", "");
        }
        // Runs on the already stripped name, then removes 营业部 unless the name matches the single
        // excluded name; for example A百腾B营业部 becomes AB.
        if (name.contains("营业部") && !StringUtils.isAllEqualIgnoreCase(name, "百富营业部")) {
            name = name.replace("营业部", "");
        }
        return name;
    }

    /**
     * Mutates and returns the same object. The two branches are exclusive, and the final check
     * runs afterwards no matter which branch fired. Null station names or addresses throw.
     */
    public static PrintDataServiceGet fixReceiveAddress(PrintDataServiceGet printDataServiceGet) {
        if (!printDataServiceGet.getDeliveryStationName().toUpperCase().contains("3PL")
                && !printDataServiceGet.getDeliveryStationName().contains("深圳转运中心")
                && printDataServiceGet.getReceiveAddress().contains("广东")) {
            // The receive address becomes the station name with "百腾" and "营业部" removed. This
            // applies only to Guangdong addresses whose station name contains neither "3PL" (any case) nor
            // "深圳转运中心".
            printDataServiceGet.setReceiveAddress(printDataServiceGet
                    .getDeliveryStationName()
                    .replace("百腾", "")
                    .replace("营业部", "")
            );
        } else if (printDataServiceGet.getDeliveryStationName().toUpperCase()
                .contains("3PL")
                && printDataServiceGet.getReceiveAddress().contains("广东")
        ) {
            // For a 3PL station with an address containing 广东, every 广东 is dropped and 3PL is
            // prefixed, so 广东广州市 becomes 3PL广州市.
            printDataServiceGet.setReceiveAddress("3PL"+printDataServiceGet.getReceiveAddress()
                    .replace("广东","")
            );
        }

        // Catches the output of the first branch for the two transfer yards: a station named
        // 广州百腾转运场（出港） loses 百腾 above to give 广州转运场（出港）, which is then replaced by 广东广州市.
        if("广州转运场（出港）".equals(printDataServiceGet.getReceiveAddress())||
                "广州转运场（进港）".equals(printDataServiceGet.getReceiveAddress())){
            printDataServiceGet.setReceiveAddress("广东广州市");
        }

        return printDataServiceGet;
    }

    /*
     * 获取Mac地址
     * */
    @SuppressLint("HardwareIds")
    public static String getMacAddress2(Application app) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * 启动扫描
     *
     * @param target Activity or Fragment
     */
    public static void startScan(Object target) {
        IntentIntegrator integrator;
        // Anything that is not an Activity is cast to a support Fragment, so other types throw
        // ClassCastException; the scan result comes back through the target's onActivityResult.
        if (target instanceof Activity) {
            integrator = new IntentIntegrator((Activity) target);
        } else {
            integrator = IntentIntegrator
                    .forSupportFragment((Fragment) target);
        }
        integrator
                .setCaptureActivity(AnyOrientationCaptureActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator
                .setPrompt("请把条形码对准水平横线");// 提示文字
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(true);
        integrator.initiateScan();
    }

    /**
     * 获取资产盘点服务地址，由当前服务地址换用 3388 端口
     */
    public static String getServerUrl() {
        // One exact base URL maps to a fixed stocktaking address instead of being derived.
        if (StringUtils.isAllEqualIgnoreCase(App.baseUrl, "http://pda.logistics.example:8083/android.asmx")) {
            return "http://eam.logistics.example/Webserver/EAMStocktaing.asmx";
        }
        String[] splitsUrl;
        try {
            splitsUrl = App.baseUrl.split(":");
        } catch (Exception e) {
            e.printStackTrace();
            return App.baseUrl;
        }
        if (splitsUrl.length < 3) {
            return App.baseUrl;
        }
        return splitsUrl[0] + ":" + splitsUrl[1] + ":" + "3388" + "/Webserver/EAMStocktaing.asmx";
    }

    public static boolean isDecimalWithTwoPlaces(String str) {
        // The integer part is either a single 0 or digits without a leading zero, followed by an
        // optional dot and up to two digits. So 12.34, 0.5 and 12. match, while 012, .5, -1 and
        // the empty string do not. A null argument throws.
        String  regex="^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern = Pattern.compile(regex);
        Matcher m=pattern.matcher(str);
        return m.matches();
    }

    public static boolean isDecimalWithThreePlaces(String str) {
        // Same shape as the two-place check but allows up to three fractional digits, so 1.234
        // matches and 1.2345 does not.
        String  regex="^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,3})?$";
        Pattern pattern = Pattern.compile(regex);
        Matcher m=pattern.matcher(str);
        return m.matches();
    }

    public static String getTransportTypeName(int type) {
        // Codes not listed, such as 2 or 5, give an empty string.
        switch (type) {
            case 1:
                return "极速达";
            case 3:
                return "陆运件";
            case 21:
                return "市场达(2020版)";
            case 15:
                return "市场达(新)";
            case 10:
                return "整车";
            case 12:
                return "次日达";
            case 13:
                return "隔日达";
            case 11:
                return "城际达";
            case 20:
                return "电商入仓";
            case 19:
                return "市场达-特惠件";
            case 4:
                return "航空-早班";
            case 7:
                return "航空-晚班";
            case 6:
                return "指定";
            default:
                return "";
        }
    }

    public static String getSaleChannelName(int code) {

        // Names for codes 1 to 17 match the same codes in getProductTypes; 0 and every other code,
        // including 18 and 19 from that list, map to 否.
        if (code == 0) {
            return "否";
        } else if (code == 1) {
            return "京东商城";
        } else if (code == 2) {
            return "菜鸟";
        } else if (code == 3) {
            return "唯品会";
        } else if (code == 4) {
            return "一号店";
        } else if (code == 5) {
            return "苏宁";
        } else if (code == 6) {
            return "国美";
        } else if (code == 7) {
            return "亚马逊";
        } else if (code == 8) {
            return "名创优品";
        } else if (code == 9) {
            return "大润发";
        } else if (code == 10) {
            return "淘宝";
        } else if (code == 11) {
            return "聚美优品";
        } else if (code == 12) {
            return "小米";
        } else if (code == 13) {
            return "零售通";
        } else if (code == 14) {
            return "阿里巴巴";
        } else if (code == 15) {
            return "小驴科技";
        } else if (code == 16) {
            return "顺电";
        } else if (code == 17) {
            return "米家电商";
        } else {
            return "否";
        }
    }

    public static String getPaymentName(int code) {
        // Codes other than 2 and 3, including 0 and negatives, fall back to the name used for code
        // 1.
        if (code == 1) {
            return "现付";
        } else if (code == 2) {
            return "月结";
        } else if (code == 3) {
            return "到付";
        } else {
            return "现付";
        }
    }
}
