/*
 * Collects static helpers for several unrelated jobs in one abstract class. These are reading and
 * writing baseline profile data, rewriting German verb forms, script array reduce and filter,
 * constraint widget grouping, navigation and saved-state lookups and themed drawable loading,
 * along with abstract callbacks that subclasses supply. The profile readers take a header from a
 * FileInputStream, inflate the payload with CoroutineHandlers.readCompressed and parse an
 * in-memory copy. readMetadata fills classSetSize, classes and typeIdCount into DexFileProfile
 * objects that already exist, so profiles must be built before their metadata is read.
 * writeProfile picks a layout per version, and buildProfileBytes and the sectioned branch check
 * their output against sizes computed in advance. The only static field that changes after class
 * loading is canUseThemeWrapper, which getThemedDrawable reads and clears.
 */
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

import com.google.protobuf.ByteString;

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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BaselineProfileCodec {
    /**
     * Four-byte marker filled in the static block below. The field is final but the array is not,
     * so code that stores into it would change the marker for every user of this class.
     */
    public static final byte[] METADATA_MAGIC;
    /**
     * Four-byte marker set beside METADATA_MAGIC. Both end in 0 and differ only in their third
     * byte, so a comparison must cover all four bytes to tell them apart.
     */
    public static final byte[] PROFILE_MAGIC;
    /**
     * Starts true. getThemedDrawable sets it to false after a NoClassDefFoundError, and no code in
     * this class sets it back, so the themed loader is skipped for the rest of the process.
     * Because the field is volatile, that write is seen by other threads without locking.
     */
    public static volatile boolean canUseThemeWrapper;

    static {
        // Static initialization finishes before any static method of the class runs, so the first
        // getThemedDrawable call always sees true here.
        canUseThemeWrapper = true;
        PROFILE_MAGIC = new byte[]{112, 114, 111, 0};
        METADATA_MAGIC = new byte[]{112, 114, 109, 0};
    }

    /**
     * Bundle.putStringArrayList takes only an ArrayList. An ArrayList argument is therefore handed
     * over as it is, and any other List is copied into a new ArrayList first. A null list throws
     * NullPointerException from the ArrayList copy constructor.
     */
    public static final void putStringList(Bundle outState, String key, List list) {
        outState.putStringArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
    }

    /**
     * Rebuilds absolute indices from deltas. Each value read by CoroutineHandlers.readUInt with
     * width 2 is added to the running total idx. For example, stored values 3, 2 and 5 give 3, 5
     * and 10. A size of 0 reads nothing and returns an empty array. This is the reverse of the
     * delta writing in writeHotFlags and in the classes section of writeProfile.
     */
    public static int[] readDeltaIndices(ByteArrayInputStream inputStream, int size) throws IOException {
        int[] res = new int[size];
        int idx = 0;
        for (int k = 0; k < size; k++) {
            // idx carries over from one entry to the next, so each result depends on every delta
            // before it. Skipping or reordering one read shifts every later index.
            idx += (int) CoroutineHandlers.readUInt(inputStream, 2);
            res[k] = idx;
        }
        return res;
    }

    /**
     * Chooses the parser by version. For METADATA_V001_N, a desiredVersion equal to V015_S is
     * refused with a rebuild message. For METADATA_V002, desiredVersion is passed on to
     * readDexMetadataWithKeys. Every rejected input throws IllegalStateException
     * through ErrorHelper.illegalState; an empty payload gives an empty array.
     */
    public static DexFileProfile[] readMetadata(FileInputStream profileInputStream, byte[] version, byte[] desiredVersion, DexFileProfile[] dexfileProfiles) throws IOException {
        DexFileProfile[] dexfileMetadataProfiles;
        // Versions are compared by content with Arrays.equals, so any array holding the same bytes
        // matches. A null version matches neither constant and ends in the unsupported branch.
        if (Arrays.equals(version, ProfileVersions.METADATA_V001_N)) {
            // The V015_S refusal comes before anything is read from profileInputStream, so the
            // stream position is unchanged when that message is thrown.
            if (!Arrays.equals(ProfileVersions.V015_S, desiredVersion)) {
                if (Arrays.equals(version, ProfileVersions.METADATA_V001_N)) {
                    // The METADATA_V001_N header reads its dex count as one byte, while the
                    // METADATA_V002 branch below reads two. The two headers are not interchangeable.
                    int numberOfDexFiles = (int) CoroutineHandlers.readUInt(profileInputStream, 1);
                    long uncompressedSize = CoroutineHandlers.readUInt(profileInputStream, 4);
                    // The header order is count, uncompressed size, then the compressed length
                    // read here as an argument. Java evaluates it before readCompressed runs.
                    byte[] uncompressedData = CoroutineHandlers.readCompressed(profileInputStream, (int) CoroutineHandlers.readUInt(profileInputStream, 4), (int) uncompressedSize);
                    // read() returns -1 at end of stream, so only the end of the stream or a
                    // single trailing 0 byte passes. Any byte from 1 to 255 after the compressed
                    // block throws. The check consumes that byte either way.
                    if (profileInputStream.read() > 0) {
                        ErrorHelper.illegalState("Content found after the end of file");
                        return null;
                    }
                    // The try block closes only the in-memory stream. profileInputStream stays
                    // open, so closing it is up to the caller.
                    try (ByteArrayInputStream stream = new ByteArrayInputStream(uncompressedData)) {
                        dexfileMetadataProfiles = readDexFileMetadata(stream, numberOfDexFiles, dexfileProfiles);
                    }
                    return dexfileMetadataProfiles;
                }
                ErrorHelper.illegalState("Unsupported meta version");
                return null;
            }
            ErrorHelper.illegalState("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        } else if (Arrays.equals(version, ProfileVersions.METADATA_V002)) {
            // The header here is the count (2 bytes), the uncompressed size (4) and the compressed
            // length (4), then the compressed bytes. The end-of-file test and the in-memory parse
            // are the same as in the branch above.
            int numberOfDexFiles = (int) CoroutineHandlers.readUInt(profileInputStream, 2);
            long uncompressedSize = CoroutineHandlers.readUInt(profileInputStream, 4);
            byte[] uncompressedData = CoroutineHandlers.readCompressed(profileInputStream, (int) CoroutineHandlers.readUInt(profileInputStream, 4), (int) uncompressedSize);
            if (profileInputStream.read() > 0) {
                ErrorHelper.illegalState("Content found after the end of file");
                return null;
            }
            try (ByteArrayInputStream stream = new ByteArrayInputStream(uncompressedData)) {
                // desiredVersion becomes readDexMetadataWithKeys' subVersion, so classSetSize and
                // classes are replaced there only when V001_N is requested.
                dexfileMetadataProfiles = readDexMetadataWithKeys(stream, desiredVersion, numberOfDexFiles, dexfileProfiles);
            }
            return dexfileMetadataProfiles;
        } else {
            ErrorHelper.illegalState("Unsupported meta version");
            return null;
        }
    }

    /**
     * Fills classSetSize and classes of the given profiles in place and returns the same array. First come all key
     * lengths, counts and keys, in dex order, and after them all the index lists in the same
     * order.
     */
    public static DexFileProfile[] readDexFileMetadata(ByteArrayInputStream byteArrayInputStream, int size, DexFileProfile[] dexfileProfiles) throws IOException {
        // An empty payload returns a new empty array and leaves dexfileProfiles untouched. This
        // test runs before the count test, so an empty payload is accepted even when size differs
        // from dexfileProfiles.length.
        if (byteArrayInputStream.available() == 0) {
            return new DexFileProfile[0];
        }
        // The metadata must list exactly as many dex files as the profile. A mismatch throws
        // before anything is changed.
        if (size != dexfileProfiles.length) {
            ErrorHelper.illegalState("Mismatched number of dex files found in metadata");
            return null;
        }
        // Two passes are needed because every header comes before every index list. This loop
        // keeps the keys and counts in local arrays until the lists are reached.
        String[] profileKeys = new String[size];
        int[] classSetSizes = new int[size];
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            // keyLength counts UTF-8 bytes, not characters. A key holding one "ä" is one byte
            // longer than its character count, and the read takes exactly keyLength bytes.
            int keyLength = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
            classSetSizes[dexIndex] = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
            profileKeys[dexIndex] = new String(CoroutineHandlers.read(byteArrayInputStream, keyLength), StandardCharsets.UTF_8);
        }
        // Keys are matched by position, not looked up. The first mismatch throws, but the
        // profiles before it already hold their new classSetSize and classes.
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            DexFileProfile dexFileProfile = dexfileProfiles[dexIndex];
            // The match is an exact, case-sensitive String.equals on dexName. No separator is
            // stripped here as it is in readDexMetadataWithKeys, so the stored key must equal
            // dexName itself.
            if (dexFileProfile.dexName.equals(profileKeys[dexIndex])) {
                dexFileProfile.classSetSize = classSetSizes[dexIndex];
                // readDeltaIndices consumes exactly 2 × classSetSize bytes, which leaves the
                // stream at the first byte of the next dex's list.
                dexFileProfile.classes = readDeltaIndices(byteArrayInputStream, dexFileProfile.classSetSize);
            } else {
                ErrorHelper.illegalState("Order of dexfiles in metadata did not match baseline");
                return null;
            }
        }
        return dexfileProfiles;
    }

    /**
     * Unlike readDexFileMetadata, each record carries its own key and profiles are found by key,
     * so record order need not match. Every record's index list is read to keep the stream
     * aligned. typeIdCount is set on every match, but classSetSize and classes are only replaced
     * when subVersion equals ProfileVersions.V001_N.
     */
    public static DexFileProfile[] readDexMetadataWithKeys(ByteArrayInputStream byteArrayInputStream, byte[] subVersion, int size, DexFileProfile[] dexfileProfiles) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexFileProfile[0];
        }
        if (size != dexfileProfiles.length) {
            ErrorHelper.illegalState("Mismatched number of dex files found in metadata");
            return null;
        }
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            // This leading two-byte field is read and discarded. The read is still needed to move
            // past it to the key length.
            CoroutineHandlers.readUInt(byteArrayInputStream, 2);
            int keyLength = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
            // keyLength is a byte count, and the bytes are decoded as UTF-8 into the full key,
            // separators included.
            String dexKey = new String(CoroutineHandlers.read(byteArrayInputStream, keyLength), StandardCharsets.UTF_8);
            // typeIdCount is kept as a long. The sectioned branch of writeProfile writes it out
            // again as a 4-byte value.
            long typeIdCount = CoroutineHandlers.readUInt(byteArrayInputStream, 4);
            int classSetSize = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
            DexFileProfile dexFileProfile = null;
            if (dexfileProfiles.length > 0) {
                // The lookup key is the text after the first "!", or after the first ":" when
                // there is no "!". For example, "base.apk!classes2.dex" is looked up as
                // "classes2.dex". keySplit must be above 0, so a separator at position 0 is
                // ignored and "!x" is looked up whole.
                int keySplit = dexKey.indexOf("!");
                if (keySplit < 0) {
                    keySplit = dexKey.indexOf(":");
                }
                String key = keySplit > 0 ? dexKey.substring(keySplit + 1) : dexKey;
                int length = dexfileProfiles.length;
                // The first profile whose dexName equals the key wins. A later profile with the
                // same dexName is never matched.
                for (int candidateIndex = 0; candidateIndex < length; candidateIndex++) {
                    DexFileProfile candidate = dexfileProfiles[candidateIndex];
                    if (candidate.dexName.equals(key)) {
                        dexFileProfile = candidate;
                        break;
                    }
                }
            }
            // One unknown key aborts the read with a throw. Profiles matched by earlier records keep
            // the values already stored in them.
            if (dexFileProfile == null) {
                ErrorHelper.illegalState("Missing profile key: " + dexKey);
                return null;
            }
            // typeIdCount is stored before the version test and before the list is read, so it is
            // updated even for a record whose index list is then discarded.
            dexFileProfile.typeIdCount = typeIdCount;
            // The list is read for every record, whatever subVersion is, so the next record starts
            // at the right byte.
            int[] classes = readDeltaIndices(byteArrayInputStream, classSetSize);
            if (Arrays.equals(subVersion, ProfileVersions.V001_N)) {
                dexFileProfile.classSetSize = classSetSize;
                dexFileProfile.classes = classes;
            }
        }
        return dexfileProfiles;
    }

    /**
     * Only ProfileVersions.V010_P can be read here. Any other subVersion throws.
     * apkName goes into every DexFileProfile built from the payload.
     */
    public static DexFileProfile[] readProfile(FileInputStream profileInputStream, byte[] subVersion, String apkName) throws IOException {
        DexFileProfile[] profiles;
        if (Arrays.equals(subVersion, ProfileVersions.V010_P)) {
            // The V010_P header is a one-byte dex count, a 4-byte uncompressed size and a 4-byte
            // compressed length. These are the same fields, in the same order, that the V010_P
            // branch of writeProfile writes.
            int numberOfDexFiles = (int) CoroutineHandlers.readUInt(profileInputStream, 1);
            long uncompressedSize = CoroutineHandlers.readUInt(profileInputStream, 4);
            byte[] uncompressedData = CoroutineHandlers.readCompressed(profileInputStream, (int) CoroutineHandlers.readUInt(profileInputStream, 4), (int) uncompressedSize);
            // This is the same end-of-file test as in readMetadata: the end of the stream or one 0
            // byte passes, and anything else throws.
            if (profileInputStream.read() > 0) {
                ErrorHelper.illegalState("Content found after the end of file");
                return null;
            }
            try (ByteArrayInputStream stream = new ByteArrayInputStream(uncompressedData)) {
                // The payload stream is closed after parsing, but profileInputStream is not.
                profiles = readProfileLines(stream, apkName, numberOfDexFiles);
            }
            return profiles;
        }
        ErrorHelper.illegalState("Unsupported version");
        return null;
    }

    /**
     * Builds one DexFileProfile per dex from an uncompressed payload. All headers come first.
     * Then, for each dex in header order, comes a hot-method region of exactly
     * hotMethodRegionSize bytes walked by the inner loops, then classSetSize index deltas, then a
     * bitmap with two bits per method. From that region
     * only the running index is kept, with flag 1. Every other read inside the block is consumed
     * and discarded.
     */
    public static DexFileProfile[] readProfileLines(ByteArrayInputStream byteArrayInputStream, String apkName, int size) throws IOException {
        // An empty payload yields an empty array even when the header announced dex files, so the
        // result can hold fewer profiles than the header count.
        if (byteArrayInputStream.available() == 0) {
            return new DexFileProfile[0];
        }
        // Entries are filled in header order, and the second loop reads bodies in that same order.
        // This matches the headers-then-bodies layout buildProfileBytes writes for every version
        // except V009_O_MR1.
        DexFileProfile[] result = new DexFileProfile[size];
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            // Each header is the key length (2 bytes), classSetSize (2), hotMethodRegionSize (4),
            // dex checksum (4) and numMethodIds (4), followed by the key bytes. That is 16 bytes
            // plus the key.
            int keyLength = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
            int classSetSize = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
            long hotMethodRegionSize = CoroutineHandlers.readUInt(byteArrayInputStream, 4);
            long dexChecksum = CoroutineHandlers.readUInt(byteArrayInputStream, 4);
            long numMethodIds = CoroutineHandlers.readUInt(byteArrayInputStream, 4);
            // classes starts as classSetSize zeros and is replaced after the region walk. methods
            // is a TreeMap, so its keys iterate in ascending method index. The two 4-byte sizes
            // are narrowed to int here.
            result[dexIndex] = new DexFileProfile(apkName, new String(CoroutineHandlers.read(byteArrayInputStream, keyLength), StandardCharsets.UTF_8), dexChecksum, classSetSize, (int) hotMethodRegionSize, (int) numMethodIds, new int[classSetSize], new TreeMap<>());
        }
        for (int dexIndex = 0; dexIndex < size; dexIndex++) {
            DexFileProfile dexFileProfile = result[dexIndex];
            int hotMethodRegionSize = dexFileProfile.hotMethodRegionSize;
            int dexFileMethodCount = dexFileProfile.numMethodIds;
            TreeMap<Integer, Integer> methods = dexFileProfile.methods;
            // endPosition is the available() count at which exactly hotMethodRegionSize bytes of the
            // region have been consumed. For example, available 100 and a region of 40 end the walk
            // at 60.
            int endPosition = byteArrayInputStream.available() - hotMethodRegionSize;
            // Method indices are deltas from the previous entry within one dex, so the running
            // index restarts at 0 for each dex.
            int lastMethodIdx = 0;
            while (byteArrayInputStream.available() > endPosition) {
                // For example, deltas 5, 3 and 0 give methods 5, 8 and 8. The repeated 8
                // overwrites its own entry with the same flag 1.
                lastMethodIdx += (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
                methods.put(lastMethodIdx, 1);
                // writeMethodIndices always writes 0 in this position. For regions it wrote, the
                // inline-cache loop never runs and each entry is exactly 4 bytes.
                int inlineCacheSize = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 2);
                while (inlineCacheSize > 0) {
                    // A two-byte value read only to move the stream forward.
                    CoroutineHandlers.readUInt(byteArrayInputStream, 2);
                    int dexPcMapSize = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 1);
                    // A dexPcMapSize of 6 or 7 is followed by no groups. Any other size is followed
                    // by that many groups, each one read plus a counted run of further reads, and
                    // all of them are skipped.
                    if (dexPcMapSize != 6 && dexPcMapSize != 7) {
                        while (dexPcMapSize > 0) {
                            CoroutineHandlers.readUInt(byteArrayInputStream, 1);
                            for (int numClasses = (int) CoroutineHandlers.readUInt(byteArrayInputStream, 1); numClasses > 0; numClasses--) {
                                CoroutineHandlers.readUInt(byteArrayInputStream, 2);
                            }
                            dexPcMapSize--;
                        }
                    }
                    inlineCacheSize--;
                }
            }
            // The walk stops at or below endPosition, so the only mismatch possible is an
            // overshoot. It means the entries disagree with hotMethodRegionSize, and the whole parse throws.
            if (byteArrayInputStream.available() != endPosition) {
                ErrorHelper.illegalState("Read too much data during profile line parse");
                return null;
            }
            // The classSetSize index deltas follow the region directly, so this read must come after the walk
            // and before the bitmap.
            dexFileProfile.classes = readDeltaIndices(byteArrayInputStream, dexFileProfile.classSetSize);
            // The bitmap holds two bits per method, rounded up to whole bytes. For example, 10 method
            // ids need 20 bits, (20 + 7) & -8 = 24, and 24 / 8 = 3 bytes.
            BitSet bitset = BitSet.valueOf(CoroutineHandlers.read(byteArrayInputStream, (((dexFileMethodCount * 2) + 7) & -8) / 8));
            for (int methodIdx = 0; methodIdx < dexFileMethodCount; methodIdx++) {
                // Bit i in the first half adds flag 2 and bit numMethodIds + i adds flag 4. Methods
                // with neither bit stay out of the map. An entry already present from the region
                // keeps flag 1, because the new flags are OR-ed in.
                int flags = 0;
                if (bitset.get(methodIdx)) {
                    flags = 2;
                }
                if (bitset.get(methodIdx + dexFileMethodCount)) {
                    flags |= 4;
                }
                if (flags != 0) {
                    Integer num = methods.get(methodIdx);
                    if (num == null) {
                        num = 0;
                    }
                    methods.put(methodIdx, num | flags);
                }
            }
        }
        return result;
    }

    /**
     * Returns s unchanged unless it contains "sich ". Only then is every "sich " replaced with an
     * empty string.
     */
    public static String removeSichPrefix(String s) {
        // The test and the replacement cover the whole string, not only its start. For example,
        // "sich an·melden" gives "an·melden", and "x sich y" gives "x y".
        if (s.contains("sich ")) {
            return s.replace("sich ", "");
        }
        return s;
    }

    /**
     * fromPhrases and toPhrases are parallel: entry i of each forms one from/to pair, so toPhrases
     * must be at least as long. A pair is skipped when either side is empty or from does not
     * occur in the original verbForm. The test uses the unchanged verbForm while edits go
     * to currentForm, so an earlier replacement never enables a later pair.
     */
    public static String applyReplacements(String verbForm, List fromPhrases, List toPhrases) {
        int size = fromPhrases.size();
        String currentForm = verbForm;

        for (int i = 0; i < size; i++) {
            // Elements are cast to String, so a list holding another type throws
            // ClassCastException at the pair that holds it.
            String from = (String) fromPhrases.get(i);
            String to = (String) toPhrases.get(i);

            // For example, take verbForm "a/b" with pairs ("a", "x") and then ("x", "y"). The
            // first pair gives "x/b". The second is skipped because "x" is not in verbForm, so the
            // result stays "x/b".
            if (from.length() == 0 || to.length() == 0 || !verbForm.contains(from)) {
                continue;
            }

            // Check if the form contains " / "
            if (currentForm.contains(" / ")) {
                // When currentForm contains " / ", every occurrence of this pair is replaced
                // instead of the single-occurrence splice below.
                currentForm = currentForm.replace(from, to);
            } else {
                // Use first found index
                int startIndex = currentForm.indexOf(from);

                if (startIndex >= 0) {
                    // For example, from "ab" found at index 3 gives endIndex 5, so the characters
                    // at 3 and 4 are replaced by to.
                    int endIndex = from.length() + startIndex;
                    // With non-negative startIndex and length, this can only hold if the sum
                    // overflows int. It then throws, as Kotlin's replaceRange does.
                    if (endIndex < startIndex) {
                        throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
                    }
                    // Only the first occurrence is replaced
                    currentForm = currentForm.substring(0, startIndex) + to + currentForm.subSequence(endIndex, currentForm.length());
                }
            }

            // Unless verbForm contains "/", the first pair that passes the skip test ends the
            // method, and later pairs never apply.
            if (!verbForm.contains("/")) {
                // For example, verbForm "geht" with pairs ("geht", "ging") and then ("ging",
                // "gang") returns "ging" after the first pair, and the second pair is never
                // tested.
                return currentForm;
            }
        }

        // Reached in two cases. If no pair passed the skip test, verbForm comes back unchanged. If
        // verbForm contains "/", this is reached after every pair has been tried.
        return currentForm;
    }

    /**
     * Does nothing unless infinitive contains "·". separablePrefix is the part before the first
     * "·", with removeSichPrefix applied. Forms equal to "-" are placeholders and are skipped. The
     * details' infinitive, presentParticiple and the future1, subj1Future1 and subj2Future1 groups
     * lose their "·" with no "-" check.
     */
    public static void applyPrefixToForms(VerbDetails details, String infinitive) {
        // Without a "·" in infinitive nothing is changed, including the plain "·" removal applied
        // to the other fields below.
        if (infinitive.contains("·")) {
            // For example, "sich an·melden" gives "sich an" before the first "·", and
            // removeSichPrefix turns that into "an".
            String separablePrefix = removeSichPrefix(StringUtils.substringBefore(infinitive, "·"));
            // Only the "·" is removed from these two fields and the prefix stays in place, so
            // "an·rufen" becomes "anrufen".
            details.infinitive = details.infinitive.replace("·", "");
            details.presentParticiple = details.presentParticiple.replace("·", "");

            // The three imperatives each lose separablePrefix + "·", get " " + separablePrefix
            // appended, lose their "!", and end with "!" appended. The other guarded fields skip
            // the two "!" steps.
            if (!details.imperativeDu.contentEquals("-")) {
                // Traced for prefix "an": "an·ruf!" becomes "ruf!", then "ruf! an", then "ruf an",
                // then "ruf an!". Removing every "!" before appending one leaves exactly one "!"
                // at the end.
                details.imperativeDu = details.imperativeDu.replace(separablePrefix + "·", "");
                details.imperativeDu = details.imperativeDu + " " + separablePrefix;
                details.imperativeDu = details.imperativeDu.replace("!", "");
                details.imperativeDu = details.imperativeDu + "!";
            }

            if (!details.imperativeIhr.contentEquals("-")) {
                details.imperativeIhr = details.imperativeIhr.replace(separablePrefix + "·", "");
                details.imperativeIhr = details.imperativeIhr + " " + separablePrefix;
                details.imperativeIhr = details.imperativeIhr.replace("!", "");
                details.imperativeIhr = details.imperativeIhr + "!";
            }

            if (!details.imperativeSie.contentEquals("-")) {
                details.imperativeSie = details.imperativeSie.replace(separablePrefix + "·", "");
                details.imperativeSie = details.imperativeSie + " " + separablePrefix;
                details.imperativeSie = details.imperativeSie.replace("!", "");
                details.imperativeSie = details.imperativeSie + "!";
            }

            // The prefix is appended even when the form did not contain prefix + "·". With prefix
            // "an", both "an·rufe" and "rufe" become "rufe an".
            if (!details.presentIch.contentEquals("-")) {
                details.presentIch = details.presentIch.replace(separablePrefix + "·", "");
                details.presentIch = details.presentIch + " " + separablePrefix;
            }

            if (!details.presentDu.contentEquals("-")) {
                details.presentDu = details.presentDu.replace(separablePrefix + "·", "");
                details.presentDu = details.presentDu + " " + separablePrefix;
            }

            if (!details.presentEr.contentEquals("-")) {
                details.presentEr = details.presentEr.replace(separablePrefix + "·", "");
                details.presentEr = details.presentEr + " " + separablePrefix;
            }

            if (!details.presentWir.contentEquals("-")) {
                details.presentWir = details.presentWir.replace(separablePrefix + "·", "");
                details.presentWir = details.presentWir + " " + separablePrefix;
            }

            if (!details.presentIhr.contentEquals("-")) {
                details.presentIhr = details.presentIhr.replace(separablePrefix + "·", "");
                details.presentIhr = details.presentIhr + " " + separablePrefix;
            }

            if (!details.presentSie.contentEquals("-")) {
                details.presentSie = details.presentSie.replace(separablePrefix + "·", "");
                details.presentSie = details.presentSie + " " + separablePrefix;
            }

            // The preterite forms take the same two steps, so with prefix "an", "an·rief" becomes
            // "rief an".
            if (!details.preteriteIch.contentEquals("-")) {
                details.preteriteIch = details.preteriteIch.replace(separablePrefix + "·", "");
                details.preteriteIch = details.preteriteIch + " " + separablePrefix;
            }

            if (!details.preteriteDu.contentEquals("-")) {
                details.preteriteDu = details.preteriteDu.replace(separablePrefix + "·", "");
                details.preteriteDu = details.preteriteDu + " " + separablePrefix;
            }

            if (!details.preteriteEr.contentEquals("-")) {
                details.preteriteEr = details.preteriteEr.replace(separablePrefix + "·", "");
                details.preteriteEr = details.preteriteEr + " " + separablePrefix;
            }

            if (!details.preteriteWir.contentEquals("-")) {
                details.preteriteWir = details.preteriteWir.replace(separablePrefix + "·", "");
                details.preteriteWir = details.preteriteWir + " " + separablePrefix;
            }

            if (!details.preteriteIhr.contentEquals("-")) {
                details.preteriteIhr = details.preteriteIhr.replace(separablePrefix + "·", "");
                details.preteriteIhr = details.preteriteIhr + " " + separablePrefix;
            }

            if (!details.preteriteSie.contentEquals("-")) {
                details.preteriteSie = details.preteriteSie.replace(separablePrefix + "·", "");
                details.preteriteSie = details.preteriteSie + " " + separablePrefix;
            }

            // These six fields have no "-" check and no separablePrefix step. Only "·" is
            // removed.
            details.future1Ich = details.future1Ich.replace("·", "");
            details.future1Du = details.future1Du.replace("·", "");
            details.future1Er = details.future1Er.replace("·", "");
            details.future1Wir = details.future1Wir.replace("·", "");
            details.future1Ihr = details.future1Ihr.replace("·", "");
            details.future1Sie = details.future1Sie.replace("·", "");

            // Only the subj1 present forms get the prefix step. The subj1Future1 forms below only
            // lose their "·". For example, "an·rufe" becomes "rufe an" here.
            if (!details.subj1PresentIch.contentEquals("-")) {
                details.subj1PresentIch = details.subj1PresentIch.replace(separablePrefix + "·", "");
                details.subj1PresentIch = details.subj1PresentIch + " " + separablePrefix;
            }

            if (!details.subj1PresentDu.contentEquals("-")) {
                details.subj1PresentDu = details.subj1PresentDu.replace(separablePrefix + "·", "");
                details.subj1PresentDu = details.subj1PresentDu + " " + separablePrefix;
            }

            if (!details.subj1PresentEr.contentEquals("-")) {
                details.subj1PresentEr = details.subj1PresentEr.replace(separablePrefix + "·", "");
                details.subj1PresentEr = details.subj1PresentEr + " " + separablePrefix;
            }

            if (!details.subj1PresentWir.contentEquals("-")) {
                details.subj1PresentWir = details.subj1PresentWir.replace(separablePrefix + "·", "");
                details.subj1PresentWir = details.subj1PresentWir + " " + separablePrefix;
            }

            if (!details.subj1PresentIhr.contentEquals("-")) {
                details.subj1PresentIhr = details.subj1PresentIhr.replace(separablePrefix + "·", "");
                details.subj1PresentIhr = details.subj1PresentIhr + " " + separablePrefix;
            }

            if (!details.subj1PresentSie.contentEquals("-")) {
                details.subj1PresentSie = details.subj1PresentSie.replace(separablePrefix + "·", "");
                details.subj1PresentSie = details.subj1PresentSie + " " + separablePrefix;
            }

            // The "·" is dropped with no space added, so "werde an·rufen" becomes "werde anrufen",
            // and the prefix stays in front.
            details.subj1Future1Ich = details.subj1Future1Ich.replace("·", "");
            details.subj1Future1Du = details.subj1Future1Du.replace("·", "");
            details.subj1Future1Er = details.subj1Future1Er.replace("·", "");
            details.subj1Future1Wir = details.subj1Future1Wir.replace("·", "");
            details.subj1Future1Ihr = details.subj1Future1Ihr.replace("·", "");
            details.subj1Future1Sie = details.subj1Future1Sie.replace("·", "");

            // The subj2 preterite forms get the same treatment as the preterite ones, so with
            // prefix "an", "an·riefe" becomes "riefe an".
            if (!details.subj2PreteriteIch.contentEquals("-")) {
                details.subj2PreteriteIch = details.subj2PreteriteIch.replace(separablePrefix + "·", "");
                details.subj2PreteriteIch = details.subj2PreteriteIch + " " + separablePrefix;
            }

            if (!details.subj2PreteriteDu.contentEquals("-")) {
                details.subj2PreteriteDu = details.subj2PreteriteDu.replace(separablePrefix + "·", "");
                details.subj2PreteriteDu = details.subj2PreteriteDu + " " + separablePrefix;
            }

            if (!details.subj2PreteriteEr.contentEquals("-")) {
                details.subj2PreteriteEr = details.subj2PreteriteEr.replace(separablePrefix + "·", "");
                details.subj2PreteriteEr = details.subj2PreteriteEr + " " + separablePrefix;
            }

            if (!details.subj2PreteriteWir.contentEquals("-")) {
                details.subj2PreteriteWir = details.subj2PreteriteWir.replace(separablePrefix + "·", "");
                details.subj2PreteriteWir = details.subj2PreteriteWir + " " + separablePrefix;
            }

            if (!details.subj2PreteriteIhr.contentEquals("-")) {
                details.subj2PreteriteIhr = details.subj2PreteriteIhr.replace(separablePrefix + "·", "");
                details.subj2PreteriteIhr = details.subj2PreteriteIhr + " " + separablePrefix;
            }

            if (!details.subj2PreteriteSie.contentEquals("-")) {
                details.subj2PreteriteSie = details.subj2PreteriteSie.replace(separablePrefix + "·", "");
                details.subj2PreteriteSie = details.subj2PreteriteSie + " " + separablePrefix;
            }

            // This is the last group the method edits. The perfect, pluperfect and future2 groups,
            // and the subj1Perfect, subj1Future2, subj2Pluperfect and subj2Future2 groups, are not
            // touched here, so any "·" in them remains.
            details.subj2Future1Ich = details.subj2Future1Ich.replace("·", "");
            details.subj2Future1Du = details.subj2Future1Du.replace("·", "");
            details.subj2Future1Er = details.subj2Future1Er.replace("·", "");
            details.subj2Future1Wir = details.subj2Future1Wir.replace("·", "");
            details.subj2Future1Ihr = details.subj2Future1Ihr.replace("·", "");
            details.subj2Future1Sie = details.subj2Future1Sie.replace("·", "");
        }
    }

    /**
     * Calls setText only when the new text differs from the view's current characters. The same
     * reference, or null text against an empty current text, returns at once. Otherwise the two
     * are compared by length and then character by character. A styled current text with the same
     * characters therefore counts as equal and keeps its spans.
     */
    public static void setTextIfChanged(TextView textView, String text) {
        CharSequence oldText = textView.getText();
        if (text != oldText && (text != null || oldText.length() != 0)) {
            boolean equals = false;
            if (!(((Object) text) instanceof Spanned)) {
                // If one side is null and the other is not, equals stays false and setText runs.
                if ((text == null) == (oldText == null)) {
                    if (text != null) {
                        int length = text.length();
                        // Different lengths skip the loop and leave equals false. With equal
                        // lengths, "abc" against "abd" stops at index 2, also false.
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
                textView.setText(text);
            }
        }
    }

    /**
     * Writes the profile body for subVersion and returns false only for an unknown subVersion.
     * Supported values are ProfileVersions.V015_S (sectioned), V010_P and V009_O_MR1 (through
     * buildProfileBytes and compress), and V005_O and V001_N (flat). Any throwable is rethrown through sneakyThrow, so
     * checked exceptions escape undeclared.
     */
    public static boolean writeProfile(ByteArrayOutputStream byteArrayOutputStream, byte[] subVersion, DexFileProfile[] dexFileProfiles) {
        try {
            // Local copies of the version constants. Each later branch compares subVersion by
            // content against one of them.
            final byte[] plainVersion = ProfileVersions.V001_N;
            final byte[] classFlagVersion = ProfileVersions.V005_O;
            final byte[] sectionedVersion = ProfileVersions.V015_S;
            if (Arrays.equals(subVersion, sectionedVersion)) {
                // sections and bytes are filled in the same order. sections holds the table
                // entries, and bytes holds the payloads actually written, compressed or not. No
                // payload is written until the whole table is out.
                ArrayList sections = new ArrayList(3);
                ArrayList bytes = new ArrayList(3);

                ProfileSection dexFilesSection;
                try (ByteArrayOutputStream metaOutputStream = new ByteArrayOutputStream()) {
                    // The dex count is written as a two-byte value. Each dex then gets its
                    // checksum, typeIdCount, numMethodIds, key length and key.
                    CoroutineHandlers.writeUInt16(metaOutputStream, dexFileProfiles.length);
                    // metaSize starts at 2 for the count written above. Each dex then adds 14
                    // (three 4-byte writeUInt calls plus one writeUInt16) and the key's UTF-8 length. The check
                    // below throws if the stream differs.
                    int metaSize = 2;
                    for (int dexIndex = 0; dexIndex < dexFileProfiles.length; dexIndex++) {
                        final DexFileProfile dexFileProfile = dexFileProfiles[dexIndex];
                        CoroutineHandlers.writeUInt(metaOutputStream, dexFileProfile.dexChecksum, 4);
                        CoroutineHandlers.writeUInt(metaOutputStream, dexFileProfile.typeIdCount, 4);
                        CoroutineHandlers.writeUInt(metaOutputStream, dexFileProfile.numMethodIds, 4);
                        // The key is built with the sectioned version, so buildProfileKey uses
                        // "!". For example, "base.apk" and "classes2.dex" give
                        // "base.apk!classes2.dex".
                        String profileKey = buildProfileKey(dexFileProfile.apkName, dexFileProfile.dexName, sectionedVersion);
                        metaSize += 14;
                        // Lengths are in UTF-8 bytes, so a key holding one "ä" counts one byte
                        // more than its characters. The written length and metaSize both use this
                        // byte count.
                        int utf8ProfileKeyLength = profileKey.getBytes(StandardCharsets.UTF_8).length;
                        CoroutineHandlers.writeUInt16(metaOutputStream, utf8ProfileKeyLength);
                        metaSize += utf8ProfileKeyLength;
                        // getBytes is called again here and yields the same bytes that were
                        // counted above.
                        metaOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
                    }
                    byte[] buffer = metaOutputStream.toByteArray();
                    if (metaSize != buffer.length) {
                        throw new IllegalStateException("Expected size " + metaSize + ", does not match actual size " + buffer.length);
                    }
                    // This section passes false. The two that follow pass true, which sends them
                    // through compress in the table loop below.
                    dexFilesSection = new ProfileSection(buffer, 1, false);
                }
                // Added first, so the dex-file section is entry 0 of the table that is written
                // later.
                sections.add(dexFilesSection);

                ProfileSection classesSection;
                try (ByteArrayOutputStream classesOutputStream = new ByteArrayOutputStream()) {
                    int classesSize = 0;
                    for (int dexIndex = 0; dexIndex < dexFileProfiles.length; dexIndex++) {
                        DexFileProfile dexFileProfile = dexFileProfiles[dexIndex];
                        // The dex index written is the position in dexFileProfiles, the same
                        // position the dex-file section used for that entry.
                        CoroutineHandlers.writeUInt16(classesOutputStream, dexIndex);
                        // Each dex counts 4 bytes for the dex index and count, then 2 per index.
                        // The count uses classSetSize, so classes.length must equal it or the size check throws.
                        classesSize += 4;
                        CoroutineHandlers.writeUInt16(classesOutputStream, dexFileProfile.classSetSize);
                        // For example, classSetSize 3 adds 4 + 6 = 10 bytes for this dex.
                        classesSize += dexFileProfile.classSetSize * 2;
                        // Deltas restart at 0 for every dex, so classes 2, 5 and 9 are written as
                        // 2, 3 and 4.
                        int previousIdx = 0;
                        for (int idx : dexFileProfile.classes) {
                            // classes is written as deltas, so it must be ascending. A drop would
                            // produce a negative delta.
                            CoroutineHandlers.writeUInt16(classesOutputStream, idx - previousIdx);
                            previousIdx = idx;
                        }
                    }
                    byte[] classesBytes = classesOutputStream.toByteArray();
                    if (classesSize != classesBytes.length) {
                        throw new IllegalStateException("Expected size " + classesSize + ", does not match actual size " + classesBytes.length);
                    }
                    classesSection = new ProfileSection(classesBytes, 3, true);
                }
                sections.add(classesSection);

                ProfileSection methodsSection;
                try (ByteArrayOutputStream methodsOutputStream = new ByteArrayOutputStream()) {
                    int methodsSize = 0;
                    for (int dexIndex = 0; dexIndex < dexFileProfiles.length; dexIndex++) {
                        final DexFileProfile dexFileProfile = dexFileProfiles[dexIndex];
                        TreeMap<Integer, Integer> methods = dexFileProfile.methods;
                        // methodFlags is the OR of every flag in this dex, so entries with 1, 3
                        // and 4 give 7. It decides which bitmap rows writeMethodBitmap emits, and
                        // it is written ahead of the bitmap.
                        int methodFlags = 0;
                        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
                            methodFlags |= entry.getValue();
                        }
                        byte[] bitmapBytes;
                        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                            // The bitmap and the index bytes are built in scratch streams first,
                            // because their lengths go into blockSize, which is written before
                            // them.
                            writeMethodBitmap(out, methodFlags, dexFileProfile);
                            bitmapBytes = out.toByteArray();
                        }
                        byte[] hotMethodBytes;
                        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                            writeMethodIndices(out, dexFileProfile);
                            hotMethodBytes = out.toByteArray();
                        }
                        CoroutineHandlers.writeUInt16(methodsOutputStream, dexIndex);
                        // blockSize counts the 2-byte flags field, the bitmap and the flag-1
                        // indices. It leaves out the dex index and blockSize fields, which are the
                        // 6 added next. For example, a 3-byte bitmap and two flag-1 methods (8
                        // bytes) give blockSize 13 and add 19 to methodsSize.
                        int blockSize = bitmapBytes.length + 2 + hotMethodBytes.length;
                        methodsSize += 6;
                        CoroutineHandlers.writeUInt(methodsOutputStream, blockSize, 4);
                        CoroutineHandlers.writeUInt16(methodsOutputStream, methodFlags);
                        // Within the block the bitmap comes before the flag-1 indices, the reverse
                        // of the order writeHotFlags uses.
                        methodsOutputStream.write(bitmapBytes);
                        methodsOutputStream.write(hotMethodBytes);
                        methodsSize += blockSize;
                    }
                    byte[] methodsBytes = methodsOutputStream.toByteArray();
                    if (methodsSize != methodsBytes.length) {
                        throw new IllegalStateException("Expected size " + methodsSize + ", does not match actual size " + methodsBytes.length);
                    }
                    methodsSection = new ProfileSection(methodsBytes, 4, true);
                }
                sections.add(methodsSection);

                // offset is where the first payload starts: 12 plus 16 for each table entry, which
                // is 60 for the three sections here. Each entry is four 4-byte values: type,
                // offset, stored size and original size.
                long offset = 12L + sections.size() * 16;
                // The section count is the first 4 bytes this branch writes.
                CoroutineHandlers.writeUInt(byteArrayOutputStream, sections.size(), 4);
                for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
                    ProfileSection section = (ProfileSection) sections.get(sectionIndex);
                    long sectionType = 0;
                    int type = section.kind;
                    byte[] sectionBytes = section.contents;
                    // The type written is kind minus 1, so kinds 1, 3 and 4 used above become
                    // types 0, 2 and 3.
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
                    CoroutineHandlers.writeUInt(byteArrayOutputStream, sectionType, 4);
                    CoroutineHandlers.writeUInt(byteArrayOutputStream, offset, 4);
                    // Sections flagged true store their compressed length, then
                    // the original length. Others store their own length, then 0. offset advances
                    // by the stored length, so it always matches the bytes queued in bytes.
                    if (section.needsCompression) {
                        long len = sectionBytes.length;
                        byte[] compressed = CoroutineHandlers.compress(sectionBytes);
                        bytes.add(compressed);
                        CoroutineHandlers.writeUInt(byteArrayOutputStream, compressed.length, 4);
                        CoroutineHandlers.writeUInt(byteArrayOutputStream, len, 4);
                        offset += compressed.length;
                    } else {
                        bytes.add(sectionBytes);
                        CoroutineHandlers.writeUInt(byteArrayOutputStream, sectionBytes.length, 4);
                        CoroutineHandlers.writeUInt(byteArrayOutputStream, 0, 4);
                        offset += sectionBytes.length;
                    }
                }
                // Payloads follow the table in table order, so each starts at exactly the offset
                // recorded for it.
                for (int sectionIndex = 0; sectionIndex < bytes.size(); sectionIndex++) {
                    byteArrayOutputStream.write((byte[]) bytes.get(sectionIndex));
                }
            } else if (Arrays.equals(subVersion, ProfileVersions.V010_P)) {
                // Writes the dex count, the length of profileData, the length of its compressed
                // bytes, and then those bytes.
                byte[] profileData = buildProfileBytes(dexFileProfiles, ProfileVersions.V010_P);
                // Unlike the sectioned layout, this writes one compressed block holding every
                // header and body. It is preceded by a one-byte count and the two lengths that
                // readProfile reads back.
                CoroutineHandlers.writeUInt(byteArrayOutputStream, dexFileProfiles.length, 1);
                CoroutineHandlers.writeUInt(byteArrayOutputStream, profileData.length, 4);
                byte[] compressedProfileData = CoroutineHandlers.compress(profileData);
                CoroutineHandlers.writeUInt(byteArrayOutputStream, compressedProfileData.length, 4);
                byteArrayOutputStream.write(compressedProfileData);
            } else if (Arrays.equals(subVersion, classFlagVersion)) {
                // V005_O is written uncompressed, with no bitmap and no size check. Each dex gets
                // its key length, class count, region size, checksum and key, then one entry per
                // method, then the class indices.
                CoroutineHandlers.writeUInt(byteArrayOutputStream, dexFileProfiles.length, 1);
                for (DexFileProfile dexfileProfile : dexFileProfiles) {
                    TreeMap<Integer, Integer> methods = dexfileProfile.methods;
                    // 4 bytes per entry of methods, matching the key-and-0 pair written for it below.
                    int hotMethodRegionSize = methods.size() * 4;
                    String profileKey = buildProfileKey(dexfileProfile.apkName, dexfileProfile.dexName, classFlagVersion);
                    CoroutineHandlers.writeUInt16(byteArrayOutputStream, profileKey.getBytes(StandardCharsets.UTF_8).length);
                    // The count written here is classes.length, not the stored classSetSize.
                    CoroutineHandlers.writeUInt16(byteArrayOutputStream, dexfileProfile.classes.length);
                    CoroutineHandlers.writeUInt(byteArrayOutputStream, hotMethodRegionSize, 4);
                    CoroutineHandlers.writeUInt(byteArrayOutputStream, dexfileProfile.dexChecksum, 4);
                    byteArrayOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
                    // TreeMap keys come out in ascending order. Each is written as an absolute
                    // index followed by a 0, not as a delta, and every method is listed whatever
                    // its flags are.
                    for (Integer idx : methods.keySet()) {
                        CoroutineHandlers.writeUInt16(byteArrayOutputStream, idx);
                        CoroutineHandlers.writeUInt16(byteArrayOutputStream, 0);
                    }
                    // Class indices are absolute here, unlike the deltas writeHotFlags writes.
                    for (int idx : dexfileProfile.classes) {
                        CoroutineHandlers.writeUInt16(byteArrayOutputStream, idx);
                    }
                }
            } else if (Arrays.equals(subVersion, ProfileVersions.V009_O_MR1)) {
                // Same outer layout as V010_P. Only the body from buildProfileBytes differs,
                // because it writes each header directly before its own body.
                byte[] profileData = buildProfileBytes(dexFileProfiles, ProfileVersions.V009_O_MR1);
                CoroutineHandlers.writeUInt(byteArrayOutputStream, dexFileProfiles.length, 1);
                CoroutineHandlers.writeUInt(byteArrayOutputStream, profileData.length, 4);
                byte[] compressedProfileData = CoroutineHandlers.compress(profileData);
                CoroutineHandlers.writeUInt(byteArrayOutputStream, compressedProfileData.length, 4);
                byteArrayOutputStream.write(compressedProfileData);
            } else if (!Arrays.equals(subVersion, plainVersion)) {
                // Every earlier branch has been ruled out, so an unknown subVersion returns before
                // anything is written to the stream.
                return false;
            } else {
                // V001_N writes a two-byte dex count. Each dex gets its key length, method count,
                // class count, checksum and key, then absolute method indices with no 0 after
                // them, then absolute class indices.
                CoroutineHandlers.writeUInt16(byteArrayOutputStream, dexFileProfiles.length);
                for (DexFileProfile dexfileProfile : dexFileProfiles) {
                    TreeMap<Integer, Integer> methods = dexfileProfile.methods;
                    String profileKey = buildProfileKey(dexfileProfile.apkName, dexfileProfile.dexName, plainVersion);
                    CoroutineHandlers.writeUInt16(byteArrayOutputStream, profileKey.getBytes(StandardCharsets.UTF_8).length);
                    CoroutineHandlers.writeUInt16(byteArrayOutputStream, methods.size());
                    CoroutineHandlers.writeUInt16(byteArrayOutputStream, dexfileProfile.classes.length);
                    CoroutineHandlers.writeUInt(byteArrayOutputStream, dexfileProfile.dexChecksum, 4);
                    byteArrayOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
                    for (Integer idx : methods.keySet()) {
                        CoroutineHandlers.writeUInt16(byteArrayOutputStream, idx);
                    }
                    for (int idx : dexfileProfile.classes) {
                        CoroutineHandlers.writeUInt16(byteArrayOutputStream, idx);
                    }
                }
            }
            return true;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and writing throw here only satisfies the compiler. The
            // size-check IllegalStateExceptions and any IOException pass through as they are.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True when either widget behaviour is 1 or 2, or is 4 while the layout behaviour in the same
     * direction is not 2. The horizontal and vertical pairs are tested the same way.
     */
    public static boolean validInGroup(int layoutHorizontal, int layoutVertical, int widgetHorizontal, int widgetVertical) {
        // For example, widgetHorizontal 4 with layoutHorizontal 2 fails the horizontal half, and
        // widgetVertical 3 fails the vertical half, so (2, 0, 4, 3) gives false. Changing
        // layoutHorizontal to 1 makes the result true.
        return widgetHorizontal == 1 || widgetHorizontal == 2 || (widgetHorizontal == 4 && layoutHorizontal != 2)
                || widgetVertical == 1 || widgetVertical == 2 || (widgetVertical == 4 && layoutVertical != 2);
    }

    /**
     * Writes, in order, the flag-1 index list, the deltas of classes and a bitmap of two bits per
     * method: flag 2 in bits [0, numMethodIds) and flag 4 in bits [numMethodIds, 2·numMethodIds).
     * buildProfileBytes counts this as hotMethodRegionSize + 2·classSetSize + bitmap bytes. So
     * hotMethodRegionSize must equal 4 bytes per flag-1 entry, and classSetSize must equal
     * classes.length.
     */
    public static void writeHotFlags(ByteArrayOutputStream byteArrayOutputStream, DexFileProfile dex) throws IOException {
        // The flag-1 region comes first, so its length is what readProfileLines measures as
        // hotMethodRegionSize. writeMethodIndices writes 4 bytes per flag-1 entry.
        writeMethodIndices(byteArrayOutputStream, dex);
        int numMethods = dex.numMethodIds;
        int previousIdx = 0;
        for (int idx : dex.classes) {
            // Classes are written as deltas starting from 0, so 2, 5 and 9 become 2, 3 and 4, and
            // readDeltaIndices turns them back.
            CoroutineHandlers.writeUInt16(byteArrayOutputStream, idx - previousIdx);
            previousIdx = idx;
        }
        // This uses the same rounding as the reader. For example, 13 method ids give 26 bits, (26 + 7) &
        // -8 = 32, so the buffer is 4 bytes.
        byte[] buffer = new byte[(((numMethods * 2) + 7) & -8) / 8];
        TreeMap<Integer, Integer> methods = dex.methods;
        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
            int methodIdx = entry.getKey();
            int flags = entry.getValue();
            // Flag 1 has no place in this bitmap, and flag bits other than 2 and 4 are ignored
            // here.
            if ((flags & 2) != 0) {
                // Keys of methods must lie in [0, numMethodIds). A larger key sets a bit in the flag-4 half, or
                // past the buffer, which throws ArrayIndexOutOfBoundsException.
                buffer[methodIdx / 8] |= (byte) (1 << (methodIdx % 8));
            }
            if ((flags & 4) != 0) {
                // For example, numMethods 10 and method 3 with flag 4 give offset 13, which sets
                // bit 5 of byte 1.
                int offset = methodIdx + numMethods;
                buffer[offset / 8] |= (byte) (1 << (offset % 8));
            }
        }
        // The buffer is written even when no method has flag 2 or 4, so the bitmap size depends
        // only on numMethodIds.
        byteArrayOutputStream.write(buffer);
    }

    /**
     * Writes 16 fixed bytes followed by the UTF-8 key. buildProfileBytes counts exactly this as
     * profileKeyBytes.length + 14 + 2, so the two must change together.
     */
    public static void writeHeader(ByteArrayOutputStream byteArrayOutputStream, DexFileProfile dex, String profileKey) throws IOException {
        // The key length is measured in UTF-8 bytes, the unit readProfileLines uses when it reads
        // the key back.
        int profileKeyLength = profileKey.getBytes(StandardCharsets.UTF_8).length;

        CoroutineHandlers.writeUInt16(byteArrayOutputStream, profileKeyLength);
        CoroutineHandlers.writeUInt16(byteArrayOutputStream, dex.classSetSize);
        // classSetSize and hotMethodRegionSize come from the stored fields, not from classes and
        // methods. They must already match what writeHotFlags will write for this dex.
        CoroutineHandlers.writeUInt(byteArrayOutputStream, dex.hotMethodRegionSize, 4);
        CoroutineHandlers.writeUInt(byteArrayOutputStream, dex.dexChecksum, 4);
        CoroutineHandlers.writeUInt(byteArrayOutputStream, dex.numMethodIds, 4);
        byteArrayOutputStream.write(profileKey.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes one row of numMethodIds bits for each flag in methodFlags except flag 1, in ascending flag
     * order. Flag 1 entries go through writeMethodIndices instead. For example, methodFlags 7 with
     * numMethodIds 10 gives bitCount(7 & -2) = 2 rows, 20 bits and 3 bytes.
     */
    public static void writeMethodBitmap(ByteArrayOutputStream byteArrayOutputStream, int methodFlags, DexFileProfile dex) throws IOException {
        int numMethods = dex.numMethodIds;
        // -2 clears the lowest bit, so flag 1 never gets a row. For example, methodFlags 6 gives
        // two rows.
        int bitmapBits = Integer.bitCount(methodFlags & -2) * numMethods;
        // Rounds bits up to whole bytes. For example, 20 bits round to 24, which is 3 bytes.
        int bitmapSize = ((bitmapBits + 7) & -8) / 8;
        byte[] bitmap = new byte[bitmapSize];
        TreeMap<Integer, Integer> methods = dex.methods;
        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
            int methodIdx = entry.getKey();
            int flags = entry.getValue();
            int index = 0;
            // Rows are numbered by index, which counts only the flags other than 1 that are set in
            // methodFlags. With methodFlags 6, flag 2 is row 0 and flag 4 is row 1. With
            // methodFlags 4 alone, flag 4 is row 0.
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (methodFlags & flag) != 0) {
                    if ((flags & flag) == flag) {
                        // For example, numMethods 10, row 1 and method 3 give bit 13, which is bit
                        // 5 of byte 1.
                        int bitIndex = (index * numMethods) + methodIdx;
                        int byteIndex = bitIndex / 8;
                        bitmap[byteIndex] |= (byte) (1 << (bitIndex % 8));
                    }
                    // index advances for every flag in methodFlags, whether or not this method has
                    // it, so each flag keeps the same row for every method.
                    index++;
                }
            }
        }
        byteArrayOutputStream.write(bitmap);
    }

    /**
     * Writes each flag-1 method as a 2-byte delta from the previous flag-1 method, followed by a
     * 2-byte 0. That is 4 bytes per entry, in ascending order. For example, keys 4 (flag 1), 6
     * (flag 2) and 9 (flag 3) give deltas 4 and 5. The 0 fills the inline-cache count that
     * readProfileLines reads after each index.
     */
    public static void writeMethodIndices(ByteArrayOutputStream byteArrayOutputStream, DexFileProfile dex) throws IOException {
        int last = 0;
        TreeMap<Integer, Integer> methods = dex.methods;
        for (Map.Entry<Integer, Integer> entry : methods.entrySet()) {
            int methodIdx = entry.getKey();
            int flags = entry.getValue();
            // Skipped entries do not update last, so deltas run between flag-1 entries only.
            if ((flags & 1) == 0) {
                continue;
            }
            CoroutineHandlers.writeUInt16(byteArrayOutputStream, methodIdx - last);
            CoroutineHandlers.writeUInt16(byteArrayOutputStream, 0);
            last = methodIdx;
        }
    }

    /**
     * Turns bytes into printable text. Bytes 7 to 13, the double quote, the apostrophe and the
     * backslash get named escapes. Bytes 32 to 126 appear as themselves, and every other byte
     * becomes a backslash followed by three octal digits. Java bytes are signed, so values from
     * 128 upward arrive as negatives and take the octal form.
     */
    public static String escapeBytes(ByteString byteString) {
        StringBuilder builder = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte b = byteString.byteAt(i);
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
                    // This is the plain printable ASCII range. The quote, apostrophe and backslash
                    // never get here because their cases come first.
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    } else {
                        builder.append('\\');
                        // b is sign-extended to int before each shift, and the masks keep only the
                        // digits of its low 8 bits. For example, byte -1 gives digits 3, 7 and 7,
                        // so "\377", and byte 0 gives "\000".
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
     * (accumulator, element, index, array), and only indices where self holds an element are visited.
     * Throws (ErrorHelper) when the callback doesn't evaluate to a ScriptFunction, the
     * initial value is a ScriptError, the array is empty with no initial value, or any call
     * returns a ScriptError.
     */
    public static ScriptValue reduceArray(ScriptArray self, ScriptScope scope, ArrayList args, boolean leftToRight) {
        ScriptFunction callback;
        ScriptValue acc = null;
        // One or two arguments are accepted: the callback and an optional initial value. Both
        // directions report argument errors under the name "reduce".
        ArgValidator.requireAtLeast("reduce", 1, args);
        ArgValidator.requireAtMost("reduce", 2, args);

        ScriptInterpreter interpreter = scope.interpreter;
        // Only the first argument is evaluated here. The initial value is evaluated below, and
        // only when it is present.
        ScriptValue evaluated = interpreter.evaluate(scope, (ScriptValue) args.get(0));

        if (!(evaluated instanceof ScriptFunction)) {
            ErrorHelper.fail("Callback should be a method");
            return null;
        }

        if (args.size() == 2) {
            ScriptValue initialValue = (ScriptValue) args.get(1);
            acc = scope.interpreter.evaluate(scope, initialValue);
            if (acc instanceof ScriptError) {
                ErrorHelper.fail("Failed to parse initial value");
                return null;
            }
        } else {
            // The empty-array test applies only without an initial value. With one, an empty array
            // returns it without calling the callback, because the loop below starts past its end.
            if (self.length() == 0) {
                ErrorHelper.illegalState("Empty array with no initial value error");
                return null;
            }
        }
        callback = (ScriptFunction) evaluated;

        int arrayLength = self.length();
        // For length 4, left to right runs i from 0 to 3 with step 1, and right to left runs i
        // from 3 to 0 with step -1.
        int startIndex = leftToRight ? 0 : arrayLength - 1;
        int endIndex = leftToRight ? arrayLength - 1 : 0;
        int step = leftToRight ? 1 : -1;

        if (acc == null) {
            // Without an initial value, the element at the starting end seeds the accumulator. It
            // is taken without the has() check the loop uses, and the walk starts one step further
            // in. A one-element array therefore returns that element without any callback call.
            acc = self.get(startIndex);
            startIndex += step;
        }

        // Multiplying by step lets one test serve both directions. Going right to left from 2 down
        // to 0, i = -1 gives (0 - (-1)) × -1 = -1, and the loop stops.
        for (int i = startIndex; (endIndex - i) * step >= 0; i += step) {
            // Holes are skipped, so the index passed to the callback can jump, for example from 0
            // to 2.
            if (self.has(i)) {
                ScriptValue element = self.get(i);
                // The index reaches the callback as a ScriptNumber holding a double, not as an
                // int.
                Double doubleIndex = Double.valueOf(i);

                ScriptValue result = callback.call(scope, Arrays.asList(new ScriptValue[]{
                        acc,
                        element,
                        new ScriptNumber(doubleIndex),
                        self
                }));

                if (result instanceof ScriptError) {
                    ErrorHelper.illegalState("Reduce operation failed");
                    return null;
                }
                // Each result becomes the accumulator for the next call, and the last one is
                // returned.
                acc = result;
            }
        }
        return acc;
    }

    /**
     * Walks self's keys in iterator order and calls predicate only where self holds an element at
     * key. A result whose zze() equals returnImmediate stops the walk without being stored. A null
     * returnImmediate never stops it. Otherwise the result itself, not the element, is set in
     * filtered under the original key, for every result when keepOn is null or only for matching
     * ones.
     */
    public static ScriptArray filterArray(ScriptArray self, ScriptScope scope, ScriptPredicate predicate, Boolean returnImmediate, Boolean keepOn) {
        ScriptArray filtered = new ScriptArray();
        // Keys come from self.indices(), and has() is checked again for each one, so keys with no
        // element are skipped without a predicate call.
        Iterator iter = self.indices();
        while (iter.hasNext()) {
            int key = ((Integer) iter.next()).intValue();
            if (self.has(key)) {
                ScriptValue entry = self.get(key);
                Double index = Double.valueOf(key);
                // The predicate gets (element, index, array), with no accumulator, so it has a
                // different argument list from the reduce callback.
                ScriptValue result = predicate.call(scope, Arrays.asList(new ScriptValue[]{
                        entry,
                        new ScriptNumber(index),
                        self}));
                if (result.zze().equals(returnImmediate)) {
                    break;
                }
                if (keepOn == null || result.zze().equals(keepOn)) {
                    // Results keep their original keys, so filtered can have gaps. Keeping keys 0
                    // and 2 of three gives entries at 0 and 2, not at 0 and 1.
                    filtered.set(key, result);
                }
            }
        }
        return filtered;
    }

    /**
     * Prefixes each form that is not "-" with its pronoun, six fields per group in the order ich,
     * du, er/sie/es, wir, ihr, sie/Sie. When impersonal is true the third-person pronoun is "es"
     * alone. No check is made for a pronoun already present, so a second call prefixes again.
     */
    public static void addPronouns(VerbDetails details, boolean impersonal) {
        // In these groups and the groups below, the pronoun is put directly in front.
        if (!details.presentIch.contentEquals("-")) details.presentIch = "ich " + details.presentIch;
        if (!details.presentDu.contentEquals("-")) details.presentDu = "du " + details.presentDu;
        // For example, presentEr "geht" becomes "er/sie/es geht", or "es geht" when impersonal is
        // true. A "-" stays "-".
        if (!details.presentEr.contentEquals("-")) details.presentEr = (impersonal ? "es " : "er/sie/es ") + details.presentEr;
        if (!details.presentWir.contentEquals("-")) details.presentWir = "wir " + details.presentWir;
        if (!details.presentIhr.contentEquals("-")) details.presentIhr = "ihr " + details.presentIhr;
        if (!details.presentSie.contentEquals("-")) details.presentSie = "sie/Sie " + details.presentSie;

        // A form already rewritten by applyPrefixToForms, such as "rief an", becomes "ich rief
        // an".
        if (!details.preteriteIch.contentEquals("-")) details.preteriteIch = "ich " + details.preteriteIch;
        if (!details.preteriteDu.contentEquals("-")) details.preteriteDu = "du " + details.preteriteDu;
        if (!details.preteriteEr.contentEquals("-")) details.preteriteEr = (impersonal ? "es " : "er/sie/es ") + details.preteriteEr;
        if (!details.preteriteWir.contentEquals("-")) details.preteriteWir = "wir " + details.preteriteWir;
        if (!details.preteriteIhr.contentEquals("-")) details.preteriteIhr = "ihr " + details.preteriteIhr;
        if (!details.preteriteSie.contentEquals("-")) details.preteriteSie = "sie/Sie " + details.preteriteSie;

        // From here concat is used instead of +. Once contentEquals has passed, the field is
        // non-null, so both give the same text. This method also covers the perfect, pluperfect
        // and future2 groups, which applyPrefixToForms leaves alone.
        if (!details.perfectIch.contentEquals("-")) details.perfectIch = "ich ".concat(details.perfectIch);
        if (!details.perfectDu.contentEquals("-")) details.perfectDu = "du ".concat(details.perfectDu);
        if (!details.perfectEr.contentEquals("-")) details.perfectEr = (impersonal ? "es " : "er/sie/es ").concat(details.perfectEr);
        if (!details.perfectWir.contentEquals("-")) details.perfectWir = "wir ".concat(details.perfectWir);
        if (!details.perfectIhr.contentEquals("-")) details.perfectIhr = "ihr ".concat(details.perfectIhr);
        if (!details.perfectSie.contentEquals("-")) details.perfectSie = "sie/Sie ".concat(details.perfectSie);

        if (!details.pluperfectIch.contentEquals("-")) details.pluperfectIch = "ich ".concat(details.pluperfectIch);
        if (!details.pluperfectDu.contentEquals("-")) details.pluperfectDu = "du ".concat(details.pluperfectDu);
        if (!details.pluperfectEr.contentEquals("-")) details.pluperfectEr = (impersonal ? "es " : "er/sie/es ").concat(details.pluperfectEr);
        if (!details.pluperfectWir.contentEquals("-")) details.pluperfectWir = "wir ".concat(details.pluperfectWir);
        if (!details.pluperfectIhr.contentEquals("-")) details.pluperfectIhr = "ihr ".concat(details.pluperfectIhr);
        if (!details.pluperfectSie.contentEquals("-")) details.pluperfectSie = "sie/Sie ".concat(details.pluperfectSie);

        // The pronoun goes in front of the whole phrase, so "werde anrufen" becomes "ich werde
        // anrufen".
        if (!details.future1Ich.contentEquals("-")) details.future1Ich = "ich ".concat(details.future1Ich);
        if (!details.future1Du.contentEquals("-")) details.future1Du = "du ".concat(details.future1Du);
        if (!details.future1Er.contentEquals("-")) details.future1Er = (impersonal ? "es " : "er/sie/es ").concat(details.future1Er);
        if (!details.future1Wir.contentEquals("-")) details.future1Wir = "wir ".concat(details.future1Wir);
        if (!details.future1Ihr.contentEquals("-")) details.future1Ihr = "ihr ".concat(details.future1Ihr);
        if (!details.future1Sie.contentEquals("-")) details.future1Sie = "sie/Sie ".concat(details.future1Sie);

        if (!details.future2Ich.contentEquals("-")) details.future2Ich = "ich ".concat(details.future2Ich);
        if (!details.future2Du.contentEquals("-")) details.future2Du = "du ".concat(details.future2Du);
        if (!details.future2Er.contentEquals("-")) details.future2Er = (impersonal ? "es " : "er/sie/es ").concat(details.future2Er);
        if (!details.future2Wir.contentEquals("-")) details.future2Wir = "wir ".concat(details.future2Wir);
        if (!details.future2Ihr.contentEquals("-")) details.future2Ihr = "ihr ".concat(details.future2Ihr);
        if (!details.future2Sie.contentEquals("-")) details.future2Sie = "sie/Sie ".concat(details.future2Sie);

        if (!details.subj1PresentIch.contentEquals("-")) details.subj1PresentIch = "ich " + details.subj1PresentIch;
        if (!details.subj1PresentDu.contentEquals("-")) details.subj1PresentDu = "du " + details.subj1PresentDu;
        if (!details.subj1PresentEr.contentEquals("-")) details.subj1PresentEr = (impersonal ? "es " : "er/sie/es ") + details.subj1PresentEr;
        if (!details.subj1PresentWir.contentEquals("-")) details.subj1PresentWir = "wir " + details.subj1PresentWir;
        if (!details.subj1PresentIhr.contentEquals("-")) details.subj1PresentIhr = "ihr " + details.subj1PresentIhr;
        if (!details.subj1PresentSie.contentEquals("-")) details.subj1PresentSie = "sie/Sie " + details.subj1PresentSie;

        // The subjunctive perfect and future groups follow the same pattern, with the same "-"
        // test for each field.
        if (!details.subj1PerfectIch.contentEquals("-")) details.subj1PerfectIch = "ich ".concat(details.subj1PerfectIch);
        if (!details.subj1PerfectDu.contentEquals("-")) details.subj1PerfectDu = "du ".concat(details.subj1PerfectDu);
        if (!details.subj1PerfectEr.contentEquals("-")) details.subj1PerfectEr = (impersonal ? "es " : "er/sie/es ").concat(details.subj1PerfectEr);
        if (!details.subj1PerfectWir.contentEquals("-")) details.subj1PerfectWir = "wir ".concat(details.subj1PerfectWir);
        if (!details.subj1PerfectIhr.contentEquals("-")) details.subj1PerfectIhr = "ihr ".concat(details.subj1PerfectIhr);
        if (!details.subj1PerfectSie.contentEquals("-")) details.subj1PerfectSie = "sie/Sie ".concat(details.subj1PerfectSie);

        if (!details.subj1Future1Ich.contentEquals("-")) details.subj1Future1Ich = "ich ".concat(details.subj1Future1Ich);
        if (!details.subj1Future1Du.contentEquals("-")) details.subj1Future1Du = "du ".concat(details.subj1Future1Du);
        if (!details.subj1Future1Er.contentEquals("-")) details.subj1Future1Er = (impersonal ? "es " : "er/sie/es ").concat(details.subj1Future1Er);
        if (!details.subj1Future1Wir.contentEquals("-")) details.subj1Future1Wir = "wir ".concat(details.subj1Future1Wir);
        if (!details.subj1Future1Ihr.contentEquals("-")) details.subj1Future1Ihr = "ihr ".concat(details.subj1Future1Ihr);
        if (!details.subj1Future1Sie.contentEquals("-")) details.subj1Future1Sie = "sie/Sie ".concat(details.subj1Future1Sie);

        if (!details.subj1Future2Ich.contentEquals("-")) details.subj1Future2Ich = "ich ".concat(details.subj1Future2Ich);
        if (!details.subj1Future2Du.contentEquals("-")) details.subj1Future2Du = "du ".concat(details.subj1Future2Du);
        if (!details.subj1Future2Er.contentEquals("-")) details.subj1Future2Er = (impersonal ? "es " : "er/sie/es ").concat(details.subj1Future2Er);
        if (!details.subj1Future2Wir.contentEquals("-")) details.subj1Future2Wir = "wir ".concat(details.subj1Future2Wir);
        if (!details.subj1Future2Ihr.contentEquals("-")) details.subj1Future2Ihr = "ihr ".concat(details.subj1Future2Ihr);
        if (!details.subj1Future2Sie.contentEquals("-")) details.subj1Future2Sie = "sie/Sie ".concat(details.subj1Future2Sie);

        if (!details.subj2PreteriteIch.contentEquals("-")) details.subj2PreteriteIch = "ich " + details.subj2PreteriteIch;
        if (!details.subj2PreteriteDu.contentEquals("-")) details.subj2PreteriteDu = "du " + details.subj2PreteriteDu;
        if (!details.subj2PreteriteEr.contentEquals("-")) details.subj2PreteriteEr = (impersonal ? "es " : "er/sie/es ") + details.subj2PreteriteEr;
        if (!details.subj2PreteriteWir.contentEquals("-")) details.subj2PreteriteWir = "wir " + details.subj2PreteriteWir;
        if (!details.subj2PreteriteIhr.contentEquals("-")) details.subj2PreteriteIhr = "ihr " + details.subj2PreteriteIhr;
        if (!details.subj2PreteriteSie.contentEquals("-")) details.subj2PreteriteSie = "sie/Sie " + details.subj2PreteriteSie;

        if (!details.subj2PluperfectIch.contentEquals("-")) details.subj2PluperfectIch = "ich ".concat(details.subj2PluperfectIch);
        if (!details.subj2PluperfectDu.contentEquals("-")) details.subj2PluperfectDu = "du ".concat(details.subj2PluperfectDu);
        if (!details.subj2PluperfectEr.contentEquals("-")) details.subj2PluperfectEr = (impersonal ? "es " : "er/sie/es ").concat(details.subj2PluperfectEr);
        if (!details.subj2PluperfectWir.contentEquals("-")) details.subj2PluperfectWir = "wir ".concat(details.subj2PluperfectWir);
        if (!details.subj2PluperfectIhr.contentEquals("-")) details.subj2PluperfectIhr = "ihr ".concat(details.subj2PluperfectIhr);
        if (!details.subj2PluperfectSie.contentEquals("-")) details.subj2PluperfectSie = "sie/Sie ".concat(details.subj2PluperfectSie);

        if (!details.subj2Future1Ich.contentEquals("-")) details.subj2Future1Ich = "ich ".concat(details.subj2Future1Ich);
        if (!details.subj2Future1Du.contentEquals("-")) details.subj2Future1Du = "du ".concat(details.subj2Future1Du);
        if (!details.subj2Future1Er.contentEquals("-")) details.subj2Future1Er = (impersonal ? "es " : "er/sie/es ").concat(details.subj2Future1Er);
        if (!details.subj2Future1Wir.contentEquals("-")) details.subj2Future1Wir = "wir ".concat(details.subj2Future1Wir);
        if (!details.subj2Future1Ihr.contentEquals("-")) details.subj2Future1Ihr = "ihr ".concat(details.subj2Future1Ihr);
        if (!details.subj2Future1Sie.contentEquals("-")) details.subj2Future1Sie = "sie/Sie ".concat(details.subj2Future1Sie);

        // This is the last group. The imperatives, infinitive and present participle are never
        // given a pronoun by this method.
        if (!details.subj2Future2Ich.contentEquals("-")) details.subj2Future2Ich = "ich ".concat(details.subj2Future2Ich);
        if (!details.subj2Future2Du.contentEquals("-")) details.subj2Future2Du = "du ".concat(details.subj2Future2Du);
        if (!details.subj2Future2Er.contentEquals("-")) details.subj2Future2Er = (impersonal ? "es " : "er/sie/es ").concat(details.subj2Future2Er);
        if (!details.subj2Future2Wir.contentEquals("-")) details.subj2Future2Wir = "wir ".concat(details.subj2Future2Wir);
        if (!details.subj2Future2Ihr.contentEquals("-")) details.subj2Future2Ihr = "ihr ".concat(details.subj2Future2Ihr);
        if (!details.subj2Future2Sie.contentEquals("-")) details.subj2Future2Sie = "sie/Sie ".concat(details.subj2Future2Sie);
    }


    /**
     * getClass() throws NullPointerException on null, so both registry and lifecycle are checked
     * before any work. Nothing happens when no restorer is stored under the tag or it is
     * already attached.
     */
    public static final void attachSavedStateRestorer(SavedStateOwner savedStateOwner, SavedStateRegistry registry, Lifecycle lifecycle) {
        registry.getClass();
        lifecycle.getClass();

        // The restorer is looked up under a fixed tag string. A value of any other type stored
        // under that tag throws ClassCastException at this cast.
        SavedStateRestorer restorer = (SavedStateRestorer) savedStateOwner.getTag("androidx.lifecycle.savedstate.vm.tag");
        if (restorer == null || restorer.attached) {
            return;
        }
        // attachToLifecycle is called before the state test, so it runs in both branches below.
        restorer.attachToLifecycle(lifecycle, registry);

        Lifecycle.State currentState = lifecycle.getCurrentState();
        // runOnNextRecreation is asked at once when the state is INITIALIZED or at least STARTED. For states
        // between those, a RestoreObserver is added to lifecycle instead.
        if (currentState == Lifecycle.State.INITIALIZED || currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            // For example, a CREATED lifecycle is neither INITIALIZED nor at least STARTED, so it
            // takes the observer branch. A RESUMED lifecycle takes this one.
            registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
        } else {
            // The observer gets the same lifecycle and registry. This method does not remove it
            // afterwards.
            lifecycle.addObserver(new RestoreObserver(lifecycle, registry));
        }
    }


    /**
     * Returns for any non-null data. For null, Kotlin's Intrinsics.throwJavaNpe throws a
     * NullPointerException carrying msg.
     */
    public static void checkNotNull(Object data, String msg) {
        if (data != null) {
            return;
        }
        Intrinsics.throwJavaNpe(msg);
    }

    /**
     * Serializes the dex headers and bodies that the V010_P and V009_O_MR1 branches of
     * writeProfile compress. It first computes the exact size from the stored fields, then writes
     * in the order the version needs, and throws IllegalStateException if the byte count differs.
     * The stored classSetSize, hotMethodRegionSize and numMethodIds must therefore agree with
     * classes and methods.
     */
    public static byte[] buildProfileBytes(DexFileProfile[] profiles, byte[] subVersion) throws IOException {
        int total_size = 0;
        for (DexFileProfile dex : profiles) {
            // The key is built here only to count its bytes. The writing loops build it again from
            // the same inputs.
            byte[] profileKeyBytes = buildProfileKey(dex.apkName, dex.dexName, subVersion).getBytes(StandardCharsets.UTF_8);
            int header_size = profileKeyBytes.length + 14 + 2;
            // Per dex this counts the key bytes, 14 + 2 header bytes, hotMethodRegionSize, 2 per
            // index in classes (counted as classSetSize) and the two-bit-per-method bitmap. For
            // example, a 20-byte key with numMethodIds 10, classSetSize 3 and hotMethodRegionSize 8
            // gives 36 + 3 + 6 + 8 = 53 bytes.
            total_size += (((dex.numMethodIds * 2) + 7) & -8) / 8 + (dex.classSetSize * 2) + header_size + dex.hotMethodRegionSize;
        }
        // total_size also serves as the stream's initial capacity.
        ByteArrayOutputStream out = new ByteArrayOutputStream(total_size);
        // For ProfileVersions.V009_O_MR1 each header is followed by its own body. For every other version
        // all headers come first and then all bodies, which is the order readProfileLines reads
        // for V010_P.
        if (Arrays.equals(subVersion, ProfileVersions.V009_O_MR1)) {
            for (DexFileProfile dex : profiles) {
                writeHeader(out, dex, buildProfileKey(dex.apkName, dex.dexName, subVersion));
                writeHotFlags(out, dex);
            }
        } else {
            for (DexFileProfile dex : profiles) {
                writeHeader(out, dex, buildProfileKey(dex.apkName, dex.dexName, subVersion));
            }
            for (DexFileProfile dex : profiles) {
                writeHotFlags(out, dex);
            }
        }
        // For example, take the 53-byte dex from the note above, with hotMethodRegionSize 8 but
        // three flag-1 methods. It writes 12 region bytes, so actual=57 against expected=53, and
        // the call throws.
        if (out.size() != total_size) {
            throw new IllegalStateException("The bytes saved do not match expectation. actual=" + out.size() + " expected=" + total_size);
        }
        return out.toByteArray();
    }

    /**
     * Assigns widget to a WidgetGroup for orientation (0 reads horizontalGroup, 1 verticalGroup,
     * and -1 means no set) and returns that set. If the widget's id names a set other than the one
     * passed in, set.moveTo is called with that set and the passed set is removed from groups.
     * Without an id, a set is taken from the first child of a HelperWidget that has one, or a new
     * set is made.
     */
    public static WidgetGroup findOrAssignSet(ConstraintWidget widget, int orientation, ArrayList groups, WidgetGroup set) {
        // Any orientation other than HORIZONTAL reads verticalGroup. A value of -1 means the
        // widget has no set yet.
        int id = orientation == ConstraintWidget.HORIZONTAL ? widget.horizontalGroup : widget.verticalGroup;
        // An id equal to the passed set's own id returns at once without touching members or the
        // findDependents calls below.
        if (id != -1 && (set == null || id != set.getId())) {
            // Groups are searched one by one for the id. If none has it, set stays as passed,
            // possibly null, and the code below goes on as though no id had been found.
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup grp = (WidgetGroup) groups.get(i);
                if (grp.getId() == id) {
                    if (set != null) {
                        set.moveTo(orientation, grp);
                        groups.remove(set);
                    }
                    set = grp;
                    break;
                }
            }
        } else if (id != -1) {
            return set;
        }
        if (set == null) {
            if (widget instanceof HelperWidget) {
                HelperWidget helper = (HelperWidget) widget;
                int childSetId = -1;
                // Children are scanned in order, and the first one with a group id in this
                // orientation decides which id is used.
                for (int childIndex = 0; childIndex < helper.mWidgetsCount; childIndex++) {
                    ConstraintWidget child = helper.mWidgets[childIndex];
                    if (orientation == ConstraintWidget.HORIZONTAL) {
                        childSetId = child.horizontalGroup;
                        if (childSetId != -1) {
                            break;
                        }
                    }
                    if (orientation == ConstraintWidget.VERTICAL) {
                        childSetId = child.verticalGroup;
                        if (childSetId != -1) {
                            break;
                        }
                    }
                }
                // A child id that matches no entry in groups leaves set null, so a new set is made
                // below.
                if (childSetId != -1) {
                    for (int i = 0; i < groups.size(); i++) {
                        WidgetGroup candidate = (WidgetGroup) groups.get(i);
                        if (candidate.getId() == childSetId) {
                            set = candidate;
                            break;
                        }
                    }
                }
            }
            if (set == null) {
                // Each new set gets an id no earlier set has used.
                set = new WidgetGroup(orientation);
            }
            groups.add(set);
        }
        // A widget already in the set returns early. Its ids are left as they are, and the
        // findDependents calls below are not repeated.
        if (!set.add(widget)) {
            return set;
        }
        if (widget instanceof Guideline) {
            Guideline guideline = (Guideline) widget;
            // A Guideline also passes the set to its anchor with the other orientation:
            // a horizontal one gives VERTICAL, and anything else gives HORIZONTAL.
            guideline.getAnchor().findDependents(guideline.getOrientation() == Guideline.HORIZONTAL ? ConstraintWidget.VERTICAL : ConstraintWidget.HORIZONTAL, groups, set);
        }
        int setId = set.getId();
        if (orientation == ConstraintWidget.HORIZONTAL) {
            // The widget's id is stored before its anchors are walked.
            widget.horizontalGroup = setId;
            // Horizontal walks the left and right anchors. Vertical walks the top, baseline and
            // bottom anchors.
            widget.mLeft.findDependents(orientation, groups, set);
            widget.mRight.findDependents(orientation, groups, set);
        } else {
            widget.verticalGroup = setId;
            widget.mTop.findDependents(orientation, groups, set);
            widget.mBaseline.findDependents(orientation, groups, set);
            widget.mBottom.findDependents(orientation, groups, set);
        }
        // The center anchor is walked in both orientations, after the side anchors.
        widget.mCenter.findDependents(orientation, groups, set);
        return set;
    }

    /**
     * getClass() fails fast on a null fragment. The search checks each fragment from this one up
     * through its parents, and each one's primary navigation fragment, then the fragment's view,
     * then a dialog fragment's window decor view. It throws when all of these fail.
     */
    public static NavController findNavController(Fragment fragment) {
        fragment.getClass();

        Fragment current = fragment;

        // Traverse the parent chain
        while (current != null) {
            // A NavHostFragment in the chain wins over its own manager's primary navigation
            // fragment.
            if (current instanceof NavHostFragment) {
                return ((NavHostFragment) current).getNavController();
            }
            // getParentFragmentManager throws IllegalStateException for a fragment with no
            // FragmentManager, so an unattached fragment fails here before the view and dialog
            // fallbacks are tried.
            Fragment primaryNavigationFragment = current.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryNavigationFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigationFragment).getNavController();
            }

            // The loop ends once getParentFragment returns null, at the top-level fragment.
            current = current.getParentFragment();
        }

        // Only the starting fragment's view is tried, not the view of any fragment further up.
        View view = fragment.getView();
        if (view != null) {
            // Navigation.findNavController(View) throws IllegalStateException when the view has no
            // controller, so a fragment with a view never reaches the dialog fallback.
            return Navigation.findNavController(view);
        }

        // The dialog fallback applies only to the starting fragment, not to any of its parents.
        DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;

        View decorView = null;
        // The dialog and its window may each be absent. Either one being null ends at the throw
        // line.
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                }
            }
        }
        if (decorView != null) {
            return Navigation.findNavController(decorView);
        }

        ErrorHelper.illegalState("Fragment " + fragment + " does not have a NavController set");
        return null;
    }

    /**
     * Separators are ":" for ProfileVersions.V005_O and V001_N and "!" for every other version. With a
     * non-empty apk, "classes.dex" maps to apk alone. A dexName that already holds either separator,
     * or ends in ".apk", only has its separators rewritten. Anything else becomes apk, separator,
     * dexName. For example, apk "base.apk" and dexName "classes2.dex" give "base.apk:classes2.dex" under
     * V001_N and "base.apk!classes2.dex" under any other version.
     */
    public static String buildProfileKey(String apk, String dexName, byte[] version) {
        byte[] versionO = ProfileVersions.V005_O;
        byte[] versionN = ProfileVersions.V001_N;
        String delim = "!";
        // The separator is picked by comparing content with V001_N and V005_O. Every other array,
        // including null, gets "!".
        if (Arrays.equals(version, versionN) || Arrays.equals(version, versionO)) {
            delim = ":";
        }
        // An empty apk skips the "classes.dex" rule and the appending rule, and only rewrites
        // separators. For example, apk "" with "base.apk!classes2.dex" under V001_N gives
        // "base.apk:classes2.dex".
        if (apk.length() > 0) {
            // For example, apk "base.apk" with "classes.dex" gives "base.apk" under every version.
            if (dexName.equals("classes.dex")) {
                return apk;
            }
            // For example, "split.apk:classes2.dex" under V015_S becomes "split.apk!classes2.dex".
            if (dexName.contains("!") || dexName.contains(":")) {
                if ("!".equals(delim)) {
                    return dexName.replace(":", "!");
                }
                if (":".equals(delim)) {
                    return dexName.replace("!", ":");
                }
                return dexName;
            } else if (!dexName.endsWith(".apk")) {
                StringBuilder sb = new StringBuilder();
                sb.append(apk);
                if (Arrays.equals(version, versionN) || Arrays.equals(version, versionO)) {
                    delim = ":";
                }
                sb.append(delim);
                sb.append(dexName);
                return sb.toString();
            } else if ("!".equals(delim)) {
                return dexName.replace(":", "!");
            } else {
                if (":".equals(delim)) {
                    return dexName.replace("!", ":");
                }
                return dexName;
            }
        } else if ("!".equals(delim)) {
            return dexName.replace(":", "!");
        } else {
            if (":".equals(delim)) {
                return dexName.replace("!", ":");
            }
            return dexName;
        }
    }

    /**
     * Cuts an ending off infinitiv to get the stem str, then for the given conjugationId rewrites
     * part of that stem when form, one radical of the conjugation model, contains one of that
     * case's marker strings. Each rewrite replaces every match of the piece (a regular
     * expression) in the trimmed stem with the trimmed replacement. Values with no case, and every failed test, return the cut stem.
     */
    public static String applyVerbException(int conjugationId, String infinitiv, String form) {
        String str;
        // "en" is tested first, and words ending in "ern" or "eln" do not end in "en", so the
        // three cuts never compete. For example, "schreiben" gives "schreib", "wandern" gives
        // "wand", "lächeln" gives "läch", and "tun" is kept whole.
        if (infinitiv.endsWith("en")) {
            str = infinitiv.substring(0, infinitiv.length() - 2);
        } else if (infinitiv.endsWith("ern")) {
            str = infinitiv.substring(0, infinitiv.length() - 3);
        } else {
            str = infinitiv.endsWith("eln") ? infinitiv.substring(0, infinitiv.length() - 3) : infinitiv;
        }
        // Each case first checks how infinitiv ends, then tests form for its markers in a fixed
        // order. The first marker found decides. When the piece to replace is missing from the
        // stem, the cut stem comes back unchanged.
        switch (conjugationId) {
            // For example, "bleiben" gives the stem "bleib", and a form containing "bl" deletes
            // "eib", leaving "bl".
            case 3:
                if (infinitiv.endsWith("eiben")) {
                    if (!form.contains("bl")) {
                        return str;
                    }
                    if (str.contains("eib")) {
                        // Each rewrite trims the stem before replacing, so surrounding whitespace
                        // is dropped on this path but kept when str is returned unchanged.
                        // trim("") is just "", which deletes the piece.
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eib", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "denken" gives "denk". A form with "dach" yields "dach", and one with
            // "däch" yields "däch".
            case 6:
                if (infinitiv.endsWith("enken")) {
                    if (!form.contains("dach")) {
                        if (form.contains("däch")) {
                            if (str.contains("enk")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("äch").toString();
                                return stem.replaceAll("enk", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("enk")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ach").toString();
                        return stem.replaceAll("enk", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "essen" gives "ess". A form with "iss" yields "iss", one with "aß"
            // yields "aß", and one with "äß" yields "äß".
            case 7:
                if (infinitiv.endsWith("essen")) {
                    if (!form.contains("iss")) {
                        if (form.contains("aß")) {
                            if (str.contains("ess")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("aß").toString();
                                return stem.replaceAll("ess", replacement);
                            }
                            return str;
                        } else if (form.contains("äß")) {
                            if (str.contains("ess")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("äß").toString();
                                return stem.replaceAll("ess", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("ess")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("iss").toString();
                        return stem.replaceAll("ess", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "fahren" gives "fahr", and any form containing "f" deletes "ahr",
            // leaving "f".
            case 8:
                if (infinitiv.endsWith("ahren")) {
                    if (!form.contains("f")) {
                        return str;
                    }
                    if (str.contains("ahr")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ahr", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "finden" gives "find", and any form containing "f" deletes "ind",
            // leaving "f".
            case 9:
                if (infinitiv.endsWith("inden")) {
                    if (!form.contains("f")) {
                        return str;
                    }
                    if (str.contains("ind")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ind", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "geben" gives "geb". A form with "gib" yields "gib", one with "gab"
            // yields "gab", and one with "gäb" yields "gäb".
            case 11:
                if (infinitiv.endsWith("eben")) {
                    if (!form.contains("gib")) {
                        if (form.contains("gab")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("a").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else if (form.contains("gäb")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("i").toString();
                        return stem.replaceAll("e", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "gehen" gives "geh", and a form with "ging" replaces "eh" by "ing",
            // giving "ging". Cases 37 and 43 test the same ending with other markers.
            case 12:
                if (infinitiv.endsWith("ehen")) {
                    if (!form.contains("ging")) {
                        return str;
                    }
                    if (str.contains("eh")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ing").toString();
                        return stem.replaceAll("eh", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "halten" gives "halt". A form with "hält" yields "hält", and one with
            // "hielt" replaces "a" by "ie", giving "hielt".
            case 16:
                if (infinitiv.endsWith("alten")) {
                    if (!form.contains("hält")) {
                        if (form.contains("hielt")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ie").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ä").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "heißen" gives "heiß", and a form with "hieß" turns it into "hieß".
            case 17:
                if (infinitiv.endsWith("eißen")) {
                    if (!form.contains("hieß")) {
                        return str;
                    }
                    if (str.contains("ei")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ie").toString();
                        return stem.replaceAll("ei", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "kennen" gives "kenn", and a form with "kann" replaces every "e" by
            // "a", giving "kann".
            case 21:
                if (infinitiv.endsWith("ennen")) {
                    if (!form.contains("kann")) {
                        return str;
                    }
                    if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("a").toString();
                        return stem.replaceAll("e", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "kommen" gives "komm", and any form containing "k" deletes "omm",
            // leaving "k".
            case 22:
                if (infinitiv.endsWith("ommen")) {
                    if (!form.contains("k")) {
                        return str;
                    }
                    if (str.contains("omm")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("omm", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "lassen" gives "lass", and any form containing "l" deletes "ass",
            // leaving "l".
            case 24:
                if (infinitiv.endsWith("assen")) {
                    if (!form.contains("l")) {
                        return str;
                    }
                    if (str.contains("ass")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ass", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "nehmen" gives "nehm". A form with "nimm" yields "nimm", one with
            // "nahm" yields "nahm", and one with "nähm" yields "nähm".
            case 32:
                if (infinitiv.endsWith("ehmen")) {
                    if (!form.contains("nimm")) {
                        if (form.contains("nahm")) {
                            if (str.contains("ehm")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ahm").toString();
                                return stem.replaceAll("ehm", replacement);
                            }
                            return str;
                        } else if (form.contains("nähm")) {
                            if (str.contains("ehm")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ähm").toString();
                                return stem.replaceAll("ehm", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("ehm")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("imm").toString();
                        return stem.replaceAll("ehm", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "schlafen" gives "schlaf", and a form with "schl" deletes "af", leaving
            // "schl".
            case 34:
                if (infinitiv.endsWith("afen")) {
                    if (!form.contains("schl")) {
                        return str;
                    }
                    if (str.contains("af")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("af", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "sehen" gives "seh". A form with "sieh" yields "sieh", one with "sah"
            // yields "sah", and one with "säh" yields "säh".
            case 37:
                if (infinitiv.endsWith("ehen")) {
                    if (!form.contains("sieh")) {
                        if (form.contains("sah")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("a").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else if (form.contains("säh")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ie").toString();
                        return stem.replaceAll("e", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "sitzen" gives "sitz". A form with "saß" yields "saß", and one with
            // "säß" yields "säß".
            case 39:
                if (infinitiv.endsWith("itzen")) {
                    if (!form.contains("saß")) {
                        if (form.contains("säß")) {
                            if (str.contains("itz")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("äß").toString();
                                return stem.replaceAll("itz", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("itz")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("aß").toString();
                        return stem.replaceAll("itz", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "sprechen" gives "sprech", and a form with "spr" deletes "ech", leaving
            // "spr".
            case 42:
                if (infinitiv.endsWith("echen")) {
                    if (!form.contains("spr")) {
                        return str;
                    }
                    if (str.contains("ech")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ech", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "stehen" gives "steh". A form with "stan" yields "stan", one with
            // "stän" yields "stän", and one with "stün" yields "stün".
            case 43:
                if (infinitiv.endsWith("ehen")) {
                    if (!form.contains("stan")) {
                        if (form.contains("stän")) {
                            if (str.contains("eh")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("än").toString();
                                return stem.replaceAll("eh", replacement);
                            }
                            return str;
                        } else if (form.contains("stün")) {
                            if (str.contains("eh")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ün").toString();
                                return stem.replaceAll("eh", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("eh")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("an").toString();
                        return stem.replaceAll("eh", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "sterben" gives "sterb". A form with "stirb" yields "stirb", one with
            // "starb" yields "starb", and one with "stürb" yields "stürb".
            case 45:
                if (infinitiv.endsWith("erben")) {
                    if (!form.contains("stirb")) {
                        if (form.contains("starb")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("a").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else if (form.contains("stürb")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ü").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("i").toString();
                        return stem.replaceAll("e", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "tragen" gives "trag", and a form with "tr" deletes "ag", leaving "tr".
            case 46:
                if (infinitiv.endsWith("agen")) {
                    if (!form.contains("tr")) {
                        return str;
                    }
                    if (str.contains("ag")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ag", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "treffen" gives "treff", and a form with "tr" deletes "eff", leaving
            // "tr".
            case 47:
                if (infinitiv.endsWith("effen")) {
                    if (!form.contains("tr")) {
                        return str;
                    }
                    if (str.contains("eff")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eff", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "werfen" gives "werf". A form with "wirf" yields "wirf", one with
            // "warf" yields "warf", and one with "würf" yields "würf".
            case 51:
                if (infinitiv.endsWith("erfen")) {
                    if (!form.contains("wirf")) {
                        if (form.contains("warf")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("a").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else if (form.contains("würf")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ü").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("i").toString();
                        return stem.replaceAll("e", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "ziehen" gives "zieh", and any form containing "z" deletes "ieh",
            // leaving "z".
            case 55:
                if (infinitiv.endsWith("iehen")) {
                    if (!form.contains("z")) {
                        return str;
                    }
                    if (str.contains("ieh")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ieh", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "gelten" gives "gelt". A form with "gil" replaces "elt" by "il", giving
            // "gil". Forms with "galt", "gölt" or "gält" replace "e" instead, giving "galt",
            // "gölt" or "gält".
            case 58:
                if (infinitiv.endsWith("elten")) {
                    if (!form.contains("gil")) {
                        if (form.contains("galt")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("a").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else if (form.contains("gölt")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else if (form.contains("gält")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("elt")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("il").toString();
                        return stem.replaceAll("elt", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "beginnen" gives "beginn", and a form with "beg" deletes "inn", leaving
            // "beg".
            case 60:
                if (infinitiv.endsWith("innen")) {
                    if (!form.contains("beg")) {
                        return str;
                    }
                    if (str.contains("inn")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("inn", replacement);
                    }
                    return str;
                }
                return str;
            // Same ending as case 60 but with the marker "gew". For example, "gewinnen" gives
            // "gewinn", which becomes "gew".
            case 61:
                if (infinitiv.endsWith("innen")) {
                    if (!form.contains("gew")) {
                        return str;
                    }
                    if (str.contains("inn")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("inn", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "scheinen" gives "schein", and a form with "sch" deletes "ein", leaving
            // "sch".
            case 62:
                if (infinitiv.endsWith("einen")) {
                    if (!form.contains("sch")) {
                        return str;
                    }
                    if (str.contains("ein")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ein", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "fallen" gives "fall", and any form containing "f" deletes "all",
            // leaving "f".
            case 63:
                if (infinitiv.endsWith("allen")) {
                    if (!form.contains("f")) {
                        return str;
                    }
                    if (str.contains("all")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("all", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "rufen" gives "ruf", and a form with "rief" replaces "u" by "ie",
            // giving "rief".
            case 64:
                if (infinitiv.endsWith("ufen")) {
                    if (!form.contains("rief")) {
                        return str;
                    }
                    if (str.contains("u")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ie").toString();
                        return stem.replaceAll("u", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "schaffen" gives "schaff", and a form with "sch" deletes "aff", leaving
            // "sch".
            case 66:
                if (infinitiv.endsWith("affen")) {
                    if (!form.contains("sch")) {
                        return str;
                    }
                    if (str.contains("aff")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("aff", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "lesen" gives "les", and any form containing "l" deletes "es", leaving
            // "l". Case 118 tests the same ending with "gen".
            case 67:
                if (infinitiv.endsWith("esen")) {
                    if (!form.contains("l")) {
                        return str;
                    }
                    if (str.contains("es")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("es", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "frieren" gives "frier", and a form with "fr" deletes "ier", leaving
            // "fr".
            case 68:
                if (infinitiv.endsWith("ieren")) {
                    if (!form.contains("fr")) {
                        return str;
                    }
                    if (str.contains("ier")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ier", replacement);
                    }
                    return str;
                }
                return str;
            // Ids 69 and 70 share this branch. For example, "bewegen" gives "beweg", and a form
            // with "bew" deletes "eg", leaving "bew".
            case 69:
            case 70:
                if (infinitiv.endsWith("egen")) {
                    if (!form.contains("bew")) {
                        return str;
                    }
                    if (str.contains("eg")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eg", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "wachsen" gives "wachs". A form with "wächs" yields "wächs", one with
            // "wuchs" yields "wuchs", and one with "wüchs" yields "wüchs".
            case 72:
                if (infinitiv.endsWith("achsen")) {
                    if (!form.contains("wächs")) {
                        if (form.contains("wuchs")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("u").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        } else if (form.contains("wüchs")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ü").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ä").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "fangen" gives "fang", and any form containing "f" deletes "ang",
            // leaving "f".
            case 73:
                if (infinitiv.endsWith("angen")) {
                    if (!form.contains("f")) {
                        return str;
                    }
                    if (str.contains("ang")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ang", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "schießen" gives "schieß", and a form with "sch" deletes "ieß", leaving
            // "sch".
            case 74:
                if (infinitiv.endsWith("ießen")) {
                    if (!form.contains("sch")) {
                        return str;
                    }
                    if (str.contains("ieß")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ieß", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "bieten" gives "biet". A form with "bot" yields "bot", and one with
            // "böt" yields "böt".
            case 75:
                if (infinitiv.endsWith("ieten")) {
                    if (!form.contains("bot")) {
                        if (form.contains("böt")) {
                            if (str.contains("ie")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("ie", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("ie")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("o").toString();
                        return stem.replaceAll("ie", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "senden" gives "send", and a form with "sand" replaces every "e" by
            // "a", giving "sand".
            case 76:
                if (infinitiv.endsWith("enden")) {
                    if (!form.contains("sand")) {
                        return str;
                    }
                    if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("a").toString();
                        return stem.replaceAll("e", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "leiden" gives "leid", and any form containing "l" deletes "eid",
            // leaving "l". Case 83 tests the same ending with "sch".
            case 77:
                if (infinitiv.endsWith("eiden")) {
                    if (!form.contains("l")) {
                        return str;
                    }
                    if (str.contains("eid")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eid", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "streichen" gives "streich", and a form with "str" deletes "eich",
            // leaving "str".
            case 78:
                if (infinitiv.endsWith("eichen")) {
                    if (!form.contains("str")) {
                        return str;
                    }
                    if (str.contains("eich")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eich", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "empfehlen" gives "empfehl", and a form with "empf" deletes "ehl",
            // leaving "empf".
            case 79:
                if (infinitiv.endsWith("ehlen")) {
                    if (!form.contains("empf")) {
                        return str;
                    }
                    if (str.contains("ehl")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ehl", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "beißen" gives "beiß", and a form with "biss" replaces "eiß" by "iss",
            // giving "biss".
            case 80:
                if (infinitiv.endsWith("eißen")) {
                    if (!form.contains("biss")) {
                        return str;
                    }
                    if (str.contains("eiß")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("iss").toString();
                        return stem.replaceAll("eiß", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "biegen" gives "bieg". A form with "bog" yields "bog", and one with
            // "bög" yields "bög".
            case 81:
                if (infinitiv.endsWith("iegen")) {
                    if (!form.contains("bog")) {
                        if (form.contains("bög")) {
                            if (str.contains("ie")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("ie", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("ie")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("o").toString();
                        return stem.replaceAll("ie", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "bitten" gives "bitt". A form with "bat" replaces "it" by "a", giving
            // "bat", and one with "bät" gives "bät".
            case 82:
                if (infinitiv.endsWith("itten")) {
                    if (!form.contains("bat")) {
                        if (form.contains("bät")) {
                            if (str.contains("it")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("it", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("it")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("a").toString();
                        return stem.replaceAll("it", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "scheiden" gives "scheid", and a form with "sch" deletes "eid", leaving
            // "sch".
            case 83:
                if (infinitiv.endsWith("eiden")) {
                    if (!form.contains("sch")) {
                        return str;
                    }
                    if (str.contains("eid")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eid", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "erschrecken" gives "erschreck", and a form with "erschr" deletes
            // "eck", leaving "erschr".
            case 84:
                if (infinitiv.endsWith("ecken")) {
                    if (!form.contains("erschr")) {
                        return str;
                    }
                    if (str.contains("eck")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eck", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "fliehen" gives "flieh", and a form with "fl" deletes "ieh", leaving
            // "fl".
            case 85:
                if (infinitiv.endsWith("iehen")) {
                    if (!form.contains("fl")) {
                        return str;
                    }
                    if (str.contains("ieh")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ieh", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "graben" gives "grab", and a form with "gr" deletes "ab", leaving "gr".
            case 87:
                if (infinitiv.endsWith("aben")) {
                    if (!form.contains("gr")) {
                        return str;
                    }
                    if (str.contains("ab")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ab", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "greifen" gives "greif", and a form with "gr" deletes "eif", leaving
            // "gr".
            case 88:
                if (infinitiv.endsWith("eifen")) {
                    if (!form.contains("gr")) {
                        return str;
                    }
                    if (str.contains("eif")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eif", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "hängen" gives "häng", and a form with "hing" replaces "ä" by "i",
            // giving "hing".
            case 89:
                if (infinitiv.endsWith("ängen")) {
                    if (!form.contains("hing")) {
                        return str;
                    }
                    if (str.contains("ä")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("i").toString();
                        return stem.replaceAll("ä", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "heben" gives "heb". A form with "hob" yields "hob", and one with "höb"
            // yields "höb". Case 11 tests the same ending with other markers.
            case 90:
                if (infinitiv.endsWith("eben")) {
                    if (!form.contains("hob")) {
                        if (form.contains("höb")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("o").toString();
                        return stem.replaceAll("e", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "singen" gives "sing". A form with "sang" yields "sang", and one with
            // "säng" yields "säng".
            case 91:
                if (infinitiv.endsWith("ingen")) {
                    if (!form.contains("sang")) {
                        if (form.contains("säng")) {
                            if (str.contains("i")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("i", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("i")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("a").toString();
                        return stem.replaceAll("i", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "laden" gives "lad". A form with "lud" yields "lud", and one with "läd"
            // yields "läd".
            case 92:
                if (infinitiv.endsWith("aden")) {
                    if (!form.contains("lud")) {
                        if (form.contains("läd")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("u").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "leihen" gives "leih", and a form with "lieh" replaces "ei" by "ie",
            // giving "lieh".
            case 93:
                if (infinitiv.endsWith("eihen")) {
                    if (!form.contains("lieh")) {
                        return str;
                    }
                    if (str.contains("ei")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ie").toString();
                        return stem.replaceAll("ei", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "raten" gives "rat". A form with "rät" yields "rät", and one with
            // "riet" replaces "a" by "ie", giving "riet".
            case 94:
                if (infinitiv.endsWith("aten")) {
                    if (!form.contains("rät")) {
                        if (form.contains("riet")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ie").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ä").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "riechen" gives "riech". A form with "roch" yields "roch", and one with
            // "röch" yields "röch".
            case 95:
                if (infinitiv.endsWith("iechen")) {
                    if (!form.contains("roch")) {
                        if (form.contains("röch")) {
                            if (str.contains("ie")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("ie", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("ie")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("o").toString();
                        return stem.replaceAll("ie", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "schreien" gives "schrei", and a form with "schr" deletes "ei", leaving
            // "schr".
            case 97:
                if (infinitiv.endsWith("eien")) {
                    if (!form.contains("schr")) {
                        return str;
                    }
                    if (str.contains("ei")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ei", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "steigen" gives "steig", and a form with "stieg" turns it into "stieg".
            case 98:
                if (infinitiv.endsWith("eigen")) {
                    if (!form.contains("stieg")) {
                        return str;
                    }
                    if (str.contains("ei")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ie").toString();
                        return stem.replaceAll("ei", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "schwimmen" gives "schwimm", and a form with "schw" deletes "imm",
            // leaving "schw".
            case 99:
                if (infinitiv.endsWith("immen")) {
                    if (!form.contains("schw")) {
                        return str;
                    }
                    if (str.contains("imm")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("imm", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "trinken" gives "trink", and a form with "tr" deletes "ink", leaving
            // "tr".
            case 100:
                if (infinitiv.endsWith("inken")) {
                    if (!form.contains("tr")) {
                        return str;
                    }
                    if (str.contains("ink")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ink", replacement);
                    }
                    return str;
                }
                return str;
            // Two endings lead here. For example, "stoßen" gives "stoß". A form with "stöß" yields
            // "stöß", and one with "stieß" replaces "o" by "ie", giving "stieß".
            case 101:
                if (infinitiv.endsWith("oßen") || infinitiv.endsWith("ossen")) {
                    if (!form.contains("stöß")) {
                        if (form.contains("stieß")) {
                            if (str.contains("o")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ie").toString();
                                return stem.replaceAll("o", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("o")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ö").toString();
                        return stem.replaceAll("o", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "schreiten" gives "schreit", and a form with "schr" deletes "eit",
            // leaving "schr".
            case 102:
                if (infinitiv.endsWith("eiten")) {
                    if (!form.contains("schr")) {
                        return str;
                    }
                    if (str.contains("eit")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eit", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "treten" gives "tret", and a form with "tr" deletes "et", leaving "tr".
            case 103:
                if (infinitiv.endsWith("eten")) {
                    if (!form.contains("tr")) {
                        return str;
                    }
                    if (str.contains("et")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("et", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "stecken" gives "steck". A form with "stak" replaces "ec" by "a",
            // giving "stak", and one with "stäk" gives "stäk".
            case 104:
                if (infinitiv.endsWith("ecken")) {
                    if (!form.contains("stak")) {
                        if (form.contains("stäk")) {
                            if (str.contains("ec")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("ec", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("ec")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("a").toString();
                        return stem.replaceAll("ec", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "waschen" gives "wasch". A form with "wäsch" yields "wäsch", one with
            // "wusch" yields "wusch", and one with "wüsch" yields "wüsch".
            case 105:
                if (infinitiv.endsWith("aschen")) {
                    if (!form.contains("wäsch")) {
                        if (form.contains("wusch")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("u").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        } else if (form.contains("wüsch")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ü").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ä").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "backen" gives "back". A form with "bäck" replaces "a", giving "bäck".
            // Forms with "buk" or "bük" replace "ac" instead, giving "buk" or "bük".
            case 106:
                if (infinitiv.endsWith("acken")) {
                    if (!form.contains("bäck")) {
                        if (form.contains("buk")) {
                            if (str.contains("ac")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("u").toString();
                                return stem.replaceAll("ac", replacement);
                            }
                            return str;
                        } else if (form.contains("bük")) {
                            if (str.contains("ac")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ü").toString();
                                return stem.replaceAll("ac", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ä").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "lügen" gives "lüg". A form with "log" yields "log", and one with "lög"
            // yields "lög".
            case 107:
                if (infinitiv.endsWith("ügen")) {
                    if (!form.contains("log")) {
                        if (form.contains("lög")) {
                            if (str.contains("ü")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("ü", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("ü")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("o").toString();
                        return stem.replaceAll("ü", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "bergen" gives "berg". A form with "birg" yields "birg", and one with
            // "bärg" yields "bärg".
            case 108:
                if (infinitiv.endsWith("ergen")) {
                    if (!form.contains("birg")) {
                        if (form.contains("bärg")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("i").toString();
                        return stem.replaceAll("e", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "bersten" gives "berst". A form with "birst" yields "birst", one with
            // "barst" yields "barst", and one with "bärst" yields "bärst".
            case 109:
                if (infinitiv.endsWith("ersten")) {
                    if (!form.contains("birst")) {
                        if (form.contains("barst")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("a").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else if (form.contains("bärst")) {
                            if (str.contains("e")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ä").toString();
                                return stem.replaceAll("e", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("e")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("i").toString();
                        return stem.replaceAll("e", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "beweisen" gives "beweis", and a form with "bewies" replaces "ei" by
            // "ie", giving "bewies".
            case 110:
                if (infinitiv.endsWith("eisen")) {
                    if (!form.contains("bewies")) {
                        return str;
                    }
                    if (str.contains("ei")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ie").toString();
                        return stem.replaceAll("ei", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "blasen" gives "blas". A form with "bläs" yields "bläs", and one with
            // "blies" yields "blies".
            case 111:
                if (infinitiv.endsWith("asen")) {
                    if (!form.contains("bläs")) {
                        if (form.contains("blies")) {
                            if (str.contains("a")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ie").toString();
                                return stem.replaceAll("a", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ä").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "erlöschen" gives "erlösch", and a form with "erl" deletes "ösch",
            // leaving "erl".
            case 112:
                if (infinitiv.endsWith("öschen")) {
                    if (!form.contains("erl")) {
                        return str;
                    }
                    if (str.contains("ösch")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ösch", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "erwägen" gives "erwäg", and a form with "erw" deletes "äg", leaving
            // "erw".
            case 113:
                if (infinitiv.endsWith("ägen")) {
                    if (!form.contains("erw")) {
                        return str;
                    }
                    if (str.contains("äg")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("äg", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "fechten" gives "fecht", and any form containing "f" deletes "echt",
            // leaving "f".
            case 114:
                if (infinitiv.endsWith("echten")) {
                    if (!form.contains("f")) {
                        return str;
                    }
                    if (str.contains("echt")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("echt", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "gären" gives "gär". A form with "gor" yields "gor", and one with "gör"
            // yields "gör".
            case 115:
                if (infinitiv.endsWith("ären")) {
                    if (!form.contains("gor")) {
                        if (form.contains("gör")) {
                            if (str.contains("ä")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("ä", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("ä")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("o").toString();
                        return stem.replaceAll("ä", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // Same ending as case 115 but with the marker "geb". For example, "gebären" gives
            // "gebär", which becomes "geb".
            case 116:
                if (infinitiv.endsWith("ären")) {
                    if (!form.contains("geb")) {
                        return str;
                    }
                    if (str.contains("är")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("är", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "genesen" gives "genes", and a form with "gen" deletes "es", leaving
            // "gen".
            case 118:
                if (infinitiv.endsWith("esen")) {
                    if (!form.contains("gen")) {
                        return str;
                    }
                    if (str.contains("es")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("es", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "glimmen" gives "glimm", and a form with "gl" deletes "imm", leaving
            // "gl".
            case 119:
                if (infinitiv.endsWith("immen")) {
                    if (!form.contains("gl")) {
                        return str;
                    }
                    if (str.contains("imm")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("imm", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "quellen" gives "quell", and a form with "qu" deletes "ell", leaving
            // "qu".
            case 121:
                if (infinitiv.endsWith("ellen")) {
                    if (!form.contains("qu")) {
                        return str;
                    }
                    if (str.contains("ell")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ell", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "saufen" gives "sauf". A form with "säuf" replaces "a", giving "säuf".
            // Forms with "soff" or "söff" replace "au" by "of" or "öf", giving "soff" or "söff".
            case 123:
                if (infinitiv.endsWith("aufen")) {
                    if (!form.contains("säuf")) {
                        if (form.contains("soff")) {
                            if (str.contains("au")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("of").toString();
                                return stem.replaceAll("au", replacement);
                            }
                            return str;
                        } else if (form.contains("söff")) {
                            if (str.contains("au")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("öf").toString();
                                return stem.replaceAll("au", replacement);
                            }
                            return str;
                        } else {
                            return str;
                        }
                    } else if (str.contains("a")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ä").toString();
                        return stem.replaceAll("a", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "saugen" gives "saug". A form with "sog" yields "sog", and one with
            // "sög" yields "sög".
            case 124:
                if (infinitiv.endsWith("augen")) {
                    if (!form.contains("sog")) {
                        if (form.contains("sög")) {
                            if (str.contains("au")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ö").toString();
                                return stem.replaceAll("au", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("au")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("o").toString();
                        return stem.replaceAll("au", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "schieben" gives "schieb", and a form with "sch" deletes "ieb", leaving
            // "sch".
            case 126:
                if (infinitiv.endsWith("ieben")) {
                    if (!form.contains("sch")) {
                        return str;
                    }
                    if (str.contains("ieb")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ieb", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "schmelzen" gives "schmelz", and a form with "schm" deletes "elz",
            // leaving "schm".
            case 127:
                if (infinitiv.endsWith("elzen")) {
                    if (!form.contains("schm")) {
                        return str;
                    }
                    if (str.contains("elz")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("elz", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "schwören" gives "schwör", and a form with "schw" deletes "ör", leaving
            // "schw".
            case 129:
                if (infinitiv.endsWith("ören")) {
                    if (!form.contains("schw")) {
                        return str;
                    }
                    if (str.contains("ör")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("ör", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "sieden" gives "sied". A form with "sott" replaces "ied" by "ott",
            // giving "sott", and one with "sött" gives "sött".
            case 130:
                if (infinitiv.endsWith("ieden")) {
                    if (!form.contains("sott")) {
                        if (form.contains("sött")) {
                            if (str.contains("ied")) {
                                String stem = StringsKt.trim(str).toString();
                                String replacement = StringsKt.trim("ött").toString();
                                return stem.replaceAll("ied", replacement);
                            }
                            return str;
                        }
                        return str;
                    } else if (str.contains("ied")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ott").toString();
                        return stem.replaceAll("ied", replacement);
                    } else {
                        return str;
                    }
                }
                return str;
            // For example, "schmeißen" gives "schmeiß", and a form with "schm" deletes "eiß",
            // leaving "schm".
            case 132:
                if (infinitiv.endsWith("eißen")) {
                    if (!form.contains("schm")) {
                        return str;
                    }
                    if (str.contains("eiß")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("").toString();
                        return stem.replaceAll("eiß", replacement);
                    }
                    return str;
                }
                return str;
            // For example, "hauen" gives "hau", and a form with "hieb" replaces "au" by "ieb",
            // giving "hieb".
            case 134:
                if (infinitiv.endsWith("auen")) {
                    if (!form.contains("hieb")) {
                        return str;
                    }
                    if (str.contains("au")) {
                        String stem = StringsKt.trim(str).toString();
                        String replacement = StringsKt.trim("ieb").toString();
                        return stem.replaceAll("au", replacement);
                    }
                    return str;
                }
                return str;
            // Any id without a case, such as 1 or 135, returns the cut stem.
            default:
                return str;
        }
    }

    /**
     * Loads a drawable, first through getDrawableWithTheme while canUseThemeWrapper holds, then
     * through themedContext's resources. originalContext is used only to compare package names
     * when the themed path throws IllegalStateException.
     */
    public static Drawable getThemedDrawable(Context originalContext, Context themedContext, int id, Resources.Theme theme) {
        try {
            if (canUseThemeWrapper) {
                // On success this returns at once. Each catch below either returns, rethrows or
                // falls through to the resources path.
                return getDrawableWithTheme(themedContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The themed loader is unavailable; stop using it.
            canUseThemeWrapper = false;
        } catch (IllegalStateException e) {
            // Only rethrow when both contexts belong to the same package.
            if (!originalContext.getPackageName().equals(themedContext.getPackageName())) {
                // Context.getDrawable styles with themedContext's own theme, not with the theme
                // argument.
                return themedContext.getDrawable(id);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Fall back to loading through the resources below.
        }
        // A null theme is replaced by the context's theme before the resources call.
        if (theme == null) {
            theme = themedContext.getTheme();
        }
        // Resources.getDrawable throws Resources.NotFoundException for an unknown id, and this
        // call is outside the try block, so that exception reaches the caller.
        return themedContext.getResources().getDrawable(id, theme);
    }
    /**
     * From API 34 the lookup goes through the typed getParcelable. Below that, getParcelable's
     * result is kept only when it is a Parcelable, so a missing key yields null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key) {
        Object result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The typed getParcelable overload exists only from API 34, hence the SDK check.
            result = bundle.getParcelable(key, Parcelable.class);
        } else {
            Class<Parcelable> expectedType = Parcelable.class;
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
     * With a theme, the context is replaced by a ContextThemeWrapper given that theme and the
     * configuration of the theme's resources. AppCompatResources.getDrawable is then called in either case.
     * A null theme leaves context as passed.
     */
    public static Drawable getDrawableWithTheme(Context context, int id, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, theme);
            // applyOverrideConfiguration is accepted only before the wrapper first loads its
            // resources, so it comes right after construction and before any other use.
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = wrapper;
        }
        // AppCompatResources.getDrawable resolves through whichever context is passed, wrapped or
        // not, so a null theme uses the caller's context as it is.
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Default range of 0 for subclasses that do not override it.
     */
    public int getDragRange() {
        return 0;
    }

    /**
     * Default of 0 for every view unless overridden. The view argument is not read.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public abstract void onEntryChanged(DataEntry waiter, DataEntry next);

    /**
     * Empty default, so subclasses override only the callbacks they need.
     */
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public void onDragReset() {}

    /**
     * Like the other abstract methods in this class, these matching hooks have no default, so
     * every concrete subclass must implement all of them.
     */
    public abstract Snapshot createSnapshot(EntryMatcher matcher);

    public abstract DataEntry createEntry(EntryMatcher matcher);

    public abstract boolean matchesPair(EntryMatcher matcher, Snapshot expect, Snapshot update);

    public abstract boolean matchesObjects(EntryMatcher matcher, Object expect, Object update);

    public abstract boolean matchesEntries(EntryMatcher matcher, DataEntry expect, DataEntry update);

    public abstract void onThreadError(DataEntry waiter, Thread thread);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as it
        // is, checked or not. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(x) so the compiler sees that path end.
        throw (T) thrown;
    }

}
