package preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import interaction.FragmentInteractionListener
import mediaselection.SelectedCollection

/**
 * The preview of the picked images, one [PreviewItemFragment] page each, that the media picker opens when the
 * program has image effects on ([SelectedCollection.EXTRA_EFFECTS_ENABLED]): the member puts stickers on them.
 * Done draws the stickers of the page shown into its image; the screen answers with the picked items as edited, in
 * the picker's bundle ([SelectedCollection.toBundle]) with "extra_result_apply".
 */
class SelectedPreviewActivity : BasePreviewActivity(), FragmentInteractionListener {

    private lateinit var items: ArrayList<Item>
    private lateinit var pager: ViewPager2
    override lateinit var bottomBar: View
    override lateinit var loadingView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = intent.getParcelableArrayListExtra(SelectedCollection.STATE_SELECTION) ?: ArrayList()
        pager = ViewPager2(this)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment = PreviewItemFragment.newInstance(items[position])
        }
        val done = Button(this)
        done.setText(android.R.string.ok)
        done.setOnClickListener { saveEdits() }
        bottomBar = done
        loadingView = ProgressBar(this).apply { visibility = View.GONE }

        val content = FrameLayout(this)
        content.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        content.addView(loadingView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(done, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        answer()
    }

    /** The page shown draws its stickers into its image and closes the screen. */
    private fun saveEdits() {
        val page = supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))
        (page as? PreviewItemFragment)?.saveEdits(true)
    }

    /** The picked items, as edited so far, are the screen's answer. */
    private fun answer() {
        val selection = SelectedCollection(this)
        selection.setItems(items, SelectedCollection.COLLECTION_IMAGE)
        setResult(RESULT_OK, Intent().putExtras(selection.toBundle()).putExtra("extra_result_apply", true))
    }

    override fun onItemChanged(item: Item) {
        runOnUiThread {
            val index = items.indexOfFirst { it.id == item.id }
            if (index >= 0) {
                items[index] = item
                answer()
            }
        }
    }

    override fun onPreviewTapped() {
        setControlsVisible(bottomBar.visibility != View.VISIBLE)
    }

    override fun setControlsVisible(visible: Boolean) {
        setBottomBarVisibility(if (visible) View.VISIBLE else View.GONE)
    }
}
