/*
 * An empty class body: no fields, getters or constructors are declared.
 */
package com.raldalor.viewmodel.MachineEnqProductInterested;

public class ProductNameItem{
}
