/*
 * Picks a factory through an auto-complete field and forwards its id and name to
 * MoveConfirmActivity. initData wires the field so that choosing an item sets selectedFactory and
 * fills both views, while the error callback clears it. The confirm button refuses to continue
 * until a selection exists.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel
import com.sylavik.k3.wms.util.setupEnumAutoCompleteByHouse
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.util.Logger
import com.zalvorix.framework.util.ToastUtils2

class ChooseFactoryActivity : BaseToolbarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_factory
    }

    /**
     * Null until an item is picked and reset to null on every error callback; the confirm button
     * checks only this field.
     */
    private var selectedFactory: EnumModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.sure_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selectedFactory == null) {
                    ToastUtils2.showError(R.string.factory_hint)
                    return;
                }
                Logger.logLong("${selectedFactory?.id}-----${selectedFactory?.name}");
                val bundle = Bundle();
                // The extras go under the keys "factoryId" and "factoryName".
                bundle.putString("factoryId", selectedFactory?.id)
                bundle.putString("factoryName", selectedFactory?.name)
                jumpActivity(this@ChooseFactoryActivity, MoveConfirmActivity::class.java, bundle)
            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
        setupEnumAutoCompleteByHouse(this, findViewById<AutoCompleteTextView>(R.id.factory_id_et), { item ->
            selectedFactory = item;
            findViewById<TextView>(R.id.factory_name_tv).text = item.name
            // Writes the chosen id back into the input field, replacing whatever text was typed.
            findViewById<AutoCompleteTextView>(R.id.factory_id_et).setText(item.id)
        }, { error ->
            if (error != 0) {
                ToastUtils2.showError(error)
            }
            selectedFactory = null;
        });

    }
}
