/*
 * Shows the hashtags of the type given in the navigation arguments. Loading starts in onCreate, so
 * it runs once per fragment instance rather than on each view recreation. onViewCreated attaches
 * the adapter, the click and scroll handlers, and collects viewModel.hashtags into the adapter for
 * as long as the view lives. The view model is scoped to this fragment alone.
 */
package tiktok.video.app.ui.hashtag

import hashtag.HashTagAdapter
import app.hashtag.ui.HashtagClickHandler
import app.hashtag.ui.HashtagListFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListLoaderBinding as HashtagListBinding
import extensions.onSafeClick
import hashtagui.HashtagListFragmentArgs
import app.hashtag.ui.HashtagScrollListener
import kotlinx.coroutines.launch
import tiktok.video.app.ui.hashtag.model.HashTag

@AndroidEntryPoint
class HashtagListFragment : HashtagListFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var binding: HashtagListBinding? = null
    /**
     * Fragment-scoped, unlike the graph-scoped view model of the detail screen.
     */
    internal val viewModel: HashtagViewModel by viewModels()
    private val args by navArgs<HashtagListFragmentArgs>()
    /**
     * Created once per fragment and reattached to each new list view, so it outlives the binding.
     */
    internal val adapter by lazy { HashTagAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HashtagListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadHashTags(args.type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onTagClick = HashtagClickHandler(this)

        val currentBinding = binding!!
        currentBinding.ivBack.onSafeClick {
            findNavController().navigateUp()
        }
        currentBinding.listView.setAdapter(adapter)
        // Given this fragment, like the click handler above.
        currentBinding.listView.addOnScrollListener(HashtagScrollListener(this))
        val hashtags = viewModel.hashtags
        // Collection stops when the view's lifecycle scope is cancelled; each emitted list
        // replaces the adapter's contents.
        viewLifecycleOwner.lifecycleScope.launch {
            hashtags.collect {
                adapter.submitList(it)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding after the view is gone, so later access through binding!! fails.
        binding = null
    }
}
