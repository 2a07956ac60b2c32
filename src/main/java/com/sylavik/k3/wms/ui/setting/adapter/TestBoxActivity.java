/*
 * Collects distinct box codes entered into one edit field and lets the user copy them all to the
 * clipboard. Each Enter release on the field reads the code, clears the field, and appends the
 * code to scannedBoxes if it is new and non-empty. ContainerBoxAdapter displays that same list, so
 * it is refreshed after each entry. The copy button joins the list into text with one code per
 * line. Views are bound by ButterKnife in onCreate.
 */
package com.sylavik.k3.wms.ui.setting.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ContainerBoxAdapter;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class TestBoxActivity extends BaseToolbarActivity implements View.OnKeyListener {


    @BindView(R.id.test_box_et)
    NoAutoPopInputMethodEditText testBoxEt;
    @BindView(R.id.test_box_recyclerView_box)
    RecyclerView testBoxRecyclerViewBox;
    @BindView(R.id.test_box_sure_copy)
    Button testBoxSureCopy;

    /**
     * Shared with the adapter by reference, so entries added here show up after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<String> scannedBoxes = new ArrayList<>();

    private ContainerBoxAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        testBoxEt.setOnKeyListener(this);
        testBoxEt.requestFocus();
        adapter = new ContainerBoxAdapter(scannedBoxes);
        testBoxRecyclerViewBox.setAdapter(adapter);
        testBoxRecyclerViewBox.setLayoutManager(new LinearLayoutManager(this));

        testBoxSureCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each code is followed by a newline, so ["A1", "B2"] becomes "A1\nB2\n"; an empty
                // list copies an empty string.
                String text = "";
                for (String box : scannedBoxes){
                    text += box+ "\n";
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null,text));
                ToastUtils2.showSuccess("成功复制至粘贴板！");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_box;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key's release is handled, so a single press adds the code once rather
        // than on both key down and key up.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (v.getId() == R.id.test_box_et) {
                    String code = testBoxEt.getText().toString();
                    // The field is cleared before the duplicate check, so a repeated or empty scan
                    // still leaves the field empty for the next entry.
                    testBoxEt.setText("");
                    //判断容器编号是否已存在
                    boolean isScanned = false;
                    for (String box : scannedBoxes) {
                        if (code.equals(box)) {
                            isScanned = true;
                            break;
                        }
                    }
                    // Empty input and codes already in the list are dropped, which keeps the list
                    // free of duplicates.
                    if (!isScanned && !code.isEmpty()) {
                        scannedBoxes.add(code);
                    }
                    adapter.notifyDataSetChanged();
                    // Focus is asked for again after 500 ms on a Handler created here, so the
                    // field takes the next scan after the list has refreshed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            testBoxEt.requestFocus();
                        }
                    }, 500);
                    // Returns false in every path, so the key event is not consumed and other
                    // handling of it still runs.
                    return false;
                }
            }
        }
        return false;
    }
}
