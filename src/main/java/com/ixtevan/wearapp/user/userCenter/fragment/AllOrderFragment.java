/*
 * Shows the user's orders page by page with pull-to-refresh and load-more, 10 orders per request.
 * onResume and pull-to-refresh set page to 1, and load-more raises it while the last response's
 * total says more remain. The callback replaces the shared list on page 1 and appends otherwise.
 * It then shows either the empty placeholder or the list through a single OrderListAdapter. On
 * failure it steps page back so the same page is asked for again. ButterKnife binds the views in
 * onCreateView and clears them in onDestroyView, so the callback checks them for null before
 * touching them.
 */
package com.ixtevan.wearapp.user.userCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.user.bean.OrderBean;
import com.ixtevan.wearapp.user.userCenter.OrderDetailActivity;
import com.ixtevan.wearapp.user.userCenter.adapter.OrderListAdapter;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AllOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    FrameLayout ivEmpty;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept across view recreation; showOrderList reattaches it to a new RecyclerView.
     */
    private OrderListAdapter orderListAdapter;
    private String tokenId;
    /**
     * Holds the rows of every page loaded since the last page-1 response. The same instance is
     * handed to the adapter.
     */
    private ArrayList<OrderBean.Data.OrdertList> list = new ArrayList<>();
    /**
     * The last successful response; load-more reads its total to decide whether another page
     * exists.
     */
    private OrderBean orderBean;
    /**
     * 1-based index of the page most recently requested.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Root view from createView, used in onSuccess to look up iv_empty again.
     */
    private View view;

    private CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int flag) {

        }

        @Override
        public void onFail(int flag, Response<String> response) {
            // Both animations are ended because the callback cannot tell whether a refresh or a
            // load-more started the request.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Undoes load-more's increment, so the next load-more asks for the same page. For
            // example, a failed page 3 sets page back to 2, and the next load-more requests 3
            // again.
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onSuccess(int flag, Response<String> response) {
            try {
                // getData passes 1 as the request's second argument, and only flag 1 is handled
                // here.
                if (flag == 1) {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String result = jsonObject.getString("result");
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    // Any other result leaves the list and views as they were.
                    if (result.equals("success")) {
                        orderBean = new Gson().fromJson(response.body(), OrderBean.class);
                        // A page-1 response replaces the rows. Later pages are appended after the
                        // rows already loaded.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(orderBean.data.list);
                        // After onDestroyView the bound fields are null. The list is still
                        // updated, but no view is touched.
                        if (recyclerview == null) {
                            return;
                        }

                        ivEmpty = (FrameLayout) view.findViewById(R.id.iv_empty);

                        // With no orders at all, the empty frame is shown and a placeholder image
                        // is loaded into img instead of the list.
                        if (list.size() == 0) {
                            ivEmpty.setVisibility(view.VISIBLE);
                            GlideLoadUtils.getInstance().glideLoad(getActivity(), "", img, R.mipmap.dingdan);
                        } else {
                            ivEmpty.setVisibility(view.GONE);
                            showOrderList(list);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }
    };

    private void getData() {
        WearApi.OrderList(getActivity(), 1, tokenId, page, pageSize, 0, callBack);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_order,container,false);

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is what the callbacks test for when
        // a response arrives after the view is gone.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Refetches from the first page every time the fragment resumes.
        page = 1;
        if (refreshLayout != null) {
            // Clears a previous "no more data" finish, so load-more works again after the refetch.
            refreshLayout.setNoMoreData(false);
        }
        getData();
    }

    @Override
    protected void initViews() {
        // The token is read once when the views are set up and reused for every page request.
        tokenId = StorageUtil.getTokenId(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the callback clear the list before adding the fresh
                // rows.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (orderBean != null && orderBean.data != null) {

                    // The remainder is always below pageSize, so the branch below depends only on
                    // whether a partial last page exists. With total 25, pageCount is 2 and
                    // lastPage is 5, so loading continues until page 3. With total 20, pageCount
                    // is 2 and lastPage is 0, so loading stops after page 2.
                    int pageCount = orderBean.data.total / pageSize;
                    int lastPage = orderBean.data.total % pageSize;

                    if (lastPage > 0 && lastPage < pageSize) {
                        if (page <= pageCount) {
                            page++;
                            getData();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (page < pageCount) {
                            page++;
                            getData();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // No response has arrived yet, so the total is unknown. Load-more ends after a
                    // 3000 ms delay, reporting success and no more data, and page is left
                    // unchanged.
                    refreshLayout.finishLoadMore(3000, true, true);//传入false表示加载失败
                }


            }
        });
    }

    private void showOrderList(ArrayList<OrderBean.Data.OrdertList> ordertLists) {
        // The adapter holds this same list instance, so later pages need a notify, plus attaching
        // to a recreated view. The click listener is attached once, here.
        if (orderListAdapter != null) {
            if (recyclerview.getAdapter() != orderListAdapter) {
                recyclerview.setAdapter(orderListAdapter);
            }
            orderListAdapter.notifyDataSetChanged();
        } else {
            orderListAdapter = new OrderListAdapter(R.layout.item_order_all, ordertLists, "all");
            recyclerview.setAdapter(orderListAdapter);
            orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    // The order id goes to OrderDetailActivity as a String extra.
                    intent.putExtra("orderId", orderListAdapter.getItem(position).id + "");
                    startActivity(intent);
                }
            });
        }
    }
}
