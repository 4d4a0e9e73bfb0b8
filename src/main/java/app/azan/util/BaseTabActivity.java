package app.azan.util;

/**
 * Empty abstract base. Subclasses get only what AppCompatActivity provides.
 */
public abstract class BaseTabActivity extends androidx.appcompat.app.AppCompatActivity {
}
