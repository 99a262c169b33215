/*
 * Provides a screen built from a view binding, with two buttons, a focusable text field and a list
 * fed by a suggestion adapter. onCreateView fills the binding field, onViewCreated reads it with a
 * non-null assertion, and onDestroyView clears it, so the binding exists only while the view does.
 * The view model comes from two fragment levels up, so results collected here come from state that
 * other screens under the same ancestor can share. Two flows from that view model are collected
 * once per view, in coroutines that end when the view is destroyed.
 */
package tiktok.video.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.login.callbacks.CreateUsernameEmojiClick
import app.login.callbacks.CreateUsernameFragmentBase
import app.login.callbacks.CreateUsernameLoginResultCollector
import app.login.callbacks.CreateUsernameSubmitClick
import app.login.callbacks.CreateUsernameSuggestionCollector
import app.login.callbacks.DisplayNameFocusListener
import app.login.callbacks.UsernameSuggestionAdapter
import app.databinding.SearchFieldsBinding
import kotlinx.coroutines.launch
import views.ViewClickBinder

class CreateUsernameFragment : CreateUsernameFragmentBase() {
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws
     * at the non-null assertions.
     */
    var binding: SearchFieldsBinding? = null
    // The view model is shared with the grandparent fragment.
    val viewModelLazy: Lazy<LoginViewModel> =
        viewModels<LoginViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() })
    /**
     * Built on first access and kept for the fragment's life, so a recreated view is given the
     * same adapter instance.
     */
    val adapterLazy: Lazy<UsernameSuggestionAdapter> =
        lazy { UsernameSuggestionAdapter(UsernameTextUpdater(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentBinding = binding!!
        ViewClickBinder.bindClick(currentBinding.backButton, CreateUsernameEmojiClick(this))
        currentBinding.resultsList.adapter = adapterLazy.value
        ViewClickBinder.bindClick(currentBinding.submitButton, CreateUsernameSubmitClick(this))
        currentBinding.searchInput.onFocusChangeListener =
            DisplayNameFocusListener(currentBinding, this)
        // Both collectors run in the view lifecycle scope, so they are cancelled with the view and
        // started again on each onViewCreated.
        val resultsChannel = getViewModel().searchResultsFlow
        viewLifecycleOwner.lifecycleScope.launch { CreateUsernameSuggestionCollector(
            resultsChannel,
            this@CreateUsernameFragment
        ).collect() }
        val loginResultFlow = getViewModel().loginResult
        viewLifecycleOwner.lifecycleScope.launch { CreateUsernameLoginResultCollector(
            loginResultFlow,
            this@CreateUsernameFragment
        ).collect() }
    }

    /**
     * The first call resolves the owner through requireParentFragment twice, which throws if this
     * fragment is not nested two levels deep.
     */
    fun getViewModel(): LoginViewModel =
        viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val newBinding = SearchFieldsBinding.inflate(
            inflater,
            container,
            false
        )
        binding = newBinding
        return newBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed.
        binding = null
    }
}
