/*
 * Gson maps a response object's "InvoiceData" and "List" arrays into two typed lists; either
 * getter returns null when its key is missing from the JSON.
 */
package com.raldalor.viewmodel.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The invoice-package twin of TMDModel.InvoiceNoSpareResponse.
 */
public class InvoiceResponse{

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
