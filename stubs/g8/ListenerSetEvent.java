// Declares a library type that pasted library code names.
package g8;

public interface ListenerSetEvent {
    void invoke(java.lang.Object a0);
}
