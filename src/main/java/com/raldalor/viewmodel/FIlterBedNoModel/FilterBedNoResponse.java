/*
 * Wraps the JSON array under the key FilterBedNoResponse as a list of FilterBedNoResponseItem; the
 * field stays null when that key is absent.
 */
package com.raldalor.viewmodel.FIlterBedNoModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterBedNoResponse{

	@SerializedName("FilterBedNoResponse")
	private List<FilterBedNoResponseItem> filterBedNoResponse;

	public void setFilterBedNoResponse(List<FilterBedNoResponseItem> filterBedNoResponse){
		this.filterBedNoResponse = filterBedNoResponse;
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<FilterBedNoResponseItem> getFilterBedNoResponse(){
		return filterBedNoResponse;
	}
}
