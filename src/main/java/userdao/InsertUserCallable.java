/*
 * Runs one blocking insert of a user row inside a Room transaction, for UserDaoImpl.checkItem to
 * hand to CoroutinesRoom.execute. It reads the database and insert adapter from the DAO it was
 * built with, and returns the new row id.
 */
package userdao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.user.local.model.UserEntity;

public class InsertUserCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public InsertUserCallable(UserDaoImpl userDaoImpl, UserEntity userEntity) {
        this.dao = userDaoImpl;
        this.entity = userEntity;
    }

    @Override
    public Object call() {
        RoomDatabase db = this.dao.database;
        // Throws when this thread carries a suspending Room transaction's context but is not the
        // thread inside that transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long rowId = this.dao.insertAdapter.insertAndReturnId(this.entity);
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            // End the transaction even when the insert throws; without setTransactionSuccessful(), the change is rolled
            // back.
            db.endTransaction();
        }
    }
}
