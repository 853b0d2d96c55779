/*
 * A class with an empty body and no declared members.
 */
package com.raldalor.viewmodel.MachineEnquiry;

public class MachineEnqmodelListResponseItem{
}
