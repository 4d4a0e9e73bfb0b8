/*
 * Builds one shared Holder when the class loads. It pairs this class, NetworkState and ClientEvent
 * with their singleton encoders, and uses the default fallback encoder for every other type; the
 * value-encoder map it passes along stays empty.
 */
package app.messaging;

import java.util.HashMap;

import encoderdefaults.EncoderDefaults;
import encoders.FallbackEncoder;
import encoding.Holder;
import events.ClientEvent;
import events.NetworkState;

public abstract class ComponentRegistry
{
  public static final Holder registry;

  static
  {
    HashMap encoders = new HashMap();
    HashMap valueEncoders = new HashMap();

    FallbackEncoder fallbackEncoder = EncoderDefaults.fallback;
    encoders.put(ComponentRegistry.class, RegistryEncoder.INSTANCE);
    valueEncoders.remove(ComponentRegistry.class);
    encoders.put(NetworkState.class, NetworkStateEncoder.INSTANCE);
    valueEncoders.remove(NetworkState.class);
    encoders.put(ClientEvent.class, ClientEventEncoder.INSTANCE);
    valueEncoders.remove(ClientEvent.class);
    // Both maps are copied, so the Holder keeps its own instances apart from these locals.
    registry = new Holder(new HashMap(encoders), new HashMap(valueEncoders), fallbackEncoder);
  }
}
