/*
 * Plain public string fields, all null until assigned, with no behavior of their own.
 */
package app.adapter;

/** One muezzin (teacher) row of fTeacherList (MultiTypeAdapter type 8), filled from the teacher list reply. */
public final class TeacherListItem {
    public String id, lastName, name, studentId, userId, password, phone, delFlag;
}
