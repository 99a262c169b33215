/*
 * Updates one sound row, matched by its id, inside its own transaction and returns the number of
 * rows changed, which is 0 when no row has that id; SoundDaoImpl.commitItem passes it to
 * CoroutinesRoom.
 */
package app.sound.data;

import java.util.concurrent.Callable;

import tiktok.video.app.data.sound.local.model.SoundEntity;

public class UpdateSoundCallable implements Callable<Integer> {
    public final SoundDaoImpl dao;
    public final SoundEntity sound;

    public UpdateSoundCallable(SoundDaoImpl dao, SoundEntity sound) {
        this.dao = dao;
        this.sound = sound;
    }

    @Override
    public Integer call() {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            int result = 0;
            result += dao.updateAdapter.handle(sound);
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            // Ending the transaction in finally means an exception from handle leaves it
            // uncommitted, so the update rolls back.
            dao.database.endTransaction();
        }
    }
}
