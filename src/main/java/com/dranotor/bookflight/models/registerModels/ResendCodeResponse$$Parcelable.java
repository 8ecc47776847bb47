/*
 * Flattens a ResendCodeResponse into an Android Parcel and rebuilds it for Parceler. The static
 * write and read methods walk the same fixed sequence: an identity number, the three public fields
 * the subclass declares, then the BaseResponse fields reached by name through InjectionUtil.
 * Because ResendCodeResponse declares its own appUniqueKey, additionalData and requesterTypeCode,
 * those names exist twice. Each is written and read once from the subclass and once from
 * BaseResponse. A change to the field order on one side must be made on the other, or every later
 * read picks up the wrong values.
 */
package com.dranotor.bookflight.models.registerModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranotor.bookflight.models.BaseResponse;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResendCodeResponse$$Parcelable implements Parcelable, ParcelWrapper<com.dranotor.bookflight.models.registerModels.ResendCodeResponse> {
  /**
   * The wrapped response that writeToParcel serializes and getParcel returns.
   */
  private com.dranotor.bookflight.models.registerModels.ResendCodeResponse resendCodeResponse$$4;
  public static final Parcelable.Creator<com.dranotor.bookflight.models.registerModels.ResendCodeResponse$$Parcelable> CREATOR = new Creator<com.dranotor.bookflight.models.registerModels.ResendCodeResponse$$Parcelable>() {
    @Override
    public com.dranotor.bookflight.models.registerModels.ResendCodeResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts its own IdentityCollection, matching the fresh one
      // writeToParcel uses, so identity numbers only refer to objects within one parcel.
      return new com.dranotor.bookflight.models.registerModels.ResendCodeResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.dranotor.bookflight.models.registerModels.ResendCodeResponse$$Parcelable[] newArray(int size) {
      return new com.dranotor.bookflight.models.registerModels.ResendCodeResponse$$Parcelable[size];
    }
  };
  
  public ResendCodeResponse$$Parcelable(com.dranotor.bookflight.models.registerModels.ResendCodeResponse resendCodeResponse) {
    this.resendCodeResponse$$4 = resendCodeResponse;
  }
  
  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(resendCodeResponse$$4, parcel, flags, new IdentityCollection());
  }

  public static void write(com.dranotor.bookflight.models.registerModels.ResendCodeResponse resendCodeResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(resendCodeResponse);
    // A response already written in this pass is written as just its number, so the reader hands
    // back the earlier instance.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(resendCodeResponse));
      // These three are the subclass's own fields, accessed directly because they are public.
      parcel.writeString(resendCodeResponse.appUniqueKey);
      parcel.writeString(resendCodeResponse.additionalData);
      // The subclass field is a primitive int, so it is written with no null flag.
      parcel.writeInt(resendCodeResponse.requesterTypeCode);
      parcel.writeString((String)InjectionUtil.getField(String.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "messageText"));
      // Integer and Boolean base fields use a flag: -1 for null, otherwise 1 followed by the
      // value, so a systemMessageType of 3 becomes the ints 1,3.
      if (InjectionUtil.getField(Integer.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "systemMessageType") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((Integer)InjectionUtil.getField(Integer.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "systemMessageType")).intValue());
      }
      parcel.writeString((String)InjectionUtil.getField(String.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "appUniqueKey"));
      parcel.writeString((String)InjectionUtil.getField(String.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "originalMessageText"));
      parcel.writeString((String)InjectionUtil.getField(String.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "errorCode"));
      if (InjectionUtil.getField(Boolean.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "hasError") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((Boolean)InjectionUtil.getField(Boolean.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "hasError")).booleanValue() ? 1 : 0);
      }
      parcel.writeString((String)InjectionUtil.getField(String.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "additionalData"));
      if (InjectionUtil.getField(Integer.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "requesterTypeCode") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((Integer)InjectionUtil.getField(Integer.class, com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "requesterTypeCode")).intValue());
      }
    }
  }
  
  @Override
  public com.dranotor.bookflight.models.registerModels.ResendCodeResponse getParcel() {
    return resendCodeResponse$$4;
  }

  public static com.dranotor.bookflight.models.registerModels.ResendCodeResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dranotor.bookflight.models.registerModels.ResendCodeResponse)identityMap.get(identity);
    } else {
      // Reserves a key and stores the empty instance before reading fields, so a reference to it
      // met during the read resolves to this object.
      int key = identityMap.reserve();
      com.dranotor.bookflight.models.registerModels.ResendCodeResponse resendCodeResponse = new com.dranotor.bookflight.models.registerModels.ResendCodeResponse();
      identityMap.put(key, resendCodeResponse);
      resendCodeResponse.appUniqueKey = parcel.readString();
      resendCodeResponse.additionalData = parcel.readString();
      // Read without a flag, matching the plain writeInt in write.
      resendCodeResponse.requesterTypeCode = parcel.readInt();
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "messageText", parcel.readString());
      Integer systemMessageType;
      // A negative flag means null with no value int after it; otherwise the next int is the
      // value.
      if (parcel.readInt() < 0) {
        systemMessageType = null;
      } else {
        systemMessageType = parcel.readInt();
      }
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "systemMessageType", systemMessageType);
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "appUniqueKey", parcel.readString());
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "originalMessageText", parcel.readString());
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "errorCode", parcel.readString());
      Boolean hasError;
      if (parcel.readInt() < 0) {
        hasError = null;
      } else {
        // Only an int of exactly 1 yields true; any other value after a non-negative flag yields
        // false.
        hasError = parcel.readInt() == 1;
      }
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "hasError", hasError);
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "additionalData", parcel.readString());
      Integer requesterTypeCode;
      if (parcel.readInt() < 0) {
        requesterTypeCode = null;
      } else {
        requesterTypeCode = parcel.readInt();
      }
      InjectionUtil.setField(com.dranotor.bookflight.models.BaseResponse.class, resendCodeResponse, "requesterTypeCode", requesterTypeCode);
      // Registers the instance under the number read from the parcel, so later references carrying
      // that number return it.
      identityMap.put(identity, resendCodeResponse);
      return resendCodeResponse;
    }
  }
}
