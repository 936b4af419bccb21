/*
 * Constants for building the Google web API URLs. BASE_URL ends in a slash, so paths such as
 * maps/api/... are appended directly.
 */
package com.tortelor.locatepetrolpump.config;

public class ApiConstants {
    /** What every places search looks for, already in URL form. */
    public static final String SEARCH_QUERY = "petrol+pump";

    /** Where Google's web APIs are reached; a run or test points it at another server. */
    public static String BASE_URL = "https://maps.googleapis.com/";
}
