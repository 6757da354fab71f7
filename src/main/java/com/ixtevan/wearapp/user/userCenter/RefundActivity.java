/*
 * Lets the user apply for a refund on one order: it shows the order's shop, goods and refundable
 * amount, collects a reason, a description and up to three photos, and sends the request. Four
 * requests share one callback and are told apart by their integer id: 1 loads order details, 2
 * loads refund reasons, 3 uploads photos and 4 submits the refund. The submit button sends request
 * 4 directly when no photo is chosen; otherwise it sends request 3, and request 4 goes out from
 * the upload's success branch. The selected photos list is shared between the picker, the grid
 * adapter and the upload step, and the reasons list is shared by the reason dialog, the reason
 * adapter and the submit check.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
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

/**
 * 类描述：申请退款
 */
public class RefundActivity extends BaseActivity {
    /**
     * Views in this block are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.order_goods_lv)
    MyListView order_goods_lv;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    /**
     * Grid of chosen photos, with a camera tile appended as the adapter's footer.
     */
    @BindView(R.id.pic_gv)
    RecyclerView pic_gv;//退款图片

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.shop_pic)
    RoundImageView shop_pic;
    @BindView(R.id.reason_content)
    TextView reasonContent;
    @BindView(R.id.refund_money)
    TextView refund_money;//退款金额
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;//支付方式
    @BindView(R.id.refund_commit)
    TextView refund_commit;//提交
    @BindView(R.id.refund_reason)
    RelativeLayout refund_reason;
    @BindView(R.id.refund_description)
    EditText refund_description;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Reason list inside the sheet view that createBottomSheetView inflates.
     */
    private ListView goods_lv;
    private TextView close_select;
    /**
     * Camera tile in the photo grid: a tap opens the picker, it is hidden once three photos are
     * chosen, and it is shown again when a delete leaves fewer than three.
     */
    private View header;
    private ImageAdapter imageAdapter;
    private ReasonAdapter reasonAdapter;
    /**
     * Parsed with Integer.parseInt in initView, so it must hold a decimal integer string, or
     * initView throws NumberFormatException.
     */
    private String orderId;
    /**
     * The value "1" switches both the goods rows and the refund amount to member prices.
     */
    private String member;//是否是会员
    /**
     * The value "wallet" makes a non-member order show the member total as the refund amount.
     */
    private String payType;//支付方式
    /**
     * Read once in initView and passed to every request that takes a token.
     */
    String tokenId;
    /**
     * List returned by the picker; it is copied into selectedPhotos and then cleared.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Backing list of imageAdapter and the picker's preselection, so changing it and then
     * notifying the adapter redraws the grid.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Uploaded image values from request 3's data array; only the first three go into the refund
     * request.
     */
    private ArrayList<String> pic = new ArrayList<>();
    /**
     * Compressed copies of the selected photos, rebuilt on each submit before upload.
     */
    ArrayList<File> photoFiles = new ArrayList<>();
    File filedan;
    /**
     * Holds the id of the first selected reason; an empty string means no reason is chosen, which
     * blocks submit.
     */
    String refundReason = "";//退款原因id
    String refundDescription = "";//退款描述
    private View bottomSheet;
    @BindView(R.id.bottom_view)
    View bottomView;
    /**
     * Null until request 1 succeeds; submit returns silently while it is null, and GoodsAdapter
     * reads it for every row.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Filled by request 2; the select flag on each entry decides which reason id is submitted.
     */
    List<RefundReasonM.Reason> reasons = new ArrayList<>();

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        // Looks these two views up again by id, on top of their ButterKnife bindings.
        order_goods_lv=(MyListView) findViewById(R.id.order_goods_lv);
        bottomSheetLayout=(BottomSheetLayout)findViewById(R.id.bottomSheetLayout);
        tokenId = StorageUtil.getTokenId(this);
        orderId = getIntent().getStringExtra("orderId");
        member = getIntent().getStringExtra("member");
        payType = getIntent().getStringExtra("payType");
        tvRight.setVisibility(View.GONE);
        toolbarTitle.setText("申请退款");
        // The adapter shows selectedPhotos, and the footer keeps the camera tile after the last
        // photo.
        imageAdapter = new ImageAdapter(R.layout.layout, selectedPhotos);
        header = LayoutInflater.from(this).inflate(
                R.layout.layoutxiangji, null);
        ImageView imageView = (ImageView) header.findViewById(R.id.iamge);
        imageView.setImageResource(R.mipmap.takephtto);
        imageAdapter.addFooterView(header);
        pic_gv.setAdapter(imageAdapter);
        // Three columns, matching the three-photo limit.
        pic_gv.setLayoutManager(new GridLayoutManager(this, 3));
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The footer sits at position selectedPhotos.size(), so this check lets delete
                // clicks act only on photo rows; with two photos the footer is at 2, and 2 <= 1
                // fails.
                if (view.getId() == R.id.delete) {
                    if (position <= selectedPhotos.size() - 1) {
                        imageAdapter.remove(position);
                        // This reads selectedPhotos, the list handed to the adapter, to decide
                        // whether to show the camera tile again.
                        if (selectedPhotos.size() < 3) {
                            header.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Requests 1 and 2 go out together, and their responses may arrive in either order;
        // callBack tells them apart by the first argument.
        WearApi.orderDetail(1, tokenId, Integer.parseInt(orderId), callBack);
        WearApi.getReasons(2, tokenId, callBack);
        refund_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reset on each tap because the id is appended with +=, so a second tap would
                // otherwise join two ids.
                refundReason = "";
                refundDescription = refund_description.getText().toString().trim();
                // Takes only the first reason whose select flag is set.
                for (int i = 0; i < reasons.size(); i++) {
                    if (reasons.get(i).getSelect()) {
                        refundReason += reasons.get(i).getId();
                        break;
                    }
                }
                // Checks run in this order: a reason is chosen, the description is non-empty, and
                // the order details have loaded.
                if ("".equals(refundReason)) {
                    ToastManager.show("请选择退款原因");
                } else if ("".equals(refundDescription)) {
                    ToastManager.show("请输入退款描述");
                } else if (orderDetailBean == null) {
                    return;
                } else {
                    // With photos, the refund is sent later from the upload's success branch in
                    // callBack, so the images can be attached.
                    if (selectedPhotos.size() != 0) {
                        // only upload the photos currently selected
                        photoFiles.clear();
                        // Each chosen path is turned into a smaller File by
                        // FilesUtil.getSmallBitmap before upload.
                        for (String string : selectedPhotos) {
                            Log.i("fabuActivitys", string);
                            filedan = FilesUtil.getSmallBitmap(RefundActivity.this, string);
                            photoFiles.add(filedan);
                        }
                        WearApi.uploadImgs(3, RefundActivity.this, photoFiles, callBack);
                    } else {
                        // Without photos the upload is skipped, and the request carries no image
                        // keys.
                        Map mapr = new HashMap();
                        mapr.put("orderNo", orderDetailBean.data.orderNo);
                        mapr.put("remark", refundDescription);
                        mapr.put("refundReasonId", refundReason);
                        JSONObject jsonObjectr = new JSONObject(mapr);
                        WearApi.orderRefund(4, tokenId, jsonObjectr, callBack);
                    }
                }
            }
        });
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_refund);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Builds a sheet holding the reason list backed by ReasonAdapter; inflating against the decor
     * view with attachToRoot false applies layout params without adding the view, and the close
     * text dismisses bottomSheetLayout.
     */
    private View createBottomSheetView() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.reason_select_lay, (ViewGroup) getWindow().getDecorView(), false);
        goods_lv = (ListView) view.findViewById(R.id.reason_lv);
        close_select = (TextView) view.findViewById(R.id.close_select);
        close_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetLayout.dismissSheet();
            }
        });
        reasonAdapter = new ReasonAdapter();
        goods_lv.setAdapter(reasonAdapter);
        return view;
    }

    /**
     * Opens the picker with at most three photos, camera and GIFs allowed, and the current
     * selection pre-ticked; its result comes back in onActivityResult under
     * PhotoPicker.REQUEST_CODE.
     */
    private void openAlbum() {
        PhotoPicker.builder()
                .setPhotoCount(3)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .setSelected(selectedPhotos)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result replaces selectedPhotos and the list is then cut back to three
        // entries.
        if (requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            selectedPhotos.clear();
            selectedPhotos.addAll(photos);
            // selectedPhotos already holds the entries through addAll, so clearing the picker's
            // list leaves the selection intact.
            if (photos != null) {
                photos.clear();
            }
            if (selectedPhotos.size() > 3) {
                // Removes from the end until three remain; with five entries, i=5 removes index 4,
                // i=4 removes index 3, and the loop stops at 3.
                for(int i=selectedPhotos.size();i>3;i--){
                    selectedPhotos.remove(i-1);
                }
            }
            // Only exactly three photos hides the camera tile; the delete handler is what shows it
            // again.
            if (selectedPhotos.size() == 3) {
                header.setVisibility(View.GONE);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One row per order item, with image, name, price and quantity; it is only set on the list
     * after request 1 has filled orderDetailBean.
     */
    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return orderDetailBean.data.items.size();
        }

        @Override
        public Object getItem(int position) {
            return orderDetailBean.data.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class GoodsHolder {
            private ImageView goods_pic;
            private TextView goods_name;
            private TextView goods_price;
            private TextView original_price;
            private TextView goods_num;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsHolder goodsHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(RefundActivity.this).inflate(R.layout.item_refund_goods, null);
                goodsHolder = new GoodsHolder();
                goodsHolder.goods_pic = (ImageView) convertView.findViewById(R.id.goods_pic);
                goodsHolder.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
                goodsHolder.goods_price = (TextView) convertView.findViewById(R.id.goods_price);
                goodsHolder.original_price = (TextView) convertView.findViewById(R.id.original_price);
                goodsHolder.goods_num = (TextView) convertView.findViewById(R.id.goods_num);
                // The strike-through flag is set once when a row is inflated, and recycled rows
                // keep it.
                goodsHolder.original_price.getPaint().setFlags(goodsHolder.original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中间加一条中间线
                convertView.setTag(goodsHolder);
            } else {
                goodsHolder = (GoodsHolder) convertView.getTag();
            }
            GlideLoadUtils.getInstance().loadImageCrop(RefundActivity.this, orderDetailBean.data.items.get(position).goodsImage, goodsHolder.goods_pic, 0);
            goodsHolder.goods_name.setText(orderDetailBean.data.items.get(position).goodsName);//商品名称
            // Members see memberPrice with the struck-out goodsPrice beside it; others see only
            // goodsPrice, and the struck-out field is hidden because the row may be recycled.
            if ("1".equals(member)) {
                goodsHolder.goods_price.setText("￥" + orderDetailBean.data.items.get(position).memberPrice);//现价
                goodsHolder.original_price.setVisibility(View.VISIBLE);
                goodsHolder.original_price.setText("￥" + orderDetailBean.data.items.get(position).goodsPrice);//原价
            } else {
                goodsHolder.original_price.setVisibility(View.GONE);
                goodsHolder.goods_price.setText("￥" + orderDetailBean.data.items.get(position).goodsPrice);//原价
            }

            goodsHolder.goods_num.setText("x" + orderDetailBean.data.items.get(position).num);//商品数量
            return convertView;
        }
    }

    /**
     * Lists the loaded reasons, showing the checked icon for entries whose select flag is set.
     */
    private class ReasonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ReasonHolder {
            private LinearLayout reason_ll;
            private TextView reason_name;
            private ImageView select_tag;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ReasonHolder reasonHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(RefundActivity.this).inflate(R.layout.item_reasons_layout, null);
                reasonHolder = new ReasonHolder();
                reasonHolder.reason_ll = (LinearLayout) convertView.findViewById(R.id.reason_ll);
                reasonHolder.reason_name = (TextView) convertView.findViewById(R.id.reason_name);
                reasonHolder.select_tag = (ImageView) convertView.findViewById(R.id.select_tag);
                convertView.setTag(reasonHolder);
            } else {
                reasonHolder = (ReasonHolder) convertView.getTag();
            }
            reasonHolder.reason_name.setText(reasons.get(position).getName());
            if (reasons.get(position).getSelect()) {
                reasonHolder.select_tag.setImageResource(R.mipmap.icon_checked);
            } else {
                reasonHolder.select_tag.setImageResource(R.mipmap.icon_normal);
            }
            // A click sets the select flag on this position only and clears it on every other
            // entry; the listener is bound again on each getView so it uses the row's current
            // position.
            reasonHolder.reason_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < reasons.size(); i++) {
                        if (position == i) {
                            reasons.get(position).setSelect(true);
                        } else {
                            reasons.get(i).setSelect(false);
                        }
                    }
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * The back icon closes the screen; the reason row opens a dialog over the shared reasons list,
     * and the dialog's callback writes the chosen reason text into reasonContent.
     */
    @OnClick({R.id.iv_left, R.id.refund_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.refund_reason:
                final RefundReasonDialog dialog=new RefundReasonDialog(RefundActivity.this,reasons,new RefundReasonDialog.PriorityListener() {

                    @Override
                    public void refreshPriorityUI(String reason) {
                        reasonContent.setText(reason);
                    }
                });
                dialog.onCreateView();
                dialog.setUiBeforShow();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
        }
    }
    /**
     * One callback serves all four requests through the switch on id; onFail and onFinish do
     * nothing, so a failed request shows no message.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int id, Response<String> response) {
            JSONObject jsonObject = null;
            switch (id) {
                case 1:
                    try {
                        // A response is parsed into OrderDetailBean only when its result field
                        // equals "success".
                        jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if (result.equals("success")) {
                            orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                            // Loads the shop picture with an empty address and def_shop as the
                            // fallback image.
                            GlideLoadUtils.getInstance().glideLoad(RefundActivity.this, "", shop_pic, R.mipmap.def_shop);
                            shop_name.setText(orderDetailBean.data.shopName);
                            // Refund amount: member "1" uses memberTotalGoodsAmount; otherwise
                            // "wallet" also uses it; any other payType uses totalGoodsAmount. For
                            // example, member "0", payType "wallet" and a member total of 0 shows
                            // the toast and hides the submit button.
                            if ("1".equals(member)) {//会员金额
                                refund_money.setText("￥" + orderDetailBean.data.memberTotalGoodsAmount);
                                if (orderDetailBean.data.memberTotalGoodsAmount == 0) {
                                    ToastManager.show("退款金额为0，不可提交");
                                    refund_commit.setVisibility(View.GONE);
                                }
                            } else if ("wallet".equals(payType)) {
                                refund_money.setText("￥" + orderDetailBean.data.memberTotalGoodsAmount);
                                if (orderDetailBean.data.memberTotalGoodsAmount == 0) {
                                    ToastManager.show("退款金额为0，不可提交");
                                    refund_commit.setVisibility(View.GONE);
                                }
                            } else {
                                refund_money.setText("￥" + orderDetailBean.data.totalGoodsAmount);
                                if (orderDetailBean.data.totalGoodsAmount == 0) {
                                    ToastManager.show("退款金额为0，不可提交");
                                    refund_commit.setVisibility(View.GONE);
                                }
                            }
                            Log.i("size--",orderDetailBean.data.items.size()+"--");
                            // The goods adapter is set only here, after orderDetailBean exists.
                            order_goods_lv.setAdapter(new GoodsAdapter());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        // getString throws JSONException when message is missing, which skips
                        // loading the reasons even on success.
                        String message = jsonObject.getString("message");
                        Log.d("获取退款原因", message);
                        if (result.equals("success")) {
                            RefundReasonM refundReasonM = new Gson().fromJson(response.body(), RefundReasonM.class);
                            // addAll appends, so each successful response adds its reasons after
                            // those already held.
                            reasons.addAll(refundReasonM.getData());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            // The data array holds one entry per uploaded file; two uploads fill
                            // only image1 and image2.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            pic.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                pic.add(jsonArray.get(i).toString());
                            }
                            Map mapr = new HashMap();
                            if (pic.size() > 0) {
                                mapr.put("image1", pic.get(0));
                            }
                            if (pic.size() > 1) {
                                mapr.put("image2", pic.get(1));
                            }
                            if (pic.size() > 2) {
                                mapr.put("image3", pic.get(2));
                            }

                            // orderDetailBean is non-null here, because submit starts an upload
                            // only after its null check.
                            mapr.put("orderNo", orderDetailBean.data.orderNo);
                            mapr.put("remark", refundDescription);
                            mapr.put("refundReasonId", refundReason);
                            JSONObject jsonObjectr = new JSONObject(mapr);
                            WearApi.orderRefund(4, tokenId, jsonObjectr, callBack);
                        } else if (result.equals("failed")) {
                            ToastManager.show("发布失败，请重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // The server message is always shown; on success a second toast follows
                        // and the screen closes.
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            ToastManager.show("提交成功，正在审核中");
                            finish();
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
}
