/*
 * Describes one service request found by a search: its reference number, status and tentative
 * action as strings, plus credit-note and free-replacement lists that Gson parses from nested JSON
 * arrays. Free-replacement entries become FreeReplacementDataItem objects, while credit-note
 * entries keep whatever shape the JSON gives them.
 */
package com.raldalor.viewmodel.SRSearch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SRSearchResponseItems{

	@SerializedName("SR_Ref_No")
	private String sRRefNo;

	@SerializedName("sr_status")
	private String srStatus;

	/**
	 * Element type Object, so Gson turns JSON objects into Maps and numbers into Doubles; readers
	 * must check each element's type before using it.
	 */
	@SerializedName("CreditNoteData")
	private List<Object> creditNoteData;

	/**
	 * Left null, not empty, when the key is missing, so callers should test for null before
	 * iterating.
	 */
	@SerializedName("FreeReplacementData")
	private List<FreeReplacementDataItem> freeReplacementData;

	@SerializedName("Tentative_type_of_Action")
	private String tentativeTypeOfAction;

	public void setSRRefNo(String sRRefNo){
		this.sRRefNo = sRRefNo;
	}

	public String getSRRefNo(){
		return sRRefNo;
	}

	public void setSrStatus(String srStatus){
		this.srStatus = srStatus;
	}

	public String getSrStatus(){
		return srStatus;
	}

	public void setCreditNoteData(List<Object> creditNoteData){
		this.creditNoteData = creditNoteData;
	}

	public List<Object> getCreditNoteData(){
		return creditNoteData;
	}

	public void setFreeReplacementData(List<FreeReplacementDataItem> freeReplacementData){
		this.freeReplacementData = freeReplacementData;
	}

	public List<FreeReplacementDataItem> getFreeReplacementData(){
		return freeReplacementData;
	}

	public void setTentativeTypeOfAction(String tentativeTypeOfAction){
		this.tentativeTypeOfAction = tentativeTypeOfAction;
	}

	public String getTentativeTypeOfAction(){
		return tentativeTypeOfAction;
	}

	@Override
 	public String toString(){
		// The lists print through their own toString, which for free-replacement entries calls
		// FreeReplacementDataItem.toString on each element.
		return 
			"SRSearchResponseItems{" + 
			"sR_Ref_No = '" + sRRefNo + '\'' + 
			",sr_status = '" + srStatus + '\'' + 
			",creditNoteData = '" + creditNoteData + '\'' + 
			",freeReplacementData = '" + freeReplacementData + '\'' + 
			",tentative_type_of_Action = '" + tentativeTypeOfAction + '\'' + 
			"}";
		}
}
