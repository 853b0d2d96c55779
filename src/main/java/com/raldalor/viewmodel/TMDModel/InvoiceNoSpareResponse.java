/*
 * Holds the two lists Gson reads from the InvoiceData and List keys of one JSON response; each is
 * null on its own when its key is absent.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceNoSpareResponse{

	@SerializedName("InvoiceData")
	private List<InvoiceDataItem> invoiceData;

	@SerializedName("List")
	private List<ListItem> list;

	public List<InvoiceDataItem> getInvoiceData(){
		return invoiceData;
	}

	public List<ListItem> getList(){
		return list;
	}
}
