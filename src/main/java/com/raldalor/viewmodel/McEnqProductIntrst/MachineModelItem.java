/*
 * An empty class; nothing is declared in its body.
 */
package com.raldalor.viewmodel.McEnqProductIntrst;

public class MachineModelItem{
}
