/*
 * Shows the feed languages as a checkable list backed by FeedSettingsViewModel, in the same way as
 * the categories screen. Each toggle adds or discards a language in the view model, and the
 * languages flow refills the adapter. The update state enables the confirm button and feeds a
 * collector that handles a save's outcome. Languages are fetched once per fragment instance in
 * onCreate, and every collector runs in the view lifecycle scope.
 */
package tiktok.video.app.ui.feed

import app.feed.adapter.LanguageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import common.SpaceItemDecoration
import common.bind
import app.databinding.RecyclerLayoutBinding
import app.feed.di.CloseLanguagesClick
import app.feed.di.DismissLanguagesClick
import app.feed.di.HiltFeedLanguagesFragment
import app.feed.di.LanguagesScrollListener
import app.feed.di.SaveCheckedLanguagesClick
import app.feed.di.UpdateLanguagesObserverCollector
import kotlinx.coroutines.launch
import tiktok.video.app.ui.feed.model.Language

class FeedLanguagesFragment : HiltFeedLanguagesFragment() {
    val viewModel by viewModels<FeedSettingsViewModel>()
    /**
     * Lazily created once per fragment and re-attached to each new view's RecyclerView.
     */
    val adapter by lazy {
        LanguageAdapter(object : OnLanguageCheckedListener {
            override fun onLanguageChecked(language: Language, isChecked: Boolean) {
                if (isChecked) {
                    viewModel.addCheckedLanguage(language)
                } else {
                    viewModel.discardCheckedLanguage(language)
                }
            }
        })
    }
    private var binding: RecyclerLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchLanguages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.btnClose.bind(DismissLanguagesClick(this))
        // Change animations are turned off so a toggled row does not flash when the list is
        // resubmitted.
        binding!!.recyclerView.run {
            this@FeedLanguagesFragment.adapter.attachRecyclerView(this@run)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addItemDecoration(SpaceItemDecoration(4, 12, true))
            addOnScrollListener(LanguagesScrollListener(this@FeedLanguagesFragment))
        }
        binding!!.btnConfirm.bind(SaveCheckedLanguagesClick(this))
        binding!!.btnClose.bind(
            CloseLanguagesClick(this)
        )
        val languages = viewModel.languages
        viewLifecycleOwner.lifecycleScope.launch {
            languages.collect { adapter.submitList(it) }
        }
        val languageUpdatesState = viewModel.languageUpdatesState
        viewLifecycleOwner.lifecycleScope.launch {
            // Enabled only when the state is exactly false, so both true and null disable it.
            languageUpdatesState.collect { binding?.btnConfirm?.isEnabled = it == false }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Builds the collector and invokes it at once inside the view lifecycle scope, so it
            // is cancelled along with the view.
            UpdateLanguagesObserverCollector(languageUpdatesState, this@FeedLanguagesFragment)()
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
