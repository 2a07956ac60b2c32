/*
 * Attaches ArriveGoodFactoryActivity's widgets. The constructor resolves sure_btn, factory_et,
 * factory_name_tv, station_sp and factory_actv from the source view, throwing if an id is absent
 * or has the wrong type, and forwards sure_btn clicks through a debouncing listener to
 * onViewClicked. unbind clears the target link first, nulls the five fields and detaches the
 * listener; a second call throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ArriveGoodFactoryActivity_ViewBinding implements Unbinder {
    private ArriveGoodFactoryActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's sureBtn field is nulled.
     */
    private View sureBtnView;

    public ArriveGoodFactoryActivity_ViewBinding(final ArriveGoodFactoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.factoryEt = Utils.findRequiredViewAsType(source, R.id.factory_et, "field 'factoryEt'", AppCompatEditText.class);
        target.factoryNameTv = Utils.findRequiredViewAsType(source, R.id.factory_name_tv, "field 'factoryNameTv'", TextView.class);
        target.stationSp = Utils.findRequiredViewAsType(source, R.id.station_sp, "field 'stationSp'", Spinner.class);
        target.factoryActv = Utils.findRequiredViewAsType(source, R.id.factory_actv, "field 'factoryActv'", AutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        ArriveGoodFactoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureBtn = null;
        target.factoryEt = null;
        target.factoryNameTv = null;
        target.stationSp = null;
        target.factoryActv = null;

        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
