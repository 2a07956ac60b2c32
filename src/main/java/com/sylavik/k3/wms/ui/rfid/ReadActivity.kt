/*
 * Runs an RFID inventory screen. onStart opens an RfidReader whose listener keeps connectStatus
 * current and rebuilds the shown tag list on each inventory callback. Both the start/stop button
 * and the hardware key go through runIfConnected, so scanning can be toggled only after the reader
 * reports a connection. Completing the scan returns all tags, joined by semicolons, to the calling
 * screen.
 */
package com.sylavik.k3.wms.ui.rfid

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.rfid.adapter.RfidAdapter
import com.milerio.reader.RfidReader
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.util.ToastUtils2
import java.util.Locale

class ReadActivity : BaseToolbarActivity() {
    private lateinit var moduleController: RfidReader

    /**
     * 是否已经开始扫描
     */
    private var running = false
    private val adapter by lazy {
        RfidAdapter()
    }
    /**
     * Holds the uppercased tag strings that are shown in the list and joined on completion. It is
     * rebuilt from the reader on every inventory callback.
     */
    private val tagList by lazy {
        mutableListOf<String>()
    }

    /**
     * RFID连接状态
     */
    private var connectStatus = ConnectStatus.CONNECTING


    override fun onStart() {
        super.onStart()
        // A new reader is started each time the activity becomes visible. connectStatus changes
        // only through these callbacks.
        moduleController = RfidReader.start(this, object : RfidReader.ReaderListener() {
            override fun onConnect(connected: Boolean) {
                super.onConnect(connected)
                // Only a successful connect shows a toast. A failed connect goes straight to
                // DIS_CONNECTED, the same state a disconnect or an error produces.
                connectStatus = if (connected) {
                    ToastUtils2.showSuccess(R.string.rfid_connect_success)
                    ConnectStatus.CONNECTED
                } else {
                    ConnectStatus.DIS_CONNECTED
                }
            }

            override fun onDisconnect(disconnected: Boolean) {
                super.onDisconnect(disconnected)
                connectStatus = ConnectStatus.DIS_CONNECTED
            }

            override fun onError() {
                super.onError()
                connectStatus = ConnectStatus.DIS_CONNECTED
            }

            // The callback's arguments are not read; the full tag set is taken from
            // moduleController.tags instead.
            override fun onInventory(firstBytes: ByteArray?, secondBytes: ByteArray?, thirdBytes: ByteArray?, fourthBytes: ByteArray?, byteValue: Byte, firstFloat: Float, secondFloat: Float) {
                super.onInventory(firstBytes, secondBytes, thirdBytes, fourthBytes, byteValue, firstFloat, secondFloat)
                refreshTags()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.bt_op).setOnClickListener {
            runIfConnected { toggleScanning() }
        }
        findViewById<Button>(R.id.bt_complete).setOnClickListener {
            completeScan()
        }
    }

    /**
     * 已连接则执行给定的方法，否则根据不同的状态进行不同的提示。
     */
    private fun runIfConnected(action: () -> Unit) {
        // connectStatus starts at CONNECTING, so a press before the first onConnect shows only the
        // connecting toast.
        when (connectStatus) {
            ConnectStatus.CONNECTING -> ToastUtils2.showToast(getString(R.string.rfid_connecting))
            ConnectStatus.DIS_CONNECTED -> ToastUtils2.showError(getString(R.string.rfid_dis_connect))
            ConnectStatus.CONNECTED -> action()
        }
    }

    private fun updateToggleButton() {
        findViewById<Button>(R.id.bt_op).setText(if (running) R.string.rfid_stop else R.string.rfid_start)
    }

    override fun initData(savedInstanceState: Bundle?) {
        updateToggleButton()
        findViewById<RecyclerView>(R.id.recyclerView).run {
            adapter = this@ReadActivity.adapter
            this@ReadActivity.adapter.setNewData(tagList)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_read_rfid

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a key-down with scan code 261 is consumed as a start/stop toggle; every other key
        // goes to the default handling.
        if (event!= null && event.scanCode == 261 && event.action == KeyEvent.ACTION_DOWN) {
            runIfConnected { toggleScanning() }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun toggleScanning() {
        running = !running
        updateToggleButton()
        if (running) {
            // Both lists are cleared before starting, so a new run shows only the tags read from
            // then on.
            moduleController.tags.clear()
            tagList.clear()
            moduleController.startInventory()
        } else {
            moduleController.stopInventory()
        }
    }

    private fun refreshTags() {
        val moduleTag = moduleController.tags
        tagList.clear()
        val list = mutableListOf<String>()
        for (map in moduleTag) {
            // A tag whose epc is empty or missing falls back to its epcTid value. Either value is
            // uppercased with Locale.ROOT, so "e200ab" becomes "E200AB".
            if (TextUtils.isEmpty(map["epc"])) {
                list.add((map["epcTid"] + "").toUpperCase(Locale.ROOT))
            } else {
                list.add((map["epc"] + "").toUpperCase(Locale.ROOT))
            }
        }
        tagList.addAll(list)
        adapter.setNewData(tagList)
        findViewById<TextView>(R.id.tv_rfid_count).text = tagList.size.toString()
    }

    /**
     * 停止扫描，将所有标签拼接后返回上一个界面。
     */
    private fun completeScan() {
        // Unlike the toggle, this path does not check connectStatus. It stops the reader and
        // resets the button before it checks for tags.
        running = false
        moduleController.stopInventory()
        updateToggleButton()
        if (tagList.isEmpty()) {
            ToastUtils2.showToast(getString(R.string.rfid_empty))
            return
        }
        // For the tags A1 and B2, the result is "A1;B2".
        val result = tagList.joinToString(";")
        returnResult(result)
    }

    private fun returnResult(tagString: String) {
        with(Intent()) {
            putExtra("tagString", tagString)
            // The joined string is returned under the tagString extra with result code 10002, and
            // then the activity finishes.
            setResult(10002, this)
            finish()
        }

    }

    override fun onStop() {
        super.onStop()
        // Inventory stops whenever the activity leaves the screen, while the reader itself is
        // closed only in onDestroy.
        moduleController.stopInventory()
    }

    override fun onDestroy() {
        super.onDestroy()
        moduleController.close()
    }

    companion object
}
