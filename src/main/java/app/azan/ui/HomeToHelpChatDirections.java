/*
 * Carries the arguments for one navigation action in a HashMap and exposes them as a Bundle
 * through getActionId and getArguments. Typed getters read the same map, and equals and hashCode
 * compare by value. The constructor is the only code here that writes the map, so the four keys
 * and their values are set once.
 */
package app.azan.ui;

import android.os.Bundle;

import in.soltetor.nfa.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation action from the home tabs to the help chat. school and classname are fixed, subject
 * comes from the caller, and sourcefile is always "WHATSAPP".
 */
public final class HomeToHelpChatDirections implements NavDirections {
    /**
     * A raw map, so values come back as Object and each getter casts them to String.
     */
    public final HashMap values;

    /**
     * subject must be non-null; a null value throws IllegalArgumentException and discards the
     * half-filled map.
     */
    public HomeToHelpChatDirections(String subject) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        // These two values are constants, and every instance gets the same ones.
        hashMap.put("school", "BHN");
        hashMap.put("classname", "APT");
        if (subject != null) {
            hashMap.put("subject", subject);
            hashMap.put("sourcefile", "WHATSAPP");
            return;
        }
        throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        // A fixed resource id. Navigating with these directions uses this id together with the
        // bundle from getArguments.
        return R.id.action_fHomepagewithtabs_to_fHelpChatMessageList;
    }

    /**
     * Only keys present in the map become bundle entries. The constructor always sets all four, so
     * all four always appear.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        if (hashMap.containsKey("school")) {
            bundle.putString("school", (String) hashMap.get("school"));
        }
        if (hashMap.containsKey("classname")) {
            bundle.putString("classname", (String) hashMap.get("classname"));
        }
        if (hashMap.containsKey("subject")) {
            bundle.putString("subject", (String) hashMap.get("subject"));
        }
        if (hashMap.containsKey("sourcefile")) {
            bundle.putString("sourcefile", (String) hashMap.get("sourcefile"));
        }
        return bundle;
    }

    /**
     * Each getter returns null only for a missing key, which the constructor never leaves missing.
     */
    public final String getSchool() {
        return (String) this.values.get("school");
    }

    public final String getClassname() {
        return (String) this.values.get("classname");
    }

    public final String getSubject() {
        return (String) this.values.get("subject");
    }

    public final String getSourceFile() {
        return (String) this.values.get("sourcefile");
    }

    /**
     * For each key, compares presence first and then the value, with null equal only to null.
     * Because three values are constant, two instances are equal exactly when their subjects
     * match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HomeToHelpChatDirections.class != obj.getClass()) {
            return false;
        }
        HomeToHelpChatDirections other = (HomeToHelpChatDirections) obj;
        // Comparing presence first separates a missing key from a key mapped to null, because get
        // returns null in both cases.
        if (this.values.containsKey("school") != other.values.containsKey("school")) {
            return false;
        }
        if (getSchool() != null) {
            if (!getSchool().equals(other.getSchool())) {
                return false;
            }
        } else if (other.getSchool() != null) {
            return false;
        }
        if (this.values.containsKey("classname") != other.values.containsKey("classname")) {
            return false;
        }
        if (getClassname() != null) {
            if (!getClassname().equals(other.getClassname())) {
                return false;
            }
        } else if (other.getClassname() != null) {
            return false;
        }
        if (this.values.containsKey("subject") != other.values.containsKey("subject")) {
            return false;
        }
        if (getSubject() != null) {
            if (!getSubject().equals(other.getSubject())) {
                return false;
            }
        } else if (other.getSubject() != null) {
            return false;
        }
        if (this.values.containsKey("sourcefile") != other.values.containsKey("sourcefile")) {
            return false;
        }
        if (getSourceFile() != null) {
            if (!getSourceFile().equals(other.getSourceFile())) {
                return false;
            }
        } else if (other.getSourceFile() != null) {
            return false;
        }
        return true;
    }

    /**
     * Int hash that wraps on overflow, counting a null value as 0. It ends with the action id
     * the same one printed by toString. Equal instances give equal hashes.
     */
    public final int hashCode() {
        // Evaluates ((((school + 31) * 31 + classname) * 31 + subject) * 31 + sourcefile) * 31 +
        // action id. For example, if every value hashed to 0, the result would be 31^5 = 28629151
        // plus the action id.
        return ((((((((getSchool() != null ? getSchool().hashCode() : 0) + 31) * 31) + (getClassname() != null ? getClassname().hashCode() : 0)) * 31) + (getSubject() != null ? getSubject().hashCode() : 0)) * 31) + (getSourceFile() != null ? getSourceFile().hashCode() : 0)) * 31 + R.id.action_fHomepagewithtabs_to_fHelpChatMessageList;
    }

    public final String toString() {
        // String concatenation prints each value as it is, so a null value would appear as "null".
        return "ActionFHomepagewithtabsToFHelpChatMessageList(actionId=2131361943){school=" + getSchool() + ", classname=" + getClassname() + ", subject=" + getSubject() + ", sourcefile=" + getSourceFile() + "}";
    }
}
