package app.azan.util;

/**
 * Empty abstract base. Subclasses get only what e.s_2 provides.
 */
public abstract class BaseTabActivity extends androidx.appcompat.app.AppCompatActivity {
}
