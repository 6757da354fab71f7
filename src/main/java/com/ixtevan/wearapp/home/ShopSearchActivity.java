/*
 * Searches one shop's goods by keyword, lists the results, and keeps a server-side shopping cart
 * for that shop in a bottom sheet where lines can be selected, counted up or down, cleared or sent
 * to checkout. Most network replies go to the shared callBack, which switches on the request id: 1
 * is a search result, 2 is the cart list, 3 is an add-to-cart reply and 6 is a clear-cart reply.
 * The cart lives in cartBean. Each line's selected flag drives statistics(), which sets the total,
 * the badge and the checkout colour. The sheet's adapter reports checkbox and count changes back
 * through the CheckInterface and ModifyCountInterface methods. Each cart reload re-selects every
 * line and rebuilds the sheet's adapter. Checkout joins the selected cart ids into one string for
 * OrderEditActivity.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.GoodsDialog1;
import com.ixtevan.wearapp.home.adapter.Product2Adapter;
import com.ixtevan.wearapp.home.adapter.ShopSearchAdapter;
import com.ixtevan.wearapp.home.bean.CartBean;
import com.ixtevan.wearapp.home.bean.ShopGoodsListBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the sheet's select-all checkbox, which is the one view
 * given this as its listener; the two adapter interfaces let sheet rows report changes to
 * selection and count.
 */
public class ShopSearchActivity extends BaseActivity implements View.OnClickListener, Product2Adapter.CheckInterface, Product2Adapter.ModifyCountInterface {
    private static final String TAG = "ShopSearchActivity";
    @BindView(R.id.tv_car)
    ImageView tvCar;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.bv_unm)
    TextView bvUnm;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_totle_money)
    TextView tvTotleMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.search)
    TextView search;
    /**
     * Reassigned on every createBottomSheetView call, so it is null until the first cart reload
     * succeeds or the sheet is first opened; checkGroup and onClick dereference it.
     */
    private CheckBox checkAll;
    private ShopSearchAdapter shopSearchAdapter;
    private String shopId;
    private String tokenId;
    /**
     * Copy of the latest search result, read by position to give the spec dialog the item's id and
     * image.
     */
    private ArrayList<ShopGoodsListBean.Data.GoodsList> realList = new ArrayList<>();
    private View bottomSheet;
    private Product2Adapter productAdapter;
    /**
     * Keyed by goods id; only handlerCarNum adds entries and clearCart empties it, while update()
     * uses its size as the loop bound over cartBean.data.
     */
    private SparseArray<ShopGoodsListBean.Data.GoodsList> selectedList;//保存选择listView中item的id和数量
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;

    /**
     * Running sum for update(), which sets it back to 0.0 after formatting so the next call starts
     * from zero.
     */
    Double sumPrice = 0.0;
    private DecimalFormat df;
    private CartBean cartBean;
    /**
     * Both totals are rebuilt from scratch by statistics(); totalCount counts selected lines
     * rather than units, so lines with num 3 and num 1 give 2.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    private int totalCount = 0;// 购买的商品总数量

    @Override
    protected void onPreInit() {

    }

    @Override
    protected Context getContext() {
        return ShopSearchActivity.this;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shop_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored token on every return to the foreground, so a token saved while
        // another screen was in front, such as the login screen opened from the add button, is
        // used by later requests.
        tokenId = StorageUtil.getTokenId(this);
    }

    @Override
    protected void initData() {
        // Two fixed decimals, so 12.5 is shown as "12.50"; update() is the only user.
        df = new DecimalFormat("0.00");
        tokenId = StorageUtil.getTokenId(this);
        Intent intent = getIntent();
        // Every request parses this extra with Integer.parseInt, so a missing or non-numeric
        // shopId throws NumberFormatException at the first request.
        shopId = intent.getStringExtra("shopId");
        //设置RecyclerView
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        selectedList = new SparseArray<>();

        // Handles the keyboard's search key and returns true for every action, consuming it; only
        // an exactly empty string is rejected, so text of spaces is still sent as a query.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String searchNname = etContent.getText().toString();
                    Log.i(TAG, "setListener: "+searchNname);
                    if ("".equals(searchNname)){
                        ToastManager.show("请输入搜索内容");
                    }else {
                        // Request id 1 routes the reply to the search branch of callBack; the
                        // cursor is hidden and the keyboard closed once the request is sent.
                        WearApi.shopSearchList(1,Integer.parseInt(shopId),searchNname,callBack);
                        etContent.setCursorVisible(false);
                        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return true;
            }
        });

        // Same validation, request and keyboard handling as the keyboard search action, started
        // from the search button.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchNname = etContent.getText().toString();
                Log.i(TAG, "setListener: "+searchNname);
                if ("".equals(searchNname)){
                    ToastManager.show("请输入搜索内容");
                }else {
                    WearApi.shopSearchList(1,Integer.parseInt(shopId),searchNname,callBack);
                    etContent.setCursorVisible(false);
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });

        // Loads the cart once at start with id 2, so the cart icon, badge and total reflect the
        // server before any search is made.
        WearApi.getShopCartList(2, tokenId, Integer.parseInt(shopId), callBack);
    }

    /**
     * tv_count acts as the checkout button, and ll_shopcar opens or closes the cart sheet.
     */
    @OnClick({R.id.tv_count, R.id.ll_shopcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_count:
                settlementOrder();
                break;
            case R.id.ll_shopcar:
                showBottomSheet();
                break;
        }
    }


    /**
     * Shared by search, cart reload, add and clear; onFail and onFinish do nothing, so a failed
     * request leaves the screen as it was, and most replies whose result is not "success" are
     * ignored.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int id, Response<String> response) {
            switch (id){
                case 1:
                    try {
                        JSONObject json = new JSONObject(response.body());
                        String result = json.getString("result");
                        if ("success".equals(result)){
                            Gson gson = new Gson();
                            ShopGoodsListBean goodsListBean = gson.fromJson(response.body(), ShopGoodsListBean.class);

                            // An empty result hides the tag bar and the bottom cart bar and shows
                            // the empty image; a non-empty result builds a new adapter and new
                            // listeners for each search.
                            if (goodsListBean.data.list.size() == 0){
                                rlTag.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                rlBottom.setVisibility(View.GONE);
                            }else {
                                rlTag.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                rlBottom.setVisibility(View.VISIBLE);
                                shopSearchAdapter = new ShopSearchAdapter(R.layout.item_search_goods,goodsListBean.data.list);
                                recyclerview.setAdapter(shopSearchAdapter);
                                realList.clear();
                                realList.addAll(goodsListBean.data.list);

                                //设置添加购物车事件
                                shopSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()){
                                            case R.id.add:
                                                // Goods with null or empty attributeids are added
                                                // directly as one unit with an empty sku; goods with
                                                // attributes open the spec dialog instead. An empty
                                                // token opens the login screen, and nothing is
                                                // added.
                                                if (goodsListBean.data.list.get(position).attributeids == null || "".equals(goodsListBean.data.list.get(position).attributeids)){
                                                    if ("".equals(tokenId)){
                                                        startActivity(new Intent(ShopSearchActivity.this, LoginActivity.class));
                                                    }else {
                                                        Map<String,Object> data = new HashMap<>();
                                                        data.put("adminId",shopId);
                                                        data.put("goodsId",goodsListBean.data.list.get(position).id);
                                                        data.put("num",1);
                                                        data.put("sku","");
                                                        // The map becomes the JSON body of the add request,
                                                        // whose reply comes back to callBack as id 3.
                                                        JSONObject jsonObject = new JSONObject(data);
                                                        WearApi.addCart(3,tokenId,ShopSearchActivity.this,jsonObject,callBack);
                                                    }
                                                }else {
                                                    // The dialog gets the goods id, the image, the shop
                                                    // id and "0"; its refreshPriorityUI callback reloads
                                                    // the cart with id 2 so the badge and total follow
                                                    // whatever the dialog changed.
                                                    GoodsDialog1 dialog = new GoodsDialog1(ShopSearchActivity.this, realList.get(position).id,realList.get(position).image,Integer.parseInt(shopId), "0", new GoodsDialog1.PriorityListener() {
                                                        @Override
                                                        public void refreshPriorityUI() {

                                                            WearApi.getShopCartList(2, tokenId, Integer.parseInt(shopId), callBack);
                                                        }
                                                    });
                                                    dialog.onCreateView();
                                                    dialog.setUiBeforShow();
                                                    dialog.setCanceledOnTouchOutside(true);
                                                    dialog.setCancelable(true);
                                                    dialog.show();
                                                }
                                                break;
                                        }
                                    }
                                });
                                // Tapping a result row opens its detail screen, passing the goods
                                // id as a string and the type "0".
                                shopSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(ShopSearchActivity.this,GoodsActivity.class);
                                        intent.putExtra("id",shopSearchAdapter.getItem(position).id+"");
                                        intent.putExtra("type","0");
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject json = new JSONObject(response.body());
                        String result = json.getString("result");
                        if ("success".equals(result)){
                            Gson gson = new Gson();
                            // Replaces cartBean with the freshly parsed list, so any selection
                            // made earlier in the sheet is dropped; checkAllList then selects
                            // every line and statistics() recomputes the totals from that.
                            cartBean = gson.fromJson(response.body(), CartBean.class);
                            //创建购物车弹框控件
                            if (cartBean != null && cartBean.data!= null){
                                if (cartBean.data.size()>0){
                                    // A non-empty cart shows the filled cart image and an empty
                                    // one shows the empty image.
                                    tvCar.setImageResource(R.mipmap.btn_shop1);
                                }else {
                                    tvCar.setImageResource(R.mipmap.btn_shop2);
                                }
                                checkAllList();
                                statistics();
                                // checkAll and productAdapter are both set by
                                // createBottomSheetView, so a non-null adapter means the checkbox
                                // exists as well.
                                if (productAdapter != null) {
                                    if (isAllCheck()){
                                        checkAll.setChecked(true);
                                            }else{
                                        checkAll.setChecked(false);
                                            }
                                    productAdapter.notifyDataSetChanged();
                                }

                                // Only the side effects are used here: productAdapter and checkAll
                                // are bound to the new cartBean.data, so later row callbacks edit
                                // the current list.
                                createBottomSheetView();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject json = new JSONObject(response.body());
                        String result = json.getString("result");
                        if ("success".equals(result)){
                            ToastManager.show("添加购物车完成");
                            // After a successful add, the cart is reloaded with id 2 to update the
                            // icon, badge and total.
                            WearApi.getShopCartList(2, tokenId, Integer.parseInt(shopId), callBack);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // On success the local list is emptied, the icon and checkout colour are reset,
                // and update(true) recomputes from the already-empty selectedList; a "failed"
                // result shows the server's message.
                case 6:
                    try {
                        JSONObject json = new JSONObject(response.body());
                        String result = json.getString("result");
                        String message = json.getString("message");
                        if ("success".equals(result)) {
                            ToastManager.show("购物车已清空");
                            cartBean.data.clear();
                            tvCar.setImageResource(R.mipmap.btn_shop2);
                            tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
                            update(true);
                        }else if("failed".equals(result)){
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFail(int id, Response<String> response) {

        }

        @Override
        public void onFinish(int id) {

        }
    };

    /**
     * Back arrow closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called by a sheet row's checkbox: it stores the flag on that line, syncs select-all with the
     * new state, and recomputes the totals.
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        cartBean.data.get(groupPosition).setSelected(isChecked);
        if (isAllCheck())
            checkAll.setChecked(true);
        else
            checkAll.setChecked(false);
        productAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * The local count changes only after the server replies "success", so the shown number follows
     * the server; this request's own callback handles the reply, so callBack needs no case for id
     * 4.
     */
    @Override
    public void doIncrease(int positon, View showCountView, boolean isChecked) {
        WearApi.cartGoodsNumAdd(4,tokenId,cartBean.data.get(positon).cartId, new CallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    String result = json.getString("result");
                    if ("success".equals(result)){
                        CartBean.Data datas = cartBean.data.get(positon);
                        int num = datas.num+1;
                        datas.setNum(num);
                        ((TextView)showCountView).setText(""+num);
                        productAdapter.notifyDataSetChanged();
                        statistics();
                        ToastManager.show("加1成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int id, Response<String> response) {

            }

            @Override
            public void onFinish(int id) {

            }
        });
    }

    /**
     * A line at count 1 is removed locally once the server accepts the minus request; any higher
     * count is lowered by one. Example: num 3, then success, then 2 shown.
     */
    @Override
    public void doDecrease(int positon, View showCountView, boolean isChecked) {
        final CartBean.Data datas = cartBean.data.get(positon);
        // Kept in a one-element array because the anonymous callback can only capture effectively
        // final locals, yet must change the count.
        final int[] num= {datas.getNum()};
        if (num[0] == 1){
            WearApi.cartGoodsNumMinus(5, tokenId, cartBean.data.get(positon).cartId, new CallBack() {
                @Override
                public void onSuccess(int id, Response<String> response) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        String result = json.getString("result");
                        if ("success".equals(result)){
                            // Removes by object, not by index, and the totals are recomputed
                            // before the checks for an empty cart.
                            cartBean.data.remove(cartBean.data.get(positon));
                            productAdapter.notifyDataSetChanged();
                            statistics();
                            // When the last line goes, the sheet closes and the badge, total and
                            // checkout colour are also reset by hand.
                            if (cartBean.data.size()==0) {
                                bottomSheetLayout.dismissSheet();
                                bvUnm.setVisibility(View.GONE);
                                tvTotleMoney.setText("￥0.0");
                                tvCar.setImageResource(R.mipmap.btn_shop2);
                                tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int id, Response<String> response) {

                }

                @Override
                public void onFinish(int id) {

                }
            });
        }else {
            WearApi.cartGoodsNumMinus(5, tokenId, cartBean.data.get(positon).cartId, new CallBack() {
                @Override
                public void onSuccess(int id, Response<String> response) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        String result = json.getString("result");
                        if ("success".equals(result)){
                            num[0]-=1;
                            datas.setNum(num[0]);
                            ((TextView)showCountView).setText(""+num[0]);
                            productAdapter.notifyDataSetChanged();
                            statistics();
                            ToastManager.show("减1成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int id, Response<String> response) {

                }

                @Override
                public void onFinish(int id) {

                }
            });
        }
    }

    @Override
    public void childDelete(int position) {
    }

    /**
     * Sums the selected lines: discountPrice times num when isDiscount is 1 and goodsPrice times
     * num when it is 0, while any other value adds nothing. Example: a discounted line at 8 times
     * 2 plus a plain line at 5 times 1 gives 21.0 and a count of 2.
     */
    public void statistics() {
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < cartBean.data.size(); i++) {
            CartBean.Data datas = cartBean.data.get(i);
            if (datas.isSelected()){
                totalCount++;
                if (datas.isDiscount == 1){
                    totalPrice += datas.discountPrice * datas.num;
                }else  if (datas.isDiscount == 0){
                    totalPrice += datas.goodsPrice * datas.num;
                }
            }
        }
        double twoDecimal = NumberUtils.getTwoDecimal(totalPrice);
        // This path writes the total with a "元" suffix, while update() writes a "￥" prefix with
        // two decimals.
        tvTotleMoney.setText(twoDecimal + "元");
        // With no line selected the badge is hidden and checkout turns grey; otherwise the badge
        // shows and checkout turns red.
        if (totalCount < 1) {
            bvUnm.setVisibility(View.GONE);
            tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
        }else {
            bvUnm.setVisibility(View.VISIBLE);
            tvCount.setBackgroundColor(getResources().getColor(R.color.common_red));
        }
        bvUnm.setText(totalCount+"");
    }


    /**
     * todo  判断是否全选
     */
    private boolean isAllCheck() {
        // Returns true for an empty list, because the loop never runs.
        for (CartBean.Data group : cartBean.data) {
            if (!group.isSelected())
                return false;
        }
        return true;
    }

    /**
     * Walks the first selectedList.size() entries of cartBean.data and totals their counts and
     * prices. After clearCart has emptied selectedList, the loop does not run, so the total reads
     * "￥0.00", the badge hides and checkout turns grey.
     */
    private void update(boolean isNumChange) {
        int groupCount = selectedList.size();
        int totalNum = 0;
        for (int i = 0; i < groupCount; i++) {
            CartBean.Data good = cartBean.data.get(i);
            totalNum += good.getNum();
            //有折扣时取折扣价
            if (good.isDiscount == 1){
                sumPrice += good.getNum() * Double.parseDouble(good.discountPrice+"");
            }else if (good.isDiscount == 0){
                sumPrice += good.getNum() * Double.parseDouble(good.goodsPrice+"");
            }
        }
        tvTotleMoney.setText("￥" + df.format(sumPrice));
        sumPrice = 0.00;
        if (totalNum < 1) {
            bvUnm.setVisibility(View.GONE);
            tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
        }else {
            bvUnm.setVisibility(View.VISIBLE);
            tvCount.setBackgroundColor(getResources().getColor(R.color.common_red));
        }
        bvUnm.setText(String.valueOf(totalNum));
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        // An open sheet is closed once selectedList has no entries.
        if (bottomSheetLayout.isSheetShowing()) {
            if (selectedList.size() < 1) {
                bottomSheetLayout.dismissSheet();
            }
        }
    }

    /**
     * todo  清空购物车
     */
    public void clearCart() {
        // Asks for confirmation first; the first listener only closes the dialog, and the second
        // resets the local state before sending the clear request, whose reply is handled by case
        // 6 of callBack.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("确定清空购物车吗")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#99000000"))
                .dividerColor(Color.parseColor("#55000000"))
                .btnTextSize(14f, 14f)
                .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#ff7993"))
                .widthScale(0.85f)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Emptying selectedList before update() is what makes update() show a zero
                        // total, even before the server has answered.
                        selectedList.clear();
                        update(true);
                        WearApi.cartClear(6, tokenId, callBack);
                    }
                });

    }

    private View createBottomSheetView() {
        // The decor view is passed only for layout parameters (attachToRoot is false); the caller
        // decides whether the view is shown.
        View view = LayoutInflater.from(ShopSearchActivity.this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView tv_clear = (TextView) view.findViewById(R.id.clear);
        checkAll = (CheckBox) view.findViewById(R.id.checked_all);
        checkAll.setOnClickListener(this);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        //把数据交给购物车列表
        productAdapter = new Product2Adapter(ShopSearchActivity.this,shopSearchAdapter, cartBean.data);
        productAdapter.setCheckInterface(this);
        productAdapter.setModifyCountInterface(this);
        lv_product.setAdapter(productAdapter);
        return view;
    }

    /**
     * todo  全部选中
     */
    private void checkAllList(){
        // Runs on every successful cart reload, so each reload starts with all lines selected.
        for (CartBean.Data group : cartBean.data) {
            group.setSelected(true);
        }
    }


    /**
     * todo  购物车底部弹框
     */
    private void showBottomSheet() {

        // Toggles the sheet. Opening does nothing when the cart is missing or empty, and otherwise
        // builds a fresh view so the sheet shows the current cartBean.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (cartBean == null || cartBean.data == null || cartBean.data.size() == 0) {
                return;
            }

            bottomSheet = createBottomSheetView();
            if (isAllCheck()) {
                checkAll.setChecked(true);
            } else {
                checkAll.setChecked(false);
            }
            bottomSheetLayout.showWithSheetView(bottomSheet);
        }
    }

    /**
     * todo  加减商品
     */
    public void handlerCarNum(int type, ShopGoodsListBean.Data.GoodsList data, boolean isMinus) {
        if (type == 0) {//减
            ShopGoodsListBean.Data.GoodsList good = selectedList.get(data.id);
            if (good != null) {
                // The stored entry's count decides between decrementing and removing, while the
                // new count is written to the passed item.
                if (good.getNum() >= 2) {
                    data.setNum(data.getNum() - 1);
                } else {
                    data.setNum(0);
                    selectedList.remove(data.id);
                }
            }
        } else if (type == 1) {//加
            ShopGoodsListBean.Data.GoodsList good = selectedList.get(data.id);
            if (good == null) {
                data.setNum(1);
                selectedList.append(data.id, data);
            } else {
                data.setNum(data.getNum() + 1);
            }
        }
        update(isMinus);
    }

    /**
     * Copies the select-all checkbox's new state onto every line, then refreshes the rows and the
     * totals; it does nothing for a null or empty cart.
     */
    @Override
    public void onClick(View v) {
        if (cartBean.data != null && cartBean.data.size() != 0){
            if (checkAll.isChecked()) {
                for (int i = 0; i < cartBean.data.size(); i++) {
                    cartBean.data.get(i).setSelected(true);
                }
            } else {
                for (int i = 0; i < cartBean.data.size(); i++) {
                    cartBean.data.get(i).setSelected(false);
                }
            }
            productAdapter.notifyDataSetChanged();
            statistics();

        }
    }
    /**
     * Reused by each checkout; cleared before being filled again.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * Collects the cart ids of the selected lines and passes them to the order screen with the
     * shop id. An empty cart or an empty selection only shows a toast.
     */
    private void settlementOrder(){
        if (cartBean == null || cartBean.data == null || cartBean.data.size() == 0){
            ToastManager.show("购物车为空");
        }else {
            ids.clear();
            for (int i = 0; i < cartBean.data.size(); i++) {
                if (cartBean.data.get(i).isSelected){
                    ids.add(cartBean.data.get(i).cartId);
                }
            }
            if (ids.size() == 0){
                ToastManager.show("请选择商品");
            }else {
                StringBuffer sb = new StringBuffer();
                // Each id is followed by a comma, so ids 12 and 15 give "12,15," with a trailing
                // comma.
                for (int i = 0; i < ids.size(); i++) {
                    String cartIds = String.valueOf(ids.get(i))+",";
                    sb.append(cartIds);
                }

                String cartIds = sb.toString();

                Intent intent1 = new Intent(ShopSearchActivity.this, OrderEditActivity.class);
                intent1.putExtra("shopId", ""+shopId);
                intent1.putExtra("cartIds", cartIds);
                startActivity(intent1);
            }
        }
    }



}
