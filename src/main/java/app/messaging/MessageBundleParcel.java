/*
 * Wraps a Bundle as a safe-parcelable object; writeToParcel emits a single field, the bundle under
 * field id 2, framed by an object header.
 */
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
  
  public MessageBundleParcel(Bundle extras)
  {
    this.extras = extras;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    // The position returned here must be passed to finishObjectHeader after the last field, so any
    // new field belongs between these two calls.
    int headerStart = CompatUtils.beginObjectHeader(dest, 20293);

    CompatUtils.writeBundle(dest, 2, this.extras);
    CompatUtils.finishObjectHeader(dest, headerStart);
  }
}
