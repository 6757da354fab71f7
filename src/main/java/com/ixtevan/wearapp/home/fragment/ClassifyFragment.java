/*
 * Shows a two-level category screen. It requests the category data and builds a vertical menu of
 * top-level names inside a scroll view. A ViewPager pages through the same data, while a separate
 * frame switches between a category panel and a brand panel. The network callback parses the reply
 * with Gson and calls initTools, which fills the menu and then calls initViewPager. The menu and
 * pager stay in step because each menu row's view id is its page index, and each page change
 * recolours and scrolls the menu. currentItem is the shared selected index, kept across view
 * teardown in savedState, and the category and brand buttons drive FragmentController2.
 */
package com.ixtevan.wearapp.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Config;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.home.adapter.CategorizeProductAdapter;
import com.ixtevan.wearapp.home.bean.CategoryBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyFragment extends BaseFragment {

    /**
     * Inflater for the menu rows, taken from the context in createView before the category request
     * is sent; initTools uses it to build every row.
     */
    private LayoutInflater linflater;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.brand)
    TextView brand;
    /**
     * Index of the page last handled by onPageSelected; also the value saved in onDestroyView and
     * restored in onActivityCreated.
     */
    private int currentItem = 0;// 当前页面下标
    /**
     * Label views indexed by menu position, sized in initTools to the number of categories and
     * recoloured by changeTextColor.
     */
    private TextView[] listMenuTextViews;
    /**
     * Row views by the same index; their top offsets drive the menu scroll in changeTextLocation.
     */
    private View[] shopViews;
    /**
     * Category names in server order; its size bounds the recolour loop.
     */
    private ArrayList<String> listMenus;
    @BindView(R.id.tools)
    LinearLayout tools;
    Unbinder unbinder;
    @BindView(R.id.tools_scrollView)
    ScrollView toolsScrollView;
    @BindView(R.id.goods)
    ViewPager viewPager;
    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * Switches the frame container between panel 0 (category) and panel 1 (brand).
     */
    private FragmentController2 controller;
    /**
     * Kept on the fragment object itself rather than in saved instance state, so it lasts only as
     * long as this instance does.
     */
    private Bundle savedState;


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Menu rows carry their index as view id (see initTools), so a tap on row i moves the pager to
     * page i; the pager's onPageSelected then updates colours and scroll.
     */
    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            viewPager.setCurrentItem(i);
        }
    };


    /**
     * Scrolls the menu so the row's top edge reaches the top of the scroll view; getTop is
     * measured within the layout the rows were added to, so a row at 240 px gives
     * smoothScrollTo(0, 240).
     */
    private void changeTextLocation(int position) {
        int height = shopViews[position].getTop();
        toolsScrollView.smoothScrollTo(0, height);
    }

    /**
     * Every row except position gets a transparent background and black text, then position gets a
     * white background and the fixed highlight colour; position must be below listMenus.size().
     */
    private void changeTextColor(int position) {

        for (int i = 0; i < listMenus.size(); i++) {
            if (position != i) {
                listMenuTextViews[i].setBackgroundColor(Color.TRANSPARENT);
                listMenuTextViews[i].setTextColor(Color.BLACK);

            }
        }
        listMenuTextViews[position].setBackgroundColor(Color.WHITE);
        listMenuTextViews[position].setTextColor(-41634);

    }

    /**
     * Copies out the names, sizes both arrays to match, and gives each inflated row id i and the
     * shared click listener before appending it. Must run after categoryBean is assigned, because
     * initViewPager reads categoryBean.data rather than the list argument.
     */
    private void initTools(View view, ArrayList<CategoryBean.Data> list) {
        listMenus = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listMenus.add(list.get(i).name);
        }
        shopViews = new View[listMenus.size()];
        listMenuTextViews = new TextView[listMenus.size()];
        // 获取listMenu控件
        LinearLayout listMenuView = (LinearLayout) view.findViewById(R.id.tools);
        // 通过填充器把下面的布局界面加载进来
        for (int i = 0; i < listMenus.size(); i++) {
            View listmenu_item = linflater.inflate(R.layout.itemview_categorize_listmenus, null);
            // The id doubles as the page index that menuClickListener reads back.
            listmenu_item.setId(i);// 设置下标
            listmenu_item.setOnClickListener(menuClickListener);
            TextView listMenuTextView = (TextView) listmenu_item.findViewById(R.id.textView);
            listMenuTextView.setText(listMenus.get(i));
            listMenuView.addView(listmenu_item);
            listMenuTextViews[i] = listMenuTextView;
            shopViews[i] = listmenu_item;
        }
        initViewPager();
    }


    /**
     * Backs the pager with an adapter over the same category list, so page i matches menu row i,
     * and registers the listener that keeps the menu in sync.
     */
    private void initViewPager() {
        for (int j = 0; j < categoryBean.data.size(); j++) {
        }
        categorizeProductAdapter = new CategorizeProductAdapter(getChildFragmentManager(), categoryBean.data);
        viewPager.setAdapter(categorizeProductAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // Runs for swipes and for setCurrentItem calls from the menu. Scrolling happens only when
        // the index changes, while recolouring always runs. Example: on page 0 the user swipes to
        // page 2, so the menu scrolls to row 2, row 2 is highlighted and currentItem becomes 2.
        @Override
        public void onPageSelected(int id) {
            if (viewPager.getCurrentItem() != id)
                viewPager.setCurrentItem(id);
            if (currentItem != id)
                changeTextLocation(id);
            changeTextColor(id);
            currentItem = id;
        }
    };
    private View view;
    private CategoryBean categoryBean;
    private CategorizeProductAdapter categorizeProductAdapter;


    /**
     * Inflates the layout and sends the category request as type 1, whose reply arrives in
     * callBack. It then builds the panel controller on the activity's fragment manager with the
     * frame container and shows panel 0 first.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_classify, container, false);
        setHasOptionsMenu(true);
        linflater = LayoutInflater.from(getContext());
        WearApi.category(1, callBack);

        viewPager = (ViewPager) view.findViewById(R.id.goods);
        controller = FragmentController2.getInstance(getActivity(), R.id.frame);
        controller.showFragment(0);
        return view;
    }

    /**
     * Restores currentItem from savedState, if an earlier view of this same instance saved it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the ButterKnife fields to the view the base class returns; the binding assigns
        // viewPager again along with the other fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding nulls the bound views; the index is captured afterwards, which works because
     * currentItem is a plain field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        savedState = saveState();

    }

    private void restoreState() {
        if (savedState != null) {
            currentItem = savedState.getInt("index");
        }
    }

    private Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", currentItem);
        return bundle;
    }

    /**
     * Handles replies by request type, and only type 1 is processed. The body is parsed twice:
     * first as a JSONObject to check that result equals success, then with Gson into CategoryBean.
     * A missing result key throws JSONException, which is only printed. Failure and finish do
     * nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int type, Response<String> response) {
            try {
                if (type == 1) {
                    JSONObject jsonObject1 = new JSONObject(response.body());
                    if (jsonObject1.getString("result").equals("success") && viewPager != null) {
                        Gson gson = new Gson();
                        categoryBean = gson.fromJson(response.body(), CategoryBean.class);
                        initTools(view, categoryBean.data);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFail(int type, Response<String> response) {

        }

        @Override
        public void onFinish(int type) {

        }
    };
    /**
     * The category button shows controller panel 0 and the brand button shows panel 1.
     */
    @OnClick({R.id.category, R.id.brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category:
                showCategoryFragment();
                break;
            case R.id.brand:
                showBrandFragment();
                break;
        }
    }


    //选择测分类的方法
    private void showCategoryFragment() {

        controller.showFragment(0);

    }

    //选择品牌分类方法
    private void showBrandFragment() {
        controller.showFragment(1);

    }


}
