/*
 * Holds the TMDAssetsResponseItem list that Gson fills from the TMDAssetsResponse JSON key; the
 * field stays null when that key is missing.
 */
package com.raldalor.viewmodel.TMDAssetsList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TMDAssetsResponse{

	@SerializedName("TMDAssetsResponse")
	private List<TMDAssetsResponseItem> tMDAssetsResponse;

	public void setTMDAssetsResponse(List<TMDAssetsResponseItem> tMDAssetsResponse){
		this.tMDAssetsResponse = tMDAssetsResponse;
	}

	public List<TMDAssetsResponseItem> getTMDAssetsResponse(){
		return tMDAssetsResponse;
	}
}
