/*
 * Shows the fans of the user behind the stored token in a paged list, and lets each row be
 * followed or unfollowed. initView reads the token, wires pull-to-refresh (back to page 1) and
 * load-more, and fetches the first page. Every request goes through the shared callBack, which
 * tells replies apart by the id passed to WearApi: 1 for query, 2 for follow, 3 for unfollow.
 * Query replies fill myFansList, which MyFansAdapter reads directly. Follow replies change the
 * single row named by currPosition, which is set just before each follow request is sent.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.bean.MyFansM;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFansActivity extends BaseActivity {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fans_lv)
    ListView fans_lv;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Page number sent with each query, starting at 1; refresh resets it to 1 and load-more raises
     * it. When it is 1, the reply replaces the list instead of appending to it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Read from storage in initView and sent with every query, follow and unfollow request.
     */
    private String tokenId;

    /**
     * Last parsed query reply. Load-more reads its total to decide whether another page exists,
     * and until the first successful reply sets it, no further page is requested.
     */
    private MyFansM myFansM;
    /**
     * Backing list for the adapter, which indexes it directly, so each change here must be
     * followed by notifyDataSetChanged before the list is redrawn.
     */
    private List<MyFansM.DataBean.MyFans> myFansList = new ArrayList<>();
    private MyFansAdapter fansAdapter;
    /**
     * Size and margin shared by every grade icon added in getView: 15 by 20 dp with a 3 dp left
     * gap.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Row whose follow button was tapped last; the follow and unfollow replies read it to update
     * that row's follow flag.
     */
    private int currPosition;

    private void getFans(){
        // Request id 1 marks this as a query, so callBack sends the reply to the list-filling
        // branch.
        WearApi.getMyFans(1,tokenId,page,pageSize,callBack);
    }

    /**
     * Creates and attaches the adapter on the first result and only refreshes it afterwards, so
     * the ListView keeps one adapter across pages.
     */
    private void setMyFans(){
        if (fansAdapter != null){
            fansAdapter.notifyDataSetChanged();
        }else {
            fansAdapter = new MyFansAdapter();
            fans_lv.setAdapter(fansAdapter);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tokenId = StorageUtil.getTokenId(this);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText("我的粉丝");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and the reply then clears the old rows before
                // adding the new ones.
                page = 1;
                getFans();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Before any successful reply there is no total to page against, so the load-more
                // is closed after a 3000 ms delay without sending a request.
                if (myFansM == null || myFansM.getData() == null){
                    refreshLayout.finishLoadMore(3000,true,true);
                    return;
                }
                /** 获取总页数 */
                int number = myFansM.getData().getTotal() / pageSize;
                /** 获取余数 */
                int yu = myFansM.getData().getTotal() % pageSize;
                // number counts full pages and yu the rows left over. With 25 fans, number is 2
                // and yu is 5, so pages 1 and 2 each load the next page and page 3 stops. With 20
                // fans, yu is 0, so only page 1 loads page 2 and page 2 stops.
                if (yu > 0 && yu < pageSize){
                    if (page <= number){
                        page = page + 1;
                        getFans();
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    if (page < number){
                        page = page + 1;
                        getFans();
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        getFans();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_fans);

        /** 用户等级 */
        layoutParams = new LinearLayout.LayoutParams(
                NumberUtils.dp2px(context,15),
                NumberUtils.dp2px(context,20));
        layoutParams.setMargins(NumberUtils.dp2px(context,3),0,0,0);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int method, Response<String> response) {
            switch (method){
                // 查询
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        // Cleared only for page 1, so refresh replaces the rows and load-more
                        // appends to them.
                        if (page == 1){
                            myFansList.clear();
                        }
                        // Both indicators are closed whichever gesture started the request, and
                        // before the result is checked, so a failed reply still stops the spinner.
                        if (refreshLayout != null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")){
                            Gson gson = new Gson();
                            myFansM = gson.fromJson(response.body(),MyFansM.class);
                            myFansList.addAll(myFansM.getData().getList());
                            // An empty list after a successful reply swaps the refresh layout for
                            // the empty image; nothing in this class shows the list again.
                            if (myFansList.size() == 0){
                                empty.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        // Runs on non-success results too, so a list cleared for page 1 is still
                        // redrawn.
                        setMyFans();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // 关注
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")){
                            ToastManager.show("关注成功");
                            // Marks the tapped row as followed ("1"), which getView turns into the
                            // followed icon, without reloading the page.
                            myFansList.get(currPosition).setIsFollow("1");
                            fansAdapter.notifyDataSetChanged();
                        }else if (result.equals("failed")){
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // 取消关注
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")){
                            ToastManager.show("取消关注成功");
                            // Sets the row back to "0", so the next tap on its button sends a
                            // follow request again.
                            myFansList.get(currPosition).setIsFollow("0");
                            fansAdapter.notifyDataSetChanged();
                        }else if (result.equals("failed")){
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int method, Response<String> response) {

        }

        @Override
        public void onFinish(int method) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Renders each fan as a shop or a user according to followType, and wires the avatar and
     * follow-button taps of each row.
     */
    private class MyFansAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return myFansList.size();
        }

        @Override
        public Object getItem(int i) {
            return myFansList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            FansHolder fansHolder;
            // Inflates a row and caches its child views in a holder on first use; a recycled row
            // takes the holder back from its tag.
            if (view == null){
                view = LayoutInflater.from(context).inflate(R.layout.my_fans_item,null);
                fansHolder = new FansHolder();
                fansHolder.user_head = (ImageView) view.findViewById(R.id.user_head);
                fansHolder.user_name = (TextView) view.findViewById(R.id.user_name);
                fansHolder.user_level = (ImageView) view.findViewById(R.id.user_level);
                fansHolder.user_dia_level = (LinearLayout) view.findViewById(R.id.user_dia_level);
                fansHolder.focus_btn = (ImageView) view.findViewById(R.id.focus_btn);
                view.setTag(fansHolder);
            }else {
                fansHolder = (FansHolder) view.getTag();
            }

            // isFollow "1" means already followed; any other value, including null, shows the
            // follow icon.
            if ("1".equals(myFansList.get(position).getIsFollow())){
                fansHolder.focus_btn.setImageResource(R.mipmap.focused);
            }else {
                fansHolder.focus_btn.setImageResource(R.mipmap.icon_guanzhu);
            }

            // followType "0" or "1" marks a shop fan, shown with logo, shop name and a row of
            // grade icons. "2" or "3" marks a user fan, shown with picture, user name and a single
            // grade icon. Other values leave the recycled row's text and images as they were.
            switch (myFansList.get(position).getFollowType()){
                case "0":
                case "1":
                    GlideLoadUtils.getInstance().glideLoad(context,
                            myFansList.get(position).getShopLogo(),
                            fansHolder.user_head,
                            R.mipmap.morentouxiang);
                    fansHolder.user_name.setText(myFansList.get(position).getShopName());
                    fansHolder.user_level.setVisibility(View.GONE);
                    fansHolder.user_dia_level.setVisibility(View.VISIBLE);
                    // Recycled rows still hold the icons of their previous item, so these are
                    // removed before adding shopGrade icons. A grade of 3 adds three icons, and 0
                    // or below adds none; shopGrade must be a numeric string.
                    fansHolder.user_dia_level.removeAllViews();
                    int level = Integer.parseInt(myFansList.get(position).getShopGrade());
                    for (int i = 0; i < level; i++){
                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(R.mipmap.dengji);
                        imageView.setLayoutParams(layoutParams);
                        fansHolder.user_dia_level.addView(imageView);
                    }
                    break;
                case "2":
                case "3":
                    GlideLoadUtils.getInstance().glideLoad(context,
                            myFansList.get(position).getUserPic(),
                            fansHolder.user_head,
                            R.mipmap.morentouxiang);
                    fansHolder.user_name.setText(myFansList.get(position).getUserName());
                    fansHolder.user_level.setVisibility(View.VISIBLE);
                    fansHolder.user_dia_level.setVisibility(View.GONE);
                    // userGrage 0 to 5 picks class1 to class6; any other number keeps the image
                    // the row already had.
                    switch (Integer.parseInt(myFansList.get(position).getUserGrage())){
                        case 0:
                            fansHolder.user_level.setImageResource(R.mipmap.class1);
                            break;
                        case 1:
                            fansHolder.user_level.setImageResource(R.mipmap.class2);
                            break;
                        case 2:
                            fansHolder.user_level.setImageResource(R.mipmap.class3);
                            break;
                        case 3:
                            fansHolder.user_level.setImageResource(R.mipmap.class4);
                            break;
                        case 4:
                            fansHolder.user_level.setImageResource(R.mipmap.class5);
                            break;
                        case 5:
                            fansHolder.user_level.setImageResource(R.mipmap.class6);
                            break;
                    }
                    break;
            }

            fansHolder.user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // The default label falls through to the user case, so any type other than "0"
                    // or "1" opens the user centre with the userId. Shop types open ShopActivity
                    // with the adminId.
                    switch (myFansList.get(position).getFollowType()){
                        default:
                        case "2":
                        case "3":
                            intent = new Intent(context, UserCenterActivity2.class);
                            intent.putExtra("userId",myFansList.get(position).getUserId() + "");
                            startActivity(intent);
                            break;
                        case "0":
                        case "1":
                            intent = new Intent(context, ShopActivity.class);
                            intent.putExtra("shopId",myFansList.get(position).getAdminId() + "");
                            startActivity(intent);
                            break;
                    }
                }
            });

            fansHolder.focus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String,Object> map = new HashMap<>();
                    // User fans are identified by followUserId and shop fans by followAdminId in
                    // the request body.
                    if ("2".equals(myFansList.get(position).getFollowType()) || "3".equals(myFansList.get(position).getFollowType())){
                        map.put("followUserId",myFansList.get(position).getUserId());
                    }else {
                        map.put("followAdminId",myFansList.get(position).getAdminId());
                    }
                    JSONObject jsonObject = new JSONObject(map);
                    // The current flag picks the request: a followed row sends unfollow (id 3),
                    // any other row sends follow (id 2). Both first record the row so the reply
                    // can update it.
                    if ("1".equals(myFansList.get(position).getIsFollow())){
                        currPosition = position;
                        WearApi.deleteFocus(3,tokenId,jsonObject,callBack);
                    }else {
                        currPosition = position;
                        WearApi.addFocus(2,tokenId,jsonObject,callBack);
                    }
                }
            });

            return view;
        }

        /**
         * Child views of one row, kept in the row's tag so getView looks them up only once per
         * inflated row.
         */
        private class FansHolder{
            private ImageView user_head,user_level,focus_btn;
            private TextView user_name;
            private LinearLayout user_dia_level;
        }
    }

}
