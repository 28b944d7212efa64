package orgchart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.assistant.listener.ItemBinder
import com.weldatra.cgdb.android.googleplay.R
import holder.DataBindingViewHolder
import orgchartmodel.OrgChartItem

/**
 * Paged list of the org chart members (`org_chart_profile_item`); a tap on a member goes to [callback], the item
 * binder fills the row.
 */
class OrgChartPagedAdapter(private val callback: Callback) :
    PagedListAdapter<OrgChartItem, DataBindingViewHolder<ViewDataBinding>>(DIFF) {

    /** Told which member was tapped. */
    fun interface Callback {
        fun onItemClicked(item: OrgChartItem)
    }

    private var itemBinder: ItemBinder<OrgChartItem>? = null

    /** Sets what binds each member to its row. */
    fun setItemBinder(itemBinder: ItemBinder<OrgChartItem>?) {
        this.itemBinder = itemBinder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.org_chart_profile_item, parent, false
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position) ?: return
        holder.itemView.setOnClickListener { callback.onItemClicked(item) }
        itemBinder?.bindItem(holder.binding, position, item)
        holder.binding.executePendingBindings()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OrgChartItem>() {
            override fun areItemsTheSame(oldItem: OrgChartItem, newItem: OrgChartItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: OrgChartItem, newItem: OrgChartItem) =
                oldItem.id == newItem.id && oldItem.action == newItem.action
        }
    }
}
