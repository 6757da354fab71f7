/*
 * Runs the after-sale application screen for one order: it loads the order and the list of
 * after-sale reasons, shows the goods and the refund amount, lets the user pick up to three
 * photos, and submits the request. Both loads and both submit steps go through one shared
 * callBack, which tells them apart by request id (1 order detail, 2 reasons, 3 image upload, 4
 * apply). Fields filled by earlier responses (orderDetailBean, reasons) and values captured when
 * submit is tapped (afterReason, afterDescription) are read later by the callback. When photos are
 * attached, request 3 must succeed before request 4 is sent from the callback.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ixtevan.wearapp.dialog.RefundReasonDialog;
import com.ixtevan.wearapp.home.adapter.ImageAdapter;
import com.ixtevan.wearapp.user.bean.OrderDetailBean;
import com.ixtevan.wearapp.user.bean.RefundReasonM;
import com.ixtevan.wearapp.utils.FilesUtil;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAfterSaleActivity extends BaseActivity {
    /**
     * Passed to the photo picker and matched in onActivityResult; results with any other request
     * code are ignored here.
     */
    private static final int REQUEST_CODE_CHOOSE = 233;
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
    @BindView(R.id.shop_img)
    RoundImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.order_goods_lv)
    MyListView order_goods_lv;
    @BindView(R.id.after_sale_way)
    TextView afterSaleWay;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.select_after_sale_reason)
    RelativeLayout selectAfterSaleReason;
    @BindView(R.id.detail_reason)
    EditText detailReason;
    @BindView(R.id.pic_gv)
    RecyclerView pic_gv;
    @BindView(R.id.submit_apply)
    TextView submitApply;
    @BindView(R.id.reason_content)
    TextView reasonContent;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    private ImageAdapter imageAdapter;
    /**
     * Only a holding slot for the list the picker returns; it is copied into selectedPhotos and
     * then emptied.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Backing data of imageAdapter. After onActivityResult it holds at most 3 paths, and submit
     * compresses and uploads each one.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Camera tile added as the grid footer; it is hidden once 3 photos are chosen and shown again
     * when a delete drops the count below 3.
     */
    private View header;
    /**
     * Stays null until request 1 returns "success". Submit refuses to run while it is null because
     * orderNo is read from it.
     */
    OrderDetailBean orderDetailBean;
    String tokenId;
    /**
     * member "1" and payType "wallet" decide which amount and which item price are shown.
     */
    private String orderId, member, payType;
    /**
     * Image URLs returned by the upload, in server order; the first three become image1..image3.
     */
    private ArrayList<String> pic = new ArrayList<>();
    ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * Set when submit is tapped and read again in case 3, so the apply request sent after an
     * upload carries the same reason and remark.
     */
    String afterReason = "", afterDescription = "";
    /**
     * Filled once by response 2. The same list objects are handed to RefundReasonDialog and
     * scanned by submit for getSelect.
     */
    List<RefundReasonM.Reason> reasons = new ArrayList<>();
    File filedan;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Sent with every request below.
        tokenId = StorageUtil.getTokenId(this);
        orderId = getIntent().getStringExtra("orderId");
        member = getIntent().getStringExtra("member");
        payType = getIntent().getStringExtra("payType");
        tvRight.setVisibility(View.GONE);
        toolbarTitle.setText("申请售后");
        // The adapter is built over selectedPhotos, so onActivityResult can change that list in
        // place and then call notifyDataSetChanged.
        imageAdapter = new ImageAdapter(R.layout.layout, selectedPhotos);
        header = LayoutInflater.from(this).inflate(R.layout.layoutxiangji, null);
        ((ImageView) header.findViewById(R.id.iamge)).setImageResource(R.mipmap.takephtto);
        // Added as a footer so the camera tile always comes after the photos in the grid.
        imageAdapter.addFooterView(header);
        pic_gv.setAdapter(imageAdapter);
        // Three columns, matching the three-photo limit, so a full selection fills exactly one
        // row.
        pic_gv.setLayoutManager(new GridLayoutManager(this, 3));

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlbum();
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:

                        // Only positions inside the photo list are removed, so a position past the
                        // last photo does nothing.
                        if (position <= selectedPhotos.size() - 1) {
                            imageAdapter.remove(position);
                            // Back under the limit of 3, the camera tile is shown again so more
                            // photos can be added.
                            if (selectedPhotos.size() < 3) {
                                header.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        });

        // Both loads are sent at once and can answer in either order. Integer.parseInt throws if
        // the "orderId" extra is missing or not numeric.
        WearApi.orderDetail(1, tokenId, Integer.parseInt(orderId), callBack);
        WearApi.getAfterReasons(2, tokenId, callBack);

        submitApply.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Cleared first so a reason found on an earlier tap is not reused when nothing is
                // selected now.
                afterReason = "";
                afterDescription = detailReason.getText().toString().trim();

                // The first reason with getSelect true gives the id; any later selected ones are
                // ignored.
                for (int i = 0; i < reasons.size(); i++) {
                    if (reasons.get(i).getSelect()) {
                        afterReason = reasons.get(i).getId() + "";
                        break;
                    }
                }

                if ("".equals(afterReason)) {
                    ToastManager.show("请选择售后原因");
                    return;
                }

                if ("".equals(afterDescription)) {
                    ToastManager.show("请输入售后说明");
                    return;
                }

                // Blocks submit until request 1 has succeeded, because both submit paths read
                // orderDetailBean.data.orderNo.
                if (orderDetailBean == null) {
                    ToastManager.show("订单信息未加载，请稍后重试");
                    return;
                }
                // With photos this is two steps: upload as request 3, then case 3 sends request 4.
                // Without photos, request 4 is sent here directly.
                if (selectedPhotos.size() != 0) {
                    // Cleared so files from an earlier submit are not uploaded again.
                    imageFiles.clear();
                    for (String path : selectedPhotos) {
                        // Each path is turned into a smaller file before upload, so imageFiles
                        // follows the order of selectedPhotos.
                        filedan = FilesUtil.getSmallBitmap(ApplyAfterSaleActivity.this, path);
                        imageFiles.add(filedan);
                    }
                    WearApi.uploadImgs(3, ApplyAfterSaleActivity.this, imageFiles, callBack);
                } else {
                    Map parms = new HashMap();
                    parms.put("orderNo", orderDetailBean.data.orderNo);
                    parms.put("remark", afterDescription);
                    parms.put("serviceReasonId", afterReason);
                    JSONObject json = new JSONObject(parms);
                    WearApi.applyAfter(4, tokenId, json, callBack);
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_apply_after_sale);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /*gallery 相册框架*/
    private void openAlbum() {
        // Allows at most 3 photos, with a camera entry and GIFs and no preview. The current
        // selection is passed in so the picker opens with it already ticked.
        PhotoPicker.builder()
                .setPhotoCount(3)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .setSelected(selectedPhotos)
                .start(this, REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker that returns no Intent leaves the current selection as it is.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The picker's list, which starts from the current selection, replaces selectedPhotos.
            // The cap of 3 is enforced afterwards.
            selectedPhotos.clear();
            selectedPhotos.addAll(photos);
            if (photos != null) {
                photos.clear();
            }

            // Trims from the end down to 3. For example, with 5 paths k starts at 5 and removes
            // index 4, then k=4 removes index 3, and the loop stops at k=3.
            if (selectedPhotos.size() > 3) {
                int k = selectedPhotos.size();
                for (; k > 3; k--) {
                    selectedPhotos.remove(k - 1);
                }
            }

            // After trimming the size is at most 3, so this hides the camera tile only when the
            // selection is full.
            if (selectedPhotos.size() == 3) {
                header.setVisibility(View.GONE);
            }

            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the back and reason-row clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Caches the views of one goods row so a recycled row skips the findViewById lookups.
     */
    class GoodsHolder {
        private ImageView goods_pic;
        private TextView goods_name, goods_price, original_price, goods_num;
    }

    /**
     * Every request sends its reply here; the id given with the request picks the branch.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int id, Response<String> response) {
            try {
                switch (id) {
                    case 1:
                        JSONObject jsonObject1 = new JSONObject(response.body());
                        String resUlt = jsonObject1.getString("result");
                        // Any other result leaves orderDetailBean null, so the goods list stays
                        // empty and submit keeps showing its "not loaded" toast.
                        if (resUlt.equals("success")) {
                            orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                            //渲染界面
                            GlideLoadUtils.getInstance().glideLoad(ApplyAfterSaleActivity.this, "", shopImg, R.mipmap.def_shop);
                            shopName.setText(orderDetailBean.data.shopName);

                            /*得到是否是会员*/
                            if ("1".equals(member)) {
                                refundMoney.setText("￥" + orderDetailBean.data.memberTotalGoodsAmount);
                                // A zero refund hides the submit button, so no application can be
                                // sent for this order.
                                if (orderDetailBean.data.memberTotalGoodsAmount == 0) {
                                    ToastManager.show("退款金额为0，不可提交");
                                    submitApply.setVisibility(View.GONE);
                                }

                            } else {
                                if ("wallet".equals(payType)) {
                                    refundMoney.setText("￥" + orderDetailBean.data.memberTotalGoodsAmount);

                                    if (orderDetailBean.data.memberTotalGoodsAmount == 0) {
                                        ToastManager.show("退款金额为0，不可提交");
                                        submitApply.setVisibility(View.GONE);
                                    }

                                } else {
                                    refundMoney.setText("￥" + orderDetailBean.data.totalGoodsAmount);

                                    if (orderDetailBean.data.totalGoodsAmount == 0) {
                                        ToastManager.show("退款金额为0，不可提交");
                                        submitApply.setVisibility(View.GONE);
                                    }
                                }
                            }

                            Log.i("size--", orderDetailBean.data.items.size() + "--");

                            // The adapter is set only after orderDetailBean is assigned, because
                            // GoodsAdapter reads it in every method.
                            order_goods_lv.setAdapter(new GoodsAdapter());

                        }
                        break;

                    case 2:
                        JSONObject js = new JSONObject(response.body());
                        String jsreslt = js.getString("result");
                        String message = js.getString("message");
                        Log.d("获取售后原因", message);
                        if (jsreslt.equals("success")) {
                            RefundReasonM afterReasonM = new Gson().fromJson(response.body(), RefundReasonM.class);
                            // Appended, not replaced; this request is made once, in initData.
                            reasons.addAll(afterReasonM.getData());
                        }
                        break;

                    case 3:
                        JSONObject jsonObject3 = new JSONObject(response.body());
                        String resLt3 = jsonObject3.getString("result");
                        String message3 = jsonObject3.getString("message");

                        if (resLt3.equals("success")) {
                            ToastManager.show(message3);
                            // "data" is read as an array whose entries are turned into strings and
                            // used as image URLs.
                            JSONArray jsonArray = jsonObject3.getJSONArray("data");
                            pic.clear();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                Object url = jsonArray.get(j);
                                pic.add(url.toString());
                            }

                            Map parms = new HashMap();

                            // Only as many image keys as there are URLs are sent. For example, two
                            // URLs give image1 and image2, and no image3.
                            if (pic.size() > 0)
                                parms.put("image1", pic.get(0));
                            if (pic.size() > 1)
                                parms.put("image2", pic.get(1));
                            if (pic.size() > 2)
                                parms.put("image3", pic.get(2));

                            // orderDetailBean is known to be set here, because submit only starts
                            // the upload once it is loaded.
                            parms.put("orderNo", orderDetailBean.data.orderNo);
                            parms.put("remark", afterDescription);
                            parms.put("serviceReasonId", afterReason);


                            JSONObject json = new JSONObject(parms);
                            WearApi.applyAfter(4, tokenId, json, callBack);

                        } else if (resLt3.equals("failed")) {
                            ToastManager.show("发布失败，请重试");
                        }

                        break;

                    case 4:
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String mess = jsonObject.getString("message");
                        // The server message is shown every time. On success a second toast
                        // follows and the screen closes.
                        ToastManager.show(mess);

                        if ("success".equals(result)) {
                            ToastManager.show("提交成功，正在审核中");
                            finish();
                        }
                        break;

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Network failures are ignored here, so the screen stays as it was with no message.
        @Override
        public void onFail(int id, Response<String> response) {

        }

        @Override
        public void onFinish(int id) {

        }
    };


    /**
     * Lists the order's items straight from orderDetailBean.data.items, with no copy of its own.
     */
    private class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orderDetailBean.data.items.size();
        }

        @Override
        public Object getItem(int i) {
            return orderDetailBean.data.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            GoodsHolder holder = null;
            // Creates and tags a new row only when no recycled view is given; otherwise it reuses
            // the cached holder.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_refund_goods, null);
                holder = new GoodsHolder();
                holder.goods_pic = view.findViewById(R.id.goods_pic);
                holder.goods_name = view.findViewById(R.id.goods_name);
                holder.goods_price = view.findViewById(R.id.goods_price);
                holder.original_price = view.findViewById(R.id.original_price);
                holder.goods_num = view.findViewById(R.id.goods_num);
                view.setTag(holder);
            } else
                holder = (GoodsHolder) view.getTag();

            GlideLoadUtils.getInstance().glideLoad(context, orderDetailBean.data.items.get(i).goodsImage, holder.goods_pic, 0);
            holder.goods_name.setText(orderDetailBean.data.items.get(i).goodsName);
            // Both branches set the original-price visibility, because a recycled row may still
            // show the state of its earlier item.
            if ("1".equals(member)) {
                holder.goods_price.setText("￥" + orderDetailBean.data.items.get(i).memberPrice);
                holder.original_price.setVisibility(View.VISIBLE);
                holder.original_price.setText("￥" + orderDetailBean.data.items.get(i).goodsPrice);
            } else {
                holder.original_price.setVisibility(View.GONE);
                holder.goods_price.setText("￥" + orderDetailBean.data.items.get(i).goodsPrice);
            }
            holder.goods_num.setText("x" + orderDetailBean.data.items.get(i).num);

            return view;
        }
    }

    /**
     * Handles the back icon and the reason row. The binding class attaches these listeners.
     */
    @OnClick({R.id.iv_left, R.id.select_after_sale_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.select_after_sale_reason:
                /*选择退款原因*/
                RefundReasonDialog refundReasonDialog = new RefundReasonDialog(context, reasons, new RefundReasonDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String position) {
                        // Shows the string the dialog passes back as the chosen reason text.
                        reasonContent.setText(position);
                    }
                });
                refundReasonDialog.onCreateView();
                refundReasonDialog.setUiBeforShow();
                refundReasonDialog.setCancelable(true);
                refundReasonDialog.setCanceledOnTouchOutside(true);
                refundReasonDialog.show();
                break;
        }
    }
}
