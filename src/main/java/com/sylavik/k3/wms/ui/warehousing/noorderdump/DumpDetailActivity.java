/*
 * Shows the transfer items currently held in the NoOrderDumpStore singleton. initView reads the
 * list once and passes it straight to DumpDetailAdapter. No request is made, since initData is
 * empty.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItemDto;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.DumpDetailAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.List;

public class DumpDetailActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // This can be null if BasicInfoActivity cleared the store on resume and no items were set
        // afterwards.
        List<InnertransItemDto> list = NoOrderDumpStore.getInstance().getItemDtos();

        DumpDetailAdapter adapter = new DumpDetailAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dump_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
