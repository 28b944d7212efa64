/*
 * Parses a list of program memberships, read from either program_memberships or programs, and
 * treats the first entry as the current membership. Each accessor guards against a null or empty
 * list, but the fallbacks differ between methods.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

public class ProgramMembershipResponse {

    /**
     * Both key names fill this list when parsing; the field is always written back as
     * program_memberships.
     */
    @SerializedName(value = "program_memberships", alternate = {"programs"})
    @Expose
    private List<ProgramMembership> program_memberships = new ArrayList<>();

    public List<ProgramMembership> getProgramMemberships() {
        if (program_memberships == null) {
            program_memberships = new ArrayList<>();
        }
        return program_memberships;
    }

    /**
     * Returns null, not an empty object, when there is no membership, so callers must check before
     * use.
     */
    public ProgramMembership getCurrentProgramMemberShip() {
        if (program_memberships == null || program_memberships.size() <= 0){
            return null;
        }
        return program_memberships.get(0);
    }

    /**
     * Unlike the id and membership getters, an empty or null list gives an empty string here
     * rather than null.
     */
    public String getProgramMembershipStatus() {
        if (program_memberships == null || program_memberships.size() <= 0) {
            return "";
        }
        ProgramMembership membership = program_memberships.get(0);
        return membership.getstatus();
    }

    /**
     * Returns null on an empty list; otherwise it returns the first membership's program id,
     * regardless of any later entries.
     */
    public String getCurrentProgramId(){
        if (program_memberships == null || program_memberships.size() <= 0){
            return null;
        }
        ProgramMembership membership = program_memberships.get(0);
        return membership.getProgramId();
    }
}
