/*
 * Service that connects to scales through ScaleController and rebroadcasts each reading as an
 * ACTION_WEIGHT_RESULT intent carrying a WeightResult. It also listens for ACTION_CLICK_ZERO
 * broadcasts and responds by sending a command to the scale that reported most recently. The
 * static running flag is true between onCreate and onDestroy.
 */
package com.sylavik.k3.wms.util;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.ArrayList;

import sca100.ScaleController;
import sca100.ScaleData;

public class WeightService extends Service {

    public static boolean running = false;
    private ScaleController callback;
    private ArrayList<ScaleData> weights;
    private String targetDeviceName;
    /**
     * A single object is reused for every reading and overwritten in place before each broadcast.
     */
    private WeightResult result = new WeightResult();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof ScaleData) {
                ScaleData weight = (ScaleData) msg.obj;
                // Remembers the device of the latest reading; sendMatchedWeight uses it to choose
                // which scale receives the command.
                targetDeviceName = weight.deviceName;
                result.deviceaddr = weight.deviceAddr;
                result.devicename = weight.deviceName;
                result.mtime = weight.updateTime;
                result.sumvalue = weight.sumValue;
                result.scalevalue = weight.scaleValue;

                Intent intent = new Intent("ACTION_WEIGHT_RESULT");
                intent.putExtra("ACTION_WEIGHT_RESULT", result);
                sendBroadcast(intent);
            }
        }
    };
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sendMatchedWeight();
        }
    };

    @Override
    public void onCreate() {
        this.running = true;
        callback = new ScaleController(handler);
        // The scale list is fetched once here, and sendMatchedWeight searches this list.
        weights = callback.getScales();
        callback.start();
        registerReceiver(receiver, new IntentFilter("ACTION_CLICK_ZERO"));
    }

    @Override
    public void onDestroy() {
        this.running = false;
        callback.stop();
        unregisterReceiver(receiver);
    }

    private void sendMatchedWeight() {
        ScaleData matchedWeight = null;
        // Does nothing until a reading has arrived, because targetDeviceName stays null until
        // then; device names are compared without regard to case.
        if (!StringUtils.isBlank(targetDeviceName) && !weights.isEmpty()) {
            for (ScaleData weight : weights) {
                if (StringUtils.isAllEqualIgnoreCase(targetDeviceName, weight.deviceName)) {
                    matchedWeight = weight;
                    break;
                }
            }
        }

        if (callback != null && matchedWeight != null) {
            callback.sendCommand(matchedWeight, (byte)1);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
