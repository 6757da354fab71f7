/*
 * Binds one category group as a single tile showing its name and picture. The picture is loaded
 * with a placeholder until it arrives and cropped to fill the image view.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.CategoryBean;

public class ContentBDetailViewHolder extends BaseViewHolder<CategoryBean.Data.FirstList> {
    private Context context;
    private ImageView item_iv_img;
    private TextView item_title_name;

    public ContentBDetailViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_content_b);
        this.context = context;
        item_iv_img = (ImageView) $(R.id.item_iv_img);
        item_title_name = (TextView) $(R.id.item_title_name);
    }
    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }
    private allCheck mCallBack;

    public interface allCheck {
        void OnItemClickListener(CategoryBean.Data.FirstList.SecondList detail);
    }
    @Override
    public void setData(final CategoryBean.Data.FirstList data) {
        super.setData(data);
        item_title_name.setText(data.name);
        // GlideApp shows the sort_brand placeholder while loading, and centerCrop scales the
        // picture to cover the view, trimming what overflows.
        GlideApp.with(context) .load(data.picture)
                .placeholder(R.mipmap.sort_brand)
                .centerCrop()
                .into(item_iv_img);

    }



}
