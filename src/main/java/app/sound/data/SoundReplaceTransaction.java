/*
 * Adapts a DAO and a list of sounds into the one-argument function that withTransaction invokes
 * with its continuation, and forwards all three to BatchResolver.processBatch.
 */
package app.sound.data;

import app.flow.BatchResolver;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

/** Transaction body run by {@link SoundDaoImpl#processAll} through withTransaction. */
public final class SoundReplaceTransaction implements Function1 {
    public final SoundDaoImpl dao;
    public final List sounds;

    public SoundReplaceTransaction(SoundDaoImpl dao, List sounds) {
        this.dao = dao;
        this.sounds = sounds;
    }

    @Override
    public final Object invoke(Object continuation) {
        // The raw continuation is cast to Continuation because Function1 is used untyped here; the
        // return value is whatever processBatch returns, including a suspension marker.
        return BatchResolver.processBatch(dao, sounds, (Continuation) continuation);
    }
}
