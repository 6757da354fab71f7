/*
 * Loads the topics for the "postType" extra using the user's token and lists them with
 * TopicAdapter. A tap sets RESULT_OK and closes the page. The caller has to start it for a result
 * to receive the choice. The back icon finishes without setting a result, so the caller sees the
 * pick as cancelled.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.TopicAdapter;
import com.ixtevan.wearapp.home.bean.TopicBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择话题: the topics of the post's type ("postType"); the tapped one goes back as "topic_name".
 */
public class TopicActivity extends BaseActivity {
    /**
     * Set up in initData, then filled by callBack once the topics arrive.
     */
    private RecyclerView recyclerview;

    @Override
    protected void initLayout() {
        // Uses the activity_help layout, which has to provide toolbar_title, iv_left and
        // recyclerview for initData.
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择话题");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        WearApi.getTopic(1, this, StorageUtil.getTokenId(this), getIntent().getStringExtra("postType"), callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // A result other than "success" shows the server's message and leaves the list
                // empty.
                if (jsonObject.getString("result").equals("success")) {
                    final TopicBean bean = new Gson().fromJson(response.body(), TopicBean.class);
                    TopicAdapter adapter = new TopicAdapter(R.layout.item_topic, bean.data);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.putExtra("topic_name", bean.data.get(position).name);
                            // RESULT_OK with "topic_name" is the only way the caller receives a
                            // chosen topic.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    recyclerview.setAdapter(adapter);
                } else {
                    ToastManager.show(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key ends here with only a stack trace, and the list
                // stays empty.
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };
}
