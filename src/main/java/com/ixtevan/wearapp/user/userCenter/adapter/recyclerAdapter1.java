/*
 * Shows one row per order item: the goods name, the quantity as "x" plus num, an optional spec
 * line and a cropped image. Tapping a row opens GoodsActivity for that item's goods. The adapter
 * reads from the list it was given on every bind, so the caller must notify it after changing that
 * list. MyHolder looks up its child views once, so binding only calls getters.
 */
package com.ixtevan.wearapp.user.userCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.user.bean.OrderBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import java.util.ArrayList;

public class recyclerAdapter1 extends RecyclerView.Adapter<recyclerAdapter1.MyHolder>{

    /**
     * Read by position in each bind and for the row count.
     */
    private ArrayList<OrderBean.Data.OrdertList.OrderItems> cbeanList;
    private Context context;

    public recyclerAdapter1(ArrayList<OrderBean.Data.OrdertList.OrderItems> cbeanList, Context context) {
        this.cbeanList = cbeanList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return cbeanList.size();
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.getGoodDescribe().setText(cbeanList.get(position).goodsName);
        holder.getGoodNum().setText("x" + cbeanList.get(position).num);
        String specInfo = cbeanList.get(position).specInfo;
        // An empty spec hides the line with GONE so it takes no space. Any other value is shown
        // with commas turned into spaces, so "Red,XL" appears as "Red XL".
        if(!"".equals(specInfo)){
            holder.getColor_size().setVisibility(View.VISIBLE);
            holder.getColor_size().setText(specInfo.replace(",", " "));
        }else{
            holder.getColor_size().setVisibility(View.GONE);
        }
        // The mipmap resource passed last is the placeholder handed to the image loader.
        GlideLoadUtils.getInstance().loadImageCrop(context, cbeanList.get(position).goodsImage, holder.getGoodIcon(), R.mipmap.shangpin);

        // A new listener is set on every bind because rows are recycled. It captures the position
        // given to this bind and reads the list at click time.
        holder.getRl_item().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsActivity.class);
                // The + "" turns goodsId into a String, so the extra "id" is a String extra.
                intent.putExtra("id", cbeanList.get(position).goodsId + "");
                context.startActivity(intent);
            }
        });

        holder.itemView.setId(position);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the RecyclerView's layout params without
        // attaching the view. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        MyHolder myHolder = new MyHolder(view);

        return myHolder;
    }


    /**
     * Keeps references to the row's five child views so bind does no lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView goodIcon;
        private TextView goodDescribe;
        private TextView goodNum;
        private TextView color_size;
        private RelativeLayout rl_item;


        public MyHolder(View itemView) {
            super(itemView);
            goodIcon = itemView.findViewById(R.id.goods_icon);
            goodDescribe = itemView.findViewById(R.id.shop_describe);
            goodNum = itemView.findViewById(R.id.num);
            color_size = itemView.findViewById(R.id.color_size);
            rl_item = itemView.findViewById(R.id.rl_item);
        }


        public TextView getColor_size(){
            return color_size;
        }
        public TextView getGoodDescribe() {
            return goodDescribe;
        }

        public ImageView getGoodIcon() {
            return goodIcon;
        }

        public TextView getGoodNum() {
            return goodNum;
        }

        public RelativeLayout getRl_item() {
            return rl_item;
        }
    }
}
