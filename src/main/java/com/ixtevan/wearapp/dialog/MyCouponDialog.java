/*
 * Shows one shop's vouchers in a horizontal list and lets the user pick at most one of them. The
 * choice is kept in the shared map Constant.listCoupons, which maps a shop id to a chosen coupon
 * id. onCreateView reads that map to build secList: vouchers already taken by another shop are
 * hidden, and this shop's own earlier pick comes back marked as selected. A tap or the no-coupon
 * button then changes the map and sends the amount and id, or (0, 0), to the PriorityListener.
 * setUiBeforShow uses noUse and secList, so it only works after onCreateView has filled them.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.home.adapter.VouchersAdapter;
import com.ixtevan.wearapp.home.bean.VoucherM;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description: 优惠券选择弹窗
 */
public class MyCouponDialog extends BaseDialog<MyCouponDialog> {

    private static final String TAG = "MyCouponDialog";
    private RecyclerView recyclerViewCanUse,recyclerViewNoUse;
    /**
     * The vouchers passed in. secList holds the same objects, so setIsSelect calls made through
     * either list change the caller's items too.
     */
    private List<VoucherM.DataBean.ListBean> list;
    private Context context;
    private TextView close;
    private TextView noUse;
    private int shopId;
    private double totalGoodMoney;
    private int localPosition;
    /**
     * The vouchers actually shown, rebuilt on each onCreateView call from list and the shared
     * coupon map.
     */
    private List<VoucherM.DataBean.ListBean> secList;
    private PriorityListener listener;
    /**
     * Snapshots of the shop ids (keys) and chosen coupon ids (values) in Constant.listCoupons,
     * taken in onCreateView. They are only used for contains checks, so their order does not
     * matter.
     */
    private List<Integer> keyList;
    private List<Integer> valueList;

    /**
     * Receives the discount amount and coupon id when a voucher is chosen, and (0, 0) when this
     * shop's choice is cleared.
     */
    public interface PriorityListener{
        void refreshPriorityUI(double data, int couponId);
    }

    public MyCouponDialog(Context context,
                          List<VoucherM.DataBean.ListBean> priceList, Double totalGoodMoney, int shopId, int localPosition,
                          PriorityListener priorityListener
                          ) {
        super(context);
        this.context = context;
        list = priceList;
        this.totalGoodMoney = totalGoodMoney;
        this.shopId=shopId;
        this.localPosition = localPosition;
        this.listener = priorityListener;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.my_coupon_dialog, null);
        noUse = (TextView) view.findViewById(R.id.no_use);
        close = (TextView) view.findViewById(R.id.close);
        recyclerViewCanUse = (RecyclerView) view.findViewById(R.id.recyclerView_can_use);
        recyclerViewCanUse.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

            secList = new ArrayList<>();
            keyList = new ArrayList<>();
            valueList = new ArrayList<>();
            // Example: the map is {5:12, 7:30}, shopId is 5 and the voucher ids are 12, 30 and 40.
            // Voucher 40 is kept because no shop has chosen it. Voucher 30 is hidden because shop
            // 7 holds it. Voucher 12 is restored below as this shop's selected one.
            if (Constant.listCoupons.size()>0) {
                Iterator iterator = Constant.listCoupons.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    System.out.println("Key: " + entry.getKey() + " Value: " + entry.getValue());
                    keyList.add((Integer) entry.getKey());
                    valueList.add((Integer) entry.getValue());
                }
                Log.i(TAG, "onCreateView: "+keyList);
                Log.i(TAG, "onCreateView: "+valueList);
                boolean contains = keyList.contains(shopId);
                if (contains) {
                    for (int i=0;i<list.size();i++) {
                        if (!valueList.contains(list.get(i).getId())){
                            secList.add(list.get(i));
                        }
                        // This shop's own earlier pick failed the check above, because its id is
                        // in valueList. It is added back here, marked "1", so it appears once and
                        // shows as chosen.
                        if (list.get(i).getId()==Constant.listCoupons.get(shopId)){
                            list.get(i).setIsSelect("1");
                            secList.add(list.get(i));
                        }
                    }
                } else {
                    for (int i=0;i<list.size();i++) {
                        if (!valueList.contains(list.get(i).getId())){
                            secList.add(list.get(i));
                        }
                    }
                }
            }else{
                // No shop has chosen anything yet, so every voucher is offered.
                secList.addAll(list);
            }


        final VouchersAdapter voucherAdapter = new VouchersAdapter(context, R.layout.item_voucher1, secList);
        recyclerViewCanUse.setAdapter(voucherAdapter);
        voucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.voucher_lay) {    // 单个门店、店铺下优惠券只能根据条件选择一张
                    // A voucher is only usable when the goods total reaches its reductionAmount.
                    // For example, a total of 80 against a threshold of 100 shows the toast and
                    // changes nothing.
                    if (totalGoodMoney < secList.get(position).getReductionAmount()) {
                        ToastManager.show("您不满足优惠条件，不可使用该优惠券");
                    } else {
                        // The tapped voucher toggles between "0" and "1" and every other voucher
                        // is forced to "0". The map entry for shopId is overwritten or removed to
                        // match.
                        for (int i = 0; i < secList.size(); i++) {
                            if (i == position) {
                                if ("0".equals(secList.get(i).getIsSelect())) {
                                    secList.get(i).setIsSelect("1");
                                    Constant.listCoupons.put(shopId,secList.get(i).getId());
                                    listener.refreshPriorityUI(secList.get(i).getAmount(),secList.get(i).getId());
                                } else {
                                    secList.get(i).setIsSelect("0");
                                    Constant.listCoupons.remove(shopId);
                                    listener.refreshPriorityUI(0,0);
                                }
                            }else{
                                secList.get(i).setIsSelect("0");
                            }
                        }
                    }
                    // Runs after a rejected tap as well, which only redraws the unchanged state.
                    voucherAdapter.notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The no-coupon button clears this shop's choice and reports (0, 0) before dismissing.
        // Close only dismisses, leaving Constant.listCoupons as it is.
        noUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < secList.size(); i++) {
                    secList.get(i).setIsSelect("0");
                }
                Constant.listCoupons.remove(shopId);
                listener.refreshPriorityUI(0,0);
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
