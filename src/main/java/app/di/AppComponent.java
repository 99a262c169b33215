/*
 * Builds and shares the app's Hilt dependency graph. AppComponent keeps one provider field per
 * app-wide object, and its SwitchingProvider creates each one by id from sibling fields. So the
 * first request for a repository builds its whole chain: the database and DAOs, preferences and
 * Moshi, one OkHttp client and Retrofit, then API services, sources and mappers. Nested service,
 * retained-activity, activity, fragment and view model components come from builders and read
 * those singletons through their component field. View models are built fresh on each request and
 * found by class name, so the view model map and the key set must list the same names.
 */
package app.di;


import app.analytics.AnalyticsRepoImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.competition.CompetitionMapper;
import app.competition.CompetitionRepoImpl;

import competition.api.RetrofitCompetitionApi;
import competition.api.CompetitionApi;
import competition.api.CompetitionApiImpl;

import utils.ContextUtils;

import app.country.CountryCodeMapper;

import androidx.core.app.NotificationManagerCompat;


import app.explore.data.CardItemMapper;
import app.explore.data.CardMapper;
import app.explore.data.ExploreMapper;
import app.explore.data.ExploreRepoImpl;

import app.explore.ExploreApi;
import app.explore.ExploreSource;
import app.explore.ExploreRepository;

import app.hashtag.HashTagMapper;
import app.hashtag.HashtagRepositoryImpl;

import hashtagapi.HashtagApi;
import app.remote.HashtagRemoteSource;
import app.remote.HashtagRemoteSourceImpl;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.location.LocationRepoImpl;

import locationapi.LocationApiService;
import location.LocationRepository;
import locationapi.LocationRemoteSourceImpl;

import app.location2.LocationStateStore;
import app.location2.SharedPrefsLocationStore;

import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.AuthRequestBuilder;

import app.notification.repo.NotificationMapper;
import app.notification.repo.NotificationRepositoryImpl;

import app.notification.source.NotificationApi;
import app.notification.source.NotificationRemoteSource;
import app.notification.source.NotificationRemoteSourceImpl;

import notificationsettings.NotificationSettingsMapper;
import notificationsettings.NotificationSettingsRepoImpl;

import notificationsettingsapi.NotificationSettingsApiService;
import notificationsettingsapi.NotificationSettingsRemoteSource;
import notificationsettingsapi.NotificationSettingsRemoteSourceImpl;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.report.repo.ReportMapper;
import app.report.repo.ReportRepoImpl;

import app.report.api.ReportApi;
import app.report.api.ReportService;
import app.report.api.ReportRepository;

import search.SearchMapper;
import search.SearchRepoImpl;

import app.search.data.SearchApiService;
import app.search.data.SearchRepository;
import app.search.data.SearchRepositoryImpl;

import app.search.SearchHashtagFragment;
import app.search.SearchSoundFragment;
import app.search.SearchUserFragment;
import searchresults.SearchVideoFragment;

import search.history.room.SearchDao;
import search.history.room.SearchHistoryStore;
import search.history.room.SearchHistoryStoreAdapter;

import sound.repository.SoundMapper;

import app.sound.remote.SoundApi;

import app.sound.SoundListFragment;

import app.sound.data.SoundDao;
import app.sound.data.SoundLocalDataSource;

import kotlin.text.StringsKt;

import tiktok.video.app.ShararaApp;
import tiktok.video.app.data.db.AppDatabase;
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter;
import tiktok.video.app.ui.MainActivity;
import tiktok.video.app.ui.MainViewModel;
import tiktok.video.app.ui.ads.SponsorAdMobViewModel;
import tiktok.video.app.ui.camera.CameraActivity;
import tiktok.video.app.ui.camera.CameraCaptureFragment;
import tiktok.video.app.ui.camera.CameraCaptureViewModel;
import tiktok.video.app.ui.camera.FullScreenVideoFragment;
import tiktok.video.app.ui.camera.VideoEditViewModel;
import tiktok.video.app.ui.comment.CommentsFragment;
import tiktok.video.app.ui.comment.CommentsViewModel;
import tiktok.video.app.ui.competition.CompetitionFragment;
import tiktok.video.app.ui.competition.CompetitionViewModel;
import tiktok.video.app.ui.explore.ExploreFragment;
import tiktok.video.app.ui.explore.ExploreVideoFragment;
import tiktok.video.app.ui.explore.ExploreViewModel;
import tiktok.video.app.ui.feed.FeedCategoriesFragment;
import tiktok.video.app.ui.feed.FeedFragment;
import tiktok.video.app.ui.feed.FeedLanguagesFragment;
import tiktok.video.app.ui.feed.FeedSettingsFragment;
import tiktok.video.app.ui.feed.FeedSettingsViewModel;
import tiktok.video.app.ui.hashtag.HashtagDetailFragment;
import tiktok.video.app.ui.hashtag.HashtagListFragment;
import tiktok.video.app.ui.hashtag.HashtagViewModel;
import tiktok.video.app.ui.login.CreateUsernameFragment;
import tiktok.video.app.ui.login.LoginFragment;
import tiktok.video.app.ui.login.LoginViewModel;
import tiktok.video.app.ui.login.PhoneLoginFragment;
import tiktok.video.app.ui.login.VerifyOtpFragment;
import tiktok.video.app.ui.notification.NotificationFragment;
import tiktok.video.app.ui.notification.NotificationService;
import tiktok.video.app.ui.notification.NotificationViewModel;
import tiktok.video.app.ui.notification.TokenUploadManager;
import tiktok.video.app.ui.profile.ProfileFragment;
import tiktok.video.app.ui.profile.ProfileViewModel;
import tiktok.video.app.ui.profile.SelfProfileFragment;
import tiktok.video.app.ui.profile.edit.EditProfileFragment;
import tiktok.video.app.ui.profile.edit.EditProfileViewModel;
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet;
import tiktok.video.app.ui.profile.settings.ProfileSettingsViewModel;
import tiktok.video.app.ui.recording.RecordVideoFragment;
import tiktok.video.app.ui.report.ReportReasonFragment;
import tiktok.video.app.ui.report.ReportViewModel;
import tiktok.video.app.ui.report.SubmitReportProblem;
import tiktok.video.app.ui.search.SearchFragment;
import tiktok.video.app.ui.search.SearchViewModel;
import tiktok.video.app.ui.settings.SettingsFragment;
import tiktok.video.app.ui.settings.SettingsViewModel;
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment;
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel;
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment;
import tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel;
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment;
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel;
import tiktok.video.app.ui.share.ShareVideoFragment;
import tiktok.video.app.ui.share.ShareVideoViewModel;
import tiktok.video.app.ui.sound.NonPlayableSoundListFragment;
import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel;
import tiktok.video.app.ui.sound.SoundDetailFragment;
import tiktok.video.app.ui.sound.SoundListViewModel;
import tiktok.video.app.ui.sound.SoundViewModel;
import tiktok.video.app.ui.sound.SoundsFragment;
import tiktok.video.app.ui.userbadge.UserBadgeFragment;
import tiktok.video.app.ui.userbadge.UserBadgeViewModel;
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment;
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel;
import tiktok.video.app.ui.userlist.UserListFragment;
import tiktok.video.app.ui.userlist.UserListViewModel;
import tiktok.video.app.ui.video.CompetitionVideoListContainerFragment;
import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment;
import tiktok.video.app.ui.video.DeeplinkVideosViewModel;
import tiktok.video.app.ui.video.FeedItemActionFragment;
import tiktok.video.app.ui.video.HashtagVideoListContainerFragment;
import tiktok.video.app.ui.video.SoundVideoListContainerFragment;
import tiktok.video.app.ui.video.UserVideoActionBottomSheet;
import tiktok.video.app.ui.video.UserVideoActionViewModel;
import tiktok.video.app.ui.video.UserVideoListContainerFragment;
import tiktok.video.app.ui.video.VideoItemViewModel;
import tiktok.video.app.ui.video.VideoViewModel;
import tiktok.video.app.ui.video.draft.DraftVideosFragment;
import tiktok.video.app.ui.video.draft.DraftVideosViewModel;
import tiktok.video.app.ui.video.post.PostVideoFragment;
import tiktok.video.app.ui.video.post.PostVideoViewModel;
import tiktok.video.app.ui.webview.WebViewFragment;

import app.user.data.UserMapper;
import app.user.data.UserRepoImpl;

import app.user.remote.CategoryMapper;
import app.user.remote.LanguageMapper;
import app.user.remote.UserRemoteSource;
import app.user.remote.UserRemoteSourceImpl;

import app.userbadge.UserBadgeMapper;
import app.userbadge.UserBadgeRepoImpl;

import userbadge.api.RetrofitBadgeApi;
import userbadge.api.BadgeApi;
import userbadge.api.BadgeApiImpl;

import userdao.UserDao;
import userdao.UserLocalSource;
import userdao.UserLocalSourceImpl;

import app.mapper.CommentMapper;
import app.mapper.SuggestionMapper;
import app.mapper.VideoInputMapper;
import app.mapper.VideoMapper;
import app.mapper.VideoRepoImpl;

import app.video.remote.VideoApiService;
import app.video.remote.VideoRemoteSource;
import app.video.remote.VideoRemoteSourceImpl;

import app.fragment.injection.TrendingVideosFragment;
import app.fragment.injection.VideoItemFragment;
import app.fragment.injection.VideoListFragment;

import app.sponsor.SponsorAdFragment;


import app.draft.dao.VideoDao;
import app.draft.dao.VideoInputDao;
import app.draft.dao.VideoLocalSource;
import app.draft.dao.VideoLocalSourceImpl;

/**
 * Root of the graph. Each nested component and builder is handed this instance and reaches
 * singletons only through its fields, so objects stay shared as long as the app uses one
 * AppComponent. A second AppComponent would start its own providers and so build a second
 * database, HTTP client and player cache.
 */
public final class AppComponent extends BaseHiltViewModel {
  /**
   * Same object as this. Field initializers run before the constructor body, so it is already set
   * when the later bindings are created with it. Providers made with self and with this are
   * identical.
   */
  public final AppComponent self = this;

  /**
   * Source of the Application here: every case that needs a context calls
   * ApplicationContextModule_ProvideApplicationFactory.provideApplication with this module, so all
   * bindings receive the application it holds rather than an activity context.
   */
  public final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

  /**
   * Single AppDatabase. The five DAO bindings and the video local source all read this one
   * instance, so they work on the same database object.
   */
  public javax.inject.Provider<AppDatabase> databaseProvider;

  public javax.inject.Provider<UserDao> userDaoProvider;

  public javax.inject.Provider<VideoDao> videoDaoProvider;

  public javax.inject.Provider<SearchDao> searchDaoProvider;

  public javax.inject.Provider<SoundDao> soundDaoProvider;

  public javax.inject.Provider<VideoInputDao> videoInputDaoProvider;

  /**
   * One Moshi for the whole graph: the Retrofit converter, the user local source, the location
   * store and the notification service all receive it, so they share its registered adapters,
   * including CardTypeAdapter.
   */
  public javax.inject.Provider<Moshi> moshiProvider;

  /**
   * One preferences file shared by the user local source and the location store, so their keys
   * live side by side in it and must not collide.
   */
  public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public javax.inject.Provider<UserLocalSourceImpl> userLocalSourceProvider;

  /**
   * HTTP response cache. It is built once, so only one okhttp3.Cache ever uses its directory,
   * which OkHttp requires.
   */
  public javax.inject.Provider<okhttp3.Cache> httpCacheProvider;

  public javax.inject.Provider<AuthHeaderInterceptor> requestInterceptorProvider;

  public javax.inject.Provider<AuthRequestBuilder> tokenAuthenticatorProvider;

  public javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * The single client behind Retrofit, and so behind every API service: the interceptors,
   * authenticator, timeouts and cache set in case 14 apply to every request the app makes through
   * Retrofit.
   */
  public javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public javax.inject.Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  /**
   * Shared Retrofit; every API service binding below is created from this one instance.
   */
  public javax.inject.Provider<Retrofit> retrofitProvider;

  public javax.inject.Provider<app.user.remote.UserApi> userApiServiceProvider;

  public javax.inject.Provider<VideoApiService> videoApiServiceProvider;

  public javax.inject.Provider<UserRemoteSourceImpl> userRemoteSourceProvider;

  public javax.inject.Provider<UserMapper> userMapperProvider;

  public javax.inject.Provider<SoundMapper> soundMapperProvider;

  public javax.inject.Provider<VideoMapper> videoMapperProvider;

  public javax.inject.Provider<CategoryMapper> categoryMapperProvider;

  public javax.inject.Provider<LanguageMapper> languageMapperProvider;

  public javax.inject.Provider<CountryCodeMapper> countryCodeMapperProvider;

  /**
   * User repository. getTokenStore returns it and the token upload worker receives it. The auth
   * interceptor, the authenticator and the analytics repository get it only as a Lazy.
   */
  public javax.inject.Provider<UserRepoImpl> userRepoProvider;

  /**
   * Typed as Object. It holds the assisted worker factory that builds token upload workers and is
   * the only value in the worker map set on the application.
   */
  public javax.inject.Provider<Object> workerFactoryProvider;

  /**
   * ExoPlayer disk cache, shared by the video item fragment and the video preview fragment.
   */
  public javax.inject.Provider<Cache> videoCacheProvider;

  public javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider;

  public javax.inject.Provider<VideoRemoteSourceImpl> videoRemoteSourceProvider;

  public javax.inject.Provider<VideoInputMapper> videoInputMapperProvider;

  public javax.inject.Provider<VideoLocalSourceImpl> videoLocalSourceProvider;

  public javax.inject.Provider<CommentMapper> commentMapperProvider;

  public javax.inject.Provider<SuggestionMapper> suggestionMapperProvider;

  public javax.inject.Provider<VideoRepoImpl> videoRepoProvider;

  public javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public javax.inject.Provider<ContextUtils> appConfigProvider;

  public javax.inject.Provider<AnalyticsRepoImpl> analyticsRepoProvider;

  public javax.inject.Provider<RetrofitCompetitionApi> competitionApiServiceProvider;

  /**
   * Stored as CompetitionApiImpl but handed to the competition repository as a CompetitionApi.
   */
  public javax.inject.Provider<CompetitionApiImpl> competitionRemoteSourceProvider;

  public javax.inject.Provider<HashTagMapper> hashtagMapperProvider;

  public javax.inject.Provider<CompetitionMapper> competitionMapperProvider;

  public javax.inject.Provider<CompetitionRepoImpl> competitionRepoProvider;

  public javax.inject.Provider<ExploreApi> exploreApiServiceProvider;

  /**
   * Holds an ExploreRepository, which ExploreRepoImpl takes as its ExploreSource.
   */
  public javax.inject.Provider<ExploreRepository> exploreRemoteSourceProvider;

  public javax.inject.Provider<CardItemMapper> cardItemMapperProvider;

  public javax.inject.Provider<CardMapper> cardMapperProvider;

  public javax.inject.Provider<ExploreMapper> exploreMapperProvider;

  public javax.inject.Provider<ExploreRepoImpl> exploreRepoProvider;

  public javax.inject.Provider<HashtagApi> hashtagApiServiceProvider;

  public javax.inject.Provider<HashtagRemoteSourceImpl> hashtagRemoteSourceProvider;

  public javax.inject.Provider<HashtagRepositoryImpl> hashtagRepoProvider;

  /**
   * Holds app.sound.data.SoundRepository, which is built on the sound DAO and passed to the sound
   * repository as its SoundLocalDataSource. Mind the packages: it is a different class from
   * app.sound.remote.SoundRepository.
   */
  public javax.inject.Provider<app.sound.data.SoundRepository> soundLocalSourceProvider;

  public javax.inject.Provider<SoundApi> soundApiServiceProvider;

  /**
   * Held as app.sound.remote.SoundRepositoryImpl and used as app.sound.remote.SoundRepository. The
   * repository built from it is sound.repository.SoundRepositoryImpl, a third class with a similar
   * name.
   */
  public javax.inject.Provider<app.sound.remote.SoundRepositoryImpl> soundRemoteSourceProvider;

  public javax.inject.Provider<sound.repository.SoundRepositoryImpl> soundRepoProvider;

  public javax.inject.Provider<NotificationSettingsApiService> notificationSettingsApiServiceProvider;

  public javax.inject.Provider<NotificationSettingsMapper> notificationSettingsMapperProvider;

  public javax.inject.Provider<NotificationSettingsRemoteSourceImpl> notificationSettingsRemoteSourceProvider;

  public javax.inject.Provider<NotificationSettingsRepoImpl> notificationSettingsRepoProvider;

  public javax.inject.Provider<NotificationApi> notificationApiServiceProvider;

  public javax.inject.Provider<NotificationMapper> notificationMapperProvider;

  public javax.inject.Provider<NotificationRemoteSourceImpl> notificationRemoteSourceProvider;

  public javax.inject.Provider<NotificationRepositoryImpl> notificationRepoProvider;

  /**
   * SearchHistoryStoreAdapter over the search DAO, used by the search repository as its
   * SearchHistoryStore.
   */
  public javax.inject.Provider<SearchHistoryStoreAdapter> searchLocalSourceProvider;

  public javax.inject.Provider<SearchApiService> searchApiServiceProvider;

  /**
   * SearchRepositoryImpl, built from four API services and taken by SearchRepoImpl as its
   * SearchRepository remote source.
   */
  public javax.inject.Provider<SearchRepositoryImpl> searchRemoteSourceProvider;

  public javax.inject.Provider<SearchMapper> searchMapperProvider;

  public javax.inject.Provider<SearchRepoImpl> searchRepoProvider;

  public javax.inject.Provider<ReportApi> reportApiServiceProvider;

  /**
   * Holds a ReportRepository, passed to ReportRepoImpl as its ReportService.
   */
  public javax.inject.Provider<ReportRepository> reportRemoteSourceProvider;

  public javax.inject.Provider<ReportMapper> reportMapperProvider;

  public javax.inject.Provider<ReportRepoImpl> reportRepoProvider;

  public javax.inject.Provider<RetrofitBadgeApi> userBadgeApiServiceProvider;

  /**
   * BadgeApiImpl, passed to UserBadgeRepoImpl as its BadgeApi.
   */
  public javax.inject.Provider<BadgeApiImpl> userBadgeRemoteSourceProvider;

  public javax.inject.Provider<UserBadgeMapper> userBadgeMapperProvider;

  public javax.inject.Provider<UserBadgeRepoImpl> userBadgeRepoProvider;

  /**
   * SharedPrefsLocationStore, used by LocationRepoImpl as its LocationStateStore.
   */
  public javax.inject.Provider<SharedPrefsLocationStore> locationLocalSourceProvider;

  public javax.inject.Provider<LocationApiService> locationApiServiceProvider;

  /**
   * LocationRemoteSourceImpl, used by LocationRepoImpl as its LocationRepository.
   */
  public javax.inject.Provider<LocationRemoteSourceImpl> locationRemoteSourceProvider;

  public javax.inject.Provider<LocationRepoImpl> locationRepoProvider;

  // Every binding is created lazily and, apart from the worker factory, cached once per app.
  public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
    // Nothing is built in this constructor: each field only wraps a SwitchingProvider. The wiring
    // order therefore has no effect, because get() reads sibling fields later, when all of them
    // are set.
    this.appModule = appModule;
    // The id selects the case in SwitchingProvider.get. DoubleCheck calls that case at most once
    // and caches the result under a lock, so concurrent first calls still yield one instance.
    // Example: databaseProvider.get() runs case 4 once, and every later call, including those from
    // the DAO cases 3 and 5 to 8, returns that same AppDatabase.
    javax.inject.Provider databaseBinding = new SwitchingProvider<>(this, 4);
    this.databaseProvider = DoubleCheck.provider(databaseBinding);
    javax.inject.Provider userDaoBinding = new SwitchingProvider<>(this, 3);
    this.userDaoProvider = DoubleCheck.provider(userDaoBinding);
    javax.inject.Provider videoDaoBinding = new SwitchingProvider<>(this, 5);
    this.videoDaoProvider = DoubleCheck.provider(videoDaoBinding);
    javax.inject.Provider searchDaoBinding = new SwitchingProvider<>(this, 6);
    this.searchDaoProvider = DoubleCheck.provider(searchDaoBinding);
    javax.inject.Provider soundDaoBinding = new SwitchingProvider<>(this, 7);
    this.soundDaoProvider = DoubleCheck.provider(soundDaoBinding);
    javax.inject.Provider videoInputDaoBinding = new SwitchingProvider<>(this, 8);
    this.videoInputDaoProvider = DoubleCheck.provider(videoInputDaoBinding);
    javax.inject.Provider moshiBinding = new SwitchingProvider<>(this, 9);
    this.moshiProvider = DoubleCheck.provider(moshiBinding);
    javax.inject.Provider sharedPreferencesBinding = new SwitchingProvider<>(this, 10);
    this.sharedPreferencesProvider = DoubleCheck.provider(sharedPreferencesBinding);
    javax.inject.Provider userLocalSourceBinding = new SwitchingProvider<>(this, 2);
    this.userLocalSourceProvider = DoubleCheck.provider(userLocalSourceBinding);
    javax.inject.Provider httpCacheBinding = new SwitchingProvider<>(this, 15);
    this.httpCacheProvider = DoubleCheck.provider(httpCacheBinding);
    javax.inject.Provider requestInterceptorBinding = new SwitchingProvider<>(this, 16);
    this.requestInterceptorProvider = DoubleCheck.provider(requestInterceptorBinding);
    javax.inject.Provider tokenAuthenticatorBinding = new SwitchingProvider<>(this, 17);
    this.tokenAuthenticatorProvider = DoubleCheck.provider(tokenAuthenticatorBinding);
    javax.inject.Provider loggingInterceptorBinding = new SwitchingProvider<>(this, 18);
    this.loggingInterceptorProvider = DoubleCheck.provider(loggingInterceptorBinding);
    // Ids need not follow field order. The OkHttp client is id 14 and Retrofit is id 13, and case
    // 13 simply calls the client's provider when it needs one.
    javax.inject.Provider okHttpClientBinding = new SwitchingProvider<>(this, 14);
    this.okHttpClientProvider = DoubleCheck.provider(okHttpClientBinding);
    javax.inject.Provider moshiConverterFactoryBinding = new SwitchingProvider<>(this, 19);
    this.moshiConverterFactoryProvider = DoubleCheck.provider(moshiConverterFactoryBinding);
    javax.inject.Provider retrofitBinding = new SwitchingProvider<>(this, 13);
    this.retrofitProvider = DoubleCheck.provider(retrofitBinding);
    javax.inject.Provider userApiServiceBinding = new SwitchingProvider<>(this, 12);
    this.userApiServiceProvider = DoubleCheck.provider(userApiServiceBinding);
    javax.inject.Provider videoApiServiceBinding = new SwitchingProvider<>(this, 20);
    this.videoApiServiceProvider = DoubleCheck.provider(videoApiServiceBinding);
    javax.inject.Provider userRemoteSourceBinding = new SwitchingProvider<>(this, 11);
    this.userRemoteSourceProvider = DoubleCheck.provider(userRemoteSourceBinding);
    javax.inject.Provider userMapperBinding = new SwitchingProvider<>(this, 23);
    this.userMapperProvider = DoubleCheck.provider(userMapperBinding);
    javax.inject.Provider soundMapperBinding = new SwitchingProvider<>(this, 22);
    this.soundMapperProvider = DoubleCheck.provider(soundMapperBinding);
    javax.inject.Provider videoMapperBinding = new SwitchingProvider<>(this, 21);
    this.videoMapperProvider = DoubleCheck.provider(videoMapperBinding);
    javax.inject.Provider categoryMapperBinding = new SwitchingProvider<>(this, 24);
    this.categoryMapperProvider = DoubleCheck.provider(categoryMapperBinding);
    javax.inject.Provider languageMapperBinding = new SwitchingProvider<>(this, 25);
    this.languageMapperProvider = DoubleCheck.provider(languageMapperBinding);
    javax.inject.Provider countryCodeMapperBinding = new SwitchingProvider<>(self, 26);
    this.countryCodeMapperProvider = DoubleCheck.provider(countryCodeMapperBinding);
    // Id 1, the user repository. Its first get() builds the user local source, which creates the
    // database, and the user remote source, which builds Retrofit, the OkHttp client and its
    // interceptors.
    javax.inject.Provider userRepoBinding = new SwitchingProvider<>(self, 1);
    this.userRepoProvider = DoubleCheck.provider(userRepoBinding);
    // Id 0 returns a worker factory, not a worker. Each worker is made later by that factory's
    // create method.
    javax.inject.Provider workerFactoryBinding = new SwitchingProvider<>(self, 0);
    // The worker factory is the only binding wrapped in SingleCheck rather than DoubleCheck. It is also left
    // as is if it is already either kind.
    this.workerFactoryProvider = SingleCheck.provider(workerFactoryBinding);
    javax.inject.Provider videoCacheBinding = new SwitchingProvider<>(self, 27);
    this.videoCacheProvider = DoubleCheck.provider(videoCacheBinding);
    // NotificationManagerCompat, shared by the video repository, the notification service and the
    // video item fragment.
    javax.inject.Provider notificationManagerBinding = new SwitchingProvider<>(self, 28);
    this.notificationManagerProvider = DoubleCheck.provider(notificationManagerBinding);
    javax.inject.Provider videoRemoteSourceBinding = new SwitchingProvider<>(self, 30);
    this.videoRemoteSourceProvider = DoubleCheck.provider(videoRemoteSourceBinding);
    javax.inject.Provider videoInputMapperBinding = new SwitchingProvider<>(self, 32);
    this.videoInputMapperProvider = DoubleCheck.provider(videoInputMapperBinding);
    javax.inject.Provider videoLocalSourceBinding = new SwitchingProvider<>(self, 31);
    this.videoLocalSourceProvider = DoubleCheck.provider(videoLocalSourceBinding);
    javax.inject.Provider commentMapperBinding = new SwitchingProvider<>(self, 33);
    this.commentMapperProvider = DoubleCheck.provider(commentMapperBinding);
    javax.inject.Provider suggestionMapperBinding = new SwitchingProvider<>(self, 34);
    this.suggestionMapperProvider = DoubleCheck.provider(suggestionMapperBinding);
    // Video repository, id 29. Its first get() builds the video remote and local sources and six
    // mappers before the repository itself.
    javax.inject.Provider videoRepoBinding = new SwitchingProvider<>(self, 29);
    this.videoRepoProvider = DoubleCheck.provider(videoRepoBinding);
    javax.inject.Provider firebaseAnalyticsBinding = new SwitchingProvider<>(self, 36);
    this.firebaseAnalyticsProvider = DoubleCheck.provider(firebaseAnalyticsBinding);
    javax.inject.Provider appConfigBinding = new SwitchingProvider<>(self, 37);
    this.appConfigProvider = DoubleCheck.provider(appConfigBinding);
    // Analytics repository, id 35. It is created after the Firebase and context utility bindings
    // it uses, though as above only the ids matter.
    javax.inject.Provider analyticsRepoBinding = new SwitchingProvider<>(self, 35);
    this.analyticsRepoProvider = DoubleCheck.provider(analyticsRepoBinding);
    // Each feature from here on wires its API service, remote source, mappers and then repository.
    // The repository's id is the lowest of its group, and each repository case pulls the others in
    // on first use.
    javax.inject.Provider competitionApiServiceBinding = new SwitchingProvider<>(self, 40);
    this.competitionApiServiceProvider = DoubleCheck.provider(competitionApiServiceBinding);
    javax.inject.Provider competitionRemoteSourceBinding = new SwitchingProvider<>(self, 39);
    this.competitionRemoteSourceProvider = DoubleCheck.provider(competitionRemoteSourceBinding);
    javax.inject.Provider hashtagMapperBinding = new SwitchingProvider<>(self, 42);
    this.hashtagMapperProvider = DoubleCheck.provider(hashtagMapperBinding);
    javax.inject.Provider competitionMapperBinding = new SwitchingProvider<>(self, 41);
    this.competitionMapperProvider = DoubleCheck.provider(competitionMapperBinding);
    javax.inject.Provider competitionRepoBinding = new SwitchingProvider<>(self, 38);
    this.competitionRepoProvider = DoubleCheck.provider(competitionRepoBinding);
    javax.inject.Provider exploreApiServiceBinding = new SwitchingProvider<>(self, 45);
    this.exploreApiServiceProvider = DoubleCheck.provider(exploreApiServiceBinding);
    javax.inject.Provider exploreRemoteSourceBinding = new SwitchingProvider<>(self, 44);
    this.exploreRemoteSourceProvider = DoubleCheck.provider(exploreRemoteSourceBinding);
    javax.inject.Provider cardItemMapperBinding = new SwitchingProvider<>(self, 48);
    this.cardItemMapperProvider = DoubleCheck.provider(cardItemMapperBinding);
    javax.inject.Provider cardMapperBinding = new SwitchingProvider<>(self, 47);
    this.cardMapperProvider = DoubleCheck.provider(cardMapperBinding);
    javax.inject.Provider exploreMapperBinding = new SwitchingProvider<>(self, 46);
    this.exploreMapperProvider = DoubleCheck.provider(exploreMapperBinding);
    javax.inject.Provider exploreRepoBinding = new SwitchingProvider<>(self, 43);
    this.exploreRepoProvider = DoubleCheck.provider(exploreRepoBinding);
    javax.inject.Provider hashtagApiServiceBinding = new SwitchingProvider<>(self, 51);
    this.hashtagApiServiceProvider = DoubleCheck.provider(hashtagApiServiceBinding);
    javax.inject.Provider hashtagRemoteSourceBinding = new SwitchingProvider<>(self, 50);
    this.hashtagRemoteSourceProvider = DoubleCheck.provider(hashtagRemoteSourceBinding);
    javax.inject.Provider hashtagRepoBinding = new SwitchingProvider<>(self, 49);
    this.hashtagRepoProvider = DoubleCheck.provider(hashtagRepoBinding);
    javax.inject.Provider soundLocalSourceBinding = new SwitchingProvider<>(self, 53);
    this.soundLocalSourceProvider = DoubleCheck.provider(soundLocalSourceBinding);
    javax.inject.Provider soundApiServiceBinding = new SwitchingProvider<>(self, 55);
    this.soundApiServiceProvider = DoubleCheck.provider(soundApiServiceBinding);
    javax.inject.Provider soundRemoteSourceBinding = new SwitchingProvider<>(self, 54);
    this.soundRemoteSourceProvider = DoubleCheck.provider(soundRemoteSourceBinding);
    javax.inject.Provider soundRepoBinding = new SwitchingProvider<>(self, 52);
    this.soundRepoProvider = DoubleCheck.provider(soundRepoBinding);
    javax.inject.Provider notificationSettingsApiServiceBinding = new SwitchingProvider<>(self, 58);
    this.notificationSettingsApiServiceProvider = DoubleCheck.provider(notificationSettingsApiServiceBinding);
    javax.inject.Provider notificationSettingsMapperBinding = new SwitchingProvider<>(self, 59);
    this.notificationSettingsMapperProvider = DoubleCheck.provider(notificationSettingsMapperBinding);
    javax.inject.Provider notificationSettingsRemoteSourceBinding = new SwitchingProvider<>(self, 57);
    this.notificationSettingsRemoteSourceProvider = DoubleCheck.provider(notificationSettingsRemoteSourceBinding);
    javax.inject.Provider notificationSettingsRepoBinding = new SwitchingProvider<>(self, 56);
    this.notificationSettingsRepoProvider = DoubleCheck.provider(notificationSettingsRepoBinding);
    javax.inject.Provider notificationApiServiceBinding = new SwitchingProvider<>(self, 62);
    this.notificationApiServiceProvider = DoubleCheck.provider(notificationApiServiceBinding);
    javax.inject.Provider notificationMapperBinding = new SwitchingProvider<>(self, 63);
    this.notificationMapperProvider = DoubleCheck.provider(notificationMapperBinding);
    javax.inject.Provider notificationRemoteSourceBinding = new SwitchingProvider<>(self, 61);
    this.notificationRemoteSourceProvider = DoubleCheck.provider(notificationRemoteSourceBinding);
    javax.inject.Provider notificationRepoBinding = new SwitchingProvider<>(self, 60);
    this.notificationRepoProvider = DoubleCheck.provider(notificationRepoBinding);
    javax.inject.Provider searchLocalSourceBinding = new SwitchingProvider<>(self, 65);
    this.searchLocalSourceProvider = DoubleCheck.provider(searchLocalSourceBinding);
    javax.inject.Provider searchApiServiceBinding = new SwitchingProvider<>(self, 67);
    this.searchApiServiceProvider = DoubleCheck.provider(searchApiServiceBinding);
    javax.inject.Provider searchRemoteSourceBinding = new SwitchingProvider<>(self, 66);
    this.searchRemoteSourceProvider = DoubleCheck.provider(searchRemoteSourceBinding);
    javax.inject.Provider searchMapperBinding = new SwitchingProvider<>(self, 68);
    this.searchMapperProvider = DoubleCheck.provider(searchMapperBinding);
    javax.inject.Provider searchRepoBinding = new SwitchingProvider<>(self, 64);
    this.searchRepoProvider = DoubleCheck.provider(searchRepoBinding);
    javax.inject.Provider reportApiServiceBinding = new SwitchingProvider<>(self, 71);
    this.reportApiServiceProvider = DoubleCheck.provider(reportApiServiceBinding);
    javax.inject.Provider reportRemoteSourceBinding = new SwitchingProvider<>(self, 70);
    this.reportRemoteSourceProvider = DoubleCheck.provider(reportRemoteSourceBinding);
    javax.inject.Provider reportMapperBinding = new SwitchingProvider<>(self, 72);
    this.reportMapperProvider = DoubleCheck.provider(reportMapperBinding);
    javax.inject.Provider reportRepoBinding = new SwitchingProvider<>(self, 69);
    this.reportRepoProvider = DoubleCheck.provider(reportRepoBinding);
    javax.inject.Provider userBadgeApiServiceBinding = new SwitchingProvider<>(self, 75);
    this.userBadgeApiServiceProvider = DoubleCheck.provider(userBadgeApiServiceBinding);
    javax.inject.Provider userBadgeRemoteSourceBinding = new SwitchingProvider<>(self, 74);
    this.userBadgeRemoteSourceProvider = DoubleCheck.provider(userBadgeRemoteSourceBinding);
    javax.inject.Provider userBadgeMapperBinding = new SwitchingProvider<>(self, 76);
    this.userBadgeMapperProvider = DoubleCheck.provider(userBadgeMapperBinding);
    javax.inject.Provider userBadgeRepoBinding = new SwitchingProvider<>(self, 73);
    this.userBadgeRepoProvider = DoubleCheck.provider(userBadgeRepoBinding);
    javax.inject.Provider locationLocalSourceBinding = new SwitchingProvider<>(self, 78);
    this.locationLocalSourceProvider = DoubleCheck.provider(locationLocalSourceBinding);
    javax.inject.Provider locationApiServiceBinding = new SwitchingProvider<>(self, 80);
    this.locationApiServiceProvider = DoubleCheck.provider(locationApiServiceBinding);
    javax.inject.Provider locationRemoteSourceBinding = new SwitchingProvider<>(self, 79);
    this.locationRemoteSourceProvider = DoubleCheck.provider(locationRemoteSourceBinding);
    javax.inject.Provider locationRepoBinding = new SwitchingProvider<>(self, 77);
    this.locationRepoProvider = DoubleCheck.provider(locationRepoBinding);
  }

  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    // Returns a fresh builder on each call. The ServiceComponent it builds reads its values from
    // this component's singleton providers.
    return new ServiceComponentBuilder(self);
  }

  @Override
  public app.user.data.UserApi getTokenStore() {
    // Exposes the user repository as app.user.data.UserApi. It is the same cached UserRepoImpl
    // every other binding receives, not a separate store.
    return userRepoProvider.get();
  }

  @Override
  public void inject(ShararaApp app) {
    // The key is the worker's fully qualified class name, the name WorkManager passes when it asks
    // a factory for a worker. Moving or renaming TokenUploadManager without changing this string
    // leaves that worker without this factory.
    ImmutableMap workers = ImmutableMap.of("tiktok.video.app.ui.notification.TokenUploadManager", workerFactoryProvider);
    // The map value is the SingleCheck provider, so every worker request goes through the same
    // cached assisted factory.
    app.workerFactory = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers);
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder each call; every component built from it gets its own retained
    // lifecycle.
    return new ActivityRetainedComponentBuilder(self);
  }

  // Creates the singleton binding that belongs to the given id.
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    /**
     * The owning graph. Every case reads its inputs from this component's provider fields, so the
     * inputs are themselves the cached singletons.
     */
    public final AppComponent component;

    /**
     * Selects the case in get(). Ids 0 to 80 each have a case and each is wired in the
     * AppComponent constructor; any other id makes get() throw AssertionError.
     */
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Builds a new object for this id on every call; caching comes from the DoubleCheck or
     * SingleCheck wrapper, not from here. The unchecked casts to T hold only because each id is
     * paired in the constructor with a field of the matching type. Pairing an id with the wrong
     * field still compiles but fails with ClassCastException where the value is used.
     */
    @Override
    public T get() {
      switch (id) {
        case 0:
          // Case 0 builds the assisted factory itself. It keeps a reference to the component, not
          // a user repository, so each create call fetches the cached repository at that moment.
          // SingleCheck caches this factory without locking, so two racing threads may each build
          // one, but the factories behave alike.
          return (T) new androidx.hilt.work.WorkerAssistedFactory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
              AppComponent appComponent = SwitchingProvider.this.component;
              // A new worker on every create call, with context and parameters supplied by
              // WorkManager. The repository is set on the field after construction, so the
              // worker's constructor sees that field still null.
              TokenUploadManager manager = new TokenUploadManager(context, parameters);
              manager.userRepo = appComponent.userRepoProvider.get();
              return manager;
            }
          };
        case 1:
          {
            // Case 1 gathers the two sources and five mappers in constructor order. Each get()
            // here may first build that dependency's own chain, for example the whole network
            // stack behind the remote source.
            UserLocalSource userLocalSource = component.userLocalSourceProvider.get();
            UserRemoteSource userRemoteSource = component.userRemoteSourceProvider.get();
            VideoMapper videoMapper = component.videoMapperProvider.get();
            UserMapper userMapper = component.userMapperProvider.get();
            CategoryMapper categoryMapper = component.categoryMapperProvider.get();
            LanguageMapper languageMapper = component.languageMapperProvider.get();
            CountryCodeMapper countryCodeMapper = component.countryCodeMapperProvider.get();
            return (T) new UserRepoImpl(userLocalSource, userRemoteSource, videoMapper, userMapper, categoryMapper,
                languageMapper, countryCodeMapper);
          }
        case 2:
          {
            // Case 2 asks for all five DAOs, so its first get() builds the database through case 4
            // before any DAO is read.
            UserDao userDao = component.userDaoProvider.get();
            VideoDao videoDao = component.videoDaoProvider.get();
            SearchDao searchDao = component.searchDaoProvider.get();
            SoundDao soundDao = component.soundDaoProvider.get();
            VideoInputDao videoInputDao = component.videoInputDaoProvider.get();
            Moshi moshi = component.moshiProvider.get();
            SharedPreferences preferences = component.sharedPreferencesProvider.get();
            return (T) new UserLocalSourceImpl(userDao, videoDao, searchDao, soundDao, videoInputDao, moshi, preferences);
          }
        case 3:
          {
            // DAO cases 3 and 5 to 8 all read the one cached database and return one of its DAOs.
            // A null DAO throws NullPointerException with the message below and is never stored in
            // the DoubleCheck.
            AppDatabase database = component.databaseProvider.get();
            UserDao userDao = database.getUserDao();
            Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) userDao;
          }
        case 4:
          {
            // The database file is named "app-db" and is built against the Application, not an
            // activity. Changing the name makes the app open a new, empty database and leave the
            // old file behind.
            RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule), AppDatabase.class, "app-db");
            // No migrations are declared: a schema change (or a downgrade) drops and recreates the
            // tables.
            databaseBuilder.fallbackToDestructiveMigration();
            return (T) databaseBuilder.build();
          }
        case 5:
          {
            AppDatabase database = component.databaseProvider.get();
            VideoDao videoDao = database.getVideoDao();
            Objects.requireNonNull(videoDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) videoDao;
          }
        case 6:
          {
            AppDatabase database = component.databaseProvider.get();
            SearchDao searchDao = database.getSearchDao();
            Objects.requireNonNull(searchDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) searchDao;
          }
        case 7:
          {
            AppDatabase database = component.databaseProvider.get();
            SoundDao soundDao = database.getSoundDao();
            Objects.requireNonNull(soundDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) soundDao;
          }
        case 8:
          {
            AppDatabase database = component.databaseProvider.get();
            VideoInputDao videoInputDao = database.getVideoInputDao();
            Objects.requireNonNull(videoInputDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) videoInputDao;
          }
        case 9:
          {
            // Registers the @ToJson/@FromJson methods of CardTypeAdapter before building Moshi.
            // Moshi.Builder.add(Object) checks the method signatures, rejects conflicting methods
            // and an adapter class with none, and puts the factory ahead of the built-in ones.
            return (T) new Moshi.Builder().add(new CardTypeAdapter()).build();
          }
        case 10:
          {
            // Opens the "ShortVideoApp" preferences file with mode 0, which is
            // Context.MODE_PRIVATE. Renaming the file starts the user and location stores from
            // empty preferences.
            SharedPreferences sharedPreferences = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule).getSharedPreferences("ShortVideoApp", 0);
            return (T) sharedPreferences;
          }
        case 11:
          {
            // Case 11 takes both the user and the video API services, so building it creates
            // Retrofit through whichever of cases 12 and 20 runs first. The other case then reuses
            // that same Retrofit.
            app.user.remote.UserApi userApiService = component.userApiServiceProvider.get();
            VideoApiService videoApiService = component.videoApiServiceProvider.get();
            return (T) new UserRemoteSourceImpl(userApiService, videoApiService);
          }
        case 12:
          // Each API service case, like this one, gets the single cached Retrofit, so every
          // service is built from the same base URL, client and converter. The class argument
          // chooses which service interface is built.
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", app.user.remote.UserApi.class,
              "retrofit.create(UserApiService::class.java)");
        case 13:
          {
            // Case 13 needs the client (case 14) and the Moshi converter (case 19, which builds
            // Moshi in case 9) before Retrofit can be built.
            OkHttpClient okHttpClient = component.okHttpClientProvider.get();
            MoshiConverterFactory converterFactory = component.moshiConverterFactoryProvider.get();
            // The base URL is a setting: the system property "backend.baseUrl" (tests and the start
            // command point it at the backend stand-in), by default the backend's own URL. It must
            // end in /; Retrofit rejects it otherwise when it is first built.
            String baseUrl = System.getProperty("backend.baseUrl", "https://api.backend.example/api/");
            // Retrofit puts its built-in converter first, then the Moshi factory, then the
            // platform's; its default call adapter posts results to the main thread.
            return (T) new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .build();
          }
        case 14:
          {
            // Case 14 collects the HTTP cache, the application, both auth parts and the logger
            // before it builds; every one of these is a cached singleton.
            okhttp3.Cache cache = component.httpCacheProvider.get();
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            AuthHeaderInterceptor requestInterceptor = component.requestInterceptorProvider.get();
            AuthRequestBuilder tokenAuthenticator = component.tokenAuthenticatorProvider.get();
            HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added. The auth interceptor comes
            // first, so the logger and every interceptor added later see the request it passes on.
            clientBuilder.addInterceptor(requestInterceptor);
            // OkHttp calls the authenticator when a response comes back 401. It returns a new
            // request to retry, or null to give up and hand the 401 to the caller.
            clientBuilder.authenticator(tokenAuthenticator);
            clientBuilder.addInterceptor(loggingInterceptor);
            // Extra interceptor outside release builds on Android versions before 12.
            if (!StringsKt.equals("release", "release", false) && Build.VERSION.SDK_INT < 31) {
              application.getApplicationContext();
              com.chuckerteam.chucker.api.ChuckerInterceptor debugInterceptor = new com.chuckerteam.chucker.api.ChuckerInterceptor(application);
              clientBuilder.addInterceptor(debugInterceptor);
            }
            // With MINUTES as the unit, reading and writing may each stall for up to 1 minute per
            // operation. callTimeout caps the whole call at 5 minutes, including redirects,
            // retries and authenticator follow-ups. The connect timeout stays at OkHttp's default.
            TimeUnit unit = TimeUnit.MINUTES;
            clientBuilder.readTimeout(1L, unit);
            clientBuilder.writeTimeout(1L, unit);
            clientBuilder.callTimeout(5L, unit);
            // Responses that HTTP caching headers allow are stored in the cache from case 15 and
            // can be served from it on later calls.
            clientBuilder.cache(cache);
            return (T) clientBuilder.build();
          }
        case 15:
          {
            // Case 15 puts the HTTP cache directly in the app cache directory with a limit of
            // 10485760 bytes, which is 10 × 1024 × 1024, or 10 MiB. OkHttp evicts least recently
            // used entries beyond that, and Android may clear this directory when storage runs
            // low.
            File cacheDir = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule).getCacheDir();
            return (T) new okhttp3.Cache(cacheDir, 10485760L);
          }
        case 16:
          {
            // Case 16 takes the user repository as a Lazy because of a cycle. The repository needs
            // the user remote source, which needs Retrofit, the client and so this interceptor. A
            // plain get() here would re-enter building the repository and never finish; the Lazy
            // defers it until the interceptor first asks for it.
            dagger.Lazy userRepo = DoubleCheck.lazy(component.userRepoProvider);
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            return (T) new AuthHeaderInterceptor(userRepo, application);
          }
        case 17:
          // Case 17 uses a Lazy for the same reason: the authenticator is part of the client that
          // the user repository is built on.
          return (T) new AuthRequestBuilder((dagger.Lazy) DoubleCheck.lazy(component.userRepoProvider));
        case 18:
          {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // The level was set as the number 1, which stands for the first level, NONE: nothing
            // is logged. Any change to it applies to every request, because there is one shared
            // client.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            return (T) loggingInterceptor;
          }
        case 19:
          {
            // Case 19 wraps the shared Moshi, so request and response bodies use the same adapters
            // as the rest of the app.
            Moshi moshi = component.moshiProvider.get();
            return (T) MoshiConverterFactory.create(moshi);
          }
        case 20:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", VideoApiService.class,
              "retrofit.create(VideoApiService::class.java)");
        case 21:
          {
            // The mappers form a small tree of singletons. The video mapper uses the sound and
            // user mappers, and the sound mapper uses the user mapper, so all of them share one
            // UserMapper.
            SoundMapper soundMapper = component.soundMapperProvider.get();
            UserMapper userMapper = component.userMapperProvider.get();
            return (T) new VideoMapper(soundMapper, userMapper);
          }
        case 22:
          {
            UserMapper userMapper = component.userMapperProvider.get();
            return (T) new SoundMapper(userMapper);
          }
        case 23:
          // Cases 23 to 26 take no inputs, yet each is still built only once because of its
          // DoubleCheck wrapper.
          return (T) new UserMapper();
        case 24:
          return (T) new CategoryMapper();
        case 25:
          return (T) new LanguageMapper();
        case 26:
          return (T) new CountryCodeMapper();
        case 27:
          {
            // Case 27 uses the Application so that the cache is not tied to any activity.
            // SimpleCache locks its folder, and a second SimpleCache on the same folder throws
            // IllegalStateException, so this binding must remain a single DoubleCheck instance.
            // StandaloneDatabaseProvider keeps the cache index in its own database.
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            // The player cache lives in its own subdirectory of the app cache directory, apart from
            // the HTTP cache, with a limit of 52428800 bytes, which is 50 × 1024 × 1024, or 50 MiB.
            return (T) new SimpleCache(new File(application.getCacheDir(), "video-cache"), new com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(52428800L), new com.google.android.exoplayer2.database.StandaloneDatabaseProvider(application));
          }
        case 28:
          {
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            // Case 28 wraps the application's notification manager. One instance serves the video
            // repository, the notification service and the video item fragment.
            return (T) NotificationManagerCompat.from(application);
          }
        case 29:
          {
            // Case 29 builds the video repository from ten inputs. Its first get() creates the
            // video API service, and through it Retrofit, as well as the database for the local
            // source.
            VideoRemoteSource videoRemoteSource = component.videoRemoteSourceProvider.get();
            VideoLocalSource videoLocalSource = component.videoLocalSourceProvider.get();
            VideoMapper videoMapper = component.videoMapperProvider.get();
            CommentMapper commentMapper = component.commentMapperProvider.get();
            SuggestionMapper suggestionMapper = component.suggestionMapperProvider.get();
            VideoInputMapper videoInputMapper = component.videoInputMapperProvider.get();
            LanguageMapper languageMapper = component.languageMapperProvider.get();
            CategoryMapper categoryMapper = component.categoryMapperProvider.get();
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            NotificationManagerCompat notificationManager = component.notificationManagerProvider.get();
            return (T) new VideoRepoImpl(videoRemoteSource, videoLocalSource, videoMapper, commentMapper, suggestionMapper,
                videoInputMapper, languageMapper, categoryMapper, application, notificationManager);
          }
        case 30:
          {
            VideoApiService videoApiService = component.videoApiServiceProvider.get();
            return (T) new VideoRemoteSourceImpl(videoApiService);
          }
        case 31:
          {
            // Case 31 takes the whole database rather than a DAO, plus four mappers. These are the
            // same cached mappers that the video repository gets.
            AppDatabase database = component.databaseProvider.get();
            VideoMapper videoMapper = component.videoMapperProvider.get();
            SoundMapper soundMapper = component.soundMapperProvider.get();
            UserMapper userMapper = component.userMapperProvider.get();
            VideoInputMapper videoInputMapper = component.videoInputMapperProvider.get();
            return (T) new VideoLocalSourceImpl(database, videoMapper, soundMapper, userMapper, videoInputMapper);
          }
        case 32:
          return (T) new VideoInputMapper();
        case 33:
          {
            UserMapper userMapper = component.userMapperProvider.get();
            return (T) new CommentMapper(userMapper);
          }
        case 34:
          return (T) new SuggestionMapper();
        case 35:
          {
            // Case 35 gets Firebase and the context utilities directly but the user repository
            // only as a Lazy. Creating analytics therefore does not build the user repository and
            // its network stack; that happens on the first get() of the Lazy.
            FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
            ContextUtils appConfig = component.appConfigProvider.get();
            dagger.Lazy userRepo = DoubleCheck.lazy(component.userRepoProvider);
            return (T) new AnalyticsRepoImpl(analytics, appConfig, userRepo);
          }
        case 36:
          {
            // Case 36 asks Firebase for the analytics instance of the application context.
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
            return (T) instance;
          }
        case 37:
          {
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            return (T) new ContextUtils(application);
          }
        case 38:
          {
            // Case 38: the competition repository gets its remote source (39, over the API service
            // in 40), the competition mapper and the shared video mapper.
            CompetitionApi competitionRemoteSource = component.competitionRemoteSourceProvider.get();
            CompetitionMapper competitionMapper = component.competitionMapperProvider.get();
            VideoMapper videoMapper = component.videoMapperProvider.get();
            return (T) new CompetitionRepoImpl(competitionRemoteSource, competitionMapper, videoMapper);
          }
        case 39:
          {
            RetrofitCompetitionApi competitionApiService = component.competitionApiServiceProvider.get();
            return (T) new CompetitionApiImpl(competitionApiService);
          }
        case 40:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", RetrofitCompetitionApi.class,
              "retrofit.create(CompetitionApiService::class.java)");
        case 41:
          {
            // Cases 41 and 42 depend on each other: the competition mapper needs the hashtag
            // mapper, and the hashtag mapper needs the competition mapper. Each receives the other
            // as a Lazy, so neither constructor forces the other. If both constructors called
            // get() on their Lazy, building either mapper would re-enter itself without end.
            dagger.Lazy hashtagMapper = DoubleCheck.lazy(component.hashtagMapperProvider);
            return (T) new CompetitionMapper(hashtagMapper);
          }
        case 42:
          {
            // The other half of the cycle described above; the Lazy resolves to the same cached
            // CompetitionMapper.
            dagger.Lazy competitionMapper = DoubleCheck.lazy(component.competitionMapperProvider);
            return (T) new HashTagMapper(competitionMapper);
          }
        case 43:
          {
            // Case 43 chains the explore remote source (44, which builds the API service in 45)
            // and the explore mapper (46, which builds the card mapper in 47 and the card item
            // mapper in 48).
            ExploreSource exploreRemoteSource = component.exploreRemoteSourceProvider.get();
            ExploreMapper exploreMapper = component.exploreMapperProvider.get();
            return (T) new ExploreRepoImpl(exploreRemoteSource, exploreMapper);
          }
        case 44:
          {
            ExploreApi exploreApiService = component.exploreApiServiceProvider.get();
            return (T) new ExploreRepository(exploreApiService);
          }
        case 45:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", ExploreApi.class,
              "retrofit.create(ExploreApiService::class.java)");
        case 46:
          {
            CardMapper cardMapper = component.cardMapperProvider.get();
            return (T) new ExploreMapper(cardMapper);
          }
        case 47:
          {
            CardItemMapper cardItemMapper = component.cardItemMapperProvider.get();
            return (T) new CardMapper(cardItemMapper);
          }
        case 48:
          return (T) new CardItemMapper();
        case 49:
          {
            // Case 49 shares the hashtag mapper with competition and search, and the video mapper
            // with most other repositories.
            HashtagRemoteSource hashtagRemoteSource = component.hashtagRemoteSourceProvider.get();
            HashTagMapper hashtagMapper = component.hashtagMapperProvider.get();
            VideoMapper videoMapper = component.videoMapperProvider.get();
            return (T) new HashtagRepositoryImpl(hashtagRemoteSource, hashtagMapper, videoMapper);
          }
        case 50:
          {
            HashtagApi hashtagApiService = component.hashtagApiServiceProvider.get();
            return (T) new HashtagRemoteSourceImpl(hashtagApiService);
          }
        case 51:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", HashtagApi.class,
              "retrofit.create(HashtagApiService::class.java)");
        case 52:
          {
            // Case 52 combines the DAO-backed local source (53), the API-backed remote source (54)
            // and the shared sound and video mappers.
            SoundLocalDataSource soundLocalSource = component.soundLocalSourceProvider.get();
            app.sound.remote.SoundRepository soundRemoteSource = component.soundRemoteSourceProvider.get();
            SoundMapper soundMapper = component.soundMapperProvider.get();
            VideoMapper videoMapper = component.videoMapperProvider.get();
            return (T) new sound.repository.SoundRepositoryImpl(soundLocalSource, soundRemoteSource, soundMapper, videoMapper);
          }
        case 53:
          {
            SoundDao soundDao = component.soundDaoProvider.get();
            return (T) new app.sound.data.SoundRepository(soundDao);
          }
        case 54:
          {
            SoundApi soundApiService = component.soundApiServiceProvider.get();
            return (T) new app.sound.remote.SoundRepositoryImpl(soundApiService);
          }
        case 55:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", SoundApi.class,
              "retrofit.create(SoundApiService::class.java)");
        case 56:
          {
            // Case 56 needs only the remote source. The mapper is used one level down, in case 57.
            NotificationSettingsRemoteSource remoteSource = component.notificationSettingsRemoteSourceProvider.get();
            return (T) new NotificationSettingsRepoImpl(remoteSource);
          }
        case 57:
          {
            NotificationSettingsApiService apiService = component.notificationSettingsApiServiceProvider.get();
            NotificationSettingsMapper mapper = component.notificationSettingsMapperProvider.get();
            return (T) new NotificationSettingsRemoteSourceImpl(apiService, mapper);
          }
        case 58:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", NotificationSettingsApiService.class,
              "retrofit.create(Notifica\u2026gsApiService::class.java)");
        case 59:
          return (T) new NotificationSettingsMapper();
        case 60:
          {
            // Case 60 likewise wraps only the remote source, which carries the notification mapper
            // from case 63.
            NotificationRemoteSource notificationRemoteSource = component.notificationRemoteSourceProvider.get();
            return (T) new NotificationRepositoryImpl(notificationRemoteSource);
          }
        case 61:
          {
            NotificationApi notificationApiService = component.notificationApiServiceProvider.get();
            NotificationMapper notificationMapper = component.notificationMapperProvider.get();
            return (T) new NotificationRemoteSourceImpl(notificationApiService, notificationMapper);
          }
        case 62:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", NotificationApi.class,
              "retrofit.create(Notifica\u2026onApiService::class.java)");
        case 63:
          return (T) new NotificationMapper();
        case 64:
          {
            // Case 64 combines the search history (65, built on the search DAO), the remote source
            // (66) and four mappers that are shared with other repositories.
            SearchHistoryStore searchLocalSource = component.searchLocalSourceProvider.get();
            SearchRepository searchRemoteSource = component.searchRemoteSourceProvider.get();
            UserMapper userMapper = component.userMapperProvider.get();
            HashTagMapper hashtagMapper = component.hashtagMapperProvider.get();
            SoundMapper soundMapper = component.soundMapperProvider.get();
            SearchMapper searchMapper = component.searchMapperProvider.get();
            return (T) new SearchRepoImpl(searchLocalSource, searchRemoteSource, userMapper, hashtagMapper, soundMapper,
                searchMapper);
          }
        case 65:
          {
            SearchDao searchDao = component.searchDaoProvider.get();
            return (T) new SearchHistoryStoreAdapter(searchDao);
          }
        case 66:
          {
            // Case 66 reuses the user, hashtag and sound API services that are cached for the
            // other features, next to its own search service.
            SearchApiService searchApiService = component.searchApiServiceProvider.get();
            app.user.remote.UserApi userApiService = component.userApiServiceProvider.get();
            HashtagApi hashtagApiService = component.hashtagApiServiceProvider.get();
            SoundApi soundApiService = component.soundApiServiceProvider.get();
            return (T) new SearchRepositoryImpl(searchApiService, userApiService, hashtagApiService, soundApiService);
          }
        case 67:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", SearchApiService.class,
              "retrofit.create(SearchApiService::class.java)");
        case 68:
          return (T) new SearchMapper();
        case 69:
          {
            // Case 69 follows the same shape: a remote source (70, over the API service in 71)
            // plus a mapper (72).
            ReportService reportRemoteSource = component.reportRemoteSourceProvider.get();
            ReportMapper reportMapper = component.reportMapperProvider.get();
            return (T) new ReportRepoImpl(reportRemoteSource, reportMapper);
          }
        case 70:
          {
            ReportApi reportApiService = component.reportApiServiceProvider.get();
            return (T) new ReportRepository(reportApiService);
          }
        case 71:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", ReportApi.class,
              "retrofit.create(ReportApiService::class.java)");
        case 72:
          return (T) new ReportMapper();
        case 73:
          {
            // Case 73 uses the remote source from case 74 and the mapper from case 76; the API
            // service comes from case 75.
            BadgeApi userBadgeRemoteSource = component.userBadgeRemoteSourceProvider.get();
            UserBadgeMapper userBadgeMapper = component.userBadgeMapperProvider.get();
            return (T) new UserBadgeRepoImpl(userBadgeRemoteSource, userBadgeMapper);
          }
        case 74:
          {
            RetrofitBadgeApi userBadgeApiService = component.userBadgeApiServiceProvider.get();
            return (T) new BadgeApiImpl(userBadgeApiService);
          }
        case 75:
          {
            // Case 75 calls retrofit.create itself and rejects a null result with
            // NullPointerException, instead of going through RetrofitServices.create like the
            // other service cases.
            Retrofit retrofit = component.retrofitProvider.get();
            RetrofitBadgeApi userBadgeApiService = retrofit.create(RetrofitBadgeApi.class);
            Objects.requireNonNull(userBadgeApiService, "Cannot return null from a non-@Nullable @Provides method");
            return (T) userBadgeApiService;
          }
        case 76:
          return (T) new UserBadgeMapper();
        case 77:
          {
            // Case 77 combines the preferences-backed store (78), the API-backed remote source
            // (79, over the service in 80) and the application.
            LocationStateStore locationLocalSource = component.locationLocalSourceProvider.get();
            LocationRepository locationRemoteSource = component.locationRemoteSourceProvider.get();
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            return (T) new LocationRepoImpl(locationLocalSource, locationRemoteSource, application);
          }
        case 78:
          {
            // Case 78 uses the same preferences file and the same Moshi as the user local source.
            SharedPreferences preferences = component.sharedPreferencesProvider.get();
            Moshi moshi = component.moshiProvider.get();
            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
            return (T) new SharedPrefsLocationStore(preferences, moshi, application);
          }
        case 79:
          {
            LocationApiService locationApiService = component.locationApiServiceProvider.get();
            return (T) new LocationRemoteSourceImpl(locationApiService);
          }
        case 80:
          return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit", LocationApiService.class,
              "retrofit.create(LocationApiService::class.java)");
        default:
          // Every id wired in the constructor has a case, so this is reached only if an id is
          // wired without a matching case.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Injects services. It reads app-wide singletons through component, so a service gets the same
   * Moshi and notification manager as the rest of the app.
   */
  public static final class ServiceComponent extends BaseHiltView {
    public final AppComponent component;

    public ServiceComponent(AppComponent component, Service service) {
      this.component = component;
    }

    @Override
    public void injectNotificationService(NotificationService service) {
      service.moshi = component.moshiProvider.get();
      service.notificationManager = component.notificationManagerProvider.get();
    }
  }

  /**
   * Holds the retained scope for one activity. It keeps the retained lifecycle and makes activity
   * component builders, passing itself along so that view model components can reach it.
   */
  public static final class ActivityRetainedComponent extends BaseHiltFragment {
    public final ActivityRetainedComponent self = this;

    public final AppComponent component;

    public javax.inject.Provider lifecycleProvider;

    public ActivityRetainedComponent(AppComponent component) {
      this.component = component;
      // Only one binding here, id 0. DoubleCheck keeps one RetainedLifecycleImpl per retained
      // component, so every activity component made from it sees the same lifecycle.
      javax.inject.Provider lifecycleBinding = new SwitchingProvider<>(component, this, 0);
      this.lifecycleProvider = DoubleCheck.provider(lifecycleBinding);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The raw provider's value is cast here. The cast holds because the nested SwitchingProvider
      // only ever makes RetainedLifecycleImpl.
      return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder tied to this retained component.
      return new ActivityComponentBuilder(component, self);
    }

    /**
     * Ignores its arguments and id and always builds a new RetainedLifecycleImpl; the DoubleCheck
     * wrapper in the constructor is what makes it one per component.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public SwitchingProvider(AppComponent component, ActivityRetainedComponent activityRetainedComponent, int id) {}

      @Override
      public T get() {
        return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
      }
    }
  }

  /**
   * Component for a single view model. It holds that view model's SavedStateHandle and builds the
   * requested view model from app-wide singletons.
   */
  public static final class ViewModelComponent extends BaseHiltWorker {
    public final ViewModelComponent self = this;

    public final AppComponent component;

    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Handle given by the builder. It is passed to the competition, hashtag, notification, profile
     * and sound view models, and is null if savedStateHandle was never called on the builder.
     */
    public final SavedStateHandle savedStateHandle;

    public javax.inject.Provider<CameraCaptureViewModel> cameraCaptureViewModelProvider;

    public javax.inject.Provider<CommentsViewModel> commentsViewModelProvider;

    public javax.inject.Provider<CompetitionViewModel> competitionViewModelProvider;

    public javax.inject.Provider<DeeplinkVideosViewModel> deeplinkVideosViewModelProvider;

    public javax.inject.Provider<DraftVideosViewModel> draftVideosViewModelProvider;

    public javax.inject.Provider<EditProfileViewModel> editProfileViewModelProvider;

    public javax.inject.Provider<ExploreViewModel> exploreViewModelProvider;

    public javax.inject.Provider<FeedSettingsViewModel> feedSettingsViewModelProvider;

    public javax.inject.Provider<HashtagViewModel> hashtagViewModelProvider;

    public javax.inject.Provider<ListBlockedUserViewModel> listBlockedUserViewModelProvider;

    public javax.inject.Provider<LoginViewModel> loginViewModelProvider;

    public javax.inject.Provider<MainViewModel> mainViewModelProvider;

    public javax.inject.Provider<NonPlayableSoundListViewModel> nonPlayableSoundListViewModelProvider;

    public javax.inject.Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    public javax.inject.Provider<NotificationViewModel> notificationViewModelProvider;

    public javax.inject.Provider<PostVideoViewModel> postVideoViewModelProvider;

    public javax.inject.Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

    public javax.inject.Provider<ProfileViewModel> profileViewModelProvider;

    public javax.inject.Provider<ReportAProblemViewModel> reportAProblemViewModelProvider;

    public javax.inject.Provider<ReportViewModel> reportViewModelProvider;

    public javax.inject.Provider<SearchViewModel> searchViewModelProvider;

    public javax.inject.Provider<SettingsViewModel> settingsViewModelProvider;

    public javax.inject.Provider<ShareVideoViewModel> shareVideoViewModelProvider;

    public javax.inject.Provider<SoundListViewModel> soundListViewModelProvider;

    public javax.inject.Provider<SoundViewModel> soundViewModelProvider;

    public javax.inject.Provider<SponsorAdMobViewModel> sponsorAdMobViewModelProvider;

    public javax.inject.Provider<UserBadgeDetailViewModel> userBadgeDetailViewModelProvider;

    public javax.inject.Provider<UserBadgeViewModel> userBadgeViewModelProvider;

    public javax.inject.Provider<UserListViewModel> userListViewModelProvider;

    public javax.inject.Provider<UserVideoActionViewModel> userVideoActionViewModelProvider;

    public javax.inject.Provider<VideoEditViewModel> videoEditViewModelProvider;

    public javax.inject.Provider<VideoItemViewModel> videoItemViewModelProvider;

    public javax.inject.Provider<VideoViewModel> videoViewModelProvider;

    public ViewModelComponent(AppComponent component, ActivityRetainedComponent activityRetainedComponent,
        SavedStateHandle savedStateHandle) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
      this.savedStateHandle = savedStateHandle;
      // These providers are not wrapped in DoubleCheck, so each get() builds a new view model
      // instance.
      this.cameraCaptureViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 0);
      this.commentsViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 1);
      this.competitionViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 2);
      this.deeplinkVideosViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 3);
      this.draftVideosViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 4);
      this.editProfileViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 5);
      this.exploreViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 6);
      this.feedSettingsViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 7);
      this.hashtagViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 8);
      this.listBlockedUserViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 9);
      this.loginViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 10);
      this.mainViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 11);
      this.nonPlayableSoundListViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 12);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 13);
      this.notificationViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 14);
      this.postVideoViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 15);
      this.profileSettingsViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 16);
      this.profileViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 17);
      this.reportAProblemViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 18);
      this.reportViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 19);
      this.searchViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 20);
      this.settingsViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 21);
      this.shareVideoViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 22);
      this.soundListViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 23);
      this.soundViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 24);
      this.sponsorAdMobViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 25);
      this.userBadgeDetailViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 26);
      this.userBadgeViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 27);
      this.userListViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 28);
      this.userVideoActionViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 29);
      this.videoEditViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 30);
      this.videoItemViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 31);
      this.videoViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, this, 32);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getViewModelMap() {
      // Keys are fully qualified class names, and the size hint of 33 matches the 33 entries.
      // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so each
      // name must appear once, and the names must match viewModelKeyNames in ActivityComponent.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(33);
      builder.put("tiktok.video.app.ui.camera.CameraCaptureViewModel", cameraCaptureViewModelProvider);
      builder.put("tiktok.video.app.ui.comment.CommentsViewModel", commentsViewModelProvider);
      builder.put("tiktok.video.app.ui.competition.CompetitionViewModel", competitionViewModelProvider);
      builder.put("tiktok.video.app.ui.video.DeeplinkVideosViewModel", deeplinkVideosViewModelProvider);
      builder.put("tiktok.video.app.ui.video.draft.DraftVideosViewModel", draftVideosViewModelProvider);
      builder.put("tiktok.video.app.ui.profile.edit.EditProfileViewModel", editProfileViewModelProvider);
      builder.put("tiktok.video.app.ui.explore.ExploreViewModel", exploreViewModelProvider);
      builder.put("tiktok.video.app.ui.feed.FeedSettingsViewModel", feedSettingsViewModelProvider);
      builder.put("tiktok.video.app.ui.hashtag.HashtagViewModel", hashtagViewModelProvider);
      builder.put("tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel", listBlockedUserViewModelProvider);
      builder.put("tiktok.video.app.ui.login.LoginViewModel", loginViewModelProvider);
      builder.put("tiktok.video.app.ui.MainViewModel", mainViewModelProvider);
      builder.put("tiktok.video.app.ui.sound.NonPlayableSoundListViewModel", nonPlayableSoundListViewModelProvider);
      builder.put("tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel", notificationSettingsViewModelProvider);
      builder.put("tiktok.video.app.ui.notification.NotificationViewModel", notificationViewModelProvider);
      builder.put("tiktok.video.app.ui.video.post.PostVideoViewModel", postVideoViewModelProvider);
      builder.put("tiktok.video.app.ui.profile.settings.ProfileSettingsViewModel", profileSettingsViewModelProvider);
      builder.put("tiktok.video.app.ui.profile.ProfileViewModel", profileViewModelProvider);
      builder.put("tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel", reportAProblemViewModelProvider);
      builder.put("tiktok.video.app.ui.report.ReportViewModel", reportViewModelProvider);
      builder.put("tiktok.video.app.ui.search.SearchViewModel", searchViewModelProvider);
      builder.put("tiktok.video.app.ui.settings.SettingsViewModel", settingsViewModelProvider);
      builder.put("tiktok.video.app.ui.share.ShareVideoViewModel", shareVideoViewModelProvider);
      builder.put("tiktok.video.app.ui.sound.SoundListViewModel", soundListViewModelProvider);
      builder.put("tiktok.video.app.ui.sound.SoundViewModel", soundViewModelProvider);
      builder.put("tiktok.video.app.ui.ads.SponsorAdMobViewModel", sponsorAdMobViewModelProvider);
      builder.put("tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel", userBadgeDetailViewModelProvider);
      builder.put("tiktok.video.app.ui.userbadge.UserBadgeViewModel", userBadgeViewModelProvider);
      builder.put("tiktok.video.app.ui.userlist.UserListViewModel", userListViewModelProvider);
      builder.put("tiktok.video.app.ui.video.UserVideoActionViewModel", userVideoActionViewModelProvider);
      builder.put("tiktok.video.app.ui.camera.VideoEditViewModel", videoEditViewModelProvider);
      builder.put("tiktok.video.app.ui.video.VideoItemViewModel", videoItemViewModelProvider);
      builder.put("tiktok.video.app.ui.video.VideoViewModel", videoViewModelProvider);
      // A new immutable map on every call. Its values are the provider fields themselves, so view
      // models made through it still follow the per-call behaviour described above.
      return builder.build();
    }

    /**
     * The same providers keyed by class, for Hilt's own HiltViewModelFactory.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilt from getViewModelMap on each call by loading each key with Class.forName. A key
      // that is not a loadable class name throws IllegalStateException wrapping the
      // ClassNotFoundException, so renaming a view model class also means changing its key string.
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new java.util.HashMap<>();
      for (Map.Entry<String, javax.inject.Provider<ViewModel>> entry : getViewModelMap().entrySet()) {
        try {
          map.put(Class.forName(entry.getKey()), entry.getValue());
        } catch (ClassNotFoundException e) {
          throw new IllegalStateException(entry.getKey(), e);
        }
      }
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here takes assisted inputs, so this map is empty. Collections.emptyMap() is
      // immutable and throws on any put.
      return Collections.emptyMap();
    }

    // Creates a new view model instance for the given id on every call.
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final AppComponent component;

      /**
       * Supplies the SavedStateHandle; the app-wide inputs come from component.
       */
      public final ViewModelComponent viewModelComponent;

      public final int id;

      public SwitchingProvider(AppComponent component, ActivityRetainedComponent activityRetainedComponent,
          ViewModelComponent viewModelComponent, int id) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @Override
      public T get() {
        // Each case passes singletons from component plus, for most, the Application and, for
        // five, this component's SavedStateHandle, in the exact order of the constructor. Ids 0 to
        // 32 match the fields set in the ViewModelComponent constructor.
        switch (id) {
          case 0:
            // Case 0 needs only the Application.
            return (T) new CameraCaptureViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 1:
            return (T) new CommentsViewModel(component.videoRepoProvider.get(), component.userRepoProvider.get(), component.analyticsRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 2:
            // Case 2 is one of the five view models that take the SavedStateHandle, so the handle
            // must have been set on the builder before build().
            return (T) new CompetitionViewModel(component.competitionRepoProvider.get(), viewModelComponent.savedStateHandle, component.videoRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 3:
            return (T) new DeeplinkVideosViewModel(component.videoRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 4:
            return (T) new DraftVideosViewModel(component.videoRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 5:
            return (T) new EditProfileViewModel(component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 6:
            return (T) new ExploreViewModel(component.exploreRepoProvider.get(), component.analyticsRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 7:
            return (T) new FeedSettingsViewModel(component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 8:
            return (T) new HashtagViewModel(component.hashtagRepoProvider.get(), component.userRepoProvider.get(), viewModelComponent.savedStateHandle, component.videoRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 9:
            return (T) new ListBlockedUserViewModel(component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 10:
            return (T) new LoginViewModel(component.userRepoProvider.get(), component.analyticsRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 11:
            return (T) new MainViewModel(component.userRepoProvider.get(), component.videoRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 12:
            return (T) new NonPlayableSoundListViewModel(component.soundRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 13:
            return (T) new NotificationSettingsViewModel(component.notificationSettingsRepoProvider.get(), component.notificationRepoProvider.get(), component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 14:
            // Case 14 receives the handle first, ahead of its repositories; the argument order
            // follows this view model's constructor, not a shared pattern.
            return (T) new NotificationViewModel(viewModelComponent.savedStateHandle, component.notificationRepoProvider.get(), component.analyticsRepoProvider.get(), component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 15:
            return (T) new PostVideoViewModel(component.videoRepoProvider.get(), component.searchRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 16:
            return (T) new ProfileSettingsViewModel(component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 17:
            return (T) new ProfileViewModel(component.userRepoProvider.get(), component.videoRepoProvider.get(), viewModelComponent.savedStateHandle, component.analyticsRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 18:
            return (T) new ReportAProblemViewModel(component.reportRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 19:
            return (T) new ReportViewModel(component.reportRepoProvider.get(), component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 20:
            return (T) new SearchViewModel(component.searchRepoProvider.get(), component.analyticsRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 21:
            return (T) new SettingsViewModel(component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 22:
            // Case 22 is the only view model here that is built without the Application.
            return (T) new ShareVideoViewModel(component.analyticsRepoProvider.get(), component.userRepoProvider.get());
          case 23:
            return (T) new SoundListViewModel(component.soundRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 24:
            return (T) new SoundViewModel(component.soundRepoProvider.get(), component.userRepoProvider.get(), viewModelComponent.savedStateHandle, component.analyticsRepoProvider.get(), component.videoRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 25:
            return (T) new SponsorAdMobViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule), component.userRepoProvider.get());
          case 26:
            return (T) new UserBadgeDetailViewModel(component.userBadgeRepoProvider.get(), component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 27:
            return (T) new UserBadgeViewModel(component.userBadgeRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 28:
            return (T) new UserListViewModel(component.userRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 29:
            return (T) new UserVideoActionViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule), component.videoRepoProvider.get());
          case 30:
            return (T) new VideoEditViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 31:
            return (T) new VideoItemViewModel(component.videoRepoProvider.get(), component.userRepoProvider.get(), component.analyticsRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          case 32:
            // Case 32 has the most inputs, seven. It is the only view model that gets the location
            // repository and the video mapper directly.
            return (T) new VideoViewModel(component.videoRepoProvider.get(), component.userRepoProvider.get(), component.videoMapperProvider.get(), component.searchRepoProvider.get(), component.locationRepoProvider.get(),
                component.analyticsRepoProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule));
          default:
            // Reached only for an id outside 0 to 32.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one activity. It hands out the view model factory inputs both in this app's own
   * form (getComponent) and in Hilt's form (getHiltInternalFactoryFactory), and it makes fragment
   * component builders.
   */
  public static final class ActivityComponent extends BaseHiltActivity {
    public final ActivityComponent self = this;

    public final AppComponent component;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponent(AppComponent component, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public app.hilt.viewmodel.ViewModelFactories.HiltFactoryComponent getComponent() {
      // Bundles the application, the 33 key names and a view model component builder. Each call
      // creates a new key set and a new builder.
      Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
      Set<String> viewModelKeys = viewModelKeyNames();
      ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(component, activityRetainedComponent);
      return new app.hilt.viewmodel.ViewModelFactories.HiltFactoryComponent(application, viewModelKeys, viewModelComponentBuilder);
    }

    /**
     * Returns the 33 view model class names that can be built through the view model component.
     * They are the same names as the keys of getViewModelMap.
     */
    public Set<String> viewModelKeyNames() {
      String[] remainingKeys = {"tiktok.video.app.ui.explore.ExploreViewModel",
          "tiktok.video.app.ui.feed.FeedSettingsViewModel", "tiktok.video.app.ui.hashtag.HashtagViewModel",
          "tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel",
          "tiktok.video.app.ui.login.LoginViewModel", "tiktok.video.app.ui.MainViewModel",
          "tiktok.video.app.ui.sound.NonPlayableSoundListViewModel",
          "tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel",
          "tiktok.video.app.ui.notification.NotificationViewModel",
          "tiktok.video.app.ui.video.post.PostVideoViewModel",
          "tiktok.video.app.ui.profile.settings.ProfileSettingsViewModel",
          "tiktok.video.app.ui.profile.ProfileViewModel",
          "tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel",
          "tiktok.video.app.ui.report.ReportViewModel", "tiktok.video.app.ui.search.SearchViewModel",
          "tiktok.video.app.ui.settings.SettingsViewModel", "tiktok.video.app.ui.share.ShareVideoViewModel",
          "tiktok.video.app.ui.sound.SoundListViewModel", "tiktok.video.app.ui.sound.SoundViewModel",
          "tiktok.video.app.ui.ads.SponsorAdMobViewModel",
          "tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel",
          "tiktok.video.app.ui.userbadge.UserBadgeViewModel",
          "tiktok.video.app.ui.userlist.UserListViewModel",
          "tiktok.video.app.ui.video.UserVideoActionViewModel",
          "tiktok.video.app.ui.camera.VideoEditViewModel", "tiktok.video.app.ui.video.VideoItemViewModel",
          "tiktok.video.app.ui.video.VideoViewModel"};
      // The array is filled in two parts: the first six names are set directly, then all 27 names
      // in remainingKeys are copied into slots 6 to 32. 6 + 27 = 33 fills it exactly.
      Object[] keys = new Object[33];
      keys[0] = "tiktok.video.app.ui.camera.CameraCaptureViewModel";
      keys[1] = "tiktok.video.app.ui.comment.CommentsViewModel";
      keys[2] = "tiktok.video.app.ui.competition.CompetitionViewModel";
      keys[3] = "tiktok.video.app.ui.video.DeeplinkVideosViewModel";
      keys[4] = "tiktok.video.app.ui.video.draft.DraftVideosViewModel";
      keys[5] = "tiktok.video.app.ui.profile.edit.EditProfileViewModel";
      // With fewer than 27 names in remainingKeys, arraycopy throws
      // ArrayIndexOutOfBoundsException, and with more, the extra names are dropped. An unfilled
      // slot would make ImmutableSet.copyOf throw NullPointerException. Adding a view model
      // therefore means raising the array size, the copy count and the map's size hint together.
      System.arraycopy(remainingKeys, 0, keys, 6, 27);
      // ImmutableSet.copyOf keeps the first of any duplicate names, so a repeated name would
      // shrink the set below 33 without any error.
      return (Set) com.google.common.collect.ImmutableSet.copyOf(keys);
    }

    /**
     * Hilt's own DefaultViewModelFactories reads the same keys, as classes, through this entry point.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds Hilt's factory from the class-keyed map and a view model component builder; both
      // are rebuilt on every call.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponent());
    }

    /** The same keys, as classes, for Hilt's HiltViewModelFactory (hiltNavGraphViewModels and the back-stack scoped view models). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Loads each name with Class.forName and maps it to true. A name that is not a loadable
      // class throws IllegalStateException wrapping the ClassNotFoundException.
      Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
      for (String key : viewModelKeyNames()) {
        try {
          keys.put(Class.forName(key), true);
        } catch (ClassNotFoundException e) {
          throw new IllegalStateException(key, e);
        }
      }
      return keys;
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Delegates, so both getters return a fresh builder tied to the same app and retained
      // components.
      return getViewModelComponent();
    }

    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponent() {
      return new ViewModelComponentBuilder(component, activityRetainedComponent);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment builder is tied to this activity component, and the fragments it builds
      // reuse this component's view model factories.
      return new FragmentComponentBuilder(component, activityRetainedComponent, self);
    }

    /**
     * Sets nothing: neither activity has fields filled by this component.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(CameraActivity cameraActivity) {
    }
  }

  /**
   * Injects fragments. Only the video item and video preview fragments get fields here, taken from
   * app-wide singletons; view model factories come from the activity component.
   */
  public static final class FragmentInjector extends BaseEntryPoint {
    public final AppComponent component;

    public final ActivityComponent activityComponent;

    public FragmentInjector(AppComponent component, ActivityRetainedComponent activityRetainedComponent,
        ActivityComponent activityComponent, Fragment fragment) {
      this.component = component;
      this.activityComponent = activityComponent;
    }

    @Override
    public void injectVideoItemFragment(VideoItemFragment videoItemFragment) {
      // This fragment shares the one SimpleCache with the video preview fragment, so both read and
      // write the same player cache.
      videoItemFragment.videoCache = component.videoCacheProvider.get();
      // The same notification manager that the video repository and the notification service use.
      videoItemFragment.notificationManager = component.notificationManagerProvider.get();
    }

    @Override
    public app.hilt.viewmodel.ViewModelFactories.HiltFactoryComponent getComponent() {
      // Delegates to the activity component, so a fragment builds its view models with its
      // activity's key set and a new builder on each call.
      return activityComponent.getComponent();
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The same delegation for Hilt's factory path.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectVideoPreviewFragment(app.video.list.VideoListFragment videoPreviewFragment) {
      // Only the cache is set on this fragment, not the notification manager.
      videoPreviewFragment.videoCache = component.videoCacheProvider.get();
    }

    /**
     * This and every inject method below it leave the fragment unchanged.
     */
    @Override
    public void injectSoundDetailFragment(SoundDetailFragment soundDetailFragment) {
    }

    @Override
    public void injectSearchSoundFragment(SearchSoundFragment searchSoundFragment) {
    }

    @Override
    public void injectDeeplinkVideoList(DeeplinkVideoListContainerFragment deeplinkVideoListContainerFragment) {
    }

    @Override
    public void inject(CommentsFragment commentsFragment) {
    }

    @Override
    public void injectUserVideoActionSheet(UserVideoActionBottomSheet userVideoActionBottomSheet) {
    }

    @Override
    public void injectSelfProfileFragment(SelfProfileFragment selfProfileFragment) {
    }

    @Override
    public void inject(PhoneLoginFragment phoneLoginFragment) {
    }

    @Override
    public void inject(ReportReasonFragment reportReasonFragment) {
    }

    @Override
    public void injectExploreVideoFragment(ExploreVideoFragment exploreVideoFragment) {
    }

    @Override
    public void injectCompetitionVideoList(CompetitionVideoListContainerFragment competitionVideoListContainerFragment) {
    }

    @Override
    public void injectFeedLanguages(FeedLanguagesFragment feedLanguagesFragment) {
    }

    @Override
    public void inject(VerifyOtpFragment verifyOtpFragment) {
    }

    @Override
    public void injectFeedSettings(FeedSettingsFragment feedSettingsFragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
    }

    @Override
    public void injectUserBadgeDetailFragment(UserBadgeDetailFragment userBadgeDetailFragment) {
    }

    @Override
    public void injectRecordVideoFragment(RecordVideoFragment recordVideoFragment) {
    }

    @Override
    public void injectSearchVideoFragment(SearchVideoFragment searchVideoFragment) {
    }

    @Override
    public void inject(CameraCaptureFragment cameraCaptureFragment) {
    }

    @Override
    public void injectBaseFragment(VideoListFragment videoListFragment) {
    }

    @Override
    public void injectExploreFragment(ExploreFragment exploreFragment) {
    }

    @Override
    public void inject(PostVideoFragment postVideoFragment) {
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
    }

    @Override
    public void injectSoundTabFragment(SoundListFragment soundListFragment) {
    }

    @Override
    public void injectDraftVideosFragment(DraftVideosFragment draftVideosFragment) {
    }

    @Override
    public void injectSoundsFragment(SoundsFragment soundsFragment) {
    }

    @Override
    public void injectSearchHashtagFragment(SearchHashtagFragment searchHashtagFragment) {
    }

    @Override
    public void inject(LoginFragment loginFragment) {
    }

    @Override
    public void injectPlayerFragment(TrendingVideosFragment trendingVideosFragment) {
    }

    @Override
    public void injectFeedFragment(FeedFragment feedFragment) {
    }

    @Override
    public void injectUserBadge(UserBadgeFragment userBadgeFragment) {
    }

    @Override
    public void injectUserVideoListContainerFragment(UserVideoListContainerFragment userVideoListContainerFragment) {
    }

    @Override
    public void injectHashtagDetailFragment(HashtagDetailFragment hashtagDetailFragment) {
    }

    @Override
    public void injectSearchUserFragment(SearchUserFragment searchUserFragment) {
    }

    @Override
    public void injectUserList(UserListFragment userListFragment) {
    }

    @Override
    public void injectShareVideoFragment(ShareVideoFragment shareVideoFragment) {
    }

    @Override
    public void injectVideoItemPlayerFragment(SponsorAdFragment videoItemPlayerFragment) {
    }

    @Override
    public void injectHashtagListFragment(HashtagListFragment hashtagListFragment) {
    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
    }

    @Override
    public void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void inject(FullScreenVideoFragment fullScreenVideoFragment) {
    }

    @Override
    public void injectProfileSettingsBottomSheet(ProfileSettingsBottomSheet profileSettingsBottomSheet) {
    }

    @Override
    public void inject(CreateUsernameFragment createUsernameFragment) {
    }

    @Override
    public void injectFeedItemActionFragment(FeedItemActionFragment feedItemActionFragment) {
    }

    @Override
    public void injectListBlockedUserFragment(ListBlockedUserFragment listBlockedUserFragment) {
    }

    @Override
    public void injectNonPlayableSoundListFragment(NonPlayableSoundListFragment nonPlayableSoundListFragment) {
    }

    @Override
    public void injectHashtagVideoList(HashtagVideoListContainerFragment hashtagVideoListContainerFragment) {
    }

    @Override
    public void injectFeedCategories(FeedCategoriesFragment feedCategoriesFragment) {
    }

    @Override
    public void injectSoundVideoList(SoundVideoListContainerFragment soundVideoListContainerFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void inject(SubmitReportProblem submitReportProblem) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void inject(ReportAProblemFragment reportAProblemFragment) {
    }

    @Override
    public void injectCompetitionFragment(CompetitionFragment competitionFragment) {
    }
  }

  /**
   * Collects the service for a ServiceComponent. build() may be called without service(), and then
   * passes null.
   */
  public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public Service service;

    public final AppComponent component;

    public ServiceComponentBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Creates a new ServiceComponent on every build.
      return new ServiceComponent(component, service);
    }
  }

  /**
   * Collects the SavedStateHandle for one ViewModelComponent. Call savedStateHandle before build;
   * otherwise the view models that take a handle receive null.
   */
  public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent component;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelComponentBuilder(AppComponent component, ActivityRetainedComponent activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each build makes a new component with its own set of view model providers, all reading the
      // same app-wide singletons.
      return new ViewModelComponent(component, activityRetainedComponent, savedStateHandle);
    }
  }

  /**
   * Builds one FragmentInjector per call, sharing this activity's components.
   */
  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent component;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityComponent activityComponent;

    public FragmentComponentBuilder(AppComponent component, ActivityRetainedComponent activityRetainedComponent,
        ActivityComponent activityComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentInjector build() {
      // A new injector on every build; it reads the same app-wide singletons as the activity.
      return new FragmentInjector(component, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Builds ActivityComponents, all of which share the one retained component given here.
   */
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent component;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponentBuilder(AppComponent component, ActivityRetainedComponent activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponent build() {
      // A new ActivityComponent on every build, tied to the same app and retained components.
      return new ActivityComponent(component, activityRetainedComponent, activity);
    }
  }

  /**
   * Builds a new ActivityRetainedComponent, and with it a new retained lifecycle, on every
   * build().
   */
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public ActivityRetainedComponentBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponent(component);
    }
  }
}
