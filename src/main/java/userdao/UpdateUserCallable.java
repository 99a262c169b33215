package userdao;

import java.util.concurrent.Callable;

import app.media.k0_2;

import tiktok.video.app.data.user.local.model.UserEntity;

/**
 * This performs a single update in its own transaction and returns the number of rows changed,
 * which is 0 or 1.
 */
public class UpdateUserCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public UpdateUserCallable(UserDaoImpl userDaoImpl, UserEntity userEntity) {
        this.dao = userDaoImpl;
        this.entity = userEntity;
    }

    @Override
    public Object call() {
        k0_2 db = this.dao.database;
        db.a();
        db.i();
        try {
            int count = this.dao.updateAdapter.f(this.entity) + 0;
            db.n();
            return count;
        } finally {
            // End the transaction even on failure; the update is committed only if n() ran.
            db.j();
        }
    }
}
