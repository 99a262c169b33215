/*
 * Helpers for Android text spans, undelivered-element callbacks, a permission check that combines
 * the runtime permission with its app op, and coroutine dispatchers cached per Database. The
 * dispatcher getters store what they create in the database's backingFieldMap under fixed keys, so
 * later calls on the same database get the same Dispatcher back. The shared instances act as a
 * flag supplier and as a consumer that forwards to a listener's onEvent.
 */
package app.bindingadapters;

import ads.ObjectConsumer;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.Spannable;
import android.util.Log;
import android.view.View;

import compat.AppOpsCompat;

import config.FlagsHolder;

import coroutines.Dispatcher;
import coroutines.DispatcherBackedExecutor;
import coroutines.ExecutorDispatcher;

import database.Database;

import events.EventSource;

import flags.FlagRegistry;
import flags.FlagSupplier;
import flags.Flags;

import functions.ElementCallback;

import java.util.Map;
import java.util.concurrent.Executor;

import kotlinx.coroutines.internal.UndeliveredElementException;

import app.lifecycle.StateLifecycleOwner;

import objects.ObjectUtils;

import support.ExceptionUtils;

public class CommonHelpers implements FlagSupplier,
                                      ObjectConsumer {
    public static final CommonHelpers instance = new CommonHelpers();
    public static final CommonHelpers secondaryInstance = new CommonHelpers();

    public static void setSpanReplacing(Spannable text, Object what, int start, int end, int flags) {
        // Removes only spans of the same class with exactly the same start, end and flags before
        // setting the new one, so repeated calls do not stack duplicates; spans with other ranges
        // or flags are left in place.
        for (final Object span : text.getSpans(start, end, what.getClass())) {
            if (text.getSpanStart(span) == start
                    && text.getSpanEnd(span) == end
                    && text.getSpanFlags(span) == flags) {
                text.removeSpan(span);
            }
        }
        text.setSpan(what, start, end, flags);
    }

    /**
     * Runs reject on receiver and turns any throwable into an UndeliveredElementException. If
     * previous is non-null and not already caused by that throwable, the throwable is added to
     * previous as suppressed and previous is returned, so several failures pile up in one
     * exception; otherwise a new exception wrapping it is returned. Without a failure previous
     * comes back unchanged, possibly null.
     */
    public static final UndeliveredElementException callUndeliveredHandler(ElementCallback reject, Object receiver, UndeliveredElementException previous) {
        UndeliveredElementException ex = previous;
        try {
            reject.invoke(receiver);
        } catch (final Throwable ex2) {
            if (ex != null && ex.getCause() != ex2) {
                ExceptionUtils.addSuppressed(ex,
                        ex2);
                return ex;
            }
            return new UndeliveredElementException("Exception in undelivered element handler for " + receiver,
                    ex2);
        }
        return ex;
    }

    /**
     * Returns PERMISSION_GRANTED, PERMISSION_DENIED, or -2 when the runtime permission is held but
     * its app op is not allowed. The runtime check runs first, and the op name is looked up only
     * on API 23 and up, so older platforms rely on the runtime result alone.
     */
    public static int checkPermissionCompat(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String permissionToOp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionToOp = AppOpsCompat.Api23.permissionToOp(permission);
        } else {
            permissionToOp = null;
        }
        // No app op is tied to this permission, so the runtime check decides
        if (permissionToOp == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // A missing package name is replaced by the first package registered for this uid; a uid
        // with no packages counts as denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager()
                    .getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packages[0];
        }

        int mode;
        int myUid = android.os.Process.myUid();
        String appName = context.getPackageName();
        // uid and myUid both come from Process.myUid(), so they match, and the branch is decided
        // by whether packageName equals the context's own package name.
        boolean trustedOK = myUid == uid && ObjectUtils.areEqual(appName, packageName);
        if (trustedOK) {
            // On API 29 and up the op is checked for the calling uid and, only if that is allowed,
            // again for this uid under the context's op package name; both must be allowed. Older
            // platforms and other package names use noteProxyOpNoThrow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOpsManager = AppOpsCompat.Api29.getAppOpsManager(context);
                mode = AppOpsCompat.Api29.checkOpNoThrow(appOpsManager, permissionToOp, Binder.getCallingUid(), packageName);
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    mode = AppOpsCompat.Api29.checkOpNoThrow(appOpsManager, permissionToOp, uid, AppOpsCompat.Api29.getOpPackageName(context));
                }
            } else {
                mode = AppOpsCompat.noteProxyOpNoThrow(context, permissionToOp, packageName);
            }
        }
        else {
            mode = AppOpsCompat.noteProxyOpNoThrow(context, permissionToOp, packageName);
        }

        if (mode == AppOpsManager.MODE_ALLOWED) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // denied by the app op
        return -2;
    }

    /**
     * Returns the Dispatcher stored under "QueryDispatcher" in backingFieldMap, or on first use
     * wraps the query executor in an ExecutorDispatcher and stores it there.
     */
    public static final Dispatcher getQueryDispatcher(Database database) {
        Object dispatcher;
        Map<String, Object> map = database.backingFieldMap;
        Object dispatcher2 = map.get("QueryDispatcher");
        if (dispatcher2 != null) {
            dispatcher = dispatcher2;
        } else {
            final Executor queryExecutor = database.queryExecutor;
            if (queryExecutor instanceof DispatcherBackedExecutor) {
                // the cast result is not used
                DispatcherBackedExecutor backedExecutor = (DispatcherBackedExecutor) queryExecutor;
            }
            dispatcher = new ExecutorDispatcher(queryExecutor);
            map.put("QueryDispatcher", dispatcher);
        }
        return (Dispatcher) dispatcher;
    }

    /**
     * Same caching as getQueryDispatcher under its own key around the transaction executor, so
     * query and transaction work get separate dispatchers.
     */
    public static final Dispatcher getTransactionDispatcher(Database database) {
        Object dispatcher;
        Map<String, Object> map = database.backingFieldMap;
        Object dispatcher2 = map.get("TransactionDispatcher");
        if (dispatcher2 != null) {
            dispatcher = dispatcher2;
        } else {
            final Executor transactionExecutor = database.transactionExecutor;
            if (transactionExecutor instanceof DispatcherBackedExecutor) {
                // the cast result is not used
                DispatcherBackedExecutor backedExecutor = (DispatcherBackedExecutor) transactionExecutor;
            }
            dispatcher = new ExecutorDispatcher(transactionExecutor);
            map.put("TransactionDispatcher", dispatcher);
        }
        return (Dispatcher) dispatcher;
    }

    public static void requireNonNullClass(Object object, Class cls) {
        if (object == null) {
            // The message is the class's canonical name plus " must be set", such as
            // "java.lang.String must be set"; String.valueOf turns the null canonical name of a
            // local or anonymous class into "null".
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    public static void setViewTagValue(View view, StateLifecycleOwner value) {
        // Stores value under a fixed tag key, replacing any earlier value there; it is read back
        // with getTag on the same key.
        view.setTag(2131363235, value);
    }

    public static void logError(String error, Exception e) {
        // Logs at error level under a fixed tag, with the exception's stack trace.
        Log.e("OMIDLIB", error, e);
    }

    @Override
    public Object get() {
        FlagRegistry registry = Flags.registry;
        // Reads the value from FlagsHolder.INSTANCE on each call.
        return FlagsHolder.INSTANCE.flags().value();
    }

    /**
     * source must be an EventSource.Listener or the cast throws ClassCastException; the call is
     * forwarded to its onEvent.
     */
    @Override
    public void accept(Object source) {
        ((EventSource.Listener) source).onEvent();
    }
}
