/*
 * Lists the signed-in user's delivery addresses and returns the tapped one to the calling screen.
 * Each onResume requests the list through WearApi.AddressList. The callback parses the reply, puts
 * a new AddressAdapter on the RecyclerView and wires its clicks. A row tap ends the activity with
 * RESULT_OK and extras "address", "userInfo" and "addressId". The edit button on a row and the
 * new-address button both open AddAddress2Activity. Because the list is requested again on resume,
 * changes made there show up on return.
 */
package com.ixtevan.wearapp.home;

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
import com.ixtevan.wearapp.home.bean.OrderEditBean;
import com.ixtevan.wearapp.user.adapter.AddressAdapter;
import com.ixtevan.wearapp.user.bean.AddressBean;
import com.ixtevan.wearapp.user.userCenter.AddAddress2Activity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddress2Activity extends BaseActivity {

    private static final String TAG = "SelectAddressActivity";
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
    private AddressAdapter addressAdapter;
    private OrderEditBean orderEditBean;
    private String longitude;
    private String latitude;

    /**
     * Handles replies by request code. Only code 1, the address list request made in onResume, is
     * acted on.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int resultCode, Response<String> loadRes) {
            switch (resultCode) {
                case 1:
                    try {
                        // JSONObject.getString throws JSONException when a key is absent. A reply
                        // missing "result" or "message" therefore only reaches the catch block,
                        // and the list is left as it was.
                        JSONObject object = new JSONObject(loadRes.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            AddressBean addressBean = gson.fromJson(loadRes.body(), AddressBean.class);
                            // A new adapter, and new click listeners, is built on every successful
                            // load, replacing the one from the previous resume.
                            addressAdapter = new AddressAdapter(R.layout.item_address, addressBean.data.list);
                            recyclerviewCan.setAdapter(addressAdapter);
                            // Shown in place of the rows when the returned list is empty.
                            addressAdapter.setEmptyView(R.layout.item_empty_address, recyclerviewCan);
                            addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.edit) {
                                        Intent intent = new Intent(SelectAddress2Activity.this, AddAddress2Activity.class);
                                        intent.putExtra("state", "edit");
                                        // The id is sent as a String, here and in the selection
                                        // result below.
                                        intent.putExtra("id", addressAdapter.getItem(position).id + "");
                                        startActivity(intent);
                                    }
                                }
                            });
                            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {          // 收货地址选择
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Builds the result for the caller. For example, location
                                    // "East District" and address "No. 8 Road" are returned joined
                                    // as "East DistrictNo. 8 Road".
                                    Intent intent = new Intent();
                                    intent.putExtra("address", addressAdapter.getItem(position).location + addressAdapter.getItem(position).address);
                                    // The receiver and phone are joined with no separator, in the
                                    // same way as the address.
                                    intent.putExtra("userInfo", addressAdapter.getItem(position).receiver + addressAdapter.getItem(position).receiverPhone);
                                    intent.putExtra("addressId", addressAdapter.getItem(position).id + "");
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            });
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int resultCode, Response<String> loadRes) {

        }

        @Override
        public void onFinish(int resultCode) {

        }
    };
    /**
     * Read from storage in initData and sent with every list request in onResume.
     */
    private String tokenId;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("选择收货地址");
        tokenId = StorageUtil.getTokenId(this);
        this.longitude = getIntent().getStringExtra("longitude");
        this.latitude = getIntent().getStringExtra("latitude");
        ivLeft.setVisibility(View.VISIBLE);
        recyclerviewCan.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Request code 1 sends the reply to case 1 of the callback. Repeating the call on each
        // resume refreshes the list after returning from AddAddress2Activity.
        WearApi.AddressList(1, tokenId, 1,1000, callBack);
    }

    /**
     * Both views reach this through the listeners set in SelectAddress2Activity_ViewBinding.
     */
    @OnClick({R.id.iv_left, R.id.new_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.new_address:
                Intent intent = new Intent(SelectAddress2Activity.this, AddAddress2Activity.class);
                // A new address uses state "new" with an empty id, while the edit path sends state
                // "edit" with the row's id. The "tag" extra is only sent on this path.
                intent.putExtra("state", "new");
                intent.putExtra("id", "");
                intent.putExtra("tag", "2");
                startActivity(intent);
                break;
        }
    }
}
