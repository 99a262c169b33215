/*
 * Routes calls from several callback interfaces to one target object whose real type depends on
 * the int kind fixed at construction. Each method casts target to the type that call expects, so a
 * holder only works for the methods that match its kind and target, and any other call fails with
 * ClassCastException. consume and onEvent branch on kind. Kinds 5 and 6 swap an owner's active
 * handle under the owner's lock, and clearReference later clears it under the same lock.
 * encodeStream copies a stream to a file through a pooled buffer. onError and the default branch
 * of onEvent complete a TaskCompletion target.
 */
package app.preview.zoom;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.common.api.Status;

import display.DisplayEvent;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import engine.ConfigReceiver;
import engine.ConfigSource;
import engine.Defaults;
import engine.DisplayHandler;
import engine.DisplayTarget;
import engine.Handle;
import engine.HandleBinding;
import engine.HandleObserver;
import engine.HandleOwner;
import engine.Lifecycle;
import engine.LoadedHandle;
import engine.Notice;
import engine.Payload;
import engine.ResetCallback;
import engine.SuccessCallback;
import engine.Update;
import engine.UpdateSink;
import engine.ViewHandle;
import engine.ViewHandleOwner;

import hooks.Hook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pool.BufferPool;

import status.StatusMapper;

import tasks.ResponseListener;
import tasks.TaskCompletion;
import tasks.TaskResponse;

public class ActionHolder implements DataEncoder, Hook, Lifecycle, SuccessCallback, ResetCallback, DisplayTarget, ResponseListener {
    /**
     * Selects the branch taken by consume, onEvent and clearReference; it is final, so a holder's
     * behaviour never changes even if target is reassigned.
     */
    public final int kind;
    public Object target;

    public ActionHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void applyDefaultDisplay(DisplayEvent t) {
        // target must be a WindowManager for this call; the event's handler must be a
        // DisplayHandler.
        Display display = ((WindowManager)this.target).getDefaultDisplay();
        DisplayHandler.applyDisplay((DisplayHandler)t.handler,display);
    }

    @Override
    public void consume(Object obj) {
        // Kinds 8 and 9 expect an UpdateSink argument, and kind 4 expects a ConfigReceiver, each
        // paired with the matching target type.
        switch (kind) {
            case 8:
                // reads the field so that its class gets initialized
                int i = Defaults.flags;
                UpdateSink sink = (UpdateSink) obj;
                sink.onNotice(((Notice) this.target).detail);
                return;
            case 9:
                UpdateSink updateSink = (UpdateSink) obj;
                updateSink.onUpdate((Update) this.target);
                return;
            case 4:
                ConfigReceiver receiver = (ConfigReceiver) obj;
                receiver.applyOptions(((ConfigSource) this.target).config.options);
                return;
        }
        Payload payload = (Payload) obj;
    }

    public ViewGroup getDecorView2() {
        return (ViewGroup)((Activity) this.target).getWindow().getDecorView();
    }

    @Override
    public boolean encodeStream(Object data, File file, EncodeOptions options) {
            InputStream inputStream = (InputStream) data;
            BufferPool byteArrayPool = (BufferPool) this.target;
            // Borrows a 65536-byte array from the pool; the finally block returns it on success
            // and on failure alike, so the pool never loses the buffer.
            byte[] buffer = byteArrayPool.obtain(65536, byte[].class);
            boolean success = false;
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    // read returns -1 only at end of stream; a read of 0 bytes writes nothing and
                    // loops again.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
                // success is set only after close returns, so an error raised while closing also
                // yields false.
                success = true;
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for
                // this tag; otherwise it is reported only through the false return.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            } finally {
                // Covers the path where read or write threw before the close in the try block;
                // close errors are ignored because the result is already decided.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException unused) {
                    }
                }
                byteArrayPool.release(buffer);
            }
            return success;
    }

    @Override
    public void onEvent(Object obj) {
        switch (kind) {
            case 5:
                LoadedHandle loadedHandle = (LoadedHandle) obj;
                HandleOwner owner = (HandleOwner) this.target;
                // Locking on the owner makes releasing the old handle, storing the new one and
                // activating it atomic with respect to clearReference, which takes the same lock.
                synchronized (owner) {
                    Handle previous = owner.activeHandle;
                    if (previous != null) {
                        // The old handle is released before the new one is stored, so an owner
                        // never holds two handles at once.
                        previous.release();
                    }
                    owner.activeHandle = loadedHandle;
                    loadedHandle.activate();
                }
                return;
            case 6:
                ViewHandle viewHandle = (ViewHandle) obj;
                ViewHandleOwner viewOwner = (ViewHandleOwner) this.target;
                synchronized (viewOwner) {
                    ViewHandle previousView = viewOwner.activeViewHandle;
                    if (previousView != null) {
                        previousView.release();
                    }
                    viewOwner.activeViewHandle = viewHandle;
                    // The observer learns of the attach before the binding is dispatched and
                    // before the handle is activated.
                    HandleObserver observer = viewHandle.observer;
                    if (observer != null) {
                        observer.onAttached(viewOwner);
                    }
                    ViewHandleOwner currentOwner = (ViewHandleOwner) this.target;
                    currentOwner.dispatcher.dispatch(new HandleBinding(viewHandle, currentOwner, currentOwner.dispatcher));
                    viewHandle.activate();
                }
                return;
        }
        // Any kind other than 5 or 6 treats the event as a task response and completes the
        // TaskCompletion target with its value.
        TaskResponse response = (TaskResponse) obj;
        ((TaskCompletion) this.target).setResult(response.value);
    }

    @Override
    public void onError(String message) {
        // The message is mapped to a Status and delivered as the task's failure.
        Status status = StatusMapper.toStatus(message);
        ((TaskCompletion) this.target).setError(status);
    }

    @Override
    public void clearReference() {
        // Only kinds 5 and 6 hold a handle reference to drop; other kinds do nothing.
        switch (kind) {
            case 5:
                HandleOwner owner = (HandleOwner) this.target;
                synchronized (owner) {
                    owner.activeHandle = null;
                }
                return;
            case 6:
                ViewHandleOwner viewOwner = (ViewHandleOwner) this.target;
                synchronized (viewOwner) {
                    viewOwner.activeViewHandle = null;
                }
        }
    }

    /**
     * Default holder: kind 2 with an empty SparseArray target, a kind that none of the switches
     * here match.
     */
    public ActionHolder() {
        kind = 2;
        target = new SparseArray<>();
    }
}
