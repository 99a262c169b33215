/*
 * Holds the state of a form for applying for a badge. The screen passes the badge in through
 * setBadge, which feeds both badge and errorMessage. Country lists are merged into countries
 * through addDistinctCountries, which drops repeated isoCode entries. The username, email and
 * phone fields take their first values from the current user when the model is built. Each derived
 * StateFlow keeps its upstream running for five seconds after its last collector leaves.
 */
package tiktok.video.app.ui.userbadge.detail

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.ui.userbadge.model.Badge
import app.userbadge.UserBadgeRepo
import app.user.data.UserApi

class UserBadgeDetailViewModel(
    private val userBadgeRepo: UserBadgeRepo,
    private val userRepo: UserApi,
    application: Application
) : BaseStatusViewModel(application) {

    private val mutableBadge = MutableStateFlow<Badge?>(null)
    /**
     * Emits null until setBadge is called, so collectors must handle a missing badge.
     */
    @JvmField val badge = mutableBadge.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), null
    )

    private val mutableCountries = MutableStateFlow<List<CountryCode>>(listOf())
    val countries = mutableCountries.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), listOf()
    )

    /**
     * Gives null both when no badge is set and when the badge has no message, so the form cannot
     * tell these two cases apart.
     */
    @JvmField val errorMessage = mutableBadge.mapLatest { x -> x?.message }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), null
    )

    /**
     * The current user is read only once, when the model is built, so later changes to that user
     * do not reach these fields. With no user, each field starts empty.
     */
    @JvmField val username = MutableStateFlow(userRepo.getCurrentUser()?.username ?: "")
    @JvmField val email = MutableStateFlow(userRepo.getCurrentUser()?.email ?: "")
    val codeInput = MutableStateFlow("")
    val statusMessage = MutableStateFlow("")
    @JvmField val phoneNumber = MutableStateFlow(userRepo.getCurrentUser()?.phoneNumber ?: "")
    @JvmField val countryCallingCode = MutableStateFlow("+91")
    @JvmField val verificationCode = MutableStateFlow("")
    var selectedRegion: String? = null
    var mutablePhotoUri = MutableStateFlow<Uri?>(null)
    val photoUri = mutablePhotoUri.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), null
    )

    /** The picked document under the name the form's binding reads. */
    @JvmField
    val imageUri: StateFlow<Uri?> = photoUri

    /** The repositories under the names the form's handlers use. */
    val userRepository: UserApi get() = userRepo
    val userBadgeRepository: UserBadgeRepo get() = userBadgeRepo

    /** The badge the form applies for, from the screen's argument. */
    fun setBadge(badge: Badge) {
        mutableBadge.value = badge
    }

    fun addDistinctCountries(countries: List<CountryCode>) = addDistinctCountries(this, countries)

    companion object {
        @JvmStatic
        fun addDistinctCountries(
            viewModel: UserBadgeDetailViewModel,
            countries: List<CountryCode>
        ) {
            val mutCountries = viewModel.mutableCountries
            // Copies the current list so the new value is a fresh list, not a change to the list
            // collectors already hold.
            val countriesAggregated = mutCountries.value.toMutableList()
            countriesAggregated.addAll(countries)
            // Remove duplicates based on isoCode and update mutableCountries
            mutCountries.value = countriesAggregated.distinctBy { it.isoCode }
        }
    }

}
