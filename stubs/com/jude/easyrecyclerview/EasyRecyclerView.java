// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview.EasyRecyclerView): a plain RecyclerView, since the
// app's layouts also look the same view up as a RecyclerView; no progress, empty or error views.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class EasyRecyclerView extends RecyclerView {

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapterWithProgress(Adapter adapter) {
        setAdapter(adapter);
    }
}
