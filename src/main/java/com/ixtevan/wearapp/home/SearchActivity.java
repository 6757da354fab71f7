/*
 * Drives a search screen. On start it requests hot search terms for a four-column grid and loads
 * stored history into a list. When the user submits text with the search button or the keyboard's
 * search action, toSearch sends a shop query with the stored coordinates and records the term in
 * history. A single CallBack receives both replies and tells them apart by tag, 1 for hot terms
 * and 2 for shop results. A successful shop reply hides the hot/history area and shows either a
 * result list or the empty view. History lives in HistorySearchUtil and is mirrored into
 * histotyList, and each change goes through getHistoryList so the adapter and the history
 * section's visibility stay in step.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.HistorySearchAdapter;
import com.ixtevan.wearapp.home.adapter.HotSearchAdapter;
import com.ixtevan.wearapp.home.adapter.SearchShopListViewHolder;
import com.ixtevan.wearapp.home.bean.HotSearchBean;
import com.ixtevan.wearapp.home.bean.ShopListBean;
import com.ixtevan.wearapp.utils.HistorySearchUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recyclerview_hot)
    RecyclerView recyclerviewHot;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerviewHistory;
    @BindView(R.id.ll_search_tag)
    LinearLayout llSearchTag;
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;

    /**
     * Coordinates are kept as strings and parsed only in toSearch; initData overwrites both
     * starting values, either with the intent extra or with its own fallback.
     */
    private String longitude = "113.42";
    private String latitude = "34.44";
    /**
     * Replaced by searchShopList on every successful shop reply that carries data, so it refers
     * only to the latest result list.
     */
    private RecyclerArrayAdapter<ShopListBean.Data.ShopList> shopListAdapter;
    private HistorySearchAdapter adapter;
    /**
     * Last submitted query text. It is set only when the search button or the IME search action
     * fires, not when a hot or history item fills the box.
     */
    private String input_content;
    /**
     * This is the list object passed to HistorySearchAdapter. getHistoryList clears and refills it
     * in place and it is never reassigned, so the adapter keeps seeing current history.
     */
    private ArrayList<String> histotyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the views of the content layout to exist, so the layout set in initLayout
        // must be in place before this call; initData reads the bound fields, so it must run after
        // it.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.search,R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                input_content = etContent.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only text goes to toSearch
                // as it is.
                if (input_content.equals("")) {
                    ToastManager.show("请输入搜索内容");
                } else {
                    toSearch(input_content);
                }
                break;
            case R.id.clear:
                // Clearing asks for confirmation first; nothing is deleted unless the second
                // button's listener runs.
                final NormalDialog dialog = new NormalDialog(SearchActivity.this);
                dialog.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .content("确定清除全部搜索历史吗")
                        .contentGravity(Gravity.CENTER)
                        .contentTextColor(Color.parseColor("#99000000"))
                        .dividerColor(Color.parseColor("#55000000"))
                        .btnTextSize(14, 14)
                        .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#ff7993"))
                        .widthScale(0.85f)
                        .show();
                // The first listener only closes the dialog, acting as cancel.
                dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                //清空记录
                                HistorySearchUtil.getInstance(SearchActivity.this).deleteAllHistorySearch();
                                // After storage is wiped, the in-memory list must be reloaded,
                                // otherwise the adapter would keep showing deleted terms and the
                                // history section would stay visible.
                                getHistoryList();
                                adapter.notifyDataSetChanged();
                                showViews();
                            }
                        });
                break;
        }
    }

    @Override
    protected void initData() {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // Missing or empty extras fall back to fixed coordinates, so toSearch never parses null; a
        // non-empty extra must still be a decimal string, because Double.parseDouble reads it
        // there.
        if (latitude == null || latitude.equals("")) {
            latitude = "35.18";
        }
        if (longitude == null || longitude.equals("")) {
            longitude = "113.54";
        }
        recyclerviewHot.setLayoutManager(new GridLayoutManager(SearchActivity.this, 4));
        // The reply is handled by case 1 of callBack. onFail does nothing, so a failed request
        // leaves the hot grid without an adapter.
        WearApi.hotSearch(1, 1, callBack);

        // The result list stays hidden until a successful shop reply makes it visible.
        recyclerview.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // initHistoryRecycler must run before getHistoryList, which calls
        // adapter.notifyDataSetChanged and would otherwise hit a null adapter.
        initHistoryRecycler();
        //历史搜索记录
        getHistoryList();

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search_name = etContent.getText().toString();
                    input_content = search_name;
                    if (search_name.equals("")) {
                        ToastManager.show("请输入搜索内容");
                    } else {
                        toSearch(search_name);
                    }
                    // The keyboard is hidden after a search action whether or not the text was
                    // empty.
                    InputMethodManager inputMethodManager = (InputMethodManager) SearchActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning true for every actionId consumes all editor actions, not only search.
                return true;
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * One callback serves every request from this screen. The tag given with the request selects
     * the branch, and tags other than 1 and 2 fall through with no effect.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int tag, Response<String> response) {
            switch (tag) {
                case 1://最热搜索
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // getString throws JSONException when the "result" key is absent, which
                        // lands in the catch with no UI change; any value other than success also
                        // changes nothing.
                        if (jsonObject.getString("result").equals("success")) {
                            HotSearchBean bean = new Gson().fromJson(response.body(), HotSearchBean.class);
                            // A new HotSearchAdapter is set on each reply. Tapping a term only
                            // hides the keyboard and fills the input box; it does not start a
                            // search.
                            HotSearchAdapter adapter = new HotSearchAdapter(R.layout.item_hot_search, bean.data, new HotSearchAdapter.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(String name) {
                                    hideKeyboard();
                                    etContent.setText(name);
                                }
                            });
                            recyclerviewHot.setAdapter(adapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://搜索
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.getString("result").equals("success")) {
                            // After the first successful reply the hot/history area stays hidden,
                            // since nothing here makes llSearchTag visible again.
                            llSearchTag.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            ShopListBean bean = new Gson().fromJson(response.body(), ShopListBean.class);
                            // A null data field shows the empty view instead of the list. A
                            // non-null data with an empty list still takes the list branch.
                            if (bean.data == null) {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                searchShopList(bean.data.list);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int tag, Response<String> response) {

        }

        @Override
        public void onFinish(int tag) {

        }
    };

    /**
     * Each call replaces the adapter outright and loads the whole list with one addAll; there is
     * no paging or appending to earlier results.
     */
    private void searchShopList(ArrayList<ShopListBean.Data.ShopList> list) {
        shopListAdapter = new RecyclerArrayAdapter<ShopListBean.Data.ShopList>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder receives input_content as it stands when the holder is created. That
                // is the text last submitted, through the search button or the IME action.
                SearchShopListViewHolder holder = new SearchShopListViewHolder(parent, SearchActivity.this, input_content);
                // The holder's own callback opens GoodsActivity with the id as a string and type
                // "0", while whole-row clicks below open ShopActivity, so the two click paths lead
                // to different screens.
                holder.setCallBack(new SearchShopListViewHolder.allCheck() {
                    @Override
                    public void OnItemClickListener(int id) {
                        Intent intent = new Intent(SearchActivity.this, GoodsActivity.class);
                        intent.putExtra("id", id + "");
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                });
                return holder;
            }
        };
        recyclerview.setAdapterWithProgress(shopListAdapter);
        shopListAdapter.addAll(list);
        shopListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only a non-null item starts ShopActivity, with its id turned into a string for
                // the shopId extra.
                if (shopListAdapter.getItem(position) != null) {
                    Intent intent = new Intent(SearchActivity.this, ShopActivity.class);
                    intent.putExtra("shopId", shopListAdapter.getItem(position).id + "");
                    startActivity(intent);
                }
            }
        });
    }

    private void initHistoryRecycler() {
        recyclerviewHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistorySearchAdapter(this, histotyList);
        recyclerviewHistory.setAdapter(adapter);

        adapter.setOnItemClickListener(new HistorySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemNameTvClick(View view, String name) {
                // Picking a history term only fills the input box; the user still has to submit
                // it.
                etContent.setText(name);
            }


            @Override
            public void onItemDeleteImgClick(View view, String name) {
                hideKeyboard();
                //删除某条历史搜索记录
                HistorySearchUtil.getInstance(SearchActivity.this).deleteHistorySearch(name);
                // Reloading after a single delete hides the whole history section when the last
                // term is removed.
                getHistoryList();
                adapter.notifyDataSetChanged();
                showViews();
            }
        });
    }

    /**
     * This is the single refresh path for history: it replaces the list contents from
     * HistorySearchUtil, then updates the adapter and visibility. For example, with two stored
     * terms, deleting one reloads one term and the section stays; deleting that one reloads zero
     * and showViews hides both views.
     */
    private void getHistoryList() {
        histotyList.clear();
        histotyList.addAll(HistorySearchUtil.getInstance(SearchActivity.this).queryHistorySearchList());
        adapter.notifyDataSetChanged();
        showViews();
    }

    // 根据数据是否为空集合显示View
    private void showViews() {
        recyclerviewHistory.setVisibility(histotyList.size() > 0 ? View.VISIBLE : View.GONE);
        rlHistory.setVisibility(histotyList.size() > 0 ? View.VISIBLE : View.GONE);

    }

    private void toSearch(String name) {
        // The term is written to history right after the request is sent, however the request
        // ends, since onFail does nothing; the string coordinates are parsed here on each search.
        WearApi.searchShopsList(2, 1000, 1, name, Double.parseDouble(longitude), Double.parseDouble(latitude), callBack);
        //插入当前搜索记录
        HistorySearchUtil.getInstance(SearchActivity.this).putNewSearch(name);
        getHistoryList();
        adapter.notifyDataSetChanged();
        showViews();
    }
}
