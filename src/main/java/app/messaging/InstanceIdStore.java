/*
 * Keeps instance-id state in a private SharedPreferences file and wipes it when that state appears
 * to have come back from a backup restore. The same object acts as a Volley error listener that
 * marks the user signed out on certain 404 replies, writing into those preferences.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import androidx.core.content.ContextCompat;
import content.PermissionHelper;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public final class InstanceIdStore
  implements Response.ErrorListener
{
  public final SharedPreferences prefs;
  
  public InstanceIdStore(Context context)
  {
    prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    Object lock = PermissionHelper.lock;
    File file = ContextCompat.getNoBackupFilesDir(context);
    // The marker sits in the no-backup directory, which Android backup does not restore. A missing
    // marker together with non-empty preferences therefore means the preferences arrived without
    // this install having created the marker.
    File noBackupFile = new File(file, "com.google.android.gms.appid-no-backup");
    if (!noBackupFile.exists())
    {
      try
      {
        // Only the call that actually creates the marker checks and clears, so the wipe happens at
        // most once per marker. If creation throws IOException, the state is kept and the error is
        // only logged at debug level.
        if (noBackupFile.createNewFile())
        {
          boolean empty = isStateEmpty();
          if (!empty)
          {
            Log.i("FirebaseMessaging", "App restored, clearing state");
            clearState();
          }
        }
      }
      catch (IOException e)
      {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG))
        {
          Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
        }
      }
    }
  }

  /**
   * Takes the preferences as given, with no restore check.
   */
  public InstanceIdStore(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }
  
  public final synchronized void clearState()
  {
    prefs.edit().clear().commit();
  }
  
  public final synchronized boolean isStateEmpty()
  {
    return this.prefs.getAll().isEmpty();
  }

  @Override
  public final void onErrorResponse(VolleyError error) {

    if (error == null)
      return;

    NetworkResponse networkResponse = error.networkResponse;

    if (networkResponse == null)
      return;

    try {
      // Only a 404 whose body equals one of the two exact strings signs the user out. The body is
      // decoded with the platform default charset, and any other status or text leaves the
      // preferences unchanged.
      if (networkResponse.statusCode == 404) {
       String body=new String(networkResponse.data);
        if(body.equals("Userid is deleted")||body.equals("User already logged in")) {
          SharedPreferences.Editor edit = prefs.edit();
          edit.putString("LOGGED_IN_STATUS", "SIGNED_OUT");
          edit.apply();
        }

      }
    }catch (NullPointerException e){
    }
  }
}
