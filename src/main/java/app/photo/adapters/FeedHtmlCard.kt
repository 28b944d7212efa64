/*
 * Card whose type and id come from its feed, with a shared helper that renders HTML strings into a
 * TextView.
 */
package app.photo.adapters

import android.text.Html
import android.widget.TextView

class FeedHtmlCard : ArticleCard() {

    override fun getCardType(): String {
        return feed.type
    }

    override fun getId(): String {
        return feed.id
    }

    class HtmlSetter internal constructor() {
        fun setHtmlText(textView: TextView, str: String?) {
            // Null, empty or whitespace-only input returns early and leaves the view's current
            // text unchanged.
            if (str == null || str.isBlank()) {
                return
            }
            textView.text = Html.fromHtml(str)
        }
    }

    companion object {
        @JvmField
        val HTML_SETTER = HtmlSetter()

        @JvmStatic
        fun bindHtml(textView: TextView, str: String?) {
            // Static entry point for Java callers that delegates to the one shared setter.
            HTML_SETTER.setHtmlText(textView, str)
        }
    }
}
