package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static helpers for reading and writing baseline profile bytes, for editing German verb-form
 * strings, for script array reduce and filter, for grouping layout widgets into sets and for
 * finding a NavController, plus abstract drag and entry callbacks that subclasses fill in. The
 * only mutable static state is canUseThemeWrapper.
 */
public abstract class BaselineProfileCodec {
    public static final byte[] METADATA_MAGIC;
    public static final byte[] PROFILE_MAGIC;
    /**
     * Set to false after NoClassDefFoundError in getThemedDrawable. It is volatile so other
     * threads see that and skip the themed path. Nothing in this class sets it back to true.
     */
    public static volatile boolean canUseThemeWrapper;

    static {
        canUseThemeWrapper = true;
        PROFILE_MAGIC = new byte[]{112, 114, 111, 0};
        METADATA_MAGIC = new byte[]{112, 114, 109, 0};
    }

    /**
     * Bundle takes only an ArrayList. Any other List is copied into a new one, and an ArrayList is
     * passed without copying.
     */
    public static final void putStringList(Bundle outState, String key, List list) {
        outState.putStringArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
    }

    /**
     * Values are stored as deltas from the previous one, starting at 0, and summed as they are
     * read. For example, reads 3, 2, 5 give {3, 5, 10}. A size of 0 returns an empty array without
     * reading.
     */
    public static int[] readDeltaIndices(ByteArrayInputStream inputStream, int size) throws IOException {
        int[] res = new int[size];
        int idx = 0;
        for (int k = 0; k < size; k++) {
            idx += (int) CoroutineHandlers.q(inputStream, 2);
            res[k] = idx;
        }
        return res;
    }

    /**
     * Chooses the parser by version. For ProfileVersions.z, a sub_version equal to
     * ProfileVersions.u is refused with a rebuild message. For ProfileVersions.A, sub_version is
     * passed on to readDexMetadataWithKeys. Every rejected input is logged and returns null, so
     * callers must handle null as well as an empty array.
     */
    public static DexFileProfile[] readMetadata(FileInputStream profileInputStream, byte[] version, byte[] sub_version, DexFileProfile[] dexfileProfiles) throws IOException {
        DexFileProfile[] dexfileMetadataProfiles;
        if (Arrays.equals(version, ProfileVersions.z)) {
            if (!Arrays.equals(ProfileVersions.u, sub_version)) {
                if (Arrays.equals(version, ProfileVersions.z)) {
                    // The z header reads its dex count with 1 as the second argument of q, while
                    // the A branch below uses 2. The two headers are not interchangeable.
                    int numberOfDexFiles = (int) CoroutineHandlers.q(profileInputStream, 1);
                    long uncompressedSize = CoroutineHandlers.q(profileInputStream, 4);
                    // The header order is count, uncompressed size, then the compressed length
                    // read here as an argument. Java evaluates it before p runs.
                    byte[] compressedData = CoroutineHandlers.p(profileInputStream, (int) CoroutineHandlers.q(profileInputStream, 4), (int) uncompressedSize);
                    // read() returns -1 at end of stream. Only a byte above 0 after the payload
                    // counts as trailing content and rejects the file.
                    if (profileInputStream.read() > 0) {
                        Logger2.k("Content found after the end of file");
                        return null;
                    }
                    // try-with-resources closes the in-memory stream even when parsing throws.
                    try (ByteArrayInputStream stream = new ByteArrayInputStream(compressedData)) {
                        dexfileMetadataProfiles = readDexFileMetadata(stream, numberOfDexFiles, dexfileProfiles);
                    }
                    return dexfileMetadataProfiles;
                }
                Logger2.k("Unsupported meta version");
                return null;
            }
            Logger2.k("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        } else if (Arrays.equals(version, ProfileVersions.A)) {
            int numberOfDexFiles2 = (int) CoroutineHandlers.q(profileInputStream, 2);
            long uncompressedSize2 = CoroutineHandlers.q(profileInputStream, 4);
            byte[] compressedData2 = CoroutineHandlers.p(profileInputStream, (int) CoroutineHandlers.q(profileInputStream, 4), (int) uncompressedSize2);
            if (profileInputStream.read() > 0) {
                Logger2.k("Content found after the end of file");
                return null;
            }
            try (ByteArrayInputStream stream2 = new ByteArrayInputStream(compressedData2)) {
                dexfileMetadataProfiles = readDexMetadataWithKeys(stream2, sub_version, numberOfDexFiles2, dexfileProfiles);
            }
            return dexfileMetadataProfiles;
        } else {
            Logger2.k("Unsupported meta version");
            return null;
        }
    }

    /**
     * Fills e and h of the given profiles in place and returns the same array. First come all key
     * lengths, counts and keys, in dex order, and after them all the index lists in the same
     * order.
     */
    public static DexFileProfile[] readDexFileMetadata(ByteArrayInputStream byteArrayInputStream, int size, DexFileProfile[] dexfileProfiles) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexFileProfile[0];
        }
        // The metadata must list exactly as many dex files as the profile. A mismatch returns null
        // before anything is changed.
        if (size != dexfileProfiles.length) {
            Logger2.k("Mismatched number of dex files found in metadata");
            return null;
        }
        String[] profileKeys = new String[size];
        int[] numMethodsArr = new int[size];
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            int keyLength = (int) CoroutineHandlers.q(byteArrayInputStream, 2);
            numMethodsArr[dexIndex] = (int) CoroutineHandlers.q(byteArrayInputStream, 2);
            profileKeys[dexIndex] = new String(CoroutineHandlers.o(byteArrayInputStream, keyLength), StandardCharsets.UTF_8);
        }
        // Keys are matched by position, not looked up. The first mismatch returns null, but the
        // profiles before it already hold their new e and h.
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            DexFileProfile dexFileProfile = dexfileProfiles[dexIndex];
            if (dexFileProfile.b.equals(profileKeys[dexIndex])) {
                dexFileProfile.e = numMethodsArr[dexIndex];
                dexFileProfile.h = readDeltaIndices(byteArrayInputStream, dexFileProfile.e);
            } else {
                Logger2.k("Order of dexfiles in metadata did not match baseline");
                return null;
            }
        }
        return dexfileProfiles;
    }

    /**
     * Unlike readDexFileMetadata, each record carries its own key and profiles are found by key,
     * so record order need not match. Every record's index list is read to keep the stream
     * aligned. d is set on every match, but e and h are only replaced when subVersion equals
     * ProfileVersions.y.
     */
    public static DexFileProfile[] readDexMetadataWithKeys(ByteArrayInputStream byteArrayInputStream, byte[] subVersion, int size, DexFileProfile[] dexfileProfiles) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexFileProfile[0];
        }
        if (size != dexfileProfiles.length) {
            Logger2.k("Mismatched number of dex files found in metadata");
            return null;
        }
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            // This leading field is read and dropped. It must still be consumed so that the key
            // length that follows lines up.
            CoroutineHandlers.q(byteArrayInputStream, 2);
            int keyLength = (int) CoroutineHandlers.q(byteArrayInputStream, 2);
            String dexKey = new String(CoroutineHandlers.o(byteArrayInputStream, keyLength), StandardCharsets.UTF_8);
            long dexChecksum = CoroutineHandlers.q(byteArrayInputStream, 4);
            int numMethods = (int) CoroutineHandlers.q(byteArrayInputStream, 2);
            DexFileProfile dexFileProfile = null;
            if (dexfileProfiles.length > 0) {
                // Only the part after the first "!" is compared, or after the first ":" when there
                // is no "!". For example, "base.apk!classes2.dex" and "base.apk:classes2.dex" both
                // match "classes2.dex". A separator at index 0 leaves the key whole, because
                // keySplit must be above 0.
                int keySplit = dexKey.indexOf("!");
                if (keySplit < 0) {
                    keySplit = dexKey.indexOf(":");
                }
                String key = keySplit > 0 ? dexKey.substring(keySplit + 1) : dexKey;
                int length = dexfileProfiles.length;
                // The first profile whose b equals the key wins. A later profile with the same b
                // is never matched.
                for (int candidateIndex = 0; candidateIndex < length; candidateIndex++) {
                    DexFileProfile candidate = dexfileProfiles[candidateIndex];
                    if (candidate.b.equals(key)) {
                        dexFileProfile = candidate;
                        break;
                    }
                }
            }
            // One unknown key aborts the read with null. Profiles matched by earlier records keep
            // the values already stored in them.
            if (dexFileProfile == null) {
                Logger2.k("Missing profile key: " + dexKey);
                return null;
            }
            dexFileProfile.d = dexChecksum;
            int[] methodIds = readDeltaIndices(byteArrayInputStream, numMethods);
            if (Arrays.equals(subVersion, ProfileVersions.y)) {
                dexFileProfile.e = numMethods;
                dexFileProfile.h = methodIds;
            }
        }
        return dexfileProfiles;
    }

    /**
     * Only ProfileVersions.v can be read here. Any other subVersion is logged and returns null.
     * apkName goes into every DexFileProfile built from the payload.
     */
    public static DexFileProfile[] readProfile(FileInputStream profileInputStream, byte[] subVersion, String apkName) throws IOException {
        DexFileProfile[] dexFileProfileReadProfileLines;
        if (Arrays.equals(subVersion, ProfileVersions.v)) {
            int numberOfDexFiles = (int) CoroutineHandlers.q(profileInputStream, 1);
            long uncompressedSize = CoroutineHandlers.q(profileInputStream, 4);
            byte[] compressedData = CoroutineHandlers.p(profileInputStream, (int) CoroutineHandlers.q(profileInputStream, 4), (int) uncompressedSize);
            if (profileInputStream.read() > 0) {
                Logger2.k("Content found after the end of file");
                return null;
            }
            try (ByteArrayInputStream stream = new ByteArrayInputStream(compressedData)) {
                dexFileProfileReadProfileLines = readProfileLines(stream, apkName, numberOfDexFiles);
            }
            return dexFileProfileReadProfileLines;
        }
        Logger2.k("Unsupported version");
        return null;
    }

    /**
     * Builds one DexFileProfile per dex from an uncompressed payload. All headers come first.
     * Then, for each dex in header order, comes a block of exactly f bytes walked by the inner
     * loops, then e index deltas, then a bitmap with two bits per method. From the f-byte block
     * only the running index is kept, with flag 1. Every other read inside the block is consumed
     * and discarded.
     */
    public static DexFileProfile[] readProfileLines(ByteArrayInputStream byteArrayInputStream, String apkName, int size) throws IOException {
        // An empty payload returns an empty array even when size is above zero, so callers cannot
        // rely on the result length matching size.
        if (byteArrayInputStream.available() == 0) {
            return new DexFileProfile[0];
        }
        // Every header must be read before any block, because the blocks follow the full run of
        // headers. A second loop therefore walks result in the same order.
        DexFileProfile[] result = new DexFileProfile[size];
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            int keyLength = (int) CoroutineHandlers.q(byteArrayInputStream, 2);
            int numMethods = (int) CoroutineHandlers.q(byteArrayInputStream, 2);
            long methodMapSize = CoroutineHandlers.q(byteArrayInputStream, 4);
            long dexChecksum = CoroutineHandlers.q(byteArrayInputStream, 4);
            long numClasses = CoroutineHandlers.q(byteArrayInputStream, 4);
            result[dexIndex] = new DexFileProfile(apkName, new String(CoroutineHandlers.o(byteArrayInputStream, keyLength), StandardCharsets.UTF_8), dexChecksum, numMethods, (int) methodMapSize, (int) numClasses, new int[numMethods], new TreeMap<>());
        }
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            DexFileProfile dexFileProfile = result[dexIndex];
            int available = byteArrayInputStream.available();
            int sizeClassSetSize = dexFileProfile.f;
            int dexFileMethodCount = dexFileProfile.g;
            TreeMap<Integer, Integer> dexFileProfileClasses = dexFileProfile.i;
            // endPosition is the available() count at which exactly f bytes of the block have been
            // consumed. For example, available 100 and f 40 end the walk at 60.
            int endPosition = available - sizeClassSetSize;
            int lastClassIdx = 0;
            while (byteArrayInputStream.available() > endPosition) {
                // Indices in the block are delta-coded from 0 for each dex, so each read adds to
                // the previous one. For example, reads 4, 1, 3 record 4, 5 and 8. Each index is
                // stored with flag 1.
                lastClassIdx += (int) CoroutineHandlers.q(byteArrayInputStream, 2);
                dexFileProfileClasses.put(lastClassIdx, 1);
                int numberOfMethods = (int) CoroutineHandlers.q(byteArrayInputStream, 2);
                while (numberOfMethods > 0) {
                    CoroutineHandlers.q(byteArrayInputStream, 2);
                    int numFlags = (int) CoroutineHandlers.q(byteArrayInputStream, 1);
                    // A flag count of 6 or 7 is followed by no groups. Any other count is followed
                    // by that many groups, each one read plus a counted run of further reads, and
                    // all of them are skipped.
                    if (numFlags != 6 && numFlags != 7) {
                        while (numFlags > 0) {
                            CoroutineHandlers.q(byteArrayInputStream, 1);
                            for (int methodLineCount = (int) CoroutineHandlers.q(byteArrayInputStream, 1); methodLineCount > 0; methodLineCount--) {
                                CoroutineHandlers.q(byteArrayInputStream, 2);
                            }
                            numFlags--;
                        }
                    }
                    numberOfMethods--;
                }
            }
            // The walk stops at or below endPosition, so the only mismatch possible is an
            // overshoot. It means the entries disagree with f, and the whole parse returns null.
            if (byteArrayInputStream.available() != endPosition) {
                Logger2.k("Read too much data during profile line parse");
                return null;
            }
            // The e index deltas follow the block directly, so this read must come after the walk
            // and before the bitmap.
            dexFileProfile.h = readDeltaIndices(byteArrayInputStream, dexFileProfile.e);
            // The bitmap holds two bits per method, rounded up to whole bytes. For example, g = 10
            // needs 20 bits, (20 + 7) & -8 = 24, and 24 / 8 = 3 bytes.
            BitSet bitset = BitSet.valueOf(CoroutineHandlers.o(byteArrayInputStream, (((dexFileMethodCount * 2) + 7) & -8) / 8));
            for (int methodIdx = 0; methodIdx < dexFileMethodCount; methodIdx++) {
                // Bit i in the first half adds flag 2 and bit g + i adds flag 4. Methods with
                // neither bit stay out of the map. An entry already present from the block keeps
                // flag 1, because the new flags are OR-ed in.
                boolean bitSet = bitset.get(methodIdx);
                int flags = 0;
                if (bitSet) {
                    flags = 0 | 2;
                }
                if (bitset.get(methodIdx + dexFileMethodCount)) {
                    flags |= 4;
                }
                if (flags != 0) {
                    Integer num = dexFileProfileClasses.get(methodIdx);
                    if (num == null) {
                        num = 0;
                    }
                    dexFileProfileClasses.put(methodIdx, Integer.valueOf(num | flags));
                }
            }
        }
        return result;
    }

    /**
     * Returns s unchanged unless o52.S matches "sich ". Only then is StringOps.O applied with an
     * empty replacement.
     */
    public static String removeSichPrefix(String s) {
        if (o52.S(s, "sich ")) {
            return StringOps.O(s, "sich ", "");
        }
        return s;
    }

    /**
     * arrayList and arrayList2 are parallel: entry i of each forms one from/to pair, so arrayList2
     * must be at least as long. A pair is skipped when either side is empty or o52.S finds no
     * match for from in the original verbForm. The test uses the unchanged verbForm while edits go
     * to currentForm2, so an earlier replacement never enables a later pair.
     */
    public static String applyReplacements(String verbForm, ArrayList arrayList, ArrayList arrayList2) {
        int size = arrayList.size();
        String currentForm2 = verbForm;

        for (int i = 0; i < size; i++) {
            String from = (String) arrayList.get(i);
            String to = (String) arrayList2.get(i);

            if (from.length() == 0 || to.length() == 0 || !o52.S(verbForm, from)) {
                continue;
            }

            // Check if the form contains " / "
            if (o52.S(currentForm2, " / ")) {
                // When currentForm2 matches " / ", this pair goes through StringOps.O instead of
                // the single-occurrence splice below.
                currentForm2 = StringOps.O(currentForm2, from, to);
            } else {
                // Use first found index
                int startIndex = o52.V(currentForm2, from, 0, 2);

                if (startIndex >= 0) {
                    int endIndex = from.length() + startIndex;
                    // With non-negative startIndex and length, this can only hold if the sum
                    // overflows int. It hands the two indices to of1.h and returns null.
                    if (endIndex < startIndex) {
                        of1.h("End index (", endIndex, ") is less than start index (", startIndex);
                        return null;
                    }
                    // Only the first occurrence is replaced
                    currentForm2 = currentForm2.substring(0, startIndex) + to + currentForm2.subSequence(endIndex, currentForm2.length());
                }
            }

            // Unless verbForm matches "/", the first pair that passes the skip test ends the
            // method, and later pairs never apply.
            if (!o52.S(verbForm, "/")) {
                return currentForm2;
            }
        }

        return currentForm2;
    }

    /**
     * Does nothing unless o52.S matches "·" in prefix. firstForm is the result of o52.g0(prefix,
     * "·") with removeSichPrefix applied. Forms equal to "-" are placeholders and are skipped. c,
     * e and the groups H–M, f0–k0 and D0–I0 are passed through StringOps.O with "·" and no "-"
     * check.
     */
    public static void applyPrefixToForms(VerbDetails ff, String prefix) {
        if (o52.S(prefix, "·")) {
            String firstForm = removeSichPrefix(o52.g0(prefix, "·"));
            ff.c = StringOps.O(ff.c, "·", "");
            ff.e = StringOps.O(ff.e, "·", "");

            // g, h and i each go through StringOps.O with firstForm + "·", then cx.f, then
            // StringOps.O with "!", and end with "!" appended. The other guarded fields skip the
            // two "!" steps.
            if (!ff.g.contentEquals("-")) {
                ff.g = StringOps.O(ff.g, firstForm + "·", "");
                ff.g = cx.f(ff.g, " ", firstForm);
                ff.g = StringOps.O(ff.g, "!", "");
                ff.g = ff.g + "!";
            }

            if (!ff.h.contentEquals("-")) {
                ff.h = StringOps.O(ff.h, firstForm + "·", "");
                ff.h = cx.f(ff.h, " ", firstForm);
                ff.h = StringOps.O(ff.h, "!", "");
                ff.h = ff.h + "!";
            }

            if (!ff.i.contentEquals("-")) {
                ff.i = StringOps.O(ff.i, firstForm + "·", "");
                ff.i = cx.f(ff.i, " ", firstForm);
                ff.i = StringOps.O(ff.i, "!", "");
                ff.i = ff.i + "!";
            }

            if (!ff.j.contentEquals("-")) {
                ff.j = StringOps.O(ff.j, firstForm + "·", "");
                ff.j = cx.f(ff.j, " ", firstForm);
            }

            if (!ff.k.contentEquals("-")) {
                ff.k = StringOps.O(ff.k, firstForm + "·", "");
                ff.k = cx.f(ff.k, " ", firstForm);
            }

            if (!ff.l.contentEquals("-")) {
                ff.l = StringOps.O(ff.l, firstForm + "·", "");
                ff.l = cx.f(ff.l, " ", firstForm);
            }

            if (!ff.m.contentEquals("-")) {
                ff.m = StringOps.O(ff.m, firstForm + "·", "");
                ff.m = cx.f(ff.m, " ", firstForm);
            }

            if (!ff.n.contentEquals("-")) {
                ff.n = StringOps.O(ff.n, firstForm + "·", "");
                ff.n = cx.f(ff.n, " ", firstForm);
            }

            if (!ff.o.contentEquals("-")) {
                ff.o = StringOps.O(ff.o, firstForm + "·", "");
                ff.o = cx.f(ff.o, " ", firstForm);
            }

            if (!ff.p.contentEquals("-")) {
                ff.p = StringOps.O(ff.p, firstForm + "·", "");
                ff.p = cx.f(ff.p, " ", firstForm);
            }

            if (!ff.q.contentEquals("-")) {
                ff.q = StringOps.O(ff.q, firstForm + "·", "");
                ff.q = cx.f(ff.q, " ", firstForm);
            }

            if (!ff.r.contentEquals("-")) {
                ff.r = StringOps.O(ff.r, firstForm + "·", "");
                ff.r = cx.f(ff.r, " ", firstForm);
            }

            if (!ff.s.contentEquals("-")) {
                ff.s = StringOps.O(ff.s, firstForm + "·", "");
                ff.s = cx.f(ff.s, " ", firstForm);
            }

            if (!ff.t.contentEquals("-")) {
                ff.t = StringOps.O(ff.t, firstForm + "·", "");
                ff.t = cx.f(ff.t, " ", firstForm);
            }

            if (!ff.u.contentEquals("-")) {
                ff.u = StringOps.O(ff.u, firstForm + "·", "");
                ff.u = cx.f(ff.u, " ", firstForm);
            }

            // These six fields have no "-" check and no firstForm step. Only "·" is handed to
            // StringOps.O.
            ff.H = StringOps.O(ff.H, "·", "");
            ff.I = StringOps.O(ff.I, "·", "");
            ff.J = StringOps.O(ff.J, "·", "");
            ff.K = StringOps.O(ff.K, "·", "");
            ff.L = StringOps.O(ff.L, "·", "");
            ff.M = StringOps.O(ff.M, "·", "");

            if (!ff.T.contentEquals("-")) {
                ff.T = StringOps.O(ff.T, firstForm + "·", "");
                ff.T = cx.f(ff.T, " ", firstForm);
            }

            if (!ff.U.contentEquals("-")) {
                ff.U = StringOps.O(ff.U, firstForm + "·", "");
                ff.U = cx.f(ff.U, " ", firstForm);
            }

            if (!ff.V.contentEquals("-")) {
                ff.V = StringOps.O(ff.V, firstForm + "·", "");
                ff.V = cx.f(ff.V, " ", firstForm);
            }

            if (!ff.W.contentEquals("-")) {
                ff.W = StringOps.O(ff.W, firstForm + "·", "");
                ff.W = cx.f(ff.W, " ", firstForm);
            }

            if (!ff.X.contentEquals("-")) {
                ff.X = StringOps.O(ff.X, firstForm + "·", "");
                ff.X = cx.f(ff.X, " ", firstForm);
            }

            if (!ff.Y.contentEquals("-")) {
                ff.Y = StringOps.O(ff.Y, firstForm + "·", "");
                ff.Y = cx.f(ff.Y, " ", firstForm);
            }

            ff.f0 = StringOps.O(ff.f0, "·", "");
            ff.g0 = StringOps.O(ff.g0, "·", "");
            ff.h0 = StringOps.O(ff.h0, "·", "");
            ff.i0 = StringOps.O(ff.i0, "·", "");
            ff.j0 = StringOps.O(ff.j0, "·", "");
            ff.k0 = StringOps.O(ff.k0, "·", "");

            if (!ff.r0.contentEquals("-")) {
                ff.r0 = StringOps.O(ff.r0, firstForm + "·", "");
                ff.r0 = cx.f(ff.r0, " ", firstForm);
            }

            if (!ff.s0.contentEquals("-")) {
                ff.s0 = StringOps.O(ff.s0, firstForm + "·", "");
                ff.s0 = cx.f(ff.s0, " ", firstForm);
            }

            if (!ff.t0.contentEquals("-")) {
                ff.t0 = StringOps.O(ff.t0, firstForm + "·", "");
                ff.t0 = cx.f(ff.t0, " ", firstForm);
            }

            if (!ff.u0.contentEquals("-")) {
                ff.u0 = StringOps.O(ff.u0, firstForm + "·", "");
                ff.u0 = cx.f(ff.u0, " ", firstForm);
            }

            if (!ff.v0.contentEquals("-")) {
                ff.v0 = StringOps.O(ff.v0, firstForm + "·", "");
                ff.v0 = cx.f(ff.v0, " ", firstForm);
            }

            if (!ff.w0.contentEquals("-")) {
                ff.w0 = StringOps.O(ff.w0, firstForm + "·", "");
                ff.w0 = cx.f(ff.w0, " ", firstForm);
            }

            ff.D0 = StringOps.O(ff.D0, "·", "");
            ff.E0 = StringOps.O(ff.E0, "·", "");
            ff.F0 = StringOps.O(ff.F0, "·", "");
            ff.G0 = StringOps.O(ff.G0, "·", "");
            ff.H0 = StringOps.O(ff.H0, "·", "");
            ff.I0 = StringOps.O(ff.I0, "·", "");
        }
    }

    /**
     * Calls setText only when the content differs, which avoids setText and the TextWatcher
     * callbacks it fires for an unchanged value. A String is compared char by char against the
     * current text. A null text with an empty current text counts as unchanged.
     */
    public static void setTextIfChanged(TextView v, String text) {
        CharSequence oldText = v.getText();
        // Passing the same object returns at once by reference. A null text with a non-empty
        // current text goes on to the comparison and ends in setText(null).
        if (text != oldText && (text != null || oldText.length() != 0)) {
            boolean equals = false;
            if (!(((Object) text) instanceof Spanned)) {
                if ((text == null) == (oldText == null)) {
                    if (text != null) {
                        int length = text.length();
                        if (length == oldText.length()) {
                            equals = true;
                            int charIndex = 0;
                            while (true) {
                                if (charIndex >= length) {
                                    break;
                                } else if (text.charAt(charIndex) != oldText.charAt(charIndex)) {
                                    equals = false;
                                    break;
                                } else {
                                    charIndex++;
                                }
                            }
                        }
                    } else {
                        equals = true;
                    }
                }
            } else if (text.equals(oldText)) {
                equals = true;
            }
            if (!equals) {
                v.setText(text);
            }
        }
    }

    /**
     * Writes the profile body for subVersion and returns false only for an unknown subVersion.
     * Supported values are ProfileVersions.u (sectioned), v and w (through buildProfileBytes and
     * CoroutineHandlers.e), and x and y (flat). Any throwable is rethrown through sneakyThrow, so
     * checked exceptions escape undeclared.
     */
    public static boolean writeProfile(ByteArrayOutputStream byteArrayOutputStream, byte[] subVersion, DexFileProfile[] dexFileProfiles) {
        try {
            final byte[] plainVersion = ProfileVersions.y;
            final byte[] classFlagVersion = ProfileVersions.x;
            final byte[] sectionedVersion = ProfileVersions.u;
            // Every section is built in memory before anything is written. The table written first
            // needs each section's final length to compute the offsets.
            if (Arrays.equals(subVersion, sectionedVersion)) {
                ArrayList sections = new ArrayList(3);
                ArrayList bytes = new ArrayList(3);

                ProfileSection dexFilesSection;
                try (ByteArrayOutputStream metaOutputStream = new ByteArrayOutputStream()) {
                    CoroutineHandlers.x(metaOutputStream, dexFileProfiles.length);
                    // metaSize starts at 2 for the count written above. Each dex then adds 14
                    // (three w calls of width 4 plus one x) and the key's UTF-8 length. The check
                    // below throws if the stream differs.
                    int metaSize = 2;
                    for (int dexIndex = 0; dexIndex < dexFileProfiles.length; dexIndex++) {
                        final DexFileProfile dexFileProfile = dexFileProfiles[dexIndex];
                        CoroutineHandlers.w(metaOutputStream, dexFileProfile.c, 4);
                        CoroutineHandlers.w(metaOutputStream, dexFileProfile.d, 4);
                        CoroutineHandlers.w(metaOutputStream, dexFileProfile.g, 4);
                        String profileKey = buildProfileKey(dexFileProfile.a, dexFileProfile.b, sectionedVersion);
                        metaSize += 14;
                        // The length is measured in UTF-8 bytes, not chars, because those bytes
                        // are what gets written. A non-ASCII key would otherwise fail the size
                        // check.
                        int utf8ProfileKeyLength = profileKey.getBytes(StandardCharsets.UTF_8).length;
                        CoroutineHandlers.x(metaOutputStream, utf8ProfileKeyLength);
                        metaSize += utf8ProfileKeyLength;
                        metaOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
                    }
                    byte[] buffer = metaOutputStream.toByteArray();
                    if (metaSize != buffer.length) {
                        throw new IllegalStateException("Expected size " + metaSize + ", does not match actual size " + buffer.length);
                    }
                    // This section passes false. The two that follow pass true, which sends them
                    // through CoroutineHandlers.e in the table loop below.
                    dexFilesSection = new ProfileSection(buffer, 1, false);
                }
                sections.add(dexFilesSection);

                ProfileSection classesSection;
                try (ByteArrayOutputStream dexOutputStream = new ByteArrayOutputStream()) {
                    int classesSize = 0;
                    for (int dexIndex = 0; dexIndex < dexFileProfiles.length; dexIndex++) {
                        DexFileProfile dexFileProfile = dexFileProfiles[dexIndex];
                        CoroutineHandlers.x(dexOutputStream, dexIndex);
                        // Each dex counts 4 bytes for the dex index and count, then 2 per index.
                        // The count uses e, so h.length must equal e or the size check throws.
                        classesSize += 4;
                        CoroutineHandlers.x(dexOutputStream, dexFileProfile.e);
                        classesSize += dexFileProfile.e * 2;
                        int previousIdx = 0;
                        for (int idx : dexFileProfile.h) {
                            // h is written as deltas, so it must be ascending. A drop would
                            // produce a negative delta.
                            CoroutineHandlers.x(dexOutputStream, idx - previousIdx);
                            previousIdx = idx;
                        }
                    }
                    byte[] buf2 = dexOutputStream.toByteArray();
                    if (classesSize != buf2.length) {
                        throw new IllegalStateException("Expected size " + classesSize + ", does not match actual size " + buf2.length);
                    }
                    classesSection = new ProfileSection(buf2, 3, true);
                }
                sections.add(classesSection);

                ProfileSection methodsSection;
                try (ByteArrayOutputStream baos3 = new ByteArrayOutputStream()) {
                    int methodsSize = 0;
                    for (int dexIndex = 0; dexIndex < dexFileProfiles.length; dexIndex++) {
                        final DexFileProfile dexFileProfile = dexFileProfiles[dexIndex];
                        TreeMap<Integer, Integer> methods = dexFileProfile.i;
                        // methodFlags is the OR of every flag used by any method of this dex. It
                        // decides both the bitmap rows and the flag field written below.
                        int methodFlags = 0;
                        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
                            methodFlags |= entry.getValue().intValue();
                        }
                        byte[] bytes2;
                        try (ByteArrayOutputStream baos2 = new ByteArrayOutputStream()) {
                            writeMethodBitmap(baos2, methodFlags, dexFileProfile);
                            bytes2 = baos2.toByteArray();
                        }
                        byte[] bytes3;
                        try (ByteArrayOutputStream baos2 = new ByteArrayOutputStream()) {
                            writeMethodIndices(baos2, dexFileProfile);
                            bytes3 = baos2.toByteArray();
                        }
                        CoroutineHandlers.x(baos3, dexIndex);
                        // blockSize covers the 2-byte flag field, the bitmap and the index list.
                        // The dex index and the blockSize field itself are the 6 bytes added
                        // separately.
                        int blockSize = bytes2.length + 2 + bytes3.length;
                        methodsSize += 6;
                        CoroutineHandlers.w(baos3, blockSize, 4);
                        CoroutineHandlers.x(baos3, methodFlags);
                        baos3.write(bytes2);
                        baos3.write(bytes3);
                        methodsSize += blockSize;
                    }
                    byte[] buf3 = baos3.toByteArray();
                    if (methodsSize != buf3.length) {
                        throw new IllegalStateException("Expected size " + methodsSize + ", does not match actual size " + buf3.length);
                    }
                    methodsSection = new ProfileSection(buf3, 4, true);
                }
                sections.add(methodsSection);

                // Offsets assume 12 bytes before the first table entry and 16 per entry (four
                // width-4 fields). With three sections, the first section's data starts at 12 + 48
                // = 60.
                long offset = 12L + sections.size() * 16;
                CoroutineHandlers.w(byteArrayOutputStream, sections.size(), 4);
                for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
                    ProfileSection section = (ProfileSection) sections.get(sectionIndex);
                    long sectionType = 0;
                    int type = section.a;
                    byte[] sectionBytes = section.b;
                    // Section types 1 to 5 are stored as 0 to 4. Any other type reaches throw
                    // null, which raises a NullPointerException.
                    switch (type) {
                        case 1:
                            sectionType = 0;
                            break;
                        case 2:
                            sectionType = 1;
                            break;
                        case 3:
                            sectionType = 2;
                            break;
                        case 4:
                            sectionType = 3;
                            break;
                        case 5:
                            sectionType = 4;
                            break;
                        default:
                            throw null;
                    }
                    CoroutineHandlers.w(byteArrayOutputStream, sectionType, 4);
                    CoroutineHandlers.w(byteArrayOutputStream, offset, 4);
                    // Sections flagged true store the length of CoroutineHandlers.e's result, then
                    // the original length. Others store their own length, then 0. offset advances
                    // by the stored length, so it always matches the bytes queued in bytes.
                    if (section.c) {
                        long len = sectionBytes.length;
                        byte[] bytes4 = CoroutineHandlers.e(sectionBytes);
                        bytes.add(bytes4);
                        CoroutineHandlers.w(byteArrayOutputStream, bytes4.length, 4);
                        CoroutineHandlers.w(byteArrayOutputStream, len, 4);
                        offset += (long) bytes4.length;
                    } else {
                        bytes.add(sectionBytes);
                        CoroutineHandlers.w(byteArrayOutputStream, sectionBytes.length, 4);
                        CoroutineHandlers.w(byteArrayOutputStream, 0, 4);
                        offset += (long) sectionBytes.length;
                    }
                }
                // Section bytes are written only after the whole table, in table order, which is
                // the order the offsets were summed in.
                for (int sectionIndex = 0; sectionIndex < bytes.size(); sectionIndex++) {
                    byteArrayOutputStream.write((byte[]) bytes.get(sectionIndex));
                }
            } else if (Arrays.equals(subVersion, ProfileVersions.v)) {
                // Writes the dex count, the length of profileData, the length of the result of
                // CoroutineHandlers.e, and then that result.
                byte[] profileData = buildProfileBytes(dexFileProfiles, ProfileVersions.v);
                CoroutineHandlers.w(byteArrayOutputStream, dexFileProfiles.length, 1);
                CoroutineHandlers.w(byteArrayOutputStream, profileData.length, 4);
                byte[] compressedProfileData = CoroutineHandlers.e(profileData);
                CoroutineHandlers.w(byteArrayOutputStream, compressedProfileData.length, 4);
                byteArrayOutputStream.write(compressedProfileData);
            } else if (Arrays.equals(subVersion, classFlagVersion)) {
                CoroutineHandlers.w(byteArrayOutputStream, dexFileProfiles.length, 1);
                for (DexFileProfile dexfileProfile : dexFileProfiles) {
                    TreeMap<Integer, Integer> classes = dexfileProfile.i;
                    // 4 bytes per entry of i, matching the key-and-0 pair written for it below.
                    int classesSize = classes.size() * 4;
                    String profileKey = buildProfileKey(dexfileProfile.a, dexfileProfile.b, classFlagVersion);
                    CoroutineHandlers.x(byteArrayOutputStream, profileKey.getBytes(StandardCharsets.UTF_8).length);
                    CoroutineHandlers.x(byteArrayOutputStream, dexfileProfile.h.length);
                    CoroutineHandlers.w(byteArrayOutputStream, classesSize, 4);
                    CoroutineHandlers.w(byteArrayOutputStream, dexfileProfile.c, 4);
                    byteArrayOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
                    for (Integer idx : classes.keySet()) {
                        CoroutineHandlers.x(byteArrayOutputStream, idx);
                        CoroutineHandlers.x(byteArrayOutputStream, 0);
                    }
                    for (int idx : dexfileProfile.h) {
                        CoroutineHandlers.x(byteArrayOutputStream, idx);
                    }
                }
            } else if (Arrays.equals(subVersion, ProfileVersions.w)) {
                byte[] profileData2 = buildProfileBytes(dexFileProfiles, ProfileVersions.w);
                CoroutineHandlers.w(byteArrayOutputStream, dexFileProfiles.length, 1);
                CoroutineHandlers.w(byteArrayOutputStream, profileData2.length, 4);
                byte[] compressedProfileData2 = CoroutineHandlers.e(profileData2);
                CoroutineHandlers.w(byteArrayOutputStream, compressedProfileData2.length, 4);
                byteArrayOutputStream.write(compressedProfileData2);
            } else if (!Arrays.equals(subVersion, plainVersion)) {
                return false;
            } else {
                CoroutineHandlers.x(byteArrayOutputStream, dexFileProfiles.length);
                for (DexFileProfile dexfileProfile : dexFileProfiles) {
                    TreeMap<Integer, Integer> classes = dexfileProfile.i;
                    String profileKey = buildProfileKey(dexfileProfile.a, dexfileProfile.b, plainVersion);
                    CoroutineHandlers.x(byteArrayOutputStream, profileKey.getBytes(StandardCharsets.UTF_8).length);
                    CoroutineHandlers.x(byteArrayOutputStream, classes.size());
                    CoroutineHandlers.x(byteArrayOutputStream, dexfileProfile.h.length);
                    CoroutineHandlers.w(byteArrayOutputStream, dexfileProfile.c, 4);
                    byteArrayOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
                    for (Integer idx : classes.keySet()) {
                        CoroutineHandlers.x(byteArrayOutputStream, idx);
                    }
                    for (int idx : dexfileProfile.h) {
                        CoroutineHandlers.x(byteArrayOutputStream, idx);
                    }
                }
            }
            return true;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True when either mode is 1 or 2, or is 4 while its own state is not 2. The first and second
     * pairs are tested the same way.
     */
    public static boolean isFlagged(int firstState, int secondState, int firstMode, int secondMode) {
        return firstMode == 1 || firstMode == 2 || (firstMode == 4 && firstState != 2)
                || secondMode == 1 || secondMode == 2 || (secondMode == 4 && secondState != 2);
    }

    /**
     * Writes, in order, the flag-1 index list, the deltas of h and a bitmap of two bits per
     * method: flag 2 in bits [0, g) and flag 4 in bits [g, 2g). buildProfileBytes counts this as f
     * + 2·e + bitmap bytes. So f must equal 4 bytes per flag-1 entry, and e must equal h.length.
     */
    public static void writeHotFlags(ByteArrayOutputStream byteArrayOutputStream, DexFileProfile dex) throws IOException {
        writeMethodIndices(byteArrayOutputStream, dex);
        int numMethods = dex.g;
        int previousIdx = 0;
        for (int idx : dex.h) {
            CoroutineHandlers.x(byteArrayOutputStream, idx - previousIdx);
            previousIdx = idx;
        }
        // This uses the same rounding as the reader. For example, g = 13 gives 26 bits, (26 + 7) &
        // -8 = 32, so the buffer is 4 bytes.
        byte[] buffer = new byte[(((numMethods * 2) + 7) & -8) / 8];
        TreeMap<Integer, Integer> methods = dex.i;
        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
            int methodIdx = entry.getKey();
            int flags = entry.getValue();
            if ((flags & 2) != 0) {
                // Keys of i must lie in [0, g). A larger key sets a bit in the flag-4 half, or
                // past the buffer, which throws ArrayIndexOutOfBoundsException.
                buffer[methodIdx / 8] |= (byte) (1 << (methodIdx % 8));
            }
            if ((flags & 4) != 0) {
                int offset = methodIdx + numMethods;
                buffer[offset / 8] |= (byte) (1 << (offset % 8));
            }
        }
        byteArrayOutputStream.write(buffer);
    }

    /**
     * Writes 16 fixed bytes followed by the UTF-8 key. buildProfileBytes counts exactly this as
     * name.length + 14 + 2, so the two must change together.
     */
    public static void writeHeader(ByteArrayOutputStream byteArrayOutputStream, DexFileProfile dex, String profileKey) throws IOException {
        int profileKeyLength = profileKey.getBytes(StandardCharsets.UTF_8).length;

        CoroutineHandlers.x(byteArrayOutputStream, profileKeyLength);
        CoroutineHandlers.x(byteArrayOutputStream, dex.e);
        CoroutineHandlers.w(byteArrayOutputStream, dex.f, 4);
        CoroutineHandlers.w(byteArrayOutputStream, dex.c, 4);
        CoroutineHandlers.w(byteArrayOutputStream, dex.g, 4);
        byteArrayOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes one row of g bits for each flag in methodFlags except flag 1, in ascending flag
     * order. Flag 1 entries go through writeMethodIndices instead. For example, methodFlags 7 with
     * g 10 gives bitCount(7 & -2) = 2 rows, 20 bits and 3 bytes.
     */
    public static void writeMethodBitmap(ByteArrayOutputStream byteArrayOutputStream, int methodFlags, DexFileProfile dex) throws IOException {
        int numMethods = dex.g;
        int i = Integer.bitCount(methodFlags & -2) * numMethods;
        int bitmapIndex = ((i + 7) & -8) / 8;
        byte[] bitmap = new byte[bitmapIndex];
        TreeMap<Integer, Integer> methods = dex.i;
        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
            int methodIdx = entry.getKey();
            int flags = entry.getValue();
            int index = 0;
            for (int flag = 1; flag <= 4; flag <<= 1) {
                // index counts only the flags present in methodFlags. A missing flag 2 therefore
                // moves flag 4 into row 0. With both flags present, flag 4 of method 3 sets bit
                // 1·10 + 3 = 13.
                if (flag != 1 && (methodFlags & flag) != 0) {
                    if ((flags & flag) == flag) {
                        int bitIndex = (index * numMethods) + methodIdx;
                        int byteIndex = bitIndex / 8;
                        bitmap[byteIndex] |= (byte) (1 << (bitIndex % 8));
                    }
                    index++;
                }
            }
        }
        byteArrayOutputStream.write(bitmap);
    }

    /**
     * Writes only the entries carrying flag 1, each as a delta from the previous written key
     * followed by a 0. TreeMap iterates in ascending key order, so the deltas are never negative
     * for non-negative keys.
     */
    public static void writeMethodIndices(ByteArrayOutputStream byteArrayOutputStream, DexFileProfile dex) throws IOException {
        int last = 0;
        TreeMap<Integer, Integer> methods = dex.i;
        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
            int methodIdx = entry.getKey();
            int flags = entry.getValue();
            if ((flags & 1) == 0) {
                continue;
            }
            CoroutineHandlers.x(byteArrayOutputStream, methodIdx - last);
            CoroutineHandlers.x(byteArrayOutputStream, 0);
            last = methodIdx;
        }
    }

    /**
     * Control characters and quotes get named escapes, and printable ASCII from 32 to 126 is
     * copied as is. Every other byte becomes a backslash and three octal digits. The masks keep
     * only the low 8 bits of the signed byte, so byte -1 gives \377 and byte 0 gives \000.
     */
    public static String escapeBytes(ByteSequence byteString) {
        StringBuilder builder = new StringBuilder(byteString.h());
        for (int i = 0; i < byteString.h(); i++) {
            byte b = byteString.b(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Negative bytes fail b >= 32 and take the octal branch.
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    } else {
                        builder.append('\\');
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                    }
            }
        }
        return builder.toString();
    }

    /**
     * Serves reduce (leftToRight true) and reduce-right over self. The callback receives
     * (accumulator, element, index, array), and only indices where self.m(i) holds are visited.
     * Returns null after logging when the callback doesn't evaluate to a ScriptFunction, the
     * initial value is a ScriptError, the array is empty with no initial value, or any call
     * returns a ScriptError.
     */
    public static ScriptValue reduceArray(ScriptArray self, sy1 callsite, ArrayList args, boolean leftToRight) {
        ScriptFunction callback;
        ScriptValue acc = null;
        ArgValidator.B("reduce", 1, args);
        ArgValidator.C("reduce", 2, args);

        ScriptInterpreter interpreter = (ScriptInterpreter) callsite.u;
        ScriptValue arg0 = (ScriptValue) args.get(0);
        ScriptValue evaluated = interpreter.q(callsite, arg0);

        if (!(evaluated instanceof ScriptFunction)) {
            Logger2.d("Callback should be a method");
            return null;
        }

        // Only an explicit second argument supplies the initial value. Otherwise the first element
        // in reading order seeds the accumulator.
        if (args.size() == 2) {
            ScriptValue initialValue = (ScriptValue) args.get(1);
            acc = ((ScriptInterpreter) callsite.u).q(callsite, initialValue);
            if (acc instanceof ScriptError) {
                Logger2.d("Failed to parse initial value");
                return null;
            }
        } else {
            if (self.j() == 0) {
                Logger2.k("Empty array with no initial value error");
                return null;
            }
            acc = null;  // Will be set to the first element below
        }
        callback = (ScriptFunction) evaluated;

        int arrayLength = self.j();
        // startIndex and endIndex follow the reading direction, so reduce-right starts at the last
        // index. On an empty array with an initial value, both directions skip the loop and return
        // that value.
        int startIndex = leftToRight ? 0 : arrayLength - 1;
        int endIndex = leftToRight ? arrayLength - 1 : 0;
        int step = leftToRight ? 1 : -1;

        // acc is null here when no initial value was given. The first element seeds it and is
        // skipped by moving startIndex one step.
        if (acc == null) {
            acc = self.k(startIndex);
            startIndex += step;
        }

        // (endIndex - i) * step >= 0 means "not past endIndex" in both directions. Left to right
        // with end 4 and i 5 gives -1. Right to left with end 0 and i -1 gives (0 + 1) * -1 = -1.
        for (int i = startIndex; (endIndex - i) * step >= 0; i += step) {
            if (self.m(i)) {
                ScriptValue element = self.k(i);
                Double doubleIndex = Double.valueOf((double) i);

                ScriptValue result = callback.a(callsite, Arrays.asList(new ScriptValue[]{
                        acc,
                        element,
                        new ScriptNumber(doubleIndex),
                        self
                }));

                if (result instanceof ScriptError) {
                    Logger2.k("Reduce operation failed");
                    return null;
                }
                acc = result;
            }
        }
        return acc;
    }

    /**
     * Walks self's keys in iterator order and calls predicate only where self.m(key) holds. A
     * result whose zze() equals returnImmediate stops the walk without being stored. A null
     * returnImmediate never stops it. Otherwise the result itself, not the element, goes to
     * filtered.l under the original key, for every result when keepOn is null or only for matching
     * ones.
     */
    public static ScriptArray filterArray(ScriptArray self, sy1 chain, ScriptPredicate predicate, Boolean returnImmediate, Boolean keepOn) {
        ScriptArray filtered = new ScriptArray();
        Iterator iter = self.i();
        while (iter.hasNext()) {
            int key = ((Integer) iter.next()).intValue();
            if (self.m(key)) {
                ScriptValue entry = self.k(key);
                Double index = Double.valueOf(key);
                ScriptValue result = predicate.a(chain, Arrays.asList(new ScriptValue[]{
                        entry,
                        new ScriptNumber(index),
                        self}));
                if (result.zze().equals(returnImmediate)) {
                    break;
                }
                if (keepOn == null || result.zze().equals(keepOn)) {
                    filtered.l(key, result);
                }
            }
        }
        return filtered;
    }

    /**
     * Prefixes each form that is not "-" with its pronoun, six fields per group in the order ich,
     * du, er/sie/es, wir, ihr, sie/Sie. When singular is true the third-person pronoun is "es"
     * alone. No check is made for a pronoun already present, so a second call prefixes again.
     */
    public static void addPronouns(VerbDetails form, boolean singular) {
        // In these groups the pronoun is the first argument to cx.e or StringFormat.i. The concat
        // groups below put the pronoun directly in front.
        if (!form.j.contentEquals("-")) form.j = cx.e("ich ", form.j);
        if (!form.k.contentEquals("-")) form.k = cx.e("du ", form.k);
        if (!form.l.contentEquals("-")) form.l = StringFormat.i(singular ? "es " : "er/sie/es ", form.l);
        if (!form.m.contentEquals("-")) form.m = cx.e("wir ", form.m);
        if (!form.n.contentEquals("-")) form.n = cx.e("ihr ", form.n);
        if (!form.o.contentEquals("-")) form.o = cx.e("sie/Sie ", form.o);

        if (!form.p.contentEquals("-")) form.p = cx.e("ich ", form.p);
        if (!form.q.contentEquals("-")) form.q = cx.e("du ", form.q);
        if (!form.r.contentEquals("-")) form.r = StringFormat.i(singular ? "es " : "er/sie/es ", form.r);
        if (!form.s.contentEquals("-")) form.s = cx.e("wir ", form.s);
        if (!form.t.contentEquals("-")) form.t = cx.e("ihr ", form.t);
        if (!form.u.contentEquals("-")) form.u = cx.e("sie/Sie ", form.u);

        if (!form.v.contentEquals("-")) form.v = "ich ".concat(form.v);
        if (!form.w.contentEquals("-")) form.w = "du ".concat(form.w);
        if (!form.x.contentEquals("-")) form.x = (singular ? "es " : "er/sie/es ").concat(form.x);
        if (!form.y.contentEquals("-")) form.y = "wir ".concat(form.y);
        if (!form.z.contentEquals("-")) form.z = "ihr ".concat(form.z);
        if (!form.A.contentEquals("-")) form.A = "sie/Sie ".concat(form.A);

        if (!form.B.contentEquals("-")) form.B = "ich ".concat(form.B);
        if (!form.C.contentEquals("-")) form.C = "du ".concat(form.C);
        if (!form.D.contentEquals("-")) form.D = (singular ? "es " : "er/sie/es ").concat(form.D);
        if (!form.E.contentEquals("-")) form.E = "wir ".concat(form.E);
        if (!form.F.contentEquals("-")) form.F = "ihr ".concat(form.F);
        if (!form.G.contentEquals("-")) form.G = "sie/Sie ".concat(form.G);

        if (!form.H.contentEquals("-")) form.H = "ich ".concat(form.H);
        if (!form.I.contentEquals("-")) form.I = "du ".concat(form.I);
        if (!form.J.contentEquals("-")) form.J = (singular ? "es " : "er/sie/es ").concat(form.J);
        if (!form.K.contentEquals("-")) form.K = "wir ".concat(form.K);
        if (!form.L.contentEquals("-")) form.L = "ihr ".concat(form.L);
        if (!form.M.contentEquals("-")) form.M = "sie/Sie ".concat(form.M);

        if (!form.N.contentEquals("-")) form.N = "ich ".concat(form.N);
        if (!form.O.contentEquals("-")) form.O = "du ".concat(form.O);
        if (!form.P.contentEquals("-")) form.P = (singular ? "es " : "er/sie/es ").concat(form.P);
        if (!form.Q.contentEquals("-")) form.Q = "wir ".concat(form.Q);
        if (!form.R.contentEquals("-")) form.R = "ihr ".concat(form.R);
        if (!form.S.contentEquals("-")) form.S = "sie/Sie ".concat(form.S);

        if (!form.T.contentEquals("-")) form.T = cx.e("ich ", form.T);
        if (!form.U.contentEquals("-")) form.U = cx.e("du ", form.U);
        if (!form.V.contentEquals("-")) form.V = StringFormat.i(singular ? "es " : "er/sie/es ", form.V);
        if (!form.W.contentEquals("-")) form.W = cx.e("wir ", form.W);
        if (!form.X.contentEquals("-")) form.X = cx.e("ihr ", form.X);
        if (!form.Y.contentEquals("-")) form.Y = cx.e("sie/Sie ", form.Y);

        if (!form.Z.contentEquals("-")) form.Z = "ich ".concat(form.Z);
        if (!form.a0.contentEquals("-")) form.a0 = "du ".concat(form.a0);
        if (!form.b0.contentEquals("-")) form.b0 = (singular ? "es " : "er/sie/es ").concat(form.b0);
        if (!form.c0.contentEquals("-")) form.c0 = "wir ".concat(form.c0);
        if (!form.d0.contentEquals("-")) form.d0 = "ihr ".concat(form.d0);
        if (!form.e0.contentEquals("-")) form.e0 = "sie/Sie ".concat(form.e0);

        if (!form.f0.contentEquals("-")) form.f0 = "ich ".concat(form.f0);
        if (!form.g0.contentEquals("-")) form.g0 = "du ".concat(form.g0);
        if (!form.h0.contentEquals("-")) form.h0 = (singular ? "es " : "er/sie/es ").concat(form.h0);
        if (!form.i0.contentEquals("-")) form.i0 = "wir ".concat(form.i0);
        if (!form.j0.contentEquals("-")) form.j0 = "ihr ".concat(form.j0);
        if (!form.k0.contentEquals("-")) form.k0 = "sie/Sie ".concat(form.k0);

        if (!form.l0.contentEquals("-")) form.l0 = "ich ".concat(form.l0);
        if (!form.m0.contentEquals("-")) form.m0 = "du ".concat(form.m0);
        if (!form.n0.contentEquals("-")) form.n0 = (singular ? "es " : "er/sie/es ").concat(form.n0);
        if (!form.o0.contentEquals("-")) form.o0 = "wir ".concat(form.o0);
        if (!form.p0.contentEquals("-")) form.p0 = "ihr ".concat(form.p0);
        if (!form.q0.contentEquals("-")) form.q0 = "sie/Sie ".concat(form.q0);

        if (!form.r0.contentEquals("-")) form.r0 = cx.e("ich ", form.r0);
        if (!form.s0.contentEquals("-")) form.s0 = cx.e("du ", form.s0);
        if (!form.t0.contentEquals("-")) form.t0 = StringFormat.i(singular ? "es " : "er/sie/es ", form.t0);
        if (!form.u0.contentEquals("-")) form.u0 = cx.e("wir ", form.u0);
        if (!form.v0.contentEquals("-")) form.v0 = cx.e("ihr ", form.v0);
        if (!form.w0.contentEquals("-")) form.w0 = cx.e("sie/Sie ", form.w0);

        if (!form.x0.contentEquals("-")) form.x0 = "ich ".concat(form.x0);
        if (!form.y0.contentEquals("-")) form.y0 = "du ".concat(form.y0);
        if (!form.z0.contentEquals("-")) form.z0 = (singular ? "es " : "er/sie/es ").concat(form.z0);
        if (!form.A0.contentEquals("-")) form.A0 = "wir ".concat(form.A0);
        if (!form.B0.contentEquals("-")) form.B0 = "ihr ".concat(form.B0);
        if (!form.C0.contentEquals("-")) form.C0 = "sie/Sie ".concat(form.C0);

        if (!form.D0.contentEquals("-")) form.D0 = "ich ".concat(form.D0);
        if (!form.E0.contentEquals("-")) form.E0 = "du ".concat(form.E0);
        if (!form.F0.contentEquals("-")) form.F0 = (singular ? "es " : "er/sie/es ").concat(form.F0);
        if (!form.G0.contentEquals("-")) form.G0 = "wir ".concat(form.G0);
        if (!form.H0.contentEquals("-")) form.H0 = "ihr ".concat(form.H0);
        if (!form.I0.contentEquals("-")) form.I0 = "sie/Sie ".concat(form.I0);

        if (!form.J0.contentEquals("-")) form.J0 = "ich ".concat(form.J0);
        if (!form.K0.contentEquals("-")) form.K0 = "du ".concat(form.K0);
        if (!form.L0.contentEquals("-")) form.L0 = (singular ? "es " : "er/sie/es ").concat(form.L0);
        if (!form.M0.contentEquals("-")) form.M0 = "wir ".concat(form.M0);
        if (!form.N0.contentEquals("-")) form.N0 = "ihr ".concat(form.N0);
        if (!form.O0.contentEquals("-")) form.O0 = "sie/Sie ".concat(form.O0);
    }


    /**
     * getClass() throws NullPointerException on null, so both registry and lifecycle are checked
     * before any work. Nothing happens when no restorer is stored under the tag or its u flag is
     * set.
     */
    public static final void attachSavedStateRestorer(SavedStateOwner savedStateOwner, tr3 registry, r11 lifecycle) {
        registry.getClass();
        lifecycle.getClass();

        SavedStateRestorer restorer = (SavedStateRestorer) savedStateOwner.c("androidx.lifecycle.savedstate.vm.tag");
        if (restorer == null || restorer.u) {
            return;
        }
        restorer.c(lifecycle, registry);

        LifecycleState currentState = lifecycle.c;
        // registry.R runs at once when the state is INITIALIZED or at least STARTED. For states
        // between those, a RestoreObserver is added to lifecycle instead.
        if (currentState == LifecycleState.INITIALIZED || currentState.compareTo(LifecycleState.STARTED) >= 0) {
            registry.R();
        } else {
            lifecycle.a(new RestoreObserver(lifecycle, registry));
        }
    }


    public static void checkNotNull(Object data, String msg) {
        if (data != null) {
            return;
        }
        of1.g(msg);
    }

    /**
     * The total size is computed up front and checked after writing. Any change to writeHeader or
     * writeHotFlags must be mirrored in this sum, or the check throws.
     */
    public static byte[] buildProfileBytes(DexFileProfile[] profiles, byte[] subVersion) throws IOException {
        int total_size = 0;
        for (DexFileProfile dex : profiles) {
            byte[] name = buildProfileKey(dex.a, dex.b, subVersion).getBytes(StandardCharsets.UTF_8);
            int header_size = name.length + 14 + 2;
            // Per dex this counts the key bytes, 14 + 2 header bytes, f, 2 per index in h (counted
            // as e) and the two-bit-per-method bitmap. For example, a 20-byte key with g 10, e 3
            // and f 8 gives 36 + 3 + 6 + 8 = 53 bytes.
            total_size += (((dex.g * 2) + 7) & -8) / 8 + (dex.e * 2) + header_size + dex.f;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(total_size);
        // For ProfileVersions.w each header is followed by its own body. For every other version
        // all headers come first and then all bodies, which is the order readProfileLines reads
        // for v.
        if (Arrays.equals(subVersion, ProfileVersions.w)) {
            for (DexFileProfile dex2 : profiles) {
                writeHeader(out, dex2, buildProfileKey(dex2.a, dex2.b, subVersion));
                writeHotFlags(out, dex2);
            }
        } else {
            for (DexFileProfile dex3 : profiles) {
                writeHeader(out, dex3, buildProfileKey(dex3.a, dex3.b, subVersion));
            }
            for (DexFileProfile dex4 : profiles) {
                writeHotFlags(out, dex4);
            }
        }
        // A mismatch throws IllegalStateException rather than returning bytes whose layout
        // disagrees with the counted sizes.
        if (out.size() != total_size) {
            throw new IllegalStateException("The bytes saved do not match expectation. actual=" + out.size() + " expected=" + total_size);
        }
        byte[] byteArray = out.toByteArray();
        return byteArray;
    }

    /**
     * Assigns widget to a LayoutSet for orientation (0 reads n0, 1 reads o0, and -1 means no set)
     * and returns that set. If the widget's id names a set other than the one passed in, set.c is
     * called with that set and the passed set is removed from arrayList. Without an id, a set is
     * taken from the first child of a LayoutGroup that has one, or a new set is made.
     */
    public static LayoutSet findOrAssignSet(LayoutNode widget, int orientation, ArrayList arrayList, LayoutSet set) {
        int id = orientation == 0 ? widget.n0 : widget.o0;
        // An id equal to the passed set's own id returns at once without touching members or the c
        // calls below.
        if (id != -1 && (set == null || id != set.b)) {
            for (int i = 0; i < arrayList.size(); i++) {
                LayoutSet grp = (LayoutSet) arrayList.get(i);
                if (grp.b == id) {
                    if (set != null) {
                        set.c(orientation, grp);
                        arrayList.remove(set);
                    }
                    set = grp;
                    break;
                }
            }
        } else if (id != -1) {
            return set;
        }
        if (set == null) {
            if (widget instanceof LayoutGroup) {
                LayoutGroup group = (LayoutGroup) widget;
                int childSetId = -1;
                // Children are scanned in order, and the first with an id for this orientation
                // decides. Only direct children are checked.
                for (int childIndex = 0; childIndex < group.r0; childIndex++) {
                    LayoutNode child = group.q0[childIndex];
                    if (orientation == 0) {
                        childSetId = child.n0;
                        if (childSetId != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        childSetId = child.o0;
                        if (childSetId != -1) {
                            break;
                        }
                    }
                }
                if (childSetId != -1) {
                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        LayoutSet candidate = (LayoutSet) arrayList.get(i3);
                        if (candidate.b == childSetId) {
                            set = candidate;
                            break;
                        }
                    }
                }
            }
            if (set == null) {
                set = new LayoutSet();
                set.a = new ArrayList<>();
                set.d = null;
                set.e = -1;
                // LayoutSet.f is post-incremented, so each new set gets an id no earlier set here
                // has used.
                set.b = LayoutSet.f++;
                set.c = orientation;
            }
            arrayList.add(set);
        }
        ArrayList members = set.a;
        // A widget already in the set returns early. Its ids are left as they are, and the c calls
        // below are not repeated.
        if (members.contains(widget)) {
            return set;
        }
        members.add(widget);
        if (widget instanceof LayoutBarrier) {
            LayoutBarrier barrier = (LayoutBarrier) widget;
            // A LayoutBarrier also passes the set to t0 with the other orientation: u0 == 0 gives
            // 1, and anything else gives 0.
            barrier.t0.c(barrier.u0 == 0 ? 1 : 0, set, arrayList);
        }
        int setId = set.b;
        if (orientation == 0) {
            widget.n0 = setId;
            widget.I.c(orientation, set, arrayList);
            widget.K.c(orientation, set, arrayList);
        } else {
            widget.o0 = setId;
            widget.J.c(orientation, set, arrayList);
            widget.M.c(orientation, set, arrayList);
            widget.L.c(orientation, set, arrayList);
        }
        widget.P.c(orientation, set, arrayList);
        return set;
    }

    /**
     * getClass() fails fast on a null fragment. The search checks each fragment from this one up
     * through P, then the fragment's z entry from k(), then ty.e on the fragment's Z view, then on
     * a dialog fragment's window decor view. It logs and returns null when all of these fail.
     */
    public static fe1 findNavController(EventHost fragment) {
        fragment.getClass();

        EventHost current = fragment;

        // Traverse the parent chain
        while (current != null) {
            if (current instanceof NavHostFragment) {
                return ((NavHostFragment) current).R();
            }
            EventHost primaryNavigationFragment = current.k().z;
            if (primaryNavigationFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigationFragment).R();
            }

            current = current.P;
        }

        // Only the starting fragment's Z is tried, not the view of any fragment further up.
        View view = fragment.Z;
        if (view != null) {
            return ty.e(view);
        }

        DialogFragmentHost dialogFragment = fragment instanceof DialogFragmentHost ? (DialogFragmentHost) fragment : null;

        View decorView = null;
        // The dialog and its window may each be absent. Either one being null ends at the log
        // line.
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.B0;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                }
            }
        }
        if (decorView != null) {
            return ty.e(decorView);
        }

        Logger2.k(StringFormat.h("Fragment ", fragment, " does not have a NavController set"));
        return null;
    }

    /**
     * Separators are ":" for ProfileVersions.x and y and "!" for every other magic. With a
     * non-empty apk, "classes.dex" maps to apk alone. A key that already holds either separator,
     * or ends in ".apk", only has its separators rewritten. Anything else becomes apk, separator,
     * key. For example, apk "base.apk" and key "classes2.dex" give "base.apk:classes2.dex" under y
     * and "base.apk!classes2.dex" under any other magic.
     */
    public static String buildProfileKey(String apk, String profileKey, byte[] magic) {
        byte[] metadataMagic = ProfileVersions.x;
        byte[] profileMagic = ProfileVersions.y;
        String delim = "!";
        if (Arrays.equals(magic, profileMagic) || Arrays.equals(magic, metadataMagic)) {
            delim = ":";
        }
        if (apk.length() > 0) {
            if (profileKey.equals("classes.dex")) {
                return apk;
            }
            if (profileKey.contains("!") || profileKey.contains(":")) {
                if ("!".equals(delim)) {
                    return profileKey.replace(":", "!");
                }
                if (":".equals(delim)) {
                    return profileKey.replace("!", ":");
                }
                return profileKey;
            } else if (!profileKey.endsWith(".apk")) {
                StringBuilder sb = new StringBuilder();
                sb.append(apk);
                if (Arrays.equals(magic, profileMagic) || Arrays.equals(magic, metadataMagic)) {
                    delim = ":";
                }
                sb.append(delim);
                sb.append(profileKey);
                return sb.toString();
            } else if ("!".equals(delim)) {
                return profileKey.replace(":", "!");
            } else {
                if (":".equals(delim)) {
                    return profileKey.replace("!", ":");
                }
                return profileKey;
            }
        } else if ("!".equals(delim)) {
            return profileKey.replace(":", "!");
        } else {
            if (":".equals(delim)) {
                return profileKey.replace("!", ":");
            }
            return profileKey;
        }
    }

    /**
     * Cuts an ending off infinitiv to get a stem, then for the given activity value rewrites part
     * of that stem when form matches one of that case's marker strings. Each rewrite passes cx.p
     * of the piece, o52.b0 of the stem and o52.b0 of the replacement to cx.l. Values with no case,
     * and every failed test, return the cut stem.
     */
    public static String applyVerbException(int activity, String infinitiv, String form) {
        String str;
        // The three endings are tested in this order, and the first match decides the cut: 2
        // characters for "en", 3 for "ern" or "eln". For example, a 7-character infinitiv matched
        // by "en" keeps its first 5 characters.
        if (StringOps.L(infinitiv, "en")) {
            str = infinitiv.substring(0, infinitiv.length() - 2);
        } else if (StringOps.L(infinitiv, "ern")) {
            str = infinitiv.substring(0, infinitiv.length() - 3);
        } else {
            str = StringOps.L(infinitiv, "eln") ? infinitiv.substring(0, infinitiv.length() - 3) : infinitiv;
        }
        // Within a case the form markers are tested in a fixed order. In case 7, for example,
        // "iss" is tried before "aß" and "äß", so a form matching several takes the first rewrite.
        switch (activity) {
            case 3:
                if (StringOps.L(infinitiv, "eiben")) {
                    if (!o52.S(form, "bl")) {
                        return str;
                    }
                    if (o52.S(str, "eib")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eib"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 6:
                if (StringOps.L(infinitiv, "enken")) {
                    if (!o52.S(form, "dach")) {
                        if (o52.S(form, "däch")) {
                            if (o52.S(str, "enk")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("äch").toString();
                                return cx.l(cx.p("enk"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "enk")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ach").toString();
                        return cx.l(cx.p("enk"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 7:
                if (StringOps.L(infinitiv, "essen")) {
                    if (!o52.S(form, "iss")) {
                        if (o52.S(form, "aß")) {
                            if (o52.S(str, "ess")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("aß").toString();
                                return cx.l(cx.p("ess"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "äß")) {
                            if (o52.S(str, "ess")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("äß").toString();
                                return cx.l(cx.p("ess"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "ess")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("iss").toString();
                        return cx.l(cx.p("ess"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 8:
                if (StringOps.L(infinitiv, "ahren")) {
                    if (!o52.S(form, "f")) {
                        return str;
                    }
                    if (o52.S(str, "ahr")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ahr"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 9:
                if (StringOps.L(infinitiv, "inden")) {
                    if (!o52.S(form, "f")) {
                        return str;
                    }
                    if (o52.S(str, "ind")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ind"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 11:
                if (StringOps.L(infinitiv, "eben")) {
                    if (!o52.S(form, "gib")) {
                        if (o52.S(form, "gab")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("a").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "gäb")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("i").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 12:
                if (StringOps.L(infinitiv, "ehen")) {
                    if (!o52.S(form, "ging")) {
                        return str;
                    }
                    if (o52.S(str, "eh")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ing").toString();
                        return cx.l(cx.p("eh"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 16:
                if (StringOps.L(infinitiv, "alten")) {
                    if (!o52.S(form, "hält")) {
                        if (o52.S(form, "hielt")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ie").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ä").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 17:
                if (StringOps.L(infinitiv, "eißen")) {
                    if (!o52.S(form, "hieß")) {
                        return str;
                    }
                    if (o52.S(str, "ei")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ie").toString();
                        return cx.l(cx.p("ei"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 21:
                if (StringOps.L(infinitiv, "ennen")) {
                    if (!o52.S(form, "kann")) {
                        return str;
                    }
                    if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("a").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 22:
                if (StringOps.L(infinitiv, "ommen")) {
                    if (!o52.S(form, "k")) {
                        return str;
                    }
                    if (o52.S(str, "omm")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("omm"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 24:
                if (StringOps.L(infinitiv, "assen")) {
                    if (!o52.S(form, "l")) {
                        return str;
                    }
                    if (o52.S(str, "ass")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ass"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 32:
                if (StringOps.L(infinitiv, "ehmen")) {
                    if (!o52.S(form, "nimm")) {
                        if (o52.S(form, "nahm")) {
                            if (o52.S(str, "ehm")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ahm").toString();
                                return cx.l(cx.p("ehm"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "nähm")) {
                            if (o52.S(str, "ehm")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ähm").toString();
                                return cx.l(cx.p("ehm"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "ehm")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("imm").toString();
                        return cx.l(cx.p("ehm"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 34:
                if (StringOps.L(infinitiv, "afen")) {
                    if (!o52.S(form, "schl")) {
                        return str;
                    }
                    if (o52.S(str, "af")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("af"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 37:
                if (StringOps.L(infinitiv, "ehen")) {
                    if (!o52.S(form, "sieh")) {
                        if (o52.S(form, "sah")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("a").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "säh")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ie").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 39:
                if (StringOps.L(infinitiv, "itzen")) {
                    if (!o52.S(form, "saß")) {
                        if (o52.S(form, "säß")) {
                            if (o52.S(str, "itz")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("äß").toString();
                                return cx.l(cx.p("itz"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "itz")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("aß").toString();
                        return cx.l(cx.p("itz"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 42:
                if (StringOps.L(infinitiv, "echen")) {
                    if (!o52.S(form, "spr")) {
                        return str;
                    }
                    if (o52.S(str, "ech")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ech"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 43:
                if (StringOps.L(infinitiv, "ehen")) {
                    if (!o52.S(form, "stan")) {
                        if (o52.S(form, "stän")) {
                            if (o52.S(str, "eh")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("än").toString();
                                return cx.l(cx.p("eh"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "stün")) {
                            if (o52.S(str, "eh")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ün").toString();
                                return cx.l(cx.p("eh"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "eh")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("an").toString();
                        return cx.l(cx.p("eh"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 45:
                if (StringOps.L(infinitiv, "erben")) {
                    if (!o52.S(form, "stirb")) {
                        if (o52.S(form, "starb")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("a").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "stürb")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ü").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("i").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 46:
                if (StringOps.L(infinitiv, "agen")) {
                    if (!o52.S(form, "tr")) {
                        return str;
                    }
                    if (o52.S(str, "ag")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ag"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 47:
                if (StringOps.L(infinitiv, "effen")) {
                    if (!o52.S(form, "tr")) {
                        return str;
                    }
                    if (o52.S(str, "eff")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eff"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 51:
                if (StringOps.L(infinitiv, "erfen")) {
                    if (!o52.S(form, "wirf")) {
                        if (o52.S(form, "warf")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("a").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "würf")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ü").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("i").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 55:
                if (StringOps.L(infinitiv, "iehen")) {
                    if (!o52.S(form, "z")) {
                        return str;
                    }
                    if (o52.S(str, "ieh")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ieh"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 58:
                if (StringOps.L(infinitiv, "elten")) {
                    if (!o52.S(form, "gil")) {
                        if (o52.S(form, "galt")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("a").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "gölt")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "gält")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "elt")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("il").toString();
                        return cx.l(cx.p("elt"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 60:
                if (StringOps.L(infinitiv, "innen")) {
                    if (!o52.S(form, "beg")) {
                        return str;
                    }
                    if (o52.S(str, "inn")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("inn"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 61:
                if (StringOps.L(infinitiv, "innen")) {
                    if (!o52.S(form, "gew")) {
                        return str;
                    }
                    if (o52.S(str, "inn")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("inn"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 62:
                if (StringOps.L(infinitiv, "einen")) {
                    if (!o52.S(form, "sch")) {
                        return str;
                    }
                    if (o52.S(str, "ein")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ein"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 63:
                if (StringOps.L(infinitiv, "allen")) {
                    if (!o52.S(form, "f")) {
                        return str;
                    }
                    if (o52.S(str, "all")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("all"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 64:
                if (StringOps.L(infinitiv, "ufen")) {
                    if (!o52.S(form, "rief")) {
                        return str;
                    }
                    if (o52.S(str, "u")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ie").toString();
                        return cx.l(cx.p("u"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 66:
                if (StringOps.L(infinitiv, "affen")) {
                    if (!o52.S(form, "sch")) {
                        return str;
                    }
                    if (o52.S(str, "aff")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("aff"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 67:
                if (StringOps.L(infinitiv, "esen")) {
                    if (!o52.S(form, "l")) {
                        return str;
                    }
                    if (o52.S(str, "es")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("es"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 68:
                if (StringOps.L(infinitiv, "ieren")) {
                    if (!o52.S(form, "fr")) {
                        return str;
                    }
                    if (o52.S(str, "ier")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ier"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 69:
            // 69 and 70 share one rule.
            case 70:
                if (StringOps.L(infinitiv, "egen")) {
                    if (!o52.S(form, "bew")) {
                        return str;
                    }
                    if (o52.S(str, "eg")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eg"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 72:
                if (StringOps.L(infinitiv, "achsen")) {
                    if (!o52.S(form, "wächs")) {
                        if (o52.S(form, "wuchs")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("u").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "wüchs")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ü").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ä").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 73:
                if (StringOps.L(infinitiv, "angen")) {
                    if (!o52.S(form, "f")) {
                        return str;
                    }
                    if (o52.S(str, "ang")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ang"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 74:
                if (StringOps.L(infinitiv, "ießen")) {
                    if (!o52.S(form, "sch")) {
                        return str;
                    }
                    if (o52.S(str, "ieß")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ieß"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 75:
                if (StringOps.L(infinitiv, "ieten")) {
                    if (!o52.S(form, "bot")) {
                        if (o52.S(form, "böt")) {
                            if (o52.S(str, "ie")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("ie"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "ie")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("o").toString();
                        return cx.l(cx.p("ie"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 76:
                if (StringOps.L(infinitiv, "enden")) {
                    if (!o52.S(form, "sand")) {
                        return str;
                    }
                    if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("a").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 77:
                if (StringOps.L(infinitiv, "eiden")) {
                    if (!o52.S(form, "l")) {
                        return str;
                    }
                    if (o52.S(str, "eid")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eid"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 78:
                if (StringOps.L(infinitiv, "eichen")) {
                    if (!o52.S(form, "str")) {
                        return str;
                    }
                    if (o52.S(str, "eich")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eich"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 79:
                if (StringOps.L(infinitiv, "ehlen")) {
                    if (!o52.S(form, "empf")) {
                        return str;
                    }
                    if (o52.S(str, "ehl")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ehl"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 80:
                if (StringOps.L(infinitiv, "eißen")) {
                    if (!o52.S(form, "biss")) {
                        return str;
                    }
                    if (o52.S(str, "eiß")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("iss").toString();
                        return cx.l(cx.p("eiß"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 81:
                if (StringOps.L(infinitiv, "iegen")) {
                    if (!o52.S(form, "bog")) {
                        if (o52.S(form, "bög")) {
                            if (o52.S(str, "ie")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("ie"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "ie")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("o").toString();
                        return cx.l(cx.p("ie"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 82:
                if (StringOps.L(infinitiv, "itten")) {
                    if (!o52.S(form, "bat")) {
                        if (o52.S(form, "bät")) {
                            if (o52.S(str, "it")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("it"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "it")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("a").toString();
                        return cx.l(cx.p("it"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 83:
                if (StringOps.L(infinitiv, "eiden")) {
                    if (!o52.S(form, "sch")) {
                        return str;
                    }
                    if (o52.S(str, "eid")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eid"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 84:
                if (StringOps.L(infinitiv, "ecken")) {
                    if (!o52.S(form, "erschr")) {
                        return str;
                    }
                    if (o52.S(str, "eck")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eck"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 85:
                if (StringOps.L(infinitiv, "iehen")) {
                    if (!o52.S(form, "fl")) {
                        return str;
                    }
                    if (o52.S(str, "ieh")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ieh"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 87:
                if (StringOps.L(infinitiv, "aben")) {
                    if (!o52.S(form, "gr")) {
                        return str;
                    }
                    if (o52.S(str, "ab")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ab"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 88:
                if (StringOps.L(infinitiv, "eifen")) {
                    if (!o52.S(form, "gr")) {
                        return str;
                    }
                    if (o52.S(str, "eif")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eif"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 89:
                if (StringOps.L(infinitiv, "ängen")) {
                    if (!o52.S(form, "hing")) {
                        return str;
                    }
                    if (o52.S(str, "ä")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("i").toString();
                        return cx.l(cx.p("ä"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 90:
                if (StringOps.L(infinitiv, "eben")) {
                    if (!o52.S(form, "hob")) {
                        if (o52.S(form, "höb")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("o").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 91:
                if (StringOps.L(infinitiv, "ingen")) {
                    if (!o52.S(form, "sang")) {
                        if (o52.S(form, "säng")) {
                            if (o52.S(str, "i")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("i"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "i")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("a").toString();
                        return cx.l(cx.p("i"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 92:
                if (StringOps.L(infinitiv, "aden")) {
                    if (!o52.S(form, "lud")) {
                        if (o52.S(form, "läd")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("u").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 93:
                if (StringOps.L(infinitiv, "eihen")) {
                    if (!o52.S(form, "lieh")) {
                        return str;
                    }
                    if (o52.S(str, "ei")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ie").toString();
                        return cx.l(cx.p("ei"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 94:
                if (StringOps.L(infinitiv, "aten")) {
                    if (!o52.S(form, "rät")) {
                        if (o52.S(form, "riet")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ie").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ä").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 95:
                if (StringOps.L(infinitiv, "iechen")) {
                    if (!o52.S(form, "roch")) {
                        if (o52.S(form, "röch")) {
                            if (o52.S(str, "ie")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("ie"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "ie")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("o").toString();
                        return cx.l(cx.p("ie"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 97:
                if (StringOps.L(infinitiv, "eien")) {
                    if (!o52.S(form, "schr")) {
                        return str;
                    }
                    if (o52.S(str, "ei")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ei"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 98:
                if (StringOps.L(infinitiv, "eigen")) {
                    if (!o52.S(form, "stieg")) {
                        return str;
                    }
                    if (o52.S(str, "ei")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ie").toString();
                        return cx.l(cx.p("ei"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 99:
                if (StringOps.L(infinitiv, "immen")) {
                    if (!o52.S(form, "schw")) {
                        return str;
                    }
                    if (o52.S(str, "imm")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("imm"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 100:
                if (StringOps.L(infinitiv, "inken")) {
                    if (!o52.S(form, "tr")) {
                        return str;
                    }
                    if (o52.S(str, "ink")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ink"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 101:
                // Both spellings of the ending are accepted for this case.
                if (StringOps.L(infinitiv, "oßen") || StringOps.L(infinitiv, "ossen")) {
                    if (!o52.S(form, "stöß")) {
                        if (o52.S(form, "stieß")) {
                            if (o52.S(str, "o")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ie").toString();
                                return cx.l(cx.p("o"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "o")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ö").toString();
                        return cx.l(cx.p("o"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 102:
                if (StringOps.L(infinitiv, "eiten")) {
                    if (!o52.S(form, "schr")) {
                        return str;
                    }
                    if (o52.S(str, "eit")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eit"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 103:
                if (StringOps.L(infinitiv, "eten")) {
                    if (!o52.S(form, "tr")) {
                        return str;
                    }
                    if (o52.S(str, "et")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("et"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 104:
                if (StringOps.L(infinitiv, "ecken")) {
                    if (!o52.S(form, "stak")) {
                        if (o52.S(form, "stäk")) {
                            if (o52.S(str, "ec")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("ec"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "ec")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("a").toString();
                        return cx.l(cx.p("ec"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 105:
                if (StringOps.L(infinitiv, "aschen")) {
                    if (!o52.S(form, "wäsch")) {
                        if (o52.S(form, "wusch")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("u").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "wüsch")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ü").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ä").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 106:
                if (StringOps.L(infinitiv, "acken")) {
                    if (!o52.S(form, "bäck")) {
                        if (o52.S(form, "buk")) {
                            if (o52.S(str, "ac")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("u").toString();
                                return cx.l(cx.p("ac"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "bük")) {
                            if (o52.S(str, "ac")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ü").toString();
                                return cx.l(cx.p("ac"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ä").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 107:
                if (StringOps.L(infinitiv, "ügen")) {
                    if (!o52.S(form, "log")) {
                        if (o52.S(form, "lög")) {
                            if (o52.S(str, "ü")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("ü"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "ü")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("o").toString();
                        return cx.l(cx.p("ü"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 108:
                if (StringOps.L(infinitiv, "ergen")) {
                    if (!o52.S(form, "birg")) {
                        if (o52.S(form, "bärg")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("i").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 109:
                if (StringOps.L(infinitiv, "ersten")) {
                    if (!o52.S(form, "birst")) {
                        if (o52.S(form, "barst")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("a").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "bärst")) {
                            if (o52.S(str, "e")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ä").toString();
                                return cx.l(cx.p("e"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "e")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("i").toString();
                        return cx.l(cx.p("e"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 110:
                if (StringOps.L(infinitiv, "eisen")) {
                    if (!o52.S(form, "bewies")) {
                        return str;
                    }
                    if (o52.S(str, "ei")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ie").toString();
                        return cx.l(cx.p("ei"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 111:
                if (StringOps.L(infinitiv, "asen")) {
                    if (!o52.S(form, "bläs")) {
                        if (o52.S(form, "blies")) {
                            if (o52.S(str, "a")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ie").toString();
                                return cx.l(cx.p("a"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ä").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 112:
                if (StringOps.L(infinitiv, "öschen")) {
                    if (!o52.S(form, "erl")) {
                        return str;
                    }
                    if (o52.S(str, "ösch")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ösch"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 113:
                if (StringOps.L(infinitiv, "ägen")) {
                    if (!o52.S(form, "erw")) {
                        return str;
                    }
                    if (o52.S(str, "äg")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("äg"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 114:
                if (StringOps.L(infinitiv, "echten")) {
                    if (!o52.S(form, "f")) {
                        return str;
                    }
                    if (o52.S(str, "echt")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("echt"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 115:
                if (StringOps.L(infinitiv, "ären")) {
                    if (!o52.S(form, "gor")) {
                        if (o52.S(form, "gör")) {
                            if (o52.S(str, "ä")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("ä"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "ä")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("o").toString();
                        return cx.l(cx.p("ä"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 116:
                if (StringOps.L(infinitiv, "ären")) {
                    if (!o52.S(form, "geb")) {
                        return str;
                    }
                    if (o52.S(str, "är")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("är"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 118:
                if (StringOps.L(infinitiv, "esen")) {
                    if (!o52.S(form, "gen")) {
                        return str;
                    }
                    if (o52.S(str, "es")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("es"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 119:
                if (StringOps.L(infinitiv, "immen")) {
                    if (!o52.S(form, "gl")) {
                        return str;
                    }
                    if (o52.S(str, "imm")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("imm"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 121:
                if (StringOps.L(infinitiv, "ellen")) {
                    if (!o52.S(form, "qu")) {
                        return str;
                    }
                    if (o52.S(str, "ell")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ell"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 123:
                if (StringOps.L(infinitiv, "aufen")) {
                    if (!o52.S(form, "säuf")) {
                        if (o52.S(form, "soff")) {
                            if (o52.S(str, "au")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("of").toString();
                                return cx.l(cx.p("au"), stem, replacement);
                            }
                            return str;
                        } else if (o52.S(form, "söff")) {
                            if (o52.S(str, "au")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("öf").toString();
                                return cx.l(cx.p("au"), stem, replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (o52.S(str, "a")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ä").toString();
                        return cx.l(cx.p("a"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 124:
                if (StringOps.L(infinitiv, "augen")) {
                    if (!o52.S(form, "sog")) {
                        if (o52.S(form, "sög")) {
                            if (o52.S(str, "au")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ö").toString();
                                return cx.l(cx.p("au"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "au")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("o").toString();
                        return cx.l(cx.p("au"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 126:
                if (StringOps.L(infinitiv, "ieben")) {
                    if (!o52.S(form, "sch")) {
                        return str;
                    }
                    if (o52.S(str, "ieb")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ieb"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 127:
                if (StringOps.L(infinitiv, "elzen")) {
                    if (!o52.S(form, "schm")) {
                        return str;
                    }
                    if (o52.S(str, "elz")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("elz"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 129:
                if (StringOps.L(infinitiv, "ören")) {
                    if (!o52.S(form, "schw")) {
                        return str;
                    }
                    if (o52.S(str, "ör")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("ör"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 130:
                if (StringOps.L(infinitiv, "ieden")) {
                    if (!o52.S(form, "sott")) {
                        if (o52.S(form, "sött")) {
                            if (o52.S(str, "ied")) {
                                String stem = o52.b0(str).toString();
                                String replacement = o52.b0("ött").toString();
                                return cx.l(cx.p("ied"), stem, replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (o52.S(str, "ied")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ott").toString();
                        return cx.l(cx.p("ied"), stem, replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            case 132:
                if (StringOps.L(infinitiv, "eißen")) {
                    if (!o52.S(form, "schm")) {
                        return str;
                    }
                    if (o52.S(str, "eiß")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("").toString();
                        return cx.l(cx.p("eiß"), stem, replacement);
                    }
                    return str;
                }
                return str;
            case 134:
                if (StringOps.L(infinitiv, "auen")) {
                    if (!o52.S(form, "hieb")) {
                        return str;
                    }
                    if (o52.S(str, "au")) {
                        String stem = o52.b0(str).toString();
                        String replacement = o52.b0("ieb").toString();
                        return cx.l(cx.p("au"), stem, replacement);
                    }
                    return str;
                }
                return str;
            default:
                return str;
        }
    }

    /**
     * Tries the themed loader while canUseThemeWrapper holds. NoClassDefFoundError turns it off
     * for every later call in the process. Resources.NotFoundException falls through to a plain
     * Resources lookup. An IllegalStateException across different packages returns
     * themedContext.getDrawable(id) with no theme.
     */
    public static Drawable getThemedDrawable(Context originalContext, Context themedContext, int id, Resources.Theme theme) {
        try {
            if (canUseThemeWrapper) {
                return getDrawableWithTheme(themedContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The themed loader is unavailable; stop using it.
            canUseThemeWrapper = false;
        } catch (IllegalStateException e) {
            // Only rethrow when both contexts belong to the same package.
            if (!originalContext.getPackageName().equals(themedContext.getPackageName())) {
                return themedContext.getDrawable(id);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Fall back to loading through the resources below.
        }
        // This is reached when the flag was already false, or after NoClassDefFoundError or
        // Resources.NotFoundException.
        if (theme == null) {
            theme = themedContext.getTheme();
        }
        Resources resources = themedContext.getResources();
        ThreadLocal tempValue = ThemeCache.a;
        return resources.getDrawable(id, theme);
    }
    /**
     * From API 34 the lookup goes through r1.b. Below that, getParcelable's result is kept only
     * when it is a ParcelType, so a missing key or a value of another class yields null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key) {
        Object result;
        if (Build.VERSION.SDK_INT >= 34) {
            result = r1.b(bundle, key);
        } else {
            Class<ParcelType> expectedType = ParcelType.class;
            Parcelable value = bundle.getParcelable(key);
            if (expectedType.isInstance(value)) {
                result = value;
            } else {
                result = null;
            }
        }
        return result;
    }
    /**
     * With a theme, the context is replaced by a ThemedContext given that theme and the
     * configuration of the theme's resources. Only then is InputDataUtils.r called. A null theme
     * leaves context as passed.
     */
    public static Drawable getDrawableWithTheme(Context context, int id, Resources.Theme theme) {
        if (theme != null) {
            ThemedContext wrapper = new ThemedContext(context);
            wrapper.b = theme;
            wrapper.a(theme.getResources().getConfiguration());
            context = wrapper;
        }
        return InputDataUtils.r(context, id);
    }

    public int getDragRange() {
        return 0;
    }

    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public abstract void onEntryChanged(DataEntry p1, DataEntry p2);

    public void onViewCaptured(View view, int i) {
    }

    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public void onDragReset() {}

    public abstract Snapshot createSnapshot(EntryMatcher matcher);

    public abstract DataEntry createEntry(EntryMatcher matcher);

    public abstract boolean matchesPair(EntryMatcher matcher, Snapshot snapshot1, Snapshot snapshot2);

    public abstract boolean matchesObjects(EntryMatcher matcher, Object p1, Object p2);

    public abstract boolean matchesEntries(EntryMatcher matcher, DataEntry e1, DataEntry e2);

    public abstract void onThreadError(DataEntry p1, Thread p2);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract void onViewDragStateChanged(int p1);

    public abstract void onViewPositionChanged(View p1, int p2, int p3);

    public abstract void onViewReleased(View p1, float p2, float p3);

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked exceptions pass the
        // compiler unchanged. The cast is erased at runtime and never fails.
        throw (T) thrown;
    }

}
