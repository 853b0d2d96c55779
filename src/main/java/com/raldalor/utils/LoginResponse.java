/*
 * An empty class body; instances carry no state of their own.
 */
package com.raldalor.utils;

public class LoginResponse {
}
