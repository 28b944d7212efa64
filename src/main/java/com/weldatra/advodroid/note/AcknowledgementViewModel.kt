/*
 * Holds a post's acknowledgement state in a MutableStateFlow and exposes only its
 * acknowledgementState as a StateFlow for the UI to collect.
 */
package com.weldatra.advodroid.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.api.model.feed.Feed
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cache2.FeatureFlagCache
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import note.AcknowledgementState
import note.AcknowledgementViewModelState

@HiltViewModel
class AcknowledgementViewModel @Inject constructor(val featureFlagCacheManager: FeatureFlagCache): ViewModel() {
    /**
     * Must stay declared before acknowledgementFlow, whose initializer reads state.value.
     */
    private val state = MutableStateFlow(AcknowledgementViewModelState())

    fun acknowledge(
        feed: Feed?,
        force: Boolean = false,
        acknowledgementType: AcknowledgementType = AcknowledgementType.DEFAULT,
    ) {
        // update reruns the state's acknowledge in a compare-and-set loop, so concurrent calls are
        // not lost; a null feed is passed through.
        state.update { it.acknowledge(feed, force, acknowledgementType) }
    }

    val acknowledgementFlow: StateFlow<AcknowledgementState> = state
        .map { it.acknowledgementState }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), state.value.acknowledgementState)
}
