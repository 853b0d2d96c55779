/*
 * Gson model pairing a display label with a product group id, read from the keys "label" and
 * "ProductGroup_id".
 */
package com.raldalor.viewmodel.SpareCatagoryTMD;

import com.google.gson.annotations.SerializedName;

public class ProductCategoryResponseItem{

	@SerializedName("label")
	private String label;

	@SerializedName("ProductGroup_id")
	private String productGroupId;

	public String getLabel(){
		return label;
	}

	public String getProductGroupId(){
		return productGroupId;
	}
}
