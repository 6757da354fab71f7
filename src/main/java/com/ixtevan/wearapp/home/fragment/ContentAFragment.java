/*
 * Shows one category's sub-lists in a vertical list. The fragment reads a CategoryBean.Data passed
 * in its arguments under "info" and fills an EasyRecyclerView with that object's list of FirstList
 * entries. Each row holder receives a callback, and a tap on a SecondList entry inside a row opens
 * ShopListActivity with that entry's id and sort type category.
 */
package com.ixtevan.wearapp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.home.ShopListActivity;
import com.ixtevan.wearapp.home.adapter.ContentADetailViewHolder;
import com.ixtevan.wearapp.home.bean.CategoryBean;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

public class ContentAFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    private RecyclerArrayAdapter<CategoryBean.Data.FirstList> contentADetailAdapter;
    Unbinder unbinder;
    private CategoryBean.Data info;

    /**
     * Sets a linear layout manager and builds an adapter whose holders report taps through the
     * allCheck callback. It attaches the adapter with the library's progress view, then adds all
     * entries. Requires recyclerview to be assigned already.
     */
    private void Init(ArrayList<CategoryBean.Data.FirstList> list) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentADetailAdapter = new RecyclerArrayAdapter<CategoryBean.Data.FirstList>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // A new callback is created for every holder, each capturing this fragment so it
                // can start the activity.
                ContentADetailViewHolder se = new ContentADetailViewHolder(parent, getActivity());
                se.setCallBack(new ContentADetailViewHolder.allCheck() {
                    @Override
                    public void OnItemClickListener(CategoryBean.Data.FirstList.SecondList data) {
                        // Shows the id as a toast, then passes it as a string extra with sort set
                        // to category, where ContentBFragment sends brand.
                        ToastManager.show(data.id + "");
                        Intent intent = new Intent(getActivity(), ShopListActivity.class);
                        intent.putExtra("id", data.id + "");
                        intent.putExtra("sort", "category");

                        startActivity(intent);
                    }
                });
                return se;
            }
        };
        recyclerview.setAdapterWithProgress(contentADetailAdapter);
        contentADetailAdapter.addAll(list);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and finds the list by id here. The arguments must hold a
        // CategoryBean.Data under "info"; without it info is null and reading info.list throws.
        View mView = inflater.inflate(R.layout.fragment_content_a, container, false);
        recyclerview = (EasyRecyclerView) mView.findViewById(R.id.recyclerview);
        info = (CategoryBean.Data) getArguments().getSerializable("info");
        Init(info.list);
        return mView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns and assigns recyclerview again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
