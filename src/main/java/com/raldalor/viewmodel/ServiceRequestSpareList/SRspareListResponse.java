/*
 * Gson model whose "result" array becomes a list of ResultItem, null when the key is absent.
 */
package com.raldalor.viewmodel.ServiceRequestSpareList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SRspareListResponse{

	@SerializedName("result")
	private List<ResultItem> result;

	public List<ResultItem> getResult(){
		return result;
	}
}
