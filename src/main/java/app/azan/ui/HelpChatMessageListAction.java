/*
 * Navigation directions from the first welcome question to the help chat list, carrying four
 * string arguments. The constructor sets school and classname to fixed values, takes the subject
 * and rejects a null subject. getArguments copies the map into a Bundle for the navigation
 * controller, and equals and hashCode compare the same four values, with hashCode also folding in
 * the action id.
 */
package app.azan.ui;

import android.os.Bundle;

import in.soltetor.nfa.R;

import java.util.HashMap;

public final class HelpChatMessageListAction implements androidx.navigation.NavDirections {
    /**
     * The constructor puts all four keys, and no method shown here changes the map afterwards.
     */
    public final HashMap arguments;

    public HelpChatMessageListAction(String subject) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("school", "BHN");
        hashMap.put("classname", "APT");
        // A null subject throws IllegalArgumentException, so every constructed instance starts
        // with a non-null subject and with sourcefile set to AUTHENTICATION.
        if (subject != null) {
            hashMap.put("subject", subject);
            hashMap.put("sourcefile", "AUTHENTICATION");
            return;
        }
        throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // Each key is copied only if it is present, so an absent key is left out of the Bundle
        // rather than stored as null.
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

    @Override
    public final int getActionId() {
        return R.id.action_fWelcomeQuestion1_to_fHelpChatMessageList2;
    }

    public final String getClassname() {
        return (String) this.arguments.get("classname");
    }

    public final String getSchool() {
        return (String) this.arguments.get("school");
    }

    public final String getSourcefile() {
        return (String) this.arguments.get("sourcefile");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HelpChatMessageListAction other = (HelpChatMessageListAction) obj;
        // Each key's presence is compared before its value, because get returns null both for a
        // missing key and for a key mapped to null.
        if (this.arguments.containsKey("school") != other.arguments.containsKey("school")) {
            return false;
        }
        if (getSchool() == null ? other.getSchool() != null : !getSchool().equals(other.getSchool())) {
            return false;
        }
        if (this.arguments.containsKey("classname") != other.arguments.containsKey("classname")) {
            return false;
        }
        if (getClassname() == null ? other.getClassname() != null : !getClassname().equals(other.getClassname())) {
            return false;
        }
        if (this.arguments.containsKey("subject") != other.arguments.containsKey("subject")) {
            return false;
        }
        if (getSubject() == null ? other.getSubject() != null : !getSubject().equals(other.getSubject())) {
            return false;
        }
        if (this.arguments.containsKey("sourcefile") != other.arguments.containsKey("sourcefile")) {
            return false;
        }
        // For this last field, equal values return true directly; two nulls also count as equal.
        if (getSourcefile() == null ? other.getSourcefile() == null : getSourcefile().equals(other.getSourcefile())) {
            return true;
        }
        return false;
    }

    public final String getSubject() {
        return (String) this.arguments.get("subject");
    }

    /**
     * int arithmetic wraps on overflow. With all four values null, 28629151 + the action id exceeds
     * Integer.MAX_VALUE and the result is -2134976175.
     */
    @Override
    public final int hashCode() {
        // Folds the four values with a factor of 31, counting null as 0, then adds the action id,
        // so equal objects give equal hashes.
        return (((((getSchool() != null ? getSchool().hashCode() : 0) + 31) * 31 + (getClassname() != null ? getClassname().hashCode() : 0)) * 31 + (getSubject() != null ? getSubject().hashCode() : 0)) * 31 + (getSourcefile() != null ? getSourcefile().hashCode() : 0)) * 31 + R.id.action_fWelcomeQuestion1_to_fHelpChatMessageList2;
    }

    @Override
    public final String toString() {
        return "ActionFWelcomeQuestion1ToFHelpChatMessageList2(actionId=2131361970){school=" + getSchool() + ", classname=" + getClassname() + ", subject=" + getSubject() + ", sourcefile=" + getSourcefile() + "}";
    }
}
