/*
 * Wraps the list that Gson reads from the "CartItemlistResponse" key into CartItemlistResponseItem
 * records; the list is null if that key is absent.
 */
package com.raldalor.viewmodel.CartItemlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemlistResponse{

	@SerializedName("CartItemlistResponse")
	private List<CartItemlistResponseItem> cartItemlistResponse;

	public void setCartItemlistResponse(List<CartItemlistResponseItem> cartItemlistResponse){
		this.cartItemlistResponse = cartItemlistResponse;
	}

	public List<CartItemlistResponseItem> getCartItemlistResponse(){
		return cartItemlistResponse;
	}

	/**
	 * Prints the list through its own toString, which calls each item's toString.
	 */
	@Override
 	public String toString(){
		return 
			"CartItemlistResponse{" + 
			"cartItemlistResponse = '" + cartItemlistResponse + '\'' + 
			"}";
		}
}
