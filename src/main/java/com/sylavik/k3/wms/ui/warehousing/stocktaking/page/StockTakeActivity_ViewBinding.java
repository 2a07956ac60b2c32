/*
 * Connects the forty views used by StockTakeActivity to its fields and clears them again on
 * unbind. Every view is required: a missing id or an unexpected class throws while binding. Click
 * handling is not set up here, so unbind() only has fields to reset.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class StockTakeActivity_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind(), which checks it to reject a second call.
     */
    private StockTakeActivity target;

    /**
     * Each lookup is independent of the others, so their order has no effect. Any single missing
     * view aborts the whole binding with an exception.
     */
    public StockTakeActivity_ViewBinding(StockTakeActivity target, View source) {
        this.target = target;

        // The three radio buttons and their RadioGroup are bound as separate fields, so the
        // activity can read either the group's selection or each button directly.
        target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
        target.rbBatch = Utils.findRequiredViewAsType(source, R.id.rb_batch, "field 'rbBatch'", RadioButton.class);
        target.rbScan = Utils.findRequiredViewAsType(source, R.id.rb_scan, "field 'rbScan'", RadioButton.class);
        target.rgStyle = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'rgStyle'", RadioGroup.class);
        target.pdNumTv = Utils.findRequiredViewAsType(source, R.id.pd_num_tv, "field 'pdNumTv'", TextView.class);
        target.pdStatusTv = Utils.findRequiredViewAsType(source, R.id.pd_status_tv, "field 'pdStatusTv'", TextView.class);
        target.placeTypeTv = Utils.findRequiredViewAsType(source, R.id.place_type_tv, "field 'placeTypeTv'", TextView.class);
        target.placeTypeIv = Utils.findRequiredViewAsType(source, R.id.place_type_iv, "field 'placeTypeIv'", ImageView.class);
        // These fields expect the project's NoAutoPopInputMethodEditText. A plain EditText at
        // these ids in the layout would fail the type check.
        target.placeTypeEt = Utils.findRequiredViewAsType(source, R.id.place_type_et, "field 'placeTypeEt'", NoAutoPopInputMethodEditText.class);
        target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", NoAutoPopInputMethodEditText.class);
        target.tvCustName = Utils.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'tvCustName'", TextView.class);
        target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
        target.systemNumTv = Utils.findRequiredViewAsType(source, R.id.system_num_tv, "field 'systemNumTv'", TextView.class);
        target.convertNumTv = Utils.findRequiredViewAsType(source, R.id.convert_num_tv, "field 'convertNumTv'", TextView.class);
        target.systemNumLl = Utils.findRequiredViewAsType(source, R.id.system_num_ll, "field 'systemNumLl'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
        target.editPropertyBtn = Utils.findRequiredViewAsType(source, R.id.edit_property_btn, "field 'editPropertyBtn'", Button.class);
        target.alreadyScanDetailBtn = Utils.findRequiredViewAsType(source, R.id.already_scan_detail_btn, "field 'alreadyScanDetailBtn'", Button.class);
        // Two different ids are bound here: submit_btn goes to submitBtn and submit_btn_ goes to
        // submitSureBtn. Renaming either id in the layout breaks binding.
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
        target.submitSureBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn_, "field 'submitSureBtn'", Button.class);
        target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
        // Spinners are bound together with their LinearLayout containers, which gives the activity
        // both the selector and a parent view that holds it.
        target.stockSp = Utils.findRequiredViewAsType(source, R.id.stock_sp, "field 'stockSp'", Spinner.class);
        target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
        target.spMaterialQuality = Utils.findRequiredViewAsType(source, R.id.sp_material_quality, "field 'spMaterialQuality'", Spinner.class);
        target.llMaterialState = Utils.findRequiredViewAsType(source, R.id.ll_material_state, "field 'llMaterialState'", LinearLayout.class);
        target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
        target.llMaterialQuality = Utils.findRequiredViewAsType(source, R.id.ll_material_quality, "field 'llMaterialQuality'", LinearLayout.class);
        target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
        // rlvProperty and pdScanRv are RecyclerViews. Their adapters and layout managers are not
        // set here, so the activity must supply them.
        target.rlvProperty = Utils.findRequiredViewAsType(source, R.id.rlv_property, "field 'rlvProperty'", RecyclerView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
        target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
        target.tvTextStockProperty = Utils.findRequiredViewAsType(source, R.id.tv_text_stock_property, "field 'tvTextStockProperty'", TextView.class);
        target.ivModifyNum = Utils.findRequiredViewAsType(source, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        // The field name is spelled pdMainScorllv, and code that refers to it must use that
        // spelling.
        target.pdMainScorllv = Utils.findRequiredViewAsType(source, R.id.pd_main_scorllv, "field 'pdMainScorllv'", ScrollView.class);
        target.pdTypeSp = Utils.findRequiredViewAsType(source, R.id.pd_type_sp, "field 'pdTypeSp'", Spinner.class);
        target.pdScanEt = Utils.findRequiredViewAsType(source, R.id.pd_scan_et, "field 'pdScanEt'", NoAutoPopInputMethodEditText.class);
        target.pdScanRv = Utils.findRequiredViewAsType(source, R.id.pd_scan_rv, "field 'pdScanRv'", RecyclerView.class);
        // Last required view. A lookup added after it needs a matching null reset in unbind().
        target.scanLl = Utils.findRequiredViewAsType(source, R.id.scan_ll, "field 'scanLl'", LinearLayout.class);
    }

    /**
     * There are no listeners to detach here, so unbinding only resets fields.
     */
    @Override
    public void unbind() {
        StockTakeActivity target = this.target;
        // This throws on a second unbind(), because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The resets mirror the constructor one for one. Every field assigned there is nulled
        // here, so the activity holds no view references after unbinding.
        target.rbOne = null;
        target.rbBatch = null;
        target.rbScan = null;
        target.rgStyle = null;
        target.pdNumTv = null;
        target.pdStatusTv = null;
        target.placeTypeTv = null;
        target.placeTypeIv = null;
        target.placeTypeEt = null;
        target.scanNumEt = null;
        target.tvCustName = null;
        target.materielNameTv = null;
        target.systemNumTv = null;
        target.convertNumTv = null;
        target.systemNumLl = null;
        target.btnSave = null;
        target.materielPnLl = null;
        target.editPropertyBtn = null;
        target.alreadyScanDetailBtn = null;
        target.submitBtn = null;
        target.submitSureBtn = null;
        target.tvPropertyName = null;
        target.stockSp = null;
        target.llStock = null;
        target.spMaterialQuality = null;
        target.llMaterialState = null;
        target.spState = null;
        target.llMaterialQuality = null;
        target.tvPropertyTitle = null;
        target.rlvProperty = null;
        target.saveBtn = null;
        target.dl = null;
        target.tvTextStockProperty = null;
        target.ivModifyNum = null;
        target.numTv = null;
        target.pdMainScorllv = null;
        target.pdTypeSp = null;
        target.pdScanEt = null;
        target.pdScanRv = null;
        target.scanLl = null;
    }
}
