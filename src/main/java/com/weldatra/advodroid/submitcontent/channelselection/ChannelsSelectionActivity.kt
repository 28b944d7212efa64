/*
 * Hosts the channel picker. It reads the current selection and content type from the launching
 * intent, hands them to the view model and shows the view model's channelModels in a RecyclerView
 * with section header decorations. Row taps are throttled and forwarded to handleTap, with a
 * message when a selection is refused, and search text is debounced before it reaches
 * searchChannels. Done returns the edited selection model under "args", while back returns
 * RESULT_OK without data.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.View
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AbstractChannelBinding
import app.feature.EventThrottle
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import widget.SimpleTextWatcher
import app.channelselection.InjectableActivity
import app.channelselection.ChannelSelectionAdapter
import app.channelselection.ChannelClickHandler
import app.channelselection.ChannelSelectionModel
import channels.SectionItemDecoration

@AndroidEntryPoint
class ChannelsSelectionActivity : InjectableActivity() {
    /**
     * Created with the activity on the main thread, so the delayed searches run on the main thread
     * too.
     */
    private val handler: Handler = Handler()
    private lateinit var viewModel: ChannelSelectionViewModel
    private lateinit var binding: AbstractChannelBinding
    private lateinit var adapter: ChannelSelectionAdapter
    lateinit var contentType: SubmitContentType

    /**
     * Ends with RESULT_OK but no result intent, so the caller gets no "args" extra; only the done
     * button returns the selection.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channels_selection)

        // retrieve the view model first
        viewModel = ViewModelProvider(this).get(ChannelSelectionViewModel::class.java)

        // then init the data
        val initialData = intent.getParcelableExtra<SubmissionPublishChannelsModel>("args")
        contentType =
            intent.getSerializableExtra("content_type") as SubmitContentType
        // Without "args", the view model is not initialized and no initial search runs.
        if (initialData != null) {
            viewModel.initialize(initialData, contentType)
        }
        binding.backButton!!.setOnClickListener { view: View -> onBackClicked(view) }

        binding.doneButton!!.setOnClickListener { view: View -> onDoneClicked(view) }
        adapter = ChannelSelectionAdapter(object : ChannelClickHandler {
            override fun bind(view: CheckedTextView, model: ChannelSelectionModel) {
                // When the throttle declines, the tap is ignored entirely.
                if (EventThrottle.instance.shouldFire(EventThrottle.eventFive)) {
                    // the view model return the selection status based on it's internal terms
                    val selected =
                        viewModel.handleTap(model, !view.isChecked)

                    if (!selected) {
                        viewModel.showExcludedSectionMessage()
                    }
                }
            }
        })
        binding.searchInput!!.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(searchText: Editable) {
                super.afterTextChanged(searchText)
                scheduleSearch(searchText.toString())
            }
        })
        binding.list.adapter = adapter
        // The decoration asks for each position whether to draw a section header; positions
        // outside the adapter's range give false.
        binding.list.addItemDecoration(SectionItemDecoration(binding.list) { position: Int ->
            if (position >= 0 && position < adapter.itemCount) {
                adapter.isCategory(position)
            } else {
                false
            }
        })
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // Each new list scrolls back to the top; an empty list shows the adapter's footer instead.
        viewModel.channelModels.observe(this) { models: List<ChannelSelectionModel> ->
            adapter.submitItems(models)
            if (models.isNotEmpty()) {
                binding.list.scrollToPosition(0)
                adapter.hideFooter()
            } else {
                adapter.showFooter()
            }
        }
    }

    // use to delay processing user input
    private fun scheduleSearch(searchQuery: String) {
        // Each keystroke cancels the pending search and restarts the 300 ms wait, so typing "abc"
        // quickly runs only one search, for "abc".
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ runDelayedSearch(searchQuery) }, 300 /* ms */)
    }

    private fun runDelayedSearch(searchText: String) {
        viewModel.searchChannels(searchText)
    }

    fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Returns the view model's shared selection object, which holds the ids edited by
     * toggleSelection.
     */
    fun onDoneClicked(view: View) {
        val returnIntent = Intent()
        returnIntent.putExtra(
            "args",
            viewModel.submissionPublishChannelsModel
        )
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
