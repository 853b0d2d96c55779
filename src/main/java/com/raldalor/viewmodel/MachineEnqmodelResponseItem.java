/*
 * Empty class; it declares nothing beyond what Object provides.
 */
package com.raldalor.viewmodel;

public class MachineEnqmodelResponseItem{
}
