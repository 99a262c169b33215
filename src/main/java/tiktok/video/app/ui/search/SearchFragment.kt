/*
 * Runs the search screen: a text field with voice input, a search history list and a pager of
 * three tabs (users, hashtags, sounds) tied to a tab bar. onCreate registers the speech launcher
 * before any view exists. onViewCreated then hands each view to a listener object that takes
 * either the fragment or its binding, and collects the view model's search history in the view's
 * lifecycle scope. The binding exists only between onCreateView and onDestroyView, so other code
 * reaches it through safe calls. A back press first hides the content layout and navigates up only
 * once it is already hidden.
 */
package tiktok.video.app.ui.search

import androidx.navigation.fragment.findNavController
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adapters.SearchAdapter
import adapters.SearchPagerAdapter
import util.emptyBundle
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.SearchPagerBinding
import kotlinx.coroutines.launch
import search.BaseFragment
import app.search.SearchBackClickListener
import app.search.SearchTabPageListener
import app.search.SearchTabSelectedListener
import app.search.ClearSearchTextClickListener
import app.search.VoiceSearchClickListener
import app.search.HistoryToggleClickListener
import app.search.SearchHistoryClickListener
import app.search.SearchHistoryDeleteClickListener
import app.search.ClearSearchHistoryClickListener
import app.search.HideSearchHistoryClickListener
import app.search.SearchTextWatcher
import app.search.collectSearchHistory
import extensions.orFalse
import common.bind
import tiktok.video.app.R

class SearchFragment : BaseFragment() {

    /**
     * Starts enabled; disabling it before navigating up lets later back presses go to other
     * handlers instead of returning here.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // contentVisible is null once the binding has been cleared, as well as true or false
            // while it exists.
            val contentVisible = binding?.contentLayout?.let { it.visibility == View.VISIBLE }
            if (contentVisible.orFalse()) {
                binding?.contentLayout?.visibility = View.GONE
            } else {
                isEnabled = false
                this@SearchFragment.findNavController().navigateUp()
            }
        }
    }

    val viewModel: SearchViewModel by viewModels()
    val adapter by lazy { SearchAdapter() }
    var binding: SearchPagerBinding? = null
    /**
     * Assigned in onCreate, so it must not be used before onCreate has run.
     */
    lateinit var openSpeechRecognitionActivity: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers have to be registered before the fragment is started, which is why this
        // happens in onCreate rather than when the mic is tapped.
        openSpeechRecognitionActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val results: ArrayList<String>? = result.data?.extras?.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)
                // Takes the top recognition result; a missing or empty list yields no text, so the
                // input keeps its current value.
                val strVal = if (results.isNullOrEmpty()) "" else results[0]
                if (strVal.isNotEmpty()) binding?.searchInput?.setText(strVal)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchPagerBinding.inflate(inflater, group, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again for each new view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)

        // binding was set in onCreateView just before this runs, so the non-null assertion holds
        // here.
        binding!!.let {
            it.ivBack.bind(clickListener = SearchBackClickListener(this))
            it.ivClear.bind(clickListener = ClearSearchTextClickListener(it))
            it.ivMic.bind(clickListener = VoiceSearchClickListener(this))
            it.searchInput.addTextChangedListener(SearchTextWatcher(it, this))
            it.ivHistory.bind(clickListener = HistoryToggleClickListener(it))
            it.recyclerView.adapter = adapter
            adapter.onItemClick = SearchHistoryClickListener(this)
            adapter.onItemDeleteClick = SearchHistoryDeleteClickListener(this)
            it.tvClearHistory.bind(clickListener = ClearSearchHistoryClickListener(this))
            it.tvCloseHistory.bind(clickListener = HideSearchHistoryClickListener(it))
            it.pager.adapter = SearchPagerAdapter(this)
            it.pager.registerOnPageChangeCallback(SearchTabPageListener(this))
            it.tabLayout.addOnTabSelectedListener(SearchTabSelectedListener(this))
            // Each tab shows its list's name beside its own icon, which SearchTabSelectedListener styles.
            TabLayoutMediator(it.tabLayout, it.pager, { tab, position ->
                tab.setCustomView(R.layout.layout_search_tab)
                // position indexes fixed three-item lists, so the pager adapter must supply no
                // more than three pages or this lookup throws.
                tab.customView!!.findViewById<TextView>(R.id.tab_text)
                    .setText(listOf(R.string.tab_search_users, R.string.tab_search_hashtags, R.string.tab_search_sounds)[position])
                tab.customView!!.findViewById<ImageView>(R.id.tab_icon)
                    .setImageResource(listOf(R.drawable.ic_search_tab_users, R.drawable.ic_search_tab_hashtags, R.drawable.ic_search_tab_sounds)[position])
            }).attach()
            // The collection runs in the view's lifecycle scope and is cancelled when the view is
            // destroyed.
            val searchHistory = viewModel.searchHistory
            viewLifecycleOwner.lifecycleScope.launch {
                collectSearchHistory(searchHistory, this@SearchFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment keeps no destroyed view; later callbacks
        // then see null.
        binding =  null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from the speech recognition activity.
        viewModel.analyticsRepo.sendAnalytics("Search Screen", emptyBundle())
    }

}
