/*
 * Provides the shared base for search result tabs: it inflates one results layout, attaches a
 * load-more scroll listener to the list, then runs the subclass's adapter setup followed by its
 * observer. Its SearchViewModel is scoped to the parent fragment, so every tab under that parent
 * reads and writes the same query, paging and history state. Subclasses record chosen results into
 * search history through addHistory.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.SearchResultsBinding
import kotlinx.coroutines.launch
import tiktok.video.app.ui.search.SearchViewModel
import tiktok.video.app.ui.share.model.SearchHistory
import tiktok.video.app.ui.share.model.SearchType

abstract class BaseSearchFragment : BaseFragment() {

    private var _binding: SearchResultsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    protected val binding get() = _binding!!

    // The view model is shared with the parent fragment
    private val owner by lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragment()
    }
    protected val viewModel: SearchViewModel by viewModels(
        ownerProducer = { owner },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SearchResultsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvSearchTab.addOnScrollListener(LoadMoreScrollListener(this))
        setupAdapter()
        attachObserver()
    }

    abstract fun performSearch()
    protected abstract fun attachObserver()
    protected abstract fun setupAdapter()

    protected fun addHistory(id: Int, query: String, type: SearchType) {
        // History is written only while the view model holds a query. The entry is stamped with
        // the current time and saved on viewModelScope, so the save is not tied to this fragment's
        // view.
        if (viewModel.query != null) {
            viewModel.viewModelScope.launch {
                viewModel.searchRepo.addSearchHistory(
                    SearchHistory(
                        id,
                        query,
                        type,
                        System.currentTimeMillis()
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy while the fragment itself stays
        // alive.
        _binding = null
    }
}
