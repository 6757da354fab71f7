/*
 * Shows one brand group's entries in a three-column grid, reusing the content A layout. The
 * CategoryBean.Data passed under "info" supplies a list of FirstList entries, one per cell. A tap
 * on a cell toasts that entry's id and opens ShopListActivity with the id as a string and sort set
 * to brand.
 */
package com.ixtevan.wearapp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.ixtevan.wearapp.home.adapter.ContentBDetailViewHolder;
import com.ixtevan.wearapp.home.bean.CategoryBean;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

public class ContentBFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    Unbinder unbinder;
    private RecyclerArrayAdapter<CategoryBean.Data.FirstList> contentBDetailAdapter;
    private CategoryBean.Data info;

    /**
     * Unlike ContentAFragment, taps are handled adapter-wide rather than inside each holder. The
     * listener is set inside OnCreateViewHolder, so it exists once the first holder is built, and
     * each later holder sets an equal one again.
     */
    private void Init(ArrayList<CategoryBean.Data.FirstList> list) {
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        contentBDetailAdapter = new RecyclerArrayAdapter<CategoryBean.Data.FirstList>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                ContentBDetailViewHolder se = new ContentBDetailViewHolder(parent, getActivity());
                // position is the adapter position of the tapped cell. For example, the third cell
                // of the first row is position 2, so the id of list entry 2 is sent.
                contentBDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ToastManager.show(contentBDetailAdapter.getItem(position).id + "");
                        Intent intent = new Intent(getActivity(), ShopListActivity.class);
                        intent.putExtra("id", contentBDetailAdapter.getItem(position).id + "");
                        intent.putExtra("sort", "brand");
                        startActivity(intent);
                    }
                });
                return se;
            }
        };
        recyclerview.setAdapterWithProgress(contentBDetailAdapter);
        contentBDetailAdapter.addAll(list);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The arguments must hold a CategoryBean.Data under "info"; without it info is null and
        // reading info.list throws.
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
