// Declares a library type that pasted library code names.
package app.logging;

public abstract class Logger {
    public abstract void log(String format, Object... args);
}
