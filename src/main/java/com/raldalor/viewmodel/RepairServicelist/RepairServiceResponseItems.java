/*
 * Gson model: the JSON "result" array becomes a ResultItem list, which is null when the key is
 * absent.
 */
package com.raldalor.viewmodel.RepairServicelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepairServiceResponseItems{

	@SerializedName("result")
	private List<ResultItem> result;

	public List<ResultItem> getResult(){
		return result;
	}
}
