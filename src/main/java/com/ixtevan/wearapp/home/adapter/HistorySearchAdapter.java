/*
 * Shows a list of search words. Each row is built from item_search_history with a text view and a
 * delete icon. Taps are reported through one listener that has a separate callback for each
 * control. The adapter never changes the list itself. Removing a word is left to the listener's
 * owner, which then has to refresh the adapter.
 */
package com.ixtevan.wearapp.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.wearapp.R;

import java.util.ArrayList;

/**
 * 搜索历史: one stored search word a row; a tap on the word or on its delete icon goes to the
 * listener with the word.
 */
public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.MyHolder> {
    private Activity activity;
    private ArrayList<String> list;
    /**
     * Row clicks call this listener directly, so it must be set before any row is tapped.
     */
    private OnItemClickListener listener;

    public HistorySearchAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        // The list is kept by reference, so changes the caller makes appear after a notify call.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so RecyclerView attaches the row
        // itself and the row keeps its layout params.
        return new MyHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        // The word is captured as a final local, so each click reports the word bound at that time
        // and not a later position.
        final String name = list.get(i);
        myHolder.name.setText(name);
        // The listeners are replaced on every bind, because a recycled holder would otherwise
        // report an earlier row's word.
        myHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemNameTvClick(v, name);
            }
        });
        myHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDeleteImgClick(v, name);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemNameTvClick(View view, String name);

        void onItemDeleteImgClick(View view, String name);
    }

    /**
     * Finds the two child views once per holder, so binding does no further lookups.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView delete;

        MyHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.item_name);
            delete = (ImageView) view.findViewById(R.id.delete);
        }
    }
}
