/*
 * Holds an executor together with its own empty ArrayMap, both fixed for the object's lifetime.
 */
package app.messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.collection.ArrayMap;

public final class TaskExecutor
{
  public final Executor executor;
  public final ArrayMap taskSource = new ArrayMap();
  
  public TaskExecutor(ExecutorService executor)
  {
    this.executor = executor;
  }
}
