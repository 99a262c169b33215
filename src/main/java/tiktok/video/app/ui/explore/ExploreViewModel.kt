/*
 * Holds the explore screen's data for observers and loads it from the repository on request. It
 * skips the reload when data is already present unless the call is forced. The loading status of
 * each emitted resource goes to the base class, and only successful results replace the held data.
 */
package tiktok.video.app.ui.explore

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsEventSender

import app.explore.data.ExploreRepo

import app.flow.resourceFlow as asResourceFlow

import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.explore.model.Explore

import app.ui.feed.BaseStatusViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class ExploreViewModel(
    private val exploreRepo: ExploreRepo,
    private val analyticsRepo: AnalyticsEventSender,
    application: Application
) : BaseStatusViewModel(application) {

    /**
     * Stays null until the first successful load, and fetchExplore reads null as nothing loaded
     * yet.
     */
    private val exploreState = MutableStateFlow<Explore?>(null)
    val exploreStateFlow: StateFlow<Explore?> = exploreState
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )


    fun fetchExplore(force: Boolean) {

        // Already loaded data is kept unless a refresh is forced
        if (exploreState.value!=null&&!force) return

        // Each call starts its own collection in viewModelScope, which ends when the view model is
        // cleared.
        asResourceFlow { exploreRepo.getExploreData() }
            .onEach { resource ->
                setLoadingStatus(resource.status)
                if (resource.status == Status.SUCCESS) {
                    // Loading and failed emissions leave the previously held data in place.
                    exploreState.value = resource.data
                }
            }
            .launchIn(viewModelScope)
    }

    fun trackScreen() {
        analyticsRepo.sendAnalytics("Explore Screen", Bundle())
    }


}
