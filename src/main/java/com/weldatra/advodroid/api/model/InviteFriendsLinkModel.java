/*
 * Carries a single invite link, fixed in the constructor and exposed as a final public field
 * written under invite_link.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class InviteFriendsLinkModel {

    public InviteFriendsLinkModel(String inviteLink){
        mInviteLink = inviteLink;
    }

    @SerializedName("invite_link")
    public final String mInviteLink;
}
