package userdao;

import java.util.concurrent.Callable;

import app.media.k0_2;

import tiktok.video.app.data.user.local.model.UserEntity;

/**
 * This performs a single insert inside its own transaction and returns the row id, which is -1
 * when the row is ignored.
 */
public class InsertUserCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public InsertUserCallable(UserDaoImpl userDaoImpl, UserEntity userEntity) {
        this.dao = userDaoImpl;
        this.entity = userEntity;
    }

    @Override
    public Object call() {
        k0_2 db = this.dao.database;
        db.a();
        db.i();
        try {
            long rowId = this.dao.insertAdapter.g(this.entity);
            db.n();
            return rowId;
        } finally {
            // End the transaction even when the insert throws; without n(), the change is rolled
            // back.
            db.j();
        }
    }
}
