/*
 * Shows one channel's header and feed. onCreate takes the id from the launching intent and fills
 * the view model from the cache or a load, then observes its LiveData. When channel state arrives,
 * bindChannel sets up the toolbar, attaches the scroll listener, adds the feed fragment and loads
 * the animations. Later app bar offsets use the collapsed flag to fade the toolbar title, dim the
 * header and slide the follow icon in or out. That icon is created in onPrepareOptionsMenu, and
 * tapping it flips the follow state, changes the shown follower count and queues a follow job.
 */
package com.weldatra.advodroid.channeldetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.core.LandingAssets
import base.BaseFeedActivity
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.material.appbar.AppBarLayout
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.NoNetworkEvent
import errors.ErrorHandler
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChannelHeaderBaseBinding
import zenmelin.ZenmeLinFragment
import javax.inject.Inject
import kotlin.math.abs
import app.navigation.TabLauncher
import org.greenrobot.eventbus.EventBus
import app.profile.SessionState
import channelui.ChannelState
import submission.ToastUtils

@AndroidEntryPoint
@DeepLink(value = ["chorus://channel/{id}"])
class ZenmeLinActivity : BaseFeedActivity(), AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Stays null until onPrepareOptionsMenu inflates the menu action view, so every use goes
     * through a safe call.
     */
    private var followIcon : ImageView? = null
    private lateinit var mViewModel: ZenmeLinViewModel
    private var channelId: String? = null
    private var isDeepLink = false
    /**
     * Flips each time the scroll fraction crosses 0.71. It starts false, so the first callback
     * below 0.71 runs the hide branch and sets it to true.
     */
    private var collapsed = false
    private var profileId:String? = null

    /**
     * Set in onPrepareOptionsMenu. While it is null, the follow animations do nothing.
     */
    private var followMenuItem : MenuItem? = null


    /** animations  */
    private lateinit var mSlidingUpAnimation: Animation
    private lateinit var mSlideOutBottomAnimation: Animation

    private lateinit var mViewBinder :  ChannelHeaderBaseBinding
    private lateinit var mToolbarTextView : TextView

    /**
     * Divider color from LandingAssets, used to tint the join icon.
     */
    private var tintColor : Int = 0

    override fun getScreenId(): Int {
        return 1100
    }

    override fun shouldShowNavBar(): Boolean = false

    override fun getLoggingIdentifier(): String {
        // Falls back to the class name until the view model has published a channel name.
        return  mViewModel.channelNameLiveData.value ?: "ZenmeLinActivity"
    }

    fun setToolbarAlpha(alpha: Float) {
        mToolbarTextView.alpha = alpha

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collapsed = false
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_channel_feeds)
        mViewModel = ViewModelProvider(this).get(ZenmeLinViewModel::class.java)
        tintColor = LandingAssets.getDividerColor(this)

         // A null intent skips all setup and goes to showErrorAndExit through the elvis branch.
         intent?.let {
            channelId = it.getStringExtra("id")
            isDeepLink = it.getBooleanExtra("is_deep_link_flag", false)

            // Deep-link launches never read a profile id, so profileId stays null for them.
            if (!isDeepLink) {
                profileId = it.getStringExtra("profile_id")
            }

            val interestChannel =  channelId?.let { mViewModel.getCachedChannel(it) }

            // With no id, nothing is loaded, but the observers below are still registered.
            channelId?.let { topicId ->
                if (interestChannel != null) {
                    // A cached channel is shown at once; otherwise the view model loads it and the
                    // result arrives through channelLiveData.
                    mViewModel.populateChannelDetails(interestChannel, topicId, tintColor)
                } else {
                    mViewModel.loadChannel(topicId, tintColor)
                }
            }

            with(mViewModel) {
                channelLiveData.observe(this@ZenmeLinActivity, { bindChannel(it) })
                channelNameLiveData.observe(this@ZenmeLinActivity, { this@ZenmeLinActivity.title = it })
                errorCodeLiveData.observe(this@ZenmeLinActivity, { handleError(it) })
            }

        } ?: showErrorAndExit()

    }

    fun showErrorAndExit() {
        if(SessionState.isActive(application)) {
            // The toast appears only while a session is active. Its text is chosen by the
            // channels-to-topics feature flag.
            ToastUtils.show(application, if(cacheManager.featureFlagCacheManager.isChannelsToTopicsEnabled) getString( R.string.topic_not_found) else getString( R.string.channel_not_found), Toast.LENGTH_LONG )
        }
        // Routed through the override below, so an activity that is the task root first opens the
        // tab screen.
        onBackPressed()
    }



    private fun handleError(code: Int?) {
        when(code){
            // Null means no error, so it is ignored.
            null -> {}
            // No connection posts an app-wide event and leaves without a toast. Every other code
            // shows the not-found toast and exits.
            ErrorHandler.NO_CONNECTION -> {EventBus.getDefault().post(NoNetworkEvent()); onBackPressed()}
            ErrorHandler.TIMEOUT -> showErrorAndExit()
            else -> showErrorAndExit()
        }
    }

    /**
     * A null state is skipped. Each non-null emission rebuilds the toolbar, registers the offset
     * listener again and replaces the feed fragment.
     */
    fun bindChannel(it:ChannelState?) {
        if (it != null) {
            mViewBinder.setViewModel(it)
            mViewBinder.setActivity(this)
            val toolbar = mViewBinder.collapsingToolbar.findViewById<View>(R.id.toolbar_activity_channel) as Toolbar
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            mViewBinder.appBar.addOnOffsetChangedListener(this)
            // Must be set before any offset callback, because setToolbarAlpha and the follow
            // animations use it.
            mToolbarTextView = toolbar.findViewById<TextView>(R.id.tv_title)!!
            val arguments = Bundle()
            // The fragment receives the same profile and channel ids that onCreate read.
            arguments.putString("profile_id", profileId)
            arguments.putString("channel_id", channelId)
            val channelFragment = ZenmeLinFragment.newInstance(arguments)
            supportFragmentManager.beginTransaction().replace(R.id.body, channelFragment).commit()
            // The slide animations must exist before animateFollowIn or animateFollowOut runs from
            // a later offset change.
            initAnimations()
        }
    }

    fun initAnimations() {
        mSlidingUpAnimation = AnimationUtils.loadAnimation(this, com.google.android.material.R.anim.abc_slide_in_bottom)
        mSlidingUpAnimation.duration =
            resources.getInteger(R.integer.animation_duration_medium).toLong()
        mSlidingUpAnimation.setInterpolator(
            this,
            android.R.anim.overshoot_interpolator
        )
        mSlideOutBottomAnimation = AnimationUtils.loadAnimation(
            this,
            R.anim.slide_down
        )
        mSlideOutBottomAnimation.duration =
            resources.getInteger(R.integer.animation_duration_medium).toLong()
        mSlideOutBottomAnimation.setInterpolator(
            this,
            android.R.anim.accelerate_decelerate_interpolator
        )
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        val maxScroll = appBarLayout.totalScrollRange
        // Fraction of the total scroll range already scrolled. For example, range 300 and offset
        // -240 give 0.8.
        val percentage = abs(i) / maxScroll.toFloat()
        // Reaching 0.71 or more while the flag is true shows the title and slides the follow icon
        // in. Going below 0.71 while the flag is false does the reverse. Each branch then flips
        // the flag, so it runs once per crossing.
        if (percentage >= 0.71f && collapsed) {
            setToolbarAlpha(1.0f)
            animateFollowIn()
            collapsed = !collapsed
        } else if (percentage < 0.71f && !collapsed) {
            animateFollowOut()
            setToolbarAlpha(0f)
            followIcon?.visibility = View.INVISIBLE
            collapsed = !collapsed
        }
        updateHeaderAlpha(percentage)
    }

    /**
     * Steps the header alpha down in bands: below 0.02 gives 1, 0.02 to 0.29 gives 0.07, 0.3 to
     * 0.70 gives 0.05, and above 0.71 up to 1 gives 0. For example, 0.5 gives 0.05. Values in the
     * gaps, such as exactly 0.02, 0.295 or 0.705, leave the alpha unchanged.
     */
    fun updateHeaderAlpha(alpha: Float) {
        if (alpha > 0.02f && alpha < .29f) mViewBinder.topLayout.alpha = 0.07f else if (alpha > .3f && alpha < .70f) mViewBinder.topLayout.alpha = 0.05f else if (alpha > .71f && alpha <= 1f) mViewBinder.topLayout.alpha = 0f else if (alpha < .02) mViewBinder.topLayout.alpha = 1f
    }

    fun animateFollowIn() {

        val channel = mViewModel.channelLiveData.value
        // Needs both the menu item and a loaded channel. The icon stays hidden until both exist.
        if (followMenuItem != null && channel != null) {
            // Not following (showBadge false) shows the tinted join icon. Following shows the
            // untinted unjoin icon. The click handler uses the same mapping.
            if (!channel.showBadge) {
                followIcon?.setImageResource(R.drawable.ic_join_channel)
                followIcon?.setColorFilter(tintColor)
            } else {

                followIcon?.setImageResource(R.drawable.ic_unjoin_channel)
                followIcon?.setColorFilter(null)
            }
            // Undoes the hide done at the end of onPrepareOptionsMenu.
            followMenuItem?.isVisible = true
            followIcon?.visibility = View.VISIBLE
            followIcon?.clearAnimation()
            followIcon?.startAnimation(mSlidingUpAnimation)
            mToolbarTextView.clearAnimation()
            mToolbarTextView.startAnimation(mSlidingUpAnimation)
        }
    }

    fun animateFollowOut() {
        if (followMenuItem != null) {
            followIcon?.clearAnimation()
            followIcon?.startAnimation(mSlideOutBottomAnimation)
            mToolbarTextView.clearAnimation()
            mToolbarTextView.startAnimation(mSlideOutBottomAnimation)
        }
    }



    override fun onBackPressed() {
        // If this activity is the only one in its task, for example after a deep link, the tab
        // screen opens with the "menu" selection before this one finishes.
        if (isTaskRoot) {
            TabLauncher.launchTabWithSelection(this, "menu")
        }
        super.onBackPressed()
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.follow_channel_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The status text must be a plain integer, or toInt throws. For example, "41" with showBadge
     * false becomes "42" and the channel becomes followed. The count changes even when the channel
     * id is null, but the follow state then does not.
     */
    fun toggleFollow(channelState: ChannelState) {
        val currentStatus = channelState.showBadge
        val followersCount = mViewBinder.statusText.text.toString().toInt()
        mViewBinder.statusText.text =
            String.format("%d", followersCount + if (!currentStatus) 1 else -1)
        val topicId = channelState.id
        topicId?.let {
            // Built before the flip, so the tracking event gets the status from before the tap.
            val request = mViewModel.buildFollowTrackEvent(profileId, getLoggingIdentifier(), topicId, currentStatus)
            channelState.showBadge = !currentStatus
            mViewModel.setChannelFollowing(topicId, !currentStatus)
            mViewModel.enqueueFollowJob(request, topicId, !currentStatus)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        followMenuItem = menu.findItem(R.id.follow_channel_menu_item)
        // Each menu preparation replaces the action view and click listener, then hides the item.
        // Only animateFollowIn shows it again.
        followMenuItem?.setActionView(R.layout.layout_follow_channel_menu)
        if(cacheManager.featureFlagCacheManager.isChannelsToTopicsEnabled){
            followMenuItem?.setTitle(R.string.follow)
        }
        followIcon = followMenuItem?.actionView as ImageView
        followIcon?.apply {
            setOnClickListener { view ->
                val fadeOut = AnimationUtils.loadAnimation(view.context, R.anim.fade_out)
                // Reads the current channel at click time. toggleFollow changes its showBadge in
                // place, so the fade-end handler sees the new state.
                val channel: ChannelState? =  mViewModel.channelLiveData.value
                channel?.let { toggleFollow(it) }
                var followStatus = false

                if (channel != null) {
                    followStatus = channel.showBadge
                }
                // The fade starts before its listener is attached. The icon is swapped only when
                // the fade ends.
                followIcon?.startAnimation(fadeOut)
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        if (channel != null) {
                            if (!channel.showBadge) {
                                followIcon?.setImageResource(R.drawable.ic_join_channel)
                                followIcon?.setColorFilter(tintColor)
                            } else {
                                followIcon?.setImageResource(R.drawable.ic_unjoin_channel)
                                followIcon?.setColorFilter(null)
                            }
                        }
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
        followMenuItem?.isVisible = false
        return true
    }

    companion object {
        /**
         * Writes the same "id" and "profile_id" extras that onCreate reads. No deep-link flag is
         * set, so the profile id is used.
         */
        fun createIntent(context: Context?, id: String?, profileId: String?): Intent {
            val intent = Intent(context, ZenmeLinActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("profile_id", profileId)
            return intent
        }
    }

}
