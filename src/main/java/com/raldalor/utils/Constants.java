package com.raldalor.utils;

/**
 * Severity names and their ids, matched by position.
 */
public class Constants {

    public static String[] name_severity_Arr = {"Low", "Medium", "High"};
    public static String[] id_severity_Arr = {"1", "2", "3"};
}
