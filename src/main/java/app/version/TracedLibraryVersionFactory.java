/*
 * Creates a component from a container in one of two ways, chosen by type. Type 0 treats payload
 * as a VersionProvider, asks it for a version using the container's Context, and pairs that
 * version with name in a LibraryVersion. Any other type treats payload as a component and runs its
 * factory inside a trace section labelled name.
 */
package app.version;

import android.content.Context;
import android.os.Trace;

import k.e4_2;

/**
 * Builds a {@link LibraryVersion} from a {@link VersionProvider}, or runs a wrapped component's
 * factory inside a trace section.
 */
public final class TracedLibraryVersionFactory implements cb.ComponentFactory {
    public final String name;
    public final Object payload;
    public final int type;

    public TracedLibraryVersionFactory(String factoryName, int type, Object payload) {
        this.type = type;
        this.name = factoryName;
        this.payload = payload;
    }

  @Override
  public final Object create(e4_2 container) {
      switch (type) {
          case 0:
                VersionProvider versionProvider = (VersionProvider) payload;
                Context applicationContext = (Context) container.get(Context.class);
                String version = versionProvider.getVersion(applicationContext);
                return new LibraryVersion(name, version);

          default:
              cb.Component component = (cb.Component) payload;
              try {
                  Trace.beginSection(name);
                  return component.factory.create(container);
              } finally {
                  // This is in finally so the section ends even if the factory throws, keeping
                  // begin and end paired on this thread.
                  Trace.endSection();
              }
      }
  }
}
