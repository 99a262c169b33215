/*
 * Shows a list of sounds for the type given in the navigation arguments. onCreate starts the load
 * in the view model's scope and keeps the job on the view model, so a later start cancels the
 * earlier one. onCreateView inflates the binding. onViewCreated wires the adapter, the back
 * button, the paddings and the pagination listener, then observes the view model's sounds for as
 * long as the view lives.
 */
package tiktok.video.app.ui.sound

import app.sound.adapter.SoundDurationAdapter as NonPlayableSoundListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.databinding.AbstractSoundListBinding
import insets.applyPaddings
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.flow.resourceFlow
import app.sound.AttachSoundsObserverCoroutine
import app.sound.LoadSoundsCoroutine
import app.sound.LoadSoundsResultCollector
import app.sound.NonPlayableBackClickListener
import app.sound.NonPlayableSoundClickListener
import soundlist.NonPlayableSoundListArgs
import app.sound.NonPlayableSoundListFragmentBase
import app.sound.PaginationScrollListener
import extensions.onClick

class NonPlayableSoundListFragment : NonPlayableSoundListFragmentBase() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var binding: AbstractSoundListBinding? = null

    val viewModel: NonPlayableSoundListViewModel by viewModels()

    val adapter by lazy { NonPlayableSoundListAdapter() }

    private val args: NonPlayableSoundListArgs by navArgs<NonPlayableSoundListArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onSoundSelected = NonPlayableSoundClickListener(this)
        // The non-null assertion relies on onCreateView having set the binding before this runs.
        binding!!.apply {
            viewModel = this@NonPlayableSoundListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            ivBack.onClick(NonPlayableBackClickListener(this@NonPlayableSoundListFragment))
            rvSounds.adapter = adapter
            rvSounds.applyPaddings()
            rvSounds.addOnScrollListener(PaginationScrollListener(this@NonPlayableSoundListFragment))
        }

        val sounds = viewModel.sounds
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch(block = AttachSoundsObserverCoroutine(sounds, this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sourceTypes = args.type

        // Cancel any running load before starting a new one for this type
        viewModel.job?.cancel()
        // Launched in the view model's scope rather than the fragment's, so the load is not bound
        // to this fragment's lifecycle.
        viewModel.job = resourceFlow(LoadSoundsCoroutine(viewModel, sourceTypes))
            .onEach(LoadSoundsResultCollector(viewModel))
            .launchIn(viewModel.viewModelScope)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractSoundListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
