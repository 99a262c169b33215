package search.history.room;

import kotlin.coroutines.Continuation;

import app.flow.BatchResolver;

import kotlin.jvm.functions.Function1;

import tiktok.video.app.data.search.local.model.SearchHistoryEntity;

// Passes the continuation given by the transaction runner on to the default delete of the DAO.
public final class DeleteEntityTransaction implements Function1 {
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryEntity entity;

    @Override
    public final Object invoke(Object obj) {
        // The cast relies on the transaction runner passing its continuation as the only argument,
        // so the delete resumes the caller when it finishes.
        return BatchResolver.processItem(this.dao, this.entity, (Continuation) obj);
    }

    public DeleteEntityTransaction(SearchHistoryDaoImpl searchHistoryDaoImpl, SearchHistoryEntity searchHistoryEntity) {
        this.dao = searchHistoryDaoImpl;
        this.entity = searchHistoryEntity;
    }
}
