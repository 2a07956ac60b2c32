/*
 * The screen where a stocktaking task number is entered by hand or by scanner and checked against
 * the server. Pressing the confirm button, or releasing Enter in the number field, runs the same
 * steps: an empty value is rejected with a toast and a field error, and anything else goes to
 * checkPdNum. checkPdNum sends the number under the action name AppZkIoCheckTaskid. On success it
 * opens EntityPdActivity, passing the number and the server's response in a Bundle. onRestart
 * clears the field and both stored results, so returning from that screen starts a fresh scan.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumResponse;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 扫描盘点单号页面
 */
@Deprecated
public class ScanPdNumActivity extends BaseToolbarActivity implements View.OnKeyListener {

  @BindView(R.id.pd_num_et)
  AppCompatEditText pdNumEt;
  @BindView(R.id.sure_btn)
  Button sureBtn;

  //扫描进来的盘点任务单号
  private String scannedNum;
  //扫描进来的盘点单号返回参数
  private CheckPdNumResponse checkResponse;

  /**
   * Extras keys under which EntityPdActivity receives the checked number and the server response.
   * The receiving side has to read these exact strings.
   */
  private String pdNumKey = "pdNum";

  private String checkResponseKey = "checkPdNumResponse";


  @Override
  protected void initView(Bundle savedInstanceState) {
    // The key listener is how a scanner's trailing Enter starts validation without a button press.
    pdNumEt.setOnKeyListener(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_scan_pd_num;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  /**
   * Clicks on pd_num_et are bound as well but fall through to the default branch, so tapping the
   * field does nothing.
   */
  @OnClick({R.id.pd_num_et, R.id.sure_btn})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      //点击按钮
      case R.id.sure_btn:
        String num = pdNumEt.getText().toString();
        // Only an empty string is rejected here. Whitespace or any other value goes to the server
        // check unchanged.
        if (TextUtils.isEmpty(num)) {
          ToastUtils2.showInfo(getResources().getString(R.string.pd_task_num_hint));
          pdNumEt.setError(getResources().getString(R.string.pd_task_num_hint));
          break;
        }
        checkPdNum(num);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    //事件为回车键，即扫描结束，按下回车
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
      String num;
      switch (v.getId()) {
        case R.id.pd_num_et:
          onKeyDownselectAll(pdNumEt);
          num = pdNumEt.getText().toString();
          if (TextUtils.isEmpty(num)) {
            ToastUtils2.showInfo(getResources().getString(R.string.pd_task_num_hint));
            pdNumEt.setError(getResources().getString(R.string.pd_task_num_hint));
            // Returning false on empty input leaves the Enter event unconsumed, so the field's
            // default key handling still runs. The true returned below consumes it after a check
            // has been started.
            return false;
          }

          checkPdNum(num);
          break;
        default:
          break;
      }
      return true;
    }
    return false;
  }

  /**
   * 校验盘点任务单号
   */
  private void checkPdNum(String num) {
    // The progress dialog is dismissed in both the success and the error callbacks, so every
    // request closes it whatever the outcome.
    showProgressDialog(getResources().getString(R.string.in_progress));
    CheckPdNumRequest request = new CheckPdNumRequest();
    request.setIotaskid(num);
    BaseRequest<CheckPdNumRequest> baseRequest = new BaseRequest<>("AppZkIoCheckTaskid");
    baseRequest.setData(request);
    ServiceHolder.getService().checkIoTaskId(baseRequest)
      .enqueue(new ResultCallback(new ApiCallback<CheckPdNumResponse>() {

        @Override
        protected void onSuccess(CheckPdNumResponse response) {
          dismissProgressDialog();
          // num is the argument captured when the request was sent, so the stored number is the
          // one the server confirmed, even if the field has changed since.
          scannedNum = num;
          checkResponse = response;
          ToastUtils2.showSuccess(getResources().getString(R.string.pd_task_num_can_use));
          Bundle data = new Bundle();
          data.putString(pdNumKey, scannedNum);
          data.putSerializable(checkResponseKey, response);
          // The response is put into the Bundle as a Serializable, so CheckPdNumResponse must be
          // serializable for this hand-off to work.
          jumpActivity(mContext, EntityPdActivity.class, data);
        }

        @Override
        protected void showError(ApiError apiError) {
          dismissProgressDialog();
          ToastUtils2.showError(apiError.getMessage());
          // The base error handling runs after this screen has shown its own error toast.
          super.showError(apiError);
        }

      }));
  }

  @Override
  protected void onRestart() {
    // Clearing the field, number and response before super.onRestart() means a task checked
    // earlier is not reused when the user comes back to this screen.
    pdNumEt.setText("");
    scannedNum = "";
    checkResponse = null;
    super.onRestart();
  }

}
