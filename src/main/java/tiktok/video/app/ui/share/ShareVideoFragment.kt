/*
 * Shows a share sheet of installed apps and, when one is tapped, downloads the video from the
 * navigation arguments and hands the chosen app's package name to the download callback.
 * onCreateView inflates the layout and builds the binding by hand. onViewCreated then queries apps
 * that accept an mp4 send intent, keeps only those from a fixed package list, sorts them, submits
 * them to the adapter and logs a screen event. The binding is cleared in onDestroyView, so it is
 * only valid between these two callbacks.
 */
package tiktok.video.app.ui.share

import adapter.ShareAppAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import binding.ShareVideoBinding
import app.download.VideoDownloader
import timber.log.Timber
import sharing.WhatsAppFirstComparator as ActivityComparator
import sharing.BaseFragment
import sharing.FileShareHandler as ShareDownloadCallback
import share.VideoShareArgs
import tiktok.video.app.R
import util.emptyBundle

class ShareVideoFragment : BaseFragment() {
  override fun getTheme(): Int = R.style.ShareTheme
  /**
   * Only apps whose package name appears here are offered; a package that matches the send intent
   * but is not in this array is dropped.
   */
  private val sharePackages = arrayOf(
    "com.whatsapp", "com.whatsapp.w4b",
    "com.facebook.katana", "com.instagram.android",
    "com.facebook.orca", "com.facebook.mlite", "com.facebook.lite",
    "com.twitter.android",
    "org.telegram.messenger", "org.thunderdog.challegram",
    "org.thoughtcrime.securesms",
    "com.microsoft.mobile.polymer")

  /**
   * onViewCreated dereferences this with !!, which relies on onCreateView having already set it.
   */
  private var binding: ShareVideoBinding? = null

  init {
    Timber.tag("ShareVideoFragment")
  }

  internal val sharingViewModel: VideoShareArgs by navArgs()
  internal val viewModel: ShareVideoViewModel by viewModels()
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Any exception while building the list is only logged; the adapter is still attached below,
    // possibly with nothing submitted.
    try {
      val pm = requireActivity().packageManager
      val intent = Intent(Intent.ACTION_SEND)
      intent.type = "video/mp4"
      // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, as an implicit
      // send would.
      val appsFromIntent = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
      val sharingApps = appsFromIntent.filter { sharePackages.contains(it.activityInfo.packageName) }
      // One activity from an allowed package is excluded by class name even though it handles the
      // send intent.
      val list = sharingApps.filter {
        it.activityInfo.targetActivity != "com.facebook.timeline.profilevideo.ProfileVideoShareActivity"
          }
        .sortedWith(ActivityComparator()).toMutableList()
      // Extra empty entry at the end of the list
      list.add(ResolveInfo())
      adapter.submitList(list)
    } catch (ex: Exception) {
      Timber.e(ex)
    }
    binding!!.recyclerView.adapter = adapter
    viewModel.analyticsRepo.sendEvent("Share Dialog Screen", emptyBundle())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.share_video, container, false)
    val rootView = view as ConstraintLayout
    // A missing view throws with its resource name instead of producing a half-built binding.
    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView) ?: run {
      val missingId = view.resources.getResourceName(R.id.recyclerView)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val title = view.findViewById<TextView>(R.id.title) ?: run {
      val missingId = view.resources.getResourceName(R.id.title)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    binding = ShareVideoBinding(rootView, rootView, recyclerView, title)
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
  /**
   * Created once per fragment instance on first use, so it outlives any single view.
   */
  private val adapter by lazy { ShareAppAdapter(this::onSharingAppSelected) }
  private val shareController by lazy { VideoDownloader(requireContext()) }
  /**
   * A default ResolveInfo, like the trailing entry, has no activityInfo, so a null package name
   * reaches the callback.
   */
  private fun onSharingAppSelected(ri: ResolveInfo) {
    val callback = ShareDownloadCallback(this, ri.activityInfo?.applicationInfo?.packageName)
    shareController.download(sharingViewModel.video, true, callback)

  }
}
