/*
 * Collects serial-number tags for one material during a stock take and submits them to the server
 * as one batch. Codes come in through the scan field in three modes: a single barcode, a delimited
 * list, or a head and tail pair that is expanded into a numeric range. Every path ends in
 * scannedItems, which the adapter displays and the counter mirrors. A duplicate single code is
 * refused with a message, while duplicates in a batch are skipped silently. The MaterialInfo read
 * from the launching intent in initData must be present for uploadTags to send anything, and a
 * successful upload hands the response back to the caller and closes the screen.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ScannedTagItem
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InventoryTagRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InventoryTagResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakeLabelAdapter
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.MaterialInfo
import com.sylavik.k3.wms.view.isAdapterEmpty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_stock_take_label.*
import java.io.Serializable
import java.math.BigDecimal
import java.util.regex.Pattern

class StockTakeLabelActivity : BaseToolbarActivity() {

    /**
     * Set from the "pd" intent extra; uploadTags copies its customer, material, stock and place
     * ids into the request.
     */
    private var materialInfo: MaterialInfo? = null
    private var adapter: StockTakeLabelAdapter? = null
    /**
     * Backing list shared with the adapter, so each change here must be followed by
     * notifyDataSetChanged and a counter update.
     */
    private val scannedItems = mutableListOf<ScannedTagItem>()

    override fun getLayoutId(): Int = R.layout.activity_stock_take_label

    override fun initView(savedInstanceState: Bundle?) {
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        rb_barcode.isChecked = true
        tv_tag_desc.text = "SN"
        et_tag_code.requestFocus()

        // Only the label changes here; the active mode is read from the checked radio button each
        // time Enter is pressed.
        rg_style.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_barcode -> tv_tag_desc.text = "SN"
                R.id.rb_qrcode -> tv_tag_desc.text = "二维码"
                R.id.rb_head_and_tail -> tv_tag_desc.text = "扫头"
            }
        }

        // The tail field is shown only in head-and-tail mode, the only mode that reads it.
        rb_head_and_tail.setOnCheckedChangeListener { button, isChecked ->
            when (button!!.id) {
                R.id.rb_head_and_tail -> if (isChecked) {
                    et_tag_tail_ll.visibility = View.VISIBLE
                } else {
                    et_tag_tail_ll.visibility = View.GONE
                }
            }
        }

        // Barcode mode adds the raw text as one code, head-and-tail mode only moves on to the tail
        // field, and any other mode splits the text into several codes.
        et_tag_code.setEnterKeyListener(true) {
            validateEditText(et_tag_code, R.string.please_input) {
                when {
                    rb_barcode.isChecked -> {
                        addSingleTag(et_tag_code.text.toString())
                    }
                    rb_head_and_tail.isChecked -> {
                        handleScanStep(1)
                    }
                    else -> {
                        parseTagInput(et_tag_code.text.toString())
                    }
                }
            }
        }

        // Enter in the tail field completes a head-and-tail pair and starts the range expansion.
        et_tag_tail.setEnterKeyListener(true) {
            validateEditText(et_tag_tail, R.string.please_input) {
                handleScanStep(2)
            }
        }

        adapter = StockTakeLabelAdapter(R.layout.item_tag_receive_scanned, scannedItems)
        adapter!!.setOnItemChildLongClickListener(NoOpItemChildLongClickListener)
        // Tapping a child view of a row removes that row; position indexes scannedItems directly
        // because the adapter shares that list.
        adapter!!.setOnItemChildClickListener { _, _, position ->
            scannedItems.removeAt(position)
            tv_already_receive.text = scannedItems.size.toString()
            adapter!!.notifyDataSetChanged()
        }
        rlv_scanned.setAdapter(adapter)

        tv_clear_all.setOnClickListener {
            // Clearing needs confirmation first, and the counter is reset along with the list.
            MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content("是否清空所有标签？")
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    scannedItems.clear()
                    adapter!!.notifyDataSetChanged()
                    tv_already_receive.text = scannedItems.size.toString()
                }.show()
        }
    }

    private fun clearTagInput() {
        et_tag_code.setText(null)
        et_tag_code.requestFocus()
    }

    override fun initData(bundle: Bundle?) {
        tv_already_receive.text = "0"

        // Saving needs at least one code and a confirmation; only the tag codes are sent, in list
        // order.
        sure_btn.setOnClickListener {
            if (adapter!!.isAdapterEmpty()) {
                ToastUtils2.showError("暂无标签数据")
                return@setOnClickListener
            }
            MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content("是否确定保存？")
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    val tagCodes = scannedItems.map { it.tagCode }
                    uploadTags(tagCodes)
                }.show()
        }

        if (intent == null) return
        val extras = intent.extras
        if (extras != null) {
            // If the "pd" extra is missing, materialInfo stays null and a later save sends
            // nothing.
            materialInfo = extras.getSerializable("pd") as MaterialInfo?
        }
        if (materialInfo == null) return
    }

    private fun uploadTags(tags: List<String>) {
        // Without material info, no request is built and no progress dialog is shown.
        val pd = materialInfo ?: return
        showProgressDialog(R.string.in_progress)
        val data = InventoryTagRequest().apply {
            custId = pd.custId
            materialId = pd.materialId
            stockId = pd.stockId
            placeId = pd.placeId
            sns = tags
        }
        val req = BaseRequest<InventoryTagRequest>("AppGeneralInventoryTagImpl").apply {
            this.data = data
        }
        ServiceHolder.getService()
            .inventoryTag(req)
            .enqueue(ResultCallback(object : ApiCallback<InventoryTagResponse>() {
                // Both callbacks dismiss the progress dialog shown above, so it does not stay up
                // after a failure.
                override fun showError(error: ApiError) {
                    super.showError(error)
                    dismissProgressDialog()
                    ToastUtils2.showError(error.message)
                }
                override fun onSuccess(response: InventoryTagResponse?) {
                    dismissProgressDialog()
                    // Only code 200 counts as success: the response goes back to the caller under
                    // "tag" with RESULT_OK and the screen closes. Any other code leaves the screen
                    // and the scanned list unchanged.
                    if (response!!.code == 200) {
                        ToastUtils2.showSuccess("盘点标签成功")
                        val intent = Intent()
                        intent.putExtra("tag", response as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        ToastUtils2.showError("盘点标签失败")
                    }
                }
            }))
    }

    private fun parseTagInput(input: String) {
        // The delimiters are comma, semicolon, space, tab, pipe and each newline form (CR, LF,
        // CRLF, or LF followed by CR).
        val regex = ",|;| |\\n\\r|\\r\\n|\\r|\\n|\\t|\\|"
        val list = splitTags(input, regex)

        if (list.isEmpty()) {
            ToastUtils2.showError(R.string.split_tag_error)
            return
        }
        // One code goes through addSingleTag so that a duplicate is reported; several codes go
        // through addTags, which skips duplicates without a message.
        if (list.size == 1) {
            addSingleTag(list[0])
        } else {
            addTags(list.toCollection(ArrayList()))
        }
    }

    /**
     * Keeps only the non-empty pieces between regex matches, so repeated, leading or trailing
     * delimiters produce no empty codes. For example, "A,,B;" gives [A, B], and input made only of
     * delimiters gives an empty list.
     */
    fun splitTags(input: String, delimiterRegex: String?): List<String> {
        val result = mutableListOf<String>()
        val pattern = Pattern.compile(delimiterRegex)
        val matcher = pattern.matcher(input)
        var lastEnd = 0
        while (matcher.find()) {
            val start = matcher.start()
            if (lastEnd < start) {
                result.add(input.substring(lastEnd, start))
            }
            lastEnd = matcher.end()
        }
        if (lastEnd < input.length) {
            result.add(input.substring(lastEnd))
        }
        return result
    }

    /**
     * Rejects a code already in the list with a message naming it; otherwise it appends the code.
     */
    private fun addSingleTag(sn: String) {
        val existingCodes = scannedItems.map { it.tagCode }
        if (existingCodes.contains(sn)) {
            ToastUtils2.showError(getString(R.string.label_promat1, sn))
            return
        }
        appendTag(sn)
    }

    private fun appendTag(sn: String) {
        // Each append refreshes the whole adapter and the counter so both stay in step with
        // scannedItems.
        val item = ScannedTagItem("", "", sn)
        scannedItems.add(item)
        adapter!!.notifyDataSetChanged()
        tv_already_receive.text = scannedItems.size.toString()
    }

    private fun addTags(tags: ArrayList<String>) {
        if (tags.isEmpty()) return

        // The set starts with the codes already scanned, and add returns false for any code
        // already present. This skips both earlier codes and repeats inside tags, while the rest
        // keep their input order.
        val existingCodes = scannedItems.map { it.tagCode }.toMutableSet()
        tags.forEach { sn ->
            if (existingCodes.add(sn)) {
                val item = ScannedTagItem("", "", sn)
                scannedItems.add(item)
            }
        }
        // The adapter and counter are refreshed once, after the whole batch.
        adapter!!.notifyDataSetChanged()
        tv_already_receive.text = scannedItems.size.toString()
    }

    private fun handleScanStep(step: Int) {
        val snList = arrayListOf<String>()
        // Step 1, Enter in the head field, only confirms the head and moves focus to the tail;
        // nothing is added until step 2.
        if (step == 1) {
            ToastUtils2.showSuccess(R.string.success)
            et_tag_tail.requestFocus()
        } else {
            // Step 2 stops with a warning if the head field was emptied after step 1, and with an
            // error if either field is empty.
            if (TextUtils.isEmpty(et_tag_code.text.toString())) {
                ToastUtils2.showWarning(R.string.check_label_series_prampt2)
                return
            }

            val trimmedHead = et_tag_code.text.toString()
            val trimmedTail = et_tag_tail.text.toString()
            if (TextUtils.isEmpty(trimmedHead) || TextUtils.isEmpty(trimmedTail)) {
                ToastUtils2.showError(R.string.check_label_series_prampt3)
                return
            }

            // The two codes must share the same prefix, or both have none, for a range to be
            // built.
            val headLetters = extractPrefix(trimmedHead)
            val tailLetters = extractPrefix(trimmedTail)

            when {
                TextUtils.isEmpty(headLetters) && TextUtils.isEmpty(tailLetters) -> {
                    val numbers = expandRange("", trimmedHead, trimmedTail)
                    snList.addAll(numbers)
                    // Expansion stops just past the cap and always ascends, so the lowest
                    // 1000 codes are kept.
                    if (snList.size > 1000) {
                        ToastUtils2.showWarning(R.string.check_label_series_prampt5)
                        val subList = ArrayList(snList.subList(0, 1000))
                        snList.clear()
                        snList.addAll(subList)
                    }
                    et_tag_tail.setText(null)
                    clearTagInput()
                    addTags(snList)
                }
                // For example, head "SN0098" and tail "SN0102" share prefix "SN", leaving "0098"
                // and "0102", which expand to SN0098 through SN0102. "A5" with "B9" have different
                // prefixes and reach the error branch.
                TextUtils.equals(headLetters, tailLetters) -> {
                    // The prefix ends at the last non-digit, so what remains after removing it
                    // holds no non-digit characters.
                    val numHead = trimmedHead.replace(headLetters, "")
                    val numTail = trimmedTail.replace(tailLetters, "")
                    val numbers = expandRange(headLetters, numHead, numTail)
                    snList.addAll(numbers)
                    // The same 1000-code cap applies as in the unprefixed branch above.
                    if (snList.size > 1000) {
                        ToastUtils2.showWarning(R.string.check_label_series_prampt5)
                        val subList = ArrayList(snList.subList(0, 1000))
                        snList.clear()
                        snList.addAll(subList)
                    }
                    // Both fields are cleared and focus returns to the head field before the codes
                    // are added, ready for the next pair.
                    et_tag_tail.setText(null)
                    clearTagInput()
                    addTags(snList)
                }
                else -> {
                    ToastUtils2.showError(R.string.check_label_series_prampt4)
                }
            }
        }
    }

    // Returns everything up to and including the last non-digit character, or "" if there is none.
    private fun extractPrefix(str: String): String {
        // split("") adds an empty entry before and after the characters, so chars[i] is str[i - 1]
        // and substring(0, i) ends just after the matched character. For "AB12", the scan stops at
        // "B" with i = 2 and returns "AB".
        val chars = str.split("").toTypedArray()
        for (i in chars.indices.reversed()) {
            if (chars[i] != "") {
                // Only 0 to 9 count as digits; any other character ends the prefix.
                if (!Pattern.compile("[0-9]+").matcher(chars[i]).matches()) {
                    return str.substring(0, i)
                }
            }
        }
        return ""
    }

    // Builds every code between the two numeric parts (in either order), each prefixed with the given prefix.
    private fun expandRange(prefix: String, startVal: String, endVal: String): List<String> {
        val numbers = mutableListOf<String>()
        // Identical strings give just one code.
        if (TextUtils.equals(startVal, endVal)) {
            numbers.add("$prefix$startVal")
            return numbers
        }

        // Leading zeros are stripped only for the numeric comparison, and an all-zero value
        // becomes "0".
        val trimmedStart = startVal.replace(Regex("^(0+)"), "")
        val trimmedEnd = endVal.replace(Regex("^(0+)"), "")
        val numStart = if (TextUtils.equals(trimmedStart, "")) "0" else trimmedStart
        val numEnd = if (TextUtils.equals(trimmedEnd, "")) "0" else trimmedEnd

        // Values that are equal after stripping but written differently, such as "007" and "7",
        // give both written forms as two codes.
        if (TextUtils.equals(numStart, numEnd)) {
            numbers.add("$prefix$startVal")
            numbers.add("$prefix$endVal")
            return numbers
        }

        // BigDecimal keeps serial numbers exact even when they are longer than a Long can hold.
        var valStart = BigDecimal(numStart)
        var valEnd = BigDecimal(numEnd)

        return when {
            // A reversed pair is swapped so the range always ascends from the smaller value.
            valStart.compareTo(valEnd) < 0 -> expandNumericRange(prefix, startVal, endVal, valStart, valEnd)
            valStart.compareTo(valEnd) > 0 -> expandNumericRange(prefix, endVal, startVal, valEnd, valStart)
            else -> numbers
        }
    }

    private fun expandNumericRange(
        prefix: String,
        startVal: String,
        endVal: String,
        valStart: BigDecimal,
        valEnd: BigDecimal
    ): List<String> {
        val numbers = mutableListOf<String>()
        var current = valStart

        // Keep leading zeros by padding each number to the length of the end value
        if (startVal.length > 1 && TextUtils.equals(startVal.substring(0, 1), "0")) {
            // The size <= 1000 test lets a 1001st code in, which is what makes the caller's size >
            // 1000 check fire.
            while ((current < valEnd || current.compareTo(valEnd) == 0) && numbers.size <= 1000) {
                val sb = StringBuilder(current.toString())
                // Both sides gain the same two empty entries from split(""), so this compares
                // plain lengths. For start "008" and end "012", the value 9 is padded to "009".
                while (sb.toString().split("").size < endVal.split("").size) {
                    sb.insert(0, "0")
                }
                numbers.add("$prefix$sb")
                current = current.add(BigDecimal.ONE)
            }
        } else {
            // Without a leading zero on the start value, codes are plain numbers: "8" to "12"
            // gives 8, 9, 10, 11, 12.
            while ((current < valEnd || current.compareTo(valEnd) == 0) && numbers.size <= 1000) {
                numbers.add("$prefix$current")
                current = current.add(BigDecimal.ONE)
            }
        }
        return numbers
    }

    /**
     * Back always shows a confirmation and never calls super, so the screen closes only when the
     * dialog is confirmed.
     */
    override fun onBackPressed() {
        MaterialDialog.Builder(this)
            .title(R.string.prompt)
            .content("是否取消盘点标签？")
            .positiveText(R.string.sure)
            .negativeText(R.string.cancel)
            .onPositive { dialog, which ->
                finish()
            }.show()
    }
}
