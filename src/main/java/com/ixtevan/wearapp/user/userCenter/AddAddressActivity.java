/*
 * Lets the user create or edit a delivery address and sends it to the server through WearApi. The
 * launching intent's "state" extra picks the mode. In edit mode the stored address is fetched
 * first and filled into the form. Every launch also fetches a province-city-district tree, which
 * initJsonData flattens into the three lists that showPickerView displays. A map search screen
 * returns the street location and coordinates through onActivityResult. All server replies arrive
 * in the one shared callBack, which tells requests apart by the integer type passed with each
 * WearApi call and then shows a toast, fills the form or finishes the screen.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.CheckPermissionsActivity;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.bean.CityBean;
import com.ixtevan.wearapp.user.bean.CityListBean;
import com.ixtevan.wearapp.utils.CheckUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife binds the form fields in onCreate. The activity is itself the radio group's
 * listener, so the chosen button becomes the tag string sent on save.
 */
public class AddAddressActivity extends CheckPermissionsActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shouhuoren)
    EditText etShouhuoren;
    @BindView(R.id.et_menpai)
    EditText etMenpai;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.preserve)
    TextView preserve;
    @BindView(R.id.tv_phone_tag)
    TextView tvPhoneTag;
    @BindView(R.id.tv_shouhuoren_tag)
    TextView tvShouhuorenTag;
    @BindView(R.id.tv_city_tag)
    TextView tvCityTag;
    @BindView(R.id.tv_area_tag)
    TextView tvAreaTag;
    @BindView(R.id.tv_menpai_tag)
    TextView tvMenpaiTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_shouhuoren)
    RelativeLayout rlShouhuoren;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_area)
    LinearLayout rlArea;
    @BindView(R.id.rl_menpai)
    RelativeLayout rlMenpai;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.select_city)
    ImageView selectCity;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Extra keys the map search screen is expected to put in its result; onActivityResult reads
     * the description, latitude and longitude under these names.
     */
    public static final String KEY_DES = "des";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";

    /**
     * Province-city-district tree from the type 6 reply. It stays null until that reply succeeds,
     * and the city row will not open the picker while it is null or empty.
     */
    private CityListBean dataBean;
    String tokenId;
    /**
     * Either "edit" or "new" from the launching intent. With any other value the save button still
     * validates the input but sends nothing, since neither branch matches.
     */
    String state;
    /**
     * Server id of the address being edited. It is parsed with Integer.parseInt for the load, edit
     * and delete calls, so in edit mode it must hold a decimal number.
     */
    String id;
    /**
     * Coordinates from the map screen, sent on save as "dimension" (latitude) and "longitude".
     */
    String location_lat;
    String location_lng;
    private String location_name;
    /**
     * Request code for the map search screen; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int REQUESTCODE=1;
    /**
     * Names picked in showPickerView or loaded in edit mode. They are sent as separate fields,
     * apart from the combined text shown in etCity.
     */
    String cityName;
    String provinceName;
    String areaName;
    int cityId;
    /**
     * Empty means no tag has been chosen yet; onCheckedChanged fills it in, and the save handler
     * rejects an empty value.
     */
    String tag = "";
    /**
     * City list from a type 5 reply. Its names and ids are copied into the two lists below at
     * matching indices.
     */
    private ArrayList<CityBean.Data> mList = new ArrayList<>();
    private ArrayList<String> cityNameList = new ArrayList<>();
    private ArrayList<Integer> cityIdList = new ArrayList<>();

    /**
     * Snapshot of the form, taken when save is pressed. The type 1 reply reuses it to build the
     * result returned to the caller.
     */
    String input_city;
    String input_phone;
    String input_area;
    String input_menpai;
    String input_receiver;
    /**
     * "1" means the caller wants the new address handed back through setResult when the add
     * succeeds.
     */
    private String tag2;
    /**
     * When this equals "orderCheck" the area row opens MapViewSearchActivity; otherwise it opens
     * MapViewSearch2Activity.
     */
    private String checkType;


    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // Token read once here and passed with every WearApi request below.
        tokenId = StorageUtil.getTokenId(this);
        state = getIntent().getStringExtra("state");
        tag2 = getIntent().getStringExtra("tag");
        checkType = getIntent().getStringExtra("checkType");
        ivLeft.setVisibility(View.VISIBLE);
        tvRight.setText("删除");
        // Edit mode shows the delete action and requests the stored address under type 2. New mode
        // hides delete, which matters because delete needs an id that only edit mode has.
        if ("edit".equals(state)) {
            id = getIntent().getStringExtra("id");
            toolbarTitle.setText("修改收货地址");
            tvRight.setVisibility(View.VISIBLE);
            WearApi.searchAddress(2, tokenId, Integer.parseInt(id), callBack);
        } else if ("new".equals(state)) {
            toolbarTitle.setText("新建收货地址");
            tvRight.setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(this);
        // Every launch requests the region tree under type 6, whatever the mode, because the city
        // picker cannot open without it.
        WearApi.getAddressList(6, this,tokenId, callBack);
        // Save handler: reads all fields, validates them, then posts to the add or the edit
        // endpoint depending on state.
        preserve.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                input_phone = etPhone.getText().toString();
                input_receiver = etShouhuoren.getText().toString();
                input_menpai = etMenpai.getText().toString();
                input_area = etArea.getText().toString();
                input_city = etCity.getText().toString();

                // Checks run in this order and stop at the first failure with a toast: detail
                // address, tag, region, then phone format via CheckUtil.isMobile. The receiver
                // name is not checked.
                if ("".equals(input_menpai)) {
                    ToastManager.show("请输入详细地址");
                    return;
                }
                if ("".equals(tag)) {
                    ToastManager.show("请选择标签");
                    return;
                }
                if ("".equals(input_city)) {
                    ToastManager.show("请选择地区");
                    return;
                }
                if (!CheckUtil.isMobile(input_phone)) {
                    ToastManager.show("手机号输入有误,请重输");
                    return;
                }

                // Request body: the map location text goes under "location" and the typed detail
                // address under "address"; citycode and adcode are always sent as "0".
                Map<String, Object> map = new HashMap<>();
                map.put("longitude", location_lng);
                map.put("dimension", location_lat);
                map.put("receiver", input_receiver);
                map.put("receiverPhone", input_phone);
                map.put("address", input_menpai);
                map.put("location", input_area);
                map.put("tag", tag);

                map.put("cityId", cityId);
                map.put("cityName", cityName);
                map.put("countyName", areaName);
                map.put("provinceName", provinceName);
                map.put("citycode", "0");
                map.put("adcode", "0");



                // An edit adds the numeric id to the body and is answered under type 3; an add is
                // answered under type 1.
                if ("edit".equals(state)) {
                    map.put("id", Integer.parseInt(id));
                    JSONObject jsonObject = new JSONObject(map);
                    WearApi.editAddressList(3, tokenId, jsonObject, callBack);

                } else if ("new".equals(state)) {
                    JSONObject jsonObject = new JSONObject(map);
                    WearApi.AddAddressList(1, tokenId, jsonObject, callBack);
                }


            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_address);
    }


    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * Only a successful result for REQUESTCODE is used. The map's description replaces the area
     * text, and the coordinates are kept for the next save. A cancelled map screen leaves the
     * earlier values as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (resultCode==RESULT_OK&&requestCode==REQUESTCODE){
            location_name = data.getStringExtra(KEY_DES);
            location_lat = data.getStringExtra(KEY_LAT);
            location_lng = data.getStringExtra(KEY_LNG);
            etArea.setText(location_name);


        }


    }

    /**
     * Maps the checked button to the tag string sent to the server; the type 2 load compares the
     * server's tag against the same three strings. Any other id leaves tag unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                tag = "家";
                break;
            case R.id.rb_company:
                tag = "公司";
                break;

            case R.id.rb_school:
                tag = "学校";
                break;


        }
    }

    /**
     * One callback serves every request, and type is the first number passed to the matching
     * WearApi call: 1 add, 2 load one address, 3 edit, 4 delete, 5 city list, 6 region tree. A
     * reply whose JSON lacks result or message throws JSONException, which is only printed, so the
     * screen stays as it is.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int type) {

        }

        @Override
        public void onSuccess(int type, Response<String> response) {

            switch (type) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            // Server id of the new address, returned to the caller as a string
                            // when tag2 is "1".
                            int data = jsonObject.getInt("data");
                            ToastManager.show(message);

                            if ("1".equals(tag2)){
                                // Both strings are plain concatenations with no separators; for
                                // example, receiver "A" and phone "13800000000" give
                                // "A13800000000".
                                String addresss = input_city+input_area+input_menpai;
                                String userInfo = input_receiver+input_phone;
                                Intent intent = new Intent();
                                intent.putExtra("address",addresss);
                                intent.putExtra("userInfo",userInfo);
                                intent.putExtra("addressId",data+"");
                                setResult(RESULT_OK,intent);

                            }

                            // Finishes after any successful add, whether or not a result was set.
                            finish();

                        } else if ("failed".equals(result)) {
                            ToastManager.show("添加失败");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            etPhone.setText(data.getString("receiverPhone"));
                            etArea.setText(data.getString("location"));
                            etMenpai.setText(data.getString("address"));
                            etShouhuoren.setText(data.getString("receiver"));
                            // Rebuilds the region line the same way showPickerView does: province,
                            // city and county names joined without separators.
                            etCity.setText(data.getString("provinceName") +
                                    data.getString("cityName") + data.getString("countyName"));
                            // The names go out again on save; the map search screen needs
                            // cityName to open for an edit before the picker is used.
                            cityName = data.getString("cityName");
                            provinceName = data.getString("provinceName");
                            areaName = data.getString("countyName");
                            // Checking a button fires onCheckedChanged, which sets tag; the
                            // listener was registered in initData before this reply could arrive.
                            // A tag string matching none of the three checks no button, so save
                            // would ask for a tag.
                            if ("学校".equals(data.getString("tag"))) {
                                rbSchool.setChecked(true);
                                rbCompany.setChecked(false);
                                rbHome.setChecked(false);

                            } else if ("家".equals(data.getString("tag"))) {
                                rbSchool.setChecked(false);
                                rbCompany.setChecked(false);
                                rbHome.setChecked(true);

                            } else if ("公司".equals(data.getString("tag"))) {
                                rbSchool.setChecked(false);
                                rbCompany.setChecked(true);
                                rbHome.setChecked(false);

                            }


                        } else if ("failed".equals(result)) {
                            // A failed load is treated as an expired login: the login screen opens
                            // and this one closes.
                            startActivity(new Intent(AddAddressActivity.this, LoginActivity.class));
                            finish();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {

                            ToastManager.show("修改成功");
                            finish();

                        } else if ("failed".equals(result)) {
                            ToastManager.show("修改失败");

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {

                            ToastManager.show("删除成功");
                            finish();

                        } else if ("failed".equals(result)) {
                            ToastManager.show("删除失败");

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 5:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {

                            // After the result check, the body is parsed a second time, with Gson,
                            // into CityBean.
                            CityBean cityBean = new Gson().fromJson(response.body(), CityBean.class);
                            mList.addAll(cityBean.data);

                            for (int i = 0; i < mList.size(); i++) {
                                cityNameList.add(mList.get(i).name);
                                cityIdList.add(mList.get(i).id);
                            }

                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {

                            // On success the tree is parsed with Gson and flattened for the
                            // picker. On failure the login screen opens, but this screen is not
                            // finished.
                            dataBean = new Gson().fromJson(response.body(),CityListBean.class);
                            initJsonData();
                        } else if ("failed".equals(result)) {
                            ToastManager.show("请先登录");
                            startActivity(new Intent(AddAddressActivity.this,LoginActivity.class));

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        // Request failures are ignored: no toast is shown and the screen stays open.
        @Override
        public void onFail(int type, Response<String> response) {

        }
    };

    @OnClick({ R.id.iv_left, R.id.tv_right, R.id.rl_city,R.id.rl_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Asks for confirmation. The first button only dismisses; the second dismisses and
                // sends the delete under type 4, whose success reply closes the screen.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.isTitleShow(false)//
                        .bgColor(Color.parseColor("#ffffff"))//
                        .cornerRadius(5)//
                        .content("确定删除吗")//
                        .contentGravity(Gravity.CENTER)//
                        .contentTextColor(Color.parseColor("#99000000"))//
                        .dividerColor(Color.parseColor("#55000000"))//
                        .btnTextSize(14f, 14f)//
                        .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#ff7993"))//
                        .widthScale(0.85f)//
                        .show();

                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                WearApi.deleteAddress(4, tokenId, Integer.parseInt(id), callBack);
                            }
                        });


                break;
            case R.id.rl_city:

                // The picker opens only once the type 6 reply has filled dataBean with at least
                // one province; before that, a loading toast is shown.
                if (dataBean!=null&&dataBean.data!=null&&dataBean.data.size()!=0) {
                    showPickerView();
                }else {
                    ToastManager.show("数据据获取中");
                }
                break;

            case R.id.rl_area:
                // A region must be chosen first, because cityName is sent to the map screen.
                if ("".equals(etCity.getText().toString())){
                    ToastManager.show("请先选择城市");
                    return;

                }
                Intent intent;
                if ("orderCheck".equals(checkType)){
                    intent =  new Intent(this,MapViewSearchActivity.class);
                }else {
                    intent =  new Intent(this,MapViewSearch2Activity.class);
                }

                // The result comes back in onActivityResult under REQUESTCODE.
                intent.putExtra("type","addAddress");
                intent.putExtra("cityName",cityName);
                startActivityForResult(intent,REQUESTCODE);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views, after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Flattens the tree into three parallel lists indexed by province i, city j and district k,
     * the shape OptionsPickerView.setPicker expects. A city with no districts gets a single empty
     * string, so the third column still has one entry. For example, a province with city X
     * (districts d1, d2) and city Y (none) adds [X, Y] to options2Items and [[d1, d2], [""]] to
     * options3Items.
     */
    private void initJsonData() {

        // 添加省份数据
        for (int i=0;i<dataBean.data.size();i++){
            options1Items.add(dataBean.data.get(i).adname);
            ArrayList<String> options2Items_01 = new ArrayList<String>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int j=0;j<dataBean.data.get(i).areasList.size();j++){
                options2Items_01.add(dataBean.data.get(i).areasList.get(j).adname);
                ArrayList<String> areaList2 = new ArrayList<>();
                if (dataBean.data.get(i).areasList.get(j).areasList.size()==0){
                    areaList2.add("");
                }

                for (int k=0;k<dataBean.data.get(i).areasList.get(j).areasList.size();k++){
                    areaList2.add(dataBean.data.get(i).areasList.get(j).areasList.get(k).adname);

                }
                areaList.add(areaList2);

            }

            options2Items.add(options2Items_01);
            options3Items.add(areaList);
        }



    }

    /**
     * 添加城市数据
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    /**
     * Declared after initJsonData, but like every field initializer it runs when the activity is
     * constructed, before any method can use these lists.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();

    /**
     * 添加城区数据
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Shows the three-level picker over the flattened lists. On confirm, the selected indices look
     * the names up in the same lists, so a city with the empty placeholder gives areaName "" and
     * etCity shows only province and city.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = options1Items.get(options1);
                cityName = options2Items.get(options1).get(option2);
                areaName = options3Items.get(options1).get(option2).get(options3);

                etCity.setText(provinceName+cityName+areaName);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must stay aligned by index, since each picker column is linked to the
        // selection in the column before it.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();
    }




}
