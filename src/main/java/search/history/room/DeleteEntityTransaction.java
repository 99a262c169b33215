package search.history.room;

import async.Completion;

import dao.DaoDefaults;

import functions.UnaryFunction;

import tiktok.video.app.data.search.local.model.SearchHistoryEntity;

// Passes the continuation given by the transaction runner on to the default delete of the DAO.
public final class DeleteEntityTransaction implements UnaryFunction {
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryEntity entity;

    @Override
    public final Object invoke(Object obj) {
        // The cast relies on the transaction runner passing its continuation as the only argument,
        // so the delete resumes the caller when it finishes.
        return DaoDefaults.delete(this.dao, this.entity, (Completion) obj);
    }

    public DeleteEntityTransaction(SearchHistoryDaoImpl searchHistoryDaoImpl, SearchHistoryEntity searchHistoryEntity) {
        this.dao = searchHistoryDaoImpl;
        this.entity = searchHistoryEntity;
    }
}
