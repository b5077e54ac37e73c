/*
 * Rebuilds many unrelated Parcelable types from one Parcelable.Creator, picking the type by the
 * kind fixed at construction, and writes SimpleRecord in the format that kind 0 reads. Kinds 0 to
 * 5 and any kind outside 0 to 11 read a bounded stream of tagged fields: each loops until
 * dataPosition reaches the end position from i_2.C and sends unknown ids to i_2.B. Kinds 6 to 11
 * read bare values in a fixed order. newArray switches on the same kind, so both switches must map
 * each number to the same type.
 */
package app.config;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import bundle.BundleHolder;
import display.DisplayOptions;
import parcel.ParcelWriter;
import results.IntentResult;
import results.ListResult;
import results.ResultWithAccount;
import results.ResultWithStatus;
import values.ParcelableValue;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.common.internal.f0_2;
import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.datepicker.n_2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Apart from kind it keeps no state, so one instance can serve every parcel of its type.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; for example, kind 3 yields
     * ListResult and ListResult[], and kind 12 falls through to BundleHolder.
     */
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes record as tagged fields 1, 2, 3, 4, 6, 7 and 8, the same ids that case 0 of
     * createFromParcel reads; no field 5 is written, so a record passed through here comes back
     * with a null float.
     */
    public static void writeToParcel(SimpleRecord record, Parcel dest) {
        // The start value returned here must be handed to finishObject after the last field, so
        // any new field belongs between the two calls.
        int start = ParcelWriter.beginObject(20293, dest);
        int version = record.version;
        // Each header is followed by exactly as many bytes as its last argument states: 4 for the
        // int and 8 for the long and the double.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeString(dest, 2, record.name);
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(record.timestamp);
        Long epoch = record.longValue;
        // A null longValue writes nothing for field 4, and the reader then keeps its null default,
        // so an absent field and a null field read back the same way.
        if (epoch != null) {
            ParcelWriter.writeHeader(dest, 4, 8);
            dest.writeLong(epoch);
        }
        ParcelWriter.writeString(dest, 6, record.stringValue);
        ParcelWriter.writeString(dest, 7, record.origin);
        // Same rule for field 8: a null doubleValue is simply left out.
        Double third = record.doubleValue;
        if (third != null) {
            ParcelWriter.writeHeader(dest, 8, 8);
            dest.writeDouble(third);
        }
        ParcelWriter.finishObject(start, dest);
    }

    /**
     * Kinds 0 to 5 and the default share one pattern: take end from i_2.C, read tagged fields,
     * then pass the same end to i_2.j. Each local starts at the value the object gets when its
     * field is absent.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int end = com.facebook.appevents.i_2.C(in);
                Double doubleVal = null;
                int intVal = 0;
                Long longVal = null;
                Float floatVal = null;
                String primary = null;
                String secondary = null;
                String tertiary = null;
                long longPrim = 0;
                // The loop stops only when dataPosition reaches end, so every branch, default
                // included, must move past its field.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Casting to char keeps only the low 16 bits, so just that half picks the
                    // case; a header of 0x00050004 goes to case 4.
                    switch ((char) header) {
                        case 1:
                            intVal = com.facebook.appevents.i_2.u(header, in);
                            continue;
                        case 2:
                            primary = com.facebook.appevents.i_2.e(header, in);
                            continue;
                        case 3:
                            longPrim = com.facebook.appevents.i_2.v(header, in);
                            continue;
                        case 4:
                            // A zero size yields null rather than 0L. Otherwise the size and the
                            // expected width of 8 go to i_2.E before the raw readLong.
                            int sz1 = com.facebook.appevents.i_2.w(header, in);
                            if (sz1 == 0) {
                                longVal = null;
                                continue;
                            }
                            com.facebook.appevents.i_2.E(in, sz1, 8);
                            longVal = Long.valueOf(in.readLong());
                            continue;
                        case 5:
                            int sz2 = com.facebook.appevents.i_2.w(header, in);
                            if (sz2 == 0) {
                                floatVal = null;
                                continue;
                            }
                            // Same null rule as field 4, but with a width of 4 for the float.
                            com.facebook.appevents.i_2.E(in, sz2, 4);
                            floatVal = in.readFloat();
                            continue;
                        case 6:
                            secondary = com.facebook.appevents.i_2.e(header, in);
                            continue;
                        case 7:
                            tertiary = com.facebook.appevents.i_2.e(header, in);
                            continue;
                        case 8:
                            int sz3 = com.facebook.appevents.i_2.w(header, in);
                            if (sz3 == 0) {
                                doubleVal = null;
                                continue;
                            }
                            com.facebook.appevents.i_2.E(in, sz3, 8);
                            doubleVal = in.readDouble();
                            continue;
                        default:
                            // Ids with no case, such as 9 here, go to i_2.B, so reading carries on
                            // with the next header.
                            com.facebook.appevents.i_2.B(header, in);
                            continue;
                    }
                }
                com.facebook.appevents.i_2.j(end, in);
                // Arguments follow field id order 1 to 8, from intVal (field 1) to doubleVal
                // (field 8).
                return new SimpleRecord(intVal, primary, longPrim, longVal, floatVal, secondary, tertiary, doubleVal);
            }
            case 1: {
                int end2 = com.facebook.appevents.i_2.C(in);
                // Defaults differ per field: flagA and flagC start true, and str7 and str8 start
                // empty rather than null, so a stream lacking those fields still yields these
                // values.
                boolean flagA = true;
                boolean flagB = false;
                boolean flagC = true;
                boolean flagD = false;
                String str7 = "";
                String str8 = "";
                String str9 = null;
                String str10 = null;
                String str11 = null;
                String str12 = null;
                String str13 = null;
                String str14 = null;
                String str15 = null;
                String str16 = null;
                String str17 = null;
                long lA = 0;
                long lB = 0;
                long lC = 0;
                long lD = 0;
                long lE = 0;
                int intField = 0;
                Boolean boolNull = null;
                ArrayList listA = null;
                // When field 11 is absent, lF keeps -2147483648, the smallest int widened to long.
                long lF = -2147483648L;
                while (in.dataPosition() < end2) {
                    int header2 = in.readInt();
                    // Ids 1, 17 and 20 have no case and are skipped through the default branch.
                    switch ((char) header2) {
                        case 2: str9 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 3: str10 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 4: str11 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 5: str12 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 6: lA = com.facebook.appevents.i_2.v(header2, in); break;
                        case 7: lB = com.facebook.appevents.i_2.v(header2, in); break;
                        case 8: str13 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 9: flagA = com.facebook.appevents.i_2.s(header2, in); break;
                        case 10: flagB = com.facebook.appevents.i_2.s(header2, in); break;
                        case 11: lF = com.facebook.appevents.i_2.v(header2, in); break;
                        case 12: str14 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 13: lC = com.facebook.appevents.i_2.v(header2, in); break;
                        case 14: lD = com.facebook.appevents.i_2.v(header2, in); break;
                        case 15: intField = com.facebook.appevents.i_2.u(header2, in); break;
                        case 16: flagC = com.facebook.appevents.i_2.s(header2, in); break;
                        case 18: flagD = com.facebook.appevents.i_2.s(header2, in); break;
                        case 19: str15 = com.facebook.appevents.i_2.e(header2, in); break;
                        // Field 21 is stored as a 4-byte int: size 0 gives null, 0 gives FALSE and
                        // any non-zero int gives TRUE, so the Boolean keeps three states.
                        case 21:
                            int sz21 = com.facebook.appevents.i_2.w(header2, in);
                            if (sz21 == 0) { boolNull = null; break; }
                            com.facebook.appevents.i_2.E(in, sz21, 4);
                            boolean b = in.readInt() != 0;
                            boolNull = Boolean.valueOf(b);
                            break;
                        case 22: lE = com.facebook.appevents.i_2.v(header2, in); break;
                        // The list comes from i_2.g, the same call case 3 uses for its errors
                        // field.
                        case 23: listA = com.facebook.appevents.i_2.g(header2, in); break;
                        case 24: str16 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 25: str7 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 26: str8 = com.facebook.appevents.i_2.e(header2, in); break;
                        case 27: str17 = com.facebook.appevents.i_2.e(header2, in); break;
                        default:
                            com.facebook.appevents.i_2.B(header2, in);
                            break;
                    }
                }
                com.facebook.appevents.i_2.j(end2, in);
                // Arguments run in field id order from 2 to 27, whatever the local names suggest;
                // str7 and str8, for example, come from fields 25 and 26.
                return new ExtendedRecord(str9, str10, str11, str12, lA, lB, str13, flagA, flagB, lF, str14, lC, lD, intField, flagC, flagD, str15, boolNull, lE, listA, str16, str7, str8, str17);
            }
            // Field 1 is resultCode, field 2 requestCode and field 3 the Intent; the constructor
            // takes them as resultCode, requestCode, data.
            case 2: {
                int end3 = com.facebook.appevents.i_2.C(in);
                int resultCode = 0;
                Intent data = null;
                int requestCode = 0;
                while (in.dataPosition() < end3) {
                    int h = in.readInt();
                    char f = (char) h;
                    if (f == 1) {
                        resultCode = com.facebook.appevents.i_2.u(h, in);
                    } else if (f != 2) {
                        if (f == 3) {
                            // Nested parcelables are rebuilt through their own CREATOR, here
                            // Intent.CREATOR.
                            data = (Intent) com.facebook.appevents.i_2.d(in, h, Intent.CREATOR);
                        } else {
                            com.facebook.appevents.i_2.B(h, in);
                        }
                    } else {
                        requestCode = com.facebook.appevents.i_2.u(h, in);
                    }
                }
                com.facebook.appevents.i_2.j(end3, in);
                return new IntentResult(resultCode, requestCode, data);
            }
            // Field 1 is the list of errors and field 2 the message; both stay null when absent.
            case 3: {
                int end4 = com.facebook.appevents.i_2.C(in);
                ArrayList errors = null;
                String message = null;
                while (in.dataPosition() < end4) {
                    int h = in.readInt();
                    char f = (char) h;
                    if (f == 1) {
                        errors = com.facebook.appevents.i_2.g(h, in);
                    } else if (f != 2) {
                        com.facebook.appevents.i_2.B(h, in);
                    } else {
                        message = com.facebook.appevents.i_2.e(h, in);
                    }
                }
                com.facebook.appevents.i_2.j(end4, in);
                return new ListResult(errors, message);
            }
            case 4: {
                int end5 = com.facebook.appevents.i_2.C(in);
                int resultCode2 = 0;
                e0_2 account = null;
                while (in.dataPosition() < end5) {
                    int h = in.readInt();
                    char f = (char) h;
                    if (f == 1) {
                        resultCode2 = com.facebook.appevents.i_2.u(h, in);
                    } else if (f != 2) {
                        com.facebook.appevents.i_2.B(h, in);
                    } else {
                        // account is built with e0_2.CREATOR and stays null if field 2 never
                        // appears.
                        account = (e0_2) com.facebook.appevents.i_2.d(in, h, e0_2.CREATOR);
                    }
                }
                com.facebook.appevents.i_2.j(end5, in);
                return new ResultWithAccount(resultCode2, account);
            }
            // Fields 1, 2 and 3 map to code, connectionResult and status, and the constructor
            // takes them in that order.
            case 5: {
                int end6 = com.facebook.appevents.i_2.C(in);
                f0_2 status = null;
                int code = 0;
                ConnectionResult connectionResult = null;
                while (in.dataPosition() < end6) {
                    int h = in.readInt();
                    char f = (char) h;
                    if (f == 1) {
                        code = com.facebook.appevents.i_2.u(h, in);
                    } else if (f == 2) {
                        connectionResult = (ConnectionResult) com.facebook.appevents.i_2.d(in, h, ConnectionResult.CREATOR);
                    } else if (f != 3) {
                        com.facebook.appevents.i_2.B(h, in);
                    } else {
                        status = (f0_2) com.facebook.appevents.i_2.d(in, h, f0_2.CREATOR);
                    }
                }
                com.facebook.appevents.i_2.j(end6, in);
                return new ResultWithStatus(code, connectionResult, status);
            }
            // Unlike kinds 0 to 5, this reads bare values with no headers or end bound, so each
            // read must match the writer's order and types exactly; one misplaced read shifts
            // every later value.
            case 6: {
                DisplayOptions dopt = new DisplayOptions(0);
                dopt.alpha = 255;
                dopt.firstCount = -2;
                dopt.secondCount = -2;
                dopt.thirdCount = -2;
                dopt.visible = Boolean.TRUE;
                dopt.id = in.readInt();
                // readSerializable can return null, so these Integer fields may be null; a value
                // of any other type fails the cast with ClassCastException.
                dopt.firstStyle = (Integer) in.readSerializable();
                dopt.secondStyle = (Integer) in.readSerializable();
                dopt.thirdStyle = (Integer) in.readSerializable();
                dopt.fourthStyle = (Integer) in.readSerializable();
                dopt.fifthStyle = (Integer) in.readSerializable();
                dopt.sixthStyle = (Integer) in.readSerializable();
                dopt.seventhStyle = (Integer) in.readSerializable();
                dopt.alpha = in.readInt();
                dopt.text = in.readString();
                dopt.firstCount = in.readInt();
                dopt.secondCount = in.readInt();
                dopt.thirdCount = in.readInt();
                dopt.firstLabel = in.readString();
                dopt.secondLabel = in.readString();
                dopt.labelId = in.readInt();
                dopt.placement = (Integer) in.readSerializable();
                dopt.firstOffset = (Integer) in.readSerializable();
                dopt.secondOffset = (Integer) in.readSerializable();
                dopt.thirdOffset = (Integer) in.readSerializable();
                dopt.fourthOffset = (Integer) in.readSerializable();
                dopt.fifthOffset = (Integer) in.readSerializable();
                dopt.sixthOffset = (Integer) in.readSerializable();
                // ninthOffset is read before seventhOffset and eighthOffset, and this order must
                // stay as it is to match the stream.
                dopt.ninthOffset = (Integer) in.readSerializable();
                dopt.seventhOffset = (Integer) in.readSerializable();
                dopt.eighthOffset = (Integer) in.readSerializable();
                dopt.visible = (Boolean) in.readSerializable();
                // The Locale arrives as a Serializable object, not as a language tag string.
                dopt.locale = (Locale) in.readSerializable();
                dopt.enabled = (Boolean) in.readSerializable();
                return dopt;
            }
            case 7: {
                // The parcel goes to ParcelableValue's constructor before value is read, so
                // anything that constructor consumes comes earlier in the stream.
                ParcelableValue pv = new ParcelableValue(in);
                // readValue uses ParcelableValue's class loader; a non-Integer value fails the
                // cast.
                pv.value = (Integer) in.readValue(ParcelableValue.class.getClassLoader());
                return pv;
            }
            // Values are read as first, second, third, fourth and then an int, but c_2 receives
            // them as first, second, fourth, third.
            case 8: {
                n_2 first = (n_2) in.readParcelable(n_2.class.getClassLoader());
                n_2 second = (n_2) in.readParcelable(n_2.class.getClassLoader());
                n_2 third = (n_2) in.readParcelable(n_2.class.getClassLoader());
                b_2 fourth = (b_2) in.readParcelable(b_2.class.getClassLoader());
                return new c_2(first, second, fourth, third, in.readInt());
            }
            case 9:
                // d_2 is rebuilt from a single long.
                return new d_2(in.readLong());
            case 10:
                // Java evaluates arguments left to right, so the first int in the stream becomes
                // the first argument of n_2.a.
                return n_2.a(in.readInt(), in.readInt());
            case 11:
                // Four ints are passed in stream order.
                return new com.google.android.material.timepicker.n_2(in.readInt(), in.readInt(), in.readInt(), in.readInt());
            // Any kind not listed, such as 12 or -1, reads a tagged stream whose only used field,
            // id 2, holds a Bundle read by i_2.b; all other ids are skipped.
            default: {
                int end12 = com.facebook.appevents.i_2.C(in);
                Bundle extras = null;
                while (in.dataPosition() < end12) {
                    int h = in.readInt();
                    if ((char) h != 2) {
                        com.facebook.appevents.i_2.B(h, in);
                    } else {
                        extras = com.facebook.appevents.i_2.b(h, in);
                    }
                }
                com.facebook.appevents.i_2.j(end12, in);
                // extras stays null when field 2 is absent.
                return new BundleHolder(extras);
            }
        }
    }

    /**
     * Mirrors createFromParcel's switch; if the two switches mapped a kind to different types,
     * newArray would return arrays of the wrong element type.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: return new SimpleRecord[size];
            case 1: return new ExtendedRecord[size];
            case 2: return new IntentResult[size];
            case 3: return new ListResult[size];
            case 4: return new ResultWithAccount[size];
            case 5: return new ResultWithStatus[size];
            case 6: return new DisplayOptions[size];
            case 7: return new ParcelableValue[size];
            case 8: return new c_2[size];
            case 9: return new d_2[size];
            case 10: return new n_2[size];
            case 11: return new com.google.android.material.timepicker.n_2[size];
            // Like the reader's default, any unlisted kind yields BundleHolder.
            default: return new BundleHolder[size];
        }
    }
}
