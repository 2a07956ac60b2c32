/*
 * Collects repackaging size rows (length, width, height, count) through InputRePackageAdapter,
 * works out the total pieces, total volume and packaging cost, and returns them to the caller.
 * calculate writes its results into three text views. Save reads those views back, checks them and
 * the caller's "count" extra, asks for confirmation through ExitDialog, sets each row's volume and
 * returns the rows plus an InputRePackageInfo with result code 1111. Save does not recalculate, so
 * it sends whatever totals the last calculate wrote.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InputRePackageInfo;
import com.sylavik.k3.wms.model.RePackageSize;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.InputRePackageAdapter;
import com.sylavik.k3.wms.util.ExitDialog;
import com.sylavik.k3.wms.util.SelectionListener;
import com.sylavik.k3.wms.util.StringUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class InputRePackageActivity extends BaseToolbarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_re_package;
    }
    private RecyclerView rePackageList;
    private Button addButton,saveButton;
    /**
     * The two wood-care boxes are mutually exclusive through onCheckedChanged; partition is
     * independent.
     */
    private CheckBox woodCareTotalCheckBox,woodCareHalfCheckBox,partitionCheckBox;//全部除皱，半部除皱，托盘隔板
    private EditText laterNumEdit;
    private TextView waitNumText;
    private TextView waitVolumeText;
    private TextView costText;
    private EditText remarkEdit;
    private Button calculateButton;
    private InputRePackageAdapter adapter;
    /**
     * The same list the adapter displays, so adding or removing here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<RePackageSize> sizes=new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        rePackageList=findViewById(R.id.re_package_Rv);
        addButton=findViewById(R.id.btn_add);
        saveButton=findViewById(R.id.btn_save);
        woodCareTotalCheckBox=findViewById(R.id.repackage_woodCareTotal);
        woodCareHalfCheckBox=findViewById(R.id.repackage_woodCareHalf);
        partitionCheckBox=findViewById(R.id.repackage_partition);
        laterNumEdit=findViewById(R.id.repackage_later_num);
        waitNumText=findViewById(R.id.repackage_wait_num);
        waitVolumeText=findViewById(R.id.repackage_wait_volume);
        costText=findViewById(R.id.repackage_cost);
        remarkEdit=findViewById(R.id.repackage_remark);
        calculateButton=findViewById(R.id.repackage_dataCalculate);
        woodCareTotalCheckBox.setOnCheckedChangeListener(this);
        woodCareHalfCheckBox.setOnCheckedChangeListener(this);
        partitionCheckBox.setOnCheckedChangeListener(this);
        addButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        // Starts with one empty row; rows can be deleted, so validateInput still refuses an empty
        // list.
        sizes.add(new RePackageSize());
       adapter =new InputRePackageAdapter(sizes,this);
        rePackageList.setAdapter(adapter);
        rePackageList.setLayoutManager(new LinearLayoutManager(this));
       // The adapter reports the position of a row to delete, and the whole list is redrawn after
       // it is removed.
       adapter.setClickListener(new SelectionListener() {
           @Override
           public void onSelected(int tempCheckedPosition) {
               sizes.remove(tempCheckedPosition);
               adapter.notifyDataSetChanged();
           }

           @Override
           public void onSelectedRange(int tempCheckStartPostion, int tempCheckedEndPosition) {

           }
       });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add:
                sizes.add(new RePackageSize());
               adapter.notifyDataSetChanged();
               // Scrolls to the last index so the new row is visible.
               rePackageList.scrollToPosition(sizes.size()-1);
                break;
            case R.id.repackage_dataCalculate:
                calculate();
                break;
            //数据计算/保存
            case R.id.btn_save:
                // Validation reads the text views filled by calculate, so rows edited after the
                // last calculate are saved with the old totals.
                if (!validateInput()) return;
                Logger.logLong(sizes.toString());
                ExitDialog dialog=new ExitDialog(this,"请确认数据无误再进行提交！！！");
                dialog.setListener(new ExitDialog.ExitListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        for (RePackageSize size : sizes) {
                            DecimalFormat df=new DecimalFormat("#.##");
                            // Rounding to two decimals happens per piece, before multiplying by
                            // count. For example, 100×50×40 = 200000 → 0.2 m³, × count 3 = 0.6;
                            // but 10×10×10 → 0.001 formats as "0" and contributes 0.
                            double volume=size.getHowheight()*size.getHowwidth()*size.getHowlong();//长宽高*0.000001=体积 m3
                            //规尺输入   总体积计算
                            size.setHowVolume(Double.parseDouble(df.format(volume*0.000001))*size.getCount());
                        }
                        intent.putExtra("data", sizes);
                        // Arguments in order: pieces before packing, volume, pieces after packing,
                        // partition, total wood care, half wood care, cost, remark. All are parsed
                        // back from the views that calculate wrote.
                        intent.putExtra("info",new InputRePackageInfo(
                                Integer.parseInt(waitNumText.getText().toString().trim()),
                                Double.parseDouble(waitVolumeText.getText().toString().trim()),
                                Integer.parseInt(laterNumEdit.getText().toString().trim()),
                                partitionCheckBox.isChecked(),
                                woodCareTotalCheckBox.isChecked(),
                                woodCareHalfCheckBox.isChecked(),
                                Double.parseDouble(costText.getText().toString().trim()),
                                remarkEdit.getText().toString()
                        ));
                        // The caller must test for result code 1111 to receive the data and info
                        // extras.
                        setResult(1111, intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        Log.i("qwer", "clickCancel: 取消");
                    }
                });
                break;
        }
    }
    //复选框选择
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one wood-care box unchecks the other. Unchecking does nothing, so both may be
        // left unchecked, and the programmatic uncheck re-enters here with isChecked false without
        // looping.
        switch (buttonView.getId()){
            //复选框互斥
            case R.id.repackage_woodCareTotal:
                if (isChecked)woodCareHalfCheckBox.setChecked(false);
                break;
            case R.id.repackage_woodCareHalf:
                if (isChecked)woodCareTotalCheckBox.setChecked(false);
                break;
            case R.id.repackage_partition:
                break;
        }
    }
    //根据长 宽 高  数量 计算打包体积
    private void calculate(){
        double tempPreData,tempMultiCount,packageCost;//参与计算的临时数据，最后乘以数量最终相加
        // Running sum of row volumes in m³, unrounded, unlike the per-row values set on save.
        double totalVolume=0.0;
        int totalCount=0;//总体积和总包装件数
        double costHigh=70.0;
        if (laterNumEdit.getText().toString().trim().equals("")||StringUtils.isBlank(laterNumEdit.getText().toString().trim())){
            ToastUtils2.showWarning("请输入包装后件数");
            return;
        }
        int laterNumData=Integer.parseInt(laterNumEdit.getText().toString().trim());//打包后件数
        if (laterNumData==0){
            ToastUtils2.showWarning("包装后件数不能为0！");
            return;
        }
        for (RePackageSize size:sizes){
            tempPreData=size.getHowlong()*size.getHowwidth()*size.getHowheight();
            tempMultiCount=tempPreData*0.000001*size.getCount();
            totalVolume+=tempMultiCount;
            // The row has already been added to totalVolume, but returning here leaves all three
            // text views with their previous values, so one zero dimension or count in any row
            // blocks the whole calculation.
            if (tempMultiCount==0){
                ToastUtils2.showWarning("长、宽、高以及件数不能为0！");
                return;
            }
            totalCount+=size.getCount();
        }
        //打包费：系数=总体积*1.3/后件数，0-0.1为30元/件，0.1-0.45为45元/件，否则每件按max(70,系数*100)元计，合计四舍五入取整
        tempMultiCount=totalVolume*1.3/laterNumData;
        if (tempMultiCount>0&&tempMultiCount<0.1) packageCost=30*laterNumData;
        else if (tempMultiCount>=0.1&&tempMultiCount<=0.45) packageCost=45*laterNumData;
        else  {
            // BigDecimal rounds the product half-up to a whole number, e.g. coefficient 0.7234 →
            // 72.34 per piece × 3 = 217.02 → 217.
            packageCost=BigDecimal.valueOf(Math.max(costHigh,tempMultiCount*100)).multiply(BigDecimal.valueOf(laterNumData)).setScale(0, RoundingMode.HALF_UP).doubleValue();
        }
        //包装费用合计=打包费+皱卡费+托盘隔板费
        //除皱费：半部除皱=后件数*30元/件，全部除皱=后件数*50元/件，可单选  托盘隔板费=后件数*18元/件      //总包装费用=打包费+皱卡费+托盘隔板费
        if (woodCareHalfCheckBox.isChecked()) packageCost+=laterNumData*30;
        if (woodCareTotalCheckBox.isChecked()) packageCost+=laterNumData*50;
        if (partitionCheckBox.isChecked()) packageCost+=laterNumData*18;
        // packageCost is a double, so the view shows text like "236.0", which Double.parseDouble
        // accepts on save; the piece count is written as an int string for Integer.parseInt.
        costText.setText(packageCost+"");
        waitNumText.setText(totalCount+"");
        DecimalFormat df=new DecimalFormat("#.##");
        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 1.236 shows as 1.24 and
        // 0.50 as 0.5.
        waitVolumeText.setText(df.format(totalVolume));//总体积
    }
    //保存时校验
    private boolean validateInput(){
        // Example: with a "count" extra of 10, 8 pieces before and 3 after packing passes, while 9
        // after packing fails. Without the extra the limit is 0, so any positive piece count is
        // refused.
        if (StringUtils.isBlank(laterNumEdit.getText().toString().trim())
                ||StringUtils.isBlank(waitNumText.getText().toString().trim())
                ||StringUtils.isBlank(waitVolumeText.getText().toString().trim())
                ||StringUtils.isBlank(costText.getText().toString().trim())){
            ToastUtils2.showWarning("请将数据填写完整！");
            return false;
        }
        if (sizes.size()==0){
            ToastUtils2.showWarning("至少增加一条尺寸！");
            return false;
        }
        if (Integer.parseInt(waitNumText.getText().toString().trim())<=0){
            ToastUtils2.showWarning("包装件数不可为0！");
            return false;
        }
        if (Integer.parseInt(laterNumEdit.getText().toString().trim())>Integer.parseInt(waitNumText.getText().toString().trim())){
            ToastUtils2.showWarning("包装后件数不可大于打包装件数！");
            return false;
        }
        if (Integer.parseInt(waitNumText.getText().toString().trim())> getIntent().getIntExtra("count",0)){
            ToastUtils2.showWarning("打包装件数不可大于开单件数！");
            return false;
        }
        return true;
    }
}
