/*
 * Empty class body with no fields, constructors or methods declared.
 */
package com.raldalor.viewmodel;

public class SpareEnqMachineSerialNomodel{
}
