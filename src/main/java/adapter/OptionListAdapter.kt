package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import data.Option

/**
 * The options of a select field as a list to pick one from; [getFilter] narrows the list to the options whose label
 * contains the typed text.
 */
class OptionListAdapter(private val options: List<Option>) :
    RecyclerView.Adapter<OptionListAdapter.OptionViewHolder>(), Filterable {

    fun interface OptionSelectListener {
        fun onOptionSelected(option: Option)
    }

    private var shownOptions: List<Option> = options
    private var optionSelectListener: OptionSelectListener? = null

    fun setOptionSelectListener(listener: OptionSelectListener?) {
        optionSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = shownOptions[position]
        holder.label.text = option.label
        holder.itemView.setOnClickListener { optionSelectListener?.onOptionSelected(option) }
    }

    override fun getItemCount(): Int = shownOptions.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val matches = if (query.isEmpty()) options
            else options.filter { it.label?.contains(query, ignoreCase = true) == true }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shownOptions = results.values as List<Option>
            notifyDataSetChanged()
        }
    }

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }
}
