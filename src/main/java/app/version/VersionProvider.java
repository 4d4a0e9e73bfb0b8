package app.version;

import android.content.Context;

/** Provides a library's version. */
public interface VersionProvider {
  /**
   * The result becomes LibraryVersion.version. A null return throws NullPointerException.
   */
  String getVersion(Context context);
}
