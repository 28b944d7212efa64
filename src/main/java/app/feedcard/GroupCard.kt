/*
 * Wraps a profile-editing group in a card, opening the contact-info group expanded as soon as the
 * card is built.
 */
package app.feedcard

import app.userprofile.viewfactory.ProfileSection
import app.cards.BaseCard
import app.submit2.EditProfileState

class GroupCard(val group: EditProfileState) : BaseCard() {
    override fun getCardType(): String? {
        return null
    }

    init {
        if (ProfileSection.CONTACT_INFO.key == group.key) {
            group.isExpanded = true
        }
    }
}
