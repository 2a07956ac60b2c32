/*
 * Lets the user enter the dimensions and count of one or more goods rows, adds up their volume and
 * returns it to the host Activity. Rows are inflated into goodsInfoLayout. The first row's icon
 * appends removable rows, and each removable row's icon removes the last row. On commit, every row
 * is parsed and checked, and each dimension is divided by 100. The sum of length × width × height
 * × count over all rows is formatted to two decimals and sent back with result code 302, and then
 * the Activity finishes.
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GoodInfoModel;
import com.sylavik.k3.wms.util.AppToast;
import com.sylavik.k3.wms.util.decimal.DecimalMath;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ManualMeasureFragment extends LazyFragment {

    private LinearLayout goodsInfoLayout;
    private Button commitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manual_measure;
    }

    @Override
    protected void initView(View view) {
        goodsInfoLayout = view.findViewById(R.id.goods_info_lv);
        commitButton = view.findViewById(R.id.btn_goods_info_commit);
        //添加第一个
        addGoodsRow();
        //监听点击事件
        commitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //初始值0m3
                BigDecimal volume = DecimalMath.fromDouble(0);
                //取出所有的货品信息
                List<GoodInfoModel> goodInfoModelList = new ArrayList<>();
                // The loop assumes every child of goodsInfoLayout is an item_goods_info row whose
                // first four children are the length, width, height and count EditTexts, in that
                // order. Changing the row layout breaks these casts.
                for (int i = 0; i < goodsInfoLayout.getChildCount(); i++) {
                    GoodInfoModel goodInfoModel = new GoodInfoModel();
                    LinearLayout linearLayout = (LinearLayout) goodsInfoLayout.getChildAt(i);
                    EditText length = (EditText) linearLayout.getChildAt(0);
                    EditText width = (EditText) linearLayout.getChildAt(1);
                    EditText height = (EditText) linearLayout.getChildAt(2);
                    EditText count = (EditText) linearLayout.getChildAt(3);
                    try {
                        BigDecimal tempLength = DecimalMath.parseDecimal(length.getText().toString().trim());
                        //判断是否大于0
                        if (!DecimalMath.isPositive(tempLength)) {
                            AppToast.showShort("请检查第" + (i + 1) + "个长度");
                            return;
                        }
                        // Each dimension is divided by 100 before it is stored, while count is
                        // kept as entered. For example, 50, 40, 30 and a count of 2 become 0.5,
                        // 0.4, 0.3 and 2.
                        goodInfoModel.setLength(DecimalMath.divide(tempLength, DecimalMath.parseDecimal("100")));
                        BigDecimal tempWidth = DecimalMath.parseDecimal(width.getText().toString().trim());
                        //判断是否大于0
                        if (!DecimalMath.isPositive(tempWidth)) {
                            AppToast.showShort("请检查第" + (i + 1) + "个宽度");
                            return;
                        }
                        goodInfoModel.setWidth(DecimalMath.divide(tempWidth, DecimalMath.parseDecimal("100")));
                        BigDecimal tempHeight = DecimalMath.parseDecimal(height.getText().toString());
                        //判断是否大于0
                        if (!DecimalMath.isPositive(tempHeight)) {
                            AppToast.showShort("请检查第" + (i + 1) + "个高度");
                            return;
                        }
                        goodInfoModel.setHeight(DecimalMath.divide(tempHeight, DecimalMath.parseDecimal("100")));
                        BigDecimal tempCount = DecimalMath.parseDecimal(count.getText().toString());
                        //判断是否大于0
                        if (!DecimalMath.isPositive(tempCount)) {
                            AppToast.showShort("请检查第" + (i + 1) + "个数量");
                            return;
                        }
                        goodInfoModel.setCount(tempCount);
                    } catch (Exception e) {
                        AppToast.showShort("请检查是否漏填");
                        goodInfoModelList.clear();
                        return;
                    }
                    goodInfoModelList.add(goodInfoModel);
                }

                //计算体积
                for (int i = 0; i < goodInfoModelList.size(); i++) {
                    GoodInfoModel goodInfoModel = goodInfoModelList.get(i);
                    // Continuing the example, 0.5 × 0.4 × 0.3 × 2 adds 0.12 to the running total.
                    volume = DecimalMath.sum(volume, DecimalMath.multiply(DecimalMath.multiply(DecimalMath.multiply(goodInfoModel.getLength(), goodInfoModel.getWidth()),
                            goodInfoModel.getHeight()), goodInfoModel.getCount()));
                }

                //格式化为0.00
                String volumeResult = new DecimalFormat("######0.00").format(volume.doubleValue());
                //创建一个Intent对象，把需要回传的数据放入Intent中
                Intent intentResult = new Intent();
                // The volume is returned as a formatted String under this key, not as a number.
                intentResult.putExtra("parcelable_volume_code", volumeResult);

                //把Intent以结果码302回传给Activity
                Objects.requireNonNull(ManualMeasureFragment.this.getActivity()).setResult(302, intentResult);

                //销毁当前Activity
                ManualMeasureFragment.this.getActivity().finish();
            }
        });
    }

    /**
     * 添加货品行信息
     */
    private void addGoodsRow() {
        // The first row keeps the icon from the layout, and its click adds rows rather than
        // removing one, so this row can never be deleted.
        LinearLayout childItem = (LinearLayout) View.inflate(context, R.layout.item_goods_info, null);
        ImageView imageView = childItem.findViewById(R.id.image_add_reduce);
        goodsInfoLayout.addView(childItem);
        imageView.setOnClickListener(view -> onAddReduceClick(view));

    }

    /**
     * 点击添加事件
     * @param view
     */
    private void onAddReduceClick(View view) {
        //添加可以删除的行
        addRemovableGoodsRow();
    }

    /**
     * 添加行
     */
    private void addRemovableGoodsRow() {
        LinearLayout childItem =  (LinearLayout) View.inflate(context, R.layout.item_goods_info, null);
        ImageView imageView = childItem.findViewById(R.id.image_add_reduce);
        imageView.setImageResource(R.drawable.add);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //移除最后一项
                goodsInfoLayout.removeViewAt(goodsInfoLayout.getChildCount() - 1);
            }
        });
        goodsInfoLayout.addView(childItem);
    }

}
