/*
 * Shows a searchable list of country codes and reports the one the user taps. The view inflates a
 * search layout, puts a CountryCodeAdapter into its result list and sends every edit of the search
 * field to the adapter's filter. setCountryCodeData stores entries in the adapter's countryCodes,
 * the source the filter reads, and shows them at once. CountryCodeFilter keeps entries whose
 * isoCode, dialCode or name equals the query and submits them back to the adapter. Row taps call
 * the listener given to setOnCountryCodeSelected, so data must be set before searching can return
 * anything.
 */
package tiktok.video.app.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import app.databinding.AbstractSearchBinding
import app.databinding.CountryCodeBinding
import app.ui.feed.BindingListAdapter
import extensions.click
import tiktok.video.app.data.core.CountryCode
import java.util.Locale

/**
 * CountryCodePicker allow user to search and select country which they
 * want (and their country code too).
 */

class CountryCodePicker(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs, 0, 0
) {
    /**
     * Inflated without a parent so init can attach the root itself with match-parent (-1) size in
     * both directions.
     */
    private val binding = AbstractSearchBinding.inflate(
        LayoutInflater.from(context)
    )

    private val countryCodeAdapter: CountryCodeAdapter by lazy { CountryCodeAdapter() }

    init {
        addView(binding.root, LayoutParams(-1, -1))

        binding.resultList.apply {
            adapter = countryCodeAdapter
        }

        binding.searchField.addTextChangedListener {
            // Filter runs performFiltering off the main thread and then calls publishResults on
            // the main thread, so fast typing may drop intermediate queries.
            countryCodeAdapter.getFilter().filter(it)
        }
    }

    fun setCountryCodeData(list: List<CountryCode>) {
        // Entries are appended to the filter's source, so entries from earlier calls stay
        // searchable while only the given list is shown.
        countryCodeAdapter.countryCodes.addAll(list)
        countryCodeAdapter.submitList(list, null)
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        binding.ivBack.click {
            listener()
        }
    }

    fun setOnCountryCodeSelected(listener: (CountryCode) -> Unit) {
        countryCodeAdapter.onCountrySelected = listener
    }

    class CountryCodeAdapter : BindingListAdapter<CountryCode, CountryCodeBinding>(), Filterable {
        var onCountrySelected: ((CountryCode) -> Unit)? = null
        /**
         * Unfiltered source for CountryCodeFilter; submitList only changes what is displayed,
         * never this list.
         */
        val countryCodes = mutableListOf<CountryCode>()

        private val filter = CountryCodeFilter()

        override fun areItemsTheSame(
            oldItem: CountryCode,
            newItem: CountryCode
        ): Boolean {
            // Item identity relies on CountryCode equality, while content equality at the next
            // override only compares isoCode.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CountryCode,
            newItem: CountryCode
        ): Boolean {
            return oldItem.isoCode == newItem.isoCode
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CountryCodeBinding {
            return CountryCodeBinding.inflate(inflater, parent, false)
        }

        override fun getFilter(): Filter {
            return filter
        }

        override fun bindItem(
            binding: CountryCodeBinding,
            data: CountryCode,
            position: Int
        ) {
            binding.apply {
                countryCode = data
                // The listener is read at click time, so one set after binding still applies to
                // rows already on screen.
                root.click { onCountrySelected?.invoke(data) }
            }
        }

        inner class CountryCodeFilter : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filtered = mutableListOf<CountryCode>()
                // A null or empty query restores every stored entry.
                if (constraint.isNullOrEmpty()) {
                    filtered.addAll(countryCodes)
                } else {
                    // Matching is whole-string equality, not prefix: "us " becomes "us" and
                    // matches an isoCode "US", but "ind" never matches the name "India".
                    val query = constraint.toString().lowercase(Locale.ROOT).trim()
                    val suggestions = countryCodes.filter {
                        it.isoCode.equals(query, ignoreCase = true) ||
                                it.dialCode.equals(query, ignoreCase = true) ||
                                it.name.equals(query, ignoreCase = true)
                    }
                    filtered.addAll(suggestions)
                }
                val result = FilterResults()
                result.values = filtered
                return result
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result or a value that is not a list shows an empty list; other element
                // types are dropped.
                submitList((results?.values as? List<*>)?.filterIsInstance<CountryCode>() ?: emptyList())
            }
        }
    }
}
