/*
 * Lets the user enter a counted quantity for one material and returns it to the caller as the int
 * extra "num". The material arrives as a Serializable extra, and the screen closes at once when it
 * is absent. The cover button returns the entered value unchanged, while the add button returns it
 * plus the material's inventoryQty.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.MaterialInfo
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_batch_stock_take.*

class BatchStockTakeActivity : BaseToolbarActivity() {

    private var materialInfo: MaterialInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_stock_take
    }

    override fun initView(savedInstanceState: Bundle?) {
        btn_cover.setOnClickListener(this)
        btn_add.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (intent == null) return
        val bundle = intent.extras
        if (bundle != null) {
            // In blind mode the system quantity row is hidden and sysQty is never written to it.
            val isBlindDisc = bundle.getBoolean("isBlindDisc", false)
            if (isBlindDisc) {
                system_num_ll.setVisibility(View.GONE)
            } else {
                system_num_ll.setVisibility(View.VISIBLE)
            }
            materialInfo = bundle.getSerializable("materialInfo") as MaterialInfo?
            materialInfo?.let {
                tv_cust_name.setText(it.custName)
                materiel_name_tv.setText(it.materialName)
                if (!isBlindDisc) {
                    system_num_tv.setText(it.sysQty.toString())
                }
            }
        }
        // This also handles a missing bundle, because materialInfo then stays null; the guard is
        // what lets onClick use materialInfo with !!.
        if (materialInfo == null) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            val numStr = num_et.text.toString()
            if (TextUtils.isEmpty(numStr)) {
                ToastUtils2.showWarning("请输入数量")
                return
            }
            // Text that does not parse as an int, such as "abc" or a value beyond Int range,
            // leaves num at 0 and falls into the warning below.
            var num = 0
            try {
                num = Integer.parseInt(numStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (num <= 0) {
                ToastUtils2.showWarning("请输入数量大于0")
                return
            }
            val intent = Intent()
            when (it.id) {
                R.id.btn_cover -> {//覆盖
                    intent.putExtra("num", num)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                R.id.btn_add -> {//累加
                    // For example, entering 5 when inventoryQty is 12 returns 17.
                    intent.putExtra("num", num + materialInfo!!.inventoryQty)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
