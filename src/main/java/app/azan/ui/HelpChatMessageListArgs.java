/*
 * Reads four required string arguments (school, classname, subject, sourcefile) from a Bundle into
 * a map, and provides typed getters, value equality, a hash code and a text form over them.
 * fromBundle is the only shown path that fills the map. An instance made with the bare constructor
 * has an empty map, so every getter returns null.
 */
package app.azan.ui;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Arguments for the <code>fHelpChatMessageList</code> fragment.
 */
public final class HelpChatMessageListArgs {
    /**
     * Raw map keyed by argument name. It is public and mutable, so entries can be changed after
     * construction.
     */
    public final HashMap values = new HashMap<>();

    public HelpChatMessageListArgs() {
    }

    /**
     * The keys are checked in the order school, classname, subject, sourcefile, and the first one
     * missing or null throws IllegalArgumentException. A returned instance therefore holds all
     * four as non-null strings; for example, a bundle without "subject" fails after school and
     * classname are read.
     */
    public static HelpChatMessageListArgs fromBundle(Bundle bundle) {
        HelpChatMessageListArgs args = new HelpChatMessageListArgs();
        // Sets the loader the Bundle uses when it unparcels its contents.
        bundle.setClassLoader(HelpChatMessageListArgs.class.getClassLoader());
        if (bundle.containsKey("school")) {
            String school = bundle.getString("school");
            // Bundle.getString also returns null when the key maps to a non-String value, so such
            // a value fails here as well.
            if (school == null) {
                throw new IllegalArgumentException("Argument \"school\" is marked as non-null but was passed a null value.");
            }
            args.values.put("school", school);
        } else {
            throw new IllegalArgumentException("Required argument \"school\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("classname")) {
            String classname = bundle.getString("classname");
            if (classname == null) {
                throw new IllegalArgumentException("Argument \"classname\" is marked as non-null but was passed a null value.");
            }
            args.values.put("classname", classname);
        } else {
            throw new IllegalArgumentException("Required argument \"classname\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("subject")) {
            String subject = bundle.getString("subject");
            if (subject == null) {
                throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
            }
            args.values.put("subject", subject);
        } else {
            throw new IllegalArgumentException("Required argument \"subject\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("sourcefile")) {
            String sourcefile = bundle.getString("sourcefile");
            if (sourcefile == null) {
                throw new IllegalArgumentException("Argument \"sourcefile\" is marked as non-null but was passed a null value.");
            }
            args.values.put("sourcefile", sourcefile);
        } else {
            throw new IllegalArgumentException("Required argument \"sourcefile\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    /**
     * Each getter casts the map entry and returns null when the key is absent.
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

    public final String getSourcefile() {
        return (String) values.get("sourcefile");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HelpChatMessageListArgs that = (HelpChatMessageListArgs) object;
        // An absent key and a key mapped to null both read as null through the getters, so the
        // containsKey check is what separates them.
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
        if (values.containsKey("sourcefile") != that.values.containsKey("sourcefile")) {
            return false;
        }
        if (getSourcefile() != null ? !getSourcefile().equals(that.getSourcefile()) : that.getSourcefile() != null) {
            return false;
        }
        return true;
    }

    /**
     * The hash uses base 31 over the four values in a fixed order, with null counted as 0. An
     * all-null instance gives 923521 (31^4). Equal instances have equal values and so equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getSchool() != null ? getSchool().hashCode() : 0);
        result = 31 * result + (getClassname() != null ? getClassname().hashCode() : 0);
        result = 31 * result + (getSubject() != null ? getSubject().hashCode() : 0);
        result = 31 * result + (getSourcefile() != null ? getSourcefile().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Absent values print as "null".
        return "fHelpChatMessageListArgs{"
            + "school=" + getSchool()
            + ", classname=" + getClassname()
            + ", subject=" + getSubject()
            + ", sourcefile=" + getSourcefile()
            + "}";
    }
}
