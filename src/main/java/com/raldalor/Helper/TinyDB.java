package com.raldalor.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldalor.viewmodel.ProductSearchResult.DataItem;

import java.util.ArrayList;

/**
 * Keeps lists of cart lines as JSON in SharedPreferences.
 */
public class TinyDB {

    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * The stored list, or an empty one when nothing is stored under the key.
     */
    public ArrayList<DataItem> getListObject(String key) {
        ArrayList<DataItem> list = gson.fromJson(preferences.getString(key, ""),
                new TypeToken<ArrayList<DataItem>>() {}.getType());
        return list != null ? list : new ArrayList<DataItem>();
    }

    public void putListObject(String key, ArrayList<DataItem> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }
}
