/*
 * Single-field Gson model holding a count, zero when absent.
 */
package com.weldatra.advodroid.api.model;

public class CounterResponse {
    public int count;
}
