/*
 * Lets the user pick a province, then a city, then a district from the area table in the local
 * xUtils database, and returns the chosen place to the calling activity. initView loads the
 * provinces once and builds three ArrayAdapters over the lists provinces, cities and districts.
 * Each list click clears and refills the next level's list from rows whose ParentID equals the
 * chosen row's ID, then calls notifyDataSetChanged. One of the three layouts is visible at a time,
 * and the tab labels switch back between them. Each click reads names and ids stored by the click
 * before it, so the order province, city, district must hold.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.AreaModel;
import com.sylavik.k3.wms.util.DbConfigs;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class AddressChooseActivity extends BaseToolbarActivity {


    private LinearLayout provinceLayout;//省

    private LinearLayout cityLayout;//市

    private LinearLayout districtLayout;//区


    /**
     * Static, so the last choice outlives this activity instance and is seen by the next one until
     * it is overwritten.
     */
    private static String selectedProvince;//选择的省份

    private static String selectedCity;//选择的城市

    private static String selectedDistrict;//选择的区县

    private TextView provinceText;//省文字
    private TextView cityText;


    private TextView districtText;


    private TextView hintText;//提示语


    //省的listview
    private ArrayAdapter<String> provinceAdapter;
    /**
     * Backing list of provinceAdapter; like the other two lists, handlers change the list itself
     * and then notify its adapter.
     */
    private List<String> provinces = new ArrayList<String>();

    //市listview
    private ArrayAdapter<String> cityAdapter;
    private List<String> cities = new ArrayList<String>();

    //区listview
    private ArrayAdapter<String> districtAdapter;
    private List<String> districts = new ArrayList<String>();
    private ListView districtListView;



    /**
     * Opened in initView from DbConfigs.kfDbConfig; every query, including those in the click
     * handlers, goes through it.
     */
    private DbManager dbManager;
    /**
     * ID of the province row found on the last province click; the city query filters ParentID on
     * it.
     */
    private int provinceId;
    /**
     * ID of the city row found on the last city click; read by the district query and lookup and
     * returned as idResult, and it keeps its earlier value when the city lookup throws a
     * DbException.
     */
    private int cityId;


    @Override
    protected int getLayoutId() {
        return R.layout.my_set_addresschoose;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 防止锁屏

        //内容布局
        provinceLayout = findViewById(R.id.my_set_adresschoose_1);
        cityLayout = findViewById(R.id.my_set_adresschoose_2);
        districtLayout = findViewById(R.id.my_set_adresschoose_3);

        //初始化布局可以点击的情况
        provinceLayout.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.GONE);
        districtLayout.setVisibility(View.GONE);



        //标签上文字控件
        provinceText = findViewById(R.id.my_set_adresschoose_sheng_2);
        cityText = findViewById(R.id.my_set_adresschoose_sheng_3);

        districtText = findViewById(R.id.my_set_adresschoose_shi_3);


        //最下面提示语
        hintText = findViewById(R.id.my_set_adresschoose_textview_3);
        //连接数据库
        dbManager = x.getDb(DbConfigs.kfDbConfig);

        //查询所有的省的数据
        List<AreaModel.DataEntity> provinceModels = null;
        // Rows with AreaTypeID 1 fill the province list; a DbException is only printed and leaves
        // provinceModels null.
        try {
            provinceModels = dbManager.selector(AreaModel.DataEntity.class)
                    .where("AreaTypeID", "=", 1).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // When the province query failed, no adapter or listener is set up, so the screen offers
        // nothing to choose.
        if(provinceModels!=null){

            // Names are added in query order, which becomes the order shown in the list.
            for(Iterator<AreaModel.DataEntity> iterator = provinceModels.iterator();iterator
                    .hasNext();){
                AreaModel.DataEntity dataEntity = iterator.next();
                provinces.add(dataEntity.getName());
            }
            //初始化三个适配器
            provinceAdapter = new ArrayAdapter<String>(
                    AddressChooseActivity.this, R.layout.my_set_addresschoose_listview_item,
                    R.id.my_set_adresschoose_textview, provinces);

            // cities and districts start empty and are filled by the click handlers below.
            cityAdapter = new ArrayAdapter<String>(AddressChooseActivity.this,
                    R.layout.my_set_addresschoose_listview_item,
                    R.id.my_set_adresschoose_textview, cities);

            districtAdapter = new ArrayAdapter<String>(AddressChooseActivity.this,
                    R.layout.my_set_addresschoose_listview_item,
                    R.id.my_set_adresschoose_textview, districts);

            //显示省的listview
            ListView provinceListView = findViewById(R.id.my_set_adresschoose_listview_1);
            provinceListView.setAdapter(provinceAdapter);


            //显示市的listview
            final ListView cityListView = findViewById(R.id.my_set_adresschoose_listview_2);
            cityListView.setAdapter(cityAdapter);
            //显示区县的listview
            districtListView = findViewById(R.id.my_set_adresschoose_listview_3);

            districtListView.setAdapter(districtAdapter);






            //标签点击方法
            provinceText.setOnClickListener(tabClickListener);
            cityText.setOnClickListener(tabClickListener);
            districtText.setOnClickListener(tabClickListener);

            //设置省的listview的每个item的onClick事件
            provinceListView.setOnItemClickListener(new OnItemClickListener() {//选择省

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Switches to the city layout and empties the old cities before the chosen
                    // province's cities are loaded.
                    provinceLayout.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.VISIBLE);
                    districtLayout.setVisibility(View.GONE);
                    cities.clear();

                    //查询在数据库中选择的省的id得到城市的id通过得到的城市id查询城市
                    AreaModel.DataEntity provinceModel = null;
                    // position indexes provinces directly, because provinceAdapter shows that list
                    // in the same order.
                    selectedProvince = provinces.get(position);
                    provinceText.setText(selectedProvince);


                    try {
                        // Takes the first non-deleted province row whose Name matches the tapped text.
                        provinceModel = dbManager.selector(AreaModel.DataEntity.class)
                                .where("Name", "=",selectedProvince)
                                .and("AreaTypeID", "=", 1)
                                .and("IsDeleted","=",0)
                                .findFirst();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // provinceId becomes the ParentID key for the city query below.
                    provinceId = provinceModel.getID();

                    List<AreaModel.DataEntity> cityModels=null;
                    // Children of the province that are not marked deleted become the city list;
                    // AreaTypeID is not checked in this query.
                    try {
                        cityModels = dbManager.selector(AreaModel.DataEntity.class)
                                .where("ParentID", "=", provinceId)
                                .and("IsDeleted","=",0)
                                .findAll();
                        for(Iterator<AreaModel.DataEntity> iterator = cityModels.iterator();iterator.hasNext();){
                            AreaModel.DataEntity dataEntity = iterator.next();
                            cities.add(dataEntity.getName());
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // Districts from an earlier city are emptied too; ArrayAdapter.clear empties
                    // districts, the list the adapter wraps.
                    cityAdapter.notifyDataSetChanged();
                    districtAdapter.clear();
                    districtAdapter.notifyDataSetChanged();
                }
            });

            //设置市的listview的每个item的onClick事件
            cityListView.setOnItemClickListener(new OnItemClickListener() {//选择市

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Emptied before the lookups, so a failed district query leaves the list empty
                    // and takes the finish path below.
                    districts.clear();
                    selectedCity = cities.get(position);
                    cityText.setText(selectedProvince);
                    districtText.setText(selectedCity);
                    AreaModel.DataEntity cityModel = null;
                    try {
                        // Looks the city up by name among AreaTypeID 2 rows; if two cities share a
                        // name, findFirst returns just one of them.
                        cityModel = dbManager.selector(AreaModel.DataEntity.class)
                                .where("Name", "=", selectedCity)
                                .and("AreaTypeID", "=", 2)
                                .and("IsDeleted","=",0)
                                .findFirst();
                        cityId = cityModel.getID();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    List<AreaModel.DataEntity> districtModels = null;
                    try {
                        districtModels = dbManager.selector(AreaModel.DataEntity.class)
                                .where("ParentID", "=", cityId)
                                .and("IsDeleted","=",0)
                                .findAll();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // A null result means the district query threw, so nothing is added.
                    if(districtModels!=null){
                        for(Iterator<AreaModel.DataEntity> iterator = 	districtModels.iterator();iterator.hasNext();){
                            AreaModel.DataEntity districtModel = iterator.next();
                            districts.add(districtModel.getName());
                            Log.i("zm----qu---", "------>"+districts);
                        }
                    }
                    districtAdapter.notifyDataSetChanged();
                    // A city with no districts ends the choice there: a warning shows province and
                    // city joined by a comma (A and B gives A,B), and the activity finishes
                    // without calling setResult.
                    if(districts.size()<1){
                        provinceLayout.setVisibility(View.GONE);
                        cityLayout.setVisibility(View.VISIBLE);
                        districtLayout.setVisibility(View.GONE);
                        ToastUtils2.showWarning(selectedProvince + "," + selectedCity);
                        finish();
                    }else{
                        // Otherwise the district layout takes over with a prompt to choose a
                        // district.
                        provinceLayout.setVisibility(View.GONE);
                        cityLayout.setVisibility(View.GONE);
                        districtLayout.setVisibility(View.VISIBLE);
                        districtListView.setVisibility(View.VISIBLE);
                        hintText.setText("请选择  县区/其他...");
                    }

                }
            });
            districtListView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The lookup is limited to children of cityId, so a same-named district under
                    // another city is not matched.
                    selectedDistrict = districts.get(position);
                    // These stay empty strings when the lookup throws; the catch takes any
                    // Exception, including the NullPointerException raised when district is null.
                    String quID="";
                    String purpos="";
                    AreaModel.DataEntity district = null;
                    try {
                        district = dbManager.selector(AreaModel.DataEntity.class)
                                .where("Name", "=", selectedDistrict)
                                .and("ParentID", "=", cityId)
                                .and("IsDeleted","=",0)

                                .findFirst();
                        purpos= district.getPurposeName();
                        quID=district.ID+"";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Result bundle under key bundle2 with result code 1008: idResult is cityId,
                    // strResult joins the three names with no separator (A, B, C gives ABC),
                    // strResultName is the purpose name, strQuName is the district ID as text, and
                    // h is the district row, null if the lookup failed.
                    bundle.putInt("idResult", cityId);
                    bundle.putString("strResult", selectedProvince+selectedCity+selectedDistrict);
                    bundle.putString("strResultName",purpos);
                    bundle.putString("strQuName",quID);

                    bundle.putString("STR_RESULT_CITY_NAME", selectedCity);
                    bundle.putSerializable("h",district);
                    intent.putExtra("bundle2", bundle);
                    setResult(1008, intent);
                    AddressChooseActivity.this.finish();
                }
            });
        }

    }

    //标签点击方法
    android.view.View.OnClickListener tabClickListener = new android.view.View.OnClickListener() {

        // Field created when the activity is constructed, so it exists before initView attaches it
        // to the three tab labels.
        @Override
        public void onClick(View v) {
            // The province and city tabs both return to the province layout, and the district tab
            // returns to the city layout; the lists keep their contents, so going back does not
            // reload them.
            switch (v.getId()) {
                case R.id.my_set_adresschoose_sheng_2://省
                    provinceLayout.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.GONE);
                    districtLayout.setVisibility(View.GONE);

                    break;
                case R.id.my_set_adresschoose_sheng_3://市
                    provinceLayout.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.GONE);
                    districtLayout.setVisibility(View.GONE);

                    break;
                case R.id.my_set_adresschoose_shi_3://区
                    provinceLayout.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.VISIBLE);
                    districtLayout.setVisibility(View.GONE);
                    break;
            }
        }
    };


}
