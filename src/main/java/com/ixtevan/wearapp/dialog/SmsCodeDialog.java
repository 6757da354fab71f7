/*
 * Asks for an SMS code sent to the given phone, checks it with the server and offers a resend once
 * a one-minute countdown ends. onCreateView shows the phone's last four digits and starts the
 * first countdown. Confirm sends the typed code with request code 1; resend, bound only when a
 * countdown finishes, requests a new code with request code 2. Both replies reach one callback
 * that branches on the code: a verified code notifies the caller and closes the dialog, a resent
 * code restarts the countdown. The text watcher is detached while counting and attached again when
 * the count ends.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeDialog extends BaseDialog<SmsCodeDialog> {

    private Context context;
    private String token;
    /**
     * Used for the last-four display, the verify request and the resend request, and its length
     * decides whether resend stays enabled.
     */
    private String phone;
    private TextView original_phone;
    private TextView confirm;
    private TextView cancel;
    private EditText et_content;
    private TextView reSend;
    private String inputContent;
    /**
     * Replaced by a fresh timer after each successful resend.
     */
    private MyCountDownTimer myCountDownTimer;
    private PriorityListener listener;

    public SmsCodeDialog(Context context, String phone, String token, PriorityListener listener) {
        super(context);
        this.context = context;
        this.token = token;
        this.listener = listener;
        this.phone = phone;
    }

    public interface PriorityListener {
        public void refreshPriorityUI();
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.smscode_dialog, null);
        original_phone = (TextView) inflate.findViewById(R.id.original_phone);
        confirm = (TextView) inflate.findViewById(R.id.confirm);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        et_content = (EditText) inflate.findViewById(R.id.et_content);
        reSend = (TextView) inflate.findViewById(R.id.reSend);

        // phone needs at least four characters or substring throws
        // StringIndexOutOfBoundsException; a number ending in 1234 shows 1234.
        original_phone.setText("已向您尾号 " + phone.substring(phone.length() - 4, phone.length()) + " 的手机发送验证码");

        // 60 * 1000 ms total with 1000 ms ticks, so the resend label counts down about once a
        // second for one minute before onFinish enables resend.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();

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
                // The code is sent exactly as typed, with no trimming or length check, so an empty
                // field is still submitted.
                inputContent = et_content.getText().toString();
                WearApi.verifySmsCode(1, phone, inputContent, callBack);
            }
        });

    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            // Request code 1 is the verify reply from confirm and 2 is the resend reply from the
            // resend button; any other code is ignored.
            switch (requestCode) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            // The caller is notified before the toast and dismissal, so its
                            // refresh runs while the dialog is still showing.
                            listener.refreshPriorityUI();
                            ToastManager.show(message);
                            dismiss();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("验证码已发送");
                            // A new 60-second timer replaces the field, and its ticks turn resend
                            // unclickable again until it finishes.
                            myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
                            myCountDownTimer.start();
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

    /**
     * 发送获取验证码后，倒计时控件的使用
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            reSend.setText("重发");
            // Each finish adds the watcher again; onTick removes it during the next countdown.
            et_content.addTextChangedListener(textWatcher);
            reSend.setClickable(true);
            // The resend click handler is bound here, so resend has no handler until the first
            // countdown ends.
            reSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WearApi.getBindSmsCode(2, phone, callBack);
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs on every tick; removing a watcher that is not attached changes nothing.
            et_content.removeTextChangedListener(textWatcher);
            reSend.setClickable(false);
            // The remaining time is cut to whole seconds by integer division: 59400 ms gives 59,
            // shown as "重发59s".
            reSend.setText("重发" + millisUntilFinished / 1000 + "s");
        }
    }

    TextWatcher textWatcher = new TextWatcher() {

        private CharSequence temp;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the latest text, which nothing else in this dialog reads.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The field holds the SMS code, so the eleven-character rule applies to the phone the
            // code is resent to: an 11-digit phone keeps resend enabled whatever code is typed. Any
            // other length disables it and swaps the background.
            if (phone.length() == 11) {
                reSend.setEnabled(true);
                reSend.setClickable(true);
            } else {
                reSend.setBackgroundResource(R.drawable.register_login_button_yanzhengma_shape_nophone);
                reSend.setClickable(false);
            }

        }
    };

}
