/*
 * Offers three dump modes on one screen and starts the sheet-scan step for whichever is tapped.
 * Each tap picks one entry of the dump_type string array and posts it as a sticky event before
 * opening ScanDumpSheetActivity.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.os.Bundle;
import android.view.View;

import butterknife.BindArray;
import butterknife.OnClick;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class DumpActivity extends BaseToolbarActivity {

    /**
     * Filled from the dump_type resource by the generated binding; must hold at least three
     * entries, since indexes 0 to 2 are read.
     */
    @BindArray(R.array.dump_type)
    String[] dumpTppe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dump;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_one_step, R.id.tv_two_step_down, R.id.tv_two_step_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The array order is not the order of the views: two-step down reads index 2 and
            // two-step up reads index 1.
            case R.id.tv_one_step:
                dispatchDumpType(dumpTppe[0]);
                break;
            case R.id.tv_two_step_down:
                dispatchDumpType(dumpTppe[2]);
                break;
            case R.id.tv_two_step_up:
                dispatchDumpType(dumpTppe[1]);
                break;
        }
    }

    // Publishes the chosen dump type on the event bus, then opens the sheet scan screen.
    private void dispatchDumpType(String type) {
        // A sticky post is kept by EventBus, so the next screen still receives the type when it
        // registers after this call.
        EventBus.getDefault().postSticky(type);
        jumpActivity(mContext, ScanDumpSheetActivity.class);
    }
}
