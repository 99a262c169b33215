/*
 * Screen that shows sound lists in tabs. onCreateView inflates the binding. onViewCreated wires
 * the back and local-sound clicks, sets the pager adapter and links the tabs. The audio picker
 * launcher is registered when the fragment is constructed, and SoundPicked receives its result.
 * onDestroyView drops the binding.
 */
package tiktok.video.app.ui.sound

import app.sound.adapter.SoundPagerAdapter as SoundsPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import callbacks.SoundPicked
import callbacks.TabStrategy
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.AbstractTabsBinding
import timber.log.Timber
import app.sound.SoundsAudioPickerListener
import app.sound.SoundsClickListener
import app.sound.SoundsFragmentBase
import extensions.onClick

class SoundsFragment : SoundsFragmentBase() {

    companion object {
        const val REQUEST_LOCAL_SOUND = 0
    }

    private var binding: AbstractTabsBinding? = null

    private val viewModel by viewModels<SoundListViewModel>()

    /**
     * Registration happens in a property initializer because registerForActivityResult must be
     * called before the fragment is created.
     */
    val pickAudioLauncher = registerForActivityResult(OpenAudioPicker(), SoundPicked(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Timber.d(">>>>> SoundListViewModel: $viewModel")

        // The non-null assertion relies on onCreateView having set binding, which always runs
        // before onViewCreated.
        binding!!.apply {

            ivBack.onClick(SoundsClickListener(this@SoundsFragment))
            tvLocalSound.onClick(SoundsAudioPickerListener(this@SoundsFragment))

            viewPager.adapter = SoundsPagerAdapter(this@SoundsFragment)

            // attach must come after the adapter is set, since TabLayoutMediator throws if the
            // pager has no adapter.
            TabLayoutMediator(tabLayout, viewPager, TabStrategy(this@SoundsFragment, 8)).attach()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = AbstractTabsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding views after they are destroyed; it is
        // set again on the next onCreateView.
        binding = null
    }
}
