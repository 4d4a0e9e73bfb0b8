// Declares a library type that pasted library code names.
package ja;

public interface ScoreProvider {
    int getScore(java.lang.Object a0);
}
