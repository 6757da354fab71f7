/*
 * A dialog where the user types a new nickname, which is sent to the server as profile data.
 * onCreateView binds the text field and the two buttons. setUiBeforShow wires them, and confirm
 * checks the length before calling WearApi.perfectInfo with request code 1. The shared callBack
 * parses the JSON reply. Only on result "success" does it notify the PriorityListener, show the
 * server message and close the dialog.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNameDialog extends BaseDialog<NickNameDialog> {
    private Context context;
    private EditText et_content;
    private String token;
    private String inputContent;
    private PriorityListener listener;
    private RecyclerView recyclerView;
    private TextView confirm, cancel;
    private ImageView close;

    public NickNameDialog(Context context, String tokenId, PriorityListener listener) {
        super(context);
        this.context = context;
        this.token = tokenId;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.nickname_dialog, null);

        et_content = (EditText) inflate.findViewById(R.id.et_content);
        confirm = (TextView) inflate.findViewById(R.id.confirm);
        cancel = (TextView) inflate.findViewById(R.id.cancel);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputContent = et_content.getText().toString();
                // Accepts 2 to 8 characters inclusive, as counted by length(), and spaces are not
                // trimmed. For example, "ab" (2) is sent, while a 1-character or 9-character entry
                // only shows a toast.
                if (inputContent.length() <= 8 && inputContent.length() >= 2) {
                    Map<String, Object> nickMap = new HashMap<>();

                    nickMap.put("nickname", inputContent);
                    // The map becomes a JSON object such as {"nickname":"ab"}, which is passed as
                    // the request payload.
                    JSONObject nickJson = new JSONObject(nickMap);

                    WearApi.perfectInfo(1, token, nickJson, callBack);
                } else {
                    ToastManager.show("昵称不符合要求");
                }
            }
        });
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> data) {
            // Only replies tagged with request code 1, the code the confirm click uses, are
            // handled.
            if (requestCode == 1) {
                try {

                    JSONObject jo = new JSONObject(data.body());

                    // If result or message is missing, getString throws JSONException. The stack
                    // trace is printed and the dialog stays open with no toast.
                    String result = jo.getString("result");
                    String message = jo.getString("message");
                    if (result.equals("success")) {
                        listener.refreshPriorityUI();
                        ToastManager.show(message);
                        dismiss();
                    } else if (result.equals("failed")) {
                        ToastManager.show(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFail(int requestCode, Response<String> data) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    };

    /**
     * Lets the host refresh its own display once a nickname change succeeds. It is called on the
     * success path, before the dialog closes.
     */
    public interface PriorityListener {
        public void refreshPriorityUI();

    }

}
