package com.weldatra.advodroid.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical layout manager of the feed lists.
 */
class FeedLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false)
