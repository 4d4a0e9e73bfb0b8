// Declares a library type that pasted library code names.
package util;

public abstract class v_2 {
    public static void u(java.lang.String a0, androidx.activity.m_2 a1) { throw new UnsupportedOperationException(); }
}
