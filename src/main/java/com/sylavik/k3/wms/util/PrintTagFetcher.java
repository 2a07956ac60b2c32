/*
 * Fetches label print data for one tag query over SOAP, turns the reply into a
 * PrintDataServiceGet, sets its print range, queues it for printing and reports the outcome to a
 * PrintCallback. fetchTagInfo sends GetTagInfo through SoapClient.invoke. On a 200 reply it parses
 * Data with Gson, sets the range, calls App.enqueuePrintData, reports the range with
 * recordTagPrint unless isCgpy is set, and then calls onSuccess. Parse errors, server errors and
 * transport failures each end in onFailure plus a toast, posted through ThreadUtils.runOnMain.
 */
package com.sylavik.k3.wms.util;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import org.json.JSONObject;

/**
 * 请求打印信息， 解析单据
 */
public class PrintTagFetcher {
    /**
     * Receives the outcome of fetchTagInfo: onSuccess gets the data that was already queued, and
     * onFailure carries no detail because the message is shown as a toast.
     */
    public interface PrintCallback {
        void onSuccess(PrintDataServiceGet data);
        void onFailure();
    }

    private Context context;
    private PrintCallback callback;

    public PrintTagFetcher(Context context, PrintCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 请求打印信息
     * @param id 标签信息查询参数
     * @param isCgpy 为true时不上报打印记录
     * @param isAll 是否打印全部
     * @param start 起始打印序号，为0时从1开始
     * @param end 结束打印序号
     */
    public void fetchTagInfo(String id, final boolean isCgpy, boolean isAll, final int start, final int end) {
        // A single id argument makes SoapClient send it as the Data value itself rather than as
        // key/value pairs.
        SoapClient client = new SoapClient();
        client.invoke(new ResultCallback<String>() {
            @Override
            public void onSuccess(ValueHolder<String> holder) {
                try {
                    Logger.logLong(holder.value.toString());
                    JSONObject obj = new JSONObject(holder.value.toString());
                    // SoapClient only calls onSuccess for Status 200, so this check repeats it;
                    // any other status here would end with no callback at all.
                    if (obj.optInt("Status") == 200) {
                        // If Data is missing, optJSONObject yields null and toString throws, which
                        // reaches the catch below and is reported as a parse failure.
                        PrintDataServiceGet data = new Gson().fromJson(obj.optJSONObject("Data").toString(), PrintDataServiceGet.class);
                        data.setCungen(isCgpy);
                        // Example: start 0 and end 5 give indexes 1 to 5; with isAll and a package
                        // count of 12, start 0 gives 1 to 12 and end is ignored.
                        data.setStartPrintIndex(start == 0 ? 1 : start);
                        if (isAll) {
                            data.setEndPrintIndex(data.getPackageCount());
                        } else {
                            data.setEndPrintIndex(end);
                        }
                        // The data is queued before the record and the callback, and an exception
                        // thrown later in this block still reaches the catch, so onFailure can
                        // follow data that is already queued.
                        App.enqueuePrintData(data);

                        if (!isCgpy)
                            recordTagPrint(data.getWaybillID(), data.getStartPrintIndex(), data.getEndPrintIndex());

                        // This is called directly from the thread SoapClient delivers results on,
                        // unlike the failure paths, which are posted to the main thread.
                        callback.onSuccess(data);
                    }
                } catch (Exception e) {
                    Logger.logLong(e.toString());
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure();
                            ToastUtils2.showError("打印信息解析错误");
                        }
                    });
                }
            }

            @Override
            public void onError(RequestError requestError, final String message) {
                Logger.logLong(message);
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                        ToastUtils2.showReplacing(message);
                    }
                });
            }

            @Override
            public void onFailure(final String errorMessage) {
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                        ToastUtils2.showReplacing(errorMessage);
                    }
                });
            }
        }, "GetTagInfo", id);
    }

    // 打印记录
    private void recordTagPrint(int WaybillID, int StartIndex, int EndIndex) {
        // Reports the printed range as three string pairs: WaybillID 7, StartIndex 1 and EndIndex
        // 5 become Data {WaybillID:"7", StartIndex:"1", EndIndex:"5"}. The reply is only logged,
        // and failures are not passed on.
        try {
            SoapClient client = new SoapClient();
            client.invoke(new ResultCallback<String>() {
                @Override
                public void onSuccess(ValueHolder<String> stringValueHolder) {
                    Logger.logLong(stringValueHolder.value.toString());
                }

                @Override
                public void onError(RequestError requestError, String message) {
                    Logger.logLong(message);
                }

                // A transport failure of the print record is dropped without logging.
                @Override
                public void onFailure(String message) {

                }
            }, "RecordTagPrint", "WaybillID", "" + WaybillID, "StartIndex", "" + StartIndex, "EndIndex", "" + EndIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
