package app.draft.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.video.local.model.VideoEntity;

public class UpdateVideoCallable implements Callable<Integer> {
    public final VideoDaoImpl database;
    public final VideoEntity video;

    public UpdateVideoCallable(VideoDaoImpl videoEntity, VideoEntity videoEntity2) {
        this.database = videoEntity;
        this.video = videoEntity2;
    }

    @Override
    public Integer call() {
        RoomDatabase db = this.database.database;
        // endTransaction() in the finally runs only once the begin calls have returned; setTransactionSuccessful() runs only when the
        // update returns without throwing.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            Integer valueOf = Integer.valueOf(this.database.videoUpdateAdapter.handle(this.video) + 0);
            this.database.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
