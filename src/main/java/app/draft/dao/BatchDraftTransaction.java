package app.draft.dao;

import java.util.List;

import app.flow.BatchResolver;
import ef.Function1;
import we.Continuation;

public final class BatchDraftTransaction implements Function1 {
   public final DraftListDao dao;
   public final List entities;

   @Override
   public final Object invoke(Object continuation) {
      return BatchResolver.processBatch(
              this.dao,
              this.entities,
              (Continuation)continuation);
   }

   public BatchDraftTransaction(DraftListDao dao, List entities) {
      super();
      this.dao = dao;
      this.entities = entities;
   }
}
