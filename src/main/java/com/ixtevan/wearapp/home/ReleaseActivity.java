/*
 * Runs a compose screen for a post made of text of up to 500 characters, one to nine pictures, an
 * optional topic and an optional place, and sends it in two network steps. initView reads the
 * token and stored location, then wires the text filter and watcher, the picture grid whose footer
 * tile opens the picker, and the publish button. Publishing compresses every selected picture and
 * uploads them as action 2. The shared callBack then builds the post from the returned picture
 * list and submits it as action 1, closing the screen with result 1 on success. onActivityResult
 * fills the pictures, topic and place from three child screens, told apart by request code.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.App;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.CheckPermissionsActivity;
import com.ixtevan.wearapp.home.adapter.ImageAdapter;
import com.ixtevan.wearapp.user.userCenter.MapViewSearchActivity;
import com.ixtevan.wearapp.utils.FilesUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseActivity extends CheckPermissionsActivity {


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
    @BindView(R.id.select_topic)
    LinearLayout selectTopic;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.address_select)
    LinearLayout address_select;
    @BindView(R.id.location_address)
    TextView locationAddress;
    @BindView(R.id.fabu_rv)
    RecyclerView fabuRv;

    /**
     * Request code for the topic screen; the place screen uses REQUEST_CODE2, and the picker uses
     * its own code.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CODE2 = 2;
    /**
     * Receives the picker's result; it is copied into selectedPics and then emptied.
     */
    private List<String> photos = new ArrayList<>();
    private View header;
    private ImageAdapter imageAdapter;
    /**
     * Paths shown in the grid and uploaded on publish; the adapter is built over this list, so it
     * is refilled in place rather than replaced.
     */
    ArrayList<String> selectedPics = new ArrayList<>();
    /**
     * Compressed copies of selectedPics, rebuilt on every publish so their order follows the grid.
     */
    ArrayList<File> compressedFiles = new ArrayList<>();
    File filedan;
    private String tokenId;
    private String topic_name;
    private String topic_id = "";
    /**
     * Replaced in initView by the "type" extra; "0" routes the submit to submitNote1, anything
     * else to submitNote.
     */
    private String postType = "0";
    private String location_now;
    /**
     * Sent with the post as "longitude", while latitude goes out under the key "dimension".
     */
    private String longitude;
    private String latitude;
    /**
     * Picture entries returned by the upload, sent as "picList" in the submit.
     */
    private ArrayList<String> pic;
    private static final String TAG = "ReleaseActivity";


    @BindView(R.id.tv_num_limit)
    TextView tvNumLimit;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The token is passed to both submit calls.
        tokenId = StorageUtil.getTokenId(this);


        postType = getIntent().getStringExtra("type");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        toolbarTitle.setText("");
        tvRight.setTextColor(getResources().getColor(R.color.color_01));
        location_now = StorageUtil.getValue(this, "location_now");
        longitude = StorageUtil.getValue(this, "longitude");
        latitude = StorageUtil.getValue(this, "latitude");
        // The filter drops an inserted chunk that is exactly one space or one newline by returning
        // ""; returning null keeps the input as typed. Typing " " is dropped, but pasting "a b" is
        // kept whole. setFilters replaces any filters set in the layout.
        InputFilter inputFilter = null;
        inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        etContent.setFilters(new InputFilter[]{inputFilter});
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Remembers the length before the edit so afterTextChanged can tell how many
                // characters were inserted.
                before_length = charSequence.length();

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Records where the change starts and shows the count, such as "12/500".
                cursor = i;
                tvNumLimit.setText(charSequence.length() + "/" + limit);

            }

            //监听编辑框文字改变事件，若超过最大长度则删去新输入中超出的部分，否则正常监听
            @Override
            public void afterTextChanged(Editable editable) {
                // Example: limit 500, before_length 498, cursor 10, five characters pasted.
                // after_length is 503, text is 3, any_leng is 5, and start is 5-3+10 = 12.
                // delete(12, 15) removes the last three pasted characters, leaving exactly 500.
                // Later watcher passes find the length at the limit and change nothing.
                int after_length = editable.length();
                if (after_length > limit) {
                    int text = after_length - limit;
                    int any_leng = after_length - before_length;
                    int start = any_leng - text + cursor;

                    Editable s = editable.delete(start, any_leng + cursor);
                    etContent.setText(s.toString());
                    /**
                     * 利用setSelection函数将光标移动到Editable的修改处
                     * 如果不进行光标位置设置，那么光标将在EditText控件的开头位置
                     */
                    etContent.setSelection(start);
                }
            }
        });
        // Four-column grid; the camera tile is a footer after the pictures, so taps on it open the
        // picker rather than reaching the item listener.
        imageAdapter = new ImageAdapter(R.layout.layout, selectedPics);
        header = LayoutInflater.from(this).inflate(R.layout.layoutxiangji, null);
        imageAdapter.addFooterView(header);
        fabuRv.setAdapter(imageAdapter);
        fabuRv.setLayoutManager(new GridLayoutManager(this, 4));
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iamge:
                        // Ignores positions past the picture list; the viewer opens at the tapped
                        // index with the full list.
                        if (position <= selectedPics.size() - 1) {
                            Intent intent = new Intent(ReleaseActivity.this, PhotoViewActivity.class);
                            intent.putExtra("currPos", position);
                            intent.putStringArrayListExtra("imgs", selectedPics);
                            startActivity(intent);
                        }
                        break;
                    case R.id.delete:

                        if (position <= selectedPics.size() - 1) {
                            // After a removal fewer than nine pictures remain, so the add tile is
                            // shown again.
                            imageAdapter.remove(position);
                            if (selectedPics.size() < 9) {
                                header.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }

            }
        });
        // Two guards stop double posts: the listener drops taps within 4 seconds of the last
        // accepted one, and the button stays unclickable until a callback or an early return
        // enables it again.
        tvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                tvRight.setClickable(false);
                if (selectedPics.size() != 0) {
                    compressedFiles.clear();
                    for (String str : selectedPics) {
                        Log.i("fabuActivitys", str);
                        String fileOrFilesSize = FilesUtil.getFileOrFilesSize(str);
                        Log.i(TAG, "onMultiClick:------- " + fileOrFilesSize);
                        // A size string of "0B" is taken as an unreadable picture; the whole
                        // publish stops before any upload and the button is enabled again.
                        if (fileOrFilesSize.equals("0B")) {
                            ToastManager.show("所选图片损坏，无法上传");
                            tvRight.setClickable(true);
                            return;
                        }
                        filedan = FilesUtil.getSmallBitmap(ReleaseActivity.this, str);
                        compressedFiles.add(filedan);
                    }
                    // Action 2 sends the upload response to the second branch of callBack, which
                    // then submits the post.
                    WearApi.uploadImgs(2, ReleaseActivity.this, compressedFiles, callBack);
                } else {
                    // A post needs at least one picture.
                    ToastManager.show("请先上传图片");
                    tvRight.setClickable(true);
                }
            }
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_release);

    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    /**
     * Allows up to nine pictures, with a camera tile and GIFs, and preselects the current list so
     * reopening shows the earlier choice; the result returns under PhotoPicker.REQUEST_CODE.
     */
    private void openAlbum() {
        PhotoPicker.builder()
                .setPhotoCount(9)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .setSelected(selectedPics)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {

            photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // Refills the list the adapter holds instead of assigning a new one, so
            // notifyDataSetChanged shows the new paths.
            selectedPics.clear();
            for (int i = 0; i < photos.size(); i++) {
                selectedPics.add(photos.get(i));
            }
            if (photos != null) {
                photos.clear();
            }
            // Keeps only the first nine by removing from the end; with 11 paths, indices 10 and
            // then 9 are removed.
            if (selectedPics.size() > 9) {
                int size = selectedPics.size();

                for (int j = size; j > 9; j--) {
                    selectedPics.remove(j - 1);
                }
            }
            // At nine pictures the add tile is hidden, matching the picker's limit.
            if (selectedPics.size() == 9) {
                header.setVisibility(View.GONE);
            }
           imageAdapter.notifyDataSetChanged();

        } else if (data != null && resultCode == RESULT_OK && REQUEST_CODE == requestCode) {
            // An empty topic name returns before the label is touched.
            topic_name = data.getExtras().getString("topic_name");
            topic_id = data.getExtras().getString("topic_id");
            if (topic_name.equals("")) {
                return;
            }
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText("#" + topic_name + "#");
        } else if (data != null && resultCode == RESULT_OK && REQUEST_CODE2 == requestCode) {
            // The place text from the map screen, later sent as "position".
            stringExtra = data.getStringExtra("des");
            locationAddress.setText(stringExtra);
        }

    }

    /**
     * One callback serves both requests; the action number picks the branch: 2 for the upload, 1
     * for the submit.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int action, Response<String> response) {
            switch (action) {
                case 1:
                    try {
                        JSONObject jSONObject = new JSONObject(response.body());
                        // Both "result" and "message" must be present; a missing key throws
                        // JSONException, whose handler enables the button again.
                        String submit_result = jSONObject.getString("result");
                        String submit_message = jSONObject.getString("message");

                        if (submit_result.equals("success")) {
                            ToastManager.show("发布成功");
                            Intent intent = getIntent();
                            // Result code 1 with the incoming intent tells the caller that a post
                            // was made.
                            setResult(1, intent);
                            finish();

                        } else if (submit_result.equals("failed")) {
                            ToastManager.show(submit_message);
                            // Clearing the files makes the next tap compress the pictures again.
                            compressedFiles.clear();

                        }
                        tvRight.setClickable(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tvRight.setClickable(true);
                    }
                    break;
                case 2:
                    try {
                        JSONObject jSONObject = new JSONObject(response.body());
                        String upload_result = jSONObject.getString("result");
                        String upload_message = jSONObject.getString("message");
                        if (upload_result.equals("success")) {
                            ToastManager.show(upload_message);
                            // Each uploaded picture entry in "data" is turned into a string,
                            // keeping the server's order.
                            JSONArray array = jSONObject.getJSONArray("data");
                            String content = etContent.getText().toString();
                            pic = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                pic.add(array.get(i).toString());
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("longitude", longitude);
                            map.put("dimension", latitude);
                            map.put("content", content);
                            // topicName stays null if no topic was chosen, and position stays null
                            // if no place was picked.
                            map.put("topicName", topic_name);
                            map.put("picList", pic);

                            map.put("position", stringExtra);
                            map.put("type", postType);
                            JSONObject jsonObject = new JSONObject(map);
                            // Both submit calls use action 1, so their response comes back to the
                            // first branch.
                            if (postType.equals("0")) {
                                WearApi.submitNote1(1, ReleaseActivity.this, tokenId, jsonObject, callBack);
                            } else {
                                WearApi.submitNote(1, ReleaseActivity.this, tokenId, jsonObject, callBack);
                            }
                        } else if (upload_result.equals("failed")) {
                            ToastManager.show("发布失败，请重试");
                            tvRight.setClickable(true);
                        } else {
                            tvRight.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tvRight.setClickable(true);
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFinish(int action) {

        }

        @Override
        public void onFail(int action, Response<String> response) {
            // A network failure on either step enables the button so the user can retry.
            tvRight.setClickable(true);
        }
    };
    //用于记录光标位置
    private int cursor = 0;
    /**
     * Length of the text just before the current change, set in beforeTextChanged.
     */
    private int before_length;
    //编辑框的最大长度
    private int limit = 500;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with the application instance when the screen is destroyed.
        OkGo.getInstance().cancelTag(App.getInstance());

    }

    public static final String KEY_LNG = "lng";
    public static final String KEY_LAT = "lat";
    /**
     * Has the same value as the "des" extra read from the place screen's result.
     */
    public static final String KEY_DES = "des";
    /**
     * Place description from the map screen; null until a place is picked.
     */
    private String stringExtra;

    @OnClick({R.id.iv_left, R.id.address_select, R.id.select_topic})
    public void onViewClicked(View view) {
        Intent intent;
        int reqCode;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.select_topic:
                intent = new Intent(ReleaseActivity.this, TopicActivity.class);
                // The topic screen receives the post type, and its result arrives under
                // REQUEST_CODE.
                intent.putExtra("postType", postType);
                reqCode = REQUEST_CODE;
                startActivityForResult(intent, reqCode);
                break;
            case R.id.address_select:
                intent = new Intent(ReleaseActivity.this, MapViewSearchActivity.class);
                // The map screen is opened with type "topic", and its result arrives under
                // REQUEST_CODE2.
                intent.putExtra("type", "topic");
                reqCode = REQUEST_CODE2;
                startActivityForResult(intent, reqCode);
                break;


        }
    }

    /**
     * Forwards a tap to onMultiClick only if at least 4000 ms have passed since the last forwarded
     * tap. lastClickTime starts at 0, so the first tap always passes. Taps at t and t+3000 forward
     * only the first; a tap at t+4000 passes.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        // 两次点击按钮之间的点击间隔不能少于4000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 4000;
        private long lastClickTime;

        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onMultiClick(v);
            }
        }
    }
}
