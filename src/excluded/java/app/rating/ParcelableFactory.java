/*
 * Rebuilds parcelable objects of many unrelated types through one Parcelable.Creator whose int
 * kind, fixed at construction, chooses the type. createFromParcel reads the parcel for that kind
 * and newArray allocates an array of the same type, so the two switches must list the same kinds
 * with matching types. Kinds 0 to 28 each map to one type, and any other value falls to
 * DefaultRecord in both methods. Many kinds hand the parcel to the type's own constructor; the
 * others read fields here, and those reads must follow the order in which the matching writer
 * wrote them.
 */
package app.rating;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.fragment.app.S_2;
import androidx.fragment.app.Z_2;
import androidx.fragment.app.c0_2;
import androidx.recyclerview.widget.E0_2;
import androidx.recyclerview.widget.F0_2;
import androidx.recyclerview.widget.G_2;
import androidx.versionedparcelable.ParcelImpl;

import binderstate.BinderCallback;
import binderstate.BinderCallbackProxy;
import binderstate.BinderCallbackStub;
import binderstate.BinderHolder;

import itemstate.ItemSavedState;

import keyedvalue.KeyedValue;

import parceldata.ParcelData;

import parcelentry.EntryDetails;
import parcelentry.EntryRecord;

import parcelinfo.InfoDetails;
import parcelinfo.InfoRecord;

import parcelitem.ParcelItem;

import parcelrecords.BodyRecord;
import parcelrecords.ContentRecord;
import parcelrecords.DefaultRecord;
import parcelrecords.DetailRecord;
import parcelrecords.HeaderRecord;
import parcelrecords.MetaRecord;
import parcelrecords.ValueRecord;

import savedstate.IntSavedState;

import java.util.ArrayList;

public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Chosen by the owning type when it builds its CREATOR; RatingSavedState passes 0. It is
     * final, so one factory always yields the same type.
     */
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the object built for kind, or null only in kind 9 when the platform creator gives
     * null. Every read advances the parcel position, so reading one value out of order shifts all
     * the values after it.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        boolean isTrue = true;
        // Stays null unless kind 22 reads a non-null binder.
        BinderCallback callback = null;

        Object item = null;
        switch (kind) {
            case 0:
                // The superclass constructor consumes the saved-state header first, then the float
                // that RatingSavedState.writeToParcel appends after it.
                RatingSavedState ratingSavedState = new RatingSavedState(parcel);
                ratingSavedState.rating = parcel.readFloat();

                item = ratingSavedState;
                break;

            case 1:
                ItemSavedState itemSavedState = new ItemSavedState();
                itemSavedState.index = parcel.readInt();
                // The nested item is read with this class's class loader so the parcel can resolve
                // its concrete class.
                itemSavedState.item = (ParcelItem) parcel.readParcelable(
                        ItemSavedState.class.getClassLoader()
                );

                item = itemSavedState;
                break;

            case 2:
                IntSavedState intSavedState = new IntSavedState(parcel);
                intSavedState.value = parcel.readInt();

                item = intSavedState;
                break;

            case 3:
                String str = parcel.readString();
                // getClass throws NullPointerException when the parcel held a null string, so a
                // missing key fails here instead of inside KeyedValue.
                str.getClass();

                int readInt = parcel.readInt();

                // The string is read before the int even though the constructor takes the int
                // first; the parcel order is what has to match the writer.
                item = new KeyedValue(readInt, str);
                break;

            case 4:
                ParcelData parcelData = new ParcelData(parcel);

                item = parcelData;
                break;

            case 5:
                EntryRecord entryRecord = new EntryRecord(parcel);

                item = entryRecord;
                break;

            case 6:
                EntryDetails entryDetails = new EntryDetails(parcel);

                item = entryDetails;
                break;

            case 7:
                ParcelImpl parcelImpl = new ParcelImpl(parcel);
                item = parcelImpl;
                break;

            case 8:
                MediaBrowserCompat$MediaItem mediaItem = new MediaBrowserCompat$MediaItem(parcel);
                item = mediaItem;
                break;

            case 9:
                // The platform creator consumes the parcel; the rest of this case only converts
                // its result and reads nothing more. If it returns null, item stays null.
                Object platformDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                if (platformDescription != null) {
                    MediaDescription mediaDescription = (MediaDescription) platformDescription;
                    Bundle bundle = null;
                    Uri uri = null;

                    // Each value comes from passing the platform description to an a_2 method and
                    // reaches the compat constructor as returned; only the extras and the media
                    // URI are handled further below.
                    String mediaId = android.support.v4.media.a_2.g(mediaDescription);
                    CharSequence title = android.support.v4.media.a_2.i(mediaDescription);
                    CharSequence subtitle = android.support.v4.media.a_2.h(mediaDescription);
                    CharSequence description = android.support.v4.media.a_2.c(mediaDescription);
                    Bitmap bitmap = android.support.v4.media.a_2.e(mediaDescription);
                    Uri iconUri = android.support.v4.media.a_2.f(mediaDescription);
                    Bundle extras = android.support.v4.media.a_2.d(mediaDescription);

                    // bundle stays null when there are no extras; otherwise it becomes the bundle
                    // returned by M, and that is the one the later steps change.
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.M(extras);
                        bundle = extras;
                    }

                    // The media URI is read from the extras before its key is removed, so this
                    // lookup has to stay ahead of the removal.
                    if (bundle != null) {
                        uri = (Uri) bundle.getParcelable(
                                "android.support.v4.media.description.MEDIA_URI"
                        );
                    }

                    if (uri != null) {
                        // When the extras hold exactly the URI and the null-bundle flag, nothing
                        // else is left, so the compat object gets a null bundle; otherwise both
                        // marker keys are removed and the other entries kept. Example: extras
                        // holding the URI, the flag and one key x keep only x.
                        if (bundle.containsKey(
                                "android.support.v4.media.description.NULL_BUNDLE_FLAG"
                        ) && bundle.size() == 2) {
                            bundle = null;
                        } else {
                            bundle.remove(
                                    "android.support.v4.media.description.MEDIA_URI"
                            );
                            bundle.remove(
                                    "android.support.v4.media.description.NULL_BUNDLE_FLAG"
                            );
                        }
                    }

                    Uri mediaUri;
                    // A URI found in the extras wins; the b_2 value is used only when there is
                    // none.
                    if (uri != null) {
                        mediaUri = uri;
                    } else {
                        mediaUri = android.support.v4.media.b_2.a(mediaDescription);
                    }

                    MediaDescriptionCompat mediaDescriptionCompat =
                            new MediaDescriptionCompat(
                                    mediaId, title, subtitle, description, bitmap, iconUri,
                                    bundle, mediaUri
                            );

                    mediaDescriptionCompat.k = mediaDescription;

                    item = mediaDescriptionCompat;
                }
                break;

            case 10:
                MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat(parcel);
                item = mediaMetadataCompat;
                break;

            case 11:
                // The int is read before the float, in the same order as the constructor
                // arguments.
                int type = parcel.readInt();
                float rating = parcel.readFloat();

                RatingCompat ratingCompat = new RatingCompat(type, rating);
                item = ratingCompat;
                break;

            case 12:
                androidx.fragment.app.b_2 fragmentState = new androidx.fragment.app.b_2(parcel);
                item = fragmentState;
                break;

            case 13:
                androidx.fragment.app.c_2 backStackState = new androidx.fragment.app.c_2(parcel);
                item = backStackState;
                break;

            case 14:
                S_2 fragment = new S_2();
                // A string and then an int, in this order.
                fragment.b = parcel.readString();
                fragment.c = parcel.readInt();
                item = fragment;
                break;

            case 15:
                Z_2 savedState = new Z_2();

                savedState.g = null;
                savedState.h = new ArrayList();
                savedState.i = new ArrayList();
                // Reads two string lists, a typed array, an int, a string, another string list and
                // two typed lists, in that fixed order; the defaults set just above are
                // overwritten by these reads.
                savedState.b = parcel.createStringArrayList();
                savedState.c = parcel.createStringArrayList();
                savedState.d = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                savedState.f = parcel.readInt();
                savedState.g = parcel.readString();
                savedState.h = parcel.createStringArrayList();
                savedState.i = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                savedState.j = parcel.createTypedArrayList(S_2.CREATOR);

                item = savedState;
                break;

            case 16:
                c0_2 restoredState = new c0_2(parcel);

                item = restoredState;
                break;

            case 17:
                G_2 s = new G_2();
                // Two ints, then a flag stored as an int, where only the value 1 reads as true.
                s.b = parcel.readInt();
                s.c = parcel.readInt();
                //noinspection SimplifiableConditionalExpression
                s.d = parcel.readInt() == 1 ? isTrue : false;

                item = s;
                break;

            case 18:
                E0_2 fullSpanInfo = new E0_2();

                // Two ints and a flag again, then an int array preceded by its length.
                fullSpanInfo.b = parcel.readInt();
                fullSpanInfo.c = parcel.readInt();
                fullSpanInfo.f = parcel.readInt() == 1 ? isTrue : false;
                int arrayLength = parcel.readInt();
                // A length of 0 or less skips the read and leaves d unassigned. Example: a length
                // of 3 followed by 4, 5 and 6 gives d = {4, 5, 6}.
                if (arrayLength > 0) {
                    int[] values = new int[arrayLength];
                    fullSpanInfo.d = values;
                    parcel.readIntArray(values);
                }

                item = fullSpanInfo;
                break;

            case 19:
                F0_2 layoutState = new F0_2();
                layoutState.b = parcel.readInt();
                layoutState.c = parcel.readInt();
                layoutState.d = parcel.readInt();
                // Both arrays follow the same pattern: the length is kept in d or g, and f or h is
                // only allocated and filled when that length is positive.
                if (layoutState.d > 0) {
                    layoutState.f = new int[layoutState.d];
                    parcel.readIntArray(layoutState.f);
                }
                layoutState.g = parcel.readInt();
                if (layoutState.g > 0) {
                    layoutState.h = new int[layoutState.g];
                    parcel.readIntArray(layoutState.h);
                }
                // Three flags, each true only for the value 1, and then a list read with E0_2's
                // class loader so elements of that class can be resolved.
                layoutState.j = parcel.readInt() == 1;
                layoutState.k = parcel.readInt() == 1;
                layoutState.l = parcel.readInt() == 1;
                layoutState.i = parcel.readArrayList(E0_2.class.getClassLoader());

                item = layoutState;
                break;

            case 20:
                InfoRecord infoRecord = new InfoRecord(parcel);

                item = infoRecord;

                break;
            case 21:

                InfoDetails infoDetails = new InfoDetails(parcel);

                item = infoDetails;

                break;
            case 22:
                BinderHolder binderHolder = new BinderHolder();
                // readStrongBinder can return null, and then callback stays null.
                IBinder binder = parcel.readStrongBinder();
                int i = BinderCallbackStub.TRANSACTION_CODE;
                if (binder != null) {
                    // A binder from this process returns its local object here, and that object is
                    // used directly; a remote binder, or a local object that is not a
                    // BinderCallback, is wrapped in a proxy that keeps the raw binder.
                    IInterface queryLocalInterface = binder.queryLocalInterface(BinderCallback.DESCRIPTOR);
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof BinderCallback)) {
                        BinderCallbackProxy proxy = new BinderCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    } else {
                        callback = (BinderCallback) queryLocalInterface;
                    }
                }
                binderHolder.callback = callback;

                item = binderHolder;

                break;
            case 23:

                HeaderRecord headerRecord = new HeaderRecord(parcel);

                item = headerRecord;

                break;
            case 24:

                BodyRecord bodyRecord = new BodyRecord(parcel);

                item = bodyRecord;

                break;
            case 25:

                ValueRecord valueRecord = new ValueRecord(parcel);

                item = valueRecord;

                break;
            case 26:

                ContentRecord contentRecord = new ContentRecord(parcel);

                item = contentRecord;

                break;
            case 27:

                DetailRecord detailRecord = new DetailRecord(parcel);

                item = detailRecord;

                break;
            case 28:

                MetaRecord metaRecord = new MetaRecord(parcel);

                item = metaRecord;

                break;
            default:
                // Any kind outside 0 to 28, negatives included, ends up here, just as it does in
                // newArray.
                DefaultRecord defaultRecord = new DefaultRecord(parcel);

                item = defaultRecord;
        }

        return item;
    }

    /**
     * Allocates an empty array of the type that createFromParcel builds for the same kind, so
     * typed array reads can hold the results. A negative size makes the allocation throw
     * NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                RatingSavedState[] ratingSavedStateAr = new RatingSavedState[size];
                return ratingSavedStateAr;

            case 1:
                ItemSavedState[] itemSavedStates = new ItemSavedState[size];

                return itemSavedStates;

            case 2:
                IntSavedState[] intSavedStates = new IntSavedState[size];

                return intSavedStates;

            case 3:
                KeyedValue[] keyedValues = new KeyedValue[size];

                return keyedValues;

            case 4:
                ParcelData[] parcelDataArray = new ParcelData[size];

                return parcelDataArray;

            case 5:
                EntryRecord[] entryRecords = new EntryRecord[size];

                return entryRecords;

            case 6:
                EntryDetails[] entryDetailsArray = new EntryDetails[size];

                return entryDetailsArray;

            case 7:
                ParcelImpl[] parcelImplArr = new ParcelImpl[size];
                return parcelImplArr;

            case 8:
                MediaBrowserCompat$MediaItem[] mediaItems = new MediaBrowserCompat$MediaItem[size];
                return mediaItems;

            case 9:
                MediaDescriptionCompat[] mediaDescriptionCompats = new MediaDescriptionCompat[size];
                return mediaDescriptionCompats;

            case 10:
                MediaMetadataCompat[] mediaMetadataCompats = new MediaMetadataCompat[size];
                return mediaMetadataCompats;

            case 11:
                RatingCompat[] ratingCompat = new RatingCompat[size];
                return ratingCompat;

            case 12:
                androidx.fragment.app.b_2[] fragmentStates = new androidx.fragment.app.b_2[size];
                return fragmentStates;

            case 13:
                androidx.fragment.app.c_2[] backStackStates = new androidx.fragment.app.c_2[size];
                return backStackStates;

            case 14:
                S_2[] fragments = new S_2[size];
                return fragments;

            case 15:
                Z_2[] savedStates = new Z_2[size];
                return savedStates;

            case 16:
                c0_2[] restoredStates = new c0_2[size];
                return restoredStates;

            case 17:
                G_2[] sArray = new G_2[size];
                return sArray;

            case 18:
                E0_2[] fullSpanInfos = new E0_2[size];
                return fullSpanInfos;

            case 19:
                F0_2[] layoutStates = new F0_2[size];
                return layoutStates;

            case 20:
                InfoRecord[] infoRecords = new InfoRecord[size];
                return infoRecords;

            case 21:
                InfoDetails[] infoDetailsArray = new InfoDetails[size];
                return infoDetailsArray;

            case 22:
                BinderHolder[] binderHolders = new BinderHolder[size];
                return binderHolders;

            case 23:
                HeaderRecord[] headerRecords = new HeaderRecord[size];
                return headerRecords;

            case 24:
                BodyRecord[] bodyRecords = new BodyRecord[size];
                return bodyRecords;

            case 25:
                ValueRecord[] valueRecords = new ValueRecord[size];
                return valueRecords;

            case 26:
                ContentRecord[] contentRecords = new ContentRecord[size];
                return contentRecords;

            case 27:
                DetailRecord[] detailRecords = new DetailRecord[size];
                return detailRecords;

            case 28:
                MetaRecord[] metaRecords = new MetaRecord[size];
                return metaRecords;

            default:
                DefaultRecord[] defaultRecords = new DefaultRecord[size];
                return defaultRecords;
        }
    }
}
