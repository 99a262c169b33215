package app.draft.dao;

import java.util.concurrent.Callable;

import app.media.k0_2;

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
        k0_2 db = this.database.database;
        db.a();
        db.i();
        // j() in the finally runs only once a() and i() have returned; n() runs only when the
        // insert returns without throwing.
        try {
            Long valueOf = Long.valueOf(this.database.videoInsertionAdapter.g(this.video));
            this.database.database.n();
            return valueOf;
        } finally {
            this.database.database.j();
        }
    }
}
