/*
 * On each onResume the screen requests the address list with the stored token, and callBack builds
 * a fresh adapter from every successful reply. Because of that, the list also reloads on return
 * from the edit form. The layout and buttons are wired once in initData, which must read tokenId
 * before onResume's first request.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.adapter.AddressAdapter;
import com.ixtevan.wearapp.user.bean.AddressBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The address book: the user's delivery addresses. A row's edit opens AddAddress2Activity on it
 * (where it is changed or deleted), new_address opens it empty; the list is fetched again on return.
 */
public class AddressActivity extends BaseActivity {
    private RecyclerView recyclerviewCan;
    private AddressAdapter addressAdapter;
    private String tokenId;

    /**
     * A new AddressAdapter replaces the old one on every success, so row positions and the click
     * listener always refer to the latest list.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject json = new JSONObject(response.body());
                if ("success".equals(json.getString("result"))) {
                    // The body is parsed twice: once as JSON to check result, then into
                    // AddressBean for the rows.
                    AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                    addressAdapter = new AddressAdapter(R.layout.item_address, addressBean.data.list);
                    recyclerviewCan.setAdapter(addressAdapter);
                    // An empty list shows item_empty_address instead of rows.
                    addressAdapter.setEmptyView(R.layout.item_empty_address, recyclerviewCan);
                    // Fires only for row child views that the adapter registers as clickable;
                    // whichever of them is tapped, the edit form opens for that row.
                    addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(AddressActivity.this, AddAddress2Activity.class);
                            intent.putExtra("state", "edit");
                            // The id travels as text, so id 42 becomes "42"; state "edit" marks it
                            // as an existing address.
                            intent.putExtra("id", addressAdapter.getItem(position).id + "");
                            startActivity(intent);
                        }
                    });
                } else {
                    // A reply that is not a success shows the server's message and leaves the
                    // current adapter in place.
                    ToastManager.show(json.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Network failures are ignored, and the shown list stays as it was.
        @Override
        public void onFail(int what, Response<String> response) {
        }

        @Override
        public void onFinish(int what) {
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected void initData() {
        // Read once; a token change is not picked up while this activity lives.
        tokenId = StorageUtil.getTokenId(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("收货地址");
        recyclerviewCan = findViewById(R.id.recyclerview_can);
        recyclerviewCan.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.new_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State "new" with no id opens the form empty; coming back runs onResume and
                // fetches the list again.
                startActivity(new Intent(AddressActivity.this, AddAddress2Activity.class).putExtra("state", "new"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for page 1 with a size of 1000, so at most 1000 addresses are shown; callBack does
        // not check the request code 1.
        WearApi.AddressList(1, tokenId, 1, 1000, callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
