/*
 * Shows the user's delivery addresses for a shop order and returns the row the user taps to
 * whoever started this screen. initView reads the session token and the shopId and cartIds extras.
 * onResume sends WearApi.settlement with them each time the screen comes back. The shared callBack
 * parses the reply, builds a new AddressSelectAdapter and attaches its click handlers. A row tap
 * sends the address text, receiver text and id back through setResult. The edit icon and the
 * new-address button open AddAddress2Activity, and the onResume reload shows any change made there
 * when this screen returns.
 */
package com.ixtevan.wearapp.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.AddressSelectAdapter;
import com.ixtevan.wearapp.home.bean.OrderEditBean;
import com.ixtevan.wearapp.user.userCenter.AddAddress2Activity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:选择收货地址
 */
public class SelectAddressActivity extends BaseActivity {

    /**
     * 标签
     */
    private static final String TAG = "SelectAddressActivity";
    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * SelectAddressActivity_ViewBinding, and each id must exist in activity_select_address with a
     * matching view type.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_can)
    RecyclerView recyclerviewCan;
    @BindView(R.id.new_address)
    TextView newAddress;
    /**
     * Filled in initView from storage and the launching Intent; tokenId, shopId and cartIds go
     * into every settlement request made in onResume.
     */
    private String tokenId;
    private String shopId;
    private String cartIds;
    private String longitude;
    private String latitude;
    /**
     * 收货地址
     */
    private AddressSelectAdapter addressSelectAdapter;
    /**
     * Holds the most recent successful settlement reply; each successful load replaces it.
     */
    private OrderEditBean orderEditBean;



    /**
     * One handler serves every settlement request from onResume. onFail and onFinish are empty, so
     * a failed request leaves the current list as it is and shows no message.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int relustCode, Response<String> response) {
            // Only replies carrying request code 1, the code onResume sends, are handled. A result
            // other than "success" or "failed" also changes nothing on screen.
            if (relustCode == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Both "result" and "message" must be present; if either is missing, getString
                    // throws JSONException, the list stays as it was and an error toast is shown.
                    String result = jsonObject.getString("result");
                    String message = jsonObject.getString("message");
                    //请求成功
                    if (result.equals("success")) {
                        //json解析
                        Gson gson = new Gson();
                        // The same body is parsed a second time here, now with Gson into
                        // OrderEditBean, to get the address list under data.addresss.
                        orderEditBean = gson.fromJson(response.body(), OrderEditBean.class);
                        // A new adapter is built on each successful load, so each reload replaces
                        // the whole list rather than updating rows in place.
                        addressSelectAdapter = new AddressSelectAdapter(R.layout.item_address, orderEditBean.data.addresss);
                        recyclerviewCan.setAdapter(addressSelectAdapter);

                        //条目点击
                        addressSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Every extra is a String. Location and address are joined with no
                                // separator, and so are receiver and receiverPhone: receiver "A"
                                // with phone "123" gives "A123". Appending "" turns the id into
                                // text.
                                Intent intent = new Intent();
                                intent.putExtra("address", addressSelectAdapter.getItem(position).location + addressSelectAdapter.getItem(position).address);
                                intent.putExtra("userInfo", addressSelectAdapter.getItem(position).receiver + addressSelectAdapter.getItem(position).receiverPhone);
                                intent.putExtra("addressId", addressSelectAdapter.getItem(position).id + "");
                                // RESULT_OK followed by finish hands the chosen address back to
                                // the Activity that started this one for a result.
                                setResult(Activity.RESULT_OK, intent);
                                finish();

                            }
                        });
                        // Only child views with id R.id.edit are acted on; a child click with any
                        // other id falls through the switch and does nothing.
                        addressSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.edit:
                                        // Opens the editor in "edit" mode for this row's id
                                        // without expecting a result; any change shows up through
                                        // the onResume reload.
                                        Intent intent = new Intent(SelectAddressActivity.this, AddAddress2Activity.class);
                                        intent.putExtra("state", "edit");
                                        intent.putExtra("id", addressSelectAdapter.getItem(position).id + "");
                                        startActivity(intent);
                                        break;
                                }

                            }
                        });
                    } else if (result.equals("failed")) {
                        //失败
                        ToastManager.show(message);
                    }

                } catch (JSONException e) {
                    // Reached when the body is not valid JSON or lacks result or message; whatever
                    // adapter was set before stays in place.
                    e.printStackTrace();
                    ToastManager.show("数据异常，请稍后重试");
                }


            }

        }

        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };

    @Override
    protected void initView() {
        toolbarTitle.setText("选择收货地址");
        tokenId = StorageUtil.getTokenId(this);
        // shopId must be a decimal integer string, because onResume passes it through
        // Integer.parseInt; cartIds is sent on unchanged.
        shopId = getIntent().getStringExtra("shopId");
        cartIds = getIntent().getStringExtra("cartIds");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        ivLeft.setVisibility(View.VISIBLE);
        // The layout manager is set before any adapter arrives, because a RecyclerView lays out no
        // rows without one.
        recyclerviewCan.setLayoutManager(new LinearLayoutManager(SelectAddressActivity.this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this Activity's views, so the
        // layout set in initLayout must already be in place.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, which reloads the list after an address is
        // added or edited; request code 1 routes the reply into the branch in callBack.
        WearApi.settlement(1, tokenId, this, Integer.parseInt(shopId), cartIds, callBack);
    }

    //点击
    @OnClick({R.id.iv_left, R.id.new_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.new_address:

                // Opens the editor in "new" mode with an empty id and tag "2". No result is
                // expected, because the list reloads in onResume.
                Intent intent = new Intent(SelectAddressActivity.this, AddAddress2Activity.class);
                intent.putExtra("state", "new");
                intent.putExtra("id", "");
                intent.putExtra("tag", "2");
                startActivity(intent);

                break;
        }
    }
}
