/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.raldalor.viewmodel.SpareEnquiryMachineModel;

public class SpareEnquiryModelResponseItem{
}
