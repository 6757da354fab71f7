/*
 * Shows the shops the logged-in user follows as a vertical list, where each row can unfollow its
 * shop or open it, and reports the total followed count to the host activity. initViews reads the
 * login token and hands the focusLists field to the adapter. The list and the response callback
 * share that field. initData sends the list request and depends on tokenId, so it must run after
 * initViews. One callback serves both requests and tells them apart by request code: 1 for a list
 * load and 2 for an unfollow. A successful unfollow reloads the list, so the rows and count always
 * come from the server.
 */
package com.ixtevan.wearapp.user.userCenter.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.bean.FocusBean;
import com.ixtevan.wearapp.user.adapter.FocusBusinessAdapter;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注商家: the followed shops; a shop's logo opens the shop, cancel_focus unfollows it. The count
 * goes to the host through ISendMessage.
 */
public class FocusBusinessFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Login token read once in initViews and sent with both requests; it reads as an empty string
     * when none is stored.
     */
    private String tokenId;
    private FocusBusinessAdapter adapter;
    /**
     * The same list instance the adapter shows. The callback refreshes it in place, so click
     * positions index into it directly.
     */
    private ArrayList<FocusBean.Data.FocusList> focusLists = new ArrayList<>();

    /**
     * The host activity must implement this. The callback casts getActivity() to it, and any other
     * host fails with ClassCastException after each successful load.
     */
    public interface ISendMessage {
        void getmessage(int count);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_focus, container, false);
    }

    @Override
    protected void initViews() {
        tokenId = StorageUtil.getTokenId(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FocusBusinessAdapter(R.layout.item_focus_business, focusLists);
        // A cancel_focus click sends an unfollow with code 2 for the row's id. Any other child
        // click the adapter reports opens ShopActivity for that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.cancel_focus) {
                    WearApi.focusCancel(2, tokenId, focusLists.get(position).id, callBack);
                } else {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    // Appending "" puts followAdminId into the extra as a String.
                    intent.putExtra("shopId", focusLists.get(position).followAdminId + "");
                    startActivity(intent);
                }
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The leading 1 is the code the callback receives as what for a list load; focusCancel
        // passes 2.
        WearApi.focusBusiness(1, tokenId, getActivity(), 1, 1000, callBack);
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // A reply whose result is not "success" only shows the server message, whatever
                // the request code. A missing "result" or "message" key throws JSONException, so
                // the reply is just logged.
                if (!jsonObject.getString("result").equals("success")) {
                    ToastManager.show(jsonObject.getString("message"));
                } else if (what == 1) {
                    FocusBean focusBean = new Gson().fromJson(response.body(), FocusBean.class);
                    // Clearing and refilling keeps the adapter's list instance, and
                    // notifyDataSetChanged redraws every row.
                    focusLists.clear();
                    focusLists.addAll(focusBean.data.list);
                    adapter.notifyDataSetChanged();
                    ((ISendMessage) getActivity()).getmessage(focusBean.data.total);
                } else {
                    // An unfollow succeeded: show its message, then reload so the removed row and
                    // the new total both come from the server.
                    ToastManager.show(jsonObject.getString("message"));
                    initData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Failed requests and completion are ignored here, so there is no retry and no error
        // shown.
        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };
}
