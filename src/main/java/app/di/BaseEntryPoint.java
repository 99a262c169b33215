/*
 * Gathers Hilt's fragment-component markers into one abstract class that has no members of its
 * own. These are FragmentComponent, GeneratedComponent, and two FragmentEntryPoint types for
 * view-model factories. It adds dozens of per-screen injector interfaces to them. Because the
 * class is abstract and declares nothing, it only fixes a type. A concrete subclass has to provide
 * every abstract method these interfaces declare, and an object of that subclass can be cast to
 * any one of them. This lets one fragment-level component object act as the injector for each
 * listed screen, instead of a separate object per screen.
 */
package app.di;

import app.account.AccountFragmentInjector;
import app.blockedusers.BlockedUsersFragmentInjector;
import app.camera.actions.CaptureFragmentInjector;
import app.camera.actions.FullScreenFragmentInjector;
import app.comment.nav.CommentsFragmentInjector;
import fl.EditProfileFragmentInjector;
import app.explore2.ExploreFragmentInjector;
import app.explore2.ExploreVideoFragmentInjector;
import app.feed.di.FeedCategoriesInjector;
import app.feed.di.FeedFragmentInjector;
import app.feed.di.FeedLanguagesInjector;
import app.feed.di.FeedSettingsInjector;
import app.hashtag.ui.HashtagDetailFragmentInjector;
import app.hashtag.ui.HashtagFragmentInjector;
import app.login.callbacks.CreateUsernameInjector;
import app.login.callbacks.LoginInjector;
import app.login.callbacks.PhoneLoginInjector;
import app.login.callbacks.VerifyOtpInjector;
import app.main.MainFragmentInjector;
import app.notification.NotificationFragmentInjector;
import postvideo.PostVideoFragmentInjector;
import app.privacy.PrivacyFragmentInjector;
import app.profile.ProfileFragmentInjector;
import app.profile.SelfProfileFragmentInjector;
import reportproblem.ReportProblemInjector;
import app.report.ui.ReportReasonInjector;
import app.search.SearchFragmentInjector;
import app.search.SearchHashtagsFragmentInjector;
import app.search.SearchResultFragmentInjector;
import app.search.SearchUsersFragmentInjector;
import app.search.SearchVideosFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.share.ShareFragmentInjector;
import app.sound.NonPlayableSoundListFragmentInjector;
import app.sound.SoundDetailFragmentInjector;
import app.sound.SoundTabFragmentInjector;
import app.sound.SoundsFragmentInjector;
import app.report.ui.SubmitReportProblemInjector;
import app.suggested.SuggestedUsersFragmentInjector;
import app.upload.UploadFragmentInjector;
import app.userbadge.di.UserBadgeInjector;
import app.injection.FragmentInjector;
import app.fragment.injection.CompetitionVideoListInjector;
import app.fragment.injection.DeeplinkVideoListInjector;
import app.fragment.injection.FeedItemActionInjector;
import app.fragment.injection.BaseFragmentInjector;
import app.fragment.injection.HashtagVideoListInjector;
import app.fragment.injection.SoundVideoListInjector;
import app.fragment.injection.PlayerFragmentInjector;
import app.fragment.injection.UserVideoActionInjector;
import app.fragment.injection.UserVideoListInjector;
import app.fragment.injection.ComponentInjector;
import app.wallet.WalletFragmentInjector;
import webpage.WebViewFragmentInjector;
import app.welcome.WelcomeFragmentInjector;
import injection.draft.DraftVideosFragmentInjector;

/**
 * Adding or removing an interface here changes what every concrete subclass must implement.
 * Listing the same interface twice in the implements clause is a compile error in Java.
 */
public abstract class BaseEntryPoint implements app.hilt.viewmodel.ViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent, AccountFragmentInjector, CaptureFragmentInjector, FullScreenFragmentInjector, CommentsFragmentInjector, EditProfileFragmentInjector, ExploreFragmentInjector, ExploreVideoFragmentInjector, FeedCategoriesInjector, FeedFragmentInjector, FeedLanguagesInjector, FeedSettingsInjector, HashtagFragmentInjector, HashtagDetailFragmentInjector, CreateUsernameInjector, LoginInjector, PhoneLoginInjector, VerifyOtpInjector, MainFragmentInjector, ProfileFragmentInjector, SelfProfileFragmentInjector, NotificationFragmentInjector, PostVideoFragmentInjector, PrivacyFragmentInjector, ReportProblemInjector, ReportReasonInjector, SearchFragmentInjector, SearchResultFragmentInjector, SearchUsersFragmentInjector, SearchVideosFragmentInjector, SearchHashtagsFragmentInjector, SettingsFragmentInjector, BlockedUsersFragmentInjector, ShareFragmentInjector, SubmitReportProblemInjector, SuggestedUsersFragmentInjector, NonPlayableSoundListFragmentInjector, SoundDetailFragmentInjector, SoundTabFragmentInjector, SoundsFragmentInjector, UserBadgeInjector, UploadFragmentInjector, FragmentInjector, CompetitionVideoListInjector, DeeplinkVideoListInjector, FeedItemActionInjector, BaseFragmentInjector, HashtagVideoListInjector, SoundVideoListInjector, PlayerFragmentInjector, UserVideoActionInjector, UserVideoListInjector, ComponentInjector, DraftVideosFragmentInjector, WebViewFragmentInjector, WalletFragmentInjector, WelcomeFragmentInjector {}
