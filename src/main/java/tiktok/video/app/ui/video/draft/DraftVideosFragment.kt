package tiktok.video.app.ui.video.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.ItemListBinding
import injection.draft.ActionDraftVideosFragmentToPostVideoFragment
import injection.draft.DraftVideoAdapter
import injection.draft.HiltDraftVideosFragment
import extensions.setOnClick
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tiktok.video.app.ui.camera.model.VideoInput

class DraftVideosFragment : HiltDraftVideosFragment() {

    /**
     * Nullable because the view can be destroyed while the fragment lives on. It is set in
     * onCreateView and cleared in onDestroyView, so the old view hierarchy is not held.
     */
    private var binding: ItemListBinding? = null

    private val viewModel: DraftVideosViewModel by viewModels()

    /**
     * Lazy, so one adapter is built per fragment instance and reused each time the view is
     * recreated.
     */
    private val adapter: DraftVideoAdapter by lazy {
        DraftVideoAdapter(::onDraftClicked, ::onDeleteClicked)
    }

    private fun onDraftClicked(draft: VideoInput) {
        findNavController().navigate(ActionDraftVideosFragmentToPostVideoFragment(draft))
    }

    private fun onDeleteClicked(videoInput: VideoInput) {
        // Runs in the view model's scope, so the delete keeps going even if the view is torn down.
        // The list refreshes through draftVideos, not through this flow's result.
        viewModel.deleteDraft(videoInput)
            .onEach { }
            .launchIn(viewModel.viewModelScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.imageView.setOnClick { findNavController().navigateUp() }
        binding!!.recyclerView.adapter = adapter

        val draftVideos = viewModel.draftVideos
        // Tied to the view lifecycle, so collection is cancelled in onDestroyView and never feeds
        // a detached adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            draftVideos.collect { adapter.submitList(it) }
        }
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view can be garbage-collected.
        binding = null
    }
}
