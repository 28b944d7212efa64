/*
 * Shows stickers in a three-column grid, loaded page by page, and returns the one the user taps to
 * the calling activity. onCreate sets up the layout, grid and adapter before it builds the loading
 * manager and subscribes to its live data, so the adapter exists by the time showStickers runs.
 * Each list that arrives hides the progress bar and, if it has items, is diffed into the adapter.
 * A tap ends the activity with RESULT_OK and the sticker's id and thumbnail URL as extras.
 */
package com.weldatra.advodroid.mediaPicker.stickers

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.weldatra.advodroid.mediaPicker.R
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import com.weldatra.advodroid.mediaPicker.stickers.paging.StickersLoadingManager
import adapter.BaseBindAdapter
import app.adapter.StickerDiffCallback
import app.adapter.BindingViewHolder
import adapter.LoadingCallback
import config.AppConfig
import databinding.BR
import androidx.appcompat.app.AppCompatActivity
import app.stickers.StickerRepository
import stickers.ProgressBindingBase
import androidx.paging.PagedList

class StickerSelectActivity: AppCompatActivity(), LoadingCallback<PagedList<StickerModel>> {

    /**
     * One diff callback shared by every instance of this activity; the adapter uses it to compare
     * old and new pages on submitList.
     */
    companion object {
         val stickerDiffCallback = StickerDiffCallback()
    }

    lateinit var feedsLoadingManager: StickersLoadingManager
    lateinit var stickerRepository: StickerRepository
    lateinit var viewBinder: ProgressBindingBase
    lateinit var stickersBindAdapter: StickersBindAdapter


    /**
     * The manager gets this activity as its loading callback; observing starts only after the
     * manager exists.
     */
    private fun initLoadingManager() {
        feedsLoadingManager = StickersLoadingManager(
            AppConfig.instance.stickerRepository(),
            this)
        observeLoadingData()

    }

    private fun observeLoadingData(){
            // If liveData() returns null, nothing is observed and the progress bar stays visible;
            // otherwise updates follow this activity's lifecycle.
            feedsLoadingManager.liveData()?.observe(this, ::showStickers)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = DataBindingUtil.setContentView(this, R.layout.select_sticker_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager = GridLayoutManager(this, 3)
        viewBinder.recyclerView.layoutManager = layoutManager

        stickerRepository  = AppConfig.instance.stickerRepository()
        stickersBindAdapter = StickersBindAdapter()
        viewBinder.recyclerView.adapter = stickersBindAdapter

        initLoadingManager()
    }

    override fun onDestroy() {
        // Drops every observer owned by this activity on the manager's live data.
        feedsLoadingManager.liveData()?.removeObservers(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow enabled in onCreate behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Hides the progress indicator and hands any non-empty page to the adapter.
    override fun showStickers(resource: PagedList<StickerModel>?) {
        viewBinder.progressBar.visibility = View.GONE
        // An empty or null page keeps whatever list the adapter already shows.
        if (resource != null && !resource.isEmpty())
            stickersBindAdapter.submitList(resource)
    }

    private fun finishWithSticker(selectedSticker: StickerModel?) {
        val data = Intent()
        // A null sticker or null attributes still ends with RESULT_OK but with no extras; the URL
        // extra is added only when a thumbnail exists.
        selectedSticker?.attributes?.let {
            it.thumbnail?.url?.let { thumbnailUrl ->
                data.putExtra("extra_sticker_url", thumbnailUrl)
            }
            data.putExtra("extra_sticker_id", it.identifier)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Inner, so each row's click handler can call finishWithSticker on the enclosing activity.
     */
    inner class StickersBindAdapter : BaseBindAdapter<StickerModel, ViewDataBinding>(stickerDiffCallback) {
        override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int, payloads: List<Any>) {
            // The item and its position are bound to the row layout's variables; payloads are
            // ignored, so every bind is a full bind.
            holder?.binding?.setVariable(BR.item, getItem(position))
            holder?.binding?.setVariable(BR.position, position)

            // Each bind replaces the row's listener, so a tap uses the position from the latest
            // bind.
            holder?.itemView?.setOnClickListener {
                finishWithSticker(getItem(position))
            }
        }

        /**
         * Every row uses the same layout, whatever its position.
         */
        override fun getItemLayoutId(position: Int): Int {
            return R.layout.sticker_item
        }
    }
}
