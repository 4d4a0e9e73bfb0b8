// Declares a library type that pasted library code names.
package tasks;

public interface SuccessCallback {
    void onSuccess(java.lang.Object a0);
}
