/*
 * Holds public static fields that serve as shared, app-wide mutable state.
 */
package com.solnenor.en.medical_abbreviations.utils;

public class Constant {

    public static String GG="Y29tLnZlbm94LmVuLm1lZG";
    public static int adCount;
    public static int adShow=5;
}
