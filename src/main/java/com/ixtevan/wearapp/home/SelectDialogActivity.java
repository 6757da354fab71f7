/*
 * A dialog-style activity where the user picks entries in a shop's sort groups. If the caller
 * passes an earlier "listData", that list and its selections are shown again. Otherwise the groups
 * are fetched with WearApi.getShopSort and placed into listData. Confirm returns whichever list is
 * in use under "listData" with RESULT_OK, and reset clears every selected flag in that same list.
 * The panel's height is the screen height minus the caller's "screenHeight" extra. A touch that no
 * view handles closes the activity.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.GoodSortAdapter;
import com.ixtevan.wearapp.home.bean.GoodSortBean;
import com.ixtevan.wearapp.utils.ScreenUtils;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectDialogActivity extends BaseActivity {

    private static final String TAG = "SelectDialogActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.ll_dialog_height)
    LinearLayout llDialogHeight;
    @BindView(R.id.reset)
    TextView reset;
    private GoodSortBean goodSortBean;
    private GoodSortAdapter goodSortAdapter;
    private String shopId;
    /**
     * Filled only by a successful fetch. It is cleared first so that repeated replies do not pile
     * up.
     */
    ArrayList<GoodSortBean.DataBean> listData = new ArrayList<>();
    /**
     * The list handed in by the caller. It is null when none was passed, and then listData is used
     * instead.
     */
    ArrayList<GoodSortBean.DataBean> copyListData;

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int resultCode, Response<String> loadRes) {
            // Code 1 is the request made by getShopSort in initData.
            switch (resultCode) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(loadRes.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if ("success".equals(result)) {
                            goodSortBean = new Gson().fromJson(loadRes.body(), GoodSortBean.class);
                            listData.clear();
                            listData.addAll(goodSortBean.getData());
                            goodSortAdapter = new GoodSortAdapter(R.layout.item_property_layout2, listData);
                            recyclerView.setAdapter(goodSortAdapter);
                        } else if ("failed".equals(result)) {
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

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("shopId");
        int screenHeight = getIntent().getIntExtra("screenHeight", 0);
        copyListData = (ArrayList<GoodSortBean.DataBean>) getIntent().getSerializableExtra("listData");
        ViewGroup.LayoutParams layLp = llDialogHeight.getLayoutParams();
        // For example, a 1920-pixel screen and a "screenHeight" extra of 600 give a panel 1320
        // pixels tall. Without the extra the default is 0, and the panel takes the full screen
        // height.
        layLp.height = ScreenUtils.getScreenHeight(this) - screenHeight;
        llDialogHeight.setLayoutParams(layLp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (copyListData != null) {
            goodSortAdapter = new GoodSortAdapter(R.layout.item_property_layout2, copyListData);
            recyclerView.setAdapter(goodSortAdapter);
        }else {
            // Used only when no list was passed in. shopId must then hold a decimal integer
            // string, or Integer.parseInt throws.
            WearApi.getShopSort(1, Integer.parseInt(shopId), callBack);
        }
        confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                // The returned list carries the selection flags set through the adapter. If
                // confirm is pressed before the fetch succeeds, listData is still empty and an
                // empty list is returned.
                intent.putExtra("listData", copyListData!=null ? copyListData : listData);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        reset.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                resetUI(copyListData != null ? copyListData : listData);
            }
        });
    }

    /**
     * Clears the selected flag of every entry in every group of the given list, in place. The
     * adapter shows the same objects, so refreshing it updates the screen. The null check covers a
     * reset made before any adapter exists.
     */
    final void resetUI(ArrayList<GoodSortBean.DataBean> listData2) {
        for (int j = 0; j < listData2.size(); j++) {
            for (int i = 0; i < listData2.get(j).getSortList().size(); i++) {
                listData2.get(j).getSortList().get(i).setSelected(false);
            }
        }
        if (goodSortAdapter != null) {
            goodSortAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_dialog);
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

    /**
     * 屏幕中的空白部分点击后退出
     * @param event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void tip(View view) {
        Toast.makeText(this, "点击弹出框外部关闭窗口~", Toast.LENGTH_SHORT).show();
    }
}
