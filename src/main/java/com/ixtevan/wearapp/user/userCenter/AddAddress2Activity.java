/*
 * Lets the user create or edit a delivery address. initData reads the "state" extra to pick new or
 * edit mode, and in edit mode it loads the stored address into the form. A region picker and a map
 * picker are started for result, and onActivityResult keeps their ids, names and coordinates in
 * fields that the save button later packs into one JSON body. Every server call shares callBack,
 * and the integer passed with each call (1 add, 2 load, 3 edit, 4 delete, 5 region list) chooses
 * which branch parses the response. The radio group keeps the tag field in step with the checked
 * button.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import butterknife.OnClick;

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
import com.ixtevan.wearapp.utils.CheckUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddress2Activity extends CheckPermissionsActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys read from the map picker's result in onActivityResult.
     */
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";
    public static final String KEY_DES = "des";
    /**
     * Request code for the region picker; it must differ from REQUESTCODE so onActivityResult can
     * tell the two pickers' results apart.
     */
    private static final int REQUEST_CODE = 0x111;
    private static final int REQUESTCODE = 1;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shouhuoren)
    EditText etShouhuoren;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_menpai)
    EditText etMenpai;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;
    @BindView(R.id.preserve)
    TextView preserve;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_city)
    ImageView selectCity;
    /**
     * Login token read in initData and sent with every WearApi call.
     */
    String tokenId;
    /**
     * Mode from the launching intent; only "edit" and "new" change behaviour.
     */
    String state;
    /**
     * Address id as a string; it is set only in edit mode and parsed with Integer.parseInt for the
     * load, edit and delete calls.
     */
    String id;
    /**
     * Starts empty so that save is refused until a radio button sets it through onCheckedChanged.
     */
    String tag = "";
    /**
     * When the caller passes "1", a successful add returns the new address to it through
     * setResult.
     */
    private String tag2;
    /**
     * Snapshot of the form taken at save time; the add response handler builds its result from
     * these rather than from the views.
     */
    String input_city;
    String input_area;
    String input_phone;
    String input_menpai;
    String input_receiver;
    /**
     * Coordinates from the map picker; they stay null until a point is picked, and they go into
     * the save body as they are.
     */
    String location_lng;
    String location_lat;
    /**
     * Region names, set by the region picker or by loading an existing address.
     */
    String cityName;
    String provinceName;
    String areaName;
    String townName;
    /**
     * Keys under which the region picker returns ids and names.
     */
    private static final String PROVINCEID = "provinceId";
    private static final String AREAID = "areaId";
    private static final String CITYID = "cityId";
    private static final String TOWNID = "townId";
    private static final String PROVINCENAME = "provinceName";
    private static final String CITYNAME = "cityName";
    private static final String AREANAME = "areaName";
    private static final String TOWNNAME = "townName";
    private String location_name;
    /**
     * Filled by the request-code-5 response; the name and id lists stay parallel by index.
     */
    private ArrayList<CityBean.Data> mList = new ArrayList<>();
    private ArrayList<String> cityNameList = new ArrayList<>();
    private ArrayList<Integer> cityIdList = new ArrayList<>();

    /**
     * Region ids stay 0 until the picker or a loaded address sets them; getIntExtra also falls
     * back to 0.
     */
    int provinceId = 0;
    int cityId = 0;
    int areaId = 0;
    int townId = 0;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        // state and tag2 must be read before the mode branch and before the save handler can run.
        state = getIntent().getStringExtra("state");
        tag2 = getIntent().getStringExtra("tag");
        ivLeft.setVisibility(View.VISIBLE);
        // The delete label is set in both modes but shown only in edit mode.
        tvRight.setText("删除");
        if ("edit".equals(state)) {
            id = getIntent().getStringExtra("id");
            toolbarTitle.setText("修改收货地址");
            tvRight.setVisibility(View.VISIBLE);
            // Request code 2 routes the reply to the branch that fills the form.
            WearApi.searchAddress(2, tokenId, Integer.parseInt(id), callBack);
        } else if ("new".equals(state)) {//新建地址
            toolbarTitle.setText("新建收货地址");
            tvRight.setVisibility(View.GONE);
        }
        // The listener is attached here, before the load reply can arrive, so the setChecked calls
        // in that branch also update tag.
        radioGroup.setOnCheckedChangeListener(this);
        preserve.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The fields are re-read on each click and stored, because the add branch of
                // callBack reads them after the server replies.
                input_phone = etPhone.getText().toString();
                input_receiver = etShouhuoren.getText().toString();
                input_menpai = etMenpai.getText().toString();
                input_area = etArea.getText().toString();
                input_city = etCity.getText().toString();

                // Checks run in order: detail address, tag, region text, then phone through
                // CheckUtil.isMobile. The first failure shows a toast and nothing is sent; the
                // receiver name is not checked.
                if ("".equals(input_menpai)) {
                    ToastManager.show("请输入详细地址");
                } else if ("".equals(tag)) {
                    ToastManager.show("请选择标签");
                } else if ("".equals(input_city)) {
                    ToastManager.show("请选择地区");
                } else if (CheckUtil.isMobile(input_phone)) {
                    // The server names the third and fourth region levels county and country, and
                    // they map to areaName/areaId and townName/townId here. citycode and adcode
                    // are always sent as "0".
                    Map<String, Object> param = new HashMap<>();
                    param.put("longitude", location_lng);
                    param.put("dimension", location_lat);
                    param.put("receiver", input_receiver);
                    param.put("receiverPhone", input_phone);
                    param.put("address", input_menpai);
                    param.put("location", input_area);
                    param.put("tag", tag);
                    param.put("citycode", "0");
                    param.put("adcode", "0");
                    param.put("provinceName", provinceName);
                    param.put("cityName", cityName);
                    param.put("countyName", areaName);
                    param.put("countryName", townName);
                    param.put("provinceId", provinceId);
                    param.put("cityId", cityId);
                    param.put("countyId", areaId);
                    param.put("countryId", townId);

                    // Only an edit carries the address id; a new address gets its id from the
                    // server's reply.
                    if ("edit".equals(state)) {//修改地址
                        param.put("id", Integer.parseInt(id));//收货地址id
                        JSONObject json = new JSONObject(param);
                        WearApi.editAddressList(3, tokenId, json, callBack);
                    } else if ("new".equals(state)) {//新建地址
                        JSONObject json = new JSONObject(param);
                        WearApi.AddAddressList(1, tokenId, json, callBack);
                    }

                } else {
                    ToastManager.show("手机号输入有误,请重输");
                }
            }
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected Context getContext() {
        return this;
    }


    /**
     * Shared handler for every request. The first argument of onSuccess is the code passed with
     * the request, and each case parses the body as JSON with result and message fields. A
     * JSONException is only printed, so a malformed body leaves the screen unchanged.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            switch (what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(response.body());
                        final String result = json.getString("result");
                        final String message = json.getString("message");
                        if ("success".equals(result)) {
                            // For an add, data holds the new address id as an integer.
                            int addressId = json.getInt("data");
                            ToastManager.show(message);
                            // The result strings are plain concatenations with no separators. For
                            // example, a city of "AB", an area of "C" and a detail of "D" give the
                            // address "ABCD", and the id 42 becomes the string "42".
                            if ("1".equals(tag2)) {
                                String address = input_city + input_area + input_menpai;
                                String userInfo = input_receiver + input_phone;
                                Intent intent = new Intent();
                                intent.putExtra("address", address);
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("addressId", "" + addressId);
                                setResult(RESULT_OK, intent);
                            }
                            // The screen closes after any successful add, whether or not a result
                            // was set.
                            finish();
                        } else if ("failed".equals(result)) {
                            // On failure the screen stays open so the user can retry.
                            ToastManager.show("添加失败");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject json = new JSONObject(response.body());
                        final String result = json.getString("result");
                        final String message = json.getString("message");
                        if ("success".equals(result)) {
                            // The load branch copies the server's address into the form and into
                            // the region fields, so saving without opening a picker sends the same
                            // region back.
                            JSONObject data = json.getJSONObject("data");
                            etPhone.setText(data.getString("receiverPhone"));
                            etArea.setText(data.getString("location"));
                            etMenpai.setText(data.getString("address"));
                            etShouhuoren.setText(data.getString("receiver"));
                            // optString returns "" for a missing key, so absent levels simply drop
                            // out of the displayed region text.
                            String cityName = data.optString("provinceName")+data.optString("cityName")+data.optString("countyName")+data.optString("countryName");
                            etCity.setText(cityName);
                            // The local cityName declared above shadows the field. The qualified
                            // name writes the field; with the other names it goes out on save.
                            AddAddress2Activity.this.cityName = data.getString("cityName");
                            provinceName = data.optString("provinceName");
                            areaName = data.optString("countyName");
                            townName = data.optString("countryName");
                            // optInt gives 0 for a missing key, the same as the fields' defaults.
                            provinceId =data.optInt("provinceId");
                            cityId =data.optInt("cityId");
                            areaId =data.optInt("countyId");
                            townId =data.optInt("countryId");
                            // Checking a button fires onCheckedChanged, which sets tag. A tag
                            // matching none of the three leaves tag empty, and save then asks for
                            // a tag.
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
                            // A failed load sends the user to the login screen and closes this
                            // one.
                            startActivity(new Intent(AddAddress2Activity.this, LoginActivity.class));
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject json = new JSONObject(response.body());
                        final String result = json.getString("result");
                        final String message = json.getString("message");
                        // A successful edit closes the screen without returning a result.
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
                        JSONObject json = new JSONObject(response.body());
                        final String result = json.getString("result");
                        final String message = json.getString("message");
                        // A successful delete also just closes the screen.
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
                        JSONObject json = new JSONObject(response.body());
                        final String result = json.getString("result");
                        final String message = json.getString("message");
                        if ("success".equals(result)) {
                            // The body is parsed twice: JSONObject checks result, then Gson maps
                            // the whole body to CityBean for its data list.
                            Gson gson = new Gson();
                            CityBean jsonBean = gson.fromJson(response.body(), CityBean.class);
                            mList.addAll(jsonBean.data);
                            // Each entry's name and id go to the same index of the two lists.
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
            }
        }

        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }

    };


    /**
     * Routes picker results by request code and ignores any result that is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE:
                // Returning before reading data also covers a cancelled picker, which may return
                // no intent.
                if (resultCode != RESULT_OK) return;
                location_name = data.getStringExtra(KEY_DES);
                location_lat = data.getStringExtra(KEY_LAT);
                location_lng = data.getStringExtra(KEY_LNG);
                // Only the description is shown; the coordinates are kept for the save body.
                etArea.setText(location_name);
                break;
            case REQUEST_CODE:
                if(resultCode != RESULT_OK) {
                    return;
                }
                // These replace any ids and names from a loaded address, so the next save sends
                // the new region.
                provinceId = data.getIntExtra(PROVINCEID, 0);
                cityId = data.getIntExtra(CITYID, 0);
                areaId = data.getIntExtra(AREAID, 0);
                townId = data.getIntExtra(TOWNID, 0);
                provinceName = data.getStringExtra(PROVINCENAME);
                cityName = data.getStringExtra(CITYNAME);
                areaName = data.getStringExtra(AREANAME);
                townName = data.getStringExtra(TOWNNAME);
                // The region text concatenates the four names. For example, names "P", "C", "A"
                // and "T" show as "PCAT".
                String cityText = provinceName+cityName+areaName+townName;
                etCity.setText(cityText);
            break;
        }
    }

    /**
     * Maps each radio id to the tag string that is sent to the server. Any other id leaves tag
     * unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_company:
                tag = "公司";
                break;
            case R.id.rb_home:
                tag = "家";
                break;
            case R.id.rb_school:
                tag = "学校";
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Handles the back arrow, the two picker rows and the delete label bound through ButterKnife.
     */
    @OnClick({R.id.iv_left, R.id.rl_city, R.id.rl_area, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_city:
                //选择城市
                startActivityForResult(new Intent(mContext, AreaListActivity.class), REQUEST_CODE);
                break;
            case R.id.rl_area:
                // The map picker receives the region text as its cityName, so a region must be
                // chosen first.
                if("".equals(etCity.getText().toString())){
                    ToastManager.show("请先选择城市");
                    return;
                }
                Intent intent = new Intent(AddAddress2Activity.this, MapViewSearch2Activity.class);
                intent.putExtra("type","addAddress");
                intent.putExtra("cityName",etCity.getText().toString().trim());
                // onActivityResult routes the map result by REQUESTCODE.
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_right:
                // Asks for confirmation. The first button only closes the dialog, and the second
                // closes it and sends the delete request.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .content("确定删除吗")
                        .contentGravity(Gravity.CENTER)
                        .contentTextColor(Color.parseColor("#99000000"))
                        .dividerColor(Color.parseColor("#55000000"))
                        .btnTextSize(14f, 14f)
                        .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#ff7993"))
                        .widthScale((float) 0.85)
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
                                // Request code 4 routes the reply to the delete branch; id is set
                                // only in edit mode, where this label is visible.
                                WearApi.deleteAddress(4, tokenId, Integer.parseInt(id), callBack);
                            }
                        }
                );
                break;
        }

    }
}
