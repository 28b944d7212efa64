package app.profile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.feature.ProfileUtils
import app.feature.EventThrottle
import app.core.SessionStore
import app.submit2.EditProfileState
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.explore.ExploreActivity
import com.weldatra.advodroid.userprofile.UserProfileEditActivity

/**
 * Click actions of the user profile screen (header, lists and footers): opens Explore, the profile editor and the
 * avatar viewer.
 * Repeated taps within the throttle interval are ignored.
 */
class UserProfileActions(
    private val activity: Activity?,
    private val cacheManager: CacheManager,
    private val eventThrottle: EventThrottle,
    private val sourceLocation: String?
) {

    /** Opens Explore (the channel directory). */
    fun openExplore(view: View) {
        if (!eventThrottle.shouldFire(EventThrottle.eventSix)) {
            return
        }
        view.context.startActivity(Intent(view.context, ExploreActivity::class.java))
    }

    /** Opens the editor of the signed-in user's profile. */
    fun openEditProfile() {
        val context = activity ?: return
        if (!eventThrottle.shouldFire(EventThrottle.eventSix)) {
            return
        }
        UserProfileEditActivity.createIntent(context, SessionStore.getUserId(), true)?.let {
            context.startActivity(it)
        }
    }

    /** Shows a member's avatar enlarged; on the signed-in user's own avatar it opens the profile editor instead. */
    fun openAvatarViewer(view: View, avatarInfo: AvatarInfo?, userId: String?) {
        if (ProfileUtils.isCurrentUser(userId)) {
            openEditProfile()
            return
        }
        if (!eventThrottle.shouldFire(EventThrottle.eventSix)) {
            return
        }
        val avatarView = ImageView(view.context).apply { adjustViewBounds = true }
        ProfileUtils.loadAvatar(avatarView, avatarInfo, null)
        Dialog(view.context).apply {
            setContentView(avatarView)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    /** The header's join / complete-registration button: a guest goes to the login, a registering user to the feed. */
    fun openInfo(view: View) {
        if (!eventThrottle.shouldFire(EventThrottle.eventSix)) {
            return
        }
        ProfileUtils.navigateToStart(view.context)
    }

    /** A tap on a profile group opens the profile editor when the group can be edited. */
    fun onGroupClick(view: View, group: EditProfileState) {
        if (group.isEditable) {
            openEditProfile()
        }
    }
}
