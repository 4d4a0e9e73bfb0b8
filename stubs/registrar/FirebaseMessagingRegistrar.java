// Declares a library type that pasted library code names.
package registrar;

public abstract class FirebaseMessagingRegistrar {
    public static java.lang.Object create(k.e4_2 a0) { throw new UnsupportedOperationException(); }
}
