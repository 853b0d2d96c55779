/*
 * Gson model that keeps only the "id" string of its JSON object.
 */
package com.raldalor.viewmodel.RazorPayOrderDetails;

import com.google.gson.annotations.SerializedName;

public class RazorPayOrderIdResponse{

	@SerializedName("id")
	private String id;

	public String getId(){
		return id;
	}
}
