/*
 * Wraps a JSON object whose "SpareEnquiryListResponse" key holds an array; Gson builds one
 * SpareEnquiryListResponseItem per element, and the list stays null when the key is absent.
 */
package com.raldalor.viewmodel.SpareEnqList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpareEnquiryListResponse{

	@SerializedName("SpareEnquiryListResponse")
	private List<SpareEnquiryListResponseItem> spareEnquiryListResponse;

	public void setSpareEnquiryListResponse(List<SpareEnquiryListResponseItem> spareEnquiryListResponse){
		this.spareEnquiryListResponse = spareEnquiryListResponse;
	}

	public List<SpareEnquiryListResponseItem> getSpareEnquiryListResponse(){
		return spareEnquiryListResponse;
	}

}
