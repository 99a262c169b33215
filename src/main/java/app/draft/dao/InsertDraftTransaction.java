/*
 * Adapts a VideoDraftDao and one draft entity into a Kotlin one-argument function;
 * VideoDraftDao.process hands it to withTransaction, and invoking it with a Continuation forwards
 * all three to BatchResolver.processItem.
 */
package app.draft.dao;

import app.flow.BatchResolver;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import tiktok.video.app.data.video.local.model.VideoInputEntity;

public final class InsertDraftTransaction implements Function1 {
    public final VideoDraftDao dao;
    public final VideoInputEntity entity;

    @Override
    public final Object invoke(Object continuation) {
        return BatchResolver.processItem(
                this.dao,
                this.entity,
                (Continuation)continuation
        );
    }

    public InsertDraftTransaction(VideoDraftDao dao, VideoInputEntity entity) {
        super();
        this.dao = dao;
        this.entity = entity;
    }
}
