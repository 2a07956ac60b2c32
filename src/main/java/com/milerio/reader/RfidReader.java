/*
 * Talks to an external RFID service purely through broadcasts. Each command is an Intent with a
 * fixed action string, and the service's replies come back to receiver, which forwards them to the
 * current ReaderListener. start returns the one shared instance and re-registers it with a new
 * context and listener, and the servicestart reply triggers connect. startInventory sets reading
 * and requests a round, and every inventorytagend reply requests another until stopInventory
 * clears reading. Inventory reports are merged into tags by epcTid, with recording throttled as
 * the list grows, and close stops, disconnects and unregisters.
 */
package com.milerio.reader;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton class for handling RFID operations.
 */
public class RfidReader {
    private static RfidReader instance;
    private ReaderListener listener;
//当前读取状态
    private boolean reading = false;
    /**
     * Beep state sent by startInventory; stopInventory always sends off regardless of this value.
     */
    private boolean beepOn = true;
    private Context context = null;

    // These are for throttling fancy tag reports:
    private boolean reportAll = true;
    /**
     * Created with the instance inside start, so it is bound to the Looper of the thread that
     * first calls start; it runs the throttle reset and the delayed onConnect.
     */
    private Handler handler = new Handler();
    /**
     * Minimum gap in milliseconds between reports recorded into tags; 0 means every report is
     * recorded, and updateThrottle raises it as the list grows.
     */
    private int throttleMs = 0;

//    连接状态
    private boolean connected = false;

    /**
     * Dispatches the service replies to the listener callbacks.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        //广播状态切换
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            // After close clears the listener, every reply is ignored, including those answering
            // close's own stop and disconnect broadcasts.
            if (listener == null || action == null)
                return;
            switch (action) {
                case "com.supoin.rfid.reply.connect":
                    if (extras == null)
                        return;
//                    extras.getBoolean(key) 返回指定key对应的真值（true）或者默认值（false）
                    listener.onConnect(extras.getBoolean("isSuccess", false));
                    break;
                case "com.supoin.rfid.reply.writetag":
                    //                    写入成功
                    if (extras == null)
                        return;
                    listener.onWriteTag(extras.getBoolean("isSuccess", false));
                    break;
                case "com.supoin.rfid.reply.locktag":
                    if (extras == null)
                        return;
                    listener.onLock(extras.getInt("lockType"));
                    break;
                case "com.supoin.rfid.reply.getparameters":
                    if (extras == null)
                        return;
                    listener.onGetParameter(extras.getInt("paraKey"), extras.getInt("paraValue"));
                    break;
                case "com.supoin.rfid.reply.setparameters":
//                    是否成功
                    if (extras == null)
                        return;
                    listener.onSetParameter(extras.getInt("paraKey"),
                            extras.getBoolean("isSuccess"));
                    break;
                case "com.supoin.rfid.reply.readtag":
                    if (extras == null)
                        return;
                    listener.onReadTag(extras.getByteArray("tagData"));
                    break;
                case "com.supoin.rfid.reply.servicestart":
                    // connect is sent only while not connected, so a service restart during an
                    // existing connection sends no new connect request.
                    if (!connected)
                        connect();
                    listener.onServiceStart();
                    break;

                case "com.supoin.rfid.reply.inventorytag":
                    // Reports that arrive after stopInventory are dropped because reading is
                    // already false.
                    if (extras == null || !reading)
                        return;
                    byte[] epcTid = extras.getByteArray("epcTid");
                    byte[] pc = extras.getByteArray("pc");
                    byte count = extras.getByte("count");
                    float rssi = extras.getFloat("rssi");
                    float freq = extras.getFloat("freq");
                    byte[] epc = extras.getByteArray("epc");
                    byte[] tid = extras.getByteArray("tid");

                    // The throttle is recomputed from the current list size before each report is
                    // judged.
                    updateThrottle();

                    // When throttling, only the first report in each throttleMs window is merged
                    // into tags; the others skip addOrMergeTag and onNewTag but still reach
                    // onInventory below. With 3000 tags, for example, at most one report per 20 ms
                    // is recorded.
                    if (throttleMs == 0 || reportAll) {
                        HashMap<String, String> map = new HashMap<>();
                        if (epcTid != null)
                            map.put("epcTid", HexUtils.toHex(epcTid));
                        if (epc != null)
                            map.put("epc", HexUtils.toHex(epc));
                        if (tid != null)
                            map.put("tid", HexUtils.toHex(tid));
                        if (pc != null)
                            map.put("pc", HexUtils.toHex(pc));
                        // count is a byte, so String.valueOf keeps its sign; a byte of -1 is
                        // stored as "-1" and summed as such by addOrMergeTag.
                        map.put("count", String.valueOf(count));
                        map.put("rssi", String.valueOf(rssi));
                        map.put("freq", String.valueOf(freq));
                        addOrMergeTag(map, epcTid, epc, tid, pc, count, rssi, freq);

                        // If throttle is non-zero, we're throttling...
                        if (throttleMs > 0) {
                            // Closes the window until the posted Runnable sets reportAll back
                            // after throttleMs.
                            reportAll = false;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reportAll = true;
                                }
                            }, throttleMs);
                        }
                    }
                    // Fires for every accepted report, whether or not it was recorded in tags.
                    listener.onInventory(epcTid, epc, tid, pc, count, rssi, freq);
                    break;
//                    接收 刷新成功信息
                case "com.supoin.rfid.reply.refreshmodule":
                    listener.onRefresh();
                    break;
//                    停止扫描
                case "com.supoin.rfid.reply.inventorytagend":
//                    是否开始扫描
                    if (reading) {
                        // Each end-of-round reply starts another round while reading, forming a
                        // loop that stopInventory ends by clearing reading.
                        broadcast("com.supoin.rfid.action.inventorytag");
                    }
                    break;
                case "com.supoin.rfid.reply.disconnect":
                    if (extras == null)
                        return;
                    listener.onDisconnect(extras.getBoolean("isSuccess", false));

                    break;
                case "com.supoin.rfid.reply.error":
                    listener.onError();
                    break;
                case "com.supoin.rfid.reply.setbeep":
                    listener.onBeep();
                    break;
            }

        }
    };
    /**
     * This is used to keep track of seen tags.
     */
    public List<HashMap<String, String>> tags = new ArrayList<>();

    /**
     * The public starter method. Takes a context and a single listener object.
     */
    public static synchronized RfidReader start(Context context, ReaderListener listener){
        if (instance == null) {
            instance = new RfidReader();
        }
        instance.register(context, listener);
        return instance;
    }

    /**
     * Calculates a sane check interval based on the size of the tag list.
     */
    private void updateThrottle() {
        // Counts matching no branch (2000 or fewer, exactly 6000, exactly 10000) keep the previous
        // throttleMs; for example 7500 tags gives 45 ms and 12000 gives 65 ms.
        int n = tags.size();
        if (n > 2000 && n < 6000)
            throttleMs = 20;
        else if (n > 6000 && n < 10000)
            throttleMs = 45;
        else if (n > 10000)
            throttleMs = 65;
    }

    /**
     * Adds a newly discovered tag to the list, or updates the counter on an
     * existing tag entry.
     */
    private void addOrMergeTag(HashMap<String, String> map,
                               byte[] epcTid, byte[] epc, byte[] tid, byte[] pc,
                               byte count, float rssi, float freq) {
        // Returns without recording or notifying when either list or entry is missing.
        if (tags == null || map == null) return;
        Boolean exists = false;
        for (HashMap<String, String> tag : tags) {
            // Entries are matched by the hex string of epcTid; a report without epcTid never
            // matches, so it is appended and reported as new every time.
            if (map.get("epcTid") != null && map.get("epcTid").equals(tag.get("epcTid"))) {
                exists = true;
                // Counts are summed as decimal strings: a stored "3" plus a report count of 2
                // becomes "5".
                tag.put("count", String.valueOf(Integer.valueOf(tag.get("count")) + Integer.valueOf(map.get("count"))));
                break;
            }
        }
        if (!exists) {
            tags.add(map);
            // onNewTag fires only on the first sighting of an epcTid since the list was last
            // cleared.
            listener.onNewTag(epcTid, epc, tid, pc, count, rssi, freq);
        }
    }

    private void broadcast(String action) {
        // Commands sent before start or after close are silently dropped because context is null.
        if (context == null)
            return;
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    private void broadcast(String action, Bundle extras) {
        if (context == null)
            return;
        Intent intent = new Intent();
        intent.setAction(action);
        // Adds the command's parameters, such as the on_off flag from setBeep.
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    /**
     * Registers {@link #receiver} for the service replies, sends the
     * start-service broadcast and resets the read status.
     */
    private void register(Context context, ReaderListener listener) {
        // On a repeated start the receiver is unregistered from the previous context; the
        // IllegalArgumentException raised when it was not registered is ignored.
        if (this.context != null) {
            try {
                this.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        this.context = context;
        this.listener = listener;
        // Because tags is cleared, every call to start begins an empty list and new-tag reports
        // begin again.
        reading = false;

        tags.clear();
//        注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.supoin.rfid.reply.servicestart");
        intentFilter.addAction("com.supoin.rfid.reply.error");
        intentFilter.addAction("com.supoin.rfid.reply.connect");
        intentFilter.addAction("com.supoin.rfid.reply.disconnect");
        intentFilter.addAction("com.supoin.rfid.reply.readtag");
        intentFilter.addAction("com.supoin.rfid.reply.writetag");
        intentFilter.addAction("com.supoin.rfid.reply.locktag");
        intentFilter.addAction("com.supoin.rfid.reply.inventorytag");
        intentFilter.addAction("com.supoin.rfid.reply.inventorytagend");
        intentFilter.addAction("com.supoin.rfid.reply.refreshmodule");
        intentFilter.addAction("com.supoin.rfid.reply.setbeep");
        intentFilter.addAction("com.supoin.rfid.reply.setparameters");
        intentFilter.addAction("com.supoin.rfid.reply.getparameters");
        // Replies are only delivered from here on, so the servicestart reply to the broadcasts
        // below can be received.
        this.context.registerReceiver(receiver, intentFilter);

        // Sent once as an implicit broadcast and once addressed to the service's receiver
        // component; the explicit copy can reach a manifest-declared receiver where implicit
        // delivery to it is restricted.
        Intent intent = new Intent("com.supoin.rfid.action.startservice");
//        发送广播，启动服务
        this.context.sendBroadcast(intent);
//        再次发送，直接发给服务的接收器
        intent.setComponent(new ComponentName("com.supoin.rfidservice",
                "com.supoin.rfidservice.receiver.StartServiceReceiver"));
//       发送广播
        this.context.sendBroadcast(intent);


        // connected survives re-registration of the shared instance, and servicestart then sends
        // no connect, so the new listener gets onConnect(true) here after 100 ms instead.
        if (connected) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RfidReader.this.listener.onConnect(true);
                }
            }, 100);
        }
    }

    /**
     * Stops everything and unregisters stuff.
     */
    public void close() {
        // The listener is cleared first so that replies to the stop and disconnect broadcasts
        // below are ignored.
        listener = null;
        reading = false;
        connected = false;
        tags.clear();

        if (context != null) {
            // These broadcasts need context, which is nulled only after them.
            stopInventory();
            disconnect();
//            取消注册
            context.unregisterReceiver(receiver);
        }
        context = null;
    }

    /**
     * Start the non-block service connection.
     */
    private void connect() {
        broadcast("com.supoin.rfid.action.connect");
        // connected is set when the request is sent, not when the reply arrives; the isSuccess
        // value passed to onConnect does not change it.
        connected = true;
    }

    /**
     * Stop the non-block service connection.
     */
    private void disconnect() {
        broadcast("com.supoin.rfid.action.disconnect");
        // connected is cleared as soon as the request is sent, whatever the reply reports.
        connected = false;
    }

    /**
     * Starts the RFID scanning module.
     */
    public void startInventory() {
        // reading must be true before the request goes out, or the receiver drops the resulting
        // inventory reports.
        reading = true;
//        聲音
        setBeep(beepOn);
        broadcast("com.supoin.rfid.action.inventorytag");
    }

    /**
     * Stops the RFID scanning module.
     */
    public void stopInventory() {
        reading = false;
        // The beep is muted on every stop, whatever beepOn holds.
        setBeep(false);
        broadcast("com.supoin.rfid.action.inventorytagstop");
    }

    /**
     * Un/mutes the beep.
     */
    private void setBeep(boolean on) {
        Bundle b = new Bundle();
        b.putBoolean("on_off", on);
        broadcast("com.supoin.rfid.action.setbeep", b);
    }

    /**
     * These works offer a callback interface for most userful RFID actions.
     */
    public static class ReaderListener {
        /**
         * Receives the tagData of a readtag reply; every callback here is empty, so a subclass
         * overrides only the ones it needs.
         */
        public void onReadTag(byte[] id) {
        }

        public void onWriteTag(boolean erased) {
        }

        public void onInventory(byte[] epcTid, byte[] epc, byte[] tid, byte[] pc, byte count, float rssi, float freq) {
        }

        /**
         * Called only for the first sighting of an epcTid, while onInventory is called for every
         * accepted report.
         */
        public void onNewTag(byte[] epcTid, byte[] epc, byte[] tid, byte[] pc, byte count, float rssi, float freq) {
        }

        public void onLock(int lock) {
        }

        public void onSetParameter(int paraKey, boolean isSuccess) {
        }

        public void onGetParameter(int paraKey, int paraValue) {
        }

        /**
         * Besides the service's connect reply, register calls this with true when the instance is
         * already connected.
         */
        public void onConnect(boolean isSuccess) {
        }

        public void onDisconnect(boolean isSuccess) {
        }

        public void onServiceStart() {
        }

        public void onRefresh() {
        }

        public void onError() {
        }

        public void onBeep() {
        }
    }

}
