package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.HashArrayMap;
import compat.CompatUtils;
import creators.ParcelCreator;
import parcel.ParcelableBase;

public final class MessageBundleParcel
  extends ParcelableBase
{
  public static final Parcelable.Creator<MessageBundleParcel> CREATOR = new ParcelCreator(18);
  public final Bundle extras;
  public HashArrayMap taskSource;
  
  public MessageBundleParcel(Bundle extras)
  {
    this.extras = extras;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    int headerStart = CompatUtils.beginObjectHeader(dest, 20293);

    CompatUtils.writeBundle(dest, 2, this.extras);
    CompatUtils.finishObjectHeader(dest, headerStart);
  }
}
