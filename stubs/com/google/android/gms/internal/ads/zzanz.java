// Stand-in for Google Mobile Ads internals (not served, obfuscated): reads the clock reference (PCR) of an MPEG transport stream packet.
package com.google.android.gms.internal.ads;

public final class zzanz {
    /** The 33-bit PCR base of the packet at start when it carries pid and a PCR, else the unset time. */
    public static long zzb(zzdy packet, int start, int pid) {
        byte[] d = packet.zzd;
        int packetPid = (d[start + 1] & 0x1F) << 8 | (d[start + 2] & 0xFF);
        if (packetPid != pid || (d[start + 3] & 0x20) == 0 || (d[start + 4] & 0xFF) < 7 || (d[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        return (d[start + 6] & 0xFFL) << 25 | (d[start + 7] & 0xFFL) << 17 | (d[start + 8] & 0xFFL) << 9
                | (d[start + 9] & 0xFFL) << 1 | (d[start + 10] & 0xFFL) >> 7;
    }
}
