/*
 * Shows the package levels for the current customer and material, lets the user enter a count per
 * level, and writes the resulting total in minimum units back to the ReceiveState singleton.
 * initView fills the header from ReceiveState and wires the two buttons and the list. initData
 * starts the server request that fills the list. refresh sums the rows into tv_mini_unit_sum_num,
 * and onClick reads that same text back, checks it against poItem.needQty and finishes with
 * RESULT_OK. ReceiveState must already hold enumModel, material, poItem and locationCode before
 * this screen opens.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.api.RetrofitEngine
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceivePackageLevelAdapter
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.util.NumberUtils
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal

class BatchReceiveActivity : BaseToolbarActivity(), Refreshable {

    /**
     * Created lazily by findCachedView. An id whose lookup returned null is stored as null, so it
     * is looked up again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Built in init over the packages list, before any view exists. Rows only appear once
     * showPackageLevels supplies data.
     */
    private val adapter: MaterialReceivePackageLevelAdapter
    /**
     * Holds the rows that refresh sums. It gets the same DTO objects that come back in the
     * response list.
     */
    private val packages = ArrayList<CustMaterPackageDto>()

    init {
        adapter = MaterialReceivePackageLevelAdapter(packages)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Header values are read once here and are not updated while this screen is open.
        val receiveState = ReceiveState.getInstance()
        (findCachedView(R.id.tv_already_qty) as TextView).text = receiveState.expiryDate
        (findCachedView(R.id.tv_need_qty) as TextView).text = receiveState.productionDate
        (findCachedView(R.id.tv_mini_unit_sum_num) as TextView).text = receiveState.locationCode

        val cover = findCachedView(R.id.btn_cover) as Button
        // Both buttons are handled by onClick below.
        cover.setOnClickListener(this)
        val add = findCachedView(R.id.btn_add) as Button
        add.setOnClickListener(this)

        val packageRv = findCachedView(R.id.rv_package_level) as RecyclerView
        packageRv.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPackageLevels()
        // Registers this screen as the adapter's Refreshable. The request above is asynchronous,
        // so this runs before any rows arrive.
        adapter.setInterface(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_material_receive_batch_receive
    }

    private fun loadPackageLevels() {
        // The progress dialog is dismissed in both the success and the error callback, so it never
        // stays open after a reply.
        showProgressDialog(R.string.in_progress)
        val request = PackageLevelRequest()
        val receiveState = ReceiveState.getInstance()
        // The customer id comes from enumModel and the material id from the selected material.
        // Both must be set in ReceiveState first.
        request.custId = receiveState.enumModel.id
        request.materialId = receiveState.material.materialId

        val requestStruct = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        requestStruct.data = request
        val resultObservable = RetrofitEngine.get()
                .getPackagesByCustMaterialId(requestStruct)
        resultObservable.enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
            override fun onSuccess(response: PackageLevelResponse) {
                dismissProgressDialog()
                showPackageLevels(response)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    private fun showPackageLevels(response: PackageLevelResponse) {
        val packageDtos = response.list
        // Rows are changed in place before they are handed to the list, so level "1" already shows
        // its number.
        for (packageDto in packageDtos) {
            // 第一层级，直接填入数量
            if (TextUtils.equals(packageDto.packageLevel, "1")) {
                val receiveState = ReceiveState.getInstance()
                // With every other level left empty, the first refresh gives the same total as the
                // header shows, provided level 1's transRatio is 1.
                packageDto.num = receiveState.locationCode
            }
        }
        // Each call appends, so loading twice would count every row twice in refresh. Here it is
        // called once, from initData.
        packages.addAll(packageDtos)
        adapter.setNewData(packageDtos)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The total is read back from the text view, so it reflects the last refresh or the
        // initial locationCode.
        val id = v!!.id
        val miniUnitNum = (findCachedView(R.id.tv_mini_unit_sum_num) as TextView).text.toString()
        // An empty total, or exactly "0", blocks both buttons.
        if (TextUtils.isEmpty(miniUnitNum) || TextUtils.equals("0", miniUnitNum)) {
            ToastUtils2.showWarning(R.string.cant_modify_num)
            return
        }
        if (id == R.id.btn_cover) {
            val receiveState = ReceiveState.getInstance()
            val needQty = receiveState.poItem.needQty
            val miniBd = BigDecimal(miniUnitNum)
            // Cover replaces the quantity, so the total may reach needQty but not pass it. With
            // needQty 30, a total of 30 passes and 31 warns.
            if (miniBd.compareTo(needQty) > 0) {
                ToastUtils2.showWarning(R.string.num_over)
                return
            }
            receiveState.setBinCode("0") // binCode=0 覆盖
            // The mode flag and the total, kept as text, stay on the singleton for whichever
            // screen resumes after RESULT_OK.
            receiveState.setLineNo(miniUnitNum)
            setResult(Activity.RESULT_OK)
            finish()
        } else if (id == R.id.btn_add) {
            val receiveState = ReceiveState.getInstance()
            val needQty = receiveState.poItem.needQty
            val locationCode = receiveState.locationCode
            val locationCodeBd = BigDecimal(locationCode)
            val miniBd = BigDecimal(miniUnitNum)
            // Add accumulates, so the limit is needQty minus locationCode. With needQty 30 and
            // locationCode 10, a total of 20 passes and 21 warns. BigDecimal throws if
            // locationCode is not numeric.
            if (miniBd.compareTo(needQty.subtract(locationCodeBd)) > 0) {
                ToastUtils2.showWarning(R.string.num_over)
                return
            }
            receiveState.setBinCode("1") // binCode=1 累加
            receiveState.setLineNo(miniUnitNum)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun refresh() {
        // The sum restarts from zero on every call, so calling refresh repeatedly never inflates
        // the total.
        var num = BigDecimal(0)
        for (packageDto in packages) {
            val packageNum = packageDto.num?.toBigDecimalOrNull()
            if (packageNum != null) {
                // num is text, converted to minimum units with transRatio. For example, 2 at ratio
                // 12 plus 3 at ratio 1 gives 27. Rows with a null or non-numeric num are skipped.
                val number = packageDto.transRatio.multiply(packageNum)
                num = num.add(number)
            }
        }
        (findCachedView(R.id.tv_mini_unit_sum_num) as TextView).text = NumberUtils.formatDecimal(num)
    }

    // 按 id 缓存查找到的视图
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
