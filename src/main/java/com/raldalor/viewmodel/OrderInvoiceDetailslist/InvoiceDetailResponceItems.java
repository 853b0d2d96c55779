/*
 * Gson model: the JSON "data" array becomes a DataItem list, which is null when the key is absent.
 */
package com.raldalor.viewmodel.OrderInvoiceDetailslist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceDetailResponceItems{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
