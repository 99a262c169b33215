/*
 * Starts a display-name suggestion lookup on the login view model when the display-name field
 * loses focus with text in it. FetchSuggestion runs through resourceFlow, and each emission goes
 * to FetchSuggestionResult. The flow is launched in the view model's scope, so the lookup belongs
 * to the view model rather than to the fragment.
 */
package app.login.callbacks;

import android.text.Editable;
import android.view.View;

import app.databinding.SearchFieldsBinding;
import app.flow.ResourceFlowKt;
import tiktok.video.app.ui.login.CreateUsernameFragment;
import tiktok.video.app.ui.login.LoginViewModel;

public final class DisplayNameFocusListener implements View.OnFocusChangeListener {
    public final SearchFieldsBinding binding;
    public final CreateUsernameFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchFieldsBinding binding = this.binding;
        CreateUsernameFragment fragment = this.fragment;
        // Only the field with this view id reacts, and only when it loses focus, never when it
        // gains it.
        if (view.getId() == 2131362301 && !hasFocus) {
            Editable text = binding.searchInput.getText();
            boolean blank = false;
            // Null or whitespace-only text, such as "  ", counts as blank and starts nothing.
            if (text == null || kotlin.text.StringsKt.isBlank(text)) {
                blank = true;
            }
            if (!blank) {
                LoginViewModel viewModel = fragment.getViewModel();
                String displayName = binding.searchInput.getText().toString();
                // Only look up suggestions while none are shown yet
                if (viewModel.getSearchResults().getValue().isEmpty()) {
                    // The Job returned by launchIn is not kept, so this listener cannot cancel the
                    // lookup; it ends with the view model scope.
                    kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach((kotlinx.coroutines.flow.Flow) ResourceFlowKt.resourceFlow(new FetchSuggestion(viewModel, displayName, null)), (kotlin.jvm.functions.Function2) new FetchSuggestionResult(viewModel, null)), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                }
            }
        }
    }

    public DisplayNameFocusListener(SearchFieldsBinding searchFieldsBinding, CreateUsernameFragment createUsernameFragment) {
        this.binding = searchFieldsBinding;
        this.fragment = createUsernameFragment;
    }
}
