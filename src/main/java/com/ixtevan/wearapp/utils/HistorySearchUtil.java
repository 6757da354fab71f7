/*
 * One app-wide instance wraps a private SharedPreferences file and keeps the list under KEY as a
 * JSON array string. Each change reads the whole list, edits it and writes it all back with apply,
 * so later reads see the change at once.
 */
package com.ixtevan.wearapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The stored search history, newest first, each word once. It is kept in SharedPreferences as a JSON
 * array.
 */
public class HistorySearchUtil {
    private static final String KEY = "history";
    private static HistorySearchUtil instance;
    private final SharedPreferences prefs;

    private HistorySearchUtil(Context context) {
        prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static synchronized HistorySearchUtil getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton holds no activity.
            instance = new HistorySearchUtil(context.getApplicationContext());
        }
        return instance;
    }

    public ArrayList<String> queryHistorySearchList() {
        ArrayList<String> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", giving an empty list. Text that is not a JSON array is
            // logged and yields an empty or partial list.
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Puts the word at the top; an earlier entry of the same word is removed.
     */
    public void putNewSearch(String name) {
        ArrayList<String> list = queryHistorySearchList();
        // remove drops the first equal entry, which is the only one, since every add goes through
        // here. For example, ["a","b"] with "b" becomes ["b","a"]. The list has no length limit.
        list.remove(name);
        list.add(0, name);
        save(list);
    }

    public void deleteHistorySearch(String name) {
        ArrayList<String> list = queryHistorySearchList();
        list.remove(name);
        save(list);
    }

    public void deleteAllHistorySearch() {
        // After removal the next read falls back to "[]".
        prefs.edit().remove(KEY).apply();
    }

    private void save(ArrayList<String> list) {
        prefs.edit().putString(KEY, new JSONArray(list).toString()).apply();
    }
}
