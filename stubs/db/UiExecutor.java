// Declares a library type that pasted library code names.
package db;

public abstract class UiExecutor {
    public static db.UiExecutor INSTANCE;
}
