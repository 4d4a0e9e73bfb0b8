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
    HashMap localHashMap = new HashMap();
    HashMap map = new HashMap();

    FallbackEncoder dispatcher = EncoderDefaults.fallback;
    localHashMap.put(ComponentRegistry.class, RegistryEncoder.INSTANCE);
    map.remove(ComponentRegistry.class);
    localHashMap.put(NetworkState.class, NetworkStateEncoder.INSTANCE);
    map.remove(NetworkState.class);
    localHashMap.put(ClientEvent.class, ClientEventEncoder.INSTANCE);
    map.remove(ClientEvent.class);
    registry = new Holder(new HashMap(localHashMap), new HashMap(map), dispatcher);
  }
}
