/*
 * Turns a navigation Bundle into a typed holder of the arguments for the exam-question chat
 * screen. fromBundle reads six required, non-null strings in a fixed order: school, classname,
 * subject, questionid, authorid and examid. It stores them in the values map, and the first one
 * that is missing or null throws IllegalArgumentException naming it. The getters read the map back
 * by the same keys. equals, hashCode and toString all cover the six, so two holders built from
 * bundles with the same strings are equal and hash alike.
 */
package app.azan.ui;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Arguments of fExamTeacherViewChatViewFormQuestion, read from a Bundle.
 */
public final class ExamChatArgs {
    /**
     * Keys are the six argument names; the map is raw, so each getter casts its value back to
     * String. A holder made with the public constructor has an empty map, and every getter on it
     * returns null.
     */
    public final HashMap values = new HashMap();

    public ExamChatArgs() {
    }

    /**
     * Checks run in a fixed order, so with both subject and examid missing the error names
     * subject. Any failure throws, so a partly filled holder is never returned.
     */
    public static ExamChatArgs fromBundle(Bundle bundle) {
        ExamChatArgs result = new ExamChatArgs();
        // Setting this class's loader before any read lets the Bundle unparcel its contents with
        // the app's class loader.
        bundle.setClassLoader(ExamChatArgs.class.getClassLoader());
        if (bundle.containsKey("school")) {
            String school = bundle.getString("school");
            // containsKey is true for a key stored with a null value, which is why the null test
            // is separate from the missing-key test.
            if (school == null) {
                throw new IllegalArgumentException("Argument \"school\" is marked as non-null but was passed a null value.");
            }
            result.values.put("school", school);
        } else {
            throw new IllegalArgumentException("Required argument \"school\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("classname")) {
            String classname = bundle.getString("classname");
            if (classname == null) {
                throw new IllegalArgumentException("Argument \"classname\" is marked as non-null but was passed a null value.");
            }
            result.values.put("classname", classname);
        } else {
            throw new IllegalArgumentException("Required argument \"classname\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("subject")) {
            String subject = bundle.getString("subject");
            if (subject == null) {
                throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
            }
            result.values.put("subject", subject);
        } else {
            throw new IllegalArgumentException("Required argument \"subject\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("questionid")) {
            String questionid = bundle.getString("questionid");
            if (questionid == null) {
                throw new IllegalArgumentException("Argument \"questionid\" is marked as non-null but was passed a null value.");
            }
            result.values.put("questionid", questionid);
        } else {
            throw new IllegalArgumentException("Required argument \"questionid\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("authorid")) {
            String authorid = bundle.getString("authorid");
            if (authorid == null) {
                throw new IllegalArgumentException("Argument \"authorid\" is marked as non-null but was passed a null value.");
            }
            result.values.put("authorid", authorid);
        } else {
            throw new IllegalArgumentException("Required argument \"authorid\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("examid")) {
            String examid = bundle.getString("examid");
            if (examid == null) {
                throw new IllegalArgumentException("Argument \"examid\" is marked as non-null but was passed a null value.");
            }
            result.values.put("examid", examid);
        } else {
            throw new IllegalArgumentException("Required argument \"examid\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    /**
     * Returns null only for a holder not filled by fromBundle, since fromBundle never stores null.
     */
    public final String getSchool() {
        return (String) values.get("school");
    }

    public final String getClassname() {
        return (String) values.get("classname");
    }

    public final String getSubject() {
        return (String) values.get("subject");
    }

    public final String getQuestionid() {
        return (String) values.get("questionid");
    }

    public final String getAuthorid() {
        return (String) values.get("authorid");
    }

    public final String getExamid() {
        return (String) values.get("examid");
    }

    /**
     * For each key, presence is compared first and then the value, so a holder with a key mapped
     * to null differs from one lacking that key, even though both getters return null.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so comparing getClass gives the same result as instanceof for every
        // non-null object.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ExamChatArgs that = (ExamChatArgs) object;
        if (values.containsKey("school") != that.values.containsKey("school")) {
            return false;
        }
        if (getSchool() != null ? !getSchool().equals(that.getSchool()) : that.getSchool() != null) {
            return false;
        }
        if (values.containsKey("classname") != that.values.containsKey("classname")) {
            return false;
        }
        if (getClassname() != null ? !getClassname().equals(that.getClassname()) : that.getClassname() != null) {
            return false;
        }
        if (values.containsKey("subject") != that.values.containsKey("subject")) {
            return false;
        }
        if (getSubject() != null ? !getSubject().equals(that.getSubject()) : that.getSubject() != null) {
            return false;
        }
        if (values.containsKey("questionid") != that.values.containsKey("questionid")) {
            return false;
        }
        if (getQuestionid() != null ? !getQuestionid().equals(that.getQuestionid()) : that.getQuestionid() != null) {
            return false;
        }
        if (values.containsKey("authorid") != that.values.containsKey("authorid")) {
            return false;
        }
        if (getAuthorid() != null ? !getAuthorid().equals(that.getAuthorid()) : that.getAuthorid() != null) {
            return false;
        }
        if (values.containsKey("examid") != that.values.containsKey("examid")) {
            return false;
        }
        // The last field's comparison is returned directly instead of ending with another early
        // return.
        return getExamid() != null ? getExamid().equals(that.getExamid()) : that.getExamid() == null;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and folds each value in as 31 * result + hash, using 0 for null; with all
        // six null the result is 31^6 = 887503681. Key presence is not hashed, which still agrees
        // with equals because equal holders have equal values.
        int result = 1;
        result = 31 * result + (getSchool() != null ? getSchool().hashCode() : 0);
        result = 31 * result + (getClassname() != null ? getClassname().hashCode() : 0);
        result = 31 * result + (getSubject() != null ? getSubject().hashCode() : 0);
        result = 31 * result + (getQuestionid() != null ? getQuestionid().hashCode() : 0);
        result = 31 * result + (getAuthorid() != null ? getAuthorid().hashCode() : 0);
        result = 31 * result + (getExamid() != null ? getExamid().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Output reads fExamTeacherViewChatViewFormQuestionArgs{school=..., classname=..., ...,
        // examid=...}, and an absent value prints as null.
        StringBuilder builder = new StringBuilder();
        builder.append("fExamTeacherViewChatViewFormQuestionArgs{");
        builder.append("school=").append(getSchool());
        builder.append(", classname=").append(getClassname());
        builder.append(", subject=").append(getSubject());
        builder.append(", questionid=").append(getQuestionid());
        builder.append(", authorid=").append(getAuthorid());
        builder.append(", examid=").append(getExamid());
        builder.append("}");
        return builder.toString();
    }
}
