/*
 * Binds ContentBFragment's recyclerview field to the view with id recyclerview when
 * ButterKnife.bind is called; binding fails if the view is absent or is not an EasyRecyclerView.
 * unbind clears the field and the target, so calling it twice throws IllegalStateException.
 */
package com.ixtevan.wearapp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ixtevan.wearapp.R;

public class ContentBFragment_ViewBinding<T extends ContentBFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ContentBFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerview = null;

        this.target = null;
    }
}
