/*
 * Runs a settings bottom sheet whose binding lives from onCreateView to onDestroyView, and every
 * handler reads that binding, so handlers work only while the view exists. onViewCreated puts the
 * view model into the binding and passes the fragment to the click, switch and chip listeners. The
 * companion object does the real work: it navigates to the category and language screens and
 * toggles the quality chips. The instance methods delegate to the companion, so callers can use
 * either form.
 */
package tiktok.video.app.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.chip.ToggleVideoQualityListener
import app.databinding.FeedSettingsBindingBase
import app.feed.di.FeedSettingsEighthClick
import app.feed.di.FeedSettingsFifthClick
import app.feed.di.FeedSettingsFirstClick
import app.feed.di.FeedSettingsFourthClick
import app.feed.di.FeedSettingsSecondClick
import app.feed.di.FeedSettingsSeventhClick
import app.feed.di.FeedSettingsSixthClick
import app.feed.di.FeedSettingsThirdClick
import app.feed.di.HiltFeedSettingsSheet
import app.feed.di.SettingsApplyClick
import app.feed.di.SettingsCheckListener
import common.bind
import extensions.hide
import extensions.show
import tiktok.video.app.R

class FeedSettingsFragment : HiltFeedSettingsSheet() {

    /**
     * Null before onCreateView and after onDestroyView, and reading it through checkNotNull in
     * that window throws IllegalStateException.
     */
    var binding: FeedSettingsBindingBase? = null
    /**
     * Scoped to this fragment and created lazily on first access, so it outlives a view rebuild
     * but not the fragment.
     */
    val viewModel: FeedSettingsViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = checkNotNull(binding)
        binding.setViewModel(viewModel)
        // Lets the layout's data-bound expressions follow the view lifecycle and stop observing
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Each listener receives the fragment itself and reaches the binding and view model
        // through it.
        binding.tvCategories.bind(FeedSettingsFirstClick(this))
        binding.ivCategoriesArrow.bind(FeedSettingsSecondClick(this))
        binding.ivCategories.bind(FeedSettingsThirdClick(this))
        binding.tvLanguages.bind(FeedSettingsFourthClick(this))
        binding.ivLanguagesArrow.bind(FeedSettingsFifthClick(this))
        binding.ivLanguages.bind(FeedSettingsSixthClick(this))
        binding.tvVideoQuality.bind(FeedSettingsSeventhClick(this))
        binding.tvCurrentVideoQuality.bind(FeedSettingsEighthClick(this))
        binding.ivVideoQualityArrow.bind(SettingsApplyClick(this))
        binding.toggleSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 0))
        binding.chipGrpVideoQuality.setOnCheckedStateChangeListener(ToggleVideoQualityListener(this))

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_feed_settings, container, false
        )

        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetRounded
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy, while the fragment instance may
        // live on.
        binding = null
    }



    fun openCategories() = openCategories(this)

    fun openLanguages() = openLanguages(this)

    fun toggleVideoQualityGroup() = toggleVideoQualityGroup(this)

    // The quality arrow's click: shows or hides the quality chips like the quality rows do.
    fun updateViewAfterStatusChange() = toggleVideoQualityGroup(this)

    companion object {
        const val initialFlag = 0
        // findNavController throws if the fragment is not hosted by a navigation graph, and the
        // action carries no arguments.
        fun openCategories(fragment: FeedSettingsFragment) {
            val action = ActionOnlyNavDirections(R.id.feedCategoriesFragment)
            fragment.findNavController().navigate(action)
        }

        fun openLanguages(fragment: FeedSettingsFragment) {
            val action = ActionOnlyNavDirections(R.id.feedLanguagesFragment)
            fragment.findNavController().navigate(action)
        }

        // Shows or hides the video quality chips and turns the arrow to match.
        fun toggleVideoQualityGroup(fragment: FeedSettingsFragment) {
            val binding = checkNotNull(fragment.binding)
            // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden. The first
            // call on a hidden group shows it and turns the arrow to 90 degrees, and the next call
            // hides it and turns the arrow back to 0.
            when (binding.chipGrpVideoQuality.visibility) {
                View.VISIBLE -> {
                    checkNotNull(fragment.binding).chipGrpVideoQuality.hide()
                    checkNotNull(fragment.binding).ivVideoQualityArrow.animate().rotation(0f).start()
                }

                else -> {
                    checkNotNull(fragment.binding).chipGrpVideoQuality.show()
                    checkNotNull(fragment.binding).ivVideoQualityArrow.animate().rotation(90f).start()
                }
            }
        }
    }
}
