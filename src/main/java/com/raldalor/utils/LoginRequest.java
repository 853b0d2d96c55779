/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.raldalor.utils;

public class LoginRequest {
}
