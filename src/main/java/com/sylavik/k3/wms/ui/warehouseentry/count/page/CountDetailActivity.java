/*
 * Shows the check items of a ScanMaterielPnSubmit that arrives in the intent and lets the user
 * delete items by material id. Deletions act on the list returned by the submit's
 * getCheckItemList, which the adapter also displays. Leaving through the toolbar home button or
 * the back key puts the submit back under the same key with RESULT_OK.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.CountDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanMaterielPnSubmit;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.WmRkCheckResult;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.List;

/**
 * 盘点明细页面
 *
 */
public class CountDetailActivity extends BaseToolbarActivity implements CountDetailAdapter.OnMaterielDeleteListener {
    @BindView(R.id.count_detail_lv)
    ListView countDetailLv;

    /**
     * One key is used both to read the incoming extra and to write the result, so the caller reads
     * the submit back with the key it sent.
     */
    private String submitExtraKey = "scanMaterielPnSubmit";
    private ScanMaterielPnSubmit submit;
    private CountDetailAdapter adapter;
    private List<WmRkCheckResult> checkItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            submit = (ScanMaterielPnSubmit) extras.getSerializable(submitExtraKey);
        }
        System.out.println(submit);
        // The starting intent must carry the submit. checkItems and the adapter share this one
        // list, so a removal below is what the list then shows.
        checkItems = submit.getCheckItemList();
        adapter = new CountDetailAdapter(this, checkItems);
        adapter.setOnMaterielDeleteListener(this);
        countDetailLv.setAdapter(adapter);
    }

    @Override
    public void onMaterielDelete(String materielId) {
        // Removes every matching item, not only the first. For example, with ids [A, A, B] and A
        // deleted: i=0 removes, i drops to -1 and then returns to 0, the second A is removed, and
        // [B] is left.
        for (int i = 0; i < checkItems.size(); i++) {
            // equals is called on the given id, so an item with a null material id never matches.
            if (materielId.equals(checkItems.get(i).getMaterialId())) {
                checkItems.remove(i);
                // 删除后下一项移到当前位置
                i--;
            }
        }
        // The list was changed in place, so the adapter is told to redraw from it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns the submit as the result and closes the page; any other menu item is still
        // reported as handled by returning true.
        if(item.getItemId()==android.R.id.home){
            Intent i=new Intent();
            Bundle bundle=new Bundle();
            bundle.putSerializable(submitExtraKey, submit);
            i.putExtras(bundle);
            setResult(RESULT_OK,i);
            finish();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the same result as home before finishing.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            Intent i=new Intent();
            Bundle bundle=new Bundle();
            bundle.putSerializable(submitExtraKey, submit);
            i.putExtras(bundle);
            setResult(RESULT_OK,i);
            finish();
        }
        return false;
    }
}
