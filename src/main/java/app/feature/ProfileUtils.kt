/*
 * Provides static helpers for profile and content screens. They block like, share, likes-list and
 * comment actions for guest or registering sessions, and build empty-state and guest-state views
 * around an ActionModel. They also resolve and load avatars, compare and diff lists of editable
 * fields, and format names, dates and password rules. Session checks read SessionState or
 * SessionStore on every call; the only state the object holds is the shared ISO date formatter.
 * The avatar helpers choose a source in a fixed order: a caller string first, then a valid
 * avatarInfo URL, then initials drawn on the parsed color, then the default avatar drawable.
 */
package app.feature

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.databinding.GuestStateBinding
import app.databinding.MultiStateEmptyViewBinding
import app.image.ImageLoadCallback
import app.image.ImageLoader
import logging.Logger
import app.guest.ActionModel
import data.EditViewModel
import model.ProfileRecord
import app.profile.SessionState
import app.core.SessionStore
import app.userprofile.viewfactory.ProfileFieldKey
import app.util.ColorUtils
import app.util.InitialsDrawable
import submission.ToastUtils
import submission.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.AppConstants.ContentEvent
import com.weldatra.advodroid.AppConstants.LandingScreen
import com.weldatra.cgdb.android.googleplay.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils

object ProfileUtils {
    /**
     * The trailing Z is quoted as a literal, so it fixes no zone itself. parseDate sets UTC before
     * each use, which makes "2020-01-05T10:00:00Z" parse as 10:00 UTC.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    // Shows a hint for guests and registering users; returns true only when the action may proceed
    @JvmStatic
    fun handleGuestAction(userAction: ContentEvent): Boolean {
        // Messages and toasts come from the application instance, so this works without any
        // activity context.
        val context = WeldaTraApplication.getInstance()
        var message = ""
        // The guest check runs first, so a session that reports both guest and registering gets
        // the guest wording.
        if (SessionState.isGuest(context)) {
            when (userAction) {
                ContentEvent.LIKE -> message = context.getString(R.string.guest_mode_like_tap)
                ContentEvent.SHARE -> message = context.getString(R.string.guest_mode_share_tap)
                ContentEvent.LIKES_LIST -> message = context
                    .getString(R.string.guest_mode_likes_list)

                ContentEvent.COMMENTS -> message = context
                    .getString(R.string.guest_mode_comments)

                else -> {}
            }
            // An event outside the four listed leaves message empty but still reaches the toast
            // and the false return, so every event is blocked in these two states.
            ToastUtils.show(context, message, 0)
        } else if (SessionState.isRegistering(context)) {
            when (userAction) {
                ContentEvent.LIKE -> message = context
                    .getString(R.string.registering_mode_like_tap)

                ContentEvent.SHARE -> message = context.getString(R.string.registering_mode_share_tap)

                ContentEvent.LIKES_LIST -> message = context
                    .getString(R.string.registering_mode_likes_list)

                ContentEvent.COMMENTS -> message = context
                    .getString(R.string.registering_mode_comments)

                else -> {}
            }
            ToastUtils.show(context, message, 0)
        } else {
            // Only a session that is neither guest nor registering lets the caller continue.
            return true
        }
        return false
    }


    /**
     * Guests go to login and registering users go to the feed tab; any other session starts
     * nothing.
     */
    fun navigateToStart(context: Context) {
        if (SessionState.isGuest(context)) {
            context.startActivity(LoginActivity.createIntent(context))
        } else if (SessionState.isRegistering(context)) {
            context.startActivity(MainActivity.createIntentForTab(context, "feed"))
        }
    }

    /**
     * Builds the model from string resource ids, so title and message must be valid ids. A newly
     * inflated guest-state layout is then installed for state 2 of the multi-state view.
     */
    @JvmStatic
    fun showStateView(
        multiStateView: SCMultiStateView,
        title: Int,
        message: Int,
        imageRes: Int,
        buttonText: String?,
        position: LandingScreen?
    ) {
        val context = multiStateView.context
        val actionModel = ActionModel()
        actionModel.setTitle(context.getString(title))
        actionModel.setMessage(context.getString(message))
        actionModel.setImageResource(imageRes)
        actionModel.setLandingScreen(position)
        actionModel.setButtonText(buttonText)
        // The layout is inflated without a parent; setViewForState is what attaches it.
        val guestStateBinding = GuestStateBinding.inflate(
            LayoutInflater.from(
                multiStateView.context
            )
        )
        guestStateBinding.setViewModel(actionModel)
        multiStateView.setViewForState(guestStateBinding.root, 2, true)
    }

    /**
     * Goes through matchesValue, so a null or empty member id counts as the current user whenever
     * no user id is stored.
     */
    @JvmStatic
    fun isCurrentUser(memberId: String?): Boolean {
        return matchesValue(memberId, SessionStore.getUserId())
    }

    /**
     * Null and "" count as equal: ("", null) gives true, ("a", null) gives false and ("a", "a")
     * gives true.
     */
    fun matchesValue(value: String?, userValue: String?): Boolean {
        return value == userValue || (StringUtils.isEmpty(value)
                && StringUtils.isEmpty(userValue))
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise the sizes must match and the
     * comparer must accept every pair by index, so [1, 2] against [2, 1] fails even with plain
     * equality.
     */
    @JvmStatic
    fun <T> listsEqual(a: List<T>?, b: List<T>?, comparer: (T, T) -> Boolean): Boolean {
        if (a == null && b == null) return true
        if (a == null || b == null) return false
        if (a.size != b.size) return false
        for ((itemA, itemB) in a.zip(b)) {
            if (!comparer(itemA, itemB)) return false
        }
        return true
    }

    /**
     * A null or blank format uses the shared ISO formatter. Any other format builds a new
     * SimpleDateFormat in the default zone and locale. Every exception from parsing is printed and
     * null is returned.
     */
    @JvmStatic
    fun parseDate(input: String?, format: String?): Date? {
        // The zone is set again on every call because the formatter object is shared by all
        // callers.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        var convertedDate: Date? = null
        try {
            convertedDate = if (format == null || format.isBlank()) {
                // Try ISO format
                isoDateFormat.parse(input)
            } else {
                val inputFormat = SimpleDateFormat(format)
                inputFormat.parse(input)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertedDate
    }

    /**
     * Returns a model for an image loader. It is either the non-blank avatarUrl unchanged, a valid
     * avatarInfo URL, an initials Drawable, or the fallback (currentFallback, or the default
     * avatar resource id when that is null).
     */
    @JvmStatic
    fun resolveAvatar(
        context: Context,
        avatarInfo: AvatarInfo?,
        currentFallback: String?,
        avatarUrl: String? = null
    ): Any? {
        var fallback: Any? = currentFallback
        var avatar: Any? = avatarUrl

        if (fallback == null) fallback = R.drawable.default_avatar
        val colorFallback = ContextCompat
            .getColor(context, R.color.article_card_overlay)

        // Selection order: a valid avatarInfo URL; then, if a color is present, an initials
        // drawable or the fallback when initials are blank; with no URL or color, the fallback.
        if (avatarUrl == null || avatarUrl.isBlank()) avatar =
            if (avatarInfo != null
                && (StringUtils.isNotEmpty(avatarInfo.getUrl())
                        && NetworkUtils.isValidUrl(avatarInfo.getUrl()))
            ) avatarInfo.getUrl() else if (avatarInfo != null
                && StringUtils.isNotEmpty(avatarInfo.getColor())
            ) {
                val contentColor = ColorUtils.parseColor(
                    avatarInfo.getColor(), R.color.article_card_overlay, context
                )
                if (avatarInfo.getInitials() != null && !avatarInfo.getInitials().isBlank()) {
                    // The drawable is half the profile_width dimension, so a 100px dimension gives
                    // 50px.
                    val sizeInt = context.resources
                        .getDimensionPixelSize(R.dimen.profile_width) / 2
                    val generator = InitialsDrawable.builder().beginConfig().withBorder(4).endConfig()
                    generator.buildRoundRect(
                        avatarInfo.getInitials(), contentColor,
                        sizeInt
                    )
                } else fallback as Any
            } else fallback as Any
        return avatar
    }

    /**
     * Unlike resolveAvatar, the fallback string is tried first here and used as the image URL when
     * it is not blank. avatarInfo is read only when that string is null or blank.
     */
    @JvmStatic
    fun loadAvatar(avatar: ImageView, avatarInfo: AvatarInfo?, fallback: String?) {
        val context = avatar.context
        var imageUrl: Any? = fallback
        var imageFallback = R.drawable.default_avatar
        var colorFallback = ContextCompat.getColor(
            context, R.color.article_card_overlay
        )
        if (fallback == null || fallback.isBlank()) {
            imageUrl = if (avatarInfo != null
                && (StringUtils.isNotEmpty(avatarInfo.getUrl())
                        && NetworkUtils.isValidUrl(avatarInfo.getUrl()))
            ) avatarInfo.getUrl() else if (avatarInfo != null
                && StringUtils.isNotEmpty(avatarInfo.getColor())
            ) {
                // The parsed color replaces the default overlay color, so the background tint
                // below uses it.
                colorFallback = ColorUtils.parseColor(
                    avatarInfo.getColor(), R.color.article_card_overlay,
                    context
                )

                // With initials present, the drawable is set directly and the method returns, so
                // no image request runs and the background is not tinted.
                if (avatarInfo.getInitials() != null && !avatarInfo.getInitials().isBlank()) {
                    val sizeInt = avatar.resources
                        .getDimensionPixelSize(R.dimen.profile_width) / 2
                    val generator = InitialsDrawable.builder().beginConfig().withBorder(4).endConfig()
                    avatar.setImageDrawable(
                        generator.buildRoundRect(
                            avatarInfo.getInitials(),
                            colorFallback, sizeInt
                        )
                    )
                    return
                }
                // A color without initials loads the default avatar resource, while the parsed
                // color still tints the background.
                imageFallback
            } else {
                imageFallback
            }
        }
        if (avatar.background != null) {
            // mutate keeps this tint from reaching other views that share the same background
            // drawable state.
            ViewUtils.tintDrawable(
                avatar.background.mutate(),
                colorFallback
            )
        }

        // A failure is only logged; the error request below supplies what the user sees.
        val imageLoadCallback: ImageLoadCallback<Drawable> = object : ImageLoadCallback<Drawable>() {
            override fun onFailed() {
                Logger.error("Error loading image")
            }
        }

        // If the main request fails, Glide shows the circle-cropped default avatar. Both requests
        // are circle-cropped, so the shape stays the same either way.
        ImageLoader.defaultDrawableRequest(avatar.context, imageUrl, imageLoadCallback).error(
            Glide.with(avatar.context).load(imageFallback)
                .circleCrop() as RequestBuilder<Drawable?>
        )
            .circleCrop().into(avatar)
    }

    @JvmStatic
    fun loadDefaultAvatar(avatarView: ImageView, avatarInfo: AvatarInfo?) {
        // A null fallback makes loadAvatar pick its source from avatarInfo alone.
        loadAvatar(avatarView, avatarInfo, null)
    }

    /**
     * Returns null for a null or blank value, and for values such as "1990-04" or
     * "1990-04-07T00:00". Only an exact four-two-two digit date reaches DateFormatter. The pattern
     * is recompiled on every call.
     */
    val fieldFormatter: (EditViewModel) -> String? = { field ->
        // Birth dates keep the day, other dates show only month and year
        val fieldKey = field.name
        if (!field.value.isNullOrBlank() && Pattern.compile(
                "^\\d{4}-\\d{2}-\\d{2}$",
                Pattern.CASE_INSENSITIVE
            ).matcher(field.value).matches()
        ) {
            // The field name is compared with the BIRTHDATE key to choose the day-keeping pattern.
            if (fieldKey == ProfileFieldKey.BIRTHDATE.key) DateFormatter.format(
                DateFormatter.parseDate(
                    field.value
                ),
                "MMM dd, yyyy"
            ) else DateFormatter.format(
                DateFormatter.parseDate(field.value),
                "MMMM yyyy"
            )
        } else null
    }

    //Return a map of field values whose values did change
    //Maps a field label to its value
    fun diffFieldValues(
        startFields: List<EditViewModel>?,
        endFields: List<EditViewModel>?,
        comparer: (EditViewModel, EditViewModel) -> Boolean
    ): Map<String, String> {
        // A null end list gives an empty map even when the start list has fields.
        if (endFields == null) return emptyMap()
        // The LinkedHashMap keeps end-list order. A repeated name keeps its first position but the
        // last value.
        val result: MutableMap<String, String> = LinkedHashMap<String, String>()
        if (startFields == null) {
            //Consider all fields to be changed if user has not populated fields
            for (endLevel in endFields) {
                if (!endLevel.name.isNullOrBlank()) {
                    val key: String = endLevel.name!!
                    val value: String = endLevel.value ?: ""
                    result.put(key, value)
                }
            }
        } else {
            // Fields are paired by index through zip, so only as many pairs as the shorter list
            // holds are compared.
            for ((startLevel, endLevel) in startFields.zip(endFields)) {
                if (!comparer(startLevel, endLevel)) {
                    // Fields with a null or blank name are skipped, and a null value is stored as
                    // "".
                    if (!endLevel.name.isNullOrBlank()) {
                        val key: String = endLevel.name!!
                        val value: String = endLevel.value ?: ""
                        result.put(key, value)
                    }
                }
            }
        }
        return result
    }

    /**
     * A missing profile, a null name or a blank name all give "".
     */
    fun formatFullName(userProfile: ProfileRecord): String {
        val name = userProfile.profile?.name
        return if (name == null || name.isBlank()) "" else name
    }

    @JvmStatic
    fun formatReactionName(reaction: ReactionsResponse.Reaction?, profileFormat: Boolean): String {
        val name = StringBuilder()
        var result = ""
        if (reaction != null) {
            if (reaction.getPreferredName() != null && !reaction.getPreferredName().isBlank()) {
                name.append(reaction.getPreferredName())
            } else {
                if (reaction.getFirstName() != null && !reaction.getFirstName().isBlank()) {
                    name.append(reaction.getFirstName())
                        .append(" ")
                }
                if (reaction.getLastName() != null && !reaction.getLastName().isBlank()) {
                    val lastName = (if (profileFormat) reaction.getLastName()
                        .substring(
                            0,
                            1
                        ).uppercase(
                            Locale.getDefault()
                        ) else reaction.getLastName())
                    name.append(lastName)
                }
            }
            // A first name alone gives "Ana " and is not blank, so the display name is used only
            // when no name part was added.
            if (name.isBlank()) {
                if (reaction.getDisplayName() != null && !reaction.getDisplayName().isBlank()) {
                    name.append(reaction.getDisplayName())
                }
            }
            result = name.toString()
        }
        if (result.isBlank()) {
            result = WeldaTraApplication.getInstance().resources.getString(R.string.unknown_user_name)
        }
        name.setLength(0)
        return result
    }

    @JvmStatic
    fun buildPasswordRules(passwordRules: List<String?>?): String? {
        var rules: String? = null
        if (passwordRules != null && !passwordRules.isEmpty()) {
            val msg = StringBuilder()
            val header = WeldaTraApplication.getInstance().resources.getString(R.string.password_rules_header) + "\n"
            msg.append(header)
            for (rule in passwordRules) {
                msg.append("\n\t- $rule")
            }
            rules = msg.toString()
        }
        return rules
    }

    /** View Helpers  */
    @JvmStatic
    fun createEmptyState(
        context: Context?, icon: Int, title: String?, message: String?,
        highlightTitle: Boolean
    ): MultiStateEmptyViewBinding {
        // Delegates with no button title, so the detail line stays null.
        return createStateView(
            context, icon, title, message, null,
            highlightTitle
        )
    }

    /**
     * Message and buttonTitle reach the model only when highlightTitle is true; otherwise only the
     * icon and title are set. The button is always reset to empty text, resource -1 and
     * LandingScreen.UNKNOWN.
     */
    fun createStateView(
        context: Context?,
        icon: Int,
        title: String?,
        message: String?,
        buttonTitle: String?,
        highlightTitle: Boolean
    ): MultiStateEmptyViewBinding {
        val binding = MultiStateEmptyViewBinding.inflate(LayoutInflater.from(context))
        val actionModel = ActionModel()
        actionModel.setImageResource(icon)
        actionModel.setTitle(title)
        if (highlightTitle) {
            actionModel.setMessage(message)
            actionModel.setDetail(buttonTitle)
        }
        actionModel.setButtonText("")
        actionModel.setButtonResource(-1)
        actionModel.setLandingScreen(LandingScreen.UNKNOWN)
        binding.setModel(actionModel)
        return binding
    }

    fun createStateViewFull(
        context: Context?, icon: Int, showIcon: Boolean,
        title: String?,
        message: String?,
        highlightTitle: Boolean,
        buttonTitle: String?,
        position: LandingScreen?,
        buttonResource: Int
    ): MultiStateEmptyViewBinding {
        // The base view gets a null buttonTitle, so buttonTitle ends up only as the button text,
        // never as the detail.
        val binding = createStateView(
            context, icon, title, message, null,
            highlightTitle
        )
        // The same model is changed and then set again so the binding shows the new button and
        // icon values. The safe calls skip all of this when the binding has no model.
        val actionModel = binding.getModel()
        actionModel?.setButtonText(buttonTitle)
        actionModel?.setLandingScreen(position)
        actionModel?.setButtonResource(buttonResource)
        actionModel?.setShowIcon(showIcon)
        binding.setModel(actionModel)
        return binding
    }

}
