// Declares a library type that pasted library code names.
package m5;

public abstract class EngineJobListener {
}
