/*
 * Loads the brand list and shows it as one ContentBFragment page. initData sends the request, and
 * the callback wraps the returned array as a single group and places the page in the brand frame.
 */
package com.ixtevan.wearapp.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.home.bean.CategoryBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The brand side of ClassifyFragment's frame: the brands as one group in a ContentBFragment grid,
 * each opening the shops of that brand.
 */
public class BrandContentFragment extends BaseFragment {

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int type, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // type 1 matches the tag passed in initData; the isAdded check means a response
                // that arrives after the fragment has left its activity does nothing.
                if (type == 1 && "success".equals(jsonObject.getString("result")) && isAdded()) {
                    // The brands are the entries of one group, as ContentBFragment reads its "info".
                    CategoryBean.Data info = new Gson().fromJson("{\"list\":" + jsonObject.getJSONArray("data") + "}", CategoryBean.Data.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", info);
                    ContentBFragment fragment = new ContentBFragment();
                    fragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the commit go through even when the response
                    // arrives after state is saved, where commit would throw; replace keeps a
                    // single page in the frame across repeated loads.
                    getChildFragmentManager().beginTransaction().replace(R.id.brand_frame, fragment).commitAllowingStateLoss();
                }
            } catch (JSONException e) {
                // A missing "result" or "data" key, or a body that is not JSON, ends up here with
                // nothing shown.
                e.printStackTrace();
            }
        }

        // A failed request is ignored, leaving the brand frame empty.
        @Override
        public void onFail(int type, Response<String> response) {

        }

        @Override
        public void onFinish(int type) {

        }
    };

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        WearApi.brand(1, callBack);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_brand_content, container, false);
    }
}
