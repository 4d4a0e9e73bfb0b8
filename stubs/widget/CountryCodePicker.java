// Declares a library type that pasted library code names.
package widget;

public abstract class CountryCodePicker {
    public static int U0;
    public boolean ccpDialogInitialScrollToSelection;
    public boolean ccpClickable;
    public abstract void launchCountrySelectionDialog(java.lang.String a0);
    public abstract java.lang.String getSelectedCountryNameCode();
}
