/*
 * Firebase component factory that supplies an ExecutorDispatcher wrapping one of the executors the
 * container registers under a concurrency qualifier. The id given at construction picks the
 * qualifier. create's branches all delegate to createExecutor, which does the real selection. The
 * four static instances cover ids 0 to 3, so registrations can share them instead of building new
 * factories.
 */
package di;

import util.AppUtils;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import dispatch.ExecutorDispatcher;

import java.util.concurrent.Executor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

/**
 * Component factory whose id picks one of four executor qualifiers; the shared constants ZERO to
 * THREE cover the ids used.
 */
public final class ExecutorProvider implements ComponentFactory {
  public static final ExecutorProvider ZERO = new ExecutorProvider(0);

  public static final ExecutorProvider ONE = new ExecutorProvider(1);

  public static final ExecutorProvider TWO = new ExecutorProvider(2);

  public static final ExecutorProvider THREE = new ExecutorProvider(3);

  /**
   * Fixed at construction and read only by the switch in createExecutor.
   */
  public final int id;

  public ExecutorProvider(int id) {
    this.id = id;
  }

  @Override
  public final Object create(ComponentContainer container) {
      // Every branch calls the same method, so the result depends on id only through
      // createExecutor.
      switch (id) {
          case 0:
              return createExecutor(container);
          case 1:
              return createExecutor(container);
          case 2:
              return createExecutor(container);
          default:
              return createExecutor(container);
      }
  }

  // Looks up the executor registered under this instance's qualifier and wraps it.
  public final ExecutorDispatcher createExecutor(ComponentContainer container) {
    // Ids map 0 to Background, 1 to Lightweight, 2 to Blocking, and any other
    // value, negatives included, to UiThread.
    switch (id) {
      case 0:
        {
          Object executor = container.get(new Qualified(Background.class, Executor.class));
          // The lookup result is handed to checkNotNullNamed with a label naming the call, and the
          // cast to Executor comes only after that check returns.
          AppUtils.checkNotNullNamed("c.get(Qualified.qualifie…a, Executor::class.java))", executor);
          return new ExecutorDispatcher((Executor) executor);
        }
      case 1:
        {
          Object executor = container.get(new Qualified(Lightweight.class, Executor.class));
          AppUtils.checkNotNullNamed("c.get(Qualified.qualifie…a, Executor::class.java))", executor);
          return new ExecutorDispatcher((Executor) executor);
        }
      case 2:
        {
          Object executor = container.get(new Qualified(Blocking.class, Executor.class));
          AppUtils.checkNotNullNamed("c.get(Qualified.qualifie…a, Executor::class.java))", executor);
          return new ExecutorDispatcher((Executor) executor);
        }
      default:
        {
          Object executor = container.get(new Qualified(UiThread.class, Executor.class));
          AppUtils.checkNotNullNamed("c.get(Qualified.qualifie…a, Executor::class.java))", executor);
          return new ExecutorDispatcher((Executor) executor);
        }
    }
  }
}
