/*
 * An empty class that declares no fields or methods.
 */
package com.raldalor.viewmodel;

public class SpareCategory{
}
