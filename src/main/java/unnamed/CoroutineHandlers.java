/*
 * Reads and writes unsigned little-endian integers and zlib-compressed byte blocks over streams,
 * and passes coroutine exceptions to the current thread's uncaught-exception handler. readUInt and
 * readCompressed both get their bytes through read, which loops until the exact length has
 * arrived. writeUInt16 is writeUInt with a width of two bytes. Every method is static and none
 * keeps state between calls.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.coroutines.CoroutineContext;

/** Merged statics: the coroutine uncaught-exception handler, and the profile codec's byte helpers (profileinstaller Encoding). */
public final class CoroutineHandlers {
    /**
     * The private constructor blocks instances, since every member is static.
     */
    private CoroutineHandlers() {
    }

    /** Handles exceptions that no coroutine handler took: the current thread's uncaught-exception handler gets them. */
    public static void handleUncaughtException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    /** Reads an unsigned little-endian number of nBytes bytes. */
    public static long readUInt(InputStream is, int nBytes) throws IOException {
        byte[] buffer = read(is, nBytes);
        long value = 0;
        for (int k = 0; k < nBytes; k++) {
            // Byte k is shifted left by 8k bits, so the first byte is the least significant; the
            // 0xFF mask stops sign extension of negative bytes. Example: bytes 0x34, 0x12 with
            // nBytes 2 give 0x1234, which is 4660.
            value += ((long) (buffer[k] & 0xFF)) << (k * 8);
        }
        return value;
    }

    /** Reads exactly len bytes. */
    public static byte[] read(InputStream is, int len) throws IOException {
        byte[] buffer = new byte[len];
        int offset = 0;
        // InputStream.read may return fewer bytes than asked for, so this loops until len bytes
        // are filled; a return of -1 at end of stream raises IllegalStateException, and len 0
        // returns an empty array without reading.
        while (offset < len) {
            int count = is.read(buffer, offset, len - offset);
            if (count < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + len);
            }
            offset += count;
        }
        return buffer;
    }

    /** Reads compressedLen bytes of zlib data and inflates them to exactly uncompressedLen bytes. */
    public static byte[] readCompressed(InputStream is, int compressedLen, int uncompressedLen) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(read(is, compressedLen));
            byte[] result = new byte[uncompressedLen];
            int length = 0;
            // The loop stops when the zlib stream ends, a preset dictionary is needed or the
            // buffer is full; a count of 0 with needsInput means the compressed bytes ran out
            // first.
            while (!inflater.finished() && !inflater.needsDictionary() && length < uncompressedLen) {
                int count = inflater.inflate(result, length, uncompressedLen - length);
                if (count == 0 && inflater.needsInput()) {
                    break;
                }
                length += count;
            }
            // Both checks are needed: the output must fill exactly uncompressedLen bytes and the
            // zlib stream must have ended, so truncated input and data longer than expected both
            // fail.
            if (length != uncompressedLen || !inflater.finished()) {
                throw new IllegalStateException("Inflated " + length + " bytes, expected " + uncompressedLen);
            }
            return result;
        } catch (DataFormatException e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            // end frees the inflater's native memory on success and on failure alike.
            inflater.end();
        }
    }

    /** Writes value as an unsigned little-endian number of nBytes bytes. */
    public static void writeUInt(OutputStream os, long value, int nBytes) throws IOException {
        byte[] buffer = new byte[nBytes];
        for (int k = 0; k < nBytes; k++) {
            // This is the inverse of readUInt: value 4660 with nBytes 2 writes 0x34 then 0x12;
            // bits above nBytes bytes are dropped.
            buffer[k] = (byte) ((value >> (k * 8)) & 0xFF);
        }
        os.write(buffer);
    }

    /** Writes a uint16. */
    public static void writeUInt16(OutputStream os, int value) throws IOException {
        writeUInt(os, value, 2);
    }

    /** zlib-compresses data. */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the DeflaterOutputStream finishes the deflate stream before toByteArray runs;
        // the supplied Deflater is not ended by the stream, so the finally block ends it.
        try (DeflaterOutputStream dos = new DeflaterOutputStream(out, deflater)) {
            dos.write(data);
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }
}
