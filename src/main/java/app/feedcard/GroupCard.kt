package app.feedcard

import app.userprofile.viewfactory.ProfileSection
import card.CardBase
import app.submit2.EditProfileState

class GroupCard(val group: EditProfileState) : CardBase() {
    override fun getCardType(): String? {
        return null
    }

    init {
        if (ProfileSection.CONTACT_INFO.key == group.sectionKey) {
            group.setExpanded(true)
        }
    }
}
