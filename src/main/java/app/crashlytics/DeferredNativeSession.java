/*
 * Stands in for a native session handler that a Deferred may supply later. The constructor
 * registers a whenAvailable callback that stores the provided handler in an atomic reference.
 * Until that happens, getSession returns a shared no-op session, and isReady and hasSession return
 * false. deferOpenSession logs at verbose level and registers its own callback that passes the
 * open call to the provided handler.
 */
package app.crashlytics;

import android.util.Log;

import inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import provider.OptionalProvider;

import session.SessionData;

public final class DeferredNativeSession implements NativeSessionHandler {

    public static final SessionFiles NO_OP_SESSION = new NoOpSession();
    /**
     * Null until the constructor's callback sets it. Each method reads it once into a local, so
     * the null check and the later use see the same handler.
     */
    public final AtomicReference<NativeSessionHandler> delegate = new AtomicReference<>(null);

    public final Deferred<NativeSessionHandler> deferredProvider;

    @Override
    public void deferOpenSession(
            String sessionId,
            String generator,
            final long startedAtSeconds,
            final SessionData appData) {
        String message = "Deferring native open session: " + sessionId;
        // The message is built before this check, but it is written only when verbose logging is
        // enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        // Forward the call once the native component becomes available.
        ((OptionalProvider<NativeSessionHandler>) deferredProvider).whenAvailable(
                provider -> provider.get().deferOpenSession(sessionId, generator, startedAtSeconds, appData));
    }

    public DeferredNativeSession(Deferred<NativeSessionHandler> deferredProvider) {
        this.deferredProvider = deferredProvider;
        ((OptionalProvider<NativeSessionHandler>) deferredProvider).whenAvailable(
                provider -> delegate.set(provider.get()));
    }

    @Override
    public SessionFiles getSession(String sessionId) {
        final NativeSessionHandler session = delegate.get();
        // A null delegate means no handler has been provided yet, so callers get the shared
        // NO_OP_SESSION instead of null.
        return session == null ? NO_OP_SESSION : session.getSession(sessionId);
    }

    @Override
    public boolean isReady() {
        final NativeSessionHandler handler = delegate.get();
        return handler != null && handler.isReady();
    }

    @Override
    public boolean hasSession(String sessionId) {
        final NativeSessionHandler handler = delegate.get();
        return handler != null && handler.hasSession(sessionId);
    }

    public static final class NoOpSession implements SessionFiles {
    }
}
