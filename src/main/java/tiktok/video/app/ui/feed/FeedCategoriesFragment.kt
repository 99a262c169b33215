/*
 * Shows the feed categories as a checkable list, with each check or uncheck sent straight to
 * FeedSettingsViewModel. The view model's categories flow refills the adapter, and its update
 * state drives both the confirm button and the handling of a save's result. Categories are fetched
 * once in onCreate, so a rebuilt view reuses the loaded data instead of fetching again. All flow
 * collection runs in the view lifecycle scope and stops when the view is destroyed, while the
 * binding exists only between onCreateView and onDestroyView.
 */
package tiktok.video.app.ui.feed

import app.feed.adapter.CategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import common.SpaceItemDecoration
import common.bind
import app.databinding.PostListBinding
import app.feed.di.CategoriesBackClick
import app.feed.di.CategoriesSaveClick
import app.feed.di.CategoriesScrollListener
import app.feed.di.HiltFeedCategoriesFragment
import app.feed.di.LanguagesBackClick
import app.feed.di.observeUpdates
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tiktok.video.app.ui.feed.model.Category

class FeedCategoriesFragment : HiltFeedCategoriesFragment() {
    val viewModel by viewModels<FeedSettingsViewModel>()
    /**
     * Created on first use in onViewCreated and then kept for the fragment's whole life, so the
     * same adapter is attached to each new view's RecyclerView; a check calls addCheckedCategory
     * and an uncheck calls discardCheckedCategory.
     */
    val adapter by lazy {
        CategoryAdapter(object : OnCategoryCheckedListener {
            override fun onCategoryChecked(category: Category, isChecked: Boolean) {
                if (isChecked) {
                    viewModel.addCheckedCategory(category)
                } else {
                    viewModel.discardCheckedCategory(category)
                }
            }
        })
    }
    private var binding: PostListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PostListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.btnClose.bind(CategoriesBackClick(this))
        // Turning off change animations stops a toggled row from cross-fading each time the list
        // is resubmitted.
        binding!!.recyclerView.run {
            this@FeedCategoriesFragment.adapter.attachRecyclerView(this@run)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addItemDecoration(SpaceItemDecoration(4, 12, true))
            addOnScrollListener(CategoriesScrollListener(this@FeedCategoriesFragment))
        }
        binding!!.btnConfirm.bind(CategoriesSaveClick(this))
        binding!!.btnClose.bind(LanguagesBackClick(this))
        val categories = viewModel.categories
        viewLifecycleOwner.lifecycleScope.launch {
            categories.collect { adapter.submitList(it) }
        }
        val categoryUpdatesState = viewModel.categoryUpdatesState
        viewLifecycleOwner.lifecycleScope.launch {
            // The button is enabled only when the state is exactly false, so both true and null
            // disable it.
            categoryUpdatesState.collect { binding?.btnConfirm?.isEnabled = it == false }
        }
        // A save's answer: a toast, then on success the feed's refresh and back (null is a failure).
        viewLifecycleOwner.lifecycleScope.launch {
            // The mapping turns null into false, so observeUpdates only ever receives true or
            // false.
            observeUpdates(categoryUpdatesState.map { it == true }, this@FeedCategoriesFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val initialIndex = 0
    }
}
