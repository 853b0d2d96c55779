/*
 * Gson container that turns the JSON "AssetsListResponse" array into a list of
 * AssetsListResponseItem records, read and replaced through a plain getter and setter.
 */
package com.raldalor.viewmodel.MyAssetsModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetsListResponse{

	@SerializedName("AssetsListResponse")
	private List<AssetsListResponseItem> assetsListResponse;

	public void setAssetsListResponse(List<AssetsListResponseItem> assetsListResponse){
		this.assetsListResponse = assetsListResponse;
	}

	public List<AssetsListResponseItem> getAssetsListResponse(){
		return assetsListResponse;
	}

}
