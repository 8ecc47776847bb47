/*
 * Lets a BaseResponse travel through an Android Parcel by wrapping it as a Parcelable.
 * writeToParcel hands the wrapped object to the static write, and CREATOR calls the static read,
 * so write and read must stay in lockstep: both walk the same eight fields in the same order and
 * use the same null flags. Fields are reached by name through InjectionUtil rather than through
 * setters, so renaming a BaseResponse field breaks this class at runtime. An IdentityCollection
 * records instances already handled, so a repeated object is written once and later referred to by
 * its key.
 */
package com.dranotor.bookflight.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseResponse$$Parcelable implements Parcelable, ParcelWrapper<BaseResponse> {
   /**
    * The wrapped response; getParcel returns this same reference.
    */
   private BaseResponse baseResponse$$0;
   public static final Creator<BaseResponse$$Parcelable> CREATOR = new Creator<BaseResponse$$Parcelable>() {
      public BaseResponse$$Parcelable createFromParcel(Parcel parcel) {
         // Each top-level unparcel starts with an empty identity map, so back-references resolve
         // only within this one parcel.
         return new BaseResponse$$Parcelable(BaseResponse$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public BaseResponse$$Parcelable[] newArray(int size) {
         return new BaseResponse$$Parcelable[size];
      }
   };

   public BaseResponse$$Parcelable(BaseResponse baseResponse$$3) {
      this.baseResponse$$0 = baseResponse$$3;
   }

   public void writeToParcel(Parcel parcel$$0, int flags) {
      // A fresh IdentityCollection per call means duplicate detection covers only objects reached
      // during this write.
      write(this.baseResponse$$0, parcel$$0, flags, new IdentityCollection());
   }

   public static void write(BaseResponse baseResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
      // getKey gives -1 for an object not yet in the map; any other value means it was already
      // written, so only its key is emitted.
      int key$$0 = identityMap$$0.getKey(baseResponse$$1);
      if(key$$0 != -1) {
         parcel$$1.writeInt(key$$0);
      } else {
         // put assigns a new key, which is written ahead of the fields so read can register the
         // object before filling it.
         parcel$$1.writeInt(identityMap$$0.put(baseResponse$$1));
         parcel$$1.writeString(InjectionUtil.getField(String.class, BaseResponse.class, baseResponse$$1, "messageText"));
         // Each nullable boxed field uses a flag: -1 alone for null, otherwise 1 followed by the
         // value, and read must check the same flag before reading a value.
         if(InjectionUtil.getField(Integer.class, BaseResponse.class, baseResponse$$1, "systemMessageType") == null) {
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(InjectionUtil.getField(Integer.class, BaseResponse.class, baseResponse$$1, "systemMessageType").intValue());
         }

         parcel$$1.writeString(InjectionUtil.getField(String.class, BaseResponse.class, baseResponse$$1, "appUniqueKey"));
         parcel$$1.writeString(InjectionUtil.getField(String.class, BaseResponse.class, baseResponse$$1, "originalMessageText"));
         parcel$$1.writeString(InjectionUtil.getField(String.class, BaseResponse.class, baseResponse$$1, "errorCode"));
         if(InjectionUtil.getField(Boolean.class, BaseResponse.class, baseResponse$$1, "hasError") == null) {
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(1);
            // A Boolean becomes two ints, for example TRUE as 1 then 1 and FALSE as 1 then 0,
            // while null is just -1.
            parcel$$1.writeInt(InjectionUtil.getField(Boolean.class, BaseResponse.class, baseResponse$$1, "hasError").booleanValue()?1:0);
         }

         parcel$$1.writeString(InjectionUtil.getField(String.class, BaseResponse.class, baseResponse$$1, "additionalData"));
         if(InjectionUtil.getField(Integer.class, BaseResponse.class, baseResponse$$1, "requesterTypeCode") == null) {
            parcel$$1.writeInt(-1);
         } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(InjectionUtil.getField(Integer.class, BaseResponse.class, baseResponse$$1, "requesterTypeCode").intValue());
         }
      }

   }

   public BaseResponse getParcel() {
      return this.baseResponse$$0;
   }

   public int describeContents() {
      return 0;
   }

   public static BaseResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
      Integer integer$$1 = Integer.valueOf(parcel$$2.readInt());
      // A key already in the map is a back-reference; a reserved key means that object is still
      // being built, which read treats as a loop and stops.
      if(identityMap$$1.containsKey(integer$$1.intValue())) {
         if(identityMap$$1.isReserved(integer$$1.intValue())) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (BaseResponse)identityMap$$1.get(integer$$1.intValue());
         }
      } else {
         // Reserving a slot and storing the empty instance before its fields are read is what lets
         // isReserved catch a cycle.
         int key$$1 = identityMap$$1.reserve();
         BaseResponse baseResponse$$2 = new BaseResponse();
         identityMap$$1.put(key$$1, baseResponse$$2);
         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "messageText", parcel$$2.readString());
         Integer integer$$2;
         // The flag decides whether a second int follows; a negative flag means null and no value
         // is consumed.
         if(parcel$$2.readInt() < 0) {
            integer$$2 = null;
         } else {
            integer$$2 = Integer.valueOf(parcel$$2.readInt());
         }

         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "systemMessageType", integer$$2);
         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "appUniqueKey", parcel$$2.readString());
         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "originalMessageText", parcel$$2.readString());
         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "errorCode", parcel$$2.readString());
         Boolean boolean$$0;
         if(parcel$$2.readInt() < 0) {
            boolean$$0 = null;
         } else {
            // Only exactly 1 maps to true, so the 1 or 0 written by write comes back as TRUE or
            // FALSE.
            boolean$$0 = Boolean.valueOf(parcel$$2.readInt() == 1);
         }

         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "hasError", boolean$$0);
         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "additionalData", parcel$$2.readString());
         Integer integer$$3;
         if(parcel$$2.readInt() < 0) {
            integer$$3 = null;
         } else {
            integer$$3 = Integer.valueOf(parcel$$2.readInt());
         }

         InjectionUtil.setField(BaseResponse.class, baseResponse$$2, "requesterTypeCode", integer$$3);
         // Registering under the key read from the parcel lets later back-references to that key
         // return this same instance.
         identityMap$$1.put(integer$$1.intValue(), baseResponse$$2);
         return baseResponse$$2;
      }
   }
}
