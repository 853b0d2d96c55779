/*
 * Empty class: no fields, methods or constructors are declared here.
 */
package com.raldalor.viewmodel;

public class Machineslnumber{
}
