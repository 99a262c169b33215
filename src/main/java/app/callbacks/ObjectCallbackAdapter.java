/*
 * Adapts one stored target object to several single-method callback interfaces, and each override
 * casts that target to the type it needs. One override passes two fields of the target to a
 * listener. Another groups cursor rows into the target map of sets, keyed by the first column. A
 * third takes a crop result, checks that its URI names a local file, picks a user id from the
 * profile view model and starts a cover-picture upload flow in that view model's scope.
 */
package app.callbacks;

import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.widget.t0_2;
import androidx.lifecycle.ViewModelKt;

import c6.o0_2;

import com.canhub.cropper.CropImageView;
import com.google.android.material.navigation.NavigationBarView;

import app.flow.ResourceFlowKt;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.profile.CoverPictureResultCollector;
import app.profile.UploadCoverPictureCoroutine;

import tiktok.video.app.ui.profile.ProfileViewModel;
import tiktok.video.app.ui.profile.SelfProfileFragment;
import tiktok.video.app.ui.profile.model.User;

import app.callbacks.a0_2;

// Callback adapter bound to a single captured object.
public final class ObjectCallbackAdapter implements a0_2.b_2,
                                                    a8.q.a_2,
                                                    NavigationBarView.b_2,
                                                    androidx.activity.result.a_2 {
    /**
     * Every override casts this object, so an instance only works for the callback whose expected
     * type matches it; any other type throws ClassCastException.
     */
    public final Object target;

    public ObjectCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object o) {
        o0_2 state = (o0_2) this.target;
        com.google.android.exoplayer2.w_2.d_2 listener = (com.google.android.exoplayer2.w_2.d_2) o;
        int ignored = com.google.android.exoplayer2.k_2.m0;

        listener.p0(state.l, state.e);
    }

    @Override
    public Object apply(Object o) {
    // Fills the caller's map in place and returns null, so the grouped rows are only visible
    // through that map.
    Map<Long, Set<a0_2.c_2>> map = (Map<Long, Set<a0_2.c_2>>) this.target;
        Cursor c = (Cursor) o;

        // Reads from the cursor's current position to its end and does not close it, so closing
        // stays with the caller.
        while (c.moveToNext()) {
            long package_id = c.getLong(0);
            Set<a0_2.c_2> code = map.get(package_id);
            // A set is created the first time an id is seen, so rows (7,"x","y") and (7,"p","q")
            // both end up in the one set under key 7.
            if (code == null) {
                code = new HashSet<>();
                map.put(package_id, code);
            }
            code.add(new a0_2.c_2(c.getString(1), c.getString(2), null));
        }
        return null;
    }

    @Override
    public void b(Object o) {
        SelfProfileFragment fragment = (SelfProfileFragment) this.target;
        CropImageView.b_2 result_ = (CropImageView.b_2) o;
        
        int defaultValue = SelfProfileFragment.DEFAULT_VALUE2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Any non-null error on the result ends handling with no message and no upload.
        boolean noError = result_.c == null;
        if (!noError) {
            return;
        }

        Uri uri = result_.b;
        if (uri == null) {
            return;
        } else {
            String scheme = uri.getScheme();
            // Only file URIs are accepted; a URI with any other scheme throws
            // IllegalArgumentException out of the callback instead of returning.
            boolean isFileScheme = kotlin.jvm.internal.Intrinsics.areEqual(scheme, "file");
            if (!isFileScheme) {
                String message = t0_2.b("Uri lacks 'file' scheme: ", uri);
                throw new IllegalArgumentException(message.toString());
            }

            String path = uri.getPath();
            if (path == null) {
                String message = t0_2.b("Uri path is null: ", uri);
                throw new IllegalArgumentException(message.toString());
            } else {
                File file = (File) (new File(path));
                ProfileViewModel viewModel_ = fragment.getViewModel();
                int userId_;
                // The id of the loaded user wins; currentUserId is used only while the flow holds
                // no user.
                User user_ = viewModel_.userFlow.getValue();
                
                if (user_ != null) {
                    userId_ = user_.getId();
                } else {
                    userId_ = viewModel_.currentUserId;
                }

                // upload the cropped image only for a valid user id
                boolean validId = userId_ >= 0;
                if (!validId) {
                    return;
                }

                // Wraps the upload coroutine in a resource flow, sends each emission to the
                // collector and starts collecting in the view model scope, so the work outlives
                // this callback but ends when the view model is cleared.
                kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(ResourceFlowKt.resourceFlow(new UploadCoverPictureCoroutine(file, viewModel_, userId_, null)),
                        new CoverPictureResultCollector(viewModel_, null)), ViewModelKt.getViewModelScope(viewModel_));
            }
        }
    }
}
