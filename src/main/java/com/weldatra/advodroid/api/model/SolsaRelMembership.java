/*
 * Holds per-program follow memberships under the snake_case key
 * content_channels_program_memberships.
 */
package com.weldatra.advodroid.api.model;

import java.util.ArrayList;
import java.util.List;

public class SolsaRelMembership {

    public List<SolsaRelProgramMembership> content_channels_program_memberships;

    /**
     * Starts with an empty list, so the getter returns a usable list until the public field is
     * reassigned.
     */
    public SolsaRelMembership() {
        content_channels_program_memberships = new ArrayList<> ();
    }

    public List<SolsaRelProgramMembership> getContent_channels_program_memberships() {
        return content_channels_program_memberships;
    }
}
