/*
 * Wraps a JSON object whose "ProductCategoryResponse" key holds an array, which Gson parses into a
 * list of ProductCategoryResponseItem; the list stays null when the key is absent.
 */
package com.raldalor.viewmodel.SpareCatagoryTMD;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategoryResponse{

	@SerializedName("ProductCategoryResponse")
	private List<ProductCategoryResponseItem> productCategoryResponse;

	public void setProductCategoryResponse(List<ProductCategoryResponseItem> productCategoryResponse){
		this.productCategoryResponse = productCategoryResponse;
	}

	public List<ProductCategoryResponseItem> getProductCategoryResponse(){
		return productCategoryResponse;
	}

}
