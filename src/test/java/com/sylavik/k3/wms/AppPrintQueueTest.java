/*
 * Test of the app's print queue through a Robolectric Bluetooth socket. It connects the shared
 * label printer and reaches its private socket to read the bytes written to it. The test queues
 * one label, waits until the print thread is blocked mid-write on a full pipe, then queues a
 * second label. Once a reader thread drains the pipe, each tag must appear exactly once and in
 * queue order. The finally block turns printing off and closes the pipe, so a print thread still
 * writing fails and moves on rather than blocking later tests.
 */
package com.sylavik.k3.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.sylavik.k3.wms.zksdk.LabelCanvas;
import com.sylavik.k3.wms.zksdk.LabelPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** App's print thread, with LabelPrinter's printer on a Bluetooth socket (Robolectric's): the bytes it gets. */
@RunWith(RobolectricTestRunner.class)
public class AppPrintQueueTest {

    /**
     * Every label is identical except for the intrust person, so that field's value is the marker
     * used to find each label in the output.
     */
    private static PrintDataServiceGet label(String person) {
        PrintDataServiceGet data = new PrintDataServiceGet();
        data.setCungen(true);
        data.setWaybillID(880001);
        data.setReceiveAddress("成都");
        data.setProductType("普通");
        data.setReceivePerson("王五");
        data.setDeliveryStationName("");
        data.setIntrustPerson(person);
        return data;
    }

    private static int count(String text, String part) {
        int n = 0;
        // Each search restarts one character after the previous match, so overlapping matches are
        // counted as well.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }

    /**
     * ISO-8859-1 maps each byte to exactly one character, so the ASCII tags can be found whatever
     * the other bytes are. The lock matches the reader thread's writes.
     */
    private static String text(ByteArrayOutputStream out) {
        synchronized (out) {
            return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void entryQueuedDuringAPassIsPrintedOnceInTheNext() throws Exception {
        LabelCanvas printer = LabelPrinter.getPrinter();
        assertTrue(printer.connect("00:11:22:33:44:55"));
        // The socket field is private, so reflection reaches it, and Robolectric's shadow exposes
        // what the app writes as a PipedInputStream.
        Field socket = LabelCanvas.class.getDeclaredField("socket");
        socket.setAccessible(true);
        PipedInputStream sink = shadowOf((BluetoothSocket) socket.get(printer)).getOutputStreamSink();
        // This static flag is switched on before anything is queued and reset in finally, so other
        // tests do not print.
        App.printEnabled = true;
        Thread reader = null;
        try {
            App.enqueuePrintData(label("TAG-A"));
            // the label is longer than the pipe: the print thread waits in its pass until it is read
            for (int i = 0; i < 200 && sink.available() < 1024; i++) Thread.sleep(20);
            // This confirms that the first pass is stuck partway through the label before the
            // second one is queued.
            assertEquals(1024, sink.available());
            // This entry arrives while the first pass is still running, which is the case under
            // test.
            App.enqueuePrintData(label("TAG-B"));

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            reader = new Thread(() -> {
                byte[] buf = new byte[4096];
                try {
                    while (!Thread.interrupted()) {
                        // The loop polls available() rather than blocking in read, so an interrupt
                        // ends it within about 10 ms.
                        if (sink.available() == 0) {
                            Thread.sleep(10);
                            continue;
                        }
                        int n = sink.read(buf);
                        synchronized (out) {
                            out.write(buf, 0, n);
                        }
                    }
                } catch (IOException | InterruptedException ignored) {
                    // the end of the test
                }
            });
            reader.start();
            // The loop waits up to 500 x 20 ms, or 10 s, for the second tag to reach the output.
            for (int i = 0; i < 500 && !text(out).contains("TAG-B"); i++) Thread.sleep(20);
            Thread.sleep(1000); // the next passes have had time to print anything again
            String printed = text(out);
            // Exactly one copy of each tag means neither entry was dropped or printed twice.
            assertEquals(1, count(printed, "TAG-A"));
            assertEquals(1, count(printed, "TAG-B"));
            // The first tag must come before the second, so queue order is kept.
            assertTrue(printed.indexOf("TAG-A") < printed.indexOf("TAG-B"));
        } finally {
            App.printEnabled = false;
            if (reader != null) reader.interrupt();
            sink.close(); // the print thread, if still writing, fails its write and goes on
            // Disconnecting last leaves the printer unconnected for the tests that follow.
            printer.disconnect();
        }
    }
}
