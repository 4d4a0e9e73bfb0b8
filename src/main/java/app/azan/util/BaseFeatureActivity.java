package app.azan.util;

/**
 * Empty abstract base. Subclasses get only what e.s_2 provides.
 */
public abstract class BaseFeatureActivity extends e.s_2 {
}
