/*
 * Gson model of one label and value pair. Both are strings filled from JSON and exposed through
 * getters only.
 */
package com.raldalor.viewmodel.McEnqProductIntrst;

import com.google.gson.annotations.SerializedName;

public class ProductNameItem{

	@SerializedName("label")
	private String label;

	@SerializedName("value")
	private String value;

	public String getLabel(){
		return label;
	}

	public String getValue(){
		return value;
	}
}
