package conversion

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.cache2.FeatureFlagCache
import app.cache2.ProgramStore
import app.feed.cards.CardModel
import app.feed.cards.QuestionCardModel
import app.photo.adapters.ArticleCard
import app.photo.adapters.ArticleCardBindings
import app.photo.adapters.ArticleTextCard
import app.photo.adapters.CarouselCard
import app.photo.adapters.ChannelCtaCard
import app.photo.adapters.ChoiceQuestionCard
import app.photo.adapters.ImageCard
import app.photo.adapters.OnboardingQuestionsCard
import app.photo.adapters.OnboardingVideoCard
import app.photo.adapters.TextQuestionCard
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.submitcontent.SubmissionType
import feed4.FeedItemFactory
import feeds.FeedPreparer
import javax.inject.Inject

/**
 * Turns the feed items of a page into the card models the feed list draws, one card per item that can be shown,
 * each carrying the list's location, channel and profile for its clicks and tracking.
 *
 * @param activity   the screen of the list (question cards open their pickers in it), or null
 * @param channelId  the channel whose feed the list shows, or null
 * @param location   the screen location of the list
 * @param profileId  the profile the list is shown for, or null
 */
class ModelConverter(
    private val activity: Activity?,
    private val channelId: String?,
    private val location: String?,
    private val profileId: String?
) {
    @Inject
    lateinit var programStore: ProgramStore

    @Inject
    lateinit var featureFlagCache: FeatureFlagCache

    init {
        WeldaTraApplication.getAppEntryPoint().injectModelConverter(this)
    }

    fun convert(feeds: List<Feed>): List<CardModel> {
        val cards = ArrayList<CardModel>()
        feeds.forEachIndexed { index, feed ->
            if (feed.displayFeedItem()) {
                cards += toCard(feed, index).apply {
                    setProfileId(profileId)
                    displayPosition = 0
                }
            }
        }
        return cards
    }

    private fun toCard(feed: Feed, index: Int): CardModel = when (feed.type) {
        "welcome_video" -> OnboardingVideoCard().apply { setFeed(feed) }
        "onboarding" -> OnboardingQuestionsCard(
            feed.attributes.questions,
            (activity as? FragmentActivity)?.supportFragmentManager
        ).apply { this.feed = feed }
        "question" -> questionCard(feed)
        "cta" -> ChannelCtaCard().apply {
            setFeed(feed)
            setFollowerCount2(feed.attributes.followerCount)
            setFollowing(CacheManager.instance.isFollowingChannel(feed.attributes.subjectId))
        }
        "carousel" -> CarouselCard().apply {
            setFeed(feed)
            setChannels(FeedPreparer.prepareFeed(feed, profileId))
        }
        "link_carousel" -> FeedItemFactory.createItem(feed, index, location ?: "", channelId, profileId)
        else -> contentCard(feed).apply { setFeed(feed) }
    }

    private fun questionCard(feed: Feed): QuestionCardModel {
        val choices = feed.attributes.choices
        val card: QuestionCardModel = if (!choices.isNullOrEmpty()) {
            ChoiceQuestionCard().apply { setOptions(choices.toTypedArray()) }
        } else {
            TextQuestionCard()
        }
        card.setFeed(feed)
        card.setTitle(feed.title)
        return card
    }

    private fun contentCard(feed: Feed): ArticleCard = when {
        feed.attributes.contentType == SubmissionType.NOTE -> ImageCard()
        feed.attributes.video?.url != null -> ArticleTextCard()
        !feed.attributes.feedPreviewImageUrls.isNullOrEmpty() || feed.isMultiImageCard -> ArticleCardBindings()
        else -> ArticleCard()
    }
}
