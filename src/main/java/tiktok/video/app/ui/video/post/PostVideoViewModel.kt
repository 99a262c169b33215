/*
 * Holds the post-video screen's state: the upload input, publishing flags, and the category,
 * language, mention and hashtag lists. Category and language lists are each loaded once at
 * creation into mutable state flows. The toggle and select handlers rewrite those flows, and they
 * are re-exposed as read-only flows. Some setters call notifyChange with a numeric id so bound
 * views refresh. Alias properties give helpers second names for the same members, including the
 * mutable flows.
 */
package tiktok.video.app.ui.video.post

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.mapper.VideoService
import search.SearchRepository
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.profile.model.User
import app.flow.resourceFlow

class PostVideoViewModel(
  val videoRepo: VideoService,
  val searchRepo: SearchRepository,
  application: Application
) : BaseStatusViewModel(application) {

  var uploadJob: Job? = null
  var compressJob: Job? = null

  @JvmField var isPosting: Boolean = false

  var coverImagePath: String? = null
  /**
   * Also read and written through nextPage, so both names share one stored value.
   */
  var thumbnailPath: String? = null
  @JvmField var categoryLabel: String? = null
  @JvmField var isDraft: Boolean = false
  @JvmField var languageName: String? = null
  @JvmField var isUploading: Boolean = false

  @JvmField var isPublic: Boolean = false
  @JvmField var isPrivate: Boolean = false

  sealed class ViewState {
    object Idle : ViewState()
    object Loaded : ViewState()
  }

  /**
   * Being a val it is never replaced; setVideoInput hands its argument to this object's update.
   */
  @JvmField val videoInput = VideoInput()

  val _categoryState = MutableStateFlow<List<Category>>(emptyList())
  /**
   * WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream active for five seconds after the
   * last collector leaves and never expires the cached value.
   */
  val categoryFlow: StateFlow<List<Category>> = _categoryState.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
    emptyList()
  )

  // Started after the state it writes is created: the first emission arrives at once on the main thread.
  init {
    // Any emission whose data is null replaces the list with an empty one.
    resourceFlow { videoRepo.getCategory() }
      .onEach { _categoryState.value = it.data ?: emptyList() }
      .launchIn(viewModelScope)
  }

  val _languageState = MutableStateFlow<List<Language>>(emptyList())
  val languageFlow: StateFlow<List<Language>> = _languageState.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
    emptyList()
  )

  /**
   * Must stay below _languageState, since initializers and init blocks run in textual order and
   * the flow's first emission writes that state.
   */
  init {
    resourceFlow { videoRepo.getLanguage() }
      .onEach { _languageState.value = it.data ?: emptyList() }
      .launchIn(viewModelScope)
  }

  @JvmField var isCommercialContent: Boolean = true
  /**
   * Computed once at construction from the fresh input, so it does not follow a duet username set
   * later through setVideoInput.
   */
  @JvmField var hasDuet: Boolean = !videoInput.duetUsername.isNullOrEmpty()
  @JvmField var isPublishAllowed: Boolean = true
  var uiState: ViewState = ViewState.Idle

  val _userFlow = MutableSharedFlow<List<User>>()
  /**
   * shareIn with no replay: collectors see only the user lists emitted while they are subscribed.
   */
  val userFlow: SharedFlow<List<User>> = _userFlow.shareIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE)
  )
  val userList: MutableList<User> = ArrayList()

  var status: Status = Status.LOADING

  val _hashTagFlow = MutableSharedFlow<List<HashTag>>()
  val hashTagFlow: SharedFlow<List<HashTag>> = _hashTagFlow.shareIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE)
  )
  val hashTagList: MutableList<HashTag> = ArrayList()

  // Wraps a text value as a multipart form-data body.
  fun createRequestBody(value: String): RequestBody = value.toRequestBody(MultipartBody.FORM)

  /**
   * Chooses one of three strings from the two flags, checking both true first; with both false the
   * message is null.
   */
  val visibilityMessage: String?
    get() {
      return when {
        isCommercialContent && isPublishAllowed -> getString(2131951866)
        isPublishAllowed -> getString(2131951799)
        isCommercialContent -> getString(2131951865)
        else -> null
      }
    }

  val getVideoPath: String?
    get() = videoInput.processedVideoPath

  /**
   * Example: categories A, B and C give "A + 2", a single one gives its name, and an empty list
   * gives null.
   */
  fun updateCategoryLabel(list: List<Category>) {
    categoryLabel = when {
      list.isEmpty() -> null
      list.size == 1 -> list.first().categoryName
      else -> "${list.first().categoryName} + ${list.size - 1}"
    }
    notifyChange(35)
  }

  // The names the post screen's helpers (postvideo/*) use for the members above.
  val videoRepository: VideoService get() = videoRepo
  val searchRepository: SearchRepository get() = searchRepo
  /**
   * These return the mutable flows themselves, so helpers can write the same state the handlers
   * write.
   */
  val categoryState: MutableStateFlow<List<Category>> get() = _categoryState
  val languageState: MutableStateFlow<List<Language>> get() = _languageState
  val mentionUserList: MutableList<User> get() = userList
  val mentionUserState: MutableSharedFlow<List<User>> get() = _userFlow
  val hashTagState: MutableSharedFlow<List<HashTag>> get() = _hashTagFlow
  val videoPath: String? get() = getVideoPath

  // The next page of hashtag results, kept where the search and scroll helpers keep it.
  var nextPage: String?
    get() = thumbnailPath
    set(value) { thumbnailPath = value }

  fun createPart(value: String): RequestBody = createRequestBody(value)

  fun notifyPropertyChanged(propertyId: Int) = notifyChange(propertyId)

  // The screen's argument is copied into the held input, which the bindings and upload read.
  fun setVideoInput(input: VideoInput) = videoInput.update(input)

  /**
   * The same shared flow as userFlow, not a second sharing of the source.
   */
  val mentionUserFlow: SharedFlow<List<User>> get() = userFlow
}
