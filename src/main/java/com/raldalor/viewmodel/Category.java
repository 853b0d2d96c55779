/*
 * Gson model for a JSON object, read through its "value" key.
 */
package com.raldalor.viewmodel;

import com.google.gson.annotations.SerializedName;

public class Category{

	@SerializedName("value")
	private String value;

	public String getValue(){
		return value;
	}
}
