/*
 * Lets the user pick a region by drilling down four levels (province, city, area, town), fetching
 * one level at a time, and returns the chosen ids and names as the activity result. initData
 * requests the top level with parent code "0" as request type 1. Each successful response refills
 * the shared dataList and installs a new adapter. Tapping a row records that level's pick, clears
 * every deeper level and requests the next level by the row's adcode with the next request type.
 * The confirm button returns a result only while status is 1, which is set when a level comes back
 * empty or a town row is tapped.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.bean.AreaBean;
import com.ixtevan.wearapp.user.userCenter.adapter.AreaAdapter;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaListActivity extends BaseActivity {
    @BindView(R.id.close_dialog)
    ImageView closeDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_town)
    TextView tvTown;
    /**
     * Shared by every level's adapter and cleared then refilled on each successful response, so it
     * only ever holds the rows of the most recently fetched level.
     */
    private ArrayList<AreaBean.Data> dataList = new ArrayList<>();
    private String code;
    /**
     * An id of 0 and a name of "" mean no pick at that level; a pick at any level resets every
     * deeper level to these values.
     */
    private int provinceId = 0;
    private int cityId = 0;
    private int areaId = 0;
    private int townId = 0;
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String townName = "";
    /**
     * 1 means the current picks may be confirmed, 0 means a deeper level still has rows to choose
     * from.
     */
    private int status = 0;

    /**
     * Keys of the extras placed on the result Intent in onViewClicked.
     */
    private static final String PROVINCEID = "provinceId";
    private static final String CITYID = "cityId";
    private static final String AREAID = "areaId";
    private static final String TOWNID = "townId";
    private static final String PROVINCENAME = "provinceName";
    private static final String CITYNAME = "cityName";
    private static final String AREANAME = "areaName";
    private static final String TOWNNAME = "townName";
    /**
     * Adcodes of the picked province and city, kept so the tv_city and tv_area tabs can re-request
     * that level's children without another row tap.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Starts at the top level with parent code "0". tvCity and tvArea stay disabled until
        // tv_province is clicked.
        code = "0";
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        status = 0;
        WearApi.getAreaList(1, "0", callBack);
        tvCity.setEnabled(false);
        tvArea.setEnabled(false);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_area_list);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * One callback serves all four levels: requestType 1 to 4 says which level a response belongs
     * to, and every row listener passes this same callback when it requests the next level.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestType, Response<String> response) {

            switch (requestType) {
                case 1:
                    try {
                        // The body is parsed twice: as a JSONObject to read result and message,
                        // then by Gson into AreaBean. If result or message is missing, getString
                        // throws JSONException, which is only printed, so the list is left
                        // unchanged.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            final AreaBean areaBean = new Gson().fromJson(response.body(), AreaBean.class);
                            // An empty province list sets status 1, so confirm would return all
                            // ids as 0.
                            if (areaBean.data.size() > 0) {
                                status = 0;
                            } else {
                                status = 1;
                            }
                            dataList.clear();
                            dataList.addAll(areaBean.data);
                            // The listener captures this response's areaBean, and dataList is a
                            // copy of areaBean.data, so the tapped position indexes the same row
                            // the adapter shows.
                            AreaAdapter adapter1 = new AreaAdapter(R.layout.item_area, dataList, new AreaAdapter.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(int position) {
                                    // For example, tapping position 2 stores that row's id, name
                                    // and adcode, clears the city, area and town picks, and
                                    // requests request type 2 with that adcode.
                                    provinceId = areaBean.data.get(position).id;
                                    provinceName = areaBean.data.get(position).adname;
                                    tvProvince.setText(provinceName);
                                    tvProvince.setTextColor(getResources().getColor(R.color.common_red));
                                    provinceCode = areaBean.data.get(position).adcode;
                                    cityId = 0;
                                    areaId = 0;
                                    townId = 0;
                                    cityName = "";
                                    areaName = "";
                                    townName = "";
                                    WearApi.getAreaList(2, areaBean.data.get(position).adcode, callBack);
                                }
                            });
                            recyclerView.setAdapter(adapter1);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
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
                        if (result.equals("success")) {
                            final AreaBean areaBean = new Gson().fromJson(response.body(), AreaBean.class);
                            // A non-empty city list hides confirm. An empty one means the province
                            // is the deepest level, so confirm is shown and status is 1.
                            if (areaBean.data.size() > 0) {
                                status = 0;
                                confirm.setVisibility(View.GONE);

                            } else {
                                status = 1;
                                confirm.setVisibility(View.VISIBLE);

                            }
                            dataList.clear();
                            dataList.addAll(areaBean.data);
                            AreaAdapter adapter2 = new AreaAdapter(R.layout.item_area, dataList, new AreaAdapter.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(int position) {

                                    // Keeps the province pick, clears area and town, stores
                                    // cityCode for the tv_area tab, then asks for areas as request
                                    // type 3.
                                    cityId = areaBean.data.get(position).id;
                                    cityName = areaBean.data.get(position).adname;
                                    tvCity.setText(cityName);
                                    tvCity.setTextColor(getResources().getColor(R.color.common_red));
                                    cityCode = areaBean.data.get(position).adcode;
                                    areaId = 0;
                                    townId = 0;
                                    areaName = "";
                                    townName = "";
                                    WearApi.getAreaList(3, areaBean.data.get(position).adcode, callBack);
                                }
                            });
                            recyclerView.setAdapter(adapter2);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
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
                        if (result.equals("success")) {
                            final AreaBean areaBean = new Gson().fromJson(response.body(), AreaBean.class);
                            // Same rule as the city level: an empty area list makes the city the
                            // final pick and shows confirm.
                            if (areaBean.data.size() > 0) {
                                status = 0;
                                confirm.setVisibility(View.GONE);
                            } else {
                                status = 1;
                                confirm.setVisibility(View.VISIBLE);
                            }
                            dataList.clear();

                            dataList.addAll(areaBean.data);
                            AreaAdapter adapter3 = new AreaAdapter(R.layout.item_area, dataList, new AreaAdapter.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(int position) {
                                    // Records the area and clears the town pick. Unlike the higher
                                    // levels it keeps no adcode, and it requests towns as request
                                    // type 4.
                                    areaId = areaBean.data.get(position).id;
                                    areaName = areaBean.data.get(position).adname;
                                    tvArea.setText(areaName);
                                    tvArea.setTextColor(getResources().getColor(R.color.common_red));
                                    townId = 0;
                                    townName = "";
                                    WearApi.getAreaList(4, areaBean.data.get(position).adcode, callBack);
                                }
                            });

                            recyclerView.setAdapter(adapter3);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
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
                        if (result.equals("success")) {
                            final AreaBean areaBean = new Gson().fromJson(response.body(), AreaBean.class);
                            // At the town level only a non-empty result replaces the list. An
                            // empty one keeps the area rows on screen and just enables confirm
                            // with townId 0.
                            if (areaBean.data.size() > 0) {
                                status = 0;
                                confirm.setVisibility(View.GONE);
                                dataList.clear();
                                dataList.addAll(areaBean.data);
                                AreaAdapter adapter4 = new AreaAdapter(R.layout.item_area, dataList, new AreaAdapter.PriorityListener() {
                                    @Override
                                    public void refreshPriorityUI(int position) {
                                        // A town is the last level, so a tap completes the pick:
                                        // status is set to 1 and confirm is shown with no further
                                        // request.
                                        status = 1;
                                        confirm.setVisibility(View.VISIBLE);
                                        townId = areaBean.data.get(position).id;
                                        townName = areaBean.data.get(position).adname;
                                        tvTown.setText(townName);
                                        tvTown.setTextColor(getResources().getColor(R.color.common_red));

                                    }
                                });
                                recyclerView.setAdapter(adapter4);
                            } else {
                                status = 1;
                                confirm.setVisibility(View.VISIBLE);
                            }
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Failures and finish events are ignored, so a network error leaves the current list and
        // tabs as they are.
        @Override
        public void onFail(int requestType, Response<String> response) {
        }

        @Override
        public void onFinish(int requestType) {
        }
    };

    @OnClick({R.id.close_dialog, R.id.confirm, R.id.tv_province, R.id.tv_city, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_dialog:
                finish();
                break;
            case R.id.confirm:
                // For example, province 10 and city 20 with an empty area list give extras
                // provinceId 10, cityId 20, areaId 0 and townId 0, with empty area and town names.
                // While status is 0 only a prompt toast is shown.
                if (status == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCEID, provinceId);
                    intent.putExtra(CITYID, cityId);
                    intent.putExtra(AREAID, areaId);
                    intent.putExtra(TOWNID, townId);
                    intent.putExtra(PROVINCENAME, provinceName);
                    intent.putExtra(CITYNAME, cityName);
                    intent.putExtra(AREANAME, areaName);
                    intent.putExtra(TOWNNAME, townName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastManager.show("请选择完整");
                }
                break;
            // Resets the labels and colours of the deeper tabs and refetches provinces. The stored
            // ids and names stay until a new row is tapped, and status follows the new response.
            case R.id.tv_province:
                tvCity.setText("市");
                tvArea.setText("区");
                tvTown.setText("镇（街道）");
                confirm.setVisibility(View.GONE);
                tvCity.setTextColor(getResources().getColor(R.color.text_color4));
                tvArea.setTextColor(getResources().getColor(R.color.text_color4));
                tvTown.setTextColor(getResources().getColor(R.color.text_color4));

                tvCity.setEnabled(true);
                tvArea.setEnabled(false);
                WearApi.getAreaList(1, "0", callBack);
                break;
            // Refetches the cities of the stored provinceCode, which is "" if no province has been
            // tapped yet.
            case R.id.tv_city:
                tvArea.setText("区");
                tvTown.setText("镇（街道）");
                confirm.setVisibility(View.GONE);
                tvArea.setEnabled(true);
                tvArea.setTextColor(getResources().getColor(R.color.text_color4));
                tvTown.setTextColor(getResources().getColor(R.color.text_color4));
                WearApi.getAreaList(2, provinceCode, callBack);
                break;
            case R.id.tv_area:
                // Only the town tab is reset here. tvArea keeps its enabled state and colour.
                tvTown.setText("镇（街道）");
                tvTown.setTextColor(getResources().getColor(R.color.text_color4));
                WearApi.getAreaList(3, cityCode, callBack);
                break;
        }
    }
}
