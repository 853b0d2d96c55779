/*
 * Gson maps a JSON object keyed "InvoiceOrderInfoResponse" to this wrapper around a list of
 * InvoiceOrderInfoResponseItem. The accessors share one list reference, and toString renders the
 * list for logging.
 */
package com.raldalor.viewmodel.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceOrderInfoResponse{

	@SerializedName("InvoiceOrderInfoResponse")
	private List<InvoiceOrderInfoResponseItem> invoiceOrderInfoResponse;

	public void setInvoiceOrderInfoResponse(List<InvoiceOrderInfoResponseItem> invoiceOrderInfoResponse){
		this.invoiceOrderInfoResponse = invoiceOrderInfoResponse;
	}

	public List<InvoiceOrderInfoResponseItem> getInvoiceOrderInfoResponse(){
		return invoiceOrderInfoResponse;
	}

	/**
	 * The list is concatenated directly, so a null list prints as "null" and a non-null list
	 * prints through each item's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"InvoiceOrderInfoResponse{" + 
			"invoiceOrderInfoResponse = '" + invoiceOrderInfoResponse + '\'' + 
			"}";
		}
}
