package activityfeed.likebutton

import android.content.Context
import app.common.ResultCallback

interface PreferenceStore {

    fun getAccessToken(): String
    fun setAccessToken(value: String)

    fun setUserId(value: String)
    fun getUserId(): String

    fun fetchRegion(context: Context, callback: ResultCallback<String>)
    fun getRegion(): String

}
