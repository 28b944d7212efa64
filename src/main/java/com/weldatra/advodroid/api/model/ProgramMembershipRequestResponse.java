/*
 * Parses the result of a membership request into a list of memberships plus linked brands and
 * content channels. The status is read only from the first membership, and the list getter swaps a
 * null list for an empty one.
 */
package com.weldatra.advodroid.api.model;

import com.weldatra.advodroid.model.Brand;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

/**
 * this respose is used when issuing membership request.
 */
public class ProgramMembershipRequestResponse {
    /**
     * The empty initializer stays when the key is absent; an explicit null can still replace it,
     * which the getters guard against.
     */
    private List<ProgramMembership> program_memberships = new ArrayList<>();
    private Linked linked;


    public Linked getLinked() {return linked;}

    public String getProgramMembershipStatus(){
        // A null or empty list yields an empty string rather than null; with two memberships only
        // the first one's status is returned.
        if (program_memberships == null || program_memberships.size() <= 0){
            return "";
        }
        ProgramMembership memberShip = program_memberships.get(0);
        return memberShip.getstatus();
    }

    public List<ProgramMembership> getProgramMemberships() {
        // The replacement empty list is stored in the field, so later calls, including the status
        // check, see it instead of null.
        if (program_memberships == null) {
            program_memberships = new ArrayList<>();
        }
        return program_memberships;
    }

    public static class Linked {
        private List<Brand> brands;
        private List<SolsaRel> content_channels;

        public List<Brand> getBrands() {
            return brands;
        }

        public List<SolsaRel> getContentChannels() {
            return content_channels;
        }
    }
}
