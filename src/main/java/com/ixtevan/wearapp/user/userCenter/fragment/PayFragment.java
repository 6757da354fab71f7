package com.ixtevan.wearapp.user.userCenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.PayPwdView;

/**
 * Asks for the six-digit pay password, showing the amount in "extra_content". The typed password
 * goes to the screen set with setPaySuccessCallBack, which sends it and dismisses this dialog.
 */
public class PayFragment extends DialogFragment {
    private PayPwdView.InputCallBack inputCallBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString("extra_content"));
        ((PayPwdView) view.findViewById(R.id.pay_pwd_view)).setInputCallBack(inputCallBack);
        return view;
    }
}
