// Declares a library type that pasted library code names.
package ui;

public class TimePoint {
    public int hour;
    public int minute;
    public int second;
    public TimePoint(int a0, int a1, int a2) {}
}
