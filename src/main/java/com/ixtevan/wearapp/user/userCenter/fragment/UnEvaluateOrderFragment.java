package com.ixtevan.wearapp.user.userCenter.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import com.ixtevan.wearapp.user.userCenter.OrderEvaluateActivity;
import com.ixtevan.wearapp.user.userCenter.RefundDetailActivity;
import com.ixtevan.wearapp.user.userCenter.adapter.OrderListAdapter;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "待评价" tab of OrderActivity: the paged list of finished orders not yet evaluated, as
 * AllOrderFragment lists all orders. Outside the "all" list the rows show the evaluate and refund
 * buttons, which open the order's evaluation and refund progress.
 */
public class UnEvaluateOrderFragment extends BaseFragment {
    RecyclerView recyclerview;
    FrameLayout ivEmpty;
    ImageView img;
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter orderListAdapter;
    String tokenId;
    private ArrayList<OrderBean.Data.OrdertList> list = new ArrayList<>();
    private OrderBean orderBean;
    int page = 1;
    int pageSize = 10;

    CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int flag) {

        }

        @Override
        public void onFail(int flag, Response<String> response) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onSuccess(int flag, Response<String> response) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.getString("result").equals("success")) {
                    orderBean = new Gson().fromJson(response.body(), OrderBean.class);
                    // Page 1 replaces the list contents and later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(orderBean.data.list);
                    if (list.size() == 0) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        GlideLoadUtils.getInstance().glideLoad(getActivity(), "", img, R.mipmap.dingdan);
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                        showOrderList();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    protected void getData() {
        WearApi.OrderUnEvaluateList(getActivity(), 1, tokenId, page, pageSize, callBack);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        ivEmpty = (FrameLayout) view.findViewById(R.id.iv_empty);
        img = (ImageView) view.findViewById(R.id.img);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        refreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    protected void initViews() {
        tokenId = StorageUtil.getTokenId(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is asked for while the pages so far hold fewer than data.total.
                if (orderBean != null && page * pageSize < orderBean.data.total) {
                    page++;
                    getData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void showOrderList() {
        if (orderListAdapter != null) {
            if (recyclerview.getAdapter() != orderListAdapter) {
                recyclerview.setAdapter(orderListAdapter);
            }
            orderListAdapter.notifyDataSetChanged();
            return;
        }
        orderListAdapter = new OrderListAdapter(R.layout.item_order_all, list, "part");
        recyclerview.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", orderListAdapter.getItem(position).id + "");
                startActivity(intent);
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.Data.OrdertList order = orderListAdapter.getItem(position);
                Intent intent;
                if (view.getId() == R.id.evaluate) {
                    intent = new Intent(getActivity(), OrderEvaluateActivity.class);
                    intent.putExtra("OrderId", order.id + "");
                } else {
                    intent = new Intent(getActivity(), RefundDetailActivity.class);
                    intent.putExtra("orderId", order.id + "");
                    intent.putExtra("payType", order.payType);
                }
                startActivity(intent);
            }
        });
    }
}
