/*
 * Drives a tag-scanning screen: the tag field and confirm button feed inherited routines, and
 * server replies come back through the ApiCallback factories defined here. Every callback
 * dismisses the activity's progress dialog on both success and error before it acts on the result.
 * The single and batch tag checks apply the rule that matches currentTagConfig.tagProperty before
 * passing accepted codes on. The mixed-row check and split replies either update the mix chip or
 * open a split dialog. Each factory takes the code, list or isAdd flag it needs as parameters, so
 * every request gets its own callback object carrying that context.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.model.ApiResponse
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.act_inventory_transfer_add_tag.*

class SanTagActivity : BaseTagManageActivity() {

    override val layoutResId: Int = R.layout.act_inventory_transfer_add_tag

    override fun initView() {
        initMakeTagView()
        // 扫描标签：输入框校验通过后按输入内容处理
        et_tag_code.setOnEnterListener {
            // The lambda's code argument is unused; after validation passes, splitTagByScan
            // receives the field's current text, read again from et_tag_code.
            validateEditText(this, et_tag_code, R.string.input_label_hint) { code ->
                splitTagByScan(et_tag_code.text.toString())
            }
        }
        // Confirm goes through runSafely rather than calling checkContainerMix directly.
        btn_confirm.setOnClickListener { runSafely { checkContainerMix() } }
    }

    /**
     * 单个标签校验响应
     */
    private fun tagCheckCallback(code: String, isAdd: Boolean, tagDto: TagDto): ApiCallback<ApiResponse> =
        object : ApiCallback<ApiResponse>(this) {
            override fun onSuccess(result: ApiResponse?) {
                this@SanTagActivity.dismissProgressDialog()
                // The three property strings are mutually exclusive, so at most one rule applies,
                // and any other tagProperty value skips every check and accepts the code. Example:
                // with property "TSKU" and isSkuTagValid false, error type3 is shown and the code
                // is neither recorded nor passed on.
                if (TextUtils.equals(currentTagConfig.tagProperty, "UNIQUE") && !isUniqueTagValid(code, isAdd)) {
                    ToastUtils2.showError(R.string.rk_label_error_type1)
                } else if (TextUtils.equals(currentTagConfig.tagProperty, "SKUUNIQUE") && !isSkuTagValid(code)) {
                    ToastUtils2.showError(R.string.rk_label_error_type2)
                } else if (TextUtils.equals(currentTagConfig.tagProperty, "TSKU") && !isSkuTagValid(code)) {
                    ToastUtils2.showError(R.string.rk_label_error_type3)
                } else {
                    // Recording happens before onTagValidated, so the code is already recorded
                    // when the next step runs.
                    recordTagCode(code)
                    onTagValidated(code, isAdd, tagDto)
                }
            }

            override fun showError(error: ApiError) {
                // The base handling runs first and the dialog is dismissed afterwards; every
                // callback below repeats this pattern.
                super.showError(error)
                this@SanTagActivity.dismissProgressDialog()
            }
        }

    /**
     * 多个标签校验响应，全部通过后转换为标签列表
     */
    private fun tagsCheckCallback(codes: ArrayList<String>, isAdd: Boolean): ApiCallback<ApiResponse> =
        object : ApiCallback<ApiResponse>(this) {
            override fun onSuccess(result: ApiResponse?) {
                this@SanTagActivity.dismissProgressDialog()
                var uniqueError = false
                var skuUniqueError = false
                var tskuError = false
                // The loop stops at the first failing code, so at most one flag is set and one
                // toast is shown. Example: for codes [a, b, c] where b fails UNIQUE, type1 is
                // reported and c is never checked.
                for (code in codes) {
                    if (TextUtils.equals(currentTagConfig.tagProperty, "UNIQUE") && !isUniqueTagValid(code, isAdd)) {
                        uniqueError = true
                        break
                    }
                    if (TextUtils.equals(currentTagConfig.tagProperty, "SKUUNIQUE") && !isSkuTagValid(code)) {
                        skuUniqueError = true
                        break
                    }
                    if (TextUtils.equals(currentTagConfig.tagProperty, "TSKU") && !isSkuTagValid(code)) {
                        tskuError = true
                        break
                    }
                }
                when {
                    uniqueError -> ToastUtils2.showError(R.string.rk_label_error_type1)
                    skuUniqueError -> ToastUtils2.showError(R.string.rk_label_error_type2)
                    tskuError -> ToastUtils2.showError(R.string.rk_label_error_type3)
                    else -> {
                        // This branch is reached only when every code passed. Each TagDto carries
                        // just tagCode, in input order. An empty codes list skips both loops and
                        // hands an empty list to onValidationComplete.
                        val tags: MutableList<TagDto> = ArrayList()
                        for (code in codes) {
                            val tagDto = TagDto()
                            tagDto.tagCode = code
                            tags.add(tagDto)
                        }
                        onValidationComplete(tags, isAdd)
                    }
                }
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                this@SanTagActivity.dismissProgressDialog()
            }
        }

    /**
     * 一盘多行校验响应
     */
    private fun secondRkCheckCallback(): ApiCallback<SecondRkCheckResponse> =
        object : ApiCallback<SecondRkCheckResponse>(this) {
            override fun onSuccess(result: SecondRkCheckResponse) {
                this@SanTagActivity.dismissProgressDialog()
                handleSecondRkCheckResponse(result)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                this@SanTagActivity.dismissProgressDialog()
            }
        }

    /**
     * 二维码标签校验响应
     */
    private fun secondRkCheckQRCodeCallback(tags: List<TagDto>, isAdd: Boolean): ApiCallback<SecondRkCheckQRCodeResponse> =
        object : ApiCallback<SecondRkCheckQRCodeResponse>(this) {
            override fun onSuccess(result: SecondRkCheckQRCodeResponse) {
                this@SanTagActivity.dismissProgressDialog()
                handleSecondRkCheckQRCodeResponse(result, tags, isAdd)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                this@SanTagActivity.dismissProgressDialog()
            }
        }

    /**
     * 拆分标签响应
     */
    private fun splitTagCallback(): ApiCallback<SplitTagResponse> =
        object : ApiCallback<SplitTagResponse>(this) {
            override fun onSuccess(result: SplitTagResponse) {
                this@SanTagActivity.dismissProgressDialog()
                dealSplitTagResponse(result)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                this@SanTagActivity.dismissProgressDialog()
            }
        }

    /**
     * 处理一盘多行校验响应
     */
    private fun handleSecondRkCheckResponse(result: SecondRkCheckResponse) {
        // A non-null errorMsg is toasted regardless of the flag, so when secondCheckFlag is set
        // the same text appears both as a toast and in the dialog.
        if (result.errorMsg != null) {
            ToastUtils2.showError(result.errorMsg)
        }
        // 一盘多行需要提示用户
        if (result.secondCheckFlag) {
            id_chip_mix_tag.visibility = View.VISIBLE
            // Both buttons have empty handlers, so the dialog only informs the user, and the chip
            // stays visible whichever button is pressed.
            AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage(result.errorMsg)
                .setPositiveButton("确定") { _, _ -> }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        } else {
            // Hiding the chip when the flag is false clears any earlier mixed-row indication.
            id_chip_mix_tag.visibility = View.GONE
        }
    }

    /**
     * 处理拆分标签响应，拆分完成后继续处理第一个新标签
     */
    private fun dealSplitTagResponse(response: SplitTagResponse) {
        showSplitDialog(response) {
            // Requires tagValues to hold at least one entry, because index 0 is read without a
            // check. Only that first tag is checked, and only once the dialog's callback fires.
            runSafely { checkTagCode(response.tagValues[0]) }
        }
    }

}
