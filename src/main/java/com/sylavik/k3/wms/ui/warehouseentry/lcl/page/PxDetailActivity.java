/*
 * Lists the items of the PinXiangSubmitDto passed in the launching intent and lets the user delete
 * them. Leaving by the toolbar home button or by back returns that same dto with RESULT_OK, so the
 * caller receives the edited list. The adapter, the items field and the dto all share one list
 * object, which is why a delete made here shows up in the returned dto.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.adapter.PinxiangAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PinXiangSubmitDto;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PinxiangItem;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.widget.NoScrollListview;

import java.util.List;

/**
 * 品项拆零明细窗口
 */
@Deprecated
public class PxDetailActivity extends BaseToolbarActivity implements PinxiangAdapter.ItemDeleteListener {

    @BindView(R.id.px_detail_lv)
    NoScrollListview pxDetailLv;

    private PinXiangSubmitDto submitDto;
    /**
     * Must match the key the caller uses; ScanPinXiangCodeActivity uses the same string.
     */
    private String submitDtoKey = "pinXiangSubmitDto";
    private PinxiangAdapter adapter;
    private List<PinxiangItem> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_px_detail;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle bundle) {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            submitDto = (PinXiangSubmitDto) bundleExtra.getSerializable(submitDtoKey);
        }
        // The launching intent must carry the dto under submitDtoKey; if it does not, submitDto is
        // still null at this point.
        items = submitDto.getPinxiangItems();
        adapter = new PinxiangAdapter(this, items);
        adapter.setItemDeleteListener(this);
        pxDetailLv.setAdapter(adapter);
    }

    @Override
    public void onItemDelete(int position) {
        // Removing from items also removes the entry from submitDto's list, because both refer to
        // the same object.
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 覆写toolbar返回事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home is handled here; the method returns true for every item, so other menu items
        // are consumed with no action.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(submitDtoKey, submitDto);
            intent.putExtras(bundle);
            // The result is set before finish so that the caller's onActivityResult receives the
            // dto.
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    /**
     * 覆写回退事件
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(submitDtoKey, submitDto);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }
}
