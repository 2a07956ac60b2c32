/*
 * Screen for editing a list of PN barcode values held in the shared UploadMaterialCache. initView
 * turns the cached code strings into PnDto rows and shows them through UploadMaterialAdapter. The
 * add icon appends a new row and focuses its barcode field, and each row's delete control removes
 * that row through onItemDelete. The confirm button writes the row values back to the cache as a
 * new list and closes the screen. The cache is read only at view setup and written only on
 * confirm, so leaving without confirming keeps the old codes.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PnDto;
import com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial.cache.UploadMaterialCache;
import com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial.adapter.UploadMaterialAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadPnActivity extends BaseToolbarActivity implements UploadMaterialAdapter.OnItemDeleteListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    private UploadMaterialAdapter adapter;
    /**
     * Backing list shared by reference with the adapter. Changes made here, followed by
     * notifyDataSetChanged, are what the adapter displays.
     */
    private List<PnDto> pnList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_pn;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<String> list = UploadMaterialCache.getInstance().getMaterialCodes();
        // A null or empty cached list leaves pnList empty, so the screen starts with no rows.
        if (list!=null && !list.isEmpty()){
            for (int i = 0; i < list.size(); i++) {
                PnDto pnDto = new PnDto();
                pnDto.setPnValue(list.get(i));
                pnList.add(pnDto);
            }
        }

        adapter = new UploadMaterialAdapter(pnList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemDeleteListener(this);
        // Both of these clicks are routed to onClick below.
        btnSure.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                pnList.add(new PnDto());
                adapter.notifyDataSetChanged();
                // Once the new row is laid out, scroll to it and focus its barcode input
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        recyclerView.scrollToPosition(pnList.size() - 1);
                        // findViewByPosition returns null if the row is not laid out yet. In that
                        // case focus is not moved. With three rows, for example, this looks up
                        // index 2.
                        View lastView = recyclerView.getLayoutManager().findViewByPosition(pnList.size() - 1);
                        if (lastView != null) {
                            EditText barCodeEt = lastView.findViewById(R.id.et_bar_code);
                            barCodeEt.requestFocus();
                        }
                        // The listener removes itself so it fires only once. Each add click
                        // registers its own listener.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

                break;
            case R.id.btn_sure:
                // Builds a fresh list in row order, with one entry per row, including rows whose
                // value was never entered. That list replaces the cached list rather than editing
                // it.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < pnList.size(); i++) {
                    String code = pnList.get(i).getPnValue();
                    list.add(code);
                }
                UploadMaterialCache.getInstance().setMaterialCodes(list);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemDelete(int position) {
        // The position comes from the adapter's click handler. notifyDataSetChanged rebinds every
        // row, which renumbers the PN titles and refreshes the position each row has captured.
        pnList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
