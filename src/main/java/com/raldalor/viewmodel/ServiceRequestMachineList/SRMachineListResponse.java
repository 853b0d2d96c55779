/*
 * Gson model whose "result" array becomes a list of this package's ResultItem, null when the key
 * is absent.
 */
package com.raldalor.viewmodel.ServiceRequestMachineList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SRMachineListResponse{

	@SerializedName("result")
	private List<ResultItem> result;

	public List<ResultItem> getResult(){
		return result;
	}
}
