/*
 * Updates one draft in its own transaction as a blocking Callable and returns how many rows the
 * DAO's shared update adapter changed.
 */
package app.draft.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.video.local.model.VideoInputEntity;

public class UpdateDraftCallable implements Callable {
   public final VideoInputEntity entity;
   public final VideoDraftDao dao;

   public UpdateDraftCallable(VideoDraftDao dao, VideoInputEntity entity) {
      super();
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public Object call() {
      RoomDatabase database = this.dao.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      int updatedCount;
      try {
         // The update matches on created_at, so an entity whose createdAt has no stored row yields
         // 0 and changes nothing.
         updatedCount = this.dao.updateAdapter.handle(this.entity) + 0;
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return updatedCount;
   }
}
