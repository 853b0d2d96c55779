/*
 * Gson maps this wrapper to a JSON object whose one key holds an array of
 * SpareProductCatagoryResponseItem. The setter and getter store and return the same list
 * reference.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpareProductCatagoryResponse
{
	/**
	 * If this exact, case-sensitive key is absent from the JSON, the field stays null rather than
	 * becoming an empty list.
	 */
	@SerializedName("SpareProductCatagoryResponse")
	private List<SpareProductCatagoryResponseItem> spareProductCatagoryResponse;


	public void setSpareProductCatagoryResponse(List<SpareProductCatagoryResponseItem> spareProductCatagoryResponse)
	{
		this.spareProductCatagoryResponse=spareProductCatagoryResponse;
	}

	public List<SpareProductCatagoryResponseItem> getSpareProductCatagoryResponse(){
		return spareProductCatagoryResponse;
	}

}
