package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: an AppCompatActivity. */
public class BaseActivity extends AppCompatActivity {
}
