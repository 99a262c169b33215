package tiktok.video.app.ui.userbadge.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.UserBadgeDetailBinding
import app.flow.resourceFlow
import app.suggested.HiltUserBadgeDetailFragment
import app.util.ToastHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tiktok.video.app.R
import yl.AttachDataObserversCollector
import yl.CountryCodeSelectedHandler
import yl.FetchCountryCodeListCollector
import yl.FetchCountryCodeListResultCollector
import yl.HideCountryCodePicker
import yl.ShowCountryCodePicker
import yl.StoragePermissionHandler
import yl.UserBadgeDetailFragmentArgs
import yl.ViewCreatedHandler

/**
 * The application form of one badge (the "badge" argument): contact fields, a calling code from
 * the country picker and a document, sent for review by the submit button.
 */
class UserBadgeDetailFragment : HiltUserBadgeDetailFragment() {

    val viewModel: UserBadgeDetailViewModel by viewModels()
    var binding: UserBadgeDetailBinding? = null

    /** The picked document is what the request uploads; cancelling keeps the previous one. */
    val requestDocumentPickActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) viewModel.mutablePhotoUri.value = uri
        }

    /** With both storage permissions granted the picker opens; a refusal says so. */
    val storagePermissionActivityResultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.containsValue(false)) {
                ToastHelper.showMessage(this, R.string.permission_denied)
            } else {
                requestDocumentPickActivityResultLauncher.launch("*/*")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setBadge(UserBadgeDetailFragmentArgs.fromBundle(requireArguments()).badge)
        resourceFlow { FetchCountryCodeListCollector(viewModel).invoke() }
            .onEach { FetchCountryCodeListResultCollector(viewModel).invoke(it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val formBinding = UserBadgeDetailBinding.inflate(inflater, container, false)
        formBinding.lifecycleOwner = viewLifecycleOwner
        formBinding.setViewModel(viewModel)
        binding = formBinding
        return formBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val formBinding = binding ?: return
        view.findViewById<View>(R.id.iv_toolbar_back)?.setOnClickListener { findNavController().navigateUp() }
        formBinding.cvCountryCodePicker.setOnCountryCodeSelected(CountryCodeSelectedHandler(this, formBinding))
        formBinding.cvCountryCodePicker.setOnBackClickListener(HideCountryCodePicker(formBinding))
        formBinding.tvCountryCode.setOnClickListener(ShowCountryCodePicker(formBinding))
        formBinding.tvDocumentName.setOnClickListener(StoragePermissionHandler(this))
        formBinding.saveButton.setOnClickListener(ViewCreatedHandler(this))
        viewLifecycleOwner.lifecycleScope.launch {
            AttachDataObserversCollector(viewModel.countries, this@UserBadgeDetailFragment).invoke()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
