/*
 * Loads a further page of country codes in the view model's scope, using the next-page value
 * stored in selectedRegion.
 */
package yl

import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment

internal class LoadCountryCodes(
    private val fragment: UserBadgeDetailFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.run {
            // When selectedRegion is null, no flow is built and nothing is launched.
            selectedRegion?.let { region ->
                resourceFlow {
                    // The collector overwrites selectedRegion with the value returned for the
                    // following page.
                    LoadMoreCountryCodeCollector(this, region).invoke()
                }.onEach {
                    LoadMoreCountryCodeHandler(this).invoke(it)
                }.launchIn(viewModelScope)
            }
        }
    }

}
