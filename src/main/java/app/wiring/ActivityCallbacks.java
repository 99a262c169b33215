/*
 * Holds one object per registered callback and routes each callback to the target captured at
 * construction. Each callback method casts target to the type its caller supplies: a listener, an
 * event store, the search or login screen, the camera or profile screen, or a metrics store. The
 * method the framework invokes decides how target is read. Only onChanged also reads kind, to
 * choose between the camera and profile handling. Kind is fixed at construction, so one instance
 * handles exactly one of these roles.
 */
package app.wiring;

import android.content.Intent;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.Observer;

import app.databinding.ProfileBinding;
import app.databinding.SearchPagerBinding;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import tiktok.video.app.data.core.Resource;
import tiktok.video.app.ui.camera.CameraCaptureFragment;
import tiktok.video.app.ui.login.LoginFragment;
import tiktok.video.app.ui.profile.ProfileFragment;
import tiktok.video.app.ui.profile.ProfileViewModel;
import tiktok.video.app.ui.search.SearchFragment;
import tiktok.video.app.ui.video.model.Video;

import app.callbacks.a0_2;

/**
 * An instance is only valid for the interface the caller registers it under, because any other
 * callback method would fail its cast with ClassCastException.
 */
public final class ActivityCallbacks implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, a0_2.b_2, a8.q.a_2, Observer, com.google.android.gms.tasks.OnSuccessListener, androidx.activity.result.a_2 {
    /**
     * Read only by onChanged: 3 handles a sound name string, and any other value handles a Video
     * update.
     */
    public final int kind;
    public final Object target;

    public ActivityCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // a8.q.a_2
    public void a(Object obj) {
        // Target is passed as the argument to o0 on the incoming object, so the roles are reversed
        // compared with the store and fragment callbacks below.
        d6.b_2.a_2 listener = (d6.b_2.a_2) target;
        ((d6.b_2) obj).o0(listener);
    }

    @Override // y5.a0_2.b_2
    public Object apply(Object obj) {
        a0_2 store = (a0_2) target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        n5.b_2 schema = a0_2.f;
        Objects.requireNonNull(store);
        // The dropped-event rows are deleted before the upload timestamp is written, and both
        // statements use the database handle passed in; the timestamp comes from store.b.a() at
        // call time.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute();
        return null;
    }

    @Override // androidx.activity.result.a_2
    public void b(Object obj) {
        SearchFragment fragment = (SearchFragment) target;
        ActivityResult activityResult = (ActivityResult) obj;
        int initialIndex = SearchFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK, so cancelled or failed speech input leaves the search field
        // untouched.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            ArrayList<String> results;
            String str;
            // The first entry of the speech results list is used; a missing intent or extra gives
            // null, which leaves the text field empty.
            if (intent != null && (results = intent.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
                str = results.get(0);
            } else {
                str = null;
            }
            SearchPagerBinding u1 = fragment.binding;
            Intrinsics.checkNotNull(u1);
            u1.searchInput.setText(str);
            SearchPagerBinding u12 = fragment.binding;
            Intrinsics.checkNotNull(u12);
            // Puts the cursor after the last character, e.g. at 5 for "hello", or at 0 when str is
            // null.
            u12.searchInput.setSelection(str == null ? 0 : str.length());
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        LoginFragment fragment2 = (LoginFragment) target;
        BeginSignInResult result2 = (BeginSignInResult) obj;
        int defaultFlags = LoginFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        try {
            androidx.activity.result.ActivityResultLauncher<IntentSenderRequest> launcher = fragment2.signInLauncher;
            // If the launcher was never assigned, the helper throws a runtime exception; the catch
            // below logs it instead of crashing.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleSignIntentSender");
                throw null;
            }
            IntentSender intentSender = result2.getPendingIntent().getIntentSender();
            // Null fill-in intent and zero flag mask and values launch the sign-in sender
            // unchanged.
            launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
        } catch (Exception e) {
            // Any exception in this block is only logged, so sign-in simply does not start.
            fragment2.logger.d(e, "Couldn't start One Tap UI: " + e.getLocalizedMessage());
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        switch (kind) {
            case 3:
                CameraCaptureFragment fragment = (CameraCaptureFragment) target;
                String aString = (String) obj;
                int sourceId = CameraCaptureFragment.SOURCE_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null or empty names are ignored, so an existing sound name is never cleared
                // here.
                if (aString != null && aString.length() != 0) {
                    MutableStateFlow<String> soundFlow = fragment.getViewModel().soundName;
                    String value;
                    // The compare-and-set loop retries until no other writer changed the flow
                    // between the read and the write.
                    do {
                        value = soundFlow.getValue();
                    } while (!soundFlow.compareAndSet(value, aString));
                    // The recording settings get the same name, so both places stay in step.
                    fragment.getViewModel().recordingSettings.setSoundName(aString);
                }
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) target;
                Video video = (Video) obj;
                int defaultValue = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (video != null) {
                    ProfileViewModel user = profileFragment.getViewModel();
                    Objects.requireNonNull(user);
                    List<Video> data = user.videosState.getValue().getData();
                    // Works on a mutable copy so the list held by the state flow is not changed in
                    // place; a missing list becomes empty.
                    List list = CollectionsKt.toMutableList(data == null ? EmptyList.INSTANCE : data);
                    ArrayList arrayList = (ArrayList) list;
                    Iterator it = arrayList.iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        } else if (((Video) it.next()).getId() == video.getId()) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    // A video that is not in the list leaves the list as it was, yet the state is
                    // still re-emitted and the tab list refreshed.
                    if (i != -1) {
                        arrayList.set(i, video);
                    }
                    user.videosState.setValue(Resource.Companion.success(list));
                    ProfileBinding binding = profileFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tabbedVideoList.refresh();
                    return;
                }
                return;
        }
    }

    @Override // SynchronizationGuard.CriticalSection
    public Object execute() {
        // Only reads the client metrics; running it inside the guard's critical section is up to
        // the caller.
        return ((com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) target).loadClientMetrics();
    }
}
