// Declares a library type that pasted library code names.
package app.messaging;

public abstract class RegistryEncoder {
    public static app.messaging.RegistryEncoder INSTANCE;
}
