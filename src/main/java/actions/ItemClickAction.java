/*
 * Turns Volley error replies, toolbar menu clicks and failed-task callbacks into screen actions,
 * using one object whose kind and untyped target are fixed at construction. Each callback switches
 * on kind and casts target to the type that kind expects, so pairing a kind with the wrong target
 * throws ClassCastException at the cast. A kind that a callback does not handle falls to its
 * default branch, which does nothing beyond returning.
 */
package actions;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.azan.util.AzanUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

/**
 * Kind-switch listener. 8 = error of the mosque sign-in (fWelcomeQuestion1, login), 9 = error of
 * the student sign-in (fsigninStudent, bhnlfastd): a 404 shows the server's body, anything else
 * asks for valid details; the busy indicator is hidden either way.
 */
public final class ItemClickAction implements Response.ErrorListener, androidx.appcompat.widget.Toolbar.OnMenuItemClickListener, com.google.android.gms.tasks.OnFailureListener {
    public final int kind;
    public final Object target;

    public ItemClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** 7 = the fSettingsNew toolbar menu: "About" opens fAbout, "Logout" clears the app data. */
    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        switch (kind) {
            case 7: {
                in.soltetor.nfa.fragments.fSettingsNew settings = (in.soltetor.nfa.fragments.fSettingsNew) target;
                // The item is matched by its toString text, so only items whose text is exactly
                // "About" or "Logout" do anything; any other item falls through to return false.
                switch (item.toString()) {
                    case "About":
                        settings.replaceFragment(new in.soltetor.nfa.fragments.fAbout());
                        break;
                    case "Logout":
                        AzanUtils.clearAppData(settings.requireContext());
                        // The app data is cleared before the activity finishes, and requireContext
                        // and requireActivity throw IllegalStateException if the fragment is no
                        // longer attached.
                        settings.requireActivity().finish();
                        break;
                }
                // Returns false even after handling the item, the same as for an unmatched item.
                return false;
            }
            default:
                return false;
        }
    }

    /** 5 = a help-chat message (fHelpChatMessageList.uploadChatMessage) was not written. */
    @Override
    public void onFailure(Exception e) {
        // kind is not checked here, so every kind logs the same warning with the exception
        // attached and nothing else happens.
        Log.w("OAuth2Client", "Error writing document", e);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 8:
            case 9: {
                // getActivity returns null for a detached fragment, and the cast requires an
                // AuthenticationFragmentWrapperActivity; the busy indicator is hidden before
                // either toast.
                Activity activity = ((Fragment) target).getActivity();
                Log.d("Service Calls", "onErrorResponse: LOGIN ERROR " + error);
                ((AuthenticationFragmentWrapperActivity) activity).hideLoginProgress();
                NetworkResponse response = error.networkResponse;
                // networkResponse is null when no reply arrived, for example on a timeout, so that
                // case also takes the generic message.
                if (response != null && response.statusCode == 404) {
                    // The raw reply bytes are decoded with the platform default charset and shown
                    // as the toast text.
                    AzanUtils.showErrorToast(activity, new String(response.data));
                } else {
                    AzanUtils.showErrorToast(activity, activity.getString(R.string.enter_valid_details_786));
                }
                return;
            }
            case 13: {
                // The user request of MainActivityS3 failed: the busy indicator goes away.
                in.soltetor.nfa.s3transferutility.MainActivityS3 activity = (in.soltetor.nfa.s3transferutility.MainActivityS3) target;
                activity.progressBar.setVisibility(android.view.View.GONE);
                // String.valueOf renders the VolleyError through its toString, and a null error
                // becomes the text "null".
                AzanUtils.showErrorToast(activity, String.valueOf(error));
                return;
            }
            default:
                return;
        }
    }
}
