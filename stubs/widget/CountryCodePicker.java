// Declares a library type that pasted library code names.
package widget;

public abstract class CountryCodePicker {
    public static int U0;
    public boolean e0;
    public boolean y0;
    public abstract void f(java.lang.String a0);
    public abstract java.lang.String getSelectedCountryNameCode();
}
