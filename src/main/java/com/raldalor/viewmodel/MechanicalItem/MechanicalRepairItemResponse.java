/*
 * Wraps a JSON object whose "MechanicalRepairItemResponse" array Gson parses into a list of items,
 * and adds a toString for logging.
 */
package com.raldalor.viewmodel.MechanicalItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MechanicalRepairItemResponse{

	@SerializedName("MechanicalRepairItemResponse")
	private List<MechanicalRepairItemResponseItem> mechanicalRepairItemResponse;

	public void setMechanicalRepairItemResponse(List<MechanicalRepairItemResponseItem> mechanicalRepairItemResponse){
		this.mechanicalRepairItemResponse = mechanicalRepairItemResponse;
	}

	public List<MechanicalRepairItemResponseItem> getMechanicalRepairItemResponse(){
		return mechanicalRepairItemResponse;
	}

	/**
	 * The list is joined in as text. With Gson's default ArrayList, one item prints as "...=
	 * '[MechanicalRepairItemResponseItem{...}]'}", using each item's own toString, and a null list
	 * prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"MechanicalRepairItemResponse{" + 
			"mechanicalRepairItemResponse = '" + mechanicalRepairItemResponse + '\'' + 
			"}";
		}
}
