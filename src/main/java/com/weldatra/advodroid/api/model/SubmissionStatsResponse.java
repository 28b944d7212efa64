/*
 * Parses user and program submission statistics as two lists of card data models, one per JSON
 * key. Program and User only give SubmissionStatsCardDataModel separate names for each list.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

import java.util.List;

public class SubmissionStatsResponse {
    @SerializedName("user")
    @Expose
    private List<User> user = null;
    /**
     * Starts null and has no setter, so only parsing can fill it and getProgram returns null when
     * the key is missing.
     */
    @SerializedName("program")
    @Expose
    private List<Program> program = null;

    public List<Program> getProgram() {
        return program;
    }

    public List<User> getUser() {
        return user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

    /**
     * The private constructor keeps code outside SubmissionStatsResponse from creating a Program
     * directly.
     */
    public class Program extends SubmissionStatsCardDataModel {
        private Program() {
        }
    }

    public class User extends SubmissionStatsCardDataModel {
    }
}
