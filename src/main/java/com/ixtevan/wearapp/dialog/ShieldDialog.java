/*
 * Offers two actions on one entry of a blocked list: open the blocked target, or unblock it. The
 * list and index come from the constructor and are read again on each click, and the entry's type
 * picks the target: type "3" uses toUserId and opens UserCenterActivity2, type "2" uses toAdminId
 * and opens ShopActivity. Unblocking calls WearApi.cancelShield with request code 1 and the stored
 * token. A "success" reply shows the server message, calls the caller's refreshPriorityUI and
 * closes the dialog; a "failed" reply only shows the message and leaves it open.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.bean.ShieldBean;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已屏蔽的dialog
 */

public class ShieldDialog extends BaseDialog<ShieldDialog> {

    private Context context;
    /**
     * Index into data; it must still point at the chosen entry when a button is clicked, since
     * both handlers read data.get(position) at that time.
     */
    private int position;
    private ArrayList<ShieldBean.Data> data;
    private TextView see_detail;
    private TextView relieve_shield;
    private String tokenId;
    /**
     * Called only after the server reports success, so the caller reloads its list only when the
     * unblock really took effect.
     */
    private PriorityListener listener;

    public ShieldDialog(Context context, ArrayList<ShieldBean.Data> data, int position, PriorityListener listener) {
        super(context);
        this.context = context;
        this.data = data;
        this.position = position;
        this.listener = listener;
    }

    public interface PriorityListener {
        public void refreshPriorityUI();
    }

    @Override
    public View onCreateView() {
        // Sizes the dialog at a width scale of 0.5, narrower than the 0.85 used by the other
        // dialogs here.
        widthScale(0.5f);

        // The token is read once when the view is built and reused by the unblock request.
        tokenId = StorageUtil.getTokenId(context);
        View view = View.inflate(context, R.layout.shield_dialog, null);
        see_detail = (TextView) view.findViewById(R.id.see_detail);
        relieve_shield = (TextView) view.findViewById(R.id.relieve_shield);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than "3" and "2" start nothing, but the dialog is still dismissed.
                if ("3".equals(data.get(position).type)) {
                    Intent intent = new Intent(context, UserCenterActivity2.class);
                    // Appending "" turns the numeric id into a String extra, so the receiving
                    // activity has to read it as a string.
                    intent.putExtra("userId", data.get(position).toUserId + "");
                    context.startActivity(intent);
                } else if ("2".equals(data.get(position).type)) {
                    Intent intent = new Intent(context, ShopActivity.class);
                    intent.putExtra("shopId", data.get(position).toAdminId + "");
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
        relieve_shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any other type no request is sent and the dialog stays open.
                if ("3".equals(data.get(position).type)) {
                    // A user is unblocked with its toUserId and "-1" in the shop slot; the shop
                    // branch below passes -1 as the user id and toAdminId as text.
                    WearApi.cancelShield(1, tokenId, data.get(position).toUserId,"-1", callBack);
                } else if ("2".equals(data.get(position).type)) {
                    WearApi.cancelShield(1, tokenId, -1, data.get(position).toAdminId+"", callBack);
                }
            }
        });
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            switch (requestCode) {
                case 1:
                    try {
                        // A body that is not JSON, or lacks result or message, throws
                        // JSONException; the trace is printed and neither a toast nor a refresh
                        // happens.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            listener.refreshPriorityUI();
                            dismiss();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFail(int requestCode, Response<String> response) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    };
}
