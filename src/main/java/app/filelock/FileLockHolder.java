/*
 * Pairs a lock file with an in-process ReentrantLock that every holder of the same absolute path
 * shares. Holders with one path therefore exclude each other within the process. release closes
 * any opened channel and then unlocks.
 */
package app.filelock;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public class FileLockHolder {
  // One in-process lock per lock file path
  public static final Map<String, Lock> lockRegistry = new HashMap<>();
  public final Lock lock;
  public final File lockFile;
  public FileChannel channel;
  public final boolean shared;

  public FileLockHolder(String lockFileName, File baseDir, boolean shared) {
    // The suffix is appended to the name, so "db" in baseDir becomes baseDir/db.lck.
    File file = new File(baseDir, Intrinsics.stringPlus(lockFileName, ".lck"));
    Lock temp;
    String absolutePath = file.getAbsolutePath();
    // Serialises lookup and insert so two threads cannot register separate locks for one path.
    synchronized (lockRegistry) {
      Lock lock = lockRegistry.get(absolutePath);
      temp = lock;
      if (lock == null) {
        temp = new ReentrantLock();
        lockRegistry.put(absolutePath, temp);
      }
    }
    lock = temp;
    lockFile = file;
    this.shared = shared;
  }

  public void release() {
    FileChannel fileChannel = channel;
    if (fileChannel != null) {
      try {
        // Close failures are swallowed so that the unlock below still runs.
        fileChannel.close();
      } catch (IOException exception) {
      }
    }
    // The calling thread must hold the lock here, or ReentrantLock throws
    // IllegalMonitorStateException.
    lock.unlock();
  }
}
