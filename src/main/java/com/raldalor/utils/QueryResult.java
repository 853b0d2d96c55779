/*
 * Wraps the JSON array under the key "items"; the getter returns the stored list itself, not a
 * copy.
 */
package com.raldalor.utils;

import com.google.gson.annotations.Expose;

import java.util.List;

public class QueryResult {
    @Expose
    private List<QueryItems> items;

    public List<QueryItems> getQueryItemsList() {
        return items;
    }

    public void setQueryItemsList(List<QueryItems> items) {
        this.items = items;
    }

}
