package app.draft.dao;

import java.util.concurrent.Callable;

import app.media.k0_2;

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
        k0_2 db = this.database.database;
        // j() in the finally runs only once a() and i() have returned; n() runs only when the
        // update returns without throwing.
        db.a();
        db.i();
        try {
            Integer valueOf = Integer.valueOf(this.database.videoUpdateAdapter.f(this.video) + 0);
            this.database.database.n();
            return valueOf;
        } finally {
            this.database.database.j();
        }
    }
}
