/*
 * Calls SOAP 1.1 web methods and hands back the JSON text the server returns. Each entry point
 * wraps its arguments as {Data, Version, Device} and sends that string as the data property.
 * Alongside it go the user ticket and a key made from the same string by
 * SampleOrderData.getSampleOrderJson. The reply is read as JSON from the first property of the
 * response body. invoke runs on TaskExecutor and reports through ResultCallback, while postData
 * and postMapData use an AsyncTask and report through ResponseCallback from onPostExecute. A
 * Status of 200 counts as success, and any other status yields its Message as an error.
 */
package com.sylavik.k3.wms.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.facebook.stetho.common.LogUtil;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.view.task.TaskExecutor;
import com.pridevik.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Soap请求
 */

public class SoapClient {
    /**
     * Timeout in milliseconds given to every HttpTransportSE, here 60 seconds.
     */
    private static int timeout = 1000 * 60;
    private String[] results;
    public boolean running = false;

    /**
     * Sent as Version with each request: "WMS" followed by the app's version name, read once when
     * the class loads.
     */
    public static final String version = "WMS" + AppUtils.getAppVersionName();

    /**
     * Used by postData and postMapData. onSuccess may throw JSONException and is called inside
     * their parse try block, so such an exception also produces onError("数据解析错误").
     */
    public static interface ResponseCallback {
        void onSuccess(String data) throws JSONException;
        void onError(String errorMessage);
    }

    /**
     * params[0] is the web method name, and the rest are either one raw Data value or key/value
     * pairs. Results arrive on the callback from inside the task, not through a return value.
     */
    public void invoke(final ResultCallback<String> callback, String... params) {
        final String ticket = App.getUserTicket();

        final String[] results = this.results = new String[params.length];
        // An empty params array throws here, before any request is built.
        final String method = params[0];
        SoapObject request = new SoapObject("http://tempuri.org/", method);

        // 设置参数
        JSONObject json = null;
        try {
            json = new JSONObject();
            // With exactly two params, the second becomes Data as-is. Otherwise pairs are read
            // from index 1, so (m, a, 1, b, 2) gives Data {a:"1", b:"2"}. A trailing unpaired
            // value is dropped, and a lone method name gives Data {}.
            if (params.length != 2) {
                for (int i = 1; i < params.length-1; i=i+2) {
                    json.put(params[i], params[i+1]);
                }
                json = new JSONObject().put("Data", json);
            } else
                json = new JSONObject().put("Data", params[1]);
            json.put("Version", version);
            json.put("Device", DeviceUtils.getUniqueDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("qwer", "data: " + json.toString());
        Log.i("qwer", "key: " + SampleOrderData.getSampleOrderJson(json.toString()));
        // The key is computed from the exact string later sent as data, so json must not change
        // between here and the addProperty calls.
        String key = SampleOrderData.getSampleOrderJson(json.toString());
        request.addProperty("ticket", ticket);
        request.addProperty("key", key);
        request.addProperty("data", json.toString());

        // 构造参数指定SOAP版本，setOutputSoapObject设置请求体
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 serialize the request in the style a .NET web service expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        String ip = App.baseUrl;
        // These two methods go to the server from DeliveryUtils.getServerUrl instead of
        // App.baseUrl.
        if(StringUtils.isAllEqualIgnoreCase(method, "GetEAMBdeptInfo") || StringUtils.isAllEqualIgnoreCase(method, "GainFixedAssetsByCode")){
            ip=DeliveryUtils.getServerUrl();
        }

        final HttpTransportSE ht = new HttpTransportSE(ip, timeout);
        Log.e("qwer", "ip:" + ip + "Request：method: " + method + "data: " + json.toString());

        // Does the blocking call and maps the outcome to one callback. A null body or an XML parse
        // error goes to onError "连接服务器失败", an I/O error goes to onFailure "服务器错误", and unreadable
        // JSON or a missing Status or Message goes to onError "数据解析错误".
        class SoapTask implements Runnable {
            @Override
            public void run() {
                try {
                    // The SOAP action is the namespace plus the method name, matching the request
                    // element.
                    ht.call("http://tempuri.org/" + method, envelope);
                    SoapObject object = (SoapObject) envelope.bodyIn;
                    if (object == null) {
                        callback.onError(null, "连接服务器失败");
                        return;
                    }
                    // The server's JSON reply is the first property of the response body.
                    results[0] = object.getProperty(0).toString();
                    LogUtil.w("Respone：method: " + method + "data: " + results[0]);
                    final ValueHolder<String> holder = new ValueHolder<String>(results[0]);

                    try {
                        JSONObject jsonObject = new JSONObject(holder.value);
                        int status = jsonObject.getInt("Status");
                        // Non-200 statuses, 600 included, hand the server's Message to onError.
                        if (status == 200) {
                            callback.onSuccess(holder);
                        } else if (status == 600) {
                            callback.onError(null, jsonObject.getString("Message"));
                        } else {
                            callback.onError(null, jsonObject.getString("Message"));
                        }
                    } catch (JSONException e) {
                        callback.onError(null, "数据解析错误");
                        e.printStackTrace();
                    }
                } catch (XmlPullParserException e) {
                    callback.onError(null, "连接服务器失败");
                    e.printStackTrace();
                } catch (IOException e) {
                    callback.onFailure("服务器错误");
                    Log.e("qwer", "Respone：method: " + method + "--" + e.getMessage());
                }
            }
        }


        // invoke returns at once; the call itself runs as a task on the TaskExecutor instance.
        TaskExecutor.getInstance().execute(new SoapTask());
    }

    /**
     * 上传方法
     */
    @SuppressLint("StaticFieldLeak")
    public void postData(final String method, final Object params, final ResponseCallback callback) {
        // Takes a method name, one Data value and a ResponseCallback, which is called on the main
        // thread from onPostExecute except for the early JSON error below.
        SoapObject request = new SoapObject("http://tempuri.org/", method);

        // 设置参数
        Object data = params;
        // Null becomes an empty string and a Map becomes a JSONObject; any other object is put
        // into Data as given.
        if (data == null) {
            data = "";
        } else if (data instanceof Map) {
            data = new JSONObject((Map) data);
        }
        JSONObject json;
        try {
            json = new JSONObject().put("Data", data);
            json.put("Version", version);
            json.put("Device", DeviceUtils.getUniqueDeviceId());
        } catch (JSONException e) {
            // On this error no request is sent, and the callback gets onError at once on the
            // caller's thread.
            callback.onError("参数转化json错误");
            e.printStackTrace();
            return;
        }
        String ip = App.baseUrl;
        Log.i("qwer", "data: " + json.toString());
        Log.i("qwer", "key: " + SampleOrderData.getSampleOrderJson(json.toString()));

        request.addProperty("ticket", App.getUserTicket());
        request.addProperty("key", SampleOrderData.getSampleOrderJson(json.toString()));
        request.addProperty("data", json.toString());

        // 构造参数指定SOAP版本，setOutputSoapObject设置请求体
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        final HttpTransportSE ht = new HttpTransportSE(ip, timeout);
        Log.e("qwer", "ip:" + ip + "Request：method: " + method + "data: " + json.toString());

        // doInBackground returns either the reply text or a sentinel string, and onPostExecute
        // turns the sentinels back into errors.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                try {
                    ht.call("http://tempuri.org/" + method, envelope);
                    SoapObject object = (SoapObject) envelope.bodyIn;
                    if (object == null) {
                        LogUtil.w("Respone：method: " + method + "返回 object==NULL");
                        return "连接服务器失败";
                    }

                    final ValueHolder<String> holder = new ValueHolder<String>(object.getProperty(0).toString());
                    LogUtil.w("Respone：method: " + method + "data: " + holder.value);
                    return holder.value;
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.e("qwer", "Respone：method: " + method + "网络异常");
                    return "网络异常";
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                // A reply whose text equals one of the sentinels is reported the same way as the
                // real failure.
                if (s == null || StringUtils.isAllEqualIgnoreCase(s, "连接服务器失败")) {
                    callback.onError("连接服务器失败");
                    return;
                }
                if (StringUtils.isAllEqualIgnoreCase(s, "网络异常")) {
                    callback.onError("网络异常");
                    return;
                }

                try {
                    JSONObject json = new JSONObject(s);
                    Log.i("qwer", "onPostExecute: " + json.toString());
                    int status = json.getInt("Status");
                    if (status == 200) {
                        // getString hands Data back as text, so an object Data arrives as its JSON
                        // string; a missing Data key throws and becomes a parse error.
                        callback.onSuccess(json.getString("Data"));
                    } else {
                        callback.onError(json.getString("Message"));
                    }
                } catch (JSONException e) {
                    callback.onError("数据解析错误");
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 请求接口
     */
    @SuppressLint("StaticFieldLeak")
    public void postMapData(final String method, final Object params, final ResponseCallback callback) {
        // Unlike postData, the whole envelope is serialized with Gson, so params may be any object
        // Gson can turn into JSON. The data and the key are each made by their own toJson call on
        // the same map.
        SoapObject request = new SoapObject("http://tempuri.org/", method);
        // 设置参数
        Object data = params;
        if (data == null) {
            data = "";
        }
        // HashMap gives no fixed order for the Data, Version and Device keys in the serialized
        // text.
        Map<String, Object> map = new HashMap<>();
        map.put("Data", data);
        map.put("Version", version);
        map.put("Device", DeviceUtils.getUniqueDeviceId());

        String ip = App.baseUrl;
        Logger.debug("data: " + GsonUtils.toJson(map));
        Logger.debug("key: " + SampleOrderData.getSampleOrderJson(GsonUtils.toJson(map)));

        request.addProperty("ticket", App.getUserTicket());
        request.addProperty("key", SampleOrderData.getSampleOrderJson(GsonUtils.toJson(map)));
        request.addProperty("data", GsonUtils.toJson(map));

        // 构造参数指定SOAP版本，setOutputSoapObject设置请求体
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        final HttpTransportSE ht = new HttpTransportSE(ip, timeout);
        Logger.debug("ip:" + ip + "Request：method: " + method + "data: " + GsonUtils.toJson(map));

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                try {
                    // Same flow as postData: the reply text or a sentinel goes on to
                    // onPostExecute.
                    ht.call("http://tempuri.org/" + method, envelope);
                    SoapObject object = (SoapObject) envelope.bodyIn;
                    if (object == null) {
                        Logger.verbose("Respone：method: " + method + "返回 object==NULL");
                        return "连接服务器失败";
                    }

                    ValueHolder<String> holder = new ValueHolder<String>(object.getProperty(0).toString());
                    Logger.verbose("Respone：method: " + method + " data: " + holder.value);
                    return holder.value;
                } catch (XmlPullParserException e) {
                    // Falls through to null, which is reported as 连接服务器失败.
                    e.printStackTrace();
                } catch (IOException e) {
                    Logger.error("Respone：method: " + method + "网络异常");
                    return "网络异常";
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                if (s == null || StringUtils.isAllEqualIgnoreCase(s, "连接服务器失败")) {
                    callback.onError("连接服务器失败");
                    return;
                }
                if (StringUtils.isAllEqualIgnoreCase(s, "网络异常")) {
                    callback.onError("网络异常");
                    return;
                }

                try {
                    JSONObject json = new JSONObject(s);
                    Logger.warn("onPostExecute: " + json.toString());
                    int status = json.getInt("Status");
                    // Status 200 passes Data as text to onSuccess; other statuses pass Message to
                    // onError.
                    if (status == 200) {
                        callback.onSuccess(json.getString("Data"));
                    } else {
                        callback.onError(json.getString("Message"));
                    }
                } catch (JSONException e) {
                    callback.onError("数据解析错误");
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
