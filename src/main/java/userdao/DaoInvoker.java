/*
 * Adapts a DAO and a list of entities into a one-argument function, so the pair can be handed to
 * Room's withTransaction. UserDaoImpl.processAll builds it. When Room runs it inside the
 * transaction, the argument it receives is passed on as the continuation to
 * BatchResolver.processBatch.
 */
package userdao;

import app.flow.BatchResolver;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DaoInvoker implements Function1 {
    public final UserDaoImpl dao;
    public final List entities;

    public DaoInvoker(UserDaoImpl userDao, List list) {
        this.dao = userDao;
        this.entities = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Continuation, so invoking with anything else throws
        // ClassCastException. The result of processBatch is returned unchanged, including the
        // suspension marker if it suspends.
        return BatchResolver.processBatch(this.dao, this.entities, (kotlin.coroutines.Continuation) obj);
    }
}
