/*
 * Adapts a VideoDaoImpl and an entity list into a Kotlin one-argument function: invoking it with a
 * Continuation passes all three to BatchResolver.processBatch and returns that call's result
 * unchanged.
 */
package app.draft.dao;

import java.util.List;

import app.flow.BatchResolver;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class BatchDraftTransaction implements Function1 {
   public final VideoDaoImpl dao;
   public final List entities;

   @Override
   public final Object invoke(Object continuation) {
      return BatchResolver.processBatch(
              this.dao,
              this.entities,
              (Continuation)continuation);
   }

   public BatchDraftTransaction(VideoDaoImpl dao, List entities) {
      super();
      this.dao = dao;
      this.entities = entities;
   }
}
