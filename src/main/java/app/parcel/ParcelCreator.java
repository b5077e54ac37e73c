package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.common.internal.f0_2;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.common.internal.u0_2;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import app.location.ContextInfo;
import app.location.LocationRequestConfig;
import app.location.ServiceConnectionInfo;
import app.location.ServiceRequestInfo;
import app.location.StatusResult;

import app.request.TimerRequest;

import app.safeparcel.ParcelWriter;

import app.config.EventPayload;
import app.config.EventRecord;
import app.config.SimpleRecord;
import app.config.TimestampedEvent;

/**
 * Parcelable Creator for several parcelable types; {@code kind} selects the type
 * that is read and the array type that is created.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once per instance and read by both createFromParcel and newArray. Values 0 through 28
     * each have their own branch. Every other value, negative ones included, falls to the
     * TimestampedEvent branch in both methods, so the object built and the array type stay matched
     * for any kind.
     */
    public final int kind;

    /**
     * The kind is stored as given, with no range check. An out-of-range value is not rejected; it
     * selects the default TimestampedEvent handling in both methods.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a service request to {@code dest}, matching the field layout
     * consumed by {@link #createFromParcel(Parcel)} at kind 19.
     *
     * @param request the service request to write.
     * @param dest destination parcel.
     * @param flags parcelable write flags.
     */
    public static void writeServiceRequest(com.google.android.gms.common.internal.k_2 request, Parcel dest, int flags) {
        // The position returned here is handed to finishObjectHeader at the end, so every field of
        // the request must be written between these two calls. Field ids must stay equal to the
        // case labels that kind 19 reads, or values land in the wrong constructor slot on the
        // reading side.
        int headerPosition = ParcelWriter.beginObjectHeader(20293, dest);

        // Ids 1 to 3 carry plain ints. Each header declares size 4, the byte count writeInt emits
        // next. Kind 19 reads them into firstNumber, secondNumber and thirdNumber, the first three
        // constructor arguments.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(request.A);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(request.B);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(request.C);
        // Field 4 is the string that kind 19 keeps as text, and field 5 is the binder it keeps as
        // binder. Both go through helpers that take no explicit size, unlike the int fields above.
        ParcelWriter.writeString(dest, 4, request.D);
        ParcelWriter.writeIBinder(dest, 5, request.E);
        // Field 6 is the typed array that kind 19 reads back through Scope.CREATOR, and field 7 is
        // the bundle. On the reading side, a missing field 7 leaves a fresh empty Bundle and a
        // missing field 6 leaves k_2.O in place.
        ParcelWriter.writeTypedArray(dest, 6, request.F, flags);
        ParcelWriter.writeBundle(dest, 7, request.G);
        // Field 8 is read back through Account.CREATOR. No id 9 is written, and kind 19 has no
        // case 9 either, so both sides share the gap in the numbering.
        ParcelWriter.writeParcelable(dest, 8, request.H, flags);
        // Ids 10 and 11 are the two typed arrays that kind 19 reads through Feature.CREATOR into
        // features and secondFeatures. If either is absent, the reader keeps k_2.P for it.
        ParcelWriter.writeTypedArray(dest, 10, request.I, flags);
        ParcelWriter.writeTypedArray(dest, 11, request.J, flags);
        ParcelWriter.writeHeader(dest, 12, 4);

        // Booleans go out as int 1 or 0 under a size-4 header. K travels as field 12, which kind
        // 19 stores in firstFlag.
        dest.writeInt(request.K ? 1 : 0);

        // Field 13 carries L as an int. On reading it becomes fourthNumber, which sits after
        // firstFlag in the constructor call rather than next to the other numbers.
        ParcelWriter.writeHeader(dest, 13, 4);
        dest.writeInt(request.L);

        // M is copied into a local and then written as field 14 in the same 1-or-0 form. Kind 19
        // reads it into secondFlag.
        boolean retained = request.M;
        ParcelWriter.writeHeader(dest, 14, 4);
        dest.writeInt(retained ? 1 : 0);

        // The last field, id 15, holds N. Kind 19 keeps it as secondText, the final constructor
        // argument, so the writer's A-to-N order matches the reader's constructor order one to
        // one.
        ParcelWriter.writeString(dest, 15, request.N);

        ParcelWriter.finishObjectHeader(headerPosition, dest);
    }

    /**
     * Writes a timestamped event to {@code dest}, matching the field layout
     * consumed by {@link #createFromParcel(Parcel)} for the default kind.
     *
     * @param event the timestamped event to write.
     * @param dest destination parcel.
     * @param flags parcelable write flags.
     */
    public static void writeTimestampedEvent(TimestampedEvent event, Parcel dest, int flags) {
        // Uses the same open-and-finish bracketing as writeServiceRequest, so every field below
        // must be written before finishObjectHeader receives this position.
        int position = ParcelWriter.beginObjectHeader(20293, dest);
        // Numbering starts at 2, not 1, and the default branch of createFromParcel likewise has no
        // case 1. That branch reads id 2 into name, id 3 into payload through
        // EventPayload.CREATOR, and id 4 into source.
        ParcelWriter.writeString(dest, 2, event.name);
        ParcelWriter.writeParcelable(dest, 3, event.payload, flags);
        ParcelWriter.writeString(dest, 4, event.source);
        // The size 8 in this header matches the eight bytes writeLong emits. The default reader
        // stores field 5 in time, so a parcel without it yields a timestamp of 0.
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(event.timestamp);
        ParcelWriter.finishObjectHeader(position, dest);
    }

    /**
     * Every branch except kind 7 follows one pattern. It computes end, reads a header int and
     * switches on its field id, then stores the value in a local. It repeats until dataPosition
     * reaches end, calls i_2.j with end, and builds the object from the locals. Fields may arrive
     * in any order, and a repeated id overwrites the earlier value. An absent id leaves the local
     * at its initializer.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // kind is final, so the branch picked here is fixed for the life of this creator. Every
        // parcel handed to it must use that kind's layout.
        int kindLocal = this.kind;
        // Kinds 0 to 28 each decode one type, and any other value reaches the closing default
        // branch, which decodes a TimestampedEvent. This switch and the one in newArray must gain
        // or lose branches together, or array types and created objects stop matching.
        switch (kindLocal) {
            // Field ids 2 to 6 map to the AdsCache constructor in ascending order: text,
            // firstNumber, secondNumber, firstFlag, secondFlag. Id 1 has no case, so it goes to
            // the default branch and changes no local.
            case 0: {
                String text = null;
                int firstNumber = 0;
                int secondNumber = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                // end is computed once before the loop and stays fixed. The loop leaves as soon as
                // dataPosition is at or past end, so a field handler that stops short of its
                // field's end would make the next readInt start in the middle of that field.
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    // Each iteration consumes exactly one header int here; the handler chosen
                    // below then takes the field's body from the following position.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header, and those select
                    // the case. For example, a header of 0x00080005 selects case 5 whatever the
                    // upper bits hold. The full header, not the cast value, is still passed to
                    // each reader call.
                    switch ((char) header) {
                        default:
                            // Any id without a case, here 1 or anything above 6, goes to i_2.B
                            // together with the header instead of into a local, so unknown ids
                            // leave every local unchanged.
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 6:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 5:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 4:
                            secondNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 3:
                            firstNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 2:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                    }
                }
                // Called after the loop with the same end value and before the object is
                // constructed. Every branch that has a header loop makes the same call at this
                // point.
                com.facebook.appevents.i_2.j(end, parcel);
                AdsCache adsCache = new AdsCache(text, firstNumber, secondNumber, firstFlag, secondFlag);
                return adsCache;
            }
            // Two fields: id 1 is a string and id 2 an int. ClientIdentity receives them in id
            // order, text then number, and missing fields give null and 0.
            case 1: {
                int number = 0;
                String text = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 2:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 1:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                app.client.ClientIdentity clientIdentity = new app.client.ClientIdentity(text, number);
                return clientIdentity;
            }
            // Nine fields, ids 2 to 10, pass to ResultFlags in ascending id order. Ids 2, 3, 5, 8,
            // 9 and 10 are booleans, 4 is a string, 6 a float and 7 an int. All default to false,
            // null, 0.0f or 0 when absent.
            case 2: {
                float floatValue = 0.0f;
                String text = null;
                boolean firstFlag = false, secondFlag = false, thirdFlag = false, fourthFlag = false, fifthFlag = false, sixthFlag = false;
                int number = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 10:
                            sixthFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 9:
                            fifthFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 8:
                            fourthFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 7:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 6:
                            // A float has no dedicated reader call here. The header goes to i_2.G
                            // together with 4, the byte size of a float, and the value is then
                            // taken directly with readFloat, which advances four bytes.
                            com.facebook.appevents.i_2.G(parcel, header, 4);
                            floatValue = parcel.readFloat();
                            break;
                        case 5:
                            thirdFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 4:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 3:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 2:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                app.options.ResultFlags resultFlags = new app.options.ResultFlags(firstFlag, secondFlag, text, thirdFlag, floatValue, number, fourthFlag, fifthFlag, sixthFlag);
                return resultFlags;
            }
            // Both fields are strings: id 1 becomes first and id 2 becomes second, passed to
            // NamedPair in that order. Either may stay null.
            case 3: {
                String first = null;
                String second = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 2:
                            second = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 1:
                            first = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                app.values.NamedPair namedPair = new app.values.NamedPair(first, second);
                return namedPair;
            }
            // Id 1 is the string name and id 2 the int value. A parcel with neither field still
            // produces a NamedValue holding null and 0.
            case 4: {
                String name = null;
                int value = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 2:
                            value = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 1:
                            name = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                app.values.NamedValue namedValue = new app.values.NamedValue(name, value);
                return namedValue;
            }
            // Twelve fields, ids 1 to 12, reach the GoogleSignInAccount constructor in ascending
            // id order. Id 1 is the int, 6 a Uri, 8 a long and 10 a list built through
            // Scope.CREATOR; the rest are strings.
            case 5: {
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                ArrayList scopes = null;
                String sixthString = null;
                String seventhString = null;
                String eighthString = null;
                long time = 0;
                Uri uri = null;
                int number = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 12:
                            eighthString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 11:
                            seventhString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 10:
                            // The result of i_2.i is stored as an ArrayList, whereas kinds 15, 17
                            // and 19 cast the result of i_2.h to a typed array. The local's type
                            // must match whichever call a field uses.
                            scopes = com.facebook.appevents.i_2.i(parcel, header, Scope.CREATOR);
                            break;
                        case 9:
                            sixthString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 8:
                            time = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 7:
                            fifthString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 6:
                            // Nested parcelables come through i_2.d with the type's CREATOR and
                            // are cast to that type. Here the cast is to Uri because Uri.CREATOR
                            // is passed.
                            uri = (Uri) com.facebook.appevents.i_2.d(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            fourthString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 4:
                            thirdString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 3:
                            secondString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 2:
                            firstString = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                GoogleSignInAccount googleSignInAccount = new GoogleSignInAccount(number, firstString, secondString, thirdString, fourthString, uri, fifthString, time, sixthString, scopes, seventhString, eighthString);
                return googleSignInAccount;
            }
            // Only id 1 is read, through Intent.CREATOR. Without it, IntentHolder receives null.
            case 6: {
                Intent intent = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 1:
                            intent = (Intent) com.facebook.appevents.i_2.d(parcel, header, Intent.CREATOR);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                app.holder.IntentHolder intentHolder = new app.holder.IntentHolder(intent);
                return intentHolder;
            }
            // Unlike every other kind, this branch has no end, no header loop and no field ids. It
            // reads exactly one strong binder from the current position and wraps it, so that
            // binder must sit directly at the position, with no header before it.
            case 7: {
                IBinder binder = parcel.readStrongBinder();
                app.holder.BinderHolder binderHolder = new app.holder.BinderHolder(binder);
                return binderHolder;
            }
            // Id 1 is the int and id 2 the string, and Scope takes them in that order. A missing
            // field leaves 0 or null.
            case 8: {
                String text = null;
                int number = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 2:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                Scope scope = new Scope(number, text);
                return scope;
            }
            // Status receives code from id 1, message from id 2, pendingIntent from id 3 and
            // connectionResult from id 4. The locals are declared in a different order, but the
            // constructor call follows the ids.
            case 9: {
                ConnectionResult connectionResult = null;
                PendingIntent pendingIntent = null;
                int code = 0;
                String message = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 4:
                            connectionResult = (ConnectionResult) com.facebook.appevents.i_2.d(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) com.facebook.appevents.i_2.d(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            message = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 1:
                            code = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                Status status = new Status(code, message, pendingIntent, connectionResult);
                return status;
            }
            // Same two-field shape as kind 8: an int at id 1 and a string at id 2, passed to h_2
            // in that order.
            case 10: {
                int number = 0;
                String text = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 2:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                com.google.android.gms.common.internal.h_2 h = new com.google.android.gms.common.internal.h_2(number, text);
                return h;
            }
            // Id 1 is an int and id 2 a list whose elements are built through p_2.CREATOR. Kind 12
            // is the branch that decodes p_2 itself.
            case 11: {
                int number = 0;
                ArrayList items = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 2:
                            items = com.facebook.appevents.i_2.i(parcel, header, com.google.android.gms.common.internal.p_2.CREATOR);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                t_2 t2 = new t_2(number, items);
                return t2;
            }
            // Nine fields in ascending id order: ints at 1, 2, 3, 8 and 9, longs at 4 and 5, and
            // strings at 6 and 7.
            case 12: {
                String firstText = null;
                String secondText = null;
                int firstNumber = 0, secondNumber = 0, thirdNumber = 0, fourthNumber = 0;
                long firstTime = 0, secondTime = 0;
                // fifthNumber starts at -1 rather than 0. A parcel without field 9 therefore
                // yields -1 in the last constructor slot, while the other ints default to 0.
                int fifthNumber = -1;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 9:
                            fifthNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 8:
                            fourthNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 7:
                            secondText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 6:
                            firstText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 5:
                            secondTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 4:
                            firstTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 3:
                            thirdNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 2:
                            secondNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 1:
                            firstNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                com.google.android.gms.common.internal.p_2 p = new com.google.android.gms.common.internal.p_2(firstNumber, secondNumber, thirdNumber, firstTime, secondTime, firstText, secondText, fourthNumber, fifthNumber);
                return p;
            }
            // Ids 1 and 3 are ints, id 2 an Account, and id 4 a GoogleSignInAccount read through
            // its CREATOR, the type kind 5 decodes. e0_2 receives them in id order.
            case 13: {
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int firstNumber = 0, secondNumber = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) com.facebook.appevents.i_2.d(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 3:
                            secondNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 2:
                            account = (Account) com.facebook.appevents.i_2.d(parcel, header, Account.CREATOR);
                            break;
                        case 1:
                            firstNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                e0_2 e0 = new e0_2(firstNumber, account, secondNumber, signInAccount);
                return e0;
            }
            // Id 2 is a binder taken through i_2.t with the header, in contrast to kind 7, which
            // calls readStrongBinder with no header. The five values go to f0_2 in ascending id
            // order.
            case 14: {
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                int number = 0;
                boolean firstFlag = false, secondFlag = false;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 5:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 4:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 3:
                            connectionResult = (ConnectionResult) com.facebook.appevents.i_2.d(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 2:
                            binder = com.facebook.appevents.i_2.t(header, parcel);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                f0_2 f = new f0_2(number, binder, connectionResult, firstFlag, secondFlag);
                return f;
            }
            // Three ints at ids 1 to 3 and a Scope array at id 4, which i_2.h produces and which
            // is cast to Scope[]. Absent scopes stay null here, unlike kind 19, which starts from
            // k_2.O.
            case 15: {
                int firstNumber = 0, secondNumber = 0, thirdNumber = 0;
                Scope[] scopes = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 4:
                            scopes = (Scope[]) com.facebook.appevents.i_2.h(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            thirdNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 2:
                            secondNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 1:
                            firstNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                g0_2 g = new g0_2(firstNumber, secondNumber, thirdNumber, scopes);
                return g;
            }
            // Constructor order follows the ids: firstNumber (1), firstFlag (2), secondFlag (3),
            // secondNumber (4), thirdNumber (5). The two flags therefore sit between the ints.
            case 16: {
                int firstNumber = 0, secondNumber = 0, thirdNumber = 0;
                boolean firstFlag = false, secondFlag = false;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 5:
                            thirdNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 4:
                            secondNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 3:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 2:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 1:
                            firstNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                com.google.android.gms.common.internal.r_2 r = new com.google.android.gms.common.internal.r_2(firstNumber, firstFlag, secondFlag, secondNumber, thirdNumber);
                return r;
            }
            // Ids run bundle (1), Feature array (2), int (3) and a nested j_2 (4), the type kind
            // 18 decodes. Unlike the other kinds, the values are not passed to a constructor.
            case 17: {
                com.google.android.gms.common.internal.j_2 info = null;
                Feature[] features = null;
                Bundle bundle = null;
                int number = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 4:
                            info = (com.google.android.gms.common.internal.j_2) com.facebook.appevents.i_2.d(parcel, header, com.google.android.gms.common.internal.j_2.CREATOR);
                            break;
                        case 3:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 2:
                            features = (Feature[]) com.facebook.appevents.i_2.h(parcel, header, Feature.CREATOR);
                            break;
                        case 1:
                            bundle = com.facebook.appevents.i_2.b(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                // The object comes from the no-argument constructor, and the four values are
                // stored into fields A to D afterwards in id order. A missing id leaves null or 0
                // in its field.
                u0_2 u = new u0_2();
                u.A = bundle;
                u.B = features;
                u.C = number;
                u.D = info;
                return u;
            }
            // Ids map to the j_2 constructor in ascending order: a nested r_2 (1, the type kind 16
            // decodes), two booleans (2, 3), an int array (4), an int (5) and a second int array
            // (6).
            case 18: {
                boolean firstFlag = false;
                int number = 0;
                com.google.android.gms.common.internal.r_2 settings = null;
                int[] firstArray = null, secondArray = null;
                boolean secondFlag = false;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 6: {
                            // length-prefixed int array; an empty field stands for null
                            int size = com.facebook.appevents.i_2.w(header, parcel);
                            // The start of the field body is saved so the jump below can land at
                            // start plus size, however many bytes createIntArray consumed. For a
                            // two-element array, size is 12: the length int plus two ints.
                            int position = parcel.dataPosition();
                            // A zero size reads nothing for this field and leaves the array null,
                            // as the existing note states for field 6.
                            if (size == 0) {
                                secondArray = null;
                                break;
                            }
                            secondArray = parcel.createIntArray();
                            // Forces the position to the end of the field. This keeps the next
                            // header read aligned even if the field holds more bytes than the
                            // array used.
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        case 5:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 4: {
                            int size = com.facebook.appevents.i_2.w(header, parcel);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                firstArray = null;
                                break;
                            }
                            // Same length-prefixed handling as field 6: a zero size leaves null,
                            // and otherwise the position is reset to the saved start plus size
                            // after the array is created.
                            firstArray = parcel.createIntArray();
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        case 3:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 2:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 1:
                            settings = (com.google.android.gms.common.internal.r_2) com.facebook.appevents.i_2.d(parcel, header, com.google.android.gms.common.internal.r_2.CREATOR);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                com.google.android.gms.common.internal.j_2 j = new com.google.android.gms.common.internal.j_2(settings, firstFlag, secondFlag, firstArray, number, secondArray);
                return j;
            }
            // The locals are prefilled with k_2.P, k_2.O and an empty Bundle, so a parcel missing
            // ids 6, 7, 10 or 11 yields those values instead of null. This layout mirrors
            // writeServiceRequest, including the shared missing id 9.
            case 19: {
                Feature[] features = com.google.android.gms.common.internal.k_2.P;
                Feature[] secondFeatures = com.google.android.gms.common.internal.k_2.P;
                String text = null;
                // A new Bundle stands in only while field 7 is absent. A present field 7 replaces
                // it with whatever i_2.b returns for that field.
                Bundle bundle = new Bundle();
                IBinder binder = null;
                Account account = null;
                int firstNumber = 0, secondNumber = 0, thirdNumber = 0;
                String secondText = null;
                boolean firstFlag = false, secondFlag = false;
                int fourthNumber = 0;
                Scope[] scopes = com.google.android.gms.common.internal.k_2.O;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 15:
                            secondText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 14:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 13:
                            fourthNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 12:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 11:
                            secondFeatures = (Feature[]) com.facebook.appevents.i_2.h(parcel, header, Feature.CREATOR);
                            break;
                        case 10:
                            features = (Feature[]) com.facebook.appevents.i_2.h(parcel, header, Feature.CREATOR);
                            break;
                        case 8:
                            account = (Account) com.facebook.appevents.i_2.d(parcel, header, Account.CREATOR);
                            break;
                        case 7:
                            bundle = com.facebook.appevents.i_2.b(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) com.facebook.appevents.i_2.h(parcel, header, Scope.CREATOR);
                            break;
                        case 5:
                            binder = com.facebook.appevents.i_2.t(header, parcel);
                            break;
                        case 4:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 3:
                            thirdNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 2:
                            secondNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 1:
                            firstNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                // Fourteen arguments in ascending id order, skipping 9: ids 1 to 8, then 10 to 15.
                // This is exactly the order in which writeServiceRequest writes fields A to N.
                com.google.android.gms.common.internal.k_2 k = new com.google.android.gms.common.internal.k_2(firstNumber, secondNumber, thirdNumber, text, binder, scopes, bundle, account, features, secondFeatures, firstFlag, fourthNumber, secondFlag, secondText);
                return k;
            }
            // Id 5 has no case, so only ids 1, 2, 3, 4 and 6 are kept. ServiceConnectionInfo gets
            // them in id order: number, two binders, pendingIntent, text.
            case 20: {
                IBinder firstBinder = null, secondBinder = null;
                PendingIntent pendingIntent = null;
                String text = null;
                int number = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 6:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) com.facebook.appevents.i_2.d(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            secondBinder = com.facebook.appevents.i_2.t(header, parcel);
                            break;
                        case 2:
                            firstBinder = com.facebook.appevents.i_2.t(header, parcel);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                ServiceConnectionInfo serviceConnectionInfo = new ServiceConnectionInfo(number, firstBinder, secondBinder, pendingIntent, text);
                return serviceConnectionInfo;
            }
            // Ids 2, 3, 4, 6, 7 and 10 have no case and go to i_2.B. time starts at
            // Long.MAX_VALUE, so without field 14 the config gets that maximum rather than 0.
            case 21: {
                LocationRequest locationRequest = null;
                ArrayList clients = null;
                long time = Long.MAX_VALUE;
                boolean firstFlag = false, secondFlag = false, thirdFlag = false, fourthFlag = false;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 14:
                            time = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 13:
                            // read and discarded
                            com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 12:
                            fourthFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 11:
                            thirdFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 9:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 8:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 5:
                            // The list elements are built through h_2.CREATOR, the type kind 10
                            // decodes.
                            clients = com.facebook.appevents.i_2.i(parcel, header, com.google.android.gms.common.internal.h_2.CREATOR);
                            break;
                        case 1:
                            locationRequest = (LocationRequest) com.facebook.appevents.i_2.d(parcel, header, LocationRequest.CREATOR);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                // The constructor takes locationRequest (1), clients (5), the flags from ids 8, 9,
                // 11 and 12, then time (14). Id 13 is consumed but never reaches the constructor.
                LocationRequestConfig locationRequestConfig = new LocationRequestConfig(locationRequest, clients, firstFlag, secondFlag, thirdFlag, fourthFlag, time);
                return locationRequestConfig;
            }
            // number defaults to 1, not 0, when id 1 is missing.
            case 22: {
                LocationRequestConfig locationRequestConfig = null;
                IBinder firstBinder = null, secondBinder = null, thirdBinder = null;
                PendingIntent pendingIntent = null;
                String text = null;
                int number = 1;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 8:
                            text = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 6:
                            thirdBinder = com.facebook.appevents.i_2.t(header, parcel);
                            break;
                        case 5:
                            secondBinder = com.facebook.appevents.i_2.t(header, parcel);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) com.facebook.appevents.i_2.d(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            firstBinder = com.facebook.appevents.i_2.t(header, parcel);
                            break;
                        case 2:
                            locationRequestConfig = (LocationRequestConfig) com.facebook.appevents.i_2.d(parcel, header, LocationRequestConfig.CREATOR);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                // Argument order differs from the ids: number (1), config (2), firstBinder (3),
                // secondBinder (5), pendingIntent (4), thirdBinder (6), text (8). Id 7 has no
                // case.
                ServiceRequestInfo serviceRequestInfo = new ServiceRequestInfo(number, locationRequestConfig, firstBinder, secondBinder, pendingIntent, thirdBinder, text);
                return serviceRequestInfo;
            }
            // Ids 2 and 5 have no case. A missing id leaves null or 0.
            case 23: {
                String firstText = null;
                String secondText = null, thirdText = null;
                ArrayList features = null;
                ContextInfo parent = null;
                int number = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 8:
                            features = com.facebook.appevents.i_2.i(parcel, header, Feature.CREATOR);
                            break;
                        case 7:
                            // The parent is read through ContextInfo.CREATOR, so one ContextInfo
                            // can hold another to whatever depth the parcel carries.
                            parent = (ContextInfo) com.facebook.appevents.i_2.d(parcel, header, ContextInfo.CREATOR);
                            break;
                        case 6:
                            thirdText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 4:
                            secondText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 3:
                            firstText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 1:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                // The constructor takes features (8) before parent (7), so here the argument order
                // is not the id order.
                ContextInfo contextInfo = new ContextInfo(number, firstText, secondText, thirdText, features, parent);
                return contextInfo;
            }
            // Only id 1 is kept, a Status read through Status.CREATOR. Kind 9 is the branch that
            // decodes Status itself.
            case 24: {
                Status status = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 1:
                            status = (Status) com.facebook.appevents.i_2.d(parcel, header, Status.CREATOR);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                StatusResult statusResult = new StatusResult(status);
                return statusResult;
            }
            // time defaults to Long.MAX_VALUE and the rest to false, 0 or null. Id 4 has no case,
            // and TimerRequest takes time (1), number (2), flag (3), contextInfo (5).
            case 25: {
                ContextInfo contextInfo = null;
                boolean flag = false;
                long time = Long.MAX_VALUE;
                int number = 0;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 5:
                            contextInfo = (ContextInfo) com.facebook.appevents.i_2.d(parcel, header, ContextInfo.CREATOR);
                            break;
                        case 3:
                            flag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 2:
                            number = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 1:
                            time = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                TimerRequest timerRequest = new TimerRequest(time, number, flag, contextInfo);
                return timerRequest;
            }
            // These initializers are the values a LocationRequest gets for any field the parcel
            // lacks. For example, id 1 gets 102, id 2 gets 3600000 and id 3 gets 600000. A new
            // empty WorkSource stands in for id 16, and Long.MAX_VALUE for ids 5 and 10.
            case 26: {
                long secondTime = 600000L;
                long firstTime = 3600000L;
                long fourthTime = 0, thirdTime = Long.MAX_VALUE, fifthTime = Long.MAX_VALUE;
                float floatValue = 0.0f;
                int thirdNumber = 0, secondNumber = Integer.MAX_VALUE;
                boolean firstFlag = false, secondFlag = false;
                int fourthNumber = 0, firstNumber = 102;
                long sixthTime = -1;
                WorkSource workSource = new WorkSource();
                ContextInfo contextInfo = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 17:
                            contextInfo = (ContextInfo) com.facebook.appevents.i_2.d(parcel, header, ContextInfo.CREATOR);
                            break;
                        case 16:
                            workSource = (WorkSource) com.facebook.appevents.i_2.d(parcel, header, WorkSource.CREATOR);
                            break;
                        case 15:
                            secondFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 13:
                            fourthNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 12:
                            thirdNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 11:
                            sixthTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 10:
                            fifthTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 9:
                            firstFlag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 8:
                            fourthTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 7:
                            // Same float handling as kind 2: i_2.G receives the header and 4, then
                            // the raw readFloat takes four bytes.
                            com.facebook.appevents.i_2.G(parcel, header, 4);
                            floatValue = parcel.readFloat();
                            break;
                        case 6:
                            secondNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                        case 5:
                            thirdTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 3:
                            secondTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 2:
                            firstTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 1:
                            firstNumber = com.facebook.appevents.i_2.u(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                // Argument order is not id order. After ids 1, 2 and 3 come id 8 (fourthTime), id
                // 5 (thirdTime), id 10 (fifthTime), then ids 6, 7 and 9, and finally ids 11, 12,
                // 13, 15, 16 and 17. Ids 4 and 14 have no case.
                LocationRequest locationRequest = new LocationRequest(firstNumber, firstTime, secondTime, fourthTime, thirdTime, fifthTime, secondNumber, floatValue, firstFlag, sixthTime, thirdNumber, fourthNumber, secondFlag, workSource, contextInfo);
                return locationRequest;
            }
            // Ids 2 to 12 reach EventRecord in ascending order. Ids 8, 10 and 12 are
            // TimestampedEvent values read through TimestampedEvent.CREATOR, the type the default
            // branch decodes, and id 4 is a SimpleRecord. Id 1 has no case.
            case 27: {
                long firstTime = 0, secondTime = 0, thirdTime = 0;
                String firstText = null, secondText = null, thirdText = null;
                boolean flag = false;
                SimpleRecord record = null;
                TimestampedEvent firstEvent = null, secondEvent = null, thirdEvent = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 12:
                            thirdEvent = (TimestampedEvent) com.facebook.appevents.i_2.d(parcel, header, TimestampedEvent.CREATOR);
                            break;
                        case 11:
                            thirdTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 10:
                            secondEvent = (TimestampedEvent) com.facebook.appevents.i_2.d(parcel, header, TimestampedEvent.CREATOR);
                            break;
                        case 9:
                            secondTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 8:
                            firstEvent = (TimestampedEvent) com.facebook.appevents.i_2.d(parcel, header, TimestampedEvent.CREATOR);
                            break;
                        case 7:
                            thirdText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 6:
                            flag = com.facebook.appevents.i_2.s(header, parcel);
                            break;
                        case 5:
                            firstTime = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 4:
                            record = (SimpleRecord) com.facebook.appevents.i_2.d(parcel, header, SimpleRecord.CREATOR);
                            break;
                        case 3:
                            secondText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 2:
                            firstText = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                EventRecord eventRecord = new EventRecord(firstText, secondText, record, firstTime, flag, thirdText, firstEvent, secondTime, secondEvent, thirdTime, thirdEvent);
                return eventRecord;
            }
            // Only id 2, a bundle, is kept, and any other id goes to i_2.B. This EventPayload is
            // the type the default branch reads at id 3 through EventPayload.CREATOR.
            case 28: {
                Bundle bundle = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 2:
                            bundle = com.facebook.appevents.i_2.b(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                EventPayload eventPayload = new EventPayload(bundle);
                return eventPayload;
            }
            // Reached for every kind outside 0 to 28. It decodes the layout writeTimestampedEvent
            // produces: name (2), payload (3), source (4) and time (5). A parcel lacking all four
            // gives null, null, null and 0.
            default: {
                long time = 0;
                String name = null, source = null;
                EventPayload eventPayload = null;
                int end = com.facebook.appevents.i_2.C(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default:
                            com.facebook.appevents.i_2.B(header, parcel);
                            break;
                        case 5:
                            time = com.facebook.appevents.i_2.v(header, parcel);
                            break;
                        case 4:
                            source = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                        case 3:
                            eventPayload = (EventPayload) com.facebook.appevents.i_2.d(parcel, header, EventPayload.CREATOR);
                            break;
                        case 2:
                            name = com.facebook.appevents.i_2.e(header, parcel);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end, parcel);
                TimestampedEvent timestampedEvent = new TimestampedEvent(name, eventPayload, source, time);
                return timestampedEvent;
            }
        }
    }

    /**
     * Returns an array whose element type matches the object createFromParcel builds for the same
     * kind, with size passed straight through. Both switches must keep the same kind numbering,
     * including the default that covers every value outside 0 to 28.
     */
    @Override
    public final Object[] newArray(int size) {
        int kindLocal = this.kind;
        switch (kindLocal) {
            case 0: return new AdsCache[size];
            case 1: return new app.client.ClientIdentity[size];
            case 2: return new app.options.ResultFlags[size];
            case 3: return new app.values.NamedPair[size];
            case 4: return new app.values.NamedValue[size];
            case 5: return new GoogleSignInAccount[size];
            case 6: return new app.holder.IntentHolder[size];
            case 7: return new app.holder.BinderHolder[size];
            case 8: return new Scope[size];
            case 9: return new Status[size];
            case 10: return new com.google.android.gms.common.internal.h_2[size];
            case 11: return new t_2[size];
            case 12: return new com.google.android.gms.common.internal.p_2[size];
            case 13: return new e0_2[size];
            case 14: return new f0_2[size];
            case 15: return new g0_2[size];
            case 16: return new com.google.android.gms.common.internal.r_2[size];
            case 17: return new u0_2[size];
            case 18: return new com.google.android.gms.common.internal.j_2[size];
            case 19: return new com.google.android.gms.common.internal.k_2[size];
            case 20: return new ServiceConnectionInfo[size];
            case 21: return new LocationRequestConfig[size];
            case 22: return new ServiceRequestInfo[size];
            case 23: return new ContextInfo[size];
            case 24: return new StatusResult[size];
            case 25: return new TimerRequest[size];
            case 26: return new LocationRequest[size];
            case 27: return new EventRecord[size];
            case 28: return new EventPayload[size];
            // The fallback array type is TimestampedEvent[], matching the default decoding branch
            // and the layout writeTimestampedEvent writes.
            default: return new TimestampedEvent[size];
        }
    }
}
