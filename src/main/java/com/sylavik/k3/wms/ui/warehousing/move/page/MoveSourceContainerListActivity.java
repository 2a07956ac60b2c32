/*
 * Shows the container names passed in the "list" extra, narrows them as the user types, and
 * returns the tapped name as "sourceContainer" with RESULT_OK. allContainers keeps the full set
 * and filteredContainers the shown subset. The adapter was built on filteredContainers, so every
 * change rewrites that list in place and then notifies the adapter. A tap position therefore
 * indexes the filtered list, not the full one.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.adapter.MoveSourceContainerListAdapter;
import com.sylavik.k3.wms.util.SelectionListener;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoveSourceContainerListActivity extends BaseToolbarActivity {

    @BindView(R.id.source_container_list_rv)
    RecyclerView sourceContainerListRv;
    @BindView(R.id.source_container_list_et)
    NoAutoPopInputMethodEditText sourceContainerListEt;
    MoveSourceContainerListAdapter adapter;
    /**
     * Never reassigned after setup, only cleared and refilled, because the adapter holds this
     * instance.
     */
    private List<String> filteredContainers;
    private List<String> allContainers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_source_container_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        filteredContainers = new ArrayList<>();
        allContainers = new ArrayList<>();
        adapter = new MoveSourceContainerListAdapter(filteredContainers);
        sourceContainerListRv.setAdapter(adapter);
        sourceContainerListRv.setLayoutManager(new LinearLayoutManager(this));

        try{
            ArrayList<String> containers = new ArrayList<>();
            // A missing bundle or string array throws here; the error message is shown as a toast
            // and both lists stay empty.
            Collections.addAll(containers, getIntent().getExtras().getStringArray("list"));
            allContainers.addAll(containers);
            filteredContainers.addAll(containers);
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            ToastUtils2.showError(e.getMessage());
        }

        adapter.setCallback(new SelectionListener() {
            @Override
            public void onSelected(int position) {
                Intent intent = new Intent();
                // The position comes from the shown rows, so the name is read from the filtered
                // list rather than from allContainers.
                intent.putExtra("sourceContainer", filteredContainers.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSelectedRange(int start, int end) {

            }
        });

        sourceContainerListEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is a case-sensitive substring test on the trimmed input; blank input
                // restores the full list in its original order.
                String filterText = s.toString().trim();
                filteredContainers.clear();
                if(!TextUtils.isEmpty(filterText)) {
                    for (String item : allContainers) {
                        if (item.contains(filterText))
                            filteredContainers.add(item);
                    }
                }else {
                    filteredContainers.addAll(allContainers);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
