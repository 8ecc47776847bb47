/*
 * Flattens a RegisterConfirmation into an Android Parcel and rebuilds it for the Parceler wrapper
 * API. writeToParcel and the CREATOR each start a fresh IdentityCollection and then call the
 * static write and read methods. Those two methods must handle the fields in the same order: an
 * identity number, the phone number string, then a null flag and value for isDelayedConfirmUser.
 * The private fields are reached by name through InjectionUtil, so renaming phoneNumber or
 * isDelayedConfirmUser in the model would make both directions fail at run time rather than at
 * compile time.
 */
package com.dranotor.bookflight.models.registerModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterConfirmation$$Parcelable implements Parcelable, ParcelWrapper<com.dranotor.bookflight.models.registerModels.RegisterConfirmation> {
  private com.dranotor.bookflight.models.registerModels.RegisterConfirmation registerConfirmation$$0;
  /**
   * Android looks up this static field by the name CREATOR when it recreates the wrapper from a
   * Parcel.
   */
  public static final Parcelable.Creator<com.dranotor.bookflight.models.registerModels.RegisterConfirmation$$Parcelable> CREATOR = new Creator<com.dranotor.bookflight.models.registerModels.RegisterConfirmation$$Parcelable>() {
    @Override
    public com.dranotor.bookflight.models.registerModels.RegisterConfirmation$$Parcelable createFromParcel(Parcel parcel) {
      return new com.dranotor.bookflight.models.registerModels.RegisterConfirmation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.dranotor.bookflight.models.registerModels.RegisterConfirmation$$Parcelable[] newArray(int size) {
      return new com.dranotor.bookflight.models.registerModels.RegisterConfirmation$$Parcelable[size];
    }
  };
  
  public RegisterConfirmation$$Parcelable(com.dranotor.bookflight.models.registerModels.RegisterConfirmation registerConfirmation) {
    this.registerConfirmation$$0 = registerConfirmation;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(registerConfirmation$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.dranotor.bookflight.models.registerModels.RegisterConfirmation registerConfirmation, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written in this pass; otherwise only its existing
    // number is written, so the reader returns that same instance instead of a copy.
    int identity = identityMap.getKey(registerConfirmation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(registerConfirmation));
      parcel.writeString((String)InjectionUtil.getField(String.class, com.dranotor.bookflight.models.registerModels.RegisterConfirmation.class, registerConfirmation, "phoneNumber"));
      // Null flag: null writes -1 alone, and a value writes 1 then 1 or 0, so true becomes the
      // ints 1,1 and false becomes 1,0.
      if (InjectionUtil.getField(Boolean.class, com.dranotor.bookflight.models.registerModels.RegisterConfirmation.class, registerConfirmation, "isDelayedConfirmUser") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((Boolean)InjectionUtil.getField(Boolean.class, com.dranotor.bookflight.models.registerModels.RegisterConfirmation.class, registerConfirmation, "isDelayedConfirmUser")).booleanValue() ? 1 : 0);
      }
    }
  }
  
  @Override
  public com.dranotor.bookflight.models.registerModels.RegisterConfirmation getParcel() {
    return registerConfirmation$$0;
  }

  public static com.dranotor.bookflight.models.registerModels.RegisterConfirmation read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dranotor.bookflight.models.registerModels.RegisterConfirmation)identityMap.get(identity);
    } else {
      // The key is reserved and filled with the still-empty instance before any field is read, so
      // a reference to it met during the read resolves to this object.
      int key = identityMap.reserve();
      com.dranotor.bookflight.models.registerModels.RegisterConfirmation registerConfirmation = new com.dranotor.bookflight.models.registerModels.RegisterConfirmation();
      identityMap.put(key, registerConfirmation);
      InjectionUtil.setField(com.dranotor.bookflight.models.registerModels.RegisterConfirmation.class, registerConfirmation, "phoneNumber", parcel.readString());
      Boolean isDelayedConfirmUser;
      // Mirrors the writer: a negative flag means null with no value int after it; otherwise the
      // next int is compared to 1.
      if (parcel.readInt() < 0) {
        isDelayedConfirmUser = null;
      } else {
        isDelayedConfirmUser = parcel.readInt() == 1;
      }
      InjectionUtil.setField(com.dranotor.bookflight.models.registerModels.RegisterConfirmation.class, registerConfirmation, "isDelayedConfirmUser", isDelayedConfirmUser);
      // Also registers the instance under the number read from the parcel, which is the number the
      // writer repeats for later references to it.
      identityMap.put(identity, registerConfirmation);
      return registerConfirmation;
    }
  }
}
