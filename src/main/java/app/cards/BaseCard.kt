package app.cards

import androidx.databinding.BaseObservable

/** Base of the feed's observable cards; [getCardType] names the kind of card (null for the plain ones). */
abstract class BaseCard : BaseObservable() {

    abstract fun getCardType(): String?
}
