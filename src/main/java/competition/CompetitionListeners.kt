/*
 * Small function objects that the competition screen hands to its tab lists and buttons. Each one
 * keeps the fragment and forwards to either its view model or its nav controller. Because the
 * Latest and Popular classes fix the tab type at construction, each tab gets its own loader and
 * refresher. Those forward the tab type to the view model, so the view model must track the paging
 * state of each tab apart from the other.
 */
package competition

import android.view.View
import androidx.navigation.fragment.findNavController
import app.camera.actions.CameraCaptureFragmentArgs
import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.competition.CompetitionFragment
import tiktok.video.app.ui.competition.CompetitionFragment.Companion.navigateToVideos
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab

/** Loads the next page of a competition tab's videos. */
open class TabPageLoader(val fragment: CompetitionFragment, val type: Tab.Type) : () -> Unit {
    /**
     * This asks for the page after the last one loaded, while TabRefresher starts the tab over.
     */
    override fun invoke() = fragment.viewModel.loadMoreVideos(type)
}

/** Loads a competition tab's videos again from the first page. */
open class TabRefresher(val fragment: CompetitionFragment, val type: Tab.Type) : () -> Unit {
    override fun invoke() = fragment.viewModel.loadVideo(type)
}

/** Opens the competition's video pager at the tapped thumbnail; other actions are ignored. */
open class TabVideoPager(val fragment: CompetitionFragment) : (VideoThumbAdapter.Action, Video, Int) -> Unit {
    /**
     * The adapter's position is passed as the pager index, so it must match the order the pager
     * holds the videos in.
     */
    override fun invoke(action: VideoThumbAdapter.Action, video: Video, position: Int) {
        if (action == VideoThumbAdapter.Action.VIDEO) fragment.navigateToVideos(position)
    }
}

class LatestLoader(fragment: CompetitionFragment) : TabPageLoader(fragment, Tab.Type.Latest)
class PopularLoader(fragment: CompetitionFragment) : TabPageLoader(fragment, Tab.Type.Popular)
class LatestRefresher(fragment: CompetitionFragment) : TabRefresher(fragment, Tab.Type.Latest)
class PopularRefresher(fragment: CompetitionFragment) : TabRefresher(fragment, Tab.Type.Popular)
/**
 * The two pagers behave the same; only the class differs, so each tab has its own named handler.
 */
class LatestPager(fragment: CompetitionFragment) : TabVideoPager(fragment)
class PopularPager(fragment: CompetitionFragment) : TabVideoPager(fragment)

/** Tells the view model which tab the user picked. */
class TabSelectedListener(val fragment: CompetitionFragment) : (Tab) -> Unit {
    override fun invoke(tab: Tab) = fragment.viewModel.selectTab(tab.tabType)
}

/** Opens the camera with the competition's hashtag, so the new video enters the competition. */
class CreateClickListener(val fragment: CompetitionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // When no competition is selected yet, or it has no hashtag, the camera opens with a null
        // hashtag.
        fragment.findNavController().navigate(
            R.id.cameraCaptureFragment,
            CameraCaptureFragmentArgs(
                videoInput = VideoInput(hashtag = fragment.viewModel.selectedCompetition.value?.hashtag?.tag)
            ).toBundle()
        )
    }
}

/** Leaves the competition screen. */
class BackClickListener(val fragment: CompetitionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the back stack has nothing to pop, popBackStack returns false and the click does
        // nothing.
        fragment.findNavController().popBackStack()
    }
}
