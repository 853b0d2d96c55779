/*
 * Gson container that reads the JSON "OrderResponse" array into OrderResponseItem objects.
 */
package com.raldalor.viewmodel.OrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse{

	@SerializedName("OrderResponse")
	private List<OrderResponseItem> orderResponse;

	public void setOrderResponse(List<OrderResponseItem> orderResponse){
		this.orderResponse = orderResponse;
	}

	public List<OrderResponseItem> getOrderResponse(){
		return orderResponse;
	}

	/**
	 * Prints the list through its own toString, so one item gives OrderResponse{orderResponse =
	 * '[OrderResponseItem{...}]'}, and an absent array prints 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"OrderResponse{" + 
			"orderResponse = '" + orderResponse + '\'' + 
			"}";
		}
}
