/*
 * Lets the user file a complaint against a rider for one order. The order number, rider id and
 * rider name arrive as intent extras, the complaint reasons are fetched on start, and up to three
 * photos can be picked and shown in a three-column grid. One shared CallBack handles every
 * response and tells the requests apart by their what code: 1 loads the reasons, 3 is the image
 * upload and 4 is the complaint submission. Submitting checks for a selected reason and a
 * description. With photos it uploads them first and sends the complaint only from the code-3
 * response, using the returned URLs; without photos it sends the complaint at once. A successful
 * code-4 response closes the screen.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.ComplaintReasonDialog;
import com.ixtevan.wearapp.home.PhotoViewActivity;
import com.ixtevan.wearapp.home.adapter.ImageAdapter;
import com.ixtevan.wearapp.user.bean.ComplaintBean;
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

/**
 * 投诉骑手
 */

public class ComplaintActivity extends BaseActivity {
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
    @BindView(R.id.rider_name)
    TextView riderName;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.problem_type)
    TextView problemType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.connect_person)
    TextView connectPerson;
    @BindView(R.id.connect_phone)
    TextView connectPhone;
    @BindView(R.id.submit_complaint)
    TextView submitComplaint;
    @BindView(R.id.pic_gv)
    RecyclerView pic_gv;
    /**
     * Token read from StorageUtil in initData and passed to the reason and complaint requests.
     */
    private String tokenId;
    /**
     * Order number, rider id and rider name come from the intent extras orderNum, riderId and
     * riderName. orderNum and riderId are sent as orderNo and deliveryUserId.
     */
    private String orderNum;
    private String riderId;
    private String rider_name;
    private ComplaintReasonDialog complaintReasonDialog;
    /**
     * Filled by the code-1 response, which arrives asynchronously and is appended. The reason
     * dialog therefore gets whatever has arrived by the time it opens, and submit reads the
     * selection from each entry's getSelect().
     */
    private ArrayList<ComplaintBean.Data> reasons = new ArrayList<>();
    //文字原因
    private String complaintReason = "";
    //原因ID
    private String complaintId = "";
    /**
     * Holds the list last returned by the picker; it is emptied once its paths are copied into
     * selectedPaths.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Local paths of the chosen images, capped at three in onActivityResult. The image adapter is
     * built on this list, and it is also handed to the picker and the photo viewer.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * URLs from the code-3 upload response, in the order returned. The first three become image1
     * to image3 of the complaint.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    private File filedan;
    private ImageAdapter imageAdapter;
    /**
     * Camera tile added as the grid's footer. Tapping it opens the picker, and it is hidden when
     * three images are selected.
     */
    private View header;

    @Override
    protected void initListener() {

    }

    /**
     * Fills the order and rider labels, requests the reason list under code 1, and sets up the
     * image grid.
     */
    @Override
    protected void initData() {
        toolbarTitle.setText("投诉骑手");
        tokenId = StorageUtil.getTokenId(this);
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        riderId = intent.getStringExtra("riderId");
        rider_name = intent.getStringExtra("riderName");
        orderNumber.setText(orderNum);
        riderName.setText(rider_name);
        //获取投诉原因
        WearApi.complaintRiderReason(1, tokenId, callBack);

        //上传图片显示
        imageAdapter = new ImageAdapter(R.layout.layout, selectedPaths);
        header = LayoutInflater.from(this).inflate(R.layout.layoutxiangji, null);
        imageAdapter.addFooterView(header);
        pic_gv.setAdapter(imageAdapter);
        pic_gv.setLayoutManager(new GridLayoutManager(this, 3));
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlbum();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.iamge:
                        // Positions at or past selectedPaths.size() are not image items, so the
                        // guard limits viewer launches to real images. The viewer gets the whole
                        // list and the tapped index; for example, tapping the second image opens
                        // it at currPos 1.
                        if (i <= selectedPaths.size() - 1) {
                            Intent intent = new Intent(ComplaintActivity.this, PhotoViewActivity.class);
                            intent.putExtra("currPos", i);
                            intent.putStringArrayListExtra("imgs", selectedPaths);
                            startActivity(intent);
                        }
                        break;
                    case R.id.delete:
                        // After a removal the camera tile is shown again once fewer than three
                        // paths remain. For example, deleting one of three images leaves two and
                        // brings the tile back.
                        if (i <= selectedPaths.size() - 1) {
                            imageAdapter.remove(i);
                            if (selectedPaths.size() < 3) {
                                header.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_complaint);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * Each response is first read as raw JSON for result and message. org.json getString throws
     * JSONException if either key is absent; the exception's stack trace is printed and the case
     * stops there.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            // Only when result is success is the body parsed again with Gson and
                            // its data appended to reasons.
                            ComplaintBean complaintBean = new Gson().fromJson(response.body(), ComplaintBean.class);
                            reasons.addAll(complaintBean.data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            JSONArray data = object.getJSONArray("data");
                            // Cleared so that a resubmit holds only this upload's URLs. Each array
                            // element is added via toString.
                            uploadedUrls.clear();
                            for (int i = 0; i < data.length(); i++) {
                                uploadedUrls.add(data.get(i).toString());
                            }
                            Map<String, Object> params = new HashMap<>();
                            // Only as many image keys as there are URLs are added. Two URLs give
                            // image1 and image2 and no image3, and URLs past the third are not
                            // sent.
                            if (uploadedUrls.size() > 0) {
                                params.put("image1", uploadedUrls.get(0));
                            }
                            if (uploadedUrls.size() > 1) {
                                params.put("image2", uploadedUrls.get(1));
                            }
                            if (uploadedUrls.size() > 2) {
                                params.put("image3", uploadedUrls.get(2));
                            }
                            // These four fields match the no-photo branch in onViewClicked, so
                            // both routes send the same complaint apart from the image keys.
                            params.put("orderNo", orderNum);
                            params.put("remark", complaintReason);
                            params.put("reasonId", complaintId);
                            params.put("deliveryUserId", riderId);
                            JSONObject jsonObject = new JSONObject(params);
                            // When photos exist the complaint is sent only from here, after the
                            // upload has answered.
                            WearApi.complaintRider(4, tokenId, jsonObject, callBack);
                        } else {
                            ToastManager.show("图片上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // The server message is shown whatever the result, but only success closes
                        // the screen.
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };

    @OnClick({R.id.iv_left, R.id.problem_type, R.id.submit_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.problem_type:
                // A new dialog is built on each tap from the current reasons list. Its callback
                // only updates the label; the chosen reason is read at submit from each reason's
                // getSelect() flag.
                complaintReasonDialog = new ComplaintReasonDialog(ComplaintActivity.this, reasons, new ComplaintReasonDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String reason) {
                        problemType.setText(reason);
                    }
                });
                complaintReasonDialog.onCreateView();
                complaintReasonDialog.setUiBeforShow();
                complaintReasonDialog.setCancelable(true);
                complaintReasonDialog.setCanceledOnTouchOutside(true);
                complaintReasonDialog.show();
                break;
            case R.id.submit_complaint:
                // The description is the trimmed text of etContent, so input made only of spaces
                // counts as empty.
                complaintReason = "";
                complaintReason = complaintReason + etContent.getText().toString().trim();
                String content = "";
                // Takes the id of the first reason marked as selected. If none is marked,
                // complaintId keeps its previous value.
                for (int i = 0; i < reasons.size(); i++) {
                    if (reasons.get(i).getSelect()) {
                        complaintId = "" + reasons.get(i).id;
                        break;
                    }
                }
                // The checks run in this order: reason, then description, then images. Each failed
                // check shows one toast and sends nothing.
                if ("".equals(complaintId)) {
                    content = "请选择投诉原因";
                    ToastManager.show(content);
                } else {
                    if ("".equals(complaintReason)) {
                        content = "请输入投诉描述";
                        ToastManager.show(content);
                    } else {
                        // With images, each path becomes a File through FilesUtil.getSmallBitmap
                        // and the list is uploaded under code 3. The complaint itself follows in
                        // the code-3 branch of the callback.
                        if (selectedPaths.size() != 0) {
                            // Cleared first so that a repeated submit does not resend files from
                            // an earlier attempt.
                            uploadFiles.clear();
                            for (String path : selectedPaths) {
                                Log.i("fabuActivitys", path);
                                filedan = FilesUtil.getSmallBitmap(this, path);
                                uploadFiles.add(filedan);
                            }
                            WearApi.uploadImgs(3, this, uploadFiles, callBack);
                        } else {
                            // Without images the complaint goes out directly under code 4, with no
                            // image keys.
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderNo", orderNum);
                            params.put("remark", complaintReason);
                            params.put("reasonId", complaintId);
                            params.put("deliveryUserId", riderId);
                            JSONObject jsonObject = new JSONObject(params);
                            WearApi.complaintRider(4, tokenId, jsonObject, callBack);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the picker with a limit of three, the camera and GIFs allowed, and preview off. The
     * current selectedPaths are preselected, and onActivityResult replaces the selection with the
     * returned list.
     */
    private void openAlbum() {
        PhotoPicker.builder()
                .setPhotoCount(3)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .setSelected(selectedPaths)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. A null data intent leaves the selection
        // unchanged.
        if (requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                selectedPaths.clear();
                selectedPaths.addAll(photos);
                if (photos != null) {
                    photos.clear();
                }
                // Trims from the end down to three paths. With four paths, index 3 is removed and
                // the loop stops at size 3.
                if (selectedPaths.size() > 3) {
                    for (int size = selectedPaths.size(); size > 3; size--) {
                        selectedPaths.remove(size - 1);
                    }
                }
                // Exactly three images hide the camera tile.
                if (selectedPaths.size() == 3) {
                    header.setVisibility(View.GONE);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Files built from selectedPaths on each submit and handed to WearApi.uploadImgs.
     */
    ArrayList<File> uploadFiles = new ArrayList<>();

}
