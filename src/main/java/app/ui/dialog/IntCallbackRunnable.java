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
        // ff.k_2.f is called on callback first; then the stored value is passed on each run.
        ff.k_2.f(this.callback, "$it");
        this.callback.invoke(this.value);
    }
}
