package app.contentlist.di

import app.photo.adapters.LoadingCard
import app.ui.adapter.ObservableListAdapter
import app.util.ColorUtils
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.cgdb.android.googleplay.R
import reactions.ReactionMapper
import java.util.Random

/**
 * An adapter for use in a [RecyclerView] for
 * reaction items.
 */
class LikeListAdapter(private val feedId: String, private val contentId: String) : ObservableListAdapter<Any>() {

    var spinnerShowing = false

    /**
     * Build a list of objects that represent [list], numbered after
     * the current items when [append] is set.
     */
    private fun buildReactionItems(list: List<ReactionsResponse.Reaction>, append: Boolean): List<Any> {
        val reactions = ArrayList<Any>()
        val rnd = Random(System.currentTimeMillis())
        var i = if (append) items?.size ?: 0 else 0
        for (reaction in list) {
            ReactionMapper.mapReaction(reaction, ColorUtils.randomColor(rnd, WeldaTraApplication.instance),
                    "" + i, contentId, feedId)?.let { reactions.add(it) }
            i++
        }
        return reactions
    }

    /**
     * Removes the loading spinner, which is always the last item.
     */
    fun removeSpinner() {
        if (spinnerShowing) {
            spinnerShowing = false
            removeAt(itemCount-1)
        }
    }

    fun replaceReactions(reactions: List<ReactionsResponse.Reaction>) {
        setItems(buildReactionItems(reactions, append = false))
    }

    override fun getViewType(position: Int): Int {
        return when (getItem(position)) {
            is LoadingCard -> R.layout.loading_spinner_card
            else -> R.layout.like_list_row
        }
    }

    fun appendReactions(reactions: List<ReactionsResponse.Reaction>) {
        addAll(buildReactionItems(reactions, append = true))
    }

    fun showSpinner() {
        spinnerShowing = true
        add(LoadingCard())
    }
}
