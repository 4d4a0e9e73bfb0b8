// Declares a library type that pasted library code names.
package t7;

public class b_2 extends v6.f_2 {
    public static java.lang.String J;
    public static java.lang.String K;
    public static java.lang.String L;
    public static java.lang.String M;
    public static java.lang.String N;
    public static java.lang.String O;
    public static java.lang.String P;
    public static java.lang.String Q;
    public static java.lang.String R;
    public static java.lang.String S;
    public static java.lang.String T;
    public static java.lang.String U;
    public static java.lang.String V;
    public static java.lang.String W;
    public static java.lang.String X;
    public static java.lang.String Y;
    public static java.lang.String Z;
    public b_2(java.lang.CharSequence a0, android.text.Layout.Alignment a1, android.text.Layout.Alignment a2, android.graphics.Bitmap a3, float a4, int a5, int a6, float a7, int a8, int a9, float a10, float a11, float a12, boolean a13, int a14, int a15, float a16) {}
}
