// Declares a library type that pasted library code names.
package androidx.activity;

public abstract class m_2 {
}
