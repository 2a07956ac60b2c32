/*
 * Barcode scanning screen built on the ZXing embedded CaptureActivity, using its own camera layout
 * with a torch button and a return button. initializeContent supplies the layout and the
 * DecoratedBarcodeView the base class scans with; onCreate then binds the views with ButterKnife,
 * and one click handler routes by view id.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavik.k3.wms.beteng.product.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class AnyOrientationCaptureActivity extends CaptureActivity {

    @BindView(R.id.zxingview)
    DecoratedBarcodeView mZxingview;
    @BindView(R.id.capture_flash)
    ImageView mCaptureFlash;

    /**
     * Local record of the torch state, starting off, so the first tap turns the torch on.
     */
    private boolean torchOn = false;//闪光灯默认关闭


    /**
     * Override to use a different preview view.
     */
    @Override
    protected DecoratedBarcodeView initializeContent() {
        // The returned view must come from the layout just set, since the base class drives
        // scanning through it.
        setContentView(R.layout.camera);
        return findViewById(R.id.zxingview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 防止锁屏

        // Binding follows super.onCreate, which has already set the content view through
        // initializeContent, so the required views can be found.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.capture_flash, R.id.tv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.capture_flash://闪光灯
                toggleTorch();
                break;
            case R.id.tv_return:
                AnyOrientationCaptureActivity.this.finish();
                break;
        }
    }

    private void toggleTorch() {
        // Flips the stored state on each tap and then applies it to the barcode view.
        torchOn = !this.torchOn;
        if (torchOn) {
            mZxingview.setTorchOn();
        } else {
            mZxingview.setTorchOff();
        }

    }

    /**
     * Bound to the content root view. Taps there do nothing.
     */
    @OnClick(android.R.id.content)
    public void onViewClicked() {
    }
}
