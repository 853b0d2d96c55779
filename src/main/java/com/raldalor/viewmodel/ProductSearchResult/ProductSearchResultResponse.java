/*
 * Gson model of a part search response. The search screen copies its "data" list into the results
 * only when that list is non-null.
 */
package com.raldalor.viewmodel.ProductSearchResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSearchResultResponse{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
