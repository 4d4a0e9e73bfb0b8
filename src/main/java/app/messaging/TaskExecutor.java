package app.messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import collection.HashArrayMap;

public final class TaskExecutor
{
  public final Executor executor;
  public final HashArrayMap taskSource = new HashArrayMap();
  
  public TaskExecutor(ExecutorService executor)
  {
    this.executor = executor;
  }
}
