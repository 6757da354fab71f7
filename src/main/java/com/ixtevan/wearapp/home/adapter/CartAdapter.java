/*
 * Shows a shopping cart grouped by shop. Each row holds the shop name, a group checkbox, a delete
 * icon and a nested ListBaseAdapter for that shop's goods. Check and delete clicks from both
 * levels go to listeners set through the three setters. Goods checks are handled here first: they
 * update the `ischeck` flags in the shared list, work out the group's check state and trigger a
 * redraw. removeChecked later prunes that same list by those flags. Every listener must be set
 * before the first click, because each is called directly.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopCartBean;
import com.ixtevan.wearapp.home.itemclick.OnClickChildDeleteListener;
import com.ixtevan.wearapp.home.itemclick.OnClickDeleteListener;
import com.ixtevan.wearapp.home.itemclick.OnClickListenterModel;
import com.ixtevan.wearapp.home.itemclick.OnItemMoneyClickListener;
import com.ixtevan.wearapp.home.itemclick.OnViewItemClickListener;
import com.ixtevan.wearapp.widget.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private Context context;
    private List<ShopCartBean.Data> list;
    private LayoutInflater layoutInflater;
    /**
     * Shared by all groups; it holds the result of the most recent group-check computation from a
     * goods click.
     */
    public boolean isCheck = false;
    private OnClickDeleteListener mOnClickDeleteListener = null;//点击删除item事件
    private OnViewItemClickListener mOnItemClickListener = null;
    private OnItemMoneyClickListener onItemMoneyClickListener = null;
    /**
     * Reassigned on every bind, so it refers to the child adapter of the row bound most recently,
     * not to any fixed shop.
     */
    public ListBaseAdapter listBaseAdapter;

    public CartAdapter(Context context, List<ShopCartBean.Data> list) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final CartAdapter.ViewHolder holder, final int position) {
        holder.tvChild.setText(list.get(position).shopName);
        holder.cbChild.setChecked(list.get(position).ischeck);
        //子item
        listBaseAdapter = new ListBaseAdapter(context, position, list.get(position).goods);
        holder.listView.setAdapter(listBaseAdapter);
        //组别改变
        holder.cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the checkbox state after the click. The group's `ischeck` in the list is
                // not changed here; that is left to the listener.
                mOnItemClickListener.onItemClick(holder.cbChild.isChecked(), v, position);
            }
        });
        holder.group_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins every goods' cartId with a comma after each one. For example, cartIds 12
                // and 15 give "12,15," with a trailing comma.
                StringBuffer id = new StringBuffer();
                for (int i = 0; i < list.get(position).goods.size(); i++) {
                    id.append(list.get(position).goods.get(i).cartId + ",");
                }
                String ids = id.toString();
                mOnClickDeleteListener.onItemClick(view, ids);
            }
        });
        //子item点击
        listBaseAdapter.setOnClickListenterModel(new OnClickListenterModel() {
            @Override
            public void onItemClick(boolean isChecked, View v, int position1, int position_child) {
                // Collects only goods whose stock goodsNum is at least the quantity num. These are
                // the goods whose checkbox ListBaseAdapter shows; over-quantity goods are ignored
                // for the group state.
                ArrayList<ShopCartBean.Data.Goods> array = new ArrayList<>();
                list.get(position1).goods.get(position_child).ischeck = isChecked;
                for (int i = 0; i < list.get(position1).goods.size(); i++) {
                    if (list.get(position1).goods.get(i).goodsNum >= list.get(position1).goods.get(i).num) {
                        array.add(list.get(position1).goods.get(i));
                    }
                }
                int wucnshu = array.size();

                // With other than one eligible goods, the group counts as checked only when every
                // eligible goods is checked, and the loop stops at the first unchecked one. With
                // zero eligible goods the loop never runs, so the group takes the previous isCheck
                // value. With exactly one, the click is forwarded as if the group checkbox itself
                // had been clicked.
                if (wucnshu != 1) {
                    for (int i = 0; i < wucnshu; i++) {
                        if (array.get(i).ischeck == false) {
                            isCheck = false;
                            break;
                        } else {
                            isCheck = true;
                        }
                    }
                    list.get(position1).ischeck = isCheck;
                    onItemMoneyClickListener.onItemClick(v, position1);
                    notifyDataSetChanged();
                } else {
                    mOnItemClickListener.onItemClick(isChecked, v, position1);
                }

            }
        });
        listBaseAdapter.setOnClickChildDeleteListenter(new OnClickChildDeleteListener() {
            @Override
            public void onItemClick(View v, int position_child) {
                // The int received here is the cartId that ListBaseAdapter passes on a delete
                // click. It becomes a string with no trailing comma, unlike the group delete.
                mOnClickDeleteListener.onItemClick(v, "" + position_child);
            }
        });
    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_group, parent, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChild;//大组
        public CheckBox cbChild;//组框
        public LinearLayoutForListView listView;
        public ImageView group_delete;

        public ViewHolder(View view) {
            super(view);
            tvChild = (TextView) view.findViewById(R.id.tv_group);
            cbChild = (CheckBox) view.findViewById(R.id.cb_group);
            listView = (LinearLayoutForListView) view.findViewById(R.id.listview_cart);
            group_delete = (ImageView) view.findViewById(R.id.group_delete);
        }
    }

    /**
     * Walks backwards so that removing an entry does not shift the indexes still to be visited. A
     * checked shop is removed whole; otherwise only its checked goods are removed.
     */
    public void removeChecked() {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).ischeck) {
                list.remove(i);
                notifyItemRemoved(i);
                // Rebinds the rows after the removed one, so their click handlers capture their
                // new positions.
                notifyItemRangeChanged(i, list.size());
            } else {
                for (int j = list.get(i).goods.size() - 1; j >= 0; j--) {
                    if (list.get(i).goods.get(j).ischeck) {
                        list.get(i).goods.remove(j);
                        // A shop whose goods are all removed this way stays in the list, so its row
                        // is only redrawn.
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    //删除回调
    public void setOnClickDeleteListener(OnClickDeleteListener onItemClickListener) {
        mOnClickDeleteListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemMoneyClickListener(OnItemMoneyClickListener onItemMoneyClickListener) {
        this.onItemMoneyClickListener = onItemMoneyClickListener;
    }
}
