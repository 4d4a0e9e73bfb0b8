// Declares a library type that pasted library code names.
package app.netstate;

public abstract class DeviceInfo {
    public static int SDK_INT;
}
