/*
 * Declares storage for an access token, a user id and a region. The region can be fetched through
 * a callback or read directly.
 */
package activityfeed.likebutton

import android.content.Context
import callbacks.Consumer

interface PreferenceStore {

    fun getAccessToken(): String
    fun setAccessToken(value: String)

    fun setUserId(value: String)
    fun getUserId(): String

    fun fetchRegion(context: Context, callback: Consumer<String>)
    fun getRegion(): String

}
