package app.cards

import androidx.databinding.BaseObservable
import androidx.databinding.ViewDataBinding
import com.weldatra.advodroid.AppConstants.ContentSource

/** Base of the feed's observable cards; [getCardType] names the kind of card (null for the plain ones). */
abstract class BaseCard : BaseObservable() {

    /** The kind of content list a short-list card shows. */
    @JvmField
    var mShortLisType: ContentSource? = null

    /** The profile whose content a short-list card shows. */
    @JvmField
    var mProfileId: String? = null

    /** The empty state of a short-list card, made when first shown. */
    @JvmField
    var mCommonEmptyViewBinder: ViewDataBinding? = null

    /** Whether the card shows its empty state instead of its title. */
    @get:JvmName("getShowEmptyState")
    @set:JvmName("setShowEmptyState")
    var mShowEmptyState = false

    /** Whether the card's profile is the signed-in user's. */
    @set:JvmName("setIsCurrentUser")
    var isCurrentUser = false

    val shortListType: ContentSource?
        get() = mShortLisType

    val profileId: String?
        get() = mProfileId

    abstract fun getCardType(): String?
}
