/*
 * Hosts a bottom-navigation screen that opens on the prayer times fragment and swaps fragments
 * into one content frame through showFragment. On creation it sends a HOMEPAGE settings request,
 * stores CLASSROOM and this activity as the current state, and copies six login values into the
 * global file, as WhatsappMainActivity does but with no user id or role check. It then badges the
 * azan item, asks for permissions and warns when there is no connection. On resume, a pending
 * SETTINGS forward switches the frame to the settings fragment.
 */
package in.soltetor.nfa.s3transferutility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.azan.ui.PrayerTimesFragment;

import app.azan.util.AzanUtils;

import app.callbacks.CallbackHandler;

import app.listeners.BaseActivity;


import permissions.PermissionHelper;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fSettingsNew;


import com.google.android.material.badge.BadgeDrawable;

import util.AppUtils;

import androidx.preference.PreferenceManager;

import player.ProgressHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class WhatsappMainActivityNew extends BaseActivity 
{

    public SharedPreferences userPrefs;
    public SharedPreferences globalPrefs;

    public BottomNavigationView bottomNavigation;

    /**
     * Stays false until onRequestPermissionsResult gets a non-empty result for code 500 or 700.
     */
    public boolean notificationGranted;

    public WhatsappMainActivityNew()
    {
        notificationGranted=false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation_badge_blink);

        userPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        globalPrefs = this.getSharedPreferences("global",Context.MODE_PRIVATE);

        userPrefs.getString("BHN_USER_ID","");

        new ProgressHelper(this);
			
        // Sent for every user, whatever the stored role.
        AppUtils.sendMosqueSettingsRequest(this,"HOMEPAGE",true);
            
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("CURRENT_TAB", "CLASSROOM");
        editor.apply();

        editor.putString("CURRENT_ACTIVITY","WHATSAPPMAINACTIVITY");
        editor.apply();

        SharedPreferences.Editor globalEditor = globalPrefs.edit();
        globalEditor.putString("LOGGED_IN_STATUS", userPrefs.getString("LOGGED_IN_STATUS",""));
        globalEditor.apply();

        globalEditor.putString("BHN_W", userPrefs.getString("BHN_W",""));
        globalEditor.apply();

        globalEditor.putString("BHN_USER_NAME", userPrefs.getString("BHN_USER_NAME",""));
        globalEditor.apply();

        globalEditor.putString("BHN_TK", userPrefs.getString("BHN_TK",""));
        globalEditor.apply();

        globalEditor.putString("BHN_USER_ID", userPrefs.getString("BHN_USER_ID",""));
        globalEditor.apply();

        globalEditor.putString("BHN_USER_PWD", userPrefs.getString("BHN_USER_PWD",""));
        globalEditor.apply();

        // Prayer times fill content_frame first, and onResume may then replace them with settings.
        showFragment(new PrayerTimesFragment());

        bottomNavigation = findViewById(R.id.navigation);
        // Item selection is handed to CallbackHandler with code 22 and this activity.
        bottomNavigation.setOnItemSelectedListener(new CallbackHandler(22,this));

        BadgeDrawable badge;
        badge = bottomNavigation.getOrCreateBadge(R.id.navigation_azan);

        // make the badge visible in both badge states
        badge.setVisible(true);

        // Clearing the number makes the badge a plain dot. The offset converts 3 dp to pixels for
        // the screen density and rounds, e.g. density 2.75 gives 8.25, which becomes 8 px.
        badge.clearNumber();
        badge.setVerticalOffset((int)Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,3,
                getResources().getDisplayMetrics())));

        badge.setBackgroundColor(getResources().getColor(R.color.green_600));

        PermissionHelper.askNotificationPermission(this);
        PermissionHelper.askOtherPermissions(this);

        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        // No active network and a network that is neither connected nor connecting both show the
        // same toast, and onCreate goes on either way.
        if(networkInfo == null)
        {
            AzanUtils.showErrorToast(this,getString(R.string.no_internet_connection_786));
        }

        else if(!networkInfo.isConnectedOrConnecting())
        {
            AzanUtils.showErrorToast(this,getString(R.string.no_internet_connection_786));
        }
    }

    /**
     * Replaces whatever fragment is in content_frame, with no tag and no back-stack entry. Commit
     * schedules the change rather than running it at once.
     */
    public final void showFragment(Fragment fragment)
    {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.content_frame,fragment,null);
        fragmentTransaction.commit();
    }

    @Override
    public final View onCreateView(String name,Context context,AttributeSet attrs)
    {
        if(userPrefs == null)
        {
            userPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        }

        return super.onCreateView(name,context,attrs);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        SharedPreferences.Editor editor;
        // A cancelled request delivers empty results and has no answer to record.
        if(grantResults.length == 0) return;

        switch(requestCode)
        {
            // Only grantResults[0] is read. Code 500 also saves Y or N as
            // BHN_NOTIFICATION_PER_GRANTED in global, code 700 updates only the field, and any
            // other code changes nothing.
            case 500: notificationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    editor = globalPrefs.edit();
                    editor.putString("BHN_NOTIFICATION_PER_GRANTED",notificationGranted ? "Y" : "N");
                    editor.apply();

                    break;

            case 700: notificationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    break;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        globalPrefs = this.getSharedPreferences("global",Context.MODE_PRIVATE);

        String menuFragment=getIntent().getStringExtra("menuFragment");

        if(menuFragment !=null)
        {
            // E.g. menuFragment=settings stores SETTINGS here, and the check below sees it at once
            // because apply updates the in-memory preferences before it returns.
            if(menuFragment.equals("settings"))
            {
                userPrefs.edit().putString("NOTIFICATION_FORWARD","SETTINGS").apply();
            }
        }

        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("CURRENT_ACTIVITY","WHATSAPPMAINACTIVITY");
        editor.apply();

        editor.putString("BHN_REACHED_WHATSAPP","Y");
        editor.apply();

        String tokenId=getIntent().getStringExtra("KEY");

        if(tokenId !=null)
        {
            // These two puts are saved by this apply and the token by the next one.
            // CURRENT_ACTIVITY ends as the authentication value because it is written after the
            // write above.
            editor.putString("CURRENT_ACTIVITY","AUTHENTICATIONFRAGMENTWRAPPERACTIVITY")
                    .putString("BHNOPENCHAT","Y").apply();

            editor.putString("BHN_NOTIFICATION_TOKEN_ID",tokenId);
            editor.apply();
        }

        // The SETTINGS forward, whether set above or stored earlier, is cleared before settings is
        // shown, so it acts once per time it is set.
        if(this.userPrefs.getString("NOTIFICATION_FORWARD","").equals("SETTINGS"))
        {
            editor.putString("NOTIFICATION_FORWARD","");
            editor.apply();

            showFragment(new fSettingsNew());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();

        // The settings item is reported as handled, and any other item goes to the superclass.
        if(id == R.id.action_settings)
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void onRestart()
    {
        super.onRestart();
    }
}
