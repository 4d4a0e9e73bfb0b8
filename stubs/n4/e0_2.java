// Declares a library type that pasted library code names.
package n4;

public abstract class e0_2 {
    public abstract android.content.Intent d(androidx.activity.m_2 a0, java.lang.Object a1);
    public abstract java.lang.Object p(android.content.Intent a0, int a1);
}
