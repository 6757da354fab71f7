/*
 * Binds a shop's goods into list rows. Each row shows the name, monthly sales, rating, a price
 * chosen by the fine or discount flags, a quantity and an image. Tapping the add icon either opens
 * a spec dialog, for goods that have attributeids, or sends an add-to-cart request with quantity 1
 * through WearApi. The shared callBack handles that response with a toast and a PriorityListener
 * refresh. Tapping the row opens GoodsActivity for that goods. Every bind also refreshes the
 * category adapter passed in, so the category list redraws alongside this one.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.dialog.GoodsDialog1;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.bean.ShopCenterGoodBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description ：店铺中心右侧商品列表适配器
 **/
public class Goods2Adapter extends BaseAdapter {
    /**
     * Used to inflate rows, start the login and goods screens, build the spec dialog and read the
     * stored token.
     */
    private Context context;
    /**
     * Kept by reference from the constructor; getCount and getView read it directly, so a caller
     * that changes it must call notifyDataSetChanged for rows to redraw.
     */
    private ArrayList<ShopCenterGoodBean.Data.Goods> list;
    /**
     * Sent as adminId in the add-to-cart body and passed through Integer.parseInt for the spec
     * dialog, so it must hold a decimal integer or a NumberFormatException is thrown on that path.
     */
    private String shopId;
    /**
     * Starts with the constructor value, but each add click overwrites it from
     * StorageUtil.getTokenId, so a login made after the adapter was built is picked up.
     */
    private String token;
    /**
     * Set through setsubClickListener and called when a spec dialog reports a change; it must be
     * set before such a dialog refreshes.
     */
    private SubClickListener subClickListener;
    //加减商品所需
    private PriorityListener listener;
    /**
     * Refreshed on every row bind so the category list can redraw its text as quantities change.
     */
    private Catogray2Adapter catograyAdapter;

    public Goods2Adapter(Context context, ArrayList<ShopCenterGoodBean.Data.Goods> list, Catogray2Adapter catograyAdapter, String shopId, String token, PriorityListener listener) {
        this.context = context;
        this.list = list;
        this.shopId = shopId;
        this.token = token;
        this.listener = listener;
        this.catograyAdapter = catograyAdapter;
    }

    /**
     * 隐藏动画：旋转、向右平移并淡出
     */
    private Animation getHiddenAnimation() {
        // 参数的含义：是否使用相同的动画插值器
        AnimationSet set = new AnimationSet(true);

        // 第一个动画：旋转动画
        // 参数的含义：（开始的旋转的角度，结束时候旋转的角度，后四个参数用于设置围绕着旋转的圆心）
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(rotateAnimation);

        // 第二个动画：平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // Offsets are multiples of the view's own width, so 0 to 2 ends two widths to the right,
        // e.g. 200 px for a 100 px wide view.
        set.addAnimation(translateAnimation);

        // Fades from opaque to invisible; an AnimationSet starts its children together, so the
        // spin, slide and fade all run over the same 500 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(alphaAnimation);

        // 将上述动画时间都设置为500毫秒
        set.setDuration(500);
        return set;
    }

    /**
     * 显示动画：旋转、从右侧平移回来并淡入
     */
    private Animation getShowAnimation() {

        // Mirror of the hidden animation: the same 720-degree spin, but sliding from two widths to
        // the right back to the start while fading in.
        AnimationSet set = new AnimationSet(true);

        // 第一个动画：旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(rotateAnimation);

        // 第二个动画：平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);

        // 将上述动画时间都设置为500毫秒
        set.setDuration(500);
        return set;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever items shift in the list.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Viewholder vh;
        // A null convertView means there is no row to reuse: inflate one and cache its child views
        // in a Viewholder tag, so later binds skip findViewById.
        if (convertView == null) {
            // With a null parent the root's XML layout params are not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.shopcart_right_listview, null);
            vh = new Viewholder();
            vh.name = convertView.findViewById(R.id.tv_name);
            vh.originalPrice = convertView.findViewById(R.id.tv_original_price);
            vh.price = convertView.findViewById(R.id.tv_price);
            vh.addIcon = convertView.findViewById(R.id.iv_add);
            vh.removeIcon = convertView.findViewById(R.id.iv_remove);
            vh.count = convertView.findViewById(R.id.tv_acount);
            vh.monthSale = convertView.findViewById(R.id.tv_month_sale);
            vh.praise = convertView.findViewById(R.id.tv_praise);
            vh.discount = convertView.findViewById(R.id.tv_discount);
            vh.picture = convertView.findViewById(R.id.iv_pic);
            vh.itemLayout = convertView.findViewById(R.id.rl_item);
            convertView.setTag(vh);
        } else {
            vh = (Viewholder) convertView.getTag();
        }

        vh.name.setText(list.get(position).name);
        // commentsRate is a fraction; 0.95 becomes 95 before NumberUtils.getTwoDecimal formats it
        // and % is appended.
        double rate = list.get(position).commentsRate * 100;
        vh.monthSale.setText("月销" + list.get(position).monthSales + "单");
        vh.praise.setText("好评" + NumberUtils.getTwoDecimal(rate) + "%");
        //精品
        if ("1".equals(list.get(position).isFine)) {
            // Branches are checked in order, so a fine item shows fineDiscountPrice even when it
            // is also discounted. If isFine is not "1" and isDiscount is neither "1" nor "0", no
            // branch runs and a reused row keeps the previous item's prices.
            vh.discount.setVisibility(View.VISIBLE);
            vh.originalPrice.setVisibility(View.VISIBLE);
            vh.originalPrice.setText("￥" + list.get(position).price);
            // Strike-through is added to the paint's existing flags.
            vh.originalPrice.getPaint().setFlags(vh.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.price.setText("￥" + list.get(position).fineDiscountPrice);
        } else if (list.get(position).isDiscount.equals("1")) {
            //折扣
            vh.discount.setVisibility(View.VISIBLE);
            // A discounted item shows the struck-out original price next to discountPrice.
            vh.originalPrice.setVisibility(View.VISIBLE);
            vh.originalPrice.setText("￥" + list.get(position).price);
            vh.originalPrice.getPaint().setFlags(vh.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.price.setText("￥" + list.get(position).discountPrice);
        } else if (list.get(position).isDiscount.equals("0")) {
            //无折扣
            vh.discount.setVisibility(View.GONE);
            // Hiding the original-price view also hides any strike-through flag a reused row still
            // carries from a discounted item.
            vh.originalPrice.setVisibility(View.GONE);
            vh.price.setText("￥" + list.get(position).price);
        }

        // A quantity below 1, such as 0, hides the count and the remove icon; in both cases the
        // category adapter is told to redraw.
        if (list.get(position) != null) {
            if (list.get(position).num < 1) {
                vh.count.setVisibility(View.INVISIBLE);
                vh.removeIcon.setVisibility(View.INVISIBLE);
                catograyAdapter.notifyDataSetChanged();
            } else {
                vh.count.setVisibility(View.VISIBLE);
                vh.removeIcon.setVisibility(View.VISIBLE);
                vh.count.setText(String.valueOf(list.get(position).num));
                //数量变化，左侧listview 底部文字的变化
                catograyAdapter.notifyDataSetChanged();
                vh.count.setVisibility(View.GONE);
            }
        } else {
            vh.count.setVisibility(View.INVISIBLE);
            vh.removeIcon.setVisibility(View.INVISIBLE);
        }
        // Reloaded on every bind so a reused row swaps to this item's picture.
        GlideLoadUtils.getInstance().loadImageCrop(context, list.get(position).image, vh.picture, R.mipmap.shangpin);
        // The listener is rebound on every bind and captures this position, so a reused row acts
        // on its current item.
        vh.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = StorageUtil.getTokenId(context);
                // Goods with a non-empty attributeids need a spec choice, so the dialog takes
                // them; this path does not check the token, only the direct add below does.
                if (list.get(position).attributeids != null && !list.get(position).attributeids.equals("")) {
                    //产生商品详情弹框
                    //存在规格
                    GoodsDialog1 goodsDialog = new GoodsDialog1(context, list.get(position).id, list.get(position).image, Integer.parseInt(shopId), "0", new GoodsDialog1.PriorityListener() {
                        @Override
                        public void refreshPriorityUI() {
                            subClickListener.OntopicClickListener();
                        }
                    });
                    goodsDialog.onCreateView();
                    goodsDialog.setUiBeforShow();
                    goodsDialog.setCanceledOnTouchOutside(true);
                    goodsDialog.setCancelable(true);
                    goodsDialog.show();
                } else {
                    // An empty token means the user is not logged in, so the login screen opens
                    // and no request is sent.
                    if (token.equals("")) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        //网络请求
                        Map<String, Object> map = new HashMap<>();
                        // Request body: the shop as adminId, this goods id, quantity 1 and an
                        // empty sku because the item has no specs.
                        map.put("adminId", shopId);
                        map.put("goodsId", list.get(position).id);
                        map.put("num", 1);
                        map.put("sku", "");
                        JSONObject obj = new JSONObject(map);
                        // Request code 1 is how callBack recognises this add-to-cart response; it
                        // ignores any other code.
                        WearApi.addCart(1, token, context, obj, callBack);
                    }
                }
            }
        });
        // Set on every bind after the quantity logic, so the remove icon ends up hidden in these
        // rows.
        vh.removeIcon.setVisibility(View.GONE);
        vh.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsActivity.class);
                // The concatenation stores the id as a String extra under "id".
                intent.putExtra("id", "" + list.get(position).id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Shared by every row's add click; it does not know which row sent the request and reports
     * only through listener.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // getString throws when a key is missing. That is caught below and shows a
                    // toast.
                    String result = object.getString("result");
                    String message = object.getString("message");
                    // Only a result of "success" triggers a listener refresh; any other result
                    // just shows the server's message.
                    if (result.equals("success")) {
                        ToastManager.show("添加购物车完成");
                        listener.refreshPriorityUI();
                    } else {
                        ToastManager.show(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable body or a missing key counts as a failed add, and the
                    // listener still refreshes.
                    ToastManager.show("添加购物车失败");
                    listener.refreshPriorityUI();
                }
            }
        }

        @Override
        public void onFail(int what, Response<String> response) {
            // A network or server failure gets the same toast and refresh as a parse error.
            if (what == 1) {
                ToastManager.show("添加购物车失败");
                listener.refreshPriorityUI();
            }
        }

        @Override
        public void onFinish(int what) {

        }
    };


    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    /**
     * Callback for the spec-dialog path, invoked when that dialog's refresh fires.
     */
    public interface SubClickListener {
        public void OntopicClickListener();
    }

    /**
     * Per-row cache of child views, stored as the row's tag.
     */
    class Viewholder {
        TextView name;
        TextView originalPrice;
        TextView price;
        TextView monthSale;
        TextView praise;
        TextView discount;
        ImageView addIcon;
        ImageView removeIcon;
        ImageView picture;
        TextView count;
        RelativeLayout itemLayout;
    }

    /**
     * Called after an add to cart succeeds, fails or returns an unreadable response.
     */
    public interface PriorityListener {
        //加减商品的数据变化刷新
        public void refreshPriorityUI();
    }
}
