/*
 * Wraps the SpareEnquiryModelResponseItem list that Gson reads from the JSON key of the same name
 * as the class; the getter returns that list itself, or null when the key is absent.
 */
package com.raldalor.viewmodel.SpareEnquiryMachineModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpareEnquiryModelResponse {

	@SerializedName("SpareEnquiryModelResponse")
	private List<SpareEnquiryModelResponseItem> spareEnquiryModelResponse;

	public void setSpareEnquiryModelResponse(List<SpareEnquiryModelResponseItem> spareEnquiryModelResponse){
		this.spareEnquiryModelResponse = spareEnquiryModelResponse;
	}

	public List<SpareEnquiryModelResponseItem> getSpareEnquiryModelResponse(){
		return spareEnquiryModelResponse;
	}
}
