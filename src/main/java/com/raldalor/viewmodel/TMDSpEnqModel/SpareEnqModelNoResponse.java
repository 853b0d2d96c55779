/*
 * Gson maps this wrapper to a JSON object whose "SpareEnqModelNoResponse" key holds an array of
 * items. The setter and getter store and return the same list reference.
 */
package com.raldalor.viewmodel.TMDSpEnqModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpareEnqModelNoResponse
{
	/**
	 * An absent or null JSON value leaves this field null.
	 */
	@SerializedName("SpareEnqModelNoResponse")
	private List<SpareEnqModelNoResponseItem> spareEnqModelNoResponse;


	public void setSpareEnqModelNoResponse(List<SpareEnqModelNoResponseItem> spareEnqModelNoResponse)
	{
		this.spareEnqModelNoResponse=spareEnqModelNoResponse;
	}

	public List<SpareEnqModelNoResponseItem> getSpareEnqModelNoResponse(){
		return spareEnqModelNoResponse;
	}

}
