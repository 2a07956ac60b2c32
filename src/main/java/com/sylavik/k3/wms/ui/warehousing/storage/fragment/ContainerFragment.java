/*
 * Scan screen for a container number. The scanner or keyboard sends Enter into the single input
 * field, and on key release the entered number is passed to StorageActivity under the key
 * "containerId". An empty field shows an error and opens nothing.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.storage.StorageActivity;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseLoadFragment;
import com.zalvorix.framework.util.ToastUtils2;

public class ContainerFragment extends BaseLoadFragment implements View.OnKeyListener{
    @BindView(R.id.et_container_id)
    NoAutoPopInputMethodEditText etContainerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storage_container_scan;
    }

    @Override
    protected void initView(View view, Bundle savedInstance) {
        etContainerId.setOnKeyListener(this);
        // Focus is requested so a scan lands in this field without a tap first.
        etContainerId.requestFocus();
    }

    @Override
    public void initData(Bundle savedInstance) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // onKey fires on both key down and key up; reacting only to ACTION_UP opens the activity
        // once per Enter press.
        if(KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()){
            switch (v.getId()){
                case R.id.et_container_id:{
                    if(TextUtils.isEmpty(etContainerId.getText())) {
                        ToastUtils2.showError(R.string.container_id_hint);
                        return true;
                    }

                    //携带容器号码跳转到上架页面
                    Bundle bundle = new Bundle();
                    bundle.putString("containerId",etContainerId.getText().toString());
                    jumpActivity(StorageActivity.class,bundle);
                    break;
                }
            }

            // Every Enter release is consumed; other keys and Enter key-down return false and
            // reach the field as usual.
            return true;
        }
        return false;
    }
}
