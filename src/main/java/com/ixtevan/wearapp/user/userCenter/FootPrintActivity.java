/*
 * Lists the user's browsing history as dated groups of goods and lets the user select and delete
 * entries. initView requests the list with request code 1. The shared callback parses the reply,
 * refills footGroupList in place and shows either the list or an empty view. Tapping the right
 * toolbar text toggles a management mode, in which each item shows a check mark and a bottom bar
 * with select-all and delete appears. Every change to a check recounts the selected items into
 * index, which sets the delete button's state and the confirm text. A confirmed delete sends
 * request code 2, and its success triggers a fresh code 1 load.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.user.bean.FootPrintBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FootPrintActivity extends BaseActivity {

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
    @BindView(R.id.footprint_group)
    ListView footprint_group;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * True while management mode is on; FootAdapter reads it on every bind to show or hide the
     * check marks.
     */
    private boolean showBottom = false;
    private String tokenId;
    private FootGroupAdapter footGroupAdapter;
    /**
     * The adapters read this list directly, so it is cleared and refilled rather than replaced.
     */
    private List<FootPrintBean.Data> footGroupList = new ArrayList<>();
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.all_check_iv)
    ImageView all_check_iv;
    @BindView(R.id.ll_my_footprint_bottom_dialog)
    LinearLayout llMyFootprintBottomDialog;
    @BindView(R.id.iv_empty)
    FrameLayout ivEmpty;
    @BindView(R.id.all_check_lay)
    LinearLayout all_check_lay;
    /**
     * True when every item is checked; the select-all row uses it to decide whether its next tap
     * checks or clears everything.
     */
    private boolean allCheck=false;
    /**
     * Number of checked items across all groups. Zero keeps the delete button disabled and makes
     * deleteVideo return without opening a dialog.
     */
    private int index = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_foot_print);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        toolbarTitle.setText("我的足迹");
        tokenId = StorageUtil.getTokenId(this);
        // Request code 1 marks a list load, which the callback's switch tells apart from a delete
        // reply.
        WearApi.footPrints(1, this, tokenId, callBack);
    }


    /**
     * One callback serves both requests and branches on whatUrl: 1 is the list, 2 is a delete.
     * onFinish and onFail do nothing, so a failed request leaves the screen as it was.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int whatUrl, Response<String> response) {
            switch (whatUrl) {
                case 1:
                    try {
                        // The body is parsed twice: first as a plain JSONObject to read "result",
                        // then with Gson into FootPrintBean only when result is "success". Any
                        // other result leaves the list untouched, and a missing key throws
                        // JSONException, which is caught and printed.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if (result.equals("success")) {
                            FootPrintBean footPrintBean = new Gson().fromJson(response.body(), FootPrintBean.class);
                            footGroupList.clear();
                            footGroupList.addAll(footPrintBean.data);
                            // After a fresh load nothing is counted as selected, so the count, the
                            // select-all state and the delete button are reset together.
                            resetCheckState();
                            setBtnBackground(0);
                            // With no groups, the empty view shows and the manage text is hidden.
                            // The adapter, if one exists, is still notified so the old rows
                            // disappear.
                            if (footPrintBean.data.size() == 0) {
                                ivEmpty.setVisibility(View.VISIBLE);
                                tvRight.setVisibility(View.GONE);
                                if (footGroupAdapter != null) {
                                    footGroupAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ivEmpty.setVisibility(View.GONE);
                                tvRight.setVisibility(View.VISIBLE);
                                if (footGroupAdapter != null){
                                    footGroupAdapter.notifyDataSetChanged();
                                }else {
                                    // The adapter is created on the first non-empty load and
                                    // reused afterwards.
                                    footGroupAdapter = new FootGroupAdapter();
                                    footprint_group.setAdapter(footGroupAdapter);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject2 = new JSONObject(response.body());
                        String result2 = jsonObject2.getString("result");
                        String message = jsonObject2.getString("message");
                        if (result2.equals("success")) {
                            ToastManager.show("删除成功");
                            // After a successful delete, the whole list is requested again rather
                            // than edited locally, and that reload resets the selection.
                            WearApi.footPrints(1, FootPrintActivity.this, tokenId, callBack);
                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFinish(int whatUrl) {

        }

        @Override
        public void onFail(int whatUrl, Response<String> response) {

        }

    };

    @OnClick({R.id.iv_left, R.id.tv_right,R.id.btn_delete,R.id.all_check_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Leaving management mode unchecks every item and resets the count. Entering it
                // only shows the bottom bar and rebinds the rows so the check marks appear.
                if (showBottom) {
                    tvRight.setText("管理");
                    showBottom = false;
                    for (int i = 0; i < footGroupList.size(); i++) {
                        for (int j = 0; j < footGroupList.get(i).lists.size(); j++) {
                            footGroupList.get(i).lists.get(j).isCheck = false;
                        }
                    }
                    resetCheckState();
                    setBtnBackground(0);
                    llMyFootprintBottomDialog.setVisibility(View.GONE);
                } else {
                    tvRight.setText("完成");
                    showBottom = true;
                    llMyFootprintBottomDialog.setVisibility(View.VISIBLE);
                    if (footGroupAdapter != null)
                        footGroupAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_delete:
                deleteVideo();
                break;
            case R.id.all_check_lay:
                // Select-all toggles on allCheck. When it is set, every item is unchecked and
                // index stays 0; otherwise every item is checked and index becomes the total item
                // count. For example, groups of 2 and 3 items give index 5, which enables the
                // delete button.
                index=0;
                for (int i = 0; i < footGroupList.size(); i++) {
                    for (int j = 0; j <  footGroupList.get(i).lists.size(); j++) {
                        if (allCheck) {
                            footGroupList.get(i).lists.get(j).isCheck = false;
                        } else {
                            footGroupList.get(i).lists.get(j).isCheck = true;
                        }
                    }
                }
                footGroupAdapter.notifyDataSetChanged();
                if (allCheck) {
                    allCheck = false;
                    all_check_iv.setImageResource(R.mipmap.icon_normal);
                    selectAll.setText("全选");
                } else {
                    allCheck = true;
                    all_check_iv.setImageResource(R.mipmap.icon_checked);
                    selectAll.setText("全不选");
                    for (int i = 0; i < footGroupList.size(); i++) {
                        index+=footGroupList.get(i).lists.size();
                    }
                }
                setBtnBackground(index);
                break;
        }
    }
    /**
     * Outer list adapter with one row per dated group; each row holds a grid of that group's
     * items.
     */
    private class FootGroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
                return footGroupList.size();
        }

        @Override
        public Object getItem(int i) {
            return footGroupList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private class FootGroupHolder {
            private TextView foot_date;
            private MyGridView foot_gv;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            FootGroupHolder holder;
            if (view == null) {
                // Rows are inflated once and reused through the holder kept in the view's tag. A
                // recycled row gets its date, grid adapter and click listener replaced for the new
                // position.
                view = LayoutInflater.from(FootPrintActivity.this).inflate(R.layout.item_foot_group,null);
                holder = new FootGroupHolder();
                holder.foot_date = (TextView) view.findViewById(R.id.foot_date);
                holder.foot_gv = (MyGridView) view.findViewById(R.id.foot_gv);
                view.setTag(holder);
            } else {
                holder = (FootGroupHolder) view.getTag();
            }
            holder.foot_date.setText( footGroupList.get(position).date);
            // A new FootAdapter is built on each bind and shares the group's lists object, so
            // checks made in the grid land in footGroupList.
            holder.foot_gv.setAdapter(new FootAdapter( footGroupList.get(position).lists));
            holder.foot_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent gotoGoods = new Intent(FootPrintActivity.this, GoodsActivity.class);
                    // position picks the group and i the item inside it. goodsId is turned into a
                    // string by concatenation, and "type" is always "0" here.
                    gotoGoods.putExtra("id", ""+footGroupList.get(position).lists.get(i).goodsId);
                    gotoGoods.putExtra("type", "0");
                    startActivity(gotoGoods);
                }
            });
            return view;
        }
    }

    /**
     * Inner grid adapter for one group's items; it works on the list reference it is given.
     */
    private class FootAdapter extends BaseAdapter {
        private List<FootPrintBean.Data.FootList> footLists;

        FootAdapter(List<FootPrintBean.Data.FootList> footLists) {
            this.footLists = footLists;
        }

        @Override
        public int getCount() {
            return footLists.size();
        }

        @Override
        public Object getItem(int i) {
            return footLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private class FootHolder {
            private ImageView goods_img;
            private ImageView check_flag;
            private TextView goods_price;
            private TextView goods_name;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            FootHolder holder;
            if (view == null) {
                view = LayoutInflater.from(FootPrintActivity.this).inflate(R.layout.item_footprint, null);
                holder = new FootHolder();
                holder.goods_img = (ImageView) view.findViewById(R.id.goods_img_foot);
                holder.check_flag = (ImageView) view.findViewById(R.id.check_flag);
                holder.goods_price = (TextView) view.findViewById(R.id.goods_price);
                holder.goods_name = (TextView) view.findViewById(R.id.goods_name);
                view.setTag(holder);
            } else {
                holder = (FootHolder) view.getTag();
            }
            GlideLoadUtils.getInstance().loadImageCrop(FootPrintActivity.this, footLists.get(position).images, holder.goods_img, R.mipmap.shangpin);
            holder.goods_price.setText("￥" + footLists.get(position).goodsPrice);
            holder.goods_name.setText(footLists.get(position).goodsName);
            // Check marks show only in management mode, and the icon follows the item's isCheck
            // flag.
            if (showBottom) {
                holder.check_flag.setVisibility(View.VISIBLE);
                if (footLists.get(position).isCheck) {
                    holder.check_flag.setImageResource(R.mipmap.icon_checked);
                } else {
                    holder.check_flag.setImageResource(R.mipmap.ic_uncheck);
                }
            } else {
                holder.check_flag.setVisibility(View.GONE);
            }
            // Tapping a check mark flips that item and rebinds this grid. checkAllCheck then
            // recounts every group, so the select-all row and the delete button stay in step.
            holder.check_flag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (footLists.get(position).isCheck) {
                        footLists.get(position).isCheck= false;
                    } else {
                        footLists.get(position).isCheck= true;
                    }
                    notifyDataSetChanged();
                    checkAllCheck();
                }
            });
            return view;
        }
    }

    /**
     * Clears the checked count and the select-all state, label and icon.
     */
    private void resetCheckState() {
        // The items' isCheck flags and the delete button are left alone here; callers reset those
        // themselves.
        index = 0;
        allCheck = false;
        all_check_iv.setImageResource(R.mipmap.icon_normal);
        selectAll.setText("全选");
    }

    /**
     * Recounts the checked items across all groups into index, and sets allCheck only if no item
     * is unchecked; with no items at all, allCheck stays true. For example, 4 of 5 items checked
     * gives index 4, allCheck false, the label "全选" and an enabled delete button.
     */
    private void checkAllCheck(){
        index=0;
        allCheck=true;
        for (int i = 0; i <footGroupList.size() ; i++) {
            for (int j = 0; j < footGroupList.get(i).lists.size(); j++) {
                if (footGroupList.get(i).lists.get(j).isCheck) {
                    index++;
                } else {
                    allCheck=false;
                }
            }
        }
        if (allCheck) {
            all_check_iv.setImageResource(R.mipmap.icon_checked);
            selectAll.setText("全不选");
        }else {
            all_check_iv.setImageResource(R.mipmap.icon_normal);
            selectAll.setText("全选");
        }
        setBtnBackground(index);
    }

    private void deleteVideo() {
        // With nothing checked, no dialog opens and the button is just disabled.
        if (index==0){
            btnDelete.setEnabled(false);
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom layout is set on the window after show(), because an AlertDialog installs its
        // own content when first shown and would otherwise replace it.
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.pop_user);
        final TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
            return;
        }
        // A single item gets the singular prompt; otherwise index is placed in the text, so 3
        // gives "删除后不可恢复，是否删除这3个条目？".
        tv_msg.setText(index == 1 ? "删除后不可恢复，是否删除该条目？" : "删除后不可恢复，是否删除这" + index + "个条目？");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collect the ids of all checked items as a comma separated list
                String fotoIds="";
                for (int i = 0; i < footGroupList.size(); i++) {
                    for (int j = 0; j <  footGroupList.get(i).lists.size(); j++) {
                        if (footGroupList.get(i).lists.get(j).isCheck) {
                            fotoIds = fotoIds+footGroupList.get(i).lists.get(j).id+",";
                        }
                    }
                }
                // The trailing comma is cut off, so checked ids 5 and 9 build "5,9," and send
                // "5,9". With no checked item, nothing is sent and the dialog just closes.
                if (!"".equals(fotoIds)){
                    fotoIds = fotoIds.substring(0,fotoIds.length() - 1);
                    // Request code 2 routes the reply to the delete branch of the callback.
                    WearApi.deleteFootPrints(2,tokenId,fotoIds,callBack);
                }
                dialog.dismiss();

            }
        });

    }
    /**
     * The parameter shadows the index field; callers pass the current count or 0. Zero gives a
     * grey, disabled button, and any other count gives an enabled one with opaque white text
     * (0xffffffff).
     */
    private void setBtnBackground(int index) {
        if (index==0){
            btnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            btnDelete.setEnabled(false);
            btnDelete.setTextColor(ContextCompat.getColor(this,R.color.color_b7b8bd));
        }else {
            btnDelete.setBackgroundResource(R.drawable.button_shape);
            btnDelete.setEnabled(true);
            btnDelete.setTextColor(0xffffffff);
        }
    }
}
