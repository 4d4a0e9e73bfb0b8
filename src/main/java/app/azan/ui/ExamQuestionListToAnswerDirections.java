/*
 * Holds the arguments for one navigation action, from the exam question list to the answer message
 * list, and hands them to the navigation library as a Bundle. The constructor checks five caller
 * strings for null and stores them in one map under string keys, along with a fixed "school"
 * entry. getArguments, the getters, equals, hashCode and toString all read that same map by the
 * same six keys, so renaming a key means renaming it everywhere.
 */
package app.azan.ui;

import android.os.Bundle;

import in.soltetor.nfa.R;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ExamQuestionListToAnswerDirections
implements NavDirections {
    /**
     * This map is public and mutable, so other code can add or remove entries. The containsKey
     * checks in getArguments and equals handle an absent key, and a getter then returns null.
     */
    public final HashMap values;

    /**
     * Arguments are checked in parameter order, so when several are null the exception names the
     * first one, for example classname before subject. In that case no object is produced.
     */
    public ExamQuestionListToAnswerDirections(String classname, String subject, String questionid, String authorid, String examid) {
        HashMap hashMap;
        this.values = hashMap = new HashMap();
        // school is not a parameter. It is stored first as a non-null default, so getSchool
        // returns a string rather than null for any instance built here.
        hashMap.put("school", "");
        if (classname == null) throw new IllegalArgumentException("Argument \"classname\" is marked as non-null but was passed a null value.");
        hashMap.put("classname", classname);
        if (subject == null) throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
        hashMap.put("subject", subject);
        if (questionid == null) {
            throw new IllegalArgumentException("Argument \"questionid\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("questionid", questionid);
        if (authorid == null) throw new IllegalArgumentException("Argument \"authorid\" is marked as non-null but was passed a null value.");
        hashMap.put("authorid", authorid);
        if (examid == null) throw new IllegalArgumentException("Argument \"examid\" is marked as non-null but was passed a null value.");
        hashMap.put("examid", examid);
    }

    @Override
    public final Bundle getArguments() {
        // Only keys present in the map reach the Bundle, so a removed key is left out rather than
        // stored as null. Each value is cast to String, which throws ClassCastException if another
        // type was put under that key.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        if (hashMap.containsKey("school")) {
            bundle.putString("school", (String)hashMap.get("school"));
        }
        if (hashMap.containsKey("classname")) {
            bundle.putString("classname", (String)hashMap.get("classname"));
        }
        if (hashMap.containsKey("subject")) {
            bundle.putString("subject", (String)hashMap.get("subject"));
        }
        if (hashMap.containsKey("questionid")) {
            bundle.putString("questionid", (String)hashMap.get("questionid"));
        }
        if (hashMap.containsKey("authorid")) {
            bundle.putString("authorid", (String)hashMap.get("authorid"));
        }
        if (hashMap.containsKey("examid")) {
            bundle.putString("examid", (String)hashMap.get("examid"));
        }
        return bundle;
    }

    /**
     * Each getter reads straight from the map with no default, so it returns null for a removed
     * key.
     */
    public final String getAuthorId() {
        return (String)this.values.get("authorid");
    }

    public final String getClassName() {
        return (String)this.values.get("classname");
    }

    public final String getExamId() {
        return (String)this.values.get("examid");
    }

    @Override
    public final int getActionId() {
        // This is the same resource id for every instance. It adds a fixed term to hashCode and
        // plays no part in equals.
        return R.id.action_fExamQuestionList_to_fExamQuestionAnswerMessageList;
    }

    public final String getQuestionId() {
        return (String)this.values.get("questionid");
    }

    public final String getSchool() {
        return (String)this.values.get("school");
    }

    public final String getSubject() {
        return (String)this.values.get("subject");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (ExamQuestionListToAnswerDirections.class != object.getClass()) {
            return false;
        }
        ExamQuestionListToAnswerDirections other = (ExamQuestionListToAnswerDirections)object;
        // For each key, presence must match first, and then the values are compared null-safely
        // with equals. The first mismatch returns false.
        if (this.values.containsKey("school") != other.values.containsKey("school")) return false;
        if (this.getSchool() != null ? !this.getSchool().equals(other.getSchool()) : other.getSchool() != null) {
            return false;
        }
        if (this.values.containsKey("classname") != other.values.containsKey("classname")) return false;
        if (this.getClassName() != null ? !this.getClassName().equals(other.getClassName()) : other.getClassName() != null) {
            return false;
        }
        if (this.values.containsKey("subject") != other.values.containsKey("subject")) return false;
        if (this.getSubject() != null ? !this.getSubject().equals(other.getSubject()) : other.getSubject() != null) {
            return false;
        }
        if (this.values.containsKey("questionid") != other.values.containsKey("questionid")) return false;
        if (this.getQuestionId() != null ? !this.getQuestionId().equals(other.getQuestionId()) : other.getQuestionId() != null) {
            return false;
        }
        if (this.values.containsKey("authorid") != other.values.containsKey("authorid")) return false;
        if (this.getAuthorId() != null ? !this.getAuthorId().equals(other.getAuthorId()) : other.getAuthorId() != null) {
            return false;
        }
        if (this.values.containsKey("examid") != other.values.containsKey("examid")) return false;
        // The last comparison gives the result directly: true only when examid matches as well.
        if (this.getExamId() != null ? this.getExamId().equals(other.getExamId()) : other.getExamId() == null) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        int actionId;
        int examIdHash = 0;
        String value = this.getSchool();
        int schoolHash = value != null ? value.hashCode() : 0;
        value = this.getClassName();
        int classNameHash = value != null ? value.hashCode() : 0;
        value = this.getSubject();
        int subjectHash = value != null ? value.hashCode() : 0;
        value = this.getQuestionId();
        int questionIdHash = value != null ? value.hashCode() : 0;
        value = this.getAuthorId();
        int authorIdHash = value != null ? value.hashCode() : 0;
        value = this.getExamId();
        if (value != null) {
            examIdHash = value.hashCode();
        }
        actionId = this.getActionId();
        // Each step multiplies the running total by 31 and adds the next field's hash, and null or
        // absent fields add 0. For example, with schoolHash 1 and classNameHash 2, the first two
        // steps give 32 and then 994. int overflow wraps silently, which a hash code tolerates.
        return ((((((schoolHash + 31) * 31 + classNameHash) * 31 + subjectHash) * 31 + questionIdHash) * 31 + authorIdHash) * 31 + examIdHash) * 31 + actionId;
    }

    @Override
    public final String toString() {
        // Uses the getters, so an absent key prints as null.
        return "ActionFExamQuestionListToFExamQuestionAnswerMessageList(actionId=" + this.getActionId() + "){school=" + this.getSchool() + ", classname=" + this.getClassName() + ", subject=" + this.getSubject() + ", questionid=" + this.getQuestionId() + ", authorid=" + this.getAuthorId() + ", examid=" + this.getExamId() + "}";
    }
}
