/*
 * Shows every FeedItemAction value as a list in a dialog themed with
 * R.style.Theme_App_BottomSheetDialog. The view is inflated from ListBinding in onCreateView,
 * filled in onViewCreated and released in onDestroyView. The adapter is built lazily with a
 * FeedItemActionHandler for this fragment.
 */
package tiktok.video.app.ui.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import tiktok.video.app.R
import app.databinding.ListBinding
import app.fragment.injection.FeedItemActionArgs
import app.fragment.injection.FeedItemActionBase
import feed.FeedItemActionAdapter
import tiktok.video.app.ui.video.model.FeedItemAction

class FeedItemActionFragment : FeedItemActionBase() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Fields */
    private var binding: ListBinding? = null
    private val adapter by lazy { FeedItemActionAdapter(FeedItemActionHandler(this)) }
    val args by navArgs<FeedItemActionArgs>()

    /** Functions */

    override fun getTheme(): Int = R.style.Theme_App_BottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // values() returns the enum constants in declaration order, so the list follows that
        // order.
        adapter.submitList(FeedItemAction.values().toList())

        binding!!.recyclerView.run {
            val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            // An alpha of 102 out of 255 draws the divider as black at 40% opacity.
            divider.setDrawable(ColorDrawable(Color.argb(102, 0, 0, 0)))
            addItemDecoration(divider)
        }

        // binding is non-null here because onCreateView set it before this call.
        binding!!.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the old view is not held after it is destroyed. The !! in onViewCreated
        // depends on the next onCreateView setting it again.
        binding = null
    }
}
