/*
 * Inserts one draft entity in its own transaction as a blocking Callable, returning the row id
 * that the DAO's shared insertion adapter reports.
 */
package app.draft.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.video.local.model.VideoInputEntity;

public class InsertDraftCallable implements Callable {
   public final VideoInputEntity entity;
   public final VideoDraftDao dao;

   public InsertDraftCallable(VideoDraftDao dao, VideoInputEntity entity) {
      super();
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public Object call() {
      RoomDatabase database = this.dao.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      long id;
      try {
         // The statement is INSERT OR IGNORE, so a conflicting row is skipped and the id comes
         // back as -1 instead of an exception.
         id = this.dao.insertionAdapter.insertAndReturnId(this.entity);
         database.setTransactionSuccessful();
      } finally {
         // Runs on every exit; if the success mark was never reached, the insert is rolled back.
         database.endTransaction();
      }

      return id;
   }
}
