package app.draft.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.video.local.model.VideoEntity;

public class InsertVideoCallable implements Callable<Long> {
    public final VideoDaoImpl database;
    public final VideoEntity video;

    public InsertVideoCallable(VideoDaoImpl videoEntity, VideoEntity videoEntity2) {
        this.database = videoEntity;
        this.video = videoEntity2;
    }

    @Override
    public Long call() {
        RoomDatabase db = this.database.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // endTransaction() in the finally runs only once the begin calls have returned; setTransactionSuccessful() runs only when the
        // insert returns without throwing.
        try {
            Long valueOf = Long.valueOf(this.database.videoInsertionAdapter.insertAndReturnId(this.video));
            this.database.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
