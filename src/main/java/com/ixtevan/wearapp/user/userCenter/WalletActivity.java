/*
 * Shows the wallet screen: the account balance, a paged list of transaction records that can be
 * filtered, and links to the recharge, withdrawal, payment password and distribution pages. Both
 * network requests share one callback, which tells replies apart by the method code passed in: 1
 * for the balance and 2 for the records. The fields page, type and records carry the list state
 * between pull-to-refresh, load-more, the filter popup and the callback. The callback clears the
 * list only when a reply for page 1 arrives. The balance is requested again on every onResume.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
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
import com.ixtevan.wearapp.user.adapter.TransactionRecordAdapter;
import com.ixtevan.wearapp.user.bean.TransactionRecordBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.CustomPopWindow;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 【我的钱包】页面
 */
public class WalletActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.balance)
    TextView balance;//账户余额
    @BindView(R.id.recharge)
    TextView recharge;//充值
    @BindView(R.id.withdraw_deposit)
    TextView withdrawDeposit;//提现
    @BindView(R.id.pay_password)
    TextView payPassword;//支付密码
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//交易记录
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//上拉加载下拉刷新
    /**
     * Read once in initView from storage and sent with every balance and record request.
     */
    private String tokenId;

    /*pageSize -- 每页显示条数*/
    private int pageSize = 10;

    /*page -- 页码，默认为1*/
    private int page = 1;
    /**
     * Holds the latest parsed records reply. onLoadMore reads its total to decide whether another
     * page exists, and treats null as nothing loaded yet.
     */
    private TransactionRecordBean transactionRecordBean;

    /*type -- 交易记录筛选类型*/
    private String type = "all";//，可选值：all -- 全部 inflow -- 收入 outflow -- 支出
    /**
     * The adapter is built on this same list, so clearing or appending here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    ArrayList<TransactionRecordBean.Data.RecordList> records = new ArrayList<>();
    private CustomPopWindow mCustomPopWindow;
    private TransactionRecordAdapter adapter;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("钱包");
        tvRight.setVisibility(View.GONE);
        tvRight.setText("分销金");
        tokenId = StorageUtil.getTokenId(this);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are first
        // set to its own size. The down arrow marks the filter as closed.
        Drawable arrow_bottom = getResources().getDrawable(R.mipmap.arrow_bottom);
        arrow_bottom.setBounds(0, 0, arrow_bottom.getMinimumWidth(), arrow_bottom.getMinimumHeight());
        mType.setCompoundDrawables(null, null, arrow_bottom, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Fetches the first page of the current filter once the list has a layout manager; the
        // reply is handled as method 2.
        WearApi.transactionRecord(2, tokenId, type, 10, 1, callBack);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The page is reset before the request so the page-1 reply clears the old records
                // rather than appending to them.
                page = 1;
                WearApi.transactionRecord(2, tokenId, type, 10, 1, callBack);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (transactionRecordBean != null && transactionRecordBean.data != null) {//已加载过数据
                    // Example with total 25: res is 2 and takeOff is 5, so pulls from page 1 fetch
                    // pages 2 and 3, and the next pull ends with no more data. With total 20, res
                    // is 2 and takeOff is 0, so only page 2 is fetched.
                    int res = transactionRecordBean.data.total / pageSize;
                    int takeOff = transactionRecordBean.data.total % pageSize;//整除时为0，否则为最后一页的条数
                    if (takeOff > 0 && takeOff < pageSize) {
                        // page counts the pages already loaded, so page <= res means a partial
                        // last page is still to come.
                        if (page <= res) {
                            // The page is raised before the reply arrives. onFail or a failed
                            // reply lowers it again, so a retry asks for the same page.
                            page = page + 1;
                            WearApi.transactionRecord(2, tokenId, type, pageSize, page, callBack);
                        } else {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    } else if (takeOff == 0) {
                        // When total divides exactly, the last page is res itself. A total of 0
                        // gives res 0, so loading ends at once.
                        if (page < res) {//pageSize 整除
                            page = page + 1;
                            WearApi.transactionRecord(2, tokenId, type, pageSize, page, callBack);
                        } else {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {//尚无数据
                    // Nothing has loaded yet, so the spinner closes after 3000 ms without
                    // requesting a page.
                    refreshlayout.finishLoadMore(3000, true, true);
                }

            }
        });
    }


    /**
     * Shared by the balance and record requests; method is the code given to WearApi, and it picks
     * how each reply is parsed.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onFail(int method, Response<String> response) {
            // Undoes the page increment made in onLoadMore; page 1 is never lowered.
            if (method == 2 && page > 1)
                page = page - 1;
            // unbind sets the layout to null, and a reply can arrive after that.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }

        @Override
        public void onFinish(int method) {

        }

        @Override
        public void onSuccess(int method, Response<String> response) {
            switch (method) {

                case 1://"查询我的余额"
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            // optDouble yields NaN instead of throwing when data is missing or not
                            // a number.
                            double data = jsonObject.optDouble("data");
                            // The view may already be unbound when the reply arrives. The value is
                            // shown as Java's double text, e.g. 12.5 or 100.0.
                            if (balance != null)
                                balance.setText("" + data);
                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2://"交易记录筛选接口"
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            // Both spinners are closed, whichever one started the request.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                            // The body is parsed a second time into the bean; the JSONObject above
                            // only checks result and message.
                            transactionRecordBean = new Gson().fromJson(response.body(), TransactionRecordBean.class);
                            // Page 1 covers the first load, pull-to-refresh and filter changes,
                            // which all replace the list; later pages append to it.
                            if (page == 1)
                                records.clear();
                            records.addAll(transactionRecordBean.data.list);
                            // The first reply sets the adapter, built on the records list; later replies refresh it.
                            if (recyclerview != null) {
                                if (adapter == null) {
                                    adapter = new TransactionRecordAdapter(R.layout.item_transaction_record, records);
                                    recyclerview.setAdapter(adapter);
                                    adapter.setEmptyView(R.layout.view_content_empty, recyclerview);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastManager.show(message);
                            // Same rollback as onFail, so the next load-more asks again for the
                            // page that failed.
                            if (page > 1)
                                page = page - 1;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                        }

                    } catch (JSONException e) {
                        // The spinners are closed here too, so they stop when the body is not
                        // valid JSON.
                        e.printStackTrace();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Wires the three filter rows of the popup content to one listener. Each choice sets the
     * label, the type sent to the server and page 1, then fetches afresh.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null until the popup has been shown once; each new popup replaces this
                // reference.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.all:
                        mType.setText("全部");
                        // The type parameter takes one of all, inflow or outflow.
                        type = "all";
                        // Page 1 makes the callback drop the records of the previous filter.
                        page = 1;
                        WearApi.transactionRecord(2, tokenId, type, pageSize, page, callBack);
                        break;
                    case R.id.income:
                        mType.setText("收入");
                        type = "inflow";
                        page = 1;
                        WearApi.transactionRecord(2, tokenId, type, pageSize, page, callBack);
                        break;
                    case R.id.outcome:
                        mType.setText("支出");
                        type = "outflow";
                        page = 1;
                        WearApi.transactionRecord(2, tokenId, type, pageSize, page, callBack);
                        break;
                }
                // Puts back the down arrow that showPopTopWithDarkBg swapped for an up arrow while
                // the popup was open.
                Drawable arrow_bottom2 = getResources().getDrawable(R.mipmap.arrow_bottom);
                arrow_bottom2.setBounds(0, 0, arrow_bottom2.getMinimumWidth(), arrow_bottom2.getMinimumHeight());
                mType.setCompoundDrawables(null, null, arrow_bottom2, null);
            }
        };

        contentView.findViewById(R.id.all).setOnClickListener(listener);
        contentView.findViewById(R.id.income).setOnClickListener(listener);
        contentView.findViewById(R.id.outcome).setOnClickListener(listener);

    }

    /**
     * 在筛选按钮下方弹出，背景变暗
     */
    private void showPopTopWithDarkBg() {
        Drawable arrow_bottom2 = getResources().getDrawable(R.mipmap.arrow_top);
        arrow_bottom2.setBounds(0, 0, arrow_bottom2.getMinimumWidth(), arrow_bottom2.getMinimumHeight());
        mType.setCompoundDrawables(null, null, arrow_bottom2, null);
        // A new content view and popup are built on every tap, and handleLogic attaches the filter
        // listeners to this view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop, null);
        handleLogic(contentView);
        // Dims the rest of the screen to alpha 0.7 and anchors the popup under the filter label,
        // with an x offset of -100 and no vertical offset.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAsDropDown(mType, -100, 0);//显示PopupWindow
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so a balance changed elsewhere shows
        // on return.
        WearApi.getMyYuE(1, tokenId, callBack);
    }

    /**
     * One handler for the toolbar back button, the four wallet actions and the filter label; the
     * binding class forwards each of these clicks here.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.recharge, R.id.withdraw_deposit, R.id.pay_password, R.id.type})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right://分销金
                // initView hides tvRight, so this path runs only if that view is made visible.
                intent = new Intent(this, DittributionActivity.class);
                startActivity(intent);
                break;
            case R.id.recharge://充值
                intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.withdraw_deposit://提现
                intent = new Intent(this, GainAwordsActivity.class);
                startActivity(intent);
                break;
            case R.id.pay_password://支付密码
                intent = new Intent(this, PayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.type:
                showPopTopWithDarkBg();
                break;
        }
    }
}
