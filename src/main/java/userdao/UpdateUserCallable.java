/*
 * Runs one blocking update of a user row, matched by id, inside a Room transaction, for
 * UserDaoImpl.commitItem to hand to CoroutinesRoom.execute. It returns how many rows changed.
 */
package userdao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.user.local.model.UserEntity;

public class UpdateUserCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public UpdateUserCallable(UserDaoImpl userDaoImpl, UserEntity userEntity) {
        this.dao = userDaoImpl;
        this.entity = userEntity;
    }

    @Override
    public Object call() {
        RoomDatabase db = this.dao.database;
        // Same guard as the insert: it throws if this thread holds a suspending transaction's
        // context without being the thread inside that transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int count = this.dao.updateAdapter.handle(this.entity) + 0;
            db.setTransactionSuccessful();
            return count;
        } finally {
            // End the transaction even on failure; the update is committed only if setTransactionSuccessful() ran.
            db.endTransaction();
        }
    }
}
