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
  
  public InstanceIdStore(Context paramContext)
  {
    prefs = paramContext.getSharedPreferences("com.google.android.gms.appid", 0);
    Object localObject = PermissionHelper.lock;
    File file = ContextCompat.getNoBackupFilesDir(paramContext);
    localObject = new File(file, "com.google.android.gms.appid-no-backup");
    if (!((File)localObject).exists())
    {
      try
      {
        if (((File)localObject).createNewFile())
        {
          boolean bool = isStateEmpty();
          if (!bool)
          {
            Log.i("FirebaseMessaging", "App restored, clearing state");
            clearState();
          }
        }
      }
      catch (IOException localIOException)
      {
        if (Log.isLoggable("FirebaseMessaging", 3))
        {
          Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + localIOException.getMessage());
        }
      }
    }
  }

  public InstanceIdStore(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }
  
  public final synchronized void clearState()
  {
    SharedPreferences localSharedPreferences = prefs;
    localSharedPreferences.edit().clear().commit();
  }
  
  public final synchronized boolean isStateEmpty()
  {
    return this.prefs.getAll().isEmpty();
  }

  @Override
  public final void onErrorResponse(VolleyError networkResponse) {

    if (networkResponse == null)
      return;

    NetworkResponse networkResponse1 = networkResponse.networkResponse;

    if (networkResponse1 == null)
      return;

    try {
      if (networkResponse1.statusCode == 404) {
       String respointer=new String(networkResponse1.data);
        if(respointer.equals("Userid is deleted")||respointer.equals("User already logged in")) {
          SharedPreferences.Editor edit = prefs.edit();
          edit.putString("LOGGED_IN_STATUS", "SIGNED_OUT");
          edit.apply();
        }

      }
    }catch (NullPointerException e){
    }
  }
}
