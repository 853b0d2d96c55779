/*
 * Gson model: the JSON "result" array becomes a ResultItem list, which is null when the key is
 * absent.
 */
package com.raldalor.viewmodel.DraftRepairServicelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DraftRepairServicelistResponse{

	@SerializedName("result")
	private List<ResultItem> result;

	public List<ResultItem> getResult(){
		return result;
	}
}
