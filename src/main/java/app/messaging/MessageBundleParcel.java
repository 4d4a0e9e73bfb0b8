package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;
import compat.CompatUtils;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class MessageBundleParcel
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<MessageBundleParcel> CREATOR = new ParcelCreator(18);
  public final Bundle extras;
  public ArrayMap taskSource;
  
  public MessageBundleParcel(Bundle paramBundle)
  {
    this.extras = paramBundle;
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramInt = CompatUtils.beginObjectHeader(paramParcel, 20293);

    CompatUtils.writeBundle(paramParcel, 2, this.extras);
    CompatUtils.finishObjectHeader(paramParcel, paramInt);
  }
}
