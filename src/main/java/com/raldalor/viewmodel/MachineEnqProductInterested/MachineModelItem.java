/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.raldalor.viewmodel.MachineEnqProductInterested;

public class MachineModelItem{
}
