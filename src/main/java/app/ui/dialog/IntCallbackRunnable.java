package app.ui.dialog;

public final class IntCallbackRunnable implements Runnable {
    public final kotlin.jvm.functions.Function1 callback;
    public final int value;

    public IntCallbackRunnable(final kotlin.jvm.functions.Function1 callback, final int value) {
        super();
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        // checkNotNullParameter is called on callback first; then the stored value is passed on each run.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.callback, "$it");
        this.callback.invoke(this.value);
    }
}
