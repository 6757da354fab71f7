/*
 * Lets the user pick a place through AMap's POI search and returns it to the caller as the
 * activity result. initData reads the city and the stored coordinates, wires the list, the back
 * icon and the search box, and then runs an empty-keyword search. Every text change runs search
 * again. search issues an asynchronous query and forwards only the reply for the latest keyword to
 * onPoiSearched, which replaces the list contents. Tapping a row sets RESULT_OK with the place's
 * title and coordinates and finishes.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.adapter.PoiSearch_adapter;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

/**
 * Picks a place with the map POI search: first the places around the located position, then those
 * matching the typed keyword in the city the caller names ("cityName", else the located city). The
 * tapped place goes back as "des" (its name), "lat" and "lng".
 */
public class MapViewSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * This backing list is shared with the adapter; onPoiSearched refills it in place and
     * notifies, so the adapter keeps the same reference.
     */
    private ArrayList<PoiItem> poiList = new ArrayList<>();
    private PoiSearch_adapter adapter;
    private String cityName;
    /**
     * Holds the located position, or null when no coordinates are stored; without it the nearby
     * search is skipped.
     */
    private LatLonPoint center;
    /**
     * Holds the keyword of the most recent search; each reply is compared against it to drop
     * answers to keywords the user has already typed past.
     */
    private String lastKeyword;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_map_view_search);
    }

    @Override
    protected void initData() {
        cityName = getIntent().getStringExtra("cityName");
        // A "cityName" extra from the caller takes priority; the stored located city is only the
        // fallback.
        if (cityName == null) {
            cityName = StorageUtil.getValue(this, "location_city");
        }
        String lat = StorageUtil.getValue(this, "current_latitude");
        String lng = StorageUtil.getValue(this, "current_longitude");
        // Both stored values must be non-blank; only then are they parsed as decimal latitude and
        // longitude.
        if (!"".equals(lat) && !"".equals(lng)) {
            center = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
        }
        ListView lvPoi = findViewById(R.id.lv_poi);
        adapter = new PoiSearch_adapter(this, poiList);
        lvPoi.setAdapter(adapter);
        lvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem item = poiList.get(position);
                Intent intent = new Intent();
                intent.putExtra("des", item.getTitle());
                // The coordinates go back as strings, built by appending an empty string to each
                // double.
                intent.putExtra("lat", item.getLatLonPoint().getLatitude() + "");
                intent.putExtra("lng", item.getLatLonPoint().getLongitude() + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        // This shows the nearby list before anything is typed.
        search("");
    }

    /**
     * With a keyword, searches the city; without one, the buildings and addresses around the located
     * position (nearest first).
     */
    private void search(String keyword) {
        lastKeyword = keyword;
        final String searched = keyword;
        // An empty keyword selects nearby mode, so typing and then clearing the box returns to the
        // nearby list.
        boolean around = "".equals(keyword);
        // Nearby mode needs a centre; with none, no query is sent and the list keeps what it
        // already shows.
        if (around && center == null) {
            return;
        }
        // In nearby mode the query is narrowed to the building and address categories. A keyword
        // search leaves the type blank and searches within cityName.
        PoiSearch.Query query = new PoiSearch.Query(keyword, around ? "商务住宅|地名地址信息" : "", cityName);
        // Only one page of up to 20 results is requested; later pages are never fetched.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        if (around) {
            // The search bound is a circle of 1000 metres around the located centre.
            poiSearch.setBound(new PoiSearch.SearchBound(center, 1000));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // Replies can arrive out of order. For example, typing "a" then "ab" fires two
                // searches; if the "a" reply comes last, searched "a" no longer equals lastKeyword
                // "ab", so it is dropped.
                if (searched.equals(lastKeyword)) {
                    MapViewSearchActivity.this.onPoiSearched(result, code);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Any other code, or a null result, toasts a failure and leaves the previous list on
        // screen.
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null) {
            poiList.clear();
            poiList.addAll(result.getPois());
            adapter.notifyDataSetChanged();
        } else {
            ToastManager.show("搜索失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
