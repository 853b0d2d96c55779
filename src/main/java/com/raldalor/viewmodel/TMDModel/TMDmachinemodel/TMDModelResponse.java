/*
 * Gson maps a JSON object keyed "TMDModelResponse" to this wrapper, which holds a list of
 * TMDModelResponseItem. The accessors share one reference.
 */
package com.raldalor.viewmodel.TMDModel.TMDmachinemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TMDModelResponse
{
	/**
	 * The name matches case-sensitively; an absent key leaves the field null.
	 */
	@SerializedName("TMDModelResponse")
	private List<TMDModelResponseItem> tMDModelResponse;


	public void setTMDModelResponse(List<TMDModelResponseItem> tMDModelResponse)
	{
		this.tMDModelResponse=tMDModelResponse;
	}

	public List<TMDModelResponseItem> getTMDModelResponse(){
		return tMDModelResponse;
	}

}
