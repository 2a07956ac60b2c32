/*
 * Shows a searchable list of storage batch rows and returns the row the user taps to the calling
 * screen as an activity result. initView fills allList, either from the shared MoveSessionData
 * container response or from an intent extra, and copies it into filteredList. initData then hands
 * filteredList to the adapter. Every search-text change or spinner change calls filterByKeyword.
 * That method clears and refills filteredList in place, matching against the field the spinner
 * selects, and then notifies the adapter.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.pridevik.Logger
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ProdudctType
import com.sylavik.k3.wms.ui.warehousing.move.adapter.ChooseMaterielAdapter
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveSessionData
import com.sylavik.k3.wms.util.nicespinner.NiceSpinner
import com.sylavik.k3.wms.util.nicespinner.OnSpinnerItemSelectedListener
import com.sylavik.k3.wms.util.nicespinner.SpinnerTextFormatter
import com.sylavik.k3.wms.view.queryBatchProperty
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.move_choose_material_detail.*

class ChooseMaterielActivity : BaseToolbarActivity() {

    private lateinit var chooseAdapter: ChooseMaterielAdapter

    // The same list instance is given to chooseAdapter, so filtering must mutate it rather than
    // reassign it, or the adapter keeps showing the old list.
    lateinit var filteredList: MutableList<WmStorageBatchPropertyDto>
    // Source rows for filtering; the code here only reads it, never changes it.
    lateinit var allList: MutableList<WmStorageBatchPropertyDto>

    /**物料搜索类型下拉*/
    private lateinit var materialSpinner: NiceSpinner

    override fun getLayoutId(): Int {
        return R.layout.move_choose_material_detail
    }

    override fun initView(savedInstanceState: Bundle?) {

        val chooseType=intent.extras?.getString("chooseType")

        // Type "1" reads rows from the shared MoveSessionData container response. Any other value
        // expects a serializable list under "chooseMaterielList".
        if (TextUtils.equals(chooseType,"1")){
            allList=MoveSessionData.getInstance().checkContainerResponse.storageDtos
        }else{
            // If this extra is absent, the null cannot be cast to the non-null list type, and
            // initView throws.
            allList=intent.extras?.getSerializable("chooseMaterielList") as MutableList<WmStorageBatchPropertyDto>
        }


        // A separate copy, so clearing the filtered rows never empties allList.
        filteredList= mutableListOf()
        filteredList.addAll(allList)

        initMaterialSpinner()
    }

    /**
     * 搜索 物料名称/物料编码/外部物料号 下拉框
     */
    private fun initMaterialSpinner() {
        materialSpinner = findViewById(R.id.ns_material_name)
        val materialSpinnerList = mutableListOf<ProdudctType>()
        materialSpinnerList.add(ProdudctType("物料名称", 0))
        materialSpinnerList.add(ProdudctType("物料编码", 1))
        materialSpinnerList.add(ProdudctType("外部物料号", 2))
        materialSpinner.setSpinnerTextFormatter(ProductNameFormatter)
        materialSpinner.setSelectedTextFormatter(ProductNameFormatter)
        materialSpinner.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                val materialName = materialSpinner.selectedItem as ProdudctType
                val materialNameValue = source_container_list_et.text.toString()
                // Re-applies the current search text under the newly chosen field, so results
                // follow the spinner without retyping.
                filterByKeyword(materialNameValue)
            }
        })
        materialSpinner.attachDataSource(materialSpinnerList)
        // Index 2 makes the external material number the default search field.
        materialSpinner.setSelectedIndex(2)
    }

    override fun initData(savedInstanceState: Bundle?) {

        chooseAdapter = ChooseMaterielAdapter(filteredList)
        recyclerView.adapter = chooseAdapter

        chooseAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = filteredList[position]
            // Shows the batch properties of the tapped row's child view; the batch property id is
            // passed as the string of its toLong value.
            queryBatchProperty(this@ChooseMaterielActivity,data.custId,data.materialId,data.wmBatchPropertyId.toLong().toString())
        }

        // The returned position indexes filteredList, not allList. For example, if a filter leaves
        // only the fourth and fifth rows, tapping the first visible one returns position 0.
        chooseAdapter.setOnItemClickListener { adapter, view, position ->
            finishWithResult(position, filteredList[position])
        }

        source_container_list_et.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                filterByKeyword(s.toString().trim())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

    }

    // A blank or whitespace-only keyword restores every row. Otherwise a row is kept when the
    // selected field contains the keyword, and the match is case-sensitive. An index outside 0 to
    // 2 keeps nothing.
    private fun filterByKeyword(keyword: String) {

        val trimmedKeyword = keyword.trim()

        filteredList.clear()

        if (!TextUtils.isEmpty(trimmedKeyword)) {
            allList.forEach {
                // Runs once per row, so one search logs as many lines as allList has rows.
                Logger.debug("物料搜索类型：${materialSpinner.selectedIndex}")
                when (materialSpinner.selectedIndex) {
                    0 -> {   //物料名称
                        Logger.debug("物料名称")
                        if (it.materialName.contains(trimmedKeyword)){
                            filteredList.add(it)
                        }
                    }
                    1 -> {   //物料编码
                        Logger.debug("物料编码")
                        if (it.materialId.contains(trimmedKeyword))
                        filteredList.add(it)
                    }
                    2 -> { //外部物料号
                        Logger.debug("外部物料号")
                        if (it.extMaterialId.contains(trimmedKeyword)) {
                            filteredList.add(it)
                        }
                    }
                }
            }
        } else {
            filteredList.addAll(allList)
        }
        // Needed because the adapter reads filteredList directly and is not told about the
        // in-place changes otherwise.
        chooseAdapter.notifyDataSetChanged()
    }

    // The caller reads the result extras under the keys "position" and "chooseMateriel".
    private fun finishWithResult(position: Int, dto: WmStorageBatchPropertyDto) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putSerializable("chooseMateriel", dto)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * 物料搜索下拉
     */
    private object ProductNameFormatter :
        SpinnerTextFormatter<Any?> {

        /**
         * The spinner here is only given ProdudctType items. Any other item type would throw
         * ClassCastException at this cast.
         */
        override fun format(item: Any?): Spannable {
            item as ProdudctType
            return toSpannable(item)
        }

        private fun toSpannable(item: ProdudctType)
                : SpannableString {
            return SpannableString("" + item.productName)
        }

    }

}
