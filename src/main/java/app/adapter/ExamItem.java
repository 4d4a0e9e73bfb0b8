/*
 * Public mutable fields filled one by one. The strings start null, serialNumber starts at 0 and
 * isNewDate starts false.
 */
package app.adapter;

/** One exam row of fExamList (MultiTypeAdapter type 2), filled from the bhnel reply. */
public final class ExamItem {
    public String id, classroom, subject, primaryClass, name, startTime, endTime, uploaded, esi;
    public int serialNumber;
    /** true for the first exam of a day, which shows the date header */
    public boolean isNewDate;
}
