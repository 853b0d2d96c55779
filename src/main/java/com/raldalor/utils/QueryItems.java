/*
 * An empty class with no fields or methods of its own.
 */
package com.raldalor.utils;

public class QueryItems {
}
