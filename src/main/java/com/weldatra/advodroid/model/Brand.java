package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * A brand linked to a program membership response: the organisation that owns the program.
 */
public class Brand {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;
}
