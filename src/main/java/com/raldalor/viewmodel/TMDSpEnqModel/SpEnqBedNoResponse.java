/*
 * Gson maps this wrapper to a JSON object whose one key holds an array of SpEnqBedNoResponseItem.
 * The setter and getter pass one list reference.
 */
package com.raldalor.viewmodel.TMDSpEnqModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpEnqBedNoResponse
{
	/**
	 * This stays null when the key is missing.
	 */
	@SerializedName("SpEnqBedNoResponse")
	private List<SpEnqBedNoResponseItem> spEnqBedNoResponse;


	public void setSpEnqBedNoResponse(List<SpEnqBedNoResponseItem> spEnqBedNoResponse)
	{
		this.spEnqBedNoResponse=spEnqBedNoResponse;
	}

	public List<SpEnqBedNoResponseItem> getSpEnqBedNoResponse(){
		return spEnqBedNoResponse;
	}

}
