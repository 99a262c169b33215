/*
 * Shows a two-button recording entry screen: one button opens the system document picker for a
 * local video and the other opens drafts, using a view binding that exists only between
 * onCreateView and onDestroyView.
 */
package tiktok.video.app.ui.recording

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ButtonPairBinding
import recordvideo.BaseRecordVideoFragment
import recordvideo.DraftsClickHandler
import recordvideo.PickVideoClickHandler
import views.bindClick

class RecordVideoFragment : BaseRecordVideoFragment() {
    private var binding: ButtonPairBinding? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * OpenDocument builds the open-document intent from the given MIME types, and EXTRA_LOCAL_ONLY
     * asks the picker to offer only documents already on the device.
     */
    class PickVideoContract : ActivityResultContracts.OpenDocument() {
        override fun createIntent(context: Context, input: Array<String>): Intent {
            val intent = super.createIntent(context, input)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            return intent
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val widgets = binding!!

        bindClick(widgets.acceptButton, PickVideoClickHandler(this))
        bindClick(widgets.declineButton, DraftsClickHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = ButtonPairBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; it is launched with an array of MIME types.
     */
    val pickVideoLauncher =
        registerForActivityResult(PickVideoContract()) { }
}
