/*
 * Carries the SpareOrderdrawingNoResponseItem list Gson reads from the JSON key of the same name,
 * and hands out that same list reference, so callers that change it change this object.
 */
package com.raldalor.viewmodel.SpareOrderID;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpareOrderdrawingNoResponse{

	@SerializedName("SpareOrderdrawingNoResponse")
	private List<SpareOrderdrawingNoResponseItem> spareOrderdrawingNoResponse;

	public void setSpareOrderdrawingNoResponse(List<SpareOrderdrawingNoResponseItem> spareOrderdrawingNoResponse){
		this.spareOrderdrawingNoResponse = spareOrderdrawingNoResponse;
	}

	public List<SpareOrderdrawingNoResponseItem> getSpareOrderdrawingNoResponse(){
		return spareOrderdrawingNoResponse;
	}
}
