/*
 * A menu screen with two radio buttons and a confirm button that opens either the material move
 * flow (ChooseFactoryActivity) or the whole-pallet move screen (AllPlateMoveActivity).
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

public class InwareMoveActivity extends BaseToolbarActivity {

    @BindView(R.id.materiel_move_rb)
    RadioButton materielMoveRb;
    @BindView(R.id.all_plate_move_rb)
    RadioButton allPlateMoveRb;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Preselecting the material option means the confirm button always has a path to open,
        // even if the user never touches the radio buttons.
        materielMoveRb.setChecked(true);
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        // The two checks are separate ifs, so each checked option opens its own screen.
        if (materielMoveRb.isChecked()) {
            this.jumpActivity(mContext, ChooseFactoryActivity.class);
        }
        if (allPlateMoveRb.isChecked()) {
            this.jumpActivity(mContext, AllPlateMoveActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inware_move;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
