/*
 * Minimal membership record with a write-only following flag, false until set.
 */
package com.weldatra.advodroid.api.model;

public class SolsaRelProgramMembership {

    private boolean following;

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
