/*
 * Builds the list of channels a submission can be sent to, groups them into sections and tracks
 * which ones the user has ticked. searchChannels filters the cached channels by name on an IO
 * thread. On the main thread it then wraps each channel in a selection model, marks it checked
 * from the shared id list and files it into sectionedItems. updateChannels picks grouped or flat
 * display and publishes the result through channelModels. Taps go through handleTap, which refuses
 * selections that conflict with the category already chosen, and toggleSelection edits the id list
 * that the screen hands back; initialize must run first because it sets the lateinit fields.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache2.ChannelCache
import app.channel2.SolsaRelRepository
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import submission.ToastUtils
import analytics.Analytics
import logging.Logger
import app.channelselection.ChannelSelectionModel
import text.StringUtils
import io.reactivex.rxjava3.core.Observable
import mainthread.MainThreadScheduler
import schedulers.IoScheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.EnumMap
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class ChannelSelectionViewModel @Inject constructor(
    private val mChannelRepository: SolsaRelRepository,
    private val mChannelManager: ChannelCache,
) :
    ViewModel() {

    /**
     * Shared with the caller: toggleSelection adds and removes ids in its channelIds list, and the
     * activity returns this same object when the user is done.
     */
    lateinit var submissionPublishChannelsModel: SubmissionPublishChannelsModel
    lateinit var contentType: SubmitContentType
    /**
     * Rebuilt empty by initSections on each search. ALL holds every categorized item in arrival
     * order, while YOUR, AUTO and APPROVAL each hold only the items of their own section.
     */
    lateinit var sectionedItems: EnumMap<ChannelCategory, MutableList<ChannelSelectionModel>>
    /**
     * Section of the current selection. NONE means nothing is ticked, which leaves every row
     * enabled and lets any tap through.
     */
    private var selectedCategory: ChannelCategory =
        ChannelCategory.NONE
    val channelModels = MutableLiveData<List<ChannelSelectionModel>>()
    /**
     * Cleared only by updateChannels on the first load; nothing here sets it back to true, so the
     * list then stays flat.
     */
    var groupedByCategory = true

    /**
     * Holds the running search so that a new query or onCleared can cancel it.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Flat mode returns the ALL list as is. Grouped mode builds a new list with a header model
     * before each non-empty section, in the order YOUR, AUTO, APPROVAL. For example, 2 owned and 3
     * approval channels give header, 2 items, header, 3 items: 7 entries and no AUTO header.
     */
    fun getDisplayItems(): List<ChannelSelectionModel>? {
        if (groupedByCategory.not()) {
            return sectionedItems[ChannelCategory.ALL] ?: null
        }
        val groupedChannel: MutableList<ChannelSelectionModel> = ArrayList()

        // Start with the channels that can be published to directly
        val yourItems = sectionedItems[ChannelCategory.YOUR]
        if (yourItems != null && yourItems.isNotEmpty()) {
            // A feature flag switches the header wording from channels to topics.
            val yourHeader = ChannelSelectionModel(
                if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) R.string.select_topics_category_publish_your
                else R.string.select_channels_category_publish_your
            )
            groupedChannel.add(yourHeader)
            groupedChannel.addAll(yourItems)
        }

        // Followed by the auto-published channels
        val autoItems = sectionedItems[ChannelCategory.AUTO]
        if (autoItems != null && autoItems.isNotEmpty()) {
            val autoHeader =
                ChannelSelectionModel(R.string.select_channels_category_publish_auto)
            groupedChannel.add(autoHeader)
            groupedChannel.addAll(autoItems)
        }

        // Followed by the channels that need approval
        val submitItems = sectionedItems[ChannelCategory.APPROVAL]
        if (submitItems != null && submitItems.isNotEmpty()) {
            val submitHeader =
                ChannelSelectionModel(R.string.select_channels_category_publish_approval)
            groupedChannel.add(submitHeader)
            groupedChannel.addAll(submitItems)
        }

        return groupedChannel
    }

    fun initialize(
        submissionPublishChannelsModel: SubmissionPublishChannelsModel,
        contentType: SubmitContentType
    ) {
        this.contentType = contentType
        this.submissionPublishChannelsModel = submissionPublishChannelsModel
        // Every name contains the empty string, so this first search lists all cached channels
        // that pass the submit filter.
        searchChannels("")
    }

    fun showExcludedSectionMessage() {
        if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) {
            ToastUtils.show(R.string.select_topics_excluded_section)
        } else {
            ToastUtils.show(R.string.select_channels_excluded_section)
        }
    }

    /**
     * On the first load only, while channelModels is still null, the list switches to flat mode if
     * one section alone holds every result, since a single header would add nothing. For example,
     * 4 results that are all owned give YOUR size 4 == 4. With zero results, any empty section
     * also matches, so an empty first load turns grouping off too.
     */
    fun updateChannels(channels: List<ChannelSelectionModel>) {
        if (channelModels.value == null) {
            val yourItems = sectionedItems[ChannelCategory.YOUR]
            if (yourItems != null && yourItems.size == channels.size) {
                groupedByCategory = false
            }
            val autoItems = sectionedItems[ChannelCategory.AUTO]
            if (autoItems != null && autoItems.size == channels.size) {
                groupedByCategory = false
            }
            val submitItems = sectionedItems[ChannelCategory.APPROVAL]
            if (submitItems != null && submitItems.size == channels.size) {
                groupedByCategory = false
            }
        }
        // Any ticked result, such as one restored from the incoming ids, sets the current category
        // from the first ticked item's section before enabled states are recomputed.
        if (channels.any { it.isChecked }) {
            val selectedChannels =
                channels.filter { it.isChecked } as ArrayList<ChannelSelectionModel>
            val currentCategory = selectedChannels[0].section
            selectedCategory = currentCategory
        }
        updateEnabledStates(selectedCategory)

        channelModels.value = getDisplayItems()
    }

    /**
     * An id not yet in the list is added, and its section becomes the current category. An id
     * already present is removed, and the category resets to NONE once the list is empty. Models
     * without a channel or id change nothing but are still tracked.
     */
    fun toggleSelection(model: ChannelSelectionModel) {
        model.channel?.id?.let { channelId ->
            val isContained = submissionPublishChannelsModel.channelIds?.contains(channelId)
            if (!isContained!!) {
                submissionPublishChannelsModel.channelIds?.add(channelId)
                selectedCategory = model.section
                model.isChecked = true
            } else {
                submissionPublishChannelsModel.channelIds?.let { selectedIds ->
                    submissionPublishChannelsModel.channelIds?.remove(model.channel!!.id)
                    if (selectedIds.isEmpty()) {
                        selectedCategory =
                            ChannelCategory.NONE
                    }
                    model.isChecked = false
                }
            }
        }
        // Logged after the change, so "selected" reports the new checked state.
        Analytics.event()
            .param("type", contentType.label)
            .param("selected", model.isChecked)
            .track("ADV:Submit:ChannelSearch:tap")
    }

    /**
     * Disables rows whose section conflicts with the given category, and re-enables every row when
     * nothing is selected. In flat mode the states are left untouched.
     */
    fun updateEnabledStates(category: ChannelCategory) {
        // enabled states are only updated while the list is grouped by category
        if (groupedByCategory.not()) {
            return
        }

        val items = sectionedItems[ChannelCategory.ALL]
        if (items != null) {
            for (model in items) {
                if (selectedCategory == ChannelCategory.NONE) {
                    model.isEnabled = true
                } else {
                    model.isEnabled = !model.section.conflictsWith(category)
                }
            }
        }
    }

    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Uses the first matching capability: owner publishing wins over auto publish, which wins over
     * submit for approval. Every model with a channel still goes into ALL, even one that matches
     * none of these and is only logged.
     */
    fun categorizeChannel(channelSelectionModel: ChannelSelectionModel) {
        channelSelectionModel.channel?.let {
            if (it.canPublishAsOwner()) {
                channelSelectionModel.section = ChannelCategory.YOUR
                sectionedItems.get(channelSelectionModel.section)?.add(channelSelectionModel)
            } else if (it.autoPublish()) {
                channelSelectionModel.section = ChannelCategory.AUTO
                sectionedItems.get(channelSelectionModel.section)?.add(channelSelectionModel)
            } else if (it.canSubmit()) {
                channelSelectionModel.section = ChannelCategory.APPROVAL
                sectionedItems.get(channelSelectionModel.section)?.add(channelSelectionModel)
            } else {
                Logger.logWarning("Cannot submit to %s", it.getName())
            }
            sectionedItems[ChannelCategory.ALL]?.add(channelSelectionModel)
        }
    }

    /**
     * selected is the state the user asks for. Ticking a row whose section conflicts with the
     * current category is refused with false and changes nothing, while unticking is always
     * allowed. On success, enabled states are refreshed for the tapped row's section.
     */
    fun handleTap(model: ChannelSelectionModel, selected: Boolean): Boolean {

        if (selected && selectedCategory.conflictsWith(model.section)) {
            return false
        }
        toggleSelection(model)

        updateEnabledStates(model.section)
        return true
    }

    fun initSections() {
        sectionedItems = EnumMap(ChannelCategory::class.java)
        sectionedItems[ChannelCategory.YOUR] = ArrayList()
        sectionedItems[ChannelCategory.AUTO] = ArrayList()
        sectionedItems[ChannelCategory.APPROVAL] = ArrayList()
        sectionedItems[ChannelCategory.ALL] = ArrayList()
    }

    /**
     * Resetting the sections and clearing the previous subscription come first, so results from an
     * older query cannot land in the freshly emptied sections.
     */
    fun searchChannels(searchQuery: String) {
        initSections()
        disposables.clear()
        disposables.add(
            Observable.fromIterable(mChannelManager.channels)
                .filter { channel ->
                    StringUtils.isEmpty(searchQuery) || channel.name.lowercase(Locale.getDefault())
                        .contains(searchQuery.lowercase(Locale.getDefault()))
                }
                .filter { channel -> channel.canSubmit() }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .map { channel -> ChannelSelectionModel(channel) }
                .map { item: ChannelSelectionModel ->
                    val selectedIds = submissionPublishChannelsModel.channelIds
                    val selected = item.channel
                    // The ticked state is set only when the shared list has ids; otherwise the
                    // model keeps its default.
                    if (selectedIds != null && selectedIds.isNotEmpty() && selected != null) {
                        item.isChecked = selectedIds.contains(selected.id)
                    }
                    item.isEnabled = !selectedCategory.conflictsWith(item.section)
                    // This step runs after observeOn, so sectionedItems is only changed on the
                    // main thread, the same thread that reads it in updateChannels.
                    categorizeChannel(item)
                    item
                }
                .toList()
                .subscribe({ results: List<ChannelSelectionModel> ->
                    updateChannels(results)

                    // Tracks whether the query returned anything, after the list has been
                    // published.
                    Analytics.event()
                        .param("type", contentType.label)
                        .param("results", results.isNotEmpty())
                        .track("ADV:Submit:ChannelSearch:type")
                }, { throwable: Throwable ->
                    Logger.error(throwable)
                })
        )
    }
}
