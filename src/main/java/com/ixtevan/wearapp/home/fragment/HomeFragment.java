package com.ixtevan.wearapp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtevan.wearapp.App;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.home.CheckAddressActivity;
import com.ixtevan.wearapp.home.ClothActivity;
import com.ixtevan.wearapp.home.CouponCenterActivity;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.HighServiceActivity;
import com.ixtevan.wearapp.home.MessageCenterActivity2;
import com.ixtevan.wearapp.home.PromotionActivity;
import com.ixtevan.wearapp.home.SearchActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.adapter.BGABannerAdapter;
import com.ixtevan.wearapp.home.adapter.HotListAdapter;
import com.ixtevan.wearapp.home.adapter.NearShopViewHolder;
import com.ixtevan.wearapp.home.adapter.SortAdapter;
import com.ixtevan.wearapp.home.bean.BannerBean;
import com.ixtevan.wearapp.home.bean.NearShopBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.userCenter.RechargeActivity;
import com.ixtevan.wearapp.user.userCenter.SignInActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.utils.UIThread;
import com.ixtevan.wearapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements FragmentBackHandler {
    /**
     * Request code for the address picker. onActivityResult reads the address text and coordinates
     * under KEY_DES, KEY_LAT and KEY_LNG.
     */
    private static final int REQUEST_CODE = 1;
    private static final String TAG = "HomeFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.location_address)
    ImageView locationAddress;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.gridView)
    GridView gridview;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.view_tag1)
    View viewTag1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    ImageView tvTitle2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_miaosha)
    RelativeLayout rlMiaosha;
    @BindView(R.id.find_good_shop)
    TextView findGoodShop;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.distance_tag)
    View distanceTag;
    @BindView(R.id.fl_distance)
    FrameLayout flDistance;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.goods_tag)
    View goodsTag;
    @BindView(R.id.fl_goods_num)
    FrameLayout flGoodsNum;
    @BindView(R.id.recyclerview_near_shop)
    EasyRecyclerView recyclerviewNearShop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_sort)
    RecyclerView recyclerviewSort;
    @BindView(R.id.see_more)
    TextView seeMore;
    @BindView(R.id.banner_pager)
    BGABanner bannerPager;
    @BindView(R.id.unread_num)
    TextView unreadNum;
    Unbinder unbinder;
    private View view;
    private List<Map<String, Object>> dataList;
    private SimpleAdapter adapter;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    // 经度
    private String mLongitude;
    // 纬度
    private String mLatitude;
    /**
     * The page number starts at 1. It is reset to 1 on refresh and when the sort order changes.
     */
    private int page = 1;
    /**
     * Holds every shop page loaded so far. It is cleared when page 1 is shown again.
     */
    private ArrayList<NearShopBean.Data.ShopList> totalList = new ArrayList<>();
    /**
     * Set to "relocation" once an address has been picked by hand. Otherwise it stays empty.
     */
    private String type = "";
    private String showType = "0";//显示类型 0 距离最近，1 商品件数

    private String tokenId;

    public static final String KEY_DES = "des";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";

    private NearShopBean nearShopBean;
    private RecyclerArrayAdapter<NearShopBean.Data.ShopList> nearShopAdapter;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_home, container, false);

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the address screen was left without a choice, so nothing changes.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    String des = data.getStringExtra(KEY_DES);
                    //经度
                    mLongitude = data.getStringExtra(KEY_LNG);
                    //纬度
                    mLatitude = data.getStringExtra(KEY_LAT);
                    mLocation.setText(des);
                    // Setting type to "relocation" makes onResume skip initLocation and
                    // startLocation, so the chosen address is not overwritten by a new device fix.
                    // The type field is never cleared in this class, so this choice lasts for the
                    // fragment's lifetime.
                    type = "relocation";
                    // Stops the running client so a periodic fix cannot replace the picked
                    // coordinates in storage.
                    locationClient.stopLocation();
                    StorageUtil.setKeyValue(getActivity(), "location_now", des);
                    StorageUtil.setKeyValue(getActivity(), "longitude", mLongitude);
                    StorageUtil.setKeyValue(getActivity(), "latitude", mLatitude);
                    getData(Double.parseDouble(mLongitude), Double.parseDouble(mLatitude));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {

        // A second back press within 1000 ms exits. Otherwise a toast is shown and the flag is
        // cleared after 1000 ms. The press is always consumed.
        if (isDoubleClick) {
            App.getInstance().exit(2);
        } else {
            ToastManager.show("再次点击一次退出程序");
            isDoubleClick = true;
            UIThread.getInstance().postDelay(new Runnable() {
                @Override
                public void run() {
                    isDoubleClick = false;
                }
            }, 1000);
        }

        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the views onto the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is released when the fragment itself is destroyed, not when only its
        // view is destroyed.
        destroyLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. The bound views must not be touched after
        // this.
        unbinder.unbind();
    }


    @Override
    protected void initViews() {
        tokenId = StorageUtil.getTokenId(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvTitle1.getPaint().setFakeBoldText(true);
        findGoodShop.getPaint().setFakeBoldText(true);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerviewNearShop.setLayoutManager(new LinearLayoutManager(getActivity()));

       refreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               WearApi.getLunbo(1, callBack);
               // Turns load-more back on, in case an earlier page set it to no-more-data.
               refreshLayout.setNoMoreData(false);
               page = 1;
               String longitudeStr = StorageUtil.getValue(getActivity(), "longitude");
               String latitudeStr = StorageUtil.getValue(getActivity(), "latitude");
               // No shop fetch happens until a fix or a picked address has stored coordinates. The
               // banner reload runs either way.
               if (!"".equals(longitudeStr) && !"".equals(latitudeStr)) {
                   double longitude = Double.parseDouble(longitudeStr);
                   double latitude = Double.parseDouble(latitudeStr);
                   getData(longitude, latitude);
               } else {
                   refreshLayout.finishRefresh();
               }

           }
       });

       refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
           @Override
           public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               if(nearShopBean!=null && nearShopBean.data!=null){
                   // Pages hold 10 shops, so the last page is total/10, plus one when there is a
                   // remainder. With total 25, shang is 2 and yushu 5, so pages 2 and 3 may still
                   // load. With total 20, shang is 2 and yushu 0, so only page 2 may still load.
                   // The page counter is advanced before loadData reads it.
                   int shang =nearShopBean.data.total/10;
                   int yushu =nearShopBean.data.total%10;
                   if(yushu>0 && yushu<10){
                       if(page<=shang){
                           page ++;
                           loadData();
                       }else{
                           refreshLayout.finishLoadMoreWithNoMoreData();
                       }
                   }else if(yushu==0){
                       if(page<shang){
                           page ++;
                           loadData();
                       }else{
                           refreshLayout.finishLoadMoreWithNoMoreData();
                       }
                   }
               }else{
                   // No shop reply has arrived yet, so there is no total to page against. This
                   // ends the load-more after 3000 ms and marks it as having no more data.
                   refreshLayout.finishLoadMore(3000,true,true);
               }
           }
       });
        WearApi.getLunbo(1, callBack);
    }

    private void loadData() {
        String longitudeStr = StorageUtil.getValue(getActivity(), "longitude");
        String latitudeStr = StorageUtil.getValue(getActivity(), "latitude");
        // Uses the stored coordinates with the current page. Without stored coordinates it does
        // nothing.
        if (!"".equals(longitudeStr) && !"".equals(latitudeStr)) {
            double longitude = Double.parseDouble(longitudeStr);
            double latitude = Double.parseDouble(latitudeStr);
            getData(longitude, latitude);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取GPS状态的描述
     */
    private String getGPSStatusString(int i) {
        String strStatus = "";
        // Codes outside 0 to 4 return an empty string.
        switch (i) {
            case 0:
                strStatus = "GPS状态正常";
                break;
            case 1:
                strStatus = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                strStatus = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                strStatus = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                strStatus = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return strStatus;
    }

    /**
     * 获取默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置gps优先
        mOption.setGpsFirst(true);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //设置定位间隔
        mOption.setInterval(600000);
        //设置返回逆地理地址信息
        mOption.setNeedAddress(true);
        //设置持续定位
        mOption.setOnceLocation(false);
        //设置不等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置不使用传感器
        mOption.setSensorEnable(false);
        //设置不开启wifi扫描
        mOption.setWifiScan(false);
        //设置使用缓存定位
        mOption.setLocationCacheEnable(true);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getActivity());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        locationClient.startLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // After the first call the client is null, so repeated calls do nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "-----" + location.getStreetNum() + "\n");
                    sb.append("PoiName   : " + location.getPoiName() + "\n");
                    sb.append("AoiName    : " + location.getAoiName() + "\n");
                    sb.append("Street    : " + location.getStreet() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + location.getAoiName() + location.getDescription() + location.getStreet() + "\n");
                    sb.append("定位时间: " + Utils.formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                    mLongitude = location.getLongitude() + "";
                    mLatitude = location.getLatitude() + "";
                    // "longitude" and "latitude" are also overwritten by a picked address, while
                    // the "current_" keys hold only device fixes.
                    StorageUtil.setKeyValue(getActivity(), "longitude", location.getLongitude() + "");
                    StorageUtil.setKeyValue(getActivity(), "current_longitude", location.getLongitude() + "");
                    StorageUtil.setKeyValue(getActivity(), "latitude", location.getLatitude() + "");
                    StorageUtil.setKeyValue(getActivity(), "current_latitude", location.getLatitude() + "");
                    StorageUtil.setKeyValue(getActivity(), "location_city", location.getCity());
                    // The stored label changes only when the fix carries a district, so an empty
                    // district keeps the previous text on screen.
                    if (!"".equals(location.getDistrict()) && location.getDistrict() != null) {
                        StorageUtil.setKeyValue(getActivity(), "location_now", location.getDistrict());
                    }
                    // The client reports a fix every 10 minutes. Only the first page is fetched
                    // here, so a fix that arrives after the user has loaded more pages does not
                    // fetch again.
                    if (page == 1) {
                        getData(location.getLongitude(), location.getLatitude());

                    }

                    String temp = StorageUtil.getValue(getActivity(), "location_now");
                    if (mLocation != null) {
                        mLocation.setText(temp);
                    }

                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                /** * 获取GPS状态的字符串* */
                String strStatus = getGPSStatusString(location.getLocationQualityReport().getGPSStatus());
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(location.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(strStatus).append("\n");
                sb.append("* GPS星数：").append(location.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + location.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + location.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                //定位完成的时间
                sb.append("回调时间: " + Utils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

                Log.i(TAG, "onLocationChanged: " + sb.toString());
            } else {
                Log.i(TAG, "onLocationChanged: 定位失败，loc is null");
            }
        }
    };

    @OnClick({R.id.fl_distance, R.id.fl_goods_num, R.id.see_more, R.id.toolbar_title, R.id.location, R.id.iv_sign})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_distance:
                // Switching the sort order restarts at page 1, clears the held list and turns
                // load-more back on. The request uses the stored coordinates from a fix or a picked
                // address, and is not sent without them.
                showType = "0";
                page = 1;
                if (refreshLayout != null) {
                    refreshLayout.setNoMoreData(false);
                }
                totalList.clear();

                distance.setTextColor(getActivity().getResources().getColor(R.color.text_color5));
                goodsNum.setTextColor(getActivity().getResources().getColor(R.color.text_color4));

                goodsTag.setBackgroundColor(getActivity().getResources().getColor(R.color.translate));
                distanceTag.setBackgroundColor(getActivity().getResources().getColor(R.color.common_red));
                loadData();
                break;
            case R.id.fl_goods_num:
                showType = "1";
                page = 1;
                if (refreshLayout != null) {
                    refreshLayout.setNoMoreData(false);
                }
                totalList.clear();
                distance.setTextColor(getActivity().getResources().getColor(R.color.text_color4));
                goodsNum.setTextColor(getActivity().getResources().getColor(R.color.text_color5));
                goodsTag.setBackgroundColor(getActivity().getResources().getColor(R.color.common_red));
                distanceTag.setBackgroundColor(getActivity().getResources().getColor(R.color.translate));
                loadData();
                break;
            case R.id.see_more:
                intent = new Intent(getActivity(), PromotionActivity.class);
                startActivity(intent);
                break;
            case R.id.toolbar_title: {
                if (locationListener == null) {
                    return;
                }
                intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("longitude", mLongitude);
                intent.putExtra("latitude", mLatitude);
                startActivity(intent);
            }
            break;
            case R.id.location:
                //点击定位进行重新定位
                startActivityForResult(new Intent(getActivity(), CheckAddressActivity.class), REQUEST_CODE);
                break;
            case R.id.iv_sign:
                // An empty token means no login, so the user is sent to the login screen instead
                // of the message center.
                if("".equals(tokenId)){
                    ToastManager.show("请先登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }else{
                    intent = new Intent(getActivity(), MessageCenterActivity2.class);
                }
                startActivity(intent);
                break;
        }
    }

    ;

    public void onResume() {
        super.onResume();
        // The token is read again on every resume, so a login made on another screen takes effect
        // here.
        tokenId = StorageUtil.getTokenId(getActivity());
        // Location restarts on every resume unless an address was picked by hand.
        if (!"relocation".equals(type)) {
            if (locationClient == null) {
                initLocation();
            }
            startLocation();
        }

        // The unread count is requested only for a logged-in user. Its reply arrives under request
        // code 4.
        if (!"".equals(tokenId)) {
            WearApi.messageUnReadNum(4, tokenId, callBack);
        }

    }

    private void getData(double longitude, double latitude) {

        // Asks for 10 shops per page using the current sort type. The reply arrives under request
        // code 3.
        WearApi.nearShops(3, tokenId, longitude, latitude, showType, 10, page, callBack);
    }


    private void showHot(ArrayList<BannerBean.Data.HotGoods> msg) {
        final HotListAdapter hotAdapter = new HotListAdapter(R.layout.item_hot_discount, msg);
        recyclerview.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsActivity.class);
                intent.putExtra("id", hotAdapter.getItem(position).id + "");
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
    }

    private void showNearShopList(ArrayList<NearShopBean.Data.ShopList> list) {

        // Page 1 means a fresh list, whether from a refresh, a sort switch or the first fix. Later
        // pages append to what is already held.
        if (page == 1) {
            totalList.clear();
        }
        totalList.addAll(list);
        if (recyclerview != null) {
            // A new adapter is built on every reply and filled with the whole accumulated list, so
            // every page shown so far is displayed again from totalList.
            recyclerviewNearShop.setAdapterWithProgress(nearShopAdapter = new RecyclerArrayAdapter<NearShopBean.Data.ShopList>(getActivity()) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new NearShopViewHolder(parent, getActivity());
                }
            });
        }

        nearShopAdapter.addAll(totalList);
        nearShopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("shopId", nearShopAdapter.getItem(position).id + "");
                startActivity(intent);
            }
        });
    }

    private void initSortRecyclerView() {
        String[] name = {"女装服饰", "男装服饰", "运动户外", "鞋靴箱包", "配饰配件", "分享有礼", "优惠礼券", "每天签到"};
        int[] imgs = new int[]{R.mipmap.icon_women, R.mipmap.icon_man, R.mipmap.icon_exercise, R.mipmap.icon_boot, R.mipmap.icon_acc, R.mipmap.icon_share, R.mipmap.icon_ranking, R.mipmap.icon_sign2};
        String[] from = {"img", "text"};
        int[] to = {R.id.goods_img, R.id.goods_name};
        dataList = new ArrayList<Map<String, Object>>();
        Map<String, Object> map;
        // name and imgs are parallel arrays. The loop runs over imgs.length, so name needs at
        // least as many entries as imgs.
        for (int i = 0; i < imgs.length; i++) {
            map = new HashMap<String, Object>();
            map.put(from[0], imgs[i]);
            map.put(from[1], name[i]);
            dataList.add(map);
        }
        adapter = new SimpleAdapter(getActivity(), dataList, R.layout.item_gridview, from, to);
        gridview.setAdapter(adapter);
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> result) {
            switch (requestCode) {
                case 1: {
                    try {
                        JSONObject jsonObject = new JSONObject(result.body());
                        String res = jsonObject.getString("result");
                        if ("success".equals(res)) {
                            Gson gson = new Gson();
                            final BannerBean bannerBean = gson.fromJson(result.body(), BannerBean.class);
                            // All four promotion slots are filled only when at least four entries
                            // arrive. With fewer, the images and click handlers keep whatever they
                            // had before.
                            if (bannerBean.data.activityBanners.size() >= 4) {
                                GlideLoadUtils.getInstance().loadImageCrop(getActivity(), bannerBean.data.activityBanners.get(0).picUrl, iv01, R.mipmap.shangpin);
                                GlideLoadUtils.getInstance().glideLoad(getActivity(), bannerBean.data.activityBanners.get(1).picUrl, iv02);
                                GlideLoadUtils.getInstance().glideLoad(getActivity(), bannerBean.data.activityBanners.get(2).picUrl, iv03);
                                GlideLoadUtils.getInstance().glideLoad(getActivity(), bannerBean.data.activityBanners.get(3).picUrl, iv04);

                                iv01.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // An empty link is ignored. Otherwise the link is passed
                                        // on as the shop id.
                                        if (bannerBean.data.activityBanners.get(0).picUrlLink != null
                                                && !"".equals(bannerBean.data.activityBanners.get(0).picUrlLink)) {

                                            Intent intent = new Intent(getActivity(), ShopActivity.class);
                                            intent.putExtra("shopId", bannerBean.data.activityBanners.get(0).picUrlLink);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                iv02.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (bannerBean.data.activityBanners.get(1).picUrlLink != null
                                                && !"".equals(bannerBean.data.activityBanners.get(1).picUrlLink)) {

                                            Intent intent = new Intent(getActivity(), ShopActivity.class);
                                            intent.putExtra("shopId", bannerBean.data.activityBanners.get(1).picUrlLink);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                iv03.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (bannerBean.data.activityBanners.get(2).picUrlLink != null
                                                && !"".equals(bannerBean.data.activityBanners.get(2).picUrlLink)) {

                                            Intent intent = new Intent(getActivity(), ShopActivity.class);
                                            intent.putExtra("shopId", bannerBean.data.activityBanners.get(2).picUrlLink);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                iv04.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (bannerBean.data.activityBanners.get(3).picUrlLink != null
                                                && !"".equals(bannerBean.data.activityBanners.get(3).picUrlLink)) {

                                            Intent intent = new Intent(getActivity(), ShopActivity.class);
                                            intent.putExtra("shopId", bannerBean.data.activityBanners.get(3).picUrlLink);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }


                            // An empty hot list hides the whole section instead of showing an
                            // empty strip.
                            if (bannerBean.data.hotGoods.size() == 0) {
                                rlMiaosha.setVisibility(View.GONE);
                            } else {
                                rlMiaosha.setVisibility(View.VISIBLE);
                                showHot(bannerBean.data.hotGoods);
                            }

                            ArrayList<BannerBean.Data.Banner> paths = bannerBean.data.banner;

                            BGABannerAdapter adapter = new BGABannerAdapter(getActivity());
                            bannerPager.setAdapter(adapter);
                            ArrayList<String> data = new ArrayList<String>();
                            List<String> images = new ArrayList<String>();

                            for (int i = 0; i < paths.size(); i++) {
                                // One empty tip per image, so the tip list and the image list
                                // always have the same length.
                                data.add("");
                                images.add(paths.get(i).picUrl);
                            }
                            bannerPager.setData(images, data);
                            bannerPager.setDelegate(new BGABanner.Delegate() {
                                @Override
                                public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                                    Intent intent;
                                    // Only subType "1", "3" and "4" open a screen. Any other value
                                    // ignores the tap.
                                    if ("1".equals(bannerBean.data.banner.get(position).subType)) {
                                        intent = new Intent(getActivity(), HighServiceActivity.class);
                                        intent.putExtra("picUrlLink", bannerBean.data.banner.get(position).picUrlLink);
                                        intent.putExtra("name", bannerBean.data.banner.get(position).name);
                                    } else if ("3".equals(bannerBean.data.banner.get(position).subType)) {
                                        intent = new Intent(getActivity(), ShopActivity.class);
                                        intent.putExtra("shopId", bannerBean.data.banner.get(position).picUrlLink);
                                    } else if ("4".equals(bannerBean.data.banner.get(position).subType)) {
                                        intent = new Intent(getActivity(), RechargeActivity.class);
                                        intent.putExtra("shopId", bannerBean.data.banner.get(position).picUrlLink);
                                    } else {
                                        return;
                                    }
                                    startActivity(intent);
                                }
                            });
                            iniSortView(bannerBean.data.nav);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 3: {
                    // Ends both the refresh and the load-more indicators, so neither keeps
                    // spinning when the reply has no body.
                    if (result.body() == null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result.body());
                        String res = jsonObject.getString("result");
                        if ("success".equals(res)) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                            Gson gson = new Gson();
                            // The parsed reply is kept because onLoadMore reads its total to
                            // decide whether another page exists.
                            nearShopBean = gson.fromJson(result.body(), NearShopBean.class);

                            showNearShopList(nearShopBean.data.list);
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                    break;
                }
                case 4: {
                    try {
                        JSONObject jsonObject = new JSONObject(result.body());
                        String res = jsonObject.getString("result");
                        if ("success".equals(res)) {
                            Log.i(TAG, "onSuccess: " + res);

                            // optInt returns 0 when "data" is missing or not a number, which hides
                            // the badge.
                            int unReadNum = jsonObject.optInt("data");
                            //未读数量大于0显示
                            if (unReadNum > 0) {
                                unreadNum.setVisibility(View.VISIBLE);
                                unreadNum.setText(unReadNum + "");
                                //未读数量为0，消失
                            } else if (unReadNum == 0) {
                                unreadNum.setVisibility(View.GONE);
                            }
                            // This check runs after the branch above, so counts over 99 replace
                            // the number with "99+". Negative counts leave the badge as it was.
                            if (unReadNum > 99) {
                                unreadNum.setVisibility(View.VISIBLE);
                                unreadNum.setText("99+");
                                return;
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    break;
                }
            }
        }

        @Override
        public void onFail(int requestCode, Response<String> result) {
            // Any failed request ends both indicators, because the refresh and load-more spinners
            // are shared across all request codes.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onFinish(int requestCode) {

        }
    };

    private void iniSortView(final ArrayList<BannerBean.Data.Nav> navs) {
        // The category grid has four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerviewSort.setLayoutManager(gridLayoutManager);


        final SortAdapter adapter = new SortAdapter(R.layout.item_gridview, navs);
        recyclerviewSort.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // These routes depend on the item's position, not on its content. Position 7 opens
                // sign-in and position 6 opens the coupon center, both only for a logged-in user.
                // Every other item opens the clothing list with the item's name and code.
                if (position == 7) {
                    if ("".equals(tokenId)) {
                        ToastManager.show("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), SignInActivity.class);
                        startActivity(intent);
                    }
                } else if (position == 6) {

                    if ("".equals(tokenId)) {
                        ToastManager.show("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    } else {
                        intent = new Intent(getActivity(), CouponCenterActivity.class);
                    }

                    startActivity(intent);
                } else {

                    intent = new Intent(getActivity(), ClothActivity.class);
                    intent.putExtra("name", ((BannerBean.Data.Nav) adapter.getItem(position)).name);
                    intent.putExtra("code", ((BannerBean.Data.Nav) adapter.getItem(position)).code);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Set by the first back press and cleared again 1000 ms later.
     */
    private boolean isDoubleClick = false;
}
