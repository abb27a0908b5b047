/*
 * Defines a multi-interface object whose get() returns a new UptimeClock(1) by default, or
 * SchemaManager.SCHEMA_VERSION for classId 1. Static helpers treat plain Objects as zzlg maps:
 * they read or clear the zzb flag and merge one map into another, copying the target first when
 * its flag is false. Two helpers end in NoSuchMethodError.
 */
package okhttp3;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.common.zzd;
import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.internal.measurement.zzle;
import com.google.android.gms.internal.measurement.zzlg;
import com.google.protobuf.ByteString$ByteArrayCopier;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import okhttp3.internal.http2.PushObserver;

/**
 * One class serves several unrelated interfaces; only get() reads classId.
 */
public final class Dns$1 implements Factory, zas, zaq, zzd, zzdb, com.google.android.gms.stats.zzd, ByteString$ByteArrayCopier, Authenticator, Dns, PushObserver {
    // Selects what get() returns.
    public int classId;

    /**
     * With 9, get() returns a new UptimeClock(1).
     */
    public Dns$1() {
        this.classId = 9;
    }

    /**
     * Returns true exactly when the map's zzb flag is false; zzc sets that flag to false.
     */
    public static boolean zzf(Object map) {
        return !((zzlg)map).zzb;
    }

    public static void zzc(Object map) {
        ((zzlg)map).zzb = false;
    }

    public Dns$1(int classId) {
        this.classId = classId;
    }

    public Dns$1(int classId, int ignored) {
        // ids 14 to 22 are kept, every other id becomes 11
        this(classId >= 14 && classId <= 22 ? classId : 11);
    }

    public Dns$1(int classId, Object ignored) {
        this.classId = classId;
    }

    public Dns$1(Object ignored) {
        this(6);
    }

    /**
     * Which overload runs depends only on the argument's static type; the argument itself is
     * unused.
     */
    public Dns$1(Dns$1$$ExternalSynthetic$IA0 ignored) {
        this(7);
    }

    public Dns$1(Dns$1$$ExternalSynthetic$IA1 ignored) {
        this(13);
    }

    public static zzlg zzb() {
        return zzlg.zza.zzb();
    }

    public static zzlg zzd(Object map) {
        return (zzlg) map;
    }

    /**
     * A non-zzle argument fails with ClassCastException before the NoSuchMethodError.
     */
    public static void zza$1(final Object metadata) {
        final zzle entryType = (zzle) metadata;
        throw new NoSuchMethodError();
    }

    public static void zza(final Object map, final Object metadata) {
        final zzlg entries = (zzlg) map;
        final zzle entryType = (zzle) metadata;
        // An empty map returns normally. A non-empty one reads its first entry and then throws
        // NoSuchMethodError.
        if (entries.isEmpty()) {
            return;
        }
        final Iterator iterator = entries.entrySet().iterator();
        if (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
    }

    // Copies target first when its zzb flag is off, then adds every entry of source.
    public static zzlg zza_3(final Object target, final Object source) {
        zzlg merged = (zzlg) target;
        final zzlg additions = (zzlg) source;
        // An empty source returns target unchanged, without copying it or calling zze.
        if (!additions.isEmpty()) {
            if (!merged.zzb) {
                merged = merged.zzb();
            }
            merged.zze();
            if (!additions.isEmpty()) {
                merged.putAll(additions);
            }
        }
        return merged;
    }

    @Override
    public byte[] copyFrom(final byte[] bytes, final int offset, final int length) {
        // Arrays.copyOfRange pads past the array end with zeros instead of throwing. For a 4-byte
        // array, offset 2 and length 3 give bytes 2, 3 and a 0.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public Object get() {
        switch (this.classId) {
            case 1:
                return SchemaManager.SCHEMA_VERSION;
            default:
                return new UptimeClock(1);
        }
    }
}
