/*
 * Inserts one sound row inside its own transaction and returns the row id reported by the
 * insertion adapter; SoundDaoImpl.checkItem hands it to CoroutinesRoom.
 */
package app.sound.data;

import java.util.concurrent.Callable;

import tiktok.video.app.data.sound.local.model.SoundEntity;

public class InsertSoundCallable implements Callable<Long> {
    public final SoundDaoImpl dao;
    public final SoundEntity sound;

    public InsertSoundCallable(SoundDaoImpl dao, SoundEntity sound) {
        this.dao = dao;
        this.sound = sound;
    }

    @Override
    public Long call() {
        Long result;
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            result = dao.insertAdapter.insertAndReturnId(sound);
            // Success is marked only after the insert returns, so if it throws, the finally block
            // ends the transaction uncommitted and it rolls back.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return result;
    }
}
