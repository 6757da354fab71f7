/*
 * Shows the user's wear value total and a paged list of its records. Every request goes through
 * WearApi.wear_coins with request code 1 and the shared callBack. onResume and pull-to-refresh
 * load page 1, and load-more advances page using the total from the last response stored in
 * wearBean. callBack shows the total, appends each page to totalList and feeds it to a lazily
 * created adapter. A scroll listener fades in the header background and swaps the title color and
 * back icon, and taps either close the screen or open the sign-in or description screens.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.bean.WearBean;
import com.ixtevan.wearapp.user.userCenter.adapter.WearValueAdapter;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.widget.MyReScrollview;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WearValueActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.title_bg)
    FrameLayout titleBg;
    @BindView(R.id.sign_tag)
    ImageView signTag;
    @BindView(R.id.my_scroll)
    MyReScrollview myScroll;
    @BindView(R.id.wear_value)
    TextView wearValue;
    @BindView(R.id.to_sign)
    TextView toSign;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.wear_describe)
    TextView wearDescribe;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current 1-based page; set back to 1 by refresh and onResume, and raised only by the
     * load-more listener before it calls loadData.
     */
    private int page=1;
    private int pageSize=20;
    /**
     * Last successfully parsed response; load-more reads pageInfo.total from it, and it stays null
     * until the first success.
     */
    private WearBean wearBean;
    /**
     * Accumulates list rows across pages; it is cleared only when a page-1 response arrives, so
     * refreshes replace rows and load-more appends.
     */
    private ArrayList<WearBean.Data.PageInfo.MyList> totalList=new ArrayList<>();
    private WearValueAdapter wearValueAdapter;
    private String tokenId;

    @Override
    protected void initData() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        toolbarTitle.setText("我的穿戴值");
        // tokenId is read here and passed on every wear_coins call, including the one in onResume.
        tokenId = StorageUtil.getTokenId(this);
        addScrollViewListener();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The title is hidden while a pull refresh is in progress; every callBack path for
                // request code 1 shows it again.
                toolbarTitle.setVisibility(View.INVISIBLE);
                WearApi.wear_coins(WearValueActivity.this, 1, tokenId, page, pageSize, callBack);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging math needs a parsed total, so before any successful response load-more
                // cannot compute pages and goes to the else branch.
                if (wearBean!=null&&wearBean.data!=null&&wearBean.data.pageInfo!=null&&wearBean.data.pageInfo.list!=null) {
                    // Worked example with pageSize 20: total 45 gives fullPages 2 and remainder 5,
                    // so page moves 1 to 2 to 3 and the next attempt, with page 3, ends with no
                    // more data.
                    int fullPages = wearBean.data.pageInfo.total / pageSize;
                    int remainder = wearBean.data.pageInfo.total % pageSize;
                    if (remainder > 0 && remainder < pageSize) {
                        // a partly filled last page exists after the full pages
                        if (page <= fullPages) {
                            // Returning skips the no-more-data call; the spinner is stopped by
                            // finishLoadMore in callBack once the response arrives.
                            page++;
                            loadData();
                            return;
                        }
                    } else {
                        if (remainder != 0) {
                            return;
                        }
                        // Exact multiples: total 40 gives fullPages 2 and remainder 0, so page
                        // moves 1 to 2 and then stops; total 0 stops at once.
                        if (page < fullPages) {
                            page++;
                            loadData();
                            return;
                        }
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    // Via SmartRefreshLayout's finishLoadMore(delayed, success, noMoreData), the
                    // footer closes after 3000 ms as successful with no more data.
                    refreshLayout.finishLoadMore(3000,true,true);
                }
            }
        });
    }

    /**
     * View.setOnScrollChangeListener needs API 23, which is why this method and initView carry the
     * RequiresApi annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addScrollViewListener() {
        titleBg.setAlpha(0);
        final int titleFadeDistance = NumberUtils.dp2px(context, 50);
        myScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha rises linearly over the first titleFadeDistance pixels; e.g. if 50 dp is
                // 150 px, scrollY 75 gives alpha 0.5. Any scrollY past that, or below zero, lands
                // in the else branch and sets full opacity.
                if (scrollY == 0) {
                    titleBg.setAlpha(0);
                } else if (scrollY > 0 && scrollY <= titleFadeDistance) {
                    float scale = (float) scrollY / titleFadeDistance;
                    titleBg.setAlpha(scale);
                } else {
                    titleBg.setAlpha(1);
                }
                // The color and icon switch uses a fixed 30-pixel threshold, independent of the
                // dp-based fade distance above.
                if (scrollY<30){
                    toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                    ivLeft.setImageResource(R.mipmap.btn_back_qiandao2);
                }else {
                    toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                    ivLeft.setImageResource(R.mipmap.nav_back);
                }
            }
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_wear_value);
    }

    @Override
    protected Context getActivityContext() {
        return WearValueActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page; the literals 1 and 20 match page
        // and pageSize, and page 1 makes callBack clear totalList.
        page = 1;
        WearApi.wear_coins(WearValueActivity.this, 1, tokenId, 1, 20, callBack);
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            // Responses with any other request code are ignored, including the title visibility
            // reset.
            if (requestCode == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String result = jsonObject.getString("result");
                    // A missing "result" key makes getString throw JSONException, handled in the
                    // catch below; any value other than "success" only stops the refresh and
                    // load-more indicators.
                    if (result.equals("success")) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        wearBean = new Gson().fromJson(response.body(), WearBean.class);
                        wearValue.setText(""+ wearBean.data.sumAmount);
                        wearValue.getPaint().setFakeBoldText(true);
                        // Clearing before addAll means a page-1 response replaces the rows, while
                        // higher pages append to what is already shown.
                        if (page == 1) totalList.clear();
                        totalList.addAll(wearBean.data.pageInfo.list);
                        // The adapter is built on the first success with totalList and an
                        // empty-state layout; later responses change totalList and only notify the
                        // adapter.
                        if (wearValueAdapter!=null){
                            wearValueAdapter.notifyDataSetChanged();
                        }else {
                            wearValueAdapter = new WearValueAdapter(R.layout.item_wear_value, totalList);
                            wearValueAdapter.setEmptyView(R.layout.view_content_empty, recyclerview);
                            recyclerview.setAdapter(wearValueAdapter);
                        }
                    }else {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                    toolbarTitle.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    toolbarTitle.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFail(int requestCode, Response<String> response) {
            // Network failure resets both indicators and re-shows the title hidden by a pull
            // refresh, leaving the list and page number unchanged.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            toolbarTitle.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish(int requestCode) {

        }
    };

    /**
     * Requests whatever page the load-more listener has just set; it does not change page itself.
     */
    private void loadData() {
        WearApi.wear_coins(WearValueActivity.this, 1, tokenId, page, pageSize, callBack);
    }

    /**
     * The three ids are routed by view id: the back icon closes this screen, and the other two
     * start SignInActivity and WearDescribeActivity.
     */
    @OnClick({R.id.iv_left, R.id.to_sign, R.id.wear_describe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.to_sign:
                Intent intent = new Intent(WearValueActivity.this, SignInActivity.class);
                startActivity(intent);
                break;
            case R.id.wear_describe:
                Intent intent1 = new Intent(WearValueActivity.this, WearDescribeActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
