/*
 * Lays out and prints two kinds of label on a shared LabelCanvas: a box label from a
 * PrintResponse, and a waybill label from a PrintDataServiceGet. Each page follows the same call
 * order: pageSetup sizes the canvas, drawText, drawLine, drawQrCode and drawBarcode place content
 * at fixed coordinates, and print sends the page. The waybill path first checks and normalises the
 * input object in place. It then prints either a single customer-stub page or one page per package
 * index. Both public methods draw through the one static canvas, so they share its state across
 * all LabelPrinter instances.
 */
package com.sylavik.k3.wms.zksdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.sylavik.k3.wms.model.PrintResponse;
import com.sylavik.k3.wms.util.DateUtils2;
import com.sylavik.k3.wms.util.DeliveryUtils;
import com.sylavik.k3.wms.util.StringUtils;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LabelPrinter {

    /**
     * One canvas for the whole process, created from the application's base context when the class
     * is first used. Every instance of LabelPrinter draws onto this same object.
     */
    private static LabelCanvas printer = new LabelCanvas(App.getInstance().getBaseContext());

    /**
     * Hands out the shared canvas so other code can drive the same printer connection.
     */
    public static LabelCanvas getPrinter() {
        return printer;
    }

    /**
     * Prints a 700x450 box label: box barcode text, a boxed caption, the first character of the
     * stock name, the contract number, the project name and the print time, separated by
     * full-width rules. Any exception, including a null getter result, is caught and shown as an
     * error toast, so a bad response never prints a partial page from here.
     */
    public void printBoxLabel(PrintResponse printResponse) {
        try {
            printer.pageSetup( 700, 450);
            //条形码
            if (printResponse.getBoxBarCode().length() < 12) {
                // Codes shorter than 12 characters start further right at x 100 instead of 50, so
                // short and long codes sit differently on the same line.
                printer.drawText( 100, 120, printResponse.getBoxBarCode(), 5, 0, 1, false, false);
            } else {
                printer.drawText( 50, 120, printResponse.getBoxBarCode(), 5, 0, 1, false, false);
            }
            //码货标签
            printer.drawText( 45, 70, "码货标签", 2, 0, 1, false, false);
            //打印框线
            printer.drawLine( 2, 40, 65, 150, 65, false);
            // These four lines draw the rectangle from (40,65) to (150,100) around the caption.
            printer.drawLine( 2, 40, 100, 150, 100, false);
            printer.drawLine( 2, 40, 65, 40, 100, false);
            printer.drawLine( 2, 150, 65, 150, 100, false);
            //库存名称
            if (printResponse.getStockName().length() > 0) {
                // Only the first character of the stock name is printed. The four lines after it
                // draw a frame from (525,10) to (575,70) around it.
                printer.drawText( 530, 15, printResponse.getStockName().substring(0, 1), 4, 0, 1, false, false);
                //打印框线
                printer.drawLine( 2, 525, 10, 575, 10, false);
                printer.drawLine( 2, 525, 70, 575, 70, false);
                printer.drawLine( 2, 525, 10, 525, 70, false);
                printer.drawLine( 2, 575, 10, 575, 70, false);
            }
            //横线
            printer.drawLine( 2, 0, 195, 680, 195, false);
            //合同号
            printer.drawText( 20, 255, "合", 2, 0, 0, false, false);
            // The caption is drawn one character at a time, 25 units apart, instead of as a single
            // string.
            printer.drawText( 45, 255, "同", 2, 0, 0, false, false);
            printer.drawText( 70, 255, "号", 2, 0, 0, false, false);
            // A contract number longer than four characters is split so its last four stand out.
            // For example, "HT202401234" prints "HT2024012" at size 4 and "1234" at size 6 at x
            // 360. Numbers of four or fewer characters print whole at size 6.
            if (printResponse.getContractNo().length() > 4) {
                printer.drawText( 95, 260, printResponse.getContractNo().substring(0, printResponse.getContractNo().length() - 4), 4, 0, 1, false, false);
                printer.drawText( 360, 235, printResponse.getContractNo().substring(printResponse.getContractNo().length() - 4), 6, 0, 1, false, false);
            } else {
                printer.drawText( 40, 235, printResponse.getContractNo(), 6, 0, 1, false, false);
            }
            //横线
            printer.drawLine( 2, 0, 335, 680, 335, false);
            // The project name is printed as given. Nothing here wraps or truncates it.
            printer.drawText( 40, 350, printResponse.getProjectName(), 3, 0, 1, false, false);
            //横线
            printer.drawLine( 2, 0, 395, 680, 395, false);
            //打印时间
            printer.drawText( 150, 405, "打印时间：" + printResponse.getPrintTime(), 2, 0, 0, false, false);
            //打印
            printer.print( 0, 1);
        } catch (Exception e) {
            // Only the exception message reaches the user. The stack trace is not logged here.
            ToastUtils2.showError(e.getMessage());
        }
    }

    /**
     * 打印面单标签
     */
    public void printWaybillLabel(PrintDataServiceGet printDataServiceGet) {
        // Address, product type and receiver are all required. If any one is empty, a log line is
        // written and nothing prints, because later code reads them without null checks, for
        // example the product type's first character.
        if (TextUtils.isEmpty(printDataServiceGet.getReceiveAddress()) || TextUtils.isEmpty(printDataServiceGet.getProductType()) || TextUtils.isEmpty(printDataServiceGet.getReceivePerson())) {
            Logger.logLong("打印标签没有地址 | 产品 | 收货人");
            return;
        }

        // A non-positive start index is forced up to 1, so the page loop starts from a valid
        // package number.
        if (printDataServiceGet.getStartPrintIndex() <= 0) {
            printDataServiceGet.setStartIndex(1);
        }
        // A non-positive end index becomes 1, which makes a default request print exactly one
        // page.
        if (printDataServiceGet.getEndPrintIndex() <= 0) {
            printDataServiceGet.setEndPrintIndex(1);
        }
        // All code below works on the object returned by fixReceiveAddress.
        printDataServiceGet = DeliveryUtils.fixReceiveAddress(printDataServiceGet);

        // Both names are read before the stub branch normalises acceptStationName. As a result,
        // the "收件网点" line shows the raw name, while "始发站" shows the normalised one.
        String employeeName = "";
        if (!TextUtils.isEmpty(printDataServiceGet.getBuildEmployeeName())) {
            employeeName = printDataServiceGet.getBuildEmployeeName();
        }
        String acceptStationName = "";
        if (!TextUtils.isEmpty(printDataServiceGet.getAcceptStationName())) {
            acceptStationName = printDataServiceGet.getAcceptStationName();
        }
        // The stub variant prints one page and then calls endPrint. The other branch prints one
        // page per index and never calls endPrint.
        if (printDataServiceGet.isCungen()) {
            String totalAmount = "";
            // The amount is left blank when it is zero or when the pay type matches "到付".
            // Otherwise it is formatted to two decimals, so 12.5 becomes "12.50元".
            if (printDataServiceGet.getTotalAmount() != 0
                    && !StringUtils.isAllEqualIgnoreCase(printDataServiceGet.getPayType(), "到付")) {
                totalAmount = new DecimalFormat("0.00").format(Double.parseDouble("" + printDataServiceGet.getTotalAmount())) + "元";
            }
            //始发站
            if (TextUtils.isEmpty(printDataServiceGet.getAcceptStationName())) {
                printDataServiceGet.setAcceptStationName("");
            } else {
                printDataServiceGet.setAcceptStationName(DeliveryUtils.normalizeStationName(printDataServiceGet.getAcceptStationName()));
            }
            // Weight and volume use the same two-decimal format and are blank when zero. For
            // example, 3.456 becomes "3.46kg" and 0.2 becomes "0.20方".
            DecimalFormat df = new DecimalFormat("0.00");
            String calculateWeight = "";//计费重量
            if (printDataServiceGet.getCalculateWeight() != 0) {
                calculateWeight = df.format(Double.parseDouble("" + printDataServiceGet.getCalculateWeight())) + "kg";
            }
            String volumn = "";//体积
            if (printDataServiceGet.getVolumn() != 0) {
                volumn = df.format(Double.parseDouble("" + printDataServiceGet.getVolumn())) + "方";
            }
            String insurance = "";//声明价值
            if (printDataServiceGet.getInsurance() != 0) {
                // Declared value is printed as its raw string form without decimal formatting, and
                // is blank when zero.
                insurance = "" + printDataServiceGet.getInsurance();
            }

            // Phone numbers of 11 or more characters have four middle digits masked: "13812345678"
            // becomes "138****5678". Lengths 6 to 10 mask the last four: "12345678" becomes
            // "1234****". Five characters or fewer print nothing.
            String intrustPhone = "";//委托人电话
            if (!TextUtils.isEmpty(printDataServiceGet.getIntrustPhone())) {
                StringBuilder temp = new StringBuilder(printDataServiceGet.getIntrustPhone());
                if (temp.length() >= 11) {
                    temp.replace(temp.length() - 8, temp.length() - 4, "****");
                    intrustPhone = temp.toString();
                } else {
                    if (temp.length() <= 5) {
                        intrustPhone = "";
                    } else {
                        temp.replace(temp.length() - 4, temp.length(), "****");
                        intrustPhone = temp.toString();
                    }
                }
            }

            // The receiver phone uses the same masking rules as the sender phone above.
            String receivePhone = "";
            if (!TextUtils.isEmpty(printDataServiceGet.getReceivePhone())) {
                StringBuilder temp = new StringBuilder(printDataServiceGet.getReceivePhone());
                if (temp.length() >= 11) {
                    temp.replace(temp.length() - 8, temp.length() - 4, "****");
                    receivePhone = temp.toString();
                } else {
                    if (temp.length() <= 5) {
                        receivePhone = "";
                    } else {
                        temp.replace(temp.length() - 4, temp.length(), "****");
                        receivePhone = temp.toString();
                    }
                }
            }

            // Empty goods name and sender are replaced with "" so the label concatenation shows
            // nothing rather than "null".
            if (TextUtils.isEmpty(printDataServiceGet.getGoodName())) {
                printDataServiceGet.setGoodName("");
            }

            // With no accept time, the current time is used in yyyy-MM-dd HH:mm form. Otherwise
            // the first 16 characters are kept, which matches that same 16-character pattern
            // length.
            if (TextUtils.isEmpty(printDataServiceGet.getAcceptDateTimeFormat())) {
                printDataServiceGet.setAcceptDateTimeFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            } else {
                printDataServiceGet.setAcceptDateTimeFormat(printDataServiceGet.getAcceptDateTimeFormat().substring(0, 16));
            }

            if (TextUtils.isEmpty(printDataServiceGet.getIntrustPerson())) {
                printDataServiceGet.setIntrustPerson("");
            }

            // The stub page is 700x450, smaller than the 700x470 pages of the package loop.
            printer.pageSetup( 700, 450);
            String barCode = "" + printDataServiceGet.getWaybillID();
            // The waybill number's text is used as the format pattern, with the start and end
            // indexes as arguments. The result feeds the QR code.
            barCode = String.format(barCode, printDataServiceGet.getStartPrintIndex(), printDataServiceGet.getEndPrintIndex());
            //客户存根
            printer.drawText( 170, 10, "客户存根", 3, 0, 1, false, false);
            printer.drawQrCode( 360, 5, barCode, 0, 4, 0);
            //单号
            printer.drawText( 170, 65, printDataServiceGet.getWaybillID() + "", 3, 0, 1, false, false);
            // 标志
            if (printDataServiceGet.isIsNotification()) {
                printer.drawText( 490, 5, "控", 4, 0, 1, false, false);
            } else if (printDataServiceGet.isAccurate()) {
                printer.drawText( 490, 5, "精", 4, 0, 1, false, false);
            }
            // 长横线 长竖线
            printer.drawLine( 2, 10, 100, 565, 100, false);
            printer.drawLine( 2, 10, 100, 10, 380, false);
            printer.drawLine( 2, 285, 100, 285, 380, false);
            printer.drawLine( 2, 565, 100, 565, 380, false);
            // 横线
            printer.drawLine( 2, 10, 220, 565, 220, false);
            printer.drawLine( 2, 10, 260, 565, 260, false);
            printer.drawLine( 2, 10, 300, 565, 300, false);
            printer.drawLine( 2, 10, 340, 565, 340, false);
            printer.drawLine( 2, 10, 380, 565, 380, false);
            // 委托人
            printer.drawText( 25, 114, "委托人: " + printDataServiceGet.getIntrustPerson(), 2, 0, 0, false, false);
            printer.drawText( 25, 149, "委托电话: " + intrustPhone, 2, 0, 0, false, false);
            // This line shows the normalised station name set above.
            printer.drawText( 25, 184, "始发站: " + printDataServiceGet.getAcceptStationName(), 2, 0, 0, false, false);
            // 金额
            printer.drawText( 25, 230, "金额: " + totalAmount, 2, 0, 0, false, false);
            // 品名
            printer.drawText( 25, 270, "品名: " + printDataServiceGet.getGoodName(), 2, 0, 0, false, false);
            // 件数
            printer.drawText( 25, 310, "件数: " + printDataServiceGet.getPackageCount(), 2, 0, 0, false, false);
            // 计费重量
            printer.drawText( 25, 350, "计费重量: " + calculateWeight, 2, 0, 0, false, false);
            // 收货人
            printer.drawText( 300, 114, "收货人: " + printDataServiceGet.getReceivePerson(), 2, 0, 0, false, false);
            // 收货电话
            printer.drawText( 300, 149, "收货电话: " + receivePhone, 2, 0, 0, false, false);
            // 目的站
            printer.drawText( 300, 184, "目的站: " + printDataServiceGet.getReceiveAddress(), 2, 0, 0, false, false);
            // 付款方式
            printer.drawText( 300, 230, "付款方式: " + printDataServiceGet.getPayType(), 2, 0, 0, false, false);
            // 运输方式
            printer.drawText( 300, 270, "运输方式: " + printDataServiceGet.getProductType(), 2, 0, 0, false, false);
            // 声明价值
            printer.drawText( 300, 310, "声明价值: " + insurance, 2, 0, 0, false, false);
            // 体积
            printer.drawText( 300, 350, "体积: " + volumn, 2, 0, 0, false, false);
            // 收件网点
            printer.drawText( 10, 390, "收件网点: " + acceptStationName, 2, 0, 0, false, false);
            // 收件员
            printer.drawText( 10, 420, "收件员: " + employeeName, 2, 0, 0, false, false);
            // 收件时间
            printer.drawText( 265, 420, "收件时间: " + printDataServiceGet.getAcceptDateTimeFormat(), 2, 0, 0, false, false);

            // The 200 ms pause after print comes before endPrint. This gives the page time to go
            // out before the print session ends.
            printer.print( 0, 1);
            SystemClock.sleep(200);//添加时延
            printer.endPrint();
        } else {
            // If the trimmed address is longer than six characters, the first six characters of
            // the untrimmed address are kept.
            if (printDataServiceGet.getReceiveAddress().trim().length() > 6) {
                printDataServiceGet.setReceiveAddress(printDataServiceGet.getReceiveAddress().substring(0, 6));
            }
            printDataServiceGet.setDeliveryStationName(DeliveryUtils.normalizeStationName(printDataServiceGet.getDeliveryStationName()));
            printDataServiceGet.setAcceptStationName(DeliveryUtils.normalizeStationName(printDataServiceGet.getAcceptStationName()));
            if (TextUtils.isEmpty(printDataServiceGet.getReceiveMarketName())) {
                printDataServiceGet.setReceiveMarketName("-");
            } else {
                // An empty market name becomes "-". Names whose trimmed length exceeds nine are
                // cut to their first nine characters.
                if (printDataServiceGet.getReceiveMarketName().trim().length() > 9) {
                    printDataServiceGet.setReceiveMarketName(printDataServiceGet.getReceiveMarketName().substring(0, 9));
                }
            }
            // The receiver name is cut to four characters so it fits before the delivery-type box.
            if (printDataServiceGet.getReceivePerson().length() > 4) {
                printDataServiceGet.setReceivePerson(printDataServiceGet.getReceivePerson().substring(0, 4));
            }
            // Test labels force both indexes to 9999, so the loop prints exactly one page numbered
            // 9999.
            if (printDataServiceGet.isTest()) {
                printDataServiceGet.setStartPrintIndex(9999);
                printDataServiceGet.setEndPrintIndex(9999);
            }
            int woodenPackCount = printDataServiceGet.getWoodenPackCount();
            int fiberBagPackCount = printDataServiceGet.getFiberBagPackCount();

            // Prints one page per package, from startPrintIndex to endPrintIndex inclusive. The
            // index lives on the data object and is advanced at the end of each pass, so
            // afterwards it equals the end index plus one.
            while (printDataServiceGet.getStartPrintIndex() <= printDataServiceGet.getEndPrintIndex()) {
                printer.pageSetup( 700, 470);
                String barCode = printDataServiceGet.getWaybillID() + "";
                barCode = String.format(barCode, printDataServiceGet.getStartPrintIndex(), printDataServiceGet.getEndPrintIndex());

                // Client levels 3 to 5 print "V" plus the number, for example "V4". Level 6 prints
                // "VIP" with a different flag. Any other level prints nothing.
                if (printDataServiceGet.getClientLevelID() >= 3 && printDataServiceGet.getClientLevelID() < 6) {
                    printer.drawText( 28, 50, "V" + printDataServiceGet.getClientLevelID(), 4, 0, 1, false, false);
                } else if (printDataServiceGet.getClientLevelID() == 6) {
                    printer.drawText( 8, 50, "VIP", 4, 0, 1, true, false);
                }

                String waybillID = String.valueOf(printDataServiceGet.getWaybillID());

                // The last packages are special. Take total 10, wooden 2 and fiber 3. Indexes 8 to
                // 10 (above 10 - 3) get "木托", indexes 6 and 7 (above 10 - 5) get "木架", and indexes
                // 1 to 5 show only the waybill number.
                if (printDataServiceGet.getStartPrintIndex() > printDataServiceGet.getTotalCount() - woodenPackCount - fiberBagPackCount) {
                    if (printDataServiceGet.getStartPrintIndex() > printDataServiceGet.getTotalCount() - fiberBagPackCount) {
                        // 木托
                        printer.drawText( 175, 0, "  木托  ", 3, 0, 1, true, false);
                        printer.drawText( 145, 30, waybillID, 4, 0, 1, false, false);
                    } else {
                        // 木架
                        printer.drawText( 175, 0, "  木架  ", 3, 0, 1, true, false);
                        printer.drawText( 145, 30, waybillID, 4, 0, 1, false, false);
                    }
                } else {
                    printer.drawText( 145, 30, waybillID, 4, 0, 1, false, false);
                }

                // 到站
                if (printDataServiceGet.getReceiveAddress().length() == 7) {
                    drawReceiveAddress(printer, 45, printDataServiceGet);
                } else if (printDataServiceGet.getReceiveAddress().length() == 6) {
                    drawReceiveAddress(printer, 80, printDataServiceGet);
                } else if (printDataServiceGet.getReceiveAddress().length() == 5) {
                    drawReceiveAddress(printer, 115, printDataServiceGet);
                } else if (printDataServiceGet.getReceiveAddress().length() == 4) {
                    drawReceiveAddress(printer, 135, printDataServiceGet);
                } else if (printDataServiceGet.getReceiveAddress().length() == 3) {
                    drawReceiveAddress(printer, 185, printDataServiceGet);
                } else {
                    drawReceiveAddress(printer, 185, printDataServiceGet);
                }
                // 标志
                if (printDataServiceGet.isIsNotification()) {
                    printer.drawText( 405, 10, "控", 5, 0, 1, false, false);
                    drawMarkFrame(printer);

                } else if (printDataServiceGet.isIsElectronic()) {
                    //电商件
                    if (printDataServiceGet.isIsinNextDay()) {
                        drawMarkFrame(printer);
                        printer.drawText( 405, 10, "次", 5, 0, 1, false, false);
                    }
                } else if (printDataServiceGet.isAccurate()) {
                    // 精
                    drawMarkFrame(printer);
                    printer.drawText( 405, 10, "精", 5, 0, 1, false, false);
                }

                // 产品
                printer.drawText( 480, 0, printDataServiceGet.getProductType().substring(0, 1), 6, 0, 1, false, false);
                // 长横线
                printer.drawLine( 3, 10, 155, 550, 155, false);
                // 区
                printer.drawText( 10, 175, "区:", 2, 0, 0, false, false);
                printer.drawText( 55, 165, printDataServiceGet.getReceiveMarketName().trim(), 4, 0, 1, false, false);
                // 收
                printer.drawText( 10, 230, "收:", 2, 0, 0, false, false);
                printer.drawText( 55, 220, printDataServiceGet.getReceivePerson().trim(), 4, 0, 1, false, false);

                // Type 0 draws no box. Types 1 to 5 print their words inside the box. Any other
                // non-zero value draws the empty box.
                if (printDataServiceGet.getDeliveryType() != 0) {
                    // 上门、自提
                    switch (printDataServiceGet.getDeliveryType()) {
                        case 1:
                            printer.drawText( 295, 215, "上门", 4, 0, 1, false, false);
                            break;
                        case 2:
                            printer.drawText( 295, 215, "上楼", 4, 0, 1, false, false);
                            break;
                        case 3:
                            printer.drawText( 295, 215, "自提", 4, 0, 1, false, false);
                            break;
                        case 4:
                            printer.drawText( 295, 225, "到市场", 3, 0, 1, false, false);
                            break;
                        case 5:
                            printer.drawText( 295, 215, "入仓", 4, 0, 1, false, false);
                            break;
                    }

                    printer.drawLine( 2, 292, 212, 392, 212, false);
                    printer.drawLine( 2, 292, 272, 392, 272, false);
                    printer.drawLine( 2, 292, 212, 292, 275, false);
                    printer.drawLine( 2, 392, 212, 392, 272, false);
                }
                // 件数
                printer.drawText( 395, 230, "件数", 2, 0, 0, false, false);
                // Indexes of 1000 or more use a smaller size argument so the "index/count" text
                // still fits.
                if (printDataServiceGet.getStartPrintIndex() >= 1000) {
                    printer.drawText( 445, 225, printDataServiceGet.getStartPrintIndex() + "/" + printDataServiceGet.getPackageCount(), 2, 0, 1, false, false);
                } else {
                    printer.drawText( 445, 225, printDataServiceGet.getStartPrintIndex() + "/" + printDataServiceGet.getPackageCount(), 3, 0, 1, false, false);
                }
                // 长横线
                printer.drawLine( 3, 10, 265, 550, 265, false);
                // 收、发
                printer.drawText( 10, 270, "收: " + printDataServiceGet.getDeliveryStationName(), 2, 0, 0, false, false);
                printer.drawText( 10, 295, "发: " + printDataServiceGet.getAcceptStationName(), 2, 0, 0, false, false);
                // The printed date is the time of printing, not the accept time.
                printer.drawText( 330, 270, DateUtils2.getCurrentDateTime(), 2, 0, 0, false, false);
                printer.drawText( 330, 295, "收货单位：" + printDataServiceGet.getReceiveCompany(), 2, 0, 0, false, false);
                // 特
                if (printDataServiceGet.isSpecialOperTag()) {
                    printer.drawText( 280, 270, "特", 4, 0, 1, false, false);

                    printer.drawLine( 2, 277, 267, 328, 267, false);
                    printer.drawLine( 2, 277, 320, 328, 320, false);
                    printer.drawLine( 2, 277, 267, 277, 320, false);
                    printer.drawLine( 2, 328, 267, 328, 320, false);
                }
                // Shows the part of the device code before the first "_" and the last five
                // characters of the server name. Both are read from App statics on every page.
                printer.drawText( 550, 310, App.deviceCode.split("_")[0], 1, 1, 0, false, false);
                printer.drawText( 550, 230, App.serverName.substring(App.serverName.length() - 5), 1, 1, 0, false, false);

                // 条形码
                if (printDataServiceGet.getStartPrintIndex() < 10) {
                    printer.drawBarcode( 93, 320, barCode + "-" + printDataServiceGet.getStartPrintIndex(), 1, false, 3, 120);
                } else {
                    if (printDataServiceGet.getStartPrintIndex() < 100) {
                        printer.drawBarcode( 80, 320, barCode + "-" + printDataServiceGet.getStartPrintIndex(), 1, false, 3, 120);
                    } else {
                        printer.drawBarcode( 70, 320, barCode + "-" + printDataServiceGet.getStartPrintIndex(), 1, false, 3, 120);
                    }
                }

                // Test pages get an extra line with first argument 40 drawn across y 190, which
                // visibly sets them apart from real labels.
                if (printDataServiceGet.isTest()) {
                    printer.drawLine( 40, 70, 190, 510, 190, false);
                }
                printer.print( 0, 1);
                // Advancing the index here is the only thing that ends the loop. The next pass
                // then prints the following package number.
                printDataServiceGet.setStartPrintIndex(printDataServiceGet.getStartPrintIndex() + 1);
            }
        }
    }

    /**
     * Draws the destination at the caller-chosen x and a fixed y of 80, at size 5. The caller
     * picks x from the address length.
     */
    private void drawReceiveAddress(LabelCanvas printer, int x, PrintDataServiceGet printDataServiceGet) {
        printer.drawText( x, 80, printDataServiceGet.getReceiveAddress(), 5, 0, 1, false, false);
    }

    /**
     * Draws the square from (400,10) to (476,81) that frames the single-character mark printed at
     * x 405.
     */
    private void drawMarkFrame(LabelCanvas printer) {
        printer.drawLine( 4, 400, 10, 476, 10, false);
        printer.drawLine( 4, 400, 10, 400, 81, false);
        printer.drawLine( 4, 400, 81, 476, 81, false);
        printer.drawLine( 4, 476, 10, 476, 81, false);
    }
}
