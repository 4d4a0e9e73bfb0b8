// Declares a library type that pasted library code names.
package scheduling;

public abstract class UploadScheduler {
}
