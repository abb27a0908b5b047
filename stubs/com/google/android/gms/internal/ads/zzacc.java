// Stand-in for Google Mobile Ads internals (not served, obfuscated): an input stream held in memory, read at zzd and peeked zzf bytes further.
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

public class zzacc {
    private final byte[] data;
    /** The stream length. */
    public long zzc;
    /** The read position. */
    public long zzd;
    /** How far the peek position lies past the read position. */
    public int zzf;

    public zzacc(byte[] data) {
        this.data = data;
        this.zzc = data.length;
    }

    /** The peek position. */
    public long zze() {
        return zzd + zzf;
    }

    public void zzl(int length, boolean allowEndOfInput) throws IOException {
        if (zze() + length > zzc && !allowEndOfInput) {
            throw new EOFException();
        }
        zzf = (int) (Math.min(zze() + length, zzc) - zzd);
    }

    public void zzm(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (zze() + length > zzc) {
            throw new EOFException();
        }
        System.arraycopy(data, (int) zze(), target, offset, length);
        zzf += length;
    }

    /** Peeks up to length bytes; -1 at the end of the stream. */
    public int zzb(byte[] target, int offset, int length) {
        int count = (int) Math.min(length, zzc - zze());
        if (count <= 0) {
            return -1;
        }
        System.arraycopy(data, (int) zze(), target, offset, count);
        zzf += count;
        return count;
    }
}
