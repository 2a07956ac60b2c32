/*
 * Stand-in for the handheld's RFID service (a separate app on the device, not served), which
 * com.milerio.reader.RfidReader drives by broadcasts: it takes the "com.supoin.rfid.action.*"
 * broadcasts and answers with "com.supoin.rfid.reply.*" ones. Its reader field holds the tags that
 * a run or test gives (give(...), as hex EPC codes); each inventory round reports every one of
 * them, then the end of the round, one round time later, as the device does.
 */
package standin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RfidService extends BroadcastReceiver {
    private static final String ACTION = "com.supoin.rfid.action.";
    private static final String REPLY = "com.supoin.rfid.reply.";
    /** How long one inventory round takes. */
    private static final long ROUND_MS = 200;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<byte[]> field = new ArrayList<>();
    private boolean connected;
    private boolean inventory;

    private RfidService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the service on the device: from now on it answers the reader's broadcasts. */
    public static RfidService install(Context context) {
        RfidService service = new RfidService(context);
        IntentFilter filter = new IntentFilter();
        for (String a : new String[]{"startservice", "connect", "disconnect", "inventorytag", "inventorytagstop", "setbeep"}) {
            filter.addAction(ACTION + a);
        }
        service.context.registerReceiver(service, filter);
        return service;
    }

    /** The tags now in the reader's field, as hex EPC codes. */
    public synchronized RfidService give(String... epcs) {
        field.clear();
        for (String epc : epcs) {
            byte[] bytes = new byte[epc.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(epc.substring(2 * i, 2 * i + 2), 16);
            field.add(bytes);
        }
        return this;
    }

    public void uninstall() {
        handler.removeCallbacksAndMessages(null);
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        switch (intent.getAction().substring(ACTION.length())) {
            case "startservice":
                reply(new Intent(REPLY + "servicestart"));
                break;
            case "connect":
                connected = true;
                reply(new Intent(REPLY + "connect").putExtra("isSuccess", true));
                break;
            case "disconnect":
                connected = false;
                inventory = false;
                reply(new Intent(REPLY + "disconnect").putExtra("isSuccess", true));
                break;
            case "setbeep":
                reply(new Intent(REPLY + "setbeep"));
                break;
            case "inventorytag":
                if (!connected) {
                    reply(new Intent(REPLY + "error"));
                } else if (!inventory) {
                    inventory = true;
                    round();
                }
                break;
            case "inventorytagstop":
                inventory = false;
                handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    /** One inventory round: every tag in the field, then (a round time later) the end of the round. */
    private synchronized void round() {
        for (byte[] epc : field) {
            reply(new Intent(REPLY + "inventorytag").putExtra("epc", epc).putExtra("epcTid", epc)
                    .putExtra("pc", new byte[]{0x30, 0x00}).putExtra("count", (byte) 1)
                    .putExtra("rssi", -50f).putExtra("freq", 920.625f));
        }
        handler.postDelayed(() -> {
            inventory = false;
            reply(new Intent(REPLY + "inventorytagend"));
        }, ROUND_MS);
    }

    private void reply(Intent intent) {
        context.sendBroadcast(intent);
    }
}
